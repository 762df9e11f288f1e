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
        // Returning true consumes the event, so no normal click follows on release.
        return true;
    }
}
