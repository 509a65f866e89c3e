/*
 * A dialog that shows the edit_box layout, whichever of its three constructors builds it.
 */
package com.beldator;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class Edit_Box extends Dialog {

	public Edit_Box(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}
	
	public Edit_Box(Context context, int theme) {
		super(context, theme);
		init();
	}
	
	public Edit_Box(Context context) {
		super(context);
		init();
	}
	
	/**
	 * Runs after super in each constructor, so the layout is set before the dialog can be shown.
	 */
	private void init() {
		setContentView(R.layout.edit_box);
	}

}
