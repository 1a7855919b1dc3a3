/*
 * Builds a list of discomfort locations and shows it through DiscomfortCustomAdapter, with a
 * footer row holding previous, next and home buttons. Each row is a ScheduleInfoClass holding its
 * text, an image id and a selected flag. The language saved in the "language_mode" preferences
 * picks Hindi or English row texts, and onCreate sets up each language on its own path; the Hindi
 * path returns early. Risk-factor lists arrive in the starting intent and are forwarded unchanged.
 * Next collects the selected rows and opens RadiationofPain only when exactly one row is selected,
 * and onResume empties the collected lists.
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

public class LacationofDiscomfort extends Activity {

	ListView discomfortList;
	private Button previous,next;
	private Button homebtn;
	/**
	 * These are the English row texts. The Hindi path also reads them by row index, so their order
	 * and count (16) must match the Hindi array.
	 */
	String[] discomfortText={"Left side of chest and left arm",
			"Whole chest","Centre of chest","Left side of chest","Upper part of abdomen just below the breast bone",
			"Both shoulders and/or arms","Neck/Throat","Between both the shoulder blades in back"
			,"Jaw","Right side of chest" ,"In the back of head and neck ","Breathlessness on exertion",
			"Weakness on walking relief with rest","Sudden breathlessness","No pain but sudden profuse sweating",
			"None of the above"};

	/**
	 * Drawable ids are listed by row position, and the row loops read only indices 0 to 10.
	 */
	int[] image_id={
			R.drawable.img1,R.drawable.img2,R.drawable.img3,R.drawable.img4,
			R.drawable.img5,R.drawable.img61,R.drawable.img7,R.drawable.img8,R.drawable.img9,R.drawable.img10,
			R.drawable.png11,0,0,0,0,0,0,0
	}; 

	/**
	 * This list backs the adapter, and next reads each entry's selected flag at the same index as
	 * its list row.
	 */
	ArrayList<ScheduleInfoClass> scheduleInfoList;
	ScheduleInfoClass infoClassobj;
	/**
	 * Received from the previous screen and passed on under "risk-result". It is null if the
	 * intent lacks that extra.
	 */
	ArrayList<String> resultRiskFactortList;
	ArrayList<String> resultDiscomfortList;
	DiscomfortCustomAdapter discompcustom;
	/**
	 * The next button fills discomfortlocationforbackup with the texts of the selected rows, using
	 * English text in both language modes.
	 */
	ArrayList<String> discomfortlocationforbackup,riskfactorfor_datastore;
	TextView discomfort_Title;
	private SharedPreferences sh_Pref,sh_Pref3;
	/**
	 * These Hindi lists are set only in Hindi mode and stay null in English mode.
	 */
	ArrayList<String> discomfortlocationforbackup_hindi,riskfactorfor_datastore_hindi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Both window calls must come before setContentView, because requestWindowFeature throws
		// once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.locationofdiscomfort);



		Toast.makeText(LacationofDiscomfort.this, "Please select best one", Toast.LENGTH_LONG).show();

		// When started with "exit" equal to "exit", this passes the same extra on to RiskFactor
		// and then ends this app's process.
		String resultexit = getIntent().getStringExtra("exit");
		if(resultexit != null){
			if(resultexit.equals("exit")){

				Intent intent = new Intent(LacationofDiscomfort.this,RiskFactor.class);
				intent.putExtra("exit", "exit");
				startActivity(intent);

				android.os.Process.killProcess(android.os.Process.myPid()); 
			}
		}

		discomfortList=(ListView)findViewById(R.id.discomfortlist);
		discomfort_Title=(TextView)findViewById(R.id.discomfort_Title);

		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View footerView =  inflater.inflate(R.layout.footer, null,false);
		// The footer becomes an extra last row of the list, which is why the loops in next stop at
		// getCount() minus one.
		discomfortList.addFooterView(footerView);

		next=(Button)footerView.findViewById(R.id.nextbtn);
		previous=(Button)footerView.findViewById(R.id.previousbtn);
		homebtn=(Button)footerView.findViewById(R.id.homebtn);


		Intent intent=getIntent();
		homebtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in=new Intent(LacationofDiscomfort.this,Tabactivity.class);
				// NEW_TASK with CLEAR_TOP returns to an existing Tabactivity and clears the
				// screens above it, and finish removes this one.
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				finish();

			}
		});

		previous.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Previous acts like the system back key and returns to the screen that started
				// this one.
				onBackPressed();
			}
		});

		// read the mode from preference
		SharedPreferences sharedPreferences = getSharedPreferences("language_mode", MODE_PRIVATE);
		// A null value means no language was saved, which selects the English path.
		String mode = sharedPreferences.getString("language", null);

		// If the saved preference mode equals hindi then show the hindi texts
		if(mode != null && mode.equals("hindi")){

			resultRiskFactortList=intent.getStringArrayListExtra("risk-result");
			riskfactorfor_datastore=intent.getStringArrayListExtra("risk-fordatabackup");
			// Only the Hindi path reads this third risk list, and it forwards the list unchanged.
			riskfactorfor_datastore_hindi=intent.getStringArrayListExtra("riskfactorfor_datastore_hindi");
			resultDiscomfortList=new ArrayList<String>();
			discomfortlocationforbackup=new ArrayList<String>();
			discomfortlocationforbackup_hindi=new ArrayList<String>();

			// In this mode the footer labels and the title are replaced with Hindi strings, while
			// the English path keeps the layout's texts.
			next.setText("\u0906\u0917\u0947");
			previous.setText("\u092a\u0940\u091b\u0947");
			homebtn.setText("\u0918\u0930");
			discomfort_Title.setText("2/7. \u0906\u092a\u0915\u094b \u0915\u0939\u093e\u0902 \u0926\u0930\u094d\u0926 \u092f\u093e \u0924\u0915\u0932\u0940\u092b \u0939\u094b \u0930\u0939\u0940 \u0939\u0948 \u092f\u0939 \u0928\u093f\u092e\u094d\u0928 \u092e\u0947\u0902 \u0938\u0947 \u091a\u0941\u0928\u0947- ");

			// This array must keep the same order and length as discomfortText, because a selected
			// row at index i also stores discomfortText[i].
			String[] hindiDiscomfortText={"\u0938\u0940\u0928\u0947 \u092e\u0947\u0902 \u092c\u093e\u090f\u0902 \u0924\u0930\u092b \u0924\u0925\u093e \u092c\u093e\u090f\u0902 \u0939\u093e\u0925 \u092e\u0947\u0902",
					" \u092a\u0942\u0930\u0947 \u0938\u0940\u0928\u0947 \u092e\u0947\u0902",
					" \u0938\u0940\u0928\u0947 \u0915\u0947 \u092c\u0940\u091a \u092e\u0947\u0902 ",
					"\u0938\u0940\u0928\u0947 \u092e\u0947\u0902 \u092c\u093e\u090f\u0902 \u0924\u0930\u092b",
					" \u092a\u0947\u091f \u0915\u0947 \u090a\u092a\u0930\u0940 \u092d\u093e\u0917 \u092e\u0947\u0902",
					"\u0926\u094b\u0928\u094b\u0902 \u0915\u0902\u0927\u094b\u0902 \u0935 \u0939\u093e\u0925\u094b\u0902 \u092e\u0947\u0902 \u092f\u093e \u0926\u094b\u0928\u094b\u0902 \u0915\u0902\u0927\u094b\u0902 \u092e\u0947\u0902",
					"\u0917\u0932\u0947 \u092e\u0947\u0902, \u0917\u0930\u094d\u0926\u0928 \u092e\u0947\u0902t",
					"\u092a\u0940\u0920 \u092e\u0947\u0902 \u0926\u094b\u0928\u094b\u0902 \u0915\u0902\u0927\u094b\u0902 \u0915\u0947 \u092c\u0940\u091a \u092e\u0947\u0902",
					"\u091c\u092c\u0921\u093c\u0947 \u092e\u0947\u0902 ",
					"\u0926\u093e\u0939\u093f\u0928\u0947 \u0938\u0940\u0928\u0947 \u092e\u0947\u0902",
					"\u0917\u0930\u094d\u0926\u0928 \u0915\u0947 \u092a\u0940\u091b\u0947 \u0924\u0925\u093e \u0938\u093f\u0930 \u0915\u0947 \u092a\u093f\u091b\u0932\u0947 \u092d\u093e\u0917 \u092e\u0947\u0902",
					"\u092d\u093e\u0930\u0940 \u0915\u093e\u0930\u094d\u092f \u0938\u0947 \u0938\u093e\u0902\u0938 \u092b\u0942\u0932\u0928\u093e",
					"\u091a\u0932\u0928\u0947 \u0938\u0947 \u0915\u092e\u091c\u094b\u0930\u0940 \u0932\u0917\u0928\u093e \u0914\u0930 \u0906\u0930\u093e\u092e \u0915\u0930\u0928\u0947 \u0938\u0947 \u0920\u0940\u0915 \u0932\u0917\u0928\u093e",
					"\u0905\u091a\u093e\u0928\u0915 \u0938\u093e\u0902\u0938 \u092b\u0942\u0932\u0928\u093e",
					"\u0905\u091a\u093e\u0928\u0915 \u0924\u0947\u091c \u092a\u0938\u0940\u0928\u093e \u0906\u0928\u093e",
					"\u0909\u092a\u0930\u094b\u0915\u094d\u0924 \u092e\u0947\u0902 \u0938\u0947 \u0915\u094b\u0908 \u092d\u0940 \u0928\u0939\u0940\u0902"};

			scheduleInfoList=new  ArrayList<ScheduleInfoClass>();
			for(int i=0;i<hindiDiscomfortText.length;i++){

				try {

					infoClassobj=new ScheduleInfoClass();

					infoClassobj.setDiscomfortText(hindiDiscomfortText[i]);

					// Rows 0 to 10 take their drawable from image_id, and later rows get the fixed
					// value 1224. For example, row 10 gets R.drawable.png11 and row 11 gets 1224.
					if (i == 0||i==1
							||i==2||i==3
							||i==4||i==5
							||i==6||i==7
							||i==8||i==9
							||i==10) {
						infoClassobj.setImageid(image_id[i]);
					}
					else {
						infoClassobj.setImageid(1224);
					}
					infoClassobj.setSelected(false);
					scheduleInfoList.add(infoClassobj);} catch(Exception e) {}

			}

			discompcustom=new DiscomfortCustomAdapter(LacationofDiscomfort.this,R.layout.customdiscomfort,scheduleInfoList);
			discomfortList.setAdapter(discompcustom);

			next.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// The lists are rebuilt on every tap, so selections from an earlier tap do not
					// stay in them.
					if(resultDiscomfortList.size()!=0){
						resultDiscomfortList.clear();}

					if(discomfortlocationforbackup.size()!=0){
						discomfortlocationforbackup.clear();
					}

					if(discomfortlocationforbackup_hindi.size()!=0){
						discomfortlocationforbackup_hindi.clear();
					}

					System.out.println("LIST VIEW COUNT... "+discomfortList.getCount());

					// the last list row is the footer
					for (int i = 0; i < discomfortList.getCount()-1; i++) {

						// Example: 16 rows plus the footer give getCount() 17, so i runs from 0 to
						// 15. Selecting only row 2 stores its Hindi text plus "Centre of chest",
						// which keeps the two lists aligned.
						if(scheduleInfoList.get(i).isSelected()){

							String selectedvalues=scheduleInfoList.get(i).getDiscomfortText();
							discomfortlocationforbackup_hindi.add(selectedvalues);
							// english text of the same row is kept for the backup
							discomfortlocationforbackup.add(discomfortText[i]);
						}
					}

					// Exactly one selection is required. With none or several selected, a toast is
					// shown and the screen stays put.
					if(discomfortlocationforbackup.size()==1){

						Intent in=new Intent(LacationofDiscomfort.this,RadiationofPain.class);
						in.putStringArrayListExtra("discomfort-list",resultDiscomfortList);
						in.putStringArrayListExtra("risk-result",resultRiskFactortList);
						in.putStringArrayListExtra("risk-fordatabackup", riskfactorfor_datastore);
						// The chosen location travels under this key, and in Hindi mode also under
						// "discomfortlocationforbackup_hindi".
						in.putStringArrayListExtra("discomfortlocationforbackup", discomfortlocationforbackup);
						in.putStringArrayListExtra("riskfactorfor_datastore_hindi", riskfactorfor_datastore_hindi);
						in.putStringArrayListExtra("discomfortlocationforbackup_hindi", discomfortlocationforbackup_hindi);
						startActivity(in);

					}
					else{
						Toast.makeText(LacationofDiscomfort.this, "\u0915\u0943\u092a\u092f\u093e \u0915\u093f\u0938\u0940 \u090f\u0915 \u0915\u094b \u091a\u0941\u0928\u0947\u0902", Toast.LENGTH_LONG).show();
					}
				}});
			// Returning here keeps the English setup below from replacing this adapter and next
			// listener.
			return;
		}

		// if not hindi than we are displaying english be default. 


		resultRiskFactortList=intent.getStringArrayListExtra("risk-result");
		// The English path reads only the two risk lists, and the Hindi lists stay null.
		riskfactorfor_datastore=intent.getStringArrayListExtra("risk-fordatabackup");

		resultDiscomfortList=new ArrayList<String>();
		discomfortlocationforbackup=new ArrayList<String>();

		scheduleInfoList=new  ArrayList<ScheduleInfoClass>();
		// This builds the same rows with the same image rule as the Hindi path, but uses
		// discomfortText for the displayed text.
		for(int i=0;i<discomfortText.length;i++){

			try {

				infoClassobj=new ScheduleInfoClass();

				infoClassobj.setDiscomfortText(discomfortText[i]);

				if (i == 0||i==1
						||i==2||i==3
						||i==4||i==5
						||i==6||i==7
						||i==8||i==9
						||i==10) {
					infoClassobj.setImageid(image_id[i]);
				}
				else {
					infoClassobj.setImageid(1224);
				}
				infoClassobj.setSelected(false);
				scheduleInfoList.add(infoClassobj);} catch(Exception e) {}

		}


		discompcustom=new DiscomfortCustomAdapter(LacationofDiscomfort.this,R.layout.customdiscomfort,scheduleInfoList);
		discomfortList.setAdapter(discompcustom);


		next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if(resultDiscomfortList.size()!=0){
					resultDiscomfortList.clear();}

				if(discomfortlocationforbackup.size()!=0){
					discomfortlocationforbackup.clear();
				}

				System.out.println("LIST VIEW COUNT... "+discomfortList.getCount());

				// the last list row is the footer
				for (int i = 0; i < discomfortList.getCount()-1; i++) {

					// In English mode the displayed text already is the discomfortText entry for
					// that row, so one list is enough.
					if(scheduleInfoList.get(i).isSelected()){

						String selectedvalues=scheduleInfoList.get(i).getDiscomfortText();
						discomfortlocationforbackup.add(selectedvalues);
					}
				}


				// The single-selection rule is the same as in Hindi mode. For example, selecting
				// rows 0 and 9 gives size 2 and shows the toast.
				if(discomfortlocationforbackup.size()==1){

					Intent in=new Intent(LacationofDiscomfort.this,RadiationofPain.class);
					in.putStringArrayListExtra("discomfort-list",resultDiscomfortList);
					in.putStringArrayListExtra("risk-result",resultRiskFactortList);
					in.putStringArrayListExtra("risk-fordatabackup", riskfactorfor_datastore);
					in.putStringArrayListExtra("discomfortlocationforbackup", discomfortlocationforbackup);
					startActivity(in);

				}
				else{
					Toast.makeText(LacationofDiscomfort.this, "Please select best one", Toast.LENGTH_LONG).show();
				}
			}});
	}

	@Override
	public void onResume(){
		super.onResume();

		// This clears the collected lists when the screen comes back into view, for example after
		// back from RadiationofPain, so the next tap starts from empty lists. Both onCreate paths
		// create these lists before onResume runs.
		if(discomfortlocationforbackup.size()!=0){
			discomfortlocationforbackup.clear();
		}
		if(resultDiscomfortList.size()!=0){
			resultDiscomfortList.clear();}


	}
}
