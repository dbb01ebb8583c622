/*
 * Plays a live HLS stream in a player at the top of the screen, with two banner ads, an IMA ads
 * loader and an interstitial shown on the way back. onCreate takes the stream URL from the intent,
 * then from the first entry of My_Constant.Loasding_List_CustomEvent, builds the ads loader and
 * calls initializePlayer. The lifecycle callbacks then create and release the single player
 * through initializePlayer and releasePlayer. funScreenOri and onConfigurationChanged switch
 * between a 300 dp portrait player and an immersive landscape player that fills the screen,
 * keeping the fullscreen flag in step. Back leads either to the previous screen or to a fresh
 * SplashScreen task, depending on isMyhome.
 */
package welretro.tv;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import welretro.tv.model.GetCountryCodeClass;
import welretro.tv.model.My_Constant;

public class MyActivity extends Activity {

    private PlayerView playerView;
    private SimpleExoPlayer player;


    AdView mAdViewlarger, adViewbtm;

    ImageView fullscreenButton;
    /**
     * True while the player fills the screen in landscape. funScreenOri reads it to decide which
     * way to toggle, and both layout switches write it.
     */
    boolean fullscreen = false;

    InterstitialAd mInterstitialAd;
    /**
     * Set from the intent's isMyhome extra. True means back returns to the calling screen after
     * the interstitial; false restarts SplashScreen in a cleared task.
     */
    boolean isMyhome = false;
    ProgressBar progressBar;
    RelativeLayout relativeLayouttop;


    /**
     * URL handed to HlsMediaSource. onCreate assigns it on every path before initializePlayer
     * runs, so this initial value is always replaced.
     */
    private String videoPath = "http://live.newschannel.example/live/mp4:stream_1/playlist.m3u8";
    /**
     * Created exactly once in onCreate, before the first initializePlayer, whichever branch runs.
     * initializePlayer, releasePlayer and onDestroy all call it without a null check.
     */
    private ImaAdsLoader adsLoader;
   

   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this activity is in front, so a long live stream is not
        // cut off by the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.liveplayerclass);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isMyhome = extras.getBoolean("isMyhome", false);
            // A missing path extra falls back to the fixed stream URL, and the same URL is used
            // when the intent has no extras at all.
            videoPath = extras.getString("path", "http://live.newschannel.example/live/mp4:stream_1/playlist.m3u8");

        } else {
            videoPath = "http://live.newschannel.example/live/mp4:stream_1/playlist.m3u8";
        }


        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logs one select-content event, labelled as live streaming, each time this screen is
        // created.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Live Streaming");

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);


        // Must run before any orientation switch, because funScreenOri and onConfigurationChanged
        // show and hide the two banner views it assigns.
        funShowBannerAds();
        relativeLayouttop = findViewById(R.id.relativeLayouttop);
        playerView = findViewById(R.id.player_view);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Sets the portrait player height to 300 dp converted to pixels: at density 2.0 this is
        // 600 px, at 3.0 it is 900 px.
        layoutParams.height = (int) (300 * getApplicationContext().getResources().getDisplayMetrics().density);
        playerView.setLayoutParams(layoutParams);
       
        
        progressBar = findViewById(R.id.progrsssBar);
        // When the remote list has at least one entry, only its first element decides the stream
        // and the ads; otherwise fixed values are used.
        if (My_Constant.Loasding_List_CustomEvent.size() > 0) {
            GetCountryCodeClass getCountryCodeClass = new GetCountryCodeClass(this);
            String c = getCountryCodeClass.getDeviceCountryCode();


            // A null or empty country code takes the general link. A code of PK, in any letter
            // case, takes the PK link. Any other non-empty code keeps the path read from the
            // intent.
            if (c != null) {
                if (c.length() > 0) {

                    if (c.equalsIgnoreCase("PK")) {
                        videoPath = My_Constant.Loasding_List_CustomEvent.get(0).get_myLiveLink_PK();
                    }

                } else {
                    videoPath = My_Constant.Loasding_List_CustomEvent.get(0).get_myLiveLink();
                }

            } else {
                videoPath = My_Constant.Loasding_List_CustomEvent.get(0).get_myLiveLink();
            }

            // With ads enabled, the loader gets the entry's ad tag Uri. Otherwise a loader is
            // still created, so that later calls on adsLoader have an object to act on.
            boolean is_Show = My_Constant.Loasding_List_CustomEvent.get(0).get_isShowAdd();
            if (is_Show) {

                adsLoader = new ImaAdsLoader(this, Uri.parse(My_Constant.Loasding_List_CustomEvent.get(0).get_Addid()));
            } else {
                adsLoader = new ImaAdsLoader(this, Uri.parse(""));
            }

        } else {
            // With no remote entry, a loader is still created, and the path is replaced by a fixed
            // stream URL that overrides any intent extra.
            adsLoader = new ImaAdsLoader(this, Uri.parse(""));
            videoPath = "http://live.newschannel.example/live/_definst_/mp4:stream_1/playlist.m3u8";
        }

        // The first player is built here. The onStart or onResume call that follows finds player
        // already set and returns early.
        initializePlayer();


        // Loads the interstitial at start. showInterstitial shows it only if loading has finished
        // by the time the user leaves.
        funInersitialAd();

        findViewById(R.id.backimge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the player before leaving so the stream stops at once. The two routes
                // that follow match onBackPressed.
                releasePlayer();

                if (isMyhome) {
                    showInterstitial();
                    finish();
                } else {
                    Intent a = new Intent(MyActivity.this, SplashScreen.class);
                    // NEW_TASK combined with CLEAR_TASK drops every activity in the current task,
                    // so SplashScreen starts as the only screen.
                    a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(a);
                    finish();
                }

            }
        });


        // The player layout's playlist control is used as the full-screen toggle.
        fullscreenButton = findViewById(R.id.exo_playlist);

        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                funScreenOri();
            }
        });

    }


    /**
     * Applies the same layout as funScreenOri when the orientation change arrives through the
     * system. It also sets fullscreen, so the next button press toggles the correct way.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
      
        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_exit));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(layoutParams);



            relativeLayouttop.setVisibility(View.GONE);
            mAdViewlarger.setVisibility(View.GONE);
            adViewbtm.setVisibility(View.GONE);
            fullscreen = true;


        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {


            fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen));
            // SYSTEM_UI_FLAG_VISIBLE, zero, clears all system UI flags, which brings the status and
            // navigation bars back.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) (300 * getApplicationContext().getResources().getDisplayMetrics().density);
            playerView.setLayoutParams(layoutParams);
          
      
            relativeLayouttop.setVisibility(View.VISIBLE);
            mAdViewlarger.setVisibility(View.VISIBLE);
            adViewbtm.setVisibility(View.VISIBLE);
            fullscreen = false;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // From API 24 an activity can be visible in multi-window mode while paused, so there the
        // player lives between onStart and onStop. On older versions it lives between onResume and
        // onPause.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On API 24 and later this acts only when player is null. initializePlayer's own guard
        // makes a repeated call return at once.
        if (Util.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    protected void onDestroy() {
        // adsLoader is created once per activity and shared by every player, so it is released
        // only here, at destruction.
        adsLoader.release();
        super.onDestroy();
    }

    private void releasePlayer() {
        if (player != null) {
            // The ads loader and the view are detached before release so that neither keeps a
            // released player. Clearing the field lets initializePlayer build a new player later.
            adsLoader.setPlayer(null);
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }

    @Override
    public void onBackPressed() {
        releasePlayer();
        // When isMyhome is true, the interstitial is shown if it is loaded, and the default back
        // action then closes this screen.
        if (isMyhome) {
            showInterstitial();
            super.onBackPressed();
        } else {
            Intent a = new Intent(MyActivity.this, SplashScreen.class);
            a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(a);
            finish();
        }

    }


    private void initializePlayer() {
        // Keep a single player; a second one would play alongside the first
        if (player != null) {
            return;
        }

        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        adsLoader.setPlayer(player);
        // One data source factory serves both the HLS segments and the ads media, using a user
        // agent built from the app name.
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(
                        this, Util.getUserAgent(this, getString(R.string.app_name)));
        // Chunkless preparation lets the player start from the formats declared in the playlist,
        // without first downloading a media segment to learn them.
        MediaSource videoSource =
                new HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(true)
                        .createMediaSource(Uri.parse(videoPath));
        Handler mainHandler = new Handler();
        // Wraps the stream so the IMA loader can insert ads, with playerView as the surface the
        // ads are drawn on.
        // The ad tag went to the loader when it was built, so the ad tag data spec here is empty.
        MediaSource adsMediaSource = new AdsMediaSource(videoSource, new DataSpec(Uri.EMPTY), videoPath,
                new DefaultMediaSourceFactory(dataSourceFactory), adsLoader, playerView);
        // Hides the spinner after any load of the wrapped source completes, so it goes away as
        // soon as the first piece arrives.
        adsMediaSource.addEventListener(mainHandler, new MediaSourceEventListener() {
            @Override
            public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

                progressBar.setVisibility(View.GONE);


            }


        });
        // Preparing with the ads wrapper instead of videoSource routes playback through the ads
        // loader. playWhenReady starts playback as soon as enough is buffered.
        player.prepare(adsMediaSource);


        player.setPlayWhenReady(true);
        player.addListener(eventListener);

       
    }

    /**
     * A single listener object, created with the activity and added to each player that
     * initializePlayer builds.
     */
    Player.EventListener eventListener = new Player.EventListener() {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Log.v(TAG, "Listener-onPlayerStateChanged..." + playbackState);



        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Log.v(TAG, "Listener-onRepeatModeChanged...");
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Log.v("SARDARD", "Listener-onPlayerError...     \n" + error);
            // Any playback error shows a toast and closes the screen, with no retry.
            Toast.makeText(getApplicationContext(), "Can't Play this Video !", Toast.LENGTH_SHORT).show();
            finish();
          
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            Log.v(TAG, "Listener-onPositionDiscontinuity...");
        }

       

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Log.v(TAG, "Listener-onPlaybackParametersChanged...");
        }

        @Override
        public void onSeekProcessed() {

        }


        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            Log.v(TAG, "Listener-onTracksChanged...");

            // An empty track group array means no tracks are resolved yet, so the spinner stays.
            if (trackGroups.length > 0) {




                progressBar.setVisibility(View.GONE);

            }

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Log.v(TAG, "Listener-onLoadingChanged...isLoading:" + isLoading);

            // The only callback that can show the spinner again: it is visible while loading and
            // hidden when loading stops.
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);

            Log.i("SARDARw", "Listener-onLoadingChanged...isLoading:" + isLoading);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            // Logs the current HLS manifest whenever the player reports one.
            HlsManifest manifest = (HlsManifest) player.getCurrentManifest();

            if (manifest != null) {
                Log.i("SARDAR", "" + manifest);


            }


        }
    };

    /**
     * Returns false at once for errors that are not source errors. Otherwise it walks the source
     * exception's cause chain, so a BehindLiveWindowException wrapped at any depth is still found.
     */
    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    final private static String TAG = "asdfasfasdf";

    /**
     * Each call creates a new interstitial and starts loading it; onCreate calls it once.
     */
    void funInersitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);


    }

    /**
     * Shows the interstitial only if it exists and has finished loading; otherwise it only logs,
     * and the caller goes on to leave the screen.
     */
    private void showInterstitial() {


        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.i("Edd", "not load");

            }
        } else {
            Log.i("Edd", "Null");

        }
    }

    /**
     * Toggles on the fullscreen flag. From full screen it returns to portrait with a 300 dp player
     * and the bars and ads shown. Otherwise it goes to immersive landscape filling the screen,
     * with the top bar and both banners hidden. Requesting an orientation also fixes it, so the
     * device's rotation stops changing it afterwards.
     */
    void funScreenOri() {

        if (fullscreen) {
            fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) (300 * getApplicationContext().getResources().getDisplayMetrics().density);
            playerView.setLayoutParams(layoutParams);
          
         
            relativeLayouttop.setVisibility(View.VISIBLE);
            mAdViewlarger.setVisibility(View.VISIBLE);
            adViewbtm.setVisibility(View.VISIBLE);
            fullscreen = false;
        } else {
            fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_exit));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(layoutParams);

           
            relativeLayouttop.setVisibility(View.GONE);
            mAdViewlarger.setVisibility(View.GONE);
            adViewbtm.setVisibility(View.GONE);
            fullscreen = true;
        }
    }


    void funShowBannerAds() {

        // Initialises the ads SDK with the app id resource before either banner sends its first
        // request.
        MobileAds.initialize(this, getString(R.string.appid));


        // mAdViewlarger is bound to the adViewbtm view and adViewbtm to adViewbtm2. The
        // orientation code always hides or shows both together.
        mAdViewlarger = findViewById(R.id.adViewbtm);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdViewlarger.loadAd(adRequest2);

        adViewbtm = findViewById(R.id.adViewbtm2);
        AdRequest adRequest3 = new AdRequest.Builder().build();
        adViewbtm.loadAd(adRequest3);


    }


}
