/*
 * Shows a six-row risk-factor checklist in Hindi or English, chosen by the "language" entry of the
 * "language_mode" preferences. Pressing Next turns the ticked rows into parallel string lists and
 * passes them to LacationofDiscomfort. onCreate fills riskfactorList with ScheduleInfoClass rows
 * and gives it to CustomHome for the ListView. It also wires Next, Previous and Home buttons that
 * live in a list footer. The Next handler reads age and gender from the launching intent, then
 * either moves on or shows a Toast. It calls saveDiabities when the second row is ticked, and
 * onResume empties the result lists that Next rebuilds.
 */
package com.example.healthdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.theheartapp.R;

import java.util.ArrayList;

public class RiskFactor extends Activity {

	private TextView risktitletext;
	private Button previous, next, homebtn;
	ScheduleInfoClass infoClassobj;
	/**
	 * Rows backing the adapter; the Next handler reads each row's selection by position, so row
	 * order must match the label arrays.
	 */
	ArrayList<ScheduleInfoClass> riskfactorList;
	ListView homeRiskfactorlist;
	CustomHome customadapter;
	/**
	 * English labels used only in Hindi mode, so the stored data still carries English text; the
	 * position of each entry matches the Hindi row with the same index.
	 */
	String[] riskfactorText_datastore = { "I have high blood pressure (BP)",
			"I am diabetic", "I smoke/ used to smoke",
			"In my family there have been cases of heart attack/angioplasty/by pass ",
			"I have had a heart attack/angioplasty/bypass before",
			"None of the above" };
	/**
	 * After each Next press, the first list holds one "Present" for every ticked row. The second
	 * holds the English label of each ticked row, and the third holds the shown Hindi label,
	 * filled only in Hindi mode.
	 */
	ArrayList<String> resultRiskfactorList, riskfactorfor_datastore,
			riskfactorfor_datastore_hindi;
	int agevarification;
	String gendercheck;
	private SharedPreferences sh_Pref;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.riskfactor);

		// An "exit" extra is passed on to HomeNew with the same value, and then this process is
		// ended.
		String resultexit = getIntent().getStringExtra("exit");
		if (resultexit != null) {
			if (resultexit.equals("exit")) {
				Intent intent = new Intent(this, HomeNew.class);
				intent.putExtra("exit", "exit");
				startActivity(intent);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}

		resultRiskfactorList = new ArrayList<String>();
		riskfactorfor_datastore = new ArrayList<String>();
		riskfactorfor_datastore_hindi = new ArrayList<String>();
		homeRiskfactorlist = (ListView) findViewById(R.id.risklist);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The footer becomes the list's last item, so the ListView count is the number of rows
		// plus one.
		View listfooter = inflater.inflate(R.layout.footer, null, false);

		homeRiskfactorlist.addFooterView(listfooter);
		next = (Button) listfooter.findViewById(R.id.nextbtn);
		previous = (Button) listfooter.findViewById(R.id.previousbtn);
		homebtn = (Button) listfooter.findViewById(R.id.homebtn);
		risktitletext = (TextView) findViewById(R.id.risktitletext);

		riskfactorList = new ArrayList<ScheduleInfoClass>();

		// This local variable hides the sh_Pref field; the field is only assigned in
		// saveDiabities.
		SharedPreferences sh_Pref = getSharedPreferences("language_mode",
				MODE_PRIVATE);
		String value = sh_Pref.getString("language", null);
		// A missing value, or any value other than "hindi", falls through to the English branch.
		if (value != null && value.equals("hindi")) {
			String[] riskfactorText_hindi = {
					"हाई ब्लडप्रेशर या उच्च रक्तचाप की शिकायत है",
					"मधुमेह या शुगर की बीमारी है",
					"सिगरेट, बीड़ी या तंबाखू का सेवन करते हैं या करते थे",
					"क्या आपके परिवार में किसी को हार्ट अटैक, एंजियोप्लास्टी या बाईपास आपरेशन हुआ है ",
					"मुझे पहले हार्ट अटैक हुआ था/ मेरी एंजियोप्लास्टी हो चुकी है/ मेरा बाईपास आपरेशन हो चुका है।",
					"उपरोक्त में से कुछ भी मेरे लिए सही नहीं है" };

			risktitletext.setText("1/7.  क्या आपको-");
			next.setText("आगे");
			previous.setText("पीछे");
			homebtn.setText("घर");

			for (int i = 0; i < riskfactorText_hindi.length; i++) {
				infoClassobj = new ScheduleInfoClass();
				infoClassobj.setDiscomfortText(riskfactorText_hindi[i]);
				infoClassobj.setSelected(false);
				riskfactorList.add(infoClassobj);
			}

			next.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The lists are emptied first so that pressing Next again does not append a
					// second copy of the same selections.
					if (resultRiskfactorList.size() != 0)
						resultRiskfactorList.clear();
					if (riskfactorfor_datastore.size() != 0)
						riskfactorfor_datastore.clear();
					if (riskfactorfor_datastore_hindi.size() != 0)
						riskfactorfor_datastore_hindi.clear();
					String checkdiabities = null;

					Intent in1 = getIntent();
					// Age and gender are read fresh on each press; a missing age defaults to 0,
					// which fails every age test below and ends at the "Not applicable" Toast.
					agevarification = in1.getIntExtra("agevarification", 0);
					gendercheck = in1.getStringExtra("gendercheck");

					System.out.println("LIST VIEW COUNT... "
							+ homeRiskfactorlist.getCount());
					// the footer view is counted by the list, hence the - 1
					for (int i = 0; i < homeRiskfactorlist.getCount() - 1; i++) {
						if (riskfactorList.get(i).isSelected()) {

							String sp = riskfactorList.get(i)
									.getDiscomfortText();
							// The English label is taken by the same index as the Hindi one, so
							// riskfactorText_hindi and riskfactorText_datastore must keep the same
							// six entries in the same order.
							String s = riskfactorText_datastore[i];
							riskfactorfor_datastore.add(s);
							riskfactorfor_datastore_hindi.add(sp);

							// Index 1 is the diabetes row; ticking it marks checkdiabities and
							// writes the diabetes flag through saveDiabities.
							if (i == 1) {
								checkdiabities = "Diabetes";
								saveDiabities();
								resultRiskfactorList.add("Present");
							} else {
								resultRiskfactorList.add("Present");

							}
						}
					}

					// The net effect is a female older than 40 with the diabetes row ticked,
					// because the > 30 test is implied by > 40. Example: a 42-year-old diabetic
					// female goes on, while a non-diabetic 42-year-old female falls to the next
					// branch and sees the Toast.
					if (checkdiabities != null && agevarification > 30
							&& gendercheck.trim().equalsIgnoreCase("Female")
							&& agevarification > 40
							&& checkdiabities.equals("Diabetes")) {
						Intent in = new Intent(RiskFactor.this,
								LacationofDiscomfort.class);
						in.putStringArrayListExtra("risk-result",
								resultRiskfactorList);
						in.putStringArrayListExtra("risk-fordatabackup",
								riskfactorfor_datastore);
						in.putStringArrayListExtra("riskfactorfor_datastore_hindi",
								riskfactorfor_datastore_hindi);
						
						startActivity(in);
					} else if (gendercheck.trim().equalsIgnoreCase("Female")
							&& agevarification < 45) {
						Toast.makeText(
								getApplicationContext(),
								"यदि मधुमेह की बीमारी नहीं है तो आयु ४५ वर्ष से अधिक होनी चाहिए",
								Toast.LENGTH_LONG).show();
					} else if ((gendercheck.trim().equalsIgnoreCase("Female") && agevarification >= 45)
							|| (gendercheck.trim().equalsIgnoreCase("Male") && agevarification > 25)) {
						Intent in = new Intent(RiskFactor.this,
								LacationofDiscomfort.class);
						in.putStringArrayListExtra("risk-result",
								resultRiskfactorList);
						in.putStringArrayListExtra("risk-fordatabackup",
								riskfactorfor_datastore);
						in.putStringArrayListExtra("riskfactorfor_datastore_hindi",
								riskfactorfor_datastore_hindi);
						startActivity(in);
					} else if (gendercheck.trim().equalsIgnoreCase("Female")
							&& agevarification <= 30) {
						Toast.makeText(getApplicationContext(),
								"आयु ४० वर्ष से अधिक होनी चाहिए",
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getApplicationContext(),
								"Not applicable", Toast.LENGTH_SHORT).show();
					}
				}
			});
		} else {
			String[] riskfactorText = { "I have high blood pressure(BP)",
					"I am diabetic", "I smoke/ used to smoke",
					"In my family there have been cases of heart attack/angioplasty/by pass ",
					"I have had a heart attack/angioplasty/bypass before",
					"None of the above" };
			for (int i = 0; i < riskfactorText.length; i++) {
				infoClassobj = new ScheduleInfoClass();
				infoClassobj.setDiscomfortText(riskfactorText[i]);
				infoClassobj.setSelected(false);
				riskfactorList.add(infoClassobj);
			}

			// The English branch stores the shown label directly and sends no Hindi list extra.
			next.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (resultRiskfactorList.size() != 0)
						resultRiskfactorList.clear();
					if (riskfactorfor_datastore.size() != 0)
						riskfactorfor_datastore.clear();
					String checkdiabities = null;

					Intent in1 = getIntent();
					agevarification = in1.getIntExtra("agevarification", 0);
					gendercheck = in1.getStringExtra("gendercheck");

					System.out.println("LIST VIEW COUNT... "
							+ homeRiskfactorlist.getCount());
					// the footer view is counted by the list, hence the - 1
					for (int i = 0; i < homeRiskfactorlist.getCount() - 1; i++) {
						if (riskfactorList.get(i).isSelected()) {

							String s = riskfactorList.get(i)
									.getDiscomfortText();
							riskfactorfor_datastore.add(s);

							if (i == 1) {
								checkdiabities = "Diabetes";
								saveDiabities();
								resultRiskfactorList.add("Present");
							} else {
								resultRiskfactorList.add("Present");

							}
						}
					}

					// This branch applies the same age and gender gate as the Hindi branch; only
					// the messages and extras differ.
					if (checkdiabities != null && agevarification > 30
							&& gendercheck.trim().equalsIgnoreCase("Female")
							&& agevarification > 40
							&& checkdiabities.equals("Diabetes")) {
						Intent in = new Intent(RiskFactor.this,
								LacationofDiscomfort.class);
						in.putStringArrayListExtra("risk-result",
								resultRiskfactorList);
						in.putStringArrayListExtra("risk-fordatabackup",
								riskfactorfor_datastore);
						startActivity(in);
					} else if (gendercheck.trim().equalsIgnoreCase("Female")
							&& agevarification < 45) {
						Toast.makeText(
								getApplicationContext(),
								"Age  should be more than 40 for diabetics and 45 for non diabetics",
								2000).show();
					} else if ((gendercheck.trim().equalsIgnoreCase("Female") && agevarification >= 45)
							|| (gendercheck.trim().equalsIgnoreCase("Male") && agevarification > 25)) {
						Intent in = new Intent(RiskFactor.this,
								LacationofDiscomfort.class);
						in.putStringArrayListExtra("risk-result",
								resultRiskfactorList);
						in.putStringArrayListExtra("risk-fordatabackup",
								riskfactorfor_datastore);
						startActivity(in);
					} else if (gendercheck.trim().equalsIgnoreCase("Female")
							&& agevarification <= 30) {
						Toast.makeText(getApplicationContext(),
								"Not applicable", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getApplicationContext(),
								"Not applicable", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}

		// The adapter is given riskfactorList itself, and the Next handlers read isSelected from
		// that list, not from the row views.
		customadapter = new CustomHome(RiskFactor.this, R.layout.customhomelist,
				riskfactorList);

		homeRiskfactorlist.setAdapter(customadapter);

		previous.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Previous acts exactly like the system back key.
				onBackPressed();
			}
		});

		homebtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// CLEAR_TOP drops any activities above an existing Tabactivity in the task, and
				// finish removes this screen as well.
				Intent in = new Intent(RiskFactor.this, Tabactivity.class);
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				finish();
			}
		});

	}

	protected void saveDiabities() {

		// This writes only the diabetes flag. CharacterofPain's Next clears it once it has been
		// read. commit() writes synchronously, before the next screen starts.
		sh_Pref = getSharedPreferences("dibities", MODE_PRIVATE);
		SharedPreferences.Editor Obj_editor = sh_Pref.edit();
		Obj_editor.putString("diabetecheck", "Diabetes");
		Obj_editor.commit();
	}

	@Override
	public void onResume() {
		super.onResume();
		// On returning to this screen, the English label list and the result list start empty; the
		// Hindi list is cleared at the start of each Hindi-mode Next press instead.
		if (riskfactorfor_datastore.size() != 0)
			riskfactorfor_datastore.clear();
		if (resultRiskfactorList.size() != 0)
			resultRiskfactorList.clear();
	}

}
