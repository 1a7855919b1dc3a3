/*
 * Shows the disclaimer full-screen with no title bar and sends the user on: agreeing opens
 * HomeNew, declining returns to Tabactivity, and in both cases this screen finishes. If it is
 * started with an "exit" extra equal to "exit", it forwards that extra to Tabactivity and kills
 * its own process before any layout is set. When the stored language is "hindi", the body, heading
 * and button texts are replaced with Hindi ones.
 */
package com.example.healthdemo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.theheartapp.R;

public class Disclaimer extends Activity {

	private Button agr, declined;
	private TextView disclaimtxtheading;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to come before
		// the layout call below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		try {
			String resultexit = getIntent().getStringExtra("exit");
			// A null extra or any other value skips the exit path. killProcess ends this process,
			// so nothing after it runs in the "exit" case.
			if (resultexit != null && resultexit.equals("exit")) {

				Intent intent = new Intent(Disclaimer.this, Tabactivity.class);
				intent.putExtra("exit", "exit");
				startActivity(intent);
				android.os.Process.killProcess(android.os.Process.myPid());

			}
		} catch (Exception e) {
			// do nothing
		}
		setContentView(R.layout.disclaimer);
		final TextView disclaimtxt = (TextView) findViewById(R.id.discltxt);
		agr = (Button) findViewById(R.id.agreebtn);
		declined = (Button) findViewById(R.id.declined);

		SharedPreferences languageBackUp = getSharedPreferences(
				"language_mode", MODE_PRIVATE);
		// Only the exact value "hindi" switches the texts; a missing key gives null and keeps the
		// layout's default texts.
		String languageBack = languageBackUp.getString("language", null);
		if (languageBack != null && languageBack.equals("hindi")) {
			disclaimtxtheading = (TextView) findViewById(R.id.disclaimtxtheading);
			disclaimtxt.setText(R.string.disclaimer_txt_hindi);
			disclaimtxtheading.setText("वैधानिक सूचना");
			agr.setText("सहमत");
			declined.setText("असहमत");
		}

		disclaimtxt.setMovementMethod(new ScrollingMovementMethod());
		agr.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent in = new Intent(Disclaimer.this, HomeNew.class);
				startActivity(in);

				finish();

			}
		});

		declined.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent in = new Intent(Disclaimer.this, Tabactivity.class);
				// CLEAR_TOP removes activities stacked above an existing Tabactivity instead of
				// putting a second copy on top.
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(in);

				finish();
			}
		});
	}
}
