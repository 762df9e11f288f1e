// A stand-in for Google Play services' DriveApi, replacing the real service here: queries the
// stand-in Drive's files, makes new contents and hands out the root folder. Each answer comes
// through a PendingResult, delivered on the main looper.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.query.Query;

import java.io.IOException;
import java.util.List;

public final class DriveApi {
    DriveApi() {
    }

    public PendingResult<MetadataBufferResult> query(GoogleApiClient client, Query query) {
        try {
            List<Metadata> found = query.select(LocalDrive.list(client.getContext()));
            return new PendingResult<MetadataBufferResult>(new MetadataBufferResult(
                    new Status(LocalDrive.SUCCESS), new MetadataBuffer(found)));
        } catch (IOException e) {
            return new PendingResult<MetadataBufferResult>(new MetadataBufferResult(
                    new Status(LocalDrive.INTERNAL_ERROR), null));
        }
    }

    public PendingResult<DriveContentsResult> newDriveContents(GoogleApiClient client) {
        return new PendingResult<DriveContentsResult>(new DriveContentsResult(
                new Status(LocalDrive.SUCCESS), new DriveContents(new byte[0])));
    }

    public DriveFolder getRootFolder(GoogleApiClient client) {
        return new DriveFolder();
    }

    public static final class DriveContentsResult implements Result {
        private final Status status;
        private final DriveContents driveContents;

        DriveContentsResult(Status status, DriveContents driveContents) {
            this.status = status;
            this.driveContents = driveContents;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        /**
         * Null when the status is a failure.
         */
        public DriveContents getDriveContents() {
            return driveContents;
        }
    }

    public static final class MetadataBufferResult implements Result {
        private final Status status;
        private final MetadataBuffer metadataBuffer;

        MetadataBufferResult(Status status, MetadataBuffer metadataBuffer) {
            this.status = status;
            this.metadataBuffer = metadataBuffer;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        /**
         * Null when the status is a failure.
         */
        public MetadataBuffer getMetadataBuffer() {
            return metadataBuffer;
        }
    }
}
