/*
 * Shows a customer's saved product lists (pantry lists) and the items of the selected list. The
 * user can check items and copy them into the global cart, change an item's unit, delete items or
 * lists, and create a list; on first entry the user picks and confirms an order date on a
 * calendar. From onCreate, control goes either to dateView, whose onContinueDismiss confirms the
 * date, or straight to AsyncTaskForGetPantrys, which parses the lists, chooses pantry_id and
 * chains AsyncTaskForGetPantryListDetailsById to fill the parallel item lists that ImageAdapter
 * draws. Item and list deletes, a successful create and a list selection each end by clearing the
 * affected lists and re-running one of these two tasks, because both only append. Server replies
 * pass through the shared responseText field and static fields of the request helper classes, and
 * the cart lives in parallel static lists of GlobalClassForThisApp that must change in step.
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
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldator.GetMethodByIdClass;
import com.beldator.GlobalClassForThisApp;
import com.beldator.Login_Screen;
import com.beldator.NewPantryList;
import com.beldator.New_Order_Number_Dialog;
import com.beldator.NotAllowd;
import com.beldator.Place_Order;
import com.beldator.PostMethodClass;
import com.beldator.R;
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
 * All screen state sits in fields shared by the nested adapters, listeners and AsyncTasks. The row
 * and pantry lists are filled and cleared in onPostExecute methods and click handlers, all on the
 * UI thread, never in doInBackground.
 */
public class My_pantrylist_large extends FragmentActivity {
	
	ListView listmain,lis22,listView_comment;
	TextView noitemspntry;
	ImageView addcommentbt,slidebut,infoofproduct,addiembut,cartbtn,additem;;
	RelativeLayout toplay,cartLayout;
	ImageView img_cart_fragment;
	TextView txt_cart_quantity;
	ExtendedCaldroidFragment caldroidFragment;
	
	/**
	 * The lists from here down to porductIsAvailablelist are parallel: index i in each describes
	 * row i of the selected pantry. AsyncTaskForGetPantryListDetailsById appends to them together,
	 * and they are cleared together before every reload. Errornodata takes "Err" before any other
	 * key, so for a "No Data" reply it holds one entry while the rest stay empty.
	 */
	ArrayList<String> main_product_cat_id_list=new ArrayList<String>();
	ArrayList<String> porductimageViewlist=new ArrayList<String>();
	ArrayList<String> prodctfiltrlist=new ArrayList<String>();
	ArrayList<String> productnamelist=new ArrayList<String>();
	ArrayList<String> product_commentlist=new ArrayList<String>();
	ArrayList<Boolean> delete_list=new ArrayList<Boolean>();
	
	ArrayList<String> codelist=new ArrayList<String>();
	ArrayList<String> desclist=new ArrayList<String>();
	ArrayList<String> qtylist=new ArrayList<String>();
	private ArrayList<String> odrer_uomlist=new ArrayList<String>();
	private ArrayList<String> order_id_uomlist=new ArrayList<String>();
	ArrayList<String> porduct_Err_list=new ArrayList<String>();
	private ArrayList<String> Errornodata=new ArrayList<String>();
	ArrayList<String> idlist=new ArrayList<String>();
	ArrayList<String> pricelist=new ArrayList<String>();
	ArrayList<String> productumovallist=new ArrayList<String>();
	ArrayList<String> SpecialPrice=new ArrayList<String>();
	ArrayList<Boolean> IsSpecial=new ArrayList<Boolean>();
	/**
	 * Static, so its contents belong to the class rather than to one screen instance; it is
	 * cleared together with the instance lists before each reload.
	 */
	static ArrayList<String> rinku_id_list=new ArrayList<String>();
	private ArrayList<String> porductcompanypricelist=new ArrayList<String>();
	private ArrayList<String> porductIsAvailablelist=new ArrayList<String>();
	/**
	 * Running total of the loaded items: price times quantity per row, using SpecialPrice for
	 * special items. It is zeroed before each reload because the details task only adds to it.
	 */
	double totleamount=0.0;
	private boolean uniqcheck=false;
	String Error="";
	
	
	/**
	 * Parallel lists for the pantry lists shown in lis22, appended by AsyncTaskForGetPantrys;
	 * callers clear all four before re-running that task.
	 */
	ArrayList<String> pantrylistname=new ArrayList<String>();
	ArrayList<String> pantry_listid=new ArrayList<String>();
	ArrayList<Boolean> pantry_list_isdefault=new ArrayList<Boolean>();
	ArrayList<String> Err_list=new ArrayList<String>();
	
	
	 final Context context = this;
	 
	
	/**
	 * responseText is written by both the pantry-list request and the item-details request. Each
	 * consumer reads it in its own onPostExecute, and the item reload starts only after the pantry
	 * reply has been parsed, so the two replies do not overlap.
	 */
	String responseText,response,orderresponse,ordernumber,orderid,Err,pantry,codestr,commentsresponseText;
	 String[] comentarr;
	 boolean uniqcheckt=false;
	 private boolean cartcheck=false;
	 boolean outofstock_check=false;
	 String err="";
	 String  temp_pantry_str="";
	
	
	 int ie=0;
	 int itmid;
	
	 
	
	private LayoutInflater inflater=null;
	
	
	String  temp_comntid,uri,pntryid,temp_comnt="alex",coment="*********Add Comment*********";
	Comment_box_large dialog_comment;
	MyDialog_Large dialog;
	New_Order_Number_Dialog dialog_order;
	private GestureDetector gestureDetector;
	private ProgressDialog progressDialog;
	private ProgressDialog progressDialog1;
	Button done,coment_cancel,comment_done;
	Activity ac;
	AlertDialog alertDialog;
	AlertDialog.Builder alertDialog1;
	
	EditText name,edordernumber;
	Button ok;
	    
	    int multi_check=0;
	    private NewPantryList dialogforpantry;
	    
	    String new_pantry_responce;
	    private String custamername,rep_custamername,repcheck,rep_repcheck;
		private String custamerid="0",rep_custamerid="0",rep_usr_image,usr_image;
		
		
		/**
		 * pantry_id selects whose items executeHttpPostForGetPantryListDetailsById fetches. Being
		 * static, it keeps its value when this screen is opened again, which the panlistidcheck
		 * branch of AsyncTaskForGetPantrys relies on.
		 */
		static String pantry_id,pntry_name;
		 ImageView addpantry;
		private SharedPreferences pref,pref0,pref1;
	
		private String dayspermitted,noticeordercutoffdate,login_user_id;
		String noticeordercutoffyear,noticeordercutofftime;
	    
		NotAllowd not_allowd;
		private ProgressDialog progressDialogForGetProductFilters;
		
	 
		/**
		 * Weekday indexes set by permitedDays. The value 10 matches no Date.getDay result (0 to
		 * 6), so a day left untouched never matches in onSelectDate.
		 */
		int mon=10,tue=10,wed=10,thu=10,fri=10,sat=10,sun=10;
		
		String date_for_order="";
		/**
		 * UnitName_list and UnitId_list are refilled in place each time a row is drawn or its unit
		 * area is tapped, so they hold the units of whichever category was loaded last.
		 */
		public  ArrayList<String> UnitName_list=new ArrayList<String>();
		public  ArrayList<String> UnitId_list=new ArrayList<String>();
		/**
		 * prvious_position is the row whose unit area was tapped last, and in is one index into
		 * UnitName_list shared by every row; ImageAdapter's unit cycling reads and updates both.
		 */
		int prvious_position=0;
		int in=0;

	    @Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.my_pantrylistlarge);
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);

	    
	    // Rep-user values and the notice cut-off data come from LOGINUSER, while the selected
	    // customer (id, name, image, permitted days) comes from SELECTED_CUSTOMAR; any missing key
	    // reads as "0".
	    pref1 = getSharedPreferences("LOGINUSER", Context.MODE_PRIVATE);
		@SuppressWarnings("unused")
		SharedPreferences.Editor edit = pref1.edit();
		rep_custamername=pref1.getString("Rap_User_name", "0");
		rep_custamerid=pref1.getString("Rap_User_id", "0");
		rep_repcheck=pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image=pref1.getString("Rap_User_Image", "0");
		
		noticeordercutoffdate=pref1.getString("NoticeOrderCutOffDate", "0");
		login_user_id=pref1.getString("Login_User_Id", "0");
		dayspermitted=getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE).getString("Rap_DaysPermitted", "0");
		noticeordercutoffyear=pref1.getString("NoticeOrderCutOffYear", "0");
		noticeordercutofftime=pref1.getString("NoticeOrderCutOffTime", "0");
		
		
		// Must follow the read of dayspermitted, which it parses into the weekday fields that the
		// calendar listener compares against.
		permitedDays();
		
		pref = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE);
		custamername=pref.getString("User_name", "0");
		// custamerid is later parsed with Integer.parseInt for the pantry, details and new-list
		// requests, so the default "0" sends customer 0.
		custamerid=pref.getString("User_id", "0");
		repcheck=pref.getString("Rapcheck", "0");
		usr_image=pref.getString("User_Image", "0");

		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	    noitemspntry=(TextView) findViewById(R.id.noitems_p);
	    listmain=(ListView) findViewById(R.id.listView1);
	    lis22=(ListView) findViewById(R.id.listView2);
	    addpantry=(ImageView) findViewById(R.id.addpantry);
	    slidebut=(ImageView) findViewById(R.id.slidebut);
	    toplay=(RelativeLayout) findViewById(R.id.toplay);
	    
	    
	    cartLayout=(RelativeLayout) findViewById(R.id.cartLayout);
	
	    img_cart_fragment=(ImageView) findViewById(R.id.img_cart_fragment);
	    txt_cart_quantity=(TextView) findViewById(R.id.txt_cart_quantity);
	    
	    // The badge shows the number of entries in the global cart code list and is hidden when
	    // that number is zero; onResume repeats this because the cart can change elsewhere.
	    txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
   	 
    	 if(GlobalClassForThisApp.cart_list_item_code.size()>= 1){
    		 cartLayout.setVisibility(View.VISIBLE);
    	  }else{
    		  cartLayout.setVisibility(View.GONE);
    	  }
    	 cartLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intn = new Intent(getApplicationContext(), Cart_page_large.class);
		   	            startActivity(intn);
				
			}
		});
    	 
    	 slidebut.setOnClickListener(new OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				Intent intn = new Intent(getApplicationContext(), Menue_View.class);
 		   	            startActivity(intn);
 				
 			}
 		});
    	 
    	 // Feeds onTouchEvent below; SwipeGestureDetector turns a right swipe into opening
    	 // Menue_View.
    	 gestureDetector = new GestureDetector(new SwipeGestureDetector());
    	 
    	 // The menu button is hidden only when the screen was reached from search
    	 // (Search_PageLarge.searchcheck) without customarcheck set; in every other case it is
    	 // shown.
    	 if(Search_PageLarge.searchcheck){
   		  
 			 if(Search_By_Product_Detail_page.customarcheck){
 				slidebut.setVisibility(View.VISIBLE); 
  			   }else{
  				  slidebut.setVisibility(View.GONE); 
  			   }
 		  }else{
 			 slidebut.setVisibility(View.VISIBLE); 
 		  }
    	 
    	 
    	
    	 ac=this;
    	 addpantry.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					openTheThemedDialogAddnewPantry();
					
				}
			});
    	 
    	 
    	 
    	 cartbtn=(ImageView) findViewById(R.id.imageView2);
    	 additem=(ImageView) findViewById(R.id.addiembut);
    	 additem.setOnClickListener(new OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				Cart_page_large.searchcheck=false;
 				// Setting panlistidcheck makes the next AsyncTaskForGetPantrys keep the current
 				// static pantry_id instead of switching to the first list, so returning from the
 				// search stays on the same pantry.
 				Place_Order.panlistidcheck=true;
		    	Intent intn = new Intent(getApplicationContext(), Search_By_Product_Detail_page_Category.class);
		 
		    	startActivity(intn);

 			}
 		});
    	 
    	 cartbtn.setOnClickListener(new OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				try{
 					// Err "No Data" in element 0 marks an empty pantry (that row has no other
 					// keys, so only Errornodata holds it). With no rows loaded at all, get(0)
 					// throws and the catch below drops the tap without a message.
 					if(!Errornodata.get(0).matches("No Data")){
 				cartcheck=false;
 				
 				// Only rows checked in delete_list are copied. The global cart lists are parallel
 				// too, so each branch must either set every one of them at the same index or
 				// append to every one.
 				for (int i = 0; i < codelist.size(); i++) {
					if(delete_list.get(i)){
						cartcheck=true;	
						uniqcheckt=false;
					 for (int j = 0; j < GlobalClassForThisApp.cart_list_item_code.size(); j++) {
						 // Codes compare as exact text.
						 if(codelist.get(i).equals(GlobalClassForThisApp.cart_list_item_code.get(j))){
							 // An existing cart entry with the same code is overwritten field by
							 // field, but its quantity and its isFirstTimeGetFocused flag are left
							 // as they are. The inner loop does not stop at a match, so every
							 // matching entry is updated.
							 uniqcheckt=true;
							 
							 GlobalClassForThisApp.cart_list_item_code.set(j, codelist.get(i));
			 					GlobalClassForThisApp.cart_list_item_desc.set(j, desclist.get(i));
			 					GlobalClassForThisApp.cart_list_item_name.set(j, productnamelist.get(i));
			 					GlobalClassForThisApp.cart_list_item_id.set(j, rinku_id_list.get(i));
			 					GlobalClassForThisApp.cart_list_item_price.set(j, pricelist.get(i));
			 					GlobalClassForThisApp.cart_list_item_filtername.set(j, prodctfiltrlist.get(i));
			 					GlobalClassForThisApp.cart_list_item_Umo.set(j, productumovallist.get(i));
			 					GlobalClassForThisApp.cart_list_item_order_unit_id.set(j, order_id_uomlist.get(i));
			 					GlobalClassForThisApp.cart_list_item_order_unit.set(j, odrer_uomlist.get(i));
			 					GlobalClassForThisApp.cart_product_cat_id_list.set(j, main_product_cat_id_list.get(i));
			 					GlobalClassForThisApp.cart_list_item_spcl_image.set(j, porductimageViewlist.get(i));
			 					GlobalClassForThisApp.cart_list_item_isspacial_price.set(j, false);
			 					GlobalClassForThisApp.cart_list_item_spcl_price.set(j, SpecialPrice.get(i));
			 					GlobalClassForThisApp.cart_list_item_companyprice.set(j, porductcompanypricelist.get(i));
			 					GlobalClassForThisApp.porductIsAvailable.set(j, porductIsAvailablelist.get(i));
			 					GlobalClassForThisApp.cart_list_item_comment.set(j, "");
			 					GlobalClassForThisApp.cart_list_item_weight.set(j, "0");
			 					GlobalClassForThisApp.cart_list_item_type_cut.set(j,"0");
			 					GlobalClassForThisApp.cart_list_item_speciel_instruction.set(j,"0");
			 					GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.set(j,"N");
			 					
			 					
			 					
			 					// Only the overwrite path resets panlistidcheck; a purely new
			 					// entry leaves it as it was.
			 					Place_Order.panlistidcheck=false;
							 						 
						 }
					}
					 if(!uniqcheckt){
						 // New entries start with quantity "1" whatever the pantry row's Quantity,
						 // with the special-price flag false, an empty comment, "0" for weight,
						 // cut and instruction, and "N" for piece-or-weight.
						 GlobalClassForThisApp.cart_product_cat_id_list.add(main_product_cat_id_list.get(i));
						 GlobalClassForThisApp.cart_list_item_code.add(codelist.get(i));
						 GlobalClassForThisApp.cart_list_item_desc.add(desclist.get(i));
						 GlobalClassForThisApp.cart_list_item_name.add(productnamelist.get(i));
						 GlobalClassForThisApp.isFirstTimeGetFocused.add(true);
						 GlobalClassForThisApp.cart_list_item_id.add(rinku_id_list.get(i));
						 GlobalClassForThisApp.cart_list_item_price.add(pricelist.get(i));
						 GlobalClassForThisApp.cart_list_item_qty.add("1");
						 GlobalClassForThisApp.cart_list_item_filtername.add(prodctfiltrlist.get(i));
						 GlobalClassForThisApp.cart_list_item_Umo.add(productumovallist.get(i));	
						 GlobalClassForThisApp.cart_list_item_order_unit_id.add(order_id_uomlist.get(i));
						 GlobalClassForThisApp.cart_list_item_order_unit.add(odrer_uomlist.get(i));
						 GlobalClassForThisApp.cart_list_item_spcl_image.add(porductimageViewlist.get(i));
						 GlobalClassForThisApp.cart_list_item_isspacial_price.add(false);
						 GlobalClassForThisApp.cart_list_item_spcl_price.add(SpecialPrice.get(i));
						 
						 GlobalClassForThisApp.cart_list_item_companyprice.add(porductcompanypricelist.get(i));
						 GlobalClassForThisApp.porductIsAvailable.add(porductIsAvailablelist.get(i));
						 
						 GlobalClassForThisApp.cart_list_item_weight.add("0");
						 GlobalClassForThisApp.cart_list_item_type_cut.add("0");
						 GlobalClassForThisApp.cart_list_item_speciel_instruction.add("0");
						 GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.add("N");
						 GlobalClassForThisApp.cart_list_item_comment.add(""); 
						
					 }
					 
					}	
				}

 				// cartcheck becomes true only when at least one row was checked, so the cart opens
 				// only then; otherwise the user is asked to select a product.
 				if(cartcheck){
 					Intent intn = new Intent(getApplicationContext(), Cart_page_large.class);
							startActivity(intn);
 				}else{
 					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							context);
 					alertDialogBuilder.setTitle(" ");
						alertDialogBuilder
						.setIcon(R.drawable.logosm)
						.setMessage("Please select at least one product to add in the cart")
						.setCancelable(true)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int id) {
										alertDialog
												.dismiss();
									}
								});
						alertDialog = alertDialogBuilder
								.create();
						alertDialog.show();
 				}
 				
 			}else{
 				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
 				alertDialogBuilder.setTitle(" ");
					alertDialogBuilder
					.setIcon(R.drawable.logosm)
					.setMessage("Pantry list can not empty please add product")
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int id) {
									alertDialog
											.dismiss();
								}
							});
					alertDialog = alertDialogBuilder
							.create();
					alertDialog.show();
				}}catch(Exception e){				
}
			}
		});
    	 
    	  // On first entry the order-date calendar is shown until the date is confirmed in
    	  // onContinueDismiss, which sets OrderdateCheck and loads the pantry lists; once
    	  // OrderdateCheck is set, the lists load directly.
    	  if(!GlobalClassForThisApp.OrderdateCheck){
  		   dateView();
  	    }else{
  		   AsyncTaskForGetPantrys myWebFetch1 = new AsyncTaskForGetPantrys();
  		   myWebFetch1.execute();
  	    }
    	
	}
	
	
	@SuppressWarnings("deprecation")
	void openTheThemedDialogAddnewPantry() {
		try{
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialogforpantry = new NewPantryList(this,
					R.style.MyThemedDialogRinku);
			dialogforpantry.setTitle("Here's my title");
			name=(EditText) dialogforpantry.findViewById(R.id.editText1);
			ok=(Button) dialogforpantry.findViewById(R.id.ok);
			
			ok.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(name.getText().toString().matches("")){
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								context);
						
 					alertDialogBuilder.setTitle(" ");
						alertDialogBuilder
						.setIcon(R.drawable.logosm)
						.setMessage("Please enter pantry list name")
						.setCancelable(false)
						.setPositiveButton("Dismiss",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int id) {
										alertDialog
												.dismiss();
									}
								});
						alertDialog = alertDialogBuilder
								.create();
						alertDialog.show();
					}else{
						
						AsyncTaskForNewPantryList myWebFetch = new AsyncTaskForNewPantryList();
						myWebFetch.execute();
					}
					
				}
			});
			dialogforpantry.show();
		}catch(Exception e1){
			
		}
		
	}


	@Override
	public void onResume()
	{  // After a pause OR at startup
		
		txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
   	 
    	 if(GlobalClassForThisApp.cart_list_item_code.size()>= 1){
    		 cartLayout.setVisibility(View.VISIBLE);
    	  }else{
    		  cartLayout.setVisibility(View.GONE);
    	  }
		super.onResume();

	}
	
	 
	 /**
	  * Loads the customer's pantry lists and, when they arrive without error, picks the pantry to
	  * show and chains the item-details task. It only appends to the four pantry lists, so callers
	  * clear them first.
	  */
	 class AsyncTaskForGetPantrys extends AsyncTask<Void, Void, Void> {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showProgressBar();
			}

			@Override
			protected Void doInBackground(Void... arg0) {
				
				try{
						// The request goes through static fields of GetMethodByIdClass, so custid
						// and methodname must be set before executeHttpPostForGet is called and
						// responseText read right after. An exception before the copy is swallowed
						// and leaves this.responseText as it was.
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
				
				
				try{
					JSONArray categoryarray = new JSONArray(responseText);
					
							// Each object needs all four keys; the first failing getString or
							// getBoolean ends parsing through the catch, keeping the entries
							// already added.
							for ( int i = 0; i < categoryarray.length(); i++) {
		                	JSONObject jsonobj = categoryarray.getJSONObject(i);
		                	
		                	pantrylistname.add(jsonobj.getString("PantryListName"));
		                	pantry_listid.add(jsonobj.getString("ID"));
		                	pantry_list_isdefault.add(jsonobj.getBoolean("IsDefault"));
		                	Err_list.add(jsonobj.getString("Err"));
		                	
					}
				}catch(Exception e){}
				
				System.out.println("rrrrrr    "+Err_list);
				// The lists are shown only when the first entry's Err is empty. An empty result or
				// a non-empty first Err hides lis22 and loads no items.
				if(!Err_list.isEmpty() && Err_list.get(0).isEmpty()){
				lis22.setVisibility(View.VISIBLE);
				lis22.setAdapter(new ImageAdapter11(ac));
					// Without panlistidcheck and outside search, the first list becomes the
					// selection, matching ImageAdapter11's default highlight of row 0, and the
					// add-item button is hidden for a default list. With panlistidcheck set,
					// pantry_id keeps its earlier value.
					if(!Place_Order.panlistidcheck){
						  
						if (!Search_PageLarge.searchcheck) {
							pantry_id = pantry_listid.get(0);

							if (pantry_list_isdefault.get(0)) {
								additem.setVisibility(View.INVISIBLE);
							} else {
								additem.setVisibility(View.VISIBLE);
							}
						}
					}else{
						for(int j = 0;j<pantry_listid.size();j++){
						if(pantry_id.matches(pantry_listid.get(j))){
							pantry_id = pantry_listid.get(j);
						}
					}	
					}
				
				// The item list always reloads after the pantry list, for whichever pantry_id is
				// now set. The details task only appends (and rinku_id_list is static), so the item
				// lists are emptied first.
				for (java.util.List<?> items : java.util.Arrays.<java.util.List<?>>asList(porductimageViewlist, prodctfiltrlist, productnamelist, product_commentlist, delete_list, porductcompanypricelist, codelist, main_product_cat_id_list, porduct_Err_list, desclist, qtylist, Errornodata, idlist, pricelist, productumovallist, odrer_uomlist, order_id_uomlist, SpecialPrice, IsSpecial, rinku_id_list, porductIsAvailablelist)) {
					items.clear();
				}
				totleamount = 0;
				AsyncTaskForGetPantryListDetailsById myWebFetch = new AsyncTaskForGetPantryListDetailsById();
				myWebFetch.execute();
				}else{
					lis22.setVisibility(View.INVISIBLE);
				}
				// progressDialog is separate from progressDialog1 because the item task started
				// above shows its own dialog before this one is dismissed.
				progressDialog.dismiss();
			}
			
			
		 }
	 
	    public void showProgressBar(){
	    	progressDialog = new ProgressDialog(ac);
	    	progressDialog.setIcon(R.drawable.logosm);
	    	progressDialog.setTitle(" ");
	    	progressDialog.setMessage("Processing Please wait.");
	    	progressDialog.setCancelable(false);
	    	progressDialog.setIndeterminate(true);
	        progressDialog.show();
	    }
	    
	    /**
	     * Second dialog field, used by the item, delete and new-list tasks. Each of their
	     * onPreExecute methods replaces progressDialog1, so the current one must be dismissed
	     * before the next of those tasks starts.
	     */
	    public void showProgressBar1(){
	    	progressDialog1 = new ProgressDialog(ac);
	    	progressDialog1.setIcon(R.drawable.logosm);
	    	progressDialog1.setTitle(" ");
	    	progressDialog1.setMessage("Processing Please wait.");
	    	progressDialog1.setCancelable(false);
	    	progressDialog1.setIndeterminate(true);
	        progressDialog1.show();
	    }
	    
	    /*
	     * 
	     * GetPantryListDetailsById
	     * 
	     */
	    
	    public  String executeHttpPostForGetPantryListDetailsById() throws Exception {
			// Builds a GET of Url_class.URL + "GetPantryListDetailsById/" + pantry id + "/" +
			// customer id; for example, pantry "12" and customer "7" end the URL with
			// GetPantryListDetailsById/12/7. Any exception, including a non-numeric id, is
			// printed, and the shared responseText is returned unchanged. Runs on the background
			// thread of AsyncTaskForGetPantryListDetailsById.
			try {
				System.out.println("pantry page    My_pantrylist_large.pantry_id      "+pantry_id+"    DashBord.custamerid        "+custamerid);
				HttpClient client = new DefaultHttpClient();
				int pid=Integer.parseInt(pantry_id);
				int custid=Integer.parseInt(custamerid);
				String url=Url_class.URL+"GetPantryListDetailsById/"+pid+"/"+custid;
				System.out.println(url);
				HttpGet request = new HttpGet(url);
				HttpResponse response = client.execute(request);

				HttpEntity entity1 = response.getEntity();
				responseText = EntityUtils.toString(entity1);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return responseText;
		}  
	    
	    /**
	     * Fetches the selected pantry's items into the parallel row lists, adds them to
	     * totleamount and binds a new ImageAdapter to listmain; callers clear those lists and the
	     * total first.
	     */
	    class AsyncTaskForGetPantryListDetailsById extends AsyncTask<Void, Void, Void> {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showProgressBar1();
				
			}

			@Override
			protected Void doInBackground(Void... arg0) {
				
				try{
					executeHttpPostForGetPantryListDetailsById();
					System.out.println("recive my pantry details      "+responseText);
					}catch(Exception e){
						
					}
				
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				
				try{
					// Local copy of the shared field, taken after the background request has
					// finished.
					String   responseText = My_pantrylist_large.this.responseText;
                   JSONArray categoryarray = new JSONArray(responseText);
                   System.out.println("alex check     "+My_pantrylist_large.this.responseText);
                   for (int i = 0; i < categoryarray.length(); i++) {
                   	JSONObject jsonobj = categoryarray.getJSONObject(i);
                   	
                   	// Err is read first, so a "No Data" object with no other keys adds only to
                   	// Errornodata; getString("ID") then throws and the catch ends parsing. The
                   	// rows stay empty, and the check below shows the empty-pantry text.
                   	Errornodata.add(jsonobj.getString("Err"));
                	idlist.add(jsonobj.getString("ID"));
                	productnamelist.add(jsonobj.getString("ProductName"));
                	product_commentlist.add(jsonobj.getString("ProductComment"));
                	delete_list.add(false);
                	prodctfiltrlist.add(jsonobj.getString("FilterName"));
                	rinku_id_list.add(jsonobj.getString("ProductID"));
                	codelist.add(jsonobj.getString("ProductCode"));
                	main_product_cat_id_list.add(jsonobj.getString("CategoryId"));
                	desclist.add(jsonobj.getString("Description"));
                	qtylist.add(jsonobj.getString("Quantity"));
                	pricelist.add(jsonobj.getString("Price"));
                	IsSpecial.add(jsonobj.getBoolean("IsSpecial"));
                	SpecialPrice.add(jsonobj.getString("SpecialPrice"));
                	productumovallist.add(jsonobj.getString("UOM"));
                	
                	// Each row starts with "000" in both order-unit lists; tapping the row's unit
                	// area overwrites them with the chosen unit's name and id.
                	odrer_uomlist.add("000");
                	order_id_uomlist.add("000");
                	
                	//ProductImageThumb
                	String imgstr=jsonobj.getString("ProductImageThumb").replace(" ", "%20");
                	porductimageViewlist.add(imgstr); 
                	porduct_Err_list.add(jsonobj.getString("Err"));
                	porductcompanypricelist.add(jsonobj.getString("CompanyPrice"));
                	porductIsAvailablelist.add(String.valueOf(jsonobj.getBoolean("IsAvailable")));
                	
                	
                 // The row total is SpecialPrice×Quantity for special items and Price×Quantity
                 // otherwise; for example, Price "2.50" and Quantity "4" add 10.0. A value Double
                 // cannot parse ends parsing at this row.
                 if(jsonobj.getBoolean("IsSpecial")){
                	totleamount=totleamount+Double.parseDouble(jsonobj.getString("SpecialPrice"))*Double.parseDouble(jsonobj.getString("Quantity"));	 	
                 }else{
                	String   priceval=jsonobj.getString("Price");
                 	double dbqty=Double.parseDouble(jsonobj.getString("Quantity"));
                 	double total_item_valu=Double.parseDouble(priceval)*dbqty;
                 	totleamount=totleamount+total_item_valu;
                 }
                   
					}
			
			}catch(Exception e){}
				
				if(Errornodata.get(0).matches("No Data")){
					noitemspntry.setVisibility(View.VISIBLE);
					listmain.setVisibility(View.INVISIBLE);
				}else{
					noitemspntry.setVisibility(View.GONE);
					listmain.setVisibility(View.VISIBLE);
				}
				
				
				
								
				// A new adapter is bound after every load. getCount reads codelist, so the list
				// shows one row per item code parsed.
				listmain.setAdapter(new ImageAdapter(ac));
				progressDialog1.dismiss();
				
			}
			
		}
	    
	    /**
	     * Draws one row per item from the parallel lists by position. getItem and getItemId carry
	     * no data, and every call inflates a fresh layout rather than reusing convertView.
	     */
	    public class ImageAdapter extends BaseAdapter {
			

			public ImageAdapter(Context c) {
				
			}

			@Override
			public int getCount() {
				return codelist.size();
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
			public View getView(final int position, View convertView, ViewGroup parent) {
				inflater = LayoutInflater.from(ac);
				final ViewHolder vh = new ViewHolder();
				vh.postion = position;
				vh.view = (View) convertView;
				convertView = inflater.inflate(R.layout.pantry_item_rowlarge, null);

				vh.close=(ImageView) convertView.findViewById(R.id.button1);
				vh.isavilable=(ImageView) convertView.findViewById(R.id.avil);
				vh.code=(TextView) convertView.findViewById(R.id.code);
				vh.umo=(TextView) convertView.findViewById(R.id.umo);
				vh.pro_name=(TextView) convertView.findViewById(R.id.pro_name);
				vh.price=(TextView) convertView.findViewById(R.id.price);
				vh.umo_lay=(RelativeLayout) convertView.findViewById(R.id.umo_lay);
				vh.arrow=(ImageView)convertView.findViewById(R.id.arrow);
				
				vh.umo.setText(productumovallist.get(position));
				vh.code.setText(codelist.get(position));
				vh.pro_name.setText(productnamelist.get(position));
				
				// Finds the first category whose id matches this row's CategoryId and parses its
				// uom_list entry, a JSON array of UnitName/UnitId objects, into the shared unit
				// lists. The arrow shows only when that category has units.
				for (int i = 0; i < GlobalClassForThisApp.catid_list.size(); i++) {
					if(GlobalClassForThisApp.catid_list.get(i).matches(main_product_cat_id_list.get(position))){
						System.out.println(GlobalClassForThisApp.catid_list.get(i)+"     ccccccc          "+main_product_cat_id_list.get(vh.postion));
						try {
				            JSONArray jsonarry= new JSONArray(GlobalClassForThisApp.uom_list.get(i));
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
						
						
						if(!UnitName_list.isEmpty()){
							vh.arrow.setVisibility(View.VISIBLE);
						}else{
							vh.arrow.setVisibility(View.INVISIBLE);
						}
						
						
						 break;
						}
				}
				// Category "21" never shows the arrow, and taps on its unit area are ignored
				// below.
				if(main_product_cat_id_list.get(position).matches("21")){
					vh.arrow.setVisibility(View.INVISIBLE);
				}
				
				
				// Cycles the row through the units available for its category
				vh.umo_lay.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						
						// Reloads the units for this row's category. The loop does not break, so a
						// later matching category would replace an earlier one's units.
						for (int i = 0; i < GlobalClassForThisApp.catid_list.size(); i++) {
							boolean matches=GlobalClassForThisApp.catid_list.get(i).matches(main_product_cat_id_list.get(vh.postion));
							
							try {
								if(matches){
					            JSONArray jsonarry= new JSONArray(GlobalClassForThisApp.uom_list.get(i));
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
					
						if(!main_product_cat_id_list.get(vh.postion).matches("21")){
							
							
							 if(!UnitName_list.isEmpty()){
								 
								 System.out.println("ririririir  "+in);
								 
								 
								 // Trace with units [A, B, C], a row showing "EA" and in=0:
								 // successive taps show A (in becomes 1), then B (2), then C (3).
								 // With in at 3, the same-row path resets in to 0 and shows A. A
								 // tap where the text already equals unit[in] skips ahead to
								 // unit[in+1]. Every change is written to productumovallist and
								 // both order-unit lists at this row's index, and the cart button
								 // copies those values.
								 if(vh.postion==prvious_position){
									 
									 
									 if(in<UnitName_list.size()){
												 try{
												if(vh.umo.getText().toString().matches(UnitName_list.get(in))){
													in=in+1;
													vh.umo.setText(UnitName_list.get(in));	
													productumovallist.set(vh.postion, UnitName_list.get(in));
													odrer_uomlist.set(vh.postion, UnitName_list.get(in));
													order_id_uomlist.set(vh.postion, UnitId_list.get(in));
													
												 }else{
													
												vh.umo.setText(UnitName_list.get(in));	
												productumovallist.set(vh.postion, UnitName_list.get(in));
												odrer_uomlist.set(vh.postion, UnitName_list.get(in));
												order_id_uomlist.set(vh.postion, UnitId_list.get(in));
												in=in+1;
												 }
												 }catch(Exception e){
													 // Reached when in+1 runs past the last unit; cycling
													 // restarts at the first unit.
													 in=0;
														vh.umo.setText(UnitName_list.get(0));	
														productumovallist.set(vh.postion, UnitName_list.get(0));
														odrer_uomlist.set(vh.postion, UnitName_list.get(0));
														order_id_uomlist.set(vh.postion, UnitId_list.get(0));
												 }
												 }else{
													
													
													if(in<UnitName_list.size()){
														
														 vh.umo.setText(UnitName_list.get(in));	
														 productumovallist.set(vh.postion, UnitName_list.get(in));
														 odrer_uomlist.set(vh.postion, UnitName_list.get(in));
														 order_id_uomlist.set(vh.postion, UnitId_list.get(in));
														in=in-1;
														
														
													}else{
														in=0;
														vh.umo.setText(UnitName_list.get(in));	
														productumovallist.set(vh.postion, UnitName_list.get(in));
														odrer_uomlist.set(vh.postion, UnitName_list.get(in));
														order_id_uomlist.set(vh.postion, UnitId_list.get(in));
												
													}
												}
									 
								 }else{
			// A tap on a different row continues from the shared in index rather than from that
			// row's own unit. When in has reached the end of the list, only prvious_position
			// changes.
			if(in<UnitName_list.size()){
				
				 try{
							if(vh.umo.getText().toString().matches(UnitName_list.get(in))){
								in=in+1;
								vh.umo.setText(UnitName_list.get(in));	
						  productumovallist.set(vh.postion, UnitName_list.get(in));
						  odrer_uomlist.set(vh.postion, UnitName_list.get(in));
						  order_id_uomlist.set(vh.postion, UnitId_list.get(in));
							 }else{
								
								vh.umo.setText(UnitName_list.get(in));	
								productumovallist.set(vh.postion, UnitName_list.get(in));
								odrer_uomlist.set(vh.postion, UnitName_list.get(in));
								order_id_uomlist.set(vh.postion, UnitId_list.get(in));
								in=in+1;
								
							 }
							 }catch(Exception e){
								in=0;
								 vh.umo.setText(UnitName_list.get(0));	
								   productumovallist.set(vh.postion, UnitName_list.get(0));
								   odrer_uomlist.set(vh.postion, UnitName_list.get(0));
									order_id_uomlist.set(vh.postion, UnitId_list.get(0));
									
									
								 }
						 
						
				
		
	}
							 }}
						}
							
							 // Recorded after every tap so that the next tap can tell whether it
							 // hit the same row.
							 prvious_position=vh.postion;
					}
					
				});
				vh.row_main=(RelativeLayout) convertView.findViewById(R.id.row_main);
				// Even positions get the light grey background and odd positions white; for
				// example, row 0 is grey and row 1 is white.
				if (position % 2 == 0) {
					vh.row_main.setBackgroundColor(Color.parseColor("#f6f6f6"));
					
				 } else {
					 vh.row_main.setBackgroundColor(Color.parseColor("#ffffff"));
				 
				 }
				vh.price.setText("$0");
				// The price uses formatFigureToOnePlaces when the "00.00" form starts with 0,
				// which means the price is below 10: 5 gives "05.00" and shows "$5.00", while 12.3
				// shows "$12.30". A zero price shows "$0", and a non-numeric Price throws here.
				String  gf=formatFigureToTwoPlaces(Double.parseDouble(pricelist.get(position)));
				System.out.println("ddddd   "+pricelist.get(position));
				if(gf.startsWith("0")){
					vh.price.setText("$"+formatFigureToOnePlaces(Double.parseDouble(pricelist.get(position))));
				}else{ 
					vh.price.setText("$"+formatFigureToTwoPlaces(Double.parseDouble(pricelist.get(position))));
				}
				if(String.valueOf(gf).equals(formatFigureToTwoPlaces(0))){
					 vh.price.setText("$0");
				}
				// IsAvailable was stored through String.valueOf(boolean), so only the exact text
				// "false" shows the out-of-stock icon.
				if(porductIsAvailablelist.get(position).matches("false")){
					vh.isavilable.setImageResource(R.drawable.outofstock);
				}else{
					vh.isavilable.setImageResource(R.drawable.aval);
				}
				vh.togle=(CheckBox) convertView.findViewById(R.id.tgl_status);
				// The checkbox mirrors delete_list, which marks the rows chosen for the cart; the
				// row click listener below is the only place that changes it.
				if(delete_list.get(vh.postion)){
		            vh.togle.setChecked(true);
		  
				}else{
					vh.togle.setChecked(false);
				}

				
				vh.close.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								context);

						// set title
						alertDialogBuilder.setTitle(" ");
						// set dialog message
						alertDialogBuilder
						.setIcon(R.drawable.logosm)
						.setMessage("Are you sure you want to delete the selected item?")
						.setCancelable(false)
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int id) {
										alertDialog
												.dismiss();
										// idlist holds each item's own ID, not its ProductID, and
										// that ID is what the delete request sends.
										itmid=Integer.parseInt(idlist.get(vh.postion));
										AsyncTaskForDeletePantryListItem myWebFetch = new AsyncTaskForDeletePantryListItem();
										myWebFetch.execute();
									}
								})
								.setNegativeButton(
										"No",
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
					}
				});
				
				// Tapping anywhere on the row flips both the checkbox and delete_list at this
				// position. notifyDataSetChanged then redraws the rows from delete_list, so the
				// list, not the view, holds the lasting state.
				convertView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						System.out.println("dddddddd   "+String.valueOf(vh.togle.isChecked()));
						if(vh.togle.isChecked()==false){
							vh.togle.setChecked(true);
							delete_list.set(vh.postion, true);
						}else{
							vh.togle.setChecked(false);
							delete_list.set(vh.postion, false);
						}
						
						notifyDataSetChanged();
						System.out.println("delete_list     "+String.valueOf(delete_list.get(vh.postion)));
						
					}
				});

				return convertView;
			}
			
			

			class ViewHolder {
				View view;
				TextView code,umo,pro_name,price;
				ImageView  close,isavilable,arrow;
				CheckBox togle;
				RelativeLayout row_main,umo_lay;
				int postion;
			}
		
		}
	    
	    /**
	     * The pattern "0.00" keeps at least one integer digit and exactly two decimals; for
	     * example, 5 gives "5.00" and 0.5 gives "0.50". The decimal symbol comes from the default
	     * locale.
	     */
	    public String formatFigureToOnePlaces( double value){
	        DecimalFormat myFormatter = new  DecimalFormat("0.00");//Don't use "," for the decimal seperator.
	        return  myFormatter.format(value);
	    }
	    
	    /**
	     * When Dash_bord_Large.dashptcheck is set, back starts the dashboard and clears the flag
	     * without finishing this screen; otherwise it does the normal back with the slide
	     * animation.
	     */
	    public void onBackPressed() {
	    	
	    	if(Dash_bord_Large.dashptcheck){
	    		Intent intn = new Intent(getApplicationContext(), Dash_bord_Large.class);
	      	    startActivity(intn);
	      	    
	      	  Dash_bord_Large.dashptcheck=false;
	      
	    	}else{
	        super.onBackPressed();
	        overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
	    	}
	    }
	    
	    /**
	     * Returns true when the mobile or Wi-Fi network is connected or connecting, and false
	     * otherwise.
	     */
	    public final boolean isInternetOn() {
	    	  boolean check=false;
		        ConnectivityManager connec =
		                        (ConnectivityManager) My_pantrylist_large.this.getSystemService(My_pantrylist_large.this.CONNECTIVITY_SERVICE);

		          if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTED ||
		                        connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTING ||
		                        connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTING ||
		                        connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTED ) {

		        	check=true;

		          } else if (
		                        connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.DISCONNECTED ||
		                        connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.DISCONNECTED )
		                {
		       }
		          return check;
		      }
	    
	    public void showProgressBarForGetProductFilters(){
	    	progressDialogForGetProductFilters = new ProgressDialog(ac);
	    	progressDialogForGetProductFilters.setTitle("Processing...");
	    	progressDialogForGetProductFilters.setMessage("Please wait.");
	    	progressDialogForGetProductFilters.setCancelable(false);
	    	progressDialogForGetProductFilters.setIndeterminate(true);
	        progressDialogForGetProductFilters.show();
	    }
	    
	    /**
	     * Deletes one item by itmid, then clears the row lists and reloads the same pantry's
	     * items. totleamount is zeroed up front so that the reload sums from zero.
	     */
	    class AsyncTaskForDeletePantryListItem extends AsyncTask<Void, Void, Void> {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showProgressBar1();
				totleamount = 0; 
				
			}

			@Override
			protected Void doInBackground(Void... arg0) {
				
				try{
					JSONObject object = new JSONObject();
					// itmid is sent as a JSON number. PostMethodClass takes the endpoint from its
					// static methodname, which must be set before executeHttpPostFor is called.
					// The reply is only printed.
					object.put("ID",itmid);
					   
					   String outputStr = object.toString();
					   
					   System.out.println("Addpantrylist Array   "+outputStr);
					   	
					   	PostMethodClass.methodname="DeletePantryListItem";
						PostMethodClass.executeHttpPostFor(outputStr);
						System.out.println("Recivee------>    "+PostMethodClass.responseText);
					    
					    // The item lists are emptied in onPostExecute, before the reload.
					
					
					
				}
				catch(Exception e){
					System.out.println("Alex Exception    "+e);
				}
				
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// Dismissed before the reload starts, because the reload's onPreExecute replaces
				// progressDialog1 with a new dialog.
				progressDialog1.dismiss();
				// The lists are cleared after the delete request so that the reload starts from empty.
				for (java.util.List<?> items : java.util.Arrays.<java.util.List<?>>asList(porductimageViewlist, prodctfiltrlist, productnamelist, product_commentlist, delete_list, porductcompanypricelist, codelist, main_product_cat_id_list, porduct_Err_list, desclist, qtylist, Errornodata, idlist, pricelist, productumovallist, odrer_uomlist, order_id_uomlist, SpecialPrice, IsSpecial, rinku_id_list, porductIsAvailablelist)) {
					items.clear();
				}
				AsyncTaskForGetPantryListDetailsById myWebFetch = new AsyncTaskForGetPantryListDetailsById();
				myWebFetch.execute();	
				
			}
			
		 }
	    
	    /*
	     * GetDeletePantryList
	     */
	    class AsyncTaskForGetDeletePantryList extends AsyncTask<Void, Void, Void> {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showProgressBar1();
			}

			@Override
			protected Void doInBackground(Void... arg0) {
				
				try{
					JSONObject object = new JSONObject();
					// pntryid is a String, so ID is sent as a JSON string, unlike the item delete,
					// which sends a number.
					object.put("ID", pntryid);
					   
					   String outputStr = object.toString();
					   PostMethodClass.methodname="DeletePantryList";
						PostMethodClass.executeHttpPostFor(outputStr);
						responseText=PostMethodClass.responseText;
						System.out.println("delete pantry list recive------->    "+responseText);
					  
				}catch(Exception e){}
				
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
			
				
				progressDialog1.dismiss();
				
				pantrylistname.clear();
            	pantry_listid.clear();
            	pantry_list_isdefault.clear();
            	Err_list.clear();
				
      
			AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
			myWebFetch.execute();
								
			}
		}
		
		/**
		 * The pattern "00.00" pads to two integer digits: 5 gives "05.00" and 12.3 gives "12.30".
		 * ImageAdapter uses the leading "0" to detect prices below 10.
		 */
		public String formatFigureToTwoPlaces( double value ){
	        DecimalFormat myFormatter = new  DecimalFormat("00.00");//Don't use "," for the decimal seperator.
	        return  myFormatter.format(value);
	    }
	    
	  /**
	   * Draws the pantry-list column. The selected list is tracked by name in temp_pantry_str, and
	   * row 0 is highlighted while that name is empty.
	   */
	  public class ImageAdapter11 extends BaseAdapter {
			
		  
		  public ImageAdapter11(Context c) {
					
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
			public View getView(final int position, View convertView, ViewGroup parent) {
				inflater = LayoutInflater.from(ac);
				final ViewHolder vh = new ViewHolder();
				vh.postion = position;
				vh.view = (View) convertView;
				convertView = inflater.inflate(R.layout.my_pantry_row_new, null);
				
				vh.textname=(TextView) convertView.findViewById(R.id.textView1);
				vh.textname.setText(pantrylistname.get(position));
				
				vh.main=(RelativeLayout) convertView.findViewById(R.id.main);
				vh.imageView1=(ImageView) convertView.findViewById(R.id.imageView1);
				
				vh.avil=(ImageView) convertView.findViewById(R.id.avil);
				// The icon reads porductIsAvailablelist at this pantry row's position. When that
				// index is past the end of the item lists, the exception is caught and the
				// layout's own image stays.
				try{
					if(porductIsAvailablelist.get(position).matches("true")){
						vh.avil.setImageResource(R.drawable.aval);
					}else{
						vh.avil.setImageResource(R.drawable.outofstock);
					}}catch(Exception e){}
				
				
				// The highlight goes to every row whose name equals temp_pantry_str;
				// AsyncTaskForNewPantryList treats a "1" reply as a duplicate name and adds
				// nothing.
				if(pantrylistname.get(position).equals(temp_pantry_str)){
					
					vh.main.setBackgroundColor(Color.parseColor("#126f7a"));
	    			vh.textname.setTextColor(Color.WHITE);
	    			vh.imageView1.setImageResource(R.drawable.righticon);
					temp_pantry_str=pantrylistname.get(position);
		  			}else{
						vh.main.setBackgroundColor(Color.WHITE);
		    			vh.textname.setTextColor(Color.GRAY);
		    			vh.imageView1.setImageResource(R.drawable.bluearrow);
		    			// While nothing has been tapped, row 0 is highlighted, matching
		    			// AsyncTaskForGetPantrys, which loads the first list's items by default.
		    			if(temp_pantry_str.matches("")&&position==0){
		    				vh.imageView1.setImageResource(R.drawable.righticon);
			    			vh.main.setBackgroundColor(Color.parseColor("#126f7a"));
			    			vh.textname.setTextColor(Color.WHITE);
		    			}
		  			}
				convertView.setOnClickListener(new OnClickListener() {
		    			@Override
		    			public void onClick(View arg0) {
		    			// A tap on an unselected row makes it the selection. notifyDataSetChanged
		    			// then redraws all rows from temp_pantry_str, which removes the previous
		    			// highlight.
		    			if(!(pantrylistname.get(vh.postion).equals(temp_pantry_str))){
		    				vh.imageView1.setImageResource(R.drawable.righticon);
		    				temp_pantry_str=pantrylistname.get(vh.postion);
		    				vh.textname.setTextColor(Color.WHITE);
		    		        vh.main.setBackgroundColor(Color.parseColor("#126f7a"));
		    				
		    		  			}else{
		    		  			vh.textname.setTextColor(Color.GRAY);
		    		        	vh.main.setBackgroundColor(Color.WHITE);
		    		        	vh.imageView1.setImageResource(R.drawable.bluearrow);
		    		  			}
		    			
		    			// Default lists hide the add-item button, here and in
		    			// AsyncTaskForGetPantrys.
		    			if(pantry_list_isdefault.get(vh.postion)){
		            		additem.setVisibility(View.INVISIBLE);
		            	}else{
		            		additem.setVisibility(View.VISIBLE);
		            	}
		    			
		    			notifyDataSetChanged();
		    			
		    			// Every row list and the total are cleared before the item task runs,
		    			// since that task only appends; pantry_id is set just before the task
		    			// because its request reads it.
		    			porductimageViewlist.clear();
		    		    prodctfiltrlist.clear();
		    		    productnamelist.clear();
		    		    product_commentlist.clear();
		    		    delete_list.clear();
		    		    porductcompanypricelist.clear();
		    		    codelist.clear();
		    		    main_product_cat_id_list.clear();
		    		    porduct_Err_list.clear();
		    		    desclist.clear();
		    		    qtylist.clear();
		    		    Errornodata.clear();
		    		    idlist.clear();
		    		    pricelist.clear();
		    		    productumovallist.clear();
		    		    odrer_uomlist.clear();
		    		    order_id_uomlist.clear();
		    		    SpecialPrice.clear();
		    		    IsSpecial.clear();
		    		    rinku_id_list.clear();
		    		    porductIsAvailablelist.clear();
		    		    totleamount = 0;
		    		    
		    		
		    			pantry_id=pantry_listid.get(vh.postion);
		    			AsyncTaskForGetPantryListDetailsById myWebFetch = new AsyncTaskForGetPantryListDetailsById();
						myWebFetch.execute();
		    			}
		    				

				});
				
			 	convertView.setOnLongClickListener(new OnLongClickListener() {
		    			
		    			@Override
		    			public boolean onLongClick(View arg0) {
		    				
		    					// Default lists cannot be deleted; other lists need confirmation
		    					// before AsyncTaskForGetDeletePantryList runs with this row's id.
		    					if (pantry_list_isdefault.get(vh.postion)) {

		    					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
		    							context);
		    					alertDialogBuilder.setTitle(" ");
		    					alertDialogBuilder
		    					.setIcon(R.drawable.logosm)
		    					.setMessage("Default pantry list can not delete")
		    					.setCancelable(false)
		    					.setPositiveButton("OK",
		    							new DialogInterface.OnClickListener() {
		    								public void onClick(
		    										DialogInterface dialog,
		    										int id) {
		    									alertDialog
		    											.dismiss();
		    									
		    								}
		    							});
		    					alertDialog = alertDialogBuilder
		    							.create();
		    					alertDialog.show();
		    					}else{
		    					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
		    							context);
		    					
		    						// set title
		    	    				alertDialogBuilder.setTitle(" ");
		    						// set dialog message
		    						alertDialogBuilder
		    						.setIcon(R.drawable.logosm)
		    						.setMessage("Are you sure want to delete the selected pantry list?")
		    						.setCancelable(false)
		    						.setPositiveButton("OK",
		    								new DialogInterface.OnClickListener() {
		    									public void onClick(
		    											DialogInterface dialog,
		    											int id) {
		    										
		    										 
		    										pntryid=pantry_listid.get(vh.postion).toString();
		    										System.out.println("idddd      "+pntryid);
		    												
		    										AsyncTaskForGetDeletePantryList myWebFetch = new AsyncTaskForGetDeletePantryList();
		    												myWebFetch.execute();
		    												alertDialog.dismiss();
		    										
		    									}
		    								})
		    								.setNegativeButton(
		    										"Cancel",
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
		    					}
		    				
		    				// Returning false leaves the long press unconsumed, so the row's click
		    				// listener also runs when the finger lifts, which selects this list
		    				// and loads its items.
		    				return false;
		    			}
		    		});
			 	
			 					
				return convertView;
			}
			

			class ViewHolder {
				View view;
				TextView textname;
				ImageView imageView1,avil;
				RelativeLayout main;
				int postion;
			}
		
		}
		  
		 
/**
 * Creates a pantry list from the dialog's name: it posts to AddPantryList and reads
 * AddPantryListResult from the reply into pantry.
 */
class AsyncTaskForNewPantryList extends AsyncTask<Void, Void, Void> {
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showProgressBar1();
			}

			@Override
			protected Void doInBackground(Void... arg0) {
				
				try{
					
					
					// For a rep user, the list is created under the rep's id; otherwise it is
					// created under the customer's id. Both branches send the customer id as
					// CustomerID, with ID 0 and CommentID 1.
					if(Login_Screen.rapcheck){
						
						JSONObject object = new JSONObject();
						object.put("PantryListName", name.getText().toString());
						object.put("CreatedBy",Integer.parseInt(Login_Screen.rap_userid));
						object.put("ID", 0);
						object.put("CustomerID",Integer.parseInt(custamerid));
						object.put("IsCreatedByRepUser",Login_Screen.rapcheck);
						object.put("CommentID",1);
						
						   
						   String outputStr = object.toString();
						   
						   System.out.println("Addpantrylist Array   "+outputStr);
						   	
						   	PostMethodClass.methodname="AddPantryList";
							PostMethodClass.executeHttpPostFor(outputStr);
							System.out.println("Recivee------>    "+PostMethodClass.responseText);
							new_pantry_responce=PostMethodClass.responseText;
						
					}else{	
						
						JSONObject object = new JSONObject();
						object.put("PantryListName", name.getText().toString());
						object.put("CreatedBy", Integer.parseInt(custamerid));
						object.put("ID",0);
						object.put("CommentID", 1);
						object.put("CustomerID",Integer.parseInt(custamerid));
						object.put("IsCreatedByRepUser",Login_Screen.rapcheck);
						
						   
						   String outputStr = object.toString();
						   
						   System.out.println("Addpantrylist Array   "+outputStr);
						   	
						   	PostMethodClass.methodname="AddPantryList";
							PostMethodClass.executeHttpPostFor(outputStr);
							System.out.println("Recivee------>    "+PostMethodClass.responseText);
							new_pantry_responce=PostMethodClass.responseText;
						
						
					  
					}
					try{
						JSONObject categoryarray = new JSONObject(new_pantry_responce);
						
							
						   System.out.println("alex check     "+responseText);
		                	pantry=categoryarray.getString("AddPantryListResult");
		                
						
					}catch(Exception e){
			            	
			            }
					// "1" means a list with this name already exists; onPostExecute handles the result.
		              
				}
				catch(Exception e){
					System.out.println("Alex Exception    "+e);
				}
				
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				
				progressDialog1.dismiss();
				
				// "1".equals also accepts a null pantry when the reply could not be parsed; that
				// case falls into the reload branch. On a duplicate, the name dialog stays open so
				// the user can enter another name.
				if("1".equals(pantry)){
					
					
					AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(
							context);
					alertDialogBuilder2.setTitle("Oops!");
					alertDialogBuilder2.setMessage("Pantry list with same name already exist.")
					.setCancelable(false)
					.setPositiveButton("Dismiss",
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int id) {
									alertDialog
											.dismiss();
								}
							});
					alertDialog = alertDialogBuilder2
							.create();
					alertDialog.show();
				}else{
				// Any other result clears the pantry lists so that the reload appends to empty lists.
				pantrylistname.clear();
				pantry_listid.clear();
				pantry_list_isdefault.clear();
				Err_list.clear();
				AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
		 		myWebFetch.execute();
		 		// The name dialog is dismissed only here, after the reload has been started.
		 		dialogforpantry.dismiss();
				}
			}
			
		 }
		    
	
		/**
		 * Builds the order-date calendar in R.id.content. It opens on the month of
		 * Menue_View.date_for_order (MM-dd-yyyy) or on today's month, highlights the stored date,
		 * and sets the earliest selectable date from the notice cut-off preferences.
		 */
		void dateView() {

			int yeari=0,monthi=0,dayi=0;
			Bundle args = new Bundle();
			System.out.println(Menue_View.date_for_order+"          fggggggg");
			if (Menue_View.date_for_order.isEmpty()) {
				
				caldroidFragment = new ExtendedCaldroidFragment();
			
				Calendar cal = Calendar.getInstance();
				
				args.putInt("month", cal.get(Calendar.MONTH) + 1);
				args.putInt("year", cal.get(Calendar.YEAR));

				System.out.println("Axis " + cal.get(Calendar.MONTH));

			} else {
				date_for_order = Menue_View.date_for_order;
				// Splitting on "-" gives month, day and year in that order, the same MM-dd-yyyy
				// form that onSelectDate writes.
				String[] datearr = Menue_View.date_for_order.split("-");
				yeari = Integer.parseInt(datearr[2]);
				monthi = Integer.parseInt(datearr[0]);
				dayi = Integer.parseInt(datearr[1]);
				
				caldroidFragment = new ExtendedCaldroidFragment();
				args.putInt("month", monthi);
				args.putInt("year", yeari);
			}
			System.out.println("drrrrrr  " + dayi + "-" + monthi + "-" + yeari);
			Date date = new Date();
			Calendar cal = Calendar.getInstance();
			// Calendar is lenient by default, so the zero day, month and year left when no date
			// was stored roll into some valid date instead of throwing.
			cal.set(Calendar.DAY_OF_MONTH,dayi);
			cal.set(Calendar.MONTH, monthi-1);
			cal.set(Calendar.YEAR,yeari);
			
			Date date1 = cal.getTime();
			System.out.println("caaaaaaaaaaaaaa     "+date1);
			
			caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue,date1);
			caldroidFragment.refreshView();

			// The raw cut-off text goes to the fragment under the "ANDY" key. setArguments comes
			// before the transaction below attaches the fragment.
			args.putString("ANDY", noticeordercutoffdate);
			caldroidFragment.setArguments(args);
			
			Calendar c = Calendar.getInstance();
			System.out.println("Current time => " + c.getTime());
			Date currentDate = new Date(System.currentTimeMillis());		
			SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
			// Overwrites date_for_order with today in dd-MMM-yyyy form; onContinueDismiss later
			// replaces it from Menue_View.date_for_order.
			date_for_order = String.valueOf(df.format(c.getTime()));
			
		    // The cut-off text is split on spaces and needs at least three parts: part 1 is the
		    // day, and part 2 is an English month name mapped to two digits. When no name matches,
		    // month_str keeps its previous value.
		    String[] mont_dayString = noticeordercutoffdate.split(" ");
			 day_str=(mont_dayString[1]);
			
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
			
			// The day, the month and the cut-off year form MM/dd/yyyy with a fixed 11:49:00 AM
			// time. If parsing fails, convertedDate stays at the current time, and that time
			// becomes the minimum date.
			String dateString=month_str+"/"+day_str+"/"+noticeordercutoffyear+" 11:49:00 AM";
			
			System.out.println("alex 0 date   "+dateString);
		    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
		    Date convertedDate = new Date();
		   
		    try {
		        convertedDate = dateFormat.parse(dateString);
		        
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
			
			System.out.println("alex 1 date  "+convertedDate);
			
			 System.out.println(currentDate +"    daaatewww     "+date_for_order);
			
			caldroidFragment.setMinDate(convertedDate);
			// On a screen less than 500 px tall, the calendar's frame gets 30 px left and right
			// margins.
			if(getScreenSize()[1]<500){
				 FrameLayout mylayout = (FrameLayout) findViewById(R.id.content);
				 MarginLayoutParams params = (MarginLayoutParams) mylayout.getLayoutParams();
				 params.setMargins(30,0,30,0);
				 mylayout.setLayoutParams(params);	
			}
		

			// Attach to the activity
			FragmentTransaction t =  getSupportFragmentManager().beginTransaction();
			t.replace(R.id.content, caldroidFragment);
			t.commit();
			// Setup listener

			caldroidFragment.setCaldroidListener(listener);
			

		}

		/**
		 * Calendar callbacks. onSelectDate records a permitted choice, and onContinueDismiss
		 * confirms the date and starts the first pantry load.
		 */
		final ExtendedCaldroidListener listener = new ExtendedCaldroidListener() {

			@Override
			public void onSelectDate(Date date, View view) {

				// getDay numbers Sunday as 0 through Saturday as 6, the same numbering
				// permitedDays stores. A weekday whose field permitedDays set shows the NotAllowd
				// dialog; a day whose field is still 10 is selected.
				if(date.getDay()==sun || date.getDay()==mon || date.getDay()==tue || date.getDay()==wed || date.getDay()==thu || date.getDay()==fri || date.getDay()==sat||date.getDay()==sun){
					openTheThemedDialogNotAllowd();
				}else{
				
				SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
				String currentDateandTime = sdf.format(date);
				System.out.println("alex odret    "+currentDateandTime);

				// A chosen date is stored as MM-dd-yyyy both here and in
				// Menue_View.date_for_order, which dateView and onContinueDismiss read.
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

				LayoutInflater inflater = (LayoutInflater) ac.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
				// Only marks the long-pressed cell with a red border; nothing is selected.
				if(view!=null) view.setBackgroundResource(R.drawable.red_border);
			}

			@Override
			public void onCaldroidViewCreated() {

			}

			@Override
			public void onCall() {
				try {
					// Sends ACTION_CALL with a fixed number; when no app handles it, the
					// ActivityNotFoundException is ignored.
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:+65 5550 0100"));
					startActivity(callIntent);
				} catch (ActivityNotFoundException e) {

				}
			}

			@Override
			public void onContinueDismiss() {
				// Removes the calendar fragment first, then sets the order date to today when none
				// was picked and copies it to GlobalClassForThisApp.Final_Orderdate.
				getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.content)).commit();
				System.out.println("" + date_for_order);
				if (Menue_View.date_for_order.isEmpty()) {
					Date currentDate = new Date(System.currentTimeMillis());
					Calendar c = Calendar.getInstance();
					System.out.println("Current time => " + c.getTime());
					SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
					String formattedDate = df.format(c.getTime());
					Menue_View.date_for_order = String.valueOf(formattedDate);
					System.out.println(Menue_View.date_for_order + "           rrrrrrrrrrrrrrrrrdate_for_order-new      "+ date_for_order);
				}
				String goal = "";
				try {
					date_for_order = Menue_View.date_for_order;
					System.out.println("rrrrrrrrrrrrrrrrrdate_for_order-new      "+ date_for_order);
					GlobalClassForThisApp.Final_Orderdate = date_for_order;
					SimpleDateFormat inFormat = new SimpleDateFormat("MM-dd-yyyy");
					Date date = inFormat.parse(date_for_order);

					// "EEEE" yields the full weekday name; if parsing fails, goal stays empty and
					// the title starts with a space.
					SimpleDateFormat outFormat = new SimpleDateFormat("EEEE");

					goal = outFormat.format(date);
					System.out.println("goaleeee    " + goal);
					
				} catch (Exception e) {

				}
				
				String[] show=date_for_order.split("-");
				int mm=Integer.parseInt(show[0]);
				String month="";
				
				 // The MM part picks the English month name, and the title reads weekday, day,
				 // month; for example, month part "04" and day part "07" give "<weekday> 07
				 // April".
				 switch(mm) {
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
				 String showfinl=goal+" "+show[1]+" "+month;
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);

				alertDialogBuilder.setTitle(" ");
				alertDialogBuilder
						.setTitle(showfinl)
						.setMessage("Is the order date selected correct?")
						.setCancelable(true)
						.setPositiveButton("YES",
								new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										alertDialog.dismiss();
										// YES marks the date confirmed, so later openings skip the
										// calendar, and then loads the pantry lists. NO only
										// closes the prompt, and the calendar has already been
										// removed.
										GlobalClassForThisApp.OrderdateCheck=true;
									
										AsyncTaskForGetPantrys myWebFetch1 = new AsyncTaskForGetPantrys();
										myWebFetch1.execute();
										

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
		
		private class SwipeGestureDetector extends SimpleOnGestureListener {
		    /**
		     * A fling counts only when it moves at most 200 px vertically, more than 120 px
		     * horizontally and faster than 200 px/s horizontally. For example, x going from 400 to
		     * 250 (diff 150) is a left swipe, and x going from 250 to 400 is a right swipe.
		     */
		    private static final int SWIPE_MIN_DISTANCE = 120;
		    private static final int SWIPE_MAX_OFF_PATH = 200;
		    private static final int SWIPE_THRESHOLD_VELOCITY = 200;

		    
		    @Override
		    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		        try {
		            float diffAbs = Math.abs(e1.getY() - e2.getY());
		            float diff = e1.getX() - e2.getX();

		            if (diffAbs > SWIPE_MAX_OFF_PATH)
		                return false;

		            // Left swipe
		            if (diff > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
		                onLeftSwipe();
		            }  
		            // Right swipe
		            else if (-diff > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
		                onRightSwipe();
		            }
		        } catch (Exception e) {
		            Log.e("YourActivity", "Error on gestures");
		        }
		        // Returns false in every case, so onTouchEvent still hands the event to the
		        // default handler.
		        return false;
		    }
		}
		
		
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
		    // Only touches that no child view takes reach this method; a right swipe opens
		    // Menue_View, and a left swipe does nothing.
		    if (gestureDetector.onTouchEvent(event)) {
		        return true;
		    }
		    return super.onTouchEvent(event);
		}
		
		 private void onLeftSwipe() {

		    }

		 private void onRightSwipe() {
			      Intent i = new Intent(getApplicationContext(), Menue_View.class);
		          startActivity(i);
		    }
		
		
		    public int[] getScreenSize() {
		    	// Index 0 is the width and index 1 the height, in pixels. API 13 and later use
		    	// Display.getSize; older versions use getWidth and getHeight.
		    	int[] screensize=new int[2];
		    	Point size = new Point();
		    	WindowManager w = getWindowManager();
		          
		    	if(android.os.Build.VERSION.SDK_INT>=13){
		            
		        	
		            w.getDefaultDisplay().getSize(size);
		            screensize[0]=size.x;
		            screensize[1]=size.y;
		           
		        }else{
		            Display d = w.getDefaultDisplay();
		            screensize[0]=d.getWidth();
		            screensize[1]=d.getHeight();
		           
		        }
		        return screensize;
		    }
		    
		    
		    
		    
		    void permitedDays() {
    			// Strips the brackets from the stored list and maps the digits 1 to 7 onto the
    			// weekday fields, Sunday=0 through Saturday=6. For example, "[1,7]" becomes "1,7",
    			// which sets sun=0 and sat=6 and leaves the others at 10. Each test is a substring
    			// check on the whole text.
    			System.out.println("alex daypramited    " + dayspermitted);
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
		    
		    
		    @SuppressWarnings("deprecation")
			void openTheThemedDialogNotAllowd() {
				try{
					overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
					not_allowd = new NotAllowd(ac,R.style.MyThemedDialogRinku);
					Button texhed=(Button) not_allowd.findViewById(R.id.close);
					texhed.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							not_allowd.dismiss();
							
							
						}
					});
					not_allowd.show();
				}catch(Exception e1){
					
				}
				
				
			}
		    
		    /**
		     * The day and the two-digit month taken from the cut-off text by dateView; month_str
		     * keeps its value between calls.
		     */
		    String day_str,month_str;
}
