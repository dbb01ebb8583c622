/*
 * Checks the splash screen twice: with feeds served it asks for permissions, loads the categories
 * and opens home, and offline it shows a dialog whose button closes it.
 */
package welretro.tv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import welretro.tv.NewDesign.HomeActivity;

public class StartTest extends ScreenTest {

    @Test
    public void splashAsksPermissionsLoadsCategoriesAndOpensHomeWithReversedTabs() throws Exception {
        // Three categories; the third has an empty url.
        serve(CATEGORIES, posts(category("Home", "Home", "https://channel.example/home.json"),
                category("News", "Pakistan", "https://channel.example/pakistan.json"),
                category("Custom", "Event", "")));
        serve("https://channel.example/home.json", posts());
        serve(PRAYER, posts());
        SplashScreen splash = launch();
        // launch uses the package's launch intent, so this checks that the manifest's launcher is
        // SplashScreen.
        assertEquals(SplashScreen.class.getName(), splash.getIntent().getComponent().getClassName());
        // The array is compared in order, so the permissions must be asked for as written.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WAKE_LOCK}, shadowOf(splash).getLastRequestedPermission().requestedPermissions);

        HomeActivity home = open(HomeActivity.class);
        assertTrue(splash.isFinishing());
        ViewPager pager = home.findViewById(R.id.pager);
        // The tabs come in reverse feed order, so Home sits last at index 2 and is the page shown
        // first; each title is the name_urdu that category builds as name plus " اردو".
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Event اردو", pager.getAdapter().getPageTitle(0));
        assertEquals("Pakistan اردو", pager.getAdapter().getPageTitle(1));
        assertEquals("Home اردو", pager.getAdapter().getPageTitle(2));
        assertEquals(2, pager.getCurrentItem());

        ListView menu = home.findViewById(R.id.side_menu);
        // The side menu keeps feed order, so Home is its first row.
        TextView first = menu.getAdapter().getView(0, null, menu).findViewById(R.id.tv_title1);
        assertEquals("Home اردو", first.getText().toString());
    }

    @Test
    public void withoutNetworkADialogSaysSoAndOkClosesTheApp() {
        // Every known network is marked disconnected before the splash starts.
        offline();
        SplashScreen splash = launch();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("You don't have internet connection.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work that the click posted to the main looper before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
