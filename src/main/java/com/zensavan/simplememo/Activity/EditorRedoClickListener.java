/*
 * Steps forward in the editor's undo history and puts that entry's text and cursor position back
 * into the field.
 */
package com.zensavan.simplememo.Activity;

import android.view.View;

import com.zensavan.simplememo.model.IndexedLabel;

class EditorRedoClickListener implements View.OnClickListener {
    final EditorActivity editor;

    EditorRedoClickListener(EditorActivity activity) {
        editor = activity;
    }

    @Override
    public void onClick(View view) {
        if (editor.historyIndex != editor.history.size() - 1) {
            // This is cleared so the text watcher does not record the setText below as a new
            // entry. The watcher then sets it back to true.
            editor.recordHistory = false;
            editor.historyIndex++;
            IndexedLabel entry = editor.history.get(editor.historyIndex);
            editor.editText.setText(entry.label);
            editor.editText.setSelection(entry.index);
        }
    }
}
