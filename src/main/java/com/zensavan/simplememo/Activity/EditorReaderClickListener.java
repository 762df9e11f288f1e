/*
 * Opens the editor's current text in the read-only TextViewerDialog, then hides the soft keyboard
 * for the focused window.
 */
package com.zensavan.simplememo.Activity;

import android.view.View;

import com.zensavan.simplememo.dialog.TextViewerDialog;
import com.zensavan.simplememo.util.KeyboardHelper;

class EditorReaderClickListener implements View.OnClickListener {
    /**
     * Supplies the text that is shown and the focused view whose window token closes the keyboard.
     */
    final EditorActivity editor;

    EditorReaderClickListener(EditorActivity activity) {
        editor = activity;
    }

    @Override
    public void onClick(View view) {
        // getCurrentFocus must be non-null when the keyboard is hidden below.
        TextViewerDialog.create(editor).setContent(editor.editText.getText().toString()).show();
        KeyboardHelper.hideKeyboard(editor, editor.getCurrentFocus().getWindowToken());
    }
}
