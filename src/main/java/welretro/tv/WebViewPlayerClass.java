/*
 * Shows one news video or page in a WebView and lists the related items of a chosen category below
 * it. onCreate reads the intent extras, picks the category list with fun_DataList, then loads the
 * page only when a connection is found. The CustomWebViewClient fills and sizes the related list
 * each time a page finishes loading. Share, "watch live" and Back share the selected list position
 * and the interstitial ad, which is loaded once at creation and shown only if it has already
 * loaded.
 */
package welretro.tv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import welretro.tv.adapter.AdopterRelatedNews;
import welretro.tv.model.ConnectionDetector;
import welretro.tv.model.ModelClass;
import welretro.tv.model.My_Constant;

public class WebViewPlayerClass extends Activity {
	WebView my_browser ;
	WebSettings settings;
	String url="https://www.youtube.com/embed/J5_xqDgktT0";
	ConnectionDetector conection_detecter;
	ScrollView mScrolView;
	TextView textView1;
	RelativeLayout relativeLayouttop;
	ListView mylistview;
	InterstitialAd mInterstitialAd;
	int ids=1,current_news_position=1;
	/**
	 * Holds either a fresh empty list or a reference to one of the shared My_Constant category
	 * lists, as set by fun_DataList.
	 */
	List<ModelClass> NewsListRecive=new ArrayList<ModelClass>();
	String _strShare="https://news.example/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webplayer);	
		textView1=findViewById(R.id.textView1);
		mylistview=findViewById(R.id.mylistview);
		relativeLayouttop=findViewById(R.id.relativeLayouttop);

		mScrolView=this.findViewById(R.id.mScrolView);
		my_browser=this.findViewById(R.id.my_browser); 	
		settings=my_browser.getSettings();
		// Adds 120 to the current zoom percentage, so the usual default of 100 becomes 220.
		settings.setTextZoom(settings.getTextZoom() +120);
		conection_detecter=new ConnectionDetector(getApplicationContext());
		Bundle e = this.getIntent().getExtras();
		if (e != null) {
			// The "postion" key is read as it is spelled here, with 0 when absent.
			url = e.getString("url","about:blank");
			ids = e.getInt("ids", 1);
			current_news_position =e.getInt("postion",0);
		}

		// Runs before the page load so NewsListRecive is set by the time onPageFinished builds the
		// adapter from it.
		fun_DataList(ids);

		try{
			if(conection_detecter.isConnectingToInternet()){
				funShowwebSetting(url);
			}else{
				Toast.makeText(this.getApplicationContext(), "No Internet Connection ",Toast.LENGTH_SHORT).show();
				this.finish();
			}
		}catch(Exception e1){this.finish();}

		findViewById(R.id.shareicon).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				funSahre();
			}
		});

		findViewById(R.id.watchlive).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showInterstitial();
				finish();
			}
		});

		MobileAds.initialize(this,getString(R.string.appid));

		AdView mAdView = findViewById(R.id.adView2);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		AdView mAdView1 = findViewById(R.id.adViewbtm);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		mAdView1.loadAd(adRequest1);

		funInersitialAd();
	}


	/**
	 * Lposition is 1-based: with Lposition 3 and five main entries the title comes from index 2,
	 * and with fewer than three it falls back to a fixed title.
	 */
	void fun_DataList(int Lposition){
		Log.e("WError","Lposition : "+Lposition);
			if(My_Constant.LoasdingList_main.size()>=Lposition){
				textView1.setText(My_Constant.LoasdingList_main.get(Lposition-1).Get_name_urdu());
			}else {
				textView1.setText("خبریں");
			}

		// Empties whatever list is currently held; for a Lposition outside 1 to 11 no case
		// matches, so the related list stays this emptied list and shows no rows.
		NewsListRecive.clear();
		switch(Lposition){
			case 11: NewsListRecive= My_Constant.Loasding_List_11;break;
			case 10: NewsListRecive= My_Constant.Loasding_List_10;break;
			case 9: NewsListRecive= My_Constant.Loasding_List_9;break;
			case 8: NewsListRecive= My_Constant.Loasding_List_8;break;
			case 7: NewsListRecive= My_Constant.Loasding_List_7;break;
			case 6: NewsListRecive= My_Constant.Loasding_List_6;break;
			case 5: NewsListRecive= My_Constant.Loasding_List_5;break;
			case 4: NewsListRecive= My_Constant.Loasding_List_4;break;
			case 3: NewsListRecive= My_Constant.Loasding_List_3;break;
			case 2: NewsListRecive= My_Constant.Loasding_List_2;break;
			case 1: NewsListRecive= My_Constant.Loasding_List_1;
				break;
		}

		// A tapped row opens WebViewPlayerRelated, which reads the "myURL" and "_strShare" extras
		// set here.
		mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {  
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
				Intent intent = new Intent(getApplicationContext(),WebViewPlayerRelated.class);
				intent.putExtra("myURL", NewsListRecive.get(position).get_web_view_path());
				intent.putExtra("_strShare", NewsListRecive.get(position).get_share_url());
				startActivity(intent);
			}
		});
	}

	void funSahre(){
		// Uses the selected item's link only when the index exists, e.g. position 2 needs at least
		// three items; otherwise the last _strShare value is sent.
		if(NewsListRecive!=null && NewsListRecive.size()>current_news_position)
			_strShare =""+NewsListRecive.get(current_news_position).getLinkurl();

		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_TEXT,_strShare);
		shareIntent.setType("text/plain");
		startActivity(shareIntent);	
	}

	void funShowwebSetting(String url) {
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setMediaPlaybackRequiresUserGesture(false);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


		settings.setDomStorageEnabled(true);
		settings.setAllowFileAccess(true);

		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);

		settings.setBuiltInZoomControls(true);
		settings.setDisplayZoomControls(true);

		my_browser.getSettings().setSupportMultipleWindows(true);

		my_browser.setWebViewClient(new CustomWebViewClient());  

		my_browser.setInitialScale(0);
		my_browser.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		my_browser.setScrollbarFadingEnabled(false);
		my_browser.setVerticalScrollBarEnabled(false);

		// Called only after every setting and the client are in place, so the first load already
		// uses them.
		my_browser.loadUrl(url);
	}


	private class CustomWebViewClient extends WebViewClient {
		ProgressDialog prDialog;   

		public void onPageStarted(WebView view, String url, Bitmap favicon) { 
			super.onPageStarted(view, url, favicon);  
			try{
				// A redirect or an inner navigation starts a new dialog, so the earlier one is
				// dismissed first and onPageFinished dismisses the newest.
				if (prDialog != null) prDialog.dismiss();
				prDialog = ProgressDialog.show(WebViewPlayerClass.this, null, "Loading, please wait...");
				prDialog.setCancelable(true);
			}catch(Exception e){ }
		}

		public void onPageFinished(WebView view, String url) {  
			super.onPageFinished(view, url);

			// Each finished page, including redirects, rebuilds the adapter and resizes the list
			// from NewsListRecive.
			AdopterRelatedNews adopter=new AdopterRelatedNews(WebViewPlayerClass.this,NewsListRecive, -1);
			mylistview.setAdapter(adopter);
			setListViewHeightBasedOnChildren(mylistview);

			// Posted so the scroll runs after the pending layout from the height change, leaving
			// the view at the top.
			mScrolView.post(new Runnable() {
				public void run() {
					mScrolView.fullScroll(ScrollView.FOCUS_UP);
				}
			});

			if(prDialog != null){
				try{ prDialog.dismiss(); }
				catch(Exception e){prDialog.cancel();}
			}
		} 

		/**
		 * Returning true after loading the link here keeps each navigation inside this WebView
		 * instead of passing it to another app.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {  
			view.loadUrl(url);
			return true;  
		} 
	}   

	/**
	 * Gives the list a fixed height equal to all its rows so it shows every row without scrolling
	 * itself. Example: three rows of 100 px, padding 10 and 10, divider 2 gives 20 + 300 + 2 × 2 =
	 * 324.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}
		int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();
		int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
		View view = null;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			view = listAdapter.getView(i, null, listView); 
			if (view != null) {
				// A row built with a null parent may have no layout params, so some are set before
				// measuring.
				view.setLayoutParams(new RelativeLayout.LayoutParams(ListView.LayoutParams.WRAP_CONTENT,ListView.LayoutParams.WRAP_CONTENT));
				view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
				totalHeight +=  view.getMeasuredHeight();
			}
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit only between rows, hence count minus one.
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();
	}	

	/**
	 * Starts loading once at creation so the ad can be ready by the time the user leaves the
	 * screen.
	 */
	void funInersitialAd(){
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		// Prepare an Interstitial Ad Listener
		mInterstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {	}
		});
	}


	private void showInterstitial() {
		showInterstitial(mInterstitialAd);
	}

	/**
	 * Shows the ad only when it has finished loading; otherwise it just logs, and callers still
	 * finish the activity.
	 */
	static void showInterstitial(InterstitialAd mInterstitialAd) {
		if(mInterstitialAd !=null){
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}else{
				Log.i("Edd", "not load");
			}
		}else{
			Log.i("Edd", "Null");
		}
	}

	@Override
	public void onBackPressed() {
		// Shows the ad, if ready, before the activity finishes, so leaving this way does not wait
		// for the ad.
		showInterstitial();
		finish();

		super.onBackPressed();
	}
}
