/*
 * Robolectric tests that fill in HomeNew and the seven question screens by ticking row checkboxes
 * and pressing each list's Next row. run chains the screens, passing along each started intent,
 * and returns the FinalResult it reaches. Tests check the shown rating against getCategory's order
 * of rules, the listed answers, the stored rows and attempt numbers, the exit and home buttons,
 * Hindi output, and the refusal of single-choice screens when zero or two rows are ticked. Each
 * test starts in English.
 */
package com.example.healthdemo;

import static com.example.healthdemo.ScreensTest.text;
import static com.example.healthdemo.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.theheartapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

/** The seven question screens, from HomeNew on, and the result that FinalResult rates and stores. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

	/**
	 * MALE is empty because HomeNew starts with male chosen; FEMALE clicks the female radio
	 * button.
	 */
	static final int[] NONE = {};
	static final int[] MALE = {};
	static final int[] FEMALE = {R.id.famaleradioButton};

	@Before
	public void english() {
		language("english");
	}

	/**
	 * Answers HomeNew (clicking the given views) and the seven questions by row, as a user would,
	 * and opens the result. The risk, radiation and symptom answers may be empty.
	 */
	static FinalResult run(int[] homeViews, String age, int[] risks, int location, int[] radiations,
			int character, int[] symptoms, int duration, int aggravating) {
		// homeViews are clicked before the age is typed, so female-only options such as the
		// menopause box can be ticked.
		HomeNew home = start(HomeNew.class, new Intent());
		for (int id : homeViews) {
			home.findViewById(id).performClick();
		}
		((EditText) home.findViewById(R.id.ageedit)).setText(age);
		click(home, R.id.homenextbtn);
		// Each answer returns the next started intent, which opens the following screen. The
		// numbers are each screen's option count, not counting its Next row.
		Intent intent = answer(RiskFactor.class, next(RiskFactor.class), R.id.risklist, 6, risks);
		intent = answer(LacationofDiscomfort.class, intent, R.id.discomfortlist, 16, location);
		intent = answer(RadiationofPain.class, intent, R.id.radiationlist, 9, radiations);
		intent = answer(CharacterofPain.class, intent, R.id.characterlist, 15, character);
		intent = answer(AssociatedSymptoms.class, intent, R.id.symptomlist, 7, symptoms);
		intent = answer(DurationofPain.class, intent, R.id.durationlist, 6, duration);
		intent = answer(AggravatingFactors.class, intent, R.id.aggrevationfactorlist, 9, aggravating);
		// After the seventh screen the chain must reach FinalResult.
		assertEquals(FinalResult.class.getName(), intent.getComponent().getClassName());
		return start(FinalResult.class, intent);
	}

	/** Opens a question screen, checks its options, ticks the rows and presses Next. */
	private static Intent answer(Class<? extends Activity> screen, Intent intent, int listId, int options, int... rows) {
		Activity activity = start(screen, intent);
		ListView list = (ListView) activity.findViewById(listId);
		// Each list has one extra last item holding the Next button, so the count is options + 1.
		assertEquals(options + 1, list.getAdapter().getCount());
		tick(list, rows);
		pressNext(list);
		// Runs posted main-thread work so that the screen started by Next is recorded before it is
		// read.
		idle();
		return shadowOf(app()).getNextStartedActivity();
	}

	private static void pressNext(ListView list) {
		// getView builds a fresh view for the last position, and its nextbtn is clicked directly.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.nextbtn).performClick();
	}

	private static String result(FinalResult screen) {
		return text(screen, R.id.resulttxt);
	}

	@Test
	public void englishRunIsRatedStoredAndListed() {
		// Rows: risk 0, location 2, radiation 8, character 0, symptom 3, duration 1, aggravating
		// 0; the expected rating is High.
		FinalResult screen = run(MALE, "50", new int[] {0}, 2, new int[] {8}, 0, new int[] {3}, 1, 0);
		assertEquals("There is a high chance that your discomfort is due to the heart. See a doctor soon.", result(screen));
		String answers = text(screen, R.id.answerstxt);
		assertTrue(answers, answers.contains("1/7. I have high blood pressure(BP)\n2/7. Centre of chest\n3/7. None of the above\n"
				+ "4/7. Crushing (Severe) \n5/7. Breathlessness\n6/7. 2-10 minutes\n7/7. I get discomfort when"));

		// Opens the stored results for today's date and expects exactly one row, the run above.
		ResultStoreList results = start(ResultStoreList.class, new Intent());
		Calendar today = Calendar.getInstance();
		ScreensTest.pickDate(results, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		ListView list = (ListView) results.findViewById(R.id.resultstorelist);
		assertEquals(1, list.getAdapter().getCount());
		@SuppressWarnings("unchecked")
		HashMap<String, String> row = (HashMap<String, String>) list.getAdapter().getItem(0);
		assertEquals("Male", row.get("gender"));
		assertEquals("50", row.get("age"));
		// Each stored answer is expected with a " || " prefix, as ResultStoreList builds it.
		assertEquals(" || I have high blood pressure(BP)", row.get("riskvalue"));
		assertEquals(" || Centre of chest", row.get("pain_loc"));
		assertEquals(" || None of the above", row.get("radicursor"));
		assertEquals(" || Crushing (Severe) ", row.get("quality_cursor"));
		assertEquals(" || Breathlessness", row.get("symptomcursor"));
		assertEquals(" || 2-10 minutes", row.get("duration_cursor"));
		assertTrue(row.get("aggrivating").startsWith(" || I get discomfort when"));
		// The category is stored with the duration row and shown as "result".
		assertEquals("High", row.get("result"));
	}

	/**
	 * Each case is a full run; only the rows named in its comment differ from a low-risk baseline.
	 */
	@Test
	public void ratingFollowsTheRule() {
		// Sharp pain in a small area: unlikely, whatever else is ticked.
		assertEquals("Your discomfort is unlikely to be due to the heart.",
				result(run(MALE, "50", new int[] {0}, 2, new int[] {0}, 10, new int[] {0}, 3, 0)));
		// Belching alone is Low; vomiting makes it urgent.
		assertEquals("Your discomfort may be a heart attack. Go to the nearest hospital at once.",
				result(run(MALE, "50", NONE, 2, NONE, 9, new int[] {1}, 1, 0)));
		// So does a duration of 30 minutes or more.
		assertEquals("Your discomfort may be a heart attack. Go to the nearest hospital at once.",
				result(run(MALE, "50", NONE, 2, NONE, 9, new int[] {6}, 3, 0)));
		// Pain that spreads, with a risk factor.
		assertEquals("There is a high chance that your discomfort is due to the heart. See a doctor soon.",
				result(run(MALE, "50", new int[] {2}, 2, new int[] {0}, 9, new int[] {6}, 1, 0)));
		// Pain that spreads with no risk factor stays Low.
		assertEquals("There is a low chance that your discomfort is due to the heart. See a doctor if it goes on.",
				result(run(MALE, "50", new int[] {5}, 2, new int[] {0}, 9, new int[] {4}, 1, 0)));
	}

	@Test
	public void aWomansMenopauseCountsAsARiskFactor() {
		// No risk row is ticked, but the female gender plus the menopause box set riskfactor, so
		// radiation row 0 gives High.
		assertEquals("There is a high chance that your discomfort is due to the heart. See a doctor soon.",
				result(run(new int[] {R.id.famaleradioButton, R.id.menocheckid}, "50", NONE, 2, new int[] {0}, 9, new int[] {6}, 1, 0)));
	}

	@Test
	public void aSecondRunOnTheSameDayIsAttemptTwo() {
		// Two runs on the same day, so saveResult finds attempt 1 and stores attempt 2; the last
		// row carries the second run's age.
		run(MALE, "50", NONE, 2, NONE, 9, NONE, 1, 0);
		run(MALE, "60", NONE, 2, NONE, 9, NONE, 1, 0);
		android.database.Cursor attempts = new com.example.helper.DatabaseHelper(app()).getAttemptNo(today());
		assertEquals(2, attempts.getCount());
		attempts.moveToLast();
		assertEquals(2, attempts.getInt(attempts.getColumnIndex("attempt_no")));
		assertEquals(60, attempts.getInt(attempts.getColumnIndex("age")));
		attempts.close();
	}

	@Test
	public void anUpgradeDropsAndRecreatesTheTables() {
		run(MALE, "50", NONE, 2, NONE, 9, NONE, 1, 0);
		com.example.helper.DatabaseHelper helper = new com.example.helper.DatabaseHelper(app());
		// Calling onUpgrade directly from version 1 to 2 is expected to leave no attempts for
		// today.
		helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
		android.database.Cursor attempts = helper.getAttemptNo(today());
		assertEquals(0, attempts.getCount());
		attempts.close();
	}

	@Test
	public void exitStartsTheExitChain() {
		// Both buttons are clicked on the same screen: exit must store the flag and start
		// AggravatingFactors with "exit", and home must start Tabactivity with CLEAR_TOP.
		FinalResult screen = run(MALE, "50", NONE, 2, NONE, 9, NONE, 1, 0);
		click(screen, R.id.exitbtn);
		assertEquals("exit", app().getSharedPreferences("exit", 0).getString("exit", null));
		assertEquals("exit", next(AggravatingFactors.class).getStringExtra("exit"));
		click(screen, R.id.homebtn);
		assertTrue((next(Tabactivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void hindiRunShowsHindi() {
		language("hindi");
		// In Hindi the result and the answers come from the "_hindi" lists, but the rating still
		// comes from the English ones.
		FinalResult screen = run(MALE, "50", new int[] {0}, 2, new int[] {2}, 0, NONE, 1, 0);
		assertEquals("आपकी तकलीफ के हृदय से होने की संभावना अधिक है। जल्दी डॉक्टर को दिखाएं।", result(screen));
		String answers = text(screen, R.id.answerstxt);
		assertTrue(answers, answers.startsWith("1/7. हाई ब्लडप्रेशर या उच्च रक्तचाप की शिकायत है\n"));
		assertTrue(answers, answers.contains("3/7. दाहिने कंधे में\n"));
		assertTrue(answers, answers.contains("6/7. 2-10 मिनट\n"));
		assertEquals("घर", text(screen, R.id.homebtn));
	}

	@Test
	public void anEarlierDiabeticAnswerDoesNotCarryOver() {
		// The first run ticks risk row 1; the second run, for a woman, ticks no risk factor and
		// must still rate Low.
		run(MALE, "50", new int[] {1}, 2, NONE, 9, NONE, 1, 0);
		// Heaviness, for a woman under 55 who is not diabetic.
		assertEquals("There is a low chance that your discomfort is due to the heart. See a doctor if it goes on.",
				result(run(FEMALE, "50", NONE, 2, NONE, 6, NONE, 1, 0)));
	}

	@Test
	public void burningInTheUpperAbdomenIsLow() {
		// Location row 4 with character row 8 is expected to rate Low.
		assertEquals("There is a low chance that your discomfort is due to the heart. See a doctor if it goes on.",
				result(run(MALE, "50", NONE, 4, NONE, 8, NONE, 1, 0)));
	}

	@Test
	public void oneChoiceScreensRefuseNextWithoutIt() {
		// CharacterofPain reads the radiation and location lists from its intent, so they are
		// supplied here.
		Intent toCharacter = new Intent()
				.putStringArrayListExtra("radiation-list", new ArrayList<String>(Arrays.asList("Absent")))
				.putStringArrayListExtra("discomfortlocationforbackup", new ArrayList<String>(Arrays.asList("Centre of chest")));
		// Ticking rows 0 and 1 on single-choice screens, or no row on DurationofPain, must be
		// refused.
		refuses(LacationofDiscomfort.class, new Intent(), R.id.discomfortlist, 0, 1);
		refuses(CharacterofPain.class, toCharacter, R.id.characterlist, 0, 1);
		refuses(DurationofPain.class, new Intent(), R.id.durationlist);
		refuses(AggravatingFactors.class, new Intent(), R.id.aggrevationfactorlist, 0, 1);
	}

	private static void refuses(Class<? extends Activity> screen, Intent intent, int listId, int... rows) {
		ListView list = (ListView) start(screen, intent).findViewById(listId);
		// Clears earlier toasts so that the latest toast comes from this press.
		ShadowToast.reset();
		tick(list, rows);
		pressNext(list);
		assertEquals("Please select best one", ShadowToast.getTextOfLatestToast());
		// A refused Next must start no screen.
		assertNull(shadowOf(app()).getNextStartedActivity());
	}

	/**
	 * Builds the day key passed to getAttemptNo: day, month and year without zero padding, with
	 * Calendar's zero-based month raised by one (month index 2 becomes 3).
	 */
	static String today() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR);
	}
}
