// A stand-in for Google Play services' Drive query SortOrder, replacing the real service here:
// the fields to sort the found files by, ascending.
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.Metadata;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class SortOrder implements Comparator<Metadata> {
    private final List<SortableField> ascending;

    SortOrder(List<SortableField> ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(Metadata left, Metadata right) {
        for (SortableField field : ascending) {
            int order = field.valueOf(left).compareTo(field.valueOf(right));
            if (order != 0) {
                return order;
            }
        }
        return 0;
    }

    public static final class Builder {
        private final List<SortableField> ascending = new ArrayList<SortableField>();

        public Builder addSortAscending(SortableField field) {
            ascending.add(field);
            return this;
        }

        public SortOrder build() {
            return new SortOrder(new ArrayList<SortableField>(ascending));
        }
    }
}
