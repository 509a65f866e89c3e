/*
 * Shows the customers returned for the logged-in rep, lets the user filter them, and stores the
 * tapped customer before opening DashBord. onCreate reads saved login and customer values and
 * starts AsyncTaskForGetRepCustomer. When the request finishes, its result fills six lists that
 * line up by index, one entry per customer. The text watcher copies the matching names and ids
 * into searchlist and searchidlist. ImageAdapter shows the full lists when the search box is empty
 * and the filtered ones otherwise. A row tap clears the shared cart and order state in
 * GlobalClassForThisApp, writes the customer into the SELECTED_CUSTOMAR preferences, and starts
 * DashBord.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Search_bycust_old extends Activity implements SwipeInterface {

	private SharedPreferences pref, pref0, pref1;
	private LayoutInflater inflater = null;
	String response,uri;
	/**
	 * Loaded from SELECTED_CUSTOMAR in onCreate. A key that is missing reads as "0".
	 */
	private String repcheck, custamername, custamerid = "0";
	/**
	 * The stored permitted-days text. The row tap handler reads it to build the Rap_DaysPermitted
	 * value it saves, and never changes this field.
	 */
	private String daysparmited;
	private ProgressDialog progressDialog;

	private String rep_custamername, rep_custamerid = "0", rep_repcheck,
			rep_usr_image;
	private String usr_images;
	String usr_imagee;

	/**
	 * namelist, idlist, error_list, usr_image, usr_alpha_code and sundayordering are filled
	 * together in onPostExecute, so index i in each one refers to the same customer.
	 */
	ArrayList<String> namelist = new ArrayList<String>();

	ArrayList<String> sundayordering = new ArrayList<String>();
	ArrayList<String> idlist = new ArrayList<String>();
	ArrayList<String> error_list = new ArrayList<String>();
	ArrayList<String> usr_image = new ArrayList<String>();
	ArrayList<String> usr_alpha_code = new ArrayList<String>();

	Activity ac;

	TextView username;

	ListView listmain;

	EditText searchedt;

	AlertDialog alertDialog;
	String responseText, editcheckstr;
	/**
	 * Filtered names and ids, kept in step and rebuilt from scratch on every change to the search
	 * text.
	 */
	ArrayList<String> searchlist = new ArrayList<String>();
	ArrayList<String> searchidlist = new ArrayList<String>();
	String Error = "";
	final Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_bycst_old);

		// Values of the logged-in rep. Only the name is used here, as the header text.
		pref1 = getSharedPreferences("LOGINUSER", MODE_PRIVATE);
		SharedPreferences.Editor edit = pref1.edit();
		rep_custamername = pref1.getString("Rap_User_name", "0");
		rep_custamerid = pref1.getString("Rap_User_id", "0");
		rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");

		pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
		custamername = pref0.getString("User_name", "0");
		custamerid = pref0.getString("User_id", "0");
		repcheck = pref0.getString("Rapcheck", "0");
		usr_images = pref0.getString("User_Image", "0");
		daysparmited = pref0.getString("Rap_DaysPermitted", "0");
		// This activity implements SwipeInterface and is handed to the detector attached to the
		// root layout. Its swipe callbacks are the four methods near the end of the class.
		ActivitySwipeDetector swipe = new ActivitySwipeDetector(this);

		RelativeLayout swipe_layout = (RelativeLayout) findViewById(R.id.mainlay);
		swipe_layout.setOnTouchListener(swipe);

		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		listmain = (ListView) findViewById(R.id.listView1);
		ac = this;
		usr_imagee = usr_images;
		username = (TextView) findViewById(R.id.username);
		username.setText(rep_custamername);

		searchedt = (EditText) findViewById(R.id.searchbar);

		// The fetch starts before the watcher is added. Until it completes, the lists are empty
		// and any filter shows no rows.
		AsyncTaskForGetRepCustomer myWebFetch = new AsyncTaskForGetRepCustomer();
		myWebFetch.execute();

		searchedt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The match is a case-insensitive substring test on either the name or the alpha
				// code. For example, "ab" matches the name "Abbey" and also the alpha code "XAB1".
				searchlist.clear();
				searchidlist.clear();
				for (int i = 0; i < namelist.size(); i++) {
					if (namelist.get(i).toLowerCase()
							.contains(s.toString().toLowerCase())
							|| usr_alpha_code.get(i).toLowerCase()
									.contains(s.toString().toLowerCase())) {
						searchlist.add(namelist.get(i));
						searchidlist.add(idlist.get(i));
					}
					listmain.setAdapter(null);
					listmain.setAdapter(new ImageAdapter(ac));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void onBackPressed() {
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		Intent intn = new Intent(getApplicationContext(), Login_Screen.class);
		intn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intn);
		finish();

	}

	public final boolean isInternetOn() {
		boolean isnet = false;
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
			isnet = true;
		} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {

		}
		return isnet;
	}

	/**
	 * The request runs on a background thread by setting static fields on GetMethodByIdClass and
	 * then calling it. The response text is parsed on the UI thread after the request ends.
	 */
	class AsyncTaskForGetRepCustomer extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				// If rap_userid is not a number, or the request throws, the exception is caught
				// and responseText keeps its earlier value. The parse in onPostExecute then fails
				// and is caught.
				GetMethodByIdClass.custid = Integer
						.parseInt(Login_Screen.rap_userid);
				GetMethodByIdClass.methodname = "GetRepCustomer/";
				GetMethodByIdClass.executeHttpPostForGet();
				responseText = GetMethodByIdClass.responseText;
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				System.out.println("recive select cust   " + responseText);
				// The response must be a JSON array of objects that each have all six keys.
				// getString throws on a missing key, which ends the loop but keeps the rows
				// already added.
				JSONArray settingdetail = new JSONArray(responseText);
				for (int i = 0; i < settingdetail.length(); i++) {
					JSONObject jsonobj = settingdetail.getJSONObject(i);
					String name = jsonobj.getString("CustomerName");
					String id = jsonobj.getString("ID");
					String err = jsonobj.getString("Err");
					String image = jsonobj.getString("CustomerImage");
					String alpha = jsonobj.getString("AlphaCode");
					String sunday = jsonobj.getString("IsSundayOrdering");
					namelist.add(name);
					idlist.add(id);
					error_list.add(err);
					usr_image.add(image);
					usr_alpha_code.add(alpha);
					sundayordering.add(sunday);

				}
			} catch (Exception e) {
			}

			System.out.println("customar id list:-    " + idlist);
			// This runs after both a good and a failed parse, so the dialog is always dismissed
			// and whatever rows exist are shown.
			listmain.setAdapter(new ImageAdapter(ac));
			progressDialog.dismiss();
		}
	}

	public class ImageAdapter extends BaseAdapter {

		public ImageAdapter(Context c) {

		}

		public int getCount() {
			editcheckstr = searchedt.getText().toString();
			// matches("") is true only for an empty string, so a single space already switches to
			// the filtered lists. getView makes the same test, so the row count and the row
			// contents come from the same pair of lists.
			if (editcheckstr.matches("")) {

				return namelist.size();
			} else {
				return searchlist.size();
			}
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		@SuppressWarnings("deprecation")
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row is inflated on every call and convertView is not reused.
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			vh.view = inflater.inflate(R.layout.list_row_pantrylist, null);

			vh.textname = (TextView) vh.view.findViewById(R.id.textView1);
			vh.userid = (TextView) vh.view.findViewById(R.id.userid);

			editcheckstr = searchedt.getText().toString();
			if (editcheckstr.matches("")) {
				// An "@" in a stored name is shown as "/".
				vh.textname.setText(namelist.get(position).replace("@", "/"));

				vh.userid.setText(idlist.get(position));
			} else {
				vh.textname
						.setText(searchlist.get(position).replace("@", "/"));

				vh.userid.setText(searchidlist.get(position));
			}

			vh.view.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					// The cart and order-date state is shared with other screens. It is cleared so
					// that DashBord starts empty for the newly chosen customer.
					GlobalClassForThisApp.Final_Orderdate = "";
					GlobalClassForThisApp.OrderdateCheck = false;
					DashBord.date_for_order = "";
					GlobalClassForThisApp.isFirstTimeGetFocused.clear();
					GlobalClassForThisApp.cart_list_item_name.clear();
					GlobalClassForThisApp.cart_list_item_id.clear();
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
					GlobalClassForThisApp.cart_list_item_isspacial_price
							.clear();
					GlobalClassForThisApp.cart_list_item_comment.clear();
					GlobalClassForThisApp.commentlist.clear();
					GlobalClassForThisApp.commentidlist.clear();
					GlobalClassForThisApp.Final_Orderdate = "";
					GlobalClassForThisApp.OrderdateCheck = false;
					GlobalClassForThisApp.commentstr = "nothing";
					GlobalClassForThisApp.commentidstr = "0";

					if (usr_imagee == null || usr_imagee.isEmpty()) {
						usr_imagee = "33333";
					}
					System.out.println("usr_imagee     " + usr_imagee);

					// While filtering, the row position refers to the search
					// results, so map it back to the full customer lists
					int index = vh.postion;
					// The row's id is looked up in idlist. For example, filtered row 0 with id
					// "17" stored at index 5 gives index 5. If the id repeats, indexOf returns the
					// first match. If it is not found, the filtered position is kept.
					if (!searchedt.getText().toString().matches("")) {
						int found = idlist.indexOf(vh.userid.getText()
								.toString());
						if (found >= 0) {
							index = found;
						}
					}

					pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
					SharedPreferences.Editor edit = pref0.edit();
					// Name and id are taken from the row's TextViews, so the saved name has "/"
					// where the data had "@".
					edit.putString("User_name", vh.textname.getText()
							.toString());
					edit.putString("Rapcheck", String.valueOf("true"));
					edit.putString("User_id", vh.userid.getText().toString());
					edit.putString("Account_check", error_list.get(index));
					edit.putString("User_Image", usr_image.get(index));
					System.out.println(sundayordering.get(index)
							+ "   molakkk   " + daysparmited);
					// The stored days are saved unchanged when they already contain "1" or when
					// this customer's flag is exactly "true". Otherwise brackets are removed and
					// "1" is appended, so "[2,3]" becomes "2,3,1" and "[]" becomes "1".
					if (sundayordering.get(index).matches("true")
							&& !daysparmited.contains("1")) {
						edit.putString("Rap_DaysPermitted",
								String.valueOf(daysparmited));
					} else if (daysparmited.contains("1")) {
						edit.putString("Rap_DaysPermitted",
								String.valueOf(daysparmited));
					} else {

						// A local copy is updated, so the field keeps the stored value for
						// later taps on other customers.
						String days = daysparmited.replace("[", "");
						days = days.replace("]", "");

						if (days.isEmpty()) {
							days = days + "1";
						} else {
							days = days + ",1";
						}
						edit.putString("Rap_DaysPermitted",
								String.valueOf(days));
					}

					// commit writes synchronously, so the values are stored before DashBord
					// starts.
					edit.commit();
					GlobalClassForThisApp.commentstr = "nothing";
					GlobalClassForThisApp.commentidstr = "0";
					Intent intn = new Intent(getApplicationContext(),
							DashBord.class);
					startActivity(intn);
				}
			});
			return vh.view;
		}

		@SuppressWarnings("unused")
		class ViewHolder {
			int postion;
			TextView textname;
			View view;
			TextView userid;
		}
	}

	@Override
	public void bottom2top(View v) {

	}

	@Override
	public void left2right(View v) {
		// This swipe calls the default back handling, which closes this screen, and skips the
		// override above that opens Login_Screen.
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
	 * ac must already be set, because it is the dialog's context. onCreate sets it before starting
	 * the task whose onPreExecute calls this.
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
}
