/*
 * Shows one product's details loaded from the server by the "ItemId" extra, and lets the user add
 * it to the shared in-memory cart, add it to a pantry list on the server, or record a customer
 * special price. onCreate reads the rep and selected-customer preferences, builds the details URL
 * and starts AsyncTaskForGetProducts, whose onPostExecute fills the product fields that the cart
 * and pantry actions read later. Pantry adds either post straight to the pantry id held by
 * My_pantrylist_details or first fetch the customer's pantries and let the user pick one. Special
 * prices go through a fetch that prefills the input, an optional customer pick, then a choice of
 * scope before posting. The async tasks share responseText, the progress dialog fields and the UI
 * fields of this activity, and all their callbacks run on the UI thread.
 */
package com.beldator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class Item_Detaild extends Activity implements SwipeInterface{
	
	ImageView productimage;
	private LayoutInflater inflater = null;
	Context ac;
	ImageView minus,plus;
	ImageView cartbutn;
	TextView productname,dolprice,tuom,tgoods;
	TextView unitbotom,textqty;
	String codestr,productnamestr,dolpricestr,tuomstr,imagestr;
	String textqtystr,tgoodsstr,unitbotomstr;
	/**
	 * codelist, desclist and pricelist are parallel lists read by ImageAdapter at the same
	 * position, so they must stay the same length; AsyncTaskForGetProducts appends one entry to
	 * each per product row.
	 */
	ArrayList<String> codelist = new ArrayList<String>();
	ArrayList<String> desclist = new ArrayList<String>();
	ArrayList<String> pricelist = new ArrayList<String>();
	ArrayList<String> SpecialPrice = new ArrayList<String>();
	ArrayList<Boolean> IsSpecial = new ArrayList<Boolean>();
	ListView listmain;
	String description,isavlable,idstr;
	ImageLoader_Product imageLoader;
	int preitemid;
	/**
	 * Static, so entries appended by earlier instances of this screen are still present; one
	 * "true"/"false" string is appended per product row loaded.
	 */
	static ArrayList<String> porductpro_stocklist = new ArrayList<String>();
	Dialog alertDialog;
	/**
	 * Filled by executeHttpPostForGets and parsed in AsyncTaskForGetProducts.onPostExecute; the
	 * return value of that method is not what the parser reads.
	 */
	String GetProductsresponseText;
	/**
	 * responseText is shared by the customer, pantry and special price fetches, each of which
	 * parses it in its own onPostExecute.
	 */
	String responseText,cstrid_str,prodid_str,spcl_price_str;
	EditText spacial_price;
	String spacial_pricestr;
	/**
	 * thistime is sent as IsAlwaysApply (true from the apply button, false from the
	 * this-order-only button); spclch is stored in the cart to flag an item priced by a special
	 * price.
	 */
	boolean thistime = false,spclch=false;
	/**
	 * Quantity shown in textqty; it starts at 1 and the minus button never takes it below 1.
	 */
	int qty = 1;
	ImageView addspclpri;
	Spacial_price_dialog dialog;
	SpacialPrice_Dialog dialog1;
	Context context =this;
	private ProgressDialog progressDialog;
	ArrayList<String> pantrylistname = new ArrayList<String>();
	ArrayList<String> pantry_listid = new ArrayList<String>();
	SelectPantryList dialogselect;
	ListView listView1;
	TextView noitems;
	TextView txt_cart_quantity;
	ImageView img_cart_fragment;
	RelativeLayout cartLayout;
	String string_sms,companycost;
	/**
	 * Built once in onCreate from the item, pantry and customer ids and read by
	 * executeHttpPostForGets.
	 */
	String url="";
	boolean uniqcheck=false;
	/**
	 * Index of the cart row whose code matched, kept in a field so the dialog's OK callback can
	 * update that row's quantity later.
	 */
	int ie;
	ArrayList<String> namelist = new ArrayList<String>();
	ArrayList<String> idlist = new ArrayList<String>();
	ImageView addpantrybtn,addspacialpricebtn,rappantbutn,infoofproduct;
	RelativeLayout imagelay;
	ListView listview_customar;
	String spcialchek;
	int loader;
	TextView repname,rep,normltex,savetex;
	
	private SharedPreferences pref;
	/**
	 * Read from preferences in onCreate, but replaced when a customer is picked in
	 * ImageAdapterSelectCustomar, so later fetches and posts use the picked customer.
	 */
	private String custamerid="0";
	private SharedPreferences pref1;
	private String usr_image,custamername,rep_custamername;
	private String rep_custamerid = "0";
	private String repcheck;
	String filterstr,spcial_save_pri;
	String itemid;
	private String rep_repcheck;
	private String rep_usr_image;
	private ProgressDialog progressDialog1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_detailpage);
		ac = this;
		// Rep details saved at login; "0" is used for any key that is absent.
		pref1 = getSharedPreferences("LOGINUSER",MODE_PRIVATE);			
				pref1.edit();
				rep_custamername =pref1.getString("Rap_User_name","0");  
				rep_custamerid =pref1.getString("Rap_User_id","0");
				rep_repcheck = pref1.getString("Rap_Rapcheck","0");
				rep_usr_image = pref1.getString("Rap_User_Image","0");
				
				
				// The selected customer's id is later parsed with Integer.parseInt, so it must
				// hold digits; the default "0" parses to customer 0.
				pref = getSharedPreferences("SELECTED_CUSTOMAR",MODE_PRIVATE);			
				custamername =pref.getString("User_name","0");  
				custamerid =pref.getString("User_id","0");
				repcheck=pref.getString("Rapcheck","0");
				usr_image = pref.getString("User_Image","0");
		normltex = (TextView)findViewById(R.id.normalltext);
		savetex = (TextView)findViewById(R.id.savetext);
		imagelay = (RelativeLayout)findViewById(R.id.imagelay);
		infoofproduct = (ImageView)findViewById(R.id.infoofproduct);
		cartLayout = (RelativeLayout)findViewById(R.id.cartLayout);
		img_cart_fragment = (ImageView)findViewById(R.id.img_cart_fragment);
		txt_cart_quantity = (TextView)findViewById(R.id.txt_cart_quantity);
		
		// The badge count equals the number of product codes in the global cart, and the badge is
		// hidden when the cart is empty.
		txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		
		if(GlobalClassForThisApp.cart_list_item_code.size()>=1){
			cartLayout.setVisibility(View.VISIBLE);
		}else{
			cartLayout.setVisibility(View.GONE);
		}
		
		img_cart_fragment.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
	    	   Intent intn = new Intent(getApplicationContext(),Checkout_page.class);
				startActivity(intn);
				
			}
		});
		
		if(!Login_Screen.rapcheck)
		{
			infoofproduct.setVisibility(View.INVISIBLE);
		}
		infoofproduct.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// company cost is only known once the product details have loaded
				if(companycost == null || companycost.matches("0")){
					
					string_sms="Product cost not set";
				}
				else{
					string_sms="Product cost to company $"+companycost;
				}
			
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
				
				alertDialogBuilder.setTitle(string_sms);
		
				alertDialogBuilder
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										
									    alertDialog.dismiss();
									}
								});

				// Every dialog in this class is stored in the same alertDialog field, and each
				// button handler dismisses whatever that field holds when clicked.
				alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		});
		// Touches on the main layout are routed to the SwipeInterface methods below, where only
		// left2right does anything.
		ActivitySwipeDetector swipe=new  ActivitySwipeDetector(this);
		
		
		RelativeLayout swipe_layout = (RelativeLayout)findViewById(R.id.mainlay);
		swipe_layout.setOnTouchListener(swipe);
	
		overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
		addpantrybtn = (ImageView)findViewById(R.id.addpantrybtn);
		addspacialpricebtn = (ImageView)findViewById(R.id.addspacialpricebtn);
		// Reps get the special price and cost buttons; other users get the pantry button instead.
		if(Login_Screen.rapcheck){
			
				infoofproduct.setVisibility(View.VISIBLE);	
				addspacialpricebtn.setVisibility(View.VISIBLE);
				addpantrybtn.setVisibility(View.GONE);
		}
		else{
			infoofproduct.setVisibility(View.GONE);	
			addspacialpricebtn.setVisibility(View.INVISIBLE);
			addpantrybtn.setVisibility(View.VISIBLE);
			
		}
		addpantrybtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The quantity is re-read from the displayed text rather than from qty, so the
				// text must stay numeric.
				if(Integer.parseInt(String.valueOf(textqty.getText()))==0){
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

					 			alertDialogBuilder.setTitle("Oops!");
					 			alertDialogBuilder
					 				.setMessage("Please enter quantity it should be more then one")
					 				.setCancelable(false)
					 				.setPositiveButton("Dismiss",new DialogInterface.OnClickListener() {
							 				public void onClick(DialogInterface dialog,int id) {
							 					
							 					alertDialog.dismiss();
							 				}
					 			  });

					 			alertDialog = alertDialogBuilder.create();
					 			alertDialog.show();
				}else{
					// When a pantry list is already chosen its id is in
					// My_pantrylist_details.pantry_id and the item is posted directly; otherwise
					// the customer's pantries are fetched for the user to pick from.
					if(Place_Order.panlistidcheck){
						
						AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
						myWebFetch.execute();
					}else if(!Place_Order.panlistidcheck){
						// Cleared first because AsyncTaskForGetPantryies appends to these lists
						// rather than replacing them.
						pantrylistname.clear();
						pantry_listid.clear();
						AsyncTaskForGetPantryies myWebFetch = new AsyncTaskForGetPantryies();
						myWebFetch.execute();
					}
					
				}
				
			}
		});
		Intent intn = getIntent(); 
		
		// Both extras are required: "ItemId" must be a numeric string for parseInt, and
		// "spcilcheck" is dereferenced by matches.
		preitemid = Integer.parseInt(intn.getStringExtra("ItemId"));
		spcialchek = intn.getStringExtra("spcilcheck");
		if(spcialchek.matches("true")){
			spcial_save_pri = intn.getStringExtra("Item_sp_pri");
			
		}
		
		
		 // With a pantry context the pantry id goes into the URL, otherwise 0; for item 15, pantry
		 // 3 and customer 42 the path ends in GetProductDetailsById/15/3/42.
		 if(My_pantrylist_details.dtcheck){
			 
			 int ptid = Integer.parseInt(My_pantrylist_details.pantry_id);
			 int custid = Integer.parseInt(custamerid);
			 url = Url_class.URL+"GetProductDetailsById/"+preitemid+"/"+ptid+"/"+custid;
			 idstr = String.valueOf(preitemid);
			 
		 }
		 else{
			 idstr = String.valueOf(preitemid);
			 int custid = Integer.parseInt(custamerid);
			 url = Url_class.URL+"GetProductDetailsById/"+preitemid+"/"+0+"/"+custid;
		 }
		
		// The task starts before the TextViews below are looked up; its onPostExecute is queued on
		// the UI thread and cannot run until onCreate returns, so those fields are set by then.
		AsyncTaskForGetProducts myWebFetch = new AsyncTaskForGetProducts();
		myWebFetch.execute();
		
		productname = (TextView)findViewById(R.id.productname);
		dolprice = (TextView)findViewById(R.id.dolprice);
		tuom = (TextView)findViewById(R.id.tuom);
		tgoods = (TextView)findViewById(R.id.tgoods);
		unitbotom = (TextView)findViewById(R.id.unitbotom);
		textqty = (TextView)findViewById(R.id.textqty);
		productimage = (ImageView)findViewById(R.id.imageView1);
		minus = (ImageView)findViewById(R.id.minus);
		plus = (ImageView)findViewById(R.id.plus);
		textqty.setText(String.valueOf(qty));
		cartbutn = (ImageView)findViewById(R.id.cartbutn);
		
		rappantbutn =(ImageView)findViewById(R.id.rappantbutn);
		
		repname = (TextView)findViewById(R.id.repname);
		rep = (TextView)findViewById(R.id.rep);
		repname.setText(rep_custamername);
		
		if(!Login_Screen.rapcheck)
		{
			repname.setVisibility(View.GONE);
			rep.setVisibility(View.GONE);
		}
		
		if(Login_Screen.rapcheck){
			// For a rep already working inside a pantry list, the pantry button replaces the cart
			// button.
			if(Place_Order.panlistidcheck){
				
				System.out.println("place order if   "+String.valueOf(Place_Order.panlistidcheck));
				rappantbutn.setVisibility(View.VISIBLE);
				cartbutn.setVisibility(View.INVISIBLE);
				
				
				
			}else{
				
				System.out.println("place order  else  "+String.valueOf(Place_Order.panlistidcheck));
				
				rappantbutn.setVisibility(View.GONE);
				cartbutn.setVisibility(View.VISIBLE);
				
			}
		}
		// Same flow as addpantrybtn, shown to reps in place of the cart button.
		rappantbutn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(Integer.parseInt(String.valueOf(textqty.getText()))==0){
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

					 			alertDialogBuilder.setTitle("Oops!");
					 			alertDialogBuilder
					 				.setMessage("Please enter quantity it should be more then one")
					 				.setCancelable(false)
					 				.setPositiveButton("Dismiss",new DialogInterface.OnClickListener() {
							 				public void onClick(DialogInterface dialog,int id) {
							 					
							 					alertDialog.dismiss();
							 				}
					 			  });

					 			alertDialog = alertDialogBuilder.create();
					 			alertDialog.show();
				}else{
					if(Place_Order.panlistidcheck){
						
						AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
						myWebFetch.execute();
					}else if(!Place_Order.panlistidcheck){
						pantrylistname.clear();
						pantry_listid.clear();
						AsyncTaskForGetPantryies myWebFetch = new AsyncTaskForGetPantryies();
						myWebFetch.execute();
					}
					
				}
				
			}
		});
		 // Created after the product fetch starts; this is enough because the loader is only used
		 // in that task's onPostExecute, which runs after onCreate returns.
		 imageLoader = new ImageLoader_Product(ac); 
		
		addspclpri=(ImageView) findViewById(R.id.addspacialpricebtn);
		addspclpri.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				openTheThemedDialogForAddSpacial();
				
			}
		});
		minus.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
					// Keeps the quantity at 1 or more; the plus button has no upper limit.
					if(qty>1)
					{
						qty--;	
					}
					textqty.setText(String.valueOf(qty));
					
				
				
			}
		});
		plus.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
					qty++;
					textqty.setText(String.valueOf(qty));
				
						
			}
		});
		cartbutn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
					// The product fields used below (codestr, productnamestr and the rest) are set
					// only once AsyncTaskForGetProducts has parsed the response.
					if(!textqty.getText().toString().matches("0")){
					uniqcheck=false;
					// A product already in the cart is matched by code; the dialog then offers to
					// overwrite only its quantity.
					for(int i=0;i<GlobalClassForThisApp.cart_list_item_code.size();i++)
					{
						if(codestr.equals(GlobalClassForThisApp.cart_list_item_code.get(i)))
						{
							uniqcheck=true;
							ie=i;
							
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

							alertDialogBuilder.setTitle("Do you want to add this item ");
							alertDialogBuilder
									.setMessage("with an updated quantity?")
									.setCancelable(true)
									.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,int id) {
											
											// Only the quantity at the matched index changes; the
											// stored price and other fields of that cart row stay
											// as first added.
											GlobalClassForThisApp.cart_list_item_qty.set(ie,String.valueOf(textqty.getText()));
											alertDialog.dismiss();
											Intent intn = new Intent(getApplicationContext(),Checkout_page.class);
											startActivity(intn);
										}
									  })
									  .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,int id) {
											
											alertDialog.dismiss();
										}
								 });

								        alertDialog = alertDialogBuilder.create();
								        alertDialog.show();
						}
					}
					if(!uniqcheck)
					{
						// One element goes into each of these twelve global lists in the same
						// call, so index i refers to the same cart item in every list and they
						// must be appended together.
						GlobalClassForThisApp.cart_list_item_name.add(productnamestr);
						GlobalClassForThisApp.cart_list_item_id.add(idstr);
						GlobalClassForThisApp.cart_list_item_qty.add(String.valueOf(textqty.getText()));
						GlobalClassForThisApp.cart_list_item_desc.add(description);
						GlobalClassForThisApp.cart_list_item_code.add(codestr);
						GlobalClassForThisApp.cart_list_item_spcl_image.add(imagestr);
						// dolpricestr holds the special price when the product has one or the user
						// has set one, otherwise the list price.
						GlobalClassForThisApp.cart_list_item_price.add(dolpricestr);
						GlobalClassForThisApp.porductIsAvailable.add(isavlable);
						GlobalClassForThisApp.cart_list_item_filtername.add(filterstr);
						GlobalClassForThisApp.cart_list_item_Umo.add(tuomstr);
						GlobalClassForThisApp.cart_list_item_isspacial_price.add(spclch);
						GlobalClassForThisApp.cart_list_item_comment.add(GlobalClassForThisApp.commentstr);
						Intent intn = new Intent(getApplicationContext(),Checkout_page.class);
						startActivity(intn);
					}
				
				}
				else{
					
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

					 			alertDialogBuilder.setTitle("Oops!");
					 			alertDialogBuilder
					 				.setMessage("Please enter quantity it should be more then one")
					 				.setCancelable(false)
					 				.setPositiveButton("Dismiss",new DialogInterface.OnClickListener() {
							 				public void onClick(DialogInterface dialog,int id) {
							 					
							 					alertDialog.dismiss();
							 				}
					 			  });

					 			alertDialog = alertDialogBuilder.create();
					 			alertDialog.show();
				}
				
			}
		});
		
		 listmain = (ListView)findViewById(R.id.listView1);
		
			
			listmain.setAdapter(new ImageAdapter(ac));

			
		
		
	}
	
	
	@Override
	public void onResume() {

			// Refreshed on resume because the checkout screen can change the global cart while
			// this one is paused.
			txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
			if(GlobalClassForThisApp.cart_list_item_code.size()>=1){
				cartLayout.setVisibility(View.VISIBLE);
			}else{
				cartLayout.setVisibility(View.GONE);
			}
			
			img_cart_fragment.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
	    	   Intent intn = new Intent(getApplicationContext(),Checkout_page.class);
				startActivity(intn);
				
			}
		});
			
		super.onResume();
	}
	
		
		/**
		 * Starts fetching any saved special price, then builds the entry dialog; the fetch's
		 * onPostExecute runs on the UI thread only after this method returns, so spacial_price is
		 * already assigned when it prefills the box.
		 */
		void openTheThemedDialogForAddSpacial() {
			try{
				AsyncTaskForGetSpacial_Price myWebFetch = new AsyncTaskForGetSpacial_Price();
				myWebFetch.execute();
			overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
	    	dialog = new Spacial_price_dialog(this,R.style.MyThemedDialogRinku);
	    	dialog.setTitle("Here's my title");
			
	    	ImageView ok = (ImageView)dialog.findViewById(R.id.imageView1);
	    	ImageView skip = (ImageView)dialog.findViewById(R.id.imageView2);
	    	TextView textcode = (TextView)dialog.findViewById(R.id.textcode);
	    	
	    	spacial_price = (EditText)dialog.findViewById(R.id.editText1);
	    	textcode.setText("CODE: "+codestr);
	    	
	    	skip.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
	    				dialog.dismiss();
					
				}
			});
	    	ok.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					spacial_pricestr = spacial_price.getText().toString();
					
					// Only completely empty input is rejected here; the text is parsed as a double
					// later.
					if(spacial_pricestr.matches("")){
						
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

						 			alertDialogBuilder.setTitle("Oops!");
						 			alertDialogBuilder
						 				.setMessage("Please enter special price")
						 				.setCancelable(false)
						 				.setPositiveButton("Dismiss",new DialogInterface.OnClickListener() {
								 				public void onClick(DialogInterface dialog,int id) {
								 					
								 					alertDialog.dismiss();
								 				}
						 			  });

						 			alertDialog = alertDialogBuilder.create();
						 			alertDialog.show();
						
					}else{
						// Coming from search, a customer must be chosen first: the customer list
						// is fetched, and a row click sets custamerid and opens the scope dialog.
						if(Search_Page.searchcheck)
						{
							AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
							myWebFetch.execute();
						}
						else{
						openTheThemedDialogSpacialprice();
						}
					
					dialog.dismiss();}
					
				}
			});
	    	
			dialog.show();
			}catch (Exception e) {
				}
	}
		/**
		 * Offers two scopes for the entered price; both update dolpricestr, so a later cart add
		 * uses the new price, rebuild the list adapter and post the price with thistime as
		 * IsAlwaysApply.
		 */
		void openTheThemedDialogSpacialprice() {
			try{
			overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
	    	dialog1 = new SpacialPrice_Dialog(ac,R.style.MyThemedDialogRinku);
	    	dialog1.setTitle("Here's my title");
			
	    	ImageView thisorderonlybt = (ImageView)dialog1.findViewById(R.id.thisorderonlybt);
	    	ImageView apply = (ImageView)dialog1.findViewById(R.id.apply);
	    	
	    	thisorderonlybt.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					thistime=false;
					spclch=true;
					dolpricestr = spacial_pricestr;
					// Skipped until the product row is loaded. pricelist stays empty until
					// AsyncTaskForGetProducts adds to it.
					if(!pricelist.isEmpty()) pricelist.set(0,spacial_pricestr);
					// For 5.5 the padded form is 05.50, which starts with 0, so 5.50 is shown; for
					// 12.5 the padded form 12.50 is shown as is.
					String gfres = formatFigureToTwoPlaces(Double.parseDouble(spacial_pricestr));
					System.out.println("ddddd   "+gfres);
					if(gfres.startsWith("0")){
						dolprice.setText("$"+formatFigureToOnePlaces(Double.parseDouble(spacial_pricestr)));
					}else{
						dolprice.setText("$"+formatFigureToTwoPlaces(Double.parseDouble(spacial_pricestr)));
					}
					// Only the exact text "0.00" gives "$0"; typing "0" shows "$0.00".
					if(String.valueOf(spacial_pricestr).matches("0.00")){
						dolprice.setText("$0");
					}
					listmain.setAdapter(new ImageAdapter(ac));	
					
					// thistime is set above before the post reads it as IsAlwaysApply.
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
	    				dolpricestr = spacial_pricestr;
	    				if(!pricelist.isEmpty()) pricelist.set(0,spacial_pricestr);
	    				// Unlike the other button, this path always uses the unpadded "0.00"
	    				// format.
	    				dolprice.setText("$"+formatFigureToOnePlaces(Double.parseDouble(spacial_pricestr)));
					listmain.setAdapter(new ImageAdapter(ac));
					 
					AsyncTaskForPostSpacial_Price myWebFetch = new AsyncTaskForPostSpacial_Price();
					myWebFetch.execute();
	    				dialog1.dismiss();
					
				}
			});
	    	
			dialog1.show();}catch (Exception e) {
				
			}
	}
	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
	}
	
/**
 * The "0.00" pattern gives two decimals and at least one integer digit, so 5 becomes 5.00 and 0.5
 * becomes 0.50.
 */
public String formatFigureToOnePlaces(double value)
{
	DecimalFormat myFormatter = new DecimalFormat("0.00");
	return myFormatter.format(value);
}
/**
 * Separate from showProgressBar so the pantry fetch has its own dialog field; each call replaces
 * progressDialog1, and the dialog cannot be cancelled by the user, so the task's onPostExecute
 * must dismiss it.
 */
public void showProgressBar1()
{
    progressDialog1 = new ProgressDialog(ac);
    progressDialog1.setIcon(R.drawable.logosm);
    progressDialog1.setTitle(" ");
    progressDialog1.setMessage("Processing Please wait.");
    progressDialog1.setCancelable(false);
    progressDialog1.setIndeterminate(true);
    progressDialog1.show();
}

/**
 * Only shows the dialog and the empty message; the caller sets the adapter on listView1
 * afterwards, which works because listView1 is assigned here.
 */
void openTheThemedDialogSelectPantryList() {
	try{
	overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
	dialogselect = new SelectPantryList(ac,R.style.MyThemedDialogRinku);
	dialogselect.setTitle("Here's my title");
	TextView title =(TextView)dialogselect.findViewById(R.id.textView1);
	title.setText("SELECT PANTRY LIST");
	listView1 = (ListView)dialogselect.findViewById(R.id.listView1);
	
		noitems = (TextView)dialogselect.findViewById(R.id.noitems);
		if(pantrylistname.size()<1){
			noitems.setVisibility(View.VISIBLE);
			listView1.setVisibility(View.GONE);}else{noitems.setVisibility(View.GONE);}
	
	
	dialogselect.show();
	}catch (Exception e) {
	}
		}

/**
 * Unlike the pantry dialog, this one sets its own adapter, and AsyncTaskForGetCustomars sets
 * another one after it returns.
 */
void openTheThemedDialogSelectCustomar() {
	try{
	overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
	dialogselect = new SelectPantryList(ac,R.style.MyThemedDialogRinku);
	dialogselect.setTitle("Here's my title");
	TextView title =(TextView)dialogselect.findViewById(R.id.textView1);
	title.setText("SELECT CUSTOMER ");
	listview_customar = (ListView)dialogselect.findViewById(R.id.listView1);
	listview_customar.setAdapter(new ImageAdapterSelectCustomar(ac));
	
	noitems = (TextView)dialogselect.findViewById(R.id.noitems);
	if(namelist.size()<1){noitems.setVisibility(View.VISIBLE);
							listview_customar.setVisibility(View.GONE);}
	else{noitems.setVisibility(View.GONE);}
	
	dialogselect.show();
	}catch (Exception e) {
		
	}
		}
/**
 * Shared by the product, special price, customer and add-item tasks; each call replaces the field,
 * so a dismiss acts on the most recently shown dialog.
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
}
/**
 * Posts the current product and quantity to the pantry list whose id is in My_pantrylist_details,
 * then opens that pantry's detail screen.
 */
class AsyncTaskForAddnewItem extends AsyncTask<Void, Void, Void>
{
	boolean added = false;
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		showProgressBar();
	}
	  

	@Override
	protected Void doInBackground(Void... arg0) {
		try{
			
			// For pantry 3, item 15 and quantity 2 the body is
			// {"ID":0,"PantryListID":3,"ProductID":15,"Quantity":2}.
			JSONObject object = new JSONObject();
			object.put("ID",0);
			object.put("PantryListID", Integer.parseInt(My_pantrylist_details.pantry_id));
			object.put("ProductID", preitemid);
			object.put("Quantity", Integer.parseInt(String.valueOf(textqty.getText())));
			
			String str = object.toString(); 
			System.out.println("Array to put new item   "+str);
			// PostMethodClass works through static fields, so methodname must be set before
			// executeHttpPostFor, and the reply is read back from its static responseText.
			PostMethodClass.methodname = "AddPantryListItems";
			PostMethodClass.executeHttpPostFor(str);
			System.out.println("recive add item    "+PostMethodClass.responseText);
			// Set once the post call returns without throwing; the server's reply text is only
			// printed, not checked.
			added = true;
			
			// The activity is finished here, and onPostExecute still runs afterwards to open the
			// pantry details screen.
			Item_Detaild.this.finish();
			
		}catch (Exception e) {
			
	      }

		return null;
	}
	        
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		if(added){
		// The pantry name and id are passed as "Name" and "ID" extras from the static fields set
		// when the pantry was chosen.
		Intent intn = new Intent(getApplicationContext(),My_pantrylist_details.class);
		intn.putExtra("Name", My_pantrylist_details.pntry_name);
		intn.putExtra("ID", My_pantrylist_details.pantry_id);
		startActivity(intn);
		}else{
			Toast.makeText(ac, "Item could not be added to the pantry list", Toast.LENGTH_SHORT).show();
		}
		
		progressDialog.dismiss();
	}
	            
    }

/**
 * Fetches the product details from url into GetProductsresponseText; on any failure the trace is
 * printed and the previous value (null on the first call) is returned.
 */
public String executeHttpPostForGets() throws Exception { 

	try {
		
		HttpClient client = new DefaultHttpClient();
		
		System.out.println(url);
		HttpGet request = new HttpGet(url);
		

		HttpResponse response = client.execute(request);
		HttpEntity entity1 = response.getEntity();
		GetProductsresponseText = EntityUtils.toString(entity1);
		client.getConnectionManager().shutdown();
		
		System.out.println("item  detail _Recive------>      "+GetProductsresponseText);
	} catch (Exception e) {
		e.printStackTrace();
		
	}
	return GetProductsresponseText;

}  	
/**
 * Fetches GetSpecialPrice/{customer}/{item} into responseText; the local url here shadows the
 * details URL field, which is left unchanged.
 */
public String executeHttpPostForGet() throws Exception {

	try {
		
		HttpClient client = new DefaultHttpClient();
		
		int usrid = Integer.parseInt(custamerid);
		
		String url = Url_class.URL+"GetSpecialPrice/"+usrid+"/"+preitemid;
		
		
		System.out.println(url);
		HttpGet request = new HttpGet(url);


		HttpResponse response = client.execute(request);
		HttpEntity entity1 = response.getEntity();
		responseText = EntityUtils.toString(entity1);
		client.getConnectionManager().shutdown();
		

	} catch (Exception e) {
		e.printStackTrace();
		
	}
	return responseText;

}

/**
 * Lists the loaded product rows by code, description and price; row count follows codelist, and
 * each row reads desclist and pricelist at the same position.
 */
public class ImageAdapter extends BaseAdapter  { 
	public ImageAdapter(Context c){ 
		
		
	}
	public int getCount(){ 
		
		return codelist.size();
	} 
	public Object getItem(int position){
		return null;
		
	}
	public long getItemId(int position){
		return 0;
		
	}
	public View getView(final int position, View convertView, ViewGroup parent){ 
		inflater = LayoutInflater.from(ac);
		ViewHolder vh = new ViewHolder();
		vh.postion = position;
		vh.view = convertView;
		// A new row is inflated on every call; convertView is recorded in the holder but not
		// reused.
		View view = inflater.inflate(R.layout.item_detailrow, null);
		vh.code = (TextView)view.findViewById(R.id.code);
		vh.desc = (TextView)view.findViewById(R.id.desc);
		vh.qty = (TextView)view.findViewById(R.id.qty);
		vh.code.setText(codelist.get(position));
		vh.desc.setText(desclist.get(position));
		
		
		// Stored prices carry a "$" prefix, which is removed before parsing; for "$7.5" the row
		// shows $7.50.
		String rr = pricelist.get(position);
		String gft = formatFigureToTwoPlaces(Double.parseDouble(rr.replace("$","")));
		System.out.println("ddddd   "+gft);
		if(gft.startsWith("0")){
			vh.qty.setText("$"+formatFigureToOnePlaces(Double.parseDouble(rr.replace("$",""))));
		}else{
			vh.qty.setText("$"+formatFigureToTwoPlaces(Double.parseDouble(rr.replace("$",""))));
		}
		// A price equal to zero shows "$0" in place of the formatted text.
		if(Double.parseDouble(rr.replace("$",""))==0){
			vh.qty.setText("$0");
		}
		
		
		
		view.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
			}
		});
		return view; 
	} 
	
	class ViewHolder{
		TextView code,desc,qty;
		ImageView close;
		int postion;
		View view;
	}
}


@Override
public void top2bottom(View v) {
	
}
@Override 
public void bottom2top(View v) {
}
@Override 
public void right2left(View v) {
	
}
/**
 * A left-to-right swipe acts like the back button, with the same transition as onBackPressed.
 */
@Override
public void left2right(View v) {
	super.onBackPressed();
	overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
   

}



/**
 * The "00.00" pattern pads the integer part to two digits, so 5 becomes 05.00; callers test for
 * the leading 0 to pick which format to show.
 */
public String formatFigureToTwoPlaces(double value)
{
    DecimalFormat myFormatter = new DecimalFormat("00.00");
	String output = myFormatter.format(value);
	return output;
}
/**
 * Lists the fetched pantry names; a row click records that pantry in My_pantrylist_details and
 * posts the item to it.
 */
public class ImageAdapterSelectCategory extends BaseAdapter  {
	public ImageAdapterSelectCategory(Context c){

	}
	@Override
	public int getCount(){

		return pantrylistname.size();
	} 
	@Override
	public Object getItem(int position){
		return null;

	}
	@Override 
	public long getItemId(int position){
		return 0;

	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent){ 
		inflater = LayoutInflater.from(ac);
		final ViewHolder vh = new ViewHolder();
		vh.postion = position;
		vh.view = convertView;
		View view = inflater.inflate(R.layout.list_row_pantrylist, null);
		vh.textname = (TextView)view.findViewById(R.id.textView1);
		vh.textname.setText(pantrylistname.get(position));

		
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// These static fields must be set before AsyncTaskForAddnewItem runs, because it
				// reads the pantry id from them and onPostExecute passes both on as extras.
				My_pantrylist_details.pantry_id = pantry_listid.get(vh.postion).toString();
				My_pantrylist_details.pntry_name = pantrylistname.get(vh.postion).toString();
				System.out.println("pantrylistid     "+pantry_listid.get(vh.postion).toString());
				dialogselect.dismiss();
				AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
				myWebFetch.execute();
			}
		});
		return view; 
	} 

	class ViewHolder{
		TextView textname;
		int postion;
		View view;
	}
}

/**
 * Lists the rep's customers; a row click makes that customer the target of the special price.
 */
public class ImageAdapterSelectCustomar extends BaseAdapter  {

	public ImageAdapterSelectCustomar(Context c){ 
		
		
	}
	public int getCount(){ 
		
		return namelist.size();
	} 
	public Object getItem(int position){
		return null;
	}
	public long getItemId(int position){
		return 0;
		
	}
	public View getView(final int position, View convertView, ViewGroup parent){ 
		inflater = LayoutInflater.from(ac);
		final ViewHolder vh = new ViewHolder();
		vh.postion = position;
		vh.view = convertView;
		View view = inflater.inflate(R.layout.list_row_pantrylist, null);
		vh.textname = (TextView)view.findViewById(R.id.textView1);
		vh.textname.setText(namelist.get(position));
		
		
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Overwrites the customer id taken from preferences, so the special price post and
				// any later fetch on this screen use the picked customer.
				custamerid = idlist.get(vh.postion).toString();
				
				dialogselect.dismiss();
				openTheThemedDialogSpacialprice();
			}
		});
		return view; 
	} 
	
	class ViewHolder{
		TextView textname;
		
		int postion;
		View view;
	}
}
/**
 * Fetches the rep's customers through GetMethodByIdClass and shows them for selection.
 */
class AsyncTaskForGetCustomars extends AsyncTask<Void, Void, Void>
{
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		
		showProgressBar();
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		 

		try{
			
			// GetMethodByIdClass is driven by static fields: custid and methodname must be set
			// before executeHttpPostForGet, and its responseText is copied back afterwards;
			// rap_userid must hold digits.
			GetMethodByIdClass.custid =Integer.parseInt(Login_Screen.rap_userid);
			GetMethodByIdClass.methodname="GetRepCustomer/";
			GetMethodByIdClass.executeHttpPostForGet();
			
			responseText = GetMethodByIdClass.responseText;
			
			System.out.println("recive------->    "+responseText);
		}
		catch (Exception e) {
			
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try
		{
			// Cleared here so each fetch replaces the list; if parsing fails the lists stay empty
			// and the dialog shows its no-items text.
			namelist.clear();
			idlist.clear();
			JSONArray settingdetail = new JSONArray(responseText);
			for (int i = 0; i < settingdetail.length(); i++) {
				JSONObject jsonobj = settingdetail.getJSONObject(i);
				namelist.add(jsonobj.getString("ContactName"));
				idlist.add(jsonobj.getString("ID"));
				
				
			}
		}
		catch (Exception e) {
		
		}
		
		openTheThemedDialogSelectCustomar();
		listview_customar.setAdapter(new ImageAdapterSelectCustomar(ac));
		
		progressDialog.dismiss();
	}
  
}
/**
 * Fetches the selected customer's pantry lists and opens the picker; callers clear pantrylistname
 * and pantry_listid first because rows are appended here.
 */
class AsyncTaskForGetPantryies extends AsyncTask<Void, Void, Void>
{
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		
		showProgressBar1();
	}

	@Override
	protected Void doInBackground(Void... arg0) {
	
		try{
			
			GetMethodByIdClass.custid =Integer.parseInt(custamerid);
			GetMethodByIdClass.methodname="GetCustomerPantryList/";
			GetMethodByIdClass.executeHttpPostForGet();
			
			responseText = GetMethodByIdClass.responseText;
			
			System.out.println("recive------->    "+responseText);
		}
		catch (Exception e) {
			
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try{
		// Each row adds a name and an id at the same index, and the category adapter relies on
		// that pairing for its click handler.
		JSONArray categoryarray = new JSONArray(responseText);
		for (int i = 0; i < categoryarray.length(); i++) {
			JSONObject jsonobj = categoryarray.getJSONObject(i);
			pantrylistname.add(jsonobj.getString("PantryListName"));
			pantry_listid.add(jsonobj.getString("ID"));
			
		}
		}
		catch (Exception e) {
		}
		
		openTheThemedDialogSelectPantryList();
		listView1.setAdapter(new ImageAdapterSelectCategory(ac));
		
		progressDialog1.dismiss();
	}

}

/**
 * Loads the product details and fills the screen, the list rows and the fields used by the cart
 * and special price actions.
 */
class AsyncTaskForGetProducts extends AsyncTask<Void, Void, Void>
{
@Override
protected void onPreExecute() {
	super.onPreExecute();
	
	
	showProgressBar();
}
  

@Override
protected Void doInBackground(Void... arg0) {
	try{
		
		executeHttpPostForGets();
		
		System.out.println("FilterProducts Recive------>     "+GetProductsresponseText);
	}catch (Exception e) {}

	return null;
}
        
@Override
protected void onPostExecute(Void result) {
	super.onPostExecute(result);
	try{
	JSONArray settingdetail = new JSONArray(GetProductsresponseText);
	System.out.println("product result     "+settingdetail);
	// The scalar fields are overwritten for each row, so the last row decides them, while
	// codelist, desclist and pricelist gain one entry per row.
	for (int i = 0; i < settingdetail.length(); i++) {
		JSONObject jsonobj = settingdetail.getJSONObject(i);
		
		
		productnamestr = jsonobj.getString("ProductName");
		codestr = jsonobj.getString("ProductCode");
		dolpricestr = jsonobj.getString("Price");
		imagestr = jsonobj.getString("ProductImageThumb");
		filterstr = jsonobj.getString("FilterName");
		tuomstr = jsonobj.getString("UnitName");
		description = jsonobj.getString("Description");
		companycost = jsonobj.getString("CompanyPrice");
		isavlable = String.valueOf(jsonobj.getBoolean("IsAvailable"));
		productname.setText(jsonobj.getString("ProductName"));
		String gft = formatFigureToTwoPlaces(Double.parseDouble(jsonobj.getString("Price")));
		System.out.println("ddddd   "+gft);
		if(gft.startsWith("0")){
			dolprice.setText("$"+formatFigureToOnePlaces(Double.parseDouble(jsonobj.getString("Price"))));
		}else{
			dolprice.setText("$"+formatFigureToTwoPlaces(Double.parseDouble(jsonobj.getString("Price"))));
		}
		if(String.valueOf(jsonobj.getString("Price")).matches("0.00")){
			dolprice.setText("$0");
		}
		
		tgoods.setText(jsonobj.getString("FilterName"));
		tuomstr = jsonobj.getString("UnitName");
		tuom.setText(jsonobj.getString("UnitName"));
		unitbotom.setText(jsonobj.getString("UnitName"));
		// Spaces in the image path are encoded as %20 before loading, and the encoded string is
		// also what a later cart add stores.
		imagestr = imagestr.replace(" ", "%20");
		codelist.add(jsonobj.getString("ProductCode"));
		desclist.add(jsonobj.getString("Description"));
		// Prices are stored with a "$" prefix; ImageAdapter strips it again before parsing.
		pricelist.add("$"+jsonobj.getString("Price"));
		imageLoader.DisplayImage(imagestr, productimage);		
		
		IsSpecial.add(jsonobj.getBoolean("IsSpecial"));
		SpecialPrice.add(jsonobj.getString("SpecialPrice"));
		
		porductpro_stocklist.add(String.valueOf(jsonobj.getBoolean("IsAvailable")));
		
		// With Price 10.00 and SpecialPrice 7.50, the saving is 2.5 and shows "Save $2.50", the
		// normal line shows "Normally $10.00" and the main price shows $7.50.
		if(jsonobj.getBoolean("IsSpecial"))
		{double saveint = Double.parseDouble(jsonobj.getString("Price")) - Double.parseDouble(jsonobj.getString("SpecialPrice"));
			
			String gfres = formatFigureToTwoPlaces(saveint);
			System.out.println("ddddd   "+gfres);
			if(gfres.startsWith("0")){
				savetex.setText("Save $"+formatFigureToOnePlaces(saveint));
			}else{
				savetex.setText("Save $"+formatFigureToTwoPlaces(saveint));
			}
			if(saveint==0){
				savetex.setText("Save $0");
			}
			
			
			
			
			
			String gf = formatFigureToTwoPlaces(Double.parseDouble(jsonobj.getString("Price")));
			System.out.println("ddddd   "+gf);
			if(gf.startsWith("0")){
				normltex.setText("Normally $"+formatFigureToOnePlaces(Double.parseDouble(jsonobj.getString("Price"))));
			}else{
				normltex.setText("Normally $"+formatFigureToTwoPlaces(Double.parseDouble(jsonobj.getString("Price"))));
			}
			if(String.valueOf(jsonobj.getString("Price")).matches("0.00")){
				normltex.setText("Normally $0");
			}
					
					dolprice.setTextSize(15);
				// The special price replaces dolpricestr so a cart add uses it, and pricelist
				// entry 0 is switched to it for the row display.
				dolpricestr = jsonobj.getString("SpecialPrice");
				
				
	    		String gff = formatFigureToTwoPlaces(Double.parseDouble(jsonobj.getString("SpecialPrice")));
				System.out.println("ddddd   "+gff);
				if(gff.startsWith("0")){
					dolprice.setText("$"+formatFigureToOnePlaces(Double.parseDouble(jsonobj.getString("SpecialPrice"))));
				}else{
					dolprice.setText("$"+formatFigureToTwoPlaces(Double.parseDouble(jsonobj.getString("SpecialPrice"))));
				}
				if(String.valueOf(jsonobj.getString("SpecialPrice")).matches("0.00")){
					dolprice.setText("$0");
				}
				pricelist.set(0,"$"+jsonobj.getString("SpecialPrice"));
				normltex.setVisibility(View.VISIBLE);
				savetex.setVisibility(View.VISIBLE);
			
				imagelay.setBackgroundResource(R.drawable.productimgbox2);
			}
		else{
			normltex.setVisibility(View.GONE);
			savetex.setVisibility(View.GONE);
			imagelay.setBackgroundResource(R.drawable.productimgbox);
			dolprice.setTextSize(22);
			}
	
	
	}
	}catch (Exception e) {
		// On a parse or network failure the exception is printed and the progress dialog below is
		// still dismissed.
		System.out.println("details exception      "+e);
	}
	progressDialog.dismiss();

	 
}
}
/**
 * Fetches any special price already saved for this customer and product and prefills the entry box
 * with it.
 */
class AsyncTaskForGetSpacial_Price extends AsyncTask<Void, Void, Void>
{
@Override
protected void onPreExecute() {
	super.onPreExecute();
	
	
	showProgressBar();
}
  

@Override
protected Void doInBackground(Void... arg0) {
	try{
		executeHttpPostForGet();
		System.out.println("SpecialPrice Recive------>     "+responseText);
		}catch (Exception e) {}

	return null;
}
        
@Override
protected void onPostExecute(Void result) {
	super.onPostExecute(result);

	try{
	JSONArray settingdetail = new JSONArray(responseText);
	System.out.println("product result     "+responseText);
	// If several rows come back, the last one sets the three fields; a "$" is removed from the
	// price so it can be parsed.
	for (int i = 0; i < settingdetail.length(); i++) {
		JSONObject jsonobj = settingdetail.getJSONObject(i);
		cstrid_str = jsonobj.getString("CustomerId");
		prodid_str = jsonobj.getString("ProductId");
		spcl_price_str = jsonobj.getString("SpecialPrice");
		spcl_price_str = spcl_price_str.replace("$", "");
		}
	}catch (Exception e) {}
	
	// no special price stored yet leaves these unset
	if(cstrid_str != null && prodid_str != null && custamerid.matches(cstrid_str)&&String.valueOf(preitemid).matches(prodid_str)){
		// The box is only prefilled when the row's ids match the current customer and item; for a
		// saved "$7.5" the box shows 07.50 with the cursor at the end.
		spacial_price.setText(formatFigureToTwoPlaces(Double.parseDouble(spcl_price_str)));
		spacial_price.setSelection(spacial_price.getText().length());
	}
	
	 progressDialog.dismiss();
}
}
/**
 * Posts the entered special price for the current customer and item, with its scope taken from
 * thistime.
 */
class AsyncTaskForPostSpacial_Price extends AsyncTask<Void, Void, Void>
{
@Override
protected void onPreExecute() {
	super.onPreExecute();
	
	
	showProgressBar();
}
	  

@Override
protected Void doInBackground(Void... arg0) {

	try{
		
		// For item 15, customer "42", price "7.50" and the apply button, the body is
		// {"ID":0,"ProductId":15,"CustomerId":"42","SpecialPrice":"7.50","IsAlwaysApply":true,"RepId":...},
		// with RepId taken from the login preferences.
		JSONObject object = new JSONObject();
		object.put("ID",0);
		object.put("ProductId", preitemid);
		object.put("CustomerId",custamerid);
		object.put("SpecialPrice", spacial_pricestr);
		object.put("IsAlwaysApply", thistime);
		object.put("RepId", rep_custamerid);
	
		String str = object.toString();
		System.out.println("array for spacial price       "+str);
		
		// As with the pantry add, methodname must be set before executeHttpPostFor because
		// PostMethodClass reads it from a static field.
		PostMethodClass.methodname = "AddSpecialPrice";
		PostMethodClass.executeHttpPostFor(str);
		
		System.out.println("AddSpecialPrice Recive------>     "+PostMethodClass.responseText);
			
		
	}catch (Exception e) {
		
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
