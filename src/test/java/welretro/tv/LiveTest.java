/*
 * Checks MyActivity, the live player: which stream address it loads, how it fails, its full screen
 * handling and where back leads. Streams are served as small HLS playlists, and the loaded address
 * is read back from the ExoPlayer instance through reflection. liveFromHome sets the SIM and
 * network countries and the custom event's links before tapping live on home.
 */
package welretro.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import welretro.tv.model.My_Constant;

public class LiveTest extends ScreenTest {
    static final String EVENT = "https://channel.example/custom_event.json";

    /** Serves a master playlist, with its variant, at this address. */
    static void serveStream(String address) throws Exception {
        serve(address, "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,CODECS=\"avc1.42e01e,mp4a.40.2\",RESOLUTION=640x360\nlow.m3u8\n");
        serve(address.replace("playlist.m3u8", "low.m3u8"),
                "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\nsegment0.ts\n#EXT-X-ENDLIST\n");
    }

    /** The address of the stream that the player has loaded, once it has. */
    static String playing(MyActivity live) throws Exception {
        // The player field is private, so it is read by reflection and polled until a manifest is
        // loaded.
        Field field = MyActivity.class.getDeclaredField("player");
        field.setAccessible(true);
        idleUntil(() -> ((Player) field.get(live)).getCurrentManifest() != null);
        return ((Player) field.get(live)).getCurrentMediaItem().playbackProperties.uri.toString();
    }

    /** Opens live TV from home, with the custom event's links and these SIM and network countries. */
    static MyActivity liveFromHome(String sim, String network) throws Exception {
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setSimCountryIso(sim);
        telephony.setNetworkCountryIso(network);
        serve(EVENT, "{\"ww\":\"https://live.example/ww/playlist.m3u8\",\"pk\":\"https://live.example/pk/playlist.m3u8\","
                + "\"Addid\":\"https://ads.example/tag\",\"isShowAdd\":true}");
        startHome(posts()).findViewById(R.id.live).performClick();
        // Waits until the event is stored before opening the player, so the player can read its
        // links.
        idleUntil(() -> My_Constant.Loasding_List_CustomEvent.size() > 0);
        return open(MyActivity.class);
    }

    @Test
    public void liveFromHomePlaysTheEventsGeneralLinkAndHidesTheSpinner() throws Exception {
        serveStream("https://live.example/ww/playlist.m3u8");
        // With no country known, the event's general ww link plays.
        MyActivity live = liveFromHome("", "");
        assertEquals("https://live.example/ww/playlist.m3u8", playing(live));
        idleUntil(() -> live.findViewById(R.id.progrsssBar).getVisibility() == View.GONE);
        assertFalse(live.isFinishing());
    }

    @Test
    public void pakistanByNetworkPlaysThePkLinkAndAnotherSimCountryKeepsTheIntentsPath() throws Exception {
        serveStream("https://live.example/pk/playlist.m3u8");
        assertEquals("https://live.example/pk/playlist.m3u8", playing(liveFromHome("", "pk")));

        serveStream(My_Constant.LIVENEWS_LARGE);
        // The SIM country is taken before the network's, so a us SIM wins over the pk network and
        // the path from the intent plays.
        assertEquals(My_Constant.LIVENEWS_LARGE, playing(liveFromHome("us", "pk")));
    }

    @Test
    public void withoutAnEventTheFixedStreamPlays() throws Exception {
        // With no event stored, the LIVENEWS_LARGE path leads to this fixed address.
        String fixed = "http://live.newschannel.example/live/_definst_/mp4:stream_1/playlist.m3u8";
        serveStream(fixed);
        MyActivity live = Robolectric.buildActivity(MyActivity.class,
                new Intent().putExtra("path", My_Constant.LIVENEWS_LARGE)).setup().get();
        assertEquals(fixed, playing(live));
    }

    @Test
    public void anUnavailableStreamClosesTheScreenWithAToast() throws Exception {
        // Without a path and with nothing served, the player fails, shows a toast and finishes.
        MyActivity live = Robolectric.buildActivity(MyActivity.class).setup().get();
        idleUntil(live::isFinishing);
        assertEquals("Can't Play this Video !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenToggleAndRotationHideAndShowTheBarsAndAds() throws Exception {
        ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class).setup();
        MyActivity live = controller.get();
        // The top bar and both ad views.
        int[] bars = {R.id.relativeLayouttop, R.id.adViewbtm, R.id.adViewbtm2};

        // The full screen button toggles: the first press goes landscape and hides the bars, the
        // second goes back to portrait and shows them.
        live.findViewById(R.id.exo_playlist).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        for (int bar : bars) assertEquals(View.GONE, live.findViewById(bar).getVisibility());
        live.findViewById(R.id.exo_playlist).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
        for (int bar : bars) assertEquals(View.VISIBLE, live.findViewById(bar).getVisibility());

        // A rotation made by the system has the same effect on the bars as the button.
        Configuration landscape = new Configuration(live.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        for (int bar : bars) assertEquals(View.GONE, live.findViewById(bar).getVisibility());
        Configuration portrait = new Configuration(landscape);
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(portrait);
        for (int bar : bars) assertEquals(View.VISIBLE, live.findViewById(bar).getVisibility());
    }

    @Test
    public void backGoesHomeFromHomeElseToAFreshSplashScreen() throws Exception {
        // With isMyhome set, back only finishes and starts nothing.
        MyActivity fromHome = Robolectric.buildActivity(MyActivity.class, new Intent().putExtra("isMyhome", true)).setup().get();
        fromHome.onBackPressed();
        assertTrue(fromHome.isFinishing());
        assertNull(nextScreen());

        MyActivity fromShortcut = Robolectric.buildActivity(MyActivity.class).setup().get();
        fromShortcut.findViewById(R.id.backimge).performClick();
        assertTrue(fromShortcut.isFinishing());
        Intent splash = nextStarted(SplashScreen.class);
        // The flags must be exactly these two, so the splash starts a new task in place of the old
        // one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.getFlags());
    }
}
