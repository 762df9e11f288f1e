// A stand-in for Google Play services' Drive SearchableField, replacing the real service here: the
// file fields a query can filter on (only the title here).
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.Metadata;

public final class SearchableField {
    public static final SearchableField TITLE = new SearchableField();

    private SearchableField() {
    }

    final Object valueOf(Metadata metadata) {
        return metadata.getTitle();
    }
}
