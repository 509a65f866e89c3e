/*
 * Shows the lines of one past order fetched from the server, lets the user untick lines, and
 * copies the ticked lines into the app-wide cart held in static lists of GlobalClassForThisApp
 * before opening the cart screen. onCreate reads login and selected-customer preferences and the
 * order id and price from the launching intent, then starts AsyncTaskForGetOrders, whose
 * onPostExecute fills a set of parallel per-row lists, sums a total and attaches ImageAdapter. The
 * order button either opens a calendar fragment first (dateView, then the listener's
 * onContinueDismiss and a confirmation dialog) or, once GlobalClassForThisApp.OrderdateCheck is
 * true, goes straight to orderMethod. The chosen date is shared through the static
 * Menue_View.date_for_order, so other screens and later calls see it.
 */
package com.ixrabex.coding;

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
import android.view.MotionEvent;
import android.view.View;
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

import com.beldator.GetMethodByIdClass;
import com.beldator.GlobalClassForThisApp;
import com.beldator.NotAllowd;
import com.beldator.R;
import com.beldator.SwipeInterface;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.ExtendedCaldroidFragment;
import com.roomorama.caldroid.ExtendedCaldroidListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements SwipeInterface, whose four callbacks left2right, right2left, top2bottom and
 * bottom2top appear below; only left2right has a body, and it opens the menu screen.
 */
public class PastOrder_Large extends FragmentActivity implements
		SwipeInterface {
	ListView listmain;
	int orderid;
	TextView total, ontt, txt_cart_quantity;
	ExtendedCaldroidFragment caldroidFragment;
	/**
	 * codelist and the lists declared after it down to porductIsAvailablelist are parallel: index
	 * i of each one describes row i of the order. They are appended together in onPostExecute and
	 * read with the same index in orderMethod and ImageAdapter.
	 */
	ArrayList<String> codelist = new ArrayList<String>();
	ArrayList<String> desclist = new ArrayList<String>();
	ArrayList<String> qtylist = new ArrayList<String>();
	ArrayList<String> productnamelist = new ArrayList<String>();
	/**
	 * One flag per row, tied to that row's checkbox; every row starts as true, and orderMethod
	 * copies only rows whose flag is true into the cart.
	 */
	ArrayList<Boolean> delete_list = new ArrayList<Boolean>();
	private ArrayList<String> odrer_uomlist = new ArrayList<String>();
	private ArrayList<String> order_id_uomlist = new ArrayList<String>();
	ArrayList<String> productcommentlist = new ArrayList<String>();
	ArrayList<String> idlist = new ArrayList<String>();
	ArrayList<String> dolpricelist = new ArrayList<String>();
	ArrayList<String> imagelist = new ArrayList<String>();
	private ArrayList<String> product_comment_list = new ArrayList<String>();
	/**
	 * Filled from the JSON "Price" field; orderMethod uses it as the cart price when the row is
	 * not flagged special.
	 */
	private ArrayList<String> porductspacialpricelist = new ArrayList<String>();
	String pantry;
	AlertDialog alertDialog;
	ArrayList<String> umolist = new ArrayList<String>();
	ArrayList<String> orderunitname = new ArrayList<String>();
	ArrayList<String> goodslist = new ArrayList<String>();
	ArrayList<String> piece_weight = new ArrayList<String>();
	ArrayList<String> piece_ispiece_or_weight = new ArrayList<String>();
	ArrayList<String> piece_description = new ArrayList<String>();
	ArrayList<String> piece_name = new ArrayList<String>();

	String responseText, price, new_pantry_responce;
	private ArrayList<String> product_cat_id_list = new ArrayList<String>();
	private ArrayList<String> porductcompanypricelist = new ArrayList<String>();
	private ArrayList<String> porductIsAvailablelist = new ArrayList<String>();
	ArrayList<Boolean> isSpeciallist = new ArrayList<Boolean>();
	RelativeLayout upper_layout;

	// Themed dilog///
	final Context context = this;
	NotAllowd not_allowd;
	private LayoutInflater inflater = null;
	// Themed dilog///

	// Progress bar//
	private ProgressDialog progressDialog;

	// Progress bar/////

	// Sliding menu.............

	ImageView slidebut;

	Activity ac;
	/**
	 * Running sum built in onPostExecute; it starts at 0.0 and is only ever added to.
	 */
	double totleamount = 0.0;
	/**
	 * Set for each checked row in orderMethod: true when the cart scan ended on a matching code
	 * whose weight entry is "0"; false means the row is appended as a new cart entry.
	 */
	boolean uniqcheck = false;
	boolean outofstock_check = false;
	/**
	 * Becomes true once any checked row is processed; it decides between opening the cart and
	 * showing the select-a-product alert.
	 */
	boolean cartcheck = false;
	String comnt, noticeordercutoffyear, day_str,
			month_str, noticeordercutofftime, coment_id;
	private String noticeordercutoffdate;
	private String login_user_id;

	// get selected user data//
	private SharedPreferences pref1;
	private String rep_custamername;
	private String rep_custamerid = "0";
	private String rep_repcheck;
	private String rep_usr_image;

	private SharedPreferences pref;
	private String custamername;
	private String custamerid = "0";
	private String repcheck;
	private String usr_image;
	private String dayspermitted;
	// get selected user data//

	int mon = 10, tue = 10, wed = 10, thu = 10, fri = 10, sat = 10, sun = 10;
	
	/**
	 * Order date as MM-dd-yyyy, mirrored to the static Menue_View.date_for_order.
	 */
	String date_for_order = "";
	
	ImageView orderbtn, infoofproduct;

	RelativeLayout cartLayout;
	ImageView img_cart_fragment;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.past_orders_large);

		// Both preference files fall back to the string "0" for every missing key.
		pref1 = getSharedPreferences("LOGINUSER", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor1 = pref1.edit();
		rep_custamername = pref1.getString("Rap_User_name", "0");
		rep_custamerid = pref1.getString("Rap_User_id", "0");
		rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");

		// The cut-off pieces are used by dateView: the date string is split on spaces, while the
		// year and time are stored separately.
		noticeordercutoffdate = pref1.getString("NoticeOrderCutOffDate", "0");
		login_user_id = pref1.getString("Login_User_Id", "0");
		noticeordercutoffyear = pref1.getString("NoticeOrderCutOffYear", "0");
		noticeordercutofftime = pref1.getString("NoticeOrderCutOffTime", "0");

		pref = getSharedPreferences("SELECTED_CUSTOMAR",
				Context.MODE_PRIVATE);
		custamername = pref.getString("User_name", "0");
		custamerid = pref.getString("User_id", "0");
		repcheck = pref.getString("Rapcheck", "0");
		usr_image = pref.getString("User_Image", "0");
		// Read from the selected-customer file and turned into weekday numbers by permitedDays
		// right after.
		dayspermitted = pref.getString("Rap_DaysPermitted", "0");

		// Must run after dayspermitted is read, because it rewrites that string and sets the
		// weekday fields that the calendar listener compares against.
		permitedDays();

		upper_layout = (RelativeLayout) findViewById(R.id.main_lay);
		// Swiping right on the main layout opens the menu screen; left and bottom swipes only make
		// the layout non-clickable, and a top swipe does nothing.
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

			// Hands every touch to the listener's gesture detector, whose boolean result tells
			// Android whether the event was consumed.
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});

		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		ac = this;

		cartLayout = (RelativeLayout) findViewById(R.id.cartLayout);
		img_cart_fragment = (ImageView) findViewById(R.id.img_cart_fragment);
		txt_cart_quantity = (TextView) findViewById(R.id.txt_cart_quantity);
		// The badge shows how many codes are in the global cart, and the badge layout is hidden
		// when the cart is empty.
		txt_cart_quantity.setText(String
				.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		
		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
	
		} else {
			cartLayout.setVisibility(View.GONE);
	
		}

		cartLayout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intn = new Intent(getApplicationContext(),
						Cart_page_large.class);
				startActivity(intn);
			}
		});

		// Orderid must be a numeric string or parseInt throws and onCreate fails; Price must parse
		// as a double for the first total shown, which onPostExecute later replaces with the
		// recomputed sum.
		Intent intn = getIntent();
		orderid = Integer.parseInt(intn.getStringExtra("Orderid"));
		price = intn.getStringExtra("Price");

		comnt = intn.getStringExtra("coment");
		coment_id = intn.getStringExtra("coment_id");

		orderbtn = (ImageView) findViewById(R.id.orderbtn);
		listmain = (ListView) findViewById(R.id.listView1);

		total = (TextView) findViewById(R.id.textView2);
		ontt = (TextView) findViewById(R.id.ontt);
		ontt.setText(String.valueOf(orderid));

		total.setText(formatFigureToTwoPlaces(Double.parseDouble(price)));

		// Starts the network fetch; the views are looked up before this point because
		// onPostExecute writes to total and listmain.
		AsyncTaskForGetOrders myWebFetch = new AsyncTaskForGetOrders();
		myWebFetch.execute();

		slidebut = (ImageView) findViewById(R.id.slidebut);

		slidebut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent intn = new Intent(getApplicationContext(),
						Menue_View.class);
				startActivity(intn);
			}
		});

		// The first press runs the calendar flow; after the user confirms a date,
		// GlobalClassForThisApp.OrderdateCheck stays true and later presses go straight to filling
		// the cart.
		orderbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (GlobalClassForThisApp.OrderdateCheck == false) {
					dateView();
				} else {
					orderMethod();
				}
			}
		});
	}

	@Override
	public void onResume() {
		// Refreshes the badge because the global cart can change while this screen is in the
		// background, for example on the cart screen that orderMethod opens.
		txt_cart_quantity.setText(String
				.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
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
	 * Returns true when the mobile or Wi-Fi network is connected or connecting. Otherwise netON
	 * keeps its initial false, so the DISCONNECTED branch does not change the result.
	 */
	public final boolean isInternetOn() {

		boolean netON = false;

		// get Connectivity Manager object to check connection
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// Check for network connections
		if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {

			netON = true;

		} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {
			netON = false;

		}
		return netON;
	}

	/**
	 * Shown from onPreExecute and not cancelable, so the screen stays blocked until onPostExecute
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

	/**
	 * The # digits before the point are optional, so values under one lose their leading zero:
	 * 1234.5 gives "1,234.50" but 0.5 gives ".50".
	 */
	public String formatFigureToTwoPlaces(double value) {

		DecimalFormat myFormatter = new DecimalFormat("#,###,###.00");
		String output = myFormatter.format(value);
		return output;

	}

	/**
	 * Shows at least one integer digit and exactly two decimals, without grouping: 0.5 gives
	 * "0.50" and 1234.5 gives "1234.50".
	 */
	public String formatFigureToOnePlaces(double value) {

		DecimalFormat myFormatter = new DecimalFormat("0.00");
		String output = myFormatter.format(value);
		return output;

	}

	/**
	 * SwipeInterface callback that opens the menu screen; the other three callbacks have empty
	 * bodies.
	 */
	public void left2right(View v) {
		Intent intn = new Intent(getApplicationContext(), Menue_View.class);
		startActivity(intn);
	}

	public void right2left(View v) {

	}

	public void top2bottom(View v) {

	}

	public void bottom2top(View v) {

	}

	/**
	 * Copies every checked row into the global cart lists, matching on product code. A row whose
	 * code is already in the cart with weight "0" overwrites that cart entry in place; otherwise
	 * the row is appended as a new entry. Example: checked rows A and B, with the cart holding A
	 * at weight "0", update the A entry, append B and then open the cart screen.
	 */
	void orderMethod() {
		cartcheck = false;
		for (int i = 0; i < codelist.size(); i++) {

			// Unticked rows are skipped entirely, so when every box is cleared cartcheck stays
			// false and the alert below is shown.
			if (delete_list.get(i) == true) {

				cartcheck = true;
				uniqcheck = false;
				for (int j = 0; j < GlobalClassForThisApp.cart_list_item_code
						.size(); j++) {
					// Codes are compared as plain strings. The loop runs over all cart entries,
					// and the last matching entry decides uniqcheck.
					if (codelist.get(i).equals(
							GlobalClassForThisApp.cart_list_item_code.get(j))) {
						uniqcheck = true;
						// Only entries whose stored weight is the string "0" are overwritten; a
						// match with any other weight clears uniqcheck, so the row is added as a
						// separate entry.
						if (GlobalClassForThisApp.cart_list_item_weight.get(j)
								.matches("0")) {
							GlobalClassForThisApp.cart_list_item_name.set(j,
									productnamelist.get(i));
							GlobalClassForThisApp.cart_list_item_id.set(j,
									idlist.get(i));
							GlobalClassForThisApp.cart_list_item_qty.set(j,
									qtylist.get(i));
							GlobalClassForThisApp.cart_list_item_desc.set(j,
									desclist.get(i));
							GlobalClassForThisApp.cart_list_item_code.set(j,
									codelist.get(i));
							GlobalClassForThisApp.cart_list_item_isspacial_price
									.set(j, isSpeciallist.get(i));
							GlobalClassForThisApp.cart_list_item_comment.set(j,
									"");
							// Special rows take the SpecialPrice value and other rows take the
							// Price value; new entries below make the same choice.
							if (isSpeciallist.get(i) == true) {
								GlobalClassForThisApp.cart_list_item_price.set(
										j, dolpricelist.get(i));
							} else {
								GlobalClassForThisApp.cart_list_item_price.set(
										j, porductspacialpricelist.get(i));
							}
							GlobalClassForThisApp.cart_list_item_spcl_image
									.set(j, imagelist.get(i));
							GlobalClassForThisApp.cart_list_item_Umo.set(j,
									umolist.get(i));
							GlobalClassForThisApp.cart_list_item_order_unit_id
									.set(j, order_id_uomlist.get(i));
							GlobalClassForThisApp.cart_list_item_order_unit
									.set(j, odrer_uomlist.get(i));
							GlobalClassForThisApp.cart_product_cat_id_list.set(
									j, product_cat_id_list.get(i));
							GlobalClassForThisApp.cart_list_item_filtername
									.set(j, goodslist.get(i));
							GlobalClassForThisApp.porductIsAvailable.set(j,
									porductIsAvailablelist.get(i));

						} else {

							uniqcheck = false;

						}

					}

				}

				// Appends one element to each cart column listed here, including several that the
				// in-place update above does not touch: special price, company price, weight and
				// the piece fields.
				if (uniqcheck == false) {

					GlobalClassForThisApp.cart_list_item_name.add(productnamelist
							.get(i));
					// A fresh true focus flag is pushed only for new cart lines.
					GlobalClassForThisApp.isFirstTimeGetFocused.add(true);
					GlobalClassForThisApp.cart_list_item_id.add(idlist.get(i));
					GlobalClassForThisApp.cart_list_item_qty.add(qtylist
							.get(i));
					GlobalClassForThisApp.cart_list_item_desc.add(desclist
							.get(i));
					GlobalClassForThisApp.cart_list_item_code.add(codelist
							.get(i));
					GlobalClassForThisApp.cart_list_item_isspacial_price
							.add(isSpeciallist.get(i));
					if (isSpeciallist.get(i) == true) {
						GlobalClassForThisApp.cart_list_item_price.add(dolpricelist
								.get(i));
					} else {
						GlobalClassForThisApp.cart_list_item_price
								.add(porductspacialpricelist.get(i));
					}

					GlobalClassForThisApp.cart_list_item_comment.add("");
					GlobalClassForThisApp.cart_list_item_spcl_image
							.add(imagelist.get(i));
					GlobalClassForThisApp.cart_list_item_Umo.add(umolist.get(i));
					GlobalClassForThisApp.cart_list_item_order_unit_id
							.add(order_id_uomlist.get(i));
					GlobalClassForThisApp.cart_list_item_order_unit
							.add(odrer_uomlist.get(i));
					GlobalClassForThisApp.cart_product_cat_id_list
							.add(product_cat_id_list.get(i));
					GlobalClassForThisApp.cart_list_item_filtername
							.add(goodslist.get(i));

					GlobalClassForThisApp.porductIsAvailable
							.add(porductIsAvailablelist.get(i));

					GlobalClassForThisApp.cart_list_item_spcl_price
							.add(porductspacialpricelist.get(i));

					GlobalClassForThisApp.cart_list_item_companyprice
							.add(porductcompanypricelist.get(i));
					GlobalClassForThisApp.cart_list_item_weight
							.add(piece_weight.get(i));
					try {
						GlobalClassForThisApp.cart_list_item_type_cut
								.add(piece_description.get(i));
					} catch (Exception e) {
						GlobalClassForThisApp.cart_list_item_type_cut.add(" ");
					}
					try {
						GlobalClassForThisApp.cart_list_item_speciel_instruction
								.add(piece_description.get(i));
					} catch (Exception e) {
						GlobalClassForThisApp.cart_list_item_speciel_instruction
								.add(" ");
					}
					try {
						GlobalClassForThisApp.cart_list_item_IsPieceOrWeight
								.add(piece_ispiece_or_weight.get(i));
					} catch (Exception e) {
						GlobalClassForThisApp.cart_list_item_IsPieceOrWeight
								.add("false");
					}

				}

			}// check box if

			// setting comennt
			if (comnt.isEmpty() == false) {
				// This check sits inside the row loop, so a non-empty comment is written once per
				// row; the order's comment text and its id become the global order comment.
				System.out.println("done if   " + comnt);
				GlobalClassForThisApp.commentstr = comnt;
				GlobalClassForThisApp.commentidstr = coment_id;
			} else {
				System.out.println("done else   " + comnt);
			}

		}
		// Opens the cart only if at least one row was checked.
		if (cartcheck == true) {
			Intent intn = new Intent(getApplicationContext(),
					Cart_page_large.class);
			startActivity(intn);
		} else {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);

			alertDialogBuilder.setTitle(" ");
			alertDialogBuilder.setIcon(R.drawable.logosm)
					.setMessage(
							"Please select atlist one product to add in the cart")
					.setCancelable(true)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									// Dismisses through the alertDialog field, which is assigned
									// from the builder just below, before the dialog is shown or
									// can be clicked.
									alertDialog.dismiss();

								}
							});
			alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}

	}

	// ============Order Date=================

	void dateView() {
		// Builds and shows the calendar fragment for picking the order date. It opens on the month
		// of the stored Menue_View.date_for_order, read as MM-dd-yyyy and split on '-' into month,
		// day and year, or on the current month when no date is stored; Calendar.MONTH is
		// zero-based, hence the +1. Any exception, such as a malformed stored date or a cut-off
		// string with fewer than three words, reaches the outer catch, which clears the stored
		// date and shows no calendar.
		try {
			int yeari = 0, monthi = 0, dayi = 0;
			Bundle args = new Bundle();
			System.out.println(Menue_View.date_for_order + "          fggggggg");
			if (Menue_View.date_for_order.isEmpty()) {
				caldroidFragment = new ExtendedCaldroidFragment();

				Calendar cal = Calendar.getInstance();
				args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
				args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
				System.out.println("Axis " + cal.get(Calendar.MONTH));
			} else {

				date_for_order = Menue_View.date_for_order;
				String datearr[] = Menue_View.date_for_order.split("-");

				yeari = (Integer.parseInt(datearr[2]));
				monthi = Integer.parseInt(datearr[0]);
				dayi = Integer.parseInt(datearr[1]);
				caldroidFragment = new ExtendedCaldroidFragment();

				args.putInt(CaldroidFragment.MONTH, monthi);
				args.putInt(CaldroidFragment.YEAR, yeari);

			}
			System.out.println("drrrrrr  " + dayi + "-" + monthi + "-" + yeari);
			// Highlights the stored date in sky blue; dayi, monthi and yeari keep their 0 defaults
			// when no date is stored.
			Date date1 = new Date();
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.DATE, dayi);
			cal.set(Calendar.MONTH, monthi - 1);
			cal.set(Calendar.YEAR, yeari);

			Date date_highlit = cal.getTime();
			System.out.println("caaaaaaaaaaaaaa     " + date_highlit);
			caldroidFragment.setBackgroundResourceForDate(
					R.color.caldroid_sky_blue, date_highlit);
			caldroidFragment.refreshView();

			args.putString("ANDY", noticeordercutoffdate);

			// setArguments runs before the fragment is attached by the transaction below, so the
			// month, year and raw cut-off string reach it at creation.
			caldroidFragment.setArguments(args);

			Calendar c = Calendar.getInstance();
			System.out.println("Current time => " + c.getTime());

			Date currentDate = new Date(System.currentTimeMillis());

			final SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
			String formattedDate = df.format(c.getTime());

			// ============================
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
			String currentDateandTime = sdf.format(c.getTime());
			System.out.println("rinku odret    " + currentDateandTime);
			// Resets date_for_order to today, replacing the stored date copied above; the user's
			// choice stays in Menue_View.date_for_order.
			date_for_order = currentDateandTime;
			// ==========================

			// cut-off date is stored as "<day name> <day> <month name>"
			String mont_dayString[] = noticeordercutoffdate.split(" ");
			// Example: "Friday 9 June" gives day_str "9" and month_str "06". An unknown month name
			// leaves month_str at its previous value, which is null on the first call, so the
			// parse below fails.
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

			// Builds a MM/dd/yyyy string with a fixed 11:49:00 AM clock time and parses it as the
			// earliest selectable date; for the example above it reads "06/9/<year> 11:49:00 AM",
			// and the default lenient parser accepts the one-digit day.
			String dateString = month_str + "/" + day_str + "/"
					+ noticeordercutoffyear + " 11:49:00 AM";
			System.out.println("rinku 0 date   " + dateString);
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"MM/dd/yyyy hh:mm:ss aa");
			Date convertedDate = new Date();
			// If parsing fails, convertedDate keeps the current time, so the current moment
			// becomes the minimum selectable date.
			try {
				convertedDate = dateFormat.parse(dateString);
			} catch (Exception e) {
				e.printStackTrace();
			}

			System.out.println("rinku 1 date  " + convertedDate);
			System.out.println(currentDate + "    daaatewww     " + date_for_order);

			caldroidFragment.setMinDate(convertedDate);

			// On screens under 500 pixels high, the calendar container gets 30-pixel side margins;
			// getScreenSize returns {width, height}.
			if (getScreenSize()[1] < 500) {
				FrameLayout mylayout = (FrameLayout) findViewById(R.id.content);
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mylayout
						.getLayoutParams();
				params.setMargins(30, 0, 30, 0);
				mylayout.setLayoutParams(params);
			}

			FragmentTransaction t = getSupportFragmentManager()
					.beginTransaction();
			t.replace(R.id.content, caldroidFragment);
			t.commit();

			// The listener is attached after the commit; its callbacks handle date selection and
			// the confirmation dialog.
			caldroidFragment.setCaldroidListener(listener);

		} catch (Exception e) {

			Menue_View.date_for_order = "";
		}

	}

	/**
	 * Callbacks from the calendar fragment: onSelectDate records a picked date, and
	 * onContinueDismiss asks for confirmation before filling the cart.
	 */
	final ExtendedCaldroidListener listener = new ExtendedCaldroidListener() {

		@Override
		public void onSelectDate(Date date, View view) {

			// getDay() is 0 for Sunday through 6 for Saturday, and a weekday field not set by
			// permitedDays holds 10, which matches no day. A date whose weekday equals any set
			// field opens the NotAllowd dialog. Example: with "[2,4]", mon is 1 and wed is 3, so
			// tapping a Monday or Wednesday shows the dialog while other days are recorded.
			if (date.getDay() == sun || date.getDay() == mon
					|| date.getDay() == tue || date.getDay() == wed
					|| date.getDay() == thu || date.getDay() == fri
					|| date.getDay() == sat || date.getDay() == sun) {

				openTheThemedDialogNotAllowd();
			} else {

				// An accepted date is stored both locally and in the static Menue_View field, so
				// dateView reopens on it next time.
				SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
				String currentDateandTime = sdf.format(date);
				System.out.println("rinku odret    " + currentDateandTime);
				date_for_order = currentDateandTime;
				Menue_View.date_for_order = date_for_order;
				caldroidFragment.setBackgroundResourceForDate(
						R.color.caldroid_sky_blue, date);
				caldroidFragment.refreshView();

			}

		}

		@Override
		public void onChangeMonth(int month, int year) {

		}

		@Override
		public void onLongClickDate(Date date, View view) {
			LayoutInflater inflater = (LayoutInflater) ac
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			// Marks the long-pressed cell with a red border; the cell view may be null.
			if(view!=null) view.setBackgroundResource(R.drawable.red_border);

		}

		@Override
		public void onCaldroidViewCreated() {


		}

		@Override
		public void onCall() {
			try {

				// Starts a phone call to a fixed number; if no activity handles the call intent,
				// nothing happens.
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:+65 5550 0100"));
				startActivity(callIntent);
			} catch (ActivityNotFoundException anfe) {

			}

		}

		@Override
		public void onContinueDismiss() {

			// Removes the calendar from the content container before the confirmation dialog
			// appears.
			getSupportFragmentManager()
					.beginTransaction()
					.remove(getSupportFragmentManager().findFragmentById(
							R.id.content)).commit();

			System.out.println(""+ date_for_order);

			// When no date was picked, today's date becomes the order date.
			if (Menue_View.date_for_order.isEmpty()) {
				Date date = new Date(System.currentTimeMillis());
				Calendar c = Calendar.getInstance();
				System.out.println("Current time => " + c.getTime());

				SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
				String formattedDate = df.format(c.getTime());
				Menue_View.date_for_order = String.valueOf(formattedDate);
				System.out.println(String.valueOf(Menue_View.date_for_order)
						+ "           rrrrrrrrrrrrrrrrrdate_for_order-new      "

						+ date_for_order);

			}

			String goal = "";
			try {
				date_for_order = Menue_View.date_for_order;
				System.out.println("rrrrrrrrrrrrrrrrrdate_for_order-new      "
						+ date_for_order);
				// Final_Orderdate is set before the confirmation, so it holds the date even if the
				// user answers NO.
				GlobalClassForThisApp.Final_Orderdate = date_for_order;
				SimpleDateFormat inFormat = new SimpleDateFormat("MM-dd-yyyy");
				Date date = inFormat.parse(date_for_order);

				// EEEE yields the full weekday name; if parsing fails, goal stays empty and the
				// title starts with a space.
				SimpleDateFormat outFormat = new SimpleDateFormat("EEEE");
				goal = outFormat.format(date);
				System.out.println("goaleeee    " + goal);
			} catch (Exception e) {

			}

			// show[0] is the month number, and Integer.parseInt drops a leading zero, so "03"
			// selects "March".
			String[] show = date_for_order.split("-");
			String month = "";
			switch (Integer.parseInt(show[0])) {
			case 1:
				month = "January";

				break;
			case 2:
				month = "February";
				break;
			case 3:
				month = "March";
				break;
			case 4:
				month = "April";
				break;
			case 5:
				month = "May";
				break;
			case 6:
				month = "June";
				break;
			case 7:
				month = "July";
				break;
			case 8:
				month = "August";
				break;
			case 9:
				month = "September";
				break;
			case 10:
				month = "October";
				break;
			case 11:
				month = "November";
				break;
			case 12:
				month = "December";
				break;
			default:
				break;
			}

			// Title example: for "03-07-<year>", the title is the weekday name followed by "07
			// March"; the day keeps its leading zero.
			String showfinl = goal + " " + show[1] + " " + month;

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);

			alertDialogBuilder.setTitle(" ");
			alertDialogBuilder.setTitle(showfinl)
					.setMessage("Is the order date selected correct?")
					.setCancelable(true)
					.setPositiveButton("YES",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									alertDialog.dismiss();
									// OrderdateCheck is set before orderMethod runs, so later
									// order-button presses skip the calendar.
									GlobalClassForThisApp.OrderdateCheck = true;
									orderMethod();

								}
							})
					.setNegativeButton("NO",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									alertDialog.dismiss();

								}
							});
			alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}

	};

	// ===================Finish
	// caldroiud=================

	public int[] getScreenSize() {
		// Returns {width, height} in pixels; Display.getSize exists from API 13, and older
		// versions use the deprecated getWidth and getHeight.
		Point size = new Point();
		WindowManager w = getWindowManager();
		if (Build.VERSION.SDK_INT >= 13) {
			w.getDefaultDisplay().getSize(size);
			return new int[] { size.x, size.y };
		} else {
			Display d = w.getDefaultDisplay();
			return new int[] { d.getWidth(), d.getHeight() };
		}
	}

	// maps the stored day numbers (1 = Sunday .. 7 = Saturday) to Date.getDay() values
	void permitedDays() {

		System.out.println("rinku daypramited    " + dayspermitted);
		// The brackets are stripped and each digit is tested with contains, so "[2,4,6]" sets mon
		// to 1, wed to 3 and fri to 5 and leaves the other fields at 10.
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
	 * Shows the themed NotAllowd dialog, whose close button dismisses it; any failure while
	 * building it is swallowed, and then no dialog appears.
	 */
	void openTheThemedDialogNotAllowd() {

		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			not_allowd = new NotAllowd(ac,
					R.style.MyThemedDialogRinku);

			Button texhed = (Button) not_allowd.findViewById(R.id.close);
			texhed.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {
					not_allowd.dismiss();
				}
			});

			not_allowd.show();

		} catch (Exception e) {
		}

	}

	/**
	 * Fetches the order lines off the UI thread and builds the row lists on it; the activity's
	 * fields are the only channel between the two steps.
	 */
	class AsyncTaskForGetOrders extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();

		}

		@Override
		protected Void doInBackground(Void... params) {

			try {

				// GetMethodByIdClass is used through static fields: custid and methodname must be
				// set before executeHttpPostForGet, and responseText is read after it. Any
				// exception leaves this activity's responseText null.
				GetMethodByIdClass.custid = orderid;
				GetMethodByIdClass.methodname = "GetOrderDetails/";
				GetMethodByIdClass.executeHttpPostForGet();
				responseText = GetMethodByIdClass.responseText;

				System.out.println("recive my order      " + responseText);

			} catch (Exception e) {

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			try {
				String responseText2 = responseText;
				// A null or non-array response throws here. The catch then skips all rows, the
				// adapter below is still attached to the empty lists, and the progress dialog is
				// still dismissed.
				JSONArray categoryarray = new JSONArray(responseText2);
				System.out.println("tttttt   " + responseText);
				for (int i = 0; i < categoryarray.length(); i++) {
					JSONObject jsonobj = categoryarray.getJSONObject(i);

					codelist.add(jsonobj.getString("ProCode"));
					product_comment_list.add(" ");
					qtylist.add(jsonobj.getString("Quantity"));
					productnamelist.add(jsonobj.getString("ProName"));
					productcommentlist.add(jsonobj.getString("ProComment"));
					delete_list.add(true);
					idlist.add(jsonobj.getString("ProductId"));
					dolpricelist.add(jsonobj.getString("SpecialPrice"));

					// Spaces in the image path are encoded as %20 so the path can be used in a
					// URL.
					String imgstr = jsonobj.getString("ProThumbImage").replace(
							" ", "%20");
					imagelist.add(imgstr);
					umolist.add(jsonobj.getString("UnitName"));
					orderunitname.add(jsonobj.getString("OrderUnitName"));
					odrer_uomlist.add("0000");
					order_id_uomlist.add("0000");
					product_cat_id_list.add(jsonobj.getString("CategoryId"));
					goodslist.add(jsonobj.getString("FilterName"));
					porductspacialpricelist
							.add(jsonobj.getString("Price"));// actual price

					// =====||Piece and Weight||======
					piece_weight.add(jsonobj.getString("ProductWeight"));
					// For PCS/WT units, the description gets a second line. Weight-sold rows ("W")
					// show grams converted to kilograms: ProductWeight 1500 gives "1.50Kg @
					// <Price>/Kg". Other rows show quantity times grams, such as "3 x 250gms @
					// <Price>/Kg". Trailing whitespace is trimmed from the description first.
					if (jsonobj.getString("UnitName").matches("PCS/WT")) {
						if (jsonobj.getString("IsPieceOrWeight").matches("W")) {
							double weighta = Double.parseDouble(jsonobj
									.getString("ProductWeight"))
									/ (double) 1000;
							System.out.println("wete      " + weighta);
							desclist.add(jsonobj.getString("ProDescription")
									.replaceAll("\\s+$", "")
									+ "\n"
									+ formatFigureToTwoPlaces(weighta)
									+ "Kg @ "
									+ jsonobj.getString("Price") + "/Kg");
						} else {
							desclist.add(jsonobj.getString("ProDescription")
									.replaceAll("\\s+$", "")
									+ "\n"
									+ jsonobj.getString("Quantity")
									+ " x "
									+ jsonobj.getString("ProductWeight")
									+ "gms @ "
									+ jsonobj.getString("Price") + "/Kg");

						}
					} else {
						desclist.add(jsonobj.getString("ProDescription")
								.replaceAll("\\s+$", ""));
					}

					porductcompanypricelist
							.add(jsonobj.getString("CompanyPrice"));
					// getBoolean throws if either flag is missing or not boolean-like, which sends
					// control to the outer catch and stops parsing the remaining rows.
					isSpeciallist.add(jsonobj.getBoolean("IsSpecialPrice"));
					porductIsAvailablelist.add(String.valueOf(jsonobj
							.getBoolean("IsAvailable")));

					// =================calculation
					if (jsonobj.getString("UnitName").matches("PCS/WT")) {

						// Line totals use SpecialPrice for every row: PCS/WT rows multiply price
						// by quantity and grams and divide by 1000, e.g. 12.00 × 2 × 500 / 1000 =
						// 12.00; other rows use price × quantity.
						totleamount += (Double.parseDouble(jsonobj
								.getString("SpecialPrice")) * Double
								.parseDouble(jsonobj.getString("Quantity")) * Double
								.parseDouble(jsonobj
										.getString("ProductWeight"))) / 1000;
					} else {
						totleamount += (Double.parseDouble(jsonobj
								.getString("SpecialPrice")) * Double
								.parseDouble(jsonobj.getString("Quantity")));
					}

				}

				String gf = formatFigureToTwoPlaces(totleamount);
				System.out.println("ddddd   " + gf);
				// formatFigureToTwoPlaces drops the leading zero below one, so 0.75 would print as
				// ".75"; such totals use the 0.00 pattern instead and show "$0.75".
				if (gf.startsWith(".")) {
					total.setText("$" + formatFigureToOnePlaces(totleamount));
				} else {
					total.setText("$" + formatFigureToTwoPlaces(totleamount));

				}
				// A zero sum prints as "0.0" and is shown as "$0".
				if (String.valueOf(totleamount).matches("0.0")) {
					total.setText("$0");
				}

			} catch (Exception e) {

			}

			// Attached after parsing even when parsing failed, so the list shows whatever rows
			// were added and the progress dialog is dismissed.
			listmain.setAdapter(new ImageAdapter(ac));
			progressDialog.dismiss();

		}

	}

	/**
	 * Draws one row per entry of codelist from the activity's parallel lists and writes checkbox
	 * changes back to delete_list. getItem and getItemId return null and 0, so row data comes from
	 * the lists, not from the adapter.
	 */
	public class ImageAdapter extends BaseAdapter {

		public ImageAdapter(Context ctx) {

		}

		public int getCount() {
			return codelist.size();
		}

		public Object getItem(int arg0) {
			return null;
		}

		public long getItemId(int arg0) {
			return 0;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A fresh row is inflated on every call; the incoming convertView is only stored in
			// the holder and is not reused.
			inflater = LayoutInflater.from(ac);

			ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;

			convertView = inflater.inflate(R.layout.past_order_row, null);

			vh.code = (TextView) convertView.findViewById(R.id.code);
			vh.desc = (TextView) convertView.findViewById(R.id.desc);
			vh.qty = (TextView) convertView.findViewById(R.id.qty);
			vh.name = (TextView) convertView.findViewById(R.id.name);
			vh.price = (TextView) convertView.findViewById(R.id.price);
			vh.umo = (TextView) convertView.findViewById(R.id.umo);
			vh.avil = (ImageView) convertView.findViewById(R.id.imageView1);
			vh.main = (RelativeLayout) convertView.findViewById(R.id.main);

			// Even rows get a light grey background and odd rows a white one.
			if (position % 2 == 0) {
				vh.main.setBackgroundColor(Color.parseColor("#f6f6f6"));
			} else {
				vh.main.setBackgroundColor(Color.parseColor("#ffffff"));
			}

			vh.code.setText(codelist.get(position));
			try {
				vh.desc.setText("");
			} catch (Exception e) {
				vh.desc.setText("");
			}
			vh.qty.setText(qtylist.get(position));
			vh.name.setText(productnamelist.get(position));
			vh.price.setText("$" + dolpricelist.get(position));
			// Both branches format through the 0.00 pattern, so "3.5" is shown as "$3.50";
			// Float.parseFloat throws on a non-numeric price.
			String gf = formatFigureToTwoPlaces(Float.parseFloat(dolpricelist
					.get(position)));
			System.out.println("ddddd   " + gf);
			if (gf.startsWith("0")) {
				vh.price.setText("$"
						+ formatFigureToOnePlaces(Float
								.parseFloat(dolpricelist.get(position))));
			} else {
				vh.price.setText("$"
						+ formatFigureToOnePlaces(Float
								.parseFloat(dolpricelist.get(position))));

			}
			// A zero price is shown as "$0".
			if (String.valueOf(Double.parseDouble(dolpricelist.get(position)))
					.matches("0.0")) {
				vh.price.setText("$" + 0);
			}
			// IsAvailable was stored as the text "true" or "false".
			if (porductIsAvailablelist.get(position).matches("false")) {
				vh.avil.setImageResource(R.drawable.outofstock);
			} else {
				vh.avil.setImageResource(R.drawable.aval);
			}

			vh.togle = (CheckBox) convertView.findViewById(R.id.tgl_status);
			// The box mirrors the row's delete_list flag, so a redraw keeps the user's choice.
			if (delete_list.get(vh.postion) == true) {

				vh.togle.setChecked(true);
			} else {
				vh.togle.setChecked(false);
			}

			// The CheckBox has already changed state when onClick runs, so isChecked gives the new
			// value, which is written to this row's flag. notifyDataSetChanged then redraws the
			// list from delete_list.
			vh.togle.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					System.out.println("dddddddd   "
							+ String.valueOf(vh.togle.isChecked()));

					if (vh.togle.isChecked()) {
						vh.togle.setChecked(true);

						delete_list.set(vh.postion, true);
					} else {
						vh.togle.setChecked(false);

						delete_list.set(vh.postion, false);
					}

					notifyDataSetChanged();
					System.out.println("delete_list     "
							+ String.valueOf(delete_list.get(vh.postion)));
				}
			});

			// Prefers the order unit name and falls back to the product unit name when the order
			// unit name is empty.
			if (orderunitname.get(position).isEmpty()) {
				vh.umo.setText(umolist.get(position));
			} else {
				vh.umo.setText(orderunitname.get(position));
			}

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View clicked) {

				}

			});
			return convertView;
		}

		/**
		 * postion is the row index that the checkbox listener uses to update delete_list.
		 */
		class ViewHolder {
			int postion;
			View view;
			TextView code, desc, qty, name, price, umo;
			ImageView avil, close;
			CheckBox togle;
			RelativeLayout main;
		}

	}

}
