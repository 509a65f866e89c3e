/*
 * Runs a product browsing screen: server categories fill two spinners, and a sub-category pick or
 * an Enter-key text search posts a FilterProducts request whose JSON rows are spread over parallel
 * lists that AdapterForMainListItems reads by row position. From a row the user can put the item
 * in the global cart once an order date is confirmed in a calendar fragment, add it to a pantry
 * list chosen in a dialog, or, when the rep flag is "true", post a special price for the selected
 * customer. Rep and customer ids come from the LOGINUSER and SELECTED_CUSTOMAR preferences, and
 * AsyncTasks hand results back through shared instance fields.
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldator.GetMethodByIdClass;
import com.beldator.GetMethodClass;
import com.beldator.GlobalClassForThisApp;
import com.beldator.ImageLoader_Product;
import com.beldator.Login_Screen;
import com.beldator.NotAllowd;
import com.beldator.Place_Order;
import com.beldator.PostMethodClass;
import com.beldator.R;
import com.beldator.SwipeInterface;
import com.beldator.Url_class;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.ExtendedCaldroidFragment;
import com.roomorama.caldroid.ExtendedCaldroidListener;

import java.text.DateFormat;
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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class Search_By_Product_Detail_page extends FragmentActivity  implements SwipeInterface{

	/**
	 * Assigned in onCreate ahead of the image loader and the first task, and passed wherever a
	 * Context is needed: the list adapters, the dialogs, the progress dialogs and
	 * LayoutInflater.from.
	 */
	Activity ac;
	NotAllowd not_allowd;
	/**
	 * Unprefixed values come from SELECTED_CUSTOMAR and the rep_ ones from LOGINUSER. They are
	 * kept as strings, a missing key yields "0", and the code tests them as text, for example
	 * rep_repcheck against "true" to show rep controls and custamerid against "0" to mean no
	 * customer.
	 */
	private String repcheck;
	private String custamername;
	private String rep_custamername;
	private String rep_repcheck;
	private String car1;
	Spinner spinerfor_category;
	Spinner spinerfor_sub_category;
	TextView pro_estimate_price;
	MyDialog_Large dialog;
	TextView codeval;
	TextView itemval;
	EditText type_cut,editText1,spacial_price,enter_weight,speciel_instruction;
	EditText editText4;
	private ProgressDialog progressDialog;
	private ProgressDialog progressDialog1;
	String spcl_price_str;
	private String login_user_id;
	ListView listView1;
	ListView listview_customar;
	Select_Pantry_large dialogselect;
	String giveID;
	String new_pantry_responce;
	Spacial_price_dialog_Large dialogprice;
	private LayoutInflater inflater=null;
	/**
	 * Category spinner labels and their server ids, index for index. Index 0 holds the placeholder
	 * label with id "0", so a real category at spinner position p has its id at
	 * car1arry_id.get(p).
	 */
	private ArrayList<String> car1arry=new ArrayList<String>();
	private ArrayList<String> car1arry_id=new ArrayList<String>();
	/**
	 * Scratch lists for the sub-categories of the one main category being parsed; they are cleared
	 * per category and then flattened into a single comma-joined entry in sec_sub_car1arry and
	 * sec_sub_car1arry_id.
	 */
	private ArrayList<String> sub_car1arry=new ArrayList<String>();
	private ArrayList<String> sub_car1arry_id=new ArrayList<String>();
	/**
	 * Current contents of the sub-category spinner and the matching ids, rebuilt from the
	 * comma-joined strings each time the main category selection changes.
	 */
	private ArrayList<String> final_sub_car1arry=new ArrayList<String>();
	private ArrayList<String> final_sub_car1arry_id=new ArrayList<String>();
	/**
	 * One comma-joined entry per main category, at the same index as that category in car1arry, so
	 * the category listener can look up a category's sub-categories by spinner position.
	 */
	private ArrayList<String> sec_sub_car1arry=new ArrayList<String>();
	private ArrayList<String> sec_sub_car1arry_id=new ArrayList<String>();
	private ArrayList<String> filternamearry=new ArrayList<String>();
	private ArrayList<Integer> filteridarry=new ArrayList<Integer>();
	/**
	 * Quantity text per product row. Only the sub-category fetch appends to it, one "1" per
	 * product, and the row EditText watchers write edits back at the row's position.
	 */
	private ArrayList<String> product_qty_list=new ArrayList<String>();
	/**
	 * Parallel product lists: index i of each list describes the same product, in the order of the
	 * server's FilterProductsResult array. The fetches append to them, so they are cleared before
	 * a new result arrives, and a row's position in the list view selects the matching entries.
	 */
	private ArrayList<String> productnamelist = new ArrayList<String>();
	private ArrayList<String> product_comment_list = new ArrayList<String>();
	private ArrayList<String> productidlist = new ArrayList<String>();
	private ArrayList<String> prodctfiltrlist = new ArrayList<String>();
	private ArrayList<Integer> porductfilteridlist = new ArrayList<Integer>();
	private ArrayList<String> productidlist_clone = new ArrayList<String>();
	private ArrayList<String> productumovallist = new ArrayList<String>();
	private ArrayList<String> productgoodslist = new ArrayList<String>();
	private ArrayList<String> prodctcodelist = new ArrayList<String>();
	private ArrayList<String> porductdescriptionlist = new ArrayList<String>();
	private ArrayList<String> porductpricelist = new ArrayList<String>();
	private ArrayList<String> porductimageViewlist = new ArrayList<String>();
	private ArrayList<String> Customarid_list = new ArrayList<String>();
	private ArrayList<String> porductspacialpricelist = new ArrayList<String>();
	private ArrayList<String> companycost = new ArrayList<String>();
	ArrayList<Boolean> porductisspaciallist = new ArrayList<Boolean>();
	private ArrayList<String> porductIsAvailablelist = new ArrayList<String>();
	private ArrayList<Integer> UnitId = new ArrayList<Integer>();
	/**
	 * A second copy of each product row, filled with the same fields by the category and
	 * sub-category fetches; the sub-category result clears these lists before appending, the
	 * category result does not.
	 */
	private ArrayList<String> search_qty=new ArrayList<String>();
	private ArrayList<String> search_productnamelist = new ArrayList<String>();
	private ArrayList<String> search_productidlist = new ArrayList<String>();
	private ArrayList<String> search_prodctfiltrlist = new ArrayList<String>();
	private ArrayList<Integer> search_porductfilteridlist = new ArrayList<Integer>();
	private ArrayList<String> search_productidlist_clone = new ArrayList<String>();
	private ArrayList<String> search_productumovallist = new ArrayList<String>();
	private ArrayList<String> search_productgoodslist = new ArrayList<String>();
	private ArrayList<String> search_prodctcodelist = new ArrayList<String>();
	private ArrayList<String> search_porductdescriptionlist = new ArrayList<String>();
	private ArrayList<String> search_porductpricelist = new ArrayList<String>();
	private ArrayList<String> search_porductimageViewlist = new ArrayList<String>();
	private ArrayList<String> search_Customarid_list = new ArrayList<String>();
	private ArrayList<String> search_porductspacialpricelist = new ArrayList<String>();
	private ArrayList<String> search_companycost = new ArrayList<String>();
	ArrayList<Boolean> search_porductisspaciallist = new ArrayList<Boolean>();
	private ArrayList<String> search_porductIsAvailablelist = new ArrayList<String>();
	private ArrayList<Integer> search_UnitId = new ArrayList<Integer>();
	private ArrayList<String> search_productcommentlist = new ArrayList<String>();
	private SharedPreferences pref0;
	private ProgressDialog progressDialogser;
	LinearLayout main_layerForGive;
	TextView txt_cart_quantity,no_order;
	TextView nameuser;
	ImageView cart;
	TextView line;
	ListView list_products,ordered_list;
	ImageView infoofproduct;
	Pices_weight_big dialogpricef;
	/**
	 * Set true by an Enter-key search. Nothing in this class sets it back, so after a first search
	 * a saved special price reloads the list through AsyncTaskForSearch.
	 */
	boolean addspcl_check_text=false;
	/**
	 * Err holds the Err field of the last product row parsed by the latest fetch; the fetches test
	 * it against "No Data" to decide whether to show the empty message.
	 */
	String Err,ordered_err;
	String OrderedProductsresponseText;
	SpacialPrice_Dialog_large dialog1;
	ImageLoader_Product imageLoader; 
	/**
	 * CategoryId stays "0" and is sent as an int by the category fetch. MainCategoryId and
	 * SubCategoryId are set from the spinners and parsed with Integer.parseInt by the sub-category
	 * fetch, so they must hold numeric ids when that task runs.
	 */
	String CategoryId="0",SubCategoryId,MainCategoryId,FilterId,FilterText,GetSpecialProductsresponseText;
	/**
	 * responseText is shared by the category, customer, special price and pantry requests; each
	 * request overwrites it, and a failed request leaves the previous reply in place for the next
	 * parse.
	 */
	String responseText,FilterProductsresponseText,responseText_for_all,responseText_for_GetProductFilters;
	String response;
	String Error="";
	/**
	 * Copied from editText1 when Enter is pressed and sent as FilterText by AsyncTaskForSearch.
	 */
	private String searchFilterText="";
	final Context context = this;
	AlertDialog alertDialog;
	Button button1;
	TextView noitems;
	ImageView slidebut;
	/**
	 * Static, so the values outlive a single instance of this activity. customarcheck is set true
	 * once a customer is picked for a pantry add and makes onResume show the slide button; this
	 * class's searchcheck is read by the customer picker but not assigned here.
	 */
	static boolean searchcheck=false;
	static boolean customarcheck=false;
	/**
	 * Set by orderMethod when the clicked code is already in the cart, which stops it appending a
	 * second entry; the cart button resets it before each attempt.
	 */
	boolean uniqcheck=false;
	String codestr;
	/**
	 * Row index, price text without the dollar sign and quantity captured at the cart click. They
	 * live in fields because orderMethod may run later, from the calendar's YES button, when no
	 * row view is at hand.
	 */
	int click_postion;
	String vhqty,pricetext,imagestr,namestr,idstr,pro_code,pro_desc,pro_filter,pro_isavlable,pro_com_price,pro_price,pro_spcl_price,pro_id,pro_image,pro_umo,pro_name,qtystr;
	String description,itemid,productnamestr,spcial_save_pri,uri;
	boolean ed_serch_check=false;
	RelativeLayout headers_cust,headers,cartLayout;
	private String dayspermitted;
	/**
	 * preitemid is the product id of the row whose pantry or special price button was pressed; the
	 * special price GET, the special price POST and the pantry item POST all read it. cstrid_str
	 * and prodid_str receive the customer and product ids from the special price reply.
	 */
	String prry_tex_heding,preitemid,msg,cstrid_str,prodid_str;
	String tgoodsstr, tuomstr, unitbotomstr,day_str,month_str;
	ArrayList<String> pantrylistname=new ArrayList<String>();
	ArrayList<String> pantry_listid=new ArrayList<String>();
	ArrayList<String> pantry_err=new ArrayList<String>();
	ArrayList<String> namelist=new ArrayList<String>();
	ArrayList<String> idlist=new ArrayList<String>();
	ImageView walcomuser;
	String pantry;
	ImageView img_cart_fragment;
	/**
	 * Sent as IsAlwaysApply with a new special price: the this-order-only button sets it false and
	 * the apply button sets it true.
	 */
	boolean thistime=false;
	boolean spclch=false;
	/**
	 * Tells the customer picker which flow opened it: true after a row's special price button,
	 * false after its pantry button.
	 */
	boolean addspcl_check=false;
	boolean compchk=false;
	boolean pro_isspcl_price=false;
	boolean item_click=false;
	boolean chktrue=false;
	ImageView switch1;
	/**
	 * spacilpostion is the row whose special price is being edited; spacial_pricestr is the price
	 * typed in the entry dialog, written into porductpricelist at that row and posted to the
	 * server.
	 */
	int spacilpostion;
	String spacial_pricestr;
	String dolpricestr;
	String pices_and_weight;
	private String usr_image;
	private String rep_usr_image;
	String usr_imagee;
	/**
	 * False after a real sub-category is selected and true after the placeholder row of either
	 * spinner; a saved special price reloads through the sub-category fetch only while it is
	 * false.
	 */
	boolean spiner_postion;
	int spin_pos=0;
	private SharedPreferences pref;
	private SharedPreferences pref1;
	String textqtystr;
	/**
	 * "0" stands for no selected customer: in search mode the pantry and special price flows fetch
	 * the rep's customers first when they see it. Each product fetch refreshes it from
	 * SELECTED_CUSTOMAR.
	 */
	private String custamerid="0";
	
	
	/**
	 * Read from LOGINUSER and sent as RepId with a new special price.
	 */
	private String rep_custamerid="0";
	/**
	 * Cart index of the matching code, kept in a field because orderMethod's dialog listener
	 * cannot capture the changing loop variable.
	 */
	int ie;
	// Week day indexes (Sunday = 0); 10 marks a day that is not listed
	int mon=10;
	int tue=10;
	int wed=10;
	int thu=10;
	int fri=10;
	int sat=10;
	int sun=10;
	int tempId=0;
	/**
	 * Chosen order date as MM-dd-yyyy. dateView fills it with the notice cut-off date when it is
	 * empty, and the calendar replaces it with a picked date.
	 */
	String date_for_order="",noticeordercutofftime,noticeordercutoffyear;
	private String noticeordercutoffdate;
	String usr_images;
	 /**
	  * Reads the rep and cut-off settings, then the selected customer, wires the cart shortcut,
	  * search field and both spinners, and starts the category fetch. Any exception while finding
	  * views or wiring listeners sends the user to Login_Screen.
	  */
	 @Override
		protected void onCreate(Bundle savedInstanceState1) {
			super.onCreate(savedInstanceState1);
			setContentView(R.layout.search_by_product_detail_page);
			// The same animation pair is applied on entry, on back and before each dialog.
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			
			final  LinearLayout ffff=(LinearLayout)findViewById(R.id.main);
			ffff.requestFocus();
			pref1 = getSharedPreferences("LOGINUSER", MODE_PRIVATE);  
			pref1.edit();
			rep_custamername = pref1.getString("Rap_User_name", "0");
			rep_custamerid = pref1.getString("Rap_User_id", "0");
			rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
			rep_usr_image = pref1.getString("Rap_User_Image", "0");
		    // The notice cut-off date and year read here are what dateView uses for the calendar's
		    // minimum date and the default order date.
		    noticeordercutoffdate=pref1.getString("NoticeOrderCutOffDate", "0");
		    login_user_id=pref1.getString("Login_User_Id", "0");
			dayspermitted=pref1.getString("Rap_DaysPermitted", "0");
			noticeordercutoffyear=pref1.getString("NoticeOrderCutOffYear", "0");
			noticeordercutofftime=pref1.getString("NoticeOrderCutOffTime", "0");
			
			
			
			// Must run after dayspermitted is read, because it turns that string into the weekday
			// fields that the calendar listener checks.
			permitedDays();
			
			// The selected customer; each product fetch reads these keys again before its request,
			// so a later pick is picked up.
			pref = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);   
			custamername = pref.getString("User_name", "0");
			custamerid = pref.getString("User_id", "0");
			repcheck = pref.getString("Rapcheck", "0");
			usr_image = pref.getString("User_Image", "0");
			
			
		
			try {
				
				slidebut=(ImageView)findViewById(R.id.slidebut);
				
				line=(TextView)findViewById(R.id.line);
				noitems=(TextView)findViewById(R.id.noitems);
				
				ac=this;
				 
				 headers_cust=(RelativeLayout)findViewById(R.id.headers_cust);
				 headers=(RelativeLayout)findViewById(R.id.headers);
				 headers.setVisibility(View.INVISIBLE);
				 headers_cust.setVisibility(View.INVISIBLE);
				 
				 cartLayout=(RelativeLayout)findViewById(R.id.cartLayout);
				 img_cart_fragment=(ImageView)findViewById(R.id.img_cart_fragment);
				 
				 txt_cart_quantity=(TextView)findViewById(R.id.txt_cart_quantity);
				 // The badge shows how many entries the global cart holds, and the cart shortcut
				 // is hidden while the cart is empty; onResume and orderMethod repeat this so the
				 // badge follows later changes.
				 txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
				 if(GlobalClassForThisApp.cart_list_item_code.size() >=1)
	 				  cartLayout.setVisibility(View.VISIBLE);
	 			  else
	 				 cartLayout.setVisibility(View.GONE);
			 	 
			 	 
			 	 
				 // Opens the cart screen; onResume refreshes the badge when the user comes back.
				 cartLayout.setOnClickListener(new OnClickListener() {
	 				
	 				@Override
	 				public void onClick(View v) {
	 					
	 					Intent intn   = new Intent(getApplicationContext(),Cart_page_large.class);
	 						
	 					 startActivity(intn);
	 				}
	 			 });
			 	 
				//FETCHING THE PRODUCT CATEGORIES FROM THE SERVER
				
			      
			      imageLoader=new ImageLoader_Product(ac);
			      
			      
			      
			      
			      // The category fetch starts before the spinners below are looked up; its
			      // onPostExecute runs on the UI thread only after onCreate returns, so
			      // spinerfor_category is set by then.
			      AsyncTaskForGetProductCategories myWebFetch = new AsyncTaskForGetProductCategories();
					  myWebFetch.execute();
			      
				    // get the reference of the Spinners, ListView and search field
				   
				   spinerfor_category=(Spinner)findViewById(R.id.spinner1);
				   spinerfor_sub_category=(Spinner)findViewById(R.id.spinner2);
				   list_products = (ListView) findViewById(R.id.listView1);
				   
				   editText1 = (EditText) findViewById(R.id.editText1);
				   
				   
				   // Returning true consumes Enter so the field gets no line break; any other key
				   // or a key-up returns false and is handled normally.
				   editText1.setOnKeyListener(new OnKeyListener() {
				        public boolean onKey(View v, int keyCode, KeyEvent event) {
				            // If the event is a key-down event on the "enter" button
				            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
				                (keyCode == KeyEvent.KEYCODE_ENTER)) {
				                // Clear the product lists, reset the spinners and search
				            
				            	 productnamelist.clear();
									product_comment_list.clear();
									UnitId.clear();
									productidlist.clear();
									prodctfiltrlist.clear();
									porductfilteridlist.clear();
									productidlist_clone.clear();
									productumovallist.clear();
									productgoodslist.clear();
									prodctcodelist.clear();
									porductdescriptionlist.clear();
									porductpricelist.clear();
									porductimageViewlist.clear();
									Customarid_list.clear();
									porductspacialpricelist.clear();
									companycost.clear();
									porductisspaciallist.clear();
									porductIsAvailablelist.clear();
									itemlist.clear();
									productidlist_clone.clear();
									hideKeyboard(v);
									addspcl_check_text=true;
									// The text is copied before the adapters are replaced, because
									// the spinner listeners clear editText1 whenever a selection
									// is reported.
									searchFilterText=editText1.getText().toString();
									
							    		ArrayAdapter<String> career1 = new 
							    				ArrayAdapter<String>(getApplicationContext(),  
												 R.layout.spinnertext, car1arry); 
							             career1.setDropDownViewResource(R.layout.spinnerrowforselection);
							    		 spinerfor_category.setAdapter(career1);
							    		 
							    		 ArrayAdapter<String> career_sub = new 
						    				ArrayAdapter<String>(getApplicationContext(),  
											 R.layout.spinnertext, final_sub_car1arry); 
				    		              career_sub.setDropDownViewResource(R.layout.spinnerrowforselection);
				    		              spinerfor_sub_category.setAdapter(career_sub);
				    		              
				    		              // The search appends its rows to the lists emptied above
				    		              // and rebuilds itemlist itself.
				    		              AsyncTaskForSearch myWebFetch = new AsyncTaskForSearch();
										  myWebFetch.execute();
				    		              
				             
				              return true;
				            }
				            return false;
				        }
				    });
				  

					
						// A new main category rebuilds the sub-category spinner from that
						// category's comma-joined strings and clears the search box. Choosing the
						// placeholder at position 0 also resets MainCategoryId to "0" and empties
						// the product list.
						spinerfor_category.setOnItemSelectedListener(new OnItemSelectedListener() {
			                 
							 @Override
								public void onItemSelected(AdapterView<?> parent,View view, int pos, long id) {
									final_sub_car1arry.clear();
									final_sub_car1arry_id.clear();
									ed_serch_check=false;
									System.out.println("spiner_postion       "+spiner_postion);
									spin_pos=pos;
									System.out.println("spin_pos   "+spin_pos);
									editText1.setText("");
			                        if(pos>0)
			                        {
			                        	MainCategoryId=car1arry_id.get(pos);
			                        	System.out.println("jai mata di  "+MainCategoryId);
			                        	
			                        	 // Ids were joined by String.valueOf(list), which
			                        	 // separates items with ", ". For the placeholder "" and
			                        	 // ids 12 and 15 the entry is ", 12, 15"; splitting on ","
			                        	 // gives "", " 12" and " 15", and removing spaces leaves
			                        	 // "", "12" and "15". Names keep their leading space.
			                        	 String sub_id_str=sec_sub_car1arry_id.get(pos);
					                        String sub_name_str=sec_sub_car1arry.get(pos);
					                        String[] sub_id_arr = sub_id_str.split(",");
					                     	String[] sub_n_arr = sub_name_str.split(",");
					                    	
					                     	
					                     	
					                     	for(int j=0;j<sub_n_arr.length;j++)
					                   		{
					                		 
					                     		final_sub_car1arry.add(sub_n_arr[j]);
					                     		final_sub_car1arry_id.add(sub_id_arr[j].replace(" ", ""));
					                     		
					                   		}
					                     	
					                     	ArrayAdapter<String> career_sub = new 
						    				ArrayAdapter<String>(getApplicationContext(),  
												 R.layout.spinnertext, final_sub_car1arry); 
				    		              career_sub.setDropDownViewResource(R.layout.spinnerrowforselection);
				    		              spinerfor_sub_category.setAdapter(career_sub);
			                        
			                        }
			                       
			                        else
			                        {
			                        	 // With the placeholder chosen, the sub-category spinner
			                        	 // gets the one placeholder entry stored at index 0, and
			                        	 // the product lists are cleared.
			                        	 MainCategoryId="0";
			                        	 String sub_id_str=sec_sub_car1arry.get(pos);
				                        String sub_name_str=sec_sub_car1arry.get(pos);
				                        String[] sub_id_arr = sub_id_str.split(",");
				                     	String[] sub_n_arr = sub_name_str.split(",");
				                    	
				                     	
				                     	
				                     	for(int j=0;j<sub_n_arr.length;j++)
				                   		{
				                		 
				                     		final_sub_car1arry.add(sub_n_arr[j]);
				                     		final_sub_car1arry_id.add(sub_id_arr[j]);
				                     		
				                   		}
				                     	
				                     	ArrayAdapter<String> career_sub = new 
					    				ArrayAdapter<String>(getApplicationContext(),  
											 R.layout.spinnertext, final_sub_car1arry); 
			    		              career_sub.setDropDownViewResource(R.layout.spinnerrowforselection);
			    		              spinerfor_sub_category.setAdapter(career_sub);
			                         
			                           spiner_postion=true;
			                           
			                           // noitems shows and the list hides while no category is
			                           // chosen; the adapter is replaced so the list view drops
			                           // rows that pointed at the cleared lists.
			                           noitems.setVisibility(View.VISIBLE);
									   list_products.setVisibility(View.INVISIBLE);
			                           itemlist.clear();
									   productidlist_clone.clear();
									   prodctcodelist.clear();
									   porductpricelist.clear();
									   porductimageViewlist.clear();
									   porductdescriptionlist.clear();
									   productumovallist.clear();
									   porductspacialpricelist.clear();
									   porductisspaciallist.clear();
									   product_qty_list.clear();
									   productidlist.clear();
									   productnamelist.clear();
										product_comment_list.clear();
										
									   prodctfiltrlist.clear();
									   porductfilteridlist.clear();
									   productidlist_clone.clear();
									   companycost.clear();
									   porductIsAvailablelist.clear();
									   UnitId.clear();
									   list_products.setAdapter(null);
									   list_products.setAdapter(new AdapterForMainListItems(ac));
			                            
			                            
			                        }
			                        
			                        
			                       
				 				}
				                 
				                 
				                 @Override
				                 public void onNothingSelected(AdapterView<?> parent) {
				                    
				                 }
				             });	  
					  
						
						
						// A real sub-category starts the sub-category fetch and then clears the
						// lists; both steps run on the UI thread, so the clearing finishes before
						// the task's onPostExecute appends the new rows.
						spinerfor_sub_category.setOnItemSelectedListener(new OnItemSelectedListener() {
			                 
							 @Override
								public void onItemSelected(AdapterView<?> parent,View view, int pos, long id) {
								
									ed_serch_check=false;
									System.out.println("spiner_postion       "+spiner_postion);
									spin_pos=pos;
									System.out.println("spin_pos   "+spin_pos);
			                                                
			                        if(pos>0)
			                        {
			                        	SubCategoryId=final_sub_car1arry_id.get(pos);
			                        	System.out.println("jai mata di        "+SubCategoryId);
			                        	AsyncTaskForFilterProducts myWebFetch = new AsyncTaskForFilterProducts();
										  myWebFetch.execute();
			                        	
				                        spiner_postion=false;
				                        
				                        noitems.setVisibility(View.GONE);
										list_products.setVisibility(View.VISIBLE);
										editText1.setText("");
				                        
				                        productnamelist.clear();
										product_comment_list.clear();
										UnitId.clear();
										productidlist.clear();
										porductfilteridlist.clear();
										productidlist_clone.clear();
										prodctcodelist.clear();
										porductpricelist.clear();
										porductimageViewlist.clear();
										porductdescriptionlist.clear();
										productumovallist.clear();
									
										itemlist.clear();
										
										// productnamelist was just cleared, so this loop adds
										// nothing and the empty message shows until the fetch
										// result arrives.
										for(int j=0;j<productnamelist.size();j++)
								   		{
										
								 		itemlist.add(productnamelist.get(j));
								   		
								   		}
										
									
										if(itemlist.size()<1)
									    {
									    	noitems.setVisibility(View.VISIBLE);
									        
									    }
									    else
									    {
									    	noitems.setVisibility(View.GONE);
									    	
									    }
									    
									    
					
					
					
									    list_products.setAdapter(new AdapterForMainListItems(ac));
			                        
			                        }
			                       
			                        else
			                        {
			                           
			                           
			                        	// The placeholder sub-category sets SubCategoryId to "0",
			                        	// marks spiner_postion and empties the list, so a later
			                        	// special price save reloads through the category fetch
			                        	// unless a text search has run.
			                        	SubCategoryId="0";
			                        	
			                        	
			                        	spiner_postion=true;
										  noitems.setVisibility(View.VISIBLE);
										  list_products.setVisibility(View.INVISIBLE);
										  itemlist.clear();
										  productidlist_clone.clear();
										  prodctcodelist.clear();
										  porductpricelist.clear();
										  porductimageViewlist.clear();
										  porductdescriptionlist.clear();
										  productumovallist.clear();
										  porductspacialpricelist.clear();
										  porductisspaciallist.clear();
										  product_qty_list.clear();
										  productidlist.clear();
										  productnamelist.clear();
											product_comment_list.clear();
											
										  porductfilteridlist.clear();
										  porductfilteridlist.clear();
										  productidlist_clone.clear();
										  companycost.clear();
										  porductIsAvailablelist.clear();
										  UnitId.clear();
										  list_products.setAdapter(null);
										  
										  list_products.setAdapter(new AdapterForMainListItems(ac));
			                            
										  
										  
			                            
			                        }
			                        
			                        
			                       
				 				}
				                 
				                 
				                 @Override
				                 public void onNothingSelected(AdapterView<?> parent) {
				                    
				                 }
				             });	  
				
			 
			 

			ac=this;
			
			System.out.println("Search_PageLarge.searchcheck            "+Search_PageLarge.searchcheck);
			// Search_PageLarge.searchcheck marks the search flow; there the slide button starts
			// hidden and onResume shows it again once customarcheck is set.
			if(Search_PageLarge.searchcheck)
		 	 {
				slidebut.setVisibility(View.GONE);
		 	 }
		 	 else
		 	 {
				 slidebut.setVisibility(View.VISIBLE);
		 	 }
	 	 
		 	 
			 
			// The slide button and a left-to-right swipe both open Menue_View.
			slidebut.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					 Intent intn   = new Intent(getApplicationContext(),Menue_View.class);
						
					 startActivity(intn);
				}
			});
				
			
				
			}catch (Exception e1) {
				// NEW_TASK with CLEAR_TASK starts the login screen in a fresh task, removing this
				// activity and the rest of its back stack.
				Intent intn   = new Intent(getApplicationContext(),Login_Screen.class);
				intn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				 startActivity(intn);
			}
				
		}
		
		
		
		
		@Override
		protected void onResume() {
			
			
			// customarcheck is set when a customer is picked in the picker. Outside search mode the
			// button always shows.
			if(customarcheck || !Search_PageLarge.searchcheck)
	 	 	{
	 			 slidebut.setVisibility(View.VISIBLE);	 		 
	 	 	}else{
	 		 
	 		 slidebut.setVisibility(View.GONE);
	 	 	}
			
			 // The count is read again on each resume, so changes made to the global cart while
			 // this screen was hidden show in the badge.
			 txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
			  
			  if(GlobalClassForThisApp.cart_list_item_code.size() >=1)
				  cartLayout.setVisibility(View.VISIBLE);
			  else
				 cartLayout.setVisibility(View.GONE);
		
			super.onResume();
		}
		
		
		
		
		
		
		
		
		
		/**
		 * Shows the pantry picker dialog and points listView1 at its list; the adapter is set by
		 * the calling task right after this returns. With no pantry names the list hides and the
		 * dialog's empty message shows.
		 */
		void openTheThemedDialogSelectPantryList() {

			
			try{
				overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
				dialogselect = new Select_Pantry_large(ac, R.style.MyThemedDialogRinku);
				dialogselect.setTitle("Here's my title");
				
				TextView textheader=(TextView)dialogselect.findViewById(R.id.textView1);
				textheader.setText("SELECT PANTRY LIST");
				listView1=(ListView)dialogselect.findViewById(R.id.listView1);
		 		noitems=(TextView)dialogselect.findViewById(R.id.noitems);
		    
		 		if(pantrylistname.size()<1)
		    	{
		    		noitems.setVisibility(View.VISIBLE);
		    		listView1.setVisibility(View.GONE);
		    	}
		    	else
		    	{
		    		noitems.setVisibility(View.GONE);
		    	}
				dialogselect.show();
			
	       		
		}catch(Exception e)
		{
				
		}

}
		
		
		
		
		
		/**
		 * Shows the same dialog layout as a customer picker, with its adapter built from namelist
		 * and Customarid_list as filled by AsyncTaskForGetCustomars.
		 */
		void openTheThemedDialogSelectCustomar() {

			
			try{
				overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
				dialogselect = new Select_Pantry_large(ac, R.style.MyThemedDialogRinku);
				dialogselect.setTitle("Here's my title");
				
				TextView textheader=(TextView)dialogselect.findViewById(R.id.textView1);
				textheader.setText("SELECT CUSTOMER ");
				listview_customar=(ListView)dialogselect.findViewById(R.id.listView1);
		 		
				listview_customar.setAdapter(new ImageAdapterSelectCustomar(ac));
				noitems=(TextView)dialogselect.findViewById(R.id.noitems);
		    
		    	if(namelist.size()<1)
		    	{
		    		noitems.setVisibility(View.VISIBLE);
		    		listview_customar.setVisibility(View.GONE);
		    	}
		    	else
		    	{
		    		noitems.setVisibility(View.GONE);
		    	}
				dialogselect.show();
			
	       		
		}catch(Exception e)
		{
				
		}

}
		
		
		
		/**
		 * Lists the customers returned by AsyncTaskForGetCustomars; the count comes from
		 * Customarid_list and the label from namelist at the same position, so both lists must
		 * have equal length. Each call inflates a new row instead of reusing convertView.
		 */
		public class ImageAdapterSelectCustomar extends BaseAdapter {
	    	public ImageAdapterSelectCustomar(Context c){}
			@Override
	        public int getCount() {
				return Customarid_list.size(); 
	        }
	        public Object getItem(int position) {return null;}
	        public long getItemId(int position) {return 0;}
		    class ViewHolder {
		    	TextView textname;
		    	int postion;
		    	View view;
		    }
		    @Override
	        public View getView(int position, View convertView, ViewGroup parent) {
		    	inflater = LayoutInflater.from(ac);
		    	final ViewHolder vh=new ViewHolder();
		    	vh.postion=position;
	        	vh.view=convertView;
		        convertView=inflater.inflate(R.layout.list_row_pantrylist, null);
		        vh.textname=(TextView)convertView.findViewById(R.id.textView1);
		        vh.textname.setText(namelist.get(position));
		        convertView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// Special price flow: the pick is stored and the price scope dialog opened
						// only while Login_Screen.rapcheck and this class's static searchcheck are
						// both true. Pantry flow: the pick is stored, customarcheck is set for
						// onResume, and the customer's non-default pantry lists are fetched.
						slidebut.setVisibility(View.VISIBLE);
						if(addspcl_check){
						
							if(Login_Screen.rapcheck && searchcheck){
						
							custamerid=Customarid_list.get(vh.postion).toString();
							Search_bycust_Large.appusername=namelist.get(vh.postion).toString();
					    	System.out.println(custamerid+"    customars search    "+namelist.get(vh.postion));
						    
							// The pick is saved to SELECTED_CUSTOMAR because the product fetches
							// read User_id from there, so later price lookups use this customer;
							// commit writes before returning.
							pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);  
							
							SharedPreferences.Editor editor1 = pref0.edit(); 
							editor1.putString("User_name", namelist.get(vh.postion).toString());
							editor1.putString("Rapcheck", String.valueOf("true"));
							editor1.putString("User_id", custamerid);
							
						    
							
							editor1.commit();
							
							openTheThemedDialogSpacialprice();
							dialogselect.dismiss();
							
								
							
	     				}
						}else
						{
							custamerid=Customarid_list.get(vh.postion).toString();
							Search_bycust_Large.appusername=namelist.get(vh.postion).toString();
					    	System.out.println(custamerid+"    customars search 1    "+namelist.get(vh.postion));
						    
							pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);  
							
							SharedPreferences.Editor editor1 = pref0.edit(); 
							editor1.putString("User_name", namelist.get(vh.postion).toString());
							editor1.putString("Rapcheck", String.valueOf("true"));
							editor1.putString("User_id", custamerid);
						    
							
							editor1.commit();
							System.out.println("kai name   "+Search_bycust_Large.appusername);
							customarcheck=true;
							dialogselect.dismiss();
							// This task skips pantry lists flagged IsDefault, unlike
							// AsyncTaskForGetPantrys.
							AsyncTaskForGetPantryies myWebFetch = new AsyncTaskForGetPantryies();
			  				myWebFetch.execute();
						}
					}
				});
				
				return convertView;
	        }
	    }
		// customars 

		
		
		
		
		
		
		class AsyncTaskForGetCustomars extends AsyncTask<Void, Void, Void> {
			  
			 @Override
			 protected void onPreExecute() {
			  super.onPreExecute();
			  
			  showProgressBar();
			 }
			   
			 @Override
			 protected Void doInBackground(Void... params) {
			    
				 try
			  	    {
			  	    	
						// Login_Screen.rap_userid must be numeric; a parse failure is caught and
						// responseText keeps the reply of the previous request. The static id and
						// method name are set before the call, and the reply is read back from the
						// class's static responseText.
						GetMethodByIdClass.custid=Integer.parseInt(Login_Screen.rap_userid);
				    	GetMethodByIdClass.methodname="GetRepCustomer/";
			    	    GetMethodByIdClass.executeHttpPostForGet();
				        responseText = GetMethodByIdClass.responseText;
				        System.out.println("recive------->    "+responseText);
				      
					}catch (Exception e) {
					   
					}

			  return null;
			 }
			   
			 @Override
			 protected void onPostExecute(Void result) {
			  super.onPostExecute(result);
			  
			  
			  // The lists are cleared before parsing so a repeated fetch does not append
			  // duplicates; if parsing fails, the picker shows only the rows read so far, or its
			  // empty message.
			  namelist.clear();
			   Customarid_list.clear();
				try{
					
					JSONArray settingdetail = new JSONArray(responseText);
					
					System.out.println("customars   "+responseText);
					for (int i = 0; i < settingdetail.length(); i++) {
						
						JSONObject jsonobj = settingdetail.getJSONObject(i);
						
						
						namelist.add(jsonobj.getString("CustomerName"));
						
						Customarid_list.add(jsonobj.getString("ID"));
						
					}
		
					
				}catch(Exception e)
				{
					
				}
				System.out.println("recive------->    "+namelist);
				
				openTheThemedDialogSelectCustomar();
				progressDialog.dismiss();
			  
			 }
			}
		
		
		/**
		 * Looks up an existing special price for the current customer and product so the entry
		 * dialog can be pre-filled. It is started before the dialog's EditText is found, but
		 * onPostExecute runs on the UI thread after openTheThemedDialogForAddSpacial returns, when
		 * spacial_price is set.
		 */
		class AsyncTaskForGetSpacial_Price extends AsyncTask<Void, Void, Void> {
			  
			 @Override
			 protected void onPreExecute() {
			  super.onPreExecute();
			  
			  showProgressBar();
			 }
			   
			 @Override
			 protected Void doInBackground(Void... params) {
				 
				    System.out.println(custamerid+"     ggggggg    "+preitemid);
				    // Both ids are reset first so a failed request or an empty array cannot match
				    // the check in onPostExecute.
				    cstrid_str=null;
				    prodid_str=null;
				    
				    try {
						executeHttpPostForGetSpacialPrice();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					
					
					System.out.println("SpecialPrice Recive------>     "+responseText);
			  return null;
			 }
			   
			 @Override
			 protected void onPostExecute(Void result) {
			  super.onPostExecute(result);
			  
			  try{
					
					JSONArray settingdetail = new JSONArray(responseText);
					
					System.out.println("product result     "+responseText);
					// When the array has several rows, the values of the last row are kept.
					for (int i = 0; i < settingdetail.length(); i++) {
						
						JSONObject jsonobj = settingdetail.getJSONObject(i);
						cstrid_str=jsonobj.getString("CustomerId");
						prodid_str=jsonobj.getString("ProductId");
						spcl_price_str=jsonobj.getString("SpecialPrice");
						spcl_price_str=spcl_price_str.replace("$", "");
					}
		
					
				}catch(Exception e)
				{
					
				}
			  
			  System.out.println(custamerid+"     ffffff     "+cstrid_str);
				// The price is shown only if the reply belongs to the current customer and
				// product. For a SpecialPrice of "$12.5" the dollar sign is removed and
				// formatFigureToTwoPlaces gives "12.50"; "$5" gives "05.00".
				if(custamerid.equals(cstrid_str) && String.valueOf(preitemid).equals(prodid_str))
				{
					
					spacial_price.setText(formatFigureToTwoPlaces( Double.parseDouble(spcl_price_str)));
					spacial_price.setSelection(spacial_price.getText().length());
				}
				
			progressDialog.dismiss();
			}
			}
		
		
		
		/**
		 * Posts a special price for preitemid and custamerid with RepId and the scope in thistime,
		 * then empties the product lists and reloads them so the rows show the server's prices.
		 */
		class AsyncTaskForPostSpacial_Price extends AsyncTask<Void, Void, Void> {
			  
			 @Override
			 protected void onPreExecute() {
			  super.onPreExecute();
			  
			  showProgressBar();
			 }
			   
			 @Override
			 protected Void doInBackground(Void... params) {
				 
				 try{
						 
					JSONObject object = new JSONObject();
					object.put("ID", 0);
					object.put("ProductId", preitemid);
					object.put("CustomerId",  custamerid);
					object.put("SpecialPrice", spacial_pricestr);
					object.put("IsAlwaysApply", thistime);
					object.put("RepId", rep_custamerid);
					
				
					
					String str = object.toString();
					System.out.println("array for spacial price       "+str);
					
					PostMethodClass.methodname="AddSpecialPrice";
					PostMethodClass.executeHttpPostFor(str);

					System.out.println("AddSpecialPrice Recive------>     "+PostMethodClass.responseText);
					
						
						
				 
				  }catch(Exception e)
				    	{
				    		
				    	}
				 
				  
				  return null;
				
			  
			 }
			   
			
			 
			 @Override
			 protected void onPostExecute(Void result) {
			  super.onPostExecute(result);
			  
			  // FilterText is cleared with the lists. One reload task is started, chosen in this
			  // order: the text search if one has run, the sub-category fetch while a real
			  // sub-category is selected, otherwise the category fetch.
			  FilterText="";
		   		productnamelist.clear();
				product_comment_list.clear();
				 UnitId.clear();
				productidlist.clear();
				prodctfiltrlist.clear();
				porductfilteridlist.clear();
				productidlist_clone.clear();
				productumovallist.clear();
				productgoodslist.clear();
				prodctcodelist.clear();
				porductdescriptionlist.clear();
				porductpricelist.clear();
				porductspacialpricelist.clear();
				porductimageViewlist.clear();
				itemlist.clear();
				porductisspaciallist.clear();
				companycost.clear();
				porductIsAvailablelist.clear();
				
				if(addspcl_check_text){
					System.out.println("Search vsli chali      ");
					
					AsyncTaskForSearch myWebFetch = new AsyncTaskForSearch();
					  myWebFetch.execute();
					
				}else if(!spiner_postion && SubCategoryId!=null)
				{
					AsyncTaskForFilterProducts myWebFetch = new AsyncTaskForFilterProducts();
					  myWebFetch.execute();
				}else
				{
					AsyncTaskForProductsbyCategory myWebFetch = new AsyncTaskForProductsbyCategory();
					  myWebFetch.execute();
				}
				
			  progressDialog.dismiss();
			
			 }
			}
		
		
		
		/**
		 * Fetches GetSpecialPrice/<customer>/<product> into responseText and returns it; for
		 * custamerid "42" and preitemid "7" the path ends in GetSpecialPrice/42/7. A non-numeric
		 * custamerid throws inside the try, so the call prints the trace and returns the previous
		 * responseText.
		 */
		public String executeHttpPostForGet() throws Exception {
	  	  	try {
	  		HttpClient client = new DefaultHttpClient();
	  		int usrid=Integer.parseInt(custamerid);
	  		
	  		String url = Url_class.URL+"GetSpecialPrice/"+usrid+"/"+preitemid;
	  		System.out.println(url);
	  		
	  		
	  		HttpGet request = new HttpGet(url);
	  		HttpResponse response = client.execute(request);

	  		HttpEntity entity1 = response.getEntity();
			responseText = EntityUtils.toString(entity1);

	  		
	  	   } 
	  	catch (Exception e) {
	  		e.printStackTrace();
	  	    }
	  	
	  	return responseText;
	    }
		
		
		
		
		/**
		 * Same request and result as executeHttpPostForGet; this is the one
		 * AsyncTaskForGetSpacial_Price calls.
		 */
		public String executeHttpPostForGetSpacialPrice() throws Exception {
		  	  	try {
		  		HttpClient client = new DefaultHttpClient();
		  		int usrid=Integer.parseInt(custamerid);
		  		
		  		String url = Url_class.URL+"GetSpecialPrice/"+usrid+"/"+preitemid;
		  		System.out.println(url);
		  		
		  		
		  		HttpGet request = new HttpGet(url);
		  		HttpResponse response = client.execute(request);

		  		HttpEntity entity1 = response.getEntity();
				responseText = EntityUtils.toString(entity1);

		  		
		  	   } 
		  	catch (Exception e) {
		  		e.printStackTrace();
		  	    }
		  	
		  	return responseText;
		    }
		
		
		
		
		
		/**
		 * The pattern keeps at least two integer digits and exactly two decimals: 7.5 gives
		 * "07.50" and 123.4 gives "123.40".
		 */
		public String formatFigureToTwoPlaces(double value) {
	        DecimalFormat myFormatter = new DecimalFormat("00.00");

	        return myFormatter.format(value);
	    }
		
		
		/**
		 * The pattern keeps at least one integer digit and exactly two decimals: 7.5 gives "7.50"
		 * and 0.25 gives "0.25". Prices shown in the list use this form.
		 */
		public String formatFigureToOnePlaces(double value) {
	        DecimalFormat myFormatter = new DecimalFormat("0.00");

	        return myFormatter.format(value);
	    }
		
		
		/**
		 * Asks whether the typed price applies to this order only or always. Both buttons copy the
		 * price into porductpricelist at spacilpostion and post it; the reload after the post then
		 * replaces that local value with the server's data.
		 */
		void openTheThemedDialogSpacialprice() {

		
		try{
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialog1 = new SpacialPrice_Dialog_large(ac, R.style.MyThemedDialogRinku);
			dialog1.setTitle("Here's my title");
			
			ImageView thisorderonlybt=(ImageView)dialog1.findViewById(R.id.thisorderonlybt);
			ImageView apply=(ImageView)dialog1.findViewById(R.id.apply);
			
			
				 
			
		
			
			thisorderonlybt.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					thistime=false;
					spclch=true;
					dolpricestr=spacial_pricestr;
					porductpricelist.set(spacilpostion, spacial_pricestr);
					
					AsyncTaskForPostSpacial_Price myWebFetch = new AsyncTaskForPostSpacial_Price();
					  myWebFetch.execute();
			
					dialog1.dismiss();
				}
			});
			
			apply.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					thistime=true;
					spclch=true;
					dolpricestr=spacial_pricestr;
					porductpricelist.set(spacilpostion, spacial_pricestr);
					
					AsyncTaskForPostSpacial_Price myWebFetch = new AsyncTaskForPostSpacial_Price();
					  myWebFetch.execute();
					dialog1.dismiss();
				}
			});
			
	 	
			dialog1.show();
		
       		
	}catch(Exception e)
	{
			
	}

}
		
		
		
		
		/**
		 * Starts the lookup for a price already saved for this customer and product, then shows
		 * the entry dialog with the product code. OK with an empty field shows an alert;
		 * otherwise, in the search flow with no customer yet, the rep's customers are fetched and
		 * the picker continues the flow, and in the other cases the scope dialog opens directly.
		 */
		void openTheThemedDialogForAddSpacial() {

			
			try{
				
				AsyncTaskForGetSpacial_Price myWebFetch = new AsyncTaskForGetSpacial_Price();
				  myWebFetch.execute();
				  
				  
				overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
				dialogprice = new Spacial_price_dialog_Large(this, R.style.MyThemedDialogRinku);
				dialogprice.setTitle("Here's my title");
				
				ImageView ok=(ImageView)dialogprice.findViewById(R.id.imageView1);
				ImageView skip=(ImageView)dialogprice.findViewById(R.id.imageView2);
				TextView textcode=(TextView)dialogprice.findViewById(R.id.textcode);
				 spacial_price=(EditText)dialogprice.findViewById(R.id.editText1);
				 textcode.setText("CODE: "+codestr);
				
				skip.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						dialogprice.dismiss();
					}
				});
				
				
				ok.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						spacial_pricestr=spacial_price.getText().toString();
						// matches("") is a regular expression that only matches an empty string,
						// so a single space counts as a value.
						if (spacial_pricestr.matches("")) 
						{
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
													// if this button is
													// clicked, just close
													// the dialog box and do
													// nothing
													 alertDialog.dismiss();

												}
											});
							// create alert dialog
							alertDialog = alertDialogBuilder.create();

							// show it
							alertDialog.show();
								
							}else
							{
								
								
								if(Search_PageLarge.searchcheck)
					    		{
								
									if(custamerid.matches("0"))
									{
										AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
							  				myWebFetch.execute();
									}else
									{
										openTheThemedDialogSpacialprice();
									}
								
					    		}else
					    		{
									
									openTheThemedDialogSpacialprice();
								}

								dialogprice.dismiss();	
							    }
							
							
						}
						
					
				});
				
				
				
				
				dialogprice.show();
			
	       		
		}catch(Exception e)
		{
				
		}

}
		

		
		/**
		 * Shows MyDialog_Large; both of its image buttons just dismiss it.
		 */
		void openTheThemedDialog() {

			
			try{
				overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
				dialog = new MyDialog_Large(this, R.style.MyThemedDialogRinku);
				dialog.setTitle("Here's my title");
				
				ImageView ok=(ImageView)dialog.findViewById(R.id.imageView1);
				ImageView skip=(ImageView)dialog.findViewById(R.id.imageView2);
				
				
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
			
	       		
		}catch(Exception e)
		{
				
		}

}
		
		  
		  /**
		   * The transition is set after super.onBackPressed finishes the activity, so the
		   * animation pair used on entry also plays on exit.
		   */
		  @Override
		public void onBackPressed() {
			super.onBackPressed();
			
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		}
			
			
			
			
/**
 * Renders one row per entry of itemlist. A row reads its name from itemlist and its code, price,
 * unit, image, availability and quantity from the parallel product lists at the same position, so
 * itemlist must follow the order of those lists.
 */
public class AdapterForMainListItems extends BaseAdapter {

		
		
	public AdapterForMainListItems(Context c){}
	
	@Override
    public int getCount() {
	
		return itemlist.size();
    }
    public Object getItem(int position) {return null;}
    public long getItemId(int position) {return 0;}
    class ViewHolder {
    	TextView textname;
    	EditText textqty;
    	int postion;
    	View view;
    	ImageView imageView1;
    	ImageView pantry;
		ImageView cartbutn;
    	TextView textcost,cost,code,umoval;
    	ImageView infoofproduct;
    	
    	ImageView avlable;
		ImageView addsacial;
		RelativeLayout row_main;
    }
    /**
     * Inflates a fresh row on every call without reusing convertView, so each row gets its own
     * watcher and listeners and nothing carries over from another position. Even positions get the
     * #f6f6f6 background and odd ones white, so rows 0, 2 and 4 are shaded.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	inflater = LayoutInflater.from(ac);
    	
    	final ViewHolder vh=new ViewHolder();
    	vh.postion=position;
    	vh.view=convertView;
        convertView=inflater.inflate(R.layout.searchby_product_detail_new, null);
        vh.textname=(TextView)convertView.findViewById(R.id.itemname);
        vh.umoval=(TextView)convertView.findViewById(R.id.umoval);
        vh.textcost=(TextView)convertView.findViewById(R.id.textcost);
        vh.code=(TextView)convertView.findViewById(R.id.code);
        
        vh.row_main=(RelativeLayout)convertView.findViewById(R.id.row_main);
        
        if(position % 2 == 0)
		{
			vh.row_main.setBackgroundColor(Color.parseColor("#f6f6f6"));	
		}
		else
		{
			vh.row_main.setBackgroundColor(Color.parseColor("#ffffff"));
		}
        
        vh.cost=(TextView)convertView.findViewById(R.id.textprice_save);
        
        
        vh.infoofproduct=(ImageView)convertView.findViewById(R.id.imageView2);
        
        

 		vh.textqty = (EditText) convertView.findViewById(R.id.textqty);
 		
 		vh.imageView1=(ImageView)convertView.findViewById(R.id.imageView1);
 		vh.pantry=(ImageView)convertView.findViewById(R.id.pantry);
         vh.cartbutn=(ImageView)convertView.findViewById(R.id.add);
        
         vh.avlable=(ImageView)convertView.findViewById(R.id.avlable);
         vh.addsacial=(ImageView)convertView.findViewById(R.id.addspacial);
 		
 		// The read is guarded because product_qty_list is filled only by the sub-category fetch;
 		// rows past its end keep the layout's own text.
 		try{
        vh.textqty.setText(product_qty_list.get(position));
 		}catch(Exception e)
 		{
 			
 		}
 		
 		// Puts the cursor after the quantity text.
 		vh.textqty.setSelection(vh.textqty.getText().length());
 		
 		// Added after setText, so the initial text does not write back. Every later edit stores
 		// the row's text at its position in product_qty_list when the list reaches that position.
 		vh.textqty.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				if(vh.postion < product_qty_list.size())
					product_qty_list.set(vh.postion, vh.textqty.getText().toString());
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
 		
 		
 		// Availability is stored as the strings "true" or "false", made with String.valueOf from
 		// the JSON boolean.
 		try{
 		 if(porductIsAvailablelist.get(position).matches("true"))
          {
        	  vh.avlable.setImageResource(R.drawable.aval);
          }
          else
          {
        	  vh.avlable.setImageResource(R.drawable.outofstock);  
          }
 		}catch(Exception e)
 		{
 			
 		}
 		
 		// rep_repcheck "true" shows the special price and cost buttons and the rep header; any
 		// other value shows the customer header. Every row gives the same result, so the headers
 		// follow that one setting.
 		if(rep_repcheck.matches("true"))
          {
        	  vh.addsacial.setVisibility(View.VISIBLE);
        	  vh.infoofproduct.setVisibility(View.VISIBLE);
        	  headers_cust.setVisibility(View.INVISIBLE);
  			  headers.setVisibility(View.VISIBLE);
        	  
          }else{
        	  vh.addsacial.setVisibility(View.GONE);
        	  vh.infoofproduct.setVisibility(View.GONE);
        	  headers_cust.setVisibility(View.VISIBLE);
  			  headers.setVisibility(View.INVISIBLE);
          }
        
        
 		
 		
         // Starts the special price flow for this row: the customer lists are emptied so a new
         // customer fetch starts clean, addspcl_check routes the picker to that flow, and the
         // row's position, product id and code are kept for the dialogs and requests.
         vh.addsacial.setOnClickListener(new OnClickListener() {

 			@Override
 			public void onClick(View v) {
 				
 				
 				namelist.clear();
				Customarid_list.clear();
				
 					
            		addspcl_check=true;
                    spacilpostion=vh.postion;
                    
                    preitemid=productidlist.get(vh.postion);
                    codestr=prodctcodelist.get(vh.postion);
                    openTheThemedDialogForAddSpacial();
                    
 				
 				
 			}
 		});
 		
 		vh.code.setText(prodctcodelist.get(position));
        // The description follows the name after spaces; any "null" text in it is removed, so a
        // JSON null description, which getString returns as "null", shows as nothing.
        vh.textname.setText(itemlist.get(position)+"          "+porductdescriptionlist.get(position).replace("null", ""));
        try{
        vh.umoval.setText(productumovallist.get(position));
        
        // A SpecialPrice of "0" means none, and the regular price is shown in blue. Otherwise the
        // special price is shown, in red when repcheck is "true". A price of "12.5" is shown as
        // "$12.50", and any value that parses to zero is replaced by "$0".
        if(porductspacialpricelist.get(position).matches("0"))
            {
        		vh.cost.setTextColor(Color.parseColor("#0066cc"));
        		vh.umoval.setTextColor(Color.parseColor("#0066cc"));
        		String gf=formatFigureToTwoPlaces(Float.parseFloat(porductpricelist.get(position)));
        	 	System.out.println("ddddd   "+gf);
        	 	if(gf.startsWith("0"))
        	 		vh.cost.setText("$"+formatFigureToOnePlaces(Float.parseFloat(porductpricelist.get(position))));
          		else
          			vh.cost.setText("$"+formatFigureToOnePlaces(Float.parseFloat(porductpricelist.get(position))));
        		
        	 	if(String.valueOf(Double.parseDouble(porductpricelist.get(position))).matches("0.0"))
         	 	{
         	 		vh.cost.setText("$"+"0");
         	 	}
        	 	
            }
            else{
              	
            	if(repcheck.matches("true"))
                {
           	    vh.cost.setTextColor(Color.RED);
           		vh.umoval.setTextColor(Color.RED);
                }
          
                String gf=formatFigureToTwoPlaces(Float.parseFloat(porductspacialpricelist.get(position)));
        	 	System.out.println("ddddd   "+gf);
        	 	if(gf.startsWith("0"))
        	 		vh.cost.setText("$"+formatFigureToOnePlaces(Float.parseFloat(porductspacialpricelist.get(position))));
	        	else
	          		vh.cost.setText("$"+formatFigureToOnePlaces(Float.parseFloat(porductspacialpricelist.get(position))));
        	 	
        	 	if(String.valueOf(Double.parseDouble(porductspacialpricelist.get(position))).matches("0.0"))
        	 	{
        	 		vh.cost.setText("$"+"0");
        	 	}
        	 	
          	
          	   }
       	
        	
        	
        	if(companycost.get(vh.postion).matches("0"))
             {
                	compchk=true;
			 		
             }
             
             else
             {
            	 compchk=false;
             }	
        	
        
        }catch (Exception e) {
		}
        
        
        
        
        
        
        
        // Shows the CompanyPrice text: "0" gives a not-set message, and "4.2" gives "Product cost
        // is $4.2" with no reformatting.
        vh.infoofproduct.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			
				
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
				
				if(companycost.get(vh.postion).matches("0"))
				{
					msg="Product cost is not set!";
				}else{
					msg="Product cost is $"+companycost.get(vh.postion);
				}
				
				// set title
				alertDialogBuilder.setTitle(msg);
				
				 alertDialogBuilder
	                .setCancelable(false)
	                .setPositiveButton("OK",new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog,int id) {
		                         alertDialog.dismiss();
		               
		                   }
		             });



				 
					
				
				// create alert dialog
				alertDialog = alertDialogBuilder.create();
				
				// show it
				alertDialog.show();
				
			}
			});
        
        
        
        
        
        
        
        

       try{
       // porductimageViewlist.get throws for a position past its end; the catch keeps the row
       // drawing without an image.
       imageLoader.DisplayImage(porductimageViewlist.get(position), vh.imageView1);
       }catch (Exception e) {
	}
        // Adds this row's product to a pantry list. addspcl_check false routes a later customer
        // pick to the pantry flow, and an empty quantity or one that parses to 0 is refused with
        // an alert before any request is made.
        vh.pantry.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				namelist.clear();
				Customarid_list.clear();
				
					addspcl_check=false;
					preitemid=productidlist.get(vh.postion);
					if(vh.textqty.getText().length()==0 || Integer.parseInt(String.valueOf(vh.textqty.getText()))==0)
					  {
						 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( context);
						 
								// set dialog message
								alertDialogBuilder.setTitle("Oops!");
								 alertDialogBuilder.setMessage("Please enter quantity it should be more then one").setCancelable(false).setPositiveButton("Dismiss",new DialogInterface.OnClickListener() {
							         public void onClick(DialogInterface dialog,int id) {
							          alertDialog.dismiss();
							         }
							        });

								// create alert dialog
								alertDialog = alertDialogBuilder.create();
						      	 alertDialog.show();
						  
					  }
					else
					{
						
						// The item name becomes the title of the result alert and the quantity
						// text is sent by AsyncTaskForAddnewItem. When Place_Order.panlistidcheck
						// is set the item goes straight to My_pantrylist_large.pantry_id;
						// otherwise a pantry list is chosen first, after a customer when the
						// search flow has none.
						prry_tex_heding=itemlist.get(vh.postion);
                        qtystr=vh.textqty.getText().toString();
						
						
						
						if(Place_Order.panlistidcheck){
							
				        		AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
								  myWebFetch.execute();
			                
				    		
           
					}else if(!Place_Order.panlistidcheck)
					{
							
												
							// Cleared here because the pantry tasks only append, so the picker is
							// built from this fetch alone.
							pantrylistname.clear();
							pantry_listid.clear();
							pantry_err.clear();
							
							if(Search_PageLarge.searchcheck)
				    		{
								if(custamerid.matches("0"))
								{
									AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
						  				myWebFetch.execute();
								}else
								{
									
									AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
						  				myWebFetch.execute();
								}
				    		}else
				    		{
								AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
				  				myWebFetch.execute();
							}
							
						
					}
				   
					}	
			 			
 				
 				
 			}
 			
 		});
        
        
       
         
        // Adds this row to the cart. A blank or zero quantity shows an alert. While
        // GlobalClassForThisApp.OrderdateCheck is false the calendar opens and orderMethod runs
        // from its YES button; once it is true orderMethod runs at once.
        vh.cartbutn.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				
 				uniqcheck=false;
 				if(vh.textqty.getText().length()==0 || Integer.parseInt(String.valueOf(vh.textqty.getText()))==0)
				  {
					 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( context);
					 
							// set dialog message
							alertDialogBuilder.setTitle("Oops!");
							 alertDialogBuilder.setMessage("Please enter quantity it should be more then one").setCancelable(false).setPositiveButton("Dismiss",new DialogInterface.OnClickListener() {
						         public void onClick(DialogInterface dialog,int id) {
						          alertDialog.dismiss();
						         }
						        });

							// create alert dialog
							alertDialog = alertDialogBuilder.create();
					      	 alertDialog.show();
					  
				  }
				else
				{if(!GlobalClassForThisApp.OrderdateCheck)
				{
								
						click_postion=vh.postion;
        				// The cart price is the text shown in the row with "$" removed, so
        				// "$12.50" is stored as "12.50" and "$0" as "0".
        				pricetext=vh.cost.getText().toString().replace("$", "");
               			vhqty=vh.textqty.getText().toString();
        			
					
								
							dateView();
				}else{
					
					click_postion=vh.postion;
    				pricetext=vh.cost.getText().toString().replace("$", "");
           			vhqty=vh.textqty.getText().toString();
				
					
					orderMethod();	
				}
				}
         
 			}
 			
 		});
        
        return convertView;
    }
}	
			
			
			
			  /**
			   * A left-to-right swipe opens Menue_View; the other three directions do nothing.
			   */
			  @Override
			  public void left2right(View v) {
				 
				 Intent intn   = new Intent(getApplicationContext(),Menue_View.class);
					
				 startActivity(intn);
				 
				 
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
				
				
				  
				  
				  /**
				   * Fetches the selected customer's pantry lists after a pick in the customer
				   * picker, keeping only those whose IsDefault is false. If the first kept entry's
				   * Err is "No Data" an alert sends the user to My_pantrylist_large; otherwise the
				   * pantry picker opens.
				   */
				  class AsyncTaskForGetPantryies extends AsyncTask<Void, Void, Void> {
					  
					 @Override
					 protected void onPreExecute() {
					  super.onPreExecute();
					  
					  showProgressBar1();
					 }
					   
					 @Override
					 protected Void doInBackground(Void... params) {
					    
						 try
					  	    {
					  	    	
					  	    	// custamerid was set by the customer pick just before this task
					  	    	// started.
					  	    	GetMethodByIdClass.custid=Integer.parseInt(custamerid);
							    GetMethodByIdClass.methodname="GetCustomerPantryList/";
						    	GetMethodByIdClass.executeHttpPostForGet();
						        responseText = GetMethodByIdClass.responseText;
						        System.out.println("recive------->    "+responseText);
						      
							}catch (Exception e) {
							   
							}

					  return null;
					 }
					   
					 @Override
					 protected void onPostExecute(Void result) {
					  super.onPostExecute(result);
					  
					  try{
							
							JSONArray categoryarray = new JSONArray(responseText);
							
							
							for (int i = 0; i < categoryarray.length(); i++) {
								
								JSONObject jsonobj = categoryarray.getJSONObject(i);
								
								if(!jsonobj.getBoolean("IsDefault"))
								{
									
							    pantrylistname.add(jsonobj.getString("PantryListName"));
							  
							    pantry_listid.add(jsonobj.getString("ID"));
							    
							    pantry_err.add(jsonobj.getString("Err"));
								}
								

							}
				
							
						}catch(Exception e)
						{
							
						}
						
					
					                       
					    // Only the first kept entry is checked; isEmpty covers the case where
					    // every list was a default one, and then the picker opens with its empty
					    // message.
					    if(!pantry_err.isEmpty() && pantry_err.get(0).matches("No Data"))
					    {
					    	
					    	   AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
								 alertDialogBuilder.setTitle(" ");
							 alertDialogBuilder.setMessage("No pantry list exist please add new.").setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
										
								   alertDialog.dismiss();		
								   dialogselect.dismiss();
								   			  
								    Intent intn   = new Intent(getApplicationContext(),My_pantrylist_large.class);
								    startActivity(intn);
								}
						        });

								// create alert dialog
								alertDialog = alertDialogBuilder.create();
						      	 alertDialog.show();
					    	
					    }else
					    {
					    	
					    	openTheThemedDialogSelectPantryList();
							 // The adapter is set after the dialog opens because
							 // openTheThemedDialogSelectPantryList assigns listView1.
							 listView1.setAdapter(new ImageAdapterSelectCategory(ac));
					    }

					
					
						progressDialog1.dismiss();
					  
					 }
					}
				  
				  
				  
				  
				  
				  /**
				   * Same request as AsyncTaskForGetPantryies but keeps every list, default ones
				   * included; it is started when the customer is already known or the search flow
				   * is off.
				   */
				  class AsyncTaskForGetPantrys extends AsyncTask<Void, Void, Void> {
					  
					 @Override
					 protected void onPreExecute() {
					  super.onPreExecute();
					  
					  showProgressBar1();
					 }
					   
					 @Override
					 protected Void doInBackground(Void... params) {
					    
						 try
					  	    {
					  	    	 System.out.println("kai user id    "+custamerid);
								GetMethodByIdClass.custid=Integer.parseInt(custamerid);
							    GetMethodByIdClass.methodname="GetCustomerPantryList/";
						    	GetMethodByIdClass.executeHttpPostForGet();
						        responseText = GetMethodByIdClass.responseText;
						        System.out.println("recive------->    "+responseText);
						      
							}catch (Exception e) {
							   
							}

					  return null;
					 }
					   
					 @Override
					 protected void onPostExecute(Void result) {
					  super.onPostExecute(result);
					  
					  // The progress dialog is closed before parsing here, while the other pantry
					  // task closes it last.
					  progressDialog1.dismiss();
					  
					  try{
							
							JSONArray categoryarray = new JSONArray(responseText);
							
							
							for (int i = 0; i < categoryarray.length(); i++) {
								
								JSONObject jsonobj = categoryarray.getJSONObject(i);
								
							    pantrylistname.add(jsonobj.getString("PantryListName"));
							  
							    pantry_listid.add(jsonobj.getString("ID"));
							    
							    pantry_err.add(jsonobj.getString("Err"));

							}
				
							
						}catch(Exception e)
						{
							
						}
						
					
					                       
					    if(!pantry_err.isEmpty() && pantry_err.get(0).matches("No Data"))
					    {
					    	
					    	   AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
								 alertDialogBuilder.setTitle(" ");
							 alertDialogBuilder.setMessage("No pantry list exist please add new.").setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
										
								   alertDialog.dismiss();		
								   			  
								    Intent intn   = new Intent(getApplicationContext(),My_pantrylist_large.class);
								    startActivity(intn);
								}
						        });

								// create alert dialog
								alertDialog = alertDialogBuilder.create();
						      	 alertDialog.show();
					    	
					    }else
					    {
					    	
					    	openTheThemedDialogSelectPantryList();
							 listView1.setAdapter(new ImageAdapterSelectCategory(ac));
					    }

					
					  
					 }
					}
				  
				  
				  
				  
				  
				  
				  /**
				   * Each call creates a new non-cancelable dialog in progressDialog1; the pantry
				   * tasks dismiss whichever one that field holds when they finish.
				   */
				  public void showProgressBar1() {
						
						progressDialog1 = new ProgressDialog(ac);  
						progressDialog1.setTitle("Processing...");
						progressDialog1.setMessage("Please wait.");
						progressDialog1.setCancelable(false);
						progressDialog1.setIndeterminate(true);
						progressDialog1.show();
						
						
					}
					
					
					
				/**
				 * Lists pantry names from pantrylistname; a tap copies that list's id and name
				 * into the static fields of My_pantrylist_large, closes the picker and starts the
				 * item post, which reads pantry_id from there.
				 */
				public class ImageAdapterSelectCategory extends BaseAdapter {
			    	public ImageAdapterSelectCategory(Context c){
			    		
			    		
			    	}
					@Override
			        public int getCount() {
						
						return pantrylistname.size(); 
			        }
			        public Object getItem(int position) {return null;}
			        public long getItemId(int position) {return 0;}
				class ViewHolder {
				    	TextView textname;
				    	int postion;
				    	View view;
				    }
				    @Override
			        public View getView(int position, View convertView, ViewGroup parent) {
				    	inflater = LayoutInflater.from(ac);
				    	final ViewHolder vh=new ViewHolder();
				    	vh.postion=position;
			        	vh.view=convertView;
				        convertView=inflater.inflate(R.layout.list_row_pantrylist, null);
				        vh.textname=(TextView)convertView.findViewById(R.id.textView1);
				        vh.textname.setText(pantrylistname.get(position));
				        
				        convertView.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								
								My_pantrylist_large.pantry_id=pantry_listid.get(vh.postion).toString();
								My_pantrylist_large.pntry_name=pantrylistname.get(vh.postion).toString();
								System.out.println("pantrylistid     "+pantry_listid.get(vh.postion).toString());
								
								dialogselect.dismiss();
							  
								System.out.println("search page  My_pantrylist_large.pantry_id     "+My_pantrylist_large.pantry_id);
								AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
								  myWebFetch.execute();
								
							}
						});
				        
				        return convertView;
				        
				        }}
				
				/**
				 * Posts the pending pantry item built from My_pantrylist_large.pantry_id,
				 * preitemid and qtystr, then shows the item name with a success or failure
				 * message.
				 */
				class AsyncTaskForAddnewItem extends AsyncTask<Void, Void, Void> {
					  
					 /**
					  * Set only by the catch below, so the alert reports failure when building or
					  * sending the request throws.
					  */
					 boolean failed = false;

					 @Override
					 protected void onPreExecute() {
					  super.onPreExecute();
					  
					  showProgressBar();
					 }
					   
					 @Override
					 protected Void doInBackground(Void... params) {
						 
						 try{
							 
							    // The pantry id, product id and quantity are parsed as ints here;
							    // a quantity of "3" is sent as 3, while "3.5" makes
							    // Integer.parseInt throw and the add is reported as failed.
							    JSONObject object = new JSONObject();
							    object.put("ID", 0);
								object.put("PantryListID", Integer.parseInt(My_pantrylist_large.pantry_id));
								object.put("ProductID", Integer.parseInt(preitemid));
								object.put("Quantity",Integer.parseInt(String.valueOf(qtystr)));
								
							
								String str = object.toString();
								
								System.out.println("Array to put new item   "+str);
								PostMethodClass.methodname="AddPantryListItems";
								PostMethodClass.executeHttpPostFor(str);
								
							 
							  }catch(Exception e)
							    	{
							    		failed = true;
							    	}
						 
						  return null;
						 }
						   
						 @Override
						 protected void onPostExecute(Void result) {
						  super.onPostExecute(result);
						  
						  progressDialog.dismiss();
						  
						  
						   AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( context);
						 
								// set dialog message
								alertDialogBuilder.setTitle(prry_tex_heding);
								 alertDialogBuilder.setMessage(failed ? "The above item could not be added to pantry list." : "The above item has been added to pantry list.").setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
							         public void onClick(DialogInterface dialog,int id) {
							          alertDialog.dismiss();
							         }
							        });

								// create alert dialog
								alertDialog = alertDialogBuilder.create();
						      	 alertDialog.show();
						 
						 }
					}
				
				
				
				
				
				/**
				 * Loads the products of CategoryId, which stays "0", for the customer stored in
				 * SELECTED_CUSTOMAR and appends them to the main and search_ lists without
				 * clearing them. In this class it is started only by the reload after a special
				 * price save, which clears the lists first.
				 */
				class AsyncTaskForProductsbyCategory extends AsyncTask<Void, Void, Void> {
					  
					 @Override
					 protected void onPreExecute() {
					  super.onPreExecute();
					  
					  showProgressBarForGetProductFilters();
					 }
					   
					 @Override
					 protected Void doInBackground(Void... params) {
						 
						    
					    
						 try{
							 
							    // The customer is read again from preferences in the background
							    // because a pick in the customer picker may have changed it since
							    // onCreate.
							    pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);  
								custamername = pref0.getString("User_name", "0");
								custamerid = pref0.getString("User_id", "0");
								repcheck = pref0.getString("Rapcheck", "0");
								
						    	usr_images = pref0.getString("User_Image", "0");
							 
							   JSONObject object = new JSONObject();
								object.put("CategoryId",Integer.parseInt(CategoryId));
								object.put("IsSpecial", false);
								object.put("CustomerId", custamerid);
								object.put("FilterId", 0);
								object.put("FilterText", "");
								
							
								String str = object.toString();
								PostMethodClass.methodname="FilterProducts";
								PostMethodClass.executeHttpPostFor(str);
								FilterProductsresponseText = PostMethodClass.responseText;
								System.out.println("FilterProducts Recive------>     "+FilterProductsresponseText);
							 
							 }catch(Exception e)
							 {
								 System.out.println("kai check 1   "+e);
							 }
						 
						  return null;
						 }
						   
						 @Override
						 protected void onPostExecute(Void result) {
						  super.onPostExecute(result);
						  
						  
						  try{
							 
								// The reply is an object whose FilterProductsResult array holds
								// one object per product; its fields go into the parallel lists in
								// the same order.
								JSONArray jsonarray = new JSONObject(FilterProductsresponseText).getJSONArray("FilterProductsResult");
								System.out.println("product result     "+jsonarray);
								for (int i = 0; i < jsonarray.length(); i++) {
									
									JSONObject jsonobj = jsonarray.getJSONObject(i);
	
									productnamelist.add(jsonobj.getString("ProductName"));
									product_comment_list.add(jsonobj.getString("ProductComment"));
									UnitId.add(jsonobj.getInt("UnitId"));
									productidlist.add(jsonobj.getString("ID"));
									productidlist_clone.add(jsonobj.getString("ID"));
									prodctfiltrlist.add(jsonobj.getString("FilterName"));
									// FilterId is read as a string and parsed, so
									// porductfilteridlist holds Integers that btnclickForGive
									// compares with equals.
									porductfilteridlist.add(Integer.parseInt(jsonobj.getString("FilterId")));
									productumovallist.add(jsonobj.getString("UnitName"));
									
									companycost.add(jsonobj.getString("CompanyPrice"));
									
									prodctcodelist.add(jsonobj.getString("ProductCode"));
									porductpricelist.add(jsonobj.getString("Price"));
									Err=jsonobj.getString("Err");
									// Spaces in the thumbnail path become %20, so "a b.jpg" is
									// requested as "a%20b.jpg".
									String img=jsonobj.getString("ProductImageThumb").replace(" ", "%20");
									porductimageViewlist.add(img);
									porductdescriptionlist.add(jsonobj.getString("Description"));
									
									System.out.println("is spacial    "+jsonobj.getBoolean("IsSpecial"));
									porductisspaciallist.add(jsonobj.getBoolean("IsSpecial"));
									
									porductspacialpricelist.add(jsonobj.getString("SpecialPrice"));
																
									porductIsAvailablelist.add(String.valueOf(jsonobj.getBoolean("IsAvailable")));
									
									
									
									search_productnamelist.add(jsonobj.getString("ProductName"));
									search_productcommentlist.add(jsonobj.getString("ProductComment"));
									search_UnitId.add(jsonobj.getInt("UnitId"));
									search_productidlist.add(jsonobj.getString("ID"));
									search_productidlist_clone.add(jsonobj.getString("ID"));
									search_prodctfiltrlist.add(jsonobj.getString("FilterName"));
									search_porductfilteridlist.add(Integer.parseInt(jsonobj.getString("FilterId")));
									search_productumovallist.add(jsonobj.getString("UnitName"));
									search_companycost.add(jsonobj.getString("CompanyPrice"));
									
									search_prodctcodelist.add(jsonobj.getString("ProductCode"));
									search_porductpricelist.add(jsonobj.getString("Price"));
									search_porductimageViewlist.add(img);
									
									search_porductdescriptionlist.add(jsonobj.getString("Description"));
									search_porductisspaciallist.add(jsonobj.getBoolean("IsSpecial"));
									
									search_porductspacialpricelist.add(jsonobj.getString("SpecialPrice"));
																
									search_porductIsAvailablelist.add(String.valueOf(jsonobj.getBoolean("IsAvailable")));
									search_qty.add("1");
									
									ed_serch_check=true;
								}
					
								
							}catch(Exception e)
							{
								System.out.println("kai check 2   "+e);
							}
						  
						  
						  // itemlist is appended to without clearing; the post-save reload that
						  // starts this task has already cleared it.
						  for(int j=0;j<productnamelist.size();j++)
					   		{
						
						 		itemlist.add(productnamelist.get(j));
					   		
					   		}
						  
						  
						  
						  
						  
						  System.out.println("kai adptrset for list"+itemlist.size());
						  
						  list_products.setAdapter(new AdapterForMainListItems(ac));
						   
							
						    
						    
						    
						    // Err holds the last product's value; "No Data" from the server, or no
						    // products at all, shows the empty message.
						    if(itemlist.size()<1 || Err.matches("No Data"))
						    {
						    	noitems.setVisibility(View.VISIBLE);
						    	 list_products.setVisibility(View.GONE);
						    }
						    else
						    {
						    	noitems.setVisibility(View.GONE);
						    	list_products.setVisibility(View.VISIBLE);
						    }
						  progressDialogForGetProductFilters.dismiss();
						 }
						}
		
		
		
		
		
		/**
		 * Progress dialog for the category and sub-category fetches, created by
		 * showProgressBarForGetProductFilters and dismissed in their onPostExecute.
		 */
		private ProgressDialog progressDialogForGetProductFilters;
		
		/**
		 * Adds the row at click_postion to the global cart. The row's code is compared with each
		 * code already there; on a match the user may replace that entry's quantity and price, and
		 * otherwise one value is appended to each of the cart's parallel lists so index i still
		 * describes one item across them.
		 */
		void orderMethod() {
			
			codestr=prodctcodelist.get(click_postion);
			for (int i = 0; i < GlobalClassForThisApp.cart_list_item_code.size(); i++) {
			// Codes are compared as plain text.
			if(codestr.equals(GlobalClassForThisApp.cart_list_item_code.get(i))){
				uniqcheck=true;
				ie=i;
				// The confirmation dialog is built inside the loop, once for each cart entry whose
				// code matches.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
				// set title
				alertDialogBuilder.setTitle(itemlist.get(click_postion));
				// set dialog message
				 alertDialogBuilder
                 .setMessage("Do you want to add this item with updated quantity?")
                 .setCancelable(false)
                 .setPositiveButton("OK",new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog,int id) {
	                         
	                            // Only quantity and price at the matching index change; the other
	                            // cart lists keep their values.
	                            GlobalClassForThisApp.cart_list_item_qty.set(ie,vhqty);
	             	GlobalClassForThisApp.cart_list_item_price.set(ie,pricetext);
	                         
	                         alertDialog.dismiss();
	                         
	                        
	             	  txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
					   
					  if(GlobalClassForThisApp.cart_list_item_code.size() >=1)
						  cartLayout.setVisibility(View.VISIBLE);
					  else
						 cartLayout.setVisibility(View.GONE);
	                         
	                         
	                         
	              }
	          })
			  
			  
			  .setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
					  public void onClick(DialogInterface dialog,int id) {
						  
						  alertDialog.dismiss();
						 
				              
					  }
				  });
				
			// create alert dialog
			alertDialog = alertDialogBuilder.create();
			
			// show it
			alertDialog.show();
				
				
			}
			}
			// With no matching code the item is appended here; the matching case is finished by
			// the OK button instead.
			if(!uniqcheck)
			{
			try{
				GlobalClassForThisApp.cart_list_item_name.add(productnamelist.get(click_postion));
				GlobalClassForThisApp.cart_list_item_comment.add("");
				GlobalClassForThisApp.isFirstTimeGetFocused.add(true);
				GlobalClassForThisApp.cart_list_item_id.add(productidlist.get(click_postion));
    			GlobalClassForThisApp.cart_list_item_qty.add(vhqty);
    			GlobalClassForThisApp.cart_list_item_desc.add(porductdescriptionlist.get(click_postion));
    			GlobalClassForThisApp.cart_list_item_code.add(prodctcodelist.get(click_postion));
    			GlobalClassForThisApp.cart_list_item_spcl_image.add(porductimageViewlist.get(click_postion));
    			GlobalClassForThisApp.cart_list_item_price.add(pricetext);
    			GlobalClassForThisApp.cart_list_item_filtername.add(prodctfiltrlist.get(click_postion));
    			GlobalClassForThisApp.cart_list_item_Umo.add(productumovallist.get(click_postion));
    			GlobalClassForThisApp.cart_list_item_isspacial_price.add(false);
    			
    			GlobalClassForThisApp.cart_list_item_spcl_price.add(porductspacialpricelist.get(click_postion));
    			GlobalClassForThisApp.cart_list_item_companyprice.add(companycost.get(click_postion));
    			GlobalClassForThisApp.porductIsAvailable.add(porductIsAvailablelist.get(click_postion));
    			// Weight, cut, instructions and the piece-or-weight flag start as "0", the comment
    			// as "" and the special price flag as false for an item added from this screen.
    			GlobalClassForThisApp.cart_list_item_weight.add("0");
    			GlobalClassForThisApp.cart_list_item_type_cut.add("0");
    			GlobalClassForThisApp.cart_list_item_speciel_instruction.add("0");
    			GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.add("0");
        		
    			
				}catch (Exception e) {
					System.out.println("exception     "+e);
					
				}
				
			
			 txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
			  
			  if(GlobalClassForThisApp.cart_list_item_code.size() >=1)
				  cartLayout.setVisibility(View.VISIBLE);
			  else
				 cartLayout.setVisibility(View.GONE);
			  
			  
			 
			  
			  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( context);
				 
						// set dialog message
						alertDialogBuilder.setTitle(itemlist.get(click_postion));
						 alertDialogBuilder.setMessage("The above item has been added to cart.").setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
					         public void onClick(DialogInterface dialog,int id) {
					          alertDialog.dismiss();
					         }
					        });

						// create alert dialog
						alertDialog = alertDialogBuilder.create();
				      	 alertDialog.show();
			}
		}
		
		
		
		
		
		
		
		/**
		 * Loads the products of the selected main and sub-category for the stored customer. It
		 * clears only the search_ lists, since the listener that starts it clears the main lists,
		 * and each product also adds a quantity of "1" to product_qty_list.
		 */
		class AsyncTaskForFilterProducts extends AsyncTask<Void, Void, Void> {
			  
			 @Override
			 protected void onPreExecute() {
			  super.onPreExecute();
			  
			  showProgressBarForGetProductFilters();
			 }
			   
			 @Override
			 protected Void doInBackground(Void... params) {
			    
				 pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);  
					custamername = pref0.getString("User_name", "0");
					custamerid = pref0.getString("User_id", "0");
					repcheck = pref0.getString("Rapcheck", "0");
					System.out.println();
				  
				  try{
							
							
							 
							    JSONObject object = new JSONObject();
								// Both ids are parsed as ints, so a non-numeric value throws and
								// the catch leaves FilterProductsresponseText as before.
								object.put("MainCategoryId",Integer.parseInt(MainCategoryId));
								object.put("IsSpecial", false);
								object.put("CustomerId", custamerid);
								object.put("FilterId", 0);
								object.put("FilterText", "");
								object.put("SubCategoryId", Integer.parseInt(SubCategoryId));
								
								
							
								String str = object.toString();
								System.out.println("dataaaaaaaa       "+str);
								PostMethodClass.methodname="FilterProducts";
								PostMethodClass.executeHttpPostFor(str);
								FilterProductsresponseText = PostMethodClass.responseText;
								System.out.println("FilterProducts Recive------>     "+FilterProductsresponseText);
							 
							 }catch(Exception e)
							 {
								 System.out.println("kai check 1   "+e);
							 }
				  
			  return null;
			 }
			   
			 @Override
			 protected void onPostExecute(Void result) {
			  super.onPostExecute(result);
			  
			  try{
					
					 
						search_qty.clear();
						search_productnamelist.clear();
						search_productcommentlist.clear();
						search_productidlist.clear();
						search_prodctfiltrlist.clear();
						search_porductfilteridlist.clear();
						search_productidlist_clone.clear();
						search_productumovallist.clear();
						search_productgoodslist.clear();
						search_prodctcodelist.clear();
						search_porductdescriptionlist.clear();
						search_porductpricelist.clear();
						search_porductimageViewlist.clear();
						search_Customarid_list.clear();
						search_porductspacialpricelist.clear();
						search_companycost.clear();
						search_porductisspaciallist.clear();
						search_porductIsAvailablelist.clear();
						search_UnitId.clear();
						
					JSONObject jsonarray = new JSONObject(FilterProductsresponseText);
					
					
					
						System.out.println("product result     "+jsonarray);
						
						JSONArray tt=jsonarray.getJSONArray("FilterProductsResult");
						
						for (int i = 0; i < tt.length(); i++) {
							
							JSONObject jsonobj = tt.getJSONObject(i);
							
							productidlist.add(jsonobj.getString("ID"));
							productidlist_clone.add(jsonobj.getString("ID"));
							productnamelist.add(jsonobj.getString("ProductName"));
							product_comment_list.add(jsonobj.getString("ProductComment"));
							UnitId.add(jsonobj.getInt("UnitId"));
							
							
							prodctcodelist.add(jsonobj.getString("ProductCode"));
							porductpricelist.add(jsonobj.getString("Price"));
							imagestr=jsonobj.getString("ProductImageThumb");
							imagestr=imagestr.replace(" ", "%20");
							porductimageViewlist.add(imagestr);
							// Here "null" is removed from the description before storing; the row
							// does the same again when drawing.
							porductdescriptionlist.add(jsonobj.getString("Description").replace("null", ""));
							productumovallist.add(jsonobj.getString("UnitName"));
							
							Err=jsonobj.getString("Err");
							prodctfiltrlist.add(jsonobj.getString("FilterName"));
							porductfilteridlist.add(Integer.parseInt(jsonobj.getString("FilterId")));
							
							porductisspaciallist.add((jsonobj.getBoolean("IsSpecial")));
							porductspacialpricelist.add(jsonobj.getString("SpecialPrice"));
							
							companycost.add(jsonobj.getString("CompanyPrice"));
							
												
							porductIsAvailablelist.add(String.valueOf(jsonobj.getBoolean("IsAvailable")));
							
							// One "1" per product keeps product_qty_list aligned with the rows of
							// this result, which the quantity fields show.
							product_qty_list.add("1");
							
							
							
							
							search_prodctcodelist.add(jsonobj.getString("ProductCode"));
							search_porductpricelist.add(jsonobj.getString("Price"));
													
							search_porductimageViewlist.add(imagestr);
							
							search_porductdescriptionlist.add(jsonobj.getString("Description").replace("null", ""));
							search_productumovallist.add(jsonobj.getString("UnitName"));
							
							search_porductspacialpricelist.add(jsonobj.getString("SpecialPrice"));
							search_porductisspaciallist.add(jsonobj.getBoolean("IsSpecial"));
							search_qty.add("1");
							
							
							
							
							search_productidlist.add(jsonobj.getString("ID"));
							search_productnamelist.add(jsonobj.getString("ProductName"));
							search_productcommentlist.add(jsonobj.getString("ProductComment"));
							search_prodctfiltrlist.add(jsonobj.getString("FilterName"));
							search_porductfilteridlist.add(Integer.parseInt(jsonobj.getString("FilterId")));
							
							search_productidlist_clone.add(jsonobj.getString("ID"));
							
							
							
							search_companycost.add(jsonobj.getString("CompanyPrice"));
							
												
							search_porductIsAvailablelist.add(String.valueOf(jsonobj.getBoolean("IsAvailable")));
							
							search_UnitId.add(jsonobj.getInt("UnitId"));
							
							ed_serch_check=true;
							
						}
						
					} catch (Exception e) {
						
					}

					for(int j=0;j<productnamelist.size();j++)
			   		{
					
					 itemlist.add(productnamelist.get(j));
			   		
			   		}
					
					 if(itemlist.size()<1 || Err.matches("No Data"))
					    {
					    	noitems.setVisibility(View.VISIBLE);
					    	 list_products.setVisibility(View.GONE);
					    }
					    else
					    {
					    	noitems.setVisibility(View.GONE);
					    	list_products.setVisibility(View.VISIBLE);
					    	
					    }
					 
					 list_products.setAdapter(new AdapterForMainListItems(ac));
				  progressDialogForGetProductFilters.dismiss();
			  
			 }
			}
		
		
		
		
		
		
		
		/**
		 * Posts the given string as a UTF-8 body with the form-urlencoded content type to
		 * FilterProducts and stores the reply in FilterProductsresponseText, returning the old
		 * value when the request fails.
		 */
		public String executeHttpPostForFilterProducts(String string) throws Exception 
		{
	  	  	try {
	  		HttpClient client = new DefaultHttpClient();
	  		
	  		
	  		String url = Url_class.URL+"FilterProducts";
	  		System.out.println(url);
	  		
	  		
	  		HttpPost request = new HttpPost(url);
	  		
			StringEntity s = new StringEntity(string, HTTP.UTF_8);
	  		s.setContentType("application/x-www-form-urlencoded");
	  		request.setEntity(s);
	  		HttpResponse response = client.execute(request);

	  		HttpEntity entity1 = response.getEntity();
	  		FilterProductsresponseText = EntityUtils.toString(entity1);

	  		
	  	   } 
	  	catch (Exception e) {
	  		System.out.println("kai check   "+e);
	  	    }
	  	
	  	return FilterProductsresponseText;
	    }

		
		
		
		
		
		/**
		 * Each call replaces the field with a new non-cancelable dialog that the product fetch
		 * dismisses when it finishes.
		 */
		public void showProgressBarForGetProductFilters() {
			
			progressDialogForGetProductFilters = new ProgressDialog(ac);  
			progressDialogForGetProductFilters.setTitle("Processing...");
			progressDialogForGetProductFilters.setMessage("Please wait.");
			progressDialogForGetProductFilters.setCancelable(false);
			progressDialogForGetProductFilters.setIndeterminate(true);
			progressDialogForGetProductFilters.show();
			
			
		}
		
		
		/**
		 * Plain GET of GetProductCategories into responseText; the category task itself uses
		 * GetMethodClass instead.
		 */
		public String executeHttpPostForGetProductCategories() throws Exception {
		  	  	try {
		  		HttpClient client = new DefaultHttpClient();
		  		
		  		String url = Url_class.URL+"GetProductCategories";
		  		System.out.println(url);
		  		HttpGet request = new HttpGet(url);
		  		HttpResponse response = client.execute(request);

		  		HttpEntity entity1 = response.getEntity();
				responseText = EntityUtils.toString(entity1);
				System.out.println("Categoryes_Recive------>      "+responseText);
				
		  	   } 
		  	catch (Exception e) {
		  		e.printStackTrace();
		  	    }
		  	
		  	return responseText;
		    }
		
		/**
		 * GET of GetProductFilters into its own field, so responseText is left untouched.
		 */
		public String executeHttpPostForGetProductFilters() throws Exception {
		  	  	try {
		  		HttpClient client = new DefaultHttpClient();
		  		String url = Url_class.URL+"GetProductFilters";
		  		System.out.println(url);
		  		HttpGet request = new HttpGet(url);
		  		HttpResponse response = client.execute(request);

		  		HttpEntity entity1 = response.getEntity();
		  		responseText_for_GetProductFilters = EntityUtils.toString(entity1);
				System.out.println("Categoryes_Recive------>      "+responseText_for_GetProductFilters);
				
		  	   } 
		  	catch (Exception e) {
		  		e.printStackTrace();
		  	    }
		  	
		  	return responseText_for_GetProductFilters;
		    }
		
		
		/**
		 * Returns true when the mobile or Wi-Fi network is connected or connecting; every other
		 * state, DISCONNECTED included, returns false.
		 */
		public final boolean isInternetOn() {
			
			ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			
			// connected or connecting on mobile (0) or wifi (1)
			if ( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
					connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING ||
					connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
					connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED )
			{
				return true;
			}
			else if ( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED ||
					connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED )
			{
				return false;
			}
			return false;
		}
		
		
		/**
		 * Fetches the category tree and builds the spinner data: a placeholder first, then, for
		 * each main category whose Err is not "No sub", its name, id and comma-joined
		 * sub-categories. Categories with "No sub" are skipped in all four lists, which keeps
		 * their indices aligned for the spinner listener.
		 */
		class AsyncTaskForGetProductCategories extends AsyncTask<Void, Void, Void> {
			  
			 @Override
			 protected void onPreExecute() {
			  super.onPreExecute();
			  
			  showProgressBar();
			 }
			   
			 @Override
			 protected Void doInBackground(Void... params) {
			    
				 try
			  	    {
			    		GetMethodClass.methodname="GetProductCategories";
			    	    GetMethodClass.executeHttpPostForGets();
				        responseText = GetMethodClass.responseText;
				        
					}catch(Exception e)
				    {
				    	
				    }
			  return null;
			 }
			   
			 @Override
			 protected void onPostExecute(Void result) {
			  super.onPostExecute(result);
			  System.out.println("Categoryes    "+responseText);
			  try{
					
				System.out.println("No Data     "+responseText);
					
					// The placeholders are added only after the reply parses as an array;
					// otherwise the category spinner gets an empty adapter.
					JSONArray categoryarray = new JSONArray(responseText);
					
					
					car1arry.add("Select Category");
					
					car1arry_id.add("0");
					sec_sub_car1arry.add("Select Sub‐Category");
					sec_sub_car1arry_id.add("0");
					
					
					for (int i = 0; i < categoryarray.length(); i++) {
						
						JSONObject jsonobj = categoryarray.getJSONObject(i);
						
						Err=jsonobj.getString("Err");
						
						if(!Err.matches("No sub"))
						{
							
							car1arry.add(jsonobj.getString("MainCategoryName"));
							
							car1arry_id.add(jsonobj.getString("ID"));
							System.out.println("category done    ");
							JSONArray sub_cat_array = jsonobj.getJSONArray("ProCategories");
							
							// Restarted per main category with the placeholder name and an empty
							// id, so position 0 of each sub-category spinner is the placeholder.
							sub_car1arry.clear();
							sub_car1arry_id.clear();
							sub_car1arry.add("Select Sub‐Category");
							sub_car1arry_id.add("");
						
							
							// For a category with sub-categories Beef (12) and Pork (15) this
							// produces the name entry "Select Sub‐Category, Beef, Pork" and the id
							// entry ", 12, 15".
							for (int j = 0; j < sub_cat_array.length(); j++) {
								
					
								JSONObject sub_jsonobj = sub_cat_array.getJSONObject(j);
								
								sub_car1arry.add(sub_jsonobj.getString("CategoryName"));
								
								sub_car1arry_id.add(sub_jsonobj.getString("CategoryID"));
							
							}
							
							// the sub-categories are kept as comma separated strings per main category
							String sub_name_str=String.valueOf(sub_car1arry);
							String sub_id_str=String.valueOf(sub_car1arry_id);
							System.out.println("sub_id_str   "+sub_name_str);
							System.out.println("sub_id_str   "+sub_id_str);
							// String.valueOf on a list gives "[a, b]"; the brackets are stripped
							// and the ", " separators stay, which the category listener later
							// splits on.
							sub_name_str=sub_name_str.replace("[", "").replace("]", "");
							sub_id_str=sub_id_str.replace("[", "").replace("]", "");
							sec_sub_car1arry.add(sub_name_str);
							sec_sub_car1arry_id.add(sub_id_str);
						}
							
							}
					
				}catch(Exception e)
				{
					
				}
			  
			ArrayAdapter<String> career1 = new 
						ArrayAdapter<String>(getApplicationContext(),  
						 R.layout.spinnertext, car1arry); 
		             career1.setDropDownViewResource(R.layout.spinnerrowforselection);
		    		 spinerfor_category.setAdapter(career1);
			  progressDialog.dismiss();
			 }
			}
		
		
		
		/**
		 * Shows the order-date calendar in R.id.content. It opens on the stored order date's
		 * month, or the current month when none is stored; the minimum selectable date comes from
		 * the notice cut-off date, which also becomes the default order date when none is held.
		 */
		void dateView()
		{
			
			Bundle args;
			int yeari=0,monthi=0,dayi=0;
			args = new Bundle();
			
			System.out.println(Menue_View.date_for_order+"          fggggggg");
			
			if(Menue_View.date_for_order.isEmpty())
			{
				caldroidFragment = new ExtendedCaldroidFragment();
				
				Calendar cal = Calendar.getInstance();
				// Calendar.MONTH counts from 0, so 1 is added to give the same 1-based month the
				// other branch passes.
				args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH)+1);
				args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
				  System.out.println("Axis " + cal.get(Calendar.MONTH));
				  
				
			}else
			{
				date_for_order=Menue_View.date_for_order;
				// The stored date is MM-dd-yyyy, so the parts are month, day and year in that
				// order.
				String[] datearr = Menue_View.date_for_order.split("-");
				yeari=Integer.parseInt(datearr[2]);
				monthi=Integer.parseInt(datearr[0]);
				dayi=Integer.parseInt(datearr[1]);
				caldroidFragment = new ExtendedCaldroidFragment();
				args.putInt(CaldroidFragment.MONTH, monthi);
				args.putInt(CaldroidFragment.YEAR, yeari);
				
			}
			
			
			System.out.println("drrrrrr  "+dayi+"-"+monthi+"-"+yeari);
			Date date1 = new Date();
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.DATE, dayi);
			cal.set(Calendar.MONTH, monthi-1);
			cal.set(Calendar.YEAR, yeari);
			Date date2=cal.getTime();
			System.out.println("caaaaaaaaaaaaaa     "+date2);
			
			caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue,date2);
			caldroidFragment.refreshView();
			
			// The cut-off text is also handed to the fragment under the key "ANDY".
			args.putString("ANDY", noticeordercutoffdate);
			
			caldroidFragment.setArguments(args);
			
			Date currentDate;
			SimpleDateFormat df;
			
			
			Calendar c = Calendar.getInstance();
			System.out.println("Current time => " + c.getTime());
			currentDate = new Date(System.currentTimeMillis());
			df = new SimpleDateFormat("dd-MMM-yyyy");
			String formattedDate = df.format(c.getTime());
			
			
			// cut-off date comes as "<weekday> <day> <month name>"
			String [] mont_dayString=noticeordercutoffdate.split(" ");
			
			
			
			// Index 1 is the day and index 2 the English month name, which the chain below maps to
			// a two-digit month, so "June" gives "06". An unknown name leaves month_str as it was.
			day_str=mont_dayString[1];
			
			
			if(mont_dayString[2].matches("January"))
          	  {
          		  month_str="01";
          	  }
          	  else if(mont_dayString[2].matches("February"))
          	  {
          		  month_str="02";
          	  }
          	  else if(mont_dayString[2].matches("March"))
          	  {
          		  month_str="03";
          	  }
          	  else if(mont_dayString[2].matches("April"))
          	  {
          		  month_str="04";
          	  }
          	  else if(mont_dayString[2].matches("May"))
          	  {
          		  month_str="05";
          	  }
          	  else if(mont_dayString[2].matches("June"))
          	  {
          		  month_str="06";
          	  }
          	  else if(mont_dayString[2].matches("July"))
          	  {
          		  month_str="07";
          	  }
          	  else if(mont_dayString[2].matches("August"))
          	  {
          		  month_str="08";
          	  }
          	  else if(mont_dayString[2].matches("September"))
          	  {
          		  month_str="09";
          	  }
          	  else if(mont_dayString[2].matches("October"))
          	  {
          		  month_str="10";
          	  }
          	  else if(mont_dayString[2].matches("November"))
          	  {
          		  month_str="11";
          	  }
          	  else if(mont_dayString[2].matches("December"))
          	  {
          		  month_str="12";
          	  } 
			
			
			// With month "06", day "7" and cut-off year Y, dateString becomes "06/7/Y 11:49:00
			// AM", which the MM/dd/yyyy hh:mm:ss aa pattern below parses.
			String dateString = month_str+"/"+day_str+"/"+noticeordercutoffyear+" 11:49:00 AM";
			
			
			
			if(date_for_order.isEmpty())
			{
				// The default order date uses the same pieces joined with dashes, in MM-dd-yyyy
				// order.
				date_for_order=month_str+"-"+day_str+"-"+noticeordercutoffyear;
			}
			
			
			System.out.println(date_for_order+"  kai 0 date   "+dateString);
			System.out.println("kai 0 date   "+dateString);
			
			
			DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
			Date convertedDate = new Date();
			try {
			    // If parsing fails, convertedDate keeps the time it was created with, so the
			    // minimum date becomes now.
			    convertedDate = dateFormat.parse(dateString);
			} catch (Exception e) {
			    e.printStackTrace();
			}
			
			System.out.println("kai 1 date  "+convertedDate);
			
			System.out.println(currentDate+"    daaatewww     "+date_for_order);
			caldroidFragment.setMinDate(convertedDate);
			
			
			 // On screens under 500 pixels tall the calendar frame gets 30 pixel side margins.
			 if(getScreenSize()[1] < 500)
			    {
			    	FrameLayout mylayout=(FrameLayout)findViewById(R.id.content);
			    	ViewGroup.MarginLayoutParams	params = (ViewGroup.MarginLayoutParams) mylayout.getLayoutParams();
				    params.setMargins(30, 0, 30, 0);
				    mylayout.setLayoutParams(params);
			    }
			  
			
				FragmentTransaction t = getSupportFragmentManager().beginTransaction();
				t.replace(R.id.content, caldroidFragment);
				t.commit();
			
			
				caldroidFragment.setCaldroidListener(listener);		
			
		}
		
		
		/**
		 * The calendar currently shown; each dateView call creates a new one.
		 */
		ExtendedCaldroidFragment caldroidFragment;
		/**
		 * Handles the calendar's date picks, its call action and its continue action, which
		 * confirms the date and finishes the pending cart add.
		 */
		final ExtendedCaldroidListener listener = new ExtendedCaldroidListener() {

		    @Override
		    public void onSelectDate(Date date, View view) {
		    
		        // Date.getDay gives 0 for Sunday to 6 for Saturday and is compared with the fields
		        // set by permitedDays; unset fields hold 10 and never match. A match opens the
		        // NotAllowd dialog, so with dayspermitted "[1, 7]" a Saturday (6) is refused and a
		        // Monday (1) is accepted.
		        if(date.getDay()==sun || date.getDay()==mon || date.getDay()==tue || date.getDay()==wed || date.getDay()==thu || date.getDay()==fri || date.getDay()==sat || date.getDay()==sun)
		        {
		        	openTheThemedDialogNotAllowd();
		        }else{
		        
		        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
				String currentDateandTime = sdf.format(date);
				System.out.println("kai odret    "+currentDateandTime);
				// A picked date is stored as MM-dd-yyyy in both this field and
				// Menue_View.date_for_order, then highlighted.
				date_for_order=currentDateandTime;
				Menue_View.date_for_order=date_for_order;
				
		    	caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue,date);
				caldroidFragment.refreshView();
		        }
		    }

		    public void onChangeMonth(int month, int year) {
		        
		    }

		    public void onLongClickDate(Date date, View view) {
		        
		    	LayoutInflater inflater = (LayoutInflater) ac
		                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    	
		    	// The long-pressed cell gets a red border.
		    	if(view!=null) view.setBackgroundResource(R.drawable.red_border);
		    	
		    }

		    @Override
		    public void onCaldroidViewCreated() {
		    }
		    
		    // Starts a phone call to a fixed number; if no app handles ACTION_CALL the exception
		    // is caught and nothing happens.
		    @Override
            public void onCall() {
		    	try {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:+65 5550 0100"));
                    startActivity(callIntent);
            } catch (ActivityNotFoundException activityException) {
                   
            }
            
            }
		    
		    
		    @Override
            public void onContinueDismiss() {
                
		    	// Removes the calendar before asking for confirmation.
		    	getSupportFragmentManager().beginTransaction()
				.remove(getSupportFragmentManager().findFragmentById(R.id.content)).commit();

		    	
		    	System.out.println(""+date_for_order);
		    	// With no date picked and none stored, the cut-off default set in dateView becomes
		    	// the order date; today's date in MM-dd-yyyy is used only if that is missing.
		    	if(Menue_View.date_for_order.isEmpty() && !date_for_order.isEmpty())
		    	{
		    		Menue_View.date_for_order=date_for_order;
		    	}
		    	else if(Menue_View.date_for_order.isEmpty())
		    	{
		    		 Date currentDate;
						SimpleDateFormat df;
						
						
						Calendar c = Calendar.getInstance();
						System.out.println("Current time => " + c.getTime());
						currentDate = new Date(System.currentTimeMillis());
						df = new SimpleDateFormat("MM-dd-yyyy");
						String formattedDate = df.format(c.getTime());
						Menue_View.date_for_order=String.valueOf(formattedDate);
						System.out.println(Menue_View.date_for_order+"           rrrrrrrrrrrrrrrrrdate_for_order-new      "+date_for_order);
		    	}
		    	
		    	String goal = "";
			    
			    try {
			    	// The final date is copied to GlobalClassForThisApp.Final_Orderdate before the
			    	// user confirms, then parsed to its weekday name in the default locale; if
			    	// parsing fails the weekday part stays empty.
			    	date_for_order=Menue_View.date_for_order;
			    	System.out.println("rrrrrrrrrrrrrrrrrdate_for_order-new      "+date_for_order);
			    	
			    	GlobalClassForThisApp.Final_Orderdate=date_for_order;
			    SimpleDateFormat inFormat = new SimpleDateFormat("MM-dd-yyyy");
				Date date = inFormat.parse(date_for_order);
				SimpleDateFormat outFormat = new SimpleDateFormat("EEEE");
				goal = outFormat.format(date);
				System.out.println("goaleeee    "+goal);
				}catch(Exception e)
				{
		
				}
				
				// The title takes the form weekday, day, month name; a month number of 6 gives
				// "June", and a value outside 1 to 12 leaves the month name empty.
				String[] show=date_for_order.split("-");
				String f = "";
				int i = Integer.parseInt(show[0]);
				switch( i ){
				case 1: f = "January";
				break;
				case 2: f = "February";
				break;
				case 3: f = "March";
				break;
				case 4: f = "April";
				break;
				case 5: f = "May";
				break;
				case 6: f = "June";
				break;
				case 7: f = "July";
				break;
				case 8: f = "August";
				break;
				case 9: f = "September";
				break;
				case 10: f = "October";
				break;
				case 11: f = "November";
				break;
				case 12: f = "December";
				break;
				}

				String showfinl=goal+" "+show[1]+" "+f;
                
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( context);
                 
                // set title
                alertDialogBuilder.setTitle(" ");
                
                // YES sets OrderdateCheck so later cart clicks skip the calendar, then adds the
                // item saved at click_postion. NO keeps the date in Menue_View.date_for_order but
                // leaves OrderdateCheck false, so the next cart click opens the calendar again.
                alertDialogBuilder.setTitle(showfinl)
                        .setMessage("order date selected is this correct?")
                        .setCancelable(true)
                        .setPositiveButton("YES",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                            	
                            	alertDialog.dismiss();
                            	
                				GlobalClassForThisApp.OrderdateCheck=true;
                  
                  
                           	 	orderMethod();
                            }
                          })
                        .setNegativeButton("NO",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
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
		 * Returns width then height in pixels. API 13 and later use Display.getSize; older
		 * versions fall back to getWidth and getHeight.
		 */
		public int[] getScreenSize() {
		    int[] screenSize = new int[2];
		    Point point = new Point();
		    WindowManager w = getWindowManager();
		    if(Build.VERSION.SDK_INT >= 13){
		        w.getDefaultDisplay().getSize(point);
		    }else {
		        Display d = w.getDefaultDisplay();
		        point.set(d.getWidth(), d.getHeight());
		    }
		    screenSize[0] = point.x;
		    screenSize[1] = point.y;
		    return screenSize;
		}
		
		

		/**
		 * Strips the brackets from dayspermitted and, for each digit 1 to 7 found anywhere in it,
		 * sets that weekday's field to the digit minus one, with 1 meaning Sunday = 0. For "[2,
		 * 4]" mon becomes 1 and wed 3, and the rest stay 10; the default "0" sets none.
		 */
		void permitedDays()
		{
			
			System.out.println("kai daypramited    "+dayspermitted);
			
			dayspermitted= dayspermitted.replace("[", "");
			dayspermitted= dayspermitted.replace("]", "");
			
			
			try{
			if (dayspermitted.contains("1")){
				sun=0;
			}
		   }
			catch(Exception e){
				
				
			}
			
			
			
			try{
				if (dayspermitted.contains("2")){
					mon=1;
				}
			   }
				catch(Exception e){
					
					
				}
			
			
			
			try{
				if (dayspermitted.contains("3")){
					tue=2;
				}
			   }
			catch(Exception e){
				
				
			}
			
			try{
				if (dayspermitted.contains("4")){
					wed=3;
				}
			   }
			catch(Exception e){
				
				
			}
			
			try{
				if (dayspermitted.contains("5")){
					thu=4;
				}
			   }
			catch(Exception e){
				
				
			}
			
			try{
				if (dayspermitted.contains("6")){
					fri=5;
				}
			   }
			catch(Exception e){
				
				
			}
			
			try{
				if (dayspermitted.contains("7")){
					sat=6;
				}
			   }
			catch(Exception e){
				
				
			}
			
		}
		
		
		/**
		 * Shows the NotAllowd dialog for a refused weekday; its close button dismisses it.
		 */
		void openTheThemedDialogNotAllowd() {
		

			try{
				overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
				not_allowd = new NotAllowd(ac, R.style.MyThemedDialogRinku);
				
				Button texhed=(Button)not_allowd.findViewById(R.id.close);

				
				
				texhed.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						not_allowd.dismiss();
					}
				});
				
				
				
				
				
				not_allowd.show();
			
	       		
		}catch(Exception e)
		{
				
		}

}

		
		 /**
		  * Hides the soft keyboard of the window the given view belongs to.
		  */
		 public void hideKeyboard(View view) {
		        InputMethodManager inputMethodManager =(InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		    } 
		    
		    
		    /**
		     * Progress dialog for the text search, kept in its own field so it does not replace a
		     * dialog another task is showing.
		     */
		    public void showProgressBarser() {
				
				progressDialogser = new ProgressDialog(ac);  
				progressDialogser.setTitle("Processing...");
				progressDialogser.setMessage("Please wait.");
				progressDialogser.setCancelable(false);
				progressDialogser.setIndeterminate(true);
				progressDialogser.show();
				
				
			}
		    
		    
		    
		    
		    
		    
		    /**
		     * Text search across all categories. The request uses the text taken from editText1
		     * when Enter was pressed and the customer stored in preferences.
		     */
		    class AsyncTaskForSearch extends AsyncTask<Void, Void, Void> {
				  
				 @Override
				 protected void onPreExecute() {
				  super.onPreExecute();
				  
				  showProgressBarser();
				 }
				   
				 @Override
				 protected Void doInBackground(Void... params) {
					 
					 try{
						 
					    // Re-reading SELECTED_CUSTOMAR in the background picks up a customer
					    // chosen since onCreate; the key sent for it here is spelled CustomerID.
					    pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);  
						custamername = pref0.getString("User_name", "0");
						custamerid = pref0.getString("User_id", "0");
						repcheck = pref0.getString("Rapcheck", "0");
						
				    	 usr_images = pref0.getString("User_Image", "0");
						  
							    JSONObject object = new JSONObject();
								
								object.put("CategoryId", 0);
								object.put("FilterId",0);
								object.put("FilterText",searchFilterText);
								object.put("CustomerID",custamerid);
								object.put("IsSpecial", false);
								
							
								String str = object.toString();
								System.out.println("kai data    "+str);
								PostMethodClass.methodname="FilterProducts";
								PostMethodClass.executeHttpPostFor(str);
								responseText_for_all = PostMethodClass.responseText;
							 
							 }catch(Exception e)
							 {
								 
							 }
					 
					  return null;
					 }
					   
					 @Override
					 protected void onPostExecute(Void result) {
					  super.onPostExecute(result);
					  
					  try{
						
							// If the reply is not a JSON object, the outer catch skips the list
							// update and only the progress dialog is closed.
							JSONObject jsonarray = new JSONObject(responseText_for_all);
							
							System.out.println("responseText_for_search pro    "+responseText_for_all);
							
							try{
								
								JSONArray jsno_arry = jsonarray.getJSONArray("FilterProductsResult");
								System.out.println("product result     "+jsno_arry);
								for (int i = 0; i < jsno_arry.length(); i++) {
									
									JSONObject jsonobj = jsno_arry.getJSONObject(i);
	
									productnamelist.add(jsonobj.getString("ProductName"));
									product_comment_list.add(jsonobj.getString("ProductComment"));
									UnitId.add(jsonobj.getInt("UnitId"));
									productidlist.add(jsonobj.getString("ID"));
									productidlist_clone.add(jsonobj.getString("ID"));
									prodctfiltrlist.add(jsonobj.getString("FilterName"));
									porductfilteridlist.add(Integer.parseInt(jsonobj.getString("FilterId")));
									productumovallist.add(jsonobj.getString("UnitName"));
									companycost.add(jsonobj.getString("CompanyPrice"));
									prodctcodelist.add(jsonobj.getString("ProductCode"));
									porductpricelist.add(jsonobj.getString("Price"));
									porductspacialpricelist.add(jsonobj.getString("SpecialPrice"));
									String img=jsonobj.getString("ProductImageThumb").replace(" ", "%20");
									porductimageViewlist.add(img);
									porductdescriptionlist.add(jsonobj.getString("Description"));
									
									
									System.out.println("is spacial    "+jsonobj.getBoolean("IsSpecial"));
									porductisspaciallist.add(jsonobj.getBoolean("IsSpecial"));
									
																
									porductIsAvailablelist.add(String.valueOf(jsonobj.getBoolean("IsAvailable")));
									
									Err=jsonobj.getString("Err");

								}
								
							}catch(Exception e)
							{
								
							}
				
							// Unlike the other fetches, this one clears itemlist itself before
							// rebuilding it from productnamelist.
							itemlist.clear();
					   		
							for(int j=0;j<productnamelist.size();j++)
					   		{
							
							 		itemlist.add(productnamelist.get(j));
					   		
					   		}
							
							 if(itemlist.size()<1 || Err.matches("No Data"))
							    {
							    	noitems.setVisibility(View.VISIBLE);
							    	 list_products.setVisibility(View.GONE);
							    }
							    else
							    {
							    	noitems.setVisibility(View.GONE);
							    	list_products.setVisibility(View.VISIBLE);
							    	
							    }
					
					
					
									    list_products.setAdapter(new AdapterForMainListItems(ac));
						} catch (Exception e) {
							
						}
			
					  
					  
					  progressDialogser.dismiss();
					 
					 }
					}
		    
		    
		    
		    
		    
		    
		    /**
		     * Shared progress dialog for the category, customer, special price and pantry item
		     * tasks; each call replaces the field with a new non-cancelable dialog.
		     */
		    public void showProgressBar() {
				
				progressDialog = new ProgressDialog(ac);  
				progressDialog.setTitle("Processing...");
				progressDialog.setMessage("Please wait.");
				progressDialog.setCancelable(false);
				progressDialog.setIndeterminate(true);
				progressDialog.show();
				
				
			}
		
	 
		
		
		/**
		 * Adds one button per filter name to linearLayoutOne, each in its own horizontal layout. A
		 * button's view id is the filter id at the same index, so filternamearry and filteridarry
		 * must have equal length, and btnclickForGive reads that id to know which filter was
		 * pressed.
		 */
		public void getFirstFilterButtons()
		{
			
			
			
 
		  main_layerForGive=(LinearLayout)findViewById(R.id.linearLayoutOne);
		 
		  for(int i=0;i<filternamearry.size();i++)
		   {
			
			  
			  
			  button_index.add(i);
	          
		 	  LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT );
	
		 	  LinearLayout layout = new LinearLayout(getApplicationContext());
			  LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			  params1.setMargins(1, 0,0, 0);
			  layout.setOrientation(LinearLayout.HORIZONTAL);
			  layout.setLayoutParams(params);
			  
			  button1 = new Button(getApplicationContext());
			  button1.setLayoutParams(params1);
			  button1.setGravity(Gravity.CENTER);
			  button1.setText(filternamearry.get(i));
			  button1.setId(filteridarry.get(i));
			  button1.setTextSize(16);
			  button1.setWidth(85);
			  button1.setSingleLine(true);
			  button1.setTextColor(Color.parseColor("#424242"));
			  button1.setBackgroundResource(R.drawable.tab2);
			  button1.setOnClickListener(btnclickForGive);
			  
			  

			  layout.addView(button1);
			  
			  main_layerForGive.addView(layout);
		  
	 			
		  }
		}
		/**
		 * Names of the rows shown; its size is the adapter count. The fetches build it from
		 * productnamelist, and the filter buttons rebuild it with only the matching products.
		 */
		private ArrayList<String> itemlist=new ArrayList<String>();
		private ArrayList<Integer> button_index=new ArrayList<Integer>();
		
		
		/**
		 * Rebuilds itemlist for the pressed filter. Id 0 shows every product and highlights the
		 * first button. Any other id walks filter indices 0 to size minus 2: the matching button
		 * gets tab1 and the products whose filter id equals it are added, the others get tab2.
		 * With ids [0, 5, 9] and button 5 pressed, index 1 is highlighted and products with filter
		 * 5 are listed.
		 */
		OnClickListener btnclickForGive = new OnClickListener() 
		{
        public void onClick(View v) 
          {
        	itemlist.clear();
        	String id_ = String.valueOf(v.getId());
        	  System.out.println("kai button id     "+id_);
        	
           if((id_).matches("0"))
           {
        	  
        	        
        	   for(int j=0;j<productnamelist.size();j++)
        		   {
        		 		itemlist.add(productnamelist.get(j));
        		 		
        		   }
        		
        		for(int i=1;i<filteridarry.size();i++)
        		   {
        			main_layerForGive.findViewById(filteridarry.get(i-1)).setBackgroundResource(R.drawable.tab2);
        		   }
        	  
        		main_layerForGive.findViewById(filteridarry.get(0)).setBackgroundResource(R.drawable.tab1);
        	  
           }else
           {
        	   
        		
        		for(int i=1;i<filteridarry.size();i++)
        		   {
        			
        			if((id_).matches(String.valueOf(filteridarry.get(i-1))))
        			{
        				System.out.println(String.valueOf(i)+"      idddddddddd     "+id_);
        				
        				
            		   main_layerForGive.findViewById(filteridarry.get(i-1)).setBackgroundResource(R.drawable.tab1);
        				
        					 for(int j=0;j<porductfilteridlist.size();j++)
      					   		{
        						
      					   			if(porductfilteridlist.get(j).equals(filteridarry.get(i-1)))
      					   			{
      					   				System.out.println(String.valueOf(j)+"      idddddssssss     "+String.valueOf(i-1));
      					   				itemlist.add(productnamelist.get(j));
      					   			}
      					   		
      					   		}
        		 		
        			}else
        			{
        				main_layerForGive.findViewById(filteridarry.get(i-1)).setBackgroundResource(R.drawable.tab2);
        			}
        		   }
        	  
           }
        	 
        	// The empty text is switched to "No products found" here and set back to "No Item
        	// Available" when products are found.
        	if(itemlist.size()<1)
		    {
		    	noitems.setVisibility(View.VISIBLE);
		    	noitems.setText("No products found");
		    	list_products.setVisibility(View.GONE);
		    }
		    else
		    {
		    	noitems.setVisibility(View.GONE);
		    	noitems.setText("No Item Available");
		    	list_products.setVisibility(View.VISIBLE);
		    	
		    }
		    
		    list_products.setAdapter(new AdapterForMainListItems(ac));
        	
        }
		
        };
	
}
