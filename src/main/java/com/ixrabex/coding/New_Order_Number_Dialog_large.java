/*
 * Each of the three constructors forwards to the matching Dialog constructor and then calls init.
 * Every instance, themed or not, therefore shows the order_dialog_large layout as soon as it is
 * built.
 */
package com.ixrabex.coding;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.beldator.R;

public class New_Order_Number_Dialog_large extends Dialog
{
	public New_Order_Number_Dialog_large(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}
	
    public New_Order_Number_Dialog_large(Context context, int theme) {
		super(context, theme);
		init();
	}

	public New_Order_Number_Dialog_large(Context context) {
		super(context);
		init();
	}

	
	private void init() 
	{
		
		setContentView(R.layout.order_dialog_large);
		
	}
	
	
}
