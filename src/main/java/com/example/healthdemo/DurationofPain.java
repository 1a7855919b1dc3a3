/*
 * Asks how long the pain lasts. It receives earlier answers as string-list extras and lists six
 * duration choices with checkboxes through CustomHome. On "next" it records the first ticked
 * choice and forwards every received list, plus that answer, to AggravatingFactors. When the
 * stored language is "hindi" it shows Hindi labels, also carries the Hindi backup lists and sends
 * the chosen label in both languages; otherwise only English lists travel. "previous" goes back,
 * "home" returns to Tabactivity, and an "exit" extra is forwarded to AssociatedSymptoms before the
 * process is killed.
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

public class DurationofPain extends Activity {
	ListView durationList;
	ScheduleInfoClass infoClassobj;
	CustomHome customhomeadapter;
	/**
	 * The result and backup lists arrive as intent extras in onCreate and are passed to
	 * AggravatingFactors under the same keys. The *_hindi lists are read only in Hindi mode and
	 * otherwise stay null.
	 */
	ArrayList<String> resultDurationtList, resultDiscomfortList,
			resultradiationList, resultCharactertList, resultSymptomtList,
			resultRiskFactortList, riskfactorfor_datastore,
			discomfortlocationforbackup, painradiationforbackup,
			characterofpainBackup, symptomBackup, durationbackup,
			resultDurationtList_hindi, riskfactorfor_datastore_hindi,
			discomfortlocationforbackup_hindi, painradiationforbackup_hindi,
			characterofpainBackup_hindi, symptomBackup_hindi;
	ArrayList<ScheduleInfoClass> scheduleInfoList;

	private Button homebtn, next, previous;

	private TextView duration_text;

	/**
	 * English labels by row index. The Hindi branch sends durationstringarray[i] for a chosen row
	 * i, so the English answer is the same whichever language is displayed.
	 */
	String[] durationstringarray = { "Few seconds",
			"2-10 minutes",
			"10-20 minutes",
			"30 minutes or more",
			"Continous pain for 2 days or more",
			"None of the above." };

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.durationofpain);

		Toast.makeText(DurationofPain.this, "Please select best one",
				Toast.LENGTH_LONG).show();
		String resultexit = getIntent().getStringExtra("exit");
		if (resultexit != null && resultexit.equals("exit")) {

			Intent intent = new Intent(DurationofPain.this,
					AssociatedSymptoms.class);
			intent.putExtra("exit", "exit");
			startActivity(intent);
			android.os.Process.killProcess(android.os.Process.myPid());

		}

		durationList = (ListView) findViewById(R.id.durationlist);
		// The footer holds the next, previous and home buttons, so they are looked up in
		// footerView rather than the activity layout. As a list row, the footer also adds one to
		// durationList.getCount().
		View footerView = ((LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.footer, null, false);
		durationList.addFooterView(footerView);
		next = (Button) footerView.findViewById(R.id.nextbtn);
		previous = (Button) footerView.findViewById(R.id.previousbtn);
		homebtn = (Button) footerView.findViewById(R.id.homebtn);
		duration_text = (TextView) findViewById(R.id.duration_text);

		// Both lists are created here, before either branch, so onResume and both next handlers
		// can clear them without a null check.
		resultDurationtList = new ArrayList<String>();
		resultDurationtList_hindi = new ArrayList<String>();

		Intent intent = getIntent();
		resultDiscomfortList = intent.getStringArrayListExtra("discomfort-list");
		resultRiskFactortList = intent.getStringArrayListExtra("risk-result");
		resultradiationList = intent.getStringArrayListExtra("radiation-list");
		resultCharactertList = intent
				.getStringArrayListExtra("character-list");
		resultSymptomtList = intent.getStringArrayListExtra("symptom-list");
		riskfactorfor_datastore = intent
				.getStringArrayListExtra("risk-fordatabackup");
		discomfortlocationforbackup = intent
				.getStringArrayListExtra("discomfortlocationforbackup");
		painradiationforbackup = intent
				.getStringArrayListExtra("painradiationforbackup");
		characterofpainBackup = intent
				.getStringArrayListExtra("characterofpainBackup");
		symptomBackup = intent.getStringArrayListExtra("symptomBackup");
		durationbackup = new ArrayList<String>();

		SharedPreferences languageBackUp = getSharedPreferences(
				"language_mode", MODE_PRIVATE);
		String languageBack = languageBackUp.getString("language", null);

		if (languageBack != null && languageBack.equals("hindi")) {
			duration_text.setText("6/7. आपकी तकलीफ कितनी देर रहती है");
			next.setText("आगे");
			previous.setText("पीछे");
			homebtn.setText("घर");
			riskfactorfor_datastore_hindi = intent
					.getStringArrayListExtra("riskfactorfor_datastore_hindi");
			discomfortlocationforbackup_hindi = intent
					.getStringArrayListExtra("discomfortlocationforbackup_hindi");
			painradiationforbackup_hindi = intent
					.getStringArrayListExtra("painradiationforbackup_hindi");
			characterofpainBackup_hindi = intent
					.getStringArrayListExtra("characterofpainBackup_hindi");
			symptomBackup_hindi = intent
					.getStringArrayListExtra("symptomBackup_hindi");

			// The code treats this array as parallel to durationstringarray: the next handler
			// pairs entry i here with entry i there.
			String[] durationstringarray_hindi = { "\u0915\u0941\u091b \u0938\u0947\u0915\u0947\u0947\u0902\u0921",
					"2-10 मिनट",
					"10-20 मिनट",
					"30 मिनट या उससे ज्यादा",
					"लगातार दो दिन या उससे ज्यादा दिनों से",
					"उपरोक्त में से कोई भी नहीं" };

			// Every item starts unselected, so on a fresh screen, tapping next straight away only
			// shows the toast.
			scheduleInfoList = new ArrayList<ScheduleInfoClass>();
			for (int i = 0; i < durationstringarray_hindi.length; i++) {
				infoClassobj = new ScheduleInfoClass();
				infoClassobj.setDiscomfortText(durationstringarray_hindi[i]);
				infoClassobj.setSelected(false);
				scheduleInfoList.add(infoClassobj);
			}

			customhomeadapter = new CustomHome(DurationofPain.this,
					R.layout.customhomelist, scheduleInfoList);
			durationList.setAdapter(customhomeadapter);

			next.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					// Both result lists are emptied first, so repeated taps, for example after
					// coming back from the next screen, never leave more than one answer.
					if (resultDurationtList.size() != 0) {
						resultDurationtList.clear();
					}

					if (resultDurationtList_hindi.size() != 0) {
						resultDurationtList_hindi.clear();
					}

					// singlecheck lets only the first ticked row count. Example: with rows 1 and 4
					// ticked, i=1 adds "2-10 minutes" and its Hindi label, singlecheck becomes 1,
					// and row 4 is ignored, leaving size 1.
					int singlecheck = 0;
					System.out.println("LIST VIEW COUNT... "
							+ durationList.getCount());
					// the last list row is the footer, so it is skipped
					for (int i = 0; i < durationList.getCount() - 1; i++) {

						if (scheduleInfoList.get(i).isSelected()) {
							String singleStateList = scheduleInfoList.get(i)
									.getDiscomfortText();
							// Rows 2 and 3 add fixed strings equal to entries [2] and [3] of the
							// two arrays, so the result matches the generic else path. For i == 2,
							// singlecheck is already 1 when the i == 3 test runs, so that test's
							// else part adds nothing.
							if (i == 2 && singlecheck == 0) {
								resultDurationtList.add("10-20 minutes");
								resultDurationtList_hindi.add("10-20 मिनट");
								singlecheck++;
							}

							if (i == 3 && singlecheck == 0) {
								resultDurationtList.add("30 minutes or more");
								resultDurationtList_hindi
										.add("30 मिनट या उससे ज्यादा");
								singlecheck++;
							} else {
								if (singlecheck == 0) {
									resultDurationtList_hindi
											.add(singleStateList);
									resultDurationtList
											.add(durationstringarray[i]);
									singlecheck++;
								}

							}

						}
					}

					// Size is 1 exactly when at least one row was ticked. With none ticked it
					// stays 0 and only the toast appears.
					if (resultDurationtList.size() == 1) {
						Intent in = new Intent(DurationofPain.this,
								AggravatingFactors.class);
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

						in.putStringArrayListExtra("duration-list",
								resultDurationtList);

						in.putStringArrayListExtra("risk-fordatabackup",
								riskfactorfor_datastore);
						in.putStringArrayListExtra(
								"discomfortlocationforbackup",
								discomfortlocationforbackup);
						in.putStringArrayListExtra("painradiationforbackup",
								painradiationforbackup);
						in.putStringArrayListExtra("characterofpainBackup",
								characterofpainBackup);
						in.putStringArrayListExtra("symptomBackup",
								symptomBackup);
						// The Hindi backup lists and the Hindi answer are added only in this
						// branch; the English branch below sends none of these keys.
						in.putStringArrayListExtra(
								"riskfactorfor_datastore_hindi",
								riskfactorfor_datastore_hindi);
						in.putStringArrayListExtra(
								"discomfortlocationforbackup_hindi",
								discomfortlocationforbackup_hindi);
						in.putStringArrayListExtra(
								"painradiationforbackup_hindi",
								painradiationforbackup_hindi);
						in.putStringArrayListExtra(
								"characterofpainBackup_hindi",
								characterofpainBackup_hindi);
						in.putStringArrayListExtra("symptomBackup_hindi",
								symptomBackup_hindi);
						in.putStringArrayListExtra("resultDurationtList_hindi",
								resultDurationtList_hindi);
						startActivity(in);
					} else {
						Toast.makeText(DurationofPain.this,
								"Please select best one", Toast.LENGTH_LONG)
								.show();
					}

				}
			});

		} else {

			// Same item set-up as the Hindi branch, with the English labels.
			scheduleInfoList = new ArrayList<ScheduleInfoClass>();
			for (int i = 0; i < durationstringarray.length; i++) {
				infoClassobj = new ScheduleInfoClass();
				infoClassobj.setDiscomfortText(durationstringarray[i]);
				infoClassobj.setSelected(false);
				scheduleInfoList.add(infoClassobj);
			}

			customhomeadapter = new CustomHome(DurationofPain.this,
					R.layout.customhomelist, scheduleInfoList);
			durationList.setAdapter(customhomeadapter);

			next.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					// Only the English list is cleared here, because this branch never fills
					// resultDurationtList_hindi.
					if (resultDurationtList.size() != 0) {
						resultDurationtList.clear();
					}

					int singlecheck = 0;
					System.out.println("LIST VIEW COUNT... "
							+ durationList.getCount());
					for (int i = 0; i < durationList.getCount() - 1; i++) {
						String singleStateList = scheduleInfoList.get(i)
								.getDiscomfortText();
						// Same first-selection rule as the Hindi branch. Here the label comes from
						// the item text, which equals the durationstringarray entry.
						if (scheduleInfoList.get(i).isSelected()) {
							if (i == 2 && singlecheck == 0) {
								resultDurationtList.add("10-20 minutes");
								singlecheck++;
							}

							if (i == 3 && singlecheck == 0) {
								resultDurationtList.add("30 minutes or more");
								singlecheck++;
							} else {
								if (singlecheck == 0) {
									resultDurationtList.add(singleStateList);
									singlecheck++;
								}
							}

						}
					}

					// Same rule as the Hindi branch: one recorded answer moves on, none shows the
					// toast.
					if (resultDurationtList.size() == 1) {
						Intent in = new Intent(DurationofPain.this,
								AggravatingFactors.class);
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

						in.putStringArrayListExtra("duration-list",
								resultDurationtList);

						in.putStringArrayListExtra("risk-fordatabackup",
								riskfactorfor_datastore);
						in.putStringArrayListExtra(
								"discomfortlocationforbackup",
								discomfortlocationforbackup);
						in.putStringArrayListExtra("painradiationforbackup",
								painradiationforbackup);
						in.putStringArrayListExtra("characterofpainBackup",
								characterofpainBackup);
						in.putStringArrayListExtra("symptomBackup",
								symptomBackup);

						startActivity(in);
					} else {
						Toast.makeText(DurationofPain.this,
								"Please select best one", Toast.LENGTH_LONG)
								.show();
					}

				}
			});

		}

		previous.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// onBackPressed by default finishes this activity and returns to the screen
				// beneath it.
				onBackPressed();

			}
		});
		homebtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears activities above an existing Tabactivity, then finishes this one, leaving
				// the question flow.
				Intent in = new Intent(DurationofPain.this, Tabactivity.class);
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(in);
				finish();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// This runs on first start and on every return to the screen, for example back from
		// AggravatingFactors. The ticks in scheduleInfoList stay as they were. The Hindi list is
		// not cleared here, but next empties it before use.
		if (resultDurationtList.size() != 0) {
			resultDurationtList.clear();
		}

	}

}
