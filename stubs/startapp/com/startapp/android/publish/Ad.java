/*
 * Stand-in for the StartApp ad SDK, which this build cannot have: only the members that the app
 * calls, and it serves no ads.
 */
package com.startapp.android.publish;

/** An ad handed to an AdEventListener. */
public class Ad {
}
