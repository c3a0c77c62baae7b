/*
 * Base class for activities that use games sign-in. onCreate builds one GameHelper with the
 * activity as its listener, so subclasses must supply onSignInSucceeded and onSignInFailed.
 * onStart and onStop pass through so the helper connects and disconnects along with the activity.
 * The protected methods are thin wrappers over that helper.
 */
package com.quavavio.brainwars;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * An activity with a games sign-in: it hands its lifecycle to a GameHelper and hears back through
 * onSignInSucceeded and onSignInFailed.
 */
public abstract class BaseGameActivity extends Activity implements GameHelper.GameHelperListener {

    private GameHelper gameHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every method below reads this field, so none of them may run before onCreate.
        gameHelper = new GameHelper(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        gameHelper.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        gameHelper.onStop();
    }

    public GameHelper getGameHelper() {
        return gameHelper;
    }

    protected void enableDebugLog(boolean enabled) {
        gameHelper.enableDebugLog(enabled);
    }

    protected boolean isSignedIn() {
        return gameHelper.isSignedIn();
    }

    protected void beginUserInitiatedSignIn() {
        gameHelper.beginUserInitiatedSignIn();
    }

    protected GoogleApiClient getApiClient() {
        return gameHelper.getApiClient();
    }
}
