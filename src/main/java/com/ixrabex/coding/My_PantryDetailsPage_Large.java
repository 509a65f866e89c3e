/*
 * Shows one product at a time from a pantry list, lets the user step through the products and add
 * the shown product to the shared cart. onCreate reads the login and selected-customer
 * preferences, wires the views and starts AsyncTaskForGetProducts. That task fetches each id in
 * My_pantrylist_large.rinku_id_list from the server and appends each JSON product to a set of
 * parallel lists. next and preview move the index field through those lists and redraw the text,
 * price and image. The cart button copies the product at index into the parallel cart lists held
 * by GlobalClassForThisApp; every per-product list, qty included, must keep one position per
 * product.
 */
package com.ixrabex.coding;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldator.ActivitySwipeDetector;
import com.beldator.Checkout_page;
import com.beldator.GlobalClassForThisApp;
import com.beldator.ImageLoader_Product;
import com.beldator.Place_Order;
import com.beldator.R;
import com.beldator.SwipeInterface;
import com.beldator.Url_class;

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

/**
 * Implements SwipeInterface for the header swipe detector; of its four callbacks only left2right
 * does anything.
 */
public class My_PantryDetailsPage_Large extends Activity implements
		SwipeInterface {

	private LayoutInflater inflater = null;

	TextView norval;
	TextView savevalue;
	TextView codeval;
	TextView umoval;
	TextView textprodname;
	TextView textspcname;
	TextView textprice;
	TextView savetex;
	TextView normltex;
	TextView textView7;
	TextView noitems;
	EditText quentity;
	EditText spacial_price;
	String responseText;
	/**
	 * Raw body of the latest product-details response. executeHttpPostForGets writes it and
	 * doInBackground parses it straight after, so the two must run in that order on the same
	 * thread.
	 */
	String GetProductsresponseText;
	TextView header_text;

	ArrayList<String> codelist = new ArrayList<String>();
	ArrayList<String> desclist = new ArrayList<String>();
	ArrayList<String> pricelist = new ArrayList<String>();
	ArrayList<String> SpecialPrice = new ArrayList<String>();
	ArrayList<Boolean> IsSpecial = new ArrayList<Boolean>();
	boolean thistime = false;
	boolean spclch = false;
	private ProgressDialog progressDialog;
	private ProgressDialog progressDialog1;
	String cstrid_str;
	String spcl_price_str;
	String prodid_str;
	ListView listView1;
	ListView listmain;
	ListView listview_customar;
	ImageView slidebut;
	/**
	 * The position of the product shown. It starts at the first product each time the page opens,
	 * and every per-product list and qty are read at this position.
	 */
	int index = 0;
	String spcialchek;
	String spcial_save_pri;
	/**
	 * Position in the global cart lists of the row whose code matches the shown product; set
	 * during the cart search and read later when OK is tapped in the update dialog.
	 */
	int cartItemIndex;
	/**
	 * Quantity chosen for each product, at the same positions as the product lists; each product
	 * starts at 1 and keeps its own value while the user moves between products.
	 */
	private ArrayList<Integer> qty = new ArrayList<Integer>();
	/**
	 * First of the parallel per-product lists filled by doInBackground. Position i in each of
	 * these lists describes the same product, so they are only appended to together, one entry
	 * each per JSON object.
	 */
	private ArrayList<String> productnamelist = new ArrayList<String>();
	private ArrayList<String> productidlist = new ArrayList<String>();
	private ArrayList<String> prodctfiltrlist = new ArrayList<String>();
	private ArrayList<Integer> porductfilteridlist = new ArrayList<Integer>();
	private ArrayList<String> productidlist_clone = new ArrayList<String>();

	private ArrayList<String> productumovallist = new ArrayList<String>();

	private ArrayList<String> prodctcodelist = new ArrayList<String>();

	private ArrayList<String> porductdescriptionlist = new ArrayList<String>();

	private ArrayList<String> porductpricelist = new ArrayList<String>();
	private ArrayList<String> porductspacialpricelist = new ArrayList<String>();

	private ArrayList<String> porductimageViewlist = new ArrayList<String>();
	private ArrayList<String> porductcompanypricelist = new ArrayList<String>();
	private ArrayList<String> porductIsAvailablelist = new ArrayList<String>();

	ImageView product;
	String idstr;
	int preitemid;
	String codestr;

	Context context = this;
	ImageView cartbtn;
	ImageView next;
	ImageView preview;
	ImageLoader_Product imageLoader;
	String spcial_pricestr;
	ArrayList<String> pantrylistname = new ArrayList<String>();
	ArrayList<String> pantry_listid = new ArrayList<String>();
	/**
	 * Request address for the current id, rebuilt by doInBackground before each call to
	 * executeHttpPostForGets, which reads it.
	 */
	String url = "";
	/**
	 * Pantry id and customer id that go into every product request URL; both are parsed in
	 * onCreate before the task starts.
	 */
	int ptid;
	int custid;
	int loader;
	/**
	 * Set by the cart button when the shown product's code is already in the cart; it chooses
	 * between updating that row's quantity and appending a new cart row.
	 */
	boolean uniqcheck = false;
	boolean out_stock_check = false;

	ArrayList<String> namelist = new ArrayList<String>();
	ArrayList<String> idlist = new ArrayList<String>();
	private String custamername;
	private String custamerid = "0";
	private String repcheck;
	private String usr_images;
	private String rep_custamername;
	private String rep_custamerid = "0";
	private String rep_repcheck;
	private String rep_usr_image;
	// ---cart page layout ---//
	RelativeLayout cartLayout;
	ImageView img_cart_fragment, minus, plus;
	TextView txt_cart_quantity;

	private SharedPreferences loginPrefs;
	private SharedPreferences customerPrefs;
	Context activityContext;
	/**
	 * Latest dialog built by this page. Each dialog's buttons dismiss through this field, so it
	 * has to be assigned before the dialog is shown.
	 */
	Dialog alertDialog;
	String message;

	RelativeLayout upper_layout;
	ImageView cartbutn;
	RelativeLayout imagelay;
	ImageView avlable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_out_screen_large);
		activityContext = this;

		// Missing preference values fall back to the string "0"; a missing customer id is
		// therefore parsed into custid as 0.
		loginPrefs = getSharedPreferences("LOGINUSER", MODE_PRIVATE);
		loginPrefs.edit();
		rep_custamername = loginPrefs.getString("Rap_User_name", "0");
		rep_custamerid = loginPrefs.getString("Rap_User_id", "0");
		rep_repcheck = loginPrefs.getString("Rap_Rapcheck", "0");
		rep_usr_image = loginPrefs.getString("Rap_User_Image", "0");

		customerPrefs = getSharedPreferences("SELECTED_CUSTOMAR",
				MODE_PRIVATE);
		custamername = customerPrefs.getString("User_name", "0");
		custamerid = customerPrefs.getString("User_id", "0");
		repcheck = customerPrefs.getString("Rapcheck", "0");
		usr_images = customerPrefs.getString("User_Image", "0");

		avlable = (ImageView) findViewById(R.id.avlable);
		normltex = (TextView) findViewById(R.id.normalltext);
		savetex = (TextView) findViewById(R.id.savetext);

		imagelay = (RelativeLayout) findViewById(R.id.imagelay);

		header_text = (TextView) findViewById(R.id.header_text);
		header_text.setText("MY PANTRY DETAILS");
		// --- swipe added to layout ---//
		ActivitySwipeDetector swipe = new ActivitySwipeDetector(this);
		RelativeLayout swipe_layout = (RelativeLayout) findViewById(R.id.header);
		swipe_layout.setOnTouchListener(swipe);
		this.overridePendingTransition(R.anim.liet_to_right,
				R.anim.right_to_left);

		cartLayout = (RelativeLayout) findViewById(R.id.cartLayout);
		img_cart_fragment = (ImageView) findViewById(R.id.img_cart_fragment);
		txt_cart_quantity = (TextView) findViewById(R.id.txt_cart_quantity);
		// The badge shows how many rows the shared cart holds, counted by item code.
		txt_cart_quantity.setText(String
				.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));

		try {
			if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
				cartLayout.setVisibility(View.VISIBLE);
			} else {
				cartLayout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
		// Tapping the badge opens the checkout page; the printed value is only logged.
		cartLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("place order page  "+ String.valueOf(Place_Order.panlistidcheck));
				Intent intn = new Intent(getApplicationContext(),
						Checkout_page.class);
				startActivity(intn);

			}
		});
		Intent intn = getIntent();
		// The launching intent must carry "spcilcheck": without it getStringExtra returns null and
		// matches throws. Item_sp_pri is read only when the flag is exactly "true".
		spcialchek = intn.getStringExtra("spcilcheck");
		if (spcialchek.matches("true")) {
			spcial_save_pri = intn.getStringExtra("Item_sp_pri");
		}
		// pantry_id is a static string set by My_pantrylist_large; it and the selected customer id
		// must be whole numbers, or parseInt throws.
		ptid = Integer.parseInt(My_pantrylist_large.pantry_id);
		custid = Integer.parseInt(custamerid);

		upper_layout = (RelativeLayout) findViewById(R.id.main_lay);
		cartLayout = (RelativeLayout) findViewById(R.id.cartLayout);
		img_cart_fragment = (ImageView) findViewById(R.id.img_cart_fragment);
		txt_cart_quantity = (TextView) findViewById(R.id.txt_cart_quantity);
		// The badge is hidden here, but onResume runs after onCreate returns and shows it again
		// when the cart holds at least one item.
		cartLayout.setVisibility(View.GONE);

		// On the main layout a right swipe opens the menu page; left and bottom swipes only make
		// the layout unclickable, and a top swipe does nothing.
		upper_layout.setOnTouchListener(new OnSwipeTouchListener(
				activityContext) {

			@Override
			public void onSwipeTop() {
			}

			@Override
			public void onSwipeRight() {
				My_PantryDetailsPage_Large.this.overridePendingTransition(
						R.anim.leftin, R.anim.leftout);
				Intent intn = new Intent(getApplicationContext(),
						Menue_View.class);
				startActivity(intn);
			}

			@Override
			public void onSwipeLeft() {
				upper_layout.setClickable(false);
			}

			@Override
			public void onSwipeBottom() {
				upper_layout.setClickable(false);
			}

			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});

		// execute runs onPreExecute, and so showProgressBar, at once on this thread, while
		// onPostExecute is posted to the main thread and cannot run before onCreate returns; that
		// is why the views and imageLoader looked up below are ready when the results are drawn.
		AsyncTaskForGetProducts myWebFetch = new AsyncTaskForGetProducts();
		myWebFetch.execute(new Void[0]);

		// ---Initialisations----//
		cartbtn = (ImageView) findViewById(R.id.cartbtn);
		next = (ImageView) findViewById(R.id.next);
		preview = (ImageView) findViewById(R.id.preview);
		product = (ImageView) findViewById(R.id.productimage);
		textprodname = (TextView) findViewById(R.id.textprodname);
		textspcname = (TextView) findViewById(R.id.textspcname);
		textprice = (TextView) findViewById(R.id.textprice);
		norval = (TextView) findViewById(R.id.norval);
		savevalue = (TextView) findViewById(R.id.savevalue);
		codeval = (TextView) findViewById(R.id.codeval);
		textView7 = (TextView) findViewById(R.id.textgoodval);

		umoval = (TextView) findViewById(R.id.umoval);
		quentity = (EditText) findViewById(R.id.quentity);

		// Puts the cursor after the last digit so typing appends to the quantity.
		quentity.setSelection(quentity.getText().length());

		minus = (ImageView) findViewById(R.id.minus);
		plus = (ImageView) findViewById(R.id.plus);
		infoofproduct = (ImageView) findViewById(R.id.imageView2);

		infoofproduct.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The exact string "0" means no company cost is set; any other value is shown
				// after a dollar sign, e.g. "4.20" gives "Product cost is $4.20".
				if(porductcompanypricelist.get(index).matches("0")){
					message = "Product cost is not set!";
				}else{
					message = "Product cost is $"+ porductcompanypricelist.get(index);
				}
				AlertDialog.Builder alertDialogBuilder 
				= new AlertDialog.Builder(activityContext);

				alertDialogBuilder
				.setTitle(message);
				alertDialogBuilder
				.setCancelable(false)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog,
							int id) {
						alertDialog
						.dismiss();

					}
				});

				alertDialog = alertDialogBuilder
						.create();
				alertDialog.show();
			}
		});

		// On the product image, top and left swipes go to the next product, right and bottom
		// swipes go back.
		product.setOnTouchListener(new OnSwipeTouchListener(activityContext) {

			@Override
			public void onSwipeTop() {
				next();
			}

			@Override
			public void onSwipeRight() {
				preview();
			}

			@Override
			public void onSwipeLeft() {
				next();
			}

			@Override
			public void onSwipeBottom() {
				preview();
			}

			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});

		// Shared by onPostExecute, next and preview to load the thumbnail of the shown product
		// into the image view.
		imageLoader = new ImageLoader_Product(activityContext);

		minus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Decrements only while the stored quantity is above 1, so this button never takes
				// it below 1. The new value comes from the text field: with 3 stored and 10 typed,
				// 9 is stored and shown.
				if (qty.get(index) > 1) {
					int re = Integer.parseInt(quentity.getText().toString());
					re--;
					qty.set(index, re);
				}
				// The field is always rewritten from the stored quantity, so at quantity 1 any
				// other typed text is replaced by 1.
				quentity.setText(String.valueOf(qty.get(index)));
				quentity.setSelection(quentity.getText().length());
			}
		});

		plus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Adds one to whatever the field shows, not to the stored quantity, and stores the
				// result for the current product: with 2 stored and 5 typed, 6 is stored.
				int re = Integer.parseInt(quentity.getText().toString());
				re++;
				qty.set(index, re);
				quentity.setText(String.valueOf(qty.get(index)));
				quentity.setSelection(quentity.getText().length());
			}
		});

		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				next();

			}
		});

		cartbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cart rows are matched by product code, not by id.
				codestr = prodctcodelist.get(index);
				out_stock_check = false;
				uniqcheck = false;

				for (int i = 0; i < GlobalClassForThisApp.cart_list_item_code
						.size(); i++) {
					if (codestr
							.equals(GlobalClassForThisApp.cart_list_item_code
									.get(i))) {
						uniqcheck = true;

						cartItemIndex = i;
						// Only the exact text "0" is refused; any other quantity text is accepted.
						if (quentity.getText().toString().matches("0")) {
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									context);
							alertDialogBuilder.setTitle(" ");
							alertDialogBuilder
									.setIcon(R.drawable.logosm)
									.setMessage(
											"Please add quantity to add cart")
									.setCancelable(false)
									.setPositiveButton(
											"OK",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int id) {
													alertDialog.dismiss();

												}
											});

							alertDialog = alertDialogBuilder.create();
							alertDialog.show();

						} else

						{
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									context);
							alertDialogBuilder.setTitle(" ");
							alertDialogBuilder
									.setIcon(R.drawable.logosm)
									.setMessage(
											"Do you want to add this item with an updated quantity?")
									.setCancelable(false)

									.setPositiveButton(
											"OK",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int id) {
													// Replaces the quantity of the existing cart row
													// with the field's text, then opens the cart page;
													// cartItemIndex is read when OK is tapped, after the
													// search loop has ended.
													GlobalClassForThisApp.cart_list_item_qty
															.set(cartItemIndex,
																	quentity.getText()
																			.toString());
													
													alertDialog.dismiss();
													Intent intn = new Intent(
															getApplicationContext(),
															Cart_page_large.class);
													startActivity(intn);

												}
											})
									.setNegativeButton(
											"Cancel",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int id) {
													alertDialog.dismiss();

												}
											});

							alertDialog = alertDialogBuilder.create();
							alertDialog.show();

						}

					}
				}
				// Not yet in the cart: one entry is appended to each global cart list in turn, so
				// position n of every cart list describes the same item.
				if (!uniqcheck) {
					try {
						if (quentity.getText().toString().matches("0")) {
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									context);
							alertDialogBuilder.setTitle(" ");
							alertDialogBuilder
									.setIcon(R.drawable.logosm)
									.setMessage(
											"Please add quantity to add cart")
									.setCancelable(false)
									.setPositiveButton(
											"OK",
											new DialogInterface.OnClickListener() {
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
							GlobalClassForThisApp.cart_list_item_name
									.add(productnamelist.get(index));
							GlobalClassForThisApp.isFirstTimeGetFocused
									.add(true);
							GlobalClassForThisApp.cart_list_item_id
									.add(productidlist.get(index));
							GlobalClassForThisApp.cart_list_item_qty
									.add(quentity.getText().toString());
							GlobalClassForThisApp.cart_list_item_desc
									.add(porductdescriptionlist.get(index));
							GlobalClassForThisApp.cart_list_item_code
									.add(prodctcodelist.get(index));
							GlobalClassForThisApp.cart_list_item_spcl_image
									.add(porductimageViewlist.get(index));
							GlobalClassForThisApp.cart_list_item_price
									.add(porductpricelist.get(index));
							GlobalClassForThisApp.cart_list_item_companyprice
									.add(porductcompanypricelist.get(index));
							GlobalClassForThisApp.cart_list_item_filtername
									.add(prodctfiltrlist.get(index));
							GlobalClassForThisApp.porductIsAvailable
									.add(porductIsAvailablelist.get(index));
							GlobalClassForThisApp.cart_list_item_Umo
									.add(productumovallist.get(index));
							// A new row always starts with the special-price flag false, while the
							// product's special price string is still copied alongside.
							GlobalClassForThisApp.cart_list_item_isspacial_price
									.add(false);

							GlobalClassForThisApp.cart_list_item_spcl_price
									.add(porductspacialpricelist.get(index));
							// The comment stored with the row is whatever
							// GlobalClassForThisApp.commentstr holds at the moment of adding.
							GlobalClassForThisApp.cart_list_item_comment
									.add(GlobalClassForThisApp.commentstr);

							Intent intn = new Intent(
									getApplicationContext(),
									Cart_page_large.class);
							startActivity(intn);
						}

					} catch (Exception e) {
						// Any failure while appending is only printed, and the cart page is not
						// opened.
						System.out.println("exception     " + e);
					}

				}

			}
		});

		// The arrow buttons step the same way as the image swipes.
		preview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				preview();

			}

		});

		slidebut = (ImageView) findViewById(R.id.slidebut);
		// Opens the menu page, as does a right swipe on the main layout.
		slidebut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intn = new Intent(getApplicationContext(),
						Menue_View.class);
				startActivity(intn);

			}

		});

	}

	/**
	 * Refreshes the cart badge each time the page comes to the front: after returning from the
	 * cart page with two rows it shows "2" and becomes visible.
	 */
	public void onResume() {
		try {
			txt_cart_quantity.setText(String
					.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));

			if (GlobalClassForThisApp.cart_list_item_code.size() >= 1) {
				cartLayout.setVisibility(View.VISIBLE);
			} else {
				cartLayout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
		super.onResume();
	}

	/**
	 * The slide animation is applied after the activity has finished.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		this.overridePendingTransition(R.anim.liet_to_right,
				R.anim.right_to_left);
	}

	/**
	 * A load that ends after the page is gone then finds its dialog already dismissed, not one
	 * whose window is gone.
	 */
	protected void onDestroy() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	ImageView infoofproduct;

	/**
	 * Always two decimals and at least one integer digit: 5.5 gives "5.50" and 0.25 gives "0.25";
	 * DecimalFormat rounds half-even by default.
	 */
	public String formatFigureToOnePlaces(double value){
		// Define a custom format
		DecimalFormat myFormatter = new DecimalFormat("0.00");

		// Format the value
		String output = myFormatter.format(value);

		return output;
	}

	/**
	 * Builds and shows a spinner dialog that cannot be cancelled, kept in progressDialog1.
	 */
	public void showProgressBar1() {
		progressDialog1 = new ProgressDialog(activityContext);
		progressDialog1.setIcon(R.drawable.logosm);
		progressDialog1.setTitle(" ");
		progressDialog1.setMessage("Processing Please wait.");
		progressDialog1.setCancelable(false);
		progressDialog1.setIndeterminate(true);
		progressDialog1.show();
	}

	/**
	 * Called from onPreExecute; the dialog cannot be cancelled by the user and stays until
	 * onPostExecute or onDestroy dismisses it.
	 */
	public void showProgressBar() {
		progressDialog = new ProgressDialog(activityContext);
		progressDialog.setIcon(R.drawable.logosm);
		progressDialog.setTitle(" ");
		progressDialog.setMessage("Processing Please wait.");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}

	/**
	 * Sends a GET to the url field with a new DefaultHttpClient and stores the whole body in
	 * GetProductsresponseText. Exceptions are printed rather than thrown, so on failure the field
	 * keeps its earlier value and that value is returned.
	 */
	public String executeHttpPostForGets() throws Exception {
		try {
			
			HttpClient client = new DefaultHttpClient();

			System.out.println(url);
			HttpGet request = new HttpGet(url);
			HttpResponse response = client.execute(request);

			HttpEntity entity1 = response.getEntity();
			this.GetProductsresponseText = EntityUtils.toString(entity1);
			System.out
					.println("item  detail _Recive------>      "
							+ this.GetProductsresponseText);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return GetProductsresponseText;
	}

	/**
	 * Pads the integer part to at least two digits: 5.5 gives "05.50", 12.3 gives "12.30" and
	 * 123.4 gives "123.40". Callers test whether the result starts with "0" to choose the other
	 * formatter, so 5.5 is displayed as "$5.50" and 0.5 as "$0.50".
	 */
	public String formatFigureToTwoPlaces(double value) {
		// Define a custom format
		DecimalFormat myFormatter = new DecimalFormat("00.00");

		// Format the value
		String output = myFormatter.format(value);

		return output;
	}

	@Override
	public void bottom2top(View v) {

	}

	/**
	 * Opens Menue_View with the same slide animation used for back.
	 */
	@Override
	public void left2right(View v) {
		Intent intn = new Intent(getApplicationContext(), Menue_View.class);
		startActivity(intn);
		this.overridePendingTransition(R.anim.liet_to_right,
				R.anim.right_to_left);

	}

	@Override
	public void right2left(View v) {

	}

	@Override
	public void top2bottom(View v) {

	}

	/**
	 * Index before the last next or preview step, restored when that step runs off either end of
	 * the lists.
	 */
	int temp;

	/**
	 * Moves one product back and redraws it. When index is already 0, the first list read at -1
	 * throws before any view changes, the catch restores index from temp, and the screen stays as
	 * it was; empty lists end the same way.
	 */
	void preview() {
		try {
			temp = index;
			index--;

			codeval.setText(prodctcodelist.get(index));
			umoval.setText(productumovallist.get(index));
			textView7.setText(prodctfiltrlist.get(index));
			textprodname.setText(productnamelist.get(index));

			textspcname.setText(productnamelist.get(index));

			// Shows the quantity last set for this product, since qty keeps one value per product.
			quentity.setText(qty.get(index).toString());
			quentity.setSelection(quentity.getText().length());

			try {
				// Availability is stored as the text "true" or "false" by doInBackground, so an
				// exact match picks the in-stock image.
				if (porductIsAvailablelist.get(index).matches("true")) {
					avlable.setImageResource(R.drawable.aval);
				} else {
					avlable.setImageResource(R.drawable.outofstock);
				}

			} catch (Exception e) {
			}

			// The exact string "0" means no special price: the normal price is shown both as the
			// price and as the normal value, and the saving is $0.
			if (porductspacialpricelist.get(index).matches("0")) {
				String gf = formatFigureToTwoPlaces(Double
						.parseDouble(porductpricelist.get(index)));
				System.out.println("ddddd   " + porductpricelist.get(index));

				if (gf.startsWith("0")) {
					textprice
							.setText("$"
									+ formatFigureToOnePlaces(Double
											.parseDouble(porductpricelist
													.get(index))));
				} else {
					textprice
							.setText("$"
									+ formatFigureToTwoPlaces(Double
											.parseDouble(porductpricelist
													.get(index))));
				}
				if (String.valueOf(gf).matches("0.00")) {
					textprice.setText("$0");
				}
				String gft = formatFigureToTwoPlaces(Double
						.parseDouble(porductpricelist.get(index)));
				System.out.println("ddddd   " + porductpricelist.get(index));

				if (gft.startsWith("0")) {
					norval.setText("$"
							+ formatFigureToOnePlaces(Double
									.parseDouble(porductpricelist.get(index))));
				} else {
					norval.setText("$"
							+ formatFigureToTwoPlaces(Double
									.parseDouble(porductpricelist.get(index))));
				}
				if (String.valueOf(gft).matches("0.00")) {
					norval.setText("$0");
				}

				savevalue.setText("$0");
			} else {

				// Saving is normal price minus special price, e.g. 12.50 - 10.00 = 2.5, formatted
				// "02.50", which starts with "0", so "$2.50" is shown.
				double res = (Double.parseDouble(porductpricelist.get(index)) - Double
						.parseDouble(porductspacialpricelist.get(index)));
				String gfres = formatFigureToTwoPlaces(res);
				System.out.println("ddddd   " + gfres);

				if (gfres.startsWith("0")) {
					savevalue.setText("$" + formatFigureToOnePlaces(res));
				} else {
					savevalue.setText("$" + formatFigureToTwoPlaces(res));
				}
				if (String.valueOf(res).matches("0.00")) {
					savevalue.setText("$0");
				}

				String gf = formatFigureToTwoPlaces(Double
						.parseDouble(porductspacialpricelist.get(index)));
				System.out.println("ddddd   " + gf);

				// With a special price, the main price field shows the special price and norval
				// shows the normal price below.
				if (gf.startsWith("0")) {
					textprice.setText("$"
							+ formatFigureToOnePlaces(Double
									.parseDouble(porductspacialpricelist
											.get(index))));
				} else {
					textprice.setText("$"
							+ formatFigureToTwoPlaces(Double
									.parseDouble(porductspacialpricelist
											.get(index))));
				}
				if (String.valueOf(
						Double.parseDouble(porductspacialpricelist.get(index)))
						.matches("0.00")) {
					textprice.setText("$0");
				}

				String gff = formatFigureToTwoPlaces(Double
						.parseDouble(porductpricelist.get(index)));
				System.out.println("ddddd   " + gff);

				if (gff.startsWith("0")) {
					norval.setText("$"
							+ formatFigureToOnePlaces(Double
									.parseDouble(porductpricelist.get(index))));
				} else {
					norval.setText("$"
							+ formatFigureToTwoPlaces(Double
									.parseDouble(porductpricelist.get(index))));
				}
				if (String.valueOf(
						Double.parseDouble(porductpricelist.get(index)))
						.matches("0.00")) {
					norval.setText("$0");
				}

			}

			// The image is requested last, after all text fields for the new product are set.
			imageLoader.DisplayImage(porductimageViewlist.get(index), product);
		} catch (Exception e) {
			index = temp;

		}
	}

	/**
	 * Moves one product forward the same way preview moves back; at the last product the read at
	 * index size throws and index returns to temp.
	 */
	void next() {
		try {
			temp = index;
			index++;

			codeval.setText(prodctcodelist.get(index));
			umoval.setText(productumovallist.get(index));
			textView7.setText(prodctfiltrlist.get(index));
			textprodname.setText(productnamelist.get(index));

			textspcname.setText(productnamelist.get(index));

			quentity.setText(qty.get(index).toString());
			quentity.setSelection(quentity.getText().length());

			try {
				if (porductIsAvailablelist.get(index).matches("true")) {
					avlable.setImageResource(R.drawable.aval);
				} else {
					avlable.setImageResource(R.drawable.outofstock);
				}

			} catch (Exception e) {
			}

			// Same pricing rule as preview: the exact "0" special price shows the normal price
			// twice and a $0 saving.
			if (porductspacialpricelist.get(index).matches("0")) {
				String gf = formatFigureToTwoPlaces(Double
						.parseDouble(porductpricelist.get(index)));
				System.out.println("ddddd   " + porductpricelist.get(index));

				if (gf.startsWith("0")) {
					textprice
							.setText("$"
									+ formatFigureToOnePlaces(Double
											.parseDouble(porductpricelist
													.get(index))));
				} else {
					textprice
							.setText("$"
									+ formatFigureToTwoPlaces(Double
											.parseDouble(porductpricelist
													.get(index))));
				}
				if (String.valueOf(gf).matches("0.00")) {
					textprice.setText("$0");
				}

				String gft = formatFigureToTwoPlaces(Double
						.parseDouble(porductpricelist.get(index)));
				System.out.println("ddddd   " + porductpricelist.get(index));

				if (gft.startsWith("0")) {
					norval.setText("$"
							+ formatFigureToOnePlaces(Double
									.parseDouble(porductpricelist.get(index))));
				} else {
					norval.setText("$"
							+ formatFigureToTwoPlaces(Double
									.parseDouble(porductpricelist.get(index))));
				}
				if (String.valueOf(gft).matches("0.00")) {
					norval.setText("$0");
				}

				savevalue.setText("$0");
			} else {

				// Saving for the shown product, e.g. 8.00 - 6.50 = 1.5 shown as "$1.50".
				double res = (Double.parseDouble(porductpricelist.get(index)) - Double
						.parseDouble(porductspacialpricelist.get(index)));
				String gfres = formatFigureToTwoPlaces(res);
				System.out.println("ddddd   " + gfres);

				if (gfres.startsWith("0")) {
					savevalue.setText("$" + formatFigureToOnePlaces(res));
				} else {
					savevalue.setText("$" + formatFigureToTwoPlaces(res));
				}
				if (String.valueOf(res).matches("0.00")) {
					savevalue.setText("$0");
				}

				String gf = formatFigureToTwoPlaces(Double
						.parseDouble(porductspacialpricelist.get(index)));
				System.out.println("ddddd   "
						+ porductspacialpricelist.get(index));

				if (gf.startsWith("0")) {
					textprice.setText("$"
							+ formatFigureToOnePlaces(Double
									.parseDouble(porductspacialpricelist
											.get(index))));
				} else {
					textprice.setText("$"
							+ formatFigureToTwoPlaces(Double
									.parseDouble(porductspacialpricelist
											.get(index))));
				}
				if (String.valueOf(gf).matches("0.00")) {
					textprice.setText("$0");
				}

				String gft = formatFigureToTwoPlaces(Double
						.parseDouble(porductpricelist.get(index)));
				System.out.println("ddddd   " + porductpricelist.get(index));

				if (gft.startsWith("0")) {
					norval.setText("$"
							+ formatFigureToOnePlaces(Double
									.parseDouble(porductpricelist.get(index))));
				} else {
					norval.setText("$"
							+ formatFigureToTwoPlaces(Double
									.parseDouble(porductpricelist.get(index))));
				}
				if (String.valueOf(gft).matches("0.00")) {
					norval.setText("$0");
				}

			}

			imageLoader.DisplayImage(porductimageViewlist.get(index), product);

		} catch (Exception e) {
			index = temp;

		}
	}

	/**
	 * Loads every product's details off the main thread, then draws the product at index once
	 * loading is done.
	 */
	class AsyncTaskForGetProducts extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// One request per id in the pantry list, made one after another; products are
				// appended in the order the ids and responses give them.
				for (int j = 0; j < My_pantrylist_large.rinku_id_list.size(); j++) {

					// For id "17", pantry 3 and customer 42 the address is Url_class.URL +
					// "GetProductDetailsById/17/3/42".
					url = Url_class.URL
							+ "GetProductDetailsById/"
							+ Integer
									.parseInt(My_pantrylist_large.rinku_id_list
											.get(j)) + "/" + ptid + "/" + custid;

					idstr = String.valueOf(preitemid);

					executeHttpPostForGets();

					JSONArray jsonarray;
					try {
						// A body that is not a JSON array, or an object missing a key, throws here
						// and is ignored, so the rest of that response is skipped and the loop
						// moves on to the next id.
						jsonarray = new JSONArray(GetProductsresponseText);
						System.out.println("product result     " + jsonarray);
						for (int i = 0; i < jsonarray.length(); i++) {
							JSONObject jsonobj = jsonarray.getJSONObject(i);

							productnamelist.add(jsonobj.getString("ProductName"));
							productidlist.add(jsonobj.getString("ID"));
							productidlist_clone.add(jsonobj.getString("ID"));

							prodctfiltrlist.add(jsonobj.getString("FilterName"));
							// FilterId arrives as a string and is parsed to an int; a non-numeric
							// value throws into the catch above.
							porductfilteridlist.add(Integer.parseInt(jsonobj
									.getString("FilterId")));

							productumovallist.add(jsonobj.getString("UnitName"));

							prodctcodelist.add(jsonobj.getString("ProductCode"));
							porductpricelist.add(jsonobj.getString("Price"));

							porductcompanypricelist.add(jsonobj
									.getString("CompanyPrice"));

							String str = jsonobj.getString("ProductImageThumb");
							// Spaces become %20 so the thumbnail path works as a URL, e.g. "a
							// b.jpg" becomes "a%20b.jpg".
							str = str.replace(" ", "%20");

							porductimageViewlist.add(str);
							porductdescriptionlist.add(jsonobj
									.getString("Description"));

							porductspacialpricelist.add(jsonobj
									.getString("SpecialPrice"));
							// Stored as "true" or "false", the text the availability checks match
							// against.
							porductIsAvailablelist.add(String.valueOf(jsonobj
									.getBoolean("IsAvailable")));
							// Every fetched product starts with quantity 1.
							qty.add(1);

						}

					} catch (Exception e) {
					}

					System.out
							.println("FilterProducts Recive------>     "
									+ GetProductsresponseText);
				}

			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {

				// With no products this first read throws, the catch prints it, and none of the
				// product fields are filled.
				codeval.setText(prodctcodelist.get(index));
				umoval.setText(productumovallist.get(index));
				textView7.setText(prodctfiltrlist.get(index));
				imageLoader.DisplayImage(porductimageViewlist.get(index),
						product);

				textprodname.setText(productnamelist.get(index));

				textspcname.setText(productnamelist.get(index));
				try {
					if (porductIsAvailablelist.get(index).matches("true")) {
						avlable.setImageResource(R.drawable.aval);
					} else {
						avlable.setImageResource(R.drawable.outofstock);
					}

				} catch (Exception e) {
				}
				System.out
						.println("porductpricelist    "
								+ porductspacialpricelist.get(index));
				// The exact "0" special price shows the normal price as both price and normal
				// value, with a $0 saving.
				if (porductspacialpricelist.get(index).matches("0")) {
					String gf = formatFigureToTwoPlaces(Double
							.parseDouble(porductpricelist.get(index)));
					System.out.println("ddddd   " + porductpricelist.get(index));

					if (gf.startsWith("0")) {
						textprice
								.setText("$"
										+ formatFigureToOnePlaces(Double
												.parseDouble(porductpricelist
														.get(index))));
					} else {
						textprice
								.setText("$"
										+ formatFigureToTwoPlaces(Double
												.parseDouble(porductpricelist
														.get(index))));
					}
					if (String.valueOf(gf).matches("0.00")) {
						textprice.setText("$0");
					}

					String gft = formatFigureToTwoPlaces(Double
							.parseDouble(porductpricelist.get(index)));
					System.out
							.println("ddddd   " + porductpricelist.get(index));

					if (gft.startsWith("0")) {
						norval.setText("$"
								+ formatFigureToOnePlaces(Double
										.parseDouble(porductpricelist
												.get(index))));
					} else {
						norval.setText("$"
								+ formatFigureToTwoPlaces(Double
										.parseDouble(porductpricelist
												.get(index))));
					}
					if (String.valueOf(gft).matches("0.00")) {
						norval.setText("$0");
					}

					savevalue.setText("$0");
				} else {

					// Saving is normal price minus special price, e.g. 20.00 - 15.00 = 5.0, shown
					// as "$5.00".
					double res = (Double.parseDouble(porductpricelist
							.get(index)) - Double
							.parseDouble(porductspacialpricelist.get(index)));

					if (formatFigureToTwoPlaces(res).startsWith("0")) {
						savevalue.setText("$" + formatFigureToOnePlaces(res));
					} else {
						savevalue.setText("$" + formatFigureToTwoPlaces(res));
					}
					if (String.valueOf(res).matches("0.00")) {
						savevalue.setText("$0");
					}

					String gf = formatFigureToTwoPlaces(Double
							.parseDouble(porductspacialpricelist.get(index)));
					System.out.println("ddddd   "
							+ porductspacialpricelist.get(index));

					if (gf.startsWith("0")) {
						textprice.setText("$"
								+ formatFigureToOnePlaces(Double
										.parseDouble(porductspacialpricelist
												.get(index))));
					} else {
						textprice.setText("$"
								+ formatFigureToTwoPlaces(Double
										.parseDouble(porductspacialpricelist
												.get(index))));
					}
					if (String.valueOf(gf).matches("0.00")) {
						textprice.setText("$0");
					}

					String gft = formatFigureToTwoPlaces(Double
							.parseDouble(porductpricelist.get(index)));
					System.out
							.println("ddddd   " + porductpricelist.get(0));

					if (gft.startsWith("0")) {
						norval.setText("$"
								+ formatFigureToOnePlaces(Double
										.parseDouble(porductpricelist
												.get(index))));
					} else {
						norval.setText("$"
								+ formatFigureToTwoPlaces(Double
										.parseDouble(porductpricelist
												.get(index))));
					}
					if (String.valueOf(gft).matches("0.00")) {
						norval.setText("$0");
					}
				}

			} catch (Exception e) {
				System.out.println("tester check 2   " + e);
			}

			// Dismissed outside the try, so the spinner closes even when drawing the product
			// failed.
			progressDialog.dismiss();
		}
	}

}
