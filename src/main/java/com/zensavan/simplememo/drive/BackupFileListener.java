package com.zensavan.simplememo.drive;

import com.google.android.gms.drive.Metadata;

/**
 * Receives the backup file's metadata, or null when none exists.
 */
public interface BackupFileListener {
    void onFound(Metadata metadata);
}
