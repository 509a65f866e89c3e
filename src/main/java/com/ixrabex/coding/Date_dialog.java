/*
 * A dialog that shows the date_dialog layout whichever of its three constructors is used.
 */
package com.ixrabex.coding;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.beldator.R;

public class Date_dialog extends Dialog {

	public Date_dialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	public Date_dialog(Context context, int theme) {
		super(context, theme);
		init();
	}

	public Date_dialog(Context context) {
		super(context);
		init();
	}

	/**
	 * Because each constructor sets the layout, the dialog's views exist as soon as it is built.
	 */
	private void init() {
		setContentView(R.layout.date_dialog);
	}
}
