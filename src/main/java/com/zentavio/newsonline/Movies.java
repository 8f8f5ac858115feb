package com.zentavio.newsonline;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/*
 * An activity that shows the online movie news feed.
 * The popup menu switches between the news categories.
 */
public class Movies extends Activity implements AdapterView.OnItemClickListener {
	private NewsRowAdapter adapter;
	ImageButton homeBtn;
    /**
     * Key under which this screen's rows are saved, cleared and read back; each category has its
     * own.
     */
    String ActivityID = "Movies_News";
	private static final String rssFeed = "http://newsportal.example/category/movies/feed";
	ListView listView;
	List content;
	List<Item> arrayOfList;
	List link;
	List links;
	List title;
	List description1;
	List pubDate;
	List image;
	List postId;
	NamesParser rs;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This sets the shared static feed, which RetLink and getData read in MyTask. It must be
		// set before the task starts, and the last category opened overwrites it.
		NamesParser.feed = rssFeed;
		// These lists stay aligned by index only if every feed item has each tag exactly once, and
		// onItemClick relies on that alignment.
		links = new ArrayList();
		title = new ArrayList();
		description1 = new ArrayList();
		pubDate = new ArrayList();
		image = new ArrayList();
		postId = new ArrayList();
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.layout_appinfo_dx);
		ImageButton btn = (ImageButton) findViewById(R.id.btn1);
		View.OnClickListener listener = new View.OnClickListener() {
			@TargetApi(Build.VERSION_CODES.HONEYCOMB) public void onClick(View v) {
				PopupMenu popup = new PopupMenu(Movies.this.getBaseContext(), v);
				popup.getMenuInflater().inflate(R.menu.popup_news,
						popup.getMenu());

				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {
						switch (item.getItemId()) {
						case R.id.action1:
							Intent cat1 = new Intent(Movies.this,National.class);
							startActivityForResult(cat1, 0);
							// finish() replaces the current category screen. The result for
							// request code 0 is never read.
							finish();
							break;
						case R.id.action2:
							Intent cat2 = new Intent(Movies.this,Sports.class);
							startActivityForResult(cat2, 0);
							finish();
							break;
						case R.id.action3:
							// Selecting Movies again starts a new copy of this screen and fetches
							// the feed again.
							Intent cat3 = new Intent(Movies.this,Movies.class);
							startActivityForResult(cat3, 0);
							finish();
							break;
						case R.id.action4:
							Intent cat4 = new Intent(Movies.this,Technology.class);
							startActivityForResult(cat4, 0);
							finish();
							break;
						case R.id.action5:
							Intent cat5 = new Intent(Movies.this,Food.class);
							startActivityForResult(cat5, 0);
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

		/*This section implements going back to home activity*/
		homeBtn = (ImageButton)findViewById(R.id.btn2);
		homeBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Movies.this,Home.class);
				startActivityForResult(i, 0);
				finish();
			}
		});
		
        listView=(ListView)findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        
        
        // Saved rows are cleared only when a refetch will follow. Offline, they are listed.
        if (checkNetworkConnection()==true) {
            //Delete all the data for this activity - maintain fresh data till next update comes
            RSSDatabaseHandler rssDb = new RSSDatabaseHandler (getApplicationContext());
            rssDb.Del_Sites(ActivityID);        

            new MyTask().execute(rssFeed);

        }
        else {
            showToast("Please Check internet Connection....!!!");
            DisplayOfflineNewsData();
        } 
        
          
	} //End of on Create

	
	/**
	 * On IOException this returns null, so MyTask parses nothing and only a stack trace is
	 * printed.
	 */
	public InputStream getInputStream(URL url) {
		InputStream in = null;
		try {
			in = url.openConnection().getInputStream();
		} catch (IOException e) {
			
		}
		return in;
	}
	
	
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String url = null, title = null, description1 = null,pubDate = null,
        		image = null, postId = null;
        
        if (checkNetworkConnection()==true && position < links.size()) {
            // Online taps index into the parsed lists. If the lists are misaligned or shorter than
            // the adapter, the wrong entry is shown or an IndexOutOfBoundsException is thrown.
            url = (String) links.get(position);
            title = (String) this.title.get(position);
        	description1 = (String) this.description1.get(position);
        	pubDate = (String) this.pubDate.get(position);
        	image = (String) this.image.get(position);
        	postId = (String) this.postId.get(position);
        }
        else {
            RSSDatabaseHandler rssDb = new RSSDatabaseHandler (getApplicationContext());
            // Offline, or for rows listed while offline, only the link is looked up by position,
            // and the other extras stay null.
            url = rssDb.GetRSSLink(ActivityID, position);
        }

        Intent myintent4 = new Intent(this,SingleItemDetails.class);
        myintent4.putExtra("url", url);
        myintent4.putExtra("title", title);
        myintent4.putExtra("pubDate", pubDate);
        myintent4.putExtra("image", image);
        myintent4.putExtra("description1", description1);
        startActivityForResult(myintent4, 1);   



    }
    class MyTask extends AsyncTask<String, Void, Void> {
		ProgressDialog pDialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Movies.this);
			pDialog.setTitle("Shortcut India");
			pDialog.setMessage("Fetching Movie News . Please wait for a moment...");
			pDialog.show();
			
		}

		protected Void doInBackground(String... params) {
			
			InputStream in = null;
			try {
				// The URL is read from static state rather than params[0].
				String retVal = NamesParser.RetLink();
				// create url
				URL url = new URL(retVal);
				// create Xml Pull Parser
				XmlPullParserFactory xmlpullparserfactory = XmlPullParserFactory
						.newInstance();
				// get pull parser
				xmlpullparserfactory.setNamespaceAware(false);
				XmlPullParser pullparser = xmlpullparserfactory
						.newPullParser();
				// set input stream; one that can't be opened is an IOException
				in = getInputStream(url);
				if (in == null)
					throw new IOException("Cannot open " + url);
				pullparser
						.setInput(in, "UTF-8");
				// pending event for pull parser
				int event = pullparser.getEventType();
				// Set only inside <item>, so tags from the channel header are skipped.
				boolean flag = false;
				
				// loop until document end has not been reached
				while (event != XmlPullParser.END_DOCUMENT) {
					// if we are at starting item tag of xml
					if (event == XmlPullParser.START_TAG) {
						// if tag name match with (rss > channel > item)
						if (pullparser.getName().equalsIgnoreCase("item")) {
							// set flag to true - this flag is required to make
							// difference between <item><title> and
							// <channel><title>
							flag = true;
						} else if (pullparser.getName().equalsIgnoreCase(
								"description")) {
							// check if flag is true, then read text
							// of item > description tag
							if (flag == true)
								description1.add(pullparser.nextText());
						} else if (pullparser.getName().equalsIgnoreCase(
								"link")) {
							if (flag == true)
								links.add(pullparser.nextText());
						} else if (pullparser.getName().equalsIgnoreCase(
								"title")) {
							if (flag == true)
								title.add(pullparser.nextText());
						} else if (pullparser.getName().equalsIgnoreCase(
								"pubDate")) {
							if (flag == true)
								pubDate.add(pullparser.nextText());
						} else if (pullparser.getName().equalsIgnoreCase(
								"image")) {
							if (flag == true)
								image.add(pullparser.nextText());
						} else if (pullparser.getName().equalsIgnoreCase(
								"postId")) {
							if (flag == true)
								postId.add(pullparser.nextText());
						} 

					} else if (event == XmlPullParser.END_TAG) {
						// if end tag is </item> then set flag to false
						if (pullparser.getName().equalsIgnoreCase("item")) {
							flag = false;
						}
					}
					// pending event for pull parser - set to next event
					event = pullparser.next();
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
			
	        
			// A second request that fills both the adapter and the database, separate from the
			// parse above.
			arrayOfList = new NamesParser().getData(params[0]); 
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			
			//Check if the RSS feed has valid information
            if (arrayOfList == null  ||  arrayOfList.size() == 0) {
                showToast("No data found from web!!!");
                // When no data comes back, the screen closes and saved rows are not shown as a
                // fallback.
                finish();
                return;
            }   

			//Save the data in the database.
			RSSDatabaseHandler rssDb = new RSSDatabaseHandler (getApplicationContext());

			for (int i = 0; i < arrayOfList.size(); i++) {
				Item item = arrayOfList.get(i);
				// Every row is stored with ActivityID so that it can be fetched or deleted later
				// by category.
				item.setActivityID(ActivityID);
				rssDb.addSite(item);

			}

			//Show the fetched items in the list
			setAdapterToListview();			


		}


	}
    /*
     * Sets the data behind this ListView
     */
    public void setAdapterToListview() {
        NewsRowAdapter objAdapter = new NewsRowAdapter(Movies.this,
                R.layout.rownews, arrayOfList);
        listView.setAdapter(objAdapter);

    }

    //Display the data offline
    public void DisplayOfflineNewsData () {
        //Read data from the database
        RSSDatabaseHandler rssDb = new RSSDatabaseHandler (getApplicationContext());
        //Get all items saved for this activity
        List<Item> itemls = rssDb.getAllSites(ActivityID);

        NewsRowAdapter objAdapter = new NewsRowAdapter(Movies.this,
                R.layout.rownews, itemls);
        listView.setAdapter(objAdapter);
    }

    
    //Display toast
    public void showToast(String msg) {
        Toast toast=Toast.makeText(this,msg,Toast.LENGTH_LONG);
        toast.show();
    }   
    

    public boolean checkNetworkConnection() {
        boolean connection = false;
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // A network type the device lacks is null. Only CONNECTED on one of them gives true. The
        // else-if branch has no effect.
        NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {
            connection = true;
        }
        else if ((mobile != null && mobile.getState() == NetworkInfo.State.DISCONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.DISCONNECTED)) {
        }
        return connection;


    }


}
