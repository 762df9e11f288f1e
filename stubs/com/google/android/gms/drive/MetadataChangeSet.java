// A stand-in for Google Play services' Drive MetadataChangeSet, replacing the real service here:
// the title a new file gets.
package com.google.android.gms.drive;

public final class MetadataChangeSet {
    final String title;

    MetadataChangeSet(String title) {
        this.title = title;
    }

    public static final class Builder {
        private String title;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MetadataChangeSet build() {
            return new MetadataChangeSet(title);
        }
    }
}
