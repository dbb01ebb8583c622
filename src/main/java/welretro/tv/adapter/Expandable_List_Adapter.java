/*
 * Feeds a two-level expandable list. Group rows are the header strings, and each group's children
 * are the ModelItme list stored in the map under that header. getChild and getChildrenCount both
 * turn a group position into its header and then use that header as the map key, so the header
 * list and the map must agree. Child rows show a title and a URL. Group rows show the header with
 * a background colour chosen by position and an arrow that reflects expansion.
 */
package welretro.tv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import welretro.tv.R;
import welretro.tv.model.ModelItme;

public class Expandable_List_Adapter extends BaseExpandableListAdapter {

	private Context _context;
	private List<String> _listDataHeader; // header titles

	// child data keyed by header title
	private HashMap<String, List<ModelItme>> _listDataChild;
	TextView lblListHeader;
	ImageView imageView;

	public Expandable_List_Adapter(Context context, List<String> listDataHeader,
			HashMap<String, List<ModelItme>> listChildData) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// Throws NullPointerException if the header at groupPosition has no list in the map, since
		// get then returns null.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		final ModelItme childText = (ModelItme) getChild(groupPosition,
				childPosition);

		// Only a missing convertView is inflated; a recycled one is refilled below, so both text
		// views are set on every call.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(
					R.layout.sidebar_list_child_item2, null);
		}

		TextView urlTXTVIEW = convertView.findViewById(R.id.murl);
		TextView txtListChild = convertView.findViewById(R.id.mtile);
		txtListChild.setText(childText.get_title());
		urlTXTVIEW.setText(childText.get_mURL());

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// An empty header list returns 0 at once; otherwise the count is the size of the mapped
		// child list.
		if(this._listDataHeader.size()>0)
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.size();
		else return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this._listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this._listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.sidebar_list_group2,
					null);
		}

		lblListHeader = convertView
				.findViewById(R.id.lblListHeader);
		// Only positions 0 to 3 get a colour; a later group keeps whatever background its layout
		// or recycled view already had.
		if(groupPosition==0)
			lblListHeader.setBackgroundColor(Color.parseColor("#d17633"));
		else if(groupPosition==1)
			lblListHeader.setBackgroundColor(Color.parseColor("#202121"));
		else if(groupPosition==2)
			lblListHeader.setBackgroundColor(Color.parseColor("#a40310"));
		else if(groupPosition==3)
			lblListHeader.setBackgroundColor(Color.parseColor("#393a80"));
		lblListHeader.setText(headerTitle);
		imageView = convertView
				.findViewById(R.id.iv1);
	imageView.setVisibility(View.VISIBLE);
		// The arrow is reset on each call, so a recycled header shows the state of the group it
		// now holds.
		imageView.setImageResource(isExpanded?R.drawable.dwon_errow:R.drawable.right_errow);
		return convertView;
	}


	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
