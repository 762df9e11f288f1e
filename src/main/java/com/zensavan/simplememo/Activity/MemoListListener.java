/*
 * Handles taps and long presses on the memo list, and the activity's selection flag decides which
 * behaviour applies. In selection mode a tap toggles a memo's check and keeps the activity's
 * selected count and the action bar title in step. Outside it a tap opens the memo in the editor,
 * behind a password prompt when the memo is secret. A long press starts selection mode through the
 * toolbar.
 */
package com.zensavan.simplememo.Activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.dialog.PasswordCheckDialog;
import com.zensavan.simplememo.adapter.ItemActionListener;
import com.zensavan.simplememo.util.AppPreferences;

class MemoListListener implements ItemActionListener {

    final MainActivity activity;
    final Toolbar toolbar;

    MemoListListener(MainActivity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    @Override
    public void onItemClick(int position) {
        if (activity.selectionMode) {
            // Secret memos cannot be selected. They leave the count unchanged but still update the
            // title or end the mode below.
            if (activity.memoList.get(position).secret == 0) {
                if (activity.memoAdapter.isChecked(position)) {
                    activity.selectedCount--;
                    activity.memoAdapter.uncheck(position);
                } else {
                    activity.selectedCount++;
                    activity.memoAdapter.setChecked(position, true);
                }
            }

            // Example: with two memos checked, tapping one leaves a count of 1 and the title 1;
            // tapping the other leaves no checks, so the mode finishes and its teardown zeroes the
            // count.
            if (!activity.memoAdapter.hasChecked()) {
                activity.actionMode.finish();
            } else {
                activity.actionMode.setTitle(String.valueOf(activity.selectedCount));
            }
        } else {
            if (activity.memoList.get(position).isSecret()) {

                // Without a stored password a secret memo cannot be unlocked, so the user is
                // pointed to settings instead of being shown a prompt.
                if (AppPreferences.getPassword(activity).isEmpty()) {
                    Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.drawer_layout), R.string.message_no_password, Snackbar.LENGTH_SHORT);
                    snackbar.setAction(R.string.editor_action_settings, new SettingsLinkListener(this, snackbar));
                    snackbar.show();
                    return;
                }

                PasswordCheckDialog.create(activity)
                        .setCallback(new OpenMemoListener(this, position))
                        .show();

            } else {
                Intent memoIntent = new Intent(activity, EditorActivity.class);
                memoIntent.putExtra("ID", activity.memoList.get(position).id);
                activity.startActivity(memoIntent);
            }
        }
    }

    @Override
    public void onItemLongClick(int position) {
        if (!activity.selectionMode) {
            activity.selectionMode = true;

            // The callback's creation step stores the new mode on the activity, and the lines
            // below read it from there.
            toolbar.startActionMode(new ActionModeCallback(this));

            if (activity.memoList.get(position).secret == 0) {
                activity.selectedCount++;
                activity.memoAdapter.setChecked(position, true);
                activity.actionMode.setTitle(String.valueOf(activity.selectedCount));

            } else {
                // A secret memo cannot be checked, so the mode that was just started is closed at
                // once and nothing stays selected.
                if (activity.actionMode != null) {
                    activity.actionMode.finish();
                }
            }
        }
    }
}
