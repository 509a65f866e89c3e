/*
 * Dialog that applies the select_data_dialog layout in every constructor, so callers can find its
 * views right after constructing it and before calling show().
 */
package com.beldator;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class Select_date_normal extends Dialog {
	
	public Select_date_normal(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		 init();
	}

	public Select_date_normal(Context context, int theme) {
		super(context, theme);
		 init();
	}

	public Select_date_normal(Context context) {
		super(context);
		init();
	}

	private void init() {

	    setContentView(R.layout.select_data_dialog); 
	}
}
