package com.beldator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrabex.coding.Date_dialog;
import com.ixrabex.coding.Menue_View;
import com.ixrabex.coding.Search_By_Product_Detail_page_Category;
import com.ixrabex.coding.Search_By_Product_Detail_page_SubCategory;
import com.ixrabex.coding.Search_By_Product_Detail_page_SubCategoryLast;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;

import hirondelle.date4j.DateTime;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * J7: the order date from the calendar (cut-off as the earliest day, a blocked weekday opens
 * NotAllowd, Continue asks for confirmation). J8: products by category and sub-category. J9:
 * products by text. J10: add to the cart with a quantity and a unit. Phone and tablet. The cafe
 * customer may not order for Saturday (DaysPermitted [7]) nor Sunday (no Sunday ordering).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

	private static final String TABLET = "w1280dp-h800dp-land";
	private static final String CONFIRM = "Is the order date selected correct?";
	private static final String DUPLICATE = "Do you want to add this item  with an updated quantity?";

	private AppHost host;

	@Before
	public void start() throws Exception {
		host = new AppHost();
		resetOrder();
	}

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void phoneChoosesOrderDate() throws Exception {
		host.login("cafe@example.com", "cafe123");
		host.click(R.id.viewproduct);
		CaldroidFragment calendar = calendar();
		assertTrue(AppHost.texts(calendar.getView()).contains(cutOffText()));
		Date later = dayAfterCutOff();
		pickDay(calendar, later);
		pickDay(calendar, addDays(cutOff(), -1));
		pickDay(calendar, blockedDay());
		Dialog blocked = ShadowDialog.getLatestDialog();
		assertTrue(blocked instanceof NotAllowd && blocked.isShowing());
		assertEquals(1, notAllowedShown());
		blocked.findViewById(R.id.close).performClick();
		host.settle();

		button(calendar.getView(), "Continue").performClick();
		host.settle();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(CONFIRM, shadowOf(confirm).getMessage().toString());
		assertEquals(shown(later), shadowOf(confirm).getTitle().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(sent(later), GlobalClassForThisApp.Final_Orderdate);
		assertTrue(host.follow() instanceof ProductSearchCategory);
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletChoosesOrderDate() throws Exception {
		host.login("cafe@example.com", "cafe123");
		host.click(R.id.slidebut);
		assertTrue(host.follow() instanceof Menue_View);
		host.click(R.id.viewproduct);
		CaldroidFragment calendar = calendar();
		assertTrue(AppHost.texts(calendar.getView()).contains(cutOffText()));
		Date later = dayAfterCutOff();
		pickDay(calendar, later);
		pickDay(calendar, addDays(cutOff(), -1));
		pickDay(calendar, blockedDay());
		Dialog blocked = ShadowDialog.getLatestDialog();
		assertTrue(blocked instanceof NotAllowd && blocked.isShowing());
		assertEquals(1, notAllowedShown());
		blocked.findViewById(R.id.close).performClick();
		host.settle();

		button(calendar.getView(), "Continue").performClick();
		host.settle();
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
		search("duck");
		row(list(R.id.listView1), "Whole Duck").findViewById(R.id.cartbtn).performClick();
		host.settle();
		dateAtFirstCartTap();
		AlertDialog added = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("The above item has been added to cart.", shadowOf(added).getMessage().toString());
		assertCart("PL1002", "1", "Each", "0000", "22.00");
	}

	/** ✓ The same on the tablet, from Menue_View's new-order button, which opens the products directly. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletFirstCartTapAsksForTheDate() throws Exception {
		host.login("cafe@example.com", "cafe123");
		host.click(R.id.slidebut);
		host.follow();
		host.click(R.id.neworder);
		assertTrue(host.follow() instanceof Search_By_Product_Detail_page_Category);
		search("duck");
		row(list(R.id.listView1), "Whole Duck").findViewById(R.id.add).performClick();
		host.settle();
		dateAtFirstCartTap();
		AlertDialog added = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("The above item has been added to cart successfully.", shadowOf(added).getMessage().toString());
		assertCart("PL1002", "1", "Each", "000", "22.00");
	}

	@Test
	public void phoneBrowsesBySubCategory() throws Exception {
		openProducts(false);
		row(list(R.id.listcategory), "Beef").performClick();
		assertTrue(host.follow() instanceof ProductSearchSubCategory);
		List<String> subs = rows(list(R.id.listcategory));
		assertEquals(2, subs.size());
		assertTrue(subs.get(0).contains("Steaks") && subs.get(1).contains("Mince"));

		row(list(R.id.listcategory), "Mince").performClick();
		assertTrue(host.follow() instanceof ProductSearchWith_SubCategory);
		assertTrue(AppHost.texts(host.current.findViewById(R.id.subcat)).contains("Mince"));
		List<String> products = rows(list(R.id.listView1));
		assertEquals(2, products.size());
		assertTrue(products.get(0).contains("Beef Mince Premium"));
		assertTrue(products.get(1).contains("Beef Mince Regular"));
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletBrowsesBySubCategory() throws Exception {
		openProducts(true);
		row(list(R.id.listcategory), "Poultry").performClick();
		assertTrue(host.follow() instanceof Search_By_Product_Detail_page_SubCategory);
		List<String> subs = rows(list(R.id.listcategory));
		assertEquals(2, subs.size());
		assertTrue(subs.get(0).contains("Whole Birds") && subs.get(1).contains("Portions"));

		row(list(R.id.listcategory), "Portions").performClick();
		assertTrue(host.follow() instanceof Search_By_Product_Detail_page_SubCategoryLast);
		List<String> products = rows(list(R.id.listView1));
		assertEquals(2, products.size());
		assertTrue(products.get(0).contains("Chicken Breast Fillet") && products.get(0).contains("$13.50"));
		assertTrue(products.get(1).contains("Chicken Wings") && products.get(1).contains("$6.90"));
	}

	@Test
	public void phoneSearchesByText() throws Exception {
		openProducts(false);
		search("chicken");
		assertEquals(View.GONE, host.current.findViewById(R.id.listcategory).getVisibility());
		List<String> products = rows(list(R.id.listView1));
		assertEquals(3, products.size());
		assertTrue(products.get(0).contains("Whole Chicken"));
		assertTrue(products.get(1).contains("Chicken Breast Fillet"));
		assertTrue(products.get(2).contains("Chicken Wings"));
	}

	/** The search box of the sub-category product list; each found row starts at quantity 1. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletSearchesByText() throws Exception {
		openProducts(true);
		row(list(R.id.listcategory), "Poultry").performClick();
		host.follow();
		row(list(R.id.listcategory), "Portions").performClick();
		host.follow();
		search("chicken");
		ListView found = list(R.id.listView1);
		assertEquals(3, found.getAdapter().getCount());
		String[] names = {"Whole Chicken", "Chicken Breast Fillet", "Chicken Wings"};
		for (int i = 0; i < names.length; i++) {
			View row = found.getAdapter().getView(i, null, found);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.itemname)).getText().toString());
			assertEquals("1", ((EditText) row.findViewById(R.id.textqty)).getText().toString());
		}
	}

	@Test
	public void phoneAddsToCartWithUnit() throws Exception {
		openProducts(false);
		row(list(R.id.listcategory), "Beef").performClick();
		host.follow();
		row(list(R.id.listcategory), "Steaks").performClick();
		host.follow();
		View rump = row(list(R.id.listView1), "Rump Steak");
		assertEquals("Kg", text(rump, R.id.umo));
		rump.findViewById(R.id.umo_lay).performClick();
		assertEquals("Each", text(rump, R.id.umo));
		rump.findViewById(R.id.cartbtn).performClick();
		host.settle();
		AlertDialog added = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rump Steak", shadowOf(added).getTitle().toString());
		assertEquals("The above item has been added to cart.", shadowOf(added).getMessage().toString());
		added.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.settle();
		assertEquals("1", text(host.current.getWindow().getDecorView(), R.id.txt_cart_quantity));
		assertCart("BF1001", "1", "Each", "1", "22.00");
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletAddsToCartWithQuantityAndUnit() throws Exception {
		openProducts(true);
		row(list(R.id.listcategory), "Poultry").performClick();
		host.follow();
		row(list(R.id.listcategory), "Portions").performClick();
		host.follow();
		View fillet = row(list(R.id.listView1), "Chicken Breast Fillet");
		((EditText) fillet.findViewById(R.id.textqty)).setText("3");
		assertEquals("Kg", text(fillet, R.id.umoval));
		fillet.findViewById(R.id.umo_lay).performClick();
		assertEquals("Box", text(fillet, R.id.umoval));
		fillet.findViewById(R.id.add).performClick();
		host.settle();
		AlertDialog added = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Chicken Breast Fillet", shadowOf(added).getTitle().toString());
		assertEquals("The above item has been added to cart.", shadowOf(added).getMessage().toString());
		added.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.settle();
		assertEquals("1", text(host.current.getWindow().getDecorView(), R.id.txt_cart_quantity));
		assertCart("PL2001", "3", "Box", "4", "13.50");
	}

	/** ✓ Adding a product again asks first, then takes the row's unit, and the unit's id with it. */
	@Test
	public void phoneAddingAgainAsksAndUpdatesTheUnit() throws Exception {
		openProducts(false);
		search("duck");
		View duck = row(list(R.id.listView1), "Whole Duck");
		duck.findViewById(R.id.umo_lay).performClick();
		assertEquals("CTN", text(duck, R.id.umo));
		duck.findViewById(R.id.cartbtn).performClick();
		host.settle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.settle();
		assertCart("PL1002", "1", "CTN", "2", "22.00");

		duck.findViewById(R.id.umo_lay).performClick();
		assertEquals("Each", text(duck, R.id.umo));
		duck.findViewById(R.id.cartbtn).performClick();
		host.settle();
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(DUPLICATE, shadowOf(again).getMessage().toString());
		again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.settle();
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
		search("mince");
		View mince = row(list(R.id.listView1), "Beef Mince Premium");
		EditText quantity = (EditText) mince.findViewById(R.id.textqty);
		quantity.setText("0");
		mince.findViewById(R.id.add).performClick();
		host.settle();
		AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Oops!", shadowOf(refused).getTitle().toString());
		assertEquals("Please enter quantity it should be more then one", shadowOf(refused).getMessage().toString());
		refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.settle();
		assertEquals(0, GlobalClassForThisApp.cart_list_item_code.size());

		quantity.setText("2");
		mince.findViewById(R.id.add).performClick();
		host.settle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.settle();
		assertCart("BF2001", "2", "Kg", "000", "14.90");

		quantity.setText("5");
		mince.findViewById(R.id.umo_lay).performClick();
		assertEquals("CTN", text(mince, R.id.umoval));
		mince.findViewById(R.id.add).performClick();
		host.settle();
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(DUPLICATE, shadowOf(again).getMessage().toString());
		again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.settle();
		assertCart("BF2001", "5", "CTN", "2", "14.90");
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
			host.click(R.id.slidebut);
			host.follow();
		}
		host.click(R.id.viewproduct);
		CaldroidFragment calendar = calendar();
		pickDay(calendar, dayAfterCutOff());
		button(calendar.getView(), "Continue").performClick();
		host.settle();
		if (tablet) {
			ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
		} else {
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		}
		host.follow();
		assertEquals(4, list(R.id.listcategory).getAdapter().getCount());
	}

	/**
	 * In the calendar a cart tap opened: a blocked day, then Continue without another day, which
	 * offers the cut-off day, and YES.
	 */
	private void dateAtFirstCartTap() throws Exception {
		CaldroidFragment calendar = calendar();
		pickDay(calendar, blockedDay());
		Dialog blocked = ShadowDialog.getLatestDialog();
		assertTrue(blocked instanceof NotAllowd && blocked.isShowing());
		blocked.findViewById(R.id.close).performClick();
		Date day = cutOff();
		button(calendar.getView(), "Continue").performClick();
		host.settle();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(CONFIRM, shadowOf(confirm).getMessage().toString());
		assertEquals(shown(day), shadowOf(confirm).getTitle().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.settle();
		assertEquals(sent(day), GlobalClassForThisApp.Final_Orderdate);
	}

	/** The calendar fragment the current screen put into R.id.content. */
	private CaldroidFragment calendar() {
		CaldroidFragment calendar = (CaldroidFragment) ((FragmentActivity) host.current)
				.getSupportFragmentManager().findFragmentById(R.id.content);
		assertNotNull("no calendar in R.id.content", calendar);
		return calendar;
	}

	/**
	 * Taps a day in the calendar's shown month grid, as Caldroid's item click does; the month
	 * arrows move to the month that holds the day first.
	 */
	private void pickDay(CaldroidFragment calendar, Date day) {
		DateTime wanted = new DateTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day));
		for (int turn = 0; turn < 3; turn++) {
			int page = calendar.getDateViewPager().getCurrentItem() % CaldroidFragment.NUMBER_OF_PAGES;
			GridView grid = calendar.getFragments().get(page).getGridView();
			ArrayList<DateTime> days = ((CaldroidGridAdapter) grid.getAdapter()).getDatetimeList();
			for (int i = 0; i < days.size(); i++) {
				if (days.get(i).isSameDayAs(wanted)) {
					grid.performItemClick(grid.getChildAt(i), i, i);
					host.settle();
					return;
				}
			}
			Button arrow = wanted.lt(days.get(0)) ? calendar.getLeftArrowButton() : calendar.getRightArrowButton();
			arrow.performClick();
			host.settle();
		}
		throw new AssertionError("no " + wanted + " in the calendar");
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

	private void search(String text) {
		EditText box = (EditText) host.current.findViewById(R.id.editText1);
		box.setText(text);
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		host.settle();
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

	/** The shown row of the list with this text. */
	private static View row(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (AppHost.texts(list.getChildAt(i)).contains(": " + text + "\n")) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + text + " in\n" + AppHost.texts(list));
	}

	/** The calendar's button with this text (the stand-in's Call and Continue have no ids). */
	private static Button button(View view, String text) {
		Button found = find(view, text);
		assertNotNull("no button " + text, found);
		return found;
	}

	private static Button find(View view, String text) {
		if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
			return (Button) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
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

	/** No order date chosen and an empty cart, whatever an earlier test in this JVM left. */
	private static void resetOrder() throws Exception {
		GlobalClassForThisApp.OrderdateCheck = false;
		GlobalClassForThisApp.Final_Orderdate = "";
		DashBord.date_for_order = "";
		Menue_View.date_for_order = "";
		for (Field field : GlobalClassForThisApp.class.getFields()) {
			if (field.getType() == ArrayList.class && (field.getName().startsWith("cart_")
					|| field.getName().equals("isFirstTimeGetFocused") || field.getName().equals("porductIsAvailable"))) {
				((ArrayList<?>) field.get(null)).clear();
			}
		}
	}
}
