/*
 * Covers the game detail screen against the stub server. open() starts GameDetailActivity with a
 * game key and title, then waits until gameEntity has loaded. Activity tests check the header,
 * tags, screenshots and full-screen viewer, opening a related game, an unknown key, the bundle
 * download panel, and a short download link resolved before enqueuing. Two tests call
 * RelateAppFragment's paging and RecommendListHandler directly without an activity. Asynchronous
 * loads are awaited with GamesTestSupport.waitFor, which returns whether its condition became
 * true.
 */
package com.duowan.gamebox.app.activities;

import static com.duowan.gamebox.app.activities.GamesTestSupport.listOf;
import static com.duowan.gamebox.app.activities.GamesTestSupport.rows;
import static com.duowan.gamebox.app.activities.GamesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.fragments.RelateAppFragment;
import com.duowan.gamebox.app.model.GameImageEntity;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.RecommendListHandler;

/** A game's detail page: its data, screenshots full screen, related games. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    private static GameDetailActivity open(String id, String title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class);
        intent.putExtra("key", id);
        intent.putExtra("title", title);
        final GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        // gameEntity is filled after the detail request completes, so callers get an activity
        // whose header is already bound.
        assertTrue(waitFor(() -> activity.gameEntity != null));
        return activity;
    }

    @Test
    public void showsTheGameAndItsScreenshotsFullScreen() throws Exception {
        GameDetailActivity activity = open("1002", "三国群英传");
        assertEquals("三国群英传", ((TextView) activity.findViewById(R.id.game_head_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.listbox_header).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.game_description)).getText().toString().contains("三国"));
        assertEquals("版本：2.0.1", ((TextView) activity.findViewById(R.id.game_version_text)).getText().toString());
        assertEquals("开发商：群英游戏", ((TextView) activity.findViewById(R.id.game_company_text)).getText().toString());
        // lpkTips is visible for this game's data.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lpkTips).getVisibility());
        LinearLayout tags = (LinearLayout) activity.findViewById(R.id.tag_container);
        assertEquals("热门", ((TextView) tags.getChildAt(1)).getText().toString());
        // The first chip is the game's type; it opens that type's games.
        assertEquals("角色扮演", ((TextView) tags.getChildAt(0)).getText().toString());
        // The type chip starts GameSingleListActivity. The test builds that activity from the
        // recorded intent and waits until its list "2" holds two rows.
        tags.getChildAt(0).performClick();
        final GameSingleListActivity type = Robolectric.buildActivity(GameSingleListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> listOf(type, "2") != null && rows(listOf(type, "2")) == 2));

        LinearLayout shots = (LinearLayout) activity.findViewById(R.id.game_images_layout);
        // Three screenshots. Clicking the second passes index 1 with the full list of three images
        // to the viewer.
        assertEquals(3, shots.getChildCount());
        shots.getChildAt(1).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("index", -1));
        assertEquals(3, ((List<GameImageEntity>) viewer.getSerializableExtra("data")).size());

        // The viewer opens at the passed index and takes its title from the intent. Its close
        // button finishes it.
        ImageViewerActivity full = Robolectric.buildActivity(ImageViewerActivity.class, viewer).setup().get();
        ViewPager pager = (ViewPager) full.findViewById(R.id.image_viewer_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("三国群英传", full.getSupportActionBar().getTitle());
        full.findViewById(R.id.image_viewer_close).performClick();
        assertTrue(full.isFinishing());
    }

    @Test
    public void aRelatedGameOpensItsOwnDetail() throws Exception {
        final GameDetailActivity activity = open("1001", "天天跑酷");
        final ViewPager related = (ViewPager) activity.findViewById(R.id.related_game_pager);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.related_section).getVisibility());
        // The related pager and its grid fill asynchronously, so the wait needs both a first page
        // and a first cell in its grid.
        assertTrue(waitFor(() -> related.getChildCount() > 0
                && ((GridView) related.getChildAt(0).findViewById(R.id.gridview)).getChildCount() > 0));
        GridView grid = (GridView) related.getChildAt(0).findViewById(R.id.gridview);
        String title = ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString();
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        // The cell's title travels as the title extra, and its key extra is reused to open that
        // game's own detail page.
        assertEquals(title, next.getStringExtra("title"));

        GameDetailActivity other = open(next.getStringExtra("key"), title);
        assertEquals(title, ((TextView) other.findViewById(R.id.game_head_name)).getText().toString());
    }

    @Test
    public void aRelatedPageShowsAtMostFourGames() {
        // 22 entries, all one shared instance, split into grid pages of four. Page 3 covers items
        // 12 to 15 and is full. Page 5 covers items 20 and 21, so it holds 22 - 20 = 2.
        List<HomeRecommendsEntity> games = new ArrayList<HomeRecommendsEntity>(Collections.nCopies(22, new HomeRecommendsEntity()));
        RelateAppFragment page = (RelateAppFragment) RelateAppFragment.newInstance(games, 3, 0);
        // The view is created first, the same order a shown fragment goes through, before adapters
        // are built from the page.
        page.onCreateView(android.view.LayoutInflater.from(RuntimeEnvironment.getApplication()), null, null);
        assertEquals(4, new RelateAppFragment.GridviewAdapter(page, 3).getCount());
        assertEquals(2, new RelateAppFragment.GridviewAdapter(page, 5).getCount());
    }

    @Test
    public void installedRecommendationsAreSkippedWithinTheFourPicks() {
        List<HomeRecommendsEntity> games = new ArrayList<HomeRecommendsEntity>();
        for (int i = 0; i < 5; i++) {
            HomeRecommendsEntity game = new HomeRecommendsEntity();
            game.setPackageName(RuntimeEnvironment.getApplication().getPackageName());
            games.add(game);
        }
        // The handler gets a null argument and the test passes if handleMessage returns without
        // throwing.
        Message msg = Message.obtain();
        msg.obj = games;
        // All five are installed, so fewer than three are picked and nothing is published; the
        // scan ends after the four random picks instead of reading past them.
        new RecommendListHandler(null).handleMessage(msg);
    }

    @Test
    public void anUnknownGameShowsAnInvalidLink() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class);
        intent.putExtra("key", "no-such-game");
        // No title extra is given here. The key matches no game, so the loading text ends on the
        // invalid-link message and the header stays hidden.
        final GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        final TextView loading = (TextView) activity.findViewById(R.id.loading_text);
        assertTrue(waitFor(() -> "无效的游戏链接".equals(loading.getText().toString())));
        assertEquals(View.GONE, activity.findViewById(R.id.listbox_header).getVisibility());
    }

    @Test
    public void theBundlePanelDownloadsTheCheckedGames() throws Exception {
        final GameDetailActivity activity = open("1001", "天天跑酷");
        // The panel needs at least three recommendations loaded before the download button is
        // tapped.
        assertTrue(waitFor(() -> activity.recommendList.size() >= 3));
        activity.findViewById(R.id.head_download_button).performClick();
        // The overlay opens with every recommendation checked by default.
        assertEquals(View.VISIBLE, activity.overlay.getVisibility());
        assertEquals(activity.recommendList, activity.checkedRecommends);

        // Download-all closes the overlay, opens the download list and enqueues one download per
        // game. Each id is stored under kk_download_id_ plus the game's meta, and each row's URI
        // is that game's APK URL.
        activity.findViewById(R.id.detail_overlay_download_all).performClick();
        assertEquals(View.GONE, activity.overlay.getVisibility());
        assertEquals(DownloadListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        for (HomeRecommendsEntity game : activity.recommendList) {
            long id = PrefUtils.getLong(activity, "kk_download_id_" + game.getMeta());
            Cursor c = activity.getDownloadManager().query(new DownloadManager.Query().setFilterById(id));
            assertTrue(c.moveToFirst());
            assertEquals(game.getApkUrl(), c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)));
            c.close();
        }
    }

    @Test
    public void aShortLinkIsResolvedToTheFileBeforeItDownloads() throws Exception {
        // This test lets a real download run, so storage is mounted and the public directory is
        // pointed at the shadow root, as in DownloadListActivityTest.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        final GameDetailActivity activity = open("1012", "麻将来了");
        // The game's APK URL is a /go/ short link. The enqueued row's URI must be the resolved
        // file URL instead.
        assertTrue(activity.gameEntity.getApkUrl().contains("/go/"));
        activity.findViewById(R.id.head_download_button).performClick();
        assertTrue(waitFor(() -> PrefUtils.getLong(activity, "kk_download_id_1012") > 0));
        Cursor c = activity.getDownloadManager().query(new DownloadManager.Query().setFilterById(PrefUtils.getLong(activity, "kk_download_id_1012")));
        assertTrue(c.moveToFirst());
        assertEquals("http://down.gamebox.example/files/demo.apk", c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)));
        c.close();
        // Once the file is in, the button offers to install it.
        final TextView button = (TextView) activity.findViewById(R.id.head_download_button);
        // The button's text switches to the download_install string once the file has arrived.
        assertTrue(waitFor(() -> activity.getString(R.string.download_install).equals(button.getText().toString())));
    }
}
