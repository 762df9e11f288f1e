/*
 * Keeps the shared-text dialog's category in step with its spinner. Each pick maps the position to
 * a category number, for example position 2 to category 1, and applies it to the dialog without
 * writing anything to storage.
 */
package com.zensavan.simplememo.Activity;

import android.view.View;
import android.widget.AdapterView;

class SharedDialogSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SharedDialogActivity sharedDialogActivity;

    SharedDialogSpinnerListener(SharedDialogActivity activity) {
        sharedDialogActivity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The first spinner entry stands for "no category" (-1).
        sharedDialogActivity.category = i - 1;
        sharedDialogActivity.applyCategory(sharedDialogActivity.category);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
