/*
 * Runs the search screen's selection action mode. Creating the mode stores it on the search
 * activity and inflates its action menu. Export and delete each ask for confirmation in a dialog
 * whose listener carries the action out. Ending the mode clears every check and resets the count
 * and the active flag.
 */
package com.zensavan.simplememo.Activity;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.dialog.AlertBuilder;

class SearchActionModeCallback implements ActionMode.Callback {
    final SearchItemClickListener itemListener;

    SearchActionModeCallback(SearchItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        itemListener.searchActivity.actionMode = mode;
        itemListener.searchActivity.getMenuInflater().inflate(R.menu.menu_action_mode, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_export: {
                AlertBuilder.create(itemListener.searchActivity)
                        .setMessage(R.string.dialog_export_message)
                        .setPositiveButton(R.string.dialog_export_positive)
                        .setNegativeButton(R.string.dialog_export_negative)
                        .setListener(new SearchExportDialogListener(this)).show();
                break;
            }
            // The break after this block ends the delete case, so neither case falls through.
            case R.id.action_delete: {
                AlertBuilder.create(itemListener.searchActivity)
                        .setMessage(R.string.dialog_delete_message)
                        .setPositiveButton(R.string.dialog_delete_positive)
                        .setNegativeButton(R.string.dialog_delete_negative)
                        .setListener(new SearchDeleteDialogListener(this)).show();
            }
            break;
            default:
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // This runs however the mode ends, including through actionMode.finish() in the item,
        // delete and export listeners, so the selection state is reset in one place.
        itemListener.searchActivity.adapter.clearChecked();
        itemListener.searchActivity.selectedCount = 0;
        itemListener.searchActivity.actionModeActive = false;
    }
}
