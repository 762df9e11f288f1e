/*
 * Callback after the shared-text dialog's memo is inserted. It shows the saved toast and closes
 * the dialog activity, which it reaches through the click listener that started the insert.
 */
package com.zensavan.simplememo.Activity;

import android.widget.Toast;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.data.MemoCallback;

class SharedDialogSaveListener implements MemoCallback {
    final SharedDialogSaveClickListener saveClickListener;

    SharedDialogSaveListener(SharedDialogSaveClickListener saveClickListener) {
        this.saveClickListener = saveClickListener;
    }

    @Override
    public void onMemo(Memo memo) {
        Toast.makeText(saveClickListener.sharedDialogActivity, saveClickListener.sharedDialogActivity.getString(R.string.message_saved), Toast.LENGTH_SHORT).show();
        saveClickListener.sharedDialogActivity.finish();
    }
}
