/*
 * Each test drives the app through the inherited host, which launches, clicks, types and settles,
 * while Robolectric shadows read back what the app did: started activities, alerts, toasts, popups
 * and wake locks. Paired phone and tablet tests share a private helper and differ only by the
 * TABLET qualifier, which routes the same steps to the large-screen activities. clickAndDismiss
 * collapses each checked alert into its "title message" text, so a mistake test reads as an
 * ordered list of expected messages, each fixed by filling one more field.
 */
package com.beldator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.ixnovan.PrivacyWebViewActivity;
import com.ixnovan.TermsWebViewActivity;
import com.ixrabex.coding.Dash_bord_Large;
import com.ixrabex.coding.Register_Large;
import com.ixrabex.coding.Search_PageLarge;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in (customer and rep, the notice popup and its "don't show again" tick, credentials
 * prefilled on the next start, the login mistakes), register a new customer (country and state
 * lists, field checks, photo through CameraDialog) and log in with it, the terms and privacy
 * pages, a DISPLAY_MESSAGE broadcast shown as a toast on the login screen.
 */
public class AccountJobsTest extends JobTest {

	// Log in

	@Test
	public void phoneLogInTicksNoticeThenPrefillsAndRepLogsIn() {
		// The helper returns the customer dashboard from the second start, so the shown text comes
		// from a login that skipped the notice; the whole text is the failure message, so a miss
		// prints the screen.
		Activity dash = logInTickNoticeAndStartAgain(DashBord.class, Search_Page.class);
		String shown = AppHost.texts(dash.getWindow().getDecorView());
		assertTrue(shown, shown.contains("Cafe One") && shown.contains("Current"));
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletLogInTicksNoticeThenPrefillsAndRepLogsIn() {
		// Same flow, but the Large dashboard and search screens are expected.
		logInTickNoticeAndStartAgain(Dash_bord_Large.class, Search_PageLarge.class);
	}

	@Test
	public void loginMistakesAreCaught() {
		host.launch();
		// With nothing typed, both fields are reported at once; later steps fill one field at a
		// time to reach each single message.
		assertEquals("Oops! Please enter user name and password", clickAndDismiss(R.id.login));
		host.type(R.id.editText2, "cafe123");
		assertEquals("Oops! You missed the user name", clickAndDismiss(R.id.login));
		host.type(R.id.editText1, "cafe@example.com");
		host.type(R.id.editText2, "");
		assertEquals("Oops! You missed the Password", clickAndDismiss(R.id.login));
		host.type(R.id.editText2, "wrong");
		assertEquals("Oops! Invalid user name and password", clickAndDismiss(R.id.login));
		// A rejected login empties the password field, so the next attempt has to type it again.
		assertEquals("", host.text(R.id.editText2));
		// peek leaves the queue untouched, so this shows that none of the four failed taps started
		// a screen.
		assertNull(shadowOf(host.app).peekNextStartedActivity());

		// The right password while the service can't be reached: no earlier reply is reused.
		Url_class.URL = "http://127.0.0.1:1/service/FTWebServices.svc/";
		// Port 1 on loopback refuses the connection, so the right password gets no reply at all.
		host.type(R.id.editText2, "cafe123");
		host.click(R.id.login);
		assertEquals("Please check Internet data not come", ShadowToast.getTextOfLatestToast());
		// The latest alert is the one dismissed above; a new alert would be the latest and
		// showing, so this shows the failure gives only the toast.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertNull(shadowOf(host.app).peekNextStartedActivity());
	}

	/** Login taps after a mistake leave one unit entry for each category. */
	@Test
	public void loginTapsDoNotRepeatCategoryUnits() throws Exception {
		host.launch();
		host.type(R.id.editText1, "cafe@example.com");
		host.type(R.id.editText2, "wrong");
		host.click(R.id.login);
		host.press(DialogInterface.BUTTON_POSITIVE);
		host.type(R.id.editText2, "cafe123");
		host.click(R.id.login);
		host.closeNotice();
		// The count the service holds now is the number each list must match; a second load after
		// the failed tap would double it.
		int categories = host.getJson("GetProductCategoryUnits").length();
		assertEquals(categories, GlobalClassForThisApp.catid_list.size());
		assertEquals(categories, GlobalClassForThisApp.uom_list.size());
	}

	// Register

	@Test
	public void phoneRegistersWithPhotoThenLogsIn() {
		registerAndLogIn(DashBord.class);
		// The registered business name appears on the dashboard the new account reaches.
		assertTrue(host.shown().contains("Harbour Kitchen"));
	}

	/** Tablet without a mobile radio, on Wi-Fi. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletRegistersWithPhotoThenLogsIn() {
		ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Removing the mobile network info and setting Wi-Fi connected means the app's
		// connectivity checks must accept Wi-Fi alone.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		Activity dash = registerAndLogIn(Dash_bord_Large.class);
		// After login the registered name is kept in the SELECTED_CUSTOMAR preferences under
		// User_name.
		assertEquals("Harbour Kitchen", dash.getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE)
				.getString("User_name", null));
	}

	@Test
	public void phoneRegisterShowsPhotoLabelsAndFieldsWhole() {
		host.launch();
		host.click(R.id.registerbtn);
		Activity register = host.follow();
		int width = register.getWindow().getDecorView().getWidth();
		// For each field, the field and the first child of its parent must lie wholly inside the
		// window's width; e.g. a width of 480 fails a view at x 400 that is 100 wide, since 400 +
		// 100 > 480.
		int[] fields = { R.id.userimage, R.id.editName, R.id.editEmail, R.id.editAcc, R.id.editcontectno,
				R.id.editpassword, R.id.editpasswordconf, R.id.editaddress, R.id.editaddress1, R.id.editSubrub,
				R.id.editcity, R.id.editPostcode, R.id.spinner_cuntry, R.id.spinner1 };
		for (int id : fields) {
			View field = register.findViewById(id);
			for (View shown : new View[] { field, ((ViewGroup) field.getParent()).getChildAt(0) }) {
				int[] at = new int[2];
				shown.getLocationOnScreen(at);
				assertTrue(shown + " at " + at[0] + " of " + width, at[0] >= 0 && at[0] + shown.getWidth() <= width);
			}
		}
	}

	@Test
	public void registerMistakesAreCaught() {
		host.launch();
		host.click(R.id.registerbtn);
		host.follow();
		// Checks run in this order: name, email, email format, contact number, password,
		// confirmation, then the service's duplicate check.
		assertEquals("Oops! You missed  name.", clickAndDismiss(R.id.button1));
		host.type(R.id.editName, "Harbour Kitchen");
		assertEquals("Oops! You missed the email.", clickAndDismiss(R.id.button1));
		host.type(R.id.editEmail, "harbour.example.com");
		assertEquals("Please enter valied email address Click ok to exit!", clickAndDismiss(R.id.button1));
		host.type(R.id.editEmail, "cafe@example.com");
		assertEquals("Oops! You missed the contect number.", clickAndDismiss(R.id.button1));
		host.type(R.id.editcontectno, "0299991111");
		assertEquals("Oops! You missed the password.", clickAndDismiss(R.id.button1));
		host.type(R.id.editpassword, "harbour1");
		// A password without its confirmation still reports the password as missed.
		assertEquals("Oops! You missed the password.", clickAndDismiss(R.id.button1));
		host.type(R.id.editpasswordconf, "harbour2");
		assertEquals("Password mismatch Click ok to exit!", clickAndDismiss(R.id.button1));
		// A mismatch empties the password field, so both are typed again below.
		assertEquals("", host.text(R.id.editpassword));
		host.type(R.id.editpassword, "harbour1");
		host.type(R.id.editpasswordconf, "harbour1");
		assertEquals(" Email id already registered with us.", clickAndDismiss(R.id.button1));
		assertFalse(host.current.isFinishing());
	}

	// Terms and privacy

	@Test
	public void phoneShowsTermsAndPrivacy() {
		openTermsAndPrivacy();
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletShowsTermsAndPrivacy() {
		openTermsAndPrivacy();
	}

	// Message to the login screen

	@Test
	public void phoneLoginScreenToastsBroadcastMessage() {
		toastMessageOnLogin();
	}

	@Test
	@Config(qualifiers = TABLET)
	public void tabletLoginScreenToastsBroadcastMessage() {
		toastMessageOnLogin();
	}

	/** Customer login through the notice (ticked), a second start with the saved login, then the rep. */
	private Activity logInTickNoticeAndStartAgain(Class<?> customerScreen, Class<?> repScreen) {
		host.enterLogin("cafe@example.com", "cafe123");
		// The latest popup window is the login notice; its text must carry the cut-off time.
		PopupWindow notice = shadowOf(host.app).getLatestPopupWindow();
		assertTrue(notice.isShowing());
		String shown = AppHost.texts(notice.getContentView());
		assertTrue(shown, shown.contains("Orders placed before the cut-off time") && shown.contains("2:00 PM"));
		((CheckBox) notice.getContentView().findViewById(R.id.do_not_show)).performClick();
		// closeNotice presses the close button and follows to the screen the login opens.
		assertEquals(customerScreen, host.closeNotice().getClass());

		// A fresh launch shows the login fields already filled with the saved e-mail and password.
		assertTrue(host.launch() instanceof Login_Screen);
		assertEquals("cafe@example.com", host.text(R.id.editText1));
		assertEquals("cafe123", host.text(R.id.editText2));
		host.click(R.id.login);
		// With the tick saved, no notice is showing, so follow opens the dashboard directly.
		assertFalse(shadowOf(host.app).getLatestPopupWindow().isShowing());
		Activity dash = host.follow();
		assertEquals(customerScreen, dash.getClass());

		// host.login requires a showing notice, so the rep still sees it although the customer
		// ticked it away.
		assertEquals(repScreen, host.login("rep@example.com", "rep123").getClass());
		return dash;
	}

	/** From the login screen's Register to a new account with a photo, then a login with it. */
	private Activity registerAndLogIn(Class<?> dashboard) {
		host.launch();
		host.click(R.id.registerbtn);
		Activity register = host.follow();
		// Phone and tablet both open Register_Large.
		assertTrue(register instanceof Register_Large);
		Spinner country = register.findViewById(R.id.spinner_cuntry);
		Spinner state = register.findViewById(R.id.spinner1);
		assertEquals("Australia", country.getSelectedItem());
		// Australia's list has 9 entries, with NSW at position 1.
		assertEquals(9, state.getCount());
		assertEquals("NSW", state.getItemAtPosition(1));
		// setSelection(int, boolean) as a device does: Robolectric's setSelection(int) also calls
		// the listener at once, so the states would load twice.
		country.setSelection(1, false);
		host.settle();
		// Picking country 1 reloads the state list, now 4 entries with Wellington at 2.
		assertEquals(4, state.getCount());
		assertEquals("Wellington", state.getItemAtPosition(2));
		state.setSelection(2, false);
		host.settle();
		host.type(R.id.editName, "Harbour Kitchen");
		host.type(R.id.editEmail, "orders@harbour.example.com");
		host.type(R.id.editAcc, "Mia Chen");
		host.type(R.id.editcontectno, "0299991111");
		host.type(R.id.editpassword, "harbour1");
		host.type(R.id.editpasswordconf, "harbour1");
		host.type(R.id.editcity, "Wellington");
		takePhoto(register);

		host.click(R.id.button1);
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Congratulations!", shadowOf(done).getTitle());
		assertTrue(String.valueOf(shadowOf(done).getMessage()).contains("reviewing your request"));
		// Pressing OK on the congratulation alert closes the register screen.
		host.press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(register.isFinishing());

		Activity dash = host.login("orders@harbour.example.com", "harbour1");
		assertEquals(dashboard, dash.getClass());
		return dash;
	}

	/** Taps the picture, picks "Take photo" in CameraDialog and answers the camera with a picture. */
	private void takePhoto(Activity register) {
		host.click(R.id.userimage);
		Dialog camera = ShadowDialog.getLatestDialog();
		assertTrue(camera instanceof CameraDialog);
		camera.findViewById(R.id.camera).performClick();
		// getNextStartedActivity takes the capture intent off the queue, so a later follow does
		// not open the camera.
		Intent capture = shadowOf(host.app).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The camera answer is a 64 x 48 bitmap in the "data" extra.
		Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
		shadowOf(register).receiveResult(capture, Activity.RESULT_OK, photo);
		host.settle();
		assertFalse(camera.isShowing());
		ImageView picture = register.findViewById(R.id.userimage);
		// A width of 64 shows that the returned picture, not a placeholder, is in the image view.
		assertEquals(64, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
	}

	private void openTermsAndPrivacy() {
		Activity login = host.launch();
		openAndClose(R.id.trm, TermsWebViewActivity.class, "Terms of Use", R.id.terms_web_view,
				"file:///android_asset/termsOfUse.html", R.id.img_close_terms);
		// follow made the terms page current, so the login screen is put back before its privacy
		// link is clicked.
		host.current = login;
		openAndClose(R.id.privcy, PrivacyWebViewActivity.class, "Privacy Policy", R.id.privacy_web_view,
				"file:///android_asset/Privacy-Policy.html", R.id.img_close);
	}

	/** Opens a page from a link of the login screen: its title, the asset its web view loads, then its close button. */
	private void openAndClose(int link, Class<?> page, String title, int webView, String asset, int close) {
		host.click(link);
		Activity shown = host.follow();
		assertTrue(page.isInstance(shown));
		assertTrue(host.shown().contains(title));
		// The page's web view must have loaded this asset.
		assertEquals(asset, shadowOf((WebView) shown.findViewById(webView)).getLastLoadedUrl());
		shown.findViewById(close).performClick();
		// The close button finishes the page.
		assertTrue(shown.isFinishing());
	}

	/** The receiver is registered by a login click with both fields filled. */
	private void toastMessageOnLogin() {
		host.enterLogin("cafe@example.com", "cafe123");
		// The message is sent only after the login click has registered the receiver.
		CommonUtilities.displayMessage(host.app, "Delivery truck is running late");
		host.settle();
		// The toast adds two spaces, a line break and "New Message: " before the text.
		assertEquals("  \nNew Message: Delivery truck is running late", ShadowToast.getTextOfLatestToast());
		// getLatestWakeLock would be null if no lock had been taken; here the lock exists and is
		// released once the work settles.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	/** Clicks a view, returns the alert it opened as "title message", and presses its button. */
	private String clickAndDismiss(int id) {
		host.click(id);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		// The title and message are joined with one space; the first login check returns "Oops!
		// Please enter user name and password".
		String shown = shadowOf(alert).getTitle() + " " + shadowOf(alert).getMessage();
		host.press(AlertDialog.BUTTON_POSITIVE);
		// The button must close the alert, so the next click's alert is a new one.
		assertFalse(alert.isShowing());
		return shown;
	}
}
