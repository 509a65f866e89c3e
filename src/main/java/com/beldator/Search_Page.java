/*
 * Runs a product browsing screen that lets the user start a search by customer or by product, show
 * a themed dialog of products, and send products to the cart or to a customer's pantry list.
 * Products arrive as JSON from web endpoints through AsyncTasks. Each task appends one entry per
 * product to a group of parallel lists (name, id, code, price, image, and so on), so a single
 * index refers to the same product in every list. itemlist and productidlist_clone hold only the
 * rows currently shown, and fullIndex maps a shown row back to the full lists. The pantry button
 * chains customer selection, pantry list loading and item adding, and these steps pass their state
 * through fields. Fields such as responseText, progressDialog, alertDialog, noitems and
 * dialogselect are shared, so whichever task or dialog runs last rebinds or overwrites them.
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
import android.widget.ImageButton;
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

public class Search_Page extends Activity implements SwipeInterface{
	private Activity ac;
	/**
	 * Static, so the value outlives this instance; set false before opening customer search and
	 * true before opening product category search.
	 */
	static boolean searchcheck=false;
	/**
	 * True while the category spinner rests on its placeholder row 0; only then does the Enter key
	 * start a free-text search.
	 */
	boolean spiner_postion;
	private ListView listmain;
	private ListView listmainsp;
	private LayoutInflater inflater = null;
	/**
	 * Names of the rows currently shown by ImageAdapter, kept in step with productidlist_clone
	 * entry for entry.
	 */
	private ArrayList<String> itemlist=new ArrayList<String>();
	private ArrayList<String> spacialitemlist=new ArrayList<String>();
	ImageButton searchbycst,searchbyprod;
	/**
	 * Category names for the spinner, with the "Select Category" placeholder at index 0 so that
	 * spinner positions line up with car1arry_id.
	 */
	private ArrayList<String> car1arry=new ArrayList<String>();
	private ArrayList<String> car1arry_id=new ArrayList<String>();
	/**
	 * Filter names and their integer ids, paired by index; each id also becomes the view id of
	 * that filter's button.
	 */
	private ArrayList<String> filternamearry=new ArrayList<String>();
	private ArrayList<Integer> filteridarry=new ArrayList<Integer>();
	/**
	 * From here through productIsAvailablelist the lists are parallel: index i in each one
	 * describes the same product, in the order the server returned it.
	 */
	private ArrayList<String> codelist=new ArrayList<String>();
	private ArrayList<String> pricelist=new ArrayList<String>();
	private ArrayList<String> imagelist=new ArrayList<String>();
	private ArrayList<String> descriptionlist=new ArrayList<String>();
	private ArrayList<String> uomlist=new ArrayList<String>();
	private ArrayList<String> porductcompanypricelist=new ArrayList<String>();
	private ArrayList<String> productnamelist=new ArrayList<String>();
	private ArrayList<String> productidlist=new ArrayList<String>();
	private ArrayList<String> prodctfiltrlist=new ArrayList<String>();
	private ArrayList<Integer> porductfilteridlist=new ArrayList<Integer>();
	private ArrayList<String> porductspacialpricelist=new ArrayList<String>();
	ArrayList<String> porductisspaciallist=new ArrayList<String>();
	private ArrayList<String> porductqty=new ArrayList<String>();
	private ArrayList<String> productIsAvailablelist=new ArrayList<String>();
	/**
	 * Ids of the shown rows, in the same order as itemlist; fullIndex looks these up in
	 * productidlist.
	 */
	private ArrayList<String> productidlist_clone=new ArrayList<String>();
	Button button1;
	EditText editText1;
	private New_order dialog;
	/**
	 * Err keeps the "Err" field of the last parsed product; a value of "No Data" shows the
	 * empty-list state.
	 */
	String Err,Error="";
	Select_Pantry_large dialogselect;
	String CategoryId,FilterId,FilterText,pntryid,preitemid;
	private ProgressDialog progressDialog;
	final Context context = this;
	ListView listView1;
	ArrayList<String> pantrylistname=new ArrayList<String>();
    ArrayList<String> pantry_listid=new ArrayList<String>();
    AlertDialog alertDialog;
    ArrayList<String> pantry_err=new ArrayList<String>();
    /**
     * Cart index of the duplicate found by the cart button, read later by the OK handler of the
     * update dialog.
     */
    int ie=0;
    private boolean uniqcheck=false;
    private ArrayList<String> Customarid_list=new ArrayList<String>();
    ArrayList<String> namelist=new ArrayList<String>();
    private SharedPreferences pref0;
    private SharedPreferences pref1;
	private String custamername;
	/**
	 * A value of "0" means no customer is chosen, and the pantry button then asks for a customer
	 * first.
	 */
	private String custamerid="0";
	private String rep_custamername;
	private String rep_custamerid="0";
	int tempId=0;
	private String car1,repcheck,rep_repcheck;
	ImageView walcomuser;
	private String usr_images,rep_usr_image;
	/**
	 * Image path shown in walcomuser; onCreate rewrites it with spaces encoded and passes it on to
	 * Search_bycust.
	 */
	static String usr_imagee ;
	ImageLoader imageLoader;
	String imagestr;
	/**
	 * Loads the logged-in rep and the selected customer from two SharedPreferences files, binds
	 * swipe handling and the search buttons, and shows the rep's name and image; a missing
	 * preference key yields "0".
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.search_screen);
		 try
		 {
			 ac = this;
			 
			 	pref1 = getSharedPreferences("LOGINUSER", MODE_PRIVATE);
				pref1.edit();
				// LOGINUSER keys with the Rap_ prefix describe the logged-in rep; rep_custamername
				// is what the nameuser header displays.
				rep_custamername=pref1.getString("Rap_User_name","0");
			    rep_custamerid=pref1.getString("Rap_User_id","0");
			    rep_repcheck=pref1.getString("Rap_Rapcheck","0");
			    rep_usr_image=pref1.getString("Rap_User_Image","0");
			    
			 
			 // SELECTED_CUSTOMAR holds the chosen customer; custamerid read here decides the
			 // pantry button's route later on.
			 pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
				custamername=pref0.getString("User_name","0");
			    custamerid=pref0.getString("User_id","0");
			    repcheck=pref0.getString("Rapcheck","0");
			     usr_images=pref0.getString("User_Image","0");
			     
			     // The detector gets this activity as its SwipeInterface; of the four callbacks
			     // below, only left2right has a body.
			     ActivitySwipeDetector swipe = new ActivitySwipeDetector(this);
			     RelativeLayout swipe_layout =  (RelativeLayout) findViewById(R.id.mainlay);
			     swipe_layout.setOnTouchListener(swipe);
				 overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		    searchbycst=(ImageButton)findViewById(R.id.searchbycst);
		    searchbyprod=(ImageButton)findViewById(R.id.searchbyproduct);
		     nameuser=(TextView)findViewById(R.id.nameuser);
		     nameuser.setText(rep_custamername);
			 walcomuser=(ImageView)findViewById(R.id.walcomuser);
			 System.out.println("usr_image    "+usr_imagee);
			 // Spaces become %20 so the value can be loaded as a URL, for example "my pic.png"
			 // becomes "my%20pic.png"; a null value throws here and the outer catch sends the user
			 // to Login_Screen.
			 usr_imagee=usr_imagee.replace(" ", "%20");
				 
				 // A failed image load is ignored, so the screen still opens without the picture.
				 try{
						imageLoader = new ImageLoader(ac);
						imageLoader.DisplayImage(usr_imagee, walcomuser);
					   }catch(Exception ex){}
			 
			 searchbycst.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					searchcheck=false;
					Intent intn = new Intent(getApplicationContext(), Search_bycust.class);
					intn.putExtra("customar_image", usr_imagee);
					startActivity(intn);
				}
			});
			
			  // Clears the category and filter arrays so the next category load starts from an
			  // empty list instead of appending to the old one.
			  searchbyprod.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					car1arry.clear();
					car1arry_id.clear();
					filternamearry.clear();
					filteridarry.clear();
						searchcheck=true;
						Place_Order.panlistidcheck=false;
						Intent intn = new Intent(getApplicationContext(), ProductSearchCategory.class);
						startActivity(intn);
				}
			});
			  
			// The same view is looked up again; tapping the user image opens Profile_Page.
			walcomuser=(ImageView)findViewById(R.id.walcomuser);
			walcomuser.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intn = new Intent(getApplicationContext(), Profile_Page.class);
					startActivity(intn);
					
				}
			});
		 }
		 catch(Exception ex)
		 {
			 // Any exception during setup restarts at Login_Screen; NEW_TASK with CLEAR_TASK
			 // removes this activity and the rest of the back stack.
			 Intent intn = new Intent(getApplicationContext(), Login_Screen.class);
			 intn .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			 startActivity(intn);
		 }
	}
	
	/**
	 * Except for nameuser, these views are bound by openTheThemedDialog from the dialog's layout
	 * and stay null until it runs; noitems is rebound again whenever a pantry or customer dialog
	 * opens.
	 */
	TextView noitems,nameuser;
	ListView listview_customar;
	RelativeLayout relativeLayout1;
	RelativeLayout sprelativeLayout1;
	RelativeLayout cartLayout;
	ImageView img_cart_fragment;
	TextView txt_cart_quantity;
	LinearLayout main_layerForGive;
	
	/**
	 * Refreshes the cart badge when the screen returns, for example from Checkout_page, showing
	 * the number of entries in the global cart and hiding the badge at zero. Exceptions are
	 * swallowed, which covers the case where cartLayout is still null because the dialog has not
	 * been opened.
	 */
	@Override
	public void onResume()
	{
		try
		{
			if(GlobalClassForThisApp.cart_list_item_code.size()>0)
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
			else
			{
				cartLayout.setVisibility(View.GONE);
			}
		}
		catch(Exception e){}
		super.onResume();
	}
	/**
	 * Builds the New_order product dialog and binds its views. It wires the Enter-key search, the
	 * live name filter and the category spinner. It must run before getFirstFilterButtons, which
	 * adds buttons to main_layerForGive, and before the spinner gets its adapter, because both
	 * views are bound here.
	 */
	void openTheThemedDialog() {
		try
		{
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialog = new New_order(Search_Page.this, R.style.MyThemedDialog);
			dialog.setTitle("Here's my title");
				 
			
			main_layerForGive=(LinearLayout)dialog.findViewById(R.id.linearLayoutOne);
				 noitems=(TextView)dialog.findViewById(R.id.noitems);
				 
				 relativeLayout1=(RelativeLayout)dialog.findViewById(R.id.relativeLayout1);
				 
				 LinearLayout ffff=(LinearLayout)dialog.findViewById(R.id.main);
				 ffff.requestFocus();
				 
				 cartLayout=(RelativeLayout)dialog.findViewById(R.id.cartLayout);
				 img_cart_fragment=(ImageView)dialog.findViewById(R.id.img_cart_fragment);
				 txt_cart_quantity=(TextView)dialog.findViewById(R.id.txt_cart_quantity);
				 
				 // The badge counts cart entries, which are unique by product code because the
				 // cart button refuses to add a code twice.
				 txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
				 if(GlobalClassForThisApp.cart_list_item_code.size()>=1)
				 {
					 cartLayout.setVisibility(View.VISIBLE);
				 }
				 else
				 {
					 cartLayout.setVisibility(View.GONE);
				 }
				 // The cart icon opens Checkout_page.
				 img_cart_fragment.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intn = new Intent(getApplicationContext(), Checkout_page.class);
						startActivity(intn);
					}
				});
			 spinerfor_category =(Spinner)dialog.findViewById(R.id.spinner1) ;
			 listmain=(ListView)dialog.findViewById(R.id.listView1);
			 editText1=(EditText)dialog.findViewById(R.id.editText1);
			 // Enter starts a server search only while the placeholder category is selected. Every
			 // parallel list is emptied first because AsyncTaskForSearch appends to them, and old
			 // entries would shift the indexes that fullIndex and the cart rely on.
			 editText1.setOnKeyListener(new View.OnKeyListener() {

		            public boolean onKey(View v, int keyCode, KeyEvent event) {
		                // If the event is a key-down event on the "enter" button
		                if ( spiner_postion&&(event.getAction() == KeyEvent.ACTION_DOWN) &&
		                    (keyCode == KeyEvent.KEYCODE_ENTER))
		                {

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
		    				porductcompanypricelist.clear();
		    				Err="";
		    				prodctfiltrlist.clear();
		    				porductfilteridlist.clear();
		    				porductspacialpricelist.clear();
		    				porductisspaciallist.clear();
							productIsAvailablelist.clear();
		    				porductqty.clear();
		    				// The keyboard is hidden so it does not cover the results.
		    				hideKeyboard(v);
		    				AsyncTaskForSearch myWebFetch = new AsyncTaskForSearch();
		    				myWebFetch.execute();
		                          return true;
		                }
		                return false;
		            }
		        });	
			 // Filters the loaded products on the device as the text changes, with no server call.
			 editText1.addTextChangedListener(new TextWatcher() {
				 
				    @Override
				    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				    }

				    @Override
				    public void onTextChanged(CharSequence search_text, int start, int before, int count) {
				    	// Rebuilds itemlist and productidlist_clone together by case-insensitive
				    	// substring match; for example, "mil" keeps both "Milk" and "Almond Milk".
				    	// When productnamelist is empty the loop body never runs and listmain
				    	// keeps its previous adapter.
				    	itemlist.clear();
				    	productidlist_clone.clear();
				        for (int i = 0; i < productnamelist.size(); i++) {

				            if (productnamelist.get(i).toLowerCase().contains(search_text.toString().toLowerCase())) {
				             itemlist.add(productnamelist.get(i));
				             productidlist_clone.add(productidlist.get(i));
				            }
				        	
				        listmain.setAdapter(null);
				        listmain.setAdapter(new ImageAdapter(ac));
				        }
				    }

				    @Override
				    public void afterTextChanged(Editable s) {
				    }
				});	
			 
			 // Row 0 is the placeholder. Any other row loads that category's products from the
			 // server and resets the filter buttons so that only the first one is highlighted.
			 spinerfor_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							      
							      @Override
							      public void onItemSelected(AdapterView<?> parent, View view, int pos,
							          long id) {
							    	if(pos>0)
							    	  {
							    		  spiner_postion=false;
							    		   noitems.setVisibility(View.GONE);
							    		 editText1.setText("");
							    		  // car1 is the zero-based category index, while
							    		  // CategoryId is read at pos itself because car1arry_id
							    		  // also starts with the placeholder; for example, pos 3
							    		  // gives car1 "2" and the id of the third real category.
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
											porductcompanypricelist.clear();
											porductspacialpricelist.clear();
											porductisspaciallist.clear();
											porductqty.clear();
											productIsAvailablelist.clear();
									        
									     // execute returns at once, so the itemlist rebuild below
									     // sees the just-cleared productnamelist and produces an
									     // empty list; the rows arrive in the task's
									     // onPostExecute, which appends to the itemlist emptied
									     // here.
									     AsyncTaskForFilterProducts  myWebFetch1 = new AsyncTaskForFilterProducts();
										 myWebFetch1.execute();
										 // Every filter button is set to the unselected tab2
										 // background.
										 for(int i=0;i<filternamearry.size();i++)
										 {
											 main_layerForGive.findViewById(filteridarry.get(i)).setBackgroundResource(R.drawable.tab2);
										 }
										  itemlist.clear();
										  for(int i=0;i<productnamelist.size();i++)
										   {
											   itemlist.add(productnamelist.get(i));   
										   }
										  if(itemlist.size()<1)
									        {
									        	noitems.setVisibility(View.VISIBLE);
									        }
									        else
									        {
									        	noitems.setVisibility(View.GONE);
									        }
										  listmain.setAdapter(new ImageAdapter(ac));
										  for(int i=1;i<filteridarry.size();i++)
											  {
										
												  main_layerForGive.findViewById(filteridarry.get(i)).setBackgroundResource(R.drawable.tab2);
											 
											  }
							    		
							    	  }
							    	else
							    	  {
							    		  // Placeholder selected: Enter-key search is enabled and
							    		  // the empty-state text is shown.
							    		  spiner_postion= true;
							    		  noitems.setVisibility(View.VISIBLE);
							    	  }
							    	// The first filter button gets the selected tab1 background in
							    	// both branches.
							    	main_layerForGive.findViewById(filteridarry.get(0)).setBackgroundResource(R.drawable.tab1);
							    	
							      }

							      @Override
							      public void onNothingSelected(AdapterView<?> parent) {
							    	  System.out.println("Nothing S0");
							    	 Log.i("AAA","Nothing S0");
							      }
							  });  
			 dialog.show();
		}
		catch(Exception e){}
		  }
	/**
	 * Handles a tap on a filter button. The button's view id is its filter id. An id of "0" shows
	 * every loaded product; any other id highlights that button and shows only products whose
	 * filter id matches. For example, tapping the button with id 7 collects every j where
	 * porductfilteridlist.get(j) is 7. Because both sides are digit strings, matches() acts as
	 * exact string equality.
	 */
	View.OnClickListener btnclickForGive = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			itemlist.clear();	
			productidlist_clone.clear();
			String id_=String.valueOf(v.getId());
			Button b = (Button) v;
			System.out.println("idddddddddd     "+b);
			// filter id 0 lists every product
			if(id_.matches("0"))
			{
				
					for(int i=0;i<productnamelist.size();i++)
						   {
							   itemlist.add(productnamelist.get(i));
							   productidlist_clone.add(productidlist.get(i));
							  
						   }
					
					   // i runs from 1 to size and reads i-1, so every button is reset once,
					   // including index 0.
					   for(int i=1;i<=filteridarry.size();i++)
						  {
					
							  main_layerForGive.findViewById(filteridarry.get(i-1)).setBackgroundResource(R.drawable.tab2);
						 
						  }
					  main_layerForGive.findViewById(filteridarry.get(0)).setBackgroundResource(R.drawable.tab1);
				
			}
			else
			{
				// The tapped button becomes tab1 and all others tab2, so exactly one filter looks
				// selected.
				for(int i=1;i<=filteridarry.size();i++)
				  {
					
				   if(id_.matches(String.valueOf(filteridarry.get(i-1))))
				   {
					   System.out.println(String.valueOf(i)+"      idddddddddd     "+id_);
					   main_layerForGive.findViewById(filteridarry.get(i-1)).setBackgroundResource(R.drawable.tab1);
					   
					   for(int j=0;j<porductfilteridlist.size();j++)
						 {
							 if(porductfilteridlist.get(j).equals(filteridarry.get(i-1)))
							 {
								
								 System.out.println( String.valueOf(j)+"      idddddssssss     "+ String.valueOf(i-1));
								 
								  itemlist.add(productnamelist.get(j));
								  productidlist_clone.add(productidlist.get(j));
								    
							
							 }
						 }   
				   }else
				   {
					   main_layerForGive.findViewById(filteridarry.get(i-1)).setBackgroundResource(R.drawable.tab2);
				   }
				  
				  }
			}
			// An empty result shows "No products found"; otherwise the text is reset to "No Item
			// Available" for the next time noitems is shown.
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
		 Spinner spinerfor_category;
		  
	 /**
	  * Shows one row per itemlist entry, and each row has cart, pantry and detail actions. A row
	  * position indexes the shown subset, so actions that need product data go through fullIndex.
	  * getItem and getItemId return placeholders.
	  */
	 public class ImageAdapter extends BaseAdapter{
	         public ImageAdapter(Context c)
	         {
	         }

	         public int getCount()
	         {
	            return itemlist.size();
	            
	         }

	         public Object getItem(int position)
	         {
	             return null;
	         }

	         public long getItemId(int position)
	         {
	             return 0;
	         }

	         /**
	          * These fields are overwritten by each getView call; the click handlers use
	          * vh.postion, so they do not depend on which row was built last.
	          */
	         ImageView cartbtn;
	         TextView pntrybtn;
			 TextView textname;
	         
			 public View getView(final int position, View convertView, ViewGroup parent){
				
					  inflater = (LayoutInflater) ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			             
			             // The holder records this row's position for its click handlers.
			             ViewHolder vh = new ViewHolder();
			         	 vh.postion = position;
			         	
			             vh.view = convertView;
			             // A new row is inflated on every call; the passed convertView is only
			             // stored in vh.view.
			             convertView=inflater.inflate(R.layout.palec_order, null);
			             
			             textname=(TextView)convertView.findViewById(R.id.textView1);
			             textname.setText(itemlist.get(position));
		     			
		     		    cartbtn=(ImageView)convertView.findViewById(R.id.cartbtn);
		     		  
		     		   pntrybtn=(TextView)convertView.findViewById(R.id.pntrybtn);
		     			
		     		   // Adds the product to the global cart unless its code is already there. For
		     		   // example, if a filter shows the products at full indexes 2 and 5, tapping
		     		   // row 1 gives idx 5. On a duplicate, ie keeps the cart index of the match
		     		   // for the OK handler.
		     		   cartbtn.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								uniqcheck=false;
								int idx=fullIndex(vh.postion);
							for(int i=0;i<GlobalClassForThisApp.cart_list_item_code.size();i++)
							  {
								ie=i;
								System.out.println(codelist.get(idx)+"   ====    "+GlobalClassForThisApp.cart_list_item_code.get(i));
									if(codelist.get(idx).equals(GlobalClassForThisApp.cart_list_item_code.get(i)))
									 {
									 uniqcheck=true;
										break;
									 }
								  }
				
							
							if(uniqcheck==true)
							{
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
						 
								// set title
								alertDialogBuilder.setTitle(" ");
								alertDialogBuilder.setIcon(R.drawable.logosm).setMessage("Do you want to add this item "+" with an updated quantity?").setCancelable(true).setPositiveButton("OK",new DialogInterface.OnClickListener() 
									{
										public void onClick(DialogInterface dialog,int id) 
										{
										  // Resets the existing entry's quantity to "1" rather
										  // than adding a second entry.
										  GlobalClassForThisApp.cart_list_item_qty.set(ie,"1");
										  alertDialog.dismiss();
										}
									}).setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int id) {
										alertDialog.dismiss();
								    }
							    });
				 
				                // create alert dialog
								alertDialog = alertDialogBuilder.create();
								alertDialog.show();
							}
							else
							if(uniqcheck==false)
							  {
								try
								 {
									 // Appends one entry to each global cart list, so all cart
									 // lists grow together and stay aligned by index; new items
									 // start with quantity "1", no special price, and the current
									 // global comment.
									 GlobalClassForThisApp.isFirstTimeGetFocused.add(true);
									 GlobalClassForThisApp.cart_list_item_name.add(productnamelist.get(idx));
									 // Read by row position from the shown ids; by fullIndex's
									 // definition this equals productidlist.get(idx).
									 GlobalClassForThisApp.cart_list_item_id.add(productidlist_clone.get(vh.postion));
									 GlobalClassForThisApp.cart_list_item_qty.add("1");	
									 GlobalClassForThisApp.cart_list_item_desc.add(descriptionlist.get(idx));
									 GlobalClassForThisApp.cart_list_item_code.add(codelist.get(idx));
									 GlobalClassForThisApp.cart_list_item_spcl_image.add(imagelist.get(idx));
									 GlobalClassForThisApp.cart_list_item_price.add(pricelist.get(idx));
									 GlobalClassForThisApp.porductIsAvailable.add(productIsAvailablelist.get(idx));
									 GlobalClassForThisApp.cart_list_item_filtername.add(prodctfiltrlist.get(idx));
									 GlobalClassForThisApp.cart_list_item_Umo.add(uomlist.get(idx));
									 GlobalClassForThisApp.cart_list_item_isspacial_price.add(false);
									 GlobalClassForThisApp.cart_list_item_spcl_price.add("0");
									 GlobalClassForThisApp.cart_list_item_companyprice.add(porductcompanypricelist.get(idx)); 
									 
									 GlobalClassForThisApp.cart_list_item_comment.add(GlobalClassForThisApp.commentstr);
									
								
								// The badge is shown and updated after the add, since the cart now
								// has at least one entry.
								cartLayout.setVisibility(View.VISIBLE);
								txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
								 }
					     		catch(Exception e){}
							
							}
	
						}
					});
		     			
		     			// Records the product for AsyncTaskForAddnewItem and clears the pantry
		     			// lists, which AsyncTaskForGetPantrys appends to. With no chosen customer
		     			// ("0"), the customer list is loaded first.
		     			pntrybtn.setOnClickListener(new View.OnClickListener() {
		     				
		     				@Override
		     				public void onClick(View v) {
		     					preitemid=productidlist_clone.get(vh.postion);
		     					pantrylistname.clear();
								pantry_listid.clear();
								pantry_err.clear();
									if(custamerid.matches("0"))
									{
										AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
										myWebFetch.execute();
									}
									else
									{
										AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
										myWebFetch.execute();
									}
		     				}
		     			});
		     			// Opens Item_Detail_Swap with the full parallel lists and this row's index
		     			// into them, after storing "0" as the selected customer id in
		     			// SELECTED_CUSTOMAR. The custamerid field in this instance is not changed.
		     			convertView.setOnClickListener(new View.OnClickListener() {
		     				@Override
		     				public void onClick(View v) {
		     					pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
								
		     					SharedPreferences.Editor editor=pref0.edit();
		     					editor.putString("User_id","0");
		     					editor.commit();
		     					Intent intn = new Intent(getApplicationContext(), Item_Detail_Swap.class);
		     					intn.putExtra("Itemposition",String.valueOf(fullIndex(vh.postion)));
		     					intn.putExtra("ItemId",productidlist.get(fullIndex(vh.postion)));
								intn.putStringArrayListExtra("pro_name", productnamelist);
								intn.putStringArrayListExtra("pro_id",productidlist);
								intn.putStringArrayListExtra("pro_filtername",prodctfiltrlist);
								intn.putStringArrayListExtra("pro_specialprice",porductisspaciallist);
								intn.putStringArrayListExtra("pro_com_price",porductcompanypricelist);
								intn.putStringArrayListExtra("pro_dec",descriptionlist);
								intn.putStringArrayListExtra("pro_code", codelist);
								intn.putStringArrayListExtra("pro_umo",uomlist);
								intn.putStringArrayListExtra("pro_image",imagelist);
								intn.putStringArrayListExtra("pro_spclprice",porductspacialpricelist);
								intn.putStringArrayListExtra("pro_qty",porductqty);
								intn.putStringArrayListExtra("pro_price",pricelist); 
								intn.putStringArrayListExtra("pro_stock",productIsAvailablelist);
								startActivity(intn);
		     				}
		     				
		     			});
		             
				 return convertView;
		     	}
	        class ViewHolder
			{
				int postion;
				View view;
			} 
	}
	 
	/**
	 * Empties several product lists before leaving, so the next visit starts without stale
	 * products.
	 */
	@Override
	public void onBackPressed() {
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
	 
	 private ProgressDialog progressDialogForGetProductFilters;
	 String response,responseText_for_GetProductFilters,responseText_for_all;
	
	 /**
	  * Sends the request string as a form-encoded POST body to the FilterProducts endpoint and
	  * returns the body of the response. On any failure the error is printed and the method
	  * returns the field's previous value, which is null if nothing was ever stored.
	  */
	 public String executeHttpPostForFilterProducts(String request) throws Exception
		{
			
		 	try {
			      HttpClient client = new DefaultHttpClient();

			      String postURL = Url_class.URL+"FilterProducts";
			      System.out.println(postURL);
			      HttpPost req = new HttpPost(postURL);
			      StringEntity input = new StringEntity(request,"UTF-8");
			      input.setContentType("application/x-www-form-urlencoded");
			      req.setEntity(input);
			      HttpResponse res = client.execute(req);
			      HttpEntity entity = res.getEntity();
			      FilterProductsresponseText = EntityUtils.toString(entity);

				     } catch (Exception e) {
				    	  System.out.println("tester check   "+e);
			     }
			return FilterProductsresponseText;
		}
	 String FilterProductsresponseText;
	 /**
	  * Shows a non-cancelable spinner that AsyncTaskForFilterProducts.onPostExecute dismisses.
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
		 * GETs the category list into responseText. On failure it returns whatever responseText
		 * already held, and the pantry and customer tasks also write to that field.
		 */
		public String executeHttpPostForGetProductCategories() throws Exception
		  {
			 
			 try {
			      HttpClient client = new DefaultHttpClient();

			      String postURL = Url_class.URL+"GetProductCategories";
			      System.out.println(postURL);
			      HttpGet httpGet = new HttpGet(postURL);

			      
			     HttpResponse response = client.execute(httpGet);
			      HttpEntity entity = response.getEntity();
			      responseText = EntityUtils.toString(entity);
			      System.out.println("Categoryes_Recive------>      "+responseText);
			     } catch (Exception e) {
			        e.printStackTrace();
			     }
				return responseText;
		  }
		 String responseText;
		/**
		 * GETs the filter list into responseText_for_GetProductFilters, keeping the earlier value
		 * on failure.
		 */
		public String executeHttpPostForGetProductFilters() throws Exception
		  {
			 
			 try {
			      HttpClient client = new DefaultHttpClient();

			      String postURL = Url_class.URL+"GetProductFilters";
			      System.out.println(postURL);
			      HttpGet httpGet = new HttpGet(postURL);

			      
			     HttpResponse response = client.execute(httpGet);
			      HttpEntity entity = response.getEntity();
			      responseText_for_GetProductFilters = EntityUtils.toString(entity);
			      System.out.println("Categoryes_Recive------>      "+responseText_for_GetProductFilters);
			     } catch (Exception e) {
			        e.printStackTrace();
			     }
				return responseText_for_GetProductFilters;
		  }
	 /**
	  * Returns true when mobile or Wi-Fi is connected or connecting, checked before any
	  * disconnected test. For example, Wi-Fi connected with mobile disconnected gives true, and
	  * both disconnected gives false. States that match neither test also end in false.
	  */
	 public final boolean isInternetOn() {
			boolean connected = false;
				ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			/*ARE WE CONNECTED TO THE NET	*/
			if ( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTED || connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTING || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTING || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTED ) {
				   
				return true;
				}
				else if ( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.DISCONNECTED || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.DISCONNECTED  ) {
						 
					connected = false;
				return false;
				}
			return connected;
		}
	 /**
	  * Creates a new non-cancelable dialog each time and stores it in the shared field, so a later
	  * dismiss() closes the most recently shown one.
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
	  * Adds one button per loaded filter to main_layerForGive, each wrapped in its own horizontal
	  * LinearLayout. The view id is set to the filter id so that btnclickForGive and the spinner
	  * handler can find the buttons with findViewById. All buttons start unselected (tab2) with a
	  * fixed width of 85 pixels.
	  */
	 public void getFirstFilterButtons()
	 {
		 for(int i=0;i<filternamearry.size();i++)
		    {
		   
		   	LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,  
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);    
		   	
		   		LinearLayout layout = new LinearLayout(getApplicationContext());
			 	LinearLayout.LayoutParams params23 = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,  
			 			android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			 	params23.setMargins(1, 0, 0, 0);
			 	layout.setOrientation(LinearLayout.HORIZONTAL);
			 	layout.setLayoutParams(params1);
			 	
				button1 = new Button(getApplicationContext());
				button1.setLayoutParams(params23);
				
				button1.setGravity(Gravity.CENTER);
				button1.setText(filternamearry.get(i));
				// the filter id doubles as the button's view id
				button1.setId(filteridarry.get(i));
				button1.setTextSize(16f);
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
	  * Loads categories and filters one after the other in the background, then builds the product
	  * dialog from them. onPostExecute has to open the dialog before setting the spinner adapter
	  * and adding filter buttons, because openTheThemedDialog binds the views those steps use.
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
	 	protected Void doInBackground(Void... params) 
	 	{
	 		try
	 		{
	 			executeHttpPostForGetProductCategories();
	 			executeHttpPostForGetProductFilters();
	 		}
	 		catch(Exception ex){}
	 		return null;
	 	}


	 	 @Override
		protected void onPostExecute(Void result) 
		 {
		     super.onPostExecute(result);
		    
		    try
		     {
			     JSONArray categoryarray = new JSONArray(responseText);
			     // The placeholder goes in at index 0 of both lists, so a spinner position is also
			     // a valid index into car1arry_id.
			     car1arry.add(0, "Select Category");
			     car1arry_id.add(0, "0 categoy");
			     for(int i=0;i<categoryarray.length();i++)
					{
						JSONObject jsonobj = categoryarray.getJSONObject(i); 
						car1arry.add(jsonobj.getString("CategoryName"));   
						car1arry_id.add(jsonobj.getString("CategoryID"));
						
					}
			     JSONArray filterarray = new JSONArray(responseText_for_GetProductFilters);
			      for(int i=0;i<filterarray.length();i++)
					{
			    	  JSONObject jsonobj = filterarray.getJSONObject(i); 
						filternamearry.add(jsonobj.getString("FilterName"));
						// FilterID arrives as a string and is parsed to an int; a non-numeric
						// value throws, ends parsing and keeps the entries already added.
						filteridarry.add(Integer.parseInt(jsonobj.getString("FilterID")));
					}
		    }
		   catch(Exception ex){}
		    
			// Setting the adapter afterwards makes the spinner report its initial selection, row
			// 0, which enables Enter-key search.
			openTheThemedDialog();
			ArrayAdapter<String> career1 = new ArrayAdapter<String>(getApplicationContext(),R.layout.spinnertext,car1arry);
		 	career1.setDropDownViewResource(R.layout.spinnerrowforselection); 
		 	spinerfor_category.setAdapter(career1);
			
			getFirstFilterButtons();
			// The spinner is dismissed last, after the dialog, spinner and buttons are ready.
			progressDialog.dismiss();
			
		  }
	 }
	
	 /**
	  * Fetches the products of CategoryId and appends them to the parallel lists, then shows them.
	  * It relies on the spinner handler having cleared those lists and itemlist before execute.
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
		 	protected Void doInBackground(Void... params) 
		 	{
		 		try
		 		{
		 			// GetMethodByIdClass takes its arguments through static fields, so methodname
		 			// and custid must both be set before executeHttpPostForGet.
		 			GetMethodByIdClass.methodname="GetProductsByCategory/"; 
		 			// CategoryId is parsed as an int; the placeholder id is never used here
		 			// because the spinner starts this task only for pos > 0.
		 			GetMethodByIdClass.custid=Integer.parseInt(CategoryId);
		 		    GetMethodByIdClass.executeHttpPostForGet();
		 			FilterProductsresponseText = GetMethodByIdClass.responseText;
		 			System.out.println("FilterProducts Recive------>     "+FilterProductsresponseText);
		 		}
			     catch (Exception e) {
			    	  System.out.println("tester check 1   "+e);
		     }
		 		return null;
		 	}

		 	 @Override
			protected void onPostExecute(Void result) 
			 {
			     super.onPostExecute(result);
			     try {
			    	 JSONArray jsonarray = new JSONArray(FilterProductsresponseText);
				      System.out.println("product result     "+jsonarray);
					    
				    	  for(int i=0;i<jsonarray.length();i++)
				    	  {
				    		  	JSONObject jsonobj = jsonarray.getJSONObject(i);
				    		  	
				    		  	productnamelist.add(jsonobj.getString("ProductName"));
				    			productidlist.add(jsonobj.getString("ID"));
				    			productidlist_clone.add(jsonobj.getString("ID"));
				    			
				    			prodctfiltrlist.add(jsonobj.getString("FilterName"));
				    			
				    			// Overwritten for each product, so the last product's Err value is
				    			// the one tested below.
				    			Err=jsonobj.getString("Err");
				    		
				    			codelist.add(jsonobj.getString("ProductCode"));
				    			pricelist.add(jsonobj.getString("Price")); 
				    			
				    			// Spaces in the thumbnail URL become %20, as for the user image.
				    			imagestr=jsonobj.getString("ProductImageThumb");	
				    			imagestr=imagestr.replace(" ", "%20");
				    			imagelist.add(imagestr);
				    			
				    			descriptionlist.add(jsonobj.getString("Description"));
				    			uomlist.add(jsonobj.getString("UnitName"));
				    			porductcompanypricelist.add(jsonobj.getString("CompanyPrice")); 
				    			porductisspaciallist.add(String.valueOf(jsonobj.getBoolean("IsSpecial"))); 
				    			porductspacialpricelist.add(jsonobj.getString("SpecialPrice"));
				    			productIsAvailablelist.add(String.valueOf(jsonobj.getBoolean("IsAvailable")));
								// Every product starts with a quantity of "1".
								porductqty.add("1");
								porductfilteridlist.add(Integer.parseInt(jsonobj.getString("FilterId")));
									
				    	  }
			     }
					     catch (Exception e) {
					    	 System.out.println("tester check 2   "+e);
				     }
			     
				 	for(int i=0;i<productnamelist.size();i++)
					   {
						 itemlist.add(productnamelist.get(i));   
					   }
					   // The || short-circuits, so Err is only tested when at least one product
					   // was listed; in that case the loop has set it.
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
					  // The list is updated before the spinner is dismissed, including after a
					  // failed parse, which leaves the lists as they were.
					  progressDialogForGetProductFilters.dismiss(); 
			    }
		 }
		 
	 /**
	  * Searches all categories by the text in editText1. The request is a JSON body such as
	  * {"CategoryId":0,"FilterId":0,"FilterText":"milk","CustomerID":0,"IsSpecial":false}, posted
	  * through PostMethodClass, and the reply wraps the product array in FilterProductsResult.
	  */
	 class AsyncTaskForSearch extends AsyncTask<Void, Void, Void>{
			
		 @Override
			protected void onPreExecute() 
			{
				super.onPreExecute();
				showProgressBar();
			}
		 
			@Override
			protected Void doInBackground(Void... params) {
				try
				{
					JSONObject paramobj0 = new JSONObject();
					
					paramobj0.put("CategoryId",0);  
					paramobj0.put("FilterId",0);  
					paramobj0.put("FilterText",editText1.getText().toString());  
					paramobj0.put("CustomerID",0);   
					paramobj0.put("IsSpecial",false);   
							
					   String postquery = paramobj0.toString();
					   System.out.println("tester data    "+postquery);
					   // PostMethodClass also takes its endpoint name through a static field that
					   // must be set before executeHttpPostFor.
					   PostMethodClass.methodname="FilterProducts";
					   PostMethodClass.executeHttpPostFor(postquery);
					   responseText_for_all= PostMethodClass.responseText;
				}
				catch(Exception e){}
				 return null;
			 }
			@Override
			protected void onPostExecute(Void result) 
			 {
				
				super.onPostExecute(result);
				 // Dismissed before parsing, so the spinner closes even if the reply cannot be
				 // read.
				 progressDialog.dismiss();
				 try {
					 	// If the outer object cannot be parsed, the list is left unchanged. A
					 	// failure inside the array loop still rebuilds itemlist from the products
					 	// parsed so far.
					 	JSONObject objt= new JSONObject(responseText_for_all);
				        try
				        	{
				            	JSONArray jsonarray = objt.getJSONArray("FilterProductsResult");
				          		System.out.println("product result     "+jsonarray);
					    
				    	  for(int i=0;i<jsonarray.length();i++)
				    	  {
				    		  	JSONObject jsonobj = jsonarray.getJSONObject(i);
				    			productidlist.add(jsonobj.getString("ID"));
				    			productidlist_clone.add(jsonobj.getString("ID"));
				    		  	productnamelist.add(jsonobj.getString("ProductName"));
				    		  	codelist.add(jsonobj.getString("ProductCode"));
				    		  	pricelist.add(jsonobj.getString("Price")); 
				    		  	imagestr=jsonobj.getString("ProductImageThumb");
				    			imagestr=imagestr.replace(" ", "%20");
				    			imagelist.add(imagestr);
				    			descriptionlist.add(jsonobj.getString("Description"));
				    			uomlist.add(jsonobj.getString("UnitName"));
				    			Err=jsonobj.getString("Err");
				    			prodctfiltrlist.add(jsonobj.getString("FilterName"));
				    			porductfilteridlist.add(Integer.parseInt(jsonobj.getString("FilterId")));
				    			porductcompanypricelist.add(jsonobj.getString("CompanyPrice")); 
				    			porductisspaciallist.add(String.valueOf(jsonobj.getBoolean("IsSpecial"))); 
				    			porductspacialpricelist.add(jsonobj.getString("SpecialPrice"));
				    			productIsAvailablelist.add(String.valueOf(jsonobj.getBoolean("IsAvailable")));
								porductqty.add("1");
				    	  }
				        	}
					        catch(Exception e)
					        {
					        }
				 
					 	// itemlist is rebuilt here from the search results.
					 	itemlist.clear();
					 	for(int i=0;i<productnamelist.size();i++)
						   {
							 itemlist.add(productnamelist.get(i));   
						   }
						   // Same empty-state rule as in AsyncTaskForFilterProducts; Err was
						   // cleared to "" by the Enter handler before this search started.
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
				 
					 }
					 catch(Exception e)
					 { 
					 }
			    }
		}
	 
	/**
	 * Uses indexOf, so a duplicated id maps to its first occurrence, and an id that is missing
	 * gives -1. For example, with productidlist [10, 11, 12] and productidlist_clone [12],
	 * position 0 returns 2.
	 */
	private int fullIndex(int position)
	{
		// maps a row position in itemlist to the matching index in the full product lists
		return productidlist.indexOf(productidlist_clone.get(position));
	}
	/**
	 * Hides the soft keyboard that is attached to the window of the given view.
	 */
	public void hideKeyboard(View view) 
	{
		InputMethodManager inputMethodManager =(InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE); 
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	@Override
	public void top2bottom(View v) {
		
	}

	@Override
	public void bottom2top(View v) {
		
	}

	/**
	 * A left-to-right swipe calls the superclass onBackPressed directly, so the list clearing in
	 * this class's onBackPressed does not run on this path.
	 */
	@Override
	public void left2right(View v) {
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
	}

	@Override
	public void right2left(View v) {
		
	}
	
	/**
	 * Builds the non-cancelable pantry list dialog and rebinds listView1 and noitems to its views.
	 * The caller sets listView1's adapter after this returns. With no pantry names, the empty text
	 * is shown and the list is hidden.
	 */
	void openTheThemedDialogSelectPantryList() {
		try
		{
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		
			dialogselect = new Select_Pantry_large(ac, R.style.MyThemedDialogRinku);
			dialogselect.setTitle("Here's my title");
			
						TextView toptexting=(TextView)dialogselect.findViewById(R.id.textView1);
						toptexting.setText("SELECT PANTRY LIST");
			
						dialogselect.setCancelable(false);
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
		}
		catch(Exception e){}
	}
	/**
	 * Builds the customer dialog from namelist and Customarid_list and sets its adapter here.
	 * noitems now points to this dialog's text view.
	 */
	void openTheThemedDialogSelectCustomar() {
		try
		{
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		
			dialogselect = new Select_Pantry_large(ac, R.style.MyThemedDialogRinku);
			dialogselect.setTitle("Here's my title");
				
						TextView toptexting=(TextView)dialogselect.findViewById(R.id.textView1);
						toptexting.setText("SELECT CUSTOMER ");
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
		}
		catch(Exception e){}
	}
	/**
	 * Lists pantry list names. A tap stores the matching id from pantry_listid, which is filled in
	 * step with pantrylistname, and adds the remembered product to that list.
	 */
	public class ImageAdapterSelectCategory extends BaseAdapter{
		
        public ImageAdapterSelectCategory(Context c)
        { 
           
        }
        public int getCount()
        {
           return pantrylistname.size();
            
        }

        public Object getItem(int position)
        {
            return null;
        }

        public long getItemId(int position)
        {
            return 0;
        }

        
		TextView textname;
		
		public View getView(final int position, View convertView, ViewGroup parent){
			
			
					  inflater = (LayoutInflater) ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			             
			             ViewHolder vh = new ViewHolder();
			         	 vh.postion = position;
			             vh.view = convertView;
			             convertView=inflater.inflate(R.layout.list_row_pantrylist, null);
			             
			             textname=(TextView)convertView.findViewById(R.id.textView1);
			             textname.setText(pantrylistname.get(position));
					     		
			             convertView.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// The dialog closes before the add task starts, so the progress
								// spinner and the result alert appear on their own.
								dialogselect.dismiss();
									pntryid=pantry_listid.get(vh.postion);
									AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
			 						myWebFetch.execute();
			 						
								}
						});
				 return convertView;
		     	}
	        class ViewHolder
			{
				int postion;
				View view;
			}
	}
	/**
	 * Lists the rep's customers; the count comes from Customarid_list and the text from namelist,
	 * which are filled together.
	 */
	public class ImageAdapterSelectCustomar extends BaseAdapter{
		
        public ImageAdapterSelectCustomar(Context c)
        { 
           
        }
        public int getCount()
        {
           return Customarid_list.size();
        }

        public Object getItem(int position)
        {
            return null;
        }

        public long getItemId(int position)
        {
            return 0;
        }

        
		TextView textname;
		
		public View getView(final int position, View convertView, ViewGroup parent){
			
			
					  inflater = (LayoutInflater) ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			             
			             ViewHolder vh = new ViewHolder();
			         	 vh.postion = position;
			             vh.view = convertView;
			             convertView=inflater.inflate(R.layout.list_row_pantrylist, null);
			             
			             textname=(TextView)convertView.findViewById(R.id.textView1);
			             textname.setText(namelist.get(position));
					     		
			             convertView.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Only the field is set, not SharedPreferences, so later pantry
								// taps in this activity instance skip customer selection.
								custamerid=Customarid_list.get(vh.postion);
								dialogselect.dismiss();
								 AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
								 myWebFetch.execute(); 
							}
						});
				 return convertView;
		     	}
	        class ViewHolder
			{
				int postion;
				View view;
			}
	}
	/**
	 * Adds the product stored in preitemid to the pantry list in pntryid through the
	 * AddPantryListItems endpoint, with ID 0 and Quantity 0. failed becomes true only if something
	 * in doInBackground throws, for example parseInt on a non-numeric id.
	 */
	class AsyncTaskForAddnewItem extends AsyncTask<Void, Void, Void> 
	 {
	   boolean failed=false;

	   @Override
	   protected void onPreExecute() 
	   {
	       super.onPreExecute();
	       showProgressBar();
	   }

	 	@Override
	 	protected Void doInBackground(Void... params) 
	 	{
	 		try
	 		{
	 			JSONObject paramobj0 = new JSONObject();
			
				paramobj0.put("ID",0);    
				paramobj0.put("PantryListID",Integer.parseInt(pntryid));   
				paramobj0.put("ProductID",Integer.parseInt(preitemid));   
				paramobj0.put("Quantity",0);  
						
				   String postquery = paramobj0.toString();
				   System.out.println("Array to put new item   "+postquery);
				   PostMethodClass.methodname="AddPantryListItems";
		           PostMethodClass.executeHttpPostFor(postquery);
		 	 }
	 		catch(Exception e){failed=true;}
	 		return null;
	 	}

	 	 @Override
		protected void onPostExecute(Void result) 
		 {
		     // The message tells whether the request went through; the response body is not read
		     // here.
		     super.onPostExecute(result);
		     progressDialog.dismiss();
		     AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
				
				// set title
		     alertDialogBuilder.setTitle(" ");
			    // set icon
			    alertDialogBuilder.setIcon(R.drawable.logosm).setMessage(failed ? "Product could not be added to pantry list." : "Product successfully added to pantry list.").setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) 
						{
							alertDialog.dismiss();
							
						}

					});
			 
				                // create alert dialog
				alertDialog = alertDialogBuilder.create();
				alertDialog.show();	 
		  }
	 }
	 
	/**
	 * Loads the pantry lists of custamerid. If the first entry's Err is "No Data", an alert sends
	 * the user to My_pantrylist. Otherwise the pantry selection dialog opens with an adapter over
	 * the parsed lists.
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
	 	protected Void doInBackground(Void... params) 
	 	{
	 		try
	 		{
	 			// custamerid is parsed as an int; a non-numeric value throws, the exception is
	 			// swallowed, and responseText keeps its earlier value.
	 			GetMethodByIdClass.custid=Integer.parseInt(custamerid);
	 			GetMethodByIdClass.methodname="GetCustomerPantryList/";
	 			  GetMethodByIdClass.executeHttpPostForGet();
	 			 responseText = GetMethodByIdClass.responseText;
	 		    System.out.println("recive------->    "+responseText);
	 		}
	 		catch(Exception e){}
	 		return null;
	 	}
	 	 @Override
		protected void onPostExecute(Void result) 
		 {
		     super.onPostExecute(result);
		     try
		     {
			     JSONArray categoryarray = new JSONArray(responseText);
				
				for(int i=0;i<categoryarray.length();i++)
				{
					JSONObject jsonobj = categoryarray.getJSONObject(i); 
					pantrylistname.add(jsonobj.getString("PantryListName"));   
					pantry_listid.add(jsonobj.getString("ID"));
					pantry_err.add(jsonobj.getString("Err"));
					
				}
		     
		    }
		   catch(Exception ex){}
				// The isEmpty check keeps get(0) from running when nothing was parsed; in that
				// case the pantry dialog opens and shows its empty text.
				if(!pantry_err.isEmpty() && pantry_err.get(0).matches("No Data"))
				{AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					 
					// set title
					alertDialogBuilder.setTitle(" ");
				    // set icon
				    alertDialogBuilder.setIcon(R.drawable.logosm).setMessage("No pantry list exist please add new.").setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								alertDialog.dismiss();
								Intent intn = new Intent(getApplicationContext(), My_pantrylist.class);
								
								startActivity(intn);
							}

				     });
				 
				                // create alert dialog
				    alertDialog = alertDialogBuilder.create();
				    alertDialog.show();
				}
				else
				{	
					openTheThemedDialogSelectPantryList();
					listView1.setAdapter(new ImageAdapterSelectCategory(ac));
				}
			 // The spinner is dismissed after either dialog has been shown.
			 progressDialog.dismiss();
		  }
	 }
	
	/**
	 * Loads the customers of the logged-in rep, using Login_Screen.rap_userid as the id, and opens
	 * the customer selection dialog.
	 */
	class AsyncTaskForGetCustomars extends AsyncTask<Void, Void, Void> 
	{

	   @Override
	   protected void onPreExecute() 
	   {
	       super.onPreExecute();
	       showProgressBar();
	   }

	 	@Override
	 	protected Void doInBackground(Void... params) 
	 	{
	 		try
	 		{
	 			GetMethodByIdClass.custid=Integer.parseInt(Login_Screen.rap_userid); 
	 			GetMethodByIdClass.methodname="GetRepCustomer/"; 
			     GetMethodByIdClass.executeHttpPostForGet();
			     responseText = GetMethodByIdClass.responseText;
			    System.out.println("recive------->    "+responseText);
	 		}
	 		catch(Exception e){}
	 		return null;
	 	}
	 	 @Override
		protected void onPostExecute(Void result) 
		 {
		     super.onPostExecute(result);
		     // The lists are cleared here rather than by the caller, so repeated lookups do not
		     // pile up duplicate customers.
		     namelist.clear();
				Customarid_list.clear();
				
			     try
				  {
					  JSONArray settingdetail = new JSONArray(responseText);
					        for(int i=0;i<settingdetail.length();i++)
							{
								JSONObject jsonobj = settingdetail.getJSONObject(i);
								namelist.add(jsonobj.getString("CustomerName"));
								Customarid_list.add(jsonobj.getString("ID"));			
							}
				  }
				  catch(Exception ex){}
			     
			     System.out.println("recive------->    "+namelist);
			    openTheThemedDialogSelectCustomar();
				progressDialog.dismiss();
		  }
	 }
}
