/*
 * Dialog whose three constructors each forward to the matching Dialog constructor and then set the
 * spacial_price_dialog_large layout through init.
 */
package com.ixrabex.coding;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.beldator.R;

public class Spacial_price_dialog_Large extends Dialog {

    public Spacial_price_dialog_Large(Context context, boolean cancelable,
                               DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public Spacial_price_dialog_Large(Context context, int theme) {
        super(context, theme);
        init();
    }

    public Spacial_price_dialog_Large(Context context) {
        super(context);
        init();
    }

    /**
     * Called last in every constructor, so the layout is set whichever constructor is used.
     */
    private void init() {

        setContentView(R.layout.spacial_price_dialog_large);

    }
}
