/*
 * Refreshes the main list display when the callback fires: it tells the adapter the shared
 * memoList changed and shows the empty view only when the list has no memos. The memo argument is
 * not used.
 */
package com.zensavan.simplememo.Activity;

import android.view.View;

import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.data.MemoCallback;

class MainRefreshListener implements MemoCallback {
    final MainActivity mainActivity;

    MainRefreshListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onMemo(Memo memo) {
        mainActivity.memoAdapter.notifyDataSetChanged();
        if (mainActivity.memoList.size() != 0) {
            mainActivity.emptyView.setVisibility(View.GONE);
        } else {
            mainActivity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
