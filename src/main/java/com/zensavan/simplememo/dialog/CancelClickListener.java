/*
 * Passes a click on the negative button of an AlertBuilder dialog to its ConfirmListener, and does
 * nothing when none is set.
 */
package com.zensavan.simplememo.dialog;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final AlertBuilder dialog;

    CancelClickListener(AlertBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
    }
}
