/*
 * Copies the editor's current text to the system clipboard as a plain-text clip and confirms the
 * copy with a short snackbar.
 */
package com.zensavan.simplememo.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.zensavan.simplememo.R;

class EditorCopyClickListener implements View.OnClickListener {
    final EditorActivity editor;

    EditorCopyClickListener(EditorActivity activity) {
        editor = activity;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) editor.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is fixed, and the copied text is the whole content of editText at the
        // moment of the click, line breaks included.
        ClipData clip = ClipData.newPlainText("text_data", editor.editText.getText().toString());
        clipboard.setPrimaryClip(clip);
        Snackbar.make(editor.findViewById(R.id.parent_layout), R.string.message_copied, Snackbar.LENGTH_SHORT).show();
    }
}
