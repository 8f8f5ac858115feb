/*
 * Shows a list of technology news items from a remote RSS feed and keeps a copy in a local SQLite
 * store for offline use. Setup in onCreate attaches the category popup and the home button. When a
 * network is connected, it deletes the rows stored under ActivityID and starts MyTask. MyTask
 * parses the feed off the UI thread into parallel lists, fills arrayOfList from NamesParser,
 * writes each item to the database and shows it. A row tap sends that row's fields to
 * SingleItemDetails.
 */
package com.zentavio.newsonline;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.zentavio.shortcutindia.Home;
import com.zentavio.shortcutindia.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Technology extends Activity implements AdapterView.OnItemClickListener  {


    /**
     * Database key for this screen: rows are deleted by it in onCreate, saved with it in
     * onPostExecute and read by it in onItemClick and DisplayOfflineNewsData.
     */
    String ActivityID = "Tech_News";
    private static final String rssFeed="http://goassam.com/category/technology-tips/feed";
    /**
     * Backs the list adapter; it is null until MyTask finishes and is replaced whole on every
     * fetch.
     */
    List<Item> arrayOfList;
    private NewsRowAdapter adapter;
    ListView listView;
    NamesParser rs;
    /**
     * Filled in feed order by the parse, one String per matching tag inside an <item>; onItemClick
     * reads them by row index.
     */
    List links, title, description1, pubDate, image, postId, content, link;
    ImageButton homeBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Static field shared by every screen that writes it; the most recently created screen
        // wins. It is assigned before MyTask is executed below.
        NamesParser.feed = rssFeed;
        links = new ArrayList();
        title = new ArrayList();
        description1 = new ArrayList();
        pubDate = new ArrayList();
        image = new ArrayList();
        postId = new ArrayList();
        // Has to precede setContentView, because window features cannot be requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_appinfo_dx);
        final ImageButton btn = (ImageButton) findViewById(R.id.btn1);

        // Category menu handler; PopupMenu needs API 11, hence the annotation. Every choice
        // launches the target screen and finishes this one, so choosing Technology again restarts
        // this screen and refetches.
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public void onClick(final View v) {
                PopupMenu popup = new PopupMenu(getBaseContext(), v);

                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_news, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(final MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action1:
                                Intent cat1 = new Intent(Technology.this, National.class);
                                Technology.this.startActivityForResult(cat1, 0);
                                finish();
                                break;
                            case R.id.action2:
                                Intent cat2 = new Intent(Technology.this, Sports.class);
                                Technology.this.startActivityForResult(cat2, 0);
                                finish();
                                break;
                            case R.id.action3:
                                Intent cat3 = new Intent(Technology.this, Movies.class);
                                Technology.this.startActivityForResult(cat3, 0);
                                finish();
                                break;
                            case R.id.action4:
                                Intent cat4 = new Intent(Technology.this, Technology.class);
                                Technology.this.startActivityForResult(cat4, 0);
                                finish();
                                break;
                            case R.id.action5:
                                Intent cat5 = new Intent(Technology.this, Food.class);
                                Technology.this.startActivityForResult(cat5, 0);
                                finish();
                                break;
                        }
                        return true;
                    }
                });
                popup.show();
            }

        };
        btn.setOnClickListener(listener);
        homeBtn = (ImageButton) findViewById(R.id.btn2);
        // Opens Home and finishes this screen, so it is not left underneath Home.
        homeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(Technology.this, Home.class);
                startActivityForResult(i, 0);
                finish();
            }
        });


        listView = (ListView) findViewById(R.id.listview);
        // Row taps are routed to this activity's onItemClick.
        listView.setOnItemClickListener(this);

        // With a connection, the old rows for ActivityID are deleted so the new fetch replaces
        // them, and then the task starts. Without one, the toast appears and the saved items are
        // listed.
        if (checkNetworkConnection()) {
            RSSDatabaseHandler dh = new RSSDatabaseHandler(
                    getApplicationContext());
            dh.Del_Sites(ActivityID);
            new MyTask().execute("http://goassam.com/category/technology-tips/feed");
        } else
        {
            showToast("Please Check internet Connection....!!!");
            DisplayOfflineNewsData();

        }

    }


    /**
     * Returns the URL's input stream, or null when opening it throws IOException; MyTask then
     * parses nothing.
     */
    public InputStream getInputStream(URL url)
    {
        InputStream inputStream = null;

        try {
            inputStream = url.openConnection().getInputStream();
        }
        catch (IOException e) {
        }

        return inputStream;
    }

    // OPEN SELECTED ITEM; OFFLINE THE LINK COMES FROM THE SQLITE DATABASE
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {

        // Online, the values are taken at the tapped index of each parsed list, which must be long
        // enough; row 0 reads the first entry of all six lists. Offline, or for rows listed while
        // offline, only the link is fetched from the database, and the other extras are sent as
        // null.
        String rss_link_sel = null;
        String description1 = null;
        String image = null;
        String title = null;
        String postId = null;
        String pubDate = null;

        if (checkNetworkConnection() && position < links.size()) {

            rss_link_sel = (String) links.get(position);
            description1 = (String) this.description1.get(position);
            image = (String) this.image.get(position);
            title = (String) this.title.get(position);
            postId = (String) this.postId.get(position);
            pubDate = (String) this.pubDate.get(position);

        }

        else
        {
            RSSDatabaseHandler dh = new RSSDatabaseHandler(getApplicationContext());
            rss_link_sel = dh.GetRSSLink(ActivityID, position);
        }

        Intent myintent = new Intent(this, SingleItemDetails.class);
        myintent.putExtra("url", rss_link_sel);
        myintent.putExtra("title", title);
        myintent.putExtra("pubDate", pubDate);
        myintent.putExtra("image", image);
        myintent.putExtra("description1", description1);

        startActivityForResult(myintent, 1);

    }

    /**
     * Sets an adapter over arrayOfList using rownews; it is reached only from onPostExecute after
     * the empty check.
     */
    public void setAdapterToListview() {
        NewsRowAdapter objAdapter = new NewsRowAdapter(Technology.this,
                R.layout.rownews, arrayOfList);
        listView.setAdapter(objAdapter);
    }

    // CALLING ALL OFFLINE SAVED NEWS DATA
    public void DisplayOfflineNewsData() {

        // Reads every row saved under ActivityID and shows it, giving the last fetched items
        // without a network.
        RSSDatabaseHandler rh = new RSSDatabaseHandler(getApplicationContext());
        List<Item> Sitedata = rh.getAllSites(ActivityID);

        NewsRowAdapter objAdapter = new NewsRowAdapter(Technology.this,
                R.layout.rownews, Sitedata);
        listView.setAdapter(objAdapter);

    }

    /**
     * Background fetch: the two UI-thread callbacks surround doInBackground, which does the
     * network and XML work off the main thread.
     */
    class MyTask extends AsyncTask<String, Void, Void> {

        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown for the whole fetch; onPostExecute dismisses it.
            pDialog = new ProgressDialog(Technology.this);
            pDialog.setTitle("Shortcut India");
            pDialog.setMessage("Fetching Technology News . Please wait for a moment...");
            pDialog.show();
        }

        /**
         * Marks whether the parser is currently between <item> and </item>; tags outside any item,
         * such as the channel's <title>, are skipped.
         */
        boolean inside_item = false;

        /**
         * Fills the parallel lists from the feed, then assigns arrayOfList from urls[0] on its
         * own. Errors in the try block are printed only, so arrayOfList is still assigned
         * afterward.
         */
        protected Void doInBackground(String... urls) {

            InputStream in = null;
            try {

                String caturl = NamesParser.RetLink();
                URL url = new URL(caturl);

                XmlPullParserFactory factory = XmlPullParserFactory
                        .newInstance();
                factory.setNamespaceAware(false);
                // With namespace awareness off, getName gives the tag exactly as written, and
                // equalsIgnoreCase handles case differences.
                XmlPullParser xpp = factory.newPullParser();

                // We will get the XML from an input stream; one that can't be opened is an
                // IOException
                in = getInputStream(url);
                if (in == null)
                    throw new IOException("Cannot open " + url);
                xpp.setInput(in, "UTF-8");

                /*
                 * We will parse the XML content looking for the "<title>" tag which appears inside the "><item>" tag.
                 * However, we should take in consideration that the rss feed name also is enclosed in a "<title>" tag.
                 * As we know, every feed begins with these lines: "<channel><title>Feed_Name</title>...."
                 * so we should skip the "<title>" tag which is a child of "<channel>" tag, and take in consideration only "<title>" tag which is a child of "<item>"
                 *
                 * In order to achieve this, we will make use of a boolean variable.
                 */

                /*
                 * "Parsing XML Data"
                 */
                while (xpp.getEventType() != XmlPullParser.END_DOCUMENT)
                {
                    // Example: given <channel><title>X</title><item><link>L</link></item>, X is
                    // skipped because inside_item is false, while L is appended to links.
                    int eventType = xpp.getEventType();
                    if (eventType == XmlPullParser.START_TAG) {
                        if (xpp.getName().equalsIgnoreCase("item")) {
                            inside_item = true;
                        } else if (xpp.getName().equalsIgnoreCase("description")) {
                            // nextText consumes the text and stops on the matching end tag, and
                            // the next() at the end of the pass then steps beyond it.
                            if (inside_item)
                                description1.add(xpp.nextText());
                        } else if (xpp.getName().equalsIgnoreCase("link")) {
                            if (inside_item)
                                links.add(xpp.nextText());
                        }
                        else if (xpp.getName().equalsIgnoreCase("title")) {
                            if (inside_item)
                                title.add(xpp.nextText());
                        }
                        else if (xpp.getName().equalsIgnoreCase("pubDate")) {
                            if (inside_item)
                                pubDate.add(xpp.nextText());
                        }

                        else if (xpp.getName().equalsIgnoreCase("image")) {
                            if (inside_item)
                                image.add(xpp.nextText());
                        }

                        else if (xpp.getName().equalsIgnoreCase("postId")) {
                            if (inside_item)
                                postId.add(xpp.nextText());
                        }
                    } else if(eventType == XmlPullParser.END_TAG && xpp.getName().equalsIgnoreCase("item")) {
                        // The flag is cleared at </item>, so nothing between two items is
                        // recorded.
                        inside_item = false;
                    }
                    // Moves exactly one event forward per pass; the loop exits when END_DOCUMENT
                    // becomes current.
                    xpp.next();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (in != null)
                        in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // This is the list that is saved and displayed; the parallel lists only feed
            // onItemClick.
            arrayOfList = new NamesParser().getData(urls[0]);
            return null;
        }

        /**
         * Runs on the UI thread after the fetch: it removes the dialog and then either closes the
         * screen or stores and shows the items.
         */
        protected void onPostExecute(Void v) {

            super.onPostExecute(v);


            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }


            // With no items, the user gets a toast and the screen closes. Its stored rows were
            // already deleted in onCreate, so there is nothing to display.
            if (arrayOfList == null || arrayOfList.size() == 0) {

                showToast("No data found from web!!!");
                finish();
            } else {

                // OFFLINE DATA SAVE WHILE REFRESHING DATA
                RSSDatabaseHandler dh = new RSSDatabaseHandler(getApplicationContext());
                // Tags every item with ActivityID and inserts it, so later offline reads under
                // that key find these rows.
                for (int i = 0; i < arrayOfList.size(); i++) {
                    Item sitelist = arrayOfList.get(i);

                    sitelist.setActivityID(ActivityID);
                    // Adding site data to sqlite database
                    dh.addSite(sitelist);
                }
                // The list is bound only after all inserts, so it matches what was stored.
                setAdapterToListview();
            }

        }
    }

    /**
     * Shows the message as a long toast; the shown callers run on the UI thread.
     */
    public void showToast(final String toast)
    {
        Toast.makeText(this, toast, Toast.LENGTH_LONG).show();
    }

    /**
     * Connected if either network reports CONNECTED. For example, mobile DISCONNECTED and wifi
     * CONNECTED gives true; both missing gives false.
     */
    public boolean checkNetworkConnection() {
        boolean connection = false;
        ConnectivityManager connec = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Either network type may be missing on the device
        NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)
                || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {
            connection = true;

        }
        return connection;
    }
}
