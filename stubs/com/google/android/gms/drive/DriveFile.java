// A stand-in for Google Play services' DriveFile, replacing the real service here: one file of the
// stand-in Drive, opened for reading or deleted. Both fail with the real service's
// DRIVE_RESOURCE_NOT_AVAILABLE (1502) when the file is gone.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

public final class DriveFile {
    public static final int MODE_READ_ONLY = 268435456;

    private final DriveId driveId;

    DriveFile(DriveId driveId) {
        this.driveId = driveId;
    }

    /**
     * The listener may be null; the stand-in reads the file at once and reports no progress.
     */
    public PendingResult<DriveApi.DriveContentsResult> open(GoogleApiClient client, int mode, DownloadProgressListener listener) {
        int code;
        DriveContents contents = null;
        try {
            byte[] bytes = LocalDrive.contents(client.getContext(), driveId);
            if (bytes == null) {
                code = LocalDrive.DRIVE_RESOURCE_NOT_AVAILABLE;
            } else {
                code = LocalDrive.SUCCESS;
                contents = new DriveContents(bytes);
            }
        } catch (IOException e) {
            code = LocalDrive.INTERNAL_ERROR;
        }
        return new PendingResult<DriveApi.DriveContentsResult>(new DriveApi.DriveContentsResult(new Status(code), contents));
    }

    /**
     * Removes the file for good, as the real delete does (it does not go to the trash).
     */
    public PendingResult<Status> delete(GoogleApiClient client) {
        boolean deleted = LocalDrive.delete(client.getContext(), driveId);
        return new PendingResult<Status>(new Status(deleted ? LocalDrive.SUCCESS : LocalDrive.DRIVE_RESOURCE_NOT_AVAILABLE));
    }

    public interface DownloadProgressListener {
        void onProgress(long bytesDownloaded, long bytesExpected);
    }
}
