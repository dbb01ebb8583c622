/*
 * Drives the app's secondary screens under Robolectric over feeds that each test writes first.
 * Screens reached from home go through startHome, and a click there is followed by open, which
 * takes the intent that the click started; the other screens are built directly. Feeds load away
 * from the main thread, so each check waits in idleUntil for an adapter, a count or a loaded URL
 * before it asserts on rows, spinners, WebView addresses or the intents the screens start.
 */
package welretro.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import welretro.tv.NewDesign.AppShotProgramActivity;
import welretro.tv.NewDesign.HomeActivity;
import welretro.tv.My_TabLayout.HeadLinesActivity;
import welretro.tv.My_TabLayout.LahoreEkNazarmain;
import welretro.tv.My_TabLayout.SarafaActivity;
import welretro.tv.My_TabLayout.SearchActivity;
import welretro.tv.My_TabLayout.SearchWebNewsDetails;
import welretro.tv.model.ModelClass;
import welretro.tv.model.My_Constant;

public class ScreensTest extends ScreenTest {

    /**
     * Reads the text of the TextView with this id inside a list or adapter row; a view of another
     * type throws ClassCastException.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void searchNarrowsTheLoadedItemsShowsNotFoundAndOpensAPlainNewsPage() throws Exception {
        // The home feed holds one object whose newsdata has two items; item sets both title and
        // title_urdu to the word given, so rain and cricket are the texts that search can match.
        HomeActivity home = startHome(posts("{\"newsdata\":[" + item("News", "rain", "") + "," + item("News", "cricket", "") + "]}"));
        // Counts from zero, because the base class empties every collection field of My_Constant
        // before each test.
        idleUntil(() -> My_Constant.Loasding_List_all.size() == 2);
        ((EditText) home.findViewById(R.id.search_text)).setText("rain");
        // The click must come before open, which waits for the intent that this click starts.
        home.findViewById(R.id.search).performClick();
        SearchActivity search = open(SearchActivity.class);
        ListView list = search.findViewById(R.id.lvExp);
        // Of the two loaded items, only rain matches the text rain, so one row is expected.
        idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("rain", text(list.getAdapter().getView(0, null, list), R.id.tv_title1));
        assertEquals(View.GONE, search.findViewById(R.id.tv_notfound).getVisibility());

        ((EditText) search.findViewById(R.id.editText)).setText("snow");
        idleUntil(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_notfound).getVisibility());
        // Finishing only marks the activity, so its views stay usable for the rest of this test.
        search.findViewById(R.id.watchlive).performClick();
        assertTrue(search.isFinishing());

        ((EditText) search.findViewById(R.id.editText)).setText("cricket");
        idleUntil(() -> list.getAdapter().getCount() == 1);
        // Clicking the row itself starts the details screen, with the chosen item under the extra
        // "user".
        list.getAdapter().getView(0, null, list).performClick();
        Intent details = nextStarted(SearchWebNewsDetails.class);
        assertEquals("cricket", ((ModelClass) details.getSerializableExtra("user")).get_title_urdu());
        WebView page = open(SearchWebNewsDetails.class, details).findViewById(R.id.my_browser);
        assertEquals("https://news.example/cricket.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void headlinesFillDatesAndTimesAndPlayTheChosenBulletin() throws Exception {
        // Posts are keyed by date, each holding its bulletins' times and links; two dates give the
        // date spinner two entries, and the first date has two times.
        serve("https://media-portal.example/cat_dunya/7_days_bulatin_headlines.json", "{\"posts\":{"
                + "\"18 Dec\":[{\"video_time\":\"9 AM\",\"video_link\":\"https://video.example/b1\"},"
                + "{\"video_time\":\"1 PM\",\"video_link\":\"https://video.example/b2\"}],"
                + "\"17 Dec\":[{\"video_time\":\"9 PM\",\"video_link\":\"https://video.example/b3\"}]}}");
        startHome(posts()).findViewById(R.id.headlines).performClick();
        HeadLinesActivity headlines = open(HeadLinesActivity.class);
        Spinner dates = headlines.findViewById(R.id.spinnerDate);
        Spinner times = headlines.findViewById(R.id.spinnerTime);
        WebView browser = headlines.findViewById(R.id.webview);
        // With nothing chosen yet, the first time of the first date, 9 AM, loads b1.
        idleUntil(() -> "https://video.example/b1".equals(shadowOf(browser).getLastLoadedUrl()));
        assertEquals(2, dates.getAdapter().getCount());
        assertEquals("18 Dec", dates.getAdapter().getItem(0));
        assertEquals("1 PM", times.getAdapter().getItem(1));
        // Only the start is played for b1, so the finish played for b2 is the one that the dialog
        // check below depends on.
        pageStarted(browser);

        times.setSelection(1);
        idleUntil(() -> "https://video.example/b2".equals(shadowOf(browser).getLastLoadedUrl()));
        pageStarted(browser);
        pageFinished(browser);
        assertFalse(dialogShowing(headlines));
        // The second date, 17 Dec, has a single bulletin, so the time list is refilled with 9 PM
        // and b3 loads.
        dates.setSelection(1);
        idleUntil(() -> "https://video.example/b3".equals(shadowOf(browser).getLastLoadedUrl()));
        assertEquals("9 PM", times.getAdapter().getItem(0));
        headlines.findViewById(R.id.watchlive).performClick();
        assertTrue(headlines.isFinishing());

        // A second headlines screen, built without any intent, reads the same feed and fills its
        // date spinner again.
        Spinner again = Robolectric.buildActivity(HeadLinesActivity.class).setup().get().findViewById(R.id.spinnerDate);
        idleUntil(() -> again.getAdapter() != null);
        assertEquals(2, again.getAdapter().getCount());
    }

    @Test
    public void eachScreenWhoseFeedIsRefusedClosesOnTheErrorScreen() throws Exception {
        // Feeds and screens are paired by index.
        String[] feeds = {"https://media-portal.example/cat_dunya/7_days_bulatin_headlines.json",
                "https://media-portal.example/LahoreEknazarmian.json",
                "https://newsportal.example/cat_dunya/currency_gold_chgicken_market.json",
                "https://newsportal.example/cat_main/latest_programs_list.json"};
        Class<?>[] screens = {HeadLinesActivity.class, LahoreEkNazarmain.class, SarafaActivity.class, AppShotProgramActivity.class};
        for (int i = 0; i < feeds.length; i++) {
            // Only one path is refused at a time, so each round refuses just the current screen's
            // feed.
            refuse(feeds[i]);
            // The cast is unchecked because the array holds Class<?>.
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i]).setup().get();
            // Waits up to ten seconds for the error screen and fails if another class is started
            // first.
            nextStarted(ErrorActivity.class);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void lahoreAtAGlanceShowsTitledGroupsAndATappedLinkOpensItsPage() throws Exception {
        // Two groups with one link each, in the order Hospitals then Parks.
        serve("https://media-portal.example/LahoreEknazarmian.json", "{\"post\":["
                + "{\"mainTitle\":\"Hospitals\",\"mainpoint\":[{\"title\":\"Services\",\"mURL\":\"https://lahore.example/services\"}]},"
                + "{\"mainTitle\":\"Parks\",\"mainpoint\":[{\"title\":\"Jilani\",\"mURL\":\"https://lahore.example/jilani\"}]}]}");
        startHome(posts()).findViewById(R.id.lahore).performClick();
        LahoreEkNazarmain lahore = open(LahoreEkNazarmain.class);
        ExpandableListView groups = lahore.findViewById(R.id.lvExp);
        // The adapter stays null until the feed has loaded.
        idleUntil(() -> groups.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = groups.getExpandableListAdapter();
        assertEquals("Parks", adapter.getGroup(1));

        View link = adapter.getChildView(1, 0, true, null, groups);
        assertEquals("Jilani", text(link, R.id.mtile));
        lahore.findViewById(R.id.watchlive).performClick();
        assertTrue(lahore.isFinishing());
        // Flat position 3 is Parks' link when both groups show their children: Hospitals 0,
        // Services 1, Parks 2, Jilani 3.
        groups.performItemClick(link, 3, 0);
        WebView page = open(SearchWebNewsDetails.class).findViewById(R.id.my_browser);
        assertEquals("https://lahore.example/jilani", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void marketsShowTheRatesAndTheFivePrayerTimes() throws Exception {
        // One row each for the currency, gold and chicken markets.
        serve("https://newsportal.example/cat_dunya/currency_gold_chgicken_market.json", "{\"posts\":{"
                + "\"currency_market\":[{\"currency\":\"USD\",\"purchase_price\":\"280\",\"sale_price\":\"282\"}],"
                + "\"gold_market\":[{\"gold\":\"24K\",\"toola_rate\":\"200000\",\"10_gram_rate\":\"171000\"}],"
                + "\"chicken_market\":[{\"name\":\"Live\",\"price\":\"400\"}]}}");
        HomeActivity home = startHome(posts());
        // startHome serves one prayer entry, so the list must hold that entry before the markets
        // screen builds its prayer group.
        idleUntil(() -> My_Constant.mListSaraNamzTime.size() == 1);
        home.findViewById(R.id.markets).performClick();
        SarafaActivity markets = open(SarafaActivity.class);
        ExpandableListView groups = markets.findViewById(R.id.lvExp);
        idleUntil(() -> groups.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = groups.getExpandableListAdapter();
        // Three market groups plus one group of prayer times.
        assertEquals(4, adapter.getGroupCount());
        assertEquals("280", text(adapter.getChildView(0, 0, false, null, groups), R.id.currency2));
        assertEquals("171000", text(adapter.getChildView(1, 0, false, null, groups), R.id.sarafa3));
        assertEquals("400", text(adapter.getChildView(2, 0, false, null, groups), R.id.poltr2));
        // The five times of the one prayer entry become five children.
        assertEquals(5, adapter.getChildrenCount(3));
        // Child 4 is the fifth prayer in feed order, Isha, with its Urdu label and the time 6:38.
        View isha = adapter.getChildView(3, 4, true, null, groups);
        assertEquals("عشاء", text(isha, R.id.poltr1));
        assertEquals("6:38", text(isha, R.id.poltr2));
        markets.findViewById(R.id.watchlive).performClick();
        assertTrue(markets.isFinishing());
    }

    @Test
    public void latestProgramsListAndOpenAProgramAndBackStartsAFreshSplash() throws Exception {
        // One program; its programurl is what the details screen must receive.
        serve("https://newsportal.example/cat_main/latest_programs_list.json", posts(
                "{\"category\":\"PROGRAMS\",\"title_urdu\":\"show\",\"programurl\":\"https://channel.example/programs/show.json\"}"));
        AppShotProgramActivity programs = Robolectric.buildActivity(AppShotProgramActivity.class).setup().get();
        ListView list = programs.findViewById(R.id.mlivevuew);
        idleUntil(() -> list.getAdapter() != null);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("show", text(row, R.id.tv_title1));
        // Clicking the row starts the program screen with the item under the extra "VODMode".
        row.performClick();
        Intent program = nextStarted(NewsVODeatailsClass.class);
        assertEquals("https://channel.example/programs/show.json", ((ModelClass) program.getSerializableExtra("VODMode")).getProgramurl());

        programs.onBackPressed();
        assertTrue(programs.isFinishing());
        // The flags are compared exactly, so any extra flag on the splash intent fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, nextStarted(SplashScreen.class).getFlags());
    }
}
