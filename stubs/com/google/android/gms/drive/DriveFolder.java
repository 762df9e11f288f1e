// A stand-in for Google Play services' DriveFolder, replacing the real service here: the root
// folder of the stand-in Drive, where new files are made.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

public final class DriveFolder {
    DriveFolder() {
    }

    public PendingResult<DriveFileResult> createFile(GoogleApiClient client, MetadataChangeSet changeSet, DriveContents contents) {
        try {
            LocalDrive.create(client.getContext(), changeSet.title, contents.toByteArray());
            return new PendingResult<DriveFileResult>(new DriveFileResult(new Status(LocalDrive.SUCCESS)));
        } catch (IOException e) {
            return new PendingResult<DriveFileResult>(new DriveFileResult(new Status(LocalDrive.INTERNAL_ERROR)));
        }
    }

    public static final class DriveFileResult implements Result {
        private final Status status;

        DriveFileResult(Status status) {
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }
}
