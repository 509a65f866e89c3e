/*
 * Shows a fixed list of four identical rows, each with a button that opens a special-price dialog.
 * Confirming that dialog opens a second dialog whose two buttons both just close it. A spinner
 * offers a single "Specials" entry. The slide button and a left-to-right swipe open the menu
 * screen.
 */
package com.ixrabex.coding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.beldator.R;
import com.beldator.SwipeInterface;

public class SearchByItemPage extends Activity implements SwipeInterface{
	
	private LayoutInflater inflater = null;
	
	Activity ac;
	Spacial_price_dialog_Large dialog;
	SpacialPrice_Dialog_large dialog1;

	ListView listmain;
	ImageView slidebut,line;
	
	Spinner spnr;
	/**
	 * This single entry is the only option the spinner ever shows.
	 */
	private String [] car1arry={"Specials"};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_by_item_page);
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		
		
		slidebut=(ImageView)findViewById(R.id.slidebut);
		line=(ImageView)findViewById(R.id.line);
		line.setScaleType(ImageView.ScaleType.FIT_XY);
		
		spnr = (Spinner)findViewById(R.id.spinner1);
		// spinnertext lays out the closed spinner and spinnerrowforselection lays out each
		// drop-down row.
		ArrayAdapter<String> career1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinnertext, car1arry);
		career1.setDropDownViewResource(R.layout.spinnerrowforselection);
		spnr.setAdapter(career1); 
		
		

		listmain = (ListView) findViewById(R.id.listView1);

		ac = this;
		
		slidebut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intn = new Intent(getApplicationContext(), Menue_View.class);
				startActivity(intn);
				
			}
		});
		
		

		listmain.setAdapter(new ImageAdapter(ac));
	}

	public class ImageAdapter extends BaseAdapter {

		
		/**
		 * One holder field is overwritten on every getView call; the click handlers never read it,
		 * so they do not depend on which row was built last.
		 */
		ViewHolder vh;
		public ImageAdapter(Context c) {

		}

		public int getCount() {
			// The row count is fixed at four and is not backed by any data.
			return 4;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		// inflate a new row view for each item referenced by the Adapter
		public View getView(final int position, View convertView, ViewGroup parent) {

			inflater = LayoutInflater.from(ac);

			vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;

			// A fresh row is inflated on every call and convertView is not reused.
			convertView = inflater.inflate(R.layout.search_by_item_row, null);

			vh.addspecial = (ImageView) convertView.findViewById(R.id.pantry);
			vh.addspecial.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Every row opens the same dialog, because the handler ignores the row
					// position.
					openTheThemedDialog();
					
				}
			});
			return convertView;
		}

		/********* Create a holder Class to contain inflated xml file elements *********/
		class ViewHolder {

			int postion;
			View view;
			
			ImageView addspecial;
			
		}

	}
	
	
	/***open dialog reaponsible fot given special price */
	 void openTheThemedDialog() {
	        
		  try{   
			  	overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
	            // Any exception while building or showing the dialog is swallowed, in which case
	            // nothing appears.
	            dialog = new Spacial_price_dialog_Large(SearchByItemPage.this, R.style.MyThemedDialog);
	            dialog.setTitle("Here's my title");
	            
	            ImageView ok = (ImageView)dialog.findViewById(R.id.imageView1);
	            ok.setOnClickListener(new View.OnClickListener(){
	  
	                @Override
	                public void onClick(View v) {
	                	// Opens the second dialog before closing this one, so the user goes from
	                	// one dialog straight to the next.
	                	openTheThemedDialogSpacialprice();
	                    dialog.dismiss();
	                }
	            });
	  
	            
	            dialog.show();
	        } catch(Exception e) {}
	 }
	 
	 /**
	  * Builds the second dialog, where both "this order only" and "apply" only close it;
	  * exceptions are swallowed as in the first dialog.
	  */
	 void openTheThemedDialogSpacialprice() {
	        
		  try{   
			  	overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
	            dialog1 = new SpacialPrice_Dialog_large(ac, R.style.MyThemedDialog);
	            dialog1.setTitle("Here's my title");
	            
	            ImageView thisorderonlybt = (ImageView)dialog1.findViewById(R.id.thisorderonlybt);
	            ImageView apply = (ImageView)dialog1.findViewById(R.id.apply);
	            
	            thisorderonlybt.setOnClickListener(new View.OnClickListener(){
	  
	                @Override
	                public void onClick(View v) {
	                	
	                    dialog1.dismiss();
	                }
	            });
	            
	            apply.setOnClickListener(new View.OnClickListener(){
	  
	                @Override
	                public void onClick(View v) {
	                	
	                    dialog1.dismiss();
	                }
	            });
	  
	            
	            dialog1.show();
	        } catch(Exception e) {}
	 }
	 
	 public void onBackPressed()
		{
			super.onBackPressed();
			// Back plays the same transition pair used when the screen opens.
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		}

	@Override
	public void top2bottom(View v) {
		
	}

	@Override
	public void bottom2top(View v) {
		
	}

	@Override
	public void left2right(View v) {
		// A left-to-right swipe opens the menu screen, as the slide button does.
		Intent intn = new Intent(getApplicationContext(), Menue_View.class);
		startActivity(intn);
		
	}

	@Override
	public void right2left(View v) {
		
	}
}
