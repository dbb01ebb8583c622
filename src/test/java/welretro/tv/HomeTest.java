/*
 * Exercises HomeActivity against served feeds: the home tab's strips, the category tabs, the side
 * menu, the custom event, and how refused or late feeds are handled. startHome takes the home feed
 * and then the categories. Tests reach tabs by pager position, and since tabs run in reverse of
 * the category order, the last category is tab 0.
 */
package welretro.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import welretro.tv.NewDesign.HomeActivity;
import welretro.tv.horizontalListview.HorizontalListView;
import welretro.tv.model.ModelClass;
import welretro.tv.model.My_Constant;

public class HomeTest extends ScreenTest {

    /**
     * Three strips with the last one empty: only the first two add views, so lay_home gets 2 * 3 =
     * 6 children.
     */
    static final String HOME = posts("{\"newsdata\":[" + item("News", "rain", "") + "," + item("News", "cricket", "") + "]}",
            "{\"newsdata\":[" + item("VOD", "report", "") + "," + item("PROGRAMS", "show", "") + "]}",
            "{\"newsdata\":[]}");

    @Test
    public void homeTabFillsTitledStripsAndATapOpensTheItemsDetails() throws Exception {
        HomeActivity home = startHome(HOME);
        LinearLayout sections = tab(home, 0).findViewById(R.id.lay_home);
        idleUntil(() -> sections.getChildCount() > 0);
        // Children 0 and 3 are the strip titles, and 2 and 5 their lists.
        assertEquals(6, sections.getChildCount());
        assertEquals("News title", ((TextView) sections.getChildAt(0)).getText().toString());
        assertEquals("VOD title", ((TextView) sections.getChildAt(3)).getText().toString());

        ViewGroup news = (ViewGroup) ((HorizontalListView) sections.getChildAt(2)).getChildAt(0);
        assertEquals("cricket", ((TextView) news.getChildAt(1).findViewById(R.id.tvMainNewsTitle)).getText().toString());
        // A news item opens NewsDeatailsClass with the tapped position and the whole strip as
        // LIST.
        news.getChildAt(1).performClick();
        Intent details = nextStarted(NewsDeatailsClass.class);
        assertEquals(1, details.getIntExtra("postion", -1));
        assertEquals("cricket", ((List<ModelClass>) details.getSerializableExtra("LIST")).get(1).get_title_urdu());

        ViewGroup videos = (ViewGroup) ((HorizontalListView) sections.getChildAt(5)).getChildAt(0);
        // VOD and PROGRAMS items both open the video details, each carrying its own item as
        // VODMode.
        for (int i = 0; i < 2; i++) {
            videos.getChildAt(i).performClick();
            Intent video = nextStarted(NewsVODeatailsClass.class);
            assertEquals(i, video.getIntExtra("postion", -1));
            assertEquals(i == 0 ? "report" : "show", ((ModelClass) video.getSerializableExtra("VODMode")).get_title_urdu());
        }
    }

    @Test
    public void aHomeFeedThatArrivesAfterHomeClosedIsDropped() throws Exception {
        // hold keeps the home feed's answer back until the latch is released, which here happens
        // only after home has been destroyed.
        CountDownLatch homeFeed = hold("https://channel.example/home.json");
        serve(CATEGORIES, posts(category("Home", "Home", "https://channel.example/home.json")));
        serve("https://channel.example/home.json", HOME);
        serve(PRAYER, posts());
        launch();
        Robolectric.buildActivity(HomeActivity.class, nextStarted(HomeActivity.class)).setup().pause().stop().destroy();
        homeFeed.countDown();
        // The wait ends once the shared list holds HOME's four items (2 + 2 + 0), so the late
        // answer is still processed after the screen is gone.
        idleUntil(() -> My_Constant.Loasding_List_all.size() == 4);
    }

    @Test
    public void aRefusedEventIsReportedAndARefusedHomeCategoryOrPrayerFeedEndsOnTheErrorScreen() throws Exception {
        refuse("https://channel.example/custom_event.json");
        HomeActivity event = startHome(posts());
        // A refused event request is logged under the LoaderError tag with the error's class name.
        idleUntil(() -> ShadowLog.getLogsForTag("LoaderError").stream().anyMatch(log -> log.msg.contains("AuthFailureError")));
        // The other loads end before the next start, each closing its loading dialog.
        idleUntil(() -> !dialogShowing(event));

        // Refusing any one of the home, category or prayer feeds sends home to the error screen,
        // finishes it and closes its loading dialog.
        for (String feed : new String[]{"https://channel.example/home.json", "https://channel.example/news.json", PRAYER}) {
            refuse(feed);
            serve("https://channel.example/news.json", posts());
            HomeActivity home = startHome(posts(), category("News", "News", "https://channel.example/news.json"));
            nextStarted(ErrorActivity.class);
            assertTrue(home.isFinishing());
            idleUntil(() -> !dialogShowing(home));
        }
    }

    @Test
    public void categoryTabsListTheirItemsAndACustomTabShowsNeither() throws Exception {
        serve("https://channel.example/news.json", posts(item("News", "rain", ""), item("News", "cricket", "")));
        serve("https://channel.example/vod.json", posts(item("VOD", "report", "")));
        HomeActivity home = startHome(posts(), category("News", "News", "https://channel.example/news.json"),
                category("VOD", "Videos", "https://channel.example/vod.json"), category("Custom", "Event", ""));

        // Tabs run in reverse of the categories: News is tab 2, VOD tab 1 and Custom tab 0.
        ListView news = tab(home, 2).findViewById(R.id.recyclerView);
        idleUntil(() -> news.getAdapter() != null);
        assertEquals(View.VISIBLE, news.getVisibility());
        assertEquals(2, news.getAdapter().getCount());
        // The row is built straight from the adapter to check its title and its click.
        View row = news.getAdapter().getView(1, null, news);
        assertEquals("cricket", ((TextView) row.findViewById(R.id.tv_title1)).getText().toString());
        row.performClick();
        Intent details = nextStarted(NewsDeatailsClass.class);
        assertEquals(1, details.getIntExtra("postion", -1));

        ListView videos = tab(home, 1).findViewById(R.id.recyclerView);
        idleUntil(() -> videos.getAdapter() != null);
        videos.getAdapter().getView(0, null, videos).performClick();
        assertEquals("report", ((ModelClass) nextStarted(NewsVODeatailsClass.class).getSerializableExtra("VODMode")).get_title_urdu());

        View custom = tab(home, 0);
        // A Custom category shows neither the strips' scroll view nor the list.
        assertEquals(View.GONE, custom.findViewById(R.id.sc_home).getVisibility());
        assertEquals(View.GONE, custom.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void choosingASideMenuEntryShowsItsTab() throws Exception {
        serve("https://channel.example/news.json", posts());
        HomeActivity home = startHome(posts(), category("News", "News", "https://channel.example/news.json"),
                category("Custom", "Event", ""));
        ListView menu = home.findViewById(R.id.side_menu);
        home.findViewById(R.id.menu).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());

        // With these categories, menu entry 2 shows tab 0 and hides the menu, and entry 1 shows
        // tab 1.
        menu.performItemClick(null, 2, 2);
        assertEquals(0, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(View.GONE, menu.getVisibility());
        menu.performItemClick(null, 1, 1);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void customEventShowsAndATapOpensItsLink() throws Exception {
        serve("https://channel.example/custom_event.json", "{\"ww\":\"https://live.example/event.m3u8\","
                + "\"Status\":true,\"imgUrl\":\"https://img.example/event.png\",\"linkUrl\":\"https://news.example/event\"}");
        HomeActivity home = startHome(posts());
        View event = home.findViewById(R.id.custom_event);
        idleUntil(() -> event.getVisibility() == View.VISIBLE);
        event.performClick();
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://news.example/event", link.getDataString());
    }
}
