/*
 * Shows the locally stored items as swipeable pages and lets the user add the current page's item
 * to the cart, to a pantry list on the server, or set a customer special price for it. onCreate
 * loads every database row into static parallel lists that share one index per item, then fetches
 * the customer's special products, merges them into those lists and the database, and only then
 * attaches the pager adapter at the start position. The `page` field tracks the selected pager
 * index, and every button reads the lists at that index. Each server call runs in an AsyncTask
 * that shows a progress dialog before it starts and dismisses it when it finishes. Setting a
 * special price posts it and then restarts this activity on the same page, so the lists are
 * reloaded from the updated database.
 */
package com.beldator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.database.ItemDetailsDatabase;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class Item_Detail_Swap extends FragmentActivity {

	/**
	 * Created only in AsyncTaskForSearch.onPostExecute, after the special-product merge, so the
	 * pager has no adapter until that fetch ends.
	 */
	private MyAdapter mAdapter;
	ViewPager mPager;
	/**
	 * Start page index: the stored ITEM_POSTION value, overridden by the Page_position intent
	 * extra when present.
	 */
	static int fristpostion;
	Dialog alertDialog;
	/**
	 * Set to the current instance in onCreate and used as the Context for dialogs, adapters and
	 * inflaters, including from the static-free inner classes.
	 */
	static Activity ac;
	TextView heading, unitbotom,txt_cart_quantity;
	ImageView img_left_arrow, img_right_arrow, cartbutn, addpantrybtn,
	addspacialpricebtn, addspclpri, rappantbutn;
	RelativeLayout cartLayout;
	ImageView img_cart_fragment;
	TextView repname, rep, noitems;
	EditText textqty, spacial_price;
	/**
	 * ie receives the cart index found by the duplicate search in the cart button handler; the
	 * update dialog's OK button writes the new quantity at that index.
	 */
	int qty, ie;
	private String usr_image, rep_usr_image;
	/**
	 * Written by MyAdapter.getItem for each page it builds and passed into the fragment.
	 */
	static String pro_stock = "",tax_str="";
	
	/**
	 * Parallel lists filled from the database cursor in the same order, so index i in every list
	 * describes the same item and equals pager position i. They are static so the static MyAdapter
	 * can read them, and onCreate clears them so each new instance starts empty.
	 */
	static ArrayList<String> codelist = new ArrayList<String>();
	static ArrayList<String> pricelist = new ArrayList<String>();
	static ArrayList<String> imagelist = new ArrayList<String>();
	static ArrayList<String> descriptionlist = new ArrayList<String>();
	static ArrayList<String> uomlist = new ArrayList<String>();
	static ArrayList<String> taxlist = new ArrayList<String>();
	static ArrayList<String> productnamelist = new ArrayList<String>();
	static ArrayList<String> productidlist = new ArrayList<String>();
	static ArrayList<String> prodctfiltrlist = new ArrayList<String>();
	static ArrayList<String> porductfilteridlist = new ArrayList<String>();
	static ArrayList<String> porductcompanypricelist = new ArrayList<String>();
	static ArrayList<String> porductpro_stocklist = new ArrayList<String>();
	static ArrayList<String> IsSpecial = new ArrayList<String>();
	static ArrayList<String> SpecialPrice = new ArrayList<String>();
	static ArrayList<String> qtylist = new ArrayList<String>();

	/**
	 * Scratch values that MyAdapter.getItem fills before constructing each fragment; they hold
	 * whatever page was built last.
	 */
	static String item_name, item_id, item_desc, item_code,
			item_filtername, item_Umo, item_price, item_qty,
			item_spcl_image;
	static String item_special_price,companyprice;
	static boolean item_ispecial;
	static String item_spcl_price,cart_list_item_isspacial_price;

	
	String responseText;
	Spacial_price_dialog dialog;
	SpacialPrice_Dialog dialog1;
	SelectPantryList dialogselect;
	private ProgressDialog progressDialog, progressDialog1;
	Context context = this;
	/**
	 * thistime is sent as IsAlwaysApply: the apply button sets it to true and the this-order-only
	 * button sets it to false.
	 */
	boolean thistime = false, spclch = false;
	ArrayList<String> namelist = new ArrayList<String>();
	ArrayList<String> idlist = new ArrayList<String>();

	private SharedPreferences pref, pref1;
	private ItemDetailsDatabase helper;
	private LayoutInflater inflater = null;
	/**
	 * pagechk becomes true on the first page selection, so later code knows `page` came from the
	 * pager rather than from fristpostion.
	 */
	boolean uniqcheck = false, pagechk = false;
	ListView listView1, listview_customar;
	/**
	 * page is the selected pager index used to read all parallel lists; preitemid is the product
	 * id sent with special-price calls.
	 */
	int page, preitemid;

	/**
	 * "0" is the default when no customer is stored; the special-price button treats "0" or empty
	 * as no customer selected.
	 */
	private String custamerid = "0", custamername;
	private String rep_custamerid = "0", rep_custamername;
	private String repcheck, rep_repcheck;

	/**
	 * Special products returned by the server, kept parallel by index and merged into IsSpecial
	 * and SpecialPrice by matching ids.
	 */
	private ArrayList<String> spproductidlist = new ArrayList<String>();
	private ArrayList<String> spproductname = new ArrayList<String>();
	private ArrayList<String> spporductspacialpricelist = new ArrayList<String>();
	ArrayList<Boolean> spporductisspaciallist = new ArrayList<Boolean>();

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainsecound);
		ac=this;
		helper = new ItemDetailsDatabase(this);
		
		// The static fields keep values from any earlier instance, so they are reset before this
		// screen fills them again.
		item_name="";
		item_id="";
		item_desc="";
		item_code="";
		item_filtername="";
		item_Umo="";
		item_price="";
		item_qty="";
		item_spcl_image="";
		item_special_price="";
		companyprice="";
		pro_stock="";
		tax_str="";
		item_ispecial=false;
		item_spcl_price="";
		cart_list_item_isspacial_price="";

		// Without clearing, this instance's rows would be appended after the previous instance's
		// rows, and list indexes would no longer match pager positions.
		codelist.clear();
		pricelist.clear();
		taxlist.clear();
		imagelist.clear();
		descriptionlist.clear();
		uomlist.clear();
		productnamelist.clear();
		productidlist.clear();
		prodctfiltrlist.clear();
		porductfilteridlist.clear();
		porductcompanypricelist.clear();
		porductpro_stocklist.clear();
		IsSpecial.clear();
		SpecialPrice.clear();
		qtylist.clear();

		pref1 = getSharedPreferences("LOGINUSER", MODE_PRIVATE);
		pref1.edit();

		// Rep login details come from LOGINUSER; each one defaults to "0" when missing.
		rep_custamername = pref1.getString("Rap_User_name", "0");
		rep_custamerid = pref1.getString("Rap_User_id", "0");
		rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");

		// SELECTED_CUSTOMAR is also written by the customer picker in this class, so a customer
		// chosen there is read back here on the next start.
		pref = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);

		custamername = pref.getString("User_name", "0");
		custamerid = pref.getString("User_id", "0");
		repcheck = pref.getString("Rapcheck", "0");
		usr_image = pref.getString("User_Image", "0");

		System.out.println(" custamerid     "+custamerid);

		pref = getSharedPreferences("ITEM_POSTION", MODE_PRIVATE);
		// Example: a stored "3" with no extra gives page 3; an extra of 5 gives 5. A non-numeric
		// stored string throws NumberFormatException.
		fristpostion = Integer.parseInt(pref.getString("Itemposition", "0"));
		fristpostion = getIntent().getIntExtra("Page_position", fristpostion);
		preitemid = Integer.parseInt(pref.getString("ItemId", "0"));

		Cursor myCur = helper.getMyItems();
		// Every row appends one value to each list in the same order, which keeps all lists the
		// same length and aligned by index.
		while (myCur.moveToNext()) {

			productidlist.add(myCur.getString(myCur.getColumnIndex("Item_Id")));
			productnamelist.add(myCur.getString(myCur.getColumnIndex("Item_Name")));
			prodctfiltrlist.add(myCur.getString(myCur.getColumnIndex("Item_Filter")));
			IsSpecial.add(myCur.getString(myCur.getColumnIndex("Item_IsSpacial")));

			porductcompanypricelist.add(myCur.getString(myCur.getColumnIndex("Item_company")));

			descriptionlist.add(myCur.getString(myCur.getColumnIndex("Item_Desc")));
			codelist.add(myCur.getString(myCur.getColumnIndex("Item_Code")));
			uomlist.add(myCur.getString(myCur.getColumnIndex("Item_Umo")));
			imagelist.add(myCur.getString(myCur.getColumnIndex("Item_Image")));
			SpecialPrice.add(myCur.getString(myCur.getColumnIndex("ItemSpacial_price")));
			qtylist.add(myCur.getString(myCur.getColumnIndex("ItemQty")));
			pricelist.add(myCur.getString(myCur.getColumnIndex("ItemPrice")));
			taxlist.add(myCur.getString(myCur.getColumnIndex("Tax")));
			// If reading Item_stock throws, no stock value is added for that row, so this list can
			// become shorter than the others; its readers wrap access in try blocks.
			try {
				porductpro_stocklist.add(myCur.getString(myCur.getColumnIndex("Item_stock")));
			  }
			 catch (Exception e) { }
		}
		myCur.close();
		// The arrow buttons step from this value, so it starts at the stored item id parsed as an
		// int.
		ImageFragmentItemDetails.postionview = Integer.parseInt(pref.getString("ItemId", "0"));

		// call when the screen open
		AsyncTaskForSearch my_web_fetch = new AsyncTaskForSearch();
		// The pager adapter is attached only in this task's onPostExecute, whether or not the
		// fetch succeeded.
		my_web_fetch.execute();
		
		cartbutn = (ImageView) findViewById(R.id.cartbutn);
		unitbotom = (TextView) findViewById(R.id.unitbotom);
		textqty = (EditText) findViewById(R.id.textqty);
		// Places the cursor at the end of the current text.
		textqty.setSelection(textqty.getText().length());
		rappantbutn = (ImageView) findViewById(R.id.rappantbutn);

		repname = (TextView) findViewById(R.id.repname);
		rep = (TextView) findViewById(R.id.rep);
		repname.setText(rep_custamername);
		// Rep name views show only when the login marked the user as a rep.
		if (!Login_Screen.rapcheck) {
			repname.setVisibility(View.GONE);
			rep.setVisibility(View.GONE);
		}

		mPager = (ViewPager) findViewById(R.id.pager);
		heading = (TextView) findViewById(R.id.heading);
		img_left_arrow = (ImageView) findViewById(R.id.img_left_arrow);
		img_right_arrow = (ImageView) findViewById(R.id.img_right_arrow);
		cartLayout = (RelativeLayout) findViewById(R.id.cartLayout);
		img_cart_fragment = (ImageView) findViewById(R.id.img_cart_fragment);
		txt_cart_quantity=(TextView) findViewById(R.id.txt_cart_quantity);

		// The badge counts cart lines by the size of the cart code list, and the whole cart layout
		// is hidden when that count is zero.
		txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
		} else {
			cartLayout.setVisibility(View.GONE);
		}
		img_cart_fragment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Intent intn = new Intent(getApplicationContext(), Checkout_page.class);
				startActivity(intn);
			}
		});

		img_left_arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ViewPager clamps an out-of-range index, so pressing left on the first page or
				// right on the last page stays put.
				mPager.setCurrentItem((ImageFragmentItemDetails.postionview - 1), true);
			}
		});

		img_right_arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPager.setCurrentItem((ImageFragmentItemDetails.postionview + 1), true);
			}
		});

		// On a fresh instance pagechk is false, so `page` starts at fristpostion until the pager
		// reports a selection.
		if (!pagechk) {
			System.out.println("page pos    " + page);
			page = fristpostion;
		}
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageScrollStateChanged(int arg0) {
			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			// Swapping pages reloads the unit label and the quantity field from that page's list
			// entries, so an unsaved quantity edit is replaced.
			public void onPageSelected(int arg0) {
				page = arg0;
				pagechk = true;
				unitbotom.setText(uomlist.get(page));
				textqty.setText(qtylist.get(page));
				textqty.setSelection(textqty.getText().length());
			}
		});

		cartbutn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				uniqcheck = false;
				// matches needs the whole text to be zeros, so an empty entry or any run of zeros is
				// rejected here.
				if (!textqty.getText().toString().matches("0*")) {
					// Linear search of the cart by item code. Example: cart codes [A, B, C] and
					// current code B give ie = 1 and uniqcheck = true, and the loop stops.
					for (int i = 0; i < GlobalClassForThisApp.cart_list_item_code.size(); i++) {
						ie = i;
						System.out.println(codelist.get(page) + "   ====    "	+ GlobalClassForThisApp.cart_list_item_code.get(i));
						try {
							if (codelist.get(page).equals(GlobalClassForThisApp.cart_list_item_code.get(i))) {
								uniqcheck = true;
								break;
							}
						} catch (Exception e) { }
					}
					// An item already in the cart is not added again; confirming replaces only the
					// quantity at index ie.
					if (uniqcheck) {
						final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ac);
						alertDialogBuilder.setTitle(" ");
						alertDialogBuilder.setIcon(R.drawable.logosm).setMessage("Do you want to add this item "+ " with an updated quantity?").setCancelable(true)
						.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								GlobalClassForThisApp.cart_list_item_qty.set(ie, textqty.getText().toString());
								alertDialog.dismiss();
							}
						})
						.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {

									public void onClick(
											DialogInterface dialog,
											int id) {
										alertDialog.dismiss();
									}
								});
						alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					} else if (!uniqcheck) {
							try {
								// Appends exactly one value to every cart list, so all cart lists
								// stay the same length and index i across them forms one cart
								// line. Weight "0", empty cut and instruction, and "N" for
								// piece-or-weight are fixed defaults.
								String stock = porductpro_stocklist.get(page);
								GlobalClassForThisApp.cart_list_item_name.add(productnamelist.get(page));
								GlobalClassForThisApp.cart_list_item_id.add(productidlist.get(page));
								GlobalClassForThisApp.cart_list_item_qty.add(textqty.getText().toString());
								GlobalClassForThisApp.cart_list_item_desc.add(descriptionlist.get(page));
								GlobalClassForThisApp.cart_list_item_code.add(codelist.get(page));
								GlobalClassForThisApp.cart_list_item_spcl_image.add(imagelist.get(page));
								GlobalClassForThisApp.porductIsAvailable.add(stock);
								GlobalClassForThisApp.cart_list_item_filtername.add(prodctfiltrlist.get(page));
								GlobalClassForThisApp.cart_list_item_Umo.add(uomlist.get(page));
								GlobalClassForThisApp.cart_list_item_isspacial_price.add(Boolean.parseBoolean(IsSpecial.get(page)));
								GlobalClassForThisApp.cart_list_item_weight.add("0");
								GlobalClassForThisApp.cart_list_item_type_cut.add("");
								GlobalClassForThisApp.cart_list_item_speciel_instruction.add("");
								GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.add("N");
								GlobalClassForThisApp.cart_list_item_comment.add(GlobalClassForThisApp.commentstr);
								// Boolean.parseBoolean is true only for "true" in any case, so
								// null or "1" charges the regular price instead of the special
								// price.
								if (Boolean.parseBoolean(IsSpecial.get(page))) {
									GlobalClassForThisApp.cart_list_item_price.add(SpecialPrice.get(page));
								} else {
									GlobalClassForThisApp.cart_list_item_price.add(pricelist.get(page));
								}
								GlobalClassForThisApp.cart_list_item_spcl_price.add(SpecialPrice.get(page));
								GlobalClassForThisApp.cart_list_item_companyprice.add(porductcompanypricelist.get(page));
							} catch (Exception e) { }
						
					}
					// Refreshes the badge after either branch; the update dialog path leaves the
					// count unchanged.
					txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
					if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
						cartLayout.setVisibility(View.VISIBLE);
					} else {
						cartLayout.setVisibility(View.GONE);
					}
					
				} else {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle("Oops!");
					alertDialogBuilder.setMessage("Please enter quantity it should be more than zero").setCancelable(false).setPositiveButton("Dismiss",new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog,int id){
							alertDialog.dismiss();
					 } });
					
					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
			}
		});

		// addspclpri and addspacialpricebtn look up the same view id, so both refer to one
		// ImageView.
		addspclpri = (ImageView) findViewById(R.id.addspacialpricebtn);
		addpantrybtn = (ImageView) findViewById(R.id.addpantrybtn);
		addspacialpricebtn = (ImageView) findViewById(R.id.addspacialpricebtn);
		
		// Reps see the special-price button and not the pantry button. Other users see the cart
		// button when DashBord.special_products is set, and otherwise the pantry button.
		if (Login_Screen.rapcheck) {
			addspacialpricebtn.setVisibility(View.VISIBLE);
			addpantrybtn.setVisibility(View.GONE);
		} else {
			if (DashBord.special_products) {
				cartbutn.setVisibility(View.VISIBLE);
				addpantrybtn.setVisibility(View.INVISIBLE);
			} else {
				addspacialpricebtn.setVisibility(View.INVISIBLE);
				addpantrybtn.setVisibility(View.VISIBLE);
			}
		}
		// For reps, when a pantry list id is already chosen, the cart button shows only with
		// special products and the rep pantry button shows otherwise; with no list chosen, the
		// cart button shows.
		if (Login_Screen.rapcheck) {
			if (Place_Order.panlistidcheck) {
				if (DashBord.special_products) {
					cartbutn.setVisibility(View.VISIBLE);
					addpantrybtn.setVisibility(View.INVISIBLE);
				} else {
					rappantbutn.setVisibility(View.VISIBLE);
					cartbutn.setVisibility(View.INVISIBLE);
				}
			} else {
				System.out
						.println("place order  else  "
								+ String.valueOf(Place_Order.panlistidcheck));
				rappantbutn.setVisibility(View.GONE);
				cartbutn.setVisibility(View.VISIBLE);
			}
		}

		rappantbutn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A non-numeric quantity throws NumberFormatException in this handler before the
				// zero check runs.
				if (textqty.getText().length() == 0 || Integer.parseInt(String.valueOf(textqty.getText())) == 0) {	
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle("Oops!");
					alertDialogBuilder.setMessage("Please enter quantity it should be more then one").setCancelable(false).setPositiveButton("Dismiss",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,	int id) {
							alertDialog.dismiss();
						}
					});
					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				} else {
					// A chosen pantry list receives the item directly; otherwise the lists are
					// cleared and refetched so the user can pick one, and the pick then posts the
					// item.
					if (Place_Order.panlistidcheck) {
						AsyncTaskForAddnewItem my_web_fetch = new AsyncTaskForAddnewItem();
						my_web_fetch.execute();
					} else if (!Place_Order.panlistidcheck) {
						pantrylistname.clear();
						pantry_listid.clear();
						AsyncTaskForGetPantryies my_web_fetch = new AsyncTaskForGetPantryies();
						my_web_fetch.execute();
					}
				}
			}
		});

		// Same flow as the rep pantry button: validate the quantity, then post directly or let the
		// user pick a pantry list first.
		addpantrybtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (textqty.getText().length() == 0 || Integer.parseInt(String.valueOf(textqty.getText())) == 0) {

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle("Oops!");
					alertDialogBuilder.setMessage("Please enter quantity it should be more then one").setCancelable(false).setPositiveButton("Dismiss",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,	int id) {
							alertDialog.dismiss();
						}
					});
					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				} else {
					if (Place_Order.panlistidcheck) {
						AsyncTaskForAddnewItem my_web_fetch = new AsyncTaskForAddnewItem();
						my_web_fetch.execute();
					} else if (!Place_Order.panlistidcheck) {
						pantrylistname.clear();
						pantry_listid.clear();
						AsyncTaskForGetPantryies my_web_fetch = new AsyncTaskForGetPantryies();
						my_web_fetch.execute();
					}
				}
			}
		});

		addspclpri.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The product id of the current page becomes the target of the special-price fetch
				// and post.
				preitemid = Integer.parseInt(productidlist.get(page));
				System.out.println("rrrr   " + preitemid);
				
				// From search with no customer selected, the rep's customers are fetched first;
				// picking one stores it and then opens the special-price dialog.
				if (Search_Page.searchcheck) {
					System.out.println("custamerid     "+custamerid);
					// matches("0") is true only for the exact text "0", so an id such as "10"
					// counts as a selected customer.
					if (!custamerid.isEmpty() && !custamerid.matches("0")) {
						openTheThemedDialogForAddSpacial();
					} else {
						AsyncTaskForGetCustomars my_web_fetch = new AsyncTaskForGetCustomars();
						my_web_fetch.execute();
					}
				} else {
					openTheThemedDialogForAddSpacial();
				}
			}
		});
	}

	// shows a blocking progress dialog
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
	 * Pantry list names and ids kept parallel by index; both are cleared before each refetch.
	 */
	ArrayList<String> pantrylistname = new ArrayList<String>();
	ArrayList<String> pantry_listid = new ArrayList<String>();

	/**
	 * Assigns listView1, which AsyncTaskForGetPantryies uses right after this returns to attach
	 * its adapter. When there are no lists, the list view is hidden and the no-items text is
	 * shown.
	 */
	void openTheThemedDialogSelectPantryList() {
		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialogselect = new SelectPantryList(ac,R.style.MyThemedDialogRinku);
			dialogselect.setTitle("Here's my title");
			
			
			TextView heading=(TextView) dialogselect.findViewById(R.id.textView1);
			heading.setText("SELECT PANTRY LIST");
			listView1 = (ListView) dialogselect.findViewById(R.id.listView1);
			noitems = (TextView) dialogselect.findViewById(R.id.noitems);
			if (pantrylistname.size() < 1) {
				noitems.setVisibility(View.VISIBLE);
				listView1.setVisibility(View.GONE);
			}else{
				noitems.setVisibility(View.GONE);
			}
			dialogselect.show();
		} catch (Exception e) {}
	}

	String responseText_for_all;

	/**
	 * Builds the GET URL from the customer id and product. Example: custamerid "12" and preitemid
	 * 345 give Url_class.URL + "GetSpecialPrice/12/345". On any failure the stack trace is printed
	 * and the current responseText field is returned unchanged.
	 */
	public String executeHttpPostForGet() throws Exception {
		try {
			int i=0;
			HttpClient client = new DefaultHttpClient();
			String url = null;
			i = Integer.parseInt(custamerid);
			url = Url_class.URL + "GetSpecialPrice/" + i + "/" + preitemid;
			System.out.println(url);
			HttpGet request = new HttpGet(url);
			HttpResponse response = client.execute(request);
			HttpEntity entity1 = response.getEntity();
			responseText = EntityUtils.toString(entity1);

		} catch (Exception e) {e.printStackTrace();}
		return responseText;
	}

	/**
	 * The fetch starts before the dialog is built. Its onPostExecute runs later on the main thread
	 * and writes to spacial_price, which is assigned here first.
	 */
	void openTheThemedDialogForAddSpacial() {
		try {
			AsyncTaskForGetSpacial_Price my_web_fetch = new AsyncTaskForGetSpacial_Price();
			my_web_fetch.execute();
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialog = new Spacial_price_dialog(this,R.style.MyThemedDialogRinku);
			dialog.setTitle("Here's my title");
			final ImageView ok = (ImageView) dialog.findViewById(R.id.imageView1);
			final ImageView skip = (ImageView) dialog.findViewById(R.id.imageView2);
			final TextView textcode = (TextView) dialog.findViewById(R.id.textcode);
			spacial_price = (EditText) dialog.findViewById(R.id.editText1);
			// codestr is taken from the current page so the dialog labels the item being priced.
			codestr = codelist.get(page);
			textcode.setText("CODE: " + codestr);
			skip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// An empty price shows an alert; any other text, numeric or not, moves on to
					// the apply-scope dialog.
					spacial_pricestr = spacial_price.getText().toString();
					if (spacial_pricestr.matches("")) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
						alertDialogBuilder.setTitle("Oops!");
						alertDialogBuilder.setMessage("Please enter special price").setCancelable(false).setPositiveButton("Dismiss",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								alertDialog.dismiss();
							}
						});
						alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					} else {
						openTheThemedDialogSpacialprice();
						dialog.dismiss();
						
					}
				}
			});
			dialog.show();
		} catch (Exception e) {}
	}

	/**
	 * Builds the customer picker and attaches ImageAdapterSelectCustomar; the calling task
	 * attaches the adapter again after this returns.
	 */
	void openTheThemedDialogSelectCustomar() {
		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialogselect = new SelectPantryList(ac,	R.style.MyThemedDialogRinku);
			dialogselect.setTitle("Here's my title");
			TextView heading=(TextView) dialogselect.findViewById(R.id.textView1);
			heading.setText("SELECT CUSTOMER ");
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
		} catch (Exception e) {}
	}

	
	String cstrid_str, prodid_str, spcl_price_str;

	void openTheThemedDialogSpacialprice() {
		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialog1 = new SpacialPrice_Dialog(ac,R.style.MyThemedDialogRinku);
			dialog1.setTitle("Here's my title");
			
			ImageView thisorderonlybt = (ImageView) dialog1.findViewById(R.id.thisorderonlybt);
			ImageView apply = (ImageView) dialog1.findViewById(R.id.apply);

			// Both buttons store the price in the local row for preitemid before posting, so the
			// reloaded screen shows it even if the post fails. They differ only in the thistime
			// value sent as IsAlwaysApply.
			thisorderonlybt.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					thistime = false;
					spclch = true;
					dolpricestr = spacial_pricestr;
					helper.updateRow(spacial_pricestr, String.valueOf(preitemid));
					AsyncTaskForPostSpacial_Price my_web_fetch = new AsyncTaskForPostSpacial_Price();
					my_web_fetch.execute();
					dialog1.dismiss();

				}
			});
			apply.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					thistime = true;
					spclch = true;
					dolpricestr = spacial_pricestr;
					helper.updateRow(spacial_pricestr, String.valueOf(preitemid));
					AsyncTaskForPostSpacial_Price my_web_fetch = new AsyncTaskForPostSpacial_Price();
					my_web_fetch.execute();
					dialog1.dismiss();

				}
			});
			dialog1.show();
		} catch (Exception e) {}
	}

	String dolpricestr,spcl_save_pri,spacial_pricestr;
	String codestr;

	/**
	 * The pattern pads the whole part to two digits using the default locale's symbols. Example:
	 * 5.5 gives "05.50" and 123.456 gives "123.46".
	 */
	public String formatFigureToTwoPlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("00.00");
		return myFormatter.format(value);
	}
	
	/**
	 * Example: 5.5 gives "5.50" and 0.456 gives "0.46".
	 */
	public String formatFigureToOnePlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("0.00");
		return myFormatter.format(value);
	}

	@Override
	public void onResume() {
		// Recomputes the badge each time the screen returns to the front, so it matches the shared
		// cart lists after another screen changes them.
		txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		
		if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
			cartLayout.setVisibility(View.VISIBLE);
		} else {
			cartLayout.setVisibility(View.GONE);
		}
		img_cart_fragment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Intent intn = new Intent(getApplicationContext(),	Checkout_page.class);
				startActivity(intn);
			}
		});
		
		super.onResume();
	}
	
	@Override
	public void onBackPressed() {
		// finish ends this instance; the transition is then applied to the exit.
		finish();
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
	}

	// shows a blocking progress dialog
	public void showProgressBar() {
		// Stored in progressDialog, which the add-item, post-special-price, customer and
		// get-special-price tasks dismiss.
		progressDialog = new ProgressDialog(ac);
		progressDialog.setIcon(R.drawable.logosm);
		progressDialog.setTitle(" ");
		progressDialog.setMessage("Processing Please wait.");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}

	/**
	 * Posts the current page's item to the chosen pantry list and, on success, opens that list's
	 * details screen.
	 */
	class AsyncTaskForAddnewItem extends AsyncTask<Void, Void, Void> {
		boolean added = false;

		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		protected Void doInBackground(Void... arg0) {

			try {
				// Example: pantry_id "7", preitemid 345 and quantity "2" give
				// {"ID":0,"PantryListID":7,"ProductID":345,"Quantity":2}.
				JSONObject object = new JSONObject();
				object.put("ID", 0);
				// pantry_id must be numeric. Otherwise nothing is posted and onPostExecute does not
				// open the details screen.
				object.put("PantryListID", Integer.parseInt(My_pantrylist_details.pantry_id));
				object.put("ProductID", preitemid);
				object.put("Quantity", Integer.parseInt(String.valueOf(textqty.getText())));
				String jstr = object.toString();
				System.out.println("Array to put new item   "+jstr);

				PostMethodClass.methodname = "AddPantryListItems";
				PostMethodClass.executeHttpPostFor(jstr);
				// Set only if building the JSON and the post call both return without throwing.
				added = true;
				System.out.println("recive add item    "+PostMethodClass.responseText);
				finish();

			} catch (Exception e1) {}

			return null;
		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The details screen is opened with the pantry name and id stored in
			// My_pantrylist_details statics by the pantry picker or an earlier choice.
			if (added) {
				final Intent intn = new Intent(getApplicationContext(),	My_pantrylist_details.class);
				intn.putExtra("Name", My_pantrylist_details.pntry_name);
				intn.putExtra("ID", My_pantrylist_details.pantry_id);
				startActivity(intn);
			}
			progressDialog.dismiss();
		}
	}

	/**
	 * Fetches the selected customer's pantry lists, fills the pantry lists and then shows the
	 * picker.
	 */
	class AsyncTaskForGetPantryies extends AsyncTask<Void, Void, Void> {

		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar1();
		}

		protected Void doInBackground(Void... arg0) {

			try {
				GetMethodByIdClass.custid = Integer.parseInt(custamerid);
				GetMethodByIdClass.methodname = "GetCustomerPantryList/";
				GetMethodByIdClass.executeHttpPostForGet();
				responseText = GetMethodByIdClass.responseText;
				System.out.println("recive------->    "+ responseText);

			} catch (Exception e1) {}

			return null;
		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				// Parsed entries are appended, so callers clear the lists first. If parsing fails
				// partway, the entries read so far remain, and an empty result shows the no-items
				// text.
				JSONArray categoryarray = new JSONArray(responseText);
				for (int i = 0; i < categoryarray.length(); i++) {
					JSONObject jsonobj = categoryarray.getJSONObject(i);

					pantrylistname.add(jsonobj.getString("PantryListName"));
					pantry_listid.add(jsonobj.getString("ID"));
				}

			} catch (Exception e) {	}
			openTheThemedDialogSelectPantryList();
			// The adapter is attached here because openTheThemedDialogSelectPantryList has just
			// assigned listView1.
			listView1.setAdapter(new ImageAdapterSelectCategory(ac));

			progressDialog1.dismiss();
		}
	}

	/**
	 * Startup fetch of the customer's special products. Its result is merged into the loaded lists
	 * before the pager is built.
	 */
	class AsyncTaskForSearch extends AsyncTask<Void, Void, Void> {

		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar1();
		}

		protected Void doInBackground(Void... arg0) {
			try {
				GetMethodByIdClass.custid = Integer.parseInt(custamerid);
				GetMethodByIdClass.methodname = "GetSpecialProducts/";
				GetMethodByIdClass.executeHttpPostForGet();
				responseText_for_all = GetMethodByIdClass.responseText;
				System.out.println(" special product    "+responseText_for_all);
			} catch (Exception e1) {
				System.out.println("cart detail exception    "+e1);
			}

			return null;
		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog1.dismiss();
			try {
				JSONArray jsonarray = new JSONArray(responseText_for_all);
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobj = jsonarray.getJSONObject(i);
					
					spproductidlist.add(jsonobj.getString("ID"));
					spproductname.add(jsonobj.getString("ProductName"));
					spporductspacialpricelist.add(jsonobj.getString("SpecialPrice"));
					spporductisspaciallist.add(jsonobj.getBoolean("IsSpecial"));
				}

				// Each server item updates every local item with the same id, both in the lists
				// and in the database. Example: server ID "345" with IsSpecial true and price
				// "9.50" sets IsSpecial[j] to "true" and SpecialPrice[j] to "9.50" for the row
				// whose id is "345". matches treats the local id as a pattern, which is plain
				// equality for digit-only ids.
				for (int i = 0; i < spproductidlist.size(); i++) {
					for (int j = 0; j < productidlist.size(); j++) {

						if (spproductidlist.get(i).matches(productidlist.get(j))) {
							System.out.println(IsSpecial.get(j)+"  gggghhh    "+SpecialPrice.get(j));
							IsSpecial.set(j, String.valueOf(spporductisspaciallist.get(i)));
							SpecialPrice.set(j, spporductspacialpricelist.get(i));
							helper.updateRow(spporductspacialpricelist.get(i), spproductidlist.get(i));
							System.out.println(IsSpecial.get(j)+"    ggggfff   "+SpecialPrice.get(j));

						}
					}
				}

			} catch (Exception e) {}

			// Runs even when the fetch or parse failed, so the pager shows the database values.
			mAdapter = new MyAdapter(getSupportFragmentManager());
			mPager.setAdapter(mAdapter);
			mPager.setCurrentItem(fristpostion, true);
		}
	}

	/**
	 * Posts the special price for the current product and customer, then restarts this screen so
	 * the lists reload from the updated database.
	 */
	class AsyncTaskForPostSpacial_Price extends AsyncTask<Void, Void, Void> {

		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		protected Void doInBackground(Void... arg0) {

			try {
				JSONObject object = new JSONObject();
				object.put("ID", 0);
				object.put("ProductId", preitemid);
				object.put("CustomerId", custamerid);
				object.put("SpecialPrice", spacial_pricestr);
				object.put("IsAlwaysApply", thistime);
				object.put("RepId", rep_custamerid);
				String jstr = object.toString();
				System.out.println("array for spacial price       "+jstr);

				PostMethodClass.methodname = "AddSpecialPrice";
				PostMethodClass.executeHttpPostFor(jstr);
				System.out.println("AddSpecialPrice Recive------>     "+PostMethodClass.responseText);

			} catch (Exception e1) {}

			return null;
		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The lists are cleared because they are static and the restarted instance reloads
			// them.
			productidlist.clear();
			productnamelist.clear();
			prodctfiltrlist.clear();
			IsSpecial.clear();
			porductcompanypricelist.clear();
			descriptionlist.clear();
			codelist.clear();
			uomlist.clear();
			imagelist.clear();
			SpecialPrice.clear();
			qtylist.clear();
			pricelist.clear();
			porductpro_stocklist.clear();
			// remember the current page and reload the screen
			pref = getSharedPreferences("PAGE_POSTION", MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("Page_position",String.valueOf(page));
			editor.commit();
			finish();
			final Intent intn = new Intent(getApplicationContext(),	Item_Detail_Swap.class);
			intn.putExtra("Page_position", page);
			startActivity(intn);
			// The committed value is read back into `page` and applied to this instance's pager
			// before the dialog is dismissed.
			pref = getSharedPreferences("PAGE_POSTION", MODE_PRIVATE);
			page = Integer.parseInt(pref.getString("Page_position","0"));
			mPager.setCurrentItem(page, true);
			progressDialog.dismiss();
		}
	}

	/**
	 * Fetches the customers linked to the logged-in rep so one can be chosen before setting a
	 * special price.
	 */
	class AsyncTaskForGetCustomars extends	AsyncTask<Void, Void, Void> {

		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		protected Void doInBackground(Void... arg0) {

			try {
				GetMethodByIdClass.custid = Integer.parseInt(Login_Screen.rap_userid);
				GetMethodByIdClass.methodname = "GetRepCustomer/";
				GetMethodByIdClass.executeHttpPostForGet();
				responseText = GetMethodByIdClass.responseText;
				System.out.println("recive------->    "+ responseText);

			} catch (Exception e1) {}

			return null;
		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				// The lists are cleared only after the response parses as an array, so a failed
				// parse leaves the previous customers in place.
				JSONArray settingdetail = new JSONArray(responseText);
				namelist.clear();
				idlist.clear();
				for (int i = 0; i < settingdetail.length(); i++) {
					JSONObject jsonobj = settingdetail.getJSONObject(i);

					namelist.add(jsonobj.getString("CustomerName"));
					idlist.add(jsonobj.getString("ID"));
				}

			} catch (Exception e) {	}
			openTheThemedDialogSelectCustomar();
			// Attaches the adapter to the list view that openTheThemedDialogSelectCustomar has
			// just assigned.
			listview_customar.setAdapter(new ImageAdapterSelectCustomar(ac));
			
			progressDialog.dismiss();
		}
	}

	/**
	 * One row per pantry list name. Each row is inflated fresh, and its click stores that list's
	 * id and name in My_pantrylist_details, closes the picker and posts the current item.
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
		public View getView(int position, View convertView, ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			// The holder keeps the row position so the click listener reads the matching name and
			// id.
			vh.postion = position;
			vh.view = convertView;
			View view = inflater.inflate(R.layout.list_row_pantrylist, null);

			vh.textname = (TextView) view.findViewById(R.id.textView1);
			vh.textname.setText(pantrylistname.get(position));
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					My_pantrylist_details.pantry_id = pantry_listid.get(vh.postion).toString();
					My_pantrylist_details.pntry_name = pantrylistname.get(vh.postion).toString();
					System.out.println("pantrylistid     " + pantry_listid.get(vh.postion).toString());
					dialogselect.dismiss();
					AsyncTaskForAddnewItem my_web_fetch = new AsyncTaskForAddnewItem();
					my_web_fetch.execute();
				}
			});
			return view;
		}

		class ViewHolder {
			int postion;
			TextView textname;
			View view;
		}
	}

	/**
	 * One row per rep customer. A click saves that customer to SELECTED_CUSTOMAR, marked with
	 * Rapcheck "true" and an empty image, makes it the current customer id and opens the
	 * special-price dialog.
	 */
	public class ImageAdapterSelectCustomar extends BaseAdapter {
		public ImageAdapterSelectCustomar(Context c) {

		}

		@Override
		public int getCount() {
			return namelist.size();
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
		public View getView(int position, View convertView, ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			View view = inflater.inflate(R.layout.list_row_pantrylist, null);

			vh.textname = (TextView) view.findViewById(R.id.textView1);
			vh.textname.setText(namelist.get(position));
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					custamerid = idlist.get(vh.postion).toString();
					pref = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
					SharedPreferences.Editor editor1 = pref.edit();
					
					editor1.putString("User_name", namelist.get(vh.postion).toString());
					editor1.putString("Rapcheck", "true");
					editor1.putString("User_id", custamerid);
					editor1.putString("User_Image", "");
					editor1.commit();

					dialogselect.dismiss();
					openTheThemedDialogForAddSpacial();
				}
			});
			return view;
		}

		class ViewHolder {
			int postion;
			TextView textname;
			View view;
		}
	}
	
	/**
	 * Loads any stored special price for the current customer and product into the price field.
	 */
	class AsyncTaskForGetSpacial_Price extends AsyncTask<Void, Void, Void> {

		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		protected Void doInBackground(Void... arg0) {

			try {
				executeHttpPostForGet();
				System.out.println("SpecialPrice Recive------>     "+	responseText);

			} catch (Exception e1) {}

			return null;
		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The field is cleared first, so it stays empty unless a matching price is found.
			spacial_price.setText("");
			try {
				JSONArray settingdetail = new JSONArray(responseText);
				System.out.println("product result     " + responseText);
				// Each element overwrites the three fields, so only the last entry in the array is
				// used. The fields are instance fields, so values from an earlier response remain
				// if this one yields none.
				for (int i = 0; i < settingdetail.length(); i++) {
					JSONObject jsonobj = settingdetail.getJSONObject(i);

					cstrid_str = jsonobj.getString("CustomerId");
					prodid_str = jsonobj.getString("ProductId");
					spcl_price_str = jsonobj.getString("SpecialPrice");
					spcl_price_str = spcl_price_str.replace("$", "");
										
				}

			} catch (Exception e) {	}
			
			// The price is shown only when both the customer and the product match. Example:
			// CustomerId "12", ProductId "345" and "$9.5" with custamerid "12" and preitemid 345
			// give "09.50".
			if (cstrid_str != null && custamerid.matches(cstrid_str)) {
				if (prodid_str != null && String.valueOf(preitemid).matches(prodid_str)) {
					spacial_price.setText(formatFigureToTwoPlaces(Double.parseDouble(spcl_price_str)));
					spacial_price.setSelection(spacial_price.getText().length());
				}else {
					spacial_price.setText("");
				}
			}
			progressDialog.dismiss();
		}
	}

	/**
	 * Pager adapter over the static lists: the page count equals codelist size, and each page is
	 * built from one index.
	 */
	public static class MyAdapter extends FragmentPagerAdapter {
		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		public void onCreateView() {
		}

		@Override
		public int getCount() {
			return codelist.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Copies the position's values from every list into the static item fields and passes
			// them to the new fragment; these fields end up holding the most recently built page.
			item_name = productnamelist.get(position);
			item_id = productidlist.get(position);
			item_desc = descriptionlist.get(position);
			item_code = codelist.get(position);
			item_filtername = prodctfiltrlist.get(position);
			item_Umo = uomlist.get(position);
			item_price = pricelist.get(position);
			item_qty = qtylist.get(position);
			item_spcl_image = imagelist.get(position);
			item_ispecial = Boolean.parseBoolean(IsSpecial.get(position));
			item_special_price = SpecialPrice.get(position);
			companyprice = porductcompanypricelist.get(position);
			tax_str = taxlist.get(position);
			try {
				// The stock list can be shorter than the others; when this read throws, pro_stock
				// keeps its previous value.
				pro_stock = porductpro_stocklist.get(position);
			} catch (Exception e) { }
			return new ImageFragmentItemDetails(item_spcl_image, item_name,
					item_id, item_desc, item_code,
					item_filtername, item_Umo, item_price,
					item_qty, position, item_ispecial,
					item_special_price, companyprice, pro_stock,
					tax_str);
		}
	}
	
}
