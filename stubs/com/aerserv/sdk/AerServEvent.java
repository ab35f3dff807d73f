// Stand-in for the AerServ ad SDK: no ad service is reached here.
package com.aerserv.sdk;

public enum AerServEvent {
    AD_LOADED, AD_FAILED
}
