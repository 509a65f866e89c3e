/*
 * Activity that fetches the logged-in rep's customers as JSON from the GetRepCustomer endpoint,
 * lets the user filter them by typing, and saves the chosen customer before opening
 * Dash_bord_Large. onCreate reads the rep id from preferences and starts an AsyncTask. Its
 * background step does the GET and leaves the body in a field, and onPostExecute parses that body
 * into parallel lists and installs the adapter. The text watcher fills searchlist and
 * searchidlist, and the adapter uses the full or the filtered lists depending on whether the
 * search box is empty. Tapping a row resets shared cart state in GlobalClassForThisApp, writes the
 * customer and permitted days to SELECTED_CUSTOMAR preferences, and starts the dashboard.
 */
package com.ixrabex.coding;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.beldator.GlobalClassForThisApp;
import com.beldator.Login_Screen;
import com.beldator.R;
import com.beldator.SwipeInterface;
import com.beldator.Url_class;

import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class Search_bycust_Large_Old extends Activity implements SwipeInterface {
	private SharedPreferences pref0;
	private SharedPreferences pref1;
	private SharedPreferences pref;
	/**
	 * Static, so the id of the last tapped customer can still be read after this activity is gone;
	 * it is set together with appusername in the row click handler.
	 */
	static String appuserid;
	String uri;
	private String usr_images;
	String responseText;
	EditText searchedt;
	String editcheckstr;
	String response;
	private ProgressDialog progressDialog;
	private String repcheck;
	private String custamername;
	/**
	 * Id of the logged-in rep, read from LOGINUSER in onCreate and parsed as an int to build the
	 * request URL.
	 */
	private String rep_custamerid = "0";
	private String rep_custamername;
	private String rep_repcheck;
	private String rep_usr_image;
	private String custamerid = "0";
	public static String appusername;

	private LayoutInflater inflater = null;
	Activity ac;
	/**
	 * namelist, idlist, error_list, usr_image, usr_alpha_code and sundayordering run in parallel:
	 * onPostExecute appends one entry to each for every JSON element, so the same index refers to
	 * the same customer in all of them.
	 */
	ArrayList<String> namelist = new ArrayList<String>();
	ArrayList<String> idlist = new ArrayList<String>();
	ArrayList<String> error_list = new ArrayList<String>();
	ArrayList<String> usr_image = new ArrayList<String>();
	ArrayList<String> usr_alpha_code = new ArrayList<String>();
	ListView listmain;
	AlertDialog alertDialog;
	ArrayList<String> sundayordering = new ArrayList<String>();
	/**
	 * Filtered names and ids, kept in step by the text watcher; they are read only while the
	 * search box has text.
	 */
	ArrayList<String> searchlist = new ArrayList<String>();
	ArrayList<String> searchidlist = new ArrayList<String>();
	String Error = "";
	/**
	 * Permitted-days string read once in onCreate; the click handler works out the value it saves
	 * from this copy.
	 */
	private String daysparmited;
	final Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_by_cst_old);
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		listmain = (ListView) findViewById(R.id.listView1);
		// Both preference files fall back to "0" when a key is missing, so a missing key gives "0"
		// rather than null.
		pref1 = getSharedPreferences("LOGINUSER", MODE_PRIVATE);
		pref1.edit();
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
		ac = this;

		searchedt = (EditText) findViewById(R.id.editText1);
		// Giving the container focus keeps the initial focus off the search field.
		LinearLayout ffff = (LinearLayout) findViewById(R.id.main);
		ffff.requestFocus();
		// The list stays empty until the task finishes; the watcher below filters only what has
		// arrived by then.
		AsyncTaskForGetRepCustomer myWebFetch = new AsyncTaskForGetRepCustomer();
		myWebFetch.execute();
		searchedt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				searchlist.clear();
				searchidlist.clear();
				// A customer matches when the typed text appears, ignoring case, in its name or in
				// its alpha code at the same index; for example, typing "ab" keeps both "Abbot"
				// and a customer whose code is "XAB1".
				for (int i = 0; i < namelist.size(); i++) {
					if (namelist.get(i).toLowerCase()
							.contains(s.toString().toLowerCase())
							|| usr_alpha_code.get(i).toLowerCase()
									.contains(s.toString().toLowerCase())) {
						searchlist.add(namelist.get(i));
						searchidlist.add(idlist.get(i));
					}
					// Installing a new adapter makes the ListView call getCount and getView again,
					// and these now read the filtered lists.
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
				| Intent.FLAG_ACTIVITY_CLEAR_TASK); // 268468224
		startActivity(intn);
		finish();

	}

	/**
	 * Runs on the AsyncTask worker thread. The body is stored in responseText, which onPostExecute
	 * reads. On any failure, including a non-numeric rep id, the exception is printed and the
	 * previous responseText is returned, which is null on the first call.
	 */
	public String executeHttpPostForGetRepCustomer() throws Exception {
		try {
			HttpClient client = new DefaultHttpClient();
			int uid = Integer.parseInt(rep_custamerid);
			String url = Url_class.URL + "GetRepCustomer/" + uid;
			System.out.println("" + url);
			HttpGet request = new HttpGet(url);
			HttpResponse response = client.execute(request);
			HttpEntity entity1 = response.getEntity();
			responseText = EntityUtils.toString(entity1);
			System.out.println("Recive--custonae list---->      "
					+ responseText);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseText;
	}

	/**
	 * Returns true when the mobile or Wi-Fi network is connected or connecting; every other
	 * combination of states leaves the result false.
	 */
	public final boolean isInternetOn() {
		boolean retvle = false;
		final ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
			retvle = true;
		} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {
			retvle = false;
		}
		return retvle;
	}

	class AsyncTaskForGetRepCustomer extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shows the blocking dialog that onPostExecute dismisses, so the two must stay paired.
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				// The return value is ignored here because the method leaves the body in
				// responseText for the UI thread.
				executeHttpPostForGetRepCustomer();
			} catch (final Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				System.out.println("recived user names     " + responseText);
				// If the body is null or not a JSON array, or an element lacks a key, the
				// exception stops parsing; entries already appended stay in the lists.
				JSONArray settingdetail = new JSONArray(responseText);
				for (int i = 0; i < settingdetail.length(); i++) {
					JSONObject jsonobj = settingdetail.getJSONObject(i);
					namelist.add(jsonobj.getString("CustomerName"));
					idlist.add(jsonobj.getString("ID"));
					usr_image.add(jsonobj.getString("CustomerImage"));
					usr_alpha_code.add(jsonobj.getString("AlphaCode"));
					error_list.add(jsonobj.getString("Err"));
					sundayordering.add(jsonobj.getString("IsSundayOrdering"));
				}
			} catch (final Exception e) {
			}
			// Runs whether or not parsing succeeded, so the dialog is dismissed once the fetch
			// ends.
			listmain.setAdapter(new ImageAdapter(ac));
			progressDialog.dismiss();
		};
	}

	public void showProgressBar() {
		// Uses the activity as context; a new dialog is created on each call and kept in the field
		// so onPostExecute can dismiss it.
		progressDialog = new ProgressDialog(ac);
		progressDialog.setIcon(R.drawable.logosm);
		progressDialog.setTitle(" ");
		progressDialog.setMessage("Processing Please wait.");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}

	public class ImageAdapter extends BaseAdapter {
		public ImageAdapter(Context c) {

		}

		@Override
		public int getCount() {
			// An empty search box shows the full list; otherwise the count comes from the filtered
			// list, matching the choice made in getView.
			editcheckstr = searchedt.getText().toString();
			if (editcheckstr.matches("")) {
				return namelist.size();
			}
			return searchlist.size();

		}

		@Override
		public Object getItem(int position) {
			// Rows carry no item objects or ids; the click listener set in getView reads the row's
			// own text views instead.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		class ViewHolder {
			/**
			 * Row position at creation time; used as the fallback index when the clicked id is not
			 * found in idlist.
			 */
			int postion;
			View view;
			TextView textname;
			TextView userid;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			// A new row is inflated on every call, so the convertView passed by the ListView is
			// not reused for display.
			convertView = inflater.inflate(R.layout.listrow_pantry_large, null);
			vh.textname = (TextView) convertView.findViewById(R.id.textView1);
			vh.userid = (TextView) convertView.findViewById(R.id.userid);

			editcheckstr = searchedt.getText().toString();
			if (editcheckstr.matches("")) {
				// Stored names use "@" where "/" is displayed.
				vh.textname.setText(namelist.get(position).replace("@", "/"));
				vh.userid.setText(idlist.get(position));
			} else {
				vh.textname.setText(searchlist.get(position).replace("@", "/"));
				vh.userid.setText(searchidlist.get(position));
			}

			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Selecting a customer empties the shared cart, comment and order-date state
					// so nothing from a previous customer carries over to the dashboard.
					GlobalClassForThisApp.cart_list_item_name.clear();
					GlobalClassForThisApp.isFirstTimeGetFocused.clear();
					GlobalClassForThisApp.cart_list_item_id.clear();
					GlobalClassForThisApp.cart_list_item_desc.clear();
					GlobalClassForThisApp.cart_list_item_code.clear();
					GlobalClassForThisApp.cart_list_item_comment.clear();
					GlobalClassForThisApp.cart_list_item_filtername.clear();
					GlobalClassForThisApp.cart_list_item_Umo.clear();
					GlobalClassForThisApp.cart_list_item_price.clear();
					GlobalClassForThisApp.cart_list_item_qty.clear();
					GlobalClassForThisApp.cart_list_item_spcl_image.clear();
					GlobalClassForThisApp.cart_list_item_companyprice.clear();
					GlobalClassForThisApp.cart_list_item_spcl_price.clear();
					GlobalClassForThisApp.cart_list_item_isspacial_price
							.clear();
					GlobalClassForThisApp.porductIsAvailable.clear();
					GlobalClassForThisApp.cart_list_item_weight.clear();
					GlobalClassForThisApp.cart_list_item_type_cut.clear();
					GlobalClassForThisApp.cart_list_item_speciel_instruction
							.clear();
					GlobalClassForThisApp.cart_list_item_IsPieceOrWeight
							.clear();
					GlobalClassForThisApp.commentlist.clear();
					GlobalClassForThisApp.commentidlist.clear();
					GlobalClassForThisApp.commentstr = "nothing";
					GlobalClassForThisApp.commentidstr = "0";
					GlobalClassForThisApp.Final_Orderdate = "";
					GlobalClassForThisApp.OrderdateCheck = false;
					Menue_View.date_for_order = "";
					// The customer comes from the row's text views, that is, the displayed name
					// after the "@" replacement and the displayed id.
					appusername = vh.textname.getText().toString();
					appuserid = vh.userid.getText().toString();
					custamername = vh.textname.getText().toString();
					custamerid = vh.userid.getText().toString();
					// Position in the full lists; differs from the row position while filtering
					int index = idlist.indexOf(custamerid);
					// indexOf returns the first match. For example, a filtered list showing only
					// the customer stored at index 5 has row position 0, but index becomes 5.
					if (index < 0) {
						index = vh.postion;
					}
					pref0 = getSharedPreferences("SELECTED_CUSTOMAR",
							MODE_PRIVATE);
					// Account_check and the day rule below use this customer's entries from the
					// parallel lists at the resolved index.
					final SharedPreferences.Editor editor1 = pref0.edit();
					editor1.putString("User_name", custamername);
					editor1.putString("Rapcheck", String.valueOf("true"));
					editor1.putString("User_id", custamerid);
					editor1.putString("Account_check", error_list.get(index));
					System.out.println(daysparmited + "   hsjhsdjhhj     "
							+ sundayordering.get(index));
					System.out.println(sundayordering.get(index)
							+ "   molakkk   " + daysparmited);

					// The permitted days are stored unchanged when the customer allows Sunday
					// ordering or the string already contains "1"; otherwise "1" is appended.
					if (sundayordering.get(index).matches("true")
							&& !daysparmited.contains("1")) {
						editor1.putString("Rap_DaysPermitted",
								String.valueOf(daysparmited));

					} else if (daysparmited.contains("1")) {
						editor1.putString("Rap_DaysPermitted",
								String.valueOf(daysparmited));

					} else {
						// Add day 1 to the permitted days list
						String days = daysparmited.replace("[", "");
						days = days.replace("]", "");
						// Worked example: "[2,3]" becomes "2,3" and then "2,3,1"; "[]" becomes ""
						// and then "1". The brackets are not put back.
						if (days.isEmpty()) {
							days = days + "1";
						} else {
							days = days + ",1";
						}
						editor1.putString("Rap_DaysPermitted",
								String.valueOf(days));
					}
					// commit writes synchronously, so the values are stored before startActivity
					// is called.
					editor1.commit();
					GlobalClassForThisApp.commentstr = "nothing";
					GlobalClassForThisApp.commentidstr = "0";

					Intent intn = new Intent(getApplicationContext(),
							Dash_bord_Large.class);
					// This activity is not finished here.
					startActivity(intn);

				}
			});
			return convertView;
		}
	}

	@Override
	public void left2right(View v) {
		// A left-to-right swipe opens Menue_View; the other three swipe directions do nothing.
		Intent intn = new Intent(getApplicationContext(), Menue_View.class);
		startActivity(intn);
	}

	@Override
	public void right2left(View v) {

	}

	@Override
	public void top2bottom(View v) {

	}

	@Override
	public void bottom2top(View v) {

	}
}
