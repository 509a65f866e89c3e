package com.beldator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.ixrabex.coding.Search_By_Product_Detail_page_Category;
import com.ixrabex.coding.Search_By_Product_Detail_page_SubCategoryLast;
import com.ixrabex.coding.Spacial_Product_Large;
import com.ixrabex.coding.SpacialPrice_Dialog_large;

/**
 * J18: the customer's special products (filter, add to cart, add to a pantry list); J19: a sales rep
 * sets a customer's special price from a product row (prefilled dialog, customer picker, this order
 * only / always) and sees the product's cost; on phone and tablet.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialJobsTest {

	private AppHost host;

	@Before
	public void start() throws Exception {
		host = new AppHost();
		emptyCart();
		Place_Order.panlistidcheck = false;
	}

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void phoneSpecialsFilterAndGoToCartAndPantry() throws Exception {
		host.login("cafe@example.com", "cafe123");
		host.click(R.id.special_product);
		assertTrue(host.follow() instanceof Special_Products);
		assertTrue(shown(), shown().contains("Rump Steak\nTextView: $22.00")
				&& shown().contains("Full Cream Milk\nTextView: $2.90"));

		host.type(R.id.editText1, "MILK");
		host.settle();
		assertFalse(shown(), shown().contains("Rump Steak"));
		row("Full Cream Milk").findViewById(R.id.cartbtn).performClick();
		host.settle();
		assertEquals("Item added to cart successfully.", alertMessage());
		assertEquals("[Full Cream Milk]", GlobalClassForThisApp.cart_list_item_name.toString());
		assertEquals("[2.90]", GlobalClassForThisApp.cart_list_item_price.toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		row("Full Cream Milk").findViewById(R.id.pntrybtn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		host.settle();
		pick("Weekly");
		assertEquals("Product successfully added to pantry list.", alertMessage());
		assertTrue(get("GetPantryListDetailsById/2/101").contains("\"ProductID\":210"));
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land")
	public void tabletSpecialsFilterAndGoToCartAndPantry() throws Exception {
		host.login("cafe@example.com", "cafe123");
		host.click(R.id.slidebut);
		host.follow();
		host.click(R.id.latestspsl);
		assertTrue(host.follow() instanceof Spacial_Product_Large);
		assertTrue(shown(), shown().contains("$22.00") && shown().contains("$2.90"));

		host.type(R.id.editText1, "rump");
		host.settle();
		assertFalse(shown(), shown().contains("Full Cream Milk"));
		row("Rump Steak").findViewById(R.id.add).performClick();
		host.settle();
		confirmOrderDateIfAsked();
		assertEquals("The above item has been added to cart.", alertMessage());
		assertEquals("[Rump Steak]", GlobalClassForThisApp.cart_list_item_name.toString());
		assertEquals("[22.00]", GlobalClassForThisApp.cart_list_item_price.toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		row("Rump Steak").findViewById(R.id.pantry).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		host.settle();
		pick("Weekly");
		assertTrue(get("GetPantryListDetailsById/2/101").contains("\"ProductID\":201"));
	}

	@Test
	public void phoneRepSetsSpecialPriceAfterPickingTheCustomer() throws Exception {
		host.login("rep@example.com", "rep123");
		host.click(R.id.searchbyproduct);
		assertTrue(host.follow() instanceof ProductSearchCategory);
		enter(R.id.editText1, "Scotch");
		row("Scotch Fillet").findViewById(R.id.addspacial).performClick();
		host.settle();
		Dialog price = ShadowDialog.getLatestDialog();
		assertTrue(price instanceof Spacial_price_dialog);
		assertTrue(AppHost.texts(price.getWindow().getDecorView()).contains("CODE: BF1002"));
		((EditText) price.findViewById(R.id.editText1)).setText("35");
		price.findViewById(R.id.imageView1).performClick();
		host.settle();
		pick("Cafe One");
		Dialog apply = ShadowDialog.getLatestDialog();
		assertTrue(apply instanceof SpacialPrice_Dialog);
		apply.findViewById(R.id.apply).performClick();
		host.settle();
		assertTrue(get("GetSpecialPrice/101/202").contains("\"SpecialPrice\":\"35.00\""));

		row("Scotch Fillet").findViewById(R.id.addspacial).performClick();
		host.settle();
		assertEquals("35.00", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editText1))
				.getText().toString());
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land")
	public void tabletRepSetsSpecialPriceAndSeesTheCost() throws Exception {
		host.login("rep@example.com", "rep123");
		host.click(R.id.byprod);
		assertTrue(host.follow() instanceof Search_By_Product_Detail_page_Category);
		enter(R.id.editText1, "Scotch");
		row("Scotch Fillet").findViewById(R.id.imageView2).performClick();
		host.settle();
		assertEquals("Product cost is $31.00", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		row("Scotch Fillet").findViewById(R.id.addspacial).performClick();
		host.settle();
		Dialog price = ShadowDialog.getLatestDialog();
		((EditText) price.findViewById(R.id.editText1)).setText("35");
		price.findViewById(R.id.imageView1).performClick();
		host.settle();
		pick("Cafe One");
		ShadowDialog.getLatestDialog().findViewById(R.id.thisorderonlybt).performClick();
		host.settle();
		assertTrue(get("GetSpecialPrice/101/202").contains("\"SpecialPrice\":\"35.00\""));

		row("Scotch Fillet").findViewById(R.id.addspacial).performClick();
		host.settle();
		assertEquals("35.00", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editText1))
				.getText().toString());
	}

	/** ✓ an empty special price; a cancelled special price leaves the later pantry pick alone. */
	@Test
	public void phoneEmptySpecialPriceIsRefusedAndPantryPickStaysAPantryPick() throws Exception {
		host.login("rep@example.com", "rep123");
		host.click(R.id.searchbyproduct);
		host.follow();
		enter(R.id.editText1, "Rump");
		row("Rump Steak").findViewById(R.id.addspacial).performClick();
		host.settle();
		Dialog price = ShadowDialog.getLatestDialog();
		((EditText) price.findViewById(R.id.editText1)).setText("");
		price.findViewById(R.id.imageView1).performClick();
		host.settle();
		assertEquals("Please enter special price", alertMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(price.isShowing());
		price.findViewById(R.id.imageView2).performClick();
		host.settle();

		row("Rump Steak").findViewById(R.id.pntrybtn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle();
		pick("Cafe One");
		assertTrue(ShadowDialog.getLatestDialog() instanceof NewPantryList);
	}

	/** ✓ an empty special price and an unset cost on the tablet's last product list; a picked customer goes on to the price. */
	@Test
	@Config(qualifiers = "w1280dp-h800dp-land")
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
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		row("Rump Steak").findViewById(R.id.addspacial).performClick();
		host.settle();
		Dialog price = ShadowDialog.getLatestDialog();
		price.findViewById(R.id.imageView1).performClick();
		host.settle();
		assertEquals("Please enter special price", alertMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		((EditText) price.findViewById(R.id.editText1)).setText("20.5");
		price.findViewById(R.id.imageView1).performClick();
		host.settle();
		pick("Cafe One");
		Dialog apply = ShadowDialog.getLatestDialog();
		assertTrue(apply instanceof SpacialPrice_Dialog_large);
		apply.findViewById(R.id.apply).performClick();
		host.settle();
		assertTrue(get("GetSpecialPrice/101/201").contains("\"SpecialPrice\":\"20.50\""));
		assertTrue(shown(), AppHost.texts(row("Rump Steak")).contains("$20.50"));
	}

	private String shown() {
		return AppHost.texts(host.current.getWindow().getDecorView());
	}

	private String alertMessage() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue("no alert", alert != null && alert.isShowing());
		return String.valueOf(shadowOf(alert).getMessage());
	}

	/** Types into a search box and presses Enter. */
	private void enter(int id, String text) {
		EditText box = (EditText) host.current.findViewById(id);
		box.setText(text);
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		host.settle();
	}

	private View row(String text) {
		return row(R.id.listView1, text);
	}

	/** The row of the current screen's list that shows this text. */
	private View row(int listId, String text) {
		return rowOf((ListView) host.current.findViewById(listId), text);
	}

	/** Taps the row with this text in the picker dialog that is showing. */
	private void pick(String text) {
		Dialog picker = ShadowDialog.getLatestDialog();
		assertTrue("no picker", picker.isShowing());
		rowOf((ListView) picker.findViewById(R.id.listView1), text).performClick();
		host.settle();
	}

	private View rowOf(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (AppHost.texts(list.getChildAt(i)).contains(": " + text + "\n")) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + text + " in\n" + AppHost.texts(list));
	}

	/** The first cart tap may open the order-date calendar: Continue with its date and confirm it. */
	private void confirmOrderDateIfAsked() {
		if (((FragmentActivity) host.current).getSupportFragmentManager().findFragmentById(R.id.content) == null) {
			return;
		}
		button(host.current.findViewById(R.id.content), "Continue").performClick();
		host.settle();
		assertEquals("Is the order date selected correct?", alertMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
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

	/** What the order service answers to a GET now. */
	private String get(String path) throws Exception {
		try (InputStream in = new URL(host.service.baseUrl() + path).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The cart lives in static lists that other tests of this JVM may have filled. */
	private static void emptyCart() throws Exception {
		for (Field field : GlobalClassForThisApp.class.getFields()) {
			if ((field.getName().startsWith("cart_") || field.getName().equals("isFirstTimeGetFocused")
					|| field.getName().equals("porductIsAvailable")) && field.get(null) instanceof List) {
				((List<?>) field.get(null)).clear();
			}
		}
	}
}
