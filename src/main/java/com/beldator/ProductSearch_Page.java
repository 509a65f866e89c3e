/*
 * Runs the product search screen: it loads categories and filters, fetches the products of a
 * chosen category or of a typed search, and lets the user add a product to the cart or to a
 * customer's pantry list. Each product is spread across sixteen parallel ArrayLists that share one
 * index. itemlist holds the shown names, and its size is the row count ImageAdapter reports; the
 * search_ lists keep a copy of the last category fetch so typing can refilter without a request.
 * Network work runs in AsyncTask subclasses: each sets static fields on GetMethodClass,
 * GetMethodByIdClass or PostMethodClass, calls them and reads back responseText, then rebuilds the
 * lists and sets a new adapter in onPostExecute on the main thread. The pantry button chains
 * tasks: customers are fetched when the stored customer id is "0", the pick is written to
 * SELECTED_CUSTOMAR, pantry lists are fetched, and choosing one posts the add request.
 */
package com.beldator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.database.ItemDetailsDatabase;
import com.ixrabex.coding.Select_Pantry_large;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The NewApi lint check is suppressed for the whole activity. SwipeInterface supplies the four
 * swipe callbacks near the end of the class; left2right is the only one with a body, and it goes
 * back.
 */
@SuppressLint("NewApi")
public class ProductSearch_Page extends Activity implements SwipeInterface {
	private ImageView mypantrylist, neworder;
	/**
	 * Read from the SELECTED_CUSTOMAR key "Rapcheck"; when it is exactly "true", getView draws
	 * special prices and their units in red.
	 */
	private String repcheck;
	private String rep_repcheck;
	private ListView listmain;
	/**
	 * CategoryId and FilterId are both set to the chosen category's id string. Only CategoryId
	 * goes into the FilterProducts request, where it is parsed with Integer.parseInt, so it must
	 * hold digits.
	 */
	String FilterText, FilterId, CategoryId;
	/**
	 * True while the spinner sits at position 0. Only then does pressing Enter in editText1 run a
	 * server search; any other position loads a category instead.
	 */
	boolean spiner_postion;
	RelativeLayout relativeLayout1, sprelativeLayout1;
	EditText editText1;
	LinearLayout main_layerForGive;
	TextView textView2, dialog_umo;
	boolean spdrybool = false, spfridgebool = false, spfreezerbool = false;
	/**
	 * Last spinner position. A value above 0 lets an emptied search box copy the whole category
	 * snapshot back into the visible lists.
	 */
	int spin_pos = 0;
	Spinner spinerfor_category;
	ListView ordered_list;
	/**
	 * Pantry names and their ids, filled in step by AsyncTaskForGetPantrys so index i in both
	 * refers to one pantry; the row's pantry button clears them before each fetch.
	 */
	ArrayList<String> pantrylistname = new ArrayList<String>();
	ArrayList<String> pantry_listid = new ArrayList<String>();
	ListView listView1;
	Select_Pantry_large dialogselect;
	/**
	 * The Err value of each pantry row. An empty list, or a first value of "No Data", is treated
	 * as a customer with no pantry list.
	 */
	ArrayList<String> pantry_err = new ArrayList<String>();
	ListView listview_customar;
	TextView noitems, dry, fridge, freezer, itemval, codeval, pro_estimate_price, no_order;
	/**
	 * Raw response bodies, one per request kind. FilterProductsresponseText is set to null before
	 * each category fetch, so a failed request leaves nothing to parse instead of an older body.
	 */
	String Error = "", responseText_for_GetProductFilters,
			FilterProductsresponseText, OrderedProductsresponseText, response, GetSpecialProductsresponseText, responseText_for_all;
	private LayoutInflater inflater = null;
	/**
	 * ie is written on every pass of the cart button's duplicate scan and stops at the matching
	 * index when a duplicate is found; the OK handler of the dialog that follows updates the cart
	 * line at that index.
	 */
	int mave = 200, ie;
	/**
	 * preitemid is the product id a pantry add will post, and pntryid the pantry list it goes to.
	 * pp_or_ww, orderpricestr, ordered_err and orderedumostr belong to the past-orders price
	 * dialog.
	 */
	String codestr, namestr, imagestr, Err, orderedidstr,
			preitemid, pntryid,pp_or_ww,orderpricestr,ordered_err,orderedumostr;
	/**
	 * Names of the rows to show. ImageAdapter returns its size as the row count and reads every
	 * other value from the product lists at the same index, so the product lists must hold at
	 * least as many entries.
	 */
	private ArrayList<String> itemlist = new ArrayList<String>();
	/**
	 * Category names and ids from GetProductCategories, kept in step. The spinner shows car1arry,
	 * and a selection at position p reads car1arry_id.get(p).
	 */
	private ArrayList<String> car1arry = new ArrayList<String>();
	private ArrayList<String> car1arry_id = new ArrayList<String>();
	/**
	 * Filter names and numeric ids from GetProductFilters, in step. Each id also becomes the view
	 * id of its tab button, which is how findViewById(filteridarry.get(i)) finds a tab.
	 */
	private ArrayList<String> filternamearry = new ArrayList<String>();
	private ArrayList<Integer> filteridarry = new ArrayList<Integer>();
	/**
	 * Two dialog fields so the category, customer, pantry, add-item and search tasks use one,
	 * while the filter-product and past-order tasks use the other, and each task dismisses the one
	 * it opened.
	 */
	private ProgressDialog progressDialog, progressDialogForGetProductFilters;
	private Activity ac;
	private ItemDetailsDatabase helper;
	/**
	 * Shared by the category, customer and pantry fetches, each of which overwrites it in the
	 * background and parses it in onPostExecute.
	 */
	String responseText;
	String uri;
	int exp;
	int tempId = 0;
	/**
	 * In the price dialog, true means weight mode, where the amount is typed in kilograms, and
	 * false means piece mode, where grams per piece are multiplied by a quantity.
	 */
	boolean chktrue = false;
	boolean pro_isspcl_price = false;
	/**
	 * Set by the cart button when the row's product code is already in the cart.
	 */
	private boolean uniqcheck = false;
	/**
	 * Visible product lists. Index i in every list describes the same product, so any add, remove
	 * or reorder has to touch all of them together, as moveProductRow does.
	 */
	private ArrayList<String> codelist = new ArrayList<String>();
	private ArrayList<String> pricelist = new ArrayList<String>();
	private ArrayList<String> imagelist = new ArrayList<String>();
	private ArrayList<String> descriptionlist = new ArrayList<String>();
	private ArrayList<String> uomlist = new ArrayList<String>();
	private ArrayList<String> porductspacialpricelist = new ArrayList<String>();
	ArrayList<String> porductisspaciallist = new ArrayList<String>();
	private ArrayList<String> porductqty = new ArrayList<String>();
	private ArrayList<String> productidlist = new ArrayList<String>();
	private ArrayList<String> productnamelist = new ArrayList<String>();
	private ArrayList<String> product_filter_name_list = new ArrayList<String>();
	private ArrayList<Integer> porductfilteridlist = new ArrayList<Integer>();
	private ArrayList<String> productidlist_clone = new ArrayList<String>();
	private ArrayList<String> porductcompanypricelist = new ArrayList<String>();
	private ArrayList<String> porductIsAvailablelist = new ArrayList<String>();
	private ArrayList<Integer> UnitId = new ArrayList<Integer>();
	
	/**
	 * Snapshot of the last category fetch, filled in step with the visible lists. The search box
	 * refilters from here, so typing needs no new request.
	 */
	private ArrayList<String> search_codelist = new ArrayList<String>();
	private ArrayList<String> search_pricelist = new ArrayList<String>();
	private ArrayList<String> search_imagelist = new ArrayList<String>();
	private ArrayList<String> search_descriptionlist = new ArrayList<String>();
	private ArrayList<String> search_uomlist = new ArrayList<String>();
	private ArrayList<String> search_porductspacialpricelist = new ArrayList<String>();
	ArrayList<String> search_porductisspaciallist = new ArrayList<String>();
	private ArrayList<String> search_porductqty = new ArrayList<String>();
	private ArrayList<String> search_productidlist = new ArrayList<String>();
	private ArrayList<String> search_productnamelist = new ArrayList<String>();
	private ArrayList<String> search_product_filter_name_list = new ArrayList<String>();
	private ArrayList<Integer> search_porductfilteridlist = new ArrayList<Integer>();
	private ArrayList<String> search_productidlist_clone = new ArrayList<String>();
	private ArrayList<String> search_porductcompanypricelist = new ArrayList<String>();
	private ArrayList<String> search_porductIsAvailablelist = new ArrayList<String>();
	private ArrayList<Integer> search_UnitId = new ArrayList<Integer>();
	/**
	 * True once the category fetch has stored at least one product in the snapshot; each spinner
	 * selection resets it to false.
	 */
	boolean ed_serch_check = false;
	
	boolean line_check = false;

	/**
	 * Rows of a past-orders response. Each index is one order line across all ten lists, and all
	 * are cleared and refilled together.
	 */
	private ArrayList<String> orderedpro_namelist = new ArrayList<String>();
	private ArrayList<String> orderedpro_codelist = new ArrayList<String>();
	private ArrayList<String> orderedpro_PorWlist = new ArrayList<String>();
	private ArrayList<String> orderedpro_PorWeightlist = new ArrayList<String>();
	private ArrayList<String> orderedpro_Portypelist = new ArrayList<String>();
	private ArrayList<String> orderedpro_Pordesclist = new ArrayList<String>();
	private ArrayList<String> orderedpro_Porqtylist = new ArrayList<String>();
	
	private ArrayList<String> orderedpro_idlist = new ArrayList<String>();
	private ArrayList<String> orderedpro_pricelist = new ArrayList<String>();
	private ArrayList<String> orderedpro_Poruomlist = new ArrayList<String>();

	/**
	 * Handles a tap on a filter tab. Products with the tapped filter id are moved to the front of
	 * every product list, keeping their current order, and their names are collected in itemlist.
	 * The adapter then shows only those first rows, while non-matching products stay in the lists
	 * after them.
	 */
	View.OnClickListener btnclickForGive = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			itemlist.clear();
			String id_ = String.valueOf(v.getId());
			// The tapped view is kept in the button field and is cast to Button, so this listener
			// is meant for the tab buttons built in getFirstFilterButtons.
			button = (Button) v;
			System.out.println("button id     "
					+ String.valueOf(button.getId()));

			// A tab whose view id is 0 lists every product currently loaded and marks the first
			// tab in filteridarry as selected.
			if (id_.matches("0")) {
				for (int i = 0; i < productnamelist.size(); i++) {
					itemlist.add(productnamelist.get(i));
				}
				// Every tab is reset to tab2 before a tab is drawn with tab1, so the previous
				// selection is cleared.
				for (int i = 1; i <= filteridarry.size(); i++) {
					main_layerForGive.findViewById(filteridarry.get(i - 1))
							.setBackgroundResource(R.drawable.tab2);
				}
				main_layerForGive.findViewById(filteridarry.get(0))
						.setBackgroundResource(R.drawable.tab1);
			} else {
				for (int i = 1; i <= filteridarry.size(); i++) {
					if (id_.matches(String.valueOf(filteridarry.get(i - 1)))) {
						System.out.println(String.valueOf(i)
								+ "      idddddddddd     " + id_);
						main_layerForGive.findViewById(filteridarry.get(i - 1))
								.setBackgroundResource(R.drawable.tab1);
						// Worked example: filter ids [2, 5, 2] for products A, B, C, and tab 2
						// tapped. At j=0, A moves to 0 and itemlist becomes [A]. At j=2, C moves
						// to 1, giving order A, C, B and itemlist [A, C]. Moving a row from j to
						// an index at or below j shifts only the rows before j, so rows after j
						// keep their indexes and the scan stays correct.
						for (int j = 0; j < porductfilteridlist.size(); j++) {
							if (porductfilteridlist.get(j).equals(filteridarry
									.get(i - 1))) {
								System.out
										.println(String.valueOf(j)
												+ "      idddddssssss     "
												+ String.valueOf(i - 1));
								// The matching row moves up to the next shown position, so
								// every product list stays in step with itemlist.
								moveProductRow(j, itemlist.size());
								// After the move the product sits at index itemlist.size(), so its
								// name is read from there before itemlist grows by one.
								itemlist.add(productnamelist.get(itemlist.size()));
							}

						}
					}

					else {
						main_layerForGive.findViewById(filteridarry.get(i - 1))
								.setBackgroundResource(R.drawable.tab2);
					}
				}
			}

			// The empty message is set only while the text is shown; the other text is set while
			// it is hidden.
			if (itemlist.size() < 1) {
				noitems.setVisibility(View.VISIBLE);
				noitems.setText("No products found");
			} else {
				noitems.setVisibility(View.GONE);
				noitems.setText("No Item Available");
			}
			// A new adapter is set instead of notifying the old one, and its getCount reads
			// itemlist.size() on each call.
			listmain.setAdapter(new ImageAdapter(ac));
		}
	};
	
	/**
	 * Views of the price dialog, looked up again each time openTheThemedDialogPriceWeight builds
	 * it.
	 */
	EditText speciel_instruction, enter_weight, type_cut, editText4;
	String pices_and_weight, pro_code, pro_price, pro_id, pro_name, pro_isavlable, pro_desc, pro_image, pro_umo, pro_filter, pro_spcl_price, pro_com_price;
	RelativeLayout cartLayout;
	ImageView cart, img_cart_fragment, switch1;
	TextView txt_cart_quantity;
	private SharedPreferences pref;
	/**
	 * True after a past-order row is tapped. The price dialog then prices with orderpricestr, and
	 * its cart button adds that order's id, code, price and unit instead of the pro_ fields.
	 */
	boolean item_click = false;
	private SharedPreferences pref1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.new_order);
		overridePendingTransition(R.anim.liet_to_right,
				R.anim.right_to_left);

		ac = this;
		helper= new ItemDetailsDatabase(this);
		// Rep login values come from LOGINUSER and the selected customer from SELECTED_CUSTOMAR; a
		// missing key reads as "0".
		pref1 = getSharedPreferences("LOGINUSER", MODE_PRIVATE);
		pref1.edit();
		rep_custamername = pref1.getString("Rap_User_name", "0");
		rep_custamerid = pref1.getString("Rap_Rapcheck", "0");
		rep_repcheck = pref1.getString("Rap_User_id", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");

		pref = getSharedPreferences("SELECTED_CUSTOMAR",
				MODE_PRIVATE);
		custamername = pref.getString("User_name", "0");
		// A custamerid of "0" means no customer is chosen, which makes the pantry button fetch and
		// show the customer list first.
		custamerid = pref.getString("User_id", "0");
		repcheck = pref.getString("Rapcheck", "0");
		usr_image = pref.getString("User_Image", "0");

		textView2 = (TextView) findViewById(R.id.textView2);

		cartLayout = (RelativeLayout) findViewById(R.id.cartLayout);
		img_cart_fragment = (ImageView) findViewById(R.id.img_cart_fragment);
		txt_cart_quantity = (TextView) findViewById(R.id.txt_cart_quantity);
		// The cart badge shows the number of codes in the shared cart list, and its layout is
		// hidden when that list is empty.
		txt_cart_quantity.setText(String
				.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
		} else {
			cartLayout.setVisibility(View.GONE);
		}
		cartLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// panlistidcheck is a static flag, reset to false before Checkout_page opens.
				panlistidcheck = false;
				System.out.println("place order page  "
						+ String.valueOf(panlistidcheck));
				Intent intn = new Intent(getApplicationContext(),
						Checkout_page.class);
				startActivity(intn);

			}
		});
		// Touches on the main layout go through ActivitySwipeDetector, which calls back into the
		// SwipeInterface methods of this activity.
		ActivitySwipeDetector swipe = new ActivitySwipeDetector(this);
		RelativeLayout swipe_layout = (RelativeLayout) findViewById(R.id.mainlay);
		swipe_layout.setOnTouchListener(swipe);
		car1arry.clear();
		car1arry_id.clear();
		filternamearry.clear();
		filteridarry.clear();
		panlistidcheck = false;
		// The fetch starts before main_layerForGive is looked up. This works because
		// onPostExecute, which adds the tab buttons to that layout, runs on the main thread only
		// after onCreate has returned.
		AsyncTaskForGetProductCategories myWebFetch = new AsyncTaskForGetProductCategories();
		myWebFetch.execute();

		main_layerForGive = (LinearLayout) findViewById(R.id.linearLayoutOne);
		relativeLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);

		LinearLayout ffff = (LinearLayout) findViewById(R.id.main);
		ffff.requestFocus();

		noitems = (TextView) findViewById(R.id.noitems);
		spinerfor_category = (Spinner) findViewById(R.id.spinner1);
		listmain = (ListView) findViewById(R.id.listView1);
		ImageView right_arrow = (ImageView) findViewById(R.id.right_arrow);
		ImageView left_arrow = (ImageView) findViewById(R.id.left_arrow);

		// The cart views are looked up and the badge set a second time. The listener here goes on
		// img_cart_fragment, while the earlier one is on cartLayout, and both open Checkout_page.
		cartLayout = (RelativeLayout) findViewById(R.id.cartLayout);
		img_cart_fragment = (ImageView) findViewById(R.id.img_cart_fragment);
		txt_cart_quantity = (TextView) findViewById(R.id.txt_cart_quantity);
		txt_cart_quantity.setText(String
				.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
		} else {
			cartLayout.setVisibility(View.GONE);
		}
		img_cart_fragment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				panlistidcheck = false;
				System.out.println("place order page  "
						+ String.valueOf(panlistidcheck));
				Intent intn = new Intent(getApplicationContext(),
						Checkout_page.class);
				startActivity(intn);

			}
		});
		// The arrows scroll the filter tab strip by 200 pixels to the left or right.
		left_arrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mave--;

				main_layerForGive.scrollBy(-200, 0);

			}
		});

		right_arrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				main_layerForGive.scrollBy(200, 0);

			}
		});
		editText1 = (EditText) findViewById(R.id.editText1);

		System.out.println("place if workk   ");

		// Enter runs a server search only in search mode, and only on key down, so the matching
		// key up does not start a second search. Returning true there consumes the key; every
		// other key returns false and reaches the text field as usual.
		editText1.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v,
					int keyCode, KeyEvent event) {

				boolean retfrm_ed = false;
				if (spiner_postion) {
					if ((event.getAction() == KeyEvent.ACTION_DOWN)
							&& (keyCode == KeyEvent.KEYCODE_ENTER)) {

						System.out.println("place if workk  change   ");
						// All product lists and itemlist are emptied first because
						// AsyncTaskForSearch appends its results without clearing them.
						productidlist.clear();
						productidlist_clone.clear();
						productnamelist.clear();
						UnitId.clear();
						codelist.clear();
						pricelist.clear();
						imagestr = "";
						imagestr = "";
						imagelist.clear();
						descriptionlist.clear();
						uomlist.clear();
						Err = "";
						product_filter_name_list.clear();
						porductfilteridlist.clear();
						codelist.clear();
						porductspacialpricelist.clear();
						porductIsAvailablelist.clear();
						porductisspaciallist.clear();
						porductqty.clear();
						productidlist.clear();
						productnamelist.clear();
						UnitId.clear();
						porductfilteridlist.clear();
						porductcompanypricelist.clear();
						
						itemlist.clear();
						listmain.setAdapter(null);
						
						// The soft keyboard is closed using the edit text's window token before
						// the request starts.
						hideKeyboard(v);
						AsyncTaskForSearch myWebFetch = new AsyncTaskForSearch();
						myWebFetch.execute();
						retfrm_ed = true;
					}
				}

				return retfrm_ed;
			}
		});

		// Refilters locally on every text change. The visible lists are rebuilt from the search_
		// snapshot: an emptied box after a category pick copies it whole, and any other text keeps
		// rows whose name or description contains the text, ignoring case. The snapshot is filled
		// only by the category fetch, so in search mode typing filters the last category's rows,
		// not the server results.
		editText1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence
			s, int start, int before, int count) {

				// Everything visible is cleared first so the rebuild below starts from empty
				// lists.
				itemlist.clear();

				productidlist_clone.clear();

				codelist.clear();
				pricelist.clear();
				imagelist.clear();
				descriptionlist.clear();
				uomlist.clear();
				porductspacialpricelist.clear();
				porductisspaciallist.clear();
				porductqty.clear();
				productidlist.clear();
				productnamelist.clear();
				product_filter_name_list.clear();
				porductfilteridlist.clear();
				productidlist_clone.clear();
				porductcompanypricelist.clear();
				porductIsAvailablelist.clear();
				UnitId.clear();
				
				
				
				// With the box emptied, a category selected and a snapshot stored, the whole
				// snapshot is copied over in its original order.
				if (editText1.getText().toString().isEmpty()) {
					if(spin_pos>0){
						
						System.out.println(String.valueOf(spin_pos)+"   spin_pos");
						
						if(ed_serch_check){
							for (int i = 0; i < search_productnamelist.size(); i++) {
								codelist.add(search_codelist.get(i));
								pricelist.add(search_pricelist.get(i));
								imagelist.add(search_imagelist.get(i));
								descriptionlist.add(search_descriptionlist.get(i));
								uomlist.add(search_uomlist.get(i));
								porductspacialpricelist.add(search_porductspacialpricelist.get(i));
								porductisspaciallist.add(search_porductisspaciallist.get(i));
								porductqty.add(search_porductqty.get(i));
								productidlist.add(search_productidlist.get(i));
								productnamelist.add(search_productnamelist.get(i));
								itemlist.add(search_productnamelist.get(i));
								product_filter_name_list.add(search_product_filter_name_list.get(i));
								porductfilteridlist.add(search_porductfilteridlist.get(i));
								productidlist_clone.add(search_productidlist_clone.get(i));
								porductcompanypricelist.add(search_porductcompanypricelist.get(i));
								porductIsAvailablelist.add(search_porductIsAvailablelist.get(i));
								UnitId.add(search_UnitId.get(i));
								
							}
						}
						
					
						
						
					}
				}
				
				// The block above has already listed the whole snapshot.
				if (!itemlist.isEmpty()) {
					listmain.setAdapter(new ImageAdapter(ac));
					return;
				}
				// Example: the text "ch" keeps a row named "Cheddar" or one whose description
				// holds "CH". The empty string is contained in every string, so an empty box that
				// skipped the copy above still keeps every snapshot row here.
				for (int i = 0; i < search_productnamelist.size(); i++) {
					
					if (search_productnamelist.get(i).toLowerCase()
							.contains(s.toString().toLowerCase())
							|| search_descriptionlist
									.get(i)
									.toLowerCase()
									.contains(
											s.toString()
													.toLowerCase())) {

						itemlist.add(search_productnamelist
								.get(i));
						codelist.add(search_codelist.get(i));
						pricelist.add(search_pricelist
								.get(i));
						imagelist.add(search_imagelist
								.get(i));
						descriptionlist
								.add(search_descriptionlist
										.get(i));
						uomlist
								.add(search_uomlist.get(i));
						porductspacialpricelist
								.add(search_porductspacialpricelist
										.get(i));
						porductisspaciallist
								.add(search_porductisspaciallist
										.get(i));
						porductqty.add(search_porductqty
								.get(i));
						productidlist
								.add(search_productidlist
										.get(i));
						productnamelist
								.add(search_productnamelist
										.get(i));
						product_filter_name_list
								.add(search_product_filter_name_list
										.get(i));
						porductfilteridlist
								.add(search_porductfilteridlist
										.get(i));
						productidlist_clone
								.add(search_productidlist_clone
										.get(i));
						porductcompanypricelist
								.add(search_porductcompanypricelist
										.get(i));
						porductIsAvailablelist
								.add(search_porductIsAvailablelist
										.get(i));
						UnitId.add(search_UnitId
								.get(i));
					}
					// The adapter is rebuilt after each snapshot row is checked, so when the
					// snapshot is empty this method sets no new adapter.
					listmain.setAdapter(null);
					listmain
							.setAdapter(new ImageAdapter(
									ac));
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// A spinner pick above 0 loads that category. Position 0 switches to search mode, which
		// empties the list and arms the Enter key. Android also reports the initial selection once
		// the adapter is set, so the screen starts in search mode after the categories load.
		spinerfor_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(
							AdapterView<?> parent,
							View view, int pos, long id) {
						
						
						// Stays false until the new category fetch stores rows in the snapshot
						// again.
						ed_serch_check = false;
						
						System.out.println("spiner_postion       "+spiner_postion);
						spin_pos = pos;
						System.out.println("spin_pos   "+spin_pos);
						
						
						
						
						if (pos > 0) {
							spiner_postion = false;
							noitems.setVisibility(View.GONE);
							listmain.setVisibility(View.VISIBLE);
							// setText fires the text watcher at once. With the empty string it
							// refills the lists from the previous snapshot, and the clears that
							// follow wipe those rows before the new fetch fills the lists.
							editText1.setText("");
							// Both ids come from car1arry_id at the spinner position, which lines
							// up with the names in car1arry shown by the spinner.
							CategoryId = car1arry_id
									.get(pos);
							FilterId = car1arry_id.get(pos);
							FilterText = "";
							productnamelist.clear();
							UnitId.clear();

							productidlist.clear();
							porductfilteridlist
									.clear();
							productidlist_clone
									.clear();
							codelist.clear();
							pricelist.clear();
							imagelist.clear();
							descriptionlist
									.clear();
							uomlist.clear();
							porductspacialpricelist.clear();
							porductisspaciallist.clear();
							porductqty.clear();
							product_filter_name_list.clear();
							porductcompanypricelist.clear();
							porductIsAvailablelist.clear();
							// The request runs in the background, and its onPostExecute runs on
							// the main thread only after this handler returns. The lists read
							// below are therefore still the ones just cleared, itemlist ends up
							// empty, and the empty message shows until the result arrives.
							AsyncTaskForFilterProducts myWebFetch1 = new AsyncTaskForFilterProducts();
							myWebFetch1
									.execute();
							// Every tab is drawn unselected here; the first tab is marked selected
							// at the end of this handler.
							for (int i1 = 0; i1 < filternamearry
									.size(); i1++) {
								main_layerForGive
										.findViewById(filteridarry
												.get(i1))
										.setBackgroundResource(
												R.drawable.tab2);
							}
							itemlist.clear();
							for (int j = 0; j < productnamelist
									.size(); j++) {

								itemlist.add(productnamelist
										.get(j));
							}
							if (itemlist.size() < 1) {
								noitems.setVisibility(View.VISIBLE);
							} else {
								noitems.setVisibility(View.GONE);
							}
							listmain.setAdapter(new ImageAdapter(
									ac));
							for (int j = 1; j < filteridarry
									.size(); j++) {
								main_layerForGive
										.findViewById(filteridarry
												.get(j))
										.setBackgroundResource(
												R.drawable.tab2);
							}

						} else {
							// Position 0 means search mode. The lists are emptied, and an adapter
							// over the empty itemlist is set so no rows from the previous category
							// remain.
							spiner_postion = true;

							noitems.setVisibility(View.VISIBLE);
							listmain.setVisibility(View.INVISIBLE);
							itemlist.clear();
							productidlist_clone
									.clear();

							codelist.clear();
							pricelist.clear();
							imagelist.clear();
							descriptionlist
									.clear();
							uomlist.clear();
							porductspacialpricelist
									.clear();
							porductisspaciallist
									.clear();
							porductqty.clear();
							productidlist.clear();
							productnamelist
									.clear();
							product_filter_name_list
									.clear();
							porductfilteridlist
									.clear();
							productidlist_clone
									.clear();
							porductcompanypricelist
									.clear();
							porductIsAvailablelist
									.clear();
							UnitId.clear();
							listmain.setAdapter(null);
							listmain.setAdapter(new ImageAdapter(ac));
						}

						// Runs in both branches. It reads index 0 of filteridarry, so it needs at
						// least one filter to have loaded.
						main_layerForGive.findViewById(filteridarry.get(0))
								.setBackgroundResource(R.drawable.tab1);
					}

					@Override
					public void onNothingSelected(
							AdapterView<?> parent) {

					}
				});

		

	}

	/**
	 * Formats with the pattern 0.00: at least one integer digit and exactly two decimals, so 4.5
	 * gives "4.50" and 0 gives "0.00".
	 */
	public String formatFigureToOnePlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("0.00");
		return myFormatter.format(value);
	}

	/**
	 * The pattern 00.00 pads to two integer digits: 6 gives "06.00", 0 gives "00.00" and 123.456
	 * gives "123.46". The price dialog uses it for every amount it shows.
	 */
	public String formatFigureToTwoPlaces(double value) {
		// two places after the decimal point
		DecimalFormat myFormatter = new DecimalFormat("00.00");
		String output = myFormatter.format(value);
		return output;
	}

	/**
	 * Moves the product at index from to index to in every visible product list.
	 */
	private void moveProductRow(int from, int to) {
		moveEntry(codelist, from, to);
		moveEntry(pricelist, from, to);
		moveEntry(imagelist, from, to);
		moveEntry(descriptionlist, from, to);
		moveEntry(uomlist, from, to);
		moveEntry(porductspacialpricelist, from, to);
		moveEntry(porductisspaciallist, from, to);
		moveEntry(porductqty, from, to);
		moveEntry(productidlist, from, to);
		moveEntry(productnamelist, from, to);
		moveEntry(product_filter_name_list, from, to);
		moveEntry(porductfilteridlist, from, to);
		moveEntry(productidlist_clone, from, to);
		moveEntry(porductcompanypricelist, from, to);
		moveEntry(porductIsAvailablelist, from, to);
		moveEntry(UnitId, from, to);
	}

	/**
	 * Removes the element at from and inserts it at to. A list too short to hold from is left
	 * alone, so the lists stay aligned only when they all have the same length. With to at or
	 * below from, only the elements between to and from shift right by one.
	 */
	private <T> void moveEntry(ArrayList<T> list, int from, int to) {
		if (from < list.size()) {
			list.add(to, list.remove(from));
		}
	}

	/**
	 * Clears the main product lists, then lets the default back handling finish the activity.
	 */
	@Override
	public void onBackPressed() {

		productnamelist.clear();
		UnitId.clear();
		porductfilteridlist.clear();
		productidlist.clear();
		productidlist_clone.clear();
		codelist.clear();
		pricelist.clear();
		imagelist.clear();
		descriptionlist.clear();
		uomlist.clear();

		overridePendingTransition(R.anim.liet_to_right,
				R.anim.right_to_left);
		super.onBackPressed();
	}

	/**
	 * Non-cancelable and indeterminate, so only the task that opened it closes it. The
	 * filter-product and past-order tasks use it and dismiss it in their onPostExecute.
	 */
	public void showProgressBarForGetProductFilters() {
		progressDialogForGetProductFilters = new ProgressDialog(ac);
		progressDialogForGetProductFilters.setIcon(R.drawable.logosm);
		progressDialogForGetProductFilters.setTitle(" ");
		progressDialogForGetProductFilters
				.setMessage("Processing Please wait.");
		progressDialogForGetProductFilters.setCancelable(false);
		progressDialogForGetProductFilters.setIndeterminate(true);
		progressDialogForGetProductFilters.show();
	}

	/**
	 * getNetworkInfo(ConnectivityManager.TYPE_MOBILE) and (1) are TYPE_MOBILE and TYPE_WIFI. Connected or connecting on either
	 * counts as online.
	 */
	public final boolean isInternetOn() {

		// get Connectivity Manager object to check connection
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// Check for network connections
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
	 * Fetches categories, then filters, in one background run, and builds the spinner and tab
	 * buttons from them.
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
			// Both calls go through the same static GetMethodClass fields, so they run one after
			// the other, and each response is copied out before methodname changes. Any exception
			// is swallowed, and onPostExecute still runs.
			try {

				GetMethodClass.methodname = "GetProductCategories";
				GetMethodClass.executeHttpPostForGets();
				responseText = GetMethodClass.responseText;
				GetMethodClass.methodname = "GetProductFilters";
				GetMethodClass.executeHttpPostForGets();
				responseText_for_GetProductFilters = GetMethodClass.responseText;

			} catch (Exception e) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			System.out.println("Categoryes    " + responseText);
			System.out.println("Filters       "
					+ responseText_for_GetProductFilters);
			try {

				
				System.out.println("No Data     " + responseText);
				
					// Categories named exactly "All Categories" are skipped, so spinner position 0
					// holds the first other category. Because position 0 means search mode,
					// picking it does not load that category.
					JSONArray categoryarray = new JSONArray(responseText);
					for (int i = 0; i < categoryarray.length(); i++) {
						JSONObject jsonobj = categoryarray
								.getJSONObject(i);
						if (!jsonobj.getString("CategoryName").matches(
								"All Categories")) {
							car1arry.add(jsonobj.getString("CategoryName"));
							car1arry_id.add(jsonobj.getString("CategoryID"));
							Err = jsonobj.getString("CategoryID");
						}
					}

					// Filter ids arrive as strings and are parsed to Integer. A non-numeric id
					// throws and ends the loop, and the filters read before it are kept.
					JSONArray filterarray = new JSONArray(
							responseText_for_GetProductFilters);
					for (int i = 0; i < filterarray.length(); i++) {
						JSONObject jsonobj = filterarray.getJSONObject(i);
						filternamearry.add(jsonobj.getString("FilterName"));
						filteridarry.add(Integer.parseInt((jsonobj
								.getString("FilterID"))));
					}

					
				
			} catch (Exception e) {
			}

			// The spinner adapter and tab buttons are built even after a parse failure, from
			// whatever was read.
			ArrayAdapter<String> career1 = new ArrayAdapter<String>(
					getApplicationContext(), R.layout.spinnertext, car1arry);
			career1.setDropDownViewResource(R.layout.spinnerrowforselection);
			spinerfor_category.setAdapter(career1);
			
			getFirstFilterButtons();
			// Closes the dialog that showProgressBar opened in onPreExecute.
			progressDialog.dismiss();

		}
	}
	
	/**
	 * Loads the products of the chosen category into both the visible lists and the search_
	 * snapshot, then shows them.
	 */
	class AsyncTaskForFilterProducts extends
	AsyncTask<Void, Void, Void> {

@Override
protected void onPreExecute() {
super.onPreExecute();
showProgressBarForGetProductFilters();
}

@Override
protected Void doInBackground(Void... params) {
// The preferences are read again here so that a customer picked in the customer dialog after
// onCreate is sent with the request.
pref = getSharedPreferences("SELECTED_CUSTOMAR",
		MODE_PRIVATE);
custamername = pref.getString("User_name", "0");
custamerid = pref.getString("User_id", "0");
repcheck = pref.getString("Rapcheck", "0");
usr_image = pref.getString("User_Image", "0");
System.out.println();
FilterProductsresponseText = null;
try {
	JSONObject object = new JSONObject();

	// CategoryId must be numeric. A parse failure is caught, and FilterProductsresponseText stays
	// null.
	object.put("CategoryId", Integer.parseInt(CategoryId));
	object.put("IsSpecial", false);
	object.put("CustomerId", custamerid);
	object.put("FilterId", 0);
	object.put("FilterText", "");
	String dataarray = object.toString();
	PostMethodClass.methodname = "FilterProducts";
	PostMethodClass.executeHttpPostFor(dataarray);
	FilterProductsresponseText = PostMethodClass.responseText;
	System.out.println("FilterProducts Recive------>     "+ FilterProductsresponseText);

} catch (Exception e) {
	System.out.println("tomas check 1   " + e);
}
return null;
}

@Override
protected void onPostExecute(Void result) {
super.onPostExecute(result);
try {
	// The snapshot is cleared first, so a failed or empty fetch leaves an empty snapshot.
	search_codelist.clear();
	search_pricelist.clear();
	search_imagelist.clear();
	search_descriptionlist.clear();
	search_uomlist.clear();
	search_porductspacialpricelist.clear();
	search_porductisspaciallist.clear();
	search_porductqty.clear();
	search_productidlist.clear();
	search_productnamelist.clear();
	search_product_filter_name_list.clear();
	search_porductfilteridlist.clear();
	search_productidlist_clone.clear();
	search_porductcompanypricelist.clear();
	search_porductIsAvailablelist.clear();
	search_UnitId.clear();

	// A null body makes the JSONObject constructor throw; the catch swallows it, and nothing is
	// added.
	JSONObject jsonarray = new JSONObject(FilterProductsresponseText);
	System.out.println("product result     " + jsonarray);

	JSONArray tt = jsonarray.getJSONArray("FilterProductsResult");

	for (int i = 0; i < tt.length(); i++) {
		JSONObject jsonobj = tt.getJSONObject(i);
		productidlist.add(jsonobj.getString("ID"));
		productidlist_clone.add(jsonobj.getString("ID"));
		productnamelist.add(jsonobj.getString("ProductName"));
		UnitId.add(jsonobj.getInt("UnitId"));
		codelist.add(jsonobj.getString("ProductCode"));
		pricelist.add(jsonobj.getString("Price"));
		// Spaces in the thumbnail path are encoded as %20 before the path is stored in both the
		// visible and snapshot lists.
		imagestr = jsonobj.getString("ProductImageThumb");
		imagestr = imagestr.replace(" ", "%20");
		
		imagelist.add(imagestr);
		// String.replace removes every occurrence of the text null from the description, including
		// the "null" that getString returns for a JSON null.
		descriptionlist.add(jsonobj.getString("Description").replace("null", ""));
		uomlist.add(jsonobj.getString("UnitName"));
		Err = jsonobj.getString("Err");
		product_filter_name_list.add(jsonobj.getString("FilterName"));
		porductfilteridlist.add(Integer.parseInt((jsonobj
				.getString("FilterId"))));
		porductisspaciallist
				.add(String.valueOf((jsonobj.getBoolean("IsSpecial"))));

		porductspacialpricelist
				.add(jsonobj.getString("SpecialPrice"));
		porductcompanypricelist.add(jsonobj
				.getString("CompanyPrice"));
		porductIsAvailablelist
				.add(String
						.valueOf((jsonobj
								.getBoolean("IsAvailable"))));

		// Each product starts with a quantity of "1".
		porductqty.add("1");
		
		search_codelist.add(jsonobj.getString("ProductCode"));
		search_pricelist.add(jsonobj.getString("Price"));
		search_imagelist.add(imagestr);
		search_descriptionlist.add(jsonobj.getString("Description").replace("null", ""));
		search_uomlist.add(jsonobj.getString("UnitName"));
		search_porductspacialpricelist.add(jsonobj
				.getString("SpecialPrice"));
		search_porductisspaciallist
				.add(String.valueOf((jsonobj.getBoolean("IsSpecial"))));
		search_porductqty.add("1");
		search_productidlist.add(jsonobj.getString("ID"));
		search_productnamelist.add(jsonobj.getString("ProductName"));
		search_product_filter_name_list.add(jsonobj.getString("FilterName"));
		search_porductfilteridlist.add(Integer.parseInt((jsonobj
				.getString("FilterId"))));
		search_productidlist_clone.add(jsonobj.getString("ID"));
		search_porductcompanypricelist.add(jsonobj
				.getString("CompanyPrice"));
		search_porductIsAvailablelist
				.add(String
						.valueOf((jsonobj
								.getBoolean("IsAvailable"))));
		search_UnitId.add(jsonobj.getInt("UnitId"));
		
		// Set inside the row loop, so it becomes true only if at least one product was stored.
		ed_serch_check=true;
	
	}
} catch (Exception e) {
}

// itemlist was emptied by the spinner handler before this fetch, so these names are appended to an
// empty list.
for (int j = 0; j < productnamelist.size(); j++) {

	itemlist.add(productnamelist.get(j));
}

// Err holds the last row's value. The list is shown only when rows exist and that value is not "No
// Data"; otherwise the empty message replaces it.
if (itemlist.size() >= 1 && !Err.matches("No Data")) {
	noitems.setVisibility(View.GONE);
	listmain.setVisibility(View.VISIBLE);

} else {
	noitems.setVisibility(View.VISIBLE);
	listmain.setVisibility(View.GONE);
}
listmain.setAdapter(new ImageAdapter(ac));

progressDialogForGetProductFilters.dismiss();

}
}

	class AsyncTaskForFilterProductsForSearch extends
			AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBarForGetProductFilters();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				JSONObject object = new JSONObject();

				object.put("CategoryId", 0);
				object.put("FilterId", 0);
				object.put("FilterText", "");
				object.put("IsSpecial", "false");
				String dataarray = object.toString();
				PostMethodClass.methodname = "login";
				PostMethodClass.executeHttpPostFor(dataarray);
				FilterProductsresponseText = PostMethodClass.responseText;
				System.out.println("FilterProducts Recive------>     "+ FilterProductsresponseText);

			} catch (Exception e) {
				System.out.println("tomas check 1   " + e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				JSONArray jsonarray = new JSONArray(FilterProductsresponseText);
				System.out.println("product result     " + jsonarray);

				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobj = jsonarray.getJSONObject(i);
					productidlist.add(jsonobj.getString("ID"));
					productidlist_clone.add(jsonobj.getString("ID"));
					productnamelist.add(jsonobj.getString("ProductName"));
					Err = jsonobj.getString("Err");
					product_filter_name_list.add(jsonobj.getString("FilterName"));
					porductfilteridlist.add(Integer.parseInt((jsonobj
							.getString("FilterId"))));
				}
			} catch (Exception e) {
			}

			for (int j = 0; j < productnamelist.size(); j++) {

				itemlist.add(productnamelist.get(j));
			}

			if (itemlist.size() >= 1 && !Err.matches("No Data")) {
				noitems.setVisibility(View.GONE);
				listmain.setVisibility(View.VISIBLE);

			} else {
				noitems.setVisibility(View.VISIBLE);
				listmain.setVisibility(View.GONE);
			}
			listmain.setAdapter(new ImageAdapter(ac));

			progressDialogForGetProductFilters.dismiss();

		}
	}

	/**
	 * A single progressDialog field is shared by the category, customer, pantry, add-item and
	 * search tasks. Each call replaces the field, and each task's onPostExecute dismisses
	 * whichever dialog the field holds at that moment.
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
	 * Builds one tab button per loaded filter, each wrapped in its own LinearLayout and added to
	 * main_layerForGive in filter order. The button's id is the filter id, which btnclickForGive
	 * compares with product filter ids and the code passes to findViewById to find a tab.
	 */
	public void getFirstFilterButtons() {

		for (int i = 0; i < filternamearry.size(); i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			LinearLayout layout = new LinearLayout(
					getApplicationContext());
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params1.setMargins(1, 0, 0, 0);
			layout.setOrientation(0);

			layout.setLayoutParams(params);
			button1 = new Button(getApplicationContext());

			button1.setLayoutParams(params1);

			// The gravity value 17 is Gravity.CENTER, and the orientation 0 set above is
			// LinearLayout.HORIZONTAL.
			button1.setGravity(17);

			button1.setText(filternamearry.get(i));
			button1.setId(filteridarry.get(i));
			button1.setTextSize(16.0f);
			// The width of 85 is in pixels, and the tab text is kept to a single line.
			button1.setWidth(85);
			button1.setSingleLine(true);
			button1.setTextColor(Color.parseColor("#424242"));
			button1.setBackgroundResource(R.drawable.tab2);

			button1.setOnClickListener(btnclickForGive);
			layout.addView(button1);
			main_layerForGive.addView(layout);
		}

	}


	




	@Override
	public void bottom2top(View v) {
	}

	/**
	 * A left-to-right swipe goes back through the base-class handler directly, so the list
	 * clearing in this class's onBackPressed does not run.
	 */
	@Override
	public void left2right(View v) {
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right,
				R.anim.right_to_left);

	}

	@Override
	public void right2left(View v) {

	}

	@Override
	public void top2bottom(View v) {

	}

	Button button, button1;

	private String custamername;
	private String custamerid = "0";
	private String usr_image, rep_usr_image, rep_custamername, rep_custamerid = "0";

	

	/**
	 * Refreshes the cart badge each time the screen returns, since the static cart lists can
	 * change while another screen is in front.
	 */
	@Override
	public void onResume() {

		txt_cart_quantity.setText(String
				.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
		} else {
			cartLayout.setVisibility(View.GONE);
		}
		super.onResume();
	}

	
	public static boolean panlistidcheck = false;
	private SharedPreferences pref0;

	/**
	 * Opens the pantry-list dialog and points listView1 at its list, so the adapter that
	 * AsyncTaskForGetPantrys sets afterwards lands in this dialog. With no pantry names, the list
	 * is hidden and the dialog's own no-items text is shown. Exceptions are swallowed.
	 */
	void openTheThemedDialogSelectPantryList() {

		try {
			overridePendingTransition(R.anim.liet_to_right,
					R.anim.right_to_left);

			// dialogselect is shared with the customer dialog; the row click handlers and the
			// no-pantry alert dismiss whichever dialog it holds.
			dialogselect = new Select_Pantry_large(ac,
					R.style.MyThemedDialogRinku);
			dialogselect.setTitle("Here's my title");

			TextView text = (TextView) dialogselect.findViewById(R.id.textView1);
			text.setText("SELECT PANTRY LIST");
			listView1 = (ListView)dialogselect.findViewById(R.id.listView1);
			// A local view, so the noitems field keeps pointing at the main screen's text.
			TextView noitems = (TextView) dialogselect.findViewById(R.id.noitems);

			if (pantrylistname.size() < 1) {
				noitems.setVisibility(View.VISIBLE);
				listView1.setVisibility(View.GONE);
			} else {
				noitems.setVisibility(View.GONE);
			}
			dialogselect.show();
		} catch (Exception e) {
		}

	}
	
	/**
	 * Closes the soft keyboard for the window that holds the given view.
	 */
	public void hideKeyboard(View view){    
	    InputMethodManager inputMethodManager =(InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
	    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
	}

	
	private ArrayList<String> Customarid_list = new ArrayList<String>();

	ArrayList<String> namelist = new ArrayList<String>();

	/**
	 * Opens the customer dialog with one row per fetched customer, or with its empty text when
	 * none were fetched. Exceptions are swallowed.
	 */
	void openTheThemedDialogSelectCustomar() {

		try {
			overridePendingTransition(R.anim.liet_to_right,
					R.anim.right_to_left);

			dialogselect = new Select_Pantry_large(ac,
					R.style.MyThemedDialogRinku);
			dialogselect.setTitle("Here's my title");

			TextView text = (TextView) dialogselect.findViewById(R.id.textView1);
			text.setText("SELECT CUSTOMER ");
			listview_customar = (ListView) dialogselect.findViewById(R.id.listView1);
			listview_customar.setAdapter(new ImageAdapterSelectCustomar(ac));
			// A local view, so the noitems field keeps pointing at the main screen's text.
			TextView noitems = (TextView) dialogselect.findViewById(R.id.noitems);

			if (namelist.size() < 1) {
				noitems.setVisibility(View.VISIBLE);
				listview_customar.setVisibility(View.GONE);
			} else {
				noitems.setVisibility(View.GONE);
			}
			dialogselect.show();
		}

		catch (Exception e) {
		}
	}

	/**
	 * Fetches the rep's customers and then opens the customer dialog.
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

				// Login_Screen.rap_userid must parse as an int. custid and methodname are static
				// fields, so they are set before executeHttpPostForGet runs, and responseText is
				// read after it.
				GetMethodByIdClass.custid = Integer
						.parseInt((Login_Screen.rap_userid));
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
			// namelist and Customarid_list are cleared and refilled together so row i's name and
			// id match. The dialog opens even when the fetch failed and then shows its empty
			// state.
			namelist.clear();
			Customarid_list.clear();
			try {
				JSONArray settingdetail = new JSONArray(responseText);
				for (int i = 0; i < settingdetail.length(); i++) {
					JSONObject jsonobj = settingdetail.getJSONObject(i);
					namelist
							.add(jsonobj.getString("CustomerName"));
					Customarid_list.add(jsonobj.getString("ID"));
				}

			} catch (Exception e) {
			}
			openTheThemedDialogSelectCustomar();
			progressDialog.dismiss();
		}
	}

	/**
	 * Posts one product, preitemid, to one pantry list, pntryid, and then reports the outcome in
	 * an alert.
	 */
	class AsyncTaskForAddnewItem extends AsyncTask<Void, Void, Void> {

		/**
		 * Set when building the payload or posting throws, for example on a non-numeric pntryid or
		 * preitemid; it chooses which message the alert shows.
		 */
		boolean failed = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();

		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				JSONObject object = new JSONObject();
				// ID and Quantity are both sent as 0; only the pantry list and product ids vary.
				object.put("ID", 0);
				object.put("PantryListID", Integer.parseInt(pntryid));
				object.put("ProductID", Integer.parseInt(preitemid));
				object.put("Quantity", 0);
				String dataarray = object.toString();
				System.out.println("Array to put new item   " + dataarray);
				PostMethodClass.methodname = "AddPantryListItems";
				PostMethodClass.executeHttpPostFor(dataarray);
			} catch (Exception e) {
				failed = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// No response is read; the message tells whether the request went through.
			progressDialog.dismiss();

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			alertDialogBuilder.setTitle(" ");
			alertDialogBuilder.setIcon(R.drawable.logosm)
					.setMessage(failed ? "The above item could not be added to pantry list."
							: "The above item has been added to pantry list.")
					.setCancelable(false)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							alertDialog.dismiss();
						}
					});

			alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}
	}

	/**
	 * Initialized with the activity itself when the instance is built; the alert builders use it
	 * as their context.
	 */
	final Context context = this;
	AlertDialog alertDialog;

	/**
	 * Lists the pantry names. Tapping one closes the dialog, stores that pantry's id in pntryid
	 * and starts the add request for preitemid.
	 */
	public class ImageAdapterSelectCategory extends BaseAdapter {

		public ImageAdapterSelectCategory(Context ctx) {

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

		class ViewHolder {
			int postion;
			View view;
			TextView textname;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Each call inflates a new row and makes its own holder. The final holder keeps the
			// position for the click listener.
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			convertView = inflater.inflate(R.layout.list_row_pantrylist, null);
			vh.textname = (TextView) convertView.findViewById(R.id.textView1);

			vh.textname.setText(pantrylistname.get(position));

			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialogselect.dismiss();
					pntryid = (pantry_listid
							.get(vh.postion));
					AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
					myWebFetch.execute();
				}
			});

			return convertView;
		}
	}

	/**
	 * Lists customers by name. The row count comes from Customarid_list, which is filled in step
	 * with namelist.
	 */
	public class ImageAdapterSelectCustomar extends BaseAdapter {

		public ImageAdapterSelectCustomar(Context ctx) {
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

		class ViewHolder {
			int postion;
			TextView textname;
			View view;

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

			// Tapping a customer saves the name, the id and a Rapcheck of "true" to
			// SELECTED_CUSTOMAR with commit, which writes synchronously, then fetches that
			// customer's pantry lists. custamerid is updated in memory too, so later pantry taps
			// skip the customer dialog.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					
					custamerid=Customarid_list.get(vh.postion);
					pref0 = getSharedPreferences("SELECTED_CUSTOMAR",MODE_PRIVATE);
					SharedPreferences.Editor editor1 = pref0.edit();
					editor1.putString("User_name", namelist.get(vh.postion).toString());
					editor1.putString("Rapcheck", String.valueOf("true"));
					editor1.putString("User_id", custamerid);
				
					editor1.commit();
					
					dialogselect.dismiss();
					AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
					myWebFetch.execute();
					
				}

			});
			return convertView;

		}
	}
	 
	 /**
	  * Fetches the past orders of the current customer for one product and shows them in the price
	  * dialog.
	  */
	 class AsyncTaskForOrderedProduct extends
	 AsyncTask<Void, Void, Void> {

	@Override
	protected void onPreExecute() {
	super.onPreExecute();
	showProgressBarForGetProductFilters();
	}

	@Override
	protected Void doInBackground(Void... params) {
	try {
		String cus_id = custamerid;
		// The path carries the customer id and pro_id in the form
		// GetProductOrders/<customer>/<product>.
		GetMethodClass.methodname = "GetProductOrders/" + cus_id + "/" + pro_id;
	    GetMethodClass.executeHttpPostForGets();
		OrderedProductsresponseText = GetMethodClass.responseText;
		System.out.println("OrderedProductsresponseText Recive------>     "+ OrderedProductsresponseText);

	} catch (Exception e) {
		System.out.println("tomas check 1   " + e);
	}
	return null;
	}

	@Override
	protected void onPostExecute(Void result) {
	super.onPostExecute(result);
	// All past-order lists and ordered_err are reset, so a failed parse leaves an empty list.
	orderedpro_namelist.clear();
	orderedpro_codelist.clear();
	orderedpro_PorWlist.clear();
	orderedpro_PorWeightlist.clear();
	orderedpro_Portypelist.clear();
	orderedpro_Pordesclist.clear();
	orderedpro_Porqtylist.clear();
	orderedpro_idlist.clear();
	orderedpro_pricelist.clear();
	orderedpro_Poruomlist.clear();
	ordered_err="";
	
	try {
	JSONArray jsonarray = new JSONArray(OrderedProductsresponseText);
	System.out.println("product result     " + jsonarray);

	for (int i = 0; i < jsonarray.length(); i++) {
		JSONObject jsonobj = jsonarray.getJSONObject(i);
		
		orderedpro_idlist.add(jsonobj.getString("ProductId"));
		orderedpro_pricelist.add(jsonobj.getString("Price"));
		orderedpro_Poruomlist.add(jsonobj.getString("UnitName"));
		
		orderedpro_namelist.add(jsonobj.getString("ProName"));
		orderedpro_codelist.add(jsonobj.getString("ProCode"));
		orderedpro_PorWlist.add(jsonobj.getString("IsPieceOrWeight"));
		orderedpro_PorWeightlist.add(jsonobj.getString("ProductWeight"));
		orderedpro_Portypelist.add(jsonobj.getString("WeightName"));
		orderedpro_Pordesclist.add(jsonobj.getString("WeightDescription"));
		orderedpro_Porqtylist.add(jsonobj.getString("Quantity"));
		
		
		// The last row's value is kept; "No Data" shows the no-orders text instead of the list.
		ordered_err = jsonobj.getString("Err");
		
	}
	} catch (Exception e) {
	}
	// The dialog is built first because ordered_list and no_order are looked up inside it and are
	// used just below.
	openTheThemedDialogPriceWeight();

	if(ordered_err.matches("No Data")){
		no_order.setVisibility(View.VISIBLE);
	}else{
		no_order.setVisibility(View.GONE);
		ordered_list.setAdapter( new ImageAdapterOrderedList(ac));
	}
	progressDialogForGetProductFilters.dismiss();

	}
	}
	 /**
	  * Shows one line per past order, worded from its piece-or-weight flag, weight, type, quantity
	  * and description.
	  */
	 public class ImageAdapterOrderedList extends BaseAdapter {

			public ImageAdapterOrderedList(Context ctx) {

			}

			@Override
			public int getCount() {
				return orderedpro_namelist.size();
			}

			@Override
			public Object getItem(int position) {
				return null;

			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			class ViewHolder {
				int postion;
				TextView textname;
				View view;

			}

			@Override
			public View getView(final int position, View convertView,
					ViewGroup parent) {
				inflater = LayoutInflater.from(ac);
				final ViewHolder vh = new ViewHolder();
				vh.postion = position;
				vh.view = convertView;
				convertView = inflater.inflate(R.layout.ordered_item_list, null);
				vh.textname = (TextView) convertView
						.findViewById(R.id.item);
				
				
				 
				// An IsPieceOrWeight of "P" is treated as piece; any other value is treated as
				// weight.
				if(orderedpro_PorWlist.get(position).matches("P")){
					pp_or_ww="Pices";
				}else{
					pp_or_ww="Weight";
				}
				
				if(pp_or_ww.matches("Weight")){
					// weight in kg (integer division of grams)
					double ww=(Integer.parseInt(orderedpro_PorWeightlist.get(position))/1000);
					
					// Example: 500 gives 500 / 1000 = 0, so ww is 0.0, which starts with "0." and
					// the line shows "500gms". 2500 gives 2, so ww is 2.0 and the line shows
					// "2.0Kg".
					if(String.valueOf(ww).startsWith("0.")){
						String text=pp_or_ww+", "+orderedpro_PorWeightlist.get(position)+"gms, "+orderedpro_Portypelist.get(position)+", Qty "+orderedpro_Porqtylist.get(position)+", "+orderedpro_Pordesclist.get(position);
						vh.textname.setText(text);
					}else{
						String text=pp_or_ww+", "+String.valueOf(ww)+"Kg, "+orderedpro_Portypelist.get(position)+", Qty "+orderedpro_Porqtylist.get(position)+", "+orderedpro_Pordesclist.get(position);
						vh.textname.setText(text);
					}
				}else{
					String text=pp_or_ww+", "+orderedpro_PorWeightlist.get(position)+"gms, "+orderedpro_Portypelist.get(position)+", Qty "+orderedpro_Porqtylist.get(position)+", "+orderedpro_Pordesclist.get(position);
					vh.textname.setText(text);
				}
				
				

				// Tapping a past order loads it into the dialog fields and switches pricing to
				// orderpricestr. Setting the field texts fires their text watchers, which
				// recompute the estimate.
				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						item_click = true;
						
						// A piece order shows the quantity field; a weight order hides it and sets
						// chktrue.
						if(orderedpro_PorWlist.get(vh.postion).matches("P")){
							switch1.setImageResource(R.drawable.but1);
							chktrue = false;
							editText4.setVisibility(View.VISIBLE);
							pices_and_weight="P";
						}else{
							switch1.setImageResource(R.drawable.but2);
							chktrue = true;
							editText4.setVisibility(View.INVISIBLE);
							pices_and_weight="W";
						}
						
						
						orderedidstr =  orderedpro_idlist.get(vh.postion);
						orderpricestr = orderedpro_pricelist.get(vh.postion);
						orderedumostr = orderedpro_Poruomlist.get(vh.postion);
						
						codeval.setText(orderedpro_codelist.get(vh.postion));
						itemval.setText(orderedpro_namelist.get(vh.postion));
						
						if(orderedpro_PorWlist.get(vh.postion).matches("P")){
							dialog_umo.setText("gms");
							enter_weight.setText(orderedpro_PorWeightlist.get(vh.postion));
						}else{
							dialog_umo.setText("Kgs");
							// For a weight order of 500 grams the integer division gives 0, so the
							// field gets "0." + "500" = "0.500". 2500 gives 2, and the field gets
							// "2.0".
							double ww=(Integer.parseInt(orderedpro_PorWeightlist.get(vh.postion))/1000);
							if(String.valueOf(ww).startsWith("0.")){
								enter_weight.setText("0."+orderedpro_PorWeightlist.get(vh.postion));
							}else{
								enter_weight.setText(String.valueOf(ww));
							}
						}
						
						editText4.setText(orderedpro_Porqtylist.get(vh.postion));
						type_cut.setText(orderedpro_Portypelist.get(vh.postion));
						speciel_instruction.setText(orderedpro_Pordesclist.get(vh.postion));
					}

				});
				return convertView;

			}
		}
	 
	 /**
	  * Builds the price dialog, finds its views, attaches the pricing watchers and the cart
	  * button, then shows it. Amounts are worked out in grams against a price per kilogram, so
	  * every total is divided by 1000.
	  */
	 void openTheThemedDialogPriceWeight() {

			
			
			  overridePendingTransition(R.anim.liet_to_right,
			  R.anim.right_to_left);
			 
			 
			dialogprice = new PriceWeight_Page(ac, R.style.MyThemedDialogRinku);
			dialogprice.setTitle("Here's my title");
			
			ordered_list = (ListView)dialogprice.findViewById(R.id.listView1);
			no_order = (TextView)dialogprice.findViewById(R.id.nooredr);
			pro_estimate_price = (TextView)dialogprice.findViewById(R.id.estimatedprice_val);
			cart = (ImageView)dialogprice.findViewById(R.id.cart);
			codeval = (TextView)dialogprice.findViewById(R.id.codeval);
			itemval = (TextView)dialogprice.findViewById(R.id.itemval);
			editText4 = (EditText)dialogprice.findViewById(R.id.editText4);
			enter_weight = (EditText)dialogprice.findViewById(R.id.editText1);
			type_cut = (EditText)dialogprice.findViewById(R.id.editText2);
			speciel_instruction = (EditText)dialogprice.findViewById(R.id.editText3);
			dialog_umo = (TextView)dialogprice.findViewById(R.id.umo);
			switch1 = (ImageView)dialogprice.findViewById(R.id.switch1);
			// Both flags start false, meaning piece mode and pricing from pro_price, so the block
			// below takes its else branch.
			chktrue = false;
			item_click = false;
			codeval.setText(codestr);
			itemval.setText(namestr);
		if(item_click){
					
					try {
						final double total = ((Double.parseDouble(enter_weight.getText().toString()) *Double.parseDouble(editText4.getText().toString())* Double.parseDouble(orderpricestr)) / 1000);
	
						if (chktrue) {
	
							final double weight = (Double.parseDouble(enter_weight.getText().toString()) * 1000);
							double ww= (weight/1000);
							
							System.out.println("ssssssssss    "+ww);
							
							if (String.valueOf(ww).startsWith("0.")) {
								pro_estimate_price.setText(editText4.getText().toString()+" x "+enter_weight.getText().toString()
										+ "gms @ $"+orderpricestr+"/kg = $");
							} else {
									pro_estimate_price.setText(editText4.getText().toString()+" x "+String.valueOf(ww)
											+ "Kg @ $"+orderpricestr+"/kg = $");
							}
						} else {
	
							pro_estimate_price.setText(editText4.getText().toString()+" x "+enter_weight.getText().toString()
									+ "gms @ $"+orderpricestr+"/kg = $");
						}
	
					} catch (Exception e) {
						final double total = ((0* Double.parseDouble(orderpricestr)) / 1000);
						pro_estimate_price.setText("1 x 0gms @ $"+orderpricestr+"/kg = $"+formatFigureToTwoPlaces(total));
					}
		}
		
		else{
				// In piece mode the label is first set without an amount; the watchers add the
				// amount once a field changes. Empty fields make parseDouble throw, and the catch
				// writes the zero label, for example "1 x 0gms @ $12/kg = $00.00".
				try {
						final double total = ((Double.parseDouble(enter_weight.getText().toString()) *Double.parseDouble(editText4.getText().toString())* Double.parseDouble(pro_price)) / 1000);
	
						if (chktrue) {
	
							final double weight = (Double.parseDouble(enter_weight.getText().toString()) * 1000);
							double ww= (weight/1000);
							
							
							if (String.valueOf(ww).startsWith("0.")) {
								pro_estimate_price.setText(editText4.getText().toString()+" x "+enter_weight.getText().toString()
										+ "gms @ $"+pro_price+"/kg = $");
							} else {
									pro_estimate_price.setText(editText4.getText().toString()+" x "+String.valueOf(ww)
											+ "Kg @ $"+pro_price+"/kg = $");
							}
						} else {
	
							pro_estimate_price.setText(editText4.getText().toString()+" x "+enter_weight.getText().toString()
									+ "gms @ $"+pro_price+"/kg = $");
						}
	
					} catch (Exception e) {
						final double total = ((0* Double.parseDouble(pro_price)) / 1000);
						pro_estimate_price.setText("1 x 0gms @ $"+pro_price+"/kg = $"+formatFigureToTwoPlaces(total));
					}
					
		}
			
			// Recomputes the estimate whenever the quantity text changes. It uses orderpricestr
			// after a past order was tapped and pro_price otherwise.
			editText4.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s,
						int start, int before, int count) {
					
					if(item_click){
						try {
							final double total = ((Double.parseDouble(enter_weight.getText().toString()) *Double.parseDouble(editText4.getText().toString())* Double.parseDouble(orderpricestr)) / 1000);
		
							if (chktrue) {
		
								// Weight mode: the field holds kilograms, weight holds grams and
								// ww converts back to kilograms. Example: 0.4 kg at $20 gives
								// weight 400 and ww 0.4, and the amount is 20 × 400 / 1000 = 8,
								// shown as $08.00.
								final double weight = (Double.parseDouble(enter_weight.getText().toString()) * 1000);
		
								String weight_bai = enter_weight.getText().toString();
								double ww= (weight/1000);
								String not_hoya=String.valueOf(ww);
								// The fraction part keeps its dot, so ww of 1.5 gives ".5".
								not_hoya=not_hoya.substring(not_hoya.indexOf(".")) ;
								if (String.valueOf(ww).startsWith("0.")) {
									System.out.println(weight+"  not hoya aaaa    "+ orderpricestr);

									final double val_act = ((Double.parseDouble( orderpricestr) * weight) / 1000);
									pro_estimate_price.setText("1 x " + weight_bai + "gms @ $"+orderpricestr+"/kg = $"+ formatFigureToTwoPlaces(val_act));
									System.out.println(weight+"  not hoya 2 "+ val_act);
								} else {
	
									if(not_hoya.matches("00")){
										
										final double val_act = ((Double.parseDouble(editText4.getText().toString())*weight * Double.parseDouble( orderpricestr)) / 1000);
										pro_estimate_price.setText(editText4.getText().toString()+" x " + enter_weight.getText().toString() + "Kg @ $"+ orderpricestr+"/kg = $"
												+ formatFigureToTwoPlaces(val_act));
									}else{
									
										final double val_act = ((Double.parseDouble(orderpricestr) * weight) / 1000);
	
										pro_estimate_price.setText("1 x " + weight_bai + "kg @ $"+orderpricestr+"/kg = $"+ formatFigureToTwoPlaces(val_act));
									}
								}
	
							} else {
								// Piece mode: grams × quantity × price per kg / 1000. Example: 250
								// g, quantity 2 and $20/kg give 250 × 2 × 20 / 1000 = 10, shown as
								// "2 x 250gms @ $20/kg = $10.00".
								pro_estimate_price.setText(editText4.getText().toString()+" x "+enter_weight.getText().toString()
										+ "gms @ $"+orderpricestr+"/kg = $"+ formatFigureToTwoPlaces(total));
							}
		
						} catch (Exception e) {
							// Any parse failure, such as an empty field, falls back to a zero
							// amount, which formats as "00.00".
							final double total = ((0* Double.parseDouble(orderpricestr)) / 1000);
							pro_estimate_price.setText("1 x 0gms @ $"+orderpricestr+"/kg = $"+formatFigureToTwoPlaces(total));
						}
					
						
					}
					
					else{
					
					// The same pricing steps as above, with pro_price as the rate per kilogram.
					try {
						final double total = ((Double.parseDouble(enter_weight.getText().toString()) *Double.parseDouble(editText4.getText().toString())* Double.parseDouble(pro_price)) / 1000);
						System.out.println("done1");
						if (chktrue) {
							System.out.println("done2");
							final double weight = (Double.parseDouble(enter_weight.getText().toString()) * 1000);
	
							String weight_bai = enter_weight.getText().toString();
							double ww= (weight/1000);
							System.out.println("done3   "+ww);
							String not_hoya=String.valueOf(ww);
							not_hoya=not_hoya.substring(not_hoya.indexOf(".")) ;
							if (String.valueOf(ww).startsWith("0.")) {
								
								System.out.println(weight+"   done fffff");
	
								final double val_act = ((Double.parseDouble( pro_price) * weight) / 1000);
								pro_estimate_price.setText("1 x " + weight_bai + "gms @ $"+pro_price+"/kg = $"+ formatFigureToTwoPlaces(val_act));
								System.out.println("done6");
							} else {
	
								if(not_hoya.matches("00")){
									
									final double val_act = ((Double.parseDouble( pro_price) * weight) / 1000);
									pro_estimate_price.setText(editText4.getText().toString()+" x " + enter_weight.getText().toString() + "Kg @ $"+ pro_price+"/kg = $"
											+ formatFigureToTwoPlaces(val_act));
								}else{
									
									final double val_act = ((Double.parseDouble(pro_price) * weight) / 1000);
	
									pro_estimate_price.setText("1 x " + weight_bai + "Kg @ $"+pro_price+"/kg = $"+ formatFigureToTwoPlaces(val_act));
								}
							}
	
						} else {
	
							pro_estimate_price.setText(editText4.getText().toString()+" x "+enter_weight.getText().toString()
									+ "gms @ $"+pro_price+"/kg = $"+ formatFigureToTwoPlaces(total));
						}
	
					} catch (Exception e) {
						final double total = ((0* Double.parseDouble(pro_price)) / 1000);
						pro_estimate_price.setText("1 x 0gms @ $"+pro_price+"/kg = $"+formatFigureToTwoPlaces(total));
					}
					}
					
				}

				@Override
				public void beforeTextChanged(CharSequence s,
						int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
			
			
			// Applies the same pricing as the quantity watcher, run whenever the weight text
			// changes.
			enter_weight.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s,
						int start, int before, int count) {
					
					if(item_click){
					
						try {
							final double total = ((Double.parseDouble(enter_weight.getText().toString()) *Double.parseDouble(editText4.getText().toString())* Double.parseDouble(orderpricestr)) / 1000);
	
							if (chktrue) {
	
								final double weight = (Double.parseDouble(enter_weight.getText().toString()) * 1000);
	
								String weight_bai = enter_weight.getText().toString();
								double ww= (weight/1000);
								String not_hoya=String.valueOf(ww);
								not_hoya=not_hoya.substring(not_hoya.indexOf(".")) ;
								if (String.valueOf(ww).startsWith("0.")) {
									System.out.println(weight+"  not hoya aaaa    "+ orderpricestr);
	
									final double val_act = ((Double.parseDouble( orderpricestr) * weight) / 1000);
									pro_estimate_price.setText("1 x " + weight_bai + "gms @ $"+orderpricestr+"/kg = $"+ formatFigureToTwoPlaces(val_act));
									System.out.println(weight+"  not hoya 2 "+ val_act);
								} else {
									
									
									if(not_hoya.matches("00")){
										
										final double val_act = ((Double.parseDouble(editText4.getText().toString())*weight * Double.parseDouble( orderpricestr)) / 1000);
										pro_estimate_price.setText(editText4.getText().toString()+" x " + enter_weight.getText().toString() + "Kg @ $"+ orderpricestr+" = $"
												+ formatFigureToTwoPlaces(val_act));
									}else{
									
										final double val_act = ((Double.parseDouble(orderpricestr) * weight) / 1000);
	
										pro_estimate_price.setText("1 x " + weight_bai + "kg @ $"+orderpricestr+"/kg = $"+ formatFigureToTwoPlaces(val_act));
									}
								}
	
							
							} else {
	
								
								
								pro_estimate_price.setText(editText4.getText().toString()+" x "+enter_weight.getText().toString()
										+ "gms @ $"+orderpricestr+"/kg = $"+ formatFigureToTwoPlaces(total));
								
								
							}
		
						} catch (Exception e) {
							final double total = ((0* Double.parseDouble(orderpricestr)) / 1000);
							pro_estimate_price.setText("1 x 0gms @ $"+orderpricestr+"/kg = $"+formatFigureToTwoPlaces(total));
						}
					
						
					}
					
					else{
					
					try {
						final double total = ((Double.parseDouble(enter_weight.getText().toString()) *Double.parseDouble(editText4.getText().toString())* Double.parseDouble(pro_price)) / 1000);
						System.out.println("done1");
						if (chktrue) {
							System.out.println("done2");
							final double weight = (Double.parseDouble(enter_weight.getText().toString()) * 1000);
	
							String weight_bai = enter_weight.getText().toString();
							double ww= (weight/1000);
							System.out.println("done3   "+ww);
							String not_hoya=String.valueOf(ww);
							not_hoya=not_hoya.substring(not_hoya.indexOf(".")) ;
							if (String.valueOf(ww).startsWith("0.")) {
								
								System.out.println(weight+"   done fffff");
	
								final double val_act = ((Double.parseDouble( pro_price) * weight) / 1000);
								pro_estimate_price.setText("1 x " + weight_bai + "gms @ $"+pro_price+"/kg = $"+ formatFigureToTwoPlaces(val_act));
								System.out.println("done6");
							} else {
	
								if(not_hoya.matches("00")){
									
									final double val_act = ((Double.parseDouble( pro_price) * weight) / 1000);
									pro_estimate_price.setText(editText4.getText().toString()+" x " + enter_weight.getText().toString() + "Kg @ $"+ pro_price+" = $"
											+ formatFigureToTwoPlaces(val_act));
								}else{
									
									final double val_act = ((Double.parseDouble(pro_price) * weight) / 1000);
	
									pro_estimate_price.setText("1 x " + weight_bai + "Kg @ $"+pro_price+"/kg = $"+ formatFigureToTwoPlaces(val_act));
								}
								
								
							}
	
						} else {
	
							pro_estimate_price.setText(editText4.getText().toString()+" x "+enter_weight.getText().toString()
									+ "gms @ $"+pro_price+"/kg = $"+ formatFigureToTwoPlaces(total));
							
							
						}
	
					} catch (Exception e) {
						final double total = ((0* Double.parseDouble(pro_price)) / 1000);
						pro_estimate_price.setText("1 x 0gms @ $"+pro_price+"/kg = $"+formatFigureToTwoPlaces(total));
					}
					
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s,
						int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
			
			// The dialog opens in piece mode. The phone input class shows a numeric keypad on the
			// weight field.
			pices_and_weight = "P";
			enter_weight.setInputType(InputType.TYPE_CLASS_PHONE);
			
			// Toggles between piece and weight mode. chktrue changes before the weight field is
			// cleared, so the watcher that setText("") fires already prices in the new mode, and
			// this handler then writes its own label.
			switch1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (chktrue == false) {

						switch1.setImageResource(R.drawable.but2);
       					chktrue = true;
       					editText4.setVisibility(View.INVISIBLE);
						enter_weight.setInputType(InputType.TYPE_CLASS_PHONE);
						enter_weight.setText("");
						enter_weight.setHint("Weight (in Kgs)");
						pices_and_weight = "W";
						dialog_umo.setText("Kgs");

						if(item_click){
							
							try {
								// The field was just emptied, so the parse throws and the catch
								// writes the zero label, for example "0gms @ $20/kg = $00.00".
								final double total = ((Double.parseDouble(enter_weight
										.getText().toString()) * Double
										.parseDouble(orderpricestr)) / 1000);
								pro_estimate_price.setText(""+enter_weight
										.getText().toString() + "gms @ $"+orderpricestr+"/kg = $"+ formatFigureToTwoPlaces(total));
							} catch (Exception e) {
								final double total = ((Double.parseDouble(orderpricestr) * 0) / 1000);
								pro_estimate_price.setText("0gms @ $"+orderpricestr+"/kg = $"+ formatFigureToTwoPlaces(total));
							}
							
						}else{

							try {
								final double total = ((Double.parseDouble(enter_weight
										.getText().toString()) * Double
										.parseDouble(pro_price)) / 1000);
								pro_estimate_price.setText(""+enter_weight
										.getText().toString() + "gms @ $"+pro_price+"/kg = $"+ formatFigureToTwoPlaces(total));
							} catch (Exception e) {
								final double total = ((Double.parseDouble(pro_price) * 0) / 1000);
								pro_estimate_price.setText("0gms @ $"+pro_price+"/kg = $"+ formatFigureToTwoPlaces(total));
							}
						}

					} else {
						enter_weight.setInputType(InputType.TYPE_CLASS_PHONE);
						enter_weight.setText("");
						enter_weight.setHint("Weight (in gms)");
						dialog_umo.setText("gms");
						pices_and_weight = "P";
						switch1.setImageResource(R.drawable.but1);
						chktrue = false;
						editText4.setVisibility(View.VISIBLE);
						
						if(item_click){
							try {
								final double total = ((Double.parseDouble(enter_weight
								.getText().toString()) * Double.parseDouble(editText4.getText().toString())* Double
								.parseDouble(orderpricestr)) / 1000);
								pro_estimate_price.setText(editText4.getText().toString()+" x " +enter_weight.getText().toString() + "gms @ $"+orderpricestr+"/kg = $"+ formatFigureToTwoPlaces(total));
								
							} catch (Exception e) {
								final double total = ((Double.parseDouble(orderpricestr) * 0) / 1000);
								pro_estimate_price.setText("1 x 0gms @ $"+orderpricestr+"/kg = $"+ formatFigureToTwoPlaces(total));
							}
						}else{
						

							try {
								final double total = ((Double.parseDouble(enter_weight
										.getText().toString()) * Double.parseDouble(editText4.getText().toString())* Double
										.parseDouble(pro_price)) / 1000);
								pro_estimate_price.setText(editText4.getText().toString()+" x " +enter_weight.getText().toString() + "gms @ $"+pro_price+"/kg = $"+ formatFigureToTwoPlaces(total));
								
							} catch (Exception e) {
								final double total = ((Double.parseDouble(pro_price) * 0) / 1000);
								pro_estimate_price.setText("1 x 0gms @ $"+pro_price+"/kg = $"+ formatFigureToTwoPlaces(total));
							}
						}

					}
				}
			});
			
			cart.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// Both the weight and the type/cut text must be non-empty; otherwise an alert
					// asks for both and nothing is added.
					if ((enter_weight.getText().toString().isEmpty() || enter_weight
							.getText().toString() == null)
							|| (type_cut.getText().toString().isEmpty() || type_cut
									.getText().toString() == null)) {

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								context);
						alertDialogBuilder.setTitle(" ");
						alertDialogBuilder
								.setIcon(R.drawable.logosm)
								.setMessage("Please enter weight and type!")
								.setCancelable(false)
								.setPositiveButton("OK", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int id) {

												alertDialog.dismiss();
											}
										});
						alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					} else {
						
						// The cart line's description is taken from the estimate label currently
						// shown.
						String price_str = pro_estimate_price.getText().toString();
						System.out.println("pppppp      "+price_str);
						
						// text before "=" describes the quantity, the rest is the price
						String split[] = price_str.split("=");
						// Example: "2 x 250gms @ $20/kg = $10.00" splits into "2 x 250gms @ $20/kg
						// " and " $10.00". piece_text keeps the first part whole, while split[0]
						// loses a leading "1 x " for weight-mode descriptions.
						String piece_text = split[0] ;
						split[0] = split[0].replace("1 x ", "");
						split[1] = split[1].replace(" $", "");
						// When a past order was tapped, that order supplies the id, code, price
						// and unit; otherwise the pro_ fields do.
						if(item_click){

							GlobalClassForThisApp.cart_list_item_name.add(itemval.getText().toString());
							GlobalClassForThisApp.cart_list_item_id.add(orderedidstr);
							
							if(editText4.getText().toString().isEmpty()){
								GlobalClassForThisApp.cart_list_item_qty.add("1");
							}else{
								GlobalClassForThisApp.cart_list_item_qty.add(editText4.getText().toString());	
							}
							
							// Weight mode stores grams, so "1.5" kg becomes "1500.0"; piece mode
							// stores the grams text as typed.
							if (chktrue) {
								GlobalClassForThisApp.cart_list_item_weight.add(String
										.valueOf(Double.parseDouble(enter_weight
												.getText().toString()) * 1000));
							} else {
								GlobalClassForThisApp.cart_list_item_weight
								        .add(enter_weight.getText().toString());
							}
							GlobalClassForThisApp.cart_list_item_comment.add("");
							GlobalClassForThisApp.cart_list_item_type_cut.add(type_cut
					                        .getText().toString());
							GlobalClassForThisApp.cart_list_item_speciel_instruction
									.add(speciel_instruction.getText().toString());
							GlobalClassForThisApp.cart_list_item_IsPieceOrWeight
										.add(pices_and_weight);
							if (chktrue) {
								GlobalClassForThisApp.cart_list_item_desc.add("\n" +  split[0]);
							} else {
								GlobalClassForThisApp.cart_list_item_desc.add("\n" + piece_text);
							}
							GlobalClassForThisApp.cart_list_item_code.add(codeval.getText().toString());
							GlobalClassForThisApp.cart_list_item_spcl_image.add("0");
							GlobalClassForThisApp.cart_list_item_price.add(orderpricestr);
							GlobalClassForThisApp.porductIsAvailable.add("0");
							
							GlobalClassForThisApp.cart_list_item_filtername.add("0");
							GlobalClassForThisApp.cart_list_item_Umo.add(orderedumostr);
							GlobalClassForThisApp.cart_list_item_isspacial_price.add(false);
							GlobalClassForThisApp.cart_list_item_spcl_price.add("0");
							GlobalClassForThisApp.cart_list_item_companyprice.add("0");
							
						}
						
						
						
						
						else{
							
							GlobalClassForThisApp.isFirstTimeGetFocused.add(true);
							GlobalClassForThisApp.cart_list_item_name.add(pro_name);
							GlobalClassForThisApp.cart_list_item_id.add(pro_id);
							
							if(editText4.getText().toString().isEmpty()){
								GlobalClassForThisApp.cart_list_item_qty.add("1");
							}else{
								GlobalClassForThisApp.cart_list_item_qty.add(editText4.getText().toString());	
							}
							
							
							if (chktrue) {
								GlobalClassForThisApp.cart_list_item_weight.add(String
										.valueOf(Double.parseDouble(enter_weight
												.getText().toString()) * 1000));
							} else {
								GlobalClassForThisApp.cart_list_item_weight
								        .add(enter_weight.getText().toString());
							}
							GlobalClassForThisApp.cart_list_item_comment.add("");
							GlobalClassForThisApp.cart_list_item_type_cut.add(type_cut
					                        .getText().toString());
							GlobalClassForThisApp.cart_list_item_speciel_instruction
									.add(speciel_instruction.getText().toString());
							GlobalClassForThisApp.cart_list_item_IsPieceOrWeight
										.add(pices_and_weight);
							if (chktrue) {
								GlobalClassForThisApp.cart_list_item_desc.add("\n" +  split[0]);
							} else {
								GlobalClassForThisApp.cart_list_item_desc.add("\n" + piece_text);
							}
							GlobalClassForThisApp.cart_list_item_code.add(pro_code);
							GlobalClassForThisApp.cart_list_item_spcl_image.add("");
							GlobalClassForThisApp.cart_list_item_price.add(pro_price);
							GlobalClassForThisApp.porductIsAvailable.add(pro_isavlable);
							
							GlobalClassForThisApp.cart_list_item_filtername.add(pro_filter);
							GlobalClassForThisApp.cart_list_item_Umo.add(pro_umo);
							GlobalClassForThisApp.cart_list_item_isspacial_price.add(false);
							GlobalClassForThisApp.cart_list_item_spcl_price.add("0");
							GlobalClassForThisApp.cart_list_item_companyprice.add(pro_com_price);
							
						}
						
						
						// The badge is refreshed from the cart code list before the dialog closes.
						txt_cart_quantity.setText(String
								.valueOf(GlobalClassForThisApp.cart_list_item_code
										.size()));
						if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
							cartLayout.setVisibility(View.VISIBLE);
						} else {
							cartLayout.setVisibility(View.GONE);
						}

						dialogprice.dismiss();
					}

				}
			});
				

			dialogprice.show();
			}

	 PriceWeight_Page dialogprice;
	 /**
	  * Fetches the pantry lists of the current customer, opens the pantry dialog, and either fills
	  * it or offers to create a list.
	  */
	 class AsyncTaskForGetPantrys extends AsyncTask<Void, Void, Void> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showProgressBar();

			}

			@Override
			protected Void doInBackground(Void... params) {
				try {

					// custamerid must parse as an int for the request to be made; an exception
					// here is swallowed.
					GetMethodByIdClass.custid = Integer
							.parseInt((custamerid));
					GetMethodByIdClass.methodname = "GetCustomerPantryList/";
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
						// Rows are appended, not replaced; the pantry button clears these three
						// lists before starting this task.
						pantrylistname.add(jsonobj.getString("PantryListName"));
						pantry_listid.add(jsonobj.getString("ID"));
						pantry_err.add(jsonobj.getString("Err"));
					}
				} catch (Exception e) {
				}
				// The dialog opens first because it assigns listView1, which the else branch below
				// fills.
				openTheThemedDialogSelectPantryList();
				// No rows, or a first row whose Err is "No Data", shows an alert whose OK closes
				// both dialogs and opens My_pantrylist.
				if (pantry_err.isEmpty() || pantry_err.get(0).matches("No Data")) {

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							context);
					alertDialogBuilder.setTitle(" ");
					alertDialogBuilder
							.setIcon(R.drawable.logosm)
							.setMessage(
									"No pantry list exist please add new.")
							.setCancelable(false)
							.setPositiveButton("OK", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog, int id) {

											alertDialog.dismiss();
											dialogselect.dismiss();

											Intent intn = new Intent(
													getApplicationContext(),
													My_pantrylist.class);
											startActivity(intn);
										}
									});

					alertDialog = alertDialogBuilder.create();
					alertDialog.show();

				} else {
					listView1.setAdapter(new ImageAdapterSelectCategory(ac));
				}

				progressDialog.dismiss();

			}
		}

	 
	 /**
	  * Runs a text search across all categories, started by Enter in search mode, and shows the
	  * results in the visible lists.
	  */
	 class AsyncTaskForSearch extends AsyncTask<Void, Void, Void> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showProgressBar();

			}

			@Override
			protected Void doInBackground(Void... params) {
				try {
					JSONObject object = new JSONObject();

					// Category, filter and customer ids are sent as 0 together with the typed
					// text.
					object.put("CategoryId", 0);
					object.put("FilterId", 0);
					object.put("FilterText", editText1.getText().toString());
					object.put("CustomerID", 0);
					object.put("IsSpecial", false);
					String dataarray = object.toString();
					System.out.println("tomas data    " + dataarray);
					PostMethodClass.methodname = "FilterProducts";
					PostMethodClass.executeHttpPostFor(dataarray);
					responseText_for_all = PostMethodClass.responseText;
				} catch (Exception e) {

				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// The dialog is closed before parsing, so a parse failure cannot leave it open.
				progressDialog.dismiss();
				try {
					JSONObject object = new JSONObject(responseText_for_all);
					try {
						// A failure inside the row loop keeps the rows already added, and they are
						// still shown below.
						JSONArray jsonarray = object
								.getJSONArray("FilterProductsResult");
						System.out.println("product result     " + jsonarray);
						for (int i = 0; i < jsonarray.length(); i++) {
							JSONObject jsonobj = jsonarray.getJSONObject(i);
							productidlist.add(jsonobj.getString("ID"));
							productidlist_clone.add(jsonobj.getString("ID"));
							productnamelist.add(jsonobj.getString("ProductName"));
							UnitId.add(jsonobj.getInt("UnitId"));
							
							codelist.add(jsonobj.getString("ProductCode"));
							pricelist.add(jsonobj.getString("Price"));
							// The description is stored as received; getView removes "null" when
							// it draws the text.
							descriptionlist.add(jsonobj.getString("Description"));
							uomlist.add(jsonobj.getString("UnitName"));
							imagestr = jsonobj.getString("ProductImageThumb");
							imagestr = imagestr.replace(" ", "%20");
							imagelist.add(imagestr);
							Err = jsonobj.getString("Err");

							product_filter_name_list.add(jsonobj
									.getString("FilterName"));
							porductfilteridlist.add(Integer.parseInt((jsonobj
									.getString("FilterId"))));
							porductcompanypricelist.add(jsonobj
									.getString("CompanyPrice"));
							porductisspaciallist
									.add(String.valueOf((jsonobj
											.getBoolean("IsSpecial"))));
							porductspacialpricelist.add(jsonobj
									.getString("SpecialPrice"));
							porductIsAvailablelist
									.add(String
											.valueOf((jsonobj
													.getBoolean("IsAvailable"))));
							porductqty.add("1");
						}
					} catch (Exception e) {
					}

					// itemlist was emptied by the Enter handler, so it receives just these names.
					for (int j = 0; j < productnamelist.size(); j++) {

						itemlist.add(productnamelist.get(j));
					}
					if (itemlist.size() >= 1 && !Err.matches("No Data")) {
						noitems.setVisibility(View.GONE);
						listmain.setVisibility(View.VISIBLE);

					} else {
						noitems.setVisibility(View.VISIBLE);
						listmain.setVisibility(View.GONE);
					}
					listmain.setAdapter(new ImageAdapter(ac));
				} catch (Exception e) {
				}
			}
		}

		/**
		 * Draws one row per itemlist entry. It reads price, description, unit, special price and
		 * availability from the product lists at the same position, and wires each row's cart and
		 * pantry buttons.
		 */
		public class ImageAdapter extends BaseAdapter {

			public ImageAdapter(Context ctx) {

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

			class ViewHolder {
				int postion;
				TextView textname;
				View view;
				TextView price;
				TextView desc;
				TextView umo;
				ImageView imageView1;
				ImageView cartbtn;
				RelativeLayout row_main;
				TextView pntrybtn;
				
			}
			
			@Override
			public View getView(final int position, View convertView,
					ViewGroup parent) {
				inflater = LayoutInflater.from(ac);
				final ViewHolder vh = new ViewHolder();
				vh.postion = position;
				vh.view = convertView;
				// A fresh row is inflated on every call; the incoming convertView is only stored
				// in the holder.
				convertView = inflater.inflate(R.layout.product_search_row, null);
				vh.textname = (TextView) convertView
						.findViewById(R.id.textView1);
				vh.price = (TextView) convertView.findViewById(R.id.price);
				vh.desc = (TextView) convertView.findViewById(R.id.desc);
				vh.umo = (TextView) convertView.findViewById(R.id.umo);
				vh.imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);
				vh.cartbtn =(ImageView) convertView.findViewById(R.id.cartbtn);
				vh.pntrybtn =(TextView) convertView.findViewById(R.id.pntrybtn);
				vh.row_main =(RelativeLayout) convertView.findViewById(R.id.row_main);
						
				
				// Adds the row's product to the cart unless its code is already there. For a
				// duplicate it instead offers to reset that cart line's quantity to "1" and its
				// price to the row's shown price.
				vh.cartbtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						uniqcheck = false;

						for (int i = 0; i < GlobalClassForThisApp.cart_list_item_code
								.size(); i++) {
							// When a match is found the loop breaks, so ie keeps the matching
							// index for the OK handler below.
							ie = i;
							System.out.println(codelist.get(vh.postion)+ "   ====    "+GlobalClassForThisApp.cart_list_item_code.get(i));
							// Duplicates are found by product code, compared as exact text.
							if (codelist.get(vh.postion).equals(GlobalClassForThisApp.cart_list_item_code
									.get(i))) {

								uniqcheck = true;
								break;
							}
						}

						if (uniqcheck) {

							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									context);
							alertDialogBuilder.setTitle(" ");
							alertDialogBuilder
									.setIcon(R.drawable.logosm)
									.setMessage(
											"Do you want to add this item  with an updated quantity?")
									.setCancelable(true)
									.setPositiveButton("OK", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int id) {

													GlobalClassForThisApp.cart_list_item_qty.set(ie, "1");
													// The shown price text loses its $ sign, so "$4.50"
													// becomes "4.50".
													GlobalClassForThisApp.cart_list_item_price.set(ie, vh.price.getText().toString().replace("$",""));
													alertDialog.dismiss();
												}
											})
									.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int id) {

													alertDialog.dismiss();
												}
											});

							alertDialog = alertDialogBuilder.create();
							alertDialog.show();

						} else if (!uniqcheck) {

						

							// Each global cart list touched here gets one entry, so index i across
							// them is one cart line. Weight, type/cut and special instruction get
							// "0", and IsPieceOrWeight gets "N".
							try {
								GlobalClassForThisApp.cart_list_item_name.add(productnamelist.get(vh.postion));
								GlobalClassForThisApp.cart_list_item_id.add(productidlist_clone.get(vh.postion));
								GlobalClassForThisApp.cart_list_item_qty.add("1");
								GlobalClassForThisApp.cart_list_item_desc.add(descriptionlist.get(vh.postion));
								GlobalClassForThisApp.cart_list_item_code.add(codelist.get(vh.postion));
								
								GlobalClassForThisApp.cart_list_item_spcl_image.add("");
								// The row's price text is the special price when one exists and
								// the regular price otherwise, even while the view is hidden.
								GlobalClassForThisApp.cart_list_item_price.add(vh.price.getText().toString().replace("$", ""));
								
								GlobalClassForThisApp.porductIsAvailable.add(porductIsAvailablelist.get(vh.postion));
									
								GlobalClassForThisApp.cart_list_item_filtername.add(product_filter_name_list.get(vh.postion));
								GlobalClassForThisApp.cart_list_item_Umo.add(uomlist.get(vh.postion));
								GlobalClassForThisApp.cart_list_item_isspacial_price.add(false);
								GlobalClassForThisApp.cart_list_item_spcl_price.add("0");
								GlobalClassForThisApp.cart_list_item_companyprice.add(porductcompanypricelist.get(vh.postion));
								
								
								GlobalClassForThisApp.cart_list_item_weight.add("0");
								GlobalClassForThisApp.cart_list_item_type_cut.add("0");
								GlobalClassForThisApp.cart_list_item_speciel_instruction.add("0");
								GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.add("N");
								GlobalClassForThisApp.cart_list_item_comment.add("");
								
								GlobalClassForThisApp.isFirstTimeGetFocused.add(true);
								
								cartLayout.setVisibility(View.VISIBLE);
								txt_cart_quantity
										.setText(String
												.valueOf(GlobalClassForThisApp.cart_list_item_code
														.size()));
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										context);
								alertDialogBuilder.setTitle(" ");
								alertDialogBuilder
										.setIcon(R.drawable.logosm)
										.setMessage(
												"The above item has been added to cart.")
										.setCancelable(false)
										.setPositiveButton("OK", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int id) {

														alertDialog
																.dismiss();
													}
												});

								alertDialog = alertDialogBuilder.create();
								alertDialog.show();
							} catch (Exception e) {
							}

						}
					}				
				});
				
				// Remembers the row's product id, clears the pantry lists, and starts the customer
				// or pantry fetch.
				vh.pntrybtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						
						preitemid = productidlist_clone
								.get(vh.postion);

					

						pantrylistname.clear();
						pantry_listid.clear();
						pantry_err.clear();

						
						// A stored customer id of "0" means no customer is chosen yet, so the
						// customer list is fetched first and the pantry fetch follows the pick.
						if(custamerid.matches("0")){
							AsyncTaskForGetCustomars myWebFetch = new AsyncTaskForGetCustomars();
							myWebFetch.execute();
						}else{
							AsyncTaskForGetPantrys myWebFetch = new AsyncTaskForGetPantrys();
							myWebFetch.execute();
						}
						
					
					}
				});

				// Any exception while filling the row is swallowed, which leaves the row partly
				// filled.
				try {
					vh.textname.setText(itemlist.get(position));
					// Every "null" substring is removed from the shown description.
					vh.desc.setText(descriptionlist.get(position).replace("null", ""));
					vh.umo.setText(uomlist.get(position));
					
					
					// textView2 is shown when any loaded product has a special price other than
					// "0". The scan hides it at each "0" and stops at the first other value, and
					// with no products it is left as it was.
					for (int i = 0; i < porductspacialpricelist.size(); i++) {
						if (!porductspacialpricelist.get(i).matches("0")) {
							textView2.setVisibility(View.VISIBLE);
							break;
						} else {
							textView2.setVisibility(View.GONE);
						}
						
					}
					
					
					// A special price of exactly "0" means the regular price is used. Price and
					// unit are then hidden, though their text is still set.
					if (porductspacialpricelist.get(position).matches("0")) {
						
						vh.umo.setVisibility(View.GONE);
						vh.price.setVisibility(View.GONE);
						vh.umo.setTextColor(Color.parseColor("#0066cc"));
						vh.price.setTextColor(Color.parseColor("#0066cc"));
					
						
						String gf = formatFigureToTwoPlaces(Float
								.parseFloat(pricelist.get(position)));

						System.out.println("ddddd   " + gf);
						
						if (gf.startsWith("0")) {
							// Both branches write the price with the pattern 0.00, so "4.5" gives
							// "$4.50".
							vh.price.setText("$"+ formatFigureToOnePlaces(Float.parseFloat(pricelist.get(position))));
						}else{
							vh.price.setText("$"+ formatFigureToOnePlaces(Float.parseFloat(pricelist.get(position))));
						}
						// A value that prints as 0.0, such as "0" or "0.00", is shown as "$0".
						if (String.valueOf(Double.parseDouble(pricelist.get(position))).matches("0.0")) {
							vh.price.setText("$0");
						}
					}
					
					else{
						
						vh.umo.setVisibility(View.VISIBLE);
						vh.price.setVisibility(View.VISIBLE);
						
						// Special prices are drawn red only when repcheck is exactly "true".
						if (repcheck.matches("true")) {
							vh.price.setTextColor(Color.RED);
							vh.umo.setTextColor(Color.RED);

						}
						
						String gf = formatFigureToTwoPlaces(Float
								.parseFloat(porductspacialpricelist.get(position)));

						System.out.println("ddddd   " + gf);
						
						if (gf.startsWith("0")) {
							vh.price.setText("$"+formatFigureToOnePlaces(Float.parseFloat(porductspacialpricelist.get(position))));
						}else{
							vh.price.setText("$"+formatFigureToOnePlaces(Float.parseFloat(porductspacialpricelist.get(position))));
						}
						
						if (String.valueOf(Double.parseDouble(porductspacialpricelist.get(position))).matches("0.0")) {
							vh.price.setText("$0");
						}
					}

					
					
					// An availability of "false" shows the out-of-stock image; any other value
					// shows the available image.
					if (porductIsAvailablelist.get(position).matches(
							"false")) {
						vh.imageView1.setImageResource(R.drawable.outofstock);
					} else {
						vh.imageView1.setImageResource(R.drawable.aval);
					}
				} catch (Exception e) {

				}

				return convertView;

			}
		}

}
