/*
 * An activity that shows a page of heart-health sections. Each section is a header button with
 * body views under it, and a click toggles those views between shown and gone. onCreate binds
 * every view and reads the saved language choice. For "hindi" it swaps in Hindi headings and
 * paragraphs and hides the extra paragraph views that only the English text fills. Each click
 * listener keeps its own 0/1 state field in step with what it last did to its section, and most
 * listeners read the language field to decide how many body views to reveal. Back and the home
 * menu item lead out to a hosting activity or to Tabactivity.
 */
package com.example.healthdemo;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.theheartapp.R;

public class HeartInfo extends Activity {

	/**
	 * Declaring variables
	 */
	
	private TextView heartintrotxt;
	private TextView warningtxt1;
	private TextView warningtxt2;
	private TextView warningtxt3;
	private TextView preventiontxt;
	private TextView womentpretxt1;
	private TextView womentpretxt2;
	private TextView hurrytxtid;
	private TextView hurrytxtid1;
	private TextView hurrytxtid2;
	private TextView procedurtxt1;
	private TextView procedurtxt2;
	private TextView treatmenttxt1;
	private TextView treatmenttxt2;
	private Button introbtn;
	private Button warningbtn;
	private Button presentwomenbtn;
	private Button hurrybtnid;
	private Button procedurebtn;
	private Button treatmentbtnid;
	private Button preventstrges;
	/**
	 * Each ...State field is 0 while its section is hidden or was never opened, and 1 after it was
	 * opened; the next click reads it to choose between opening and closing, so it must change
	 * whenever its views change.
	 */
	private  int preventionState=0;
	private int procedureState=0;
	private int hurryState=0;
	private int introState=0;
	private int warningState=0;
	private int presentWomenState=0;
	private int treatmentState=0;
	private LinearLayout warningimgrid1;
	private LinearLayout warningimgrid2;
	private LinearLayout warningimgrid3;
	/**
	 * Holds the "callfrom" extra, or null when the intent lacks it; onBackPressed treats null like
	 * any value other than "tabactivity".
	 */
	String fromactivity;
	private ImageView hrrimg;
	/**
	 * Read once in onCreate before any listener is registered, so every click handler sees the
	 * final value.
	 */
	String language;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.healthinfo);
		Intent in = getIntent();

		// The action bar is restyled only when the "frombtn" extra equals HomePageButton, ignoring
		// case; a missing extra (null) or any other value keeps the default bar.
		String frm = in.getStringExtra("frombtn");
		if (frm!= null) {
			if (frm.equalsIgnoreCase("HomePageButton")) {
				
				getActionBar().setHomeButtonEnabled(false);
				getActionBar().setDisplayHomeAsUpEnabled(false);
				getActionBar().setDisplayShowTitleEnabled(true);
				// this will enable custom view
				getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
				getActionBar().setCustomView(R.layout.abs_layout);
				// The bar gets a fixed red background, and a transparent drawable stands in for
				// the icon.
				getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ab1010")));
				getActionBar().setIcon(
						new ColorDrawable(getResources().getColor(
								android.R.color.transparent)));
			}
		}
		fromactivity=in.getStringExtra("callfrom");	
		// linearlayout
		warningimgrid1 = (LinearLayout) findViewById(R.id.warningimgrid1);
		warningimgrid2 = (LinearLayout) findViewById(R.id.warningimgrid2);
		warningimgrid3 = (LinearLayout) findViewById(R.id.warningimgrid3);
		
		//Button id
		introbtn = (Button) findViewById(R.id.introbtn);
		warningbtn = (Button) findViewById(R.id.warningbtn);
		presentwomenbtn = (Button) findViewById(R.id.presentwomenbtn);
		hurrybtnid = (Button) findViewById(R.id.hurrybtnid);
		procedurebtn = (Button) findViewById(R.id.procedurebtn);
		treatmentbtnid = (Button) findViewById(R.id.treatmentbtnid);
		preventstrges = (Button) findViewById(R.id.preventstrges);
		//TextView id
		heartintrotxt = (TextView) findViewById(R.id.heartintrotxt);
		warningtxt1 = (TextView) findViewById(R.id.warningtxt1);
		warningtxt2 = (TextView) findViewById(R.id.warningtxt2);
		warningtxt3 = (TextView) findViewById(R.id.warningtxt3);
		preventiontxt = (TextView) findViewById(R.id.preventiontxt);
		womentpretxt1 = (TextView) findViewById(R.id.womentpretxt1);
		womentpretxt2 = (TextView) findViewById(R.id.womentpretxt2);
		hurrytxtid = (TextView) findViewById(R.id.hurrytxtid);
		hurrytxtid1 = (TextView) findViewById(R.id.hurrytxtid1);
		hurrytxtid2 = (TextView) findViewById(R.id.hurrytxtid2);
		procedurtxt1= (TextView) findViewById(R.id.procedurtxt1);
		procedurtxt2= (TextView) findViewById(R.id.procedurtxt2);
		treatmenttxt1= (TextView) findViewById(R.id.treatmenttxt1);
		treatmenttxt2= (TextView) findViewById(R.id.treatmenttxt2);
		//imageview id
		hrrimg=(ImageView) findViewById(R.id.hrrimg);
		
		//shared prefernce gets preferences 
	    SharedPreferences preferences = getSharedPreferences("language_mode", MODE_PRIVATE);
		 // The default "english" applies when no choice was ever saved; only the exact,
		 // case-sensitive value "hindi" switches the text below, and any other value keeps the
		 // layout's own text.
		 language=preferences.getString("language", "english");
		
		
		// In Hindi mode each section is filled from a single paragraph resource, so the second and
		// third body views are hidden here, and the listeners below keep them hidden when a
		// section opens.
		if(language.equals("hindi")){
			
			// heading to change the langauge only
			introbtn.setText("हार्ट डिसी\u095b");
			warningbtn.setText("हार्ट अटैक व एंजाइना के लक्षण");
			presentwomenbtn.setText("महिलाओं में इसके लक्षण");
			hurrybtnid.setText("इसके उपचार में समय का क्या महत्व है ");
			procedurebtn.setText("टेस्ट");
			treatmentbtnid.setText("हार्ट अटैक का उपचार");
			preventstrges.setText("बचाव के उपाय");
			
			
			//getting all the paragraph text from resource folder
			heartintrotxt.setText(R.string.heartintro_hindi);
			warningtxt1.setText(R.string.warning_signs_hindi);
			warningtxt2.setText(R.string.warnpart_hindi);
			womentpretxt1.setText(R.string.presentwomen_hindi);
			hurrytxtid.setText(R.string.time_importance_hindi);
			// The emergency image is assigned only in Hindi mode; in any other mode hrrimg shows
			// whatever the layout gives it.
			hrrimg.setBackgroundResource(R.drawable.image_emergency);
			procedurtxt1.setText(R.string.test_hindi);
			treatmenttxt1.setText(R.string.treatment_hindi);
			preventiontxt.setText(R.string.prevention_strategy_hindi);
			
			
			//Gone or hide the particular textview
			warningtxt3.setVisibility(View.GONE);
			womentpretxt2.setVisibility(View.GONE);
			hurrytxtid1.setVisibility(View.GONE);
			hurrytxtid2.setVisibility(View.GONE);
			procedurtxt2.setVisibility(View.GONE);
			treatmenttxt2.setVisibility(View.GONE);
			
		}
		
		/*button to prevent strategy for heart attack*/
		preventstrges.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// For example, the first click sees 0, shows the text and stores 1; the second
				// click sees 1, hides it and stores 0 again.
				if(preventionState==0)
				{
					preventiontxt.setVisibility(View.VISIBLE);
					preventionState=1;
				}
				else
				{
					preventiontxt.setVisibility(View.GONE);
					preventionState=0;
				}
				
			}
		});
		
	
		
		
		/*button on click to treatment*/
		treatmentbtnid.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

                if(treatmentState==0)
				{
                	// Opening in Hindi reveals only the first paragraph, while in English both
                	// show; closing hides both views in either language.
                	if(language.equals("hindi"))
    				{
                	treatmenttxt1.setVisibility(View.VISIBLE);
    				treatmenttxt2.setVisibility(View.GONE);
    				}
    				else
    				{
    					treatmenttxt1.setVisibility(View.VISIBLE);
            			treatmenttxt2.setVisibility(View.VISIBLE);
    				}
    				treatmentState=1;
				}
				else
				{
					treatmenttxt1.setVisibility(View.GONE);
	    			treatmenttxt2.setVisibility(View.GONE);
					treatmentState=0;
				}
			}
		});
		
	
		
		
		/*button  on click which is used for heart test*/
		procedurebtn.setOnClickListener(new View.OnClickListener() {

			
			@Override
			public void onClick(View v) {
				
				if(procedureState==0)
				{
					// Same split as the treatment section: Hindi opens one paragraph, any other
					// language opens two.
					if(language.equals("hindi"))
					{
					procedurtxt1.setVisibility(View.VISIBLE);
					procedurtxt2.setVisibility(View.GONE);
					}
					else
					{
						procedurtxt1.setVisibility(View.VISIBLE);
						procedurtxt2.setVisibility(View.VISIBLE);
					}
					procedureState=1;	
				}
				else
				{
					procedurtxt1.setVisibility(View.GONE);
					procedurtxt2.setVisibility(View.GONE);
					procedureState=0;
				}
				// Any tests click also hides the treatment text, whether it opens or closes the
				// tests section, and marks that section hidden.
				treatmenttxt1.setVisibility(View.GONE);
    			treatmenttxt2.setVisibility(View.GONE);
    			treatmentState=0;
				
			}
		});
		
		

		/* button on click for hurry */
		
		hurrybtnid.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// The image is shown on opening in both languages; Hindi adds only the
						// main text, while English adds all three text views.
						if(hurryState==0)
						{
							if(language.equals("hindi"))
							{
								hurrytxtid.setVisibility(View.VISIBLE);
								hrrimg.setVisibility(View.VISIBLE);
								hurrytxtid1.setVisibility(View.GONE);
								hurrytxtid2.setVisibility(View.GONE);
							}
							else
							{
							hurrytxtid.setVisibility(View.VISIBLE);
							hurrytxtid1.setVisibility(View.VISIBLE);
							hurrytxtid2.setVisibility(View.VISIBLE);
							hrrimg.setVisibility(View.VISIBLE);
							}
							hurryState=1;
							
						}
						else
						{
							hurrytxtid.setVisibility(View.GONE);
							hurrytxtid1.setVisibility(View.GONE);
							hurrytxtid2.setVisibility(View.GONE);
							hrrimg.setVisibility(View.GONE);
							hurryState=0;
							

						}
					}
				});
		
		
		/*button on click for heart introbtn*/

		introbtn.setOnClickListener(new View.OnClickListener() {

			
			@Override
			public void onClick(View v) {
                // The introduction has one text view in both languages, so there is no language
                // branch here.
                if(introState==0)
                {
               	 heartintrotxt.setVisibility(View.VISIBLE);
               	 introState=1;
                }
                else
                {
               	 heartintrotxt.setVisibility(View.GONE);
               	 introState=0;  	 
                }
			}
		});
		
	
		
		
		/*button on  click for warningbtn*/
		

		warningbtn.setOnClickListener(new View.OnClickListener() {

			
			@Override
			public void onClick(View v) {

                if(warningState==0)
                {
                	// All three image rows open in both languages; only the third warning
                	// paragraph depends on the language and stays gone in Hindi.
                	if(language.equals("hindi"))
					{
                	warningtxt1.setVisibility(View.VISIBLE);
					warningtxt2.setVisibility(View.VISIBLE);
					warningtxt3.setVisibility(View.GONE);
					warningimgrid1.setVisibility(View.VISIBLE);
				    warningimgrid2.setVisibility(View.VISIBLE);
				    warningimgrid3.setVisibility(View.VISIBLE);
					}
					else
					{
						warningtxt1.setVisibility(View.VISIBLE);
						warningtxt2.setVisibility(View.VISIBLE);
						warningtxt3.setVisibility(View.VISIBLE);
						warningimgrid1.setVisibility(View.VISIBLE);
					    warningimgrid2.setVisibility(View.VISIBLE);
					    warningimgrid3.setVisibility(View.VISIBLE);
					}
                	warningState=1;
                }
                else
                {
                	// Closing hides every warning view without checking the language, so the
                	// section returns to fully hidden from either mode.
                	warningtxt1.setVisibility(View.GONE);
					warningtxt2.setVisibility(View.GONE);
					warningtxt3.setVisibility(View.GONE);
					warningimgrid1.setVisibility(View.GONE);
				    warningimgrid2.setVisibility(View.GONE);
				    warningimgrid3.setVisibility(View.GONE);
				    warningState=0;
                }
			}
		});
		
	
		
		
		
		/*button on click for present in women*/		

		presentwomenbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

                 // Opening in Hindi shows one paragraph and keeps the second gone; any other
                 // language shows both.
                 if(presentWomenState==0)
                 {
                	 if(language.equals("hindi"))
 					{
                	 womentpretxt1.setVisibility(View.VISIBLE);
 					womentpretxt2.setVisibility(View.GONE);
 					}
 					else
 					{
 						womentpretxt1.setVisibility(View.VISIBLE);
 						womentpretxt2.setVisibility(View.VISIBLE);
 					}
                	 presentWomenState=1;
                 }
                 else
                 {
                 womentpretxt1.setVisibility(View.GONE);
                 womentpretxt2.setVisibility(View.GONE);
                 presentWomenState=0;
                 }
				
			}
		});
	
	
		
	}
	@Override
	public void onBackPressed() {
		// When this activity was started with "callfrom" equal to "tabactivity", Back is passed to
		// getParent(), the hosting activity, instead of finishing just this one; otherwise the
		// default Back handling runs.
		if(fromactivity!=null && fromactivity.equals("tabactivity")== true){
			
			getParent().onBackPressed();
		}
		else
		{
			super.onBackPressed();
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Returning true makes the inflated menu display.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	
		switch (item.getItemId()) {
		
		case R.id.home:
			// CLEAR_TOP removes any activities above an existing Tabactivity in the task, and
			// NEW_TASK starts it in its own task when needed; finish() then closes this page as
			// well.
			Intent in1 = new Intent(HeartInfo.this, Tabactivity.class);
			in1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(in1);
			finish();

			// Returning true marks the home item as handled, so it goes no further.
			return true;

		
		default:
			// Every other item falls through to the default Activity handling.
			return super.onOptionsItemSelected(item);
		}
	}
	

	
}
