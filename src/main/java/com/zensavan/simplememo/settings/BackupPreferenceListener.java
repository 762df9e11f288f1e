/*
 * Starts a backup: records pendingAction 0, then connects first when no client exists, or else
 * asks for confirmation at once; returning false reports the click as not handled.
 */
package com.zensavan.simplememo.settings;

import android.preference.Preference;

class BackupPreferenceListener implements Preference.OnPreferenceClickListener {
    final BackupFragment fragment;

    BackupPreferenceListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.pendingAction = 0;

        if (fragment.apiClient == null) {
            fragment.connectDrive();
        } else {
            fragment.confirmBackup();
        }

        return false;
    }
}
