/*
 * Shows the logged-in rep's customer list and a separate search list, each filled page by page
 * from the GetRepCustomerPaging request. Each page has its own AsyncTask, which builds a JSON body
 * with the rep id, page index and search text and passes it to PostMethodClass. Back on the UI
 * thread, the task appends each returned customer to a set of parallel lists and, while fewer rows
 * are held than the reported TotalCount, starts the next page itself. Pressing Enter in the search
 * box restarts the search chain on the search ListView, and emptying the box switches back to the
 * main ListView. Tapping a row clears the shared cart lists in GlobalClassForThisApp, saves that
 * customer to the SELECTED_CUSTOMAR preferences and opens DashBord, setting both cancel flags so
 * no chain starts another page.
 */
package com.beldator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is passed to an ActivitySwipeDetector as a SwipeInterface; of the four callbacks
 * below, only left2right does anything.
 */
public class Search_bycust extends Activity implements SwipeInterface{
	
   ListView listsearch;
   AlertDialog alertDialog;
   String response;
   String responseText,searchresponseText;
   Activity ac;
   ListView listmain;
   ImageView bottombar;
   TextView username;
   EditText searchedt;
   ImageAdapter adapter;
   ImageAdapterSearch searchadapter;
   private LayoutInflater inflater=null;
   /**
    * Parallel lists for the main list: index i in each list holds a field of the same customer,
    * appended in one pass per JSON row, and a row tap reads all of them at that row's position.
    */
   ArrayList<String> namelist = new ArrayList<String>();
   ArrayList<String> idlist = new ArrayList<String>();
   ArrayList<String> usr_image = new ArrayList<String>();
   ArrayList<String> error_list = new ArrayList<String>();
   ArrayList<String> usr_alpha_code = new ArrayList<String>();
   ArrayList<String> deliverycharges = new ArrayList<String>();
   ArrayList<String> minFreedeliveryamt = new ArrayList<String>();
   ArrayList<String> isfreedelivery = new ArrayList<String>();
   
   /**
    * Search-result counterparts of the main lists; Enter clears them and ImageAdapterSearch reads
    * them.
    */
   ArrayList<String> search_deliverycharges = new ArrayList<String>();
   ArrayList<String> search_minFreedeliveryamt = new ArrayList<String>();
   ArrayList<String> search_isfreedelivery = new ArrayList<String>();
   
   ArrayList<String> searchnamelist = new ArrayList<String>();
   ArrayList<String> searchidlist = new ArrayList<String>();
   ArrayList<String> searchusr_image = new ArrayList<String>();
   ArrayList<String> searchusr_alpha_code = new ArrayList<String>();
   ArrayList<String> searcherror_list = new ArrayList<String>();
   /**
    * Next page index to request for the search; the value 1 marks the first page, which shows the
    * progress dialog and attaches the adapter.
    */
   int searchposition=1;
   /**
    * When true, a finished search page does not start the next one; set on back, on a row tap and
    * when the box is emptied, and cleared again on Enter.
    */
   boolean searchcanceltrue=false;
   /**
    * Set in each search task's onPreExecute, so it points at the latest page task and a new Enter
    * can cancel it.
    */
   AsyncTaskForGetRepCustomerSearch currentSearchTask;
   
    String uri,editcheckstr,usr_imagee;
    String Error="";
    private ProgressDialog progressDialog;
    private ProgressDialog progressDialogSearch;
    final Context context = this;
    /**
     * position is the main list's next page index; the two counts hold the last TotalCount read,
     * or the row count after a parse failure, which ends paging.
     */
    int position=1,totle_count,searchtotle_count;
    private SharedPreferences pref0,pref1;
    private String usr_images,repcheck,custamername,custamerid="0",rep_custamerid="0",rep_usr_image,rep_repcheck,rep_custamername;
    /**
     * Stops the main list's page chain; set on back and on a row tap, and not reset anywhere in
     * this class.
     */
    boolean canceltrue=false;
   
   @Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.search_bycst);
       
       // Missing keys fall back to the string "0"; of these values only the rep name is shown on
       // screen.
       pref1 = getSharedPreferences("LOGINUSER", MODE_PRIVATE);
	   SharedPreferences.Editor editor1 = pref1.edit();
	   rep_custamername = pref1.getString("Rap_User_name", "0");
	   rep_custamerid = pref1.getString("Rap_User_id", "0");
	   rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
	   rep_usr_image = pref1.getString("Rap_User_Image", "0");
       
	   // Values of the customer saved by an earlier row tap; usr_images seeds usr_imagee below.
	   pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
	   custamername = pref0.getString("User_name", "0");
       custamerid = pref0.getString("User_id", "0");
       repcheck = pref0.getString("Rapcheck", "0");
       usr_images = pref0.getString("User_Image", "0");
       
       
       // The detector receives this activity so it can call the swipe callbacks defined below.
       ActivitySwipeDetector swipe = new ActivitySwipeDetector(this);
       RelativeLayout swipe_layout = (RelativeLayout) findViewById(R.id.mainlay);
 	   swipe_layout.setOnTouchListener(swipe);
 	   
 	  overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
       
       listmain = (ListView) findViewById(R.id.listmain);
       listsearch = (ListView) findViewById(R.id.listsearch);
       
       ac =this;
       adapter = new ImageAdapter(ac);
       searchadapter = new ImageAdapterSearch(ac);
       
       usr_imagee=usr_images;
       
       username = (TextView) findViewById(R.id.username);
       username.setText(rep_custamername);
       
       searchedt = (EditText) findViewById(R.id.searchbar);
       
       // Starts page 1 of the main list; each finished page may start the next.
       AsyncTaskForGetRepCustomer myWebFetch = new AsyncTaskForGetRepCustomer();
       myWebFetch.execute();
       
       searchedt.setOnKeyListener(new View.OnKeyListener() {

   	    @Override
   	    public boolean onKey(View v, int keyCode, KeyEvent event) {

   	        // If the event is a key-down event on the "enter" button
   	        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
   	            (keyCode == KeyEvent.KEYCODE_ENTER)) {

   	        	// All search lists are cleared together so their indices stay aligned when the new
   	        	// results are appended.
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
                   
                   // The old adapter is detached here; page 1 of the new search attaches it again.
                   listsearch.setAdapter(null);

                   hideKeyboard(v);
                   
                   // Resetting to 1 makes the new task show the dialog and handle its result as
                   // page 1, and the zero count cannot trigger paging before TotalCount is read.
                   searchposition=1;
                   searchtotle_count=0;
                   // A cancelled AsyncTask skips onPostExecute, so a page still in flight cannot
                   // append to the lists just cleared.
                   if (currentSearchTask != null) currentSearchTask.cancel(true);
   	        	
   	        	AsyncTaskForGetRepCustomerSearch myWebFetch = new AsyncTaskForGetRepCustomerSearch();
   	        	myWebFetch.execute();
   	        	
   	            return true;
   	        }
   	        return false;
   	    }
   	});
       
       searchedt.addTextChangedListener(new TextWatcher() {
           
           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

           }
           
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count,
                   int after) {
           }

           @Override
           public void afterTextChanged(Editable s) {
        	   // An emptied search box switches back to the full customer list
        	   if(searchedt.getText().toString().isEmpty())
        	   {
        		   // This stops any running search chain at its next page check. Neither the main
        		   // lists nor position are reset here, so the fetch below sends the current
        		   // position as PageIndex and appends whatever comes back.
        		   searchcanceltrue=true;
        		listmain.setVisibility(View.VISIBLE);
   	        	listsearch.setVisibility(View.INVISIBLE);
        		        		 
        		 AsyncTaskForGetRepCustomer myWebFetch = new AsyncTaskForGetRepCustomer();
                 myWebFetch.execute();
        		   
              }
           }
       });
              
   }
   
   /**
    * Closes the soft keyboard of the window that holds the given view.
    */
   public void hideKeyboard(View view) {
       InputMethodManager inputMethodManager =(InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
       inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
   }   
   
   @Override
	public void onBackPressed() {
		// Both flags are set before leaving so neither page chain starts further tasks.
		canceltrue=true;
		searchcanceltrue=true;
		super.onBackPressed();
		
		overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
	}
  
   /**
    * Returns true when the mobile or Wi-Fi network is connected or connecting; both remaining
    * paths return false.
    */
   public final boolean isInternetOn() {
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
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
    * The dialog cannot be cancelled by the user, so it stays up until a page-1 main task dismisses
    * it in onPostExecute.
    */
   public void showProgressBar()
   {
       progressDialog =  new ProgressDialog(ac);
       progressDialog.setTitle("Processing...");
       progressDialog.setMessage("Please wait.");
       progressDialog.setCancelable(false);
       progressDialog.setIndeterminate(true);
       progressDialog.show();
   }
   
   /**
    * Same dialog for the search chain, kept in its own field so that a page-1 search task
    * dismisses this one.
    */
   public void showProgressBarSearch()
   {
       progressDialogSearch =  new ProgressDialog(ac);
       progressDialogSearch.setTitle("Processing...");
       progressDialogSearch.setMessage("Please wait.");
       progressDialogSearch.setCancelable(false);
       progressDialogSearch.setIndeterminate(true);
       progressDialogSearch.show();
   }

/**
 * Builds main-list rows from namelist and idlist; getCount follows namelist, so every other
 * parallel list must be at least as long.
 */
public class ImageAdapter extends BaseAdapter{
       
       
       
       public ImageAdapter(Context cntx)
       {
           
       }

       @Override
       public int getCount() {
           return namelist.size();
       }

       @Override
       public Object getItem(int arg0) {
           // Rows are read by position straight from the parallel lists, not through getItem.
           return null;
       }

       @Override
       public long getItemId(int arg0) {
           return 0;
       }

       @Override
       public View getView(int position, View convertView, ViewGroup parent) {
           
    	   
           // A new row is inflated on every call; the holder keeps the position so the click
           // listener reads the right index.
           inflater = LayoutInflater.from(ac);
           ViewHolder vh = new ViewHolder();
           vh.postion=position;
           vh.view=convertView;
           View view12 =  inflater.inflate(R.layout.list_row_pantrylist, null);
           vh.textname = (TextView) view12.findViewById(R.id.textView1);
           vh.userid = (TextView) view12.findViewById(R.id.userid);
           // Each @ in a name is shown as /, for example "A@B" displays as "A/B", while the stored
           // list keeps the @.
           vh.textname.setText((namelist.get(position)).replace("@", "/"));
           vh.userid.setText(idlist.get(position));
    
           view12.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    				
    				// Empties the shared cart and comment state so the next customer starts with
    				// no items.
    				GlobalClassForThisApp.cart_list_item_name.clear();
                    GlobalClassForThisApp.isFirstTimeGetFocused.clear();
                    GlobalClassForThisApp.cart_list_item_id.clear();
                    GlobalClassForThisApp.cart_list_item_order_unit_id.clear();
                    GlobalClassForThisApp.cart_list_item_order_unit.clear();
                    GlobalClassForThisApp.cart_product_cat_id_list.clear();
                    GlobalClassForThisApp.cart_list_item_desc.clear();
                    GlobalClassForThisApp.cart_list_item_code.clear();
                    GlobalClassForThisApp.porductIsAvailable.clear();
                    GlobalClassForThisApp.cart_list_item_filtername.clear();
                    GlobalClassForThisApp.cart_list_item_Umo.clear();
                    GlobalClassForThisApp.cart_list_item_price.clear();
                    GlobalClassForThisApp.cart_list_item_qty.clear();
                    GlobalClassForThisApp.cart_list_item_spcl_image.clear();
                    GlobalClassForThisApp.cart_list_item_companyprice.clear();
                    GlobalClassForThisApp.cart_list_item_spcl_price.clear();
                    GlobalClassForThisApp.cart_list_item_isspacial_price.clear();
                    GlobalClassForThisApp.cart_list_item_weight.clear();
                    GlobalClassForThisApp.cart_list_item_type_cut.clear();
                    GlobalClassForThisApp.cart_list_item_speciel_instruction.clear();
                    GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.clear();
                    GlobalClassForThisApp.commentlist.clear();
                    GlobalClassForThisApp.commentidlist.clear();
                    GlobalClassForThisApp.cart_list_item_comment.clear();
                    
                    GlobalClassForThisApp.commentstr="nothing";
                    GlobalClassForThisApp.commentidstr="0";
                    
                    // A null or empty usr_imagee is replaced with a fixed value here, but the
                    // User_Image preference below takes the row's own usr_image entry instead.
                    if(usr_imagee==null || usr_imagee.isEmpty())
                    {
                        usr_imagee="33333";
                    }
                    
                    System.out.println("usr_imagee     "+usr_imagee);
                    
                    
                    pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = pref0.edit();
                    // Every value comes from a parallel list at the same index, so each list must
                    // hold an entry for this row.
                    editor1.putString("User_name",namelist.get(vh.postion));
                    editor1.putString("Rapcheck", String.valueOf("true"));
                    editor1.putString("User_id",idlist.get(vh.postion));
                    editor1.putString("Account_check",error_list.get(vh.postion));
                    editor1.putString("User_Image",usr_image.get(vh.postion));
                    
                    editor1.putString("deliverycharges",deliverycharges.get(vh.postion));
      			  	editor1.putString("minFreedeliveryamt",minFreedeliveryamt.get(vh.postion));
      			  	editor1.putString("isfreedelivery",String.valueOf(isfreedelivery.get(vh.postion)));
      			  	
                    // commit writes synchronously, so the values are stored before DashBord is
                    // started.
                    editor1.commit();
                    GlobalClassForThisApp.commentstr="nothing";
                    GlobalClassForThisApp.commentidstr="0";
                    
                    // Stops both page chains so no more pages load after the dashboard opens.
                    canceltrue=true;
                    searchcanceltrue=true;
                    
                    
                    Intent intn = new Intent(getApplicationContext(), DashBord.class);
                    startActivity(intn);
    			}});
          return view12;
       }
       
       class ViewHolder
       {
           TextView textname,userid; 
           View view;
           int postion;
       }
       

   }


/**
 * Works like ImageAdapter but over the search lists and with the larger row layout.
 */
public class ImageAdapterSearch extends BaseAdapter{
       
       
       
       public ImageAdapterSearch(Context cntx)
       {
           
       }

       @Override
       public int getCount() {
           return searchnamelist.size();
       }

       @Override
       public Object getItem(int arg0) {
           return null;
       }

       @Override
       public long getItemId(int arg0) {
           return 0;
       }

       @Override
       public View getView(int position, View convertView, ViewGroup parent) {
           
    	   
           inflater = LayoutInflater.from(ac);
           ViewHolder vh = new ViewHolder();
           // The holder keeps the position so the click listener reads the tapped row's entries
           // from the search lists.
           vh.postion=position;
           vh.view=convertView;
           View view12 =  inflater.inflate(R.layout.listrow_pantry_large, null);
           vh.textname = (TextView) view12.findViewById(R.id.textView1);
           vh.userid = (TextView) view12.findViewById(R.id.userid);
           vh.textname.setText((searchnamelist.get(position)).replace("@", "/"));
           vh.userid.setText(searchidlist.get(position));
    
           view12.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    				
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
                    
                    
                    // These activity fields take the displayed text, so custamername holds the
                    // form with / in place of @.
                    custamername= vh.textname.getText().toString();
             	   	custamerid= vh.userid.getText().toString();
                    
                    pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = pref0.edit();
                    // The stored User_name is the raw search name, which keeps any @, unlike
                    // custamername above.
                    editor1.putString("User_name",searchnamelist.get(vh.postion));
                    editor1.putString("Rapcheck", String.valueOf("true"));
                    editor1.putString("User_id",searchidlist.get(vh.postion));
                    editor1.putString("Account_check",searcherror_list.get(vh.postion));
                    editor1.putString("User_Image",searchusr_image.get(vh.postion));
                    
                    editor1.putString("deliverycharges",search_deliverycharges.get(vh.postion));
      			  	editor1.putString("minFreedeliveryamt",search_minFreedeliveryamt.get(vh.postion));
      			  	editor1.putString("isfreedelivery",String.valueOf(search_isfreedelivery.get(vh.postion)));
      			  	
                    editor1.commit();
                    GlobalClassForThisApp.commentstr="nothing";
                    GlobalClassForThisApp.commentidstr="0";
                    
                    canceltrue=true;
                    searchcanceltrue=true;
                    
                    Intent intn = new Intent(getApplicationContext(), DashBord.class);
                    startActivity(intn);
    			}});
          return view12;
       }
       
       class ViewHolder
       {
           TextView textname,userid; 
           View view;
           int postion;
       }
       

   }

/**
 * SwipeInterface callback; this one and the two vertical ones are left empty.
 */
@Override
public void right2left(View v) {
	
}


/**
 * Goes back like onBackPressed but without setting canceltrue or searchcanceltrue, so a page chain
 * still running can start more pages.
 */
@Override
public void left2right(View v) {
	super.onBackPressed();
	
	overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
}


@Override
public void top2bottom(View v) {
	
}


@Override
public void bottom2top(View v) {
	
}


  
   /**
    * Loads one page of search results for the text in searchedt and, on the UI thread, starts the
    * next page while rows are still missing.
    */
   class AsyncTaskForGetRepCustomerSearch extends AsyncTask<Void, Void, Void> {
	   
	   
	   @Override
		    protected void onPreExecute() {
		        super.onPreExecute();
		        // Recording the task here lets a new Enter cancel whichever page is currently
		        // running.
		        currentSearchTask = this;
		        if (searchposition == 1) {
		        showProgressBarSearch();
		       }
		    }

		    @Override
		    protected Void doInBackground(Void... params) {
		        // Cleared first so a failed request leaves null, which then makes the JSONArray
		        // parse in onPostExecute fail.
		        searchresponseText = null;

		        try {

		        JSONObject jsonarr = new JSONObject();
			    // A non-numeric rap_userid throws here. The catch then skips the request, and
			    // searchresponseText stays null.
			    jsonarr.put("CustomerId", Integer.parseInt(Login_Screen.rap_userid));
			    jsonarr.put("PageIndex", searchposition);
			    jsonarr.put("SearchText",searchedt.getText().toString());

			    String str_json = jsonarr.toString();

			    System.out.println("Array to put new item   "+str_json);

			    // methodname is static state that the following call uses, so it is set just
			    // before executeHttpPostFor; both task types set the same value.
			    PostMethodClass.methodname = "GetRepCustomerPaging";

			    PostMethodClass.executeHttpPostFor(str_json);

		            // The reply is read back from a static field of PostMethodClass.
		            searchresponseText = PostMethodClass.responseText;
		           


		        } catch (Exception e) {

		        }

		        return null;
		    }

		    @Override
		    protected void onPostExecute(Void result) {
		        super.onPostExecute(result);

		        try {
		        	
		        	System.out.println("search    recived user names     "+searchresponseText);
		        	
		        	
		      		   String settingsresponse = searchresponseText;
		      		   
		      		   // A null or non-array response throws here and goes straight to the catch.
		      		   JSONArray settingdetail  = new JSONArray(settingsresponse);
		                  for (int i = 0; i < settingdetail.length(); i++) {
		                      JSONObject jsonobj = settingdetail.getJSONObject(i);

		                      searchnamelist.add(jsonobj.getString("CustomerName"));
		                      searchidlist.add(jsonobj.getString("ID"));
		                      
		                      search_deliverycharges.add(String.valueOf(jsonobj.getInt("DeliveryCharges")));
		                      search_minFreedeliveryamt.add(String.valueOf(jsonobj.getInt("MinFreeDeliveryAmt")));
		                      search_isfreedelivery.add(String.valueOf(jsonobj.getBoolean("IsFreeDelivery")));
		                      
		                      searchusr_image.add(jsonobj.getString("CustomerImage"));
		                      searchusr_alpha_code.add(jsonobj.getString("AlphaCode"));

		                      // Overwritten on every row, so the last row's TotalCount wins; an
		                      // empty array leaves the previous value, which is 0 after Enter, so
		                      // paging stops.
		                      searchtotle_count=jsonobj.getInt("TotalCount");
		                      searcherror_list.add(jsonobj.getString("Err"));
		                  }
		      		   

		                  
		              } catch (Exception e) {
		            	  // Setting the count to the rows already held makes the size checks below
		            	  // false, which ends the chain.
		            	  searchtotle_count=searchnamelist.size();
		              }
		        // Page 1 attaches the adapter and dismisses the dialog; later pages only refresh
		        // the rows and keep the scroll position.
		        if (searchposition == 1) {
		            searchposition = searchposition + 1;
		            listsearch.setAdapter(searchadapter);
		            
		            // Keep loading further pages until all results are fetched
		            if (searchnamelist.size() < searchtotle_count) 
                    {
		            	// Example with TotalCount 45 and 20 rows per page: after page 1, 20 < 45
		            	// starts page 2; 40 < 45 starts page 3; 45 < 45 is false, so the chain
		            	// stops with searchposition at 4.
		            	if(searchcanceltrue)
		            	{
		        		    // When the flag is set, this branch only creates a task and cancels it
		        		    // without executing it, so no further page is requested.
		        		    AsyncTaskForGetRepCustomerSearch myWebFetch_paging = new AsyncTaskForGetRepCustomerSearch();
		        		    myWebFetch_paging.cancel(true);	
		            	}
		            	else
		            	{
		            		AsyncTaskForGetRepCustomerSearch myWebFetch = new AsyncTaskForGetRepCustomerSearch();
		                	myWebFetch.execute();	
		            	}
		                
                    }
		            
		            // Dismisses the dialog opened in this page-1 task's onPreExecute.
		            progressDialogSearch.dismiss();
		            
		            
		        } else {
		            searchposition = searchposition + 1;
		          // The first visible row is saved here and restored by setSelection after the
		          // refresh, so appending a page keeps the same row at the top.
		          int currentPosition = listsearch.getFirstVisiblePosition();
		         
		          System.out.println(searchnamelist.size()+"      searchnamelist.size()       "+searchtotle_count);
		          
		               if (searchnamelist.size() < searchtotle_count) 
		                {
		            	   if(searchcanceltrue)
		            	   {
		            	   AsyncTaskForGetRepCustomerSearch myWebFetch_paging = new AsyncTaskForGetRepCustomerSearch();
		        		   myWebFetch_paging.cancel(true);	
		            	   }
		            	   else
		            	   {
		            		   AsyncTaskForGetRepCustomerSearch myWebFetch = new AsyncTaskForGetRepCustomerSearch();
			            	   myWebFetch.execute();	   
		            	   }
		                    
		                }
		          
		          
		            searchadapter.notifyDataSetChanged();

		            listsearch.setSelection(currentPosition);

		            
		            
		        }
		    }
		}



   
   /**
    * Follows the same paging flow as the search task, but for the unfiltered main list, driven by
    * position, totle_count and canceltrue.
    */
   class AsyncTaskForGetRepCustomer extends AsyncTask<Void, Void, Void> {
	    

	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	        // The progress dialog appears only for the first page.
	        if (position == 1) {
	        showProgressBar();
	       }
	    }


	    @Override
	    protected Void doInBackground(Void... params) {
	        responseText = null;

	        try {

	        JSONObject jsonarr = new JSONObject();
		    jsonarr.put("CustomerId", Integer.parseInt(Login_Screen.rap_userid));
		    jsonarr.put("PageIndex", position);
		    // An empty SearchText is sent here, while the search task sends the box's contents.
		    jsonarr.put("SearchText","");

		    String str_json = jsonarr.toString();

		    System.out.println("Array to put new item   "+str_json);

		    PostMethodClass.methodname = "GetRepCustomerPaging";

		    PostMethodClass.executeHttpPostFor(str_json);

	            // Any failure above leaves responseText null.
	            responseText = PostMethodClass.responseText;


	        } catch (Exception e) {

	        }

	        return null;
	    }

	    @Override
	    protected void onPostExecute(Void result) {
	        super.onPostExecute(result);

	        try {
	        	
	        	System.out.println();
	        	
	        	
	      		   String settingsresponse = responseText;
	      		   
	      		   // A null or non-array response throws here and goes to the catch below.
	      		   JSONArray settingdetail  = new JSONArray(settingsresponse);
	                  for (int i = 0; i < settingdetail.length(); i++) {
	                      JSONObject jsonobj = settingdetail.getJSONObject(i);

	                      namelist.add(jsonobj.getString("CustomerName"));
	                      idlist.add(jsonobj.getString("ID"));
	                      error_list.add(jsonobj.getString("Err"));

	                      deliverycharges.add(String.valueOf(jsonobj.getInt("DeliveryCharges")));
	                      minFreedeliveryamt.add(String.valueOf(jsonobj.getInt("MinFreeDeliveryAmt")));
	                      isfreedelivery.add(String.valueOf(jsonobj.getBoolean("IsFreeDelivery")));
	                      
	                      usr_image.add(jsonobj.getString("CustomerImage"));
	                      usr_alpha_code.add(jsonobj.getString("AlphaCode"));

	                      // The last row's TotalCount wins; an empty array leaves the previous
	                      // value.
	                      totle_count=jsonobj.getInt("TotalCount");
	                  }
	      		   

	                  
	              } catch (Exception e) {
	            	  // Falls back to the current row count so the size check below stops paging.
	            	  totle_count=namelist.size();
	              }
	        
	        
	        System.out.println("customar id list:-    " + idlist);
	        System.out.println("size of name    " + namelist.size());
	        
	        
	        // First page: attach the adapter, start the next page if rows are missing and the flag
	        // allows it, then dismiss the dialog.
	        if (position == 1) {
	            position = position + 1;
	            
	            listmain.setAdapter(adapter);
	            

                // While fewer rows are held than TotalCount and canceltrue is false, another task
                // fetches the page at the just-incremented position.
                if (namelist.size() < totle_count) 
                {
                	if(canceltrue)
                	{
                	   AsyncTaskForGetRepCustomer myWebFetch_paging = new AsyncTaskForGetRepCustomer();
                	   myWebFetch_paging.cancel(true);	
                	}
                	else
                	{
                		AsyncTaskForGetRepCustomer myWebFetch = new AsyncTaskForGetRepCustomer();
                    	myWebFetch.execute();	
                	}
                    
                }

	            
                progressDialog.dismiss();
	        } else {
	            position = position + 1;
	            // Saved here and restored by setSelection after the refresh, so the first visible
	            // row stays the same.
	            int currentPosition = listmain.getFirstVisiblePosition();
	            System.out.println("currentPosition       "+currentPosition);
	            
                if (namelist.size() < totle_count) 
                {
                	if(canceltrue)
                	{
                		AsyncTaskForGetRepCustomer myWebFetch_paging = new AsyncTaskForGetRepCustomer();
                	   myWebFetch_paging.cancel(true);	
                	}
                	else
                	{
                		AsyncTaskForGetRepCustomer myWebFetch = new AsyncTaskForGetRepCustomer();
                    	myWebFetch.execute();	
                	}
                    
                }
	            
	            // Refreshes the rows to include the entries just appended to the parallel lists.
	            adapter.notifyDataSetChanged();

	            listmain.setSelection(currentPosition);

	        }
	    }
	}
   
}
