/*
 * Shows a customer's special-priced products in a searchable list and lets the user add a chosen
 * quantity and unit to the shared cart or to a pantry list. On start it reads the logged-in user
 * and the selected customer from SharedPreferences and loads the products in a background task.
 * The results fill a set of index-aligned lists, and a search_ copy of them that the search box
 * filters back into the displayed lists. Adding to the cart first needs an order date picked on a
 * calendar that honours a cut-off date and blocked weekdays; the order date and the cart live in
 * static fields of other classes that other screens also read. Pantry actions chain background
 * tasks: pick a customer when none is selected, pick or create a pantry list, then post the item
 * and close the screen.
 */
package com.ixrabex.coding;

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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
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

import com.beldator.ActivitySwipeDetector;
import com.beldator.GetMethodByIdClass;
import com.beldator.GlobalClassForThisApp;
import com.beldator.ImageLoader_Product;
import com.beldator.Login_Screen;
import com.beldator.NewPantryList;
import com.beldator.NotAllowd;
import com.beldator.Place_Order;
import com.beldator.PostMethodClass;
import com.beldator.R;
import com.beldator.SwipeInterface;
import com.beldator.Url_class;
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
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also implements SwipeInterface, so this activity can be handed to the touch detector on the main
 * layout as the receiver of the four direction methods further down.
 */
public class Spacial_Product_Large extends FragmentActivity implements
		SwipeInterface {
	ImageView slidebut;
	private LayoutInflater inflater = null;
	ImageLoader_Product imageLoader;
	/**
	 * Scratch values handed between click handlers and tasks: preitemid and qtystr feed the pantry
	 * item post, pricetext and vhqty feed orderMethod, and the response texts hold the last body
	 * each request returned.
	 */
	String itemid, qtystr, prry_tex_heding, pricetext, textqtystr, vhqty,
			pantry, preitemid, idstr, codestr, giveID, imagestr, productnamestr,
			description, tgoodsstr, unitbotomstr, tuomstr, dolpricestr,
			uri, responseText, Error = "";
	ListView listmain, listView1, listview_customar;
	Activity ac;
	TextView noitems, line, nameuser;
	/**
	 * Static, so it outlives this instance; onCreate sets it true.
	 */
	static boolean searchcheck = false;
	/**
	 * Customer names and ids from the GetRepCustomer reply, kept at the same index; the customer
	 * picker reads both lists and sizes itself from Customarid_list.
	 */
	ArrayList<String> namelist = new ArrayList<String>();
	ArrayList<String> Customarid_list = new ArrayList<String>();
	private ProgressDialog progressDialog, progressDialog1,
			progressDialogForGetProductFilters;
	/**
	 * click_postion is the row index left by the last cart click for orderMethod, which may run
	 * later, after the user confirms the order date.
	 */
	int qty = 1, click_postion;
	EditText editText1;
	String CategoryId, FilterId, GetSpecialProductsresponseText,
			FilterProductsresponseText, FilterText,
			responseText_for_GetProductFilters;
	private SharedPreferences pref, pref0, pref1;
	/**
	 * custamerid stays "0" when no customer is selected; on the search path the pantry handlers
	 * treat "0" as a cue to ask for a customer first, and the tasks parse it as an int for their
	 * requests.
	 */
	private String custamerid = "0", rep_usr_image, rep_custamername,
			rep_custamerid = "0", rep_repcheck, repcheck, usr_image,
			usr_images, custamername, login_user_id, dayspermitted,
			noticeordercutoffdate;
	String usr_imagee, noticeordercutoffyear, noticeordercutofftime;
	/**
	 * Parallel lists from a pantry-list request; the same index in each describes one list, and
	 * pantry_err decides whether any list exists at all.
	 */
	ArrayList<String> pantrylistname = new ArrayList<String>();
	ArrayList<String> pantry_listid = new ArrayList<String>();
	ArrayList<String> pantry_err = new ArrayList<String>();

	/**
	 * Displayed product data, one entry per visible row: index i in every list of this block
	 * refers to the same product, so any add, clear or set has to touch them all together or rows
	 * will show mixed data.
	 */
	private ArrayList<String> companycost = new ArrayList<String>();
	private ArrayList<String> productnamelist = new ArrayList<String>();
	private ArrayList<String> product_comment_list = new ArrayList<String>();
	private ArrayList<String> productidlist = new ArrayList<String>();
	private ArrayList<String> product_qty_list = new ArrayList<String>();
	private ArrayList<String> prodctfiltrlist = new ArrayList<String>();
	private ArrayList<Integer> porductfilteridlist = new ArrayList<Integer>();
	private ArrayList<String> productidlist_clone = new ArrayList<String>();
	private ArrayList<String> productumovallist = new ArrayList<String>();
	private ArrayList<String> prodctcodelist = new ArrayList<String>();
	private ArrayList<String> porductdescriptionlist = new ArrayList<String>();
	private ArrayList<String> porductpricelist = new ArrayList<String>();
	private ArrayList<String> porductspacialpricelist = new ArrayList<String>();
	private ArrayList<String> porductserr_list = new ArrayList<String>();
	private ArrayList<String> porductIsAvailablelist = new ArrayList<String>();

	/**
	 * Order unit name and id per row; both start as 0000 and change only when the user cycles the
	 * unit on that row.
	 */
	private ArrayList<String> odrer_uomlist = new ArrayList<String>();
	private ArrayList<String> order_id_uomlist = new ArrayList<String>();
	private ArrayList<String> product_cat_id_list = new ArrayList<String>();
	private ArrayList<String> porductimageViewlist = new ArrayList<String>();

	/**
	 * Snapshot of the full product set taken right after loading; the search box copies matching
	 * entries from here back into the displayed lists, so these lists must keep the same length
	 * and order as each other.
	 */
	private ArrayList<String> search_companycost = new ArrayList<String>();
	private ArrayList<String> search_productnamelist = new ArrayList<String>();
	private ArrayList<String> search_product_comment_list = new ArrayList<String>();
	private ArrayList<String> search_productidlist = new ArrayList<String>();
	private ArrayList<String> search_product_qty_list = new ArrayList<String>();
	private ArrayList<String> search_prodctfiltrlist = new ArrayList<String>();
	private ArrayList<Integer> search_porductfilteridlist = new ArrayList<Integer>();
	private ArrayList<String> search_productidlist_clone = new ArrayList<String>();
	private ArrayList<String> search_productumovallist = new ArrayList<String>();
	private ArrayList<String> search_prodctcodelist = new ArrayList<String>();
	private ArrayList<String> search_porductdescriptionlist = new ArrayList<String>();
	private ArrayList<String> search_porductpricelist = new ArrayList<String>();
	private ArrayList<String> search_porductspacialpricelist = new ArrayList<String>();
	private ArrayList<String> search_porductserr_list = new ArrayList<String>();
	private ArrayList<String> search_porductIsAvailablelist = new ArrayList<String>();

	private ArrayList<String> search_odrer_uomlist = new ArrayList<String>();
	private ArrayList<String> search_order_id_uomlist = new ArrayList<String>();
	private ArrayList<String> search_product_cat_id_list = new ArrayList<String>();
	private ArrayList<String> search_porductimageViewlist = new ArrayList<String>();

	/**
	 * Blocked weekdays in Date.getDay() terms (Sunday 0 to Saturday 6). The default 10 matches no
	 * weekday, so a day stays selectable until permitedDays assigns its value.
	 */
	int mon = 10;
	int tue = 10;
	int wed = 10;
	int thu = 10;
	int fri = 10;
	int sat = 10;
	int sun = 10;

	ImageView img_cart_fragment;
	AlertDialog alertDialog;
	AlertDialog.Builder alertDialog1;
	TextView txt_cart_quantity;
	RelativeLayout cartLayout;
	RelativeLayout relativeLayout1, toplay;
	LinearLayout main_layerForGive;
	ExtendedCaldroidFragment caldroidFragment;
	private NewPantryList dialogforpantry;
	String day_str, month_str;
	EditText name;
	Button ok, skip;
	Select_Pantry_large dialogselect;
	/**
	 * createnew records that the pantry flow is making a new list, so the steps that run after the
	 * customer pick or the list post add the item to that new list instead of offering a choice of
	 * lists.
	 */
	boolean customarcheck, createnew = false;
	ImageView walcomuser;
	Button button1;
	String new_pantry_name, new_pantry_responce;
	NotAllowd not_allowd;
	final Context context = this;

	MyDialog_Large dialog;
	boolean addspcl_check;
	String date_for_order = "";
	/**
	 * uniqcheck is set when orderMethod finds the product code already in the cart; ie then holds
	 * that cart index for the update dialog.
	 */
	boolean uniqcheck = false;
	int ie;

	/**
	 * Unit names and ids of one category, paired by index; shared by every row, so each getView
	 * and each unit click reloads them for its own product before reading them.
	 */
	public ArrayList<String> UnitName_list = new ArrayList<String>();
	public ArrayList<String> UnitId_list = new ArrayList<String>();

	/**
	 * in is the position in UnitName_list reached by unit clicks and prvious_position the row
	 * clicked last; both are shared by all rows and are not reset when the list is rebuilt.
	 */
	int in = 0, prvious_position = 0;

	/**
	 * Reads the login store before permitedDays so blocked weekdays are known before any calendar
	 * opens, and reads the selected customer before starting the product load, because that
	 * request uses custamerid.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.specialproducts_large);
		// Passes this activity, as its SwipeInterface, to the touch detector on the main layout;
		// of the four direction methods below only left2right does anything.
		findViewById(R.id.mainlay).setOnTouchListener(new ActivitySwipeDetector(this));
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		slidebut = (ImageView) findViewById(R.id.slidebut);
		line = (TextView) findViewById(R.id.line);
		noitems = (TextView) findViewById(R.id.noitems);

		LinearLayout ffff = (LinearLayout) findViewById(R.id.main);
		ffff.requestFocus();

		searchcheck = true;
		ac = this;

		// logged-in user preferences
		pref1 = getSharedPreferences("LOGINUSER", Context.MODE_PRIVATE);
		pref1.edit();

		rep_custamername = pref1.getString("Rap_User_name", "0");
		rep_custamerid = pref1.getString("Rap_User_id", "0");
		rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");
		noticeordercutoffdate = pref1.getString("NoticeOrderCutOffDate", "0");
		login_user_id = pref1.getString("Login_User_Id", "0");
		// The permitted days come from the selected-customer store, not from the login store read
		// around this line.
		dayspermitted = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE).getString("Rap_DaysPermitted", "0");
		noticeordercutoffyear = pref1.getString("NoticeOrderCutOffYear", "0");
		noticeordercutofftime = pref1.getString("NoticeOrderCutOffTime", "0");

		permitedDays();

		// selected customer preferences
		pref = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE);
		custamername = pref.getString("User_name", "0");
		custamerid = pref.getString("User_id", "0");
		repcheck = pref.getString("Rapcheck", "0");
		usr_image = pref.getString("User_Image", "0");

		imageLoader = new ImageLoader_Product(ac);
		listmain = (ListView) findViewById(R.id.listView1);
		// The adapter is not set here; AsyncTaskForFilterProducts sets it in onPostExecute once
		// the product lists are filled.
		AsyncTaskForFilterProducts myWebFetch = new AsyncTaskForFilterProducts();
		myWebFetch.execute();
		cartLayout = (RelativeLayout) findViewById(R.id.cartLayout);
		img_cart_fragment = (ImageView) findViewById(R.id.img_cart_fragment);
		txt_cart_quantity = (TextView) findViewById(R.id.txt_cart_quantity);
		// The badge counts cart lines, one per entry in cart_list_item_code, not the sum of
		// quantities, and the badge is hidden while the cart is empty.
		txt_cart_quantity.setText(""
				+ GlobalClassForThisApp.cart_list_item_code.size());
		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
		} else {
			cartLayout.setVisibility(View.GONE);
		}
		img_cart_fragment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intn = new Intent(getApplicationContext(),
						Cart_page_large.class);
				startActivity(intn);

			}
		});

		editText1 = (EditText) findViewById(R.id.editText1);

		// Rebuilds the displayed lists from the search_ snapshot on every keystroke, by
		// case-insensitive substring match on the product name, or with every product when the box
		// is empty; for example typing RICE keeps a product named Brown rice. Typing before the
		// load finishes finds an empty snapshot and shows no rows. Quantities and units edited on
		// rows come back as the snapshot holds them, which is the load-time values.
		editText1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				companycost.clear();
				productnamelist.clear();
				product_comment_list.clear();
				productidlist.clear();
				Customarid_list.clear();

				product_qty_list.clear();
				prodctfiltrlist.clear();
				porductfilteridlist.clear();
				productidlist_clone.clear();
				productumovallist.clear();
				prodctcodelist.clear();
				porductdescriptionlist.clear();
				porductpricelist.clear();
				porductspacialpricelist.clear();
				porductserr_list.clear();
				porductIsAvailablelist.clear();
				odrer_uomlist.clear();
				order_id_uomlist.clear();
				product_cat_id_list.clear();
				porductimageViewlist.clear();

				if (!editText1.getText().toString().isEmpty()) {
					for (int i = 0; i < search_productnamelist.size(); i++) {
						if (search_productnamelist.get(i).toLowerCase()
								.contains(s.toString().toLowerCase())) {
							companycost.add(search_companycost.get(i));
							productnamelist.add(search_productnamelist.get(i));
							product_comment_list
									.add(search_product_comment_list.get(i));
							productidlist.add(search_productidlist.get(i));
							product_qty_list.add(search_product_qty_list.get(i));
							prodctfiltrlist.add(search_prodctfiltrlist.get(i));
							porductfilteridlist
									.add(search_porductfilteridlist.get(i));
							productidlist_clone.add(search_productidlist_clone
									.get(i));
							productumovallist.add(search_productumovallist
									.get(i));
							prodctcodelist.add(search_prodctcodelist.get(i));
							porductdescriptionlist
									.add(search_porductdescriptionlist.get(i));
							porductpricelist.add(search_porductpricelist.get(i));
							porductspacialpricelist
									.add(search_porductspacialpricelist.get(i));
							porductserr_list.add(search_porductserr_list
									.get(i));
							porductIsAvailablelist
									.add(search_porductIsAvailablelist.get(i));

							odrer_uomlist.add(search_odrer_uomlist.get(i));
							order_id_uomlist
									.add(search_order_id_uomlist.get(i));
							product_cat_id_list
									.add(search_product_cat_id_list.get(i));
							porductimageViewlist
									.add(search_porductimageViewlist.get(i));

						}
					}
				} else {
					for (int i = 0; i < search_productnamelist.size(); i++) {
						companycost.add(search_companycost.get(i));
						productnamelist.add(search_productnamelist.get(i));
						product_comment_list
								.add(search_product_comment_list.get(i));
						productidlist.add(search_productidlist.get(i));
						product_qty_list.add(search_product_qty_list.get(i));
						prodctfiltrlist.add(search_prodctfiltrlist.get(i));
						porductfilteridlist.add(search_porductfilteridlist
								.get(i));
						productidlist_clone
								.add(search_productidlist_clone.get(i));
						productumovallist.add(search_productumovallist.get(i));
						prodctcodelist.add(search_prodctcodelist.get(i));
						porductdescriptionlist
								.add(search_porductdescriptionlist.get(i));
						porductpricelist.add(search_porductpricelist.get(i));
						porductspacialpricelist
								.add(search_porductspacialpricelist.get(i));
						porductserr_list.add(search_porductserr_list.get(i));
						porductIsAvailablelist
								.add(search_porductIsAvailablelist.get(i));

						odrer_uomlist.add(search_odrer_uomlist.get(i));
						order_id_uomlist.add(search_order_id_uomlist.get(i));
						product_cat_id_list
								.add(search_product_cat_id_list.get(i));
						porductimageViewlist
								.add(search_porductimageViewlist.get(i));

					}
				}

				// A new adapter is set so the list reads the rebuilt lists from the first row.
				listmain.setAdapter(null);
				listmain.setAdapter(new AdapterForMainListItems(Spacial_Product_Large.this.ac));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		listmain = (ListView) findViewById(R.id.listView1);
		ac = this;

		// The menu button is hidden while Search_PageLarge.searchcheck is set.
		if (Search_PageLarge.searchcheck) {
			slidebut.setVisibility(View.GONE);
		}
		slidebut.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intn = new Intent(getApplicationContext(),
						Menue_View.class);
				startActivity(intn);

			}
		});

	}

	/**
	 * Refreshes the badge from the shared cart lists each time the screen comes back to the
	 * foreground, and sets the cart button's click handler again.
	 */
	@Override
	public void onResume() {

		txt_cart_quantity.setText(""
				+ GlobalClassForThisApp.cart_list_item_code.size());
		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
		} else {
			cartLayout.setVisibility(View.GONE);
		}
		img_cart_fragment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intn = new Intent(getApplicationContext(),
						Cart_page_large.class);
				startActivity(intn);
			}
		});
		super.onResume();
	}

	/**
	 * Pattern 0.00 always gives two decimals and at least one integer digit: 3.5 becomes 3.50 and
	 * 0.5 becomes 0.50.
	 */
	public String formatFigureToOnePlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("0.00");
		String output = myFormatter.format(value);
		return output;
	}

	/**
	 * Builds a MyDialog_Large whose two image buttons both just dismiss it; any exception while
	 * building is ignored and then no dialog appears.
	 */
	void openTheThemedDialog() {
		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialog = new MyDialog_Large(this, R.style.MyThemedDialog);

			dialog.setTitle("Here's my title");

			ImageView ok, skip;

			ok = (ImageView) dialog.findViewById(R.id.imageView1);
			skip = (ImageView) dialog.findViewById(R.id.imageView2);
			ok.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			skip.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});

			dialog.show();

		} catch (Exception e1) {
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
	}

	/**
	 * Posts the given text with a form content type to FilterProducts. On any failure it prints
	 * the error and returns whatever FilterProductsresponseText already held, which is null before
	 * any reply; the background product load writes that same field.
	 */
	public String executeHttpPostForFilterProducts(String jsonArray)
			throws Exception {

		try {

			HttpClient client = new DefaultHttpClient();
			String getURL = Url_class.URL + "FilterProducts";
			System.out.println(getURL);
			HttpPost request = new HttpPost(getURL);
			StringEntity params = new StringEntity(jsonArray, "UTF-8");
			params.setContentType("application/x-www-form-urlencoded");
			request.setEntity(params);
			HttpResponse response = client.execute(request);

			HttpEntity entity = response.getEntity();
			FilterProductsresponseText = EntityUtils.toString(entity);

		} catch (Exception e) {
			System.out.println("dev check   " + e);
		}
		return FilterProductsresponseText;
	}

	/**
	 * Blocking spinner for the product load; AsyncTaskForFilterProducts dismisses it at the end of
	 * onPostExecute, also when parsing failed.
	 */
	public void showProgressBarForGetProductFilters() {
		progressDialogForGetProductFilters = new ProgressDialog(
				Spacial_Product_Large.this.ac);
		progressDialogForGetProductFilters.setIcon(R.drawable.logosm);
		progressDialogForGetProductFilters.setTitle(" ");
		progressDialogForGetProductFilters.setMessage("Processing Please wait.");
		progressDialogForGetProductFilters.setCancelable(false);
		progressDialogForGetProductFilters.setIndeterminate(true);
		progressDialogForGetProductFilters.show();
	}

	/**
	 * GET of GetProductCategories; errors are printed and swallowed, and the result is the last
	 * text in responseText, a field the pantry and customer tasks also write.
	 */
	public String executeHttpPostForGetProductCategories() throws Exception {

		try {
			HttpClient client = new DefaultHttpClient();
			String getURL = Url_class.URL + "GetProductCategories";
			System.out.println(getURL);
			HttpGet request = new HttpGet(getURL);
			HttpResponse response = client.execute(request);

			HttpEntity entity = response.getEntity();
			responseText = EntityUtils.toString(entity);
			System.out.println("Categoryes_Recive------>      " + responseText);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseText;
	}

	/**
	 * Same pattern for GetProductFilters, with its own response field, so a failed call returns
	 * the previous filter reply or null.
	 */
	public String executeHttpPostForGetProductFilters() throws Exception {

		try {
			HttpClient client = new DefaultHttpClient();
			String getURL = Url_class.URL + "GetProductFilters";
			System.out.println(getURL);
			HttpGet request = new HttpGet(getURL);
			HttpResponse response = client.execute(request);

			HttpEntity entity = response.getEntity();
			responseText_for_GetProductFilters = EntityUtils.toString(entity);
			System.out.println("Categoryes_Recive------>      "
					+ responseText_for_GetProductFilters);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseText_for_GetProductFilters;
	}

	/**
	 * True when the mobile or Wi-Fi network is connected or connecting; the disconnected branch
	 * changes nothing, so every other state gives false.
	 */
	public final boolean isInternetOn() {
		boolean a = false;
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTED) {
			a = true;
		} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.DISCONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.DISCONNECTED) {
		}
		return a;
	}

	/**
	 * Spinner used by the customer task and the pantry item post; each dismisses progressDialog in
	 * its onPostExecute.
	 */
	public void showProgressBar() {
		progressDialog = new ProgressDialog(Spacial_Product_Large.this.ac);
		progressDialog.setIcon(R.drawable.logosm);
		progressDialog.setTitle(" ");
		progressDialog.setMessage("Processing Please wait.");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}

	/**
	 * Pattern 00.00 pads to two integer digits, so every value below 10 starts with 0: 3.5 gives
	 * 03.50 and 12.5 gives 12.50. getView only tests that leading 0.
	 */
	public String formatFigureToTwoPlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("00.00");
		String output = myFormatter.format(value);
		return output;
	}

	/**
	 * SwipeInterface callbacks: the up, down and right-to-left swipes do nothing on this screen.
	 */
	public void bottom2top(View v) {

	}

	/**
	 * left2right opens the menu screen.
	 */
	public void left2right(View v) {
		Intent intn = new Intent(getApplicationContext(), Menue_View.class);
		startActivity(intn);

	}

	public void right2left(View v) {
	}

	public void top2bottom(View v) {

	}

	public void hideKeyboard(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Opens the order-date calendar in the content frame. The shown month comes from the date
	 * picked before, or from today when there is none. The earliest day that can be picked is the
	 * notice cut-off date, and the listener field below handles taps and the continue action.
	 */
	void dateView() {

		int yeari = 0, monthi = 0, dayi = 0;
		Bundle args = new Bundle();

		System.out.println(Menue_View.date_for_order + "          fggggggg");
		// Menue_View.date_for_order holds MM-dd-yyyy, so the split gives month, day and year at
		// indexes 0, 1 and 2.
		if (Menue_View.date_for_order.isEmpty()) {
			caldroidFragment = new ExtendedCaldroidFragment();
			Calendar cal = Calendar.getInstance();
			args.putInt("month", cal.get(Calendar.MONTH) + 1);
			args.putInt("year", cal.get(Calendar.YEAR));
			System.out.println("Axis " + cal.get(Calendar.MONTH));

		} else {
			date_for_order = Menue_View.date_for_order;
			String datearr[] = Menue_View.date_for_order.split("-");
			yeari = Integer.parseInt(datearr[2]);
			monthi = Integer.parseInt(datearr[0]);
			dayi = Integer.parseInt(datearr[1]);

			caldroidFragment = new ExtendedCaldroidFragment();
			args.putInt("month", monthi);
			args.putInt("year", yeari);

		}

		System.out.println("drrrrrr  " + dayi + "-" + monthi + "-" + yeari);

		// With no earlier pick the three parts stay 0, and the lenient Calendar rolls them into
		// some valid date instead of throwing; that date is the one highlighted.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DATE, dayi);
		cal.set(Calendar.MONTH, monthi - 1);
		cal.set(Calendar.YEAR, yeari);
		Date date1 = cal.getTime();
		System.out.println("caaaaaaaaaaaaaa     " + date1);
		caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue, date1);
		caldroidFragment.refreshView();

		// The raw cut-off text goes to the fragment under the ANDY key, together with the month
		// and year set above.
		args.putString("ANDY", noticeordercutoffdate);
		caldroidFragment.setArguments(args);

		Calendar c = Calendar.getInstance();
		System.out.println("Current time => " + c.getTime());
		Date currentDate = new Date(System.currentTimeMillis());
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(c.getTime());
		// date_for_order gets today here in dd-MMM-yyyy; an allowed tap or the continue action
		// later replaces it with an MM-dd-yyyy value.
		date_for_order = String.valueOf(formattedDate);

		// cut-off date is stored as "<weekday> <day> <month name>"
		String mont_dayString[] = (noticeordercutoffdate).split(" ");
		// The cut-off text needs at least three space-separated parts: index 1 is the day and
		// index 2 an English month name, which the chain below turns into a two-digit month.
		day_str = mont_dayString[1];

		// An unmatched name leaves month_str as it was, which is null on the first call; the parse
		// below then fails and the minimum date falls back to now.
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
		// The cut-off becomes month/day/year at a fixed 11:49:00 AM; parts Tuesday, 5 and March
		// give 03/5/ plus the year field, which the MM/dd pattern still parses because it accepts
		// one-digit days.
		String dateString = month_str + "/" + day_str + "/"
				+ noticeordercutoffyear + " 11:49:00 AM";

		System.out.println("dev 0 date   " + dateString);

		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"MM/dd/yyyy hh:mm:ss aa");
		Date convertedDate = new Date();
		try {
			convertedDate = dateFormat.parse(dateString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("dev 1 date  " + convertedDate);
		System.out.println(currentDate + "    daaatewww     " + date_for_order);
		// setMinDate blocks earlier days in the calendar; when the parse failed, convertedDate is
		// the moment it was created, so the minimum is the current time.
		caldroidFragment.setMinDate(convertedDate);
		// Screens under 500 pixels tall get 30-pixel side margins on the calendar frame.
		if (getScreenSize()[1] < 500) {
			FrameLayout mylayout = (FrameLayout) findViewById(R.id.content);

			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mylayout
					.getLayoutParams();

			params.setMargins(30, 0, 30, 0);

			mylayout.setLayoutParams(params);
		}

		// Replaces whatever fragment the content frame holds, then attaches the listener after the
		// commit.
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		t.replace(R.id.content, caldroidFragment);
		t.commit();
		caldroidFragment.setCaldroidListener(listener);

	}

	/**
	 * Returns {width, height} in pixels of the default display; API 13 and later use getSize,
	 * older releases getWidth and getHeight.
	 */
	public int[] getScreenSize() {
		int[] arr;
		int width=0;
		int height=0;
		WindowManager w = getWindowManager();

		if (android.os.Build.VERSION.SDK_INT >= 13){
			Point size = new Point();
			w.getDefaultDisplay().getSize(size);
			width = size.x;
			height = size.y;
			arr=new int[]{width,height};
		}
		else{
			Display d = w.getDefaultDisplay();
			width = d.getWidth();
			height = d.getHeight();
			arr=new int[]{width,height};
		}

		return arr;

	}

	// Maps day numbers (1 = Sunday .. 7 = Saturday) to Date.getDay() values.
	void permitedDays() {
		// Each digit found in dayspermitted blocks its weekday: [1,7] becomes 1,7, setting sun to
		// 0 and sat to 6, so Sundays and Saturdays open the not-allowed dialog while the other
		// days keep 10 and stay selectable. contains checks single characters, so any text holding
		// the digit counts.
		System.out.println("dev daypramited    " + dayspermitted);
		dayspermitted=dayspermitted.replace("[", "");
		dayspermitted=dayspermitted.replace("]", "");
		try
		{
			if (dayspermitted.contains("1"))
			{
				sun = 0;
			}
		}
		catch (Exception e) {

		}
		try
		{
			if (dayspermitted.contains("2"))
			{
				mon = 1;
			}
		}
		catch (Exception e) {

		}
		try
		{
			if (dayspermitted.contains("3")) {
				tue = 2;
			}
		}
		catch (Exception e) {

		}
		try
		{
			if (dayspermitted.contains("4")) {
				wed = 3;
			}
		}

		catch (Exception e) {

		}
		try
		{
			if (dayspermitted.contains("5")) {
				thu = 4;
			}
		}

		catch (Exception e) {

		}
		try
		{
			if (dayspermitted.contains("6")) {
				fri = 5;
			}
		}
		catch (Exception e) {

		}
		try
		{
			if (dayspermitted.contains("7")) {
				sat = 6;
			}
		}
		catch (Exception e) {

		}

	}

	/**
	 * Calendar callbacks from the fragment: day taps, long presses, the call action and the
	 * continue action all arrive here.
	 */
	final ExtendedCaldroidListener listener = new ExtendedCaldroidListener() {
		@Override
		public void onSelectDate(Date date, View view) {
			// A day is refused when its getDay() equals any value set by permitedDays; with every
			// field still 10, every day is accepted.
			if (date.getDay() == sun || date.getDay() == mon
					|| date.getDay() == tue || date.getDay() == wed
					|| date.getDay() == thu || date.getDay() == fri
					|| date.getDay() == sat || date.getDay() == sun) {
				openTheThemedDialogNotAllowd();
			} else {

				// Accepted days are stored as MM-dd-yyyy both here and in the static
				// Menue_View.date_for_order, which dateView and onContinueDismiss read back.
				String Pattern = "MM-dd-yyyy";
				SimpleDateFormat sdf = new SimpleDateFormat(Pattern);
				String currentDateandTime = sdf.format(date);
				System.out.println("dev odret    " + currentDateandTime);

				date_for_order = currentDateandTime;

				Menue_View.date_for_order = date_for_order;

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
			// A long press only marks the pressed cell with a red border; the stored date does not
			// change.
			LayoutInflater inflater = (LayoutInflater) ac
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			if(view!=null) view.setBackgroundResource(R.drawable.red_border);
		}

		@Override
		public void onCaldroidViewCreated() {
		}

		// Starts a direct-dial intent to a fixed number; when no activity can take it, the
		// exception is ignored and nothing happens.
		@Override
		public void onCall() {

			try {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:+65 5550 0100"));
				startActivity(callIntent);

			} catch (ActivityNotFoundException activityException) {
			}

		}

		// Continue closes the calendar and asks the user to confirm the date; only YES marks the
		// date as chosen and finishes the pending cart add.
		@Override
		public void onContinueDismiss() {

			getSupportFragmentManager()
			.beginTransaction()
			.remove(getSupportFragmentManager().findFragmentById(
					R.id.content)).commit();
			System.out.println(date_for_order + "");

			// With no date picked yet, today in MM-dd-yyyy is used.
			if (Menue_View.date_for_order.isEmpty()) {
				Calendar c = Calendar.getInstance();
				System.out.println("Current time => " + c.getTime());
				SimpleDateFormat df = new SimpleDateFormat(
						"MM-dd-yyyy");
				String formattedDate = df.format(c.getTime());
				Menue_View.date_for_order = formattedDate + "";
				System.out.println(Menue_View.date_for_order
						+ "           rrrrrrrrrrrrrrrrrdate_for_order-new      "
						+ date_for_order);
			}

			String goal = "";

			try {

				date_for_order = Menue_View.date_for_order;

				System.out
						.println("rrrrrrrrrrrrrrrrrdate_for_order-new      "
								+ date_for_order);
				// Final_Orderdate receives the MM-dd-yyyy value; if the parse for the weekday
				// fails, goal stays empty and the title starts with a space.
				GlobalClassForThisApp.Final_Orderdate = date_for_order;

				SimpleDateFormat inFormat = new SimpleDateFormat(
						"MM-dd-yyyy");
				Date date = inFormat.parse(date_for_order);
				SimpleDateFormat outFormat = new SimpleDateFormat(
						"EEEE");
				goal = outFormat.format(date);
				System.out.println("goaleeee    " + goal);
			} catch (Exception e) {
			}
			// The month part is parsed as an integer, so 07 gives 7 and the name July; the day
			// part is used as stored, so the title reads weekday, two-digit day, then month name.
			String show[] = date_for_order.split("-");
			String month = "";
			switch (Integer.parseInt(show[0])) {
			case 1:
				month = "January";
				break;
			case 2:
				month = "February";
				break;
			case 3:
				month = "March";
				break;
			case 4:
				month = "April";
				break;
			case 5:
				month = "May";
				break;
			case 6:
				month = "June";
				break;
			case 7:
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
			}
			String showfinl = goal + " " + show[1] + " " + month + "";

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

							// YES sets the shared OrderdateCheck, so later cart clicks skip the
							// calendar, then runs orderMethod with the row values the cart click
							// saved.
							alertDialog.dismiss();
							GlobalClassForThisApp.OrderdateCheck = true;
							orderMethod();

						}
							})
							.setNegativeButton("NO",
									new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// NO keeps the stored date but leaves OrderdateCheck false, so
									// the next cart click opens the calendar again.
									alertDialog.dismiss();
								}
									});

			// create alert dialog
			alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();

		}
	};

	/**
	 * Adapter over the displayed product lists. getView inflates a new row on every call instead
	 * of reusing convertView, and each row gets its own ViewHolder whose position its listeners
	 * capture.
	 */
	public class AdapterForMainListItems extends BaseAdapter {
		public AdapterForMainListItems(Context c) {

		}

		public int getCount() {
			return productnamelist.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {

			return 0;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {

			inflater = LayoutInflater.from(Spacial_Product_Large.this.ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;

			convertView = inflater.inflate(R.layout.searchby_product_detail_new,
					null);

			vh.textname = (TextView) convertView.findViewById(R.id.itemname);
			vh.umoval = (TextView) convertView.findViewById(R.id.umoval);
			vh.textcost = (TextView) convertView.findViewById(R.id.textcost);
			vh.code = (TextView) convertView.findViewById(R.id.code);
			vh.umo_lay = (RelativeLayout) convertView.findViewById(R.id.umo_lay);
			vh.arrow = (ImageView) convertView.findViewById(R.id.arrow);
			vh.row_main = (RelativeLayout) convertView
					.findViewById(R.id.row_main);

			// Even rows are light grey and odd rows white.
			if (position % 2 == 0) {
				vh.row_main.setBackgroundColor(Color.parseColor("#f6f6f6"));
			} else {
				vh.row_main.setBackgroundColor(Color.parseColor("#ffffff"));
			}
			System.out.println("ssssssssss  " + GlobalClassForThisApp.catid_list.size());
			// Finds the product's category in the shared catid_list; on a match, uom_list at the
			// same index holds a JSON array of UnitName and UnitId objects that becomes the row's
			// unit choices, and the arrow shows only when there is at least one. With no match the
			// arrow keeps its layout visibility and the unit lists keep whatever an earlier row
			// loaded.
			for (int i = 0; i < GlobalClassForThisApp.catid_list.size(); i++) {
				if (GlobalClassForThisApp.catid_list
						.get(i)
						.matches(
								product_cat_id_list.get(position))) {
					System.out.println(GlobalClassForThisApp.catid_list
							.get(i)
							+ "     ccccccc          "
							+ product_cat_id_list.get(vh.postion));

					try {
						JSONArray myAuction1 = new JSONArray(
								GlobalClassForThisApp.uom_list.get(i));

						UnitName_list.clear();
						UnitId_list.clear();
						for (int j = 0; j < myAuction1.length(); j++) {
							JSONObject jsonobj1 = myAuction1.getJSONObject(j);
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
			// Category 21 never shows the arrow, and its unit clicks are ignored below.
			if (product_cat_id_list.get(position).matches("21"))// -----spacial
			// case
			{
				vh.arrow.setVisibility(View.INVISIBLE);
			}

			// cycles through the units of measure of the product's category
			vh.umo_lay.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reloads the units for this row's category first, because UnitName_list is
					// shared and holds whatever the last drawn row loaded.
					for (int i = 0; i < GlobalClassForThisApp.catid_list
							.size(); i++) {
						System.out
						.println(GlobalClassForThisApp.catid_list
								.get(i)
								+ "     bbnbbbbb          "
								+ product_cat_id_list
								.get(vh.postion));

						boolean dddd = GlobalClassForThisApp.catid_list
								.get(i)
								.matches(
										product_cat_id_list.get(vh.postion));
						if (dddd) {
							try {
								JSONArray myAuction1 = new JSONArray(
										GlobalClassForThisApp.uom_list
										.get(i));

								UnitName_list.clear();
								UnitId_list.clear();
								for (int j = 0; j < myAuction1
										.length(); j++) {
									JSONObject jsonobj1 = myAuction1
											.getJSONObject(j);
									UnitName_list.add(jsonobj1
											.getString("UnitName"));
									UnitId_list
									.add(jsonobj1
											.getString("UnitId"));
								}

							} catch (JSONException e) {

								e.printStackTrace();
							}
						}
					}

					// No cycling for category 21 or when no units were found.
					if (product_cat_id_list.get(vh.postion).matches("21")
							|| UnitName_list.isEmpty()) {// -----spacial case
					} else {

						System.out.println("ririririir  " + in);
						// Same row as the last click: with units A, B, C shown as A and in at 0,
						// the text matches A, so in becomes 1 and B shows; the next clicks show C,
						// then get(3) throws and the catch shows A again with in 0. When the text
						// does not match entry in, that entry is shown first and in then advances.
						if (vh.postion == prvious_position) {
							if (in < UnitName_list.size()) {

								try {
									if (vh.umoval.getText()
											.toString()
											.matches(
													UnitName_list
													.get(in))) {
										++in;

										vh.umoval
										.setText(UnitName_list
												.get(in));
										// Each change writes the unit name into productumovallist
										// and odrer_uomlist and the unit id into order_id_uomlist
										// at this row, which orderMethod later copies into the
										// cart.
										productumovallist.set(
												vh.postion,
												UnitName_list
												.get(in));

										odrer_uomlist.set(
												vh.postion,
												UnitName_list
												.get(in));
										order_id_uomlist.set(
												vh.postion,
												UnitId_list.get(in));

									} else {
										vh.umoval
										.setText(UnitName_list
												.get(in));
										productumovallist.set(
												vh.postion,
												UnitName_list
												.get(in));

										odrer_uomlist.set(
												vh.postion,
												UnitName_list
												.get(in));
										order_id_uomlist.set(
												vh.postion,
												UnitId_list.get(in));

										++in;
									}

								} catch (Exception e) {

									in = 0;
									vh.umoval
									.setText(UnitName_list
											.get(0));

									productumovallist.set(
											vh.postion,
											UnitName_list
											.get(0));
									odrer_uomlist
									.set(vh.postion,
											UnitName_list
											.get(0));
									order_id_uomlist
									.set(vh.postion,
											UnitId_list
											.get(0));

								}

							} else if (in > UnitName_list
									.size()) {

								in = UnitName_list.size() - 1;
								// Reached only when in is above the unit count: in has just been
								// set to the last index, that unit is shown, and in then steps
								// back one.
								vh.umoval
								.setText(UnitName_list
										.get(in));

								productumovallist
								.set(vh.postion,
										UnitName_list
										.get(in));
								odrer_uomlist
								.set(vh.postion,
										UnitName_list
										.get(in));
								order_id_uomlist
								.set(vh.postion,
										UnitId_list.get(in));
								--in;

							} else {

								in = 0;
								// When in equals the unit count it has just been reset to 0, so
								// the row returns to its first unit.
								vh.umoval
								.setText(UnitName_list
										.get(in));

								productumovallist
								.set(vh.postion,
										UnitName_list
										.get(in));
								odrer_uomlist
								.set(vh.postion,
										UnitName_list
										.get(in));
								order_id_uomlist
								.set(vh.postion,
										UnitId_list.get(in));

							}

						} else {

							// A click on another row keeps the shared in left by the last row: the
							// same rules apply while in is below this row's unit count, and
							// otherwise the click only records the row.
							if (in < UnitName_list.size()) {

								try {
									if (vh.umoval.getText().toString()
											.matches(UnitName_list.get(in))) {
										++in;
										vh.umoval.setText(UnitName_list
												.get(in));

										productumovallist.set(vh.postion,
												UnitName_list.get(in));
										odrer_uomlist.set(vh.postion,
												UnitName_list.get(in));
										order_id_uomlist.set(vh.postion,
												UnitId_list.get(in));

									} else {
										vh.umoval.setText(UnitName_list
												.get(in));

										productumovallist.set(vh.postion,
												UnitName_list.get(in));
										odrer_uomlist.set(vh.postion,
												UnitName_list.get(in));
										order_id_uomlist.set(vh.postion,
												UnitId_list.get(in));
										++in;

									}

								} catch (Exception e) {
									in = 0;
									vh.umoval.setText(UnitName_list
											.get(0));

									productumovallist.set(vh.postion,
											UnitName_list.get(0));
									odrer_uomlist.set(vh.postion,
											UnitName_list.get(0));
									order_id_uomlist.set(vh.postion,
											UnitId_list.get(0));

								}
							}
						}
					}
					// Recorded after every click so the next click can tell whether it is on the
					// same row.
					prvious_position = vh.postion;

				}
			});

			vh.cost = (TextView) convertView.findViewById(R.id.textprice_save);
			vh.infoofproduct = (ImageView) convertView
					.findViewById(R.id.imageView2);
			vh.infoofproduct.setVisibility(ImageView.GONE);

			vh.textqty = (EditText) convertView.findViewById(R.id.textqty);

			vh.imageView1 = (ImageView) convertView
					.findViewById(R.id.imageView1);

			vh.pantry = (ImageView) convertView.findViewById(R.id.pantry);
			vh.cartbutn = (ImageView) convertView.findViewById(R.id.add);
			vh.avlable = (ImageView) convertView.findViewById(R.id.avlable);
			vh.addsacial = (ImageView) convertView
					.findViewById(R.id.addspacial);

			// Shows the row's saved quantity, 1 after loading; the watcher below writes every edit
			// back to product_qty_list at this row, so a redrawn row keeps it.
			try {
				vh.textqty.setText(product_qty_list.get(position));
			} catch (Exception e) {
			}
			vh.textqty.setSelection(vh.textqty.getText().length());

			vh.textqty.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {

					product_qty_list.set(vh.postion, vh.textqty.getText()
							.toString());

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});

			try {

				// IsAvailable was stored as the text true or false; anything else shows the
				// out-of-stock icon.
				if (porductIsAvailablelist.get(position).matches("true")) {
					vh.avlable.setImageResource(R.drawable.aval);
				} else {
					vh.avlable.setImageResource(R.drawable.outofstock);
				}
			} catch (Exception e) {
			}

			vh.addsacial.setVisibility(ImageView.GONE);

			vh.code.setText(prodctcodelist.get(position));
			vh.textname.setText(productnamelist.get(position));

			try {

				vh.cost.setVisibility(TextView.VISIBLE);
				vh.umoval.setText(productumovallist.get(position));

				// SpecialPrice 0 means the regular price is shown in teal; any other value shows
				// the special price, in red when repcheck is true. Parse errors are ignored and
				// leave the layout's default text.
				if (porductspacialpricelist.get(position).matches("0")) {
					vh.cost.setTextColor(Color.parseColor("#126f7a"));
					vh.umoval.setTextColor(Color.parseColor("#126f7a"));
					// The leading-zero test only picks a branch; each branch prints
					// formatFigureToOnePlaces of the price with a $ sign, so 4.5 shows as $4.50.
					String gf = formatFigureToTwoPlaces(Float
							.parseFloat(porductpricelist.get(position)));
					System.out.println("ddddd   " + gf);
					if (gf.startsWith("0")) {
						vh.cost.setText("$"
								+ formatFigureToOnePlaces(Float
										.parseFloat(porductpricelist
												.get(position))));
					} else {
						vh.cost.setText("$"
								+ formatFigureToOnePlaces(Float
										.parseFloat(porductpricelist
												.get(position))));
					}

					// A price that parses to zero shows as $0 instead of $0.00, since
					// Double.toString of zero gives 0.0, which the pattern matches.
					if (String.valueOf(
							Double.parseDouble(porductpricelist.get(position)))
							.matches("0.0")) {
						vh.cost.setText("$0");
					}

				} else {
					if (repcheck.matches("true")) {
						vh.cost.setTextColor(Color.RED);
						vh.umoval.setTextColor(Color.RED);
					}
					String gf = formatFigureToTwoPlaces(Float
							.parseFloat(porductspacialpricelist.get(position)));
					System.out.println("ddddd   " + gf);
					if (gf.startsWith("0")) {
						vh.cost.setText("$"
								+ formatFigureToOnePlaces(Float
										.parseFloat(porductspacialpricelist
												.get(position))));
					} else {
						vh.cost.setText("$"
								+ formatFigureToOnePlaces(Float
										.parseFloat(porductspacialpricelist
												.get(position))));
					}
					if (String
							.valueOf(
									Double.parseDouble(porductspacialpricelist
											.get(position))).matches("0.0")) {
						vh.cost.setText("$0");
					}

				}
			} catch (Exception e) {
			}

			try {

				try {

					// Spaces in the URL were already turned into %20 when the products were
					// loaded.
					imageLoader.DisplayImage(
							porductimageViewlist.get(position),
							vh.imageView1);
				} catch (Exception e) {

				}

				// Adding to a pantry needs a nonzero quantity. preitemid is taken from
				// productidlist here, and Create New takes it again from productidlist_clone,
				// which holds the same ids.
				vh.pantry.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

						namelist.clear();
						Customarid_list.clear();

						addspcl_check = false;

						preitemid = productidlist.get(vh.postion);
						if (vh.textqty.getText().length() == 0
								|| Integer.parseInt(String.valueOf(vh.textqty
								.getText())) == 0) {

							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									context);

							alertDialogBuilder.setTitle("Oops!");
							alertDialogBuilder
							.setMessage(
									"Please enter quantity it should be more then one")
									.setCancelable(false)
									.setPositiveButton(
											"Dismiss",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													alertDialog.dismiss();

												}
											});
							// create alert dialog
							alertDialog = alertDialogBuilder.create();
							// show it
							alertDialog.show();

						} else {

							prry_tex_heding = productnamelist
									.get(vh.postion);
							qtystr = vh.textqty.getText().toString();
							// Offers Create New, Use Existing and Cancel; the product name and
							// quantity are captured before any task runs.
							alertDialog = new AlertDialog.Builder(
									Spacial_Product_Large.this.ac)
							.create();
							alertDialog.setTitle("Order App");
							alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
									"Create New",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {

											createnew = true;
											alertDialog.dismiss();

											preitemid = productidlist_clone
													.get(vh.postion);
											// On the search path with no customer selected, a
											// customer is picked first; that row click then opens
											// the new-pantry dialog because createnew is true.
											if (Search_PageLarge.searchcheck
													&& custamerid
													.matches("0")) {
												AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
												myWebFetch.execute();
											} else {
												openTheThemedDialogAddnewPantry();
											}

										}
									});

							alertDialog.setButton(
									AlertDialog.BUTTON_NEUTRAL, "Use Existing",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											createnew = false;
											alertDialog.dismiss();
											prry_tex_heding = productnamelist
													.get(vh.postion);
											qtystr = vh.textqty.getText()
													.toString();

											// With Place_Order.panlistidcheck set, the item goes
											// straight to the list whose id is already in
											// My_pantrylist_large.pantry_id; otherwise the pantry
											// lists are cleared and refetched, after a customer
											// pick when none is selected on the search path.
											if (Place_Order.panlistidcheck) {
												AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
												myWebFetch.execute();
											} else if (!Place_Order.panlistidcheck) {
												pantrylistname.clear();
												pantry_listid.clear();
												pantry_err.clear();
												if (Search_PageLarge.searchcheck
														&& custamerid
														.matches("0")) {
													AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
													myWebFetch.execute();

												} else {
													AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
													myWebFetch.execute();
												}

											}

										}
									});

							alertDialog.setButton(
									AlertDialog.BUTTON_NEGATIVE, "Cancel",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											alertDialog.dismiss();

											createnew = false;

										}
									});

							alertDialog.show();
						}
					}
				});

				vh.cartbutn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Reset here so orderMethod starts from not found.
						uniqcheck = false;
						if (vh.textqty.getText().length() == 0
								|| Integer.parseInt(String.valueOf(vh.textqty
								.getText())) == 0) {

							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									context);

							alertDialogBuilder.setTitle("Oops!");
							alertDialogBuilder
							.setMessage(
									"Please enter quantity it should be more then one")
									.setCancelable(false)
									.setPositiveButton(
											"Dismiss",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													alertDialog.dismiss();

												}
											});
							// create alert dialog
							alertDialog = alertDialogBuilder.create();
							// show it
							alertDialog.show();

						} else if (GlobalClassForThisApp.OrderdateCheck == false) {
							// Without a confirmed order date the row values are saved in fields
							// and the calendar opens; orderMethod runs only after YES in the
							// continue dialog. pricetext is the shown price without the $, so
							// $4.50 becomes 4.50 and $0 becomes 0.
							click_postion = vh.postion;
							pricetext = vh.cost.getText().toString()
									.replace("$", "");
							vhqty = vh.textqty.getText().toString();
							dateView();
						} else {
							click_postion = vh.postion;
							pricetext = vh.cost.getText().toString()
									.replace("$", "");
							vhqty = vh.textqty.getText().toString();

							orderMethod();
						}
					}
				});

			} catch (Exception e) {
			}

			return convertView;
		}

		/**
		 * Row views plus the row position; a new holder is made for every getView call, so
		 * listeners read the position from it.
		 */
		class ViewHolder {
			TextView textname, textcost, code, cost, umoval;
			EditText textqty;
			ImageView imageView1;
			int postion;
			View view;
			ImageView cartbutn, pantry, addsacial;
			RelativeLayout row_main, umo_lay;
			ImageView infoofproduct, avlable, arrow;

		}
	}

	/**
	 * Loads the special products for custamerid through the static GetMethodByIdClass. custid and
	 * methodname must both be set before executeHttpPostForGet, which works from those shared
	 * static fields, and the reply is read back from its static responseText.
	 */
	class AsyncTaskForFilterProducts extends
	AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBarForGetProductFilters();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				GetMethodByIdClass.custid = Integer.parseInt(custamerid);
				GetMethodByIdClass.methodname = "GetSpecialProducts/";
				GetMethodByIdClass.executeHttpPostForGet();
				FilterProductsresponseText = GetMethodByIdClass.responseText;
				System.out.println("reciveeeeeeeeee spacial product      "
						+ FilterProductsresponseText);

			} catch (Exception e) {
				System.out.println("dev check 1   " + e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				// Appends to the displayed lists without clearing them first, one entry per list
				// for each product; a JSON error stops the loop and also skips the snapshot copy
				// below.
				JSONArray jsonarray1 = new JSONArray(
						FilterProductsresponseText);

				for (int i = 0; i < jsonarray1.length(); i++) {
					JSONObject jsonobj = jsonarray1.getJSONObject(i);

					productnamelist.add(jsonobj.getString("ProductName"));
					product_comment_list.add(jsonobj
							.getString("ProductComment"));
					productidlist.add(jsonobj.getString("ID"));
					// Every row starts with quantity 1 and with 0000 in both order-unit lists.
					product_qty_list.add("1");
					productidlist_clone.add(jsonobj.getString("ID"));
					prodctfiltrlist.add(jsonobj.getString("FilterName"));
					porductfilteridlist.add(Integer.parseInt(jsonobj
							.getString("FilterId")));
					productumovallist.add(jsonobj.getString("UnitName"));
					prodctcodelist.add(jsonobj.getString("ProductCode"));
					odrer_uomlist.add("0000");
					order_id_uomlist.add("0000");
					product_cat_id_list.add(jsonobj.getString("CategoryId"));
					porductpricelist.add(jsonobj.getString("Price"));
					companycost.add(jsonobj.getString("CompanyPrice"));
					// Spaces in the thumbnail URL become %20 before the image loader sees it.
					String imgstr = jsonobj.getString("ProductImageThumb")
							.replace(" ", "%20");
					porductimageViewlist.add(imgstr);
					porductdescriptionlist.add(jsonobj
							.getString("Description"));
					porductspacialpricelist.add(jsonobj
							.getString("SpecialPrice"));
					porductserr_list.add(jsonobj.getString("Err"));
					porductIsAvailablelist.add(String.valueOf(jsonobj
							.getBoolean("IsAvailable")));
				}

				// The search_ snapshot is rebuilt from the loaded lists, so an empty search box
				// restores exactly this set.
				search_companycost.clear();
				search_productnamelist.clear();
				search_product_comment_list.clear();
				search_productidlist.clear();
				search_product_qty_list.clear();
				search_prodctfiltrlist.clear();
				search_porductfilteridlist.clear();
				search_productidlist_clone.clear();
				search_productumovallist.clear();
				search_prodctcodelist.clear();
				search_porductdescriptionlist.clear();
				search_porductpricelist.clear();
				search_porductspacialpricelist.clear();
				search_porductserr_list.clear();
				search_porductIsAvailablelist.clear();
				search_odrer_uomlist.clear();
				search_order_id_uomlist.clear();
				search_product_cat_id_list.clear();
				search_porductimageViewlist.clear();

				for (int i = 0; i < productnamelist.size(); i++) {
					search_companycost.add(companycost.get(i));
					search_productnamelist.add(productnamelist.get(i));
					search_product_comment_list.add(product_comment_list
							.get(i));
					search_productidlist.add(productidlist.get(i));
					search_product_qty_list.add(product_qty_list.get(i));
					search_prodctfiltrlist.add(prodctfiltrlist.get(i));
					search_porductfilteridlist.add(porductfilteridlist.get(i));
					search_productidlist_clone.add(productidlist_clone.get(i));
					search_productumovallist.add(productumovallist.get(i));
					search_prodctcodelist.add(prodctcodelist.get(i));
					search_porductdescriptionlist.add(porductdescriptionlist
							.get(i));
					search_porductpricelist.add(porductpricelist.get(i));
					search_porductspacialpricelist
							.add(porductspacialpricelist.get(i));
					search_porductserr_list.add(porductserr_list.get(i));
					search_porductIsAvailablelist.add(porductIsAvailablelist
							.get(i));
					search_odrer_uomlist.add(odrer_uomlist.get(i));
					search_order_id_uomlist.add(order_id_uomlist.get(i));
					search_product_cat_id_list.add(product_cat_id_list.get(i));
					search_porductimageViewlist.add(porductimageViewlist
							.get(i));
				}
			} catch (Exception e) {
				System.out.println("dev check 2   " + e);
			}
			// No rows, or a first Err of No Data, shows the empty label instead of the list; the
			// adapter is set only when there is data.
			if (porductserr_list.isEmpty()
					|| porductserr_list.get(0).matches("No Data")) {
				TextView noitems = (TextView) findViewById(R.id.noitems);
				noitems.setVisibility(View.VISIBLE);
				listmain.setVisibility(View.INVISIBLE);
			} else {
				TextView noitems = (TextView) findViewById(R.id.noitems);
				noitems.setVisibility(View.INVISIBLE);
				listmain.setVisibility(View.VISIBLE);
				listmain.setAdapter(new AdapterForMainListItems(ac));
			}
			progressDialogForGetProductFilters.dismiss();
		}
	}

	/**
	 * Fetches the selected customer's pantry lists, leaving out default lists, and then either
	 * adds the item to a list just created or lets the user pick one. The lists are appended to,
	 * so the shown callers clear them beforehand.
	 */
	class AsyncTaskForGetPantrys extends
	AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar1();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				System.out.println("dev user id    " + custamerid);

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
			try {
				JSONArray categoryarray = new JSONArray(
						responseText);

				for (int i = 0; i < categoryarray.length(); i++) {
					JSONObject jsonobj = categoryarray.getJSONObject(i);

					// A reply with only default lists leaves pantry_err empty, which the check
					// below treats as no list.
					if (!jsonobj.getBoolean("IsDefault")) {
						pantrylistname.add(jsonobj
								.getString("PantryListName"));
						pantry_listid.add(jsonobj.getString("ID"));
						pantry_err.add(jsonobj.getString("Err"));
					}
				}
			} catch (Exception e) {
			}
			// An empty list, or a first Err of "No Data", means there is no pantry list to pick.
			if (pantry_err.isEmpty() || pantry_err.get(0).matches(
					"No Data")) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						Spacial_Product_Large.this.context);

				alertDialogBuilder.setTitle(" ");
				alertDialogBuilder
				.setMessage(
						"No pantry list exist please add new.")
						.setCancelable(false)
						.setPositiveButton(
								"OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {

										alertDialog.dismiss();
										Intent intn = new Intent(
												getApplicationContext(),
												My_pantrylist_large.class);
										startActivity(intn);

									}
								});

				alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			} else {
				// For a newly created list its id is found by exact name among the refetched lists
				// and the item is added; with no match, My_pantrylist_large.pantry_id keeps its
				// earlier value.
				if (createnew) {
					for (int i = 0; i < pantrylistname.size(); i++) {

						System.out.println(pantrylistname.get(i)
								+ "    hhhhhhh hh      " + new_pantry_name);
						// Looks up the id of the list just created by its exact name.
						if ((pantrylistname.get(i).equals(new_pantry_name))) {
							My_pantrylist_large.pantry_id = pantry_listid.get(i);

						}
					}
					AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
					myWebFetch.execute();
				} else {
					// The dialog has to open first, because it points listView1 at the dialog's
					// list, which the adapter is then attached to.
					openTheThemedDialogSelectPantryList();
					listView1.setAdapter(new ImageAdapterSelectCategory(ac));

				}
			}
			progressDialog1.dismiss();
		}
	}

	/**
	 * Fetches the logged-in rep's customers using Login_Screen.rap_userid and then opens the
	 * customer picker, which shows its empty label when the list is empty.
	 */
	class AsyncTaskForGetCustomars extends
	AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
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
			namelist.clear();
			Customarid_list.clear();
			try {
				JSONArray settingdetail = new JSONArray(responseText);
				System.out.println("customars   " + responseText);
				for (int i = 0; i < settingdetail.length(); i++) {
					JSONObject jsonobj = settingdetail.getJSONObject(i);

					namelist.add(jsonobj.getString("CustomerName"));
					Customarid_list.add(jsonobj.getString("ID"));

				}

			} catch (Exception e) {
			}
			System.out.println("recive------->    " + namelist);

			openTheThemedDialogSelectCustomar();

			progressDialog.dismiss();
		}
	}

	/**
	 * Like AsyncTaskForGetPantrys, but keeps default lists and always ends in the picker; it runs
	 * after a customer row click and uses the custamerid that click just set.
	 */
	class AsyncTaskForGetPantryies extends
	AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar1();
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
			try {
				JSONArray categoryarray = new JSONArray(
						responseText);

				for (int i = 0; i < categoryarray.length(); i++) {
					JSONObject jsonobj = categoryarray.getJSONObject(i);

					pantrylistname.add(jsonobj.getString("PantryListName"));
					pantry_listid.add(jsonobj.getString("ID"));
					pantry_err.add(jsonobj.getString("Err"));

				}
			} catch (Exception e) {
			}
			if (pantry_err.isEmpty() || pantry_err.get(0).matches("No Data")) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);

				alertDialogBuilder.setTitle(" ");
				alertDialogBuilder
				.setMessage(
						"No pantry list exist please add new.")
						.setCancelable(false)
						.setPositiveButton(
								"OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {

										alertDialog.dismiss();
										// OK also closes dialogselect before opening the
										// pantry-list screen.
										dialogselect.dismiss();
										Intent intn = new Intent(
												getApplicationContext(),
												My_pantrylist_large.class);
										startActivity(intn);

									}
								});
				// create alert dialog
				alertDialog = alertDialogBuilder.create();
				// show it
				alertDialog.show();
			} else {
				openTheThemedDialogSelectPantryList();
				listView1.setAdapter(new ImageAdapterSelectCategory(ac));

			}

			progressDialog1.dismiss();
		}
	}

	/**
	 * Posts a new pantry list named from the dialog's text box. A rep login sends the rep's user
	 * id as CreatedBy and a customer login the customer id; both send CustomerID from custamerid.
	 */
	class AsyncTaskForNewPantryList extends
	AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar1();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Reset so that a failed request or an unreadable reply leaves it null, which
			// onPostExecute reports with a toast.
			pantry = null;
			try {
				JSONObject jsonArray;
				if (Login_Screen.rapcheck) {
					jsonArray = new JSONObject();
					jsonArray.put("PantryListName", name.getText().toString());
					jsonArray.put("CreatedBy",
							Integer.parseInt(Login_Screen.rap_userid));
					jsonArray.put("ID", 0);
					jsonArray.put("CustomerID", Integer.parseInt(custamerid));
					jsonArray.put("IsCreatedByRepUser", Login_Screen.rapcheck);
					jsonArray.put("CommentID", 1);
					String m = jsonArray.toString();
					System.out.println("Addpantrylist Array   " + m);
					PostMethodClass.methodname = "AddPantryList";
					PostMethodClass.executeHttpPostFor(m);
					System.out.println("Recivee------>    "
							+ PostMethodClass.responseText);
					new_pantry_responce = PostMethodClass.responseText;
				} else {
					jsonArray = new JSONObject();
					jsonArray.put("PantryListName", name.getText().toString());
					jsonArray.put("CreatedBy", Integer.parseInt(custamerid));
					jsonArray.put("ID", 0);
					jsonArray.put("CommentID", 1);
					jsonArray.put("CustomerID", Integer.parseInt(custamerid));
					jsonArray.put("IsCreatedByRepUser", Login_Screen.rapcheck);
					String m = jsonArray.toString();
					System.out.println("Addpantrylist Array   " + m);
					PostMethodClass.methodname = "AddPantryList";
					PostMethodClass.executeHttpPostFor(m);
					System.out.println("Recivee------>    "
							+ PostMethodClass.responseText);
					new_pantry_responce = PostMethodClass.responseText;
				}
				try {
					JSONObject categoryarray = new JSONObject(new_pantry_responce);
					System.out.println("dev check     " + responseText);

					pantry = categoryarray.getString("AddPantryListResult");

				} catch (Exception e) {
				}
				// Any result other than 1 counts as created: the pantry lists are cleared so the
				// refetch in onPostExecute starts empty.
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
			// A result of 1 means a list with that name exists; the naming dialog stays open for
			// another name.
			if (pantry.matches("1")) {
				AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(
						context);

				alertDialogBuilder2.setTitle("Oops!");
				alertDialogBuilder2
				.setMessage("Pantry list with same name already exist.")
				.setCancelable(false)
				.setPositiveButton("Dismiss",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int id) {
						alertDialog.dismiss();

					}
						});
				// create alert dialog
				alertDialog = alertDialogBuilder2.create();
				// show it
				alertDialog.show();
			} else {
				// The refetch runs with createnew still true, so AsyncTaskForGetPantrys finds the
				// new list by name and adds the item to it.
				AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
				myWebFetch.execute();
				dialogforpantry.dismiss();
			}

		}
	}

	/**
	 * Posts the item to the list whose id is in the static My_pantrylist_large.pantry_id, with the
	 * product id from preitemid and the quantity from qtystr, all parsed as integers.
	 */
	class AsyncTaskForAddnewItem extends
	AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				JSONObject jsonArray = new JSONObject();

				jsonArray.put("ID", 0);

				jsonArray.put("PantryListID",
						Integer.parseInt(My_pantrylist_large.pantry_id));
				jsonArray.put("ProductID", Integer.parseInt(preitemid));
				jsonArray.put("Quantity",
						Integer.parseInt(String.valueOf(qtystr)));

				String m = jsonArray.toString();
				System.out.println("Array to put new item   " + m);
				PostMethodClass.methodname = "AddPantryListItems";
				PostMethodClass.executeHttpPostFor(m);
				System.out.println("recive add item    "
						+ PostMethodClass.responseText);

				// finish is reached only when building and posting raise no exception; otherwise
				// the screen stays and only the spinner closes.
				finish();
			} catch (Exception e) {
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
	 * Rows of pantry list names; a tap stores that list's id and name in static fields of
	 * My_pantrylist_large, closes the picker and adds the item to that list.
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
			inflater = LayoutInflater.from(Spacial_Product_Large.this.ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			View rowView = inflater.inflate(R.layout.list_row_pantrylist, null);

			vh.textname = (TextView) rowView.findViewById(R.id.textView1);
			vh.textname.setText(pantrylistname.get(position));
			rowView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					My_pantrylist_large.pantry_id = pantry_listid.get(vh.postion)
							.toString();
					My_pantrylist_large.pntry_name = pantrylistname
							.get(vh.postion).toString();
					System.out.println("pantrylistid     "
							+ pantry_listid.get(vh.postion).toString());
					dialogselect.dismiss();
					System.out
					.println("search page  My_pantrylist_large.pantry_id     "
							+ My_pantrylist_large.pantry_id);
					AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
					myWebFetch.execute();

				}
			});

			return rowView;
		}

		class ViewHolder {
			TextView textname;
			int postion;
			View view;

		}

	}

	/**
	 * Adds the row at click_postion to the shared cart, or offers to update quantity and price
	 * when its product code is already there. It relies on click_postion, vhqty and pricetext set
	 * by the cart click, and on uniqcheck being false on entry.
	 */
	void orderMethod() {
		codestr = prodctcodelist.get(click_postion);
		// Product codes are compared as exact text. The loop does not stop at the first hit: every
		// matching cart entry opens its own dialog, and ie ends at the last match.
		for (int i = 0; i < GlobalClassForThisApp.cart_list_item_code.size(); i++) {
			if (codestr
					.equals(GlobalClassForThisApp.cart_list_item_code
							.get(i))) {

				uniqcheck = true;
				ie = i;

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);

				alertDialogBuilder.setTitle(productnamelist.get(click_postion));
				alertDialogBuilder
				.setMessage(
						"Do you want to add this item with updated quantity?")
						.setCancelable(false)
						.setPositiveButton(
								"OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {

										// Only quantity and price of the existing line change; its
										// unit and other fields stay as first added, and the line
										// count stays the same, so the badge shows the same
										// number.
										GlobalClassForThisApp.cart_list_item_qty.set(
												ie, vhqty);
										GlobalClassForThisApp.cart_list_item_price.set(
												ie, pricetext);

										alertDialog.dismiss();
										txt_cart_quantity
										.setText(""
												+ GlobalClassForThisApp.cart_list_item_code
												.size());
										if (GlobalClassForThisApp.cart_list_item_code
												.size() >= 1) {

											cartLayout
											.setVisibility(View.VISIBLE);

										} else {
											cartLayout
											.setVisibility(View.GONE);
										}

									}
								})
								.setNegativeButton(
										"Cancel",
										new DialogInterface.OnClickListener() {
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
		// The cart is a set of parallel static lists in GlobalClassForThisApp; one entry is
		// appended to each, so index i in every list describes the same line, which the duplicate
		// check and the update dialog above rely on.
		if (!uniqcheck) {
			try {
				GlobalClassForThisApp.cart_list_item_name.add(productnamelist
						.get(click_postion));
				GlobalClassForThisApp.cart_list_item_comment
				.add(product_comment_list.get(click_postion));

				GlobalClassForThisApp.isFirstTimeGetFocused.add(true);
				GlobalClassForThisApp.cart_list_item_id
				.add(productidlist
						.get(click_postion));
				GlobalClassForThisApp.cart_list_item_qty.add(vhqty);
				GlobalClassForThisApp.cart_list_item_desc
				.add(porductdescriptionlist
						.get(click_postion));
				GlobalClassForThisApp.cart_list_item_code
				.add(prodctcodelist
						.get(click_postion));
				GlobalClassForThisApp.cart_product_cat_id_list
				.add(product_cat_id_list
						.get(click_postion));
				GlobalClassForThisApp.cart_list_item_order_unit_id
				.add(order_id_uomlist
						.get(click_postion));
				GlobalClassForThisApp.cart_list_item_order_unit
				.add(odrer_uomlist
						.get(click_postion));
				GlobalClassForThisApp.cart_list_item_spcl_image
				.add(porductimageViewlist
						.get(click_postion));
				GlobalClassForThisApp.cart_list_item_price
				.add(pricetext);
				GlobalClassForThisApp.cart_list_item_filtername
				.add(prodctfiltrlist
						.get(click_postion));
				GlobalClassForThisApp.cart_list_item_Umo
				.add(productumovallist
						.get(click_postion));
				// Lines added here are flagged as not special-price and carry 0 for weight, cut
				// type, special instruction and piece-or-weight; the special and company prices
				// are still stored.
				GlobalClassForThisApp.cart_list_item_isspacial_price
				.add(false);
				GlobalClassForThisApp.cart_list_item_spcl_price
				.add(porductspacialpricelist
						.get(click_postion));
				GlobalClassForThisApp.cart_list_item_companyprice
				.add(companycost
						.get(click_postion));
				GlobalClassForThisApp.porductIsAvailable
				.add(porductIsAvailablelist
						.get(click_postion));
				GlobalClassForThisApp.cart_list_item_weight
				.add("0");
				GlobalClassForThisApp.cart_list_item_type_cut
				.add("0");
				GlobalClassForThisApp.cart_list_item_speciel_instruction
				.add("0");
				GlobalClassForThisApp.cart_list_item_IsPieceOrWeight
				.add("0");
			} catch (Exception e) {
				System.out.println("exception     " + e);
			}
			txt_cart_quantity.setText(""
					+ GlobalClassForThisApp.cart_list_item_code.size());

			if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {

				cartLayout.setVisibility(View.VISIBLE);

			} else {
				cartLayout.setVisibility(View.GONE);
			}

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);

			alertDialogBuilder.setTitle(productnamelist
					.get(click_postion));
			alertDialogBuilder
			.setMessage("The above item has been added to cart.")
			.setCancelable(false)
			.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int id) {
					alertDialog.dismiss();

				}
					});
			// create alert dialog
			alertDialog = alertDialogBuilder.create();
			// show it
			alertDialog.show();

		}
	}

	/**
	 * Separate spinner for the pantry-list tasks, so it can be dismissed apart from
	 * progressDialog.
	 */
	public void showProgressBar1() {
		progressDialog1 = new ProgressDialog(
				Spacial_Product_Large.this.ac);
		progressDialog1.setTitle("Processing...");
		progressDialog1.setMessage("Please wait.");
		progressDialog1.setCancelable(false);
		progressDialog1.setIndeterminate(true);
		progressDialog1.show();
	}

	/**
	 * Shows the not-allowed dialog for a refused calendar day; its close button only dismisses it,
	 * and build errors are ignored.
	 */
	void openTheThemedDialogNotAllowd() {
		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			not_allowd = new NotAllowd(ac, R.style.MyThemedDialogRinku);

			Button texhed = (Button) not_allowd.findViewById(R.id.close);
			texhed.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					not_allowd.dismiss();
				}
			});

			not_allowd.show();

		} catch (Exception e1) {
		}
	}

	/**
	 * Opens the list picker dialog and points listView1 and noitems at its views; the caller sets
	 * the adapter afterwards.
	 */
	void openTheThemedDialogSelectPantryList() {

		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialogselect = new Select_Pantry_large(ac,
					R.style.MyThemedDialogRinku);

			dialogselect.setTitle("Here's my title");

			TextView textv;
			textv = (TextView) dialogselect.findViewById(R.id.textView1);
			textv.setText("SELECT PANTRY LIST");

			listView1 = (ListView) dialogselect.findViewById(R.id.listView1);

			// From here on the noitems field refers to the dialog's label, not the screen's; the
			// product load looks up its own label by id.
			noitems = (TextView) dialogselect.findViewById(R.id.noitems);
			if (pantrylistname.size() < 1) {

				noitems.setVisibility(View.VISIBLE);
				listView1.setVisibility(View.GONE);
			} else {
				noitems.setVisibility(View.GONE);
			}

			dialogselect.show();

		} catch (Exception e1) {
		}
	}

	/**
	 * Same dialog used as a customer picker; unlike the pantry picker it sets its own adapter
	 * before the empty check.
	 */
	void openTheThemedDialogSelectCustomar() {
		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialogselect = new Select_Pantry_large(ac,
					R.style.MyThemedDialogRinku);

			dialogselect.setTitle("Here's my title");

			TextView textv;
			textv = (TextView) dialogselect.findViewById(R.id.textView1);
			textv.setText("SELECT CUSTOMER ");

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

		} catch (Exception e1) {
		}
	}

	/**
	 * Dialog for naming a new pantry list; the name is kept in new_pantry_name so it can be
	 * matched after the list is created by AsyncTaskForNewPantryList.
	 */
	public void openTheThemedDialogAddnewPantry() {
		try {
			dialogforpantry = new NewPantryList(
					Spacial_Product_Large.this, R.style.MyThemedDialogRinku);

			dialogforpantry.setTitle("Here's my title");

			name = (EditText) dialogforpantry.findViewById(R.id.editText1);
			ok = (Button) dialogforpantry.findViewById(R.id.ok);
			ok.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only the empty text matches the empty pattern, so a name made of spaces is
					// accepted.
					if (name.getText().toString().matches("")) {

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								Spacial_Product_Large.this.context);

						alertDialogBuilder.setTitle("Oops!");
						alertDialogBuilder
						.setMessage("Please enter pantry list name.")
						.setCancelable(false)
						.setPositiveButton(
								"Dismiss",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int id) {
										alertDialog.dismiss();

									}
								});
						// create alert dialog
						alertDialog = alertDialogBuilder.create();
						// show it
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

	/**
	 * Rows of customer names from namelist, counted by Customarid_list, so both lists must have
	 * the same length.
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
			inflater = LayoutInflater.from(Spacial_Product_Large.this.ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			View rowView = inflater.inflate(R.layout.list_row_pantrylist, null);

			vh.textname = (TextView) rowView.findViewById(R.id.textView1);

			vh.textname.setText(namelist.get(position));

			rowView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {

					slidebut.setVisibility(ImageView.VISIBLE);
					// With addspcl_check true the pick is kept only when the rep is logged in and
					// Search_By_Product_Detail_page_SubCategoryLast.searchcheck holds, and no
					// pantry step follows; the pantry button sets addspcl_check to false before
					// this dialog opens.
					if (addspcl_check) {
						if (Login_Screen.rapcheck
								&& Search_By_Product_Detail_page_SubCategoryLast.searchcheck) {
							custamerid = Customarid_list.get(vh.postion).toString();
							Search_bycust_Large.appusername = namelist.get(
									vh.postion).toString();
							System.out.println(custamerid
									+ "    customars search    "
									+ namelist.get(vh.postion));

							pref0 = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = pref0.edit();
							editor.putString("User_name", namelist.get(vh.postion)
									.toString());
							editor.putString("Rapcheck", String.valueOf("true"));
							editor.putString("User_id", custamerid);
							editor.commit();

							dialogselect.dismiss();
						}

					} else {
						// The picked customer becomes the selected customer of this screen and is
						// saved in SELECTED_CUSTOMAR with Rapcheck true, so later requests use its
						// id.
						custamerid = Customarid_list.get(vh.postion).toString();
						Search_bycust_Large.appusername = namelist.get(vh.postion)
								.toString();
						System.out.println(custamerid
								+ "    customars search 1    "
								+ namelist.get(vh.postion));

						pref0 = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = pref0.edit();
						editor.putString("User_name", namelist.get(vh.postion)
								.toString());
						editor.putString("Rapcheck", String.valueOf("true"));
						editor.putString("User_id", custamerid);
						editor.commit();
						System.out.println("dev name   "
								+ Search_bycust_Large.appusername);
						customarcheck = true;

						dialogselect.dismiss();

						// Then the pantry flow goes on: a new list when createnew is set, else the
						// customer's existing lists.
						if (createnew) {
							openTheThemedDialogAddnewPantry();
						} else {
							AsyncTaskForGetPantryies myWebFetch = new AsyncTaskForGetPantryies();
							myWebFetch.execute();
						}
					}

				}
			});

			return rowView;
		}

		class ViewHolder {
			TextView textname;
			int postion;
			View view;

		}

	}

}
