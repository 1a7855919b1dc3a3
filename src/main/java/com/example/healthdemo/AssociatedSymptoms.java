/*
 * Shows a checklist of seven associated symptoms, in English or Hindi depending on a stored
 * language preference. It receives the earlier screens' result and backup lists as intent extras.
 * When Next is pressed, it turns the ticked rows into a single severity tag, adding "Sweating"
 * when that row sets the tag, and passes every list on to DurationofPain. In Hindi mode it also
 * forwards the Hindi backup lists. Previous goes back one screen, and Home returns to Tabactivity.
 */
package com.example.healthdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.theheartapp.R;

import java.util.ArrayList;

public class AssociatedSymptoms extends Activity {

	/**
	 * English labels in row order. In Hindi mode, row i's English label at index i is what goes
	 * into symptomBackup, so both label arrays must keep the same order and length.
	 */
	String[] symptomstringarray;

	private SharedPreferences sh_Pref;
	private ListView symptomList;
	private Button next, previous,homebtn;
	private TextView symptom_txtid;

	// Backup data
	ArrayList<String> characterofpainBackup;
	ArrayList<String> discomfortlocationforbackup;
	ArrayList<String> painradiationforbackup;
	ArrayList<String> riskfactorfor_datastore;
	ArrayList<String> symptomBackup,symptomBackup_hindi;

	/**
	 * The first four lists arrive from earlier screens and are forwarded unchanged. Only
	 * resultSymptomtList is built on this screen.
	 */
	ArrayList<String> resultDiscomfortList, resultRiskFactortList,
			resultradiationList, resultCharactertList, resultSymptomtList;
	
	CustomHome customhomeadapter;
	ScheduleInfoClass infoClassobj;
	ArrayList<ScheduleInfoClass> scheduleInfoList;
	private SharedPreferences sh_Pref1;
	
	ArrayList<String> riskfactorfor_datastore_hindi;
	ArrayList<String> discomfortlocationforbackup_hindi;
	ArrayList<String> painradiationforbackup_hindi;
	ArrayList<String> characterofpainBackup_hindi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The Next rules test row indexes 0 to 5 directly, so reordering these entries changes the
		// severity result. "None of the above" at index 6 matches no rule.
		symptomstringarray = new String[] { "Sweating or cold sweating",
				"Vomiting", "Giddiness", "Breathlessness", "Weakness",
				"Nausea", "None of the above" };

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.associatedsymptoms);

		// get data from the Intent.
		String resultexit = getIntent().getStringExtra("exit");

		// On an "exit" extra, the same signal is passed on to CharacterofPain, and then this
		// process is killed.
		if (resultexit != null) {
			if (resultexit.equals("exit")) {
				Intent intent = new Intent(AssociatedSymptoms.this,
						CharacterofPain.class);
				intent.putExtra("exit", "exit");
				startActivity(intent);
				android.os.Process.killProcess(android.os.Process.myPid());

			}
		}

		// Create list view
		symptomList = (ListView) findViewById(R.id.symptomlist);
		
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The navigation buttons sit in a list footer, so they are looked up in the footer view.
		// The footer also adds one to the ListView's item count.
		View view = inflater.inflate(R.layout.footer, null, false);
		symptomList.addFooterView(view);

		next = (Button) view.findViewById(R.id.nextbtn);
		previous = (Button) view.findViewById(R.id.previousbtn);
		homebtn = (Button) view.findViewById(R.id.homebtn);
		symptom_txtid = (TextView) findViewById(R.id.symptom_txtid);

		// Initialzie the ArrayList
		resultSymptomtList = new ArrayList<String>();
		symptomBackup = new ArrayList<String>();
		symptomBackup_hindi = new ArrayList<String>();

		// Initialize Intent
		Intent intent = getIntent();
		// getStringArrayListExtra returns null for a missing key. These values are stored and
		// forwarded as they are.
		resultDiscomfortList = intent.getStringArrayListExtra("discomfort-list");
		resultRiskFactortList = intent.getStringArrayListExtra("risk-result");
		resultradiationList = intent.getStringArrayListExtra("radiation-list");
		resultCharactertList = intent.getStringArrayListExtra("character-list");

		// backup data
		riskfactorfor_datastore = intent
				.getStringArrayListExtra("risk-fordatabackup");
		discomfortlocationforbackup = intent
				.getStringArrayListExtra("discomfortlocationforbackup");
		painradiationforbackup = intent
				.getStringArrayListExtra("painradiationforbackup");
		characterofpainBackup = intent
				.getStringArrayListExtra("characterofpainBackup");
		
		//get Language//
		SharedPreferences pref = getSharedPreferences("language_mode", MODE_PRIVATE);
		// With no stored value, language is null, and the English branch is used.
		String language = pref.getString("language", null);
		// Only "hindi" selects the Hindi labels, and any other value, or none stored, uses
		// English.
		if(language != null && language.equals("hindi"))
		{
			symptom_txtid.setText("5/7.  क्या आपको-");
			next.setText("आगे");
			previous.setText("पीछे");
			homebtn.setText("घर");
			
			// These Hindi backup lists are read only here. In English mode they stay null and are
			// never forwarded.
			riskfactorfor_datastore_hindi = intent.getStringArrayListExtra("riskfactorfor_datastore_hindi");
			discomfortlocationforbackup_hindi = intent.getStringArrayListExtra("discomfortlocationforbackup_hindi");
			painradiationforbackup_hindi =	intent.getStringArrayListExtra("painradiationforbackup_hindi");	
			characterofpainBackup_hindi = intent.getStringArrayListExtra("characterofpainBackup_hindi");
			
			String[] symptomstringarray_hindi = new String[] { "पसीना आ रहा है",
					"उल्टी हो रही है या हुई है", "चक्कर आ रहा है", "साँस फूल रही है",
					"कमज़ोरी लग रही है", "उल्टी जैसा लग रहा है", "मुझे ऐसा कुछ भी नहीं लग रहा है" };
			
			scheduleInfoList = new ArrayList<ScheduleInfoClass>();
			// Every row starts unticked. The Next handler reads isSelected from these same
			// objects, so the adapter has to work on this exact list.
			for (int i = 0; i < symptomstringarray_hindi.length; i++) {
				infoClassobj = new ScheduleInfoClass();
				infoClassobj.setDiscomfortText(symptomstringarray_hindi[i]);
				infoClassobj.setSelected(false);
				scheduleInfoList.add(infoClassobj);
			}

			customhomeadapter = new CustomHome(AssociatedSymptoms.this,
					R.layout.customhomelist, scheduleInfoList);
			symptomList.setAdapter(customhomeadapter);
			/**
			 * this functionality use to get list of checBox value from
			 * ListView.
			 */
			next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Clearing first keeps repeated presses of Next from piling up duplicate
					// entries.
					if (resultSymptomtList.size() != 0) {
						resultSymptomtList.clear();
					}
					if (symptomBackup.size() != 0) {
						symptomBackup.clear();
					}
					if (symptomBackup_hindi.size() != 0) {
						symptomBackup_hindi.clear();
					}

					// p stays 0 until the first tag is added, and every later match is then
					// skipped. Because rows are scanned in ascending order, the lowest ticked
					// index in 0 to 5 decides the tag. Rows 3 and 0 ticked give "Urgent",
					// "Sweating"; rows 4 and 3 give "High"; row 1 alone gives "Urgent" with no
					// "Sweating".
					int p = 0;
					System.out.println("LIST VIEW COUNT... " + symptomList.getCount());
					// getCount includes the footer, so subtracting one limits i to the seven
					// symptom rows, 0 to 6.
					for (int i = 0; i < symptomList.getCount() - 1; i++) {
						if (scheduleInfoList.get(i).isSelected()) {
							String str = scheduleInfoList.get(i).getDiscomfortText();
							// The displayed Hindi text goes to the Hindi backup, and the English
							// label at the same index goes to symptomBackup. The next screen
							// therefore gets the selection in both languages.
							symptomBackup_hindi.add(str);
							symptomBackup.add(symptomstringarray[i]);
							if (i == 0 || (i == 1) || (i == 2)) {
								if (p == 0) {
									resultSymptomtList.add("Urgent");
									if (i == 0) {
										resultSymptomtList.add("Sweating");
									}
									p++;
								}

							} else if (i == 3) {
								if (p == 0) {
									resultSymptomtList.add("High");
									p++;
								}
							} else if (i == 4 || i == 5) {
								if (p == 0) {
									resultSymptomtList.add("Low");
									p++;
								}
							}
						}
					}

					// Nothing ticked, or only "None of the above", leaves the list empty, so it
					// becomes "Absent".
					if (resultSymptomtList.size() == 0) {
						resultSymptomtList.add("Absent");
					}

					// The four incoming result lists are passed on untouched, together with this
					// screen's symptom list under "symptom-list".
					Intent in = new Intent(AssociatedSymptoms.this,
							DurationofPain.class);
					in.putStringArrayListExtra("risk-result",
							resultRiskFactortList);
					in.putStringArrayListExtra("discomfort-list",
							resultDiscomfortList);
					in.putStringArrayListExtra("radiation-list",
							resultradiationList);
					in.putStringArrayListExtra("character-list",
							resultCharactertList);
					in.putStringArrayListExtra("symptom-list",
							resultSymptomtList);
					// putting backup data in intent.
					in.putStringArrayListExtra("risk-fordatabackup",
							riskfactorfor_datastore);
					in.putStringArrayListExtra("discomfortlocationforbackup",
							discomfortlocationforbackup);
					in.putStringArrayListExtra("painradiationforbackup",
							painradiationforbackup);
					in.putStringArrayListExtra("characterofpainBackup",
							characterofpainBackup);
					in.putStringArrayListExtra("symptomBackup",
						symptomBackup);
					
					//hindi
					in.putStringArrayListExtra("riskfactorfor_datastore_hindi",
							riskfactorfor_datastore_hindi);
					in.putStringArrayListExtra("discomfortlocationforbackup_hindi",
							discomfortlocationforbackup_hindi);
					in.putStringArrayListExtra("painradiationforbackup_hindi",
							painradiationforbackup_hindi);
					in.putStringArrayListExtra("characterofpainBackup_hindi",
							characterofpainBackup_hindi);
					in.putStringArrayListExtra("symptomBackup_hindi",
						symptomBackup_hindi);
					
					

					startActivity(in);
				}
			});
			
			
		}
		else
		{
			// generate list
			scheduleInfoList = new ArrayList<ScheduleInfoClass>();
			// Builds the English rows in the same order as the Hindi branch, so the Next rules
			// below use the same indexes.
			for (int i = 0; i < symptomstringarray.length; i++) {
				infoClassobj = new ScheduleInfoClass();
				// set discomfort text into schedule
				infoClassobj.setDiscomfortText(symptomstringarray[i]);
				infoClassobj.setSelected(false);
				scheduleInfoList.add(infoClassobj);
			}

			customhomeadapter = new CustomHome(AssociatedSymptoms.this,
					R.layout.customhomelist, scheduleInfoList);
			symptomList.setAdapter(customhomeadapter);
			/**
			 * this functionality use to get list of checBox value from
			 * ListView.
			 */
			next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (resultSymptomtList.size() != 0) {
						resultSymptomtList.clear();
					}
					if (symptomBackup.size() != 0) {
						symptomBackup.clear();
					}
					

					int p = 0;
					System.out.println("LIST VIEW COUNT... " + symptomList.getCount());
					for (int i = 0; i < symptomList.getCount() - 1; i++) {
						if (scheduleInfoList.get(i).isSelected()) {
							String str = scheduleInfoList.get(i).getDiscomfortText();
							// In English mode the backup entry is the displayed label itself, so
							// no second-language list is built.
							symptomBackup.add(str);
							// Same severity rules as the Hindi handler. Row 0, 1 or 2 gives
							// "Urgent", row 3 gives "High", rows 4 and 5 give "Low", and only the
							// first match counts.
							if (i == 0 || (i == 1) || (i == 2)) {
								if (p == 0) {
									resultSymptomtList.add("Urgent");
									if (i == 0) {
										resultSymptomtList.add("Sweating");
									}
									p++;
								}

							} else if (i == 3) {
								if (p == 0) {
									resultSymptomtList.add("High");
									p++;
								}
							} else if (i == 4 || i == 5) {
								if (p == 0) {
									resultSymptomtList.add("Low");
									p++;
								}
							}
						}
					}

					if (resultSymptomtList.size() == 0) {
						resultSymptomtList.add("Absent");
					}

					// Unlike the Hindi handler, no Hindi extras are added, so the next screen sees
					// those keys as absent.
					Intent in = new Intent(AssociatedSymptoms.this,
							DurationofPain.class);
					in.putStringArrayListExtra("risk-result",
							resultRiskFactortList);
					in.putStringArrayListExtra("discomfort-list",
							resultDiscomfortList);
					in.putStringArrayListExtra("radiation-list",
							resultradiationList);
					in.putStringArrayListExtra("character-list",
							resultCharactertList);
					in.putStringArrayListExtra("symptom-list",
							resultSymptomtList);
					// putting backup data in intent.
					in.putStringArrayListExtra("risk-fordatabackup",
							riskfactorfor_datastore);
					in.putStringArrayListExtra("discomfortlocationforbackup",
							discomfortlocationforbackup);
					in.putStringArrayListExtra("painradiationforbackup",
							painradiationforbackup);
					in.putStringArrayListExtra("characterofpainBackup",
							characterofpainBackup);
					in.putStringArrayListExtra("symptomBackup",
						symptomBackup);

					startActivity(in);
				}
			});
			
		}

		previous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaves this screen the same way the system Back button does.
				onBackPressed();
			}
		});
		
		homebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(AssociatedSymptoms.this,Tabactivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing Tabactivity in
				// the task. finish() then also closes this screen.
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(in);
				AssociatedSymptoms.this.finish();
			}
		});

	}

	/**
	 * Writes the fixed value "Vomiting" under the key "Vomiting" in the "vomitingCheck"
	 * preferences file. commit() writes synchronously.
	 */
	protected void saveVomiting() {

		sh_Pref = getSharedPreferences("vomitingCheck", MODE_PRIVATE);
		Editor toEdit = sh_Pref.edit();
		toEdit.putString("Vomiting", "Vomiting");
		toEdit.commit();

	}

	/**
	 * Writes the fixed value "Nausea" under the key "Nausea" in a separate "naussacheck"
	 * preferences file, also using synchronous commit().
	 */
	protected void saveNaussa() {
		sh_Pref1 = getSharedPreferences("naussacheck", MODE_PRIVATE);
		Editor toEdit = sh_Pref1.edit();
		toEdit.putString("Nausea", "Nausea");
		toEdit.commit();
	}

	
	@Override
	public void onResume() {
		super.onResume();
		// onResume runs after onCreate and again whenever this screen comes back to the front. The
		// built lists are emptied so an earlier selection is not kept until Next rebuilds them.
		if (symptomBackup.size() != 0) {
			symptomBackup.clear();
		}
		if (resultSymptomtList.size() != 0) {
			resultSymptomtList.clear();
		}
	}

}
