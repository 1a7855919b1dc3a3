/*
 * Rates a finished questionnaire, shows the rating and the answers, and stores the attempt.
 * onCreate reads the answer lists from the intent and the gender and age from the "agecheck"
 * preferences. It then computes the category once, before the display and saveResult both use it.
 * The text is Hindi or English depending on the stored language, and the Hindi answers come from
 * their own "_hindi" extras. The home button returns to Tabactivity; the exit button stores an
 * exit flag, starts AggravatingFactors and kills the process.
 */
package com.example.healthdemo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.example.helper.DatabaseHelper;
import com.example.helper.HealthGetterSetter;
import com.theheartapp.R;

import java.util.ArrayList;

/**
 * Last screen of the questionnaire: rates the answers of the seven question screens as Urgent,
 * High, Low or Unlikely, shows the rating with the answers, and stores the attempt once.
 */
public class FinalResult extends Activity {

	private TextView resulttxt, answerstxt;
	private Button homebtn, exitbtn;
	/**
	 * Rating inputs read by getCategory, which calls contains on all three, so the intent must
	 * carry each of these extras; saveResult also stores the first entry of the duration list.
	 */
	ArrayList<String> resultCharactertList, resultSymptomtList, resultDurationtList;
	/**
	 * English answers per screen, shown by getAnswers in English mode and written row by row by
	 * saveResult; riskfactor and radiation answers also feed the rating through hasAnswer.
	 */
	ArrayList<String> riskfactorfor_datastore, discomfortlocationforbackup,
			painradiationforbackup, characterofpainBackup, symptomBackup,
			aggrevatingbackup;
	/**
	 * Read from the "agecheck" preferences; getCategory calls equalsIgnoreCase on it, so a gender
	 * must be stored before this screen opens.
	 */
	String gender;
	int age;
	/**
	 * Set once in onCreate, then read by the display branches and by saveResult, which stores it
	 * with the duration row.
	 */
	String category;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.finalresult);

		resulttxt = (TextView) findViewById(R.id.resulttxt);
		answerstxt = (TextView) findViewById(R.id.answerstxt);
		homebtn = (Button) findViewById(R.id.homebtn);
		exitbtn = (Button) findViewById(R.id.exitbtn);

		Intent intent = getIntent();
		resultCharactertList = intent.getStringArrayListExtra("character-list");
		resultSymptomtList = intent.getStringArrayListExtra("symptom-list");
		resultDurationtList = intent.getStringArrayListExtra("duration-list");
		riskfactorfor_datastore = intent.getStringArrayListExtra("risk-fordatabackup");
		discomfortlocationforbackup = intent.getStringArrayListExtra("discomfortlocationforbackup");
		painradiationforbackup = intent.getStringArrayListExtra("painradiationforbackup");
		characterofpainBackup = intent.getStringArrayListExtra("characterofpainBackup");
		symptomBackup = intent.getStringArrayListExtra("symptomBackup");
		aggrevatingbackup = intent.getStringArrayListExtra("aggrevatingbackup");

		SharedPreferences sh = getSharedPreferences("agecheck", MODE_PRIVATE);
		gender = sh.getString("gendercheck", null);
		age = sh.getInt("agevarification", 0);

		// Computed before either language branch, because both branches and saveResult compare or
		// store this value.
		category = getCategory();

		SharedPreferences languagepref = getSharedPreferences("language_mode", MODE_PRIVATE);
		String language = languagepref.getString("language", null);
		// Only an exact "hindi" selects Hindi; a missing preference (null) or any other value
		// falls through to English.
		if (language != null && language.equals("hindi")) {
			homebtn.setText("घर");
			exitbtn.setText("बाहर");
			// The four texts follow getCategory's four return values; anything other than Urgent,
			// High or Low shows the Unlikely text.
			if (category.equals("Urgent")) {
				resulttxt.setText("आपकी तकलीफ हार्ट अटैक हो सकती है। तुरंत नज़दीकी अस्पताल जाएं।");
			} else if (category.equals("High")) {
				resulttxt.setText("आपकी तकलीफ के हृदय से होने की संभावना अधिक है। जल्दी डॉक्टर को दिखाएं।");
			} else if (category.equals("Low")) {
				resulttxt.setText("आपकी तकलीफ के हृदय से होने की संभावना कम है। तकलीफ बनी रहे तो डॉक्टर को दिखाएं।");
			} else {
				resulttxt.setText("आपकी तकलीफ के हृदय से होने की संभावना नहीं है।");
			}
			answerstxt.setText(getAnswers(
					intent.getStringArrayListExtra("riskfactorfor_datastore_hindi"),
					intent.getStringArrayListExtra("discomfortlocationforbackup_hindi"),
					intent.getStringArrayListExtra("painradiationforbackup_hindi"),
					intent.getStringArrayListExtra("characterofpainBackup_hindi"),
					intent.getStringArrayListExtra("symptomBackup_hindi"),
					intent.getStringArrayListExtra("resultDurationtList_hindi"),
					intent.getStringArrayListExtra("aggrevatingbackup_hindi")));
		} else {
			if (category.equals("Urgent")) {
				resulttxt.setText("Your discomfort may be a heart attack. Go to the nearest hospital at once.");
			} else if (category.equals("High")) {
				resulttxt.setText("There is a high chance that your discomfort is due to the heart. See a doctor soon.");
			} else if (category.equals("Low")) {
				resulttxt.setText("There is a low chance that your discomfort is due to the heart. See a doctor if it goes on.");
			} else {
				resulttxt.setText("Your discomfort is unlikely to be due to the heart.");
			}
			// The same seven-list order as the Hindi branch, with the duration taken from the
			// "duration-list" extra.
			answerstxt.setText(getAnswers(riskfactorfor_datastore,
					discomfortlocationforbackup, painradiationforbackup,
					characterofpainBackup, symptomBackup, resultDurationtList,
					aggrevatingbackup));
		}

		// Stored once: a screen recreated with saved state has stored its attempt already.
		if (savedInstanceState == null) {
			saveResult();
		}

		// CLEAR_TOP drops any screens above an existing Tabactivity in the task, and finish
		// removes this screen as well.
		homebtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(FinalResult.this, Tabactivity.class);
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(in);
				finish();
			}
		});

		exitbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The flag makes Splash go to the launcher at the end of the exit chain.
				SharedPreferences sharedpreferences = getSharedPreferences("exit", MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedpreferences.edit();
				// commit writes synchronously, so the flag is on disk before killProcess ends the
				// process two steps later; apply could lose it.
				editor.putString("exit", "exit");
				editor.commit();
				// The "exit" extra goes with the start; the process is killed right after
				// startActivity returns.
				Intent intent = new Intent(FinalResult.this, AggravatingFactors.class);
				intent.putExtra("exit", "exit");
				startActivity(intent);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}

	/**
	 * First match wins: Unlikely, Urgent, High, else Low.
	 */
	private String getCategory() {
		// The checks run in a fixed order, so an earlier one overrides later ones. For example,
		// character "Unlikely" together with symptom "Urgent" still returns Unlikely.
		if (resultCharactertList.contains("Unlikely") || resultCharactertList.contains("Absent")) {
			return "Unlikely";
		}
		// The duration must equal "30 minutes or more" exactly; any other duration string does not
		// trigger Urgent here.
		if (resultSymptomtList.contains("Urgent") || resultDurationtList.contains("30 minutes or more")) {
			return "Urgent";
		}
		// Radiation or a risk factor counts as present when any ticked answer differs from "None
		// of the above".
		boolean radiation = hasAnswer(painradiationforbackup);
		boolean riskfactor = hasAnswer(riskfactorfor_datastore);
		// For a woman, a non-null value under either the Menopause or the Hysterectomy key counts
		// as a risk factor whatever the value is. That value is read from its own preferences
		// file.
		if (gender.equalsIgnoreCase("Female")
				&& (getSharedPreferences("Menopausecheck", MODE_PRIVATE).getString("Menopause", null) != null
				|| getSharedPreferences("Hysterectomycheck", MODE_PRIVATE).getString("Hysterectomy", null) != null)) {
			riskfactor = true;
		}
		// Radiation alone is not enough. For example, radiation true with riskfactor false, and no
		// Typical or High in the other lists, falls through to Low.
		if (resultCharactertList.contains("Typical") || resultCharactertList.contains("High")
				|| resultSymptomtList.contains("High") || (radiation && riskfactor)) {
			return "High";
		}
		return "Low";
	}

	/**
	 * True when the list holds an answer other than "None of the above".
	 */
	private static boolean hasAnswer(ArrayList<String> answers) {
		// An empty list returns false, and so does a list holding only "None of the above"; ["None
		// of the above", "Left arm"] returns true at its second entry.
		for (String s : answers) {
			if (!s.equals("None of the above")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Numbers each list by its argument position, and "/7" is fixed text, so callers pass all
	 * seven screens. For example, (["A","B"],["C"]) gives "1/7. A, B\n2/7. C\n".
	 */
	private String getAnswers(ArrayList<String>... lists) {
		StringBuilder answers = new StringBuilder();
		for (int i = 0; i < lists.length; i++) {
			answers.append(i + 1).append("/7. ").append(TextUtils.join(", ", lists[i])).append("\n");
		}
		return answers.toString();
	}

	/**
	 * One row per answer, each answer in riskdata; the pain_duration row also carries the
	 * category.
	 */
	private void saveResult() {
		// The attempt number is the attempt_no in the last row of the cursor for today's date plus
		// one, or 1 when the cursor is empty. A last row with 2 gives 3.
		DatabaseHelper dbhelper = new DatabaseHelper(this);
		int attemptNo = 1;
		Cursor attemptcursor = dbhelper.getAttemptNo(DatabaseHelper.getDate());
		if (attemptcursor.moveToLast()) {
			attemptNo = attemptcursor.getInt(attemptcursor.getColumnIndex("attempt_no")) + 1;
		}
		attemptcursor.close();

		// One object is reused for every insert: gender, age and attempt number stay fixed, so all
		// rows belong to one attempt, and only riskdata is changed before each call.
		HealthGetterSetter getset = new HealthGetterSetter();
		getset.setGender(gender);
		getset.setAge(age);
		getset.setAttemptno(attemptNo);
		for (String s : riskfactorfor_datastore) {
			getset.setRiskdata(s);
			dbhelper.insertRisk(getset);
		}
		for (String s : discomfortlocationforbackup) {
			getset.setRiskdata(s);
			dbhelper.insertDiscomfort(getset);
		}
		for (String s : painradiationforbackup) {
			getset.setRiskdata(s);
			dbhelper.insertRadiation(getset);
		}
		for (String s : characterofpainBackup) {
			getset.setRiskdata(s);
			dbhelper.insertPainQuality(getset);
		}
		for (String s : symptomBackup) {
			getset.setRiskdata(s);
			dbhelper.insertSymptom(getset);
		}
		for (String s : aggrevatingbackup) {
			getset.setRiskdata(s);
			dbhelper.insertAggrevatingFactors(getset);
		}
		// Only the first duration entry is stored, so the list must not be empty. resultdata is
		// set just before this last insert, which makes this the row that carries the category.
		getset.setRiskdata(resultDurationtList.get(0));
		getset.setResultdata(category);
		dbhelper.insertPainDuration(getset);
		// The helper is closed only after the final insert.
		dbhelper.close();
	}
}
