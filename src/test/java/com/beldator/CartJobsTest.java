package com.beldator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrabex.coding.Cart_page_large;
import com.ixrabex.coding.Dash_bord_Large;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Edit the cart, the order comment and place the order, on the phone (Checkout_page)
 * and the tablet (Cart_page_large), with products put in the cart through the product screens.
 */
public class CartJobsTest extends JobTest {

	private static final String CONFIRM = "Are you sure your order is correct? Once an order is placed, no amendments are available. If you wish to change any order, please call ACME to amend any mobile orders";
	private static final String PLACED = "Your order has been placed successfully and the order number is ";
	private static final String NO_COMMENT = "You missed  the comment please add before click on done";
	private static final String ZERO = "Cart items with quantity 0 will not be added to order. Are you sure you want to process without those items?";
	private static final String ALL_ZERO = "Product quantity can not be 0 to order. Please update the quantity.";
	private static final String EMPTY = "Cart list can not empty to order please add product";

	/** Product screen rows: Dairy's first two products and Dry Goods' first one. */
	private static final int DAIRY = 2, DRY_GOODS = 3, MILK = 0, CHEESE = 1, RICE = 0;

	/** The ids and screens in which the phone's cart jobs and the tablet's differ. */
	private static final class Screens {
		final boolean tablet;
		/** A product row's add-to-cart button, the cart's order button, the comment dialog's Done and Cancel. */
		final int add, order, done, cancel;
		/** A cart row's product name, quantity and unit. */
		final int name, quantity, unit;
		final Class<? extends Activity> cart, dashboard;

		Screens(boolean tablet, int add, int order, int done, int cancel, int name, int quantity, int unit,
				Class<? extends Activity> cart, Class<? extends Activity> dashboard) {
			this.tablet = tablet;
			this.add = add;
			this.order = order;
			this.done = done;
			this.cancel = cancel;
			this.name = name;
			this.quantity = quantity;
			this.unit = unit;
			this.cart = cart;
			this.dashboard = dashboard;
		}
	}

	private static final Screens ON_PHONE = new Screens(false, R.id.cartbtn, R.id.orderbtn, R.id.imageView2,
			R.id.imageView1, R.id.pro_name, R.id.qty, R.id.umo, Checkout_page.class, DashBord.class);
	private static final Screens ON_TABLET = new Screens(true, R.id.add, R.id.imageView2, R.id.imgDone,
			R.id.imgCancel, R.id.itemname, R.id.textqty, R.id.umoval, Cart_page_large.class, Dash_bord_Large.class);

	/** Phone: unit, quantity, a product comment picked and one deleted, a row swiped away. */
	@Test
	public void phoneEditsTheCart() throws Exception {
		fillCart(ON_PHONE, DAIRY, MILK, DRY_GOODS, RICE);
		ListView cart = list(R.id.listView1);
		assertEquals("Bottle", AppHost.text(row(cart, 0), R.id.umo));
		row(cart, 0).findViewById(R.id.umo_lay).performClick();
		assertEquals("Each", AppHost.text(row(cart, 0), R.id.umo));
		assertEquals(View.INVISIBLE, row(cart, 1).findViewById(R.id.arrow).getVisibility());
		((EditText) row(cart, 1).findViewById(R.id.qty)).setText("2");

		openProductComment(ON_PHONE, row(cart, 1));
		ListView comments = dialogList();
		assertEquals("Cut thin No skin", rowTexts(comments));
		swipeLeft(row(comments, 1));
		row(comments, 1).findViewById(R.id.del_tex).performClick();
		assertEquals("Do you want to delete this comment?", AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("[\"Cut thin\"]", commentsOf("GetProductComments/101"));
		comments = dialogList();
		assertEquals("Cut thin", rowTexts(comments));
		host.tap(row(comments, 0));
		host.clickInDialog(R.id.imageView2);

		deleteRow(ON_PHONE, row(cart, 0));
		assertOnlyRiceLeft(ON_PHONE);
	}

	/** Tablet: the same edits on Cart_page_large, whose rows have a Delete button. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletEditsTheCart() throws Exception {
		fillCart(ON_TABLET, DAIRY, MILK, DRY_GOODS, RICE);
		ListView cart = list(R.id.listView1);
		row(cart, 0).findViewById(R.id.umo_lay).performClick();
		assertEquals("Each", AppHost.text(row(cart, 0), R.id.umoval));
		((EditText) row(cart, 1).findViewById(R.id.textqty)).setText("2");
		assertEquals("$44.90", host.text(R.id.total));

		openProductComment(ON_TABLET, row(cart, 1));
		ListView comments = dialogList();
		assertEquals("Cut thin No skin", rowTexts(comments));
		swipeLeft(row(comments, 1));
		row(comments, 1).findViewById(R.id.del_tex).performClick();
		host.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("[\"Cut thin\"]", commentsOf("GetProductComments/101"));
		comments = dialogList();
		host.tap(row(comments, 0));
		host.clickInDialog(R.id.imgDone);

		deleteRow(ON_TABLET, row(cart, 0));
		assertOnlyRiceLeft(ON_TABLET);
	}

	/** Phone: delete an order comment, add one, pick one; the order carries the pick's id. */
	@Test
	public void phoneOrderComment() throws Exception {
		orderComment(ON_PHONE);
	}

	/** Tablet: the same on Cart_page_large. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletOrderComment() throws Exception {
		orderComment(ON_TABLET);
	}

	/** Phone: a quantity over the free-delivery amount ($150) drops the charge, a row delete below it brings it back. */
	@Test
	public void phoneRecomputesTheDeliveryChargeOnEdits() throws Exception {
		fillCart(ON_PHONE, DAIRY, MILK, DRY_GOODS, RICE);
		Checkout_page cart = (Checkout_page) host.current;
		((EditText) row(list(R.id.listView1), 1).findViewById(R.id.qty)).setText("8");
		assertEquals(View.GONE, cart.findViewById(R.id.delivery_charges).getVisibility());
		assertEquals("0", cart.order_DeliveryCharges);
		deleteRow(ON_PHONE, row(list(R.id.listView1), 1));
		host.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Delivery Charges: $15", host.text(R.id.delivery_charges));
		assertEquals("15", cart.order_DeliveryCharges);
	}

	/** Tablet: the same on Cart_page_large: the charge dropped by a quantity comes back on a row delete. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletRecomputesTheDeliveryChargeOnDelete() throws Exception {
		fillCart(ON_TABLET, DAIRY, MILK, DRY_GOODS, RICE);
		((EditText) row(list(R.id.listView1), 1).findViewById(R.id.textqty)).setText("8");
		assertEquals(View.GONE, host.current.findViewById(R.id.delivery_charges).getVisibility());
		deleteRow(ON_TABLET, row(list(R.id.listView1), 1));
		host.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(View.VISIBLE, host.current.findViewById(R.id.delivery_charges).getVisibility());
		assertEquals("Delivery Charges: $15", host.text(R.id.delivery_charges));
	}

	/** Phone: a product comment picked leaves the order comments unticked. */
	@Test
	public void phoneProductCommentLeavesOrderCommentsUnticked() throws Exception {
		productCommentThenOrderComment(ON_PHONE);
	}

	/** Tablet: the same on Cart_page_large. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletProductCommentLeavesOrderCommentsUnticked() throws Exception {
		productCommentThenOrderComment(ON_TABLET);
	}

	/**
	 * Phone: the delivery charge line, the confirmation, the order number, back to DashBord
	 * with an empty cart, the order in GetOrders; the next cart holds only its own product.
	 */
	@Test
	public void phonePlacesTheOrder() throws Exception {
		placeTheOrder(ON_PHONE);
	}

	/** Tablet: Cart_page_large's order button, back to Dash_bord_Large, GetOrders. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletPlacesTheOrder() throws Exception {
		placeTheOrder(ON_TABLET);
	}

	/** Phone: a rep who has not picked a customer picks one at the order button. */
	@Test
	public void phoneRepPicksTheCustomerToOrderFor() throws Exception {
		repPicksTheCustomer(ON_PHONE, R.id.searchbyproduct);
	}

	/** Tablet: the rep's customer pick at Cart_page_large's order button. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletRepPicksTheCustomerToOrderFor() throws Exception {
		repPicksTheCustomer(ON_TABLET, R.id.byprod);
	}

	/** ✓ phone: empty and duplicate comments, zero quantities, an empty cart. */
	@Test
	public void phoneRefusesEmptyCommentsZeroQuantitiesAndEmptyCart() throws Exception {
		refusals(ON_PHONE);
	}

	/** ✓ tablet: the same refusals on Cart_page_large. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletRefusesEmptyCommentsZeroQuantitiesAndEmptyCart() throws Exception {
		refusals(ON_TABLET);
	}

	/** Phone: an order comment with brackets, typed a second time, is refused as one that exists. */
	@Test
	public void phoneRefusesADuplicateOrderCommentWithBrackets() throws Exception {
		fillCart(ON_PHONE, DAIRY, MILK);
		host.click(R.id.editText1);
		Dialog box = ShadowDialog.getLatestDialog();
		box.findViewById(R.id.addcomment).performClick();
		host.settle();
		Dialog edit = ShadowDialog.getLatestDialog();
		((EditText) edit.findViewById(R.id.ed_comment)).setText("Call (ext 5)");
		edit.findViewById(R.id.btndone).performClick();
		host.settle();
		assertEquals("Leave at back door Deliver before 7 am Use the side gate Call (ext 5)",
				rowTexts((ListView) box.findViewById(R.id.listView1)));

		box.findViewById(R.id.addcomment).performClick();
		host.settle();
		edit = ShadowDialog.getLatestDialog();
		((EditText) edit.findViewById(R.id.ed_comment)).setText("Call (ext 5)");
		edit.findViewById(R.id.btndone).performClick();
		host.settle();
		assertEquals("Comment allready exist please select from list!", AppHost.alertMessage());
	}

	/** Phone: a rep who closes the customer picker and taps the order button again sees each customer once. */
	@Test
	public void phoneRepCustomerPickerListsEachCustomerOnceWhenOpenedAgain() throws Exception {
		host.login("rep@example.com", "rep123");
		host.click(R.id.searchbyproduct);
		host.follow();
		addToCart(DAIRY, MILK, ON_PHONE.add);
		host.click(R.id.cartLayout);
		host.follow();
		host.click(R.id.orderbtn);
		ShadowDialog.getLatestDialog().dismiss();
		host.settle();
		host.click(R.id.orderbtn);
		ListView customers = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < customers.getAdapter().getCount(); i++) {
			names.add(AppHost.text(row(customers, i), R.id.textView1));
		}
		assertTrue(names.contains("Harbour Bistro"));
		assertEquals(names.size(), customers.getAdapter().getCount());
	}

	/** Phone: when the order service cannot be reached as the order is confirmed, the user is told and the cart stays. */
	@Test
	public void phoneTellsWhenTheOrderCouldNotBePlaced() throws Exception {
		fillCart(ON_PHONE, DAIRY, MILK);
		host.click(R.id.orderbtn);
		assertEquals(CONFIRM, AppHost.alertMessage());
		Url_class.URL = "http://127.0.0.1:1/service/FTWebServices.svc/";
		host.press(DialogInterface.BUTTON_POSITIVE);
		host.settle();
		assertEquals("Your order could not be placed. Please try again.", AppHost.alertMessage());
		assertTrue(host.current instanceof Checkout_page);
		assertEquals(1, GlobalClassForThisApp.cart_list_item_code.size());
	}

	/**
	 * Phone: Milk's unit (Each, Bottle, CTN) cycled to CTN, then Beef Mince Premium's (Kg, CTN)
	 * tapped twice: the mince row shows CTN, and the cart keeps it.
	 */
	@Test
	public void phoneUnitTapOnASmallerUnitRowAfterABiggerOne() throws Exception {
		host.login("cafe@example.com", "cafe123");
		openProducts(ON_PHONE);
		Activity categories = host.current;
		addToCart(DAIRY, MILK, ON_PHONE.add);
		host.current = categories;
		AppHost.row(list(R.id.listcategory), "Beef").performClick();
		host.follow();
		addToCart(1 /* Mince */, 0 /* Beef Mince Premium */, ON_PHONE.add);
		host.click(R.id.cartLayout);
		host.follow();
		ListView cart = list(R.id.listView1);
		for (int i = 0; i < 3; i++) {
			row(cart, 0).findViewById(R.id.umo_lay).performClick();
		}
		assertEquals("CTN", AppHost.text(row(cart, 0), R.id.umo));
		row(cart, 1).findViewById(R.id.umo_lay).performClick();
		row(cart, 1).findViewById(R.id.umo_lay).performClick();
		assertEquals("CTN", AppHost.text(row(cart, 1), R.id.umo));
		assertEquals("CTN", GlobalClassForThisApp.cart_list_item_order_unit.get(1));
	}

	// The jobs' steps on either screen

	/** An order comment deleted, one added and one picked; the placed order carries the pick's id. */
	private void orderComment(Screens on) throws Exception {
		fillCart(on, DAIRY, MILK);
		host.click(R.id.editText1);
		ListView comments = dialogList();
		assertEquals("Leave at back door Deliver before 7 am Use the side gate", rowTexts(comments));
		swipeLeft(row(comments, 2));
		row(comments, 2).findViewById(R.id.del_tex).performClick();
		assertEquals("Do you want to delete this comment?", AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("[\"Leave at back door\",\"Deliver before 7 am\"]", commentsOf("GetCustomerComments/101"));

		Dialog box = ShadowDialog.getLatestDialog();
		host.clickInDialog(R.id.addcomment);
		Dialog edit = ShadowDialog.getLatestDialog();
		((EditText) edit.findViewById(R.id.ed_comment)).setText("Ring the bell");
		edit.findViewById(R.id.btndone).performClick();
		host.settle();
		comments = (ListView) box.findViewById(R.id.listView1);
		assertEquals("Leave at back door Deliver before 7 am Ring the bell", rowTexts(comments));
		host.tap(row(comments, 1));
		box.findViewById(on.done).performClick();
		host.settle();
		assertEquals("Deliver before 7 am", host.text(R.id.editText1));

		host.click(on.order);
		int order = confirmOrder();
		JSONObject placed = host.getJson("GetOrders/101").getJSONObject(0);
		assertEquals(order, placed.getInt("CartID"));
		assertEquals("Deliver before 7 am", placed.getString("Comment"));
		assertEquals(2, placed.getInt("CommentID"));
	}

	/** A product comment picked for a line, then one tap on an order comment and Done: the order carries it. */
	private void productCommentThenOrderComment(Screens on) throws Exception {
		fillCart(on, DAIRY, MILK);
		openProductComment(on, row(list(R.id.listView1), 0));
		host.tap(row(dialogList(), 0));
		host.clickInDialog(on.done);
		assertEquals("Cut thin", GlobalClassForThisApp.cart_list_item_comment.get(0));
		host.click(R.id.editText1);
		host.tap(row(dialogList(), 0));
		host.clickInDialog(on.done);
		assertEquals("Leave at back door", host.text(R.id.editText1));
		host.click(on.order);
		confirmOrder();
		assertEquals(1, host.getJson("GetOrders/101").getJSONObject(0).getInt("CommentID"));
	}

	/** The order placed, back on the dashboard with an empty cart; the next cart holds only its own product. */
	private void placeTheOrder(Screens on) throws Exception {
		fillCart(on, DAIRY, MILK, DRY_GOODS, RICE);
		assertEquals("Delivery Charges: $15", host.text(R.id.delivery_charges));
		host.click(on.order);
		int order = confirmOrder();
		assertTrue(on.dashboard.isInstance(host.current));
		assertEquals(View.GONE, host.current.findViewById(R.id.cartLayout).getVisibility());
		assertOrdered(order, 23.90, "[210, 213]");

		openProducts(on);
		addToCart(DAIRY, CHEESE, on.add);
		host.click(R.id.cartLayout);
		host.follow();
		ListView cart = list(R.id.listView1);
		assertEquals(1, cart.getAdapter().getCount());
		assertEquals("Tasty Cheese Block", AppHost.text(row(cart, 0), on.name));
		assertEquals("Each", AppHost.text(row(cart, 0), on.unit));
	}

	/** The rep, from the products of the search screen's button, picks the customer at the order button. */
	private void repPicksTheCustomer(Screens on, int byProduct) throws Exception {
		host.login("rep@example.com", "rep123");
		host.click(byProduct);
		host.follow();
		addToCart(DAIRY, MILK, on.add);
		host.click(R.id.cartLayout);
		host.follow();
		host.click(on.order);
		pickCustomer("Harbour Bistro");
		int order = placed();
		assertTrue(on.dashboard.isInstance(host.current));
		assertEquals(order, host.getJson("GetOrders/102").getJSONObject(0).getInt("CartID"));
	}

	/** ✓ empty and duplicate comments, zero quantities, an empty cart. */
	private void refusals(Screens on) throws Exception {
		fillCart(on, DAIRY, MILK, DRY_GOODS, RICE);
		ListView cart = list(R.id.listView1);
		openProductComment(on, row(cart, 0));
		refusedComments(on.cancel, false);
		host.click(R.id.editText1);
		refusedComments(on.cancel, true);

		zeroQuantities(on.order, on.quantity, R.id.arrow);

		((EditText) row(cart, 0).findViewById(on.quantity)).setText("1");
		deleteRow(on, row(cart, 0));
		host.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(View.VISIBLE, host.current.findViewById(R.id.noitems).getVisibility());
		host.click(on.order);
		assertEquals(EMPTY, AppHost.alertMessage());
	}

	/** Logs in as the cafe, confirms the order date and adds (category row, product row) pairs. */
	private void fillCart(Screens on, int... rows) throws Exception {
		host.login("cafe@example.com", "cafe123");
		openProducts(on);
		fill(rows, on.add);
		assertTrue(on.cart.isInstance(host.current));
	}

	/** From the dashboard (tablet: its menu) to the product categories, with the order date confirmed. */
	private void openProducts(Screens on) {
		if (on.tablet) {
			host.openMenu();
		}
		host.click(R.id.viewproduct);
		host.continueAndConfirmDate();
		host.follow();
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
		host.confirmOrderDateIfAsked();
		assertEquals("The above item has been added to cart.", AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_POSITIVE);
	}

	/** Opens a cart row's product comments: a tap on the phone's product name, a click on the tablet's row. */
	private void openProductComment(Screens on, View row) {
		if (on.tablet) {
			row.performClick();
			host.settle();
		} else {
			host.tap(row.findViewById(R.id.pro_name));
		}
	}

	/** Presses a cart row's delete: the phone's shows after a swipe to the left, the tablet's (R.id.button1) always. */
	private void deleteRow(Screens on, View row) {
		if (on.tablet) {
			row.findViewById(R.id.button1).performClick();
		} else {
			swipeLeft(row.findViewById(R.id.pro_name));
			row.findViewById(R.id.delete).performClick();
		}
	}

	/** The first row deleted (confirmed): Jasmine Rice is left alone, at 2 Each, red, without the unit arrow. */
	private void assertOnlyRiceLeft(Screens on) {
		assertEquals("Are you sure want to delete the selected cart item?", AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_POSITIVE);
		ListView cart = list(R.id.listView1);
		assertEquals(1, cart.getAdapter().getCount());
		View rice = row(cart, 0);
		assertEquals("Jasmine Rice", AppHost.text(rice, on.name));
		assertEquals("2", AppHost.text(rice, on.quantity));
		assertEquals("Each", AppHost.text(rice, on.unit));
		assertEquals(Color.RED, ((TextView) rice.findViewById(on.name)).getCurrentTextColor());
		assertEquals(View.INVISIBLE, rice.findViewById(R.id.arrow).getVisibility());
	}

	/** The empty comment refused in the open comment dialog, and for order comments a known one. */
	private void refusedComments(int cancel, boolean orderComment) {
		Dialog comments = ShadowDialog.getLatestDialog();
		host.clickInDialog(R.id.addcomment);
		Dialog edit = ShadowDialog.getLatestDialog();
		edit.findViewById(R.id.btndone).performClick();
		host.settle();
		assertEquals(NO_COMMENT, AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_POSITIVE);
		if (orderComment) {
			((EditText) edit.findViewById(R.id.ed_comment)).setText("Leave at back door");
			edit.findViewById(R.id.btndone).performClick();
			host.settle();
			assertEquals("Comment allready exist please select from list!", AppHost.alertMessage());
			host.press(DialogInterface.BUTTON_POSITIVE);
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
		assertEquals(ZERO, AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(CONFIRM, AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_NEGATIVE);
		cart = list(R.id.listView1);
		assertEquals(1, cart.getAdapter().getCount());
		assertEquals(View.INVISIBLE, row(cart, 0).findViewById(arrow).getVisibility());

		((EditText) row(cart, 0).findViewById(qty)).setText("0");
		host.click(orderButton);
		assertEquals(ZERO, AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(ALL_ZERO, AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_NEGATIVE);
	}

	/** OK on the confirmation, then OK on the order number: returns the number shown. */
	private int confirmOrder() {
		assertEquals(CONFIRM, AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_POSITIVE);
		return placed();
	}

	private int placed() {
		String shown = AppHost.alertMessage();
		assertTrue(shown, shown.startsWith(PLACED));
		host.press(DialogInterface.BUTTON_POSITIVE);
		host.follow();
		return Integer.parseInt(shown.substring(PLACED.length()));
	}

	private void pickCustomer(String name) {
		Dialog picker = ShadowDialog.getLatestDialog();
		assertEquals("SELECT CUSTOMAR ", AppHost.text(picker.getWindow().getDecorView(), R.id.textView1));
		ListView customers = (ListView) picker.findViewById(R.id.listView1);
		for (int i = 0; i < customers.getAdapter().getCount(); i++) {
			if (AppHost.text(row(customers, i), R.id.textView1).equals(name)) {
				row(customers, i).performClick();
				host.settle();
				return;
			}
		}
		throw new AssertionError("no customer " + name);
	}

	private void assertOrdered(int order, double total, String products) throws Exception {
		JSONObject placed = host.getJson("GetOrders/101").getJSONObject(0);
		assertEquals(order, placed.getInt("CartID"));
		assertEquals(total, placed.getDouble("Price"), 0.001);
		JSONArray lines = host.getJson("GetOrderDetails/" + order);
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < lines.length(); i++) {
			ids.append(i == 0 ? "[" : ", ").append(lines.getJSONObject(i).getInt("ProductId"));
		}
		assertEquals(products, ids.append("]").toString());
	}

	// Views, dialogs and the service

	private ListView list(int id) {
		return (ListView) host.current.findViewById(id);
	}

	/** The list of the latest dialog (a comment box). */
	private static ListView dialogList() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return (ListView) dialog.findViewById(R.id.listView1);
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
			out.append(i == 0 ? "" : " ").append(AppHost.text(row(list, i), R.id.textView1));
		}
		return out.toString();
	}

	/** A finger drawn 60 pixels to the left. */
	private void swipeLeft(View view) {
		host.swipe(view, 100, 10, 40, 10);
	}

	/** The Comment texts of a comment call of the service, as a JSON array. */
	private String commentsOf(String path) throws Exception {
		JSONArray rows = host.getJson(path);
		JSONArray texts = new JSONArray();
		for (int i = 0; i < rows.length(); i++) {
			texts.put(rows.getJSONObject(i).getString("Comment"));
		}
		return texts.toString();
	}
}
