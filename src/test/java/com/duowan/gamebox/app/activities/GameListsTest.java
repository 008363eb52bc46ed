/*
 * Drives the game list screens against a stub server that is started before each test. The screens
 * covered are a category's list that pages when scrolled to its end, the tag strip that moves a
 * view pager between tag lists, the channel screen filled by a sync, and search with its hand-off
 * to a list screen. Each test builds an activity from an intent carrying title, key and type
 * extras. It then polls the main looper with waitFor until the list fragment whose "key" argument
 * matches has rows. Row counts and titles leave list headers out, so every assertion speaks only
 * of games.
 */
package com.duowan.gamebox.app.activities;

import static com.duowan.gamebox.app.activities.GamesTestSupport.listOf;
import static com.duowan.gamebox.app.activities.GamesTestSupport.rows;
import static com.duowan.gamebox.app.activities.GamesTestSupport.scrollToEnd;
import static com.duowan.gamebox.app.activities.GamesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.model.CategoryEntity;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.model.TagsEntity;
import com.duowan.gamebox.app.sync.SyncHelper;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.sync.SyncService;
import com.duowan.gamebox.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Game lists: a category's list paging on scroll, the tag strip, the channel list and search. */
@RunWith(RobolectricTestRunner.class)
public class GameListsTest {
    /**
     * Application context, set anew in setUp and used to build intents, run the sync and read
     * stored preferences.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        // The server comes up before any activity or sync is built, so every load a test waits on
        // has something to reach.
        StubServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * The meta id is what a tag's list fragment is keyed by, so "t_run" here is the key listOf
     * looks up once the strip shows that tag.
     */
    private static TagsEntity tag(String id, String title) {
        TagsEntity t = new TagsEntity();
        t.setMeta(id);
        t.setTagTitle(title);
        t.setTagType("tag");
        return t;
    }

    /** A category as the category screen has it (休闲益智, its games tagged 热门/跑酷/单机). */
    private static CategoryEntity casual() {
        CategoryEntity c = new CategoryEntity();
        c.setCategoryTitle("休闲益智");
        c.setMeta("c_casual");
        c.setCategoryType("type");
        // Order matters: the strip puts "全部" before these three, so 热门 is pager page 1 and 跑酷 page
        // 2, as tagStripSwitchesTheList expects.
        c.setTags(new ArrayList<TagsEntity>(Arrays.asList(tag("t_hot", "热门"), tag("t_run", "跑酷"), tag("t_single", "单机"))));
        return c;
    }

    /**
     * getItem counts header views, so each data row index is shifted by the header count; with one
     * header, row 0 is adapter item 1. rows() also drops footers, so a loading footer is never
     * read as a game.
     */
    private static List<String> titles(ListView list) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < rows(list); i++) {
            out.add(((HomeRecommendsEntity) list.getAdapter().getItem(i + list.getHeaderViewsCount())).getRecommendTitle());
        }
        return out;
    }

    @Test
    public void categoryOpensItsGamesAndPagesOnScroll() throws Exception {
        Intent intent = new Intent(context, GameSingleListActivity.class);
        intent.putExtra("entity", casual());
        intent.putExtra("title", "休闲益智");
        intent.putExtra("key", "c_casual");
        intent.putExtra("type", "type");
        // Position 0 with type "type" is the whole category's page, so the current tag read at the
        // end is the category title itself.
        intent.putExtra("position", 0);
        final GameSingleListActivity activity = Robolectric.buildActivity(GameSingleListActivity.class, intent).setup().get();
        // listOf stays null until the pager has attached the fragment and created its view, so
        // both parts of the condition are needed.
        assertTrue(waitFor(() -> listOf(activity, "c_casual") != null && rows(listOf(activity, "c_casual")) > 0));
        final ListView list = listOf(activity, "c_casual");
        // The first page holds exactly 20 games.
        assertEquals(20, rows(list));
        scrollToEnd(list);
        // The wait only asks for growth; the next line pins it to a single added row.
        assertTrue(waitFor(() -> rows(list) > 20));
        assertEquals(21, rows(list));
        // 21 distinct titles among 21 rows means the second page repeated none of the first page's
        // games.
        assertEquals(21, new java.util.HashSet<String>(titles(list)).size());
        assertTrue(titles(list).contains("天天跑酷"));
        assertFalse(titles(list).contains("三国群英传"));
        assertEquals("休闲益智", GameSingleListActivity.getCurrentTag(activity));
    }

    @Test
    public void tagStripSwitchesTheList() throws Exception {
        Intent intent = new Intent(context, GameSingleListActivity.class);
        intent.putExtra("entity", casual());
        intent.putExtra("title", "跑酷");
        intent.putExtra("key", "t_run");
        intent.putExtra("type", "tag");
        // Page 2 is the third pager page, which with "全部" ahead of the three tags is 跑酷.
        intent.putExtra("position", 2);
        final GameSingleListActivity activity = Robolectric.buildActivity(GameSingleListActivity.class, intent).setup().get();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals("跑酷", GameSingleListActivity.getCurrentTag(activity));
        assertTrue(waitFor(() -> listOf(activity, "t_run") != null && rows(listOf(activity, "t_run")) > 0));
        assertEquals(Arrays.asList("天天跑酷", "跑酷忍者"), titles(listOf(activity, "t_run")));

        GridView strip = (GridView) activity.findViewById(R.id.tag_grid);
        // Four cells: "全部" plus the category's three tags.
        assertEquals(4, strip.getAdapter().getCount());
        assertEquals("全部", ((TextView) strip.getAdapter().getView(0, null, strip).findViewById(R.id.gtli_tag)).getText());
        // The click goes to the cell's tag view, and the idle that follows runs the page switch it
        // posts before anything is asserted.
        strip.getAdapter().getView(1, null, strip).findViewById(R.id.gtli_tag).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("热门", GameSingleListActivity.getCurrentTag(activity));
        assertTrue(waitFor(() -> listOf(activity, "t_hot") != null && rows(listOf(activity, "t_hot")) > 0));
        assertTrue(titles(listOf(activity, "t_hot")).contains("天天跑酷"));
        // 热门 lacks 跑酷忍者 while 跑酷 had it, so the switch loaded the new key rather than showing the
        // t_run rows again.
        assertFalse(titles(listOf(activity, "t_hot")).contains("跑酷忍者"));
    }

    @Test
    public void channelListsTheSyncedGames() throws Exception {
        // The sync must report success before the screen opens, because the channel list is read
        // from the synced games rather than fetched here.
        assertTrue(new SyncHelper(context).performSync("mgb_pid_yjaz", SyncHelper.FLAG_SYNC_CHANNEL_RECOMMENDS, 1, 40));
        Intent intent = new Intent(context, ChannelActivity.class);
        intent.putExtra("key", "mgb_pid_yjaz");
        intent.putExtra("title", "推荐");
        final ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.list);
        assertTrue(waitFor(() -> rows(list) > 0));
        assertEquals(4, rows(list));
        // The rows download through the channel screen's download manager (on a device with free storage).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Storage reports 90000 of 100000 blocks free and available, enough for the download to be
        // accepted.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 90000, 90000);
        final HomeRecommendsEntity first = (HomeRecommendsEntity) list.getAdapter().getItem(list.getHeaderViewsCount());
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.download_button).performClick();
        // A positive id stored under "kk_download_id_" plus the game's meta shows that the button
        // click enqueued a download for that game.
        assertTrue(waitFor(() -> PrefUtils.getLong(context, "kk_download_id_" + first.getMeta()) > 0));
        // A click on the first data position, with no view passed, must open that game's detail
        // screen.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** The search box of the action bar, once the menu is shown. */
    private static SearchView searchViewOf(Activity activity) {
        // Idling first lets the posted menu creation run, so the action bar's SearchView is in the
        // view tree before the search.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return find(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first search of the view tree that returns the first SearchView met, or null when none
     * is found.
     */
    private static SearchView find(android.view.View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SearchView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void searchShowsOnlyMatchingGamesAndRefusesAnEmptyQuery() throws Exception {
        // Runs the search intent of the sync service synchronously, so the hot grid awaited next
        // has entries to show.
        Robolectric.buildIntentService(SyncService.class, new Intent(SyncService.SEARCH_NOTIFICATION)).create().handleIntent();
        final SearchGameActivity search = Robolectric.buildActivity(SearchGameActivity.class).setup().get();
        final GridView hot = (GridView) search.findViewById(R.id.search_recommends_gridview);
        assertTrue(waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0));

        // Submitting an empty query starts nothing and leaves the search screen open.
        searchViewOf(search).setQuery("", true);
        assertNull(shadowOf(search).getNextStartedActivity());
        assertFalse(search.isFinishing());

        // A non-empty query starts the list screen with type "search" and finishes the search
        // screen.
        searchViewOf(search).setQuery("跑酷", true);
        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals(GameListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("search", list.getStringExtra("type"));
        assertTrue(search.isFinishing());

        // The list screen is built from the very intent search started, and its fragment is keyed
        // by the query text, so listOf looks up "跑酷".
        final GameListActivity activity = Robolectric.buildActivity(GameListActivity.class, list).setup().get();
        assertTrue(waitFor(() -> listOf(activity, "跑酷") != null && rows(listOf(activity, "跑酷")) > 0));
        assertEquals(Arrays.asList("天天跑酷", "跑酷忍者"), titles(listOf(activity, "跑酷")));
    }

    /** The 休闲益智 type list, as a category row opens it. */
    private Intent casualList() {
        Intent intent = new Intent(context, GameListActivity.class);
        intent.putExtra("title", "休闲益智");
        intent.putExtra("key", "c_casual");
        intent.putExtra("type", "type");
        return intent;
    }

    /** The view of the first sort order's page. */
    private static View firstPage(GameListActivity activity) {
        // Relies on the first fragment in the manager being the page of the first sort order.
        return activity.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void searchFromAListReturnsTheQueryToIt() throws Exception {
        Intent intent = casualList();
        final GameListActivity activity = Robolectric.buildActivity(GameListActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> listOf(activity, "c_casual") != null && rows(listOf(activity, "c_casual")) > 0));
        // The list has paged; the new query starts from its first page.
        scrollToEnd(listOf(activity, "c_casual"));
        assertTrue(waitFor(() -> rows(listOf(activity, "c_casual")) > 20));

        // Opened from a list, search is started with the "GameList" flag, which makes it finish
        // with the query as its result instead of starting a list of its own.
        shadowOf(activity).clickMenuItem(R.id.channel_action_search);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertTrue(pick.getBooleanExtra("GameList", false));
        SearchGameActivity search = Robolectric.buildActivity(SearchGameActivity.class, pick).setup().get();
        searchViewOf(search).setQuery("三国", true);
        assertTrue(search.isFinishing());
        assertNull(shadowOf(search).getNextStartedActivity());
        // The search's result code and intent are handed back to the list by hand, as the system
        // would on return.
        shadowOf(activity).receiveResult(pick, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        final ListView list = (ListView) firstPage(activity).findViewById(R.id.main_listview);
        // Only 三国群英传 may remain, so the paged casual rows must have been replaced, not added to.
        assertTrue(waitFor(() -> titles(list).equals(Arrays.asList("三国群英传"))));
        // The action bar takes the query as its title.
        assertEquals("三国", activity.actionBar.getTitle());
    }

    @Test
    public void aQueryPickedAfterARecreateReloadsTheShownPages() throws Exception {
        Intent intent = casualList();
        // After recreate, the fragments are restored ones, and a picked query must still reload
        // the pages they show.
        final GameListActivity activity = Robolectric.buildActivity(GameListActivity.class, intent).setup().recreate().get();
        assertTrue(waitFor(() -> listOf(activity, "c_casual") != null && rows(listOf(activity, "c_casual")) > 0));
        shadowOf(activity).clickMenuItem(R.id.channel_action_search);
        // The result is built by hand with the same title, key and type extras a finished search
        // returns.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("title", "三国").putExtra("key", "三国").putExtra("type", "search"));
        final ListView list = (ListView) firstPage(activity).findViewById(R.id.main_listview);
        assertTrue(waitFor(() -> titles(list).equals(Arrays.asList("三国群英传"))));
    }

    @Test
    public void aSearchWithoutMatchesSaysSo() throws Exception {
        Intent intent = new Intent(context, GameListActivity.class);
        intent.putExtra("title", "没有这个游戏");
        intent.putExtra("key", "没有这个游戏");
        intent.putExtra("type", "search");
        GameListActivity activity = Robolectric.buildActivity(GameListActivity.class, intent).setup().get();
        // The empty view of the first page has to show "暂时没有游戏" when the query matches no game.
        final TextView empty = (TextView) firstPage(activity).findViewById(R.id.tv_empty);
        assertTrue(waitFor(() -> "暂时没有游戏".equals(empty.getText().toString())));
    }
}
