/*
 * A dialog that shows the camra_page layout, whichever of its three constructors builds it.
 */
package com.beldator;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class CameraDialog extends Dialog {

	public CameraDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}
	
	public CameraDialog(Context context, int theme) {
		super(context, theme);
		init();
	}
	
	public CameraDialog(Context context) {
		super(context);
		init();
	}
	
	/**
	 * Runs after super in each constructor, so the layout is set before the dialog can be shown.
	 */
	private void init() {
		setContentView(R.layout.camra_page);
	}

}
