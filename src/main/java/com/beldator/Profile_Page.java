/*
 * Shows the profile of the customer whose id is stored under Rap_User_id in the LOGINUSER
 * preferences. onCreate reads the stored values, looks up the views and starts
 * AsyncTaskForGetRepCustomer. That task shows a progress dialog and runs
 * executeHttpPostForGetRepCustomer on a background thread, which leaves the response body in
 * responseText. Back on the UI thread, the task parses the body into two sets of address fields
 * and fills the text views. The shipping and billing tabs then swap the same views between those
 * two sets without a new request, and a left-to-right swipe closes the page like the back key.
 */
package com.beldator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class Profile_Page extends Activity implements
		SwipeInterface {

	RelativeLayout relativtab;

	ImageView walcomuser;
	String imagestr;
	private String custamerid = "0";
	private String custamername;
	TextView conname,addresss,address1,postcode,phone,phone1,statename,subrubname,city,billing,shiping;
	/**
	 * Fields without a prefix hold the JSON Delivery* values, and the sh-prefixed ones hold the
	 * plain Address1, Address2, PostCode, StateName and Suburb values. Both sets take Phone1,
	 * Phone2 and City from the same keys. All of them stay null until the fetch has parsed at
	 * least one record.
	 */
	String namestr,addressstr,addressstr1,postcodestr,phonestr,phonestr1,statenamestr,subrubnamestr,citystr,shaddressstr,shaddressstr1,shpostcodestr,shphonestr,shphonestr1,shstatenamestr,shsubrubnamestr,shcitystr;

	private String repcheck;
	private String rep_custamername;
	private String rep_usr_image;
	/**
	 * Replaced in onCreate from LOGINUSER with "0" as the fallback, so an absent key requests id
	 * 0. This id, not custamerid, chooses the profile that is fetched.
	 */
	private String rep_custamerid = "0";
	private String rep_repcheck;
	private String usr_image;

	private SharedPreferences pref1;
	private SharedPreferences pref;

	int loader;
	private ProgressDialog progressDialog;
	Activity ac;

	ImageView call;
	/**
	 * Written on the background thread by executeHttpPostForGetRepCustomer and read on the UI
	 * thread in onPostExecute. It stays null if the request fails before a body is read.
	 */
	String responseText;
	String response;
	String Error = "";
	AlertDialog alertDialog;
	final Context context = this;

	String uri;

	private ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.user_profile);

		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		ac = this;

		// GET SHARED PRIFERENCE FOR REPRETOR OR REPRETOTIVE CUSTOMER

		pref1 = getSharedPreferences("LOGINUSER", MODE_PRIVATE);
		pref1.edit();
		rep_custamername = pref1.getString("Rap_User_name", "0");

		rep_custamerid = pref1.getString("Rap_User_id", "0");
		rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");

		// GET USER INFORMATION LIKE USER NAME AND USER ID FROM
		// SHARED PRIFERENCE

		pref = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);

		custamername = pref.getString("User_name", "0");
		custamerid = pref.getString("User_id", "0");
		repcheck = pref.getString("Rapcheck", "0");
		usr_image = pref.getString("User_Image", "0");

		loader= R.drawable.usericon;

		// An exception from the ImageLoader constructor is swallowed and leaves imageLoader null.
		// onPostExecute then throws at DisplayImage into its catch, after the text views are
		// already filled.
		try {
			imageLoader = new ImageLoader(ac);
		} catch (Exception e) {
		}

		// This activity, which implements SwipeInterface, is passed to the detector. The detector
		// is set as the touch listener of the whole main layout.
		ActivitySwipeDetector swipe = new ActivitySwipeDetector(this);			// Right to left and left to right swipe action
		RelativeLayout swipe_layout = (RelativeLayout) findViewById(R.id.mainlay);				// For swipe
		swipe_layout.setOnTouchListener(swipe);					// For swipe
		
		shiping=(TextView)findViewById(R.id.shiping);
		billing=(TextView)findViewById(R.id.billing);
		relativtab=(RelativeLayout)findViewById(R.id.relativtab);
		
		call=(ImageView)findViewById(R.id.button1);
		addresss=(TextView)findViewById(R.id.editaddress);
		address1=(TextView)findViewById(R.id.editaddress1);
		postcode=(TextView)findViewById(R.id.editPostcode);
		phone=(TextView)findViewById(R.id.editContectno);
		phone1=(TextView)findViewById(R.id.editContectno1);
		statename=(TextView)findViewById(R.id.editstate);
		subrubname=(TextView)findViewById(R.id.editSubrub);
		city=(TextView)findViewById(R.id.editCityb);
		walcomuser=(ImageView)findViewById(R.id.walcomuser);
		conname=(TextView)findViewById(R.id.editContectname);
		call.setOnClickListener(new View.OnClickListener() {
            @Override
           public void onClick(View v) {
	 	  try {
	 	      // ACTION_CALL places the call directly instead of opening the dialer. Only a missing
	 	      // handler is caught and logged, so the page stays open in that case.
	 	      Intent callIntent = new Intent(Intent.ACTION_CALL);
	 	      callIntent.setData(Uri.parse("tel:+65 5550 0100"));
	 	      startActivity(callIntent);
	 	  } 
	 	  catch (ActivityNotFoundException activityException) {
	 	      Log.e("Calling a Phone Number", "Call failed", activityException);
	 	  }
             }
          });
		
		// The task is started only after the views above are looked up, because its onPostExecute
		// writes into them. It runs once per onCreate.
		AsyncTaskForGetRepCustomer myWebFetch = new AsyncTaskForGetRepCustomer();			// Backgrund Process
		myWebFetch.execute();
		
		// Tapping this tab shows the Delivery* values kept from the last fetch, turns this label
		// white and the other blue. replace("null", "") drops every occurrence of the text null,
		// which is how a JSON null reads back through getString, so a null field shows as empty.
		shiping.setOnClickListener(new View.OnClickListener() {
            @Override
           public void onClick(View v) {
            	relativtab.setBackgroundResource(R.drawable.tabbg2_2);
            	billing.setTextColor(getResources().getColor(R.color.fasblue));
            	shiping.setTextColor(Color.WHITE);
            	addresss.setText( addressstr.replace("null", ""));
        		address1.setText(addressstr1.replace("null", ""));
        		postcode.setText(postcodestr.replace("null", ""));
        		phone.setText(phonestr.replace("null", ""));
        		phone1.setText(phonestr1.replace("null", ""));
        		statename.setText(statenamestr.replace("null", ""));
        		subrubname.setText(subrubnamestr.replace("null", ""));
        		city.setText( citystr.replace("null", ""));
            
             }
          });
		// Mirror of the handler above, with background tabbg2 and the sh-prefixed values. Neither
		// tab touches conname, so the contact name stays as the fetch set it.
		billing.setOnClickListener(new View.OnClickListener() {
            @Override
           public void onClick(View v) {
            	relativtab.setBackgroundResource(R.drawable.tabbg2);
            	shiping.setTextColor(getResources().getColor(R.color.fasblue));
            	billing.setTextColor(Color.WHITE);
            	addresss.setText( shaddressstr.replace("null", ""));
        		address1.setText(shaddressstr1.replace("null", ""));
        		postcode.setText(shpostcodestr.replace("null", ""));
        		phone.setText(shphonestr.replace("null", ""));
        		phone1.setText(shphonestr1.replace("null", ""));
        		statename.setText(shstatenamestr.replace("null", ""));
        		subrubname.setText(shsubrubnamestr.replace("null", ""));
        		city.setText( shcitystr.replace("null", ""));
           
             }
          });
	    
		

	}

	// For back press.....
	@Override
	public void onBackPressed() {
		// super finishes the activity first, then the transition replaces the default exit
		// animation.
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
	}

	/**
	 * A blocking network call, so it runs only from doInBackground. The id is parsed to an int
	 * before the URL is built: Rap_User_id "42" gives Url_class.URL + "GetCustomerDetails/42".
	 * Every Exception, including one from a non-numeric id, is caught here, and the method then
	 * returns whatever responseText already held, which is null on the first run.
	 */
	public String executeHttpPostForGetRepCustomer() throws Exception {

		try {
			HttpClient client = new DefaultHttpClient();

			int uid = Integer.parseInt(rep_custamerid);

			System.out.println("login id----->    " + rep_custamerid);

			String url = Url_class.URL + "GetCustomerDetails/" + uid;

			System.out.println(url);

			HttpGet request = new HttpGet(url);


			HttpResponse response = client.execute(request);

			HttpEntity entity1 = response.getEntity();

			// The body is stored in the field as well as returned, because doInBackground discards
			// the return value and onPostExecute reads the field.
			responseText = EntityUtils.toString(entity1);
			
			
			System.out.println("Profile  Recive------>      " + responseText);

		} catch (Exception e) {

			e.printStackTrace();
		}

		return responseText;
	}
	
	/**
	 * Returns true when the mobile or Wi-Fi network is connected or connecting. The else-if branch
	 * has no body, so every other state gives false.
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
	 * Each call creates a new indeterminate dialog and keeps only the latest in progressDialog.
	 * setCancelable(false) stops the back key from closing it, so it stays up until onPostExecute
	 * dismisses it.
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
		class AsyncTaskForGetRepCustomer extends AsyncTask<Void, Void, Void> {
			/**
			 * Runs on the UI thread before doInBackground, so the dialog covers the whole request.
			 */
			protected void onPreExecute() {

				super.onPreExecute();

				showProgressBar();
			}

			/**
			 * The return value is ignored and the response travels through the responseText field.
			 * An exception here is swallowed, and onPostExecute still runs.
			 */
			@Override
			protected Void doInBackground(Void... param) {

				try {
					executeHttpPostForGetRepCustomer();

				} catch (Exception e) {

				}

				return null;
			}

			/**
			 * Each record overwrites the same fields, so with several records the last one is
			 * shown. An empty array, a null responseText or a missing key throws into the empty
			 * catch before any setText, which leaves the views unchanged. The dismiss is outside
			 * the try, so the dialog closes in every case.
			 */
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				try {

					JSONArray settingdetail = new JSONArray(responseText);

				

					for (int i = 0; i < settingdetail.length(); i++) {
						JSONObject jsonobj = settingdetail.getJSONObject(i);
						
						 addressstr = jsonobj.getString("DeliveryAddress1");
						 addressstr1 = jsonobj.getString("DeliveryAddress2");
						 postcodestr = jsonobj.getString("DeliveryPostCode");
						 phonestr = jsonobj.getString("Phone1");
						 phonestr1 = jsonobj.getString("Phone2");
						 statenamestr = jsonobj.getString("DeliveryStateName");
						 subrubnamestr = jsonobj.getString("DeliverySuburb");
						 citystr = jsonobj.getString("City");
						 imagestr = jsonobj.getString("CustomerImage");
						 namestr = jsonobj.getString("ContactName");
						
						
						 shaddressstr = jsonobj.getString("Address1");
						 shaddressstr1 = jsonobj.getString("Address2");
						 shpostcodestr = jsonobj.getString("PostCode");
						 shphonestr = jsonobj.getString("Phone1");
						 shphonestr1 = jsonobj.getString("Phone2");
						 shstatenamestr = jsonobj.getString("StateName");
						 shsubrubnamestr = jsonobj.getString("Suburb");
						 shcitystr = jsonobj.getString("City");
						
					}
					addresss.setText( addressstr.replace("null", ""));
					address1.setText(addressstr1.replace("null", ""));
					postcode.setText(postcodestr.replace("null", ""));
					phone.setText(phonestr.replace("null", ""));
					phone1.setText(phonestr1.replace("null", ""));
					statename.setText(statenamestr.replace("null", ""));
					subrubname.setText(subrubnamestr.replace("null", ""));
					conname.setText(namestr.replace("null", ""));
					city.setText( citystr.replace("null", ""));
					imageLoader.DisplayImage(imagestr, walcomuser);
					// FIT_XY stretches the picture to the view's bounds without keeping its aspect
					// ratio.
					walcomuser.setScaleType(ImageView.ScaleType.FIT_XY);
					

				} catch (Exception ex) {
					
				}
				progressDialog.dismiss();

			}
		}
	// for animation flip....

	@Override
	public void top2bottom(View v) {

	}

	@Override
	public void bottom2top(View v) {

	}

	/**
	 * A left-to-right swipe acts like the back key: Activity's onBackPressed finishes the page and
	 * the same transition is applied. The other three directions do nothing.
	 */
	@Override
	public void left2right(View v) {
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);

	}

	@Override
	public void right2left(View v) {

	}

}
