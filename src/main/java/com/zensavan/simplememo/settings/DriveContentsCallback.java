/*
 * Finishes a restore once the backup file has been opened. If the open failed, it closes the
 * progress dialog and shows the restore-failed alert. Otherwise it reads the whole file into a
 * string and passes it to MemoStore, whose result goes to RestoreReadListener. An IOException
 * while reading ends in the same alert as a failed open.
 */
package com.zensavan.simplememo.settings;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveContents;
import com.zensavan.simplememo.R;
import com.zensavan.simplememo.data.MemoStore;
import com.zensavan.simplememo.dialog.AlertBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

class DriveContentsCallback implements ResultCallback<DriveApi.DriveContentsResult> {

    final BackupFragment fragment;

    DriveContentsCallback(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(DriveApi.DriveContentsResult result) {
        if (!result.getStatus().isSuccess()) {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }

            AlertBuilder.create(fragment.getActivity())
                    .setMessage(R.string.dialog_restore_failed_message)
                    .setNegativeButton(R.string.dialog_restore_failed_negative)
                    .show();

        } else {
            try {
                // DriveContents instance contains the file's content
                DriveContents contents = result.getDriveContents();

                // Read backup file
                BufferedReader reader = new BufferedReader(new InputStreamReader(contents.getInputStream()));
                // Decoding uses the platform default charset, which is also what getBytes() uses
                // when the backup is written.
                StringBuilder builder = new StringBuilder();
                String line;
                // readLine drops line breaks and the lines are joined with no separator; JSON
                // allows this, because raw newlines can only appear between tokens and never
                // inside strings.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }

                String backupJson = builder.toString();

                // Set JSON to MemoStore, and start restoring
                MemoStore.create(fragment.getActivity())
                        .setJson(backupJson)
                        .restore(new RestoreReadListener(this));

            } catch (IOException e) {
                // Nothing is restored in this case, and no later step will run, so the dialog has
                // to be closed here.
                if (fragment.progressDialog != null) {
                    fragment.progressDialog.dismiss();
                }

                AlertBuilder.create(fragment.getActivity())
                        .setMessage(R.string.dialog_restore_failed_message)
                        .setNegativeButton(R.string.dialog_restore_failed_negative)
                        .show();
            }
        }
    }
}
