/*
 * Shows one image on a screen without a title bar: onCreate reads the image address from the
 * "imageonly" intent extra and passes it, with this activity and the ImageView, to
 * ImageLoader.DisplayImage to fill the view.
 */
package com.zentavio.newsonline;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentavio.shortcutindia.R;

import java.io.InputStream;
import java.net.URL;

/*
 * Shows a single image passed in the intent
 */
public class ImageOnly extends Activity {
	SharedPreferences app_preferences;
	public ProgressDialog dialog1 = null;
	public ProgressDialog dialog2 = null;
	public ProgressDialog dialog3 = null;
	Context context;
	int loader;

	Drawable drawable;
	Button btn_main_menu2;
	String Image1;
	String Image2;
	String Image3;
	ImageView imgflag1;
	ImageView imgflag2;
	ImageView imgflag3;
	String savedPref22 = "somthing";
	String uname = null;
	ImageLoader imgLoader;
	ProgressDialog mProgressDialog;

	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since Android throws if a window feature is requested
		// after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.image_only);

		Image1 = getIntent().getStringExtra("imageonly");
		imgflag1 = (ImageView) findViewById(R.id.imgview);
		imgLoader = new ImageLoader(getApplicationContext());
		imgLoader.DisplayImage(Image1, ImageOnly.this, imgflag1);
		((TextView) findViewById(R.id.RandomName)).setText("Shortcut India");

	}

	/**
	 * Fetches the URL's content, casts it to a stream and decodes a Drawable from it; any
	 * exception, such as a malformed URL or content that is not a stream, is printed and gives
	 * null.
	 */
	private Drawable loadImageFromWeb(String url) {
		try {
			InputStream is = (InputStream) new URL(url).getContent();
			return Drawable.createFromStream(is, "src name");
		} catch (Exception e) {
			System.out.println("Exc=" + e);
			return null;
		}
	}

}
