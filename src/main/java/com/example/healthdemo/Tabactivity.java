/*
 * Hosts three tabs, Home, About and Heart Info, each filled by its own activity, and repaints the
 * tab strip on every tab change so the current tab stands out darker. When started with the extra
 * "exit" set to "exit", it passes the same extra on to Splash and ends the process before building
 * any tabs. The action bar menu opens a language dialog. The dialog saves "hindi" or "english"
 * under the key "language" in the "language_mode" preferences, then starts a fresh copy of this
 * activity and finishes the current one.
 */
package com.example.healthdemo;

import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.theheartapp.R;

public class Tabactivity extends TabActivity implements TabHost.OnTabChangeListener  {

	
	
	/**
	 * Set in onCreate and read later by the anonymous tab-change listener, so it must be assigned
	 * before that listener is registered.
	 */
	TabHost tabHost;
	
	private RadioGroup radioGroup;
	/**
	 * These three fields are written inside the OK button handler of the language dialog each time
	 * it is pressed.
	 */
	RadioButton languageradiobutton;
	RadioGroup radiolanguage;
	String langugetext;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabactivity);
		
		getActionBar().setHomeButtonEnabled(false);
		getActionBar().setDisplayHomeAsUpEnabled(false);
		getActionBar().setDisplayShowTitleEnabled(true);
		getActionBar().setBackgroundDrawable(
		        new ColorDrawable(Color.parseColor("#ab1010")));
		
		// The extra is absent on a normal launch, so the null test has to come before equals.
		String resultexit = getIntent().getStringExtra("exit");
		if(resultexit!=null)
		{
		if(resultexit.equals("exit"))
		{
			Intent intent=new Intent(Tabactivity.this,Splash.class);
			intent.putExtra("exit", "exit");
			startActivity(intent);
			// Ends this app's process right after Splash is started, so the tab setup below does
			// not run on the exit path.
			android.os.Process.killProcess(android.os.Process.myPid());
			
		}
		}
		
	
       
        // Get TabHost Refference
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
 
        // These tags are the tab ids that the change listener receives.
        TabHost.TabSpec firstTabSpec = tabHost.newTabSpec("Home");
        TabHost.TabSpec secondTabSpec = tabHost.newTabSpec("About");
        TabHost.TabSpec thirdTabSpec = tabHost.newTabSpec("Heart Info");
 
        //TabSpec setIndicator() is used to set name of the tab
        // TabSpec setContent() is used to set content for a particular tab
        firstTabSpec.setIndicator("Home");
        firstTabSpec.setContent(new Intent(Tabactivity.this,HomePageButton.class));
        secondTabSpec.setIndicator("About");
        secondTabSpec.setContent(new Intent(Tabactivity.this,About.class));
        thirdTabSpec.setIndicator("Heart Info");
        // Heart Info is the only tab whose intent carries an extra, "callfrom" = "tabactivity".
        Intent in = new Intent(Tabactivity.this,HeartInfo.class);
        in.putExtra("callfrom", "tabactivity");
        thirdTabSpec.setContent(in);
 
        //Add tabSpec to the TabHost to display
        tabHost.addTab(firstTabSpec);
        tabHost.addTab(secondTabSpec);
        tabHost.addTab(thirdTabSpec);
        
        // First pass paints every tab in the unselected colour with a white title. The loop bound
        // comes from the widget, so it covers all three tabs added above.
        for(int i=0;i<tabHost.getTabWidget().getChildCount();i++){
        	 tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#ab1010"));
        	 tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#ab1010"));
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title); //Unselected Tabs
            tv.setTextColor(Color.parseColor("#ffffff"));
        	}

        // Tab 0 (Home) starts current, so only its background is then overwritten with the darker
        // selected colour.
        tabHost.getTabWidget().setCurrentTab(0);
        
        tabHost.getTabWidget().getChildAt(0).setBackgroundColor(Color.parseColor("#4f0101")); // selected
        TextView tv = (TextView) tabHost.getCurrentTabView().findViewById(android.R.id.title); //for Selected Tab
        tv.setTextColor(Color.parseColor("#ffffff"));
        
        // On each change, every tab is reset to the unselected colour before the current one is
        // darkened. Without the reset, the tab left behind would keep the dark colour.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				
				for(int i=0;i<tabHost.getTabWidget().getChildCount();i++){
		        	 tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#ab1010")); // unselected
		             TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title); //Unselected Tabs
		             tv.setTextColor(Color.parseColor("#ffffff"));
		        	}
				
				// getCurrentTab() already gives the index of the newly chosen tab here, so tapping
				// About (index 1) darkens child 1.
				tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(Color.parseColor("#4f0101")); // selected
		          TextView tv = (TextView) tabHost.getCurrentTabView().findViewById(android.R.id.title); //for Selected Tab
		          tv.setTextColor(Color.parseColor("#ffffff"));
				
				
			}
        });
	}
	
	/**
	 * The activity itself is never passed to setOnTabChangedListener; the anonymous listener above
	 * is registered instead, so this body is empty.
	 */
	@Override
    public void onTabChanged(String arg0) {
    }
	
	/**
	 * Back calls onResume directly instead of super.onBackPressed(), so pressing back does not
	 * close this screen.
	 */
	@Override
	 public void onBackPressed() 
	{
	onResume();
	 }


	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
	    // Inflate the menu to add items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.language, menu);

	    // Returning true makes the inflated language menu show.
	    return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case R.id.language_id:
	        	// The dialog cannot be cancelled, so the only way out of it is the OK button.
	        	final Dialog dialog = new Dialog(Tabactivity.this);
        		dialog.setContentView(R.layout.langugechoice);
        		dialog.setCancelable(false);
        		dialog.setTitle(Html.fromHtml("<font color='#84d0ec'>Select Language</font>"));
        		radiolanguage = (RadioGroup)dialog.findViewById(R.id.radiolanguage);
        		
        		Button ok= (Button) dialog.findViewById(R.id.okbtn);
        		
        		
        		ok.setOnClickListener(new View.OnClickListener() 
        		{
        			@Override
        			public void onClick(View arg0)
        			{
        				// get selected radio button from radioGroup
        				int selectedId = radiolanguage.getCheckedRadioButtonId();
        				// find the radiobutton by returned id
        				  languageradiobutton = (RadioButton) dialog.findViewById(selectedId);
        				  langugetext = languageradiobutton.getText().toString();
        				
        				// The radio label is compared without case. Any label other than Hindi or
        				// English leaves the dialog open and saves nothing.
        				if(langugetext.equalsIgnoreCase("Hindi"))
        				{
        					SharedPreferences sharedpreferences = getSharedPreferences("language_mode",Context.MODE_PRIVATE);
        					
        					SharedPreferences.Editor editor = sharedpreferences.edit();
        					editor.putString("language", "hindi");
        					// commit() writes synchronously, so the new value is on disk before
        					// the replacement activity starts.
        					editor.commit();
        					
        					dialog.dismiss();
        					// Starts a new instance of this activity and finishes the current one,
        					// so the tabs are built again from scratch.
        					Intent in=new Intent(Tabactivity.this,Tabactivity.class);
    		            	startActivity(in);
    		            	finish();
        					
        					
        				}else if(langugetext.equalsIgnoreCase("English"))
        				{
        					SharedPreferences sharedpreferences = getSharedPreferences("language_mode",Context.MODE_PRIVATE);
        					
        					SharedPreferences.Editor editor = sharedpreferences.edit();
        					editor.putString("language", "english");
        					editor.commit();
        					
        					dialog.dismiss();
        					Intent in=new Intent(Tabactivity.this,Tabactivity.class);
    		            	startActivity(in);
    		            	finish();
        					
        				}
        				
        				
        			}
        		});
        		dialog.show();
	            break;
	        
	    }

		// Returns false even after handling the language item.
		return false;
	   
	}

}
