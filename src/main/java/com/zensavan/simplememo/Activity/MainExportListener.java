/*
 * Callback when an export started from the main screen completes. It closes the progress dialog,
 * shows an exported snackbar and ends the main screen's action mode.
 */
package com.zensavan.simplememo.Activity;

import android.support.design.widget.Snackbar;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.data.ExportCallback;
import com.zensavan.simplememo.dialog.ProgressBuilder;

class MainExportListener implements ExportCallback {
    final MainActivity mainActivity;
    final ProgressBuilder dialog;

    MainExportListener(MainActivity activity, ProgressBuilder progress) {
        mainActivity = activity;
        dialog = progress;
    }

    @Override
    public void onComplete() {
        dialog.dismiss();
        Snackbar.make(mainActivity.findViewById(R.id.parent_layout), R.string.message_exported, Snackbar.LENGTH_SHORT).show();
        mainActivity.actionMode.finish();
    }
}
