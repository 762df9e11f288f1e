/*
 * Reports the search outcome to the finder's listener: onFailed when the query failed, otherwise
 * onFound with the first match not in the trash, or null.
 */
package com.zensavan.simplememo.drive;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.Metadata;

class FileQueryResultCallback implements ResultCallback<DriveApi.MetadataBufferResult> {

    final BackupFileFinder owner;

    FileQueryResultCallback(BackupFileFinder owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(DriveApi.MetadataBufferResult result) {
        if (!result.getStatus().isSuccess()) {
            if (owner.listener != null) {
                owner.listener.onFailed();
            }
            return;
        }

        Metadata metadata = null;

        // Find the first non-trashed file
        for (int i = 0; i < result.getMetadataBuffer().getCount(); i++) {
            metadata = result.getMetadataBuffer().get(i);

            if (!metadata.isTrashed()) {
                break;

            } else {
                metadata = null;
            }
        }

        // Example: results that are trashed, live and live give index 1, the oldest live file; an
        // empty result or one where every file is trashed leaves metadata null.
        if (owner.listener != null) {
            owner.listener.onFound(metadata);
        }
    }
}
