// A stand-in for Google Play services' Drive query Filter, replacing the real service here: a
// field that must equal a value.
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.Metadata;

public final class Filter {
    private final SearchableField field;
    private final Object value;

    Filter(SearchableField field, Object value) {
        this.field = field;
        this.value = value;
    }

    final boolean matches(Metadata metadata) {
        Object actual = field.valueOf(metadata);
        return value == null ? actual == null : value.equals(actual);
    }
}
