/*
 * Offers to throw away unsaved edits. When the editor text differs from the last saved text it
 * asks for confirmation first; when they match, the click does nothing.
 */
package com.zensavan.simplememo.Activity;

import android.view.View;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.dialog.AlertBuilder;

class EditorRestoreClickListener implements View.OnClickListener {
    final EditorActivity editor;

    EditorRestoreClickListener(EditorActivity activity) {
        editor = activity;
    }

    @Override
    public void onClick(View view) {
        if (!editor.savedText.equals(editor.editText.getText().toString())) {
            // EditorRestoreDialogListener handles the answer and reaches the editor through this
            // listener.
            AlertBuilder.create(editor)
                    .setMessage(R.string.dialog_restore_text_message)
                    .setPositiveButton(R.string.dialog_restore_text_positive)
                    .setNegativeButton(R.string.dialog_restore_text_negative)
                    .setListener(new EditorRestoreDialogListener(this)).show();
        }
    }
}
