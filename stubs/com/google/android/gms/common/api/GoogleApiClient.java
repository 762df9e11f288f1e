// A stand-in for Google Play services' GoogleApiClient, replacing the real service here. There is
// no Play services to sign in to: connect() reports the client connected to its ConnectionCallbacks
// (posted to the main looper, as the real one answers later), and clearDefaultAccountAndReconnect()
// connects again the same way. blockingConnect() connects at once.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final Context context;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private boolean connected;
    private boolean connecting;

    GoogleApiClient(Context context, List<ConnectionCallbacks> connectionCallbacks) {
        this.context = context;
        this.connectionCallbacks = connectionCallbacks;
    }

    /**
     * The context the client was built with; the Drive stand-in keeps its files under its files folder.
     */
    public Context getContext() {
        return context;
    }

    public void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        new Handler(Looper.getMainLooper()).post(new Connection(this));
    }

    /**
     * Connects at once, for callers off the main thread (the watch's sender); always succeeds.
     */
    public ConnectionResult blockingConnect() {
        connecting = false;
        connected = true;
        return new ConnectionResult(0);
    }

    public void disconnect() {
        connected = false;
        connecting = false;
    }

    public PendingResult<Status> clearDefaultAccountAndReconnect() {
        disconnect();
        connect();
        return new PendingResult<Status>(new Status(0));
    }

    final void onConnectionDone() {
        // A disconnect() before this ran cancels the connection.
        if (!connecting) {
            return;
        }
        connecting = false;
        connected = true;
        for (ConnectionCallbacks callbacks : new ArrayList<ConnectionCallbacks>(connectionCallbacks)) {
            callbacks.onConnected(null);
        }
    }

    private static final class Connection implements Runnable {
        final GoogleApiClient client;

        Connection(GoogleApiClient client) {
            this.client = client;
        }

        @Override
        public void run() {
            client.onConnectionDone();
        }
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<ConnectionCallbacks>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addScope(Scope scope) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        /**
         * Kept for the callers' sake: the stand-in's connection never fails.
         */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, connectionCallbacks);
        }
    }
}
