package com.beldator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrabex.coding.Cart_page_large;
import com.ixrabex.coding.Dash_bord_Large;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * J11 edit the cart, J12 the order comment and J13 place the order, on the phone (Checkout_page)
 * and the tablet (Cart_page_large), with products put in the cart through the product screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

	private static final String TABLET = "w1280dp-h800dp-land";
	private static final String CONFIRM = "Are you sure your order is correct? Once an order is placed, no amendments are available. If you wish to change any order, please call ACME to amend any mobile orders";
	private static final String PLACED = "Your order has been placed successfully and the order number is ";
	private static final String NO_COMMENT = "You missed  the comment please add before click on done";
	private static final String ZERO = "Cart items with quantity 0 will not be added to order. Are you sure you want to process without those items?";
	private static final String ALL_ZERO = "Product quantity can not be 0 to order. Please update the quantity.";
	private static final String EMPTY = "Cart list can not empty to order please add product";

	/** Product screen rows: Dairy's first two products and Dry Goods' first one. */
	private static final int DAIRY = 2, DRY_GOODS = 3, MILK = 0, CHEESE = 1, RICE = 0;

	private AppHost host;

	@Before
	public void start() throws Exception {
		host = new AppHost();
	}

	@After
	public void stop() {
		host.stop();
	}

	/** J11 phone: unit, quantity, a product comment picked and one deleted, a row swiped away. */
	@Test
	public void phoneEditsTheCart() throws Exception {
		phoneCart(DAIRY, MILK, DRY_GOODS, RICE);
		ListView cart = list(R.id.listView1);
		assertEquals("Bottle", text(row(cart, 0), R.id.umo));
		row(cart, 0).findViewById(R.id.umo_lay).performClick();
		assertEquals("Each", text(row(cart, 0), R.id.umo));
		assertEquals(View.INVISIBLE, row(cart, 1).findViewById(R.id.arrow).getVisibility());
		((EditText) row(cart, 1).findViewById(R.id.qty)).setText("2");

		tap(row(cart, 1).findViewById(R.id.pro_name));
		ListView comments = dialogList();
		assertEquals("Cut thin No skin", rowTexts(comments));
		swipeLeft(row(comments, 1));
		row(comments, 1).findViewById(R.id.del_tex).performClick();
		assertEquals("Do you want to delete this comment?", message());
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("[\"Cut thin\"]", commentsOf("GetProductComments/101"));
		comments = dialogList();
		assertEquals("Cut thin", rowTexts(comments));
		tap(row(comments, 0));
		clickInDialog(R.id.imageView2);

		swipeLeft(row(cart, 0).findViewById(R.id.pro_name));
		row(cart, 0).findViewById(R.id.delete).performClick();
		assertEquals("Are you sure want to delete the selected cart item?", message());
		press(DialogInterface.BUTTON_POSITIVE);
		cart = list(R.id.listView1);
		assertEquals(1, cart.getAdapter().getCount());
		View rice = row(cart, 0);
		assertEquals("Jasmine Rice", text(rice, R.id.pro_name));
		assertEquals("2", text(rice, R.id.qty));
		assertEquals("Each", text(rice, R.id.umo));
		assertEquals(Color.RED, ((TextView) rice.findViewById(R.id.pro_name)).getCurrentTextColor());
		assertEquals(View.INVISIBLE, rice.findViewById(R.id.arrow).getVisibility());
	}

	/** J11 tablet: the same edits on Cart_page_large, whose rows have a Delete button. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletEditsTheCart() throws Exception {
		tabletCart(DAIRY, MILK, DRY_GOODS, RICE);
		ListView cart = list(R.id.listView1);
		row(cart, 0).findViewById(R.id.umo_lay).performClick();
		assertEquals("Each", text(row(cart, 0), R.id.umoval));
		((EditText) row(cart, 1).findViewById(R.id.textqty)).setText("2");
		assertEquals("$44.90", text(host.current.getWindow().getDecorView(), R.id.total));

		row(cart, 1).performClick();
		host.settle();
		ListView comments = dialogList();
		assertEquals("Cut thin No skin", rowTexts(comments));
		swipeLeft(row(comments, 1));
		row(comments, 1).findViewById(R.id.del_tex).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("[\"Cut thin\"]", commentsOf("GetProductComments/101"));
		comments = dialogList();
		tap(row(comments, 0));
		clickInDialog(R.id.imgDone);

		row(cart, 0).findViewById(R.id.button1).performClick();
		assertEquals("Are you sure want to delete the selected cart item?", message());
		press(DialogInterface.BUTTON_POSITIVE);
		cart = list(R.id.listView1);
		assertEquals(1, cart.getAdapter().getCount());
		View rice = row(cart, 0);
		assertEquals("Jasmine Rice", text(rice, R.id.itemname));
		assertEquals("2", text(rice, R.id.textqty));
		assertEquals("Each", text(rice, R.id.umoval));
		assertEquals(Color.RED, ((TextView) rice.findViewById(R.id.itemname)).getCurrentTextColor());
		assertEquals(View.INVISIBLE, rice.findViewById(R.id.arrow).getVisibility());
	}

	/** J12 phone: delete an order comment, add one, pick one; the order carries the pick's id. */
	@Test
	public void phoneOrderComment() throws Exception {
		phoneCart(DAIRY, MILK);
		orderCommentPicked(R.id.imageView2);
		host.click(R.id.orderbtn);
		int order = confirmOrder();
		JSONObject placed = get("GetOrders/101").getJSONObject(0);
		assertEquals(order, placed.getInt("CartID"));
		assertEquals("Deliver before 7 am", placed.getString("Comment"));
		assertEquals(2, placed.getInt("CommentID"));
	}

	/** J12 tablet: the same on Cart_page_large. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletOrderComment() throws Exception {
		tabletCart(DAIRY, MILK);
		orderCommentPicked(R.id.imgDone);
		host.click(R.id.imageView2);
		int order = confirmOrder();
		JSONObject placed = get("GetOrders/101").getJSONObject(0);
		assertEquals(order, placed.getInt("CartID"));
		assertEquals("Deliver before 7 am", placed.getString("Comment"));
		assertEquals(2, placed.getInt("CommentID"));
	}

	/**
	 * J13 phone: the delivery charge line, the confirmation, the order number, back to DashBord
	 * with an empty cart, the order in GetOrders; the next cart holds only its own product.
	 */
	@Test
	public void phonePlacesTheOrder() throws Exception {
		phoneCart(DAIRY, MILK, DRY_GOODS, RICE);
		assertEquals("Delivery Charges: $15", text(host.current.getWindow().getDecorView(), R.id.delivery_charges));
		host.click(R.id.orderbtn);
		int order = confirmOrder();
		assertTrue(host.current instanceof DashBord);
		assertEquals(View.GONE, host.current.findViewById(R.id.cartLayout).getVisibility());
		assertOrdered(order, 23.90, "[210, 213]");

		host.click(R.id.viewproduct);
		calendarContinue();
		press(DialogInterface.BUTTON_POSITIVE);
		host.follow();
		addToCart(DAIRY, CHEESE, R.id.cartbtn);
		host.click(R.id.cartLayout);
		host.follow();
		ListView cart = list(R.id.listView1);
		assertEquals(1, cart.getAdapter().getCount());
		assertEquals("Tasty Cheese Block", text(row(cart, 0), R.id.pro_name));
		assertEquals("Each", text(row(cart, 0), R.id.umo));
	}

	/** J13 tablet: Cart_page_large's order button, back to Dash_bord_Large, GetOrders. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletPlacesTheOrder() throws Exception {
		tabletCart(DAIRY, MILK, DRY_GOODS, RICE);
		assertEquals("Delivery Charges: $15", text(host.current.getWindow().getDecorView(), R.id.delivery_charges));
		host.click(R.id.imageView2);
		int order = confirmOrder();
		assertTrue(host.current instanceof Dash_bord_Large);
		assertEquals(View.GONE, host.current.findViewById(R.id.cartLayout).getVisibility());
		assertOrdered(order, 23.90, "[210, 213]");

		host.click(R.id.slidebut);
		host.follow();
		host.click(R.id.viewproduct);
		calendarContinue();
		clickInDialog(R.id.button2);
		host.follow();
		addToCart(DAIRY, CHEESE, R.id.add);
		host.click(R.id.cartLayout);
		host.follow();
		ListView cart = list(R.id.listView1);
		assertEquals(1, cart.getAdapter().getCount());
		assertEquals("Tasty Cheese Block", text(row(cart, 0), R.id.itemname));
		assertEquals("Each", text(row(cart, 0), R.id.umoval));
	}

	/** J13 phone: a rep who has not picked a customer picks one at the order button. */
	@Test
	public void phoneRepPicksTheCustomerToOrderFor() throws Exception {
		host.login("rep@example.com", "rep123");
		host.click(R.id.searchbyproduct);
		host.follow();
		addToCart(DAIRY, MILK, R.id.cartbtn);
		host.click(R.id.cartLayout);
		host.follow();
		host.click(R.id.orderbtn);
		pickCustomer("Harbour Bistro");
		int order = placed();
		assertTrue(host.current instanceof DashBord);
		assertEquals(order, get("GetOrders/102").getJSONObject(0).getInt("CartID"));
	}

	/** J13 tablet: the rep's customer pick at Cart_page_large's order button. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletRepPicksTheCustomerToOrderFor() throws Exception {
		host.login("rep@example.com", "rep123");
		host.click(R.id.byprod);
		host.follow();
		addToCart(DAIRY, MILK, R.id.add);
		host.click(R.id.cartLayout);
		host.follow();
		host.click(R.id.imageView2);
		pickCustomer("Harbour Bistro");
		int order = placed();
		assertTrue(host.current instanceof Dash_bord_Large);
		assertEquals(order, get("GetOrders/102").getJSONObject(0).getInt("CartID"));
	}

	/** ✓ phone: empty and duplicate comments, zero quantities, an empty cart. */
	@Test
	public void phoneRefusesEmptyCommentsZeroQuantitiesAndEmptyCart() throws Exception {
		phoneCart(DAIRY, MILK, DRY_GOODS, RICE);
		ListView cart = list(R.id.listView1);
		tap(row(cart, 0).findViewById(R.id.pro_name));
		refusedComments(R.id.imageView1, false);
		host.click(R.id.editText1);
		refusedComments(R.id.imageView1, true);

		zeroQuantities(R.id.orderbtn, R.id.qty, R.id.arrow);

		((EditText) row(cart, 0).findViewById(R.id.qty)).setText("1");
		swipeLeft(row(cart, 0).findViewById(R.id.pro_name));
		row(cart, 0).findViewById(R.id.delete).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(View.VISIBLE, host.current.findViewById(R.id.noitems).getVisibility());
		host.click(R.id.orderbtn);
		assertEquals(EMPTY, message());
	}

	/** ✓ tablet: the same refusals on Cart_page_large. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletRefusesEmptyCommentsZeroQuantitiesAndEmptyCart() throws Exception {
		tabletCart(DAIRY, MILK, DRY_GOODS, RICE);
		ListView cart = list(R.id.listView1);
		row(cart, 0).performClick();
		host.settle();
		refusedComments(R.id.imgCancel, false);
		host.click(R.id.editText1);
		refusedComments(R.id.imgCancel, true);

		zeroQuantities(R.id.imageView2, R.id.textqty, R.id.arrow);

		((EditText) row(cart, 0).findViewById(R.id.textqty)).setText("1");
		row(cart, 0).findViewById(R.id.button1).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(View.VISIBLE, host.current.findViewById(R.id.noitems).getVisibility());
		host.click(R.id.imageView2);
		assertEquals(EMPTY, message());
	}

	// The screens' shared steps

	/** Logs in as the cafe, confirms the order date and adds (category row, product row) pairs. */
	private void phoneCart(int... rows) throws Exception {
		host.login("cafe@example.com", "cafe123");
		host.click(R.id.viewproduct);
		calendarContinue();
		assertEquals("Is the order date selected correct?", message());
		press(DialogInterface.BUTTON_POSITIVE);
		host.follow();
		fill(rows, R.id.cartbtn);
		assertTrue(host.current instanceof Checkout_page);
	}

	private void tabletCart(int... rows) throws Exception {
		host.login("cafe@example.com", "cafe123");
		host.click(R.id.slidebut);
		host.follow();
		host.click(R.id.viewproduct);
		calendarContinue();
		clickInDialog(R.id.button2);
		host.follow();
		fill(rows, R.id.add);
		assertTrue(host.current instanceof Cart_page_large);
	}

	/** From the category list, adds each product and opens the cart from the last product screen. */
	private void fill(int[] rows, int addButton) {
		Activity categories = host.current;
		for (int i = 0; i < rows.length; i += 2) {
			host.current = categories;
			addToCart(rows[i], rows[i + 1], addButton);
		}
		host.click(R.id.cartLayout);
		host.follow();
	}

	/** Opens a category of the current category list and adds one of its products to the cart. */
	private void addToCart(int category, int product, int addButton) {
		row(list(R.id.listcategory), category).performClick();
		host.follow();
		row(list(R.id.listView1), product).findViewById(addButton).performClick();
		host.settle();
		if (calendar() != null) {
			calendarContinue();
			press(DialogInterface.BUTTON_POSITIVE);
		}
		assertEquals("The above item has been added to cart.", message());
		press(DialogInterface.BUTTON_POSITIVE);
	}

	/** J12's steps on either cart screen; done is the comment dialog's Done button. */
	private void orderCommentPicked(int done) throws Exception {
		host.click(R.id.editText1);
		ListView comments = dialogList();
		assertEquals("Leave at back door Deliver before 7 am Use the side gate", rowTexts(comments));
		swipeLeft(row(comments, 2));
		row(comments, 2).findViewById(R.id.del_tex).performClick();
		assertEquals("Do you want to delete this comment?", message());
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("[\"Leave at back door\",\"Deliver before 7 am\"]", commentsOf("GetCustomerComments/101"));

		Dialog box = ShadowDialog.getLatestDialog();
		clickInDialog(R.id.addcomment);
		Dialog edit = ShadowDialog.getLatestDialog();
		((EditText) edit.findViewById(R.id.ed_comment)).setText("Ring the bell");
		edit.findViewById(R.id.btndone).performClick();
		host.settle();
		comments = (ListView) box.findViewById(R.id.listView1);
		assertEquals("Leave at back door Deliver before 7 am Ring the bell", rowTexts(comments));
		tap(row(comments, 1));
		box.findViewById(done).performClick();
		host.settle();
		assertEquals("Deliver before 7 am", text(host.current.getWindow().getDecorView(), R.id.editText1));
	}

	/** The empty comment refused in the open comment dialog, and for order comments a known one. */
	private void refusedComments(int cancel, boolean orderComment) {
		Dialog comments = ShadowDialog.getLatestDialog();
		clickInDialog(R.id.addcomment);
		Dialog edit = ShadowDialog.getLatestDialog();
		edit.findViewById(R.id.btndone).performClick();
		host.settle();
		assertEquals(NO_COMMENT, message());
		press(DialogInterface.BUTTON_POSITIVE);
		if (orderComment) {
			((EditText) edit.findViewById(R.id.ed_comment)).setText("Leave at back door");
			edit.findViewById(R.id.btndone).performClick();
			host.settle();
			assertEquals("Comment allready exist please select from list!", message());
			press(DialogInterface.BUTTON_POSITIVE);
		} else {
			edit.dismiss();
		}
		comments.findViewById(cancel).performClick();
		host.settle();
	}

	/**
	 * The first row's quantity 0 is dropped on OK, and the row left keeps its own category (no
	 * unit arrow for Dry Goods); then an all-zero cart is refused.
	 */
	private void zeroQuantities(int orderButton, int qty, int arrow) {
		ListView cart = list(R.id.listView1);
		((EditText) row(cart, 0).findViewById(qty)).setText("0");
		host.click(orderButton);
		assertEquals(ZERO, message());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(CONFIRM, message());
		press(DialogInterface.BUTTON_NEGATIVE);
		cart = list(R.id.listView1);
		assertEquals(1, cart.getAdapter().getCount());
		assertEquals(View.INVISIBLE, row(cart, 0).findViewById(arrow).getVisibility());

		((EditText) row(cart, 0).findViewById(qty)).setText("0");
		host.click(orderButton);
		assertEquals(ZERO, message());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(ALL_ZERO, message());
		press(DialogInterface.BUTTON_NEGATIVE);
	}

	/** OK on the confirmation, then OK on the order number: returns the number shown. */
	private int confirmOrder() {
		assertEquals(CONFIRM, message());
		press(DialogInterface.BUTTON_POSITIVE);
		return placed();
	}

	private int placed() {
		String shown = message();
		assertTrue(shown, shown.startsWith(PLACED));
		press(DialogInterface.BUTTON_POSITIVE);
		host.follow();
		return Integer.parseInt(shown.substring(PLACED.length()));
	}

	private void pickCustomer(String name) {
		Dialog picker = ShadowDialog.getLatestDialog();
		assertEquals("SELECT CUSTOMAR ", ((TextView) picker.findViewById(R.id.textView1)).getText().toString());
		ListView customers = (ListView) picker.findViewById(R.id.listView1);
		for (int i = 0; i < customers.getAdapter().getCount(); i++) {
			if (text(row(customers, i), R.id.textView1).equals(name)) {
				row(customers, i).performClick();
				host.settle();
				return;
			}
		}
		throw new AssertionError("no customer " + name);
	}

	private void assertOrdered(int order, double total, String products) throws Exception {
		JSONObject placed = get("GetOrders/101").getJSONObject(0);
		assertEquals(order, placed.getInt("CartID"));
		assertEquals(total, placed.getDouble("Price"), 0.001);
		JSONArray lines = get("GetOrderDetails/" + order);
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < lines.length(); i++) {
			ids.append(i == 0 ? "[" : ", ").append(lines.getJSONObject(i).getInt("ProductId"));
		}
		assertEquals(products, ids.append("]").toString());
	}

	// Views, dialogs and the service

	private Fragment calendar() {
		return ((FragmentActivity) host.current).getSupportFragmentManager().findFragmentById(R.id.content);
	}

	/** Presses the calendar's Continue button. */
	private void calendarContinue() {
		Fragment calendar = calendar();
		assertNotNull("no calendar on " + host.current, calendar);
		button(calendar.getView(), "Continue").performClick();
		host.settle();
	}

	private static Button button(View view, String label) {
		if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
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

	private ListView list(int id) {
		return (ListView) host.current.findViewById(id);
	}

	/** The list of the latest dialog (a comment box). */
	private static ListView dialogList() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return (ListView) dialog.findViewById(R.id.listView1);
	}

	private void clickInDialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		host.settle();
	}

	/** A list row as shown, or as the list's adapter makes it when scrolled out of sight. */
	private static View row(ListView list, int position) {
		int shown = position - list.getFirstVisiblePosition();
		if (shown >= 0 && shown < list.getChildCount()) {
			return list.getChildAt(shown);
		}
		return list.getAdapter().getView(position, null, list);
	}

	/** The texts (R.id.textView1) of a comment list's rows, space-separated. */
	private static String rowTexts(ListView list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.append(i == 0 ? "" : " ").append(text(row(list, i), R.id.textView1));
		}
		return out.toString();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The message of the alert dialog that is showing. */
	private static String message() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(alert);
		assertTrue(alert.isShowing());
		return shadowOf(alert).getMessage().toString();
	}

	private void press(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		host.settle();
	}

	/** A finger put down and lifted on the spot. */
	private void tap(View view) {
		touch(view, 100, 100);
	}

	/** A finger drawn 60 pixels to the left. */
	private void swipeLeft(View view) {
		touch(view, 100, 40);
	}

	private void touch(View view, float from, float to) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 10, 0));
		if (from != to) {
			view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, to, 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, to, 10, 0));
		host.settle();
	}

	/** The Comment texts of a comment call of the service, as a JSON array. */
	private String commentsOf(String path) throws Exception {
		JSONArray rows = get(path);
		JSONArray texts = new JSONArray();
		for (int i = 0; i < rows.length(); i++) {
			texts.put(rows.getJSONObject(i).getString("Comment"));
		}
		return texts.toString();
	}

	/** What the order service answers to a GET of one of its methods. */
	private JSONArray get(String path) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(host.service.baseUrl() + path).openConnection();
		try (InputStream in = connection.getInputStream()) {
			return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} finally {
			connection.disconnect();
		}
	}
}
