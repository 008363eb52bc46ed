/*
 * Exercises the feedback form. openAndSend fills both fields and taps the action bar's send item.
 * Tests then check that non-blank text finishes the screen and starts a SyncService FEEDBACK
 * intent, while blank text is refused with a toast. Robolectric records the started service
 * without running it, so the first test hands the intent to the service itself and inspects what
 * the stub server's DataHost received. StubServer must be running before each test so the upload
 * has an endpoint.
 */
package com.duowan.gamebox.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.sync.SyncService;
import com.duowan.gamebox.stubs.DataHost;
import com.duowan.gamebox.stubs.StubServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /** Opens feedback as the More tab's footer does and taps the action bar's send button. */
    private static FeedbackActivity openAndSend(String feedback, String contact) {
        Application app = RuntimeEnvironment.getApplication();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(app, FeedbackActivity.class)).setup().visible().get();
        // Idles so work posted during creation runs before the title is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("意见反馈", activity.getSupportActionBar().getTitle());
        ((TextView) activity.findViewById(R.id.feedbackLabel)).setText(feedback);
        ((TextView) activity.findViewById(R.id.contactLabel)).setText(contact);
        activity.findViewById(R.id.feedback_send).performClick();
        // Idles after the click so the toast, the finish or the service start has happened before
        // the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void feedbackWithTextReachesTheServer() {
        FeedbackActivity activity = openAndSend("下载到一半会停住", "qq 10001");
        assertTrue(activity.isFinishing());
        // Takes the intent passed to startService. Reading it consumes it from the recorded queue.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SyncService.FEEDBACK, upload.getAction());
        // DataHost.FEEDBACK can already hold entries, so the size is taken first. The new entry is
        // then the one at index before.
        int before = DataHost.FEEDBACK.size();
        // handleIntent runs the service's intent handling on this thread, so the upload has
        // completed by the next line.
        Robolectric.buildIntentService(SyncService.class, upload).create().handleIntent();
        assertEquals(before + 1, DataHost.FEEDBACK.size());
        JsonObject got = DataHost.FEEDBACK.get(before);
        assertEquals("下载到一半会停住", got.get("feedback").getAsString());
        assertEquals("qq 10001", got.get("contactInfo").getAsString());
    }

    @Test
    public void blankFeedbackIsRefused() {
        // Spaces only count as blank, so the form trims the text before its empty check.
        FeedbackActivity activity = openAndSend("   ", "qq 10001");
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // null means no service was started for the refused form.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
