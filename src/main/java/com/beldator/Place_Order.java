/*
 * Runs a customer's ordering hub: onCreate reads the logged-in user and the selected customer from
 * SharedPreferences, shows the shared cart count from GlobalClassForThisApp, and wires four image
 * buttons and the cart badge to other screens. An in-screen product browser is built from a themed
 * dialog. AsyncTaskForGetProductCategories fills the category spinner and the filter buttons, and
 * the filter and search tasks fill a set of parallel product lists in onPostExecute. itemlist and
 * productidlist_clone hold the rows currently shown, and fullIndex maps a row back to its index in
 * the full lists. The cart button appends one entry to each of GlobalClassForThisApp's parallel
 * cart lists. The pantry button runs AsyncTaskForGetPantrys, then a selection dialog, then
 * AsyncTaskForAddnewItem.
 */
package com.beldator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixrabex.coding.Select_Pantry_large;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements SwipeInterface so ActivitySwipeDetector can call the four direction callbacks; only
 * left2right does anything.
 */
@SuppressLint("NewApi")
public class Place_Order extends Activity implements SwipeInterface {
	private New_order dialog;
	Select_Pantry_large dialogselect;
	private ListView listmain;
	LinearLayout main_layerForGive;
	RelativeLayout relativeLayout1;
	int exp;
	ListView listView1;
	Typeface mtype;
	String pntryid;
	/**
	 * Public static flag visible to other classes. It is set true just before My_pantrylist opens
	 * and false before the checkout and new-order screens open.
	 */
	public static boolean panlistidcheck=false;
	
	
	
	/**
	 * progressDialog is created by showProgressBar and the other by
	 * showProgressBarForGetProductFilters. Each call replaces the field, so a task's onPostExecute
	 * dismisses whichever dialog was created last.
	 */
	private ProgressDialog progressDialog,progressDialogForGetProductFilters;
	/**
	 * Product names of the rows now shown in listmain. ImageAdapter's count and row text come from
	 * here.
	 */
	private ArrayList<String> itemlist = new ArrayList<String>();
	/**
	 * Category names for the spinner. car1arry_id holds the matching IDs at the same index, and
	 * index 0 of both is a placeholder added in AsyncTaskForGetProductCategories.
	 */
	private ArrayList<String> car1arry = new ArrayList<String>();
	private ArrayList<String> car1arry_id = new ArrayList<String>();
	/**
	 * Filter names and their numeric IDs at matching indexes. Each ID also becomes the view id of
	 * that filter's button.
	 */
	private ArrayList<String> filternamearry = new ArrayList<String>();
	private ArrayList<Integer> filteridarry = new ArrayList<Integer>();
	private LayoutInflater inflater = null;
	private SharedPreferences pref,pref1;
	String response;
	TextView custName,textwelcome;
	private String custamername,usr_image;
	private String rep_custamername,rep_repcheck,rep_usr_image;
	private String rep_custamerid="0";
	private Activity ac;
	private ArrayList<String> codelist = new ArrayList<String>();
	private ArrayList<String> pricelist = new ArrayList<String>();
	private ArrayList<String> imagelist = new ArrayList<String>();
	String imagestr;
	Button button;
	private ArrayList<String> descriptionlist = new ArrayList<String>();
	private ArrayList<String> uomlist = new ArrayList<String>();
	String Err,preitemid;
	RelativeLayout cartLayout,sprelativeLayout1;
	ImageView img_cart_fragment;
	TextView txt_cart_quantity;
	/**
	 * These lists, together with codelist, pricelist, imagelist, descriptionlist and uomlist, are
	 * parallel. Index i in each describes the same product, and AsyncTaskForFilterProducts and
	 * AsyncTaskForSearch append to all of them together, one product at a time.
	 */
	private ArrayList<String> porductspacialpricelist = new ArrayList<String>();
	ArrayList<String> porductisspaciallist =new ArrayList<String>();
	private ArrayList<String> porductqty = new ArrayList<String>();
	private ArrayList<String> productidlist = new ArrayList<String>();
	private ArrayList<String> productnamelist = new ArrayList<String>();
	private ArrayList<String> product_filter_name_list = new ArrayList<String>();
	private ArrayList<Integer> porductfilteridlist = new ArrayList<Integer>();
	/**
	 * IDs of the rows now shown, kept at the same index as itemlist. fullIndex uses it to find a
	 * row's product in the full lists.
	 */
	private ArrayList<String> productidlist_clone = new ArrayList<String>();
	private ArrayList<String> porductcompanypricelist = new ArrayList<String>();
	private ArrayList<String> porductIsAvailablelist = new ArrayList<String>();
	
	
	
	
	AlertDialog alertDialog;
	TextView dry, fridge, freezer,noitems;
    /**
     * CategoryId is set from the spinner selection and parsed as an int by
     * AsyncTaskForFilterProducts.
     */
    String FilterId,FilterText,CategoryId;
     int mave = 200;
	String uri, repcheck,FilterProductsresponseText,GetSpecialProductsresponseText,responseText_for_GetProductFilters,responseText_for_all;
	String responseText;
	/**
	 * Set by the cart button's search. It is true when the tapped product's code is already in the
	 * cart.
	 */
	private boolean uniqcheck=false;
	/**
	 * True only while the spinner shows its placeholder at position 0. The Enter-key search runs
	 * only in that state.
	 */
	boolean spiner_postion;
	Spinner spinerfor_category;
	boolean spdrybool=false,spfridgebool=false,spfreezerbool=false; 
	EditText editText1;
ArrayList<String> pantrylistname = new ArrayList<String>();
ArrayList<String> pantry_listid = new ArrayList<String>();
ArrayList<String> pantry_err = new ArrayList<String>();
String Error="";
private ImageView mypantrylist;
final Context context = this;

/**
 * Index in the cart lists where the matching product code was found. The "OK" handler of the
 * duplicate dialog reads it later.
 */
int ie;
int tempId = 0;
/**
 * Customer ID from the SELECTED_CUSTOMAR preferences. It stays "0" when the key is absent, and
 * AsyncTaskForGetPantrys parses it as an int.
 */
private String custamerid="0";

private  ImageView neworder,special_product,orderbyhistry;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.place_ordersmall);
		
		
		// Values for the logged-in representative are read with "0" as the default for each
		// missing key.
		pref1 = getSharedPreferences("LOGINUSER", MODE_PRIVATE);
		pref1.edit();
		rep_custamername=pref1.getString("Rap_User_name", "0");
		rep_custamerid=pref1.getString("Rap_User_id", "0");
		rep_repcheck=pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image=pref1.getString("Rap_User_Image", "0");
		
		// The customer being ordered for is stored apart from the login. Its name is shown in
		// custName and its ID is used for the pantry lists.
		pref = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
		custamername=pref.getString("User_name", "0");
		custamerid=pref.getString("User_id", "0");
		repcheck=pref.getString("Rapcheck", "0");
		usr_image=pref.getString("User_Image", "0");
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		neworder=(ImageView)findViewById(R.id.neworder);
		mypantrylist=(ImageView)findViewById(R.id.savedpntrylist);
		orderbyhistry=(ImageView)findViewById(R.id.orderbyhistry);
		special_product=(ImageView)findViewById(R.id.special_product);
			
		special_product.setScaleType(ImageView.ScaleType.FIT_XY);
		orderbyhistry.setScaleType(ImageView.ScaleType.FIT_XY);
		
		
	
		
		
		ac = this;
		
		cartLayout=(RelativeLayout)findViewById(R.id.cartLayout);
		img_cart_fragment=(ImageView)findViewById(R.id.img_cart_fragment);
		txt_cart_quantity=(TextView)findViewById(R.id.txt_cart_quantity);
		// The badge shows how many entries are in the shared cart and is hidden when the cart is
		// empty. The same rule is applied again in openTheThemedDialog and onResume.
		txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));	
			
		if(GlobalClassForThisApp.cart_list_item_code.size() >= 1){
			cartLayout.setVisibility(View.VISIBLE);
		}else{
			cartLayout.setVisibility(View.GONE);
		}
		
		cartLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The flag is cleared before checkout opens, so checkout does not run in pantry
				// mode.
				panlistidcheck=false;
				System.out.println("place order page  "+String.valueOf(panlistidcheck));
				Intent intn=new Intent(getApplicationContext(), Checkout_page.class);
				startActivity(intn);
				
			}
		});
		
		
		
		
		mtype = Typeface.createFromAsset(getAssets(), "font/Roboto-Regular.ttf");
		textwelcome=(TextView)findViewById(R.id.textwelcome);
		custName = (TextView) findViewById(R.id.textname);
		custName.setTypeface(mtype);
		textwelcome.setTypeface(mtype);
		custName.setText(custamername);

		// The detector receives touches on the root layout and calls back into left2right and the
		// other SwipeInterface methods.
		ActivitySwipeDetector swipe = new ActivitySwipeDetector(this);
		RelativeLayout swipe_layout = (RelativeLayout) findViewById(R.id.mainlay);
		swipe_layout.setOnTouchListener(swipe);

		

		neworder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Clears the spinner and filter data so a later category load starts from empty
				// lists rather than appending to old entries.
				car1arry.clear();
				car1arry_id.clear();
				filternamearry.clear();
				filteridarry.clear();
				panlistidcheck=false;
				
				Intent intn=new Intent(getApplicationContext(), ProductSearchCategory.class);
				startActivity(intn);
				

			}
		});
		orderbyhistry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intn=new Intent(getApplicationContext(), Recent_Order.class);
				startActivity(intn);

			}
		});
		special_product.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				
			Intent	intn=new Intent(getApplicationContext(), Special_Products.class);
			startActivity(intn);
				

			}
		});
		mypantrylist.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				 
				
				// The flag is raised before My_pantrylist opens, marking that the pantry flow
				// started from this screen.
				panlistidcheck=true;
				Intent	intn=new Intent(getApplicationContext(), My_pantrylist.class);
				startActivity(intn);

			}
		});
		
	
		

	}
	
	
	// Your themed dialog
	
		void openTheThemedDialog() {

			// Any exception while building the dialog is swallowed, and the dialog is then simply
			// not shown.
			try {
				overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
				dialog = new New_order(Place_Order.this, R.style.MyThemedDialog);
				dialog.setTitle("Here's my title");

				// From here on, cartLayout, img_cart_fragment and txt_cart_quantity point at the
				// dialog's views instead of the activity's. onResume and the cart button therefore
				// update the dialog's badge.
				main_layerForGive = (LinearLayout) dialog.findViewById(R.id.linearLayoutOne);
				relativeLayout1=(RelativeLayout)dialog.findViewById(R.id.relativeLayout1);
				LinearLayout ffff=(LinearLayout)dialog.findViewById(R.id.main);
				ffff.requestFocus();
				noitems =(TextView) dialog.findViewById(R.id.noitems);
				spinerfor_category = (Spinner) dialog.findViewById(R.id.spinner1);
				listmain = (ListView) dialog.findViewById(R.id.listView1);
				ImageView right_arrow = (ImageView) dialog.findViewById(R.id.right_arrow);
				ImageView left_arrow = (ImageView) dialog.findViewById(R.id.left_arrow);
				cartLayout=(RelativeLayout)dialog.findViewById(R.id.cartLayout);
				img_cart_fragment=(ImageView)dialog.findViewById(R.id.img_cart_fragment);
				txt_cart_quantity=(TextView)dialog.findViewById(R.id.txt_cart_quantity);
				
				txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));	
				
				if(GlobalClassForThisApp.cart_list_item_code.size() >= 1){
					cartLayout.setVisibility(View.VISIBLE);
				}else{
					cartLayout.setVisibility(View.GONE);
				}
				img_cart_fragment.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						panlistidcheck=false;
						System.out.println("place order page  "+String.valueOf(panlistidcheck));
						Intent intn=new Intent(getApplicationContext(), Checkout_page.class);
						startActivity(intn);
						

					}
				});
				// Each arrow scrolls the filter-button strip 200 pixels horizontally, left by a
				// negative amount and right by a positive one.
				left_arrow.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						mave--;
						main_layerForGive.scrollBy(-200, 0);
					}
				});
				right_arrow.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						
						main_layerForGive.scrollBy(200, 0);

					}
				});

				editText1 = (EditText) dialog.findViewById(R.id.editText1);
				System.out.println("place if workk   ");
				// Pressing Enter runs a server-side text search, but only while the spinner is on
				// its placeholder.
				editText1.setOnKeyListener(new View.OnKeyListener() {

			        @Override
			        public boolean onKey(View v, int keyCode, KeyEvent event) {

			            
			            if(spiner_postion){
			            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
							System.out.println("place if workk  change   ");
							// Every product list and the visible rows are cleared first, because
							// the search task appends its results instead of replacing them.
							productidlist.clear();
							productidlist_clone.clear();
							productnamelist.clear();
							codelist.clear();
							pricelist.clear();
							imagestr="";
							imagestr="";
							imagelist.clear();
							descriptionlist.clear();
							uomlist.clear();
							Err="";
							product_filter_name_list.clear();
							porductfilteridlist.clear();
							codelist.clear();
						    porductspacialpricelist.clear();
							porductIsAvailablelist.clear();
							porductisspaciallist.clear();
							porductqty.clear();
							productidlist.clear();
							productnamelist.clear();
							porductfilteridlist.clear();
							porductcompanypricelist.clear();
							
							itemlist.clear();
							// The adapter is removed so the old rows disappear while the search
							// request runs.
							listmain.setAdapter(null);
							hideKeyboard(v);
							AsyncTaskForSearch myWebFetch = new AsyncTaskForSearch();
							myWebFetch.execute();
		              return true;
			            	}
			            }
			           
			            // Returning false lets every other key reach the EditText normally.
			            return false;
			           
			        }
			    });

				// A local filter over the products already loaded, case-insensitive and by
				// substring. For example, typing "mi" keeps "Milk" and "Mint", and each kept ID
				// goes into productidlist_clone so that row lookups still work.
				editText1.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						itemlist.clear();
						productidlist_clone.clear();
						for (int i = 0; i < productnamelist.size(); i++) {
							if (productnamelist.get(i).toLowerCase()
									.contains(s.toString().toLowerCase())) {
								itemlist.add((String) productnamelist.get(i));
								productidlist_clone
										.add((String) productidlist.get(i));
							}
							
							// A new adapter is set so the list redraws from the rebuilt itemlist.
							listmain.setAdapter(null);
							listmain.setAdapter(new ImageAdapter(ac));
							
							
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});

				// Position 0 is the "Select Category" placeholder. Any later position loads that
				// category's products.
				spinerfor_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View view,
							int pos, long id) {

						System.out.println("spiner_postion       "+spiner_postion);
						 
						if (pos > 0) {
							spiner_postion=false;
							
							noitems.setVisibility(View.GONE);
							editText1.setText("");
							// car1arry_id has the placeholder at index 0, so the spinner position
							// indexes it directly. The same ID is used as both category and
							// filter.
							CategoryId=car1arry_id.get(pos);
							FilterId=car1arry_id.get(pos);
							FilterText="";
							productnamelist.clear();
							product_filter_name_list.clear();
							porductspacialpricelist.clear();
							porductcompanypricelist.clear();
							porductIsAvailablelist.clear();
							porductisspaciallist.clear();
							porductqty.clear();
							productidlist.clear();
							porductfilteridlist.clear();
							productidlist_clone.clear();
							codelist.clear();
							pricelist.clear();
							imagelist.clear();
							descriptionlist.clear();
							uomlist.clear();
							
							
							// The task runs asynchronously, and its onPostExecute appends to the
							// lists cleared above, refills itemlist and sets a new adapter.
							AsyncTaskForFilterProducts myWebFetch1 = new AsyncTaskForFilterProducts();
							myWebFetch1.execute();
							
							for(int i=0;i <filternamearry.size(); i++)
							{
								main_layerForGive.findViewById(filteridarry.get(i)).setBackgroundResource(R.drawable.tab2);	
							}
							
							itemlist.clear();
							for (int i = 0; i < productnamelist.size(); i++) {
										itemlist.add((String) productnamelist.get(i));
										
								                                                   }
							if (itemlist.size() < 1) {
								noitems.setVisibility(View.VISIBLE);
							} else {
								noitems.setVisibility(View.GONE);
							}
							listmain.setAdapter(new ImageAdapter(ac));
							// Starting at 1 leaves the first filter button alone; the line after
							// the if-else sets that button to the selected tab1 look.
							for (int i = 1; i < filteridarry.size() ; i++) {
								main_layerForGive.findViewById(filteridarry.get(i))
								.setBackgroundResource(R.drawable.tab2);
							}

							
						} else {
							
							// Selecting the placeholder turns on Enter-key search and shows the
							// empty-list message.
							spiner_postion=true;
							
							
							noitems.setVisibility(View.VISIBLE);
							}
						// Runs for both branches, so filteridarry must hold at least one ID
						// whenever a spinner item is selected.
						main_layerForGive.findViewById(filteridarry.get(0)).setBackgroundResource(R.drawable.tab1);
					}

					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

				// The dialog is shown only after all of its listeners are attached.
				dialog.show();

			} catch (Exception e) {

			}

		}
	
	
@Override
	public void onBackPressed() {
		// The product lists are cleared before leaving. A swipe-back through left2right calls
		// super.onBackPressed directly and skips this clearing.
		productnamelist.clear();
		porductfilteridlist.clear();
		productidlist.clear();
		productidlist_clone.clear();
		codelist.clear();
		pricelist.clear();
		imagelist.clear();
		descriptionlist.clear();
		uomlist.clear();
		
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		super.onBackPressed();
	}
	
	
	/**
	 * A blocking, non-cancelable spinner dialog used by the product-filter tasks. The task's
	 * onPostExecute must dismiss it.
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
	 * Returns true when the mobile or Wi-Fi network is connected or connecting, and false in every
	 * other case, including other states such as suspended.
	 */
	public final boolean isInternetOn() {

		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// The checks are ordered so that either network in CONNECTED or CONNECTING wins before any
		// DISCONNECTED state is looked at.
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
	 * Rows are read from itemlist by position and reach the parallel product lists through
	 * productidlist_clone. getItem and getItemId are not used.
	 */
	public class ImageAdapter extends BaseAdapter {

		/**
		 * The context argument is ignored; rows are inflated from the activity held in ac.
		 */
		public ImageAdapter(Context c) {

		}

		/**
		 * One row per visible name, so the list shrinks and grows with the filters and the text
		 * search.
		 */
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
		 * Holds the row's views and its position so the click listeners can read them after
		 * getView returns.
		 */
		class ViewHolder {
			View view;
			TextView textname;
			int postion;
			ImageView cartbtn;
			TextView pntrybtn;
		}

		/**
		 * Inflates a fresh row on every call and does not reuse convertView. The position indexes
		 * itemlist and productidlist_clone, not the full lists.
		 */
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			inflater = LayoutInflater.from(ac);

			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;

			View view = inflater.inflate(R.layout.palec_order, null);

			

			vh.textname = (TextView) view.findViewById(R.id.textView1);
			vh.cartbtn=(ImageView)view.findViewById(R.id.cartbtn);
			vh.pntrybtn=(TextView)view.findViewById(R.id.pntrybtn);
			vh.cartbtn.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View arg0) {
					// look for the product code already in the cart
					uniqcheck=false;
					// Converts the visible row to its index in the full product lists, so the
					// fields below are read for the right product.
					int p = fullIndex(vh.postion);
					for(int i=0;i<GlobalClassForThisApp.cart_list_item_code.size();i++){
						ie=i;
						System.out.println(codelist.get(p)+"   ====    "+GlobalClassForThisApp.cart_list_item_code.get(i));
						try{
							// Product codes are compared as strings. An exception in one
							// comparison is ignored and the search moves on to the next cart
							// entry.
							if(codelist.get(p).equals(GlobalClassForThisApp.cart_list_item_code.get(i))){
								uniqcheck=true;
								break;
							}
						}catch(Exception e){
							
						}
					}
					// For a product already in the cart, a dialog asks before changing it, so the
					// cart gains no second entry.
					if(uniqcheck){
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								context);
						// set title
						alertDialogBuilder.setTitle(" ");

						// set dialog message
						alertDialogBuilder
								.setIcon(R.drawable.logosm)
								.setMessage(
										"Do you want to add this item  with an updated quantity?")
								.setCancelable(true)
								.setPositiveButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												// The loop broke at the match, so ie is that
												// product's cart index, and its quantity is reset to
												// "1".
												GlobalClassForThisApp.cart_list_item_qty.set(ie, "1");
												alertDialog.dismiss();
											}
										})
								.setNegativeButton("Cancel",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												alertDialog.dismiss();

											}
										});
						alertDialog = alertDialogBuilder.create();
						alertDialog.show();
						
					
					}else if(!uniqcheck){
						// One value is appended to each cart list so the lists stay aligned by
						// index. If a lookup throws part way through, the lists already appended
						// keep their new entry.
						try{

							GlobalClassForThisApp.cart_list_item_name.add(productnamelist.get(p));
							
							// Reads the row's ID directly. productidlist_clone at the row and
							// productidlist at p hold the same ID, because fullIndex finds p from
							// it.
							GlobalClassForThisApp.cart_list_item_id.add(productidlist_clone.get(vh.postion));
							GlobalClassForThisApp.cart_list_item_qty.add("1");
							GlobalClassForThisApp.cart_list_item_desc.add(descriptionlist.get(p));
							GlobalClassForThisApp.cart_list_item_code.add(codelist.get(p));
							GlobalClassForThisApp.cart_list_item_spcl_image.add(imagelist.get(p));
							GlobalClassForThisApp.cart_list_item_price.add(pricelist.get(p));
							GlobalClassForThisApp.porductIsAvailable.add(porductIsAvailablelist.get(p));
							GlobalClassForThisApp.cart_list_item_filtername.add(product_filter_name_list.get(p));
							GlobalClassForThisApp.cart_list_item_Umo.add(uomlist.get(p));
							
							
							// The special flag was stored as the text "true" or "false", so it is
							// turned back into a Boolean for the cart.
							GlobalClassForThisApp.cart_list_item_isspacial_price.add(Boolean.parseBoolean(porductisspaciallist.get(p)));
							GlobalClassForThisApp.cart_list_item_spcl_price.add(porductspacialpricelist.get(p));
							GlobalClassForThisApp.cart_list_item_companyprice.add(porductcompanypricelist.get(p));
							// Each new cart entry copies the comment currently held in
							// GlobalClassForThisApp.commentstr.
							GlobalClassForThisApp.cart_list_item_comment.add(GlobalClassForThisApp.commentstr);
							GlobalClassForThisApp.isFirstTimeGetFocused.add(true);
							
							// The badge is shown and recounted at once, since the cart now holds
							// at least one entry.
							cartLayout.setVisibility(View.VISIBLE);
							txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
							
						}catch(Exception e){
							
						}
					}
				}
				
			});
			// Saves the product's ID in preitemid before loading the customer's pantry lists. The
			// selection dialog later adds this product to the chosen list.
			vh.pntrybtn.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					preitemid=productidlist_clone.get(vh.postion);
					pantrylistname.clear();
					pantry_listid.clear();
					pantry_err.clear();

					AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
					myWebFetch.execute();

				}
			});
			
			

			// The row text comes from itemlist at the same position as productidlist_clone.
			vh.textname.setText(itemlist.get(position));

			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intn = new Intent(getApplicationContext(),
							Item_Detail_Swap.class);

					// The detail screen receives the product's index in the full lists as a string,
					// plus every product list under pro_* keys, so it can show the products by index.
					intn.putExtra("Itemposition", String.valueOf(fullIndex(vh.postion)));
					// ItemId is the product's ID read at its full-list index.
					intn.putExtra("ItemId", productidlist.get(fullIndex(vh.postion)));
					
					intn.putStringArrayListExtra("pro_name",
							productnamelist);
					intn.putStringArrayListExtra("pro_id",
							productidlist);
					intn.putStringArrayListExtra("pro_filtername",
							product_filter_name_list);
					intn.putStringArrayListExtra("pro_specialprice",
							porductisspaciallist);
					intn.putStringArrayListExtra("pro_com_price",
							porductcompanypricelist);
					intn.putStringArrayListExtra("pro_dec",
							descriptionlist);
					intn.putStringArrayListExtra("pro_code",
							codelist);
					intn.putStringArrayListExtra("pro_umo",
							uomlist);
					intn.putStringArrayListExtra("pro_image",
							imagelist);
					intn.putStringArrayListExtra("pro_spclprice",
							porductspacialpricelist);
					intn.putStringArrayListExtra("pro_stock",
							porductIsAvailablelist);
					intn.putStringArrayListExtra("pro_qty",
							porductqty);
					intn.putStringArrayListExtra("pro_price",
							pricelist);
					startActivity(intn);
				}
			});

			return view;

		}
	}

	/**
	 * Loads categories and filters in one background pass, then builds the product dialog, the
	 * spinner and the filter buttons on the UI thread.
	 */
	class AsyncTaskForGetProductCategories extends
			AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
				showProgressBar();

		}

		@Override
		protected Void doInBackground(Void... params) {

			try {

				// GetMethodClass is driven through static fields. methodname must be set before
				// each call and responseText read right after it, before the next request replaces
				// it.
				GetMethodClass.methodname = "GetProductCategories";

				GetMethodClass.executeHttpPostForGets();

				responseText = GetMethodClass.responseText;
				GetMethodClass.methodname = "GetProductFilters";

				GetMethodClass.executeHttpPostForGets();

				responseText_for_GetProductFilters = GetMethodClass.responseText;

			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
				System.out.println("Categoryes    " + responseText);
				System.out.println("Filters       " + responseText_for_GetProductFilters);
				try {
					System.out.println("No Data     " + responseText);
				
				// If parsing fails, the exception is swallowed and the dialog is still opened with
				// whatever entries were added before the failure.
				JSONArray categoryarray = new JSONArray(responseText);

				// The placeholder is inserted at index 0 of both lists, so spinner positions line
				// up with car1arry_id.
				car1arry.add(0, "Select Category");
				car1arry_id.add(0, "0 categoy");

				for (int i = 0; i < categoryarray.length(); i++) {

					JSONObject jsonobj = categoryarray.getJSONObject(i);
					car1arry.add(jsonobj.getString("CategoryName"));
					car1arry_id.add(jsonobj.getString("CategoryID"));
					// Err ends up holding the last category's ID.
					Err=jsonobj.getString("CategoryID");
					
				}

				JSONArray filterarray = new JSONArray(responseText_for_GetProductFilters);

				for (int i = 0; i < filterarray.length(); i++) {

					JSONObject jsonobj = filterarray.getJSONObject(i);
					filternamearry.add(jsonobj.getString("FilterName"));
					// FilterID arrives as a string and must parse as an int, because it is later
					// used as a view id.
					filteridarry.add(Integer.parseInt(jsonobj.getString("FilterID")));

				}
			} catch (Exception e) {
				
			}
				
				
				// openTheThemedDialog must come first, because it assigns spinerfor_category and
				// main_layerForGive, which the next lines and getFirstFilterButtons use.
				openTheThemedDialog();
				ArrayAdapter<String> career1 = new ArrayAdapter<String>(
						getApplicationContext(), R.layout.spinnertext, car1arry);
				career1.setDropDownViewResource(R.layout.spinnerrowforselection);

				spinerfor_category.setAdapter(career1);
				

			

			
			// Builds one button per loaded filter inside the dialog's strip.
			getFirstFilterButtons();
		
		

			

			// Dismisses the dialog that showProgressBar created in onPreExecute.
			progressDialog.dismiss();

		}

	}

	/**
	 * A blocking, non-cancelable dialog shared by several tasks through the progressDialog field.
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
	 * For each filter it adds a horizontal LinearLayout holding one button to main_layerForGive,
	 * in filternamearry order. With no filters loaded, nothing is added.
	 */
	public void getFirstFilterButtons() {
		System.out.println("rrrrrr     "+filteridarry);
	for(int i=0;i<filternamearry.size();i++){
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout linearLayout = new LinearLayout(getApplicationContext());
		LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParam.setMargins(1, 0, 0, 0);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setLayoutParams(params);
		button1 = new Button(getApplicationContext());
		button1.setLayoutParams(buttonParam);
		button1.setGravity(Gravity.CENTER);
	
		button1.setText(filternamearry.get(i));
		// The button's view id is the FilterID, so
		// main_layerForGive.findViewById(filteridarry.get(i)) can find it again later to change
		// its background.
		button1.setId(filteridarry.get(i));
		button1.setTextSize(16);
		// setWidth takes pixels, so each tab is 85 pixels wide whatever the screen density.
		button1.setWidth(85);
		button1.setSingleLine(true);
		button1.setTextColor(Color.parseColor("#424242"));
		button1.setBackgroundResource(R.drawable.tab2);
		button1.setOnClickListener(btnclickForGive);
		linearLayout.addView(button1);
		main_layerForGive.addView(linearLayout);

	
	}
	}

	/**
	 * Holds the last button created by getFirstFilterButtons.
	 */
	Button button1;
	

	
	
	
	/**
	 * Shared click handler for all filter buttons. It rebuilds itemlist and productidlist_clone
	 * from the loaded products and marks the tapped tab with tab1.
	 */
	View.OnClickListener btnclickForGive = new View.OnClickListener() {

		public void onClick(View v) {
			itemlist.clear();
			productidlist_clone.clear();
			
			
			// The button's id is its FilterID, turned into text and matched against the other IDs
			// below.
			String id_=String.valueOf(v.getId());
			
			button = (Button) v;
			System.out.println("button id     "+String.valueOf(button.getId()));
			// A button with id 0 shows every loaded product and marks the first tab as selected.
			if (id_.matches("0")) {
				for (int i = 0; i < productnamelist.size(); i++) {
							itemlist.add((String) productnamelist.get(i));
							productidlist_clone.add(productidlist.get(i));
					                                                   
			                                                   }
				
				// The loop runs i from 1 up to the size and reads index i-1, so it visits every
				// filter button exactly once.
				for (int i = 1; i <= filteridarry.size(); i++) {
					main_layerForGive.findViewById(filteridarry.get(i-1)).setBackgroundResource(R.drawable.tab2);
				}
				main_layerForGive.findViewById(filteridarry.get(0)).setBackgroundResource(R.drawable.tab1);
			} else {
				for (int i = 1; i <= filteridarry.size(); i++) {
					if (id_.matches(String.valueOf(filteridarry.get(i-1)))) {
						System.out.println(String.valueOf(i)+"      idddddddddd     "+id_);
						main_layerForGive.findViewById(filteridarry.get(i-1)).setBackgroundResource(R.drawable.tab1);
						// Keeps only products whose filter ID equals the tapped button's. For
						// example, with product filter IDs [3,5,3] and button 3 tapped, rows 0 and
						// 2 are shown.
						for (int j = 0; j < porductfilteridlist.size(); j++) {
							if(porductfilteridlist.get(j).equals(filteridarry.get(i-1))){
								System.out.println(String.valueOf(j)+"      idddddssssss     "+(i-1));
								itemlist.add((String) productnamelist.get(j));
								productidlist_clone.add(productidlist.get(j));
							}
						}
						
						
					} else {
						
						main_layerForGive.findViewById(filteridarry.get(i-1)).setBackgroundResource(R.drawable.tab2);
					}
				}
			}
			// The same TextView is used with two messages. An empty result shows "No products
			// found", while the other text stays set but hidden.
			if (itemlist.size() < 1) {
				noitems.setVisibility(View.VISIBLE);
				noitems.setText("No products found");
			} else {
				noitems.setVisibility(View.GONE);
				noitems.setText("No Item Available");

			}
			
			// A new adapter makes the list redraw from the rebuilt itemlist.
			listmain.setAdapter(new ImageAdapter(ac));
		
		}
	};
	/**
	 * Fetches one category's products with a GET call and appends them to the parallel lists, then
	 * shows all of them.
	 */
	class AsyncTaskForFilterProducts extends
	AsyncTask<Void, Void, Void> {

@Override
protected void onPreExecute() {
	super.onPreExecute();
	showProgressBarForGetProductFilters();

}

@Override
protected Void doInBackground(Void... params) {

	try {
										// GetMethodByIdClass also uses static fields. The method
										// name ends with "/" and custid carries the category ID to
										// append, so a non-numeric CategoryId throws here and the
										// exception is only printed.
										GetMethodByIdClass.methodname = "GetProductsByCategory/";
										GetMethodByIdClass.custid= Integer.parseInt(CategoryId);
										

										GetMethodByIdClass.executeHttpPostForGet();
										
										// Read straight after the call, before any other request
										// can overwrite the shared responseText.
										FilterProductsresponseText = GetMethodByIdClass.responseText;

										System.out.println(CategoryId+ "   FilterProducts Recive------>     "
												+ FilterProductsresponseText);

									} catch (Exception e) {
										 System.out.println("jordan check 1   "+e);
									}
							
		
	return null;
}

@Override
protected void onPostExecute(Void result) {
	super.onPostExecute(result);
	try{
	// A bad response or a failure while reading a field is swallowed. Products parsed before the
	// failure stay in the lists.
	JSONArray jsonarray = new JSONArray(FilterProductsresponseText);
	System.out.println("product result     "+jsonarray);
	for (int i = 0; i < jsonarray.length(); i++) {

		JSONObject jsonobj = jsonarray.getJSONObject(i);
		productidlist.add(jsonobj.getString("ID"));
		productidlist_clone.add(jsonobj.getString("ID"));
		productnamelist.add(jsonobj.getString("ProductName"));
		codelist.add(jsonobj.getString("ProductCode"));
		pricelist.add(jsonobj.getString("Price"));
		// Spaces in the thumbnail path are encoded as %20 before it is stored.
		imagestr = jsonobj.getString("ProductImageThumb");
		imagestr = imagestr.replace(" ", "%20");
		imagelist.add(imagestr);
		descriptionlist.add(jsonobj.getString("Description"));
		uomlist.add(jsonobj.getString("UnitName"));
		// Err keeps only the last product's value, and the display check below uses it.
		Err=jsonobj.getString("Err");
		product_filter_name_list.add(jsonobj.getString("FilterName"));
		porductfilteridlist.add(Integer.parseInt(jsonobj.getString("FilterId")));
		// Booleans are stored as "true" or "false" strings, because the lists hold strings and are
		// passed on as string extras.
		porductisspaciallist.add(String.valueOf(jsonobj.getBoolean("IsSpecial")));
		porductspacialpricelist.add(jsonobj.getString("SpecialPrice"));
		porductcompanypricelist.add(jsonobj.getString("CompanyPrice"));
		porductIsAvailablelist.add(String.valueOf(jsonobj.getBoolean("IsAvailable")));
		// Every product starts with a quantity of "1" in porductqty.
		porductqty.add("1");

	}
	} catch (Exception e) {
		
	}

	
	
		
	// Every loaded product is listed, with no filter applied.
	for (int i = 0; i < productnamelist.size(); i++) {
			 itemlist.add((String) productnamelist.get(i));
				                                                   
		                                                   }
	// The list is shown only when there is at least one product and the last Err is not "No Data";
	// otherwise the empty message is shown.
	if(itemlist.size() >=1 && !Err.matches("No Data")){
		 
		 noitems.setVisibility(View.GONE);
		 listmain.setVisibility(View.VISIBLE);
	 }else{
		 
		 noitems.setVisibility(View.VISIBLE);
		 listmain.setVisibility(View.GONE);
	 }
	 
	 listmain.setAdapter(new ImageAdapter(ac));
	// Dismisses the dialog shown by showProgressBarForGetProductFilters in onPreExecute.
	progressDialogForGetProductFilters.dismiss();

}

}


/**
 * Posts a JSON body with zero category and filter, an empty filter text and IsSpecial "false",
 * then fills only the ID, name and filter lists from the array response.
 */
class AsyncTaskForFilterProductsForSearch extends
	AsyncTask<Void, Void, Void> {

@Override
protected void onPreExecute() {
	super.onPreExecute();
	showProgressBarForGetProductFilters();

}

@Override
protected Void doInBackground(Void... params) {

	try {

		JSONObject jsonobj = new JSONObject();


		// CategoryId and FilterId are sent as the number 0, and IsSpecial is sent as the string
		// "false".
		jsonobj.put("CategoryId",0);
		jsonobj.put("FilterId",0);
		jsonobj.put("FilterText","");
		jsonobj.put("IsSpecial","false");

		String str = jsonobj.toString();

		// PostMethodClass is driven through static fields. methodname must be set before
		// executeHttpPostFor, and responseText read right after.
		PostMethodClass.methodname = "login";

		PostMethodClass.executeHttpPostFor(str);

		FilterProductsresponseText = PostMethodClass.responseText;

		System.out.println("FilterProducts Recive------>     "
				+ FilterProductsresponseText);

	} catch (Exception e) {
		System.out.println("jordan check 1   "+e);
	}
	return null;
}

@Override
protected void onPostExecute(Void result) {
	super.onPostExecute(result);
	try{
	JSONArray jsonarray = new JSONArray(FilterProductsresponseText);
	System.out.println("product result     "+jsonarray);
	for (int i = 0; i < jsonarray.length(); i++) {

		JSONObject jsonobj = jsonarray.getJSONObject(i);
		// Only IDs, names, filter names and filter IDs are appended here; the other product lists
		// are left as they are.
		productidlist.add(jsonobj.getString("ID"));
		productidlist_clone.add(jsonobj.getString("ID"));
		productnamelist.add(jsonobj.getString("ProductName"));
		
		Err=jsonobj.getString("Err");
		product_filter_name_list.add(jsonobj.getString("FilterName"));
		porductfilteridlist.add(Integer.parseInt(jsonobj.getString("FilterId")));

	}
	} catch (Exception e) {
		
	}

	
	
		
	for (int i = 0; i < productnamelist.size(); i++) {
			 itemlist.add((String) productnamelist.get(i));
				                                                   
		                                                   }
	// Same rule as in AsyncTaskForFilterProducts: at least one row and a last Err other than "No
	// Data".
	if(itemlist.size() >=1 && !Err.matches("No Data")){
		 
		 noitems.setVisibility(View.GONE);
		 listmain.setVisibility(View.VISIBLE);
	 }else{
		 
		 noitems.setVisibility(View.VISIBLE);
		 listmain.setVisibility(View.GONE);
	 }
	 
	 listmain.setAdapter(new ImageAdapter(ac));
	progressDialogForGetProductFilters.dismiss();

}

}

	/**
	 * A left-to-right swipe leaves the screen like Back, but by calling super.onBackPressed
	 * directly it skips this class's list clearing.
	 */
	@Override
	public void left2right(View v) {
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		
		

	}

	/**
	 * The other swipe directions are part of SwipeInterface and do nothing here.
	 */
	@Override
	public void right2left(View v) {

	}

	@Override
	public void top2bottom(View v) {

	}

	@Override
	public void bottom2top(View v) {

	}
	/**
	 * Recounts the cart on return from other screens, such as checkout. txt_cart_quantity must
	 * already be set, and onCreate does that.
	 */
	@Override
	public void onResume() {
		
			// After openTheThemedDialog has run, these fields point at the dialog's badge views.
			txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
			if(GlobalClassForThisApp.cart_list_item_code.size() >= 1){
				cartLayout.setVisibility(View.VISIBLE);
			}else{
				cartLayout.setVisibility(View.GONE);
			}
		
		super.onResume();
	}
	/**
	 * Adds the product in preitemid to the pantry list in pntryid, then shows a result alert.
	 */
	class AsyncTaskForAddnewItem extends
	AsyncTask<Void, Void, Void> {

/**
 * Set only when building or sending the request throws.
 */
private boolean failed = false;

@Override
protected void onPreExecute() {

	super.onPreExecute();
	showProgressBar();

}

@Override
protected Void doInBackground(Void... Void) {
	

		try{
			JSONObject jsonobj = new JSONObject();

			// ID and Quantity are sent as 0. The list and product IDs must parse as ints, or the
			// request is not sent and failed is set.
			jsonobj.put("ID",0);
			jsonobj.put("PantryListID", Integer.parseInt(pntryid));
			jsonobj.put("ProductID",  Integer.parseInt(preitemid));
			jsonobj.put("Quantity", 0);

			String jsonstr = jsonobj.toString();


			System.out.println("Array to put new item   "+jsonstr);
			PostMethodClass.methodname = "AddPantryListItems";
			PostMethodClass.executeHttpPostFor(jsonstr);
			}catch(Exception e){
				// A parse error or a failed request both end here, and the alert then reports the
				// failure.
				failed = true;
				
			}
		
	
	

	return null;

}

@Override
protected void onPostExecute(Void result) {
	super.onPostExecute(result);
	
	// The confirmation follows every request that completes without an exception, since the
	// AddPantryListItems response is not read here.
	progressDialog.dismiss();
	
	AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(context);
	// set title
	alertDialogBuilder.setTitle(" ");

		// set dialog message
		alertDialogBuilder
				.setIcon(R.drawable.logosm)
				.setMessage(failed ? "Product could not be added to pantry list." : "Product successfully added to pantry list.")
				.setCancelable(false)
				.setPositiveButton("OK",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						alertDialog.dismiss();
						
							
						
					}
				});
		// Kept in the alertDialog field so the OK handler can dismiss it.
		alertDialog = alertDialogBuilder.create();
		alertDialog.show();

}
	
}
	
	/**
	 * Loads the selected customer's pantry lists, then either offers them in a selection dialog or
	 * sends the user to My_pantrylist when the server reports "No Data".
	 */
	class AsyncTaskForGetPantrys extends AsyncTask<Void, Void, Void> {
		
		

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
			    
			
				// custid carries the customer ID from the selected-customer preferences. The
				// default "0" parses to 0.
				GetMethodByIdClass.custid= Integer.parseInt(custamerid);
				
				GetMethodByIdClass.methodname = "GetCustomerPantryList/";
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
			

				try {
					// Each entry appends its name, ID and Err to three parallel lists, which
					// pantrybtn cleared beforehand.
					JSONArray categoryarray = new JSONArray(responseText);
					
					
				
					
					for (int i = 0; i < categoryarray.length(); i++) {

						JSONObject jsonobj = categoryarray.getJSONObject(i);
						pantrylistname.add(jsonobj.getString("PantryListName"));
						pantry_listid.add(jsonobj.getString("ID"));
						pantry_err.add(jsonobj.getString("Err"));
						
					
					   }
					
									} catch (Exception e) {
									
									}
					
								// The selection dialog is opened before the "No Data" check. It
								// assigns listView1, which the else branch needs.
								openTheThemedDialogSelectPantryList();
	
			// Only the first entry's Err is checked. An empty result skips the alert and shows the
			// dialog's own empty message.
			if (!pantry_err.isEmpty() && pantry_err.get(0).matches("No Data")) {

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
				// set title
				alertDialogBuilder.setTitle(" ");

				// set dialog message
				alertDialogBuilder
						.setIcon(R.drawable.logosm)
						.setMessage(
								"No pantry list exist please add new.")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {

										
										alertDialog.dismiss();
										
										// After OK, the user goes to My_pantrylist to create a
										// list.
										Intent	intn=new Intent(getApplicationContext(), My_pantrylist.class);
										startActivity(intn);
										

									}
								});
				alertDialog = alertDialogBuilder.create();

				alertDialog.show();
			} else {
			
				
				// Rows come from pantrylistname. Tapping one starts AsyncTaskForAddnewItem.
				listView1.setAdapter(new ImageAdapterSelectCategory(
						ac));

			}

			progressDialog.dismiss();

		}

	}
	/**
	 * Runs a text search for the EditText's contents through the FilterProducts method and appends
	 * the results to the parallel product lists.
	 */
	class AsyncTaskForSearch extends
	AsyncTask<Void, Void, Void> {
@Override
protected void onPreExecute() {
	super.onPreExecute();
	showProgressBar();

}

@Override
protected Void doInBackground(Void... params) {

	try {

		JSONObject jsonobj = new JSONObject();

		jsonobj.put("CategoryId",0);
		jsonobj.put("FilterId", 0);
		// The text is read from editText1 while the request body is built in doInBackground.
		jsonobj.put("FilterText", editText1.getText().toString());
		jsonobj.put("CustomerID",0);
		jsonobj.put("IsSpecial",false);

		String str = jsonobj.toString();

		
		System.out.println("jordan data    "+str);
		// FilterProducts is sent by POST through the shared static PostMethodClass.
		PostMethodClass.methodname="FilterProducts";
		PostMethodClass.executeHttpPostFor(str);

		responseText_for_all = PostMethodClass.responseText;

	} catch (Exception e) {

		 

	}
	
	
	return null;
}

@Override
protected void onPostExecute(Void result) {
	super.onPostExecute(result);
	// The progress dialog is dismissed before parsing, so it closes even when the response cannot
	// be read.
	progressDialog.dismiss();
	try {
		
		// The response is an object whose FilterProductsResult array holds the products. A bad
		// response is swallowed by the outer catch, leaving the list as it was.
		JSONObject jsonRootObject = new JSONObject(responseText_for_all);

		try {
			// A failure while reading the array keeps the products parsed so far, and the display
			// step below still runs.
			JSONArray jsonarray = jsonRootObject
					.getJSONArray("FilterProductsResult");
			System.out.println("product result     "+jsonarray);
			for (int i = 0; i < jsonarray.length(); i++) {

				JSONObject jsonobj = jsonarray.getJSONObject(i);
				productidlist.add(jsonobj.getString("ID"));
				productidlist_clone.add(jsonobj.getString("ID"));
				productnamelist.add(jsonobj.getString("ProductName"));
				codelist.add(jsonobj.getString("ProductCode"));
				pricelist.add(jsonobj.getString("Price"));
				imagestr = jsonobj.getString("ProductImageThumb");
				imagestr = imagestr.replace(" ", "%20");
				imagelist.add(imagestr);
				descriptionlist.add(jsonobj.getString("Description"));
				uomlist.add(jsonobj.getString("UnitName"));
				Err=jsonobj.getString("Err");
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

	for (int i = 0; i < productnamelist.size(); i++) {
		 itemlist.add((String) productnamelist.get(i));
			                                                   
	                                                   }
// Same rule as the other product tasks: at least one row and a last Err other than "No Data".
if(itemlist.size() >=1 && !Err.matches("No Data")){
	 
	 noitems.setVisibility(View.GONE);
	 listmain.setVisibility(View.VISIBLE);
}else{
 
 noitems.setVisibility(View.VISIBLE);
 listmain.setVisibility(View.GONE);
}
 

// A new adapter makes the list show the rebuilt itemlist.
listmain.setAdapter(new ImageAdapter(ac));
	} catch (Exception e) {
	}
}

}

/**
 * Builds and shows the pantry-list selection dialog and stores its list in listView1 for the
 * caller to fill. Exceptions are swallowed.
 */
void openTheThemedDialogSelectPantryList() {
	
	try {
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		dialogselect = new Select_Pantry_large(ac, R.style.MyThemedDialogRinku);
		dialogselect.setTitle("Here's my title");
		TextView textView1=(TextView)dialogselect.findViewById(R.id.textView1);
		textView1.setText("SELECT PANTRY LIST"); 
		listView1 = (ListView) dialogselect.findViewById(R.id.listView1);
		// This local noitems belongs to the selection dialog and hides the product dialog's field
		// of the same name.
		TextView noitems =(TextView) dialogselect.findViewById(R.id.noitems);
		// With no pantry names, the list is hidden and the empty message is shown instead.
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
 * Adapter for the pantry-list selection dialog, with one row per entry in pantrylistname.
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

	class ViewHolder {
		View view;
		TextView textname;
		int postion;
	}

	/**
	 * Inflates a new row each time and does not reuse convertView. The position indexes
	 * pantrylistname and pantry_listid together.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		inflater = LayoutInflater.from(ac);

		final ViewHolder vh = new ViewHolder();
		vh.postion = position;
		vh.view = convertView;

		View view = inflater.inflate(R.layout.list_row_pantrylist, null);


		vh.textname = (TextView) view.findViewById(R.id.textView1);
		vh.textname.setText(pantrylistname.get(position));

		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// The dialog is closed first, and then the ID at the same position in
				// pantry_listid is stored in pntryid for AsyncTaskForAddnewItem.
				dialogselect.dismiss();
				pntryid=pantry_listid.get(vh.postion);
				AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
		        myWebFetch.execute();
				
				
				
			}
		});

		return view;
	}
}

		/**
		 * Hides the soft keyboard using the given view's window token, so the search results are
		 * not covered.
		 */
		public void hideKeyboard(View view) {
	    InputMethodManager inputMethodManager = 
	                   (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
	    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

		/**
		 * Finds a visible row's product by its ID in productidlist and returns the first match, or
		 * -1 if the ID is missing. For example, full IDs ["7","9","12"] with visible IDs
		 * ["9","12"] map row 1 to index 2.
		 */
		private int fullIndex(int row) {
			return productidlist.indexOf(productidlist_clone.get(row));
		}


		
}
