/*
 * Ends a restore after MemoStore has processed the backup JSON: either outcome closes the progress
 * dialog, then shows the failed or the success alert. It uses its parent callback only to reach
 * the fragment, which is why RestoreQueryListener can build one around a new
 * DriveContentsCallback.
 */
package com.zensavan.simplememo.settings;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.data.JsonCallback;
import com.zensavan.simplememo.dialog.AlertBuilder;

class RestoreReadListener implements JsonCallback {

    final DriveContentsCallback parent;

    RestoreReadListener(DriveContentsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure() {
        if (parent.fragment.progressDialog != null) {
            parent.fragment.progressDialog.dismiss();
        }

        AlertBuilder.create(parent.fragment.getActivity())
                .setMessage(R.string.dialog_restore_failed_message)
                .setNegativeButton(R.string.dialog_restore_failed_negative)
                .show();
    }

    @Override
    public void onSuccess(String json) {
        // The JSON passed in is not used; only the outcome matters here.
        if (parent.fragment.progressDialog != null) {
            parent.fragment.progressDialog.dismiss();
        }

        AlertBuilder.create(parent.fragment.getActivity())
                .setMessage(R.string.dialog_restore_success_message)
                .setNegativeButton(R.string.dialog_restore_success_negative)
                .show();
    }
}
