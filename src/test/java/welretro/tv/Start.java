/*
 * Uses ScreenTest's static helpers without extending it, so the base class's before and after
 * steps do not run here: no temporary folder is made, no collection in My_Constant is cleared, and
 * nothing waits for loading dialogs to close.
 */
package welretro.tv;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import welretro.tv.NewDesign.HomeActivity;
import welretro.tv.horizontalListview.HorizontalListView;
import welretro.tv.stubs.FeedServer;

/**
 * The start, not part of the test run: serves the sample feeds (stubs/feeds, or the folder that
 * -Dfeeds names), starts SplashScreen as a launcher would, runs the main looper until HomeActivity
 * shows, and prints its tabs and the first tab's items. Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The feeds property must be set, since new File throws NullPointerException on a null
        // path.
        FeedServer.start(new File(System.getProperty("feeds")));
        ScreenTest.launch();
        HomeActivity home = ScreenTest.open(HomeActivity.class);

        ViewPager pager = home.findViewById(R.id.pager);
        StringBuilder tabs = new StringBuilder("Tabs, right to left:");
        // Walks positions from last to first, so the titles print right to left.
        for (int i = pager.getAdapter().getCount() - 1; i >= 0; i--) {
            tabs.append("  ").append(pager.getAdapter().getPageTitle(i));
        }
        System.out.println(tabs);

        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", which
        // finds the fragment of the current tab.
        final View tab = home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem()).getView();
        final LinearLayout sections = tab.findViewById(R.id.lay_home);
        final ListView list = tab.findViewById(R.id.recyclerView);
        // A tab shows either sections in lay_home or a plain list, so either one appearing ends
        // the wait.
        ScreenTest.idleUntil(() -> sections.getChildCount() > 0 || list.getAdapter() != null);
        System.out.println("First tab: " + pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        for (int i = 0; i < sections.getChildCount(); i++) {
            View section = sections.getChildAt(i);
            // Each horizontal list's first child is taken as the row of item views; any other
            // section is a TextView, printed only when it has text.
            if (section instanceof HorizontalListView) {
                ViewGroup row = (ViewGroup) ((HorizontalListView) section).getChildAt(0);
                for (int j = 0; j < row.getChildCount(); j++) {
                    System.out.println("    " + ((TextView) row.getChildAt(j).findViewById(R.id.tvMainNewsTitle)).getText());
                }
            } else if (((TextView) section).length() > 0) {
                System.out.println("  " + ((TextView) section).getText());
            }
        }
        // The null check skips the list when the tab used sections instead.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + ((TextView) row.findViewById(R.id.tv_title1)).getText());
        }
    }
}
