/*
 * Robolectric tests for the screens around the questionnaire. They check that home buttons and the
 * Hindi/English panels follow the stored language, that Heart Info sections toggle, and that info
 * screens open with no language stored. They also check the About, CouldDiscomfort, Disclaimer and
 * HomePage navigation, HomeNew's age and gender checks, and ResultStoreList's messages for a
 * missing date and an empty day. pickDate and text are shared with QuestionnaireTest.
 */
package com.example.healthdemo;

import static com.example.healthdemo.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.theheartapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens around the questionnaire: home, heart information, about, disclaimer, age entry, results. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Each test starts with English stored, unless it overrides that.
	 */
	@Before
	public void english() {
		language("english");
	}

	/**
	 * The English button must pass "frombtn", and in English the Hindi panel stays hidden.
	 */
	@Test
	public void homeButtonsOpenTheirScreens() {
		HomePageButton home = start(HomePageButton.class, new Intent());
		click(home, R.id.warning_hertbtn_eng);
		assertEquals("HomePageButton", next(HeartInfo.class).getStringExtra("frombtn"));
		click(home, R.id.discomfort_dueto_btn);
		next(CouldDiscomfort.class);
		assertEquals(View.GONE, home.findViewById(R.id.hindi_Activte).getVisibility());
	}

	/**
	 * With Hindi stored, the panels swap and the Hindi warning button opens HeartInfo.
	 */
	@Test
	public void homeShowsTheHindiPanelInHindi() {
		language("hindi");
		HomePageButton home = start(HomePageButton.class, new Intent());
		assertEquals(View.VISIBLE, home.findViewById(R.id.hindi_Activte).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.english_Activte).getVisibility());
		click(home, R.id.warning_hertbtn_hnd);
		next(HeartInfo.class);
	}

	/**
	 * A section button toggles: the first click shows both paragraphs, the second hides them
	 * again.
	 */
	@Test
	public void heartInfoSectionsOpenAndClose() {
		HeartInfo info = start(HeartInfo.class, new Intent().putExtra("frombtn", "HomePageButton"));
		click(info, R.id.procedurebtn);
		assertEquals(View.VISIBLE, info.findViewById(R.id.procedurtxt1).getVisibility());
		assertEquals(View.VISIBLE, info.findViewById(R.id.procedurtxt2).getVisibility());
		click(info, R.id.procedurebtn);
		assertEquals(View.GONE, info.findViewById(R.id.procedurtxt1).getVisibility());

		// The options-menu home item returns to Tabactivity.
		shadowOf(info).clickMenuItem(R.id.home);
		next(Tabactivity.class);
	}

	/**
	 * In Hindi, the warning section shows the Hindi string, and paragraphs that exist only in
	 * English stay hidden.
	 */
	@Test
	public void heartInfoInHindiKeepsEnglishOnlyParagraphsHidden() {
		language("hindi");
		HeartInfo info = start(HeartInfo.class, new Intent());
		click(info, R.id.warningbtn);
		assertEquals(info.getString(R.string.warning_signs_hindi), text(info, R.id.warningtxt1));
		assertEquals(View.VISIBLE, info.findViewById(R.id.warningtxt1).getVisibility());
		assertEquals(View.GONE, info.findViewById(R.id.warningtxt3).getVisibility());
	}

	/**
	 * Clearing the preferences leaves the language null, and About and HeartInfo must still open
	 * and work.
	 */
	@Test
	public void infoScreensOpenBeforeAnyLanguageIsStored() {
		app().getSharedPreferences("language_mode", 0).edit().clear().commit();
		assertEquals(View.VISIBLE, start(About.class, new Intent()).findViewById(R.id.history_id).getVisibility());
		HeartInfo info = start(HeartInfo.class, new Intent());
		click(info, R.id.procedurebtn);
		assertEquals(View.VISIBLE, info.findViewById(R.id.procedurtxt2).getVisibility());
	}

	/**
	 * Agreeing to the disclaimer opens HomeNew, and declining it returns to Tabactivity.
	 */
	@Test
	public void aboutCouldDiscomfortAndDisclaimerLeadOn() {
		click(start(About.class, new Intent()), R.id.history_id);
		next(ResultStoreList.class);
		click(start(CouldDiscomfort.class, new Intent()), R.id.nextid);
		next(Disclaimer.class);
		click(start(Disclaimer.class, new Intent()), R.id.agreebtn);
		next(HomeNew.class);
		click(start(Disclaimer.class, new Intent()), R.id.declined);
		next(Tabactivity.class);
	}

	/**
	 * The toast texts are compared exactly, including their double space and trailing space.
	 * Choosing female lowers the age check to 35 and shows the menopause and hysterectomy rows.
	 */
	@Test
	public void homeNewChecksTheAge() {
		HomeNew home = start(HomeNew.class, new Intent());
		click(home, R.id.homenextbtn);
		assertEquals("Please enter your age ", ShadowToast.getTextOfLatestToast());
		age(home, "20");
		assertEquals("Age should  be more than 25 and less than 90", ShadowToast.getTextOfLatestToast());
		home.findViewById(R.id.famaleradioButton).performClick();
		age(home, "35");
		assertEquals("Age should be more than 40 for diabetics and 45 for non diabetics", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, home.findViewById(R.id.menopaliinearid).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.hysteractomliinearid).getVisibility());
	}

	/**
	 * Gender and age go both into the RiskFactor intent and into the "agecheck" preferences, which
	 * FinalResult reads later.
	 */
	@Test
	public void homeNewStartsTheQuestionsAndStoresGenderAndAge() {
		HomeNew home = start(HomeNew.class, new Intent());
		age(home, "50");
		Intent risk = next(RiskFactor.class);
		assertEquals("Male", risk.getStringExtra("gendercheck"));
		assertEquals(50, risk.getIntExtra("agevarification", 0));
		SharedPreferences stored = app().getSharedPreferences("agecheck", 0);
		assertEquals("Male", stored.getString("gendercheck", null));
		assertEquals(50, stored.getInt("agevarification", 0));
	}

	@Test
	public void homePageButtonsLeadOn() {
		HomePage page = start(HomePage.class, new Intent());
		click(page, R.id.readmorbtn);
		assertEquals("readmore", next(HeartInfo.class).getStringExtra("callfrom"));
		click(page, R.id.nextbtn);
		next(Disclaimer.class);
	}

	@Test
	public void resultsOfADayWithoutTestsSaySo() {
		ResultStoreList results = start(ResultStoreList.class, new Intent());
		shadowOf(results).clickMenuItem(R.id.send_mail);
		assertEquals("first select date", ShadowToast.getTextOfLatestToast());
		pickDate(results, 2001, 0, 1);
		assertEquals("there are no any testing for a day", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Month is zero-based, as DatePickerDialog expects; idle lets the list load after the positive
	 * button is clicked.
	 */
	static void pickDate(ResultStoreList results, int year, int month, int day) {
		click(results, R.id.datebtn);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static void age(HomeNew home, String age) {
		((EditText) home.findViewById(R.id.ageedit)).setText(age);
		click(home, R.id.homenextbtn);
	}

	/**
	 * Casts to TextView, so buttons work as well.
	 */
	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
