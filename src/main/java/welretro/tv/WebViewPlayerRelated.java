/*
 * Opens a single related link, passed in the "myURL" extra, in a WebView with the same settings as
 * the main player except that zoom controls are off. onCreate loads it only when a connection is
 * found and otherwise closes with a toast. Share sends the URL that was opened, and "watch live"
 * simply closes the screen.
 */
package welretro.tv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import welretro.tv.model.ConnectionDetector;

public class WebViewPlayerRelated extends Activity {
	WebView my_browser ;
	WebSettings settings;
	String url="https://www.youtube.com/embed/J5_xqDgktT0";
	ConnectionDetector conection_detecter;

	String _strShare="https://news.example/";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webplayerrelated);
		my_browser=this.findViewById(R.id.my_browser); 	
		settings=my_browser.getSettings();
		// Adds 120 to the current zoom percentage, e.g. 100 becomes 220.
		settings.setTextZoom(settings.getTextZoom() +120);
		conection_detecter=new ConnectionDetector(getApplicationContext());
		Bundle e = this.getIntent().getExtras();
		if (e != null) {
			url = e.getString("myURL","about:blank");
			// This value is replaced by the opened URL whenever share is tapped.
			_strShare = e.getString("_strShare","https://news.example/");
		}
		try{
			if(conection_detecter.isConnectingToInternet()){
				funShowwebSetting(url);
			}else{
				Toast.makeText(this.getApplicationContext(), "No Internet Connection ",Toast.LENGTH_SHORT).show();
				// Closes when offline, and also when the check or load throws.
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
				finish();
			}
		});
	}

	void funSahre(){
		// Uses the URL from the intent, not the page reached by later navigation, since
		// shouldOverrideUrlLoading never updates this field.
		_strShare=url;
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
		settings.setBuiltInZoomControls(false);
		settings.setDisplayZoomControls(false);
		my_browser.getSettings().setSupportMultipleWindows(true);
		my_browser.setWebViewClient(new CustomWebViewClient());  
		my_browser.setInitialScale(0);
		my_browser.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		my_browser.setScrollbarFadingEnabled(false);
		my_browser.setVerticalScrollBarEnabled(false);

		my_browser.loadUrl(url);
	}

	private class CustomWebViewClient extends WebViewClient {
		ProgressDialog prDialog;   

		public void onPageStarted(WebView view, String url, Bitmap favicon) { 
			super.onPageStarted(view, url, favicon);  
			try{
				// Each page start, including a redirect, replaces the stored dialog after dismissing
				// the earlier one, and the last one is dismissed when the page finishes.
				if (prDialog != null) prDialog.dismiss();
				prDialog = ProgressDialog.show(WebViewPlayerRelated.this, null, "Loading, please wait...");
				prDialog.setCancelable(true);
			}catch(Exception e){ }
		}

		/**
		 * Dismisses the newest dialog; if dismiss throws, cancel is tried instead.
		 */
		public void onPageFinished(WebView view, String url) {  
			super.onPageFinished(view, url);
			if(prDialog != null){
				try{ prDialog.dismiss(); }
				catch(Exception e){prDialog.cancel();}
			}
		} 

		/**
		 * Keeps every followed link inside this WebView; returning true marks the load as handled
		 * here.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {  
			view.loadUrl(url);
			return true;  
		} 
	}   
}
