/*
 * The helper is itself the client's callback object, so each connect() comes back through
 * onConnected or onConnectionFailed, which log and forward the outcome to the single listener
 * given at construction. Signed-in state is never stored here but is read from the client on every
 * call.
 */
package com.quavavio.brainwars;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Owns the games sign-in of one activity. It connects on the activity's start when connect on
 * start is on, disconnects on stop, and reports each connection to its listener.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks {

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private static final String TAG = "GameHelper";

    private final GameHelperListener listener;
    private final GoogleApiClient apiClient;
    /**
     * True by default, so every onStart starts a new connection, including one after a stop. Set
     * it false before onStart to sign in only through beginUserInitiatedSignIn.
     */
    private boolean connectOnStart = true;
    private boolean debugLog = false;

    public GameHelper(GameHelperListener listener) {
        this.listener = listener;
        apiClient = new GoogleApiClient(this);
    }

    public void setConnectOnStart(boolean connectOnStart) {
        this.connectOnStart = connectOnStart;
    }

    public void enableDebugLog(boolean enabled) {
        debugLog = enabled;
    }

    public void onStart() {
        if (connectOnStart) {
            connect();
        }
    }

    public void onStop() {
        // Because of this check, a stop without a connection does nothing.
        if (apiClient.isConnected()) {
            debugLog("disconnecting on stop");
            apiClient.disconnect();
        }
    }

    public boolean isSignedIn() {
        return apiClient.isConnected();
    }

    public void beginUserInitiatedSignIn() {
        connect();
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    private void connect() {
        debugLog("connecting");
        apiClient.connect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        debugLog("sign-in succeeded");
        listener.onSignInSucceeded();
    }

    @Override
    public void onConnectionFailed() {
        debugLog("sign-in failed");
        listener.onSignInFailed();
    }

    /**
     * Messages reach logcat under the GameHelper tag only after enableDebugLog(true).
     */
    private void debugLog(String message) {
        if (debugLog) {
            Log.d(TAG, message);
        }
    }
}
