/*
 * Displays one news item's web page in an embedded WebView. onCreate takes the ModelClass passed
 * as the "user" extra and replaces the default url with the item's web view path, unless its
 * category is VOD or PROGRAMS. It then configures and loads the browser. A nested WebViewClient
 * shows a cancelable progress dialog while each page loads and keeps every link inside the same
 * view. The textView1 view closes the screen.
 */
package welretro.tv.My_TabLayout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import welretro.tv.R;
import welretro.tv.model.ModelClass;

public class SearchWebNewsDetails extends Activity {


    WebView browser;

    ModelClass modelClass;
    String url = "https://newsportal.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchdetails);

        if (getIntent().getExtras() != null) {
            modelClass = (ModelClass) getIntent().getSerializableExtra("user");


        }

        // LahoreEkNazarmain sends only a link, under "url". The category comparison ignores case, so
        // "vod" or "Programs" also keep the default url.
        if (modelClass == null)
            url = getIntent().getStringExtra("url");
        else if (!modelClass.getCategory().equalsIgnoreCase("VOD") && !modelClass.getCategory().equalsIgnoreCase("PROGRAMS"))
            url = modelClass.get_web_view_path();

        funLoadWEbView();


        findViewById(R.id.textView1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                finish();


            }
        });

    }


    void funLoadWEbView() {


        browser = findViewById(R.id.my_browser);

        WebSettings settings = browser.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setDomStorageEnabled(true);
        settings.setTextSize(WebSettings.TextSize.LARGER);

        settings.setAllowFileAccess(true);
        // Adds 120 to the current percentage; for example, a zoom of 100 becomes 220.
        settings.setTextZoom(settings.getTextZoom() + 120);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        browser.setWebViewClient(new CustomWebViewClient());
        // A scale of 0 leaves the initial zoom to the WebView default, which works together with
        // the overview and wide viewport settings above.
        browser.setInitialScale(0);
        browser.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        browser.setScrollbarFadingEnabled(false);
        browser.setVerticalScrollBarEnabled(false);
        browser.loadUrl(url);


    }


    private class CustomWebViewClient extends WebViewClient {

        /**
         * Holds the dialog shown by the latest onPageStarted so onPageFinished can close it. Each
         * new page start dismisses the earlier dialog before replacing the reference.
         */
        ProgressDialog prDialog;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Any failure to show the dialog is ignored and leaves prDialog unchanged, and the
            // page still loads.
            try {
                if (prDialog != null) prDialog.dismiss();
                prDialog = ProgressDialog.show(SearchWebNewsDetails.this, null, "Loading, please wait...");
                prDialog.setCancelable(true);
            } catch (Exception e) {
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (prDialog != null) {
                try {
                    prDialog.dismiss();
                } catch (Exception e) {
                    // Falls back to cancel if dismiss throws.
                    prDialog.cancel();
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // keep all navigation inside this WebView
            view.loadUrl(url);
            // Returning true tells the WebView the navigation was handled here, because the url
            // was already loaded into the same view.
            return true;
        }

    }
}
