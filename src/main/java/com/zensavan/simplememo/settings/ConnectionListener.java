/*
 * Resumes whatever the user asked for once the Drive client connects, keyed on the fragment's
 * pendingAction.
 */
package com.zensavan.simplememo.settings;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.zensavan.simplememo.R;

class ConnectionListener implements GoogleApiClient.ConnectionCallbacks {

    final BackupFragment fragment;

    ConnectionListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }

        // Trace for an account change: 2 sets -1 and clears the account, then the reconnect lands
        // here again with -1 and shows the toast. Later connections keep showing the toast until a
        // preference sets a new action.
        if (fragment.pendingAction == 0) {
            fragment.confirmBackup();

        } else if (fragment.pendingAction == 1) {
            fragment.confirmRestore();

        } else if (fragment.pendingAction == 2) {
            // Clear selected account, and ask for choosing account
            fragment.pendingAction = -1;
            fragment.apiClient.clearDefaultAccountAndReconnect();

        } else {
            // Show Google account changed message
            Toast.makeText(fragment.getActivity(), R.string.toast_settings_changed_account_text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }
}
