/*
 * Checks the welcome guide: opening it turns the first-open flag off, it has three pages, and the
 * button on the last page starts GameBoxActivity and closes the guide.
 */
package com.duowan.gamebox.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void threePagesAndTheLastButtonOpensTheMainScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertFalse("the guide is shown once", PrefUtils.getConfigFirstOpen(welcome));

        ViewPager pager = (ViewPager) welcome.findViewById(R.id.welcome_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the last of the three pages, index 2, and idles so that the page's views exist
        // before its button is clicked.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        welcome.findViewById(R.id.button).performClick();

        // The main screen must be the next activity started, and the guide must be finishing.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GameBoxActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
