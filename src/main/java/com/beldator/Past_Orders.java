/*
 * Shows the lines of one past order and lets the user copy the ticked lines into the app-wide
 * cart. onCreate reads the login and selected-customer preferences and the order extras, then
 * starts AsyncTaskForGetOrders, whose onPostExecute fills the parallel row lists, sums the order
 * total and attaches ImageAdapter. Tapping a row toggles its entry in delete_list. The order
 * button first shows a calendar through dateView, unless GlobalClassForThisApp.OrderdateCheck is
 * already true; confirming the date in onContinueDismiss sets that flag and calls orderMethod,
 * which merges the ticked rows into GlobalClassForThisApp's cart lists and opens Checkout_page.
 * The chosen date is shared through the static DashBord.date_for_order, so it persists across
 * screens.
 */
package com.beldator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.roomorama.caldroid.ExtendedCaldroidFragment;
import com.roomorama.caldroid.ExtendedCaldroidListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class Past_Orders extends FragmentActivity {
ListView listmain;
/**
 * Written by the background fetch in doInBackground and parsed later on the UI thread in
 * onPostExecute.
 */
String responseText;
String imagestr ;
Activity ac;
TextView total,ontt;
 /**
  * The lists from here through piece_name are parallel: index i in each holds one field of the
  * i-th order line. onPostExecute fills them in response order, and ImageAdapter and orderMethod
  * read them by position, so every list must keep the same length.
  */
 ArrayList<String> codelist = new ArrayList<String>();
 ArrayList<String> desclist = new ArrayList<String>();
 ArrayList<String> qtylist = new ArrayList<String>();
 ArrayList<String> productnamelist = new ArrayList<String>();
 ArrayList<String> productcommentlist = new ArrayList<String>();
 ArrayList<String> idlist = new ArrayList<String>();
 ArrayList<String> dolpricelist= new ArrayList<String>();
 ArrayList<String> pricelist= new ArrayList<String>();
 /**
  * True means the row is ticked and orderMethod will copy it into the cart. Every row starts out
  * true when loaded.
  */
 ArrayList<Boolean> delete_list= new ArrayList<Boolean>();
 private ArrayList<String> product_cat_id_list=new ArrayList<String>();
/**
 * Unlike the other row lists, these two do not come from the response. Each row gets the
 * placeholder "0000", which orderMethod copies into the cart's order-unit lists.
 */
private ArrayList<String> odrer_uomlist=new ArrayList<String>();
private ArrayList<String> order_id_uomlist=new ArrayList<String>();
 ArrayList<String> imagelist= new ArrayList<String>();
 private	ArrayList< String> porductIsAvailablelist=new ArrayList<String>();
	ArrayList<Boolean> isSpeciallist=new ArrayList<Boolean>();
	private	ArrayList< String> porductspacialpricelist=new ArrayList<String>();
	private	ArrayList< String> porductcompanypricelist=new ArrayList<String>();
	ArrayList<String> orderunitname= new ArrayList<String>();
ImageView orderbtn;
ArrayList<String> umolist = new ArrayList<String>();
ArrayList<String> goodslist = new ArrayList<String>();
 ArrayList<String> piece_weight= new ArrayList<String>();
 ArrayList<String> piece_ispiece_or_weight= new ArrayList<String>();
 ArrayList<String> piece_description= new ArrayList<String>();
 ArrayList<String> piece_name= new ArrayList<String>();
/**
 * Set by orderMethod when at least one row is ticked; it decides between opening checkout and
 * showing the "select a product" alert.
 */
boolean cart_check=false;
final Context context = this;
AlertDialog alertDialog;
private LayoutInflater inflater=null;
/**
 * Running order total, accumulated row by row in onPostExecute; it starts at zero for each
 * activity instance.
 */
double totleamount=0.00;
/**
 * Within orderMethod, true only when the row overwrote an existing cart slot; false means the row
 * must be appended instead.
 */
boolean uniqcheck=false;
boolean outofstock_check=false;
boolean line_check=false;
private String custamername;
private String custamerid="0";
private String rep_custamername;
private String rep_custamerid="0";
private String repcheck;
private String rep_repcheck;
ExtendedCaldroidFragment caldroidFragment;
private String usr_image;
private String rep_usr_image;
private String login_user_id;
int orderid;
/**
 * price, comnt and coment_id are taken from the launching Intent; comnt is copied into the global
 * comment in orderMethod.
 */
String price,pantry,comnt,coment_id;
String new_pantry_responce;
private ProgressDialog progressDialog;
 private SharedPreferences pref;
private String dayspermitted;
/**
 * Weekday slots compared with Date.getDay() in onSelectDate. 10 never matches a getDay value (0 to
 * 6), so a day is blocked only after permitedDays sets its index.
 */
int mon=10;
int tue=10;
int wed=10;
int thu=10;
int fri=10;
int sat=10;
int sun=10;
/**
 * Cut-off strings from the LOGINUSER preferences; dateView splits the date into words and combines
 * it with the year to build the calendar's minimum date.
 */
String noticeordercutoffdate,noticeordercutoffyear,noticeordercutofftime;
private SharedPreferences pref1;
RelativeLayout cartLayout;
ImageView img_cart_fragment;
TextView txt_cart_quantity;
TextView price_umo;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.past_orders);
	 // Rep-level values and the notice cut-off come from LOGINUSER; each defaults to "0" when
	 // absent.
	 pref1 = getSharedPreferences("LOGINUSER", Context.MODE_PRIVATE);
		pref1.edit();
		rep_custamername = pref1.getString("Rap_User_name", "0");
		rep_custamerid = pref1.getString("Rap_User_id", "0");
		rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");
		noticeordercutoffdate = pref1.getString("NoticeOrderCutOffDate", "0");
		login_user_id = pref1.getString("Login_User_Id", "0");
		
		 noticeordercutoffyear = pref1.getString("NoticeOrderCutOffYear", "0");;
		 noticeordercutofftime = pref1.getString("NoticeOrderCutOffTime", "0");;

		// The selected customer and the permitted-days list come from a separate SELECTED_CUSTOMAR
		// preference file.
		pref = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE);
		custamername = pref.getString("User_name", "0");
		custamerid = pref.getString("User_id", "0");
		repcheck = pref.getString("Rapcheck", "0");
		usr_image = pref.getString("User_Image", "0");
		dayspermitted= pref.getString("Rap_DaysPermitted", "0");
		
		// Must run before the calendar can be shown, because onSelectDate compares against the
		// weekday slots this fills.
		permitedDays();
		price_umo=(TextView)findViewById(R.id.price_umo);
		
		//Bottum cart layout
		cartLayout=(RelativeLayout) findViewById(R.id.cartLayout);
		img_cart_fragment = (ImageView) findViewById(R.id.img_cart_fragment);
		txt_cart_quantity = (TextView) findViewById(R.id.txt_cart_quantity);
		// The cart badge shows the global cart size, and the bar is hidden while the cart is
		// empty.
		txt_cart_quantity.setText(String
				.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
		} else {
			cartLayout.setVisibility(View.GONE);
		}
		cartLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intn = new Intent(getApplicationContext(),
							Checkout_page.class);
					startActivity(intn);
				
			}
		});
		 // Applies the same slide animation that onBackPressed uses.
		 overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
ac=this;		
Intent intn =getIntent();
// The "Orderid" extra must be a decimal integer string; parseInt throws otherwise, before the
// screen finishes setting up.
orderid= Integer.parseInt(intn.getStringExtra("Orderid"));
price =intn.getStringExtra("Price");
comnt =intn.getStringExtra("coment");
coment_id =intn.getStringExtra("coment_id");
orderbtn =(ImageView)findViewById(R.id.orderbtn);
listmain=(ListView)findViewById(R.id.listView1);
total=(TextView)findViewById(R.id.textView2);
ontt =(TextView)findViewById(R.id.ontt);
ontt.setText(String.valueOf(orderid));
// Shows the price passed in until onPostExecute replaces it with the recomputed total.
total.setText(price);

// Fetches the order lines off the UI thread; the list adapter is attached only when the fetch
// completes.
AsyncTaskForGetOrders myWebFetch = new AsyncTaskForGetOrders();
myWebFetch.execute();

orderbtn.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		
		
		// The calendar is skipped once a date has been confirmed, because onContinueDismiss's YES
		// handler sets OrderdateCheck to true.
		if(!GlobalClassForThisApp.OrderdateCheck)
		{
			
			dateView();
		}
		else
		{
			orderMethod();
			
		}
	}
});
}
public void onResume() {
	  // Refreshes the cart badge, because the cart may have changed on Checkout_page while this
	  // screen was paused.
	  txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));	
		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
		} else {
			cartLayout.setVisibility(View.GONE);
		}
		
		// The listener is attached again on every resume; each attachment replaces the previous
		// one.
		img_cart_fragment.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intn = new Intent(getApplicationContext(),
							Checkout_page.class);
					startActivity(intn);
				
			}
		});
		  super.onResume();

	}
@Override
public void onBackPressed() {
	super.onBackPressed();
	
	  // Runs after super.onBackPressed() so the exit uses the same slide animation as the entry.
	  overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
	
}

/**
 * Pattern "0.00" always gives two decimals and a leading zero, e.g. 0.5 becomes "0.50" and 12
 * becomes "12.00".
 */
public String formatFigureToOnePlaces(double value){
    DecimalFormat myFormatter = new DecimalFormat("0.00");
    String output = myFormatter.format(value);
    return  output;
  }
//check internet connection..........................................
public final boolean isInternetOn() {

	// get Connectivity Manager object to check connection
	ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

	// Check for network connections
	if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
			|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING
			|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
			|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {

		// True when either the mobile or the Wi-Fi network is connected or still connecting.
		return true;

	} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED
			|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {
		
		// not connected to the internet
		return false;
	}
	// Reached only when neither network is connected or connecting and neither reports
	// DISCONNECTED, for example while suspended.
	return false;
}

/**
 * Non-cancellable spinner that blocks the screen during the fetch;
 * AsyncTaskForGetOrders.onPostExecute dismisses it.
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
 * Groups thousands and forces two decimals, e.g. 1234.5 becomes "1,234.50". The integer part is
 * optional in this pattern, so 0.5 becomes ".50".
 */
public String formatFigureToTwoPlaces(double value){
	
	  DecimalFormat myFormatter = new DecimalFormat("#,###,###.00");
	    String output = myFormatter.format(value);
	    return  output;
	}
/**
 * Removes elements from the end of each list until none is longer than size; lists already at or
 * below size are left unchanged.
 */
private void trimLists(int size, ArrayList<?>... lists) {
	for (ArrayList<?> list : lists) {
		while (list.size() > size) {
			list.remove(list.size() - 1);
		}
	}
}
/**
 * Loads the lines of order orderid and fills the row lists. Only onPostExecute touches views and
 * lists.
 */
class AsyncTaskForGetOrders extends AsyncTask<Void, Void, Void>{

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Shows the spinner on the UI thread before the request starts, so onPostExecute always
		// has a dialog to dismiss.
		showProgressBar();
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		try{
			// The request is configured through static fields on GetMethodByIdClass, so the id and
			// method name must be set before executeHttpPostForGet is called. If the call throws,
			// responseText keeps its earlier value.
			GetMethodByIdClass.custid = orderid;
		      GetMethodByIdClass.methodname = "GetOrderDetails/";
		      GetMethodByIdClass.executeHttpPostForGet();
		      responseText = GetMethodByIdClass.responseText;
		      System.out.println("recive my order      "+responseText);
		}catch (Exception e) {
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try{
			String responseText2 = responseText;
			// The response must be a JSON array with one object per order line. If any required
			// key is missing or a value fails to parse, control jumps to the catch block.
			JSONArray categoryarray=new JSONArray(responseText2);
			for(int i=0; i<categoryarray.length();i++){
				JSONObject jsonobj =categoryarray.getJSONObject(i);
				codelist.add(jsonobj.getString("ProCode"));
				// Every loaded line starts out ticked, so pressing the order button without
				// changes copies the whole order.
				delete_list.add(true);
				qtylist.add(jsonobj.getString("Quantity"));
				productnamelist.add(jsonobj.getString("ProName"));
				idlist.add(jsonobj.getString("ProductId"));
				productcommentlist.add(jsonobj.getString("ProComment"));
				isSpeciallist.add(jsonobj.getBoolean("IsSpecialPrice"));
				// dolpricelist holds SpecialPrice and drives the price shown in each row;
				// pricelist holds the regular Price, which orderMethod uses when IsSpecialPrice is
				// false.
				dolpricelist.add(jsonobj.getString("SpecialPrice"));pricelist.add(jsonobj.getString("Price"));
				 // For "PCS/WT" units the description gets a second line: the total weight for
				 // weight items ("W"), otherwise the piece count times the piece weight.
				 if(jsonobj.getString("UnitName").matches("PCS/WT")==true)
                 {
					  if(jsonobj.getString("IsPieceOrWeight").matches("W")==true)
	                     {
	                         // ProductWeight is in grams. For example, "1500" gives 1.5, shown as
	                         // "1.50Kg @ <Price>/Kg".
	                         double weighta= (Double.parseDouble(jsonobj.getString("ProductWeight"))/1000);
	                         System.out.println("wete      "+weighta);     
	                         desclist.add(String.valueOf(jsonobj.getString("ProDescription").replaceAll("\\s+$", ""))+"\n"+String.valueOf(formatFigureToTwoPlaces(weighta))+"Kg @ "+jsonobj.getString("Price")+"/Kg" );
	                     }
	                     else
	                     {
	                        
                    		 // Quantity "3" with ProductWeight "250" gives "3 x 250gms @
                    		 // <Price>/Kg".
                    		 desclist.add(String.valueOf(jsonobj.getString("ProDescription").replaceAll("\\s+$", ""))+"\n"+ jsonobj.getString("Quantity")+" x "+jsonobj.getString("ProductWeight")+"gms @ "+jsonobj.getString("Price")+"/Kg");
	                       
	                     }
                		 
                 }
                 else
                 {

                	 // The regex removes only trailing whitespace from the description.
                	 desclist.add(jsonobj.getString("ProDescription").replaceAll("\\s+$", ""));
                 }
				
				imagestr= jsonobj.getString("ProThumbImage");
				// Spaces in the thumbnail path are percent-encoded so the string can be used as a
				// URL.
				imagestr=imagestr.replace(" ", "%20");
				imagelist.add(imagestr);
				umolist.add(jsonobj.getString("UnitName"));
				orderunitname.add(jsonobj.getString("OrderUnitName"));
				odrer_uomlist.add("0000");
				 order_id_uomlist.add("0000");
				product_cat_id_list.add(jsonobj.getString("CategoryId"));
				goodslist.add(jsonobj.getString("FilterName"));
				porductspacialpricelist.add(jsonobj.getString("SpecialPrice"));
				porductcompanypricelist.add(jsonobj.getString("CompanyPrice"));
				// Availability is stored as the text "true" or "false", which ImageAdapter
				// compares with matches("false").
				porductIsAvailablelist.add(String.valueOf(jsonobj.getBoolean("IsAvailable")));
				piece_weight.add(jsonobj.getString("ProductWeight"));
				piece_description.add(jsonobj.getString("WeightDescription"));
				piece_name.add(jsonobj.getString("WeightName"));
				piece_ispiece_or_weight.add(jsonobj.getString("IsPieceOrWeight"));
				
				// PCS/WT lines are priced per kilogram: SpecialPrice 20, Quantity 2 and
				// ProductWeight 500 add 20*2*500/1000 = 20. Other lines add SpecialPrice times
				// Quantity, e.g. 20*2 = 40.
				if(jsonobj.getString("UnitName").matches("PCS/WT")==true) 
				{
					totleamount +=(Double.parseDouble(jsonobj.getString("SpecialPrice"))*Double.parseDouble(jsonobj.getString("Quantity")))*Double.parseDouble(jsonobj.getString("ProductWeight"))/1000;
				}
				else
				{
						 totleamount +=(Double.parseDouble(jsonobj.getString("SpecialPrice"))*Double.parseDouble(jsonobj.getString("Quantity")));
				}
				
			}
		
		// The total always uses SpecialPrice, whatever IsSpecialPrice says. For example, 1234.5 is
		// shown as "$1,234.50".
		total.setText("$"+formatFigureToTwoPlaces(Double.parseDouble(String.valueOf(totleamount))));
		}catch (Exception e) {
			// A row that fails part-way leaves some lists one entry longer than others.
			// piece_ispiece_or_weight is appended last in each row, so its size equals the number
			// of complete rows, and trimming to it restores equal lengths. When the whole response
			// cannot be parsed, all lists are empty and nothing is trimmed.
			trimLists(piece_ispiece_or_weight.size(), codelist, delete_list, qtylist, productnamelist, idlist, productcommentlist, isSpeciallist, dolpricelist, pricelist, desclist, imagelist, umolist, orderunitname, odrer_uomlist, order_id_uomlist, product_cat_id_list, goodslist, porductspacialpricelist, porductcompanypricelist, porductIsAvailablelist, piece_weight, piece_description, piece_name);
			Toast.makeText(ac, "Unable to load the order details. Please try again.", Toast.LENGTH_LONG).show();
		}
		
		// The adapter is attached and the spinner dismissed on success and failure alike, so a
		// partly loaded order still shows its complete rows.
		listmain.setAdapter(new ImageAdapter(ac));
		progressDialog.dismiss();
	}
	
}
//...................................................Class for listView row....................................................................

public class ImageAdapter extends BaseAdapter
	{

		/**
		 * The context argument is ignored; rows are inflated from the activity field ac.
		 */
		public ImageAdapter(Context c)
		{
			
		}
		 /**
		  * Holds one row's views together with its position, so the click listener can update the
		  * right delete_list slot.
		  */
		 class ViewHolder {
			 int postion;
			 View view;
			 TextView pntrybtn;
			 TextView textname;
			 TextView price;
			 TextView desc;
			 TextView umo;
			 TextView qty,button1;
			 ImageView imageView1,close;
			 RelativeLayout delete,row_main;
			 CheckBox togle;
		}	
		public int getCount()
		{
			// The row count follows codelist; every other parallel list must have at least this
			// many entries, or getView will fail on the missing index.
			return codelist.size();
		}

		public Object getItem(int position)
		{
			return null;
		}

		public long getItemId(int position)
		{
			return 0;
		}

		public View getView(final int position, View convertView, ViewGroup parent)
		{
			// A fresh row is inflated on every call instead of reusing convertView, so each row's
			// state comes entirely from the lists.
			inflater =LayoutInflater.from(ac);
			
				final ViewHolder vh= new ViewHolder();
				vh.postion=position;
				vh.view=convertView;
				
				View view = inflater.inflate(R.layout.past_order_row_small, null);
				vh.textname=(TextView) view.findViewById(R.id.textView1);
				vh.price=(TextView) view.findViewById(R.id.price);
				vh.desc=(TextView) view.findViewById(R.id.desc);
				vh.umo=(TextView) view.findViewById(R.id.umo);
				vh.qty=(TextView) view.findViewById(R.id.qty);
				vh.imageView1=(ImageView) view.findViewById(R.id.imageView1);
				vh.delete =(RelativeLayout) view.findViewById(R.id.delete);
				vh.button1= (TextView)view.findViewById(R.id.button1);
				vh.togle =(CheckBox)view.findViewById(R.id.tgl_status);
				vh.row_main=(RelativeLayout)view.findViewById(R.id.row_main);
				
				// Even positions get a light grey background and odd positions white, giving
				// striped rows.
				if(position%2==0)
				{
					vh.row_main.setBackgroundColor(Color.parseColor("#f6f6f6"));
				}
				else
				{
					vh.row_main.setBackgroundColor(Color.parseColor("#ffffff"));
				}
				
				// The checkbox mirrors the row's delete_list entry, so the tick survives scrolling
				// and redraws.
				if(	delete_list.get(vh.postion))
				{
					vh.togle.setChecked(true);
				}
				else
				{
					vh.togle.setChecked(false);
				}
				// Tapping anywhere on the row flips both the checkbox and delete_list at the same
				// position; orderMethod later reads only delete_list.
				view.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						System.out.println("dddddddd   " + String.valueOf(vh.togle.isChecked()));
						if(!vh.togle.isChecked())
						{
							vh.togle.setChecked(true);
							delete_list.set(vh.postion , true);
						}
						else
						{
							vh.togle.setChecked(false);
							delete_list.set(vh.postion , false);
						}
						// Redraws the list so the rebuilt rows pick up the new delete_list value.
						ImageAdapter.this.notifyDataSetChanged();
						System.out.println("delete_list     " + String.valueOf(delete_list.get(vh.postion)));
					}
				});
				vh.desc.setText("");
				
				
				vh.qty.setText(qtylist.get(position));
				
				vh.textname.setText(productnamelist.get(position));
				// OrderUnitName is preferred; UnitName is shown only when the order unit is an
				// empty string.
				if(orderunitname.get(position).isEmpty())
				{
					vh.umo.setText(umolist.get(position));
				}
				else
				{
					vh.umo.setText(orderunitname.get(position));
				}
				vh.price.setText("$"+ dolpricelist.get(position));
				// The price view is filled but hidden; the texts set below affect only a view the
				// user cannot see.
				vh.price.setVisibility(View.GONE);
				
				 String gf = formatFigureToTwoPlaces(Float.parseFloat(dolpricelist.get(position)));
				 System.out.println("ddddd   " + gf);
				 if(gf.startsWith("0"))
				 {
				 vh.price.setText("$"+formatFigureToOnePlaces(Float.parseFloat(dolpricelist.get(position)))); 
				 }
				 else
				 {
				  
				
				  vh.price.setText("$"+formatFigureToOnePlaces(Float.parseFloat(dolpricelist.get(position))));
				 }
				 // A zero special price, for example "0" parsed to 0.0, is shown as "$0" instead
				 // of "$0.00".
				 if(String.valueOf(Double.parseDouble(dolpricelist.get(position))).matches("0.0"))
				 {
					 vh.price.setText("$"+0);
				 }
				
				// Rows whose IsAvailable was false show the out-of-stock icon; all others show the
				// available icon.
				if(porductIsAvailablelist.get(position).matches("false")==true)
				{
					vh.imageView1.setImageResource(R.drawable.outofstock);
				}
				else
				{
				vh.imageView1.setImageResource(R.drawable.aval);
				}
				
			return view;
		}
		
	}

/**
 * Copies every ticked row into GlobalClassForThisApp's parallel cart lists, then opens
 * Checkout_page, or shows an alert when nothing is ticked. Each branch adds or sets one value in
 * every cart list, so the cart lists stay the same length.
 */
void orderMethod()
{
	cart_check=false;
	// Each pass also copies the order comment into the global comment when comnt is not empty, so
	// the comment is copied only if the order has at least one line.
	for (int i = 0; i < codelist.size(); i++) {
		System.out.println("testerchrck     "+String.valueOf(delete_list.get(i)));
		if(delete_list.get(i))
		{
			cart_check=true;
		
			// Looks for a cart entry with the same product code. A match is overwritten in place
			// only when its weight is "0". uniqcheck ends up reflecting the last matching slot,
			// and if that slot could not be overwritten the row is appended below.
			if(GlobalClassForThisApp.cart_list_item_code.isEmpty()==false)
			{
			uniqcheck=false;
			
			for(int j=0; j<  GlobalClassForThisApp.cart_list_item_code.size(); j++)
			{
				if(codelist.get(i).equals(GlobalClassForThisApp.cart_list_item_code.get(j)))
				{
					uniqcheck=true;
					// In the overwritten slot the comment is cleared and isFirstTimeGetFocused is
					// reset to true. The price is SpecialPrice when IsSpecialPrice is true,
					// otherwise the regular Price.
					if(GlobalClassForThisApp.cart_list_item_weight.get(j).matches("0"))
					{
						GlobalClassForThisApp. cart_list_item_name.set(j ,productnamelist.get(i));
						 GlobalClassForThisApp.cart_list_item_id.set(j ,idlist.get(i));
						 GlobalClassForThisApp.cart_list_item_qty.set(j , qtylist.get(i));
						 GlobalClassForThisApp.cart_list_item_desc.set(j , desclist.get(i));
						 GlobalClassForThisApp.cart_list_item_code.set(j , codelist.get(i));
						 GlobalClassForThisApp.cart_list_item_comment.set(j , "");
						 GlobalClassForThisApp.isFirstTimeGetFocused.set(j, true);
						 if(isSpeciallist.get(i) )
						 {
							 GlobalClassForThisApp.cart_list_item_price.set(j ,porductspacialpricelist.get(i));
						 }
						 else
						 {
							 GlobalClassForThisApp.cart_list_item_price.set(j ,pricelist.get(i));
						 }
						
						 GlobalClassForThisApp.cart_list_item_spcl_image.set(j ,imagelist.get(i) );
						 GlobalClassForThisApp.cart_list_item_Umo.set(j , umolist.get(i));
						 GlobalClassForThisApp.cart_product_cat_id_list.set(j ,product_cat_id_list.get(i));
						 GlobalClassForThisApp.cart_list_item_order_unit_id.set(j ,order_id_uomlist.get(i));
						 GlobalClassForThisApp.cart_list_item_order_unit.set(j ,odrer_uomlist.get(i));
						 GlobalClassForThisApp.cart_list_item_filtername.set(j ,goodslist.get(i));
						 GlobalClassForThisApp.porductIsAvailable.set(j ,porductIsAvailablelist.get(i));
						 GlobalClassForThisApp.cart_list_item_spcl_price.set(j , porductspacialpricelist.get(i));
						 GlobalClassForThisApp.cart_list_item_isspacial_price.set(j , isSpeciallist.get(i));
						 GlobalClassForThisApp.cart_list_item_companyprice.set(j ,porductcompanypricelist.get(i));
						 GlobalClassForThisApp.cart_list_item_weight.set(j ,piece_weight.get(i));
						 GlobalClassForThisApp.cart_list_item_type_cut.set(j ,piece_name.get(i));
						 GlobalClassForThisApp.cart_list_item_speciel_instruction.set(j ,piece_description.get(i));	
						 GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.set(j ,piece_ispiece_or_weight.get(i));
					}
					else
					{
						
						// A matching entry with a non-zero weight is kept as it is, and the row
						// becomes a separate cart entry.
						uniqcheck=false;
					}
					
				}
			}
			// Appends the row as a new cart entry. The comment starts empty and the price follows
			// the same special-or-regular rule.
			if(uniqcheck==false)
			{
				GlobalClassForThisApp. cart_list_item_name.add(productnamelist.get(i));
				 GlobalClassForThisApp.cart_list_item_id.add(idlist.get(i));
				 GlobalClassForThisApp.cart_list_item_qty.add( qtylist.get(i));
				 GlobalClassForThisApp.cart_list_item_desc.add( desclist.get(i));
				 GlobalClassForThisApp.cart_list_item_code.add( codelist.get(i));
				 GlobalClassForThisApp.isFirstTimeGetFocused.add(true);
				 if(isSpeciallist.get(i) )
				 {
					 GlobalClassForThisApp.cart_list_item_price.add(porductspacialpricelist.get(i));
				 }
				 else
				 {
					 GlobalClassForThisApp.cart_list_item_price.add(pricelist.get(i));
				 }
				
				 GlobalClassForThisApp.cart_list_item_spcl_image.add(imagelist.get(i) );
				 GlobalClassForThisApp.cart_list_item_Umo.add(umolist.get(i));
				 
				 GlobalClassForThisApp.cart_list_item_order_unit_id.add(order_id_uomlist.get(i));
				 GlobalClassForThisApp.cart_list_item_order_unit.add(odrer_uomlist.get(i));
				 
				 GlobalClassForThisApp.cart_product_cat_id_list.add(product_cat_id_list.get(i));
				 GlobalClassForThisApp.cart_list_item_filtername.add(goodslist.get(i));
				 
				 GlobalClassForThisApp.porductIsAvailable.add(porductIsAvailablelist.get(i));
				 GlobalClassForThisApp.cart_list_item_isspacial_price.add( isSpeciallist.get(i));
				 GlobalClassForThisApp.cart_list_item_spcl_price.add( porductspacialpricelist.get(i));
				 GlobalClassForThisApp.cart_list_item_companyprice.add(porductcompanypricelist.get(i));
				 GlobalClassForThisApp.cart_list_item_comment.add( "");
				 GlobalClassForThisApp.cart_list_item_weight.add( piece_weight.get(i));
				// If a piece list has no entry at this index, an empty string is added instead, so
				// the cart lists still grow together.
				try{
					 GlobalClassForThisApp.cart_list_item_type_cut.add( piece_name.get(i));
				}catch(Exception e)
				{
					GlobalClassForThisApp.cart_list_item_type_cut.add( "");	
				}
				try{
					 GlobalClassForThisApp.cart_list_item_speciel_instruction.add( piece_description.get(i));	
				}catch(Exception e)
				{
					GlobalClassForThisApp.cart_list_item_speciel_instruction.add("");}
				try{
					 GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.add( piece_ispiece_or_weight.get(i));
				}catch(Exception e)
				{
					GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.add("");
				}
			}
			}
			else
			{
				// With an empty cart, every ticked row is appended directly, using the same field
				// mapping as the append branch above.
				GlobalClassForThisApp.cart_list_item_name.add(productnamelist.get(i));
				 GlobalClassForThisApp.cart_list_item_id.add(idlist.get(i));
				 GlobalClassForThisApp.cart_list_item_qty.add( qtylist.get(i));
				 GlobalClassForThisApp.cart_list_item_desc.add( desclist.get(i));
				 GlobalClassForThisApp.cart_list_item_code.add( codelist.get(i));
				 GlobalClassForThisApp.isFirstTimeGetFocused.add(true);
				 if(isSpeciallist.get(i) )
				 {
					 GlobalClassForThisApp.cart_list_item_price.add(porductspacialpricelist.get(i));
				 }
				 else
				 {
					 GlobalClassForThisApp.cart_list_item_price.add(pricelist.get(i));
				 }
				
				 GlobalClassForThisApp.cart_list_item_spcl_image.add(imagelist.get(i) );
				 GlobalClassForThisApp.cart_list_item_Umo.add(umolist.get(i));
				 
				 GlobalClassForThisApp.cart_list_item_order_unit_id.add(order_id_uomlist.get(i));
				 GlobalClassForThisApp.cart_list_item_order_unit.add(odrer_uomlist.get(i));
				 
				 GlobalClassForThisApp.cart_product_cat_id_list.add(product_cat_id_list.get(i));
				 GlobalClassForThisApp.cart_list_item_filtername.add(goodslist.get(i));
				 
				 GlobalClassForThisApp.porductIsAvailable.add(porductIsAvailablelist.get(i));
				 GlobalClassForThisApp.cart_list_item_isspacial_price.add( isSpeciallist.get(i));
				 GlobalClassForThisApp.cart_list_item_spcl_price.add( porductspacialpricelist.get(i));
				 GlobalClassForThisApp.cart_list_item_companyprice.add(porductcompanypricelist.get(i));
				 GlobalClassForThisApp.cart_list_item_comment.add( "");
				 GlobalClassForThisApp.cart_list_item_weight.add( piece_weight.get(i));
				try{
					 GlobalClassForThisApp.cart_list_item_type_cut.add( piece_name.get(i));
				}catch(Exception e)
				{
					GlobalClassForThisApp.cart_list_item_type_cut.add( "");	
				}
				try{
					 GlobalClassForThisApp.cart_list_item_speciel_instruction.add( piece_description.get(i));	
				}catch(Exception e)
				{
					GlobalClassForThisApp.cart_list_item_speciel_instruction.add("");}
				try{
					 GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.add( piece_ispiece_or_weight.get(i));
				}catch(Exception e)
				{
					GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.add("");
				}
			}
		}
		//adding comments
		if(!comnt.isEmpty())
		{
			System.out.println("done if   "+comnt);
			// The comment and its id go into global fields, presumably for use on the checkout
			// page.
			GlobalClassForThisApp.commentstr =comnt;
			GlobalClassForThisApp.commentidstr =coment_id;
		}
		else
		{
			System.out.println("done else   "+comnt);
		}
		//adding comments ends		
	}
	// Checkout opens only when at least one row was ticked. Otherwise the alert stored in
	// alertDialog is shown, and its OK handler dismisses it through that field.
	if(cart_check)
	{
		 Intent intn = new Intent(getApplicationContext(),Checkout_page.class);
		 startActivity(intn);
	}
	else
	{
		 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			alertDialogBuilder.setTitle(" ");
			// set dialog message
			alertDialogBuilder
					.setIcon(R.drawable.logosm)
					.setMessage("Please select atlist one product to add in the cart")
					.setCancelable(true)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
			
							alertDialog.dismiss();
							
						}
					});
		
			// create alert dialog
				alertDialog = alertDialogBuilder.create();
			// show it
			alertDialog.show();
	}
	
}
/**
 * Builds and shows the order-date calendar in R.id.content. It opens on the month of
 * DashBord.date_for_order when one is stored, otherwise on the current month, and sets the minimum
 * selectable date from the notice cut-off.
 */
void dateView() 
{
	int yeari = 0;
	int monthi = 0;
	int dayi = 0;
	
	 final Bundle args = new Bundle();
	  
	System.out.println(DashBord.date_for_order+"          fggggggg");
	 // An empty stored date means none has been picked yet. The day, month and year parts then
	 // stay 0 for the highlight below.
	 if(DashBord.date_for_order.isEmpty())
	 {
	  caldroidFragment = new ExtendedCaldroidFragment();
	         
        Calendar cal = Calendar.getInstance();
	        args.putInt("month", cal.get(Calendar.MONTH) + 1);
	        args.putInt("year", cal.get(Calendar.YEAR));
	        System.out.println("Axis "+cal.get(Calendar.MONTH));
	 }
	 else
	 {
		 // The stored date is in MM-dd-yyyy form, so split("-") gives the month at index 0, the
		 // day at index 1 and the year at index 2.
		 date_for_order = DashBord.date_for_order;
		 String []datearr = DashBord.date_for_order.split("-");
		 yeari=Integer.parseInt(datearr[2]);
		 monthi=Integer.parseInt(datearr[0]);
		  dayi=Integer.parseInt(datearr[1]);
		 
		 
		 caldroidFragment = new ExtendedCaldroidFragment();
         
		 args.putInt("month", monthi);
		 args.putInt("year", yeari);
	 }
	 System.out.println("drrrrrr  "+dayi+"-"+monthi+"-"+yeari);
	 Date date = new Date();
	 Calendar cal = Calendar.getInstance();
	 // Highlights the day built from the parsed parts, with the month converted to Calendar's
	 // zero-based form.
	 cal.set(Calendar.DATE, dayi);
	 cal.set(Calendar.MONTH, monthi-1);
	 cal.set(Calendar.YEAR, yeari);
	 Date date1 = cal.getTime();
	 System.out.println("caaaaaaaaaaaaaa     "+date1);
	 caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue,date1);
	 caldroidFragment.refreshView();
	 
	 
	 // Passes the raw cut-off string to the fragment under the "ANDY" key, together with the month
	 // and year set above.
	 args.putString("ANDY", noticeordercutoffdate);    
	        caldroidFragment.setArguments(args);
	   
	        Calendar c = Calendar.getInstance();
	      
	        System.out.println("Current time => " + c.getTime());

	        Date currentDate = new Date(System.currentTimeMillis());

	        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
	        String formattedDate = df.format(c.getTime());

	       
	       // The cut-off date is expected to have the day as its second space-separated word and
	       // the English month name as its third. The month name is mapped to its two-digit
	       // number, so "March" becomes "03". An unmatched name leaves month_str at its earlier
	       // value.
	       String mont_dayString[] =noticeordercutoffdate.split(" ");
	       day_str = mont_dayString[1].toString();
	       if(mont_dayString[2].matches("January"))
	       {
	    	   month_str="01";
	       }
	       else if(mont_dayString[2].matches("February"))
	       {
	    	
	    	   month_str="02";	   
	       }
	       else if(mont_dayString[2].matches("March"))
	       {
	    	   month_str="03";
	       }
	       else if(mont_dayString[2].matches("April"))
	       {
	    	   month_str="04";
	       }
	       else if(mont_dayString[2].matches("May"))
	       {
	    	   month_str="05";
	       }
	       else if(mont_dayString[2].matches("June"))
	       {
	    	   month_str="06";
	       }
	       else if(mont_dayString[2].matches("July"))
	       {
	    	   month_str="07";
	       }
	       else if(mont_dayString[2].matches("August"))
	       {
	    	   month_str="08";
	       }
	       else if(mont_dayString[2].matches("September"))
	       {
	    	   month_str="09";
	       }
	       else if(mont_dayString[2].matches("October"))
	       {
	    	   month_str="10";
	       }
	       else if(mont_dayString[2].matches("November"))
	       {
	    	   month_str="11";
	       }
	       else if(mont_dayString[2].matches("December"))
	       {
	    	   month_str="12";
	       }
	       
	       // Combines the cut-off day and month with the cut-off year and a fixed time of day, in
	       // the "MM/dd/yyyy hh:mm:ss aa" form parsed below.
	       String dateString =month_str+"/"+day_str+"/"+noticeordercutoffyear+" 11:49:00 AM";
	       System.out.println("tester 0 date   "+dateString);
	       // When no date has been picked, the cut-off date becomes the default order date in
	       // MM-dd-yyyy form. onContinueDismiss then uses it instead of today.
	       if(DashBord.date_for_order.isEmpty())
	       {
	    	   DashBord.date_for_order = month_str+"-"+day_str+"-"+noticeordercutoffyear;
	       }
	       System.out.println( date_for_order+"  tester 0 date   "+dateString);
	      
	        SimpleDateFormat dateFormat = new SimpleDateFormat(
	                "MM/dd/yyyy hh:mm:ss aa");
	        Date convertedDate = new Date();
	        try {
	                convertedDate = dateFormat.parse(dateString);
	        } catch (Exception e) {
	                e.printStackTrace();
	        }

	        System.out.println("tester 1 date  "+convertedDate);
	        System.out.println(currentDate+"    daaatewww     "+date_for_order);
	        // Days before the cut-off cannot be chosen. If parsing failed, convertedDate keeps the
	        // current time as the minimum.
	        caldroidFragment.setMinDate(convertedDate);
	        
	// On screens less than 500 pixels high, the calendar container gets 30-pixel side margins
	// before the fragment is placed.
	if(getScreenSize()[1] < 500)
    {
    	FrameLayout mylayout = (FrameLayout) findViewById(R.id.content);
    	ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mylayout.getLayoutParams();
    	params.setMargins(30,0,30,0);
    	mylayout.setLayoutParams(params);
    }
	        // Replaces whatever occupies R.id.content with the new calendar. The listener is
	        // attached right after the commit.
	        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
	        t.replace(R.id.content, caldroidFragment);
	        t.commit();

	        // Setup listener
	        caldroidFragment.setCaldroidListener(listener);
	
	
}

/**
 * Returns {width, height} in pixels. API level 13 and later use Display.getSize; older versions
 * use getWidth and getHeight.
 */
public int[] getScreenSize() 
{
    Point size = new Point();
    WindowManager w = getWindowManager();

    if (Build.VERSION.SDK_INT >= 13)
    {
        w.getDefaultDisplay().getSize(size);

        int measuredWidth = size.x;
        int measuredHeight = size.y;
        return new int[] {measuredWidth, measuredHeight};
    }
    else
    {
        Display d = w.getDefaultDisplay();
        int measuredWidth = d.getWidth();
        int measuredHeight = d.getHeight();
        return new int[] {measuredWidth, measuredHeight};
    }
}

/**
 * Handles calendar events. Date selection stores the pick in both date_for_order and
 * DashBord.date_for_order, and onContinueDismiss turns the stored date into the confirmation
 * dialog.
 */
final ExtendedCaldroidListener listener = new ExtendedCaldroidListener() {

    @Override
    public void onSelectDate(Date date, View view) {
    	
     // Date.getDay gives 0 for Sunday through 6 for Saturday. A match against any slot set by
     // permitedDays shows the not-allowed dialog; slots left at 10 never match.
     if(date.getDay()==sun  || date.getDay()==mon || date.getDay()==tue || date.getDay()==wed || date.getDay()==thu || date.getDay()==fri|| date.getDay()==sat || date.getDay()==sun )
     {
    	 openTheThemedDialogNotAllowd();
     }
     else
     {
    	 
    	// An allowed day is stored as MM-dd-yyyy in the instance field and in the static DashBord
    	// field, then highlighted.
    	SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
    	String currentDateandTime = sdf.format(date);
    	System.out.println("tester odret    "+currentDateandTime); 
    	   date_for_order =currentDateandTime;
    	   DashBord.date_for_order = date_for_order;
    	 
    	 caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue, date);
      
    	 caldroidFragment.refreshView();
    }
    	
    }

    @Override
    public void onChangeMonth(int month, int year) {
    }

    @Override
    public void onLongClickDate(Date date, View view) {
    	 LayoutInflater inflater = (LayoutInflater)  
     	        ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	 // A long-pressed cell gets a red border; the null check skips this when no view is
    	 // passed.
    	 if(view!=null) view.setBackgroundResource(R.drawable.red_border);
    }

    @Override
    public void onCaldroidViewCreated() {
        
    }

	// Starts a direct phone call to the fixed number. If no activity can handle the intent, the
	// exception is caught and nothing happens.
	@Override
	public void onCall() {
		try {

			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse("tel:" +"+65 5550 0100"));
			startActivity(callIntent);

		} catch (android.content.ActivityNotFoundException ex) {

		}	
	}
	@Override
	public void onContinueDismiss() {
		// Removes the calendar before asking for confirmation. dateView stores the cut-off day when
		// no date was picked; only without it is today's date in MM-dd-yyyy used.
		getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.content)).commit();
		System.out.println(""+date_for_order);
		if (DashBord.date_for_order.isEmpty()) {
			Date date = new Date(System
					.currentTimeMillis());
			Calendar c = Calendar.getInstance();
			System.out.println("Current time => " + c.getTime());

			SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
			String formattedDate = df.format(c.getTime());
			DashBord.date_for_order = String.valueOf(formattedDate);
			System.out.println(DashBord.date_for_order+"           rrrrrrrrrrrrrrrrrdate_for_order-new      "+date_for_order);

		}
		
		// goal receives the full weekday name in the default locale. If the stored date cannot be
		// parsed, it stays empty, and the date is still recorded as Final_Orderdate when the
		// failure happens after that assignment.
		String goal="";
		try {
			date_for_order=DashBord.date_for_order;
			System.out.println("rrrrrrrrrrrrrrrrrdate_for_order-new      "+date_for_order);
			GlobalClassForThisApp.Final_Orderdate=date_for_order;
		    SimpleDateFormat inFormat = new SimpleDateFormat("MM-dd-yyyy");
		    Date date = inFormat.parse(date_for_order);
		    SimpleDateFormat outFormat = new SimpleDateFormat("EEEE");
		 goal = outFormat.format(date);
		    System.out.println("goaleeee    "+goal);

		} catch (Exception e) {

		}
		// Month numbers 1 to 12 map to English names; any other number leaves month empty.
		String show[] = date_for_order.split("-");
		int mont=Integer.parseInt(show[0]);
		String month="";
		switch (mont) {
		  case 1:  month = "January";
		           break;
		  case 2:  month = "February";
		           break;
		  case 3:  month = "March";
		           break;
		  case 4:  month = "April";
		           break;
		  case 5:  month = "May";
		           break;
		  case 6:  month = "June";
		           break;
		  case 7:  month = "July";
		           break;
		  case 8:  month = "August";
		           break;
		  case 9:  month = "September";
		           break;
		  case 10: month = "October";
		           break;
		  case 11: month = "November";
		           break;
		  case 12: month = "December";
		           break;
		  default: break;
		}	
		// The dialog title is weekday, day and month name. For example, a stored date with month 3
		// and day 15 gives "<weekday> 15 March".
		final String showfinl = goal+" "+show[1]+" "+month;
		 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			alertDialogBuilder.setTitle(" ");
			// set dialog message
			alertDialogBuilder.setTitle(showfinl)
							
					.setMessage("Is the order date selected correct?")
					.setCancelable(true)
					.setPositiveButton("YES", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							alertDialog.dismiss();
						// Setting OrderdateCheck first means later taps on the order button go
						// straight to orderMethod without the calendar.
						GlobalClassForThisApp.OrderdateCheck=true;
						    orderMethod();
							
						}
					})
					.setNegativeButton("NO", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							alertDialog.dismiss();
							
						}
					});
		
			// create alert dialog
				alertDialog = alertDialogBuilder.create();
			// show it
			alertDialog.show();
		
	}
};
/**
 * Set by dateView from the notice cut-off string; month_str stays null until a month name matches.
 */
String day_str,month_str;
/**
 * Instance copy of the chosen order date in MM-dd-yyyy form, kept in step with
 * DashBord.date_for_order.
 */
String date_for_order="";

/**
 * Turns the permitted-days preference into weekday slots. The digits 1 to 7 stand for Sunday
 * through Saturday and map to getDay indices 0 to 6; for example "[1,7]" becomes "1,7" and sets
 * sun to 0 and sat to 6. A digit's presence is tested with contains anywhere in the text.
 */
void permitedDays()
{
	System.out.println("tester daypramited    "+dayspermitted);
	dayspermitted=dayspermitted.replace("[", "");
	dayspermitted=dayspermitted.replace("]", "");
 try{		
	 // Each weekday is checked separately, so several days can be set from one string.
	 if(dayspermitted.contains("1")){sun=0;};
} catch (Exception e) {
}	
  try{		
	 if(dayspermitted.contains("2")){mon=1;} ;
 } catch (Exception e) {
	}  
  try{		
	  if(dayspermitted.contains("3")){tue=2;};
 } catch (Exception e) {
	}
  try{		
	  if(dayspermitted.contains("4")){wed=3;};
 } catch (Exception e) {
	}
  try{		
	  if(dayspermitted.contains("5")){thu=4;};
 } catch (Exception e) {
	}
  try{		
	  if(dayspermitted.contains("6")){fri=5;};
 } catch (Exception e) {
	}
  try{		
	 if(dayspermitted.contains("7")){sat=6;};
 } catch (Exception e) {
	}

}
/**
 * Dialog shown by onSelectDate when a blocked weekday is tapped.
 */
NotAllowd not_allowd;
/**
 * Creates the dialog with its theme, wires its close button to dismiss it, and shows it. If
 * creating it or finding the button throws, no dialog appears.
 */
void openTheThemedDialogNotAllowd() {
	try{
		overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
	not_allowd = new NotAllowd(ac,
			R.style.MyThemedDialogRinku);
	Button texhed = (Button) not_allowd.findViewById(R.id.close);

	
	texhed.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			not_allowd.dismiss();
		}
	});
	not_allowd.show();
	}catch(Exception e)
	{}

}
}
