/*
 * Stand-in for the StartApp ad SDK, which this build cannot have: only the members that the app
 * calls, and it serves no ads.
 */
package com.startapp.android.publish.nativead;

import android.content.Context;

import java.util.ArrayList;

/** Native ads loaded for the app; this stand-in loads none, so the list is always empty. */
public class StartAppNativeAd {
    public StartAppNativeAd(Context context) {
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return new ArrayList<NativeAdDetails>();
    }
}
