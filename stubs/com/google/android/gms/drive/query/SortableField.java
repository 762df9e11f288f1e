// A stand-in for Google Play services' Drive SortableField, replacing the real service here: the
// file fields a query can sort on (only the creation time here).
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.Metadata;

import java.util.Date;

public final class SortableField {
    public static final SortableField CREATED_DATE = new SortableField();

    private SortableField() {
    }

    final Date valueOf(Metadata metadata) {
        return metadata.getCreatedDate();
    }
}
