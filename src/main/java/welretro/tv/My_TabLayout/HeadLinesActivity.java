/*
 * Plays headline videos in a WebView, chosen through two linked spinners for date and time.
 * onCreate binds the views, starts MyGSon_HeadLines loading and requests a banner ad.
 * funSetAdopter fills the date spinner from the shared My_Constant.mListButtain and wires both
 * spinners, so it only has data to show once that list is filled. Picking a date refills the time
 * spinner and plays that date's first video. Picking a time plays its link, and a null link opens
 * MyActivity on the live-news path instead.
 */
package welretro.tv.My_TabLayout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import welretro.tv.GsonLoaderClass.MyGSon_HeadLines;
import welretro.tv.MyActivity;
import welretro.tv.R;
import welretro.tv.model.My_Constant;

public class HeadLinesActivity extends Activity implements
		View.OnClickListener {
    WebView browser;
    Spinner spinnerDate,spinnerTime;
	/**
	 * The outer index picks an entry of mListButtain and the inner index picks an item of that
	 * entry's own list; every load checks both against the current sizes first.
	 */
	int  datePosition=0,timePosition=0;
	ProgressDialog prDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.headlinesactivity);
        funLoadIds();
		MyGSon_HeadLines obj = new MyGSon_HeadLines(HeadLinesActivity.this, 0);
		obj.fun_Data("");
		funAd();
	}
	void funAd(){
		// The ad SDK is initialized with the app-id string resource before the banner request is
		// built and loaded.
		MobileAds.initialize(this,
				getString(R.string.appid));
		AdView mAdView = findViewById(R.id.adView2);

		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);
	}
	/** load views **/
	void funLoadIds(){
		browser = findViewById(R.id.webview);
		spinnerDate = findViewById(R.id.spinnerDate);
		spinnerTime = findViewById(R.id.spinnerTime);
		findViewById(R.id.watchlive).setOnClickListener(this);
	}
	/**
	 * Looks both spinners up again from the layout instead of relying on the fields funLoadIds
	 * set.
	 */
	public void funSetAdopter() {
		spinnerDate = findViewById(R.id.spinnerDate);
		spinnerTime = findViewById(R.id.spinnerTime);
		// With an empty list the date spinner keeps its old adapter, but both listeners below are
		// still attached.
		if (My_Constant.mListButtain.size() > 0) {
			String[] items = new String[My_Constant.mListButtain.size()];
			for (int i = 0; i < My_Constant.mListButtain.size(); i++) {
				// Concatenating with "" turns a null name into the text "null" rather than passing
				// null to the adapter.
				items[i] = My_Constant.mListButtain.get(i).get_name()+ "";
			}
			ArrayAdapter<String> adapter = new ArrayAdapter(
					HeadLinesActivity.this,
					android.R.layout.simple_spinner_item, items);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinnerDate.setAdapter(adapter);
		}
		spinnerDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int position, long arg3) {
				if (My_Constant.mListButtain.size() > 0) {
					// A new date resets the time to 0; for example, picking date 2 plays item 0 of
					// mListButtain.get(2)'s inner list.
					datePosition = position;
					timePosition=0;
					String[] items = new String[My_Constant.mListButtain
							.get(position).get_mListButtain().size()];
					for (int i = 0; i <My_Constant.mListButtain.get(position).get_mListButtain().size(); i++) {
						items[i] = My_Constant.mListButtain.get(position).get_mListButtain().get(i).get_video_time() + "";
					}
					ArrayAdapter<String> adapter = new ArrayAdapter(
							HeadLinesActivity.this,
							android.R.layout.simple_spinner_item, items);
					adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					// The time spinner now lists only the chosen date's video times.
					spinnerTime.setAdapter(adapter);


					// When the chosen date has no times, the size check fails and nothing is
					// loaded.
					if (My_Constant.mListButtain.size() >datePosition&&
							My_Constant.mListButtain
									.get(datePosition).get_mListButtain
											().size()>timePosition) {
						funLoadWEbPlayer(My_Constant.mListButtain
								.get(datePosition).get_mListButtain
										().get(timePosition).get_video_link());
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				// With no date selected, playback falls back to the first date and its first time,
				// if both exist.
				datePosition=0;
				timePosition=0;
				if (My_Constant.mListButtain.size() >datePosition&&
						My_Constant.mListButtain
								.get(datePosition).get_mListButtain
										().size()>timePosition) {
					funLoadWEbPlayer(My_Constant.mListButtain
							.get(datePosition).get_mListButtain
									().get(timePosition).get_video_link());
				}
			}

		});
		spinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int position, long arg3) {
				// Only the time index changes; the date index stays at the last date picked.
				timePosition=position;
				if (My_Constant.mListButtain.size() >datePosition&&
						My_Constant.mListButtain
								.get(datePosition).get_mListButtain
										().size()>timePosition) {
					funLoadWEbPlayer(My_Constant.mListButtain
							.get(datePosition).get_mListButtain
									().get(timePosition).get_video_link());
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				timePosition=0;
				if (My_Constant.mListButtain.size() >datePosition&&
						My_Constant.mListButtain
								.get(datePosition).get_mListButtain
										().size()>timePosition) {
					funLoadWEbPlayer(My_Constant.mListButtain
							.get(datePosition).get_mListButtain
									().get(timePosition).get_video_link());
				}
			}

		});
	}
	/**
	 * A non-null link loads in this WebView with JavaScript, DOM storage, file access and
	 * wide-viewport layout enabled. A null link hands over to MyActivity with the large live-news
	 * path.
	 */
	void funLoadWEbPlayer(String url){

		if(url!=null) {
			browser = findViewById(R.id.webview);
			WebSettings settings = browser.getSettings();
			settings.setJavaScriptEnabled(true);
			settings.setJavaScriptCanOpenWindowsAutomatically(true);
			settings.setPluginState(WebSettings.PluginState.ON);
			// Without a gesture requirement, media on the page may start playing as soon as it
			// loads.
			settings.setMediaPlaybackRequiresUserGesture(false);
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			settings.setDomStorageEnabled(true);
			settings.setAllowFileAccess(true);
			settings.setLoadWithOverviewMode(true);
			settings.setUseWideViewPort(true);
			// Each load sets a fresh client; the progress dialog is the activity's, so a new
			// client's page start still dismisses the one an earlier client showed.
			browser.setWebViewClient(new CustomWebViewClient());
			browser.loadUrl(url);
		}else{
			Intent intent = new Intent(getApplicationContext(),
					MyActivity.class);
			intent.putExtra("path", My_Constant.LIVENEWS_LARGE);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		// The watchlive button just finishes this screen, returning to whatever started it.
		if (v.getId() == R.id.watchlive) {
			finish();
		}
	}

	/**
	 * Shows a cancelable progress dialog per page start, in place of any earlier one, and dismisses
	 * it on finish.
	 */
	private class CustomWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			if (prDialog != null) prDialog.dismiss();
			prDialog = ProgressDialog.show(HeadLinesActivity.this, null,
					"Loading, please wait...");
			// The dialog is cancelable, so the user can close it while the page keeps loading
			// behind it.
			prDialog.setCancelable(true);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (prDialog != null) {
				// If dismiss throws, cancel is tried on the same dialog instead.
				try {
					prDialog.dismiss();
				} catch (Exception e) {
					prDialog.cancel();
				}
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// Links followed inside the page load in this same WebView; returning true stops the
			// system from also handling the URL.
			view.loadUrl(url);
			return true;
		}
	}

}
