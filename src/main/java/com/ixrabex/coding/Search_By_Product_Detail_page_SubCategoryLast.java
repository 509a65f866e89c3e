/*
 * Shows the products of one subcategory, lets the user search all products by text, and turns taps
 * on a product row into cart, pantry-list and special-price actions. Each background task posts
 * JSON to the server and fills a set of parallel per-row lists, where index i always describes the
 * same product. AdapterForMainListItems then draws rows from those lists. A cart tap needs an
 * order date first: the calendar fragment asks for one, its listener confirms it, and then
 * orderMethod writes the item into the shared cart lists in GlobalClassForThisApp. Pantry and
 * special-price actions may first ask a representative to pick a customer, and that choice is
 * saved to the SELECTED_CUSTOMAR preferences, which later tasks read again.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldator.ActivitySwipeDetector;
import com.beldator.GetMethodByIdClass;
import com.beldator.GlobalClassForThisApp;
import com.beldator.ImageLoader_Product;
import com.beldator.Login_Screen;
import com.beldator.NewPantryList;
import com.beldator.NotAllowd;
import com.beldator.Place_Order;
import com.beldator.PostMethodClass;
import com.beldator.R;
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
 * Swipes on the main layout reach the SwipeInterface callbacks through ActivitySwipeDetector. Only
 * a left-to-right swipe does anything.
 */
public class Search_By_Product_Detail_page_SubCategoryLast extends FragmentActivity
		implements SwipeInterface {
	static boolean searchcheck = false;
	/**
	 * Static, so it keeps its value across instances of this screen. It is set once a customer is
	 * picked in the pantry flow, and onResume then keeps the menu button visible even in search
	 * mode.
	 */
	static boolean customarcheck = false;

	private LayoutInflater inflater = null;

	/**
	 * Rows come from this list: the adapter's getCount is its size, and each load copies it from
	 * productnamelist. A row's position is therefore also the index into every per-product list
	 * below.
	 */
	private ArrayList<String> itemlist = new ArrayList<String>();

	Activity ac;
	int spin_pos = 0;
	String prry_tex_heding, qtystr, description, giveID, uri,
			new_pantry_name, new_pantry_responce, Err;

	/**
	 * The per-product lists from here on are parallel. Each load appends one element to each of
	 * them from the same FilterProducts entry, and they are cleared together before a reload.
	 * Customarid_list is the exception, since it pairs with namelist for the customer picker.
	 */
	private ArrayList<String> product_qty_list = new ArrayList<String>();
	private ArrayList<String> productnamelist = new ArrayList<String>();

	private ArrayList<String> product_comment_list = new ArrayList<String>();
	private ArrayList<String> productidlist = new ArrayList<String>();
	private ArrayList<String> prodctfiltrlist = new ArrayList<String>();
	private ArrayList<Integer> porductfilteridlist = new ArrayList<Integer>();
	private ArrayList<String> productidlist_clone = new ArrayList<String>();
	private ArrayList<String> productumovallist = new ArrayList<String>();
	private ArrayList<String> productgoodslist = new ArrayList<String>();
	private ArrayList<String> prodctcodelist = new ArrayList<String>();
	private ArrayList<String> porductdescriptionlist = new ArrayList<String>();
	private ArrayList<String> porductpricelist = new ArrayList<String>();
	private ArrayList<String> porductimageViewlist = new ArrayList<String>();
	/**
	 * Customer ids for the picker, kept in step with namelist because AsyncTaskForGetCustomars
	 * clears and fills both together.
	 */
	private ArrayList<String> Customarid_list = new ArrayList<String>();
	private ArrayList<String> porductspacialpricelist = new ArrayList<String>();
	private ArrayList<String> companycost = new ArrayList<String>();
	ArrayList<Boolean> porductisspaciallist = new ArrayList<Boolean>();
	private ArrayList<String> porductIsAvailablelist = new ArrayList<String>();
	private ArrayList<Integer> UnitId = new ArrayList<Integer>();
	private ArrayList<String> product_cat_id_list = new ArrayList<String>();
	/**
	 * Both order-unit lists start at "000" for every row. They change only when the user cycles
	 * the unit on that row, and orderMethod copies them into the cart.
	 */
	private ArrayList<String> odrer_uomlist = new ArrayList<String>();
	private ArrayList<String> order_id_uomlist = new ArrayList<String>();
	/**
	 * Scratch lists holding the units of one category. They are overwritten on every getView call
	 * and every unit tap, so they only describe the row handled last.
	 */
	public ArrayList<String> UnitName_list = new ArrayList<String>();
	public ArrayList<String> UnitId_list = new ArrayList<String>();

	/**
	 * Set once a text search has run. After a special price is posted, the list is reloaded by
	 * search instead of by category, so the user stays on the search results.
	 */
	boolean addspcl_check_text = false;
	String Error = "";

	EditText type_cut, enter_weight, speciel_instruction;
	TextView nameuser, no_order;
	LinearLayout main_layerForGive;
	ListView listView1, listview_customar;
	TextView itemval, codeval, noitems, line;
	TextView pro_estimate_price;

	Select_Pantry_large dialogselect;
	SpacialPrice_Dialog_large dialog1;
	String unitbotomstr, tgoodsstr, tuomstr, textqtystr, noticeordercutofftime,
			noticeordercutoffyear, day_str, month_str, namestr, prodid_str,
			spacial_pricestr, spcl_price_str, cstrid_str, dolpricestr,
			imagestr, itemid, responseText,
			FilterProductsresponseText, GetSpecialProductsresponseText,
			responseText_for_all, SubCategoryId, OrderedProductsresponseText,
			ordered_err, FilterId, FilterText,
			responseText_for_GetProductFilters, pro_spcl_price,
			pro_code, pro_filter, pro_id, pro_price, pro_umo, pro_desc,
			pro_isavlable, pro_name, codestr, vhqty,
			MainCategoryId, usr_imagee, usr_images, msg, preitemid, pricetext,
			uomtext, pantry, idstr, pices_and_weight, pro_com_price,
			pro_image, productnamestr, response, spcial_save_pri;
	String CategoryId = "0";
	private String rep_custamername, rep_usr_image, usr_image, rep_repcheck,
			repcheck;
	EditText name, spacial_price, editText1, editText4;
	ImageView walcomuser, slidebut, infoofproduct,
			switch1, cart, img_cart_fragment;
	RelativeLayout headers, headers_cust, cartLayout;
	Button ok, skip, button1;
	TextView txt_cart_quantity;
	/**
	 * click_postion is the row whose cart button was tapped, read later by orderMethod.
	 * spacilpostion is the row whose price is being overridden.
	 */
	int click_postion, spacilpostion;
	ListView list_products, ordered_list;
	ImageLoader_Product imageLoader;
	final Context context = this;
	private SharedPreferences pref, pref1, pref0;
	/**
	 * uniqcheck is reset on each cart tap and set in orderMethod when the product code is already
	 * in the cart. That choice decides between updating the entry and appending a new one.
	 */
	boolean uniqcheck = false, ed_serch_check = false;
	/**
	 * The three pantry lists are parallel: name, id and Err value for each non-default pantry
	 * list. The fetch tasks append to them, so callers clear them before fetching again.
	 */
	ArrayList<String> pantrylistname = new ArrayList<String>();
	ArrayList<String> pantry_listid = new ArrayList<String>();
	ArrayList<String> pantry_err = new ArrayList<String>();
	ArrayList<String> namelist = new ArrayList<String>();
	ArrayList<String> idlist = new ArrayList<String>();
	/**
	 * thistime becomes IsAlwaysApply in the special-price post. addspcl_check tells the customer
	 * picker whether a choice returns to the special-price flow or continues the pantry flow.
	 */
	boolean thistime = false, spclch = false, addspcl_check = false;
	boolean compchk = false;
	boolean pro_isspcl_price = false;
	boolean spiner_postion;
	AlertDialog alertDialog;
	MyDialog_Large dialog;
	Spacial_price_dialog_Large dialogprice;
	Pices_weight_big dialogpricef;
	NotAllowd not_allowd;
	AlertDialog.Builder alertDialog1;
	/**
	 * Each task shows and dismisses one of these. progressDialog serves the special-price,
	 * customer and add-item tasks, progressDialog1 the pantry tasks, progressDialogser the search,
	 * and the last one the category loads.
	 */
	private ProgressDialog progressDialog, progressDialog1, progressDialogser,
			progressDialogForGetProductFilters;
	boolean item_click = false, chktrue = false;
	private String custamername, dayspermitted;
	/**
	 * "0" means no customer is selected. Search-mode flows test for it with matches("0") and ask
	 * for a customer first.
	 */
	private String custamerid = "0", rep_custamerid = "0";
	private NewPantryList dialogforpantry;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_by_product_detail_page_subcategorylast);
		findViewById(R.id.mainlay).setOnTouchListener(new ActivitySwipeDetector(this));

		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);

		LinearLayout ffff = (LinearLayout) findViewById(R.id.main);
		ffff.requestFocus();

		// pref1 holds the logged-in user, the representative, the order cut-off values and the
		// login id. pref holds the customer currently selected.
		pref1 = getSharedPreferences("LOGINUSER", MODE_PRIVATE);
		pref1.edit();

		rep_custamername = pref1.getString("Rap_User_name", "0");
		rep_custamerid = pref1.getString("Rap_User_id", "0");
		rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");

		// The cut-off date is split on spaces in dateView. The day is expected at index 1 and an
		// English month name at index 2.
		noticeordercutoffdate = pref1.getString("NoticeOrderCutOffDate", "0");
		login_user_id = pref1.getString("Login_User_Id", "0");
		dayspermitted = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE).getString("Rap_DaysPermitted", "0");
		noticeordercutoffyear = pref1.getString("NoticeOrderCutOffYear", "0");
		noticeordercutofftime = pref1.getString("NoticeOrderCutOffTime", "0");

		// This must come after dayspermitted is read above. It sets the blocked weekdays that the
		// calendar listener checks.
		permitedDays();

		pref = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);

		custamername = pref.getString("User_name", "0");
		custamerid = pref.getString("User_id", "0");
		repcheck = pref.getString("Rapcheck", "0");
		usr_image = pref.getString("User_Image", "0");

		// If any step of view setup throws, the catch at the end sends the user to the login
		// screen and clears the task stack.
		try {
			slidebut = (ImageView) findViewById(R.id.slidebut);
			slidebut.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intn = new Intent(getApplicationContext(),
							Menue_View.class);
					startActivity(intn);
				}
			});

			line = (TextView) findViewById(R.id.line);
			noitems = (TextView) findViewById(R.id.noitems);
			ac = this;
			headers_cust = (RelativeLayout) findViewById(R.id.headers_cust);
			headers = (RelativeLayout) findViewById(R.id.headers);

			headers.setVisibility(View.INVISIBLE);
			headers_cust.setVisibility(View.INVISIBLE);

			cartLayout = (RelativeLayout) findViewById(R.id.cartLayout);

			img_cart_fragment = (ImageView) findViewById(R.id.img_cart_fragment);
			txt_cart_quantity = (TextView) findViewById(R.id.txt_cart_quantity);

			// The badge shows the number of cart entries, counted as the size of
			// cart_list_item_code. The cart layout is hidden while that count is 0.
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
							Cart_page_large.class);
					startActivity(intn);
				}
			});

			imageLoader = new ImageLoader_Product(ac);

			Intent ine = getIntent();
			// Both ids are later parsed with Integer.parseInt in the category tasks. If either is
			// missing or not numeric, the parse throws inside the task's try, and no request is
			// sent.
			SubCategoryId = ine.getStringExtra("sub_cat");
			MainCategoryId = ine.getStringExtra("main_cat");
			System.out.println("jai mata di        " + SubCategoryId);

			TextView cat = (TextView) findViewById(R.id.cat);
			TextView subcat = (TextView) findViewById(R.id.subcat);
			cat.setText(ine.getStringExtra("catname"));
			subcat.setText(ine.getStringExtra("subcatname"));

			// The subcategory label goes back to the previous screen, while the category label
			// opens the category page as a new activity.
			subcat.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
			cat.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intn = new Intent(getApplicationContext(),
							Search_By_Product_Detail_page_Category.class);
					startActivity(intn);
				}
			});

			list_products = (ListView) findViewById(R.id.listView1);

			// The first load starts before the search box is wired. It reads only the intent ids
			// and the saved customer, not editText1.
			new AsyncTaskForFilterProducts().execute();

			editText1 = (EditText) findViewById(R.id.editText1);
			editText1.setOnKeyListener(new OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Only ACTION_DOWN of Enter is handled, so one key press starts one search.
					// Returning true consumes the event, so Enter does not also reach the text
					// field.
					if ((event.getAction() == KeyEvent.ACTION_DOWN)
							&& (keyCode == KeyEvent.KEYCODE_ENTER)) {
						// Every per-row list is cleared first because the load tasks append.
						// Without this, the search results would be added after the old rows and
						// would no longer line up with itemlist.
						productnamelist.clear();
						product_comment_list.clear();
						UnitId.clear();
						productidlist.clear();
						prodctfiltrlist.clear();
						porductfilteridlist.clear();
						productidlist_clone.clear();
						productumovallist.clear();
						odrer_uomlist.clear();
						order_id_uomlist.clear();
						product_cat_id_list.clear();
						productgoodslist.clear();
						prodctcodelist.clear();
						porductdescriptionlist.clear();
						porductpricelist.clear();
						porductimageViewlist.clear();
						Customarid_list.clear();
						porductspacialpricelist.clear();
						companycost.clear();
						porductisspaciallist.clear();
						porductIsAvailablelist.clear();
						itemlist.clear();
						productidlist_clone.clear();
						product_qty_list.clear();

						hideKeyboard(v);
						addspcl_check_text = true;
						new AsyncTaskForSearch().execute();
						return true;
					}
					return false;
				}

			});

			ac = this;

			System.out.println("Search_PageLarge.searchcheck            "
					+ Search_PageLarge.searchcheck);

			// In search mode the menu button starts hidden. onResume then shows it once a customer
			// has been picked.
			if (Search_PageLarge.searchcheck) {
				slidebut.setVisibility(ImageView.GONE);
			} else {
				slidebut.setVisibility(ImageView.VISIBLE);
			}
			slidebut.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intn = new Intent(getApplicationContext(),
							Menue_View.class);
					startActivity(intn);
				}
			});

		} catch (Exception e1) {

			// The two flags start the login screen on a fresh task and drop this screen and
			// everything below it.
			Intent intn = new Intent(getApplicationContext(), Login_Screen.class);
			intn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intn);
		}

	}

	/**
	 * onResume always runs after onCreate, so the menu button's visibility is decided here: it
	 * shows outside search mode or once a customer is picked (customarcheck). The badge is
	 * refreshed because the cart may have changed on another screen.
	 */
	@Override
	protected void onResume() {
		if (customarcheck || !Search_PageLarge.searchcheck) {
			slidebut.setVisibility(ImageView.VISIBLE);
		} else {
			slidebut.setVisibility(ImageView.GONE);
		}

		txt_cart_quantity.setText(String
				.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));

		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
		} else {
			cartLayout.setVisibility(View.GONE);
		}
		super.onResume();
	}

	/**
	 * Builds and shows the pantry-list picker but sets no adapter. The caller sets
	 * ImageAdapterSelectCategory on listView1 after this returns, because listView1 is only
	 * assigned here.
	 */
	void openTheThemedDialogSelectPantryList() {
		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);

			dialogselect = new Select_Pantry_large(ac,
					R.style.MyThemedDialogRinku);
			dialogselect.setTitle("Here's my title");
			TextView texhed = (TextView) dialogselect
					.findViewById(R.id.textView1);
			texhed.setText("SELECT PANTRY LIST");

			listView1 = (ListView) dialogselect.findViewById(R.id.listView1);
			noitems = (TextView) dialogselect.findViewById(R.id.noitems);
			// With no pantry names, the "no items" text replaces the list. When there are names,
			// the list keeps its layout visibility.
			if (pantrylistname.size() < 1) {
				noitems.setVisibility(View.VISIBLE);
				listView1.setVisibility(View.GONE);
			} else {
				noitems.setVisibility(View.GONE);
			}
			dialogselect.show();
		} catch (Exception e1) {
		}
	}

	/**
	 * Shows the customer picker over namelist and Customarid_list, which AsyncTaskForGetCustomars
	 * has just filled. A tap is then handled by ImageAdapterSelectCustomar.
	 */
	void openTheThemedDialogSelectCustomar() {
		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);

			dialogselect = new Select_Pantry_large(ac,
					R.style.MyThemedDialogRinku);
			dialogselect.setTitle("Here's my title");
			TextView texhed = (TextView) dialogselect
					.findViewById(R.id.textView1);
			texhed.setText("SELECT CUSTOMER ");

			listview_customar = (ListView) dialogselect
					.findViewById(R.id.listView1);
			listview_customar.setAdapter(new ImageAdapterSelectCustomar(ac));

			noitems = (TextView) dialogselect.findViewById(R.id.noitems);

			if (namelist.size() < 1) {
				noitems.setVisibility(View.VISIBLE);
				listview_customar.setVisibility(View.GONE);
			} else {
				noitems.setVisibility(View.GONE);
			}

			dialogselect.show();
		} catch (Exception e1) {
		}
	}

	public void showProgressBar1() {
		progressDialog1 = new ProgressDialog(ac);
		progressDialog1.setTitle("Processing...");
		progressDialog1.setMessage("Please wait.");
		progressDialog1.setCancelable(false);
		progressDialog1.setIndeterminate(true);
		progressDialog1.show();
	}

	/**
	 * Starts fetching any stored special price, then builds the price dialog. Both steps run on
	 * the UI thread, so spacial_price is assigned before the fetch's onPostExecute can run and
	 * write the price into it.
	 */
	void openTheThemedDialogForAddSpacial() {
		try {
			new AsyncTaskForGetSpacial_Price().execute();

			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);

			dialogprice = new Spacial_price_dialog_Large(this,
					R.style.MyThemedDialogRinku);
			dialogprice.setTitle("Here's my title");

			ImageView ok = (ImageView) dialogprice.findViewById(R.id.imageView1);
			ImageView skip = (ImageView) dialogprice
					.findViewById(R.id.imageView2);
			TextView textcode = (TextView) dialogprice
					.findViewById(R.id.textcode);

			spacial_price = (EditText) dialogprice.findViewById(R.id.editText1);

			textcode.setText("CODE: " + codestr);

			skip.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialogprice.dismiss();
				}
			});

			ok.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// matches("") is true only for an empty entry. Any other text, even spaces, is
					// accepted as the price.
					spacial_pricestr = spacial_price.getText().toString();
					if (spacial_pricestr.matches("")) {

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								context);
						alertDialogBuilder.setTitle("Oops!");
						alertDialogBuilder
								.setMessage("Please enter special price")
								.setCancelable(false)
								.setPositiveButton("Dismiss",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												alertDialog.dismiss();
											}
										});

						alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					} else {
						// In search mode with no customer chosen, the customer list is fetched
						// first. Because addspcl_check is true, the picker then opens
						// openTheThemedDialogSpacialprice itself.
						if (Search_PageLarge.searchcheck) {
							if (custamerid.matches("0")) {
								new AsyncTaskForGetCustomars().execute();
							} else {
								openTheThemedDialogSpacialprice();
							}
						} else {
							openTheThemedDialogSpacialprice();
						}
						// The entry dialog closes in both branches. The typed price stays in
						// spacial_pricestr for the next dialog and the post.
						dialogprice.dismiss();

					}

				}
			});

			dialogprice.show();
		} catch (Exception e1) {
		}
	}

	
	/**
	 * Sends a GET to GetSpecialPrice/{customer}/{product}. The body is stored in the shared
	 * responseText field and returned. Any exception, including a non-numeric customer id, is only
	 * printed, and the method then returns whatever responseText held before.
	 */
	public String executeHttpPostForGet() throws Exception {
		try {
			HttpClient client = new DefaultHttpClient();

			int usrid = Integer.parseInt(custamerid);

			String url = Url_class.URL + "GetSpecialPrice" + "/" + usrid + "/"
					+ preitemid;
			System.out.println(url);
			HttpGet request = new HttpGet(url);

			HttpResponse response = client.execute(request);

			HttpEntity entity1 = response.getEntity();
			responseText = EntityUtils.toString(entity1);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseText;

	}

	/**
	 * This is the copy that AsyncTaskForGetSpacial_Price calls. Its result lands in the same
	 * responseText field that the customer and pantry tasks also write.
	 */
	public String executeHttpPostForGetSpacialPrice() throws Exception {
		try {
			HttpClient client = new DefaultHttpClient();

			int usrid = Integer.parseInt(custamerid);

			String url = Url_class.URL + "GetSpecialPrice" + "/" + usrid + "/"
					+ preitemid;
			System.out.println(url);
			HttpGet request = new HttpGet(url);

			HttpResponse response = client.execute(request);

			HttpEntity entity1 = response.getEntity();
			responseText = EntityUtils.toString(entity1);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseText;

	}

	/**
	 * The pattern "00.00" keeps at least two integer digits, so 4.5 gives "04.50" and 12.5 gives
	 * "12.50". The row code uses a leading "0" as a test for values below 10. DecimalFormat
	 * formats with the default locale's decimal separator.
	 */
	public String formatFigureToTwoPlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("00.00");
		return myFormatter.format(value);
	}

	/**
	 * The pattern "0.00" keeps one integer digit and two decimals: 4.5 gives "4.50", 0.5 gives
	 * "0.50" and 12 gives "12.00". This is the text shown on rows after a "$".
	 */
	public String formatFigureToOnePlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("0.00");
		return myFormatter.format(value);
	}

	class AsyncTaskForGetSpacial_Price extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			System.out.println(custamerid + "     ggggggg    " + preitemid);
			try {
				executeHttpPostForGetSpacialPrice();
			} catch (Exception e) {
				e.printStackTrace();
			}

			System.out.println("SpecialPrice Recive------>     "
					+ responseText);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				// The reply is a JSON array. A non-array reply throws here and the catch leaves
				// the previous values in place. The "$" is stripped so parseDouble can read the
				// price: "$4.5" becomes "4.5" and is shown as "04.50".
				JSONArray settingdetail = new JSONArray(responseText);
				System.out.println("product result     " + responseText);
				for (int i = 0; i < settingdetail.length(); i++) {
					JSONObject jsonobj = settingdetail.getJSONObject(i);
					cstrid_str = jsonobj.getString("CustomerId");
					prodid_str = jsonobj.getString("ProductId");
					spcl_price_str = jsonobj.getString("SpecialPrice");
					spcl_price_str = spcl_price_str.replace("$", "");
				}
			} catch (Exception e) {
			}

			System.out.println(custamerid + "     ffffff     " + cstrid_str);

			// The stored price is only pre-filled when the response belongs to the current
			// customer and product. The loop keeps the last entry's values. equals() compares
			// the ids exactly and is false while no entry has been received.
			if (custamerid.equals(cstrid_str)
					&& String.valueOf(preitemid).equals(prodid_str)) {

				spacial_price.setText(formatFigureToTwoPlaces(Double
						.parseDouble(spcl_price_str)));
				// Puts the cursor after the pre-filled price, so typing continues at the end.
				spacial_price.setSelection(spacial_price.getText().length());
			}
			progressDialog.dismiss();
		}

	}

	/**
	 * Posts the entered special price for preitemid and the current customer, with RepId taken
	 * from the representative login. IsAlwaysApply is true for the apply button and false for
	 * this-order-only.
	 */
	class AsyncTaskForPostSpacial_Price extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			try {

				JSONObject object = new JSONObject();
				object.put("ID", 0);
				object.put("ProductId", preitemid);
				object.put("CustomerId", custamerid);
				object.put("SpecialPrice", spacial_pricestr);
				object.put("IsAlwaysApply", thistime);
				object.put("RepId", rep_custamerid);

				String str = object.toString();
				System.out.println("array for spacial price       " + str);

				// PostMethodClass keeps the method name and the reply in static fields. The name
				// must be set just before the call, and the reply must be read before another task
				// posts.
				PostMethodClass.methodname = "AddSpecialPrice";
				PostMethodClass.executeHttpPostFor(str);

				System.out.println("AddSpecialPrice Recive------>     "
						+ PostMethodClass.responseText);

			} catch (Exception e) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// All row lists are cleared before the reload because the load tasks append. The
			// reload then shows the prices the server now returns for this customer.
			FilterText = "";
			productnamelist.clear();
			product_comment_list.clear();
			UnitId.clear();
			productidlist.clear();
			prodctfiltrlist.clear();
			porductfilteridlist.clear();
			productidlist_clone.clear();
			productumovallist.clear();
			odrer_uomlist.clear();
			order_id_uomlist.clear();
			product_cat_id_list.clear();
			productgoodslist.clear();
			prodctcodelist.clear();
			porductdescriptionlist.clear();
			porductpricelist.clear();
			porductspacialpricelist.clear();
			porductimageViewlist.clear();
			itemlist.clear();
			porductisspaciallist.clear();
			companycost.clear();
			porductIsAvailablelist.clear();
			product_qty_list.clear();

			// Reloads the same view the user came from: the text search if one has run on this
			// screen, otherwise this subcategory.
			if (addspcl_check_text) {

				System.out.println("Search vsli chali      ");
				new AsyncTaskForSearch().execute();
			} else {
				new AsyncTaskForProductsbyCategory().execute();
			}

			progressDialog.dismiss();
		}
	}

	/**
	 * Posts the given body to FilterProducts, labelled as form-urlencoded. The reply is kept in
	 * FilterProductsresponseText, and any exception is only printed, leaving the previous reply to
	 * be returned.
	 */
	public String executeHttpPostForFilterProducts(String string)
			throws Exception {

		try {

			HttpClient client = new DefaultHttpClient();

			String url = Url_class.URL + "FilterProducts";
			System.out.println(url);
			HttpPost request = new HttpPost(url);

			StringEntity entity = new StringEntity(string, "UTF-8");
			entity.setContentType("application/x-www-form-urlencoded");
			request.setEntity(entity);

			HttpResponse response = client.execute(request);
			HttpEntity entity1 = response.getEntity();
			FilterProductsresponseText = EntityUtils.toString(entity1);

		} catch (Exception e) {
			System.out.println("dev check   " + e);
		}
		return FilterProductsresponseText;

	}

	/**
	 * A GET of GetProductCategories. The reply goes into the shared responseText field, which is
	 * also returned.
	 */
	public String executeHttpPostForGetProductCategories() throws Exception {
		try {
			HttpClient client = new DefaultHttpClient();

			String url = Url_class.URL + "GetProductCategories";
			System.out.println(url);
			HttpGet request = new HttpGet(url);

			HttpResponse response = client.execute(request);

			HttpEntity entity1 = response.getEntity();
			responseText = EntityUtils.toString(entity1);
			System.out.println("Categoryes_Recive------>      " + responseText);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseText;

	}

	/**
	 * A GET of GetProductFilters. The reply has its own field, so other tasks writing responseText
	 * do not overwrite it.
	 */
	public String executeHttpPostForGetProductFilters() throws Exception {
		try {
			HttpClient client = new DefaultHttpClient();

			String url = Url_class.URL + "GetProductFilters";
			System.out.println(url);
			HttpGet request = new HttpGet(url);

			HttpResponse response = client.execute(request);

			HttpEntity entity1 = response.getEntity();
			responseText_for_GetProductFilters = EntityUtils.toString(entity1);
			System.out.println("Categoryes_Recive------>      "
					+ responseText_for_GetProductFilters);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseText_for_GetProductFilters;

	}

	/**
	 * Returns true when the mobile or wifi network is connected or still connecting. Every other
	 * state, disconnected or not, ends in false.
	 */
	public final boolean isInternetOn() {
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// 0 is the mobile network, 1 is wifi
		if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
			return true;
		} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {
			return false;
		}
		return false;
	}

	/**
	 * Runs the first load of this subcategory's products for the saved customer. It fills the row
	 * lists and sets a fresh adapter.
	 */
	class AsyncTaskForFilterProducts extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBarForGetProductFilters();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// The customer is read again from preferences on each load, so a customer chosen on
			// another screen or in this screen's picker applies to the request.
			pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);

			custamername = pref0.getString("User_name", "0");
			custamerid = pref0.getString("User_id", "0");
			repcheck = pref0.getString("Rapcheck", "0");
			System.out.println();
			try {

				JSONObject object = new JSONObject();
				// MainCategoryId and SubCategoryId come from the intent. FilterId 0 with empty
				// FilterText asks for no extra filter, and IsSpecial false does not limit the list
				// to special products.
				object.put("MainCategoryId", Integer.parseInt(MainCategoryId));
				object.put("IsSpecial", false);
				object.put("CustomerId", custamerid);
				object.put("FilterId", 0);
				object.put("FilterText", "");

				object.put("SubCategoryId", Integer.parseInt(SubCategoryId));

				String str = object.toString();

				System.out.println("dataaaaaaaa       " + str);

				PostMethodClass.methodname = "FilterProducts";
				PostMethodClass.executeHttpPostFor(str);

				FilterProductsresponseText = PostMethodClass.responseText;

				System.out.println("FilterProducts Recive------>     "
						+ FilterProductsresponseText);

			} catch (Exception e) {
				System.out.println("dev check 1   " + e);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			try {
				JSONObject jsonarray = new JSONObject(
						FilterProductsresponseText);
				System.out.println("product result     " + jsonarray);
				JSONArray tt = jsonarray.getJSONArray("FilterProductsResult");
				for (int i = 0; i < tt.length(); i++) {
					JSONObject jsonobj = tt.getJSONObject(i);
					productidlist.add(jsonobj.getString("ID"));
					productidlist_clone.add(jsonobj.getString("ID"));
					productnamelist.add(jsonobj.getString("ProductName"));
					product_comment_list.add(jsonobj
							.getString("ProductComment"));
					UnitId.add(jsonobj.getInt("UnitId"));
					prodctcodelist.add(jsonobj.getString("ProductCode"));
					porductpricelist.add(jsonobj.getString("Price"));

					// Spaces in the image path are encoded as %20 so the loader can use it as a
					// URL.
					imagestr = jsonobj.getString("ProductImageThumb");
					imagestr = imagestr.replace(" ", "%20");
					porductimageViewlist.add(imagestr);

					// replace removes every occurrence of the text "null", so a JSON null read as
					// a string shows as an empty description.
					porductdescriptionlist.add(jsonobj.getString("Description")
							.replace("null", ""));
					productumovallist.add(jsonobj.getString("UnitName"));

					// "000" marks a row whose order unit has not been changed. The unit tap
					// overwrites it with a real unit name and id.
					odrer_uomlist.add("000");
					order_id_uomlist.add("000");

					product_cat_id_list.add(jsonobj.getString("CategoryId"));
					// Err is overwritten by each entry, so only the last entry's value is tested
					// below. "No Data" marks a reply that carries no products.
					Err = jsonobj.getString("Err");
					prodctfiltrlist.add(jsonobj.getString("FilterName"));
					porductfilteridlist.add(Integer.parseInt(jsonobj
							.getString("FilterId")));
					porductisspaciallist.add(jsonobj.getBoolean("IsSpecial"));
					porductspacialpricelist.add(jsonobj
							.getString("SpecialPrice"));
					companycost.add(jsonobj.getString("CompanyPrice"));
					porductIsAvailablelist.add(String.valueOf(jsonobj
							.getBoolean("IsAvailable")));
					// Each row's quantity starts at "1". The row's text watcher overwrites it as
					// the user types.
					product_qty_list.add("1");

					ed_serch_check = true;
				}
			} catch (Exception e) {
			}

			// itemlist is not cleared here. On the first load it is still empty, and the other
			// paths that reach a category load clear it first.
			for (int j = 0; j < productnamelist.size(); j++) {
				itemlist.add(productnamelist.get(j));
			}

			// The list is shown only when there is at least one row and the last entry's Err is
			// not "No Data". A single placeholder entry saying "No Data" therefore shows the empty
			// message.
			if (itemlist.size() >= 1 && !Err.matches("No Data")) {
				noitems.setVisibility(View.GONE);
				list_products.setVisibility(View.VISIBLE);
			} else {
				noitems.setVisibility(View.VISIBLE);
				list_products.setVisibility(View.GONE);
			}

			list_products
					.setAdapter(new AdapterForMainListItems(
							ac));
		
			progressDialogForGetProductFilters.dismiss();
		}
	}

	/**
	 * Searches across all categories with the text in editText1, using CategoryId 0 and FilterId
	 * 0. It uses the same FilterProducts call as the category loads.
	 */
	class AsyncTaskForSearch extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBarser();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {

				pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);

				custamername = pref0.getString("User_name", "0");
				custamerid = pref0.getString("User_id", "0");
				repcheck = pref0.getString("Rapcheck", "0");
				usr_images = pref0.getString("User_Image", "0");
				JSONObject object = new JSONObject();
				object.put("CategoryId", 0);
				object.put("FilterId", 0);
				object.put("FilterText", editText1.getText().toString());
				object.put("CustomerID", custamerid);
				object.put("IsSpecial", false);

				String str = object.toString();
				System.out.println("dev data    " + str);

				PostMethodClass.methodname = "FilterProducts";
				PostMethodClass.executeHttpPostFor(str);

				responseText_for_all = PostMethodClass.responseText;

			} catch (Exception e) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				JSONObject jsonobjt = new JSONObject(responseText_for_all);

				System.out.println("responseText_for_search pro    "
						+ responseText_for_all);

				try {
					JSONArray jsonarray = jsonobjt
							.getJSONArray("FilterProductsResult");
					System.out.println("product result     " + jsonarray);
					for (int i = 0; i < jsonarray.length(); i++) {
						JSONObject jsonobj = jsonarray.getJSONObject(i);

						productnamelist.add(jsonobj.getString("ProductName"));
						product_comment_list.add(jsonobj
								.getString("ProductComment"));
						UnitId.add(jsonobj.getInt("UnitId"));
						productidlist.add(jsonobj.getString("ID"));
						productidlist_clone.add(jsonobj.getString("ID"));
						prodctfiltrlist.add(jsonobj.getString("FilterName"));
						porductfilteridlist.add(Integer.parseInt(jsonobj
								.getString("FilterId")));
						productumovallist.add(jsonobj.getString("UnitName"));
						odrer_uomlist.add("000");
						order_id_uomlist.add("000");
						product_qty_list.add("1");
						product_cat_id_list.add(jsonobj.getString("CategoryId"));
						companycost.add(jsonobj.getString("CompanyPrice"));
						prodctcodelist.add(jsonobj.getString("ProductCode"));
						porductpricelist.add(jsonobj.getString("Price"));
						porductspacialpricelist.add(jsonobj
								.getString("SpecialPrice"));
						String img = jsonobj.getString("ProductImageThumb")
								.replace(" ", "%20");
						porductimageViewlist.add(img);
						porductdescriptionlist.add(jsonobj
								.getString("Description"));
						System.out.println("is spacial    "
								+ jsonobj.getBoolean("IsSpecial"));
						porductisspaciallist.add(jsonobj
								.getBoolean("IsSpecial"));
						porductIsAvailablelist.add(String.valueOf(jsonobj
								.getBoolean("IsAvailable")));
						Err = jsonobj.getString("Err");
					}
				} catch (Exception e) {
				}

				// Unlike the category loads, this path clears itemlist itself before copying
				// names, so the row count always matches this reply.
				itemlist.clear();
				for (int j = 0; j < productnamelist.size(); j++) {
					itemlist.add(productnamelist.get(j));
				}

				if (itemlist.size() >= 1 && !Err.matches("No Data")) {
					noitems.setVisibility(View.GONE);
					list_products.setVisibility(View.VISIBLE);
				} else {
					noitems.setVisibility(View.VISIBLE);
					list_products.setVisibility(View.GONE);
				}
				list_products
				.setAdapter(new AdapterForMainListItems(
						ac));
			} catch (Exception e) {
			}

			progressDialogser.dismiss();
		}
	}

	/**
	 * Reloads the subcategory after a special price is posted. The reply reuses the
	 * FilterProductsresponseText field of the first load.
	 */
	class AsyncTaskForProductsbyCategory extends
			AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBarForGetProductFilters();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);

				custamername = pref0.getString("User_name", "0");
				custamerid = pref0.getString("User_id", "0");
				repcheck = pref0.getString("Rapcheck", "0");
				usr_images = pref0.getString("User_Image", "0");

				JSONObject object = new JSONObject();
				// The reload after a special price is posted asks for this page's main and sub
				// category, as the first load does.
				object.put("MainCategoryId", Integer.parseInt(MainCategoryId));
				object.put("IsSpecial", false);
				object.put("CustomerId", custamerid);
				object.put("FilterId", 0);
				object.put("FilterText", "");
				object.put("SubCategoryId", Integer.parseInt(SubCategoryId));

				String str = object.toString();

				PostMethodClass.methodname = "FilterProducts";
				PostMethodClass.executeHttpPostFor(str);

				FilterProductsresponseText = PostMethodClass.responseText;

				System.out.println("FilterProducts Recive------>     "
						+ FilterProductsresponseText);

			} catch (Exception e) {
				System.out.println("dev check 1   " + e);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			try {
				JSONObject jsonarry = new JSONObject(FilterProductsresponseText);
				JSONArray jsonarray = jsonarry
						.getJSONArray("FilterProductsResult");
				System.out.println("product result     " + jsonarray);
				for (int i = 0; i < jsonarray.length(); i++) {

					JSONObject jsonobj = jsonarray.getJSONObject(i);
					productnamelist.add(jsonobj.getString("ProductName"));
					product_comment_list.add(jsonobj
							.getString("ProductComment"));
					UnitId.add(jsonobj.getInt("UnitId"));
					productidlist.add(jsonobj.getString("ID"));
					productidlist_clone.add(jsonobj.getString("ID"));
					prodctfiltrlist.add(jsonobj.getString("FilterName"));
					porductfilteridlist.add(Integer.parseInt(jsonobj
							.getString("FilterId")));
					productumovallist.add(jsonobj.getString("UnitName"));
					odrer_uomlist.add("000");
					order_id_uomlist.add("000");
					product_qty_list.add("1");
					product_cat_id_list.add(jsonobj.getString("CategoryId"));

					companycost.add(jsonobj.getString("CompanyPrice"));

					prodctcodelist.add(jsonobj.getString("ProductCode"));
					porductpricelist.add(jsonobj.getString("Price"));

					Err = jsonobj.getString("Err");

					String img = jsonobj.getString("ProductImageThumb")
							.replace(" ", "%20");
					porductimageViewlist.add(img);

					porductdescriptionlist.add(jsonobj
							.getString("Description"));
					System.out.println("is spacial    "
							+ jsonobj.getBoolean("IsSpecial"));
					porductisspaciallist.add(jsonobj.getBoolean("IsSpecial"));
					porductspacialpricelist.add(jsonobj
							.getString("SpecialPrice"));
					porductIsAvailablelist.add(String.valueOf(jsonobj
							.getBoolean("IsAvailable")));
					ed_serch_check = true;
				}
			} catch (Exception e) {
				System.out.println("dev check 2   " + e);
			}

			for (int j = 0; j < productnamelist.size(); j++) {
				itemlist.add(productnamelist.get(j));
			}

			System.out.println("dev adptrset for list" + itemlist.size());
			list_products
					.setAdapter(new AdapterForMainListItems(
							ac));

			if (itemlist.size() >= 1 && !Err.matches("No Data")) {
				noitems.setVisibility(View.GONE);
				list_products.setVisibility(View.VISIBLE);
			} else {
				noitems.setVisibility(View.VISIBLE);
				list_products.setVisibility(View.GONE);
			}

			progressDialogForGetProductFilters.dismiss();
		}

	}

	/**
	 * Offers two ways to apply the entered price. Both write it into the row's displayed price at
	 * once, then post it; the post's reload then replaces the row with the server's data.
	 */
	void openTheThemedDialogSpacialprice() {
		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialog1 = new SpacialPrice_Dialog_large(ac,
					R.style.MyThemedDialogRinku);
			dialog1.setTitle("Here's my title");
			ImageView thisorderonlybt = (ImageView) dialog1
					.findViewById(R.id.thisorderonlybt);

			ImageView apply = (ImageView) dialog1.findViewById(R.id.apply);

			thisorderonlybt.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// thistime false becomes IsAlwaysApply false in the post.
					thistime = false;
					spclch = true;
					dolpricestr = spacial_pricestr;
					porductpricelist.set(spacilpostion, spacial_pricestr);

					new AsyncTaskForPostSpacial_Price().execute();
					dialog1.dismiss();
				}
			});

			apply.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// thistime true becomes IsAlwaysApply true in the post. Apart from that, this
					// handler matches the this-order-only one.
					thistime = true;
					spclch = true;
					dolpricestr = spacial_pricestr;
					porductpricelist.set(spacilpostion, spacial_pricestr);

					new AsyncTaskForPostSpacial_Price().execute();
					dialog1.dismiss();
				}
			});

			dialog1.show();
		} catch (Exception e1) {
		}
	}

	/**
	 * Shows a MyDialog_Large whose two buttons both only close it.
	 */
	void openTheThemedDialog() {
		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialog = new MyDialog_Large(this, R.style.MyThemedDialogRinku);
			dialog.setTitle("Here's my title");

			ImageView ok = (ImageView) dialog.findViewById(R.id.imageView1);
			ImageView skip = (ImageView) dialog.findViewById(R.id.imageView2);

			ok.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});
			skip.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					dialog.dismiss();

				}
			});
			dialog.show();

		} catch (Exception e1) {
		}
	}

	/**
	 * A left-to-right swipe opens the menu. The other three swipe directions do nothing here.
	 */
	@Override
	public void left2right(View v) {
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

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The transition is set after super.onBackPressed, so it applies to the closing of this
		// screen.
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
	}

	/**
	 * Fetches the representative's customers and then always opens the customer picker. The picker
	 * shows its empty message when nothing was parsed.
	 */
	class AsyncTaskForGetCustomars extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				// GetMethodByIdClass takes its id and method name through static fields, so both
				// are set just before the call. The id is the representative's login id from
				// Login_Screen.
				GetMethodByIdClass.custid = Integer
						.parseInt(Login_Screen.rap_userid);
				GetMethodByIdClass.methodname = "GetRepCustomer" + "/";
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

			// Both lists are cleared together because the picker counts rows from Customarid_list
			// but labels them from namelist.
			namelist.clear();
			Customarid_list.clear();
			try {
				JSONArray settingdetail = new JSONArray(responseText);
				System.out.println("customars   " + responseText);
				for (int i = 0; i < settingdetail.length(); i++) {
					JSONObject jsonobj = settingdetail.getJSONObject(i);
					namelist.add(jsonobj.getString("CustomerName"));
					Customarid_list.add(jsonobj.getString("ID"));
				}
			} catch (Exception e) {
			}

			System.out.println("recive------->    " + namelist);
			openTheThemedDialogSelectCustomar();
			progressDialog.dismiss();
		}

	}

	/**
	 * Fetches the current customer's pantry lists after a customer is picked in the use-existing
	 * flow. Default lists are skipped, so only named lists can be chosen.
	 */
	class AsyncTaskForGetPantryies extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar1();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				GetMethodByIdClass.custid = Integer.parseInt(custamerid);
				GetMethodByIdClass.methodname = "GetCustomerPantryList" + "/";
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
				JSONArray categoryarray = new JSONArray(responseText);
				for (int i = 0; i < categoryarray.length(); i++) {
					JSONObject jsonobj = categoryarray.getJSONObject(i);
					// An entry with IsDefault true is dropped. Its name, id and Err are not added,
					// so the three lists stay the same length.
					if (jsonobj.getBoolean("IsDefault")) {

					} else {
						pantrylistname.add(jsonobj.getString("PantryListName"));
						pantry_listid.add(jsonobj.getString("ID"));
						pantry_err.add(jsonobj.getString("Err"));
					}
				}
			} catch (Exception e) {
			}

			// With no entries, or when the first entry's Err is "No Data", the user is told to
			// create a list. OK then opens the pantry-list screen.
			if (pantry_err.isEmpty() || pantry_err.get(0).matches("No Data")) {
				AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(
						context);
				alertDialogBuilder1.setTitle(" ");
				alertDialogBuilder1
						.setMessage("No pantry list exist please add new.")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										alertDialog.dismiss();
										dialogselect.dismiss();
										Intent intn = new Intent(
												getApplicationContext(),
												My_pantrylist_large.class);
										startActivity(intn);

									}
								});

				alertDialog = alertDialogBuilder1.create();

				alertDialog.show();
			} else {
				// The dialog is opened first because that is where listView1 is assigned. Only
				// then can the adapter be set on it.
				openTheThemedDialogSelectPantryList();
				listView1
						.setAdapter(new ImageAdapterSelectCategory(
								ac));
			}
			progressDialog1.dismiss();
		}

	}

	/**
	 * Fetches the pantry lists for a customer who is already known. With createnew set, it does
	 * not show a picker and adds the item to the list just created, found by its name.
	 */
	class AsyncTaskForGetPantrys extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar1();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				System.out.println("dev user id    " + custamerid);
				GetMethodByIdClass.custid = Integer.parseInt(custamerid);
				GetMethodByIdClass.methodname = "GetCustomerPantryList" + "/";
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
			
			// The progress dialog is closed before parsing, so the add-item task started below can
			// show its own.
			progressDialog1.dismiss();
			try {
				JSONArray categoryarray = new JSONArray(responseText);
				for (int i = 0; i < categoryarray.length(); i++) {

					JSONObject jsonobj = categoryarray.getJSONObject(i);
					if (jsonobj.getBoolean("IsDefault")) {

					} else {
						pantrylistname.add(jsonobj.getString("PantryListName"));
						pantry_listid.add(jsonobj.getString("ID"));
						pantry_err.add(jsonobj.getString("Err"));
					}
				}
			} catch (Exception e) {

			}

			if (pantry_err.isEmpty() || pantry_err.get(0).matches("No Data")) {
				AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(
						context);
				alertDialogBuilder1.setTitle(" ");
				alertDialogBuilder1
						.setMessage("No pantry list exist please add new.")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										alertDialog.dismiss();
										Intent intn = new Intent(
												getApplicationContext(),
												My_pantrylist_large.class);
										startActivity(intn);

									}
								});

				alertDialog = alertDialogBuilder1.create();

				alertDialog.show();
			} else {
				if (createnew) {
					for (int i = 0; i < pantrylistname.size(); i++) {
						// The new list is matched by the name typed in the new-list dialog. If
						// several lists match, the last one wins, because the loop does not stop
						// at the first match.
						if (pantrylistname.get(i).equals(new_pantry_name)) {
							My_pantrylist_large.pantry_id = pantry_listid.get(i)
									.toString();
							My_pantrylist_large.pntry_name = pantrylistname.get(
									i).toString();
						}
					}
					new AsyncTaskForAddnewItem().execute();

				} else {
					openTheThemedDialogSelectPantryList();
					listView1
							.setAdapter(new ImageAdapterSelectCategory(
									ac));
				}
			}

		}

	}

	/**
	 * Adds preitemid to the pantry list whose id is held in My_pantrylist_large.pantry_id, with
	 * the quantity from qtystr. The result message depends only on whether an exception was thrown
	 * here, such as a non-numeric id or quantity.
	 */
	class AsyncTaskForAddnewItem extends AsyncTask<Void, Void, Void> {
		boolean failed = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				JSONObject object = new JSONObject();
				object.put("ID", 0);
				object.put("PantryListID",
						Integer.parseInt(My_pantrylist_large.pantry_id));
				object.put("ProductID", Integer.parseInt(preitemid));
				object.put("Quantity", Integer.parseInt(String.valueOf(qtystr)));
				String str = object.toString();
				System.out.println("Array to put new item   " + str);

				PostMethodClass.methodname = "AddPantryListItems";
				PostMethodClass.executeHttpPostFor(str);

			} catch (Exception e) {
				failed = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			progressDialog.dismiss();

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			// prry_tex_heding holds the product name taken from the row when the pantry dialog was
			// answered.
			alertDialogBuilder.setTitle(prry_tex_heding);
			alertDialogBuilder
					.setMessage(failed ? "The above item could not be added to pantry list."
							: "The above item has been added to pantry list.")
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									alertDialog.dismiss();

								}
							});

			alertDialog = alertDialogBuilder.create();

			alertDialog.show();
		}
	}

	/**
	 * Each progress dialog is indeterminate and cannot be cancelled by the user. It stays on
	 * screen until the task that opened it dismisses it in onPostExecute.
	 */
	public void showProgressBar() {
		progressDialog = new ProgressDialog(ac);
		progressDialog.setTitle("Processing...");
		progressDialog.setMessage("Please wait.");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}

	public void showProgressBarForGetProductFilters() {
		progressDialogForGetProductFilters = new ProgressDialog(ac);
		progressDialogForGetProductFilters.setTitle("Processing...");
		progressDialogForGetProductFilters.setMessage("Please wait.");
		progressDialogForGetProductFilters.setCancelable(false);
		progressDialogForGetProductFilters.setIndeterminate(true);
		progressDialogForGetProductFilters.show();
	}

	public void showProgressBarser() {
		progressDialogser = new ProgressDialog(ac);
		progressDialogser.setTitle("Processing...");
		progressDialogser.setMessage("Please wait.");
		progressDialogser.setCancelable(false);
		progressDialogser.setIndeterminate(true);
		progressDialogser.show();
	}

	/**
	 * Hides the soft keyboard of the window that holds the given view. Search calls it on Enter.
	 */
	public void hideKeyboard(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Returns true for any text that is not a whole number other than 0. For example, "" and "abc"
	 * fail to parse, "0" and "00" parse to 0, and a value beyond int range fails to parse; all of
	 * these give true. "3" and "-2" give false.
	 */
	private boolean isZeroQuantity(String text) {
		try {
			return Integer.parseInt(text) == 0;
		} catch (NumberFormatException e) {
			return true;
		}
	}

	/**
	 * Lists the pantry names for selection. A tap stores the chosen list's id and name in the
	 * static fields of My_pantrylist_large and starts AsyncTaskForAddnewItem.
	 */
	public class ImageAdapterSelectCategory extends BaseAdapter {
		public ImageAdapterSelectCategory(Context c) {
		}

		@Override
		public int getCount() {
			return pantrylistname.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			inflater = LayoutInflater.from(ac);

			final ViewHolder vh = new ViewHolder();
			// A new row is inflated on every call and the recycled view is not reused. The
			// position is kept in the holder so each click listener acts on its own row.
			vh.postion = position;
			vh.view = convertView;

			convertView = inflater.inflate(R.layout.list_row_pantrylist, null);
			vh.textname = (TextView) convertView.findViewById(R.id.textView1);
			vh.textname.setText(pantrylistname.get(position));

			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					My_pantrylist_large.pantry_id = pantry_listid.get(vh.postion)
							.toString();
					My_pantrylist_large.pntry_name = pantrylistname.get(vh.postion)
							.toString();
					System.out.println("pantrylistid     "
							+ pantry_listid.get(vh.postion).toString());
					dialogselect.dismiss();
					System.out.println("search page  My_pantrylist_large.pantry_id     "
							+ My_pantrylist_large.pantry_id);
					new AsyncTaskForAddnewItem().execute();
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
	 * Lists the fetched customers. A tap either continues the special-price flow or selects the
	 * customer for the pantry flow.
	 */
	public class ImageAdapterSelectCustomar extends BaseAdapter {
		public ImageAdapterSelectCustomar(Context c) {
		}

		@Override
		public int getCount() {
			return Customarid_list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			inflater = LayoutInflater.from(ac);

			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;

			convertView = inflater.inflate(R.layout.list_row_pantrylist, null);
			vh.textname = (TextView) convertView.findViewById(R.id.textView1);
			vh.textname.setText(namelist.get(position));

			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					slidebut.setVisibility(ImageView.VISIBLE);
					// addspcl_check is true when this picker was opened from the special price
					// flow. The choice then goes back to the price dialog. This happens only when
					// both Login_Screen.rapcheck and Search_PageLarge.searchcheck are true; otherwise
					// the tap only shows slidebut. The pantry flow always accepts the choice.
					if (addspcl_check) {
						if (!(Login_Screen.rapcheck) || !(Search_PageLarge.searchcheck)) {

						} else {
							custamerid = Customarid_list.get(vh.postion)
									.toString();

							Search_bycust_Large.appusername = namelist
									.get(vh.postion).toString();

							System.out.println(custamerid
									+ "    customars search    "
									+ namelist.get(vh.postion));

							pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
							SharedPreferences.Editor editor1 = pref0.edit();

							editor1.putString("User_name",
									namelist.get(vh.postion).toString());
							editor1.putString("Rapcheck", String.valueOf(true));
							editor1.putString("User_id", custamerid);
							editor1.commit();

							openTheThemedDialogSpacialprice();
							dialogselect.dismiss();
						}
					} else {
						// In the pantry flow the choice is saved to SELECTED_CUSTOMAR, so tasks
						// that read preferences again use this customer. commit writes at once,
						// before the next task reads it.
						custamerid = Customarid_list.get(vh.postion).toString();

						Search_bycust_Large.appusername = namelist
								.get(vh.postion).toString();

						System.out.println(custamerid
								+ "    customars search 1    "
								+ namelist.get(vh.postion));

						pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
						SharedPreferences.Editor editor1 = pref0.edit();

						editor1.putString("User_name", namelist.get(vh.postion)
								.toString());
						editor1.putString("Rapcheck", String.valueOf(true));
						editor1.putString("User_id", custamerid);
						editor1.commit();

						System.out.println("dev name   "
								+ Search_bycust_Large.appusername);
						// Lets onResume keep the menu button visible in search mode once a
						// customer exists.
						customarcheck = true;
						dialogselect.dismiss();

						// createnew comes from the pantry dialog. Create New asks for a list name,
						// while Use Existing fetches this customer's lists.
						if (createnew) {
							openTheThemedDialogAddnewPantry();
						} else {
							new AsyncTaskForGetPantryies().execute();
						}

					}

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
	 * Draws one product row per itemlist entry. All values are read by position from the parallel
	 * lists, and the tap handlers read from them again when tapped.
	 */
	public class AdapterForMainListItems extends BaseAdapter {

		public AdapterForMainListItems(Context c) {
		}

		@Override
		public int getCount() {
			return itemlist.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			inflater = LayoutInflater.from(ac);

			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;

			// A fresh row is inflated on every call. Listeners are attached to that new view and
			// capture its holder, so a tap always refers to the position it was drawn for.
			convertView = inflater.inflate(R.layout.searchby_product_detail_new,
					null);          

			vh.textname = (TextView) convertView.findViewById(R.id.itemname);  
			vh.umoval = (TextView) convertView.findViewById(R.id.umoval);
			vh.textcost = (TextView) convertView.findViewById(R.id.textcost);
			vh.code = (TextView) convertView.findViewById(R.id.code);
			vh.umo_lay = (RelativeLayout) convertView.findViewById(R.id.umo_lay);

			vh.arrow = (ImageView) convertView.findViewById(R.id.arrow);
			vh.row_main = (RelativeLayout) convertView.findViewById(R.id.row_main);

			// Even rows get a light grey background and odd rows white, so neighbouring rows are
			// easier to tell apart.
			if (position % 2 == 0) {
				vh.row_main.setBackgroundColor(Color.parseColor("#f6f6f6"));
			} else {
				vh.row_main.setBackgroundColor(Color.parseColor("#ffffff"));
			}

			vh.cost = (TextView) convertView.findViewById(R.id.textprice_save);
			vh.infoofproduct = (ImageView) convertView
					.findViewById(R.id.imageView2);

			vh.textqty = (EditText) convertView.findViewById(R.id.textqty);

			vh.imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);
			vh.pantry = (ImageView) convertView.findViewById(R.id.pantry);
			vh.cartbutn = (ImageView) convertView.findViewById(R.id.add);
			vh.avlable = (ImageView) convertView.findViewById(R.id.avlable);
			vh.addsacial = (ImageView) convertView.findViewById(R.id.addspacial);

			// for getting UOM for each product
			for (int i = 0; i < GlobalClassForThisApp.catid_list.size(); i++) {

				// This finds the first global category whose id matches the product's category.
				// uom_list at the same index holds that category's units as a JSON array, and the
				// arrow shows only when the array has units. matches takes a regular expression,
				// so plain numeric ids compare exactly.
				if (GlobalClassForThisApp.catid_list.get(i).matches(
						product_cat_id_list.get(position))) {

					System.out.println(GlobalClassForThisApp.catid_list.get(i)
							+ "     ccccccc          "
							+ product_cat_id_list.get(vh.postion));

					try {
						JSONArray jsonarry = new JSONArray(
								GlobalClassForThisApp.uom_list.get(i));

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

					if (!UnitName_list.isEmpty()) {

						vh.arrow.setVisibility(ImageView.VISIBLE);
					} else {
						vh.arrow.setVisibility(ImageView.INVISIBLE);
					}
					break;
				}
			}

			// Products of category "21" never show the unit arrow, whatever units their category
			// has.
			if (product_cat_id_list.get(position).matches("21")) {
				vh.arrow.setVisibility(ImageView.INVISIBLE);
			} 

			// A tap reloads this category's units and moves the row to the next one. in and
			// prvious_position are shared by all rows, so a tap on a different row continues from
			// where the last row left off.
			vh.umo_lay.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					for (int i = 0; i < GlobalClassForThisApp.catid_list.size(); i++) {

						System.out.println(GlobalClassForThisApp.catid_list.get(i)
								+ "     bbnbbbbb          "
								+ product_cat_id_list.get(vh.postion));

						boolean matches = GlobalClassForThisApp.catid_list.get(i)
								.matches(product_cat_id_list.get(vh.postion));

						try {

							if (matches) {

								JSONArray jsonarry = new JSONArray(
										GlobalClassForThisApp.uom_list.get(i));

								UnitName_list.clear();
								UnitId_list.clear();
								for (int j = 0; j < jsonarry.length(); j++) {

									JSONObject jsonobj1 = jsonarry
											.getJSONObject(j);

									UnitName_list.add(jsonobj1
											.getString("UnitName"));

									UnitId_list.add(jsonobj1.getString("UnitId"));

								}
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
					// Category "21", or a category without units, leaves the row unchanged. Only
					// prvious_position is updated.
					if (product_cat_id_list.get(vh.postion).matches("21")
							|| UnitName_list.isEmpty()) {

					} else {
						System.out.println("ririririir  " + in);

						if (vh.postion == prvious_position) {

							if (in < UnitName_list.size()) {
								try {
									// Example with units A, B, C, in at 0 and the row showing A:
									// the text matches A, so in becomes 1 and B is shown. The next
									// tap shows C with in at 2. After that, in becomes 3 and
									// get(3) throws, so the catch resets in to 0 and shows A. The
									// shown unit is written to all three unit lists for this row.
									if (vh.umoval.getText().toString().matches(UnitName_list.get(in))) {

										in++;
										vh.umoval.setText(UnitName_list.get(in));
										productumovallist.set(vh.postion,
												UnitName_list.get(in));
										odrer_uomlist.set(vh.postion,
												UnitName_list.get(in));
										order_id_uomlist.set(vh.postion,
												UnitId_list.get(in));
									} else {

										// When the row does not show the unit at in, that unit is
										// shown first and then in moves past it.
										vh.umoval.setText(UnitName_list.get(in));
										productumovallist.set(vh.postion,
												UnitName_list.get(in));
										odrer_uomlist.set(vh.postion,
												UnitName_list.get(in));
										order_id_uomlist.set(vh.postion,
												UnitId_list.get(in));
										in++;
									}

								} catch (Exception e) {
									in = 0;
									// Reached when in points past the last unit. The row wraps
									// back to the first unit and in restarts at 0.
									vh.umoval.setText(UnitName_list.get(0));
									productumovallist.set(vh.postion,
											UnitName_list.get(0));
									odrer_uomlist.set(vh.postion,
											UnitName_list.get(0));
									order_id_uomlist.set(vh.postion,
											UnitId_list.get(0));
								}
							} else if (in > UnitName_list.size()) {
								in = 0;
								// When in is at or past the unit count on the same row, the row
								// restarts at the first unit.
								vh.umoval.setText(UnitName_list.get(in));
								productumovallist.set(vh.postion,
										UnitName_list.get(in));
								odrer_uomlist.set(vh.postion, UnitName_list.get(in));
								order_id_uomlist
										.set(vh.postion, UnitId_list.get(in));
							} else {
								in = 0;
								vh.umoval.setText(UnitName_list.get(in));
								productumovallist.set(vh.postion,
										UnitName_list.get(in));
								odrer_uomlist.set(vh.postion, UnitName_list.get(in));
								order_id_uomlist
										.set(vh.postion, UnitId_list.get(in));
							}

						} else {

							// For a row other than the one tapped last, the cycle continues from
							// the shared in. If in has already reached the unit count, this tap
							// changes nothing, and the next tap on the same row restarts at the
							// first unit.
							if (in < UnitName_list.size()) {
								try {
									if (vh.umoval.getText().toString().matches(UnitName_list.get(in))) {
										in++;
										vh.umoval.setText(UnitName_list.get(in));
										productumovallist.set(vh.postion,
												UnitName_list.get(in));
										odrer_uomlist.set(vh.postion,
												UnitName_list.get(in));
										order_id_uomlist.set(vh.postion,
												UnitId_list.get(in));
									} else {

										vh.umoval.setText(UnitName_list.get(in));
										productumovallist.set(vh.postion,
												UnitName_list.get(in));
										odrer_uomlist.set(vh.postion,
												UnitName_list.get(in));
										order_id_uomlist.set(vh.postion,
												UnitId_list.get(in));
										in++;
									}

								} catch (Exception e) {
									in = 0;
									vh.umoval.setText(UnitName_list.get(0));
									productumovallist.set(vh.postion,
											UnitName_list.get(0));
									odrer_uomlist.set(vh.postion,
											UnitName_list.get(0));
									order_id_uomlist.set(vh.postion,
											UnitId_list.get(0));
								}
							}

						}

					}
					// Recorded on every tap, including taps that change nothing, so the next tap
					// can tell whether the same row was tapped again.
					prvious_position = vh.postion;
				}
			});

			try {
				// The stored quantity is set before the text watcher is attached, so restoring it
				// does not write back. After that, every edit is copied into product_qty_list for
				// this row, so a redrawn row shows what was typed.
				vh.textqty.setText(product_qty_list.get(position));
			} catch (Exception e1) {
			}

			vh.textqty.setSelection(vh.textqty.getText().length());

			vh.textqty.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					product_qty_list.set(vh.postion, vh.textqty.getText()
							.toString());
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}

			});

			try {
				// The availability flag was stored as the text "true" or "false". Any other value,
				// or a missing entry, leaves the icon as the layout set it.
				if (porductIsAvailablelist.get(position).matches("true")) {
					vh.avlable.setImageResource(R.drawable.aval);
				} else {
					vh.avlable.setImageResource(R.drawable.outofstock);
				}
			} catch (Exception e) {
			}

			// For a representative login, each row shows the special-price and cost buttons and
			// the representative header. Otherwise the customer header is shown. The headers are
			// set again on every drawn row.
			if (rep_repcheck.matches("true")) {
				vh.addsacial.setVisibility(View.VISIBLE);
				vh.infoofproduct.setVisibility(View.VISIBLE);
				headers_cust.setVisibility(View.INVISIBLE);
				headers.setVisibility(View.VISIBLE);
			} else {
				vh.addsacial.setVisibility(View.GONE);
				vh.infoofproduct.setVisibility(View.GONE);
				headers_cust.setVisibility(View.VISIBLE);
				headers.setVisibility(View.INVISIBLE);

			}

			// Records the tapped row, product id and code for the special-price flow. The picker
			// lists are emptied so that a customer fetch in this flow starts clean.
			vh.addsacial.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					namelist.clear();
					Customarid_list.clear();

					addspcl_check = true;
					spacilpostion = vh.postion;
					preitemid = productidlist.get(vh.postion);
					codestr = prodctcodelist.get(vh.postion);

					openTheThemedDialogForAddSpacial();
				}
			});

			vh.code.setText(prodctcodelist.get(position));
			vh.textname.setText(itemlist.get(position));  
			try {
				vh.umoval.setText(productumovallist.get(position));

				// A special price of "0" means none, so the regular price is shown in teal.
				// Otherwise the special price is shown, in red when the selected customer came
				// from a representative. Both branches of the startsWith test give the same text:
				// "4.5" shows "$4.50".
				if (porductspacialpricelist.get(position).matches("0")) {
					vh.cost.setTextColor(Color.parseColor("#126f7a"));
					vh.umoval.setTextColor(Color.parseColor("#126f7a"));

					String gf = formatFigureToTwoPlaces(Float
							.parseFloat(porductpricelist.get(position)));
					System.out.println("ddddd   " + gf);

					if (gf.startsWith("0")) {
						vh.cost.setText("$"
								+ (formatFigureToOnePlaces(Float
										.parseFloat(porductpricelist
												.get(position)))));
					} else {
						vh.cost.setText("$"
								+ formatFigureToOnePlaces(Float
										.parseFloat(porductpricelist
												.get(position))));
					}

					// A zero price is shown as "$0" instead of "$0.00". For example, "0" parses to
					// 0.0, whose text matches "0.0".
					if (String.valueOf(Double.parseDouble(porductpricelist
							.get(position))).matches("0.0")) {
						vh.cost.setText("$0");
					}

				} else {
					if (repcheck.matches("true")) {
						vh.cost.setTextColor(Color.RED);
						vh.umoval.setTextColor(Color.RED);
					}
					String gf = formatFigureToTwoPlaces(Float
							.parseFloat(porductspacialpricelist.get(position)));
					System.out.println("ddddd   " + gf);

					if (gf.startsWith("0")) {
						vh.cost.setText("$"
								+ formatFigureToOnePlaces(Float
										.parseFloat(porductspacialpricelist
												.get(position))));
					} else {
						vh.cost.setText("$"
								+ formatFigureToOnePlaces(Float
										.parseFloat(porductspacialpricelist
												.get(position))));
					}

					if (String.valueOf(
							Double.parseDouble(porductspacialpricelist
									.get(position))).matches("0.0")) {
						vh.cost.setText("$0");
					}
				}

				// compchk is shared, so after drawing it reflects the row drawn last.
				if (companycost.get(vh.postion).matches("0")) {
					compchk = true;

				} else {

					compchk = false;

				}

			} catch (Exception e) {

			}

			vh.infoofproduct.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							context);

					// A company price of "0" is reported as not set. Any other value is shown as
					// stored, after a "$".
					if (companycost.get(vh.postion).matches("0")) {
						msg = ("Product cost is not set!");
					} else {
						msg = ("Product cost is $" + companycost.get(vh.postion));
					}
					alertDialogBuilder.setTitle(msg);

					alertDialogBuilder.setCancelable(false).setPositiveButton(
							"OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									alertDialog.dismiss();
								}
							});

					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
			});

			try {
				imageLoader.DisplayImage(porductimageViewlist.get(position),
						vh.imageView1);

			} catch (Exception e) {
			}

			// Opens the pantry choice for this row. addspcl_check is cleared so that a customer
			// picked on the way continues into the pantry flow.
			vh.pantry.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					namelist.clear();
					Customarid_list.clear();

					addspcl_check = false;
					preitemid = productidlist.get(vh.postion);

					if (isZeroQuantity(String.valueOf(vh.textqty.getText()))) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								context);
						alertDialogBuilder.setTitle("Oops!");
						alertDialogBuilder
								.setMessage(
										"Please enter quantity it should be more then one")
								.setCancelable(false)
								.setPositiveButton("Dismiss",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												alertDialog.dismiss();
											}
										});

						alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					} else {
						alertDialog = new AlertDialog.Builder(ac)
								.create();

						// Setting Dialog Title
						alertDialog.setTitle("Acme");

						alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
								"Create New",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// Create New captures the name and quantity first, because
										// the list name dialog and any customer picker finish
										// later. In search mode without a customer, the customer
										// is picked first.
										createnew = true;
										alertDialog.dismiss();
										prry_tex_heding = itemlist
												.get(vh.postion);
										qtystr = vh.textqty.getText().toString();

										if (Search_PageLarge.searchcheck
												&& custamerid.matches("0")) {
											new AsyncTaskForGetCustomars()
													.execute();
										} else {
											openTheThemedDialogAddnewPantry();
										}
									}
								});

						alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL,
								"Use Existing",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										createnew = false;
										alertDialog.dismiss();
										prry_tex_heding = itemlist
												.get(vh.postion);
										qtystr = vh.textqty.getText().toString();
										// When Place_Order has already fixed a pantry list id, the
										// item is added to that list directly. Otherwise the
										// pantry lists are cleared, because the fetch tasks append
										// to them.
										if (Place_Order.panlistidcheck) {
											new AsyncTaskForAddnewItem().execute();
										} else if (!Place_Order.panlistidcheck) {
											pantrylistname.clear();
											pantry_listid.clear();
											pantry_err.clear();

											if (Search_PageLarge.searchcheck
													&& custamerid.matches("0")) {
												new AsyncTaskForGetCustomars()
														.execute();
											} else {
												new AsyncTaskForGetPantrys()
														.execute();
											}
										}
									}
								});

						alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
								"Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										alertDialog.dismiss();
										createnew = false;
									}
								});

						alertDialog.show();
					}

				}
			});

			// Adds the row to the cart once the quantity is valid. If an order date was confirmed
			// before, the item is added at once; otherwise the calendar opens and the date
			// confirmation calls orderMethod.
			vh.cartbutn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					uniqcheck = false;

					if (isZeroQuantity(String.valueOf(vh.textqty.getText()))) {

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								context);
						alertDialogBuilder.setTitle("Oops!");
						alertDialogBuilder
								.setMessage(
										"Please enter quantity it should be more then one")
								.setCancelable(false)
								.setPositiveButton("Dismiss",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												alertDialog.dismiss();
											}
										});

						alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					} else {
						if (GlobalClassForThisApp.OrderdateCheck) {
							click_postion = vh.postion;

							// The price is read from the row's text with "$" removed, so "$4.50"
							// is stored as "4.50" and "$0" as "0". The price, quantity and unit go
							// into fields because orderMethod may run later from the calendar
							// callback.
							pricetext = vh.cost.getText().toString()
									.replace("$", "");

							vhqty = vh.textqty.getText().toString();
							uomtext = vh.umoval.getText().toString();

							orderMethod();

						} else {
							click_postion = vh.postion;

							pricetext = vh.cost.getText().toString()
									.replace("$", "");

							vhqty = vh.textqty.getText().toString();
							uomtext = vh.umoval.getText().toString();

							dateView();
						}
					}

				}
			});

			return convertView;
		}

		class ViewHolder {
			TextView textname, umoval, textcost, code, cost;
			RelativeLayout row_main, umo_lay;
			ImageView imageView1, pantry, cartbutn, avlable, addsacial,
					infoofproduct, arrow;
			EditText textqty;
			int postion;
			View view;
		}
	}

	/**
	 * The cart index of the product that matched, read later by the OK handler of the update
	 * dialog.
	 */
	int ie;

	/**
	 * Matches the tapped row to the cart by product code. A match offers to overwrite that entry's
	 * quantity, price and units in place. Without a match the row is appended to each parallel
	 * cart list in GlobalClassForThisApp, at the same index in every list.
	 */
	void orderMethod() {
		codestr = prodctcodelist.get(click_postion);
		for (int i = 0; i < GlobalClassForThisApp.cart_list_item_code.size(); i++) {

			if (codestr.equals(GlobalClassForThisApp.cart_list_item_code.get(i))) {
				uniqcheck = true;
				ie = i;
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
				alertDialogBuilder.setTitle(itemlist.get(click_postion));
				alertDialogBuilder
						.setMessage(
								"Do you want to add this item with updated quantity?")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {

										// An update keeps the same number of cart entries, so the
										// badge count does not change.
										GlobalClassForThisApp.cart_list_item_qty.set(ie,
												vhqty);
										GlobalClassForThisApp.cart_list_item_price.set(
												ie, pricetext);
										GlobalClassForThisApp.cart_list_item_Umo.set(ie,
												uomtext);
										GlobalClassForThisApp.cart_list_item_order_unit_id.set(ie,
												order_id_uomlist.get(click_postion));
										GlobalClassForThisApp.cart_list_item_order_unit.set(ie,
												odrer_uomlist.get(click_postion));

										alertDialog.dismiss();

										txt_cart_quantity
												.setText(String
														.valueOf(GlobalClassForThisApp.cart_list_item_code
																.size()));

										if (GlobalClassForThisApp.cart_list_item_code
												.size() >= 1) {
											cartLayout
													.setVisibility(View.VISIBLE);
										} else {
											cartLayout.setVisibility(View.GONE);
										}

									}
								})
						.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										alertDialog.dismiss();
									}
								});

				alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		}

		// A matching product only gets the update dialog. The append below runs only for a code
		// not yet in the cart.
		if (uniqcheck) {

		} else {

			try {
				GlobalClassForThisApp.cart_list_item_name.add(productnamelist
						.get(click_postion));
				// New cart entries start with no comment, a first-focus flag, no special-price
				// flag, and "0" for weight, cut type, instructions and piece-or-weight. These are
				// the cart screen's defaults.
				GlobalClassForThisApp.cart_list_item_comment.add("");
				GlobalClassForThisApp.isFirstTimeGetFocused.add(true);
				GlobalClassForThisApp.cart_list_item_id.add(productidlist
						.get(click_postion));
				GlobalClassForThisApp.cart_list_item_qty.add(vhqty);
				GlobalClassForThisApp.cart_list_item_desc
						.add(porductdescriptionlist
								.get(click_postion));
				GlobalClassForThisApp.cart_list_item_code
						.add(prodctcodelist
								.get(click_postion));
				GlobalClassForThisApp.cart_list_item_spcl_image
						.add(porductimageViewlist
								.get(click_postion));

				GlobalClassForThisApp.cart_list_item_price.add(pricetext);

				GlobalClassForThisApp.cart_list_item_filtername
						.add(prodctfiltrlist
								.get(click_postion));
				GlobalClassForThisApp.cart_list_item_Umo
						.add(productumovallist
								.get(click_postion));
				GlobalClassForThisApp.cart_list_item_order_unit_id
						.add(order_id_uomlist
								.get(click_postion));
				GlobalClassForThisApp.cart_list_item_order_unit
						.add(odrer_uomlist
								.get(click_postion));
				GlobalClassForThisApp.cart_product_cat_id_list
						.add(product_cat_id_list
								.get(click_postion));

				GlobalClassForThisApp.cart_list_item_isspacial_price.add(false);
				GlobalClassForThisApp.cart_list_item_spcl_price
						.add(porductspacialpricelist
								.get(click_postion));
				GlobalClassForThisApp.cart_list_item_companyprice
						.add(companycost
								.get(click_postion));
				GlobalClassForThisApp.porductIsAvailable
						.add(porductIsAvailablelist
								.get(click_postion));
				GlobalClassForThisApp.cart_list_item_weight.add("0");
				GlobalClassForThisApp.cart_list_item_type_cut.add("0");
				GlobalClassForThisApp.cart_list_item_speciel_instruction.add("0");
				GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.add("0");

			} catch (Exception e) {
				System.out.println("exception     " + e);

			}

			txt_cart_quantity.setText(String
					.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));

			if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
				cartLayout.setVisibility(View.VISIBLE);
			} else {
				cartLayout.setVisibility(View.GONE);
			}

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			alertDialogBuilder.setTitle(itemlist.get(click_postion));
			alertDialogBuilder
					.setMessage("The above item has been added to cart.")
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									alertDialog.dismiss();
								}
							});

			alertDialog = alertDialogBuilder.create();

			alertDialog.show();
		}

	}

	/**
	 * Asks for a new pantry list name. An empty name shows a message; any other name is kept in
	 * new_pantry_name and used to find the new list's id after the lists are fetched again.
	 */
	public void openTheThemedDialogAddnewPantry() {
		try {
			dialogforpantry = new NewPantryList(this, R.style.MyThemedDialogRinku);
			dialogforpantry.setTitle("Here's my title");

			name = (EditText) dialogforpantry.findViewById(R.id.editText1);
			ok = (Button) dialogforpantry.findViewById(R.id.ok);

			ok.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					if (name.getText().toString().matches("")) {
						AlertDialog.Builder alertDialogBuilder0 = new AlertDialog.Builder(
								context);
						alertDialogBuilder0.setTitle("Oops!");
						alertDialogBuilder0
								.setMessage("Please enter pantry list name.")
								.setCancelable(false)
								.setPositiveButton("Dismiss",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												alertDialog.dismiss();
											}
										});

						alertDialog = alertDialogBuilder0.create();

						alertDialog.show();
					} else {
						new_pantry_name = name.getText().toString();

						new AsyncTaskForNewPantryList().execute();
					}

				}
			});

			dialogforpantry.show();

		} catch (Exception e1) {
		}
	}

	/**
	 * Creates a pantry list for the current customer. When a representative is logged in,
	 * CreatedBy is the representative's id and IsCreatedByRepUser is true; otherwise the customer
	 * is the creator.
	 */
	class AsyncTaskForNewPantryList extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar1();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Reset first, so a value left from an earlier run cannot count as success.
			pantry = null;
			try {
				if (Login_Screen.rapcheck) {
					JSONObject object = new JSONObject();

					object.put("PantryListName", name.getText().toString());

					object.put("CreatedBy",
							Integer.parseInt(Login_Screen.rap_userid));
					object.put("ID", 0);

					object.put("CustomerID",
							Integer.parseInt(custamerid));
					object.put("IsCreatedByRepUser", Login_Screen.rapcheck);

					object.put("CommentID", 1);

					String str = object.toString();
					System.out.println("Addpantrylist Array   " + str);

					PostMethodClass.methodname = "AddPantryList";
					PostMethodClass.executeHttpPostFor(str);

					System.out.println("Recivee------>    "
							+ PostMethodClass.responseText);
					new_pantry_responce = PostMethodClass.responseText;

				} else {

					JSONObject object = new JSONObject();

					object.put("PantryListName", name.getText().toString());
					object.put("CreatedBy",
							Integer.parseInt(custamerid));

					object.put("ID", 0);

					object.put("CommentID", 1);
					object.put("CustomerID",
							Integer.parseInt(custamerid));
					object.put("IsCreatedByRepUser", Login_Screen.rapcheck);

					String str = object.toString();
					System.out.println("Addpantrylist Array   " + str);

					PostMethodClass.methodname = "AddPantryList";
					PostMethodClass.executeHttpPostFor(str);

					System.out.println("Recivee------>    "
							+ PostMethodClass.responseText);
					new_pantry_responce = PostMethodClass.responseText;
				}

				// Response
				try {
					JSONObject categoryarray = new JSONObject(
							new_pantry_responce);
					System.out.println("dev check     " + responseText);
					pantry = (categoryarray.getString("AddPantryListResult"));

				} catch (Exception e) {
				}

				// Any reply other than "1" counts as created. The pantry lists are cleared so the
				// refetch does not append to the old names.
				if (pantry != null && !pantry.matches("1")) {
					pantrylistname.clear();
					pantry_listid.clear();
					pantry_err.clear();
				}
			} catch (Exception e) {
				System.out.println("Dev Exception    " + e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog1.dismiss();

			// pantry stays null when the post or the reply parse failed. A value of "1" means a
			// list with that name already exists. Otherwise the lists are fetched again, and with
			// createnew set the item is added to the new list.
			if (pantry == null) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
				alertDialogBuilder.setTitle("Oops!");
				alertDialogBuilder
						.setMessage("Pantry list could not be created.")
						.setCancelable(false)
						.setPositiveButton("Dismiss",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										alertDialog.dismiss();
									}
								});

				alertDialog = alertDialogBuilder.create();

				alertDialog.show();
			} else if (pantry.matches("1")) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
				alertDialogBuilder.setTitle("Oops!");
				alertDialogBuilder
						.setMessage("Pantry list with same name already exist.")
						.setCancelable(false)
						.setPositiveButton("Dismiss",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										alertDialog.dismiss();
									}
								});

				alertDialog = alertDialogBuilder.create();

				alertDialog.show();

			} else {
				new AsyncTaskForGetPantrys().execute();

				dialogforpantry.dismiss();
			}
		}
	}

	/**
	 * Strips the brackets from the permitted-days text, then marks weekdays by digit: "1" to "7"
	 * set sun to sat to 0 to 6, which are Date.getDay values. For example "[1,7]" blocks Sundays
	 * and Saturdays. contains looks for each digit anywhere in the text.
	 */
	void permitedDays() {
		System.out.println("dev daypramited    " + dayspermitted);
		dayspermitted = dayspermitted.replace("[", "");
		dayspermitted = dayspermitted.replace("]", "");

		try {
			if (dayspermitted.contains("1"))
				sun = 0;
		} catch (Exception e) {
		}
		try {
			if (dayspermitted.contains("2"))
				mon = 1;
		} catch (Exception e) {
		}
		try {
			if (dayspermitted.contains("3"))
				tue = 2;
		} catch (Exception e) {
		}
		try {
			if (dayspermitted.contains("4"))
				wed = 3;
		} catch (Exception e) {
		}
		try {
			if (dayspermitted.contains("5"))
				thu = 4;
		} catch (Exception e) {
		}
		try {
			if (dayspermitted.contains("6"))
				fri = 5;
		} catch (Exception e) {
		}
		try {
			if (dayspermitted.contains("7"))
				sat = 6;
		} catch (Exception e) {
		}

	}

	void dateView() {

		// These stay 0 when no order date is stored. In that case the highlight below is built
		// from day 0, month -1 and year 0.
		int yeari = 0, monthi = 0, dayi = 0;

		Bundle args = new Bundle();

		System.out.println(Menue_View.date_for_order + "          fggggggg");

		// With no stored order date the calendar opens on the current month. Otherwise the stored
		// "MM-dd-yyyy" text is split on "-", with month at [0], day at [1] and year at [2].
		if (Menue_View.date_for_order.isEmpty()) {

			caldroidFragment = new ExtendedCaldroidFragment();
			Calendar cal = Calendar.getInstance();
			args.putInt("month", cal.get(Calendar.MONTH) + 1);
			args.putInt("year", cal.get(Calendar.YEAR));
			System.out.println("Axis " + cal.get(Calendar.MONTH));
		} else {

			date_for_order = Menue_View.date_for_order;

			String[] datearr = Menue_View.date_for_order.split("-");

			yeari = Integer.parseInt(datearr[2]);
			monthi = Integer.parseInt(datearr[0]);
			dayi = Integer.parseInt(datearr[1]);

			caldroidFragment = new ExtendedCaldroidFragment();
			args.putInt("month", monthi);
			args.putInt("year", yeari);

		}
		System.out.println("drrrrrr  " + dayi + "-" + monthi + "-" + yeari);

		Date date1 = new Date();
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DAY_OF_MONTH, dayi);
		cal.set(Calendar.MONTH, monthi - 1);
		cal.set(Calendar.YEAR, yeari);
		date1 = cal.getTime();

		System.out.println("caaaaaaaaaaaaaa     " + date1);

		caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue,
				date1);

		caldroidFragment.refreshView();

		args.putString("ANDY", noticeordercutoffdate);

		caldroidFragment.setArguments(args);

		Calendar c = Calendar.getInstance();
		System.out.println("Current time => " + c.getTime());

		Date currentDate = new Date(System.currentTimeMillis());
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(c.getTime());

		// The cut-off date text must hold at least three space-separated parts. The day comes from
		// part 1 and the English month name in part 2 is mapped to two digits; an unknown name
		// leaves month_str as it was.
		String daystring = noticeordercutoffdate;
		String[] mont_dayString = daystring.split(" ");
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

		// The cut-off moment uses a fixed time of day. Parsed with the pattern below, it becomes
		// the earliest date the calendar allows. When no order date is stored yet, the cut-off
		// date is also saved as the order date.
		String dateString = (month_str + "/" + day_str + "/"
				+ noticeordercutoffyear) + " 11:49:00 AM";

		if (Menue_View.date_for_order.isEmpty()) {
			Menue_View.date_for_order = (month_str + "-" + day_str + "-" + noticeordercutoffyear);
		}

		System.out.println(date_for_order + "  dev 0 date   " + dateString);

		System.out.println("dev 0 date   " + dateString);
		SimpleDateFormat srcDf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");

		Date convertedDate = new Date();

		try {

			convertedDate = srcDf.parse(dateString);

		} catch (Exception e) {
			e.printStackTrace();
		}

		System.out.println("dev 1 date  " + convertedDate);

		System.out.println(currentDate + "    daaatewww     " + date_for_order);

		caldroidFragment.setMinDate(convertedDate);

		// On screens under 500 pixels high, the calendar container gets 30-pixel side margins.
		if (getScreenSize()[1] < 500) {
			FrameLayout mylayout = (FrameLayout) findViewById(R.id.content);
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mylayout
					.getLayoutParams();
			params.setMargins(30, 0, 30, 0);
			mylayout.setLayoutParams(params);
		}

		// The calendar replaces whatever is in the content frame. The listener is attached right
		// after the commit, and it handles date taps and the continue action.
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		t.replace(R.id.content, caldroidFragment);
		t.commit();
		caldroidFragment.setCaldroidListener(listener);
	}

	/**
	 * Returns width and height in pixels. From API 13 the display's getSize is used, and older
	 * versions read the deprecated getWidth and getHeight.
	 */
	@SuppressWarnings("deprecation")
	public int[] getScreenSize() {
		Point size = new Point();
		WindowManager w = getWindowManager();
		if (Build.VERSION.SDK_INT >= 13) {
			w.getDefaultDisplay().getSize(size);
			return new int[] { size.x, size.y };
		}
		Display d = w.getDefaultDisplay();
		return new int[] { d.getWidth(), d.getHeight() };
	}

	private String noticeordercutoffdate, login_user_id;
	/**
	 * 10 is never a Date.getDay value, since those run from 0 to 6. A weekday that permitedDays
	 * does not mark therefore never matches in the listener.
	 */
	int mon = 10, tue = 10, wed = 10, thu = 10, fri = 10, sat = 10, sun = 10;
	String date_for_order = "";

	ExtendedCaldroidFragment caldroidFragment;
	boolean createnew = false;
	/**
	 * Shared by all rows: in is the position in the unit cycle, and prvious_position is the row
	 * whose unit was tapped last.
	 */
	int prvious_position = 0;
	int in = 0;

	final ExtendedCaldroidListener listener = new ExtendedCaldroidListener() {

		@Override
		public void onSelectDate(Date date, View view) {

			// weekdays marked in permitedDays() cannot be chosen
			if (date.getDay() == sun || date.getDay() == mon
					|| date.getDay() == tue || date.getDay() == wed
					|| date.getDay() == thu || date.getDay() == fri
					|| date.getDay() == sat || date.getDay() == sun) {
				openTheThemedDialogNotAllowd();

			} else {
				// An allowed date is stored in both the local and the Menue_View fields as
				// "MM-dd-yyyy", then highlighted.
				SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
				String currentDateandTime = sdf.format(date);
				System.out.println("dev odret    " + currentDateandTime);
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

			LayoutInflater inflater = (LayoutInflater) ac.getSystemService(LAYOUT_INFLATER_SERVICE);
			// A long-pressed date cell gets a red border. The calendar's own state is not changed.
			if(view!=null) view.setBackgroundResource(R.drawable.red_border);

		}

		@Override
		public void onCaldroidViewCreated() {

		}

		@Override
		public void onCall() {
			try {
				// Tries to place a call to a fixed number. If no app handles the call intent, the
				// exception is caught and nothing happens.
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:+65 5550 0100"));
				startActivity(callIntent);
			} catch (ActivityNotFoundException activityException) {

			}

		}

		@Override
		public void onContinueDismiss() {
			// Removes the calendar. If no date was ever chosen, today's date in "MM-dd-yyyy"
			// becomes the order date.
			getSupportFragmentManager()
					.beginTransaction()
					.remove(getSupportFragmentManager().findFragmentById(
							R.id.content)).commit();

			System.out.println("" + date_for_order);
			if (Menue_View.date_for_order.isEmpty()) {
				Date currentTime = new Date(System.currentTimeMillis());
				Calendar c = Calendar.getInstance();
				System.out.println("Current time => " + c.getTime());

				SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
				String formattedDate = df.format(c.getTime());

				Menue_View.date_for_order = String.valueOf(formattedDate);
				System.out.println(Menue_View.date_for_order
						+ "           rrrrrrrrrrrrrrrrrdate_for_order-new      "
						+ date_for_order);
			}
			String goal = "";
			String showfinl;
			try {
				date_for_order = Menue_View.date_for_order;
				System.out.println("rrrrrrrrrrrrrrrrrdate_for_order-new      "
						+ date_for_order);

				// The chosen date is stored as the final order date, and its weekday name is
				// formatted with "EEEE" for the title.
				GlobalClassForThisApp.Final_Orderdate = date_for_order;

				SimpleDateFormat inFormat = new SimpleDateFormat("MM-dd-yyyy");

				Date date = inFormat.parse(date_for_order);

				SimpleDateFormat outFormat = new SimpleDateFormat("EEEE");

				goal = outFormat.format(date);

				System.out.println("goaleeee    " + goal);

			} catch (Exception e) {
			}

			String[] show = date_for_order.split("-");

			String month = "";

			// The month number is turned into an English name. The title then reads weekday, day
			// and month, with the day text kept as stored, including any leading zero.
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

			}

			showfinl = goal + " " + show[1] + " " + month;
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			alertDialogBuilder.setTitle(" ");
			alertDialogBuilder
					.setTitle(showfinl)
					.setMessage("Is the order date selected correct?")
					.setCancelable(true)
					.setPositiveButton("YES",
							new DialogInterface.OnClickListener() {
								// YES marks the date as confirmed, so later cart taps skip the
								// calendar. It then adds the item captured when the cart button
								// was tapped.
								public void onClick(DialogInterface dialog,
										int id) {

									alertDialog.dismiss();
									GlobalClassForThisApp.OrderdateCheck = true;
									orderMethod();

								}
							})
					.setNegativeButton("NO",
							new DialogInterface.OnClickListener() {
								// NO only closes the question. The calendar is already gone, so
								// the next cart tap opens it again.
								public void onClick(DialogInterface dialog,
										int id) {

									alertDialog.dismiss();

								}
							});

			alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
	};

	/**
	 * Shows the dialog for a blocked weekday; its close button only dismisses it.
	 */
	void openTheThemedDialogNotAllowd() {
		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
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
		} catch (Exception e1) {
		}
	}

}
