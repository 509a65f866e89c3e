package com.beldator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ixrabex.coding.Cart_page_large;
import com.ixrabex.coding.PastOrder_Large;
import com.ixrabex.coding.Recent_Order_Large;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The order history lists the customer's orders; an order shows its lines and total, lines can
 * be unticked, and the reorder puts the ticked lines with the order's comment into the cart after the
 * order date is chosen. Order 1049 of cafe@example.com: Rump Steak 2 x $22.00 (special), Whole
 * Chicken 3 x $9.80, comment 1 "Leave at back door".
 */
public class HistoryJobsTest extends JobTest {

	@Test
	public void phoneReordersTickedLinesWithTheOrderComment() {
		host.login("cafe@example.com", "cafe123");
		host.click(R.id.orderbyhistry);
		openOrder(Recent_Order.class, Past_Orders.class);
		row("Whole Chicken").performClick();
		host.settle();
		assertFalse(((CheckBox) row("Whole Chicken").findViewById(R.id.tgl_status)).isChecked());
		reorder(Checkout_page.class);
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletReordersTickedLinesWithTheOrderComment() {
		host.login("cafe@example.com", "cafe123");
		host.openMenu();
		host.click(R.id.orderbyhistry);
		Activity order = openOrder(Recent_Order_Large.class, PastOrder_Large.class);
		row("Whole Chicken").findViewById(R.id.tgl_status).performClick();
		host.settle();
		reorder(Cart_page_large.class);
		assertEquals(1, GlobalClassForThisApp.cart_list_item_isspacial_price.size());

		// Back on the order, a second reorder skips the date and replaces the line at its price.
		host.current.finish();
		host.current = order;
		host.click(R.id.orderbtn);
		assertTrue(host.follow() instanceof Cart_page_large);
		assertEquals(1, GlobalClassForThisApp.cart_list_item_code.size());
		assertTrue(host.shown(), host.shown().contains("$22.00"));
	}

	/** Phone: Continue without a tap takes the cut-off day, the first the calendar allows. */
	@Test
	public void phoneReorderContinueTakesTheCutOffDay() {
		host.login("cafe@example.com", "cafe123");
		host.click(R.id.orderbyhistry);
		openOrder(Recent_Order.class, Past_Orders.class);
		host.click(R.id.orderbtn);
		String cutOff = new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(host.firstAllowedDay());
		host.continueAndConfirmDate();
		assertEquals(cutOff, GlobalClassForThisApp.Final_Orderdate);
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
		host.chooseOrderDate(host.firstAllowedDay());
		assertEquals("Please select atlist one product to add in the cart",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(host.app).getNextStartedActivity());
		assertTrue(GlobalClassForThisApp.cart_list_item_code.isEmpty());
	}

	/** The order history just started lists order 1049, which opens with its total and lines. */
	private Activity openOrder(Class<?> historyScreen, Class<?> orderScreen) {
		assertTrue(historyScreen.isInstance(host.follow()));
		assertTrue(host.shown(), host.shown().contains("03-04-2014\nTextView: 1049\nTextView: $73.40"));
		row("1049").performClick();
		Activity order = host.follow();
		assertTrue(orderScreen.isInstance(order));
		assertTrue(host.shown(), host.shown().contains("$73.40") && host.shown().contains("Rump Steak"));
		return order;
	}

	/** The reorder with the first day the calendar allows: the ticked line and the order comment in the cart. */
	private void reorder(Class<?> cartScreen) {
		host.click(R.id.orderbtn);
		host.chooseOrderDate(host.firstAllowedDay());
		assertTrue(cartScreen.isInstance(host.follow()));
		String cart = host.shown();
		assertTrue(cart, cart.contains("Rump Steak") && cart.contains("$22.00") && cart.contains("Leave at back door"));
		assertFalse(cart, cart.contains("Whole Chicken"));
		assertEquals("1", GlobalClassForThisApp.commentidstr);
	}

	/** The row of the screen's list that shows this text. */
	private View row(String text) {
		return AppHost.row((ListView) host.current.findViewById(R.id.listView1), text);
	}
}
