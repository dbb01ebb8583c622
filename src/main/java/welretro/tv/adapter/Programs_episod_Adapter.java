/*
 * Lists program episodes as programpartactivity rows with a title, a date, an episode number and a
 * Picasso image. The last row also shows a "more" link whose click opens a URL through an
 * ACTION_VIEW intent. The lastindex field is recomputed on every getView and read again when the
 * link is clicked.
 */
package welretro.tv.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import welretro.tv.ImageLoader.ImageLoaderOlder;
import welretro.tv.R;
import welretro.tv.model.ModelClass;

public class Programs_episod_Adapter extends ArrayAdapter<ModelClass> {
	int lastindex = 0;
	Context context;
	List<ModelClass> bulletinlist;
	private int layoutResourceId;
	ImageLoaderOlder imageLoading;

	public Programs_episod_Adapter(Context context, int layoutResourceId,
			List<ModelClass> objects) {
		super(context, layoutResourceId, objects);
		this.context = context;
		bulletinlist = objects;
		this.layoutResourceId = layoutResourceId;
		imageLoading = new ImageLoaderOlder(context, "ChannelApp/Images ");
	}

	public View getView(final int position, View row, ViewGroup parent) {

		if (row == null) {
			// Requires an Activity context; a row is inflated only when none is recycled.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(R.layout.programpartactivity, parent, false);
		}
		ModelClass item = bulletinlist.get(position);

		ImageView myimage = row.findViewById(R.id.imageView1);
		TextView mytv_more = row.findViewById(R.id.tv_more);

		TextView mytv_title = row.findViewById(R.id.tv_title);
		TextView mytv_date = row.findViewById(R.id.tv_date);
		TextView mytv_epicode = row.findViewById(R.id.tv_epicode);

		mytv_title.setText("" + item.getTitle());
		mytv_date.setText("" + item.getPubDate());
		// An episode value of 7 gives "Episode 7".
		mytv_epicode.setText("Episode " + item.get_epsoide());

		// A recycled row drops its previous item's picture, and any load still pending for it.
		Picasso.with(context).cancelRequest(myimage);
		myimage.setImageDrawable(null);
		// A null or empty image URL leaves the image cleared, with no placeholder.
		if (item.get_bigimage() != null) {

			if (item.get_bigimage().length() > 0)
				Picasso.with(context).load("" + item.get_bigimage())
						.error(R.drawable.lahore_noiamge)
						.config(Bitmap.Config.ARGB_4444).fit()
						.placeholder(R.drawable.lahore_noiamge).into(myimage);
		}

		// the "more" link is shown only on the last row
		lastindex = bulletinlist.size() - 1;
		// With a five-item list lastindex is 4, so only position 4 shows the link.
		if (position == lastindex) {
			mytv_more.setVisibility(View.VISIBLE);
		} else {
			mytv_more.setVisibility(View.GONE);
		}

		// A new listener replaces the old one on each bind; it reads lastindex at click time, so
		// it always opens the last item's prog_url.
		mytv_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// A null or empty URL opens the fallback address.
				String selectedFileURL = bulletinlist.get(lastindex).get_prog_url();
				Log.i("myJSS",""+selectedFileURL);

				if (selectedFileURL != null && selectedFileURL.length() > 0) {

					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("" + selectedFileURL));
					context.startActivity(intent);
				}else{

					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://channel-site.example/"));
					context.startActivity(intent);
				}

			}
		});

		return row;

	}

}
