/*
 * Checks that the help screen shows its header title and that the header's left image finishes the
 * activity.
 */
package com.duowan.mobile.minersdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.duowan.mobile.minersdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MinerHelpActivityTest {

    @Test
    public void showsTitleAndBackCloses() {
        MinerHelpActivity activity = Robolectric.buildActivity(MinerHelpActivity.class).setup().get();
        assertEquals("挖矿帮助", ((TextView) activity.findViewById(R.id.header_txt)).getText().toString());
        // The header's left image acts as the back control; a click calls finish, so isFinishing
        // turns true at once.
        activity.findViewById(R.id.header_left_img).performClick();
        assertTrue(activity.isFinishing());
    }
}
