/*
 * Opens the main screen's More tab and checks what it shows and where its links lead. The first
 * test waits for the first recommended game row to become visible. It then compares that row's
 * name with the first entry of the server's more-recommends list and checks that the activity
 * adapter's size equals activityEntities. The second test clicks the feedback, settings, about and
 * share links in turn, reading each started intent with getNextStartedActivity. With a passport
 * stored, it expects logout to ask for confirmation in an alert dialog.
 */
package com.duowan.gamebox.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.duowan.gamebox.app.AppHost;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.AboutActivity;
import com.duowan.gamebox.app.activities.FeedbackActivity;
import com.duowan.gamebox.app.activities.GameBoxActivity;
import com.duowan.gamebox.app.activities.SettingsActivity;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.stubs.StubServer;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    /**
     * Clicks the tab and returns the first MoreFragment the manager holds, with no wait for its
     * view or data. If none is found, it fails with an AssertionError.
     */
    private static MoreFragment openMore(GameBoxActivity main) {
        main.findViewById(R.id.tab_more).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFragment) {
                return (MoreFragment) f;
            }
        }
        throw new AssertionError("no More tab");
    }

    @Test
    public void moreTabShowsActivitiesAndTheServersRecommendedGames() throws Exception {
        GameBoxActivity main = AppHost.startMainScreen();
        final MoreFragment more = openMore(main);
        // The test uses the visibility of recommendItem1 as the signal that the recommended games
        // have loaded.
        assertTrue(AppHost.waitFor(20, () -> more.recommendItem1.getVisibility() == View.VISIBLE));

        JsonArray games = AppHost.getJson("http://mobileapi.example/rest/gamebox/more-recommends/list").getAsJsonArray("data");
        assertEquals(games.get(0).getAsJsonObject().get("gameName").getAsString(), more.recommendName1.getText().toString());
        assertEquals(View.VISIBLE, more.recommendTitle.getVisibility());
        // At least one activity entity must be loaded, and the adapter must show exactly that many
        // rows.
        assertTrue(more.activityEntities.size() > 0);
        assertEquals(more.activityEntities.size(), more.activityAdapter.getCount());
    }

    @Test
    public void footerAndSettingLinksOpenTheirScreens() throws Exception {
        GameBoxActivity main = AppHost.startMainScreen();
        MoreFragment more = openMore(main);

        more.feedbackText.performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        more.getView().findViewById(R.id.setting).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        more.aboutText.performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        more.shareText.performClick();
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser does. Action
        // and type are joined into one string, so a failure shows both values.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " text/plain", share.getAction() + " " + share.getType());
        // A passport is stored before the logout click; the confirmation dialog is then identified
        // by its message text.
        PrefUtils.setPassPort(main, "gamer@yy");
        more.logoutText.performClick();
        assertEquals("是否退出登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
