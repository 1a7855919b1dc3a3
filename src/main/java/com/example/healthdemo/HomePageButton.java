/*
 * Shows a home screen with an English panel and a Hindi panel and keeps only one visible, chosen
 * by the "language" value stored in the "language_mode" preferences. Each panel has a
 * heart-warning image and a discomfort image. Both heart images open HeartInfo and both discomfort
 * images open CouldDiscomfort, so the two languages lead to the same screens.
 */
package com.example.healthdemo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.theheartapp.R;

public class HomePageButton  extends Activity{

	ImageView warning_hertbtn_eng,discomfort_dueto_btn,warning_hertbtn_hnd,discomfort_dueto_btn_hindi;
	LinearLayout english_Activte,hindi_Activte;

	@Override
	protected void onCreate(Bundle savedInstancestate)
	{

		super.onCreate(savedInstancestate);
		setContentView(R.layout.homepage_button);
		
		// The views must be bound before the visibility calls and listeners below use these
		// fields.
		initilizeObjects();//Initialized the objects of the ImageViews and the LinearLayout

		// read the mode from preference
		SharedPreferences sharedPreferences = getSharedPreferences("language_mode", MODE_PRIVATE);
		// The default is null when no language was ever saved, and that case falls through to the
		// English panel.
		String mode = sharedPreferences.getString("language", null);

		// If the saved preference mode is hindi then make hindi activty visible,
		// otherwise make english activty visible
		if(mode != null && mode.equals("hindi")){
			// A GONE panel takes no space and its buttons cannot be tapped, so only one language's
			// buttons are reachable.
			english_Activte.setVisibility(View.GONE);
			hindi_Activte.setVisibility(View.VISIBLE);
		}else {
			english_Activte.setVisibility(View.VISIBLE);
			hindi_Activte.setVisibility(View.GONE);
		}

		warning_hertbtn_eng.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in=new Intent(HomePageButton.this, HeartInfo.class);
				// HeartInfo receives "frombtn" set to "HomePageButton", and the Hindi heart button
				// sends the same value, so both buttons send identical intents.
				in.putExtra("frombtn", "HomePageButton");
				startActivity(in);
			}
		});

		warning_hertbtn_hnd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in=new Intent(HomePageButton.this, HeartInfo.class);
				in.putExtra("frombtn", "HomePageButton");
				startActivity(in);
			}
		});

		discomfort_dueto_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Unlike the heart buttons, this intent carries no extra.
				Intent in=new Intent(HomePageButton.this, CouldDiscomfort.class);
				startActivity(in);
			}
		});

		discomfort_dueto_btn_hindi.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in=new Intent(HomePageButton.this, CouldDiscomfort.class);
				startActivity(in);
			}
		});



	}


	/**
	 * Looks up all six views in the homepage_button layout, so it relies on setContentView having
	 * run first.
	 */
	private void initilizeObjects() {

		warning_hertbtn_eng=(ImageView)findViewById(R.id.warning_hertbtn_eng);
		discomfort_dueto_btn=(ImageView)findViewById(R.id.discomfort_dueto_btn);
		warning_hertbtn_hnd=(ImageView)findViewById(R.id.warning_hertbtn_hnd);
		discomfort_dueto_btn_hindi=(ImageView)findViewById(R.id.discomfort_dueto_btn_hindi);
		hindi_Activte=(LinearLayout)findViewById(R.id.hindi_Activte);
		english_Activte=(LinearLayout)findViewById(R.id.english_Activte);
	}
}
