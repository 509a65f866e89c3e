/*
 * Lists product categories from the server and lets the user open a category's sub-category or
 * product screen. It also runs a free-text product search, and each result can be added to the
 * shared cart, added to a customer's pantry list, or given a customer-specific special price.
 * Network calls run in AsyncTask subclasses that fill many parallel ArrayLists in onPostExecute,
 * where index i in every product list describes the same product, and then attach a fresh adapter
 * that reads those lists by position. Adding to the cart first asks for an order date on a
 * calendar fragment unless one was already confirmed; orderMethod then appends or updates entries
 * in the static lists of GlobalClassForThisApp. Pantry and special-price actions may first fetch a
 * customer list for Login_Screen.rap_userid and store the chosen customer in the SELECTED_CUSTOMAR
 * preferences. Fields such as responseText, progressDialog, dialogselect and alertDialog are
 * reused by whichever task or dialog ran last.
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
import android.net.Uri;
import android.os.AsyncTask;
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
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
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

@SuppressLint("NewApi")
public class ProductSearchCategory extends FragmentActivity implements
		SwipeInterface {
	RelativeLayout relativeLayout1;
	RelativeLayout sprelativeLayout1;
	Button skip, ok, button1, button;
	LinearLayout main_layerForGive;
	ListView listcategory;
	private Activity ac;
	private LayoutInflater inflater = null;
	boolean spiner_postion;
	/**
	 * Names of the products currently listed. ImageAdapter takes its row count from this list, so
	 * it must be refilled together with the other product lists below.
	 */
	private ArrayList<String> itemlist = new ArrayList<String>();
	String FilterId, FilterText, FilterProductsresponseText,
			OrderedProductsresponseText, GetSpecialProductsresponseText, Err;
	String CategoryId, MainCategoryId, SubCategoryId;
	boolean item_click = false;
	/**
	 * Main category names, ids and has-sub-category flags. They are appended together in
	 * AsyncTaskForGetProductCategories, so one index refers to the same category in all three
	 * lists.
	 */
	private ArrayList<String> car1arry = new ArrayList<String>();
	private ArrayList<String> car1arry_id = new ArrayList<String>();
	private ArrayList<Boolean> car1arr1_IsSubcategory = new ArrayList<Boolean>();
	private ArrayList<String> sub_car1arry = new ArrayList<String>();
	private ArrayList<String> sub_car1arry_id = new ArrayList<String>();
	/**
	 * One entry per main category, holding its sub-category names (or, in the id list, ids) joined
	 * by commas. They are filled in step with car1arry, so a category's row position also indexes
	 * these strings.
	 */
	private ArrayList<String> sec_sub_car1arry = new ArrayList<String>();
	private ArrayList<String> sec_sub_car1arry_id = new ArrayList<String>();
	/**
	 * Scratch lists rebuilt on each tap of a category that has sub-categories, then passed as
	 * extras to the sub-category screen.
	 */
	private ArrayList<String> final_sub_car1arry = new ArrayList<String>();
	private ArrayList<String> final_sub_car1arry_id = new ArrayList<String>();
	/**
	 * Parallel product lists filled row by row from a FilterProducts response. Position i in
	 * codelist, pricelist, uomlist, product_cat_id_list, productidlist_clone and the rest all
	 * describe the same product, and orderMethod and the row adapters read them by that shared
	 * index.
	 */
	private ArrayList<String> codelist = new ArrayList<String>();
	private ArrayList<String> pricelist = new ArrayList<String>();
	private ArrayList<String> imagelist = new ArrayList<String>();
	private ArrayList<String> descriptionlist = new ArrayList<String>();
	private ArrayList<String> uomlist = new ArrayList<String>();
	/**
	 * Order unit name and id per product row. A fetch seeds both with "0000", a tap on the unit
	 * area overwrites them with the chosen unit, and orderMethod copies them into the cart.
	 */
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
	/**
	 * Units available for the category of the row last drawn or tapped, rebuilt from
	 * GlobalClassForThisApp.uom_list. All rows share these lists, so they hold whichever category
	 * was parsed most recently.
	 */
	public ArrayList<String> UnitName_list = new ArrayList<String>();
	public ArrayList<String> UnitId_list = new ArrayList<String>();
	boolean ed_serch_check = false;
	boolean line_check = false;
	RelativeLayout cartLayout;
	ImageView img_cart_fragment;
	ImageView cart;
	TextView txt_cart_quantity;
	EditText name;
	/**
	 * Row index of the product whose cart button was tapped last; orderMethod reads every product
	 * list at this index.
	 */
	int click_postion = 0;
	String pp_or_ww;
	ListView listView1;
	String pricetext = "", uomtext = "";
	TextView no_order;
	ListView ordered_list;
	String ordered_err;
	/**
	 * responseText is shared by the category, customer, pantry and special-price tasks; each
	 * writes it in doInBackground and parses it in onPostExecute.
	 */
	String responseText, responseText_for_all;
	String responseText_for_GetProductFilters;
	int mave = 200;
	int exp;
	private boolean uniqcheck = false;
	RelativeLayout cancel;
	boolean spdrybool = false, spfridgebool = false, spfreezerbool = false;
	int spin_pos = 0;
	String Error = "", response;
	String uri;
	String pro_id, pro_name, pro_desc, pro_umo, pro_price, pro_com_price,
			pro_code, pro_image, pro_spcl_price, pro_isavlable, pro_filter;
	TextView fridge, freezer, dry, pro_estimate_price, codeval, itemval,
			dialog_umo;
	RelativeLayout productlay;
	String product_id;
	/**
	 * "0" means no customer is selected, and the pantry and special-price flows then fetch the
	 * customer list first.
	 */
	private String custamerid = "0";
	private String custamername;
	private String rep_custamername;
	private String rep_custamerid = "0";
	private String rep_repcheck;
	private String usr_image;
	private String rep_usr_image;
	private String repcheck;
	String pantry, new_pantry_name, new_pantry_responce;
	ArrayList<String> pantrylistname = new ArrayList<String>();
	ArrayList<String> pantry_listid = new ArrayList<String>();
	ArrayList<String> pantry_err = new ArrayList<String>();
	/**
	 * Index of the unit shown by the last tapped unit area. It is shared by all rows and moves on
	 * each tap; see the unit cycling in ImageAdapter.
	 */
	int in = 0;
	NotAllowd not_allowd;
	private String noticeordercutoffdate;
	String noticeordercutofftime, noticeordercutoffyear;
	private String login_user_id;
	ArrayList<String> namelist = new ArrayList<String>();
	private SharedPreferences pref, pref0, pref1;
	Select_Pantry_large dialogselect;
	private NewPantryList dialogforpantry;
	PriceWeight_Page dialogprice;
	EditText editText4;
	boolean chktrue = false;
	boolean pro_isspcl_price = false;
	EditText editText1, spacial_price, type_cut, enter_weight;
	ImageView switch1;
	EditText speciel_instruction;
	ListView listview_customar;
	TextView textView2;
	Spacial_price_dialog dialogpricesp;
	private ProgressDialog progressDialog, progressDialogForGetProductFilters,
			progressDialog_search, progressDialog1;
	private ImageView mypantrylist;
	private ImageView neworder;
	AlertDialog.Builder alertDialog1;
	String spacial_pricestr, day_str, month_str;
	String spcl_price_str, cstrid_str, prodid_str, pices_and_weight;
	int ie;
	TextView noitems;
	private String dayspermitted;
	AlertDialog alertDialog;
	final Context context = this;
	/**
	 * pntryid stays "0" until a pantry list is chosen or created, and the Use Existing action
	 * fetches the lists only while it is "0".
	 */
	String pntryid = "0",codestr,namestr,commentstr,imagestr;
	String productname, preitemid;
	ExtendedCaldroidFragment caldroidFragment;
	private ArrayList<String> Customarid_list = new ArrayList<String>();
	/**
	 * Sent as IsAlwaysApply: the apply button sets it true and the this-order-only button sets it
	 * false.
	 */
	boolean thistime = false;
	/**
	 * True while the customer picker is open for a special price, so a pick leads to the
	 * special-price dialog instead of the pantry flow.
	 */
	boolean addspcl_check = false;
	/**
	 * Set by the pantry dialog: true for Create New, which makes the pantry task look up the new
	 * list by name and add the item to it.
	 */
	boolean createnew = false;
	/**
	 * Order date as MM-dd-yyyy, copied from or into DashBord.date_for_order by the calendar
	 * handlers.
	 */
	String date_for_order = "";
	String temp_comnt = "";
	RelativeLayout headers0;
	RelativeLayout headers;
	
	private ListView listmain;
	/**
	 * Loads the logged-in user's stored values and the selected customer from SharedPreferences,
	 * wires the cart, search and swipe views, and starts the category fetch. The search results
	 * area and the category list swap visibility as the search text becomes empty or not.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.productsearchcategory);
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);

		ac = this;
		helper = new ItemDetailsDatabase(this);
		pref1 = getSharedPreferences("LOGINUSER", MODE_PRIVATE);

		pref1.edit();
		rep_custamername = pref1.getString("Rap_User_name", "0");
		rep_custamerid = pref1.getString("Rap_User_id", "0");
		rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");
		noticeordercutoffdate = pref1.getString("NoticeOrderCutOffDate", "0");
		login_user_id = pref1.getString("Login_User_Id", "0");
		// dayspermitted is read from SELECTED_CUSTOMAR and must be loaded before permitedDays,
		// which derives the weekday fields from it.
		dayspermitted = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE).getString("Rap_DaysPermitted", "0");
		noticeordercutoffyear = pref1.getString("NoticeOrderCutOffYear", "0");
		noticeordercutofftime = pref1.getString("NoticeOrderCutOffTime", "0");
		permitedDays();

		pref = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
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

		// The cart badge shows the size of the global cart code list, and the cart button hides
		// while that list is empty; the same refresh runs again below and in onResume.
		txt_cart_quantity.setText(String
				.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));

		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
		} else {
			cartLayout.setVisibility(View.GONE);
		}
		// Clears panlistidcheck before opening checkout, so a later Use Existing tap does not
		// reuse the pantry id from My_pantrylist_details.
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
		
		// Emptying the field fires the text watcher, which brings back the category list and hides
		// this button.
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				editText1.setText("");
			}
		});
		
		// Swipes on the main layout are reported to the SwipeInterface methods below; only
		// left2right acts, as a back navigation.
		ActivitySwipeDetector swipe = new ActivitySwipeDetector(this);
		RelativeLayout swipe_layout = (RelativeLayout) findViewById(R.id.mainlay);
		swipe_layout.setOnTouchListener(swipe);

		// The category lists are cleared before the fetch because its onPostExecute only appends
		// to them.
		car1arry.clear();
		car1arry_id.clear();
		car1arr1_IsSubcategory.clear();
		panlistidcheck = false;
		AsyncTaskForGetProductCategories myWebFetch = new AsyncTaskForGetProductCategories();
		myWebFetch.execute();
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
		} else {
			cartLayout.setVisibility(View.GONE);
		}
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
		// Only visibility is toggled here; the search itself runs on the Enter key.
		editText1.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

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

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
			}

		});

		// Enter starts a search. Every product list is emptied first because AsyncTaskForSearch
		// only appends, and the old adapter is removed so no row indexes lists that are being
		// refilled.
		editText1.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				System.out.println("tomas data click -----  ");

				// If the event is a key-down event on the "enter" button
				if ((event.getAction() == KeyEvent.ACTION_DOWN)
						&& (keyCode == KeyEvent.KEYCODE_ENTER)) {
					// Perform action on key press
					productlay.setVisibility(View.VISIBLE);
					listcategory.setVisibility(View.GONE);
					productidlist.clear();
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
					// Err is reset so a leftover "No Data" from an earlier fetch does not hide new
					// results.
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
					listmain.setAdapter(null);
					hideKeyboard(v);
					
					AsyncTaskForSearch myWebFetch = new AsyncTaskForSearch();
					myWebFetch.execute();

					return true;
				}
				return false;
			}
		});
	}// **************End Of OnCreate()**************

	/**
	 * Formats with the pattern 0.00, which always gives two decimals and at least one integer
	 * digit: 12.5 gives 12.50 and 0.456 gives 0.46. Used for the row prices.
	 */
	public String formatFigureToOnePlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("0.00");
		return myFormatter.format(value);
	}

	/**
	 * Empties the product lists, then sets the slide animation and lets the base class finish the
	 * screen.
	 */
	@Override
	public void onBackPressed() {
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
	 * Returns true when the mobile or the Wi-Fi network is connected or connecting, and false in
	 * every other state.
	 */
	public final boolean isInternetOn() {

		boolean connected = false;

		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTED) {
			connected = true;
		} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.DISCONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.DISCONNECTED) {
			connected = false;
		}
		return connected;
	}

	@Override
	public void bottom2top(View v) {

	}

	/**
	 * A left-to-right swipe goes back through the base class directly, so the list clearing in
	 * this class's onBackPressed does not run.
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

	/**
	 * Refreshes the cart badge on return, since checkout or other screens may have changed the
	 * global cart.
	 */
	@Override
	public void onResume() {
		txt_cart_quantity.setText(String
				.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));

		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
		} else {
			cartLayout.setVisibility(View.GONE);
		}
		super.onResume();
	}

	/**
	 * Shows one row per main category. getView inflates a new row on every call and keeps the
	 * position in a holder, so the click handler reads the lists at that row's index.
	 */
	public class ImageAdapterCategory extends BaseAdapter {
		public ImageAdapterCategory(Context c) {

		}

		public int getCount() {
			return car1arry.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;

			View view = inflater.inflate(R.layout.productcategoryrow, null);
			vh.textname = (TextView) view.findViewById(R.id.textView1);
			vh.textname.setText(car1arry.get(position));

			vh.main = (RelativeLayout) view.findViewById(R.id.main);

			view.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {

					// A category flagged as having sub-categories rebuilds final_sub_car1arry from
					// its stored strings and opens the sub-category list; the others open their
					// product list with sub_cat "0".
					if (car1arr1_IsSubcategory.get(vh.postion)) {
						
						final_sub_car1arry.clear();
						final_sub_car1arry_id.clear();
						ed_serch_check = false;
						System.out.println("spiner_postion       "
								+ spiner_postion);
						spin_pos = vh.postion;
						System.out.println("spin_pos   " + spin_pos);

						MainCategoryId = car1arry_id.get(vh.postion);
						System.out.println("jai mata di  " + MainCategoryId);

						// The stored strings look like "10, 11" for ids and "A, B" for names.
						// Splitting on commas leaves a leading space on every piece after the
						// first; the spaces are removed from the ids only, giving ids "10" and
						// "11" and names "A" and " B".
						String sub_id_str = sec_sub_car1arry_id
								.get(vh.postion);
						String sub_name_str = sec_sub_car1arry
								.get(vh.postion);

						String[] sub_id_arr = sub_id_str.split(",");
						String[] sub_n_arr = sub_name_str.split(",");
						int j;
						// The loop runs over the name pieces and indexes the id pieces with the
						// same j, so both strings must split into the same number of parts or the
						// id lookup throws.
						for (j = 0; j < sub_n_arr.length; j++) {
							final_sub_car1arry.add(sub_n_arr[j]);
							final_sub_car1arry_id.add(sub_id_arr[j].replace(
									" ", ""));
						}
						// The sub-category screen gets the main category id and name plus the two
						// lists built above.
						Intent intn = new Intent(getApplicationContext(),
								ProductSearchSubCategory.class);
						intn.putExtra("main_cat", car1arry_id.get(vh.postion));
						intn.putExtra("main_catname", car1arry.get(vh.postion));
						intn.putStringArrayListExtra("NAME", final_sub_car1arry);
						intn.putStringArrayListExtra("ID", final_sub_car1arry_id);
						startActivity(intn);
						notifyDataSetChanged();
					} else {
						// Categories without sub-categories go straight to the product screen,
						// with an empty sub-category name and sub-category id "0".
						Intent intn = new Intent(getApplicationContext(),
								ProductSearchWith_SubCategory.class);
						intn.putExtra("main_cat", car1arry_id.get(vh.postion));
						intn.putExtra("catname", car1arry.get(vh.postion));
						intn.putExtra("subcatname", "");
						intn.putExtra("sub_cat", "0");
						startActivity(intn);
						notifyDataSetChanged();
					}
				}
			});

			return view;
		}

		class ViewHolder {
			View view;
			RelativeLayout main;
			int postion;
			TextView textname, price, desc, umo;
			ImageView imageView1, cartbtn, addsacial;
			TextView pntrybtn;
		}
	}

	
	// **************Start Select Pantry List Dialog**************
	void openTheThemedDialogSelectPantryList() {
		// Builds and shows the pantry picker; the caller attaches the ImageAdapterSelectCategory
		// adapter to listView1 after this returns. An empty pantrylistname shows the no-items text
		// instead of the list, and any exception is swallowed, leaving no dialog.
		try {
			overridePendingTransition(R.anim.liet_to_right,
					R.anim.right_to_left);
			dialogselect = new Select_Pantry_large(ac,
					R.style.MyThemedDialogRinku);
			dialogselect.setTitle("Here's my title");

			TextView texhed = (TextView) dialogselect
					.findViewById(R.id.textView1);
			texhed.setText("SELECT PANTRY LIST");

			listView1 = (ListView) dialogselect.findViewById(R.id.listView1);
			TextView noitems = (TextView) dialogselect.findViewById(R.id.noitems);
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

	// **************End Select Pantry List Dialog**************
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

		/**
		 * Tapping a pantry row closes the picker, records that list's id in pntryid and adds the
		 * pending product (preitemid) to it with AsyncTaskForAddnewItem.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;

			View view = inflater.inflate(R.layout.list_row_pantrylist, null);
			vh.textname = (TextView) view.findViewById(R.id.textView1);
			vh.textname.setText(pantrylistname.get(position));

			view.setOnClickListener(new OnClickListener() {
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
			View view;
			int postion;
			TextView textname;
		}
	}

	public void hideKeyboard(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	// **************Get Customar List**************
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

		/**
		 * Each row shows a customer name. Tapping stores that customer's name and id in the
		 * SELECTED_CUSTOMAR preferences with Rapcheck "true", then continues the flow that opened
		 * the picker.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;

			View view = inflater.inflate(R.layout.list_row_pantrylist, null);
			vh.textname = (TextView) view.findViewById(R.id.textView1);
			vh.textname.setText(namelist.get(position));

			view.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					// In the special-price flow a pick only acts when Login_Screen.rapcheck is
					// true; otherwise the picker stays open and nothing is saved.
					if (addspcl_check) {
						if (Login_Screen.rapcheck) {
							custamerid = Customarid_list.get(vh.postion)
									.toString();
							System.out.println(custamerid
									+ "    customars search    "
									+ namelist.get(vh.postion));
							pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
							SharedPreferences.Editor editor1 = pref0.edit();
							editor1.putString("User_name", namelist
									.get(vh.postion).toString());
							editor1.putString("Rapcheck",
									String.valueOf("true"));
							editor1.putString("User_id", custamerid);
							editor1.commit();
							
							// The special-price dialog opens before the picker is dismissed, and
							// custamerid now holds the picked customer for the post.
							openTheThemedDialogSpacialprice();
							dialogselect.dismiss();
						}
					} else {
						custamerid = Customarid_list.get(vh.postion);
						pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
						SharedPreferences.Editor editor1 = pref0.edit();
						editor1.putString("User_name",
								namelist.get(vh.postion).toString());
						editor1.putString("Rapcheck",
								String.valueOf("true"));
						editor1.putString("User_id", custamerid);
						editor1.commit();

						dialogselect.dismiss();
						// createnew decides the next step: a dialog for a new pantry name, or a
						// fetch of this customer's existing pantry lists.
						if (createnew) {
							openTheThemedDialogAddnewPantry();

						} else {
							AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
							myWebFetch.execute();

						}
					}

				}
			});

			return view;
		}

		class ViewHolder {
			View view;
			int postion;
			TextView textname;
		}
	}

	// **************get Customers**************
	class AsyncTaskForGetCustomars extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();

		}

		/**
		 * Sets the static request fields of GetMethodByIdClass, calls it and copies its
		 * responseText out. A non-numeric Login_Screen.rap_userid throws and is swallowed, leaving
		 * the responseText of an earlier task.
		 */
		@Override
		protected Void doInBackground(Void... param) {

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

		/**
		 * Rebuilds the name and id lists in step from the JSON array, then always opens the
		 * picker; if parsing fails the lists stay empty and the picker shows its no-items text.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			namelist.clear();
			Customarid_list.clear();
			try {
				JSONArray settingdetail = new JSONArray(responseText);
				for (int i = 0; i < settingdetail.length(); i++) {

					JSONObject jsonobj = settingdetail.getJSONObject(i);

					namelist.add(jsonobj.getString("CustomerName"));
					Customarid_list.add(jsonobj.getString("ID"));

				}

			} catch (Exception e) {
				System.out.println("Exception" + e);

			}
			openTheThemedDialogSelectCustomar();
			progressDialog.dismiss();

		}

	}

	/**
	 * Reuses dialogselect, the same field used for the pantry picker, so later dismiss calls close
	 * whichever picker was opened last.
	 */
	void openTheThemedDialogSelectCustomar() {
		try {
			overridePendingTransition(R.anim.liet_to_right,
					R.anim.right_to_left);
			dialogselect = new Select_Pantry_large(ac,
					R.style.MyThemedDialogRinku);
			dialogselect.setTitle("Here's my title");
			TextView texhed = (TextView) dialogselect
					.findViewById(R.id.textView1);
			texhed.setText("SELECT CUSTOMER ");

			listview_customar = (ListView) dialogselect
					.findViewById(R.id.listView1);
			listview_customar.setAdapter(new ImageAdapterSelectCustomar(ac));

			TextView noitems = (TextView) dialogselect.findViewById(R.id.noitems);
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
	 * Formats with the pattern 00.00, padding to at least two integer digits: 5.5 gives 05.50 and
	 * 123.4 gives 123.40. Used for the special price field.
	 */
	public String formatFigureToTwoPlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("00.00");
		return myFormatter.format(value);
	}

	/**
	 * Opens the special-price entry dialog for product_id and codestr, which the row button sets
	 * first, and starts a fetch that prefills any saved price.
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

			// UI Elements
			spacial_price = (EditText) dialogpricesp
					.findViewById(R.id.editText1);

			// The fetch starts while the dialog is being built; its onPostExecute writes into
			// spacial_price, which is assigned just above, so this order matters.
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
					// matches("") is true only for an empty string, so empty input shows the alert
					// and keeps the dialog open.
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
						// When Search_Page.searchcheck is set and no customer is selected, the
						// customer list is fetched and the picker leads on to the price dialog; in
						// every other case the price dialog opens at once.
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

		} catch (Exception e) {
		}
	}

	// **************get spacial price**************

	class AsyncTaskForGetSpacial_Price extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();

		}

		/**
		 * Runs the GET through executeHttpPostForGetSpacialPrice, which leaves its result in
		 * responseText.
		 */
		@Override
		protected Void doInBackground(Void... param) {

			System.out.println(custamerid + "     ggggggg    " + product_id);
			try {
				executeHttpPostForGetSpacialPrice();
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println("SpecialPrice Recive------>     "
					+ responseText);

			return null;
		}

		/**
		 * Keeps the values of the array's last element and fills the field only when its
		 * CustomerId equals the selected customer id; for example, a SpecialPrice of "$7.5"
		 * becomes "07.50".
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Resetting cstrid_str to null keeps an earlier result from prefilling the field when
			// this response is empty or unparsable.
			cstrid_str = null;
			try {
				JSONArray settingdetail = new JSONArray(responseText);

				System.out.println("product result     " + responseText);
				for (int i = 0; i < settingdetail.length(); i++) {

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
			// custamerid.matches treats cstrid_str as a regular expression, so plain numeric ids
			// compare as whole strings.
			if (cstrid_str != null && custamerid.matches(cstrid_str)) {
				spacial_price.setText(formatFigureToTwoPlaces(Double
						.parseDouble(spcl_price_str)));
				spacial_price.setSelection(spacial_price.getText().length());
			}
			progressDialog.dismiss();

		}

	}

	/**
	 * Builds URL + "GetSpecialPrice/" + customer id + "/" + product id, sends it with a
	 * DefaultHttpClient and stores the body in responseText. A non-numeric custamerid throws
	 * before the request and is caught here, so the returned value is whatever responseText held
	 * before.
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
			HttpEntity entity = response.getEntity();
			responseText = EntityUtils.toString(entity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseText;

	}
	
	// **************Start Updated Price Dialog**************
		SpacialPrice_Dialog dialog1;
		/**
		 * Asks whether the entered price applies to this order only or always. Either button posts
		 * the price through AsyncTaskForPostSpacial_Price and closes the dialog.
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
			} catch (Exception e) {
			}

		}

	// **************orderMethod**************
	void orderMethod() {
		// Searches the cart by product code; on a match, ie keeps the cart index that the update
		// dialog later writes to. Example: with codes A, B and C in the cart, a tapped row with
		// code B gives ie 1.
		uniqcheck = false;
		for (int i = 0; i < GlobalClassForThisApp.cart_list_item_code.size(); i++) {
			ie = i;
			System.out.println(codelist.get(click_postion)
					+ "   ====    "  
					+ GlobalClassForThisApp.cart_list_item_code.get(i));
			if ((codelist.get(click_postion)
					.equals(GlobalClassForThisApp.cart_list_item_code.get(i)))) {
				uniqcheck = true;
				break;
			}// if
		}

		// An item already in the cart is not added twice: OK resets its quantity to "1" and
		// replaces price, unit and order unit at index ie.
		if (uniqcheck) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			alertDialogBuilder.setTitle(" ");
			alertDialogBuilder
					.setTitle(productnamelist.get(click_postion))
					.setMessage(
							"Do you want to add this item  with an updated quantity?")
					.setCancelable(true)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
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
		} else if (uniqcheck == false) {
			// A new item appends one value to every global cart list, keeping them parallel so
			// index i describes one cart line. The defaults are quantity "1", no special price and
			// "N" for piece-or-weight.
			try {
				GlobalClassForThisApp.cart_list_item_name
						.add(productnamelist.get(click_postion));
				GlobalClassForThisApp.cart_list_item_comment.add("");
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

				GlobalClassForThisApp.cart_list_item_order_unit_id
						.add(order_id_uomlist.get(click_postion));
				GlobalClassForThisApp.cart_list_item_order_unit
						.add(odrer_uomlist.get(click_postion));

				GlobalClassForThisApp.cart_product_cat_id_list
						.add(product_cat_id_list.get(click_postion));
				GlobalClassForThisApp.cart_list_item_isspacial_price
						.add(false);
				GlobalClassForThisApp.cart_list_item_spcl_price.add("0");
				GlobalClassForThisApp.cart_list_item_companyprice
						.add(porductcompanypricelist.get(click_postion));
				GlobalClassForThisApp.cart_list_item_weight.add("0");
				GlobalClassForThisApp.cart_list_item_type_cut.add("0");
				GlobalClassForThisApp.cart_list_item_speciel_instruction
						.add("0");
				GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.add("N");

				// Makes the cart button visible and updates its count now, without waiting for
				// onResume.
				cartLayout.setVisibility(View.VISIBLE);
				txt_cart_quantity.setText(String
						.valueOf(GlobalClassForThisApp.cart_list_item_code
								.size()));

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
				alertDialogBuilder.setTitle(" ");
				alertDialogBuilder.setTitle(productnamelist.get(click_postion));
				alertDialogBuilder
						.setMessage(
								"The above item has been added to cart.")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										alertDialog.dismiss();
									}
								});
				alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}

			catch (Exception e) {
			}

		}
	}

	// **************Start Date Dialog**************
	void dateView() {

		// Shows the order-date calendar. It opens on the month of the stored order date, or on the
		// current month when none is stored, marks that date, and blocks days before the notice
		// cut-off.
		int yeari = 0;
		int monthi = 0;
		int dayi = 0;
		Bundle args = new Bundle();
		System.out.println(DashBord.date_for_order + "          fggggggg");
		// DashBord.date_for_order is kept as MM-dd-yyyy, so splitting on "-" gives month, day and
		// year at indexes 0, 1 and 2.
		if (DashBord.date_for_order.isEmpty()) {

			caldroidFragment = new ExtendedCaldroidFragment();

			Calendar cal = Calendar.getInstance();

			// Calendar.MONTH counts from zero, so one is added for the calendar's month argument.
			args.putInt("month", cal.get(Calendar.MONTH) + 1);
			args.putInt("year", cal.get(Calendar.YEAR));

			System.out.println("Axis " + cal.get(Calendar.MONTH));

		} else {
			// The stored date is also copied into the local date_for_order.
			date_for_order = DashBord.date_for_order;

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

		// Builds the date to mark from the parsed parts, again passing month minus one to
		// Calendar.MONTH. When nothing is stored, all three parts are still 0.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DAY_OF_MONTH, dayi);
		cal.set(Calendar.MONTH, monthi - 1);
		cal.set(Calendar.YEAR, yeari);

		Date date1 = cal.getTime();
		System.out.println("caaaaaaaaaaaaaa     " + date1);
		caldroidFragment.setBackgroundResourceForDate(
				R.color.caldroid_sky_blue, date1);
		caldroidFragment.refreshView();

		// The cut-off string is handed to the fragment under the key "ANDY".
		args.putString("ANDY", noticeordercutoffdate);

		caldroidFragment.setArguments(args);

		Calendar c = Calendar.getInstance();
		System.out.println("Current time => " + c.getTime());

		Date currentDate = new Date(System.currentTimeMillis());
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(c.getTime());
		
		// noticeordercutoffdate is split on spaces: the second word is the day and the third a
		// full English month name. A value whose words are X, 14, March gives day_str "14" and
		// month_str "03".
		String[] mont_dayString = noticeordercutoffdate.split(" ");
		day_str = mont_dayString[1];

		// Only exact full month names are recognised; for any other word month_str keeps its
		// previous value, which is null on the first call.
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

		// The minimum selectable date is the cut-off day at 11:49:00 AM, for example "03/14/<year>
		// 11:49:00 AM", with the year taken from NoticeOrderCutOffYear.
		String dateString = month_str + "/" + day_str + "/"
				+ noticeordercutoffyear + " " + "11:49:00 " + "AM";
		System.out.println("tomas 0 date   " + dateString);

		// With no stored order date, the cut-off day becomes the default, in the same MM-dd-yyyy
		// form.
		if (DashBord.date_for_order.isEmpty()) {
			DashBord.date_for_order = month_str + "-" + day_str + "-"
					+ noticeordercutoffyear;
		}

		System.out.println(date_for_order + "  tomas 0 date   " + dateString);

		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"MM/dd/yyyy hh:mm:ss aa");

		Date convertedDate = new Date();
		// If the string does not parse (for example when month_str is null), convertedDate keeps
		// its initial value, the current time, so the minimum becomes now.
		try {
			convertedDate = dateFormat.parse(dateString);
		} catch (Exception e) {

			e.printStackTrace();
		}
		System.out.println("tomas 1 date  " + convertedDate);
		System.out.println(currentDate + "    daaatewww     " + date_for_order);

		caldroidFragment.setMinDate(convertedDate);
		int screensize[] = getScreenSize();

		// Screens less than 500 pixels high get 30-pixel side margins on the calendar container.
		if (screensize[1] < 500) {
			FrameLayout mylayout = (FrameLayout) findViewById(R.id.content);

			MarginLayoutParams params = (MarginLayoutParams) mylayout
					.getLayoutParams();

			params.setMargins(30, 0, 30, 0);
			mylayout.setLayoutParams(params);
		}
		// The calendar replaces whatever is in R.id.content; onContinueDismiss removes it again.
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		t.replace(R.id.content, caldroidFragment);
		t.commit();

		caldroidFragment.setCaldroidListener(listener);

	}

	/**
	 * Handles calendar events: a date pick sets the order date, and Continue asks for confirmation
	 * and then adds the pending cart item.
	 */
	final ExtendedCaldroidListener listener = new ExtendedCaldroidListener() {

		@Override
		public void onSelectDate(Date date, View view) {

			// Date.getDay returns 0 for Sunday through 6 for Saturday, and the seven fields stay
			// at 10 unless permitedDays set them to their weekday number. A day whose number
			// equals any set field opens the NotAllowd dialog; every other day is stored as
			// MM-dd-yyyy in both date fields and highlighted. Example: with only "2" in the list,
			// mon is 1, so Mondays show the dialog.
			if (date.getDay() != sun && date.getDay() != mon
					&& date.getDay() != tue && date.getDay() != wed
					&& date.getDay() != thu && date.getDay() != fri
					&& date.getDay() != sat && date.getDay() != sun) {
				SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
				String currentDateandTime = sdf.format(date);
				System.out.println("tomas odret    " + currentDateandTime);
				date_for_order = currentDateandTime;
				DashBord.date_for_order = date_for_order;

				caldroidFragment.setBackgroundResourceForDate(
						R.color.caldroid_sky_blue, date);
				caldroidFragment.refreshView();

			} else {
				openTheThemedDialogNotAllowd();

			}

		}

		@Override
		public void onChangeMonth(int month, int year) {

		}

		// A long press draws a red border on the pressed cell's view when one is given.
		@Override
		public void onLongClickDate(Date date, View view) {
			LayoutInflater inflater = (LayoutInflater) ac
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if(view!=null) view.setBackgroundResource(R.drawable.red_border);
		}

		@Override
		public void onCaldroidViewCreated() {

		}

		// Starts a phone call intent; if no activity handles it, the exception is ignored.
		@Override
		public void onCall() {
			try {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:+65 5550 0100"));
				startActivity(callIntent);
			} catch (ActivityNotFoundException activityException) {

			}

		}

		// Closes the calendar, then asks the user to confirm the chosen date; YES marks the date
		// confirmed and adds the product at click_postion to the cart.
		@Override
		public void onContinueDismiss() {
			getSupportFragmentManager()
					.beginTransaction()
					.remove(getSupportFragmentManager().findFragmentById(
							R.id.content)).commit();

			System.out.println("" + date_for_order);
			// dateView stores the cut-off day when no date was picked; only without it does today's
			// date in MM-dd-yyyy become the order date before confirmation.
			if (DashBord.date_for_order.isEmpty()) {

				Date date = new Date(System.currentTimeMillis());
				Calendar c = Calendar.getInstance();
				System.out.println("Current time => " + c.getTime());

				SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
				String formattedDate = df.format(c.getTime());
				DashBord.date_for_order = String.valueOf(formattedDate);

				System.out.println(DashBord.date_for_order
						+ "           rrrrrrrrrrrrrrrrrdate_for_order-new      "
						+ date_for_order);

			}
			// goal gets the weekday name from the MM-dd-yyyy date; if parsing fails it stays empty
			// and the title begins with a space.
			String goal = "";

			try {
				date_for_order = DashBord.date_for_order;
				System.out.println("rrrrrrrrrrrrrrrrrdate_for_order-new      "
						+ date_for_order);
				GlobalClassForThisApp.Final_Orderdate = date_for_order;
				SimpleDateFormat inFormat = new SimpleDateFormat("MM-dd-yyyy");
				Date date = inFormat.parse(date_for_order);
				// EEEE gives the full weekday name in the default locale.
				SimpleDateFormat outFormat = new SimpleDateFormat("EEEE");
				goal = outFormat.format(date);
				System.out.println("goaleeee    " + goal);
			} catch (Exception e) {
			}

			// show[0] is the month and show[1] the day, so "03-14-<year>" gives a title of the
			// weekday name followed by "14 March".
			String[] show = date_for_order.split("-");
			String month = "";

			// Integer.parseInt drops the leading zero, so "03" reaches case 3; a value outside 1
			// to 12 leaves month empty.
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

			default:
				break;
			}

			String showfinl = goal + " " + show[1] + " " + month;

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			alertDialogBuilder.setTitle(" ");
			alertDialogBuilder
					.setTitle(showfinl)
					.setMessage("Is the order date selected correct?")
					.setCancelable(true)
					.setPositiveButton("YES",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									alertDialog.dismiss();
									// Once set, later cart taps skip the calendar and call
									// orderMethod directly.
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
	 * Returns {width, height} in pixels, using Display.getSize from API level 13 (HONEYCOMB_MR2)
	 * on and the older getWidth and getHeight calls below it.
	 */
	public int[] getScreenSize() {
		int screenWidht = 0;
		int scrrenHeight = 0;
		int[] widthHeight = null;

		int currentapiVersion = android.os.Build.VERSION.SDK_INT;

		if (currentapiVersion >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();

			display.getSize(size);
			scrrenHeight = size.y;
			screenWidht = size.x;

			widthHeight = new int[] { screenWidht, scrrenHeight };
		} else {
			Display display = getWindowManager().getDefaultDisplay();

			screenWidht = display.getWidth(); // deprecated
			scrrenHeight = display.getHeight(); // deprecated
			widthHeight = new int[] { screenWidht, scrrenHeight };

		}
		return widthHeight;
	}

	/**
	 * Weekday numbers in java.util.Date.getDay form, 0 for Sunday to 6 for Saturday; 10 is outside
	 * that range and so never matches a day.
	 */
	int sun = 10, mon = 10, tue = 10, wed = 10, thu = 10, fri = 10, sat = 10;

	/**
	 * Turns the stored day list into the weekday fields. Brackets are removed, and each digit 1 to
	 * 7 found anywhere in the string sets the field for Sunday to Saturday. Example: "[2, 4]"
	 * becomes "2, 4" and sets mon to 1 and wed to 3; the default "0" sets none.
	 */
	void permitedDays() {

		System.out.println("tomas daypramited    " + dayspermitted);
		dayspermitted = dayspermitted.replace("[", "");
		dayspermitted = dayspermitted.replace("]", "");

		try {
			if (dayspermitted.contains("1")) {
				sun = 0;
			}
		} catch (Exception c) {
		}

		try {
			if (dayspermitted.contains("2")) {
				mon = 1;
			}
		} catch (Exception c) {
		}

		try {
			if (dayspermitted.contains("3")) {
				tue = 2;
			}
		} catch (Exception c) {
		}

		try {
			if (dayspermitted.contains("4")) {
				wed = 3;
			}
		} catch (Exception c) {
		}

		try {
			if (dayspermitted.contains("5")) {
				thu = 4;
			}
		} catch (Exception c) {
		}

		try {
			if (dayspermitted.contains("6")) {
				fri = 5;
			}
		} catch (Exception c) {
		}

		try {
			if (dayspermitted.contains("7")) {
				sat = 6;
			}
		} catch (Exception c) {
		}
	}

	/**
	 * Shows the NotAllowd dialog; its close button only dismisses it.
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

	// *********Get Pantry**********

	class AsyncTaskForGetPantrys extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();

		}

		/**
		 * Fetches the selected customer's pantry lists through the static fields of
		 * GetMethodByIdClass. A non-numeric custamerid throws and is swallowed, leaving the
		 * responseText of an earlier task.
		 */
		@Override
		protected Void doInBackground(Void... param) {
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
			// The lists are only appended to here, so callers clear pantrylistname, pantry_listid
			// and pantry_err before starting this task.
			progressDialog.dismiss();
			try {
				JSONArray categoryarray = new JSONArray(responseText);
				for (int i = 0; i < categoryarray.length(); i++) {

					JSONObject jsonobj = categoryarray.getJSONObject(i);

					// Lists flagged IsDefault are skipped; for the others the three lists grow
					// together.
					if (!jsonobj.getBoolean("IsDefault")) {
						pantrylistname.add(jsonobj.getString("PantryListName"));
						pantry_listid.add(jsonobj.getString("ID"));
						pantry_err.add(jsonobj.getString("Err"));
					}
				}
			} catch (Exception e) {

			}

			// With no usable list, either because nothing parsed or because the first entry's Err
			// is "No Data", the user is sent to My_pantrylist to create one.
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
										 Intent intn  = new Intent(getApplicationContext(),My_pantrylist.class);
										 startActivity(intn);


									}
								});

				alertDialog = alertDialogBuilder.create();
				alertDialog.show();

			}

			else {
			

				// After a create, the new list's id is found before the pending item is added;
				// otherwise the picker opens.
				if (createnew) {

					// After a create, the new list is found by name with an exact string
					// match. If several match, the last one wins.
					for (int i = 0; i < pantrylistname.size(); i++) {
						if (pantrylistname.get(i).equals(new_pantry_name)) {
							pntryid = pantry_listid.get(i);
						}
					}
					AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
					myWebFetch.execute();
					
				} else {
					openTheThemedDialogSelectPantryList();
					listView1
							.setAdapter(new ImageAdapterSelectCategory(ac));
				}
			}// if

		}
	}

	// **************Start create new pantry List**************
	public void openTheThemedDialogAddnewPantry() {
		// Asks for a new pantry list name. Empty input shows an alert, any other text starts
		// AsyncTaskForNewPantryList, and the dialog stays open until that task succeeds.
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
						AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(
								context);
						alertDialogBuilder1.setTitle("Oops!");
						alertDialogBuilder1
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
						alertDialog = alertDialogBuilder1.create();
						alertDialog.show();

					} else {
						new_pantry_name = name.getText().toString();
						AsyncTaskForNewPantryList myWebFetch3 = new AsyncTaskForNewPantryList();
						myWebFetch3.execute();
					}

				}
			});

			dialogforpantry.show();

		} catch (Exception e) {
		}
	}

	/**
	 * Posts an AddPantryList request built from the name field and reads AddPantryListResult; the
	 * dialog text below shows that "1" means a list with that name already exists.
	 */
	class AsyncTaskForNewPantryList extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBarForGetProductFilters();

		}

		@Override
		protected Void doInBackground(Void... param) {
			// pantry starts as null, so a failed request or an unparsable reply is reported as a
			// failure in onPostExecute.
			pantry = null;
			try {

				// With Login_Screen.rapcheck set, CreatedBy is the logged-in id from
				// Login_Screen.rap_userid; otherwise it is the customer id. Both branches send the
				// customer id and the rapcheck flag.
				if (Login_Screen.rapcheck) {
					JSONObject object = new JSONObject();
					object.put("PantryListName", name.getText().toString());
					object.put("CreatedBy",
							Integer.parseInt(Login_Screen.rap_userid));
					object.put("ID", 0);
					object.put("CustomerID", Integer.parseInt(custamerid));
					object.put("IsCreatedByRepUser", Login_Screen.rapcheck);
					object.put("CommentID", 1);

					String str = object.toString();
					System.out.println("Addpantrylist Array   " + str);
					PostMethodClass.methodname = "AddPantryList";
					PostMethodClass.executeHttpPostFor(str);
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
					String str = object.toString();
					System.out.println("Addpantrylist Array   " + str);
					
					PostMethodClass.methodname = "AddPantryList";
					PostMethodClass.executeHttpPostFor(str);
					
					System.out.println("Recivee------>    "
							+ PostMethodClass.responseText);
					new_pantry_responce = PostMethodClass.responseText;
				}
				try {
					JSONObject categoryarray = new JSONObject(
							new_pantry_responce);
					System.out.println("tomas check     " + responseText);
					pantry = categoryarray.getString("AddPantryListResult");
				} catch (Exception e) {
				}
				// Any result other than "1" empties the pantry lists so the follow-up fetch starts
				// from nothing; a null pantry throws here, and the outer catch leaves it null.
				if (pantry.matches("1")) {

				} else {
					pantrylistname.clear();
					pantry_listid.clear();
					pantry_err.clear();
				}

			} catch (Exception e) {
				System.out.println("Tomas Exception    " + e);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialogForGetProductFilters.dismiss();
			// null means the request or reply failed, and "1" keeps the name dialog open with an
			// alert. Any other value refreshes the pantry lists, which then add the item to the
			// new list when createnew is set.
			if (pantry == null) {
				Toast.makeText(context, "Unable to create pantry list. Please try again.",
						Toast.LENGTH_SHORT).show();
			} else if (pantry.matches("1")) {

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
				alertDialog = alertDialogBuilder2.create();
				alertDialog.show();

			} else {

				AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
				myWebFetch.execute();
				dialogforpantry.dismiss();

			}
		}// on PostEEx

	}

	/**
	 * Static flag read by other screens; it is cleared whenever checkout is opened from here or
	 * this screen is created.
	 */
	public static boolean panlistidcheck = false;

	/**
	 * Adds product preitemid to pantry list pntryid with quantity 0, then reports the outcome in a
	 * dialog titled with productname.
	 */
	class AsyncTaskForAddnewItem extends AsyncTask<Void, Void, Void> {
		/**
		 * Set only when building or sending the request throws, for example when pntryid or
		 * preitemid is not numeric; the message depends only on this flag.
		 */
		boolean failed = false;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();

		}

		@Override
		protected Void doInBackground(Void... param) {
			try {

				JSONObject object = new JSONObject();
				object.put("ID", 0);
				object.put("PantryListID", Integer.parseInt(pntryid));
				object.put("ProductID", Integer.parseInt(preitemid));
				object.put("Quantity", 0);
				String str = object.toString();
				System.out.println("Array to put new item   " + str);
				PostMethodClass.methodname = "AddPantryListItems";
				PostMethodClass.executeHttpPostFor(str);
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
			alertDialogBuilder
					.setTitle(productname)
					.setMessage(failed
							? "The above item could not be added to pantry list."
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

	public void showProgressBar1() {
		progressDialog1 = new ProgressDialog(ac);
		progressDialog1.setIcon(R.drawable.logosm);
		progressDialog1.setTitle(" ");
		progressDialog1.setMessage("Processing Please wait.");
		progressDialog1.setCancelable(false);
		progressDialog1.setIndeterminate(true);
		progressDialog1.show();
	}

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
	 * progressDialog is shared: each call replaces the field, and tasks dismiss whichever dialog
	 * it holds when they finish. The other show methods do the same with their own fields.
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

	/**
	 * Draws product rows from the parallel product lists by position and wires each row's unit,
	 * special-price, cart and pantry actions.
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

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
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
			
			// Rows alternate between two background colours by even and odd position.
			if (position % 2 == 0) {
				vh.row_main.setBackgroundColor(Color.parseColor("#f6f6f6"));
			} else {
				vh.row_main.setBackgroundColor(Color.parseColor("#ffffff"));
			}
			
			// Finds the row's category in GlobalClassForThisApp.catid_list and parses the matching
			// uom_list entry, a JSON array of UnitName and UnitId objects, into the shared unit
			// lists. The arrow shows only when that category has units.
			for (int j = 0; j < GlobalClassForThisApp.catid_list.size(); j++) {
				if (GlobalClassForThisApp.catid_list.get(j)
						.matches(product_cat_id_list.get(position))) {

					System.out
							.println(GlobalClassForThisApp.catid_list.get(j)
									+ "     ccccccc          "
									+ product_cat_id_list.get(vh.postion));
					try {
						JSONArray jsonarry = new JSONArray(
								GlobalClassForThisApp.uom_list.get(j));

						UnitName_list.clear();
						UnitId_list.clear();
						for (int k = 0; k < jsonarry.length(); k++) {
							JSONObject jsonobj1 = jsonarry.getJSONObject(k);
							UnitName_list.add(jsonobj1.getString("UnitName"));
							UnitId_list.add(jsonobj1.getString("UnitId"));
						}
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					if (!UnitName_list.isEmpty()) {
						vh.arrow.setVisibility(View.VISIBLE);
					} else {
						vh.arrow.setVisibility(View.INVISIBLE);
					}
					break;
				}
			}
			// Rows with category id "21" never show the arrow, and the tap handler below ignores
			// them too.
			if (product_cat_id_list.get(position).matches("21")) {
				vh.arrow.setVisibility(View.INVISIBLE);
			}
			// Each tap moves the row to the next unit of its category, with in pointing at the
			// unit shown. Example with units A, B, C, in at 0 and A shown: a tap shows B (in 1),
			// another shows C (in 2), and the next raises in to 3, so get(3) throws and the catch
			// shows A with in back at 0. The unit name and id are written into uomlist,
			// odrer_uomlist and order_id_uomlist for the row.
			vh.umo_lay.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					for (int j = 0; j < GlobalClassForThisApp.catid_list.size(); j++) {
						System.out
								.println(GlobalClassForThisApp.catid_list.get(j)
										+ "     bbnbbbbb          "
										+ product_cat_id_list.get(vh.postion));

						// There is no break, so if several entries match, the last match fills the
						// unit lists.
						boolean ff = GlobalClassForThisApp.catid_list.get(j)
								.matches(product_cat_id_list.get(vh.postion));

						try {
							if (ff) {
								JSONArray jsonarry = new JSONArray(
										GlobalClassForThisApp.uom_list.get(j));

								UnitName_list.clear();
								UnitId_list.clear();
								for (int k = 0; k < jsonarry.length(); k++) {
									JSONObject jsonobj1 = jsonarry
											.getJSONObject(k);
									UnitName_list.add(jsonobj1
											.getString("UnitName"));
									UnitId_list
											.add(jsonobj1.getString("UnitId"));
								}
							}
						} catch (JSONException e1) {
							e1.printStackTrace();
						}

					}
					if (!product_cat_id_list.get(vh.postion).matches("21")
							&& !UnitName_list.isEmpty()) {

						System.out.println("ririririir  " + in);
						// On the same row as the last tap, in equal to the unit count wraps to the
						// first unit, while in above it shows the last unit and leaves in one
						// below that.
						if (vh.postion == prvious_position) {

							if (in < UnitName_list.size()) {

								try {
									if (vh.umo
											.getText()
											.toString()
											.matches(
													UnitName_list.get(in)
															.toString())) {

										// When the shown unit equals the one at in, the next unit
										// is shown; otherwise the unit at in is shown and in is
										// then advanced.
										in++;
										vh.umo.setText((UnitName_list.get(in)));
										uomlist.set(vh.postion,
												(UnitName_list.get(in)));

										odrer_uomlist.set(vh.postion,
												(UnitName_list.get(in)));

										order_id_uomlist.set(vh.postion,
												(UnitId_list.get(in)));

									} else {

										vh.umo.setText((UnitName_list.get(in)));
										uomlist.set(vh.postion,
												(UnitName_list.get(in)));

										odrer_uomlist.set(vh.postion,
												(UnitName_list.get(in)));

										order_id_uomlist.set(vh.postion,
												(UnitId_list.get(in)));

										in++;
									}

								} catch (Exception c) {

									in = 0;

									// Reached when in ran past the end: the first unit is restored
									// and in is reset.
									vh.umo.setText((UnitName_list.get(0)));
									uomlist.set(vh.postion,
											(UnitName_list.get(0)));

									odrer_uomlist.set(vh.postion,
											(UnitName_list.get(0)));

									order_id_uomlist.set(vh.postion,
											(UnitId_list.get(0)));
								}

							} else if (in > UnitName_list.size()) {
								in = UnitName_list.size() - 1;

								vh.umo.setText((UnitName_list.get(in)));
								uomlist.set(vh.postion, (UnitName_list.get(in)));

								odrer_uomlist.set(vh.postion,
										(UnitName_list.get(in)));

								order_id_uomlist.set(vh.postion,
										(UnitId_list.get(in)));

								in--;
							} else {

								in = 0;

								vh.umo.setText((UnitName_list.get(in)));
								uomlist.set(vh.postion, (UnitName_list.get(in)));

								odrer_uomlist.set(vh.postion,
										(UnitName_list.get(in)));

								order_id_uomlist.set(vh.postion,
										(UnitId_list.get(in)));

							}

						} else {

							// On a different row from the last tap, the same step runs only while
							// in is below the unit count; otherwise this tap changes nothing and
							// in is kept.
							if (in < UnitName_list.size()) {

								try {

									if (vh.umo
											.getText()
											.toString()
											.matches(
													UnitName_list.get(in)
															.toString())) {

										in++;
										vh.umo.setText((UnitName_list.get(in)));
										uomlist.set(vh.postion,
												(UnitName_list.get(in)));

										odrer_uomlist.set(vh.postion,
												(UnitName_list.get(in)));

										order_id_uomlist.set(vh.postion,
												(UnitId_list.get(in)));

									} else {

										vh.umo.setText((UnitName_list.get(in)));
										uomlist.set(vh.postion,
												(UnitName_list.get(in)));

										odrer_uomlist.set(vh.postion,
												(UnitName_list.get(in)));

										order_id_uomlist.set(vh.postion,
												(UnitId_list.get(in)));

										in++;
									}

								} catch (Exception c) {

									in = 0;

									vh.umo.setText((UnitName_list.get(0)));
									uomlist.set(vh.postion,
											(UnitName_list.get(0)));

									odrer_uomlist.set(vh.postion,
											(UnitName_list.get(0)));

									order_id_uomlist.set(vh.postion,
											(UnitId_list.get(0)));
								}

							}

						}

					}

					// Recorded so the next tap can tell whether the same row was tapped again.
					prvious_position = vh.postion;

				}
			});
			
			// Rows show the special-price button and the headers view only when the stored
			// Rap_Rapcheck value is "true"; otherwise headers0 is shown.
			if (rep_repcheck.matches("true")) {
				vh.addsacial.setVisibility(View.VISIBLE);
				headers.setVisibility(View.VISIBLE);
				headers0.setVisibility(View.INVISIBLE);

			} else {
				vh.addsacial.setVisibility(View.GONE);
				headers.setVisibility(View.INVISIBLE);
				headers0.setVisibility(View.VISIBLE);

			}

			// Clears the customer lists and stores the row's product id and code before opening
			// the special-price dialog, which relies on both.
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
			// Copies the row's position, its displayed price without the dollar sign and its
			// displayed unit. It then asks for an order date first or, once a date is confirmed,
			// adds to the cart.
			vh.cartbtn.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
if (!GlobalClassForThisApp.OrderdateCheck) {
						
						
						
						click_postion = vh.postion;
						// The price view is hidden but still holds the formatted price, so
						// "$12.50" becomes "12.50" for the cart.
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

			// Offers to create a pantry list or use an existing one; both choices store the row's
			// product id and name for the add-item task.
			vh.pntrybtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					addspcl_check = false;
					alertDialog = new AlertDialog.Builder(ac).create();
					alertDialog.setTitle("ORCA");

					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
							"Create New", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// Create New needs a customer first when none is selected;
									// otherwise the name dialog opens directly.
									createnew = true;

									alertDialog.dismiss();
									 preitemid = productidlist_clone.get(vh.postion);
									 productname = productnamelist.get(vh.postion);

									if (custamerid.matches("0")) {
										AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
										myWebFetch.execute();
									} else {
										openTheThemedDialogAddnewPantry();

									}

								}
							});
					alertDialog
							.setButton(AlertDialog.BUTTON_NEUTRAL,
									"Use Existing",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											createnew = false;
											alertDialog.dismiss();

											 preitemid = productidlist_clone.get(vh.postion);
											 productname = productnamelist.get(vh.postion);
											// The pantry lists are emptied here because
											// AsyncTaskForGetPantrys only appends.
											pantrylistname.clear();
											pantry_listid.clear();
											pantry_err.clear();
											System.out.println(pntryid+"        customarid      "+custamerid);
											// Customer id "0" is the default when no customer is
											// selected, so the customer picker runs first. pntryid
											// "0" means no pantry chosen yet in this screen, so
											// the lists are fetched. Otherwise the item goes
											// straight into the pantry chosen last time, or into the
											// list whose "add item" opened the product screens.
											if (Place_Order.panlistidcheck) pntryid = My_pantrylist_details.pantry_id;
											if (custamerid.matches("0")) {
												AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
												myWebFetch.execute();
											} else {
												
												if (pntryid.matches("0")) {
													AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
													myWebFetch.execute();
												} else {

													AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
													myWebFetch.execute();

												}
												
											}											

										}
									});
					// Cancel resets createnew so a later customer pick does not open the new-list
					// dialog.
					alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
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

			// Any exception while parsing prices is swallowed, and the row keeps whatever values
			// were set so far.
			try {

				vh.textname.setText(itemlist.get(position));
				vh.desc.setText("");
				vh.umo.setText(uomlist.get(position));
				textView2.setText("UOM");
				
				// The price view starts hidden and neither branch below makes it visible; its text
				// is still set for the cart button.
				vh.price.setVisibility(View.GONE);
				// A special price of "0" shows the regular price from pricelist; any other value
				// shows the special price.
				if (porductspacialpricelist.get(position).matches("0")) {
					vh.price.setVisibility(View.GONE);
					vh.umo.setTextColor(Color.parseColor("#126f7a"));
					vh.price.setTextColor(Color.parseColor("#126f7a"));
					// Example: a price of "12.5" shows as "$12.50".
					String gf = formatFigureToTwoPlaces(Float
							.parseFloat(pricelist.get(position)));
					System.out.println("ddddd   " + gf);
					if (gf.startsWith("0")) {
						vh.price.setText("$"
								+ formatFigureToOnePlaces(Float
										.parseFloat(pricelist.get(position))));
					} else {
						vh.price.setText("$"
								+ formatFigureToOnePlaces(Float
										.parseFloat(pricelist.get(position))));
					}
					
					// A price that parses to zero, such as "0" or "0.00", prints as 0.0 and is
					// shown as "$0".
					if (String
							.valueOf(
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

					if (String
							.valueOf(
									Double.parseDouble(porductspacialpricelist
											.get(position))).matches("0.0")) {
						vh.price.setText("$" + "0");
					}

				}
				// Availability was stored as the string "true" or "false"; "false" shows the
				// out-of-stock image.
				if (porductIsAvailablelist.get(position).matches("false")) {
					vh.imageView1.setImageResource(R.drawable.outofstock);
				} else {
					vh.imageView1.setImageResource(R.drawable.aval);
				}

			} catch (Exception e) {
			}

			return view;
		}

		class ViewHolder {
			View view;
			int postion;
			RelativeLayout row_main,umo_lay;
			TextView textname, price, desc, umo;
			ImageView imageView1, cartbtn, addsacial,arrow;
			TextView pntrybtn;
		}
	}

	private ItemDetailsDatabase helper;

	/**
	 * Searches all categories for the text in editText1 and fills the product lists; the Enter
	 * handler clears them first.
	 */
	class AsyncTaskForSearch extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBarSearch();

		}

		@Override
		protected Void doInBackground(Void... param) {
			
			try {

				JSONObject object = new JSONObject();
				
				object.put("MainCategoryId", 0);
				object.put("FilterId", 0);
				object.put("FilterText", editText1.getText().toString());
				// The customer id is sent as the string held in custamerid, so "0" is sent when no
				// customer is selected.
				object.put("CustomerId", custamerid);
				object.put("SubCategoryId", 0);
				object.put("IsSpecial", false);
				
				
				String str = object.toString();
				System.out.println("tomas data    " + str);
				PostMethodClass.methodname = "FilterProducts";
				PostMethodClass.executeHttpPostFor(str);
				responseText_for_all = PostMethodClass.responseText;
			} catch (Exception e) {
				System.out.println("tomas data error  " + e);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				
				// A null or non-JSON reply throws here and skips the list and adapter updates; the
				// progress dialog is still dismissed after the catch.
				JSONObject object = new JSONObject(responseText_for_all);
				
			try {	
				JSONArray jsonarray = object.getJSONArray("FilterProductsResult");
				System.out.println("product result     " + jsonarray);

				// Each result row appends to every parallel list in the same order, keeping index
				// i one product.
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
					// "0000" marks that no order unit has been picked for the row yet; a tap on
					// the unit area replaces it.
					odrer_uomlist.add("0000");
					order_id_uomlist.add("0000");
					product_cat_id_list.add(jsonobj.getString("CategoryId"));
					imagestr = jsonobj.getString("ProductImageThumb");
					// Spaces in image paths become %20 so the paths can be used in a URL.
					imagestr = imagestr.replace(" ", "%20");
					imagelist.add(imagestr);
					// Err is overwritten on each row, so only the last row's value decides below
					// whether "No Data" is shown.
					Err = jsonobj.getString("Err");
					product_filter_name_list.add(jsonobj
							.getString("FilterName"));
					porductfilteridlist.add(Integer.parseInt(jsonobj
							.getString("FilterId")));
					porductcompanypricelist
							.add(jsonobj.getString("CompanyPrice"));

					porductisspaciallist.add(String.valueOf(jsonobj
							.getBoolean("IsSpecial")));

					porductspacialpricelist.add(jsonobj
							.getString("SpecialPrice"));
					porductIsAvailablelist.add(String.valueOf(jsonobj
							.getBoolean("IsAvailable")));
					porductqty.add("1");
				}
				
			} catch (Exception e) {
			}

			// itemlist is rebuilt from the names, which gives ImageAdapter its row count.
			for (int i = 0; i < productnamelist.size(); i++) {

				itemlist.add(productnamelist.get(i));
			}

			// The list shows only when there is at least one row and no "No Data" marker; an empty
			// reply shows the no-items text.
			if (itemlist.size() >= 1 && !Err.matches("No Data")) {
				noitems.setVisibility(View.GONE);
				listmain.setVisibility(View.VISIBLE);
			} else {
				noitems.setVisibility(View.VISIBLE);
				listmain.setVisibility(View.GONE);
			}

			listmain.setAdapter(new ImageAdapter(ac));

			
		} catch (Exception c) {
		}
			progressDialog_search.dismiss();

		}
	}

	/**
	 * Loads products for MainCategoryId and SubCategoryId after reloading the selected customer
	 * from preferences.
	 */
	class AsyncTaskForFilterProducts extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBarForGetProductFilters();

		}

		@Override
		protected Void doInBackground(Void... param) {

			// Reloading here means a customer saved by the picker after onCreate is the one sent.
			pref = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
			custamername = pref.getString("User_name", "0");
			custamerid = pref.getString("User_id", "0");
			repcheck = pref.getString("Rapcheck", "0");
			usr_image = pref.getString("User_Image", "0");
			System.out.println();
			try {

				JSONObject object = new JSONObject();
				// Integer.parseInt throws on a null or non-numeric id; the catch leaves
				// FilterProductsresponseText as it was.
				object.put("MainCategoryId",
						Integer.parseInt(MainCategoryId));
				object.put("IsSpecial", false);
				object.put("CustomerId", custamerid);
				object.put("FilterId", 0);
				object.put("FilterText", "");
				object.put("SubCategoryId",
						Integer.parseInt(SubCategoryId));
				String str = object.toString();
				System.out.println("dataaaaaaaa       " + str);
				PostMethodClass.methodname = "FilterProducts";
				PostMethodClass.executeHttpPostFor(str);
				FilterProductsresponseText = PostMethodClass.responseText;
				System.out.println("FilterProducts Recive------>     "
						+ FilterProductsresponseText);

			} catch (Exception e) {
				System.out.println("tomas check 1   " + e);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				// Clearing the search text fires the text watcher, which shows the category list
				// and hides the product area.
				editText1.setText("");
				JSONObject jsonarray = new JSONObject(
						FilterProductsresponseText);
				System.out.println("product result     " + jsonarray);

				JSONArray tt = jsonarray.getJSONArray("FilterProductsResult");

				for (int i = 0; i < tt.length(); i++) {
					JSONObject jsonobj = tt.getJSONObject(i);
					productidlist.add(jsonobj.getString("ID"));
					productidlist_clone.add(jsonobj.getString("ID"));
					productnamelist.add(jsonobj.getString("ProductName"));
					product_comment_list
							.add(jsonobj.getString("ProductComment"));
					UnitId.add(jsonobj.getInt("UnitId"));
					codelist.add(jsonobj.getString("ProductCode"));
					pricelist.add(jsonobj.getString("Price"));
					imagestr = jsonobj.getString("ProductImageThumb");
					imagestr = imagestr.replace(" ", "%20");
					imagelist.add(imagestr);
					// Every occurrence of the text "null" is removed from descriptions, so a JSON
					// null shows as empty.
					descriptionlist.add(jsonobj.getString("Description")
							.replace("null", ""));
					uomlist.add(jsonobj.getString("UnitName"));
					product_cat_id_list.add(jsonobj.getString("CategoryId"));
					odrer_uomlist.add("0000");
					order_id_uomlist.add("0000");
					Err = jsonobj.getString("Err");
					product_filter_name_list.add(jsonobj
							.getString("FilterName"));
					porductfilteridlist.add(Integer.parseInt(jsonobj
							.getString("FilterId")));
					porductisspaciallist.add(String.valueOf(jsonobj
							.getBoolean("IsSpecial")));
					porductspacialpricelist.add(jsonobj
							.getString("SpecialPrice"));
					porductcompanypricelist
							.add(jsonobj.getString("CompanyPrice"));
					porductIsAvailablelist.add(String.valueOf(jsonobj
							.getBoolean("IsAvailable")));
					porductqty.add("1");

					// Becomes true once any row has been parsed.
					ed_serch_check = true;
				}

			} catch (Exception e) {
			}

			for (int i = 0; i < productnamelist.size(); i++) {

				itemlist.add(productnamelist.get(i));

			}

			if (itemlist.size() >= 1 && !Err.matches("No Data")) {
				noitems.setVisibility(View.GONE);
				listmain.setVisibility(View.VISIBLE);
			} else {
				noitems.setVisibility(View.VISIBLE);
				listmain.setVisibility(View.GONE);
			}

			// A new adapter is attached each time, reading the refilled lists from position 0.
			listmain.setAdapter(new ImageAdapter(ac));

			progressDialogForGetProductFilters.dismiss();

		}
	}

	/**
	 * Posts a filter object to the "login" method and expects a plain JSON array, from which only
	 * ids, names and filter data are filled.
	 */
	class AsyncTaskForFilterProductsForSearch extends
			AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBarForGetProductFilters();

		}

		@Override
		protected Void doInBackground(Void... param) {

			try {

				JSONObject object = new JSONObject();
				object.put("CategoryId", 0);
				object.put("FilterId", 0);
				object.put("FilterText", "");
				object.put("IsSpecial", "false");
				String str = object.toString();
				PostMethodClass.methodname = "login";
				PostMethodClass.executeHttpPostFor(str);
				FilterProductsresponseText = PostMethodClass.responseText;
				System.out.println("FilterProducts Recive------>     "
						+ FilterProductsresponseText);
			} catch (Exception e) {
				System.out.println("tomas check 1   " + e);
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
			} catch (Exception e) {
			}

			for (int i = 0; i < productnamelist.size(); i++) {
				itemlist.add(productnamelist.get(i));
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

	// **************Get Product Categories**************

	class AsyncTaskForGetProductCategories extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();

		}

		/**
		 * Fetches the category tree through the static fields of GetMethodClass; failures are
		 * swallowed and leave responseText unchanged.
		 */
		@Override
		protected Void doInBackground(Void... param) {

			try {
				GetMethodClass.methodname = "GetProductCategories";
				GetMethodClass.executeHttpPostForGets();
				responseText = GetMethodClass.responseText;
			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			System.out.println("Categoryes    " + responseText);
			try {
				System.out.println("No Data     " + responseText);
				JSONArray categoryarray = new JSONArray(responseText);
				for (int i = 0; i < categoryarray.length(); i++) {

					JSONObject jsonobj = categoryarray.getJSONObject(i);
					// Entries whose Err is "No sub" are skipped entirely, so the category lists
					// and the sub-category strings always grow together.
					Err = jsonobj.getString("Err");
					if (!Err.matches("No sub")) {
						// These lists are reused for each main category, so they are cleared
						// before collecting this category's sub-categories.
						sub_car1arry.clear();
						sub_car1arry_id.clear();
						car1arry.add(jsonobj.getString("MainCategoryName"));
						car1arry_id.add(jsonobj.getString("ID"));
						car1arr1_IsSubcategory.add(jsonobj
								.getBoolean("IsSubcategory"));
						System.out.println("category done    ");

						JSONArray sub_cat_array = jsonobj
								.getJSONArray("ProCategories");
						for (int j = 0; j < sub_cat_array.length(); j++) {
							JSONObject sub_jsonobj = sub_cat_array
									.getJSONObject(j);
							sub_car1arry.add(sub_jsonobj
									.getString("CategoryName"));
							sub_car1arry_id.add(sub_jsonobj
									.getString("CategoryID"));
						}

						// sub categories are kept as one comma separated string per main category
						String sub_name_str = String.valueOf(sub_car1arry);
						String sub_id_str = String.valueOf(sub_car1arry_id);
						System.out.println("sub_id_str   " + sub_name_str);
						System.out.println("sub_id_str   " + sub_id_str);
						// Example: names [A, B] become "A, B" and ids [10, 11] become "10, 11".
						sub_name_str = sub_name_str.replace("[", "").replace(
								"]", "");
						sub_id_str = sub_id_str.replace("[", "").replace("]",
								"");
						sec_sub_car1arry.add(sub_name_str);
						sec_sub_car1arry_id.add(sub_id_str);
					}
				}
			} catch (Exception e) {
			}

			// The adapter is attached even when parsing failed, which gives an empty list.
			listcategory.setAdapter(new ImageAdapterCategory(ac));
			progressDialog.dismiss();

		}
	}

	/**
	 * Row index of the previous unit-area tap, compared in ImageAdapter to detect repeated taps on
	 * the same row.
	 */
	int prvious_position = 0;
	
	/**
	 * Posts the special price in spacial_pricestr for product_id and custamerid, with
	 * rep_custamerid as RepId.
	 */
	class AsyncTaskForPostSpacial_Price extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();

		}

		@Override
		protected Void doInBackground(Void... param) {

			try {

				JSONObject object = new JSONObject();
				object.put("ID", 0);
				object.put("ProductId", product_id);
				object.put("CustomerId", custamerid);
				object.put("SpecialPrice", spacial_pricestr);
				// thistime is true when the apply button was used and false for this order only.
				object.put("IsAlwaysApply", thistime);
				object.put("RepId", rep_custamerid);
				String str = object.toString();
				System.out.println("array for spacial price       " + str);
				PostMethodClass.methodname = "AddSpecialPrice";
				PostMethodClass.executeHttpPostFor(str);
				System.out.println("AddSpecialPrice Recive------>     "
						+ PostMethodClass.responseText);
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
}
