package welretro.tv.NewDesign;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import welretro.tv.WebViewPlayerRelated;

/**
 * Plays the video at the "url" extra full screen in the related page player, with its share and
 * back.
 */
public class WebViewPlayerPrograms extends WebViewPlayerRelated {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The related page player reads its address from "myURL".
		getIntent().putExtra("myURL", getIntent().getStringExtra("url"));
		super.onCreate(savedInstanceState);
	}
}
