/*
 * Intro screen that shows a prompt and a Next button in Hindi or English, chosen from the
 * "language_mode" preference, and opens Disclaimer on Next. The action bar gets a red background,
 * no home or up arrow, and a menu whose home item returns to Tabactivity.
 */
package com.example.healthdemo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.theheartapp.R;

public class CouldDiscomfort extends Activity{
	
	Button next_id;
	TextView coulddisc_id;
	@Override
	public void onCreate(Bundle savedInstancestate){
		super.onCreate(savedInstancestate);
		setContentView(R.layout.coulddiscomfort);
		// With the icon and up arrow disabled, the menu's home item is the action bar's only way
		// back.
		getActionBar().setHomeButtonEnabled(false);

		getActionBar().setDisplayHomeAsUpEnabled(false);

		getActionBar().setDisplayShowTitleEnabled(true);

		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ab1010")));

		coulddisc_id= (TextView) findViewById(R.id.coulddisc_id);
		next_id = (Button) findViewById(R.id.nextid);
		
		SharedPreferences language_preferences = getSharedPreferences("language_mode", MODE_PRIVATE);
		String language = language_preferences.getString("language", null);
		// Hindi text comes from resources, and any other value, or none stored, shows the English
		// text.
		if(language != null && language.equals("hindi")){
			next_id.setText(" आगे बढ़ें  ");
			// The Hindi prompt comes from a string resource, while the Hindi button label is
			// hard-coded.
			coulddisc_id.setText(getResources().getString(R.string.could_discomtxt));
		}
		else{
			next_id.setText("  Next  ");
			coulddisc_id.setText("If you want to find the risk of your chest pain/ discomfort/ breathlessness being a heart attack, answer 7 questions about your complaints.");
		}
		next_id.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Disclaimer opens on top, and this screen stays in the back stack.
				Intent in = new Intent(CouldDiscomfort.this,Disclaimer.class);
				startActivity(in);
			}
		});
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.

		getMenuInflater().inflate(R.menu.main, menu);

		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle item selection

		switch (item.getItemId()) {

		case R.id.home:

			// CLEAR_TOP with NEW_TASK brings up Tabactivity and removes the screens above it, and
			// finish also closes this one.
			Intent in1 = new Intent(this, Tabactivity.class);

			in1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

			startActivity(in1);


			finish();

			return true;


		default:

			// Other items get the default Activity handling.
			return super.onOptionsItemSelected(item);

		}
	}
}
