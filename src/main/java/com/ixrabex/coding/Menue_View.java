/*
 * Main menu screen for a selected customer. It reads the logged-in rep's data and the selected
 * customer's data from two SharedPreferences stores, shows name, photo and account status, and
 * sends each button to another screen, finishing itself on the way. The product and pantry buttons
 * first need an order date: unless GlobalClassForThisApp.OrderdateCheck is already true, they
 * record the target in date_direc and open a calendar built by dateView. The calendar listener
 * rejects the weekdays set by permitedDays and stores the picked day in the static date_for_order.
 * On continue it shows a confirm dialog whose yes button sets OrderdateCheck and opens the
 * recorded target.
 */
package com.ixrabex.coding;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldator.GlobalClassForThisApp;
import com.beldator.ImageLoader;
import com.beldator.NotAllowd;
import com.beldator.R;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.ExtendedCaldroidFragment;
import com.roomorama.caldroid.ExtendedCaldroidListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Menue_View  extends FragmentActivity
{
	/**
	 * Destination chosen before the calendar opened; the confirm dialog's yes button compares it
	 * with "pntrylist", "orderbyhistry" and "viewproduct".
	 */
	String date_direc;
	Button  placeorder,viewproduct,latestspsl,orderbyhistry,pntrylist;
	/**
	 * Chosen order date as MM-dd-yyyy, or empty when none is chosen; being static, it is shared by
	 * every instance of this screen and kept between visits while the process lives.
	 */
	public static  String date_for_order="";
	TextView name,custName,crunt;
	String accountchek;
	ImageView walcomuser,mypantrylist,neworder;
	AlertDialog alertDialog;
	boolean plschk = false;
	private String custamerid ="0";
	private String rep_custamerid ="0";
	RelativeLayout submenuplaceorder;
	NotAllowd not_allowd;
	ImageView butslidemenu;
	private String usr_imagee;
	RelativeLayout mainlay;
	ImageLoader imageLoader;
	private String repcheck,rep_repcheck;
	private String custamername;
	final Context context = this;
	String noticeordercutoffyear;
	String noticeordercutoffdate;
	Activity ac;
	private Date_dialog dialog1;
	ExtendedCaldroidFragment caldroidFragment;
	private String dayspermitted;
	/**
	 * Date.getDay() values (0 = Sunday to 6 = Saturday) of the days the calendar rejects; getDay
	 * never returns 10, so a field left at 10 never matches, and permitedDays overwrites them.
	 */
	int mon=10;
	int tue=10;
	int wed=10;
	int thu=10;
	int fri=10;
	int sat=10;
	int sun=10;
	private String rep_usr_image;
	private String usr_images;
	private String rep_custamername;
	private SharedPreferences pref0;
	private SharedPreferences pref1;
	String day_str,month_str;
	String day,month;

	@Override	
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menue_view);
		overridePendingTransition(R.anim.leftin,
				R.anim.right_to_left);

		// LOGINUSER holds the rep's own data and the order cut-off day and year; "0" is returned
		// for any key not yet stored.
		pref1 = getSharedPreferences("LOGINUSER", Context.MODE_PRIVATE); 

		rep_custamername =pref1 .getString("Rap_User_name", "0");
		rep_custamerid =pref1 .getString("Rap_User_id", "0");		
		rep_repcheck =pref1 .getString("Rap_Rapcheck", "0");	
		rep_usr_image=pref1 .getString("Rap_User_Image", "0");	
		noticeordercutoffdate=pref1 .getString("NoticeOrderCutOffDate", "0");	
		noticeordercutoffyear=pref1 .getString("NoticeOrderCutOffYear", "0");	

		// SELECTED_CUSTOMAR holds the customer currently picked, including the account status text
		// and the day-number list parsed by permitedDays.
		pref0 = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE); 

		custamername =pref0 .getString("User_name", "0");
		custamerid =pref0 .getString("User_id", "0");		
		repcheck =pref0 .getString("Rapcheck", "0");
		accountchek =pref0 .getString("Account_check", "0");		
		usr_images=pref0 .getString("User_Image", "0");	
		dayspermitted=pref0 .getString("Rap_DaysPermitted", "0");	
		
		// Must run after dayspermitted is read above, since it parses that string into the day
		// fields.
		permitedDays();
		submenuplaceorder = (RelativeLayout)findViewById(R.id.submenuplaceorder);

		butslidemenu = (ImageView) findViewById(R.id.butslidemenu);
		placeorder= (Button)findViewById(R.id.placeorder);

		viewproduct= (Button)findViewById(R.id.viewproduct);
		latestspsl= (Button)findViewById(R.id.latestspsl);
		mypantrylist = (ImageView)findViewById(R.id.mypantrylist);

		pntrylist= (Button)findViewById(R.id.pntrylist);
		walcomuser = (ImageView)findViewById(R.id.walcomuser);
		orderbyhistry = (Button)findViewById(R.id.orderbyhistry);
		crunt = (TextView)findViewById(R.id.crunt);
		
		System.out.println("dddddddddd     "+accountchek);
		// Substring match: any status containing the disabled message shows a red "On Hold";
		// everything else, including the default "0", shows a green "Current".
		if(accountchek.contains("Your account is disabled."))
		{
			crunt.setText("On Hold");
			crunt.setTextColor(Color.RED);
		}
		else
		{
			crunt.setText("Current");
			crunt.setTextColor(Color.GREEN);
		}

		neworder =  (ImageView)findViewById(R.id.neworder);
		name = (TextView)findViewById(R.id.name);
		custName = (TextView)findViewById(R.id.custName);
		// The customer name comes from a static field of another screen, not from the preferences
		// read above.
		custName.setText(Search_bycust_Large.appusername);
		ac =this;
		name.setText(rep_custamername);
		walcomuser = (ImageView)findViewById(R.id.walcomuser);

		// Spaces in the image URL are encoded before loading
		try
		{
			// Any exception from these image steps is swallowed, so the menu still opens with the
			// photo view as laid out.
			usr_imagee =usr_images;
			System.out.println("usr_image    "+usr_imagee);
			usr_imagee = usr_imagee.replace(" ", "%20");
			imageLoader=new ImageLoader(ac);
			imageLoader.DisplayImage(usr_imagee,walcomuser);
		}
		catch (Exception e) {
		}
		// Every navigation handler finishes this menu after starting the next screen, so this menu
		// is not kept in the back stack below it.
		latestspsl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intn = new Intent(getApplicationContext(), Spacial_Product_Large.class);
				startActivity(intn);		
				finish();
			}
		});

		placeorder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		walcomuser.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				Intent intn = new Intent(getApplicationContext(), Profile_Page11.class);
				startActivity(intn);	
				finish();
			}
		});

		viewproduct.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// These static flags on other screens are set before either path, so they hold
				// whether the calendar opens or the search screen starts at once.
				Cart_page_large.searchcheck=true;
				Search_PageLarge.searchcheck =false;
				Search_By_Product_Detail_page_Category.customarcheck=true;
				// Once a date has been confirmed in this process the calendar is skipped;
				// otherwise the target is recorded for the confirm dialog and the calendar opens.
				if(GlobalClassForThisApp.OrderdateCheck==false)
				{	date_direc="viewproduct";	
				dateView();}
				else
				{
					Intent intn = new Intent(getApplicationContext(), Search_By_Product_Detail_page_Category.class);
					startActivity(intn);	
					finish();
				}
			}
		});

		orderbyhistry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intn = new Intent(getApplicationContext(), Recent_Order_Large.class);
				startActivity(intn);		
				finish();
				}
		});

		pntrylist.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same date gate as the view-product button, with the pantry list as target.
				if(GlobalClassForThisApp.OrderdateCheck==false)
				{	date_direc="pntrylist";	
				dateView();}
				else
				{
					Intent intn = new Intent(getApplicationContext(), My_pantrylist_large.class);
					startActivity(intn);		
					finish();}
			}
		});
		// The new-order and pantry icons skip the date gate and open their screens directly.
		neworder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intn = new Intent(getApplicationContext(), Search_By_Product_Detail_page_Category.class);
				startActivity(intn);	
				finish();
			}
		});
		mypantrylist.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intn = new Intent(getApplicationContext(), My_pantrylist_large.class);
				startActivity(intn);	
				finish();
			}
		});

		mainlay = (RelativeLayout)findViewById(R.id.mainlay);

		// Only a left swipe does anything, and it acts as the back action; the other directions
		// are empty.
		mainlay.setOnTouchListener(new OnSwipeTouchListener(ac) 
		{	public void onSwipeTop() 
		{}
		public void onSwipeRight() {
		}
		public void onSwipeLeft() {
			onBackPressed();

		}
		public void onSwipeBottom() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			// Every touch on the main layout goes to the swipe detector, and its result tells
			// Android whether the event was consumed.
			return gestureDetector.onTouchEvent(event);
		}
		});

		butslidemenu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();


			}
		});

	}
	@Override
	public void onBackPressed() 
	{
		// The transition is set after super so it replaces the default animation for closing this
		// activity.
		super.onBackPressed();
		overridePendingTransition(R.anim.leftin,
				R.anim.leftout);
	}

	/**
	 * Builds an ExtendedCaldroidFragment and places it in R.id.content. The shown month comes from
	 * date_for_order when one is set, otherwise from today. The earliest selectable date comes
	 * from the stored cut-off day, month name and year. Any exception, such as a cut-off string
	 * with fewer than three words or a non-numeric date part, clears date_for_order; if it happens
	 * before the commit, no calendar is shown.
	 */
	void dateView()
	{
		
		try
		{
			int yeari = 0;
			int monthi=0 ;
			int dayi=0;
			Bundle args = new Bundle();
			System.out.println(date_for_order+"          fggggggg");
			if(date_for_order.isEmpty())
			{
				caldroidFragment = new ExtendedCaldroidFragment();
				Calendar cal = Calendar.getInstance();
				// Calendar.MONTH is 0-based while Caldroid takes 1 to 12, hence the + 1.
				args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
				args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));	
				System.out.println("Axis "+(cal.get(Calendar.MONTH)));
			}
			else
			{
				date_for_order=date_for_order;
				// date_for_order is MM-dd-yyyy, so the parts are month, day and year: "03-09-yyyy"
				// gives monthi 3 and dayi 9.
				String[] datearr = date_for_order.split("-");
				yeari =Integer.parseInt(datearr[2]);
				monthi =Integer.parseInt(datearr[0]);
				dayi=Integer.parseInt(datearr[1]);
				caldroidFragment = new ExtendedCaldroidFragment();
				args.putInt(CaldroidFragment.MONTH, monthi);
				args.putInt(CaldroidFragment.YEAR, yeari);	
			}

			System.out.println("drrrrrr  "+dayi+"-"+monthi+"-"+yeari);
			Date date = new Date();
			Calendar cal = Calendar.getInstance();
			// When date_for_order was empty, dayi, monthi and yeari are still 0 here, and the
			// lenient Calendar rolls day 0 and month -1 into some other date instead of throwing.
			cal.set(Calendar.DAY_OF_MONTH, dayi);
			cal.set(Calendar.MONTH, monthi-1);
			cal.set(Calendar.YEAR, yeari);
			Date date1= cal.getTime();
			System.out.println("caaaaaaaaaaaaaa     "+date1);

			caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue, date1);
			caldroidFragment.refreshView();
			// The raw cut-off string is passed to the fragment under the key "ANDY".
			args.putString("ANDY", noticeordercutoffdate);
			caldroidFragment.setArguments(args);
			
			
			Calendar c = Calendar.getInstance(); 
			System.out.println("Current time => "+c.getTime());
			Date currentDate = new Date(System.currentTimeMillis());

			SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
			String formattedDate = df.format(c.getTime());
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
			String currentDateandTime = sdf.format(c.getTime());
			System.out.println("dev odret    " + currentDateandTime);
			// The cut-off date is stored as "<weekday> <day> <month name>"
			String[] mont_dayString= noticeordercutoffdate.split(" ");
			// Index 1 is the day number and index 2 the English month name; a name outside the
			// list leaves month_str at its previous value, which is null on first use.
			day_str=mont_dayString[1];
			if(mont_dayString[2].matches("January"))
				month_str="01";
			else if(mont_dayString[2].matches("February"))
				month_str="02";
			else if(mont_dayString[2].matches("March"))
				month_str="03";
			else if(mont_dayString[2].matches("April"))
				month_str="04";
			else if(mont_dayString[2].matches("May"))
				month_str="05";
			else if(mont_dayString[2].matches("June"))
				month_str="06";
			else if(mont_dayString[2].matches("July"))
				month_str="07";
			else if(mont_dayString[2].matches("August"))
				month_str="08";
			else if(mont_dayString[2].matches("September"))
				month_str="09";
			else if(mont_dayString[2].matches("October"))
				month_str="10";
			else if(mont_dayString[2].matches("November"))
				month_str="11";
			else if(mont_dayString[2].matches("December"))
				month_str="12";

			// Example: day 9, month March and stored year yyyy give "03/9/yyyy 11:49:00 AM", which
			// the MM/dd/yyyy hh:mm:ss aa pattern below reads.
			String dateString= month_str+"/"+day_str+"/"+noticeordercutoffyear+" 11:49:00 AM";
			System.out.println("dev 0 date   "+dateString);

			if(date_for_order.isEmpty())
			{
				// With no date chosen yet, the cut-off date itself becomes the order date, in the
				// same MM-dd-yyyy form.
				date_for_order=month_str+"-"+day_str+"-"+noticeordercutoffyear;
			}
			System.out.println(date_for_order+"  dev 0 date   "+dateString);
			   
				SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
				Date convertedDate = new Date();
				try {
					// A parse failure is only printed; convertedDate then stays the current time,
					// and that becomes the minimum date.
					convertedDate = dateFormat.parse(dateString);
				} catch (Exception e) {
					e.printStackTrace();
				}
				System.out.println("dev 1 date  "+convertedDate);
				System.out.println(currentDate+"    daaatewww     "+date_for_order);
				caldroidFragment.setMinDate(convertedDate);

		
			// Small screens get side margins around the calendar
			if(getScreenSize()[1]<500)
			{
				FrameLayout mylayout = (FrameLayout) findViewById(R.id.content);
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mylayout
						.getLayoutParams();
				// Margins are raw pixels, applied to the container that receives the calendar.
				params.setMargins(30, 0, 30, 0);
				mylayout.setLayoutParams(params);
			}
		

			FragmentTransaction t = getSupportFragmentManager().beginTransaction();
			// replace swaps out any fragment already in the container, so repeated taps do not
			// stack calendars.
			t.replace(R.id.content, caldroidFragment);
			t.commit();
			
			// The listener is a field of this activity, so its callbacks update date_for_order and
			// open the dialogs defined here.
			caldroidFragment.setCaldroidListener(listener);

		}
		catch(Exception e)
		{
			date_for_order="";
		}

	}



	/**
	 * Returns {width, height} of the default display in pixels; API 13 and later use getSize,
	 * older versions use getWidth and getHeight.
	 */
	public int[] getScreenSize() {
		Point size = new Point();
		WindowManager w = getWindowManager();

		if(Build.VERSION.SDK_INT >= 13){
			w.getDefaultDisplay().getSize(size);
			int measuredWidth = size.x;
			int measuredHeight = size.y;
			return new int[]{measuredWidth,measuredHeight};

		}else{

			Display d = w.getDefaultDisplay(); 
			int measuredWidth = d.getWidth();
			int measuredHeight =d.getHeight();
			return new int[]{measuredWidth,measuredHeight};
		}
	}
	final ExtendedCaldroidListener listener = new ExtendedCaldroidListener() {

		@Override
		public void onSelectDate(Date date, View view) {
			// A day is rejected when its getDay() value equals one of the seven day fields. Only
			// fields set by permitedDays hold 0 to 6, so days whose number appears in the stored
			// list open the not-allowed dialog and all other days are accepted.
			if(date.getDay()==sun  || date.getDay()==mon || date.getDay()==tue || date.getDay()==wed
					|| date.getDay()==thu || date.getDay()==fri 
					|| date.getDay()==sat || date.getDay()==sun)
			{
				openTheThemedDialogNotAllowd();
			}
			else
			{
				// An accepted day is stored as MM-dd-yyyy, replacing any earlier pick, and
				// highlighted in sky blue.
				SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
				String currentDateandTime = sdf.format(date);
				System.out.println("dev odret    " + currentDateandTime);
				date_for_order=currentDateandTime;

				date_for_order=date_for_order;
				caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue, date);
				caldroidFragment.refreshView();

			}
		}

		@Override
		public void onChangeMonth(int month, int year) {
		}

		@Override
		public void onLongClickDate(Date date, View view) {

			LayoutInflater inflater = (LayoutInflater) ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if(view!=null)
			{	
				// A long-pressed cell gets a red border when a view is given.
				view.setBackgroundResource(R.drawable.red_border);	
			}
		}

		@Override
		public void onCaldroidViewCreated() {
		}

		@Override
		public void onCall() {
			try
			{
				// ACTION_CALL dials straight away; if no activity handles it, the exception is
				// ignored.
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:+65 5550 0100"));
				startActivity(callIntent);
			}
			catch (ActivityNotFoundException e)
			{
			}
		}

		@Override
		public void onContinueDismiss() {
			// Removes the fragment in R.id.content, the calendar, before the confirm dialog
			// appears.
			getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.content)).commit();
			System.out.println(""+date_for_order);
			// Without a selected date, today is used
			if(date_for_order.isEmpty())
			{
				Date date = new Date (System.currentTimeMillis());
				Calendar c = Calendar.getInstance(); 
				System.out.println("Current time => "+c.getTime());
				SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
				String formattedDate = df.format(c.getTime());
				date_for_order=String.valueOf(formattedDate);     
				System.out.println(date_for_order+"           rrrrrrrrrrrrrrrrrdate_for_order-new      "+date_for_order);

			}
			String goal = "";
			try
			{
				date_for_order=date_for_order;
				System.out.println("rrrrrrrrrrrrrrrrrdate_for_order-new      "+date_for_order);
				// The order date is published globally before the weekday is worked out, so it is
				// stored even if parsing fails.
				GlobalClassForThisApp.Final_Orderdate=date_for_order;
				SimpleDateFormat inFormat = new SimpleDateFormat("MM-dd-yyyy");
				Date date1=inFormat.parse(date_for_order);
				SimpleDateFormat outFormat = new SimpleDateFormat("EEEE");
				// EEEE gives the full weekday name; on a parse failure goal stays empty and the
				// shown text starts with a space.
				goal = outFormat.format(date1);
				System.out.println("goaleeee    "+goal);
			}
			catch(Exception e)
			{

			}

			String show = "";
			String[] show_date=date_for_order.split("-");
			// The month number picks the English name; a value outside 1 to 12 leaves show empty,
			// and a non-numeric one throws out of this callback.
			switch (Integer.parseInt(show_date[0])) {

			case 1:
				show="January";

				break;
			case 2:
				show="February";

				break;
			case 3:
				show="March";

				break;
			case 4:
				show="April";

				break;
			case 5:
				show="May";

				break;
			case 6:
				show="June";

				break;
			case 7:
				show="July";

				break;
			case 8:
				show="August";

				break;
			case 9:
				show="September";

				break;
			case 10:
				show="October";

				break;
			case 11:
				show="November";

				break;
			case 12:
				show="December";

				break;
			}



			// Example: "03-09-yyyy" falling on a Tuesday yields "Tuesday 09 March"; the day keeps
			// its leading zero.
			String showfinl=goal+" "+show_date[1]+" "+show;
			openTheThemedDialogdate(showfinl);
		}
	};
	// Maps the day numbers 1 (Sunday) to 7 (Saturday) onto Date.getDay() values
	void permitedDays()
	{
		System.out.println("dev daypramited    "+dayspermitted);
		// Brackets are stripped, but each test below is a plain substring check, so "[2, 4]" sets
		// mon=1 and wed=3 and leaves the other days at 10.
		dayspermitted=dayspermitted.replace("[", "");
		dayspermitted=dayspermitted.replace("]", "");

		try
		{
			if (dayspermitted.contains("1")){
				sun=0; }
		}catch (Exception ex) {
		}

		try
		{
			if (dayspermitted.contains("2")){
				mon=1; }
		}catch (Exception ex) {
		}

		try
		{
			if (dayspermitted.contains("3")){ 
				tue=2;}
		}catch (Exception ex) {
		}
		try
		{
			if (dayspermitted.contains("4")){
				wed=3;}
		}catch (Exception ex) {
		}
		try
		{
			if (dayspermitted.contains("5")){
				thu=4;}
		}catch (Exception ex) {
		}
		try
		{
			if (dayspermitted.contains("6")){
				fri=5;}
		}catch (Exception ex) {
		}
		try
		{
			if (dayspermitted.contains("7")){
				sat=6;}
		}catch (Exception ex) {
		}
	}
	
	/**
	 * Shows the themed not-allowed dialog, whose close button only dismisses it; any exception
	 * while building it is swallowed, so a rejected tap may pass with no message.
	 */
	void openTheThemedDialogNotAllowd()
	{
		try
		{
			overridePendingTransition(R.anim.liet_to_right,
					R.anim.right_to_left);
			not_allowd = new NotAllowd(ac, R.style.MyThemedDialogRinku);
			Button texhed = (Button) not_allowd.findViewById(R.id.close);
			texhed.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					not_allowd.dismiss();
				}
			});

			not_allowd.show();
		}
		catch (Exception e) {
		}
	}

	/**
	 * Shows showfinl in a confirm dialog. Yes marks the date as confirmed and opens the screen
	 * named by date_direc, finishing this one; no only closes the dialog and keeps date_for_order
	 * as picked.
	 */
	void openTheThemedDialogdate(String showfinl)
	{
		System.out.println("dev done");
		dialog1 = new Date_dialog(this, R.style.MyThemedDialogRinku);
		dialog1.setTitle("Here's my title");
		TextView texhed = (TextView) dialog1.findViewById(R.id.textView1);
		texhed.setText(showfinl);
		Button yes = (Button) dialog1.findViewById(R.id.button2);
		Button no = (Button) dialog1.findViewById(R.id.button1);
		yes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {


				// Set before navigating, so later product and pantry taps skip the calendar.
				GlobalClassForThisApp.OrderdateCheck=true;
				// matches is a whole-string regex match; for these plain words it acts as an exact
				// comparison.
				if(date_direc.matches("pntrylist"))
				{
					Intent intn = new Intent(getApplicationContext(), My_pantrylist_large.class);
					startActivity(intn);		
					finish();
				}
				else if(date_direc.matches("orderbyhistry"))
				{
					Intent intn = new Intent(getApplicationContext(), Recent_Order_Large.class);
					startActivity(intn);		
					finish();
				}
				else if(date_direc.matches("viewproduct"))
				{
					Intent intn = new Intent(getApplicationContext(), Search_By_Product_Detail_page_Category.class);
					startActivity(intn);	
					finish();
				}
				dialog1.dismiss();
			}
		});

		no.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog1.dismiss();
			}
		});

		dialog1.show();
	}

}
