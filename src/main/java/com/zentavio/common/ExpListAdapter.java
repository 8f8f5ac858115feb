/*
 * Backs an expandable list with ElectricityBill's static arrays: group g is arrGroupelements[g]
 * and its children are arrChildelements[g], so the two arrays must stay the same length and in the
 * same order. Positions are used directly as ids, and data is read on every call, so the list
 * shows the arrays as they are when it asks. Group and child rows both go through row with their
 * own layout and text id.
 */
package com.zentavio.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zentavio.shortcutindia.R;

/**
 * Shows ElectricityBill's states as groups and their regions as children, at the same indices as
 * its static arrays, which its child click switch relies on.
 */
public class ExpListAdapter extends BaseExpandableListAdapter {

	private final LayoutInflater inflater;

	public ExpListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public int getGroupCount() {
		return ElectricityBill.arrGroupelements.length;
	}

	public int getChildrenCount(int groupPosition) {
		// groupPosition must be below arrChildelements.length, so every state in the group array
		// needs a region array at its index.
		return ElectricityBill.arrChildelements[groupPosition].length;
	}

	public Object getGroup(int groupPosition) {
		return ElectricityBill.arrGroupelements[groupPosition];
	}

	public Object getChild(int groupPosition, int childPosition) {
		return ElectricityBill.arrChildelements[groupPosition][childPosition];
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public long getChildId(int groupPosition, int childPosition) {
		// The id is the child's index within its group, so children at the same index in different
		// groups share an id.
		return childPosition;
	}

	public boolean hasStableIds() {
		return false;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return row(R.layout.group_row, R.id.tvGroupName, getGroup(groupPosition), convertView, parent);
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		return row(R.layout.child_row, R.id.tvPlayerName, getChild(groupPosition, childPosition), convertView, parent);
	}

	// Regions must be selectable, or the list never reports a child click.
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private View row(int layout, int textId, Object text, View convertView, ViewGroup parent) {
		// A recycled view is reused as is, and only its text is replaced; otherwise the layout is
		// inflated without attaching it, because the list attaches the returned view itself.
		View view = convertView != null ? convertView : inflater.inflate(layout, parent, false);
		((TextView) view.findViewById(textId)).setText((String) text);
		return view;
	}
}
