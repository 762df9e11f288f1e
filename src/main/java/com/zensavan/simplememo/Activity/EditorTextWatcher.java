/*
 * Reacts to each edit of the editor text. While recording is on, it adds the new text and cursor
 * position to the undo history. It then refreshes the save, count, undo, redo, restore and notify
 * controls. Undo, redo and restore share the editor's history list, historyIndex and recordHistory
 * flag with this watcher.
 */
package com.zensavan.simplememo.Activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.model.IndexedLabel;
import com.zensavan.simplememo.util.HistoryUtil;

class EditorTextWatcher implements TextWatcher {
    final EditorActivity editor;

    EditorTextWatcher(EditorActivity activity) {
        editor = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editor.editText.getText().toString();

        // Changes made by undo/redo are not recorded; the history index stops at 29,
        // the last of the 30 entries HistoryUtil keeps.
        if (editor.recordHistory) {
            if (editor.history.size() != 0) {
                // An edit that leaves the text equal to the last entry in the list adds nothing,
                // so the same text is never stored twice in a row.
                if (!text.equals(editor.history.get(editor.history.size() - 1).label)) {
                    HistoryUtil.addToHistory(editor.history, new IndexedLabel(editor.editText.getSelectionStart(), text), editor.historyIndex);
                    if (editor.historyIndex != 29) {
                        editor.historyIndex++;
                    }
                }
            } else {
                HistoryUtil.addToHistory(editor.history, new IndexedLabel(editor.editText.getSelectionStart(), text), editor.historyIndex);
                if (editor.historyIndex != 29) {
                    editor.historyIndex++;
                }
            }
        } else {
            editor.recordHistory = true;
        }
        editor.findViewById(R.id.save_button).setEnabled(!text.isEmpty());
        // Line breaks are not counted, so "ab\ncd" counts as 4.
        editor.updateCount(text.replaceAll("\n", "").length());
        // Undo is enabled while the index is not 0, and redo while it is not the last entry. For
        // example, index 2 with 5 entries enables both.
        editor.setUndoEnabled(editor.historyIndex != 0);
        editor.setRedoEnabled(editor.historyIndex != editor.history.size() - 1);
        editor.setRestoreEnabled(!editor.savedText.equals(text));
        editor.setNotifyEnabled(!editor.secret && !text.isEmpty());
    }
}
