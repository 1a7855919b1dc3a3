/*
 * Collects the user's pain character from a list of fifteen descriptions and turns the one ticked
 * row into a single rating: Typical, High, Low, Unlikely or Absent. The rating uses the stored
 * age, gender and diabetes status, plus the first discomfort location passed in. onCreate reads
 * the earlier answers from the launching Intent and builds the list in Hindi or English according
 * to the "language_mode" preference. It then wires the footer buttons. Next forwards the rating,
 * the chosen text and every incoming list to AssociatedSymptoms, and onResume empties the
 * per-click result lists.
 */
package com.example.healthdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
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

public class CharacterofPain extends Activity {

	ListView characterList;
	ScheduleInfoClass infoClassobj;
	ArrayList<ScheduleInfoClass> scheduleInfoList;
	CustomHome customhomeadapter;
	ArrayList<String> discomfortlocationforbackup;
	ArrayList<String> characterofpainBackup;
	ArrayList<String> characterofpainBackup_hindi;
	ArrayList<String> riskfactorfor_datastore;
	ArrayList<String> painradiationforbackup;
	/**
	 * Defaults to 0 when "agevarification" was never stored, so an unset age counts as under 55 in
	 * the rating rules.
	 */
	private int age;
	private TextView charactertext_id;
	private Button next, previous, homebtn;

	ArrayList<String> resultCharactertList;
	ArrayList<String> resultRiskFactortList;
	
	ArrayList<String> resultradiationList;
	ArrayList<String> resultDiscomfortList;
	ArrayList<String> resultSymptomtList;
	ArrayList<String> riskfactorfor_datastore_hindi;
	ArrayList<String> painradiationforbackup_hindi;
	
	ArrayList<String> discomfortlocationforbackup_hindi;
	
	/**
	 * Falls back to "absent" in onCreate when no diabetes answer is stored.
	 */
	private String dibetiescheck;

	private String radiationcheck;

	private String gender;

	private String centerofchestpaincheck;

	private String abdomencheck;
	private int painCount = 0;
	
	private SharedPreferences sh_Pref1;
	/**
	 * Index order matters: Next maps positions 0–5, 6–7, 8–9, 10–13 and 14 to different ratings.
	 * The Hindi branch also records characterstringarray[i] for the Hindi row at the same
	 * position, so both arrays must stay aligned entry for entry.
	 */
	String characterstringarray[] = { "Crushing (Severe) ",
			"Squeezing (Compression or Clamping)",
			"Constricting (Tightness )", "Pressure like heavy weight",
			"I had same type of pain in past when I had a heart problem",
			"I never had this type of discomfort in past and it is coming from deep within",
			"Heaviness",
			"Choaking/Dryness or some abnormal sensation in throat",
			"Burning",
			"Belching",
			"Sharp pain in very small area",
			"Pin prick type of pain",
			"Pain in the superficial part or in the muscle",
			"Pain in a very small area that can be pointed Out by finger tip",
			"None of the above."};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN ,
	        WindowManager.LayoutParams.FLAG_FULLSCREEN);      
		setContentView(R.layout.characterof_pain);
		Toast.makeText(CharacterofPain.this, "Please select best one",
				Toast.LENGTH_LONG).show();
		// An "exit" extra equal to "exit" is passed on to RadiationofPain, and then this process
		// is killed instead of building the screen.
		String resultexit = getIntent().getStringExtra("exit");
		if (resultexit != null) {
			if (resultexit.equals("exit")) {
				Intent intent = new Intent(CharacterofPain.this,
						RadiationofPain.class);
				intent.putExtra("exit", "exit");
				startActivity(intent);
				Process.killProcess(Process.myPid());
			}
		}
		// gender stays null when "gendercheck" was never stored.
		SharedPreferences sh = getSharedPreferences("agecheck", MODE_PRIVATE);
		gender = sh.getString("gendercheck", null);
		age = sh.getInt("agevarification", 0);
		SharedPreferences dib_pre = getSharedPreferences("dibities",
				MODE_PRIVATE);
		dibetiescheck = dib_pre.getString("diabetecheck", null);

		if (dibetiescheck == null) {
			dibetiescheck = "absent";
		}
		characterList = (ListView) findViewById(R.id.characterlist);
		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The footer is added as a list row, so the buttons scroll with the items and getCount()
		// is one more than the number of descriptions.
		View footerView =  li.inflate(R.layout.footer, null, false);
        characterList.addFooterView(footerView);
        next = (Button) footerView.findViewById(R.id.nextbtn);
        previous = (Button) footerView.findViewById(R.id.previousbtn);

        homebtn = (Button) footerView.findViewById(R.id.homebtn);

		charactertext_id = (TextView) findViewById(R.id.charactertext_id);
		// These three lists are allocated once and reused by every Next click and by onResume.
		resultCharactertList = new ArrayList<String>();
		characterofpainBackup = new ArrayList<String>();
		characterofpainBackup_hindi = new ArrayList<String>();


		Intent intent = getIntent();
		resultDiscomfortList = intent
				.getStringArrayListExtra("discomfort-list");

		resultRiskFactortList = intent
				.getStringArrayListExtra("risk-result");

		resultradiationList = intent
				.getStringArrayListExtra("radiation-list");
		riskfactorfor_datastore = intent.getStringArrayListExtra("risk-fordatabackup");

		discomfortlocationforbackup = intent.getStringArrayListExtra("discomfortlocationforbackup");
				
		painradiationforbackup = intent.getStringArrayListExtra("painradiationforbackup");
		

		radiationcheck = resultradiationList.get(0);
		// Both "radiation-list" and "discomfortlocationforbackup" must be present with at least
		// one entry, because get(0) throws otherwise. centerofchestpaincheck later decides the
		// rating for Burning.
		centerofchestpaincheck = discomfortlocationforbackup.get(0);
		
		SharedPreferences language_preferences = getSharedPreferences("language_mode", MODE_PRIVATE);
		String language = language_preferences.getString("language", null);
		// Any value other than "hindi", or none stored, takes the English branch.
		if(language != null && language.equals("hindi")){
			charactertext_id.setText("4/7. क्या आप अपने दर्द के प्रकार को पहचानने में हमारी मदद कर सकते हैं।");
			next.setText("आगे");
			previous.setText("पीछे");
			homebtn.setText("घर");
			// The three Hindi lists are read and forwarded only in this branch, so they stay null
			// in English mode.
			riskfactorfor_datastore_hindi = intent.getStringArrayListExtra("riskfactorfor_datastore_hindi");
			discomfortlocationforbackup_hindi = intent.getStringArrayListExtra("discomfortlocationforbackup_hindi");
			painradiationforbackup_hindi = intent.getStringArrayListExtra("painradiationforbackup_hindi");

			String[] characterstringarray_hindi = {"बहुत तेज़ दर्द, फट सा रहा है। ",
					"सीना या छाती जकड़ गई है।",
					"किसी ने सीने (छाती) को बांध दिया है।",
					"सीने पर वज़न या पत्थर रख दिया है।",
					"मुझे पहले जब ह्रदय की तकलीफ हुई थी तब भी ऐसा ही महसूस हुआ था।",
					"मुझे आज तक इस प्रकार की तकलीफ नहीं हुई।",
					"भारीपन है।",
					"गले में जकड़न/रुकावट/सूखापन सा लग रहा है।",
					"जलन लग रही है", "डकारें आ रही है।", "बहुत छोटी सी जगह पर तेज़ दर्द।",
					"सुई चुभने जैसा दर्द",
					"ऊपरी मांसपेशियों में दर्द है।", "दर्द सीने में एक छोटी सी जगह पर होता है",
					"उपरोक्त में से कोई भी नहीं"};
			// Each row starts unticked, and the Next handler reads the ticks back from these
			// objects by position.
			scheduleInfoList = new ArrayList<ScheduleInfoClass>();
			for (int i = 0; i < characterstringarray_hindi.length; i++) {
				infoClassobj = new ScheduleInfoClass();
				infoClassobj.setDiscomfortText(characterstringarray_hindi[i]);
				infoClassobj.setSelected(false);
				scheduleInfoList.add(infoClassobj);
			}
			customhomeadapter = new CustomHome(this,
					R.layout.customhomelist, scheduleInfoList);

			characterList.setAdapter(customhomeadapter);

			next.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Most branches add a rating only while p is 0. With several ticks, the lowest
					// rated index therefore usually wins, although submission needs exactly one
					// tick.
					int p = 0;
					if (resultCharactertList.size() != 0) {
						resultCharactertList.clear();
					}
					if (characterofpainBackup.size() != 0) {
						characterofpainBackup.clear();
					}
					if(characterofpainBackup_hindi.size() != 0){
						characterofpainBackup_hindi.clear();
					}
					System.out.println("LIST VIEW COUNT... "
							+ characterList.getCount());
					// the last row is the footer view
					for (int i = 0; i < (characterList.getCount()) - 1; i++) {

						if (scheduleInfoList.get(i).isSelected() == true) {
							String s = scheduleInfoList.get(i)
									.getDiscomfortText();

							// The Hindi text goes to the Hindi backup, and the English text at the
							// same index goes to characterofpainBackup, so downstream screens get
							// both.
							characterofpainBackup_hindi.add(s);
							characterofpainBackup.add(characterstringarray[i]);
							// Positions 0–5 are always rated Typical.
							if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5) {
								if (p == 0) {
									resultCharactertList.add("Typical");
									p++;
								}
							} else if (i == 6 || i == 7) {
								if (p == 0) {
									// Example: for Heaviness, age 62 gives Typical. A woman aged
									// 50 without diabetes gets Low, and a man aged 50 gets High.
									// gender must be non-null once age is under 60.
									if (age >= 60) {
										resultCharactertList.add("Typical");
										p++;
									} else if ((gender.trim()).equalsIgnoreCase("female")
											&& age < 55
											&& (dibetiescheck.trim()).equals("absent")) {
										// Low leaves p at 0, so a later ticked row can still add
										// its own rating.
										resultCharactertList.add("Low");
									} else {
										resultCharactertList.add("High");
										p++;
									}
								}
							} else if (i == 8 || i == 9) {
								if (p == 0) {
									if (i == 8) {
										// Burning (8) is rated Low when the first discomfort
										// location is either of these two English strings, and
										// Typical otherwise. Belching (9) is always Low.
										if (centerofchestpaincheck
												.equals("Upper part of abdomen just below the breast bone")
												|| centerofchestpaincheck
														.equals("Centre of chest")) {

											resultCharactertList.add("Low");
											p++;
										} else {
											resultCharactertList.add("Typical");
											p++;
										}
									} else {
										resultCharactertList.add("Low");
										p++;
									}

								}
								
							} else if (i == 10 || i == 11 || i == 12 || (i == 13 && p == 0)) {
								// Positions 10–12 add Unlikely even when a rating already exists,
								// while position 13 adds it only if nothing earlier was rated.
								resultCharactertList.add("Unlikely");
								p++;

							} else if (i == 14) {
								if (p == 0) {
									// None of the above (14) gives Absent, but only when no other
									// ticked row was rated.
									resultCharactertList.add("Absent");
									p++;
								}

							}

						}
					}
					// Exactly one tick is needed, because zero or several ticks fall through to
					// the Hindi prompt toast.
					if (characterofpainBackup.size() == 1) {
						SharedPreferences sh_Pref = getSharedPreferences("dibities", MODE_PRIVATE);
						SharedPreferences.Editor toEdit = sh_Pref.edit();
						// The "dibities" preferences are cleared synchronously before leaving, so
						// the next visit reads diabetes as "absent" unless it is stored again.
						toEdit.clear().commit();
						Intent in = new Intent(CharacterofPain.this,
								AssociatedSymptoms.class);

						// Every incoming list is forwarded under its original key, and the new
						// answer is added as "character-list" and "characterofpainBackup".
						in.putStringArrayListExtra("risk-result",
								resultRiskFactortList);
						
						in.putStringArrayListExtra("discomfort-list", resultDiscomfortList);
						
						in.putStringArrayListExtra("radiation-list",
								resultradiationList);

						in.putStringArrayListExtra("character-list",
								resultCharactertList);

						in.putStringArrayListExtra("risk-fordatabackup", riskfactorfor_datastore);

						in.putStringArrayListExtra("discomfortlocationforbackup", discomfortlocationforbackup);
						
						in.putStringArrayListExtra("painradiationforbackup", painradiationforbackup);
						
						in.putStringArrayListExtra("characterofpainBackup", characterofpainBackup);
						in.putStringArrayListExtra("riskfactorfor_datastore_hindi", riskfactorfor_datastore_hindi);

						in.putStringArrayListExtra("discomfortlocationforbackup_hindi", discomfortlocationforbackup_hindi);

						in.putStringArrayListExtra("painradiationforbackup_hindi", painradiationforbackup_hindi);
						in.putStringArrayListExtra("characterofpainBackup_hindi", characterofpainBackup_hindi);
					
						

						startActivity(in);

					} else {
						Toast.makeText(CharacterofPain.this,
								"कृपया किसी एक को चुनें",
								Toast.LENGTH_LONG).show();
					}
				}
			});
		} else {

		// In English mode the displayed text and the stored text are the same strings.
		scheduleInfoList = new ArrayList<ScheduleInfoClass>();
		for (int i = 0; i < characterstringarray.length; i++) {
			infoClassobj = new ScheduleInfoClass();
			infoClassobj.setDiscomfortText(characterstringarray[i]);
			infoClassobj.setSelected(false);
			scheduleInfoList.add(infoClassobj);
		}
		customhomeadapter = new CustomHome(this,
				R.layout.customhomelist, scheduleInfoList);

		characterList.setAdapter(customhomeadapter);

		next.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				int p = 0;
				if (resultCharactertList.size() != 0) {
					resultCharactertList.clear();
				}
				if (characterofpainBackup.size() != 0) {
					characterofpainBackup.clear();
				}
				System.out.println("LIST VIEW COUNT... "
						+ characterList.getCount());
				// the last row is the footer view
				for (int i = 0; i < (characterList.getCount()) - 1; i++) {

					if (scheduleInfoList.get(i).isSelected() == true) {
						String s = scheduleInfoList.get(i)
								.getDiscomfortText();
						
						// Unlike the Hindi handler, the backup here gets the displayed row text
						// directly.
						characterofpainBackup.add(s);
						// This mapping repeats the Hindi handler case for case, so a rule change
						// must be made in both.
						if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5) {
							if (p == 0) {
								resultCharactertList.add("Typical");
								p++;
							}
						} else if (i == 6 || i == 7) {
							if (p == 0) {
								if (age >= 60) {
									resultCharactertList.add("Typical");
									p++;
								} else if ((gender.trim()).equalsIgnoreCase("female")
										&& age < 55
										&& (dibetiescheck.trim()).equals("absent")) {
									resultCharactertList.add("Low");
								} else {
									resultCharactertList.add("High");
									p++;
								}
							}
						} else if (i == 8 || i == 9) {
							if (p == 0) {
								if (i == 8) {
									if (centerofchestpaincheck
											.equals("Upper part of abdomen just below the breast bone")
											|| centerofchestpaincheck
													.equals("Centre of chest")) {

										resultCharactertList.add("Low");
										p++;
									} else {
										resultCharactertList.add("Typical");
										p++;
									}
								} else {
									resultCharactertList.add("Low");
									p++;
								}

							}
							
						} else if (i == 10 || i == 11 || i == 12 || (i == 13 && p == 0)) {
							resultCharactertList.add("Unlikely");
							p++;

						} else if (i == 14) {
							if (p == 0) {
								resultCharactertList.add("Absent");
								p++;
							}

						}

					}
				}
				// Same single-tick rule as the Hindi handler, with an English prompt.
				if (characterofpainBackup.size() == 1) {
					SharedPreferences sh_Pref = getSharedPreferences("dibities", MODE_PRIVATE);
					SharedPreferences.Editor toEdit = sh_Pref.edit();
					toEdit.clear().commit();
					Intent in = new Intent(CharacterofPain.this,
							AssociatedSymptoms.class);

					in.putStringArrayListExtra("risk-result",
							resultRiskFactortList);
					
					in.putStringArrayListExtra("discomfort-list", resultDiscomfortList);
					
					in.putStringArrayListExtra("radiation-list",
							resultradiationList);

					in.putStringArrayListExtra("character-list",
							resultCharactertList);

					in.putStringArrayListExtra("risk-fordatabackup", riskfactorfor_datastore);

					in.putStringArrayListExtra("discomfortlocationforbackup", discomfortlocationforbackup);
					
					in.putStringArrayListExtra("painradiationforbackup", painradiationforbackup);
					
					in.putStringArrayListExtra("characterofpainBackup", characterofpainBackup);

					// The Hindi extras are not attached in English mode.
					startActivity(in);

				} else {
					Toast.makeText(CharacterofPain.this, "Please select best one",
							Toast.LENGTH_LONG).show();
				}
			}
		});
	  }
		// when clicking on previous button
		previous.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Previous returns through the normal back behaviour to the screen below this one.
				CharacterofPain.this.onBackPressed();

			}
		});
		homebtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// CLEAR_TOP with NEW_TASK brings up Tabactivity and drops the questionnaire
				// screens above it, and finish removes this one as well.
				Intent in = new Intent(CharacterofPain.this, Tabactivity.class);
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(in);
				finish();
			}
		});
	}

	/**
	 * Writes a fixed marker under "burningcheck" in the "burningchecks" preferences, and commit
	 * writes it synchronously.
	 */
	protected void saveBurning() {

		sh_Pref1 = getSharedPreferences("burningchecks", MODE_PRIVATE);
		SharedPreferences.Editor toEdit = sh_Pref1.edit();
		toEdit.putString("burningcheck", "burning_with_upperpartabdomen_and_centreof_chest");
		toEdit.commit();
	}

	@Override
	public void onResume() {

		super.onResume();
		// Runs on every return to the foreground, including the first one after onCreate. The
		// ticks in scheduleInfoList are not reset here, and Next rebuilds both lists from them.
		if (characterofpainBackup.size() != 0) {
			characterofpainBackup.clear();
		}
		if (resultCharactertList.size() != 0) {
			resultCharactertList.clear();
		}

	}
}
