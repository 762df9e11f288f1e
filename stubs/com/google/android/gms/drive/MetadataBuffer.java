// A stand-in for Google Play services' Drive MetadataBuffer, replacing the real service here: the
// files a query found, in the query's order.
package com.google.android.gms.drive;

import java.util.ArrayList;
import java.util.List;

public final class MetadataBuffer {
    private final List<Metadata> items;

    MetadataBuffer(List<Metadata> items) {
        this.items = new ArrayList<Metadata>(items);
    }

    public int getCount() {
        return items.size();
    }

    public Metadata get(int index) {
        return items.get(index);
    }
}
