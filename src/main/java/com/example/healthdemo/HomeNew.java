/*
 * Collects the user's gender and age, plus menopause and hysterectomy flags for women, checks the
 * age against per-gender limits and then opens RiskFactor with the gender and age as extras. The
 * saved language mode picks one of two sets of listeners, Hindi or English, and the Hindi set
 * changes the widget labels. In each set the keyboard action and the next button run the same
 * validation. Each listener first syncs the two flags into their own preferences files. It then
 * fills the gendercheck and agevarification fields, which saveAge writes to the agecheck
 * preferences before RiskFactor starts.
 */
package com.example.healthdemo;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.helper.DatabaseHelper;
import com.theheartapp.R;

public class HomeNew extends Activity 
{

	private RadioGroup radioGroup;
	private RadioButton radioButton,maleradioButton,famaleradioButton;
	private LinearLayout menopauseli,hysteractli;
	private CheckBox menocheck,hystericheck;
	/**
	 * Text of the checked gender radio button. In the Hindi branch it is changed to "Male" or
	 * "Female" before saveAge stores it and before it is sent to RiskFactor.
	 */
	private String gendercheck;
	private EditText ageedit;
	/**
	 * Age parsed from ageedit, or 0 when the field is empty. saveAge reads it, so the listener has
	 * to set it first.
	 */
	private int agevarification;
	/**
	 * Hold the last preferences files opened by saveAge (agecheck), saveMenopause (Menopausecheck)
	 * and saveHysterectomy (Hysterectomycheck).
	 */
	private SharedPreferences sh_Pref,sh_Pref1,sh_Pref2;
	private Button next;
	private DatabaseHelper dbhelper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
		{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homenew);
		getActionBar().setHomeButtonEnabled(false);
		getActionBar().setDisplayHomeAsUpEnabled(false);
		getActionBar().setDisplayShowTitleEnabled(true);
		// setDisplayOptions with one flag replaces all the display options, so the custom
		// abs_layout view shown here decides what the bar displays.
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setCustomView(R.layout.abs_layout);

		// Changing ActionBar color
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ab1010")));

		// Change Logo in ActionBar
		getActionBar().setIcon(
		 new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		  
		 // When started with the extra exit set to "exit", launches Disclaimer with the same extra
		 // and then ends this app's process.
		 try {
				String resultexit = getIntent().getStringExtra("exit");
				if (resultexit != null && resultexit.equals("exit")) {
					Intent intent = new Intent(this, Disclaimer.class);
					intent.putExtra("exit", "exit");
					this.startActivity(intent);
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			} catch (Exception e) {
			}

		radioGroup = (RadioGroup)findViewById(R.id.radioGender);
		menopauseli =(LinearLayout)findViewById(R.id.menopaliinearid);
		hysteractli =(LinearLayout)findViewById(R.id.hysteractomliinearid);
		menocheck =(CheckBox)findViewById(R.id.menocheckid);
		hystericheck =(CheckBox)findViewById(R.id.hysterocheckid);
		maleradioButton =(RadioButton)findViewById(R.id.maleradioButton);
		famaleradioButton =(RadioButton)findViewById(R.id.famaleradioButton);
		ageedit =(EditText)findViewById(R.id.ageedit);
		next =(Button)findViewById(R.id.homenextbtn);
		
		// Only the exact value "hindi" selects the Hindi listeners. A missing value or any other
		// value falls through to the English ones.
		SharedPreferences languagepref = getSharedPreferences("language_mode", Context.MODE_PRIVATE);
		String languageValue = languagepref .getString("language", null);
		
		if(languageValue != null && languageValue.equals("hindi")){
			maleradioButton.setText("पुरुष");
			famaleradioButton.setText("महिला");
			next.setText("आगे");
			ageedit.setHint("आयु");
			// Runs the full validate-and-continue sequence when the keyboard action fires on the
			// age field, so the user does not have to tap next.
			ageedit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				
				@Override
				public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
					// A checked box writes its marker string. An unchecked box clears the whole
					// Menopausecheck file, but only when a marker is present, so a box unticked
					// later erases the earlier answer.
					if(menocheck.isChecked()){
					saveMenopause();
					}else{
						SharedPreferences menoPref=getSharedPreferences("Menopausecheck",Context.MODE_PRIVATE);
						String hyscheck =menoPref.getString("Menopause",null );
				        if(hyscheck!=null){
				        	menoPref.edit().clear().commit();
				        }
					}
					if(hystericheck.isChecked()){
						saveHysterectomy();
					}else{
						SharedPreferences hysterPref= getSharedPreferences("Hysterectomycheck",Context.MODE_PRIVATE);
						String hyscheck =hysterPref.getString("Hysterectomy",null );
				        if(hyscheck!=null){
				        	hysterPref.edit().clear().commit();
				        	}
				     }
				// Reads the gender from the label of whichever radio button is checked, so the
				// comparisons below depend on the displayed label text.
				int	selectedId = radioGroup.getCheckedRadioButtonId();
					//select a particular radiobutton
					radioButton = (RadioButton)findViewById(selectedId);
					 gendercheck=radioButton.getText().toString();
					String age =ageedit.getText().toString();
					
					// An empty field maps to 0, and the check below shows the enter-your-age toast
					// for it.
					if(!age.equals("")){
						agevarification=Integer.parseInt(age);
					}else{
					  agevarification = 0;
					}
							
					
					 if(age.equals("")){
							Toast.makeText(getApplicationContext(), "Please enter your age ",
									Toast.LENGTH_SHORT).show();
				   }else if(agevarification>25&&agevarification<90|| !gendercheck.trim().equalsIgnoreCase("पुरुष")){
					  if(agevarification>40&&agevarification<90|| !gendercheck.trim().equalsIgnoreCase("महिला")){ 
					  Intent in =new Intent(HomeNew.this,RiskFactor.class);
					  // Turns the Hindi labels into "Male" or "Female" so that saveAge and
					  // RiskFactor get the same values as in the English branch.
					  if(gendercheck.equals("पुरुष")){
						  gendercheck="Male";
					  }else if(gendercheck.equals("महिला")){
						  gendercheck="Female";
					  }
					       saveAge();
					  in.putExtra("gendercheck",gendercheck);
					  in.putExtra("agevarification", agevarification);
					  startActivity(in);
			        }else{
			        	 Toast.makeText(getApplicationContext(),"आयु ४० वर्ष से अधिक होनी चाहिए",Toast.LENGTH_SHORT).show();
			        	
			        }
		        }else{
			    Toast.makeText(getApplicationContext(),"आयु २५ वर्ष से अधिक होनी चाहिए",Toast.LENGTH_SHORT).show();
		        }
					// Returning false leaves the event unconsumed, so the keyboard's default
					// action still runs.
					return false;
				}
			  });
				// Shows the menopause and hysterectomy rows only for the female label and gives
				// their checkboxes Hindi text. Other labels hide the rows, but any ticks stay and
				// are still saved.
				radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						//select a particular radiobutton
						RadioButton checkedButton = (RadioButton)findViewById(checkedId);
						String gender=checkedButton.getText().toString();
						if(gender.equalsIgnoreCase("महिला")){
							menopauseli.setVisibility(View.VISIBLE);
							hysteractli.setVisibility(View.VISIBLE);
							menocheck.setText("मासिक स्राव बंद हो गया है।");
							hystericheck.setText("आपरेशन के द्वारा गर्भाशय निकाल दिया है।");
						}
						else{
							menopauseli.setVisibility(View.GONE);
							hysteractli.setVisibility(View.GONE);
						}
					}
				});
				
				// Has the same body as the editor-action listener above, so any change to the
				// rules must be made in both places.
				next.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						if(menocheck.isChecked()){
							saveMenopause();
						}else{
							SharedPreferences menoPref=getSharedPreferences("Menopausecheck",Context.MODE_PRIVATE);
							String hyscheck =menoPref.getString("Menopause",null );
					        if(hyscheck!=null){
					        	menoPref.edit().clear().commit();
					        }
						}
						if(hystericheck.isChecked()){
							saveHysterectomy();
						}else{
							SharedPreferences hysterPref= getSharedPreferences("Hysterectomycheck",Context.MODE_PRIVATE);
							String hyscheck =hysterPref.getString("Hysterectomy",null );
					        if(hyscheck!=null){
					        	hysterPref.edit().clear().commit();
					        	}
					     }
					int	selectedId = radioGroup.getCheckedRadioButtonId();
						//select a particular radiobutton
						radioButton = (RadioButton)findViewById(selectedId);
						 gendercheck=radioButton.getText().toString();
						String age =ageedit.getText().toString();
						
						if(!age.equals("")){
							agevarification=Integer.parseInt(age);
						}else{
						  agevarification = 0;
						}
								
						
						 if(age.equals("")){
								Toast.makeText(getApplicationContext(), "Please enter your age ",
										Toast.LENGTH_SHORT).show();
					   }else if(agevarification>25&&agevarification<90|| !gendercheck.trim().equalsIgnoreCase("पुरुष")){
						  if(agevarification>40&&agevarification<90|| !gendercheck.trim().equalsIgnoreCase("महिला")){ 
						  Intent in =new Intent(HomeNew.this,RiskFactor.class);
						  if(gendercheck.equals("पुरुष")){
							  gendercheck="Male";
						  }else if(gendercheck.equals("महिला")){
							  gendercheck="Female";
						  }
						       saveAge();
						  in.putExtra("gendercheck",gendercheck);
						  in.putExtra("agevarification", agevarification);
						  startActivity(in);
				        }else{
				        	 Toast.makeText(getApplicationContext(),"आयु ४० वर्ष से अधिक होनी चाहिए",Toast.LENGTH_SHORT).show();
				        	
				        }
			        }else{
				    Toast.makeText(getApplicationContext(),"आयु २५ वर्ष से अधिक होनी चाहिए",Toast.LENGTH_SHORT).show();
			        }
					}
				});
		}else{
		
		// The English set has the same structure as the Hindi one, but the age check and the
		// female check are separate steps here.
		ageedit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
				if(menocheck.isChecked()){
				saveMenopause();
				}else{
					SharedPreferences menoPref=getSharedPreferences("Menopausecheck",Context.MODE_PRIVATE);
					String hyscheck =menoPref.getString("Menopause",null );
			        if(hyscheck!=null){
			        	menoPref.edit().clear().commit();
			        }
				}
				if(hystericheck.isChecked()){
					saveHysterectomy();
				}else{
					SharedPreferences hysterPref= getSharedPreferences("Hysterectomycheck",Context.MODE_PRIVATE);
					String hyscheck =hysterPref.getString("Hysterectomy",null );
			        if(hyscheck!=null){
			        	hysterPref.edit().clear().commit();
			        	}
			     }
			int	selectedId = radioGroup.getCheckedRadioButtonId();
				//select a particular radiobutton
				radioButton = (RadioButton)findViewById(selectedId);
				 gendercheck=radioButton.getText().toString();
				String age =ageedit.getText().toString();
				
				if(!age.equals("")){
					agevarification=Integer.parseInt(age);
				}else{
				  agevarification = 0;
				}
						
				
				 if(age.equals("")){
						Toast.makeText(getApplicationContext(), "Please enter your age ",
								Toast.LENGTH_SHORT).show();
			   }else if(agevarification>25&&agevarification<90){
				  if(gendercheck.trim().equalsIgnoreCase("Female") && agevarification<=40){
					  Toast.makeText(getApplicationContext(), "Age  should be more than 40 for diabetics and 45 for non diabetics",
								Toast.LENGTH_LONG).show();
				  }else{
				          
				  Intent in =new Intent(HomeNew.this,RiskFactor.class);
				       // The label is already English here, so the age and gender are stored
				       // unchanged.
				       saveAge();
				  in.putExtra("gendercheck",gendercheck);
				  in.putExtra("agevarification", agevarification);
				  startActivity(in);
		        }
	        }else{
			    Toast.makeText(getApplicationContext(), "Age should  be more than 25 and less than 90",
			                  Toast.LENGTH_SHORT).show();
		        }
				return false;
			}
		  });
			// Shows or hides the female-only rows by comparing the English "Female" label,
			// ignoring case.
			radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					//select a particular radiobutton
					RadioButton checkedButton = (RadioButton)findViewById(checkedId);
					String gender=checkedButton.getText().toString();
					if(gender.equalsIgnoreCase("Female")){
						menopauseli.setVisibility(View.VISIBLE);
						hysteractli.setVisibility(View.VISIBLE);
					}
					else{
						menopauseli.setVisibility(View.GONE);
						hysteractli.setVisibility(View.GONE);
					}
				}
			});
			
			// Has the same body as the English editor-action listener above, so both must change
			// together.
			next.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					if(menocheck.isChecked()){
						saveMenopause();
					}else{
						SharedPreferences menoPref=getSharedPreferences("Menopausecheck",Context.MODE_PRIVATE);
						String hyscheck =menoPref.getString("Menopause",null );
				        if(hyscheck!=null){
				        	menoPref.edit().clear().commit();
				        }
					}
					if(hystericheck.isChecked()){
						saveHysterectomy();
					}else{
						SharedPreferences hysterPref= getSharedPreferences("Hysterectomycheck",Context.MODE_PRIVATE);
						String hyscheck =hysterPref.getString("Hysterectomy",null );
				        if(hyscheck!=null){
				        	hysterPref.edit().clear().commit();
				        	}
				     }
				int	selectedId = radioGroup.getCheckedRadioButtonId();
					//select a particular radiobutton
					radioButton = (RadioButton)findViewById(selectedId);
					 gendercheck=radioButton.getText().toString();
					String age =ageedit.getText().toString();
					
					if(!age.equals("")){
						agevarification=Integer.parseInt(age);
					}else{
					  agevarification = 0;
					}
							
					
					 if(age.equals("")){
							Toast.makeText(getApplicationContext(), "Please enter your age ",
									Toast.LENGTH_LONG).show();
				   }else if(agevarification>25&&agevarification<90){
					  if(gendercheck.trim().equalsIgnoreCase("Female") && agevarification<=40){
						  Toast.makeText(getApplicationContext(), "Age should be more than 40 for diabetics and 45 for non diabetics",
									Toast.LENGTH_LONG).show();
					  }else{
					          
					  Intent in =new Intent(HomeNew.this,RiskFactor.class);
					       saveAge();
					  in.putExtra("gendercheck",gendercheck);
					  in.putExtra("agevarification", agevarification);
					  startActivity(in);
			        }
		        }else{
				    Toast.makeText(getApplicationContext(), "Age should  be more than 25 and less than 90",
				                  2000).show();
			        }
				}
			});
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.homemenu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// Opens Tabactivity with CLEAR_TOP, which removes the activities above an existing
		// Tabactivity in its task, and then closes this screen.
		case R.id.home:
			 Intent in=new Intent(this,Tabactivity.class);
			 in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 
			 startActivity(in);
			 finish();
			return true;
		
		default:
			return super.onOptionsItemSelected(item);
	   }
	}
	
	/**
	 * Stores the hysterectomy marker. Callers clear the file when the box is unticked, so the key
	 * exists only while the answer is yes.
	 */
	protected void saveHysterectomy() {
		sh_Pref2=getSharedPreferences("Hysterectomycheck",Context.MODE_PRIVATE);
		SharedPreferences.Editor toEdit=sh_Pref2.edit();
        toEdit.putString("Hysterectomy","Hysterectomy");
        toEdit.commit();
		
	}

	/**
	 * Stores the menopause marker in its own file, in the same way as saveHysterectomy.
	 */
	protected void saveMenopause() {
		sh_Pref1=getSharedPreferences("Menopausecheck",Context.MODE_PRIVATE);
		SharedPreferences.Editor toEdit=sh_Pref1.edit();
        toEdit.putString("Menopause","Menopause");
        toEdit.commit();
	}
	
	/**
	 * Writes the current gendercheck and agevarification fields synchronously through commit, so
	 * it must run after the listener has set both.
	 */
	public void saveAge(){
   	   sh_Pref=getSharedPreferences("agecheck",Context.MODE_PRIVATE);
   	   SharedPreferences.Editor toEdit=sh_Pref.edit();
          toEdit.putString("gendercheck",gendercheck);
          toEdit.putInt("agevarification", agevarification);
          toEdit.commit();
      }

	/**
	 * Does not call super, so the back key does not finish this screen.
	 */
	@Override
	public void onBackPressed() {
		this.onResume();
	}
	
}
