/*
 * Dialog whose three constructors each pass their arguments to Dialog and then set the
 * select_pantry_list_dialog layout through init.
 */
package com.ixrabex.coding;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.beldator.R;

public class Select_Pantry_large extends Dialog {

    public Select_Pantry_large(Context context, boolean cancelable,
                            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public Select_Pantry_large(Context context, int theme) {
        super(context, theme);
        init();
    }

    public Select_Pantry_large(Context context) {
        super(context);
        init();
    }

    /**
     * Shared by every constructor, so the layout is set the same way however the dialog is built.
     */
    private void init() {

        setContentView(R.layout.select_pantry_list_dialog);

    }
}
