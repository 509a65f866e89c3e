/*
 * Shows the subcategories of one main category and a product search whose results can be added to
 * a shared cart, added to a customer's pantry list, or given a customer special price. onCreate
 * reads the signed-in user and the selected customer from shared preferences and the subcategory
 * names and ids from the intent. Typing flips between the subcategory list and the result panel,
 * and Enter clears the per-row lists and starts AsyncTaskForSearch. Result rows live in many
 * parallel lists that share one index: AdapterForMainListItems reads them, and the unit cycler,
 * quantity box and cart button write back to them. Cart taps go through dateView, whose calendar
 * confirmation calls orderMethod. The pantry and special-price paths chain dialogs and background
 * tasks through shared fields such as custamerid, preitemid, pntryid, createnew and addspcl_check.
 */
package com.ixrabex.coding;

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
import com.beldator.ActivitySwipeDetector;
import com.beldator.GetMethodByIdClass;
import com.beldator.GlobalClassForThisApp;
import com.beldator.Login_Screen;
import com.beldator.NewPantryList;
import com.beldator.NotAllowd;
import com.beldator.Place_Order;
import com.beldator.PostMethodClass;
import com.beldator.PriceWeight_Page;
import com.beldator.R;
import com.beldator.SpacialPrice_Dialog;
import com.beldator.Spacial_price_dialog;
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
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The swipe detector attached in onCreate reports through SwipeInterface; only left2right does
 * anything, and the other three directions are ignored.
 */
@SuppressLint("NewApi")
public class Search_By_Product_Detail_page_SubCategory extends FragmentActivity implements SwipeInterface {
	/**
	 * Static, so every instance and other screens see one value; the code here only ever writes
	 * false to it, at creation and before opening the cart page.
	 */
	public static boolean panlistidcheck = false;
	RelativeLayout cartLayout;
	ImageView img_cart_fragment;
	TextView txt_cart_quantity;
	String response;
	private LayoutInflater inflater = null;

	private Activity ac;
	String GetSpecialProductsresponseText,OrderedProductsresponseText,pp_or_ww,pices_and_weight,
	FilterProductsresponseText, Err, main_cat, new_pantry_name, new_pantry_responce,ordered_err,FilterText,MainCategoryId,SubCategoryId;
	private String custamername, custamerid, repcheck, usr_image, rep_custamername, rep_custamerid,rep_repcheck ,rep_usr_image,login_user_id;
	String responseText, responseText_for_all, vhqty;

	ImageView slidebut, cart;
	TextView textView2,noitems;
	TextView pro_estimate_price;
	EditText editText1, name, spacial_price;
	Button ok;
	ListView listcategory, ordered_list, listView1, listview_customar;
	RelativeLayout relativeLayout1,headers,headers0,productlay;
	private ListView listmain;
	/**
	 * Names drawn by the product adapters; its size is their row count, so every parallel product
	 * list must hold at least as many entries or the extra rows cannot be filled.
	 */
	private ArrayList<String> itemlist = new ArrayList<String>();
	boolean item_click = false;
	private ArrayList<String> car1arry = new ArrayList<String>();
	private ArrayList<String> car1arry_id = new ArrayList<String>();
	/**
	 * Scratch lists of unit names and ids for one category, rebuilt from
	 * GlobalClassForThisApp.uom_list whenever a result row is drawn or its unit area is tapped;
	 * all rows share them, so they hold whichever category was parsed last.
	 */
	public ArrayList<String> UnitName_list = new ArrayList<String>();
	public ArrayList<String> UnitId_list  = new ArrayList<String>();
	/**
	 * Subcategory names and ids from the intent extras NAME and ID; index i of one pairs with
	 * index i of the other, which the subcategory row click relies on.
	 */
	private ArrayList<String> final_sub_car1arry = new ArrayList<String>();
	private ArrayList<String> final_sub_car1arry_id = new ArrayList<String>();

	/**
	 * Per-row product data: index i of each list describes result row i. The fetch tasks append to
	 * all of them once per parsed product and the Enter handler clears them together, so a new
	 * per-row list has to be added in both places.
	 */
	private ArrayList<String> codelist = new ArrayList<String>();
	private ArrayList<String> pricelist = new ArrayList<String>();
	private ArrayList<String> imagelist = new ArrayList<String>();
	private ArrayList<String> descriptionlist = new ArrayList<String>();
	private ArrayList<String> uomlist = new ArrayList<String>();
	private ArrayList<String> product_cat_id_list = new ArrayList<String>();
	private ArrayList<String> porductspacialpricelist = new ArrayList<String>();
	ArrayList<String> porductisspaciallist = new ArrayList<String>();
	/**
	 * Quantity text per row, seeded "1" when a row is parsed and overwritten on every keystroke in
	 * that row's quantity box.
	 */
	private ArrayList<String> porductqty = new ArrayList<String>();
	private ArrayList<String> productidlist = new ArrayList<String>();
	private ArrayList<String> productnamelist = new ArrayList<String>();
	private ArrayList<String> product_comment_list = new ArrayList<String>();
	/**
	 * Order unit name and id per row, seeded "000" until the user cycles the row's unit;
	 * orderMethod copies them into the cart.
	 */
	private ArrayList<String> odrer_uomlist = new ArrayList<String>();
	private ArrayList<String> order_id_uomlist = new ArrayList<String>();
	private ArrayList<String> product_filter_name_list = new ArrayList<String>();
	private ArrayList<Integer> porductfilteridlist = new ArrayList<Integer>();
	/**
	 * Holds the same ids as productidlist; the cart path and the pantry "Create New" path read the
	 * product id from here.
	 */
	private ArrayList<String> productidlist_clone = new ArrayList<String>();
	private ArrayList<String> porductcompanypricelist = new ArrayList<String>();
	private ArrayList<String> porductIsAvailablelist = new ArrayList<String>();
	private ArrayList<Integer> UnitId = new ArrayList<Integer>();
	

	boolean ed_serch_check = false,line_check = false;
	/**
	 * Snapshot of the tapped row, taken together with vhqty before dateView or orderMethod runs.
	 * The calendar path calls orderMethod only later, from its YES button, so the row's position,
	 * price and unit must be kept here rather than passed as arguments.
	 */
	int click_postion = 0;
	String pricetext = "", uomtext = "";
	// dialog
	int mave = 200;
	AlertDialog alertDialog;
	AlertDialog.Builder alertDialog1;
	private ItemDetailsDatabase helper;
	NotAllowd not_allowd;
	Select_Pantry_large dialogselect;
	private NewPantryList dialogforpantry;
	SpacialPrice_Dialog dialog1;
	Spacial_price_dialog dialogpricesp;
	RelativeLayout cancel;
	private ProgressDialog progressDialog,progressDialog1, progressDialogForGetProductFilters, progressDialog_search;
	PriceWeight_Page dialogprice;
	private ImageView neworder, mypantrylist;
	/**
	 * Set by orderMethod when the tapped product's code is already in the cart; cart taps reset it
	 * before the scan.
	 */
	private boolean uniqcheck = false;
	boolean spdrybool = false, spfridgebool = false,
			spfreezerbool = false;
	int spin_pos = 0;
	ArrayList<String> pantrylistname = new ArrayList<String>();
	ArrayList<String> pantry_listid = new ArrayList<String>();
	ArrayList<String> pantry_err = new ArrayList<String>();
	String Error = "";
	private SharedPreferences pref, pref0, pref1;
	final Context context = this;
	/**
	 * "0" means no pantry list has been chosen yet; once a list is picked or found by name its id
	 * stays here, and later "Use Existing" taps in ImageAdapter add straight to that list.
	 */
	String uri, codestr, catname, namestr, cstrid_str,
			imagestr, commentstr, prodid_str, prry_tex_heding, productname,
			spcl_price_str, spacial_pricestr, product_id, pntryid = "0",
			preitemid, qtystr, pantry, pro_price,pro_filter, pro_umo ;
	/**
	 * Row whose special-price button was tapped last in AdapterForMainListItems.
	 */
	int spacilpostion;

	private ArrayList<String> Customarid_list = new ArrayList<String>();

	ArrayList<String> namelist = new ArrayList<String>();
	boolean chktrue = false;
	String pro_name, pro_desc, pro_image, pro_code, pro_com_price, pro_id , pro_isavlable,pro_spcl_price;
	boolean pro_isspcl_price = false, compchk;

	private String dayspermitted,noticeordercutoffyear,noticeordercutofftime,noticeordercutoffdate;
	/**
	 * Weekday filters for the calendar; 10 lies outside Date.getDay()'s range of 0 to 6, so a
	 * field left at 10 can never match a picked date.
	 */
	int  mon = 10, tue = 10, wed =10, thu = 10, fri = 10, sat = 10, sun = 10;
	ExtendedCaldroidFragment caldroidFragment;
	String date_for_order = "",temp_comnt = "",day_str,month_str;
	/**
	 * thistime is sent as IsAlwaysApply; addspcl_check tells the customer picker whether it was
	 * opened for a special price; createnew tells the picker and AsyncTaskForGetPantrys whether a
	 * new pantry list is being made.
	 */
	boolean thistime = false,addspcl_check = false,createnew = false;
	/**
	 * Index into the global cart lists of the line that matched in orderMethod.
	 */
	int ie;
	/**
	 * Unit-cycling cursor shared by every row, plus the row it last served; because the cursor is
	 * shared, the first tap on a new row carries on from where the previous row stopped.
	 */
	int prvious_position = 0,in = 0;
	String msg;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, or the lookups return null.
		setContentView(R.layout.search_by_product_detail_page_sub_category);
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		
		ac = this;
		helper = new ItemDetailsDatabase(this);
		// logged-in user details

		pref1 = getSharedPreferences("LOGINUSER", Context.MODE_PRIVATE);
		pref1.edit();
		// Missing keys come back as "0"; rep_repcheck is later compared with "true" to decide
		// whether rep-only buttons and headers show.
		rep_custamername = pref1.getString("Rap_User_name", "0");
		rep_custamerid = pref1.getString("Rap_User_id", "0");
		rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");
		noticeordercutoffdate = pref1.getString("NoticeOrderCutOffDate", "0");
		login_user_id = pref1.getString("Login_User_Id", "0");
		// Read from the selected-customer preferences, not from LOGINUSER like its neighbours.
		dayspermitted = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE).getString("Rap_DaysPermitted", "0");	
		noticeordercutoffyear = pref1.getString("NoticeOrderCutOffYear", "0");	
		noticeordercutofftime = pref1.getString("NoticeOrderCutOffTime", "0");
		
		// Must run after dayspermitted is read, since it parses that string into the weekday
		// fields.
		permitedDays();
		pref = getSharedPreferences("SELECTED_CUSTOMAR",Context.MODE_PRIVATE);
		// custamerid "0" means no customer has been chosen; the pantry and special-price paths
		// then fetch the rep's customers first.
		custamername = pref.getString("User_name", "0");
		custamerid = pref.getString("User_id", "0");
		repcheck = pref.getString("Rapcheck", "0");
		usr_image = pref.getString("User_Image", "0");

		headers = (RelativeLayout)findViewById(R.id.headers);
		headers0 = (RelativeLayout)findViewById(R.id.headers_cust);
		textView2 = (TextView) findViewById(R.id.textView2);
		cartLayout = (RelativeLayout) findViewById(R.id.cartLayout);
		img_cart_fragment = (ImageView) findViewById(R.id.img_cart_fragment);
		txt_cart_quantity = (TextView) findViewById(R.id.txt_cart_quantity);

		// The badge count is the number of lines in the shared cart lists.
		txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));

		// An empty cart hides the badge entirely.
		if(GlobalClassForThisApp.cart_list_item_code.size()>=1){
			cartLayout.setVisibility(View.VISIBLE);
		}else{
			cartLayout.setVisibility(View.GONE);
		}

		// Both the badge layout and the cart icon below open the cart page.
		cartLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				panlistidcheck = false;
				System.out.println("place order page  "+String.valueOf(panlistidcheck));
				Intent intn = new Intent(getApplicationContext(), Cart_page_large.class);
				startActivity(intn);
			}
		});

		listcategory = (ListView) findViewById(R.id.listcategory);
		productlay = (RelativeLayout) findViewById(R.id.productlay);
		cancel = (RelativeLayout) findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				editText1.setText("");
			}
		});
		slidebut = (ImageView) findViewById(R.id.slidebut);
		slidebut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getApplicationContext(), Menue_View.class);
				startActivity(in);

			}
		});

		// main and categary
		Intent ine = getIntent();
		// The main category id and name are passed on unchanged to the next subcategory screen.
		main_cat = ine.getStringExtra("main_cat");
		catname = ine.getStringExtra("main_catname");

		// Both extras are required: the loop below reads the name list's size directly, and the
		// row click reads the id list at the same index.
		final_sub_car1arry = ine.getStringArrayListExtra("NAME");
		final_sub_car1arry_id = ine.getStringArrayListExtra("ID");
		
		// Trims every name except the first; for example, " Pork " at index 2 becomes "Pork",
		// while index 0 is shown as received.
		for(int i=0;i<final_sub_car1arry.size();i++){
			if(i!=0){
				final_sub_car1arry.set(i,final_sub_car1arry.get(i).trim());
			}
		}

		TextView selcatname = (TextView) findViewById(R.id.selcatname);
		selcatname.setText(catname);
		// The adapter reads final_sub_car1arry live, so it is set after the trimming above.
		listcategory.setAdapter(new ImageAdapterCategory(ac));
		
		 // swipe
         ActivitySwipeDetector swipe = new ActivitySwipeDetector(this);
         RelativeLayout swipe_layout =(RelativeLayout)findViewById(R.id.mainlay);
         // Touches on the main layout go to the detector, which calls back into this activity's
         // SwipeInterface methods.
         swipe_layout.setOnTouchListener(swipe);
		car1arry.clear();
		car1arry_id.clear();

		panlistidcheck = false;
		relativeLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);
		LinearLayout ffff = (LinearLayout) findViewById(R.id.main);
		ffff.requestFocus();
		noitems = (TextView) findViewById(R.id.noitems);
		listmain = (ListView) findViewById(R.id.listView1);
		

		cartLayout = (RelativeLayout) findViewById(R.id.cartLayout);
		img_cart_fragment = (ImageView) findViewById(R.id.img_cart_fragment);
		txt_cart_quantity = (TextView) findViewById(R.id.txt_cart_quantity);

		txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));

		if(GlobalClassForThisApp.cart_list_item_code.size()>=1){
			cartLayout.setVisibility(View.VISIBLE);	
		}else{
			cartLayout.setVisibility(View.GONE);	
		}
		
		img_cart_fragment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				panlistidcheck = false;
				System.out.println("place order page  "+String.valueOf(panlistidcheck));
				Intent intn = new Intent(getApplicationContext(), Cart_page_large.class);
				startActivity(intn);
			}
		});

		editText1 = (EditText) findViewById(R.id.editText1);
		// Empty text shows the subcategory list and hides the result panel and the clear button;
		// any text does the opposite. The search itself only starts on Enter.
		editText1.addTextChangedListener(new TextWatcher() {

			@Override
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

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		editText1.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// if enter key pressed
				System.out.println("dev data click -----  ");
				// Only the key-down half of Enter starts a search, so one press fetches once;
				// returning true keeps the key from reaching the field.
				if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
					productlay.setVisibility(View.VISIBLE);
					listcategory.setVisibility(View.GONE);
					// Every per-row list is emptied before the new request so parsed rows start
					// again at index 0, and the adapter is dropped so stale rows are not shown
					// while the request runs. Err is reset to "" so the empty-result check cannot
					// see the previous search's value.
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
					// Hides the soft keyboard that the Enter press came from.
					hideKeyboard(v);
					AsyncTaskForSearch myWebFetch = new AsyncTaskForSearch();
					myWebFetch.execute();
					return true;
				}
				// Keys other than Enter pass through to the field.
				return false;
			}
		});
		
	}
	 /**
	  * Pattern "0.00" gives at least one integer digit and exactly two decimals, so 3.5 gives
	  * "3.50" and 12 gives "12.00"; DecimalFormat rounds half-even by default.
	  */
	 public String formatFigureToOnePlaces(final double value) {
			DecimalFormat myFormatter = new DecimalFormat("0.00");
			return myFormatter.format(value);	}

	@Override
	public void onBackPressed() {
		// Clears the result lists before leaving, then lets the default Back handling finish the
		// activity.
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
	 * Lists the subcategory names; tapping one opens the product page for that subcategory.
	 */
	public class ImageAdapterCategory extends BaseAdapter {

		public ImageAdapterCategory(Context c) {
		}

		@Override
		public int getCount() {
			return final_sub_car1arry.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is not reused, so each row gets
			// fresh listeners bound to its own position.
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;

			convertView = inflater.inflate(R.layout.productcategoryrow, null);
			vh.textname = (TextView) convertView.findViewById(R.id.textView1);
			vh.textname = (TextView) convertView.findViewById(R.id.textView1);
			vh.textname.setText(final_sub_car1arry.get(position));

			// The click reads the position captured in vh and passes the main category id and name
			// plus the tapped subcategory's name and id to the next screen.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intn = new Intent(getApplicationContext(),Search_By_Product_Detail_page_SubCategoryLast.class);
					intn.putExtra("main_cat", main_cat);
					intn.putExtra("catname", catname);
					intn.putExtra("subcatname", final_sub_car1arry.get(vh.postion));
					intn.putExtra("sub_cat", String.valueOf(final_sub_car1arry_id.get(vh.postion)));
					startActivity(intn);
					notifyDataSetChanged();
				}

			});
			return convertView;
		}

		class ViewHolder {
			ImageView addsacial, cartbtn, imageView1;
			TextView textname,price, desc,umo, pntrybtn;
			View view;

			int postion;

			RelativeLayout main;
		}

	}

	/**
	 * Result row with price, unit and availability plus cart, pantry and special-price buttons; it
	 * reads the same parallel lists as AdapterForMainListItems.
	 */
	public class ImageAdapter extends BaseAdapter {

		public ImageAdapter(Context c) {

		}

		@Override
		public int getCount() {
			return itemlist.size();
		}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;

			convertView = inflater.inflate(R.layout.product_search_row,null);

			vh.textname = (TextView) convertView.findViewById(R.id.textView1);
			vh.price = (TextView) convertView.findViewById(R.id.price);
			vh.desc = (TextView) convertView.findViewById(R.id.desc);
			vh.umo = (TextView) convertView.findViewById(R.id.umo);
			vh.imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);
			vh.cartbtn = (ImageView) convertView.findViewById(R.id.cartbtn);
			vh.addsacial = (ImageView) convertView.findViewById(R.id.addspacial);
			vh.pntrybtn = (TextView) convertView.findViewById(R.id.pntrybtn);
			vh.row_main = (RelativeLayout) convertView
					.findViewById(R.id.row_main);
			// Stripes the rows: even positions are light grey and odd positions white, so row 0 is
			// grey and row 1 white.
			if (position % 2 == 0) {
				vh.row_main.setBackgroundColor(Color.parseColor("#f6f6f6"));

			} else {
				vh.row_main.setBackgroundColor(Color.parseColor("#ffffff"));
			}
			
			// The shared headers are switched on every bind, so the last row drawn decides their
			// state; with a rep login the special-price button and the rep header show.
			if (rep_repcheck.matches("true")) {
				vh.addsacial.setVisibility(View.VISIBLE);
				headers.setVisibility(View.VISIBLE);
				headers0.setVisibility(View.INVISIBLE);
			} else {
				vh.addsacial.setVisibility(View.GONE);
				headers.setVisibility(View.INVISIBLE);
				headers0.setVisibility(View.VISIBLE);
			}

			vh.addsacial.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					namelist.clear();
					Customarid_list.clear();
					addspcl_check = true;
					// Stores the product id and code that the special-price dialog and its
					// background tasks read.
					product_id = productidlist_clone.get(vh.postion);
					codestr = codelist.get(vh.postion);
					openTheThemedDialogForAddSpacial();

				}
			});

			vh.cartbtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Until an order date is confirmed, a cart tap opens the calendar and
					// orderMethod runs later from its YES button; after confirmation it goes
					// straight to orderMethod.
					if(!GlobalClassForThisApp.OrderdateCheck){
						click_postion = vh.postion;
						pricetext = vh.price.getText().toString().replace("$", "");
						uomtext =vh.umo.getText().toString();
						dateView();
					}else{
						click_postion = vh.postion;
						pricetext = vh.price.getText().toString().replace("$", "");
						uomtext =vh.umo.getText().toString();
						orderMethod();
					}
				}
			});

			vh.pntrybtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Three choices: make a new pantry list, add to an existing one, or cancel;
					// createnew records the choice for the tasks that follow.
					alertDialog = new AlertDialog.Builder(ac).create();
					alertDialog.setTitle("ORCA");
					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
							"Create New", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									createnew = true;
									alertDialog.dismiss();
									preitemid = productidlist_clone.get(vh.postion);
									productname = productnamelist.get(vh.postion);
									// With no customer chosen, the customer picker comes first and
									// then continues the same path using createnew.
									if (custamerid.matches("0")) {
										AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
										myWebFetch.execute();

									} else {
										openTheThemedDialogAddnewPantry();

									}
								}
							});
					alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL,
							"Use Existing", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									createnew = false;
									alertDialog.dismiss();
									preitemid = productidlist_clone.get(vh.postion);
									productname = productnamelist.get(vh.postion);
									pantrylistname.clear();
									pantry_listid.clear();
									pantry_err.clear();
									System.out.println(pntryid + "        customarid      "+ custamerid);
									if (custamerid.matches("0")) {
										AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
										myWebFetch.execute();
									} else {
										// A pantry list chosen earlier is reused without asking
										// again; "0" means none yet, so the customer's lists are
										// fetched for picking.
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
					alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									alertDialog.dismiss();
									createnew = false;
								}
							});
					alertDialog.show();
				}
			});

			// Any parse or index failure below stops filling this row, and the row is still
			// returned with whatever had been set.
			try {
				vh.textname.setText(itemlist.get(position));
				vh.desc.setText(descriptionlist.get(position).replace("null", ""));
				vh.umo.setText(uomlist.get(position));
				textView2.setText("UOM");
				vh.price.setVisibility(View.GONE);
				// A special price of "0" means there is none, so the base price is shown;
				// otherwise the special price is shown.
				if (porductspacialpricelist.get(position).matches("0")) {
					vh.price.setVisibility(View.GONE);
					vh.umo.setTextColor(Color.parseColor("#126f7a"));
					vh.price.setTextColor(Color.parseColor("#126f7a"));
					// gf uses the "00.00" form, so 4.5 gives "04.50"; the text shown uses the
					// "0.00" form, "$4.50".
					String gf = formatFigureToTwoPlaces(Float
							.parseFloat(pricelist.get(position)));
                    System.out.println("ddddd   "+gf);
					if(gf.startsWith("0")){
						vh.price.setText("$" + formatFigureToOnePlaces(Float
								.parseFloat(pricelist.get(position))));	
					}else{
						vh.price.setText("$" + formatFigureToOnePlaces(Float
								.parseFloat(pricelist.get(position))));
					}
					
					// A price that parses to zero shows "$0": "0.00" parses to 0.0, whose string
					// "0.0" matches.
					if (String.valueOf(
							Double.parseDouble(pricelist.get(position)))
							.matches("0.0")) {
						vh.price.setText("$" + "0");
					}
					
				} else {
					String gf = formatFigureToTwoPlaces(Float
							.parseFloat(porductspacialpricelist.get(position)));
					System.out.println("ddddd   "+gf);
					if(gf.startsWith("0")){
						vh.price.setText("$"
								+ formatFigureToOnePlaces(Float
										.parseFloat(porductspacialpricelist.get(position))));	
					}else{
						vh.price.setText("$"
								+ formatFigureToOnePlaces(Float
										.parseFloat(porductspacialpricelist.get(position))));
					}
					
					if (String.valueOf(
							Double.parseDouble(porductspacialpricelist.get(position)))
							.matches("0.0")) {
						vh.price.setText("$" + "0");
					}
					
				}
				// Only the exact text "false" shows the out-of-stock icon; any other value shows
				// the available icon.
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
			RelativeLayout row_main;
			ImageView addsacial, cartbtn, imageView1;
			TextView textname,price, desc,umo, pntrybtn;
			View view;
			int postion;
		}

	}

	/**
	 * Main result row used by all three fetch tasks. It shows code, name, price, availability, an
	 * editable quantity and a unit area that cycles on tap, and it has buttons for cart, pantry,
	 * special price and cost info.
	 */
	public class AdapterForMainListItems extends BaseAdapter {

		public AdapterForMainListItems(Context c) {

		}

		@Override
		public int getCount() {
			return itemlist.size();
		}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;

			convertView = inflater.inflate(R.layout.searchby_product_detail_new, null);

			vh.textname = (TextView) convertView.findViewById(R.id.itemname);
			vh.umoval = (TextView) convertView.findViewById(R.id.umoval);
			vh.umo_lay = (RelativeLayout) convertView.findViewById(R.id.umo_lay);
			vh.arrow = (ImageView) convertView.findViewById(R.id.arrow);
			vh.textcost = (TextView) convertView.findViewById(R.id.textcost);
			vh.code = (TextView) convertView.findViewById(R.id.code);
			
			vh.row_main = (RelativeLayout) convertView
					.findViewById(R.id.row_main);
			if (position % 2 == 0) {
				vh.row_main.setBackgroundColor(Color.parseColor("#f6f6f6"));

			} else {
				vh.row_main.setBackgroundColor(Color.parseColor("#ffffff"));
			}
			vh.cost = (TextView) convertView.findViewById(R.id.textprice_save);
			vh.infoofproduct = (ImageView) convertView.findViewById(R.id.imageView2);
			vh.textqty = (EditText) convertView.findViewById(R.id.textqty);
			vh.imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);
			vh.pantry = (ImageView) convertView.findViewById(R.id.pantry);
			vh.cartbutn = (ImageView) convertView.findViewById(R.id.add);
			vh.avlable = (ImageView) convertView.findViewById(R.id.avlable);
			vh.addsacial = (ImageView) convertView.findViewById(R.id.addspacial);
			
			// Finds the row's category in GlobalClassForThisApp.catid_list; the entry at the same
			// index of uom_list is a JSON array of objects with UnitName and UnitId. The first
			// match is parsed, and the arrow shows when it yields any unit. With no match, the
			// arrow keeps its layout state and the unit lists keep older contents.
			for (int i = 0; i < GlobalClassForThisApp.catid_list.size(); i++) {
				boolean matches = GlobalClassForThisApp.catid_list.get(i).matches(product_cat_id_list.get(position));
				if(matches){
					System.out.println(GlobalClassForThisApp.catid_list
							.get(i)+"     ccccccc          "+	product_cat_id_list.get(vh.postion));
					try {
						JSONArray jsonarry = new JSONArray(GlobalClassForThisApp.uom_list.get(i));
						UnitName_list.clear();
						UnitId_list.clear();
						for (int j = 0; j < jsonarry.length(); j++) {
							JSONObject  jsonobj1 = jsonarry.getJSONObject(j);
							UnitName_list.add(jsonobj1.getString("UnitName"));
							UnitId_list.add(jsonobj1.getString("UnitId"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if(!UnitName_list.isEmpty()){
						vh.arrow.setVisibility(View.VISIBLE);
					}else{
						vh.arrow.setVisibility(View.INVISIBLE);
					}
					break;
				}
				
			}
			
			// Category "21" never shows the arrow, whatever units it has; the unit tap below also
			// does nothing for it.
			if(product_cat_id_list.get(position).matches("21")){
				vh.arrow.setVisibility(View.INVISIBLE);
			}
			vh.umo_lay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Re-parses the units for the tapped row because the shared lists may hold
					// another row's category; unlike the bind loop it does not stop at the first
					// match, so the last matching entry wins.
					for (int i = 0; i < GlobalClassForThisApp.catid_list.size(); i++) {
						 System.out.println(GlobalClassForThisApp.catid_list
									.get(i)+"     bbnbbbbb          "+	product_cat_id_list.get(vh.postion));
						boolean matches = GlobalClassForThisApp.catid_list.get(i).matches(product_cat_id_list.get(vh.postion));
						try {
							if(matches){
								JSONArray jsonarry = new JSONArray(GlobalClassForThisApp.uom_list.get(i));
								UnitName_list.clear();
								UnitId_list.clear();
								for (int j = 0; j < jsonarry.length(); j++) {
									JSONObject  jsonobj1 = jsonarry.getJSONObject(j);
									UnitName_list.add(jsonobj1.getString("UnitName"));
									UnitId_list.add(jsonobj1.getString("UnitId"));
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
									
					// Cycles the row's unit and writes it to uomlist and both order-unit lists,
					// which orderMethod copies into the cart. Example with units [Box, Each], the
					// row showing Box and in at 0: the text matches Box, in becomes 1 and Each is
					// shown. On the next tap Each matches, in becomes 2, get(2) throws, and the
					// catch resets in to 0 and shows Box.
					if(!product_cat_id_list.get(vh.postion).matches("21") && !UnitName_list.isEmpty()){
						System.out.println("ririririir  "+in);
						if(vh.postion==prvious_position){
							if (in<UnitName_list.size()) {
								try {
									if (vh.umoval.getText().toString().matches(UnitName_list.get(in))) {
										in++;
										vh.umoval.setText(UnitName_list.get(in));
										uomlist.set(vh.postion,UnitName_list.get(in));
										odrer_uomlist.set(vh.postion,UnitName_list.get(in));
										order_id_uomlist.set(vh.postion,UnitId_list.get(in));
									}else{
										vh.umoval.setText(UnitName_list.get(in));
										uomlist.set(vh.postion,UnitName_list.get(in));
										odrer_uomlist.set(vh.postion,UnitName_list.get(in));
										order_id_uomlist.set(vh.postion,UnitId_list.get(in));
										in++;
									}
								} catch (Exception e) {
									in = 0;
									vh.umoval.setText(UnitName_list.get(0));
									uomlist.set(vh.postion,UnitName_list.get(0));
									odrer_uomlist.set(vh.postion,UnitName_list.get(0));
									order_id_uomlist.set(vh.postion,UnitId_list.get(0));
								}
							}else if(in>UnitName_list.size()){
								in = 0;
								// The cursor is at or past the end of this category's units, for
								// example left high by a row with more units, so it restarts at
								// the first unit.
								vh.umoval.setText(UnitName_list.get(in));
								uomlist.set(vh.postion,UnitName_list.get(in));
								odrer_uomlist.set(vh.postion,UnitName_list.get(in));
								order_id_uomlist.set(vh.postion,UnitId_list.get(in));
							}else{
								in = 0;
								vh.umoval.setText(UnitName_list.get(in));
								uomlist.set(vh.postion,UnitName_list.get(in));
								odrer_uomlist.set(vh.postion,UnitName_list.get(in));
								order_id_uomlist.set(vh.postion,UnitId_list.get(in));
							} 
						}else{
							// For a different row than last time, the cursor is used as it stands.
							// If it is already at or past the end, this tap changes nothing, and
							// because prvious_position is then updated, the next tap on this row
							// restarts at the first unit.
							if (in<UnitName_list.size()) {
								try {
									if (vh.umoval.getText().toString().matches(UnitName_list.get(in))) {
										in++;
										vh.umoval.setText(UnitName_list.get(in));
										uomlist.set(vh.postion,UnitName_list.get(in));
										odrer_uomlist.set(vh.postion,UnitName_list.get(in));
										order_id_uomlist.set(vh.postion,UnitId_list.get(in));
									}else{
										vh.umoval.setText(UnitName_list.get(in));
										uomlist.set(vh.postion,UnitName_list.get(in));
										odrer_uomlist.set(vh.postion,UnitName_list.get(in));
										order_id_uomlist.set(vh.postion,UnitId_list.get(in));
										in++;
									}
								} catch (Exception e) {
									in = 0;
									vh.umoval.setText(UnitName_list.get(0));
									uomlist.set(vh.postion,UnitName_list.get(0));
									odrer_uomlist.set(vh.postion,UnitName_list.get(0));
									order_id_uomlist.set(vh.postion,UnitId_list.get(0));
								}
							}
						}
					}
					// Remembered so the next tap can tell whether the same row is being tapped
					// again.
					prvious_position = vh.postion;
				}
			});
			
			try {
				// A missing quantity entry leaves the box empty rather than failing the row.
				vh.textqty.setText(porductqty.get(position));
			} catch (Exception e) {
			}
			// Puts the cursor after the existing text.
			vh.textqty.setSelection(vh.textqty.getText().length());
			vh.textqty.addTextChangedListener(new TextWatcher() {

				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					// Each keystroke stores the box text at this row's index, so a row redrawn
					// after scrolling shows what was typed.
					porductqty.set(vh.postion, vh.textqty.getText().toString());
				}

				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				public void afterTextChanged(Editable s) {

				}
			});
			try {
				// Here only the exact text "true" shows the available icon.
				if (porductIsAvailablelist.get(position).matches("true")) {
					
					vh.avlable.setImageResource(R.drawable.aval);

				} else {
					vh.avlable.setImageResource(R.drawable.outofstock);
				}
			} catch (Exception e) {
			}
			// Rep logins see the cost-info and special-price buttons; the shared headers are
			// switched on each bind, as in ImageAdapter.
			if (rep_repcheck.matches("true")) {
				vh.addsacial.setVisibility(View.VISIBLE);
				vh.infoofproduct.setVisibility(View.VISIBLE);
				headers.setVisibility(View.VISIBLE);
				headers0.setVisibility(View.INVISIBLE);
			} else {
				vh.addsacial.setVisibility(View.GONE);
				vh.infoofproduct.setVisibility(View.GONE);
				headers.setVisibility(View.INVISIBLE);
				headers0.setVisibility(View.VISIBLE);
			}

			vh.addsacial.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					namelist.clear();
					Customarid_list.clear();
					addspcl_check = true;
					// Unlike ImageAdapter, this path reads productidlist and records the tapped
					// row in spacilpostion.
					spacilpostion = vh.postion;
					product_id = productidlist.get(vh.postion);
					codestr = codelist.get(vh.postion);
					openTheThemedDialogForAddSpacial();

				}
			});

			// Set outside the try, so codelist must cover every index of itemlist or getView
			// throws.
			vh.code.setText(codelist.get(position));
			vh.textname.setText(itemlist.get(position));
			try {
				vh.umoval.setText(uomlist.get(position));
				if (porductspacialpricelist.get(position).matches("0")) {
					vh.cost.setTextColor(Color.parseColor("#126f7a"));
					vh.umoval.setTextColor(Color.parseColor("#126f7a"));
					String gf = formatFigureToTwoPlaces(Float
							.parseFloat(pricelist.get(position)));
                    System.out.println("ddddd   "+gf);
					if(gf.startsWith("0")){
						vh.cost.setText("$" + formatFigureToOnePlaces(Float
								.parseFloat(pricelist.get(position))));	
					}else{
						vh.cost.setText("$" + formatFigureToOnePlaces(Float
								.parseFloat(pricelist.get(position))));
					}
					
					if (String.valueOf(
							Double.parseDouble(pricelist.get(position)))
							.matches("0.0")) {
						vh.cost.setText("$" + "0");
					}	
				} else {
					// A special price is shown in red only when the selected customer's stored
					// Rapcheck is "true".
					if (repcheck.matches("true")) {
						vh.cost.setTextColor(Color.RED);
						vh.umoval.setTextColor(Color.RED);
					}
					
					String gf = formatFigureToTwoPlaces(Float
							.parseFloat(porductspacialpricelist.get(position)));
					System.out.println("ddddd   "+gf);					
					if(gf.startsWith("0")){
						vh.cost.setText("$"
								+ formatFigureToOnePlaces(Float
										.parseFloat(porductspacialpricelist.get(position))));
					}else{
						vh.cost.setText("$"
								+ formatFigureToOnePlaces(Float
										.parseFloat(porductspacialpricelist.get(position))));
					}
					
					if (String.valueOf(
							Double.parseDouble(porductspacialpricelist.get(position)))
							.matches("0.0")) {
						vh.cost.setText("$" + "0");
					}
				}
			// compchk is a single shared field, so it ends up reflecting the last row bound.
			if(porductcompanypricelist.get(vh.postion).matches("0")){
				compchk = true;
			}else{
				compchk =false;
			}
			} catch (Exception e) {
			} 
			
			vh.infoofproduct.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							context);
					// A company price of "0" means no cost is set; otherwise the dialog title
					// shows the price with a dollar sign, so "12.5" gives "Product cost is $12.5".
					if(porductcompanypricelist.get(vh.postion).matches("0")){
						msg = "Product cost is not set!";
					}else{
						msg = "Product cost is $"+porductcompanypricelist.get(vh.postion);
					}
					// set title
					alertDialogBuilder.setTitle(msg);
					alertDialogBuilder
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,int id) {
													alertDialog.dismiss();
										}
									});
					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
			});
			
			vh.pantry.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					namelist.clear();
					Customarid_list.clear();
					addspcl_check = false;
					preitemid = productidlist.get(vh.postion);
					// The quantity must be a whole number above zero; empty text or "0" shows a
					// warning and nothing else happens.
					if (String.valueOf(vh.textqty.getText()).isEmpty()
							|| Integer.parseInt(String.valueOf(vh.textqty.getText())) == 0) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
						alertDialogBuilder.setTitle("Oops!");
						// set dialog message
						alertDialogBuilder
								.setMessage("Please enter quantity it should be more then one")
								.setCancelable(false)
								.setPositiveButton("Dismiss",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog, int id) {
												alertDialog.dismiss();
											}
										});

						// create alert dialog
						alertDialog = alertDialogBuilder.create();

						// show it
						alertDialog.show();
					} else {
						alertDialog = new AlertDialog.Builder(ac).create();
						alertDialog.setTitle("ORCA");
						alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
								"Create New", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										createnew = true;
										alertDialog.dismiss();
										preitemid = productidlist_clone.get(vh.postion);
										productname = productnamelist.get(vh.postion);
										// When Search_PageLarge.searchcheck is set and no customer
										// is chosen, the customer picker runs first; otherwise the
										// new-list dialog opens at once.
										if (Search_PageLarge.searchcheck) {
											if (custamerid.matches("0")) {
												AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
												myWebFetch.execute();
											} else {
												openTheThemedDialogAddnewPantry();

											}
										} else {
											openTheThemedDialogAddnewPantry();

										}
									}
								});
						alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL,
								"Use Existing", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										createnew = false;
										alertDialog.dismiss();
										prry_tex_heding = itemlist.get(vh.postion);
										qtystr = vh.textqty.getText().toString();
										// When Place_Order.panlistidcheck is set, the item goes
										// straight into the pantry list held in pntryid; otherwise
										// the pantry lists are cleared and refetched so the picker
										// shows current lists.
										if (Place_Order.panlistidcheck) {
											AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
											myWebFetch.execute();
										} else if (!Place_Order.panlistidcheck) {
											pantrylistname.clear();
											pantry_listid.clear();
											pantry_err.clear();

											if (Search_PageLarge.searchcheck) {
												if (custamerid.matches("0")) {
													AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
													myWebFetch.execute();
												} else {
													AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
													myWebFetch.execute();

												}
											} else {
												AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
												myWebFetch.execute();

											}

										}

									}
								});
						alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										alertDialog.dismiss();
										createnew = false;
									}
								});
						alertDialog.show();

					}
				}
			});

			vh.cartbutn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reset before orderMethod rescans the cart.
					uniqcheck = false;
					if (String.valueOf(vh.textqty.getText()).isEmpty()
							|| Integer.parseInt(String.valueOf(vh.textqty.getText())) == 0) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								context);

						alertDialogBuilder.setTitle("Oops!");

						// set dialog message
						alertDialogBuilder
								.setMessage(
										"Please enter quantity it should be more then one")
								.setCancelable(false)
								.setPositiveButton("Dismiss",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog, int id) {
												alertDialog.dismiss();
											}
										});

						// create alert dialog
						alertDialog = alertDialogBuilder.create();

						// show it
						alertDialog.show();
					} else {
						// Same routing as ImageAdapter's cart button, but here the quantity is
						// also captured into vhqty for orderMethod.
						if(!GlobalClassForThisApp.OrderdateCheck){
							click_postion = vh.postion;
							// The displayed price without its dollar sign becomes the cart price,
							// so "$4.50" gives "4.50" and "$0" gives "0".
							pricetext = vh.cost.getText().toString().replace("$", "");
							vhqty = vh.textqty.getText().toString();
							uomtext =vh.umoval.getText().toString();
							dateView();
						}else{
							click_postion = vh.postion;
							pricetext = vh.cost.getText().toString().replace("$", "");
							vhqty = vh.textqty.getText().toString();
							uomtext =vh.umoval.getText().toString();
							orderMethod();
						}
					}
				}
			});

			return convertView;
		}

		class ViewHolder {
			RelativeLayout row_main;
			ImageView addsacial, pantry, cartbutn, imageView1, infoofproduct,arrow,avlable;
			TextView cost, code, textcost, textname, umoval;
			EditText textqty;
			RelativeLayout umo_lay;
			View view;
			int postion;
		}

	}

	/**
	 * Adds the row saved in click_postion to the shared cart, a set of parallel
	 * GlobalClassForThisApp lists indexed by cart line. A product whose code is already present
	 * gets a confirm dialog that updates that line; otherwise one entry is appended to every cart
	 * list.
	 */
	void orderMethod() {
		uniqcheck = false;
		for (int i = 0; i < GlobalClassForThisApp.cart_list_item_code.size(); i++) {
			ie = i;
			System.out.println(codelist.get(click_postion)+"   ====    "+ GlobalClassForThisApp.cart_list_item_code.get(i));

			// The cart code must equal the whole product code. ie keeps the index of the matching cart line for the OK handler
			// below.
			if (codelist.get(click_postion) .equals(GlobalClassForThisApp.cart_list_item_code.get(i))) {
				uniqcheck = true;
				break;
			}
		}
		// The existing line changes only if the user taps OK; Cancel leaves the cart as it was.
		if (uniqcheck) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			// set title
			alertDialogBuilder.setTitle(" ");
			// set dialog message
			alertDialogBuilder
					.setTitle(productnamelist.get(click_postion))
					.setMessage(
							"Do you want to add this item  with an updated quantity?")
							.setCancelable(true)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											// Only quantity, price, unit and order unit of the existing
											// cart line are replaced. Every other cart list keeps its
											// earlier value at index ie.
											GlobalClassForThisApp.cart_list_item_qty.set(ie, vhqty);
											GlobalClassForThisApp.cart_list_item_price.set(ie, pricetext);
											GlobalClassForThisApp.cart_list_item_Umo.set(ie, uomtext);
											GlobalClassForThisApp.cart_list_item_order_unit_id.set(ie, order_id_uomlist.get(click_postion));
											GlobalClassForThisApp.cart_list_item_order_unit.set(ie, odrer_uomlist.get(click_postion));
											alertDialog.dismiss();
										}
									})
									.setNegativeButton("Cancel",
											new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											alertDialog.dismiss();
										}
									});
			// create alert dialog
			alertDialog = alertDialogBuilder.create();
			// show it
			alertDialog.show();
		} else if (!uniqcheck) {
			try {
				// Appends to every cart list in one pass so that index i of each describes the
				// same line, and any new cart list must be appended here too. Values this screen
				// does not know are seeded: an empty comment and image, special price "0" and
				// false, weight, cut and instruction "0", and IsPieceOrWeight "N".
				GlobalClassForThisApp.cart_list_item_name.add(productnamelist.get(click_postion));
				try {
					GlobalClassForThisApp.cart_list_item_comment.add("");
				} catch (Exception e) {
					GlobalClassForThisApp.cart_list_item_comment.add("");
				}
				GlobalClassForThisApp.isFirstTimeGetFocused.add(true);
				GlobalClassForThisApp.cart_list_item_id.add(productidlist_clone.get(click_postion));
				GlobalClassForThisApp.cart_list_item_qty.add(vhqty);
				GlobalClassForThisApp.cart_list_item_desc.add(descriptionlist.get(click_postion));
				GlobalClassForThisApp.cart_list_item_code.add(codelist.get(click_postion));
				GlobalClassForThisApp.cart_list_item_spcl_image.add("");
				GlobalClassForThisApp.cart_list_item_price.add(pricetext);
				GlobalClassForThisApp.porductIsAvailable.add(porductIsAvailablelist.get(click_postion));
				GlobalClassForThisApp.cart_list_item_filtername.add(product_filter_name_list.get(click_postion));
				// The cart unit is the row's current unit, which the unit cycler may have changed.
				GlobalClassForThisApp.cart_list_item_Umo.add(uomlist.get(click_postion));
				GlobalClassForThisApp.cart_list_item_order_unit_id.add(order_id_uomlist.get(click_postion));
				GlobalClassForThisApp.cart_list_item_order_unit.add(odrer_uomlist.get(click_postion));
				GlobalClassForThisApp.cart_product_cat_id_list.add(product_cat_id_list.get(click_postion));
				GlobalClassForThisApp.cart_list_item_isspacial_price.add(false);
				GlobalClassForThisApp.cart_list_item_spcl_price.add("0");
				GlobalClassForThisApp.cart_list_item_companyprice.add(porductcompanypricelist.get(click_postion));
				GlobalClassForThisApp.cart_list_item_weight.add("0");
				GlobalClassForThisApp.cart_list_item_type_cut.add("0");
				GlobalClassForThisApp.cart_list_item_speciel_instruction.add("0");
				GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.add("N");
				// The badge is shown and recounted because the cart just grew.
				cartLayout.setVisibility(View.VISIBLE);
				txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
				// set title
				alertDialogBuilder.setTitle(" ");
				// set dialog message
				alertDialogBuilder
				.setTitle(productnamelist.get(click_postion));
				alertDialogBuilder.setMessage("The above item has been added to cart.")
				.setCancelable(false).setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int id) {
						alertDialog.dismiss();
					}
				});
				// create alert dialog
				alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			} catch (Exception e) {
			}
		}
	}
	/**
	 * Each progress dialog has its own field so that the task which shows one dismisses that same
	 * one; none of them can be cancelled, so they block taps until dismissed.
	 */
	public void showProgressBarForGetProductFilters() {
		progressDialogForGetProductFilters = new ProgressDialog(this.ac);
		progressDialogForGetProductFilters.setIcon(R.drawable.logosm);
		progressDialogForGetProductFilters.setTitle(" ");
		progressDialogForGetProductFilters.setMessage("Processing Please wait.");
		progressDialogForGetProductFilters.setCancelable(false);
		progressDialogForGetProductFilters.setIndeterminate(true);
		progressDialogForGetProductFilters.show();
	}

	/**
	 * Returns true when either mobile or Wi-Fi is connected or connecting, and false otherwise.
	 */
	public final boolean isInternetOn() {
		boolean b = false;
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
			b = true;
		} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() != NetworkInfo.State.DISCONNECTED
				&& connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {

		}
		return b;
	}

	/**
	 * Shared by most tasks; each call replaces the field, so only the most recent dialog can be
	 * dismissed through it.
	 */
	public void showProgressBar() {
		progressDialog = new ProgressDialog(this.ac);
		progressDialog.setIcon(R.drawable.logosm);
		progressDialog.setTitle(" ");
		progressDialog.setMessage("Processing Please wait.");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}
	
	public void showProgressBarSearch() {
		progressDialog_search = new ProgressDialog(this.ac);
		progressDialog_search.setIcon(R.drawable.logosm);
		progressDialog_search.setTitle(" ");
		progressDialog_search.setMessage("Processing Please wait.");
		progressDialog_search.setCancelable(false);
		progressDialog_search.setIndeterminate(true);
		progressDialog_search.show();
	}

	@Override
	public void bottom2top(View v) {

	}

	/**
	 * Calls the superclass Back directly, so the list clearing in this class's onBackPressed does
	 * not run on a swipe.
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
	 * Refreshes the badge on return, since the cart can change on the cart page.
	 */
	@Override
	public void onResume() {
		txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		if(GlobalClassForThisApp.cart_list_item_code.size()>=1){
			cartLayout.setVisibility(View.VISIBLE);	
		}else{
			cartLayout.setVisibility(View.GONE);	
		}
		super.onResume();
	}
	
	/**
	 * Fetches the rep's customers for the picker, then hands off to
	 * openTheThemedDialogSelectCustomar.
	 */
	class AsyncTaskForGetCustomars extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Search_By_Product_Detail_page_SubCategory.this.showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				// GetMethodByIdClass takes its inputs and output through static fields, so custid
				// and methodname must be set before executeHttpPostForGet and responseText read
				// right after it. A non-numeric rep id throws before the call, and responseText
				// keeps its previous value.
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
			// The lists are rebuilt from scratch; a body that is not a JSON array leaves them
			// empty, and the picker shows its no-items text.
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
	 * Builds the customer picker dialog; noitems is repointed to the dialog's own text view, so
	 * later code using that field acts on the dialog's view.
	 */
	void openTheThemedDialogSelectCustomar() {
		try {
		
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialogselect = new Select_Pantry_large(ac, R.style.MyThemedDialogRinku);
			dialogselect.setTitle("Here's my title");
			TextView texhed = (TextView) dialogselect.findViewById(R.id.textView1);
			texhed.setText("SELECT CUSTOMER ");
			listview_customar = (ListView) dialogselect.findViewById(R.id.listView1);
			listview_customar.setAdapter(new ImageAdapterSelectCustomar(ac));
			noitems = (TextView) dialogselect.findViewById(R.id.noitems);
			// An empty customer list shows the no-items text and hides the list.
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
	 * Lists customers by name; a tap saves the choice to the SELECTED_CUSTOMAR preferences and
	 * then continues whichever flow opened the picker.
	 */
	public class ImageAdapterSelectCustomar extends BaseAdapter {

		public ImageAdapterSelectCustomar(Context c) {
			
		}

		@Override
		public int getCount() {
			return Customarid_list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			convertView = inflater.inflate(R.layout.list_row_pantrylist, null);
			vh.textname = (TextView) convertView.findViewById(R.id.textView1);
			vh.textname.setText(namelist.get(position));

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// When the picker was opened for a special price, the tap acts only for a rep
					// login and then opens the apply-scope dialog. Otherwise it continues the
					// pantry flow: the new-list dialog when createnew is set, or the customer's
					// lists fetched for picking.
					if(addspcl_check){
						if (Login_Screen.rapcheck) {
							custamerid = Customarid_list.get(vh.postion).toString();
							System.out.println(custamerid+ "    customars search    "+ namelist.get(vh.postion));
							pref0 = getSharedPreferences("SELECTED_CUSTOMAR",Context.MODE_PRIVATE);
							SharedPreferences.Editor editor1 = pref0.edit();
							editor1.putString("User_name", namelist.get(vh.postion).toString());
							editor1.putString("Rapcheck", String.valueOf(true));
							editor1.putString("User_id",custamerid);
							// commit writes before returning, so anything reading
							// SELECTED_CUSTOMAR next sees the new customer.
							editor1.commit();
							openTheThemedDialogSpacialprice();
							dialogselect.dismiss();
						}
					}else{
						custamerid = Customarid_list.get(vh.postion);
						pref0 = getSharedPreferences("SELECTED_CUSTOMAR",Context.MODE_PRIVATE);
						SharedPreferences.Editor editor1 = pref0.edit();
						editor1.putString("User_name", namelist.get(vh.postion).toString());
						editor1.putString("Rapcheck", String.valueOf(true));
						editor1.putString("User_id", custamerid);
						editor1.commit();
						dialogselect.dismiss();
						if(createnew){
							openTheThemedDialogAddnewPantry();
						}else{
							AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
							myWebFetch.execute();
						}
					}
				}
			});
			return convertView;
		}

		class ViewHolder {
			TextView textname;
			View view;
			int postion;
		}
	}
	
	/**
	 * Pattern "00.00" pads to at least two integer digits, so 4.5 gives "04.50" and 123.4 gives
	 * "123.40"; this form fills the special-price box and is the text the "0"-prefix checks in the
	 * adapters look at.
	 */
	public String formatFigureToTwoPlaces(final double value) {
		DecimalFormat myFormatter = new DecimalFormat("00.00");
		return myFormatter.format(value);
	}
	
	// Spacial price
		class AsyncTaskForGetSpacial_Price extends AsyncTask<Void, Void, Void> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				Search_By_Product_Detail_page_SubCategory.this.showProgressBar();
			}

			@Override
			protected Void doInBackground(Void... arg0) {
				System.out.println(custamerid + "     ggggggg    " + product_id);
				try {
					// The call also stores the body in the shared responseText field, which
					// onPostExecute reads.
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
				// Cleared first so that an empty or unreadable reply leaves the price box as it
				// was.
				cstrid_str = null;
				spcl_price_str = null;
				try {
					JSONArray settingdetail = new JSONArray(responseText);
					System.out.println("product result     " + responseText);
					// When several rows come back, the last one supplies the values.
					for (int i = 0; i < settingdetail.length(); i++) {
						JSONObject jsonobj = settingdetail.getJSONObject(i);
						cstrid_str = jsonobj.getString("CustomerId");
						prodid_str = jsonobj.getString("ProductId");
						spcl_price_str = jsonobj.getString("SpecialPrice");
						spcl_price_str = spcl_price_str.replace("$", "");
					}
				} catch (Exception e) {
					System.out.println("spcial expetion       "+e);
				}
				System.out.println(custamerid + "     ffffff     " + cstrid_str);

				overridePendingTransition(R.anim.liet_to_right,
						R.anim.right_to_left);
				// The box is filled only when the reply's customer id equals the selected
				// customer. For example, custamerid "42" and a reply row with CustomerId "42" and
				// SpecialPrice "$3.5" put "03.50" in the box.
				if (cstrid_str != null && spcl_price_str != null && custamerid.matches(cstrid_str)) {
					spacial_price
							.setText(formatFigureToTwoPlaces(Double.parseDouble(spcl_price_str)));
					spacial_price.setSelection(spacial_price.getText().length());
				}

				progressDialog.dismiss();
			}
		}
		
	/**
	 * Requests the special price with a GET to Url_class.URL followed by "GetSpecialPrice/", the
	 * customer id, "/" and the product id, so customer 42 and product 7 end in
	 * "GetSpecialPrice/42/7". Returns the body and also stores it in responseText; any failure
	 * gives null instead.
	 */
	public String executeHttpPostForGetSpacialPrice() throws Exception {

		try {
			HttpClient client = new DefaultHttpClient();
			// custamerid must be numeric. Otherwise the exception is caught and null is
			// returned.
			int usrid = Integer.parseInt(custamerid);
			String url = Url_class.URL + "GetSpecialPrice/" + usrid + "/"
					+ product_id;
			System.out.println(url);
			HttpGet request = new HttpGet(url);
			HttpResponse response = client.execute(request);
			HttpEntity entity1 = response.getEntity();
			// Response text get in String
			responseText = EntityUtils.toString(entity1);
		} catch (Exception e) {
			e.printStackTrace();
			responseText = null;
		}
		return responseText;
	}
		
	
	/**
	 * Fetches the selected customer's pantry lists and keeps the non-default ones. It then either
	 * adds the item to a just-created list or lets the user pick one.
	 */
	class AsyncTaskForGetPantrys extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Search_By_Product_Detail_page_SubCategory.this.showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				// Uses the same static-field protocol as the customer fetch, keyed by the selected
				// customer id.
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
			// Dismissed before parsing, since the branches below open dialogs or start further
			// tasks that show their own progress.
			progressDialog.dismiss();
			try {
				// Appends rather than replaces; the paths that start this task empty the three
				// pantry lists first, and rows marked IsDefault are skipped.
				JSONArray categoryarray = new JSONArray(responseText);
				for (int i = 0; i < categoryarray.length(); i++) {
					JSONObject jsonobj = categoryarray.getJSONObject(i);
					boolean check = jsonobj.getBoolean("IsDefault");
					if(!check)
					{
						pantrylistname.add(jsonobj.getString("PantryListName"));
						pantry_listid.add(jsonobj.getString("ID"));
						pantry_err.add(jsonobj.getString("Err"));
					}
				}
			} catch (Exception e) {

			}
			// No kept rows, or an Err of "No Data" on the first kept row, sends the user to
			// create a pantry list instead.
			if (pantry_err.isEmpty() || pantry_err.get(0).matches("No Data")) {

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
				// set title
				alertDialogBuilder.setTitle(" ");
				// set dialog message
				alertDialogBuilder
						.setIcon(R.drawable.logosm)
						.setMessage("No pantry list exist please add new.")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										alertDialog.dismiss();
										// The picker from an earlier step may still be open, so it
										// is closed before the pantry list screen opens.
										if (dialogselect != null) {
											dialogselect.dismiss();
										}
										Intent intn = new Intent(
												getApplicationContext(),
												My_pantrylist_large.class);
										startActivity(intn);
									}
								});
				alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			} else {
				// Finds the new list by its exact typed name. If several lists match, the last
				// one supplies pntryid.
				if(createnew){
					for (int i = 0; i < pantrylistname.size(); i++) {
						System.out.println(pantrylistname.get(i)+"    hhhhhhh hh      "+new_pantry_name);
						boolean matches = pantrylistname.get(i).equals(new_pantry_name);
						if(matches){
							pntryid = pantry_listid.get(i);
						}	
					}
					AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
					myWebFetch.execute();
				}else{
					// The dialog method assigns listView1, so the adapter can only be set after it
					// has run.
					openTheThemedDialogSelectPantryList();
					listView1.setAdapter(new ImageAdapterSelectCategory(ac));
				}
			}
		}
	}

	// select pantyry list
	void openTheThemedDialogSelectPantryList() {
		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialogselect = new Select_Pantry_large(ac, R.style.MyThemedDialogRinku);
			dialogselect.setTitle("Here's my title");
			TextView texhed = (TextView) dialogselect.findViewById(R.id.textView1);
			texhed.setText("SELECT PANTRY LIST");
			listView1 = (ListView) dialogselect.findViewById(R.id.listView1);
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
	 * Lists pantry names; a tap remembers that list's id in pntryid and adds the pending product
	 * to it.
	 */
	public class ImageAdapterSelectCategory extends BaseAdapter {

		public ImageAdapterSelectCategory(Context c) {
		}

		@Override
		public int getCount() {
			return pantrylistname.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			convertView = inflater.inflate(R.layout.list_row_pantrylist, null);
			vh.textname = (TextView) convertView.findViewById(R.id.textView1);
			vh.textname.setText(pantrylistname.get(position));

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					dialogselect.dismiss();
					pntryid = pantry_listid.get(vh.postion);
					AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
					myWebFetch.execute();

				}
			});
			return convertView;
		}

		class ViewHolder {
			TextView textname;
			View view;
			int postion;
		}
	}
	
	/**
	 * Shows the new-list dialog; on OK with a name it records new_pantry_name, which
	 * AsyncTaskForGetPantrys later uses to find the new list's id.
	 */
	public void openTheThemedDialogAddnewPantry() {
		try {
			
			dialogforpantry = new NewPantryList(Search_By_Product_Detail_page_SubCategory.this, R.style.MyThemedDialogRinku);
			dialogforpantry.setTitle("Here's my title");
			name = (EditText) dialogforpantry.findViewById(R.id.editText1);
			ok = (Button) dialogforpantry.findViewById(R.id.ok);

			// called when OK button is clicked
			ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// matches("") holds only for an empty name, so a name made only of spaces is
					// accepted.
					if (name.getText().toString().matches("")) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								context);

						alertDialogBuilder.setTitle("Oops!");

						// set dialog message
						alertDialogBuilder
								.setMessage("Please enter pantry list name.")
								.setCancelable(false)
								.setPositiveButton("Dismiss",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog, int id) {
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

		} catch (Exception e) {
		}

	}
	
	//CREATE NEW PANTRY List
	class AsyncTaskForNewPantryList extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Uses progressDialog1 so that it does not clash with the progressDialog of the tasks
			// it triggers.
			Search_By_Product_Detail_page_SubCategory.this.showProgressBar1();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Reset so that onPostExecute can tell a failed request from a real result.
			pantry = null;
			try {
				// A rep login records the rep as creator and sets IsCreatedByRepUser; a customer
				// login records the customer as creator. Both tie the list to the selected
				// customer, and the ids must parse as integers.
				if (Login_Screen.rapcheck) {
					JSONObject object = new JSONObject();
					object.put("PantryListName", name.getText().toString()); 										
					object.put("CreatedBy", Integer.parseInt(Login_Screen.rap_userid)); 										
					object.put("ID",0); 
					object.put("CustomerID", Integer.parseInt(custamerid));	 				
					object.put("IsCreatedByRepUser", Login_Screen.rapcheck); 										
					object.put("CommentID", 1);

					String str = object.toString();
					System.out.println("Addpantrylist Array   " + str);
					PostMethodClass.methodname = "AddPantryList";
					PostMethodClass.executeHttpPostFor(str);
					System.out.println("Recivee------>    "+PostMethodClass.responseText);				
					new_pantry_responce = PostMethodClass.responseText;
				} else {
					JSONObject object = new JSONObject();
					object.put("PantryListName", name.getText().toString()); 										
					object.put("CreatedBy", Integer.parseInt(custamerid)); 										
					object.put("ID",0); 
					object.put("CommentID", 1);
					object.put("CustomerID", Integer.parseInt(custamerid));	 				
					object.put("IsCreatedByRepUser", Login_Screen.rapcheck); 										

					String str = object.toString();
					System.out.println("Addpantrylist Array   " + str);
					PostMethodClass.methodname = "AddPantryList";
					PostMethodClass.executeHttpPostFor(str);
					System.out.println("Recivee------>    "+PostMethodClass.responseText);				
					new_pantry_responce = PostMethodClass.responseText;
				}
				try {
					JSONObject categoryarray =  new JSONObject(new_pantry_responce);
					System.out.println("dev check     "+responseText);
					// An AddPantryListResult of "1" means a list with that name already exists,
					// which onPostExecute reports.
					pantry =  categoryarray.getString("AddPantryListResult");
				} catch (Exception e) {
				}
				// On any other result the pantry lists are emptied so the refetch that follows
				// starts clean. If the reply had no result, pantry is still null here; the outer
				// catch absorbs that, and onPostExecute shows the failure toast.
				if(!pantry.matches("1")){
					pantrylistname.clear();
					pantry_listid.clear();
					pantry_err.clear();
				}
			} catch (Exception e) {
				System.out.println("dev Exception    "+e);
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
			if (pantry.matches("1")) {
				AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(
						context);

				alertDialogBuilder2.setTitle("Oops!");

				// set dialog message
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

				// create alert dialog
				alertDialog = alertDialogBuilder2.create();

				// show it
				alertDialog.show();

			} else {
				// Refetches the lists; with createnew set, that task finds the new list by its
				// name and adds the item to it.
				AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
				myWebFetch.execute();
				dialogforpantry.dismiss();
			} 
		} 
	}
	
	public void showProgressBar1() {
		progressDialog1 = new ProgressDialog(this.ac);
		progressDialog1.setIcon(R.drawable.logosm);
		progressDialog1.setTitle(" ");
		progressDialog1.setMessage("Processing Please wait.");
		progressDialog1.setCancelable(false);
		progressDialog1.setIndeterminate(true);
		progressDialog1.show();
	}
	
	// ADD THE PANTRY LIST ITEM
			class AsyncTaskForAddnewItem extends AsyncTask<Void, Void, Void> {
				/**
				 * Tells onPostExecute whether the request was sent.
				 */
				boolean added = false;
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					Search_By_Product_Detail_page_SubCategory.this.showProgressBar();
				}

				@Override
				protected Void doInBackground(Void... arg0) {
					try {
						JSONObject object = new JSONObject();
						object.put("ID", 0);												
						// Both ids must parse as integers, or nothing is sent and a failure
						// message is shown.
						object.put("PantryListID", Integer.parseInt(pntryid)); 				
						object.put("ProductID", Integer.parseInt(preitemid)); 										
						// The pantry entry is created with quantity 0; the quantity typed in the
						// row is not sent.
						object.put("Quantity",0); 										

						String str = object.toString();
						System.out.println("Array to put new item   " + str);
						PostMethodClass.methodname = "AddPantryListItems";
						PostMethodClass.executeHttpPostFor(str);
						// Set once the post returns without throwing; the reply body is not
						// examined.
						added = true;

					} catch (Exception e) {

					}
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
					progressDialog.dismiss();
					if (!added) {
						Toast.makeText(context, "Unable to add item to pantry list. Please try again.", Toast.LENGTH_SHORT).show();
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							context);
					// set title
					alertDialogBuilder.setTitle(" ");
					// set dialog message
					alertDialogBuilder
							.setTitle(productname)
							.setMessage(
									"The above item has been added to pantry list.")
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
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
			 * Opens the special-price dialog and starts fetching the current special price at
			 * once, so the box is prefilled if one exists for the selected customer.
			 */
			void openTheThemedDialogForAddSpacial() {
				try {
					dialogpricesp = new Spacial_price_dialog(Search_By_Product_Detail_page_SubCategory.this, R.style.MyThemedDialogRinku);
					dialogpricesp.setTitle("Here's my title");
					Button ok = (Button) dialogpricesp.findViewById(R.id.imageView1);
					Button skip = (Button) dialogpricesp.findViewById(R.id.imageView2);
					TextView textcode = (TextView) dialogpricesp.findViewById(R.id.textcode);
					spacial_price = (EditText) dialogpricesp.findViewById(R.id.editText1);					
					AsyncTaskForGetSpacial_Price myWebFetch = new AsyncTaskForGetSpacial_Price();
					myWebFetch.execute();
					textcode.setText("CODE: " + codestr);
					// called when skip button is clicked
					skip.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialogpricesp.dismiss();
						}
					});
					// called when OK button is clicked
					ok.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// An empty price shows a warning; any other text goes on to the
							// customer check and the apply-scope dialog.
							spacial_pricestr = spacial_price.getText().toString();
							if (spacial_pricestr.matches("")) {
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										context);
								// set title
								alertDialogBuilder.setTitle("Oops!");


								// set dialog message
								alertDialogBuilder
										.setMessage("Please enter special price")
										.setCancelable(false)
										.setPositiveButton("Dismiss",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog, int id) {
														alertDialog.dismiss();
													}
												});

								// create alert dialog
								alertDialog = alertDialogBuilder.create();

								// show it
								alertDialog.show();
							} else {
								// With no customer chosen, addspcl_check is already true, so the
								// picker that opens next continues to the apply-scope dialog once
								// a customer is picked.
								if(Search_PageLarge.searchcheck){
									if (custamerid.matches("0")) {
										dialogpricesp.dismiss();
										AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
										myWebFetch.execute();
									} else { 
										openTheThemedDialogSpacialprice();
									}
								}else{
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
			/**
			 * Asks whether the special price applies to this order only or always, then posts it.
			 */
			void openTheThemedDialogSpacialprice() {
				try {
					overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
					dialog1 = new SpacialPrice_Dialog(Search_By_Product_Detail_page_SubCategory.this, R.style.MyThemedDialogRinku);
					dialog1.setTitle("Here's my title");
					Button thisorderonlybt = (Button) dialog1.findViewById(R.id.thisorderonlybt);
					Button apply = (Button) dialog1.findViewById(R.id.apply);
					thisorderonlybt.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// This button sends IsAlwaysApply false; the apply button sends true.
							thistime = false;
							AsyncTaskForPostSpacial_Price myWebFetch = new AsyncTaskForPostSpacial_Price();
							myWebFetch.execute();

							dialog1.dismiss();
						}
					});
					apply.setOnClickListener(new View.OnClickListener() {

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
			
			// PostSpcial_Price
			class AsyncTaskForPostSpacial_Price extends AsyncTask<Void, Void, Void> {

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					Search_By_Product_Detail_page_SubCategory.this.showProgressBar();
				}

				@Override
				protected Void doInBackground(Void... arg0) {
					try {
						// The ids are sent as the strings held in the fields, and RepId comes from
						// the signed-in rep; the reply is only logged.
						JSONObject object = new JSONObject();
						object.put("ID", 0);
						object.put("ProductId", product_id);												
						object.put("CustomerId", custamerid); 				
						object.put("SpecialPrice",spacial_pricestr); 										
						object.put("IsAlwaysApply", thistime); 										
						object.put("RepId", rep_custamerid); 										

						String str = object.toString();
						System.out.println("array for spacial price       " + str);


						PostMethodClass.methodname = "AddSpecialPrice";
						PostMethodClass.executeHttpPostFor(str);
						System.out.println("AddSpecialPrice Recive------>     " + PostMethodClass.responseText);

					} catch (Exception e) {

					}
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
					// Only closes the progress dialog; the user is shown no result.
					progressDialog.dismiss();

				}
			}
			
			
			// get the product aginst Category_id

			class AsyncTaskForFilterProductsForSearch extends AsyncTask<Void, Void, Void> {

				/**
				 * Posts a request with zero category and filter ids, parses the body as a bare
				 * JSON array, and fills only the id, name and filter lists before showing the
				 * rows.
				 */
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					Search_By_Product_Detail_page_SubCategory.this.showProgressBarForGetProductFilters();
				}

				@Override
				protected Void doInBackground(Void... arg0) {
					try {
						JSONObject object = new JSONObject();
						object.put("CategoryId", 0);												
						object.put("FilterId", 0); 				
						object.put("FilterText", ""); 										
						object.put("IsSpecial",  "false"); 										

						String str = object.toString();
						PostMethodClass.methodname = "login";

						PostMethodClass.executeHttpPostFor(str);
						FilterProductsresponseText = PostMethodClass.responseText;
						System.out.println("FilterProducts Recive------>     " + FilterProductsresponseText);

					} catch (Exception e) {
						System.out.println("dev check 1   "+e);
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
							product_filter_name_list.add(jsonobj.getString("FilterName"));
							porductfilteridlist.add(Integer.parseInt(jsonobj.getString("FilterId")));

						}

					} catch (Exception e) {
					}
					// itemlist gets the names after parsing, so a partial parse still shows the
					// rows read before the failure.
					for (int j = 0; j < productnamelist.size(); j++) {
						itemlist.add(productnamelist.get(j));

					}
					// Rows show only if at least one name arrived and the last row's Err is not
					// "No Data".
					if (itemlist.size() >= 1 && !Err.matches("No Data")) {
						noitems.setVisibility(View.GONE);
						listmain.setVisibility(View.VISIBLE);
					} else {
						noitems.setVisibility(View.VISIBLE);
						listmain.setVisibility(View.GONE);
					}

					listmain.setAdapter(new AdapterForMainListItems(ac));
					progressDialogForGetProductFilters.dismiss();
				}
			}
			
			// NEW FILTER PRODUCTS
					class AsyncTaskForFilterProducts extends AsyncTask<Void, Void, Void> {

						@Override
						protected void onPreExecute() {
							super.onPreExecute();
							Search_By_Product_Detail_page_SubCategory.this.showProgressBarForGetProductFilters();
						}

						@Override
						protected Void doInBackground(Void... arg0) {

							// Rereads the selected customer in the background so that a customer
							// picked since creation is used.
							pref = getSharedPreferences("SELECTED_CUSTOMAR",Context.MODE_PRIVATE);
							custamername = pref.getString("User_name", "0");
							custamerid = pref.getString("User_id", "0");
							repcheck = pref.getString("Rapcheck", "0");
							usr_image = pref.getString("User_Image", "0");
							System.out.println();
							try {
								JSONObject object = new JSONObject();
								// MainCategoryId and SubCategoryId must hold numeric text;
								// otherwise the request is not sent, and
								// FilterProductsresponseText keeps its previous value.
								object.put("MainCategoryId", Integer.parseInt(MainCategoryId));												
								object.put("IsSpecial", false); 				
								object.put("CustomerId", custamerid); 										
								object.put("FilterId",  0); 										
								object.put("FilterText",  ""); 
								object.put("SubCategoryId",  Integer.parseInt(SubCategoryId)); 
								String str = object.toString();

								System.out.println("dataaaaaaaa       "+str);
								PostMethodClass.methodname = "FilterProducts";
								PostMethodClass.executeHttpPostFor(str);

								FilterProductsresponseText = PostMethodClass.responseText;
								System.out.println("FilterProducts Recive------>     " + FilterProductsresponseText);

							} catch (Exception e) {
								System.out.println("dev check 1   "+e);
							}
							return null;
						}

						@Override
						protected void onPostExecute(Void result) {
							super.onPostExecute(result);
							try {
								// Clearing the search text fires the TextWatcher, which shows the
								// subcategory list and hides the result panel.
								editText1.setText("");
								JSONObject jsonarrayobj = new JSONObject(FilterProductsresponseText);
								System.out.println("product result     " + jsonarrayobj);

								// Products sit under FilterProductsResult; each row appends to
								// every per-row list, as the search task does.
								JSONArray tt =  jsonarrayobj.getJSONArray("FilterProductsResult");
								for (int i = 0; i < tt.length(); i++) {
									JSONObject jsonobj = tt.getJSONObject(i);
									productidlist.add(jsonobj.getString("ID"));
									productidlist_clone.add(jsonobj.getString("ID"));
									productnamelist.add(jsonobj.getString("ProductName"));
									product_comment_list.add(jsonobj.getString("ProductComment"));
									UnitId.add(jsonobj.getInt("UnitId"));
									codelist.add(jsonobj.getString("ProductCode"));
									pricelist.add(jsonobj.getString("Price"));
									imagestr = jsonobj.getString("ProductImageThumb");
									// Spaces in the image path become %20, so "a b.jpg" gives
									// "a%20b.jpg".
									imagestr=imagestr.replace(" ", "%20");
									imagelist.add(imagestr);
									// Removes every "null" substring, so "null" becomes "" and
									// "nullable" becomes "able".
									descriptionlist.add(jsonobj.getString("Description").replace("null", ""));
									uomlist.add(jsonobj.getString("UnitName"));
									// Placeholder order unit and id until the user cycles the
									// row's unit.
									odrer_uomlist.add("000");
									order_id_uomlist.add("000");
									product_cat_id_list.add(jsonobj.getString("CategoryId"));
									Err = jsonobj.getString("Err");
									product_filter_name_list.add(jsonobj.getString("FilterName"));
									porductfilteridlist.add(Integer.parseInt(jsonobj.getString("FilterId")));
									porductisspaciallist.add(String.valueOf(jsonobj.getBoolean("IsSpecial")));
									porductspacialpricelist.add(jsonobj.getString("SpecialPrice"));
									porductcompanypricelist.add(jsonobj.getString("CompanyPrice"));
									porductIsAvailablelist.add(String.valueOf(jsonobj.getBoolean("IsAvailable")));
									// Every row starts with quantity "1".
									porductqty.add("1");
									
									ed_serch_check = true;
								}
							} catch (Exception e) {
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
							listmain.setAdapter(new AdapterForMainListItems(ac));

							progressDialogForGetProductFilters.dismiss();
						}
					}
					
					//search
					class AsyncTaskForSearch extends AsyncTask<Void, Void, Void> {

						@Override
						protected void onPreExecute() {
							super.onPreExecute();
							// Uses its own progress dialog field, which is dismissed at the end of
							// onPostExecute.
							Search_By_Product_Detail_page_SubCategory.this.showProgressBarSearch();
						}

						@Override
						protected Void doInBackground(Void... arg0) {
							try {
								JSONObject object = new JSONObject();
								// Searches by the typed text alone: main category, subcategory and
								// filter are all 0, and the selected customer id is sent along.
								object.put("MainCategoryId", 0);												
								object.put("FilterId", 0); 				
								object.put("FilterText", editText1.getText().toString()); 	
								object.put("CustomerId", custamerid);
								object.put("SubCategoryId", 0);
								object.put("IsSpecial", false); 	
								

								String str = object.toString();
								System.out.println("dev data    "+str);
								PostMethodClass.methodname = "FilterProducts";

								PostMethodClass.executeHttpPostFor(str);
								responseText_for_all = PostMethodClass.responseText;

							} catch (Exception e) {
								System.out.println("dev data error  "+e);
							}
							return null;
						}

						@Override
						protected void onPostExecute(Void result) {
							super.onPostExecute(result);
							try {
								// A reply that is not a JSON object skips the whole list refresh,
								// but the progress dialog is still dismissed because that call
								// sits outside this try.
								JSONObject jsonarrayobj = new JSONObject(responseText_for_all);

								try {
									JSONArray tt =  jsonarrayobj.getJSONArray("FilterProductsResult");
									System.out.println("product result     " + tt);
									// Rows are appended field by field; a failure part-way through
									// one row stops the loop and keeps every earlier row.
									for(int i=0;i<tt.length();i++)
									{
										JSONObject jsonobj = tt.getJSONObject(i);
										productidlist.add(jsonobj.getString("ID"));
										productidlist_clone.add(jsonobj.getString("ID"));
										productnamelist.add(jsonobj.getString("ProductName"));
										UnitId.add(jsonobj.getInt("UnitId"));
										codelist.add(jsonobj.getString("ProductCode"));
										pricelist.add(jsonobj.getString("Price"));
										descriptionlist.add(jsonobj.getString("Description"));
										uomlist.add(jsonobj.getString("UnitName"));
										odrer_uomlist.add("000");
										order_id_uomlist.add("000");
										product_cat_id_list.add(jsonobj.getString("CategoryId"));
										// IMAGE STORE LIST
										imagestr = jsonobj.getString("ProductImageThumb");
										imagestr=imagestr.replace(" ", "%20");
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
									// A row that failed part-way is dropped from the names, so
									// itemlist only covers rows present in every list.
									while (productnamelist.size() > porductqty.size()) {
										productnamelist.remove(productnamelist.size() - 1);
									}
								}
								for (int j = 0; j < productnamelist.size(); j++) {
									itemlist.add(productnamelist.get(j));
								}
								// Same visibility rule as the filter tasks: at least one row, and
								// a last Err other than "No Data".
								if (itemlist.size() >= 1 && !Err.matches("No Data")) {
									noitems.setVisibility(View.GONE);
									listmain.setVisibility(View.VISIBLE);
								} else {
									noitems.setVisibility(View.VISIBLE);
									listmain.setVisibility(View.GONE);
								}
								listmain.setAdapter(new AdapterForMainListItems(ac));
							} catch (Exception e) {
							}

							progressDialog_search.dismiss();
						}
					}

					// maps the permitted day numbers (1 = Sunday) to Date.getDay() indices; other days stay 10
					void permitedDays() {
				
						System.out.println("dev daypramited    "+dayspermitted);
						// The brackets are stripped, so "[1,3,5]" becomes "1,3,5"; the checks
						// below then set sun to 0, tue to 2 and thu to 4, while the rest stay at
						// 10. Each check looks for the digit anywhere in the text.
						dayspermitted = dayspermitted.replace("[", "");
						dayspermitted = dayspermitted.replace("]", "");
						
							try {
								if (dayspermitted.contains("1")) {
									
									sun = 0;
									
								} 
							} catch (Exception e) {
							}
							try {
								if (dayspermitted.contains("2")) {
									
									mon = 1;
									
								} 
							} catch (Exception e) {
							}
							try {
								if (dayspermitted.contains("3")) {
									
									tue = 2;
									
								} 
							} catch (Exception e) {
							}
							
							try {
								if (dayspermitted.contains("4")) {
								
									wed = 3;
									
								} 
							} catch (Exception e) {
							}
							try {
								if (dayspermitted.contains("5")) {
									
									thu = 4;
									
								} 
							} catch (Exception e) {
							}
							try {
								if (dayspermitted.contains("6")) {
								
									fri = 5;
									
								} 
							} catch (Exception e) {
							}
							try {
								if (dayspermitted.contains("7")) {
									
									sat = 6;
									
								} 
							} catch (Exception e) {
							}
							
					}
			
					/**
					 * Shows the not-allowed dialog; its close button only dismisses it.
					 */
					void openTheThemedDialogNotAllowd() {
						try {
							
							overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
							not_allowd = new NotAllowd(ac, R.style.MyThemedDialogRinku);
							Button texhed = (Button) not_allowd.findViewById(R.id.close);
							texhed.setOnClickListener(new View.OnClickListener() {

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
					 * Calendar callbacks: picking a date stores it as the order date, and
					 * dismissing the calendar asks the user to confirm that date before the
					 * pending cart add runs.
					 */
					final ExtendedCaldroidListener listener = new ExtendedCaldroidListener() {
					    
					    @Override
					    public void onSelectDate(Date date, View view) {
					    	// A date is refused when its weekday equals any field permitedDays
					    	// set. With "[1,3,5]", a Sunday, Tuesday or Thursday opens the
					    	// not-allowed dialog, and the other weekdays are accepted.
					    	if(date.getDay()==sun||date.getDay()==mon||date.getDay()==tue||date.getDay()==wed||date.getDay()==thu||date.getDay()==fri||date.getDay()==sat||date.getDay()==sun){
					    		openTheThemedDialogNotAllowd();
					    	}else{
					    		
					    			// Accepted dates are stored as MM-dd-yyyy, both locally and in
					    			// the static Menue_View.date_for_order that other screens
					    			// share, and then highlighted.
					    			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
					    		    String currentDateandTime = sdf.format(date);
					    		    System.out.println("dev odret    "+currentDateandTime);
					        		date_for_order = currentDateandTime; 
					        		Menue_View.date_for_order = date_for_order;
					    		
					    		caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue,date);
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
					        // Marks the long-pressed cell with a red border; nothing else changes.
					        if(view!=null) view.setBackgroundResource(R.drawable.red_border);
					    }

					    @Override
					    public void onCaldroidViewCreated() {
					    	
					    }

					    @Override
					    public void onCall() {
					    	  
					    	  try {
									// Starts a direct call to a fixed number; if no activity can
									// place the call, the tap does nothing.
									Intent callIntent = new Intent(Intent.ACTION_CALL);
									callIntent.setData(Uri.parse("tel:+65 5550 0100"));
									startActivity(callIntent);
								} catch (ActivityNotFoundException activityException) {


								}
					      }

					    @Override
					    public void onContinueDismiss(){
					    	
					    	// Removes the calendar fragment that dateView placed in R.id.content.
					    	getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.content)).commit();
							
							System.out.println(""+date_for_order);
							
							// dateView stores the cut-off day when no date was picked; only
							// without it is today's date used as the order date.
							if(Menue_View.date_for_order.isEmpty()){
								
								Date todaysDate = new Date(System.currentTimeMillis());
								Calendar c = Calendar.getInstance();
								System.out.println("Current time => " + c.getTime());
								SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
								String formattedDate = df.format(c.getTime());
								Menue_View.date_for_order = String.valueOf(formattedDate);
								System.out.println(Menue_View.date_for_order+"           rrrrrrrrrrrrrrrrrdate_for_order-new      "+date_for_order);
								
								
							}
							
							String goal = "";
							try {
								// The chosen date also becomes
								// GlobalClassForThisApp.Final_Orderdate. goal gets the full
								// weekday name in the default locale, and an unparseable date
								// leaves goal empty.
								date_for_order = Menue_View.date_for_order;
								System.out.println("rrrrrrrrrrrrrrrrrdate_for_order-new      "+date_for_order);
								GlobalClassForThisApp.Final_Orderdate = date_for_order; 
								
								SimpleDateFormat inFormat = new SimpleDateFormat("MM-dd-yyyy"); 
								
								Date date = inFormat.parse(date_for_order);
								SimpleDateFormat outFormat = new SimpleDateFormat("EEEE"); 
								goal = outFormat.format(date);
								System.out.println("goaleeee    "+goal);
								
								
							} catch (Exception e) {
								 
							}
							
							// The month number selects its English name; 01 to 07 are octal
							// literals with the same values as 1 to 7. The title reads weekday,
							// then the day as stored, then the month name.
							String[] show = date_for_order.split("-");
							String month = "";
							switch (Integer.parseInt(show[0])) {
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
							}
							
							String showfinl = goal+" "+ show[1] +" "+month;
							
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
							// set title
							alertDialogBuilder.setTitle(" ");
							// set dialog message
							alertDialogBuilder
							.setTitle(showfinl)
							.setMessage("Is the order date selected correct?")
							.setCancelable(true).setPositiveButton("YES",
									new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									alertDialog.dismiss();
									// Marks the order date as confirmed, so later cart taps skip
									// the calendar, and then adds the row saved before the
									// calendar opened.
									GlobalClassForThisApp.OrderdateCheck = true;
									orderMethod();
									
									
								}
							})

							.setNegativeButton("NO",
									new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// NO leaves the date unconfirmed, so the next cart tap opens
									// the calendar again.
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
					 * Opens the order-date calendar at the current month, or at the month of the
					 * stored order date. It highlights the stored date, blocks days before the
					 * cut-off, and makes the cut-off day the default order date.
					 */
					void dateView() {
						int yeari = 0;
						int monthi = 0;
						int dayi = 0;
						Bundle args = new Bundle();
						
						System.out.println(Menue_View.date_for_order+"          fggggggg");
						
						if (Menue_View.date_for_order.isEmpty()) {
							
							caldroidFragment = new ExtendedCaldroidFragment();
							Calendar cal = Calendar.getInstance();
							// Calendar.MONTH is zero-based, so 1 is added for the fragment's month
							// argument.
							args.putInt("month", cal.get(Calendar.MONTH) + 1);
							args.putInt("year", cal.get(Calendar.YEAR));
							System.out.println("Axis " + cal.get(Calendar.MONTH));

						} else {
							
							date_for_order = Menue_View.date_for_order;
							// The stored date is MM-dd-yyyy, so index 0 is the month, 1 the day
							// and 2 the year.
							String[] datearr = Menue_View.date_for_order.split("-");
							String yearstr = datearr[2];
							yeari = Integer.parseInt(yearstr);
							String monthstr = datearr[0];
							monthi = Integer.parseInt(monthstr);
							String daystr = datearr[1];
							dayi = Integer.parseInt(daystr);
							caldroidFragment = new ExtendedCaldroidFragment();
							args.putInt("month",monthi
									);
							args.putInt("year",yeari
									);
							
						}
						System.out.println("drrrrrr  "+dayi+"-"+monthi+"-"+yeari);

						// highlight the currently chosen order date
						Date date2 = new Date();
						Calendar cal = Calendar.getInstance();
						cal.set(Calendar.DAY_OF_MONTH, dayi);
						// Subtracting 1 turns the one-based month back into Calendar's zero-based
						// field.
						cal.set(Calendar.MONTH, monthi -1);
						cal.set(Calendar.YEAR, yeari);
						Date date1 = cal.getTime();
						System.out.println("caaaaaaaaaaaaaa     "+date1);

						caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue,date1);
						caldroidFragment.refreshView();

						// The raw cut-off text is handed to the fragment under its own argument
						// key.
						args.putString("ANDY", noticeordercutoffdate);
						caldroidFragment.setArguments(args);
						Calendar c = Calendar.getInstance();
						System.out.println("Current time => " + c.getTime());
						Date todaysDate = new Date(System.currentTimeMillis());
						SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
						@SuppressWarnings("unused")
						String formattedDate = df.format(c.getTime());
						// cut-off date arrives as "<weekday> <day> <month name>"
						String[] mont_dayString = noticeordercutoffdate.split(" ");
						// The second word is the day and the third the English month name, so a
						// third word of "June" gives month_str "06"; an unknown month name leaves
						// month_str as it was.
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
							month_str= "08";
						} else if (mont_dayString[2].matches("September")) {
							month_str = "09";
						} else if (mont_dayString[2].matches("October")) {
							month_str = "10";
						} else if (mont_dayString[2].matches("November")) {
							month_str = "11";
						} else if (mont_dayString[2].matches("December")) {
							month_str = "12";
						}

						// Rebuilds the cut-off as month/day/year at a fixed morning time, in the
						// MM/dd/yyyy hh:mm:ss aa form parsed below.
						String dateString = month_str + "/" + day_str + "/"
								+ noticeordercutoffyear + " 11:49:00 AM" ;

						// Makes the cut-off day the default order date, in the same month-day-year
						// form that onSelectDate writes.
						if (Menue_View.date_for_order.isEmpty()) {
							Menue_View.date_for_order = month_str + "-" + day_str + "-"
									+ noticeordercutoffyear;

						}
						System.out.println(date_for_order + "  dev 0 date   " + dateString);
						System.out.println("dev 0 date   " + dateString);
						SimpleDateFormat dateFormat = new SimpleDateFormat(
								"MM/dd/yyyy hh:mm:ss aa");
						Date convertedDate = new Date();
						try {
							// A parse failure leaves convertedDate at the current time, so the
							// calendar then blocks only days before now.
							convertedDate = dateFormat.parse(dateString);
						} catch (Exception e) {
							e.printStackTrace();
						}
						System.out.println("dev 1 date  " + convertedDate);

						System.out.println(todaysDate + "    daaatewww     "
								+ date_for_order);

						// Days before the cut-off cannot be chosen.
						caldroidFragment.setMinDate(convertedDate);

						// On screens less than 500 pixels tall, the calendar container gets
						// 30-pixel side margins.
						if(getScreenSize()[1]<500){
							FrameLayout mylayout = (FrameLayout) findViewById(R.id.content);
							ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mylayout.getLayoutParams();
							params.setMargins(30, 0, 30, 0); 
							mylayout.setLayoutParams(params);	
						}
	
						FragmentTransaction t = getSupportFragmentManager()
								.beginTransaction();
						// replace puts the calendar in R.id.content over anything already there;
						// onContinueDismiss removes it again.
						t.replace(R.id.content, caldroidFragment);
						t.commit();

						// Setup listener
						caldroidFragment.setCaldroidListener(listener);
					}
					
					/**
					 * Returns the display's width and height in pixels; API 13 and later read them
					 * through getSize, and older versions through the older getWidth and
					 * getHeight.
					 */
					public int[] getScreenSize() {

				        final Point size = new Point();
				        final WindowManager w = getWindowManager();

				        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				            w.getDefaultDisplay().getSize(size);
				            return new int[]{size.x, size.y};
				        } else {
				            final Display d = w.getDefaultDisplay();
				            return new int[]{d.getWidth(), d.getHeight()};
				        }
				    }

			public void hideKeyboard(View view) {
					InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
					// Closes the soft keyboard for the window that holds the given view.
					inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
			}
			public String removeFirstChar(String s){
				// Drops the first character, so "$4.50" gives "4.50"; an empty string throws
				// StringIndexOutOfBoundsException.
				return s.substring(1);
			}
}
