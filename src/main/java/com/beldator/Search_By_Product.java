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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements SwipeInterface, whose direction methods right2left, left2right, top2bottom and
 * bottom2top are at the end of the class; this activity is handed to ActivitySwipeDetector in
 * onCreate. Only left2right has a body.
 */
public class Search_By_Product extends Activity implements SwipeInterface 
{
	private Activity ac;
	/**
	 * Err holds the "Err" string of the last product object parsed and is compared with "No Data"
	 * after each load. CategoryId is the category id string taken from car1arry_id and parsed to
	 * an int for GetProductsByCategory.
	 */
	String Err,imagestr,Error="",preitemid,pntryid,responseText,response,uri,responseText_for_GetProductFilters,CategoryId;
	Button button1;
	private SharedPreferences pref1,pref0;
	/**
	 * The rep_* values come from the LOGINUSER preferences and the others from SELECTED_CUSTOMAR,
	 * each defaulting to "0" when the key is absent. custamerid is later parsed with
	 * Integer.parseInt for the pantry lookup, so it must stay a decimal string.
	 */
	private  String usr_image,custamername,custamerid="0",repcheck,rep_custamername,rep_custamerid="0",rep_repcheck,car1,rep_usr_image;
	private LayoutInflater inflater=null;
	AlertDialog alertDialog;
	/**
	 * Names of the rows currently shown; ImageAdapter.getCount returns its size, so replacing its
	 * contents and resetting the adapter is how the list is redrawn.
	 */
	private ArrayList<String> itemlist = new ArrayList<String>();
	/**
	 * Category names for the spinner; index 0 holds the "Select Category" placeholder, so spinner
	 * position equals index here.
	 */
	private ArrayList<String> car1arry = new ArrayList<String>();
	/**
	 * Category ids parallel to car1arry, including a placeholder at index 0, so
	 * car1arry_id.get(pos) is the id of the category at spinner position pos.
	 */
	private ArrayList<String> car1arry_id = new ArrayList<String>();
	private ArrayList<String> filternamearry = new ArrayList<String>();
	/**
	 * Filter ids parallel to filternamearry; each id is also used as the view id of that filter's
	 * tab button, which is how buttons are found with findViewById and matched in btnclickForGive.
	 */
	private ArrayList<Integer> filteridarry = new ArrayList<Integer>();
	/**
	 * codelist through porductcompanypricelist, together with productnamelist, productidlist and
	 * product_filter_name_list, are parallel lists: every product parse loop adds one entry to
	 * each in response order, so index i names the same product in all of them. A missing key
	 * throws partway through an object and can leave them at different lengths.
	 */
	private ArrayList<String> codelist=new ArrayList<String>();
	private ArrayList<String> pricelist=new ArrayList<String>();
	private ArrayList<String> imagelist=new ArrayList<String>();
	private ArrayList<String> descriptionlist=new ArrayList<String>();
	private ArrayList<String> uomlist = new ArrayList<String>();
	private ArrayList<String> productIsAvailablelist = new ArrayList<String>();
	private ArrayList<String> porductspacialpricelist = new ArrayList<String>();
	/**
	 * Holds "true" or "false" produced by String.valueOf on the IsSpecial boolean; the cart code
	 * turns it back into a Boolean with Boolean.parseBoolean.
	 */
	ArrayList<String> porductisspaciallist = new ArrayList<String>();
		/**
		 * Every product gets "1" here when parsed; the list is passed to the detail screen as
		 * pro_qty.
		 */
		private ArrayList<String> porductqty = new ArrayList<String>();
		private ArrayList<String> productnamelist = new ArrayList<String>();
		private ArrayList<String> productidlist = new ArrayList<String>();
		private  ArrayList<String> prodctfiltrlist = new ArrayList<String>();
		/**
		 * Integer filter id per product, compared with filteridarry values via Integer.equals so
		 * the ids are matched by value.
		 */
		private  ArrayList<Integer> porductfilteridlist = new ArrayList<Integer>();
		private  ArrayList<String> porductcompanypricelist = new ArrayList<String>();	
		/**
		 * Set by the cart button scan: true when the tapped product's code is already in
		 * GlobalClassForThisApp.cart_list_item_code.
		 */
		private boolean uniqcheck=false;
		private New_order dialog;
		private ListView listmain;
		/**
		 * Static, so its value is shared by every instance of this activity; onCreate sets it to
		 * true.
		 */
		static boolean searchcheck=false;
		LinearLayout main_layerForGive;
		 /**
		  * Two separate non-cancelable progress dialogs: progressDialog is shown by
		  * showProgressBar and progressDialogForGetProductFilters by the category product task,
		  * and each task dismisses the one it showed.
		  */
		 private ProgressDialog progressDialog,progressDialogForGetProductFilters;
		TextView noitems;
		Spinner spinerfor_category;
		/**
		 * True while the spinner sits on the placeholder at position 0; the Enter key handler then
		 * returns false and no text search starts.
		 */
		boolean spiner_postion; 
		EditText editText1;
		ListView listView1;
		String FilterProductsresponseText,GetSpecialProductsresponseText,responseText_for_all,FilterId,FilterText,giveID;
		 private  ArrayList<String> product_filter_name_list = new ArrayList<String>();
		/**
		 * Activity context kept for AlertDialog.Builder, which needs an activity window rather
		 * than the application context.
		 */
		final Context context = this;
		/**
		 * Index into the cart lists reached by the duplicate scan in the cart button; the OK
		 * button of the "updated quantity" dialog reads it when pressed, so it is the matched
		 * index after a break.
		 */
		int ie;
		ImageView searchbycst,searchbyprod,img_cart_fragment;
		TextView nameuser,txt_cart_quantity;
		Select_Pantry_large dialogselect;
		/**
		 * Product ids of the visible rows, kept parallel to itemlist; fullIndex looks each id up
		 * in productidlist to find the row's position in the full lists.
		 */
		private ArrayList<String> productidlist_clone = new ArrayList<String>();
		RelativeLayout relativeLayout1,cartLayout;
		/**
		 * pantrylistname, pantry_listid and pantry_err are parallel, one entry per pantry list
		 * returned by GetCustomerPantryList.
		 */
		ArrayList<String> pantrylistname=new ArrayList<String>();
		ArrayList<String> pantry_listid=new ArrayList<String>();
		ArrayList<String> pantry_err=new ArrayList<String>();
		int tempId=0;
		@Override
		protected void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			// The layout must be set before findViewById below, otherwise every lookup returns
			// null.
			setContentView(R.layout.search_screen);
			try
			{
				ac=this;
				// pref1 supplies the logged-in rep's values and pref0 those of the selected
				// customer; nameuser shows the rep name.
				pref1 = getSharedPreferences("LOGINUSER", MODE_PRIVATE);
				pref1.edit();
				rep_custamername=pref1.getString("Rap_User_name","0");
				rep_custamerid=pref1.getString("Rap_User_id","0");
				rep_repcheck=pref1.getString("Rap_Rapcheck","0");
				rep_usr_image=pref1.getString("Rap_User_Image","0");
				pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
				custamername=pref0.getString("User_name","0");
				custamerid=pref0.getString("User_id","0");
				repcheck=pref0.getString("Rapcheck","0");
				usr_image=pref0.getString("User_Image","0");
				
				// The detector is given this activity as its SwipeInterface and is attached as the
				// touch listener of the root layout mainlay.
				ActivitySwipeDetector swipe = new ActivitySwipeDetector(this);
				RelativeLayout swipe_layout=(RelativeLayout) findViewById(R.id.mainlay);
				swipe_layout.setOnTouchListener(swipe);
				overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
				searchbycst=(ImageView)findViewById(R.id.searchbycst);
				searchbyprod=(ImageView)findViewById(R.id.searchbyproduct);
				nameuser=(TextView)findViewById(R.id.nameuser);
				nameuser.setText(rep_custamername);
				// Emptied before the category task appends to them, so the placeholder it inserts
				// at index 0 lines up with spinner position 0.
				car1arry.clear();
				car1arry_id.clear();
				filternamearry.clear();
				filteridarry.clear();
				searchcheck=true;
				// Shared static flags read elsewhere are set here on every creation of the screen.
				Place_Order.panlistidcheck=false;
				// The search dialog is not built here; the task's onPostExecute opens it once
				// categories and filters have arrived.
				AsyncTaskForGetProductCategories myWebFetch = new AsyncTaskForGetProductCategories();
				myWebFetch.execute();	
			}catch(Exception e){}
		}

		public void onResume()
		{
		// When onResume runs before the category task has built the dialog, txt_cart_quantity and
		// cartLayout are still null; the catch absorbs that case.
		try
		{
		// Only a non-empty cart updates the badge here; with an empty cart the visibility is left
		// as it was.
		if (GlobalClassForThisApp.cart_list_item_code.size() > 0) 
			{
				txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
				if(GlobalClassForThisApp.cart_list_item_code.size()>=1)
				{
				cartLayout.setVisibility(View.VISIBLE);
				}
				else
				{
				cartLayout.setVisibility(View.GONE);
				}
			}
	   }
	   catch(Exception e)
	   {
	   }
		  super.onResume();
		}
		
		/**
		 * Builds the New_order dialog holding the search UI and wires all its listeners: cart
		 * badge, Enter-key search, live text filtering and category selection. Called once from
		 * the category task, after which getFirstFilterButtons adds tabs into main_layerForGive.
		 */
		void openTheThemedDialog()
		{
			try
			{
				overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
				dialog = new New_order(Search_By_Product.this, R.style.MyThemedDialog);
				dialog.setTitle("Here's my title"); 
				// main_layerForGive is the container that getFirstFilterButtons fills and that the
				// tab highlighting code searches by filter id.
				main_layerForGive = (LinearLayout) dialog.findViewById(R.id.linearLayoutOne);
				noitems = (TextView) dialog.findViewById(R.id.noitems);
				relativeLayout1=(RelativeLayout)dialog.findViewById(R.id.relativeLayout1);
				LinearLayout ffff = (LinearLayout)dialog.findViewById(R.id.main);
				ffff.requestFocus();
				
				
				cartLayout=(RelativeLayout) dialog.findViewById(R.id.cartLayout);
				img_cart_fragment=(ImageView) dialog.findViewById(R.id.img_cart_fragment);
				txt_cart_quantity=(TextView)  dialog.findViewById(R.id.txt_cart_quantity);
				// The badge shows the number of distinct cart rows, not the sum of quantities; the
				// layout is hidden while the cart is empty.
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
					  public void onClick(View v) 
					  {
						  Intent intn=new Intent(getApplicationContext(),Checkout_page.class);
						  startActivity(intn);
					  }
				  });
				// These views belong to the dialog, not the activity layout, so they are looked up
				// through dialog.findViewById.
				spinerfor_category = (Spinner)dialog.findViewById(R.id.spinner1);
				listmain = (ListView)dialog.findViewById(R.id.listView1);
				editText1=(EditText)dialog.findViewById(R.id.editText1);
				System.out.println("search by pro if work     ");
				editText1.setOnKeyListener(new View.OnKeyListener() 
				{
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event)
					{
						// With the placeholder category selected every key passes through
						// unhandled, so Enter does nothing.
						if (spiner_postion) 
						{
							return false;
						}
						// 66 is the Android key code for Enter; acting only on ACTION_DOWN runs
						// one search per press instead of two.
						if (event.getAction() == event.ACTION_DOWN && keyCode == 66) 
						{
							// Every parallel list is emptied first because AsyncTaskForSearch
							// appends to them; without this, results of earlier searches would
							// stay mixed in.
							itemlist.clear();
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
							prodctfiltrlist.clear();
							porductfilteridlist.clear();
							porductspacialpricelist.clear();
							porductisspaciallist.clear();
							productIsAvailablelist.clear();
							porductqty.clear();
							product_filter_name_list.clear();
							porductcompanypricelist.clear();
							hideKeyboard(v);
							AsyncTaskForSearch myWebFetch = new AsyncTaskForSearch();
							myWebFetch.execute();
							return true;
						} 
						else if (keyCode == event.KEYCODE_BACK)
						{
							finish();
							dialog.dismiss();
						}
						return false;

					}
				});
				// Cancelling the dialog, for example by touching outside it or pressing back, ends
				// the activity, since the dialog is the whole visible screen.
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) 
					{
						finish();
					}
				});
				editText1.addTextChangedListener(new TextWatcher() {
					public void afterTextChanged(Editable s) 
					{}
					public void beforeTextChanged(CharSequence s, int start, int count, int after) 
					{}
					// Filters the full product list on every keystroke with a case-insensitive
					// substring test; for example "Green Tea" stays visible when the text is
					// "TEA", because both sides are lowercased before contains.
					public void onTextChanged(CharSequence s, int start, int before, int count)
					{
						itemlist.clear();
						productidlist_clone.clear();
						for (int i = 0; i < productnamelist.size(); i++)
						{
							if (productnamelist.get(i).toLowerCase().contains(s.toString().toLowerCase())) 
							{
								itemlist.add(productnamelist.get(i));
								// The id is added at the same moment as the name so
								// productidlist_clone stays parallel to itemlist.
								productidlist_clone.add(productidlist.get(i));
							}
							 listmain.setAdapter(null);
							 // ImageAdapter reads itemlist directly, so installing a fresh adapter
							 // makes the list redraw with the current filtered names.
							 listmain.setAdapter(new ImageAdapter(ac));
						}
					}
				});
				spinerfor_category.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() 
				{
					public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
						
						System.out.println("spiner_postion     "+spiner_postion);
						// Positions above 0 are real categories because index 0 is the
						// placeholder; a new category clears the text, the visible lists and all
						// parallel lists before reloading.
						if (pos > 0)
						{
							spiner_postion = false;
							noitems.setVisibility(View.GONE);
							// Clearing the text fires onTextChanged, which also empties itemlist
							// and productidlist_clone.
							editText1.setText("");
							
							// Index of the category without the placeholder; for example pos 3
							// gives car1 "2", while CategoryId below uses pos itself against
							// car1arry_id.
							car1=String.valueOf(pos-1);
							CategoryId=car1arry_id.get(pos);
							FilterId=String.valueOf(0);
							FilterText="";
							productnamelist.clear();
							porductfilteridlist.clear();
							productidlist.clear();
							productidlist_clone.clear();
							prodctfiltrlist.clear();
							codelist.clear();
							pricelist.clear();
							imagelist.clear();
							descriptionlist.clear();
							uomlist.clear();
							porductspacialpricelist.clear();
							porductisspaciallist.clear();
							porductqty.clear();
							productIsAvailablelist.clear();
							product_filter_name_list.clear();
							porductcompanypricelist.clear();
							// The task runs asynchronously, so the code below runs against the
							// lists as they are now, just emptied; the task's onPostExecute
							// appends the downloaded products to itemlist later.
							AsyncTaskForFilterProducts myWebFetch1 = new AsyncTaskForFilterProducts();
							myWebFetch1.execute();
								// Every filter tab gets the unselected background before the first
								// tab is highlighted at the end of this handler.
								for (int i = 0; i < filternamearry.size(); i++) 
								{
									main_layerForGive.findViewById(filteridarry.get(i)).setBackgroundResource(R.drawable.tab2);
								}
								
								itemlist.clear();
								for (int i = 0; i < productnamelist.size(); i++) 
								{
								 itemlist.add(productnamelist.get(i));
								}
								if (itemlist.size() < 1) 
								{
									noitems.setVisibility(View.VISIBLE);
								} 
								else 
								{
									noitems.setVisibility(View.GONE);
								}
								listmain.setAdapter(new ImageAdapter(ac));
								for (int i = 1; i < filteridarry.size(); i++) 
								{
									main_layerForGive.findViewById(filteridarry.get(i)).setBackgroundResource(R.drawable.tab2);
								}
							
						} 
						else
						{
							// Selecting the placeholder turns off Enter searching and shows the
							// no-items text.
							spiner_postion = true;
							noitems.setVisibility(View.VISIBLE);
						}
						// In both branches the tab at index 0 is marked selected; btnclickForGive
						// treats the tab whose id is 0 as "show all".
						main_layerForGive.findViewById(filteridarry.get(0)).setBackgroundResource(R.drawable.tab1);
					}
					public void onNothingSelected(AdapterView<?> arg1) 
					{
						System.out.println("Nothing S0");
						Log.i("AAA", "Nothing S0");
					}
				});
				dialog.show();
			}
		
			catch(Exception e){}
		}
			/**
			 * Clears several product lists before the activity closes.
			 */
			@Override			  
			public void onBackPressed() 
			{
				productnamelist.clear();
				porductfilteridlist.clear();
				productidlist.clear();
				productidlist_clone.clear();
				porductspacialpricelist.clear();
				porductisspaciallist.clear();
				porductqty.clear();
				productIsAvailablelist.clear();
				overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
				super.onBackPressed();
			}
		
		/**
		 * Posts str to Url_class.URL + "FilterProducts" and stores the body in
		 * FilterProductsresponseText. On any exception it only prints it, so the caller gets
		 * whatever that field held before, which is null if nothing has been stored yet.
		 */
		public String executeHttpPostForFilterProducts(String str) throws Exception {
			try {
					HttpClient httpClient = new DefaultHttpClient();
					String urlonly="FilterProducts";
					String urltext=Url_class.URL+urlonly;
					System.out.println(urltext);
					HttpPost httpPostRequest = new HttpPost(urltext);
					StringEntity se;
					se = new StringEntity(str,"UTF-8");
					// The body is sent as given in UTF-8 and labelled as form data; the string is
					// not encoded here.
					se.setContentType("application/x-www-form-urlencoded");
					httpPostRequest.setEntity(se);
					HttpResponse httpResponse = httpClient.execute(httpPostRequest);
					HttpEntity resEntityPost = httpResponse.getEntity();
					FilterProductsresponseText = EntityUtils.toString(resEntityPost);
			} 
			catch (Exception e)
			{
				System.out.println("jordan check   "+e);
				
			}
			return FilterProductsresponseText;
	}
		/**
		 * Separate from showProgressBar so the category product load has its own dialog field; it
		 * is non-cancelable, so AsyncTaskForFilterProducts.onPostExecute must dismiss it.
		 */
		public void showProgressBarForGetProductFilters() 
		{
			progressDialogForGetProductFilters = new ProgressDialog(ac);
			progressDialogForGetProductFilters.setIcon(R.drawable.logosm);
			progressDialogForGetProductFilters.setTitle(" ");
			progressDialogForGetProductFilters.setMessage("Processing Please wait.");
			progressDialogForGetProductFilters.setCancelable(false);
			progressDialogForGetProductFilters.setIndeterminate(true);
			progressDialogForGetProductFilters.show();
			return;
		}
		/**
		 * Loads the products of the selected category by GET and appends them to the parallel
		 * lists and itemlist.
		 */
		class AsyncTaskForFilterProducts extends AsyncTask<Void, Void, Void>
		{
			@Override
			protected void onPreExecute() 
			{
			   super.onPreExecute();
			   showProgressBarForGetProductFilters();
			}
			
			@Override
			protected Void doInBackground(Void... arg0) {
				
				try 
				{
					// GetMethodByIdClass works through static fields: methodname and custid must
					// be set before executeHttpPostForGet, and responseText is read after it, here
					// with the category id in custid.
					GetMethodByIdClass.methodname="GetProductsByCategory/";
					GetMethodByIdClass.custid = Integer.parseInt(CategoryId);
					GetMethodByIdClass.executeHttpPostForGet();
					FilterProductsresponseText=GetMethodByIdClass.responseText;
					
					System.out.println("FilterProducts Recive------>     "+FilterProductsresponseText);
				} 
				catch (Exception e)
				{
					System.out.println("jordan check 1   "+e);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) 
			{
			   super.onPostExecute(result);
			   try 
				{
					// This endpoint returns a plain JSON array of product objects; a null or
					// malformed response throws, is printed, and leaves the lists empty so the
					// no-items view shows.
					JSONArray jArray = new JSONArray(FilterProductsresponseText);
					System.out.println("product result     "+jArray);
					for(int i=0; i < jArray.length(); i++)
					{
						JSONObject jsonobj = jArray.getJSONObject(i);
						productnamelist.add(jsonobj.getString("ProductName"));
						productidlist.add(jsonobj.getString("ID"));
						productidlist_clone.add(jsonobj.getString("ID"));
						product_filter_name_list.add(jsonobj.getString("FilterName"));
						// Overwritten for each product, so after the loop Err is the last object's
						// value; with an empty array it keeps its previous value.
						Err=jsonobj.getString("Err");
						porductfilteridlist.add(Integer.parseInt(jsonobj.getString("FilterId")));
						codelist.add(jsonobj.getString("ProductCode"));
						pricelist.add(jsonobj.getString("Price"));
						imagestr=jsonobj.getString("ProductImageThumb");
						// Spaces in the thumbnail path are percent-encoded so it can be used in a
						// URL; for example "tea bag.jpg" becomes "tea%20bag.jpg".
						imagestr=imagestr.replace(" ","%20");
						imagelist.add(imagestr);
						descriptionlist.add(jsonobj.getString("Description"));
						uomlist.add(jsonobj.getString("UnitName"));
						porductcompanypricelist.add(jsonobj.getString("CompanyPrice"));
						
						porductisspaciallist.add(String.valueOf(jsonobj.getBoolean("IsSpecial")));
						porductspacialpricelist.add(jsonobj.getString("SpecialPrice"));
						productIsAvailablelist.add(String.valueOf(jsonobj.getBoolean("IsAvailable")));
						porductqty.add("1");
					} 
				} 
				catch (Exception e)
				{
					System.out.println("jordan check 2   "+e);
				}
				for(int j=0;j<productnamelist.size();j++)
				{
					itemlist.add(productnamelist.get(j));
				}
				// The list hides when nothing was parsed or when the last object's Err is "No
				// Data".
				if(itemlist.size()<1 || Err.matches("No Data"))
				{
					noitems.setVisibility(View.VISIBLE);
					listmain.setVisibility(View.GONE);
				}
				else
				{
					noitems.setVisibility(View.GONE);
					listmain.setVisibility(View.VISIBLE);
				}
				listmain.setAdapter(new ImageAdapter(ac));
				// Dismissed here in every case, because the dialog is non-cancelable and nothing
				// else closes it.
				progressDialogForGetProductFilters.dismiss();
			}
		}
		
		/**
		 * GETs Url_class.URL + "GetProductCategories" into responseText. Errors are printed and
		 * swallowed, so a failure returns the field's earlier value; responseText is also written
		 * by the pantry task.
		 */
		public String executeHttpPostForGetProductCategories() throws Exception 
		{
				try {
					HttpClient httpClient = new DefaultHttpClient();
					String urlonly="GetProductCategories";
					String urltext=Url_class.URL+urlonly;
					System.out.println(urltext);
				    HttpGet httpPostRequest = new HttpGet(urltext);
					HttpResponse httpResponse = httpClient.execute(httpPostRequest);
					HttpEntity resEntityPost = httpResponse.getEntity();
				    responseText = EntityUtils.toString(resEntityPost);
					System.out.println("Categoryes_Recive------>      "+responseText);
			  } catch (Exception e) {
					e.printStackTrace();
			   }
				return responseText;
		}

		/**
		 * Same pattern as the category request, storing the body of "GetProductFilters" in
		 * responseText_for_GetProductFilters.
		 */
		public String executeHttpPostForGetProductFilters() throws Exception 
		{
				try {
					HttpClient httpClient = new DefaultHttpClient();
					String urlonly="GetProductFilters";
					String urltext=Url_class.URL+urlonly;
					System.out.println(urltext);
				    HttpGet httpPostRequest = new HttpGet(urltext);
					HttpResponse httpResponse = httpClient.execute(httpPostRequest);
					HttpEntity resEntityPost = httpResponse.getEntity();
					responseText_for_GetProductFilters = EntityUtils.toString(resEntityPost);
					System.out.println("Categoryes_Recive------>      "+responseText_for_GetProductFilters);
			  } catch (Exception e) {
					e.printStackTrace();
			   }
				return responseText_for_GetProductFilters;
		}
		
		 /**
		  * Returns true when the mobile or Wi-Fi network is connected or connecting, and false
		  * otherwise; the else-if branch has no effect on the result.
		  */
		 public final boolean isInternetOn() 
			{
				boolean val=false;
			ConnectivityManager connec =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			if(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
			connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING ||
			connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
			connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED )
			{
			val=true;
			}
			else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() != NetworkInfo.State.DISCONNECTED &&
			connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED  ) 
			{
			}
			return val;
			}
		 /**
		  * Shows the shared non-cancelable progressDialog used by the search, pantry, add-item and
		  * category tasks. Calling it again before a dismiss replaces the field, so those tasks
		  * must not overlap.
		  */
		 public void showProgressBar() 
			{
				progressDialog = new ProgressDialog(ac);
				progressDialog.setIcon(R.drawable.logosm);
				progressDialog.setTitle(" ");
				progressDialog.setMessage("Processing Please wait.");
				progressDialog.setCancelable(false);
				progressDialog.setIndeterminate(true);
				progressDialog.show();
				return;
			}
		 
		 /**
		  * Adds one tab button per filter to main_layerForGive, so it must run after
		  * openTheThemedDialog has set that field; each button sits in its own horizontal wrapper
		  * layout.
		  */
		 public void getFirstFilterButtons()
			{
				
				for(int i=0;i<filternamearry.size();i++)
				{
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					LinearLayout   container=new LinearLayout(getApplicationContext());
					LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					params1.setMargins(1, 0, 0,0);
					container.setOrientation(container.HORIZONTAL);
					container.setLayoutParams(params);
					button1 = new Button(getApplicationContext());
					button1.setLayoutParams(params1);
					button1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
					button1.setText(filternamearry.get(i));
					// The filter id becomes the button's view id; btnclickForGive reads it back
					// with getId and the highlighting code finds the button with findViewById.
					button1.setId(filteridarry.get(i));
					button1.setTextSize(16);
					button1.setWidth(85);
					button1.setSingleLine(true);
					button1.setTextColor(Color.parseColor("#424242"));
					button1.setBackgroundResource(R.drawable.tab2);
					button1.setOnClickListener(btnclickForGive);
					container.addView(button1);
					main_layerForGive.addView(container);
				}
			}
		 /**
		  * Filter tab handler: the button id "0" shows every loaded product, while any other id
		  * shows only products whose porductfilteridlist entry equals it. For example, with
		  * filters [0, 5, 7], tapping 5 highlights the second tab and keeps products whose filter
		  * id is 5.
		  */
		 View.OnClickListener btnclickForGive=new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					itemlist.clear();
					productidlist_clone.clear();
					 // String.matches uses a regex, but a decimal id has no special characters, so
					 // it acts here as whole-string equality.
					 String id= String.valueOf(v.getId());
					 System.out.println("idddddddddd     "+id);
					 if(id.matches("0"))
					 {
						 for(int i=0;i<productnamelist.size();i++)
						 {
							 itemlist.add(productnamelist.get(i));
							 productidlist_clone.add(productidlist.get(i));
						 }
						 // Loops run 1..size and index with i-1, so every tab is covered.
						 for(int i=1;i<=filteridarry.size();i++)
						 {
							main_layerForGive.findViewById(filteridarry.get(i-1)).setBackgroundResource(R.drawable.tab2);
						 }
						 main_layerForGive.findViewById(filteridarry.get(0)).setBackgroundResource(R.drawable.tab1);
					 }
					 else
					 {
						 for(int i=1;i<=filteridarry.size();i++)
						 {
							 if(id.matches(String.valueOf(filteridarry.get(i-1))))
							 {
								 System.out.println(String.valueOf(i)+"      idddddddddd     "+id);
								main_layerForGive.findViewById(filteridarry.get(i-1)).setBackgroundResource(R.drawable.tab1);
								for(int j=0;j<porductfilteridlist.size();j++)
								{
									// Integer.equals compares values; with == only small cached
									// Integer values would compare equal.
									if(porductfilteridlist.get(j).equals(filteridarry.get(i-1)))
									{
										System.out.println(String.valueOf(j)+"      idddddssssss     "+(i-1));
										itemlist.add(productnamelist.get(j));
										productidlist_clone.add(productidlist.get(j));
									}
								}
							 }
							 else
							 {
								main_layerForGive.findViewById(filteridarry.get(i-1)).setBackgroundResource(R.drawable.tab2);
							 }
						 }
						
					  }
					// "No products found" is set when the filtered list is empty; otherwise the
					// hidden view's text is reset to "No Item Available".
					if(itemlist.size()<1)
			    	{
			    		noitems.setVisibility(View.VISIBLE);
			    		noitems.setText("No products found");
			    	}
			    	else
			    	{
			    		noitems.setVisibility(View.GONE);
			    		noitems.setText("No Item Available");
			    	}
				listmain.setAdapter(new ImageAdapter(ac));
				}
			};
			
			

		/**
		 * Row adapter over itemlist: each row shows one visible name and wires three actions, add
		 * to cart, add to pantry and open details. A new row is inflated on every call and
		 * convertView is not reused.
		 */
		public class ImageAdapter extends BaseAdapter 
		{
			
			public ImageAdapter(Context c) 
			{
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
			public View getView(int position, View convertView,ViewGroup parent) 
			{
			inflater = LayoutInflater.from(ac);
			// A new holder per row, captured by that row's listeners; postion is the visible row
			// index, which fullIndex converts to the full-list index.
			ViewHolder vh = new ViewHolder();
			  vh.postion=position;
				vh.view=convertView;
			View   view = inflater.inflate(R.layout.palec_order, null);
			vh.textname = (TextView) view.findViewById(R.id.textView1);
			vh.textname.setText(itemlist.get(position));
			
			
			vh.cartbtn = (ImageView) view.findViewById(R.id.cartbtn);
			vh.pntrybtn = (TextView) view.findViewById(R.id.pntrybtn);
			vh.cartbtn.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View arg0)
				{
					uniqcheck=false;
					// p indexes the full parallel lists; vh.postion only indexes itemlist and
					// productidlist_clone.
					int p=fullIndex(vh.postion);
					// Linear scan of the cart by product code; a match sets uniqcheck and breaks,
					// leaving ie at the matched cart index.
					for(int i=0;i<GlobalClassForThisApp.cart_list_item_code.size();i++)
					{
						ie=i;
						System.out.println(codelist.get(vh.postion)+"   ====    "+GlobalClassForThisApp.cart_list_item_code.get(i));
						try
						{
							// equals compares this product's code with the stored cart code as
							// plain text. Any exception thrown here is ignored and
							// counts as no match.
							if(codelist.get(p).equals(GlobalClassForThisApp.cart_list_item_code.get(i)))
							{	uniqcheck=true;
								break;
							}	
						}
		    	    	catch (Exception e)
		    	    	{
		    	    		
		    	    	}
					}
					if(uniqcheck)
	    	    	{
	    	    		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
	    	    		alertDialogBuilder.setTitle(" ");
	    	    		alertDialogBuilder.setIcon(R.drawable.logosm).setMessage("Do you want to add this item  with an updated quantity?")
	    	    		.setCancelable(true).setPositiveButton("OK", new DialogInterface.OnClickListener() 
	    	    		{
	    	    			public void onClick(DialogInterface dialog,int id) 
	    	    			{
	    	    				// Resets the existing cart row's quantity to "1" instead of adding
	    	    				// a second row with the same code.
	    	    				GlobalClassForThisApp.cart_list_item_qty.set(ie, "1");
	    	    				alertDialog.dismiss();
       	     			    }
	    	    		}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
	    	    		{
	    	    			public void onClick(DialogInterface dialog,int id) 
	    	    			{
	    	    				alertDialog.dismiss();
	    	    			}
	    	    		});
	    	    		alertDialog = alertDialogBuilder.create();
	   				 	alertDialog.show();
	    	    		
	    	    	}
	   				else if(!uniqcheck)
	   				{
	   					GlobalClassForThisApp.isFirstTimeGetFocused.add(true);
	   					GlobalClassForThisApp.cart_list_item_name.add(productnamelist.get(p));
	   					// Equals productidlist.get(p), because fullIndex found p by looking up
	   					// this same id.
	   					GlobalClassForThisApp.cart_list_item_id.add(productidlist_clone.get(vh.postion));
	   					GlobalClassForThisApp.cart_list_item_qty.add("1");
		   				GlobalClassForThisApp.cart_list_item_desc.add(descriptionlist.get(p));
		   				GlobalClassForThisApp.cart_list_item_code.add(codelist.get(p));
		   				GlobalClassForThisApp.cart_list_item_spcl_image.add(imagelist.get(p));
		   				GlobalClassForThisApp.cart_list_item_price.add(pricelist.get(p));
		   				GlobalClassForThisApp.porductIsAvailable.add(productIsAvailablelist.get(p));
		   				GlobalClassForThisApp.cart_list_item_filtername.add(product_filter_name_list.get(p));
		   				GlobalClassForThisApp.cart_list_item_Umo.add(uomlist.get(p));
		   				GlobalClassForThisApp.cart_list_item_isspacial_price.add(Boolean.parseBoolean(porductisspaciallist.get(p)));
		   				GlobalClassForThisApp.cart_list_item_spcl_price.add(porductspacialpricelist.get(p));
		   				GlobalClassForThisApp.cart_list_item_companyprice.add(porductcompanypricelist.get(p));
		   				GlobalClassForThisApp.cart_list_item_comment.add(GlobalClassForThisApp.commentstr);
	   					cartLayout.setVisibility(View.VISIBLE);
						// The badge shows the new cart size immediately, since onResume does not
						// run while the user stays on this screen.
						txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
	   				}
					
				}	
			});
			
			vh.pntrybtn.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// The product id is kept in preitemid for AsyncTaskForAddnewItem, which runs
					// after the user picks a pantry list. The pantry lists are emptied so the
					// fetch does not append to an earlier result.
					preitemid=productidlist_clone.get(vh.postion);
					pantrylistname.clear();
					pantry_listid.clear();
					pantry_err.clear();
					AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
					myWebFetch.execute();
				}
			});
			
			
			// Sends the full lists, not the filtered view, with Itemposition as the full index, so
			// the detail screen can page through every loaded product. The pro_specialprice extra
			// carries the IsSpecial flag strings, while pro_spclprice carries the SpecialPrice
			// values.
			view.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View arg0) 
				{	
					Intent intn=new	Intent(getApplicationContext(),Item_Detail_Swap.class);
					intn.putExtra("Itemposition",String.valueOf(fullIndex(vh.postion)));
					intn.putExtra("ItemId",productidlist_clone.get(vh.postion));
					intn.putStringArrayListExtra("pro_name", productnamelist);
					intn.putStringArrayListExtra("pro_id", productidlist);
					intn.putStringArrayListExtra("pro_filtername", product_filter_name_list);
					intn.putStringArrayListExtra("pro_specialprice", porductisspaciallist);
					intn.putStringArrayListExtra("pro_com_price", porductcompanypricelist);
					intn.putStringArrayListExtra("pro_dec", descriptionlist);
					intn.putStringArrayListExtra("pro_code", codelist);
					intn.putStringArrayListExtra("pro_umo", uomlist);
					intn.putStringArrayListExtra("pro_image", imagelist);
					intn.putStringArrayListExtra("pro_spclprice", porductspacialpricelist);
					intn.putStringArrayListExtra("pro_qty", porductqty);
					intn.putStringArrayListExtra("pro_price",pricelist);
					intn.putStringArrayListExtra("pro_stock",productIsAvailablelist);
					startActivity(intn);
				}
			});
			return view;
			}
			class ViewHolder 
			{
				
				TextView textname,pntrybtn;
				View view;
				int postion;
				ImageView cartbtn;
			}
		}
		
		 /**
		  * Row adapter for the pantry picker over pantrylistname; tapping a row closes the picker
		  * and posts the pending product into that pantry list.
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
				public View getView(int position, View convertView,
						ViewGroup parent) 
				{

					inflater = LayoutInflater.from(ac);
					ViewHolder vh = new ViewHolder();
					vh.postion=position;
				    vh.view=convertView;
					View	view = inflater.inflate(R.layout.list_row_pantrylist, null);
					vh.textname = (TextView) view.findViewById(R.id.textView1);
					vh.textname.setText(pantrylistname.get(position));
					
					view.setOnClickListener(new View.OnClickListener() {
						public void onClick(View arg0) 
						{
							dialogselect.dismiss();
							// pantry_listid is parallel to pantrylistname, so the visible row
							// index selects the matching id.
							pntryid=pantry_listid.get(vh.postion);
							AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
							myWebFetch.execute();
						}

					});
					return view;
				}
				class ViewHolder {
					TextView textname;
					View view;
					int postion;
				}
			}
		 
		 /**
		  * Posts one pantry item built from pntryid and preitemid; both must be decimal strings or
		  * Integer.parseInt throws and the item is reported as not added.
		  */
		 class AsyncTaskForAddnewItem extends AsyncTask<Void, Void, Void>
			{
				/**
				 * Set only when the background block throws; the result dialog uses it to choose
				 * between the failure and success messages.
				 */
				boolean failed=false;
				@Override
				protected void onPreExecute() 
				{
				   super.onPreExecute();
				   showProgressBar();
				}
				@Override
				protected Void doInBackground(Void... arg0) 
				{
					
					try
					{
						JSONObject jsonobj=new JSONObject();
						// ID 0 and Quantity 0 are sent for every new pantry item added here.
						jsonobj.put("ID",0);
						jsonobj.put("PantryListID", Integer.parseInt(pntryid));
						jsonobj.put("ProductID", Integer.parseInt(preitemid));
						jsonobj.put("Quantity", 0);
						String str=jsonobj.toString();
						System.out.println("Array to put new item   "+str);
						PostMethodClass.methodname="AddPantryListItems";
						// PostMethodClass also works through static fields, so methodname must be
						// set before executeHttpPostFor is called.
						PostMethodClass.executeHttpPostFor(str);
					}
					catch(Exception e)
					{
						failed=true;
					}
					return null;
				}

				@Override
				protected void onPostExecute(Void result)
				{
				   super.onPostExecute(result);
				   // The shared progress dialog is dismissed before the result dialog is shown.
				   progressDialog.dismiss(); 
				   AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
	    		   alertDialogBuilder.setTitle(" ");
	    		   alertDialogBuilder.setIcon(R.drawable.logosm).setMessage(failed ? "Product could not be added to pantry list." : "Product successfully added to pantry list.")
	    		   .setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() 
	    		   {
	    			   public void onClick(DialogInterface dialog,int id) 
	    		     {
   	     	    			alertDialog.dismiss();
	    		     }
	    		  });
	    	      alertDialog = alertDialogBuilder.create();
				  alertDialog.show();
				}
			}
		
		 /**
		  * Free-text search: posts the typed text as FilterText with CategoryId, FilterId and
		  * CustomerID all 0 and IsSpecial false, then appends the results to the parallel lists
		  * and itemlist.
		  */
		 class AsyncTaskForSearch extends AsyncTask<Void, Void, Void>
			{
				@Override
				protected void onPreExecute() 
				{
				   super.onPreExecute();
				   showProgressBar();
				}
				
				@Override
				protected Void doInBackground(Void... arg0) {
		
					try 
					{
						JSONObject jsonobj=new JSONObject();
						jsonobj.put("CategoryId", 0);
						jsonobj.put("FilterId",0);
						// The text is read when the background step runs, not when Enter was
						// pressed.
						jsonobj.put("FilterText",editText1.getText().toString());
						jsonobj.put("CustomerID", 0);
						jsonobj.put("IsSpecial",false);
						String str=jsonobj.toString();
						System.out.println("jordan data    "+str);
						PostMethodClass.methodname="FilterProducts";
						PostMethodClass.executeHttpPostFor(str);
						responseText_for_all=PostMethodClass.responseText;
					} 
					catch (Exception e)
					{
					}
					return null;
				}

				@Override
				protected void onPostExecute(Void result) 
				{
				   super.onPostExecute(result);
				   progressDialog.dismiss(); 
					try
					{	
						// Unlike GetProductsByCategory, this response is an object whose
						// FilterProductsResult array holds the products.
						JSONObject jsonobj1 = new JSONObject(responseText_for_all);
						try
						{	
							JSONArray jArray = jsonobj1.getJSONArray("FilterProductsResult");
							System.out.println("product result     "+jArray);
							// Same field order as the category loader, so the parallel lists stay
							// aligned whichever loader filled them.
							for(int i=0; i < jArray.length(); i++)
							{
								JSONObject jsonobj = jArray.getJSONObject(i);
								productidlist.add(jsonobj.getString("ID"));
								productidlist_clone.add(jsonobj.getString("ID"));
								productnamelist.add(jsonobj.getString("ProductName"));
								codelist.add(jsonobj.getString("ProductCode"));
								pricelist.add(jsonobj.getString("Price"));
								imagestr=jsonobj.getString("ProductImageThumb");
								imagestr=imagestr.replace(" ","%20");
								imagelist.add(imagestr);
								descriptionlist.add(jsonobj.getString("Description"));
								uomlist.add(jsonobj.getString("UnitName"));
								Err=jsonobj.getString("Err");
								product_filter_name_list.add(jsonobj.getString("FilterName"));
								porductfilteridlist.add(Integer.parseInt(jsonobj.getString("FilterId")));
								porductcompanypricelist.add(jsonobj.getString("CompanyPrice"));
								porductisspaciallist.add(String.valueOf(jsonobj.getBoolean("IsSpecial")));
								porductspacialpricelist.add(jsonobj.getString("SpecialPrice"));
								productIsAvailablelist.add(String.valueOf(jsonobj.getBoolean("IsAvailable")));
								porductqty.add("1");
							}
						}
						catch (Exception e)
						{
						}	
						// The inner try ends at the first bad object, yet whatever was parsed
						// before it is still shown.
						for(int j=0;j<productnamelist.size();j++)
						{
							itemlist.add(productnamelist.get(j));
						}
						// Err was set to "" before the search, so with an empty result the
						// no-items view shows through the size test alone.
						if(itemlist.size()<1 || Err.matches("No Data"))
						{
							noitems.setVisibility(View.VISIBLE);
							listmain.setVisibility(View.GONE);
						}
						else
						{
							noitems.setVisibility(View.GONE);
							listmain.setVisibility(View.VISIBLE);
						}
						listmain.setAdapter(new ImageAdapter(ac));
					}catch(Exception e){}
				}
			}	
		 
		 
		 
		 /**
		  * Builds and shows the pantry picker and assigns listView1, so it must run before an
		  * adapter is set on listView1. It also reassigns the shared noitems field to this
		  * dialog's view, so later code that touches noitems affects this dialog.
		  */
		 void openTheThemedDialogSelectPantryList()
			{
				try
				{
					overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
					dialogselect = new Select_Pantry_large(ac,R.style.MyThemedDialogRinku);
					dialogselect.setTitle("Here's my title"); 
					TextView textView1 = (TextView) dialogselect.findViewById(R.id.textView1);
					textView1.setText("SELECT PANTRY LIST");
					listView1=(ListView)dialogselect.findViewById(R.id.listView1);
					noitems = (TextView)dialogselect.findViewById(R.id.noitems);
					if (pantrylistname.size() < 1) 
					{
						noitems.setVisibility(View.VISIBLE);
						listView1.setVisibility(View.GONE);
					} 
					else 
					{
						noitems.setVisibility(View.GONE);
					}
					dialogselect.show();
				}
				catch(Exception e){}
			}
		 /**
		  * Fetches the selected customer's pantry lists, then either opens the picker or, when
		  * none are returned, sends the user to My_pantrylist.
		  */
		 class AsyncTaskForGetPantrys extends AsyncTask<Void, Void, Void>
			{
				@Override
				protected void onPreExecute() 
				{
				   super.onPreExecute();
				   showProgressBar();
				}
				@Override
				protected Void doInBackground(Void... arg0) {
					
					try
					{
						// Uses custamerid from the SELECTED_CUSTOMAR preferences; with the default
						// "0" the request is sent with id 0.
						GetMethodByIdClass.custid = Integer.parseInt(custamerid);
						GetMethodByIdClass.methodname="GetCustomerPantryList/";
						GetMethodByIdClass.executeHttpPostForGet();
						responseText=GetMethodByIdClass.responseText;
						System.out.println("recive------->    "+responseText);
					}
					catch(Exception e)
					{
					}
					return null;
				}

				@Override
				protected void onPostExecute(Void result)
				{
				   super.onPostExecute(result);
				   try
					{
					JSONArray jArray = new JSONArray(responseText);
					for(int i=0; i < jArray.length(); i++)
					{
						JSONObject jsonobj = jArray.getJSONObject(i);
						pantrylistname.add(jsonobj.getString("PantryListName"));
						pantry_listid.add(jsonobj.getString("ID"));
						pantry_err.add(jsonobj.getString("Err"));
					}
					}
					catch(Exception e){}
					// An empty pantry_err covers both an empty array and a failed parse; a first
					// entry whose Err is "No Data" is treated the same way.
					if(pantry_err.isEmpty() || pantry_err.get(0).matches("No Data"))
					{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			    		alertDialogBuilder.setTitle(" ");
			    		alertDialogBuilder.setIcon(R.drawable.logosm).setMessage("No pantry list exist please add new.")
			    		.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() 
			    		{
			    			public void onClick(DialogInterface dialog, int id) 
			    			{
			    				alertDialog.dismiss();
			    				Intent intn = new Intent(getApplicationContext(),My_pantrylist.class);
			    				startActivity(intn);
		    	     		}
			    		});
			    		alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					}
					else
					{
					   openTheThemedDialogSelectPantryList();
					   listView1.setAdapter(new ImageAdapterSelectCategory (ac));
					}
				   // Dismissed after either branch so the non-cancelable dialog never stays on
				   // screen.
				   progressDialog.dismiss(); 
				}
			}
		 
		 /**
		  * Maps a visible row to the full lists through its id. For example, with full ids
		  * ["10","20","30"] and only "30" visible, position 0 gives indexOf("30") = 2. With
		  * duplicate ids the first match wins, and an id not found gives -1.
		  */
		 private int fullIndex(int position)
		 {
			 return productidlist.indexOf(productidlist_clone.get(position));
		 }

		 /**
		  * Hides the soft keyboard using the window token of the view that has focus.
		  */
		 public void hideKeyboard(View view) {
		        InputMethodManager inputMethodManager =(InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		    }
		 
		 
		 /**
		  * Startup task: downloads categories and filters one after the other, then builds the
		  * search dialog, spinner and filter tabs in that order.
		  */
		 class AsyncTaskForGetProductCategories extends AsyncTask<Void, Void, Void>
			{
				@Override
				protected void onPreExecute() 
				{
				   super.onPreExecute();
				   showProgressBar();
				}
				
				@Override
				protected Void doInBackground(Void... arg0) {
		
					try 
					{
						// Each call catches its own errors, so a failed category request still
						// lets the filter request run.
						executeHttpPostForGetProductCategories();
						executeHttpPostForGetProductFilters();
					} 
					catch (Exception e)
					{
					}
					return null;
				}

				@Override
				protected void onPostExecute(Void result) 
				{
				   super.onPostExecute(result);
				   try
					{
						System.out.println("responseText     "+responseText);
						JSONArray jArray = new JSONArray(responseText);
						// The placeholder goes in at index 0 of both lists. For example,
						// categories A (id 4) and B (id 9) give names [Select Category, A, B] and
						// ids [0 categoy, 4, 9], so choosing B at position 2 sends CategoryId 9.
						car1arry.add(0, "Select Category");
						car1arry_id.add(0,"0 categoy");
						for(int i=0; i < jArray.length(); i++)
						{
							JSONObject jsonobj = jArray.getJSONObject(i);
							car1arry.add(jsonobj.getString("CategoryName"));
							car1arry_id.add(jsonobj.getString("CategoryID"));
						}
						// A failure in either parse jumps to the catch, so a bad category response
						// also leaves the filter lists empty.
						jArray = new JSONArray(responseText_for_GetProductFilters);
						for(int i=0; i < jArray.length(); i++)
						{
							JSONObject jsonobj = jArray.getJSONObject(i);
							filternamearry.add(jsonobj.getString("FilterName"));
							filteridarry.add(Integer.parseInt(jsonobj.getString("FilterID")));
							
						}
					}catch(Exception e){}
				    // Runs even when parsing failed, so the dialog still opens. It must come
				    // before the spinner adapter and the tab buttons, since it assigns
				    // spinerfor_category and main_layerForGive.
				    openTheThemedDialog();
					ArrayAdapter<String> career1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinnertext,car1arry);
					career1.setDropDownViewResource(R.layout.spinnerrowforselection);
					spinerfor_category.setAdapter(career1);
					getFirstFilterButtons();
					// The shared progress dialog opened in onPreExecute is closed only after the
					// dialog and tabs are built.
					progressDialog.dismiss(); 
				}
			}
		 public void right2left(View v) {
				
			}
			/**
			 * The only swipe method with a body: it performs a back press and then applies the
			 * slide animation.
			 */
			public void left2right(View v) {
				super.onBackPressed();
				overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			}
			public void top2bottom(View v) {
				
			}
			public void bottom2top(View v) {
				
			}
	}
