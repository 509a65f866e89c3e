/*
 * Shows the items of one pantry list for the selected customer and lets the user tick items,
 * change their unit, delete them, and send the ticked ones to the shared cart before opening
 * checkout. onCreate reads the customer from shared preferences and the list from the intent, then
 * starts AsyncTaskForGetPantryListDetailsById. That task fills the parallel main_* lists, where
 * index i in every list is one server row, and ImageAdapter draws the rows from them. Deleting an
 * item empties those lists and runs the load task again. The cart lives in the static lists of
 * GlobalClassForThisApp, and Place_Order.panlistidcheck is a static flag this screen sets before
 * it opens other screens.
 */
package com.beldator;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixrabex.coding.MyDialog_Large;
import com.ixrabex.coding.Select_Pantry_large;

import java.text.DecimalFormat;
import java.util.ArrayList;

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
 * Implements SwipeInterface so the ActivitySwipeDetector attached to the root layout can report
 * swipes. Only the left-to-right callback does anything here.
 */
public class My_pantrylist_details extends Activity implements SwipeInterface{
	private ProgressDialog progressDialog;
	private ProgressDialog progressDialogForGetProductFilters;
	/**
	 * These category, filter and product-search lists are only ever cleared in this class, before
	 * the special-products path or the product search screen starts.
	 */
	private ArrayList<String> category_name_list = new ArrayList<String>();
	private ArrayList<String> category_id = new ArrayList<String>();
	private ArrayList<String> filtername_get = new ArrayList<String>();
	private ArrayList<Integer> filterid_get = new ArrayList<Integer>();
	MyDialog_Large dialog;
	Select_Pantry_large dialogselect;
	New_Order_Number_Dialog dialog_order;
	Comment_Box dialog_comment;
	Edit_Box dialog_editcomment;
	AlertDialog alertDialog;
	AlertDialog.Builder alertDialog1;
	private SharedPreferences pref;
	private SharedPreferences pref1;
	private String custamername;
	/**
	 * Overwritten in onCreate from preferences, with "0" as the default. It is parsed with
	 * Integer.parseInt to build request URLs, so it must hold a decimal integer.
	 */
	private String custamerid ="0";
	private String usr_image;
	private String rep_custamername;
	private String rep_custamerid ="0";
	private String rep_usr_image;
	private String repcheck;
	private String rep_repcheck;
	private ProgressDialog progressDialog1;
	/**
	 * Static, so the value survives this instance and other classes can read it. It is set true on
	 * the special-products path and false when the add-item button opens product search.
	 */
	static boolean spacial_check=false;
	static boolean dtcheck=false;
	String FilterId;
	String isdefault;
	String FilterText;
	private LayoutInflater inflater = null;
	String CategoryId;
	String Err;
	Activity ac;
	ListView listmain;
	ListView listmainadd;
	ImageView img_cart_fragment;
	TextView txt_cart_quantity;
	boolean cart_check=false;
	String Error ="";
	boolean spaciel_check_search=false;
	ImageView profilebtn,additmbtn,cartbtn;
	final Context context = this;
	LinearLayout main_layerForGive;
	ImageView addcommentbt;
	ListView listView_comment;
	Button button1;
	String[] comentarr;
	EditText addcomment;
	/**
	 * Running total of the loaded rows, each row's price times its server Quantity. The special
	 * price is used when IsSpecial is true. The delete task resets it to 0 because the reload adds
	 * every row again.
	 */
	double totleamount=0.0;
	String commentsresponseText;
	int ie;
	String imagestr;

	String err="";
	private ArrayList<String>rancodelist = new ArrayList<String>();
	private ArrayList<String>ranpricelist = new ArrayList<String>();
	private ArrayList<String>ranimagelist = new ArrayList<String>();
	private ArrayList<String>randescriptionlist= new ArrayList<String>();
	private ArrayList<String>ranuomlist= new ArrayList<String>();
	/**
	 * Holds the selection checkbox state of each row, at the same index as main_codelist, despite
	 * its name. The order button copies only rows marked true into the cart.
	 */
	ArrayList<Boolean> delete_list = new ArrayList<Boolean>();
	private ArrayList<String>ranproductnamelist= new ArrayList<String>();
	private ArrayList<String>ranproductidlist= new ArrayList<String>();
	private ArrayList<String>ranprodctfiltrlist= new ArrayList<String>();
	private ArrayList<Integer>ranporductfilteridlist= new ArrayList<Integer>();
	private ArrayList<String> porductcompanypricelist = new ArrayList<String>();
	private ArrayList<String> productidlist_clone = new ArrayList<String>();
	private ArrayList<String> productIsAvailablelist = new ArrayList<String>();
	ArrayList<String> ranSpecialPrice = new ArrayList<String>();
	ArrayList<String> ranIsSpecial = new ArrayList<String>();
	ArrayList<String> ranqty = new ArrayList<String>();

	ArrayList<String> cloneranSpecialPrice = new ArrayList<String>();
	ArrayList<String> cloneranIsSpecial = new ArrayList<String>();
	ArrayList<String> cloneranqty = new ArrayList<String>();

	RelativeLayout cartLayout;
	/**
	 * Parallel per-row lists: the load task appends one entry to each list per server row in the
	 * same order, so index i refers to the same item everywhere. Only the delete task empties
	 * them, right before it reloads.
	 */
	ArrayList<String> main_productidlist = new ArrayList<String>();
	ArrayList<String> main_namelist = new ArrayList<String>();
	ArrayList<String> main_commentlist = new ArrayList<String>();
	ArrayList<String> main_product_cat_id_list = new ArrayList<String>();
	ArrayList<String>main_codelist = new ArrayList<String>();
	ArrayList<String>main_desclist = new ArrayList<String>();
	ArrayList<String>main_qtylist = new ArrayList<String>();
	ArrayList<String>main_idlist = new ArrayList<String>();
	ArrayList<String>main_pricelist = new ArrayList<String>();
	ArrayList<String> main_SpecialPrice = new ArrayList<String>();
	ArrayList<String> main_IsSpecial = new ArrayList<String>();
	ArrayList<String>main_filterlist = new ArrayList<String>();
	ArrayList<String>main_tuomlist = new ArrayList<String>();
	/**
	 * Holds the Err field of each loaded row and is cleared at the start of every load. A first
	 * entry of "No Data" marks an empty pantry list.
	 */
	ArrayList<String>main_Errornodata = new ArrayList<String>();
	ArrayList<String> main_porductcompanypricelist = new ArrayList<String>();
	ArrayList<String> main_Err_list = new ArrayList<String>();
	private ArrayList<String> main_IsAvailablelist = new ArrayList<String>();
	/**
	 * The chosen order unit name and id for each row. Both start as "0000" and change only when
	 * the user taps the unit label. The order button copies them into the cart's order-unit
	 * fields.
	 */
	private ArrayList<String> odrer_uomlist= new ArrayList<String>();
	private ArrayList<String> order_id_uomlist= new ArrayList<String>();
	/**
	 * Scratch lists rebuilt from GlobalClassForThisApp.uom_list whenever a row is drawn or its
	 * unit label is tapped. All rows share them, so they hold the units of the category processed
	 * last.
	 */
	public ArrayList<String> UnitName_list = new ArrayList<String>();
	public ArrayList<String> UnitId_list = new ArrayList<String>();
	boolean uniqcheckt=false;
	boolean line_check=false;
	String coment="";
	String temp_comnt="alex";
	ArrayList<String>pantrylistname=new ArrayList<String>();
	ArrayList<String>pantry_listid=new ArrayList<String>();
	ArrayList<String>pantry_err=new ArrayList<String>();

	String preitemid;
	String name;
	int itmid;
	Button coment_cancel,comment_done;
	String temp_comntid;
	Button done;
	EditText editText1;

	ImageView spimg_cart_fragment;
	TextView sptxt_cart_quantity;
	RelativeLayout spcartLayout;
	String pntryid;
	Spinner spinerfor_category;
	TextView  heading;
	String orderid,ordernumber;
	EditText edordernumber;
	static String pntry_name;
	String uri, response,responseText,orderresponse;
	String responseText_for_all;
	boolean spiner_postion;
	TextView noitems;
	/**
	 * Public static, set from the intent's "ID" extra and parsed into the details URL. Being
	 * static, it keeps its last value across instances when the special-products path skips the
	 * intent.
	 */
	public static String pantry_id;
	TextView noitemspntry;

	// Swipe tracking for list rows
	private int action_down_x=0;
	private int action_up_x=0;
	/**
	 * Equals the down x minus the latest move x, so a positive value means the finger moved left.
	 * For example, down at 300 and move to 260 gives 40.
	 */
	private int difference=0;

	/**
	 * Order matters here: the views and customer ids must be set before the load task starts,
	 * because the task reads custamerid and pantry_id and its result writes into listmain.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_pantrylist_details);
		overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
		// Swipes on the root layout go to the SwipeInterface methods below. A left-to-right swipe
		// leaves the screen.
		ActivitySwipeDetector swipe = new ActivitySwipeDetector(this);
		RelativeLayout swipe_layout = (RelativeLayout) findViewById(R.id.mainlay);
		swipe_layout.setOnTouchListener(swipe);
		ac = this;
		// The rep_* values come from the logged-in user's preferences. The plain customer values
		// below come from the selected customer and are the ones used in requests.
		pref1 = getSharedPreferences("LOGINUSER",MODE_PRIVATE);
		pref1.edit();
		rep_custamername = pref1.getString("Rap_User_name", "0");
		rep_custamerid = pref1.getString("Rap_User_id", "0");
		rep_repcheck=pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");
		pref = getSharedPreferences("SELECTED_CUSTOMAR",MODE_PRIVATE);
		custamername = pref.getString("User_name", "0");
		custamerid = pref.getString("User_id", "0");
		repcheck=pref.getString("Rapcheck", "0");
		usr_image = pref.getString("User_Image", "0");
		heading=(TextView)findViewById(R.id.heading);
		additmbtn=(ImageView)findViewById(R.id.additmbtn);
		noitemspntry=(TextView)findViewById(R.id.noitems);
		price_umo=(TextView)findViewById(R.id.umo);
		// On the special-products path the intent is not read, so name, pantry_id and isdefault
		// keep their earlier values: null for the instance fields, and the last stored value for
		// the static pantry_id. The add-item button stays visible.
		if(DashBord.special_products){
			category_name_list.clear();
			category_id.clear();
			filterid_get.clear();
			filtername_get.clear();
			rancodelist.clear();
			ranpricelist.clear();
			ranimagelist.clear();
			randescriptionlist.clear();
			ranuomlist.clear();
			ranproductnamelist.clear();
			ranproductidlist.clear();
			ranprodctfiltrlist.clear();
			ranporductfilteridlist.clear();
			porductcompanypricelist.clear();
			productIsAvailablelist.clear();
			productidlist_clone.clear();
			
			ranSpecialPrice.clear();
			ranIsSpecial.clear();
			Place_Order.panlistidcheck=true;
			spacial_check=true;
		}
		
		else{
			Intent inte = getIntent();
			pntry_name=inte.getStringExtra("Name");
			pantry_id=inte.getStringExtra("ID");
			name=inte.getStringExtra("Name");
			// The caller must send a "Name" extra; toUpperCase on a missing one throws.
			heading.setText(name.toUpperCase());
			isdefault=inte.getStringExtra("isdefault");
		}
		System.out.println("fffffffffffff   "+name);
		// A default pantry hides the add item button. A caller that sends no isdefault opens a
		// list that is not the default.
		if ("true".equals(isdefault)) {
			additmbtn.setVisibility(View.INVISIBLE);
		}
		cartLayout = (RelativeLayout) findViewById(R.id.cartLayout);
		img_cart_fragment=(ImageView)findViewById(R.id.img_cart_fragment);
		txt_cart_quantity=(TextView)findViewById(R.id.txt_cart_quantity);
		// The badge shows the number of distinct codes in the shared cart. onResume runs right
		// after onCreate and applies its own threshold of one item, so that rule decides what the
		// user first sees.
		txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));

		if(GlobalClassForThisApp.cart_list_item_code.size()>1){
			cartLayout.setVisibility(View.VISIBLE);
		}
		else{
			cartLayout.setVisibility(View.GONE);
		}

		// Opens checkout with the cart as it is, without adding this screen's ticked rows. It
		// clears Place_Order.panlistidcheck first.
		cartLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Place_Order.panlistidcheck = false;
				System.out.println("place order page  "+String.valueOf(Place_Order.panlistidcheck));

				Intent intn;
				intn = new Intent(getApplicationContext(), Checkout_page.class);
				startActivity(intn);
			}
		});
		listmain=(ListView)findViewById(R.id.listView1);

		// Resets the search lists and flags before opening the category search, so the search
		// screen starts from an empty state.
		additmbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				category_id.clear();
				category_name_list.clear();
				filtername_get.clear();
				filterid_get.clear();
				rancodelist.clear();
				ranpricelist.clear();
				ranimagelist.clear();
				randescriptionlist.clear();
				ranuomlist.clear();
				ranproductnamelist.clear();
				ranproductidlist.clear();
				ranprodctfiltrlist.clear();
				ranporductfilteridlist.clear();
				porductcompanypricelist.clear();
				productIsAvailablelist.clear();
				productidlist_clone.clear();
				
				ranSpecialPrice.clear();
				ranIsSpecial.clear();
				spacial_check=false;
				Place_Order.panlistidcheck = true;
				Intent intn;
				intn = new Intent(getApplicationContext(),ProductSearchCategory.class);
				
				startActivity(intn);

			}
		});

		cartbtn=(ImageView)findViewById(R.id.orderbtn);
		cartbtn.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("static-access")
			@Override
			public void onClick(View v) {

				// The server marks an empty pantry with a first row whose Err is "No Data". In
				// that case, or when no row has come, the user is sent back instead of a cart
				// being built.
				if(!main_Errornodata.isEmpty() && !main_Errornodata.get(0).matches("No Data")){
					cart_check=false;

					// For each ticked row the cart is searched by product code. A match is
					// overwritten in place with this row's data and keeps the quantity already in
					// the cart. Otherwise a new cart line with quantity "1" is appended to every
					// parallel cart list, keeping their indexes aligned.
					for (int i = 0; i<main_codelist.size(); i++) {
						if(delete_list.get(i) == true){
							cart_check=true;
							uniqcheckt=false;
							// There is no break, so every cart line with the same code is updated.
							for (int j = 0; j < GlobalClassForThisApp.cart_list_item_code.size(); j++) {

								// Codes compare as exact text.
								if(main_codelist.get(i).equals(GlobalClassForThisApp.cart_list_item_code.get(j))){
									uniqcheckt=true;
									GlobalClassForThisApp.cart_list_item_code.set(j, main_codelist.get(i));
									GlobalClassForThisApp.cart_product_cat_id_list.set(j, main_product_cat_id_list.get(i));
									GlobalClassForThisApp.cart_list_item_desc.set(j, main_desclist.get(i));
									GlobalClassForThisApp.cart_list_item_name.set(j, main_namelist.get(i));
									GlobalClassForThisApp.cart_list_item_id.set(j, main_productidlist.get(i));
									GlobalClassForThisApp.cart_list_item_price.set(j, main_pricelist.get(i));
									GlobalClassForThisApp.cart_list_item_filtername.set(j, main_filterlist.get(i));
									GlobalClassForThisApp.porductIsAvailable.set(j,main_IsAvailablelist.get(i));
									GlobalClassForThisApp.cart_list_item_Umo.set(j, main_tuomlist.get(i));
									// The order unit stays "0000" unless the user cycled the unit
									// on this row. The special price is reset to false and "0"
									// because pantry rows carry none here.
									GlobalClassForThisApp.cart_list_item_order_unit_id.set(j, order_id_uomlist.get(i));
									GlobalClassForThisApp.cart_list_item_order_unit.set(j, odrer_uomlist.get(i));
									GlobalClassForThisApp.cart_list_item_spcl_image.set(j, "");
									GlobalClassForThisApp.cart_list_item_isspacial_price.set(j, false);
									GlobalClassForThisApp.cart_list_item_spcl_price.set(j, "0");
									GlobalClassForThisApp.cart_list_item_companyprice.set(j, main_porductcompanypricelist.get(i));
									GlobalClassForThisApp.cart_list_item_weight.set(j, "0");
									GlobalClassForThisApp.cart_list_item_type_cut.set(j,"0");
									GlobalClassForThisApp.cart_list_item_speciel_instruction.set(j,"0");
									GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.set(j,"N");
									GlobalClassForThisApp.cart_list_item_comment.set(j,"");
									GlobalClassForThisApp.isFirstTimeGetFocused.set(j, true);
									Place_Order.panlistidcheck =false;
								}
							}
							if (uniqcheckt==false) {
								
								GlobalClassForThisApp.cart_list_item_code.add(main_codelist.get(i));
								GlobalClassForThisApp.cart_product_cat_id_list.add(main_product_cat_id_list.get(i));
								GlobalClassForThisApp.cart_list_item_desc.add(main_desclist.get(i));
								GlobalClassForThisApp.cart_list_item_name.add(main_namelist.get(i));
								GlobalClassForThisApp.cart_list_item_id.add(main_productidlist.get(i));
								GlobalClassForThisApp.cart_list_item_price.add(main_pricelist.get(i));
								GlobalClassForThisApp.cart_list_item_qty.add("1");
								GlobalClassForThisApp.porductIsAvailable.add(main_IsAvailablelist.get(i));
								GlobalClassForThisApp.cart_list_item_filtername.add(main_filterlist.get(i));
								GlobalClassForThisApp.cart_list_item_Umo.add(main_tuomlist.get(i));
								GlobalClassForThisApp.cart_list_item_order_unit_id.add(order_id_uomlist.get(i));
								GlobalClassForThisApp.cart_list_item_order_unit.add(odrer_uomlist.get(i));
								GlobalClassForThisApp.cart_list_item_spcl_image.add("");
								GlobalClassForThisApp.cart_list_item_isspacial_price.add(false);
								GlobalClassForThisApp.cart_list_item_spcl_price.add("0");
								GlobalClassForThisApp.cart_list_item_companyprice.add(main_porductcompanypricelist.get(i));
								GlobalClassForThisApp.cart_list_item_weight.add("0");
								GlobalClassForThisApp.cart_list_item_type_cut.add("0");
								GlobalClassForThisApp.cart_list_item_speciel_instruction.add("0");
								GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.add("N");
								GlobalClassForThisApp.cart_list_item_comment.add("");
								GlobalClassForThisApp.isFirstTimeGetFocused.add(true);		
							}
						}
					}		 

					// cart_check is true only if at least one row was ticked. With none ticked the
					// user stays here and sees a prompt.
					if (cart_check== true) {
						Intent intn;
						intn = new Intent(getApplicationContext(), Checkout_page.class);
						startActivity(intn);


					}
					else{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
						alertDialogBuilder.setTitle(" ");
						alertDialogBuilder.setIcon(R.drawable.logosm).setMessage("Please select at least one product to add in the cart")
						.setCancelable(true).setPositiveButton("OK",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								alertDialog.dismiss();
							}
						});
						alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					}

				}
				else{
					// The dialog cannot be cancelled, and OK dismisses it and leaves the screen,
					// so an empty list cannot be turned into an order.
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle(" ");
					alertDialogBuilder.setIcon(R.drawable.logosm).setMessage("Pantry list can not empty please add product")
					.setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							alertDialog.dismiss();onBackPressed();
						}
					});
					alertDialog = alertDialogBuilder.create();
					alertDialog.show();}
			}
		});

		 // The load runs asynchronously. The adapter set just below sees empty lists and draws
		 // nothing until onPostExecute installs a fresh adapter.
		 AsyncTaskForGetPantryListDetailsById	myWebFetch = new AsyncTaskForGetPantryListDetailsById();
		myWebFetch.execute();
		ac = this;
		listmain.setAdapter(new ImageAdapter(ac));



	}


	/**
	 * Shows the large themed dialog, where both image buttons only dismiss it. Any exception while
	 * building it is swallowed, so no dialog appears.
	 */
	void openTheThemedDialog() {
		try{overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
		dialog = new MyDialog_Large(this, R.style.MyThemedDialogRinku);
		dialog.setTitle("Here's my title");
		final ImageView ok = (ImageView) dialog.findViewById(R.id.imageView1);
		final ImageView skip = (ImageView) dialog.findViewById(R.id.imageView2);

		ok.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		skip.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();}catch(Exception e1){}
	}

	
	/**
	 * Finishes the activity before the default back handling and then plays the same slide
	 * transition used on entry.
	 */
	@Override
	public void onBackPressed() {

		finish();
		super.onBackPressed();

		overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
	}
	/**
	 * The pattern "0.00" gives two decimals and at least one integer digit: 12.5 becomes "12.50"
	 * and 0.456 becomes "0.46".
	 */
	public String formatFigureToOnePlaces(double value)
	{
		DecimalFormat myFormatter = new DecimalFormat("0.00");
		String amount = myFormatter.format(value);
		return amount;
	}

	/**
	 * Returns true when the mobile or Wi-Fi network is connected or connecting, and false in every
	 * other state.
	 */
	public final boolean isInternetOn() {
		final ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		if ( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
				connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING ||
				connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
				connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED  ) {          
			return true;
		}else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED ||
				connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED ) {          
			return false;
		}
		return false;
	}

	/**
	 * Builds a GET such as Url_class.URL + "GetPantryListDetailsById/12/5" for pantry_id "12" and
	 * custamerid "5". Exceptions are caught here, so on failure it returns whatever the
	 * responseText field held before, which is null on a first failure.
	 */
	public String executeHttpPostForGetPantryListDetailsById()throws Exception {


		try {

			HttpClient client = new DefaultHttpClient();
			HttpGet request;
			int pid,custid;
			pid = Integer.parseInt(pantry_id);custid=Integer.parseInt(custamerid);
			String url = Url_class.URL+"GetPantryListDetailsById/"+ pid+"/"+custid;
			System.out.println(url);
			request = new HttpGet(url);
			HttpResponse response = client.execute(request);
			HttpEntity entity1 = response.getEntity();

			// Writes to the shared responseText field, which AsyncTaskForGetPantrys also writes,
			// so the two requests must not overlap.
			responseText = EntityUtils.toString(entity1);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return responseText;
	}

	/**
	 * Each progress dialog has its own field so each task dismisses the one it opened. The delete
	 * task uses this one, while load and add use progressDialog.
	 */
	public void showProgressBar1() {

		progressDialog1 = new ProgressDialog(ac);
		progressDialog1.setIcon(R.drawable.logosm);
		progressDialog1.setTitle(" ");
		progressDialog1.setMessage("Processing Please wait.");
		progressDialog1.setCancelable(false);
		progressDialog1.setIndeterminate(true);
		progressDialog1.show();
	}	
	public void showProgressBar() {

		progressDialog = new ProgressDialog(ac);
		progressDialog.setIcon(R.drawable.logosm);
		progressDialog.setTitle(" ");
		progressDialog.setMessage("Processing Please wait.");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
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
	 * Loads the pantry rows on a background thread and fills the per-row lists on the UI thread,
	 * where the adapter reads them.
	 */
	class AsyncTaskForGetPantryListDetailsById extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				// The result travels through the activity's responseText field, not through the
				// task's return value.
				executeHttpPostForGetPantryListDetailsById();
				System.out.println("recive my pantry details      "+responseText);

			} catch (Exception ex) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Only this list is cleared here. The other row lists are emptied only by the delete
			// task, so a second load without a delete would append duplicates.
			main_Errornodata.clear();
			try{
				String responseText = My_pantrylist_details.this.responseText;
				// A missing key or a non-numeric value throws, and the catch below ends parsing at
				// that row. Rows parsed before it stay loaded.
				JSONArray categoryarray = new JSONArray(responseText);			
				System.out.println("pantrydata   "+responseText);
				for (int i = 0; i < categoryarray.length(); i++) {
					JSONObject jsonobj = categoryarray.getJSONObject(i);
					main_Errornodata.add(jsonobj.getString("Err"));
					main_idlist.add(jsonobj.getString("ID"));
					main_productidlist.add(jsonobj.getString("ProductID"));
					main_codelist.add(jsonobj.getString("ProductCode"));
					main_product_cat_id_list.add(jsonobj.getString("CategoryId"));
					delete_list.add(false);
					main_desclist.add(jsonobj.getString("Description"));
					main_qtylist.add("1");
					main_pricelist.add(jsonobj.getString("Price"));
					main_IsSpecial.add(String.valueOf(jsonobj.getBoolean("IsSpecial")));
					main_SpecialPrice.add(jsonobj.getString("SpecialPrice"));
					main_porductcompanypricelist.add(jsonobj.getString("CompanyPrice"));
					main_namelist.add(jsonobj.getString("ProductName"));
					main_commentlist.add(jsonobj.getString("ProductComment"));
					main_filterlist.add(jsonobj.getString("FilterName"));
					main_tuomlist.add(jsonobj.getString("UnitName"));
					odrer_uomlist.add("0000");
					order_id_uomlist.add("0000");
					main_Err_list.add(jsonobj.getString("Err"));
					main_IsAvailablelist.add(String.valueOf(jsonobj.getBoolean("IsAvailable")));
					
				    // Example: Price "2.50" with Quantity "4" adds 10.0. If IsSpecial is true,
				    // SpecialPrice is used instead.
				    if(jsonobj.getBoolean("IsSpecial")){
				    	totleamount+=Double.parseDouble(jsonobj.getString("SpecialPrice"))*Double.parseDouble(jsonobj.getString("Quantity"));
					}
				    else{
				    	totleamount+=Double.parseDouble(jsonobj.getString("Price"))*Double.parseDouble(jsonobj.getString("Quantity"));
					}
				}
			}catch(Exception e){}

			try{
				// get(0) throws on an empty reply, and the catch then leaves both views as they
				// were.
				if(main_Errornodata.get(0).matches("No Data")){
					noitemspntry.setVisibility(View.VISIBLE);
					listmain.setVisibility(View.GONE);
				}else{
					noitemspntry.setVisibility(View.GONE);
					listmain.setVisibility(View.VISIBLE);
				}}
			catch(Exception e){}
			// A new adapter makes the list redraw with the loaded rows. The progress dialog opened
			// in onPreExecute is closed right after.
			listmain.setAdapter(new ImageAdapter(ac));
			progressDialog.dismiss();
		}
	}

	@Override
	public void bottom2top(View v) {

	}

	/**
	 * Calls Activity's back handling directly instead of the override above, then plays the slide
	 * transition.
	 */
	@Override
	public void left2right(View v) {
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);

	}

	@Override
	public void right2left(View v) {

	}

	@Override
	public void top2bottom(View v) {

	}
	/**
	 * Index into UnitName_list of the unit a tap on a unit label moves to. All rows share it, and
	 * it goes back to 0 when it runs past the list.
	 */
	int in=0;
	/**
	 * Draws one row per entry of main_codelist. getItem and getItemId return placeholders, so
	 * callers cannot look up rows through them.
	 */
	public class ImageAdapter extends BaseAdapter {
		public ImageAdapter(Context c) {}

		public int getCount() {
			return main_codelist.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		class ViewHolder {
			TextView code,desc,pro_name,price,umo;
			RelativeLayout umo_lay;
			CheckBox togle;
			ImageView arrow,avil;
			TextView close;
			RelativeLayout row_main,delete;
			int postion;
			View view;
		}


		/**
		 * A fresh row is inflated on every call and the passed convertView is not reused, so the
		 * checkbox state must be restored from delete_list each time.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			convertView = inflater.inflate(R.layout.pantry_product_row, null);
			vh.close=(TextView)convertView.findViewById(R.id.button1);
			vh.avil=(ImageView)convertView.findViewById(R.id.avil);
			vh.delete = (RelativeLayout) convertView.findViewById(R.id.delete);
			vh.row_main=(RelativeLayout)convertView.findViewById(R.id.row_main);
			// Alternate shading: even rows get #f6f6f6 and odd rows get white.
			if (position%2 ==0) {
				vh.row_main .setBackgroundColor(Color.parseColor("#f6f6f6"));
			}
			else{
				vh.row_main .setBackgroundColor(Color.parseColor("#ffffff"));
			}
			vh.code = (TextView) convertView.findViewById(R.id.code);
			vh.desc=(TextView)convertView.findViewById(R.id.desc);
			vh.pro_name=(TextView)convertView.findViewById(R.id.pro_name);
			vh.price=(TextView)convertView.findViewById(R.id.price);
			vh.umo=(TextView)convertView.findViewById(R.id.umo);
			vh.umo_lay=(RelativeLayout)convertView.findViewById(R.id.umo_lay);
			vh.arrow= (ImageView) convertView.findViewById(R.id.arrow);
			
			// Finds the first entry of GlobalClassForThisApp.catid_list equal to this row's
			// category. uom_list at the same index holds a JSON array of units. The arrow is shown
			// only when that array has at least one unit. matches treats the row's id as a regular
			// expression, which for plain digits is an exact comparison.
			int i = 0;
			while(i<GlobalClassForThisApp.catid_list.size()){
				if (!GlobalClassForThisApp.catid_list.get(i).matches(main_product_cat_id_list.get(position))) {
					i++;
				}
				else{
					System.out.println(GlobalClassForThisApp.catid_list.get(i)+"     ccccccc          "+main_product_cat_id_list.get(vh.postion));
					try{
						JSONArray jsonarry = new JSONArray(GlobalClassForThisApp.uom_list.get(i));
						UnitName_list.clear();
						UnitId_list.clear();
						for(int i11 = 0; i11 < jsonarry.length(); i11++)
						{
							JSONObject jsonobj1 = jsonarry.getJSONObject(i11);
							UnitName_list.add(jsonobj1.getString("UnitName"));
							UnitId_list.add(jsonobj1.getString("UnitId"));

						}}
					catch (JSONException e) {
						e.printStackTrace();
					}
					if (!UnitName_list.isEmpty()) {
						vh.arrow.setVisibility(View.VISIBLE);
					}
					else{
						vh.arrow.setVisibility(View.INVISIBLE);
					}
					break;
				}
			}

			// Rows with category "21" never show the arrow, and the unit tap handler below leaves
			// them unchanged.
			if(main_product_cat_id_list.get(position).matches("21")){
				vh.arrow.setVisibility(View.INVISIBLE);
			}

			vh.umo_lay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// There is no break, so if several catid_list entries match, the units of the
					// last match are used.
					for (int i = 0; i < GlobalClassForThisApp.catid_list.size(); i++) {
						System.out.println(GlobalClassForThisApp.catid_list.get(i)+"     bbnbbbbb          "+main_product_cat_id_list.get(vh.postion));
						boolean matches = GlobalClassForThisApp.catid_list.get(i).matches(main_product_cat_id_list.get(vh.postion));
						try {
							if (matches) {
								JSONArray jsonarry = new JSONArray(GlobalClassForThisApp.uom_list.get(i));
								UnitName_list.clear();
								UnitId_list.clear();
								for(int i11 = 0; i11 < jsonarry.length(); i11++)
								{
									JSONObject jsonobj1 = jsonarry.getJSONObject(i11);
									UnitName_list.add(jsonobj1.getString("UnitName"));
									UnitId_list.add(jsonobj1.getString("UnitId"));

								}
							}} catch (JSONException e) {
								e.printStackTrace();
							}
					}
					// Example with units [Each, Case]: on a row showing "Each" with in at 0, a tap
					// on the same row moves in to 1 and shows "Case". The next tap moves in to 2,
					// get(2) throws, and the catch resets in to 0 and shows "Each". Each choice is
					// written to main_tuomlist, odrer_uomlist and order_id_uomlist.
					if (!main_product_cat_id_list.get(vh.postion).matches("21")) {
						if (!UnitName_list.isEmpty()) {
							System.out.println("ririririir  "+in);
							if (vh.postion ==prvious_position) {
								if (in<UnitName_list.size()) {
									try {
										if (vh.umo.getText().toString().matches(UnitName_list.get(in))){
											++in;
											vh.umo.setText(UnitName_list.get(in));
											main_tuomlist.set(vh.postion, UnitName_list.get(in));
											odrer_uomlist.set(vh.postion, UnitName_list.get(in));
											order_id_uomlist.set(vh.postion, UnitId_list.get(in));
										} else {
											vh.umo.setText(UnitName_list.get(in));
											main_tuomlist.set(vh.postion, UnitName_list.get(in));
											odrer_uomlist.set(vh.postion, UnitName_list.get(in));
											order_id_uomlist.set(vh.postion, UnitId_list.get(in));
											++in;
										}
									} catch (Exception e2) {
										in = 0;
										vh.umo.setText(UnitName_list.get(0));
										main_tuomlist.set(vh.postion, UnitName_list.get(0));
										odrer_uomlist.set(vh.postion, UnitName_list.get(0));
										order_id_uomlist.set(vh.postion, UnitId_list.get(0));
									}
								}
								else if (in>UnitName_list.size()) {
									in = 0;
									vh.umo.setText(UnitName_list.get(in));
									main_tuomlist.set(vh.postion, UnitName_list.get(in));
									odrer_uomlist.set(vh.postion, UnitName_list.get(in));
								 	order_id_uomlist.set(vh.postion, UnitId_list.get(in));
								}
								else{
										in=0;
										vh.umo.setText(UnitName_list.get(in));
										main_tuomlist.set(vh.postion, UnitName_list.get(in));
										odrer_uomlist.set(vh.postion, UnitName_list.get(in));
										order_id_uomlist.set(vh.postion, UnitId_list.get(in));
									}
								
							} else {
								if (in<UnitName_list.size()) {
									try {
										if (vh.umo.getText().toString().matches(UnitName_list.get(in))){
											++in;
											vh.umo.setText(UnitName_list.get(in));
											main_tuomlist.set(vh.postion, UnitName_list.get(in));
											odrer_uomlist.set(vh.postion, UnitName_list.get(in));
											order_id_uomlist.set(vh.postion, UnitId_list.get(in));
										} else {
											vh.umo.setText(UnitName_list.get(in));
											main_tuomlist.set(vh.postion, UnitName_list.get(in));
											odrer_uomlist.set(vh.postion, UnitName_list.get(in));
											order_id_uomlist.set(vh.postion, UnitId_list.get(in));
											++in;
										}
									} catch (Exception e2) {
										in = 0;
										vh.umo.setText(UnitName_list.get(0));
										main_tuomlist.set(vh.postion, UnitName_list.get(0));
										odrer_uomlist.set(vh.postion, UnitName_list.get(0));
										order_id_uomlist.set(vh.postion, UnitId_list.get(0));
									}
								}
							}
						}
					}
					// Remembers the tapped row so the next tap can tell whether it is the same
					// row.
					prvious_position = vh.postion;
				}
			});



			vh.togle = (CheckBox) convertView.findViewById(R.id.tgl_status);
			// Restores the selection from delete_list, because rows are rebuilt from scratch on
			// each redraw.
			if(delete_list.get(vh.postion)== true ){
				vh.togle.setChecked(true);
			}

			else{
				vh.togle.setChecked(false);
			}

			// Copies the checkbox state into delete_list. notifyDataSetChanged then redraws every
			// row from the lists.
			vh.togle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					System.out.println("dddddddd   "+String.valueOf(vh.togle.isChecked()));
					if (vh.togle.isChecked() == true) {
						vh.togle.setChecked(true);
						delete_list.set(vh.postion, true);}
					else{
						vh.togle.setChecked(false);
						delete_list.set(vh.postion, false);
					}
					notifyDataSetChanged();
					System.out.println("delete_list     "+String.valueOf(delete_list.get(vh.postion)));
				}
			});

			vh.code.setText(main_codelist.get(position));
			// org.json returns the text "null" for a JSON null, and this replace shows it as
			// empty.
			vh.desc.setText(main_desclist.get(position).replace("null", ""));
			vh.pro_name.setText(main_namelist.get(position));

			String gf = formatFigureToTwoPlaces(Float.parseFloat(main_pricelist.get(position)));
			System.out.println("ddddd   "+gf);
			if(gf.startsWith("0")){
				// The price is shown with two decimals, for example "12.5" becomes "$12.50". A
				// price that parses to exactly zero shows "$0". A non-numeric price string throws
				// here.
				vh.price.setText("$"+formatFigureToOnePlaces(Float.parseFloat(main_pricelist.get(position))));}
			else{
				vh.price.setText("$"+formatFigureToOnePlaces(Float.parseFloat(main_pricelist.get(position))));}
			if(String.valueOf(Double.parseDouble(main_pricelist.get(position))).matches("0.0"))
			{vh.price.setText("$"+"0");}

			vh.umo.setText(main_tuomlist.get(position));
			// The text "false" in the availability list shows the out-of-stock image; any other
			// value shows the available image.
			if(main_IsAvailablelist.get(position).matches("false")){
				vh.avil.setImageResource(R.drawable.outofstock);
			}
			else{
				vh.avil.setImageResource(R.drawable.aval);
			}

			// After confirmation, the server row ID of this item, not its product id, goes into
			// itmid, which the delete task reads. The ID must be a decimal integer.
			vh.close.setOnClickListener( new View.OnClickListener() {
				public void onClick(View arg0) {
					{
						
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
						alertDialogBuilder.setTitle(" ");
						alertDialogBuilder.setIcon(R.drawable.logosm).setMessage("Are you sure you want to delete selected item from pantry list?")
						.setCancelable(false).setPositiveButton("YES",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								alertDialog.dismiss();
								itmid=Integer.parseInt(main_idlist.get(vh.postion));
								AsyncTaskForDeletePantryListItem	myWebFetch = new AsyncTaskForDeletePantryListItem();
								myWebFetch.execute();}
						}).setNegativeButton("NO",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								alertDialog.dismiss();
							}
						});
						alertDialog = alertDialogBuilder.create();
						alertDialog.show();}
				}
			});



			// Returning true consumes every event that reaches the row itself. A movement under 20
			// pixels counts as a tap and toggles the selection like the checkbox. Example: down at
			// 300 and up at 300 gives 0 and toggles. Down at 300, move to 260 gives 40, a leftward
			// swipe over 20 that shows the delete panel. A rightward swipe past 20 hides it.
			// Exactly 20 or a small rightward move does nothing.
			convertView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					ViewHolder tag = (ViewHolder)v.getTag(R.layout.check_out_row);


					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {

						action_down_x = (int) event.getX();
						Log.d("action", "ACTION_DOWN - ");

						break;
					}

					case MotionEvent.ACTION_UP: {
						Log.d("action", "ACTION_UP - ");

						// A short horizontal movement counts as a tap and toggles the selection
						if(difference>=  0&& difference< 20) {
							System.out.println("dddddddd   "+String.valueOf(vh.togle.isChecked()));
							if (vh.togle.isChecked() == false) {
								vh.togle.setChecked(true);
								delete_list.set(vh.postion, true);}
							else{
								vh.togle.setChecked(false);
								delete_list.set(vh.postion, false);
							}
							notifyDataSetChanged();
							System.out.println("delete_list     "+String.valueOf(delete_list.get(vh.postion)));
						}


						if(difference>20)
						{ vh.delete.setVisibility(View.VISIBLE);

						}
						if(difference<-20)
						{ vh.delete.setVisibility(View.GONE);
						}
						// Reset after each gesture so a later tap without moves is not judged by
						// an old difference.
						action_down_x = 0;
						action_up_x = 0;
						difference = 0;
						break;
					}

					case MotionEvent.ACTION_MOVE: {
						Log.d("action", "ACTION_MOVE - ");

						action_up_x = (int) event.getX();

						difference = action_down_x-action_up_x;


						break;
					}
					}

					return true;
				}

			});


			return convertView;
		}
	}
	int prvious_position=0;

	/**
	 * Loads the customer's pantry lists so the user can pick one to add a product to.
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

				// GetMethodByIdClass is driven through static fields, so custid and methodname
				// must be set before executeHttpPostForGet. The reply is copied into the shared
				// responseText field.
				GetMethodByIdClass.custid=Integer.parseInt(custamerid);
				GetMethodByIdClass.methodname="GetCustomerPantryList/";

				GetMethodByIdClass.executeHttpPostForGet();
				responseText=GetMethodByIdClass.responseText;
				System.out.println("recive------->    "+responseText);
			} catch (Exception ex) {
			}
			return null;}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			try{
				JSONArray categoryarray = new JSONArray(responseText);			

				for (int i = 0; i < categoryarray.length(); i++) {
					JSONObject jsonobj = categoryarray.getJSONObject(i);
					pantrylistname.add(jsonobj.getString("PantryListName"));
					pantry_listid.add(jsonobj.getString("ID"));
					pantry_err.add(jsonobj.getString("Err"));
				}
			}
			catch(Exception e){}

			// A first row with Err "No Data" means the customer has no lists, and OK opens the
			// pantry list screen. Otherwise the dialog must be opened first, because that is what
			// assigns listView1 before its adapter is set.
			if (pantry_err.get(0).matches("No Data")) {

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
				alertDialogBuilder.setTitle(" ");
				alertDialogBuilder.setIcon(R.drawable.logosm).setMessage("No pantry list exist please add new.")
				.setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						alertDialog.dismiss();
						Intent  intn = new Intent(getApplicationContext(), My_pantrylist.class);
						startActivity(intn);}
				});
				alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
			else{ 
				openTheThemedDialogSelectPantryList();
				listView1.setAdapter(new ImageAdapterSelectCategory(ac));}
			progressDialog.dismiss();
		}}
	ListView listView1;

	/**
	 * Builds the selection dialog and assigns listView1 and noitems from it. When no names are
	 * loaded, the empty-state text replaces the list. Exceptions are swallowed, so a failure shows
	 * nothing.
	 */
	void openTheThemedDialogSelectPantryList() {
		try{overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
		dialogselect = new Select_Pantry_large(ac, R.style.MyThemedDialogRinku);
		dialogselect.setTitle("Here's my title");
		TextView txt=(TextView)dialogselect.findViewById(R.id.textView1);
		txt.setText("SELECT PANTRY LIST");

		listView1 = (ListView) dialogselect.findViewById(R.id.listView1); 
		noitems=(TextView)dialogselect.findViewById(R.id.noitems);
		if (pantrylistname.size()<1) 
		{
			noitems.setVisibility(View.VISIBLE);
			listView1.setVisibility(View.GONE);
		}
		else
		{
			noitems.setVisibility(View.GONE);
		}
		dialogselect.show();}catch(Exception e){}
	}	


	/**
	 * One row per loaded pantry list name. Tapping a row closes the dialog, stores that list's ID
	 * in pntryid and starts the add task.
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

					pntryid=pantry_listid.get(vh.postion);

					AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
					myWebFetch.execute();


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

	TextView price_umo;

	/**  Adds the selected product to the chosen pantry list */

	class AsyncTaskForAddnewItem extends AsyncTask<Void, Void, Void> {

		/**
		 * Set only when building or posting the request throws. It chooses between the failure and
		 * success messages.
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

				// For pntryid "7" and preitemid "42" the body has ID 0, PantryListID 7, ProductID
				// 42 and Quantity 0. A value that is not a decimal integer throws and marks the
				// add as failed.
				JSONObject jsonobj = new JSONObject();
				jsonobj.put("ID", 0);
				jsonobj.put("PantryListID", Integer.parseInt(pntryid));
				jsonobj.put("ProductID", Integer.parseInt(preitemid));
				jsonobj.put("Quantity", 0);

				String Array = jsonobj.toString();
				System.out.println("Array to put new item   "+Array);

				// PostMethodClass is also configured through a static field, so the method name
				// must be set before each post.
				PostMethodClass.methodname="AddPantryListItems";
				PostMethodClass.executeHttpPostFor(Array);
				
				

			} catch (Exception ex) {
				failed = true;
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);


			// The shared progress dialog is closed before the result message, because the
			// message's dialog cannot be cancelled and must be answered.
			progressDialog.dismiss();
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			alertDialogBuilder.setTitle(" ");
					alertDialogBuilder.setIcon(R.drawable.logosm).setMessage(failed ? "Product could not be added to pantry list." : "Product successfully added to pantry list.")
					.setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							alertDialog.dismiss();}
					});
					alertDialog = alertDialogBuilder.create();
					alertDialog.show();

		}

	}


	/* Deletes an item from the pantry list and reloads the list */
	class AsyncTaskForDeletePantryListItem extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar1();
			totleamount=0;
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			try {

				// The body carries only the server row ID chosen in the confirmation dialog.
				JSONObject jsonobj = new JSONObject();
				jsonobj.put("ID", itmid);
				String Array = jsonobj.toString();

				System.out.println("Addpantrylist Array   "+Array);

				PostMethodClass.methodname="DeletePantryListItem";
				PostMethodClass.executeHttpPostFor(Array);
				System.out.println("Recivee------>    "+PostMethodClass.responseText);
				// The reload started in onPostExecute appends to these lists, so they are emptied
				// first to keep every row index aligned.
				main_productidlist.clear();
				main_codelist.clear();
				main_desclist.clear();
				main_qtylist.clear();
				main_idlist.clear();
				delete_list.clear();
				main_pricelist.clear();
				main_product_cat_id_list.clear();
				main_namelist.clear();
				main_commentlist.clear();
				main_filterlist.clear();
				main_tuomlist.clear();
				main_IsSpecial.clear();
				main_SpecialPrice.clear();
				main_porductcompanypricelist.clear();
				main_Err_list.clear();
				main_IsAvailablelist.clear();
				odrer_uomlist.clear();
				order_id_uomlist.clear();
			}catch (Exception ex) {
				System.out.println("Alex Exception    "+ex);
			}	
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The list is reloaded after every delete attempt, so the screen shows the server's
			// current contents.
			progressDialog1.dismiss();
			AsyncTaskForGetPantryListDetailsById	myWebFetch = new AsyncTaskForGetPantryListDetailsById();
			myWebFetch.execute();

		}

	}


	/**
	 * The pattern "00.00" pads to at least two integer digits: 5.5 becomes "05.50" and 12.5
	 * becomes "12.50".
	 */
	public String formatFigureToTwoPlaces(double value)
	{
		DecimalFormat myFormatter = new DecimalFormat("00.00");
		String amount = myFormatter.format(value);
		return amount;
	}


	/**
	 * Refreshes the cart badge when the user comes back, for example from checkout or product
	 * search. The cart button shows once the cart holds at least one item.
	 */
	@Override
	public void onResume() {
		txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		if(GlobalClassForThisApp.cart_list_item_code.size()>=1){
			cartLayout.setVisibility(View.VISIBLE);
		}
		else{
			cartLayout.setVisibility(View.GONE);
		}
		super.onResume();
	}
	/**
	 * Hides the soft keyboard attached to the given view's window.
	 */
	public void hideKeyboard(View view) {  
		InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);  
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0); 
	}  

}
