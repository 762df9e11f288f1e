/*
 * Lets the user switch Google account. With no client it connects with pendingAction 2, so
 * ConnectionListener does the clearing; otherwise it clears the account and reconnects directly.
 * pendingAction -1 then makes the next connection show the account-changed toast.
 */
package com.zensavan.simplememo.settings;

import android.preference.Preference;

class AccountPreferenceListener implements Preference.OnPreferenceClickListener {

    final BackupFragment fragment;

    AccountPreferenceListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.pendingAction = 2;

        if (fragment.apiClient == null) {
            fragment.connectDrive();

        } else {
            // Clear selected account, and ask for choosing account
            fragment.pendingAction = -1;
            fragment.apiClient.clearDefaultAccountAndReconnect();
        }

        return false;
    }
}
