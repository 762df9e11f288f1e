/*
 * Writes the backup JSON into new Drive contents and creates the file in the Drive root under the
 * fixed backup title, leaving the final result to BackupCallback. A failed contents request or a
 * failed write ends the backup with the progress dialog closed and the backup-failed alert shown.
 */
package com.zensavan.simplememo.settings;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.MetadataChangeSet;
import com.zensavan.simplememo.R;
import com.zensavan.simplememo.dialog.AlertBuilder;

import java.io.OutputStream;

class DriveContentsUploadCallback implements ResultCallback<DriveApi.DriveContentsResult> {

    final UploadStartListener parent;
    final String content;

    DriveContentsUploadCallback(UploadStartListener parent, String content) {
        this.parent = parent;
        this.content = content;
    }

    @Override
    public void onResult(DriveApi.DriveContentsResult result) {
        if (!result.getStatus().isSuccess()) {
            if (parent.fragment.progressDialog != null) {
                parent.fragment.progressDialog.dismiss();
            }

            AlertBuilder.create(parent.fragment.getActivity())
                    .setMessage(R.string.dialog_backup_failed_message)
                    .setNegativeButton(R.string.dialog_backup_failed_negative)
                    .show();

            return;
        }

        // The title set here is the one BackupFileFinder searches for, so the two strings must
        // stay equal.
        MetadataChangeSet changeSet = new MetadataChangeSet.Builder()
                .setTitle("HayaMemo-backup")
                .build();

        // Get the new DriveContents from the result
        DriveContents driveContents = result.getDriveContents();

        // Write content to DriveContents
        try {
            // The contents returned by newDriveContents are only written here; they are stored
            // when passed to createFile below.
            OutputStream outputStream = driveContents.getOutputStream();
            // getBytes() encodes with the platform default charset, which DriveContentsCallback
            // also uses to decode.
            outputStream.write(content.getBytes());
            outputStream.close();
        } catch (Exception e) {
            // Nothing partial is stored: the backup ends as failed.
            parent.onFailure();
            return;
        }

        // Create file in root folder
        Drive.DriveApi
                .getRootFolder(parent.fragment.apiClient)
                .createFile(parent.fragment.apiClient, changeSet, driveContents)
                .setResultCallback(new BackupCallback(this));
    }
}
