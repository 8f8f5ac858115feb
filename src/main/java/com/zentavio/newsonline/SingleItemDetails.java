/*
 * Shows one article from the extras the list screen sends: title, publication date, an image link,
 * and an HTML description displayed as plain text. The image link goes to ImageLoader for the
 * image view, and tapping the image opens ImageOnly with the same link. The header menu and home
 * button navigate like the list screen, finishing this screen after starting the next.
 */
package com.zentavio.newsonline;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.zentavio.shortcutindia.Home;
import com.zentavio.shortcutindia.R;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SingleItemDetails extends Activity {
	
	/**
	 * Hold the extras read in onCreate; image is also read by the image click listener after
	 * onCreate has returned.
	 */
	String title,pubDate,image,titleid,description;
	
	ImageButton homeBtn;
	int loader1, loader2, loader3;
	/**
	 * Last image decoded by loadImageFromWeb, kept between calls.
	 */
	Drawable drawable;
	ImageLoader imgLoader1;
	ImageView imgflag1;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.individual_item_details);
		
		ImageButton btn=(ImageButton)findViewById(R.id.btn1);
		View.OnClickListener listener= new View.OnClickListener() 
		{
			
			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onClick(View v) 
			{
				PopupMenu popup= new PopupMenu(SingleItemDetails.this.getBaseContext(), v);
				MenuInflater inflater= popup.getMenuInflater();
				inflater.inflate(R.menu.popup_news,popup.getMenu());
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						// Same category switch as the list screen: each choice starts its screen
						// and finishes this one.
						switch(item.getItemId())
					      {
					     
					         case R.id.action1:
					    	 Intent cat1 = new Intent(SingleItemDetails.this,National.class);
					         startActivityForResult(cat1, 0);
							 finish();
						    
					                        break;
					         case R.id.action2:
					        	Intent cat2 = new Intent(SingleItemDetails.this,Sports.class);
					     		startActivityForResult(cat2, 0);
					     		finish();
					     		
					     	 break;
					         case R.id.action3:
					        	 Intent cat3 = new Intent(SingleItemDetails.this,Movies.class);
						         startActivityForResult(cat3, 0);
						         finish();
						      break;
					         case R.id.action4:
					        	 Intent cat4 = new Intent(SingleItemDetails.this,Technology.class);
					    		 startActivityForResult(cat4, 0);
					    		 finish();
					    	  break;
					         
					         case R.id.action5:
					        	 Intent cat5 = new Intent(SingleItemDetails.this,Food.class);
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
		homeBtn=(ImageButton)findViewById(R.id.btn2);
		homeBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(SingleItemDetails.this,Home.class);
				startActivityForResult(i, 0);
				finish();
			}
		});
		
		TextView tvTitle=(TextView) findViewById(R.id.title);
		// tvTitle is the same view as the title TextView found below, so this text lasts only
		// until the title extra is set on it.
		tvTitle.setText("In Details");
		
		
			Intent i = getIntent();
		
			// A row tapped while offline sends null title, pubDate and image, so these fields can
			// all be null.
			title = i.getStringExtra("title");
			
			pubDate = i.getStringExtra("pubDate");

			image = i.getStringExtra("image");
			
			description = i.getStringExtra("description1");
			
			// Turns the HTML description into plain text before display. Tags are removed and
			// entities are decoded. A row tapped offline brings no description.
			if (description != null)
				description =Html.fromHtml(description).toString();
			
			// These locals hide the fields with the same names, which is why the text is set from
			// this.title and this.pubDate below.
			TextView title = (TextView) findViewById(R.id.title);
			
			TextView pubDate= (TextView) findViewById(R.id.pubDate);
			
			TextView Details= (TextView) findViewById(R.id.Details);
			
			
			imgflag1 = (ImageView) findViewById(R.id.imgview);
			
			ImageLoader imgLoader = new ImageLoader(getApplicationContext());
			
			// image is null here when the row was tapped offline.
			imgLoader.DisplayImage(image, this, imgflag1);	
		
			imgflag1.setOnClickListener(new View.OnClickListener() {
		       
				@Override
		        public void onClick(View v) {
		        	Intent imgIntent = new Intent(SingleItemDetails.this,ImageOnly.class);
		        	
		        	// Sends the image link itself, not the loaded image, so ImageOnly gets
		        	// whatever link this screen received, null included.
		        	imgIntent.putExtra("imageonly", image);
		        	
		        	startActivityForResult(imgIntent, 1);
		        	           
		        }
		       });
			
			title.setText(this.title);
			
			pubDate.setText(this.pubDate);
			
			Details.setText(description);
			 
		   
	} 

	
	/**
	 * Opens the URL stream and decodes it into the drawable field. On a malformed URL or a read
	 * failure the exception is dropped, and the field's previous value is returned, which is null
	 * if it was never set.
	 */
	private Drawable loadImageFromWeb(String url) {
	    try {
	      InputStream is = new URL(url).openStream();
	      drawable = Drawable.createFromStream(is, null);
	      is.close();
	    } catch (MalformedURLException e) {
	    } catch (IOException e) {
	    }
	    return drawable;
	  }


	
	
}
