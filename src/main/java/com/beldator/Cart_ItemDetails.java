/*
 * Shows the cart's items as pages of a ViewPager, one ImageFragment per item, and lets the user
 * change the quantity of the shown item and store it back into the shared cart lists in
 * GlobalClassForThisApp. onCreate reads the selected customer from preferences and starts a
 * background request for that customer's special products. Only when that request finishes are the
 * special flags and prices copied into the cart lists, the adapter attached and the pager moved to
 * the page named by the ItemId extra. The activity, pager, adapter and the current item's fields
 * are static, so the static adapter class can reach them.
 */
package com.beldator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Cart_ItemDetails extends FragmentActivity
{
	private String custamername ;
	AlertDialog alertDialog;
	private String repcheck ;
	private String custamerid = "0";
	private String rep_custamername ;
	private String rep_custamerid = "0";
	private String rep_repcheck ;
	private String usr_image;
	private String rep_usr_image;
	TextView heading,unitbotom;
	EditText textqty;	
	private SharedPreferences pref;
	private SharedPreferences pref1;
	ImageView orderbtn,cartbutn,minus,plus,img_left_arrow,img_right_arrow;
	String responseText_for_all,rr;
	private ProgressDialog progressDialog;
	/**
	 * qty mirrors textqty after a plus or minus tap, and page is the index of the cart item that
	 * the quantity dialog writes to, starting at 0.
	 */
	int qty =0; 
	 int page =0;
	 static Activity ac;
	    /**
	     * Set true once a page is selected, so it is still false when onCreate checks it and the
	     * first item's values are shown.
	     */
	    boolean pagechk = false;
	    /**
	     * These fields hold the item being built by MyAdapter.getItem and are static because the
	     * adapter is a static class; each page built overwrites them.
	     */
	    static String item_name;
	    static String item_id,item_desc,item_code;
		static String item_filtername;
		static String item_Umo;
		static String item_price; 
		static String item_qty;
		static String item_spcl_image;
		static String isavailable;
		static boolean item_ispecial;
		static String item_special_price,companyprice,item_comment;
		 static String cart_list_item_isspacial_price;
		 static String item_spcl_price;
	/**
	 * Filled from the special products response in the same order, so index i of all four lists
	 * describes the same product.
	 */
	private ArrayList<String> productidlist = new ArrayList<String>();
	private ArrayList<String> productname = new ArrayList<String>();
	private ArrayList<String> porductspacialpricelist = new ArrayList<String>();
	ArrayList<Boolean> porductisspaciallist = new ArrayList<Boolean>();
	static MyAdapter mAdapter;
	static ViewPager mPager;
	
	/** Called on the activity is first created **/
	 @Override
		 public void onCreate(Bundle savedInstanceState) 
	 {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		ac = this ;
		 // The SELECTED_CUSTOMAR preferences hold the chosen customer, and each key falls back to
		 // "0" when missing.
		 pref = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE);
		 custamername = pref.getString("User_name", "0");
		 custamerid = pref.getString("User_id", "0");
		 repcheck = pref.getString("Rapcheck", "0");
		 usr_image = pref.getString("User_Image", "0");
		 
		 // These resets keep values left by an earlier instance of this screen from carrying over
		 // into pages whose reads fail.
		 item_name = "";
			item_id= ""; 
			item_desc="";
			item_code="";
			item_filtername="";
			item_Umo="";
			item_price ="";
			item_qty = "";
			item_spcl_image = "";
			item_special_price = "";
			companyprice = "";
			item_ispecial = false;
			item_spcl_price = "";
			cart_list_item_isspacial_price = "";
		 
		 mAdapter = new MyAdapter(getSupportFragmentManager());
		 
		 // The adapter is created here but attached only in onPostExecute, so pages are built
		 // after the special prices have been merged.
		 AsyncTaskForSpecialProducts myWebFetch = new AsyncTaskForSpecialProducts();
		  myWebFetch.execute();
		  
		  
	mPager = (ViewPager)findViewById(R.id.pager);
	 
	textqty = (EditText)this.findViewById(R.id.textqty);
	// Puts the cursor after the last character; the handlers below repeat this after each setText.
	textqty.setSelection(textqty.getText().length());
	
	 minus= (ImageView)this.findViewById(R.id.minus);
	 plus= (ImageView)this.findViewById(R.id.plus);
	 cartbutn = (ImageView)this.findViewById(R.id.cartbutn);
	 heading = (TextView)this.findViewById(R.id.heading);
	 img_left_arrow = (ImageView)this.findViewById(R.id.img_left_arrow);
	 img_right_arrow = (ImageView)this.findViewById(R.id.img_right_arrow);
	 unitbotom =  (TextView)this.findViewById(R.id.unitbotom);
	 
	
	 // The ItemId extra is the position of the page to open, converted with Integer.valueOf once
	 // the fetch ends.
	 rr = getIntent().getStringExtra("ItemId");

		  System.out.println("itemid     "+rr);


	  img_left_arrow.setOnClickListener(new View.OnClickListener() 
				{
					
					@Override
					public void onClick(View v) 
					{
						// Moves one page back from ImageFragment.postionview with a smooth scroll;
						// ViewPager clamps the index, so -1 on the first page stays at 0.
						mPager.setCurrentItem(ImageFragment.postionview - 1, true);
					}
				});
	  
	  
	  
	  img_right_arrow.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				mPager.setCurrentItem(ImageFragment.postionview + 1, true);
			}
		});
	  
	  
	 plus.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View arg0) 
			{
				// Empty or non-numeric text is left as it is, because parseInt throws on it.
				try
				{
					qty = Integer.parseInt(textqty.getText().toString());
				}
				catch (NumberFormatException e)
				{
					return;
				}
				// For example, the text "4" becomes "5"; no upper bound is applied.
				qty = qty +1; 
				textqty.setText(String.valueOf(qty));
				textqty.setSelection(textqty.getText().length());
			}
		});
		
		minus.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View arg0) 
			{
				
				try
				{
					qty = Integer.parseInt(textqty.getText().toString());
				}
				catch (NumberFormatException e)
				{
					return;
				}
				// The quantity never drops below 1 here: "3" becomes "2" and "1" stays "1", while
				// a typed zero or negative value is written back unchanged.
				if(qty > 1)	qty = qty - 1;
				
				textqty.setText(String.valueOf(qty));
				textqty.setSelection(textqty.getText().length());
			}
		});
		
		
		
		
		
		
		// pagechk is still false on this path, so the first item's quantity and unit are shown
		// before any page is selected; the cart lists must hold at least one item.
		if(pagechk == false)
		{
			 page= 0;
			 System.out.println(" page postion if work      "+page);
			 textqty.setText(GlobalClassForThisApp.cart_list_item_qty.get(0));
			 textqty.setSelection(textqty.getText().length());
			 
			 unitbotom.setText(GlobalClassForThisApp.cart_list_item_Umo.get(0));
		}
		
		
		
		/* ViewPager Listener  */
		 mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		 {
			 
			   @Override
				  public void onPageScrolled(int arg0, float arg1, int arg2) 
			   {
				  }
				   
				  @Override
				  public void onPageSelected(int arg0) 
				  {
					  // page tracks the selected index so the OK button writes to the item on
					  // screen, and the field text is replaced by that item's stored quantity,
					  // dropping edits that were not confirmed.
					  page = arg0;
					  System.out.println(" page postion    "+page);
					  pagechk = true;
					  textqty.setText(GlobalClassForThisApp.cart_list_item_qty.get(arg0));
					  textqty.setSelection(textqty.getText().length());
					  
					  unitbotom.setText(GlobalClassForThisApp.cart_list_item_Umo.get(arg0));
				  }
				   
				  @Override
				  public void onPageScrollStateChanged(int arg0) 
				  { 	   
				  }
		 });
		 
		 
		 cartbutn.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					
					// Empty, non-numeric, zero and negative quantities are rejected here.
					int enteredQty;
					try
					{
						enteredQty = Integer.parseInt(textqty.getText().toString());
					}
					catch (NumberFormatException e)
					{
						// A parse failure maps to 0, so it goes through the same error branch as a
						// typed zero.
						enteredQty = 0;
					}
					if(enteredQty <= 0)
					{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ac);
		    			// set title
		    			alertDialogBuilder.setTitle("Oops!");		    			
		    			// set dialog message
		    			alertDialogBuilder
		    				.setMessage("Please enter quantity it should be more than zero")
		    				.setCancelable(false)
		    				.setPositiveButton("Dismiss",new DialogInterface.OnClickListener() 
		    				{
		    					public void onClick(DialogInterface dialog,int id) 
		    					{
		    						// alertDialog holds the last dialog created, which is this
		    						// one, because it is assigned before show.
		    						alertDialog.dismiss();
		    					}
		    				});
		    			
		    			// create alert dialog
		    				alertDialog = alertDialogBuilder.create();
		    			
		    			// show it
		    				alertDialog.show();
					}
					else
					{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ac);
		    			// set title
		    			alertDialogBuilder.setTitle(" ");		    			
		    			alertDialogBuilder.setIcon(R.drawable.logosm);
		    			// set dialog message
		    			alertDialogBuilder
		    				.setMessage("Do you want to add this item with an updated quantity?")
		    				.setCancelable(true)
		    				.setPositiveButton("OK",new DialogInterface.OnClickListener() 
		    				{
		    					public void onClick(DialogInterface dialog,int id) 
		    					{
		    						alertDialog.dismiss();
		    						System.out.println("page num  "+page);
		    						// Stores the raw field text, not the parsed number, at the
		    						// selected page's index: with page 2 and the text "05",
		    						// cart_list_item_qty[2] becomes "05".
		    						GlobalClassForThisApp.cart_list_item_qty.set(page, textqty.getText().toString());
		    						alertDialog.dismiss();
		    						
		    						
		    					}
		    				  })
		    				.setNegativeButton("Cancel",new DialogInterface.OnClickListener() 
		    				{
		    					public void onClick(DialogInterface dialog,int id) 
		    					{		    						
		    						// if this button is clicked, just close
		    						// the dialog box and do nothing
		    						alertDialog.dismiss();
		    					}
		    				});
		    			
		    			// create alert dialog
		    				alertDialog = alertDialogBuilder.create();
		    			
		    			// show it
		    				alertDialog.show();
					}
				}
			});
		
		

	}
	 
	 
	 
	 
	 
	 
	 
	 
	 
	 public static class MyAdapter extends FragmentPagerAdapter 
		{
	        public  MyAdapter(FragmentManager fm) 
	        {
	            super(fm);
	        }
	 
	        @Override
	        public int getCount()
	        {
	            // The page count follows the size of cart_list_item_code, so the other cart lists
	            // are read at indexes below that size.
	            return GlobalClassForThisApp.cart_list_item_code.size();
	        }
	 
	        @Override
	        public Fragment getItem(int position) 
	        {
	        	System.out.println("chala    "+position);
	        	
	        	
	        	// If a read throws, the exception is swallowed, and the reads after it leave their
	        	// fields with what they held before: values from the last page built or the empty
	        	// strings set in onCreate.
	        	try
	        	{
	        		
	        		
	        		
	        		 item_name = GlobalClassForThisApp.cart_list_item_name.get(position);
	        				item_id= GlobalClassForThisApp.cart_list_item_id.get(position);
	        				item_desc=GlobalClassForThisApp.cart_list_item_desc.get(position);
	        				item_code=GlobalClassForThisApp.cart_list_item_code.get(position);
	        				item_filtername=GlobalClassForThisApp.cart_list_item_filtername.get(position);
	        				item_Umo=GlobalClassForThisApp.cart_list_item_Umo.get(position);
	        				item_price =GlobalClassForThisApp.cart_list_item_price.get(position);
	        				item_qty = GlobalClassForThisApp.cart_list_item_qty.get(position);
	        				item_spcl_image = GlobalClassForThisApp.cart_list_item_spcl_image.get(position);
	        				item_ispecial = GlobalClassForThisApp.cart_list_item_isspacial_price.get(position);
	        				item_special_price = GlobalClassForThisApp.cart_list_item_spcl_price.get(position);
	        				companyprice = GlobalClassForThisApp.cart_list_item_companyprice.get(position);
	        				isavailable= GlobalClassForThisApp.porductIsAvailable.get(position);
	        			 item_comment=GlobalClassForThisApp.cart_list_item_comment.get(position);
	        	}
 				catch (Exception e)
 				{
				}
	        	
	            // Each page gets its own fragment built from the values just read, along with its
	            // position.
	            return  new ImageFragment(item_spcl_image, item_name, item_id, item_desc, item_code,item_filtername, item_Umo, item_price, item_qty,position,item_ispecial,item_special_price,companyprice,isavailable);
	           
	        }
		}

	 
	 /*   Get Special Products From server*/
		
		class AsyncTaskForSpecialProducts extends AsyncTask<Void, Void, Void>
		{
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
					// custamerid must parse as an int. If parsing or the request fails, the
					// exception is printed and responseText_for_all keeps its earlier value, which
					// is null on the first run.
					GetMethodByIdClass.custid = Integer.parseInt(custamerid);
					GetMethodByIdClass.methodname = "GetSpecialProducts/";
					GetMethodByIdClass.executeHttpPostForGet();
					
					responseText_for_all = GetMethodByIdClass.responseText;
					System.out.println("recive------->     "+responseText_for_all);
					
				}
				catch (Exception e) 
				{
					System.out.println("cart detail exception    "+e);
				}
				return null;
		      }
		 	
		 	@Override
		      protected void onPostExecute(Void result) 
			{
		           super.onPostExecute(result);
		           // Dismissed before parsing, so the dialog closes even when the response cannot
		           // be parsed.
		           progressDialog.dismiss();
		           
		           try
					{	
		        	   // A missing or non-array response throws here and the empty catch below
		        	   // ignores it, so the pager is still attached, only without special prices
		        	   // merged.
		        	   JSONArray jsonarray = new JSONArray(responseText_for_all);
		   			System.out.println("product result     "+jsonarray);
		   			
		   			for (int i = 0; i < jsonarray.length(); i++) 
		   			{
		   				JSONObject jsonobj = jsonarray.getJSONObject(i);
		   				
		   				
		   			productidlist.add( jsonobj.getString("ID"));
		   			productname.add( jsonobj.getString("ProductName"));
		   			porductspacialpricelist.add( jsonobj.getString("SpecialPrice"));
		   			porductisspaciallist.add(Boolean.valueOf(jsonobj.getBoolean("IsSpecial")));
		   		
		   			}
		   			
		   			// Matches by exact product name: every cart entry with that name takes the
		   			// product's special flag and price, and a later product with the same name
		   			// overwrites an earlier one. For example, product "Rice" at i=0 with cart
		   			// names ["Oil","Rice"] sets index 1 of both lists.
		   			for (int i = 0; i < productname.size(); i++) 
		   			{
		   				for (int j = 0; j < GlobalClassForThisApp.cart_list_item_name.size(); j++) 
		   				{
		   					if(productname.get(i).equals(GlobalClassForThisApp.cart_list_item_name.get(j)))
		   					{
		   						GlobalClassForThisApp.cart_list_item_isspacial_price.set(j, porductisspaciallist.get(i));
		   						GlobalClassForThisApp.cart_list_item_spcl_price.set(j, porductspacialpricelist.get(i));
		   					}
		   				}
		   				
		   			}
		   			
		   			
					}
					catch (Exception e) 
					{
					}
		           
		           // Attaching the adapter here, after the merge, makes it build pages with the
		           // merged special values.
		           mPager.setAdapter(mAdapter);
		           System.out.println("posssss      "+rr);
					  // The ItemId extra picks the first page shown; for example, "3" opens the
					  // fourth cart item.
					  mPager.setCurrentItem(Integer.valueOf(rr), true);
		      }
		 }

		@Override
		protected void onDestroy()
		{
			super.onDestroy();
			// Clears the statics only if they still belong to this instance, so destroying an
			// older instance does not clear the references of a newer one that has already
			// replaced them.
			if (ac == this)
			{
				ac = null;
				mPager = null;
				mAdapter = null;
			}
		}

		@Override
		public void onBackPressed()
		{
			// Back opens Checkout_page and finishes this screen; the slide animation is applied
			// after both calls.
			Intent intn = new Intent(getApplicationContext(), Checkout_page.class);
			startActivity(intn); 
			finish();
			super.onBackPressed();	
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		}
		
		
		
		/* Show progress Bar*/
		public void showProgressBar()
		{
			// Uses the static ac, which onCreate sets before the task starts; the dialog is not
			// cancelable, so it stays up until onPostExecute dismisses it.
			progressDialog = new ProgressDialog(ac);
			progressDialog.setIcon(R.drawable.logosm);
			progressDialog.setTitle(" ");
			progressDialog.setMessage("Processing Please wait.");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}
}
