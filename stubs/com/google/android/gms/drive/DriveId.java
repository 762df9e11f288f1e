// A stand-in for Google Play services' DriveId, replacing the real service here: names one file
// of the stand-in Drive (its folder under files/drive).
package com.google.android.gms.drive;

public final class DriveId {
    final String id;

    DriveId(String id) {
        this.id = id;
    }

    public DriveFile asDriveFile() {
        return new DriveFile(this);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DriveId && ((DriveId) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "DriveId:" + id;
    }
}
