/*
 * Shows the shopping cart held in the parallel lists of GlobalClassForThisApp and lets the user
 * change quantities, units of measure and comments. It keeps a running total with a delivery
 * charge and posts the cart as a JSON order to the PlaceOrder service. Row adapters read and write
 * those global lists by position, so all the lists must stay the same length and in the same
 * order. Network work runs in AsyncTask subclasses, which show a progress dialog in onPreExecute
 * and update views in onPostExecute. A rep user without a distinct selected customer can order
 * only after picking a customer from a fetched list.
 */
package com.ixrabex.coding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldator.GetMethodByIdClass;
import com.beldator.GlobalClassForThisApp;
import com.beldator.Login_Screen;
import com.beldator.New_order;
import com.beldator.NotAllowd;
import com.beldator.PostMethodClass;
import com.beldator.R;
import com.beldator.SelectPantryList;
import com.beldator.SwipeInterface;
import com.beldator.Url_class;
import com.roomorama.caldroid.ExtendedCaldroidFragment;
import com.roomorama.caldroid.ExtendedCaldroidListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State shared by listeners, dialogs, adapters and background tasks lives in these fields. A value
 * written by one callback, for example custamerid, ordernumber or temp_comnt, is what a later task
 * or handler reads.
 */
public class Cart_page_large extends FragmentActivity implements SwipeInterface {
	EditText edordernumber;
	EditText edit_comment;
	String response;
	private ProgressDialog progressDialog;
	private ProgressDialog progressDialogForGetProductFilters;
	TextView total;
	/**
	 * Running cart total in dollars. totleCalculation rebuilds it from zero and compares it with
	 * minFreedeliveryamt to decide the delivery charge.
	 */
	double totleamount = 0.00;
	ArrayList<String> namelist = new ArrayList<String>();
	ArrayList<String> idlist = new ArrayList<String>();
	AlertDialog alertDialog;
	AlertDialog.Builder alertDialog1;
	TextView delivery_charges;
	TextView heading;

	TextView nameuser;
	TextView noitems;
	TextView noitemsmain;
	String FilterText;
	String Error = "";
	String responseText;
	String responseText_for_GetProductFilters;
	String responseText_for_all;
	final Context context = this;
	String method;
	String day_str;
	String month_str;
	String name;
	String CategoryId;
	String FilterId;
	RelativeLayout relativeLayout1;
	LinearLayout main_layerForGive;
	TextView editText1;
	ListView commentlistView;
	String GetSpecialProductsresponseText;
	String FilterProductsresponseText;
	Button button1;
	Button done;
	int is = 0;
	/**
	 * Chosen delivery date as month-day-year text, where empty means no date was picked. The
	 * calendar listener and the date picker set it, and the today option clears it.
	 */
	String date_for_order = "";
	ImageView orderbtn;
	ListView listmain;
	private ListView listmainforproduct;
	private LayoutInflater inflater = null;
	ExtendedCaldroidFragment caldroidFragment;
	ImageView imgcancel, addcommentbt;
	public ArrayList<String> UnitName_list = new ArrayList<String>();
	public ArrayList<String> UnitId_list = new ArrayList<String>();
	String err = "";
	String orderid;
	/**
	 * Purchase order number typed in the order-number dialog. It is sent as PONumber and stays
	 * empty unless that dialog's ok button ran.
	 */
	String ordernumber = "";
	New_Order_Number_Dialog_large dialog_order;
	private Select_date_large dialogdate;
	private New_order dialog;
	Comment_box_large dialog_comment;
	Edit_Box_large dialog_editcomment;
	SelectPantryList dialogselect;
	NotAllowd not_allowd;
	ListView listView1;
	RelativeLayout toplay;
	int itmid;
	String comentarr[];
	private ArrayList<String> itemlist = new ArrayList<String>();
	private ArrayList<String> car1arry = new ArrayList<String>();
	private ArrayList<String> car1arry_id = new ArrayList<String>();
	private ArrayList<String> filternamearry = new ArrayList<String>();
	private ArrayList<Integer> filteridarry = new ArrayList<Integer>();
	private ArrayList<String> productnamelist = new ArrayList<String>();
	private ArrayList<String> productidlist = new ArrayList<String>();
	private ArrayList<String> prodctfiltrlist = new ArrayList<String>();
	private ArrayList<Integer> porductfilteridlist = new ArrayList<Integer>();

	Point p;

	Spinner spinerfor_category;
	ImageView slidebut, additem;
	private SharedPreferences pref0;
	private SharedPreferences pref1;
	/**
	 * onCreate replaces these initial values with stored ones. The customer fields come from the
	 * SELECTED_CUSTOMAR preferences and the rep fields from LOGINUSER, each defaulting to "0" when
	 * the key is missing.
	 */
	private String custamerid = "0";
	private String rep_custamerid = "0";
	private String rep_custamername;
	private String custamername;
	private String rep_repcheck;
	private String repcheck;
	private String rep_usr_image;
	private String usr_images;
	String orderresponse;
	String giveID;
	RelativeLayout sprelativeLayout1;
	static String pntry_name;
	static String pantry_id;
	boolean comenccheck = false;
	ImageView comment_done;

	ImageView coment_cancel;
	ListView listView_comment;
	ImageView imgDone;
	static boolean dtcheck = false;
	static boolean searchcheck = false;
	/**
	 * Pending comment choice while a comment dialog is open. Its initial value marks "no choice":
	 * the dialogs restore it on cancel or done, and the Done handlers skip saving while it still
	 * holds that value.
	 */
	String temp_comnt = "jordan";
	String temp_comntid;
	String coment = "*********Add Comment*********";
	String commentsresponseText;

	boolean quantety_check = false;
	boolean previous_check = false;
	boolean pop_up_open = false;
	int store_pos = 0;
	/**
	 * permitedDays fills these weekday markers with Date.getDay() numbers, Sunday 0 to Saturday 6.
	 * 10 lies outside that range, so a marker left at 10 never equals a date's weekday.
	 */
	int mon = 10, tue = 10, wed = 10, thu = 10, fri = 10, sat = 10, sun = 10;
	private int year;
	private int month;
	private int day;
	private String noticeordercutoffdate;
	private String noticeordercutoffyear;
	private String noticeordercutofftime;
	private String dayspermitted;
	EditText addcomment;
	String login_user_id;
	ArrayList<String> comment_idlist = new ArrayList<String>();
	ArrayList<String> comment_pro_id_list = new ArrayList<String>();
	ArrayList<String> comment_namelist = new ArrayList<String>();

	/**
	 * Index of the ticked order-comment row. 10000 and 1000 serve as no-selection values because
	 * they exceed any position the adapter compares with.
	 */
	int selected_comment_pos = 10000;
	/**
	 * Swipe-tracking coordinates for the comment rows, shared by all rows. difference is the down
	 * x minus the latest move x, so a positive value means a leftward drag. ACTION_UP resets all
	 * three to 0.
	 */
	private int action_down_x = 0;
	private int action_up_x = 0;
	private int difference = 0;
	/**
	 * Row whose unit field was clicked last. The unit click handler compares it with the current
	 * row to choose how to step the shared counter in.
	 */
	int prvious_position = 0;
	String delete_comment;

	// Globle var for pass to orderscreen
	String order_DeliveryCharges, order_IsFreeDelivery, deliverycharges, minFreedeliveryamt, isfreedelivery;
	/**
	 * Index of the next unit to show in UnitName_list for the unit-cycling click. It is one
	 * counter for all rows, not one per row.
	 */
	int in = 0;
	Activity ac;
	int priclicked_pos_prod;

	/**
	 * Calendar callbacks for the caldroid fragment. onSelectDate checks the tapped weekday against
	 * the permitted-day markers, and onLongClickDate marks a cell. onContinueDismiss removes the
	 * fragment and starts the order path.
	 */
	final ExtendedCaldroidListener listener = new ExtendedCaldroidListener() {

		@Override
		public void onSelectDate(Date date, View view) {
			// The current weekday and time are compared with noticeordercutofftime only to print
			// which is later. The result does not change what follows.
			int crunt_day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
			Calendar c = Calendar.getInstance();

			SimpleDateFormat sdyf = new SimpleDateFormat("HH:mm a");

			String str_crunt_time = sdyf.format(c.getTime());
			System.out.println(noticeordercutofftime + "crurrent time     " + str_crunt_time);

			if (crunt_day == sun || crunt_day == mon || crunt_day == tue || crunt_day == wed || crunt_day == thu || crunt_day == fri || crunt_day == sat || crunt_day == sun) {
				if (str_crunt_time.compareTo(noticeordercutofftime) >= 0) {
					System.out.println("jordan the dates are equal and after now");
				}

				else if (str_crunt_time.compareTo(noticeordercutofftime) < 0) {
					System.out.println("jordan the date is before now");
				}
			}
			// code for permitted days
			{

				// Date.getDay() gives 0 for Sunday to 6 for Saturday. A weekday equal to any
				// marker lowered by permitedDays opens the NotAllowd dialog, and any other weekday
				// is accepted. With stored days "[1,3]", sun is 0 and tue is 2, so tapping a
				// Sunday or a Tuesday opens the dialog.
				if (date.getDay() == sun || date.getDay() == mon || date.getDay() == tue || date.getDay() == wed || date.getDay() == thu || date.getDay() == fri || date.getDay() == sat || date.getDay() == sun) {
					
					openTheThemedDialogNotAllowd();

				} else {

					// Accepted dates are kept as zero-padded MM-dd-yyyy text and their cell is
					// tinted. refreshView redraws the grid so the tint appears.
					SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
					String currentDateandTime = sdf.format(date);
					System.out.println("jordan odret    " + currentDateandTime);
					date_for_order = currentDateandTime;
					
					caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue, date);
					caldroidFragment.refreshView();
				}

			}
		}

		public void onChangeMonth(int month, int year) {
		}

		public void onLongClickDate(Date date, View view) {
			LayoutInflater inflater = (LayoutInflater) ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Only the pressed cell gets the red border. No date is stored and the fragment is not
			// refreshed here.
			if(view!=null) view.setBackgroundResource(R.drawable.red_border);

			
		}

		public void onCaldroidViewCreated() {
		}

		public void onCall() {

			// Starts a direct-dial intent. If no activity can handle it, the exception is
			// swallowed and nothing is shown.
			try {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:+65 5550 0100"));
				startActivity(callIntent);
			} catch (ActivityNotFoundException ex) {
			}
		}

		// Runs when the calendar is dismissed with continue. It removes the fragment shown in
		// R.id.content, then routes to order confirmation or the customer list the same way the
		// order button does for a cart without zero quantities.
		@Override
		public void onContinueDismiss() {

			// Remove fragment
			getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.content)).commit();

			// Boolean.parseBoolean is true only for "true" in any letter case. The stored default
			// "0" therefore takes the non-rep branch.
			boolean chk = Boolean.parseBoolean(rep_repcheck);

			// A rep with a customer chosen whose name differs from the rep's own confirms and
			// orders. Otherwise the rep's customers are fetched, and picking one places the order.
			if (chk) {

				// The selected customer name is compared with the rep's name as plain text.
				if (!custamerid.isEmpty() && !custamername.equals(rep_custamername)) {
					AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
					alertDialogBuilder2.setTitle(" ");
					alertDialogBuilder2.setMessage("Are you sure your order is correct? Once an order is placed, no amendments are available. If you wish to change any order, please call ACME to amend any mobile orders").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							AsyncTaskForOrderListItem myWebFetch = new AsyncTaskForOrderListItem();
							myWebFetch.execute();
							// alertDialog already refers to this confirmation dialog by the time
							// OK can be pressed, because it is assigned right after create().
							alertDialog.dismiss();

						}
					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							alertDialog.dismiss();
						}
					});
					alertDialog = alertDialogBuilder2.create();
					alertDialog.show();

				} else {

					AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
					myWebFetch.execute();
				}

			} else {

				AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
				alertDialogBuilder2.setTitle(" ");
				alertDialogBuilder2.setMessage("Are you sure your order is correct? Once an order is placed, no amendments are available. If you wish to change any order, please call ACME to amend any mobile orders").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						AsyncTaskForOrderListItem myWebFetch = new AsyncTaskForOrderListItem();
						myWebFetch.execute();
						alertDialog.dismiss();

					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						alertDialog.dismiss();
					}
				});
				alertDialog = alertDialogBuilder2.create();
				alertDialog.show();
			}

		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. Preferences are read before permitedDays and before the views that
		// use them. totleCalculation runs only after total and delivery_charges are bound, because
		// it writes to both.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_order_page);
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		ac = this;

		LinearLayout ffff = (LinearLayout) findViewById(R.id.main);
		ffff.requestFocus();
		// Every preference read supplies "0" as its default, so a missing key yields the text "0"
		// rather than null. rep_repcheck "0" counts as a non-rep user, and minFreedeliveryamt "0"
		// makes any total qualify for free delivery.
		pref1 = getSharedPreferences("LOGINUSER", Context.MODE_PRIVATE);
		rep_custamername = pref1.getString("Rap_User_name", "0");
		rep_custamerid = pref1.getString("Rap_User_id", "0");
		rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");
		noticeordercutoffdate = pref1.getString("NoticeOrderCutOffDate", "0");
		noticeordercutoffyear = pref1.getString("NoticeOrderCutOffYear", "0");
		noticeordercutofftime = pref1.getString("NoticeOrderCutOffTime", "0");
		login_user_id = pref1.getString("Login_User_Id", "0");
		// shared prefrences
		pref0 = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE);
		custamername = pref0.getString("User_name", "0");
		custamerid = pref0.getString("User_id", "0");
		repcheck = pref0.getString("Rapcheck", "0");
		usr_images = pref0.getString("User_Image", "0");
		deliverycharges = pref0.getString("deliverycharges", "0");
		minFreedeliveryamt = pref0.getString("minFreedeliveryamt", "0");
		isfreedelivery = pref0.getString("isfreedelivery", "0");
		// dayspermitted must be loaded before permitedDays runs, because that method parses this
		// string into the weekday markers.
		dayspermitted = pref0.getString("Rap_DaysPermitted", "0");
		// code for permitted days
		permitedDays();
		System.out.println(custamerid + "    customars cart    " + custamername);
		delivery_charges = (TextView) findViewById(R.id.delivery_charges);
		heading = (TextView) findViewById(R.id.heading);
		total = (TextView) findViewById(R.id.total);
		noitemsmain = (TextView) findViewById(R.id.noitems);
		toplay = (RelativeLayout) findViewById(R.id.toplay);
		listmain = (ListView) findViewById(R.id.listView1);
		orderbtn = (ImageView) findViewById(R.id.imageView2);
		additem = (ImageView) findViewById(R.id.additem);
		editText1 = (TextView) findViewById(R.id.editText1);
		// Shows the order comment saved earlier in this session, unless it holds one of the two
		// no-comment marker values.
		if (GlobalClassForThisApp.commentstr != "nothing" && GlobalClassForThisApp.commentstr != "jordan") {
			editText1.setText(GlobalClassForThisApp.commentstr);
		} else {
			System.out.println("GlobalClassForThisApp.commentstr    " + GlobalClassForThisApp.commentstr);
		}
		// Tapping the comment field reopens the order-comment dialog. dismiss() throws when no
		// dialog has been created yet, and the catch then opens it anyway. pop_up_open tells the
		// comment adapter that the dialog was opened from here.
		editText1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					pop_up_open = true;
					dialog_comment.dismiss();
					openTheThemedDialogForComment();
				} catch (Exception e) {
					pop_up_open = true;
					openTheThemedDialogForComment();
				}

			}
		});
		slidebut = (ImageView) findViewById(R.id.slidebut);
		// Search_PageLarge.searchcheck hides the menu button. additem sets this class's own static
		// searchcheck before opening the category search.
		if (Search_PageLarge.searchcheck) {
			slidebut.setVisibility(View.GONE);
		}
		setCurrentDateOnView();
		slidebut.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				Intent intn = new Intent(getApplicationContext(), Menue_View.class);
				startActivity(intn);
			}
		});
		additem.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				searchcheck = true;

				Intent intn = new Intent(getApplicationContext(), Search_By_Product_Detail_page_Category.class);
				startActivity(intn);
			}
		});

		// load product comments
		AsyncTaskForProductComment myWebFetchProductComment = new AsyncTaskForProductComment();
		// Product comments are loaded once per activity creation into comment_idlist,
		// comment_namelist and comment_pro_id_list for the per-item comment dialog.
		myWebFetchProductComment.execute();

		orderbtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				System.out.println(GlobalClassForThisApp.cart_list_item_code.size());
				// An order needs at least one cart line. The loop stops at the first quantity
				// equal to exactly "0". matches compares the whole string, so "00" does not count
				// as zero.
				if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
					boolean chk = true;
					for (int i = 0; i < GlobalClassForThisApp.cart_list_item_qty.size(); i++) {
						if (GlobalClassForThisApp.cart_list_item_qty.get(i).matches("0")) {
							chk = false;
							break;

						} else {
							chk = true;
						}
					}
					if (chk == false) {
						AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
						alertDialogBuilder2.setTitle(" ");
						// Here the positive button is labelled Cancel and only closes the dialog.
						// The negative button, labelled OK, removes the zero-quantity lines and
						// continues to ordering.
						alertDialogBuilder2.setMessage("Cart items with quantity 0 will not be added to order. Are you sure you want to process without those items?").setCancelable(false).setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								alertDialog.dismiss();

							}
						}).setNegativeButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								// siz counts the zero-quantity lines. If it equals the cart size,
								// every line is zero and removing them would leave nothing to
								// order, so the user is asked to fix quantities instead.
								int siz = 0;
								for (int i = 0; i < GlobalClassForThisApp.cart_list_item_qty.size(); i++) {
									if (GlobalClassForThisApp.cart_list_item_qty.get(i).matches("0")) {

										siz = siz + 1;
									}
								}
								System.out.println("jordan siz  " + siz);
								if (GlobalClassForThisApp.cart_list_item_qty.size() != siz) {

									// after each removal the scan restarts from the first item
									int i = 0;
									// Each matching index is removed from every parallel cart list
									// together, so position i keeps naming one item across all the
									// lists. An exception part-way through is ignored.
									while (i < GlobalClassForThisApp.cart_list_item_qty.size()) {
										if (GlobalClassForThisApp.cart_list_item_qty.get(i).matches("0")) {

											try {

												GlobalClassForThisApp.cart_list_item_name.remove(i);
												GlobalClassForThisApp.isFirstTimeGetFocused.remove(i);
												GlobalClassForThisApp.cart_list_item_id.remove(i);
												GlobalClassForThisApp.cart_list_item_order_unit_id.remove(i);
												GlobalClassForThisApp.cart_list_item_order_unit.remove(i);
												GlobalClassForThisApp.cart_product_cat_id_list.remove(i);
												GlobalClassForThisApp.cart_list_item_desc.remove(i);
												GlobalClassForThisApp.cart_list_item_code.remove(i);
												GlobalClassForThisApp.cart_list_item_filtername.remove(i);
												GlobalClassForThisApp.cart_list_item_Umo.remove(i);
												GlobalClassForThisApp.cart_list_item_price.remove(i);
												GlobalClassForThisApp.cart_list_item_qty.remove(i);
												GlobalClassForThisApp.cart_list_item_spcl_image.remove(i);
												GlobalClassForThisApp.cart_list_item_isspacial_price.remove(i);
												GlobalClassForThisApp.cart_list_item_companyprice.remove(i);
												GlobalClassForThisApp.porductIsAvailable.remove(i);
												GlobalClassForThisApp.cart_list_item_weight.remove(i);
												GlobalClassForThisApp.cart_list_item_type_cut.remove(i);
												GlobalClassForThisApp.cart_list_item_speciel_instruction.remove(i);
												GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.remove(i);
												GlobalClassForThisApp.cart_list_item_comment.remove(i);
												GlobalClassForThisApp.cart_list_item_spcl_price.remove(i);
											} catch (Exception e) {

											}
											i = 0;
											continue;
										}
										i++;
									}
									// A new adapter is set instead of calling
									// notifyDataSetChanged, so every row is rebuilt and its
									// listeners capture the new positions.
									listmain.setAdapter(new ImageAdapter(ac));
								} else {

									AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
									alertDialogBuilder2.setTitle(" ");
									// In this dialog OK only closes it and leaves the zero
									// quantities for the user to edit. Cancel removes every
									// zero-quantity line, which empties the cart in this case, and
									// leaves the screen.
									alertDialogBuilder2.setMessage("Product quantity can not be 0 to order. Please update the quantity.").setCancelable(false).setNegativeButton("OK", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {

											alertDialog.dismiss();
										}
									}).setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {

											alertDialog.dismiss();
											int i = 0;
											while (i < GlobalClassForThisApp.cart_list_item_qty.size()) {
												System.out.println(GlobalClassForThisApp.cart_list_item_qty.size() + "qnty   " + GlobalClassForThisApp.cart_list_item_qty);
												if (GlobalClassForThisApp.cart_list_item_qty.get(i).matches("0")) {

													GlobalClassForThisApp.cart_list_item_name.remove(i);
													GlobalClassForThisApp.isFirstTimeGetFocused.remove(i);
													GlobalClassForThisApp.cart_list_item_id.remove(i);
													GlobalClassForThisApp.cart_list_item_order_unit_id.remove(i);
													GlobalClassForThisApp.cart_list_item_order_unit.remove(i);
													GlobalClassForThisApp.cart_product_cat_id_list.remove(i);
													GlobalClassForThisApp.cart_list_item_desc.remove(i);
													GlobalClassForThisApp.cart_list_item_code.remove(i);
													GlobalClassForThisApp.cart_list_item_filtername.remove(i);
													GlobalClassForThisApp.cart_list_item_Umo.remove(i);
													GlobalClassForThisApp.cart_list_item_price.remove(i);
													GlobalClassForThisApp.cart_list_item_qty.remove(i);
													GlobalClassForThisApp.cart_list_item_spcl_image.remove(i);
													GlobalClassForThisApp.cart_list_item_isspacial_price.remove(i);
													GlobalClassForThisApp.cart_list_item_companyprice.remove(i);
													GlobalClassForThisApp.porductIsAvailable.remove(i);
													GlobalClassForThisApp.cart_list_item_weight.remove(i);
													GlobalClassForThisApp.cart_list_item_type_cut.remove(i);
													GlobalClassForThisApp.cart_list_item_speciel_instruction.remove(i);
													GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.remove(i);
													GlobalClassForThisApp.cart_list_item_comment.remove(i);
													GlobalClassForThisApp.cart_list_item_spcl_price.remove(i);
													i = 0;
													continue;
												}
												i++;
											}
											onBackPressed();
										}
									});
									alertDialog = alertDialogBuilder2.create();
									alertDialog.show();
								}
								// Rechecks after the removals. If lines were dropped, no zero
								// remains and ordering continues. In the all-zero case the lists
								// are unchanged until the second dialog is answered, so nothing
								// more happens here.
								boolean chk = true;
								for (int i = 0; i < GlobalClassForThisApp.cart_list_item_qty.size(); i++) {
									if (GlobalClassForThisApp.cart_list_item_qty.get(i).matches("0")) {
										chk = false;
										break;
									} else {
										chk = true;
									}
								}
								if (chk == true) {
									if (GlobalClassForThisApp.cart_list_item_code.size() < 1) {
										AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
										alertDialogBuilder2.setTitle(" ");
										alertDialogBuilder2.setMessage("Cart list can not empty to order please add product").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int id) {
												alertDialog.dismiss();
												onBackPressed();
											}
										});
										alertDialog = alertDialogBuilder2.create();
										alertDialog.show();

									} else {
										// Closes the zero-quantity dialog, which alertDialog still
										// refers to at this point, before a new confirmation takes
										// its place.
										alertDialog.dismiss();

										// Same routing as the path without zeros. A rep with a
										// customer other than themselves confirms and orders, a
										// rep without one gets the customer picker, and a non-rep
										// confirms and orders.
										if (Boolean.parseBoolean(rep_repcheck)) {
											if (!custamerid.isEmpty() && !custamername.equals(rep_custamername)) {
												AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
												alertDialogBuilder2.setTitle(" ");
												alertDialogBuilder2.setMessage("Are you sure your order is correct? Once an order is placed, no amendments are available. If you wish to change any order, please call ACME to amend any mobile orders").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {

														AsyncTaskForOrderListItem myWebFetch = new AsyncTaskForOrderListItem();
														myWebFetch.execute();
														alertDialog.dismiss();

													}
												}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int whichButton) {
														alertDialog.dismiss();
													}
												});
												alertDialog = alertDialogBuilder2.create();
												alertDialog.show();

											} else {

												AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
												myWebFetch.execute();
											}

										} else {

											AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
											alertDialogBuilder2.setTitle(" ");
											alertDialogBuilder2.setMessage("Are you sure your order is correct? Once an order is placed, no amendments are available. If you wish to change any order, please call ACME to amend any mobile orders").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int id) {

													AsyncTaskForOrderListItem myWebFetch = new AsyncTaskForOrderListItem();
													myWebFetch.execute();
													alertDialog.dismiss();

												}
											}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int whichButton) {
													alertDialog.dismiss();
												}
											});
											alertDialog = alertDialogBuilder2.create();
											alertDialog.show();
										}
									}
									System.out.println("if works     " + GlobalClassForThisApp.cart_list_item_code.size());
								}

							}
						});
						alertDialog = alertDialogBuilder2.create();
						alertDialog.show();

					} else {

						// No zero quantities, so routing goes straight to confirmation. A rep
						// still on their own name goes to the customer list instead.
						if (Boolean.parseBoolean(rep_repcheck)) {

							if (!custamerid.isEmpty() && !custamername.equals(rep_custamername)) {
								AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
								alertDialogBuilder2.setTitle(" ");
								alertDialogBuilder2.setMessage("Are you sure your order is correct? Once an order is placed, no amendments are available. If you wish to change any order, please call ACME to amend any mobile orders").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {

										AsyncTaskForOrderListItem myWebFetch = new AsyncTaskForOrderListItem();
										myWebFetch.execute();
										alertDialog.dismiss();

									}
								}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										alertDialog.dismiss();
									}
								});
								alertDialog = alertDialogBuilder2.create();
								alertDialog.show();

							} else {

								AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
								myWebFetch.execute();
							}

						} else {

							AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
							alertDialogBuilder2.setTitle(" ");
							alertDialogBuilder2.setMessage("Are you sure your order is correct? Once an order is placed, no amendments are available. If you wish to change any order, please call ACME to amend any mobile orders").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {

									AsyncTaskForOrderListItem myWebFetch = new AsyncTaskForOrderListItem();
									myWebFetch.execute();
									alertDialog.dismiss();

								}
							}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									alertDialog.dismiss();
								}
							});
							alertDialog = alertDialogBuilder2.create();
							alertDialog.show();
						}

					}

				} else {
					// Empty cart: the user is told and, after OK, returned to the previous screen.
					AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
					alertDialogBuilder2.setTitle(" ");
					alertDialogBuilder2.setMessage("Cart list can not empty to order please add product").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							alertDialog.dismiss();
							onBackPressed();
						}
					});
					alertDialog = alertDialogBuilder2.create();
					alertDialog.show();

				}
			}
		});

		// Computes the initial total and delivery fields before the list is shown.
		totleCalculation();

		ac = this;

		// ImageAdapter reads GlobalClassForThisApp directly, so the list shows the shared cart as
		// it stands now.
		listmain.setAdapter(new ImageAdapter(ac));

		// Handles swipes on the header. Right opens the menu screen, while left and down only make
		// the header non-clickable. onTouch passes every event to the inherited gestureDetector
		// and returns its result.
		toplay.setOnTouchListener(new OnSwipeTouchListener(ac) {
			public void onSwipeTop() {

			}

			public void onSwipeRight() {

				overridePendingTransition(R.anim.leftin, R.anim.leftout);
				Intent intn = new Intent(getApplicationContext(), Menue_View.class);
				startActivity(intn);
			}

			public void onSwipeLeft() {
				toplay.setClickable(false);

			}

			public void onSwipeBottom() {
				toplay.setClickable(false);
			}

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return super.gestureDetector.onTouchEvent(event);
			}

		});

	}

	/**
	 * Rebuilds the total from the cart lists. An item with weight "0" adds price times quantity;
	 * any other weight also multiplies by weight/1000. Example: price 12.5, quantity 2, weight 500
	 * gives 12.5 * 2 * 500 / 1000 = 12.5. A line whose price, quantity or weight does not parse,
	 * or whose weight entry is missing, is skipped by the catch.
	 */
	void totleCalculation() {
		totleamount = 0;
		for (int i = 0; i < GlobalClassForThisApp.cart_list_item_qty.size(); i++) {
			try {
				if (GlobalClassForThisApp.cart_list_item_weight.get(i).matches("0")) {
					totleamount = totleamount + Double.parseDouble(GlobalClassForThisApp.cart_list_item_price.get(i)) * Double.parseDouble(GlobalClassForThisApp.cart_list_item_qty.get(i));
				} else {
					totleamount = totleamount + (Double.parseDouble(GlobalClassForThisApp.cart_list_item_price.get(i)) * Double.parseDouble(GlobalClassForThisApp.cart_list_item_qty.get(i))) * Double.parseDouble(GlobalClassForThisApp.cart_list_item_weight.get(i)) / 1000;

				}
			} catch (Exception e) {

			}
			// The total text is rewritten on every pass of the loop, so only the last pass counts.
			// With an empty cart the loop body never runs and the total text keeps its previous
			// value.
			String gf = formatFigureToTwoPlaces(totleamount);
			System.out.println("ddddd   " + gf);
			if (gf.startsWith("0")) {
				total.setText("$" + formatFigureToOnePlaces(totleamount));
			} else {
				total.setText("$" + formatFigureToTwoPlaces(totleamount));

			}
			// String.valueOf of an exact zero is "0.0", so a zero total is shown as "$0".
			if (String.valueOf(totleamount).matches("0.0")) {
				total.setText("$0");
			}
		}

		// Delivery is free when the customer flag is "true" or the total reaches
		// minFreedeliveryamt. Otherwise the amount sent and shown as the charge is
		// deliverycharges. A missing preference reads as "0", so any total qualifies.
		if (isfreedelivery.matches("true")) {
			order_DeliveryCharges = "0";
			order_IsFreeDelivery = "true";
			delivery_charges.setVisibility(View.GONE);
		} else {
			// parseDouble throws for a non-numeric minFreedeliveryamt, and the exception leaves
			// this method. Example: with minFreedeliveryamt "150" and a total of 149.99, the
			// charge stays visible and order_DeliveryCharges takes deliverycharges.
			if (totleamount >= Double.parseDouble(minFreedeliveryamt)) {
				order_DeliveryCharges = "0";
				order_IsFreeDelivery = "true";
				delivery_charges.setVisibility(View.GONE);
			} else {

				delivery_charges.setVisibility(View.VISIBLE);
				order_DeliveryCharges = deliverycharges;
				order_IsFreeDelivery = "false";
				delivery_charges.setText("Delivery Charges: $" + deliverycharges);
			}
		}

	}

	/**
	 * Formats with exactly two decimals, at least one integer digit and no grouping: 0.5 gives
	 * "0.50" and 1234.5 gives "1234.50". DecimalFormat rounds half-even by default.
	 */
	public String formatFigureToOnePlaces(double value) {

		DecimalFormat myFormatter = new DecimalFormat("0.00");
		return myFormatter.format(value);
	}

	/**
	 * Row adapter over the cart. getCount follows cart_list_item_code, so the other parallel lists
	 * must be at least that long for getView to index them.
	 */
	public class ImageAdapter extends BaseAdapter {
		public ImageAdapter(Context c) {
		}

		public int getCount() {
			return GlobalClassForThisApp.cart_list_item_code.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		class ViewHolder {

			int postion;
			TextView code, desc, name, price, umo;
			EditText qty;

			ImageView close, arrow;
			View view;
			ImageView plus, minus, avlable;

			RelativeLayout umo_lay;
		}

		/**
		 * A new row is inflated on every call and convertView is not reused. Each row's listeners
		 * therefore capture a fresh ViewHolder whose postion is this call's position.
		 */
		public View getView(final int position, final View convertView, final ViewGroup parent) {
			inflater = LayoutInflater.from(ac);

			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;

			View view = inflater.inflate(R.layout.new_order_row_largee, null);
			vh.close = (ImageView) view.findViewById(R.id.button1);
			vh.code = (TextView) view.findViewById(R.id.code);
			vh.desc = (TextView) view.findViewById(R.id.desc);
			vh.name = (TextView) view.findViewById(R.id.itemname);
			vh.price = (TextView) view.findViewById(R.id.textprice_save);
			vh.qty = (EditText) view.findViewById(R.id.textqty);
			vh.umo = (TextView) view.findViewById(R.id.umoval);
			vh.code.setText(GlobalClassForThisApp.cart_list_item_code.get(position));
			vh.desc.setText("");
			vh.qty.setText(GlobalClassForThisApp.cart_list_item_qty.get(position));
			vh.umo.setText(GlobalClassForThisApp.cart_list_item_Umo.get(position));
			vh.arrow = (ImageView) view.findViewById(R.id.arrow);
			vh.umo_lay = (RelativeLayout) view.findViewById(R.id.umo_lay);
			// highlight items that carry a comment
			if (!GlobalClassForThisApp.cart_list_item_comment.get(position).isEmpty()) {
				vh.desc.setTextColor(Color.parseColor("#FF0000"));
				vh.name.setTextColor(Color.parseColor("#FF0000"));
				vh.umo.setTextColor(Color.parseColor("#FF0000"));

			} else {
				vh.desc.setTextColor(Color.parseColor("#808080"));
				vh.name.setTextColor(Color.parseColor("#808080"));
				vh.umo.setTextColor(Color.parseColor("#808080"));

			}

			// parse the units of measure of the item's category from uom_list
			l: for (int i = 0; i < GlobalClassForThisApp.catid_list.size(); i++) {
				// catid_list and uom_list are parallel: entry i of uom_list is a JSON array of
				// {UnitName, UnitId} objects for category i. The first matching category fills
				// UnitName_list and UnitId_list, and the labelled break ends the search.
				if (GlobalClassForThisApp.catid_list.get(i).matches(GlobalClassForThisApp.cart_product_cat_id_list.get(position))) {
					System.out.println(GlobalClassForThisApp.catid_list.get(i) + "     ccccccc          " + GlobalClassForThisApp.cart_product_cat_id_list.get(vh.postion));
					try {
						JSONArray jsonarry = new JSONArray(GlobalClassForThisApp.uom_list.get(i));

						// These lists are shared fields, so each getView call overwrites what
						// earlier rows loaded. The unit click handler reloads them for its own row
						// before use.
						UnitName_list.clear();
						UnitId_list.clear();
						for (int j = 0; j < jsonarry.length(); j++) {
							JSONObject jsonobj1 = jsonarry.getJSONObject(j);
							UnitName_list.add(jsonobj1.getString("UnitName"));
							UnitId_list.add(jsonobj1.getString("UnitId"));
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}

					// The arrow shows only when the category offers units. If no category matches,
					// the arrow keeps the visibility set in the layout.
					if (!UnitName_list.isEmpty()) {
						vh.arrow.setVisibility(View.VISIBLE);
					} else {
						vh.arrow.setVisibility(View.INVISIBLE);
					}
					break l;
				}

			}
			// Category id "21" never shows the arrow, and the unit click handler leaves it
			// unchanged as well.
			if (GlobalClassForThisApp.cart_product_cat_id_list.get(position).matches("21")) {
				vh.arrow.setVisibility(View.INVISIBLE);
			}

			// Cycles the row's unit of measure through its category's units. The choice is written
			// to cart_list_item_Umo, cart_list_item_order_unit and cart_list_item_order_unit_id at
			// this row's position. Unlike getView, this loop does not stop at the first match, so
			// the units of the last matching category are used.
			vh.umo_lay.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					System.out.println(GlobalClassForThisApp.catid_list + "     bbnbbbbb          " + GlobalClassForThisApp.cart_product_cat_id_list);
					for (int i = 0; i < GlobalClassForThisApp.catid_list.size(); i++) {
						// find the item's category among all categories
						boolean matches = (GlobalClassForThisApp.catid_list.get(i).matches(GlobalClassForThisApp.cart_product_cat_id_list.get(vh.postion)));
						try {
							if (matches) {
								JSONArray jsonarry = new JSONArray(GlobalClassForThisApp.uom_list.get(i));
								UnitName_list.clear();
								UnitId_list.clear();
								for (int j = 0; j < jsonarry.length(); j++) {
									JSONObject jsonobj1 = jsonarry.getJSONObject(j);
									UnitName_list.add(jsonobj1.getString("UnitName"));
									UnitId_list.add(jsonobj1.getString("UnitId"));
								}
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					if (!GlobalClassForThisApp.cart_product_cat_id_list.get(vh.postion).matches("21")) {
						if (!UnitName_list.isEmpty()) {
							// step to the next unit on each click
							System.out.println("ririririir  " + in);
							// Trace with units [Kg, Box], in at 0, and the row showing Kg. First
							// click: the text matches Kg, in becomes 1 and Box is shown. Next
							// click: Box matches entry 1, in becomes 2, get(2) throws, and the
							// catch resets in to 0 and shows Kg.
							if (vh.postion == prvious_position) {
								if (in < UnitName_list.size()) {
									try {

										if (vh.umo.getText().toString().matches(UnitName_list.get(in))) {
											in = in + 1;
											vh.umo.setText(UnitName_list.get(in));
											GlobalClassForThisApp.cart_list_item_Umo.set(vh.postion, UnitName_list.get(in));
											GlobalClassForThisApp.cart_list_item_order_unit.set(vh.postion, UnitName_list.get(in));

											GlobalClassForThisApp.cart_list_item_order_unit_id.set(vh.postion, UnitId_list.get(in));
										} else {
											vh.umo.setText(UnitName_list.get(in));
											GlobalClassForThisApp.cart_list_item_Umo.set(vh.postion, UnitName_list.get(in));

											GlobalClassForThisApp.cart_list_item_order_unit.set(vh.postion, UnitName_list.get(in));
											GlobalClassForThisApp.cart_list_item_order_unit_id.set(vh.postion, UnitId_list.get(in));

											in = in + 1;

										}

									} catch (Exception e) {
										in = 0;

										vh.umo.setText(UnitName_list.get(0));
										GlobalClassForThisApp.cart_list_item_Umo.set(vh.postion, UnitName_list.get(0));
										GlobalClassForThisApp.cart_list_item_order_unit.set(vh.postion, UnitName_list.get(0));

										GlobalClassForThisApp.cart_list_item_order_unit_id.set(vh.postion, UnitId_list.get(0));

									}
								} else if (in > UnitName_list.size()) {

									in = 0;
									vh.umo.setText(UnitName_list.get(in));
									GlobalClassForThisApp.cart_list_item_Umo.set(vh.postion, UnitName_list.get(in));
									GlobalClassForThisApp.cart_list_item_order_unit.set(vh.postion, UnitName_list.get(in));

									GlobalClassForThisApp.cart_list_item_order_unit_id.set(vh.postion, UnitId_list.get(in));
									in = in + 1;

								} else {
									in = 0;
									// Reached when in equals the list size: the display restarts
									// at the first unit, and in stays at 0 for the next click.
									vh.umo.setText(UnitName_list.get(in));
									GlobalClassForThisApp.cart_list_item_Umo.set(vh.postion, UnitName_list.get(in));

									GlobalClassForThisApp.cart_list_item_order_unit.set(vh.postion, UnitName_list.get(in));
									GlobalClassForThisApp.cart_list_item_order_unit_id.set(vh.postion, UnitId_list.get(in));

								}
							} else {
								// On a different row than the last one clicked, in carries over
								// from that row, so stepping starts wherever the other row left
								// it. When in is already at or beyond the list size, this click
								// changes nothing.
								if (in < UnitName_list.size()) {
									try {

										if (vh.umo.getText().toString().matches(UnitName_list.get(in))) {
											in = in + 1;
											vh.umo.setText(UnitName_list.get(in));
											GlobalClassForThisApp.cart_list_item_Umo.set(vh.postion, UnitName_list.get(in));
											GlobalClassForThisApp.cart_list_item_order_unit.set(vh.postion, UnitName_list.get(in));

											GlobalClassForThisApp.cart_list_item_order_unit_id.set(vh.postion, UnitId_list.get(in));
										} else {
											vh.umo.setText(UnitName_list.get(in));
											GlobalClassForThisApp.cart_list_item_Umo.set(vh.postion, UnitName_list.get(in));

											GlobalClassForThisApp.cart_list_item_order_unit.set(vh.postion, UnitName_list.get(in));
											GlobalClassForThisApp.cart_list_item_order_unit_id.set(vh.postion, UnitId_list.get(in));

											in = in + 1;
										}

									} catch (Exception e) {
										in = 0;

										vh.umo.setText(UnitName_list.get(0));
										GlobalClassForThisApp.cart_list_item_Umo.set(vh.postion, UnitName_list.get(0));
										GlobalClassForThisApp.cart_list_item_order_unit.set(vh.postion, UnitName_list.get(0));

										GlobalClassForThisApp.cart_list_item_order_unit_id.set(vh.postion, UnitId_list.get(0));

									}
								}

							}
						}
					}
					// Recorded after every click, including clicks on category 21 or on rows
					// without units.
					prvious_position = vh.postion;
				}
			});

			// Selects the whole quantity the first time this item's field gains focus, so typing
			// replaces it. isFirstTimeGetFocused is then set to false for the item and is removed
			// along with it.
			vh.qty.setOnFocusChangeListener(new OnFocusChangeListener() {
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus && GlobalClassForThisApp.isFirstTimeGetFocused.get(vh.postion)) {
						((EditText) v).selectAll();
						GlobalClassForThisApp.isFirstTimeGetFocused.set(vh.postion, false);
					}
				}
			});
			// product name
			vh.name.setText(GlobalClassForThisApp.cart_list_item_name.get(position));

			// price set with formatting

			vh.price.setText("$0");
			String gf = formatFigureToTwoPlaces(Double.parseDouble(GlobalClassForThisApp.cart_list_item_price.get(position)));
			System.out.println("ddddd   " + GlobalClassForThisApp.cart_list_item_price.get(position));
			if (gf.startsWith("0")) {
				vh.price.setText("$" + formatFigureToOnePlaces(Double.parseDouble(GlobalClassForThisApp.cart_list_item_price.get(position))));
			} else {
				vh.price.setText("$" + formatFigureToTwoPlaces(Double.parseDouble(GlobalClassForThisApp.cart_list_item_price.get(position))));
			}
			if (String.valueOf(gf).matches("0.00")) {
				vh.price.setText("$0");
			}
			// Puts the cursor after the existing quantity.
			vh.qty.setSelection(vh.qty.getText().length());
			vh.qty.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

					// Scrolls so that the edited row sits about three rows below the top while the
					// user types.
					listmain.setSelectionFromTop(vh.postion - 3, 0);
				}

				@Override
				public void afterTextChanged(Editable s) {

					// The raw text is stored first. An empty field is then stored as "0" and the
					// total is not recomputed. Any exception from totleCalculation resets the
					// field to "0", which fires this watcher again.
					GlobalClassForThisApp.cart_list_item_qty.set(vh.postion, vh.qty.getText().toString());
					if (!vh.qty.getText().toString().isEmpty() && vh.qty.getText() != null) {
						try {

							totleCalculation();

						} catch (Exception e) {
							vh.qty.setText("0");

						}
					} else {
						GlobalClassForThisApp.cart_list_item_qty.set(vh.postion, "0");
					}

				}
			});

			// Delete asks for confirmation, then removes this position from every parallel cart
			// list. The last five removals sit in a try, so a failure among them does not stop the
			// rest of the delete.
			vh.close.setOnClickListener(new OnClickListener() {
				public void onClick(final View arg0) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle(" ");
					alertDialogBuilder.setMessage("Are you sure want to delete the selected cart item?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							alertDialog.dismiss();

							GlobalClassForThisApp.cart_list_item_code.remove(vh.postion);
							GlobalClassForThisApp.cart_list_item_desc.remove(vh.postion);
							GlobalClassForThisApp.cart_list_item_id.remove(vh.postion);
							GlobalClassForThisApp.cart_list_item_order_unit_id.remove(vh.postion);
							GlobalClassForThisApp.cart_list_item_order_unit.remove(vh.postion);
							GlobalClassForThisApp.cart_product_cat_id_list.remove(vh.postion);
							GlobalClassForThisApp.cart_list_item_price.remove(vh.postion);
							GlobalClassForThisApp.cart_list_item_qty.remove(vh.postion);
							GlobalClassForThisApp.cart_list_item_filtername.remove(vh.postion);
							GlobalClassForThisApp.cart_list_item_Umo.remove(vh.postion);
							GlobalClassForThisApp.cart_list_item_spcl_image.remove(vh.postion);
							GlobalClassForThisApp.cart_list_item_isspacial_price.remove(vh.postion);
							GlobalClassForThisApp.cart_list_item_name.remove(vh.postion);
							GlobalClassForThisApp.isFirstTimeGetFocused.remove(vh.postion);
							GlobalClassForThisApp.cart_list_item_companyprice.remove(vh.postion);
							GlobalClassForThisApp.porductIsAvailable.remove(vh.postion);
							GlobalClassForThisApp.cart_list_item_spcl_price.remove(vh.postion);
							try {
								GlobalClassForThisApp.cart_list_item_weight.remove(vh.postion);
								GlobalClassForThisApp.cart_list_item_type_cut.remove(vh.postion);
								GlobalClassForThisApp.cart_list_item_speciel_instruction.remove(vh.postion);
								GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.remove(vh.postion);
								GlobalClassForThisApp.cart_list_item_comment.remove(vh.postion);
							} catch (Exception e) {

							}

							// When the cart becomes empty, the order and product comment globals
							// return to their no-comment values and the empty-cart text replaces
							// the list.
							if (GlobalClassForThisApp.cart_list_item_code.size() < 1) {
								GlobalClassForThisApp.commentstr = "nothing";
								GlobalClassForThisApp.commentidstr = "0";
								GlobalClassForThisApp.comment_pro_str = "nothing";
								GlobalClassForThisApp.commentid_pro_str = "0";
								editText1.setText("");
								selected_comment_pos = 1000;
								noitemsmain.setVisibility(View.VISIBLE);
								listmain.setVisibility(View.GONE);

							} else {
								noitemsmain.setVisibility(View.GONE);
								listmain.setVisibility(View.VISIBLE);
							}
							listmain.setAdapter(new ImageAdapter(ac));

							System.out.println("list globle size     " + GlobalClassForThisApp.cart_list_item_code.size());
							// This loop sums price times quantity without weight. The
							// totleCalculation call at the end recomputes the total with weights
							// and sets the delivery fields, so its result is what stays on screen.
							totleamount = 0;
							for (int i = 0; i < GlobalClassForThisApp.cart_list_item_qty.size(); i++) {
								totleamount = totleamount + Double.parseDouble(GlobalClassForThisApp.cart_list_item_price.get(i)) * Double.parseDouble(GlobalClassForThisApp.cart_list_item_qty.get(i));
							}
							String gf = formatFigureToTwoPlaces(totleamount);
							System.out.println("ddddd   " + gf);
							if (gf.startsWith("0")) {
								total.setText("$" + formatFigureToOnePlaces(totleamount));
							} else {
								total.setText("$" + formatFigureToOnePlaces(totleamount));
							}
							if (String.valueOf(totleamount).matches("0.0")) {
								total.setText("$0");
							}
							totleCalculation();

						}
					}).setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							alertDialog.dismiss();
						}
					});
					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}

			});

			// Tapping a row records its position for the product comment dialog. dismiss() throws
			// when no dialog exists yet, and both paths end in ProductComment.
			view.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {

					priclicked_pos_prod = vh.postion;
					try {
						dialog_comment.dismiss();
						ProductComment();
					} catch (Exception e) {
						ProductComment();
					}
				}
			});
			return view;

		}

	}

	/**
	 * Builds the per-item comment dialog over comment_namelist. priclicked_pos_prod must be set
	 * before this runs, because the adapter reads that item's comment to pre-tick its row. The
	 * whole setup sits in a try, so a failure shows no dialog.
	 */
	void ProductComment() {

		try {

			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialog_comment = new Comment_box_large(this, R.style.MyThemedDialogRinku);

			dialog_comment.setTitle("Here's my title");
			commentlistView = (ListView) dialog_comment.findViewById(R.id.listView1);
			addcommentbt = (ImageView) dialog_comment.findViewById(R.id.addcomment);
			comment_done = (ImageView) dialog_comment.findViewById(R.id.imgDone);
			coment_cancel = (ImageView) dialog_comment.findViewById(R.id.imgCancel);

			commentlistView.setAdapter(new ImageAdapterforProductComments(ac));

			dialog_comment.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
					// Back closes the dialog. Returning true consumes every key, so other keys do
					// nothing while the dialog is open.
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						dialog_comment.dismiss();
					}
					return true;
				}
			});

			coment_cancel.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					// Cancel drops the pending choice by restoring the marker value. An untick
					// made in the list has already cleared the item's stored comment.
					temp_comnt = "jordan";
					dialog_comment.dismiss();

				}
			});

			comment_done.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					dialog_comment.dismiss();
					// Done copies the pending choice to the product comment globals and, unless it
					// is still the marker, onto the clicked item. The new adapter then recolours
					// the rows that carry comments.
					GlobalClassForThisApp.comment_pro_str = temp_comnt;
					GlobalClassForThisApp.commentid_pro_str = temp_comntid;

					if (GlobalClassForThisApp.commentid_pro_str != "nothing" && GlobalClassForThisApp.comment_pro_str != "jordan") {
						GlobalClassForThisApp.cart_list_item_comment.set(priclicked_pos_prod, temp_comnt);

					}
					temp_comnt = "jordan";
					listmain.setAdapter(new ImageAdapter(ac));

				}
			});

			addcommentbt.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					productEditBox_ofComment();

				}
			});

			dialog_comment.show();
		} catch (Exception e) {
		}
	}

	void productEditBox_ofComment() {
		try {

			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialog_editcomment = new Edit_Box_large(this, R.style.MyThemedDialogRinku);

			dialog_editcomment.setTitle("Here's my title");
			addcomment = (EditText) dialog_editcomment.findViewById(R.id.ed_comment);
			done = (Button) dialog_editcomment.findViewById(R.id.btndone);

			done.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Empty text is refused. Otherwise the text joins the local comment list with
					// id "0" and the list is rebuilt. It is not sent to the server here and is not
					// selected automatically.
					if (addcomment.getText().toString().matches("")) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
						alertDialogBuilder.setTitle(" ");
						alertDialogBuilder.setIcon(R.drawable.logosm).setMessage("You missed  the comment please add before click on done").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								alertDialog.dismiss();
							}
						});
						alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					} else {

						temp_comntid = "nothing";
						comment_namelist.add(addcomment.getText().toString());
						comment_idlist.add("0");
						commentlistView.setAdapter(new ImageAdapterforProductComments(ac));

						dialog_editcomment.dismiss();
					}

				}

			});

			dialog_editcomment.show();
		} catch (Exception e) {
		}
	}
	
	/**
	 * Returns {width, height} in pixels. Display.getSize exists from API 13, and older releases
	 * use getWidth and getHeight.
	 */
	@SuppressLint("NewApi")
	public int[] getScreenSize() {
		android.graphics.Point size = new android.graphics.Point();
		WindowManager w = getWindowManager();

		if (Build.VERSION.SDK_INT >= 13) {
			w.getDefaultDisplay().getSize(size);

			return new int[] { size.x, size.y };
		} else {
			Display d = w.getDefaultDisplay();

			return new int[] { d.getWidth(), d.getHeight() };
		}
	}

	/**
	 * Lists every product comment in comment_namelist. The tick marks the pending choice held in
	 * temp_comnt and temp_comntid.
	 */
	public class ImageAdapterforProductComments extends BaseAdapter {

		public ImageAdapterforProductComments(Context c) {
		}

		public int getCount() {
			return comment_namelist.size();

		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		class ViewHolder {
			int postion;
			TextView textname, del_tex;
			ImageView checkBox1;
			RelativeLayout del_lay;

			View view;

		}

		public View getView(final int position, final View convertView, final ViewGroup parent) {
			inflater = LayoutInflater.from(ac);

			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;

			View view = inflater.inflate(R.layout.comment_rowlarge, null);
			vh.del_tex = (TextView) view.findViewById(R.id.del_tex);
			vh.del_lay = (RelativeLayout) view.findViewById(R.id.del_lay);
			vh.textname = (TextView) view.findViewById(R.id.textView1);
			vh.checkBox1 = (ImageView) view.findViewById(R.id.imgTick);

			vh.textname.setText(comment_namelist.get(position));
			// With no pending choice, the row whose text equals the clicked item's stored comment
			// is ticked and becomes the pending choice, so reopening the dialog shows the current
			// comment. Otherwise the row equal to the pending text is ticked.
			if (temp_comnt.matches("jordan")) {
				if (comment_namelist.get(position).equals(GlobalClassForThisApp.cart_list_item_comment.get(priclicked_pos_prod))) {
					vh.checkBox1.setImageResource(R.drawable.selected);

					temp_comnt = comment_namelist.get(vh.postion);
					temp_comntid = comment_idlist.get(vh.postion);
				} else {
					vh.checkBox1.setImageResource(R.drawable.deselected);

				}
			} else {
				if (comment_namelist.get(vh.postion).equals(temp_comnt)) {
					vh.checkBox1.setImageResource(R.drawable.selected);

					temp_comnt = comment_namelist.get(vh.postion);
					temp_comntid = comment_idlist.get(vh.postion);
				} else {
					vh.checkBox1.setImageResource(R.drawable.deselected);

				}
			}

			// Each row handles raw touches. A tap with no horizontal movement toggles its tick, a
			// drag left over 20 px reveals the delete control, and a drag right over 20 px hides
			// it. Returning true consumes the events, so row click listeners never fire.
			view.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					ViewHolder vh1 = (ViewHolder) v.getTag(R.layout.check_out_row);
					final int action = event.getAction();
					int postion = vh.postion;
					switch (action) {
					case MotionEvent.ACTION_DOWN:
						action_down_x = (int) event.getX();
						Log.d("action", "ACTION_DOWN - ");
						break;
					case MotionEvent.ACTION_MOVE:
						Log.d("action", "ACTION_MOVE - ");
						action_up_x = (int) event.getX();
						difference = action_down_x - action_up_x;
						break;

					case MotionEvent.ACTION_UP:
						Log.d("action", "ACTION_UP - ");
						if (difference == 0) {

							// The tick state is read from the drawable by comparing its constant
							// state with that of the deselected image. Unticking clears the item's
							// comment at once, before Done is pressed.
							if (vh.checkBox1.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.deselected).getConstantState())) {
								vh.checkBox1.setImageResource(R.drawable.selected);

								temp_comnt = comment_namelist.get(vh.postion);
								temp_comntid = comment_idlist.get(vh.postion);
							} else {
								vh.checkBox1.setImageResource(R.drawable.deselected);
								GlobalClassForThisApp.cart_list_item_comment.set(priclicked_pos_prod, "");
								temp_comnt = "jordan";
								temp_comntid = "";

							}

							// Redraws all rows so that only the pending choice stays ticked.
							notifyDataSetChanged();
						}
						if (difference > 20) {

							vh.del_lay.setVisibility(View.VISIBLE);
						}
						if (difference < -20) {
							vh.del_lay.setVisibility(View.GONE);
						}
						action_down_x = 0;
						action_up_x = 0;
						difference = 0;
						break;
					}
					return true;
				}
			});

			// Deletes a product comment. Its id and the service method name go into the shared
			// fields read by AsyncTaskForDeleteOrderComment, the row leaves the local lists, and
			// the task reopens the dialog when it finishes.
			vh.del_tex.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle(" ");
					alertDialogBuilder.setMessage("Do you want to delete this comment?").setCancelable(true).setPositiveButton("YES", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							delete_comment = comment_idlist.get(vh.postion);

							method = "DeleteProductComments";
							dialog_comment.cancel();

							comment_idlist.remove(vh.postion);
							comment_namelist.remove(vh.postion);

							AsyncTaskForDeleteOrderComment myWebFetch = new AsyncTaskForDeleteOrderComment();
							myWebFetch.execute();
							alertDialog.dismiss();

						}
					}).setNegativeButton("NO", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							alertDialog.dismiss();

						}
					});
					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
			});

			return view;
		}

	}

	/**
	 * GetMethodByIdClass is driven through static fields: methodname and custid are set before
	 * executeHttpPostForGet, and its responseText is read right after. A non-numeric custamerid
	 * makes parseInt throw, which the catch swallows, and the comment lists then stay empty.
	 */
	class AsyncTaskForProductComment extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				GetMethodByIdClass.methodname = "GetProductComments/";
				GetMethodByIdClass.custid = Integer.parseInt(custamerid);

				GetMethodByIdClass.executeHttpPostForGet();
				responseText_for_all = GetMethodByIdClass.responseText;

				System.out.println("Response for product omment " + responseText_for_all);

			} catch (Exception e) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// The progress dialog is closed before parsing. A missing or malformed response leaves
			// the lists as they were.
			progressDialog.dismiss();

			try {
				JSONArray jsonarray;
				jsonarray = new JSONArray(responseText_for_all);
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobj = jsonarray.getJSONObject(i);
					comment_idlist.add(jsonobj.getString("CommentId"));

					comment_namelist.add(jsonobj.getString("Comment"));
					comment_pro_id_list.add(jsonobj.getString("ProductId"));
				}
			} catch (Exception e) {
			}

		}
	}

	/**
	 * Creates a new modal spinner each time and stores it in progressDialog. The field then holds
	 * the newest spinner, and that is the one each onPostExecute dismisses.
	 */
	public void showProgressBar() {
		progressDialog = new ProgressDialog(ac);
		progressDialog.setTitle("Processing");
		progressDialog.setMessage("Please wait.....");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}

	/**
	 * Builds the order JSON from the cart lists on the background thread and posts it.
	 * onPostExecute then reports the order number or a failure. The cart is cleared only after OK
	 * is pressed on the success dialog.
	 */
	class AsyncTaskForOrderListItem extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				JSONObject object = new JSONObject();

				// order items
				JSONArray array = new JSONArray();

				// Rep and non-rep orders differ in three fields. IsSpecialPrice comes from the
				// cart or is false, RepId is the rep's id or the customer's own id, and
				// IsCreatedByRepUser is true or false.
				if (rep_repcheck.matches("true")) {
					for (int i = 0; i < GlobalClassForThisApp.cart_list_item_code.size(); i++) {
						JSONObject items = new JSONObject();
						items.put("CartItemID", 0);
						items.put("ProductId", GlobalClassForThisApp.cart_list_item_id.get(i));
						items.put("Price", GlobalClassForThisApp.cart_list_item_price.get(i));
						items.put("SpecialPrice", 0);
						items.put("Quantity", GlobalClassForThisApp.cart_list_item_qty.get(i));
						items.put("IsSpecialPrice", GlobalClassForThisApp.cart_list_item_isspacial_price.get(i));
						items.put("Comment", GlobalClassForThisApp.cart_list_item_comment.get(i));

						System.out.println("hmeeee   " + GlobalClassForThisApp.cart_list_item_order_unit_id.get(i));
						System.out.println("hmeeeerr   " + GlobalClassForThisApp.cart_list_item_order_unit.get(i));
						// A unit id of "0000" is sent as "0".
						if (GlobalClassForThisApp.cart_list_item_order_unit_id.get(i).matches("0000")) {
							items.put("OrderUnitId", "0");
						} else {
							items.put("OrderUnitId", GlobalClassForThisApp.cart_list_item_order_unit_id.get(i));
						}

						// The weight fields are fixed: ProductWeight, WeightName and
						// WeightDescription go out as "0" and IsPieceOrWeight as "N", whatever the
						// cart holds.
						try {
							items.put("ProductWeight", "0");
							items.put("WeightName", "0");
							items.put("WeightDescription", "0");
							items.put("IsPieceOrWeight", "N");

						} catch (Exception e) {
							items.put("ProductWeight", "0");
							items.put("WeightName", "0");
							items.put("WeightDescription", "0");
							items.put("IsPieceOrWeight", "N");

						}

						array.put(items);

					}

					object.put("CartID", 0);
					object.put("LoginID", login_user_id);
					object.put("RepId", rep_custamerid);
					object.put("CustomerId", custamerid);
					object.put("CutOffTime", noticeordercutofftime);

					// The order comment is sent only when editText1 shows text. Its id and text
					// then come from the globals set by the comment dialog's Done.
					if (editText1.getText().toString().matches("")) {
						object.put("CommentID", 0);
						object.put("Comment", "");
					} else {
						object.put("CommentID", GlobalClassForThisApp.commentidstr);
						object.put("Comment", GlobalClassForThisApp.commentstr);

					}

					// OrderStatus is 1 when no final order date is set and 0 when one is.
					// OrderDate carries that date text, which may be empty.
					if (GlobalClassForThisApp.Final_Orderdate.isEmpty()) {
						object.put("OrderStatus", 1);

					} else {
						object.put("OrderStatus", 0);
					}
					object.put("OrderDate", GlobalClassForThisApp.Final_Orderdate);

					object.put("PONumber", ordernumber);
					object.put("IsCreatedByRepUser", true);
					object.put("OrderItems", array);

					object.put("DeliveryCharges", order_DeliveryCharges);
					object.put("IsFreeDelivery", order_IsFreeDelivery);

					String z = object.toString();
					System.out.println("array of order      " + z);

				} else {
					for (int i = 0; i < GlobalClassForThisApp.cart_list_item_code.size(); i++) {
						JSONObject items = new JSONObject();
						System.out.println("dataaaaa      " + GlobalClassForThisApp.cart_list_item_id.get(i));
						items.put("CartItemID", 0);
						items.put("ProductId", GlobalClassForThisApp.cart_list_item_id.get(i));
						items.put("Price", GlobalClassForThisApp.cart_list_item_price.get(i));
						items.put("SpecialPrice", 0);
						items.put("Quantity", GlobalClassForThisApp.cart_list_item_qty.get(i));
						items.put("IsSpecialPrice", false);
						items.put("Comment", GlobalClassForThisApp.cart_list_item_comment.get(i));

						System.out.println("hmeeee   " + GlobalClassForThisApp.cart_list_item_order_unit_id.get(i));
						System.out.println("hmeeeerr   " + GlobalClassForThisApp.cart_list_item_order_unit.get(i));
						if (GlobalClassForThisApp.cart_list_item_order_unit_id.get(i).matches("0000")) {
							items.put("OrderUnitId", "0");
						} else {
							items.put("OrderUnitId", GlobalClassForThisApp.cart_list_item_order_unit_id.get(i));
						}

						try {
							items.put("ProductWeight", "0");
							items.put("WeightName", "0");
							items.put("WeightDescription", "0");
							items.put("IsPieceOrWeight", "N");

						} catch (Exception e) {
							items.put("ProductWeight", "");
							items.put("WeightName", "");
							items.put("WeightDescription", "");
							items.put("IsPieceOrWeight", "N");

						}

						array.put(items);

					}
					object.put("CartID", 0);
					object.put("LoginID", login_user_id);
					object.put("RepId", custamerid);
					object.put("CustomerId", custamerid);
					object.put("CutOffTime", noticeordercutofftime);

					if (editText1.getText().toString().matches("")) {
						object.put("CommentID", 0);
						object.put("Comment", "");
					} else {
						object.put("CommentID", GlobalClassForThisApp.commentidstr);
						object.put("Comment", GlobalClassForThisApp.commentstr);

					}

					if (GlobalClassForThisApp.Final_Orderdate.isEmpty()) {
						object.put("OrderStatus", 1);

					} else {
						object.put("OrderStatus", 0);
					}
					object.put("OrderDate", GlobalClassForThisApp.Final_Orderdate);

					object.put("PONumber", ordernumber);
					object.put("IsCreatedByRepUser", false);
					object.put("OrderItems", array);

				}

				// The delivery fields come from the last totleCalculation run.
				object.put("DeliveryCharges", order_DeliveryCharges);
				object.put("IsFreeDelivery", order_IsFreeDelivery);

				String z = object.toString();
				System.out.println("Array------>    " + z);
				// executeHttpPostForOrder stores the reply in orderresponse as well as returning
				// it, and onPostExecute reads the field.
				executeHttpPostForOrder(z);

				System.out.println("Recivee------>    " + orderresponse);
			} catch (Exception e) {
				System.out.println("Jordan Exception    " + e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				// The reply is read as {"PlaceOrderResult": [{"OrderID", "Err"}]}, and with
				// several entries the last one wins. An empty Err means success. A non-empty Err
				// shows nothing, and a missing or unparsable reply shows the failure message.
				JSONObject jsonobj = new JSONObject(orderresponse);
				JSONArray orderarray = jsonobj.getJSONArray("PlaceOrderResult");

				for (int i = 0; i < orderarray.length(); i++) {
					jsonobj = orderarray.getJSONObject(i);
					orderid = jsonobj.getString("OrderID");
					err = jsonobj.getString("Err");

				}
				if (err.matches("")) {

					// AlertDialog
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle(" ");
					alertDialogBuilder.setMessage("Your order has been placed successfully and the order number is " + orderid).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							alertDialog.dismiss();
							// Success resets the order date, the static flags on other screens,
							// every cart list and the order comment. It then returns to the
							// dashboard and finishes this screen.
							GlobalClassForThisApp.Final_Orderdate = "";
							GlobalClassForThisApp.OrderdateCheck = false;
							Menue_View.date_for_order = "";
							Search_By_Product_Detail_page.customarcheck = true;
							GlobalClassForThisApp.cart_list_item_code.clear();
							GlobalClassForThisApp.cart_list_item_desc.clear();
							GlobalClassForThisApp.cart_list_item_id.clear();
							GlobalClassForThisApp.cart_list_item_order_unit_id.clear();
							GlobalClassForThisApp.cart_list_item_order_unit.clear();
							GlobalClassForThisApp.cart_product_cat_id_list.clear();
							GlobalClassForThisApp.cart_list_item_price.clear();
							GlobalClassForThisApp.cart_list_item_qty.clear();
							GlobalClassForThisApp.cart_list_item_name.clear();
							GlobalClassForThisApp.isFirstTimeGetFocused.clear();
							GlobalClassForThisApp.cart_list_item_spcl_price.clear();
							GlobalClassForThisApp.cart_list_item_companyprice.clear();
							GlobalClassForThisApp.cart_list_item_isspacial_price.clear();
							GlobalClassForThisApp.cart_list_item_weight.clear();
							GlobalClassForThisApp.cart_list_item_type_cut.clear();
							GlobalClassForThisApp.cart_list_item_speciel_instruction.clear();
							GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.clear();
							GlobalClassForThisApp.cart_list_item_comment.clear();
							GlobalClassForThisApp.cart_list_item_Umo.clear();
							GlobalClassForThisApp.cart_list_item_filtername.clear();
							GlobalClassForThisApp.cart_list_item_spcl_image.clear();
							GlobalClassForThisApp.porductIsAvailable.clear();

							GlobalClassForThisApp.commentstr = "nothing";
							GlobalClassForThisApp.commentidstr = "0";
							Intent intn = new Intent(getApplicationContext(), Dash_bord_Large.class);
							intn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intn);

							finish();

						}
					});
					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}

			} catch (Exception e) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
				alertDialogBuilder.setTitle(" ");
				alertDialogBuilder.setMessage("Your order could not be placed. Please try again.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						alertDialog.dismiss();
					}
				});
				alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}

			// The progress dialog is closed after either outcome.
			progressDialog.dismiss();
		}
	}

	/**
	 * Posts the order JSON as a UTF-8 body labelled application/x-www-form-urlencoded to
	 * Url_class.URL + "PlaceOrder". Errors are printed and swallowed, so the method returns
	 * whatever orderresponse already held, which is null before any reply.
	 */
	public String executeHttpPostForOrder(String order) throws Exception {

		try {
			HttpClient client = new DefaultHttpClient();
			String URL_HE = Url_class.URL + "PlaceOrder";
			System.out.println(URL_HE);
			HttpPost request = new HttpPost(URL_HE);

			StringEntity entity = new StringEntity(order, "UTF-8");
			entity.setContentType("application/x-www-form-urlencoded");
			request.setEntity(entity);

			HttpResponse responsePOST = client.execute(request);
			HttpEntity entitya = responsePOST.getEntity();
			orderresponse = EntityUtils.toString(entitya);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return orderresponse;
	}

	/**
	 * Shows product names from itemlist in the category product dialog.
	 */
	public class ImageAdapterforProduct extends BaseAdapter {

		public ImageAdapterforProduct(Context c) {
		}

		public int getCount() {
			return itemlist.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		class ViewHolder {
			int postion;
			TextView textname;

			View view;
		}

		public View getView(final int position, final View convertView, final ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			View view = inflater.inflate(R.layout.list_row_pantrylist, null);

			vh.textname = (TextView) view.findViewById(R.id.textView1);
			vh.textname.setText(itemlist.get(position));

			return view;
		}

	}

	/**
	 * Asks for an optional purchase order number. Skip places the order without one, or fetches
	 * customers for a rep still on their own name. OK stores the text in ordernumber before
	 * ordering.
	 */
	void openTheThemedDialog() {

		try {

			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialog_order = new New_Order_Number_Dialog_large(this, R.style.MyThemedDialogRinku);
			dialog_order.setTitle("Here's my title");

			final ImageView ok = (ImageView) dialog_order.findViewById(R.id.ok);
			final ImageView skip = (ImageView) dialog_order.findViewById(R.id.skip);
			edordernumber = (EditText) dialog_order.findViewById(R.id.editText1);

			skip.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {

					dialog_order.dismiss();

					boolean chk = Boolean.parseBoolean(rep_repcheck);
					if (chk) {
						System.out.println(custamerid + "   customar id + repid  " + rep_custamerid);
						System.out.println(custamername + "   customar name + repname  " + rep_custamername);
						if (!custamerid.isEmpty() && !custamername.equals(rep_custamername)) {
							AsyncTaskForOrderListItem myWebFetch = new AsyncTaskForOrderListItem();
							myWebFetch.execute();

						} else {

							AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
							myWebFetch.execute();
						}

					} else {
						AsyncTaskForOrderListItem myWebFetch = new AsyncTaskForOrderListItem();
						myWebFetch.execute();
					}

				}

			});

			ok.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					ordernumber = edordernumber.getText().toString();

					dialog_order.dismiss();
					boolean chk = Boolean.parseBoolean(rep_repcheck);
					if (chk) {

						if (custamername.isEmpty() && custamername == null) {
							AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
							myWebFetch.execute();

						} else {
							AsyncTaskForOrderListItem myWebFetch = new AsyncTaskForOrderListItem();
							myWebFetch.execute();
						}

					} else {
						AsyncTaskForOrderListItem myWebFetch = new AsyncTaskForOrderListItem();
						myWebFetch.execute();
					}

				}

			});
			dialog_order.show();

		} catch (Exception e) {

		}
	}

	/**
	 * Opens the customer picker dialog and binds listView1. The caller must set the adapter
	 * afterwards, which AsyncTaskForGetCustomars does right after calling this.
	 */
	void openTheThemedDialogSelectPantryList() {

		try {

			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);

			dialogselect = new SelectPantryList(ac, R.style.MyThemedDialogRinku);

			dialogselect.setTitle("Here's my title");
			TextView title = (TextView) dialogselect.findViewById(R.id.textView1);

			title.setText("SELECT CUSTOMAR ");
			listView1 = (ListView) dialogselect.findViewById(R.id.listView1);

			dialogselect.show();

		} catch (Exception e) {

		}
	}

	/**
	 * Fetches the rep's customers from GetRepCustomer using Login_Screen.rap_userid. It appends
	 * CustomerName and ID to namelist and idlist, which the picker adapter reads by position.
	 */
	class AsyncTaskForGetCustomars extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				GetMethodByIdClass.custid = Integer.parseInt(Login_Screen.rap_userid);
				GetMethodByIdClass.methodname = "GetRepCustomer/";

				GetMethodByIdClass.executeHttpPostForGet();
				responseText = GetMethodByIdClass.responseText;
				System.out.println("recive------->    " + responseText);

			} catch (Exception e) {
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {

				JSONArray settingdetail = new JSONArray(responseText);

				for (int i = 0; i < settingdetail.length(); i++) {
					JSONObject jsonobj = settingdetail.getJSONObject(i);
					namelist.add(jsonobj.getString("CustomerName"));
					idlist.add(jsonobj.getString("ID"));
				}
			} catch (Exception e) {

			}
			// The picker opens even when the fetch or parse failed, and then shows whatever
			// namelist holds.
			openTheThemedDialogSelectPantryList();
			listView1.setAdapter(new ImageAdapterSelectCategory(ac));

			progressDialog.dismiss();
		}
	}

	/**
	 * Picker rows over namelist. idlist must stay index-aligned with it, because a click reads
	 * both at the same position.
	 */
	public class ImageAdapterSelectCategory extends BaseAdapter {

		public ImageAdapterSelectCategory(Context c) {
		}

		public int getCount() {
			return namelist.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		class ViewHolder {
			int postion;
			TextView textname;

			View view;
		}

		public View getView(final int position, final View convertView, final ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			View view = inflater.inflate(R.layout.list_row_pantrylist, null);

			vh.textname = (TextView) view.findViewById(R.id.textView1);
			vh.textname.setText(namelist.get(position));

			view.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {

					// Choosing a customer updates custamerid and stores the name, id and Rapcheck
					// value in SELECTED_CUSTOMAR so later screens see the choice. It then places
					// the order for that customer.
					Search_bycust_Large.appusername = namelist.get(vh.postion).toString();
					custamerid = idlist.get(vh.postion).toString();
					System.out.println("custrlist id      " + idlist.get(vh.postion).toString());
					dialogselect.dismiss();
					pref0 = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE);

					SharedPreferences.Editor editor1 = pref0.edit();
					editor1.putString("User_name", namelist.get(vh.postion).toString());
					editor1.putString("Rapcheck", repcheck);
					editor1.putString("User_id", custamerid);
					editor1.commit();
					AsyncTaskForOrderListItem myWebFetch = new AsyncTaskForOrderListItem();
					myWebFetch.execute();
				}
			});
			return view;

		}

	}

	/**
	 * Offers today or a picked date. setCurrentDateOnView first resets year, month and day to
	 * today, because the date picker opens on those fields and onDateSet overwrites them. Today
	 * clears date_for_order and moves on to the order-number dialog.
	 */
	void openTheThemedDialogSelectDate() {

		try {
			setCurrentDateOnView();

			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);

			dialogdate = new Select_date_large(this, R.style.MyThemedDialogRinku);

			dialogdate.setTitle("Here's my title");
			final TextView today = (TextView) dialogdate.findViewById(R.id.textcode);
			final TextView selectdate = (TextView) dialogdate.findViewById(R.id.selectdate);

			selectdate.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					dialogdate.dismiss();
					// 999 is DATE_DIALOG_ID, which onCreateDialog maps to the date picker.
					showDialog(999);

				}
			});

			today.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					date_for_order = "";
					dialogdate.dismiss();
					openTheThemedDialog();

				}
			});

			dialogdate.show();

		} catch (Exception e) {

		}
	}

	/**
	 * Loads today's date into year, month and day. month is Calendar's 0-based value, so March is
	 * 2.
	 */
	public void setCurrentDateOnView() {
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

		System.out.println("year  " + year + "month  " + month + "day" + day);

	}

	/**
	 * Only DATE_DIALOG_ID yields a dialog, built on the current year, month and day fields. Other
	 * ids return null.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, datePickerListener, year, month, day);

		}

		return null;

	}

	static final int DATE_DIALOG_ID = 999;

	/**
	 * Accepts a picked date only when these comparisons place it after today, and writes it as
	 * unpadded month-day-year text; otherwise date_for_order becomes empty. The order-number
	 * dialog opens either way.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			int crunt_day = day;
			int crunt_month = month;
			int crunt_year = year;
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;

			// The picked month becomes 1-based here, while crunt_month keeps the 0-based value
			// stored earlier. Example: today is day 10 of March (month field 2) and day 12 of
			// March is picked. month becomes 3, the third test passes (12 > 10, 3 >= 2, same
			// year), and date_for_order becomes "3-12-" followed by the year.
			month = month + 1;

			if (month > crunt_month && year > crunt_year) {
				date_for_order = month + "-" + day + "-" + year;
				System.out.println("check    crunt_month>month && crunt_year>year");
			} else if (month < crunt_month && year > crunt_year) {
				date_for_order = month + "-" + day + "-" + year;
				System.out.println("check    crunt_month<month && crunt_year>year");
			} else if (day > crunt_day && month >= crunt_month && year >= crunt_year) {
				date_for_order = month + "-" + day + "-" + year;
				System.out.println("check    crunt_day>day && crunt_month>=month && crunt_year>=year");
			} else {
				date_for_order = "";
			}
			System.out.println("jordan final date   " + date_for_order);

			openTheThemedDialog();

		}
	};

	/**
	 * Builds the category product dialog. AsyncTaskForGetProductCategories fills the spinner, and
	 * selecting a category starts AsyncTaskForFilterProducts. Back finishes the whole activity as
	 * well as closing the dialog.
	 */
	void openTheThemedDialogForProduct() {

		try {

			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialog = new New_order(this, R.style.MyThemedDialogRinku);

			dialog.setTitle("Here's my title");
			main_layerForGive = (LinearLayout) dialog.findViewById(R.id.linearLayoutOne);
			relativeLayout1 = (RelativeLayout) dialog.findViewById(R.id.relativeLayout1);
			LinearLayout ffff = (LinearLayout) dialog.findViewById(R.id.main);
			ffff.requestFocus();

			noitems = (TextView) dialog.findViewById(R.id.noitems);

			spinerfor_category = (Spinner) dialog.findViewById(R.id.spinner1);
			listmainforproduct = (ListView) dialog.findViewById(R.id.listView1);

			dialog.setOnKeyListener(new Dialog.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						finish();

						dialog.dismiss();

					}
					return true;
				}
			});
			spinerfor_category.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

					// car1arry_id and filteridarry are read at the spinner position, so the filter
					// list must be at least as long as the category list for this lookup to
					// succeed.
					CategoryId = car1arry_id.get(arg2);
					FilterId = String.valueOf(filteridarry.get(arg2));
					FilterText = "";
					productnamelist.clear();
					porductfilteridlist.clear();
					productidlist.clear();

					AsyncTaskForFilterProducts myWebFetch1 = new AsyncTaskForFilterProducts();
					myWebFetch1.execute();
					// The task has only been started, so productnamelist is still empty when
					// copied here and itemlist ends up empty. The task's onPostExecute appends the
					// fetched names and rebinds the list.
					itemlist.clear();
					for (int i = 0; i < productnamelist.size(); i++) {
						itemlist.add(productnamelist.get(i));
					}

					listmainforproduct.setAdapter(new ImageAdapterforProduct(ac));

					// Resets every filter tab from index 1 on to the unselected background. Each
					// tab is found by using its filter id as a view id.
					for (int j = 1; j < filteridarry.size(); j++) {
						View innerBtn = main_layerForGive.findViewById(filteridarry.get(j));
						innerBtn.setBackgroundResource(R.drawable.tab2);
					}

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});
			dialog.show();

		} catch (Exception e) {

		}

	}

	/**
	 * Fetches the products of CategoryId through GetProductsByCategory, passing the category id in
	 * the custid field. It appends names, ids, filter names and filter ids to the parallel product
	 * lists.
	 */
	class AsyncTaskForFilterProducts extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBarForGetProductFilters();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {

				GetMethodByIdClass.methodname = "GetProductsByCategory/";

				GetMethodByIdClass.custid = Integer.parseInt(CategoryId);

				GetMethodByIdClass.executeHttpPostForGet();
				FilterProductsresponseText = GetMethodByIdClass.responseText;

				System.out.println("FilterProducts Recive------>     " + FilterProductsresponseText);

			} catch (Exception e) {
				System.out.println("jordan check 1   " + e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			try {
				JSONArray jsonarray;
				jsonarray = new JSONArray(FilterProductsresponseText);
				System.out.println("product result     " + jsonarray);

				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobj = jsonarray.getJSONObject(i);
					productnamelist.add(jsonobj.getString("ProductName"));
					productidlist.add(jsonobj.getString("ID"));
					prodctfiltrlist.add(jsonobj.getString("FilterName"));
					porductfilteridlist.add(Integer.parseInt(jsonobj.getString("FilterId")));
				}
			} catch (Exception e) {
				System.out.println("jordan check 2   " + e);
			}

			for (int i = 0; i < productnamelist.size(); i++) {
				itemlist.add(productnamelist.get(i));
			}
			listmainforproduct.setAdapter(new ImageAdapterforProduct(ac));

			// Uses its own progress dialog field, so it does not close a spinner shown by another
			// task.
			progressDialogForGetProductFilters.dismiss();
		}
	}

	public void showProgressBarForGetProductFilters() {
		progressDialogForGetProductFilters = new ProgressDialog(ac);
		progressDialogForGetProductFilters.setTitle("Processing");
		progressDialogForGetProductFilters.setMessage("Please wait.....");
		progressDialogForGetProductFilters.setCancelable(false);
		progressDialogForGetProductFilters.setIndeterminate(true);
		progressDialogForGetProductFilters.show();

	}

	/**
	 * Fetches categories and then filters in sequence on the background thread, and a failure in
	 * the first call skips the second. The results fill the category and filter lists and bind the
	 * spinner, whose selection drives AsyncTaskForFilterProducts.
	 */
	class AsyncTaskForGetProductCategories extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				executeHttpPostForGetProductCategories();
				executeHttpPostForGetProductFilters();

			} catch (Exception e) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			JSONArray jsonarray, jsonarray2;
			try {
				jsonarray = new JSONArray(responseText);
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobj = jsonarray.getJSONObject(i);
					car1arry.add(jsonobj.getString("CategoryName"));
					car1arry_id.add(jsonobj.getString("CategoryID"));
				}
				jsonarray2 = new JSONArray(responseText_for_GetProductFilters);
				for (int i = 0; i < jsonarray2.length(); i++) {
					JSONObject jsonobj = jsonarray2.getJSONObject(i);
					filternamearry.add(jsonobj.getString("FilterName"));
					filteridarry.add(Integer.parseInt(jsonobj.getString("FilterID")));
				}

			} catch (Exception e) {
			}

			// The spinner uses car1arry directly, so its entries follow the order of the response.
			ArrayAdapter<String> career1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinnertext, car1arry);
			career1.setDropDownViewResource(R.layout.spinnerrowforselection);
			spinerfor_category.setAdapter(career1);

			progressDialog.dismiss();
		}
	}

	/**
	 * Posts the filter text as a UTF-8 body labelled as a form to FilterProducts and stores the
	 * reply in FilterProductsresponseText. Errors are printed, and the previous reply is returned.
	 */
	public String executeHttpPostForFilterProducts(String fil) throws Exception {

		try {
			HttpClient client = new DefaultHttpClient();
			String URL_HE = Url_class.URL + "FilterProducts";
			System.out.println(URL_HE);
			HttpPost request = new HttpPost(URL_HE);

			StringEntity entity = new StringEntity(fil, "UTF-8");
			entity.setContentType("application/x-www-form-urlencoded");
			request.setEntity(entity);

			HttpResponse res = client.execute(request);
			HttpEntity entityy = res.getEntity();
			FilterProductsresponseText = EntityUtils.toString(entityy);

		} catch (Exception e) {
			System.out.println("jordan check   " + e);
		}
		return FilterProductsresponseText;
	}

	/**
	 * Plain GET to GetProductCategories. The reply lands in responseText, which
	 * AsyncTaskForGetProductCategories parses.
	 */
	public String executeHttpPostForGetProductCategories() throws Exception {

		try {
			HttpClient client = new DefaultHttpClient();
			String URL_HE = Url_class.URL + "GetProductCategories";
			System.out.println(URL_HE);
			HttpGet request = new HttpGet(URL_HE);

			HttpResponse res = client.execute(request);
			HttpEntity entityy = res.getEntity();
			responseText = EntityUtils.toString(entityy);
			System.out.println("Categoryes_Recive------>      " + responseText);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseText;
	}

	/**
	 * GET to GetProductFilters. The reply is stored in responseText_for_GetProductFilters for the
	 * categories task to parse.
	 */
	public String executeHttpPostForGetProductFilters() throws Exception {

		try {
			HttpClient client = new DefaultHttpClient();
			String URL_HE = Url_class.URL + "GetProductFilters";
			System.out.println(URL_HE);
			HttpGet request = new HttpGet(URL_HE);

			HttpResponse res = client.execute(request);
			HttpEntity entityy = res.getEntity();
			responseText_for_GetProductFilters = EntityUtils.toString(entityy);
			System.out.println("Categoryes_Recive------>      " + responseText_for_GetProductFilters);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseText_for_GetProductFilters;
	}

	/**
	 * Reports true when the mobile or Wi-Fi network is connected or connecting, and false in every
	 * other state.
	 */
	public final boolean isInternetOn() {

		boolean connected = false;
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
			connected = true;
		} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {
		}
		return connected;
	}

	/**
	 * Formats with comma grouping and exactly two decimals but no required integer digit: 1234.5
	 * gives "1,234.50" and 0.5 gives ".50".
	 */
	public String formatFigureToTwoPlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("#,###,###.00");
		return myFormatter.format(value);
	}

	/**
	 * Order-level comment rows over GlobalClassForThisApp.commentlist and commentidlist.
	 * selected_comment_pos marks the ticked row, and a tick also loads temp_comnt and
	 * temp_comntid.
	 */
	public class ImageAdapterforComments extends BaseAdapter {

		public ImageAdapterforComments(Context c) {
		}

		public int getCount() {
			return GlobalClassForThisApp.commentlist.size();

		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		class ViewHolder {
			int postion;
			TextView textname, del_tex;
			ImageView checkBox1;
			RelativeLayout del_lay;

			View view;

		}

		public View getView(final int position, final View convertView, final ViewGroup parent) {
			inflater = LayoutInflater.from(ac);

			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;

			View view = inflater.inflate(R.layout.comment_rowlarge, null);
			vh.del_tex = (TextView) view.findViewById(R.id.del_tex);
			vh.del_lay = (RelativeLayout) view.findViewById(R.id.del_lay);
			vh.textname = (TextView) view.findViewById(R.id.textView1);
			vh.checkBox1 = (ImageView) view.findViewById(R.id.imgTick);

			vh.textname.setText(GlobalClassForThisApp.commentlist.get(position));
			if (selected_comment_pos == position) {
				vh.checkBox1.setImageResource(R.drawable.selected);

				temp_comnt = GlobalClassForThisApp.commentlist.get(position);
				temp_comntid = GlobalClassForThisApp.commentidlist.get(position);
				// previous_check records whether the selected row was drawn while the dialog had
				// just been opened from the comment field. Cancel uses it to decide whether to
				// restore store_pos.
				if (pop_up_open) {
					previous_check = true;
				} else {
					previous_check = false;
				}

			} else {
				vh.checkBox1.setImageResource(R.drawable.deselected);

			}
			// Delete stores the comment id and the DeleteCustomerComments method for
			// AsyncTaskForDeleteOrderComment. It then closes the dialog and drops the row from
			// both global lists at the same index.
			vh.del_tex.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle(" ");
					alertDialogBuilder.setMessage("Do you want to delete this comment?").setCancelable(true).setPositiveButton("YES", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							delete_comment = GlobalClassForThisApp.commentidlist.get(vh.postion);

							method = "DeleteCustomerComments";
							dialog_comment.cancel();
							GlobalClassForThisApp.commentidlist.remove(vh.postion);

							GlobalClassForThisApp.commentlist.remove(vh.postion);

							AsyncTaskForDeleteOrderComment myWebFetch = new AsyncTaskForDeleteOrderComment();
							myWebFetch.execute();
							alertDialog.dismiss();

						}
					}).setNegativeButton("NO", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							alertDialog.dismiss();

						}
					});
					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
			});
			view.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					ViewHolder vh1 = (ViewHolder) v.getTag(R.layout.check_out_row);
					final int action = event.getAction();
					int postion = vh.postion;
					switch (action) {
					case MotionEvent.ACTION_DOWN:
						action_down_x = (int) event.getX();
						Log.d("action", "ACTION_DOWN - ");
						break;
					case MotionEvent.ACTION_MOVE:
						Log.d("action", "ACTION_MOVE - ");
						action_up_x = (int) event.getX();

						difference = action_down_x - action_up_x;

						break;

					case MotionEvent.ACTION_UP:
						pop_up_open = false;
						Log.d("action", "ACTION_UP - ");
						// Here a tap allows up to 19 px of leftward movement, whereas the product
						// list needs exactly none. Rightward movement under 20 px counts as
						// neither a tap nor a swipe.
						if (difference >= 0 && difference < 20) {
							selected_comment_pos = vh.postion;
							if (vh.checkBox1.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.deselected).getConstantState())) {
								vh.checkBox1.setImageResource(R.drawable.selected);

								temp_comnt = GlobalClassForThisApp.commentlist.get(vh.postion);
								temp_comntid = GlobalClassForThisApp.commentidlist.get(vh.postion);
							} else {
								// Unticking clears both the selection index and the pending
								// choice.
								selected_comment_pos = 10000;
								vh.checkBox1.setImageResource(R.drawable.deselected);

								temp_comnt = "jordan";
								temp_comntid = "";

							}

							notifyDataSetChanged();
						}
						if (difference > 20) {

							vh.del_lay.setVisibility(View.VISIBLE);
						}
						if (difference < -20) {
							vh.del_lay.setVisibility(View.GONE);

						}
						action_down_x = 0;
						action_up_x = 0;
						difference = 0;
						break;
					}
					return true;
				}
			});
			return view;
		}

	}

	/**
	 * Posts {"CommentID": delete_comment} to the service named by method through PostMethodClass.
	 * It then reopens the dialog the delete came from: the order comment dialog for
	 * DeleteCustomerComments, the product comment dialog otherwise. The local row is already gone,
	 * and the reply is only printed.
	 */
	class AsyncTaskForDeleteOrderComment extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				JSONObject object = new JSONObject();

				object.put("CommentID", delete_comment);

				String ss = object.toString();
				System.out.println("jordan ggiiii   " + ss);

				// PostMethodClass is configured through its static methodname before
				// executeHttpPostFor runs.
				PostMethodClass.methodname = method;
				String response = PostMethodClass.executeHttpPostFor(ss);
				System.out.println("delete comment  response    " + response);

			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			progressDialog.dismiss();

			if (method.matches("DeleteCustomerComments")) {
				try {
					dialog_comment.dismiss();

					openTheThemedDialogForComment();
				} catch (Exception ex) {
					openTheThemedDialogForComment();
				}
			} else {
				try {
					dialog_comment.dismiss();

					ProductComment();
				} catch (Exception ex) {
					ProductComment();
				}
			}
		}
	}

	/**
	 * Adds a typed order comment to the global comment lists with id "0", after rejecting empty
	 * text and exact duplicates. The list adapter is replaced so that the new row appears, but the
	 * comment is not selected by this.
	 */
	void openDialogForEditBox_ofComment() {
		try {

			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialog_editcomment = new Edit_Box_large(this, R.style.MyThemedDialogRinku);

			dialog_editcomment.setTitle("Here's my title");
			addcomment = (EditText) dialog_editcomment.findViewById(R.id.ed_comment);
			done = (Button) dialog_editcomment.findViewById(R.id.btndone);

			done.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (!addcomment.getText().toString().matches("")) {
						for (int i = 0; i < GlobalClassForThisApp.commentlist.size(); i++) {
							if (addcomment.getText().toString().equals(GlobalClassForThisApp.commentlist.get(i))) {
								comenccheck = true;
								break;
							} else {
								comenccheck = false;
							}

						}
						if (comenccheck) {
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
							alertDialogBuilder.setTitle(" ");
							alertDialogBuilder.setMessage("Comment allready exist please select from list!").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									alertDialog.dismiss();
									dialog_editcomment.dismiss();

								}
							});
							alertDialog = alertDialogBuilder.create();
							alertDialog.show();

						} else {

							// Done treats the id "nothing" as no choice, so pressing Done before
							// picking a row clears the order comment field.
							temp_comntid = "nothing";
							// The adapter is cleared before the add and set again after it,
							// forcing the list to rebuild with the new row.
							listView_comment.setAdapter(null);
							GlobalClassForThisApp.commentlist.add(addcomment.getText().toString());
							GlobalClassForThisApp.commentidlist.add("0");
							dialog_editcomment.dismiss();
							listView_comment.setAdapter(new ImageAdapterforComments(ac));

						}

					} else {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
						alertDialogBuilder.setTitle(" ");
						alertDialogBuilder.setMessage("You missed  the comment please add before click on done").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								alertDialog.dismiss();
							}
						});
						alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					}

				}

			});
			dialog_editcomment.show();

		} catch (Exception e) {

		}

	}

	/**
	 * Strips the brackets from the stored day list and, for each digit it contains, sets a marker
	 * in Date.getDay() numbering: 1 sets sun to 0, 2 sets mon to 1, and so on up to 7 setting sat
	 * to 6. contains tests substrings, so "[2,5]" sets mon to 1 and thu to 4 and leaves the others
	 * at 10.
	 */
	void permitedDays() {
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
	 * Shows the NotAllowd dialog, whose close button dismisses it. Errors while building it are
	 * swallowed.
	 */
	void openTheThemedDialogNotAllowd() {

		try {

			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);

			not_allowd = new NotAllowd(ac, R.style.MyThemedDialogRinku);
			Button texhed = (Button) not_allowd.findViewById(R.id.close);
			texhed.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {

					not_allowd.dismiss();

				}
			});
			not_allowd.show();

		} catch (Exception e) {

		}
	}

	/**
	 * Builds the order comment dialog over the global comment lists. Cancel restores the previous
	 * selection when one was showing on open. Done copies the pending choice to commentstr and
	 * commentidstr and shows it in editText1, and the add button opens the new-comment box.
	 */
	void openTheThemedDialogForComment() {
		try {

			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialog_comment = new Comment_box_large(this, R.style.MyThemedDialogRinku);

			dialog_comment.setTitle("Here's my title");
			listView_comment = (ListView) dialog_comment.findViewById(R.id.listView1);
			addcommentbt = (ImageView) dialog_comment.findViewById(R.id.addcomment);
			imgcancel = (ImageView) dialog_comment.findViewById(R.id.imgCancel);
			imgDone = (ImageView) dialog_comment.findViewById(R.id.imgDone);

			listView_comment.setAdapter(new ImageAdapterforComments(ac));

			dialog_comment.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						dialog_comment.dismiss();
					}
					return true;
				}
			});

			imgcancel.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					if (previous_check) {
						// store_pos holds the index saved by the last Done, and 1000 means no
						// selection.
						selected_comment_pos = store_pos;
					} else {
						selected_comment_pos = 1000;
					}

					temp_comnt = "jordan";
					dialog_comment.dismiss();

				}
			});

			imgDone.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					GlobalClassForThisApp.commentstr = temp_comnt;
					GlobalClassForThisApp.commentidstr = temp_comntid;

					// A pending id of "nothing" or the marker text counts as no comment and clears
					// editText1. Otherwise the choice is shown and its index is kept in store_pos
					// for a later Cancel.
					if (GlobalClassForThisApp.commentidstr != "nothing" && GlobalClassForThisApp.commentstr != "jordan") {
						dialog_comment.dismiss();

						store_pos = selected_comment_pos;
						temp_comnt = "jordan";
						editText1.setText(GlobalClassForThisApp.commentstr);

					} else {
						dialog_comment.dismiss();

						temp_comnt = "jordan";
						editText1.setText("");

					}

				}
			});

			addcommentbt.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					openDialogForEditBox_ofComment();

				}
			});

			dialog_comment.show();
		} catch (Exception e) {
		}

	}

	/**
	 * finish() runs before the default back handling, and the transition is applied afterwards so
	 * closing uses the same animation pair as opening.
	 */
	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();

		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
	}

	public void top2bottom(View v) {

	}

	public void bottom2top(View v) {

	}

	/**
	 * Opens the menu screen. The other three direction handlers do nothing.
	 */
	public void left2right(View v) {
		Intent intn = new Intent(getApplicationContext(), Menue_View.class);
		startActivity(intn);
	}

	public void right2left(View v) {

	}
}
