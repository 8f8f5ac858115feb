package com.zentavio.newsonline;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Reads a news feed into Items. Each news screen sets feed to its own address before it fetches.
 */
public class NamesParser {

	/** The address of the feed that the screen opened last. */
	static String feed;

	public static String RetLink() {
		return feed;
	}

	/**
	 * Returns one Item for each <item> of the feed at url, filled from the tags the screens parse:
	 * title, link, description, pubDate, image and postId. A feed that can't be fetched or read
	 * gives the items read before the failure, so nothing read gives an empty list.
	 */
	public List<Item> getData(String url) {
		List<Item> items = new ArrayList<Item>();
		try {
			InputStream in = new URL(url).openConnection().getInputStream();
			try {
				XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
				xpp.setInput(in, "UTF-8");
				// Null outside <item>, so the channel's own title and link are skipped.
				Item item = null;
				for (int event = xpp.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xpp.next()) {
					if (event == XmlPullParser.START_TAG) {
						String tag = xpp.getName();
						if (tag.equalsIgnoreCase("item")) {
							item = new Item();
						} else if (item == null) {
							continue;
						} else if (tag.equalsIgnoreCase("title")) {
							item.setTitle(xpp.nextText());
						} else if (tag.equalsIgnoreCase("link")) {
							item.setLink(xpp.nextText());
						} else if (tag.equalsIgnoreCase("description")) {
							item.setdescription1(xpp.nextText());
						} else if (tag.equalsIgnoreCase("pubDate")) {
							item.setPubdate(xpp.nextText());
						} else if (tag.equalsIgnoreCase("image")) {
							item.setImageLink(xpp.nextText());
						} else if (tag.equalsIgnoreCase("postId")) {
							item.setpostId(xpp.nextText());
						}
					} else if (event == XmlPullParser.END_TAG && xpp.getName().equalsIgnoreCase("item")) {
						items.add(item);
						item = null;
					}
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return items;
	}
}
