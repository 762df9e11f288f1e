package com.zensavan.simplememo.data;

import com.zensavan.simplememo.adapter.MemoAdapter;

/**
 * CallbackTask runs doWork and then onDone.
 */
final class ExportTask implements AsyncCallback {

    final MemoAdapter job;
    final ExportCallback listener;

    ExportTask(MemoAdapter job, ExportCallback listener){
        this.job = job;
        this.listener = listener;
    }

    @Override
    public void doWork() {
        job.updateChecked();
    }

    @Override
    public void onDone() {
        // The listener may be null, and then completion is silent.
        if( listener != null ){
            listener.onComplete();
        }
    }
}
