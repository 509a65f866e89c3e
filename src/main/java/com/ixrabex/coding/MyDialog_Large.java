/*
 * Dialog that shows the large thanks-message layout, whichever constructor is used.
 */
package com.ixrabex.coding;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.beldator.R;

public class MyDialog_Large extends Dialog {

    public MyDialog_Large(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public MyDialog_Large(Context context, int theme) {
        super(context, theme);
        init();
    }

    public MyDialog_Large(Context context) {
        super(context);
        init();
    }

    /**
     * Each constructor calls this right after super, so the content view is set before the dialog
     * is shown.
     */
    private void init() {
        setContentView(R.layout.thanks_dialogmsg_large);
    }

}
