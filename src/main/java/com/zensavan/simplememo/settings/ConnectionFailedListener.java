/*
 * Handles a failed Drive connection by closing the progress dialog and then showing either the
 * service's resolution flow or an error dialog.
 */
package com.zensavan.simplememo.settings;

import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    final BackupFragment fragment;

    ConnectionFailedListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }

        // When there is no resolution, or the resolution intent cannot be sent, only the Play
        // services error dialog is left to show.
        if (!result.hasResolution()) {
            GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), fragment.getActivity(), 0).show();
            return;
        }

        try {
            // Uses request code 3 for the resolution activity.
            result.startResolutionForResult(fragment.getActivity(), 3);
        } catch (IntentSender.SendIntentException e) {
            GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), fragment.getActivity(), 0).show();
        }
    }
}
