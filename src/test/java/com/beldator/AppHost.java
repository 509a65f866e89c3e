package com.beldator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import orderservice.OrderService;

/**
 * The app's host under Robolectric: it starts the order service replacement on 127.0.0.1, points
 * Url_class.URL at it, grants the manifest's permissions as an install does, launches the
 * manifest's launcher activity and follows the activities that the screens start.
 */
public class AppHost {

	public final OrderService service;
	public final Application app;
	public Activity current;

	public AppHost() throws Exception {
		service = OrderService.start();
		Url_class.URL = service.baseUrl();
		app = RuntimeEnvironment.getApplication();
		PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
				PackageManager.GET_PERMISSIONS);
		shadowOf(app).grantPermissions(info.requestedPermissions);
	}

	public void stop() {
		service.stop();
	}

	/** Launches the manifest's MAIN/LAUNCHER activity and follows the splash to the screen it opens. */
	public Activity launch() {
		return launchFrom(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
	}

	/** Lets the splash run its course and opens the screen it starts. */
	public Activity launchFrom(Activity splash) {
		waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15000);
		return follow();
	}

	/** Creates, starts and resumes the activity that the intent names, as the system would. */
	public Activity open(Intent intent) {
		try {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			current = Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		settle();
		return current;
	}

	/** Opens the next activity that the app started; fails when it started none. */
	public Activity follow() {
		settle();
		Intent next = shadowOf(app).getNextStartedActivity();
		if (next == null) {
			throw new AssertionError("no activity was started from " + current);
		}
		return open(next);
	}

	/** Clicks a view of the current screen and lets the app's work finish. */
	public void click(int id) {
		View v = current.findViewById(id);
		if (v == null) {
			throw new AssertionError("no view " + current.getResources().getResourceEntryName(id));
		}
		v.performClick();
		settle();
	}

	/** From the start to the screen after the login notice, as a user with this e-mail and password. */
	public Activity login(String email, String password) {
		launch();
		type(R.id.editText1, email);
		type(R.id.editText2, password);
		click(R.id.login);
		return closeNotice();
	}

	/** Closes the notice popup that a login shows, which opens the next screen. */
	public Activity closeNotice() {
		PopupWindow notice = shadowOf(app).getLatestPopupWindow();
		if (notice == null || !notice.isShowing()) {
			throw new AssertionError("no login notice on " + current);
		}
		notice.getContentView().findViewById(R.id.close_pop).performClick();
		return follow();
	}

	public void type(int id, String text) {
		((EditText) current.findViewById(id)).setText(text);
	}

	/** Runs the main looper until the app's background tasks and posted work are done. */
	public void settle() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		int quiet = 0;
		long end = System.currentTimeMillis() + 30000;
		while (quiet < 4 && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
			quiet = busy ? 0 : quiet + 1;
			pause(25);
		}
	}

	public void waitUntil(BooleanSupplier done, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting on " + current);
			}
			shadowOf(Looper.getMainLooper()).idle();
			pause(25);
		}
	}

	private static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** What a person sees on a screen: each shown text, hint and label, one a line. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView t = (TextView) view;
			String shown = t.getText().length() > 0 ? t.getText().toString()
					: t.getHint() == null ? "" : "[" + t.getHint() + "]";
			if (shown.length() > 0) {
				out.append(view.getClass().getSimpleName()).append(": ").append(shown).append('\n');
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}
}
