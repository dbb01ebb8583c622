/*
 * Checks the error screen that a failed category load at start leads to. failedStart launches the
 * splash and expects it to finish after opening ErrorActivity; each test then presses one of its
 * controls and looks at what is started next.
 */
package welretro.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import welretro.tv.model.My_Constant;

public class ErrorTest extends ScreenTest {

    static ErrorActivity failedStart() throws Exception {
        SplashScreen splash = launch();
        ErrorActivity error = open(ErrorActivity.class);
        assertTrue(splash.isFinishing());
        return error;
    }

    @Test
    public void aMissingCategoriesFeedEndsOnTheErrorScreenWhoseCloseOnlyCloses() throws Exception {
        // Nothing is served for the categories feed here, which is enough to fail.
        ErrorActivity error = failedStart();
        error.findViewById(R.id.tvclose).performClick();
        assertTrue(error.isFinishing());
        assertNull(nextScreen());
    }

    @Test
    public void aCategoriesFeedThatIsNotJsonOrIsRefusedAlsoEndsOnTheErrorScreen() throws Exception {
        // A body that is not JSON and a refused request both end the same way.
        serve(CATEGORIES, "not json");
        failedStart();
        refuse(CATEGORIES);
        failedStart();
    }

    @Test
    public void retryGoesBackToSplashWhenConnectedAndToastsWhenNot() throws Exception {
        ErrorActivity connected = failedStart();
        connected.findViewById(R.id.tvcrefresh).performClick();
        nextStarted(SplashScreen.class);
        assertTrue(connected.isFinishing());

        ErrorActivity error = failedStart();
        // Offline, retry only shows a toast and keeps the screen, and watch live starts nothing
        // either.
        offline();
        error.findViewById(R.id.tvcrefresh).performClick();
        assertEquals("No Network connection !", ShadowToast.getTextOfLatestToast());
        assertFalse(error.isFinishing());
        error.findViewById(R.id.btnLisenLive).performClick();
        assertFalse(error.isFinishing());
        assertNull(nextScreen());
    }

    @Test
    public void watchLiveOpensThePlayerOnTheLiveStreamAndBackClosesTheApp() throws Exception {
        ErrorActivity error = failedStart();
        error.findViewById(R.id.btnLisenLive).performClick();
        Intent live = nextStarted(MyActivity.class);
        assertEquals(My_Constant.LIVENEWS_LARGE, live.getStringExtra("path"));
        // From the error screen the player gets isMyhome false, so its back leads to a fresh
        // splash.
        assertFalse(live.getBooleanExtra("isMyhome", false));

        ErrorActivity again = failedStart();
        again.onBackPressed();
        Intent splash = nextStarted(SplashScreen.class);
        // Back sends the splash an "Exit me" flag, and a splash started with it finishes at once
        // without opening anything.
        assertTrue(splash.getBooleanExtra("Exit me", false));
        assertTrue(Robolectric.buildActivity(SplashScreen.class, splash).setup().get().isFinishing());
        assertNull(nextScreen());
    }
}
