/*
 * Builds a product detail page from the item_details_swap layout, using the same price display
 * steps as ImageFragment. Product fields go from the constructor into the arguments Bundle, back
 * out in onCreate, and into the widgets in onCreateView. There the special-price flag picks
 * between a saving layout and a plain-price layout. A parse failure is caught only in the
 * plain-price branch, which then shows $0. The info icon, hidden unless Login_Screen.rapcheck is
 * true, opens a dialog titled with the cost text chosen in onCreateView.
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
 * Data comes in through the constructor, which also keeps it in the arguments Bundle. A fragment
 * that the framework re-creates through the no-argument constructor gets it back in onCreate.
 */
@SuppressLint("ValidFragment")
public class ImageFragmentItemDetails extends Fragment {

	Context ac;
	/**
	 * Not final, because onCreate assigns it again from the arguments.
	 */
	private String image;
	RelativeLayout imagelay;
	TextView rep,pro_code,repname,productname,tuom,tgoods,dolprice,pro_decs;
	ImageView info;
 private String item_name1,item_id1,item_desc1,item_code1,item_filtername1,item_Umo1,item_price1,item_qty1;
 int pos;
boolean item_isspecial_price;
String item_price_special;
String companyprices;
/**
 * pro_stocks picks the availability icon; only the exact string "true" counts as in stock.
 */
private String pro_stocks,pro_tax;
 
 /**
  * string_sms starts as the no-cost text, so that text stays if the cost check in onCreateView
  * throws.
  */
 String name,string_sms="Product cost not set";
 
 String dolpricestr;
 /**
  * Static and shared by all instances; each onCreateView overwrites it with that page's pos.
  */
 static int postionview;
 int ie;
 
 boolean uniqcheck=false;
 
	ImageLoader_Product imageLoader;
	public ImageFragmentItemDetails(String image,String item_name,String item_id,String item_desc,String item_code,String item_filtername,String item_Umo,String item_price,String item_qty,int postion,boolean item_ispecial,String item_special_price,String companyprice,String pro_stock,String tax)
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
		this.pro_stocks=pro_stock;
		this.pro_tax=tax;
		Bundle args = new Bundle();
		// Array order: image, name, id, desc, code, filter name, unit, price, qty, special price,
		// company price, stock, tax, at indices 0 to 12.
		args.putStringArray("item", new String[] {image, item_name, item_id, item_desc, item_code, item_filtername,
				item_Umo, item_price, item_qty, item_special_price, companyprice, pro_stock, tax});
		args.putInt("postion", postion);
		args.putBoolean("item_ispecial", item_ispecial);
		setArguments(args);
	}

	/**
	 * Leaves every field at its default. onCreate then needs the arguments Bundle, so without
	 * setArguments its getArguments() call returns null and the read throws.
	 */
	public ImageFragmentItemDetails() {
	}
	 AlertDialog alertDialog;
	
	/**
	 * Static: each onCreateView replaces these with its own view's widgets, so every instance, and
	 * any code reading them, sees the latest page's widgets.
	 */
	static TextView savetext,normalltext;
	static TextView pro_price;
	
	public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Indices must match the constructor's array order; position and the special flag come
        // from their own keys.
        String[] item = getArguments().getStringArray("item");
        image = item[0];
        item_name1 = item[1];
        item_id1 = item[2];
        item_desc1 = item[3];
        item_code1 = item[4];
        item_filtername1 = item[5];
        item_Umo1 = item[6];
        item_price1 = item[7];
        item_qty1 = item[8];
        item_price_special = item[9];
        companyprices = item[10];
        pro_stocks = item[11];
        pro_tax = item[12];
        pos = getArguments().getInt("postion");
        item_isspecial_price = getArguments().getBoolean("item_ispecial");
        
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
		
		ac=getActivity();
		try
		{
		// Any exception from the loader constructor is swallowed.
		imageLoader = new ImageLoader_Product(ac);
		}
		catch(Exception e)
		{
			
		}
		
		// attachToRoot is false; the container only supplies layout parameters.
		View view = inflater.inflate(R.layout.item_details_swap, container, false);
		ImageView imageView = (ImageView) view.findViewById(R.id.imageView1);
		ImageView avlable = (ImageView) view.findViewById(R.id.avlable);
		savetext = (TextView) view.findViewById(R.id.savetext);
		normalltext = (TextView) view.findViewById(R.id.normalltext);
		productname = (TextView) view.findViewById(R.id.productname);
		dolprice = (TextView) view.findViewById(R.id.dolprice);
		tuom = (TextView) view.findViewById(R.id.tuom);
		tgoods = (TextView) view.findViewById(R.id.tgoods);
		info = (ImageView) view.findViewById(R.id.infoofproduct);
		pro_code = (TextView) view.findViewById(R.id.pro_code);
		pro_decs = (TextView) view.findViewById(R.id.pro_dec);
		pro_price = (TextView) view.findViewById(R.id.pro_price);
		imagelay= (RelativeLayout) view.findViewById(R.id.imagelay);
	
		
		productname.setText(item_name1);
		
		
		System.out.println(item_price_special+"     adddd     "+item_isspecial_price);
		if(item_isspecial_price)
		{
			
			// Saving is regular minus special: 12.50 and 9.99 give about 2.51, formatted as 02.51
			// and then shown as 2.51.
			double saveint=Double.parseDouble(item_price1)-Double.parseDouble(item_price_special);
			 String gfres = formatFigureToTwoPlaces(saveint);
				System.out.println("ddddd   "+gfres);
			 // Values under 10 come out of the 00.00 pattern with a leading 0, so they are
			 // reformatted with 0.00.
			 if (gfres.startsWith("0"))
			 {
				 
				 savetext.setText("Save $"+formatFigureToOnePlaces(saveint));
				 
			 }
			 else
			 {
				 savetext.setText("Save $"+formatFigureToTwoPlaces(saveint));
			 }
		
				
			 // matches applies a whole-string regular expression in which each dot matches any
			 // character.
			 if(String.valueOf(saveint).matches("0.00"))
			 {
				
				 savetext.setText("Save $"+0);
			 }
			 
			
			
			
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
			
				
			 // Tests the raw price string, so an input of exactly 0.00 shows Normally $0.
			 if(String.valueOf(item_price1).matches("0.00"))
			 {
				
				 normalltext.setText("Normally $" +0);
			 }
			
			dolpricestr = (item_price_special);
			double f = Double.parseDouble(item_price_special);
			 String gff = formatFigureToTwoPlaces(f);
				System.out.println("ddddd   "+gff);
			 if (gff.startsWith("0"))
			 {
				 
				 dolprice.setText("$"+ formatFigureToOnePlaces(f));
				 // In this layout pro_price mirrors dolprice at every step.
				 pro_price.setText("$"+ formatFigureToOnePlaces(f));
			 }
			 else
			 {
				 dolprice.setText("$" + formatFigureToTwoPlaces(f));
				 pro_price.setText("$" + formatFigureToTwoPlaces(f));
			 }
			 
			 if(String.valueOf(item_price_special).matches("0.00"))
			 {
				
				 dolprice.setText("$"+0);
				 pro_price.setText("$"+0);
			 }
			
			 normalltext.setVisibility(View.VISIBLE);
			 savetext.setVisibility(View.VISIBLE);
			 imagelay.setBackgroundResource(R.drawable.productimgbox2);
		}
		else
		{
			// INVISIBLE hides the saving texts but keeps their space.
			normalltext.setVisibility(View.INVISIBLE);
			 savetext.setVisibility(View.INVISIBLE);
			imagelay.setBackgroundResource(R.drawable.productimgbox);
			
			// Any parse failure of item_price1, a null included, lands in the catch and shows $0
			// in both price fields.
			try
			{ 
				
				double f4 = Double.parseDouble(item_price1);
				 String gfff = formatFigureToTwoPlaces(f4);
					System.out.println("ddddd   "+gfff);
				if (gfff.startsWith("0"))
				{
					 
					pro_price.setText("$"+ formatFigureToOnePlaces(f4));
					dolprice.setText("$"+ formatFigureToOnePlaces(f4));
					
				}
				else
				{
					pro_price.setText("$" + formatFigureToTwoPlaces(f4));
					dolprice.setText("$" + formatFigureToTwoPlaces(f4));
					
				}
				 
				if(String.valueOf(item_price1).matches("0.00"))
				{
					
					pro_price.setText("$"+0);
					
					dolprice.setText("$"+0);
				}
			} 
			catch (Exception e) 
			{
				dolprice.setText("$"+0);
				pro_price.setText("$"+0);
			
			}
			
		}
		
	
		
		
		
		try
		{
		// A null pro_stocks throws inside the try, leaving the icon as the layout set it.
		if(pro_stocks.matches("true"))
		    {
		    	avlable.setImageResource(R.drawable.aval);
		    }
		    else
		    {
		    	avlable.setImageResource(R.drawable.outofstock);
		    }
		}
		
		catch(Exception e)
		{}
		
		// A false rapcheck hides the icon but keeps its space; the listener is still set.
		if(!Login_Screen.rapcheck)
		{
			info.setVisibility(View.INVISIBLE);
		}
		
		
		try
		{
			System.out.println(companyprices+"        companyprices");
			
		// Spaces are stripped before the compare, so " 0 " counts as unset, and so does the
		// literal text null. A null reference throws, and the catch keeps the current string_sms.
		if(companyprices.replace(" ", "").matches("0")||companyprices.matches("null"))
		{
			string_sms="Product cost not set";
		}
		else
		{
			string_sms="Product cost is $"+companyprices;
		}
		}
		catch(Exception e)
		{
			
		}
		
		info.setOnClickListener(new View.OnClickListener() {

		    public void onClick(View v) {

		    	// Built on each tap with Item_Detail_Swap.ac as its context; only OK closes it
		    	// because it is not cancelable.
		    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Item_Detail_Swap.ac);

				// set title
				alertDialogBuilder.setTitle(string_sms);

				// set dialog message
				alertDialogBuilder
					.setCancelable(false)
					.setPositiveButton("OK",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							// alertDialog is assigned by create() before show(), so it is set by
							// the time OK can be pressed.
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
		// Puts the name on its own line above the description.
		pro_decs.setText(item_name1+"\n"+item_desc1);
		
		postionview=pos;
		
		// Image loading starts after all text is set.
		imageLoader.DisplayImage(image, imageView);
		return view;
	}
	
	/**
	 * Pattern 0.00: at least one integer digit and two decimals, e.g. 2.5 gives 2.50, rounding
	 * half-even.
	 */
	public String formatFigureToOnePlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("0.00");
		String output = myFormatter.format(value);
		return output;
	}

	/**
	 * Pattern 00.00 pads to two integer digits, e.g. 2.5 gives 02.50 and 12.5 gives 12.50.
	 */
	public String formatFigureToTwoPlaces(double value) {
		DecimalFormat myFormatter = new DecimalFormat("00.00");
		String output = myFormatter.format(value);
		return output;
	}
}
