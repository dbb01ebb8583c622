/*
 * Lists Main_Points entries as side menu rows showing each entry's Urdu name on alternating
 * backgrounds, keeping the two row views in a ViewHolder tag so recycled rows skip findViewById.
 */
package welretro.tv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import welretro.tv.R;
import welretro.tv.model.Main_Points;

public class SideMenuAdopter extends BaseAdapter {

	private LayoutInflater lInflater;
	Context context;
	private List<Main_Points> listStorage;

	public SideMenuAdopter(Context context,
			List<Main_Points> customizedListView) {
		this.context = context;
		lInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listStorage = customizedListView;

	}

	@Override
	public int getCount() {
		return listStorage.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the Main_Points entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// New rows are inflated with the parent's layout params but not attached; the list
			// attaches them itself.
			convertView = lInflater.inflate(R.layout.itemsidebarmenu, parent, false);
			holder.tv_title1 = convertView.findViewById(R.id.tv_title1);
			holder.mylaout = convertView.findViewById(R.id.mylaout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}



		holder.tv_title1.setText("" + listStorage.get(position).Get_name_urdu());
		// alternate row colours
		if(position%2==0)
		holder.mylaout.setBackgroundColor(Color.parseColor("#ffffff"));
		else
			holder.mylaout.setBackgroundColor(Color.parseColor("#9FF0F0F0"));



		return convertView;
	}


	class ViewHolder {
		LinearLayout mylaout;
		TextView tv_title1;
	}
}
