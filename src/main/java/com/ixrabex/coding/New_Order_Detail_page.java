/*
 * Builds an order detail screen with a one-entry spinner and a list of four identical rows. A
 * slide button and a left-to-right swipe both open Menue_View. Tapping any row opens a themed
 * MyDialog_Large whose two image buttons only dismiss it. The dialog is kept in a field so the
 * click listeners created inside openTheThemedDialog can reach it.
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

public class New_Order_Detail_page extends Activity implements  SwipeInterface
{

	ImageView slidebut,line;
	
	Spinner spnr;
	ListView listmain;
	Activity ac;
	private LayoutInflater inflater = null;
	MyDialog_Large dialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.neworder_detail_page);
		
		// Replaces the default enter animation for this activity with the two custom animations.
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);

		
		slidebut=(ImageView)findViewById(R.id.slidebut);
		line=(ImageView)findViewById(R.id.line);
		line.setScaleType(ImageView.ScaleType.FIT_XY);
		
		spnr=(Spinner)findViewById(R.id.spinner1);
		
		// car1arry is a field initialiser, so it is already filled when onCreate runs even though
		// it is declared further down.
		ArrayAdapter<String> career1=new ArrayAdapter<String>(getApplicationContext(), R.layout.spinnertext_large,car1arry );
		career1.setDropDownViewResource(R.layout.spinnerrowforselection);
        spnr.setAdapter(career1);
        
		listmain=(ListView)findViewById(R.id.listView1);
		ac=this;
		
		
		slidebut.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent intn=new Intent(getApplicationContext(),Menue_View.class);
				startActivity(intn);
			}
		});
		
		// The adapter ignores its constructor argument and inflates through the ac field, which is
		// set just above.
		listmain.setAdapter(new ImageAdapter(ac));
	
	}
	
	
	
	
	
	/**
	 * With a single entry, the spinner always shows "Specials" and offers no other choice.
	 */
	private String[] car1arry=
		{
			"Specials",	
		};

	
	
	public class ImageAdapter extends BaseAdapter 
	{
		 public ImageAdapter(Context context) 
		 { 
		 }
		 
		
		@Override
		public int getCount() 
		{
			// The row count is fixed at four and the rows carry no data, so getItem and getItemId
			// return placeholders.
			return 4;
		}

		@Override
		public Object getItem(int position) 
		{
			return null;
		}

		@Override
		public long getItemId(int position) 
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			 // A new row is inflated on every call and convertView is not reused, so each returned
			 // row gets its own click listener.
			 inflater = LayoutInflater.from(ac);	
				ViewHolder vh = new ViewHolder();
				vh.postion = position;
				vh.view = convertView;
				View view=null;				

				view = inflater.inflate(R.layout.listrow_large, null);
				
				view.setOnClickListener(new View.OnClickListener() 
				{
					
					@Override
					public void onClick(View v) 
					{
						openTheThemedDialog();
					}
				});
							
			return view;
		}
		
		class ViewHolder
		{
			View view;
			int postion;
		}
		
	}
	

	
	
/**
 * Builds and shows a new dialog on each call, replacing the field. If any step throws, for example
 * because imageView1 or imageView2 is missing from the dialog layout, the exception is swallowed
 * and no dialog appears.
 */
void openTheThemedDialog() 
{
	
	
	try
	{	
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
			 dialog = new MyDialog_Large(this, R.style.MyThemedDialog);
	         dialog.setTitle("Here's my title");
	         
	         ImageView ok=(ImageView)dialog.findViewById(R.id.imageView1);
	         ImageView skip=(ImageView)dialog.findViewById(R.id.imageView2);
	         
	         ok.setOnClickListener(new View.OnClickListener() 
	         {
				
				@Override
				public void onClick(View v) 
				{
					dialog.dismiss();
				}
			});
	         
	         skip.setOnClickListener(new View.OnClickListener() 
	         {
				
				@Override
				public void onClick(View v) 
				{
					dialog.dismiss();
					
				}
			});
	         
	         
             dialog.show();
	}
	catch (Exception e) 
	{
	}
	}

@Override
public void onBackPressed() 
{
	super.onBackPressed();
	// Runs after super.onBackPressed has finished the activity, so the exit uses the same custom
	// animations.
	overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
}


@Override
public void top2bottom(View v) {
	
}




@Override
public void bottom2top(View v) {
	
}




/**
 * This is the only swipe direction that acts, and it opens Menue_View just like the slide button.
 */
@Override
public void left2right(View v) 
{
	Intent intn=new Intent(getApplicationContext(),Menue_View.class);
	startActivity(intn);
	
}




@Override
public void right2left(View v) {
	
}

}
