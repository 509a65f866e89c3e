/*
 * Dialog for the price_weight_dialog layout; every constructor forwards to the matching Dialog
 * constructor and then calls init, which sets that layout as the content view.
 */
package com.beldator;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class PriceWeight_Page extends Dialog {

	public PriceWeight_Page(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	public PriceWeight_Page(Context context, int theme) {
		super(context, theme);
		init();
	}

	public PriceWeight_Page(Context context) {
		super(context);
		init();
	}

	private void init() {
		setContentView(R.layout.price_weight_dialog);

	}
}
