package com.beldator;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: the app under its host. Run with `mvn test -Dtest=AppStart`. It launches the
 * manifest's launcher activity once as a phone and once as a tablet, follows the splash to the
 * login screen and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	private AppHost host;

	@Before
	public void start() throws Exception {
		host = new AppHost();
	}

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void phone() {
		show("phone");
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land")
	public void tablet() {
		show("tablet");
	}

	private void show(String kind) {
		Activity screen = host.launch();
		System.out.println("== " + kind + ": " + screen.getClass().getName() + " (order service at "
				+ Url_class.URL + ")");
		System.out.print(AppHost.texts(screen.getWindow().getDecorView()));
		assertTrue("the login screen did not open", screen instanceof Login_Screen);
	}
}
