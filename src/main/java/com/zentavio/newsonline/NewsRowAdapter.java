/*
 * Lists Items one row each, filling tvtitle with the item's title and tvdate with its publication
 * date in the row layout that the constructor receives.
 */
package com.zentavio.newsonline;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zentavio.shortcutindia.R;

import java.util.List;

/**
 * Lists news items, one row each with the item's title and date.
 */
public class NewsRowAdapter extends ArrayAdapter<Item> {

	private final Activity activity;
	private final int row;

	public NewsRowAdapter(Activity activity, int row, List<Item> items) {
		super(activity, row, items);
		this.activity = activity;
		this.row = row;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled row when the list passes one, or else inflates the row layout
		// unattached, since the list adds the view itself.
		View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(row, parent, false);
		Item item = getItem(position);
		((TextView) view.findViewById(R.id.tvtitle)).setText(item.getTitle());
		((TextView) view.findViewById(R.id.tvdate)).setText(item.getPubdate());
		return view;
	}
}
