/*
 * Wraps the editor's current text in a plain-text ACTION_SEND intent and launches it through the
 * system chooser, so the user picks the receiving app.
 */
package com.zensavan.simplememo.Activity;

import android.content.Intent;
import android.view.View;

/**
 * Sends the editor's text to another app.
 */
class EditorShareButtonListener implements View.OnClickListener {
    final EditorActivity editor;

    EditorShareButtonListener(EditorActivity activity) {
        editor = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, editor.editText.getText().toString());
        // A null title leaves the chooser untitled.
        editor.startActivity(Intent.createChooser(intent, null));
    }
}
