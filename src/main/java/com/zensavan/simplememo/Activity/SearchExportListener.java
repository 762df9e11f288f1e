/*
 * Callback when an export started from search completes. It closes the progress dialog, shows an
 * exported snackbar on the search layout and ends the action mode, which clears the selection.
 */
package com.zensavan.simplememo.Activity;

import android.support.design.widget.Snackbar;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.data.ExportCallback;
import com.zensavan.simplememo.dialog.ProgressBuilder;

class SearchExportListener implements ExportCallback {
    final SearchActivity searchActivity;
    final ProgressBuilder dialog;

    SearchExportListener(SearchActivity activity, ProgressBuilder progress) {
        searchActivity = activity;
        dialog = progress;
    }

    @Override
    public void onComplete() {
        dialog.dismiss();
        Snackbar.make(searchActivity.rootLayout, R.string.message_exported, Snackbar.LENGTH_SHORT).show();
        searchActivity.actionMode.finish();
    }
}
