/*
 * Builds one product's detail view. The constructor only stores the product fields, and
 * onCreateView inflates the checkout_details layout. It then fills name, code, unit, group and
 * description, and picks one of two price layouts from the special-price flag. Prices arrive as
 * strings, are parsed with Double.parseDouble and go through the two DecimalFormat helpers at the
 * bottom. An info icon, hidden unless Login_Screen.rapcheck is true, opens a dialog titled with
 * the company cost text chosen during onCreateView. Every view built writes its position into the
 * static postionview, so that field holds the most recently built page's position.
 */
package com.beldator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * The ValidFragment lint check is silenced because the only constructor takes parameters.
 */
@SuppressLint("ValidFragment")
public class ImageFragment extends Fragment {

	Context ac;
	/**
	 * Image reference handed to imageLoader.DisplayImage as the last step of onCreateView.
	 */
	private final String image;
	RelativeLayout imagelay;
	TextView rep,pro_price,pro_code,repname,productname,tuom,tgoods,dolprice,savetext,normalltext,pro_decs;
	ImageView info;
 /**
  * item_price1 is the regular price as a decimal string, parsed on each onCreateView.
  */
 private String item_name1,item_id1,item_desc1,item_code1,item_filtername1,item_Umo1,item_price1,item_qty1;
 int pos;
boolean item_isspecial_price;
/**
 * Special price as a decimal string, parsed only when item_isspecial_price is true.
 */
String item_price_special;
/**
 * companyprices picks the dialog title, and string_sms keeps that title for the info click
 * handler.
 */
String companyprices,string_sms;
/**
 * Only the exact string "true" selects the in-stock icon.
 */
private String isavailable;
 
 String name;
 
 String dolpricestr;
 /**
  * Static, so all instances share it: each onCreateView overwrites it with that page's pos.
  */
 static int postionview;
 
 
	ImageLoader_Product imageLoader;
	/**
	 * Only stores the values; parsing and widget work wait until onCreateView.
	 */
	public ImageFragment(String image,String item_name,String item_id,String item_desc,String item_code,String item_filtername,String item_Umo,String item_price,String item_qty,int postion,boolean item_ispecial,String item_special_price,String companyprice,String isavailablee)
	{
		this.image=image;
		this.item_name1=item_name;
		this.item_id1=item_id;
		this.item_desc1=item_desc;
		this.item_code1=item_code;
		this.item_filtername1=item_filtername;
		this.item_Umo1=item_Umo;
		this.item_price1=item_price;
		this.item_qty1=item_qty;
		this.pos=postion;
		this.item_isspecial_price=item_ispecial;
		this.item_price_special=item_special_price;
		this.companyprices=companyprice;
		this.isavailable=isavailablee;
		
	}
	 /**
	  * Assigned when the info dialog is created, and read by the dialog's OK handler to dismiss
	  * it.
	  */
	 AlertDialog alertDialog;
	
	public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        
		Log.e("Test","hello");
        
    }
	int qty = 0;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The activity is the loader's context, and any exception from the loader constructor is
		// swallowed.
		ac=getActivity();
		try
		{
		imageLoader = new ImageLoader_Product(ac);
		}
		catch(Exception e)
		{
			
		}

		// attachToRoot is false, so the container only supplies layout parameters and the fragment
		// manager adds the view.
		View view = inflater.inflate(R.layout.checkout_details, container, false);
		ImageView imageView = (ImageView) view.findViewById(R.id.imageView1);
		savetext = (TextView) view.findViewById(R.id.savetext);
		normalltext = (TextView) view.findViewById(R.id.normalltext);
		productname = (TextView) view.findViewById(R.id.productname);
		dolprice = (TextView) view.findViewById(R.id.dolprice);
		tuom = (TextView) view.findViewById(R.id.tuom);
		tgoods = (TextView) view.findViewById(R.id.tgoods);
		ImageView avlable = (ImageView) view.findViewById(R.id.avlable);
		info = (ImageView) view.findViewById(R.id.infoofproduct);
		pro_code = (TextView) view.findViewById(R.id.pro_code);
		pro_decs = (TextView) view.findViewById(R.id.pro_dec);
		pro_price = (TextView) view.findViewById(R.id.pro_price);
		imagelay= (RelativeLayout) view.findViewById(R.id.imagelay);
	
		
		productname.setText(item_name1);
		
		
		System.out.println("adddd     "+item_isspecial_price);
		// Special price: show the saving, the normal price and the special price in both price
		// fields.
		if(item_isspecial_price)
		{
			
			// Saving is regular minus special: 12.50 and 9.99 give about 2.51, which the formatter
			// rounds to 02.51.
			double saveint=Double.parseDouble(item_price1)-Double.parseDouble(item_price_special);
			 String gfres = formatFigureToTwoPlaces(saveint);
				System.out.println("ddddd   "+gfres);
			 // The 00.00 pattern pads to two integer digits, so any value under 10 starts with 0
			 // and is redone with 0.00 to drop the pad: 02.51 becomes 2.51, while 12.50 is kept as
			 // is.
			 if (gfres.startsWith("0"))
			 {
				 
				 savetext.setText("Save $"+formatFigureToOnePlaces(saveint));
				 
			 }
			 else
			 {
				 savetext.setText("Save $"+formatFigureToTwoPlaces(saveint));
			 }
		
				
			 // String.matches tests the whole string as a regular expression, where each dot
			 // stands for any one character.
			 if(String.valueOf(saveint).matches("0.00"))
			 {
				
				 savetext.setText("Save $"+0);
			 }
			 
			 /*avlable*/
			 try
		        {
			 // A null isavailable throws inside the try and leaves the icon as the layout set it.
			 if(isavailable.matches("true"))
			    {
			    	avlable.setImageResource(R.drawable.aval);
			    }
			    else
			    {
			    	avlable.setImageResource(R.drawable.outofstock);
			    }
		        }
		        catch(Exception e)
		        {	
		        }
			
			
			
			
			  // The normal price goes through the same pad check as the saving.
			  String gf2 = formatFigureToTwoPlaces(Double.parseDouble(item_price1));
				System.out.println("ddddd   "+gf2);
			 if (gf2.startsWith("0"))
			 {
				 
				 normalltext.setText("Normally $" + formatFigureToOnePlaces(Double.parseDouble(item_price1)));
				 
			 }
			 else
			 {
				 normalltext.setText("Normally $" + formatFigureToTwoPlaces(Double.parseDouble(item_price1)));
			 }
			
				
			 // This tests the raw input string rather than a formatted double, so an input of
			 // exactly 0.00 shows Normally $0.
			 if(String.valueOf(item_price1).matches("0.00"))
			 {
				
				 normalltext.setText("Normally $" +0);
			 }
			 // Smaller text in the special layout; the regular layout sets 22.
			 dolprice.setTextSize(15);
			dolpricestr = (item_price_special);
			double f = Double.parseDouble(item_price_special);
			 String gff = formatFigureToTwoPlaces(f);
				System.out.println("ddddd   "+gff);
			 if (gff.startsWith("0"))
			 {
				 
				 dolprice.setText("$"+ formatFigureToOnePlaces(f));
				 
			 }
			 else
			 {
				 dolprice.setText("$" + formatFigureToTwoPlaces(f));
			 }
			 
			 if(String.valueOf(item_price_special).matches("0.00"))
			 {
				
				 dolprice.setText("$"+0);
			 }
			 
			 
			 
			 
			 
				 // pro_price repeats the special price using the same format steps as dolprice.
				 double f4 = Double.parseDouble(item_price_special);
				 String gfff = formatFigureToTwoPlaces(f4);
					System.out.println("ddddd   "+gfff);
				 if (gfff.startsWith("0"))
				 {
					 
					 pro_price.setText("$"+ formatFigureToOnePlaces(f4));
					 
				 }
				 else
				 {
					 pro_price.setText("$" + formatFigureToTwoPlaces(f4));
				 }
				 
				 if(String.valueOf(f4).matches("0.00"))
				 {
					
					 pro_price.setText("$"+0);
				 } 
		
			 // Both saving texts become visible, and the image box switches to the special
			 // background.
			 normalltext.setVisibility(View.VISIBLE);
			 savetext.setVisibility(View.VISIBLE);
			 imagelay.setBackgroundResource(R.drawable.productimgbox2);
			 
		}
		
		
		
		else
		{
			// GONE takes the saving texts out of the layout so they use no space.
			normalltext.setVisibility(View.GONE);
			 savetext.setVisibility(View.GONE);
			 
			 
			 
				 // Regular price: pro_price and dolprice both show item_price1. A non-numeric or
				 // null price throws here, since this branch has no try.
				 double f4 = Double.parseDouble(item_price1);
				String gfff = formatFigureToTwoPlaces(f4);
				System.out.println("ddddd   "+gfff);
				if (gfff.startsWith("0"))
				{
					
					pro_price.setText("$"+ formatFigureToOnePlaces(f4));
					 
				}
				else
				{
					pro_price.setText("$" + formatFigureToTwoPlaces(f4));
				}
				
				if(String.valueOf(f4).matches("0.00"))
				{
					
					pro_price.setText("$"+0);
				}
			
			
			
			imagelay.setBackgroundResource(R.drawable.productimgbox);
			// Larger price text when there is no saving line above it.
			dolprice.setTextSize(22);
			 double f6 = Double.parseDouble(item_price1);
			 String gf = formatFigureToTwoPlaces(f6);
				System.out.println("ddddd   "+gf);
			 if (gf.startsWith("0"))
			 {
				 
				 dolprice.setText("$"+ formatFigureToOnePlaces(f6));
				 
			 }
			 else
			 {
				 dolprice.setText("$" + formatFigureToTwoPlaces(f6));
			 }
			 
			 if(String.valueOf(item_price1).matches("0.00"))
			 {
				
				 dolprice.setText("$"+0);
			 }
			
		}
		
		// A false rapcheck hides the icon but keeps its space; the click listener is still
		// attached below.
		if(!Login_Screen.rapcheck)
		{
			info.setVisibility(View.INVISIBLE);
		}
		
		
		// matches("0") holds only for the whole string 0, and a null companyprices throws here
		// since it is outside any try.
		if(companyprices.matches("0"))
		{
			string_sms="Product cost not set";
		}
		else
		{
			string_sms="Product cost is $"+companyprices;
		}
		
		// The dialog is rebuilt on each tap from the string_sms set above, using
		// Cart_ItemDetails.ac as its context. Because it is not cancelable, back and outside
		// touches do nothing and only OK closes it.
		info.setOnClickListener(new View.OnClickListener() {

		    public void onClick(View v) {

		    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Cart_ItemDetails.ac);

				// set title
				alertDialogBuilder.setTitle(string_sms);

				// set dialog message
				alertDialogBuilder
					.setCancelable(false)
					.setPositiveButton("OK",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							alertDialog.dismiss();
						}
					  });

					// create alert dialog
					 alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();
		    }
		});
		
		
		
		
		
		tuom.setText(item_Umo1);
		tgoods.setText(item_filtername1);
		pro_code.setText(item_code1);
		pro_decs.setText(item_desc1);
		
		// Publishes this page's position through the shared static field.
		postionview=pos;
		
		// Image loading is handed to ImageLoader_Product once all the text is set.
		imageLoader.DisplayImage(image, imageView);
		return view;
	}
	
	/**
	 * Pattern 0.00 gives at least one integer digit and exactly two decimals, e.g. 2.5 gives 2.50
	 * and 0.5 gives 0.50. It rounds half-even and uses the default locale's decimal mark.
	 */
	public String formatFigureToOnePlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("0.00");
		String output = myFormatter.format(value);
		return output;
	}

	/**
	 * Pattern 00.00 pads to at least two integer digits: 2.5 gives 02.50 and 12.5 gives 12.50.
	 * Callers use the leading 0 to spot values under 10.
	 */
	public String formatFigureToTwoPlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("00.00");
		String output = myFormatter.format(value);
		return output;
	}
}
