/*
 * Shows the special products returned for the customer stored in the SELECTED_CUSTOMAR
 * preferences. The user can narrow the list with a search box, step a row through its category's
 * units, add a row to the cart held in GlobalClassForThisApp's parallel lists, or add it to a
 * pantry list. onCreate starts AsyncTaskForFilterProducts; its onPostExecute fills the shown
 * product lists, copies them into the search_ lists and attaches ImageAdapter, and the text
 * watcher later rebuilds the shown lists from those copies. The pantry flow chains dialogs and
 * async tasks (customer picker, then the pantry picker or the new-list form, then
 * AsyncTaskForAddnewItem), and the steps pass their state through fields such as custamerid,
 * createnew, pntryid and preitemid.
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrabex.coding.Select_Pantry_large;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class Special_Products extends Activity implements SwipeInterface{
	private LayoutInflater inflater = null;
	/**
	 * Order unit name and order unit id for each row. Loading fills both with the placeholder
	 * "0000", and the unit-cycling click in ImageAdapter overwrites them; the cart click copies
	 * whatever they hold at that moment.
	 */
	private ArrayList<String> odrer_uomlist=new ArrayList<String>();
	private ArrayList<String> order_id_uomlist=new ArrayList<String>();
	private ArrayList<String> product_cat_id_list=new ArrayList<String>();
	
	/**
	 * Row data read by ImageAdapter by position. Entry i of every list belongs to the same
	 * product, so each add, clear or rebuild must touch all of them together. If the lengths
	 * differ, an index lookup throws while rows are drawn.
	 */
	private ArrayList<String> codelist= new ArrayList<String>();
	private ArrayList<String> pricelist= new ArrayList<String>();
	private ArrayList<String> imagelist= new ArrayList<String>();
	private ArrayList<String> descriptionlist= new ArrayList<String>();
	private ArrayList<String> uomlist= new ArrayList<String>();
	private ArrayList<String> porductspacialpricelist= new ArrayList<String>();
	private ArrayList<String> porductisspaciallist= new ArrayList<String>();
	private ArrayList<String> porductqty=new ArrayList<String>();
	private ArrayList<String> productidlist= new ArrayList<String>();
	private ArrayList<String> productnamelist= new ArrayList<String>();
	private ArrayList<String> product_filter_name_list=new ArrayList<String>();
	private ArrayList<Integer> porductfilteridlist=new ArrayList<Integer>();
	private ArrayList<String> productidlist_clone= new ArrayList<String>();
	private ArrayList<String> porductcompanypricelist= new ArrayList<String>();
	private ArrayList<String> porductIsAvailablelist= new ArrayList<String>();
	private ArrayList<Integer> UnitId=new ArrayList<Integer>();
	
	/**
	 * Snapshot of the full download, copied once in AsyncTaskForFilterProducts. The search watcher
	 * rebuilds the shown lists from it on every keystroke, so a value changed only in a shown
	 * list, such as a unit picked by tapping, is replaced by the snapshot value at the next
	 * rebuild.
	 */
	private ArrayList<String> search_odrer_uomlist=new ArrayList<String>();
	private ArrayList<String> search_order_id_uomlist=new ArrayList<String>();
	private ArrayList<String> search_product_cat_id_list=new ArrayList<String>();
	
	private ArrayList<String> search_codelist= new ArrayList<String>();
	private ArrayList<String> search_pricelist= new ArrayList<String>();
	private ArrayList<String> search_imagelist= new ArrayList<String>();
	private ArrayList<String> search_descriptionlist= new ArrayList<String>();
	private ArrayList<String> search_uomlist= new ArrayList<String>();
	private ArrayList<String> search_porductspacialpricelist= new ArrayList<String>();
	private ArrayList<String> search_porductisspaciallist= new ArrayList<String>();
	private ArrayList<String> search_porductqty=new ArrayList<String>();
	private ArrayList<String> search_productidlist= new ArrayList<String>();
	private ArrayList<String> search_productnamelist= new ArrayList<String>();
	private ArrayList<String> search_product_filter_name_list=new ArrayList<String>();
	private ArrayList<Integer> search_porductfilteridlist=new ArrayList<Integer>();
	private ArrayList<String> search_productidlist_clone= new ArrayList<String>();
	private ArrayList<String> search_porductcompanypricelist= new ArrayList<String>();
	private ArrayList<String> search_porductIsAvailablelist= new ArrayList<String>();
	private ArrayList<Integer> search_UnitId=new ArrayList<Integer>();
	boolean ed_serch_check=false;
	
	
	/**
	 * Flipped by every ImageAdapter.getView call to alternate the row backgrounds. Because it
	 * flips once per call, the shading follows the order in which rows are drawn, not their
	 * position.
	 */
	boolean line_check=false;
	String pro_name,pro_code,pro_price,pro_desc,pro_umo,pro_id,pro_image,pro_filter,pro_spcl_price,pro_isavlable,FilterId,CategoryId,FilterText,pro_com_price;
	boolean pro_isspcl_price=false;
	String namestr,codestr,orderpricestr,imagestr,orderedumostr,orderedidstr,pp_or_ww,preitemid,pices_and_weight;
	LinearLayout main_layerForGive;
	RelativeLayout cartLayout;
	TextView no_order,itemval,codeval;
	ListView ordered_list;
	String uri;
	String responseText,new_pantry_responce,GetSpecialProductsresponseText,FilterProductsresponseText,pantry,OrderedProductsresponseText,ordered_err,Err;
	String responseText_for_GetProductFilters,responseText_for_all;
		String response; 
	     RelativeLayout relativeLayout1,sprelativeLayout1;
		
		AlertDialog alertDialog;
		private Activity ac;
		/**
		 * in is the index into UnitName_list used by the unit-cycling click and is shared by all
		 * rows. prvious_position is the row of the last such click; it decides how in is handled
		 * on the next tap.
		 */
		int mave=200,in=0,prvious_position=0;
		PriceWeight_Page dialogprice;
		 /**
		  * Set by the cart click when the row's product code is already in the cart; ie then holds
		  * that cart index for the update dialog.
		  */
		 private boolean uniqcheck=false;
		TextView fridge,freezer,dry;
		boolean spiner_postion,spdrybool=false,spfridgebool=false,spfreezerbool=false;
		ImageView switch1,img_cart_fragment,cart;
		EditText speciel_instruction,type_cut,enter_weight,editText1,editText4;
		 AlertDialog.Builder  alertDialog1;
		 Select_Pantry_large dialogselect;
		private ListView listmain;
		Button button1,button,ok,skip;
		TextView txt_cart_quantity,noitems,dialog_umo,pro_estimate_price;
		private NewPantryList dialogforpantry;
		EditText name;
		ListView listView1;
		ListView listview_customar;
		private SharedPreferences pref,pref0,pref1;
		private ProgressDialog progressDialog,progressDialog1,progressDialogForGetProductFilters;
		int spin_pos = 0,exp,ie;
		/**
		 * Names, ids and Err values of the customer's non-default pantry lists, kept
		 * index-aligned. AsyncTaskForGetPantrys appends to them and ImageAdapterSelectCategory
		 * shows them, so callers clear them before a fresh load.
		 */
		ArrayList<String> pantrylistname=new ArrayList<String>();
		ArrayList<String> pantry_listid=new ArrayList<String>();
		ArrayList<String> pantry_err=new ArrayList<String>();
		/**
		 * pntryid is the pantry list id posted by AsyncTaskForAddnewItem. new_pantry_name is the
		 * name typed in the new-list form; it is later compared with the reloaded lists to find
		 * the id of the new list.
		 */
		String pntryid,Error = "",new_pantry_name;
		final Context context = this;
		/**
		 * Customer ids, index-aligned with namelist. AsyncTaskForGetCustomars fills them for the
		 * customer picker.
		 */
		private ArrayList<String> Customarid_list=new ArrayList<String>();
		ArrayList<String> namelist= new ArrayList<String>();
		 boolean chktrue = false;
		/**
		 * Customer id read from SELECTED_CUSTOMAR, or "0" when nothing is stored. Together with
		 * Search_Page.searchcheck, "0" makes the pantry flow ask for a customer first.
		 */
		private String custamerid="0";
		/**
		 * True when the pantry flow started from Create New. After a customer is chosen it selects
		 * the new-list form over a pantry reload, and after a reload it selects adding to the new
		 * list over showing the picker.
		 */
		boolean createnew=false;
		/**
		 * Set only when building or posting the add-item request throws. The server's reply is not
		 * examined, so this flag alone picks the success or failure message.
		 */
		boolean addItemFailed=false;
		/**
		 * Unit names and ids of a single category, parsed from GlobalClassForThisApp.uom_list. All
		 * rows share them, and both getView and the unit click refill them, so they hold whichever
		 * category was loaded last.
		 */
		public ArrayList<String> UnitName_list = new ArrayList<String>();
		public ArrayList<String> UnitId_list = new ArrayList<String>();
		/**
		 * Static flag cleared on create and before Checkout_page opens. The pantry flow below
		 * reads Place_Order.panlistidcheck, not this field.
		 */
		public static boolean panlistidcheck=false;
	    
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.special_products);
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		ac=Special_Products.this;
		// The customer id read here is used by the pantry flow. AsyncTaskForFilterProducts reads
		// it again in the background, and the customer picker overwrites it.
		pref = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE);
		custamerid = pref.getString("User_id","0");
		cartLayout=(RelativeLayout)findViewById(R.id.cartLayout);
		img_cart_fragment=(ImageView)findViewById(R.id.img_cart_fragment);
		txt_cart_quantity=(TextView)findViewById(R.id.txt_cart_quantity);
		// The badge shows how many entries the shared cart holds; the cart layout is hidden while
		// the cart is empty.
		txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		
		if(GlobalClassForThisApp.cart_list_item_code.size()>=1)
		{
			cartLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			cartLayout.setVisibility(View.GONE);
		}
		
		cartLayout.setOnClickListener(new View.OnClickListener() 
	     {
	   	  @Override
	   	  public void onClick(View v) {
	   		// Opening the cart clears the static flag before Checkout_page starts.
	   		panlistidcheck=false;
	   		System.out.println("place order page  "+String.valueOf(panlistidcheck));
	   		 Intent intn = new Intent(getApplicationContext(),
						Checkout_page.class);
					startActivity(intn);
	   	  }
	   	 });
		
		// Swipes on the main layout are reported to this activity's SwipeInterface methods; only
		// left2right does anything.
		ActivitySwipeDetector swipe=new ActivitySwipeDetector(this);
        RelativeLayout swipe_layout = (RelativeLayout)findViewById(R.id.mainlay);
        swipe_layout.setOnTouchListener(swipe);
		
		panlistidcheck=false;		                          
		// The request starts before listmain and noitems are looked up below. This works because
		// onPostExecute runs on the main thread, which only happens after onCreate has returned.
		AsyncTaskForFilterProducts myWebFetch = new AsyncTaskForFilterProducts();
        myWebFetch.execute();
      		      		
		main_layerForGive=(LinearLayout)findViewById(R.id.linearLayoutOne); 
		relativeLayout1=(RelativeLayout)findViewById(R.id.relativeLayout1);      
		
		LinearLayout ffff=(LinearLayout)findViewById(R.id.main);
		ffff.requestFocus();
		noitems = (TextView)findViewById( R.id.noitems);
		listmain=(ListView)findViewById(R.id.listView1);
		
		cartLayout=(RelativeLayout)findViewById(R.id.cartLayout);

		img_cart_fragment=(ImageView)findViewById(R.id.img_cart_fragment);
		txt_cart_quantity=(TextView)findViewById(R.id.txt_cart_quantity);
		txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		
		if(GlobalClassForThisApp.cart_list_item_code.size()>=1)
		{
			cartLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			cartLayout.setVisibility(View.GONE);
		}
		
		
		img_cart_fragment.setOnClickListener(new View.OnClickListener() 
	      {
	    	  @Override
	    	  public void onClick(View v) {
	    		  panlistidcheck=false;
	    		  System.out.println("place order page  "+String.valueOf(panlistidcheck));
	    		  Intent intn = new Intent(getApplicationContext(),
	  					Checkout_page.class);
	  			startActivity(intn);
	    	  }
	      });
		
	


		editText1=(EditText)findViewById(R.id.editText1);
		// On every change the shown lists are cleared and refilled from the search_ snapshot. If
		// the box has text, only entries whose name contains it are kept; if it is empty, every
		// entry is restored. Until the download has finished the snapshot is empty, so typing
		// shows no rows.
		editText1.addTextChangedListener(new TextWatcher() 
	     {
	      @Override
			public void onTextChanged(CharSequence s, int start, int before, int count) 
	      {
	    	  
	    	  productidlist.clear();
	    	  productidlist_clone.clear();
	    	  productnamelist.clear();
	    	  
	    	  UnitId.clear();
	   		codelist.clear();
	   		pricelist.clear();
	   		imagelist.clear();
	   		descriptionlist.clear();
	   		uomlist.clear();
	   		odrer_uomlist.clear();
	   		order_id_uomlist.clear();
	   		product_cat_id_list.clear();
	   		product_filter_name_list.clear();
	   		porductfilteridlist.clear();
	   		porductisspaciallist.clear();
	   		porductspacialpricelist.clear();
	   		porductcompanypricelist.clear();
	   		porductIsAvailablelist.clear();
	   		porductqty.clear();
	   		if(!editText1.getText().toString().isEmpty())
	   		{
	   		for(int i=0;i<search_productnamelist.size();i++)
	    	  {
	   			// Both sides are lower-cased before contains, so typing "BEEF" keeps both "Beef
	   			// Mince" and "Corned beef".
	   			if(search_productnamelist.get(i).toLowerCase().contains(s.toString().toLowerCase()))
	   			{
	   			productidlist.add(search_productidlist.get(i));
	   			productidlist_clone.add(search_productidlist_clone.get(i));
	    		productnamelist.add(search_productnamelist.get(i));
		    	UnitId.add(search_UnitId.get(i));
	    		codelist.add(search_codelist.get(i));
	    		pricelist.add(search_pricelist.get(i));
	    		imagelist.add(search_imagelist.get(i));
	    		descriptionlist.add(search_descriptionlist.get(i));
	    		uomlist.add(search_uomlist.get(i));
	    		
	    		
				odrer_uomlist.add(search_odrer_uomlist.get(i));
				order_id_uomlist.add(search_order_id_uomlist.get(i));
				product_cat_id_list.add(search_product_cat_id_list.get(i));
				product_filter_name_list.add(search_product_filter_name_list.get(i));
				porductfilteridlist.add(search_porductfilteridlist.get(i));
				porductisspaciallist.add(search_porductisspaciallist.get(i));
				porductspacialpricelist.add(search_porductspacialpricelist.get(i));
				porductcompanypricelist.add(search_porductcompanypricelist.get(i));
				porductIsAvailablelist.add(search_porductIsAvailablelist.get(i));
	    		
	    		
	    		porductqty.add(search_porductqty.get(i));
	   			}
	    	  }
		   	}
	   		else
	   		{
	   			// Empty text restores the whole snapshot in its original order.
	   			for(int i=0;i<search_productnamelist.size();i++)
	   			{
					odrer_uomlist.add(search_odrer_uomlist.get(i));
					order_id_uomlist.add(search_order_id_uomlist.get(i));
					product_cat_id_list.add(search_product_cat_id_list.get(i));
					codelist.add(search_codelist.get(i));
			    	pricelist.add(search_pricelist.get(i));
			    	imagelist.add(search_imagelist.get(i));
			    	descriptionlist.add(search_descriptionlist.get(i));
			    	uomlist.add(search_uomlist.get(i));
			    	porductspacialpricelist.add(search_porductspacialpricelist.get(i));
			    	porductisspaciallist.add(search_porductisspaciallist.get(i));
					
			    	porductqty.add(search_porductqty.get(i));
			    	productidlist.add(search_productidlist.get(i));
			    	
					productnamelist.add(search_productnamelist.get(i));
					 
			    	product_filter_name_list.add(search_product_filter_name_list.get(i));
					porductfilteridlist.add(search_porductfilteridlist.get(i));
					
					
					productidlist_clone.add(search_productidlist_clone.get(i));
					
					porductcompanypricelist.add(search_porductcompanypricelist.get(i));
					porductIsAvailablelist.add(search_porductIsAvailablelist.get(i));
					UnitId.add(search_UnitId.get(i));
					
				} 		
	   			
	   		}
	   		
	   		// A new adapter makes the list redraw from the rebuilt lists, because getView reads
	   		// the lists directly.
	   		listmain.setAdapter(null);
			listmain.setAdapter(new ImageAdapter(ac));						   
	      }
	     				
	    
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void afterTextChanged(Editable s) {}
		});
	}
	/**
	 * Formats with at least one integer digit and exactly two decimals, using the default locale's
	 * symbols and DecimalFormat's half-even rounding. For example, 3.456 gives "3.46" and 0.5
	 * gives "0.50".
	 */
	public String formatFigureToOnePlaces(double before)
 	{
 		DecimalFormat myFormatter = new DecimalFormat("0.00");
 		String output = myFormatter.format(before);
 		return output;
 	}
	@Override
    public void onBackPressed() {
		overridePendingTransition(R.anim.liet_to_right,
				R.anim.right_to_left);
         super.onBackPressed();
         
        }
	/**
	 * Blocking, non-cancelable dialog for AsyncTaskForFilterProducts. It is kept in its own field
	 * so that task's onPostExecute can dismiss it.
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
	}
	/**
	 * Returns true when the mobile or Wi-Fi network reports CONNECTED or CONNECTING, and false for
	 * every other combination of states.
	 */
	public final boolean isInternetOn() {

		ConnectivityManager connec = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

		// ARE WE CONNECTED TO THE NET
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
	 * Progress dialog shared by the add-item, customer and pantry-list tasks. Each call replaces
	 * the field, so only the most recent dialog can be dismissed through it.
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
	 * Pads the integer part to two digits: 5.5 gives "05.50" and 12.5 gives "12.50". In getView
	 * its result is only logged and tested; the price that is shown comes from
	 * formatFigureToOnePlaces.
	 */
	public String formatFigureToTwoPlaces(double before)
 	{
 		DecimalFormat myFormatter = new DecimalFormat("00.00");
 		String output = myFormatter.format(before);
 		return output;
 	}
	@Override
	public void bottom2top(View v) {
	}
	/**
	 * A left-to-right swipe acts like back and uses the same slide animation.
	 */
	@Override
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
	public void onResume()
	{
		// Refreshes the badge from the shared cart on every resume, so cart changes made while
		// this screen was hidden are shown.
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
	/**
	 * Draws one row for each entry of productnamelist, taking its data from the parallel lists.
	 * getItem returns null and getItemId returns 0; the click listeners find their row through the
	 * ViewHolder's position.
	 */
	public class ImageAdapter extends BaseAdapter 
	{
        public ImageAdapter(Context c) 
        {
        }

        public int getCount() {
            return productnamelist.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }
        /**
         * Inflates a new row on every call. vh.postion fixes the row index that the three click
         * listeners below read when they fire later.
         */
        public View getView(final int position, View convertView, ViewGroup parent)
        {
        	final ViewHolder vh;
			inflater = LayoutInflater.from(ac);
			vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			convertView = inflater.inflate(R.layout.speceals_row, null);
            vh.textname=(TextView)convertView.findViewById(R.id.textView1);
            vh.price=(TextView)convertView.findViewById(R.id.price);
            vh.desc=(TextView)convertView.findViewById(R.id.desc);
            vh.umo=(TextView)convertView.findViewById(R.id.umo);
            vh.imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);
            vh.cartbtn = (ImageView) convertView.findViewById(R.id.cartbtn);
            vh.pntrybtn = (TextView)convertView.findViewById(R.id.pntrybtn);
            vh.umo_lay= (RelativeLayout)convertView.findViewById(R.id.umo_lay);
            vh.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            vh.row_main = (RelativeLayout) convertView.findViewById(R.id.row_main);
            
            
            
            if(line_check)
            {
            	line_check=false;
            	vh.row_main.setBackgroundColor(Color.parseColor("#e4e4e2"));
            } 
            else if(!line_check)
            {
            	line_check=true;
            	vh.row_main.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            
            // Looks up the row's category in GlobalClassForThisApp.catid_list and parses that
            // category's JSON unit array. The arrow is shown only when the array gave at least one
            // unit. matches tests the whole string as a regular expression, which works as
            // equality for plain digit ids.
            for(int i=0;i<GlobalClassForThisApp.catid_list.size();i++)
        	{
        		if(GlobalClassForThisApp.catid_list.get(i).matches(product_cat_id_list.get(position)))
        		{
        			
        			 System.out.println(GlobalClassForThisApp.catid_list.get(i)+"     ccccccc          "+productnamelist.get(position));
        			try {
        				JSONArray jsonarry = new JSONArray(GlobalClassForThisApp.uom_list.get(i));
        				UnitName_list.clear();
        				UnitId_list.clear();
        				for(int j=0;j<jsonarry.length();j++)
        				{
        					JSONObject jsonobj1 = jsonarry.getJSONObject(j);
        					UnitName_list.add(jsonobj1.getString("UnitName"));
                    		UnitId_list.add(jsonobj1.getString("UnitId"));   
        				}
        			} catch (JSONException e) {
        				// A malformed unit array leaves the unit lists empty or partly filled, and
        				// the arrow then depends on whatever was parsed before the error.
        				e.printStackTrace();
        			} 
        			if(!UnitName_list.isEmpty())
        			{
        				vh.arrow.setVisibility(View.VISIBLE);
        			}
        			else{
        				vh.arrow.setVisibility(View.INVISIBLE);
        			}
        			break;
        		}
        	}
        	// Category "21" never shows the arrow, whatever units it has, and its unit click below
        	// changes nothing.
        	if(product_cat_id_list.get(position).matches("21"))
        	{
        		vh.arrow.setVisibility(View.INVISIBLE);	
        	}
        	
            // Each tap moves the row to the next unit of its category
            vh.umo_lay.setOnClickListener(new View.OnClickListener() {
 				
 				@Override
 				public void onClick(View v) {
 					// Reloads UnitName_list and UnitId_list for this row's category. If no
 					// category matches, the lists keep whatever was loaded last.
 					for(int i=0;i<GlobalClassForThisApp.catid_list.size();i++)
 		        	{
 						System.out.println(GlobalClassForThisApp.catid_list.get(i)+"     bbnbbbbb          "+product_cat_id_list.get(vh.postion));
 						boolean matches = GlobalClassForThisApp.catid_list.get(i).matches(product_cat_id_list.get(vh.postion));
 						try {
 							if(matches)
 							{
 								JSONArray jsonarry = new JSONArray(GlobalClassForThisApp.uom_list.get(i));
 								
 								UnitName_list.clear();
 								UnitId_list.clear();
 								for(int j=0;j<jsonarry.length();j++)
 								{
 									JSONObject jsonobj1 = jsonarry.getJSONObject(j);
 									UnitName_list.add(jsonobj1.getString("UnitName"));
 									UnitId_list.add(jsonobj1.getString("UnitId"));   
 								}
 							}
 						} catch (JSONException e) {
 							e.printStackTrace();
 						}
 		        	}
 									
 					
 					// When the shown unit equals UnitName_list[in], in is advanced and the next
 					// unit is shown; otherwise unit in is shown and in is advanced. Example with
 					// units A, B, C, with A shown and in at 0: taps show B (in 1), then C (in 2);
 					// then in becomes 3, get throws, and the catch resets in to 0 and shows A.
 					// Each pick writes the name to uomlist and odrer_uomlist and the id to
 					// order_id_uomlist.
 					if(!product_cat_id_list.get(vh.postion).matches("21"))
 		        	{
 		        			if(!UnitName_list.isEmpty())
 		 					{	 		 						 				
 		 						System.out.println("ririririir  "+in);
 		 		        		
 		 	        			// On the same row as the previous tap, an in equal to the list
 		 	        			// size (left over from the else path) wraps back to the first
 		 	        			// unit. An in larger than the size, possible after a category with
 		 	        			// more units, falls back to the last unit.
 		 	        			if(vh.postion==prvious_position)
 		 						{
 		 		        			if(in<UnitName_list.size())
 		 							{
 		 		        				try{
 		 		        					if(vh.umo.getText().toString().matches(UnitName_list.get(in)))
 		 		        					{
 		 		        						in++;
 		 		        						vh.umo.setText(UnitName_list.get(in));
 		 		        						uomlist.set(vh.postion,UnitName_list.get(in));
 	 					     					odrer_uomlist.set(vh.postion,UnitName_list.get(in));
 	 					     					order_id_uomlist.set(vh.postion,UnitId_list.get(in));  
 	 		        						
 		 		        					}
 		 		        					else
 		 		        					{
 		 		        						
 		 		    							vh.umo.setText(UnitName_list.get(in));
 		 		        						uomlist.set(vh.postion,UnitName_list.get(in));
 		 	 					     			odrer_uomlist.set(vh.postion,UnitName_list.get(in));
 		 	 					     			order_id_uomlist.set(vh.postion,UnitId_list.get(in));  		 		            												
 		 		        						in++;
 		 		        					}
 		 		        				}
 		 		        				catch (Exception e) {
 		 									in = 0;
 		 									vh.umo.setText(UnitName_list.get(0));
 		 			        				uomlist.set(vh.postion,UnitName_list.get(0));
 		 		 	 					    odrer_uomlist.set(vh.postion,UnitName_list.get(0));
 		 		 	 					    order_id_uomlist.set(vh.postion,UnitId_list.get(0)); 
 		 								}
 		 		        			}
 		 		        			else if(in>UnitName_list.size())
 		 		        			{
 		 		        				in=UnitName_list.size()-1;
 		 		    					vh.umo.setText(UnitName_list.get(in));
 		 		        				uomlist.set(vh.postion,UnitName_list.get(in));
 		 	 					     	odrer_uomlist.set(vh.postion,UnitName_list.get(in));
 		 	 					     	order_id_uomlist.set(vh.postion,UnitId_list.get(in)); 
 		 		        				in--;
 		 		        			}
 		 		        			else{
 		 		        				in=0;
 		 		    					vh.umo.setText(UnitName_list.get(in));
 		 		        				uomlist.set(vh.postion,UnitName_list.get(in));
 		 	 					     	odrer_uomlist.set(vh.postion,UnitName_list.get(in));
 		 	 					     	order_id_uomlist.set(vh.postion,UnitId_list.get(in)); 
 		 		        			}
 		 						}
 		 						else
 		 						{
 		 							// On a different row the shared in carries over unchanged.
 		 							// When it is not below the size, the tap changes nothing
 		 							// except prvious_position.
 		 							if(in<UnitName_list.size())
 		 							{
 		 		        				try{
 		 		        					if(vh.umo.getText().toString().matches(UnitName_list.get(in)))
 		 		        					{
 		 		        						in++;
 		 		        						vh.umo.setText(UnitName_list.get(in));
 		 		        						uomlist.set(vh.postion,UnitName_list.get(in));
 	 					     					odrer_uomlist.set(vh.postion,UnitName_list.get(in));
 	 					     					order_id_uomlist.set(vh.postion,UnitId_list.get(in));  
 	 		        						
 		 		        					}
 		 		        					else
 		 		        					{
 		 		        						
 		 		    							vh.umo.setText(UnitName_list.get(in));
 		 		        						uomlist.set(vh.postion,UnitName_list.get(in));
 		 	 					     			odrer_uomlist.set(vh.postion,UnitName_list.get(in));
 		 	 					     			order_id_uomlist.set(vh.postion,UnitId_list.get(in));  		 		            												
 		 		        						in++;
 		 		        					}
 		 		        				}
 		 		        				catch (Exception e) {
 		 									in = 0;
 		 									vh.umo.setText(UnitName_list.get(0));
 		 			        				uomlist.set(vh.postion,UnitName_list.get(0));
 		 		 	 					    odrer_uomlist.set(vh.postion,UnitName_list.get(0));
 		 		 	 					    order_id_uomlist.set(vh.postion,UnitId_list.get(0)); 
 		 								}
 		 		        			}
 		 						}				        			
 		 					}       
 		        	}
 					// Recorded after every tap, including taps on category "21" rows and on rows
 					// with no units.
 					prvious_position = vh.postion;
 				}       
 			});

         
		
        	vh.cartbtn.setOnClickListener(new View.OnClickListener() 
        	{	
        		@Override
        		public void onClick(View arg0) 
        		{
        			// Compares the row's product code with each cart code using equals. On a match
        			// the loop breaks, so ie keeps that cart index.
        			uniqcheck=false;
        		   	for(int i=0;i<GlobalClassForThisApp.cart_list_item_code.size();i++)
        		   	{
        		   		ie=i;
        		   		System.out.println(codelist.get(vh.postion)+"   ====    "+GlobalClassForThisApp.cart_list_item_code.get(i));
             			if(codelist.get(vh.postion).equals(GlobalClassForThisApp.cart_list_item_code.get(i)))
             			{
             				uniqcheck=true;
             				break;
             			}
             		}
        		   	if(uniqcheck)
        		   	{
        		   		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
        						context);
        				alertDialogBuilder.setTitle(" ");
        				alertDialogBuilder
        						.setIcon(R.drawable.logosm)
        						.setMessage("Do you want to add this item  with an updated quantity?")
        						.setCancelable(true)
        						.setPositiveButton("OK",
        								new DialogInterface.OnClickListener() {
        									public void onClick(DialogInterface dialog,
        											int id) 
        									{        										
        										// Re-adding only resets that entry's quantity to "1"
        										// and its price to the row's shown price without the
        										// dollar sign, so "$12.50" becomes "12.50". The
        										// entry's other fields stay as they were.
        										GlobalClassForThisApp.cart_list_item_qty.set(ie, "1");
        										GlobalClassForThisApp.cart_list_item_price.set(ie, vh.price.getText().toString().replace("$", ""));
        										
        										alertDialog.dismiss();
        									}
        								})
        						
        						.setNegativeButton("Cancel",
        								new DialogInterface.OnClickListener() {
        									public void onClick(DialogInterface dialog,
        											int id) {
        										
        										alertDialog.dismiss();										
        									}
        								});
        				alertDialog = alertDialogBuilder.create();
        				alertDialog.show();
        		   	}
        			else if(!uniqcheck)
        			{
        				try 
        				{
							// Appends one entry to each of the cart's parallel global lists, in
							// step with cart_list_item_code, whose size drives the badge. The
							// special-price flag and value, weight, cut and instruction get fixed
							// defaults, and the piece-or-weight flag gets "N". The unit fields
							// take the row's current picks, which stay "0000" until the unit has
							// been tapped.
							GlobalClassForThisApp.cart_list_item_name.add(productnamelist.get(vh.postion)); 
							
							GlobalClassForThisApp.isFirstTimeGetFocused.add(true); 
							
							
							GlobalClassForThisApp.cart_list_item_id.add(productidlist_clone.get(vh.postion));
							GlobalClassForThisApp.cart_list_item_qty.add("1");
					
							GlobalClassForThisApp.cart_list_item_desc.add(descriptionlist.get(vh.postion));
							GlobalClassForThisApp.cart_list_item_code.add(codelist.get(vh.postion));	
							GlobalClassForThisApp.cart_product_cat_id_list.add(product_cat_id_list.get(vh.postion));
							
							GlobalClassForThisApp.cart_list_item_order_unit_id.add(order_id_uomlist.get(vh.postion));
							GlobalClassForThisApp.cart_list_item_order_unit.add(odrer_uomlist.get(vh.postion));
							GlobalClassForThisApp.cart_list_item_spcl_image.add(""); 
							// The price is taken from the shown text. A special price therefore
							// replaces the regular one, and a zero shown as "$0" is stored as "0".
							GlobalClassForThisApp.cart_list_item_price.add(vh.price.getText().toString().replace("$",""));
			        		
			        		GlobalClassForThisApp.porductIsAvailable.add(porductIsAvailablelist.get(vh.postion));
			        		GlobalClassForThisApp.cart_list_item_filtername.add(product_filter_name_list.get(vh.postion));
			        		GlobalClassForThisApp.cart_list_item_Umo.add(uomlist.get(vh.postion));
			        		GlobalClassForThisApp.cart_list_item_isspacial_price.add(false);
			        		GlobalClassForThisApp.cart_list_item_spcl_price.add("0");
			        		GlobalClassForThisApp.cart_list_item_companyprice.add(porductcompanypricelist.get(vh.postion));
			        		GlobalClassForThisApp.cart_list_item_comment.add("");
			        		
			        		GlobalClassForThisApp.cart_list_item_weight.add("0");        		
			        		GlobalClassForThisApp.cart_list_item_type_cut.add("0");
			        		GlobalClassForThisApp.cart_list_item_speciel_instruction.add("0");
			        		GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.add("N");	

			        		cartLayout.setVisibility(View.VISIBLE);   		
							txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
							
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									context);
							alertDialogBuilder.setTitle(" ");
							alertDialogBuilder.setIcon(R.drawable.logosm);				      
									alertDialogBuilder.setMessage("Item added to cart successfully.")
									.setCancelable(false).setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int id) {
										alertDialog.dismiss();	
									}
								  });
							alertDialog = alertDialogBuilder.create();
							alertDialog.show();
			            	        		
						}
        				catch (Exception e) {
							
						}
        			}
		   		}
        	});
        	
        	
        	
        	vh.pntrybtn.setOnClickListener(new View.OnClickListener() {
        		
        		@Override
        		public void onClick(View v) {
        			// preitemid is the product id that AsyncTaskForAddnewItem will post. The
        			// dialog offers a new list, an existing list or cancel.
        			preitemid=productidlist.get(vh.postion);
        			alertDialog = new AlertDialog.Builder(ac).create();
        			alertDialog.setTitle("ORCA");

        			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"Create New", new DialogInterface.OnClickListener() {
        				@Override
        				public void onClick(DialogInterface dialog, int which) {
        					createnew=true;
        					alertDialog.dismiss();
        					preitemid=productidlist_clone.get(vh.postion);
        					// With Search_Page.searchcheck set and no customer chosen ("0"), a
        					// customer must be picked first. Because createnew is true,
        					// ImageAdapterSelectCustomar then opens the new-list form.
        					if(Search_Page.searchcheck&&custamerid.matches("0"))
        					{
        						AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
        						myWebFetch.execute();		    	 
        					}
        					else
        					{
        						openTheThemedDialogAddnewPantry();
        					}      		     		     		
        				}
        			});
        			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL,"Use Existing", new DialogInterface.OnClickListener() {

        				@Override
        				public void onClick(DialogInterface dialog, int which) {
        					createnew=false;
        					alertDialog.dismiss();
        					// When Place_Order.panlistidcheck is set, the item goes straight to
        					// the pantry list last opened, with no picker.
        					if(Place_Order.panlistidcheck)
        					{
        						pntryid=My_pantrylist_details.pantry_id;
        						AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
        						myWebFetch.execute();	
        						return;
        					}
        					else if(!Place_Order.panlistidcheck)
        					{
        						// The pantry lists are cleared here because AsyncTaskForGetPantrys
        						// appends to them instead of replacing them.
        						pantrylistname.clear();
        						pantry_listid.clear();
        						pantry_err.clear();
        						if(Search_Page.searchcheck&&custamerid.matches("0"))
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
        				}
        			});
        			alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,"Cancel", new DialogInterface.OnClickListener() {
        				@Override
        				public void onClick(DialogInterface dialog, int which) {
        					alertDialog.dismiss();
        					createnew = false;
        				}
        			});
        			alertDialog.show();

        		}
        		
        		
        	});
        	
         	        	        	
        	// Fills the row's name, unit and price. A special price of "0" means there is none:
        	// the regular price is shown in teal; otherwise the special price is shown in the
        	// layout's colour. Example: price "12.5" with special "0" shows "$12.50"; with special
        	// "9" it shows "$9.00".
        	try {
        		vh.textname.setText(productnamelist.get(position));       		
            	vh.desc.setText("");
            	vh.umo.setText(uomlist.get(position));
            	if(porductspacialpricelist.get(position).matches("0"))
            	{
            		vh.umo.setTextColor(Color.parseColor("#126f7a"));	
            		vh.price.setTextColor(Color.parseColor("#126f7a"));
            		
            		String gf=formatFigureToTwoPlaces(Float.parseFloat(pricelist.get(position)));
					System.out.println("ddddd   "+gf);
					if(gf.startsWith("0"))
					{
						vh.price.setText("$"+formatFigureToOnePlaces(Float.parseFloat(pricelist.get(position))));       
					}
					else
					{
						vh.price.setText("$"+formatFigureToOnePlaces(Float.parseFloat(pricelist.get(position))));       
					}
					// A value that prints as 0.0 is shown as "$0" instead of "$0.00".
					if(String.valueOf(Double.parseDouble(pricelist.get(position))).matches("0.0"))
	 				 {
	 					 vh.price.setText("$0");
	 				 }
            	}
            	else
            	{
            		 String gf=formatFigureToTwoPlaces(Float.parseFloat(porductspacialpricelist.get(position)));
					System.out.println("ddddd   "+gf);
					if(gf.startsWith("0"))
					{
						vh.price.setText("$"+formatFigureToOnePlaces(Float.parseFloat(porductspacialpricelist.get(position))));       
					}
					else
					{
						vh.price.setText("$"+formatFigureToOnePlaces(Float.parseFloat(porductspacialpricelist.get(position))));       
					}
            		
            		if(String.valueOf(Double.parseDouble(porductspacialpricelist.get(position))).matches("0.0"))
	 				 {
	 					 vh.price.setText("$0");
	 				 }
            	}
            	// Availability is compared as text. Since it was stored with String.valueOf of a
            	// boolean, only "false" shows the out-of-stock image.
            	if(porductIsAvailablelist.get(position).matches("false"))
            	{
            		vh.imageView1.setImageResource(R.drawable.outofstock);
            		
            	}
            	else
            	{
            		vh.imageView1.setImageResource(R.drawable.aval);
            	}
            	
               
			} catch (Exception e) {
			}
            return convertView;
        }
	}
	/**
	 * Rows of the pantry-list picker. A tap closes the picker, stores that list's id in pntryid
	 * and posts the product to it.
	 */
	public class ImageAdapterSelectCategory extends BaseAdapter 
	{
		    

	        public ImageAdapterSelectCategory(Context c) 
	        {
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
	        public View getView(final int position, View convertView, ViewGroup parent)
	        {
	        	final ViewHolder vh;
				inflater = LayoutInflater.from(ac);
				vh = new ViewHolder();
				vh.postion = position;
				vh.view = convertView;
				convertView = inflater.inflate(R.layout.list_row_pantrylist, null);
	            vh.textname=(TextView)convertView.findViewById(R.id.textView1);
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
	}
	public class ImageAdapterSelectCustomar extends BaseAdapter 
	{

	        public ImageAdapterSelectCustomar(Context c) 
	        {
	        }

	        public int getCount() {
	            return  Customarid_list.size();
	        }

	        public Object getItem(int position) {
	            return null;
	        }

	        public long getItemId(int position) {
	            return 0;
	        }
	        public View getView(final int position, View convertView, ViewGroup parent)
	        {
	        	final ViewHolder vh;
				inflater = LayoutInflater.from(ac);
				vh = new ViewHolder();
				vh.postion = position;
				vh.view = convertView;
				convertView = inflater.inflate(R.layout.list_row_pantrylist, null);
	            vh.textname=(TextView)convertView.findViewById(R.id.textView1);
	            vh.textname.setText(namelist.get(position));
	            convertView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						// The tapped customer becomes the selected one. It is saved to
						// SELECTED_CUSTOMAR with commit, which writes before returning, so tasks
						// that read the preferences afterwards see it. createnew then picks the
						// new-list form or the pantry-list load.
						custamerid=Customarid_list.get(vh.postion);
			    	    pref0 = getSharedPreferences("SELECTED_CUSTOMAR",Context.MODE_PRIVATE);
						SharedPreferences.Editor editor1 = pref0.edit();
						editor1.putString("User_name", namelist.get(vh.postion).toString());
						editor1.putString("Rapcheck", String.valueOf("true"));
						editor1.putString("User_id", custamerid);
						editor1.commit();
						
						dialogselect.dismiss();
						
				    	 	if(createnew)
							{
				    	 		openTheThemedDialogAddnewPantry();
							}
				    	 	else
				    	 	{
				    	 		AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
								myWebFetch.execute();	 
				    	 	}
			    	 	
									
					}
				});
	            return convertView;
	        }
	}
    /**
     * Holds one row's views and its list position; the row's click listeners capture it.
     */
    static class ViewHolder
    {
    	ImageView imageView1,cartbtn,arrow;
    	TextView textname,price,desc,umo,pntrybtn;
        View view;
        int postion;
        RelativeLayout umo_lay,row_main;
    }
    
    /**
     * Builds and shows the pantry picker without an adapter. AsyncTaskForGetPantrys sets
     * listView1's adapter straight after this call, so listView1 must be assigned here first. The
     * noitems field is repointed at the dialog's own view.
     */
    void openTheThemedDialogSelectPantryList()
	{
		try
		{
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		dialogselect = new Select_Pantry_large(ac, R.style.MyThemedDialogRinku);
		dialogselect.setTitle("Here's my title");
		((TextView)dialogselect.findViewById(R.id.textView1)).setText("SELECT PANTRY LIST");
		listView1=(ListView)dialogselect.findViewById(R.id.listView1);
		noitems = (TextView)dialogselect.findViewById( R.id.noitems);
		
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
		catch (Exception e) {
			
		}
	}
    /**
     * Hides the soft keyboard for the window that holds view.
     */
    public void hideKeyboard(View view) 
    {  
          InputMethodManager inputMethodManager =(InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
          inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }  
    /**
     * Uses the same dialog class as the pantry picker, with a different title and the customer
     * adapter set before it is shown. With no customers the list is hidden and noitems is shown.
     */
    void openTheThemedDialogSelectCustomar()
	{
		try
		{
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialogselect = new Select_Pantry_large(ac, R.style.MyThemedDialogRinku);
			dialogselect.setTitle("Here's my title");
			((TextView)dialogselect.findViewById(R.id.textView1)).setText("SELECT CUSTOMER ");
			listview_customar=(ListView)dialogselect.findViewById(R.id.listView1);
			
			listview_customar.setAdapter(new ImageAdapterSelectCustomar(ac));
			
			noitems = (TextView)dialogselect.findViewById( R.id.noitems);
			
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
		catch (Exception e) {
		}					
		
	}
	/**
	 * Shows the new-list form. OK with an empty name shows an alert and keeps the form open;
	 * otherwise the name is kept in new_pantry_name and AsyncTaskForNewPantryList posts it. The
	 * form closes only after a successful create.
	 */
	public void openTheThemedDialogAddnewPantry()
	{
		try
		{
		dialogforpantry= new NewPantryList(this, R.style.MyThemedDialogRinku);
		dialogforpantry.setTitle("Here's my title");
		name = (EditText)dialogforpantry.findViewById(R.id.editText1);
		ok = (Button)dialogforpantry.findViewById(R.id.ok);
		ok.setOnClickListener(new View.OnClickListener() {
			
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
			               		
			               .setPositiveButton("Dismiss",new DialogInterface.OnClickListener() {
			                  public void onClick(DialogInterface dialog,int id) {
			                	  
			                	  alertDialog.dismiss();
			                	  
			                  	}
			               });
			         alertDialog = alertDialogBuilder.create();
			         alertDialog.show();
				}
				else
				{
				new_pantry_name=name.getText().toString();
					AsyncTaskForNewPantryList myWebFetch = new AsyncTaskForNewPantryList();
			        myWebFetch.execute();
				}
			}
		});
		dialogforpantry.show();
		}
		catch (Exception e) {
		}
	}
	/**
	 * Posts a new pantry list. On success it reloads the lists so that AsyncTaskForGetPantrys,
	 * with createnew set, can find the new id by name and add the product to it.
	 */
	class AsyncTaskForNewPantryList extends AsyncTask<Void, Void, Void> 
	{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar1();
		}

		@Override
		protected Void doInBackground(Void... arg0) 
		{
			// Reset first so that a failed request is reported as null, not as the result of an
			// earlier run.
			pantry=null;
			try 
			{
				// A rep login sends the rep's user id as CreatedBy; a customer login sends the
				// customer id. Both send custamerid as CustomerID. A non-numeric id throws and
				// leaves pantry null.
				if(Login_Screen.rapcheck)
				{
					JSONObject json = new JSONObject();
					// The name is read again from the form's EditText here, not from
					// new_pantry_name.
					json.put("PantryListName", name.getText().toString());
					json.put("CreatedBy", Integer.parseInt(Login_Screen.rap_userid));
					json.put("ID", 0);
					
					json.put("CustomerID", Integer.parseInt(custamerid));
					json.put("IsCreatedByRepUser",Login_Screen.rapcheck);
					json.put("CommentID", 1);
					String str = json.toString();
					System.out.println("Addpantrylist Array   " + str);
					// PostMethodClass works through static fields: methodname must be set before
					// executeHttpPostFor, and the reply is read back from responseText.
					PostMethodClass.methodname = "AddPantryList";
					PostMethodClass.executeHttpPostFor(str);
				
				System.out.println("Recivee------>    "+ PostMethodClass.responseText);
				new_pantry_responce = PostMethodClass.responseText;			
				}
				else
				{
					JSONObject json = new JSONObject();
					json.put("PantryListName", name.getText().toString());
					json.put("CreatedBy", Integer.parseInt(custamerid));
					json.put("ID", 0);
					json.put("CommentID", 1);
					json.put("CustomerID", Integer.parseInt(custamerid));
					json.put("IsCreatedByRepUser",Login_Screen.rapcheck);
					String str = json.toString();
					System.out.println("Addpantrylist Array   " + str);
					PostMethodClass.methodname = "AddPantryList";
					PostMethodClass.executeHttpPostFor(str);
				
				System.out.println("Recivee------>    "+ PostMethodClass.responseText);
				new_pantry_responce = PostMethodClass.responseText;			
				}
				try {
					JSONObject categoryarray = new JSONObject(new_pantry_responce);
					System.out.println("alex check     "+ responseText);
					// pantry stays null when the response can't be parsed.
					pantry=categoryarray.getString("AddPantryListResult");
						
				} catch (Exception e) {
					
				}
				// "1" means a pantry list with this name already exists
				if(!"1".equals(pantry))
				{					
					// Clearing here lets the following AsyncTaskForGetPantrys start from empty
					// lists.
					pantrylistname.clear();
					pantry_listid.clear();					
					pantry_err.clear();
				}
			}
			catch(Exception e)
			{
				System.out.println("Alex Exception    "+e);
			}			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A null result shows a toast. "1" shows an alert and leaves the form open for another
			// name. Any other result reloads the lists and closes the form.
			progressDialog1.dismiss();
			if(pantry==null)
			{
				Toast.makeText(context, "Unable to create pantry list. Please try again.", Toast.LENGTH_SHORT).show();
				return;
			}
			if("1".equals(pantry))
			{
				AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(
						context);
				
				alertDialogBuilder2.setTitle("Oops!");
		         alertDialogBuilder2
		               .setMessage("Pantry list with same name already exist.")
		               .setCancelable(false)
		               		
		               .setPositiveButton("Dismiss",new DialogInterface.OnClickListener() {
		                  public void onClick(DialogInterface dialog,int id) {
		                	  
		                	  alertDialog.dismiss();
		                  	}
		               });
		         alertDialog = alertDialogBuilder2.create();
		         alertDialog.show();
			}
			else
			{
				AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
				myWebFetch.execute();
				// createnew is true on this path, so after the reload the product is added to the
				// list whose name matches.
				dialogforpantry.dismiss();
			}
		}
	}
	/**
	 * Progress dialog used only by AsyncTaskForNewPantryList.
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
	 * Posts one pantry item with quantity 0 for pntryid and preitemid. Both must be set before it
	 * runs, and a non-numeric value throws, which marks the add as failed.
	 */
	class AsyncTaskForAddnewItem extends AsyncTask<Void, Void, Void> 
	{
 
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) 
		{
			try 
			{
				JSONObject json = new JSONObject();
				addItemFailed=false;
				json.put("ID", 0);
				json.put("PantryListID", Integer.parseInt(pntryid));
				json.put("ProductID", Integer.parseInt(preitemid));
				json.put("Quantity", 0);
				
				String str = json.toString();
				System.out.println("Array to put new item   "+str);
				PostMethodClass.methodname = "AddPantryListItems";
				PostMethodClass.executeHttpPostFor(str);
			} 
			catch (Exception e) 
			{
				addItemFailed=true;
				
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
	         // The message depends only on addItemFailed.
	         alertDialogBuilder.setIcon(R.drawable.logosm).setMessage(addItemFailed ? "Product could not be added to pantry list." : "Product successfully added to pantry list.")
	               .setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
	                  public void onClick(DialogInterface dialog,int id) {
	                	  alertDialog.dismiss();
	                  }
	               }); 
	         alertDialog = alertDialogBuilder.create();
	         alertDialog.show();
		}
	}
	
	
	
	
	
	
	/**
	 * Loads the logged-in rep's customers and then always opens the customer picker. The picker
	 * shows noitems when the reply is empty or cannot be parsed.
	 */
	class AsyncTaskForGetCustomars extends AsyncTask<Void, Void, Void> 
	{
 
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) 
		{
			try 
			{	
				// GetMethodByIdClass takes its id and method name through static fields, which
				// must be set before executeHttpPostForGet. Its responseText is copied straight
				// after the call.
				GetMethodByIdClass.custid=Integer.parseInt(Login_Screen.rap_userid);
				GetMethodByIdClass.methodname = "GetRepCustomer/";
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
			
			// Cleared before parsing, so a reload does not duplicate customers.
			namelist.clear();
			Customarid_list.clear();
			try {
				// Create a JSON Array for Exchanging
				JSONArray settingdetail = new JSONArray(responseText);	
				// Initiaize a For loop
				for (int i = 0; i < settingdetail.length(); i++) 
				{
					JSONObject jsonobj = settingdetail.getJSONObject(i);
					namelist.add(jsonobj.getString("CustomerName"));
					Customarid_list.add(jsonobj.getString("ID"));
				}
			} catch (Exception e) {
				
			}
			// The picker opens even when the list is empty, and the progress dialog is dismissed
			// after it.
			openTheThemedDialogSelectCustomar();
		    progressDialog.dismiss();
		}
	}
	
	/**
	 * Loads the customer's pantry lists and then either sends the user to create one, adds the
	 * product to the list just created, or opens the picker.
	 */
	class AsyncTaskForGetPantrys extends AsyncTask<Void, Void, Void> 
	{
 
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) 
		{
			try 
			{	
				GetMethodByIdClass.custid=Integer.parseInt(custamerid);
				GetMethodByIdClass.methodname = "GetCustomerPantryList/";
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
			try {
				// Create a JSON Array for Exchanging
				JSONArray categoryarray = new JSONArray(responseText);	
				// Initiaize a For loop
				for (int i = 0; i < categoryarray.length(); i++) 
				{
					JSONObject jsonobj = categoryarray.getJSONObject(i);
					// Lists with IsDefault true are never offered. A reply that cannot be parsed
					// adds nothing.
					if(!jsonobj.getBoolean("IsDefault"))
					{
						pantrylistname.add(jsonobj.getString("PantryListName"));
						pantry_listid.add(jsonobj.getString("ID"));	
						pantry_err.add(jsonobj.getString("Err"));						
					}				
				}
			} catch (Exception e) {
				
			}
			// Only the "Err" of the first kept list is checked. "No Data" sends the user to
			// My_pantrylist to create one, as does having no kept list.
			if(pantry_err.isEmpty() || pantry_err.get(0).matches("No Data"))
			{
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
				
				alertDialogBuilder.setTitle(" ");
					
		         alertDialogBuilder.setIcon(R.drawable.logosm).setMessage("No pantry list exist please add new.")
		               .setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
		                  public void onClick(DialogInterface dialog,int id) {
		                	  alertDialog.dismiss();
		                	  if (dialogselect != null) dialogselect.dismiss(); // no picker was opened for a customer login
		                	  Intent intn = new Intent(getApplicationContext(),
				                  My_pantrylist.class);				
		                	  startActivity(intn);
		                  }
		               }); 
		         alertDialog = alertDialogBuilder.create();
		         alertDialog.show();							
			}
			else if(createnew)
			{
				// Looks up the new list's id by the typed name. If no name matches, pntryid keeps
				// its previous value.
				for(int i=0;i<pantrylistname.size();i++)
				{
					System.out.println(pantrylistname.get(i)+"    hhhhhhh hh      "+new_pantry_name);
					// The name is compared as plain text. When several lists match, the
					// last one wins.
					if(pantrylistname.get(i).equals(new_pantry_name))
					{
						pntryid=pantry_listid.get(i);
						
					}
				}
				AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
				myWebFetch.execute();	
			
			}
			else
			{
				// The picker must exist before its list view receives the adapter.
				openTheThemedDialogSelectPantryList();
				listView1.setAdapter(new ImageAdapterSelectCategory(ac)); 
			}
			
		    // The progress dialog is dismissed after every branch.
		    progressDialog.dismiss();
		}
	}
	/**
	 * Loads the special products once, when the activity is created, and fills both the shown
	 * lists and the search snapshot.
	 */
	class AsyncTaskForFilterProducts extends AsyncTask<Void, Void, Void> 
	{
 
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBarForGetProductFilters();
		}

		@Override
		protected Void doInBackground(Void... arg0) 
		{
			// The customer id is read again from preferences in the background and reassigns
			// custamerid. A non-numeric id throws before the request, so no response text is
			// stored.
			pref = getSharedPreferences("SELECTED_CUSTOMAR",Context.MODE_PRIVATE);
			custamerid = pref.getString("User_id", "0");
			try 
			{	
				GetMethodByIdClass.custid=Integer.parseInt(custamerid);
				GetMethodByIdClass.methodname = "GetSpecialProducts/";
				GetMethodByIdClass.executeHttpPostForGet();
				FilterProductsresponseText = GetMethodByIdClass.responseText;
				System.out.println(" special product    "+FilterProductsresponseText);
			}
			catch (Exception e) {
				System.out.println("cart detail exception    "+e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			try {
				// Create a JSON Array for Exchanging
				JSONArray jsonarray1 = new JSONArray(FilterProductsresponseText);	
				// Initiaize a For loop
				for (int i = 0; i < jsonarray1.length(); i++)
				{
					JSONObject jsonobj = jsonarray1.getJSONObject(i);
					
					// optString, optInt and optBoolean return "", 0 and false for missing keys, so
					// each product still adds exactly one entry to every list and the lists stay
					// aligned.
					productidlist.add(jsonobj.optString("ID"));
		    		productidlist_clone.add(jsonobj.optString("ID"));
		    		
		    		
		    		productnamelist.add(jsonobj.optString("ProductName"));
		    		UnitId.add(jsonobj.optInt("UnitId"));
		    		
		    		codelist.add(jsonobj.optString("ProductCode"));
		    		pricelist.add(jsonobj.optString("Price"));
		    		imagestr=jsonobj.optString("ProductImageThumb");
		    		// Only spaces in the thumbnail path are encoded, as %20; no other characters
		    		// are escaped.
		    		imagestr=imagestr.replace(" ", "%20");
		    		imagelist.add(imagestr);
		    		// replace removes the text "null", which optString gives for a JSON null, and
		    		// also removes it anywhere inside a real description.
		    		descriptionlist.add(jsonobj.optString("Description").replace("null", ""));
		    		uomlist.add(jsonobj.optString("UnitName"));
		    		// Order units start as the placeholder "0000" until the unit click sets a real
		    		// pick.
		    		odrer_uomlist.add("0000");
		    		order_id_uomlist.add("0000");
		    		product_cat_id_list.add(jsonobj.optString("CategoryId"));
		    		// Err keeps only the last product's value, and that value drives the
		    		// empty-state check below.
		    		Err=jsonobj.optString("Err");
		    		product_filter_name_list.add(jsonobj.optString("FilterName"));
					porductfilteridlist.add(jsonobj.optInt("FilterId"));
					porductisspaciallist.add(String.valueOf(jsonobj.optBoolean("IsSpecial")));
					porductspacialpricelist.add(jsonobj.optString("SpecialPrice"));
					porductcompanypricelist.add(jsonobj.optString("CompanyPrice"));
					porductIsAvailablelist.add(String.valueOf(jsonobj.optBoolean("IsAvailable")));			
		    		porductqty.add("1");
		    		
		    		
		    		ed_serch_check=true;
				}
				// The snapshot is cleared and then copied from the shown lists in the same order.
				// The shown lists are not cleared before parsing, so this task relies on running
				// once per activity.
				search_productidlist.clear();
				search_productidlist_clone.clear();
				  search_productnamelist.clear();
				  search_UnitId.clear();
				  search_codelist.clear();
				  search_pricelist.clear();
				  search_imagelist.clear();
				  search_descriptionlist.clear();
				  search_uomlist.clear();
				  search_odrer_uomlist.clear();
				  search_order_id_uomlist.clear();
				  search_product_cat_id_list.clear();
				  search_product_filter_name_list.clear();
				  search_porductfilteridlist.clear();
				  search_porductisspaciallist.clear();
				  search_porductspacialpricelist.clear();
				  search_porductcompanypricelist.clear();
				  search_porductIsAvailablelist.clear();
				  search_porductqty.clear();
				for(int s=0;s<productnamelist.size();s++)
				{
					search_productidlist.add(productidlist.get(s));
		    		search_productidlist_clone.add(productidlist_clone.get(s));
		    		
		    		
		    		search_productnamelist.add(productnamelist.get(s));
		    		search_UnitId.add(UnitId.get(s));
		    		
		    		search_codelist.add(codelist.get(s));
		    		search_pricelist.add(pricelist.get(s));
		    		search_imagelist.add(imagelist.get(s));
		    		search_descriptionlist.add(descriptionlist.get(s));
		    		search_uomlist.add(uomlist.get(s));
		    		search_odrer_uomlist.add(odrer_uomlist.get(s));
		    		search_order_id_uomlist.add(order_id_uomlist.get(s));
		    		search_product_cat_id_list.add(product_cat_id_list.get(s));
		    		search_porductfilteridlist.add(porductfilteridlist.get(s));
		    		search_product_filter_name_list.add(product_filter_name_list.get(s));
		    		
		    		search_porductisspaciallist.add(porductisspaciallist.get(s));
		    		search_porductspacialpricelist.add(porductspacialpricelist.get(s));
		    		
		    		search_porductcompanypricelist.add(porductcompanypricelist.get(s));
		    		search_porductIsAvailablelist.add(porductIsAvailablelist.get(s));
		    		
		    		
		    		search_porductqty.add(porductqty.get(s));					
				}
			} catch (Exception e) {
				
			}
			
			// The size check comes first, so Err, which is still null when no product was parsed,
			// is read only when at least one product exists. A "No Data" marker on the last
			// product hides the list even though rows were parsed.
			if(productnamelist.size()<1)
			{
				noitems.setVisibility(View.VISIBLE);
				listmain.setVisibility(View.GONE);
			}
			else if(productnamelist.size()>=1&&Err.matches("No Data"))
			{
				noitems.setVisibility(View.VISIBLE);
				listmain.setVisibility(View.GONE);
			}
			else
			{
				noitems.setVisibility(View.GONE);
				listmain.setVisibility(View.VISIBLE);
			}	
			// The adapter is set in every case, and then the blocking progress dialog is closed.
			listmain.setAdapter(new ImageAdapter(ac));
			progressDialogForGetProductFilters.dismiss();
		}
	}
}
