// A stand-in for Google Play services' Result, replacing the real service here: the outcome of a
// call, carrying its Status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
