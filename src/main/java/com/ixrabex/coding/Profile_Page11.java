/*
 * Shows a customer profile with two address tabs. onCreate reads the rep id and the selected
 * customer's image from two preference files, loads the image, and starts
 * AsyncTaskForGetRepCustomer. That task shows a blocking progress dialog and fetches
 * GetCustomerDetails for the rep id over HTTP on a worker thread into responseText. It then parses
 * the response on the UI thread into the string fields and fills the text views. The shiping and
 * billing tabs repaint the same views from those fields, so they depend on the fetch having
 * completed.
 */
package com.ixrabex.coding;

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

import com.beldator.ActivitySwipeDetector;
import com.beldator.ImageLoader;
import com.beldator.R;
import com.beldator.SwipeInterface;
import com.beldator.Url_class;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class Profile_Page11 extends Activity implements SwipeInterface
{
	TextView shiping,billing,statename,subrubname,city,addresss,postcode,phone,address1,account,editcontectname,phone1;
	
	/**
	 * Unprefixed fields hold the Delivery* values shown under the shiping tab. The sh-prefixed
	 * fields hold the Address1, PostCode, StateName and Suburb values shown under billing. Phone1,
	 * Phone2 and City feed both sets. All of them stay null until onPostExecute assigns them.
	 */
	String addressstr1,addressstr,postcodestr,phonestr, statenamestr,subrubnamestr,citystr,contnamestr, responseText,accountstr,
		   shaddressstr1,shaddressstr,shpostcodestr,shphonestr,shstatenamestr,shsubrubnamestr,shcitystr,phonestr1,shphonestr1,imagestr;
	String response;
	String Error = "";
	AlertDialog alertDialog;
	final Context context = this;
	RelativeLayout relativtab;
	private ProgressDialog progressDialog;
	Activity ac;
	  String uri,usr_imagee;
	  ImageView walcomuser,button1;
	  int loader;
	  private ImageLoader imageLoader;
	  private SharedPreferences pref0,pref1;
	  /**
	   * Every preference read below falls back to "0" when its key is absent.
	   */
	  private String custamername,custamerid="0",repcheck,usr_images,rep_custamername,rep_custamerid="0",rep_repcheck,rep_usr_image;
	  
	  @Override
		protected void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.user_profile_large);
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			ac=this;
			loader=R.drawable.usericon;
			
			// The detector is handed this activity as its SwipeInterface, and touches on mainlay
			// are routed to it. Of the four callbacks, only left2right does anything.
			ActivitySwipeDetector swipe=new ActivitySwipeDetector(this);
			RelativeLayout swipe_layout=(RelativeLayout)findViewById(R.id.mainlay);
			swipe_layout.setOnTouchListener(swipe);
			
			
			
			// The rep id read from LOGINUSER is the one executeHttpPostForGetRepCustomer puts in
			// the URL. The SELECTED_CUSTOMAR image path is what the image view below displays.
			pref1 = getSharedPreferences("LOGINUSER", Context.MODE_PRIVATE);
			pref1.edit();
			rep_custamername=pref1.getString("Rap_User_name", "0");
			rep_custamerid=pref1.getString("Rap_User_id", "0");
			rep_repcheck=pref1.getString("Rap_Rapcheck", "0");
			rep_usr_image=pref1.getString("Rap_User_Image", "0");
			
			
			pref0 = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE);
			custamername=pref0.getString("User_name", "0");
			custamerid=pref0.getString("User_id", "0");
			repcheck=pref0.getString("Rapcheck", "0");
			usr_images=pref0.getString("User_Image", "0");
			
			shiping=(TextView)findViewById(R.id.shiping);
			billing=(TextView)findViewById(R.id.billing);
			
			relativtab =(RelativeLayout)findViewById(R.id.relativtab);
			
			addresss=(TextView)findViewById(R.id.editaddress);
			address1=(TextView)findViewById(R.id.editaddress1);
			postcode=(TextView)findViewById(R.id.editPostcode);
			phone=(TextView)findViewById(R.id.editContectno);
			phone1=(TextView)findViewById(R.id.editContectno1);
			statename=(TextView)findViewById(R.id.editstate);
			subrubname=(TextView)findViewById(R.id.editSubrub);
			city=(TextView)findViewById(R.id.editCityb);
			walcomuser=(ImageView)findViewById(R.id.walcomuser);
			button1=(ImageView)findViewById(R.id.button1);
			account=(TextView)findViewById(R.id.editAcc);
			
			editcontectname=(TextView)findViewById(R.id.editcontectname);
					
			
			try 
			{
				imageLoader = new ImageLoader(ac);
				
				usr_imagee=usr_images;
				
				
				// Spaces are percent-encoded so the path works as a URL; for example, "my pic.png"
				// becomes "my%20pic.png". Any exception in this block is swallowed, and the view
				// keeps its layout image.
				usr_imagee=usr_imagee.replace(" ", "%20");
				imageLoader.DisplayImage(usr_imagee, walcomuser);
					walcomuser.setScaleType(ImageView.ScaleType.FIT_XY);
			} 
			catch (Exception e) 
			{
				
			}
			
			
			
			button1.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View v) 
				{
					try 
				    {
					        // ACTION_CALL places the call directly rather than opening the dialer.
					        // Only ActivityNotFoundException is caught and logged.
					        Intent callIntent = new Intent(Intent.ACTION_CALL);
					        callIntent.setData(Uri.parse("tel:+65 5550 0100"));
					        startActivity(callIntent);
					    } 
				    catch (ActivityNotFoundException activityException) 
				    {
					         Log.e("Calling a Phone Number", "Call failed", activityException);
					}					
				}
			});
			
			
			
			// Started after every view is bound, because onPostExecute writes into them.
			AsyncTaskForGetRepCustomer myWebFetch = new AsyncTaskForGetRepCustomer();
			myWebFetch.execute();
			
			
			shiping.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View v) 
				{
					// Shows the tapped tab in white, the other in fasblue, and swaps the tab strip
					// background.
					relativtab.setBackgroundResource(R.drawable.tabbg2_2);
					billing.setTextColor(getResources().getColor(R.color.fasblue));
					shiping.setTextColor(Color.WHITE);
					
					// Reads the Delivery* fields, which are still null if the fetch has not
					// finished, so replace would throw inside this handler. replace("null", "")
					// blanks the text "null" that org.json's getString returns for a JSON null.
					addresss.setText(addressstr.replace("null", ""));
					address1.setText(addressstr1.replace("null", ""));
					postcode.setText(postcodestr.replace("null", ""));
					phone.setText(phonestr.replace("null", ""));
					phone1.setText(phonestr1.replace("null", ""));
					statename.setText(statenamestr.replace("null", ""));
					subrubname.setText(subrubnamestr.replace("null", ""));
					city.setText(citystr.replace("null", ""));
					
				}
			});		
			
			billing.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View v) 
				{
					relativtab.setBackgroundResource(R.drawable.tabbg2);
					shiping.setTextColor(getResources().getColor(R.color.fasblue));
					billing.setTextColor(Color.WHITE);
				
					// Works like the shiping handler, but uses the sh-prefixed values taken from
					// Address1, Address2, PostCode, StateName and Suburb.
					addresss.setText(shaddressstr.replace("null", ""));
					address1.setText(shaddressstr1.replace("null", ""));
					postcode.setText(shpostcodestr.replace("null", ""));
					phone.setText(shphonestr.replace("null", ""));
					phone1.setText(shphonestr1.replace("null", ""));
					statename.setText(shstatenamestr.replace("null", ""));
					subrubname.setText(shsubrubnamestr.replace("null", ""));
					city.setText(shcitystr.replace("null", ""));
					
					
				}
			});
			
		
			

		}

	  
	  
		 @Override
			public void onBackPressed() 
			{
				super.onBackPressed();
				overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			}
			
			
			
			/**
			 * Despite its name, this sends a GET to Url_class.URL + "GetCustomerDetails/" + the
			 * rep id; for example, id "42" gives ".../GetCustomerDetails/42". The body is stored
			 * in responseText and also returned. Any failure, including a non-numeric id, is
			 * printed and leaves responseText unchanged, which is null on the first run.
			 */
			public String executeHttpPostForGetRepCustomer() throws Exception 
			{
				 try
			     {
				  
					HttpClient client = new DefaultHttpClient();
					// Parsing means only a number reaches the URL; the "0" preference default
					// still produces a request for id 0.
					int uid = Integer.parseInt(rep_custamerid);
					System.out.println("login id----->    " + rep_custamerid);
					
					String url=Url_class.URL+"GetCustomerDetails/"+uid;
					
					System.out.println(url);
					
			        HttpGet request;
			        request = new HttpGet(url);
			        
					  HttpResponse response = client.execute(request);

			          HttpEntity entity1 = response.getEntity();

			          responseText = EntityUtils.toString(entity1);
			          
			          System.out.println("Profile  Recive------>      " + responseText);
			             
			     }
			     catch(Exception e)
			     {
			        e.printStackTrace();
			     }
			  
			  return responseText;
			}
				
			
			/**
			 * Returns true if the mobile or wifi network is connected or connecting, and false
			 * otherwise.
			 */
			public final boolean isInternetOn()
			{
				boolean response = false;
				@SuppressWarnings("static-access")
				ConnectivityManager connec = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);

				// ARE WE CONNECTED TO THE NET

				if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() ==      NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() ==       NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() ==       NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() ==       NetworkInfo.State.CONNECTED)
				{
					
					response = true;
				}
				    else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() ==         NetworkInfo.State.DISCONNECTED  || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() ==       NetworkInfo.State.DISCONNECTED) 
					{
				    response = false;
				}
			
					return response;
				}


			/**
			 * Kept in progressDialog so onPostExecute can dismiss it. It is not cancelable, so the
			 * screen stays blocked until the task ends.
			 */
			public void showProgressBar() 
		    {
				progressDialog=new ProgressDialog(ac);	
				progressDialog.setIcon(R.drawable.logosm);
				progressDialog.setTitle(" ");   
				progressDialog.setMessage("Processing Please wait.");
				progressDialog.setCancelable(false);	
				progressDialog.setIndeterminate(true);
				progressDialog.show();
				}
			
			
			
			/**
			 * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a
			 * worker thread. The response reaches onPostExecute through the responseText field,
			 * not through the Void result.
			 */
			class AsyncTaskForGetRepCustomer extends AsyncTask<Void, Void, Void> 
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
			  
			   // Exceptions are swallowed here, so onPostExecute still runs and can dismiss the
			   // progress dialog.
			   executeHttpPostForGetRepCustomer();
			   
			   
			  }
			  catch(Exception e)
			  {
			   
			  }
			  return null;
			  
			}

			  @Override
			  protected void onPostExecute(Void result)
			  {
				  super.onPostExecute(result);
			   try
			   {
			       
			      
			   // If responseText is null or not a JSON array, this throws and the catch below
			   // skips every view update.
			   JSONArray settingdetail = new JSONArray(responseText);
			   
			   // Each element overwrites the same fields, so with several entries the last one is
			   // shown. An empty array leaves the fields null, and the first setText below throws
			   // into the catch.
			   for(int i=0;i<settingdetail.length();i++)
			   {
			      JSONObject jsonobj = settingdetail.getJSONObject(i);
				      
				      addressstr=jsonobj.getString("DeliveryAddress1");
				      addressstr1=jsonobj.getString("DeliveryAddress2");
				      postcodestr=jsonobj.getString("DeliveryPostCode");
				      phonestr=jsonobj.getString("Phone1");
				      phonestr1=jsonobj.getString("Phone2");
				      statenamestr=jsonobj.getString("DeliveryStateName");
				      subrubnamestr=jsonobj.getString("DeliverySuburb");
				      citystr=jsonobj.getString("City");
				      imagestr=jsonobj.getString("CustomerImage");
				      
				     
				      accountstr=jsonobj.getString("CustomerName");
				      contnamestr=jsonobj.getString("ContactName");
				      
				      shaddressstr=jsonobj.getString("Address1");
				      shaddressstr1=jsonobj.getString("Address2");
				      shpostcodestr=jsonobj.getString("PostCode");
				      shphonestr=jsonobj.getString("Phone1");
				      shphonestr1=jsonobj.getString("Phone2");
				      shstatenamestr=jsonobj.getString("StateName");
				      shsubrubnamestr=jsonobj.getString("Suburb");
				      shcitystr=jsonobj.getString("City");
				      
				   
			   }

			    
			   // The initial view shows the Delivery* values, the same set the shiping tab
			   // displays.
			   editcontectname.setText(contnamestr.replace("null", ""));
			   account.setText(accountstr.replace("null", ""));
			   addresss.setText(addressstr.replace("null", ""));
			   address1.setText(addressstr1.replace("null", ""));
			   postcode.setText(postcodestr.replace("null", ""));
			   phone.setText(phonestr.replace("null", ""));
			   phone1.setText(phonestr1.replace("null", ""));
			   statename.setText(statenamestr.replace("null", ""));
			   subrubname.setText(subrubnamestr.replace("null", ""));
			   city.setText(citystr.replace("null", ""));
			   
			   } catch (Exception e) {
			   }
			  
			   // This sits outside the try, so the progress dialog is dismissed even when parsing
			   // or a missing key throws.
			   progressDialog.dismiss();
			  }
			}





			@Override
			public void top2bottom(View v) {
				
			}




			@Override
			public void bottom2top(View v) {
				
			}




			/**
			 * Opens Menue_View on top of this activity without finishing it.
			 */
			@Override
			public void left2right(View v) 
			{
				
				Intent intn=new Intent(getApplicationContext(),Menue_View.class);
				startActivity(intn);
				
			}




			@Override
			public void right2left(View v) {
				
			}
}
