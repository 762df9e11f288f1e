/*
 * Passes a click on the positive button of an AlertBuilder dialog to its ConfirmListener, and does
 * nothing when none is set.
 */
package com.zensavan.simplememo.dialog;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {

    final AlertBuilder dialog;

    ConfirmClickListener(AlertBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (dialog.listener != null) {
            dialog.listener.onConfirm();
        }
    }
}
