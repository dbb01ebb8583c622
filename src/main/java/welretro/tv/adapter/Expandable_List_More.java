/*
 * Feeds an expandable list of rate tables whose children are SarfaModel rows, looked up by header
 * title in the map. Child rows share one layout that holds three sections. The group position
 * picks which section is visible, while the model's type picks which text fields are filled. Group
 * rows likewise show or hide two header sections by position. The header list and the map must
 * agree, because each child lookup goes from position to header to map entry.
 */
package welretro.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import welretro.tv.R;
import welretro.tv.model.SarfaModel;

public class Expandable_List_More extends BaseExpandableListAdapter {

	private Context _context;
	private List<String> _listDataHeader; // header titles
	// child data keyed by header title
	private HashMap<String, List<SarfaModel>> _listDataChild;
	TextView lblListHeader;


	public Expandable_List_More(Context context, List<String> listDataHeader,
			HashMap<String, List<SarfaModel>> listChildData) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// A header with no entry in the map makes the chained get throw NullPointerException.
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
		
		// The cast holds because the map's values are SarfaModel lists.
		final SarfaModel mModel = (SarfaModel) getChild(groupPosition, childPosition);

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.sidebar_list_child_item,
					null);

		}

		final TextView list_view_item_value = convertView
				.findViewById(R.id.currency1);
		final TextView list_view_item_value2 = convertView
				.findViewById(R.id.currency2);
		final TextView list_view_item_value3 = convertView
				.findViewById(R.id.currency3);
		TextView sarfa3 = convertView.findViewById(R.id.sarafa3);
		TextView sarfa2 = convertView.findViewById(R.id.sarafa2);
		TextView sarfa1 = convertView.findViewById(R.id.sarafa1);
		TextView poltr2 = convertView.findViewById(R.id.poltr2);
		TextView poltr1 = convertView.findViewById(R.id.poltr1);
		
		LinearLayout layoutCurrency = convertView
				.findViewById(R.id.layoutCurrency);
		
		LinearLayout layoutSarafa = convertView
				.findViewById(R.id.layoutSarafa);
		
		LinearLayout layoutpoltry = convertView
				.findViewById(R.id.layoutpoltry);

		// Group 0 shows the currency section, group 1 the sarafa section, and groups 2 and 3 the
		// poltry section; other positions keep the visibility the recycled view last had.
		if (groupPosition == 0) {
			layoutCurrency.setVisibility(View.VISIBLE);
			layoutSarafa.setVisibility(View.GONE);
			layoutpoltry.setVisibility(View.GONE);
			
		} else if (groupPosition == 1) {
			layoutCurrency.setVisibility(View.GONE);
			layoutSarafa.setVisibility(View.VISIBLE);
			layoutpoltry.setVisibility(View.GONE);
			
		} else if (groupPosition == 2) {
			layoutCurrency.setVisibility(View.GONE);
			layoutSarafa.setVisibility(View.GONE);
			layoutpoltry.setVisibility(View.VISIBLE);
			
		}else if (groupPosition == 3) {
			layoutCurrency.setVisibility(View.GONE);
			layoutSarafa.setVisibility(View.GONE);
			layoutpoltry.setVisibility(View.VISIBLE);
		}

		// Fields are filled by type: 3 sets the three sarafa texts, 2 the three currency texts, 1
		// writes name and price into the two poltry texts, and 4 writes the namz name and time
		// into those same two. For example, a type 4 child in group 3 shows the poltry section
		// with the namz name in poltr1 and its time in poltr2. A type outside 1 to 4 writes
		// nothing, so a recycled row keeps its old texts.
		if (mModel.get_type()==3) {
			sarfa1.setText(mModel.get_gold());
			sarfa2.setText(mModel.get_toola_rate());
			sarfa3.setText(mModel.get_gram_rate());

		} else if (mModel.get_type()== 2) {
			list_view_item_value.setText(mModel.get_currency());
			list_view_item_value2.setText(mModel.get_purchase_price());
			list_view_item_value3.setText(mModel.get_sale_price());

		} else if (mModel.get_type()==1) {
			poltr1.setText(mModel.get_name());
			poltr2.setText(mModel.get_price());
		}
		else if (mModel.get_type() == 4) {
			poltr2.setText(mModel.get_namz_time());
			poltr1.setText(mModel.get_namz_name());
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Zero for an empty header list; otherwise the size of that header's child list.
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
			convertView = infalInflater.inflate(R.layout.sidebar_list_group,
					null);
		}

		// The header label field is overwritten on each call and refers only to the most recently
		// bound group view.
		lblListHeader = convertView
				.findViewById(R.id.lblListHeader);
		lblListHeader.setText(headerTitle);

		LinearLayout layoutCurrency = convertView
				.findViewById(R.id.layoutCurrency);
		
		LinearLayout layoutSarafa = convertView
				.findViewById(R.id.layoutSarafa);

		// Group 0 shows the currency header section, group 1 the sarafa one, and groups 2 and 3
		// hide both; a position above 3 leaves the recycled view's visibility unchanged.
		if (groupPosition == 0) {
			layoutCurrency.setVisibility(View.VISIBLE);
			layoutSarafa.setVisibility(View.GONE);
		} else if (groupPosition == 1) {
			layoutCurrency.setVisibility(View.GONE);
			layoutSarafa.setVisibility(View.VISIBLE);
		} else if (groupPosition == 2) {
			layoutCurrency.setVisibility(View.GONE);
			layoutSarafa.setVisibility(View.GONE);
		}else if (groupPosition == 3) {
			layoutCurrency.setVisibility(View.GONE);
			layoutSarafa.setVisibility(View.GONE);
		}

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
