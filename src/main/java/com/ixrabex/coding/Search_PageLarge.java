/*
 * Acts as a search hub. It reads the logged-in rep's details from the LOGINUSER preferences and
 * the chosen customer's details from SELECTED_CUSTOMAR, shows the rep's name and loads the
 * customer's image. Each of the two buttons sets static flags on this class,
 * Search_By_Product_Detail_page and Place_Order before opening the next screen, so those screens
 * can read the mode chosen here. Tapping the image opens the profile page, and a left-to-right
 * swipe on the main layout opens Menue_View.
 */
package com.ixrabex.coding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldator.ActivitySwipeDetector;
import com.beldator.ImageLoader;
import com.beldator.Place_Order;
import com.beldator.R;
import com.beldator.SwipeInterface;

public class Search_PageLarge extends Activity implements SwipeInterface {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_page_large);
		// The swipe detector calls back into this class's SwipeInterface methods.
		findViewById(R.id.mainlay).setOnTouchListener(new ActivitySwipeDetector(this));
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		searchbycst=(ImageButton)findViewById(R.id.bycst);
		searchbyprod=(ImageButton)findViewById(R.id.byprod);
		name=(TextView)findViewById(R.id.name);
		ac = this;
		// A missing key falls back to the string "0", so an unset id, name or image reads as "0"
		// rather than null.
		pref1 = getSharedPreferences("LOGINUSER", Context.MODE_PRIVATE);
		pref1.edit();
		rep_custamername = (pref1.getString("Rap_User_name", "0"));
		rep_custamerid = (pref1.getString("Rap_User_id", "0"));
		rep_repcheck = (pref1.getString("Rap_Rapcheck", "0"));
		rep_usr_image = (pref1.getString("Rap_User_Image", "0"));
		pref0 = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE);
		custamername = (pref0.getString("User_name", "0"));
		custamerid = (pref0.getString("User_id", "0"));
		repcheck = (pref0.getString("Rapcheck", "0"));
		usr_images = (pref0.getString("User_Image", "0"));
		// The name shown is the rep's from LOGINUSER, not the selected customer's.
		name.setText(rep_custamername);
		 walcomuser=(ImageView)findViewById(R.id.walcomuser);
		 
		 
		 // The image comes from the selected customer's User_Image value. An exception while
		 // loading skips the image and leaves the view as inflated.
		 try {
						
						 usr_imagee=usr_images;
						 
						 System.out.println("usr_image    "+usr_imagee);
						
						 // encode spaces so the image URL can be loaded
						 usr_imagee=usr_imagee.replace(" ", "%20");
						
						 imageLoader=new ImageLoader(ac);
						
						 imageLoader.DisplayImage(usr_imagee, walcomuser);
						
						
					} catch (Exception e) {
					}
				
		 walcomuser.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intn=new Intent(getApplicationContext(),Profile_Page11.class);
					startActivity(intn);
					
				}
			});
		searchbycst.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Customer search clears both search flags before opening the customer search
				// screen.
				searchcheck=false;
				Search_By_Product_Detail_page.searchcheck = false;
				Intent intn=new Intent(getApplicationContext(),Search_bycust_Large.class);
				startActivity(intn);
			}
		});
		
		searchbyprod.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Product search sets both search flags to true and clears
				// Place_Order.panlistidcheck, then opens the category screen.
				searchcheck=true;
				Place_Order.panlistidcheck=false;
				Search_By_Product_Detail_page.searchcheck=true;
				Intent intn=new Intent(getApplicationContext(),Search_By_Product_Detail_page_Category.class);
				startActivity(intn);
			}
		});
	}
	
	private SharedPreferences pref0;
	private SharedPreferences pref1;
	private String rep_custamername;
	private String custamername;
	/**
	 * These ids hold "0" until onCreate reads the preferences.
	 */
	private String rep_custamerid = "0";
	private String custamerid = "0";
	private String repcheck;
	private String rep_repcheck;
	private String rep_usr_image;
	Activity ac;
	private String usr_imagee;
	private String usr_images;
	ImageLoader imageLoader;
	ImageView walcomuser;

	/**
	 * The override follows the back handling so the exit uses the same slide animation as the
	 * entry.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
	}

	TextView name;
	ImageButton searchbycst,searchbyprod;
	/**
	 * Because the flag is static, the last mode chosen stays set for later instances of this
	 * activity until a button changes it.
	 */
	static boolean searchcheck = false;

	@Override
	public void right2left(View v) {

	}

	@Override
	public void left2right(View v) {
		Intent intn = new Intent(getApplicationContext(), Menue_View.class);
		startActivity(intn);
	}

	@Override
	public void top2bottom(View v) {

	}

	@Override
	public void bottom2top(View v) {

	}
}
