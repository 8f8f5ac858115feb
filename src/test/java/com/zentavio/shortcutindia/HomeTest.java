/*
 * Checks that the package's launcher intent resolves to Home first, then starts Home with that
 * intent and walks its seven section buttons. Three parallel arrays hold the button id, its
 * expected label and the screen class it should start for each index. Each button must sit at that
 * index in its parent, show that label, and on click start an intent for that class, which the
 * package manager must also resolve.
 */
package com.zentavio.shortcutindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.Button;

import com.zentavio.common.ElectricityBill;
import com.zentavio.common.TourismWebsite;
import com.zentavio.newsonline.National;
import com.zentavio.otherlinks.Job;
import com.zentavio.otherlinks.Lifestyle;
import com.zentavio.otherlinks.Matrimony;
import com.zentavio.otherlinks.Shopping;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The launcher shows the seven sections in menu order, and each opens its declared screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherShowsSevenSectionsThatOpenTheirScreens() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.zentavio.shortcutindia");
        List<ResolveInfo> launchers = pm.queryIntentActivities(main, 0);
        // An empty result makes get(0) throw, so a missing launcher entry shows up as an error
        // rather than an assertion failure.
        assertEquals(Home.class.getName(), launchers.get(0).activityInfo.name);

        Home home = Robolectric.buildActivity(Home.class, main).setup().get();
        int[] buttons = { R.id.button1, R.id.button2, R.id.button3, R.id.button11, R.id.button12, R.id.button13,
                R.id.button14 };
        String[] labels = { "National news", "Electricity bill", "Tourism websites", "Shopping", "Job", "Matrimony",
                "Lifestyle" };
        Class<?>[] screens = { National.class, ElectricityBill.class, TourismWebsite.class, Shopping.class, Job.class,
                Matrimony.class, Lifestyle.class };
        for (int i = 0; i < buttons.length; i++) {
            Button button = home.findViewById(buttons[i]);
            // The button's position among its parent's children must equal i, so button11 must be
            // child 3. Any view placed before the buttons in the same parent shifts every index
            // and fails this.
            assertEquals(i, ((ViewGroup) button.getParent()).indexOfChild(button));
            assertEquals(labels[i], button.getText().toString());
            button.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads the one
            // started by its own click rather than an earlier one.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // A matching class name alone does not show the activity is declared in the manifest.
            // Resolving the intent does, and null here fails the check.
            assertNotNull(screens[i] + " is declared", pm.resolveActivity(started, 0));
        }
    }
}
