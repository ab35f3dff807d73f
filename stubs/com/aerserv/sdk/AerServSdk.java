// Stand-in for the AerServ ad SDK: no ad service is reached here.
package com.aerserv.sdk;

import android.content.Context;

public class AerServSdk {
    /**
     * Empty here; the real SDK initializes itself with this app ID.
     */
    public static void init(Context context, String appId) {
    }
}
