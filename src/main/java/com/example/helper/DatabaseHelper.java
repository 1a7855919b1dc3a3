/*
 * Manages the SQLite file "health.db" with seven tables. Every table shares the same row shape: an
 * autoincrement id, a date text, age, attempt_no, gender and one answer column; pain_duration also
 * has a result column. Each insert method takes a HealthGetterSetter, stamps the row with
 * getDate(), copies age, gender, attempt number and riskdata into its own table, and reports
 * whether SQLite accepted the row. The two query methods pick rows by that same date string,
 * optionally with an attempt number, and hand the open Cursor back to the caller. Raising
 * DATABASE_VERSION drops all seven tables and recreates them empty.
 */
package com.example.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Calendar;

public class DatabaseHelper extends SQLiteOpenHelper {

	// Logcat tag

	private static final String LOG = "DatabaseHelper";

	// Database Version

	private static final int DATABASE_VERSION = 1;

	// Database Name

	private static final String DATABASE_NAME = "health.db";
	
	
	
	/**
	 * These names are used by the CREATE and DROP statements and are the values callers pass as
	 * table_name to getAttemptRows.
	 */
	private static final String TABLE_RISKFACTOR = "risk_factor";

	private static final String TABLE_PAIN_RADIATION = "pain_radiation";

	private static final String TABLE_PAIN_QUALITY = "pain_quality";
	
	private static final String TABLE_PAIN_DURATION = "pain_duration";
	
	private static final String TABLE_PAIN_SYMPTOM = "symptom";
	
	private static final String TABLE_AGGREVATINGFACTOR = "aggrevating_factor";
	
	private static final String TABLE_PAIN_LOCATION = "pain_location";
	
	
	
	
	
	
	// Common column names

	private static final String KEY_ID = "id";

	/**
	 * Holds the string from getDate(), so a lookup by date matches only if the caller builds the
	 * same unpadded day-month-year form.
	 */
	private static final String DATE = "date";

	private static final String AGE = "age";

	private static final String GENDER = "gender";

	/**
	 * Lets several sets of answers given on the same date be told apart; getAttemptRows filters on
	 * it.
	 */
	private static final String ATTEMPT_NO = "attempt_no";
	

	private static final String COLUMN_RISKFACTOR = "risk_factor_column";
	
	private static final String COLUMN_PAIN_RADIATION = "pain_radiation_column";
	
	private static final String COLUMN_PAIN_QUALITY = "pain_quality_column";
	
	private static final String COLUMN_PAIN_DURATION = "pain_duration_column";
	
	private static final String COLUMN_PAIN_SYMPTOM = "symptom_column";
	
	private static final String COLUMN_AGGREVATINGFACTOR = "aggrevating_factor_column";
	
	private static final String COLUMN_PAIN_LOCATION = "pain_location_column";
	
	/**
	 * Present only in pain_duration; insertPainDuration is the only insert that fills it.
	 */
	private static final String COLUMN_RESULT  = "result";
	
	
	
	// Table Create Statements
	
	private static final String CREATE_TABLE_RISKFACTOR = "CREATE TABLE "

	+ TABLE_RISKFACTOR + "("

	+ KEY_ID + " INTEGER PRIMARY KEY autoincrement," + DATE + " TEXT,"+AGE+" INTEGER,"+ATTEMPT_NO+
	" INTEGER,"+GENDER+
	" TEXT,"+ COLUMN_RISKFACTOR + " TEXT"+")";
	
	
	/**
	 * In this table age is declared TEXT; the other six declare it INTEGER.
	 */
	private static final String CREATE_TABLE_PAIN_RADIATION = "CREATE TABLE "

			+ TABLE_PAIN_RADIATION + "("

			+ KEY_ID + " INTEGER PRIMARY KEY autoincrement," + DATE + " TEXT,"+AGE+" TEXT,"+ATTEMPT_NO+
			" INTEGER,"+GENDER+
			" TEXT,"+ COLUMN_PAIN_RADIATION + " TEXT"+")";
	private static final String CREATE_TABLE_PAIN_QUALITY = "CREATE TABLE "

			+ TABLE_PAIN_QUALITY + "("

			+ KEY_ID + " INTEGER PRIMARY KEY autoincrement," + DATE + " TEXT,"+AGE+" INTEGER,"+ATTEMPT_NO+
			" INTEGER,"+GENDER+
			" TEXT,"+ COLUMN_PAIN_QUALITY + " TEXT"+")";
	
	/**
	 * The only table with the extra result column, placed between age and attempt_no.
	 */
	private static final String CREATE_TABLE_PAIN_DURATION = "CREATE TABLE "

			+ TABLE_PAIN_DURATION + "("

			+ KEY_ID + " INTEGER PRIMARY KEY autoincrement," + DATE + " TEXT,"+AGE+" INTEGER, "+COLUMN_RESULT+" TEXT,"+ATTEMPT_NO+
			" INTEGER,"+GENDER+
			" TEXT,"+ COLUMN_PAIN_DURATION + " TEXT"+")";
	
	private static final String CREATE_TABLE_PAIN_SYMPTOM = "CREATE TABLE "

			+ TABLE_PAIN_SYMPTOM + "("

			+ KEY_ID + " INTEGER PRIMARY KEY autoincrement," + DATE + " TEXT,"+AGE+" INTEGER,"+ATTEMPT_NO+
			" INTEGER,"+GENDER+
			" TEXT,"+ COLUMN_PAIN_SYMPTOM + " TEXT"+")";
	
	private static final String CREATE_TABLE_AGGREVATINGFACTOR = "CREATE TABLE "

			+ TABLE_AGGREVATINGFACTOR + "("

			+ KEY_ID + " INTEGER PRIMARY KEY autoincrement," + DATE + " TEXT,"+AGE+" INTEGER,"+ATTEMPT_NO+
			" INTEGER,"+GENDER+
			" TEXT,"+ COLUMN_AGGREVATINGFACTOR + " TEXT"+")";
	
	private static final String CREATE_TABLE_PAIN_LOCATION = "CREATE TABLE "

			+ TABLE_PAIN_LOCATION + "("

			+ KEY_ID + " INTEGER PRIMARY KEY autoincrement," + DATE + " TEXT,"+AGE+" INTEGER,"+ATTEMPT_NO+
			" INTEGER,"+GENDER+
			" TEXT,"+ COLUMN_PAIN_LOCATION + " TEXT"+")";
			
			
			
			
			
			
			
			
			
			
			
	/**
	 * Today's date, read at each insert. Calendar.MONTH is 0-based, hence +1. There is no zero
	 * padding: the 5th of March gives "5-3-" followed by the year.
	 */
	public static String getDate() {
		Calendar c = Calendar.getInstance();

		return new StringBuilder().append(c.get(Calendar.DAY_OF_MONTH))

				.append("-").append(c.get(Calendar.MONTH) + 1).append("-").append(c.get(Calendar.YEAR))

				.toString();
	}

	/**
	 * Version 1: onCreate runs only when health.db does not yet exist, and onUpgrade runs only
	 * when this number is raised.
	 */
	public DatabaseHelper(Context context) {

		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	

	/**
	 * All seven tables are created in one call. A table added later will not appear in an existing
	 * database unless the version is raised.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		// creating required tables

		db.execSQL(CREATE_TABLE_RISKFACTOR);

		db.execSQL(CREATE_TABLE_PAIN_RADIATION);

		db.execSQL(CREATE_TABLE_PAIN_QUALITY);
		db.execSQL(CREATE_TABLE_PAIN_DURATION);
		db.execSQL(CREATE_TABLE_PAIN_SYMPTOM);
		db.execSQL(CREATE_TABLE_AGGREVATINGFACTOR);
		db.execSQL(CREATE_TABLE_PAIN_LOCATION);
		

	}

	/**
	 * The upgrade keeps no data: every table is dropped, then onCreate rebuilds them.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// on upgrade drop older tables

		db.execSQL("DROP TABLE IF EXISTS " + TABLE_RISKFACTOR);

		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PAIN_RADIATION);

		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PAIN_QUALITY);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PAIN_DURATION);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PAIN_SYMPTOM);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_AGGREVATINGFACTOR);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PAIN_LOCATION);

		// create new tables

		onCreate(db);

	}
	
	/**
	 * Every insert method opens the database with getWritableDatabase() and maps the row id from
	 * insert to a boolean; SQLite's insert returns -1 when the row is rejected.
	 */
	public boolean insertRisk(HealthGetterSetter getset) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put(DATE, getDate());// system's time/date

		values.put(AGE, getset.getAge());

		values.put(GENDER, getset.getGender());
		
		values.put(ATTEMPT_NO, getset.getAttemptno());

		values.put(COLUMN_RISKFACTOR, getset.getRiskdata());// risk factor data

		long id = db.insert(TABLE_RISKFACTOR, null, values);

		if (id != -1) {

			return true;

		} else {

			return false;
		}

	}
	
	/**
	 * Writes to pain_location. Like every insert here, the answer comes from getRiskdata(), so
	 * callers put the answer in riskdata whatever the table.
	 */
	public boolean insertDiscomfort(HealthGetterSetter getset) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put(DATE, getDate());// system's time/date

		values.put(AGE, getset.getAge());

		values.put(GENDER, getset.getGender());
		
		values.put(ATTEMPT_NO, getset.getAttemptno());

		values.put(COLUMN_PAIN_LOCATION, getset.getRiskdata());// pain location
																// data

		long id = db.insert(TABLE_PAIN_LOCATION, null, values);

		if (id != -1) {

			return true;

		} else {

			return false;
		}

	}
	
	/**
	 * Besides the shared fields, this insert stores resultdata in the result column.
	 */
	public boolean insertPainDuration(HealthGetterSetter getset) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put(DATE, getDate());// system's time/date

		values.put(AGE, getset.getAge());

		values.put(COLUMN_RESULT, getset.getResultdata());
		
		values.put(GENDER, getset.getGender());
		
		values.put(ATTEMPT_NO, getset.getAttemptno());

		values.put(COLUMN_PAIN_DURATION, getset.getRiskdata());// pain duration
																// data

		long id = db.insert(TABLE_PAIN_DURATION, null, values);

		if (id != -1) {

			return true;

		} else {

			return false;
		}

	}
	
	/**
	 * Answer goes to aggrevating_factor_column, again read from riskdata.
	 */
	public boolean insertAggrevatingFactors(HealthGetterSetter getset) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put(DATE, getDate());// system's time/date

		values.put(AGE, getset.getAge());

		values.put(GENDER, getset.getGender());
		
		values.put(ATTEMPT_NO, getset.getAttemptno());

		values.put(COLUMN_AGGREVATINGFACTOR, getset.getRiskdata());// aggrevating
																	// factor
																	// data

		long id = db.insert(TABLE_AGGREVATINGFACTOR, null, values);

		if (id != -1) {

			return true;

		} else {

			return false;
		}

	}
	
	/**
	 * Answer goes to symptom_column in the symptom table.
	 */
	public boolean insertSymptom(HealthGetterSetter getset) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put(DATE, getDate());// system's time/date

		values.put(AGE, getset.getAge());

		values.put(GENDER, getset.getGender());
		
		values.put(ATTEMPT_NO, getset.getAttemptno());

		values.put(COLUMN_PAIN_SYMPTOM, getset.getRiskdata());// pain symptom
																// data

		long id = db.insert(TABLE_PAIN_SYMPTOM, null, values);

		if (id != -1) {

			return true;

		} else {

			return false;
		}

	}
	
	/**
	 * Answer goes to pain_quality_column.
	 */
	public boolean insertPainQuality(HealthGetterSetter getset) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put(DATE, getDate());// system's time/date

		values.put(AGE, getset.getAge());

		values.put(GENDER, getset.getGender());
		
		values.put(ATTEMPT_NO, getset.getAttemptno());

		values.put(COLUMN_PAIN_QUALITY, getset.getRiskdata());// pain quality
																// data

		long id = db.insert(TABLE_PAIN_QUALITY, null, values);

		if (id != -1) {

			return true;

		} else {

			return false;
		}

	}
	
	/**
	 * Answer goes to pain_radiation_column.
	 */
	public boolean insertRadiation(HealthGetterSetter getset) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put(DATE, getDate());// system's time/date

		values.put(AGE, getset.getAge());

		values.put(GENDER, getset.getGender());
		
		values.put(ATTEMPT_NO, getset.getAttemptno());

		values.put(COLUMN_PAIN_RADIATION, getset.getRiskdata());// pain
																// radiation
																// data

		long id = db.insert(TABLE_PAIN_RADIATION, null, values);

		if (id != -1) {

			return true;

		} else {

			return false;
		}

	}
	
	
	/**
	 * table_name and attemptno are concatenated into the SQL; only date is bound. table_name must be one
	 * of the table names above. The caller owns and closes the returned cursor.
	 */
	public Cursor getAttemptRows(String date,String table_name,int attemptno){
        SQLiteDatabase db = this.getReadableDatabase();

        // For table_name "symptom" and attemptno 2 this builds: select * from symptom where date=?
        // and attempt_no=2, with date bound to the placeholder.
        String selectQuery = "select * from "+table_name+" where date=? and attempt_no="+attemptno;
        Log.d(LOG, selectQuery);
        Cursor c = db.rawQuery(selectQuery, new String[] { date });
        
        
        return c;
    }
	
	
	/**
	 * Returns every pain_duration row stored under the given date string; an unmatched date gives
	 * an empty cursor. The caller must close it.
	 */
	public Cursor getAttemptNo(String date){
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "select * from "+TABLE_PAIN_DURATION+" where date=?";
        Log.d(LOG, selectQuery);
        Cursor c = db.rawQuery(selectQuery, new String[] { date });
        
        
        return c;
    }
	
	
	

}
