/*
 * A dialog that shows the comment_box_large layout whichever of its three constructors is used.
 */
package com.ixrabex.coding;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.beldator.R;

public class Comment_box_large extends Dialog {

	public Comment_box_large(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	public Comment_box_large(Context context, int theme) {
		super(context, theme);
		init();
	}

	public Comment_box_large(Context context) {
		super(context);
		init();
	}

	/**
	 * Because each constructor sets the layout, the dialog's views exist as soon as it is built.
	 */
	private void init() {
		setContentView(R.layout.comment_box_large);
	}
}
