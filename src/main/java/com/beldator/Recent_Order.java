/*
 * Lists the past orders of the customer id stored under User_id in the SELECTED_CUSTOMAR
 * preferences, and shows a cart badge that links to checkout. onCreate sets up the badge and
 * starts AsyncTaskForGetOrders. That task fetches GetOrders through the static fields of
 * GetMethodByIdClass, then on the UI thread fills six parallel lists from the JSON and hands them
 * to ImageAdapter. The adapter draws one row per order, keeps the last tapped order number in
 * temp_comnt to highlight that row, and opens Past_Orders with the order's number, price and
 * comment. onResume refreshes the badge from the shared cart list each time the page returns to
 * the front.
 */
package com.beldator;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Recent_Order extends Activity {

    RelativeLayout cartLayout;
    ImageView img_cart_fragment;


	private Activity ac;
	private SharedPreferences pref;
	private String custamername,repcheck,usr_image;
	private String custamerid = "0";
	
		

	private SharedPreferences pref1;
	private String rep_custamername,rep_repcheck,rep_usr_image;
	private String rep_custamerid = "0";
	private ProgressDialog progressDialog;
	TextView txt_cart_quantity;

	private ListView listmain;
	
	 /**
	  * Filled by onPostExecute and read by ImageAdapter by row position. Nothing here clears them,
	  * so they only grow.
	  */
	 private ArrayList<String> datelist = new ArrayList<String>();				// Date List
	    private ArrayList<String> onlist = new ArrayList<String>();					// Order Number List
	    private ArrayList<String> ordervallist= new ArrayList<String>();					//Order Value List 
	    private ArrayList<String> coment_list= new ArrayList<String>();					//Comment List 
	    private ArrayList<String> coment_id_list= new ArrayList<String>();					//Comment Id List 
	    private ArrayList<String> err_list= new ArrayList<String>();					//Error List 
	    
	    /**
	     * Reassigned from ac on every getView call.
	     */
	    private LayoutInflater inflater = null;
	   
	    /**
	     * Shared by getView and every row's click handler, so one tap changes how all rows draw on
	     * the next redraw.
	     */
	    String temp_comnt="";
	    
	    String responseText;
	    boolean line_check=false;

	/** Called when the activity is first created. */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recent_orders);

		pref1 = getSharedPreferences("LOGINUSER", Context.MODE_PRIVATE);
		pref1.edit();
		rep_custamername = pref1.getString("Rap_User_name", "0");

		rep_custamerid = pref1.getString("Rap_User_id", "0");
		rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");

		// GET USER INFORMATION LIKE USER NAME AND USER ID FROM
		// SHARED PRIFERENCE

		pref = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE);

		custamername = pref.getString("User_name", "0");
		custamerid = pref.getString("User_id", "0");
		repcheck = pref.getString("Rapcheck", "0");
		usr_image = pref.getString("User_Image", "0");
		
	

        cartLayout = (RelativeLayout) this.findViewById(R.id.cartLayout);
        img_cart_fragment = (ImageView) this.findViewById(R.id.img_cart_fragment);
        txt_cart_quantity = (TextView) this.findViewById(R.id.txt_cart_quantity);


        // The count is the size of the shared cart list in GlobalClassForThisApp. The badge is
        // shown only for one item or more: 0 items hides it, and 3 items shows "3".
        txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));

            if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
                cartLayout.setVisibility(View.VISIBLE);
            } else {
                cartLayout.setVisibility(View.GONE);
            }

        // Tapping the badge opens Checkout_page, and onResume gives the cart icon the same action.
        cartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intn = new Intent(getApplicationContext(), Checkout_page.class);
                startActivity(intn);

            }
        });

        overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		ac = this;
		
		// The task starts before listmain is looked up below. This works because onPostExecute is
		// posted to the main thread, which cannot run it until onCreate has returned.
		AsyncTaskForGetOrders myWebFetch = new AsyncTaskForGetOrders();			// Backgrund Process
		myWebFetch.execute();
		
		listmain = (ListView) findViewById(R.id.listView1);
		
		

	}


    @Override
    public void onResume() {


            // Recomputed on each resume because the shared cart list may have changed while
            // another activity was in front.
            txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));

            if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
                cartLayout.setVisibility(View.VISIBLE);
            } else {
                cartLayout.setVisibility(View.GONE);
            }


            // A new listener is set on every resume and replaces the previous one. It opens
            // Checkout_page, as the badge layout does.
            img_cart_fragment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intn = new Intent(getApplicationContext(), Checkout_page.class);
                    startActivity(intn);

                }
            });


        super.onResume();
    }

	// For back press.....
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
	}
	
	/**
	 * True when the mobile or Wi-Fi network is connected or connecting. The empty else-if branch
	 * leaves every other state false.
	 */
	public final boolean isInternetOn() {

		boolean res =false;

		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);



		if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {

			res =true;

		} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() != NetworkInfo.State.DISCONNECTED
				&& connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {




		}
		return res;
	}
	
	/**
	 * setCancelable(false) keeps the dialog up until onPostExecute dismisses it. A second call
	 * replaces the reference to the first dialog.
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
	
	
	// Background Methods here
			class AsyncTaskForGetOrders extends AsyncTask<Void, Void, Void> {
				/**
				 * Runs on the UI thread before the request, so the dialog covers the whole fetch.
				 */
				protected void onPreExecute() {

					super.onPreExecute();

					showProgressBar();
				}

				@Override
				protected Void doInBackground(Void... param) {

					try {
						
						 // GetMethodByIdClass is driven through static state. custid and
						 // methodname must be set before executeHttpPostForGet, and its
						 // responseText is copied out afterwards. A non-numeric custamerid makes
						 // Integer.parseInt throw into the catch below.
						 GetMethodByIdClass.custid = Integer.parseInt(custamerid);
					     GetMethodByIdClass.methodname="GetOrders/";
					     GetMethodByIdClass.executeHttpPostForGet();
					     responseText = GetMethodByIdClass.responseText;
						
					      System.out.println("recive my order   details      " + responseText);

					} catch (Exception e) {
						// Setting the result to null makes the JSONArray constructor in
						// onPostExecute throw, so a failed request shows the toast instead of
						// stale text.
						responseText = null;

					}

					return null;
				}

				/**
				 * Runs on the UI thread. Any parse error shows a short toast, and rows added
				 * before the error stay in the lists.
				 */
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
					try {

						JSONArray categoryarray = new JSONArray(responseText);

						// The six lists are parallel: index i in each belongs to the same order.
						// Each row's values are all read before any list is added to, so a missing
						// key throws before that row is added and stops the loop with equal lengths.
						for (int i = 0; i < categoryarray.length(); i++) {
							JSONObject jsonobj = categoryarray.getJSONObject(i);
							
							String orderDate = jsonobj.getString("OrderDate");
							String cartId = jsonobj.getString("CartID");
							String price = jsonobj.getString("Price");
							String comment = jsonobj.getString("Comment");
							String commentId = jsonobj.getString("CommentID");
							String err = jsonobj.getString("Err");
							datelist.add(orderDate);
							onlist.add(cartId);
							ordervallist.add(price);
							coment_list.add(comment);
							coment_id_list.add(commentId);
							err_list.add(err);
						}
						
					} catch (Exception ex) {
						Toast.makeText(ac, "Unable to load orders.", Toast.LENGTH_SHORT).show();

					}
					

					
					
					// The list gets an adapter only when at least one order was read and the first
					// order's Err is the empty string. No orders, or any Err text in row 0, leaves
					// the list empty. Only row 0's Err is checked.
					if(!err_list.isEmpty() && err_list.get(0).isEmpty()){
						
						listmain.setAdapter(new ImageAdapter(ac));
					}


				

					// Outside the try, so the dialog closes on success and on failure.
					progressDialog.dismiss();

				}
			}
			
	/**
	 * The pattern groups thousands and always writes two decimals: 1234.5 gives "1,234.50".
	 * Because no integer digit is required, 0.5 gives ".50".
	 */
	public String formatFigureToTwoPlaces(double f) {
	    final DecimalFormat myFormatter = new DecimalFormat("#,###,###.00");
	    return (myFormatter.format(f));
	}

	 /**
	  * Reads the outer activity's lists directly; the constructor does not keep its context.
	  * getItem and getItemId return fixed values.
	  */
	 public class ImageAdapter extends BaseAdapter {
	   
	        public ImageAdapter(Context c) {
	           
	        }


	       
	        /**
	         * Row count follows datelist, and the other five lists have the same length.
	         */
	        public int getCount() {
	            return datelist.size();
	        
	        }

	       
	        public Object getItem(int position) {
	            return null;
	        }

	       
	        public long getItemId(int position) {
	            return 0;
	        }

	      
	        /**
	         * A new row view is inflated on every call, ignoring convertView. Each row therefore
	         * gets its own holder and its own click listener bound to its position.
	         */
	        public View getView(final int position, View convertView, ViewGroup parent) {
	           

	        	  inflater = LayoutInflater.from(ac);

	            class ViewHolder {
	                TextView code;
	                TextView desc;
	                TextView qty;
	                ImageView close;
	              LinearLayout main;
	                int postion;
	                View view;
	                
	                
	            }
	            // The holder is local to this call and captured by the click listener below. The
	            // listener uses vh.postion to read the lists and vh's views to recolour this row.
	            final ViewHolder vh = new ViewHolder();

	            		 vh.postion = position;
	            vh.view = convertView;
	            vh.view = inflater.inflate(R.layout.recent_list_row, null);
	                vh.code = (TextView) vh.view.findViewById(R.id.code);
	                vh.desc = (TextView) vh.view.findViewById(R.id.desc);
	                vh.qty = (TextView) vh.view.findViewById(R.id.qty);
	                vh.main = (LinearLayout) vh.view.findViewById(R.id.main);
	                
	                 vh.code.setText(datelist.get(position));
	   	        	vh.desc.setText(onlist.get(position));
	   	        	
	   	        	
	   	        
	   	        	
	   	        	// temp_comnt holds the order number of the last tapped row, and that row is
	   	        	// drawn highlighted. It starts empty, so nothing is highlighted before a tap.
	   	        	if (onlist.get(position).equals(temp_comnt)) {
						vh.main.setBackgroundColor(Color.parseColor("#126f7a"));
						
						vh.code.setTextColor(Color.WHITE);
						vh.desc.setTextColor(Color.WHITE);
						vh.qty.setTextColor(Color.WHITE);
						temp_comnt = onlist.get(position);
					
					} else {
						
						
						// This white is replaced below on even positions: rows 0 and 2 get
						// #f6f6f6, while rows 1 and 3 stay white.
						vh.main.setBackgroundColor(Color.parseColor("#ffffff"));
						
						vh.code.setTextColor(Color.GRAY);
						vh.desc.setTextColor(Color.GRAY);
						vh.qty.setTextColor(Color.GRAY);

						// Alternate row shading
						if (position % 2 == 0) {
							
							vh.main.setBackgroundColor(Color
									.parseColor("#f6f6f6"));

						} else {
							
							vh.main.setBackgroundColor(Color
									.parseColor("#ffffff"));
						}
					

	   	        	
	   	        	

					
					}
	   	        	
	   	        	// The price string is parsed and reformatted, so "1500" shows as "$1,500.00".
	   	        	// The click passes on the raw string, not this text.
	   	        	vh.qty.setText("$"+formatFigureToTwoPlaces(Double.parseDouble(ordervallist.get(position))));

	           
	                vh.view.setOnClickListener(new View.OnClickListener() {
						@Override
	                    public void onClick(View v) {
	                    	
	                    	// Tapping the highlighted row greys it but leaves temp_comnt set.
	                    	// Tapping any other row stores its order number and highlights it. In
	                    	// both cases Past_Orders opens for that order.
	                    	if (onlist.get(vh.postion).equals(temp_comnt)) {
									
	                    		vh.code.setTextColor(Color.GRAY);
	   							vh.desc.setTextColor(Color.GRAY);
	   							vh.qty.setTextColor(Color.GRAY);
	   							vh.main.setBackgroundColor(Color.parseColor("#ffffff"));

							}
	                    	else {
	                    		
	                    		temp_comnt = onlist.get(vh.postion);
	                    		
	                    		vh.code.setTextColor(Color.WHITE);
	   							vh.desc.setTextColor(Color.WHITE);
	   							vh.qty.setTextColor(Color.WHITE);
	   							 
	   							vh.main.setBackgroundColor(Color.parseColor("#126f7a"));
								
						}
	                        	
	            	        	  // Passes the order number, raw price, comment and comment id
	            	        	  // under the keys Orderid, Price, coment and coment_id.
	            	        	  Intent intn = new Intent(getApplicationContext(), Past_Orders.class);
	                         	  
	            	        	  intn.putExtra("Orderid", onlist.get(vh.postion));
	            	        	  intn.putExtra("Price", ordervallist.get(vh.postion));
	            	        	  intn.putExtra("coment", coment_list.get(vh.postion));
	            	        	  intn.putExtra("coment_id", coment_id_list.get(vh.postion));
	            	        	 
	            	        	  startActivity(intn);
	            	        	  // Redraws every row through getView. The previously highlighted
	            	        	  // row goes back to grey, and whichever row matches temp_comnt is
	            	        	  // drawn highlighted, including a row just greyed by a second
	            	        	  // tap.
	            	        	  notifyDataSetChanged();
	                          
	                      }
	                  });

	            return vh.view;
	        }
	    }
}
