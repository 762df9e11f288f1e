// A stand-in for Google Play services' Drive Query, replacing the real service here: the filters
// every found file must match, and the order to list them in.
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.Metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Query {
    private final List<Filter> filters;
    private final SortOrder sortOrder;

    Query(List<Filter> filters, SortOrder sortOrder) {
        this.filters = filters;
        this.sortOrder = sortOrder;
    }

    /**
     * The stand-in Drive's own hook (the real Query is read by the service): the files of
     * {@code all} that match every filter, sorted by the sort order. The sort is stable, so equal
     * keys keep the order in which the files were made.
     */
    public List<Metadata> select(List<Metadata> all) {
        List<Metadata> found = new ArrayList<Metadata>();
        for (Metadata metadata : all) {
            if (matchesAll(metadata)) {
                found.add(metadata);
            }
        }
        if (sortOrder != null) {
            Collections.sort(found, sortOrder);
        }
        return found;
    }

    private boolean matchesAll(Metadata metadata) {
        for (Filter filter : filters) {
            if (!filter.matches(metadata)) {
                return false;
            }
        }
        return true;
    }

    public static final class Builder {
        private final List<Filter> filters = new ArrayList<Filter>();
        private SortOrder sortOrder;

        public Builder addFilter(Filter filter) {
            filters.add(filter);
            return this;
        }

        public Builder setSortOrder(SortOrder sortOrder) {
            this.sortOrder = sortOrder;
            return this;
        }

        public Query build() {
            return new Query(new ArrayList<Filter>(filters), sortOrder);
        }
    }
}
