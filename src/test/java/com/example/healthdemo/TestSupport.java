package com.example.healthdemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/** Helpers shared by the tests: screens started as Android starts them, rows ticked as a user ticks them. */
public class TestSupport {

	// Robolectric fakes TabActivity and TabHost; these empty shadows let the real Android code run.
	@Implements(TabActivity.class)
	public static class RealTabActivityShadow extends ShadowActivityGroup {}

	@Implements(TabHost.class)
	public static class RealTabHostShadow extends ShadowViewGroup {}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpecShadow {}

	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSdkSandboxShadow {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context c, Intent i) {
			return false;
		}
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static void language(String language) {
		app().getSharedPreferences("language_mode", 0).edit().putString("language", language).commit();
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next screen started, checked to be the expected one. */
	static Intent next(Class<?> expected) {
		idle();
		Intent intent = shadowOf(app()).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Ticks rows of a question list through the rows' own checkboxes. */
	static void tick(ListView list, int... rows) {
		for (int row : rows) {
			View view = list.getAdapter().getView(row, null, list);
			checkBox((ViewGroup) view).performClick();
		}
	}

	private static CheckBox checkBox(ViewGroup row) {
		for (int i = 0; i < row.getChildCount(); i++) {
			if (row.getChildAt(i) instanceof CheckBox) {
				return (CheckBox) row.getChildAt(i);
			}
		}
		return null;
	}
}
