/*
 * Dialog for the new_order layout, which init installs as the content view right after whichever
 * of the three Dialog constructors is called.
 */
package com.beldator;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class New_order extends Dialog {

	public New_order(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	public New_order(Context context, int theme) {
		super(context, theme);
		init();
	}

	public New_order(Context context) {
		super(context);
		init();
	}

	private void init() {
		setContentView(R.layout.new_order);
	}
}
