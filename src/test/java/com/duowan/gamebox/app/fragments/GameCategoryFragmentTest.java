/*
 * Opens the main screen, switches to the category tab and waits until its category grid fills from
 * StubServer. It then checks that each of the three grids holds as many items as the matching
 * server list has rows. Tapping the first item of the classify grid is expected to start
 * GameSingleListActivity. That intent must carry the category entity, its meta string as "key" and
 * position 0.
 */
package com.duowan.gamebox.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;

import com.duowan.gamebox.app.AppHost;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.GameBoxActivity;
import com.duowan.gamebox.app.activities.GameSingleListActivity;
import com.duowan.gamebox.app.model.CategoryEntity;
import com.duowan.gamebox.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameCategoryFragmentTest {

    /**
     * Base URL that serverCount fetches directly, so the expected sizes come from the same
     * StubServer responses.
     */
    private static final String API = "http://mobileapi.example/rest/gamebox/";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    /**
     * Returns the size of the response's top-level "data" array at API + path. For example, 3 rows
     * in category/list means the category grid must show 3 items.
     */
    private static int serverCount(String path) throws Exception {
        return AppHost.getJson(API + path).getAsJsonArray("data").size();
    }

    @Test
    public void categoryTabShowsTheServersGridsAndACategoryOpensItsList() throws Exception {
        GameBoxActivity main = AppHost.startMainScreen();
        main.findViewById(R.id.tab_category).performClick();
        // The fragment manager may hold several fragments, and the last GameCategoryFragment found
        // is kept. If none was added, category stays null and the getView call below throws.
        GameCategoryFragment category = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GameCategoryFragment) {
                category = (GameCategoryFragment) f;
            }
        }
        View root = category.getView();
        final GridView categories = (GridView) root.findViewById(R.id.category_grid_view);
        GridView classify = (GridView) root.findViewById(R.id.classify_view);
        GridView tags = (GridView) root.findViewById(R.id.tag_grid_view);
        // Only the category grid is waited for. The classify and tag grids are read right after
        // without a wait of their own.
        assertTrue(AppHost.waitFor(20, () -> categories.getAdapter().getCount() > 0));

        assertEquals(View.GONE, root.findViewById(R.id.loadingLayout).getVisibility());
        assertEquals(serverCount("category/list"), categories.getAdapter().getCount());
        assertEquals(serverCount("category-pic/list"), classify.getAdapter().getCount());
        assertEquals(serverCount("tag-rank/list"), tags.getAdapter().getCount());

        // The click goes to the classfy_layout child of a freshly bound row view (null
        // convertView), not to the GridView item itself.
        classify.getAdapter().getView(0, null, classify).findViewById(R.id.classfy_layout).performClick();
        // Reads the intent the click started from Robolectric's shadow of the activity. The result
        // is null if nothing was started.
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(GameSingleListActivity.class.getName(), list.getComponent().getClassName());
        CategoryEntity entity = (CategoryEntity) list.getSerializableExtra("entity");
        assertNotNull(entity);
        assertEquals(((CategoryEntity) classify.getAdapter().getItem(0)).getMeta(), list.getStringExtra("key"));
        assertEquals(0, list.getIntExtra("position", -1));
    }
}
