/*
 * Runs the seventh and last question of a chest-discomfort questionnaire: what brings the
 * discomfort on or makes it worse. Answers from the earlier screens arrive as string-list extras
 * and are passed on unchanged. The screen shows nine fixed options in English or Hindi, depending
 * on the stored language preference. It lets the user continue only when exactly one option is
 * selected. In Hindi mode both the Hindi text and the matching English text of the choice are
 * forwarded to FinalResult, together with the Hindi lists from earlier steps.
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

public class AggravatingFactors extends Activity{

	private Button next,homebtn ;
	private Button previous;
	
	/**
	 * The result lists are received in onCreate and only forwarded to FinalResult. They are null
	 * when the incoming intent lacks that extra.
	 */
	ArrayList<String> resultDiscomfortList;
	ArrayList<String> resultRiskFactortList ;
	ArrayList<String> resultradiationList;
	ArrayList<String> resultCharactertList;
	ArrayList<String> resultSymptomtList;
	ArrayList<String> resultDurationtList;
	ArrayList<String> resultAggrevatingFactortList;
	ArrayList<ScheduleInfoClass> scheduleInfoList;
	ScheduleInfoClass infoClassobj;
	CustomHome customhomeadapter;
	/**
	 * The backup lists carry the chosen answer texts. The Hindi variants are filled only in Hindi
	 * mode and stay null otherwise.
	 */
	ArrayList<String> riskfactorfor_datastore,discomfortlocationforbackup,painradiationforbackup,characterofpainBackup;
	ArrayList<String> symptomBackup,aggrevatingbackup,aggrevatingbackup_hindi;
	ArrayList<String> riskfactorfor_datastore_hindi,discomfortlocationforbackup_hindi,painradiationforbackup_hindi,characterofpainBackup_hindi,symptomBackup_hindi,resultDurationtList_hindi;
	
	private TextView aggrivating_txt;
	ListView aggrevationList;
	/**
	 * The English options fill the list in English mode. In Hindi mode they also supply the
	 * English text stored for a Hindi choice, looked up by the same index.
	 */
	String[] aggrevatingstringarray = {"I get discomfort when I am in a hurry or walk uphill or do some physical activity","It started with physical activity and was relieved by rest or slowing down the speed of activity",
           "It started when I was at rest.",
           "It has no relation with physical activity.",
           "Discomfort increases by movement of arm",
           "Discomfort increases by deep breathing and coughing",
           "Discomfort increases by change in body posture",
           "Discomfort increases by applying pressure on the site of pain or pain reduces by applying pressure over the site of pain",
           "None of the above"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.aggrevatingfactor);
	    // The hint appears every time the screen is created, before any selection is made.
	    Toast.makeText(this,"Please select best one", Toast.LENGTH_LONG).show();
	    
	    // When started with the "exit" extra, the screen passes the same extra to DurationofPain
	    // and then kills the whole process. Nothing after that call runs.
	    String resultexit=getIntent().getStringExtra("exit");
		 if(resultexit!=null && resultexit.equals("exit"))
		 {
			 Intent intent=new Intent(this,DurationofPain.class);
			 intent.putExtra("exit", "exit");
			 startActivity(intent);
			android.os.Process.killProcess(android.os.Process.myPid());
		 }
		
		aggrevationList=(ListView) findViewById(R.id.aggrevationfactorlist);
	    
	    // With the footer added, getCount() returns one more than the number of options, for
	    // example 9 options plus 1 footer gives 10.
	    LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		View footerView =  inflater.inflate(R.layout.footer, null, false);
		aggrevationList.addFooterView(footerView);
		
		
		// The navigation buttons live in the footer view, so they are looked up there rather than
		// in the activity layout.
		next =(Button)footerView.findViewById(R.id.nextbtn);
		previous =(Button)footerView.findViewById(R.id.previousbtn);
		homebtn =(Button)footerView.findViewById(R.id.homebtn);
		aggrivating_txt =(TextView)findViewById(R.id.aggrivating_txt);
		/**
		 * Declare Array List...
		 */
		resultAggrevatingFactortList=new ArrayList <String>();
		aggrevatingbackup=new ArrayList<String>();
		aggrevatingbackup_hindi=new ArrayList<String>();
		/**
		 * Get Data from Intent ...
		 */
		Intent intent=getIntent();
		
		// Each extra must use the key the previous screen wrote. A mismatched key yields null, and
		// that null is forwarded as-is.
		resultDiscomfortList=intent.getStringArrayListExtra("discomfort-list");
		resultRiskFactortList=intent.getStringArrayListExtra("risk-result");
		resultradiationList=intent.getStringArrayListExtra("radiation-list");
		resultCharactertList=intent.getStringArrayListExtra("character-list");
		resultSymptomtList=intent.getStringArrayListExtra("symptom-list");
		resultDurationtList=intent.getStringArrayListExtra("duration-list");
		riskfactorfor_datastore=intent.getStringArrayListExtra("risk-fordatabackup");
		discomfortlocationforbackup=intent.getStringArrayListExtra("discomfortlocationforbackup");
		painradiationforbackup=intent.getStringArrayListExtra("painradiationforbackup");
		characterofpainBackup=intent.getStringArrayListExtra("characterofpainBackup");
		symptomBackup=intent.getStringArrayListExtra("symptomBackup");
		
		
		// Debug output to standard out only.
		System.out.println("2 "+resultDiscomfortList+ "4   "+ resultCharactertList);
		
		// Only the exact value "hindi" selects the Hindi branch. Null or any other value uses the
		// English branch.
		SharedPreferences languageSharedpreferences = getSharedPreferences("language_mode", MODE_PRIVATE);
		String language = languageSharedpreferences.getString("language",null); 
		if(language != null && language.equals("hindi")) {
			aggrivating_txt.setText("7/7. \u092f\u0939 \u0924\u0915\u0932\u0940\u092b \u0915\u0948\u0938\u0947 \u0936\u0941\u0930\u0941 \u0939\u0941\u0908 \u0914\u0930 \u0907\u0938\u0947 \u0915\u094c\u0928 \u0938\u0940 \u0917\u0924\u093f\u0935\u093f\u0927\u093f \u092c\u0922\u093c\u093e\u0924\u0940 \u0939\u0948-");
			  next.setText("आगे");
			  previous.setText("पीछे");
			  homebtn.setText("घर");
			  /*
			   * get the hindi lists...
			   */
			  riskfactorfor_datastore_hindi=intent.getStringArrayListExtra("riskfactorfor_datastore_hindi");
			  discomfortlocationforbackup_hindi=intent.getStringArrayListExtra("discomfortlocationforbackup_hindi");
			  painradiationforbackup_hindi=intent.getStringArrayListExtra("painradiationforbackup_hindi");
			  characterofpainBackup_hindi=intent.getStringArrayListExtra("characterofpainBackup_hindi");
			  symptomBackup_hindi=intent.getStringArrayListExtra("symptomBackup_hindi");
			  resultDurationtList_hindi=intent.getStringArrayListExtra("resultDurationtList_hindi");
			  // This array must keep the same length and order as aggrevatingstringarray, because a
			  // Hindi row index is used to pick the English text.
			  final String[] aggrevatingstringarray_hindi = {"तेज चलने के बाद या अत्यधिक परिश्रम करने के बाद या व्यायाम करने के बाद",
										           "\u0924\u0947\u091c \u091a\u0932\u0928\u0947 \u0938\u0947 \u092f\u093e \u091a\u0922\u093c\u093e\u0908 \u091a\u0922\u0929\u0947 \u0938\u0947 \u092f\u093e \u0938\u0940\u0922\u093f\u095f\u093e\u0902 \u091a\u0922\u0929\u0947 \u0938\u0947 \u092f\u093e \u092d\u093e\u0930\u0940 \u0915\u093e\u0930\u094d\u092f \u0915\u0930\u0928\u0947 \u0938\u0947 \u0939\u094b\u0924\u0940 \u0939\u0948 \u0924\u0925\u093e \u0906\u0930\u093e\u092e \u0915\u0930\u0928\u0947 \u0938\u0947 \u092f\u093e \u091a\u093e\u0932 \u0927\u0940\u092e\u0940 \u0915\u0930\u0928\u0947 \u0938\u0947 \u0920\u0940\u0915 \u092f\u093e \u0915\u092e \u0939\u094b \u091c\u093e\u0924\u0940 \u0939\u0948\u0964",
										           "\u0905\u091a\u093e\u0928\u0915 \u092c\u0948\u0920\u0947-\u092c\u0948\u0920\u0947 \u092f\u0939 \u0924\u0915\u0932\u0940\u092b \u0936\u0941\u0930\u0941 \u0939\u0941\u0908",
										           "इस तकलीफ का मेरे चलने या कार्य करने से कोई संबंध नहीं है",
										           "हाथ हिलाने से",
										           "लंबी या गहरी सांस लेने से,खांसी करने से",
										           "शरीर को घुमाने से",
										           "\u0926\u0930\u094d\u0926 \u0935\u093e\u0932\u0940 \u091c\u0917\u0939 \u092a\u0930 \u0926\u092c\u093e\u0928\u0947 \u0938\u0947 \u0926\u0930\u094d\u0926 \u092c\u0922\u093c\u0924\u093e/\u0926\u0930\u094d\u0926 \u0935\u093e\u0932\u0940 \u091c\u0917\u0939 \u092a\u0930 \u0926\u092c\u093e\u0928\u0947 \u0938\u0947 \u0906\u0930\u093e\u092e \u092e\u093f\u0932\u0924\u093e \u0939\u0948\u0964",
										           "उपरोक्त में से कोई भी नहीं"};
		
			  // Each option becomes one unselected row, so scheduleInfoList index i matches option
			  // i.
			  scheduleInfoList = new ArrayList<ScheduleInfoClass>();
				for(int i =0;i<aggrevatingstringarray_hindi.length;i++)
				{
					infoClassobj = new ScheduleInfoClass();
					infoClassobj.setDiscomfortText(aggrevatingstringarray_hindi[i]);
					infoClassobj.setSelected(false);
					
					scheduleInfoList.add(infoClassobj);
				}
				/**
				 * Scheduleadapter
				 */
				customhomeadapter= new CustomHome(this, R.layout.customhomelist, scheduleInfoList);
				aggrevationList.setAdapter(customhomeadapter);
		  
			  next.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
						// Clearing at the start of each tap stops a second tap, for example after
						// coming back from FinalResult, from adding duplicate answers.
						if(resultAggrevatingFactortList.size()!= 0)
							resultAggrevatingFactortList.clear();
						
						if(aggrevatingbackup.size()!=0)
							aggrevatingbackup.clear();
						if(aggrevatingbackup_hindi.size()!=0)
							aggrevatingbackup_hindi.clear();
						
					
					System.out.println("LIST VIEW COUNT... "+aggrevationList.getCount());
					
					// the last list item is the footer
					for(int i=0;i<aggrevationList.getCount()-1;i++)
					{
						// Index i addresses scheduleInfoList and aggrevatingstringarray together.
						// This works because both option arrays list the same nine choices in the
						// same order. If one array is reordered without the other, the wrong
						// English text is stored.
						if(scheduleInfoList.get(i).isSelected())
						{
							// The Hindi text comes from the row object, while the English text
							// comes from the fixed array at the same position.
							String s = scheduleInfoList.get(i).getDiscomfortText();
							aggrevatingbackup_hindi.add(s);
							aggrevatingbackup.add(aggrevatingstringarray[i]);
							
						}
					}
				
					// Exactly one selection is required. For example, two ticked rows give size 2
					// and zero rows give size 0, and both show the toast and stay on this screen.
					if(aggrevatingbackup.size()==1)
					{
						// Every earlier answer list is forwarded under its own key, plus this
						// step's English and Hindi choices, so FinalResult receives the whole
						// questionnaire in one intent.
						Intent in = new Intent(AggravatingFactors.this, FinalResult.class);
				        in.putStringArrayListExtra("risk-result",resultRiskFactortList);
				        in.putStringArrayListExtra("discomfort-list",resultDiscomfortList);
				        in.putStringArrayListExtra("radiation-list",resultradiationList);
				        in.putStringArrayListExtra("character-list",resultCharactertList);
				        in.putStringArrayListExtra("symptom-list",resultSymptomtList);
				        in.putStringArrayListExtra("duration-list",resultDurationtList);
				        in.putStringArrayListExtra("aggrevating-list", resultAggrevatingFactortList);
				        in.putStringArrayListExtra("risk-fordatabackup", riskfactorfor_datastore);
				        in.putStringArrayListExtra("discomfortlocationforbackup", discomfortlocationforbackup);
				        in.putStringArrayListExtra("painradiationforbackup", painradiationforbackup);
				        in.putStringArrayListExtra("characterofpainBackup", characterofpainBackup);
				        in.putStringArrayListExtra("symptomBackup", symptomBackup);
				        // In this branch aggrevatingbackup holds the English text of the choice,
				        // not the displayed Hindi text.
				        in.putStringArrayListExtra("aggrevatingbackup",aggrevatingbackup);
				        in.putStringArrayListExtra("riskfactorfor_datastore_hindi", riskfactorfor_datastore_hindi);
				        in.putStringArrayListExtra("discomfortlocationforbackup_hindi", discomfortlocationforbackup_hindi);
				        in.putStringArrayListExtra("painradiationforbackup_hindi", painradiationforbackup_hindi);
				        in.putStringArrayListExtra("characterofpainBackup_hindi", characterofpainBackup_hindi);
				        in.putStringArrayListExtra("symptomBackup_hindi", symptomBackup_hindi);
				        in.putStringArrayListExtra("resultDurationtList_hindi", resultDurationtList_hindi);
				        in.putStringArrayListExtra("aggrevatingbackup_hindi",aggrevatingbackup_hindi);
				        startActivity(in);
					}
					else
						Toast.makeText(AggravatingFactors.this, "Please select best one", Toast.LENGTH_LONG).show();
						
				}
			});

				
		  } else {
			  
			  // The English branch builds the same nine rows from the English array.
			  scheduleInfoList = new ArrayList<ScheduleInfoClass>();
				for(int i =0;i<aggrevatingstringarray.length;i++)
				{
					infoClassobj = new ScheduleInfoClass();
					infoClassobj.setDiscomfortText(aggrevatingstringarray[i]);
					infoClassobj.setSelected(false);
					
					scheduleInfoList.add(infoClassobj);
				}
				/**
				 * Scheduleadapter
				 */
				customhomeadapter= new CustomHome(this, R.layout.customhomelist, scheduleInfoList);
				aggrevationList.setAdapter(customhomeadapter);
				next.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
							if(resultAggrevatingFactortList.size()!= 0)
								resultAggrevatingFactortList.clear();
							
							if(aggrevatingbackup.size()!=0)
								aggrevatingbackup.clear();
							
						
						// Debug output of the row count, which includes the footer.
						System.out.println("LIST VIEW COUNT... "+aggrevationList.getCount());
						
						// the last list item is the footer
						for(int i=0;i<aggrevationList.getCount()-1;i++)
						{
							// Here the displayed text is already English, so it is stored directly
							// and no Hindi list is filled.
							if(scheduleInfoList.get(i).isSelected())
							{
								String s = scheduleInfoList.get(i).getDiscomfortText();
								
								aggrevatingbackup.add(s);
							}
						}
					
						// The same exactly-one rule applies as in the Hindi branch.
						if(aggrevatingbackup.size()==1)
						{
							// Unlike the Hindi branch, no Hindi extras are added, so FinalResult
							// receives only English lists in this mode.
							Intent in = new Intent(AggravatingFactors.this, FinalResult.class);
					        in.putStringArrayListExtra("risk-result",resultRiskFactortList);
					        in.putStringArrayListExtra("discomfort-list",resultDiscomfortList);
					        in.putStringArrayListExtra("radiation-list",resultradiationList);
					        in.putStringArrayListExtra("character-list",resultCharactertList);
					        in.putStringArrayListExtra("symptom-list",resultSymptomtList);
					        in.putStringArrayListExtra("duration-list",resultDurationtList);
					        in.putStringArrayListExtra("aggrevating-list", resultAggrevatingFactortList);
					        in.putStringArrayListExtra("risk-fordatabackup", riskfactorfor_datastore);
					        in.putStringArrayListExtra("discomfortlocationforbackup", discomfortlocationforbackup);
					        in.putStringArrayListExtra("painradiationforbackup", painradiationforbackup);
					        in.putStringArrayListExtra("characterofpainBackup", characterofpainBackup);
					        in.putStringArrayListExtra("symptomBackup", symptomBackup);
					        in.putStringArrayListExtra("aggrevatingbackup",aggrevatingbackup);
					        startActivity(in);
						}
						else
							Toast.makeText(AggravatingFactors.this, "Please select best one", Toast.LENGTH_LONG).show();
							
					}
				});
		  }
	    
		previous.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Previous behaves like the system back key and returns to the prior question.
				AggravatingFactors.this.onBackPressed();
			}
		});
		
		homebtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// CLEAR_TOP removes any activities above an existing Tabactivity in the task, and
				// finish() removes this screen as well, so the questionnaire is left entirely.
				Intent in = new Intent(AggravatingFactors.this, Tabactivity.class);
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				finish();
			}
		});
		
	}
	
	@Override
	public void onResume(){
		super.onResume();
		
		// Clearing on resume means a return to this screen starts with an empty result list before
		// the next tap.
		if(resultAggrevatingFactortList.size()!= 0)
			resultAggrevatingFactortList.clear();
	}
	
}
