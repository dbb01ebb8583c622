package welretro.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import welretro.tv.NewDesign.HomeActivity;
import welretro.tv.model.My_Constant;
import welretro.tv.stubs.FeedServer;

/**
 * Runs the app's screens under Robolectric over feeds that each test writes for the stubs' file
 * server, as the app itself starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    static File folder;
    static HttpServer server;
    /** Stands between the app and the feeds: refuses one address or holds some back, and sends the rest on. */
    static HttpServer gate;
    static volatile String refused;
    static final Map<String, CountDownLatch> held = new ConcurrentHashMap<>();

    @Before
    public void serveFreshFolder() throws Exception {
        if (server == null) {
            folder = Files.createTempDirectory("feeds").toFile();
            server = FeedServer.start(folder);
        }
        clear(folder);
        refused = null;
        held.clear();
        System.setProperty("feeds.port", String.valueOf(server.getAddress().getPort()));
        for (Field field : My_Constant.class.getFields()) {
            if (field.get(null) instanceof Collection) {
                ((Collection<?>) field.get(null)).clear();
            }
        }
    }

    /** Lets the loads that a test started end, each closing its loading dialog, so that none lands in the next test. */
    @After
    public void letLoadsEnd() throws Exception {
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    static void clear(File dir) {
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                clear(file);
            }
            file.delete();
        }
    }

    /** Leaves every network that the connectivity service knows disconnected. */
    static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    /** Sends the app's requests through the gate, which lets every address on unless told otherwise. */
    static void throughGate() throws Exception {
        if (gate == null) {
            gate = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            gate.setExecutor(Executors.newCachedThreadPool());
            gate.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                CountDownLatch latch = held.get(path);
                try {
                    if (latch != null) {
                        latch.await(10, TimeUnit.SECONDS);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                if (path.equals(refused)) {
                    exchange.sendResponseHeaders(403, 7);
                    exchange.getResponseBody().write("refused".getBytes(StandardCharsets.UTF_8));
                } else {
                    exchange.getResponseHeaders().set("Location", "http://127.0.0.1:" + server.getAddress().getPort() + path);
                    exchange.sendResponseHeaders(307, -1);
                }
                exchange.close();
            });
            gate.start();
        }
        System.setProperty("feeds.port", String.valueOf(gate.getAddress().getPort()));
    }

    static String path(String address) throws Exception {
        URL url = new URL(address);
        return "/" + url.getHost() + url.getPath();
    }

    /** From now on this address, and no other, answers 403 Forbidden, as a server that refuses access does. */
    static void refuse(String address) throws Exception {
        throughGate();
        refused = path(address);
    }

    /** Holds back the answer for this address until the latch is counted down. */
    static CountDownLatch hold(String address) throws Exception {
        throughGate();
        CountDownLatch latch = new CountDownLatch(1);
        held.put(path(address), latch);
        return latch;
    }

    /** Whether a dialog that this screen showed is still on screen. */
    static boolean dialogShowing(Activity screen) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context != screen && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == screen && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Plays the WebView's part when its page starts loading (or is redirected) and when it finishes. */
    static void pageStarted(WebView browser) {
        shadowOf(browser).getWebViewClient().onPageStarted(browser, shadowOf(browser).getLastLoadedUrl(), null);
    }

    static void pageFinished(WebView browser) {
        shadowOf(browser).getWebViewClient().onPageFinished(browser, shadowOf(browser).getLastLoadedUrl());
    }

    /** Writes the body that the server answers for this address. */
    static void serve(String address, String body) throws Exception {
        URL url = new URL(address);
        File file = new File(folder, url.getHost() + url.getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds. The looper's clock
     * moves on with each turn, so the player's timed work on its own thread runs too.
     */
    static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }

    /** The next screen the app started, if any; permission requests go to the system instead. */
    static Intent nextScreen() {
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started != null && started.getComponent() == null);
        return started;
    }

    /** Waits for the next screen the app starts, which must be of the given class. */
    static Intent nextStarted(Class<? extends Activity> screen) throws Exception {
        final Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = nextScreen()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Starts the app as a launcher does, with the launch intent that the manifest gives. */
    static SplashScreen launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("welretro.tv");
        return Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
    }

    /** Starts the next screen the app asked for, as the system would. */
    static <T extends Activity> T open(Class<T> screen) throws Exception {
        return Robolectric.buildActivity(screen, nextStarted(screen)).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static final String CATEGORIES = "https://channel.example/json_new_cat3.json";
    static final String PRAYER = "https://newsportal.example/cat_dunya/video_tab_html/prayer_widget_service_json_html.json";

    static String category(String type, String name, String url) {
        return "{\"Type\":\"" + type + "\",\"name\":\"" + name + "\",\"name_urdu\":\"" + name + " اردو\",\"url\":\"" + url + "\"}";
    }

    static String item(String category, String title, String extra) {
        return "{\"category\":\"" + category + "\",\"category_title\":\"" + category + " title\",\"title_urdu\":\""
                + title + "\",\"title\":\"" + title + "\",\"pubDate\":\"18 Dec\",\"big_img\":\"https://img.example/"
                + title + ".png\",\"videourl\":\"https://video.example/" + title + "\",\"web_view_path\":\"https://news.example/"
                + title + ".html\",\"link\":\"https://news.example/" + title + "\"" + extra + "}";
    }

    static String posts(String... entries) {
        return "{\"posts\":[" + String.join(",", entries) + "]}";
    }

    /** The view of the home screen's tab at this position, once the pager has made it. */
    static View tab(HomeActivity home, int position) throws Exception {
        ViewPager pager = home.findViewById(R.id.pager);
        pager.setCurrentItem(position);
        final Fragment[] fragment = new Fragment[1];
        idleUntil(() -> (fragment[0] = home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position)) != null);
        return fragment[0].getView();
    }

    /** Serves a categories feed of a home tab and the given tabs, starts the app and opens home. */
    static HomeActivity startHome(String homeFeed, String... otherCategories) throws Exception {
        String[] categories = new String[otherCategories.length + 1];
        categories[0] = category("Home", "Home", "https://channel.example/home.json");
        System.arraycopy(otherCategories, 0, categories, 1, otherCategories.length);
        serve(CATEGORIES, posts(categories));
        serve("https://channel.example/home.json", homeFeed);
        serve(PRAYER, posts("{\"Fajr\":\"5:42\",\"Dhuhr\":\"12:09\",\"Asr\":\"3:04\",\"Maghrib\":\"5:13\",\"Isha\":\"6:38\"}"));
        launch();
        return open(HomeActivity.class);
    }
}
