/*
 * Shows a list of national news items from an RSS feed, caching the rows in a database so the list
 * can be shown offline. When online, onCreate deletes this screen's cached rows and starts MyTask.
 * MyTask pull-parses the feed at the URL that NamesParser.RetLink() returns into the parallel
 * lists, then fills arrayOfList from NamesParser.getData. onPostExecute saves those rows under
 * ActivityID and shows them. When offline, the list shows the cached rows. A tap opens
 * SingleItemDetails with that row's fields, taken from the parallel lists or, failing that, the
 * link alone from the database.
 */
package com.zentavio.newsonline;

import android.annotation.SuppressLint;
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

@SuppressWarnings("deprecation")
public class National extends Activity implements AdapterView.OnItemClickListener 
{
   
	/**
	 * Rows shown in the online list, set by MyTask from NamesParser.getData and saved to the
	 * database in onPostExecute.
	 */
	List<Item> arrayOfList;
	/*Variables For Service Calling*/
	List title=null;		
	List pubDate=null;		
	List links=null;
	List link;
	List content=null;
	List description1=null;
	List image=null;
	List postId=null;
	NamesParser rs;


	
	/**
	 * The same address is handed to NamesParser.feed in onCreate and to getData as the task
	 * parameter.
	 */
	private static final String rssFeed = "http://goassam.com/category/national/feed";
	private NewsRowAdapter adapter;
	ListView listView;

	
	
	ImageButton homeBtn;
	/**
	 * Stored in the activity id column of every row this screen caches, so that deletes, lists and
	 * link lookups touch only this screen's rows in the shared table.
	 */
	String ActivityID="National_News";
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	
		// Assigned before MyTask is started; doInBackground later builds its URL from the static
		// NamesParser.RetLink() call.
		NamesParser.feed=rssFeed;
		
		// New empty lists on each onCreate, since the parser only appends and a restarted screen
		// must begin with zero entries.
		links= new ArrayList();
		title=new ArrayList();		
		description1=new ArrayList();
		pubDate=new ArrayList();
		image=new ArrayList();
		postId=new ArrayList();
		
		// Android requires window features to be requested before setContentView adds the content
		// view.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.layout_appinfo_dx);
		
		
		ImageButton btn=(ImageButton)findViewById(R.id.btn1);
		View.OnClickListener listener= new View.OnClickListener() 
		{
			
			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onClick(View v) 
			{
				PopupMenu popup= new PopupMenu(National.this.getBaseContext(), v);
				MenuInflater inflater= popup.getMenuInflater();
				inflater.inflate(R.menu.popup_news,popup.getMenu());
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						// Each choice starts a category screen and finishes this one, so Back does
						// not come back here. action1 reopens National itself, which runs onCreate
						// again and fetches again.
						switch(item.getItemId())
					      {
					     
					         case R.id.action1:
					    	 Intent cat1 = new Intent(National.this,National.class);
					         startActivityForResult(cat1, 0);
							 finish();
						    
					                        break;
					         case R.id.action2:
					        	Intent cat2 = new Intent(National.this,Sports.class);
					     		startActivityForResult(cat2, 0);
					     		finish();
					     	 break;
					         case R.id.action3:
					        	 Intent cat3 = new Intent(National.this,Movies.class);
						         startActivityForResult(cat3, 0);
						         finish();
						      break;
					         case R.id.action4:
					        	 Intent cat4 = new Intent(National.this,Technology.class);
					    		 startActivityForResult(cat4, 0);
					    		 finish();
					    	  break;
					         
					         case R.id.action5:
					        	 Intent cat5 = new Intent(National.this,Food.class);
					    		 startActivityForResult(cat5, 0);
					    		 finish();
					    	  break;
					      }
						// Returning true reports every click as handled, including ids that match
						// no case.
						return true;
					}
				});
				popup.show();
			}
		};
		btn.setOnClickListener(listener);
		homeBtn=(ImageButton)findViewById(R.id.btn2);
		homeBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Home also finishes this screen after starting its target, like the menu choices.
				Intent i = new Intent(National.this,Home.class);
				startActivityForResult(i, 0);
				finish();
			}
		});
		
		listView=(ListView) findViewById(R.id.listview);
		
		// The activity is its own row click listener; see onItemClick.
		listView.setOnItemClickListener(this);
		if(checkNetworkConnection()==true)
		{
			// Cached rows for this ActivityID are cleared before the fetch, so after onPostExecute
			// the table holds only freshly fetched rows for this screen.
			RSSDatabaseHandler rssDb = new RSSDatabaseHandler(getApplicationContext());	
			 rssDb.Del_Sites(ActivityID);	
			new MyTask().execute(rssFeed);
			
		}
		else
		{
			// Offline fallback to rows saved by an earlier online run; with none saved, the
			// adapter gets an empty list.
			showToast("Please Check internet Connection....!!!");
			DisplayOfflineNewsData();
		}
	}
	
	/**
	 * Returns null instead of throwing when the connection cannot be opened; MyTask then parses
	 * nothing.
	 */
	public InputStream getInputStream(URL url) 
	{
		   try
		   {
		      return url.openConnection().getInputStream();
		    } 
		   catch (IOException e) 
		   {
		       return null;
		    }
	}
	

	/**
	 * When online, every extra comes from the parsed lists at this position. When offline, or for
	 * rows listed while offline, only the link is looked up in the database by position, so
	 * title, date, image and description reach the details screen as null.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		String rss_link_sel=null;
		String title2=null;
		String description2=null;
		String pubDate2=null;
		String image2=null;
		String postId2=null;
		
		// A position past the parsed lists, or no network, sends the lookup to the database branch
		// instead of the lists.
		if(checkNetworkConnection()==true && position<links.size())
		{	  
			rss_link_sel= (String) links.get(position);
			title2 = (String) title.get(position);
			description2 = (String) description1.get(position);
			pubDate2 = (String) pubDate.get(position);
			image2 = (String) image.get(position);
			postId2=(String) postId.get(position);
		}
		else
		{
			  RSSDatabaseHandler rssDb = new RSSDatabaseHandler(getApplicationContext());	
			  
			  // GetRSSLink gives null when the position is past the number of stored rows.
			  rss_link_sel = rssDb.GetRSSLink(ActivityID,position);
		}
				
		
		Intent myintent4 = new Intent(National.this,SingleItemDetails.class);
		
		// SingleItemDetails reads the title, pubDate, image and description1 keys under exactly
		// these names.
		myintent4.putExtra("url",rss_link_sel);
		
		myintent4.putExtra("title",title2);
		
		myintent4.putExtra("pubDate",pubDate2);
		
		myintent4.putExtra("image",image2);
		
		myintent4.putExtra("description1",description2);
		
		startActivityForResult(myintent4, 1);
	}
	
	
	public void setAdapterToListview() 
	{
		// Reads arrayOfList, so it is called from onPostExecute only after the task has set it.
		NewsRowAdapter objAdapter = new NewsRowAdapter(National.this, R.layout.rownews, arrayOfList);
     	listView.setAdapter(objAdapter);
	}
	
	public void DisplayOfflineNewsData(){
		
		RSSDatabaseHandler rssDb = new RSSDatabaseHandler(getApplicationContext());
	 	// GetRSSLink walks the result of this same getAllSites query, so a tapped position here is
	 	// resolved against that query's rows.
	 	List<Item> itemls = rssDb.getAllSites(ActivityID);
	 	NewsRowAdapter objAdapter = new NewsRowAdapter(National.this, R.layout.rownews, itemls);
     	listView.setAdapter(objAdapter);
	}
	public void showToast(String msg) 
	{
		Toast.makeText(National.this,msg, Toast.LENGTH_LONG).show();
	}
	
	// Connected when either the mobile or the Wi-Fi network is connected
	public boolean checkNetworkConnection()
	{
		 boolean HaveConnectedWifi = false;
         boolean HaveConnectedMobile = false;
         
         ConnectivityManager connec =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
         
         // A type the device lacks has no NetworkInfo.
         NetworkInfo mobile=connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifi=connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
         // True only when some network reports CONNECTED. The DISCONNECTED branch below returns
         // HaveConnectedWifi, which is still false there, and a device with neither info object
         // also gets false.
         if ((mobile!=null && mobile.getState() == NetworkInfo.State.CONNECTED)||(wifi!=null && wifi.getState() == NetworkInfo.State.CONNECTED) )
         {
             HaveConnectedWifi = true;
             return HaveConnectedWifi;
         }
         else if((mobile!=null && mobile.getState() == NetworkInfo.State.DISCONNECTED) ||(wifi!=null && wifi.getState() == NetworkInfo.State.DISCONNECTED) )
         {
             HaveConnectedMobile= true;
             return HaveConnectedWifi;
         }
         return false;
	}
	
	

	/**
	 * onPreExecute and onPostExecute run on the UI thread. doInBackground runs between them on a
	 * worker thread and fills the parallel lists and arrayOfList.
	 */
	class MyTask  extends AsyncTask<String, Void, Void>
	{
		ProgressDialog pDialog;
		@Override
		
		protected void onPreExecute() 
		{
			
			super.onPreExecute();
			// The dialog stays up until onPostExecute dismisses it.
			pDialog= new ProgressDialog(National.this);
			pDialog.setTitle("Shortcut India");
			pDialog.setMessage("Fetching National News . Please wait for a moment...");
			pDialog.show();
		}
		
		@Override
		protected Void doInBackground(String... params) 
		{
			InputStream in=null;
			try
			{
			
				String retVal = NamesParser.RetLink();
				URL url= new URL(retVal);
		
		
				XmlPullParserFactory factory;
				     factory =XmlPullParserFactory.newInstance();
			         factory.setNamespaceAware(false);
			         XmlPullParser xpp=factory.newPullParser();
			      
			         // A stream that can't be opened is an IOException.
			         in=getInputStream(url);
			         // Turns the null from getInputStream into an IOException, so the catch below
			         // logs it and parsing is skipped.
			         if(in==null)
			        	 throw new IOException("Cannot open "+url);
			         xpp.setInput(in,"UTF-8");
			
			         // True between an item start tag and its end tag. Channel-level title, link
			         // and description tags outside any item are skipped because the flag is false
			         // there.
			         boolean m_bFlag=false;
			
			         int eventType= xpp.getEventType();
			         while(eventType!=XmlPullParser.END_DOCUMENT)
			         {
			        	
			        	 // Trace for <item><title>A</title><link>L</link></item>: item sets the
			        	 // flag, title appends A, link appends L, and the item end tag clears the
			        	 // flag.
			        	 if(eventType== XmlPullParser.START_TAG)
			        	 {                    
			        		  if(xpp.getName().equalsIgnoreCase("item"))
				        	      {
				        		     m_bFlag=true;
				        	      }
			        		  else if(xpp.getName().equalsIgnoreCase("description"))
				        	      {
				        		     // nextText returns the element's text and leaves the parser
				        		     // on its end tag, which the next() call at the bottom of the
				        		     // loop steps past.
				        		     if(m_bFlag)
				        		  
				        		       description1.add(xpp.nextText());
				        	      }
				
				        	 else if(xpp.getName().equalsIgnoreCase("link"))
				        	      {
				        		     if(m_bFlag)
				        		  
				        		       links.add(xpp.nextText());
				        	      }
				        	 else if(xpp.getName().equalsIgnoreCase("title"))
				        	      {
				        		     if(m_bFlag)
				        		  
				        		       title.add(xpp.nextText());
				        	      }
				        	 else if(xpp.getName().equalsIgnoreCase("pubDate"))
				        	      {
				        		     if(m_bFlag)
				        		  
				        		       pubDate.add(xpp.nextText());
				        	      }
				        	 

				        	 else if(xpp.getName().equalsIgnoreCase("image"))
				        	      {
				        		     if(m_bFlag)
				        		  
				        		       image.add(xpp.nextText());
				        	      }
				  
				        	 else if(xpp.getName().equalsIgnoreCase("postId"))
				        	      {
				        		     if(m_bFlag)
				        		       postId.add(xpp.nextText());
				        	      }
				  
				            }
			                else if(eventType==XmlPullParser.END_TAG && xpp.getName().equalsIgnoreCase("item"))
			            	 {
			            	     m_bFlag=false;
			            	 }
				                eventType= xpp.next();
			             }
			                } catch (MalformedURLException e) 
			                 {
				                e.printStackTrace();
			                 } catch (XmlPullParserException e) 
				                { 
				                
				                e.printStackTrace();
			                    } catch (IOException e)
				                 {
				                 e.printStackTrace();
			                    }
			                finally
			                {
			                	// Closes the stream whether parsing finished or stopped on an
			                	// exception.
			                	try
			                	{
			                		if(in!=null)
			                			in.close();
			                	} catch (IOException e)
			                	{
			                		e.printStackTrace();
			                	}
			                }
				
				
						// Runs after the pull-parse whatever its outcome. The displayed rows come
						// from this call, while row clicks read the parallel lists.
						arrayOfList= new NamesParser().getData(params[0]);	//List fetched from webServer
				
				return null;
			}
	
	
		
		@Override
		protected void onPostExecute(Void result) 
		{
		
			super.onPostExecute(result);
		// The dialog is dismissed before the result check, so it closes on both branches.
		if(pDialog!= null && pDialog.isShowing())
		{
			pDialog.dismiss();
		}
		
		// A null or empty result shows the toast and closes the screen rather than showing an
		// empty list.
		if(arrayOfList!= null && arrayOfList.size()!=0)
		{
			RSSDatabaseHandler rssDb = new RSSDatabaseHandler(getApplicationContext());	
			for(int i =0;i<arrayOfList.size();i++){
				Item site = arrayOfList.get(i);
				// Tags each row with this screen's id before addSite, which inserts a new link or
				// updates the row that already has it.
				site.setActivityID(ActivityID);
				rssDb.addSite(site);
			}
			setAdapterToListview();
						
		}
		else
		{
			showToast("No data found from web!!!"); 
			National.this.finish();
		}
		
		}
	}

}
