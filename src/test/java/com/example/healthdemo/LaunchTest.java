/*
 * Robolectric tests for app start-up and the tab screen. One test launches Splash as the launcher
 * would, waits for it to start Tabactivity, and prints the first tab's contents. Others check that
 * a stored exit flag sends Splash to the home screen, check the three tabs, their screens and
 * selection colours, and check that the language dialog stores Hindi or English and restarts
 * Tabactivity. The class-level Config installs TestSupport's shadows so that the real TabActivity
 * and TabHost code runs.
 */
package com.example.healthdemo;

import static com.example.healthdemo.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.theheartapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The app's start: Splash, its hand-over to Tabactivity, the tabs and the language choice. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TestSupport.RealTabActivityShadow.class, TestSupport.RealTabHostShadow.class,
		TestSupport.RealTabSpecShadow.class, TestSupport.NoSdkSandboxShadow.class})
public class LaunchTest {

	/** The README's start command: launches Splash as the launcher does and prints the first screen. */
	@Test
	public void startsAsAndroidWould() throws Exception {
		// setup() drives Splash through create, start and resume; after that the English default
		// is expected in "language_mode".
		Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_MAIN)).setup();
		assertEquals("english", app().getSharedPreferences("language_mode", 0).getString("language", null));
		Intent handOver = null;
		// Splash does not start Tabactivity during setup, so the test polls every 20 ms for up to
		// 5000 ms. If nothing arrives, handOver stays null and the next line fails the test.
		long deadline = System.currentTimeMillis() + 5000;
		while (handOver == null && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
			handOver = shadowOf(app()).getNextStartedActivity();
		}
		assertEquals(Tabactivity.class.getName(), handOver.getComponent().getClassName());

		// The handed-over intent is reused, so Tabactivity opens with whatever Splash put in it.
		Tabactivity tabs = start(Tabactivity.class, handOver);
		TabHost host = tabs.getTabHost();
		// The printout is for a person reading the run; the only check here is that the first tab
		// is titled Home.
		System.out.println("== " + tabs.getTitle());
		for (int i = 0; i < host.getTabWidget().getChildCount(); i++) {
			System.out.println("tab: " + title(host, i));
		}
		System.out.println("== " + host.getCurrentTabTag() + " tab shows:");
		print(host.getCurrentView());
		assertEquals("Home", title(host, 0));
	}

	@Test
	public void splashAfterExitGoesToTheLauncher() {
		// With the flag already stored, Splash is expected to start a CATEGORY_HOME intent and
		// remove the flag.
		app().getSharedPreferences("exit", 0).edit().putString("exit", "exit").commit();
		Robolectric.buildActivity(Splash.class).setup();
		Intent home = shadowOf(app()).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertNull(app().getSharedPreferences("exit", 0).getString("exit", null));
	}

	@Test
	public void tabsHoldTheirScreensAndColourTheSelectedOne() {
		language("english");
		Tabactivity tabs = start(Tabactivity.class, new Intent());
		TabHost host = tabs.getTabHost();
		// Expected: tab 0 is Home, 1 is About, 2 is Heart Info; the selected tab turns #4f0101 and
		// the others stay #ab1010.
		assertEquals(3, host.getTabWidget().getChildCount());
		assertEquals("About", title(host, 1));
		assertEquals("Heart Info", title(host, 2));
		assertTrue(tabs.getLocalActivityManager().getActivity("Home") instanceof HomePageButton);

		host.setCurrentTab(2);
		HeartInfo info = (HeartInfo) tabs.getLocalActivityManager().getActivity("Heart Info");
		// Heart Info opened from the tab carries callfrom "tabactivity", which tells it apart from
		// the other ways of opening it.
		assertEquals("tabactivity", info.getIntent().getStringExtra("callfrom"));
		assertEquals(Color.parseColor("#4f0101"), colour(host, 2));
		assertEquals(Color.parseColor("#ab1010"), colour(host, 0));

		host.setCurrentTab(1);
		assertTrue(tabs.getLocalActivityManager().getActivity("About") instanceof About);
		// Moving from tab 2 to tab 1 must also reset tab 2 to the unselected colour, not only
		// colour the new one.
		assertEquals(Color.parseColor("#4f0101"), colour(host, 1));
		assertEquals(Color.parseColor("#ab1010"), colour(host, 2));
	}

	@Test
	public void languageDialogStoresTheChoiceAndRestarts() {
		language("english");
		Tabactivity tabs = start(Tabactivity.class, new Intent());
		// The cast picks the Activity overload of shadowOf, which gives the shadow that can click
		// a menu item.
		shadowOf((android.app.Activity) tabs).clickMenuItem(R.id.language_id);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((RadioButton) dialog.findViewById(R.id.hindi)).setChecked(true);
		dialog.findViewById(R.id.okbtn).performClick();
		assertEquals("hindi", app().getSharedPreferences("language_mode", 0).getString("language", null));
		// Consumes the restart so the next check of started activities does not see it.
		next(Tabactivity.class);

		tabs = start(Tabactivity.class, new Intent());
		shadowOf((android.app.Activity) tabs).clickMenuItem(R.id.language_id);
		// OK is pressed without touching a radio button while Hindi is stored, and the test
		// expects English to be stored.
		ShadowDialog.getLatestDialog().findViewById(R.id.okbtn).performClick();
		assertEquals("english", app().getSharedPreferences("language_mode", 0).getString("language", null));
		next(Tabactivity.class);
	}

	private static String title(TabHost host, int i) {
		// Reads the title TextView of the tab indicator at index i.
		return ((TextView) host.getTabWidget().getChildAt(i).findViewById(android.R.id.title)).getText().toString();
	}

	private static int colour(TabHost host, int i) {
		// The cast assumes each tab background is a plain ColorDrawable, as set by the tab
		// colouring.
		return ((ColorDrawable) host.getTabWidget().getChildAt(i).getBackground()).getColor();
	}

	private static void print(View view) {
		// A hidden view hides its whole subtree, so nothing below it is printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// The TextView check comes first, so Buttons and EditTexts print their text rather than
		// being searched as groups.
		if (view instanceof TextView) {
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		} else if (view instanceof ImageView && view.getId() != View.NO_ID) {
			System.out.println("  image button " + view.getResources().getResourceEntryName(view.getId()));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
