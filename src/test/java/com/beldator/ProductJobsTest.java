package com.beldator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrabex.coding.Date_dialog;
import com.ixrabex.coding.Menue_View;
import com.ixrabex.coding.Search_By_Product_Detail_page_Category;
import com.ixrabex.coding.Search_By_Product_Detail_page_SubCategory;
import com.ixrabex.coding.Search_By_Product_Detail_page_SubCategoryLast;
import com.roomorama.caldroid.CaldroidFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The order date from the calendar (cut-off as the earliest day, a blocked weekday opens
 * NotAllowd, Continue asks for confirmation). Products by category and sub-category.
 * Products by text. Add to the cart with a quantity and a unit. Phone and tablet. The cafe
 * customer may not order for Saturday (DaysPermitted [7]) nor Sunday (no Sunday ordering).
 */
public class ProductJobsTest extends JobTest {

	private static final String CONFIRM = "Is the order date selected correct?";
	private static final String DUPLICATE = "Do you want to add this item  with an updated quantity?";

	@Test
	public void phoneChoosesOrderDate() throws Exception {
		host.login("cafe@example.com", "cafe123");
		host.click(R.id.viewproduct);
		Date later = pickDaysAndContinue();
		confirmByAlert(later);
		assertTrue(host.follow() instanceof ProductSearchCategory);
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletChoosesOrderDate() throws Exception {
		host.login("cafe@example.com", "cafe123");
		assertTrue(host.openMenu() instanceof Menue_View);
		host.click(R.id.viewproduct);
		Date later = pickDaysAndContinue();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(confirm instanceof Date_dialog);
		assertEquals(shown(later), ((TextView) confirm.findViewById(R.id.textView1)).getText().toString());
		confirm.findViewById(R.id.button2).performClick();
		assertEquals(sent(later), GlobalClassForThisApp.Final_Orderdate);
		assertTrue(host.follow() instanceof Search_By_Product_Detail_page_Category);
	}

	/**
	 * ✓ A product screen reached without an order date (the rep's Search_Page searchbyproduct) opens
	 * the calendar at the first cart tap; a blocked weekday opens NotAllowd there too, the cut-off
	 * is the day offered, and YES adds the product.
	 */
	@Test
	public void phoneFirstCartTapAsksForTheDate() throws Exception {
		assertTrue(host.login("rep@example.com", "rep123") instanceof Search_Page);
		host.click(R.id.searchbyproduct);
		assertTrue(host.follow() instanceof ProductSearchCategory);
		duckAtFirstCartTap(R.id.cartbtn, "The above item has been added to cart.", "0000");
	}

	/** ✓ The same on the tablet, from Menue_View's new-order button, which opens the products directly. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletFirstCartTapAsksForTheDate() throws Exception {
		host.login("cafe@example.com", "cafe123");
		host.openMenu();
		host.click(R.id.neworder);
		assertTrue(host.follow() instanceof Search_By_Product_Detail_page_Category);
		duckAtFirstCartTap(R.id.add, "The above item has been added to cart successfully.", "000");
	}

	@Test
	public void phoneBrowsesBySubCategory() throws Exception {
		openProducts(false);
		assertTrue(openCategory("Beef") instanceof ProductSearchSubCategory);
		assertRows(R.id.listcategory, "Steaks", "Mince");

		assertTrue(openCategory("Mince") instanceof ProductSearchWith_SubCategory);
		assertTrue(AppHost.texts(host.current.findViewById(R.id.subcat)).contains("Mince"));
		assertRows(R.id.listView1, "Beef Mince Premium", "Beef Mince Regular");
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletBrowsesBySubCategory() throws Exception {
		openProducts(true);
		assertTrue(openCategory("Poultry") instanceof Search_By_Product_Detail_page_SubCategory);
		assertRows(R.id.listcategory, "Whole Birds", "Portions");

		assertTrue(openCategory("Portions") instanceof Search_By_Product_Detail_page_SubCategoryLast);
		List<String> products = rows(list(R.id.listView1));
		assertEquals(2, products.size());
		assertTrue(products.get(0).contains("Chicken Breast Fillet") && products.get(0).contains("$13.50"));
		assertTrue(products.get(1).contains("Chicken Wings") && products.get(1).contains("$6.90"));
	}

	@Test
	public void phoneSearchesByText() throws Exception {
		openProducts(false);
		host.search(R.id.editText1, "chicken");
		assertEquals(View.GONE, host.current.findViewById(R.id.listcategory).getVisibility());
		assertRows(R.id.listView1, "Whole Chicken", "Chicken Breast Fillet", "Chicken Wings");
	}

	/** The search box of the sub-category product list; each found row starts at quantity 1. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletSearchesByText() throws Exception {
		openProducts(true, "Poultry", "Portions");
		host.search(R.id.editText1, "chicken");
		ListView found = list(R.id.listView1);
		assertEquals(3, found.getAdapter().getCount());
		String[] names = {"Whole Chicken", "Chicken Breast Fillet", "Chicken Wings"};
		for (int i = 0; i < names.length; i++) {
			View row = found.getAdapter().getView(i, null, found);
			assertEquals(names[i], AppHost.text(row, R.id.itemname));
			assertEquals("1", AppHost.text(row, R.id.textqty));
		}
	}

	@Test
	public void phoneAddsToCartWithUnit() throws Exception {
		openProducts(false, "Beef", "Steaks");
		View rump = AppHost.row(list(R.id.listView1), "Rump Steak");
		switchUnit(rump, R.id.umo, "Kg", "Each");
		addedToCart(rump, R.id.cartbtn, "Rump Steak");
		assertCart("BF1001", "1", "Each", "1", "22.00");
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletAddsToCartWithQuantityAndUnit() throws Exception {
		openProducts(true, "Poultry", "Portions");
		View fillet = AppHost.row(list(R.id.listView1), "Chicken Breast Fillet");
		((EditText) fillet.findViewById(R.id.textqty)).setText("3");
		switchUnit(fillet, R.id.umoval, "Kg", "Box");
		addedToCart(fillet, R.id.add, "Chicken Breast Fillet");
		assertCart("PL2001", "3", "Box", "4", "13.50");
	}

	/** ✓ Adding a product again asks first, then takes the row's unit, and the unit's id with it. */
	@Test
	public void phoneAddingAgainAsksAndUpdatesTheUnit() throws Exception {
		openProducts(false);
		host.search(R.id.editText1, "duck");
		View duck = AppHost.row(list(R.id.listView1), "Whole Duck");
		duck.findViewById(R.id.umo_lay).performClick();
		assertEquals("CTN", AppHost.text(duck, R.id.umo));
		add(duck, R.id.cartbtn);
		host.press(AlertDialog.BUTTON_POSITIVE);
		assertCart("PL1002", "1", "CTN", "2", "22.00");

		duck.findViewById(R.id.umo_lay).performClick();
		assertEquals("Each", AppHost.text(duck, R.id.umo));
		addAgain(duck, R.id.cartbtn);
		assertCart("PL1002", "1", "Each", "1", "22.00");
	}

	/**
	 * ✓ A zero quantity is refused ("Please enter quantity it should be more then one"); adding a
	 * product again asks first, then takes the new quantity, the row's unit and the unit's id.
	 */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletRefusesZeroQuantityAndUpdatesOnAddingAgain() throws Exception {
		openProducts(true);
		host.search(R.id.editText1, "mince");
		View mince = AppHost.row(list(R.id.listView1), "Beef Mince Premium");
		EditText quantity = (EditText) mince.findViewById(R.id.textqty);
		quantity.setText("0");
		AlertDialog refused = add(mince, R.id.add);
		assertEquals("Oops!", shadowOf(refused).getTitle().toString());
		assertEquals("Please enter quantity it should be more then one", shadowOf(refused).getMessage().toString());
		host.press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, GlobalClassForThisApp.cart_list_item_code.size());

		quantity.setText("2");
		add(mince, R.id.add);
		host.press(AlertDialog.BUTTON_POSITIVE);
		assertCart("BF2001", "2", "Kg", "000", "14.90");

		quantity.setText("5");
		mince.findViewById(R.id.umo_lay).performClick();
		assertEquals("CTN", AppHost.text(mince, R.id.umoval));
		addAgain(mince, R.id.add);
		assertCart("BF2001", "5", "CTN", "2", "14.90");
	}

	/** Phone: Rump Steak added again after its unit is switched takes the new unit's name with its id. */
	@Test
	public void phoneAddingAgainUpdatesTheOrderUnitName() throws Exception {
		openProducts(false, "Beef", "Steaks");
		View rump = AppHost.row(list(R.id.listView1), "Rump Steak");
		addedToCart(rump, R.id.cartbtn, "Rump Steak");
		switchUnit(rump, R.id.umo, "Kg", "Each");
		addAgain(rump, R.id.cartbtn);
		assertCart("BF1001", "1", "Each", "1", "22.00");
		assertEquals("Each", GlobalClassForThisApp.cart_list_item_order_unit.get(0));
	}

	/** ✓ An emptied quantity on the tablet's last product list is refused like a zero one. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletSubCategoryListRefusesAnEmptyQuantity() throws Exception {
		openProducts(true, "Poultry", "Portions");
		View fillet = AppHost.row(list(R.id.listView1), "Chicken Breast Fillet");
		((EditText) fillet.findViewById(R.id.textqty)).setText("");
		AlertDialog refused = add(fillet, R.id.add);
		assertEquals("Oops!", shadowOf(refused).getTitle().toString());
		assertEquals("Please enter quantity it should be more then one", shadowOf(refused).getMessage().toString());
		host.press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, GlobalClassForThisApp.cart_list_item_code.size());
	}

	/** ✓ Tablet: a two-unit row's unit button, tapped after a three-unit row was cycled to its end, wraps to its first unit. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletUnitCycleAcrossRowsWithFewerUnits() throws Exception {
		openProducts(true);
		host.search(R.id.editText1, "BF");
		View rump = AppHost.row(list(R.id.listView1), "Rump Steak");
		for (int i = 0; i < 3; i++) {
			rump.findViewById(R.id.umo_lay).performClick();
		}
		View mince = AppHost.row(list(R.id.listView1), "Beef Mince Premium");
		mince.findViewById(R.id.umo_lay).performClick();
		mince.findViewById(R.id.umo_lay).performClick();
		assertEquals("Kg", AppHost.text(mince, R.id.umoval));
	}

	/**
	 * From the start to the product categories as the cafe customer, choosing the first day after
	 * the cut-off that is not blocked: DashBord viewproduct (tablet: Dash_bord_Large slidebut, then
	 * Menue_View viewproduct), the calendar in R.id.content, the day, Continue, YES (tablet: Yes,
	 * R.id.button2).
	 */
	private void openProducts(boolean tablet) throws Exception {
		host.login("cafe@example.com", "cafe123");
		if (tablet) {
			host.openMenu();
		}
		host.click(R.id.viewproduct);
		host.chooseOrderDate(dayAfterCutOff());
		host.follow();
		assertEquals(4, list(R.id.listcategory).getAdapter().getCount());
	}

	/** The product categories as openProducts(tablet) opens them, then a category and its sub-category's products. */
	private void openProducts(boolean tablet, String category, String subCategory) throws Exception {
		openProducts(tablet);
		openCategory(category);
		openCategory(subCategory);
	}

	/**
	 * In the calendar that viewproduct opened, which shows the cut-off: a later day, the day before
	 * the cut-off and a blocked day, whose NotAllowd shows once and is closed; then Continue.
	 * Returns the later day, the one picked.
	 */
	private Date pickDaysAndContinue() throws Exception {
		CaldroidFragment calendar = host.calendar();
		assertTrue(AppHost.texts(calendar.getView()).contains(cutOffText()));
		Date later = dayAfterCutOff();
		host.pickDay(later);
		host.pickDay(addDays(cutOff(), -1));
		Dialog blocked = pickBlockedDay();
		assertEquals(1, notAllowedShown());
		blocked.findViewById(R.id.close).performClick();
		host.settle();
		AppHost.button(calendar.getView(), "Continue").performClick();
		host.settle();
		return later;
	}

	/** Taps the first Saturday from the cut-off on, which is blocked: NotAllowd shows. */
	private Dialog pickBlockedDay() throws Exception {
		host.pickDay(blockedDay());
		Dialog blocked = ShadowDialog.getLatestDialog();
		assertTrue(blocked instanceof NotAllowd && blocked.isShowing());
		return blocked;
	}

	/** The alert that asks to confirm the day: the question, the day as its title; YES keeps the day. */
	private void confirmByAlert(Date day) {
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(CONFIRM, shadowOf(confirm).getMessage().toString());
		assertEquals(shown(day), shadowOf(confirm).getTitle().toString());
		host.press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(sent(day), GlobalClassForThisApp.Final_Orderdate);
	}

	/**
	 * Whole Duck's first cart tap opens the calendar: a blocked day, then Continue without another
	 * day, which offers the cut-off day, and YES; the duck is added.
	 */
	private void duckAtFirstCartTap(int addButton, String added, String unitId) throws Exception {
		host.search(R.id.editText1, "duck");
		AppHost.row(list(R.id.listView1), "Whole Duck").findViewById(addButton).performClick();
		host.settle();
		pickBlockedDay().findViewById(R.id.close).performClick();
		AppHost.button(host.calendar().getView(), "Continue").performClick();
		host.settle();
		confirmByAlert(cutOff());
		assertEquals(added, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertCart("PL1002", "1", "Each", unitId, "22.00");
	}

	/** Clicks the row of the category list with this text and opens the screen it starts. */
	private Activity openCategory(String text) {
		AppHost.row(list(R.id.listcategory), text).performClick();
		return host.follow();
	}

	/** The row shows the unit; its unit button switches it to the next one. */
	private static void switchUnit(View row, int unit, String shown, String next) {
		assertEquals(shown, AppHost.text(row, unit));
		row.findViewById(R.id.umo_lay).performClick();
		assertEquals(next, AppHost.text(row, unit));
	}

	/** Clicks the row's add-to-cart button and returns the alert it shows. */
	private AlertDialog add(View row, int addButton) {
		row.findViewById(addButton).performClick();
		host.settle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The product added: the alert names it, OK, and the cart badge counts one line. */
	private void addedToCart(View row, int addButton, String name) {
		AlertDialog added = add(row, addButton);
		assertEquals(name, shadowOf(added).getTitle().toString());
		assertEquals("The above item has been added to cart.", shadowOf(added).getMessage().toString());
		host.press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("1", host.text(R.id.txt_cart_quantity));
	}

	/** A product added again: the app asks first, and YES updates the line. */
	private void addAgain(View row, int addButton) {
		assertEquals(DUPLICATE, shadowOf(add(row, addButton)).getMessage().toString());
		host.press(AlertDialog.BUTTON_POSITIVE);
	}

	private static int notAllowedShown() {
		int shown = 0;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			shown += dialog instanceof NotAllowd ? 1 : 0;
		}
		return shown;
	}

	private String cutOffText() {
		return host.app.getSharedPreferences("LOGINUSER", 0).getString("NoticeOrderCutOffDate", "");
	}

	/** The cut-off day the login gave ("Thursday 17 December" and its year). */
	private Date cutOff() throws Exception {
		String year = host.app.getSharedPreferences("LOGINUSER", 0).getString("NoticeOrderCutOffYear", "");
		return new SimpleDateFormat("EEEE dd MMMM yyyy", Locale.ENGLISH).parse(cutOffText() + " " + year);
	}

	private Date dayAfterCutOff() throws Exception {
		Date day = addDays(cutOff(), 1);
		while (isWeekend(day)) {
			day = addDays(day, 1);
		}
		return day;
	}

	/** The first Saturday from the cut-off on: blocked for the cafe and the rep (DaysPermitted [7]). */
	private Date blockedDay() throws Exception {
		Date day = cutOff();
		Calendar c = Calendar.getInstance();
		c.setTime(day);
		while (c.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
			c.add(Calendar.DATE, 1);
		}
		return c.getTime();
	}

	private static boolean isWeekend(Date day) {
		Calendar c = Calendar.getInstance();
		c.setTime(day);
		return c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
	}

	private static Date addDays(Date day, int days) {
		Calendar c = Calendar.getInstance();
		c.setTime(day);
		c.add(Calendar.DATE, days);
		return c.getTime();
	}

	/** The confirmation's title for a day, "Monday 21 December". */
	private static String shown(Date day) {
		return new SimpleDateFormat("EEEE dd MMMM", Locale.ENGLISH).format(day);
	}

	/** The order date as the app keeps and sends it, "12-21-2026". */
	private static String sent(Date day) {
		return new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH).format(day);
	}

	private ListView list(int id) {
		return (ListView) host.current.findViewById(id);
	}

	/** What each row of the list shows, scrolled into view or not. */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(AppHost.texts(list.getAdapter().getView(i, null, list)));
		}
		return rows;
	}

	/** The list of the current screen has one row for each text, and each row shows its text. */
	private void assertRows(int listId, String... texts) {
		List<String> rows = rows(list(listId));
		assertEquals(texts.length, rows.size());
		for (int i = 0; i < texts.length; i++) {
			assertTrue(rows.get(i), rows.get(i).contains(texts[i]));
		}
	}

	/** The cart holds this one line: product code, quantity, unit shown, unit id sent and price. */
	private static void assertCart(String code, String quantity, String unit, String unitId, String price) {
		assertEquals(1, GlobalClassForThisApp.cart_list_item_code.size());
		assertEquals(code, GlobalClassForThisApp.cart_list_item_code.get(0));
		assertEquals(quantity, GlobalClassForThisApp.cart_list_item_qty.get(0));
		assertEquals(unit, GlobalClassForThisApp.cart_list_item_Umo.get(0));
		assertEquals(unitId, GlobalClassForThisApp.cart_list_item_order_unit_id.get(0));
		assertEquals(price, GlobalClassForThisApp.cart_list_item_price.get(0));
	}
}
