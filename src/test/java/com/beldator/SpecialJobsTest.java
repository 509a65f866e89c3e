package com.beldator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.ixrabex.coding.Search_By_Product_Detail_page_Category;
import com.ixrabex.coding.Search_By_Product_Detail_page_SubCategoryLast;
import com.ixrabex.coding.Spacial_Product_Large;
import com.ixrabex.coding.SpacialPrice_Dialog_large;

/**
 * The customer's special products (filter, add to cart, add to a pantry list); a sales rep
 * sets a customer's special price from a product row (prefilled dialog, customer picker, this order
 * only / always) and sees the product's cost; on phone and tablet.
 */
public class SpecialJobsTest extends JobTest {

	@Test
	public void phoneSpecialsFilterAndGoToCartAndPantry() throws Exception {
		host.login("cafe@example.com", "cafe123");
		host.click(R.id.special_product);
		assertTrue(host.follow() instanceof Special_Products);
		assertTrue(host.shown(), host.shown().contains("Rump Steak\nTextView: $22.00")
				&& host.shown().contains("Full Cream Milk\nTextView: $2.90"));

		host.type(R.id.editText1, "MILK");
		host.settle();
		assertFalse(host.shown(), host.shown().contains("Rump Steak"));
		addedToCart("Full Cream Milk", R.id.cartbtn, "Item added to cart successfully.", "[2.90]");

		toWeekly("Full Cream Milk", R.id.pntrybtn);
		assertEquals("Product successfully added to pantry list.", AppHost.alertMessage());
		assertTrue(host.get("GetPantryListDetailsById/2/101").contains("\"ProductID\":210"));
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletSpecialsFilterAndGoToCartAndPantry() throws Exception {
		host.login("cafe@example.com", "cafe123");
		host.openMenu();
		host.click(R.id.latestspsl);
		assertTrue(host.follow() instanceof Spacial_Product_Large);
		assertTrue(host.shown(), host.shown().contains("$22.00") && host.shown().contains("$2.90"));

		host.type(R.id.editText1, "rump");
		host.settle();
		assertFalse(host.shown(), host.shown().contains("Full Cream Milk"));
		addedToCart("Rump Steak", R.id.add, "The above item has been added to cart.", "[22.00]");

		toWeekly("Rump Steak", R.id.pantry);
		assertTrue(host.get("GetPantryListDetailsById/2/101").contains("\"ProductID\":201"));
	}

	@Test
	public void phoneRepSetsSpecialPriceAfterPickingTheCustomer() throws Exception {
		host.login("rep@example.com", "rep123");
		host.click(R.id.searchbyproduct);
		assertTrue(host.follow() instanceof ProductSearchCategory);
		host.search(R.id.editText1, "Scotch");
		Dialog price = openSpecialPrice("Scotch Fillet");
		assertTrue(price instanceof Spacial_price_dialog);
		assertTrue(AppHost.texts(price.getWindow().getDecorView()).contains("CODE: BF1002"));
		priceForCafeOne(price, "35");
		Dialog apply = ShadowDialog.getLatestDialog();
		assertTrue(apply instanceof SpacialPrice_Dialog);
		host.clickInDialog(R.id.apply);
		assertScotchFilletAt35();
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletRepSetsSpecialPriceAndSeesTheCost() throws Exception {
		host.login("rep@example.com", "rep123");
		host.click(R.id.byprod);
		assertTrue(host.follow() instanceof Search_By_Product_Detail_page_Category);
		host.search(R.id.editText1, "Scotch");
		row("Scotch Fillet").findViewById(R.id.imageView2).performClick();
		host.settle();
		assertEquals("Product cost is $31.00", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		host.press(DialogInterface.BUTTON_POSITIVE);

		priceForCafeOne(openSpecialPrice("Scotch Fillet"), "35");
		host.clickInDialog(R.id.thisorderonlybt);
		assertScotchFilletAt35();
	}

	/** ✓ an empty special price; a cancelled special price leaves the later pantry pick alone. */
	@Test
	public void phoneEmptySpecialPriceIsRefusedAndPantryPickStaysAPantryPick() throws Exception {
		host.login("rep@example.com", "rep123");
		host.click(R.id.searchbyproduct);
		host.follow();
		host.search(R.id.editText1, "Rump");
		Dialog price = openSpecialPrice("Rump Steak");
		((EditText) price.findViewById(R.id.editText1)).setText("");
		price.findViewById(R.id.imageView1).performClick();
		host.settle();
		assertEquals("Please enter special price", AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(price.isShowing());
		price.findViewById(R.id.imageView2).performClick();
		host.settle();

		row("Rump Steak").findViewById(R.id.pntrybtn).performClick();
		host.press(DialogInterface.BUTTON_POSITIVE);
		host.pick("Cafe One");
		assertTrue(ShadowDialog.getLatestDialog() instanceof NewPantryList);
	}

	/**
	 * ✓ an empty special price and an unset cost on the tablet's last product list; a picked customer
	 * goes on to the price, and the list reloads its own three Steaks.
	 */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletSubCategoryListRefusesEmptyPriceAndTakesThePickedCustomer() throws Exception {
		host.login("rep@example.com", "rep123");
		host.click(R.id.byprod);
		host.follow();
		row(R.id.listcategory, "Beef").performClick();
		host.follow();
		row(R.id.listcategory, "Steaks").performClick();
		assertTrue(host.follow() instanceof Search_By_Product_Detail_page_SubCategoryLast);
		row("T-Bone Steak").findViewById(R.id.imageView2).performClick();
		host.settle();
		assertEquals("Product cost is not set!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		host.press(DialogInterface.BUTTON_POSITIVE);

		Dialog price = openSpecialPrice("Rump Steak");
		price.findViewById(R.id.imageView1).performClick();
		host.settle();
		assertEquals("Please enter special price", AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_POSITIVE);
		priceForCafeOne(price, "20.5");
		Dialog apply = ShadowDialog.getLatestDialog();
		assertTrue(apply instanceof SpacialPrice_Dialog_large);
		host.clickInDialog(R.id.apply);
		assertTrue(host.get("GetSpecialPrice/101/201").contains("\"SpecialPrice\":\"20.50\""));
		assertTrue(host.shown(), AppHost.texts(row("Rump Steak")).contains("$20.50"));
		assertEquals(3, ((ListView) host.current.findViewById(R.id.listView1)).getAdapter().getCount());
	}

	/** ✓ Tablet: an emptied quantity asks for a quantity, at the add button and at the pantry button. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletSpecialsEmptyQuantityAsksForAQuantity() throws Exception {
		host.login("cafe@example.com", "cafe123");
		host.openMenu();
		host.click(R.id.latestspsl);
		assertTrue(host.follow() instanceof Spacial_Product_Large);
		View rump = row("Rump Steak");
		((EditText) rump.findViewById(R.id.textqty)).setText("");
		rump.findViewById(R.id.add).performClick();
		host.settle();
		assertEquals("Please enter quantity it should be more then one", AppHost.alertMessage());
		host.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("[]", GlobalClassForThisApp.cart_list_item_name.toString());
		rump.findViewById(R.id.pantry).performClick();
		host.settle();
		assertEquals("Please enter quantity it should be more then one", AppHost.alertMessage());
	}

	/**
	 * The filtered product's add button (the first cart tap may ask for the order date): the
	 * alert's message, the cart holding the product alone at its special price, OK.
	 */
	private void addedToCart(String product, int addButton, String message, String price) {
		row(product).findViewById(addButton).performClick();
		host.settle();
		host.confirmOrderDateIfAsked();
		assertEquals(message, AppHost.alertMessage());
		assertEquals("[" + product + "]", GlobalClassForThisApp.cart_list_item_name.toString());
		assertEquals(price, GlobalClassForThisApp.cart_list_item_price.toString());
		host.press(DialogInterface.BUTTON_POSITIVE);
	}

	/** The product's pantry button, Use Existing, and the Weekly list in the picker. */
	private void toWeekly(String product, int pantryButton) {
		row(product).findViewById(pantryButton).performClick();
		host.press(DialogInterface.BUTTON_NEUTRAL);
		host.pick("Weekly");
	}

	/** Clicks the product row's special price button and returns the price dialog it opens. */
	private Dialog openSpecialPrice(String product) {
		row(product).findViewById(R.id.addspacial).performClick();
		host.settle();
		return ShadowDialog.getLatestDialog();
	}

	/** Types the price into the special price dialog, presses its OK and picks Cafe One as the customer. */
	private void priceForCafeOne(Dialog price, String value) {
		((EditText) price.findViewById(R.id.editText1)).setText(value);
		price.findViewById(R.id.imageView1).performClick();
		host.settle();
		host.pick("Cafe One");
	}

	/** The service holds Cafe One's special price 35.00 for Scotch Fillet, and the row's price dialog shows it. */
	private void assertScotchFilletAt35() throws Exception {
		assertTrue(host.get("GetSpecialPrice/101/202").contains("\"SpecialPrice\":\"35.00\""));
		assertEquals("35.00", AppHost.text(openSpecialPrice("Scotch Fillet").getWindow().getDecorView(), R.id.editText1));
	}

	private View row(String text) {
		return row(R.id.listView1, text);
	}

	/** The row of the current screen's list that shows this text. */
	private View row(int listId, String text) {
		return AppHost.row((ListView) host.current.findViewById(listId), text);
	}
}
