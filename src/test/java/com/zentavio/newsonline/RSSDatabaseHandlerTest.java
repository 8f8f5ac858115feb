/*
 * Robolectric tests of RSSDatabaseHandler's items table and top news table, using the application
 * context. Each test adds rows in two categories and adds one link a second time. It then reads
 * back by category and by position, deletes one category, and checks that the other category
 * remains.
 */
package com.zentavio.newsonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Both tables keep one row a link, read and delete by category, and find a link by position. */
@RunWith(RobolectricTestRunner.class)
public class RSSDatabaseHandlerTest {

    private final RSSDatabaseHandler db = new RSSDatabaseHandler(RuntimeEnvironment.getApplication());

    @Test
    public void itemsTableStoresByLinkAndCategory() {
        db.addSite(item("Sports_News", "http://s/1", "Old"));
        db.addSite(item("Sports_News", "http://s/2", "Second"));
        db.addSite(item("Food_News", "http://f/1", "Food"));
        // Same link as the first row, so the count stays at two and that row's title becomes
        // First.
        db.addSite(item("Sports_News", "http://s/1", "First"));

        List<Item> sports = db.getAllSites("Sports_News");
        assertEquals(2, sports.size());
        assertEquals("First", sports.get(0).getTitle());
        assertEquals("desc First", sports.get(0).getdescription1());
        // Each field written is read back: the description, the image address and the category.
        assertEquals("http://s/1.png", sports.get(0).getImageLink());
        assertEquals("Sports_News", sports.get(0).getActivityID());
        assertEquals("http://s/2", db.GetRSSLink("Sports_News", 1));
        // Position 2 is past the two rows, so no link is returned.
        assertNull(db.GetRSSLink("Sports_News", 2));

        db.Del_Sites("Sports_News");
        assertTrue(db.getAllSites("Sports_News").isEmpty());
        // Deleting Sports_News leaves the Food_News row in place.
        assertEquals("http://f/1", db.GetRSSLink("Food_News", 0));
    }

    @Test
    public void topNewsTableStoresByLinkAndCategory() {
        db.TopNewsRSS_addSite(item("Top", "http://t/1", "Old"));
        db.TopNewsRSS_addSite(item("Top", "http://t/2", "Second"));
        db.TopNewsRSS_addSite(item("Other", "http://o/1", "Other"));
        db.TopNewsRSS_addSite(item("Top", "http://t/1", "First"));

        List<Item> top = db.TopNewsRSS_getAllSites("Top");
        assertEquals(2, top.size());
        assertEquals("First", top.get(0).getTitle());
        assertEquals("http://t/2", db.TopNewsRSS_GetRSSLink("Top", 1));
        assertNull(db.TopNewsRSS_GetRSSLink("Top", 2));
        // Top news rows never appear in the items table, even under the same category.
        assertTrue(db.getAllSites("Top").isEmpty());

        db.TopNewsRSS_Del_Sites("Top");
        assertTrue(db.TopNewsRSS_getAllSites("Top").isEmpty());
        assertEquals("http://o/1", db.TopNewsRSS_GetRSSLink("Other", 0));
    }

    private static Item item(String category, String link, String title) {
        Item item = new Item();
        // The category is stored through setActivityID, which is the value the handler reads and
        // deletes by.
        item.setActivityID(category);
        item.setLink(link);
        item.setTitle(title);
        item.setdescription1("desc " + title);
        item.setImageLink(link + ".png");
        return item;
    }
}
