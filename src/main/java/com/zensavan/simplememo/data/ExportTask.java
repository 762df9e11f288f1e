/*
 * Adapts an adapter export to AsyncCallback: doWork calls the adapter's exportChecked, and onDone
 * forwards to the listener's onComplete, skipping the call when the listener is null.
 */
package com.zensavan.simplememo.data;

import com.zensavan.simplememo.adapter.MemoAdapter;

final class ExportTask implements AsyncCallback {

    final MemoAdapter adapter;
    final ExportCallback listener;

    ExportTask(MemoAdapter adapter, ExportCallback listener){
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void doWork() {
        adapter.exportChecked();
    }

    @Override
    public void onDone() {
        if( listener != null ){
            listener.onComplete();
        }
    }
}
