/*
 * Shows ModelClass program entries as myitem_watchprogram rows with a title, date and picture;
 * views are found again on each getView, and a row is inflated only when none is recycled.
 */
package welretro.tv.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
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

public class My_Adapter_Program extends ArrayAdapter<ModelClass> {
    Context context;
    List<ModelClass> ModelClasslist;
    private int type_;


    public My_Adapter_Program(Context context, int type, List<ModelClass> objects) {
        super(context, type, objects);
        this.context = context;
        ModelClasslist = objects;
        this.type_ = type;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Requires an Activity context for the inflater cast.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.myitem_watchprogram,
                    parent, false);
        }
        // The item is read straight from the constructor's list, so position must lie inside it.
        ModelClass nes = ModelClasslist.get(position);
        ImageView ivProgram = convertView.findViewById(R.id.ivnews);
        TextView TV_datemedia = convertView.findViewById(R.id.tv_date);
        TextView smallslugetv = convertView.findViewById(R.id.tv_sluge);
        TextView tvTitle = convertView.findViewById(R.id.tvMainNewsTitle);

        smallslugetv.setVisibility(View.GONE);
        tvTitle.setText(Html.fromHtml(Html.fromHtml(nes.getTitle()).toString()));
        tvTitle.setText(nes.get_title_urdu());


        // A null date shows as the text "null" because of the string concatenation.
        TV_datemedia.setText("" + nes.getPubDate());

        // A recycled row drops its previous image, and any load still pending for it.
        Picasso.with(context).cancelRequest(ivProgram);
        ivProgram.setImageDrawable(null);
        // Only URLs longer than five characters are loaded; a null or shorter one leaves the image
        // empty after the reset above, with no placeholder.
        if (nes.getimage_url() != null)
            if (nes.getimage_url().length() > 5) {
                Picasso.with(context)
                        .load("" + nes.getimage_url())
                        .error(R.drawable.lahore_noiamge)
                        .config(Bitmap.Config.ARGB_4444).fit()
                        .placeholder(R.drawable.lahore_noiamge)
                        .into(ivProgram);

            }

        // FIT_XY stretches the image to the view bounds on every row, new or recycled.
        ivProgram.setScaleType(ImageView.ScaleType.FIT_XY);
        return convertView;
    }

}
