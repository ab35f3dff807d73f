// Stand-in for the Facebook Audience Network ad SDK: no ad service is reached here.
package com.facebook.ads;

/**
 * Empty here; the real AdError carries an error code and message.
 */
public class AdError {
}
