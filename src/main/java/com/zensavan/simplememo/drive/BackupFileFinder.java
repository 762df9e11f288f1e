/*
 * Searches Drive for the backup file by its fixed title, sorted oldest first by creation date. The
 * result goes to FileQueryResultCallback, which picks the first file that is not in the trash and
 * reports it to the stored listener. Client and listener are kept on the instance because the
 * query completes asynchronously.
 */
package com.zensavan.simplememo.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;
import com.google.android.gms.drive.query.SortOrder;
import com.google.android.gms.drive.query.SortableField;

public class BackupFileFinder {
    BackupFileListener listener;
    private GoogleApiClient client;

    BackupFileFinder() {}

    public static BackupFileFinder create() {
        return new BackupFileFinder();
    }

    private void queryBackupFile() {
        SortOrder sortOrder = new SortOrder.Builder()
                .addSortAscending(SortableField.CREATED_DATE)
                .build();

        Query query = new Query.Builder()
                .addFilter(Filters.eq(SearchableField.TITLE, "HayaMemo-backup"))
                .setSortOrder(sortOrder)
                .build();

        PendingResult<DriveApi.MetadataBufferResult> result = Drive.DriveApi.query(client, query);
        result.setResultCallback(new FileQueryResultCallback(this));
    }

    /**
     * Sets both fields before querying, since the result callback reads the listener from this
     * object; returns this for chaining.
     */
    public BackupFileFinder findBackupFile(GoogleApiClient client, BackupFileListener listener) {
        this.client = client;
        this.listener = listener;
        queryBackupFile();

        return this;
    }
}
