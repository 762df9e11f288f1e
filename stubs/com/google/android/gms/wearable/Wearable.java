// Stand-in for Google Play services' wearable data layer (com.google.android.gms.wearable.Wearable):
// the entry points that the watch side calls to find the paired phone and send it a message.
// There is no watch device here: the "phone" is this same app, whose WearableListenerService
// receives what is sent (see DataLayer).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;

public final class Wearable {
    public static final Api API = new Api("Wearable.API");
    public static final NodeApi NodeApi = new DataLayer();
    public static final MessageApi MessageApi = new DataLayer();

    private Wearable() {
    }
}
