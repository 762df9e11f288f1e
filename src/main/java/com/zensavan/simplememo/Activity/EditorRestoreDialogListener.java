/*
 * On confirmation, puts the last saved text back into the editor and starts the undo history over.
 */
package com.zensavan.simplememo.Activity;

import com.zensavan.simplememo.dialog.ConfirmListener;

class EditorRestoreDialogListener implements ConfirmListener {
    final EditorRestoreClickListener restoreClickListener;

    EditorRestoreDialogListener(
            EditorRestoreClickListener restoreClickListener) {
        this.restoreClickListener = restoreClickListener;
    }

    @Override
    public void onConfirm() {
        restoreClickListener.editor.history.clear();
        // Index -1 with an empty list means the history has no entries. The setText below fires
        // the text watcher, which, while recording, adds the restored text as the first entry and
        // moves the index to 0.
        restoreClickListener.editor.historyIndex = -1;
        restoreClickListener.editor.editText.setText(restoreClickListener.editor.savedText);
    }

    @Override
    public void onCancel() {

    }
}
