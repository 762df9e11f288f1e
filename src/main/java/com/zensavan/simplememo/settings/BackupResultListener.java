/*
 * Continues a backup after the old file's delete. Status 0 goes on to load and upload the memos.
 * Any other code closes the progress dialog and shows the backup-failed alert, so nothing is
 * uploaded when the delete failed.
 */
package com.zensavan.simplememo.settings;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.drive.DeleteListener;
import com.zensavan.simplememo.dialog.AlertBuilder;

class BackupResultListener implements DeleteListener {

    final BackupFragment fragment;

    BackupResultListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(int result) {
        if (result == 0) {
            fragment.uploadBackup();

        } else {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }

            AlertBuilder.create(fragment.getActivity())
                    .setMessage(R.string.dialog_backup_failed_message)
                    .setNegativeButton(R.string.dialog_backup_failed_negative)
                    .show();
        }
    }
}
