/*
 * Reacts to the editor's close confirmation dialog: confirming finishes the editor activity, and
 * cancelling leaves it open with nothing changed.
 */
package com.zensavan.simplememo.Activity;

import com.zensavan.simplememo.dialog.ConfirmListener;

class EditorCloseDialogListener implements ConfirmListener {
    final EditorActivity editor;

    EditorCloseDialogListener(EditorActivity activity) {
        editor = activity;
    }

    @Override
    public void onConfirm() {
        editor.finish();
    }

    @Override
    public void onCancel() {

    }
}
