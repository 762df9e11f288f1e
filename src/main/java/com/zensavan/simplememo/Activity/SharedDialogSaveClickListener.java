/*
 * Saves the text of the shared-text dialog as a new memo when its save button is tapped. It builds
 * a non-secret memo with the chosen category and inserts it asynchronously.
 */
package com.zensavan.simplememo.Activity;

import android.view.View;

import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.data.MemoDatabaseHelper;

class SharedDialogSaveClickListener implements View.OnClickListener {
    final SharedDialogActivity sharedDialogActivity;

    SharedDialogSaveClickListener(SharedDialogActivity activity) {
        sharedDialogActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both dates come from the clock at this moment, in milliseconds.
        Memo memo = Memo.create()
                .setValue(sharedDialogActivity.editText.getText().toString())
                .setLabel(sharedDialogActivity.category)
                .setSecret(0).setUpdateDate(System.currentTimeMillis())
                .setDate(System.currentTimeMillis());
        MemoDatabaseHelper.insertMemoAsync(sharedDialogActivity, memo, new SharedDialogSaveListener(this));
    }
}
