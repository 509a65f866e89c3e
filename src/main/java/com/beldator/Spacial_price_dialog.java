/*
 * Dialog that applies the spacial_price_dialog layout in every constructor, so Spacial_Item_Detail
 * can find its OK image right after constructing it and before calling show().
 */
package com.beldator;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class Spacial_price_dialog extends Dialog {
	
	public Spacial_price_dialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		 init();
	}

	public Spacial_price_dialog(Context context, int theme) {
		super(context, theme);
		 init();
	}

	public Spacial_price_dialog(Context context) {
		super(context);
		init();
	}

	private void init() {

	    setContentView(R.layout.spacial_price_dialog); 
	}
}
