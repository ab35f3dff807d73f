// Stand-in for the Facebook Audience Network ad SDK: no ad service is reached here, so an ad
// "loads" at once and showing it only writes a log line.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // This stub reports a load synchronously, while the real SDK loads over the network and
        // later calls onAdLoaded or onError.
        listener.onAdLoaded(this);
    }

    public void show() {
        Log.i("InterstitialAd", "interstitial shown for " + placementId);
        listener.onInterstitialDisplayed(this);
    }
}
