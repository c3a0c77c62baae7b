// Stand-in for the Google ad SDK's banner, an ad service this machine lacks: loading gives a blank
// ad and reports it loaded to the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Calls onAdLoaded at once and never fails; the real banner reports asynchronously.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("AdView", "banner loaded " + adRequest);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
