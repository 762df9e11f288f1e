/*
 * Stores the mode picked in the sort dialog on the main activity and reloads the memos so the list
 * follows that order.
 */
package com.zensavan.simplememo.Activity;

import com.zensavan.simplememo.dialog.SortCallback;

class MainSortListener implements SortCallback {
    final MainActivity mainActivity;

    MainSortListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onSortSelected(int mode) {
        mainActivity.sortOrder = mode;
        mainActivity.reloadMemos();
    }
}
