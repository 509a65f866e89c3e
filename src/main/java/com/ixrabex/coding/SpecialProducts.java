/*
 * Shows the selected customer's special products in a list and lets each row be added to the
 * shared in-memory cart or to a pantry list kept on the server. onCreate starts
 * AsyncTaskForFilterProducts, whose result fills a set of parallel per-product lists that
 * ImageAdapter reads by row position. Pressing Enter in the search box clears those lists and
 * refills them through AsyncTaskForSearch. The cart button writes straight into the static lists
 * of GlobalClassForThisApp, while the pantry button starts a chain of dialogs and tasks that may
 * pick a customer, create or list pantry lists, and finally post the product with
 * AsyncTaskForAddnewItem. Network calls go through the static request fields of GetMethodByIdClass
 * and PostMethodClass, and the selected customer is read from and written to the SELECTED_CUSTOMAR
 * preferences.
 */
package com.ixrabex.coding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.database.ItemDetailsDatabase;
import com.beldator.ActivitySwipeDetector;
import com.beldator.GetMethodByIdClass;
import com.beldator.GlobalClassForThisApp;
import com.beldator.Login_Screen;
import com.beldator.NewPantryList;
import com.beldator.Place_Order;
import com.beldator.PostMethodClass;
import com.beldator.PriceWeight_Page;
import com.beldator.R;
import com.beldator.SwipeInterface;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own SwipeInterface: the ActivitySwipeDetector attached to the main layout
 * calls back into the four swipe methods below, and of those only left2right does anything.
 */
@SuppressLint("NewApi")
public class SpecialProducts extends Activity implements SwipeInterface{
	private Activity ac;
	private LayoutInflater inflater = null;
	/**
	 * Row source for ImageAdapter: getCount returns its size. It is filled by copying
	 * productnamelist after each load, so it has to be emptied together with the other product
	 * lists, or the next load would append a second copy of every row.
	 */
	private ArrayList<String> itemlist = new ArrayList<String>();
	boolean item_click=false;
	private ArrayList<String> car1arry = new ArrayList<String>();
	private ArrayList<String> car1arry_id = new ArrayList<String>();
	/**
	 * codelist, pricelist and the lists after it down to UnitId are parallel: each load appends
	 * one entry per product to each of them in the same loop pass, so index i in every list
	 * describes the same product, and the adapter's row position indexes all of them at once.
	 */
	private ArrayList<String> codelist = new ArrayList<String>();
	private ArrayList<String> pricelist = new ArrayList<String>();
	private ArrayList<String> imagelist = new ArrayList<String>();
	private ArrayList<String> descriptionlist = new ArrayList<String>();
	private ArrayList<String> uomlist = new ArrayList<String>();
	/**
	 * Holds SpecialPrice as text; the exact string "0" makes getView show the normal Price and its
	 * teal colour instead of the special price.
	 */
	private ArrayList<String> porductspacialpricelist = new ArrayList<String>();
	ArrayList<String> porductisspaciallist = new ArrayList<String>();
	private ArrayList<String> porductqty = new ArrayList<String>();
	private ArrayList<String> productidlist = new ArrayList<String>();
	private ArrayList<String> productnamelist = new ArrayList<String>();
	private ArrayList<String> product_cat_id_list =new ArrayList<String>();
	private ArrayList<String> product_filter_name_list = new ArrayList<String>();
	private ArrayList<Integer> porductfilteridlist = new ArrayList<Integer>();
	/**
	 * Loaded with the same IDs as productidlist in every load; the cart button and the "Create
	 * New" pantry choice read this copy, while the pantry button itself first reads productidlist.
	 */
	private ArrayList<String> productidlist_clone=new ArrayList<String>();
	private ArrayList<String> porductcompanypricelist = new ArrayList<String>();
	private ArrayList<String> porductIsAvailablelist = new ArrayList<String>();
	private ArrayList<Integer> UnitId = new ArrayList<Integer>();
	EditText editText1;
	String FilterText;
	boolean ed_serch_check=false;
	ListView listView1;
	String CategoryId;
	boolean line_check=false;
	String FilterId;
	int mave=200;
	AlertDialog alertDialog;
	Button button1;
	TextView txt_cart_quantity;
	ImageView img_cart_fragment;
	Button button,ok,skip;
	ImageView cart;
	private ProgressDialog progressDialog;
	AlertDialog.Builder alertDialog1;
	TextView itemval,codeval,noitems;
	/**
	 * ie is set by the cart button's search loop and is left at the index where the product code
	 * matched, because the loop breaks there; the update dialog then writes quantity and price
	 * into that cart slot.
	 */
	int exp,ie;
	private ListView listmain;
	/**
	 * Both order unit lists start at "0000" for every product, marking that no unit has been
	 * chosen on the row yet; a unit tap replaces the row's entries with the chosen name and id,
	 * and the cart copies whatever is stored, "0000" included.
	 */
	private ArrayList<String> odrer_uomlist=new ArrayList<String>();
	private ArrayList<String> order_id_uomlist=new ArrayList<String>();
	private SharedPreferences pref;
	String preitemid;
	private String  custamername;
	/**
	 * Defaults to "0"; that value together with Search_PageLarge.searchcheck makes both pantry
	 * choices ask for a customer first instead of going straight to the pantry lists.
	 */
	private  String custamerid="0";
	private String repcheck;
	private String usr_image;
	private String  rep_custamername,rep_repcheck,rep_usr_image;
	private String  rep_custamerid="0";
	private SharedPreferences pref1;
	private SharedPreferences pref0;
	String Err;
	private NewPantryList dialogforpantry;
	Select_Pantry_large dialogselect;
	String new_pantry_name;
	private ProgressDialog progressDialog1;
	private ItemDetailsDatabase helper;
	EditText enter_weight,type_cut,speciel_instruction,name;
	/**
	 * Static, so its value is visible to other classes; this class only ever sets it to false,
	 * once in onCreate and again before opening the cart page.
	 */
	public static boolean panlistidcheck=false;

	String responseText_for_GetProductFilters,responseText_for_all;
	String new_pantry_responce;
	private ProgressDialog progressDialogForGetProductFilters;
	
	String FilterProductsresponseText,GetSpecialProductsresponseText,OrderedProductsresponseText;
	boolean spdrybool=false;
	boolean spfridgebool=false;
	boolean spfreezerbool=false;
	String ordered_err;
	TextView dry,fridge,freezer,no_order;
	int spin_pos=0;
	ArrayList<String> pantrylistname=new ArrayList<String>();
	ArrayList<String> pantry_listid=new ArrayList<String>();
	ArrayList<String> pantry_err=new ArrayList<String>();
	/**
	 * After AsyncTaskForAddnewItem runs, an empty value means no exception was thrown while
	 * building or posting the request; otherwise it holds the exception's text.
	 */
	String Error="";
	EditText editText4;
	
	RelativeLayout cartLayout;
	final Context context = this;
	boolean pro_isspcl_price=false;
	String pro_id,pro_name,pro_desc,pro_image,pro_umo,pro_com_price,pro_price,pro_spcl_price,pro_isavlable,pro_code,pro_filter;
	/**
	 * pantry holds the AddPantryListResult string of the most recent create request and is
	 * compared with "1" both in the background step and after it.
	 */
	String responseText,pantry;
	TextView pro_estimate_price;
	String imagestr,namestr,codestr,orderedidstr,orderpricestr,orderedumostr;
	/**
	 * Index into UnitName_list of the unit to show next. It is one counter for all rows, so
	 * tapping a different row continues from whatever count the previous row left behind.
	 */
	int in=0;
	private ArrayList<String> Customarid_list =new ArrayList<String>();
	LinearLayout main_layerForGive;
	ArrayList<String> namelist=new ArrayList<String>();
	ListView listview_customar;
	String pntryid;
	boolean chktrue=false;
	boolean spiner_postion=true;
	String pp_or_ww;
	TextView dialog_umo;
	/**
	 * Row position of the last unit tap; the unit click handler compares it with the tapped row to
	 * choose between its same-row and different-row branches.
	 */
	int prvious_position = 0;
	boolean createnew=false;
	private ImageView mypantrylist,neworder;
	ImageView switch1;

	String pices_and_weight;
	RelativeLayout relativeLayout1,sprelativeLayout1;
	private boolean uniqcheck = false;
	/**
	 * Units of one category, rebuilt by every getView call and every unit tap from
	 * GlobalClassForThisApp.uom_list; names and ids sit at the same index in the two lists.
	 */
	public ArrayList<String> UnitName_list = new ArrayList<String>();
	public ArrayList<String> UnitId_list = new ArrayList<String>();
	String uri;
	PriceWeight_Page dialogprice;

	ListView ordered_list;
	
 
 
 
	/**
	 * The pattern "0.00" always gives two decimals and at least one integer digit: 5.5 gives
	 * "5.50", 0.25 gives "0.25", 12 gives "12.00".
	 */
	public String formatFigureToOnePlaces(double myNumericFigure){
		DecimalFormat myFormatter = new DecimalFormat("0.00");
		String formattedString = myFormatter.format(myNumericFigure);

		return formattedString;
	}
	/**
	 * The pattern "00.00" pads to at least two integer digits: 5.5 gives "05.50" and 12.5 gives
	 * "12.50", so the result starts with "0" for every value below 10, zero included ("00.00").
	 */
	public String formatFigureToTwoPlaces(double myNumericFigure){
		DecimalFormat myFormatter = new DecimalFormat("00.00");
		String formattedString = myFormatter.format(myNumericFigure);

		return formattedString;
	}
	/**
	 * Reads the login and selected-customer preferences, shows the cart badge, starts the special
	 * product load and wires the search box. The badge views are looked up and filled both before
	 * and after the load starts, each time from the current cart size.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.specialproducts_large);

		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		ac = this;
		helper=new ItemDetailsDatabase(this);
		//Login
		pref1 = getSharedPreferences("LOGINUSER", Context.MODE_PRIVATE); 
		// Every preference read here falls back to the string "0" when the key is absent.
		pref1.edit();
		rep_custamername=pref1.getString("Rap_User_name", "0");
		rep_custamerid=pref1.getString("Rap_Rapcheck", "0");
		rep_repcheck=pref1.getString("Rap_User_id", "0");
		rep_usr_image=pref1.getString("Rap_User_Image", "0");
		
		//customer
		pref = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE); 
		// custamerid decides which customer's products and pantry lists are requested;
		// AsyncTaskForFilterProducts reads these same keys again in its background step before the
		// request.
		custamername=pref.getString("User_name", "0");
		custamerid=pref.getString("User_id", "0");
		repcheck=pref.getString("Rapcheck", "0");
		usr_image=pref.getString("User_Image", "0");
		
		cartLayout=(RelativeLayout)findViewById(R.id.cartLayout);
		img_cart_fragment=(ImageView)findViewById(R.id.img_cart_fragment);
		txt_cart_quantity=(TextView)findViewById(R.id.txt_cart_quantity);


		// The badge counts cart entries by the size of cart_list_item_code, one code per entry,
		// and the whole badge layout is hidden while the cart is empty.
		txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));

		if(GlobalClassForThisApp.cart_list_item_code.size()>=1){

			cartLayout.setVisibility(View.VISIBLE);
		} else {
			cartLayout.setVisibility(View.GONE);
		}

		// Tapping the badge resets panlistidcheck to false before opening Cart_page_large; the
		// cart image below does the same.
		cartLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				panlistidcheck=false;
				System.out.println("place order page  "+String.valueOf(panlistidcheck));
				Intent intn = new Intent(getApplicationContext(),Cart_page_large.class);
				startActivity(intn);
			}
		});

		// A left-to-right swipe anywhere on the main layout closes the screen through left2right.
		ActivitySwipeDetector swipe=new ActivitySwipeDetector(this);
		RelativeLayout swipe_layout = (RelativeLayout) findViewById( R.id.mainlay );
		swipe_layout.setOnTouchListener( swipe );
		car1arry.clear();
		car1arry_id.clear();
		panlistidcheck=false;
		// onPreExecute runs synchronously inside execute, so ac must already be set, as it is
		// above, for the spinner to show. onPostExecute is posted to this main thread and cannot
		// run before onCreate returns, so listmain and noitems, looked up a few lines later, are
		// ready when it fills them.
		AsyncTaskForFilterProducts myWebFetch = new AsyncTaskForFilterProducts();
		myWebFetch.execute((Void[]) null);
		main_layerForGive=(LinearLayout)findViewById(R.id.linearLayoutOne);
		relativeLayout1=(RelativeLayout)findViewById(R.id.relativeLayout1);
		LinearLayout	ffff = (LinearLayout)findViewById(R.id.main);
		ffff.requestFocus();

		noitems=(TextView)findViewById(R.id.noitems);
		listmain=(ListView)findViewById(R.id.listView1);

		cartLayout=(RelativeLayout)findViewById(R.id.cartLayout);
		img_cart_fragment=(ImageView)findViewById(R.id.img_cart_fragment);
		txt_cart_quantity=(TextView)findViewById(R.id.txt_cart_quantity);


		txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));

		if(GlobalClassForThisApp.cart_list_item_code.size()>=1){

			cartLayout.setVisibility(View.VISIBLE);
		} else {
			cartLayout.setVisibility(View.GONE);
		}

		img_cart_fragment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				panlistidcheck=false;
				System.out.println("place order page  "+String.valueOf(panlistidcheck));
				Intent intn = new Intent(getApplicationContext(),Cart_page_large.class);
				startActivity(intn);
			}
		});

		editText1 = (EditText) findViewById(R.id.editText1);
		System.out.println("place if workk   ");

		editText1.setOnKeyListener(new View.OnKeyListener() {
			// Runs a product search when Enter is pressed
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean eventConsumed = false;

				// spiner_postion is only set at its declaration in this class, so the key check
				// decides: the search runs once per Enter key-down, and returning true keeps that
				// Enter from reaching the EditText.
				if (spiner_postion && event.getAction() == KeyEvent.ACTION_DOWN &&
						keyCode == KeyEvent.KEYCODE_ENTER) {
					System.out.println("place if workk  change   ");
					// Every parallel product list is emptied before searching so the new results
					// start at index 0 in all of them; any list left filled would pair its old
					// entries with the new rows read by position.
					productidlist.clear();
					productidlist_clone.clear();
					productnamelist.clear();
					UnitId.clear();
					codelist.clear();
					odrer_uomlist.clear();
					order_id_uomlist.clear();
					product_cat_id_list.clear();
					pricelist.clear();
					imagestr = "";
					imagestr = "";
					imagelist.clear();
					descriptionlist.clear();
					uomlist.clear();
					Err = "";


					product_filter_name_list.clear();
					porductfilteridlist.clear();
					porductspacialpricelist.clear();
					porductIsAvailablelist.clear();
					porductisspaciallist.clear();
					porductqty.clear();

					productidlist.clear();
					productnamelist.clear();
					UnitId.clear();

					porductfilteridlist.clear();
					porductcompanypricelist.clear();
					itemlist.clear();
					// Removing the adapter right away drops the old rows from the screen while the
					// request is running.
					listmain.setAdapter(null);
					hideKeyboard(v);
					AsyncTaskForSearch myWebFetch = new AsyncTaskForSearch();
					myWebFetch.execute((Void[]) null);
					eventConsumed = true;
				}
				return eventConsumed;
			}
		});	
	}


	/**
	 * Empties most of the product lists before leaving, then applies the same transition pair as
	 * onCreate and lets the activity finish.
	 */
	@Override
	public void onBackPressed() {
		productnamelist.clear();
		UnitId.clear();
		porductfilteridlist.clear();
		productidlist.clear();
		productidlist_clone.clear();
		codelist.clear();
		product_cat_id_list.clear();
		order_id_uomlist.clear();
		odrer_uomlist.clear();
		pricelist.clear();
		imagelist.clear();
		descriptionlist.clear();
		uomlist.clear();

		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		super.onBackPressed();

	}
	/**
	 * Shows a modal, non-cancelable spinner stored in progressDialogForGetProductFilters; the two
	 * filter tasks dismiss it at the end of onPostExecute, so each show needs that matching
	 * dismiss or the screen stays blocked.
	 */
	public void showProgressBarForGetProductFilters() {
		progressDialogForGetProductFilters= new ProgressDialog(ac);
		progressDialogForGetProductFilters.setIcon(R.drawable.logosm);
		progressDialogForGetProductFilters.setTitle(" ");
		progressDialogForGetProductFilters.setMessage("Processing Please wait.");
		progressDialogForGetProductFilters.setCancelable(false);
		progressDialogForGetProductFilters.setIndeterminate(true);
		progressDialogForGetProductFilters.show();
	}
	// True when mobile or wifi is connected or connecting
	public final boolean isInternetOn() {
		// Mobile is checked before wifi; a connected or connecting state on either returns true,
		// and any other combination, such as both suspended or unknown, leaves the flag at false.
		ConnectivityManager connec = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		boolean flag =false;
		if ( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
				connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING ||
				connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
				connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ) {

			flag=true;

		} else if (	connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED ||
				connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED  ) {
			flag=false;

		}
		return flag;
	}
	/**
	 * Same spinner as above but kept in progressDialog, which AsyncTaskForSearch,
	 * AsyncTaskForAddnewItem, AsyncTaskForGetPantrys and AsyncTaskForGetCustomars dismiss when
	 * they finish.
	 */
	public void showProgressBar() {
		progressDialog= new ProgressDialog(ac);
		progressDialog.setIcon(R.drawable.logosm);
		progressDialog.setTitle(" ");
		progressDialog.setMessage("Processing Please wait.");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}

	@Override
	public void bottom2top(View v) {
	}

	@Override
	public void left2right(View v) {
		// Calls Activity's onBackPressed directly, so the list clearing in this class's
		// onBackPressed does not run for a swipe; the transition is applied after finishing, the
		// reverse order of onBackPressed.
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
	public void onResume() {
		// Refreshes the badge each time the screen comes back, so the count follows the static
		// cart lists as they stand at that moment.
		txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		if(GlobalClassForThisApp.cart_list_item_code.size()>=1){
			cartLayout.setVisibility(View.VISIBLE);
		} else {
			cartLayout.setVisibility(View.GONE);
		}
		super.onResume();
	}

	/**
	 * Loads the special products for the selected customer with a GET to GetSpecialProducts/ and
	 * turns the returned JSON array into the parallel product lists.
	 */
	class AsyncTaskForFilterProducts extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBarForGetProductFilters();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// custamerid feeds GetMethodByIdClass.custid; a non-numeric id makes parseInt throw,
			// the catch only prints it, no request is sent, and FilterProductsresponseText stays
			// null on a first load, so nothing is parsed afterwards.
			pref = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE); 
			custamername=pref.getString("User_name", "0");
			custamerid=pref.getString("User_id", "0");
			repcheck=pref.getString("Rapcheck", "0");
			usr_image=pref.getString("User_Image", "0");
			System.out.println();
			try {
				// GetMethodByIdClass takes its inputs through static fields, so custid and
				// methodname have to be set before executeHttpPostForGet and responseText read
				// straight after it.
				GetMethodByIdClass.custid=Integer.parseInt(custamerid);

				GetMethodByIdClass.methodname="GetSpecialProducts/";
				GetMethodByIdClass.executeHttpPostForGet();
				FilterProductsresponseText = GetMethodByIdClass.responseText;
				System.out.println(" special product    "+FilterProductsresponseText);

			}catch (Exception e) {
				System.out.println("cart detail exception    "+e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				// The response is a bare array. Because the whole loop sits in one try, a parse
				// error or missing key ends the loop at that product and the catch lets the screen
				// continue with what was appended up to then.
				JSONArray jsonarray1 = new JSONArray(FilterProductsresponseText);
				for (int i = 0; i < jsonarray1.length(); i++) {
					JSONObject jsonobj = jsonarray1.getJSONObject(i);
					productidlist.add(jsonobj.getString("ID"));
					productidlist_clone.add(jsonobj.getString("ID"));
					productnamelist.add(jsonobj.getString("ProductName"));

					UnitId.add(jsonobj.getInt("UnitId"));
					codelist.add(jsonobj.getString("ProductCode"));
					// "0000" fills both order unit lists for this product until its unit is tapped
					// on the row.
					odrer_uomlist.add("0000");
					order_id_uomlist.add("0000");
					product_cat_id_list.add(jsonobj.getString("CategoryId"));
					pricelist.add(jsonobj.getString("Price"));
					imagestr = jsonobj.getString("ProductImageThumb");
					// Spaces in the thumbnail path become %20 so the path can be used inside a
					// URL.
					imagestr = imagestr.replace(" ", "%20");
					imagelist.add(imagestr);
					// replace drops every occurrence of the text "null", so a description the
					// server sends as null appears as empty text.
					descriptionlist.add(jsonobj.getString("Description").replace("null", ""));
					uomlist.add(jsonobj.getString("UnitName"));
					// Err keeps the value from the last product read; if it is "No Data",
					// onPostExecute shows the noitems text instead of the list.
					Err = jsonobj.getString("Err");


					product_filter_name_list.add(jsonobj.getString("FilterName"));
					// FilterId arrives as text and is converted with parseInt; IsSpecial and
					// IsAvailable are kept as "true"/"false" strings, which getView compares
					// against "false".
					porductfilteridlist.add(Integer.parseInt(jsonobj.getString("FilterId")));
					porductisspaciallist.add(String.valueOf(jsonobj.getBoolean("IsSpecial")));
					porductspacialpricelist.add(jsonobj.getString("SpecialPrice"));
					porductcompanypricelist.add(jsonobj.getString("CompanyPrice"));
					porductIsAvailablelist.add(String.valueOf(jsonobj.getBoolean("IsAvailable")));
					porductqty.add("1");

					ed_serch_check=true;


				}
			}catch (Exception e) {
			}
			// itemlist copies productnamelist so that getCount equals the number of products
			// loaded.
			for (int j = 0; j < productnamelist.size(); j++) {
				itemlist.add(productnamelist.get(j));
			}

			// && reads Err only when itemlist is non-empty; with no products at all, the noitems
			// text is shown without Err being touched.
			if((itemlist.size()>=1)&&(!Err.matches("No Data"))){
				noitems.setVisibility(View.GONE);
				listmain.setVisibility(View.VISIBLE);
			} else {
				noitems.setVisibility(View.VISIBLE);
				listmain.setVisibility(View.GONE);
			}

			// A new adapter is set even when the list is hidden, and the spinner is dismissed
			// last, after the rows are in place.
			listmain.setAdapter(new ImageAdapter( ac));
			progressDialogForGetProductFilters.dismiss();
		}
	}

	/**
	 * Posts CategoryId 0, FilterId 0, empty FilterText and IsSpecial as the string "false" through
	 * PostMethodClass under the method name "login", then appends only ID, ProductName, Err,
	 * FilterName and FilterId from the returned array.
	 */
	class AsyncTaskForFilterProductsForSearch extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBarForGetProductFilters();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				JSONObject js = new JSONObject();
				js.put("CategoryId", 0);
				js.put("FilterId", 0);
				js.put("FilterText", "");
				js.put("IsSpecial", "false");
				String data = js.toString();
				PostMethodClass.methodname="login";
				PostMethodClass.executeHttpPostFor(data);
				FilterProductsresponseText = PostMethodClass.responseText;
				System.out.println("FilterProducts Recive------>     "+FilterProductsresponseText);
			} catch (Exception e) {
				System.out.println("dana check 1   "+e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				JSONArray jsonarray = new JSONArray(FilterProductsresponseText);
				System.out.println("product result     "+jsonarray);
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobj = jsonarray.getJSONObject(i);
					productidlist.add(jsonobj.getString("ID"));
					productidlist_clone.add(jsonobj.getString("ID"));
					productnamelist.add(jsonobj.getString("ProductName"));
					Err = jsonobj.getString("Err");
					product_filter_name_list.add(jsonobj.getString("FilterName"));
					porductfilteridlist.add(Integer.parseInt(jsonobj.getString("FilterId")));
				}
			} catch (Exception e) {
			}
			for (int j = 0; j < productnamelist.size(); j++) {
				itemlist.add(productnamelist.get(j));
			}

			if((itemlist.size()>=1)&&(!Err.matches("No Data"))){
				noitems.setVisibility(View.GONE);
				listmain.setVisibility(View.VISIBLE);
			} else {
				noitems.setVisibility(View.VISIBLE);
				listmain.setVisibility(View.GONE);
			}

			listmain.setAdapter(new ImageAdapter( ac));
			progressDialogForGetProductFilters.dismiss();
		}
	}

	/**
	 * Builds one row per entry of itemlist, reading every other per-product list at the same
	 * position. getItem and getItemId return fixed values, so callers have to go by position
	 * alone.
	 */
	public  class ImageAdapter extends BaseAdapter{


		public ImageAdapter(Context c){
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
		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// A fresh row is inflated on every call and the recycled convertView is only kept in
			// vh.view; the holder is captured by the row's click listeners so each of them knows
			// its own position.
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion=position;
			vh.view=convertView;
			convertView=inflater.inflate(R.layout.specialroduct_row_large, null);
			vh.textname = (TextView) convertView.findViewById(R.id.itemname);
			vh.price = (TextView) convertView.findViewById(R.id.textprice_save);
			vh.desc = (TextView) convertView.findViewById(R.id.desc);
			vh.umo = (TextView) convertView.findViewById(R.id.umoval);
			vh.code = (TextView) convertView.findViewById(R.id.code);
			vh.qty = (EditText) convertView.findViewById(R.id.textqty);
			vh.imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);
			vh.cartbtn=(ImageView)convertView.findViewById(R.id.add);
			vh.pntrybtn = (ImageView)convertView.findViewById(R.id.pantry);
			vh.umo_lay = (RelativeLayout)convertView.findViewById(R.id.umo_lay);
			vh.arrow = (ImageView)convertView.findViewById(R.id.arrow);
			vh.row_main = (RelativeLayout)convertView.findViewById(R.id.row_main);

			System.out.println("ssssssssss  "+GlobalClassForThisApp.catid_list.size());
			// Shows the unit arrow when the product's category has selectable units
			for (int i = 0; i < GlobalClassForThisApp.catid_list.size(); i++) {
				// matches treats the catalogue category id as a regular expression, which for
				// plain digits acts as whole-string equality; uom_list holds, at the same index as
				// catid_list, a JSON array of UnitName/UnitId pairs for that category.
				if (GlobalClassForThisApp.catid_list.get(i).matches(product_cat_id_list.get(position))) {
					System.out.println(GlobalClassForThisApp.catid_list.get(i)+"     ccccccc          "+product_cat_id_list.get(vh.postion));
					try {
						JSONArray jsonarry = new JSONArray(GlobalClassForThisApp.uom_list.get(i));
						UnitName_list.clear();
						UnitId_list.clear();
						for (int j = 0; j < jsonarry.length(); j++) {
							JSONObject jsonobj1 = jsonarry.getJSONObject(j);
							UnitName_list.add(jsonobj1.getString("UnitName"));
							UnitId_list.add(jsonobj1.getString("UnitId"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The arrow shows only when the category's array produced at least one unit,
					// and break stops at the first matching category.
					if (!UnitName_list.isEmpty()) {
						vh.arrow.setVisibility(View.VISIBLE);
					} else {
						vh.arrow.setVisibility(View.INVISIBLE);
					}
					break;
				}
			}


			// Category "21" always hides the arrow, even when it has units, and the unit tap
			// handler below ignores rows of that category.
			if (product_cat_id_list.get(position).matches("21")) {
				vh.arrow.setVisibility(View.INVISIBLE);
			}

			// Cycles the row through the units of the product's category
			vh.umo_lay.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The units are reloaded for this row's category on every tap, because another
					// row's getView or tap may have replaced the shared unit lists since this row
					// was built.
					for (int i = 0; i < GlobalClassForThisApp.catid_list.size(); i++) {
						System.out.println(GlobalClassForThisApp.catid_list.get(i)+"     bbnbbbbb          "+product_cat_id_list.get(vh.postion));
						boolean matches = GlobalClassForThisApp.catid_list.get(i).matches(product_cat_id_list.get(vh.postion));
						try {
							if (matches) {
								JSONArray jsonarry = new JSONArray(GlobalClassForThisApp.uom_list.get(i));
								UnitName_list.clear();
								UnitId_list.clear();
								for (int j = 0; j < jsonarry.length(); j++) {
									JSONObject jsonobj1 = jsonarry.getJSONObject(j);
									UnitName_list.add(jsonobj1.getString("UnitName"));
									UnitId_list.add(jsonobj1.getString("UnitId"));
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					// Cycles through the units, shown here for [A, B, C], in 0 and a row showing
					// another name: taps on the same row show A (in 1), B (in 2), C (in 3); then
					// in equals the size and the last branch shows A with in 0. From there the
					// shown name equals the unit at in, so in advances first: B, C, and stepping
					// past C throws, and the catch restarts at A. If in is larger than the list,
					// left from a category with more units, it is set to the last unit and stepped
					// back one. Each shown unit is also written to uomlist and both order lists at
					// this row.
					if (!product_cat_id_list.get(vh.postion).matches("21") && !UnitName_list.isEmpty()) {	
						System.out.println("ririririir  "+in);
						if (vh.postion == prvious_position) {
							if (in<UnitName_list.size()) {
								try {
									if (vh.umo.getText().toString().matches(UnitName_list.get(in))) {
										in++;
										vh.umo.setText(UnitName_list.get(in));
										uomlist.set(vh.postion, UnitName_list.get(in));
										odrer_uomlist.set(vh.postion, UnitName_list.get(in));
										order_id_uomlist.set(vh.postion, UnitId_list.get(in));
									} else {
										vh.umo.setText(UnitName_list.get(in));
										uomlist.set(vh.postion, UnitName_list.get(in));
										odrer_uomlist.set(vh.postion, UnitName_list.get(in));
										order_id_uomlist.set(vh.postion, UnitId_list.get(in));
										in++;
									}
								} catch (Exception e) {
									in=0;
									vh.umo.setText(UnitName_list.get(0));
									uomlist.set(vh.postion, UnitName_list.get(0));
									odrer_uomlist.set(vh.postion, UnitName_list.get(0));
									order_id_uomlist.set(vh.postion, UnitId_list.get(0));
								}
							} else if(in>UnitName_list.size()) {
								in=UnitName_list.size()-1;
								vh.umo.setText(UnitName_list.get(in));
								uomlist.set(vh.postion, UnitName_list.get(in));
								odrer_uomlist.set(vh.postion, UnitName_list.get(in));
								order_id_uomlist.set(vh.postion, UnitId_list.get(in));
								in--;
							} else {
								in=0;
								vh.umo.setText(UnitName_list.get(in));
								uomlist.set(vh.postion, UnitName_list.get(in));
								odrer_uomlist.set(vh.postion, UnitName_list.get(in));
								order_id_uomlist.set(vh.postion, UnitId_list.get(in));
							}
						} else {
							// A tap on a row other than the last one continues from the shared in,
							// so its first unit need not be the list's first; when in already
							// equals the size, this tap changes nothing, and the next tap on the
							// same row restarts at the first unit.
							if (in<UnitName_list.size()) {
								try {
									if (vh.umo.getText().toString().matches(UnitName_list.get(in))) {
										in++;
										vh.umo.setText(UnitName_list.get(in));
										uomlist.set(vh.postion, UnitName_list.get(in));
										odrer_uomlist.set(vh.postion, UnitName_list.get(in));
										order_id_uomlist.set(vh.postion, UnitId_list.get(in));
									} else {
										vh.umo.setText(UnitName_list.get(in));
										uomlist.set(vh.postion, UnitName_list.get(in));
										odrer_uomlist.set(vh.postion, UnitName_list.get(in));
										order_id_uomlist.set(vh.postion, UnitId_list.get(in));
										in++;
									}
								} catch (Exception e) {
									in=0;
									vh.umo.setText(UnitName_list.get(0));
									uomlist.set(vh.postion, UnitName_list.get(0));
									odrer_uomlist.set(vh.postion, UnitName_list.get(0));
									order_id_uomlist.set(vh.postion, UnitId_list.get(0));
								}
							}
						}
					}

					// Recording this row makes the next tap on it take the same-row branch above.
					prvious_position = vh.postion;
				}
			});
			
			// Looks for the row's product code among the cart codes; a hit asks whether to
			// overwrite that entry's quantity and price, a miss appends a new entry to every cart
			// list.
			vh.cartbtn.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					uniqcheck=false;
					for (int i = 0; i < GlobalClassForThisApp.cart_list_item_code.size(); i++) {
						ie=i;
						System.out.println(codelist.get(vh.postion)+"   ====    "+GlobalClassForThisApp.cart_list_item_code.get(i));
						if (codelist.get(vh.postion).equals(GlobalClassForThisApp.cart_list_item_code.get(i))) {
							uniqcheck=true;
							break ; 
						} 
					}
					if (uniqcheck) {
						final AlertDialog.Builder	alertDialogBuilder = new AlertDialog.Builder(context);
						alertDialogBuilder.setTitle(" ");
						alertDialogBuilder.setIcon(R.drawable.logosm).setMessage("Do you want to add this item  with an updated quantity?").setCancelable(true).setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {

								// The price stored is the displayed text without "$", so when the
								// row shows a special price that is the value written to the cart.
								GlobalClassForThisApp.cart_list_item_qty.set(ie, vh.qty.getText().toString());
								GlobalClassForThisApp.cart_list_item_price.set(ie, vh.price.getText().toString().replace("$",""));
								alertDialog.dismiss();
							}
						}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								alertDialog.dismiss();
							}
						});

						alertDialog = alertDialogBuilder.create();

						// show alert
						alertDialog.show();
					} else if(!uniqcheck) {
						// One value is appended to each of the cart's parallel lists, keeping them
						// aligned by index with cart_list_item_code. The quantity is the row's
						// EditText as typed, and the new entry gets no special-price flag, an
						// empty comment and "0"/"N" in the weight, cut, instruction and
						// piece-or-weight lists.
						try {
							GlobalClassForThisApp.cart_list_item_name.add(productnamelist.get(vh.postion));
							GlobalClassForThisApp.isFirstTimeGetFocused.add(true) ;
							GlobalClassForThisApp.cart_list_item_id.add( productidlist_clone.get(vh.postion));
							GlobalClassForThisApp.cart_list_item_qty.add( vh.qty.getText().toString());
							GlobalClassForThisApp.cart_list_item_desc.add(descriptionlist.get(vh.postion));
							GlobalClassForThisApp.cart_list_item_code.add(codelist.get(vh.postion));
							GlobalClassForThisApp.cart_product_cat_id_list.add(product_cat_id_list.get(vh.postion));
							GlobalClassForThisApp.cart_list_item_order_unit_id.add(order_id_uomlist.get(vh.postion));
							GlobalClassForThisApp.cart_list_item_order_unit.add(odrer_uomlist.get(vh.postion));
							GlobalClassForThisApp.cart_list_item_spcl_image.add("");
							GlobalClassForThisApp.cart_list_item_price.add(vh.price.getText().toString().replace("$", ""));
							GlobalClassForThisApp.porductIsAvailable.add(porductIsAvailablelist.get(vh.postion));
							GlobalClassForThisApp.cart_list_item_filtername.add(product_filter_name_list.get(vh.postion));
							GlobalClassForThisApp.cart_list_item_Umo.add(uomlist.get(vh.postion));
							GlobalClassForThisApp.cart_list_item_isspacial_price.add(false);
							GlobalClassForThisApp.cart_list_item_spcl_price.add("0");
							GlobalClassForThisApp.cart_list_item_companyprice.add(porductcompanypricelist.get(vh.postion));
							GlobalClassForThisApp.cart_list_item_comment.add("");
							GlobalClassForThisApp.cart_list_item_weight.add("0");
							GlobalClassForThisApp.cart_list_item_type_cut.add("0");
							GlobalClassForThisApp.cart_list_item_speciel_instruction.add("0");
							GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.add("N");

							{
								cartLayout.setVisibility(View.VISIBLE);
								txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
							}

							final AlertDialog.Builder	alertDialogBuilder = new AlertDialog.Builder(context);
							alertDialogBuilder.setTitle(" ");
							alertDialogBuilder.setIcon(R.drawable.logosm);
							alertDialogBuilder.setMessage("Item added to cart successfully.").setCancelable(false).setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									alertDialog.dismiss();

								}
							});

							alertDialog = alertDialogBuilder.create();

							// show alert
							alertDialog.show();
						} catch (Exception e) {
						}
					}
				}
			});

			// Offers Create New, Use Existing and Cancel for the row's product; preitemid taken
			// here is the product every later pantry request posts.
			vh.pntrybtn.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View arg0) {
					preitemid=productidlist.get(vh.postion);
					alertDialog = new AlertDialog.Builder(ac).create();
					alertDialog.setTitle("ORCA");
					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Create New", new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int which) {
							createnew=true;
							alertDialog.dismiss();
							preitemid=productidlist_clone.get(vh.postion);
							// With Search_PageLarge.searchcheck set and no customer chosen ("0"),
							// the flow goes through customer selection, and picking a customer
							// there leads straight to the pantry list picker rather than to the
							// create dialog.
							if (Search_PageLarge.searchcheck && custamerid.matches("0")) {
								AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
								myWebFetch.execute((Void[]) null);
							} else {
								openTheThemedDialogAddnewPantry();
							}
						}
					});
					alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Use Existing", new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int which) {
							createnew=false;
							alertDialog.dismiss();

							// When a pantry list is already chosen, the product is added to it
							// directly: the list open in My_pantrylist_large.
							if (Place_Order.panlistidcheck) {
								pntryid = My_pantrylist_large.pantry_id;
								AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
								myWebFetch.execute((Void[]) null);
							} else if (!Place_Order.panlistidcheck) {
								// The three pantry lists are emptied here because
								// AsyncTaskForGetPantrys only appends to them.
								pantrylistname.clear();
								pantry_listid.clear();
								pantry_err.clear();
								if (Search_PageLarge.searchcheck && custamerid.matches("0")) {
									AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
									myWebFetch.execute((Void[]) null);
								} else {
									AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
									myWebFetch.execute((Void[]) null);
								}
							}

						}
					});
					alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int which) {
							alertDialog.dismiss();
							createnew=false;
						}
					});

					alertDialog.show();
				}
			});



			// A special price of "0" means none: the unit and price take the colour #126f7a and
			// the row shows Price, otherwise it shows SpecialPrice. Both branches of the
			// startsWith test write the same "0.00" text, so "5.5" shows as "$5.50", and any value
			// that parses to zero ("0", "0.00") shows as "$0". A failure anywhere in this block
			// leaves the row with what was already set.
			try {

				vh.textname.setText(productnamelist.get(position));
				vh.umo.setText(uomlist.get(position));
				vh.code.setText(codelist.get(position));
				if (porductspacialpricelist.get(position).matches("0")) {
					vh.umo.setTextColor(Color.parseColor("#126f7a"));
					vh.price.setTextColor(Color.parseColor("#126f7a"));
					String gf = formatFigureToTwoPlaces(Float.parseFloat(pricelist.get(position)));
					System.out.println("ddddd   "+gf);
					if (gf.startsWith("0")) {
						vh.price.setText("$"+formatFigureToOnePlaces(Float.parseFloat(pricelist.get(position))));
					} else {
						vh.price.setText( "$"+ formatFigureToOnePlaces(Float.parseFloat(pricelist.get(position))));
					}
					if (String.valueOf(Double.parseDouble(pricelist.get(position))).matches("0.0")) {
						vh.price.setText("$0");
					}
				} else {
					String gf = formatFigureToTwoPlaces(Float.parseFloat(porductspacialpricelist.get(position)));
					System.out.println("ddddd   "+gf);
					if (gf.startsWith("0")) {
						vh.price.setText("$"+formatFigureToOnePlaces(Float.parseFloat(porductspacialpricelist.get(position))));
					} else {
						vh.price.setText( "$"+ formatFigureToOnePlaces(Float.parseFloat(porductspacialpricelist.get(position))));
					}
					if (String.valueOf(Double.parseDouble(porductspacialpricelist.get(position))).matches("0.0")) {
						vh.price.setText("$0");
					}
				}
				// The availability strings come from String.valueOf of a boolean, so only "false"
				// shows the out-of-stock image and anything else shows the available one.
				if (porductIsAvailablelist.get(position).matches("false")) {
					vh.imageView1.setImageResource(R.drawable.outofstock);
				} else {
					vh.imageView1.setImageResource(R.drawable.aval);
				}

			} catch (Exception e) {
			}

			return convertView;

		}
		class ViewHolder {
			TextView textname,umo, price,desc,code;
			EditText qty;
			ImageView imageView1;
			ImageView cartbtn;
			ImageView pntrybtn;
			int postion;
			View view;
			ImageView arrow;
			RelativeLayout row_main;
			RelativeLayout umo_lay;
		}
	}

	/**
	 * Builds the select dialog and points listView1 and noitems at its views; the adapter is not
	 * set here but by AsyncTaskForGetPantrys right after this returns, when pantry lists exist.
	 */
	void openTheThemedDialogSelectPantryList(){


		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialogselect = new Select_Pantry_large(ac, R.style.MyThemedDialogRinku);
			dialogselect .setTitle("Here's my title");

			((TextView) dialogselect.findViewById(R.id.textView1)).setText("SELECT PANTRY LIST");
			listView1=(ListView) dialogselect.findViewById(R.id.listView1);
			noitems = (TextView)  dialogselect.findViewById(R.id.noitems);
			if (pantrylistname.size()<1) {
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
	 * Hides the soft keyboard of the window that holds the given view; the search key listener
	 * passes the search EditText.
	 */
	public void hideKeyboard(View view) {

		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Lists pantry names, with pantry_listid holding each ID at the same position. A tap closes
	 * the dialog, stores that ID in pntryid and posts the product with AsyncTaskForAddnewItem,
	 * which pairs it with preitemid set by the pantry button.
	 */
	public class ImageAdapterSelectCategory extends BaseAdapter{




		public ImageAdapterSelectCategory(Context c){
		}

		public int getCount() {
			return pantrylistname.size ();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}
		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();

			vh.postion=position;

			vh.view=convertView;

			convertView=inflater.inflate(R.layout.list_row_pantrylist, null);

			vh.textname=(TextView)convertView.findViewById(R.id.textView1);

			vh.textname.setText(pantrylistname.get(position));
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					dialogselect .dismiss();

					pntryid=pantry_listid.get(vh.postion);

					AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
					myWebFetch.execute((Void[]) null);

				}
			});
			return convertView;
		}
		class ViewHolder {
			TextView textname;
			int postion;
			View view;
		}
	}

	/**
	 * Posts the search box text to FilterProducts with CategoryId, FilterId and CustomerID 0 and
	 * IsSpecial false, then fills the same parallel lists as the initial load, which the key
	 * listener has just emptied.
	 */
	class AsyncTaskForSearch extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {

				String data = "";
				JSONObject js = new JSONObject();
				js.put("CategoryId",0);
				js.put("FilterId", 0);
				js.put("FilterText", editText1.getText().toString());
				js.put("CustomerID", 0);
				js.put("IsSpecial", false);

				data=js.toString();
				System.out.println("dana data    "+data);
				PostMethodClass.methodname="FilterProducts";
				PostMethodClass.executeHttpPostFor(data);
				responseText_for_all = PostMethodClass.responseText;

			} catch (Exception e) {
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The spinner is dismissed before any parsing, so it closes even when the response
			// cannot be read.
			progressDialog.dismiss();

			JSONObject json;
			try {
				// This response is an object wrapping the array under FilterProductsResult; a null
				// or malformed response throws here, the outer catch skips the rest, and the list
				// stays without an adapter.
				json = new JSONObject(responseText_for_all);
				try {
					JSONArray jsonarray = json.getJSONArray("FilterProductsResult");
					System.out.println("product result     "+jsonarray);
					for (int i = 0; i < jsonarray.length(); i++) {
						JSONObject jsonobj = jsonarray.getJSONObject(i);
						productidlist.add(jsonobj.getString("ID"));
						productidlist_clone.add(jsonobj.getString("ID"));
						productnamelist.add(jsonobj.getString("ProductName"));
						UnitId.add(jsonobj.getInt("UnitId"));
						codelist.add(jsonobj.getString("ProductCode"));

						odrer_uomlist.add("0000");
						order_id_uomlist.add("0000");
						product_cat_id_list.add(jsonobj.getString("CategoryId"));
						pricelist.add(jsonobj.getString("Price"));
						// Description is stored as received here, without the "null" removal the
						// initial load applies.
						descriptionlist.add(jsonobj.getString("Description"));
						uomlist.add(jsonobj.getString("UnitName"));
						imagestr = jsonobj.getString("ProductImageThumb");
						imagestr = imagestr.replace(" ", "%20");
						imagelist.add(imagestr);
						Err = jsonobj.getString("Err");


						product_filter_name_list.add(jsonobj.getString("FilterName"));
						porductfilteridlist.add(Integer.parseInt(jsonobj.getString("FilterId")));
						porductcompanypricelist.add(jsonobj.getString("CompanyPrice"));
						porductisspaciallist.add(String.valueOf(jsonobj.getBoolean("IsSpecial")));
						porductspacialpricelist.add(jsonobj.getString("SpecialPrice"));
						porductIsAvailablelist.add(String.valueOf(jsonobj.getBoolean("IsAvailable")));
						porductqty.add("1");
					}

				} catch (Exception e) {
				}
				for (int j = 0; j < productnamelist.size(); j++) {

					itemlist.add(productnamelist.get(j));
				}
				if((itemlist.size()>=1)&&(!Err.matches("No Data"))){
					noitems.setVisibility(View.GONE);
					listmain.setVisibility(View.VISIBLE);
				} else {
					noitems.setVisibility(View.VISIBLE);
					listmain.setVisibility(View.GONE);
				}

				listmain.setAdapter(new ImageAdapter( ac));


			} catch (Exception e) {
			}
		}
	}

	/**
	 * Shows the new pantry dialog; OK with an empty name raises an alert, otherwise the name is
	 * kept in new_pantry_name and AsyncTaskForNewPantryList starts. The dialog stays open until
	 * that task reports a result other than "1".
	 */
	public void openTheThemedDialogAddnewPantry(){
		try {
			dialogforpantry = new NewPantryList(this, R.style.MyThemedDialogRinku);
			dialogforpantry .setTitle("Here's my title");
			name=(EditText) dialogforpantry.findViewById(R.id.editText1);
			ok=(Button)dialogforpantry.findViewById(R.id.ok);
			ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// matches("") is true only for an empty field, so a name made of spaces is
					// accepted.
					if (name.getText().toString().matches("")) {
						AlertDialog.Builder	alertDialogBuilder = new AlertDialog.Builder(context);
						alertDialogBuilder.setTitle("Oops!");
						alertDialogBuilder.setMessage("Please enter pantry list name.").setCancelable(false).setPositiveButton("Dismiss",
								new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								alertDialog .dismiss();

							}
						});

						alertDialog  = alertDialogBuilder.create();

						// show alert
						alertDialog .show();
					} else {
						new_pantry_name = name.getText().toString();
						AsyncTaskForNewPantryList myWebFetch = new AsyncTaskForNewPantryList();
						myWebFetch.execute((Void[]) null);
					}

				}
			});



			dialogforpantry.show();
		} catch (Exception e) {
		}
	}
	/**
	 * Posts AddPantryList with ID 0 and CommentID 1. For a rep login, CreatedBy is the rep's user
	 * id; otherwise it is the customer id, and CustomerID is the selected customer in both cases.
	 */
	class AsyncTaskForNewPantryList extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar1();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {

				if (Login_Screen.rapcheck) {
					// Created by the logged-in rep for the selected customer
					JSONObject js = new JSONObject();
					js.put("PantryListName",name.getText().toString());
					js.put("CreatedBy", Integer.parseInt(Login_Screen.rap_userid));
					js.put("ID", 0);
					js.put("CustomerID", Integer.parseInt(custamerid));
					js.put("IsCreatedByRepUser", Login_Screen.rapcheck);
					js.put("CommentID", 1);
					String json_str = js.toString();
					System.out.println("Addpantrylist Array   "+json_str);
					PostMethodClass.methodname="AddPantryList";
					PostMethodClass.executeHttpPostFor(json_str);
					System.out.println("Recivee------>    "+PostMethodClass.responseText);
					new_pantry_responce = PostMethodClass.responseText;



				} else {
					JSONObject js = new JSONObject();
					js.put("PantryListName",name.getText().toString());
					js.put("CreatedBy", Integer.parseInt(custamerid));
					js.put("ID", 0);
					js.put("CommentID", 1);
					js.put("CustomerID", Integer.parseInt(custamerid));
					js.put("IsCreatedByRepUser", Login_Screen.rapcheck);

					String json_str = js.toString();
					System.out.println("Addpantrylist Array   "+json_str);
					PostMethodClass.methodname="AddPantryList";

					PostMethodClass.executeHttpPostFor(json_str);
					System.out.println("Recivee------>    "+PostMethodClass.responseText);

					new_pantry_responce = PostMethodClass.responseText;

				}
				try{
					JSONObject categoryarray=new JSONObject(new_pantry_responce);

					System.out.println("dana check     "+responseText);
					// AddPantryListResult is read as a string; if the response cannot be parsed,
					// pantry keeps the value of an earlier run.
					pantry=categoryarray.getString("AddPantryListResult");
					
				}
				catch(Exception e){
				}
				// For any result other than "1", the pantry lists are emptied here so that the
				// reload started in onPostExecute begins from empty lists.
				if (!"1".equals(pantry)) {
					pantrylistname.clear();
					pantry_listid.clear();
				}

			} catch (Exception e) {
				System.out.println("Dana Exception    "+e);
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog1.dismiss();
			// "1" means a pantry list with this name already exists
			if ("1".equals(pantry)) {
				AlertDialog.Builder	alertDialogBuilder2 = new AlertDialog.Builder(context);
				alertDialogBuilder2.setTitle("Oops!");
				alertDialogBuilder2.setMessage("Pantry list with same name already exist.").setCancelable(false).setPositiveButton("Dismiss",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						alertDialog.dismiss();

					}
				});

				alertDialog = alertDialogBuilder2.create();

				// show alert
				alertDialog.show();
			} else {
				// A new pantry list leads to reloading the pantry lists, which opens the select
				// dialog so the product can be put into it, and then the create dialog closes.
				AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
				myWebFetch.execute((Void[]) null);

				dialogforpantry.dismiss();
			}
		}
	}

	/**
	 * Spinner used only by AsyncTaskForNewPantryList, which dismisses progressDialog1 first thing
	 * in onPostExecute.
	 */
	public void showProgressBar1() {
		progressDialog1= new ProgressDialog(ac);
		progressDialog1.setIcon(R.drawable.logosm);
		progressDialog1.setTitle(" ");
		progressDialog1.setMessage("Processing Please wait.");
		progressDialog1.setCancelable(false);
		progressDialog1.setIndeterminate(true);
		progressDialog1.show();
	}
	/**
	 * Posts AddPantryListItems with pntryid as PantryListID, preitemid as ProductID and Quantity
	 * 0; both ids must be numeric text, otherwise parseInt throws and Error makes the result
	 * dialog report failure.
	 */
	class AsyncTaskForAddnewItem extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			Error = "";
			try {
				JSONObject js = new JSONObject();
				js.put("ID", 0);
				js.put("PantryListID", Integer.parseInt(pntryid));
				js.put("ProductID", Integer.parseInt(preitemid));
				js.put("Quantity", 0);
				String json_str = js.toString();
				System.out.println("Array to put new item   "+json_str);
				PostMethodClass.methodname="AddPantryListItems";

				PostMethodClass.executeHttpPostFor(json_str);
			} catch (Exception e) {
				Error = String.valueOf(e);
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			final AlertDialog.Builder	alertDialogBuilder = new AlertDialog.Builder(context);
			alertDialogBuilder.setTitle(" ");
			// Success is decided only by Error being empty; PostMethodClass.responseText is not
			// read after the post.
			alertDialogBuilder.setIcon(R.drawable.logosm).setMessage(Error.length() == 0 ? "Product successfully added to pantry list." : "Product could not be added to pantry list.").setCancelable(false).setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					alertDialog.dismiss();

				}
			});

			alertDialog = alertDialogBuilder.create();

			// show alert
			alertDialog.show();
		}
	}
	/**
	 * Fetches the pantry lists of custamerid with a GET to GetCustomerPantryList/ and offers the
	 * non-default ones in the select dialog.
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
				GetMethodByIdClass.custid=Integer.parseInt(custamerid);
				GetMethodByIdClass.methodname="GetCustomerPantryList/";
				GetMethodByIdClass.executeHttpPostForGet();
				responseText = GetMethodByIdClass.responseText;
				System.out.println("recive------->    "+responseText);
			} catch (Exception e) {

			}

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try{

				// Entries are only appended here; the Use Existing path and
				// AsyncTaskForNewPantryList empty the lists beforehand.
				JSONArray categoryarray=new JSONArray(responseText);
				for(int i=0;i<categoryarray.length();i++){
					JSONObject jsonobj = categoryarray.getJSONObject(i);
					// Default pantry lists are not offered for selection
					if (!jsonobj.getBoolean("IsDefault")) {
						pantrylistname.add(jsonobj.getString("PantryListName"));
						pantry_listid.add(jsonobj.getString("ID"));
						pantry_err.add(jsonobj.getString("Err"));
					}
				}
			}
			catch(Exception e){
			}
			// The select dialog is opened before the check below so that listView1 refers to its
			// list when the adapter is set; its noitems text is chosen from the pantry name count.
			openTheThemedDialogSelectPantryList();
			// isEmpty is tested first, so get(0) is only reached when an entry exists; with no
			// pantry, or a first Err of "No Data", an alert on top of the dialog leads to
			// My_pantrylist_large.
			if (pantry_err.isEmpty() || pantry_err.get(0).matches("No Data")) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
				alertDialogBuilder.setTitle(" ");
				alertDialogBuilder.setIcon(R.drawable.logosm).setMessage("No pantry list exist please add new.").setCancelable(false).setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {


						alertDialog.dismiss();
						dialogselect.dismiss();
						Intent intn = new Intent(getApplicationContext(),My_pantrylist_large.class);
						startActivity(intn);
					}
				});


				alertDialog = alertDialogBuilder.create();

				// show alert
				alertDialog.show();
			}else {
				listView1.setAdapter(new ImageAdapterSelectCategory(ac));
			}
			progressDialog.dismiss();
		}
	}

	/**
	 * Fetches the rep's customers with a GET to GetRepCustomer/ and then shows the customer
	 * picker, which is opened even when parsing fails and then shows only its noitems text.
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
				// responseText is shared with AsyncTaskForGetPantrys; if parseInt or the request
				// throws, it keeps the text of the previous request.
				GetMethodByIdClass.custid=Integer.parseInt(Login_Screen.rap_userid);
				GetMethodByIdClass.methodname="GetRepCustomer/";
				GetMethodByIdClass.executeHttpPostForGet();
				responseText = GetMethodByIdClass.responseText;
				System.out.println("recive------->    "+responseText);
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
				for (int i = 0; i < settingdetail.length(); i++) {
					JSONObject jsonobj = settingdetail.getJSONObject(i);
					namelist.add(jsonobj.getString("CustomerName"));
					Customarid_list.add(jsonobj.getString("ID"));
				}
			}catch (Exception e){

			}
			openTheThemedDialogSelectCustomar();
			progressDialog.dismiss();
		}

	}

	/**
	 * Lists customer names from namelist, with the matching IDs in Customarid_list at the same
	 * position; getCount follows the ID list.
	 */
	public  class ImageAdapterSelectCustomar extends BaseAdapter{



		public ImageAdapterSelectCustomar(Context c){
		}

		public int getCount() {
			return Customarid_list.size ();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}
		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();

			vh.postion=position;

			vh.view=convertView;

			convertView=inflater.inflate(R.layout.list_row_pantrylist, null);

			vh.textname=(TextView)convertView.findViewById(R.id.textView1);

			vh.textname.setText(namelist.get(position));
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Picking a customer updates custamerid and the SELECTED_CUSTOMAR preferences
					// with Rapcheck "true"; since custamerid is no longer "0", later pantry
					// choices skip this picker.
					custamerid=Customarid_list.get(vh.postion);
					pref0 = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE); 

					SharedPreferences.Editor editor1 = pref0.edit();
					editor1.putString("User_name",namelist.get(vh.postion).toString());
					editor1.putString("Rapcheck", String.valueOf(true));
					editor1.putString("User_id", custamerid);
					editor1.commit();

					// dialogselect is the customer picker at this point; AsyncTaskForGetPantrys
					// then builds a new select dialog into the same field, using the custamerid
					// set above.
					dialogselect .dismiss();
					AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
					myWebFetch.execute((Void[]) null);
				}
			});
			return convertView;
		}
		class ViewHolder {
			TextView textname;
			int postion;
			View view;
		}
	}
	/**
	 * Reuses the Select_Pantry_large dialog class with a customer title; the adapter is set before
	 * the empty check, and noitems is reassigned to this dialog's text.
	 */
	void openTheThemedDialogSelectCustomar(){

		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialogselect = new Select_Pantry_large(ac, R.style.MyThemedDialogRinku);
			dialogselect.setTitle("Here's my title");
			((TextView) dialogselect.findViewById(R.id.textView1)).setText("SELECT CUSTOMER ");
			listview_customar=(ListView) dialogselect.findViewById(R.id.listView1);
			listview_customar.setAdapter(new ImageAdapterSelectCustomar(ac));
			noitems = (TextView)dialogselect.findViewById(R.id.noitems);
			if (namelist.size()<1) {
				noitems.setVisibility(View.VISIBLE);
				listview_customar.setVisibility(View.GONE);
			} else {
				noitems.setVisibility(View.GONE);
			}


			dialogselect.show();
		} catch (Exception e) {
		}
	}
}
