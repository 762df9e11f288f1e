/*
 * Continues a restore after the file search: a backup that was found is opened and read, while
 * finding none closes the progress dialog and tells the user there is nothing to restore.
 */
package com.zensavan.simplememo.settings;

import com.google.android.gms.drive.Metadata;
import com.zensavan.simplememo.R;
import com.zensavan.simplememo.drive.BackupFileListener;
import com.zensavan.simplememo.dialog.AlertBuilder;

class RestoreQueryListener implements BackupFileListener {

    final BackupFragment fragment;

    RestoreQueryListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFound(Metadata metadata) {
        // Null metadata means no file with the backup title was found, or only trashed ones were.
        if (metadata != null) {
            fragment.readBackupFile(metadata.getDriveId());

        } else {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }

            AlertBuilder.create(fragment.getActivity())
                    .setMessage(R.string.dialog_restore_no_file_message)
                    .setNegativeButton(R.string.dialog_restore_no_file_negative)
                    .show();
        }
    }

    @Override
    public void onFailed() {
        // Ends the restore as a failed read of the backup does.
        new RestoreReadListener(new DriveContentsCallback(fragment)).onFailure();
    }
}
