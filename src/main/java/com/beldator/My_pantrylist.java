/*
 * Shows the selected customer's pantry lists from a web service, lets the user add or delete
 * lists, and routes a row tap either straight to My_pantrylist_details or first through an
 * order-date calendar. onCreate reads login and customer values from two SharedPreferences files,
 * works out the weekday fields, and starts AsyncTaskForGetProductCategories. That task's
 * onPostExecute fills three parallel lists (names, ids, default flags) and binds ImageAdapter. The
 * add and delete tasks post JSON and then, unless the add reports a duplicate name, clear those
 * lists and refetch. A tap while GlobalClassForThisApp.OrderdateCheck is false saves the row's
 * values and calls dateView; the calendar listener's onContinueDismiss confirms the date and opens
 * the detail screen with the saved values.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.roomorama.caldroid.ExtendedCaldroidFragment;
import com.roomorama.caldroid.ExtendedCaldroidListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Of the SwipeInterface callbacks, only left2right does anything: it acts as a back press.
 */
public class My_pantrylist extends FragmentActivity implements SwipeInterface {
	Activity ac;
	ListView listmain;
	TextView noitems;
	String FilterText, FilterId;
	ImageView img_cart_fragment, profilebtn, addnewpntrylist;
	Spinner spinerfor_category;
	String CategoryId;
	TextView txt_cart_quantity;
	RelativeLayout cartLayout;
	/**
	 * These three lists are parallel and indexed by row position, so they must always be filled
	 * and cleared together; ImageAdapter and its click handlers index all three with the same
	 * position.
	 */
	ArrayList<String> pantrylistname = new ArrayList<String>();
	ArrayList<Boolean> pantry_list_isdefault = new ArrayList<Boolean>();
	ArrayList<String> pantry_listid = new ArrayList<String>();
	private LayoutInflater inflater = null;
	String Error = "";
	final Context context = this;
	String responseText, uri;
	String response;
	/**
	 * Hold the tapped row's name, id and default flag between the tap and the YES button in
	 * onContinueDismiss, which passes them on as extras.
	 */
	String pantry_name, pantry_id, isdefault;
	AlertDialog alertDialog;
	String new_pantry_responce;
	/**
	 * pantry receives AddPantryListResult from the add task; pntryid is the id the delete task
	 * sends and must be set before that task runs.
	 */
	String pantry,pntryid;
	NotAllowd not_allowd;

	private NewPantryList dialogforpantry;
	EditText name;
	Button ok,skip;
	
	/***** for the user details *****/
	private ProgressDialog progressDialog,progressDialog1;
	/**
	 * custamerid is parsed with Integer.parseInt by the fetch and add tasks, so a non-numeric
	 * stored value makes those requests fail inside their catch blocks.
	 */
	private String repcheck,custamerid = "0", custamername,usr_image;
	private SharedPreferences pref,pref1;
	private String rep_repcheck,rep_custamerid = "0",rep_custamername,rep_usr_image;
	/**
	 * noticeordercutoffdate is split on spaces in dateView, which reads the day from token 1 and
	 * an English month name from token 2.
	 */
	private String noticeordercutoffdate,dayspermitted,login_user_id;
	String noticeordercutoffyear,noticeordercutofftime;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_pantrylist);
		
		pref1 = getSharedPreferences("LOGINUSER", MODE_PRIVATE);
		pref1.edit();

		rep_custamername = pref1.getString("Rap_User_name", "0");
		rep_custamerid = pref1.getString("Rap_User_id", "0");
		rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");
		noticeordercutoffdate = pref1.getString("NoticeOrderCutOffDate","0");
		login_user_id = pref1.getString("Login_User_Id","0");
		// Permitted days come from the SELECTED_CUSTOMAR file, not from LOGINUSER like the values
		// around it.
		dayspermitted = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE).getString("Rap_DaysPermitted","0");
		noticeordercutoffyear = pref1.getString("NoticeOrderCutOffYear","0");
		noticeordercutofftime = pref1.getString("NoticeOrderCutOffTime","0");
		// Must run after dayspermitted is read: it strips the brackets from that string and sets
		// the weekday fields that onSelectDate compares against.
		permitedDays();
		pref = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);

		custamername = pref.getString("User_name", "0");
		custamerid = pref.getString("User_id", "0");
		repcheck = pref.getString("Rapcheck", "0");
		usr_image = pref.getString("User_Image", "0");
		
		
		// The detector calls back into this activity's SwipeInterface methods for swipes on the
		// main layout.
		ActivitySwipeDetector swipe = new ActivitySwipeDetector(this);
		RelativeLayout swipe_layout = ((RelativeLayout) findViewById(R.id.mainlay));
		swipe_layout.setOnTouchListener(swipe);
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		listmain = (ListView) findViewById(R.id.listView2);
		noitems = (TextView) findViewById(R.id.noitems);
		addnewpntrylist = (ImageView) findViewById(R.id.addnewpntrylist);
		ac = this;
		cartLayout = (RelativeLayout) findViewById(R.id.cartLayout);
		img_cart_fragment = (ImageView) findViewById(R.id.img_cart_fragment);
		txt_cart_quantity = (TextView) findViewById(R.id.txt_cart_quantity);

		// The badge shows the size of the global cart list, and the cart layout is hidden when
		// that size is zero; onResume repeats this so the count updates after returning from
		// another screen.
		txt_cart_quantity
				.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
		} else {
			cartLayout.setVisibility(View.GONE);
		}
		cartLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Place_Order.panlistidcheck is cleared before checkout opens, so checkout is
				// entered without a pantry-list context.
				Place_Order.panlistidcheck = false;
				System.out.println("place order page  "+ String.valueOf(Place_Order.panlistidcheck));
				Intent intn = new Intent(getApplicationContext(),
						Checkout_page.class);
				startActivity(intn);

			}
		});
		addnewpntrylist.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openTheThemedDialogAddnewPantry();

			}
		});

	

		// First load of the pantry lists; later loads happen only after an add or a delete.
		AsyncTaskForGetProductCategories myWebFetch = new AsyncTaskForGetProductCategories();
		myWebFetch.execute();

	}

	@Override
	public void onResume() {
		txt_cart_quantity
				.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
		} else {
			cartLayout.setVisibility(View.GONE);
		}
		super.onResume();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
	}

	/**
	 * Returns true when either the mobile or the Wi-Fi network is connected or connecting; the
	 * else-if branch has an empty body, so every other state returns false.
	 */
	public final boolean isInternetOn() {

		boolean connected = false;
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
			connected = true;
		}
		else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() != NetworkInfo.State.DISCONNECTED
				&& connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {
		}

		return connected;
	}

	/**
	 * The fetch task uses progressDialog and the add and delete tasks use progressDialog1, so the
	 * refetch started after a delete shows its own dialog once progressDialog1 is dismissed.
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
	public void showProgressBar1() {
		progressDialog1 = new ProgressDialog(ac);
		progressDialog1.setIcon(R.drawable.logosm);
		progressDialog1.setTitle(" ");
		progressDialog1.setMessage("Processing Please wait.");
		progressDialog1.setCancelable(false);
		progressDialog1.setIndeterminate(true);
		progressDialog1.show();
	}

	/**
	 * Loads the pantry lists for custamerid and binds the list view.
	 */
	class AsyncTaskForGetProductCategories extends
			AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// GetMethodByIdClass is driven through static fields, so custid and methodname
				// must be set before executeHttpPostForGet. Any exception is swallowed and
				// responseText keeps whatever value it already had.
				GetMethodByIdClass.custid = Integer.parseInt(custamerid);
				GetMethodByIdClass.methodname = "GetCustomerPantryList/";
				GetMethodByIdClass.executeHttpPostForGet();

				responseText = GetMethodByIdClass.responseText;
				System.out.println("pantry  responseText" + responseText);

			} catch (Exception exp) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			try {
				// Parsed rows are appended, not replacing, so callers clear the three lists first;
				// if parsing fails partway, the rows added before the bad element stay.
				JSONArray categoryarray = new JSONArray(responseText);
				for (int i = 0; i < categoryarray.length(); i++) {
					JSONObject jsonobj = categoryarray.getJSONObject(i);
					pantrylistname.add(jsonobj.getString("PantryListName"));
					pantry_list_isdefault.add(jsonobj.getBoolean("IsDefault"));
					pantry_listid.add(jsonobj.getString("ID"));
				}
			} catch (Exception e) {

			}
			// matches("") is true only for an empty string, so a first row with an empty name
			// empties all three lists and the "no items" state follows.
			if (!pantrylistname.isEmpty() && pantrylistname.get(0).matches("")) {
				pantrylistname.clear();
				pantry_listid.clear();
				pantry_list_isdefault.clear();
			}
			// A new adapter is created on every load rather than notifying the old one.
			listmain.setAdapter(new ImageAdapter(ac));
			progressDialog.dismiss();

		}

	}
	

	/**
	 * Deletes the list whose id is in pntryid, then reloads all lists.
	 */
	class AsyncTaskForGetDeletePantryList extends
			AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar1();

		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
					

						JSONObject object = new JSONObject();
						// The request body is a JSON object with only the ID, sent as the string
						// taken from pantry_listid.
						object.put("ID", pntryid);

						String sendArray = object.toString();

				
						PostMethodClass.methodname = "DeletePantryList";
						PostMethodClass.executeHttpPostFor(sendArray);

						responseText = PostMethodClass.responseText;
						System.out.println("delete pantry list recive------->    " + responseText);

			} catch (Exception exp) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The delete response is not inspected: the lists are always cleared and refetched.
			progressDialog1.dismiss();
			pantrylistname.clear();
			pantry_listid.clear();
			pantry_list_isdefault.clear();
			AsyncTaskForGetProductCategories myWebFetch = new AsyncTaskForGetProductCategories();
			myWebFetch.execute();		
			
		}

	}

	/**
	 * Reads the outer parallel lists directly; getItem and getItemId return placeholders, so the
	 * count and getView are the only parts the list relies on.
	 */
	public class ImageAdapter extends BaseAdapter {

		public ImageAdapter(Context c) {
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

		public View getView(int position, View convertView, ViewGroup parent) {

			// A fresh row is inflated on every call and convertView is not reused; vh.view only
			// records the view that was passed in.
			inflater = LayoutInflater.from(ac);

			final ViewHolder vh = new ViewHolder();
			// The row's position is stored in the holder so the click handlers below index the
			// parallel lists for this row.
			vh.postion = position;
			vh.view = convertView;

			convertView = inflater.inflate(R.layout.list_row_pantrylist, null);
			vh.textname = (TextView) convertView.findViewById(R.id.textView1);
			vh.textname.setText(pantrylistname.get(position));

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// When no order date is confirmed yet, the row's values are saved in fields
					// and the calendar is shown; the detail screen opens later from
					// onContinueDismiss. Otherwise it opens directly, with the default flag sent
					// as the string "true" or "false".
					if (GlobalClassForThisApp.OrderdateCheck==false) {
						dateView(); 
						pantry_name = vh.textname.getText().toString();
						pantry_id = pantry_listid.get(vh.postion).toString();
						isdefault = pantry_list_isdefault.get(vh.postion).toString();
						
					
					} else {
						Intent intn = new Intent(getApplicationContext(),
								My_pantrylist_details.class);
						intn.putExtra("Name", vh.textname.getText().toString());
						intn.putExtra("ID",
								pantry_listid.get(vh.postion).toString());
						intn.putExtra("isdefault",
								pantry_list_isdefault.get(vh.postion).toString());
						
						startActivity(intn);
					}

				}
			});
			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Only non-default lists get the delete confirmation; default lists get a
					// message instead.
					if(pantry_list_isdefault.get(vh.postion)==false){
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle("Are you sure");
					alertDialogBuilder
							.setMessage("want to delete the selected pantry list?")
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											
											// pntryid is set before the task starts because the
											// task reads the field, not a parameter.
											pntryid = pantry_listid.get(vh.postion).toString();
											System.out.println("idddd      "+pntryid);
											AsyncTaskForGetDeletePantryList myWebFetch = new AsyncTaskForGetDeletePantryList();
											myWebFetch.execute();
											alertDialog.dismiss();
										}
									})

							.setNegativeButton("Cancel",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											alertDialog.dismiss();
										}
									});
					// alertDialog always holds the most recent dialog, and each button handler
					// dismisses whatever that field holds.
					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
					}else{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
						alertDialogBuilder.setTitle(" ");
						alertDialogBuilder.setIcon(R.drawable.logosm);
						alertDialogBuilder.setMessage("Default pantry list can not delete")
								.setCancelable(false)
								.setPositiveButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int id) {
												alertDialog.dismiss();
											}
										});
						alertDialog = alertDialogBuilder.create();
						alertDialog.show();
						
					}
					return true;
				}
			});
			return convertView;
		}

		class ViewHolder {
			TextView textname;
			int postion;
			View view;
		}

	}
 
 
	
	/**
	 * Builds the add-list dialog and wires its OK button; any exception while building it is
	 * swallowed, so no dialog appears.
	 */
	public void openTheThemedDialogAddnewPantry() {
		try {
			
			dialogforpantry = new NewPantryList(this,
					R.style.MyThemedDialogRinku); // With Style
			dialogforpantry.setTitle("Here's my title");
			name = (EditText) dialogforpantry.findViewById(R.id.editText1);
			ok = (Button) dialogforpantry.findViewById(R.id.ok);
			ok.setOnClickListener(new View.OnClickListener() {

				
				@Override
				public void onClick(View v) {

					
				    // Only an empty name is rejected; a name of spaces passes and is sent as
				    // typed.
				    if (name.getText().toString().matches("")) {
				    	
						AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
						alertDialogBuilder2.setTitle("Oops!");
						alertDialogBuilder2
								.setMessage("Please enter pantry list name.")
								.setCancelable(false)
								.setPositiveButton("Dismiss",new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int id) {
												alertDialog.dismiss();
											}
										});
						alertDialog = alertDialogBuilder2.create();
						alertDialog.show();
					}else{
						// The task reads the name field itself, so the dialog must stay open until
						// the task finishes.
						AsyncTaskForNewPantryList myWebFetch = new AsyncTaskForNewPantryList();
						myWebFetch.execute();
						
					}

					
				}
			});
			dialogforpantry.show();

		} catch (Exception e) {

		}
	}

	@Override
	public void bottom2top(View v) {

	}

	@Override
	public void left2right(View v) {
		// Behaves like onBackPressed, with the same transition animation.
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);

	}

	@Override
	public void right2left(View v) {

	}

	@Override
	public void top2bottom(View v) {

	}
	/**
	 * Posts a new pantry list named from the dialog's text field and reports a duplicate name or
	 * reloads the lists.
	 */
	class AsyncTaskForNewPantryList extends
			AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar1();

		}

		@Override
		protected Void doInBackground(Void... params) {
			// pantry is reset so a failed request cannot reuse an earlier result; null is not "1",
			// so a failure takes the clear-and-refetch branch.
			pantry = null;
			try {
					
				
					// Login_Screen.rapcheck chooses CreatedBy: the customer id when false, the rep
					// user id when true. The other fields are the same in both branches.
					if (Login_Screen.rapcheck == false) {

						JSONObject object = new JSONObject();
						object.put("PantryListName", name.getText().toString());
						object.put("CreatedBy", Integer.parseInt(custamerid));
						object.put("ID", 0);
						object.put("CommentID", 1);
						object.put("CustomerID", Integer.parseInt(custamerid));
						object.put("IsCreatedByRepUser", Login_Screen.rapcheck);

						String sendArray = object.toString();

						System.out.println("Addpantrylist Array   "
								+ sendArray);
						PostMethodClass.methodname = "AddPantryList";
						PostMethodClass.executeHttpPostFor(sendArray);

						System.out.println("Recivee------>    "
								+ PostMethodClass.responseText);
						new_pantry_responce = PostMethodClass.responseText;
					} else {

						JSONObject object = new JSONObject();
						object.put("PantryListName", name.getText().toString());
						object.put("CreatedBy",Integer.parseInt(Login_Screen.rap_userid));
						object.put("ID", 0);
						object.put("CustomerID", Integer.parseInt(custamerid));
						object.put("IsCreatedByRepUser", Login_Screen.rapcheck);
						object.put("CommentID", 1);

						String sendArray = object.toString();

						System.out.println("Addpantrylist Array   "
								+ sendArray);
						PostMethodClass.methodname = "AddPantryList";
						PostMethodClass.executeHttpPostFor(sendArray);

						System.out.println("Recivee------>    "
								+ PostMethodClass.responseText);
						new_pantry_responce = PostMethodClass.responseText;
					}
					try {
					// The reply is expected to be a JSON object whose AddPantryListResult string
					// is compared with "1" in onPostExecute.
					JSONObject categoryarray = new JSONObject(
							new_pantry_responce);
					System.out.println("jordan check     "+responseText);
					pantry =  categoryarray.getString("AddPantryListResult");
					} catch (Exception e) {
						System.out.println("Jordan Exception    " + e);
					}
				
			} catch (Exception exp) {

				System.out.println("Jordan Exception    " + exp);

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A result of "1" shows the duplicate-name message and leaves both the lists and the
			// add dialog as they are, so the user can change the name.
			progressDialog1.dismiss();
			if ("1".equals(pantry)) {
			
				AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
				alertDialogBuilder2.setTitle("Oops!");
				alertDialogBuilder2
						.setMessage("Pantry list with same name already exist.")
						.setCancelable(false)
						.setPositiveButton("Dismiss",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										alertDialog.dismiss();
									}
								});
				alertDialog = alertDialogBuilder2.create();
				alertDialog.show();
		
			} else {
				// "1" means a list with that name already exists, so the rows are kept. Any
				// other result clears them so the refetch starts empty.
				pantrylistname.clear();
				pantry_listid.clear();
				pantry_list_isdefault.clear();
				// Tells the current adapter the lists are now empty before the refetch binds a new
				// adapter.
				if (listmain.getAdapter() != null) {
					((BaseAdapter) listmain.getAdapter()).notifyDataSetChanged();
				}
			
				AsyncTaskForGetProductCategories myWebFetch = new AsyncTaskForGetProductCategories();
				myWebFetch.execute();
				// The add dialog is closed only here, after a non-duplicate result.
				dialogforpantry.dismiss();
			}

		}

	}

	/**
	 * Calendar callbacks used by the fragment built in dateView.
	 */
	final ExtendedCaldroidListener listener = new ExtendedCaldroidListener() {
		
		public void  onSelectDate(Date date, View view) {
		// Date.getDay returns 0 for Sunday through 6 for Saturday, and the weekday fields default
		// to 10, so only fields set by permitedDays can match. For example, a permitted string of
		// "[1,7]" sets sun to 0 and sat to 6, so Sunday and Saturday taps open NotAllowd and a
		// Wednesday tap goes to the else branch.
		if (date.getDay()==sun || 
				date.getDay()==mon ||date.getDay()==tue||
				date.getDay()==wed||date.getDay()==thu||
				date.getDay()==fri||date.getDay()==sat||
				date.getDay()==sun){
				 openTheThemedDialogNotAllowd();
			}else{
			// The picked date is stored as MM-dd-yyyy in both this field and
			// DashBord.date_for_order, and its cell is highlighted.
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
			String currentDateandTime = sdf.format(date);
			        System.out.println("jordan odret    "+currentDateandTime);
			        date_for_order = currentDateandTime;
			        DashBord.date_for_order = date_for_order;
				caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue,date);
				caldroidFragment.refreshView();
			
			}
			
		}

		@Override
		public  void onChangeMonth(int month, int year) {
		
			}

		@Override
		public void onLongClickDate(Date date, View view) {
			// Only changes the background of the long-pressed cell; when view is null, the newly
			// inflated cell is not attached anywhere.
			LayoutInflater inflater = (LayoutInflater) ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View grid = view;
	          if (grid == null) {
	        	  grid = inflater.inflate(R.layout.date_cell, null);
	          }
	          grid.setBackgroundResource(R.drawable.red_border);
			
			
		}

		@Override
		public void onCaldroidViewCreated() {
			
		}
		
		@Override
		public void onCall() {
			try {
				// ACTION_CALL dials the fixed number directly; if no activity can handle it, the
				// exception is swallowed.
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:+65 5550 0100"));
				startActivity(callIntent);
			} catch (ActivityNotFoundException activityException) {
				
			}
			
		}
		@Override
		public void onContinueDismiss() {
			
			
			// Removes the calendar fragment from the content container before the confirmation
			// dialog appears.
			getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.content)).commit();
			
			String getselecteddate = "";
			System.out.println(""+date_for_order);
			// If no date was picked, today's date in MM-dd-yyyy becomes the order date.
			if(DashBord.date_for_order.isEmpty()){
				Date noww = new Date(System.currentTimeMillis());
		        Calendar c = Calendar.getInstance();
		        System.out.println("Current time => "+c.getTime());
		        SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
		        String formattedDate = df.format(c.getTime());
		        DashBord.date_for_order = String.valueOf(formattedDate);
		        System.out.println(DashBord.date_for_order+"           rrrrrrrrrrrrrrrrrdate_for_order-new      "+date_for_order);
			}
			 try {
				 // The shared date is copied back into this field and into
				 // GlobalClassForThisApp.Final_Orderdate, then formatted as a full weekday name;
				 // if parsing fails, getselecteddate stays empty.
				 date_for_order = DashBord.date_for_order;
				System.out.println("rrrrrrrrrrrrrrrrrdate_for_order-new      "+date_for_order);
				 GlobalClassForThisApp.Final_Orderdate = date_for_order;
					SimpleDateFormat inFormat = new SimpleDateFormat("MM-dd-yyyy");
			        Date date = inFormat.parse(date_for_order);
			        SimpleDateFormat outFormat = new SimpleDateFormat("EEEE");
			        String goal = outFormat.format(date);
			        getselecteddate = goal;
			        System.out.println("goaleeee    "+goal);
			   } catch (Exception e) {
			    }
			
			// MM-dd-yyyy splits into month, day and year, so show[0] picks the month name (for
			// example, 3 gives March) and show[1] is the day shown in the title.
			String[] show = date_for_order.split("-");
			String month = "";
			switch (Integer.parseInt(show[0])) {
			case 1: month = "January";
			        break;
			case 2: month = "February";        
			        break;
			case 3: month = "March";        
			        break;
			case 4: month = "April";        
	                break;
			case 5: month = "May";        
	                break;
			case 6: month = "June";        
	                break;
			case 7: month = "July";        
	                break;
			case 8: month = "August";        
	                break;
			case 9: month = "September";        
	                break;
			case 10: month = "October";        
                     break;
			case 11: month = "November";        
                     break;
			case 12: month = "December";        
	                 break;
			}
			// The title reads weekday name, day number, then month name.
			String showfinl = getselecteddate+" "+show[1]+" "+month;
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			alertDialogBuilder.setTitle(" ");
			alertDialogBuilder
					.setTitle(showfinl)
					.setMessage("Is the order date selected correct?")
					.setCancelable(true)
					.setPositiveButton("YES",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									alertDialog.dismiss();	
									// YES marks the date as confirmed so later row taps skip the
									// calendar, then opens the details with the values saved at
									// tap time; NO only closes the dialog.
									GlobalClassForThisApp.OrderdateCheck = true;
									Intent intn = new Intent(getApplicationContext(),My_pantrylist_details.class);
									intn.putExtra("Name", pantry_name);
									intn.putExtra("ID",pantry_id);
									intn.putExtra("isdefault",isdefault);
									
									startActivity(intn);	

								}
							})
							.setNegativeButton("NO",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											alertDialog.dismiss();
											
										}
									});
			alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}

	
	};
	ExtendedCaldroidFragment caldroidFragment;


	/**
	 * Returns the display width and height in pixels, with the height at index 1.
	 */
	public int[] getScreenSize() {
	    int[] size = new int[2];
	    Point myPoint = new Point();
	    WindowManager wm = getWindowManager();
	    if (Build.VERSION.SDK_INT >= 13) {
	        // API 13 and higher
	        wm.getDefaultDisplay().getSize(myPoint);
	        size[0] = myPoint.x;
	        size[1] = myPoint.y;
	    } else {
	        // Get Display as done previously
	        Display d = wm.getDefaultDisplay();
	        size[0] = d.getWidth();
	        size[1] = d.getHeight();
	    }
	    return size;
	}
	/**
	 * Builds the calendar fragment, highlights the stored date, sets its minimum date from the
	 * notice cut-off, and shows it in R.id.content with the listener attached.
	 */
	void dateView(){
	     
		   
			int yeari=0,monthi=0,dayi=0;
			Bundle args = new Bundle();
		
			System.out.println(DashBord.date_for_order+"          fggggggg");
			// With no stored date, the calendar opens on the current month; yeari, monthi and dayi
			// stay 0 here and are still fed to the Calendar below.
			if (DashBord.date_for_order.isEmpty()){
			 caldroidFragment = new ExtendedCaldroidFragment();

			Calendar cal = Calendar.getInstance();
			args.putInt("month", cal.get(Calendar.MONTH) + 1);
			args.putInt("year", cal.get(Calendar.YEAR));
			
			
			System.out.println("Axis "+(cal.get(Calendar.MONTH) ));
			}else{
				date_for_order = DashBord.date_for_order;
				// The stored MM-dd-yyyy string gives month at index 0, day at index 1 and year at
				// index 2.
				String[] datearr = DashBord.date_for_order.split("-");
				yeari = Integer.parseInt(datearr[2]);
				monthi = Integer.parseInt(datearr[0]);
				dayi = Integer.parseInt(datearr[1]);
				 caldroidFragment = new ExtendedCaldroidFragment();
				args.putInt("month", monthi);
				args.putInt("year", yeari);
				
			}
		
			System.out.println("drrrrrr  "+dayi+"-"+monthi+"-"+yeari);
			Date noww = new Date();
			 Calendar cal = Calendar.getInstance();
			    // Calendar months are zero-based, hence monthi - 1.
			    cal.set(Calendar.DAY_OF_MONTH, dayi);
			    cal.set(Calendar.MONTH,         monthi-1);
			    cal.set(Calendar.YEAR,          yeari);
			    
			 Date date1 = cal.getTime();
			 System.out.println("caaaaaaaaaaaaaa     "+date1);   
			 caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue,date1);
			 caldroidFragment.refreshView();
			 
			

			// The raw cut-off string is passed to the fragment in its arguments bundle.
			args.putString("ANDY", noticeordercutoffdate);
			
			
		    caldroidFragment.setArguments(args);
			
			
			  Calendar c = Calendar.getInstance();
		        System.out.println("Current time => "+c.getTime());
			noww = new Date(System.currentTimeMillis());
			 SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		        String formattedDate = df.format(c.getTime());
		       // date_for_order is overwritten with today in dd-MMM-yyyy; onContinueDismiss
		       // reassigns it from DashBord.date_for_order before using it.
		       date_for_order =  String.valueOf(formattedDate);
			// The cut-off string needs at least three space-separated tokens; an unrecognised
			// month name leaves month_str at its previous value, which is null on the first call.
			String[] mont_dayString = noticeordercutoffdate.split(" ");
			day_str = mont_dayString[1];
		
			if (mont_dayString[2].matches("January")) {
				month_str = "01";
			} else if (mont_dayString[2].matches("February")) {
				month_str = "02";
			} else if (mont_dayString[2].matches("March")) {
				month_str = "03";
			} else if (mont_dayString[2].matches("April")) {
				month_str = "04";
			} else if (mont_dayString[2].matches("May")) {
				month_str = "05";
			} else if (mont_dayString[2].matches("June")) {
				month_str = "06";
			} else if (mont_dayString[2].matches("July")) {
				month_str = "07";
			} else if (mont_dayString[2].matches("August")) {
				month_str = "08";
			} else if (mont_dayString[2].matches("September")) {
				month_str = "09";
			} else if (mont_dayString[2].matches("October")) {
				month_str = "10";
			} else if (mont_dayString[2].matches("November")) {
				month_str = "11";
			} else if (mont_dayString[2].matches("December")) {
				month_str = "12";
			}
			// The month, day and cut-off year are joined with a fixed time into the format parsed
			// next; if parsing fails, convertedDate stays at the current moment.
			String dateString = month_str + "/" + day_str + "/" + noticeordercutoffyear+" 11:49:00 AM";
			
			System.out.println("jordan 0 date   "+dateString);


			SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
			Date convertedDate = new Date();
			try {
			    convertedDate = dateFormat.parse(dateString);
			} catch (Exception e) {
			    e.printStackTrace();
			}
			System.out.println("jordan 1 date  "+convertedDate);
			System.out.println(noww + "    daaatewww     " + date_for_order);
			// The parsed cut-off becomes the calendar's minimum date.
			caldroidFragment.setMinDate(convertedDate);

			
				// Screens under 500 pixels tall get 30-pixel side margins on the calendar
				// container.
				if(getScreenSize()[1] < 500){ //check the screen height
					 
				    FrameLayout mylayout = (FrameLayout) findViewById(R.id.content);
				    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mylayout.getLayoutParams();

				    params.setMargins(30, 0, 30, 0);
				    mylayout.setLayoutParams(params);
				} 
			
				
			FragmentTransaction t = getSupportFragmentManager().beginTransaction();
			t.replace(R.id.content, caldroidFragment);
			t.commit();

			// The listener is attached after the commit; the commit only schedules the replace.
			caldroidFragment.setCaldroidListener(listener);
	

}
	/**
	 * Order date shared with DashBord.date_for_order, usually in MM-dd-yyyy; dateView temporarily
	 * sets it to dd-MMM-yyyy.
	 */
	String date_for_order="";
	String month_str, day_str;
	// maps permitted day numbers (1 = Sunday) to Date.getDay() values
	void permitedDays() {
		
		// Matching is by digit anywhere in the string after the brackets are removed, so "[1,2]"
		// sets sun to 0 and mon to 1, and a value such as "12" would set the same two fields.
		System.out.println("jordan daypramited    " + dayspermitted);
		dayspermitted = dayspermitted.replace("[", "");
		dayspermitted = dayspermitted.replace("]", "");
		try {
			if (dayspermitted.contains("1")) {
				sun = 0;
			}
		} catch (Exception e) {

		}
		try {
			if (dayspermitted.contains("2")) {
				mon = 1;
			}
		} catch (Exception e) {
		}
		try {
			if (dayspermitted.contains("3")) {
				tue = 2;
			}
		} catch (Exception e) {
		}
		try {
			if (dayspermitted.contains("4")) {
				wed = 3;
			}
		} catch (Exception e) {
		}
		try {
			if (dayspermitted.contains("5")) {
				thu = 4;
			}
		} catch (Exception e) {
		}
		try {
			if (dayspermitted.contains("6")) {
				fri = 5;
			}
		} catch (Exception e) {
		}
		try {
			if (dayspermitted.contains("7")) {
				sat = 6;
			}
		} catch (Exception e) {
		}

		

	}
	/**
	 * 10 means not set: no Date.getDay value equals it, so that weekday never triggers NotAllowd.
	 */
	int mon = 10, tue = 10, wed = 10, thu = 10, fri = 10, sat = 10, sun = 10;

	/**
	 * Shows the NotAllowd dialog with a close button; any exception while building it is
	 * swallowed.
	 */
	void openTheThemedDialogNotAllowd() {

		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			not_allowd = new NotAllowd(ac, R.style.MyThemedDialogRinku ); // With Style
			
			Button texhed = (Button) not_allowd.findViewById(R.id.close);
			texhed.setOnClickListener(new View.OnClickListener() {
				
					@Override
					public void onClick(View v) {
						not_allowd.dismiss();
						

					}
				});
			
			
			
			
			
			not_allowd.show();
		} catch (Exception e) {

			
		}

	}
}
