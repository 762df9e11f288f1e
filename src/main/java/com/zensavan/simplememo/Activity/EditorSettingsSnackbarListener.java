/*
 * Action of the no-password snackbar: it dismisses the snackbar and opens the settings screen,
 * using the editor reached through the lock listener.
 */
package com.zensavan.simplememo.Activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;

class EditorSettingsSnackbarListener implements View.OnClickListener {
    final EditorLockClickListener lockClickListener;
    /**
     * This is the snackbar the action belongs to, kept so the click can dismiss it.
     */
    final Snackbar snackbar;

    EditorSettingsSnackbarListener(EditorLockClickListener lockClickListener, Snackbar snackbar) {
        this.lockClickListener = lockClickListener;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view) {
        snackbar.dismiss();
        Intent intent = new Intent(lockClickListener.editor, SettingsActivity.class);
        lockClickListener.editor.startActivity(intent);
    }
}
