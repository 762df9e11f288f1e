/*
 * Receives the memos' JSON from MemoStore during a backup and starts the upload by requesting new
 * Drive contents, which DriveContentsUploadCallback fills and stores. A failure closes the
 * progress dialog and shows the backup-failed alert; other backup steps call onFailure to end the
 * same way.
 */
package com.zensavan.simplememo.settings;

import com.google.android.gms.drive.Drive;
import com.zensavan.simplememo.R;
import com.zensavan.simplememo.data.JsonCallback;
import com.zensavan.simplememo.dialog.AlertBuilder;

class UploadStartListener implements JsonCallback {

    final BackupFragment fragment;

    UploadStartListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }

        AlertBuilder.create(fragment.getActivity())
                .setMessage(R.string.dialog_backup_failed_message)
                .setNegativeButton(R.string.dialog_backup_failed_negative)
                .show();
    }

    @Override
    public void onSuccess(String backupJson) {
        Drive.DriveApi
                .newDriveContents(fragment.apiClient)
                .setResultCallback(new DriveContentsUploadCallback(this, backupJson));
    }
}
