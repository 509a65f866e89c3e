/*
 * Shows the entries of the app-wide cart one at a time: code, unit, filter name, availability,
 * image, quantity and prices. The user can step through them, change the quantity and write it
 * back to the cart. onCreate reads the login and selected-customer preferences, wires the buttons
 * and swipes, and starts AsyncTaskForSpecialProducts. That task writes fetched special prices into
 * the cart lists by matching product names, then starts AsyncTaskForFilterProducts, which copies
 * every cart entry into this activity's parallel lists and shows the entry at the static index.
 * next() and preview() move that index and redraw, restoring it when the move runs off either end,
 * while a separate path fetches pantry lists, shows them in a dialog and posts the current item to
 * the chosen one.
 */
package com.ixrabex.coding;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldator.GetMethodByIdClass;
import com.beldator.GlobalClassForThisApp;
import com.beldator.ImageLoader_Product;
import com.beldator.PostMethodClass;
import com.beldator.R;
import com.beldator.SwipeInterface;
import com.beldator.Url_class;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also receives the four SwipeInterface directions, of which only left2right does anything: it
 * opens Menue_View.
 */
public class Cart_Details_large extends Activity implements SwipeInterface{

	/**
	 * Holder built once per row by ImageAdapterSelectCategory.getView. The row's click listener
	 * reads postion to pick the pantry name and ID at the same position in pantrylistname and
	 * pantry_listid.
	 */
	class ViewHolder{
        int postion;
        TextView textname;
        View view;
  }
	 
	
	
	/**
	 * Assigned this activity at the start of onCreate and used as the Context for dialogs, the
	 * image loader, the swipe listeners and the row inflater.
	 */
	Activity ac;
	// AlertDialogs
			AlertDialog alertDialog; 
			RelativeLayout upper_layout;
	
	ImageView product;
	Typeface mtype;

	/**
	 * Position of the shown entry in all the parallel product lists and in qty. Being static, it
	 * starts at 0 when the class loads and keeps its value across instances of this activity, so a
	 * new screen opens at whatever entry was last shown.
	 */
	static int index=0;
	static boolean dashptcheck=false;
	/**
	 * Customer ID text, replaced in onCreate by the "User_id" preference. The pantry and
	 * special-price tasks parse it with Integer.parseInt, so the default "0" becomes customer 0.
	 */
	private String custamerid="0";
	//ProgressDialog 
		private ProgressDialog progressDialog ;
		/**
		 * Each of the three progress dialogs is created by its own show method and dismissed by
		 * the task that showed it. A second show before the dismiss replaces the reference, and
		 * the earlier dialog can then no longer be reached.
		 */
		private ProgressDialog progressDialogForcomment ;
		private ProgressDialog progressDialogForGetProductFilters; 
		/**
		 * Written both by AsyncTaskForGetPantrys and by executeHttpPostForGetProductCategories, so
		 * whichever ran last decides what the pantry parser reads.
		 */
		String responseText;
		/**
		 * Cart position whose code matched the shown entry in the add-to-cart handler. The confirm
		 * dialog's OK button writes the new quantity at this position.
		 */
		int ie;
		String response;
		/**
		 * Raw special-products response, filled in the background and parsed as a JSON array on
		 * the UI thread.
		 */
		String responseText_for_all;
		String responseText_for_GetProductFilters;
		TextView textspcname;
		
	/**
	 * norval shows the regular price, textprice the price charged (the special price when there is
	 * one), savevalue the difference, codeval the code, umoval the unit and textView7 the filter
	 * name.
	 */
	TextView textprodname,noitems,norval,codeval,umoval,textView7,savevalue;
	TextView textprice;
	/**
	 * Pantry chooser dialog, created in openTheThemedDialogSelectPantryList and dismissed when a
	 * row is tapped.
	 */
	Select_Pantry_large dialogselect;
	/**
	 * Editable quantity. The minus, plus and cart handlers parse its text and fall back to the
	 * stored qty entry when it is not a plain integer.
	 */
	EditText quentity;
	RelativeLayout cartLayout;
	/**
	 * Builds the screen, reads the stored preferences, attaches every listener and starts the
	 * special-price fetch. The product lists stay empty until AsyncTaskForFilterProducts has run
	 * its onPostExecute.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_out_screen_large);
		 ac=this;
		//for check the value entry
				pref1 = getSharedPreferences("LOGINUSER", Context.MODE_PRIVATE);
				pref1.edit();
				// Every preference read in this method falls back to "0" when its key is absent.
				rep_custamername=pref1.getString("Rap_User_name", "0");
                                rep_custamerid=pref1.getString("Rap_User_id", "0");
                                rep_repcheck=pref1.getString("Rap_Rapcheck", "0");
				rep_usr_image=pref1.getString("Rap_User_Image", "0");
		//for check the value entry
				pref0 = getSharedPreferences("SELECTED_CUSTOMAR", Context.MODE_PRIVATE);
				// Only the customer ID from this file feeds the network calls; the other values
				// read here are held in fields.
				custamername=pref0.getString("User_name", "0");
				custamerid=pref0.getString("User_id", "0");
				repcheck=pref0.getString("Rapcheck", "0");
				usr_images=pref0.getString("User_Image", "0");
                 header_text=(TextView)findViewById(R.id.header_text);
                 header_text.setText("CART DETAILS");
                 // The loader is given each image URL together with the product ImageView in the
                 // display paths.
                 imageLoader=new ImageLoader_Product(ac);
				avlable=(ImageView)findViewById(R.id.avlable);
				 cartbtn=(ImageView)findViewById(R.id.cartbtn);
				 next=(ImageView)findViewById(R.id.next);
				 preview=(ImageView)findViewById(R.id.preview);
				product=(ImageView)findViewById(R.id.productimage);
				textprodname=(TextView)findViewById(R.id.textprodname);
				textspcname=(TextView)findViewById(R.id.textspcname);
				
				textprice=(TextView)findViewById(R.id.textprice);
				norval=(TextView)findViewById(R.id.norval); 
				savevalue=(TextView)findViewById(R.id.savevalue); 
				
				codeval=(TextView)findViewById(R.id.codeval);
				textView7=(TextView)findViewById(R.id.textgoodval);
				
				umoval=(TextView)findViewById(R.id.umoval);
				quentity=(EditText)findViewById(R.id.quentity);
				// Places the cursor after the last character so typing appends to the shown
				// quantity.
				quentity.setSelection(quentity.getText().length());
				minus=(ImageView)findViewById(R.id.minus);
				plus=(ImageView)findViewById(R.id.plus);
				
				infoofproduct=(ImageView)findViewById(R.id.imageView2);
				upper_layout=(RelativeLayout)findViewById(R.id.main_lay);
				cartLayout=(RelativeLayout)findViewById(R.id.cartLayout);
				img_cart_fragment=(ImageView)findViewById(R.id.img_cart_fragment);
				txt_cart_quantity=(TextView)findViewById(R.id.txt_cart_quantity);
				
				// The cart indicator area is hidden on this screen.
				cartLayout.setVisibility(View.GONE);
			
			//for  swiping upper_layout screen      
		        upper_layout.setOnTouchListener(new OnSwipeTouchListener(ac) {
		        	// Upward swipes on the main layout are ignored.
		        	public void onSwipeTop() {
		            	
		            }
		            // A rightward swipe on the main layout opens the menu with the left-in,
		            // left-out animation pair.
		            public void onSwipeRight() {
		 				 final Intent intn = new Intent(getApplicationContext(), Menue_View.class);
						 startActivity(intn);
		            	 overridePendingTransition(R.anim.leftin, R.anim.leftout);
		            }
		            // Left and downward swipes only mark the layout as not clickable.
		            public void onSwipeLeft() {
		            	upper_layout.setClickable(false);
		            }
		            public void onSwipeBottom() {
		               upper_layout.setClickable(false);
		            }

					

					// Hands every touch to the listener's gestureDetector and returns its result,
					// which tells Android whether the event was consumed.
					@Override
					public boolean onTouch(View arg0, MotionEvent arg1) {
						return gestureDetector.onTouchEvent(arg1);
					}
		        });
                     
			    	// First step of the loading chain: special prices must be merged into the cart
			    	// lists before AsyncTaskForFilterProducts copies them, which is why that task
			    	// is started from this one's onPostExecute.
			    	AsyncTaskForSpecialProducts myWebFetch = new AsyncTaskForSpecialProducts();
					myWebFetch.execute();	

			//  click the information button for getting  the product cost    
				 infoofproduct.setOnClickListener(new OnClickListener() {
			            @Override
			            public void onClick(View v) {

			           	 // The title shows the company price at the current index, taken from the
			           	 // value copied from cart_list_item_companyprice, or "0" when that lookup
			           	 // failed.
			           	 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ac);
								alertDialogBuilder.setTitle("Product cost is $"+porduct_com_pricelist.get(index));
								
		 						alertDialogBuilder.setCancelable(false).setPositiveButton("OK", 
									new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int id) {
									
										alertDialog.dismiss();
									}
								  });
								
								
 								// The OK button dismisses through the alertDialog field, so the
 								// field must hold this dialog before it is shown, as it does here.
 								alertDialog = alertDialogBuilder.create();
 								alertDialog.show();
			            }
				        });
				 //for iamge swipeing
				     product.setOnTouchListener(new OnSwipeTouchListener(ac) {
				    	 // Upward and leftward swipes on the image both move to the next entry.
				    	 public void onSwipeTop() {
				            	next();
				            }
				            // Rightward and downward swipes on the image both move to the previous
				            // entry.
				            public void onSwipeRight() {
				            preview();
				            }
				            public void onSwipeLeft() {
				            	next();
				            }
				            public void onSwipeBottom() {
				            preview();
				            }

							@Override
							public boolean onTouch(View arg0, MotionEvent arg1) {
								
								return gestureDetector.onTouchEvent(arg1);
							}
				        });
				    //for Minus button
					minus.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							// Only a stored quantity above 1 is lowered. For example, stored 3
							// with the field showing "7" gives 6, and "abc" falls back to 3 and
							// gives 2.
							if(qty.get(index)>1){
								
								int res;
								try{
									res=Integer.parseInt(quentity.getText().toString());
								}catch(NumberFormatException e){
									res=qty.get(index);
								}
								// Keeps the result at 1 or more, so a typed "0" or a negative
								// number still stores 1.
								res=Math.max(1, res-1);
								qty.set(index, res);
							
							}
							// Always rewrites the field from the stored value, so at a stored
							// quantity of 1 any typed text is replaced by "1".
							quentity.setText(String.valueOf(qty.get(index)));
							quentity.setSelection(quentity.getText().length());
						}
					});
					
				    //for Plus button
					plus.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							// There is no upper bound. Text that is not a plain integer is
							// replaced by the stored quantity.
							int res;
							try{
								res=Integer.parseInt(quentity.getText().toString());
							}catch(NumberFormatException e){
								res=qty.get(index);
							}
							// Example: field "9" stores 10. Field "x" with a stored 4 stores 5.
							res=res+1;
							qty.set(index, res);
							quentity.setText(String.valueOf(qty.get(index)));
							quentity.setSelection(quentity.getText().length());
						}
					});
						
					// for next button
					next.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Same move as an upward or leftward swipe on the product image.
							next(); 
										
						}
					});
					
                   // for preview button
					preview.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Same move as a rightward or downward swipe on the product image.
						preview();
						
					}
				});
					
					
				//for add  to cart    
				         cartbtn.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
                                                  // Code of the shown entry, compared against every
                                                  // cart code to decide between updating an existing
                                                  // entry and appending a new one.
                                                  codestr=prodctcodelist.get(index);  

                                                       // Reset before each scan, so a match from an earlier
                                                       // tap cannot carry over.
                                                       uniqcheck=false;
                                                       for(int i=0; i< GlobalClassForThisApp.cart_list_item_code.size(); i++){

                                                               // The current code must equal the whole
                                                               // stored code.
                                                               if(codestr.equals(GlobalClassForThisApp.cart_list_item_code.get(i))){
                                                                        uniqcheck=true;
                                                                        ie=i;
                                                                        // matches treats its argument as a regular
                                                                        // expression over the whole text. Only the exact
                                                                        // text "0" triggers this prompt, while "00" or " 0"
                                                                        // go to the confirm dialog.
                                                                        if(quentity.getText().toString().matches("0")){
                                                                                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                                                                        context);
                                                                                alertDialogBuilder.setTitle(" ");
                                                                                alertDialogBuilder.setIcon(R.drawable.logosm).setMessage("Please add quantity to add cart")
                                                                                        .setCancelable(false)
                                                                                        .setPositiveButton("OK",
                                                                                                new DialogInterface.OnClickListener() {
                                                                                                        @Override
                                                                                                        public void onClick(
                                                                                                            DialogInterface dialog,
                                                                                                            int which) {
                                                                                                            alertDialog.dismiss();
                                                                                                        }
                                                                                                });
                                                                                alertDialog = alertDialogBuilder.create();
                                                                                alertDialog.show();
                                                                        }
                                                                        else{
                                                                                // Asks before overwriting the quantity of the cart
                                                                                // entry that has the same code. Cancel only closes
                                                                                // the dialog.
                                                                                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                                                                        context);
                                                                                alertDialogBuilder.setTitle(" ");
                                                                                alertDialogBuilder.setIcon(R.drawable.logosm).setMessage("Do you want to add this item with an updated quantity?")

                                                                                        .setPositiveButton("OK",
                                                                                                new DialogInterface.OnClickListener() {
                                                                                                        @Override
                                                                                                        public void onClick(
                                                                                                            DialogInterface dialog,
                                                                                                            int which) {
                                                                                                                // Takes the typed quantity when it parses, then
                                                                                                                // overwrites the quantity at the matched cart
                                                                                                                // position with the local quantity as a string, then
                                                                                                                // opens the cart page.
                                                                                                                try{
                                                                                                                        // On a NumberFormatException the qty entry keeps its
                                                                                                                        // value. For example, stored 2 with text "x" writes
                                                                                                                        // "2" to the cart.
                                                                                                                        qty.set(index, Integer.parseInt(quentity.getText().toString()));
                                                                                                                }catch(NumberFormatException e){
                                                                                                                }
                                                                                                                // Integer.toString gives the quantity as a decimal
                                                                                                                // string, the form the cart list holds and
                                                                                                                // AsyncTaskForFilterProducts parses back.
                                                                                                                GlobalClassForThisApp.cart_list_item_qty.set(ie,qty.get(index).toString());
                                                                                                                alertDialog.dismiss();
                                                                                                                Intent intn=new Intent(getApplicationContext(),Cart_page_large.class);
                                                                                                                startActivity(intn);
                                                                                                        }
                                                                                                })
                                                                                        .setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
                                                                                                @Override
                                                                                                public void onClick(
                                                                                                    DialogInterface dialog,
                                                                                                    int which) {
                                                                                                    alertDialog.dismiss();
                                                                                                }
                                                                                        });
                                                                                alertDialog = alertDialogBuilder.create();
                                                                                alertDialog.show();
                                                                        }

                                                                }

                                                        }

                                                        // No cart code matched, so the shown entry is
                                                        // appended to the end of every cart list, keeping
                                                        // one position per item across all of them.
                                                        if(!uniqcheck){

                                                                try{
                                                                        GlobalClassForThisApp.cart_list_item_name.add(productnamelist.get(index));
                                                                        GlobalClassForThisApp.cart_list_item_id.add(productidlist.get(index));
                                                                        GlobalClassForThisApp.cart_list_item_qty.add(String.valueOf(qty.get(index)));
                                                                        GlobalClassForThisApp.cart_list_item_desc.add(porductdescriptionlist.get(index));
                                                                        GlobalClassForThisApp.cart_list_item_code.add(prodctcodelist.get(index));
                                                                        GlobalClassForThisApp.cart_list_item_spcl_image.add(porductimageViewlist.get(index));
                                                                        GlobalClassForThisApp.cart_list_item_price.add(porductpricelist.get(index));
                                                                        GlobalClassForThisApp.porductIsAvailable.add(porductIsAvailablelist.get(index));
                                                                        GlobalClassForThisApp.cart_list_item_filtername.add(prodctfiltrlist.get(index));
                                                                        GlobalClassForThisApp.cart_list_item_Umo.add(productumovallist.get(index));

                                                                        // New entries start as not special and with the
                                                                        // shared comment text, and the last list gets true.
                                                                        GlobalClassForThisApp.cart_list_item_isspacial_price.add(false);
                                                                        GlobalClassForThisApp.cart_list_item_comment.add(GlobalClassForThisApp.commentstr);

                                                                        GlobalClassForThisApp.isFirstTimeGetFocused.add(true);


                                                                         
                                                                }catch(Exception e){
                                                                        // Any exception during the appends is only printed,
                                                                        // and the cart page still opens afterwards.
                                                                        System.out.println("exception     "+e);
                                                                }

                                                                // Opens the cart page right away. This path shows no
                                                                // confirmation, unlike the matching path.
                                                                Intent intn=new Intent(getApplicationContext(),Cart_page_large.class);
                                                                startActivity(intn);

                                                        } 
										
					}
				});
		
				 //for slide to menu
			  	     slidebut=(ImageView)findViewById(R.id.slidebut);
			  	     // Opens the menu without a transition animation, unlike the swipe.
			  	     slidebut.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							final Intent intn = new Intent(getApplicationContext(), Menue_View.class);
							startActivity(intn);
						}
					});
		
		
		
		
	}
	
	/**
	 * Formats with two decimals and no grouping, using the default locale's symbols and half-even
	 * rounding. For example, 1234.5 becomes "1234.50" and 0.125 becomes "0.12".
	 */
	public String formatFigureToOnePlaces(double value) {
	
		DecimalFormat myFormatter = new DecimalFormat("0.00");
		String output = myFormatter.format(value);
		return output;
	}
	/**
	 * The pattern uses grouping and two decimals and always gives at least one integer digit. For
	 * example, 1234.5 becomes "1,234.50" and 0.5 becomes "0.50".
	 */
	public String formatFigureToTwoPlaces(double value) {
		
		DecimalFormat myFormatter = new DecimalFormat("#,###,##0.00");
		String output = myFormatter.format(value);
		return output;
	}
	
	//show the next product in the cart; on failure the index is restored
	boolean uniqcheck=false;
	/**
	 * Advances index and redraws every field for the new entry. All lists are read with the new
	 * index before any view changes, so running past the end throws at once and the catch puts
	 * index back. Example: with 3 entries at index 2, index becomes 3, prodctcodelist.get(3)
	 * throws and index returns to 2 with the screen unchanged.
	 */
	void next(){
		try{
            // temp must hold the old position before the increment so the catch can restore it.
            temp=index;
    		index++;
		
    		codeval.setText(prodctcodelist.get(index));
			umoval.setText(productumovallist.get(index));
			textView7.setText(prodctfiltrlist.get(index));
			  
			textprodname.setText(productnamelist.get(index));
			textspcname.setText(productnamelist.get(index));
			quentity.setText(String.valueOf(qty.get(index)));
			try{
				// Only the exact text "true" shows the available icon; any other value shows out
				// of stock. A failure here is swallowed so it cannot undo the move.
				if(porductIsAvailablelist.get(index).matches("true")){
				      avlable.setImageResource(R.drawable.aval);
				}else{
				      avlable.setImageResource(R.drawable.outofstock);
				}
			}catch(Exception e){
				
			}
			
			// The field text was just replaced, so the cursor is moved to its end again.
			quentity.setSelection(quentity.getText().length());
			
			// Parsed before the branch, so a price or special price that is not a number throws
			// here and the move is undone with the fields already updated from this call left as
			// they are.
			double res=Double.parseDouble(porductpricelist.get(index))-Double.parseDouble(porductspacialpricelist.get(index));
			// A special price of exactly "0" means no special: savevalue shows "$0" and both
			// textprice and norval show the regular price. Example: price "0.5" gives "$0.50" in
			// both, and price "0" gives "$0".
			if (porductspacialpricelist.get(index).matches("0")) {
				savevalue.setText("$0");
				
				
				String gf=formatFigureToTwoPlaces(Double.parseDouble(porductpricelist.get(index)));
				 System.out.println("ddddd   "+porductpricelist.get(index));
				
				// A formatted text starting with "0" marks a value below 1; those are formatted
				// again with the ungrouped formatter.
				if(gf.startsWith("0")){
					
					String value = formatFigureToOnePlaces(Double.parseDouble(porductpricelist.get(index)));
					textprice.setText("$" + value);
					
				}else{
				
					String value = formatFigureToTwoPlaces(Double.parseDouble(porductpricelist.get(index)));
					textprice.setText("$" + value);
					
					
				}
				
				// Because the dot in the pattern matches any character, both "0.00" and a
				// comma-decimal "0,00" count as zero and show "$0".
				if(String.valueOf(gf).matches("0.00")){
					
					textprice.setText("$0");
				}
				
				String gft=formatFigureToTwoPlaces(Double.parseDouble(porductpricelist.get(index)));
				 System.out.println("ddddd   "+porductpricelist.get(index));
				
				if(gft.startsWith("0")){
					
					String value = formatFigureToOnePlaces(Double.parseDouble(porductpricelist.get(index)));
					norval.setText("$" + value);
					
				}else{
				
					String value = formatFigureToTwoPlaces(Double.parseDouble(porductpricelist.get(index)));
					norval.setText("$" + value);
					
					
				}
				
				if(String.valueOf(gft).matches("0.00")){
					
					norval.setText("$0");
				}
			} 
			else{
				
				// Any other special price: savevalue shows price minus special price, textprice
				// the special price and norval the regular price. Example: price "12.5" and
				// special "10" give "$2.50", "$10.00" and "$12.50".
				String gfres=formatFigureToTwoPlaces(res);
				 System.out.println("ddddd   "+gfres);
				if(gfres.startsWith("0")){
					
					String value = formatFigureToOnePlaces(res);
					savevalue.setText("$" + value);
					
				}else{
				
					String value = formatFigureToTwoPlaces(res);
					savevalue.setText("$" + value);
					
					
				}
				
				if(String.valueOf(res).matches("0.00")){
					
					savevalue.setText("$0");
				}
				
				
				
				
				
			
				// gf is only used for the zero check below; the formatter choice for textprice
				// here follows gfres.
				String gf=formatFigureToTwoPlaces(Double.parseDouble(porductspacialpricelist.get(index)));
				 System.out.println("ddddd   "+porductspacialpricelist.get(index));
				
				if(gfres.startsWith("0")){
					
					String value = formatFigureToOnePlaces(Double.parseDouble(porductspacialpricelist.get(index)));
					textprice.setText("$" + value);
					
				}else{
				
					String value = formatFigureToTwoPlaces(Double.parseDouble(porductspacialpricelist.get(index)));
					textprice.setText("$" + value);
					
					
				}
				
				if(String.valueOf(gf).matches("0.00")){
					
					textprice.setText("$0");
				}
				
				// The regular price always goes to norval, whatever the special price.
				String gft=formatFigureToTwoPlaces(Double.parseDouble(porductpricelist.get(index)));
				 System.out.println("ddddd   "+porductpricelist.get(index));
				
				if(gfres.startsWith("0")){
					
					String value = formatFigureToOnePlaces(Double.parseDouble(porductpricelist.get(index)));
					norval.setText("$" + value);
					
				}else{
				
					String value = formatFigureToTwoPlaces(Double.parseDouble(porductpricelist.get(index)));
					norval.setText("$" + value);
					
					
				}
				
				if(String.valueOf(gft).matches("0.00")){
					
					norval.setText("$0");
				}
			}
		// The image changes last, so a failed move never loads the new entry's picture.
		imageLoader.DisplayImage(porductimageViewlist.get(index), product);
		
		}catch(Exception e ){
			
			// Restores the position saved before the move; views already set in this call keep
			// their new values.
			index=temp;
		}
	}
	/**
	 * Position saved by next() and preview() before they change index.
	 */
	int temp;
	
	/**
	 * Mirror of next(): steps index back by one and redraws. At index 0, get(-1) throws and index
	 * is restored to 0.
	 */
	void preview(){  
		
		try{
			temp=index;
            index--;
            codeval.setText(prodctcodelist.get(index));
			umoval.setText(productumovallist.get(index));
			textView7.setText(prodctfiltrlist.get(index));
			 
			textprodname.setText(productnamelist.get(index));
			textspcname.setText(productnamelist.get(index));
			quentity.setText(String.valueOf(qty.get(index)));
			
			try{
				if(porductIsAvailablelist.get(index).matches("true")){
				      avlable.setImageResource(R.drawable.aval);
				}else{
				      avlable.setImageResource(R.drawable.outofstock);
				}
			}catch(Exception e){
				
			}
			
			quentity.setSelection(quentity.getText().length());
			
			// Same price rules as next(), except that the difference is only parsed when a special
			// price is present.
			if (porductspacialpricelist.get(index).matches("0")) {
				savevalue.setText("$0");
				
				
				String gf=formatFigureToTwoPlaces(Double.parseDouble(porductpricelist.get(index)));
				 System.out.println("ddddd   "+porductpricelist.get(index));
				
				if(gf.startsWith("0")){
					
					String value = formatFigureToOnePlaces(Double.parseDouble(porductpricelist.get(index)));
					textprice.setText("$" + value);
					
				}else{
				
					String value = formatFigureToTwoPlaces(Double.parseDouble(porductpricelist.get(index)));
					textprice.setText("$" + value);
					
					
				}
				
				if(String.valueOf(gf).matches("0.00")){
					
					textprice.setText("$0");
				}
				
				String gft=formatFigureToTwoPlaces(Double.parseDouble(porductpricelist.get(index)));
				 System.out.println("ddddd   "+porductpricelist.get(index));
				
				if(gft.startsWith("0")){
					
					String value = formatFigureToOnePlaces(Double.parseDouble(porductpricelist.get(index)));
					norval.setText("$" + value);
					
				}else{
				
					String value = formatFigureToTwoPlaces(Double.parseDouble(porductpricelist.get(index)));
					norval.setText("$" + value);
					
					
				}
				
				if(String.valueOf(gft).matches("0.00")){
					
					norval.setText("$0");
				}
			} else{
				// Example: price "3" and special "2.25" give 0.75. That formats as "0.75", so
				// savevalue shows "$0.75".
				double res=Double.parseDouble(porductpricelist.get(index))-Double.parseDouble(porductspacialpricelist.get(index));
				
				
				
				String gfres=formatFigureToTwoPlaces(res);
				 System.out.println("ddddd   "+gfres);
				if(gfres.startsWith("0")){
					
					String value = formatFigureToOnePlaces(res);
					savevalue.setText("$" + value);
					
				}else{
				
					String value = formatFigureToTwoPlaces(res);
					savevalue.setText("$" + value);
					
					
				}
				
				if(String.valueOf(res).matches("0.00")){
					
					savevalue.setText("$0");
				}
				
				
				String gf=formatFigureToTwoPlaces(Double.parseDouble(porductspacialpricelist.get(index)));
				 System.out.println("ddddd   "+porductspacialpricelist.get(0));
				
				if(gf.startsWith("0")){
					
					String value = formatFigureToOnePlaces(Double.parseDouble(porductspacialpricelist.get(index)));
					textprice.setText("$" + value);
					
				}else{
				
					String value = formatFigureToTwoPlaces(Double.parseDouble(porductspacialpricelist.get(index)));
					textprice.setText("$" + value);
					
					
				}
				
				if(String.valueOf(gf).matches("0.00")){
					
					textprice.setText("$0");
				}
				
				String gft=formatFigureToTwoPlaces(Double.parseDouble(porductpricelist.get(index)));
				 System.out.println("ddddd   "+porductpricelist.get(0));
				
				if(gft.startsWith("0")){
					
					String value = formatFigureToOnePlaces(Double.parseDouble(porductpricelist.get(index)));
					norval.setText("$" + value);
					
				}else{
				
					String value = formatFigureToTwoPlaces(Double.parseDouble(porductpricelist.get(index)));
					norval.setText("$" + value);
					
					
				}
				
				if(String.valueOf(gft).matches("0.00")){
					
					norval.setText("$0");
				}
			}
		imageLoader.DisplayImage(porductimageViewlist.get(index), product);
		}catch(Exception e ){
			
			index=temp;
		}
	}
	
	
	

	
	//dialog to open pantry list
	public class ImageAdapterSelectCategory extends BaseAdapter{
	    	
	    	
	        /**
	         * The Context argument is not kept; rows are inflated from ac.
	         */
	        public ImageAdapterSelectCategory(Context c){
	            
	        }
	         
	        /**
	         * One row per fetched pantry name. An empty list gives no rows.
	         */
	        public int getCount(){
	            return pantrylistname.size();
	        }
	         
	        /**
	         * Neither getItem nor getItemId is used by this screen: rows are picked through the
	         * holder's position.
	         */
	        public Object getItem(int position){
	            return null;
	        }
	         
	        public long getItemId(int position){
	            return 0;
	        }
	        
	        
	        @Override
	        public View getView(int position, View convertView, ViewGroup parent){
	        	
	        	// A fresh inflater and a fresh row are made on every call; the passed convertView
	        	// is stored in the holder but not reused.
	        	inflater = LayoutInflater.from(ac);
				ViewHolder vh = new ViewHolder();
				vh.postion=position;
                vh.view=convertView;
	            final View view = inflater.inflate(R.layout.listrow_pantry_large, null);

	           vh.textname=(TextView)view.findViewById(R.id.textView1);
	                vh.textname.setText(pantrylistname.get(position));
	            
	                 
	                // Tapping a row selects that pantry: its ID and name go into the static
	                // My_pantrylist_large fields that AsyncTaskForAddnewItem reads. The dialog
	                // then closes and the add request starts.
	                view.setOnClickListener(new OnClickListener() {
				
				@Override
	                public void onClick(View arg0) {
	                	// pantry_id must parse as an integer, since AsyncTaskForAddnewItem passes
	                	// it to Integer.parseInt.
	                	My_pantrylist_large.pantry_id = pantry_listid.get(vh.postion).toString();
	                         My_pantrylist_large.pntry_name=pantrylistname.get(vh.postion).toString();
						System.out.println("pantrylistid     "+pantry_listid.get(vh.postion).toString());
						dialogselect.dismiss();
						System.out.println("search page  My_pantrylist_large.pantry_id     "+My_pantrylist_large.pantry_id);
						
							//calling the asyc task
							AsyncTaskForAddnewItem myWebFetch = new AsyncTaskForAddnewItem();
							// Started only after the static pantry fields are set, because the
							// task reads them in its background step.
							myWebFetch.execute();
							
					 
					}
				});
	            
	            return view;
	        }
	    
	} 
	/**
	 * Created afresh in each getView call.
	 */
	private LayoutInflater inflater = null;
	 /**
	  * Assigned inside openTheThemedDialogSelectPantryList, so it only refers to the dialog's list
	  * once that method has run.
	  */
	 ListView listView1;
	 
	 //for open the pantry list button of the screen
	
	 void openTheThemedDialogSelectPantryList(){ 
			// Builds and shows the pantry chooser. Any exception while finding or setting its
			// views is swallowed and the dialog is then not shown.
			try {
                             overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
                                dialogselect = new Select_Pantry_large(ac, R.style.MyThemedDialogRinku);
                                dialogselect.setTitle("Here's my title");
                                TextView textname=(TextView) dialogselect.findViewById(R.id.textView1);
                                 textname.setText("SELECT PANTRY LIST");
                                 listView1 = (ListView) dialogselect.findViewById(R.id.listView1);
                                 noitems=(TextView)dialogselect.findViewById(R.id.noitems);
                        // With no pantry names, the empty message replaces the list. Otherwise the
                        // message is hidden and the list keeps its visibility.
                        if(pantrylistname.size() <1){
                                noitems.setVisibility(View.VISIBLE);
                                listView1.setVisibility(View.GONE);
                        }else{
                                noitems.setVisibility(View.GONE);
                        }

                             // The adapter is attached by the caller after this returns, so the
                             // rows fill in once the dialog is already visible.
                             dialogselect.show();
                 } catch (Exception e) {

                        }
                        }
 // for get all items in the pantry list  
   class AsyncTaskForGetPantrys extends AsyncTask<Void, Void, Void>{

                /**
                 * Pantry fetch, run on the shared progressDialog: the request runs in the
                 * background and the parse, dialog and adapter setup run on the UI thread
                 * afterwards.
                 */
                @Override
                protected void onPreExecute() {       
                                super.onPreExecute();
                                showProgressBar();
                }
                @Override
                protected Void doInBackground(Void... params) {

                                try {
                                        // GetMethodByIdClass is driven through class-level fields:
                                        // the customer ID and method name are set just before the
                                        // call and the response is read back from it afterwards.
                                        GetMethodByIdClass.custid=Integer.parseInt(custamerid);
                                        GetMethodByIdClass.methodname = "GetCustomerPantryList/";
                                        GetMethodByIdClass.executeHttpPostForGet();
                                        // A failed call leaves responseText with whatever it last
                                        // held, and the parse below then works on that text.
                                        responseText = GetMethodByIdClass.responseText;
                                        System.out.println("recive------->    "+responseText);
                                } catch (Exception e) {
                                }
                                return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                                super.onPostExecute(result);
                                try {

                                        // Each array element needs "PantryListName" and "ID". A
                                        // parse failure stops at that element, keeping the entries
                                        // already added.
                                        JSONArray categoryarray = new JSONArray(responseText);

                                        for (int i = 0; i < categoryarray.length(); i++) {
                                                JSONObject jsonobj = categoryarray.getJSONObject(i);

                                                // Entries are appended to what the lists already
                                                // hold, so running the task again repeats earlier
                                                // pantries.
                                                pantrylistname.add(jsonobj.getString("PantryListName"));
                                                pantry_listid.add(jsonobj.getString("ID"));
                                        }



                                } catch (Exception e) {
                                }
                    	// The dialog must be opened first because it assigns listView1, which the
                    	// adapter is then set on.
                    	openTheThemedDialogSelectPantryList();
		    	listView1.setAdapter(new ImageAdapterSelectCategory(ac));
		    	// Dismissed last, after the chooser is up.
		    	progressDialog.dismiss();
                }
 } 
   
   //for add item in pentrylist
   String preitemid;
   /**
    * Posts the shown entry to the chosen pantry list, then opens the pantry screen.
    */
   class AsyncTaskForAddnewItem extends AsyncTask<Void, Void, Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();  
			showProgressBar();
		}
		@Override
		protected Void doInBackground(Void... params) {
			try{
				
				
				// Body sent to "AddPantryListItems": ID 0, the chosen pantry ID as an integer, the
				// product ID from preitemid, and the current quantity as a string.
				JSONObject object = new JSONObject() ;
                                   object.put("ID", 0);
                                   // A pantry ID that is not an integer throws here; the catch
                                   // skips the post and the finish() call.
                                   object.put("PantryListID", Integer.parseInt(My_pantrylist_large.pantry_id));
                                    object.put("ProductID", preitemid);
                                    // Uses the qty entry at index, so a typed quantity not yet
                                    // stored by the plus, minus or cart buttons is not sent.
                                    object.put("Quantity", qty.get(index).toString());
                       String json = object.toString();
				System.out.println("Array to put new item   "+json);
				// PostMethodClass is set up through its class-level method name before the post,
				// and its reply is read from its responseText afterwards.
				PostMethodClass.methodname="AddPantryListItems";
	        	PostMethodClass.executeHttpPostFor(json);
	        	System.out.println("recive add item    "+PostMethodClass.responseText);
	        	// Reached only when the post and logging complete without an exception; either way
	        	// onPostExecute still opens My_pantrylist_large.
	        	finish();
			}catch(Exception e ){
				
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
	    		System.out.println("on post    My_pantrylist_large.pantry_id           "+My_pantrylist_large.pantry_id);
	    		// Opens the pantry screen, whose static pantry_id and pntry_name were set when the
	    		// row was tapped.
	    		final Intent intn = new Intent(getApplicationContext(), My_pantrylist_large.class);
				startActivity(intn);
			progressDialog.dismiss();
			
		}
		
	}

	
             //  SWIPE interface fuction
		@Override
		public void bottom2top(View v) {
			
		}
		/**
		 * A left-to-right swipe reported through SwipeInterface opens the menu, like the right
		 * swipe on the main layout.
		 */
		@Override
		public void left2right(View v) {
			final Intent intn = new Intent(getApplicationContext(), Menue_View.class);
			startActivity(intn);
		}
		@Override
		public void right2left(View v) {

			
		}
		@Override
		public void top2bottom(View v) {

								}
		
	
	/**
	 * Set in the add-to-cart handler before the scan over cart codes.
	 */
	String codestr;
                 //get the filterproducts
        private ArrayList<String> productnamelist = new ArrayList<String>();     
        /**
         * The lists from here down to porductimageViewlist are parallel:
         * AsyncTaskForFilterProducts appends one element per cart entry to each, in cart order, so
         * a single index addresses the same item in all of them and in qty.
         */
        private ArrayList<String> productidlist = new ArrayList<String>();  
        private ArrayList<String> prodctfiltrlist = new ArrayList<String>();  
        private ArrayList<Integer> porductfilteridlist = new ArrayList<Integer>();
        private ArrayList<String> productidlist_clone = new ArrayList<String>();   
        private ArrayList<String> productumovallist = new ArrayList<String>();
   	/**
   	 * Holds the last FilterProducts reply; executeHttpPostForFilterProducts returns it even when
   	 * its request fails.
   	 */
   	String FilterProductsresponseText;
                 private ArrayList<String> prodctcodelist = new ArrayList<String>();  
        private ArrayList<String> porductdescriptionlist = new ArrayList<String>();     
        private ArrayList<String> porductpricelist = new ArrayList<String>();
        /**
         * "0" here means no special price, and the display code branches on that exact text.
         */
        private ArrayList<String> porductspacialpricelist = new ArrayList<String>();
        /**
         * Falls back to "0" together with the special price when the cart lookups throw.
         */
        private ArrayList<String> porduct_com_pricelist = new ArrayList<String>();
    private ArrayList<String> porductIsAvailablelist = new ArrayList<String>();
    Set<String> hashset_comment=new HashSet<String>();
    Set<String> hashset_commentid=new HashSet<String>();
   
    
    
        /**
         * Image URLs with spaces already encoded as "%20".
         */
        private ArrayList<String> porductimageViewlist = new ArrayList<String>();
   
   
   
   
   /**
    * Copies the cart into the local lists and draws the entry at index. Nothing runs in the
    * background, so its whole effect happens in onPostExecute on the UI thread.
    */
   class AsyncTaskForFilterProducts extends AsyncTask<Void, Void, Void>{


		@Override
		protected void onPreExecute() {
			super.onPreExecute();  
			showProgressBarForGetProductFilters();
		}
		@Override
		protected Void doInBackground(Void... params) {
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			// The loop runs over cart_list_item_id's size; every other cart list read here needs
			// at least that many entries, or get throws.
			for(int i=0;i<GlobalClassForThisApp.cart_list_item_id. size();i++){
				
				productnamelist.add(GlobalClassForThisApp.cart_list_item_name.get(i));
				productidlist.add(GlobalClassForThisApp.cart_list_item_id.get(i));
				productidlist_clone.add(GlobalClassForThisApp.cart_list_item_id.get(i));
				prodctfiltrlist.add(GlobalClassForThisApp.cart_list_item_filtername.get(i));
				productumovallist.add( GlobalClassForThisApp.cart_list_item_Umo.get(i));
				
				
				prodctcodelist.add(GlobalClassForThisApp.cart_list_item_code.get(i));
				porductpricelist.add(GlobalClassForThisApp.cart_list_item_price.get(i));
				 
				
				String imgstr=GlobalClassForThisApp.cart_list_item_spcl_image.get(i);
				// Encodes spaces only. For example, "a b.png" becomes "a%20b.png".
				imgstr=imgstr.replace(" ", "%20");
				porductimageViewlist.add(imgstr);
				
				porductdescriptionlist.add(GlobalClassForThisApp.cart_list_item_desc.get(i));
				porductIsAvailablelist.add(GlobalClassForThisApp.porductIsAvailable.get(i));
                                                   // If either lookup throws, the catch appends "0" to
                                                   // both the special-price and company-price lists.
                                                   try{
                                                        porduct_com_pricelist.add(GlobalClassForThisApp.cart_list_item_companyprice.get(i));
                                                        porductspacialpricelist.add(GlobalClassForThisApp.cart_list_item_spcl_price.get(i));
                                                   }catch(Exception e){
                                                        porductspacialpricelist.add("0");
                                                        porduct_com_pricelist.add("0");
                                                   }
				
				// The cart quantity must parse as an integer, for example "3" becomes 3.
				qty.add(Integer.parseInt(GlobalClassForThisApp.cart_list_item_qty.get(i)));
			}	
			
			System.out.println("vh.postion detail page     "+index);
			
			// Draws the entry at the static index, which must be inside the lists just filled.
			codeval.setText(prodctcodelist.get(index));
			umoval.setText(productumovallist.get(index));
			textView7.setText(prodctfiltrlist.get(index));
			
			    	imageLoader.DisplayImage(porductimageViewlist.get(index), product);
			    	textprodname.setText(productnamelist.get(index));
					textspcname.setText(productnamelist.get(index));
					 
					
					
					
					
					try{
						if(porductIsAvailablelist.get(index).matches("true")){
						      avlable.setImageResource(R.drawable.aval);
						}else{
						      avlable.setImageResource(R.drawable.outofstock);
						}
					}catch(Exception e){
						
					}
					System.out.println(porductspacialpricelist.get(index)+"    spcial price check  ");
					// Same price rules as next(): exact "0" shows the regular price with a "$0"
					// saving, and anything else shows the special price and the difference.
					if(porductspacialpricelist.get(index).matches("0")){
						savevalue.setText("$0");
						
						
						String gf=formatFigureToTwoPlaces(Double.parseDouble(porductpricelist.get(index)));
						 System.out.println("ddddd   "+porductpricelist.get(index));
						
						if(gf.startsWith("0")){
							
							String value = formatFigureToOnePlaces(Double.parseDouble(porductpricelist.get(index)));
							textprice.setText("$" + value);
							
						}else{
						
							String value = formatFigureToTwoPlaces(Double.parseDouble(porductpricelist.get(index)));
							textprice.setText("$" + value);
							
							
						}
						
						if(String.valueOf(gf).matches("0.00")){
							
							textprice.setText("$0");
						}
						
						String gft=formatFigureToTwoPlaces(Double.parseDouble(porductpricelist.get(index)));
						 System.out.println("ddddd   "+porductpricelist.get(index));
						
						if(gft.startsWith("0")){
							
							String value = formatFigureToOnePlaces(Double.parseDouble(porductpricelist.get(index)));
							norval.setText("$" + value);
							
						}else{
						
							String value = formatFigureToTwoPlaces(Double.parseDouble(porductpricelist.get(index)));
							norval.setText("$" + value);
							
							
						}
						
						if(String.valueOf(gft).matches("0.00")){
							
							norval.setText("$0");
						}
					}
					else{
					
						
						double res=Double.parseDouble(porductpricelist.get(index))-Double.parseDouble(porductspacialpricelist.get(index));
						String gfres=formatFigureToTwoPlaces(res);
						 System.out.println("ddddd   "+gfres);
						if(gfres.startsWith("0")){
							
							String value = formatFigureToOnePlaces(res);
							savevalue.setText("$" + value);
							
						}else{
						
							String value = formatFigureToTwoPlaces(res);
							savevalue.setText("$" + value);
							
							
						}
						
						if(String.valueOf(res).matches("0.00")){
							
							savevalue.setText("$0");
						}
						
						
						
						
						
						String gf=formatFigureToTwoPlaces(Double.parseDouble(porductspacialpricelist.get(index)));
						
						if(gf.startsWith("0")){
							
							String value = formatFigureToOnePlaces(Double.parseDouble(porductspacialpricelist.get(index)));
							textprice.setText("$" + value);
							
						}else{
						
							String value = formatFigureToTwoPlaces(Double.parseDouble(porductspacialpricelist.get(index)));
							textprice.setText("$" + value);
							
							
						}
						
						if(String.valueOf(gf).matches("0.00")){
							
							textprice.setText("$0");
						}
						
						String gft=formatFigureToTwoPlaces(Double.parseDouble(porductpricelist.get(index)));
						
						if(gft.startsWith("0")){
							
							String value = formatFigureToOnePlaces(Double.parseDouble(porductpricelist.get(index)));
							norval.setText("$" + value);
							
						}else{
						
							String value = formatFigureToTwoPlaces(Double.parseDouble(porductpricelist.get(index)));
							norval.setText("$" + value);
							
							
						}
						
						if(String.valueOf(gft).matches("0.00")){
							
							norval.setText("$0");
						}
					}
					// The field is filled from the cart's stored quantity text, not from qty,
					// though both hold the same value right after the copy.
					quentity.setText(GlobalClassForThisApp.cart_list_item_qty.get(index));
					quentity.setSelection(quentity.getText().length());
			
      	      	// Dismissed only if nothing above threw, since an exception skips this line.
      	      	progressDialogForGetProductFilters.dismiss();
		}
	}
   
          
   
          
          
   
           //for Get products by filter 
        public String executeHttpPostForFilterProducts(String reqBody) throws Exception{
                        // POSTs the given body as UTF-8 to the FilterProducts endpoint with a
                        // form-urlencoded content type and keeps the reply text. Exceptions are
                        // printed, and the method then returns the previous reply, or null if none
                        // was ever stored.
                        try{
                                 HttpClient client = new DefaultHttpClient();
                                 String postURL = Url_class.URL+"FilterProducts" ;
                                 System.out.println(postURL);
                                 HttpPost post = new HttpPost(postURL);
                                 StringEntity input = new StringEntity(reqBody,"UTF-8");
                                 input.setContentType("application/x-www-form-urlencoded");
                                 post.setEntity(input);
                                 HttpResponse response = client.execute(post);
                                 HttpEntity entity = response.getEntity();
                                 FilterProductsresponseText = EntityUtils.toString(entity);
                         }catch(Exception e ){
                                        System.out.println("alex check   "+e);
                     }
             return FilterProductsresponseText;
       }
        
        
        
      //product filter,category,product type ,tyep of product 
        
        public void showProgressBarForGetProductFilters() {
                // Each call builds a new non-cancelable, indeterminate dialog, so only the task's
                // dismiss closes it.
                progressDialogForGetProductFilters = new ProgressDialog(ac);
                progressDialogForGetProductFilters.setTitle("Processing...");
                progressDialogForGetProductFilters.setMessage("Please wait.");
                progressDialogForGetProductFilters.setCancelable(false);
                progressDialogForGetProductFilters.setIndeterminate(true);
                progressDialogForGetProductFilters.show();
        }
        
        
                //progress bar for comment
        public void showProgressBarFor_comment() {
                // Same dialog setup as the other progress dialogs, kept in its own field.
                progressDialogForcomment = new ProgressDialog(ac);
                progressDialogForcomment.setTitle("Processing...");
                progressDialogForcomment.setMessage("Please wait.");
                progressDialogForcomment.setCancelable(false);
                progressDialogForcomment.setIndeterminate(true);
                progressDialogForcomment.show();
        }
        
        
        
//back ground task for filter cayetory,product type n type of the product    
        
        public String executeHttpPostForGetProductCategories() throws Exception{

                // GETs the GetProductCategories endpoint into the shared responseText. On failure
                // the stack trace is printed and the old text is returned.
                try{

                HttpClient client = new DefaultHttpClient();
                String postURL = Url_class.URL+"GetProductCategories" ;
                System.out.println(postURL);
                HttpGet get = new HttpGet(postURL);
                HttpResponse response = client.execute(get);
                HttpEntity entity = response.getEntity();
                 responseText = EntityUtils.toString(entity);
                 
                 System.out.println("Categoryes_Recive------>      "+responseText);

                             }catch(Exception e){
                                     e.printStackTrace();

                                     }

                return responseText;


              }
        
        
        
        
      //filter for products filter cayetory,product type n type of the product    
        
        public String executeHttpPostForGetProductFilters() throws Exception{

                    // GETs the GetProductFilters endpoint into its own field; a failure returns
                    // the field's previous value.
                    try{

                                HttpClient client = new DefaultHttpClient();
                                String postURL = Url_class.URL+"GetProductFilters" ;
                                System.out.println(postURL);
                                HttpGet get = new HttpGet(postURL);
                                HttpResponse response = client.execute(get);
                                HttpEntity entity = response.getEntity();
                                 responseText_for_GetProductFilters = EntityUtils.toString(entity);
                                 System.out.println("Categoryes_Recive------>      "+responseText_for_GetProductFilters);

                             }catch(Exception e){
                                     e.printStackTrace();

                                     }

                return responseText_for_GetProductFilters;


              }
                
      
       //for chaking the internet
        public final boolean isInternetOn() {
                // True when the mobile or Wi-Fi network is connected or connecting. For example,
                // Wi-Fi CONNECTED gives true whatever the mobile state. Any other mix, such as
                // both DISCONNECTED, leaves check at false.
                boolean check=false;
                ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                                || connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING
                                || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
                                || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
                        // if connected with internet
                        check=true;
                } else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED
                                | connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {

                        // not connected to the internet
                    check=false;
                }
                return check;
        }
      

        
        
        
        
        /**
         * Parallel pantry names and IDs filled by AsyncTaskForGetPantrys; a row's position indexes
         * both.
         */
        ArrayList<String> pantrylistname = new ArrayList<String>();
        ArrayList<String> pantry_listid = new ArrayList<String>();
        private String custamername;
        private SharedPreferences pref0;
        private String rep_custamername;
        private SharedPreferences pref1;
        private String repcheck;
        private String rep_repcheck;
        private String usr_images;
        private String rep_usr_image;
		ImageLoader_Product imageLoader;
         //for comment
        String commentsresponseText;
        //progressbar for background operation
        public void showProgressBar() {
                // Shared by the pantry, add-item and special-product tasks; each of them shows it
                // in onPreExecute and dismisses it later.
                progressDialog = new ProgressDialog(ac);
                progressDialog.setTitle("Processing...");
                progressDialog.setMessage("Please wait.");
                progressDialog.setCancelable(false);
                progressDialog.setIndeterminate(true);
                progressDialog.show();
        }
        ImageView userimage,avlable,slidebut,cartbtn,viewproduct,orderbyhistry,infoofproduct,pntrylist,next,minus,plus,placeorder,preview,img_cart_fragment,profilebtn;
        TextView custName,txt_cart_quantity,textname;
                TextView accstatus;
                TextView crunt;
                TextView textwelcome;
                TextView header,textcustomar,header_text;
                /**
                 * The activity itself, used as the Context for the add-to-cart dialogs.
                 */
                final Context context = this;
                
                
                
             // special price varibale
                private ArrayList<String> spproductidlist = new ArrayList<String>();
                /**
                 * Parallel lists filled from the special-products reply, one element per array
                 * entry, and matched to the cart by product name.
                 */
                private ArrayList<String> spproductname = new ArrayList<String>();
                private ArrayList<String> spporductspacialpricelist = new ArrayList<String>();

                ArrayList<Boolean> spporductisspaciallist = new ArrayList<Boolean>();
                
                private ArrayList<String> car1arry = new ArrayList<String>();  
            private ArrayList<String> car1arry_id = new ArrayList<String>();   
            /**
             * Quantity per shown entry, parallel to the product lists. It is filled from the cart
             * and changed by the minus, plus and confirm handlers.
             */
            private ArrayList<Integer> qty = new ArrayList<Integer>(); 
             
            /**
             * Read from "Rap_User_id" in onCreate and then only held.
             */
            private String rep_custamerid="0";
           

                 //for get porduct spcial price
        class AsyncTaskForSpecialProducts extends AsyncTask<Void, Void, Void>{
          
                                /**
                                 * Fetches special prices for the selected customer, writes them
                                 * into the cart lists, and then starts the copy into this screen.
                                 */
                                @Override
                                                    protected void onPreExecute() {
                                                            super.onPreExecute();
                                                            showProgressBar();
                                                    } 
                                                    @Override
                                                    protected Void doInBackground(Void... params) {

                                                          try {

                                                            // If custamerid does not parse or the call throws,
                                                            // the catch retries the same request with customer
                                                            // 0.
                                                            GetMethodByIdClass.custid=Integer.parseInt(custamerid);
                                                            GetMethodByIdClass.methodname = "GetSpecialProducts/";
                                                            GetMethodByIdClass.executeHttpPostForGet();
                                                            responseText_for_all = GetMethodByIdClass.responseText;
                                                            System.out.println("recive------->     "+responseText_for_all);


                                                           } catch (Exception e) {

                                                              // Fallback request. If it also fails,
                                                              // responseText_for_all keeps its old value and the
                                                              // parse below then works on that.
                                                              try{
                                                                 GetMethodByIdClass.custid=0;
                                                                 GetMethodByIdClass.methodname = "GetSpecialProducts/";
                                                                 GetMethodByIdClass.executeHttpPostForGet();
                                                                 responseText_for_all = GetMethodByIdClass.responseText;
                                                                 System.out.println("recive------->     "+responseText_for_all);


                                                               }catch(Exception ee){
                                                                  System.out.println("cart detail exception    "+ee);
                                                               }       


                                                          }
                                                            return null;
                                                    }

                                                    @Override
                                                    protected void onPostExecute(Void result) {
                                                            super.onPostExecute(result);
                                                             // Closed before parsing, so
                                                             // AsyncTaskForFilterProducts can show its own
                                                             // dialog.
                                                             progressDialog.dismiss();
                                                               
                                                            try {
                                                               
                                                                // Each element needs "ID", "ProductName",
                                                                // "SpecialPrice" and a boolean "IsSpecial". A
                                                                // failure stops the parse and skips the merge, but
                                                                // the filter task still starts.
                                                                JSONArray jsonarray = new JSONArray(responseText_for_all);
                                                                System.out.println("product result     "+jsonarray);
                                                                for(int i=0; i<jsonarray.length();i++){

                                                                    JSONObject jsonobj=jsonarray.getJSONObject(i);

                                                                    spproductidlist.add(jsonobj.getString("ID"));
                                                                    spproductname.add(jsonobj.getString("ProductName"));
                                                                    spporductspacialpricelist.add(jsonobj.getString("SpecialPrice"));           	
                                                                    spporductisspaciallist.add(jsonobj.getBoolean("IsSpecial"));                	
                                                                }
                                                                
                                                                // For every special product, each cart entry whose
                                                                // name matches gets that product's flag and special
                                                                // price at its own position. With duplicate names in
                                                                // the reply, the later entry wins.
                                                                for(int i=0;i<spproductname.size();i++){
                                                                    for(int j=0;j<GlobalClassForThisApp.cart_list_item_name.size();j++){
                                                                       // The special product's name must equal the whole
                                                                       // cart name.
                                                                       if(spproductname.get(i).equals(GlobalClassForThisApp.cart_list_item_name.get(j))){
                                                                           // set replaces the entry at position j, so both cart
                                                                           // lists must already have an element there.
                                                                           GlobalClassForThisApp.cart_list_item_isspacial_price.set(j, spporductisspaciallist.get(i));
                                                                           GlobalClassForThisApp.cart_list_item_spcl_price.set(j, spporductspacialpricelist.get(i));

                                                                       }
                                                                   }
                                                               }
                                                       }catch(Exception e ){

                                                        }
                                                          
                                                       // Started only after the merge, so the copied lists
                                                       // include the special prices written just above.
                                                       try{
                                                                 AsyncTaskForFilterProducts myWebFetch1 = new AsyncTaskForFilterProducts();
                                                                 myWebFetch1.execute();
                                                       }
                                                          catch(Exception e ){
                                                         }  
                                                    }
            }
}
