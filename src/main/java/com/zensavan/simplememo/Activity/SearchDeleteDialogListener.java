/*
 * Confirming the search action mode's delete dialog deletes the selected memos through the search
 * activity; cancelling does nothing.
 */
package com.zensavan.simplememo.Activity;

import com.zensavan.simplememo.dialog.ConfirmListener;

class SearchDeleteDialogListener implements ConfirmListener {
    final SearchActionModeCallback modeCallback;

    SearchDeleteDialogListener(SearchActionModeCallback modeCallback) {
        this.modeCallback = modeCallback;
    }

    @Override
    public void onConfirm() {
        modeCallback.itemListener.searchActivity.deleteSelected();
    }

    @Override
    public void onCancel() {

    }
}
