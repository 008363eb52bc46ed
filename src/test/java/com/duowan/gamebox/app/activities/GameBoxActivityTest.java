/*
 * Drives the main screen started through AppHost against the stub server. The first test checks
 * that the action-bar tabs mirror the server's home-tabs list, that the title opens search, that
 * the menu opens the download list, and that back must be pressed twice to exit. The second test
 * checks that the bottom bar switches the ViewPager between the home tabs and the two extra pages,
 * and where swiping is refused.
 */
package com.duowan.gamebox.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.duowan.gamebox.app.AppHost;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.stubs.StubServer;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameBoxActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @Test
    public void homeTabsFromTheServerSearchDownloadsAndBackTwiceToExit() throws Exception {
        final GameBoxActivity main = AppHost.startMainScreen();
        // The access token is empty until the first-start device registration with the stub server
        // completes.
        assertTrue("the device registers on first start", AppHost.waitFor(20, () -> PrefUtils.getAccessToken(main).length() > 0));
        // Fetches the same home-tabs JSON the activity uses, so tab count and titles are compared
        // against the source rather than fixed values.
        JsonArray tabs = AppHost.getJson("http://mobileapi.example/rest/gamebox/home-tabs/list-v2").getAsJsonArray("data");
        assertEquals(tabs.size(), main.actionBar.getTabCount());
        for (int i = 0; i < tabs.size(); i++) {
            assertEquals(tabs.get(i).getAsJsonObject().get("recommendTitle").getAsString(),
                    String.valueOf(main.actionBar.getTabAt(i).getText()));
        }
        // The pager holds two pages beyond the home tabs. The second test shows them at index
        // homeTabs (category) and homeTabs + 1 (more).
        assertEquals(tabs.size() + 2, main.viewPager.getAdapter().getCount());

        main.titleView.performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchGameActivity.class.getName(), search.getComponent().getClassName());

        assertTrue(shadowOf(main).clickMenuItem(R.id.action_download_manager_menu_item));
        Intent downloads = shadowOf(main).getNextStartedActivity();
        assertEquals(DownloadListActivity.class.getName(), downloads.getComponent().getClassName());

        // The first back press only shows the exit toast and keeps the activity. The second one
        // finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.exit_message), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Only the action and x vary. Down time and event time are 0, y is fixed at 100 and meta state
     * is 0.
     */
    private static MotionEvent touch(int action, float x) {
        return MotionEvent.obtain(0, 0, action, x, 100, 0);
    }

    @Test
    public void bottomTabsSwitchPagesAndSwipingFollowsTheHomeTabsOnly() throws Exception {
        GameBoxActivity main = AppHost.startMainScreen();
        int homeTabs = main.recommends.size();

        main.findViewById(R.id.tab_more).performClick();
        assertEquals(homeTabs + 1, main.viewPager.getCurrentItem());
        // Off the home tabs the action bar drops to standard mode, and a false return from
        // onTouchEvent shows the pager does not take the gesture.
        assertEquals(android.support.v7.app.ActionBar.NAVIGATION_MODE_STANDARD, main.actionBar.getNavigationMode());
        assertFalse("no swiping off the home tabs", main.viewPager.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 200)));
        main.findViewById(R.id.tab_category).performClick();
        assertEquals(homeTabs, main.viewPager.getCurrentItem());

        main.findViewById(R.id.tab_home).performClick();
        // Returning home restores tab navigation and the TAB_POSITION page.
        assertEquals(android.support.v7.app.ActionBar.NAVIGATION_MODE_TABS, main.actionBar.getNavigationMode());
        assertEquals(GameBoxActivity.TAB_POSITION, main.viewPager.getCurrentItem());
        main.viewPager.setCurrentItem(homeTabs - 1);
        // Moving the pager also moves the action bar's selected tab, so the two stay in step.
        assertEquals(homeTabs - 1, main.actionBar.getSelectedNavigationIndex());
        // isIfLastSwip is true on the last home tab. A down at x 200 followed by a move to x 100,
        // a drag toward the next page, is then not consumed.
        assertTrue(main.swipeHelper.isIfLastSwip());
        main.viewPager.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 200));
        assertFalse("the last home tab cannot be swiped past", main.viewPager.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100)));
        main.viewPager.setCurrentItem(0);
        // On the first home tab the flag clears again.
        assertFalse(main.swipeHelper.isIfLastSwip());
    }
}
