/*
 * On the sort dialog's positive button, stores the chosen index as the sort mode, then passes it
 * to the callback if one is set.
 */
package com.zensavan.simplememo.dialog;

import android.content.DialogInterface;

import com.zensavan.simplememo.util.AppPreferences;

class SortPositiveListener implements DialogInterface.OnClickListener {

    final SortDialog dialog;

    SortPositiveListener(SortDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppPreferences.setSortMode(dialog.builder.getContext(), dialog.selected);
        if (dialog.callback != null) {
            dialog.callback.onSortSelected(dialog.selected);
        }
    }


}
