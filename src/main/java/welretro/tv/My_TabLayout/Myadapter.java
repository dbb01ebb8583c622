/*
 * Adapts a list of ModelClass search results to rows showing a title, category text and an image,
 * and filters them by substring. Tapping a VOD or PROGRAMS row sends the item and the whole list
 * to NewsVODeatailsClass; any other row goes to SearchWebNewsDetails. The filter keeps the first
 * list it sees in orig, matches every query against it and replaces items with the result.
 * publishResults then tells the hosting SearchActivity whether anything matched.
 */
package welretro.tv.My_TabLayout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import welretro.tv.NewsVODeatailsClass;
import welretro.tv.R;
import welretro.tv.model.ModelClass;

class Myadapter extends ArrayAdapter {
	Context context;
	private List<ModelClass> items;
	LayoutInflater mInflater;

	public Myadapter(Context context, List<ModelClass> itemsArrayList) {
		// The superclass is given no data, so getCount, getItem and getView all read items
		// instead.
		super(context, 0);
		this.context = context;
		items = itemsArrayList;

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * The full unfiltered list, captured from items on the first filter pass and reused by every
	 * later pass.
	 */
	public List<ModelClass> orig;

	@Override
	public int getCount() {
		// A null list and an empty list both count as zero rows.
		if (items != null && items.size() > 0) {
			return items.size();
		} else {
			return 0;
		}
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	class ViewHolder {
		TextView tv_title1, tv_catgory;
		ImageView ivnews1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// Each row is inflated once, with its views cached in a ViewHolder tag, and is rebound on
		// every reuse.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_search, null);
			holder = new ViewHolder();

			holder.tv_title1 = convertView.findViewById(R.id.tv_title1);
			holder.tv_catgory = convertView.findViewById(R.id.tv_catgory);
			holder.ivnews1 = convertView.findViewById(R.id.ivnews1);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tv_title1.setText(items.get(position).get_title_urdu());
		// A null or empty image URL shows the fixed news drawable. Otherwise Picasso fetches the
		// image, fitted and center-cropped, showing the no-image drawable while loading and on
		// error.
		if (items.get(position).get_bigimage() != null) {
			if (items.get(position).get_bigimage().length() > 0) {

				Picasso.with(context)
						.load("" + items.get(position).get_bigimage())
						.error(R.drawable.lahore_noiamge)
						.config(Bitmap.Config.ARGB_4444)
						.fit()
						.centerCrop()
						.placeholder(R.drawable.lahore_noiamge)
						.into(holder.ivnews1);

			} else {
				holder.ivnews1.setImageDrawable(context.getResources().getDrawable(R.drawable.lahore_news_img));
			}
		} else {
			holder.ivnews1.setImageDrawable(context.getResources().getDrawable(R.drawable.lahore_news_img));
		}


		// PROGRAMS rows show the program's title in the category slot; all other rows show the
		// category title.
		if (items.get(position).getCategory().equalsIgnoreCase("PROGRAMS")) {
			holder.tv_catgory.setText(items.get(position).get_prog_name_ur_title());
		} else {
			holder.tv_catgory.setText(items.get(position).get_category_title());
		}

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (items.get(position).getCategory().equalsIgnoreCase("VOD")) {
					Intent in = new Intent(context, NewsVODeatailsClass.class);
					// VOD items send their own stored position. PROGRAMS items send the row index
					// in the current list, which may be a filtered one.
					in.putExtra("postion", items.get(position).get_myposition());
					in.putExtra("isSearch", true);

					// The whole list travels in the Intent, so at run time it must be
					// Serializable.
					in.putExtra("LIST", (Serializable) items);
					in.putExtra("VODMode", items.get(position));
					context.startActivity(in);
				} else if (items.get(position).getCategory().equalsIgnoreCase("PROGRAMS")) {
					Intent in = new Intent(context, NewsVODeatailsClass.class);
					in.putExtra("postion", position);

					in.putExtra("LIST", (Serializable) items);
					in.putExtra("VODMode", items.get(position));
					context.startActivity(in);
				} else {
					Intent in = new Intent(context, SearchWebNewsDetails.class);
					in.putExtra("user", items.get(position));
					context.startActivity(in);
				}
			}
		});
		return convertView;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
				items = (ArrayList<ModelClass>) results.values;
				// The context must be a SearchActivity; it is told on the UI thread whether any
				// match exists.
				if (items != null && items.size() > 0) {
					((SearchActivity) context).funShowData(true);
				} else {
					((SearchActivity) context).funShowData(false);
				}
				notifyDataSetChanged();
			}

			@Override
			protected Filter.FilterResults performFiltering(CharSequence constraint) {
				Filter.FilterResults results = new Filter.FilterResults();
				ArrayList<ModelClass> FilteredArrList = new ArrayList<ModelClass>();

				if (orig == null) {
					orig = items;
				}

				// A null constraint leaves results.values null, so publishResults sets items to
				// null and reports no match.
				if (constraint != null) {
					if (orig != null) {
						if (orig.size() > 0) {
							for (ModelClass g : orig) {
								// Only the fields are lowercased and the query is used as typed;
								// for example, "news" matches a title "News".
								if (g.get_title_urdu().toLowerCase().contains(constraint.toString()) || 
										g.get_prog_name_ur_title().toLowerCase().contains(constraint.toString())
										|| g.get_category_title().toLowerCase().contains(constraint.toString())							
										) {
									FilteredArrList.add(g);
								}
							}
						}
					}
					results.values = FilteredArrList;
				}
				// This runs on the filter's worker thread, so the views are left to publishResults.
				return results;
			}

		};

	}
}
