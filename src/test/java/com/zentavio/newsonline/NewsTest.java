/*
 * Robolectric tests for the news screens. A FeedServer serves the files written under a temporary
 * folder, named by host and path, and is reached through the JVM's http proxy properties.
 * AsyncTask work goes to a paused executor that fetch drains before it idles the main looper, so
 * each screen's download and list update are done before the assertions. The tests cover listing
 * and saving to RSSDatabaseHandler, the offline list from saved rows, closing on an empty or
 * missing feed, the details screen and the full image.
 */
package com.zentavio.newsonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentavio.shortcutindia.R;
import com.zentavio.shortcutindia.TestNetwork;

import feedserver.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** News screens against the stub feed server, reached as the JVM's HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Every item uses this image address, which is answered by the 7 by 5 PNG written in
     * serveFeeds.
     */
    private static final String IMAGE = "http://goassam.com/images/rain.png";
    /**
     * A one-item feed that tappedRowShowsItsDetails writes over each screen's feed. Its
     * description is escaped so that the XML text reads <b>Floods</b> &amp; rain, which the
     * details screen must show as Floods & rain, with the tags dropped and the entity decoded.
     */
    private static final String RAIN = "<rss><channel>"
            + item("Rain in Guwahati", "http://goassam.com/rain", "&lt;b&gt;Floods&lt;/b&gt; &amp;amp; rain",
                    "Mon, 14 Dec 2026", IMAGE) + "</channel></rss>";
    /**
     * FEEDS[i] is the file path of SCREENS[i]'s feed, so the two lists must keep the same order.
     */
    private static final String[] FEEDS = { "goassam.com/category/national/feed", "goassam.com/category/sports/feed",
            "newsportal.example/category/movies/feed", "goassam.com/category/technology-tips/feed",
            "newsportal.example/category/food/feed" };
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(National.class, Sports.class,
            Movies.class, Technology.class, Food.class);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;
    /**
     * Holds AsyncTask work until fetch runs all of it.
     */
    private final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void serveFeeds() throws IOException {
        // The channel's own title and link come before any item and must not become rows, so the
        // screen lists exactly two.
        write("goassam.com/category/national/feed", "<rss><channel><title>National</title><link>http://goassam.com</link>"
                + item("Rain in Guwahati", "http://goassam.com/rain", "&lt;b&gt;Floods&lt;/b&gt; &amp;amp; rain",
                        "Mon, 14 Dec 2026", IMAGE)
                + item("Budget passed", "http://goassam.com/budget", "Taxes", "Tue, 15 Dec 2026", IMAGE)
                + "</channel></rss>");
        write("newsportal.example/category/movies/feed", "<rss><channel>"
                + item("New film", "http://newsportal.example/film", "Review", "Wed, 16 Dec 2026", IMAGE)
                + "</channel></rss>");
        // A channel with no items, which parses to an empty list.
        write("newsportal.example/category/food/feed", "<rss><channel><title>Food</title></channel></rss>");
        // Its width of 7 pixels is what tappedDetailsImageOpensTheFullImage waits for.
        BufferedImage image = new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", file("goassam.com/images/rain.png"));

        // The server's port is read back for the proxy setting instead of being fixed here.
        server = new FeedServer(folder.getRoot(), 0);
        // Routes plain-http requests through the server, so the feed hosts never need to resolve.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Set before any screen starts a task, so that all fetches are queued on background.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void stopServer() {
        // Cleared so that later tests in the same JVM do not go through a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void onlineScreenListsAndSavesItsFeed() {
        Activity national = fetch(National.class);
        ListView list = national.findViewById(R.id.listview);
        // Two rows, not three: the channel title outside <item> is skipped.
        assertEquals(2, list.getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Budget passed", text(row, R.id.tvtitle));
        assertEquals("Tue, 15 Dec 2026", text(row, R.id.tvdate));
        // The fetch also saved the rows under National_News; position 1 holds the second item's
        // link.
        assertEquals("http://goassam.com/budget",
                new RSSDatabaseHandler(national).GetRSSLink("National_News", 1));
    }

    @Test
    public void feedWithoutItemsClosesTheScreen() {
        // An empty item list makes the screen toast and finish.
        Activity food = fetch(Food.class);
        assertEquals("No data found from web!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(food.isFinishing());
    }

    @Test
    public void offlineScreenListsOnlyItsOwnSavedItems() {
        // Both screens save first, Movies under its own category, so the offline National list
        // proves that only National's two rows are read back.
        fetch(National.class);
        fetch(Movies.class);
        TestNetwork.disconnect();

        ListView list = Robolectric.buildActivity(National.class).setup().get().findViewById(R.id.listview);
        assertEquals("Please Check internet Connection....!!!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getCount());
        assertEquals("Rain in Guwahati", text(list.getAdapter().getView(0, null, list), R.id.tvtitle));
        assertEquals("Budget passed", text(list.getAdapter().getView(1, null, list), R.id.tvtitle));
    }

    @Test
    public void feedThatCannotBeOpenedClosesTheScreen() {
        // Deleting the folder leaves the server with no files, so every feed fails to open and
        // each screen must toast and finish.
        folder.delete();
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = fetch(screen);
            assertEquals("No data found from web!!!", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void tappedRowShowsItsDetails() throws IOException {
        for (int i = 0; i < FEEDS.length; i++) {
            // Each screen gets the same one-item feed, so every details screen must show the same
            // title, date and decoded description.
            write(FEEDS[i], RAIN);
            Activity details = tapRow(fetch(SCREENS.get(i)), 0);
            assertEquals("Rain in Guwahati", text(details, R.id.title));
            assertEquals("Mon, 14 Dec 2026", text(details, R.id.pubDate));
            assertEquals("Floods & rain", text(details, R.id.Details));
        }
    }

    @Test
    public void screenWorksOnADeviceWithoutMobileData() throws IOException {
        // Mobile then has no network info and only Wi-Fi is connected, yet each screen must still
        // fetch and list its one item.
        shadowOf(TestNetwork.connectivity()).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        TestNetwork.connect(ConnectivityManager.TYPE_WIFI);
        for (int i = 0; i < FEEDS.length; i++) {
            write(FEEDS[i], RAIN);
            assertEquals(1, ((ListView) fetch(SCREENS.get(i)).findViewById(R.id.listview)).getCount());
        }
    }

    @Test
    public void rowTappedOfflineOpensItsDetails() {
        fetch(National.class);
        TestNetwork.disconnect();
        Activity offline = Robolectric.buildActivity(National.class).setup().get();
        // A row read back from the saved table opens with empty Details text.
        assertEquals("", text(tapRow(offline, 1), R.id.Details));
        // Rows listed offline open the same way once the connection is back.
        TestNetwork.connect(ConnectivityManager.TYPE_MOBILE);
        assertEquals("", text(tapRow(offline, 1), R.id.Details));
    }

    @Test
    public void tappedDetailsImageOpensTheFullImage() throws InterruptedException {
        Activity details = tapRow(fetch(National.class), 0);
        // The click must pass the item's image address to ImageOnly in the imageonly extra.
        details.findViewById(R.id.imgview).performClick();
        Intent full = shadowOf(details).getNextStartedActivity();
        assertEquals(ImageOnly.class.getName(), full.getComponent().getClassName());
        assertEquals(IMAGE, full.getStringExtra("imageonly"));

        ImageView image = Robolectric.buildActivity(ImageOnly.class, full).setup().get().findViewById(R.id.imgview);
        // The image arrives from the loader's own thread through the main looper.
        for (int i = 0; i < 250 && width(image.getDrawable()) != 7; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A width of 7 shows that the downloaded PNG replaced the loading placeholder; width gives
        // -1 for any drawable that is not a bitmap.
        assertEquals(7, width(image.getDrawable()));
    }

    private Activity fetch(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Runs the queued download, then idles the main looper, so the list, or the toast and
        // finish, are in place when fetch returns.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Activity tapRow(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.listview);
        list.performItemClick(null, position, position);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // The intent the tap started is replayed into a new SingleItemDetails screen, which is
        // returned for reading.
        return Robolectric.buildActivity(SingleItemDetails.class, opened).setup().get();
    }

    private static String item(String title, String link, String description, String date, String image) {
        // postId is the link's hashCode, which is fixed for a given string, so the same link
        // always gets the same id.
        return "<item><title>" + title + "</title><link>" + link + "</link><description>" + description
                + "</description><pubDate>" + date + "</pubDate><image>" + image + "</image><postId>" + link.hashCode()
                + "</postId></item>";
    }

    private void write(String path, String feed) throws IOException {
        Files.write(file(path).toPath(), feed.getBytes(StandardCharsets.UTF_8));
    }

    private File file(String path) {
        File file = new File(folder.getRoot(), path);
        // Creates the host and path folders so that Files.write and ImageIO can create the file.
        file.getParentFile().mkdirs();
        return file;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static int width(Drawable drawable) {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }
}
