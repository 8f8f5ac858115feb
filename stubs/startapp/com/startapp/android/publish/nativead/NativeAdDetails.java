/*
 * Stand-in for the StartApp ad SDK, which this build cannot have: only the members that the app
 * calls, and it serves no ads.
 */
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.graphics.Bitmap;

/** One native ad's content. */
public interface NativeAdDetails {
    void sendImpression(Context context);

    Bitmap getImageBitmap();

    String getTitle();
}
