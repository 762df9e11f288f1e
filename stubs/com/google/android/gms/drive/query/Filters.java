// A stand-in for Google Play services' Drive query Filters, replacing the real service here: makes
// the equality filter.
package com.google.android.gms.drive.query;

public final class Filters {
    private Filters() {
    }

    public static Filter eq(SearchableField field, Object value) {
        return new Filter(field, value);
    }
}
