/*
 * Starts the editor's notify action only when the memo is not secret and the text is not empty; in
 * any other case the click does nothing.
 */
package com.zensavan.simplememo.Activity;

import android.view.View;

class EditorNotifyClickListener implements View.OnClickListener {
    final EditorActivity editor;

    EditorNotifyClickListener(EditorActivity activity) {
        editor = activity;
    }

    @Override
    public void onClick(View view) {
        if (!editor.secret && !editor.editText.getText().toString().isEmpty()) {
            editor.onNotifyClicked();
        }
    }
}
