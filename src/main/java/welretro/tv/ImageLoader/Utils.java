/*
 * Holds three helpers. A static method copies one stream into another. Two instance methods need a
 * Context: one checks whether any network is connected, using the Context given to the
 * constructor, and the other shows a one-button alert, using the Context passed to it.
 */
package welretro.tv.ImageLoader;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
	private  Context context;

	public Utils(Context context) {
		this.context = context;
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1. Any exception ends the copy quietly, so a
	 * partial copy is not reported, and neither stream is closed here.
	 */
	public static void CopyStream(InputStream is, OutputStream os) {
		final int buffer_size = 1024;
		try {
			byte[] bytes = new byte[buffer_size];
			for (;;) {
				int count = is.read(bytes, 0, buffer_size);
				if (count == -1)
					break;
				os.write(bytes, 0, count);
			}
		} catch (Exception ex) {
		}
	}
	/**
	 * Returns true as soon as any entry from getAllNetworkInfo is CONNECTED. Returns false when
	 * the service or the array is null, or when no entry is connected.
	 */
	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
		}
		return false;
	}

	public void showAlertDialog(Context context, String title, String message,
			Boolean status) {

		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);


			// Setting OK Button
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				// The listener is empty, so pressing OK only closes the dialog through
				// AlertDialog's default button handling.
				public void onClick(DialogInterface dialog, int which) {
				}
			});

		alertDialog.show();
	}

}
