package com.beldator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrabex.coding.Date_dialog;
import com.ixrabex.coding.Menue_View;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.roomorama.caldroid.CalendarHelper;

import hirondelle.date4j.DateTime;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import orderservice.OrderService;

/**
 * The app's host under Robolectric: it starts the order service replacement on 127.0.0.1, points
 * Url_class.URL at it, grants the manifest's permissions as an install does, launches the
 * manifest's launcher activity and follows the activities that the screens start. It also does
 * the steps that the job tests share: the order-date calendar, dialogs, list rows, touches and
 * reading what the order service holds.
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

	/**
	 * Puts back the app's static order state, which outlives a test in the same JVM: no order date
	 * chosen, an empty cart and no pantry list picked.
	 */
	public static void resetOrder() {
		GlobalClassForThisApp.OrderdateCheck = false;
		GlobalClassForThisApp.Final_Orderdate = "";
		DashBord.date_for_order = "";
		Menue_View.date_for_order = "";
		Place_Order.panlistidcheck = false;
		try {
			for (Field field : GlobalClassForThisApp.class.getFields()) {
				if ((field.getName().startsWith("cart_") || field.getName().equals("isFirstTimeGetFocused")
						|| field.getName().equals("porductIsAvailable")) && field.get(null) instanceof List) {
					((List<?>) field.get(null)).clear();
				}
			}
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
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
		enterLogin(email, password);
		return closeNotice();
	}

	/** From the start, types the e-mail and password into the login screen and clicks its login button. */
	public void enterLogin(String email, String password) {
		launch();
		type(R.id.editText1, email);
		type(R.id.editText2, password);
		click(R.id.login);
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

	/** Opens the tablet dashboard's menu (Menue_View) with its slide button. */
	public Activity openMenu() {
		click(R.id.slidebut);
		return follow();
	}

	public void type(int id, String text) {
		((EditText) current.findViewById(id)).setText(text);
	}

	/** Types into a search box of the current screen and presses Enter, as the soft keyboard does. */
	public void search(int id, String text) {
		EditText box = (EditText) current.findViewById(id);
		box.setText(text);
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		settle();
	}

	/** The screen that the last click started, without opening it; fails when it started none. */
	public String nextScreen() {
		Intent next = shadowOf(app).getNextStartedActivity();
		assertNotNull("no screen was started", next);
		return next.getComponent().getClassName();
	}

	// Dialogs

	/** The message of the alert dialog that is showing. */
	public static String alertMessage() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue("no alert", alert != null && alert.isShowing());
		return String.valueOf(shadowOf(alert).getMessage());
	}

	/** Presses a button (DialogInterface.BUTTON_POSITIVE ...) of the latest alert dialog. */
	public void press(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		settle();
	}

	/** Clicks a view of the latest dialog. */
	public void clickInDialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		settle();
	}

	/** Taps the row with this text in the picker dialog that is showing. */
	public void pick(String text) {
		Dialog picker = ShadowDialog.getLatestDialog();
		assertTrue("no picker", picker.isShowing());
		row((ListView) picker.findViewById(R.id.listView1), text).performClick();
		settle();
	}

	// The order-date calendar

	/** The order-date calendar that the current screen put into R.id.content; null when none shows. */
	public CaldroidFragment calendar() {
		Fragment calendar = current instanceof FragmentActivity
				? ((FragmentActivity) current).getSupportFragmentManager().findFragmentById(R.id.content) : null;
		return calendar instanceof CaldroidFragment ? (CaldroidFragment) calendar : null;
	}

	/** The first day that the calendar allows. */
	public Date firstAllowedDay() {
		CaldroidFragment calendar = calendar();
		int page = calendar.getDateViewPager().getCurrentItem() % CaldroidFragment.NUMBER_OF_PAGES;
		return CalendarHelper.convertDateTimeToDate(calendar.getFragments().get(page).getGridAdapter().getMinDateTime());
	}

	/**
	 * Taps a day in the calendar's shown month grid, as Caldroid's item click does; the month
	 * arrows move to the month that holds the day first.
	 */
	public void pickDay(Date day) {
		CaldroidFragment calendar = calendar();
		assertNotNull("no calendar on " + current, calendar);
		DateTime wanted = CalendarHelper.convertDateToDateTime(day);
		for (int turn = 0; turn < 3; turn++) {
			int page = calendar.getDateViewPager().getCurrentItem() % CaldroidFragment.NUMBER_OF_PAGES;
			GridView grid = calendar.getFragments().get(page).getGridView();
			ArrayList<DateTime> days = ((CaldroidGridAdapter) grid.getAdapter()).getDatetimeList();
			for (int i = 0; i < days.size(); i++) {
				if (days.get(i).isSameDayAs(wanted)) {
					grid.performItemClick(grid.getChildAt(i), i, i);
					settle();
					return;
				}
			}
			Button arrow = wanted.lt(days.get(0)) ? calendar.getLeftArrowButton() : calendar.getRightArrowButton();
			arrow.performClick();
			settle();
		}
		throw new AssertionError("no " + wanted + " in the calendar");
	}

	/**
	 * Presses the calendar's Continue and confirms the date it asks about: YES on the alert "Is the
	 * order date selected correct?", or Yes (R.id.button2) on the tablet menu's Date_dialog.
	 */
	public void continueAndConfirmDate() {
		CaldroidFragment calendar = calendar();
		assertNotNull("no calendar on " + current, calendar);
		button(calendar.getView(), "Continue").performClick();
		settle();
		Dialog confirm = ShadowDialog.getLatestDialog();
		if (confirm instanceof Date_dialog) {
			clickInDialog(R.id.button2);
		} else {
			assertEquals("Is the order date selected correct?", alertMessage());
			press(DialogInterface.BUTTON_POSITIVE);
		}
	}

	/** Picks the day in the calendar, presses Continue and confirms the date. */
	public void chooseOrderDate(Date day) {
		pickDay(day);
		continueAndConfirmDate();
	}

	/** When the current screen shows the calendar (a first cart tap may open it): Continue with its day, confirmed. */
	public void confirmOrderDateIfAsked() {
		if (calendar() != null) {
			continueAndConfirmDate();
		}
	}

	// Touches

	/** A finger put down on the view and lifted on the spot. */
	public void tap(View view) {
		swipe(view, 100, 10, 100, 10);
	}

	/** A finger put down on the view at (x1, y1), moved to (x2, y2) in five steps of 10 ms and lifted there. */
	public void swipe(View view, float x1, float y1, float x2, float y2) {
		touch(view::dispatchTouchEvent, x1, y1, x2, y2);
	}

	/** The same swipe on a screen, as the system hands a touch to its activity. */
	public void swipe(Activity screen, float x1, float y1, float x2, float y2) {
		touch(screen::dispatchTouchEvent, x1, y1, x2, y2);
	}

	private void touch(Predicate<MotionEvent> target, float x1, float y1, float x2, float y2) {
		long down = SystemClock.uptimeMillis();
		target.test(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
		for (int i = 1; i <= 5 && (x1 != x2 || y1 != y2); i++) {
			target.test(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE,
					x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, 0));
		}
		target.test(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x2, y2, 0));
		settle();
	}

	// The order service

	/** What the order service answers now to a GET of one of its methods, e.g. "GetOrders/101". */
	public String get(String path) throws Exception {
		try (InputStream in = new URL(service.baseUrl() + path).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The same answer as a JSON array. */
	public JSONArray getJson(String path) throws Exception {
		return new JSONArray(get(path));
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

	/** What the current screen shows, as texts(view) puts it. */
	public String shown() {
		return texts(current.getWindow().getDecorView());
	}

	/** The text of a view of the current screen. */
	public String text(int id) {
		return text(current.getWindow().getDecorView(), id);
	}

	/** The text of a TextView (or EditText) within the view. */
	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The shown row of the list that shows this text; fails when none does. */
	public static View row(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(": " + text + "\n")) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + text + " in\n" + texts(list));
	}

	/** The shown button with this label within the view, e.g. the calendar's Call or Continue, which have no ids. */
	public static Button button(View view, String label) {
		Button found = find(view, label);
		assertNotNull("no button " + label, found);
		return found;
	}

	/** The same on the screen. */
	public static Button button(Activity screen, String label) {
		return button(screen.getWindow().getDecorView(), label);
	}

	private static Button find(View view, String label) {
		if (view instanceof Button && view.isShown() && label.contentEquals(((Button) view).getText())) {
			return (Button) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button found = find(((ViewGroup) view).getChildAt(i), label);
			if (found != null) {
				return found;
			}
		}
		return null;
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
