/*
 * Opens the secret memo in the editor once the password dialog accepts, passing its ID as the "ID"
 * extra. The memo is looked up by the list position captured when the dialog was created.
 */
package com.zensavan.simplememo.Activity;

import android.content.Intent;

import com.zensavan.simplememo.dialog.PasswordCheckCallback;

class OpenMemoListener implements PasswordCheckCallback {
    final MemoListListener listener;
    final int position;

    OpenMemoListener(MemoListListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onPasswordCorrect() {
        Intent memoIntent = new Intent(listener.activity, EditorActivity.class);
        memoIntent.putExtra("ID", listener.activity.memoList.get(position).id);
        listener.activity.startActivity(memoIntent);
    }
}
