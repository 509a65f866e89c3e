package com.beldator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.ixrabex.coding.Cart_page_large;
import com.ixrabex.coding.My_pantrylist_large;
import com.ixrabex.coding.Search_By_Product_Detail_page_Category;

/**
 * J15: the customer's pantry lists (create, delete); J16: a list's items (delete one, tick items into
 * the cart, "add item" from the product screens into this list); J17: a product row's pantry button
 * (Use Existing with the picker, Create New); with their refusals; on phone and tablet.
 */
@RunWith(RobolectricTestRunner.class)
public class PantryJobsTest {

	private AppHost host;

	@Before
	public void start() throws Exception {
		host = new AppHost();
		Place_Order.panlistidcheck = false;
	}

	@After
	public void stop() {
		Place_Order.panlistidcheck = false;
		host.stop();
	}

	@Test
	public void phoneCreateAndDeletePantryList() throws Exception {
		host.login("cafe@example.com", "cafe123");
		openPantryLists(R.id.pntrylist);
		assertTrue(host.current instanceof My_pantrylist);
		host.click(R.id.addnewpntrylist);
		name("Party");
		assertFalse(nameDialog.isShowing());
		row(R.id.listView2, "Party");
		assertTrue(get("GetCustomerPantryList/101").contains("\"PantryListName\":\"Party\""));

		row(R.id.listView2, "Party").performLongClick();
		assertEquals("want to delete the selected pantry list?", alertMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(shownList(R.id.listView2), shownList(R.id.listView2).contains("Party"));
		assertFalse(get("GetCustomerPantryList/101").contains("Party"));
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land")
	public void tabletCreateAndDeletePantryList() throws Exception {
		host.login("cafe@example.com", "cafe123");
		host.click(R.id.slidebut);
		host.follow();
		openPantryLists(R.id.pntrylist);
		assertTrue(host.current instanceof My_pantrylist_large);
		assertEquals("TextView: Whole Chicken", items(R.id.listView1));
		host.click(R.id.addpantry);
		name("Party");
		assertFalse(nameDialog.isShowing());
		row(R.id.listView2, "Party");
		assertEquals("TextView: Whole Chicken", items(R.id.listView1));
		assertTrue(get("GetCustomerPantryList/101").contains("\"PantryListName\":\"Party\""));

		row(R.id.listView2, "Party").performLongClick();
		assertEquals("Are you sure want to delete the selected pantry list?", alertMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(shownList(R.id.listView2), shownList(R.id.listView2).contains("Party"));
		assertFalse(get("GetCustomerPantryList/101").contains("Party"));
	}

	@Test
	public void phoneListItemsDeleteTickToCartAndAddItem() throws Exception {
		host.login("cafe@example.com", "cafe123");
		openPantryLists(R.id.pntrylist);
		row(R.id.listView2, "Weekly").performClick();
		assertTrue(host.follow() instanceof My_pantrylist_details);
		assertEquals("TextView: Rump Steak\nTextView: Full Cream Milk\nTextView: Jasmine Rice",
				items(R.id.listView1));

		row(R.id.listView1, "Jasmine Rice").findViewById(R.id.button1).performClick();
		assertEquals("Are you sure you want to delete selected item from pantry list?", alertMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("TextView: Rump Steak\nTextView: Full Cream Milk", items(R.id.listView1));
		assertFalse(get("GetPantryListDetailsById/2/101").contains("\"ProductID\":213"));

		row(R.id.listView1, "Rump Steak").findViewById(R.id.tgl_status).performClick();
		host.click(R.id.orderbtn);
		assertEquals(Checkout_page.class.getName(), started().getComponent().getClassName());
		assertTrue(GlobalClassForThisApp.cart_list_item_code.contains("BF1001"));

		host.click(R.id.additmbtn);
		assertTrue(host.follow() instanceof ProductSearchCategory);
		enter("Butter");
		row(R.id.listView1, "Salted Butter").findViewById(R.id.pntrybtn).performClick();
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("The above item has been added to pantry list.", alertMessage());
		assertTrue(get("GetPantryListDetailsById/2/101").contains("\"ProductID\":212"));
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land")
	public void tabletListItemsDeleteTickToCartAndAddItem() throws Exception {
		host.login("cafe@example.com", "cafe123");
		host.click(R.id.slidebut);
		host.follow();
		openPantryLists(R.id.pntrylist);
		row(R.id.listView2, "Weekly").performClick();
		host.settle();
		assertEquals("TextView: Rump Steak\nTextView: Full Cream Milk\nTextView: Jasmine Rice",
				items(R.id.listView1));

		row(R.id.listView1, "Jasmine Rice").findViewById(R.id.button1).performClick();
		assertEquals("Are you sure you want to delete the selected item?", alertMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("TextView: Rump Steak\nTextView: Full Cream Milk", items(R.id.listView1));
		assertFalse(get("GetPantryListDetailsById/2/101").contains("\"ProductID\":213"));

		row(R.id.listView1, "Rump Steak").performClick();
		host.click(R.id.imageView2);
		assertEquals(Cart_page_large.class.getName(), started().getComponent().getClassName());
		assertTrue(GlobalClassForThisApp.cart_list_item_code.contains("BF1001"));

		host.click(R.id.addiembut);
		assertTrue(host.follow() instanceof Search_By_Product_Detail_page_Category);
		enter("Butter");
		View butter = row(R.id.listView1, "Salted Butter");
		((EditText) butter.findViewById(R.id.textqty)).setText("4");
		butter.findViewById(R.id.pantry).performClick();
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("The above item has been added to pantry list.", alertMessage());
		assertTrue(get("GetPantryListDetailsById/2/101").contains("\"ProductID\":212,\"Quantity\":4"));
	}

	@Test
	public void phoneProductRowToExistingAndNewPantryList() throws Exception {
		host.login("cafe@example.com", "cafe123");
		openPantryLists(R.id.viewproduct);
		assertTrue(host.current instanceof ProductSearchCategory);
		enter("Flour");
		row(R.id.listView1, "Plain Flour").findViewById(R.id.pntrybtn).performClick();
		press(DialogInterface.BUTTON_NEUTRAL);
		pick("Weekly");
		assertEquals("The above item has been added to pantry list.", alertMessage());
		assertTrue(get("GetPantryListDetailsById/2/101").contains("\"ProductID\":214"));
		press(DialogInterface.BUTTON_POSITIVE);

		enter("Olive");
		row(R.id.listView1, "Olive Oil").findViewById(R.id.pntrybtn).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		name("Oils");
		assertEquals("The above item has been added to pantry list.", alertMessage());
		assertTrue(get("GetPantryListDetailsById/" + listId(101, "Oils") + "/101").contains("\"ProductID\":215"));
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land")
	public void tabletProductRowToExistingAndNewPantryList() throws Exception {
		host.login("cafe@example.com", "cafe123");
		host.click(R.id.slidebut);
		host.follow();
		openPantryLists(R.id.viewproduct);
		assertTrue(host.current instanceof Search_By_Product_Detail_page_Category);
		enter("Flour");
		View flour = row(R.id.listView1, "Plain Flour");
		((EditText) flour.findViewById(R.id.textqty)).setText("3");
		flour.findViewById(R.id.pantry).performClick();
		press(DialogInterface.BUTTON_NEUTRAL);
		pick("Weekly");
		assertEquals("The above item has been added to pantry list.", alertMessage());
		assertTrue(get("GetPantryListDetailsById/2/101").contains("\"ProductID\":214,\"Quantity\":3"));
		press(DialogInterface.BUTTON_POSITIVE);

		enter("Olive");
		row(R.id.listView1, "Olive Oil").findViewById(R.id.pantry).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		name("Oils");
		assertEquals("The above item has been added to pantry list.", alertMessage());
		assertTrue(get("GetPantryListDetailsById/" + listId(101, "Oils") + "/101").contains("\"ProductID\":215,\"Quantity\":1"));
	}

	/** J15, J16: empty and duplicate names, the default list, an empty list, nothing ticked. */
	@Test
	public void phonePantryListRefusals() throws Exception {
		host.login("bistro@example.com", "bistro123");
		openPantryLists(R.id.pntrylist);
		host.click(R.id.addnewpntrylist);
		name("");
		assertEquals("Please enter pantry list name.", alertMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		name("Weekend");
		assertEquals("Pantry list with same name already exist.", alertMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		nameDialog.dismiss();
		row(R.id.listView2, "Favourites").performLongClick();
		assertEquals("Default pantry list can not delete", alertMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(get("GetCustomerPantryList/102").contains("Favourites"));

		Activity lists = host.current;
		row(R.id.listView2, "Favourites").performClick();
		host.follow();
		host.click(R.id.orderbtn);
		assertEquals("Pantry list can not empty please add product", alertMessage());
		host.current = lists;
		row(R.id.listView2, "Weekend").performClick();
		host.follow();
		host.click(R.id.orderbtn);
		assertEquals("Please select at least one product to add in the cart", alertMessage());
	}

	/** J15, J16 on the tablet screen, which opens on the (empty) default list. */
	@Test
	@Config(qualifiers = "w1280dp-h800dp-land")
	public void tabletPantryListRefusals() throws Exception {
		host.login("bistro@example.com", "bistro123");
		host.click(R.id.slidebut);
		host.follow();
		openPantryLists(R.id.pntrylist);
		host.click(R.id.imageView2);
		assertEquals("Pantry list can not empty please add product", alertMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		host.click(R.id.addpantry);
		name("");
		assertEquals("Please enter pantry list name", alertMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		name("Weekend");
		assertEquals("Pantry list with same name already exist.", alertMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		nameDialog.dismiss();
		row(R.id.listView2, "Favourites").performLongClick();
		assertEquals("Default pantry list can not delete", alertMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(get("GetCustomerPantryList/102").contains("Favourites"));

		row(R.id.listView2, "Weekend").performClick();
		host.settle();
		host.click(R.id.imageView2);
		assertEquals("Please select at least one product to add in the cart", alertMessage());
	}

	/** J17: an empty new name, and Use Existing for a customer without lists. */
	@Test
	public void phoneProductRowWithoutPantryLists() throws Exception {
		host.login("grill@example.com", "grill123");
		openPantryLists(R.id.viewproduct);
		enter("Olive");
		row(R.id.listView1, "Olive Oil").findViewById(R.id.pntrybtn).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		name("");
		assertEquals("Please enter pantry list name.", alertMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		nameDialog.dismiss();

		row(R.id.listView1, "Olive Oil").findViewById(R.id.pntrybtn).performClick();
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("No pantry list exist please add new.", alertMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(My_pantrylist.class.getName(), started().getComponent().getClassName());
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land")
	public void tabletProductRowWithoutPantryLists() throws Exception {
		host.login("grill@example.com", "grill123");
		host.click(R.id.slidebut);
		host.follow();
		openPantryLists(R.id.viewproduct);
		enter("Olive");
		row(R.id.listView1, "Olive Oil").findViewById(R.id.pantry).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		name("");
		assertEquals("Please enter pantry list name.", alertMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		nameDialog.dismiss();

		row(R.id.listView1, "Olive Oil").findViewById(R.id.pantry).performClick();
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("No pantry list exist please add new.", alertMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(My_pantrylist_large.class.getName(), started().getComponent().getClassName());
	}

	/**
	 * Clicks a dashboard or menu button and opens its screen, first confirming the order date on the
	 * calendar (Continue with today, YES) when the app asks for one, on the menu or on the screen.
	 */
	private void openPantryLists(int button) {
		host.click(button);
		confirmOrderDateIfAsked();
		host.follow();
		confirmOrderDateIfAsked();
	}

	private void confirmOrderDateIfAsked() {
		Fragment calendar = ((FragmentActivity) host.current).getSupportFragmentManager()
				.findFragmentById(R.id.content);
		if (calendar == null) {
			return;
		}
		button(calendar.getView(), "Continue").performClick();
		host.settle();
		Dialog confirm = ShadowDialog.getLatestDialog();
		if (confirm instanceof AlertDialog) {
			assertEquals("Is the order date selected correct?", alertMessage());
			press(DialogInterface.BUTTON_POSITIVE);
		} else {
			confirm.findViewById(R.id.button2).performClick();
			host.settle();
		}
	}

	private Dialog nameDialog;

	/** Types a name into the new-pantry-list dialog (the one showing, or the last one) and presses OK. */
	private void name(String text) {
		if (ShadowDialog.getLatestDialog() instanceof NewPantryList) {
			nameDialog = ShadowDialog.getLatestDialog();
		}
		((EditText) nameDialog.findViewById(R.id.editText1)).setText(text);
		nameDialog.findViewById(R.id.ok).performClick();
		host.settle();
	}

	private String alertMessage() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue("no alert", alert != null && alert.isShowing());
		return String.valueOf(shadowOf(alert).getMessage());
	}

	private void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		host.settle();
	}

	/** Types into the search box and presses Enter. */
	private void enter(String text) {
		EditText box = (EditText) host.current.findViewById(R.id.editText1);
		box.setText(text);
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		host.settle();
	}

	/** Taps the row with this text in the picker dialog that is showing. */
	private void pick(String text) {
		Dialog picker = ShadowDialog.getLatestDialog();
		assertTrue("no picker", picker.isShowing());
		ListView list = (ListView) picker.findViewById(R.id.listView1);
		for (int i = 0; i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (AppHost.texts(row).contains(": " + text + "\n")) {
				row.performClick();
				host.settle();
				return;
			}
		}
		throw new AssertionError("no " + text + " in the picker");
	}

	/** The product (or list) names the rows of a list of the current screen show, one a line. */
	private String items(int listId) {
		ListView list = laidOut(listId);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			names.append(i > 0 ? "\n" : "").append(AppHost.texts(list.getChildAt(i)).split("\n")[0]);
		}
		return names.toString();
	}

	private String shownList(int listId) {
		return AppHost.texts(laidOut(listId));
	}

	/** The row of a list of the current screen that shows this text. */
	private View row(int listId, String text) {
		ListView list = laidOut(listId);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (AppHost.texts(list.getChildAt(i)).contains(": " + text + "\n")) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + text + " in\n" + AppHost.texts(list));
	}

	/** The list with its rows laid out as the screen would draw them. */
	private ListView laidOut(int listId) {
		ListView list = (ListView) host.current.findViewById(listId);
		list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1000, 3000);
		return list;
	}

	private Intent started() {
		Intent next = shadowOf(host.app).getNextStartedActivity();
		assertTrue("no screen was started", next != null);
		return next;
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

	/** The id of the customer's pantry list of this name, as the order service holds it. */
	private String listId(int customer, String name) throws Exception {
		Matcher id = Pattern.compile("\\{\"ID\":(\\d+),\"PantryListName\":\"" + name + "\"")
				.matcher(get("GetCustomerPantryList/" + customer));
		assertTrue("no list " + name, id.find());
		return id.group(1);
	}

	/** What the order service answers to a GET now. */
	private String get(String path) throws Exception {
		try (InputStream in = new URL(host.service.baseUrl() + path).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
