/*
 * Refreshes the search result display when the callback fires: it tells the adapter the shared
 * memoList changed and shows the empty view only when the list is empty. The memo argument is not
 * used.
 */
package com.zensavan.simplememo.Activity;

import android.view.View;

import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.data.MemoCallback;

class SearchRefreshListener implements MemoCallback {
    final SearchActivity searchActivity;

    SearchRefreshListener(SearchActivity activity) {
        searchActivity = activity;
    }

    @Override
    public void onMemo(Memo memo) {
        searchActivity.adapter.notifyDataSetChanged();
        if (searchActivity.memoList.size() != 0) {
            searchActivity.emptyView.setVisibility(View.GONE);
        } else {
            searchActivity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
