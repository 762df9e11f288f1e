// Part of the stand-in for Google Play services' wearable data layer: plays the link between the
// watch and its paired phone, both being this same app here. The phone is always connected. A
// message sent to it is handed, as the data layer does, to each service of the app whose intent
// filter takes the MESSAGE_RECEIVED action with the data wear://<sending node>/<path> (a
// WearableListenerService declared in the manifest): the service is started with the message in
// its extras, posted to the main looper as the data layer delivers later, and
// WearableListenerService.onStartCommand passes it on to onMessageReceived.
package com.google.android.gms.wearable;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

final class DataLayer implements NodeApi, MessageApi {

    /** The node id of the paired phone. */
    static final String PHONE_NODE_ID = "phone";

    /** The node id of this watch, the sender of each message. */
    static final String WATCH_NODE_ID = "watch";

    /** The real data layer's WearableStatusCodes.TARGET_NODE_NOT_CONNECTED. */
    static final int TARGET_NODE_NOT_CONNECTED = 4000;

    @Override
    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        List<Node> nodes = new ArrayList<Node>();
        nodes.add(new PhoneNode());
        return new PendingResult<GetConnectedNodesResult>(new ConnectedNodes(nodes));
    }

    @Override
    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        if (!PHONE_NODE_ID.equals(nodeId)) {
            return new PendingResult<SendMessageResult>(new SentMessage(new Status(TARGET_NODE_NOT_CONNECTED)));
        }
        Context context = client.getContext().getApplicationContext();
        Intent intent = new Intent(WearableListenerService.MESSAGE_RECEIVED)
                .setData(Uri.parse("wear://" + WATCH_NODE_ID + path))
                .setPackage(context.getPackageName());
        List<ResolveInfo> listeners = context.getPackageManager().queryIntentServices(intent, 0);
        if (listeners != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            for (ResolveInfo listener : listeners) {
                Intent message = new Intent(intent)
                        .setClassName(listener.serviceInfo.packageName, listener.serviceInfo.name)
                        .putExtra(WearableListenerService.EXTRA_PATH, path)
                        .putExtra(WearableListenerService.EXTRA_DATA, data);
                mainHandler.post(new Delivery(context, message));
            }
        }
        // Sent to the phone, whether or not a listener there takes the path, as the real one reports.
        return new PendingResult<SendMessageResult>(new SentMessage(new Status(0)));
    }

    /** Hands one message to a listener service, on the main thread. */
    static final class Delivery implements Runnable {
        final Context context;
        final Intent message;

        Delivery(Context context, Intent message) {
            this.context = context;
            this.message = message;
        }

        @Override
        public void run() {
            context.startService(message);
        }
    }

    static final class PhoneNode implements Node {
        @Override
        public String getId() {
            return PHONE_NODE_ID;
        }
    }

    static final class ConnectedNodes implements GetConnectedNodesResult {
        final List<Node> nodes;

        ConnectedNodes(List<Node> nodes) {
            this.nodes = nodes;
        }

        @Override
        public List<Node> getNodes() {
            return nodes;
        }

        @Override
        public Status getStatus() {
            return new Status(0);
        }
    }

    static final class SentMessage implements SendMessageResult {
        final Status status;

        SentMessage(Status status) {
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }
}
