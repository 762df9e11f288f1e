/*
 * Turns a Drive delete Status into the integer DeleteListener expects, 0 on success and -1
 * otherwise, and makes no call when the deleter has no listener.
 */
package com.zensavan.simplememo.drive;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

class DeleteResultCallback implements ResultCallback<Status> {

    final DriveFileDeleter owner;

    DeleteResultCallback(DriveFileDeleter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Status status) {
        if (!status.isSuccess()) {
            if (owner.callback != null) {
                owner.callback.onComplete(-1);
            }
        } else {
            if (owner.callback != null) {
                owner.callback.onComplete(0);
            }
        }
    }
}
