/*
 * Dialog that shows the order_dialog layout; all three constructors call Dialog's matching
 * constructor, then init sets the content view, so the layout's views exist as soon as
 * construction ends.
 */
package com.beldator;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class New_Order_Number_Dialog extends Dialog {

	public New_Order_Number_Dialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	public New_Order_Number_Dialog(Context context, int theme) {
		super(context, theme);
		init();
	}

	public New_Order_Number_Dialog(Context context) {
		super(context);
		init();
	}

	private void init() {
		setContentView(R.layout.order_dialog);

	}

}
