package com.zensavan.simplememo.drive;

import com.google.android.gms.drive.Metadata;

/**
 * Receives the backup file's metadata, or null when none exists, or the failure of the search.
 */
public interface BackupFileListener {
    void onFound(Metadata metadata);

    void onFailed();
}
