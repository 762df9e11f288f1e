/*
 * Confirming the backup dialog starts the Drive backup; cancelling leaves everything as it was.
 */
package com.zensavan.simplememo.settings;

import com.zensavan.simplememo.dialog.ConfirmListener;

class BackupConfirmListener implements ConfirmListener {

    final BackupFragment fragment;

    BackupConfirmListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.backupToDrive();
    }

    @Override
    public void onCancel() {
    }
}
