/*
 * Opens a secret search result in the editor once the password check succeeds, passing the memo id
 * under the "ID" extra. The position is captured when the dialog opens and is read from memoList
 * only after the password is confirmed.
 */
package com.zensavan.simplememo.Activity;

import android.content.Intent;

import com.zensavan.simplememo.dialog.PasswordCheckCallback;

class SearchOpenListener implements PasswordCheckCallback {
    final SearchItemClickListener itemListener;
    final int position;

    SearchOpenListener(SearchItemClickListener itemListener, int position) {
        this.itemListener = itemListener;
        this.position = position;
    }

    @Override
    public void onPasswordCorrect() {
        Intent intent = new Intent(itemListener.searchActivity, EditorActivity.class);
        intent.putExtra("ID", itemListener.searchActivity.memoList.get(position).id);
        itemListener.searchActivity.startActivity(intent);
    }
}
