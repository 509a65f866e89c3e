/*
 * Holds app-wide state in static fields that any screen reads and writes directly. The
 * cart_list_item lists are parallel: Cart_ItemDetails reads and writes one index across name, id,
 * description, code, unit, price, quantity, company price and the special fields. Each cart item
 * must therefore sit at the same position in every list, and the lists must stay the same length.
 */
package com.beldator;

import java.util.ArrayList;
import java.util.Date;

public class GlobalClassForThisApp 
{
	public static final String app_title = " ";
	
	/* Cart*/
	public static ArrayList<String> cart_list_item_name = new ArrayList<String>();
	public static ArrayList<String> cart_list_item_id = new ArrayList<String>();
	
	public static ArrayList<String> cart_list_item_desc = new ArrayList<String>();
	/**
	 * The size of the code list sets the number of cart pages shown in Cart_ItemDetails.
	 */
	public static ArrayList<String> cart_list_item_code = new ArrayList<String>();
	public static ArrayList<String> cart_list_item_comment = new ArrayList<String>();
	public static ArrayList<String> cart_list_item_comment_id = new ArrayList<String>();
	public static ArrayList<Boolean> isFirstTimeGetFocused = new ArrayList<Boolean>();
	
	
	public static ArrayList<String> cart_product_cat_id_list = new ArrayList<String>();
	
	public static ArrayList<String> cart_list_item_order_unit_id = new ArrayList<String>();
	public static ArrayList<String> cart_list_item_order_unit = new ArrayList<String>();
	public static ArrayList<String> cart_list_item_filtername = new ArrayList<String>();
	public static ArrayList<String> cart_list_item_Umo = new ArrayList<String>();
	public static ArrayList<String> cart_list_item_price = new ArrayList<String>();
	/**
	 * Quantities are kept as text; Cart_ItemDetails shows the entry at the selected page's index
	 * and overwrites it.
	 */
	public static ArrayList<String> cart_list_item_qty = new ArrayList<String>();
	public static ArrayList<String> cart_list_item_spcl_image = new ArrayList<String>();
	public static ArrayList<String> cart_list_item_companyprice = new ArrayList<String>();
	public static ArrayList<String> cart_list_item_spcl_price = new ArrayList<String>();
	/**
	 * When the special products response arrives, the special flags and prices are overwritten by
	 * product name match.
	 */
	public static ArrayList<Boolean> cart_list_item_isspacial_price = new ArrayList<Boolean>();
	/**
	 * Read at the same cart position as the cart_list_item lists when a cart page is built.
	 */
	public static ArrayList<String> porductIsAvailable = new ArrayList<String>();
	public static ArrayList<String> commentlist = new ArrayList<String>();
	public static ArrayList<String> commentidlist = new ArrayList<String>();
	public static ArrayList<String> cart_list_item_weight = new ArrayList<String>();
	public static ArrayList<String> cart_list_item_type_cut = new ArrayList<String>();
	public static ArrayList<String> cart_list_item_speciel_instruction = new ArrayList<String>();
	public static ArrayList<String> cart_list_item_IsPieceOrWeight = new ArrayList<String>();
	
	public static ArrayList<String> uom_list = new ArrayList<String>();
	public static ArrayList<String> catid_list = new ArrayList<String>();
	
	/**
	 * Order date state starts unset: null, an empty string and a false check flag.
	 */
	public static Date Orderdate = null;
	public static String Final_Orderdate = "";
	public static boolean OrderdateCheck = false;
	public static String commentstr = "nothing";
	public static String commentidstr = "0";
	
	public static String comment_pro_str = "nothing";
	public static String commentid_pro_str = "0";
	

}
