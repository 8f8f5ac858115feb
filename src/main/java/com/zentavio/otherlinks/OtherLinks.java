/*
 * Base activity for the link screens. A subclass passes its names and addresses to the
 * constructor, and onCreate lists the names. A tap opens the address at the same position in the
 * browser when checkNetworkConnection finds a connected network, or shows a toast when it does
 * not. btn1's popup maps the chosen menu item to a section screen through two parallel arrays.
 * Both that choice and btn2 start the next screen and then finish this one, so Back does not
 * return here.
 */
package com.zentavio.otherlinks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.zentavio.common.ElectricityBill;
import com.zentavio.common.TourismWebsite;
import com.zentavio.newsonline.National;
import com.zentavio.shortcutindia.Home;
import com.zentavio.shortcutindia.R;

/**
 * Lists a few well-known sites of one kind and opens the tapped one in the browser when a network
 * is connected, as TourismWebsite does. btn1 shows the section menu, btn2 goes Home.
 */
public abstract class OtherLinks extends Activity {

	/** The screens of menu popup, in the order of its items action1 to action7. */
	private static final int[] MENU_ITEMS = { R.id.action1, R.id.action2, R.id.action3, R.id.action4,
			R.id.action5, R.id.action6, R.id.action7 };
	/**
	 * SECTIONS[i] is the screen for MENU_ITEMS[i], so both arrays must keep the same length and
	 * order, which is also the order of Home's buttons.
	 */
	private static final Class<?>[] SECTIONS = { National.class, ElectricityBill.class, TourismWebsite.class,
			Shopping.class, Job.class, Matrimony.class, Lifestyle.class };

	private final String[] names;
	private final String[] sites;

	/** sites[i] is the address of names[i]. */
	protected OtherLinks(String[] names, String[] sites) {
		// sites must be at least as long as names, since a tap at row i reads sites[i].
		this.names = names;
		this.sites = sites;
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Must come before setContentView, because the platform rejects window features requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.message_desk1);

		findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PopupMenu popup = new PopupMenu(OtherLinks.this, v);
				popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {
						// An id that is not in MENU_ITEMS starts nothing, but the click is still
						// reported as handled.
						for (int i = 0; i < MENU_ITEMS.length; i++) {
							if (MENU_ITEMS[i] == item.getItemId()) {
								startActivityForResult(new Intent(OtherLinks.this, SECTIONS[i]), 0);
								finish();
							}
						}
						return true;
					}
				});
				popup.show();
			}
		});
		findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivityForResult(new Intent(OtherLinks.this, Home.class), 0);
				finish();
			}
		});

		ListView lv = (ListView) findViewById(R.id.listView1);
		lv.setAdapter(new ArrayAdapter<String>(this, R.layout.custom_list_item, names));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				if (checkNetworkConnection()) {
					// The adapter lists names unfiltered, so the tapped position also indexes
					// sites.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sites[position])));
				} else {
					Toast.makeText(OtherLinks.this, "Please Check internet Connection....!!!", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/** Connected when the mobile or the Wi-Fi network reports CONNECTED. */
	private boolean checkNetworkConnection() {
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only mobile and Wi-Fi are checked; a type the device lacks gives null and is skipped, so
		// either one being connected is enough.
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			NetworkInfo info = connec.getNetworkInfo(type);
			if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}
		}
		return false;
	}
}
