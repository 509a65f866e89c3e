/*
 * Dialog whose three constructors each forward to the matching Dialog constructor and then set the
 * spacial_price_dialog1_large layout through init.
 */
package com.ixrabex.coding;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.beldator.R;

public class SpacialPrice_Dialog_large extends Dialog {

    public SpacialPrice_Dialog_large(Context context, boolean cancelable,
                                  DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public SpacialPrice_Dialog_large(Context context, int theme) {
        super(context, theme);
        init();
    }

    public SpacialPrice_Dialog_large(Context context) {
        super(context);
        init();
    }

    /**
     * Called last in every constructor, so the layout is set whichever constructor is used.
     */
    private void init() {

        setContentView(R.layout.spacial_price_dialog1_large);

    }
}
