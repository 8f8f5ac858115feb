/*
 * Stand-in for the StartApp ad SDK, which this build cannot have: only the members that the app
 * calls, and it serves no ads.
 */
package com.startapp.android.publish;

/** Told when an ad arrives or fails to arrive. */
public interface AdEventListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
