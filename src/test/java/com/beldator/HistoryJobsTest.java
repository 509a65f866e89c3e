package com.beldator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrabex.coding.Cart_page_large;
import com.ixrabex.coding.PastOrder_Large;
import com.ixrabex.coding.Recent_Order_Large;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.DateGridFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J14: the order history lists the customer's orders; an order shows its lines and total, lines can
 * be unticked, and the reorder puts the ticked lines with the order's comment into the cart after the
 * order date is chosen. Order 1049 of cafe@example.com: Rump Steak 2 x $22.00 (special), Whole
 * Chicken 3 x $9.80, comment 1 "Leave at back door".
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {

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
	public void phoneReordersTickedLinesWithTheOrderComment() {
		host.login("cafe@example.com", "cafe123");
		host.click(R.id.orderbyhistry);
		assertTrue(host.follow() instanceof Recent_Order);
		assertTrue(shown(), shown().contains("03-04-2014\nTextView: 1049\nTextView: $73.40"));
		row("1049").performClick();
		assertTrue(host.follow() instanceof Past_Orders);
		assertTrue(shown(), shown().contains("$73.40") && shown().contains("Rump Steak"));
		row("Whole Chicken").performClick();
		host.settle();
		assertFalse(((CheckBox) row("Whole Chicken").findViewById(R.id.tgl_status)).isChecked());

		host.click(R.id.orderbtn);
		chooseOrderDate();
		assertTrue(host.follow() instanceof Checkout_page);
		String cart = shown();
		assertTrue(cart, cart.contains("Rump Steak") && cart.contains("$22.00") && cart.contains("Leave at back door"));
		assertFalse(cart, cart.contains("Whole Chicken"));
		assertEquals("1", GlobalClassForThisApp.commentidstr);
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land")
	public void tabletReordersTickedLinesWithTheOrderComment() {
		host.login("cafe@example.com", "cafe123");
		host.click(R.id.slidebut);
		host.follow();
		host.click(R.id.orderbyhistry);
		assertTrue(host.follow() instanceof Recent_Order_Large);
		assertTrue(shown(), shown().contains("03-04-2014\nTextView: 1049\nTextView: $73.40"));
		row("1049").performClick();
		Activity order = host.follow();
		assertTrue(order instanceof PastOrder_Large);
		assertTrue(shown(), shown().contains("$73.40") && shown().contains("Rump Steak"));
		row("Whole Chicken").findViewById(R.id.tgl_status).performClick();
		host.settle();

		host.click(R.id.orderbtn);
		chooseOrderDate();
		assertTrue(host.follow() instanceof Cart_page_large);
		String cart = shown();
		assertTrue(cart, cart.contains("Rump Steak") && cart.contains("$22.00") && cart.contains("Leave at back door"));
		assertFalse(cart, cart.contains("Whole Chicken"));
		assertEquals("1", GlobalClassForThisApp.commentidstr);
		assertEquals(1, GlobalClassForThisApp.cart_list_item_isspacial_price.size());

		// Back on the order, a second reorder skips the date and replaces the line at its price.
		host.current.finish();
		host.current = order;
		host.click(R.id.orderbtn);
		assertTrue(host.follow() instanceof Cart_page_large);
		assertEquals(1, GlobalClassForThisApp.cart_list_item_code.size());
		assertTrue(shown(), shown().contains("$22.00"));
	}

	/** ✓ With no line ticked the reorder is refused and the cart stays empty. */
	@Test
	public void phoneReorderWithNothingTickedIsRefused() {
		host.login("cafe@example.com", "cafe123");
		host.click(R.id.orderbyhistry);
		host.follow();
		row("1049").performClick();
		host.follow();
		row("Rump Steak").performClick();
		row("Whole Chicken").performClick();
		host.settle();

		host.click(R.id.orderbtn);
		chooseOrderDate();
		assertEquals("Please select atlist one product to add in the cart",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(host.app).getNextStartedActivity());
		assertTrue(GlobalClassForThisApp.cart_list_item_code.isEmpty());
	}

	private String shown() {
		return AppHost.texts(host.current.getWindow().getDecorView());
	}

	/** The row of the screen's list that shows this text. */
	private View row(String text) {
		ListView list = (ListView) host.current.findViewById(R.id.listView1);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (AppHost.texts(list.getChildAt(i)).contains(": " + text + "\n")) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + text + " in\n" + shown());
	}

	/** Picks the first day the calendar allows, presses Continue and confirms the date. */
	private void chooseOrderDate() {
		CaldroidFragment calendar = (CaldroidFragment) ((FragmentActivity) host.current)
				.getSupportFragmentManager().findFragmentById(R.id.content);
		assertNotNull("no calendar", calendar);
		DateGridFragment month = calendar.getFragments()
				.get(calendar.getCurrentVirtualPosition() % CaldroidFragment.NUMBER_OF_PAGES);
		GridView days = month.getGridView();
		int first = month.getGridAdapter().getDatetimeList().indexOf(month.getGridAdapter().getMinDateTime());
		days.performItemClick(days.getChildAt(first), first, days.getItemIdAtPosition(first));
		host.settle();
		button(calendar.getView(), "Continue").performClick();
		host.settle();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Is the order date selected correct?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle();
	}

	private static View button(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = button(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
