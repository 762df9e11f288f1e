package com.zensavan.simplememo.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener{

    final MemoAdapter adapter;
    final int position;

    ItemLongClickListener(MemoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onItemLongClick(position);
        // Returning false leaves the event unconsumed, so a normal click also follows on release.
        return false;
    }
}
