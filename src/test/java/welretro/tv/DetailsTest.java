/*
 * Drives the detail screens the way a user reaches them: tapOnHome builds home strips, taps one
 * item and returns the intent the strip adapter started, then each test opens the target screen
 * with that intent. Video pages are checked through the HTML given to loadDataWithBaseURL, news
 * and player pages through the last loaded URL, and sharing through the ACTION_SEND intent that
 * the share icon starts.
 */
package welretro.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import welretro.tv.NewDesign.HomeActivity;
import welretro.tv.NewDesign.WebViewPlayerPrograms;
import welretro.tv.horizontalListview.HorizontalListView;

public class DetailsTest extends ScreenTest {

    /** Opens the home tab with these strips and taps an item, as a person would. */
    static Intent tapOnHome(String[] strips, int strip, int item, Class<? extends android.app.Activity> screen) throws Exception {
        HomeActivity home = startHome(posts(strips));
        LinearLayout sections = tab(home, 0).findViewById(R.id.lay_home);
        // Waits for the strips before indexing. Each strip adds three children to lay_home, with
        // its list at offset 2, so strip s is child s * 3 + 2 (strip 1 is child 5); child 0 of
        // that HorizontalListView is the row holding the item views.
        idleUntil(() -> sections.getChildCount() > 0);
        ((ViewGroup) ((HorizontalListView) sections.getChildAt(strip * 3 + 2)).getChildAt(0)).getChildAt(item).performClick();
        return nextStarted(screen);
    }

    /**
     * Wraps the items in one newsdata array per strip; with no items the array is empty.
     */
    static String strip(String... items) {
        return "{\"newsdata\":[" + String.join(",", items) + "]}";
    }

    static String shared(android.app.Activity screen) {
        screen.findViewById(R.id.shareicon).performClick();
        // This takes the next started activity, so any start still waiting to be checked must be
        // taken before calling this.
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    static String lastIframe(WebView browser) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(browser).getLastLoadDataWithBaseURL();
        return data.data.replaceAll(".*src='([^']*)'.*", "$1");
    }

    @Test
    public void vodDetailsPlaysInAnIframeListsRelatedPlaysATappedOneSharesAndExpands() throws Exception {
        Intent intent = tapOnHome(new String[]{strip(item("VOD", "one", ""), item("VOD", "two", ""))}, 0, 0, NewsVODeatailsClass.class);
        NewsVODeatailsClass vod = open(NewsVODeatailsClass.class, intent);
        WebView browser = vod.findViewById(R.id.my_browser);
        assertEquals("https://video.example/one", lastIframe(browser));

        pageFinished(browser);
        ListView related = vod.findViewById(R.id.mylistview);
        assertEquals(2, related.getAdapter().getCount());
        assertTrue(related.getLayoutParams().height > 0);

        // Playing a related item stays on this screen: the iframe and title switch to the second
        // item, while share still sends the link of the item first opened.
        related.performItemClick(null, 1, 1);
        assertEquals("https://video.example/two", lastIframe(browser));
        assertEquals("two", ((TextView) vod.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://news.example/one", shared(vod));

        vod.findViewById(R.id.expand).performClick();
        // Expand passes the address now playing, not the one opened, as "url".
        assertEquals("https://video.example/two", nextStarted(WebViewPlayerPrograms.class).getStringExtra("url"));
        vod.findViewById(R.id.watchlive).performClick();
        assertTrue(vod.isFinishing());
    }

    @Test
    public void programDetailsLoadsTheEpisodesAndPlaysTheFirst() throws Exception {
        serve("https://channel.example/programs/show.json", posts(
                "{\"prog_name_ur_title\":\"Show\",\"title\":\"episode 1\",\"videourl\":\"https://video.example/ep1\"}",
                "{\"prog_name_ur_title\":\"Show\",\"title\":\"episode 2\",\"videourl\":\"https://video.example/ep2\"}"));
        // The third argument is a JSON fragment starting with a comma; here it adds the programurl
        // whose episode feed is served above.
        Intent intent = tapOnHome(new String[]{strip(item("PROGRAMS", "show",
                ",\"programurl\":\"https://channel.example/programs/show.json\""))}, 0, 0, NewsVODeatailsClass.class);
        NewsVODeatailsClass program = open(NewsVODeatailsClass.class, intent);
        ListView episodes = program.findViewById(R.id.mylistview);
        // Episodes load after the screen opens; the first one plays, and the program name and
        // episode title fill the header.
        idleUntil(() -> episodes.getAdapter() != null && episodes.getAdapter().getCount() == 2);
        assertEquals("https://video.example/ep1", lastIframe(program.findViewById(R.id.my_browser)));
        assertEquals("Show", ((TextView) program.findViewById(R.id.textView1)).getText().toString());
        assertEquals("episode 1", ((TextView) program.findViewById(R.id.tv_title)).getText().toString());

        // Reopening with the same intent once the episode feed is refused ends on the error screen
        // and finishes the details screen.
        refuse("https://channel.example/programs/show.json");
        NewsVODeatailsClass refused = open(NewsVODeatailsClass.class, intent);
        nextStarted(ErrorActivity.class);
        assertTrue(refused.isFinishing());
    }

    @Test
    public void newsDetailsShowsThePageListsRelatedAndSharesTheItemsLink() throws Exception {
        Intent intent = tapOnHome(new String[]{strip(item("News", "rain", ""), item("News", "cricket", ""))}, 0, 1, NewsDeatailsClass.class);
        NewsDeatailsClass news = open(NewsDeatailsClass.class, intent);
        WebView browser = news.findViewById(R.id.my_browser);
        // News details load the page address of the tapped item, position 1, and share its link.
        assertEquals("https://news.example/cricket.html", shadowOf(browser).getLastLoadedUrl());
        assertEquals("https://news.example/cricket", shared(news));

        // Two page starts and one finish must leave no loading dialog showing.
        pageStarted(browser);
        pageStarted(browser);
        pageFinished(browser);
        assertFalse(dialogShowing(news));
        ListView related = news.findViewById(R.id.mylistview);
        assertEquals(2, related.getAdapter().getCount());
        related.performItemClick(null, 0, 0);
        // A tapped related item opens the related player with that item's page under "myURL".
        assertEquals("https://news.example/rain.html", nextStarted(WebViewPlayerRelated.class).getStringExtra("myURL"));
    }

    @Test
    public void relatedAndFullScreenPlayersShowTheirAddressShareAndGoBack() throws Exception {
        WebViewPlayerRelated related = open(WebViewPlayerRelated.class,
                new Intent().putExtra("myURL", "https://news.example/rain.html"));
        assertEquals("https://news.example/rain.html", shadowOf((WebView) related.findViewById(R.id.my_browser)).getLastLoadedUrl());
        assertEquals("https://news.example/rain.html", shared(related));
        WebView page = related.findViewById(R.id.my_browser);
        pageStarted(page);
        pageStarted(page);
        pageFinished(page);
        assertFalse(dialogShowing(related));
        related.findViewById(R.id.watchlive).performClick();
        assertTrue(related.isFinishing());

        WebViewPlayerPrograms programs = open(WebViewPlayerPrograms.class,
                new Intent().putExtra("url", "https://video.example/two"));
        assertEquals("https://video.example/two", shadowOf((WebView) programs.findViewById(R.id.my_browser)).getLastLoadedUrl());
        // The programs player sets this flag before its parent's onCreate runs.
        assertTrue((programs.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("https://video.example/two", shared(programs));
        programs.findViewById(R.id.watchlive).performClick();
        assertTrue(programs.isFinishing());
    }
}
