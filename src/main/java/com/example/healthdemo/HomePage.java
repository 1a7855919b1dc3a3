/*
 * Acts as the start screen, with buttons for reading more, continuing to the disclaimer and
 * exiting. It shows Hindi text when the language mode is "hindi". The screen runs inside a parent
 * activity: the exit dialog and back handling both go through getParent(). It also places its text
 * views and buttons in static fields of Helper, so other code can reach them.
 */
package com.example.healthdemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.helper.Helper;
import com.theheartapp.R;

/**
 * This class is Used as Home Screen
 */

public class HomePage extends Activity {
	private Button next, readmorbtn, exitbtn;
	private TextView homepid, more;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homepage);

		more = (TextView) findViewById(R.id.more);
		homepid = (TextView) findViewById(R.id.homepid);
		// Stores these views in Helper's static fields so code outside this activity can reach
		// them.
		Helper.homefirst_txt = more;
		Helper.homesecond_txt = homepid;

		// An "exit" extra makes this screen start Tabactivity with the same extra and then end the
		// process.
		String resultexit = getIntent().getStringExtra("exit");

		if (resultexit != null && resultexit.equals("exit")) {
			Intent intent = new Intent(this, Tabactivity.class);
			intent.putExtra("exit", "exit");
			this.startActivity(intent);
			android.os.Process.killProcess(android.os.Process.myPid());
		}

		next = (Button) findViewById(R.id.nextbtn);
		readmorbtn = (Button) findViewById(R.id.readmorbtn);
		exitbtn = (Button) findViewById(R.id.exitbtn);
		Helper.exitbtn = exitbtn;
		Helper.readmorbtn = readmorbtn;
		Helper.next = next;
		SharedPreferences languagepref = getSharedPreferences("language_mode",
				Context.MODE_PRIVATE);
		String languageValue = languagepref.getString("language", null);
		// Only "hindi" replaces the layout's default texts. Any other value, or none, keeps them.
		if (languageValue != null) {
			if (languageValue.equals("hindi")) {
				more.setText("हाथ, गर्दन या पीठ का दर्द/तकलीफ कहीं हार्ट अटैक की पूर्व चेतावनी तो नहीं ?लक्षण उपचार व बचाव के उपाय के लिए.................!");
				homepid.setText("आपको होने वाला आक्समिक दर्द या तकलीफ हार्ट अटैक का लक्षण तो नहीं ? संभावना जानने के लिए आने वाले सात प्रश्नों का उत्तर दें........।");
				readmorbtn.setText("आगे पढ़ें");
				next.setText("आगे");
				exitbtn.setText("बाहर");

			}
		}
		readmorbtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				Intent in = new Intent(HomePage.this, HeartInfo.class);
				// The "readmore" extra tells HeartInfo which screen opened it.
				in.putExtra("callfrom", "readmore");
				startActivity(in);

			}
		});

		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				Intent in = new Intent(HomePage.this, Disclaimer.class);
				startActivity(in);
			}
		});

		exitbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				// Show Alert Dialog to Exit
				new AlertDialog.Builder(HomePage.this.getParent())
						.setTitle("Exit")
						.setMessage("Do you want to Exit?")
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										// finish the activity
										SharedPreferences sharedpreferences = getSharedPreferences(
												"exit", Context.MODE_PRIVATE);
										SharedPreferences.Editor editor = sharedpreferences
												.edit();
										// Records the exit choice in the "exit" preferences before
										// Splash is started.
										editor.putString("exit", "exit");
										editor.commit();
										Intent in = new Intent(HomePage.this
												.getParent(), Splash.class);

										startActivity(in);
										// Finishes the host activity first and then this one.
										HomePage.this.getParent().finish();
										HomePage.this.finish();

									}
								})
						.setNegativeButton(android.R.string.no,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										// do nothing
									}
								}).setIcon(R.drawable.roundedlogo).show();

			}

		});

	}

	/**
	 * Go To Parent when BackPressed
	 */
	@Override
	public void onBackPressed() {
		// Sends back presses to the host activity, which decides what back does.
		this.getParent().onBackPressed();
	}
}
