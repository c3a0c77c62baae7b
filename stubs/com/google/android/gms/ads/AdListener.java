// Stand-in for the Google ad SDK's listener, an ad service this machine lacks.
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Only onAdLoaded exists here; the real listener also has failure, open and close callbacks.
     */
    public void onAdLoaded() {
    }
}
