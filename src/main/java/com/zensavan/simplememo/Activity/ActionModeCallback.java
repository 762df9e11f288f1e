/*
 * Runs the contextual action bar used to select memos in the main list. It stores the started mode
 * on the activity and turns the export and delete items into confirmation dialogs whose listeners
 * act on the checked memos. When the mode ends, it clears every check and resets the activity's
 * selection state. It reaches the activity only through the list listener that started it.
 */
package com.zensavan.simplememo.Activity;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.dialog.AlertBuilder;

class ActionModeCallback implements ActionMode.Callback {

    final MemoListListener listener;

    ActionModeCallback(MemoListListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false reports the menu as unchanged, so the items stay as they were inflated
        // at creation.
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Stored first so that code running right after startActionMode, such as the title update
        // in the list listener, can reach the mode.
        listener.activity.actionMode = mode;
        listener.activity.getMenuInflater().inflate(R.menu.menu_action_mode, menu);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_export:

                AlertBuilder.create(listener.activity)
                        .setMessage(R.string.dialog_export_message)
                        .setPositiveButton(R.string.dialog_export_positive)
                        .setNegativeButton(R.string.dialog_export_negative)
                        .setListener(new ExportConfirmListener(this))
                        .show();

                break;

            case R.id.action_delete:
                AlertBuilder.create(listener.activity)
                        .setMessage(R.string.dialog_delete_message)
                        .setPositiveButton(R.string.dialog_delete_positive)
                        .setNegativeButton(R.string.dialog_delete_negative)
                        .setListener(new DeleteConfirmListener(this))
                        .show();
                break;
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs however the mode ends, including the finish() call made when the last check is
        // removed, so the count and flag are reset in one place.
        listener.activity.memoAdapter.clearChecked();

        listener.activity.selectedCount = 0;
        listener.activity.selectionMode = false;
    }
}
