// Stand-in for Google Play services' GoogleApiClient, a sign-in service this machine lacks: a
// connection always succeeds for the local player and is reported to its callbacks at once.
package com.google.android.gms.common.api;

import android.os.Bundle;
import android.util.Log;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        /**
         * The real ConnectionCallbacks has onConnectionSuspended(int) instead; failure goes to
         * OnConnectionFailedListener.
         */
        void onConnectionFailed();
    }

    private final ConnectionCallbacks callbacks;
    private boolean connected;

    public GoogleApiClient(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void connect() {
        connected = true;
        Log.i("GoogleApiClient", "connected as the local player");
        callbacks.onConnected(null);
    }

    public void disconnect() {
        connected = false;
        Log.i("GoogleApiClient", "disconnected");
    }

    public boolean isConnected() {
        return connected;
    }
}
