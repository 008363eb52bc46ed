/*
 * Tests the guide pager and the about dialog that HelpUtils shows over it. The first test counts
 * the pages and reads the first page's title. The second opens the about dialog, clicks its second
 * link to bring up the EULA fragment, and closes the EULA with its positive button. Each step
 * idles the main looper so that posted UI work runs before the checks.
 */
package com.duowan.gamebox.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.util.HelpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerActivityTest {

    @Test
    public void guidePagesShowTheirTexts() {
        ViewPagerActivity activity = Robolectric.buildActivity(ViewPagerActivity.class).setup().get();
        // Idling runs posted work, so the pager has created its page views before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // getChildAt(0) is the first page view the pager created.
        assertEquals("Page 0", ((TextView) pager.getChildAt(0).findViewById(R.id.guidTitle)).getText().toString());
    }

    @Test
    public void aboutDialogLinksToEulaWhoseButtonCloses() {
        ViewPagerActivity activity = Robolectric.buildActivity(ViewPagerActivity.class).setup().get();
        HelpUtils.showAbout(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The about text is the first child of the dialog's custom frame.
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView body = (TextView) ((FrameLayout) about.findViewById(android.R.id.custom)).getChildAt(0);
        assertTrue(body.getText().toString().contains("1.1.5"));
        Spanned text = (Spanned) body.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The text holds exactly two clickable links, and the second is the one that opens the
        // EULA.
        assertEquals(2, links.length);

        // The span's onClick is called directly rather than through a tap on the text.
        links[1].onClick(body);
        shadowOf(Looper.getMainLooper()).idle();
        // The EULA is shown as a support fragment tagged "dialog_eula", and its dialog becomes the
        // latest one.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("dialog_eula"));
        AlertDialog eula = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(eula.isShowing());
        eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(eula.isShowing());
    }
}
