// A stand-in for Google Play services' Api, replacing the real service here: names a service
// (Drive.API, ...) that a GoogleApiClient is built for.
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
