/*
 * Robolectric tests for the four OtherLinks screens. Each screen must list exactly its names in
 * order, and tapping row i must start a view intent for the i-th address. With the network down, a
 * tap starts nothing and shows the connection toast.
 */
package com.zentavio.otherlinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.zentavio.shortcutindia.R;
import com.zentavio.shortcutindia.TestNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Shopping, Job, Matrimony and Lifestyle list their sites and open the tapped one online. */
@RunWith(RobolectricTestRunner.class)
public class OtherLinksTest {

    @Test
    public void eachListOpensItsSites() {
        // Arguments alternate name, then address, in list order, so a mismatch in either array's
        // order fails.
        assertSites(Shopping.class, "Flipkart", "https://www.flipkart.com", "Amazon India", "https://www.amazon.in",
                "Snapdeal", "https://www.snapdeal.com", "Myntra", "https://www.myntra.com");
        assertSites(Job.class, "Naukri", "https://www.naukri.com", "TimesJobs", "https://www.timesjobs.com", "Shine",
                "https://www.shine.com");
        assertSites(Matrimony.class, "Shaadi", "https://www.shaadi.com", "BharatMatrimony",
                "https://www.bharatmatrimony.com", "Jeevansathi", "https://www.jeevansathi.com");
        assertSites(Lifestyle.class, "Femina", "https://www.femina.in", "Vogue India", "https://www.vogue.in",
                "GQ India", "https://www.gqindia.com");
    }

    @Test
    public void tapOfflineShowsTheConnectionToast() {
        // The network is cut before the screen exists, so the first tap finds no connection.
        TestNetwork.disconnect();
        Activity screen = Robolectric.buildActivity(Job.class).setup().get();
        ((ListView) screen.findViewById(R.id.listView1)).performItemClick(null, 0, 0);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Please Check internet Connection....!!!", ShadowToast.getTextOfLatestToast());
    }

    /** namesAndSites: name, address, name, address, ... in list order. */
    private static void assertSites(Class<? extends Activity> kind, String... namesAndSites) {
        Activity screen = Robolectric.buildActivity(kind).setup().get();
        ListView list = screen.findViewById(R.id.listView1);
        // One row per name and address pair, so Shopping's eight arguments give four rows.
        assertEquals(namesAndSites.length / 2, list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            // Row i shows the name at 2i, and its address is at 2i + 1.
            assertEquals(namesAndSites[2 * i], list.getItemAtPosition(i));
            list.performItemClick(null, i, i);
            // getNextStartedActivity removes the intent it returns, so each tap is checked against
            // its own intent.
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(namesAndSites[2 * i + 1], opened.getDataString());
        }
    }
}
