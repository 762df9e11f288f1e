// Stand-in for Google Play services' wearable data layer
// (com.google.android.gms.wearable.WearableListenerService): the service of the phone app that the
// data layer hands messages from the watch to. There is no watch device and no Play services here,
// so MessageApi.sendMessage starts this service in the same process, through the service entry of
// the app's manifest whose intent filter takes the MESSAGE_RECEIVED action with the data
// wear://<sending node>/<path>, with the message in the intent's extras; onStartCommand turns the
// extras back into a MessageEvent for onMessageReceived.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {

    /** The action of the manifest entry through which the data layer finds the listener. */
    public static final String MESSAGE_RECEIVED = "com.google.android.gms.wearable.MESSAGE_RECEIVED";

    /** Extras of the start intent that carry the message. */
    static final String EXTRA_PATH = "com.google.android.gms.wearable.extra.PATH";
    static final String EXTRA_DATA = "com.google.android.gms.wearable.extra.DATA";

    @Override
    public IBinder onBind(Intent intent) {
        // Messages come through onStartCommand only; nothing binds here.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && MESSAGE_RECEIVED.equals(intent.getAction())) {
            onMessageReceived(new ReceivedMessage(intent.getStringExtra(EXTRA_PATH),
                    intent.getByteArrayExtra(EXTRA_DATA)));
        }
        // As the data layer lets the listener go once the message is handed over.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Receives a message from the watch; does nothing unless overridden. */
    public void onMessageReceived(MessageEvent messageEvent) {
    }
}
