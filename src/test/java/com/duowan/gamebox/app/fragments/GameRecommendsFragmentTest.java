/*
 * Drives the main screen's recommendation tabs. loadedTab finds a tab's fragment by its
 * containerKey argument and waits for its adapter to fill. serverTitles and shownTitles turn the
 * server's JSON and the adapter's rows into title lists that can be compared. The first tab must
 * match the home-recommends page in order and the top list in its banner, and a game row must open
 * GameDetailActivity with its meta. A second tab is matched as a set against a search built from
 * its entry, and refresh must refill it. A fragment with unknown keys must show the error layout
 * and go back to loading on retry.
 */
package com.duowan.gamebox.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.duowan.gamebox.app.AppHost;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.GameBoxActivity;
import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.widget.PullAndLoadListView;
import com.duowan.gamebox.stubs.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameRecommendsFragmentTest {

    private static final String API = "http://mobileapi.example/rest/gamebox/";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    /** The home tab at {@code index}, once its first page is on screen. */
    private static GameRecommendsFragment loadedTab(GameBoxActivity main, int index) throws Exception {
        // The entry at index in main.recommends gives the containerKey that tab's fragment was
        // created with.
        String containerKey = main.recommends.get(index).getContainerKey();
        GameRecommendsFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Each tab fragment is matched by the containerKey in its arguments; if several match,
            // the last one wins. A fragment added without arguments would make getArguments()
            // return null here.
            if (f instanceof GameRecommendsFragment && containerKey.equals(f.getArguments().getString("containerKey"))) {
                tab = (GameRecommendsFragment) f;
            }
        }
        // The loop reassigns tab, so it is copied into a final local that the lambda can capture.
        final GameRecommendsFragment shown = tab;
        assertTrue(AppHost.waitFor(20, () -> shown.adapter != null && shown.adapter.getCount() > 0));
        return shown;
    }

    /** Titles of the rows the server sent that the app keeps (image, meta and type set). */
    private static List<String> serverTitles(String path) throws Exception {
        JsonArray rows = AppHost.getJson(API + path).getAsJsonArray("data");
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            // Rows missing any of imgUrl, meta or recommendType are dropped, so the list matches
            // what the adapter holds. A kept row that lacks recommendTitle would throw on the next
            // line.
            if (row.has("imgUrl") && row.has("meta") && row.has("recommendType")) {
                titles.add(row.get("recommendTitle").getAsString());
            }
        }
        return titles;
    }

    private static List<String> shownTitles(GameRecommendsFragment tab) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < tab.adapter.getCount(); i++) {
            titles.add(tab.adapter.getItem(i).getRecommendTitle());
        }
        return titles;
    }

    @Test
    public void homeTabListsTheServersRecommendationsUnderItsBannerAndRowsOpenTheirGame() throws Exception {
        GameBoxActivity main = AppHost.startMainScreen();
        GameRecommendsFragment home = loadedTab(main, 0);

        // The comparison is between lists, so order matters: the first page with pageSize 20 and
        // lastId 1 must appear row for row.
        assertEquals(serverTitles("home-recommends/list?pageSize=20&lastId=1"), shownTitles(home));
        // Only the size of top/list is compared, and that count takes every server row,
        // unfiltered.
        assertEquals(serverTitles("top/list").size(), home.bannerAdapter.getCount());

        PullAndLoadListView list = GameRecommendsFragment.getListView(home);
        // Every adapter position must bind a view when given a null convertView.
        for (int i = 0; i < home.adapter.getCount(); i++) {
            assertNotNull("every row binds", home.adapter.getView(i, null, list));
        }
        for (int i = 0; i < home.adapter.getCount(); i++) {
            HomeRecommendsEntity row = home.adapter.getItem(i);
            if ("game".equals(row.getRecommendType())) {
                // The list position is shifted past the header views. For example, with one
                // header, adapter row 2 is clicked at list position 3.
                list.performItemClick(null, list.getHeaderViewsCount() + i, 0);
                Intent detail = shadowOf(main).getNextStartedActivity();
                assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
                assertEquals(row.getMeta(), detail.getStringExtra("key"));
                // Only the first game row is clicked. If the loop ends without finding one, the
                // AssertionError below fails the test.
                return;
            }
        }
        throw new AssertionError("no game row on the home tab");
    }

    @Test
    public void otherTabsListTheirOwnGamesAndPullToRefreshReloads() throws Exception {
        GameBoxActivity main = AppHost.startMainScreen();
        HomeRecommendsEntity entry = main.recommends.get(1);
        final GameRecommendsFragment tab = loadedTab(main, 1);
        // Builds the query this tab's entry stands for: its meta as the key and its recommendType
        // as the type, first page of 20.
        String search = "game/search?key=" + entry.getMeta() + "&type=" + entry.getRecommendType() + "&pagesize=20&pagenumber=1";
        List<String> expected = serverTitles(search);
        // The comparison is between sorted sets, so order and repeated titles are ignored for this
        // tab.
        assertEquals(new java.util.TreeSet<String>(expected), new java.util.TreeSet<String>(shownTitles(tab)));

        // The adapter is emptied first, so the wait below can only pass once onRefresh has loaded
        // rows again.
        tab.adapter.setData(new ArrayList<HomeRecommendsEntity>(), true);
        tab.onRefresh();
        // The wait ends once the row count equals the number of kept server titles; for example, 5
        // kept titles means 5 rows.
        assertTrue(AppHost.waitFor(20, () -> tab.adapter.getCount() == expected.size()));
    }

    @Test
    public void aTabWhoseLoadFailsOffersARetry() throws Exception {
        GameBoxActivity main = AppHost.startMainScreen();
        // Every key is "nosuch", so the load is expected to fail and show networkerrorlayout.
        GameRecommendsFragment tab = GameRecommendsFragment.newInstance("nosuch", "nosuch", "container", "nosuch");
        // commitNow attaches the fragment synchronously, so getView() is not null on the next
        // line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        final View error = tab.getView().findViewById(R.id.networkerrorlayout);
        assertTrue(AppHost.waitFor(20, () -> error.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, GameRecommendsFragment.getListView(tab).getVisibility());

        tab.getView().findViewById(R.id.retry_button).performClick();
        // Right after the retry click, before any reply, the error is hidden and loading is shown.
        // The wait that follows expects the repeated failure to show the error again.
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, GameRecommendsFragment.getLoadingLayout(tab).getVisibility());
        assertTrue(AppHost.waitFor(20, () -> error.getVisibility() == View.VISIBLE));
    }
}
