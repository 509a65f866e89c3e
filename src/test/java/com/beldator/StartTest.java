/*
 * Starts the app from its package's launch intent and checks the chain Splash_Screen then
 * Login_Screen, with the requested orientation each test expects: portrait for the test without
 * extra qualifiers, landscape for the one run under TABLET.
 */
package com.beldator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The splash counts its progress bar up and opens the login screen, on phone and tablet. */
public class StartTest extends JobTest {

	@Test
	public void phoneSplashOpensPortraitLogin() {
		Activity login = startAt(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, login.getRequestedOrientation());
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletSplashOpensLandscapeLogin() {
		Activity login = startAt(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, login.getRequestedOrientation());
	}

	/**
	 * Asserts each step before going on, so a failure points at the screen that broke; the
	 * splash's orientation is checked here and the login's by the caller, both against the same
	 * value.
	 */
	private Activity startAt(int orientation) {
		Activity splash = host.open(host.app.getPackageManager()
				.getLaunchIntentForPackage(host.app.getPackageName()));
		assertTrue(splash instanceof Splash_Screen);
		assertEquals(orientation, splash.getRequestedOrientation());
		assertNotNull(splash.findViewById(R.id.progressbar));
		Activity login = host.launchFrom(splash);
		assertTrue(login instanceof Login_Screen);
		assertNotNull(login.findViewById(R.id.editText1));
		return login;
	}
}
