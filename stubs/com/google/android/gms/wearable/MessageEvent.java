// Stand-in for Google Play services' wearable data layer (com.google.android.gms.wearable.MessageEvent):
// a message that a node of the watch-phone data layer sent, as handed to a WearableListenerService.
package com.google.android.gms.wearable;

public interface MessageEvent {

    /** The path the message was sent on, such as "/path". */
    String getPath();

    /** The message's payload bytes. */
    byte[] getData();
}
