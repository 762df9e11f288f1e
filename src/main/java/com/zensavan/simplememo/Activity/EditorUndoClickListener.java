/*
 * Steps back in the editor's undo history and restores that entry's text and cursor position. At
 * index 0 the click does nothing.
 */
package com.zensavan.simplememo.Activity;

import android.view.View;

import com.zensavan.simplememo.model.IndexedLabel;

class EditorUndoClickListener implements View.OnClickListener {
    final EditorActivity editor;

    EditorUndoClickListener(EditorActivity activity) {
        editor = activity;
    }

    @Override
    public void onClick(View view) {
        if (editor.historyIndex != 0) {
            // This is turned off so the text watcher skips recording the restored text.
            editor.recordHistory = false;
            editor.historyIndex--;
            IndexedLabel entry = editor.history.get(editor.historyIndex);
            editor.editText.setText(entry.label);
            editor.editText.setSelection(entry.index);
        }
    }
}
