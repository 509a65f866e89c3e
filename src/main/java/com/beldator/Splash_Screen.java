/*
 * Shows a splash layout picked by the smallest screen width. A worker thread then advances a
 * progress bar one step every 20 ms up to 200, opens Login_Screen and finishes this activity. The
 * worker thread and the UI thread share progress, progressStatus and the volatile stopped flag.
 * onDestroy sets stopped, which ends the loop and skips the final launch. Two static helpers
 * report whether the device looks like a tablet.
 */
package com.beldator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Splash_Screen extends Activity {
	protected boolean _active = true;
	protected int _splashTime = 5000;
	private int progress;
	private volatile boolean stopped;
	private ProgressBar progressBar;
	final Context context = this;
	private int progressStatus = 0;
	private Handler handler = new Handler();
	static boolean notification_come = false;
	Typeface stype;
	TextView loading;
	Activity ac;
	AlertDialog alertDialog;
	ConnectionDetector cd;
	SharedPreferences pref;
	Configuration config = null;

	public void progMethod() {

		// Reset here so that every run counts up from zero again.
		progress = 0;

		// get the reference of the progress bar
		progressBar = (ProgressBar) findViewById(R.id.progressbar);

		// set maximum progress to 200.
		progressBar.setMax(200);

		// start a long running operation in another thread
		new Thread(new Runnable() {
			public void run()
			{
				// The loop runs about 200 passes of roughly 20 ms each, about four seconds. It
				// ends early as soon as onDestroy sets stopped.
				while (progressStatus < 200 && !stopped) {
					// process some tasks
					progressStatus = doSomeWork();

					// Update the progress bar
					handler.post(new Runnable() {
						public void run() {
							progressBar.setProgress(progressStatus);
						}
					});
				}

				// progress is complete, open the login screen
				handler.post(new Runnable() {
					public void run() {

						// This is checked again on the UI thread because the activity may have
						// been destroyed between the end of the loop and the moment this runnable
						// runs.
						if (stopped) {
							return;
						}
						Intent mainIntent = new Intent(getApplicationContext(),
								Login_Screen.class);
						startActivity(mainIntent);

						finish();
						progressBar.setVisibility(View.GONE);
					}
				});
			}

			// advance the progress and return the new status.
			private int doSomeWork() {

				try {
					// ... sleep to slow down the looping :)
					Thread.sleep(20);

				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// Pre-increment returns the new count, so the first call yields 1 and the
				// two-hundredth call yields 200.
				return ++progress;
			}

		}).start();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		ac = this;

		try {
			config = getResources().getConfiguration();
			// A smallest width of 600dp or more picks the larger layout locked to landscape.
			// Narrower screens get the portrait layout.
			if (config.smallestScreenWidthDp >= 600) {
				setContentView(R.layout.splashscreen11);
				ac.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else {
				setContentView(R.layout.splashscreen);
				ac.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}

		}

		catch (Exception ex) {
			// Falls back to the login layout if reading the configuration or setting a layout
			// throws.
			setContentView(R.layout.loginscreen);
		}
		notification_come = true;
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		pref = getSharedPreferences("User",
				Context.MODE_PRIVATE);

		Thread splashTread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					// Counts toward _splashTime (5000 ms) in 200 ms sleeps, which is 25 passes,
					// and stops early once _active is false. It does not start the next screen
					// itself.
					while (_active && (waited < _splashTime)) {
						sleep(200);
						if (_active) {
							waited += 200;
						}
					}
				} catch (Exception e) {
				}
			}
		};
		splashTread.start();

		progMethod();

	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();

		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);

	}

	@Override
	protected void onDestroy() {
		// Set before super so that the worker loop and the pending launch runnable both see it and
		// stop.
		stopped = true;
		super.onDestroy();
	}

	public static boolean isTablet(Context context) {
		TelephonyManager manager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// A device that reports no phone radio type is treated as a tablet.
		return manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE;
	}

	public static boolean isTabletDevice(Context activityContext) {
		// The screen counts as large only when the screenLayout size bits equal XLARGE. Only then
		// is the display density checked.
		boolean device_large = ((activityContext.getResources()
				.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);

		if (device_large) {
			DisplayMetrics metrics = new DisplayMetrics();
			Activity activity = (Activity) activityContext;
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int densityDpi = metrics.densityDpi;
			if (densityDpi == DisplayMetrics.DENSITY_HIGH
					|| densityDpi == DisplayMetrics.DENSITY_MEDIUM
					|| densityDpi == DisplayMetrics.DENSITY_HIGH
					|| densityDpi == DisplayMetrics.DENSITY_XHIGH) {
				return true;
			}
		}
		return false;
	}

}
