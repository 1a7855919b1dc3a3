/*
 * Shows the app's information screen. It fills the author credit as a tappable HTML link and
 * switches two headings to Hindi when the stored language preference says so. Tapping the history
 * icon opens the saved-results list.
 */
package com.example.healthdemo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.theheartapp.R;

public class About extends Activity {

	private ImageView history_id;
	private TextView createdbyabt_id,about_id,abouthead_id;
	 public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.about);
	        
	        history_id =(ImageView)findViewById(R.id.history_id);
	    	createdbyabt_id =(TextView)findViewById(R.id.createdbyabt_id);
	    	about_id =(TextView)findViewById(R.id.about_id);
	    	abouthead_id =(TextView)findViewById(R.id.abouthead_id);
	    	
	    	// The credit view must be clickable and use LinkMovementMethod, or the anchor parsed
	    	// below would render as styled text that does nothing when tapped.
	    	createdbyabt_id.setClickable(true);
	    	createdbyabt_id.setMovementMethod(LinkMovementMethod.getInstance());
	    	// Any missing or unrecognised language value leaves the layout's default English
	    	// headings in place.
	    	SharedPreferences languageSharedpreferences = getSharedPreferences("language_mode", MODE_PRIVATE);
			String language = languageSharedpreferences.getString("language",null); 
			if(language != null && language.equals("hindi")) {
				about_id.setText("ऐप के बारे में जानकारी");
				abouthead_id.setText(R.string.about_apphindi);
			}
	    	String totalstr = "<a href='http://www.cardioguide.example/profile/'>Dr.  Anil  Verma</a>    MD, DM (Cardiology), FCSI, FESC, FSCAI";
	    	// Html.fromHtml turns the anchor tag into a link span that the movement method set
	    	// above can open.
	    	createdbyabt_id.setText(Html.fromHtml(totalstr));
	        
	        history_id.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// The history icon opens the stored results list on top of this screen.
						Intent in = new Intent(About.this, ResultStoreList.class);
				        startActivity(in);
				        
					}
				});
	        
	 }
	 
	 public void onBackPressed() {
	   	 
	        // Back is handed to the parent activity, which hosts this screen, instead of finishing
	        // it directly.
	        getParent().onBackPressed();
	    }
}
