/*
 * Dialog that applies the spacial_price_dialog1 layout in every constructor, so
 * Spacial_Item_Detail can find its apply and this-order-only buttons before calling show().
 */
package com.beldator;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class SpacialPrice_Dialog extends Dialog {
	
	public SpacialPrice_Dialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		 init();
	}

	public SpacialPrice_Dialog(Context context, int theme) {
		super(context, theme);
		 init();
	}

	public SpacialPrice_Dialog(Context context) {
		super(context);
		init();
	}

	private void init() {

	    setContentView(R.layout.spacial_price_dialog1); 
	}
}
