/*
 * Records the tapped index in the sort dialog without saving it; saving waits for the positive
 * button.
 */
package com.zensavan.simplememo.dialog;

import android.content.DialogInterface;

class SortItemClickListener implements DialogInterface.OnClickListener {

    final SortDialog dialog;

    SortItemClickListener(SortDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.selected = i;
    }
}
