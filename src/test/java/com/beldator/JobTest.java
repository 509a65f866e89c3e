package com.beldator;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the job tests share: a fresh host for each test (the order service, Url_class.URL, the
 * permissions), and the app's static order state put back before and after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

	/** The tablet's configuration, for @Config(qualifiers = TABLET); the default is a phone. */
	protected static final String TABLET = "w1280dp-h800dp-land";

	protected AppHost host;

	@Before
	public void start() throws Exception {
		AppHost.resetOrder();
		host = new AppHost();
	}

	@After
	public void stop() {
		AppHost.resetOrder();
		host.stop();
	}
}
