/*
 * Callback for a stored memo when the editor should close: it shows the saved toast and then
 * finishes the editor, without using the memo passed in.
 */
package com.zensavan.simplememo.Activity;

import android.widget.Toast;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.data.MemoCallback;

class EditorFinishListener implements MemoCallback {
    final EditorActivity editor;

    EditorFinishListener(EditorActivity activity) {
        editor = activity;
    }

    @Override
    public void onMemo(Memo memo) {
        Toast.makeText(editor, editor.getString(R.string.message_saved), Toast.LENGTH_SHORT).show();
        editor.finish();
    }
}
