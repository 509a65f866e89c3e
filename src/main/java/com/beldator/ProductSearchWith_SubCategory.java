/*
 * Shows the products of one sub-category, fetched from a server, in a list, and lets the user
 * search all products by text, cycle each row's unit of measure, add rows to a shared global cart,
 * add them to a pantry list, and set a per-customer special price. Background AsyncTasks send JSON
 * through PostMethodClass or GetMethodByIdClass, then parse the reply into many parallel
 * ArrayLists that share one row index, and ImageAdapter draws each row from those lists by
 * position. Cart contents live in GlobalClassForThisApp's parallel lists, the chosen order date in
 * DashBord.date_for_order, and the selected customer in the SELECTED_CUSTOMAR preferences, so
 * other screens see the same state. Adding to the cart for the first time goes through a calendar
 * fragment and a date confirmation before orderMethod runs. Pantry and special-price actions chain
 * tasks and picker dialogs: customer first if none is selected, then pantry list, then the add
 * request.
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
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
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
import com.roomorama.caldroid.CaldroidFragment;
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
public class ProductSearchWith_SubCategory extends FragmentActivity implements SwipeInterface {
	/**
	 * Static flag cleared each time the cart badge opens the checkout screen, so other screens can
	 * tell how checkout was reached.
	 */
	public static boolean panlistidcheck = false;
	String CategoryId,Err,FilterId,FilterProductsresponseText,FilterText,GetSpecialProductsresponseText,MainCategoryId,OrderedProductsresponseText,SubCategoryId;
	private Activity ac;
	AlertDialog alertDialog;
	AlertDialog.Builder alertDialog1;
	Button button,button1;
	ExtendedCaldroidFragment caldroidFragment;
	ImageView cart;
	RelativeLayout cartLayout;
	String codestr;TextView codeval;String commentstr,cstrid_str;
	private String custamername;
	String day_str;
	private String dayspermitted;
	SpacialPrice_Dialog dialog1;
	TextView dialog_umo;
	private NewPantryList dialogforpantry;
	PriceWeight_Page dialogprice;
	Spacial_price_dialog dialogpricesp;
	Select_Pantry_large dialogselect;
	TextView dry;
	EditText editText1,editText4,enter_weight;
	int exp;
	TextView freezer,fridge;
	RelativeLayout headers,headers0;
	private ItemDetailsDatabase helper;
	int ie;
	String imagestr;
	ImageView img_cart_fragment;
	TextView itemval;
	ListView listView1;
	private ListView listmain;
	ListView listview_customar;
	private String login_user_id;
	LinearLayout main_layerForGive;
	String month_str;
	private ImageView mypantrylist;
	EditText name;
	String namestr,new_pantry_name,new_pantry_responce;
	private ImageView neworder;
	TextView no_order,noitems;
	NotAllowd not_allowd;
	private String noticeordercutoffdate;
	String noticeordercutofftime,noticeordercutoffyear;
	Button ok;
	String ordered_err,pantry,pices_and_weight,pp_or_ww;
	private SharedPreferences pref,pref0,pref1;
	String preitemid,pro_code,pro_com_price,pro_desc;
	TextView pro_estimate_price;
	String pro_filter,pro_id,pro_image,pro_isavlable,pro_name,pro_price,pro_spcl_price,pro_umo,prodid_str,product_id,productname;
	private ProgressDialog progressDialog,progressDialog1,progressDialogForGetProductFilters,progressDialog_search;
	RelativeLayout relativeLayout1;
	private String rep_custamername,rep_repcheck,rep_usr_image,repcheck;
	String response,responseText,responseText_for_GetProductFilters,responseText_for_all;
	Button skip;
	EditText spacial_price;
	String spacial_pricestr,spcl_price_str;
	EditText speciel_instruction;
	boolean spiner_postion;
	RelativeLayout sprelativeLayout1;
	ImageView switch1;
	TextView textView2,txt_cart_quantity;
	EditText type_cut;
	String uri;
	private String usr_image;
	private LayoutInflater inflater = null;
	/**
	 * Row texts the main list shows; ImageAdapter.getCount returns its size, so every parallel
	 * product list below must hold at least this many entries for the row lookups to succeed.
	 */
	private ArrayList<String> itemlist = new ArrayList<String>();
	boolean item_click=false;
	private ArrayList<String> codelist = new ArrayList<String>();
	private ArrayList<String> pricelist = new ArrayList<String>();
	private ArrayList<String> imagelist = new ArrayList<String>();
	private ArrayList<String> descriptionlist = new ArrayList<String>();
	private ArrayList<String> uomlist = new ArrayList<String>();
	private ArrayList<String> odrer_uomlist = new ArrayList<String>();
	/**
	 * Both this list and odrer_uomlist start at "0000" for every row, meaning no unit picked yet;
	 * tapping a row's unit area replaces the entry with the chosen unit's id (here) or name
	 * (odrer_uomlist), and orderMethod copies both into the cart.
	 */
	private ArrayList<String> order_id_uomlist = new ArrayList<String>();
	private ArrayList<String> porductspacialpricelist = new ArrayList<String>();
	ArrayList<String> porductisspaciallist=new ArrayList<String>();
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
	public ArrayList<String> UnitName_list = new ArrayList<String>();
	public ArrayList<String> UnitId_list = new ArrayList<String>();
	boolean ed_serch_check=false,line_check=false;
	/**
	 * Row index of the last cart tap; orderMethod and the calendar path read the product from the
	 * parallel lists at this index.
	 */
	int click_postion=0;
	String pricetext="";
	String uomtext="";
	/**
	 * uniqcheck is rewritten by each orderMethod call and is true only when the tapped product
	 * code is already in the cart.
	 */
	int mave=200;private boolean uniqcheck=false;
	boolean spdrybool=false,spfridgebool=false,spfreezerbool=false;
	int spin_pos=0;ArrayList<String>pantrylistname=new ArrayList<String>();
	ArrayList<String>pantry_listid=new ArrayList<String>();ArrayList<String>pantry_err=new ArrayList<String>();
	String Error="";
	/**
	 * The activity itself, kept as a Context for alert builders created inside anonymous
	 * listeners.
	 */
	final Context context = this;
	/**
	 * Pantry list id the next AddPantryListItems request uses; "0" means none chosen yet. Once a
	 * list is picked it stays set, so later "Use Existing" taps skip the pantry picker and add
	 * directly to the same list.
	 */
	String pntryid="0";
	private ArrayList<String> Customarid_list = new ArrayList<String>();
	ArrayList<String> namelist = new ArrayList<String>();
	boolean chktrue=false,pro_isspcl_price=false;
	/**
	 * "0" means no customer is selected; the pantry and special-price flows then fetch the rep's
	 * customers and show a picker first.
	 */
	private String custamerid="0",rep_custamerid="0";
	/**
	 * Weekday numbers rejected by the calendar. The value 10 never equals Date.getDay (0 for
	 * Sunday up to 6), so a day stays selectable until permitedDays sets its field to that day's
	 * number.
	 */
	int mon=10,tue=10,wed=10,thu=10,fri=10,sat=10,sun=10;
	String date_for_order="";
	/**
	 * thistime is sent as IsAlwaysApply; addspcl_check routes the customer picker to the
	 * special-price dialog when true and to the pantry flow when false; createnew makes the pantry
	 * flow create a list before adding the item.
	 */
	boolean thistime=false,addspcl_check=false,createnew=false;
	/**
	 * prvious_position is the row whose unit area was tapped last, and in is the index into
	 * UnitName_list that the next unit tap uses; both are shared by all rows.
	 */
	int prvious_position=0,in=0;

	/**
	 * Reads the rep and login values and the cut-off data from LOGINUSER, derives the blocked
	 * weekdays, and reads the selected customer. It then wires the header, cart badge and search
	 * box and starts the first product fetch for the category ids passed in the intent.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_order);
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		ac = ProductSearchWith_SubCategory.this;
		helper = new ItemDetailsDatabase(this);
		// Every preference read below falls back to the string "0" when its key is missing, and
		// later code tests for that "0".
		pref1 = getSharedPreferences("LOGINUSER",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor1 = pref1.edit();
		rep_custamername = pref1.getString("Rap_User_name","0");
		rep_custamerid = pref1.getString("Rap_User_id","0");
		rep_repcheck = pref1.getString("Rap_Rapcheck","0");
		rep_usr_image = pref1.getString("Rap_User_Image","0");
		noticeordercutoffdate = pref1.getString("NoticeOrderCutOffDate","0");
		login_user_id = pref1.getString("Login_User_Id","0");
		// The days list is read from SELECTED_CUSTOMAR, not LOGINUSER, and must be loaded before
		// permitedDays runs, because that method parses this field.
		dayspermitted = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE).getString("Rap_DaysPermitted","0");	
		noticeordercutoffyear = pref1.getString("NoticeOrderCutOffYear","0");	
		noticeordercutofftime = pref1.getString("NoticeOrderCutOffTime","0");	
		permitedDays();
		pref = getSharedPreferences("SELECTED_CUSTOMAR",Context.MODE_PRIVATE);
		custamername = pref.getString("User_name","0");
		custamerid = pref.getString("User_id","0");
		repcheck = pref.getString("Rapcheck","0");
		usr_image = pref.getString("User_Image","0");
		headers=(RelativeLayout)findViewById(R.id.headers);
		headers0=(RelativeLayout)findViewById(R.id.headers0);
		textView2 = (TextView)findViewById(R.id.textView2);
		cartLayout = (RelativeLayout)findViewById(R.id.cartLayout);
        img_cart_fragment = (ImageView)findViewById(R.id.img_cart_fragment);
        txt_cart_quantity = (TextView)findViewById(R.id.txt_cart_quantity);
        // The badge shows how many entries the global cart holds and is hidden while the cart is
        // empty; onResume repeats this so changes made on other screens show up on return.
        txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));  
		 
        if(GlobalClassForThisApp.cart_list_item_code.size()>=1)
        {
            cartLayout.setVisibility(View.VISIBLE); 
        }
        else{
            cartLayout.setVisibility(View.GONE);
        }
		 cartLayout.setOnClickListener(new OnClickListener() {	
		 	@Override
			public void onClick(View v) {
		 		panlistidcheck=false;
			    System.out.println("place order page  "+String.valueOf(panlistidcheck));
				Intent intn = new Intent(getApplicationContext(), Checkout_page.class);
                startActivity(intn);  	
			
			}
		 });
		
		// The detector reports swipes back through the SwipeInterface methods at the end of the
		// class; only left2right does anything.
		ActivitySwipeDetector swipe = new ActivitySwipeDetector(this);
		RelativeLayout swipe_layout=(RelativeLayout)findViewById(R.id.mainlay);
		swipe_layout.setOnTouchListener(swipe);
		main_layerForGive=(LinearLayout)findViewById(R.id.linearLayoutOne);
		relativeLayout1=(RelativeLayout)findViewById(R.id.relativeLayout1);
		LinearLayout ffff = (LinearLayout)findViewById(R.id.main);
		// Gives focus to the container layout instead of the search field.
		ffff.requestFocus();
		noitems=(TextView)findViewById(R.id.noitems);
		listmain=(ListView)findViewById(R.id.listView1);
		Intent ine = getIntent();
		// These two extras are later parsed with Integer.parseInt in AsyncTaskForFilterProducts; a
		// missing or non-numeric value throws inside that task's try block, no reply is stored,
		// and the list ends up showing the no-items text.
		SubCategoryId=ine.getStringExtra("sub_cat");
		MainCategoryId=ine.getStringExtra("main_cat");
		System.out.println("jai mata di        "+SubCategoryId);
		TextView cat=(TextView)findViewById(R.id.cat);
		TextView subcat=(TextView)findViewById(R.id.subcat);
		cat.setText(ine.getStringExtra("catname"));
		subcat.setText(ine.getStringExtra("subcatname")); 
		// Tapping the sub-category title behaves exactly like the back button, including its list
		// clearing.
		subcat.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// The initial load. It appends to the parallel lists, which are empty on a fresh activity.
		AsyncTaskForFilterProducts myWebFetch = new AsyncTaskForFilterProducts();
		myWebFetch.execute();
		cartLayout = (RelativeLayout)findViewById(R.id.cartLayout);
        img_cart_fragment = (ImageView)findViewById(R.id.img_cart_fragment);
        txt_cart_quantity = (TextView)findViewById(R.id.txt_cart_quantity);
        txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		 
        if(GlobalClassForThisApp.cart_list_item_code.size()>=1)
        {
            cartLayout.setVisibility(View.VISIBLE); 
        }
        else{
            cartLayout.setVisibility(View.GONE);
        }
        // The cart icon does the same as the cart layout: it resets panlistidcheck and opens
        // Checkout_page.
        img_cart_fragment.setOnClickListener(new OnClickListener() {	
		 	@Override
			public void onClick(View v) {
		 		panlistidcheck=false;
			    System.out.println("place order page  "+String.valueOf(panlistidcheck));
				Intent intn = new Intent(getApplicationContext(),Checkout_page.class);
                startActivity(intn);  	
			
			}
		 });
		editText1 = (EditText)findViewById(R.id.editText1);
		// Only an Enter key-down starts a search; every other key, and the Enter key-up, return
		// false so the field handles them normally.
		editText1.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				System.out.println("alex data click -----  ");
				if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER))
				{
					// AsyncTaskForSearch only appends, so every parallel list, itemlist and Err
					// must be emptied first; otherwise new results would follow the old rows and
					// the indexes shared by the lists would point at the wrong products.
					productidlist.clear();
					productidlist_clone.clear();
					productnamelist.clear();
					
					UnitId.clear();
					codelist.clear();
					pricelist.clear();
					imagestr="";
					imagestr="";
					imagelist.clear();
					descriptionlist.clear();
					uomlist.clear();
					odrer_uomlist.clear();
					order_id_uomlist.clear();
					product_cat_id_list.clear();
					Err="";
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
						// Detaching the adapter keeps the list from drawing rows from the
						// just-emptied lists while the search is running.
						itemlist.clear();listmain.setAdapter(null);
					 hideKeyboard(v);
					AsyncTaskForSearch myWebFetch = new AsyncTaskForSearch();
					myWebFetch.execute();
					
					
					// Consuming the Enter key stops the EditText from also acting on it.
					return true;
				}
				return false;
			}
		});
	}
	  /**
	   * The "0.00" pattern always gives two decimals and at least one integer digit: 5 becomes
	   * "5.00", 12.5 becomes "12.50" and 0.456 becomes "0.46".
	   */
	  public String formatFigureToOnePlaces(double value) {
	        DecimalFormat myFormatter = new DecimalFormat("0.00");
	        String output = myFormatter.format(value);
	         
	        return output;
	    }
	  /**
	   * Empties the main parallel lists before the activity closes, then sets the slide animation
	   * before calling the framework's back handling.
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
	   * Creates a new non-cancelable spinner each time and overwrites the field, so the filter
	   * tasks' dismiss call reaches only the most recent one.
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
		 * True when the mobile or Wi-Fi network is connected or connecting; every other
		 * combination returns false.
		 */
		public final boolean isInternetOn() {

			ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
					|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING
					|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
					|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}
			else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED
					|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {

				return false;
			}
			return false;
		}
	    /**
	     * Shared spinner for the special-price, customer, pantry and add-item tasks; each of them
	     * dismisses progressDialog in onPostExecute, so whichever dialog was created last is the
	     * one closed.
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
		 * Loads the products for MainCategoryId and SubCategoryId. The background step sends the
		 * request and keeps the raw reply; the UI step turns each element of FilterProductsResult
		 * into one entry in every parallel list and then rebuilds the list adapter.
		 */
		class AsyncTaskForFilterProducts extends AsyncTask<Void, Void, Void> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showProgressBarForGetProductFilters();
			}

			@Override
			protected Void doInBackground(Void... arg0) {
				String str;
				// Re-reads the selected customer, because the customer picker may have written a
				// new one to SELECTED_CUSTOMAR since onCreate.
				pref = getSharedPreferences("SELECTED_CUSTOMAR",Context.MODE_PRIVATE);
				custamername = pref.getString("User_name","0");
				custamerid = pref.getString("User_id","0");
				repcheck = pref.getString("Rapcheck","0");
				usr_image = pref.getString("User_Image","0");
				System.out.println();
				try {
					JSONObject object = new JSONObject();
					object.put("MainCategoryId", Integer.parseInt(MainCategoryId)); 
					object.put("IsSpecial", false);
					object.put("CustomerId", custamerid);
					object.put("FilterId", 0);
					object.put("FilterText","");
					object.put("SubCategoryId", Integer.parseInt(SubCategoryId));
								

					str = object.toString();
					System.out.println("dataaaaaaaa       "+str);

					// The request name goes through the static methodname field and the reply
					// comes back in the static responseText, so the name must be set before
					// executeHttpPostFor and the reply copied right after.
					PostMethodClass.methodname = "FilterProducts";
					PostMethodClass.executeHttpPostFor(str);
					FilterProductsresponseText = PostMethodClass.responseText;
					System.out.println("FilterProducts Recive------>     "+ FilterProductsresponseText);
				} catch (Exception e) {
					System.out.println("alex check 1   "+e);
				} 
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);

				try {
					// Clears the search box so the field does not show an old query over the
					// category listing.
					editText1.setText("");
						JSONObject jsonarray = new JSONObject(FilterProductsresponseText);
					
					System.out.println("product result     "+jsonarray);

					JSONArray tt = jsonarray.getJSONArray("FilterProductsResult");

					// All parallel lists grow by exactly one entry per product, in the same order,
					// so one position addresses the same product in each of them.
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
						// Spaces in the thumbnail path are escaped as %20 so the value can be used
						// inside a URL.
						imagestr = imagestr.replace(" ", "%20");
						imagelist.add(imagestr);
						// Removes the text "null" wherever it appears, so a missing description
						// shows as empty; the search task does not do this.
						descriptionlist.add(jsonobj.getString("Description").replace("null",""));
						uomlist.add(jsonobj.getString("UnitName"));
						odrer_uomlist.add("0000");
						order_id_uomlist.add("0000");
						product_cat_id_list.add(jsonobj.getString("CategoryId"));
						// Err is overwritten on every row, so only the last product's Err value is
						// tested below.
						Err = jsonobj.getString("Err");
						product_filter_name_list.add(jsonobj.getString("FilterName"));
						porductfilteridlist.add(Integer.parseInt(jsonobj.getString("FilterId")));
						porductisspaciallist.add(String.valueOf(jsonobj.getBoolean("IsSpecial")));
						porductspacialpricelist.add(jsonobj.getString("SpecialPrice"));
						porductcompanypricelist.add(jsonobj.getString("CompanyPrice"));
						porductIsAvailablelist.add(String.valueOf(jsonobj.getBoolean("IsAvailable")));
						porductqty.add("1");
						ed_serch_check=true;
					}
				} catch (Exception e) {
				}
				// Row titles are copied after parsing; a row that failed midway already has
				// entries in the lists before the failing field, but gets no title.
				for (int j = 0; j < productnamelist.size(); j++) {
				itemlist.add(productnamelist.get(j));
				}

				// When itemlist is empty the && stops before Err is read, so a reply that never
				// set Err still shows the no-items text; matches treats "No Data" as a regular
				// expression, which here matches only that exact text.
				if (itemlist.size() >= 1 && !(Err.matches("No Data"))) {
					noitems.setVisibility(View.GONE);
					listmain.setVisibility(View.VISIBLE);
				}  else {
					noitems.setVisibility(View.VISIBLE);
					listmain.setVisibility(View.GONE);
				}

				// A new adapter is set on every load, which makes the ListView re-read getCount
				// and redraw every row.
				listmain.setAdapter(new ImageAdapter(ac));
				progressDialogForGetProductFilters.dismiss();
			}

		}
		/**
		 * Sends a request named "login" with category 0 and expects a bare JSON array. It fills
		 * only the id, name, Err and filter lists, then redraws the main list the same way as the
		 * category load.
		 */
		class AsyncTaskForFilterProductsForSearch extends AsyncTask<Void, Void, Void> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showProgressBarForGetProductFilters();
			}

			@Override
			protected Void doInBackground(Void... arg0) {
				String str;
				try {

					JSONObject object = new JSONObject();

					object.put("CategoryId", 0);
					object.put("FilterId", 0);
					object.put("FilterText", "");
					object.put("IsSpecial", "false");

					str = object.toString();

					PostMethodClass.methodname = "login";
					PostMethodClass.executeHttpPostFor(str);
					FilterProductsresponseText = PostMethodClass.responseText;
					System.out.println("FilterProducts Recive------>     "
							+ FilterProductsresponseText);
				} catch (Exception e) {
					System.out.println("alex check 1   "+e);
				} 
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);

				try {
						JSONArray jsonarray = new JSONArray(
								FilterProductsresponseText);
					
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

				if (itemlist.size() >= 1 && !(Err.matches("No Data"))) {
					noitems.setVisibility(View.GONE);
					listmain.setVisibility(View.VISIBLE);
				}  else {
					noitems.setVisibility(View.VISIBLE);
					listmain.setVisibility(View.GONE);
				}

				listmain.setAdapter(new ImageAdapter(ac));
				progressDialogForGetProductFilters.dismiss();
			}

		}
	/**
	 * Row adapter for the main list. Each getView inflates a new row, ignoring convertView, and
	 * reads every value from the activity's parallel lists at that position. The row's listeners
	 * capture a ViewHolder created for that call, so each listener knows its own row index through
	 * vh.postion.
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

		/**
		 * Along with the row, this also sets activity-wide state: the header variant, and
		 * UnitName_list/UnitId_list, which end up holding the units of the last row drawn.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			ViewHolder vh = new ViewHolder();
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
			// Even rows get the light grey background and odd rows white, which gives the striped
			// look.
			if (position % 2 == 0) {
				vh.row_main.setBackgroundColor(Color
						.parseColor("#f6f6f6"));
			} else {
				vh.row_main.setBackgroundColor(Color.parseColor("#ffffff"));
			}
			// For a rep login, each row shows the special-price button and the first header;
			// otherwise the button is hidden and the other header is shown. This runs again for
			// every row that is drawn.
			if(rep_repcheck.matches("true")){
				vh.addsacial.setVisibility(View.VISIBLE);
				headers.setVisibility(View.VISIBLE);
				headers0.setVisibility(View.INVISIBLE);
			}else{
				vh.addsacial.setVisibility(View.GONE);
				headers.setVisibility(View.INVISIBLE);
				headers0.setVisibility(View.VISIBLE);
			}
				// Looks for the product's category in the global catid_list and parses the JSON
				// unit array stored at the same index of uom_list; the arrow appears only when
				// that category has at least one unit, and the loop stops at the first match.
				for(int i=0;i<GlobalClassForThisApp.catid_list.size();i++){
					if(GlobalClassForThisApp.catid_list.get(i).matches(product_cat_id_list.get(position))){
					System.out.println(GlobalClassForThisApp.catid_list.get(i)+"     ccccccc          "+product_cat_id_list.get(vh.postion));
				    try {
						JSONArray jsonarry = new JSONArray(GlobalClassForThisApp.uom_list.get(i));	
						UnitName_list.clear();
						UnitId_list.clear();
						for (int j = 0; j < jsonarry.length(); j++) {
							JSONObject jsonobj1 = jsonarry.getJSONObject(j);
							UnitName_list.add(jsonobj1
									.getString("UnitName"));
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
				// Category "21" never shows the arrow, and the unit-tap handler also ignores it,
				// so those products keep the unit the server sent.
				if(product_cat_id_list.get(position).matches("21")){
					vh.arrow.setVisibility(View.INVISIBLE);	
				}
			
			// Each tap moves the row to the next unit of its category and writes the unit name to
			// uomlist and odrer_uomlist and the unit id to order_id_uomlist. Example with units
			// [Box, Each] and in=0: the first tap on a row showing "Box" moves in to 1 and shows
			// "Each"; the next tap moves in to 2, get(2) throws, and the catch resets in to 0 and
			// shows "Box".
			vh.umo_lay.setOnClickListener(new OnClickListener(){
	            @Override
	            public void onClick(View v) {
	        			// Unlike getView, this loop has no break, so if catid_list holds the
	        			// category twice, the units of the last match are used.
	        			for(int i=0;i<GlobalClassForThisApp.catid_list.size();i++){
	        			    System.out.println(GlobalClassForThisApp.catid_list.get(i)+"     bbnbbbbb          "+product_cat_id_list.get(vh.postion));
	        			    boolean matches = GlobalClassForThisApp.catid_list.get(i).matches(product_cat_id_list.get(vh.postion));
	        				if(matches){
	        				try {
	        					JSONArray jsonarry = new JSONArray(GlobalClassForThisApp.uom_list.get(i));	
	        					UnitName_list.clear();
	        					UnitId_list.clear();
	        					for (int j = 0; j < jsonarry.length(); j++) {
	        						JSONObject jsonobj1 = jsonarry.getJSONObject(j);
	        						UnitName_list.add(jsonobj1
	        								.getString("UnitName"));
	        						UnitId_list.add(jsonobj1.getString("UnitId"));
	        					}
	        				} catch (JSONException e) {
	        					e.printStackTrace();
	        				} 
	        				}
	        			}
	        			if(!product_cat_id_list.get(vh.postion).matches("21")){
	                      if(!UnitName_list.isEmpty()){
	                    	  System.out.println("ririririir  "+in);
		                      // The in index is not reset when the user taps a different row, so
		                      // cycling continues from where the previous row left it; this first
		                      // branch handles repeated taps on the same row.
		                      if(vh.postion==prvious_position){
		                    	  if(in<UnitName_list.size()){
		                          	   try{
		                          		 // If the shown name already equals the unit at in, the
		                          		 // tap moves past it; if not, for example when the row
		                          		 // still shows the server's unit name, the unit at in is
		                          		 // shown first and in moves on afterwards.
		                          		 if(vh.umo.getText().toString().matches(UnitName_list.get(in))){
		                               	   in += 1;
		                          			vh.umo.setText(UnitName_list.get(in));
		                     				uomlist.set(vh.postion, UnitName_list.get(in));
		                     				odrer_uomlist.set(vh.postion, UnitName_list.get(in));	
		                     				order_id_uomlist.set(vh.postion, UnitId_list.get(in));
		                               		   
		                               	   }else{
		                               			vh.umo.setText(UnitName_list.get(in));
		                               			uomlist.set(vh.postion, UnitName_list.get(in));
		                          				odrer_uomlist.set(vh.postion, UnitName_list.get(in));	
		                          				order_id_uomlist.set(vh.postion, UnitId_list.get(in));
		                               			in += 1;
		                               	   }
		                          	   }catch(Exception e){
		                               	  in=0;
		                          		vh.umo.setText(UnitName_list.get(0));
		                                 uomlist.set(vh.postion, UnitName_list.get(0));
		                  			     odrer_uomlist.set(vh.postion, UnitName_list.get(0));
		                  			     order_id_uomlist.set(vh.postion, UnitId_list.get(0));
		                           	
		                          	   }
		                            	  
		                    	  }else if(in>UnitName_list.size()){
		                    		  // in larger than the list size, for example after switching
		                    		  // to a category with fewer units: show the first unit and
		                    		  // set in to 1 so the next tap moves to the second.
		                    		  in=0;
		                    		  vh.umo.setText(UnitName_list.get(in));
		                				uomlist.set(vh.postion, UnitName_list.get(in));
		                				odrer_uomlist.set(vh.postion, UnitName_list.get(in));	
		                				order_id_uomlist.set(vh.postion, UnitId_list.get(in));
		                				in += 1;
		                       	  }else{
		                       		  // in equal to the list size: show the first unit and leave
		                       		  // in at 0, so the next tap on this row finds the name
		                       		  // matching and moves on to the second unit.
		                       		  in=0;
		                       		vh.umo.setText(UnitName_list.get(in));
		                				uomlist.set(vh.postion, UnitName_list.get(in));
		                				odrer_uomlist.set(vh.postion, UnitName_list.get(in));	
		                				order_id_uomlist.set(vh.postion, UnitId_list.get(in));
		                       	  }   
		                      }else{
		                            // On a different row, a tap does anything only while in is
		                            // below the list size; otherwise this tap changes nothing, but
		                            // prvious_position is updated, so the next tap on the same row
		                            // goes through the reset branches above.
		                            if(in<UnitName_list.size()){
			                           	   try{
			                           		 if(vh.umo.getText().toString().matches(UnitName_list.get(in))){
			                                	   in += 1;
			                           			vh.umo.setText(UnitName_list.get(in));
			                      				uomlist.set(vh.postion, UnitName_list.get(in));
			                      				odrer_uomlist.set(vh.postion, UnitName_list.get(in));	
			                      				order_id_uomlist.set(vh.postion, UnitId_list.get(in));
			                                		   
			                                	   }else{
			                                			vh.umo.setText(UnitName_list.get(in));
			                                			uomlist.set(vh.postion, UnitName_list.get(in));
			                           				odrer_uomlist.set(vh.postion, UnitName_list.get(in));	
			                           				order_id_uomlist.set(vh.postion, UnitId_list.get(in));
			                                			in += 1;
			                                	   }
			                           	   }catch(Exception e){
			                           		   in=0;
			                           			vh.umo.setText(UnitName_list.get(0));
			                                  uomlist.set(vh.postion, UnitName_list.get(0));
			                   			     odrer_uomlist.set(vh.postion, UnitName_list.get(0));
			                   			     order_id_uomlist.set(vh.postion, UnitId_list.get(0));
			                            	
			                           	   }
		                           	  
		                     	  }
		                      
		                      }
	                      }
	        				
	        			}
	        			// Recorded after every tap, including ignored category-21 taps, so the
	        			// next tap can tell whether it is on the same row.
	        			prvious_position=vh.postion;
	            }
	        });
			// Clears the customer picker's lists and sets addspcl_check so a customer picked later
			// leads to the special-price dialog; the product id and code must be stored before the
			// dialog opens, because its fetch task and label read them.
			vh.addsacial.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					namelist.clear();
					Customarid_list.clear();
					addspcl_check=true;
					product_id=productidlist_clone.get(vh.postion);
					codestr=codelist.get(vh.postion);
					openTheThemedDialogForAddSpacial();
				}
			});
		
			// Stores the row, its displayed price with the "$" removed, and its displayed unit in
			// fields first, since orderMethod reads only those fields. Until an order date has
			// been confirmed (OrderdateCheck false) the calendar opens instead, and its confirm
			// button later calls orderMethod.
			vh.cartbtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (!GlobalClassForThisApp.OrderdateCheck) {
						
					
					click_postion = vh.postion;
					pricetext = vh.price.getText().toString().replace("$",
							"");
					uomtext = vh.umo.getText().toString();
					dateView();
					}else{
						click_postion = vh.postion;
						pricetext = vh.price.getText().toString().replace("$",
								"");
						uomtext = vh.umo.getText().toString();
						orderMethod();
					}
					
				}
			});
			// Opens a three-button dialog; every path first needs a customer id, then a pantry id,
			// and ends in AsyncTaskForAddnewItem, which reads preitemid and productname.
			vh.pntrybtn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					 addspcl_check=false;
					 alertDialog = new AlertDialog.Builder(ac).create();
					 alertDialog.setTitle("ORCA");
				     // BUTTON1, BUTTON3 and BUTTON2 are the legacy names for the positive, neutral
				     // and negative buttons.
				     alertDialog.setButton(AlertDialog.BUTTON1, "Create New",new DialogInterface.OnClickListener() {				 
						public void onClick(DialogInterface dialog, int id) {
							// createnew=true makes the customer picker open the new-list dialog
							// and makes AsyncTaskForGetPantrys look up the new list by name
							// instead of showing the pantry picker.
							createnew=true;
							alertDialog.dismiss();
							preitemid=productidlist_clone.get(vh.postion);
							productname = productnamelist.get(vh.postion);
							if(custamerid.matches("0")){
								AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
								myWebFetch.execute();
							}else{
							openTheThemedDialogAddnewPantry();
							}
							
							}
						});
					 	 alertDialog.setButton(AlertDialog.BUTTON3, "Use Existing",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							 createnew=false;
							 alertDialog.dismiss();
								preitemid=productidlist_clone.get(vh.postion);
								productname = productnamelist.get(vh.postion);
								// AsyncTaskForGetPantrys appends to these three lists, so they are
								// emptied before any path that may run it.
								pantrylistname.clear();
								pantry_listid.clear();
								pantry_err.clear();
								// After "add item" on a pantry list, the item goes straight into that list.
								if(Place_Order.panlistidcheck) pntryid=My_pantrylist_details.pantry_id;
								// Routing: no customer leads to the customer picker, which then
								// loads pantries; a customer but no pantry id loads the customer's
								// pantries into a picker; with both known the item is added
								// straight away.
								System.out.println(pntryid+"        customarid      "+custamerid);
								if(custamerid.matches("0")){
									AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
									myWebFetch.execute();
								}else if(pntryid.matches("0")){
									    AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
										myWebFetch.execute();
								}else{
									AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
									myWebFetch.execute();
								}
							}
						});
					 alertDialog.setButton(AlertDialog.BUTTON2, "Cancel",new DialogInterface.OnClickListener() {  
				            public void onClick(DialogInterface dialog, int id){   
				            	alertDialog.dismiss();
				            	createnew=false;
				      } });   
					 alertDialog.show();
					
							}
							})
				;
			// Any exception while binding, such as a price that is not a number, is swallowed,
			// leaving the row partly filled.
			try {
				vh.textname.setText(itemlist.get(position));
				
				vh.desc.setText("");
				vh.umo.setText(uomlist.get(position));
				textView2.setText("UOM");
			
				// The price view stays hidden in both branches, but its text is still set, because
				// the cart button reads the price from this view's text.
				vh.price.setVisibility(View.GONE);
				// A special price of exactly "0" means the regular price is shown; any other text
				// shows the special price. Example: Price "12.5" shows "$12.50"; a value that
				// parses to zero, such as "0.00", ends up as "$0".
				if (porductspacialpricelist.get(position).matches("0")) {
					vh.price.setVisibility(View.GONE);
					vh.umo.setTextColor(Color.parseColor("#126f7a"));
					vh.price.setTextColor(Color.parseColor("#126f7a"));
					String gf = formatFigureToTwoPlaces(Float.parseFloat(pricelist.get(position)));
					System.out.println("ddddd   "+gf);
					if(gf.startsWith("0")){
						vh.price.setText("$"+ formatFigureToOnePlaces(Float.parseFloat(pricelist.get(position))));
					}else{
						vh.price.setText("$"+ formatFigureToOnePlaces(Float.parseFloat(pricelist.get(position))));
					}
					// String.valueOf of a parsed double gives "0.0" for any zero value, so "0",
					// "0.00" and "00" all become "$0".
					if(String.valueOf(Double.parseDouble(pricelist.get(position)))
							.matches("0.0")){
						vh.price.setText("$0");
					}

				} else {

					String gf = formatFigureToTwoPlaces(Float.parseFloat(porductspacialpricelist.get(position)));
					System.out.println("ddddd   "+gf);
					if(gf.startsWith("0")){
						vh.price.setText("$"+ formatFigureToOnePlaces(Float.parseFloat(porductspacialpricelist.get(position))));
					}else{
						vh.price.setText("$"+ formatFigureToOnePlaces(Float.parseFloat(porductspacialpricelist.get(position))));
					}
					if(String.valueOf(Double.parseDouble(porductspacialpricelist.get(position)))
							.matches("0.0")){
						vh.price.setText("$0");
					}
					
				}
				// The availability flag was stored as the text of a boolean, so "false" selects
				// the out-of-stock image.
				if(porductIsAvailablelist.get(position).matches("false")){
					vh.imageView1.setImageResource(R.drawable.outofstock);
				}else{
					vh.imageView1.setImageResource(R.drawable.aval);
				}
			} catch (Exception e) {
			}

			return view;

		}

		/**
		 * Holder built fresh for each getView call; listeners keep it to reach the row's own views
		 * and its index.
		 */
		class ViewHolder {
			TextView desc,pntrybtn;
			TextView textname, price, umo;
			ImageView imageView1,cartbtn,addsacial,arrow;
			int postion;
			View view;RelativeLayout row_main,umo_lay;
		}

	}
	/**
	 * The "00.00" pattern pads to at least two integer digits: 5 becomes "05.00" and 123.4 becomes
	 * "123.40"; the special-price field is filled with this format.
	 */
	public String formatFigureToTwoPlaces(double value) {
        DecimalFormat myFormatter = new DecimalFormat("00.00");
        String output = myFormatter.format(value);
         
        return output;
    }
	/**
	 * Builds the special-price input dialog, starts AsyncTaskForGetSpacial_Price to prefill any
	 * existing price, and handles OK. An empty entry shows an alert; otherwise, when
	 * Search_Page.searchcheck is set and no customer is chosen, the customer picker opens first,
	 * and in every other case the apply-choice dialog opens directly.
	 */
	void openTheThemedDialogForAddSpacial() {
		try{
		dialogpricesp = new Spacial_price_dialog(ac,R.style.MyThemedDialogRinku);
		dialogpricesp.setTitle("Here's my title");
		Button ok = (Button) dialogpricesp.findViewById(R.id.imageView1);
		Button skip = (Button) dialogpricesp.findViewById(R.id.imageView2);
		TextView textcode = (TextView) dialogpricesp.findViewById(R.id.textcode);
		// The field must be assigned before the fetch task starts, because that task's
		// onPostExecute writes into it.
		spacial_price = (EditText) dialogpricesp.findViewById(R.id.editText1);
		AsyncTaskForGetSpacial_Price myWebFetch = new AsyncTaskForGetSpacial_Price();
		myWebFetch.execute();
		textcode.setText("CODE: "+codestr);
		skip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogpricesp.dismiss();

			}
		});
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				spacial_pricestr =spacial_price.getText().toString();
				if(spacial_pricestr.matches("")){
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		 			alertDialogBuilder.setTitle("Oops!");
		 			
				 			alertDialogBuilder.setMessage("Please enter special price").setCancelable(false).setPositiveButton("Dismiss",new DialogInterface.OnClickListener() {
				 			public void onClick(DialogInterface dialog,int id) {
				 				// Dismisses whatever alertDialog holds when the button is pressed,
				 				// which is the alert created just below.
				 				alertDialog.dismiss();
				 				
				 			}
				 			});
				 			alertDialog = alertDialogBuilder.create();
				 			alertDialog.show();
				}else{
						if(Search_Page.searchcheck){
					if(custamerid.matches("0")){
						dialogpricesp.dismiss();
						AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
						myWebFetch.execute();
					}else{
						openTheThemedDialogSpacialprice();
						}
						}else{
							openTheThemedDialogSpacialprice();
						}
					// The input dialog closes on both routes; spacial_pricestr keeps the entered
					// text for AsyncTaskForPostSpacial_Price.
					dialogpricesp.dismiss();
				}
			}
		});
		

		dialogpricesp.show();
	}catch(Exception e){
	}
	}
	/**
	 * Sends a GET to Url_class.URL followed by GetSpecialPrice/{customer}/{product}. A customer id
	 * that is not a number makes parseInt throw, which is caught, and the method returns whatever
	 * responseText held before; that field is shared with the customer and pantry tasks.
	 */
	public String executeHttpPostForGetSpacialPrice()throws Exception {
		try{
			HttpClient client = new DefaultHttpClient();
			int usrid = Integer.parseInt(custamerid);
			String url = Url_class.URL + "GetSpecialPrice/" + usrid + "/"+product_id;
			System.out.println(url);
			HttpGet request = new HttpGet(url);
			HttpResponse response = client.execute(request);
			HttpEntity entity = response.getEntity();
			responseText = EntityUtils.toString(entity);
		}catch(Exception e){
			e.printStackTrace();
		}
		return responseText ;
	}
	/**
	 * Two-button dialog; both buttons post the special price and differ only in the IsAlwaysApply
	 * value sent: false for thisorderonlybt and true for apply.
	 */
	void openTheThemedDialogSpacialprice() {
		try{
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		dialog1 = new SpacialPrice_Dialog(ac,
				R.style.MyThemedDialogRinku);
		dialog1.setTitle("Here's my title");
		Button thisorderonlybt = (Button) dialog1.findViewById(R.id.thisorderonlybt);
		Button apply = (Button) dialog1.findViewById(R.id.apply);
		thisorderonlybt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				thistime=false;
				AsyncTaskForPostSpacial_Price myWebFetch = new AsyncTaskForPostSpacial_Price();
				myWebFetch.execute();
				dialog1.dismiss();
			}
		});
		apply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				thistime=true;
				AsyncTaskForPostSpacial_Price myWebFetch = new AsyncTaskForPostSpacial_Price();
				myWebFetch.execute();
				dialog1.dismiss();
			}
		});

	
		dialog1.show();
	} catch (Exception e) {
	}
	}
	
	/**
	 * Adds the product at click_postion to the global cart, or updates it. The cart codes are
	 * searched for an exact match with the product code. Example: with cart codes [A12, B7] and a
	 * tapped code B7, ie ends at 1, uniqcheck is true, and OK overwrites entry 1's quantity with
	 * "1" and its price and unit with the tapped row's values.
	 */
	void orderMethod() {
		
		uniqcheck=false;
			boolean b =false;
			for(int i=0;i<GlobalClassForThisApp.cart_list_item_code.size();i++){
				// ie is written on every pass and the loop stops on the first match, so ie is the
				// matching index only when uniqcheck ends up true.
				ie=i;
				System.out.println((codelist.get(click_postion))+"   ====    "+GlobalClassForThisApp.cart_list_item_code.get(i));
				b=codelist.get(click_postion).equals(GlobalClassForThisApp.cart_list_item_code.get(i));
				if (b) {
					uniqcheck=b;
					break;
				}
			}
		 if(uniqcheck){
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			alertDialogBuilder.setTitle(" ");
			alertDialogBuilder.setTitle(productnamelist.get(click_postion));
			alertDialogBuilder
					.setMessage(
							"Do you want to add this item  with an updated quantity?")
					.setCancelable(true)
					.setPositiveButton("OK",new DialogInterface.OnClickListener() {
					
								public void onClick(DialogInterface dialog,int id) {
									GlobalClassForThisApp.cart_list_item_qty.set(ie, "1");
									GlobalClassForThisApp.cart_list_item_price.set(ie, pricetext);
									GlobalClassForThisApp.cart_list_item_Umo.set(ie, uomtext);
									GlobalClassForThisApp.cart_list_item_order_unit_id.set(ie, order_id_uomlist.get(click_postion));
									GlobalClassForThisApp.cart_list_item_order_unit.set(ie, odrer_uomlist.get(click_postion));
									alertDialog.dismiss();
								}
								});
			alertDialogBuilder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
								
									alertDialog.dismiss();
								}
							});
			alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		 }else if(!uniqcheck){
			 try{
			GlobalClassForThisApp.cart_list_item_name.add(productnamelist.get(click_postion));
			try {
				GlobalClassForThisApp.cart_list_item_comment.add("");
			} catch (Exception e) {
				GlobalClassForThisApp.cart_list_item_comment.add("");
			}
			
			// Each new item's first-focus flag starts true.
			GlobalClassForThisApp.isFirstTimeGetFocused.add(true);
			GlobalClassForThisApp.cart_list_item_id.add(productidlist_clone.get(click_postion));
			GlobalClassForThisApp.cart_list_item_qty.add("1");
			GlobalClassForThisApp.cart_list_item_desc.add(descriptionlist.get(click_postion));
			GlobalClassForThisApp.cart_list_item_code.add(codelist.get(click_postion));
			GlobalClassForThisApp.cart_list_item_spcl_image.add("");
			GlobalClassForThisApp.cart_list_item_price.add(pricetext);
			GlobalClassForThisApp.porductIsAvailable.add(porductIsAvailablelist.get(click_postion));
			GlobalClassForThisApp.cart_list_item_filtername.add(product_filter_name_list.get(click_postion));
			GlobalClassForThisApp.cart_list_item_Umo.add(uomlist.get(click_postion));
			GlobalClassForThisApp.cart_product_cat_id_list.add(product_cat_id_list.get(click_postion));
			GlobalClassForThisApp.cart_list_item_order_unit_id.add(order_id_uomlist.get(click_postion));
			GlobalClassForThisApp.cart_list_item_order_unit.add(odrer_uomlist.get(click_postion));
			// A new entry starts with no special price, zero weight, cut and instructions, and "N"
			// for IsPieceOrWeight; only the unit and price come from the row.
			GlobalClassForThisApp.cart_list_item_isspacial_price.add(false);
			GlobalClassForThisApp.cart_list_item_spcl_price.add("0");
			GlobalClassForThisApp.cart_list_item_companyprice.add(porductcompanypricelist.get(click_postion));
			GlobalClassForThisApp.cart_list_item_weight.add("0");
			GlobalClassForThisApp.cart_list_item_type_cut.add("0");
			GlobalClassForThisApp.cart_list_item_speciel_instruction.add("0");
			GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.add("N");
			// The badge is shown and updated at once, without waiting for onResume.
			cartLayout.setVisibility(View.VISIBLE);
			txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			alertDialogBuilder.setTitle(" ");
			alertDialogBuilder.setTitle(productnamelist.get(click_postion));
			alertDialogBuilder.setMessage("The above item has been added to cart.").setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					alertDialog.dismiss();
				}
				});
			alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		 }catch(Exception e){
			
		 } 
		 }
		
	}
	/**
	 * Shows the calendar fragment in R.id.content so the order date can be picked. The month shown
	 * and the highlighted day come from DashBord.date_for_order when set, otherwise the current
	 * month is shown. The earliest selectable date is the notice cut-off day from the preferences
	 * at a fixed time, and when no order date exists yet that cut-off day is stored as the order
	 * date.
	 */
	void dateView(){
		
		  int yeari=0,monthi=0,dayi=0;
		  Bundle args = new Bundle();
		  System.out.println(DashBord.date_for_order+"          fggggggg");
		  // Without a stored order date, yeari, monthi and dayi stay 0 and only the month and year
		  // arguments come from today.
		  if(DashBord.date_for_order.isEmpty()){
			  caldroidFragment = new ExtendedCaldroidFragment();
		  
		  Calendar cal = Calendar.getInstance();
		  // Calendar.MONTH counts from 0, while the fragment's MONTH argument counts from 1, hence
		  // the +1.
		  args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
		  args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
		  System.out.println("Axis "+cal.get(Calendar.MONTH));
		  }else{
			  date_for_order = DashBord.date_for_order;
				// stored order date is MM-dd-yyyy
				String[] datearr = DashBord.date_for_order.split("-");
				// A stored order date in MM-dd-yyyy form splits on "-" into month, day and year at
				// indexes 0, 1 and 2.
				yeari = Integer.parseInt(datearr[2]);
				monthi = Integer.parseInt(datearr[0]);
				dayi = Integer.parseInt(datearr[1]);
			  caldroidFragment = new ExtendedCaldroidFragment();
			  args.putInt(CaldroidFragment.MONTH, monthi);
			  args.putInt(CaldroidFragment.YEAR, yeari);
			  
		  }
		  System.out.println("drrrrrr  "+dayi+"-"+monthi+"-"+yeari);
		  Date date = new Date();
		  
			  Calendar cal = Calendar.getInstance();
			  cal.set(Calendar.DAY_OF_MONTH, dayi);
			  // monthi is one-based, and Calendar.MONTH expects zero-based, hence the -1.
			  cal.set(Calendar.MONTH, monthi-1);
			  cal.set(Calendar.YEAR, yeari);
			  Date date1 = cal.getTime();
			  
			  System.out.println("caaaaaaaaaaaaaa     "+date1);
			  
			  caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue, date1);
			  caldroidFragment.refreshView();
		  
		  
		  // The raw cut-off text goes to the fragment under the "ANDY" key alongside the month and
		  // year.
		  args.putString("ANDY", noticeordercutoffdate);
		  caldroidFragment.setArguments(args);
		  Calendar c = Calendar.getInstance();
		  System.out.println("Current time => " + c.getTime());
		  Date currentDate = new Date(System.currentTimeMillis());
		    SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		    df.format(c.getTime());
		  
		 // The cut-off text is split on spaces, taking the day from the second word and the
		 // English month name from the third; text with fewer than three words throws
		 // ArrayIndexOutOfBoundsException here, which is not caught.
		 String[] mont_dayString = noticeordercutoffdate.split(" ");
		 day_str=mont_dayString[1];
		 // Month names map to two-digit strings, so "March" becomes "03"; a name matching none of
		 // them leaves month_str unchanged from before.
		 if(mont_dayString[2].matches("January")){
			month_str="01"; 
		 }else if(mont_dayString[2].matches("February")){
			 month_str="02"; 
		 }else if(mont_dayString[2].matches("March")){
			 month_str="03"; 
		 }else if(mont_dayString[2].matches("April")){
			 month_str="04"; 
		 }else if(mont_dayString[2].matches("May")){
			 month_str="05"; 
		 }else if(mont_dayString[2].matches("June")){
			 month_str="06"; 
		 }else if(mont_dayString[2].matches("July")){
			 month_str="07"; 
		 }else if(mont_dayString[2].matches("August")){
			 month_str="08"; 
		 }else if(mont_dayString[2].matches("September")){
			 month_str="09"; 
		 }else if(mont_dayString[2].matches("October")){
			 month_str="10"; 
		 }else if(mont_dayString[2].matches("November")){
			 month_str="11"; 
		 }else if(mont_dayString[2].matches("December")){
			 month_str="12"; 
		 }
		 // Builds "MM/dd/yyyy" from the cut-off parts with a fixed 11:49:00 AM, matching the parse
		 // pattern below.
		 String  dateString = month_str+"/"+day_str+"/"+noticeordercutoffyear+" 11:49:00 AM";
		  System.out.println("alex 0 date   "+dateString);
		  // Only when no date was stored does the cut-off day become the order date, in
		  // MM-dd-yyyy, so onContinueDismiss finds a date even if none is tapped.
		  if(DashBord.date_for_order.isEmpty()){
			  DashBord.date_for_order = month_str+"-"+day_str+"-"+noticeordercutoffyear;
		  }System.out.println(date_for_order+"  alex 0 date   "+dateString);
		  SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
		   Date convertedDate = new Date();
		   try {
			// When parsing fails, convertedDate keeps the current moment and that becomes the
			// minimum date.
			convertedDate = dateFormat.parse(dateString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		   System.out.println("alex 1 date  "+convertedDate);
		   System.out.println(currentDate+"    daaatewww     "+date_for_order);
		   caldroidFragment.setMinDate(convertedDate); 

		  // On screens shorter than 500 pixels, the calendar container gets 30-pixel side margins.
		  if(getScreenSize()[1]<500){
				FrameLayout mylayout = (FrameLayout)findViewById(R.id.content);
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mylayout.getLayoutParams();
				params.setMargins(30, 0, 30, 0);
				mylayout.setLayoutParams(params);
			}
		  // replace swaps out any calendar already shown; the listener is attached to the same
		  // fragment instance after the commit.
		  FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		  t.replace(R.id.content, caldroidFragment);
		  t.commit();
		  
		  // Setup listener
		  caldroidFragment.setCaldroidListener(listener);
	}
	/**
	 * Returns {width, height} in pixels, using Display.getSize from API 13 and the older
	 * getWidth/getHeight before that.
	 */
	public int[] getScreenSize() {
		Point size = new Point();
		WindowManager w = getWindowManager();

		if (Build.VERSION.SDK_INT >= 13) {
			w.getDefaultDisplay().getSize(size);

			int measuredWidth = size.x;
			int measuredHeight = size.y;
			return new int[] { measuredWidth, measuredHeight };
		} else {
			Display d = w.getDefaultDisplay();

			int measuredWidth = d.getWidth();
			int measuredHeight = d.getHeight();
			return new int[] { measuredWidth, measuredHeight };
		 	}

		}
	/**
	 * Callbacks of the calendar fragment. Tapping a date either rejects it or stores it as the
	 * order date, and the continue callback removes the calendar, asks for confirmation and then
	 * adds the pending cart item.
	 */
	final ExtendedCaldroidListener listener = new ExtendedCaldroidListener() {
		  
		@Override
		  public void onSelectDate(Date date, View view) {
			  // Date.getDay returns 0 for Sunday through 6 for Saturday. Example: a stored days
			  // list of "[1,7]" sets sun=0 and sat=6, so tapping any Sunday or Saturday opens
			  // NotAllowd, while the other fields stay 10 and never match.
			  if (date.getDay() == sun || date.getDay() == mon || date.getDay() == tue || date.getDay() == wed || date.getDay() == thu || date.getDay() == fri || date.getDay() == sat || date.getDay() == sun){
				  openTheThemedDialogNotAllowd();
				 } else {
					 // An accepted date goes into both the local and the shared order date as
					 // MM-dd-yyyy and is highlighted; earlier highlighted dates keep their colour.
					 SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
					  String currentDateandTime = sdf.format(date);
					  System.out.println("alex odret    "+currentDateandTime); 
					  date_for_order = currentDateandTime;
					  DashBord.date_for_order=date_for_order; 
					  caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue, date);
					  caldroidFragment.refreshView();
				  }

		 	}
		  
		  @Override
		  public void onChangeMonth(int month, int year) {
		  }
		  
		// A long press only gives the pressed day cell a red border.
		@Override
		  public void onLongClickDate(Date date, View view) {
			 
			  LayoutInflater inflater = (LayoutInflater) ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			  if(view!=null) view.setBackgroundResource(R.drawable.red_border);
		  }
		  @Override
			public void onCaldroidViewCreated() {

			}

			// ACTION_CALL dials straight away; if no activity can handle the intent, the
			// ActivityNotFoundException is swallowed and nothing happens.
			@Override
			public void onCall() {
				try {
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:+65 5550 0100"));
					startActivity(callIntent);
				} catch (android.content.ActivityNotFoundException ex) {

				}
			}

			@Override
			public void onContinueDismiss() {
				// Closes the calendar. dateView stores the cut-off day when no date was picked; only
				// without it does today's date in MM-dd-yyyy become the order date.
				getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.content)).commit();
				System.out.println(""+date_for_order);
				if (DashBord.date_for_order.isEmpty()) {
					Date date = new Date(System.currentTimeMillis());
					Calendar c = Calendar.getInstance();
					System.out.println("Current time => " + c.getTime());
					SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
					String formattedDate = df.format(c.getTime());
					DashBord.date_for_order = String.valueOf(formattedDate);
					System.out.println(DashBord.date_for_order+"           rrrrrrrrrrrrrrrrrdate_for_order-new      "+date_for_order);
				}
				String goal="";
				try {
					// The order date goes to GlobalClassForThisApp.Final_Orderdate, and its
					// weekday name comes from the EEEE pattern; a parse failure leaves goal empty.
					date_for_order = DashBord.date_for_order;
					System.out.println("rrrrrrrrrrrrrrrrrdate_for_order-new      "+date_for_order);
					GlobalClassForThisApp.Final_Orderdate = date_for_order;
					SimpleDateFormat inFormat = new SimpleDateFormat("MM-dd-yyyy");
					Date date = inFormat.parse(date_for_order);
					SimpleDateFormat outFormat = new SimpleDateFormat("EEEE");
					goal = outFormat.format(date);
					System.out.println("goaleeee    "+goal);
				} catch (Exception e) {
				}
				// The split keeps the day's leading zero, so the title reads "<weekday> <dd>
				// <month name>".
				String[] show = date_for_order.split("-");
				 
				String month = "";
		        // parseInt drops leading zeros ("03" becomes 3); a value outside 1 to 12 leaves
		        // the month name empty.
		        switch (Integer.parseInt(show[0])) 
			    {
				 case 1:month = "January";
					break;
				 case 2:month = "February";
					break;
				 case 3:month = "March";
					break;
				 case 4:month = "April";
					break;
				 case 5:month = "May";
					break;
				 case 6:month = "June";
					break;
				 case 7:month = "July";
					break;
				 case 8:month = "August";
					break;
				 case 9:month = "September";
					break;
				 case 10:month = "October";
					break;
				 case 11:month = "November";
					break;
				 case 12:month = "December";
					break;
				 default: break;
			    }String showfinl = goal+" "+show[1]+" "+month;
			    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
 				alertDialogBuilder.setTitle(" ");
 				
		 			alertDialogBuilder.setTitle(showfinl)
		 			.setMessage("Is the order date selected correct?").setCancelable(true).setPositiveButton("YES",new DialogInterface.OnClickListener() {
		 			// YES sets OrderdateCheck, so later cart taps skip the calendar, and adds the
		 			// item whose row was stored by the cart button; NO only closes the alert, and
		 			// the calendar has already been removed.
		 			public void onClick(DialogInterface dialog,int id) {
		 				alertDialog.dismiss();
		 				GlobalClassForThisApp.OrderdateCheck=true;
		 				orderMethod();
		 				
		 			}
		 			});
		 			alertDialogBuilder.setNegativeButton("NO",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								alertDialog.dismiss();
							}
						});
		 			alertDialog = alertDialogBuilder.create();
		 			alertDialog.show();
				
			}
			};
			/**
			 * Strips the brackets and looks for each digit 1 to 7 in what remains, mapping 1 to
			 * the Sunday slot (0) up to 7 to Saturday (6); a found digit makes onSelectDate reject
			 * that weekday. contains matches digits anywhere, so "12" would count as both 1 and 2.
			 */
			void permitedDays(){
				System.out.println("alex daypramited    "+dayspermitted);
				dayspermitted = dayspermitted.replace("[","");
				dayspermitted = dayspermitted.replace("]","");
				try {
					if(dayspermitted.contains("1")){
						sun=0; 
					}
				} catch (Exception e) {
				}	
				try {
					if(dayspermitted.contains("2")){
						mon=1;
					}
				} catch (Exception e) {
				}
				try {
					if(dayspermitted.contains("3")){
						tue=2; 
					}
				} catch (Exception e) {
				}
				try {
					if(dayspermitted.contains("4")){
						wed=3;
					}
				} catch (Exception e) {
				}
				try {
					if(dayspermitted.contains("5")){
						thu=4;
					}
				} catch (Exception e) {
				}
				try {
					if(dayspermitted.contains("6")){
						 fri=5; 
					}
				} catch (Exception e) {
				}
				try {
					if(dayspermitted.contains("7")){
						sat=6;
					}
				} catch (Exception e) {
				}
			}
		    /**
		     * Shows the themed not-allowed dialog, whose close button only dismisses it.
		     */
		    void openTheThemedDialogNotAllowd() {
			try{
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			not_allowd = new NotAllowd(ac,R.style.MyThemedDialogRinku);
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
	 * Opens the new-list name dialog. An empty name shows an alert; otherwise the name is kept in
	 * new_pantry_name, which AsyncTaskForGetPantrys later uses to find the new list's id, and
	 * AsyncTaskForNewPantryList starts. The dialog closes only when that task succeeds.
	 */
	public void openTheThemedDialogAddnewPantry(){
		try{
			dialogforpantry = new NewPantryList(this,R.style.MyThemedDialogRinku);
			dialogforpantry.setTitle("Here's my title");
			name = (EditText) dialogforpantry.findViewById(R.id.editText1); 
			ok = (Button) dialogforpantry.findViewById(R.id.ok);
			ok.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(name.getText().toString().matches("")){
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			 			alertDialogBuilder.setTitle("Oops!");
			 			
					 			alertDialogBuilder.setMessage("Please enter pantry list name.").setCancelable(false).setPositiveButton("Dismiss",new DialogInterface.OnClickListener() {
					 			public void onClick(DialogInterface dialog,int id) {
					 				alertDialog.dismiss();
					 				
					 			}
					 			});
					 			alertDialog = alertDialogBuilder.create();
					 			alertDialog.show();
					}else{
					new_pantry_name=name.getText().toString();
					AsyncTaskForNewPantryList myWebFetch = new AsyncTaskForNewPantryList();
					myWebFetch.execute();
					}
				}
			});
			
			dialogforpantry.show();
		}catch(Exception e){
		}
	}
	
	/**
	 * Fetches any saved special price for the selected customer and product and, when the reply's
	 * CustomerId equals the selected customer, writes it into the input field with the cursor at
	 * the end.
	 */
	class AsyncTaskForGetSpacial_Price extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			System.out.println(custamerid+"     ggggggg    "+product_id);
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
				// Reset before parsing so a failed or empty reply cannot prefill a value left from
				// an earlier product.
				cstrid_str = null;
				JSONArray settingdetail = new JSONArray(responseText);
				System.out.println("product result     " + responseText);
				for (int i = 0; i < settingdetail.length(); i++) {
					JSONObject jsonobj = settingdetail.getJSONObject(i);

					cstrid_str = jsonobj.getString("CustomerId");
					prodid_str = jsonobj.getString("ProductId");
					spcl_price_str = jsonobj.getString("SpecialPrice");
					// With several array elements, the last one wins; the "$" is removed so
					// parseDouble accepts the price, and "7.5" is then shown as "07.50".
					spcl_price_str = spcl_price_str.replace("$","");
				}
			} catch (Exception e) {
				System.out.println("spcial expetion       "+e);
			}
			System.out.println(custamerid+"     ffffff     "+cstrid_str);
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			if(cstrid_str != null && custamerid.matches(cstrid_str)){
				spacial_price.setText(formatFigureToTwoPlaces(Double.parseDouble(spcl_price_str)));
				spacial_price.setSelection(spacial_price.getText().length());
			}
			progressDialog.dismiss();
		}

	}
	
	/**
	 * Posts the special price with ID 0, the product, the customer, the entered text as is, the
	 * always-apply choice and the rep id; the reply is only logged, and the spinner is dismissed
	 * either way.
	 */
	class AsyncTaskForPostSpacial_Price extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			String str;
			try {
				JSONObject object = new JSONObject();
				object.put("ID", 0);
				object.put("ProductId",product_id );
				object.put("CustomerId",custamerid);
				object.put("SpecialPrice",spacial_pricestr);
				object.put("IsAlwaysApply", thistime);
				object.put("RepId", rep_custamerid);
				
				str = object.toString();
				System.out.println("array for spacial price       "+str);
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

	
	/**
	 * Searches every category (MainCategoryId and SubCategoryId 0) for the text in the search box.
	 * It relies on the key listener having emptied every parallel list, because it only appends
	 * one entry per product to each.
	 */
	class AsyncTaskForSearch extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBarSearch();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			String str;
			try {
				JSONObject object = new JSONObject();

				object.put("MainCategoryId", 0);
				object.put("FilterId", 0);
				object.put("FilterText",editText1.getText().toString());
				object.put("CustomerId",custamerid);
				object.put("SubCategoryId", 0);
				object.put("IsSpecial", false);
				

				str = object.toString();
				System.out.println("alex data    "+str);
				PostMethodClass.methodname = "FilterProducts";
				PostMethodClass.executeHttpPostFor(str);
				responseText_for_all = PostMethodClass.responseText;
			
			} catch (Exception e) {
				System.out.println("alex data error  "+e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The outer try covers a reply that is not an object and the inner one a missing
			// result array or a bad row; in both cases the list is left as parsed so far.
			try {
				JSONObject object = new JSONObject(responseText_for_all);
				try {
				JSONArray jsonarray = object.getJSONArray("FilterProductsResult");
				
				System.out.println("product result     "+jsonarray);

				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobj = jsonarray.getJSONObject(i);
					productidlist.add(jsonobj.getString("ID"));
					productidlist_clone.add(jsonobj.getString("ID"));
					productnamelist.add(jsonobj.getString("ProductName"));
					UnitId.add(jsonobj.getInt("UnitId"));
					codelist.add(jsonobj.getString("ProductCode"));
					pricelist.add(jsonobj.getString("Price"));
					// The description is stored as received here, without the "null" removal the
					// category load does.
					descriptionlist.add(jsonobj.getString("Description"));
					uomlist.add(jsonobj.getString("UnitName"));
					odrer_uomlist.add("0000");
					order_id_uomlist.add("0000");
					product_cat_id_list.add(jsonobj.getString("CategoryId"));
					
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

				if (itemlist.size() >= 1 && !(Err.matches("No Data"))) {
					noitems.setVisibility(View.GONE);
					listmain.setVisibility(View.VISIBLE);
				}  else {
					noitems.setVisibility(View.VISIBLE);
					listmain.setVisibility(View.GONE);
				}

				listmain.setAdapter(new ImageAdapter(ac));
			} catch (Exception e) {
			}
			
			// Outside both try blocks, so the search spinner always closes even when the reply
			// cannot be parsed.
			progressDialog_search.dismiss();
		}

	}
	
	/**
	 * Loads the rep's customers with a GET to GetRepCustomer/ and the rep id, fills namelist and
	 * Customarid_list side by side, and opens the customer picker even when the list is empty, in
	 * which case the picker shows its no-items text.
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
				// Login_Screen.rap_userid must be numeric; otherwise parseInt throws, the
				// exception is swallowed, and the previous responseText is parsed instead.
				GetMethodByIdClass.custid=Integer.parseInt(Login_Screen.rap_userid);
				GetMethodByIdClass.methodname="GetRepCustomer/";
				GetMethodByIdClass.executeHttpPostForGet();
				responseText=GetMethodByIdClass.responseText;
				System.out.println("recive------->    "+responseText);
				
				}catch(Exception e){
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

				} catch (Exception e) {
					System.out.println("Exception" + e);
				}
			openTheThemedDialogSelectCustomar();
			progressDialog.dismiss();
		}

	}
	
	/**
	 * Adapter for the pantry picker, built from pantrylistname. Tapping a name closes the picker,
	 * takes the id at the same index of pantry_listid, and starts the add-item request.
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
			ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;

			View view = inflater.inflate(R.layout.list_row_pantrylist, null);
			vh.textname = (TextView) view.findViewById(R.id.textView1);
			vh.textname.setText(pantrylistname.get(position));
		
			view.setOnClickListener(new OnClickListener() {

				
				@Override
				public void onClick(View arg0) {
					dialogselect.dismiss();
					pntryid=pantry_listid.get(vh.postion);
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
	 * Adapter for the customer picker, with namelist and Customarid_list aligned by index. A tap
	 * stores the customer in custamerid and in SELECTED_CUSTOMAR, then continues the flow that
	 * opened the picker.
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
			ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;

			View view = inflater.inflate(R.layout.list_row_pantrylist, null);
			vh.textname = (TextView) view.findViewById(R.id.textView1);
			vh.textname.setText(namelist.get(position));
		
			view.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					 
					// In the special-price flow the tap does anything only for a rep login; for
					// other logins the picker stays open and nothing is stored.
					if(addspcl_check){
						if (Login_Screen.rapcheck) {
							custamerid=Customarid_list.get(vh.postion).toString();
							System.out.println(custamerid+"    customars search    "+namelist.get(vh.postion));
							pref0 = ProductSearchWith_SubCategory.this.getSharedPreferences("SELECTED_CUSTOMAR",Context.MODE_PRIVATE);
							SharedPreferences.Editor editor1 = pref0.edit();
							editor1.putString("User_name",namelist.get(vh.postion).toString());
							editor1.putString("Rapcheck", String.valueOf("true"));
							editor1.putString("User_id", custamerid);
							// commit writes synchronously, so the next AsyncTaskForFilterProducts,
							// which re-reads these keys, sees this customer.
							editor1.commit();
							openTheThemedDialogSpacialprice();
							dialogselect.dismiss();
						}
					}else{
						custamerid=Customarid_list.get(vh.postion);
						pref0 = ProductSearchWith_SubCategory.this.getSharedPreferences("SELECTED_CUSTOMAR",Context.MODE_PRIVATE);
						SharedPreferences.Editor editor1 = pref0.edit();
						editor1.putString("User_name",namelist.get(vh.postion).toString());
						editor1.putString("Rapcheck", String.valueOf("true"));
						editor1.putString("User_id", custamerid);
						editor1.commit();
						dialogselect.dismiss();
						// In the pantry flow, "Create New" goes on to the name dialog, and "Use
						// Existing" loads this customer's pantry lists.
						if(createnew){
							openTheThemedDialogAddnewPantry();
						}else{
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
	 * Loads the selected customer's pantry lists with a GET to GetCustomerPantryList/. What
	 * happens next depends on the reply and on createnew: a "No Data" reply sends the user to
	 * My_pantrylist, the create flow adds the item to the new list, and the existing flow opens
	 * the pantry picker.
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
				responseText=GetMethodByIdClass.responseText;
				System.out.println("recive------->    "+responseText);
				}catch(Exception e){
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The spinner closes before parsing, so it also closes when the reply cannot be
			// parsed.
			progressDialog.dismiss();
			
				try {
					// Entries are appended, so callers clear pantrylistname, pantry_listid and
					// pantry_err before running this task ("Use Existing" does, and a successful
					// AddPantryList clears all three).
					JSONArray categoryarray = new JSONArray(responseText);
					for (int i = 0; i < categoryarray.length(); i++) {
						JSONObject jsonobj = categoryarray.getJSONObject(i);
						// Lists flagged IsDefault are never offered or matched.
						if(!jsonobj.getBoolean("IsDefault")){
						  pantrylistname.add(jsonobj.getString("PantryListName"));
						  pantry_listid.add(jsonobj.getString("ID"));
						  pantry_err.add(jsonobj.getString("Err"));
						}
					}
					
				} catch (Exception e) {
				}
				// Only the first entry's Err is tested; an empty result with no "No Data" entry
				// goes to the else branch.
				if(!pantry_err.isEmpty() && pantry_err.get(0).matches("No Data")){
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle(" ");
					  alertDialogBuilder.setIcon(R.drawable.logosm)
					.setMessage("No pantry list exist please add new.").setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							alertDialog.dismiss();
							if (dialogselect != null) dialogselect.dismiss(); // no picker was opened for a customer login
							Intent intn = new Intent(getApplicationContext(),My_pantrylist.class);
		                    startActivity(intn);  
						}
					});
					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}else{
					if(createnew){
						for(int i=0;i<pantrylistname.size();i++){
							// Matches the new name exactly; with no match, pntryid keeps its
							// previous value and the item goes to that list instead.
							if(pantrylistname.get(i).equals(new_pantry_name)){
								pntryid=pantry_listid.get(i);
							}
						}
						AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
						myWebFetch.execute();
					}else{
						// The picker must be opened first, because
						// openTheThemedDialogSelectPantryList assigns listView1, which the adapter
						// is then set on.
						openTheThemedDialogSelectPantryList();
						listView1.setAdapter(new ImageAdapterSelectCategory(ac));
					}
				}
			
		
		}
		
	}
	
	/**
	 * Posts AddPantryListItems with ID 0, the chosen pantry id, the product id in preitemid and
	 * quantity 0, then tells the user the result under the product name.
	 */
	class AsyncTaskForAddnewItem extends AsyncTask<Void, Void, Void> {

		/**
		 * True only when building or sending the request threw, for example when pntryid or
		 * preitemid is not numeric; the reply body is not examined.
		 */
		boolean failed = false;

		@Override
		protected void onPreExecute() { 
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			String str;
			try {
				JSONObject object = new JSONObject();
				object.put("ID", 0);
				object.put("PantryListID", Integer.parseInt(pntryid));
				object.put("ProductID", Integer.parseInt(preitemid));
				object.put("Quantity", 0);
				
				
				str = object.toString();
				System.out.println("Array to put new item   "+str);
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
			// The message tells whether the post went through.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			 			alertDialogBuilder.setTitle(" ");
			 			alertDialogBuilder.setTitle(productname);
					alertDialogBuilder.setMessage(failed ? "The above item could not be added to pantry list." : "The above item has been added to pantry list.").setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							alertDialog.dismiss();
						}
					});
					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
		}

	}
	/**
	 * Creates a pantry list named from the dialog's field for the selected customer. A rep login
	 * records the rep as CreatedBy, other logins the customer. The reply's AddPantryListResult
	 * decides the outcome: null means failure, "1" a duplicate name, anything else success, which
	 * reloads the lists so AsyncTaskForGetPantrys can add the item to the new one.
	 */
	class AsyncTaskForNewPantryList extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() { 
			super.onPreExecute();
			showProgressBar1();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Reset on every run, so a failed request or parse leaves null and onPostExecute shows
			// the retry toast instead of acting on an old result.
			pantry = null;
			String str;
			try {
			if(Login_Screen.rapcheck){
				JSONObject object = new JSONObject();
				object.put("PantryListName",name.getText().toString());
				object.put("CreatedBy", Integer.parseInt(Login_Screen.rap_userid));
				object.put("ID",0);
				object.put("CustomerID", Integer.parseInt(custamerid));
				object.put("IsCreatedByRepUser", Login_Screen.rapcheck);
				object.put("CommentID", 1);
				str = object.toString();
				System.out.println("Addpantrylist Array   "+str);
				PostMethodClass.methodname = "AddPantryList";
				PostMethodClass.executeHttpPostFor(str);
				System.out.println("Recivee------>    "
						+ PostMethodClass.responseText);
				new_pantry_responce = PostMethodClass.responseText;
			}else{
			
				JSONObject object = new JSONObject();
				object.put("PantryListName",name.getText().toString());
				object.put("CreatedBy", Integer.parseInt(custamerid));
				object.put("ID",0);
				object.put("CommentID", 1);
				object.put("CustomerID", Integer.parseInt(custamerid));
				object.put("IsCreatedByRepUser", Login_Screen.rapcheck);
				str = object.toString();
				System.out.println("Addpantrylist Array   "+str);
				PostMethodClass.methodname = "AddPantryList";
				PostMethodClass.executeHttpPostFor(str);
				System.out.println("Recivee------>    "
						+ PostMethodClass.responseText);
				new_pantry_responce = PostMethodClass.responseText;
				
				}
				
				try {
					JSONObject categoryarray = new JSONObject(new_pantry_responce);
					System.out.println("alex check     "+responseText);
					pantry = categoryarray.getString("AddPantryListResult");
				} catch (Exception e) {
				}
				// On any result other than a duplicate, the pantry lists are emptied here, before
				// onPostExecute starts AsyncTaskForGetPantrys, which appends to them.
				if(!"1".equals(pantry)){
				   pantrylistname.clear();
				  pantry_listid.clear();
				  pantry_err.clear();
				}
			} catch (Exception e) {
				System.out.println("Alex Exception    "+e);
			}
			
                    
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog1.dismiss();
			// Null means no result could be read; returning early keeps the name dialog open for
			// another try.
			if(pantry==null){
				Toast.makeText(context, "Unable to create pantry list. Please try again.", Toast.LENGTH_SHORT).show();
				return;
			}
			if("1".equals(pantry)){
				AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
	 			alertDialogBuilder2.setTitle("Oops!");
	 			alertDialogBuilder2.setMessage("Pantry list with same name already exist.").setCancelable(false).setPositiveButton("Dismiss",new DialogInterface.OnClickListener() {
	 			public void onClick(DialogInterface dialog,int id) {
	 				alertDialog.dismiss();
	 				
	 			}
	 			});
	 			alertDialog = alertDialogBuilder2.create();
	 			alertDialog.show();
			}else{
				// The reload runs with createnew still true, so AsyncTaskForGetPantrys looks up
				// the new list by name and adds the pending item.
				AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
				myWebFetch.execute();
				dialogforpantry.dismiss();
			}
		}
		

	}
	/**
	 * Spinner used by AsyncTaskForNewPantryList and dismissed in its onPostExecute.
	 */
	public void showProgressBar1() {
		progressDialog1 = new ProgressDialog(this.ac);
		progressDialog1.setIcon(R.drawable.logosm);
		progressDialog1.setTitle(" ");
		progressDialog1.setMessage("Processing Please wait.");
		progressDialog1.setCancelable(false);
		progressDialog1.setIndeterminate(true);
		progressDialog1.show();
		
	}
	/**
	 * Opens the pantry picker and assigns dialogselect and listView1; the caller then sets the
	 * adapter on listView1. The local noitems hides the activity field of the same name inside
	 * this method.
	 */
	void openTheThemedDialogSelectPantryList() {
		try{
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		dialogselect = new Select_Pantry_large(ac,R.style.MyThemedDialogRinku);
		dialogselect.setTitle("Here's my title");
		TextView texthed = (TextView) dialogselect.findViewById(R.id.textView1);
		texthed.setText("SELECT PANTRY LIST");
		listView1 = (ListView) dialogselect.findViewById(R.id.listView1);
		TextView noitems = (TextView)dialogselect.findViewById(R.id.noitems);
		// An empty pantry list shows the dialog's no-items text instead of the list.
		if(pantrylistname.size()<1){
			noitems.setVisibility(View.VISIBLE);
			listView1.setVisibility(View.GONE);
		}else{
			noitems.setVisibility(View.GONE);
		}
		dialogselect.show();
	} catch (Exception e) {
	}
	}
	/**
	 * Hides the soft keyboard for the window that holds the given view.
	 */
	public void hideKeyboard(View view) {
		  InputMethodManager inputMethodManager =(InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
		  inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	/**
	 * Opens the customer picker and sets its adapter right away, since namelist is already filled.
	 * The picker is stored in dialogselect, the same field the pantry picker uses, so the adapters
	 * dismiss whichever picker was opened last.
	 */
	void openTheThemedDialogSelectCustomar() {
		try{
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		dialogselect = new Select_Pantry_large(ac,R.style.MyThemedDialogRinku);
		dialogselect.setTitle("Here's my title");
		TextView texthed = (TextView) dialogselect.findViewById(R.id.textView1);
		texthed.setText("SELECT CUSTOMER ");
		listview_customar = (ListView) dialogselect.findViewById(R.id.listView1);
		listview_customar.setAdapter(new ImageAdapterSelectCustomar(ac));
		TextView noitems = (TextView)dialogselect.findViewById(R.id.noitems);
		if(namelist.size()<1){
			noitems.setVisibility(View.VISIBLE);
			listview_customar.setVisibility(View.GONE);
		}else{
			noitems.setVisibility(View.GONE);
		}
		dialogselect.show();
	}catch(Exception e){
	}
	}
	/**
	 * Refreshes the cart badge on return, since the checkout and other screens may have changed
	 * the global cart.
	 */
	@Override
	public void onResume() {
		 txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size())); 
		 if(GlobalClassForThisApp.cart_list_item_code.size()>=1)
	        {
	            cartLayout.setVisibility(View.VISIBLE); 
	        }
	        else{
	            cartLayout.setVisibility(View.GONE);
	        }   
		super.onResume();
	}
	/**
	 * Vertical swipes and right-to-left swipes do nothing.
	 */
	@Override
	public void top2bottom(View v) {
		
	}

	@Override
	public void bottom2top(View v) {
		
		
	}

	/**
	 * Goes back through the framework directly, so this class's onBackPressed list clearing does
	 * not run on a swipe; the transition is set afterwards.
	 */
	@Override
	public void left2right(View v) {
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		
	}

	@Override
	public void right2left(View v) {
		
		
	}
	
}
