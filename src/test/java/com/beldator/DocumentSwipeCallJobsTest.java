/*
 * Checks the tablet dashboard's saved document, swipe navigation between screens, and the Call
 * buttons that dial the company. Swipes go through host.swipe with start and end coordinates. The
 * phone profile test tries a right-to-left, a vertical and a short swipe before the long
 * left-to-right one, so only the last should finish the screen. The call checks read the next
 * started intent from the application shadow and compare its action and data with COMPANY.
 */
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
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrabex.coding.Dash_bord_Large;
import com.ixrabex.coding.Menue_View;
import com.ixrabex.coding.Profile_Page11;
import com.ixrabex.coding.Recent_Order_Large;
import com.ixrabex.coding.Search_By_Product_Detail_page_SubCategoryLast;
import com.ixrabex.coding.Search_PageLarge;
import com.ixrabex.coding.Search_bycust_Large;
import com.ixrabex.coding.Spacial_Product_Large;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The tablet dashboard saves the login's document as Saavi/orca.pdf and shows it in PDFView.
 * Swipes move between screens as each screen's swipe callbacks say. The calendar's and
 * the profile's Call buttons call the company.
 */
public class DocumentSwipeCallJobsTest extends JobTest {

	/**
	 * The exact data string every call intent must carry, spaces included.
	 */
	private static final String COMPANY = "tel:+65 5550 0100";

	@Test
	@Config(qualifiers = TABLET)
	public void tabletDashboardSavesAndShowsTheDocument() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "Saavi");
		File pdf = new File(folder, "orca.pdf");
		// The file is deleted before its folder, since deleting a directory only works once it is
		// empty, so login must recreate both.
		pdf.delete();
		folder.delete();
		Activity dash = host.login("cafe@example.com", "cafe123");
		assertTrue(dash instanceof Dash_bord_Large);
		assertTrue(folder.isDirectory());
		String saved = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII);
		// The saved bytes must look like a complete PDF: the header, the catalogue text and the
		// closing marker with its newline.
		assertTrue(saved.startsWith("%PDF") && saved.contains("(Product catalogue)") && saved.endsWith("%%EOF\n"));
		// The viewer's text is the file name and byte count, checked against the file's real
		// length.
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
		// None of these three swipes may close the profile: right to left, vertical, and only 40
		// px left to right.
		host.swipe(mainlay, 250, 10, 20, 10);
		host.swipe(mainlay, 20, 10, 20, 300);
		host.swipe(mainlay, 20, 10, 60, 10);
		assertFalse(profile.isFinishing());
		// 230 px left to right finishes the profile without starting a screen, which leaves the
		// dashboard showing.
		host.swipe(mainlay, 20, 10, 250, 10);
		assertTrue(profile.isFinishing());
		assertFalse(dash.isFinishing());
		assertNull(shadowOf(host.app).getNextStartedActivity());
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletSwipeRightOpensTheMenuAndSwipeLeftLeavesIt() {
		host.login("cafe@example.com", "cafe123");
		host.openMenu();
		host.click(R.id.orderbyhistry);
		Activity recent = host.follow();
		assertTrue(recent instanceof Recent_Order_Large);
		View top = recent.findViewById(R.id.main_lay);
		// A right-to-left swipe on the order history must start nothing.
		host.swipe(top, 700, 20, 100, 20);
		host.settle();
		assertNull(shadowOf(host.app).getNextStartedActivity());
		host.swipe(top, 100, 20, 700, 20);
		Activity menu = host.follow();
		assertTrue(menu instanceof Menue_View);
		// On the menu, right to left finishes it.
		host.swipe(menu.findViewById(R.id.mainlay), 700, 300, 100, 300);
		assertTrue(menu.isFinishing());
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletRepScreensOpenTheMenuOnALeftToRightSwipe() {
		Activity page = host.login("rep@example.com", "rep123");
		assertTrue(page instanceof Search_PageLarge);
		// A 60 px swipe is too short to open the menu.
		host.swipe(page, 300, 25, 360, 25);
		assertNull(shadowOf(host.app).getNextStartedActivity());
		swipeOpensMenu();
		host.click(R.id.latestspsl);
		assertTrue(host.follow() instanceof Spacial_Product_Large);
		swipeOpensMenu();
		// host.current is pointed back at the search page so the next click uses that page's
		// buttons.
		host.current = page;
		host.click(R.id.bycst);
		assertTrue(host.follow() instanceof Search_bycust_Large);
		swipeOpensMenu();
		host.current = page;
		host.click(R.id.byprod);
		host.follow();
		AppHost.row((ListView) host.current.findViewById(R.id.listcategory), "Beef").performClick();
		host.follow();
		AppHost.row((ListView) host.current.findViewById(R.id.listcategory), "Steaks").performClick();
		assertTrue(host.follow() instanceof Search_By_Product_Detail_page_SubCategoryLast);
		swipeOpensMenu();
	}

	@Test
	public void phoneCalendarAndProfileCallTheCompany() {
		Activity dash = host.login("cafe@example.com", "cafe123");
		// The dashboard button shows the calendar, whose Call button is found by its label.
		host.click(R.id.viewproduct);
		assertCallsCompany(AppHost.button(dash, "Call"));
		host.click(R.id.walcomuser);
		host.follow();
		assertCallsCompany(host.current.findViewById(R.id.button1));
		// The profile was followed, so the dashboard is made current again before the history
		// click.
		host.current = dash;
		host.click(R.id.orderbyhistry);
		Activity recent = host.follow();
		((ListView) recent.findViewById(R.id.listView1)).getChildAt(0).performClick();
		Activity order = host.follow();
		assertTrue(order instanceof Past_Orders);
		// The past order's order button brings up the calendar again with its own Call button.
		host.click(R.id.orderbtn);
		assertCallsCompany(AppHost.button(order, "Call"));
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletCalendarAndProfileCallTheCompany() {
		host.login("cafe@example.com", "cafe123");
		Activity menu = host.openMenu();
		host.click(R.id.viewproduct);
		assertCallsCompany(AppHost.button(menu, "Call"));
		host.click(R.id.walcomuser);
		Activity profile = host.follow();
		assertTrue(profile instanceof Profile_Page11);
		assertCallsCompany(profile.findViewById(R.id.button1));
	}

	/** A left-to-right swipe across the header of the current screen opens Menue_View. */
	private void swipeOpensMenu() {
		// The swipe runs 600 px left to right at y 25, across the header.
		host.swipe(host.current, 300, 25, 900, 25);
		assertTrue(host.follow() instanceof Menue_View);
	}

	private void assertCallsCompany(View button) {
		assertNotNull(button);
		button.performClick();
		Intent call = shadowOf(host.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(COMPANY, call.getDataString());
	}
}
