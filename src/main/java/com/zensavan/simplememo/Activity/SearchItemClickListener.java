/*
 * Handles taps and long presses on search results. Outside selection mode, a tap opens the memo in
 * the editor, with a password check first for secret memos. Inside selection mode, a tap toggles
 * the check on a non-secret item. A long press starts selection mode and checks the pressed item,
 * and the selected count and mode title are kept in step on the search activity.
 */
package com.zensavan.simplememo.Activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.zensavan.simplememo.adapter.ItemActionListener;
import com.zensavan.simplememo.dialog.PasswordCheckDialog;

class SearchItemClickListener implements ItemActionListener {
    final SearchActivity searchActivity;
    final Toolbar toolbar;

    SearchItemClickListener(SearchActivity activity, Toolbar toolbar) {
        searchActivity = activity;
        this.toolbar = toolbar;
    }

    @Override
    public void onItemClick(int position) {
        if (!searchActivity.actionModeActive) {
            if (!searchActivity.memoList.get(position).isSecret()) {
                Intent intent = new Intent(searchActivity, EditorActivity.class);
                intent.putExtra("ID", searchActivity.memoList.get(position).id);
                searchActivity.startActivity(intent);
            } else {
                PasswordCheckDialog.create(searchActivity).setCallback(new SearchOpenListener(this, position)).show();
            }
        } else {
            // Secret memos cannot be selected.
            if (searchActivity.adapter.isChecked(position)) {
                // secret == 0 marks a non-secret memo; tapping a secret item leaves both the check
                // and the count unchanged.
                if (searchActivity.memoList.get(position).secret == 0) {
                    searchActivity.selectedCount--;
                    searchActivity.adapter.uncheck(position);
                }
            } else {
                if (searchActivity.memoList.get(position).secret == 0) {
                    searchActivity.selectedCount++;
                    searchActivity.adapter.setChecked(position, true);
                }
            }
            // Removing the last check ends the mode; otherwise the title shows the count, for
            // example 3 after three items are checked.
            if (!searchActivity.adapter.hasChecked()) {
                searchActivity.actionMode.finish();
            } else {
                searchActivity.actionMode.setTitle(String.valueOf(searchActivity.selectedCount));
            }
        }
    }

    @Override
    public void onItemLongClick(int position) {
        if (!searchActivity.actionModeActive) {
            searchActivity.actionModeActive = true;
            // startActionMode calls onCreateActionMode, which stores the new mode on the search
            // activity, so actionMode is set for the lines below.
            toolbar.startActionMode(new SearchActionModeCallback(this));
            if (searchActivity.memoList.get(position).secret == 0) {
                searchActivity.selectedCount++;
                searchActivity.adapter.setChecked(position, true);
                searchActivity.actionMode.setTitle(String.valueOf(searchActivity.selectedCount));
            } else {
                // A long press on a secret memo ends the mode it just opened, leaving nothing
                // checked.
                if (searchActivity.actionMode != null) {
                    searchActivity.actionMode.finish();
                }
            }
        }
    }
}
