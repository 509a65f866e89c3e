/*
 * Lists customers fetched page by page from the GetRepCustomerPaging service for the id in
 * Login_Screen.rap_userid, with a second list for text searches over the same service. Each fetch
 * is an AsyncTask that posts a JSON body holding that id, a page index and a search text, and
 * appends the returned rows to parallel string lists. Its onPostExecute then starts the task for
 * the next page while fewer rows are held than the server's TotalCount and no cancel flag is set.
 * The main and search chains keep separate lists, page counters, totals and dialogs, and the
 * search chain also carries a generation number so pages of an older search are dropped. Tapping a
 * row empties the shared cart state in GlobalClassForThisApp, saves that customer's fields to the
 * SELECTED_CUSTOMAR preferences and opens Dash_bord_Large.
 */
package com.ixrabex.coding;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.beldator.ActivitySwipeDetector;
import com.beldator.GlobalClassForThisApp;
import com.beldator.Login_Screen;
import com.beldator.PostMethodClass;
import com.beldator.R;
import com.beldator.SwipeInterface;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Search_bycust_Large extends Activity implements  SwipeInterface{
	
	private   LayoutInflater inflater=null;
	 ListView listmain,listsearch;
	/**
	 * Parallel lists for the main list: the page handler adds one entry to each per returned row,
	 * so index i in every list describes the same customer as namelist.get(i).
	 */
	ArrayList<String> namelist =new ArrayList<String>();
	ArrayList<String> idlist =new ArrayList<String>();
	ArrayList<String> usr_image=new ArrayList<String>();
	ArrayList<String> usr_alpha_code=new ArrayList<String>();
	ArrayList<String> error_list=new ArrayList<String>();
	
	ArrayList<String> deliverycharges=new ArrayList<String>();
	ArrayList<String> minFreedeliveryamt=new ArrayList<String>();
	ArrayList<String> isfreedelivery=new ArrayList<String>();
	
	/**
	 * Search counterparts of the lists above, filled only by the search chain and emptied on each
	 * Enter press.
	 */
	ArrayList<String> search_deliverycharges=new ArrayList<String>();
	ArrayList<String> search_minFreedeliveryamt=new ArrayList<String>();
	ArrayList<String> search_isfreedelivery=new ArrayList<String>();
	
	ArrayList<String> searchnamelist =new ArrayList<String>();
	ArrayList<String> searchidlist =new ArrayList<String>();
	ArrayList<String> searchusr_image=new ArrayList<String>();
	ArrayList<String> searchusr_alpha_code=new ArrayList<String>();
	ArrayList<String> searcherror_list=new ArrayList<String>();
	
	String response;
	String searchresponseText;
	private ProgressDialog progressDialog;
	AlertDialog alertDialog;
	/**
	 * Set on row tap to the name as shown in the row, with '@' already turned into '/'.
	 */
	public static String appusername;
	static String appuserid;
	String uri;
	String responseText;
	EditText searchedt;
	ImageAdapter adapter;
	ImageAdapterSearch searchadapter;
	Activity ac;
	String    editcheckstr;
	private SharedPreferences pref0;
	private String custamername;
	private String usr_images;
	private String custamerid = "0";
	private String repcheck;
	
	private ProgressDialog progressDialogSearch;
	private SharedPreferences pref1;
	private String rep_custamername;
	private String rep_custamerid = "0";
	private String rep_repcheck;
	private String rep_usr_image;
	/**
	 * Next page index the search chain will request; it is reset to 1 for each new search, and the
	 * value 1 also selects the first-page branch (dialog, setAdapter).
	 */
	int searchposition=1;
	int searchtotle_count;
	/**
	 * Checked after each search page arrives; when true, no further search page is requested.
	 */
	boolean searchcanceltrue = false;
	/**
	 * Raised on every Enter press; each search task copies it at construction and discards its
	 * result if the value has changed since.
	 */
	int searchgeneration = 0;
	String searchtext = "";
	/**
	 * True from a main task's onPreExecute until its onPostExecute, so the text watcher does not
	 * start a second, overlapping main chain.
	 */
	boolean mainloading = false;
	/**
	 * Server-reported total for the main list, taken from the TotalCount of the last row parsed;
	 * it stays 0 until a page parses.
	 */
	int totle_count;
	boolean canceltrue = false;
	String Error = "";
	final Context context = this;
	/**
	 * Next main page index, starting at 1; it is advanced after every page, whether that page
	 * parsed or not.
	 */
	int position = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_by_cst);
		// Swipes on the main layout are reported to the SwipeInterface methods at the end of this
		// class.
		findViewById(R.id.mainlay).setOnTouchListener(new ActivitySwipeDetector(this));
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		listmain = (ListView)findViewById(R.id.listmain);
		listsearch = (ListView)findViewById(R.id.listsearch);
		
		 pref1=getSharedPreferences("LOGINUSER", Context.MODE_PRIVATE); 
		 pref1.edit();
		 // Saved values are read with "0" as the result when a key has never been written.
		 rep_custamername=pref1.getString("Rap_User_name","0");
		 rep_custamerid=pref1.getString("Rap_User_id","0");
		 rep_repcheck=pref1.getString("Rap_Rapcheck","0");
		 rep_usr_image=pref1.getString("Rap_User_Image","0");
		 
		pref0=getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE); 
		 custamername=pref0.getString("User_name","0");
		 custamerid=pref0.getString("User_id","0");
		 repcheck=pref0.getString("Rapcheck","0");
		 usr_images=pref0.getString("User_Image","0");
		 
		ac = this;
		adapter = new ImageAdapter(ac);
		searchadapter = new ImageAdapterSearch(ac);
		searchedt = (EditText)findViewById(R.id.editText1);
		LinearLayout ffff = (LinearLayout)findViewById(R.id.main);
		ffff.requestFocus(); 
		
		AsyncTaskForGetRepCustomer myWebFetch = new AsyncTaskForGetRepCustomer();
		// Starts the main chain with page 1, which shows the progress dialog and, on its result,
		// sets the adapter.
		myWebFetch.execute(new Void[0]);
		
		searchedt.setOnKeyListener(new View.OnKeyListener() {
	        public boolean onKey(View v, int keyCode, KeyEvent event) {
	            // If the event is a key-down event on the "enter" button
	            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
	                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
	              // Perform action on key press
	            	
	            	searchnamelist.clear();
		        	searchidlist.clear();
		        	searchusr_image.clear();
		        	searchusr_alpha_code.clear();
		        	searcherror_list.clear();
		        	
		        	search_deliverycharges.clear();
		        	search_minFreedeliveryamt.clear();
		        	search_isfreedelivery.clear();
		        	
		        	listmain.setVisibility(View.INVISIBLE);
		        	listsearch.setVisibility(View.VISIBLE);
		        	searchcanceltrue=false;
		        	// Detaching the adapter blanks the search list until the first page of the new
		        	// search sets it again.
		        	listsearch.setAdapter(null);
		        	hideKeyboard(v);
		        	// Resetting to 1 makes the new chain show its dialog and set the adapter;
		        	// raising the generation makes any page still in flight from the previous
		        	// search return without touching the lists.
		        	searchposition =1;
		        	searchgeneration++;
		        	// The text is copied once here, so every page of this chain sends the same
		        	// SearchText even if the field is edited meanwhile.
		        	searchtext = searchedt.getText().toString();
		        	
		        	AsyncTaskForGetRepCustomerSearch myWebFetch = new AsyncTaskForGetRepCustomerSearch();
				    myWebFetch.execute(new Void[0]);
		          
	              return true;
	            }
		    
	            return false;
	          }
		});
		
		searchedt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				String ss=searchedt.getText().toString();
				// Emptying the field stops the search chain and shows the main list again.
				// position is not reset, so when no main page is loading, the task started here
				// asks for the next main page and appends it to the rows already loaded. Because
				// position is not 1, no dialog appears.
				if(ss.isEmpty()){
					// The generation is left unchanged, so a search page already in flight is
					// still appended to the hidden search list but starts no further page.
					searchcanceltrue = true;
					listmain.setVisibility(View.VISIBLE);
		        	listsearch.setVisibility(View.INVISIBLE);
					if(!mainloading){
					AsyncTaskForGetRepCustomer myWebFetch = new AsyncTaskForGetRepCustomer();
					myWebFetch.execute(new Void[0]);
					}
					
				}
			}
	    });
		
	}
	/**
	 * Closes the soft keyboard attached to the window of the given view, here the search field.
	 */
	public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =(InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
	
	

	@Override
	public void onBackPressed() {
		// Both flags are set so any chain still running stops after its current page instead of
		// requesting more.
		canceltrue = true;
	    searchcanceltrue = true;
	    super.onBackPressed();
	    // Called after super.onBackPressed so the slide animation applies to leaving this screen.
	    overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
	}

	/**
	 * One page of the unfiltered customer list; each instance chains the next from onPostExecute,
	 * so only one main request is outstanding at a time.
	 */
	class AsyncTaskForGetRepCustomer extends AsyncTask<Void, Void, Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mainloading = true;
			// Only the first page shows the blocking dialog; later pages load silently behind the
			// visible list.
			if(position == 1){ showProgressBar();}
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
			    JSONObject object=new JSONObject();
			    // If rap_userid is not a number, parseInt throws, the empty catch swallows it and
			    // no request is sent for this page.
			    object.put("CustomerId",Integer.parseInt(Login_Screen.rap_userid));
			    object.put("PageIndex", position);
			    object.put("SearchText", "");
			    String imagedata = object.toString();
				System.out.println("Array to put new item   " + imagedata);
				PostMethodClass.methodname = "GetRepCustomerPaging";
				PostMethodClass.executeHttpPostFor(imagedata);
				// PostMethodClass reports the reply through its static responseText, which is read
				// straight after the call returns.
				responseText = PostMethodClass.responseText;
			 }
			 catch (Exception e) {
			}
			
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			mainloading = false;
			try{
		    	System.out.println("recived user names     "+responseText);
		    	// The reply is expected to be a JSON array of customer objects; any parse or
		    	// missing-key error is swallowed and skips the rest of this page.
		    	String responseText=Search_bycust_Large.this.responseText;
		    	JSONArray settingdetail = new JSONArray(responseText);
		    	for (int i = 0; i < settingdetail.length(); i++)   {
		    	JSONObject jsonobj = settingdetail.getJSONObject(i);

		    	namelist.add(jsonobj.getString("CustomerName"));
		    	idlist.add(jsonobj.getString("ID"));
		    	
		    	deliverycharges.add(String.valueOf(jsonobj.getInt("DeliveryCharges")));
			 	minFreedeliveryamt.add(String.valueOf(jsonobj.getInt("MinFreeDeliveryAmt")));
			 	isfreedelivery.add(String.valueOf(jsonobj.getBoolean("IsFreeDelivery"))); 
			 	
			 	usr_alpha_code.add(jsonobj.getString("AlphaCode"));
		    	// Every row carries the total; the last parsed row's value is kept. For example,
		    	// with TotalCount 45 the chain goes on while fewer than 45 rows are held.
		    	totle_count=jsonobj.getInt("TotalCount");
		    	usr_image.add(jsonobj.getString("CustomerImage"));
		    	error_list.add(jsonobj.getString("Err"));
		    	}
			}
			catch (Exception e) {
			}
			// Keep requesting the next page until all customers are loaded
			if(position == 1){
				position++;
				// The adapter is attached only once, on the first page; later pages refresh it
				// through notifyDataSetChanged.
				listmain.setAdapter( adapter);
				// Like the search chain, the main chain goes on only while fewer than TotalCount
				// rows are loaded.
				if(namelist.size() < totle_count){
			        if(canceltrue){
			        	AsyncTaskForGetRepCustomer myWebFetch_paging = new AsyncTaskForGetRepCustomer();
					    myWebFetch_paging.cancel(true);
			        }else{
			        	AsyncTaskForGetRepCustomer myWebFetch = new AsyncTaskForGetRepCustomer();
			        	myWebFetch.execute(new Void[0]);
			        }
				}
			    // Dismisses the dialog shown by showProgressBar for page 1. If page 1 fails to
			    // parse, totle_count stays 0, the size check 0 < 0 fails and the chain ends here.
			    progressDialog.dismiss();
			}
			else{
				position ++;
				// The first visible row is read before the refresh and restored after it, so
				// appending a page does not move the user's scroll position.
				int currentPosition = listmain.getFirstVisiblePosition();
				System.out.println("currentPosition       " + currentPosition);
				if(namelist.size() < totle_count){
			        if(canceltrue){
			        	AsyncTaskForGetRepCustomer myWebFetch_paging = new AsyncTaskForGetRepCustomer();
					    myWebFetch_paging.cancel(true);
			        }else{
			        	AsyncTaskForGetRepCustomer myWebFetch = new AsyncTaskForGetRepCustomer();
			        	myWebFetch.execute(new Void[0]);
			        }
				}
				adapter.notifyDataSetChanged();
				listmain.setSelection(currentPosition);
			}
		}
		
	}
	/**
	 * Same paging loop as the main task but over the search lists, sending searchtext and
	 * searchposition.
	 */
	class AsyncTaskForGetRepCustomerSearch extends AsyncTask<Void, Void, Void>{
		/**
		 * Initialised when the task is constructed, which happens on the UI thread right before
		 * execute.
		 */
		final int generation = searchgeneration;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(searchposition == 1){ showProgressBarSearch();}
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
			    JSONObject object=new JSONObject();
			    object.put("CustomerId",Integer.parseInt(Login_Screen.rap_userid));
			    object.put("PageIndex", searchposition);
			    object.put("SearchText", searchtext);
			    String imagedata = object.toString();
				System.out.println("Array to put new item   " + imagedata);
				PostMethodClass.methodname = "GetRepCustomerPaging";
				PostMethodClass.executeHttpPostFor(imagedata);
				searchresponseText = PostMethodClass.responseText;
			 }
			 catch (Exception e) {
			}
			
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Example: the search for "ab" is at generation 1 with page 2 in flight; Enter on
			// "abc" raises it to 2, so that late page returns here without appending rows or
			// starting page 3.
			if(generation != searchgeneration){ return; }
			try{
		    	System.out.println("search    recived user names     "+searchresponseText);
		    	String responseText=Search_bycust_Large.this.searchresponseText;
		    	JSONArray settingdetail = new JSONArray(responseText);
		    	for (int i = 0; i < settingdetail.length(); i++)   {
		    	JSONObject jsonobj = settingdetail.getJSONObject(i);

		    	searchnamelist.add(jsonobj.getString("CustomerName"));
		    	searchidlist.add(jsonobj.getString("ID"));
		    	
		    	search_deliverycharges.add(String.valueOf(jsonobj.getInt("DeliveryCharges")));
		    	search_minFreedeliveryamt.add(String.valueOf(jsonobj.getInt("MinFreeDeliveryAmt")));
		    	search_isfreedelivery.add(String.valueOf(jsonobj.getBoolean("IsFreeDelivery"))); 
		    	
		    	searchusr_alpha_code.add(jsonobj.getString("AlphaCode"));
		    	// Total of matches for this search text, taken from the last row parsed and
		    	// compared with searchnamelist.size() below.
		    	searchtotle_count=jsonobj.getInt("TotalCount");
		    	searchusr_image.add(jsonobj.getString("CustomerImage"));
		    	searcherror_list.add(jsonobj.getString("Err"));
		    	}
			}
			catch (Exception e) {
			}
			if(searchposition == 1){
				searchposition++;
				listsearch.setAdapter(searchadapter);
				if(searchnamelist.size() < searchtotle_count){
					if(searchcanceltrue){
						AsyncTaskForGetRepCustomerSearch myWebFetch_paging = new AsyncTaskForGetRepCustomerSearch();
			            myWebFetch_paging.cancel(true);
					}else{
						AsyncTaskForGetRepCustomerSearch myWebFetch = new AsyncTaskForGetRepCustomerSearch();
				        myWebFetch.execute(new Void[0]);
					}
				}
			    // Dismisses the dialog shown by showProgressBarSearch for the first page of this
			    // search.
			    progressDialogSearch.dismiss();
			}else{
				searchposition ++;
				int currentPosition = listsearch.getFirstVisiblePosition();
				System.out.println(searchnamelist.size()+"      searchnamelist.size()       "+searchtotle_count);
				if(searchnamelist.size() < searchtotle_count){
					if(searchcanceltrue){
						AsyncTaskForGetRepCustomerSearch myWebFetch_paging = new AsyncTaskForGetRepCustomerSearch();
				        myWebFetch_paging.cancel(true);
					}else{
						AsyncTaskForGetRepCustomerSearch myWebFetch = new AsyncTaskForGetRepCustomerSearch();
				        myWebFetch.execute(new Void[0]);
					}
				}
				searchadapter.notifyDataSetChanged();
				listsearch.setSelection(currentPosition);
			}
		}
		
	}
	/**
	 * Adapter over namelist and idlist; each row's tap selects that customer and leaves this
	 * screen.
	 */
	public class ImageAdapter extends BaseAdapter {
		
	    public ImageAdapter(Context c){
		
	    }

	    public int getCount() {
	    	return namelist.size();
	    }

	    public Object getItem(int position) {
	    	return null;
	    }

	    public long getItemId(int position) {
	    	return 0;
	    }

	    // Inflates a new row for each customer
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	// convertView is not reused: every call inflates a fresh row and gives it its own
	    	// holder and click listener.
	    	inflater = LayoutInflater.from(ac);
	    	final ViewHolder vh =new ViewHolder();
	    	// The row index is kept in the holder so the click handler reads all parallel lists at
	    	// the row that was tapped.
	    	vh.postion=position;
	    	vh.view=convertView;
	    	
	    	View view = inflater.inflate(R.layout.listrow_pantry_large, null);
	    	vh.textname= (TextView) view.findViewById(R.id.textView1);
	    
	    	vh.userid = (TextView) view.findViewById(R.id.userid);
	    	
	    	// The '@' to '/' swap affects only the displayed name; the preference below stores the
	    	// unchanged entry from namelist.
	    	vh.textname.setText( namelist.get(position).replace("@", "/"));
	    	vh.userid.setText(idlist.get(position) );
	    	view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
			    	
			    	// The shared cart and comment lists are emptied before the new customer is
			    	// stored, so Dash_bord_Large opens with no items or comments.
			    	GlobalClassForThisApp.cart_list_item_name.clear();
			    	GlobalClassForThisApp.isFirstTimeGetFocused.clear();
			    	GlobalClassForThisApp.cart_list_item_id.clear();
			    	GlobalClassForThisApp.cart_list_item_order_unit_id.clear();
			    	GlobalClassForThisApp.cart_list_item_order_unit.clear();
			    	GlobalClassForThisApp.cart_product_cat_id_list.clear();
			    	GlobalClassForThisApp.cart_list_item_desc.clear();
			    	GlobalClassForThisApp.cart_list_item_code.clear();
			    	GlobalClassForThisApp.cart_list_item_filtername.clear();
			    	GlobalClassForThisApp.cart_list_item_Umo.clear();
			    	GlobalClassForThisApp.cart_list_item_price.clear();
			    	GlobalClassForThisApp.cart_list_item_qty.clear();
			    	GlobalClassForThisApp.cart_list_item_spcl_image.clear();
			    	GlobalClassForThisApp.cart_list_item_companyprice.clear();
			    	GlobalClassForThisApp.cart_list_item_spcl_price.clear();
			    	GlobalClassForThisApp.cart_list_item_isspacial_price.clear();
			    	GlobalClassForThisApp.porductIsAvailable.clear();
			    	GlobalClassForThisApp.cart_list_item_weight.clear();
			    	GlobalClassForThisApp.cart_list_item_type_cut.clear();
			    	GlobalClassForThisApp.cart_list_item_speciel_instruction.clear();
			    	GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.clear();
			    	GlobalClassForThisApp.commentlist.clear();
			    	GlobalClassForThisApp.commentidlist.clear();
			    	GlobalClassForThisApp.cart_list_item_comment.clear();
			    	GlobalClassForThisApp.commentstr="nothing";
			    	GlobalClassForThisApp.commentidstr="0";
			    	appusername=vh.textname.getText().toString();
			    	appuserid=vh.userid.getText().toString();
			    	custamername=vh.textname.getText().toString();
			    	custamerid=vh.userid.getText().toString();
			    
			    
			    	pref0 = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE); 
					  SharedPreferences.Editor editor1 = pref0.edit();
					  editor1.putString("User_name",namelist.get(vh.postion));
					  
					  // Stored as the text "true", as with every value in this editor.
					  editor1.putString("Rapcheck",String.valueOf("true"));
					  
					  editor1.putString("User_id",idlist.get(vh.postion));
					  editor1.putString("Account_check",error_list.get(vh.postion));
					  editor1.putString("User_Image",usr_image.get(vh.postion));
					  
					  editor1.putString("deliverycharges",deliverycharges.get(vh.postion));
					  editor1.putString("minFreedeliveryamt",minFreedeliveryamt.get(vh.postion));
					  editor1.putString("isfreedelivery",String.valueOf(isfreedelivery.get(vh.postion)));
					  
				
				  // commit writes synchronously, so the values are in the preferences before
				  // Dash_bord_Large is started.
				  editor1.commit();
			    	GlobalClassForThisApp.commentstr="nothing";
			    	GlobalClassForThisApp.commentidstr="0";
			    	
			    	// Stops the main paging chain after its current page; the search chain is left
			    	// running.
			    	canceltrue = true;
			    	
			    	Intent intn=new Intent(getApplicationContext(),Dash_bord_Large.class);
					startActivity(intn);
				}
			});
	    	
	    

	        return view;
	    }
	    
	    class ViewHolder {
	    	TextView textname;
	    	TextView userid;
	    	int postion;
	    	View view;
		}
	}
	
	
	
	
	/**
	 * Same as ImageAdapter but reading the search lists, for rows found by the current search.
	 */
	public class ImageAdapterSearch extends BaseAdapter {
		
	    public ImageAdapterSearch(Context c){
		
	    }

	    public int getCount() {
	    	return searchnamelist.size();
	    }

	    public Object getItem(int position) {
	    	return null;
	    }

	    public long getItemId(int position) {
	    	return 0;
	    }

	    // Inflates a new row for each customer found by the search
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	inflater = LayoutInflater.from(ac);
	    	final ViewHolder vh =new ViewHolder();
	    	vh.postion=position;
	    	vh.view=convertView;
	    	
	    	View view = inflater.inflate(R.layout.listrow_pantry_large, null);
	    	vh.textname= (TextView) view.findViewById(R.id.textView1);
	    
	    	vh.userid = (TextView) view.findViewById(R.id.userid);
	    	
	    	// The '@' to '/' swap applies only to the shown text; the stored User_name keeps the
	    	// raw search entry.
	    	vh.textname.setText( searchnamelist.get(position).replace("@", "/"));
	    	vh.userid.setText(searchidlist.get(position) );
	    	view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
			    	
			    	GlobalClassForThisApp.cart_list_item_name.clear();
			    	GlobalClassForThisApp.isFirstTimeGetFocused.clear();
			    	GlobalClassForThisApp.cart_list_item_id.clear();
			    	GlobalClassForThisApp.cart_list_item_order_unit_id.clear();
			    	GlobalClassForThisApp.cart_list_item_order_unit.clear();
			    	GlobalClassForThisApp.cart_product_cat_id_list.clear();
			    	GlobalClassForThisApp.cart_list_item_desc.clear();
			    	GlobalClassForThisApp.cart_list_item_code.clear();
			    	GlobalClassForThisApp.cart_list_item_filtername.clear();
			    	GlobalClassForThisApp.cart_list_item_Umo.clear();
			    	GlobalClassForThisApp.cart_list_item_price.clear();
			    	GlobalClassForThisApp.cart_list_item_qty.clear();
			    	GlobalClassForThisApp.cart_list_item_spcl_image.clear();
			    	GlobalClassForThisApp.cart_list_item_companyprice.clear();
			    	GlobalClassForThisApp.cart_list_item_spcl_price.clear();
			    	GlobalClassForThisApp.cart_list_item_isspacial_price.clear();
			    	GlobalClassForThisApp.porductIsAvailable.clear();
			    	GlobalClassForThisApp.cart_list_item_weight.clear();
			    	GlobalClassForThisApp.cart_list_item_type_cut.clear();
			    	GlobalClassForThisApp.cart_list_item_speciel_instruction.clear();
			    	GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.clear();
			    	GlobalClassForThisApp.commentlist.clear();
			    	GlobalClassForThisApp.commentidlist.clear();
			    	GlobalClassForThisApp.cart_list_item_comment.clear();
			    	GlobalClassForThisApp.commentstr="nothing";
			    	GlobalClassForThisApp.commentidstr="0";
			    	appusername=vh.textname.getText().toString();
			    	appuserid=vh.userid.getText().toString();
			    	custamername=vh.textname.getText().toString();
			    	custamerid=vh.userid.getText().toString();
			    
			    
			    	pref0 = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE); 
					  SharedPreferences.Editor editor1 = pref0.edit();
					  editor1.putString("User_name",searchnamelist.get(vh.postion));
					  
					  editor1.putString("Rapcheck",String.valueOf("true"));
					  
					  editor1.putString("User_id",searchidlist.get(vh.postion));
					  editor1.putString("Account_check",searcherror_list.get(vh.postion));
					  editor1.putString("User_Image",searchusr_image.get(vh.postion));
					  
					  editor1.putString("deliverycharges",search_deliverycharges.get(vh.postion));
					  editor1.putString("minFreedeliveryamt",search_minFreedeliveryamt.get(vh.postion));
					  editor1.putString("isfreedelivery",String.valueOf(search_isfreedelivery.get(vh.postion)));
					  
				
				  editor1.commit();
				    	GlobalClassForThisApp.commentstr="nothing";
				    	GlobalClassForThisApp.commentidstr="0";
				    	// Unlike the main adapter, a tap here stops both chains after their
				    	// current pages.
				    	canceltrue = true;
				    	searchcanceltrue = true;
				    	Intent intn=new Intent(getApplicationContext(),Dash_bord_Large.class);
						startActivity(intn);
				}
			});
	    	
	    

	        return view;
	    }
	    
	    class ViewHolder {
	    	TextView textname;
	    	TextView userid;
	    	int postion;
	    	View view;
		}
	}
	
	
	/**
	 * Returns true when either the mobile or the Wi-Fi network is connected or connecting, and
	 * false in every other state.
	 */
	public final boolean isInternetOn() {

		// get Connectivity Manager object to check connection
		ConnectivityManager connec =
				(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

		// Check for network connections
		if ( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTED ||
				connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTING ||
				connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTING ||
				connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTED ) {

			return true;

		}else if (
				connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.DISCONNECTED ||

				connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.DISCONNECTED  ) {

			return false;
		}
		return false;
	}
	
	/**
	 * Blocking dialog for the first main page; setCancelable(false) keeps it up until that page's
	 * onPostExecute dismisses it.
	 */
	public void showProgressBar(){
		progressDialog = new ProgressDialog(ac);
		progressDialog.setTitle("Processing...");
		progressDialog.setMessage("Please wait.");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}
	
	 /**
	  * Kept in its own field so the search chain dismisses its own dialog and never the main one.
	  */
	 public void showProgressBarSearch(){
	    	progressDialogSearch = new ProgressDialog(ac);
			progressDialogSearch.setTitle("Processing...");
			progressDialogSearch.setMessage("Please wait.");
			progressDialogSearch.setCancelable(false);
			progressDialogSearch.setIndeterminate(true);
			progressDialogSearch.show();
	    }
	
	

	@Override
	public void right2left(View v) {
		
	}

	@Override
	public void left2right(View v) {
		// A left-to-right swipe on the main layout opens Menue_View; this screen stays on the back
		// stack.
		Intent intn=new Intent(getApplicationContext(),Menue_View.class);
		startActivity(intn);
	}

	@Override
	public void top2bottom(View v) {
		
	}

	@Override
	public void bottom2top(View v) {
		
	}
}
