/*
 * Forwards a row tap to the adapter's listener, passing the position captured when the row was
 * bound.
 */
package com.zensavan.simplememo.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener{

    final MemoAdapter adapter;
    final int position;

    ItemClickListener(MemoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
