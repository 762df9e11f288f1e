/*
 * Continues a backup after the file search: an existing backup is deleted first, and that delete
 * then triggers the upload, while finding no backup file leads straight to the upload.
 */
package com.zensavan.simplememo.settings;

import com.google.android.gms.drive.Metadata;
import com.zensavan.simplememo.drive.BackupFileListener;

class BackupQueryListener implements BackupFileListener {

    final BackupFragment fragment;

    BackupQueryListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFound(Metadata metadata) {
        if (metadata != null) {
            fragment.deleteBackupFile(metadata.getDriveId());
        } else {
            fragment.uploadBackup();
        }
    }

    @Override
    public void onFailed() {
        // Ends the backup as a failed load of the memos does.
        new UploadStartListener(fragment).onFailure();
    }
}
