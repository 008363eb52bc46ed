/*
 * Runs the main mining screen against StubServer: opening it loads the hammer and coin counts, a
 * dig spends a hammer and changes the counts, and an empty hammer count shows the task intro. The
 * exit dialog's checkbox is kept across screens. open() waits until the hammer text reaches the
 * expected value; that is the only sign the init request has returned, so every check must come
 * after it.
 */
package com.duowan.mobile.minersdk.activity;

import static com.duowan.mobile.minersdk.MinerTestSupport.EXIT_TEXT;
import static com.duowan.mobile.minersdk.MinerTestSupport.openMain;
import static com.duowan.mobile.minersdk.MinerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.duowan.gamebox.stubs.StubServer;
import com.duowan.mobile.minersdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MinerMainActivityTest {

    @Before
    public void startStandIns() throws Exception {
        StubServer.start();
    }

    private MinerMainActivity open(final String hammers) throws Exception {
        final MinerMainActivity a = openMain();
        // The hammer text changes only when the server's counts arrive, so waiting on it orders
        // the later assertions after init.
        waitFor("init", () -> hammers.equals(text(a, R.id.hammer)));
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void initShowsServerCountsAndDigChangesThem() throws Exception {
        // StubServer starts this account at 5 hammers and 20 coins; digging rock 1 leaves 4
        // hammers and 23 coins.
        final MinerMainActivity a = open("x 5");
        assertEquals("x 20", text(a, R.id.coin));
        dig(a, 1, "x 4");
        assertEquals("x 23", text(a, R.id.coin));
        // the server kept the dig: a new screen (counts not saved locally yet) loads the same counts
        MinerMainActivity again = open("x 4");
        assertEquals("x 23", text(again, R.id.coin));
    }

    private void dig(final MinerMainActivity a, int rock, final String hammersAfter) throws Exception {
        // A tap locks further taps (isCanClick false) until the dig response is handled. The wait
        // needs both the unlock and the new hammer text, because either can come first.
        a.findViewById(ROCKS[rock - 1]).performClick();
        assertFalse(MinerMainActivity.isCanClick(a));
        waitFor("dig", () -> MinerMainActivity.isCanClick(a) && hammersAfter.equals(text(a, R.id.hammer)));
    }

    /**
     * ROCKS maps rock numbers 1 to 9 onto view ids, so dig(a, n, ...) taps ROCKS[n - 1].
     */
    private static final int[] ROCKS = {R.id.rock_1, R.id.rock_2, R.id.rock_3, R.id.rock_4, R.id.rock_5,
            R.id.rock_6, R.id.rock_7, R.id.rock_8, R.id.rock_9};

    @Test
    public void outOfHammersATapShowsTheTaskIntro() throws Exception {
        MinerMainActivity a = open("x 5");
        // Digs rocks 1 to 5 while the hammer count drops from 4 to 0; for i = 4 it digs rock 1 and
        // expects "x 4".
        for (int i = 4; i >= 0; i--) {
            dig(a, 5 - i, "x " + i);
        }
        // A sixth tap with no hammers shows the intro dialog, sends no dig and leaves taps
        // unlocked.
        a.findViewById(R.id.rock_9).performClick();
        Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue(intro.isShowing());
        assertEquals(a.getString(R.string.miner_main_task_intro),
                ((TextView) intro.findViewById(R.id.dialog_content)).getText().toString());
        assertTrue(MinerMainActivity.isCanClick(a));
    }

    @Test
    public void exitDialogRemembersDontShowAgain() throws Exception {
        MinerMainActivity a = open("x 5");
        a.onBackPressed();
        Dialog exit = MinerMainActivity.getExitDialog(a);
        assertTrue(exit.isShowing());
        assertEquals(EXIT_TEXT, ((TextView) exit.findViewById(R.id.exit_content)).getText().toString());
        // Ticking the "don't show again" box before confirming stores the choice, so the next main
        // screen's back press finishes at once and creates no dialog.
        exit.findViewById(R.id.exit_check_container).performClick();
        exit.findViewById(R.id.exit_confirm_btn).performClick();
        assertTrue(a.isFinishing());
        MinerMainActivity next = open("x 5");
        next.onBackPressed();
        assertNull(MinerMainActivity.getExitDialog(next));
        assertTrue(next.isFinishing());
    }
}
