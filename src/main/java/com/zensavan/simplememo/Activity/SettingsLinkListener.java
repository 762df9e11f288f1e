/*
 * Acts for the snackbar shown when a secret memo is tapped while no password is set: it dismisses
 * that snackbar and opens the settings screen so a password can be entered.
 */
package com.zensavan.simplememo.Activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;

class SettingsLinkListener implements View.OnClickListener {
    final MemoListListener listener;
    final Snackbar snackbar;

    SettingsLinkListener(MemoListListener listener, Snackbar snackbar) {
        this.listener = listener;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View v) {
        snackbar.dismiss();

        Intent intent = new Intent(listener.activity, SettingsActivity.class);
        listener.activity.startActivity(intent);
    }
}
