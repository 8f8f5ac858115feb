/*
 * Robolectric tests for TourismWebsite. A tap on a state starts a view intent with that state's
 * site. A tap with the network down starts nothing and shows the connection toast. A tap after
 * typing opens the site of the row still shown, not of the unfiltered index.
 */
package com.zentavio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Filterable;
import android.widget.ListView;

import com.zentavio.shortcutindia.R;
import com.zentavio.shortcutindia.TestNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 35 states; a tap opens the state's site online, else a toast; typing filters the list. */
@RunWith(RobolectricTestRunner.class)
public class TourismWebsiteTest {

    @Test
    public void tapOpensTheStatesSite() {
        TourismWebsite screen = Robolectric.buildActivity(TourismWebsite.class).setup().get();
        ListView list = screen.findViewById(R.id.listView1);
        // Thirty-five states listed before any filtering.
        assertEquals(35, list.getCount());
        // Position 3 of the unfiltered list; the row view is passed as null and only the position
        // and id are given.
        list.performItemClick(null, 3, 3);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://www.assamtourism.org/", opened.getDataString());
    }

    @Test
    public void tapOfflineShowsTheConnectionToast() {
        // The network is cut before the screen is built, so the tap finds no connection.
        TestNetwork.disconnect();
        TourismWebsite screen = Robolectric.buildActivity(TourismWebsite.class).setup().get();
        ((ListView) screen.findViewById(R.id.listView1)).performItemClick(null, 3, 3);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Please Check internet Connection....!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapAfterTypingOpensTheTappedStatesSite() throws InterruptedException {
        TourismWebsite screen = Robolectric.buildActivity(TourismWebsite.class).setup().get();
        ListView list = screen.findViewById(R.id.listView1);
        ((Filterable) list.getAdapter()).getFilter().filter("Kerala");
        // The filter runs on its own thread and publishes on the main one.
        for (int i = 0; i < 250 && list.getCount() != 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Kerala", list.getItemAtPosition(0));
        // Position 0 of the filtered list; the expected address shows that the tap is mapped
        // through the filtered names, not the original index.
        list.performItemClick(null, 0, 0);
        assertEquals("http://www.keralatourism.org/", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
