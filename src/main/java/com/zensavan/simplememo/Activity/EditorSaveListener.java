package com.zensavan.simplememo.Activity;

import android.widget.Toast;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.data.MemoCallback;

/**
 * Runs after a save from the editor.
 */
class EditorSaveListener implements MemoCallback {
    final EditorActivity editor;

    EditorSaveListener(EditorActivity activity) {
        editor = activity;
    }

    @Override
    public void onMemo(Memo memo) {
        Toast.makeText(editor, R.string.message_saved, Toast.LENGTH_SHORT).show();
        // savedText is what restore reverts to and what the restore button compares against.
        editor.savedText = editor.editText.getText().toString();
        // The memo now exists, so later saves update it instead of inserting another.
        editor.isNew = false;
    }
}
