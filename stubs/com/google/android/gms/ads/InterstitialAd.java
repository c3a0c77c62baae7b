// Stand-in for the Google ad SDK's full-screen ad, an ad service this machine lacks: it loads a
// blank ad and logs when it is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        Log.i(TAG, "loaded " + adRequest + " for " + adUnitId);
    }

    /**
     * Logs unconditionally; the real ad shows only after loading finishes.
     */
    public void show() {
        Log.i(TAG, "interstitial shown for " + adUnitId);
    }
}
