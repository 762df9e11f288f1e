/*
 * Confirms the search action mode's export dialog. Exporting needs write access to external
 * storage, so on newer Android versions it first checks that permission and, if it is not granted,
 * requests it instead of exporting.
 */
package com.zensavan.simplememo.Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zensavan.simplememo.dialog.ConfirmListener;

class SearchExportDialogListener implements ConfirmListener {
    final SearchActionModeCallback modeCallback;

    SearchExportDialogListener(SearchActionModeCallback modeCallback) {
        this.modeCallback = modeCallback;
    }

    @Override
    public void onConfirm() {
        // Runtime permission is needed from API 23 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (modeCallback.itemListener.searchActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                modeCallback.itemListener.searchActivity.exportSelected();
            } else {
                // The export does not start on this path; only the permission request is made,
                // with request code 0.
                modeCallback.itemListener.searchActivity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
        } else {
            modeCallback.itemListener.searchActivity.exportSelected();
        }
    }

    @Override
    public void onCancel() {

    }
}
