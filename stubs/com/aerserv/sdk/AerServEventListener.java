// Stand-in for the AerServ ad SDK: no ad service is reached here.
package com.aerserv.sdk;

import java.util.List;

public interface AerServEventListener {
    void onAerServEvent(AerServEvent event, List args);
}
