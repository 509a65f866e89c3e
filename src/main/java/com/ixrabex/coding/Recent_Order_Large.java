/*
 * Shows the selected customer's past orders as a list. onCreate reads the logged-in rep and the
 * selected customer from two preference files, then starts a background task that fetches that
 * customer's orders through the shared static request helper behind a blocking progress dialog.
 * When the task finishes, the JSON array is split into six parallel lists, and the adapter builds
 * one row per entry from them. Tapping a row highlights it and opens the order detail screen with
 * that row's values. The cart badge is filled from the global cart list on create and again on
 * resume, and a right swipe or the slide button opens the menu screen.
 */
package com.ixrabex.coding;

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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldator.GetMethodByIdClass;
import com.beldator.GlobalClassForThisApp;
import com.beldator.R;
import com.beldator.SwipeInterface;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Recent_Order_Large extends Activity implements SwipeInterface {

	private Activity ac;

	private ListView listmain;
	/**
	 * The six lists are parallel: index i in each holds one field of the same order, all appended
	 * in the same loop, so they always stay the same length.
	 */
	private ArrayList<String> datelist = new ArrayList<String>();
	private ArrayList<String> onlist = new ArrayList<String>();
	private ArrayList<String> ordervallist = new ArrayList<String>();
	private ArrayList<String> coment_list = new ArrayList<String>();
	private ArrayList<String> coment_id_list = new ArrayList<String>();
	private ArrayList<String> err_list = new ArrayList<String>();

	private LayoutInflater inflater = null;

	/**
	 * Cart id of the row tapped last; getView highlights any row whose cart id equals it, and
	 * because it starts empty no row is highlighted before the first tap.
	 */
	String temp_comnt = "";
	private String custamerid = "0", custamername, repcheck, rep_custamername,
			rep_repcheck, usr_images, rep_usr_image;

	private String rep_custamerid = "0";
	private SharedPreferences pref1, pref0;

	ImageView img_cart_fragment;
	TextView txt_cart_quantity;
	RelativeLayout upper_layout, cartLayout;
	ImageView infoofproduct, slidebut;
	private ProgressDialog progressDialog;

	String responseText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recent_orders_large);
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);

		ac = this;

		upper_layout = (RelativeLayout) findViewById(R.id.main_lay);

		// Every touch is handed to the gesture detector, which calls the four swipe callbacks
		// below; only a right swipe navigates.
		upper_layout.setOnTouchListener(new OnSwipeTouchListener(ac) {
			public void onSwipeTop() {
			}

			public void onSwipeRight() {
				overridePendingTransition(R.anim.leftin, R.anim.leftout);

				Intent intn = new Intent(getApplicationContext(),
						Menue_View.class);
				startActivity(intn);
			}

			public void onSwipeLeft() {
				upper_layout.setClickable(false);
			}

			public void onSwipeBottom() {
				upper_layout.setClickable(false);
			}

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});

		pref1 = getSharedPreferences("LOGINUSER", MODE_PRIVATE);
		pref1.edit();

		// Missing keys fall back to "0", so with no customer selected the orders request is made
		// for id 0.
		rep_custamername = pref1.getString("Rap_User_name", "0");
		rep_custamerid = pref1.getString("Rap_User_id", "0");
		rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");

		pref0 = getSharedPreferences("SELECTED_CUSTOMAR",
				MODE_PRIVATE);

		custamername = pref0.getString("User_name", "0");
		custamerid = pref0.getString("User_id", "0");
		repcheck = pref0.getString("Rapcheck", "0");
		usr_images = pref0.getString("User_Image", "0");
		System.out.println("custamerid     " + custamerid);

		// listmain is assigned further down; this still works because onPostExecute is posted to
		// the main thread and runs only after onCreate has returned.
		AsyncTaskForGetOrders myWebFetch = new AsyncTaskForGetOrders();
		myWebFetch.execute();

		slidebut = (ImageView) findViewById(R.id.slidebut);
		slidebut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intn = new Intent(getApplicationContext(),
						Menue_View.class);
				startActivity(intn);

			}
		});

		cartLayout = (RelativeLayout) findViewById(R.id.cartLayout);

		img_cart_fragment = (ImageView) findViewById(R.id.img_cart_fragment);
		txt_cart_quantity = (TextView) findViewById(R.id.txt_cart_quantity);

		txt_cart_quantity.setText(String
				.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));

		// The badge is shown only when the cart holds at least one item.
		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(RelativeLayout.VISIBLE);
		} else {
			cartLayout.setVisibility(RelativeLayout.GONE);
		}

		cartLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intn = new Intent(getApplicationContext(),
						Cart_page_large.class);
				startActivity(intn);

			}
		});

		listmain = (ListView) findViewById(R.id.listView1);

	}

	/**
	 * onPreExecute shows the dialog on the UI thread, doInBackground does the network call off it,
	 * and onPostExecute parses the result and dismisses the dialog on the UI thread.
	 */
	class AsyncTaskForGetOrders extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				// A non-numeric id throws here and is caught below; responseText then stays null,
				// parsing fails in onPostExecute, and the list is left without an adapter.
				GetMethodByIdClass.custid = Integer.parseInt(custamerid);
				// The helper takes its inputs and returns its output through static fields, so the
				// id and method name must be set before the call and responseText read after it.
				GetMethodByIdClass.methodname = "GetOrders/";
				GetMethodByIdClass.executeHttpPostForGet();
				responseText = GetMethodByIdClass.responseText;

				System.out
						.println("recive my order   details      " + responseText);

			} catch (Exception e) {
				System.out.println("recive Exception     " + e);
			}
			return null;
		}

		protected void onPostExecute(Void result) {
			/* Parsing the received orders to show in the list */
			super.onPostExecute(result);

			try {
				// getString throws when a key is missing, which ends the loop at that element
				// while keeping the rows already added.
				JSONArray categoryarray = new JSONArray(responseText);
				for (int i = 0; i < categoryarray.length(); i++) {

					JSONObject jsonobj = categoryarray.getJSONObject(i);

					String date = jsonobj.getString("OrderDate");
					String cartId = jsonobj.getString("CartID");
					String price = jsonobj.getString("Price");
					String comment = jsonobj.getString("Comment");
					String commentId = jsonobj.getString("CommentID");
					String err = jsonobj.getString("Err");

					datelist.add(date);
					onlist.add(cartId);
					ordervallist.add(price);
					coment_list.add(comment);
					coment_id_list.add(commentId);
					err_list.add(err);

				}
			} catch (Exception e) {

			}

			// The adapter is set only when at least one order was parsed and the first order's Err
			// field is empty; a single order with a non-empty Err leaves the list blank.
			if (!err_list.isEmpty() && err_list.get(0).isEmpty()) {
				listmain.setAdapter(new ImageAdapter(ac));
			}

			// This sits after the try block, so the dialog is closed even when parsing fails.
			progressDialog.dismiss();

		}
	}

	public class ImageAdapter extends BaseAdapter {

		public ImageAdapter(Context c) {

		}

		public int getCount() {
			return datelist.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// A new row is inflated on every call instead of reusing convertView, so vh.view keeps
			// the recycled view but it is never displayed.
			inflater = LayoutInflater.from(ac);

			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;

			convertView = inflater.inflate(R.layout.recentorede_list_row_large,
					null);

			vh.code = (TextView) convertView.findViewById(R.id.code);
			vh.desc = (TextView) convertView.findViewById(R.id.desc);
			vh.qty = (TextView) convertView.findViewById(R.id.qty);

			vh.main = (LinearLayout) convertView.findViewById(R.id.main);

			vh.code.setText(datelist.get(position));
			vh.desc.setText(onlist.get(position));

			new DecimalFormat("#,###,###");

			// The grouped two-place pattern drops the leading zero below 1: 0.5 gives ".50", so
			// that case switches to the "0.00" pattern and shows "$0.50", while 1234.5 stays
			// "$1,234.50".
			String gf = formatFigureToTwoPlaces(Float
					.parseFloat(ordervallist.get(position)));
			System.out.println("ddddd   " + gf);
			if (gf.startsWith("0") || gf.startsWith(".")) {
				vh.qty.setText("$"
						+ formatFigureToOnePlaces(Float
								.parseFloat(ordervallist.get(position)))
						+ "");
			} else {
				vh.qty.setText("$"
						+ formatFigureToTwoPlaces(Float
								.parseFloat(ordervallist.get(position)))
						+ "");
			}

			// An exact zero price gives "0.0" from String.valueOf, which replaces "$0.00" with
			// "$0".
			double pr = Double.parseDouble(ordervallist.get(position));

			if (String.valueOf(pr).matches("0.0")) {
				vh.qty.setText("$0");
			}

			// The row matching the last tapped cart id gets the highlight colour and white text;
			// every other row gets grey text.
			if (onlist.get(position).equals(temp_comnt)) {

				vh.main.setBackgroundColor(Color.parseColor("#126f7a"));
				vh.code.setTextColor(Color.WHITE);
				vh.desc.setTextColor(Color.WHITE);
				vh.qty.setTextColor(Color.WHITE);

				temp_comnt = onlist.get(position);

			} else {

				vh.main.setBackgroundResource(R.drawable.resent);
				vh.code.setTextColor(Color.GRAY);
				vh.desc.setTextColor(Color.GRAY);
				vh.qty.setTextColor(Color.GRAY);

				// The colour set here replaces the drawable set above, alternating between two
				// background shades on even and odd positions.
				if (position % 2 == 0) {

					vh.main.setBackgroundColor(Color.parseColor("#f6f6f6"));
				} else {
					vh.main.setBackgroundColor(Color.parseColor("#ffffff"));
				}

			}

			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// Tapping the already highlighted row restores grey styling but leaves
					// temp_comnt unchanged, so it is highlighted again on the next redraw; tapping
					// another row makes it the new highlight.
					if (onlist.get(vh.postion).equals(temp_comnt)) {

						vh.code.setTextColor(Color.GRAY);
						vh.desc.setTextColor(Color.GRAY);
						vh.qty.setTextColor(Color.GRAY);

						vh.main.setBackgroundResource(R.drawable.resent);
					} else {

						temp_comnt = onlist.get(vh.postion);

						vh.code.setTextColor(Color.WHITE);
						vh.desc.setTextColor(Color.WHITE);
						vh.qty.setTextColor(Color.WHITE);

						vh.main.setBackgroundColor(Color.parseColor("#126f7a"));
					}

					Intent intn = new Intent(getApplicationContext(),
							PastOrder_Large.class);

					// Hands this row's cart id, price, comment and comment id to the detail screen
					// under these extra keys.
					intn.putExtra("Orderid", onlist.get(vh.postion));
					intn.putExtra("Price", ordervallist.get(vh.postion));
					intn.putExtra("coment", coment_list.get(vh.postion));
					intn.putExtra("coment_id", coment_id_list.get(vh.postion));
					startActivity(intn);

					// Redraws every row so the previously highlighted one loses its highlight
					// through the temp_comnt check in getView.
					ImageAdapter.this.notifyDataSetChanged();
				}
			});

			return convertView;
		}

		/********* Create a holder Class to contain inflated xml file elements *********/
		class ViewHolder {

			int postion;
			View view;
			TextView code;
			ImageView close;
			TextView desc;
			TextView qty;
			LinearLayout main;

		}

	}

	/**
	 * Refreshes the badge on return, for example after the cart page changed the item count.
	 */
	@Override
	public void onResume() {
		txt_cart_quantity.setText(String
				.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));

		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(RelativeLayout.VISIBLE);
		} else {
			cartLayout.setVisibility(RelativeLayout.GONE);
		}

		super.onResume();
	}

	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);

	}

	/**
	 * Always two decimals, at least one integer digit and no grouping: 0.5 gives "0.50" and 1234.5
	 * gives "1234.50".
	 */
	public String formatFigureToOnePlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("0.00");

		String output = myFormatter.format(value);
		return output;
	}

	/**
	 * Returns true when the mobile or wifi network is connected or connecting, and false
	 * otherwise.
	 */
	public final boolean isInternetOn() {

		boolean flag3 = false;
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
			flag3 = true;
		} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {
			flag3 = false;
		}

		return flag3;
	}

	/**
	 * The dialog cannot be cancelled by the user and is kept in a field so that onPostExecute can
	 * dismiss it.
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
	 * Groups thousands with two decimals: 1234567.891 gives "1,234,567.89", while values below 1
	 * lose the leading zero (0.5 gives ".50").
	 */
	public String formatFigureToTwoPlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("#,###,###.00");

		String output = myFormatter.format(value);
		return output;
	}

	@Override
	public void top2bottom(View v) {

	}

	@Override
	public void bottom2top(View v) {

	}

	/**
	 * A left-to-right swipe opens the menu screen, as the slide button does.
	 */
	@Override
	public void left2right(View v) {
		Intent intn = new Intent(getApplicationContext(), Menue_View.class);
		startActivity(intn);

	}

	@Override
	public void right2left(View v) {

	}

}
