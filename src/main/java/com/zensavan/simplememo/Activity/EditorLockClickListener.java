/*
 * Toggles the memo's secret flag from the editor. With no stored password it only shows a snackbar
 * whose action opens settings. Otherwise it flips the flag, updates the lock and notify controls,
 * and writes the flag to the database for memos that already exist.
 */
package com.zensavan.simplememo.Activity;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.data.MemoDatabaseHelper;
import com.zensavan.simplememo.util.AppPreferences;

class EditorLockClickListener implements View.OnClickListener {
    final EditorActivity editor;

    EditorLockClickListener(EditorActivity activity) {
        editor = activity;
    }

    @Override
    public void onClick(View view) {
        // Locking needs a password to be set first.
        if (AppPreferences.getPassword(editor).equals("")) {
            Snackbar snackbar = Snackbar.make(editor.findViewById(R.id.parent_layout),
                    R.string.message_no_password, Snackbar.LENGTH_SHORT);
            snackbar.setAction(R.string.editor_action_settings, new EditorSettingsSnackbarListener(this, snackbar));
            snackbar.show();
        } else {
            editor.secret = !editor.secret;
            editor.setSecretState(editor.secret);
            // Notify stays disabled while the memo is secret, as in EditorNotifyClickListener.
            editor.setNotifyEnabled(!editor.secret && !editor.editText.getText().toString().isEmpty());
            // A new memo has no row to update, so its flag lives only in editor.secret. The stored
            // value is 1 for secret and 0 otherwise.
            if (!editor.isNew) {
                editor.memo.setSecret(editor.secret ? 1 : 0);
                MemoDatabaseHelper.updateSecret(editor, editor.memo);
            }
        }
    }
}
