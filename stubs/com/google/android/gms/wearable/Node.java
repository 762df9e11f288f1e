// Stand-in for Google Play services' wearable data layer (com.google.android.gms.wearable.Node):
// a device of the watch-phone data layer, here only the paired phone.
package com.google.android.gms.wearable;

public interface Node {

    /** The id that messages are sent to. */
    String getId();
}
