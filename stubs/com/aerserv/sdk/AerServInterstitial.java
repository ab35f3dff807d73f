// Stand-in for the AerServ ad SDK: no ad service is reached here, so showing an interstitial only
// writes a log line and tells the listener it loaded.
package com.aerserv.sdk;

import android.util.Log;

import java.util.Collections;

public class AerServInterstitial {

    private final AerServConfig config;

    public AerServInterstitial(AerServConfig config) {
        this.config = config;
    }

    public void show() {
        Log.i("AerServInterstitial", "interstitial shown for " + config.placementId);
        if (config.listener != null) {
            config.listener.onAerServEvent(AerServEvent.AD_LOADED, Collections.emptyList());
        }
    }
}
