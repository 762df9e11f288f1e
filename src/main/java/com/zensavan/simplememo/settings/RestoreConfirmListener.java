/*
 * Confirming the restore dialog starts finding and reading the Drive backup; cancelling does
 * nothing.
 */
package com.zensavan.simplememo.settings;

import com.zensavan.simplememo.dialog.ConfirmListener;

class RestoreConfirmListener implements ConfirmListener {

    final BackupFragment fragment;

    RestoreConfirmListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.restoreBackup();
    }

    @Override
    public void onCancel() {
    }
}
