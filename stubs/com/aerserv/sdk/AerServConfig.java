// Stand-in for the AerServ ad SDK: no ad service is reached here.
package com.aerserv.sdk;

import android.content.Context;

public class AerServConfig {

    final String placementId;
    AerServEventListener listener;

    public AerServConfig(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setEventListener(AerServEventListener listener) {
        this.listener = listener;
    }
}
