/*
 * On the category dialog's positive button, stores the selected row index as the default category,
 * then empties the category list the adapter shares and closes the dialog.
 */
package com.zensavan.simplememo.dialog;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.zensavan.simplememo.util.AppPreferences;

class CategoryConfirmListener implements View.OnClickListener {

    final CategoryDialog dialog;
    final AlertDialog alert;

     CategoryConfirmListener(CategoryDialog dialog, AlertDialog alert) {
        this.dialog = dialog;
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        AppPreferences.setWearDefaultCategory(dialog.builder.getContext(), dialog.selected);
        dialog.categories.clear();
        alert.dismiss();
    }


}
