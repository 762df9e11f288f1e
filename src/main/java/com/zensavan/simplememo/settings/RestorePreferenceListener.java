/*
 * Starts a restore: records pendingAction 1 so ConnectionListener can resume it, connects when no
 * client exists, and otherwise asks for confirmation directly.
 */
package com.zensavan.simplememo.settings;

import android.preference.Preference;

class RestorePreferenceListener implements Preference.OnPreferenceClickListener {

    final BackupFragment fragment;

    RestorePreferenceListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.pendingAction = 1;

        if (fragment.apiClient == null) {
            fragment.connectDrive();
        } else {
            fragment.confirmRestore();
        }

        return false;
    }
}
