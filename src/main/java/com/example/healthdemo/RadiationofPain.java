/*
 * Shows a full-screen checklist of places where pain may spread, in Hindi or English depending on
 * a stored language setting, and on Next passes the answers from earlier screens plus a radiation
 * result to CharacterofPain. onCreate builds one ScheduleInfoClass per option and hands them to
 * DiscomfortCustomAdapter. It also wires Next, Previous and Home buttons that sit in a footer row
 * added to the list. The Next handler turns the rows marked selected into "Present" or "Absent"
 * and into lists of option text; in Hindi mode it keeps a Hindi list aligned index-for-index with
 * the English one. onResume empties the result lists so each Next press starts them fresh.
 */
package com.example.healthdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.theheartapp.R;

import java.util.ArrayList;

public class RadiationofPain extends Activity {
	private TextView radiationtext;
	private Button next, previous, homebtn;
	ListView radiationList;
	/**
	 * Holds at most one entry, "Present" or "Absent", rebuilt on each Next press.
	 */
	ArrayList<String>resultradiationList;
	/**
	 * This list and the other list fields read from the Intent are forwarded unchanged; each is
	 * null if the caller did not supply that extra.
	 */
	ArrayList<String>resultDiscomfortList;
	ArrayList<String>resultRiskFactortList;

	/**
	 * Index positions here match the Hindi array and the list rows, since the Hindi handler picks
	 * English text by row index.
	 */
	String radiationText[]={"Left shoulder and left arm ","Both shoulders","Right shoulder","Both arms",
			                "Going back between both the shoulder blades ","Spreading to neck or jaw or both","Spreading to chest","Spreading to back of head and neck","None of the above"};
	DiscomfortCustomAdapter discompcustom;
	ArrayList<ScheduleInfoClass>scheduleInfoList;
	ScheduleInfoClass infoClassobj;
	ArrayList<String>discomfortlocationforbackup;
	ArrayList<String>riskfactorfor_datastore;
	/**
	 * English text of each selected row, filled on Next in both modes and emptied only in
	 * onResume.
	 */
	ArrayList<String>painradiationforbackup;
	/**
	 * Hindi text of each selected row, filled only in Hindi mode and cleared at the start of each
	 * Hindi Next press.
	 */
	ArrayList<String>painradiationforbackup_hindi;
	ArrayList<String>riskfactorfor_datastore_hindi;
	ArrayList<String>discomfortlocationforbackup_hindi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.radiationofpain);

		// When the extra is "exit", the same extra is forwarded to LacationofDiscomfort and then
		// this app's own process is ended.
		String resultexit=getIntent().getStringExtra("exit");
		if(resultexit!=null){
			if(resultexit.equals("exit")){
				Intent intent=new Intent(RadiationofPain.this, LacationofDiscomfort.class);
				intent.putExtra("exit", "exit");
				startActivity(intent);
				android.os.Process.killProcess(android.os.Process.myPid());

			}
		}

		View footerView;
		radiationList=(ListView)findViewById(R.id.radiationlist);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		footerView =  inflater.inflate(R.layout.footer, null, false);
		// The footer is added before setAdapter, since older Android versions reject addFooterView
		// once an adapter is set.
		radiationList.addFooterView(footerView);
		// These buttons live in the footer row, so they are looked up in footerView rather than in
		// the activity layout.
		next=(Button)footerView.findViewById(R.id.nextbtn);
		previous=(Button)footerView.findViewById(R.id.previousbtn);
		homebtn=(Button)footerView.findViewById(R.id.homebtn);
		radiationtext=(TextView)findViewById(R.id.radiationtext);

		resultradiationList=new ArrayList<String>();
		painradiationforbackup=new ArrayList<String>();
		painradiationforbackup_hindi=new ArrayList<String>();


		Intent in=getIntent();
		resultDiscomfortList=in.getStringArrayListExtra("discomfort-list");
		resultRiskFactortList=in.getStringArrayListExtra("risk-result");
		riskfactorfor_datastore=in.getStringArrayListExtra("risk-fordatabackup");
		discomfortlocationforbackup=in.getStringArrayListExtra("discomfortlocationforbackup");

		SharedPreferences lan_mode=getSharedPreferences("language_mode",MODE_PRIVATE);
		// Any value other than "hindi", or none stored, selects the English list.
		String language=lan_mode.getString("language", null);

		if(language != null && language.equals("hindi")){
			radiationtext.setText("3/7.  क्या यह दर्द या तकलीफ कहीं फैल रही है- ");
			next.setText("आगे");
			previous.setText("पीछे");
			homebtn.setText("घर");

			riskfactorfor_datastore_hindi=in.getStringArrayListExtra("riskfactorfor_datastore_hindi");
			discomfortlocationforbackup_hindi=in.getStringArrayListExtra("discomfortlocationforbackup_hindi");

			// Must keep the same order and length (9) as radiationText, because a row index picks
			// the English entry too.
			String radiationText_hindi[]={"बाएं कंधे और हाथ में","दोनों कंधों में","दाहिने कंधे में","दोनों हाथों या भुजाओं में","पीठ के दोनों कंधों के बीच में",
					"गले में या जबड़े में या दोनों में ","सीने में फैल रहा ","गर्दन के पीछे तथा सिर के पिछले भाग में","यह दर्द नहीं फैल रहा"};

			// Every row starts unselected. The Next handler reads selection back from these same
			// objects, so the adapter must work on this list.
			scheduleInfoList=new ArrayList<ScheduleInfoClass>();
			for(int i=0;i<radiationText_hindi.length;i++){
				infoClassobj=new ScheduleInfoClass();
				infoClassobj.setDiscomfortText(radiationText_hindi[i]);
				infoClassobj.setSelected(false);

				scheduleInfoList.add(infoClassobj);
			}

			discompcustom=new DiscomfortCustomAdapter(this, R.layout.customdiscomfort, scheduleInfoList);
			radiationList.setAdapter(discompcustom);
			
			next.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					if(resultradiationList.size()!=0){
						resultradiationList.clear();		
					}
					if(painradiationforbackup_hindi.size()!=0){
						painradiationforbackup_hindi.clear();
					}

					// getCount includes the footer: 9 options plus the footer give 10, so the loop
					// below visits rows 0 to 8.
					System.out.println("LIST VIEW COUNT... "+radiationList.getCount());
					// the last list row is the footer, so it is skipped
					for(int i=0;i<radiationList.getCount()-1;i++){
						if(scheduleInfoList.get(i).isSelected()){
							String sp=scheduleInfoList.get(i).getDiscomfortText();
							// The same index i stores the Hindi text here and the English text
							// from radiationText below, so both backup lists stay aligned. For
							// example, row 2 gives "दाहिने कंधे में" and "Right shoulder".
							painradiationforbackup_hindi.add(sp);
							painradiationforbackup.add(radiationText[i]);

							// "Present" is added only once however many rows are picked. For
							// example, selecting rows 0 and 5 gives ["Present"] and two entries in
							// each backup list.
							if(resultradiationList.size()==0){
								resultradiationList.add("Present");
							}
						}
					}
					// With no row selected the result is ["Absent"] and the backup lists stay
					// empty.
					if(resultradiationList.size()==0){
						resultradiationList.add("Absent");
					}
					Intent in = new Intent(RadiationofPain.this, CharacterofPain.class);
					in.putStringArrayListExtra("risk-result", resultRiskFactortList);
					in.putStringArrayListExtra("discomfort-list", resultDiscomfortList);
					in.putStringArrayListExtra("radiation-list", resultradiationList);
					in.putStringArrayListExtra("risk-fordatabackup", riskfactorfor_datastore);
					in.putStringArrayListExtra("discomfortlocationforbackup", discomfortlocationforbackup);
					in.putStringArrayListExtra("painradiationforbackup", painradiationforbackup);
					// The Hindi lists are sent only from this Hindi branch; the English handler
					// sends none of these three extras.
					in.putStringArrayListExtra("riskfactorfor_datastore_hindi",riskfactorfor_datastore_hindi);
					in.putStringArrayListExtra("discomfortlocationforbackup_hindi",discomfortlocationforbackup_hindi);
					in.putStringArrayListExtra("painradiationforbackup_hindi", painradiationforbackup_hindi);
					startActivity(in);		
				}
			});



		}else{
			scheduleInfoList=new ArrayList<ScheduleInfoClass>();
			for(int i=0;i<radiationText.length;i++){
				infoClassobj=new ScheduleInfoClass();
				infoClassobj.setDiscomfortText(radiationText[i]);
				infoClassobj.setSelected(false);

				scheduleInfoList.add(infoClassobj);
			}

			discompcustom=new DiscomfortCustomAdapter(this, R.layout.customdiscomfort, scheduleInfoList);
			radiationList.setAdapter(discompcustom);
			
			next.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					// painradiationforbackup is not cleared here; onResume empties it each time
					// this screen comes back to the front.
					if(resultradiationList.size()!=0){
						resultradiationList.clear();		
					}

					System.out.println("LIST VIEW COUNT... "+radiationList.getCount());
					// the last list row is the footer, so it is skipped
					for(int i=0;i<radiationList.getCount()-1;i++){
						if(scheduleInfoList.get(i).isSelected()){
							// In English mode the displayed text is the radiationText entry
							// itself, so no separate index lookup is needed.
							String s=scheduleInfoList.get(i).getDiscomfortText();
							// In English mode the displayed text is the radiationText entry
							// itself.
							painradiationforbackup.add(s);

							if(resultradiationList.size()==0){
								resultradiationList.add("Present");
							}
						}
					}
					// As in Hindi mode, an empty selection yields ["Absent"].
					if(resultradiationList.size()==0){
						resultradiationList.add("Absent");
					}
					Intent in = new Intent(RadiationofPain.this, CharacterofPain.class);
					in.putStringArrayListExtra("risk-result", resultRiskFactortList);
					in.putStringArrayListExtra("discomfort-list", resultDiscomfortList);
					in.putStringArrayListExtra("radiation-list", resultradiationList);
					in.putStringArrayListExtra("risk-fordatabackup", riskfactorfor_datastore);
					in.putStringArrayListExtra("discomfortlocationforbackup", discomfortlocationforbackup);
					in.putStringArrayListExtra("painradiationforbackup", painradiationforbackup);
					startActivity(in);	
				}
			});

		}

		previous.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Uses the default back behaviour, which finishes this screen and returns to the
				// one that started it.
				onBackPressed();			
			}
		});

		homebtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With CLEAR_TOP, if Tabactivity is already in the task, the screens above it are
				// removed. finish also closes this screen.
				Intent in=new Intent(RadiationofPain.this, Tabactivity.class);
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | 
						Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				finish();
			}
		});
	}
	@Override
	public void onResume() {
		// Also runs right after onCreate, when both lists are still empty, so the clears matter
		// only when the user comes back from a later screen.
		super.onResume();
		// Returning to this screen empties the results, so pressing Next again rebuilds them from
		// the current selections. The row selection state in scheduleInfoList is kept.
		if(resultradiationList.size()!=0){
			resultradiationList.clear();		
		}
		if(painradiationforbackup.size()!=0){
			painradiationforbackup.clear();
		}

	}
}
