/*
 * Dialog that displays the not_allowed layout; each constructor delegates to Dialog, then init
 * installs the layout so callers can look up its views at once.
 */
package com.beldator;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class NotAllowd extends Dialog {

	public NotAllowd(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	public NotAllowd(Context context, int theme) {
		super(context, theme);
		init();
	}

	public NotAllowd(Context context) {
		super(context);
		init();
	}

	private void init() {
		setContentView(R.layout.not_allowed);
	}

}
