/*
 * Dialog that shows the new_pantry layout; each of the three constructors passes its arguments to
 * Dialog and then sets that layout through init.
 */
package com.beldator;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class NewPantryList extends Dialog {

	public NewPantryList(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	public NewPantryList(Context context, int theme) {
		super(context, theme);
		init();
	}

	public NewPantryList(Context context) {
		super(context);
		init();
	}

	private void init() {
		setContentView(R.layout.new_pantry);
	}
}
