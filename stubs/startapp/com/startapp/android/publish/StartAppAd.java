/*
 * Stand-in for the StartApp ad SDK, which this build cannot have: only the members that the app
 * calls, and it serves no ads.
 */
package com.startapp.android.publish;

import android.content.Context;

/** An interstitial ad slot; this stand-in never shows one. */
public class StartAppAd {
    public StartAppAd(Context context) {
    }
}
