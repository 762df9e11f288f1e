// A stand-in for Google Play services' PendingResult, replacing the real service here. The
// stand-ins work out their result at once; it reaches a ResultCallback later, posted to the main
// looper as the real service delivers it, and await() returns it directly.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(new Delivery<R>(callback, result));
    }

    private static final class Delivery<R extends Result> implements Runnable {
        final ResultCallback<? super R> callback;
        final R result;

        Delivery(ResultCallback<? super R> callback, R result) {
            this.callback = callback;
            this.result = result;
        }

        @Override
        public void run() {
            callback.onResult(result);
        }
    }
}
