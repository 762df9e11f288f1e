// A stand-in for Google Play services' Drive Metadata, replacing the real service here: a file's
// id, title, creation time and trashed flag, as the stand-in Drive read them.
package com.google.android.gms.drive;

import java.util.Date;

public final class Metadata {
    private final DriveId driveId;
    private final String title;
    private final Date createdDate;
    private final boolean trashed;

    Metadata(DriveId driveId, String title, Date createdDate, boolean trashed) {
        this.driveId = driveId;
        this.title = title;
        this.createdDate = createdDate;
        this.trashed = trashed;
    }

    public DriveId getDriveId() {
        return driveId;
    }

    public String getTitle() {
        return title;
    }

    public Date getCreatedDate() {
        return new Date(createdDate.getTime());
    }

    public boolean isTrashed() {
        return trashed;
    }
}
