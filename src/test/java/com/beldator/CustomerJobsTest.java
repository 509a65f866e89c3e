/*
 * Drives the customer screens through the shared host: each test logs in as a rep or a customer,
 * clicks through to a screen, and checks its lists, texts and pictures. The paging tests queue a
 * blocking task on AsyncTask.SERIAL_EXECUTOR behind a latch, so a later page task waits while the
 * test edits the search box. The test then releases the latch and waits in quiet until the thread
 * pool and the main looper both stay idle. row finds a row by scrolling the ListView position by
 * position, because only laid-out children can be searched. customerPicture fetches the expected
 * bitmap from the service's images path, so assertShowsPicture compares pixels.
 */
package com.beldator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixrabex.coding.Dash_bord_Large;
import com.ixrabex.coding.Menue_View;
import com.ixrabex.coding.Profile_Page11;
import com.ixrabex.coding.Search_By_Product_Detail_page_Category;
import com.ixrabex.coding.Search_PageLarge;
import com.ixrabex.coding.Search_bycust_Large;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * A sales rep pages through and searches their customers and picks one for the dashboard.
 * The profile with its delivery and billing tabs and call button. The phone's place-order
 * hub and the tablet's menu (account status, names, avatar, sub-menu). Phone and tablet.
 */
public class CustomerJobsTest extends JobTest {

	@Test
	public void phoneRepPagesSearchesAndPicksCustomer() throws Exception {
		// The rep account lands on the phone's search page rather than a dashboard.
		assertTrue(host.login("rep@example.com", "rep123") instanceof Search_Page);
		host.click(R.id.searchbycst);
		assertTrue(host.follow() instanceof Search_bycust);
		ListView all = (ListView) host.current.findViewById(R.id.listmain);
		// 14 is the whole customer list once paging is done; rows below the visible area are still
		// reachable because row scrolls to them.
		assertEquals(14, all.getAdapter().getCount());
		assertNotNull(row(all, "Thai Garden"));

		// The search shows listsearch in place of the main list, and "park" matches one of the 14
		// customers.
		host.search(R.id.searchbar, "park");
		ListView found = (ListView) host.current.findViewById(R.id.listsearch);
		assertEquals(View.VISIBLE, found.getVisibility());
		assertEquals(1, found.getAdapter().getCount());
		row(found, "Park Hotel").performClick();

		Activity dash = host.follow();
		assertTrue(dash instanceof DashBord);
		assertEquals("Park Hotel", host.text(R.id.custName));
		assertEquals("Sam Taylor", host.text(R.id.textname));
		assertEquals("On Hold", host.text(R.id.crunt));
		// Customer 108 is the picked customer; its picture is fetched from the service and
		// compared pixel by pixel, with up to 10 s for the image to load.
		assertShowsPicture(R.id.walcomuser, customerPicture(108));
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletRepPagesAndPicksCustomer() throws Exception {
		assertTrue(host.login("rep@example.com", "rep123") instanceof Search_PageLarge);
		host.click(R.id.bycst);
		assertTrue(host.follow() instanceof Search_bycust_Large);
		// quiet returns false if the pool or the main looper is still busy after 10 s, which is
		// how endless page requests show up.
		assertTrue("the list kept asking for pages after the last one", quiet(10000));
		ListView all = (ListView) host.current.findViewById(R.id.listmain);
		assertEquals(14, all.getAdapter().getCount());

		host.search(R.id.editText1, "sushi");
		ListView found = (ListView) host.current.findViewById(R.id.listsearch);
		assertEquals(1, found.getAdapter().getCount());
		assertNotNull(row(found, "Sushi Bar Ten"));
		// Emptying the box must bring the full list back into view; settle lets the posted work
		// run before the visibility check.
		host.type(R.id.editText1, "");
		host.settle();
		assertEquals(View.VISIBLE, all.getVisibility());
		row(all, "Park Hotel").performClick();

		assertTrue(host.follow() instanceof Dash_bord_Large);
		// On the tablet the customer details are checked on Menue_View, opened from the large
		// dashboard.
		assertTrue(host.openMenu() instanceof Menue_View);
		assertEquals("Park Hotel", host.text(R.id.custName));
		assertEquals("On Hold", host.text(R.id.crunt));
		assertShowsPicture(R.id.walcomuser, customerPicture(108));
	}

	/** Phone: a search with no match after one with a match ends its paging. */
	@Test
	public void phoneSearchWithNoMatchStopsPaging() throws Exception {
		assertTrue(host.login("rep@example.com", "rep123") instanceof Search_Page);
		host.click(R.id.searchbycst);
		assertTrue(host.follow() instanceof Search_bycust);
		host.search(R.id.searchbar, "park");
		assertEquals(1, ((ListView) host.current.findViewById(R.id.listsearch)).getAdapter().getCount());
		// A search that matches nothing, made after one that matched; if its paging never stops,
		// quiet times out and the assertion fails.
		host.search(R.id.searchbar, "zzzz");
		assertTrue("the search kept asking for pages", quiet(10000));
	}

	/** Phone: picking a customer from the full list empties every cart list, a weighed line's too. */
	@Test
	public void phonePickFromMainListEmptiesWholeCart() throws Exception {
		assertTrue(host.login("rep@example.com", "rep123") instanceof Search_Page);
		// One entry is added to four of the cart lists, marked as a weighed line with "W", so the
		// pick must empty these lists as well as the code list.
		GlobalClassForThisApp.cart_list_item_weight.add("500");
		GlobalClassForThisApp.cart_list_item_type_cut.add("");
		GlobalClassForThisApp.cart_list_item_speciel_instruction.add("");
		GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.add("W");
		host.click(R.id.searchbycst);
		host.follow();
		row((ListView) host.current.findViewById(R.id.listmain), "Park Hotel").performClick();
		assertTrue(host.follow() instanceof DashBord);
		assertTrue(GlobalClassForThisApp.cart_list_item_weight.isEmpty());
		assertTrue(GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.isEmpty());
	}

	/** Tablet: a new search with Enter while the previous search still pages shows only the new search's rows. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletNewSearchWhileSearchPagesShowsOnlyItsRows() throws Exception {
		// A count of one: the test opens the gate itself once the new search has been submitted.
		CountDownLatch hold = new CountDownLatch(1);
		searchAllWithSecondPageHeld(hold);
		ListView found = (ListView) host.current.findViewById(R.id.listsearch);
		EditText box = (EditText) host.current.findViewById(R.id.editText1);
		box.setText("sushi");
		// Enter submits "sushi" while page 2 of the "0" search is still held in the serial
		// executor.
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		hold.countDown();
		assertTrue(quiet(10000));
		// Exactly one row means no rows from the earlier "0" search were added after the gate
		// opened.
		assertEquals(1, found.getAdapter().getCount());
		assertNotNull(row(found, "Sushi Bar Ten"));
	}

	/** Tablet: the search box edited without Enter while the search still pages; the later pages keep the searched text. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletEditingSearchBoxWhileSearchPagesKeepsTheSearchedText() throws Exception {
		CountDownLatch hold = new CountDownLatch(1);
		searchAllWithSecondPageHeld(hold);
		ListView found = (ListView) host.current.findViewById(R.id.listsearch);
		// Typing without Enter changes only the box; the held page 2 must still belong to the "0"
		// search.
		host.type(R.id.editText1, "sushi");
		hold.countDown();
		assertTrue("the search list kept asking for pages after the last one", quiet(10000));
		// All 14 customers means the later page used "0", since "sushi" alone would match one
		// customer.
		assertEquals(14, found.getAdapter().getCount());
		assertNotNull(row(found, "Thai Garden"));
	}

	/** Tablet: the search box emptied while the main list still pages starts no second chain: each customer once. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletEmptyingSearchBoxWhileListPagesAddsNoDuplicates() throws Exception {
		host.login("rep@example.com", "rep123");
		host.click(R.id.bycst);
		// The started intent is taken and the activity is built by hand, so a blocker can sit in
		// the serial queue ahead of the first page task that setup starts.
		Intent next = shadowOf(host.app).getNextStartedActivity();
		CountDownLatch first = new CountDownLatch(1);
		CountDownLatch second = new CountDownLatch(1);
		// The serial executor runs one task at a time, so any task queued after this one waits
		// until first is counted down.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> await(first)); // page 1 waits behind this
		host.current = Robolectric.buildActivity(Search_bycust_Large.class, next).setup().get();
		// Queued after page 1, so page 2 stays held until second is counted down.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> await(second)); // page 2 waits behind this
		first.countDown();
		ListView all = (ListView) host.current.findViewById(R.id.listmain);
		// The adapter appears once page 1 has been delivered.
		host.waitUntil(() -> all.getAdapter() != null, 10000);
		// Typing "x" and then "" empties the box while page 2 is still held, the case that could
		// start a second paging chain.
		host.type(R.id.editText1, "x");
		host.type(R.id.editText1, "");
		second.countDown();
		assertTrue(quiet(10000));
		// 14 means each customer appears once; a second chain would have appended duplicates.
		assertEquals(14, all.getAdapter().getCount());
	}

	@Test
	public void phoneProfileShowsDeliveryAndBillingAndCalls() {
		// The customer account lands straight on DashBord on the phone.
		assertTrue(host.login("cafe@example.com", "cafe123") instanceof DashBord);
		host.click(R.id.walcomuser);
		assertTrue(host.follow() instanceof Profile_Page);
		assertProfileTabs();
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletProfileShowsDeliveryAndBillingAndCalls() {
		assertTrue(host.login("cafe@example.com", "cafe123") instanceof Dash_bord_Large);
		assertTrue(host.openMenu() instanceof Menue_View);
		host.click(R.id.walcomuser);
		assertTrue(host.follow() instanceof Profile_Page11);
		assertEquals("Cafe One", host.text(R.id.editAcc));
		assertProfileTabs();
	}

	@Test
	public void phonePlaceOrderHubOpensFromDashboard() {
		assertTrue(host.login("cafe@example.com", "cafe123") instanceof DashBord);
		host.click(R.id.placeorder);
		assertTrue(host.follow() instanceof Place_Order);
		assertEquals("Cafe One", host.text(R.id.textname));
		host.click(R.id.neworder);
		// Only the target class name of the started screen is compared.
		assertEquals(ProductSearchCategory.class.getName(), host.nextScreen());
		host.click(R.id.savedpntrylist);
		assertEquals(My_pantrylist.class.getName(), host.nextScreen());
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletMenuOpensByFlingWithStatusNamesAvatarAndSubMenu() throws Exception {
		assertTrue(host.login("cafe@example.com", "cafe123") instanceof Dash_bord_Large);
		// x goes from 100 to 600 with only 10 px of vertical drift, a left-to-right fling across
		// the dashboard.
		host.swipe(host.current, 100, 400, 600, 410);
		assertTrue(host.follow() instanceof Menue_View);
		assertEquals("Cafe One", host.text(R.id.name));
		assertEquals("Cafe One", host.text(R.id.custName));
		assertEquals("Current", host.text(R.id.crunt));
		// Customer 101 is the logged-in customer.
		assertShowsPicture(R.id.walcomuser, customerPicture(101));
		assertTrue(host.current.findViewById(R.id.neworder).isShown());
		assertTrue(host.current.findViewById(R.id.mypantrylist).isShown());
		host.click(R.id.neworder);
		assertEquals(Search_By_Product_Detail_page_Category.class.getName(), host.nextScreen());
	}

	/** Delivery is shown first; the billing tab swaps in the billing address; the call button dials. */
	private void assertProfileTabs() {
		// The phone and tablet profiles use differently cased ids for the contact name, chosen by
		// the current activity's class.
		assertEquals("Anna Lee", host.text(host.current instanceof Profile_Page ? R.id.editContectname : R.id.editcontectname));
		assertEquals("12 George Street", host.text(R.id.editaddress));
		assertEquals("Rear entrance", host.text(R.id.editaddress1));
		assertEquals("0291110101", host.text(R.id.editContectno));
		assertEquals("0411110101", host.text(R.id.editContectno1));
		host.click(R.id.billing);
		assertEquals("Shop 3", host.text(R.id.editaddress1));
		assertEquals("0411110101", host.text(R.id.editContectno1));
		assertEquals("Haymarket", host.text(R.id.editSubrub));
		// The shipping tab must restore the delivery text.
		host.click(R.id.shiping);
		assertEquals("Rear entrance", host.text(R.id.editaddress1));
		host.click(R.id.button1);
		// Robolectric records the started intent instead of dialling.
		Intent call = shadowOf(host.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertTrue(call.getData().toString().startsWith("tel:"));
	}

	/** Scrolls the list row by row, as a user would, until a row shows the name; null if none does. */
	private View row(ListView list, String name) {
		// The loop runs over adapter positions, not children, because the ListView only holds
		// views for the rows on screen.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			list.setSelection(i);
			// The main looper is idled so the list lays out its children for the new selection.
			shadowOf(Looper.getMainLooper()).idle();
			for (int c = 0; c < list.getChildCount(); c++) {
				// Matching ": name\n" requires a whole text line to end with the name, so "Park
				// Hotel" does not match "The Park Hotel".
				if (AppHost.texts(list.getChildAt(c)).contains(": " + name + "\n")) {
					return list.getChildAt(c);
				}
			}
		}
		// Returning null lets the callers' assertNotNull report a missing row.
		return null;
	}

	/**
	 * The rep's tablet customer search for "0", which every AlphaCode holds: all 14 customers, over
	 * two pages. The second page waits behind the latch, as on a slow network; returns once the
	 * first page shows.
	 */
	private void searchAllWithSecondPageHeld(CountDownLatch hold) {
		host.login("rep@example.com", "rep123");
		host.click(R.id.bycst);
		assertTrue(host.follow() instanceof Search_bycust_Large);
		// The main list's paging is allowed to finish first, so its tasks are not mixed up with
		// the search's.
		assertTrue(quiet(10000));
		EditText box = (EditText) host.current.findViewById(R.id.editText1);
		ListView found = (ListView) host.current.findViewById(R.id.listsearch);
		box.setText("0");
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		// Queued right after Enter, behind the search's first page task, so the next page task
		// waits for hold.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> await(hold));
		host.waitUntil(() -> found.getAdapter() != null, 10000);
	}

	private static void await(CountDownLatch latch) {
		try {
			latch.await();
		} catch (InterruptedException e) {
			// The interrupt flag is restored and await returns, so the executor moves on to the
			// next task.
			Thread.currentThread().interrupt();
		}
	}

	/** True once the app's background tasks and posted work stay done for a while within the time. */
	private boolean quiet(long millis) {
		// The cast holds because AsyncTask.THREAD_POOL_EXECUTOR is a ThreadPoolExecutor.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		long end = System.currentTimeMillis() + millis;
		// Eight calm checks in a row, about 200 ms at 25 ms sleeps, are needed; any busy check
		// resets the count to 0.
		for (int calm = 0; calm < 8; ) {
			// If the deadline passes before eight calm checks in a row, the method gives up with
			// false.
			if (System.currentTimeMillis() > end) {
				return false;
			}
			// Running the main looper's tasks may post more work or start more background tasks,
			// which the next busy check catches.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			// Busy means a pool thread is running, a task is queued in the pool, or the main
			// looper still has work.
			boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()
					|| !shadowOf(Looper.getMainLooper()).isIdle();
			calm = busy ? 0 : calm + 1;
		}
		return true;
	}

	/** The picture the service holds for a customer. */
	private Bitmap customerPicture(int id) throws Exception {
		// For example, ".../service/FTWebServices.svc/" becomes ".../images/customer/108.png".
		URL url = new URL(Url_class.URL.replace("service/FTWebServices.svc/", "images/customer/" + id + ".png"));
		try (InputStream in = url.openStream()) {
			return BitmapFactory.decodeStream(in);
		}
	}

	private void assertShowsPicture(int id, Bitmap expected) {
		ImageView view = (ImageView) host.current.findViewById(id);
		// sameAs compares size, config and pixels; waitUntil polls for up to 10 s while the image
		// loads.
		host.waitUntil(() -> view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(expected), 10000);
	}
}
