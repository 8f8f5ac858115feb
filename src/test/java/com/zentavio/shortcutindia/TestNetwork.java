/*
 * Sets Robolectric's connectivity state for the application's ConnectivityManager. disconnect
 * clears the active network and marks mobile and Wi-Fi disconnected. connect marks one type
 * connected and leaves the active network as it was.
 */
package com.zentavio.shortcutindia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Takes the device offline (mobile and Wi-Fi both DISCONNECTED), or connects one network type. */
public final class TestNetwork {

    private TestNetwork() {
    }

    public static void disconnect() {
        // Code that asks only for the active network then sees none, while per-type queries see
        // the states set below.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
            shadowOf(connectivity()).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    public static void connect(int type) {
        shadowOf(connectivity()).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    public static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
