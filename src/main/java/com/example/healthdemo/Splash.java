/*
 * Shows the splash layout with a tappable link line and resets the app language to English on
 * every start. It then either sends the user to the device home screen or opens Tabactivity after
 * two seconds. An "exit" entry in the "exit" preferences chooses the first path and is cleared
 * when it is read.
 */
package com.example.healthdemo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.theheartapp.R;

public class Splash extends Activity {

	
	private TextView drnametxt;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 setContentView(R.layout.splash);
		
		drnametxt = (TextView) findViewById(R.id.splashtextid);
		drnametxt.setClickable(true);
		// LinkMovementMethod makes the anchor in the HTML text respond to taps.
		drnametxt.setMovementMethod(LinkMovementMethod.getInstance());
		SharedPreferences sharedpreferences = getSharedPreferences("language_mode", MODE_PRIVATE);
		SharedPreferences.Editor editor1 = sharedpreferences.edit();
		// Every launch overwrites any earlier language choice, so screens such as RiskFactor start
		// in English mode.
		editor1.putString("language", "english");
		editor1.commit();
		String totalstr = "<a href='http://www.cardiosite.example/profile/'>"
				+ "Dr.  Alan  Morrow" + "</a>";
		
		drnametxt.setText(Html.fromHtml(totalstr));
        
		SharedPreferences sharedpreferences1 = getSharedPreferences("exit", MODE_PRIVATE);
		String resultexit = sharedpreferences1.getString("exit", null);
		if (resultexit != null && resultexit.equals("exit")) {
			SharedPreferences.Editor editor = sharedpreferences1.edit();
			// The exit flag is cleared before leaving, so it takes effect on only one launch.
			editor.clear();
			editor.commit();
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		} else {

			// The two-second wait runs off the main thread so the splash stays drawn. If sleep
			// throws, the empty catch block skips both startActivity and finish.
			Thread background = new Thread() {
				@Override
				public void run() {

					try {
						sleep(2000);

						// After 2 seconds redirect to another intent
						Intent i = new Intent(getBaseContext(),
								Tabactivity.class);
						startActivity(i);

						// Remove activity
						finish();

					} catch (Exception e) {

					}
				}
			};

			// start thread
			background.start();
		}

	}

}
