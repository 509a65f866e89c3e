/*
 * Each of the three constructors calls its Dialog super constructor and then init. So every
 * instance uses pices_weight_dialog as its content view, whichever constructor is used.
 */
package com.ixrabex.coding;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.beldator.R;

public class Pices_weight_big extends Dialog{

	public Pices_weight_big(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}
	
    public Pices_weight_big(Context context, int theme) {
		super(context, theme);
		init();
	}

	public Pices_weight_big(Context context) {
		super(context);
		init();
	}

	
	private void init() 
	{
		
		setContentView(R.layout.pices_weight_dialog);
		
	}
	
	
}
