/*
 * Shows a PDF downloaded from a URL saved in the "LOGINUSER" preferences, beside a cart badge, and
 * loads comment and unit lists for other screens. onCreate reads the login and selected-customer
 * preferences, then starts the PDF task and the unit task. When the PDF task finishes, it loads
 * the file into the PDF view and starts the comments task. The comments and unit tasks publish
 * their parsed lists into static fields of GlobalClassForThisApp; the comments request uses the
 * selected customer id. A right swipe or the slide button opens the menu screen, and the cart
 * badge opens the cart screen.
 */
package com.ixrabex.coding;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joanzapata.pdfview.PDFView;
import com.beldator.GetMethodByIdClass;
import com.beldator.GetMethodClass;
import com.beldator.GlobalClassForThisApp;
import com.beldator.R;
import com.ixnovan.CommanUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class Dash_bord_Large extends Activity {
	
	static boolean dashptcheck = false;
	ImageView slidebut;
	Typeface mtype;
	TextView header;
	TextView textwelcome, textname, textcustomar, crunt, custName, accstatus;
	Select_Pantry_large dialogselect;
	final Context context = this;
	ImageView img_cart_fragment,profilebtn,viewproduct;
	TextView txt_cart_quantity;
	RelativeLayout cartLayout,upper_layout;
	
	private String custamername, usr_images;
	/**
	 * Starts as "0" and is replaced in onCreate. The comments task parses it as an int, so a
	 * non-numeric stored value makes that request fail with no message.
	 */
	private String custamerid = "0";
	private String repcheck;
	String accountchek;
	String usr_image;
	
	private String rep_custamername, rep_usr_image;
	private String rep_custamerid = "0";
	private String rep_repcheck;
	
	private SharedPreferences pref0, pref1;
	private ProgressDialog progressDialog, progressDialogForcomment,
			progressDialog1;
	Activity ac;
	
	String response,responseText,sresponseText;
	
	/**
	 * Holds the comment texts already accepted. It lives as long as the activity, so a text taken
	 * once is rejected by any later parse in the same instance.
	 */
	Set<String> hashset_comment = new HashSet<String>();
	
	/**
	 * Filled by the unit task with one entry per category, at the same index as in catid_list.
	 */
	public ArrayList<String> uom_list = new ArrayList<String>();
	public ArrayList<String> catid_list = new ArrayList<String>();
	
	PDFView pdfView;
	String pdf_url;
	String productPDF;
	
	String commentsresponseText,uomresponse;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dash_bord11);
		super.onCreate(savedInstanceState);
			
		if(CommanUtil.isLargeDevice(this)){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		// Must be set before any touch arrives, because onTouchEvent forwards every event to it.
		gestureDetector = new GestureDetector(new SwipeGestureDetector());
		
		// A missing key falls back to "0", so checks such as rep_repcheck against "true" treat an
		// absent value as false.
		pref1 = getSharedPreferences("LOGINUSER", MODE_PRIVATE);
		rep_custamername = pref1.getString("Rap_User_name", "0");
		rep_custamerid = pref1.getString("Rap_User_id", "0");
		rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
		pdf_url = pref1.getString("pdf_url", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");
		
		pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
		custamername = pref0.getString("User_name", "0");
		custamerid = pref0.getString("User_id", "0");
		repcheck = pref0.getString("Rapcheck", "0");
		accountchek = pref0.getString("Account_check", "0");
		usr_images = pref0.getString("User_Image", "0");
		
		ac = this;
		pdfView = (PDFView) findViewById(R.id.pdfView);
		// The comments task is started from this task's onPostExecute rather than here, so
		// comments are fetched only after the PDF step ends.
		new LongOperation().execute();
		
		AsyncTaskForUOM myWebFetch_uom = new AsyncTaskForUOM();
		myWebFetch_uom.execute();

		cartLayout = (RelativeLayout) findViewById(R.id.cartLayout);

		img_cart_fragment = (ImageView) findViewById(R.id.img_cart_fragment);
		txt_cart_quantity = (TextView) findViewById(R.id.txt_cart_quantity);

		txt_cart_quantity
				.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code
						.size()));

		// The badge shows only when the global cart holds at least one item code; onResume repeats
		// the check.
		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
		} else {
			cartLayout.setVisibility(View.GONE);
		}

		cartLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent intn = new Intent(getApplicationContext(),
						Cart_page_large.class);
				startActivity(intn);
			}

		});
		
		slidebut = (ImageView) findViewById(R.id.slidebut);
		slidebut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				overridePendingTransition(R.anim.leftin, R.anim.leftout);
				Intent intn = new Intent(getApplicationContext(),
						Menue_View.class);
				startActivity(intn);

			}
		});

	}
	
	
	/**
	 * For example, 3.456 gives "3.46". DecimalFormat uses the default locale's symbols, so a comma
	 * locale gives "3,46".
	 */
	public String formatFigureToOnePlaces(double value)
	{
	    // always formats with two decimal places
	    DecimalFormat myFormatter = new DecimalFormat("0.00");
	    return myFormatter.format(value);
	}

	@Override
	public void onResume() {
		
		// Refreshes the badge on every return to this screen, so items added or removed on other
		// screens show up.
		txt_cart_quantity
		.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code
				.size()));

		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
		} else {
			cartLayout.setVisibility(View.GONE);
		}
		
		super.onResume();
		
	}
	
	
	public void showProgressBarFor_comment()

	{
		// Each of the three progress helpers fills its own field, and the matching task dismisses
		// exactly that field.
		progressDialogForcomment = new ProgressDialog(ac);
		progressDialogForcomment.setIcon(R.drawable.logosm);
		progressDialogForcomment.setTitle(" ");

		progressDialogForcomment.setMessage("Processing Please wait.");
		progressDialogForcomment.setCancelable(false);
		
		progressDialogForcomment.setIndeterminate(true);

		progressDialogForcomment.show();

	}
	
	
	/**
	 * No separator is added between the two parts, so inputPath must end with "/". File.delete
	 * reports a missing file by returning false, not by throwing.
	 */
	void deleteFile(String inputPath, String inputFile) {
        try {
            // delete the original file
            new File(inputPath + inputFile).delete();
        }
        catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
	}
	
	
	/**
	 * Returns true when mobile or Wi-Fi data is connected or still connecting; every other
	 * combination leaves the result false.
	 */
	public final boolean isInternetOn() {
		boolean abc = false;
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// ARE WE CONNECTED TO THE NET

		if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
			
			abc = true;

		} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {
			
			abc = false;
		}

		return abc;

	}
	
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
	
	   @Override
	    public boolean onTouchEvent(MotionEvent event) {
	      // The swipe detector sees each touch first; only events it does not consume reach the
	      // default handling.
	      if (gestureDetector.onTouchEvent(event))
	         return true;
	      else
	         return super.onTouchEvent(event);
	   }
	   
	   /**
	    * A fling counts as horizontal only when vertical drift is at most 200 px, horizontal
	    * travel exceeds 120 px and horizontal speed exceeds 200 px/s. The direction comes from the
	    * sign of the x difference. Example: a fling from x=100 to x=300 with y moving 50 gives
	    * diff=-200, so -diff is 200 > 120 and onRightSwipe opens the menu.
	    */
	   private class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener{
		      //Private declarations
		      private static final int SWIPE_MIN_DISTANCE = 120;
		      private static final int SWIPE_MAX_OFF_PATH = 200;
		      private static final int SWIPE_THRESHOLD_VELOCITY = 200;

		      //Override the onFling method which is being used for detecting the sweep
		      @Override
		      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX ,     float velocityY) {
		         try {
		            float diffAbs = Math.abs(e1.getY() - e2.getY());
		            float diff = e1.getX() - e2.getX();

		            if (diffAbs > SWIPE_MAX_OFF_PATH)
		               return false;

		            //Sweep left
		            if (diff > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY){
		               onLeftSwipe();
		            }
		            
		            //Sweep right
		            else if (-diff > SWIPE_MIN_DISTANCE &&      Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY){
		               onRightSwipe();
		            }
		         } catch (Exception e){
		            Log.e("YourActivity", "Error on gestures");
		         }
		         // Returns false even after acting on a swipe, so the fling is never reported as
		         // consumed.
		         return false;
		      }
		   }

	   /**
	    * Left swipes are recognised but do nothing.
	    */
	   private void onLeftSwipe(){
	   }
	   
	   private void onRightSwipe(){
	    	Intent i = new Intent(getApplicationContext(), Menue_View.class);
			startActivity(i);
	   }
	   
	   private GestureDetector gestureDetector;

	
	
	 public void showProgressBarFor()
	 
			{

				progressDialog1 = new ProgressDialog(ac);
				progressDialog1.setIcon(R.drawable.logosm);
				progressDialog1.setTitle(" ");

				progressDialog1.setMessage("Processing Please wait.");
				progressDialog1.setCancelable(false);
				
				progressDialog1.setIndeterminate(true);

				progressDialog1.show();

			}
	@Override
	public void onBackPressed() {
		
		// matches with the plain pattern "true" accepts only the exact text "true".
		if (rep_repcheck.matches("true")) {
		
			Intent intn = new Intent(getApplicationContext(),
					Search_bycust_Large.class);
			// Clearing the task removes this screen and everything beneath it, so pressing back on
			// the search screen does not return here.
			intn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intn);
			finish();
		} 
		
		else {
			super.onBackPressed();
		}
	}
	
	
	/**
	 * Downloads the PDF to Saavi/orca.pdf on external storage and then displays it. onPreExecute
	 * and onPostExecute run on the UI thread, while doInBackground runs on a worker thread.
	 */
	private class LongOperation extends AsyncTask<String, Void, String> {
		
		
		String Filepath;
	

		@Override
		protected String doInBackground(String... params) {

			try {

				String extStorageDirectory = Environment
						.getExternalStorageDirectory().toString();
				// The fixed folder and file name mean each download overwrites the previous copy.
				File folder = new File(extStorageDirectory, "Saavi");
				
				deleteFile(extStorageDirectory +"/"+"Saavi"+"/",Filepath);

				// have the object build the directory structure, if
				// needed.
				 folder.mkdir();
				Filepath = "orca.pdf";
				// create a File object for the output file
				File file = new File(folder, Filepath);
				try {
					file.createNewFile();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
				// Download errors are caught inside Downloader, so this still returns "orca.pdf"
				// and onPostExecute tries to load whatever is on disk.
				Downloader.DownloadFile(pdf_url, file);

			} catch (Exception e) {
			}

			return Filepath;
		}

		@Override
		protected void onPostExecute(String result) {
			
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/Saavi/" + result);
			System.out.println("debug file    "+file);
			
			try {
				
				// Loads with vertical swiping and no minimap; a failure to load is ignored and
				// leaves the view as it was.
				pdfView.fromFile(file)
				.defaultPage(1)
				.showMinimap(false)
				.enableSwipe(true)
				.swipeVertical(true)
				.load();
			
			} catch (Exception e) {
			}
			
			// execute runs the comments task's onPreExecute at once, so its dialog appears before
			// this task's dialog is dismissed below and no gap shows between them.
			AsyncTaskForComments myWebFetch_comt = new AsyncTaskForComments();
			myWebFetch_comt.execute();

			progressDialogForcomment.dismiss();

		}

		@Override
		protected void onPreExecute() {
			showProgressBarFor_comment();
		}
	}       

	/**
	 * Streams the body of a GET request into the given file. Every error is printed and swallowed,
	 * so the file may be left empty or partial.
	 */
	public static class Downloader {
        public static void DownloadFile(String fileURL, File directory) {
            FileOutputStream f = null;
            InputStream in = null;
            HttpURLConnection c = null;
            try {

                f = new FileOutputStream(directory);
                URL u = new URL(fileURL);
                c = (HttpURLConnection) u.openConnection();
                c.setRequestMethod("GET");
                c.setDoOutput(false);
                c.connect();

                in = c.getInputStream();

                // The copy runs in chunks of up to 1024 bytes until read returns -1. For example,
                // a 2500-byte body might arrive as reads of 1024, 1024 and 452.
                byte[] buffer = new byte[1024];
                int len1 = 0;
                while ((len1 = in.read(buffer)) > 0) {
                    f.write(buffer, 0, len1);
                }
                f.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing happens in finally, so the streams and the connection are released even
                // when reading fails.
                try {
                    if (f != null) f.close();
                } catch (IOException e) {
                }
                try {
                    if (in != null) in.close();
                } catch (IOException e) {
                }
                if (c != null) c.disconnect();
            }
        }
    }




	class AsyncTaskForComments extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			showProgressBarFor();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			try {

				// GetMethodByIdClass works through static fields: the method name and customer id
				// must be set before the call, and responseText is read right after it, so such
				// calls must not overlap.
				GetMethodByIdClass.methodname = "GetCustomerComments/";
				GetMethodByIdClass.custid = Integer.parseInt(custamerid);
				GetMethodByIdClass.executeHttpPostForGet();
				commentsresponseText = GetMethodByIdClass.responseText;

			} catch (Exception e) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			try {

				// A null or non-array response throws here, as does an entry without a "Comment"
				// or "CommentId" key. Either way the global lists keep their previous values, and
				// the dialog is still dismissed.
				JSONArray jsonarray = new JSONArray(commentsresponseText);
				System.out.println("product result     " + jsonarray);
				ArrayList<String> comments = new ArrayList<String>(), commentids = new ArrayList<String>();
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobj = jsonarray.getJSONObject(i);

					// Empty comments are skipped and a repeated text is dropped. Each comment
					// keeps its own id at the same index of commentidlist.
					if (!jsonobj.getString("Comment").isEmpty() && hashset_comment.add(jsonobj.getString("Comment"))) {
						comments.add(jsonobj.getString("Comment"));
						commentids.add(jsonobj.getString("CommentId"));
					}
				}
				
				// The lists are published only after the whole array parses. When a text repeats,
				// only its first occurrence and that occurrence's id are kept.
				GlobalClassForThisApp.commentlist = comments;
				
				GlobalClassForThisApp.commentidlist = commentids;

			} catch (Exception e) {

				System.out.println("debug check 2   " + e);
			}
			progressDialog1.dismiss();

		}

	}

	
	class AsyncTaskForUOM extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... arg0) {

			try {

				// Follows the same static-field pattern as the comments call: set the method name,
				// make the call, then read responseText.
				GetMethodClass.methodname = "GetProductCategoryUnits";
				GetMethodClass.executeHttpPostForGets();
				uomresponse = GetMethodClass.responseText;
				System.out.println("uomresponse     " + uomresponse);

			} catch (Exception e) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			try {

				JSONArray jsonarray = new JSONArray(uomresponse);
				System.out.println("product result     " + jsonarray);
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobj = jsonarray.getJSONObject(i);

						// Each category's units array is stored as its JSON text. For example,
						// {"CategoryId":"5","CategoryUnits":["kg","box"]} adds ["kg","box"] as one
						// string here and "5" to catid_list.
						uom_list.add(""+jsonobj.getJSONArray("CategoryUnits"));
						catid_list.add(jsonobj.getString("CategoryId"));

				}
				
				// The globals point at the same list objects this activity appends to; a parse
				// error earlier in the loop skips this step.
				GlobalClassForThisApp.uom_list = uom_list;
				
				GlobalClassForThisApp.catid_list = catid_list;

			} catch (Exception e) {

				System.out.println("debug check 2   " + e);
			}

		}

	}
	
/**
 * Loads every navigated URL inside the same WebView; returning true tells WebView that the load
 * was handled here.
 */
public class AppWebViewClients extends WebViewClient {

		

		 @Override
		  public boolean shouldOverrideUrlLoading(WebView view, String url) {

		    view.loadUrl(url);

		    return true;

		   }

		  @Override
		  public void onPageFinished(WebView view, String url) {
		    super.onPageFinished(view, url);

		  }
	}

}
