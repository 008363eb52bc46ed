/*
 * Exercises the plugin loader screens. On the load button, HomeActivity fetches a site description
 * in the background and starts a page for it. LoaderActivity downloads the site's code into
 * files/sites and shows the plugin fragment. Both tests poll in 20 ms steps for up to 200 rounds,
 * idling the main looper each time so background results are delivered. An unknown site URL must
 * disable the button while loading, enable it again after the error, and start nothing.
 */
package com.duowan.gamebox.app.plugins.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.plugins.loader.model.SiteSpec;
import com.duowan.gamebox.stubs.PluginHost;
import com.duowan.gamebox.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PluginLoaderTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Concatenates the text of every TextView in the tree, depth first. A view that is neither a
     * TextView nor a ViewGroup contributes an empty string.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void siteLoadsStartsItsPageAndReachesTheClassLoader() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.urlEdit.setText(PluginHost.SITE_URL);
        home.findViewById(R.id.loadsite_btn).performClick();
        Intent page = null;
        // Each round sleeps first so the background fetch can progress, then idles to deliver its
        // result. If nothing started within 200 rounds, page stays null and the next assertion
        // fails.
        for (int i = 0; i < 200 && page == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            page = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("site.txt loaded and its page started", page);
        assertEquals("app://demo", page.getDataString());
        // The started intent carries the parsed SiteSpec under "_site". Its "demo" fragment entry
        // must name the plugin class.
        SiteSpec site = page.getParcelableExtra("_site");
        assertEquals(PluginHost.FRAGMENT_CLASS, site.getFragment("demo").name());

        LoaderActivity loader = Robolectric.buildActivity(LoaderActivity.class, page).setup().get();
        String shown = "";
        // Polls until the container's text contains "#". The loaded fragment is expected to show
        // "#100" together with its class name.
        for (int i = 0; i < 200 && !shown.contains("#"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = text(LoaderActivity.getContainer(loader));
        }
        // The downloaded code must exist as a non-empty file at sites/demo/code.apk under the
        // activity's files directory.
        assertTrue(new File(loader.getFilesDir(), "sites/demo/code.apk").length() > 0);
        assertTrue(shown, shown.contains("#100") && shown.contains(PluginHost.FRAGMENT_CLASS));
    }

    @Test
    public void unknownSiteShowsTheLoadError() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.urlEdit.setText("http://plugins.example/plugins/missing.txt");
        View load = home.findViewById(R.id.loadsite_btn);
        load.performClick();
        // The button must be disabled immediately after the click, before any reply arrives.
        assertTrue(!load.isEnabled());
        for (int i = 0; i < 200 && !load.isEnabled(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the error re-enables the load button", load.isEnabled());
        // A failed load must start no activity, so no intent is queued.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
