/*
 * Makes a spinner progress dialog that a touch outside does not close and whose back key
 * ProgressKeyListener consumes, so it stays open until dismiss is called.
 */
package com.zensavan.simplememo.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressBuilder {

    private ProgressDialog dialog;

    ProgressBuilder(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new ProgressKeyListener(this));
    }

    public static ProgressBuilder create(Context context) {
        return new ProgressBuilder(context);
    }

    public ProgressBuilder setMessage(int message) {
        // The resource id is resolved to text with the dialog's own context.
        dialog.setMessage(dialog.getContext().getString(message));
        return this;
    }


    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }


}
