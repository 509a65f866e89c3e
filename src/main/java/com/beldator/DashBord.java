/*
 * Runs the dashboard for a selected customer. It reads the rep and the customer from two
 * SharedPreferences stores, shows names, account status, photo and cart count, and sends each
 * button to another screen. The pantry-list and product-search buttons first open a calendar
 * through dateView() while GlobalClassForThisApp.OrderdateCheck is false. The calendar listener
 * refuses the weekdays decoded by permitedDays() and, when the calendar is dismissed, asks the
 * user to confirm the date before setting that flag and moving on. The chosen date is kept in the
 * static date_for_order and in GlobalClassForThisApp.Final_Orderdate. AsyncTaskForComments fetches
 * the customer's comments in the background and publishes them to global lists.
 */
package com.beldator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.ExtendedCaldroidFragment;
import com.roomorama.caldroid.ExtendedCaldroidListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements SwipeInterface so the ActivitySwipeDetector attached in onCreate can report swipes;
 * only a left-to-right swipe does anything.
 */
public class DashBord extends  FragmentActivity implements SwipeInterface{
	ImageView imageView1,userimage,product,slidebut,next,img_cart_fragment,preview;
	TextView textwelcome,textname,header,textcustomar,accstatus,call,crunt,custName,txt_cart_quantity;
	ImageButton pntrylist,orderbyhistry,viewproduct,special_product;
	Button placeorder;
	Typeface mtype;
	RelativeLayout cartLayout;
	private SharedPreferences pref;
	private SharedPreferences pref1;
	Activity ac;
	String accountchek;
	ImageLoader imageLoader;
	/**
	 * Static, so it is shared by every instance and readable from other screens; several click
	 * handlers here reset it to false before leaving.
	 */
	static boolean special_products=false;
	AlertDialog  alertDialog;
	String commentsresponseText;
	/**
	 * Selected order date as MM-dd-yyyy text. It stays empty until a date is picked or dateView()
	 * fills it from the cutoff. Because it is static, it keeps its value when this screen is
	 * rebuilt, so the calendar reopens on the last choice.
	 */
	static String date_for_order="";
	/**
	 * Remembers the comment texts already taken, so onPostExecute drops repeats.
	 */
	Set<String> hashset_comment = new HashSet<String>();
	private ProgressDialog progressDialogForcomment;
	 /**
	  * Customer id as text; it defaults to "0" and is parsed to an int for the comments request.
	  */
	 private String custamerid="0";
	private String custamername;
	private String rep_custamerid="0";
	private String rep_custamername;
	private String repcheck;
	private String rep_repcheck;
	 private String usr_image,rep_usr_image;
 	private String noticeordercutoffdate;
 	private String dayspermitted;
 	NotAllowd not_allowd;
 	String noticeordercutoffyear;
 	
	/* date picker */

	String day_str,month_str;
	/**
	 * Recreated on each dateView() call; the listener uses it to highlight picked dates.
	 */
	ExtendedCaldroidFragment caldroidFragment;
     /**
      * Weekday numbers compared with Date.getDay(), which runs from 0 for Sunday to 6 for
      * Saturday. The value 10 means the day is not listed, since getDay() never returns 10;
      * permitedDays() replaces the value of each listed day.
      */
     int mon=10,tue=10,wed=10,thu=10,fri=10,sat=10,sun=10;
     /**
      * Names the screen to open after the date is confirmed; the buttons that call dateView() set
      * it to "pntrylist" or "viewproduct".
      */
     String date_direc;
 	int index=0;
 	final Context context = this;

 	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView (R.layout.dash_bord);
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		mtype = Typeface.createFromAsset(getAssets(), "font/Roboto-Regular.ttf");
		ac= this;
		// LOGINUSER holds the rep and the notice cutoff, and SELECTED_CUSTOMAR holds the customer
		// shown. A missing key reads as "0".
		pref1 = getSharedPreferences("LOGINUSER", MODE_PRIVATE);
		rep_custamername=pref1.getString("Rap_User_name", "0");
		rep_custamerid=pref1.getString("Rap_User_id", "0");
		rep_repcheck=pref1.getString("Rap_Rapcheck", "0");
		rep_usr_image=pref1.getString("Rap_User_Image", "0");
		noticeordercutoffdate=pref1.getString("NoticeOrderCutOffDate", "0");
		noticeordercutoffyear=pref1.getString("NoticeOrderCutOffYear", "0");
		
		pref = getSharedPreferences("SELECTED_CUSTOMAR", MODE_PRIVATE);
		custamername=pref.getString("User_name", "0");
		custamerid=pref.getString("User_id", "0");
		repcheck=pref.getString("Rapcheck", "0");
		accountchek=pref.getString("Account_check", "0");
		usr_image=pref.getString("User_Image", "0");
		// Rap_DaysPermitted comes from the customer store. It must be decoded by permitedDays()
		// before any calendar date is tapped.
		dayspermitted=pref.getString("Rap_DaysPermitted", "0");
		permitedDays();
		cartLayout = (RelativeLayout)findViewById(R.id.cartLayout);
		img_cart_fragment=(ImageView)findViewById(R.id.img_cart_fragment);
		txt_cart_quantity=(TextView)findViewById(R.id.txt_cart_quantity);
		// The badge shows how many item codes the shared cart holds, and the cart strip is hidden
		// when that count is 0. onResume repeats this so the count is fresh after returning from
		// other screens.
		txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));	
		if(GlobalClassForThisApp.cart_list_item_code.size()>=1)
		{
			cartLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			cartLayout.setVisibility(View.GONE);
		}
		cartLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				special_products=false;
				
				Intent intn=new Intent(getApplicationContext(),Checkout_page.class);
				startActivity(intn);
				
				
			}
		});
		call=(TextView)findViewById(R.id.call);
		call.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 try {
		                    Intent callIntent = new Intent(Intent.ACTION_CALL);
		                    // ACTION_CALL places the call without showing the dialer first. If no
		                    // activity handles it, the exception is swallowed and the tap does
		                    // nothing.
		                    callIntent.setData(Uri.parse("tel:+65 5550 0100"));  
		                    startActivity(callIntent);
		                } 
		                catch (ActivityNotFoundException activityException) {
		                    
		                }
			}
		});
		
		imageView1= (ImageView)findViewById(R.id.imageView1);
		imageView1.setScaleType(ImageView.ScaleType.FIT_START);
		ActivitySwipeDetector swipe=new ActivitySwipeDetector(this);
		final RelativeLayout swipe_layout=(RelativeLayout)findViewById(R.id.mainlay);
		// Touches on the main layout go to the swipe detector, which calls back the SwipeInterface
		// methods below.
		swipe_layout.setOnTouchListener(swipe);
		
		placeorder=(Button)findViewById(R.id.placeorder);
		viewproduct=(ImageButton)findViewById(R.id.viewproduct);
		orderbyhistry=(ImageButton)findViewById(R.id.orderbyhistry);
		
		pntrylist=(ImageButton)findViewById(R.id.pntrylist);
		
		userimage=(ImageView)findViewById(R.id.walcomuser);
		textwelcome=(TextView)findViewById(R.id.textwelcome);
		textname=(TextView)findViewById(R.id.textname);
		header=(TextView)findViewById(R.id.texheader);
		textcustomar=(TextView)findViewById(R.id.textcustomar);
		accstatus=(TextView)findViewById(R.id.accstatus);
		custName=(TextView)findViewById(R.id.custName);
		crunt=(TextView)findViewById(R.id.crunt);
		 System.out.println("dddddddddd     "+accountchek ) ;
		// The account text is checked for the disabled message as a substring. Any text containing
		// it shows On Hold; everything else, including the default "0", shows Current.
		if (accountchek.contains("Your account is disabled.")) {
		crunt.setText("On Hold");
		}
		else
		{
			crunt.setText("Current");
		}
		textname.setTypeface(mtype);
		textwelcome.setTypeface(mtype);
		header.setTypeface(mtype);
		textcustomar.setTypeface(mtype);
		accstatus.setTypeface(mtype);
		custName.setTypeface(mtype);
		crunt.setTypeface(mtype);
		try {
			System.out.println("usr_image    "+usr_image ) ;
			  
			// Spaces in the image URL are encoded as %20 before loading, and the try keeps a
			// failure here from stopping setup.
			usr_image=usr_image.replace(" ", "%20");
		
			} catch (Exception e1) {
			}
		
		try {
		imageLoader=new ImageLoader(ac);
    	imageLoader.DisplayImage(usr_image, userimage);
		} catch (Exception e1) {
		}
    	
    	
		// The customer name goes in custName, and the rep name from the login store goes in
		// textname.
		custName.setText(custamername);
		textname.setText(rep_custamername);
		
		pntrylist.setOnClickListener(new View.OnClickListener() {
			
		@Override
			public void onClick(View v) {
				special_products=false;
				date_direc="pntrylist";
				 // The calendar is shown only until an order date has been confirmed; once
				 // OrderdateCheck is true, the pantry list opens directly. date_direc tells
				 // onContinueDismiss where to go after confirmation.
				 if(!GlobalClassForThisApp.OrderdateCheck)
                 {
                	 dateView();
                	 }else{
					Intent intn=new Intent(getApplicationContext(),My_pantrylist.class);	
					startActivity(intn);}
			}
		});
		
		orderbyhistry.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				 Intent intn=new Intent(getApplicationContext(),Recent_Order.class);	
			startActivity(intn);
				
			}
		});
		
		
		userimage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				special_products=false;
				
				 Intent intn=new Intent(getApplicationContext(),Profile_Page.class);	
			startActivity(intn);
				
			}
		});
		
		placeorder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intn=new Intent(getApplicationContext(),Place_Order.class);
				startActivity(intn);
			}
		});
		 special_product = (ImageButton)findViewById(R.id.special_product);
		special_product  .setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intn=new Intent(getApplicationContext(),Special_Products.class);	
				startActivity(intn);

				
			}
		});

		viewproduct.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				special_products=false;
				// The static flags on Search_By_Product and Place_Order are set before product
				// search opens, whether it opens directly or after the date dialog.
				Search_By_Product.searchcheck=true;
				Place_Order.panlistidcheck=false;
				date_direc="viewproduct";
				  if(!GlobalClassForThisApp.OrderdateCheck)
                {
               	 dateView();
               	 }else{
               		 
				
				Intent intn=new Intent(getApplicationContext(),ProductSearchCategory.class);
				startActivity(intn);}
				
			}
		});
		AsyncTaskForComments  myWebFetch_comt = new AsyncTaskForComments();
	      // The comments fetch starts once per creation, after all views and listeners are set up.
	      myWebFetch_comt.execute(new Void[0]);
		
	}

	@Override
	public void onResume() {
		txt_cart_quantity.setText(String.valueOf(GlobalClassForThisApp.cart_list_item_code.size()));
		if(GlobalClassForThisApp.cart_list_item_code.size()>=1)
		{
			cartLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			cartLayout.setVisibility(View.GONE);
		}
		// The cart icon listener is attached here, so it is set again on every resume. Unlike the
		// cartLayout listener, it opens checkout without resetting special_products.
		img_cart_fragment.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				
				Intent intn=new Intent(getApplicationContext(),Checkout_page.class);
				startActivity(intn);
				
				
			}
		});

		super.onResume();
	}
	 /**
	  * Builds an indeterminate dialog the user cannot cancel and stores it in
	  * progressDialogForcomment, so whoever shows it must also dismiss it through that field.
	  */
	 public void showProgressBarFor_comment() {

		 progressDialogForcomment = new ProgressDialog(ac);
		 progressDialogForcomment.setIcon(R.drawable.logosm);
		 progressDialogForcomment.setTitle(" ");
		 progressDialogForcomment.setMessage("Processing Please wait.");
		 progressDialogForcomment.setCancelable(false);
		 progressDialogForcomment.setIndeterminate(true);
		 progressDialogForcomment.show();
	}

	@Override
	public void onBackPressed() {
		
		// matches treats its argument as a regular expression that must cover the whole string, so
		// only the exact text "true" counts. A rep session returns to customer search with the
		// task cleared, so this dashboard is not left underneath. Otherwise the default back
		// behaviour runs.
		if(rep_repcheck.matches("true"))
		{
			
			 Intent intn=new Intent(getApplicationContext(),Search_bycust.class);	
			 intn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intn);
			 finish();
		}
		else
		{
			super.onBackPressed();
		}
		
	}

	
	/**
	 * Loads the selected customer's comments off the main thread and publishes them to
	 * GlobalClassForThisApp on the main thread.
	 */
	class AsyncTaskForComments extends AsyncTask<Void, Void, Void> {


	     protected void onPreExecute() {
	      super.onPreExecute();
	     
	     }



	     protected Void doInBackground(Void... arg0) {
	    try {
	    	
	    	// GetMethodByIdClass is driven through static fields. The method name and id must be
	    	// set before executeHttpPostForGet(), and the reply is read from responseText right
	    	// after. A non-numeric custamerid throws here and is swallowed, which leaves
	    	// commentsresponseText null.
	    	GetMethodByIdClass.methodname="GetCustomerComments"+"/";
	    	GetMethodByIdClass.custid=Integer.parseInt(custamerid);
	    	GetMethodByIdClass.executeHttpPostForGet();
	    	commentsresponseText=GetMethodByIdClass.responseText;
	    	
	    } catch (Exception e) {
	    }
	     return null;
	     }


	     protected void onPostExecute(Void result) {
	      super.onPostExecute(result);
	      try {
	    	  // The global lists are replaced only after every entry parses. A null or malformed
	    	  // reply throws into the catch, and the global lists keep whatever they held before.
	    	  JSONArray jsonarray = new JSONArray(commentsresponseText);
	          System.out.println("product result     "+jsonarray) ;
	          ArrayList<String> comments = new ArrayList<String>(), commentids = new ArrayList<String>();
	          for (int i = 0; i < jsonarray.length(); i++) {
	              JSONObject jsonobj = jsonarray.getJSONObject(i);
	              // Comments with empty text are skipped and a repeated text is dropped. Each
	              // comment keeps its own id at the same index of commentidlist.
	              if(!jsonobj.getString("Comment").isEmpty() && hashset_comment.add(jsonobj.getString("Comment")))
	              {
	              comments.add(jsonobj.getString("Comment"));
	              commentids.add(jsonobj.getString("CommentId"));
	              }
	    	  }
	          GlobalClassForThisApp.commentlist= comments;
	          GlobalClassForThisApp.commentidlist= commentids;
	          
	      } catch (Exception e) {
	    	  System.out.println("rinku check 2   "+e) ;
	  }     }

	    }


	@Override
	public void bottom2top(View v) {
		
	}

	@Override
	public void left2right(View v) {
		// Calls the base back handler directly, so a left-to-right swipe skips the rep redirect in
		// onBackPressed. It simply leaves this screen with the same transition used on entry.
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
	}

	@Override
	public void right2left(View v) {
		
	}

	@Override
	public void top2bottom(View v) {
		
	}
	
	/**
	 * Callbacks from the calendar fragment shown by dateView(). They read the weekday fields,
	 * write date_for_order and finally route to the screen named by date_direc.
	 */
	final ExtendedCaldroidListener listener = new ExtendedCaldroidListener() {

		@Override
		public void onSelectDate(Date date, View view) {
		
			
			// A date whose weekday was set by permitedDays() opens the not-allowed dialog and is
			// not stored. For example, "[1,7]" sets sun to 0 and sat to 6, so a Sunday or Saturday
			// tap is refused. A Wednesday (getDay() 3) is accepted while wed is still 10.
			if (date.getDay() == sun || date.getDay() == mon || date.getDay() == tue
					  || date.getDay() == wed || date.getDay() == thu
					  || date.getDay() == fri || date.getDay() == sat || date.getDay() == sun ) {    
				openTheThemedDialogNotAllowd();


	
			} 
		else {          
				   // The accepted date is stored as MM-dd-yyyy, the form that dateView() and
				   // onContinueDismiss split on "-".
				   SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
				   String currentDateandTime = sdf.format(date);
				   System.out.println("rinku odret    "+currentDateandTime) ;
				   date_for_order=currentDateandTime;

				   date_for_order=date_for_order.toString();
				   caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue, date);
				   caldroidFragment.refreshView();
		}

		}

		@Override
		public void onChangeMonth(int month, int year) {
			
		}

		@Override
		public void onLongClickDate(Date date, View view) {
			 // A long press only marks the cell with a red border; it does not change
			 // date_for_order.
			 LayoutInflater inflater = (LayoutInflater)ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		        View view1=view;


		        if (view1==null)
		        {
		             // When no cell view is given, a fresh date_cell layout is inflated so the
		             // background call has a view to act on.
		             view1 = inflater.inflate(R.layout.date_cell, null);

		        }
		        view1.setBackgroundResource(R.drawable.red_border);
		  }

		@Override
		public void onCaldroidViewCreated() {
		}

		@Override
		public void onCall() {
			 try {
	                    Intent callIntent = new Intent(Intent.ACTION_CALL);
	                    callIntent.setData(Uri.parse("tel:+65 5550 0100"));  
	                    startActivity(callIntent);
	                } 
	                catch (ActivityNotFoundException activityException) {
	                    
	                }

			
		}

		@Override
		public void onContinueDismiss() {
			// Runs when the calendar is dismissed. The fragment is removed from R.id.content
			// first, and then the date goes to the confirm dialog.
			getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.content)).commit();
			System.out.println("ggdjhd    "+date_for_order) ;
			 // If nothing was picked or prefilled, today's date in MM-dd-yyyy is used.
			 if(date_for_order.isEmpty())
             {
         new Date(System.currentTimeMillis());

                //Get current date
                
                
                Calendar c = Calendar.getInstance();
                System.out.println("Current time => " + c.getTime());

                SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
                String formattedDate = df.format(c.getTime());

                date_for_order=String.valueOf(formattedDate);
                
                System.out.println(date_for_order+"           rrrrrrrrrrrrrrrrrdate_for_order-new      "+date_for_order) ;
             }
			 String goal = "";
			 try {

			
			 
			  
			   date_for_order=date_for_order;
			   System.out.println("rrrrrrrrrrrrrrrrrdate_for_order-new      "+date_for_order) ;
			  // The date is published to Final_Orderdate before the confirm dialog appears, so it
			  // is set even if the user answers NO.
			  GlobalClassForThisApp.Final_Orderdate=date_for_order;
			  SimpleDateFormat inFormat = new SimpleDateFormat("MM-dd-yyyy");
				    Date date = inFormat.parse(date_for_order);
				    // EEEE gives the full weekday name in the device locale. If parsing fails,
				    // goal stays empty and the title starts with a space.
				    SimpleDateFormat outFormat = new SimpleDateFormat("EEEE");
				     goal = outFormat.format(date);

				    System.out.println("goaleeee    "+goal ) ;
				}
				catch (Exception e) {

				}
			  // The title is built from the weekday, the day and the month name. show[0] is the
			  // month number mapped below and show[1] is the day as stored, so a value starting
			  // "03-07-" gives "<weekday> 07 March". A month number outside 1 to 12 leaves month
			  // empty.
			  String []  show = date_for_order.split("-");
			  String month="";
			    int monthIndex=Integer.parseInt(show[0]);
			    switch (monthIndex) 
			    {
			    case 1:
			        month="January";
			        break;
			    case 2:
			        month="February";
			        break;
			    case 3:
			        month="March";
			        break;
			    case 4:
			        month="April";
			        break;
			    case 5:
			        month="May";
			        break;
			    case 6:
			        month="June";
			        break;
			    case 7:
			        month="July";
			        break;
			    case 8:
			        month="August";
			        break;
			    case 9:
			        month="September";
			        break;
			    case 10:
			        month="October";
			        break;
			    case 11:
			        month="November";
			        break;
			    case 12:
			        month="December";
			        break;

			    }
			     String showfinl = goal+" "+show[1]+" "+month;
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
			 		alertDialogBuilder.setTitle(" ");
				alertDialogBuilder
						.setTitle(showfinl)
						.setMessage("Is the order date selected correct?")
						.setCancelable(true)
						
						.setPositiveButton("YES",new DialogInterface.OnClickListener() {
									// alertDialog is assigned by create() below before any button
									// can be pressed. YES marks the order date as confirmed, so
									// later taps skip the calendar, and then opens the screen
									// named by date_direc. A value that matches no branch only
									// closes the dialog.
									public void onClick(DialogInterface dialog,int id) {
										alertDialog.dismiss();
										GlobalClassForThisApp.OrderdateCheck=true;
										 if(date_direc.matches("pntrylist"))
						                   	   {
						                		  
						                		  Intent intn=new Intent(getApplicationContext(),My_pantrylist.class);	
						                			startActivity(intn);
						                   	   }
						                	   	 else if(date_direc.matches("orderbyhistry"))
						                       {
						                		   Intent intn=new Intent(getApplicationContext(),Recent_Order.class);	
						                   		startActivity(intn);
						                       }
								                 else if(date_direc.matches("viewproduct"))
								                 {
								                	 
								                		 Intent intn=new Intent(getApplicationContext(),ProductSearchCategory.class);
														startActivity(intn);
									              }
	                 }
						})
				.setNegativeButton("NO",new DialogInterface.OnClickListener() {
							// NO leaves OrderdateCheck false and keeps date_for_order, so the next
							// tap reopens the calendar on the same month with that date
							// highlighted.
							public void onClick(DialogInterface dialog,int id) {
								alertDialog.dismiss();
								
								
							}
						});
				alertDialog = alertDialogBuilder.create();
				alertDialog.show();

		
			
		
		}

	};
	
	
	@SuppressWarnings("deprecation")
	void dateView()
	{
		// Builds the order-date calendar and shows it inside R.id.content; the listener above
		// handles its taps.
		int yeari=0,monthi=0,dayi=0;
	      Bundle args = new Bundle();
	      System.out.println(date_for_order+"          fggggggg") ;
	      // Caldroid months are 1-based while Calendar.MONTH is 0-based, hence the +1. A stored
	      // date is split as month-day-year so the calendar opens on its month.
	      if(date_for_order.isEmpty())
	      {
	    	  caldroidFragment = new ExtendedCaldroidFragment();
	   	      Calendar cal = Calendar.getInstance();
	   	      args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
	   	      args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
	   	      System.out.println("Axis " +cal.get(Calendar.MONTH));
	   	      
	      }
	      else
	      {
	    	  
	    	    date_for_order=date_for_order;
			 	 String[] datearr=date_for_order.split("-");
		         yeari = Integer.parseInt(datearr[2]);
		         monthi = Integer.parseInt(datearr[0]);
		         dayi = Integer.parseInt(datearr[1]);
		   
		   caldroidFragment = new ExtendedCaldroidFragment();
	     		
	 	   args.putInt(CaldroidFragment.MONTH, monthi);
	 	   args.putInt(CaldroidFragment.YEAR, yeari);
	      }   
	      System.out.println("drrrrrr  "+dayi+"-"+monthi+"-"+yeari) ;
	     
	    
	   
			Date d = new Date();

			Calendar cal = Calendar.getInstance();


			// The stored day and month are turned back into a Date so it can be highlighted; the
			// month is shifted to 0-based for Calendar.
			cal.set(Calendar.DATE, dayi);
			cal.set(Calendar.MONTH, monthi-1);
			cal.set(Calendar.YEAR, yeari);
			java.util.Date date1=cal.getTime();
			System.out.println("caaaaaaaaaaaaaa     "+date1) ;
			caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_sky_blue, date1);
			caldroidFragment.refreshView();
			// The raw cutoff text is also passed to the fragment under the key ANDY.
			args.putString("ANDY", noticeordercutoffdate);

	      caldroidFragment.setArguments(args);
	    
	      Calendar c = Calendar.getInstance(); 
	      System.out.println("Current time => " + c.getTime());

	      Date currentDate=new Date (System.currentTimeMillis());
	      SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
	      String formattedDate = df.format(c.getTime());
	      
	      
	      // The cutoff text is split on spaces: the day number is token 1 and the English month
	      // name is token 2, so at least three tokens are needed. Fewer tokens, such as the
	      // default "0", throw an index error that nothing here catches.
	      String mont_dayString[] = noticeordercutoffdate.split(" ");
	      
	      day_str=mont_dayString[1];
	      // An unmatched month name leaves month_str at its earlier value, which is null on the
	      // first call.
	      if(mont_dayString[2].matches("January"))
	      {
	    	  month_str="01";
	      }
	      else if(mont_dayString[2].matches("February"))
	      {
	    	  month_str="02";
	      }
	      else if(mont_dayString[2].matches("March"))
	      {
	    	  month_str="03";
	      }
	      else if(mont_dayString[2].matches("April"))
	      {
	    	  month_str="04";
	      }
	      
	      else if(mont_dayString[2].matches("May"))
	      {
	    	  month_str="05";
	      }
	      else if(mont_dayString[2].matches("June"))
	      {
	    	  month_str="06";
	      }
	      else if(mont_dayString[2].matches("July"))
	      {
	    	  month_str="07";
	      }
	      else if(mont_dayString[2].matches("August"))
	      {
	    	  month_str="08";
	      }
	      else if(mont_dayString[2].matches("September"))
	      {
	    	  month_str="09";
	      }
	      else if(mont_dayString[2].matches("October"))
	      {
	    	  month_str="10";
	      }
	      else if(mont_dayString[2].matches("November"))
	      {
	    	  month_str="11";
	      }
	      else if(mont_dayString[2].matches("December"))
	      {
	    	  month_str="12";
	      }
	      
	      // Example: tokens "15" and "March" with noticeordercutoffyear Y give "03/15/Y 11:49:00
	      // AM". If no date is stored, date_for_order also becomes "03-15-Y", so the first default
	      // choice is the cutoff day itself.
	      String dateString=month_str+"/"+day_str+"/"+noticeordercutoffyear+" 11:49:00 AM";
	      
	      if(date_for_order.isEmpty())
	      {
	    	   date_for_order=month_str+"-"+day_str+"-"+noticeordercutoffyear;
	      }
	      
	     System.out.println(date_for_order+"  rinku 0 date   "+dateString) ;
	     SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
			Date convertedDate = new Date();
			// If the text does not parse, convertedDate keeps the current time, so the minimum
			// date falls back to now.
			try {
			convertedDate = dateFormat.parse(dateString);
			} catch (Exception e) {
			
			e.printStackTrace();
			}
			System.out.println("rinku 1 date  "+convertedDate) ;
			System.out.println(currentDate+"    daaatewww     "+date_for_order) ;
	    caldroidFragment.setMinDate(convertedDate);
	   
	    int screen[]=getScreenSize();
	    // getScreenSize() returns pixels; on screens under 500 pixels tall, the calendar frame
	    // gets 30-pixel side margins.
	    if(screen[1]<500)
	    {
	    	 FrameLayout mylayout = (FrameLayout) findViewById(R.id.content);
	         ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mylayout.getLayoutParams();
	         params.setMargins(30, 0, 30, 0); //substitute parameters for left, top, right, bottom
	         mylayout.setLayoutParams(params);
	    }
	 FragmentTransaction t = getSupportFragmentManager().beginTransaction();
	    t.replace(R.id.content, caldroidFragment);
	    // commit() only schedules the replace on the main thread, so setting the listener right
	    // after still happens before the fragment builds its views.
	    t.commit();
	    caldroidFragment.setCaldroidListener(listener);
	}

	 /**
	  * Returns {width, height} of the default display in pixels despite the Dp names. API 13 and
	  * later use getSize; older releases use the deprecated getWidth and getHeight.
	  */
	 public int[] getScreenSize() {
	        int screenWidthDp, screenHeightDp;
	        Point size = new Point();

	        final WindowManager windowManager = getWindowManager();
	        if(Build.VERSION.SDK_INT >= 13) {
	            // access newer functions
	            windowManager.getDefaultDisplay().getSize(size);
	            screenWidthDp = size.x;
	            screenHeightDp = size.y;
	        } else {
	            // access legacy functions
	            Display display = windowManager.getDefaultDisplay();
	            screenWidthDp = display.getWidth();
	            screenHeightDp = display.getHeight();
	        }

	        return new int[] { screenWidthDp, screenHeightDp };
	    }
	 
	 
	 void permitedDays()
	 {
		 
			// Decodes dayspermitted, a bracketed list of digits 1 to 7 where 1 is Sunday, into the
			// weekday fields. Each field gets its digit minus one, the value getDay() returns for
			// that day. Brackets are stripped first and each digit is tested with contains, so
			// order and separators do not matter. Days not listed keep 10, and the default "0"
			// sets none.
			System.out.println("rinku daypramited    "+dayspermitted) ;
    		dayspermitted=dayspermitted.replace("[", "");
    		dayspermitted=dayspermitted.replace("]", "");
    		try {
       		 
       		  if (dayspermitted.contains("1")) {
    	        	sun=0;
       		  }
				
			} catch (Exception e) {
			} //Sunday
    	      
    		
    	   try {
     		  if (dayspermitted.contains("2"))
     	        	mon=1;//Monday
			} catch (Exception e) {
			}
    	    
    	    try {
          	  if (dayspermitted.contains("3"))
         	        	tue=2;//Tuesday
    			} catch (Exception e) {
    			}
    	    
    	    try {
            	  if (dayspermitted.contains("4"))
           	        	wed=3;//Wednesday
      			} catch (Exception e) {
      			}
    	    
    	    try {
              	  if (dayspermitted.contains("5"))
             	        	thu=4;//Thursday
        			} catch (Exception e) {
        			}
    	    
    	    try {
               	  if (dayspermitted.contains("6"))
              	        	fri=5;//Friday
         			} catch (Exception e) {
         			}
    	    try {
              	  if (dayspermitted.contains("7"))
             	        	sat=6;//Saturday
        			} catch (Exception e) {
        			}
    	    
	 }
	 
	 void openTheThemedDialogNotAllowd() {
			// Opens the not-allowed dialog with its close button wired to dismiss it. Any failure
			// while building it is swallowed, so the refused tap then shows nothing.
			try {
				overridePendingTransition(R.anim.liet_to_right,R.anim.right_to_left);
				not_allowd = new NotAllowd(ac, R.style.MyThemedDialogRinku);
				
		      Button texhed=(Button)not_allowd.findViewById(R.id.close);
		      texhed.setOnClickListener(new View.OnClickListener() {
					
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
