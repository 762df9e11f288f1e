package com.zensavan.simplememo.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key handler for ProgressBuilder's dialog. Returning true marks a key as handled.
 */
class ProgressKeyListener implements DialogInterface.OnKeyListener {

    final ProgressBuilder dialog;

    ProgressKeyListener(ProgressBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Consume the back key so the progress dialog cannot be dismissed
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // All other keys fall through to default handling.
        return false;
    }
}
