/*
 * Supplies one item_sarafa_adopter row per SarfaModel without filling any of its views.
 */
package welretro.tv.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import welretro.tv.ImageLoader.ImageLoaderOlder;
import welretro.tv.R;
import welretro.tv.model.SarfaModel;

/**
 * Array adapter for SarfaModel rows; every row gets the same layout, whatever its type.
 */
public class AdopterSarafa extends ArrayAdapter<SarfaModel> {
	Context context;
	List<SarfaModel> SarfaModellist;
	private int type_;
	ImageLoaderOlder imageLoading;

	/**
	 * The type argument goes to ArrayAdapter as its resource id and also into type_; the
	 * superclass takes its row count from the list.
	 */
	public AdopterSarafa(Context context, int type, List<SarfaModel> objects) {

		super(context, type, objects);
		this.context = context;
		SarfaModellist = objects;
		this.type_ = type;
		imageLoading = new ImageLoaderOlder(context, "ChannelApp/Images");
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The context must be an Activity, since this cast throws ClassCastException
			// otherwise.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			convertView = inflater.inflate(R.layout.item_sarafa_adopter,
					parent, false);
		}

		return convertView;

	}

}
