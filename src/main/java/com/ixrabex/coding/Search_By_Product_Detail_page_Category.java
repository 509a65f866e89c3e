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
import com.beldator.ActivitySwipeDetector;
import com.beldator.GetMethodByIdClass;
import com.beldator.GetMethodClass;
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
public class Search_By_Product_Detail_page_Category extends FragmentActivity
		implements SwipeInterface {
	String responseText_for_GetProductFilters,
			GetSpecialProductsresponseText,
			FilterProductsresponseText, FilterId, FilterText,
			OrderedProductsresponseText, Err, responseText, responseText_for_all,imagestr;
	String CategoryId, MainCategoryId, SubCategoryId, response, uri;
	private LayoutInflater inflater = null;
	private ArrayList<String> itemlist = new ArrayList<String>();
	Button button, button1, ok, skip;
	EditText editText1, name, spacial_price, enter_weight,
			speciel_instruction, type_cut, editText4;
	ImageView slidebut,cart;
	RelativeLayout cancel;
	boolean item_click = false;
	ImageView switch1;
	private ImageView neworder,mypantrylist;
	ExtendedCaldroidFragment caldroidFragment;
	AlertDialog.Builder alertDialog1;
	AlertDialog alertDialog;
	private ArrayList<String> car1arry = new ArrayList<String>();
	private ArrayList<String> car1arry_id = new ArrayList<String>();
	private ArrayList<Boolean> car1arr1_IsSubcategory = new ArrayList<Boolean>();
	private ArrayList<String> sub_car1arry = new ArrayList<String>();
	private ArrayList<String> sub_car1arry_id = new ArrayList<String>();
	private ArrayList<String> sec_sub_car1arry = new ArrayList<String>();
	private ArrayList<String> sec_sub_car1arry_id = new ArrayList<String>();
	private ArrayList<String> final_sub_car1arry = new ArrayList<String>();
	private ArrayList<String> final_sub_car1arry_id = new ArrayList<String>();
	private ArrayList<String> codelist = new ArrayList<String>();
	private ArrayList<String> pricelist = new ArrayList<String>();
	private ArrayList<String> imagelist = new ArrayList<String>();
	private ArrayList<String> descriptionlist = new ArrayList<String>();
	private ArrayList<String> uomlist = new ArrayList<String>();
	private ArrayList<String> product_cat_id_list = new ArrayList<String>();
	private ArrayList<String> porductspacialpricelist = new ArrayList<String>();
	ArrayList<String> porductisspaciallist = new ArrayList<String>();
	private ArrayList<String> porductqty = new ArrayList<String>();
	private ArrayList<String> productidlist = new ArrayList<String>();
	private ArrayList<String> productnamelist = new ArrayList<String>();
	private ArrayList<String> product_comment_list = new ArrayList<String>();
	private ArrayList<String> product_filter_name_list = new ArrayList<String>();
	private ArrayList<Integer> porductfilteridlist = new ArrayList<Integer>();
	private ArrayList<String> productidlist_clone = new ArrayList<String>();
	private ArrayList<String> porductcompanypricelist = new ArrayList<String>();
	private ArrayList<String> porductIsAvailablelist = new ArrayList<String>();
	private ArrayList<Integer> UnitId = new ArrayList<Integer>();
	private ArrayList<String> odrer_uomlist = new ArrayList<String>();
	private ArrayList<String> order_id_uomlist = new ArrayList<String>();
	ListView ordered_list, listcategory;
	TextView codeval,itemval,fridge,freezer,dry,textView2,dialog_umo;
	boolean ed_serch_check = false;
	boolean line_check = false;
	RelativeLayout sprelativeLayout1, productlay, headers,headers0;
	LinearLayout main_layerForGive;
	public ArrayList<String> UnitName_list = new ArrayList<String>();
	public ArrayList<String> UnitId_list = new ArrayList<String>();
	private ListView listmain;
	int click_postion = 0;
	String pricetext = "";
	String uomtext = "";
	int mave = 200;
	int exp;
	RelativeLayout relativeLayout1, cartLayout;
	TextView no_order, noitems;
	String spacial_pricestr, ordered_err;
	private boolean uniqcheck = false;
	private Activity ac;
	private SharedPreferences pref, pref1, pref0;
	private String custamername, usr_image , noticeordercutoffdate ,dayspermitted;
	String noticeordercutoffyear,noticeordercutofftime;
	private String repcheck, login_user_id;
	private String rep_custamername, rep_usr_image, rep_repcheck;
	/**
	 * A value of "0" means no customer has been selected.
	 */
	private String custamerid = "0", rep_custamerid = "0";
	private ProgressDialog progressDialog, progressDialogForGetProductFilters,
			progressDialog1, progressDialog_search;
	boolean compchk;
	boolean spdrybool = false, spfridgebool = false, spfreezerbool = false;
	int spin_pos = 0;
	boolean spiner_postion;
	ArrayList<String> pantrylistname = new ArrayList<String>();
	ArrayList<String> pantry_listid = new ArrayList<String>();
	ArrayList<String> pantry_err = new ArrayList<String>();
	/**
	 * A pntryid of "0" means no pantry list has been chosen yet.
	 */
	String new_pantry_name, temp_comnt = "", new_pantry_responce, pntryid = "0",productname,pantry;
	String Error = "";
	final Context context = this;
	String cstrid_str, prodid_str, spcl_price_str;
	SpacialPrice_Dialog dialog1;
	boolean thistime = false;
	Select_Pantry_large dialogselect;
	ListView listView1, listview_customar;
	private ArrayList<String> Customarid_list = new ArrayList<String>();
	ArrayList<String> namelist = new ArrayList<String>();
	private NewPantryList dialogforpantry;
	Spacial_price_dialog dialogpricesp;
	PriceWeight_Page dialogprice;
	boolean chktrue = false,pro_isspcl_price = false;
	NotAllowd not_allowd;
	ImageView img_cart_fragment;
	TextView txt_cart_quantity;
	private ItemDetailsDatabase helper;

	String month_str,day_str;
	/**
	 * Every weekday field starts at 10, which is outside the 0 to 6 range of Date.getDay(). A
	 * field therefore matches no date until permitedDays() sets it.
	 */
	int mon=10,tue=10,wed=10,thu=10,fri=10,sat=10,sun=10;
	String date_for_order = "",pro_desc,pro_umo,prry_tex_heding,qtystr,pro_id,pro_price,pro_com_price,pro_name,pro_code,vhqty,pro_filter,preitemid,pro_image,pro_spcl_price;
	int ie;
	String pices_and_weight,pro_isavlable,pp_or_ww;
	String commentstr,namestr,codestr;
	public static boolean panlistidcheck = false;
	String product_id,msg;
	TextView pro_estimate_price;
	boolean addspcl_check = false,createnew = false;
	int spacilpostion,prvious_position=0;
	static boolean customarcheck = false;
	/**
	 * Unit index shared by all rows for the unit tap cycle.
	 */
	int in = 0;

	final ExtendedCaldroidListener listener = new ExtendedCaldroidListener() {
		
        @Override
        public void onSelectDate(Date date, View view) {
        	
        	// getDay() returns 0 for Sunday through 6 for Saturday. A date whose weekday equals
        	// any field set by permitedDays() is refused with the NotAllowd dialog, and
        	// date_for_order keeps its previous value. Weekdays whose fields are still 10 fall
        	// through and are accepted.
        	if(date.getDay()==sun || date.getDay()==mon || date.getDay()==tue || date.getDay()==wed || date.getDay()==thu || date.getDay()==fri || date.getDay()==sat || date.getDay()==sun)
        	{
        		openTheThemedDialogNotAllowd();
        	}else
        	{
            SimpleDateFormat sdf = new 
                    SimpleDateFormat("MM-dd-yyyy");
            String currentDateandTime = sdf.format(date);
            System.out.println("dev odret    "+currentDateandTime);
            // The date is kept here and in the shared Menue_View field in MM-dd-yyyy form.
            // onContinueDismiss and dateView read it back from Menue_View.
            date_for_order = currentDateandTime;
            Menue_View.date_for_order = date_for_order;
            caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue, date);
            caldroidFragment.refreshView();            
        }}
        @Override
        public void onChangeMonth(int month, int year) {
        }

        @Override
        public void onLongClickDate(Date date, View view) {         	
        	LayoutInflater inflater = (LayoutInflater) 
        	        ac.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        	if(view!=null) view.setBackgroundResource(R.drawable.red_border);
        }

        @Override
        public void onCaldroidViewCreated() {
        }

		@Override
		public void onContinueDismiss() {
			// Removes the calendar fragment from R.id.content before the confirmation dialog
			// appears.
			getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.content)).commit();
			
			System.out.println(""+date_for_order);
			// dateView stores the cut-off day when no date was picked; only without it is today
			// used, in the same MM-dd-yyyy form, so the split below still finds month and day.
			if(Menue_View.date_for_order.isEmpty())
			{
				Date currentDate = new Date(System.currentTimeMillis());
				Calendar c = Calendar.getInstance();
				System.out.println("Current time => "+c.getTime());
				SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
				String formattedDate = df.format(c.getTime());
				Menue_View.date_for_order = String.valueOf(formattedDate);
				System.out.println(Menue_View.date_for_order+"           rrrrrrrrrrrrrrrrrdate_for_order-new      "+date_for_order);	
			}
			String goal = "";
			try {
				date_for_order = Menue_View.date_for_order;
				System.out.println("rrrrrrrrrrrrrrrrrdate_for_order-new      "+date_for_order);	
				// Final_Orderdate is the copy other screens read for the order.
				GlobalClassForThisApp.Final_Orderdate = date_for_order;		
				  SimpleDateFormat inFormat = new SimpleDateFormat("MM-dd-yyyy");
				   Date date = inFormat.parse(date_for_order);
				   // "EEEE" gives the full weekday name. If parsing fails, goal stays empty and
				   // the title starts with a space.
				   SimpleDateFormat outFormat = new SimpleDateFormat("EEEE");
				   goal = outFormat.format(date);
				   System.out.println("goaleeee    "+goal);
				 }
				 catch(Exception ex){		
				 }
			
			// show[0] is the month and show[1] the day. A month part of "03" parses to 3 and gives
			// "March"; a value outside 1 to 12 leaves month empty.
			String[] show = date_for_order.split("-");
			String month = "";
			switch(Integer.parseInt(show[0]))
        	{ 
        	case 1:
        		month = "January"; break;
        	case 2:
        		month = "February"; break;
        	case 3:
        		month = "March"; break;
        	case 4:
        		month = "April"; break;
        	case 5:
        		month = "May"; break;
        	case 6:
        		month = "June"; break;
        	case 7:
        		month = "July"; break;
        	case 8:
        		month = "August"; break;
        	case 9:
        		month = "September"; break;
        	case 10:
        		month = "October"; break;
        	case 11:
        		month = "November"; break;
        	case 12:
        		month = "December"; break;
        	}

			// The title reads as weekday name, two-digit day, then month name.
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
										public void onClick(
												DialogInterface dialog, int id) {
											alertDialog.dismiss();
											
											// Once set, OrderdateCheck makes later cart taps call
											// orderMethod() directly without showing the calendar.
											GlobalClassForThisApp.OrderdateCheck = true;
											// Adds the item whose cart tap opened the calendar,
											// using the position, price, quantity and unit
											// captured at that tap.
											orderMethod();
										}
									})
							.setNegativeButton("NO",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											// Declining only closes the dialog. The date stays in
											// Menue_View.date_for_order, so the next calendar
											// opens on it.
											alertDialog.dismiss();
										}
									});

							alertDialog = alertDialogBuilder.create();
							alertDialog.show();
			
		}

		@Override
		public void onCall() {
			// ACTION_CALL dials immediately and needs the CALL_PHONE permission. A device with no
			// dialer throws ActivityNotFoundException, which is swallowed so the screen stays
			// open.
			try {
				// Creating intent object to perform call action
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:+65 5550 0100"));// Setup tel intent with phone number
				startActivity(callIntent);
			} catch (ActivityNotFoundException ex) {
			}// Catch user does not have call intent/client for calls
		}
    
    
	};

	
	/**
	 * Builds the category screen, loads the rep login and selected-customer preferences, and
	 * starts the category fetch. Keys missing from preferences read as the string "0", which
	 * elsewhere means none; for example, a custamerid of "0" means no customer is picked.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_by_product_detail_page_category);
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		ac = (Activity) this;
		helper = new ItemDetailsDatabase(this);
		pref1 = getSharedPreferences("LOGINUSER", Context.MODE_PRIVATE);
		pref1.edit();
		rep_custamername = pref1.getString("Rap_User_name", "0");
		rep_custamerid = pref1.getString("Rap_User_id", "0");
		rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");
		noticeordercutoffdate = pref1.getString("NoticeOrderCutOffDate", "0");
		login_user_id = pref1.getString("Login_User_Id", "0");
		dayspermitted = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE).getString("Rap_DaysPermitted", "0");
		noticeordercutoffyear = pref1.getString("NoticeOrderCutOffYear", "0");
		noticeordercutofftime = pref1.getString("NoticeOrderCutOffTime", "0");
		// Must come after Rap_DaysPermitted is read, since permitedDays() parses dayspermitted.
		permitedDays();
		pref = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE);
		custamername = pref.getString("User_name", "0");
		custamerid = pref.getString("User_id", "0");
		repcheck = pref.getString("Rapcheck", "0");
		usr_image = pref.getString("User_Image", "0");
		headers = (RelativeLayout) findViewById(R.id.headers);
		headers0 = (RelativeLayout) findViewById(R.id.headers_cust);
		
		textView2 = (TextView) findViewById(R.id.textView2);
		
		cartLayout = (RelativeLayout) findViewById(R.id.cartLayout);
		img_cart_fragment = (ImageView) findViewById(R.id.img_cart_fragment);
		txt_cart_quantity = (TextView) findViewById(R.id.txt_cart_quantity);
		// The badge shows how many entries the shared cart holds and is hidden when the cart is
		// empty.
		txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		if(GlobalClassForThisApp.cart_list_item_code.size()>=1)
		{
			cartLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			cartLayout.setVisibility(View.GONE);
		}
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
		
		 slidebut = (ImageView)
		 findViewById(R.id.slidebut); slidebut.setOnClickListener(new
		 View.OnClickListener() {
		 
		 @Override public void onClick(View v) { Intent intn = new
		 Intent(getApplicationContext(), Menue_View.class);
		 startActivity(intn); } });
		
		ActivitySwipeDetector swipe = new ActivitySwipeDetector(this);
		RelativeLayout swipe_layout = (RelativeLayout) findViewById(R.id.mainlay);
		swipe_layout.setOnTouchListener(swipe);
			// The category lists are cleared before the fetch because the task only appends.
			car1arry.clear();
			car1arry_id.clear();
			car1arr1_IsSubcategory.clear();
			panlistidcheck = false;
			AsyncTaskForGetProductCategories myWebFetch1 = new AsyncTaskForGetProductCategories();
			myWebFetch1.execute();

		main_layerForGive = (LinearLayout) findViewById(R.id.linearLayoutOne);

		relativeLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);
		LinearLayout ffff = (LinearLayout) findViewById(R.id.main);
		ffff.requestFocus();

		noitems = (TextView) findViewById(R.id.noitems);
		listmain = (ListView) findViewById(R.id.listView1);
		
		cartLayout = (RelativeLayout) findViewById(R.id.cartLayout);
		img_cart_fragment = (ImageView) findViewById(R.id.img_cart_fragment);
		txt_cart_quantity = (TextView) findViewById(R.id.txt_cart_quantity);
		txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		if(GlobalClassForThisApp.cart_list_item_code.size()>=1)
		{
			cartLayout.setVisibility(View.VISIBLE);
		}
		else
		{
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
		// Empty search text shows the category list; any text swaps in the product area and the
		// clear button.
		editText1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(editText1.getText().toString().isEmpty())
                {
                	cancel.setVisibility(View.INVISIBLE);
                	productlay.setVisibility(View.INVISIBLE);
                	listcategory.setVisibility(View.VISIBLE);
                }
                else
                {
                	cancel.setVisibility(View.VISIBLE);
                	productlay.setVisibility(View.VISIBLE);
                	listcategory.setVisibility(View.GONE);	
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

   	 @Override
     public void afterTextChanged(Editable s) 
   	 {
     }
        });

		editText1.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				System.out.println("dev data click -----  ");
				// onKey is called for both key-down and key-up, so acting only on the down event
				// runs one search per press of Enter.
				if ((event.getAction() == KeyEvent.ACTION_DOWN)
						&& (keyCode == KeyEvent.KEYCODE_ENTER)) {
						productlay.setVisibility(View.VISIBLE);
						listcategory.setVisibility(View.GONE);
						// All per-product lists are parallel and indexed by row position, and
						// AsyncTaskForSearch only appends. Each one must be emptied here, or rows
						// would mix old and new products.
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
						hideKeyboard(v);
						AsyncTaskForSearch myWebFetch = new AsyncTaskForSearch();
						myWebFetch.execute();
						// Returning true consumes Enter so the search box does not also handle it.
						return true;
				}
				return false;
			}

		});

	}

	/**
	 * The "0.00" pattern always gives exactly two decimals and at least one integer digit.
	 * Examples: 3.5 gives "3.50", 0.456 gives "0.46", 1234 gives "1234.00". DecimalFormat rounds
	 * half-even by default, so 0.125 gives "0.12". The decimal separator follows the default
	 * locale.
	 */
	public String formatFigureToOnePlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("0.00");
		String output = myFormatter.format(value);

		
		return output;
	}

	/**
	 * Empties the per-product lists before the screen closes.
	 */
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
	 * Network type 0 is mobile and 1 is Wi-Fi. Returns true when either is connected or
	 * connecting, and false otherwise.
	 */
	public final boolean isInternetOn() {

		ConnectivityManager connec = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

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
	 * Each progress dialog cannot be cancelled by the user and stays up until the task that opened
	 * it dismisses it in onPostExecute.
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
	 * Loads the main categories. Each entry whose Err is not exactly "No sub" appends its name, ID
	 * and IsSubcategory flag to car1arry, car1arry_id and car1arr1_IsSubcategory. Its
	 * subcategories go in as one flattened string each to sec_sub_car1arry and
	 * sec_sub_car1arry_id. All five lists stay aligned by position.
	 */
	class AsyncTaskForGetProductCategories extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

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

					JSONObject jsonobj;

						jsonobj = categoryarray.getJSONObject(i);
						Err = jsonobj.getString("Err");

					if (!Err.matches("No sub")) {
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
									.getString("CategoryName").replace(",", "\u0001"));
							sub_car1arry_id.add(sub_jsonobj
									.getString("CategoryID"));
					
						}
						// List.toString gives "[Fruit, Veg]", and stripping the brackets leaves
						// "Fruit, Veg"; the id list becomes for example "4, 9". The click handler
						// splits these strings on commas, so commas inside names are replaced by a
						// control character above and restored after the split.
						String sub_name_str = String.valueOf(sub_car1arry);
						String sub_id_str = String.valueOf(sub_car1arry_id);
						System.out.println("sub_id_str   " + sub_name_str);
						System.out.println("sub_id_str   " + sub_id_str);
						sub_name_str = sub_name_str.replace("[", "");
						sub_name_str = sub_name_str.replace("]", "");
						sub_id_str = sub_id_str.replace("[", "");
						sub_id_str = sub_id_str.replace("]", "");
						sec_sub_car1arry.add(sub_name_str);
						sec_sub_car1arry_id.add(sub_id_str);
					}
				}

			} catch (Exception e) {

			}

			
			// The adapter is set even when parsing failed, so the list shows whatever was parsed
			// and the progress dialog still closes.
			listcategory.setAdapter(new ImageAdapterCategory(ac));
			progressDialog.dismiss();
		}

	}

	/**
	 * Loads the products of one main category and subcategory for the selected customer.
	 * MainCategoryId and SubCategoryId must be numeric strings. If either is not, the request is
	 * skipped and the previous FilterProductsresponseText is parsed.
	 */
	class AsyncTaskForFilterProducts extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			showProgressBarForGetProductFilters();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Preferences are read again so the request carries the customer saved most recently,
			// which the customer picker may have changed.
			pref = getSharedPreferences("SELECTED_CUSTOMAR",Context.MODE_PRIVATE);

			custamername = pref.getString("User_name", "0");
			custamerid = pref.getString("User_id", "0");
			repcheck = pref.getString("Rapcheck", "0");
			usr_image = pref.getString("User_Image", "0");
			System.out.println();
			try {

				JSONObject object = new JSONObject();
				object.put("MainCategoryId", Integer.parseInt(MainCategoryId));
				object.put("IsSpecial", false);
				object.put("CustomerId", custamerid);
				object.put("FilterId", 0);
				object.put("FilterText", "");
				object.put("SubCategoryId", Integer.parseInt(SubCategoryId));
String str = object.toString();
				System.out.println("dataaaaaaaa       "+str);

				PostMethodClass.methodname = "FilterProducts";
				PostMethodClass.executeHttpPostFor(str);
				FilterProductsresponseText = PostMethodClass.responseText;

				System.out.println("FilterProducts Recive------>     "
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

				// Clearing the search box fires the watcher set in onCreate, which shows the
				// category list and hides the product area.
				editText1.setText("");
				JSONObject jsonarray = new JSONObject(
						FilterProductsresponseText);
				System.out.println("product result     " + jsonarray);
				JSONArray tt = jsonarray.getJSONArray("FilterProductsResult");

						for (int i = 0; i < tt.length(); i++) {

							JSONObject jsonobj = tt.getJSONObject(i);

							productidlist.add(jsonobj.getString("ID"));
							productidlist_clone.add(jsonobj.getString("ID"));
							productnamelist.add(jsonobj
									.getString("ProductName"));
							product_comment_list.add(jsonobj
									.getString("ProductComment"));
							// Each product adds exactly one entry to every per-product list,
							// keeping them the same length. A missing key stops the loop at that
							// product.
							UnitId.add((jsonobj.getInt("UnitId")));
							codelist.add(jsonobj.getString("ProductCode"));
							pricelist.add(jsonobj.getString("Price"));
							imagestr = jsonobj
									.getString("ProductImageThumb");
							// Spaces in thumbnail paths are encoded as %20 so the path can be used
							// in a URL.
							imagestr = imagestr.replace(" ", "%20");
							imagelist.add(imagestr);

							descriptionlist.add(jsonobj
									.getString("Description").replace("null", ""));
							uomlist.add(jsonobj
									.getString("UnitName"));
							// "000" marks that no order unit has been chosen yet; the unit tap
							// replaces it.
							odrer_uomlist.add("000");
							order_id_uomlist.add("000");
							product_cat_id_list.add(jsonobj
									.getString("CategoryId"));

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

			} catch (Exception e) {

			}

			for (int j = 0; j < productnamelist.size(); j++) {
				itemlist.add(productnamelist.get(j));
			}
			// Err holds the last product's value. The list is shown only when at least one product
			// arrived and that Err is not exactly "No Data".
			if (itemlist.size() >= 1 && Err.matches("No Data") != true) {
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

	/**
	 * This variant posts to the "login" method and expects a bare JSON array. It fills only ids,
	 * names and filter fields.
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

				System.out.println("dev check 1   " + e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			
			try {

				JSONArray jsonarray = new JSONArray(
						FilterProductsresponseText);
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
				
			for (int j = 0; j < productnamelist.size(); j++) {
				itemlist.add(productnamelist.get(j));
			}
			if (itemlist.size() >= 1 && Err.matches("No Data") != true) {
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

	/**
	 * A left-to-right swipe on the main layout acts as Back; the other directions do nothing.
	 */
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

	public class ImageAdapterCategory extends BaseAdapter {

		public ImageAdapterCategory(Context c) {
		}

		@Override
		public int getCount() {
			return car1arry.size();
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			convertView = inflater.inflate(R.layout.productcategoryrow, null);
			vh.textname = (TextView) convertView.findViewById(R.id.textView1);
			vh.textname.setText(car1arry.get(position));
			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Categories flagged IsSubcategory fill the final_sub lists and spin_pos and open
					// the sub-category list; the others open their product list with sub_cat "0".
					if (car1arr1_IsSubcategory.get(vh.postion) == true) {
						final_sub_car1arry.clear();
						final_sub_car1arry_id.clear();
						ed_serch_check = false;
						System.out.println("spiner_postion       "
								+ spiner_postion);
						spin_pos = vh.postion;
						System.out.println("spin_pos   " + spin_pos);
						MainCategoryId = car1arry_id.get(vh.postion);
						System.out.println("jai mata di  "
								+ MainCategoryId);
						String sub_id_str = sec_sub_car1arry_id
								.get(vh.postion);
						String sub_name_str = sec_sub_car1arry
								.get(vh.postion);
						// Splitting "4, 9" gives "4" and " 9". Spaces are removed from ids only,
						// so every name after the first keeps a leading space. The loop runs over
						// the name parts, so the id string must split into at least as many parts.
						String[] sub_id_arr = sub_id_str.split(",");
						String[] sub_n_arr = sub_name_str.split(",");

						for (int j = 0; j < sub_n_arr.length; j++) {
							final_sub_car1arry.add(sub_n_arr[j].replace("\u0001", ","));
							final_sub_car1arry_id.add(sub_id_arr[j].replace(" ",
									""));
						}

						Intent intn = new Intent(getApplicationContext(),
								Search_By_Product_Detail_page_SubCategory.class);

						intn.putExtra("main_cat",
								car1arry_id.get(vh.postion));
						intn.putExtra("main_catname", car1arry.get(vh.postion));
						intn.putStringArrayListExtra("NAME", final_sub_car1arry);
						intn.putStringArrayListExtra("ID", final_sub_car1arry_id);
						startActivity(intn);
						notifyDataSetChanged();

					} else {
						Intent intn = new Intent(getApplicationContext(),
								Search_By_Product_Detail_page_SubCategoryLast.class);

						intn.putExtra("main_cat",
								car1arry_id.get(vh.postion));
						intn.putExtra("catname", car1arry.get(vh.postion));
						intn.putExtra("subcatname", "");
						intn.putExtra("sub_cat", "0");
						startActivity(intn);

						notifyDataSetChanged();
					}

				}
			});
			return convertView;
		}

		class ViewHolder {
			int postion;
			View view;
			RelativeLayout main;
			TextView textname, price, desc, umo,pntrybtn;
			ImageView imageView1, cartbtn,addsacial;
		}
	}

	/**
	 * Fetches the rep's customers for Login_Screen.rap_userid and opens the picker. If parsing
	 * fails, the lists stay empty and the picker shows its no-items text.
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
					JSONArray  settingdetail = new JSONArray (responseText);
					for (int i = 0;i<settingdetail.length();i++) {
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
	 * Fetches the selected customer's pantry lists. custamerid must be numeric, or the request is
	 * skipped and the previous responseText is parsed.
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

				GetMethodByIdClass.custid = Integer
						.parseInt(custamerid);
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
				for (int i = 0; i < categoryarray.length(); i++) {
					JSONObject jsonobj = categoryarray.getJSONObject(i);
					// The customer's default pantry list is never offered.
					if(jsonobj.getBoolean("IsDefault")==false)
					{
					pantrylistname.add(jsonobj.getString("PantryListName"));
					pantry_listid.add(jsonobj.getString("ID"));
					pantry_err.add(jsonobj.getString("Err"));
					}
				}
			} catch (Exception e) {

			}
			// no usable pantry list came back
			if(pantry_err.isEmpty() || pantry_err.get(0).matches("No Data"))
			{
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
										// dialogselect is null when no picker was opened before,
										// so only an existing one is dismissed.
										if(dialogselect != null)
										{
										dialogselect.dismiss();
										}
										Intent intn = new Intent(getApplicationContext(), My_pantrylist_large.class);
										startActivity(intn);
									}
								});

				alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}else
			{
			// createnew is still true right after AsyncTaskForNewPantryList, and the new list's id
			// is found by its name. The name is compared exactly, and the last matching list
			// wins.
			if(createnew == true)
			{
				for(int i=0;i<pantrylistname.size();i++)
				{
					if(pantrylistname.get(i).equals(new_pantry_name))
					{
						pntryid = pantry_listid.get(i);
					}
				}
				AsyncTaskForAddnewItem myWebFetch2 = new AsyncTaskForAddnewItem();
				myWebFetch2.execute();		
			}else
			{
			// openTheThemedDialogSelectPantryList() assigns listView1, so the adapter can be set
			// only after it returns.
			openTheThemedDialogSelectPantryList();			
			listView1.setAdapter(new ImageAdapterSelectCategory(ac));
			}}
		}

	}
	
	/**
	 * Creates a pantry list named from the dialog field. For a rep, CreatedBy is the rep id and
	 * IsCreatedByRepUser is true. Otherwise the customer id is both creator and owner.
	 */
	class AsyncTaskForNewPantryList extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			showProgressBar1();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			pantry = null;
			try {

				if (Login_Screen.rapcheck == true) {
					JSONObject object = new JSONObject();
					object.put("PantryListName", name
							.getText().toString());
					object.put("CreatedBy", Integer.parseInt(Login_Screen.rap_userid));
					object.put("ID", 0);
					object.put("CustomerID",
							Integer.parseInt(custamerid));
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
					object.put("PantryListName", name
							.getText().toString());
					object.put("CreatedBy", Integer.parseInt(custamerid));
					object.put("ID", 0);
					object.put("CommentID", 1);
					object.put("CustomerID",
							Integer.parseInt(custamerid));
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
					System.out.println("dev check     " + responseText);

					pantry = categoryarray.getString("AddPantryListResult");

				} catch (Exception e) {

				}

				// An AddPantryListResult of "1" means a list with that name already exists, as the
				// dialog below tells the user. Any other result clears the lists so the refetch
				// starts empty.
				if ("1".equals(pantry) != true) {
					pantrylistname.clear();
					pantry_listid.clear();
					pantry_err.clear();
				}
			} catch (Exception e) {
				System.out.println("dev Exception    " + e);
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
			if ("1".equals(pantry) == true) {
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
				// Refetches with createnew still true, so AsyncTaskForGetPantrys finds the new
				// list by name and adds the item to it.
				AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
				myWebFetch.execute();
				dialogforpantry.dismiss();
			}
		}

	}
	
	/**
	 * Adapter for the product rows. Every per-product list is read by row position, so each needs
	 * at least itemlist.size() entries. getView inflates a new view on every call, and each
	 * listener reads its own ViewHolder.postion.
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			convertView = inflater.inflate(R.layout.searchby_product_detail_new, null);
			vh.textname = (TextView) convertView.findViewById(R.id.itemname);
			vh.umoval = (TextView) convertView.findViewById(R.id.umoval);
			vh.textcost = (TextView) convertView.findViewById(R.id.textcost);	
			vh.code = (TextView) convertView.findViewById(R.id.code);
			vh.umo_lay = (RelativeLayout) convertView.findViewById(R.id.umo_lay);
			vh.arrow = (ImageView) convertView.findViewById(R.id.arrow);
			vh.row_main = (RelativeLayout) convertView.findViewById(R.id.row_main);
			if(position%2==0)
        {
			vh.row_main.setBackgroundColor(Color.parseColor("#f6f6f6"));
        }else
        {
        	vh.row_main.setBackgroundColor(Color.parseColor("#ffffff")); 	
        }
			vh.cost=(TextView)convertView.findViewById(R.id.textprice_save);
			vh.infoofproduct=(ImageView)convertView.findViewById(R.id.imageView2);
			vh.textqty = (EditText) convertView.findViewById(R.id.textqty);
			vh.imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);
			vh.pantry = (ImageView) convertView.findViewById(R.id.pantry);
			vh.cartbutn = (ImageView) convertView.findViewById(R.id.add);
			vh.avlable = (ImageView) convertView.findViewById(R.id.avlable);
			vh.addsacial = (ImageView) convertView.findViewById(R.id.addspacial);
			
			// catid_list and uom_list in GlobalClassForThisApp are parallel: the uom_list entry at
			// the same index is a JSON array of units for that category. The first matching
			// category fills UnitName_list and UnitId_list. Those lists are shared by all rows, so
			// after drawing they hold the units of the last row drawn.
			for(int i = 0;i<GlobalClassForThisApp.catid_list.size();i++)
	    	{
				if(GlobalClassForThisApp.catid_list.get(i).matches(product_cat_id_list.get(position)))
				{
				System.out.println(""+GlobalClassForThisApp.catid_list.get(i)+"     ccccccc          "+product_cat_id_list.get(vh.postion));	    			
				try {
					JSONArray jsonarry = new JSONArray((String)GlobalClassForThisApp.uom_list.get(i));
					
					UnitName_list.clear();
					UnitId_list.clear();
					for(int j=0;j<jsonarry.length();j++)
					{
						JSONObject jsonobj1 = jsonarry.getJSONObject(j);
						UnitName_list.add(jsonobj1.getString("UnitName"));
						UnitId_list.add((jsonobj1.getString("UnitId")));
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				  // The arrow appears only when the category has at least one unit.
				  if(UnitName_list.isEmpty()==false)
					  { 
				   vh.arrow.setVisibility(View.VISIBLE); 
				   }else
				{
					vh.arrow.setVisibility(View.INVISIBLE); 
				}
				break;
			  } }
			
			// Category "21" never shows the arrow, and the unit tap handler ignores rows of that
			// category.
			if(product_cat_id_list.get(position).matches("21"))
			 {
			  vh.arrow.setVisibility(View.INVISIBLE); }
			 
			// tapping the unit cycles through the units of the product's category
			vh.umo_lay.setOnClickListener(new OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					// Reloads the unit lists for this row's category first. The shared lists may
					// still hold the units of whichever row getView drew last.
					for(int i = 0;i<GlobalClassForThisApp.catid_list.size();i++)
			    	{
						System.out.println(""+GlobalClassForThisApp.catid_list.get(i)+"     bbnbbbbb          "+product_cat_id_list.get(vh.postion));	    			
						boolean matches = GlobalClassForThisApp.catid_list.get(i).matches(product_cat_id_list.get(vh.postion));
						
						try {
		    				if(matches)
			    				{
		    			JSONArray jsonarry = new JSONArray((String)GlobalClassForThisApp.uom_list.get(i));
			    			
		    			UnitName_list.clear();
			    			UnitId_list.clear();
			    			for(int j=0;j<jsonarry.length();j++)
			    			{
			    				JSONObject jsonobj1 = jsonarry.getJSONObject(j);
			    				UnitName_list.add(jsonobj1.getString("UnitName"));
			    				UnitId_list.add((jsonobj1.getString("UnitId")));
			    		}
			    				}
		    			} catch (JSONException e) 
		    			{
		    				e.printStackTrace();
		    			}
					
					}
			     
				if(!product_cat_id_list.get(vh.postion).matches("21")){
				   if((UnitName_list.isEmpty()==false))
				  { 
					 
					System.out.println("ririririir  "+in);
				  
					
					 // in is one index shared by all rows. A repeated tap on the same row advances
					 // it. The shown text is compared with UnitName_list.get(in) so that the first
					 // tap moves past the unit already on screen. Example with units Each, Case,
					 // Kg, "Each" showing and in at 0: a tap shows Case and in becomes 1, the next
					 // shows Kg and in becomes 2. The tap after that asks for index 3, the list
					 // throws, and the catch wraps back to Each with in at 0.
					 if(vh.postion==prvious_position)
					 {
						 if(in<UnitName_list.size())
					{
						 try
						 {
					 
					  if(vh.umoval.getText().toString().matches(UnitName_list.get(in)))
					  {
						  in++;
						  vh.umoval.setText(UnitName_list.get(in));
						 
					  // uomlist drives the row text, while odrer_uomlist and order_id_uomlist
					  // carry the choice into the cart. All three are set to the same unit on
					  // every tap.
					  uomlist.set(vh.postion,UnitName_list.get(in));
					  odrer_uomlist.set(vh.postion,UnitName_list.get(in));
					  order_id_uomlist.set(vh.postion,UnitId_list.get(in));
					  }
					  else
					  {
						  vh.umoval.setText(UnitName_list.get(in));
						  
						  uomlist.set(vh.postion,UnitName_list.get(in));
						  odrer_uomlist.set(vh.postion,UnitName_list.get(in));
						  order_id_uomlist.set(vh.postion,UnitId_list.get(in));
						  in++;
					  }
					  
					  }
						 catch (Exception e)
						 {
							 in = 0;
							  // This is where an index past the end lands; the cycle restarts at
							  // the first unit.
							  vh.umoval.setText(UnitName_list.get(0));
							 
						  uomlist.set(vh.postion,UnitName_list.get(0));
						  odrer_uomlist.set(vh.postion,UnitName_list.get(0));
						  order_id_uomlist.set(vh.postion,UnitId_list.get(0));
						 }
					  
					}
					else if(in>UnitName_list.size())
					{
						in = 0;
						vh.umoval.setText(UnitName_list.get(in));
						  uomlist.set(vh.postion,UnitName_list.get(in));
						  odrer_uomlist.set(vh.postion,UnitName_list.get(in));
						  order_id_uomlist.set(vh.postion,UnitId_list.get(in));
					}
					else 
					{
						in = 0;
						  // An in equal to the list size is reached by the post-increment in the
						  // else branch above. It also wraps to the first unit.
						  vh.umoval.setText(UnitName_list.get(in));
						  uomlist.set(vh.postion,UnitName_list.get(in));
						  odrer_uomlist.set(vh.postion,UnitName_list.get(in));
						  order_id_uomlist.set(vh.postion,UnitId_list.get(in)); 
					}
					 }else
					 {
					  // A tap on a different row runs the same step but has no wrap branch. If in
					  // already equals the list size, the tap changes nothing except remembering
					  // this row.
					  if(in<UnitName_list.size())
					{
						  try
						  {
					  if(vh.umoval.getText().toString().matches(UnitName_list.get(in)))
					  {
						  in++;
						  vh.umoval.setText(UnitName_list.get(in));
					  uomlist.set(vh.postion,UnitName_list.get(in));
					  odrer_uomlist.set(vh.postion,UnitName_list.get(in));
					  order_id_uomlist.set(vh.postion,UnitId_list.get(in));
					  }
					  else
					  {
						  vh.umoval.setText(UnitName_list.get(in));
						  uomlist.set(vh.postion,UnitName_list.get(in));
						  odrer_uomlist.set(vh.postion,UnitName_list.get(in));
						  order_id_uomlist.set(vh.postion,UnitId_list.get(in));
						  in++;
					  }
						  }
						  catch(Exception e)
						  {
							 in = 0;
							 vh.umoval.setText(UnitName_list.get(0));
							 uomlist.set(vh.postion,UnitName_list.get(0));
							 odrer_uomlist.set(vh.postion,UnitName_list.get(0));
							 order_id_uomlist.set(vh.postion,UnitId_list.get(0));
							  
						  }
					}}

				  }
				   
				  // Remembered so the next tap can tell whether it hits the same row.
				  prvious_position = vh.postion;
				}
				}
				
			});
					
			try
			{
			// porductqty starts at "1" for every product loaded.
			vh.textqty
					.setText(porductqty.get(position));
			} catch (Exception e) 
			{}
			
			vh.textqty.setSelection(vh.textqty.getText().length());
			vh.textqty.addTextChangedListener(new TextWatcher() {

			        @Override
			        public void onTextChanged(CharSequence s, int start, int before, int count) 
			        {
			        	// The typed quantity is stored back by position, so a row rebuilt on
			        	// scroll shows what was typed.
			        	porductqty.set(vh.postion, vh.textqty.getText().toString());
			        }

			        @Override
			        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			        }

			        @Override
			        public void afterTextChanged(Editable s) {

			        }
			    });
			
			
			try {
				if (porductIsAvailablelist.get(position).matches("true")) {

					vh.avlable.setImageResource(R.drawable.aval);

				} else {

					vh.avlable.setImageResource(R.drawable.outofstock);
				}
				

			} catch (Exception e) {
				
			}
			// rep_repcheck comes from the rep login preferences. A rep sees the special-price and
			// cost buttons and the rep header; anyone else sees the customer header.
			if(rep_repcheck.matches("true"))
			{
				
				vh.addsacial.setVisibility(View.VISIBLE);
				
				vh.infoofproduct.setVisibility(View.VISIBLE);
				headers.setVisibility(View.VISIBLE);
				headers0.setVisibility(View.INVISIBLE);
			}else
			{
				vh.addsacial.setVisibility(View.GONE);
				vh.infoofproduct.setVisibility(View.GONE);
				headers.setVisibility(View.INVISIBLE);
				headers0.setVisibility(View.VISIBLE);
			}
			vh.addsacial.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					namelist.clear();
					Customarid_list.clear();
					addspcl_check = true;
					spacilpostion = vh.postion;
					product_id = productidlist.get(vh.postion);
					codestr = codelist.get(vh.postion);
					openTheThemedDialogForAddSpacial();
				}
			});
		
			
			vh.code.setText(codelist.get(position));
			vh.textname.setText(itemlist.get(position));
			try {
				vh.umoval.setText(uomlist.get(position));
					// A special price of exactly "0" means none is set, and the normal price is
					// shown in teal. Any other value shows the special price in its place.
					if(porductspacialpricelist.get(position).matches("0"))
            	{
            		vh.cost.setTextColor(Color.parseColor("#126f7a")); 
            		vh.umoval.setTextColor(Color.parseColor("#126f7a")); 
            		String gf = formatFigureToTwoPlaces(Float.parseFloat(pricelist.get(position)));
    				System.out.println("ddddd   "+gf);
    				if(gf.startsWith("0")){
    				vh.cost.setText("$"+formatFigureToOnePlaces(Float.parseFloat(pricelist.get(position))));}
    				
    				else
    					
    				vh.cost.setText("$"+formatFigureToOnePlaces(Float.parseFloat(pricelist.get(position))));
    			
                    // A price that parses to zero, whether sent as "0" or "0.00", is shown as "$0"
                    // instead of "$0.00".
                    if(String.valueOf(Double.parseDouble(pricelist.get(position))).matches("0.0"))
           			vh.cost.setText("$0");; 
    				
            	}
            	else
            	{
            		// repcheck comes from the selected-customer preferences, not from the rep
            		// login ones used for the header and buttons.
            		if(repcheck.matches("true"))
            		{
            		vh.cost.setTextColor(Color.RED); 
            		vh.umoval.setTextColor(Color.RED); 
            		}
            		String gf = formatFigureToTwoPlaces(Float.parseFloat(porductspacialpricelist.get(position)));
    				System.out.println("ddddd   "+gf);
    				if(gf.startsWith("0")){
    				vh.cost.setText("$"+formatFigureToOnePlaces(Float.parseFloat(porductspacialpricelist.get(position))));}
    				
    				else
    					
    				vh.cost.setText("$"+formatFigureToOnePlaces(Float.parseFloat(porductspacialpricelist.get(position))));
    			
                    if(String.valueOf(Double.parseDouble(porductspacialpricelist.get(position))).matches("0.0"))
           			vh.cost.setText("$0");; 
            		
            		
            	}
            	// compchk records whether this row's company price is "0". It is overwritten on
            	// every row drawn, so it reflects the last row rendered.
            	if(porductcompanypricelist.get(vh.postion).matches("0"))
    			{
            		compchk = true;
    			}
    			else
    			{
    				compchk = false;	
    			}
			} catch (Exception e) 
			{
				
			}

			vh.infoofproduct.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					// A company price of "0" is treated as not set.
					if(porductcompanypricelist.get(vh.postion).matches("0"))
					{
					msg = "Product cost is not set!";
					}
					else
					{
					msg = "Product cost is $"+porductcompanypricelist.get(vh.postion);	
					}
					alertDialogBuilder.setTitle(msg);
					alertDialogBuilder.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											alertDialog.dismiss();
										}

									});
					
					
					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
			});
			vh.pantry.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					namelist.clear();
					Customarid_list.clear();
					addspcl_check = false;
			
					preitemid = productidlist.get(vh.postion);
					// An empty quantity, or one that parses to 0, is refused before any pantry
					// choice is offered.
					if(String.valueOf(vh.textqty.getText()).isEmpty() || Integer.parseInt(String.valueOf(vh.textqty.getText()))==0)
					{
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							context);
					alertDialogBuilder.setTitle("Oops!");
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
					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
					}else
					{
					alertDialog = new AlertDialog.Builder(ac).create();
					alertDialog.setTitle("ORCA");
					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Create New",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									createnew = true;
									alertDialog.dismiss();
									preitemid = productidlist_clone.get(vh.postion);
									productname = productnamelist.get(vh.postion);
									qtystr = vh.textqty.getText().toString();
									// When searchcheck is set and no customer is selected, a
									// customer must be picked first. The picker then continues the
									// pantry flow because createnew is already true.
									if(Search_PageLarge.searchcheck && custamerid.matches("0"))
									{
										AsyncTaskForGetCustomars myWebFetch2 = new AsyncTaskForGetCustomars();
										myWebFetch2.execute();
									}else
									{
										openTheThemedDialogAddnewPantry();
									}
								}
							});
					alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Use Existing", new DialogInterface.OnClickListener() {
					     public void onClick(DialogInterface dialog, int id) {
								createnew = false;
					    	 alertDialog.dismiss();
								productname = itemlist.get(vh.postion);
								qtystr = vh.textqty.getText().toString();
					    	  
								// With Place_Order.panlistidcheck set, the item goes straight to
								// the list open in My_pantrylist_large without asking.
								if(Place_Order.panlistidcheck)
								{
								pntryid = My_pantrylist_large.pantry_id;
								AsyncTaskForAddnewItem myWebFetch2 = new AsyncTaskForAddnewItem();
								myWebFetch2.execute();
								}else if(!Place_Order.panlistidcheck)
								{

								// The pantry lists are emptied because AsyncTaskForGetPantrys only
								// appends.
								pantrylistname.clear();
								pantry_listid.clear();
								pantry_err.clear();
								
								if(Search_PageLarge.searchcheck && custamerid.matches("0"))
								{
									AsyncTaskForGetCustomars myWebFetch2 = new AsyncTaskForGetCustomars();
									myWebFetch2.execute();
								}else
								{
								AsyncTaskForGetPantrys myWebFetch2 = new AsyncTaskForGetPantrys();
								myWebFetch2.execute();
								}
								}
					     }
					  });
					alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									alertDialog.dismiss();
									createnew = false;
								}
							});
					alertDialog.show();
					}
									
				}
			});
			vh.cartbutn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					 uniqcheck = false;
					if(String.valueOf(vh.textqty.getText()).isEmpty() || Integer.parseInt(String.valueOf(vh.textqty.getText()))==0)
					{
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							context);
					alertDialogBuilder.setTitle("Oops!");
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
					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
					}
					else
					{
					// Until a date is confirmed, the tap opens the calendar. The captured values
					// wait until the user confirms there, and only then does orderMethod() run.
					if(GlobalClassForThisApp.OrderdateCheck == false)
					{
					click_postion = vh.postion;
					// The price is taken from the row text with "$" removed, so whichever price is
					// shown enters the cart. For example, "$12.50" becomes "12.50".
					pricetext = vh.cost.getText().toString().replace("$", "");
					vhqty = vh.textqty.getText().toString();
					uomtext = vh.umoval.getText().toString();
					dateView();}
					
					
					else
					{
						click_postion = vh.postion;
						pricetext = vh.cost.getText().toString().replace("$", "");
						vhqty = vh.textqty.getText().toString();
						uomtext = vh.umoval.getText().toString();
						orderMethod();
					}}		
				}
			});

			return convertView;
		}

		class ViewHolder {
			int postion;
			View view;
			TextView textname, umoval, code,textcost;
			ImageView imageView1,arrow;
			RelativeLayout row_main, umo_lay;
			
			ImageView pantry, cartbutn,avlable,addsacial,infoofproduct;
			TextView cost;
			EditText textqty;
		}
	}

	/**
	 * Adapter for the product_search_row layout. It reads the same parallel product lists as
	 * AdapterForMainListItems.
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
			ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			convertView = inflater.inflate(R.layout.product_search_row, null);
			vh.textname = (TextView) convertView.findViewById(R.id.textView1);
			vh.price = (TextView) convertView.findViewById(R.id.price);
			vh.desc = (TextView) convertView.findViewById(R.id.desc);
			vh.umo = (TextView) convertView.findViewById(R.id.umo);
			vh.imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);
			vh.cartbtn = (ImageView) convertView.findViewById(R.id.cartbtn);
			
			vh.addsacial = (ImageView) convertView.findViewById(R.id.addspacial);
			vh.pntrybtn = (TextView) convertView.findViewById(R.id.pntrybtn);
			vh.row_main = (RelativeLayout) convertView.findViewById(R.id.row_main);
			if(position%2==0)
        {
			vh.row_main.setBackgroundColor(Color.parseColor("#f6f6f6"));
        }else
        {
        	vh.row_main.setBackgroundColor(Color.parseColor("#ffffff")); 	
        }
			if(rep_repcheck.matches("true"))
			{
				
				vh.addsacial.setVisibility(View.VISIBLE);
				headers.setVisibility(View.VISIBLE);
				headers0.setVisibility(View.INVISIBLE);
			}else
			{
				vh.addsacial.setVisibility(View.GONE);
				headers.setVisibility(View.INVISIBLE);
				headers0.setVisibility(View.VISIBLE);
			}
			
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
			
			vh.cartbtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					
					  if(GlobalClassForThisApp.OrderdateCheck == false)
						{
					click_postion = vh.postion;
					pricetext = vh.price.getText().toString().replace("$", "");
					uomtext = vh.umo.getText().toString();
					dateView();
						
					}else
					{
						click_postion = vh.postion;
						pricetext = vh.price.getText().toString().replace("$", "");
						uomtext = vh.umo.getText().toString();
						orderMethod();
					}
				}
			});
			vh.pntrybtn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					alertDialog = new AlertDialog.Builder(ac).create();
					alertDialog.setTitle("ORCA");
					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Create New",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									createnew = true;
									alertDialog.dismiss();
									preitemid = productidlist_clone.get(vh.postion);
									productname = productnamelist.get(vh.postion);
									if(custamerid.matches("0"))
									{
										AsyncTaskForGetCustomars myWebFetch2 = new AsyncTaskForGetCustomars();
										myWebFetch2.execute();
									}else
									{
										openTheThemedDialogAddnewPantry();
									}
								}
							});
					alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Use Existing", new DialogInterface.OnClickListener() {
					     public void onClick(DialogInterface dialog, int id) {
					    	 createnew = false;
					    	 alertDialog.dismiss();
								preitemid = productidlist_clone.get(vh.postion);
								productname = productnamelist.get(vh.postion);
								pantrylistname.clear();
								pantry_listid.clear();
								pantry_err.clear();
					    	
								System.out.println(pntryid+"        customarid      "+custamerid);	
								// Checks run in order. With no customer, one is picked first. A
								// pntryid of "0" means no list has been chosen, so the lists are
								// fetched. Otherwise the item goes to the list picked last time.
								if(custamerid.matches("0"))
								{
									AsyncTaskForGetCustomars myWebFetch2 = new AsyncTaskForGetCustomars();
									myWebFetch2.execute();
								}
								else if(pntryid.matches("0"))
								{
								AsyncTaskForGetPantrys myWebFetch2 = new AsyncTaskForGetPantrys();
								myWebFetch2.execute();	
								}else
								{
									AsyncTaskForAddnewItem myWebFetch2 = new AsyncTaskForAddnewItem();
									myWebFetch2.execute();
								}
					     }
					  });
					alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									alertDialog.dismiss();
									createnew = false;
								}
							});
					alertDialog.show();
				}
			});
			

			try {
				vh.textname.setText(itemlist.get(position));
				vh.desc.setText(descriptionlist.get(position).replace("null", ""));
		    	
				vh.umo.setText(uomlist.get(position));
				textView2.setText("UOM");
				vh.price.setVisibility(View.GONE);
			
		        	
            	if(porductspacialpricelist.get(position).matches("0"))
            	{
            		vh.price.setVisibility(View.GONE);
            		vh.umo.setTextColor(Color.parseColor("#126f7a")); 
            		vh.price.setTextColor(Color.parseColor("#126f7a")); 
            		String gf = formatFigureToTwoPlaces(Float.parseFloat(pricelist.get(position)));
    				System.out.println("ddddd   "+gf);
    				if(gf.startsWith("0")){
    				vh.price.setText("$"+formatFigureToOnePlaces(Float.parseFloat(pricelist.get(position))));}
    				
    				else
    					
    				vh.price.setText("$"+formatFigureToOnePlaces(Float.parseFloat(pricelist.get(position))));
    			
                    if(String.valueOf(Double.parseDouble(pricelist.get(position))).matches("0.0"))
           			vh.price.setText("$0");; 
    				
            	}
            	else
            	{
            		String gf = formatFigureToTwoPlaces(Float.parseFloat(porductspacialpricelist.get(position)));
    				System.out.println("ddddd   "+gf);
    				if(gf.startsWith("0")){
    				vh.price.setText("$"+formatFigureToOnePlaces(Float.parseFloat(porductspacialpricelist.get(position))));}
    				
    				else
    					
    				vh.price.setText("$"+formatFigureToOnePlaces(Float.parseFloat(porductspacialpricelist.get(position))));
    			
                    if(String.valueOf(Double.parseDouble(porductspacialpricelist.get(position))).matches("0.0"))
            		vh.price.setText("$0");; 
            		
            		
            	}
				if (porductIsAvailablelist.get(position).matches("false")) {

					vh.imageView1.setImageResource(R.drawable.outofstock);

				} else {

					vh.imageView1.setImageResource(R.drawable.aval);

				}
			} catch (Exception e) 
			{
				
			}
			
			return convertView;
		}

		class ViewHolder {
			int postion;
			View view;
			TextView textname, price, umo, desc,pntrybtn;
			ImageView imageView1, cartbtn,addsacial;
			RelativeLayout row_main;
		}
	}

	/**
	 * The "00.00" pattern pads the integer part to two digits. Examples: 3.5 gives "03.50", 12.3
	 * gives "12.30", 123.4 gives "123.40". Callers test startsWith("0") on the result, which is
	 * true for values below 10.
	 */
	public String formatFigureToTwoPlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("00.00");
		String output = myFormatter.format(value);

		return output;
	}
	
	/**
	 * spacial_price must be assigned before the fetch starts, because the fetch's onPostExecute
	 * writes into it.
	 */
	void openTheThemedDialogForAddSpacial() {
		try
		{
		dialogpricesp = new Spacial_price_dialog(ac,
				R.style.MyThemedDialogRinku);
		
		dialogpricesp.setTitle("Here's my title");
		Button ok = (Button) dialogpricesp.findViewById(R.id.imageView1);
		Button skip = (Button) dialogpricesp.findViewById(R.id.imageView2);
		
		TextView textcode = (TextView) dialogpricesp.findViewById(R.id.textcode);
		spacial_price = (EditText) dialogpricesp.findViewById(R.id.editText1);
		
		AsyncTaskForGetSpacial_Price myWebFetch2 = new AsyncTaskForGetSpacial_Price();
		myWebFetch2.execute();
	
		textcode.setText("CODE: "+codestr);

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
				// Only an empty price is refused here.
				if(spacial_pricestr.matches(""))
				{
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							context);
					alertDialogBuilder.setTitle("Oops!");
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
					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}else
				{
					// With searchcheck set and no customer chosen, the picker comes first. It then
					// opens the special-price dialog because addspcl_check is true.
					if(Search_PageLarge.searchcheck)
					{
						if(custamerid.matches("0"))
					{
						dialogpricesp.dismiss();
						AsyncTaskForGetCustomars myWebFetch2 = new AsyncTaskForGetCustomars();
						myWebFetch2.execute();
					}else
					{
						openTheThemedDialogSpacialprice();
					}
					}else
					{
						openTheThemedDialogSpacialprice();
					}
					dialogpricesp.dismiss();
				}
			}
		});
		dialogpricesp.show();
		}catch(Exception e)
		{}
	}
	
	/**
	 * Sends a GET to GetSpecialPrice/{customer}/{product}; custamerid must be numeric. The body is
	 * stored in the shared responseText field and also returned. On failure, whatever responseText
	 * held before is returned.
	 */
	public String executeHttpPostForGetSpacialPrice() throws Exception {

		try {

			HttpClient client = new DefaultHttpClient();
			int usrid = Integer.parseInt(custamerid);
			String url = Url_class.URL
					+ "GetSpecialPrice/" + usrid +"/"+product_id;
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
			} catch (Exception e) 
			{
				e.printStackTrace();
			}
			
		
			System.out.println("SpecialPrice Recive------>     "+ responseText);
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			cstrid_str = null;
			spcl_price_str = null;
			try {
				JSONArray  settingdetail = new JSONArray (responseText);
				System.out.println("product result     " + responseText);
				for (int i = 0;i<settingdetail.length();i++) {
					JSONObject jsonobj = settingdetail.getJSONObject(i);
					cstrid_str = jsonobj.getString("CustomerId");
					prodid_str  = jsonobj.getString("ProductId");
					spcl_price_str  = jsonobj.getString("SpecialPrice");
					spcl_price_str = spcl_price_str.replace("$", "");
				}
			} catch (Exception e) {

				System.out.println("spcial expetion       "+e);
			}

			System.out.println(custamerid+"     ffffff     "+cstrid_str);
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			// The field is prefilled only when the last returned entry belongs to the customer in
			// use. The "$" was already stripped, and the value is shown in "00.00" form, so 7.5
			// shows as "07.50".
			if(cstrid_str != null && custamerid.matches(cstrid_str))
			{
			spacial_price.setText(formatFigureToTwoPlaces(Double.parseDouble(spcl_price_str))); 
			spacial_price.setSelection(spacial_price.getText().length());
			}
			
			progressDialog.dismiss();
		}

	
	}
	
	void openTheThemedDialogNotAllowd() {
		try
		{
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
		}catch(Exception e)
		{}
	}
	
	/**
	 * The two buttons differ only in IsAlwaysApply: "this order only" sends false and "apply"
	 * sends true.
	 */
	void openTheThemedDialogSpacialprice() {
		try
		{
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		
			
		dialog1 = new SpacialPrice_Dialog(ac, R.style.MyThemedDialogRinku);
			dialog1.setTitle("Here's my title");
		Button thisorderonlybt = (Button) dialog1.findViewById(R.id.thisorderonlybt);
		Button apply = (Button) dialog1.findViewById(R.id.apply);
		
		thisorderonlybt.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			thistime = false;
			AsyncTaskForPostSpacial_Price myWebFetch2 = new AsyncTaskForPostSpacial_Price();
			myWebFetch2.execute();
			dialog1.dismiss();			
		}
	});
		
		apply.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				thistime = true;
				AsyncTaskForPostSpacial_Price myWebFetch2 = new AsyncTaskForPostSpacial_Price();
				myWebFetch2.execute();
				dialog1.dismiss();	
			}
		});
		
		dialog1.show();
		}catch(Exception e)
		{}
	}
		
	/**
	 * Posts the special price for product_id and the current customer, with RepId taken from the
	 * rep login. The response is only logged.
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
				object.put("ID",0);
				object.put("ProductId",product_id);
				object.put("CustomerId",custamerid);
				object.put("SpecialPrice",spacial_pricestr);
				object.put("IsAlwaysApply",thistime);
				object.put("RepId",rep_custamerid);
				
				String str = object.toString();

				System.out.println("array for spacial price       " + str);

				PostMethodClass.methodname = "AddSpecialPrice";
				PostMethodClass.executeHttpPostFor(str);
			
				System.out.println("AddSpecialPrice Recive------>     "+ PostMethodClass.responseText);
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
	 * Zero for main category, subcategory and filter means no restriction, and FilterText is the
	 * search box text. Results are appended to the lists cleared by the Enter handler.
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
				object.put("FilterText", editText1.getText().toString());
				object.put("CustomerId", custamerid);
				object.put("SubCategoryId", 0);
				object.put("IsSpecial",false);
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
				JSONObject object = new JSONObject(responseText_for_all);
				// The inner try keeps products parsed before a failure, so they are still listed.
				try
				{
				JSONArray jsonarray = object.getJSONArray("FilterProductsResult");
				System.out.println("product result     " + jsonarray);
				for (int i = 0; i < jsonarray.length(); i++) {

					JSONObject jsonobj = jsonarray.getJSONObject(i);

					productidlist.add(jsonobj.getString("ID"));
					productidlist_clone.add(jsonobj.getString("ID"));
					productnamelist.add(jsonobj.getString("ProductName"));
					UnitId.add((jsonobj.getInt("UnitId")));
					
					product_cat_id_list.add(jsonobj
							.getString("CategoryId"));
					codelist.add(jsonobj.getString("ProductCode"));
					pricelist.add(jsonobj.getString("Price"));
					descriptionlist.add(jsonobj.getString("Description"));
					uomlist.add(jsonobj
							.getString("UnitName"));
					odrer_uomlist.add("000");
					order_id_uomlist.add("000");					
					imagestr = jsonobj
							.getString("ProductImageThumb");
					imagestr = imagestr.replace(" ",
							"%20");
					imagelist.add(imagestr);					
					Err = jsonobj.getString("Err");
					product_filter_name_list.add(jsonobj
							.getString("FilterName"));
					porductfilteridlist.add(Integer.parseInt(jsonobj
							.getString("FilterId")));
					
					porductcompanypricelist.add(jsonobj
							.getString("CompanyPrice"));
					porductisspaciallist.add(String.valueOf(jsonobj.getBoolean("IsSpecial")));
			        porductspacialpricelist.add(jsonobj.getString("SpecialPrice"));
			        porductIsAvailablelist.add(String.valueOf(jsonobj
							.getBoolean("IsAvailable")));

			        porductqty.add("1");
				}
				}catch(Exception e)
				{
				}
				for (int j = 0; j < productnamelist.size(); j++) {
					itemlist.add(productnamelist.get(j));}

				if (itemlist.size() >= 1 && Err.matches("No Data") != true) {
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
	
	public void hideKeyboard(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			convertView = inflater.inflate(R.layout.list_row_pantrylist, null);
			vh.textname = (TextView) convertView.findViewById(R.id.textView1);
			vh.textname.setText(pantrylistname.get(position));
			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialogselect.dismiss();
					pntryid = pantry_listid.get(vh.postion);
					AsyncTaskForAddnewItem myWebFetch2 = new AsyncTaskForAddnewItem();
					myWebFetch2.execute();
				}
			});
			return convertView;
		}

		class ViewHolder {
			int postion;
			View view;
		
			TextView textname;
			
		}
	}
	
	/**
	 * Picking a customer saves it to SELECTED_CUSTOMAR with Rapcheck "true", so later preference
	 * reads use it. With addspcl_check set, the pick continues only for a rep login and opens the
	 * special-price dialog. Otherwise it continues the pantry flow.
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			convertView = inflater.inflate(R.layout.list_row_pantrylist, null);
			vh.textname = (TextView) convertView.findViewById(R.id.textView1);
			vh.textname.setText(namelist.get(position));
			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if(addspcl_check == true)
					{
					if(Login_Screen.rapcheck)
					{
					custamerid = Customarid_list.get(vh.postion).toString();
					System.out.println(custamerid+"    customars search    "+namelist.get(vh.postion));
					pref0 = getSharedPreferences("SELECTED_CUSTOMAR",Context.MODE_PRIVATE);				
					SharedPreferences.Editor editor1 = pref0.edit();
					editor1.putString("User_name",namelist.get(vh.postion).toString());
					editor1.putString("Rapcheck", String.valueOf("true"));
					editor1.putString("User_id", custamerid);
					editor1.commit();
					openTheThemedDialogSpacialprice();
					dialogselect.dismiss();
					}}else{
					custamerid = Customarid_list.get(vh.postion);
					pref0 = getSharedPreferences("SELECTED_CUSTOMAR",Context.MODE_PRIVATE);				
					SharedPreferences.Editor editor1 = pref0.edit();
					editor1.putString("User_name",namelist.get(vh.postion).toString());
					editor1.putString("Rapcheck", String.valueOf("true"));
					editor1.putString("User_id", custamerid);
					editor1.commit();
					dialogselect.dismiss();
					// createnew decides whether the new-list dialog opens or the existing lists
					// are fetched.
					if(createnew == true)
					{
						openTheThemedDialogAddnewPantry();						
					}else
					{
					AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
					myWebFetch.execute();
					}
					}
				}
			});
			return convertView;
		}

		class ViewHolder {
			int postion;
			View view;
		
			TextView textname;
			
		}
	}
	
	public void openTheThemedDialogAddnewPantry() {
		try
		{
		dialogforpantry = new NewPantryList(this,
				R.style.MyThemedDialogRinku);
		dialogforpantry.setTitle("Here's my title");

		name = (EditText) dialogforpantry.findViewById(R.id.editText1);
		ok = (Button) dialogforpantry.findViewById(R.id.ok);

		
		ok.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(name.getText().toString().matches(""))
				{
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							context);
					alertDialogBuilder.setTitle("Oops!");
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
					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}else
				{
					new_pantry_name = name.getText().toString();
					AsyncTaskForNewPantryList myWebFetch = new AsyncTaskForNewPantryList();
					myWebFetch.execute();
					
				}
			}
		});

		dialogforpantry.show();
	}catch(Exception e)
	{}
	}
	
	void openTheThemedDialogSelectCustomar() {
		try
		{
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		
			
		dialogselect = new Select_Pantry_large(ac, R.style.MyThemedDialogRinku);
		dialogselect.setTitle("Here's my title");
		TextView texhed = (TextView) dialogselect.findViewById(R.id.textView1);
		texhed.setText("SELECT CUSTOMER ");
		listview_customar = (ListView) dialogselect.findViewById(R.id.listView1);
		listview_customar.setAdapter(new ImageAdapterSelectCustomar(ac));

		noitems = (TextView) dialogselect.findViewById(R.id.noitems);
		if (namelist.size() < 1) {
			noitems.setVisibility(View.VISIBLE);
			listview_customar.setVisibility(View.GONE);
		} else {
			noitems.setVisibility(View.GONE);
		}
		dialogselect.show();
		}catch(Exception e)
		{
		}
	}
	
	void openTheThemedDialogSelectPantryList() {
		try
		{
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		dialogselect = new Select_Pantry_large(ac, R.style.MyThemedDialogRinku);

		// Setting Dialog Title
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
		}catch(Exception e)
		{
		}
	}
	
	/**
	 * Adds product preitemid to pantry list pntryid with the row's quantity qtystr. Both ids must be
	 * numeric, or the request is skipped.
	 */
	class AsyncTaskForAddnewItem extends AsyncTask<Void, Void, Void> {
		boolean itemAdded = false;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			
			try {

				JSONObject object = new JSONObject();
				object.put("ID",0);
				object.put("PantryListID",Integer.parseInt(pntryid));
				object.put("ProductID",Integer.parseInt(preitemid));
				object.put("Quantity",Integer.parseInt(qtystr));
				
				String str = object.toString();

				System.out.println("Array to put new item   " + str);

				PostMethodClass.methodname = "AddPantryListItems";
				PostMethodClass.executeHttpPostFor(str);
				itemAdded = true;

			} catch (Exception e) {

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
					.setMessage(itemAdded ? "The above item has been added to pantry list." : "The above item could not be added to pantry list.")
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
	
	
	/**
	 * Opens the order-date calendar in R.id.content. It starts on the month of the stored date, or
	 * on the current month when none is stored, and cannot go earlier than the notice cutoff.
	 */
	void dateView()  
	{
		int yeari = 0;
		int monthi = 0;
		int dayi = 0;
		Bundle args = new Bundle();
		
		System.out.println(Menue_View.date_for_order+"          fggggggg");
		if(Menue_View.date_for_order.isEmpty())
		{
			caldroidFragment = new ExtendedCaldroidFragment();
			Calendar cal = Calendar.getInstance();
			// Calendar.MONTH counts from 0, while Caldroid's MONTH argument runs from 1 to 12,
			// hence the +1.
			args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
			args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));	

	        System.out.println("Axis "+cal.get(Calendar.MONTH));
	        
		}else
		{
			date_for_order = Menue_View.date_for_order;
			// The stored date is in MM-dd-yyyy form, so index 0 is the month, 1 the day and 2 the
			// year.
			String[] datearr = Menue_View.date_for_order.split("-");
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
		cal.set(Calendar.DAY_OF_MONTH,dayi); 
		cal.set(Calendar.MONTH, monthi-1);
		cal.set(Calendar.YEAR, yeari);
		Date date1 = cal.getTime();
		System.out.println("caaaaaaaaaaaaaa     "+date1);
		caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue, date1);
		caldroidFragment.refreshView();
	        args.putString("ANDY", noticeordercutoffdate);
	        caldroidFragment.setArguments(args);
			
			Calendar c = Calendar.getInstance();
			System.out.println("Current time => "+c.getTime());
			Date currentDate = new Date(System.currentTimeMillis());

			SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
			String formattedDate = df.format(c.getTime());

			SimpleDateFormat sdf = new 
					SimpleDateFormat("MM-dd-yyyy");
			    String currentDateandTime = sdf.format(c.getTime());
			    System.out.println("dev odret    "+currentDateandTime);
			    
			 // noticeordercutoffdate is read as space-separated words, with the day at index 1 and
			 // the English month name at index 2. For example, "<word> 15 March" gives day_str
			 // "15" and month_str "03". Text with fewer than three words throws here.
			 String[] mont_dayString =  noticeordercutoffdate.split(" ");
			 day_str = mont_dayString[1];
			 if(mont_dayString[2].matches("January"))
	            {
	                month_str = "01";
	            }
	            else if(mont_dayString[2].matches("February"))
	            {
	                month_str = "02";
	            }
	            else if(mont_dayString[2].matches("March"))
	            {
	                month_str = "03";
	            }
	            else if(mont_dayString[2].matches("April"))
	            {
	                month_str = "04";
	            }
	            else if(mont_dayString[2].matches("May"))
	            {
	                month_str = "05";
	            }else if(mont_dayString[2].matches("June"))
	            {
	                month_str = "06";
	            }
	            else if(mont_dayString[2].matches("July"))
	            {
	                month_str = "07";
	            }
	            else if(mont_dayString[2].matches("August"))
	            {
	                month_str = "08";
	            }
	            else if(mont_dayString[2].matches("September"))
	            {
	                month_str = "09";
	            }
	            else if(mont_dayString[2].matches("October"))
	            {
	                month_str = "10";
	            }else if(mont_dayString[2].matches("November"))
	            {
	                month_str = "11";
	            }
	            else if(mont_dayString[2].matches("December"))
	            {
	                month_str = "12";
	            }
			// The minimum selectable date combines the cutoff day and month,
			// noticeordercutoffyear, and a fixed 11:49:00 AM. It is parsed with the "MM/dd/yyyy
			// hh:mm:ss aa" pattern just below. If parsing fails, convertedDate stays at the
			// current moment.
			String dateString = month_str + "/" + day_str + "/"+noticeordercutoffyear +" 11:49:00 AM";
		    // When nothing has been picked yet, the cutoff date becomes the default
		    // date_for_order.
		    if(Menue_View.date_for_order.isEmpty())
		    {
		    	Menue_View.date_for_order = month_str + "-" + day_str + "-"+noticeordercutoffyear;
		    }
		    
			 System.out.println(date_for_order+"  dev 0 date   "+ dateString);
			 System.out.println("dev 0 date   "+ dateString);
			 
	            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
	            Date convertedDate = new Date();
	            try
	            {
	                convertedDate = dateFormat.parse(dateString);
	            } catch (Exception e)
	            {
	                e.printStackTrace();
	            }
			 
	            System.out.println("dev 1 date  "+ convertedDate);

			System.out.println(currentDate+"    daaatewww     "+ date_for_order);
		       caldroidFragment.setMinDate(convertedDate);
			
			// A screen height below 500 pixels gets 30-pixel side margins on the calendar
			// container.
			if(getScreenSize()[1]<500)
			{
				FrameLayout mylayout = (FrameLayout) findViewById(R.id.content);
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)mylayout.getLayoutParams();
				params.setMargins(30, 0, 30, 0);
				mylayout.setLayoutParams(params);
			}
			FragmentTransaction t = getSupportFragmentManager().beginTransaction();
			t.replace(R.id.content, caldroidFragment);
			t.commit();
			 
			// A fragment transaction commit runs asynchronously, so setting the listener after
			// commit still precedes any user tap.
			caldroidFragment.setCaldroidListener(listener);
	}
	/**
	 * Returns width and height in pixels. Display.getSize exists from API 13; older versions fall
	 * back to getWidth and getHeight.
	 */
	public int[] getScreenSize() 
	{
	    Point size = new Point();
	    WindowManager w = getWindowManager();

	    if (Build.VERSION.SDK_INT >= 13) 
	    {
	        w.getDefaultDisplay().getSize(size);
	        return new int[] { size.x, size.y };
	    } 
	    else 
	    {
	        Display d = w.getDefaultDisplay();
	        return new int[] { d.getWidth(), d.getHeight() };
	    }
	}
	
	/**
	 * Turns the stored permitted-days text into the weekday fields that onSelectDate checks. The
	 * brackets are stripped first. Then each digit from 1 to 7 found anywhere in the text sets one
	 * field to the matching Date.getDay() value, where Sunday is 0. Fields left at their initial
	 * 10 never equal a getDay() result, so those weekdays never match. Example: "[1,7]" sets sun
	 * to 0 and sat to 6 and leaves the other five at 10.
	 */
	void permitedDays()
	{
		System.out.println("dev daypramited    "+dayspermitted);
		dayspermitted = dayspermitted.replace("[", "");
		dayspermitted = dayspermitted.replace("]", "");
		try{
			// contains is a plain substring test, so the digit is found whether it stands alone or
			// inside a longer number.
			if(dayspermitted.contains("1"))
		{
			sun = 0;
	    }}catch(Exception e){}
			try{
		if(dayspermitted.contains("2"))
	    {
			mon = 1;
	    }}catch(Exception e){}
			try{
		if(dayspermitted.contains("3"))
		{	
		tue = 2;
		}}catch(Exception e){}
			try{
		if(dayspermitted.contains("4"))
		{
			wed = 3;
		}}catch(Exception e){}
			try{
		if(dayspermitted.contains("5"))
		{
			thu = 4;
		}}catch(Exception e){}
			try{
		if(dayspermitted.contains("6"))
		{	
		fri = 5;
		}}catch(Exception e){}
			try{
		if(dayspermitted.contains("7"))
		{	
		sat = 6;
		}}catch(Exception e){}
	}
	
	/**
	 * Puts the product at click_postion into the shared cart or updates it there. A product counts
	 * as already in the cart when its product code matches.
	 */
	void orderMethod()
	{
		uniqcheck = false;
		for(int i = 0;i<GlobalClassForThisApp.cart_list_item_code.size();i++)
    	{
			// ie keeps the matching index for the OK handler below and is only read when a match
			// was found.
			ie = i;
			System.out.println(""+codelist.get(click_postion)+"   ====    "+GlobalClassForThisApp.cart_list_item_code.get(i));
    		// The cart code must equal the whole code.
    		if(codelist.get(click_postion).equals(GlobalClassForThisApp.cart_list_item_code.get(i)))
    		{
    			uniqcheck = true;
    			break;
    		}
    	}
    	if(uniqcheck == true)
    	{
    		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			alertDialogBuilder.setTitle(" ");
			alertDialogBuilder
					.setTitle(productnamelist.get(click_postion))
					.setMessage("Do you want to add this item  with an updated quantity?")
					.setCancelable(true)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// Only quantity, price, unit text and order unit are
									// replaced. All other fields keep the values from the first
									// add.
									GlobalClassForThisApp.cart_list_item_qty.set(ie, vhqty);
									GlobalClassForThisApp.cart_list_item_price.set(ie, pricetext);
									GlobalClassForThisApp.cart_list_item_Umo.set(ie, uomtext);
									GlobalClassForThisApp.cart_list_item_order_unit_id.set(ie, order_id_uomlist.get(click_postion));
									GlobalClassForThisApp.cart_list_item_order_unit.set(ie, odrer_uomlist.get(click_postion));
									alertDialog.dismiss();
								}
							}).setNegativeButton("Cancel",
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog,
														int which) {
													
													alertDialog.dismiss();
												}
											});

					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
    	}
		else if(uniqcheck == false)
		{
			try
		{
			// Every shared cart list, together with isFirstTimeGetFocused, porductIsAvailable and
			// cart_product_cat_id_list, gets exactly one entry per product. They are read by the
			// same index elsewhere, so entries must be added and removed together.
			GlobalClassForThisApp.cart_list_item_name.add(productnamelist.get(click_postion));
			try
			{
			GlobalClassForThisApp.cart_list_item_comment.add("");
			}catch(Exception e)
			{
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
		    GlobalClassForThisApp.cart_list_item_Umo.add((uomlist.get(click_postion)));
		    GlobalClassForThisApp.cart_list_item_order_unit_id.add(order_id_uomlist.get(click_postion));
		    GlobalClassForThisApp.cart_list_item_order_unit.add(odrer_uomlist.get(click_postion));
			GlobalClassForThisApp.cart_product_cat_id_list.add(product_cat_id_list.get(click_postion));
			// A new item starts with no special price, weight "0", type cut "0", instruction "0"
			// and IsPieceOrWeight "N".
			GlobalClassForThisApp.cart_list_item_isspacial_price.add(false);
			GlobalClassForThisApp.cart_list_item_spcl_price.add("0");
			GlobalClassForThisApp.cart_list_item_companyprice.add(porductcompanypricelist.get(click_postion));
			
			GlobalClassForThisApp.cart_list_item_weight.add("0");
			GlobalClassForThisApp.cart_list_item_type_cut.add("0");
			GlobalClassForThisApp.cart_list_item_speciel_instruction.add("0");
			GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.add("N");
			cartLayout.setVisibility(View.VISIBLE);
			txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			alertDialogBuilder.setTitle(" ");
			alertDialogBuilder.setTitle(productnamelist.get(click_postion));
			alertDialogBuilder
			
					.setMessage("The above item has been added to cart successfully.")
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
			
		}catch(Exception e)
		{}
		}
	}
	
	
	/**
	 * The cart may change on other screens, so the badge is refreshed on every resume. The static
	 * customarcheck decides whether the menu button shows.
	 */
	@Override
	  protected void onResume() {

	    if(customarcheck)
		{
			slidebut.setVisibility(View.VISIBLE);
		}else
		{
			slidebut.setVisibility(View.GONE);
		}
	    txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
	    if(GlobalClassForThisApp.cart_list_item_code.size()>=1)
		{
			cartLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			cartLayout.setVisibility(View.GONE);
		}
	    super.onResume();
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

}
