/*
 * Dialog that applies the select_pantry_list_dialog layout in every constructor, so callers can
 * find its views right after constructing it and before calling show().
 */
package com.beldator;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectPantryList extends Dialog {
	
	public SelectPantryList(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		 init();
	}

	public SelectPantryList(Context context, int theme) {
		super(context, theme);
		 init();
	}

	public SelectPantryList(Context context) {
		super(context);
		init();
	}

	private void init() {

	    setContentView(R.layout.select_pantry_list_dialog); 
	}
}
