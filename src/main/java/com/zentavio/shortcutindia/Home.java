/*
 * Launcher screen that binds each of seven buttons in main to a section screen, in the same order
 * as the section popup of OtherLinks. Unlike that popup, open starts the screen without finishing
 * Home, so Back returns here.
 */
package com.zentavio.shortcutindia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.zentavio.common.ElectricityBill;
import com.zentavio.common.TourismWebsite;
import com.zentavio.newsonline.National;
import com.zentavio.otherlinks.Job;
import com.zentavio.otherlinks.Lifestyle;
import com.zentavio.otherlinks.Matrimony;
import com.zentavio.otherlinks.Shopping;

/**
 * The launcher: one button for each section, in the order of the popup menu, each opening its
 * screen.
 */
public class Home extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		open(R.id.button1, National.class);
		open(R.id.button2, ElectricityBill.class);
		open(R.id.button3, TourismWebsite.class);
		open(R.id.button11, Shopping.class);
		open(R.id.button12, Job.class);
		open(R.id.button13, Matrimony.class);
		open(R.id.button14, Lifestyle.class);
	}

	/**
	 * screen is final so that the anonymous listener can capture it, and each call builds its own
	 * listener.
	 */
	private void open(int buttonId, final Class<?> screen) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Home.this, screen));
			}
		});
	}
}
