/*
 * Confirming the delete dialog deletes the checked memos through the activity; cancelling does
 * nothing and leaves the selection mode open.
 */
package com.zensavan.simplememo.Activity;

import com.zensavan.simplememo.dialog.ConfirmListener;

class DeleteConfirmListener implements ConfirmListener {

    final ActionModeCallback callback;

    DeleteConfirmListener(ActionModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.listener.activity.deleteSelected();
    }

    @Override
    public void onCancel() {
    }
}
