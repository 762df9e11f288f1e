// A stand-in for Google Mobile Ads' AdRequest, replacing the real service here: a request that
// the stand-in AdView accepts and ignores.
package com.google.android.gms.ads;

public final class AdRequest {
    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
