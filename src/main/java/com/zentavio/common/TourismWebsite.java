/*
 * Shows a list of Indian states and union territories and, when a network connection is up, opens
 * the tapped entry's tourism site through an ACTION_VIEW intent. onCreate builds the whole screen.
 * It sets up the ad SDK, wires the menu and home buttons in the layout's own top bar to other
 * activities, and binds the name array to a filterable list. The list's tap handler calls
 * checkNetworkConnection first and falls back to showToast when neither mobile data nor Wi-Fi is
 * connected. A native-ad listener and the fields it fills sit beside this flow: when an ad
 * arrives, it writes that ad's image and title into two views, if both views are set.
 */
package com.zentavio.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.zentavio.newsonline.National;
import com.zentavio.otherlinks.Job;
import com.zentavio.otherlinks.Lifestyle;
import com.zentavio.otherlinks.Matrimony;
import com.zentavio.otherlinks.Shopping;
import com.zentavio.shortcutindia.Home;
import com.zentavio.shortcutindia.R;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import java.util.ArrayList;
import java.util.Arrays;

public class TourismWebsite extends Activity {
	/**
	 * Both ad objects are built during field initialisation, with this activity as context, so
	 * they exist before onCreate runs.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
	/**
	 * Holds the first native ad from a successful load and stays null until onReceiveAd finds at
	 * least one ad. A later load that returns an empty list does not reset it, so the earlier ad
	 * is kept.
	 */
	private NativeAdDetails nativeAd = null;
	/**
	 * Both views start null. onReceiveAd writes to them only when both are non-null, and
	 * onFailedToReceiveAd needs only the text view.
	 */
	private ImageView imgFreeApp = null;
	private TextView txtFreeApp = null;
	
	// Native ad listener
	private AdEventListener nativeAdListener = new AdEventListener() {
		@Override
		public void onReceiveAd(Ad ad) {
			// Only the first entry of the list is taken. With an empty list, the previous value of
			// nativeAd is kept, and the steps below then use that ad again if it exists.
			ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds();
			if (nativeAdsList.size() > 0) {
				nativeAd = nativeAdsList.get(0);
			}
			if (nativeAd != null) {
				// The impression is sent before the view check, so it is reported whether or not
				// the two views are present.
				nativeAd.sendImpression(TourismWebsite.this);
				if (imgFreeApp != null && txtFreeApp != null) {
					// Enabling and filling happen together, and only when an ad and both views
					// exist; with a missing view, neither view changes.
					imgFreeApp.setEnabled(true);
					txtFreeApp.setEnabled(true);
					imgFreeApp.setImageBitmap(nativeAd.getImageBitmap());
					txtFreeApp.setText(nativeAd.getTitle());
				}
			}
		}

		@Override
		public void onFailedToReceiveAd(Ad ad) {
			// On failure, only the text is replaced with the error message. The image view and
			// nativeAd keep whatever they held before.
			if (txtFreeApp != null) {
				txtFreeApp.setText("Error while loading Native Ad");
			}
		}
	};

	/**
	 * Holds 35 names at indices 0 to 34, each matched by one case in the item handler. The names
	 * must stay distinct, because indexOf returns the first match, and a duplicate would always
	 * open the earlier entry's site.
	 */
	private String listview_array[] = {
				"Andaman and Nicobar",
				"Andhra Pradesh",
				"Arunachal Pradesh",
				"Assam",
				"Bihar",
				"Chandigarh",
				"Chhattisgarh",
				"Dadar and Nagar Haveli",
				"Daman and Diu",
				"Delhi",
				"Goa",
				"Gujarat",
				"Haryana",
				"Himachal Pradesh",
				"Jammu & Kashmir",
				"Jharkhand",
				"Karnataka",
				"Kerala",
				"Lakshadweep",
				"Madhya Pradesh",
				"Maharashtra",
				"Manipur",
				"Meghalaya",
				"Mizoram",
				"Nagaland",
				"Orissa",
				"Pondicherry",
				"Punjab",
				"Rajasthan",
				"Sikkim",
				"Tamil-Nadu",
				"Tripura",
				"Uttar Pradesh",
				"West Bengal",
				"Uttarakhand"
	};

	 @Override
	  public void onCreate(Bundle icicle) {
	    super.onCreate(icicle);
	    // requestWindowFeature must come before setContentView, or Android throws an exception.
	    // Removing the title bar leaves the layout's own bar with the two image buttons at the
	    // top.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Start App SDK
		    StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
	    
	    // Every findViewById below depends on this layout. The ids btn1, btn2 and listView1 must
	    // exist in it, or the lookups return null and setting their listeners throws a
	    // NullPointerException.
	    setContentView(R.layout.message_desk1);
		//Menu button in the action bar
	    ImageButton btn = (ImageButton) findViewById(R.id.btn1);
		//Creating listener object for action bar icons
	    View.OnClickListener listener = new View.OnClickListener() {
			// @TargetApi only silences the lint check for PopupMenu, which needs API 11; it adds
			// no runtime version guard.
			@Override
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onClick(View v) {
				
					// Showing the category popup menu
					PopupMenu popup = new PopupMenu(getBaseContext(), v); 
					MenuInflater inflater = popup.getMenuInflater();
					// The popup menu resource supplies the ids action1 to action7 that the switch
					// below handles.
					inflater.inflate(R.menu.popup, popup.getMenu());

					popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
						@Override
						public boolean onMenuItemClick(MenuItem item) {
							// Each case starts the chosen screen and then calls finish, so this
							// activity leaves the back stack and Back does not return to it. Every
							// target gets the same request code, 0. action3 opens this same class
							// again, which rebuilds the list screen from scratch.
							switch (item.getItemId()) {
							case R.id.action1:
								Intent cat1 = new Intent(TourismWebsite.this, National.class);
								startActivityForResult(cat1, 0);
								finish();
								break;
							case R.id.action2:
								Intent cat3 = new Intent(TourismWebsite.this,ElectricityBill.class);
								startActivityForResult(cat3, 0);
								finish();
								break;
							case R.id.action3:
								Intent cat4 = new Intent(TourismWebsite.this,TourismWebsite.class);
								startActivityForResult(cat4, 0);
								finish();
								break;
							case R.id.action4:
								Intent cat5 = new Intent(TourismWebsite.this,Shopping.class);
								startActivityForResult(cat5, 0);
								finish();
								break;
							case R.id.action5:
								Intent cat6 = new Intent(TourismWebsite.this,Job.class);
								startActivityForResult(cat6, 0);
								finish();
								break;
							case R.id.action6:
								Intent cat7 = new Intent(TourismWebsite.this,Matrimony.class);
								startActivityForResult(cat7, 0);
								finish();
								break;
							case R.id.action7:
								Intent cat8 = new Intent(TourismWebsite.this,Lifestyle.class);
								startActivityForResult(cat8, 0);
								finish();
								break;
							}
							// Returning true marks the click as handled, even for a menu id that
							// has no case.
							return true;
						}
					});
					popup.show();// showing popup menu
			
    	}};// end listener   
	       btn.setOnClickListener(listener);

		//Creating event Listener for actionbar icon Home
        ImageButton homeBtn=(ImageButton) findViewById(R.id.btn2);
        // Going home also finishes this activity, in the same way as the menu targets.
        homeBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                Intent i = new Intent(TourismWebsite.this,Home.class);
                startActivityForResult(i, 0);
                finish();
			}});
     
	    
	    ListView lv = (ListView) findViewById(R.id.listView1);
	    // The adapter shows the names in array order; a tap is mapped back to the name's index in
	    // the array, which the switch depends on.
	    lv.setAdapter(new ArrayAdapter<String>( this, R.layout.custom_list_item, listview_array));
	    	    // Typing filters the list by name. Filtering changes the visible positions, so the
	    	    // switch maps the tapped name, not its position.
	    	    lv.setTextFilterEnabled(true);        
	    
	    // listening to single list item on click
	    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	      // parent.getItemAtPosition gives the name at the tapped row of the current, possibly
	      // filtered, adapter, and looking it up in the full array restores its original index.
	      // For example, after filtering so only Goa is shown, position 0 holds Goa, indexOf
	      // returns 10, and case 10 runs.
	      public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	    	  // Connectivity is checked on each tap before any intent is built. When the device is
	    	  // offline, the switch is skipped entirely and only the toast appears.
	    	  if(checkNetworkConnection()==true){
	          switch(Arrays.asList(listview_array).indexOf(parent.getItemAtPosition(position)))
             {
             // Each case index must match the index of the same entry in listview_array. For
             // example, 0 opens the Andaman and Nicobar site and 34 opens Uttarakhand. If you
             // insert, remove or reorder a name in the array, the links below shift, so edit the
             // cases at the same time. A position with no case does nothing.
             case 0:Intent sharingIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.andamans.gov.in/"));
     	                // An ACTION_VIEW intent with a web address hands the link to whichever
     	                // installed app handles it, typically a browser, so the site opens outside
     	                // this activity and this screen stays on the back stack.
     	                startActivity(sharingIntent);
                    break;
             case 1:Intent sharingIntent1 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.aptourism.in/"));
     		            startActivity(sharingIntent1);
                   break;
             case 2:Intent sharingIntent2 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.arunachaltourism.com/"));
                     startActivity(sharingIntent2);
                    break;
             case 3:Intent sharingIntent3 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.assamtourism.org/"));
                     startActivity(sharingIntent3);
                    break;
             case 4:Intent sharingIntent4 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://bstdc.bih.nic.in/"));
                     startActivity(sharingIntent4);
                    break;
             case 5:Intent sharingIntent5 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://chandigarhtourism.gov.in/"));
                     startActivity(sharingIntent5);
                    break;
                    
             case 6:Intent sharingIntent6 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.chhattisgarhtourism.net/"));
                     startActivity(sharingIntent6);
                    break;
                    
             case 7:Intent sharingIntent7 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.silvassa-tourism.com/"));
                     startActivity(sharingIntent7);
                    break;
             case 8:Intent sharingIntent8 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://diutourism.co.in/"));
                     startActivity(sharingIntent8);
                    break;
                    
             case 9:Intent sharingIntent9 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.delhitourism.gov.in/"));
                     startActivity(sharingIntent9);
                    break;
                    
             case 10:Intent sharingIntent10 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.goatourism.gov.in/"));
                     startActivity(sharingIntent10);
                    break;
             case 11:Intent sharingIntent11 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.gujarattourism.com/"));
                     startActivity(sharingIntent11);
                    break;
             case 12:Intent sharingIntent12 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.haryanatourism.gov.in/"));
                     startActivity(sharingIntent12);
                    break;
             case 13:Intent sharingIntent13 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.hptdc.nic.in/"));
                     startActivity(sharingIntent13);
                    break;
                    
             case 14:Intent sharingIntent14= new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.jktourism.org/"));
                     startActivity(sharingIntent14);
                    break;
                    
             case 15:Intent sharingIntent15 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.jharkhandtourism.in/"));
                     startActivity(sharingIntent15);
                    break;
             case 16:Intent sharingIntent16 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.karnatakatourism.org/"));
                     startActivity(sharingIntent16);
                    break;
             case 17:Intent sharingIntent17 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.keralatourism.org/"));
                     startActivity(sharingIntent17);
                    break;
             case 18:Intent sharingIntent18 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://lakshadweeptourism.nic.in/"));
                     startActivity(sharingIntent18);
                     break;
             case 19:Intent sharingIntent19 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.mptourism.com"));
                     startActivity(sharingIntent19);
                     break;
             case 20:Intent sharingIntent20 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.maharashtratourism.gov.in/"));
                     startActivity(sharingIntent20);
                    break;
             case 21:Intent sharingIntent21 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://tourismmanipur.nic.in/"));
                     startActivity(sharingIntent21);
                    break;
                    
             case 22:Intent sharingIntent22 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://megtourism.gov.in/"));
                     startActivity(sharingIntent22);
                    break;
             case 23:Intent sharingIntent23 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://tourism.mizoram.gov.in/"));
                     startActivity(sharingIntent23);
                    break;
             case 24:Intent sharingIntent24 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://tourismnagaland.com/"));
                     startActivity(sharingIntent24);
                    break;
             case 25:Intent sharingIntent25 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.orissatourism.gov.in/"));
                     startActivity(sharingIntent25);
                    break;
                    
             case 26:Intent sharingIntent26 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://tourism.puducherry.gov.in/"));
                     startActivity(sharingIntent26);
                    break;	        	       
             case 27:Intent sharingIntent27 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.punjabtourism.gov.in/"));
                     startActivity(sharingIntent27);
                    break;
                    
             case 28:Intent sharingIntent28 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.rajasthantourism.gov.in/"));
                     startActivity(sharingIntent28);
                    break;
                    
             case 29:Intent sharingIntent29 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://sikkimtourism.gov.in/"));
                     startActivity(sharingIntent29);
                    break;
             case 30:Intent sharingIntent30 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.tamilnadutourism.org/"));
                     startActivity(sharingIntent30);
                    break;
             case 31:Intent sharingIntent31 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://tripuratourism.nic.in/"));
                     startActivity(sharingIntent31);
                    break;
             case 32:Intent sharingIntent32 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.up-tourism.com/"));
                     startActivity(sharingIntent32);
                    break;
                    
             case 33:Intent sharingIntent33 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.westbengaltourism.gov.in/"));
                     startActivity(sharingIntent33);
                    break;
             case 34:Intent sharingIntent34 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://uttarakhandtourism.gov.in/"));
                     startActivity(sharingIntent34);
                    break;
             }
          
	        }else{
	        	// LENGTH_LONG is used so the message stays up for the longer of the two standard
	        	// toast durations.
	        	showToast("Please Check internet Connection....!!!");
	        }
	      }
	      });
	     }//onCreate
	 
	
		//Checking Network Connection (mobile or wifi connected)
		public boolean checkNetworkConnection()
		{   
		     // Only mobile and Wi-Fi networks are checked, so any other kind of connection counts
		     // as offline here.
		     boolean connected = false;
		     ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		     // getNetworkInfo can return null for a network type the device lacks, such as mobile
		     // data on a Wi-Fi-only tablet, so each result is null-checked before getState.
		     NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		     NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		     // Either network in the CONNECTED state is enough. CONNECTING and every other state
		     // count as offline, so a tap made while a link is still coming up shows the toast.
		     if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
		             || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED))
		     {
		          connected = true;
		     }
		     // Returns false unless one of the two checks above set the flag.
		     return connected;
		}
		//Showing toast
		public void showToast(String msg)
		{
		  // The activity itself is the context, so the toast is tied to this screen's application
		  // and shown immediately with no queueing logic here.
		  Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
		}

}
