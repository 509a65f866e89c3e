package com.beldator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.ixrabex.coding.Cart_page_large;
import com.ixrabex.coding.My_pantrylist_large;
import com.ixrabex.coding.Search_By_Product_Detail_page_Category;

/**
 * The customer's pantry lists (create, delete); a list's items (delete one, tick items into
 * the cart, "add item" from the product screens into this list); a product row's pantry button
 * (Use Existing with the picker, Create New); with their refusals; on phone and tablet.
 */
public class PantryJobsTest extends JobTest {

	private static final String ADDED = "The above item has been added to pantry list.";

	@Test
	public void phoneCreateAndDeletePantryList() throws Exception {
		open("cafe@example.com", "cafe123", false, R.id.pntrylist);
		assertTrue(host.current instanceof My_pantrylist);
		createParty(R.id.addnewpntrylist);
		deleteParty("want to delete the selected pantry list?");
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletCreateAndDeletePantryList() throws Exception {
		open("cafe@example.com", "cafe123", true, R.id.pntrylist);
		assertTrue(host.current instanceof My_pantrylist_large);
		assertEquals("TextView: Whole Chicken", items(R.id.listView1));
		createParty(R.id.addpantry);
		assertEquals("TextView: Whole Chicken", items(R.id.listView1));
		deleteParty("Are you sure want to delete the selected pantry list?");
	}

	@Test
	public void phoneListItemsDeleteTickToCartAndAddItem() throws Exception {
		open("cafe@example.com", "cafe123", false, R.id.pntrylist);
		row(R.id.listView2, "Weekly").performClick();
		assertTrue(host.follow() instanceof My_pantrylist_details);
		deleteJasmineRice("Are you sure you want to delete selected item from pantry list?");

		rumpSteakToCart(row(R.id.listView1, "Rump Steak").findViewById(R.id.tgl_status), R.id.orderbtn, Checkout_page.class);

		host.click(R.id.additmbtn);
		assertTrue(host.follow() instanceof ProductSearchCategory);
		host.search(R.id.editText1, "Butter");
		row(R.id.listView1, "Salted Butter").findViewById(R.id.pntrybtn).performClick();
		host.press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(ADDED, AppHost.alertMessage());
		assertTrue(host.get("GetPantryListDetailsById/2/101").contains("\"ProductID\":212"));
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletListItemsDeleteTickToCartAndAddItem() throws Exception {
		open("cafe@example.com", "cafe123", true, R.id.pntrylist);
		row(R.id.listView2, "Weekly").performClick();
		host.settle();
		deleteJasmineRice("Are you sure you want to delete the selected item?");

		rumpSteakToCart(row(R.id.listView1, "Rump Steak"), R.id.imageView2, Cart_page_large.class);

		host.click(R.id.addiembut);
		assertTrue(host.follow() instanceof Search_By_Product_Detail_page_Category);
		host.search(R.id.editText1, "Butter");
		View butter = row(R.id.listView1, "Salted Butter");
		((EditText) butter.findViewById(R.id.textqty)).setText("4");
		butter.findViewById(R.id.pantry).performClick();
		host.press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(ADDED, AppHost.alertMessage());
		assertTrue(host.get("GetPantryListDetailsById/2/101").contains("\"ProductID\":212,\"Quantity\":4"));
	}

	@Test
	public void phoneProductRowToExistingAndNewPantryList() throws Exception {
		open("cafe@example.com", "cafe123", false, R.id.viewproduct);
		assertTrue(host.current instanceof ProductSearchCategory);
		host.search(R.id.editText1, "Flour");
		row(R.id.listView1, "Plain Flour").findViewById(R.id.pntrybtn).performClick();
		toWeekly("\"ProductID\":214");
		oliveOilToNewList(R.id.pntrybtn, "\"ProductID\":215");
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletProductRowToExistingAndNewPantryList() throws Exception {
		open("cafe@example.com", "cafe123", true, R.id.viewproduct);
		assertTrue(host.current instanceof Search_By_Product_Detail_page_Category);
		host.search(R.id.editText1, "Flour");
		View flour = row(R.id.listView1, "Plain Flour");
		((EditText) flour.findViewById(R.id.textqty)).setText("3");
		flour.findViewById(R.id.pantry).performClick();
		toWeekly("\"ProductID\":214,\"Quantity\":3");
		oliveOilToNewList(R.id.pantry, "\"ProductID\":215,\"Quantity\":1");
	}

	/** Use Existing on a sub-category's product row, the list picked while the service can't be reached. */
	@Test
	public void phoneSubCategoryRowToPantryListTellsWhenNotAdded() throws Exception {
		open("cafe@example.com", "cafe123", false, R.id.viewproduct);
		row(R.id.listcategory, "Beef").performClick();
		host.follow();
		row(R.id.listcategory, "Mince").performClick();
		assertTrue(host.follow() instanceof ProductSearchWith_SubCategory);
		row(R.id.listView1, "Beef Mince Premium").findViewById(R.id.pntrybtn).performClick();
		host.press(DialogInterface.BUTTON_NEUTRAL);
		Url_class.URL = "http://127.0.0.1:1/service/FTWebServices.svc/";
		host.pick("Weekly");
		assertEquals("The above item could not be added to pantry list.", AppHost.alertMessage());
	}

	/** Tablet: Create New with a name in brackets; the new list holds the product. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletProductRowToNewListNamedWithBrackets() throws Exception {
		open("cafe@example.com", "cafe123", true, R.id.viewproduct);
		host.search(R.id.editText1, "Olive");
		row(R.id.listView1, "Olive Oil").findViewById(R.id.pantry).performClick();
		host.press(DialogInterface.BUTTON_POSITIVE);
		name("Oils (bulk)");
		assertEquals(ADDED, AppHost.alertMessage());
		Matcher id = Pattern.compile("\\{\"ID\":(\\d+),\"PantryListName\":\"" + Pattern.quote("Oils (bulk)") + "\"")
				.matcher(host.get("GetCustomerPantryList/101"));
		assertTrue(id.find());
		assertTrue(host.get("GetPantryListDetailsById/" + id.group(1) + "/101").contains("\"ProductID\":215"));
	}

	/** The phone's pantry-list calendar: a blocked Saturday opens NotAllowd and is not kept; the Monday after is. */
	@Test
	public void phonePantryCalendarRefusesBlockedDay() throws Exception {
		open("cafe@example.com", "cafe123", false, R.id.pntrylist);
		assertTrue(host.current instanceof My_pantrylist);
		GlobalClassForThisApp.OrderdateCheck = false;
		row(R.id.listView2, "Weekly").performClick();
		host.settle();
		Calendar c = Calendar.getInstance();
		c.setTime(host.firstAllowedDay());
		while (c.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
			c.add(Calendar.DATE, 1);
		}
		DashBord.date_for_order = "";
		host.pickDay(c.getTime());
		assertTrue(ShadowDialog.getLatestDialog() instanceof NotAllowd && ShadowDialog.getLatestDialog().isShowing());
		assertEquals("", DashBord.date_for_order);
		ShadowDialog.getLatestDialog().dismiss();
		c.add(Calendar.DATE, 2);
		host.pickDay(c.getTime());
		assertEquals(new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(c.getTime()), DashBord.date_for_order);
	}

	/** Empty and duplicate names, the default list, an empty list, nothing ticked. */
	@Test
	public void phonePantryListRefusals() throws Exception {
		open("bistro@example.com", "bistro123", false, R.id.pntrylist);
		namesAndDefaultListRefused(R.id.addnewpntrylist, "Please enter pantry list name.");

		Activity lists = host.current;
		row(R.id.listView2, "Favourites").performClick();
		host.follow();
		host.click(R.id.orderbtn);
		assertEquals("Pantry list can not empty please add product", AppHost.alertMessage());
		host.current = lists;
		row(R.id.listView2, "Weekend").performClick();
		host.follow();
		host.click(R.id.orderbtn);
		assertEquals("Please select at least one product to add in the cart", AppHost.alertMessage());

		// A list whose items could not be fetched, as one with none.
		host.current = lists;
		Url_class.URL = "http://127.0.0.1:1/service/FTWebServices.svc/";
		row(R.id.listView2, "Weekend").performClick();
		host.follow();
		host.click(R.id.orderbtn);
		assertEquals("Pantry list can not empty please add product", AppHost.alertMessage());
	}

	/** Units cycled on a three-unit item, then a two-unit item tapped twice: it goes on to its next unit. */
	@Test
	public void phoneListItemUnitTapAfterAnItemWithMoreUnits() throws Exception {
		open("cafe@example.com", "cafe123", false, R.id.pntrylist);
		Activity lists = host.current;
		row(R.id.listView2, "Weekly").performClick();
		host.follow();
		host.click(R.id.additmbtn);
		host.follow();
		host.search(R.id.editText1, "Mince");
		row(R.id.listView1, "Beef Mince Premium").findViewById(R.id.pntrybtn).performClick();
		host.press(DialogInterface.BUTTON_NEUTRAL);
		host.current = lists;
		row(R.id.listView2, "Weekly").performClick();
		host.follow();
		for (int i = 0; i < 3; i++) {
			row(R.id.listView1, "Rump Steak").findViewById(R.id.umo_lay).performClick();
		}
		for (String unit : new String[] {"Kg", "Kg", "CTN"}) {
			row(R.id.listView1, "Beef Mince Premium").findViewById(R.id.umo_lay).performClick();
			assertEquals(unit, AppHost.text(row(R.id.listView1, "Beef Mince Premium"), R.id.umo));
		}
	}

	/** Lists and items on the tablet screen, which opens on the (empty) default list. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletPantryListRefusals() throws Exception {
		open("bistro@example.com", "bistro123", true, R.id.pntrylist);
		host.click(R.id.imageView2);
		assertEquals("Pantry list can not empty please add product", AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_POSITIVE);
		namesAndDefaultListRefused(R.id.addpantry, "Please enter pantry list name");

		row(R.id.listView2, "Weekend").performClick();
		host.settle();
		host.click(R.id.imageView2);
		assertEquals("Please select at least one product to add in the cart", AppHost.alertMessage());
	}

	/** An empty new name, Use Existing for a customer without lists, then a new list that takes the product. */
	@Test
	public void phoneProductRowWithoutPantryLists() throws Exception {
		productRowWithoutPantryLists(false, R.id.pntrybtn, My_pantrylist.class);
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletProductRowWithoutPantryLists() throws Exception {
		productRowWithoutPantryLists(true, R.id.pantry, My_pantrylist_large.class);
	}

	/** Logs in (tablet: opens the menu too) and opens the screen of a dashboard or menu button. */
	private void open(String email, String password, boolean tablet, int button) {
		host.login(email, password);
		if (tablet) {
			host.openMenu();
		}
		openPantryLists(button);
	}

	/**
	 * Clicks a dashboard or menu button and opens its screen, first confirming the order date on the
	 * calendar (Continue with today, YES) when the app asks for one, on the menu or on the screen.
	 */
	private void openPantryLists(int button) {
		host.click(button);
		host.confirmOrderDateIfAsked();
		host.follow();
		host.confirmOrderDateIfAsked();
	}

	/** A new list "Party" from the lists screen's add button, shown and held by the service. */
	private void createParty(int addButton) throws Exception {
		host.click(addButton);
		name("Party");
		assertFalse(nameDialog.isShowing());
		row(R.id.listView2, "Party");
		assertTrue(host.get("GetCustomerPantryList/101").contains("\"PantryListName\":\"Party\""));
	}

	/** A long click on "Party" asks the question; YES deletes the list. */
	private void deleteParty(String question) throws Exception {
		row(R.id.listView2, "Party").performLongClick();
		assertEquals(question, AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(shownList(R.id.listView2), shownList(R.id.listView2).contains("Party"));
		assertFalse(host.get("GetCustomerPantryList/101").contains("Party"));
	}

	/** The Weekly list's items; Jasmine Rice's delete asks the question and YES deletes it. */
	private void deleteJasmineRice(String question) throws Exception {
		assertEquals("TextView: Rump Steak\nTextView: Full Cream Milk\nTextView: Jasmine Rice",
				items(R.id.listView1));
		row(R.id.listView1, "Jasmine Rice").findViewById(R.id.button1).performClick();
		assertEquals(question, AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("TextView: Rump Steak\nTextView: Full Cream Milk", items(R.id.listView1));
		assertFalse(host.get("GetPantryListDetailsById/2/101").contains("\"ProductID\":213"));
	}

	/** Rump Steak ticked (a click on the tick), the order button starts the cart screen, and the cart holds it. */
	private void rumpSteakToCart(View tick, int orderButton, Class<?> cartScreen) {
		tick.performClick();
		host.click(orderButton);
		assertEquals(cartScreen.getName(), host.nextScreen());
		assertTrue(GlobalClassForThisApp.cart_list_item_code.contains("BF1001"));
	}

	/** Use Existing on the pantry question and Weekly in the picker; the list holds the line. */
	private void toWeekly(String line) throws Exception {
		host.press(DialogInterface.BUTTON_NEUTRAL);
		host.pick("Weekly");
		assertEquals(ADDED, AppHost.alertMessage());
		assertTrue(host.get("GetPantryListDetailsById/2/101").contains(line));
		host.press(DialogInterface.BUTTON_POSITIVE);
	}

	/** Olive Oil's pantry button, Create New and the name "Oils"; the new list holds the line. */
	private void oliveOilToNewList(int pantryButton, String line) throws Exception {
		host.search(R.id.editText1, "Olive");
		row(R.id.listView1, "Olive Oil").findViewById(pantryButton).performClick();
		host.press(DialogInterface.BUTTON_POSITIVE);
		name("Oils");
		assertEquals(ADDED, AppHost.alertMessage());
		assertTrue(host.get("GetPantryListDetailsById/" + listId(101, "Oils") + "/101").contains(line));
	}

	/** An empty and a taken name for a new list, then the default list's delete, refused. */
	private void namesAndDefaultListRefused(int addButton, String noName) throws Exception {
		host.click(addButton);
		name("");
		assertEquals(noName, AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_POSITIVE);
		name("Weekend");
		assertEquals("Pantry list with same name already exist.", AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_POSITIVE);
		nameDialog.dismiss();
		row(R.id.listView2, "Favourites").performLongClick();
		assertEquals("Default pantry list can not delete", AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(host.get("GetCustomerPantryList/102").contains("Favourites"));
	}

	/**
	 * An empty new name, and Use Existing for a customer without lists, which opens the lists
	 * screen; back on the product screen, Create New "Pizza Night" holds the product.
	 */
	private void productRowWithoutPantryLists(boolean tablet, int pantryButton, Class<?> listsScreen) throws Exception {
		open("grill@example.com", "grill123", tablet, R.id.viewproduct);
		host.search(R.id.editText1, "Olive");
		row(R.id.listView1, "Olive Oil").findViewById(pantryButton).performClick();
		host.press(DialogInterface.BUTTON_POSITIVE);
		name("");
		assertEquals("Please enter pantry list name.", AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_POSITIVE);
		nameDialog.dismiss();

		row(R.id.listView1, "Olive Oil").findViewById(pantryButton).performClick();
		host.press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("No pantry list exist please add new.", AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(listsScreen.getName(), host.nextScreen());

		row(R.id.listView1, "Olive Oil").findViewById(pantryButton).performClick();
		host.press(DialogInterface.BUTTON_POSITIVE);
		name("Pizza Night");
		assertEquals(ADDED, AppHost.alertMessage());
		assertTrue(host.get("GetPantryListDetailsById/" + listId(103, "Pizza Night") + "/103").contains("\"ProductID\":215"));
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
		return AppHost.row(laidOut(listId), text);
	}

	/** The list with its rows laid out as the screen would draw them. */
	private ListView laidOut(int listId) {
		ListView list = (ListView) host.current.findViewById(listId);
		list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1000, 3000);
		return list;
	}

	/** The id of the customer's pantry list of this name, as the order service holds it. */
	private String listId(int customer, String name) throws Exception {
		Matcher id = Pattern.compile("\\{\"ID\":(\\d+),\"PantryListName\":\"" + name + "\"")
				.matcher(host.get("GetCustomerPantryList/" + customer));
		assertTrue("no list " + name, id.find());
		return id.group(1);
	}
}
