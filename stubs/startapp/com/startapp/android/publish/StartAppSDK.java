/*
 * Stand-in for the StartApp ad SDK, which this build cannot have: only the members that the app
 * calls, and it serves no ads.
 */
package com.startapp.android.publish;

import android.content.Context;

/** SDK set-up; this stand-in registers nothing. */
public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
