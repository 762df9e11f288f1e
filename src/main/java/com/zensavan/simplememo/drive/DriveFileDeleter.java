/*
 * Deletes one Drive file asynchronously and reports through DeleteResultCallback to the listener
 * stored here.
 */
package com.zensavan.simplememo.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveId;

public class DriveFileDeleter {
    private GoogleApiClient client;
    private DriveId fileId;

    DeleteListener callback;

    public static DriveFileDeleter create() {
        return new DriveFileDeleter();
    }

    /**
     * fileId must already be set through setFileId, or asDriveFile is called on null.
     */
    private void requestDelete() {
        DriveFile driveFile = fileId.asDriveFile();
        PendingResult<Status> result = driveFile.delete(client);
        result.setResultCallback(new DeleteResultCallback(this));
    }

    /**
     * Stores the listener before sending the request, because the result callback reads it from
     * this object; returns this for chaining.
     */
    public DriveFileDeleter deleteDriveFile(GoogleApiClient client, DeleteListener listener) {
        this.client = client;
        this.callback = listener;
        requestDelete();
        return this;
    }

    public DriveFileDeleter setFileId(DriveId fileId) {
        this.fileId = fileId;
        return this;
    }
}
