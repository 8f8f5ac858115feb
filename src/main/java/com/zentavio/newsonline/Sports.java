/*
 * Shows a list of sports news items fetched from a remote RSS feed, and keeps a copy in a
 * local SQLite store for offline use. onCreate wires the category popup menu and the home button.
 * Only when a mobile or Wi-Fi network is connected does it clear the stored rows for ActivityID
 * and start MyTask. MyTask parses the feed in the background into parallel lists, fills
 * arrayOfList from NamesParser, saves each item to the database and binds it to the list. Tapping
 * a row opens SingleItemDetails with that row's fields.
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

public class Sports extends Activity implements AdapterView.OnItemClickListener  {


    /**
     * Key under which this screen's items are deleted, saved and read back in the database; every
     * Item is tagged with it before saving.
     */
    String ActivityID = "Sports_News";
    private static final String rssFeed="http://goassam.com/category/sports/feed";
    /**
     * Items shown in the list; MyTask replaces it whole, and it stays null until that task has
     * run.
     */
    List<Item> arrayOfList;
    private NewsRowAdapter adapter;
    ListView listView;
    NamesParser rs;
    /**
     * Parallel lists filled by the feed parse, where entry n of each list comes from the nth feed
     * item carrying that tag. They are raw lists of Strings, so reads in onItemClick need a cast.
     */
    List links, title, description1, pubDate, image, postId, content, link;
    ImageButton homeBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Static, so every screen that assigns it shares one value and the screen created most
        // recently decides it. It is set here, before MyTask is started.
        NamesParser.feed = rssFeed;
        links = new ArrayList();
        title = new ArrayList();
        description1 = new ArrayList();
        pubDate = new ArrayList();
        image = new ArrayList();
        postId = new ArrayList();
        // Must come before setContentView, since window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_appinfo_dx);
        final ImageButton btn = (ImageButton) findViewById(R.id.btn1);

        // Opens the category menu. Each choice starts the chosen screen and finishes this one, so
        // categories replace one another instead of stacking. Picking this screen's own entry
        // restarts it, which clears and fetches the feed again.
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
                                Intent cat1 = new Intent(Sports.this, National.class);
                                Sports.this.startActivityForResult(cat1, 0);
                                finish();
                                break;
                            case R.id.action2:
                                Intent cat2 = new Intent(Sports.this, Sports.class);
                                Sports.this.startActivityForResult(cat2, 0);
                                finish();
                                break;
                            case R.id.action3:
                                Intent cat3 = new Intent(Sports.this, Movies.class);
                                Sports.this.startActivityForResult(cat3, 0);
                                finish();
                                break;
                            case R.id.action4:
                                Intent cat4 = new Intent(Sports.this, Technology.class);
                                Sports.this.startActivityForResult(cat4, 0);
                                finish();
                                break;
                            case R.id.action5:
                                Intent cat5 = new Intent(Sports.this, Food.class);
                                Sports.this.startActivityForResult(cat5, 0);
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
        // Goes to Home and finishes this screen, so Back from Home does not return here.
        homeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(Sports.this, Home.class);
                startActivityForResult(i, 0);
                finish();
            }
        });


        listView = (ListView) findViewById(R.id.listview);
        // The activity itself handles row taps, through onItemClick.
        listView.setOnItemClickListener(this);

        // Online, this screen's stored items are removed first so the refreshed feed replaces them
        // instead of adding to them, and then the fetch starts. Offline, a toast is shown and the
        // saved items are listed.
        if (checkNetworkConnection()) {
            RSSDatabaseHandler dh = new RSSDatabaseHandler(
                    getApplicationContext());
            dh.Del_Sites(ActivityID);
            new MyTask().execute("http://goassam.com/category/sports/feed");
        } else
        {
            showToast("Please Check internet Connection....!!!");
            DisplayOfflineNewsData();

        }

    }


    /**
     * Opens the URL and returns its stream, or null if opening throws IOException, in which case
     * MyTask parses nothing.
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

        // Online, every field comes from the parsed lists at the tapped position, so each list
        // must hold an entry there; tapping row 3 reads index 3 of all six. Offline, or for rows
        // listed while offline, only the link is looked up by position, and title, date, image
        // and description go out as null extras.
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
     * Binds arrayOfList with the rownews row layout; onPostExecute calls it only after checking
     * that the list is non-null and non-empty.
     */
    public void setAdapterToListview() {
        NewsRowAdapter objAdapter = new NewsRowAdapter(Sports.this,
                R.layout.rownews, arrayOfList);
        listView.setAdapter(objAdapter);
    }

    // CALLING ALL OFFLINE SAVED NEWS DATA
    public void DisplayOfflineNewsData() {

        // Builds the list from the rows stored under ActivityID, which are the rows MyTask saves,
        // so it shows the last successful fetch without a network.
        RSSDatabaseHandler rh = new RSSDatabaseHandler(getApplicationContext());
        List<Item> Sitedata = rh.getAllSites(ActivityID);

        NewsRowAdapter objAdapter = new NewsRowAdapter(Sports.this,
                R.layout.rownews, Sitedata);
        listView.setAdapter(objAdapter);

    }

    /**
     * Runs the fetch. onPreExecute and onPostExecute run on the UI thread and doInBackground runs
     * off it, so network and parsing work do not block the screen.
     */
    class MyTask extends AsyncTask<String, Void, Void> {

        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog stays up until onPostExecute dismisses it.
            pDialog = new ProgressDialog(Sports.this);
            pDialog.setTitle("Shortcut India");
            pDialog.setMessage("Fetching Sports News . Please wait for a moment...");
            pDialog.show();
        }

        /**
         * True between an <item> start tag and its end tag, so channel-level tags such as the
         * feed's own <title> are ignored.
         */
        boolean inside_item = false;

        /**
         * Parses the feed into the parallel lists, then builds arrayOfList separately from
         * urls[0]. A network or parse error is only printed, and the method still goes on to build
         * arrayOfList.
         */
        protected Void doInBackground(String... urls) {

            InputStream in = null;
            try {

                String caturl = NamesParser.RetLink();
                URL url = new URL(caturl);

                XmlPullParserFactory factory = XmlPullParserFactory
                        .newInstance();
                factory.setNamespaceAware(false);
                // Namespace handling is off, so tags are matched by their plain names;
                // equalsIgnoreCase below also ignores their case.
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
                    // Worked example: for <channel><title>A</title><item><title>B</title></item>,
                    // A is skipped because inside_item is still false, and only B is added to
                    // title.
                    int eventType = xpp.getEventType();
                    if (eventType == XmlPullParser.START_TAG) {
                        if (xpp.getName().equalsIgnoreCase("item")) {
                            inside_item = true;
                        } else if (xpp.getName().equalsIgnoreCase("description")) {
                            // nextText returns the element's text and leaves the parser on its end
                            // tag, so the next() at the bottom of the loop moves past that tag.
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
                        // A closing </item> clears the flag, so tags between items are not
                        // collected.
                        inside_item = false;
                    }
                    // Advances exactly one event per pass; the loop stops once END_DOCUMENT is the
                    // current event.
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

            // onPostExecute saves and displays this list, not the parallel lists filled above.
            arrayOfList = new NamesParser().getData(urls[0]);
            return null;
        }

        /**
         * Back on the UI thread, this closes the dialog and then either leaves the screen or saves
         * and shows the items.
         */
        protected void onPostExecute(Void v) {

            super.onPostExecute(v);


            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }


            // A null or empty result shows a toast, and finish() closes the screen. The stored
            // rows were already cleared in onCreate, so nothing is left to show.
            if (arrayOfList == null || arrayOfList.size() == 0) {

                showToast("No data found from web!!!");
                finish();
            } else {

                // OFFLINE DATA SAVE WHILE REFRESHING DATA
                RSSDatabaseHandler dh = new RSSDatabaseHandler(getApplicationContext());
                // Each item is tagged with ActivityID before saving, so it is stored under the key
                // that onItemClick and DisplayOfflineNewsData pass in later.
                for (int i = 0; i < arrayOfList.size(); i++) {
                    Item sitelist = arrayOfList.get(i);

                    sitelist.setActivityID(ActivityID);
                    // Adding site data to sqlite database
                    dh.addSite(sitelist);
                }
                // Binding happens after the save loop, so the rows shown are the ones just stored.
                setAdapterToListview();
            }

        }
    }

    /**
     * Long toast; its shown callers, onCreate and onPostExecute, both run on the UI thread.
     */
    public void showToast(final String toast)
    {
        Toast.makeText(this, toast, Toast.LENGTH_LONG).show();
    }

    /**
     * True if either network is CONNECTED. For example, mobile null and wifi CONNECTED gives true,
     * and both null gives false.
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
