/*
 * Checks the shared navigation bar. Clicking btn1 shows a popup whose item titles must match in
 * order, choosing an item must start the matching screen, and btn2 on a news screen must start
 * Home. Every navigation must also finish the screen it leaves. openMenu fetches the popup from
 * Robolectric's record of the last one shown, and assertOpened checks both the started intent and
 * the finishing flag.
 */
package com.zentavio.shortcutindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.widget.PopupMenu;

import com.zentavio.common.ElectricityBill;
import com.zentavio.common.TourismWebsite;
import com.zentavio.newsonline.National;
import com.zentavio.newsonline.Technology;
import com.zentavio.otherlinks.Lifestyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

/** btn1 shows the section menu (popup, or popup_news on news screens), btn2 goes Home. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void sectionMenuListsSevenSectionsAndOpensTheChosenOne() {
        Activity tourism = Robolectric.buildActivity(TourismWebsite.class).setup().get();
        Menu menu = openMenu(tourism);
        assertTitles(menu, "National news", "Electricity bill", "Tourism websites", "Shopping", "Job", "Matrimony",
                "Lifestyle");
        // Selecting by id goes through the popup's item-click handling, so this tests the screen's
        // listener and not just the menu resource.
        menu.performIdentifierAction(R.id.action7, 0);
        assertOpened(tourism, Lifestyle.class);

        // A fresh screen from another section is used, so the item chosen, not the screen it is
        // opened from, must decide the target.
        Activity links = Robolectric.buildActivity(Lifestyle.class).setup().get();
        openMenu(links).performIdentifierAction(R.id.action2, 0);
        assertOpened(links, ElectricityBill.class);
    }

    @Test
    public void newsMenuListsFiveCategoriesAndHomeButtonGoesHome() {
        // The feed fetch the screen starts is held back: this test only navigates.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        // The executor override must come before setup, because setup is when the screen starts
        // its fetch.
        Activity national = Robolectric.buildActivity(National.class).setup().get();
        Menu menu = openMenu(national);
        assertTitles(menu, "National", "Sports", "Movies", "Technology", "Food");
        menu.performIdentifierAction(R.id.action4, 0);
        assertOpened(national, Technology.class);

        // A new instance is needed because the first one is already finishing after the menu
        // choice.
        Activity again = Robolectric.buildActivity(National.class).setup().get();
        again.findViewById(R.id.btn2).performClick();
        assertOpened(again, Home.class);
    }

    private static Menu openMenu(Activity screen) {
        screen.findViewById(R.id.btn1).performClick();
        // This relies on btn1's click showing the popup synchronously. If no popup was shown, this
        // is null and getMenu throws.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        return popup.getMenu();
    }

    private static void assertTitles(Menu menu, String... titles) {
        // Size is compared first, so an extra or missing item fails as a count mismatch before any
        // title is read.
        assertEquals(titles.length, menu.size());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
        }
    }

    private static void assertOpened(Activity from, Class<?> screen) {
        // This also removes the intent from the shadow's record, so each call checks only the next
        // start.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        // isFinishing is true once finish has been called, so each navigation must close the
        // screen it leaves.
        assertTrue(from.isFinishing());
    }
}
