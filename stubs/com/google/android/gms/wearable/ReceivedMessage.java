// Part of the stand-in for Google Play services' wearable data layer: the MessageEvent that
// WearableListenerService builds from the extras of its start intent.
package com.google.android.gms.wearable;

final class ReceivedMessage implements MessageEvent {
    final String path;
    final byte[] data;

    ReceivedMessage(String path, byte[] data) {
        this.path = path;
        this.data = data;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public byte[] getData() {
        return data;
    }
}
