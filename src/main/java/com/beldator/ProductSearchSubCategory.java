/*
 * Lists the subcategories of one main category and lets the user search products, then add a found
 * product to the shared cart in GlobalClassForThisApp, add it to a pantry list, or set a customer
 * special price for it. Typing switches the screen from the subcategory list to the product list.
 * Enter runs AsyncTaskForSearch, which fills parallel per-product lists that ImageAdapter reads by
 * row index. Row buttons chain dialogs and AsyncTasks: the first cart tap passes through the
 * calendar from dateView and the listener's confirm dialog before orderMethod runs, and the pantry
 * and special-price paths first fetch customers while custamerid is "0". Login, customer and
 * cut-off values come from SharedPreferences. Network calls go through PostMethodClass and
 * GetMethodByIdClass, whose static fields are set before each call and read right after it.
 */
package com.beldator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.database.ItemDetailsDatabase;
import com.ixrabex.coding.Select_Pantry_large;
import com.roomorama.caldroid.ExtendedCaldroidFragment;
import com.roomorama.caldroid.ExtendedCaldroidListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SwipeInterface so the ActivitySwipeDetector attached to the main layout in onCreate
 * can call the four swipe callbacks; only left2right acts, the other three are empty.
 */
@SuppressLint("NewApi")
public class ProductSearchSubCategory extends FragmentActivity implements
		SwipeInterface {
	/**
	 * Static, so it is shared by every instance of this class and by any class that reads it; this
	 * screen sets it false on create and before each checkout launch from the cart icons.
	 */
	public static boolean panlistidcheck = false;
	String main_cat, catname, productname, preitemid, response,
			MainCategoryId, SubCategoryId, FilterText, FilterId, CategoryId;
	String FilterProductsresponseText, GetSpecialProductsresponseText,
			OrderedProductsresponseText, responseText_for_GetProductFilters;
	/**
	 * Read from the LOGINUSER preferences in onCreate; dateView splits noticeordercutoffdate on
	 * spaces and reads tokens 1 and 2, so the stored text needs at least three space-separated
	 * tokens.
	 */
	private String login_user_id, dayspermitted, noticeordercutoffdate;
	String noticeordercutofftime, noticeordercutoffyear;
	/**
	 * rep_custamerid is sent as RepId when a special price is posted, and rep_repcheck equal to
	 * "true" makes every product row show the add-special button and the rep header.
	 */
	private String rep_custamerid = "0",rep_custamername,rep_repcheck,rep_usr_image;
	Button button, ok, skip;
	RelativeLayout cancel;
	EditText editText1;
	private LayoutInflater inflater = null;
	/**
	 * Product names shown by ImageAdapter, whose getCount returns this list's size; every fetch
	 * task rebuilds it from productnamelist after parsing, so it has one entry per product in the
	 * same order.
	 */
	private ArrayList<String> itemlist = new ArrayList<String>();
	boolean item_click = false;

	ListView listcategory;
	ListView ordered_list;
	TextView noitems, no_order, codeval, itemval, dry, fridge, freezer,
			pro_estimate_price;
	String commentstr, namestr, ordered_err, uri;
	PriceWeight_Page dialogprice;

	private ArrayList<String> car1arry = new ArrayList<String>();
	private ArrayList<String> car1arry_id = new ArrayList<String>();

	private ArrayList<String> sub_car1arry = new ArrayList<String>();
	private ArrayList<String> sub_car1arry_id = new ArrayList<String>();

	private ArrayList<String> sec_sub_car1arry = new ArrayList<String>();
	private ArrayList<String> sec_sub_car1arry_id = new ArrayList<String>();

	/**
	 * Subcategory names and ids taken from the intent extras "NAME" and "ID"; position i in one
	 * list matches position i in the other, and ImageAdapterCategory shows the names and sends the
	 * id of the tapped one.
	 */
	private ArrayList<String> final_sub_car1arry = new ArrayList<String>();
	private ArrayList<String> final_sub_car1arry_id = new ArrayList<String>();
	private ListView listmain;
	String temp_comnt = "";
	// ArrayList for prodcut
	private ArrayList<String> codelist = new ArrayList<String>();
	/**
	 * Like codelist above, these lists hold one entry per fetched product, appended in the same
	 * order by the fetch tasks, so index i in every list describes the same product and row i of
	 * ImageAdapter.
	 */
	private ArrayList<String> pricelist = new ArrayList<String>();
	private ArrayList<String> imagelist = new ArrayList<String>();
	private ArrayList<String> descriptionlist = new ArrayList<String>();
	private ArrayList<String> uomlist = new ArrayList<String>();
	private ArrayList<String> odrer_uomlist = new ArrayList<String>();
	private ArrayList<String> order_id_uomlist = new ArrayList<String>();
	private ArrayList<String> porductspacialpricelist = new ArrayList<String>();
	ArrayList<String> porductisspaciallist = new ArrayList<String>();
	private ArrayList<String> porductqty = new ArrayList<String>();
	private ArrayList<String> productidlist = new ArrayList<String>();
	private ArrayList<String> productnamelist = new ArrayList<String>();
	private ArrayList<String> product_comment_list = new ArrayList<String>();
	private ArrayList<String> product_cat_id_list = new ArrayList<String>();
	private ArrayList<String> product_filter_name_list = new ArrayList<String>();
	private ArrayList<Integer> porductfilteridlist = new ArrayList<Integer>();
	private ArrayList<String> productidlist_clone = new ArrayList<String>();
	private ArrayList<String> porductcompanypricelist = new ArrayList<String>();
	private ArrayList<String> porductIsAvailablelist = new ArrayList<String>();
	private ArrayList<Integer> UnitId = new ArrayList<Integer>();
	boolean ed_serch_check = false, line_check = false;
	/**
	 * Units for one category at a time, parsed from GlobalClassForThisApp.uom_list; getView and
	 * the unit tap both clear and refill them, so they hold the units of whichever row touched
	 * them last.
	 */
	public ArrayList<String> UnitName_list = new ArrayList<String>();
	public ArrayList<String> UnitId_list = new ArrayList<String>();
	/**
	 * Row index of the last cart tap; orderMethod reads every product list at this index, so it
	 * must be set before orderMethod or dateView runs.
	 */
	int click_postion = 0;
	String Error = "", imagestr, Err;
	private ProgressDialog progressDialog, progressDialog1; // Progress Dialog
	private ProgressDialog progressDialog_search; // Progress Dialog
	private ProgressDialog progressDialogForGetProductFilters; // Progress Dialog
	RelativeLayout productlay;
	/**
	 * Price text with "$" removed and unit name copied from the tapped row, stored in the cart by
	 * orderMethod; they are captured at tap time because orderMethod may run later, after the date
	 * dialog.
	 */
	String pricetext = "", uomtext = "";
	int mave = 200;
	private boolean uniqcheck = false;
	boolean spdrybool = false;
	boolean spfridgebool = false;
	boolean spfreezerbool = false;
	int spin_pos = 0;
	boolean spiner_postion;
	Spacial_price_dialog dialogpricesp;
	Select_Pantry_large dialogselect;
	ArrayList<String> pantrylistname = new ArrayList<String>();
	ArrayList<String> pantry_listid = new ArrayList<String>();
	ArrayList<String> pantry_err = new ArrayList<String>();
	String responseText, new_pantry_responce, new_pantry_name, pantry;
	/**
	 * Held as a field so the anonymous listeners and AsyncTasks below can build AlertDialogs on
	 * this activity.
	 */
	final Context context = this;
	/**
	 * Pantry list id used by AsyncTaskForAddnewItem; "0" means none chosen yet, and once a pantry
	 * row is picked the value is kept, so later "Use Existing" taps add straight to that list.
	 */
	String pntryid = "0";
	EditText name, spacial_price;
	AlertDialog alertDialog;
	private NewPantryList dialogforpantry;
	String prodid_str, cstrid_str, pices_and_weight, pp_or_ww,
			spcl_price_str, spacial_pricestr;
	String pro_id, pro_code, pro_name, pro_desc, pro_price, pro_umo, pro_image,
			pro_spcl_price, codestr, pro_isavlable,
			pro_com_price;
	String pro_filter, responseText_for_all;
	private Activity ac;
	ArrayList<String> namelist = new ArrayList<String>();
	private ArrayList<String> Customarid_list = new ArrayList<String>();
	ListView listview_customar;
	boolean chktrue = false;
	boolean pro_isspcl_price = false;
	private String custamername;
	/**
	 * Id of the selected customer; "0" makes the pantry and special-price flows fetch and pick a
	 * customer first, and several tasks parse it with Integer.parseInt.
	 */
	private String custamerid = "0";
	private String repcheck;
	private String usr_image;
	AlertDialog.Builder alertDialog1;
	private SharedPreferences pref, pref0, pref1;
	private ImageView mypantrylist;
	private ImageView neworder;
	RelativeLayout cartLayout;
	ImageView cart, img_cart_fragment;
	private ItemDetailsDatabase helper;
	TextView txt_cart_quantity;

	/**
	 * Weekday numbers in Date.getDay() form, Sunday 0 to Saturday 6; a field left at 10 can never
	 * equal a getDay() result, and permitedDays sets a field to its weekday number when its digit
	 * appears in dayspermitted.
	 */
	int mon = 10, tue = 10, wed = 10, thu = 10, fri = 10, sat = 10, sun = 10;
	ExtendedCaldroidFragment caldroidFragment;
	/**
	 * Order date in "MM-dd-yyyy" form, mirrored in DashBord.date_for_order so the choice survives
	 * across screens.
	 */
	String date_for_order = "";
	/**
	 * Sent as IsAlwaysApply: false from the "this order only" button, true from the apply button.
	 */
	boolean thistime = false;
	/**
	 * Routes a tap in the customer picker: true after the add-special button, leading to the
	 * special-price dialog; false after the pantry button, leading to the pantry flow.
	 */
	boolean addspcl_check = false;
	RelativeLayout headers,headers0;

	/**
	 * Set by the pantry dialog's "Create New" button; after a customer is picked it opens the
	 * new-pantry dialog, and after pantries load it adds the item to the list whose name matches
	 * new_pantry_name.
	 */
	boolean createnew = false;
	RelativeLayout relativeLayout1, sprelativeLayout1;
	/**
	 * Unit-cycling state shared by all rows: prvious_position is the row of the last unit tap and
	 * in is the index into UnitName_list that the next tap uses.
	 */
	int prvious_position = 0;
	int in = 0;

	/**
	 * Reads preferences before anything else because permitedDays needs dayspermitted. It then
	 * binds views and the cart badge, fills the subcategory list from the intent, and wires the
	 * search box so typing swaps lists and Enter searches.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.productsearchsubcategory);
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		ac = this;
		helper = new ItemDetailsDatabase(this);

		pref1 = getSharedPreferences("LOGINUSER", Context.MODE_PRIVATE);
		pref1.edit();
		rep_custamername = pref1.getString("Rap_User_name", "0");
		rep_custamerid = pref1.getString("Rap_User_id", "0");
		rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");
		noticeordercutoffdate = pref1.getString("NoticeOrderCutOffDate", "0");
		login_user_id = pref1.getString("Login_User_Id", "0");
		// Comes from the SELECTED_CUSTOMAR file, unlike the other values here, and must be read
		// before permitedDays on the next lines converts it into the weekday fields.
		dayspermitted = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE).getString("Rap_DaysPermitted", "0");
		noticeordercutoffyear = pref1.getString("NoticeOrderCutOffYear", "0");
		noticeordercutofftime = pref1.getString("NoticeOrderCutOffTime", "0");
		permitedDays();

		// Selected customer values; AsyncTaskForFilterProducts reads the same keys again, because
		// the customer picker can change them while this screen is open.
		pref = getSharedPreferences("SELECTED_CUSTOMAR",
				Context.MODE_PRIVATE);
		custamername = pref.getString("User_name", "0");
		custamerid = pref.getString("User_id", "0");
		repcheck = pref.getString("Rapcheck", "0");
		usr_image = pref.getString("User_Image", "0");
				
		headers = (RelativeLayout) findViewById(R.id.headers);
		headers0 = (RelativeLayout) findViewById(R.id.headers0);
		textView2 = (TextView) findViewById(R.id.textView2);
		
		cartLayout = (RelativeLayout) findViewById(R.id.cartLayout);
		img_cart_fragment = (ImageView) findViewById(R.id.img_cart_fragment);
		txt_cart_quantity = (TextView) findViewById(R.id.txt_cart_quantity);
		// The badge shows how many entries the static cart holds and is hidden when the cart is
		// empty.
		txt_cart_quantity.setText(String
				.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
		} else
			cartLayout.setVisibility(View.GONE);
		// Checkout opens with panlistidcheck reset to false; the cart icon further down does the
		// same.
		cartLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				panlistidcheck = false;
				System.out.println("place order page  "
						+ String.valueOf(panlistidcheck));
				Intent intn = new Intent(getApplicationContext(),
						Checkout_page.class);
				startActivity(intn);
			}
		});

		listcategory = (ListView) findViewById(R.id.listcategory);
		productlay = (RelativeLayout) findViewById(R.id.productlay);
		cancel = (RelativeLayout) findViewById(R.id.cancel);
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				editText1.setText("");
			}
		});

		Intent ine = getIntent();
		main_cat = ine.getStringExtra("main_cat");
		catname = ine.getStringExtra("main_catname");
		// Both extras are used as parallel lists; the loop below trims every name except the one
		// at index 0.
		final_sub_car1arry = ine.getStringArrayListExtra("NAME");
		final_sub_car1arry_id = ine.getStringArrayListExtra("ID");

		for (int i = 0; i < final_sub_car1arry.size(); i++) {
			if (i != 0)
				final_sub_car1arry.set(i, final_sub_car1arry.get(i).trim());
		}
		TextView selcatname = (TextView) findViewById(R.id.selcatname);
		selcatname.setText(catname);

		// The category list starts visible; the TextWatcher hides it while the search box holds
		// text.
		listcategory.setAdapter(new ImageAdapterCategory(ac));

		// A swipe on the main layout reaches left2right through SwipeInterface and closes the
		// screen.
		ActivitySwipeDetector swipe = new ActivitySwipeDetector(this);
		RelativeLayout swipe_layout = (RelativeLayout) findViewById(R.id.mainlay);
		swipe_layout.setOnTouchListener(swipe);

		car1arry.clear();
		car1arry_id.clear();
		panlistidcheck = false;
		main_layerForGive = (LinearLayout) findViewById(R.id.linearLayoutOne);
		relativeLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);

		LinearLayout ffff = (LinearLayout) findViewById(R.id.main);
		ffff.requestFocus();

		noitems = (TextView) findViewById(R.id.noitems);
		listmain = (ListView) findViewById(R.id.listView1);

		cartLayout = (RelativeLayout) findViewById(R.id.cartLayout);
		img_cart_fragment = (ImageView) findViewById(R.id.img_cart_fragment);
		txt_cart_quantity = (TextView) findViewById(R.id.txt_cart_quantity);
		txt_cart_quantity.setText(String
				.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
		} else
			cartLayout.setVisibility(View.GONE);
		img_cart_fragment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				panlistidcheck = false;
				System.out.println("place order page  "
						+ String.valueOf(panlistidcheck));
				Intent intn = new Intent(getApplicationContext(),
						Checkout_page.class);
				startActivity(intn);
			}
		});
		editText1 = (EditText) findViewById(R.id.editText1);

		editText1.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// An empty box shows the subcategory list and hides the product area and the clear
				// button; any text does the reverse. Clearing the box by code also lands here.
				if (editText1.getText().toString().isEmpty()) {
					cancel.setVisibility(View.INVISIBLE);
					productlay.setVisibility(View.INVISIBLE);
					listcategory.setVisibility(View.VISIBLE);
				} else {
					cancel.setVisibility(View.VISIBLE);
					productlay.setVisibility(View.VISIBLE);
					listcategory.setVisibility(View.GONE);
				}
			}
		});
		// Only the ACTION_DOWN of the Enter key starts a search, so the matching key-up does not
		// run a second one.
		editText1.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				System.out.println("dev data click -----  ");
				if ((event.getAction() == KeyEvent.ACTION_DOWN)
						&& (keyCode == KeyEvent.KEYCODE_ENTER)) {
					// Runs its body exactly once.
					for (int i = 0; i < 1; i++) {
						productlay.setVisibility(View.VISIBLE);
						listcategory.setVisibility(View.GONE);

						// clear all
						productidlist.clear();
						// Every product list is cleared first because AsyncTaskForSearch only
						// appends; leftover entries would shift the indexes that ImageAdapter and
						// orderMethod rely on.
						productidlist_clone.clear();
						productnamelist.clear();
						UnitId.clear();
						codelist.clear();
						pricelist.clear();
						imagestr = "";
						imagestr = "";
						imagelist.clear();
						descriptionlist.clear();
						uomlist.clear();
						odrer_uomlist.clear();
						order_id_uomlist.clear();
						product_cat_id_list.clear();
						Err = "";
						product_filter_name_list.clear();
						porductfilteridlist.clear();
						porductspacialpricelist.clear();
						porductIsAvailablelist.clear();
						porductisspaciallist.clear();
						porductqty.clear();
						productidlist.clear();
						product_comment_list.clear();
						UnitId.clear();
						porductfilteridlist.clear();
						porductcompanypricelist.clear();
						itemlist.clear();
						// Detaching the adapter keeps the list from drawing rows from the lists
						// just cleared while the search runs.
						listmain.setAdapter(null);
						hideKeyboard(v);
						// Starts a fresh AsyncTask on each Enter, since one AsyncTask instance can
						// be executed only once.
						AsyncTaskForSearch myWebFetch = new AsyncTaskForSearch();
						myWebFetch.execute();
					}

					// Returning true consumes the Enter press so the EditText does not also handle
					// it.
					return true;
				}
				return false;
			}
		});

	}

	/**
	 * Uses the pattern "0.00", so 3.5 gives "3.50" and 0.5 gives "0.50": always two decimals and
	 * at least one integer digit.
	 */
	public String formatFigureToOnePlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("0.00");
		return myFormatter.format(value);
	}

	/**
	 * Empties the product lists before leaving, then applies the same slide animation used on
	 * entry.
	 */
	public void onBackPressed() {

		// clear all

		productnamelist.clear();
		UnitId.clear();
		porductfilteridlist.clear();
		productidlist.clear();
		productidlist_clone.clear();
		product_comment_list.clear();
		codelist.clear();
		pricelist.clear();
		imagelist.clear();
		descriptionlist.clear();
		uomlist.clear();
		odrer_uomlist.clear();
		order_id_uomlist.clear();
		product_cat_id_list.clear();

		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		super.onBackPressed();

	}

	/**
	 * Each progress dialog has its own field so each task dismisses the dialog it showed; none can
	 * be cancelled by the user.
	 */
	public void showProgressBarForGetProductFilters() {
		progressDialogForGetProductFilters = new ProgressDialog(ac);
		progressDialogForGetProductFilters.setIcon(R.drawable.logosm);
		progressDialogForGetProductFilters.setTitle(" ");
		progressDialogForGetProductFilters.setMessage("Processing Please wait.");
		progressDialogForGetProductFilters.setCancelable(false);
		progressDialogForGetProductFilters.setIndeterminate(true);
		progressDialogForGetProductFilters.show();
	}

	/**
	 * True when the mobile or Wi-Fi network is connected or connecting; the else-if only assigns
	 * false again, so every other state also returns false.
	 */
	public final boolean isInternetOn() {
		boolean connected = false;
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
			connected = true;
		} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {
			connected = false;
		}

		return connected;
	}

	/**
	 * Replaces the progressDialog field each time; the tasks that call this dismiss whatever
	 * dialog the field holds when their onPostExecute runs.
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
	
	public void showProgressBarSearch() {
		progressDialog_search = new ProgressDialog(ac);
		progressDialog_search.setIcon(R.drawable.logosm);
		progressDialog_search.setTitle(" ");
		progressDialog_search.setMessage("Processing Please wait.");
		progressDialog_search.setCancelable(false);
		progressDialog_search.setIndeterminate(true);
		progressDialog_search.show();
	}

	public void bottom2top(View v) {
	}

	/**
	 * Swipe callback: closes the screen just as the back button does, with the shared animation.
	 */
	public void left2right(View v) {
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
	}

	public void right2left(View v) {

	}

	public void top2bottom(View v) {

	}

	/**
	 * The cart lists in GlobalClassForThisApp are static and other screens can change them, so the
	 * badge count and visibility are refreshed each time this screen returns.
	 */
	public void onResume() {
		txt_cart_quantity.setText(String
				.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
		} else
			cartLayout.setVisibility(View.GONE);
		super.onResume();
	}

	Button button1;
	int exp;
	ImageView switch1;
	String month_str, day_str;
	TextView dialog_umo;

	LinearLayout main_layerForGive;

	/**
	 * Opens the pantry picker. The caller sets the list adapter afterwards, because this method is
	 * what assigns listView1. An empty pantrylistname shows the "no items" text instead of the
	 * list. Any exception is swallowed, so the dialog may just not appear.
	 */
	void openTheThemedDialogSelectPantryList() {
		try {

			overridePendingTransition(R.anim.liet_to_right,
					R.anim.right_to_left);
			dialogselect = new Select_Pantry_large(ac,
					R.style.MyThemedDialogRinku);
			dialogselect.setTitle("Here's my title");

			TextView text = (TextView) dialogselect.findViewById(R.id.textView1);
			text.setText("SELECT PANTRY LIST");
			listView1 = (ListView) dialogselect.findViewById(R.id.listView1);
			// Reassigns the activity's noitems field to the dialog's TextView, so later code that
			// toggles noitems acts on this dialog's view.
			noitems = (TextView) dialogselect.findViewById(R.id.noitems);
			if (pantrylistname.size() < 1) {
				noitems.setVisibility(View.VISIBLE);
				listView1.setVisibility(View.GONE);
			} else {
				noitems.setVisibility(View.GONE);
			}
			dialogselect.show();

		} catch (Exception e) {
		}

	}

	/**
	 * Hides the soft keyboard using the window token of the given view.
	 */
	public void hideKeyboard(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Opens the customer picker over namelist and Customarid_list, which AsyncTaskForGetCustomars
	 * fills just before calling this.
	 */
	void openTheThemedDialogSelectCustomar() {
		try {

			overridePendingTransition(R.anim.liet_to_right,
					R.anim.right_to_left);
			dialogselect = new Select_Pantry_large(ac,
					R.style.MyThemedDialogRinku);
			dialogselect.setTitle("Here's my title");

			TextView text = (TextView) dialogselect.findViewById(R.id.textView1);
			text.setText("SELECT CUSTOMER ");
			listview_customar = (ListView) dialogselect
					.findViewById(R.id.listView1);
			listview_customar.setAdapter(new ImageAdapterSelectCustomar(ac));
			noitems = (TextView) dialogselect.findViewById(R.id.noitems);
			if (namelist.size() < 1) {
				noitems.setVisibility(View.VISIBLE);
				listview_customar.setVisibility(View.GONE);
			} else {
				noitems.setVisibility(View.GONE);
			}
			dialogselect.show();

		} catch (Exception e) {
		}

	}

	/**
	 * Pattern "00.00" pads to two integer digits: 5 gives "05.00" and 12.3 gives "12.30".
	 */
	public String formatFigureToTwoPlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("00.00");
		return myFormatter.format(value);
	}

	/**
	 * Builds the special-price entry dialog for product_id and codestr, which the row's
	 * add-special button sets first. The current special price is fetched in the background and
	 * fills the box if it belongs to custamerid.
	 */
	void openTheThemedDialogForAddSpacial() {
		try {
			dialogpricesp = new Spacial_price_dialog(ac,
					R.style.MyThemedDialogRinku);
			dialogpricesp.setTitle("Here's my title");
			Button ok = (Button) dialogpricesp.findViewById(R.id.imageView1);
			Button skip = (Button) dialogpricesp.findViewById(R.id.imageView2);
			TextView textcode = (TextView) dialogpricesp
					.findViewById(R.id.textcode);
			spacial_price = (EditText) dialogpricesp
					.findViewById(R.id.editText1);
			// spacial_price is assigned above, before this task starts, because its onPostExecute
			// writes the fetched price into that EditText.
			AsyncTaskForGetSpacial_Price myWebFetch = new AsyncTaskForGetSpacial_Price();
			myWebFetch.execute();

			textcode.setText("CODE: " + codestr);
			skip.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogpricesp.dismiss();
				}
			});
			ok.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					spacial_pricestr = spacial_price.getText().toString();
					// matches("") is true only for an empty string, so any typed text, even
					// spaces, goes on to the next step.
					if (spacial_pricestr.matches("")) {

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								context);
						alertDialogBuilder.setTitle("Oops!");

						alertDialogBuilder
								.setMessage("Please enter special price")
								.setCancelable(false)
								.setPositiveButton("Dismiss",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												alertDialog.dismiss();
											}
										});
						alertDialog = alertDialogBuilder.create();

						alertDialog.show();

					} else {
						// When Search_Page.searchcheck is set and no customer is chosen, the
						// customer list is fetched and the customer tap later opens the apply
						// dialog; otherwise the apply dialog opens at once.
						if (Search_Page.searchcheck) {
							if (custamerid.matches("0")) {
								dialogpricesp.dismiss();
								AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
								myWebFetch.execute();
							} else {
								openTheThemedDialogSpacialprice();
							}
						} else {
							openTheThemedDialogSpacialprice();
						}

						dialogpricesp.dismiss();

					}
				}
			});
			dialogpricesp.show();
		} catch (Exception e1) {

		}
	}

	/**
	 * Fetches any special price for the current customer and product_id with a GET to
	 * Url_class.URL plus "GetSpecialPrice/customer/product". The body is stored in responseText as
	 * well as returned. A non-numeric custamerid makes parseInt throw inside the try.
	 */
	public String executeHttpPostForGetSpacialPrice() throws Exception {
		try {
			HttpClient client = new DefaultHttpClient();
			int usrid = Integer.parseInt(custamerid);
			String url = Url_class.URL + "GetSpecialPrice/" + usrid + "/"
					+ product_id;
			System.out.println(url);
			HttpGet request = new HttpGet(url);
			HttpResponse response = client.execute(request);
			HttpEntity entity1 = response.getEntity();
			responseText = EntityUtils.toString(entity1);

		} catch (Exception e) {
			e.printStackTrace();
			responseText = null;
		}

		// On failure, responseText is null, so no earlier response is parsed.
		return responseText;
	}

	String product_id;
	SpacialPrice_Dialog dialog1;
	EditText type_cut, enter_weight;
	EditText editText4, speciel_instruction;

	/**
	 * Offers two ways to save the entered special price. Both set thistime, post it with
	 * AsyncTaskForPostSpacial_Price, and close the dialog without waiting for the reply.
	 */
	void openTheThemedDialogSpacialprice() {
		try {
			overridePendingTransition(R.anim.liet_to_right,
					R.anim.right_to_left);
			dialog1 = new SpacialPrice_Dialog(ac, R.style.MyThemedDialogRinku);
			dialog1.setTitle("Here's my title");
			

			Button thisorderonlybt = (Button) dialog1
					.findViewById(R.id.thisorderonlybt);
			Button apply = (Button) dialog1.findViewById(R.id.apply);
			thisorderonlybt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					thistime = false;
					AsyncTaskForPostSpacial_Price myWebFetch = new AsyncTaskForPostSpacial_Price();
					myWebFetch.execute();
					dialog1.dismiss();
				}
			});
			apply.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					thistime = true;
					AsyncTaskForPostSpacial_Price myWebFetch = new AsyncTaskForPostSpacial_Price();
					myWebFetch.execute();
					dialog1.dismiss();
				}
			});

			dialog1.show();
		} catch (Exception e1) {

		}

	}

	int ie;

	/**
	 * Adds the product at click_postion to the static cart, or offers to reset an entry whose
	 * product code is already there. All cart lists in GlobalClassForThisApp are parallel, so one
	 * new product means one append to each of them.
	 */
	void orderMethod() {
		uniqcheck = false;
		// Leaves ie at the index of the first cart entry whose code matches the tapped product's
		// code; the dialog callbacks below use it later, so ie is a field and not a local.
		for (int i = 0; i < GlobalClassForThisApp.cart_list_item_code.size(); i++) {
			ie = i;
			System.out.println(codelist.get(click_postion) + "   ====    "
					+ GlobalClassForThisApp.cart_list_item_code.get(i));
			if (codelist.get(click_postion).matches(
					GlobalClassForThisApp.cart_list_item_code.get(i))) {
				uniqcheck = true;
				break;
			}
		}
		if (uniqcheck) {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			alertDialogBuilder.setTitle(" ");
			alertDialogBuilder.setTitle(productnamelist.get(click_postion))
					.setMessage(
							"Do you want to add this item  with an updated quantity?")
					.setCancelable(true)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// Resets the existing entry to quantity "1" and to the price
									// and unit captured at tap time; name, code and the other
									// parallel entries stay as they were.
									GlobalClassForThisApp.cart_list_item_qty
											.set(ie, "1");
									GlobalClassForThisApp.cart_list_item_price
											.set(ie, pricetext);
									GlobalClassForThisApp.cart_list_item_Umo
											.set(ie, uomtext);
									GlobalClassForThisApp.cart_list_item_order_unit_id
											.set(ie, order_id_uomlist.get(click_postion));
									GlobalClassForThisApp.cart_list_item_order_unit
											.set(ie, odrer_uomlist.get(click_postion));
									alertDialog.dismiss();
								}
							})
					.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									alertDialog.dismiss();
								}
							});
			alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}

		else if (!uniqcheck) {
			try {

				// Every cart list gets exactly one value here, in any order, because checkout
				// reads them all at the same index. Special-price, weight, cut and instruction
				// entries start at "0", false or "N".
				GlobalClassForThisApp.cart_list_item_name
						.add(productnamelist.get(click_postion));
				try {
					GlobalClassForThisApp.cart_list_item_comment.add("");
				} catch (Exception e) {
					GlobalClassForThisApp.cart_list_item_comment.add("");
				}
				GlobalClassForThisApp.isFirstTimeGetFocused.add(true);
				GlobalClassForThisApp.cart_list_item_id
						.add(productidlist_clone.get(click_postion));
				GlobalClassForThisApp.cart_list_item_qty.add("1");
				GlobalClassForThisApp.cart_list_item_desc
						.add(descriptionlist.get(click_postion));
				GlobalClassForThisApp.cart_list_item_code
						.add(codelist.get(click_postion));
				GlobalClassForThisApp.cart_list_item_spcl_image.add("");
				GlobalClassForThisApp.cart_list_item_price.add(pricetext);
				GlobalClassForThisApp.porductIsAvailable
						.add(porductIsAvailablelist.get(click_postion));
				GlobalClassForThisApp.cart_list_item_filtername
						.add(product_filter_name_list.get(click_postion));
				GlobalClassForThisApp.cart_list_item_Umo
						.add(uomlist.get(click_postion));
				GlobalClassForThisApp.cart_product_cat_id_list
						.add(product_cat_id_list.get(click_postion));
				GlobalClassForThisApp.cart_list_item_order_unit_id
						.add(order_id_uomlist.get(click_postion));
				GlobalClassForThisApp.cart_list_item_order_unit
						.add(odrer_uomlist.get(click_postion));
				GlobalClassForThisApp.cart_list_item_isspacial_price
						.add(false);
				GlobalClassForThisApp.cart_list_item_spcl_price.add("0");
				GlobalClassForThisApp.cart_list_item_companyprice
						.add(porductcompanypricelist.get(click_postion));
				/*
				 * pices and weight
				 */
				GlobalClassForThisApp.cart_list_item_weight.add("0");
				GlobalClassForThisApp.cart_list_item_type_cut.add("0");
				GlobalClassForThisApp.cart_list_item_speciel_instruction
						.add("0");
				GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.add("N");

				// The cart now holds at least one item, so the badge is shown with the new count.
				cartLayout.setVisibility(View.VISIBLE);
				txt_cart_quantity.setText(String
						.valueOf(GlobalClassForThisApp.cart_list_item_code
								.size()));

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
				alertDialogBuilder.setTitle(" ");
				alertDialogBuilder.setTitle(productnamelist.get(click_postion));
				alertDialogBuilder
						.setMessage("The above item has been added to cart")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										alertDialog.dismiss();
									}
								});
				alertDialog = alertDialogBuilder.create();

				alertDialog.show();
			} catch (Exception e) {

			}

		}

	}

	/**
	 * Renders the search results. Rows are built from itemlist and from the product lists at the
	 * same index. Each row's buttons start the cart, unit, pantry and special-price flows, and
	 * capture the row index in ViewHolder.postion for later taps.
	 */
	public class ImageAdapter extends BaseAdapter {

		public ImageAdapter(Context c) {
		}

		public int getCount() {
			return itemlist.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Inflates a new row on every call without reusing convertView, so each row gets fresh
		 * listeners bound to its own position.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder vh;
			inflater = LayoutInflater.from(ac);
			vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			View view = inflater.inflate(R.layout.product_search_row, null);

			vh.textname = (TextView) view.findViewById(R.id.textView1);
			vh.price = (TextView) view.findViewById(R.id.price);
			vh.desc = (TextView) view.findViewById(R.id.desc);
			vh.umo = (TextView) view.findViewById(R.id.umo);
			vh.imageView1 = (ImageView) view.findViewById(R.id.imageView1);
			vh.cartbtn = (ImageView) view.findViewById(R.id.cartbtn);
			vh.addsacial = (ImageView) view.findViewById(R.id.addspacial);
			vh.pntrybtn = (TextView) view.findViewById(R.id.pntrybtn);
			vh.row_main = (RelativeLayout) view.findViewById(R.id.row_main);
			vh.umo_lay = (RelativeLayout) view.findViewById(R.id.umo_lay);
			vh.arrow = (ImageView) view.findViewById(R.id.arrow);
			// Even rows get a light grey background and odd rows white, so the stripes alternate.
			if (position % 2 == 0)
				vh.row_main.setBackgroundColor(Color.parseColor("#f6f6f6"));
			else
				vh.row_main.setBackgroundColor(Color.parseColor("#ffffff"));
			// The shared header views are switched from every row, which gives the same result
			// each time because rep_repcheck does not change here.
			if (rep_repcheck.matches("true")) {
				vh.addsacial.setVisibility(View.VISIBLE);
				headers.setVisibility(View.VISIBLE);	
				headers0.setVisibility(View.INVISIBLE);
			} else{
				vh.addsacial.setVisibility(View.GONE);
				headers.setVisibility(View.INVISIBLE);		
				headers0.setVisibility(View.VISIBLE);
			}
			// Looks up the row's category in GlobalClassForThisApp.catid_list and parses the
			// matching uom_list entry, a JSON array of UnitName and UnitId pairs. The arrow shows
			// only when that category has at least one unit.
			for (int i = 0; i < GlobalClassForThisApp.catid_list.size(); i++) {

				if (GlobalClassForThisApp.catid_list.get(i).matches(
						product_cat_id_list.get(position))) {
					System.out.println(GlobalClassForThisApp.catid_list.get(i)
							+ "     ccccccc          "
							+ product_cat_id_list.get(vh.postion));
					try {
						JSONArray jsonarry = new JSONArray(
								GlobalClassForThisApp.uom_list.get(i));
						UnitName_list.clear();
						UnitId_list.clear();
						for (int j = 0; j < jsonarry.length(); ++j) {

							JSONObject jsonobj1 = jsonarry.getJSONObject(j);
							UnitName_list.add(jsonobj1.getString("UnitName"));
							UnitId_list.add(jsonobj1.getString("UnitId"));

						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (!UnitName_list.isEmpty()) {
						vh.arrow.setVisibility(View.VISIBLE);

					} else {
						vh.arrow.setVisibility(View.INVISIBLE);
					}

					break;
				}

			}
			// Rows whose category id is "21" never show the unit arrow, whatever units were found;
			// the tap handler below skips cycling for them as well.
			if (product_cat_id_list.get(position).matches("21"))
				vh.arrow.setVisibility(View.INVISIBLE);
			// cycles through the units of the product's category on each tap
			vh.umo_lay.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reloads the unit lists for this row's category; the loop does not stop at
					// the first match, so the last matching entry in catid_list wins.
					for (int i = 0; i < GlobalClassForThisApp.catid_list.size(); i++) {

						System.out.println(GlobalClassForThisApp.catid_list
								.get(i)
								+ "     bbnbbbbb          "
								+ product_cat_id_list.get(vh.postion));
						boolean matches = GlobalClassForThisApp.catid_list
								.get(i).matches(product_cat_id_list.get(vh.postion));
						try {
							if (matches) {
								JSONArray jsonarry = new JSONArray(
										GlobalClassForThisApp.uom_list.get(i));
								UnitName_list.clear();
								UnitId_list.clear();
								for (int j = 0; j < jsonarry.length(); ++j) {
									JSONObject jsonobj1 = jsonarry
											.getJSONObject(j);
									UnitName_list.add(jsonobj1
											.getString("UnitName"));
									UnitId_list.add(jsonobj1.getString("UnitId"));
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// Example with units [Kg, Box], the row showing Kg, and in at 0: the first tap
					// sees Kg equal to unit 0, so in becomes 1 and Box is shown. The next tap on
					// the same row sees Box equal to unit 1, so in becomes 2. Reading unit 2
					// throws, and the catch resets in to 0 and shows Kg again. The chosen unit
					// name and id are written into uomlist, odrer_uomlist and order_id_uomlist for
					// this row.
					if (!product_cat_id_list.get(vh.postion).matches("21")) {
						if (!UnitName_list.isEmpty()) {
							System.out.println("ririririir  " + in);
							if (vh.postion == prvious_position) {
								if (in < UnitName_list.size()) {

									try {
										if (vh.umo.getText()
												.toString()
												.matches(
														UnitName_list.get(in))) {
											in++;
											vh.umo.setText(UnitName_list.get(in)
													.toString());
											uomlist.set(vh.postion,
													UnitName_list.get(in));
											odrer_uomlist.set(vh.postion,
													UnitName_list.get(in));
											order_id_uomlist.set(vh.postion,
													UnitId_list.get(in));

										} else {
											vh.umo.setText(UnitName_list
													.get(in).toString());
											uomlist.set(vh.postion,
													UnitName_list.get(in));
											odrer_uomlist.set(vh.postion,
													UnitName_list.get(in));
											order_id_uomlist.set(vh.postion,
													UnitId_list.get(in));
											in++;
										}
									} catch (Exception e) {
										in = 0;
										vh.umo.setText(UnitName_list.get(0)
												.toString());
										uomlist.set(vh.postion,
												UnitName_list.get(0));
										odrer_uomlist.set(vh.postion,
												UnitName_list.get(0));
										order_id_uomlist.set(vh.postion,
												UnitId_list.get(0));
									}

								} else if (in > UnitName_list.size()) {
									in = UnitName_list.size() - 1;
									// Clamps in to the last unit index, shows that unit and then
									// steps in back by one. This branch is reached when in was
									// advanced on a row whose category has more units.
									vh.umo.setText(UnitName_list.get(in)
											.toString());
									uomlist.set(vh.postion, UnitName_list.get(in));
									odrer_uomlist.set(vh.postion, UnitName_list.get(in));
									order_id_uomlist.set(vh.postion, UnitId_list.get(in));
									in--;
								} else {
									in = 0;
									// Reached when in equals the unit count; the cycle restarts at
									// the first unit.
									vh.umo.setText(UnitName_list.get(in)
											.toString());
									uomlist.set(vh.postion, UnitName_list.get(in));
									odrer_uomlist.set(vh.postion, UnitName_list.get(in));
									order_id_uomlist.set(vh.postion,
											UnitId_list.get(in));

								}

							} else {

								// A tap on a different row than last time carries over in from the
								// other row; when in is not below this row's unit count, nothing
								// changes and only prvious_position is updated.
								if (in < UnitName_list.size()) {

									try {
										if (vh.umo.getText()
												.toString()
												.matches(
														UnitName_list.get(in))) {
											in++;
											vh.umo.setText(UnitName_list.get(in)
													.toString());
											uomlist.set(vh.postion,
													UnitName_list.get(in));
											odrer_uomlist.set(vh.postion,
													UnitName_list.get(in));
											order_id_uomlist.set(vh.postion,
													UnitId_list.get(in));

										} else {
											vh.umo.setText(UnitName_list
													.get(in).toString());
											uomlist.set(vh.postion,
													UnitName_list.get(in));
											odrer_uomlist.set(vh.postion,
													UnitName_list.get(in));
											order_id_uomlist.set(vh.postion,
													UnitId_list.get(in));
											in++;
										}
									} catch (Exception e) {
										in = 0;
										vh.umo.setText(UnitName_list.get(0)
												.toString());
										uomlist.set(vh.postion,
												UnitName_list.get(0));
										odrer_uomlist.set(vh.postion,
												UnitName_list.get(0));
										order_id_uomlist.set(vh.postion,
												UnitId_list.get(0));
									}

								}

							}
						}
					}
					prvious_position = vh.postion;
				}
			});
			// Empties the customer lists so a later customer fetch starts clean, marks the
			// special-price path, and captures the row's product id and code for the dialog.
			vh.addsacial.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					namelist.clear();
					Customarid_list.clear();
					addspcl_check = true;

					product_id = productidlist_clone.get(vh.postion);
					codestr = codelist.get(vh.postion);
					openTheThemedDialogForAddSpacial();
				}
			});
			// Until an order date is confirmed, GlobalClassForThisApp.OrderdateCheck is false and
			// the tap opens the calendar first; orderMethod then runs from the confirm dialog.
			// After that, taps add to the cart at once.
			vh.cartbtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {

					if (!GlobalClassForThisApp.OrderdateCheck) {
						click_postion = vh.postion;
						// The price TextView is hidden but still holds the formatted price; its
						// text without "$", for example "$4.50" to "4.50", becomes the cart price.
						pricetext = vh.price.getText().toString()
								.replace("$", "");
						uomtext = vh.umo.getText().toString();
						dateView();
					} else {
						click_postion = vh.postion;
						pricetext = vh.price.getText().toString()
								.replace("$", "");
						uomtext = vh.umo.getText().toString();
						orderMethod();
					}

				}
			});
			// Asks whether to add the product to a new or an existing pantry list. Both choices
			// store the product id and name in preitemid and productname for
			// AsyncTaskForAddnewItem.
			vh.pntrybtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					addspcl_check = false;
					alertDialog = new AlertDialog.Builder(ac).create();

					alertDialog.setTitle("ORCA");
					alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
							"Create New", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									createnew = true;
									alertDialog.dismiss();
									preitemid = productidlist_clone
											.get(vh.postion);
									productname = productnamelist
											.get(vh.postion);
									if (custamerid.matches("0")) {
										AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
										myWebFetch.execute();
									} else
										openTheThemedDialogAddnewPantry();

								}
							});
					alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL,
							"Use Existing",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									createnew = false;
									alertDialog.dismiss();
									preitemid = productidlist_clone
											.get(vh.postion);
									productname = productnamelist
											.get(vh.postion);
									// The pantry lists are cleared because AsyncTaskForGetPantrys
									// only appends to them.
									pantrylistname.clear();
									pantry_listid.clear();
									pantry_err.clear();
									// After "add item" on a pantry list, the item goes straight into that list.
									if (Place_Order.panlistidcheck) pntryid = My_pantrylist_details.pantry_id;
									System.out.println(pntryid
											+ "        customarid      "
											+ custamerid);
									// Order of checks: with no customer, pick one first (that tap
									// then fetches pantries); with a customer but no pantry id,
									// fetch and pick a pantry; otherwise add to pntryid directly.
									if (custamerid.matches("0")) {
										AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
										myWebFetch.execute();
									} else if (pntryid.matches("0")) {
										AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
										myWebFetch.execute();
									} else {
										AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
										myWebFetch.execute();
									}
								}
							});

					alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									alertDialog.dismiss();
									createnew = false;

								}
							});

					alertDialog.show();
				}
			});

			// Any exception in this block is swallowed, so a row can show partly filled views when
			// a list is shorter than itemlist.
			try {
				vh.textname.setText(itemlist.get(position));
				vh.desc.setText("");
				vh.umo.setText(uomlist.get(position).toString());
				textView2.setText("UOM");
				vh.price.setVisibility(View.GONE);
				// A special price of exactly "0" means the regular price is shown; any other text
				// is parsed as the special price.
				if (porductspacialpricelist.get(position).matches("0")) {
					vh.price.setVisibility(View.GONE);
					vh.umo.setTextColor(Color.parseColor("#126f7a"));
					vh.price.setTextColor(Color.parseColor("#126f7a"));
					String gf = formatFigureToTwoPlaces(Float
							.parseFloat(pricelist.get(position)));
					System.out.println("ddddd   " + gf);
					// gf only chooses between two branches that set the same text; either way the
					// price is formatted with two decimals, so 4.5 shows as "$4.50".
					if (gf.startsWith("0")) {
						vh.price.setText("$"
								+ formatFigureToOnePlaces(Float
										.parseFloat(pricelist.get(position))));
					} else {
						vh.price.setText("$"
								+ formatFigureToOnePlaces(Float
										.parseFloat(pricelist.get(position))));
					}
					// A price that parses to zero prints as "0.0" through String.valueOf, and the
					// row then shows "$0" instead of "$0.00".
					if (String.valueOf(
							Double.parseDouble(pricelist.get(position)))
							.matches("0.0")) {
						vh.price.setText("$" + "0");
					}
				} else {
					String gf = formatFigureToTwoPlaces(Float
							.parseFloat(porductspacialpricelist.get(position)));
					System.out.println("ddddd   " + gf);
					if (gf.startsWith("0")) {
						vh.price.setText("$"
								+ formatFigureToOnePlaces(Float
										.parseFloat(porductspacialpricelist
												.get(position))));
					} else {
						vh.price.setText("$"
								+ formatFigureToOnePlaces(Float
										.parseFloat(porductspacialpricelist
												.get(position))));
					}
					if (String.valueOf(
							Double.parseDouble(porductspacialpricelist
									.get(position))).matches("0.0")) {
						vh.price.setText("$" + "0");
					}

				}
				// The availability flag is stored as the text of a boolean, so only "false" shows
				// the out-of-stock image; any other value shows the available one.
				if (porductIsAvailablelist.get(position).matches("false"))
					vh.imageView1.setImageResource(R.drawable.outofstock);
				else
					vh.imageView1.setImageResource(R.drawable.aval);
			} catch (Exception e) {

			}
			return view;

		}

		/**
		 * Per-row references; postion is fixed when the row is built, so each listener acts on its
		 * own row's index.
		 */
		class ViewHolder {
			TextView textname;
			TextView price;
			TextView desc;
			TextView umo;
			ImageView imageView1, cartbtn, addsacial;
			View view;
			int postion;
			TextView pntrybtn;
			RelativeLayout row_main, umo_lay;
			ImageView arrow;
		}
	}

	/**
	 * Builds the order-date calendar and places it in the content frame. It opens at the month of
	 * DashBord.date_for_order or of today, blocks dates before the cut-off, and attaches listener.
	 * It also stores the cut-off day as the order date when none exists yet.
	 */
	void dateView() {
		int yeari = 0;
		int monthi = 0;
		int dayi = 0;
		Bundle args = new Bundle();
		System.out.println(DashBord.date_for_order + "          fggggggg");
		if (DashBord.date_for_order.isEmpty()) {
			caldroidFragment = new ExtendedCaldroidFragment();
			Calendar cal = Calendar.getInstance();
			args.putInt("month", cal.get(Calendar.MONTH) + 1);
			args.putInt("year", cal.get(Calendar.YEAR));
			System.out.println("Axis " + cal.get(Calendar.MONTH));
		} else {
			// DashBord.date_for_order is "MM-dd-yyyy", so index 0 is the month, 1 the day and 2
			// the year.
			date_for_order = DashBord.date_for_order;
			// split date here
			String[] datearr = DashBord.date_for_order.split("-");

			yeari = Integer.parseInt(datearr[2]);
			monthi = Integer.parseInt(datearr[0]);
			dayi = Integer.parseInt(datearr[1]);
			caldroidFragment = new ExtendedCaldroidFragment();
			args.putInt("month", monthi);
			args.putInt("year", yeari);

		}
		System.out.println("drrrrrr  " + dayi + "-" + monthi + "-" + yeari);
		Date date = new Date();
		Calendar cal = Calendar.getInstance();
		// When DashBord.date_for_order was empty, dayi, monthi and yeari are still 0, and
		// Calendar's default lenient mode rolls day 0 of month -1 of year 0 back into a valid
		// earlier date, which is the one highlighted.
		cal.set(Calendar.DAY_OF_MONTH, dayi);
		cal.set(Calendar.MONTH, monthi - 1);
		cal.set(Calendar.YEAR, yeari);
		Date date1 = cal.getTime();
		System.out.println("caaaaaaaaaaaaaa     " + date1);
		caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue,
				date1);
		caldroidFragment.refreshView();
		// Passes the raw cut-off text to the fragment under the key "ANDY" together with the month
		// and year arguments.
		args.putString("ANDY", noticeordercutoffdate);
		caldroidFragment.setArguments(args);
		Calendar c = Calendar.getInstance();
		System.out.println("Current time => " + c.getTime());
		Date currentDate = new Date(System.currentTimeMillis());

		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(c.getTime());

		final String dateString;
		// Token 1 is taken as the day and token 2 as an English month name; for tokens 15 and
		// March, day_str is "15" and month_str is "03". A month name that matches none of these
		// leaves month_str as it was, null before any match.
		String[] mont_dayString = noticeordercutoffdate.split(" ");
		day_str = mont_dayString[1];

		if (mont_dayString[2].matches("January")) {
			month_str = "01";
		} else if (mont_dayString[2].matches("February")) {
			month_str = "02";
		} else if (mont_dayString[2].matches("March")) {
			month_str = "03";
		} else if (mont_dayString[2].matches("April")) {
			month_str = "04";
		} else if (mont_dayString[2].matches("May")) {
			month_str = "05";
		} else if (mont_dayString[2].matches("June")) {
			month_str = "06";
		} else if (mont_dayString[2].matches("July")) {
			month_str = "07";
		} else if (mont_dayString[2].matches("August")) {
			month_str = "08";
		} else if (mont_dayString[2].matches("September")) {
			month_str = "09";
		} else if (mont_dayString[2].matches("October")) {
			month_str = "10";
		} else if (mont_dayString[2].matches("November")) {
			month_str = "11";
		} else if (mont_dayString[2].matches("December")) {
			month_str = "12";
		}
		// Builds "MM/dd/yyyy hh:mm:ss aa" text with a fixed time of 11:49:00 AM, so the cut-off
		// day 15 and month 03 give "03/15/" plus noticeordercutoffyear plus that time.
		dateString = month_str + "/" + day_str + "/" + noticeordercutoffyear
				+ " " + "11:49:00 AM";
		// The stored value uses the same "MM-dd-yyyy" layout that onSelectDate writes and
		// onContinueDismiss parses.
		if (DashBord.date_for_order.isEmpty())
			DashBord.date_for_order = month_str + "-" + day_str + "-"
					+ noticeordercutoffyear;
		System.out.println(date_for_order + "  dev 0 date   " + dateString);

		System.out.println("dev 0 date   " + dateString);

		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"MM/dd/yyyy hh:mm:ss aa");
		Date convertedDate = new Date();
		// If the text cannot be parsed, convertedDate keeps the current time, so the earliest
		// selectable date falls back to now.
		try {
			convertedDate = dateFormat.parse(dateString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("dev 1 date  " + convertedDate);
		System.out.println(currentDate + "    daaatewww     " + date_for_order);
		caldroidFragment.setMinDate(convertedDate);

		// for set the screen size of calender
		if (getScreenSize()[1] < 500) {
			FrameLayout mylayout = (FrameLayout) findViewById(R.id.content);
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mylayout
					.getLayoutParams();
			params.setMargins(30, 0, 30, 0); // substitute parameters for left,
												// top, right, bottom
			mylayout.setLayoutParams(params);
		}

		// Attach to the activity
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		// The listener is attached after commit on the next lines; commit is asynchronous, so it
		// is in place before the fragment is shown.
		transaction.replace(R.id.content, caldroidFragment);
		transaction.commit();
		caldroidFragment.setCaldroidListener(listener);
	}

	/**
	 * Callbacks from the calendar fragment: date picks, long presses, a call button and the
	 * continue/dismiss action that leads to the cart.
	 */
	final ExtendedCaldroidListener listener = new ExtendedCaldroidListener() {
		@Override
		public void onSelectDate(Date date, View view) {

			// Example: dayspermitted "[2,5]" sets mon to 1 and thu to 4 and leaves the rest at 10.
			// A Monday (getDay 1) or Thursday (4) then opens the NotAllowd dialog, and every other
			// weekday is accepted and stored.
			if (date.getDay() == sun || date.getDay() == mon
					|| date.getDay() == tue || date.getDay() == wed
					|| date.getDay() == thu || date.getDay() == fri
					|| date.getDay() == sat || date.getDay() == sun) {
				openTheThemedDialogNotAllowd();

			} else {
				// An accepted date becomes the order date in "MM-dd-yyyy" form, both here and in
				// DashBord, and is highlighted.
				SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
				String currentDateandTime = sdf.format(date);
				System.out.println("dev odret    " + currentDateandTime);
				date_for_order = currentDateandTime;
				DashBord.date_for_order = date_for_order;
				caldroidFragment.setBackgroundResourceForDate(
						R.color.caldroid_sky_blue, date);
				caldroidFragment.refreshView();

			}
		}

		@Override
		public void onChangeMonth(int month, int year) {

		}

		@Override
		public void onLongClickDate(Date date, View view) {
			LayoutInflater inflater = (LayoutInflater) ac
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Only draws a red border on the pressed cell; the order date does not change.
			if(view!=null) view.setBackgroundResource(R.drawable.red_border);
		}

		@Override
		public void onCaldroidViewCreated() {

		}

		@Override
		public void onCall() {
			// Starts a phone call intent; when no activity can handle it, the exception is caught
			// and nothing happens.
			try {
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse("tel:" + "+65 5550 0100"));
			startActivity(callIntent);
			} catch (ActivityNotFoundException ex) {
			}
		}

		@Override
		public void onContinueDismiss() {
			// Removes the calendar fragment from the content frame before the date is confirmed.
			getSupportFragmentManager().beginTransaction()
					.remove(getSupportFragmentManager().findFragmentById(
							R.id.content)).commit();
			System.out.println("" + date_for_order);
			String goal = "";
					// dateView stores the cut-off day when no date was picked; only without it does
					// today's date in "MM-dd-yyyy" become the order date.
					if(DashBord.date_for_order.isEmpty())
					{
						Date Date = new Date(System.currentTimeMillis());
						Calendar c = Calendar.getInstance();
						System.out.println("Current time => " + c.getTime());

						SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
						String formattedDate = df.format(c.getTime());
						DashBord.date_for_order = String.valueOf(formattedDate);
						System.out.println(DashBord.date_for_order + "           rrrrrrrrrrrrrrrrrdate_for_order-new      "
								+ date_for_order);
					}
					// Parses the order date back and formats the weekday name with "EEEE"; on
					// failure goal stays empty and the title starts with a space.
					try {

						date_for_order = DashBord.date_for_order;
						System.out.println("rrrrrrrrrrrrrrrrrdate_for_order-new      "
								+ date_for_order);
						GlobalClassForThisApp.Final_Orderdate = date_for_order;

						SimpleDateFormat inFormat = new SimpleDateFormat("MM-dd-yyyy");
						Date date = inFormat.parse(date_for_order);
						SimpleDateFormat outFormat = new SimpleDateFormat("EEEE");
						goal = outFormat.format(date);
						System.out.println("goaleeee    " + goal);
					} catch (Exception e) {

					}
			// The month number is turned into an English name for the title; a value outside 1 to
			// 12 leaves it empty.
			String[] show = date_for_order.split("-");
			String month = "";
			switch (Integer.parseInt(show[0])) {
			// Cases 01 to 07 are octal literals with the same values as 1 to 7; 08 and 09 are not
			// valid Java literals, which is why those cases are written 8 and 9.
			case 01:
				month = "January";
				break;
			case 02:
				month = "February";
				break;
			case 03:
				month = "March";
				break;
			case 04:
				month = "April";
				break;
			case 05:
				month = "May";
				break;
			case 06:
				month = "June";
				break;
			case 07:
				month = "July";
				break;
			case 8:
				month = "August";
				break;
			case 9:
				month = "September";
				break;
			case 10:
				month = "October";
				break;
			case 11:
				month = "November";
				break;
			case 12:
				month = "December";
				break;
			default:
				break;
			}

			// Title is weekday, day and month; for "03-15-" plus a year it reads the weekday name,
			// then 15, then March.
			String showfinl = goal + " " + show[1] + " " + month;

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			alertDialogBuilder.setTitle(" ");
			alertDialogBuilder.setTitle(showfinl)
					.setMessage("Is the order date selected correct?")
					.setCancelable(true)
					.setPositiveButton("YES",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									alertDialog.dismiss();
									// Once confirmed, OrderdateCheck stays true, so later cart
									// taps call orderMethod without the calendar.
									GlobalClassForThisApp.OrderdateCheck = true;
									orderMethod();
								}
							})
					.setNegativeButton("NO",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									alertDialog.dismiss();
								}
							});

		
			alertDialog = alertDialogBuilder.create();

			alertDialog.show();
		
		}

	};

	/**
	 * Returns {width, height} in pixels; API 13 and later use Display.getSize, older versions the
	 * deprecated getWidth and getHeight.
	 */
	public int[] getScreenSize() {

		Point size = new Point();
		int[] widthAndHeight;
		WindowManager windowManager = getWindowManager();

		if (Build.VERSION.SDK_INT >= 13) {
			windowManager.getDefaultDisplay().getSize(size);
			widthAndHeight = new int[] { size.x, size.y };
		} else {
			Display display = windowManager.getDefaultDisplay();
			widthAndHeight = new int[] { display.getWidth(),
					display.getHeight() };
		}

		return widthAndHeight;
	}

	/**
	 * Strips the brackets from the stored list and maps each digit 1 to 7 to a weekday field, 1
	 * for Sunday to 7 for Saturday. The check is a substring test on the whole text, so "[1,7]"
	 * sets sun to 0 and sat to 6.
	 */
	void permitedDays() {
		System.out.println("dev daypramited    " + dayspermitted);
		dayspermitted = dayspermitted.replace("[", "");
		dayspermitted = dayspermitted.replace("]", "");
		try {
			if (dayspermitted.contains("1"))
				sun = 0;
		} catch (Exception e) {
		}
		try {
			if (dayspermitted.contains("2"))
				mon = 1;
		} catch (Exception e) {
		}
		try {
			if (dayspermitted.contains("3"))
				tue = 2;
		} catch (Exception e) {
		}
		try {
			if (dayspermitted.contains("4"))
				wed = 3;
		} catch (Exception e) {
		}
		try {
			if (dayspermitted.contains("5"))
				thu = 4;
		} catch (Exception e) {
		}
		try {
			if (dayspermitted.contains("6"))
				fri = 5;
		} catch (Exception e) {
		}
		try {
			if (dayspermitted.contains("7"))
				sat = 6;
		} catch (Exception e) {
		}
	}

	NotAllowd not_allowd;

	/**
	 * Shows the dialog for a disallowed weekday; its close button only dismisses it and no date is
	 * stored.
	 */
	void openTheThemedDialogNotAllowd() {
		try {

			overridePendingTransition(R.anim.liet_to_right,
					R.anim.right_to_left);
			not_allowd = new NotAllowd(ac, R.style.MyThemedDialogRinku);

			Button texhed = (Button) not_allowd.findViewById(R.id.close);

			texhed.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					not_allowd.dismiss();
				}
			});
			not_allowd.show();
		} catch (Exception e) {
		}

	}

	/**
	 * Asks for a new pantry name; an empty name shows an alert, otherwise the name is kept in
	 * new_pantry_name for matching after the list is refreshed, and AsyncTaskForNewPantryList
	 * posts it.
	 */
	public void openTheThemedDialogAddnewPantry() {
		try {

			dialogforpantry = new NewPantryList(this,
					R.style.MyThemedDialogRinku);
			dialogforpantry.setTitle("Here's my title");
			name = (EditText) dialogforpantry.findViewById(R.id.editText1);
			ok = (Button) dialogforpantry.findViewById(R.id.ok);
			ok.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (name.getText().toString().matches("")) {

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								context);
						alertDialogBuilder.setTitle("Oops!");

						alertDialogBuilder
								.setMessage("Please enter pantry list name.")
								.setCancelable(false)
								.setPositiveButton("Dismiss",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												alertDialog.dismiss();
											}
										});
						alertDialog = alertDialogBuilder.create();

						alertDialog.show();
					} else {
						new_pantry_name = name.getText().toString();
						AsyncTaskForNewPantryList myWebFetch = new AsyncTaskForNewPantryList();
						myWebFetch.execute();
					}

				}
			});
			dialogforpantry.show();
		} catch (Exception e1) {

		}
	}

	TextView textView2;

	/**
	 * Shows final_sub_car1arry names; tapping one opens ProductSearchWith_SubCategory with the
	 * main category, both names and the subcategory id from the same index.
	 */
	public class ImageAdapterCategory extends BaseAdapter {

		public ImageAdapterCategory(Context c) {
		}

		public int getCount() {
			return final_sub_car1arry.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder vh;
			inflater = LayoutInflater.from(ac);
			vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			View view = inflater.inflate(R.layout.productcategoryrow, null);

			vh.textname = (TextView) view.findViewById(R.id.textView1);

			vh.main = (RelativeLayout) view.findViewById(R.id.main);
			vh.textname.setText(final_sub_car1arry.get(position));
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intn = new Intent(getApplicationContext(),
							ProductSearchWith_SubCategory.class);
					intn.putExtra("main_cat", main_cat);
					intn.putExtra("catname", catname);
					intn.putExtra("subcatname", final_sub_car1arry.get(vh.postion));
					intn.putExtra("sub_cat", String.valueOf((Object) final_sub_car1arry_id.get(vh.postion)));
					startActivity(intn);
					notifyDataSetChanged();
				}
			});

			return view;

		}

		class ViewHolder {
			TextView textname;
			TextView price;
			TextView desc;
			TextView umo;
			ImageView imageView1, cartbtn, addsacial;
			View view;
			int postion;
			TextView pntrybtn;
			RelativeLayout main;
		}
	}

	/**
	 * Rows come from namelist, while getCount uses Customarid_list; AsyncTaskForGetCustomars fills
	 * both in the same loop, so their sizes match.
	 */
	public class ImageAdapterSelectCustomar extends BaseAdapter {

		public ImageAdapterSelectCustomar(Context c) {
		}

		public int getCount() {
			return Customarid_list.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder vh;
			inflater = LayoutInflater.from(ac);
			vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			View view = inflater.inflate(R.layout.list_row_pantrylist, null);

			vh.textname = (TextView) view.findViewById(R.id.textView1);

			vh.textname.setText(namelist.get(position));
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// On the special-price path a tap acts only when Login_Screen.rapcheck is set;
					// otherwise nothing happens and the picker stays open.
					if (addspcl_check) {
						if (Login_Screen.rapcheck) {
							custamerid = Customarid_list.get(vh.postion)
									.toString();
							System.out.println(custamerid
									+ "    customars search    "
									+ namelist.get(vh.postion));

							// Saves the picked customer under the same keys onCreate and
							// AsyncTaskForFilterProducts read, so later screens see the new
							// customer.
							pref0 = getSharedPreferences("SELECTED_CUSTOMAR",
									Context.MODE_PRIVATE);
							SharedPreferences.Editor editor1 = pref0.edit();
							editor1.putString("User_name", namelist.get(
									vh.postion).toString());
							editor1.putString("Rapcheck", String.valueOf("true"));
							editor1.putString("User_id", custamerid);
							editor1.commit();
							openTheThemedDialogSpacialprice();
							dialogselect.dismiss();
						}
					} else {

						custamerid = Customarid_list.get(vh.postion);
						pref0 = getSharedPreferences("SELECTED_CUSTOMAR",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor1 = pref0.edit();
						editor1.putString("User_name",
								namelist.get(vh.postion).toString());
						editor1.putString("Rapcheck", String.valueOf("true"));
						editor1.putString("User_id", custamerid);
						editor1.commit();
						dialogselect.dismiss();
						// Continues the pantry flow that led here: a new-pantry dialog for "Create
						// New", otherwise the customer's pantries are fetched.
						if (createnew)
							openTheThemedDialogAddnewPantry();
						else {
							AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
							myWebFetch.execute();
						}

					}

				}
			});

			return view;

		}

		class ViewHolder {
			TextView textname;
			int postion;
			View view;
		}
	}

	/**
	 * Rows are the customer's pantry lists; tapping one sets pntryid from the same index and adds
	 * the stored product to it.
	 */
	public class ImageAdapterSelectCategory extends BaseAdapter {

		public ImageAdapterSelectCategory(Context c) {
		}

		public int getCount() {
			return pantrylistname.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder vh;
			inflater = LayoutInflater.from(ac);
			vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			View view = inflater.inflate(R.layout.list_row_pantrylist, null);

			vh.textname = (TextView) view.findViewById(R.id.textView1);

			vh.textname.setText(pantrylistname.get(position));
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					dialogselect.dismiss();
					pntryid = pantry_listid.get(vh.postion);
					AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
					myWebFetch.execute();

				}
			});

			return view;

		}

		class ViewHolder {
			TextView textname;
			int postion;
			View view;
		}
	}

	/**
	 * Loads the customers of the logged-in rep and then opens the customer picker even when none
	 * came back, in which case the picker shows the "no items" text.
	 */
	class AsyncTaskForGetCustomars extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				// GetMethodByIdClass works through static fields: custid and methodname must be
				// set before executeHttpPostForGet, and responseText is read right after it
				// returns.
				GetMethodByIdClass.custid = Integer
						.parseInt(Login_Screen.rap_userid);
				GetMethodByIdClass.methodname = "GetRepCustomer/";
				GetMethodByIdClass.executeHttpPostForGet();
				responseText = GetMethodByIdClass.responseText;
				System.out.println("recive------->    " + responseText);
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The lists are cleared on the main thread before parsing, so a failed parse leaves
			// them empty and not stale.
			namelist.clear();
			Customarid_list.clear();
			try {
				JSONArray settingdetail = new JSONArray(responseText);
				for (int i = 0; i < settingdetail.length(); i++) {
					JSONObject jsonobj = settingdetail.getJSONObject(i);
					namelist.add(jsonobj.getString("CustomerName"));
					Customarid_list.add(jsonobj.getString("ID"));
				}
			} catch (Exception e1) {
				System.out.println("Exception" + e1);
			}
			openTheThemedDialogSelectCustomar();
			progressDialog.dismiss();

		}
	}

	ListView listView1;

	/**
	 * Loads the current customer's pantry lists into pantrylistname, pantry_listid and pantry_err,
	 * which callers clear first because this task only appends.
	 */
	class AsyncTaskForGetPantrys extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				GetMethodByIdClass.custid = Integer.parseInt(custamerid);
				GetMethodByIdClass.methodname = "GetCustomerPantryList/";
				GetMethodByIdClass.executeHttpPostForGet();
				responseText = GetMethodByIdClass.responseText;
				System.out.println("recive------->    " + responseText);
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			try {
				JSONArray categoryarray = new JSONArray(responseText);
				for (int i = 0; i < categoryarray.length(); ++i) {

					JSONObject jsonobj = categoryarray.getJSONObject(i);
					// Default pantry lists are skipped, so they never appear in the picker or in
					// the name lookup below.
					if (!jsonobj.getBoolean("IsDefault")) {
						pantrylistname
								.add(jsonobj.getString("PantryListName"));
						pantry_listid.add(jsonobj.getString("ID"));
						pantry_err.add(jsonobj.getString("Err"));

					}
				}

			} catch (Exception e) {
			}
			// No entries, or a first entry whose Err is "No Data", sends the user to My_pantrylist
			// to create one.
			if (pantry_err.isEmpty() || pantry_err.get(0).matches("No Data")) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
				alertDialogBuilder.setTitle(" ");
				alertDialogBuilder
						.setIcon(R.drawable.logosm)
						.setMessage("No pantry list exist please add new.")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										alertDialog.dismiss();
										if (dialogselect != null) dialogselect.dismiss(); // no picker was opened for a customer login
										Intent intn = new Intent(
												getApplicationContext(),
												My_pantrylist.class);
										startActivity(intn);

									}

								});

				alertDialog = alertDialogBuilder.create();

				alertDialog.show();
			} else {
				// After creating a list, the new list's id is found by name; when several lists
				// share that name, the last one wins. If none matches, pntryid keeps its earlier
				// value.
				if (createnew) {
					for (int i = 0; i < pantrylistname.size(); i++) {
						if (pantrylistname.get(i).equals(new_pantry_name)) {

							pntryid = pantry_listid.get(i);
						}
					}

					AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
					myWebFetch.execute();
				} else {

					// The picker is opened before setAdapter because opening it is what assigns
					// listView1.
					openTheThemedDialogSelectPantryList();
					listView1
							.setAdapter(new ImageAdapterSelectCategory(ac));
				}
			}

		}
	}

	public void showProgressBar1() {
		progressDialog1 = new ProgressDialog(ac);
		progressDialog1.setIcon(R.drawable.logosm);
		progressDialog1.setTitle(" ");
		progressDialog1.setMessage("Processing Please wait.");
		progressDialog1.setCancelable(false);
		progressDialog1.setIndeterminate(true);
		progressDialog1.show();
	}

	/**
	 * Posts a new pantry list for the selected customer. Reps send their own id as CreatedBy,
	 * customers send the customer id. On success the pantries are reloaded, so the createnew
	 * branch there can find the new id and add the item.
	 */
	class AsyncTaskForNewPantryList extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar1();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Reset first so a failed request or parse leaves pantry null, which onPostExecute
			// reports with a toast.
			pantry = null;
			try {

				if (Login_Screen.rapcheck) {
					JSONObject object = new JSONObject();

					object.put("PantryListName", name.getText().toString());
					object.put("CreatedBy", Integer.parseInt(Login_Screen.rap_userid));
			
					object.put("ID", 0);
					object.put("CustomerID", Integer.parseInt(custamerid));
					object.put("IsCreatedByRepUser", Login_Screen.rapcheck);
				
					object.put("CommentID", 1);

					String value = object.toString();
					System.out.println("Addpantrylist Array   "+value);
					// PostMethodClass is also driven by static fields: methodname is set,
					// executeHttpPostFor sends the JSON body, and responseText holds the reply
					// until the next call.
					PostMethodClass.methodname = "AddPantryList";
					PostMethodClass.executeHttpPostFor(value);
					System.out.println("Recivee------>    "
							+ PostMethodClass.responseText);
					new_pantry_responce = PostMethodClass.responseText;
				} else {

					JSONObject object = new JSONObject();
					object.put("PantryListName", name.getText().toString());
					object.put("CreatedBy", Integer.parseInt(custamerid));
					object.put("ID", 0);
					object.put("CommentID", 1);
					object.put("CustomerID", Integer.parseInt(custamerid));
					object.put("IsCreatedByRepUser", Login_Screen.rapcheck);

					String value = object.toString();
					System.out.println("Addpantrylist Array   "+value);
					PostMethodClass.methodname = "AddPantryList";
					PostMethodClass.executeHttpPostFor(value);
					System.out.println("Recivee------>    "
							+ PostMethodClass.responseText);
					new_pantry_responce = PostMethodClass.responseText;
				}

				try {
					JSONObject categoryarray = new JSONObject(
							new_pantry_responce);
					System.out.println("dev check     " + responseText);
					pantry = categoryarray.getString("AddPantryListResult");
				} catch (Exception e) {
				}
				// Any result other than "1" clears the pantry lists here so the follow-up
				// AsyncTaskForGetPantrys rebuilds them from scratch.
				if (!"1".equals(pantry)) {
					pantrylistname.clear();
					pantry_listid.clear();
					pantry_err.clear();
				}
			} catch (Exception e) {
				System.out.println("Dev Exception    " + e);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog1.dismiss();
			if (pantry == null) {
				Toast.makeText(context, "Unable to create pantry list. Please try again.", Toast.LENGTH_SHORT).show();
				return;
			}
			// A result of "1" is handled as a duplicate name; the name dialog stays open so the
			// user can type another.
			if ("1".equals(pantry)) {
				AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(
						context);
				alertDialogBuilder2.setTitle("Oops!");

				alertDialogBuilder2
						.setMessage("Pantry list with same name already exist.")
						.setCancelable(false)
						.setPositiveButton("Dismiss",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										alertDialog.dismiss();

									}
								});
				alertDialog = alertDialogBuilder2.create();

				alertDialog.show();
			} else {
				AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
				myWebFetch.execute();
				dialogforpantry.dismiss();
			}
		}
	}

	/**
	 * Fetches the products of one main category and subcategory for the selected customer, then
	 * rebuilds itemlist and the result list the same way AsyncTaskForSearch does.
	 */
	class AsyncTaskForFilterProducts extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBarForGetProductFilters();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			pref = getSharedPreferences("SELECTED_CUSTOMAR",
					Context.MODE_PRIVATE);
			custamername = pref.getString("User_name", "0");
			custamerid = pref.getString("User_id", "0");
			repcheck = pref.getString("Rapcheck", "0");
			usr_image = pref.getString("User_Image", "0");
			System.out.println();
			try {

				JSONObject object = new JSONObject();
				// MainCategoryId and SubCategoryId are parsed as ints; a null or non-numeric value
				// throws, which is caught below and leaves FilterProductsresponseText with its
				// previous value.
				object.put("MainCategoryId", Integer.parseInt(MainCategoryId));
				object.put("IsSpecial", false);
				object.put("CustomerId", custamerid);
				object.put("FilterId", 0);
				object.put("FilterText", "");
				object.put("SubCategoryId", Integer.parseInt(SubCategoryId));
				String value = object.toString();
				System.out.println("dataaaaaaaa       " + value);

				PostMethodClass.methodname = "FilterProducts";
				PostMethodClass.executeHttpPostFor(value);
				FilterProductsresponseText = PostMethodClass.responseText;
				System.out.println("FilterProducts Recive------>     "
						+ FilterProductsresponseText);

			} catch (Exception ee) {
				System.out.println("dev check 1   " + ee);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				// Clearing the search box runs the TextWatcher, which hides the product area and
				// shows the subcategory list again.
				editText1.setText("");
				JSONObject jsonarray = new JSONObject(
						FilterProductsresponseText);
				System.out.println("product result     " + jsonarray);
				JSONArray resultArray = jsonarray
						.getJSONArray("FilterProductsResult");
				for (int i = 0; i < resultArray.length(); i++) {
					JSONObject jsonobj = resultArray.getJSONObject(i);

					productidlist.add(jsonobj.getString("ID"));
					productidlist_clone.add(jsonobj.getString("ID"));
					productnamelist.add(jsonobj.getString("ProductName"));
					product_comment_list.add(jsonobj
							.getString("ProductComment"));
					UnitId.add(jsonobj.getInt("UnitId"));
					codelist.add(jsonobj.getString("ProductCode"));

					pricelist.add(jsonobj.getString("Price"));
					imagestr = jsonobj.getString("ProductImageThumb");
					imagestr = imagestr.replace(" ", "%20");
					imagelist.add(imagestr);

					descriptionlist.add(jsonobj.getString("Description")
							.replace("null", ""));
					uomlist.add(jsonobj.getString("UnitName"));
					// The order unit name and id start as "0000" and change only when the row's
					// unit is tapped.
					odrer_uomlist.add("0000");
					order_id_uomlist.add("0000");

					product_cat_id_list.add(jsonobj.getString("CategoryId"));
					Err = jsonobj.getString("Err");
					product_filter_name_list.add(jsonobj
							.getString("FilterName"));
					porductfilteridlist.add(Integer.parseInt(jsonobj
							.getString("FilterId")));
					porductisspaciallist.add(String.valueOf(jsonobj
							.getBoolean("IsSpecial")));
					porductspacialpricelist.add(jsonobj
							.getString("SpecialPrice"));
					porductcompanypricelist.add(jsonobj
							.getString("CompanyPrice"));
					porductIsAvailablelist.add(String.valueOf(jsonobj
							.getBoolean("IsAvailable")));
					porductqty.add("1");
					ed_serch_check = true;
				}
			} catch (Exception hj) {
			}

			// itemlist is rebuilt from every parsed name, including those parsed before a
			// mid-array failure.
			for (int j = 0; j < productnamelist.size(); j++) {
				itemlist.add(productnamelist.get(j));
			}
			// Err holds the value from the last product parsed; "No Data" there, or an empty list,
			// shows the "no items" text.
			if (itemlist.size() >= 1 && !Err.matches("No Data")) {
				noitems.setVisibility(View.GONE);
				listmain.setVisibility(View.VISIBLE);
			} else {
				noitems.setVisibility(View.VISIBLE);
				listmain.setVisibility(View.GONE);
			}

			listmain.setAdapter(new ImageAdapter(ac));
			progressDialogForGetProductFilters.dismiss();

		}
	}

	/**
	 * Posts with methodname "login" and expects a bare JSON array. Only id, name, Err and filter
	 * lists are filled; the other product lists are left as they were.
	 */
	class AsyncTaskForFilterProductsForSearch extends
			AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBarForGetProductFilters();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			try {
				JSONObject object = new JSONObject();
				object.put("CategoryId", 0);
				object.put("FilterId", 0);
				object.put("FilterText", "");
				object.put("IsSpecial", "false");
				String value = object.toString();
				PostMethodClass.methodname = "login";
				PostMethodClass.executeHttpPostFor(value);
				FilterProductsresponseText = PostMethodClass.responseText;
				System.out.println("FilterProducts Recive------>     "
						+ FilterProductsresponseText);
			} catch (Exception ee) {
				System.out.println("dev check 1   " + ee);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				JSONArray jsonarray = new JSONArray(FilterProductsresponseText);
				System.out.println("product result     " + jsonarray);
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobj = jsonarray.getJSONObject(i);

					productidlist.add(jsonobj.getString("ID"));
					productidlist_clone.add(jsonobj.getString("ID"));
					productnamelist.add(jsonobj.getString("ProductName"));
					Err = jsonobj.getString("Err");
					product_filter_name_list.add(jsonobj
							.getString("FilterName"));
					porductfilteridlist.add(Integer.parseInt(jsonobj
							.getString("FilterId")));
				}
			} catch (Exception hj) {
			}

			for (int j = 0; j < productnamelist.size(); j++) {
				itemlist.add(productnamelist.get(j));
			}
			if (itemlist.size() >= 1 && !Err.matches("No Data")) {
				noitems.setVisibility(View.GONE);
				listmain.setVisibility(View.VISIBLE);
			} else {
				noitems.setVisibility(View.VISIBLE);
				listmain.setVisibility(View.GONE);
			}

			listmain.setAdapter(new ImageAdapter(ac));
			progressDialogForGetProductFilters.dismiss();

		}
	}

	/**
	 * Loads the stored special price for custamerid and product_id and pre-fills the entry box
	 * when the reply belongs to that customer.
	 */
	class AsyncTaskForGetSpacial_Price extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			System.out.println(custamerid + "     ggggggg    " + product_id);

			try {
				executeHttpPostForGetSpacialPrice();
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println("SpecialPrice Recive------>     " + responseText);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			try {
				// Reset so that an empty or unparsable reply leaves the box untouched; with
				// several entries, the last one wins.
				cstrid_str = null;
				JSONArray settingdetail = new JSONArray(responseText);

				System.out.println("product result     " + responseText);
				for (int i = 0; i < settingdetail.length(); ++i) {

					JSONObject jsonobj = settingdetail.getJSONObject(i);
					cstrid_str = jsonobj.getString("CustomerId");
					prodid_str = jsonobj.getString("ProductId");

					spcl_price_str = jsonobj.getString("SpecialPrice");
					spcl_price_str = spcl_price_str.replace("$", "");

				}

			} catch (Exception e) {
				System.out.println("spcial expetion       " + e);
			}
			System.out.println(custamerid + "     ffffff     " + cstrid_str);
			overridePendingTransition(R.anim.liet_to_right,
					R.anim.right_to_left);

			// The box is filled only when the reply's CustomerId equals custamerid; a price of "5"
			// shows as "05.00", with the cursor placed at the end.
			if (cstrid_str != null && custamerid.matches(cstrid_str)) {
				spacial_price.setText(formatFigureToTwoPlaces(Double
						.parseDouble(spcl_price_str)));
				spacial_price.setSelection(spacial_price.getText().length());
			}

			progressDialog.dismiss();

		}
	}

	/**
	 * Posts the entered special price for product_id and custamerid with the rep id; the reply is
	 * only logged, and the progress dialog closes either way.
	 */
	class AsyncTaskForPostSpacial_Price extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				JSONObject object = new JSONObject();
				object.put("ID", 0);
				object.put("ProductId", product_id);
				object.put("CustomerId", custamerid);
				object.put("SpecialPrice", spacial_pricestr);
				// true keeps the price for later orders as well, false limits it to this order, as
				// set by the two buttons in openTheThemedDialogSpacialprice.
				object.put("IsAlwaysApply", thistime);
				object.put("RepId", rep_custamerid);
				String value = object.toString();
				System.out.println("array for spacial price       " + value);
				PostMethodClass.methodname = "AddSpecialPrice";
				PostMethodClass.executeHttpPostFor(value);
				System.out.println("AddSpecialPrice Recive------>     "
						+ PostMethodClass.responseText);
			} catch (Exception ee) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			progressDialog.dismiss();
		}
	}

	/**
	 * Searches products by the typed text with zero category ids for the current customer, and
	 * fills the parallel product lists that ImageAdapter reads.
	 */
	class AsyncTaskForSearch extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBarSearch();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			try {
				JSONObject object = new JSONObject();
				object.put("MainCategoryId", 0);
				object.put("FilterId", 0);
				// The text is read from the background thread when the task runs, not when Enter
				// was pressed.
				object.put("FilterText",
						editText1.getText().toString());
				object.put("CustomerId", custamerid);
				object.put("SubCategoryId", 0);
				object.put("IsSpecial", false);
				String value = object.toString();
				System.out.println("dev data    " + value);
				PostMethodClass.methodname = "FilterProducts";
				PostMethodClass.executeHttpPostFor(value);
				responseText_for_all = PostMethodClass.responseText;
			} catch (Exception ee) {
				System.out.println("dev data error  " + ee);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			try {
			
				JSONObject object = new JSONObject(responseText_for_all);
				// The inner try keeps products parsed before a failure, so the list shows the
				// items read up to that point.
				try {
					JSONArray jsonarray = object
							.getJSONArray("FilterProductsResult");
					System.out.println("product result     " + jsonarray);
					for (int i = 0; i < jsonarray.length(); i++) {
						JSONObject jsonobj = jsonarray.getJSONObject(i);

						productidlist.add(jsonobj.getString("ID"));
						productidlist_clone.add(jsonobj.getString("ID"));
						productnamelist.add(jsonobj.getString("ProductName"));
						UnitId.add(jsonobj.getInt("UnitId"));
						codelist.add(jsonobj.getString("ProductCode"));

						pricelist.add(jsonobj.getString("Price"));
						descriptionlist.add(jsonobj.getString("Description"));
						uomlist.add(jsonobj.getString("UnitName"));
						
						odrer_uomlist.add("0000");
						order_id_uomlist.add("0000");
						product_cat_id_list.add(jsonobj.getString("CategoryId"));
						
						imagestr = jsonobj.getString("ProductImageThumb");
						imagestr = imagestr.replace(" ", "%20");
						imagelist.add(imagestr);

						Err = jsonobj
								.getString("Err");

						product_filter_name_list.add(jsonobj
								.getString("FilterName"));
						porductfilteridlist.add(Integer.parseInt(jsonobj
								.getString("FilterId")));
						porductcompanypricelist.add(jsonobj
								.getString("CompanyPrice"));
						porductisspaciallist.add(String.valueOf(jsonobj
								.getBoolean("IsSpecial")));
						porductspacialpricelist.add(jsonobj
								.getString("SpecialPrice"));
						porductIsAvailablelist.add(String.valueOf(jsonobj
								.getBoolean("IsAvailable")));
						porductqty.add("1");

					}
				} catch (Exception ee) {
				}

				for (int j = 0; j < productnamelist.size(); j++) {
					itemlist.add(productnamelist.get(j));
				}
				if (itemlist.size() >= 1 && !Err.matches("No Data")) {
					noitems.setVisibility(View.GONE);
					listmain.setVisibility(View.VISIBLE);
				} else {
					noitems.setVisibility(View.VISIBLE);
					listmain.setVisibility(View.GONE);
				}

				listmain.setAdapter(new ImageAdapter(ac));
			} catch (Exception ee) {
			}

			// Dismissed outside the try, so the search dialog closes even when the reply cannot be
			// parsed.
			progressDialog_search.dismiss();
		}
	}

	/**
	 * Drops the first character: "$4.50" gives "4.50"; an empty string throws
	 * StringIndexOutOfBoundsException.
	 */
	public String removeFirstChar(String s) {
		return s.substring(1);
	}

	/**
	 * Adds preitemid to the pantry list pntryid with quantity 0 and reports the outcome in a
	 * dialog titled with productname.
	 */
	class AsyncTaskForAddnewItem extends AsyncTask<Void, Void, Void> {
		/**
		 * Set only when an exception is thrown, for example from parsing the ids or from the
		 * request; a reply that reports an error in its body still shows the success text.
		 */
		boolean failed = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {

				JSONObject object = new JSONObject();
				object.put("ID", 0);
				object.put("PantryListID", Integer.parseInt(pntryid));
				object.put("ProductID", Integer.parseInt(preitemid));
				object.put("Quantity", 0);

				String value = object.toString();
				System.out.println("Array to put new item   "+value);
				PostMethodClass.methodname = "AddPantryListItems";
				PostMethodClass.executeHttpPostFor(value);

			} catch (Exception e) {
				failed = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			alertDialogBuilder.setTitle(" ");
			alertDialogBuilder.setTitle(productname)
					.setMessage(failed ? "The above item could not be added to pantry list."
							: "The above item has been added to pantry list.")
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									alertDialog.dismiss();
								}
							});
			alertDialog = alertDialogBuilder.create();

			alertDialog.show();
		}
	}
}
