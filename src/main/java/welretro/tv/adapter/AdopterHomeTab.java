package welretro.tv.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.List;

import welretro.tv.NewsDeatailsClass;
import welretro.tv.NewsVODeatailsClass;
import welretro.tv.model.ModelClass;

/**
 * List adapter of the category tabs and the latest programs: rows as in AdopterRelatedNews, and a
 * tapped row opens its detail screen. A VOD or PROGRAMS list (type 1) opens the video details,
 * any other list the news details.
 */
public class AdopterHomeTab extends AdopterRelatedNews {
	List<ModelClass> listStorage;
	int type;

	/**
	 * The indxtype argument is accepted but never stored or read.
	 */
	public AdopterHomeTab(Context context, List<ModelClass> customizedListView, int type, int indxtype) {
		super(context, customizedListView, -1);
		this.listStorage = customizedListView;
		this.type = type;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		convertView = super.getView(position, convertView, parent);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent;
				if (type == 1) {
					intent = new Intent(context, NewsVODeatailsClass.class);
					intent.putExtra("VODMode", listStorage.get(position));
				} else {
					intent = new Intent(context, NewsDeatailsClass.class);
				}
				intent.putExtra("postion", position);
				intent.putExtra("LIST", (Serializable) listStorage);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
}
