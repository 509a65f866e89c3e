/*
 * Shows the cart held in GlobalClassForThisApp's parallel lists, lets the shopper edit quantities,
 * units and comments, and places the order with the server. Values read from two SharedPreferences
 * files set the customer, the rep identity and the delivery rule, and totleCalculation turns the
 * cart into a total and a delivery charge. The order button checks quantities, then either loads a
 * rep's customers for a picker or asks for confirmation and runs AsyncTaskForOrderListItem, which
 * posts JSON and clears the cart on success. Both comment dialogs share temp_comnt and
 * temp_comntid, where the text "orrin" means nothing is picked.
 */
package com.beldator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.roomorama.caldroid.CaldroidFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Swipe callbacks arrive through SwipeInterface. Only left2right does anything, and it leaves the
 * screen the same way the back key does.
 */
public class Checkout_page extends Activity implements SwipeInterface{
/**
 * Id passed to showDialog when the date option is chosen. onCreateDialog matches it to build the
 * date picker.
 */
static final int DATE_DIALOG_ID = 999;
static String pantry_id;
static String pntry_name;
/**
 * These flags are static, so every instance of this screen shares them and they keep their values
 * between visits. searchcheck is set to true just before the product search screen is opened from
 * the add button.
 */
static boolean dtcheck = false;
static boolean searchcheck = false;
int	priclicked_pos_prod;
	ImageView  orderbtn;
	Activity ac;
	TextView heading,noitems,editText1,delivery_charges,noitemsmain,nameuser;
	RelativeLayout toplay,relativeLayout1,sprelativeLayout1;
	LinearLayout main_layerForGive;
	private New_order dialog;
	private Select_date_normal dialogdate;
	Point p;
	CaldroidFragment caldroidFragment;
	private LayoutInflater inflater=null;
	/**
	 * Raw server replies plus delivery settings. deliverycharges, minFreedeliveryamt and
	 * isfreedelivery come from the selected-customer preferences. totleCalculation writes
	 * order_DeliveryCharges and order_IsFreeDelivery, and the order JSON sends them, so a total
	 * must be computed before any order is posted.
	 */
	String responseText,response,deliverycharges,minFreedeliveryamt,isfreedelivery,order_IsFreeDelivery,order_DeliveryCharges;
	String responseText_for_GetProductFilters,FilterText,FilterId,CategoryId;
	String responseText_for_all;
	String giveID;
	Spinner  spinerfor_category;
	ListView  listmain,listView_comment;
	private ListView listmainforproduct;
	ImageView additem,searchbyprod,searchbycst,slidebut,addcommentbt;
	Button button1,done,imgcancel,imgDone,comment_done,coment_cancel;
	NotAllowd not_allowd;
	/**
	 * Comment row remembered from the last real Done in the order-comment dialog. Cancel puts
	 * selected_comment_pos back to this value when previous_check is set.
	 */
	int store_pos=0;
	 String FilterProductsresponseText,GetSpecialProductsresponseText;
	private ProgressDialog progressDialog,progressDialogForGetProductFilters;
	int is=0;
	/**
	 * Order date text in unpadded month-day-year form, built by the date picker listener. It is
	 * empty when no date is chosen or the picked date fails the listener's tests.
	 */
	String date_for_order="";
	/**
	 * err starts empty and is overwritten by every entry of each parsed order reply. Whether it is
	 * empty decides between the success and failure dialogs.
	 */
	String method,uri,login_user_id,err="";
	private String noticeordercutoffdate,noticeordercutoffyear,noticeordercutofftime;
	SelectPantryList dialogselect;
	New_Order_Number_Dialog dialog_order;
	Comment_Box dialog_comment;
	Edit_Box dialog_editcomment;
	ListView listView1,commentlistView;
/**
 * Selected customer. onCreate replaces these values with the SELECTED_CUSTOMAR preferences, which
 * also default to "0". The customer picker later changes custamerid directly.
 */
private String custamername,custamerid="0",repcheck;
/**
 * getView copies pop_up_open into previous_check for the selected comment row. pop_up_open is true
 * right after the label opens the dialog and false after any row touch. Cancel then uses
 * previous_check to decide whether to restore store_pos.
 */
boolean previous_check=false;
boolean pop_up_open=false;
String Error="";
int itmid;
String delete_comment;
final Context context = this;
/**
 * Cart total. totleCalculation rebuilds it from zero on every call, and the quantity watcher calls
 * it on each keystroke.
 */
double totleamount=0.0;
/**
 * Customer names and ids from the rep customer reply, kept at the same index so a tapped picker
 * row maps straight to its id.
 */
ArrayList<String> namelist  = new ArrayList<String>();
ArrayList<String> idlist  = new ArrayList<String>();
String name;
String ordernumber = ""; 
private int year;
private int month;
private int day;
String day_str;
String month_str;
/**
 * Category and filter lists are filled by AsyncTaskForGetProductCategories, and the product lists
 * by AsyncTaskForFilterProducts. itemlist is what the product list view in the browser dialog
 * actually shows.
 */
private ArrayList<String> itemlist  = new ArrayList<String>();
private ArrayList<String> car1arry  = new ArrayList<String>();
private ArrayList<String> car1arry_id  = new ArrayList<String>();
private ArrayList<String> filternamearry  = new ArrayList<String>();
private ArrayList<Integer> filteridarry  = new ArrayList<Integer>();
private ArrayList<String> productnamelist  = new ArrayList<String>();
private ArrayList<String> productidlist  = new ArrayList<String>();
private ArrayList<String> prodctfiltrlist  = new ArrayList<String>();
private ArrayList<Integer> porductfilteridlist  = new ArrayList<Integer>();
/**
 * Units for the category of whichever cart row was last drawn or tapped. Both the cart adapter's
 * getView and the unit click handler overwrite them, so they only ever describe one row at a time.
 */
public ArrayList<String> UnitName_list   = new ArrayList<String>();
public ArrayList<String> UnitId_list   = new ArrayList<String>();
EditText edordernumber,edit_comment;
private String rep_custamername,rep_custamerid="0",rep_repcheck,rep_usr_image;
private String usr_images;
private SharedPreferences pref0;
private SharedPreferences pref1;
/**
 * Pending comment choice shared by the order-comment and product-comment dialogs. The value
 * "orrin" means no row is picked, and every Done or Cancel writes it back.
 */
String temp_comnt = "orrin";
EditText addcomment;
String comentarr[];
String coment = "*********Add Comment*********";
boolean quantety_check=false;
AlertDialog alertDialog;
AlertDialog.Builder alertDialog1;
String orderid,orderresponse;
String commentsresponseText;
String temp_comntid;
/**
 * Result of the duplicate scan in the add-comment dialog for order comments.
 */
boolean comenccheck=false;
private String dayspermitted;
/**
 * Weekday values set by permitedDays. 10 means the day is not permitted; otherwise the value runs
 * from 0 for Sunday to 6 for Saturday.
 */
int mon = 10,tue = 10,wed = 10,thu = 10,fri = 10,sat = 10, sun = 10;
/**
 * Product comments loaded in onCreate by AsyncTaskForProductComment. The three lists are
 * index-aligned and hold each entry's id, text and product id. productEditBox_ofComment adds to
 * the first two.
 */
ArrayList<String> comment_idlist=new ArrayList<String>();
ArrayList<String> comment_namelist=new ArrayList<String>();
ArrayList<String> comment_pro_id_list=new ArrayList<String>();
/**
 * Row index of the selected order comment. The starting value 10000, like the 1000 used elsewhere,
 * matches no row unless the list is that long.
 */
int selected_comment_pos=10000;

 /**
  * Reads the rep fields and cut-off values from LOGINUSER, and the chosen customer, delivery rules
  * and permitted days from SELECTED_CUSTOMAR, with "0" as every default. It then wires the views,
  * starts loading product comments and draws the cart. totleCalculation runs before the adapter is
  * set, so the delivery fields hold values before any order can be placed.
  */
 @Override
 protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkout_page);
        overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
        ac=this;
       LinearLayout ffff=(LinearLayout)findViewById(R.id.main);
       // Gives focus to the outer layout, so no quantity field takes focus and opens the keyboard
       // when the screen appears.
       ffff.requestFocus();
        pref1 = getSharedPreferences("LOGINUSER", MODE_PRIVATE);
   	 	 rep_custamername=pref1.getString("Rap_User_name", "0");
   	     rep_custamerid=pref1.getString("Rap_User_id", "0");
   	  	 rep_repcheck=pref1.getString("Rap_Rapcheck", "0");
   	  	 rep_usr_image=pref1.getString("Rap_User_Image", "0");
   	  	 noticeordercutoffdate=pref1.getString("NoticeOrderCutOffDate", "0");
   	  	noticeordercutoffyear=pref1.getString("NoticeOrderCutOffYear", "0");
   	   	noticeordercutofftime=pref1.getString("NoticeOrderCutOffTime", "0");
	   	login_user_id=pref1.getString("Login_User_Id", "0");
   	    
	   	pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
   	 	custamername=pref0.getString("User_name", "0");
        custamerid=pref0.getString("User_id", "0");
	     repcheck=pref0.getString("Rapcheck", "0");
   	    usr_images=pref0.getString("User_Image", "0");
   	    deliverycharges=pref0.getString("deliverycharges", "0");
   	    minFreedeliveryamt=pref0.getString("minFreedeliveryamt", "0");
   	    isfreedelivery=pref0.getString("isfreedelivery", "0");
   	    dayspermitted=pref0.getString("Rap_DaysPermitted", "0");
   	    // Must run after Rap_DaysPermitted is read, because permitedDays parses that field in
   	    // place.
   	    permitedDays();
   	   
     System.out.println(custamerid+"    customars cart    "+custamername);
		delivery_charges=(TextView) findViewById(R.id.delivery_charges);
		heading=(TextView) findViewById(R.id.heading);
		noitemsmain      =(TextView) findViewById(R.id.noitems);
		toplay=(RelativeLayout) findViewById(R.id.toplay);
		listmain=(ListView) findViewById(R.id.listView1);
		orderbtn=(ImageView) findViewById(R.id.orderbtn);
		additem=(ImageView) findViewById(R.id.additem);
		editText1=(TextView) findViewById(R.id.editText1);
		System.out.println("GlobalClassForThisApp.commentstr     "+GlobalClassForThisApp.commentstr);
		// Shows the order comment chosen earlier in this session, unless the global holds one of
		// its two marker values.
		if(GlobalClassForThisApp.commentstr!="nothing"&&GlobalClassForThisApp.commentstr!="orrin")
		{
			editText1.setText(GlobalClassForThisApp.commentstr);
		}else
		{
			System.out.println("GlobalClassForThisApp.commentstr    "+GlobalClassForThisApp.commentstr);
		}
		

		// On the first tap dialog_comment is still null, so dismiss throws and the catch opens the
		// dialog anyway. Later taps close the old dialog before building a new one. Both paths set
		// pop_up_open first, and the first getView of the selected row reads it.
		editText1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
				pop_up_open=true;
				dialog_comment.dismiss();
				openTheThemedDialogForComment();
				}catch(Exception e){
					pop_up_open=true;
					openTheThemedDialogForComment();
				}
				
			}
		});
		// Seeds year, month and day with today's date for the date picker.
		setCurrentDateOnView();
		additem.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				searchcheck=true;
				Intent intn = new Intent(getApplicationContext(), ProductSearchCategory.class);
				startActivity(intn);
			
				
			}
		});
	
		
	
		// Loads the customer's product comments in the background. custamerid is parsed as an
		// integer, so the "0" default fetches for id 0, and a non-numeric id leaves the lists
		// empty because both the request and the parse fail inside catches.
		AsyncTaskForProductComment myWebFetchProductComment = new AsyncTaskForProductComment();
		myWebFetchProductComment.execute();
		// Three outcomes. An empty cart shows an alert and leaves the screen. A cart with any
		// quantity of "0" or empty asks first whether to drop those rows. Any other cart goes
		// straight to the customer-picker or confirmation step.
		orderbtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				System.out.println(GlobalClassForThisApp.cart_list_item_code.size());
				if (GlobalClassForThisApp.cart_list_item_code.size() >=1) {
					boolean chk = true;
					// Stops at the first row whose quantity text is exactly "0" or empty. The test
					// is a whole-string match, so text such as "00" passes it.
					for (int i = 0; i < GlobalClassForThisApp.cart_list_item_qty.size(); i++) {
						if (GlobalClassForThisApp.cart_list_item_qty.get(i).matches("0")||
								GlobalClassForThisApp.cart_list_item_qty.get(i).isEmpty()) {

							chk = false;
							break;
						}

					}
					if (!chk) {
						AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(
								context);
						alertDialogBuilder2.setTitle(" ");
						// Here the positive button is labelled Cancel and only closes the dialog.
						// The negative button, labelled OK, removes the zero rows and carries on
						// toward placing the order.
						alertDialogBuilder2.setMessage(
								"Cart items with quantity 0 will not be added to order. Are you sure you want to process without those items?")
								.setCancelable(false)
								.setPositiveButton("Cancel",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												alertDialog.dismiss();

											}
										})
								.setNegativeButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												int zerocheck=0;
												for ( int i = 0; i <  GlobalClassForThisApp.cart_list_item_qty.size(); i++) {
													if (GlobalClassForThisApp.cart_list_item_qty.get(i).matches("0")||
															GlobalClassForThisApp.cart_list_item_qty.get(i).isEmpty()) {

														zerocheck++;
													}

												}System.out.println("orrin siz  "+zerocheck);
												// zerocheck counts the zero or empty rows. If some
												// rows still have a quantity, each zero or empty row
												// is removed. If every row is zero, the all-zero
												// dialog below appears instead.
												if (GlobalClassForThisApp.cart_list_item_qty.size()!=zerocheck) {
													// Each removal takes the same index out of every
													// parallel cart list so they stay aligned, then
													// restarts the scan at 0. Example: quantities
													// "2","0","0" remove index 1, restart, then remove
													// the new index 1, leaving only "2".
													for ( int i = 0; i <  GlobalClassForThisApp.cart_list_item_qty.size();) {
														if (GlobalClassForThisApp.cart_list_item_qty.get(i).matches("0")||
																GlobalClassForThisApp.cart_list_item_qty.get(i).isEmpty()) {
															try {
																
															
															GlobalClassForThisApp.cart_list_item_name
																	.remove(i);
															GlobalClassForThisApp.isFirstTimeGetFocused
																	.remove(i);

															GlobalClassForThisApp.cart_list_item_id
																	.remove(i);

															GlobalClassForThisApp.cart_list_item_order_unit_id
																	.remove(i);

															GlobalClassForThisApp.cart_list_item_order_unit
																	.remove(i);

															GlobalClassForThisApp.cart_list_item_desc
																	.remove(i);
															GlobalClassForThisApp.cart_list_item_code
																	.remove(i);
															GlobalClassForThisApp.cart_list_item_filtername
																	.remove(i);
															GlobalClassForThisApp.cart_list_item_Umo
																	.remove(i);
															GlobalClassForThisApp.cart_list_item_price
																	.remove(i);
															GlobalClassForThisApp.cart_list_item_qty
																	.remove(i);
															GlobalClassForThisApp.cart_list_item_spcl_image
																	.remove(i);
															GlobalClassForThisApp.cart_list_item_isspacial_price
																	.remove(i);
															GlobalClassForThisApp.cart_list_item_companyprice
																	.remove(i);
															GlobalClassForThisApp.porductIsAvailable
																	.remove(i);
															GlobalClassForThisApp.cart_list_item_weight
																	.remove(i);
															GlobalClassForThisApp.cart_list_item_type_cut
																	.remove(i);
															GlobalClassForThisApp.cart_list_item_speciel_instruction
																	.remove(i);
															GlobalClassForThisApp.cart_list_item_IsPieceOrWeight
																	.remove(i);
															GlobalClassForThisApp.cart_list_item_comment
															.remove(i);
															GlobalClassForThisApp.cart_product_cat_id_list.remove(i);
															GlobalClassForThisApp.cart_list_item_spcl_price.remove(i);
															}catch(Exception ee){
																
															}
															i = 0;
														}

														else {

															i++;

														}
													}
													// Rebuilds the cart list from the trimmed lists,
													// since ImageAdapter reads the globals directly.
													listmain.setAdapter(new ImageAdapter(ac));
												}else{
													// Every row is zero or empty here. This dialog's OK
													// only closes it. Its Cancel removes rows whose
													// quantity is exactly "0" and then leaves the
													// screen.
													AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(
															context);
													alertDialogBuilder2.setTitle(" ");
													alertDialogBuilder2.setMessage(
															"Product quantity can not be 0 to order. Please update the quantity.")
															.setCancelable(false)
															.setNegativeButton("OK",
																	new DialogInterface.OnClickListener() {
																		public void onClick(
																				DialogInterface dialog,
																				int id) {
																			
																			alertDialog.dismiss();
																		}
																	})
															.setPositiveButton("Cancel",
																	new DialogInterface.OnClickListener() {
																		public void onClick(
																				DialogInterface dialog,
																				int id) {
																			alertDialog.dismiss();
																			// Same restart-at-zero removal as above, but the
																			// test here is only the exact text "0", not an empty
																			// quantity.
																			for (int i=0;i<GlobalClassForThisApp.cart_list_item_qty.size();) {
																				System.out.println(GlobalClassForThisApp.cart_list_item_qty.size()+"qnty   "+GlobalClassForThisApp.cart_list_item_qty);
																				if (GlobalClassForThisApp.cart_list_item_qty.get(i).matches("0")) {
																					

																					GlobalClassForThisApp.cart_list_item_name
																							.remove(i);
																					GlobalClassForThisApp.isFirstTimeGetFocused
																							.remove(i);

																					GlobalClassForThisApp.cart_list_item_id
																							.remove(i);

																					GlobalClassForThisApp.cart_list_item_order_unit_id
																							.remove(i);

																					GlobalClassForThisApp.cart_list_item_order_unit
																							.remove(i);

																					GlobalClassForThisApp.cart_list_item_desc
																							.remove(i);
																					GlobalClassForThisApp.cart_list_item_code
																							.remove(i);
																					GlobalClassForThisApp.cart_list_item_filtername
																							.remove(i);
																					GlobalClassForThisApp.cart_list_item_Umo
																							.remove(i);
																					GlobalClassForThisApp.cart_list_item_price
																							.remove(i);
																					GlobalClassForThisApp.cart_list_item_qty
																							.remove(i);
																					GlobalClassForThisApp.cart_list_item_spcl_image
																							.remove(i);
																					GlobalClassForThisApp.cart_list_item_isspacial_price
																							.remove(i);
																					GlobalClassForThisApp.cart_list_item_companyprice
																							.remove(i);
																					GlobalClassForThisApp.porductIsAvailable
																							.remove(i);
																					GlobalClassForThisApp.cart_list_item_weight
																							.remove(i);
																					GlobalClassForThisApp.cart_list_item_type_cut
																							.remove(i);
																					GlobalClassForThisApp.cart_list_item_speciel_instruction
																							.remove(i);
																					GlobalClassForThisApp.cart_list_item_IsPieceOrWeight
																							.remove(i);
																					GlobalClassForThisApp.cart_list_item_comment
																					.remove(i);
																					GlobalClassForThisApp.cart_product_cat_id_list.remove(i);
																					GlobalClassForThisApp.cart_list_item_spcl_price.remove(i);
																					i = 0;
                                                                                       
																				}

																				else {

																					i++;

																				}
																			}
																			// Leaves the checkout once the trimming is done.
																			onBackPressed();
																		}
																	});
													alertDialog = alertDialogBuilder2.create();
													alertDialog.show();
												}
												// Rechecks after the trimming. If any zero row
												// remains, as in the all-zero case, nothing more
												// happens in this handler and the dialog shown above
												// takes over.
												boolean chk = true;
												for (int i = 0; i < GlobalClassForThisApp.cart_list_item_qty.size(); i++) {
													if (GlobalClassForThisApp.cart_list_item_qty.get(i).matches("0")||
															GlobalClassForThisApp.cart_list_item_qty.get(i).isEmpty()) {

														chk = false;
														break;
													}

												}

												if (chk) {
													// Trimming can empty the cart. That case gets the
													// empty-cart alert and leaves the screen.
													if (GlobalClassForThisApp.cart_list_item_code.size() <1) {
														AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(
																context);
														alertDialogBuilder2.setTitle(" ");
														alertDialogBuilder2.setMessage(
																"Cart list can not empty to order please add product")
																.setCancelable(false)
																.setPositiveButton("OK",
																		new DialogInterface.OnClickListener() {
																			public void onClick(
																					DialogInterface dialog,
																					int id) {
																				alertDialog.dismiss();
																				onBackPressed();
																			}
																		});
														alertDialog = alertDialogBuilder2.create();
														alertDialog.show();
													} else {
														
														
															// Closes the quantity confirmation before the next
															// dialog replaces the shared alertDialog field.
															alertDialog.dismiss();
													
															
															// A rep (rep_repcheck parses as true) who still has
															// their own name as the customer, or has no customer
															// id, goes to the customer picker first. A rep
															// acting for another customer, and anyone who is not
															// a rep, sees the final confirmation, and its OK
															// places the order.
															if(Boolean.parseBoolean(rep_repcheck)){
																if (!custamerid.isEmpty()) {
																	if (custamername.equals(rep_custamername)) {
																		AsyncTaskForGetCustomars myWebFetch =new AsyncTaskForGetCustomars();
																		myWebFetch.execute();	
																	} else {
																		AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
																		alertDialogBuilder2.setTitle(" ");
																		alertDialogBuilder2.setMessage("Are you sure your order is correct? Once an order is placed, no amendments are available. If you wish to change any order, please call ACME to amend any mobile orders")
																		.setCancelable(false)
																		.setPositiveButton("OK",
																				new DialogInterface.OnClickListener() {
																			public void onClick(DialogInterface dialog, int id) {
																				AsyncTaskForOrderListItem myWebFetch =new AsyncTaskForOrderListItem();
																				myWebFetch.execute();
																				alertDialog.dismiss();
																			}
																		})
																		.setNegativeButton("Cancel",
																				new DialogInterface.OnClickListener() {
																			public void onClick(DialogInterface dialog, int whichButton) {
																				

																				alertDialog.dismiss();

																			}
																		});
																		alertDialog = alertDialogBuilder2.create();
																		alertDialog.show();
																	}
																	
																} else {
																	AsyncTaskForGetCustomars myWebFetch =new AsyncTaskForGetCustomars();
																	myWebFetch.execute();
																}
														
																
															}else{
													             AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
													             alertDialogBuilder2.setTitle(" ");
													             alertDialogBuilder2.setMessage("Are you sure your order is correct? Once an order is placed, no amendments are available. If you wish to change any order, please call ACME to amend any mobile orders")
														             .setCancelable(false)
														                .setPositiveButton("OK",
														                   new DialogInterface.OnClickListener() {
														             public void onClick(DialogInterface dialog, int id) {
														             	
														             	AsyncTaskForOrderListItem myWebFetch =new AsyncTaskForOrderListItem();
																		myWebFetch.execute();
																		alertDialog.dismiss();
														                   }
														                })
													                     .setNegativeButton("Cancel",
													                   new DialogInterface.OnClickListener() {
													             public void onClick(DialogInterface dialog, int whichButton) {
													                

													             	alertDialog.dismiss();

													              }
													             });
													             alertDialog = alertDialogBuilder2.create();
													              alertDialog.show();
															}

													}

													System.out.println("if works     "+GlobalClassForThisApp.cart_list_item_code.size());
													GlobalClassForThisApp.cart_list_item_code.size();
												}
											}
										});
						alertDialog = alertDialogBuilder2.create();
						alertDialog.show();

					} else {
						// Same rep decision as after trimming, here for a cart with no zero rows.
						if(Boolean.parseBoolean(rep_repcheck)){
							if (!custamerid.isEmpty()) {
								if (custamername.equals(rep_custamername)) {
									AsyncTaskForGetCustomars myWebFetch =new AsyncTaskForGetCustomars();
									myWebFetch.execute();	
								} else {
									AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
									alertDialogBuilder2.setTitle(" ");
									alertDialogBuilder2.setMessage("Are you sure your order is correct? Once an order is placed, no amendments are available. If you wish to change any order, please call ACME to amend any mobile orders")
									.setCancelable(false)
									.setPositiveButton("OK",
											new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											AsyncTaskForOrderListItem myWebFetch =new AsyncTaskForOrderListItem();
											myWebFetch.execute();
											alertDialog.dismiss();
										}
									})
									.setNegativeButton("Cancel",
											new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int whichButton) {
											

											alertDialog.dismiss();

										}
									});
									alertDialog = alertDialogBuilder2.create();
									alertDialog.show();
								}
								
							} else {
								AsyncTaskForGetCustomars myWebFetch =new AsyncTaskForGetCustomars();
								myWebFetch.execute();
							}
					
							
						}else{
				             AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
				             alertDialogBuilder2.setTitle(" ");
				             alertDialogBuilder2.setMessage("Are you sure your order is correct? Once an order is placed, no amendments are available. If you wish to change any order, please call ACME to amend any mobile orders")
					             .setCancelable(false)
					                .setPositiveButton("OK",
					                   new DialogInterface.OnClickListener() {
					             public void onClick(DialogInterface dialog, int id) {
					             	
					             	AsyncTaskForOrderListItem myWebFetch =new AsyncTaskForOrderListItem();
									myWebFetch.execute();
									alertDialog.dismiss();
					                   }
					                })
				                     .setNegativeButton("Cancel",
				                   new DialogInterface.OnClickListener() {
				             public void onClick(DialogInterface dialog, int whichButton) {
				                

				             	alertDialog.dismiss();

				              }
				             });
				             alertDialog = alertDialogBuilder2.create();
				              alertDialog.show();
						}
			      

					}

				} else {
					// Empty cart: OK closes the alert and leaves the screen.
					AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
					alertDialogBuilder2.setTitle(" ");
					alertDialogBuilder2.setMessage("Cart list can not empty to order please add product")
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int id) {
											alertDialog.dismiss();
											onBackPressed();

										}
									});
					alertDialog = alertDialogBuilder2.create();
					alertDialog.show();

				}
			}
		});
		totleCalculation();
		  ac=this;
	
		 
		// Draws the cart from the shared lists. The adapter holds no copy of the data, so it must
		// be set again after any removal.
		listmain.setAdapter(new ImageAdapter(ac));
	}

/**
 * Adds price times quantity for rows whose weight text is exactly "0", and price times quantity
 * times weight divided by 1000 for every other row. Example: price 12, quantity 2 and weight 500
 * add 12*2*500/1000 = 12. A row whose values fail to parse adds nothing, because of the empty
 * catch. The method then sets the delivery fields and the delivery label from the total.
 */
void totleCalculation()
{
	totleamount=0.0;
	for(int i=0;i<GlobalClassForThisApp.cart_list_item_qty.size();i++)
	{
		try{
			if(GlobalClassForThisApp.cart_list_item_weight.get(i).matches("0"))
			{
				totleamount=totleamount+(Double.parseDouble(GlobalClassForThisApp.cart_list_item_price.get(i))*Double.parseDouble(GlobalClassForThisApp.cart_list_item_qty.get(i)));
				
			}else
			{
				totleamount=totleamount+(Double.parseDouble(GlobalClassForThisApp.cart_list_item_price.get(i))*Double.parseDouble(GlobalClassForThisApp.cart_list_item_qty.get(i))*Double.parseDouble(GlobalClassForThisApp.cart_list_item_weight.get(i))/1000);
			
			}
		}catch(Exception ee){}
	}
	// Only the exact text "true" makes delivery free regardless of the total; the stored default
	// "0" does not. Otherwise delivery is free once the total reaches minFreedeliveryamt: with a
	// minimum of 75, a total of 80 is free and 60 is not. When a charge applies, the label and
	// order_DeliveryCharges both carry the deliverycharges value. With the default "0", every
	// total, including 0, counts as free. A non-numeric minimum makes parseDouble throw out of
	// this method.
	if (isfreedelivery.matches("true")) {
		order_DeliveryCharges="0";
		order_IsFreeDelivery="true";
		delivery_charges.setVisibility(View.GONE);

	} else {
		if (totleamount >= Double.parseDouble(minFreedeliveryamt)) {
			order_DeliveryCharges="0";
			order_IsFreeDelivery="true";
			delivery_charges.setVisibility(View.GONE);
		} else {
			delivery_charges.setVisibility(View.VISIBLE);
			order_DeliveryCharges=deliverycharges;
			order_IsFreeDelivery="false";
			delivery_charges.setText("Delivery Charges: $"+deliverycharges);
		
		}}}

/**
 * Despite the name, this always gives two decimals with at least one integer digit, so 0.5 becomes
 * "0.50". The cart uses it only when the grouped two-place format would start with a dot.
 */
public String formatFigureToOnePlaces(double value)
{
        DecimalFormat myFormatter = new DecimalFormat("0.00");
      
    return myFormatter.format(value);

}



/**
 * Finishes the activity, lets the default back handling run, then plays the same slide animation
 * used on entry. left2right and the trimming dialogs also end here.
 */
@Override
public void onBackPressed() {
	finish();
	super.onBackPressed();
	overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);

}
/**
 * Creates a new non-cancellable spinner on each call and stores it in progressDialog. Every task
 * that calls this dismisses whatever progressDialog holds in its onPostExecute.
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
 * Posts the given JSON text as the body of a PlaceOrder request, encoded as UTF-8 with a form
 * content type. The reply is kept in orderresponse and returned. On any failure the stack trace is
 * printed and the earlier orderresponse, null at first, is returned; onPostExecute then reports it
 * as a failed order.
 */
public String executeHttpPostForOrder( String string)throws Exception
	  {
	   
		
		 
	  try{
	  HttpClient client = new DefaultHttpClient();
	 
	  String url=Url_class.URL+"PlaceOrder";
	        System.out.println(url);
	    HttpPost request = new HttpPost(url);

	  StringEntity entity = new StringEntity(string,HTTP.UTF_8);
	  entity.setContentType("application/x-www-form-urlencoded");
	  request.setEntity(entity);

	  HttpResponse response = client.execute(request);
	  HttpEntity entity1 = response.getEntity();
	  orderresponse = EntityUtils.toString(entity1);

	          
	  }catch(Exception e){
	  e.printStackTrace();
	  }
	  return orderresponse;

	  }

/**
 * Shows one OK alert with the given text. The alert is stored in alertDialog so its own button can
 * dismiss it.
 */
private void showOrderFailed(String message) {
	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
	alertDialogBuilder.setTitle(" ");
	alertDialogBuilder.setMessage(message)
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

@Override
public void top2bottom(View v) {
	
}
@Override
public void bottom2top(View v) {
}
/**
 * A left-to-right swipe leaves the screen. The other three directions do nothing.
 */
@Override
public void left2right(View v) {
	onBackPressed();
	
	
	}



@Override
public void right2left(View v) {
	
}

/**
 * Builds the customer picker and assigns listView1. Callers set the adapter only after this
 * returns. Any failure while building is ignored.
 */
void openTheThemedDialogSelectPantryList() {
	try{
	overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
	dialogselect = new SelectPantryList (ac, R.style.MyThemedDialogRinku);
	dialogselect.setTitle("Here's my title");
	TextView texhed=(TextView)dialogselect.findViewById(R.id.textView1);
	texhed.setText("SELECT CUSTOMAR "); 

	
listView1=(ListView) dialogselect.findViewById(R.id.listView1);
	dialogselect.show();
	}catch(Exception e){}
	
}

/**
 * Builds the purchase-order number dialog. Skip and OK both close it and then either place the
 * order or open the customer picker, but they test different things. Skip follows the same rep
 * rule as the order button, while OK sends a rep to the picker only when custamername is null or
 * empty. Only OK copies the typed text into ordernumber.
 */
void openTheThemedDialog() {
	try{
	overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
	dialog_order = new New_Order_Number_Dialog (this, R.style.MyThemedDialogRinku);
	dialog_order.setTitle("Here's my title");
	ImageView ok=(ImageView)dialog_order.findViewById(R.id.ok);
	ImageView skip=(ImageView)dialog_order.findViewById(R.id.skip);
	edordernumber=(EditText)dialog_order.findViewById(R.id.editText1);
	
		skip.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
               
				dialog_order.dismiss();
				
					if(Boolean.parseBoolean(rep_repcheck)){
						System.out.println(custamerid+"   customar id + repid  "+rep_custamerid);
						System.out.println(custamername+"   customar name + repname  "+rep_custamername);
						if (!custamerid.isEmpty()) {
							if (custamername.equals(rep_custamername)) {
								AsyncTaskForGetCustomars myWebFetch =new AsyncTaskForGetCustomars();
								myWebFetch.execute();	
							} else {
								AsyncTaskForOrderListItem myWebFetch =new AsyncTaskForOrderListItem();
								myWebFetch.execute();
							}
							
						} else {
							AsyncTaskForGetCustomars myWebFetch =new AsyncTaskForGetCustomars();
							myWebFetch.execute();
						}
				
						
					}else{
						AsyncTaskForOrderListItem myWebFetch =new AsyncTaskForOrderListItem();
						myWebFetch.execute();
					}

			
			}
		});
	
		ok.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ordernumber=edordernumber.getText().toString();
				dialog_order.dismiss();
				if(Boolean.parseBoolean(rep_repcheck)){
					if (custamername==null||custamername.isEmpty()) {
						AsyncTaskForGetCustomars myWebFetch =new AsyncTaskForGetCustomars();
						myWebFetch.execute();
						
					} else {
						AsyncTaskForOrderListItem myWebFetch =new AsyncTaskForOrderListItem();
						myWebFetch.execute();
						
					}
					
				}else{
					AsyncTaskForOrderListItem myWebFetch =new AsyncTaskForOrderListItem();
					myWebFetch.execute();
				}
		
			}
		});
	
	dialog_order.show();
	}catch(Exception e){}
	
}
/**
 * Refreshes today's date, then offers two choices. The today option clears date_for_order and
 * opens the order-number dialog. The select option opens the date picker, whose listener also ends
 * by opening that dialog.
 */
void openTheThemedDialogSelectDate() {
	try{
	setCurrentDateOnView();
	overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
	dialogdate = new Select_date_normal(this, R.style.MyThemedDialogRinku);
	dialogdate.setTitle("Here's my title");
    TextView today=(TextView)dialogdate.findViewById(R.id.textcode);
   TextView selectdate=(TextView)dialogdate.findViewById(R.id.selectdate);
   
	selectdate.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dialogdate.dismiss();
			showDialog(DATE_DIALOG_ID);
		}
	});
	today.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			date_for_order="";
			dialogdate.dismiss();
			openTheThemedDialog();
		}
	});
	
	
	dialogdate.show();
	}catch(Exception e){}
	
}
	/**
	 * Builds the product browser dialog. Choosing a category clears the product lists and starts
	 * AsyncTaskForFilterProducts. The copy into itemlist right after the start runs before that
	 * task ends, so it copies the just-cleared lists; the results reach the list through the
	 * task's onPostExecute.
	 */
	void openTheThemedDialogForProduct() {
		try{
		overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
		dialog = new New_order(this, R.style.MyThemedDialogRinku);
		dialog.setTitle("Here's my title");
		main_layerForGive=(LinearLayout) dialog.findViewById(R.id.linearLayoutOne);
		relativeLayout1=(RelativeLayout) dialog.findViewById(R.id.relativeLayout1);
		  LinearLayout ffff=(LinearLayout)dialog.findViewById(R.id.main);
	       ffff.requestFocus();
		noitems      =(TextView) dialog.findViewById(R.id.noitems);
		spinerfor_category   =(Spinner) dialog.findViewById(R.id.spinner1);
		listmainforproduct    =(ListView) dialog.findViewById(R.id.listView1);
		 dialog.setOnKeyListener(new Dialog.OnKeyListener() {

		        @Override
		        public boolean onKey(DialogInterface arg0, int keyCode,
		                KeyEvent event) {
		            // Back in this dialog finishes the whole activity as well as closing the
		            // dialog. Returning true consumes every key, so no other key has any effect
		            // while it is open.
		            if (keyCode == KeyEvent.KEYCODE_BACK) {
		            	finish();
		            	dialog.dismiss();
		            	
		            }
		            return true;
		        }
		    });
		spinerfor_category.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int pos, long id) {
				CategoryId=car1arry_id.get(pos);
				// FilterId is read from filteridarry at the category's spinner index, so that list
				// is read at the same position as car1arry_id.
				FilterId=String.valueOf(filteridarry.get(pos));
				FilterText="";
				productnamelist.clear();
				porductfilteridlist.clear();
				productidlist.clear();
				
				
				 AsyncTaskForFilterProducts myWebFetch1 =new AsyncTaskForFilterProducts();
				 myWebFetch1.execute();
				  
				 itemlist.clear();
					for (int i = 0; i < productnamelist.size(); i++) {
						itemlist.add(productnamelist.get(i));

					}
				 listmainforproduct
							.setAdapter(new ImageAdapterforProduct(ac));

				// Resets the background of each filter tab, looked up with its filter id as the
				// view id, starting from the second entry.
				for (int f = 1; f < filteridarry.size(); f++) {

					main_layerForGive.findViewById(filteridarry.get(f))
							.setBackgroundResource(R.drawable.tab2);
				}

				
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg1) {
			}});
		
		
		
	
	
		dialog.show();
		}catch(Exception e){}
		
	}
/**
 * Posts JSON to FilterProducts and keeps the reply in FilterProductsresponseText. On failure the
 * exception is printed and the earlier reply is returned.
 */
public String executeHttpPostForFilterProducts( String string)throws Exception
{
          
 try{
 HttpClient client = new DefaultHttpClient();

String url=Url_class.URL+"FilterProducts";    
 System.out.println(url);
 
 HttpPost request = new HttpPost(url);

StringEntity entity = new StringEntity(string,HTTP.UTF_8);
entity.setContentType("application/x-www-form-urlencoded");
request.setEntity(entity);

HttpResponse response = client.execute(request);
HttpEntity entity1 = response.getEntity();
 FilterProductsresponseText = EntityUtils.toString(entity1);

        
 }catch(Exception e){
 System.out.println("orrin check   "+e);
 }
 return FilterProductsresponseText;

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
  * Sends a GET request to GetProductCategories and stores the reply in responseText. The customer
  * loader writes that same field, so it holds whichever reply arrived last.
  */
 public String executeHttpPostForGetProductCategories()throws Exception
 {
           
  try{
  HttpClient client = new DefaultHttpClient();

 String url=Url_class.URL+"GetProductCategories";
  System.out.println(url);
  
  HttpGet request = new HttpGet(url);

  HttpResponse response = client.execute(request);
  HttpEntity entity1 = response.getEntity();
  responseText = EntityUtils.toString(entity1);
System.out.println("Categoryes_Recive------>      "+responseText);
         
  }catch(Exception e){
  e.printStackTrace();
  }
  return responseText;

 }

/**
 * Sends a GET request to GetProductFilters. The reply goes into its own field, which
 * AsyncTaskForGetProductCategories parses after the categories.
 */
public String executeHttpPostForGetProductFilters()throws Exception
{
          
 try{
 HttpClient client = new DefaultHttpClient();

String url=Url_class.URL+"GetProductFilters";
 System.out.println(url);
 
 HttpGet request = new HttpGet(url);

 HttpResponse response = client.execute(request);
 HttpEntity entity1 = response.getEntity();
 responseText_for_GetProductFilters = EntityUtils.toString(entity1);
System.out.println("Categoryes_Recive------>      "+responseText_for_GetProductFilters);
        
 }catch(Exception e){
 e.printStackTrace();
 }
 return responseText_for_GetProductFilters;

}
 /**
  * True when the mobile or the Wi-Fi network reports CONNECTED or CONNECTING, and false in every
  * other state.
  */
 public final boolean isInternetOn() {
	    ConnectivityManager connec =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

	   boolean b=false;
	    if ( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING ||
	          connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ) {
	        b= true;
	    }else if (
	      connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED ||
	      connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED  ) {
	        b=false;
	    }
		return b;
	    
	    }
/**
 * Grouped format with exactly two decimals and no required integer digit. 1234.5 gives "1,234.50",
 * 0.5 gives ".50" and 0 gives ".00"; the cart adapter handles the last two forms specially.
 */
public String formatFigureToTwoPlaces(double value)
{
        DecimalFormat myFormatter = new DecimalFormat("#,###,###.00");
      
    return myFormatter.format(value);

}
/**
 * Builds the add-comment dialog for the order comment list. Done appends a new entry only when the
 * text is not empty and does not already appear in commentlist.
 */
void openDialogForEditBox_ofComment() {
	try{
	overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
	dialog_editcomment = new Edit_Box(this, R.style.MyThemedDialogRinku);
	dialog_editcomment.setTitle("Here's my title");
	addcomment=(EditText)dialog_editcomment.findViewById(R.id.ed_comment);
	done=(Button)dialog_editcomment.findViewById(R.id.btndone);
	done.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
		
			// Empty input shows a prompt. The duplicate check compares each stored comment as
			// exact text.
			if (!addcomment.getText().toString().matches("")) {
				
			
			

						// The scan breaks on the first exact match, so comenccheck ends true for a
						// duplicate and false after every entry has been compared without a match.
						for (int i = 0; i < GlobalClassForThisApp.commentlist
								.size(); i++) {
							if (addcomment.getText().toString()
									.equals(GlobalClassForThisApp.commentlist
											.get(i))) {
								comenccheck = true;
								break;
							} else {
								comenccheck = false;
							}
						}

						if (comenccheck) {
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									context);

							alertDialogBuilder.setTitle(" ");

							alertDialogBuilder
									.setMessage(
											"Comment allready exist please select from list!")
									.setCancelable(false)
									.setPositiveButton("OK",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													
													alertDialog.dismiss();
													dialog_editcomment.dismiss();

												}
											});
							alertDialog = alertDialogBuilder.create();

							alertDialog.show();


				}else
		{
			// New comments get id "0", and temp_comntid becomes "nothing", which the comment
			// dialog's Done handler treats as no choice until a row is tapped. The adapter is
			// detached and attached again so the list redraws with the new entry.
			temp_comntid="nothing";
			listView_comment.setAdapter(null);
			GlobalClassForThisApp.commentlist.add(addcomment.getText().toString());
			GlobalClassForThisApp.commentidlist.add("0");
			dialog_editcomment.dismiss();
			listView_comment.setAdapter(new ImageAdapterforComments(ac));
			
		}
			}
			else
			{
			
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);

				alertDialogBuilder.setTitle(" ");

				alertDialogBuilder
						.setMessage(
								"You missed  the comment please add before click on done")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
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
	});
	dialog_editcomment.show();
	}catch(Exception e){}
	
}
/**
 * Builds the order-comment dialog over GlobalClassForThisApp.commentlist. While it is open the
 * choice lives in selected_comment_pos, temp_comnt and temp_comntid. Done publishes it to
 * commentstr and commentidstr, which AsyncTaskForOrderListItem sends whenever the comment label is
 * not empty.
 */
void openTheThemedDialogForComment() {
	try{
	overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
	dialog_comment = new Comment_Box (this, R.style.MyThemedDialogRinku);
	dialog_comment .setTitle("Here's my title");
	listView_comment=(ListView) dialog_comment.findViewById(R.id.listView1);
	addcommentbt=(ImageView)dialog_comment.findViewById(R.id.addcomment);
	imgcancel=(Button) dialog_comment.findViewById(R.id.imageView1);
	imgDone=(Button) dialog_comment.findViewById(R.id.imageView2);
	listView_comment.setAdapter(new ImageAdapterforComments(ac));
	   // Back only closes the dialog, and every key is consumed.
	   dialog_comment.setOnKeyListener(new Dialog.OnKeyListener() {

	        @Override
	        public boolean onKey(DialogInterface arg0, int keyCode,
	                KeyEvent event) {
	            if (keyCode == KeyEvent.KEYCODE_BACK) {
	            	dialog_comment .dismiss();
	            	
	            }
	            return true;
	        }
	    });
	imgcancel.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Cancel drops the pending choice. If a row had been chosen before, the selection
			// returns to the stored row; otherwise it goes to 1000, which matches no row unless
			// the list is that long. A label left showing the marker text is blanked.
			temp_comnt = "orrin";
			if(previous_check)
			{
				selected_comment_pos=store_pos;
				
			}else
			{
				selected_comment_pos=1000;
			}System.out.println("selected_comment_pos    "+selected_comment_pos);
			dialog_comment .dismiss();
			if (editText1.getText().toString().matches("orrin")) {
				editText1.setText("");

			}
		}
	});
	imgDone.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			
			// Publishes the pending choice. For a real choice, the row index is kept in store_pos
			// and the label shows the text; otherwise the label is cleared. Either way temp_comnt
			// goes back to the marker.
			GlobalClassForThisApp.commentstr=temp_comnt;
			GlobalClassForThisApp.commentidstr=temp_comntid;
			if(GlobalClassForThisApp.commentidstr!="nothing"&&GlobalClassForThisApp.commentstr!="orrin")
			{
				dialog_comment.dismiss();
				store_pos=selected_comment_pos;
				System.out.println("selected_comment_pos    "+selected_comment_pos);
				temp_comnt = "orrin";
				editText1.setText(GlobalClassForThisApp.commentstr);
				
			}else
			{
				dialog_comment.dismiss();
				temp_comnt = "orrin";
				editText1.setText("");
			}if (editText1.getText().toString().matches("orrin")) {
				editText1.setText("");

			}
		}
	});
	addcommentbt.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			openDialogForEditBox_ofComment();
		
		}
	});
	dialog_comment .show();
	}catch(Exception e){}
	
}
/////////////////////////comments adapter////////////////////////////////
	private int action_down_x=0;
/**
 * Touch coordinates shared by every row of the comment and cart lists. Each ACTION_UP resets them
 * to 0 so the next gesture starts fresh.
 */
private int action_up_x=0;
private int difference=0;
/**
 * Lists commentlist. Every row is inflated new and never reused. Each time the selected row is
 * drawn, getView also copies its text and id into temp_comnt and temp_comntid.
 */
public class ImageAdapterforComments extends BaseAdapter {
class ViewHolder {
	int postion;
	RelativeLayout del_lay;
	TextView textname,del_tex;
	CheckBox checkBox1;
	View view;
	
	
}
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
 public View getView(final int position, View convertView, ViewGroup parent) {
     
	 inflater = LayoutInflater.from(ac);
	 final ViewHolder vh = new ViewHolder();
	  vh.postion = position;
	  vh.view = convertView;
	  View view;
	  view=inflater.inflate(R.layout.comment_row, null);
	 vh.del_tex=(TextView) view.findViewById(R.id.del_tex);
	 vh.del_lay=(RelativeLayout) view.findViewById(R.id.del_lay);
	 vh.textname=(TextView) view.findViewById(R.id.textView1);
	 vh.checkBox1=(CheckBox) view.findViewById(R.id.tgl_status);
	 vh.textname.setText(GlobalClassForThisApp.commentlist.get(position));
	 
	 System.out.println("comment_pos    "+selected_comment_pos);
	 // Redrawing the selected row refreshes the pending choice, so notifyDataSetChanged after a
	 // tap keeps temp_comnt matched to the check mark. For every other row, previous_check becomes
	 // true whenever the label already has text.
	 if (selected_comment_pos == position) {
		vh.checkBox1.setChecked(true);
		temp_comnt = GlobalClassForThisApp.commentlist.get(position);
		temp_comntid = GlobalClassForThisApp.commentidlist.get(position);
		if (pop_up_open) {
			previous_check = true;

		} else {
			previous_check = false;
		}

	} else {
		if (!editText1.getText().toString().isEmpty()) {
			previous_check = true;
		}
		vh.checkBox1.setChecked(false);
	}
	 vh.del_tex.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
				// set title
				alertDialogBuilder.setTitle(" ");

				// set dialog message
				alertDialogBuilder
						.setMessage("Do you want to delete this comment?")
						.setCancelable(true)
						.setPositiveButton("YES",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										
			                              // The id is read before the removal shifts the lists.
			                              // method selects the customer-comment delete endpoint,
			                              // and that same name makes the task's onPostExecute
			                              // reopen this dialog.
			                              delete_comment=GlobalClassForThisApp.commentidlist.get(vh.postion);
			                              method="DeleteCustomerComments";
			                              dialog_comment.cancel();
			                             
			                              GlobalClassForThisApp.commentidlist.remove(vh.postion);
			          					GlobalClassForThisApp.commentlist.remove(vh.postion);
			                              AsyncTaskForDeleteOrderComment myWebFetch = new AsyncTaskForDeleteOrderComment();
											myWebFetch.execute();
			                              
			                              alertDialog.dismiss();
									}
						
								})
							
						.setNegativeButton("NO",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										alertDialog.dismiss();
									}
								});
					
					// create alert dialog
					 alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();
			}
		});
	// difference is the horizontal distance from the press to the last move, positive for a
	// right-to-left drag. A release with difference 0 to 19 is a tap and toggles this row; more
	// than 20 reveals the delete area and less than -20 hides it. Example: press at x 200 and last
	// move at 150 give 50, so delete is shown. Exactly 20 or -20 does nothing.
	view.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				ViewHolder tag = (ViewHolder) v.getTag(R.layout.check_out_row);
				switch (event.getAction()) {
				   
				    case MotionEvent.ACTION_DOWN: 
				        action_down_x = (int) event.getX();
				        Log.d("action","ACTION_DOWN - ");
				        break;

				    case MotionEvent.ACTION_MOVE:
				        Log.d("action","ACTION_MOVE - ");
				        action_up_x = (int) event.getX();
				        difference = action_down_x - action_up_x;
				        break;

				    case MotionEvent.ACTION_UP: 
				    	Log.d("action","ACTION_UP - ");
				    	pop_up_open=false;
				    	
				    	System.out.println("difference     "+difference);
				        if (difference >= 0 && difference< 20) {
				        	// Tapping the row that is already checked unselects it. The position
				        	// goes to 10000 and the pending choice returns to the marker.
				        	selected_comment_pos=vh.postion;
							if (!vh.checkBox1.isChecked()) {
								vh.checkBox1.setChecked(true);
								temp_comnt = (GlobalClassForThisApp.commentlist
										.get(vh.postion));
								temp_comntid=(GlobalClassForThisApp.commentidlist
										.get(vh.postion));
							} else {
								selected_comment_pos=10000;
								vh.checkBox1.setChecked(false);
								temp_comnt = "orrin";
								temp_comntid = "";
							}

							
							notifyDataSetChanged();
						}
				        if(difference>20){
				        	vh.del_lay.setVisibility(View.VISIBLE);
				        }
				        if(difference<-20){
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
 * Shows the not-allowed dialog. Its close button only dismisses it.
 */
void openTheThemedDialogNotAllowd() {
	try{
	overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
	 not_allowd = new NotAllowd(ac, R.style.MyThemedDialogRinku);
	Button texhed=(Button)not_allowd.findViewById(R.id.close);
	
	texhed.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			not_allowd.dismiss();
			
			
		}
	});
	 not_allowd.show();
	}
	catch(Exception e){}
	
}
/**
 * Loads the customers a rep can order for and opens the picker. Choosing a customer there runs
 * AsyncTaskForOrderListItem.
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
			
			// The rep id comes from Login_Screen.rap_userid and is parsed as an integer.
			// GetMethodByIdClass takes its id and method name through static fields set just
			// before the call, and its reply is read back from its static responseText.
			GetMethodByIdClass.custid=Integer.parseInt(Login_Screen.rap_userid);
			GetMethodByIdClass.methodname="GetRepCustomer/";
			
			GetMethodByIdClass.executeHttpPostForGet();
			responseText = GetMethodByIdClass.responseText;
			System.out.println("recive------->    "+responseText);

		} catch (Exception e) {
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try{
		   // Entries replace the contents of namelist and idlist, which stay index-aligned. A bad
		   // reply leaves both as they were, and the picker still opens.
		   JSONArray settingdetail = new JSONArray(responseText);
		   namelist.clear();
		   idlist.clear();
		   for(int i=0;i<settingdetail.length();i++)
		   {    
		    JSONObject jsonobj =  settingdetail.getJSONObject(i);
		    namelist.add(jsonobj.getString("CustomerName"));
			idlist.add(jsonobj.getString("ID"));
			    
		   }
		
		  }catch(Exception e)
		  {
			  
		  }
		// The picker must be built before the adapter is set, because building it is what assigns
		// listView1.
		openTheThemedDialogSelectPantryList();
		listView1.setAdapter(new ImageAdapterSelectCategory(ac));
		progressDialog.dismiss();
	}
}
/**
 * Builds the order JSON from the cart lists and posts it. onPostExecute judges the reply.
 */
class AsyncTaskForOrderListItem extends AsyncTask<Void, Void, Void> {
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		showProgressBar();
	}
	@Override
	protected Void doInBackground(Void... arg0) {

		try {
			JSONObject object=new JSONObject();
			JSONArray array=new JSONArray();
			// Rep orders send each row's IsSpecialPrice flag, the rep login id as RepId and
			// IsCreatedByRepUser true. Other orders send IsSpecialPrice false, the customer id as
			// both RepId and CustomerId, and IsCreatedByRepUser false.
			if (rep_repcheck.matches("true")){
				
			
			for(int i=0;i<GlobalClassForThisApp.cart_list_item_code.size();i++)
			{
				JSONObject items=new JSONObject();
				items.put("CartItemID",0);
				items.put("ProductId",GlobalClassForThisApp.cart_list_item_id.get(i));
				items.put("Price",GlobalClassForThisApp.cart_list_item_price.get(i));
				items.put("SpecialPrice",0);
				items.put("Quantity", GlobalClassForThisApp.cart_list_item_qty.get(i));
				items.put("IsSpecialPrice",  GlobalClassForThisApp.cart_list_item_isspacial_price.get(i));
				items.put("Comment",  GlobalClassForThisApp.cart_list_item_comment.get(i));
				System.out.println("hmeeee   "+GlobalClassForThisApp.cart_list_item_order_unit_id.get(i));
				System.out.println("hmeeeerr   "+GlobalClassForThisApp.cart_list_item_order_unit.get(i));
				
				// An order unit id of "0000" is sent as "0". Any other id is sent unchanged.
				if (GlobalClassForThisApp.cart_list_item_order_unit_id.get(i).matches("0000")) {
					items.put("OrderUnitId","0");
				} else {
					
					items.put("OrderUnitId",GlobalClassForThisApp.cart_list_item_order_unit_id.get(i));
				}
				
			
					
					// Weight fields are always sent as "0" with IsPieceOrWeight "N". The catch
					// runs only if those puts throw.
					try{
						items.put("ProductWeight", "0");
						items.put("WeightName", "0");
						items.put("WeightDescription","0");
						items.put("IsPieceOrWeight", "N");
					}catch(Exception ee){
						items.put("ProductWeight", "0");
						items.put("WeightName", "0");
						items.put("WeightDescription","0");
						items.put("IsPieceOrWeight", "N");
					}
				
				array.put(items);
				
			}
			
			object.put("CartID",0);
			object.put("LoginID",login_user_id); 
			object.put("RepId",rep_custamerid);
			object.put("CustomerId",custamerid);
			object.put("CutOffTime",noticeordercutofftime);
			// An empty order-comment label sends CommentID 0 and no text, whatever commentstr
			// holds.
			if (editText1.getText().toString().matches("")) {
				
					object.put("CommentID",0);
					object.put("Comment","");
				
			} else {
				object.put("CommentID",GlobalClassForThisApp.commentidstr);
				object.put("Comment",GlobalClassForThisApp.commentstr);
			
			}
			// OrderStatus is 1 when no final order date is set and 0 when one is. The date text is
			// sent unchanged either way.
			if(GlobalClassForThisApp.Final_Orderdate.isEmpty()){
				object.put("OrderStatus",1);
			}else{
				object.put("OrderStatus",0);	
			}
			
			object.put("OrderDate",GlobalClassForThisApp.Final_Orderdate);
			object.put("PONumber",ordernumber);
			object.put("IsCreatedByRepUser",true);
			object.put("DeliveryCharges",order_DeliveryCharges);
			object.put("IsFreeDelivery",order_IsFreeDelivery);
			
			object.put("OrderItems",array);
			String str=object.toString();
			System.out.println("array of order      "+str);
			}
			else{
			for(int i=0;i<GlobalClassForThisApp.cart_list_item_code.size();i++)
			{
				JSONObject items=new JSONObject();
				System.out.println("dataaaaa      "+GlobalClassForThisApp.cart_list_item_id.get(i));
				items.put("CartItemID",0);
				items.put("ProductId",GlobalClassForThisApp.cart_list_item_id.get(i));
				items.put("Price",GlobalClassForThisApp.cart_list_item_price.get(i));
				items.put("SpecialPrice",0);
				items.put("Quantity", GlobalClassForThisApp.cart_list_item_qty.get(i));
				items.put("IsSpecialPrice", false);
				items.put("Comment",  GlobalClassForThisApp.cart_list_item_comment.get(i));
				System.out.println("hmeeee   "+GlobalClassForThisApp.cart_list_item_order_unit_id.get(i));
				System.out.println("hmeeeerr   "+GlobalClassForThisApp.cart_list_item_order_unit.get(i));
				if (GlobalClassForThisApp.cart_list_item_order_unit_id.get(i).matches("0000")) {
					items.put("OrderUnitId","0");
				} else {
					
					items.put("OrderUnitId",GlobalClassForThisApp.cart_list_item_order_unit_id.get(i));
				}
					try{
					items.put("ProductWeight", "0");
					items.put("WeightName", "0");
					items.put("WeightDescription","0");
					items.put("IsPieceOrWeight", "N");
				}catch(Exception ee){
					items.put("ProductWeight","");
					items.put("WeightName","");
					items.put("WeightDescription","");
					items.put("IsPieceOrWeight", "N");
				}
				array.put(items);
				
			}
			object.put("CartID",0);
			object.put("LoginID",login_user_id); 
			object.put("RepId",custamerid);
			object.put("CustomerId",custamerid);
			object.put("CutOffTime",noticeordercutofftime);
			if (editText1.getText().toString().matches("")) {
				
				object.put("CommentID",0);
				object.put("Comment","");
			
		} else {
			object.put("CommentID",GlobalClassForThisApp.commentidstr);
			object.put("Comment",GlobalClassForThisApp.commentstr);
		
		}
			if(GlobalClassForThisApp.Final_Orderdate.isEmpty()){
				object.put("OrderStatus",1);
			}else{
				object.put("OrderStatus",0);	
			}object.put("OrderDate",GlobalClassForThisApp.Final_Orderdate);
			object.put("PONumber",ordernumber);
			object.put("IsCreatedByRepUser",false);
			
			object.put("OrderItems",array);
			}
			
			// These sit after both branches, so every order carries the delivery values last set
			// by totleCalculation. In the rep branch they overwrite equal values that were already
			// put.
			object.put("DeliveryCharges",order_DeliveryCharges);
			object.put("IsFreeDelivery",order_IsFreeDelivery);
			String str=object.toString();
			System.out.println("Array------>    "+str);
			// The reply lands in orderresponse. Any exception while building or posting is
			// printed, and onPostExecute still runs on whatever orderresponse holds.
			executeHttpPostForOrder(str);
		
			System.out.println("Recivee------>    "+orderresponse);

		} catch (Exception e) {
			System.out.println("Orrin Exception    "+e);
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try{
			// Expects an object holding a PlaceOrderResult array, and the last element's OrderID
			// and Err win. With an empty array, both keep their previous values. Only an empty Err
			// shows the success dialog. Any other Err, or a reply that does not parse, shows an
			// error message and leaves the cart as it was.
			JSONObject obj=new JSONObject(orderresponse);
			JSONArray orderarray=obj.getJSONArray("PlaceOrderResult");
			for(int i=0;i<orderarray.length();i++){
				JSONObject jsonobj=orderarray.getJSONObject(i);
				orderid=jsonobj.getString("OrderID");
				err=jsonobj.getString("Err");
			}
		
			if(!err.matches("")){
				showOrderFailed(err);
			}
			if(err.matches("")){
				
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

				// set title
				alertDialogBuilder.setTitle(" ");

				// set dialog message
				alertDialogBuilder
						.setMessage("Your order has been placed successfully and the order number is "+orderid)
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
									
										alertDialog.dismiss();
										
										// A successful order resets the order date, every parallel
										// cart list and the comment globals to their starting
										// markers. It then returns to the dashboard with CLEAR_TOP
										// and finishes this screen.
										Search_Page.searchcheck=true;
										GlobalClassForThisApp.Final_Orderdate="";
										GlobalClassForThisApp.OrderdateCheck=false;
										DashBord.date_for_order="";
										GlobalClassForThisApp.cart_list_item_code.clear();
										GlobalClassForThisApp.cart_list_item_desc.clear();
										GlobalClassForThisApp.cart_list_item_id.clear();
										GlobalClassForThisApp.cart_list_item_order_unit_id.clear();
										GlobalClassForThisApp.cart_list_item_order_unit.clear();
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
										GlobalClassForThisApp.cart_product_cat_id_list.clear();
										GlobalClassForThisApp.commentstr="nothing";
										GlobalClassForThisApp.commentidstr="0";
										GlobalClassForThisApp.comment_pro_str="nothing";
										GlobalClassForThisApp.commentid_pro_str="0";
										Intent intn = new Intent(getApplicationContext(), DashBord.class);
										intn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(intn);
										finish();
										
									}
								});
				alertDialog = alertDialogBuilder.create();
			
				alertDialog.show();
			}
		}catch(Exception e){
			showOrderFailed("Your order could not be placed. Please try again.");
		
		}
		// Runs after either dialog, so the spinner closes on success and on failure alike.
		progressDialog.dismiss();
		
	}
}
/**
 * Managed dialog for showDialog(DATE_DIALOG_ID), opened on the year, month and day held when it is
 * first created. The Activity keeps the dialog made for this id and reuses it on later showDialog
 * calls.
 */
@Override
protected Dialog onCreateDialog(int id) {
	switch (id) {
	case DATE_DIALOG_ID:
		return new DatePickerDialog(this, datePickerListener, year, month,
				day);
	}
	return null;
}

/**
 * Stores the picked date and moves the month from the picker's 0-based form to 1-based. If one of
 * the three tests passes, date_for_order becomes month-day-year without padding; for example,
 * month index 0 and day 5 give "1-5-" followed by the year. Otherwise date_for_order is left
 * empty. Every path ends at the order-number dialog.
 */
private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

	// when dialog box is closed, below method will be called.
	public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
			int selectedDay) {
		int  crunt_day = day;
		int crunt_month = month;
		int  crunt_year = year;
		year = selectedYear;
		month = selectedMonth;
		day = selectedDay;
		month=month+1;
if(month>crunt_month&&year>crunt_year){
	
			date_for_order=month+"-"+day+"-"+year;
			System.out.println("check    crunt_month>month && crunt_year>year");
			
}else if(month<crunt_month&&year>crunt_year){
	date_for_order=month+"-"+day+"-"+year;
	System.out.println("check    crunt_month<month && crunt_year>year");	
	
}
else if(day>crunt_day&&month>=crunt_month&&year>=crunt_year){
		
			date_for_order=month+"-"+day+"-"+year;
			System.out.println("check    crunt_day>day && crunt_month>=month && crunt_year>=year");
			
}else{
	date_for_order="";
} 

System.out.println("orrin final date   "+date_for_order);
openTheThemedDialog();
	}
};

// display current date
public void setCurrentDateOnView() {

	
	// Months are 0-based here, as in DatePickerDialog, so these values can be passed to the picker
	// unchanged.
	final Calendar c = Calendar.getInstance();
	year = c.get(Calendar.YEAR);
	month = c.get(Calendar.MONTH);
	day = c.get(Calendar.DAY_OF_MONTH);

	System.out.println("year  "+year+"month  "+month+"day"+day);
	
	
	
}

/////////////////////////////////////////////select customar adapter/////////////////////////
public class ImageAdapterSelectCategory extends BaseAdapter {
	class ViewHolder {
		int postion;
		TextView textname;
		View view;
		
		
	}
	 public ImageAdapterSelectCategory(Context c) {
		  
	 }
	 public int getCount() {
	  // Shows namelist, which the customer task has just refilled.
	  return namelist.size();
	 }

	 public Object getItem(int position) {
	  return null;
	 }

	 public long getItemId(int position) {
	  return 0;
	 }
	 public View getView(final int position, View convertView, ViewGroup parent) {
	     
		 inflater = LayoutInflater.from(ac);
		 final ViewHolder vh = new ViewHolder();
		  vh.postion = position;
		  vh.view = convertView;
		  View view;
		  
		  view=inflater.inflate(R.layout.list_row_pantrylist, null);
		 vh.textname=(TextView) view.findViewById(R.id.textView1);
		 vh.textname.setText(namelist.get(position));
		 
       // custamerid must be set before the task starts, because the order JSON reads it. The
       // chosen name and id, with the existing rep flag, are also saved to SELECTED_CUSTOMAR so
       // later screens see the same customer.
       view.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				custamerid=idlist.get(vh.postion).toString();
				
				System.out.println("custrlist id      "+idlist.get(vh.postion).toString());
				
				dialogselect.dismiss();
				pref0 = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
				SharedPreferences.Editor editor1 = pref0.edit();
				      editor1.putString("User_name",namelist.get(vh.postion).toString());
					    editor1.putString("Rapcheck",repcheck);
					    editor1.putString("User_id",custamerid);
					    editor1.commit();
				AsyncTaskForOrderListItem myWebFetch =new AsyncTaskForOrderListItem();
				myWebFetch.execute();
			
			}
		});
		
	
	return view;
	 }
	
}
///////////////////////////product adapter/////////////////////////////////////
public class ImageAdapterforProduct extends BaseAdapter {
	class ViewHolder {
		int postion;
		TextView textname;
		View view;
		
		
	}
	 public ImageAdapterforProduct(Context c) {
		 
	 }
	 /**
	  * Read-only list of the product names in itemlist. Rows have no click handling.
	  */
	 public int getCount() {
	  return itemlist.size();
	 }
	 public Object getItem(int position) {
	  return null;
	 }

	 public long getItemId(int position) {
	  return 0;
	 }
	 public View getView(final int position, View convertView, ViewGroup parent) {
	     
		 inflater = LayoutInflater.from(ac);
		 final ViewHolder vh = new ViewHolder();
		  vh.postion = position;
		  vh.view = convertView;
		  View view;
		  view=inflater.inflate(R.layout.list_row_pantrylist, null);
		 vh.textname=(TextView) view.findViewById(R.id.textView1);
		 vh.textname.setText(itemlist.get(position));

		 
	
	return view;
	 }
	}

/**
 * Fetches the products for CategoryId. The id is parsed as an integer, so a non-numeric id skips
 * the request and the earlier reply is parsed again.
 */
class AsyncTaskForFilterProducts extends AsyncTask<Void, Void, Void> {
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		showProgressBarForGetProductFilters();
	}
	@Override
	protected Void doInBackground(Void... arg0) {

		try {
			
			GetMethodByIdClass.methodname="GetProductsByCategory/";
			GetMethodByIdClass.custid=Integer.parseInt(CategoryId);
			GetMethodByIdClass.executeHttpPostForGet();
			FilterProductsresponseText = GetMethodByIdClass.responseText;
			
	System.out.println("FilterProducts Recive------>     "+FilterProductsresponseText);

		} catch (Exception e) {
		System.out.println("orrin check 1   "+e);
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try{
			
		   // Entries are added to the product lists, which the spinner handler clears before each
		   // fetch. The names are then copied into itemlist and the list is redrawn.
		   JSONArray jsonarray=new JSONArray(FilterProductsresponseText);
		   System.out.println("product result     "+jsonarray);
		   for(int i=0;i<jsonarray.length();i++){
			  JSONObject jsonobj=jsonarray.getJSONObject(i);
			  productnamelist.add(jsonobj.getString("ProductName"));
			  productidlist.add(jsonobj.getString("ID"));   
			  prodctfiltrlist.add(jsonobj.getString("FilterName"));
			  porductfilteridlist.add(Integer.parseInt(jsonobj.getString("FilterId"))); 
		   }
		
		  }catch(Exception e)
		  {
			  System.out.println("orrin check 2   "+e);
		  }



				for (int i=0;i<productnamelist.size();i++) {
					itemlist.add(productnamelist.get(i));

				}
			
				listmainforproduct
					.setAdapter(new ImageAdapterforProduct(ac));
			
			progressDialogForGetProductFilters.dismiss();
		 
	}
}
/**
 * Loads categories and then filters in one background run. Each request catches its own errors, so
 * a failed first request still lets the second one run. Both reply lists are added to, and the
 * category names then fill the spinner.
 */
class AsyncTaskForGetProductCategories extends AsyncTask<Void, Void, Void> {
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		showProgressBar();
	}
	@Override
	protected Void doInBackground(Void... arg0) {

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
		try{
		   JSONArray categoryarray=new JSONArray(responseText);
		   
		   for(int i=0;i<categoryarray.length();i++){
			  JSONObject jsonobj=categoryarray.getJSONObject(i);
			  car1arry.add(jsonobj.getString("CategoryName"));
			  car1arry_id.add(jsonobj.getString("CategoryID"));
			    
		   }
		   JSONArray filterarray=new JSONArray(responseText_for_GetProductFilters);
		   for(int i=0;i<filterarray.length();i++){
			  JSONObject jsonobj=filterarray.getJSONObject(i);              
			  filternamearry.add(jsonobj.getString("FilterName"));
			  filteridarry.add(Integer.parseInt(jsonobj.getString("FilterID")));
			    
		   }
		
		  }catch(Exception e)
		  {
			  
		  }
		
		ArrayAdapter<String> career1 = new ArrayAdapter<String>(getApplicationContext(),R.layout.spinnertext,car1arry);
		 career1.setDropDownViewResource(R.layout.spinnerrowforselection);
		 spinerfor_category.setAdapter(career1);
		progressDialog.dismiss();

	}
}
/**
 * Does no network work. It only puts off setting the product-comment adapter until ProductComment
 * has assigned commentlistView, and it uses the lists loaded in onCreate.
 */
class AsyncTaskForloadComment extends AsyncTask<Void, Void, Void> {

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		showProgressBar();
	}

	@Override
	protected Void doInBackground(Void... arg0) {

		
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
	
	commentlistView.setAdapter(new ImageAdapterforProductComments(ac));
	progressDialog.dismiss();

	}
}
///////////////
public class ImageAdapter extends BaseAdapter {
	class ViewHolder {
		int postion;
		TextView close,desc,code,name,price,umo;
		
		RelativeLayout delete,umo_lay;
		EditText qty;
		View view;
		ImageView avlable,arrow;
		
		
	}
	 public ImageAdapter(Context c) {
		 
	 }
	 /**
	  * One row per entry of cart_list_item_code, so every parallel list must hold at least that
	  * many entries.
	  */
	 public int getCount() {
	  return GlobalClassForThisApp.cart_list_item_code.size();
	 }

	 public Object getItem(int position) {
	  return null;
	 }

	 public long getItemId(int position) {
	  return 0;
	 }
	 public View getView(final int position, View convertView, ViewGroup parent) {
	     
		 inflater = LayoutInflater.from(ac);
		 final ViewHolder vh = new ViewHolder();
		  vh.postion = position;
		  vh.view = convertView;
		  View view;
		  view=inflater.inflate(R.layout.check_out_row, null);
		 vh.close=(TextView) view.findViewById(R.id.button1);
		 vh.code=(TextView) view.findViewById(R.id.code);
		 vh.desc=(TextView) view.findViewById(R.id.desc);
		 vh.name=(TextView) view.findViewById(R.id.pro_name);
		 vh.price=(TextView) view.findViewById(R.id.price);
		 vh.arrow=(ImageView) view.findViewById(R.id.arrow);
		 vh.umo_lay=(RelativeLayout) view.findViewById(R.id.umo_lay);
		 vh.delete=(RelativeLayout) view.findViewById(R.id.delete);
		 vh.qty=(EditText) view.findViewById(R.id.qty);
		 vh.umo=(TextView) view.findViewById(R.id.umo);
		 vh.code.setText(GlobalClassForThisApp.cart_list_item_code.get(position));
		 // The text "null" is removed from a description wherever it appears.
		 vh.desc.setText(GlobalClassForThisApp.cart_list_item_desc.get(position).replace("null", ""));
		 vh.qty.setText(GlobalClassForThisApp.cart_list_item_qty.get(position));
		 vh.umo.setText(GlobalClassForThisApp.cart_list_item_Umo.get(position));
		
		 // rows with a product comment are shown in red
		 if(!GlobalClassForThisApp.cart_list_item_comment.get(position).isEmpty()){
			 vh.desc.setTextColor(Color.parseColor("#FF0000"));
			 vh.name.setTextColor(Color.parseColor("#FF0000"));
			 vh.umo.setTextColor(Color.parseColor("#FF0000"));
		 }else{
			 vh.desc.setTextColor(Color.parseColor("#808080"));
			 vh.name.setTextColor(Color.parseColor("#808080"));
			 vh.umo.setTextColor(Color.parseColor("#808080"));
		 }
		 // Finds this row's category in catid_list and parses the matching uom_list JSON into the
		 // shared unit lists. The arrow shows only when that category has units, and category "21"
		 // always hides it.
		 for (int i = 0; i < GlobalClassForThisApp.catid_list.size(); i++) {
			 
				if (GlobalClassForThisApp.catid_list.get(i).matches(GlobalClassForThisApp.cart_product_cat_id_list.get(position))) {
					System.out.println(GlobalClassForThisApp.catid_list.get(i) + "     ccccccc          "
							+ GlobalClassForThisApp.cart_product_cat_id_list.get(vh.postion));
					try {
						JSONArray jsonarry = new JSONArray(GlobalClassForThisApp.uom_list.get(i));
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
						vh.arrow.setVisibility(View.VISIBLE);
					}
					else {
						vh.arrow.setVisibility(View.INVISIBLE);
					}
					break;
				}
			}
		 
		 if(GlobalClassForThisApp.cart_product_cat_id_list.get(position).matches("21")){
			 vh.arrow.setVisibility(View.INVISIBLE);
		 }
		// cycles through the units of measure available for the product's category
		vh.umo_lay.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.out.println(GlobalClassForThisApp.catid_list+"     bbnbbbbb          "+GlobalClassForThisApp.cart_product_cat_id_list);
				// Reloads the units for this row's category, because drawing other rows may have
				// overwritten the shared unit lists.
				for (int i = 0; i < GlobalClassForThisApp.catid_list.size(); i++) {
					boolean matches =  GlobalClassForThisApp.catid_list.get(i).matches(GlobalClassForThisApp.cart_product_cat_id_list.get(vh.postion));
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

					    
					   }}catch (JSONException e) {
							e.printStackTrace();
						}
				}

				// Units are stepped with the shared index in. Example with units A, B, C and A
				// showing: in 0 matches A, so in becomes 1 and B is shown; the next tap shows C
				// with in 2; the next reads index 3, throws, and the catch shows A with in 0. Each
				// step writes the name to both unit lists and the id to
				// cart_list_item_order_unit_id.
				if (!GlobalClassForThisApp.cart_product_cat_id_list.get(vh.postion).matches("21")) {
					if (!UnitName_list.isEmpty()) {

						System.out.println("ririririir  " + in);
						if (vh.postion == prvious_position) {


							if (in < UnitName_list.size()) {
								try{
								if (vh.umo.getText().toString().matches(UnitName_list.get(in))) {
									in++;
									vh.umo.setText(UnitName_list.get(in));
									GlobalClassForThisApp.cart_list_item_Umo.set(vh.postion, UnitName_list.get(in));
									GlobalClassForThisApp.cart_list_item_order_unit.set(vh.postion, UnitName_list.get(in));
									GlobalClassForThisApp.cart_list_item_order_unit_id.set(vh.postion, UnitId_list.get(in));

								} else {

									vh.umo.setText(UnitName_list.get(in));
									GlobalClassForThisApp.cart_list_item_Umo.set(vh.postion, UnitName_list.get(in));
									GlobalClassForThisApp.cart_list_item_order_unit.set(vh.postion, UnitName_list.get(in));
									GlobalClassForThisApp.cart_list_item_order_unit_id.set(vh.postion, UnitId_list.get(in));
									in++;

								}
							}catch(Exception ee){
								in = 0;
								vh.umo.setText(UnitName_list.get(0));
								GlobalClassForThisApp.cart_list_item_Umo.set(vh.postion, UnitName_list.get(0));
								GlobalClassForThisApp.cart_list_item_order_unit.set(vh.postion, UnitName_list.get(0));
								GlobalClassForThisApp.cart_list_item_order_unit_id.set(vh.postion, UnitId_list.get(0));
							}
							} else if (in > UnitName_list.size()) {
								in = UnitName_list.size() - 1;

								vh.umo.setText(UnitName_list.get(in));
								GlobalClassForThisApp.cart_list_item_Umo.set(vh.postion, UnitName_list.get(in));
								GlobalClassForThisApp.cart_list_item_order_unit.set(vh.postion, UnitName_list.get(in));
								GlobalClassForThisApp.cart_list_item_order_unit_id.set(vh.postion, UnitId_list.get(in));
								in--;
							} else {
								in = 0;
								vh.umo.setText(UnitName_list.get(in));
								GlobalClassForThisApp.cart_list_item_Umo.set(vh.postion, UnitName_list.get(in));
								GlobalClassForThisApp.cart_list_item_order_unit.set(vh.postion, UnitName_list.get(in));
								GlobalClassForThisApp.cart_list_item_order_unit_id.set(vh.postion, UnitId_list.get(in));
							}
						} else {
							

							if (in < UnitName_list.size()) {
								try{
								if (vh.umo.getText().toString().matches(UnitName_list.get(in))) {
									in++;
									vh.umo.setText(UnitName_list.get(in));
									GlobalClassForThisApp.cart_list_item_Umo.set(vh.postion, UnitName_list.get(in));
									GlobalClassForThisApp.cart_list_item_order_unit.set(vh.postion, UnitName_list.get(in));
									GlobalClassForThisApp.cart_list_item_order_unit_id.set(vh.postion, UnitId_list.get(in));

								} else {
									vh.umo.setText(UnitName_list.get(in));
									GlobalClassForThisApp.cart_list_item_Umo.set(vh.postion, UnitName_list.get(in));
									GlobalClassForThisApp.cart_list_item_order_unit.set(vh.postion, UnitName_list.get(in));
									GlobalClassForThisApp.cart_list_item_order_unit_id.set(vh.postion, UnitId_list.get(in));
									in++;

								}
							}catch(Exception ee){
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
				// Remembers the tapped row. Taps on the same row and on a different row follow the
				// same stepping rule, but only the same-row path has its own branches for in at or
				// past the list size.
				prvious_position = vh.postion;
				
			}
		});

			// Selects the whole quantity only on the first focus of each row, so the first
			// keystroke replaces the prefilled value. The row's flag then stays false.
			vh.qty.setOnFocusChangeListener(new OnFocusChangeListener() {

			         @Override
			         public void onFocusChange(View v, boolean hasFocus) {

			             if (hasFocus) {
			                 if (GlobalClassForThisApp.isFirstTimeGetFocused.get(vh.postion)) {
			                      ((EditText) v).selectAll();
			                      GlobalClassForThisApp.isFirstTimeGetFocused.set(vh.postion, false);
			                 }
			             }
			         }
			     });
		 vh.name.setText(GlobalClassForThisApp.cart_list_item_name.get(position));
		 vh.price.setText("$0");
		 // gf decides the price format. A two-place result that starts with a dot, such as ".50"
		 // for 0.5, is redone with a leading zero, and ".00" is shown as "$0".
		 String gf=formatFigureToTwoPlaces(Double.parseDouble(GlobalClassForThisApp.cart_list_item_price.get(position)));
		 System.out.println("ddddd   "+GlobalClassForThisApp.cart_list_item_price.get(position));
		 if(gf.startsWith(".")){
			 vh.price.setText("$"+formatFigureToOnePlaces(Double.parseDouble(GlobalClassForThisApp.cart_list_item_price.get(position))));	 
		 }
		 else{
			 vh.price.setText("$"+formatFigureToTwoPlaces(Double.parseDouble(GlobalClassForThisApp.cart_list_item_price.get(position))));
		 }
		 if (String.valueOf(gf).equals(".00")) {
			 vh.price.setText("$0");
		 }
		
		 // The watcher is attached after the initial text is set, so drawing a row does not write
		 // back into the cart.
		 vh.qty.setSelection(vh.qty.getText().length());
		vh.qty.addTextChangedListener(new TextWatcher() {

			   @Override
			   public void onTextChanged(CharSequence s, int start, int before, int count) {
				   // Keeps the edited row about three rows below the top of the list while typing.
				   listmain.setSelectionFromTop(vh.postion-3, 0);

			   }

			   @Override
			   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			   }

			   @Override
			   public void afterTextChanged(Editable s) {
				  
				  // Every change is written straight into the shared quantity list, with an empty
				  // field stored as "0". The total and the delivery charge are then recomputed.
				  GlobalClassForThisApp.cart_list_item_qty.set(vh.postion, vh.qty.getText().toString());
				  if( vh.qty.getText().toString().isEmpty()||vh.qty.getText()==null){
					  GlobalClassForThisApp.cart_list_item_qty.set(vh.postion, "0");
				  }
				  totleCalculation();
			   }
		}); 
		
		 
			
			 // Removes this row's index from every parallel cart list. The weight, cut,
			 // instruction, piece-or-weight and comment lists sit in their own try, so a failure
			 // there does not stop the removals before it.
			 vh.delete.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
						// set title
						alertDialogBuilder.setTitle(" ");

						// set dialog message
						alertDialogBuilder
								.setMessage("Are you sure want to delete the selected cart item?")
								.setCancelable(false)
								.setPositiveButton("Yes",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog, int id) {
												
												
												 alertDialog.dismiss();
												 
												 
												
												GlobalClassForThisApp.cart_list_item_code
														.remove(vh.postion);
												GlobalClassForThisApp.cart_list_item_desc
														.remove(vh.postion);

												GlobalClassForThisApp.cart_list_item_id
														.remove(vh.postion);

												GlobalClassForThisApp.cart_list_item_order_unit_id
														.remove(vh.postion);

												GlobalClassForThisApp.cart_list_item_order_unit
														.remove(vh.postion);

												GlobalClassForThisApp.cart_list_item_price
														.remove(vh.postion);
												GlobalClassForThisApp.cart_list_item_qty
														.remove(vh.postion);
												GlobalClassForThisApp.cart_list_item_filtername
														.remove(vh.postion);
												GlobalClassForThisApp.cart_list_item_Umo
														.remove(vh.postion);
												
												GlobalClassForThisApp.cart_list_item_spcl_image
														.remove(vh.postion);
												GlobalClassForThisApp.cart_list_item_isspacial_price
														.remove(vh.postion);
												GlobalClassForThisApp.cart_list_item_name
														.remove(vh.postion);

												GlobalClassForThisApp.isFirstTimeGetFocused
														.remove(vh.postion);
												GlobalClassForThisApp.cart_list_item_companyprice
														.remove(vh.postion);
												GlobalClassForThisApp.porductIsAvailable.remove(vh.postion);
												GlobalClassForThisApp.cart_product_cat_id_list.remove(vh.postion);
												GlobalClassForThisApp.cart_list_item_spcl_price.remove(vh.postion);
												try{
													GlobalClassForThisApp.cart_list_item_weight.remove(vh.postion);
													GlobalClassForThisApp.cart_list_item_type_cut.remove(vh.postion);
													GlobalClassForThisApp.cart_list_item_speciel_instruction.remove(vh.postion);
													GlobalClassForThisApp.cart_list_item_IsPieceOrWeight.remove(vh.postion);
													GlobalClassForThisApp.cart_list_item_comment.remove(vh.postion);
												}catch(Exception ee){}
												
												// When the cart becomes empty, the order and product
												// comment globals return to their markers, the
												// comment selection goes to 1000, and the empty-cart
												// text replaces the list.
												if(GlobalClassForThisApp.cart_list_item_code.size()<1){
													GlobalClassForThisApp.commentstr="nothing";
													GlobalClassForThisApp.commentidstr="0";
													GlobalClassForThisApp.comment_pro_str="nothing";
													GlobalClassForThisApp.commentid_pro_str="0";
													selected_comment_pos=1000;
													editText1.setText("");
													noitemsmain.setVisibility(View.VISIBLE);
													listmain.setVisibility(View.GONE);
												}else
												{
													noitemsmain.setVisibility(View.GONE);
													listmain.setVisibility(View.VISIBLE);
												}
												listmain.setAdapter(new ImageAdapter(ac));
												
												
												System.out.println("list globle size     "+GlobalClassForThisApp.cart_list_item_code.size());
										    	 // This sum treats every row as unweighted.
										    	 // totleCalculation right after rebuilds totleamount
										    	 // from zero with the weight rule, so its result is
										    	 // the one that stays.
										    	 totleamount=0.0;
												for(int i=0;i<GlobalClassForThisApp.cart_list_item_qty.size();i++)
												{
													totleamount=totleamount+(Double.parseDouble(GlobalClassForThisApp.cart_list_item_price.get(i))*Double.parseDouble(GlobalClassForThisApp.cart_list_item_qty.get(i)));
												
												}
												totleCalculation();
												
											}
								
										})
									
								.setNegativeButton("No",
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,
													int id) {
												alertDialog.dismiss();
											}
										});
							
							// create alert dialog
							 alertDialog = alertDialogBuilder.create();

							// show it
							alertDialog.show();
						
					}
				});			
			 
			// a tap opens the product comment dialog, a swipe shows or hides the delete button
			 vh.name.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						   
						    case MotionEvent.ACTION_DOWN: 
						        action_down_x = (int) event.getX();
						        Log.d("action","ACTION_DOWN - ");
						        break;

						    case MotionEvent.ACTION_MOVE:
						        Log.d("action","ACTION_MOVE - ");
						        action_up_x = (int) event.getX();
						        difference = action_down_x - action_up_x;
						        break;

						    case MotionEvent.ACTION_UP: 
						    	Log.d("action","ACTION_UP - ");
						        if (difference >= 0 && difference< 20) {
						        	// A tap on the name records the row for the product-comment
						        	// dialog and closes any open comment dialog first. The catch
						        	// covers dialog_comment still being null.
						        	priclicked_pos_prod=vh.postion;
						        	try{
						        		dialog_comment.dismiss();
						        		ProductComment();
						        	}catch(Exception ee){
						        		ProductComment();
						        	}
						        }
						        if(difference>20){
						        	vh.delete.setVisibility(View.VISIBLE);
						        }
						        if(difference<-20){
						        	vh.delete.setVisibility(View.GONE);
						        }
						        action_down_x = 0;
						        action_up_x = 0;
						        difference = 0;
						        break;
						    }
						return true;
					}
				});
			 vh.desc.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						   
						    case MotionEvent.ACTION_DOWN: 
						        action_down_x = (int) event.getX();
						        Log.d("action","ACTION_DOWN - ");
						        break;

						    case MotionEvent.ACTION_MOVE:
						        Log.d("action","ACTION_MOVE - ");
						        action_up_x = (int) event.getX();
						        difference = action_down_x - action_up_x;
						        break;

						    case MotionEvent.ACTION_UP: 
						    	Log.d("action","ACTION_UP - ");
						        // Same tap-and-swipe handling as the name field, so the
						        // description opens the product-comment dialog for the same row.
						        if (difference >= 0 && difference< 20) {
						        	priclicked_pos_prod=vh.postion;
						        	try{
						        		dialog_comment.dismiss();
						        		ProductComment();
						        	}catch(Exception ee){
						        		ProductComment();
						        	}
						        }
						        if(difference>20){
						        	vh.delete.setVisibility(View.VISIBLE);
						        }
						        if(difference<-20){
						        	vh.delete.setVisibility(View.GONE);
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
 * Shared by every cart row: the last row whose unit was tapped, and the current index into
 * UnitName_list.
 */
int prvious_position =0;
int in=0;
///////////////////////////////product comment adapter/////////////////////////////////////
public class ImageAdapterforProductComments extends BaseAdapter {
	class ViewHolder {
		int postion;
		RelativeLayout del_lay;
		TextView textname,del_tex;
		CheckBox checkBox1;
		View view;
		
		
	}
	 public ImageAdapterforProductComments(Context c) {
		  
	 }
	 public int getCount() {
	  // Lists the product comments loaded in onCreate or added through productEditBox_ofComment.
	  return comment_namelist.size();
	 }

	 public Object getItem(int position) {
	  return null;
	 }

	 public long getItemId(int position) {
	  return 0;
	 }
	 public View getView(final int position, View convertView, ViewGroup parent) {
	     
		 inflater = LayoutInflater.from(ac);
		 final ViewHolder vh = new ViewHolder();
		  vh.postion = position;
		  vh.view = convertView;
		  View view;
		  
		  
		  view=inflater.inflate(R.layout.comment_row, null);
		 vh.del_tex=(TextView) view.findViewById(R.id.del_tex);
		 vh.del_lay=(RelativeLayout) view.findViewById(R.id.del_lay);
		 vh.textname=(TextView) view.findViewById(R.id.textView1);
		
		 vh.checkBox1=(CheckBox) view.findViewById(R.id.tgl_status);
		 vh.textname.setText(comment_namelist.get(position));
		 
		 // With no pending choice, the row whose text matches the tapped cart row's saved comment
		 // is checked and becomes the pending choice. Otherwise the row equal to temp_comnt is
		 // checked. Drawing therefore sets temp_comnt as well as the check marks.
		 if(temp_comnt.matches("orrin")){
			
				 if(comment_namelist.get(position).equals(GlobalClassForThisApp.cart_list_item_comment.get(priclicked_pos_prod)))
				 {
					 
					 vh.checkBox1.setChecked(true);
						temp_comnt = comment_namelist.get(vh.postion);
						temp_comntid = comment_idlist.get(vh.postion);
					 
				 }else
				 {
					 vh.checkBox1.setChecked(false);
					 
				 }
		 }else
		 {
			 if(comment_namelist.get(vh.postion).equals(temp_comnt)){
					 vh.checkBox1.setChecked(true);
						temp_comnt = comment_namelist.get(vh.postion);
						temp_comntid = comment_idlist.get(vh.postion);
					 
				 }else
				 {
					 vh.checkBox1.setChecked(false);
					 
				 }
		 }
		
		
		  view.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					switch (event.getAction()) {
					   
					    case MotionEvent.ACTION_DOWN: 
					        action_down_x = (int) event.getX();
					        Log.d("action","ACTION_DOWN - ");
					        break;

					    case MotionEvent.ACTION_MOVE:
					        Log.d("action","ACTION_MOVE - ");
					        action_up_x = (int) event.getX();
					        difference = action_down_x - action_up_x;
					        break;

					    case MotionEvent.ACTION_UP: 
					    	Log.d("action","ACTION_UP - ");
					        if (difference >= 0 && difference< 20) {
								if (!vh.checkBox1.isChecked()) {
									vh.checkBox1.setChecked(true);
									temp_comnt = comment_namelist.get(vh.postion);
									temp_comntid = comment_idlist.get(vh.postion);
									
								} else {
									// Unchecking clears the cart row's comment at once, before
									// Done or Cancel is pressed.
									vh.checkBox1.setChecked(false);
									GlobalClassForThisApp.cart_list_item_comment.set(priclicked_pos_prod,"");
									temp_comnt = "orrin";
									temp_comntid = "";
								}

								
								notifyDataSetChanged();
							}
					        if(difference>20){
					        	vh.del_lay.setVisibility(View.VISIBLE);
					        }
					        if(difference<-20){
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
		
	
		  vh.del_tex.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					// set title
					alertDialogBuilder.setTitle(" ");

					// set dialog message
					alertDialogBuilder
							.setMessage("Do you want to delete this comment?")
							.setCancelable(true)
							.setPositiveButton("YES",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {

											// Same delete flow as for order comments, but against
											// DeleteProductComments. The task's onPostExecute
											// reopens the product-comment dialog.
											delete_comment=comment_idlist.get(vh.postion);
				                              method="DeleteProductComments";
				                              dialog_comment.cancel();
				                             
				                              comment_idlist.remove(vh.postion);
				                              comment_namelist.remove(vh.postion);
				                              AsyncTaskForDeleteOrderComment myWebFetch = new AsyncTaskForDeleteOrderComment();
												myWebFetch.execute();
												
												alertDialog.dismiss();
											
										}
							
									})
								
							.setNegativeButton("NO",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int id) {
											alertDialog.dismiss();
										}
									});
						
						// create alert dialog
						 alertDialog = alertDialogBuilder.create();

						// show it
						alertDialog.show();
				}
			});
		  
	 	

	return view;
	 }
	
}

/**
 * Posts {"CommentID": id} to the endpoint named in method through PostMethodClass, whose method
 * name is a static field set just before the call. The reply is only printed, because the local
 * lists were trimmed before this task started.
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
			JSONObject object=new JSONObject();
			object.put("CommentID",delete_comment);
			String str=object.toString();
			System.out.println("orrin ggiiii   "+str);
			PostMethodClass.methodname=method;
			String response=PostMethodClass.executeHttpPostFor(str);
			System.out.println("delete comment  response    "+response);
		
	
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		// method decides which dialog is rebuilt: the order-comment one for
		// DeleteCustomerComments, and the product one otherwise.
		if(method.matches("DeleteCustomerComments")){
			try
            {
          	       dialog_comment.dismiss();
          	       openTheThemedDialogForComment();
            }catch(Exception e){
          	  openTheThemedDialogForComment();
            }
		}else{
			try
            {
          	       dialog_comment.dismiss();
          	       
          	       ProductComment();
            }catch(Exception e){
          	  ProductComment();
            }
		}
	}
}
/**
 * Fetches product comments for custamerid through GetProductComments/. Each entry's id, text and
 * product id are added to the three aligned lists, which start empty and are only ever added to
 * here.
 */
class AsyncTaskForProductComment extends AsyncTask<Void, Void, Void> {
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		showProgressBar();
	}
	@Override
	protected Void doInBackground(Void... arg0) {

		try {
			
			GetMethodByIdClass.methodname="GetProductComments/";
			GetMethodByIdClass.custid=Integer.parseInt(custamerid);
			
			GetMethodByIdClass.executeHttpPostForGet();
			responseText_for_all = GetMethodByIdClass.responseText;
			System.out.println("Response for product omment "+responseText_for_all);

		} catch (Exception e) {
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// The spinner closes before parsing, so a bad reply leaves the lists as they were and
		// shows no message.
		progressDialog.dismiss();
		try{
			JSONArray jsonarray=new JSONArray(responseText_for_all );
			 for(int i=0;i<jsonarray.length();i++){
				  JSONObject jsonobj=jsonarray.getJSONObject(i);
				  comment_idlist.add(jsonobj.getString("CommentId"));
				  comment_namelist.add(jsonobj.getString("Comment"));
				  comment_pro_id_list.add(jsonobj.getString("ProductId"));
				  
			   }
			
				
		}catch(Exception e){}
			
	}
}


/**
 * Strips square brackets from the stored list, then marks each weekday whose digit appears
 * anywhere in the text: "1" sets sun to 0, up to "7" setting sat to 6. Example: "[1,3]" gives sun
 * 0 and tue 2, and the other days stay 10. The test looks for single digits, not whole entries.
 */
void permitedDays()
{
	System.out.println("orrin daypramited    "+dayspermitted);
	
	
	 dayspermitted = dayspermitted.replace("[", "");
	 dayspermitted = dayspermitted.replace("]", "");

	  try{if(dayspermitted.contains("1"))
	    {
	        sun=0;
	    } }catch(Exception e){}
	    try{if(dayspermitted.contains("2"))
	    {
	    	mon=1;
	    } }catch(Exception e){}
	    try{if(dayspermitted.contains("3"))
	    {
	       tue=2;
	    } }catch(Exception e){}
	    try{if(dayspermitted.contains("4"))
	    {
	       wed=3;
	    } }catch(Exception e){}
	    try{if(dayspermitted.contains("5"))
	    {
	        thu=4;
	    } }catch(Exception e){}
	    try{if(dayspermitted.contains("6"))
	    {
	        fri=5;
	    } }catch(Exception e){}
	    try{if(dayspermitted.contains("7"))
	    {
	        sat=6;
	    } }catch(Exception e){}
	    
}




/**
 * Add-comment dialog for product comments. Text that is not empty is added with id "0" and shown
 * at once. No duplicate check is made here, unlike the order-comment version.
 */
void productEditBox_ofComment() {
	try{
	overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
	dialog_editcomment = new Edit_Box(this, R.style.MyThemedDialogRinku);
	dialog_editcomment.setTitle("Here's my title");
	addcomment=(EditText)dialog_editcomment.findViewById(R.id.ed_comment);
	done=(Button)dialog_editcomment.findViewById(R.id.btndone);
	done.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
		
			if (addcomment.getText().toString().matches("")) {
			
				
				
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);

				alertDialogBuilder.setTitle(" ");

				alertDialogBuilder.setIcon(R.drawable.logosm)
						.setMessage(
								"You missed  the comment please add before click on done")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int id) {
										alertDialog.dismiss();
                                        
									}
								});
				alertDialog = alertDialogBuilder.create();

				alertDialog.show();
				
				
			}else
		{
			 temp_comntid="nothing";
			comment_namelist.add(addcomment.getText().toString());
			comment_idlist.add("0");
			 commentlistView.setAdapter(new ImageAdapterforProductComments(ac));
			dialog_editcomment.dismiss();
			
		}
		}
	});
	dialog_editcomment.show();
	}catch(Exception e){}
	
}



/**
 * Builds the product-comment dialog for the cart row in priclicked_pos_prod. commentlistView is
 * assigned before AsyncTaskForloadComment starts, because that task's onPostExecute sets its
 * adapter. Unlike the order-comment dialog, this build is not wrapped in a try.
 */
void ProductComment() {
	dialog_comment = new Comment_Box(this, R.style.MyThemedDialogRinku);
	dialog_comment.setTitle("Here's my title");
	commentlistView=(ListView) dialog_comment.findViewById(R.id.listView1);
	addcommentbt=(ImageView) dialog_comment.findViewById(R.id.addcomment);
	comment_done=(Button) dialog_comment.findViewById(R.id.imageView2);
	coment_cancel=(Button) dialog_comment.findViewById(R.id.imageView1);
	   dialog_comment.setOnKeyListener(new Dialog.OnKeyListener() {

	        @Override
	        public boolean onKey(DialogInterface arg0, int keyCode,
	                KeyEvent event) {
	            if (keyCode == KeyEvent.KEYCODE_BACK) {
	            	dialog_comment .dismiss();
	            	
	            }
	            return true;
	        }
	    });
	coment_cancel.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Cancel only resets the pending choice. A comment already cleared by unchecking stays
			// cleared.
			temp_comnt = "orrin";
			dialog_comment.dismiss();
			
		}
	});
	comment_done.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// Done copies the pending choice into the product-comment globals and, for a real
			// choice, into the tapped row's comment. The cart is then redrawn, so rows that now
			// have a comment turn red.
			dialog_comment.dismiss();
			GlobalClassForThisApp.comment_pro_str=temp_comnt;
			GlobalClassForThisApp.commentid_pro_str=temp_comntid;
			
			if(GlobalClassForThisApp.comment_pro_str!="nothing"&& GlobalClassForThisApp.comment_pro_str!="orrin")
			{
				GlobalClassForThisApp.cart_list_item_comment.set(priclicked_pos_prod, temp_comnt);
			}
				temp_comnt = "orrin";
				listmain.setAdapter(new ImageAdapter(ac));
		
			
			
		}
	});
	addcommentbt.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			productEditBox_ofComment();
		
		}
	});
	
	AsyncTaskForloadComment myWebFetchloadcomment = new AsyncTaskForloadComment();
	myWebFetchloadcomment.execute();
	dialog_comment.show();
	
}

}
