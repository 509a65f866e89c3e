/*
 * Runs the login screen. On start it picks a tablet or phone layout from the screen's smallest
 * width and refills the form from credentials saved by an earlier successful login. A login tap
 * first clears the shared cart and order state, checks that both fields have text, and registers
 * with GCM. It then posts the credentials on a background thread. The reply is parsed on the UI
 * thread into LOGINUSER and SELECTED_CUSTOMAR preferences, and the user goes to one of four
 * screens, chosen by whether the account is a rep and whether the tablet layout is in use, either
 * at once or after a notice popup. A separate task loads product category units into global lists.
 * Fields such as screencheck, actv_check, loginusrid and the notice strings are shared by the
 * login task, the popup and its close listener, so the popup can only be built after the reply has
 * filled them.
 */
package com.beldator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;
import com.ixrabex.coding.Dash_bord_Large;
import com.ixrabex.coding.Menue_View;
import com.ixrabex.coding.Register_Large;
import com.ixrabex.coding.Search_PageLarge;
import com.ixrabex.coding.Search_bycust_Large;
import com.ixnovan.PrivacyWebViewActivity;
import com.ixnovan.TermsWebViewActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Login_Screen extends Activity implements SwipeInterface {

	ImageView regisButton, loginbtn;
	EditText usrname, password;
	String responseText;
	Typeface mtype;
	static String appuser_name;
	/**
	 * Public static, so it outlives this activity; only a rep login sets it, to the ID from the
	 * reply.
	 */
	public static String rap_userid;
	/**
	 * Parsed from IsRep in the login reply; the non-rep branches set it back to false before it is
	 * saved.
	 */
	public static boolean rapcheck = false;
	static String response;
	Configuration config = null;
	String fsname;
	String fsid;
	static String app_userid;
	String loginusrname;
	/**
	 * Starts at "0", the same default that popup_check_pref.getString("Checked", "0") returns; the
	 * reply's ID replaces it. It is also the value stored when the do-not-show box is ticked.
	 */
	String loginusrid = "0";
	String idlist;
	/**
	 * Filled in parallel by AsyncTaskForUOM, so index i of both lists comes from the same reply
	 * object.
	 */
	public ArrayList<String> uom_list = new ArrayList<String>();
	public ArrayList<String> catid_list = new ArrayList<String>();
	/**
	 * Notice values from the login reply, shown by initiatePopupWindow and saved under LOGINUSER.
	 */
	String noticetitle, noticedesc, noticeordercutoff, noticeordercutoffdate,
			noticeordercutoffyear;
	/**
	 * True when onCreate chose the tablet layout; it picks the Large destination screens after
	 * login.
	 */
	boolean screencheck = false;
	boolean logincheck = false;
	/**
	 * From IsNoticeEnabled; decides whether the popup's cut-off views are visible.
	 */
	boolean isnoticeenabled = false;

	Button btnClosePopup;
	Button btnCreatePopup;
	/**
	 * Created by initiatePopupWindow and dismissed by cancel_button_click_listener; it stays null
	 * until a popup has been shown.
	 */
	private PopupWindow pwindo;
	AsyncTask<Void, Void, Void> mRegisterTask;
	TextView text_from_admin, heading_from_admin, cut_off_time, cut_off;
	String uri;
	String bio;
	CheckBox cb;
	String username;
	String last_name;
	String android_id;
	/**
	 * Holds the Err value of the last object in the login reply. It is checked for the
	 * bad-credentials text and also saved as Account_check.
	 */
	String Error = "";
	String loginusr_image;
	/**
	 * Same object as ac; used as the context for every alert dialog.
	 */
	final Context context = this;
	String login_id;
	ImageView trm, privcy;
	/**
	 * Read from Usercheck; the text "true" means an earlier login succeeded, so the form is
	 * refilled.
	 */
	String checklogin = "false";
	Activity ac;
	/**
	 * Holds only the most recently created dialog; each Dismiss handler dismisses whatever dialog
	 * this field holds at that moment.
	 */
	AlertDialog alertDialog;
	String pdf_url;
	String uomresponse;
	/**
	 * Created by showProgressBar before each login post; dismissed either by a dialog's Dismiss
	 * button or at the end of onPostExecute.
	 */
	private ProgressDialog progressDialog;
	// GCM
	static final String DISPLAY_MESSAGE_ACTION = CommonUtilities.DISPLAY_MESSAGE_ACTION;
	/**
	 * Sent as DeviceToken in the login body. The code treats an empty value as not yet registered.
	 */
	String regId;
	/**
	 * Reused for several preference files in turn (Usercheck, User, LOGINUSER, SELECTED_CUSTOMAR).
	 * Each use reassigns it first, so the file it points to depends on the last assignment.
	 */
	private SharedPreferences pref;

	/**
	 * Static, so queued messages persist across instances of this activity; onResume shows one
	 * dialog per entry.
	 */
	static ArrayList<String> sms_list = new ArrayList<String>();

	/**
	 * Delivery settings from the login reply, stored as strings under SELECTED_CUSTOMAR.
	 */
	String deliverycharges;
	String minFreedeliveryamt;
	String isfreedelivery;
	String daypermitted;
	String sundayordering;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The font comes from the app's assets and is applied to both text fields below.
		mtype = Typeface.createFromAsset(getAssets(), "font/Roboto-Regular.ttf");
		ac = this;

		try {
			config = getResources().getConfiguration();
			// A smallest width of at least 600dp gets the tablet layout locked to landscape;
			// anything smaller gets the phone layout locked to portrait. For example, a 720dp
			// device sets screencheck to true, so a later login goes to the Large screens.
			if (config.smallestScreenWidthDp >= 600) {
				setContentView(R.layout.login_screen11);
				this.ac.setRequestedOrientation((ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
				screencheck = true;
				// Both branches open MyPrefs here, because every successful login branch reads it
				// to decide on the popup.
				popup_check_pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			} else {
				setContentView(R.layout.loginscreen);
				this.ac.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				screencheck = false;
				popup_check_pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			}
		} catch (Exception e1) {
			// If reading the configuration throws, the phone layout is used without fixing the
			// orientation, and screencheck stays false.
			setContentView(R.layout.loginscreen);
		}

		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);

		LinearLayout ffff = (LinearLayout) findViewById(R.id.main);
		ffff.requestFocus();
		// Swipes on mainlay are reported through the SwipeInterface methods below; only left2right
		// acts.
		ActivitySwipeDetector swipe = new ActivitySwipeDetector(this);
		RelativeLayout swipe_layout = (RelativeLayout) findViewById(R.id.mainlay);
		swipe_layout.setOnTouchListener(swipe);

		TelephonyManager systemService = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

		usrname = (EditText) findViewById(R.id.editText1);
		password = (EditText) findViewById(R.id.editText2);
		usrname.setTypeface(mtype);
		password.setTypeface(mtype);

		// Usercheck holds only the logincheck flag, which is set to "true" after each successful
		// login.
		pref = getSharedPreferences("Usercheck", MODE_PRIVATE);
		checklogin = pref.getString("logincheck", "0");
		// matches takes a regex, but "true" has no special characters, so this is an exact
		// comparison.
		if (checklogin.matches("true")) {
			pref = getSharedPreferences("User", MODE_PRIVATE);
			// The User file is written after a successful login with the typed email and password;
			// an absent key would show "0".
			usrname.setText(pref.getString("EMAILID", "0"));
			password.setText(pref.getString("PASSWORD", "0"));
			// Moves the cursor to the end of the restored text in each field.
			usrname.setSelection(usrname.getText().length());
			password.setSelection(password.getText().length());
		}

		regisButton = (ImageView) findViewById(R.id.registerbtn);
		loginbtn = (ImageView) findViewById(R.id.login);
		trm = (ImageView) findViewById(R.id.trm);

		privcy = (ImageView) findViewById(R.id.privcy);

		// The terms and privacy icons each open their own web-view activity.
		trm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent ii = new Intent(getApplicationContext(), TermsWebViewActivity.class);
				startActivity(ii);
			}
		});

		privcy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent ii = new Intent(getApplicationContext(), PrivacyWebViewActivity.class);
				startActivity(ii);
			}
		});

		regisButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both branches open Register_Large, so the screen width does not change the
				// destination.
				if (config.smallestScreenWidthDp >= 600) {
					Intent intn = new Intent(getApplicationContext(), Register_Large.class);
					startActivity(intn);
				} else {
					Intent intn = new Intent(getApplicationContext(), Register_Large.class);
					startActivity(intn);
				}
			}
		});

		loginbtn.setOnClickListener(new OnClickListener() {

			// Each tap starts the category-units fetch when online, hides the keyboard, resets all
			// shared cart and order state, and then validates the fields before any login starts.
			@Override
			public void onClick(View v) {

				// The units fetch runs independently of the login task; its lists reach
				// GlobalClassForThisApp only when it finishes.
				if (isInternetOn() == true) {
					AsyncTaskForUOM myWebFetch1 = new AsyncTaskForUOM();
					myWebFetch1.execute();
				}

				hideKeyboard(v);

				// The cart lists are global statics. Clearing them here keeps items from an
				// earlier login out of the new session's cart.
				GlobalClassForThisApp.cart_list_item_name.clear();
				GlobalClassForThisApp.isFirstTimeGetFocused.clear();
				GlobalClassForThisApp.cart_list_item_id.clear();

				GlobalClassForThisApp.cart_list_item_order_unit_id.clear();
				GlobalClassForThisApp.cart_list_item_order_unit.clear();
				GlobalClassForThisApp.cart_product_cat_id_list.clear();

				GlobalClassForThisApp.cart_list_item_desc.clear();
				GlobalClassForThisApp.cart_list_item_code.clear();
				GlobalClassForThisApp.cart_list_item_filtername.clear();
				GlobalClassForThisApp.cart_list_item_Umo.clear();
				GlobalClassForThisApp.cart_list_item_price.clear();
				GlobalClassForThisApp.cart_list_item_qty.clear();
				GlobalClassForThisApp.cart_list_item_spcl_image.clear();
				GlobalClassForThisApp.cart_list_item_companyprice.clear();
				GlobalClassForThisApp.cart_list_item_spcl_price.clear();
				GlobalClassForThisApp.cart_list_item_isspacial_price.clear();

				GlobalClassForThisApp.porductIsAvailable.clear();
				GlobalClassForThisApp.cart_list_item_comment.clear();
				GlobalClassForThisApp.commentlist.clear();
				GlobalClassForThisApp.commentidlist.clear();
				// Comment and order-date globals go back to their starting values.
				GlobalClassForThisApp.commentstr = "nothing";
				GlobalClassForThisApp.commentidstr = "0";
				GlobalClassForThisApp.Final_Orderdate = "";
				GlobalClassForThisApp.OrderdateCheck = false;

				// The static order dates of both dashboards are cleared as well.
				DashBord.date_for_order = "";
				Menue_View.date_for_order = "";

				// Checks run in this order: both fields empty, then an empty user name, then an
				// empty password. matches("") is true only for an empty string, so a field holding
				// only spaces passes.
				if (usrname.getText().toString().matches("") && password.getText().toString().matches("")) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle("Oops!");
					alertDialogBuilder.setMessage("Please enter user name and password").setCancelable(false)
							.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									// Dismisses through the alertDialog field, which holds this
									// dialog because it was the last one created.
									alertDialog.dismiss();
								}
							});
					alertDialog = alertDialogBuilder.create();
					alertDialog.show();

				} else {
					if (usrname.getText().toString().matches("")) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
						alertDialogBuilder.setTitle("Oops!");
						alertDialogBuilder.setMessage("You missed the user name").setCancelable(false)
								.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										alertDialog.dismiss();
									}
								});
						alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					} else {
						if (password.getText().toString().matches("")) {
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
							alertDialogBuilder.setTitle("Oops!");
							alertDialogBuilder.setMessage("You missed the Password").setCancelable(false)
									.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											alertDialog.dismiss();
										}
									});
							alertDialog = alertDialogBuilder.create();
							alertDialog.show();
						} else {

							// Connectivity is checked again here, separately from the check that
							// started the units fetch.
							if (isInternetOn() == true) {
								// GCM Code
								GCMRegistrar.checkDevice(ac);
								// GCMRegistrar's checkDevice and checkManifest throw when the
								// device or manifest cannot use GCM. The message receiver is then
								// registered on every valid online tap, before the ID is read.
								GCMRegistrar.checkManifest(ac);
								// Register custom Broadcast receiver to show
								// messages on activity
								registerReceiver(mHandleMessageReceiver,
										new IntentFilter(DISPLAY_MESSAGE_ACTION));
								regId = GCMRegistrar.getRegistrationId(ac);
								System.out
										.println("Mira GCM register id  0 -" + regId);
								// An empty ID starts registration, and the ID is read again at
								// once; if registration has not completed by then, it is still
								// empty and the login sends an empty DeviceToken.
								if (regId.equals("")) {
									GCMRegistrar.register(ac, "YOUR_GCM_SENDER_ID");
									regId = GCMRegistrar.getRegistrationId(ac);
									System.out
											.println("Mira GCM register id  0 -" + regId);
								} else {
									// The toast appears only when an ID already exists and
									// GCMRegistrar reports it as registered on the server.
									if (GCMRegistrar.isRegisteredOnServer(ac)) {
										Toast.makeText(getApplicationContext(),
												"Already registered with GCM", Toast.LENGTH_LONG)
												.show();
									}
								}
								// /GCM Code End

								AsyncTaskForLogin myWebFetch = new AsyncTaskForLogin();
								myWebFetch.execute();

							} else {
								// Offline with both fields filled: a dialog is shown instead of a
								// login post.
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										context);

								// set title
								alertDialogBuilder.setTitle("Oops!");

								// set dialog message
								alertDialogBuilder.setMessage("Please check internet connection")
										.setCancelable(false)
										.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int id) {
												alertDialog.dismiss();
											}
										});

								// create alert dialog
								alertDialog = alertDialogBuilder.create();

								// show it
								alertDialog.show();
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Returns {width, height} of the default display in pixels. API 13 and later use getSize;
	 * earlier releases use the older getWidth and getHeight.
	 */
	public int[] getScreenSize() {
		Point size = new Point();
		WindowManager w = getWindowManager();

		if (Build.VERSION.SDK_INT >= 13) {
			w.getDefaultDisplay().getSize(size);

			return new int[] { size.x, size.y };
		} else {
			Display d = w.getDefaultDisplay();
			return new int[] { d.getWidth(), d.getHeight() };
		}

	}

	/**
	 * Builds and shows the notice popup from the notice fields filled by the login reply, then
	 * wires its close button and its do-not-show box. Any exception is caught and printed.
	 */
	private void initiatePopupWindow() {
		try {
			int[] x = getScreenSize();
			// We need to get the instance of the LayoutInflater
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.login_screen_popup,
					(ViewGroup) findViewById(R.id.popup_element));

			Configuration config = getResources().getConfiguration();
			// Large screen layouts get a popup 40px narrower and 80px shorter than the display,
			// and other sizes 120px shorter. For example, 800x1280 on a large screen gives
			// 760x1200. The true argument makes it focusable.
			if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
				pwindo = new PopupWindow(layout, x[0] - 40, x[1] - 80, true);
				pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);
			} else {
				pwindo = new PopupWindow(layout, x[0] - 40, x[1] - 120, true);
				pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);
			}

			btnClosePopup = (Button) layout.findViewById(R.id.close_pop);
			text_from_admin = (TextView) layout.findViewById(R.id.text_from_admin);
			heading_from_admin = (TextView) layout.findViewById(R.id.heading_from_admin);
			cut_off_time = (TextView) layout.findViewById(R.id.cut_off_time);
			cut_off = (TextView) layout.findViewById(R.id.cut_off);

			// INVISIBLE hides the cut-off views but keeps their space in the layout.
			if (isnoticeenabled == false) {
				cut_off_time.setVisibility(View.INVISIBLE);
				cut_off.setVisibility(View.INVISIBLE);
			} else {
				cut_off_time.setVisibility(View.VISIBLE);
				cut_off.setVisibility(View.VISIBLE);
			}

			cb = (CheckBox) layout.findViewById(R.id.do_not_show);
			text_from_admin.setText(noticedesc);
			System.out.println("fffffffffffffffffffff  " + noticeordercutoff);
			noticeordercutoff.split(":");
			cut_off_time.setText(noticeordercutoff);
			heading_from_admin.setText(noticetitle);
			// Closing the popup also moves on to the next screen; see
			// cancel_button_click_listener.
			btnClosePopup.setOnClickListener(cancel_button_click_listener);

			cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// Ticking stores this user's ID under Checked, so the next login with the same
					// ID skips the popup. Unticking removes the key, so the lookup falls back to
					// "0".
					if (isChecked) {
						SharedPreferences.Editor editor = popup_check_pref.edit();
						editor.putString("Checked", loginusrid);
						editor.commit();
					} else {
						try {
							SharedPreferences.Editor editor = popup_check_pref
									.edit();
							editor.remove("Checked");
							editor.commit();
						} catch (Exception e) {
						}

					}

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Set just before the popup opens: true for a rep login, false otherwise. The close listener
	 * reads it together with screencheck.
	 */
	boolean actv_check = false;

	/**
	 * The first if stands apart from the else-if chain, but the four tests cover separate cases,
	 * so exactly one activity starts. For example, a rep on a phone (true, false) passes only the
	 * first test and opens Search_Page.
	 */
	private OnClickListener cancel_button_click_listener = new OnClickListener() {
		public void onClick(View v) {
			pwindo.dismiss();

			if (actv_check == true && screencheck == false) {
				Intent intn = new Intent(getApplicationContext(), Search_Page.class);
				intn.putExtra("customar_image", loginusr_image);
				startActivity(intn);

			}
			if (actv_check == true && screencheck == true) {
				Intent intn = new Intent(getApplicationContext(), Search_PageLarge.class);
				intn.putExtra("customar_image", loginusr_image);
				startActivity(intn);

			} else if (actv_check == false && screencheck == true) {
				Intent intn = new Intent(getApplicationContext(), Dash_bord_Large.class);
				startActivity(intn);

			} else if (actv_check == false && screencheck == false) {

				Intent intn = new Intent(getApplicationContext(), DashBord.class);
				startActivity(intn);

			}

		}
	};

	/**
	 * MyPrefs file; its Checked key holds the user ID that asked not to see the notice popup.
	 */
	SharedPreferences popup_check_pref;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Uses the same transition pair as onCreate when leaving.
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);

	}

	@Override
	protected void onResume() {
		super.onResume();

		// The ! applies before ==, so this runs only while Splash_Screen.notification_come is
		// false.
		if (!Splash_Screen.notification_come == true) {

			// All dialogs are created in one pass, so alertDialog ends up holding the last one.
			for (int i = 0; i < sms_list.size(); i++) {

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);

				// set title
				alertDialogBuilder.setTitle(" ");

				// set dialog message
				alertDialogBuilder
						.setIcon(R.drawable.logosm)
						.setMessage(sms_list.get(i))
						.setCancelable(false)
						.setPositiveButton("Dismiss",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// Each Dismiss removes the first queued message and sets
										// notification_come, so later resumes show nothing.
										sms_list.remove(0);
										alertDialog.dismiss();
										Splash_Screen.notification_come = true;

									}
								});

				// create alert dialog
				alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();

			}
		}
	}

	/**
	 * Creates a new non-cancelable spinner on every call and stores it in progressDialog, which
	 * the login result handlers dismiss.
	 */
	public void showProgressBar() {
		progressDialog = new ProgressDialog(ac);
		progressDialog.setIcon(R.drawable.logosm);
		progressDialog.setTitle(" ");
		progressDialog.setMessage("Processing Please wait.");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);

		progressDialog.show();
	}

	/**
	 * Handles broadcasts with the display-message action: it holds a wake lock while a toast shows
	 * the intent's message extra, then releases it.
	 */
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String newMessage = intent.getExtras().getString("message");
			// Waking up mobile if it is sleeping
			WakeLocker.acquire(getApplicationContext());

			// Showing received message
			Toast.makeText(getApplicationContext(),
					"  \n" + "New Message: " + newMessage, Toast.LENGTH_LONG)
					.show();

			// Releasing wake lock
			WakeLocker.release();
		}
	};

	/**
	 * Posts the credentials on a background thread and acts on the reply on the UI thread; the
	 * progress dialog covers the whole run.
	 */
	class AsyncTaskForLogin extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();

			showProgressBar();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// A failed request leaves these empty, so an earlier attempt's reply is not used.
			Error = "";
			responseText = null;
			loginusrname = null;
			try {

				// The body carries the email, password, GCM ID and the device type "A".
				JSONObject object = new JSONObject();
				object.put("LoginEmail", usrname.getText().toString());
				object.put("LoginPassword", password.getText().toString());
				object.put("DeviceToken", regId);
				object.put("DeviceType", "A");

				String str = object.toString();

				// PostMethodClass is driven through static fields: the method name is set before
				// the call, and the raw reply is read back from responseText after it.
				PostMethodClass.methodname = "login";
				String response = PostMethodClass.executeHttpPostFor(str);
				responseText = PostMethodClass.responseText;
				System.out.println("reciveeeeeeeeee    " + response);
				// The reply must parse as a JSON array, and Error keeps the Err value of its last
				// element. A parse failure or a missing Err is swallowed, which leaves Error
				// empty.
				JSONArray jsonarray = new JSONArray(response);
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobj = jsonarray.getJSONObject(i);

					Error = jsonobj.getString("Err");
					System.out.println("Mira erroe    " + Error);

				}

			} catch (Exception e) {
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// Only an Err containing this exact text counts as bad credentials. Any other reply
			// falls through to the success path, where parsing decides what happens.
			if (Error.contains("Wrong username or password")) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);

				// set title
				alertDialogBuilder.setTitle("Oops!");

				// set dialog message
				alertDialogBuilder
						.setMessage("Invalid user name and password")
						.setCancelable(false)
						.setPositiveButton("Dismiss",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										alertDialog.dismiss();
										// The password is cleared and the spinner closed only when
										// the user dismisses the dialog.
										password.setText("");
										progressDialog.dismiss();
									}
								});

				// create alert dialog
				alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();

			} else {

				// LOGINUSER is wiped before parsing, so values from an earlier account are not
				// kept if this reply is incomplete.
				pref = getSharedPreferences("LOGINUSER", MODE_PRIVATE);
				SharedPreferences.Editor editor44 = pref.edit();
				editor44.clear();
				editor44.commit();
				try {

					// Parses responseText as filled by PostMethodClass, not the local response.
					// Each pass reads element 0, and a missing key throws, ending parsing with
					// only the fields read before it set.
					JSONArray settingdetail = new JSONArray(responseText);

					System.out.println("Mira login check   " + settingdetail);

					for (int i = 0; i < settingdetail.length(); i++) {
						JSONObject jsonobj = settingdetail.getJSONObject(0);

						loginusrname = jsonobj.getString("CustomerName");

						rapcheck = jsonobj.getBoolean("IsRep");
						loginusrid = jsonobj.getString("ID");
						idlist = jsonobj.getString("ID");
						pdf_url = jsonobj.getString("DownloadUrl");
						noticeordercutoff = jsonobj.getString("NoticeOrderCutOff");
						noticetitle = jsonobj.getString("NoticeTitle");
						noticedesc = jsonobj.getString("NoticeDesc");
						noticeordercutoffdate = jsonobj.getString("NoticeOrderCutOffDate");
						noticeordercutoffyear = jsonobj.getString("NoticeOrderCutOffYear");
						loginusr_image = jsonobj.getString("CustomerImage");
						isnoticeenabled = jsonobj.getBoolean("IsNoticeEnabled");

						sundayordering = jsonobj.getString("IsSundayOrdering");

						// Delivery amounts are read as ints and kept as text; for example, 5
						// becomes "5".
						deliverycharges = String.valueOf(jsonobj.getInt("DeliveryCharges"));
						minFreedeliveryamt = String.valueOf(jsonobj.getInt("MinFreeDeliveryAmt"));
						isfreedelivery = String.valueOf(jsonobj.getBoolean("IsFreeDelivery"));

						// The permitted days are kept as the array's JSON text, for example
						// "[2,3,4]".
						JSONArray jsonary = jsonobj.getJSONArray("DaysPermitted");
						daypermitted = String.valueOf(jsonary);

						System.out.println("Mira daypramited   " + daypermitted);

						login_id = jsonobj.getString("LoginID");

						// An empty image value is replaced with the placeholder "33333" before it
						// is saved.
						if (loginusr_image == null || loginusr_image.isEmpty()) {
							loginusr_image = "33333";
						}
						pref = getSharedPreferences("LOGINUSER",
								MODE_PRIVATE);
						SharedPreferences.Editor editor = pref.edit();

						editor.putString("Rap_User_name", loginusrname);
						editor.putString("Rap_Rapcheck", String.valueOf(rapcheck));
						editor.putString("Rap_User_id", loginusrid);
						editor.putString("Rap_User_Image", loginusr_image);

						editor.putString("Login_User_Id", login_id);
						editor.putString("pdf_url", pdf_url);

						editor.putString("NoticeOrderCutOffTime", noticeordercutoff);
						editor.putString("NoticeOrderCutOffDate", noticeordercutoffdate);
						editor.putString("NoticeOrderCutOffYear", noticeordercutoffyear);
						editor.putString("Rap_IsNoticeEnabled", String.valueOf(isnoticeenabled));

						editor.commit();
					}
				} catch (Exception e) {
				}

				try {
					System.out.println("recive   " + responseText);

					// If CustomerName never arrived, loginusrname is still null, so matches throws
					// and the catch below shows a toast. A JSON null name arrives as the text
					// "null" and gets this dialog instead.
					if (loginusrname.matches("null")) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								context);

						// set title
						alertDialogBuilder.setTitle("Oops!");

						// set dialog message
						alertDialogBuilder
								.setMessage("Please check Internet data not come")
								.setCancelable(false)
								.setPositiveButton("Dismiss",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												alertDialog.dismiss();
												password.setText("");
												progressDialog.dismiss();
											}
										});

						// create alert dialog
						alertDialog = alertDialogBuilder.create();

						// show it
						alertDialog.show();

					} else {

						// Clears the selected-customer file, then saves the typed credentials in
						// User so the next onCreate can refill the form.
						pref = getSharedPreferences("SELECTED_CUSTOMAR",
								MODE_PRIVATE);
						SharedPreferences.Editor editor1 = pref.edit();
						editor1.clear();
						editor1.commit();

						pref = getSharedPreferences("User",
								MODE_PRIVATE);
						SharedPreferences.Editor editor2 = pref.edit();
						editor2.putString("EMAILID",
								usrname.getText().toString());
						editor2.putString("PASSWORD", password
								.getText().toString());
						editor2.commit();

						// There are four success branches: tablet or phone, each for a rep or a
						// customer. Rep branches set rap_userid and store User_id "0"; customer
						// branches store the account ID and adjust the permitted days.
						if (screencheck == true) {

							if (rapcheck == true) {
								rap_userid = idlist;

								if (loginusr_image == null
										|| loginusr_image.isEmpty()) {
									loginusr_image = "33333";
								}
								pref = getSharedPreferences(
										"SELECTED_CUSTOMAR",
										MODE_PRIVATE);
								SharedPreferences.Editor editor = pref.edit();
								editor.putString("User_name", loginusrname);
								editor.putString("Rapcheck",
										String.valueOf(rapcheck));
								editor.putString("User_id", "0");
								// The Err text from the reply is kept as Account_check, even when
								// it is empty.
								editor.putString("Account_check",
										Error);

								editor.putString("User_Image", loginusr_image);
								editor.putString("Rap_DaysPermitted",
										String.valueOf(daypermitted));

								editor.putString("deliverycharges",
										deliverycharges);
								editor.putString("minFreedeliveryamt",
										minFreedeliveryamt);
								editor.putString("isfreedelivery",
										String.valueOf(isfreedelivery));
								editor.commit();

								pref = getSharedPreferences("Usercheck",
										MODE_PRIVATE);
								SharedPreferences.Editor editorcheck = pref
										.edit();
								editorcheck.putString("logincheck", "true");
								editorcheck.commit();

								System.out
										.println(popup_check_pref.getString(
												"Checked", "0")
												+ "     Mira ides   "
												+ loginusrid);

								// The popup shows unless Checked equals this user's ID. matches
								// treats loginusrid as a regex; for an ID made only of digits,
								// that is an exact comparison.
								if (!popup_check_pref.getString("Checked", "0")
										.matches(loginusrid)) {
									actv_check = true;
									initiatePopupWindow();
								} else {
									Intent intn = new Intent(
											getApplicationContext(),
											Search_PageLarge.class);
									intn.putExtra("customar_image",
											loginusr_image);
									startActivity(intn);
								}

							} else {
								// A customer login keeps rapcheck false for the values stored
								// below.
								rapcheck = false;
								if (loginusr_image == null
										|| loginusr_image.isEmpty()) {
									loginusr_image = "33333";
								}
								pref = getSharedPreferences(
										"SELECTED_CUSTOMAR",
										MODE_PRIVATE);
								SharedPreferences.Editor editor = pref.edit();
								editor.putString("User_name", loginusrname);
								editor.putString("Rapcheck",
										String.valueOf(rapcheck));
								editor.putString("User_id", idlist);
								editor.putString("Account_check",
										Error);
								editor.putString("User_Image", loginusr_image);

								editor.putString("deliverycharges",
										deliverycharges);
								editor.putString("minFreedeliveryamt",
										minFreedeliveryamt);
								editor.putString("isfreedelivery",
										String.valueOf(isfreedelivery));
								
								System.out.println(sundayordering + "   molakkk bb    " + daypermitted);

								// If Sunday ordering is on and the text has no 1, the JSON text is
								// stored as is. Otherwise the brackets are stripped and 1 is
								// appended: "false" with [2,3] becomes "2,3,1", and [] becomes
								// "1". The test is on text, so a day such as 12 also counts as
								// containing 1.
								if (sundayordering.matches("true") && !daypermitted.contains("1")) {
									editor.putString("Rap_DaysPermitted", String.valueOf(daypermitted));
								} else {

									daypermitted = daypermitted.replace("[", "");
									daypermitted = daypermitted.replace("]", "");

									if (daypermitted.isEmpty()) {
										daypermitted=daypermitted+"1";
									} else {
										daypermitted=daypermitted+",1"; 
									}
									editor.putString("Rap_DaysPermitted", String.valueOf(daypermitted));
								}

								editor.commit();

								// Search_bycust_Large receives the customer name through a static
								// field.
								Search_bycust_Large.appusername = loginusrname;

								pref = getSharedPreferences("Usercheck",
										MODE_PRIVATE);
								SharedPreferences.Editor editorcheck = pref
										.edit();
								editorcheck.putString("logincheck", "true");
								editorcheck.commit();

								// The same popup rule as the rep branch, but closing it leads to
								// Dash_bord_Large.
								if (!popup_check_pref.getString("Checked", "0")
										.matches(loginusrid)) {
									actv_check = false;
									initiatePopupWindow();
								} else {
									Intent intn = new Intent(
											getApplicationContext(),
											Dash_bord_Large.class);
									startActivity(intn);
								}

							}
						} else {
							if (rapcheck == true) {
								rap_userid = idlist;
								// On phones, Search_Page gets the image through a static field as
								// well as the intent extra below.
								Search_Page.usr_imagee = loginusr_image;

								pref = getSharedPreferences(
										"SELECTED_CUSTOMAR",
										MODE_PRIVATE);
								SharedPreferences.Editor editor = pref.edit();
								editor.putString("User_name", loginusrname);
								editor.putString("Rapcheck",
										String.valueOf(rapcheck));
								editor.putString("User_id", "0");
								editor.putString("Account_check",
										Error);
								editor.putString("User_Image", loginusr_image);
								// Rep branches store the permitted days as the JSON text, without
								// the Sunday adjustment.
								editor.putString("Rap_DaysPermitted", String.valueOf(daypermitted));

								editor.putString("deliverycharges",
										deliverycharges);
								editor.putString("minFreedeliveryamt",
										minFreedeliveryamt);
								editor.putString("isfreedelivery",
										String.valueOf(isfreedelivery));

								editor.commit();

								System.out.println("Miradaypermitted  "+daypermitted);

								pref = getSharedPreferences("Usercheck",
										MODE_PRIVATE);
								SharedPreferences.Editor editorcheck = pref
										.edit();
								editorcheck.putString("logincheck", "true");
								editorcheck.commit();

								if (!popup_check_pref.getString("Checked", "0")
										.matches(loginusrid)) {
									actv_check = true;
									initiatePopupWindow();
								} else {
									Intent intn = new Intent(
											getApplicationContext(),
											Search_Page.class);
									intn.putExtra("customar_image",
											loginusr_image);
									startActivity(intn);
								}
							} else {
								// Phone customer branch: the same storage as the tablet customer
								// branch, ending at DashBord.
								rapcheck = false;
								pref = getSharedPreferences(
										"SELECTED_CUSTOMAR",
										MODE_PRIVATE);
								SharedPreferences.Editor editor = pref.edit();
								editor.putString("User_name", loginusrname);
								editor.putString("Rapcheck",
										String.valueOf(rapcheck));
								editor.putString("User_id", idlist);
								editor.putString("Account_check",
										Error);
								editor.putString("User_Image", loginusr_image);

								editor.putString("deliverycharges",
										deliverycharges);
								editor.putString("minFreedeliveryamt",
										minFreedeliveryamt);
								editor.putString("isfreedelivery",
										String.valueOf(isfreedelivery));
								
								System.out.println(sundayordering + "   molakkk bb    " + daypermitted);
								
								// Same permitted-days rule as the tablet customer branch.
								if (sundayordering.matches("true") && !daypermitted.contains("1")) {
									editor.putString("Rap_DaysPermitted", String.valueOf(daypermitted));
								} else {

									daypermitted = daypermitted.replace("[", "");
									daypermitted = daypermitted.replace("]", "");

									if (daypermitted.isEmpty()) {
										daypermitted=daypermitted+"1";
									} else {
										daypermitted=daypermitted+",1"; 
									}
									editor.putString("Rap_DaysPermitted", String.valueOf(daypermitted));
								}
								
								editor.commit();

								pref = getSharedPreferences("Usercheck",
										MODE_PRIVATE);
								SharedPreferences.Editor editorcheck = pref
										.edit();
								editorcheck.putString("logincheck", "true");
								editorcheck.commit();

								if (!popup_check_pref.getString("Checked", "0")
										.matches(loginusrid)) {
									actv_check = false;
									initiatePopupWindow();
								} else {
									Intent intn = new Intent(
											getApplicationContext(),
											DashBord.class);
									startActivity(intn);
								}

							}
						}
					}
				} catch (Exception e) {
					// Any exception in the steps above, including the missing-name case, ends here
					// with a toast.
					Toast.makeText(getApplicationContext(),
							"Please check Internet data not come", Toast.LENGTH_LONG).show();
				}
				// Runs after the whole try, so the spinner closes even when a dialog or a toast
				// was shown.
				progressDialog.dismiss();
			}
		}

	}

	/**
	 * If either the mobile or the Wi-Fi entry is missing, as on a device without a mobile radio,
	 * the answer comes from the active network's connected-or-connecting state. Otherwise it is
	 * true when either network is connected or connecting, and false in every other case.
	 */
	public final boolean isInternetOn() {

		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI) == null) {
			NetworkInfo active = connec.getActiveNetworkInfo();
			return active != null && active.isConnectedOrConnecting();
		}

		if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {

			return true;

		} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {

			return false;
		}
		return false;
	}

	/**
	 * Fetches category units with GetMethodClass, which is also driven through static fields. The
	 * reply is parsed on the UI thread into the two parallel lists.
	 */
	class AsyncTaskForUOM extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {

				GetMethodClass.methodname = "GetProductCategoryUnits";
				GetMethodClass.executeHttpPostForGets();
				uomresponse = GetMethodClass.responseText;
				System.out.println("uomresponse     " + uomresponse);
			} catch (Exception e) {
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			try {
				// The lists are cleared only after the array parses, so a failed fetch leaves
				// their earlier contents in place.
				JSONArray jsonarray = new JSONArray(uomresponse);
				System.out.println("product result     " + jsonarray);
				uom_list.clear();
				catid_list.clear();
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobj = jsonarray.getJSONObject(i);

					// Each category's units stay as JSON text, for example ["kg","box"], paired by
					// index with its category ID.
					uom_list.add(String.valueOf(jsonobj.getJSONArray("CategoryUnits")));
					catid_list.add(jsonobj.getString("CategoryId"));
				}
				
				// The globals receive these same list objects, so the next clear in this activity
				// empties the globals too.
				GlobalClassForThisApp.uom_list = uom_list;
				GlobalClassForThisApp.catid_list = catid_list;
			} catch (Exception e) {
				System.out.println("Mira check 2   " + e);
			}

		}
	}

	/**
	 * A left-to-right swipe acts like the back button, with the same transition; the other three
	 * directions do nothing.
	 */
	@Override
	public void left2right(View v) {
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);

	}

	@Override
	public void right2left(View v) {

	}

	@Override
	public void top2bottom(View v) {

	}

	@Override
	public void bottom2top(View v) {

	}

	@Override
	protected void onDestroy() {
		if (mRegisterTask != null) {
			mRegisterTask.cancel(true);
		}
		try {
			// Unregistering a receiver that was never registered throws IllegalArgumentException,
			// for example when no online login was tried. The catch logs it, and
			// GCMRegistrar.onDestroy is then skipped.
			unregisterReceiver(mHandleMessageReceiver);
			GCMRegistrar.onDestroy(this);
		} catch (Exception e) {

			Log.e("UnRegister Receiver Error", "> " + e.getMessage());

		}
		super.onDestroy();

	}

	/**
	 * Treats a device whose phone type is PHONE_TYPE_NONE as a tablet.
	 */
	public static boolean isTablet(Context context) {
		TelephonyManager manager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE;

	}

	/**
	 * The context must be an Activity, since it is cast to reach the window manager. The method
	 * returns true only for an xlarge screen at one of the listed densities.
	 */
	public static boolean isTabletDevice(Context activityContext) {
		// Verifies if the Generalized Size of the device is XLARGE to be
		// considered a Tablet

		boolean xlarge = ((activityContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
		// If XLarge, checks if the Generalized Density is MDPI, HDPI or XHDPI
		if (xlarge) {

			DisplayMetrics metrics = new DisplayMetrics();
			Activity activity = (Activity) activityContext;
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// MDPI=160, HDPI=240, XHDPI=320

			if (metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT
					|| metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
					|| metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM
					|| metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH)
				return true;
			// Yes, this is a tablet!
		}
		return false;
		// No, this is not a tablet!
	}

	/**
	 * Hides the soft keyboard for the window that holds the given view; the login handler passes
	 * the tapped button.
	 */
	public void hideKeyboard(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
				Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
