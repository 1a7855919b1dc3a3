/*
 * Lets the user pick a day and lists the stored test attempts for it, one row per attempt, then
 * can pass that list to a mail app. Picking a date reads an attempt count from DatabaseHelper,
 * then for each attempt number from 1 to that count queries seven categories of rows and joins
 * each category's values into one string. Each attempt becomes a HashMap whose fixed keys
 * ResultstoreAdapter reads back, so the key names in both files must match. The send-mail menu
 * item reads the same arlist, so it has content only after a date has loaded results.
 */
package com.example.healthdemo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Toast;

import com.example.helper.DatabaseHelper;
import com.theheartapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class ResultStoreList extends Activity {

	/**
	 * Today's date, used only to open the picker on the current day; mMonth is zero-based as
	 * Calendar returns it.
	 */
	private int mYear, mMonth, mDay;

	Button datepick;
	ListView resultstlist;
	DatabaseHelper dbhelper;
	/**
	 * Reused for each attempt in the loop; each cursor is read and closed within the same pass.
	 */
	Cursor riskcursor, aggrevat_cursor, symptomcursor, radicursor,
			duration_cursor, quality_cursor, painloc_cursor;
	/**
	 * Rows shared with the adapter and the mail menu, one map per attempt; cleared and refilled on
	 * each date pick.
	 */
	ArrayList<HashMap<String, String>> arlist;
	ResultstoreAdapter resultadptr;
	private int mHour;
	private int mMinute;
	/**
	 * Load flag: the button resets it to 0 and the date callback sets it to 1 before loading, so
	 * one pick loads only once.
	 */
	int i = 0;
	/**
	 * Attempt count for the chosen date, taken from the last row of getAttemptNo; also the number
	 * of rows built.
	 */
	int attemptNo;
	/**
	 * Query key in day-month-year form without zero padding, e.g. day 5 and month index 2 give
	 * "5-3-" followed by the year.
	 */
	String date;

	@Override
	public void onCreate(Bundle savedInstancestate) {
		super.onCreate(savedInstancestate);
		setContentView(R.layout.resultstorelist);

		getActionBar().setHomeButtonEnabled(false);
		getActionBar().setDisplayHomeAsUpEnabled(false);

		getActionBar().setDisplayShowTitleEnabled(true);
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ab1010")));
		resultstlist = (ListView) findViewById(R.id.resultstorelist);

		datepick = (Button) findViewById(R.id.datebtn);

		dbhelper = new DatabaseHelper(ResultStoreList.this);

		arlist = new ArrayList<HashMap<String, String>>();

		datepick.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (i != 0) {
					i = 0;

				}

				final Calendar c = Calendar.getInstance();
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH);
				mDay = c.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog dpd = new DatePickerDialog(
						ResultStoreList.this, new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {
								// DatePicker gives a zero-based month, so index 2 becomes 3 for
								// both the key and the button label.
								int month = monthOfYear + 1;

								date = new StringBuilder().append(dayOfMonth)
										.append("-").append(month).append("-")
										.append(year).toString();

								// The button shows year-month-day, the reverse order of the query
								// key in date.
								datepick.setText(new StringBuilder()
										.append(year).append("-").append(month)
										.append("-").append(dayOfMonth)
										.toString());

								try {

									if (i == 0) {
										i++;
										Cursor attemptcursor = dbhelper
												.getAttemptNo(date);

										int counta = attemptcursor.getCount();

										System.out.println(counta);

										if (attemptcursor != null) {
											// The attempt number in the last row is taken as the
											// count of attempts to load.
											attemptcursor.moveToLast();

											try {
												// On an empty cursor moveToLast fails and getInt
												// throws; the finally still closes the cursor and
												// the outer catch clears the list and shows a toast.
												attemptNo = attemptcursor
														.getInt(attemptcursor
																.getColumnIndex("attempt_no"));
											} finally {
												attemptcursor.close();
											}

										}

										// Old rows are dropped first; the adapter still holds this
										// same list, so it is told the data changed.
										if (arlist.size() > 0) {
											arlist.clear();
											resultadptr.notifyDataSetChanged();

										}
										// one list row per test attempt on the chosen date
										for (int i = 1; i <= attemptNo; i++) {

											HashMap<String, String> hsmap = new HashMap<String, String>();

											// Seven queries for this attempt, one per category;
											// each category column is read below under its own
											// key.
											riskcursor = dbhelper
													.getAttemptRows(date,
															"risk_factor", i);

											painloc_cursor = dbhelper
													.getAttemptRows(date,
															"pain_location", i);

											quality_cursor = dbhelper
													.getAttemptRows(date,
															"pain_quality", i);
											duration_cursor = dbhelper
													.getAttemptRows(date,
															"pain_duration", i);

											radicursor = dbhelper
													.getAttemptRows(date,
															"pain_radiation", i);

											symptomcursor = dbhelper
													.getAttemptRows(date,
															"symptom", i);

											aggrevat_cursor = dbhelper
													.getAttemptRows(
															date,
															"aggrevating_factor",
															i);

											int riskcount = riskcursor
													.getCount();

											int painloc_cursorc = painloc_cursor
													.getCount();

											int quality_cursorc = quality_cursor
													.getCount();

											int duration_cursorc = duration_cursor
													.getCount();

											int radicursorc = radicursor
													.getCount();

											int symptomcursorc = symptomcursor
													.getCount();

											int aggrevat_cursorc = aggrevat_cursor
													.getCount();

											// Each row adds " || value" to s, so values A then B
											// give " || A || B"; gender and age are overwritten
											// per row, so the last row's values stay.
											if (riskcursor != null
													&& riskcount != 0) {

												riskcursor.moveToFirst();

												String s = "";

												do {

													String gender = riskcursor
															.getString(riskcursor
																	.getColumnIndex("gender"));
													int age = riskcursor
															.getInt(riskcursor
																	.getColumnIndex("age"));
													System.out.println(gender);

													String riskvalue = riskcursor
															.getString(riskcursor
																	.getColumnIndex("risk_factor_column"));
													s = s
															+ " || "
															+ riskvalue;
													System.out.println(riskvalue);
													hsmap.put("gender", gender);
													hsmap.put("age",
															String.valueOf(age));
													hsmap.put("date", date);
													hsmap.put("riskvalue", s);

												} while (riskcursor
														.moveToNext());

											}
											// Closed whether or not it had rows, before the next
											// category is read.
											riskcursor.close();

											if (painloc_cursor != null
													&& painloc_cursorc != 0) {

												painloc_cursor.moveToFirst();

												String s = "";

												do {

													String pain_loc = painloc_cursor
															.getString(painloc_cursor
																	.getColumnIndex("pain_location_column"));

													System.out.println(pain_loc);
													s = s + " || " + pain_loc;
													// Stored under "pain_loc", the key the adapter reads
													// for the location view.
													hsmap.put("pain_loc", s);

												} while (painloc_cursor
														.moveToNext());

											}
											painloc_cursor.close();

											if (quality_cursor != null
													&& quality_cursorc != 0) {

												quality_cursor.moveToFirst();

												String s = "";

												do {

													String pain_loc = quality_cursor
															.getString(quality_cursor
																	.getColumnIndex("pain_quality_column"));

													System.out.println(pain_loc);
													s = s + " || " + pain_loc;
													// The key keeps the cursor's name; the adapter reads
													// "quality_cursor" for the quality view.
													hsmap.put("quality_cursor",
															s);

												} while (quality_cursor
														.moveToNext());

											}
											quality_cursor.close();

											if (duration_cursor != null
													&& duration_cursorc != 0) {

												duration_cursor.moveToFirst();

												String s = "";

												do {

													// Gender and age here overwrite the ones put by the
													// risk loop, and "result" is taken from this
													// category only.
													String gender = duration_cursor
															.getString(duration_cursor
																	.getColumnIndex("gender"));
													int age = duration_cursor
															.getInt(duration_cursor
																	.getColumnIndex("age"));

													String pain_loc = duration_cursor
															.getString(duration_cursor
																	.getColumnIndex("pain_duration_column"));
													String result = duration_cursor
															.getString(duration_cursor
																	.getColumnIndex("result"));

													System.out.println(pain_loc);
													s = s + " || " + pain_loc;
													hsmap.put("gender", gender);
													hsmap.put("result", result);

													hsmap.put("age",
															String.valueOf(age));
													hsmap.put(
															"duration_cursor",
															s);

												} while (duration_cursor
														.moveToNext());

											}
											duration_cursor.close();

											if (radicursor != null
													&& radicursorc != 0) {

												radicursor.moveToFirst();

												String s = "";

												do {

													String pain_loc = radicursor
															.getString(radicursor
																	.getColumnIndex("pain_radiation_column"));

													System.out.println(pain_loc);
													s = s + " || " + pain_loc;
													// Stored under "radicursor", matching the adapter's
													// radiation view.
													hsmap.put("radicursor", s);

												} while (radicursor
														.moveToNext());

											}
											radicursor.close();

											if (symptomcursor != null
													&& symptomcursorc != 0) {

												symptomcursor.moveToFirst();

												String s = "";

												do {

													String pain_loc = symptomcursor
															.getString(symptomcursor
																	.getColumnIndex("symptom_column"));

													System.out.println(pain_loc);
													s = s + " || " + pain_loc;
													// Stored under "symptomcursor", matching the
													// adapter's symptom view.
													hsmap.put("symptomcursor",
															s);

												} while (symptomcursor
														.moveToNext());

											}
											symptomcursor.close();

											if (aggrevat_cursor != null
													&& aggrevat_cursorc != 0) {

												aggrevat_cursor.moveToFirst();

												String s = "";

												do {

													String pain_loc = aggrevat_cursor
															.getString(aggrevat_cursor
																	.getColumnIndex("aggrevating_factor_column"));

													System.out.println(pain_loc);
													s = s + " || " + pain_loc;

													// The key is spelled "aggrivating", as the adapter
													// reads it.
													hsmap.put("aggrivating", s);

												} while (aggrevat_cursor
														.moveToNext());

											}
											aggrevat_cursor.close();

											// Added even when every category was empty, so the
											// list always holds one map per attempt number.
											arlist.add(hsmap);
										}

										System.out
												.println("arraylist value="
														+ arlist);
										// A new adapter is set on each load, which also gives the
										// clear step above a non-null adapter on later picks.
										if (arlist.size() > 0) {
											resultadptr = new ResultstoreAdapter(

											arlist,

											ResultStoreList.this);
											resultstlist
													.setAdapter(resultadptr);

										}

									}

								} catch (Exception e) {
									// Any failure during loading, including an empty attempt
									// cursor, lands here and is shown as a toast.
									System.out.println("exception" + e);
									Toast.makeText(
											getApplicationContext(),
											"there are no any testing for a day",
											Toast.LENGTH_SHORT).show();

									// Old results are removed and an adapter over the empty list
									// is set, so the screen does not keep the previous day's rows.
									if (arlist.size() > 0) {
										arlist.clear();
										resultadptr = new ResultstoreAdapter(

										arlist,

										ResultStoreList.this);
										resultstlist.setAdapter(resultadptr);
										resultadptr.notifyDataSetChanged();

									}

									e.printStackTrace();

								}

							}
						}, mYear, mMonth, mDay);

				dpd.show();
			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.exitmenu, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.send_mail:
			// Any active network info counts as connected; its state is not checked further.
			ConnectivityManager connectmgr = 
				(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

				NetworkInfo nwinfo= connectmgr.getActiveNetworkInfo();

				boolean netstatus;

				if(nwinfo != null)
				{
					netstatus = true;
				}
				else
				{
					netstatus = false;				
				}
			// Mail body starts with a fixed header line; each attempt follows after a blank line.
			StringBuffer sBuffer = new StringBuffer("Test for a particular day");

			if(netstatus){
			// An empty or unloaded list means no date has produced results yet, so a toast asks
			// for a date instead.
			if(arlist != null && arlist.size() > 0){
			for(int i = 0; i < arlist.size(); i++){

			// Each map is added through its toString, as {key=value, ...} in the map's own order.
			sBuffer.append("\n\n"+arlist.get(i));

			}
			// Targets one mail compose activity by package and class name, with a fixed recipient,
			// subject prompt and the built body.
			Intent sendemail = new Intent(android.content.Intent.ACTION_VIEW);
			sendemail.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
			sendemail.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"results@mailbox.example"});
			sendemail.setData(Uri.parse("chooseyouremailid"));
			sendemail.putExtra(android.content.Intent.EXTRA_SUBJECT, "Type your name and mobile number Here");
			sendemail.putExtra(android.content.Intent.EXTRA_TEXT, sBuffer.toString());

			sendemail.setType("message/rfc822");
			startActivity(sendemail );
			}
			else
				Toast.makeText(this, "first select date", Toast.LENGTH_LONG ).show();
			}

			else
				Toast.makeText(this, "No Internet connection", Toast.LENGTH_LONG ).show();

			// The menu event is consumed whatever branch ran; other items go to the default
			// handling.
			return true;
					default:
			return super.onOptionsItemSelected(item);
		}
	}

}
