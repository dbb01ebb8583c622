/*
 * Shows ModelClass items as myitem_watch rows with a title, a Picasso-loaded picture and a video
 * icon; a row is inflated only when none is recycled, and its views are looked up again on every
 * call.
 */
package welretro.tv.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import welretro.tv.R;
import welretro.tv.model.ModelClass;

public class My_Adapter2 extends ArrayAdapter<ModelClass> {
	Context context;
	List<ModelClass> ModelClasslist;
	private int type_;

    /**
     * Returns the same list reference the adapter was built with.
     */
    public List<ModelClass> getModelClasslist() {
		return ModelClasslist;
	}


	public My_Adapter2(Context context, int type, List<ModelClass> objects) {
		super(context, type, objects);
		this.context = context;
		ModelClasslist = objects;
		this.type_ = type;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// The context must be an Activity for this cast.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			convertView = inflater.inflate(R.layout.myitem_watch,
					parent, false);
		}
		ModelClass nes = ModelClasslist.get(position);


		ImageView ivProgram = convertView.findViewById(R.id.ivnews);
		ImageView videoIcon = convertView.findViewById(R.id.videoIcon);
		TextView TV_datemedia = convertView.findViewById(R.id.tv_date);
		TextView smallslugetv = convertView.findViewById(R.id.tv_sluge);
		TextView tvTitle = convertView.findViewById(R.id.tvMainNewsTitle);

		smallslugetv.setVisibility(View.GONE);
		tvTitle.setText(nes.get_title_urdu());

		
		TV_datemedia.setText("" + nes.getPubDate());
		// A video time longer than one character is appended, so time "2:15" yields "<date> Time:
		// 2:15 Hrs"; the date view is then hidden just below.
		if(nes.get_video_time()!=null) {
			if (nes.get_video_time().length() > 1) {
				TV_datemedia.setText(nes.getPubDate() + " Time: " + nes.get_video_time() + " Hrs");
			} else
				TV_datemedia.setText(nes.getPubDate());
		}else TV_datemedia.setText(nes.getPubDate());

		TV_datemedia.setVisibility(View.GONE);

		// A video URL longer than five characters shows the play icon; get_Video_url must not
		// return null here.
		if(nes.get_Video_url().length()>5)
			videoIcon.setVisibility(View.VISIBLE);
		else videoIcon.setVisibility(View.GONE);

		Picasso.with(context)
				.load("" + nes.get_bigimage())
				.error(R.drawable.lahore_noiamge)
				.config(Bitmap.Config.ARGB_4444).fit()
				.placeholder(R.drawable.lahore_noiamge)
				.into(ivProgram);
		
		ivProgram.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return convertView;
	}

}
