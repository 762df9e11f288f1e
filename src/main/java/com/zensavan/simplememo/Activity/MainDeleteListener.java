/*
 * Callback after memos are deleted from the main list. It closes the progress dialog and the
 * selection action mode, refreshes the list, shows or hides the empty view by list size, and
 * reports the deletion in a snackbar.
 */
package com.zensavan.simplememo.Activity;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.data.MemoCallback;
import com.zensavan.simplememo.dialog.ProgressBuilder;

class MainDeleteListener implements MemoCallback {
    final MainActivity mainActivity;
    final ProgressBuilder dialog;

    MainDeleteListener(MainActivity activity, ProgressBuilder progress) {
        mainActivity = activity;
        dialog = progress;
    }

    @Override
    public void onMemo(Memo memo) {
        dialog.dismiss();
        mainActivity.actionMode.finish();
        // memoList is not changed here; the adapter is only told that the shared list changed.
        mainActivity.memoAdapter.notifyDataSetChanged();
        if (mainActivity.memoList.size() != 0) {
            mainActivity.emptyView.setVisibility(View.GONE);
        } else {
            mainActivity.emptyView.setVisibility(View.VISIBLE);
        }
        Snackbar.make(mainActivity.findViewById(R.id.parent_layout), mainActivity.getString(R.string.message_deleted), Snackbar.LENGTH_SHORT).show();
    }
}
