/*
 * Shows one product from a pantry list and lets the user pick a quantity and add the product to a
 * pantry list through web service calls. onCreate reads the selected customer and the logged-in
 * rep from two preference files, parses the pantry and item ids from the launching intent, starts
 * a background fetch of the product details and wires up the quantity and add buttons. An add
 * either posts at once, using the pantry id already held in My_pantrylist_details.pantry_id, or
 * first loads the customer's pantry lists into a chooser dialog. A click on a chooser row stores
 * the chosen id in that same static field and then posts. Network work runs in AsyncTask
 * subclasses that share the activity's fields, and each one shows a progress dialog before its
 * work and dismisses it afterwards.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class My_pantrylist_Product_details extends Activity implements
		SwipeInterface {
	/**
	 * Product id parsed from the "ItemId" extra; used both in the details URL and as ProductID in
	 * the add request.
	 */
	int preitemid;
	int loader;
	Dialog alertDialog;
	private LayoutInflater inflater = null;
	Spacial_price_dialog dialog;
	SpacialPrice_Dialog dialog1;
	SelectPantryList dialogselect;
	private ImageLoader_Product imageLoader;

	private ProgressDialog progressDialog;
	private ProgressDialog progressDialog1;

	TextView productname, dolprice, tuom, tgoods, unitbotom, textqty;
	ImageView profilebtn, productimage, minus, plus, addpantrybtn,
			addspacialpricebtn, addspclpri;
	String productnamestr, dolpricestr, tuomstr, tgoodsstr, unitbotomstr,
			textqtystr, imagestr, description;

	ArrayList<String> codelist = new ArrayList<String>();
	ArrayList<String> desclist = new ArrayList<String>();
	ArrayList<String> pricelist = new ArrayList<String>();
	ArrayList<String> pantrylistname = new ArrayList<String>();
	ArrayList<String> pantry_listid = new ArrayList<String>();

	ListView listmain, listView1;

	String responseText;
	String responseTextnewitem;
	/**
	 * Quantity mirrored in textqty; it starts at 1, the minus button stops at 0 and the plus
	 * button has no upper bound.
	 */
	int qty = 1;

	Context context = this;
	private String custamername, rep_custamername;
	/**
	 * Id of the selected customer from SELECTED_CUSTOMAR, or "0" when the key is missing; it is
	 * parsed to an int when the pantry lists are requested.
	 */
	private String custamerid = "0";
	private String rep_custamerid = "0";
	/**
	 * Pantry id from the "Pantryid" extra; it forms the second path segment of the details URL.
	 */
	int prepantryid;
	private String repcheck,rep_repcheck;
	private String usr_images,rep_usr_image;

	private SharedPreferences pref0,pref1;
	String itemid;
	Context ac;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_pantrylist_product_details);
		ac = this;
		pref1 = getSharedPreferences("LOGINUSER",
				Context.MODE_PRIVATE);
		pref1.edit();
		// Each lookup falls back to "0" when the key is absent, so these fields are never null
		// after onCreate.
		rep_custamername = pref1.getString("Rap_User_name", "0");
		rep_custamerid = pref1.getString("Rap_User_id", "0");
		rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");
		
		pref0 = getSharedPreferences("SELECTED_CUSTOMAR",
				Context.MODE_PRIVATE);
		custamername = pref0.getString("User_name", "0");
		custamerid = pref0.getString("User_id", "0");
		repcheck = pref0.getString("Rapcheck", "0");
		usr_images = pref0.getString("User_Image", "0");

		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		imageLoader = new ImageLoader_Product(ac);

		ActivitySwipeDetector swipe = new ActivitySwipeDetector(this);
		// Let the main layout listen to the swipe touch events
		RelativeLayout swipe_layout = (RelativeLayout) findViewById(R.id.mainlay);
		swipe_layout.setOnTouchListener(swipe);

		Intent inten = getIntent();
		// Both extras must be decimal integer strings; a missing or non-numeric value makes
		// parseInt throw, and onCreate fails.
		prepantryid = Integer.parseInt(inten.getStringExtra("Pantryid"));
		preitemid = Integer.parseInt(inten.getStringExtra("ItemId"));

		// Must come after the two ids are parsed, because the background request builds its URL
		// from them; execute() runs onPreExecute at once, which shows progressDialog1.
		My_pantrylist_Product_details.AsyncTaskForGetItemDetails myWebFetche = new My_pantrylist_Product_details.AsyncTaskForGetItemDetails();
		myWebFetche.execute();

		addpantrybtn = (ImageView) findViewById(R.id.addpantrybtn);
		addspacialpricebtn = (ImageView) findViewById(R.id.addspacialpricebtn);
		// The rep flag from Login_Screen decides which action is offered: reps see only the
		// special-price button, everyone else only add-to-pantry. INVISIBLE keeps the hidden
		// button's space in the layout, while GONE removes it.
		if (Login_Screen.rapcheck == true) {
			addspacialpricebtn.setVisibility(View.VISIBLE);
			addpantrybtn.setVisibility(View.GONE);

		} else {
			addspacialpricebtn.setVisibility(View.INVISIBLE);
			addpantrybtn.setVisibility(View.VISIBLE);
		}

		addpantrybtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Reads the quantity back from the label, which the minus and plus buttons keep in
				// step with qty; a value of zero shows an alert and sends nothing.
				if(Integer.parseInt(String.valueOf(textqty.getText()))==0)
				{
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							context);

					// set title
					alertDialogBuilder.setTitle("Oops!");

					// set dialog message
					alertDialogBuilder
							.setMessage(
									"Please enter quantity it should be more then one")
							.setCancelable(false)
							.setPositiveButton("Dismiss",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											// alertDialog is assigned below before the dialog is
											// shown, so it is set by the time this button can be
											// pressed.
											alertDialog.dismiss();
										}
									});

					// create alert dialog
					alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();
				}
				else
					
				if (Place_Order.panlistidcheck == true) {
					My_pantrylist_Product_details.AsyncTaskForAddnewItem myWebFetch = new My_pantrylist_Product_details.AsyncTaskForAddnewItem();
					myWebFetch.execute();

				} else {

					// Cleared so that a second tap does not append the fetched lists again after
					// the earlier results.
					pantrylistname.clear();
					pantry_listid.clear();

					My_pantrylist_Product_details.AsyncTaskForGetCategories myWebFetch = new My_pantrylist_Product_details.AsyncTaskForGetCategories();
					myWebFetch.execute();

					// The chooser opens right after execute() on the main thread, so listView1 is
					// assigned before onPostExecute, which also runs on the main thread and sets
					// its adapter.
					My_pantrylist_Product_details.this
							.openTheThemedDialogSelectPantryList();

				}
			}
		});
		System.out.println("imageeeeeee  item detail      " + imagestr);

		description = inten.getStringExtra("Description");

		productname = (TextView) findViewById(R.id.productname);
		dolprice = (TextView) findViewById(R.id.dolprice);
		tuom = (TextView) findViewById(R.id.tuom);
		tgoods = (TextView) findViewById(R.id.tgoods);
		unitbotom = (TextView) findViewById(R.id.unitbotom);
		textqty = (TextView) findViewById(R.id.textqty);
		productimage = (ImageView) findViewById(R.id.imageView1);

		
		
		minus = (ImageView) findViewById(R.id.minus);
		plus = (ImageView) findViewById(R.id.plus);
		addspclpri = (ImageView) findViewById(R.id.addspacialpricebtn);
		addspclpri.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				My_pantrylist_Product_details.this.openTheThemedDialog();

			}
		});

		minus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The guard keeps qty at 0 or above: at 1 a tap gives 0, and at 0 it stays 0.
				if (qty > 0) {
					qty--;
				}
				textqty.setText(String.valueOf(qty));
			}
		});
		plus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				qty++;
				textqty.setText(String.valueOf(qty));

			}
		});
		listmain = (ListView) findViewById(R.id.listView1);
		// Each row takes its values from codelist, desclist and pricelist at the same index.
		listmain.setAdapter(new ImageAdapter(ac));

	}

	// --------------------- SpacialPrice_Dialog ---------------------------

	void openTheThemedDialog() {
		// Two-step special-price flow: the first dialog's image opens the second dialog before
		// dismissing itself. Any exception while building either dialog is caught, and then no
		// dialog appears.
		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialog = new Spacial_price_dialog(
					My_pantrylist_Product_details.this,
					R.style.MyThemedDialog);
			dialog.setTitle("Here's my title");

			ImageView ok = (ImageView) dialog.findViewById(R.id.imageView1);
			ok.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					My_pantrylist_Product_details.this
							.openTheThemedDialogSpacialprice();
					dialog.dismiss();
				}
			});

			dialog.show();
		} catch (Exception e1) {
		}
	}

	void openTheThemedDialogSpacialprice() {
		// Both buttons of this dialog only dismiss it; nothing is sent or stored.
		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialog1 = new SpacialPrice_Dialog(
					My_pantrylist_Product_details.this,
					R.style.MyThemedDialog);
			dialog1.setTitle("Here's my title");

			ImageView thisorderonlybt = (ImageView) dialog1
					.findViewById(R.id.thisorderonlybt);
			ImageView apply = (ImageView) dialog1.findViewById(R.id.apply);

			thisorderonlybt.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog1.dismiss();

				}
			});

			apply.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog1.dismiss();
				}
			});

			dialog1.show();
		} catch (Exception e1) {
		}
	}

	// end dialog

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
	}

	public void showProgressBar() {

		// Used by the add and image tasks and dismissed in their onPostExecute; progressDialog1
		// serves the details and pantry-list tasks, so the two kinds of task keep separate fields.
		progressDialog = new ProgressDialog(ac);
		progressDialog.setIcon(R.drawable.logosm);
		progressDialog.setTitle(" ");
		progressDialog.setMessage("Processing Please wait.");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}

	public void showProgressBar1() {

		progressDialog1 = new ProgressDialog(ac);
		progressDialog1.setIcon(R.drawable.logosm);
		progressDialog1.setTitle(" ");
		progressDialog1.setMessage("Processing Please wait.");
		progressDialog1.setCancelable(false);
		progressDialog1.setIndeterminate(true);
		progressDialog1.show();
	}

	void openTheThemedDialogSelectPantryList() {
		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			dialogselect = new SelectPantryList(
					My_pantrylist_Product_details.this,
					R.style.MyThemedDialog);
			dialogselect.setTitle("Here's my title");

			// The list view is looked up inside the dialog's own layout; AsyncTaskForGetCategories
			// fills it once the lists arrive.
			listView1 = (ListView) dialogselect.findViewById(R.id.listView1);
			dialogselect.show();
		} catch (Exception e) {
		}
	}

	// ######################### Get item details method

	public String executeHttpPostForGets() throws Exception {

		// Example: item 12 in pantry 3 requests .../GetProductDetailsById/12/3. On any failure the
		// stack trace is printed, and the method returns whatever responseTextnewitem held before,
		// which is null if no earlier call succeeded.
		try {
			HttpClient client = new DefaultHttpClient();
			String url = "http://192.168.1.46:6062/FTWebServices/FTWebServices.svc/GetProductDetailsById/"
					+ preitemid + "/" + prepantryid;

			System.out.println(url);

			HttpGet request = new HttpGet(url);
			HttpResponse response = client.execute(request);
			HttpEntity entity1 = response.getEntity();

			responseTextnewitem = EntityUtils.toString(entity1);

			System.out.println("item  detail _Recive------>      "
					+ responseTextnewitem);
		} catch (Exception e) {

			e.printStackTrace();
		}
		return responseTextnewitem;
	}

	// ######################### add item Method

	class AsyncTaskForAddnewItem extends AsyncTask<Void, Void, Void> {

		/**
		 * Set only in the catch of doInBackground and read in onPostExecute, which runs after it,
		 * to decide whether to show the error toast.
		 */
		boolean failed;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			showProgressBar();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {

				// Builds a body such as {"ID":0,"PantryListID":5,"ProductID":12,"Quantity":3} for
				// pantry id "5", item 12 and a label showing 3. The pantry id comes from the
				// static field, set either earlier or by a chooser row click.
				JSONObject object = new JSONObject();

				object.put("ID", 0);
				object.put("PantryListID",
						Integer.parseInt(My_pantrylist_details.pantry_id));
				object.put("ProductID", preitemid);
				object.put("Quantity",
						Integer.parseInt(String.valueOf(textqty.getText())));

				String str = object.toString();
				System.out.println("Array to put new item   " + str);

				// The method name must be placed in the shared static field before
				// executeHttpPostFor, which uses it; the reply is then read from
				// PostMethodClass.responseText.
				PostMethodClass.methodname = "AddPantryListItems";
				PostMethodClass.executeHttpPostFor(str);
			

				System.out.println("recive add item    "
						+ PostMethodClass.responseText);
				// Reached only when nothing above threw. On any exception the activity stays open
				// and a message is shown.
				finish();
			} catch (Exception e2) {
				e2.printStackTrace();
				failed = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			progressDialog.dismiss();
			if (failed) {
				Toast.makeText(ac, "Could not add the item. Please try again.",
						Toast.LENGTH_SHORT).show();
			}

		}
	}

	// ########ASYNCTASK GET ITEM DETAILS
	class AsyncTaskForGetItemDetails extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			showProgressBar1();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {

				executeHttpPostForGets();

				System.out.println("recive------->    " + responseTextnewitem);

			} catch (Exception e2) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			progressDialog1.dismiss();

		}
	}

	// ########ASYNCTASK GET CATEGORY
	class AsyncTaskForGetCategories extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			showProgressBar1();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {

				// The customer id and the method name go into static fields of GetMethodByIdClass
				// before the call. A non-numeric id throws here, the catch swallows it, and
				// responseText keeps its previous value.
				GetMethodByIdClass.custid = Integer.parseInt(custamerid);
				GetMethodByIdClass.methodname = "GetCustomerPantryList/";
				GetMethodByIdClass.executeHttpPostForGet();

				responseText = GetMethodByIdClass.responseText;
				System.out.println("recive------->    " + responseText);

			} catch (Exception e2) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			JSONArray categoryarray;
			try {

				// Each element supplies a name and an ID at the same index in pantrylistname and
				// pantry_listid. A null or non-array response lands in the catch and leaves both
				// lists as they were cleared.
				categoryarray = new JSONArray(responseText);

				for (int i = 0; i < categoryarray.length(); i++) {
					JSONObject jsonobj = categoryarray.getJSONObject(i);
					pantrylistname.add(jsonobj.getString("PantryListName"));
					pantry_listid.add(jsonobj.getString("ID"));

				}

			} catch (Exception e2) {
			}

			// This runs outside the try, so the chooser is refreshed and the progress dialog
			// dismissed even when parsing failed, showing no rows in that case.
			listView1.setAdapter(new ImageAdapterSelectCategory(ac));

			progressDialog1.dismiss();

		}
	}

	// Async task for img
	class AsyncTaskForImage extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			showProgressBar();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {

				imageLoader.DisplayImage(imagestr, productimage);

			} catch (Exception e) {
				try {
					System.out.println("sam exception      " + e);
				} catch (Exception e1) {
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			progressDialog.dismiss();

		}
	}

	// ############################ Adapter

	public class ImageAdapter extends BaseAdapter {
		public ImageAdapter(Context c) {

		}

		/**
		 * The row count follows codelist alone; desclist and pricelist must hold at least as many
		 * entries, or getView throws IndexOutOfBoundsException.
		 */
		public int getCount() {
			return codelist.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		class ViewHolder {

			View view;
			int postion;
			ImageView close;
			TextView code, desc, qty;
		};

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;

			vh.view = convertView;

			// A new row is inflated on every call rather than reusing convertView, and the holder
			// is built fresh each time without being attached to the view.
			convertView = (View) inflater.inflate(R.layout.item_detailrow, null);

			vh.code = (TextView) convertView.findViewById(R.id.code);
			vh.desc = (TextView) convertView.findViewById(R.id.desc);
			vh.qty = (TextView) convertView.findViewById(R.id.qty);
			vh.code.setText(codelist.get(position));
			vh.desc.setText(desclist.get(position));
			vh.qty.setText(pricelist.get(position));

			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {

				}
			});

			return convertView;
		}
	}

	// ########adapter to Show categorylist
	public class ImageAdapterSelectCategory extends BaseAdapter {
		public ImageAdapterSelectCategory(Context c) {

		}

		public int getCount() {
			// One row per pantry list name; the id for each row sits at the same index in
			// pantry_listid.
			return pantrylistname.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		class ViewHolder {

			View view;
			int postion;
			TextView textname;
		};

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;

			vh.view = convertView;
			convertView = (View) inflater.inflate(R.layout.list_row_pantrylist,
					null);

			vh.textname = (TextView) convertView.findViewById(R.id.textView1);
			vh.textname.setText(pantrylistname.get(position));

			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// Stores the chosen id in the static field that AsyncTaskForAddnewItem reads,
					// so it has to be set before that task starts.
					My_pantrylist_details.pantry_id = pantry_listid
							.get(vh.postion).toString();
					System.out.println("pantrylistid     "
							+ pantry_listid.get(vh.postion).toString());

					dialogselect.dismiss();

					My_pantrylist_Product_details.AsyncTaskForAddnewItem myWebFetch = new My_pantrylist_Product_details.AsyncTaskForAddnewItem();
					myWebFetch.execute();
				}
			});

			return convertView;
		}
	}

	@Override
	public void right2left(View v) {
	}

	@Override
	public void left2right(View v) {
		// A left-to-right swipe acts like the back button, with the same transition as
		// onBackPressed; the other swipe directions do nothing.
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);

	}

	@Override
	public void top2bottom(View v) {

	}

	@Override
	public void bottom2top(View v) {

	}

}
