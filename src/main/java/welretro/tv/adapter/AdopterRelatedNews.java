/*
 * Binds a list of ModelClass news items to item_related_news rows. getView reuses a recycled row
 * through a ViewHolder stored as its view tag. It then fills the title, the publication date with
 * an optional video time, and a picture loaded by Picasso or a local drawable. Positions index
 * straight into the list given to the constructor.
 */
package welretro.tv.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import welretro.tv.R;
import welretro.tv.model.ModelClass;

public class AdopterRelatedNews extends BaseAdapter {

	private LayoutInflater lInflater;
	Context context;
	private List<ModelClass> listStorage;
	/**
	 * Compared with each row position in getView; the constructor leaves it at 0.
	 */
	int playingindex = 0;

	public AdopterRelatedNews(Context context,
			List<ModelClass> customizedListView, int indxtype) {
		this.context = context;
		// The inflater is looked up once here and reused for every row.
		lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listStorage = customizedListView;
	}

	@Override
	public int getCount() {
		return listStorage.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself as an Integer, not the ModelClass at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// With no row to recycle, one is inflated and its four views are found once and kept in a
		// ViewHolder tag, so later recycles skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = lInflater.inflate(R.layout.item_related_news, parent, false);

			holder.tv_date1 = convertView.findViewById(R.id.tv_date);
			holder.tv_title1 = convertView.findViewById(R.id.tv_title1);
			holder.tvdot = convertView.findViewById(R.id.tvdot);
			holder.ivnews1 = convertView.findViewById(R.id.ivnews1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// the dot is hidden in every state
		if (playingindex == -1) {
			holder.tvdot.setVisibility(View.GONE);
		} else if (playingindex == position) {
			holder.tvdot.setVisibility(View.GONE);
		} else {
			holder.tvdot.setVisibility(View.GONE);
		}


		// Concatenating with an empty string turns a null title into the text "null" instead of
		// throwing.
		holder.tv_title1.setText("" + listStorage.get(position).get_title_urdu());

		holder.tv_date1.setText("" + listStorage.get(position).getPubDate());

		// Null or empty image URLs fall back to a local drawable. Any load still pending for the
		// recycled row is cancelled first, or it would overwrite the row with the old picture.
		Picasso.with(context).cancelRequest(holder.ivnews1);
		if (listStorage.get(position).get_bigimage() != null) {
			if (listStorage.get(position).get_bigimage().length() > 0) {
				Picasso.with(context)
						.load("" + listStorage.get(position).get_bigimage())
						.error(R.drawable.lahore_noiamge)
						.config(Bitmap.Config.ARGB_4444).fit()
						.placeholder(R.drawable.lahore_noiamge)
						.into(holder.ivnews1);
			} else
				holder.ivnews1.setImageDrawable(context.getResources().getDrawable(R.drawable.lahore_news_img));

		} else {
			holder.ivnews1.setImageDrawable(context.getResources().getDrawable(R.drawable.lahore_news_img));

		}

		// The date text is set again here: a video time longer than one character is appended, so
		// a pubDate of "Today" with time "1:30" gives "Today Time: 1:30 Hrs", while a null or
		// one-character time leaves just the date.
		if (listStorage.get(position).get_video_time() != null) {
			if (listStorage.get(position).get_video_time().length() > 1) {
				holder.tv_date1.setText(listStorage.get(position).getPubDate() + " Time: " + listStorage.get(position).get_video_time() + " Hrs");
			} else holder.tv_date1.setText(listStorage.get(position).getPubDate());
		} else holder.tv_date1.setText(listStorage.get(position).getPubDate());

		return convertView;
	}


	class ViewHolder {
		TextView tv_date1;
		TextView tv_title1;
		ImageView ivnews1;
		TextView tvdot;
	}
}
