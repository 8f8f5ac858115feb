package com.zentavio.newsonline;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.zentavio.shortcutindia.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows a placeholder in an ImageView, then the image downloaded from its address.
 */
public class ImageLoader {

	public ImageLoader(Context context) {
	}

	/**
	 * Shows the loading placeholder at once and downloads the image off the UI thread; the image
	 * is set through the activity's UI thread. A null address, or an image that can't be fetched
	 * or decoded, keeps the placeholder.
	 */
	public void DisplayImage(final String url, final Activity activity, final ImageView imageView) {
		imageView.setImageResource(R.drawable.loading);
		if (url == null) {
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				final Bitmap bitmap = download(url);
				if (bitmap != null) {
					activity.runOnUiThread(new Runnable() {
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				}
			}
		}).start();
	}

	private static Bitmap download(String url) {
		try {
			InputStream is = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(is);
			} finally {
				is.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
