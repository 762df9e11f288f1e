/*
 * Settings screen for backing memos up to Drive and restoring them. Each preference records a
 * pendingAction and then either connects first or, when a client already exists, goes on directly;
 * ConnectionListener resumes the action once connected. Backup finds the existing file, deletes it
 * if present, then loads the memos and uploads them as a new file. Restore finds the file, reads
 * it and hands its JSON to MemoStore. The listeners share the client, the progress dialog and
 * pendingAction through package-private fields.
 */
package com.zensavan.simplememo.settings;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveId;
import com.zensavan.simplememo.R;
import com.zensavan.simplememo.drive.BackupFileFinder;
import com.zensavan.simplememo.drive.DriveFileDeleter;
import com.zensavan.simplememo.data.MemoStore;
import com.zensavan.simplememo.dialog.AlertBuilder;

public class BackupFragment extends PreferenceFragment {

    /**
     * Null until the first connectDrive call; the preference listeners use null to decide whether
     * they must connect first.
     */
    GoogleApiClient apiClient;
    ProgressDialog progressDialog;
    /**
     * Set before connecting, because the connection result arrives later and must know which
     * action to resume.
     */
    int pendingAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load the preference from XML file
        addPreferencesFromResource(R.xml.settings_backup);

        Preference preference = findPreference("backup");
        preference.setOnPreferenceClickListener(new BackupPreferenceListener(this));

        preference = findPreference("restore");
        preference.setOnPreferenceClickListener(new RestorePreferenceListener(this));

        preference = findPreference("account");
        preference.setOnPreferenceClickListener(new AccountPreferenceListener(this));

        // Built here so every later step can show and dismiss this one dialog, which carries the
        // backup message even during a restore.
        createProgressDialog();
    }

    @Override
    public void onPause() {
        if (apiClient != null) {
            // The client reference is kept, so after a pause the listeners find it non-null and
            // skip connectDrive.
            apiClient.disconnect();
        }

        super.onPause();
    }

    private void createProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        // Not cancelable, so it stays on screen until a success or failure step dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.dialog_progress_backup_message));
    }

    final void connectDrive() {
        if (progressDialog != null) {
            progressDialog.show();
        }

        // Each call builds a new client with file-level Drive scope; its callbacks go to
        // ConnectionListener and ConnectionFailedListener.
        apiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(Drive.API)
                .addScope(Drive.SCOPE_FILE)
                .addConnectionCallbacks(new ConnectionListener(this))
                .addOnConnectionFailedListener(new ConnectionFailedListener(this))
                .build();

        apiClient.connect();
    }

    /**
     * Reconnects to Drive, whatever the result is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        connectDrive();
    }

    /**
     * Does not show the progress dialog, because backupToDrive already opened it;
     * UploadStartListener continues with the loaded JSON.
     */
    final void uploadBackup() {
        MemoStore memoStore = MemoStore.create(getActivity());
        memoStore.load(new UploadStartListener(this));
    }

    final void restoreBackup() {
        if (progressDialog != null) {
            progressDialog.show();
        }

        BackupFileFinder.create().findBackupFile(apiClient, new RestoreQueryListener(this));
    }

    final void backupToDrive() {
        if (progressDialog != null) {
            progressDialog.show();
        }

        BackupFileFinder.create().findBackupFile(apiClient, new BackupQueryListener(this));
    }

    final void confirmRestore() {
        AlertBuilder.create(getActivity())
                .setMessage(R.string.dialog_restore_message)
                .setPositiveButton(R.string.dialog_restore_positive)
                .setNegativeButton(R.string.dialog_restore_negative)
                .setListener(new RestoreConfirmListener(this))
                .show();
    }

    final void readBackupFile(DriveId fileId) {
        DriveFile file = fileId.asDriveFile();
        // Opened read-only; the contents arrive in DriveContentsCallback, which reads them and
        // starts the restore.
        PendingResult<DriveApi.DriveContentsResult> result = file.open(apiClient, DriveFile.MODE_READ_ONLY, null);
        result.setResultCallback(new DriveContentsCallback(this));
    }

    final void deleteBackupFile(DriveId fileId) {
        // The backup that was found is deleted before the new one is uploaded;
        // BackupResultListener uploads only if the delete succeeded.
        DriveFileDeleter.create().setFileId(fileId).deleteDriveFile(apiClient, new BackupResultListener(this));
    }

    final void confirmBackup() {
        AlertBuilder.create(getActivity())
                .setMessage(R.string.dialog_backup_message)
                .setPositiveButton(R.string.dialog_backup_positive)
                .setNegativeButton(R.string.dialog_backup_negative)
                .setListener(new BackupConfirmListener(this))
                .show();
    }
}
