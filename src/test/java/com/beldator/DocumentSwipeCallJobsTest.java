package com.beldator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrabex.coding.Dash_bord_Large;
import com.ixrabex.coding.Menue_View;
import com.ixrabex.coding.Profile_Page11;
import com.ixrabex.coding.Recent_Order_Large;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J21: the tablet dashboard saves the login's document as Saavi/orca.pdf and shows it in PDFView.
 * J22: swipes move between screens as each screen's swipe callbacks say. J23: the calendar's and
 * the profile's Call buttons call the company.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentSwipeCallJobsTest {

	private static final String COMPANY = "tel:+65 5550 0100";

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
	@Config(qualifiers = "w1280dp-h800dp-land")
	public void tabletDashboardSavesAndShowsTheDocument() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "Saavi");
		File pdf = new File(folder, "orca.pdf");
		pdf.delete();
		folder.delete();
		Activity dash = host.login("cafe@example.com", "cafe123");
		assertTrue(dash instanceof Dash_bord_Large);
		assertTrue(folder.isDirectory());
		String saved = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII);
		assertTrue(saved.startsWith("%PDF") && saved.contains("(Product catalogue)") && saved.endsWith("%%EOF\n"));
		assertEquals("orca.pdf\n" + pdf.length() + " bytes",
				((TextView) dash.findViewById(R.id.pdfView)).getText().toString());
	}

	@Test
	public void phoneProfileGoesBackOnALeftToRightSwipe() {
		Activity dash = host.login("cafe@example.com", "cafe123");
		host.click(R.id.walcomuser);
		Activity profile = host.follow();
		assertTrue(profile instanceof Profile_Page);
		View mainlay = profile.findViewById(R.id.mainlay);
		swipe(mainlay, 250, 10, 20, 10);
		swipe(mainlay, 20, 10, 20, 300);
		swipe(mainlay, 20, 10, 60, 10);
		assertFalse(profile.isFinishing());
		swipe(mainlay, 20, 10, 250, 10);
		assertTrue(profile.isFinishing());
		assertFalse(dash.isFinishing());
		assertNull(shadowOf(host.app).getNextStartedActivity());
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land")
	public void tabletSwipeRightOpensTheMenuAndSwipeLeftLeavesIt() {
		host.login("cafe@example.com", "cafe123");
		host.click(R.id.slidebut);
		host.follow();
		host.click(R.id.orderbyhistry);
		Activity recent = host.follow();
		assertTrue(recent instanceof Recent_Order_Large);
		View top = recent.findViewById(R.id.main_lay);
		swipe(top, 700, 20, 100, 20);
		host.settle();
		assertNull(shadowOf(host.app).getNextStartedActivity());
		swipe(top, 100, 20, 700, 20);
		Activity menu = host.follow();
		assertTrue(menu instanceof Menue_View);
		swipe(menu.findViewById(R.id.mainlay), 700, 300, 100, 300);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void phoneCalendarAndProfileCallTheCompany() {
		Activity dash = host.login("cafe@example.com", "cafe123");
		host.click(R.id.viewproduct);
		assertCallsCompany(button(dash, "Call"));
		host.click(R.id.walcomuser);
		host.follow();
		assertCallsCompany(host.current.findViewById(R.id.button1));
		host.current = dash;
		host.click(R.id.orderbyhistry);
		Activity recent = host.follow();
		((ListView) recent.findViewById(R.id.listView1)).getChildAt(0).performClick();
		Activity order = host.follow();
		assertTrue(order instanceof Past_Orders);
		host.click(R.id.orderbtn);
		assertCallsCompany(button(order, "Call"));
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land")
	public void tabletCalendarAndProfileCallTheCompany() {
		host.login("cafe@example.com", "cafe123");
		host.click(R.id.slidebut);
		Activity menu = host.follow();
		host.click(R.id.viewproduct);
		assertCallsCompany(button(menu, "Call"));
		host.click(R.id.walcomuser);
		Activity profile = host.follow();
		assertTrue(profile instanceof Profile_Page11);
		assertCallsCompany(profile.findViewById(R.id.button1));
	}

	private void assertCallsCompany(View button) {
		assertNotNull(button);
		button.performClick();
		Intent call = shadowOf(host.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(COMPANY, call.getDataString());
	}

	/** A finger put down at (x1, y1), moved there in five steps of 10 ms, and lifted at (x2, y2). */
	private void swipe(View view, float x1, float y1, float x2, float y2) {
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
		for (int i = 1; i <= 5; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE,
					x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x2, y2, 0));
		host.settle();
	}

	/** The shown button with this label on the screen, e.g. the calendar's "Call". */
	private static Button button(Activity screen, String label) {
		return button(screen.getWindow().getDecorView(), label);
	}

	private static Button button(View view, String label) {
		if (view instanceof Button && view.isShown() && label.contentEquals(((Button) view).getText())) {
			return (Button) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button found = button(((ViewGroup) view).getChildAt(i), label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
