/*
 * Callback after selected memos are deleted on the search screen. It closes the progress dialog
 * and the action mode, refreshes the results, toggles the empty view, takes focus off the search
 * field and shows a deleted snackbar.
 */
package com.zensavan.simplememo.Activity;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.data.MemoCallback;
import com.zensavan.simplememo.dialog.ProgressBuilder;

class SearchDeleteListener implements MemoCallback {
    final SearchActivity searchActivity;
    final ProgressBuilder dialog;

    SearchDeleteListener(SearchActivity activity, ProgressBuilder progress) {
        searchActivity = activity;
        dialog = progress;
    }

    @Override
    public void onMemo(Memo memo) {
        dialog.dismiss();
        // Finishing the mode calls onDestroyActionMode in SearchActionModeCallback, which clears
        // the checks and resets the selected count.
        searchActivity.actionMode.finish();
        searchActivity.adapter.notifyDataSetChanged();
        if (searchActivity.memoList.size() != 0) {
            searchActivity.emptyView.setVisibility(View.GONE);
        } else {
            searchActivity.emptyView.setVisibility(View.VISIBLE);
        }
        searchActivity.searchView.clearFocus();
        Snackbar.make(searchActivity.rootLayout, searchActivity.getString(R.string.message_deleted),
                Snackbar.LENGTH_SHORT).show();
    }
}
