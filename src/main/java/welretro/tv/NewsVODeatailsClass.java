/*
 * Plays one VOD or program video in a WebView and lists related items beneath it, starting from a
 * list and an item passed in the launching Intent. onCreate reads the extras and checks the
 * connection. It then fills the header texts through fun_DataList, wires the share, back and
 * expand buttons, loads ads, and loads the starting video through funShowwebSetting. The category
 * of the starting item sets isVod_prog_News. That mode decides whether a video is wrapped in an
 * iframe, what a list tap shows, and whether CustomWebViewClient.onPageFinished rebuilds the list
 * after each load. For programs, the list and first video come from funSetAdopterforPrograms,
 * which replaces NewsListRecive.
 */
package welretro.tv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import welretro.tv.GsonLoaderClass.MyGSon_ProgramHome;
import welretro.tv.NewDesign.WebViewPlayerPrograms;
import welretro.tv.adapter.AdopterRelatedNews;
import welretro.tv.model.ConnectionDetector;
import welretro.tv.model.ModelClass;
import welretro.tv.model.My_Constant;

public class NewsVODeatailsClass extends Activity {

    WebView my_browser;
    String url = "https://www.youtube.com/embed/J5_xqDgktT0";
    WebSettings settings;

    TextView tv_title, textView1, tv_more, tv_datetime;
    ListView mylistview;
    AdopterRelatedNews adopterRelatedNews;
    InterstitialAd mInterstitialAd;
    RelativeLayout relativeLayouttop;
    ModelClass VODMode;
    /**
     * Overwritten from the "postion" extra, and Bundle.getInt gives 0 when that key is missing.
     */
    int current_news_position = 1;
    private static final String TAG = "NewsVODDetails";
    ConnectionDetector conection_detecter;
    /**
     * When opened from search this is a copy of the shared My_Constant.Loasding_List_all_VOD list,
     * so clearing it in funSetAdopterforPrograms leaves that shared list as it is.
     */
    List<ModelClass> NewsListRecive = new ArrayList<>();
    /**
     * Share text used while VODMode is null; otherwise funSahre replaces it with the item's link.
     */
    String _strShare = "https://channel.example/";
    boolean isSearch = false;

    // 1 = VOD, 2 = programs, 0 = anything else
    int isVod_prog_News = 0;
    /**
     * Last raw URL given to funShowwebSetting, before any iframe wrapping; the expand button
     * passes it to the full-screen player.
     */
    String WorkURL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webplayervod);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isSearch = extras.getBoolean("isSearch");
            // A search launch copies the shared list, while any other launch deserializes the list
            // sent under "LIST".
            if (isSearch)
                NewsListRecive = new ArrayList<>(My_Constant.Loasding_List_all_VOD);
            else
                NewsListRecive = (List<ModelClass>) extras.getSerializable("LIST");
            // The item opened first; its category sets the display mode in fun_DataList.
            VODMode = (ModelClass) extras.getSerializable("VODMode");
            current_news_position = extras.getInt("postion");
        }
        Log.i(TAG, "onCreate: here i am");

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Vod/Programs Details");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);


        textView1 = findViewById(R.id.textView1);
        tv_title = findViewById(R.id.tv_title);
        tv_datetime = findViewById(R.id.tv_datetime);
        tv_more = findViewById(R.id.tv_more);
        mylistview = findViewById(R.id.mylistview);
        relativeLayouttop = findViewById(R.id.relativeLayouttop);
        my_browser = findViewById(R.id.my_browser);
        settings = my_browser.getSettings();
        // Adds 120 points to the current text zoom, so the default 100 percent becomes 220
        // percent.
        settings.setTextZoom(settings.getTextZoom() + 120);
        conection_detecter = new ConnectionDetector(getApplicationContext());
        // When offline the screen shows a toast and calls finish, but finish does not return, so
        // the rest of onCreate still runs.
        if (conection_detecter.isConnectingToInternet()) {

            fun_DataList(current_news_position);
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection ",
                    Toast.LENGTH_SHORT).show();
            finish();
        }


        findViewById(R.id.shareicon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                funSahre();
            }
        });


        // Shows the interstitial if one has loaded, then closes this screen.
        findViewById(R.id.watchlive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitial();
                finish();
            }
        });


        // Initialises the ads SDK with the app id from resources before the banner and
        // interstitial requests below.
        MobileAds.initialize(this,
                getString(R.string.appid));
        AdView adView = findViewById(R.id.adViewbtm);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        funInersitialAd();
        findViewById(R.id.expand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), WebViewPlayerPrograms.class);
                in.putExtra("url", WorkURL);
                startActivity(in);
            }
        });
        // Runs after fun_DataList, so isVod_prog_News is already set when the loader picks iframe
        // or direct loading.
        funShowwebSetting(VODMode.get_Video_url());
    }


    /**
     * Fills the header texts by category, compared case-insensitively; any category other than
     * "VOD" or "PROGRAMS" leaves mode 0 and sets no text.
     */
    void fun_DataList(int Pposition) {
        if (VODMode.getCategory().equalsIgnoreCase("VOD")) {
            isVod_prog_News = 1;
            tv_more.setText("\u0645\u0632\u06cc\u062f \u062f\u06cc\u06a9\u06be\u06cc\u06ba");
            textView1.setText(VODMode.get_category_title());
            tv_title.setText(VODMode.getTitle());
            // The time suffix is added only when video_time is non-null and longer than one
            // character, e.g. "12" gives "date Time: 12 Hrs" while "2" gives only the date.
            if (VODMode.get_video_time() != null)
                if (VODMode.get_video_time().length() > 1)
                    tv_datetime.setText(VODMode.getPubDate() + " Time: " +
                            VODMode.get_video_time() + " Hrs");
                else tv_datetime.setText(VODMode.getPubDate());
            else tv_datetime.setText(VODMode.getPubDate());
        } else if (VODMode.getCategory().equalsIgnoreCase("PROGRAMS")) {
            isVod_prog_News = 2;
            tv_more.setText("\u0645\u0632\u06cc\u062f \u062f\u06cc\u06a9\u06be\u06cc\u06ba");
            textView1.setText(VODMode.getTitle());
            tv_title.setText(VODMode.get_title_urdu());
            // Program headers come from VODMode first, and a loader is started with this activity
            // for the item's program URL.
            MyGSon_ProgramHome myGSon_programHome = new MyGSon_ProgramHome(NewsVODeatailsClass.this, 0, 0, "");
            myGSon_programHome.fun_Data(VODMode.getProgramurl());
        }

        // A tap plays the tapped entry of NewsListRecive and updates the header in modes 1 and 2;
        // in mode 0 only the adapter is rebuilt.
        mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isVod_prog_News == 1) {
                    funShowwebSetting(NewsListRecive.get(position).get_Video_url());
                    tv_title.setText(NewsListRecive.get(position).getTitle());
                    if (NewsListRecive.get(position).get_video_time() != null)
                        if (NewsListRecive.get(position).get_video_time().length() > 1)
                            tv_datetime.setText(NewsListRecive.get(position).getPubDate() + " Time: " +
                                    NewsListRecive.get(position).get_video_time() + " Hrs");
                        else tv_datetime.setText(NewsListRecive.get(position).getPubDate());
                    else tv_datetime.setText(NewsListRecive.get(position).getPubDate());
                } else if (isVod_prog_News == 2) {
                    tv_title.setText(NewsListRecive.get(position).get_title_urdu());
                    funShowwebSetting(NewsListRecive.get(position).get_Video_url());
                    tv_datetime.setText(NewsListRecive.get(position).getPubDate());
                }
                // Builds a new adapter over the same list, passing the tapped position instead of
                // 0.
                adopterRelatedNews = new AdopterRelatedNews(NewsVODeatailsClass.this, NewsListRecive, position);
                mylistview.setAdapter(adopterRelatedNews);
            }
        });

    }


    void funSahre() {
        // String concatenation turns a null link into the text "null".
        if (VODMode != null)
            _strShare = "" + VODMode.getLinkurl();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, _strShare);
        shareIntent.setType("text/plain");
        startActivity(shareIntent);

    }

    /**
     * Each call reapplies the same settings and installs a fresh CustomWebViewClient before
     * recording and loading the URL.
     */
    void funShowwebSetting(String URLL) {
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
        // A scale of 0 leaves initial zoom to the WebView, which here follows the wide-viewport
        // and overview-mode settings.
        my_browser.setInitialScale(0);
        my_browser.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        my_browser.setScrollbarFadingEnabled(false);
        my_browser.setVerticalScrollBarEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");

        WorkURL = URLL;
        Log.e(TAG, "funShowwebSetting: " + URLL);

        if (isVod_prog_News == 2 || isVod_prog_News == 1) {
            // VOD and program videos are embedded in an iframe
            String iframe = "<iframe height='95%' width='100%' src='" + TextUtils.htmlEncode(URLL == null ? "" : URLL) + "' frameborder='0' allowfullscreen></iframe>";
            // The page is given a YouTube base URL so the embedded player loads under that origin
            // rather than a blank one.
            my_browser.loadDataWithBaseURL("https://www.youtube.com", iframe, "text/html", "UTF-8", null);

        } else {
            // Mode 0 loads the URL directly as a page.
            my_browser.loadUrl(URLL);
        }

    }

    /**
     * Creates and preloads the interstitial at startup so it may be ready when back or watch-live
     * calls showInterstitial; the listener does nothing.
     */
    void funInersitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }
        });
    }

    /**
     * Shows a progress dialog from the start to the end of each page load, and on finish refreshes
     * the related list by mode.
     */
    private class CustomWebViewClient extends WebViewClient {

        /**
         * One dialog per client; each page start dismisses the earlier dialog before showing a new
         * one.
         */
        private ProgressDialog prDialog;
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                // Dismissing the earlier dialog first keeps at most one open per client; any
                // exception while showing it is ignored.
                if (prDialog != null) prDialog.dismiss();
                prDialog = ProgressDialog.show(NewsVODeatailsClass.this, null,
                        "Loading, please wait...");
                prDialog.setCancelable(true);
            }catch (Exception e){}
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every navigation in this same WebView and returns true, so links never leave
            // the app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every load, including loads started by a list tap, and sets an adapter
            // with position 0 for modes 1 and 0.
            if (isVod_prog_News == 1) {
                adopterRelatedNews = new AdopterRelatedNews(NewsVODeatailsClass.this, NewsListRecive, 0);
                mylistview.setAdapter(adopterRelatedNews);
                // List height is set through WebViewPlayerClass after the adapter is attached.
                setListViewHeightBasedOnChildren(mylistview);
            } else if (isVod_prog_News == 2) {
                // the programs list is set in funSetAdopterforPrograms
            } else {
                adopterRelatedNews = new AdopterRelatedNews(NewsVODeatailsClass.this, NewsListRecive, 0);
                mylistview.setAdapter(adopterRelatedNews);
                setListViewHeightBasedOnChildren(mylistview);
            }

            // If dismiss throws, the dialog is cancelled instead.
            if (prDialog != null){
                try {
                    prDialog.dismiss();
                }catch (Exception e){
                    prDialog.cancel();
                }
            }
        }
    }

    /**
     * Converts density-independent pixels to pixels, e.g. 10 dp on a display of density 2.0 gives
     * 20 px.
     */
    public float dipToPixels(float dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, this.getResources().getDisplayMetrics());
    }

    /**
     * With an empty list the header and video stay unchanged, but the list view still shows the
     * empty list and NewsListRecive is replaced by it.
     */
    public void funSetAdopterforPrograms(List<ModelClass> _list) {
        if (_list.size() > 0) {
            textView1.setText(_list.get(0).getTitle());
            // Also updates WorkURL, so the expand button opens this first program video.
            funShowwebSetting(_list.get(0).get_Video_url());
            tv_title.setText(_list.get(0).get_title_urdu());
            tv_datetime.setText(_list.get(0).getPubDate());
        }
        adopterRelatedNews = new AdopterRelatedNews(NewsVODeatailsClass.this, _list, 0);
        mylistview.setAdapter(adopterRelatedNews);
        setListViewHeightBasedOnChildren(mylistview);
        // Clearing must happen before reassignment, or _list itself would be emptied; afterwards
        // list taps index into _list.
        NewsListRecive.clear();
        NewsListRecive = _list;
    }

    private void showInterstitial() {
        // Delegates to WebViewPlayerClass with the interstitial preloaded in funInersitialAd.
        WebViewPlayerClass.showInterstitial(mInterstitialAd);
    }

    @Override
    public void onBackPressed() {
        // Back shows the interstitial if one has loaded, then closes the screen.
        showInterstitial();
        finish();
        super.onBackPressed();
    }


    public void setListViewHeightBasedOnChildren(ListView listView) {
        WebViewPlayerClass.setListViewHeightBasedOnChildren(listView);
    }


}
