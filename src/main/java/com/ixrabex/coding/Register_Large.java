/*
 * Runs a customer sign-up screen: it loads countries into one spinner, loads the states of the
 * picked country into a second spinner, lets the user attach a photo from the camera or gallery,
 * validates the form and posts it as JSON to the signup endpoint. Network work runs in AsyncTasks:
 * doInBackground fetches the data, and onPostExecute fills the spinners or shows dialogs on the UI
 * thread. The country and state data are parallel name and id lists indexed by spinner position,
 * and choosing a country clears the state lists before new ones are fetched. The photo is stored
 * in the image field, which the signup task encodes as Base64. A signup reply containing the
 * character 0 counts as success and finishes the activity.
 */
package com.ixrabex.coding;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldator.ActivitySwipeDetector;
import com.beldator.CameraDialog;
import com.beldator.GetMethodByIdClass;
import com.beldator.GetMethodClass;
import com.beldator.R;
import com.beldator.SwipeInterface;
import com.beldator.Url_class;
import net.iharder.Base64;
import com.photo.BitmapProcessor;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements SwipeInterface so the ActivitySwipeDetector attached to the root layout can call back
 * into the activity.
 */
public class Register_Large extends Activity implements SwipeInterface {

	Activity ac;
	TextView header, textHed, textName, textEmail, textHedsec, textAcc,
			textAddress, textaddress1, textSubrub, textPostcode, password,
			confirmpass, city;
	EditText editName, editEmail, editAcc, editaddress, editaddress1,
			editSubrub, editPostcode, edpassword, edconfirmpass, edcity,
			editcontectno;
	Typeface mtype;
	ImageView button1, userimage;
	AlertDialog alertDialog;
	String cuntryresponce, stateresponce;
	private SharedPreferences pref0;
	private SharedPreferences pref;
	private SharedPreferences pref1;

	private String custamername, custamerid = "0", usr_images, deviceid, androidid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_screen_large);

		ac = this;

		// Reads the Rap_User_* values and Rap_Rapcheck from the LOGINUSER preferences, with "0" as
		// the default for each missing key.
		pref1 = getSharedPreferences("LOGINUSER", Context.MODE_PRIVATE);
		pref1.edit();
		rep_custamername = pref1.getString("Rap_User_name", "0");
		rep_custamerid = pref1.getString("Rap_User_id", "0");
		rep_repcheck = pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image = pref1.getString("Rap_User_Image", "0");

		// The selected customer's values come from a second preferences file, again with "0" as
		// the default for each missing key.
		pref0 = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE);
		custamername = pref0.getString("User_name", "0");
		custamerid = pref0.getString("User_id", "0");
		repcheck = pref0.getString("Rapcheck", "0");
		usr_images = pref0.getString("User_Image", "0");

		// Starts the country fetch at once; its onPostExecute fills spinner_cuntry, and that in
		// turn drives the first state fetch.
		AsyncTaskForGetCuntorys myWebFetch = new AsyncTaskForGetCuntorys();
		myWebFetch.execute();

		ActivitySwipeDetector swipe = new ActivitySwipeDetector(this);
		RelativeLayout swipe_layout = (RelativeLayout) findViewById(R.id.mainlay);
		swipe_layout.setOnTouchListener(swipe);
		// Uses the same slide animations here that onBackPressed and left2right use on exit.
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		mtype = Typeface.createFromAsset(getAssets(), "font/Roboto-Regular.ttf");
		// android id
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		androidid = Settings.Secure.getString(
				getContentResolver(), Settings.Secure.ANDROID_ID);
		deviceid = tm.getDeviceId();

		System.out.println(androidid + "   Android id--------------- Device id         " + deviceid);

		header = (TextView) findViewById(R.id.header);
		textHed = (TextView) findViewById(R.id.textHed);
		textName = (TextView) findViewById(R.id.textName);
		textEmail = (TextView) findViewById(R.id.textEmail);
		textHedsec = (TextView) findViewById(R.id.textHedsec);
		textAcc = (TextView) findViewById(R.id.textAcc);
		textAddress = (TextView) findViewById(R.id.textAddress);
		textaddress1 = (TextView) findViewById(R.id.textaddress1);
		textSubrub = (TextView) findViewById(R.id.textSubrub);
		textPostcode = (TextView) findViewById(R.id.textPostcode);
		password = (TextView) findViewById(R.id.textpassword);
		confirmpass = (TextView) findViewById(R.id.textpasswordconf);
		city = (TextView) findViewById(R.id.textCity);

		userimage = (ImageView) findViewById(R.id.userimage);

		editName = (EditText) findViewById(R.id.editName);
		editEmail = (EditText) findViewById(R.id.editEmail);
		editAcc = (EditText) findViewById(R.id.editAcc);
		editaddress = (EditText) findViewById(R.id.editaddress);
		editaddress1 = (EditText) findViewById(R.id.editaddress1);
		editSubrub = (EditText) findViewById(R.id.editSubrub);
		editPostcode = (EditText) findViewById(R.id.editPostcode);
		edpassword = (EditText) findViewById(R.id.editpassword);
		edconfirmpass = (EditText) findViewById(R.id.editpasswordconf);
		edcity = (EditText) findViewById(R.id.editcity);
		editcontectno = (EditText) findViewById(R.id.editcontectno);

		spinner1 = (Spinner) findViewById(R.id.spinner1);
		spinner_cuntry = (Spinner) findViewById(R.id.spinner_cuntry);

		// Position pos indexes country_idlist, which the country task builds in step with
		// cuntrylist, so pos 2 sends the third CountryID. The state lists are cleared first so the
		// new fetch appends to empty lists rather than after the previous country's states.
		spinner_cuntry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				state_id.clear();
				state_name.clear();
				cuntry_str = country_idlist.get(pos) + "";
				AsyncTaskForGetStates myWebFetch = new AsyncTaskForGetStates();
				myWebFetch.execute();

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				// Position 0 is treated as no choice: StateName goes out empty and StateId as "0".
				// Any other position takes the name and id at that index, so pos 3 sends the
				// fourth state the server returned.
				if (pos > 0) {
					state_name_str = state_name.get(pos) + "";
					state_id_str = state_id.get(pos) + "";
				} else {
					state_name_str = "";
					state_id_str = "0";
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		button1 = (ImageView) findViewById(R.id.button1);

		userimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openTheThemedDialogCamera();
			}
		});

		// Checks run in a fixed order and stop at the first failure, each with its own dialog:
		// name, email present, email format, contact number, password, confirmation, then the
		// password match, and only then the connection check before signup starts. A field passes
		// an empty test as soon as it holds any character, including a space.
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (editName.getText().toString().matches("")) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle("Oops!");
					alertDialogBuilder.setMessage("You missed  name.").setCancelable(false).setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									alertDialog.dismiss();
								}
							});

					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				} else if (editEmail.getText().toString().matches("")) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle("Oops!");
					alertDialogBuilder.setMessage("You missed the email.").setCancelable(false).setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									alertDialog.dismiss();
								}
							});

					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				} else if (!editEmail.getText().toString().matches(emailPattern)
						&& !editEmail.getText().toString().matches(emailPattern1)) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle("Please enter valied email address");
					// set dialog message
					alertDialogBuilder.setMessage("Click ok to exit!").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									alertDialog.dismiss();
									edpassword.setText("");
									edconfirmpass.setText("");
								}
							});

					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				} else if (editcontectno.getText().toString().matches("")) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle("Oops!");
					alertDialogBuilder.setMessage("You missed the contect number.").setCancelable(false).setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									alertDialog.dismiss();
								}
							});

					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				} else if (edpassword.getText().toString().matches("")) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle("Oops!");
					alertDialogBuilder.setMessage("You missed the password.").setCancelable(false).setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									alertDialog.dismiss();
								}
							});

					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				} else if (edconfirmpass.getText().toString().matches("")) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle("Oops!");
					alertDialogBuilder.setMessage("You missed the password.").setCancelable(false).setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									alertDialog.dismiss();
								}
							});

					alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}

				else if (edpassword.getText().toString().equals(edconfirmpass.getText().toString())) {

					// internet checking

					if (isInternetOn()) {
						// Launched only after every field check passes and a mobile or Wi-Fi
						// network reports connected or connecting.
						AsyncTaskForSignup myWebFetch = new AsyncTaskForSignup();
						myWebFetch.execute();

					} else {
						// show error
						// internet error message
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
						alertDialogBuilder.setTitle("Oops!");
						alertDialogBuilder.setMessage("Please check internet connection").setCancelable(false).setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										alertDialog.dismiss();
									}
								});

						alertDialog = alertDialogBuilder.create();
						alertDialog.show();
					}
				} else {

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							context);

					// set title
					alertDialogBuilder.setTitle("Password mismatch");

					// set dialog message
					alertDialogBuilder.setMessage("Click ok to exit!")
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											alertDialog.dismiss();
											// Both boxes are emptied so the user retypes the pair
											// from scratch.
											edpassword.setText("");
											edconfirmpass.setText("");
										}
									});

					// create alert dialog
					alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();
				}
			}
		});

	}

	@Override
	public void onBackPressed() {
		// The animation is set after super.onBackPressed so that it applies to the exit this call
		// starts.
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
	}

	/**
	 * Used only by the country fetch. The state fetch and signup use progressDialog1, so the two
	 * dialogs are shown and dismissed separately.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Each call builds a fresh dialog and overwrites progressDialog1, so later dismiss calls reach
	 * only the most recently shown one.
	 */
	public void showProgressBar1()
	{
		progressDialog1 = new ProgressDialog(ac);
		progressDialog1.setTitle("Processing...");
		progressDialog1.setMessage("Please wait.");
		progressDialog1.setCancelable(false);
		progressDialog1.setIndeterminate(true);
		progressDialog1.show();
	}

	public void showProgressBar() {
		progressDialog = new ProgressDialog(ac);

		progressDialog.setTitle("Processing...");
		progressDialog.setMessage("Please wait.");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}

	/**
	 * Shared by both HTTP helpers and never reset. After a failed request, a helper returns
	 * whatever an earlier request left here, or null if no request has succeeded.
	 */
	String responseText;

	/**
	 * Sends the JSON text as the POST body to Url_class.URL followed by signup, labelled as
	 * form-urlencoded, and reads the whole reply as a string. Exceptions are printed and swallowed
	 * rather than passed to the caller.
	 */
	public String executeHttpPostForSignup(String jason) throws Exception {

		try {
			HttpClient client = new DefaultHttpClient();
			String postURL = Url_class.URL + "signup";
			System.out.println(postURL);
			HttpPost post = new HttpPost(postURL);
			StringEntity params = new StringEntity(jason, "UTF-8");
			params.setContentType("application/x-www-form-urlencoded");

			post.setEntity(params);
			HttpResponse response = client.execute(post);
			HttpEntity HttpEntity = response.getEntity();
			responseText = EntityUtils.toString(HttpEntity);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseText;
	}

	// network service is on or off

	public final boolean isInternetOn() {

		// Returns true when either the mobile or the Wi-Fi network is connected or connecting.
		// Every other case returns false, including both networks being absent, so the
		// DISCONNECTED branch gives the same result as the final return.
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if ((mobile != null && (mobile.getState() == NetworkInfo.State.CONNECTED
				|| mobile.getState() == NetworkInfo.State.CONNECTING))
				|| (wifi != null && (wifi.getState() == NetworkInfo.State.CONNECTING
				|| wifi.getState() == NetworkInfo.State.CONNECTED))) {

			return true;

		} else if ((mobile != null && mobile.getState() == NetworkInfo.State.DISCONNECTED)
				|| (wifi != null && wifi.getState() == NetworkInfo.State.DISCONNECTED)) {

			return false;
		}
		return false;
	}

	/**
	 * Shows progressDialog1, builds and posts the form in the background, then reports the result.
	 * The progress dialog stays up until the user taps the result dialog's button.
	 */
	class AsyncTaskForSignup extends AsyncTask<Void, Void, Void> {

		@Override

		protected void onPreExecute() {

			super.onPreExecute();
			showProgressBar1();

		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Compresses the chosen photo as JPEG at quality 90 and Base64-encodes it. With no
				// photo picked, image is null, compress throws, and BitImage and CustomerImage go
				// out as empty strings. The image name is the typed name plus .png with spaces
				// turned into underscores, so "Blue Cafe" becomes "Blue_Cafe.png".
				ByteArrayOutputStream bao = new ByteArrayOutputStream();
				image.compress(Bitmap.CompressFormat.JPEG, 90, bao);
				byte[] ba = bao.toByteArray();
				ba1 = Base64.encodeBytes(ba);
				imagename = (editName.getText().toString() + ".png").replace(" ", "_");
			} catch (Exception e) {
				ba1 = "";
				imagename = "";
			}

			String jsonArray;
			try {
				JSONObject json = new JSONObject();
				// CompanyId is fixed at 1. StateId and StateName come from the state spinner
				// listener; the other values are read straight from the form fields.
				json.put("CompanyId", 1);
				json.put("ContactName", editAcc.getText().toString());
				json.put("Email", editEmail.getText().toString());
				json.put("CustomerName", editName.getText().toString());
				json.put("Address1", editaddress.getText().toString());
				json.put("Address2", editaddress1.getText().toString());
				json.put("Suburb", editSubrub.getText().toString());
				json.put("StateId", state_id_str);
				json.put("StateName", state_name_str);
				json.put("PostCode", editPostcode.getText().toString());
				json.put("Phone1", editcontectno.getText().toString());
				json.put("LoginPassword", edpassword.getText().toString());
				json.put("City", edcity.getText().toString());
				json.put("BitImage", ba1);
				json.put("CustomerImage", imagename);
				jsonArray = json.toString();
				String message = executeHttpPostForSignup(jsonArray);
				System.out.println("alex responce   " + message);
				// A null reply is stored as an empty string so onPostExecute can call contains on
				// Error. If building the JSON throws, Error keeps its previous value.
				Error = message != null ? message : "";
			} catch (Exception e) {
				System.out.println("alex Exception     responce    " + e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// Success depends only on whether the reply contains the character 0 anywhere. Any
			// other reply, including an empty one from a failed request, shows the
			// already-registered message.
			if (Error.contains("0")) {

				System.out.println("recive    " + Error);

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);

				// set title
				alertDialogBuilder.setTitle("Congratulations!");

				// set dialog message
				alertDialogBuilder
						.setMessage(
								"Acme Supplies is currently reviewing your request and will be in touch shortly. You will receive an email confirming your request which will include all your login details.")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// OK closes the progress dialog and the alert, then
										// finishes the activity.
										progressDialog1.dismiss();
										alertDialog.dismiss();
										finish();
									}
								});

				// create alert dialog
				alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();
			} else {
				// Dismiss closes both dialogs and leaves the form untouched, so the user can
				// change the email and submit again.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);

				// set title
				alertDialogBuilder.setTitle("");

				// set dialog message
				alertDialogBuilder
						.setMessage("Email id already registered with us.")
						.setCancelable(false)
						.setPositiveButton("Dismiss",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										alertDialog.dismiss();
										progressDialog1.dismiss();
									}
								});

				// create alert dialog
				alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();

			}
		}
	}

	/**
	 * Kept as a field so the anonymous listeners and inner task classes can pass the activity to
	 * AlertDialog.Builder.
	 */
	final Context context = this;
	/**
	 * Holds the last signup reply. Starting as an empty string lets the contains check in
	 * onPostExecute run even when no reply has been stored.
	 */
	String Error = "";
	String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
	String emailPattern1 = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+.+[a-z]+";
	String ba1 = "";
	String imagename = "";
	Spinner spinner1, spinner_cuntry;

	private String rep_custamername, rep_custamerid = "0", rep_usr_image, rep_repcheck;

	// ------camera---------

	private static final int IMAGE_PICK = 1;
	/**
	 * The request codes passed to startActivityForResult and matched in onActivityResult: 1 for a
	 * gallery pick and 2 for a camera capture.
	 */
	private static final int IMAGE_CAPTURE = 2;

	CameraDialog camdialog;
	Bitmap targetBitmap;

	/**
	 * Inner Classes
	 */
	class TakePictureListener implements View.OnClickListener {
		// take a picture
		@Override
		public void onClick(View v) {
			// Asks a camera app for a photo. With no output URI set, the result comes back as a
			// small bitmap under the data extra, which imageFromCamera reads.
			Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

			startActivityForResult(i, IMAGE_CAPTURE);
		}

	}

	class ImagePickListener implements View.OnClickListener {
		// Pick images from the device
		@Override
		public void onClick(View v) {
			try {
				// The chooser lets the user pick among gallery apps. Any exception while starting
				// it is swallowed and the camera dialog stays open.
				Intent i = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

				i.setType("image/*");
				startActivityForResult(
						Intent.createChooser(i, "Escolha uma Foto"), IMAGE_PICK);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * The processed photo to upload. It stays null until updateImageView succeeds and is replaced
	 * by each new pick.
	 */
	private Bitmap image;

	void openTheThemedDialogCamera() {
		// A new dialog is built on every tap of the user image. It is kept in camdialog so that
		// updateImageView can close it once a photo is set.
		camdialog = new CameraDialog(this, R.style.MyThemedDialogRinku);

		camdialog.setTitle("Here's my title");

		Button cancel = (Button) camdialog.findViewById(R.id.cancel);
		Button camera = (Button) camdialog.findViewById(R.id.camera);
		Button picgalry = (Button) camdialog.findViewById(R.id.pickgal);

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				camdialog.dismiss();
			}
		});

		camera.setOnClickListener(new TakePictureListener());
		picgalry.setOnClickListener(new ImagePickListener());

		camdialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored, and exceptions from either handler are
		// swallowed, which leaves the previous photo in place.
		if (resultCode == RESULT_OK) {
			try {

				switch (requestCode) {
					case IMAGE_PICK:
						imageFromGallery(resultCode, data);
						break;
					case IMAGE_CAPTURE:

						imageFromCamera(resultCode, data);
						break;
				}
			} catch (Exception e) {

			}
		}
	}

	private void updateImageView(Bitmap newImage) {
		BitmapProcessor bitmapProcessor;
		try {
			// Passes the photo to BitmapProcessor with the arguments 1024, 1024 and 0 and keeps
			// its output as the upload image. If the processor throws, image keeps its earlier
			// value and the camera dialog stays open.
			bitmapProcessor = new BitmapProcessor(newImage, 1024, 1024, 0);
			image = bitmapProcessor.getBitmap();

			userimage.setImageBitmap(image);

			camdialog.dismiss();

		} catch (Exception e) {

		}
	}

	private void imageFromCamera(int resultCode, Intent data) {

		Bundle extras = data.getExtras();

		updateImageView((Bitmap) extras.get("data"));

	}

	private void imageFromGallery(int resultCode, Intent data) {
		try {

			// Looks up the file path of the picked content URI through the MediaStore DATA column,
			// then decodes that file. The cursor is closed in finally even if reading the column
			// throws, and any exception in this method is swallowed.
			Uri selectedImage = data.getData();
			String[] filePathColumn = {MediaStore.Images.Media.DATA};

			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			String filePath;
			try {
				cursor.moveToFirst();

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				filePath = cursor.getString(columnIndex);
			} finally {
				cursor.close();
			}

			Bitmap yourSelectedImage = BitmapFactory.decodeFile(filePath);

			updateImageView(yourSelectedImage);

		} catch (Exception e) {

		}

	}

	// ------------camera------------ end

	private String repcheck;

	// login methode--------------

	public String executeHttpPostForLogin(String jason) throws Exception {
		// Works like executeHttpPostForSignup but posts to the login path, and it writes the same
		// shared responseText field.
		try {
			HttpClient client = new DefaultHttpClient();
			String postURL = Url_class.URL + "login";
			System.out.println(postURL);
			HttpPost post = new HttpPost(postURL);
			StringEntity params = new StringEntity(jason, "UTF-8");
			params.setContentType("application/x-www-form-urlencoded");

			post.setEntity(params);
			HttpResponse response = client.execute(post);
			HttpEntity HttpEntity = response.getEntity();
			responseText = EntityUtils.toString(HttpEntity);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseText;
	}

	@Override
	public void right2left(View v) {

	}

	@Override
	public void left2right(View v) {
		// A left-to-right swipe behaves like the back key, with the same exit animation; the other
		// three swipe callbacks do nothing.
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
	}

	@Override
	public void bottom2top(View v) {

	}

	@Override
	public void top2bottom(View v) {

	}

	private ProgressDialog progressDialog1;
	private boolean rapcheck = false;

	class AsyncTaskForGetCuntorys extends AsyncTask<Void, Void, Void> {

		@Override

		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar();

		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				// The request is set up by assigning the static GetMethodClass.methodname before
				// calling executeHttpPostForGets, and the reply is read from the static
				// responseText afterwards, so these three lines must run in this order.
				GetMethodClass.methodname = "GetCountries";
				GetMethodClass.executeHttpPostForGets();
				cuntryresponce = GetMethodClass.responseText;
			} catch (Exception e) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			System.out.println("Recive   cuntry   " + cuntryresponce);
			try {
				System.out.println("responseText     " + responseText);
				// Expects an object whose GetCountriesResult array holds CountryName and CountryID
				// entries. Each value is appended to its own list at the same index, which the
				// country listener relies on. A null or malformed reply throws here and brings up
				// the error dialog.
				JSONObject jobj = new JSONObject(cuntryresponce);
				JSONArray specials = jobj.getJSONArray("GetCountriesResult");
				for (int i = 0; i < specials.length(); i++) {
					JSONObject branch = specials.getJSONObject(i);

					cuntrylist.add(branch.getString("CountryName"));
					country_idlist.add(branch.getString("CountryID"));
				}

			} catch (Exception e) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
				alertDialogBuilder.setTitle("Oops!");
				alertDialogBuilder.setMessage("Could not load countries. Please check internet connection.").setCancelable(false).setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								alertDialog.dismiss();
							}
						});

				alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}

			// The adapter is set and the progress dialog is dismissed even after a failure, so the
			// dialog does not stay up. With a filled list, the spinner selects its first country
			// and so starts the first state fetch.
			ArrayAdapter<String> career_cuntry = new ArrayAdapter<String>(getApplicationContext(),
					R.layout.spinner_row, cuntrylist);
			career_cuntry.setDropDownViewResource(R.layout.spinner_registertext);
			spinner_cuntry.setAdapter(career_cuntry);

			progressDialog.dismiss();
		}
	}

	/**
	 * Parallel lists: a name at an index belongs with the id at the same index in the matching id
	 * list. The adapters wrap these lists directly.
	 */
	private ArrayList<String> state_name = new ArrayList<String>();
	private ArrayList<String> state_id = new ArrayList<String>();
	private ArrayList<String> cuntrylist = new ArrayList<String>();
	private ArrayList<String> country_idlist = new ArrayList<String>();
	/**
	 * cuntry_str holds the chosen country id as text for the state fetch. The state strings stay
	 * null until the state spinner first reports a selection.
	 */
	String cuntry_str, state_id_str, state_name_str;

	class AsyncTaskForGetStates extends AsyncTask<Void, Void, Void> {

		@Override

		protected void onPreExecute() {
			super.onPreExecute();
			showProgressBar1();

		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				// Both responses are reset first so that a failed fetch cannot leave the previous
				// country's states to be parsed again.
				stateresponce = null;
				GetMethodByIdClass.methodname = "getCountryStates/";
				// cuntry_str must parse as an int. If it does not, the exception is caught and
				// stateresponce stays null, so onPostExecute finds no states.
				GetMethodByIdClass.custid = Integer.parseInt(cuntry_str);
				GetMethodByIdClass.responseText = null;
				GetMethodByIdClass.executeHttpPostForGet();
				stateresponce = GetMethodByIdClass.responseText;
			} catch (Exception e) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				System.out.println("responseText     " + stateresponce);

				// Parses GetCountryStatesResult into the state lists that the country listener
				// cleared. A null or malformed reply throws and is swallowed, which leaves the
				// state list empty.
				JSONObject jobj = new JSONObject(stateresponce);
				JSONArray specials = jobj
						.getJSONArray("GetCountryStatesResult");
				for (int i = 0; i < specials.length(); i++) {
					JSONObject branch = specials.getJSONObject(i);

					state_name.add(branch.getString("StateName"));
					state_id.add(branch.getString("StateID"));
				}

			} catch (Exception e) {

			}

			// A new adapter is set on each fetch so the state spinner shows the lists as refilled
			// for the current country. progressDialog1, shown in onPreExecute, is then closed.
			ArrayAdapter<String> career_city = new ArrayAdapter<String>(
					getApplicationContext(), R.layout.spinner_row, state_name);
			career_city
					.setDropDownViewResource(R.layout.spinner_registertext);
			spinner1.setAdapter(career_city);

			progressDialog1.dismiss();
		}
	}

}
