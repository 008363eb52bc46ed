/*
 * Robolectric tests of the K豆 broadcast hall, covering listing and paging, publishing, replies,
 * gifts and their limits, reporting, the daily sign-in bonus, and the background tasks that load
 * the ticker and the nickname. Every test resets BroadcastHost and the sign-in state in PrefUtils
 * first, and the hall's fragment is reached through the static BroadcastBeanFrament.getInstance().
 * Work runs off the main thread, so each check goes through waitFor, which repeatedly idles the
 * main looper. Activities started for a result are built by hand from the recorded intent, and
 * their result is then fed back to the hall with receiveResult; that is how the hall updates its
 * list in place.
 */
package com.duowan.gamebox.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.fragments.BroadcastBeanFrament;
import com.duowan.gamebox.app.fragments.MyBroadcasetFrament;
import com.duowan.gamebox.app.model.BroadcastEntity;
import com.duowan.gamebox.app.model.HaveBeanBroadcastReplysEntity;
import com.duowan.gamebox.app.sync.BroacastLoadAsyncTask;
import com.duowan.gamebox.app.sync.BroadcastAsyncTask;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.NickNameBroadcastReceiver;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.stubs.BroadcastHost;
import com.duowan.gamebox.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The broadcast hall against the BroadcastHost stand-in, signed in as the seed user 10001 (小明,
 * 100 K豆) unless a test signs out.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastHallTest {

    /**
     * This uid is set as the signed-in user, and its balance is read back from BroadcastHost.
     */
    static final long ME = 10001;
    Context context;

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        // The host is reset before the prefs are written so that the balance copied below matches
        // the host's fresh seed value.
        BroadcastHost.reset();
        context = RuntimeEnvironment.getApplication();
        // Logging out first clears any account left by an earlier test; the static NEWMSG marker
        // is then set back by hand.
        PrefUtils.LoginOut();
        PrefUtils.NEWMSG = -1;
        PrefUtils.setPassPort(context, "xiaoming");
        PrefUtils.setUdbAccessToken(context, "udb-token");
        PrefUtils.setYYUid(context, ME);
        PrefUtils.setNickName(context, "小明");
        // The local K豆 balance starts out equal to the host's balance, so the later assertions can
        // compare the two directly.
        PrefUtils.setKdou(context, BroadcastHost.beans(ME));
        // Today's sign-in is done, so the hall does not ask the sign-in host for the balance.
        PrefUtils.setSignnatureDay(context);
    }

    /**
     * Tries up to 400 rounds of idling the looper and sleeping 10 ms each (about 4 seconds), then
     * asserts the condition one last time so that a timeout fails with "timed out".
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }

    BroadcastBeanActivity openHall() throws Exception {
        final BroadcastBeanActivity hall = Robolectric.buildActivity(BroadcastBeanActivity.class).setup().get();
        // The hall loads its first page in the background, so openHall returns only once the
        // fragment instance exists and holds at least one entity.
        waitFor(() -> BroadcastBeanFrament.getInstance() != null && BroadcastBeanFrament.getInstance().entities.size() > 0);
        return hall;
    }

    static View group(BroadcastBeanFrament fragment, int position) {
        // Builds a row of the expandable list straight from the adapter, using a throwaway parent,
        // so that its buttons can be clicked without any layout or scrolling.
        return fragment.adapter.getGroupView(position, true, null, new FrameLayout(fragment.getActivity()));
    }

    static TextView text(Activity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    static String latestDialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no alert dialog has been shown yet.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void hallListsServerBroadcastsPagesAndPublishedOneGoesOnTop() throws Exception {
        BroadcastBeanActivity hall = openHall();
        BroadcastBeanFrament fragment = BroadcastBeanFrament.getInstance();
        assertEquals(10, fragment.entities.size());
        assertEquals("新版的挖矿太好玩了，今天挖到三颗钻石！", fragment.entities.get(0).getContent());
        // Only the reply that came with K豆 is shown under the broadcast.
        assertEquals(1, fragment.adapter.getChildrenCount(0));
        assertEquals("回复（2）", ((TextView) group(fragment, 0).findViewById(R.id.video_replay_btn)).getText().toString());
        // Unread badge: two replies to my broadcast, none seen yet.
        waitFor(() -> hall.msgCountView.getVisibility() == View.VISIBLE);
        assertEquals("2", hall.msgCountView.getText().toString());

        // Loading more appends the second page, which holds two broadcasts, bringing the total
        // from 10 to 12.
        fragment.onLoadMore();
        waitFor(() -> fragment.entities.size() == 12);
        assertEquals("晚安，明天见", fragment.entities.get(11).getContent());

        View publish = hall.getSupportActionBar().getCustomView().findViewById(R.id.comment);
        publish.performClick();
        // Publishing is started for a result; the hall adds the new broadcast locally only once
        // that result reaches it.
        ShadowActivity.IntentForResult request = shadowOf(hall).getNextStartedActivityForResult();
        assertEquals(BroadcastPublishedActivity.class.getName(), request.intent.getComponent().getClassName());
        BroadcastPublishedActivity publishing = Robolectric.buildActivity(BroadcastPublishedActivity.class, request.intent)
                .setup().get();
        ((EditText) publishing.findViewById(R.id.content)).setText("今晚一起挖矿");
        // The counter shows the typed length out of 140: "今晚一起挖矿" is 6 characters, so it reads
        // 6/140.
        assertEquals("6/140", text(publishing, R.id.count).getText().toString());
        publishing.findViewById(R.id.send).performClick();
        waitFor(publishing::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publishing).getResultCode());
        // Robolectric does not pass results between activities that were built separately, so the
        // publish screen's result intent is delivered to the hall by hand.
        shadowOf(hall).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(publishing).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("今晚一起挖矿", fragment.entities.get(0).getContent());
        assertEquals("小明", fragment.entities.get(0).getUserName());

        // The server keeps it on top too.
        fragment.onRefresh();
        // A refresh reloads only the first page, so the list returns to 10 entries; the new
        // broadcast has to come back from the host with id 13 at the top.
        waitFor(() -> fragment.entities.size() == 10 && fragment.entities.get(0).getId() == 13);
        assertEquals("今晚一起挖矿", fragment.entities.get(0).getContent());
    }

    @Test
    public void replyIsPostedListedAndCountedInTheHall() throws Exception {
        BroadcastBeanActivity hall = openHall();
        BroadcastBeanFrament fragment = BroadcastBeanFrament.getInstance();
        // The group at position 1 is the broadcast being replied to; its reply button starts the
        // reply screen for a result.
        group(fragment, 1).findViewById(R.id.video_replay_btn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(hall).getNextStartedActivityForResult();
        BroadcastReplayActivity replying = Robolectric.buildActivity(BroadcastReplayActivity.class, request.intent)
                .setup().get();
        waitFor(() -> replying.fragment.replies.size() == 1);
        assertEquals("算我一个", replying.fragment.replies.get(0).getContent());

        // An empty reply is not sent.
        replying.findViewById(R.id.note_title).performClick();
        assertEquals(View.VISIBLE, replying.inputLayout.getVisibility());
        replying.findViewById(R.id.submit).performClick();
        assertEquals(View.VISIBLE, replying.inputLayout.getVisibility());

        replying.replyEdit.setText("我来了");
        replying.findViewById(R.id.submit).performClick();
        assertEquals(View.GONE, replying.inputLayout.getVisibility());
        waitFor(() -> replying.fragment.replies.size() == 2);
        assertEquals("我来了", replying.fragment.replies.get(1).getContent());

        // Back finishes the reply screen with a result, and from that result the hall raises the
        // broadcast's reply count to 2.
        replying.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(replying.isFinishing());
        shadowOf(hall).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(replying).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fragment.entities.get(1).getReplyNumber());

        // The server lists the reply under that broadcast.
        BroadcastReplayActivity again = Robolectric.buildActivity(BroadcastReplayActivity.class, request.intent)
                .setup().get();
        waitFor(() -> again.fragment.replies.size() == 2);
        assertEquals("小明", again.fragment.replies.get(1).getUserName());
    }

    @Test
    public void kdouGiftAppearsUnderTheBroadcastAndLowersTheBalance() throws Exception {
        BroadcastBeanActivity hall = openHall();
        BroadcastBeanFrament fragment = BroadcastBeanFrament.getInstance();
        BroadcastEntity target = fragment.entities.get(1);
        group(fragment, 1).findViewById(R.id.send_kdou_user).performClick();
        ShadowActivity.IntentForResult request = shadowOf(hall).getNextStartedActivityForResult();
        BroadcastSendKdou sending = Robolectric.buildActivity(BroadcastSendKdou.class, request.intent).setup().get();
        // The gift screen shows the sender's balance of 100 and the uid of the broadcast's author.
        assertEquals("100", text(sending, R.id.send_kdou_total).getText().toString());
        assertEquals(String.valueOf(target.getYuid()), text(sending, R.id.send_kdou_uid).getText().toString());

        ((EditText) sending.findViewById(R.id.send_kdou_amount)).setText("20");
        ((EditText) sending.findViewById(R.id.send_kdou_message)).setText("组队加油");
        sending.findViewById(R.id.share_to_friend_btn).performClick();
        waitFor(sending::isFinishing);
        assertEquals(80, PrefUtils.getKdou(context));
        assertEquals(80, BroadcastHost.beans(ME));
        // The author starts with 60 on the host, so a gift of 20 raises the balance to 80, while
        // the sender drops from 100 to 80.
        assertEquals(60 + 20, BroadcastHost.beans(target.getYuid()));

        shadowOf(hall).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(sending).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        List<HaveBeanBroadcastReplysEntity> gifts = fragment.entities.get(1).getHaveBeanBroadcastReplys();
        // The gift that was just sent is expected to be the last entry in the broadcast's gift
        // list.
        HaveBeanBroadcastReplysEntity gift = gifts.get(gifts.size() - 1);
        assertEquals("组队加油", gift.getContent());
        assertEquals(20, gift.getBean());
        assertEquals(1, fragment.adapter.getChildrenCount(1));

        // After a refresh the server shows the gift under the broadcast too.
        fragment.onRefresh();
        // The identity check with != tells the refreshed list, which was rebuilt from the server,
        // apart from the list the hall had updated locally.
        waitFor(() -> fragment.entities.get(1).getHaveBeanBroadcastReplys().size() == 1
                && fragment.entities.get(1).getHaveBeanBroadcastReplys() != gifts);
        assertEquals("组队加油", fragment.entities.get(1).getHaveBeanBroadcastReplys().get(0).getContent());
    }

    @Test
    public void giftsBeyondTheBalanceOrTheCapAndEmptyMessagesAreRefused() throws Exception {
        // The gift screen is opened directly with the Yuid, id and position extras, so no hall is
        // needed for these refusals.
        Intent intent = new Intent(context, BroadcastSendKdou.class).putExtra("Yuid", 10002L).putExtra("id", 11)
                .putExtra("position", 1);
        // A balance of 40 makes a gift of 41 more than the sender holds.
        PrefUtils.setKdou(context, 40);
        BroadcastSendKdou sending = Robolectric.buildActivity(BroadcastSendKdou.class, intent).setup().get();
        EditText amount = (EditText) sending.findViewById(R.id.send_kdou_amount);
        EditText message = (EditText) sending.findViewById(R.id.send_kdou_message);
        View send = sending.findViewById(R.id.share_to_friend_btn);

        amount.setText("41");
        message.setText("送你");
        send.performClick();
        assertEquals("你的K豆不够赠送的数量", latestDialogMessage());

        PrefUtils.setKdou(context, 100);
        // With a balance of 100, a gift of 51 is within the balance but over the cap of 50, so
        // this case checks the cap on its own.
        amount.setText("51");
        send.performClick();
        assertEquals("赠送的数量不能超过50", latestDialogMessage());

        // The amount is cleared and the message is whitespace only; the refusal names the empty
        // message, so a message of only blanks counts as empty.
        amount.setText("");
        message.setText("  ");
        send.performClick();
        assertEquals("留言不能为空", latestDialogMessage());

        // After the queue is drained, the screen is still open and the host balance is unchanged,
        // which shows that none of the three attempts sent anything.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sending.isFinishing());
        assertEquals(100, BroadcastHost.beans(ME));
    }

    @Test
    public void myBroadcastsShowRepliesToMeAndOpenTheReplyScreen() throws Exception {
        MyBroadcastActivity mine = Robolectric.buildActivity(MyBroadcastActivity.class).setup().get();
        // The screen's first fragment holds the user's own list, which loads in the background.
        final MyBroadcasetFrament fragment = (MyBroadcasetFrament) mine.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> fragment.broadcasts.size() == 2);
        assertEquals("你好呀", fragment.broadcasts.get(0).getContent());
        assertEquals("欢迎欢迎", fragment.broadcasts.get(1).getContent());
        // The second entry is a reply to the user that carried 20 K豆, and it includes the
        // broadcast it answers.
        assertEquals(20, fragment.broadcasts.get(1).getBean());
        assertEquals("第一次用游戏盒子，大家好！", fragment.broadcasts.get(1).getBroadcast().getContent());
        assertNotNull(fragment.broadcasts.get(1).getBroadcast().getCreateTime());

        android.widget.ListView list = (android.widget.ListView) mine.findViewById(R.id.my_broadcast_list);
        // The row at the header count is the first data row, since the adapter's positions count
        // any header views first.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        row.findViewById(R.id.broadcast_container).performClick();
        Intent reply = shadowOf(mine).getNextStartedActivity();
        assertEquals(BroadcastReplayActivity.class.getName(), reply.getComponent().getClassName());
        // The reply screen is opened with "me" set to true, because these are the user's own
        // broadcasts.
        assertTrue(reply.getBooleanExtra("me", false));
        BroadcastReplayActivity replying = Robolectric.buildActivity(BroadcastReplayActivity.class, reply).setup().get();
        waitFor(() -> replying.fragment.replies.size() == 2);
    }

    @Test
    public void panelOpensExchangeFeedbackMinerAndSignsInOnceADay() throws Exception {
        // Not signed in today: opening the hall asks the sign-in host and stores the balance.
        PrefUtils.setKdou(context, 0);
        // Deleting the passport-named sign-in day key from the default preferences file undoes the
        // sign-in done in setup, so opening the hall fetches the balance of 100.
        context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit()
                .remove("xiaoming_sign_nature_day").commit();
        BroadcastBeanActivity hall = openHall();
        waitFor(() -> PrefUtils.getKdou(context) == 100);
        // The share button opens the side panel, which shows the nickname and the balance.
        hall.getSupportActionBar().getCustomView().findViewById(R.id.share).performClick();
        assertEquals(View.VISIBLE, hall.findViewById(R.id.broadcast_note).getVisibility());
        assertEquals("小明", text(hall, R.id.nickname).getText().toString());
        assertEquals("100", text(hall, R.id.coins).getText().toString());

        // Each panel button starts its own screen: exchange, feedback, and an activity whose class
        // is in the miner SDK package.
        hall.findViewById(R.id.broadcast).performClick();
        assertEquals(ExchangeKDouActivity.class.getName(), shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
        hall.findViewById(R.id.hide).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
        hall.findViewById(R.id.modify).performClick();
        assertTrue(shadowOf(hall).getNextStartedActivity().getComponent().getClassName().startsWith("com.duowan.mobile.minersdk"));

        // The sign-in adds 5 K豆 (100 to 105), in the view, in the prefs and on the host; flag
        // falls back to false when the sign-in finishes.
        hall.findViewById(R.id.help).performClick();
        waitFor(() -> !hall.flag);
        assertEquals("105", text(hall, R.id.coins).getText().toString());
        assertEquals(105, PrefUtils.getKdou(context));
        assertEquals(105, BroadcastHost.beans(ME));
        // A second sign-in on the same day leaves the host balance at 105 and shows the toast
        // saying the user has already signed in today.
        hall.findViewById(R.id.help).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(105, BroadcastHost.beans(ME));
        assertEquals("今天已签到，请明天再来", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedOutPublishingSendsToSignIn() throws Exception {
        // An empty passport and an empty token together count as signed out.
        PrefUtils.setPassPort(context, "");
        PrefUtils.setUdbAccessToken(context, "");
        BroadcastBeanActivity hall = openHall();
        hall.getSupportActionBar().getCustomView().findViewById(R.id.comment).performClick();
        Intent next = shadowOf(hall).getNextStartedActivity();
        assertEquals(UdbLoginActivity.class.getName(), next.getComponent().getClassName());
        // No unread count is asked for without an account.
        assertEquals(View.GONE, hall.msgCountView.getVisibility());
    }

    @Test
    public void reportingMarksTheBroadcastAndTheThirdReportDeletesIt() throws Exception {
        openHall();
        final BroadcastBeanFrament fragment = BroadcastBeanFrament.getInstance();
        // The id is captured before reporting, because the list can change afterwards.
        final int id = fragment.entities.get(2).getId();
        group(fragment, 2).findViewById(R.id.broadcast_report).performClick();
        // Reporting asks for confirmation first, so the dialog's positive button has to be
        // pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Reported ids are stored in a ";"-delimited string, and wrapping the id in semicolons
        // matches only the whole id.
        waitFor(() -> PrefUtils.getReportBrocast(context).contains(";" + id + ";"));
        assertEquals("已举报", ((TextView) group(fragment, 2).findViewById(R.id.broadcast_report)).getText().toString());

        // Two other users reported it already; this one removes it from the list.
        final int next = fragment.entities.get(3).getId();
        // Reports are sent as two other uids, one after the other, so that the host has two
        // different reporters before this user's report.
        for (long other : new long[] {10002, 10003}) {
            PrefUtils.setYYUid(context, other);
            BroadcastAsyncTask task = new BroadcastAsyncTask(3, context, new Handler(Looper.getMainLooper()), next, 3);
            task.execute();
            waitFor(() -> task.getStatus() == android.os.AsyncTask.Status.FINISHED);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The uid is switched back to the test user before the third report, which is the one made
        // through the hall.
        PrefUtils.setYYUid(context, ME);
        group(fragment, 3).findViewById(R.id.broadcast_report).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The third report removes the broadcast from the hall's list, leaving 9 entries, and none
        // of them has that id.
        waitFor(() -> fragment.entities.size() == 9);
        for (BroadcastEntity e : fragment.entities) {
            assertTrue(e.getId() != next);
        }
    }

    @Test
    public void nicknameAfterSignInIsStoredAndAnnounced() throws Exception {
        PrefUtils.LoginOut();
        // The nickname starts out equal to the passport, so the task has to replace it with the
        // name from the host.
        PrefUtils.setNickName(context, "xiaoming");
        final List<String> shown = new ArrayList<String>();
        // The handler records the stored nickname each time the receiver passes on a message for
        // this action.
        context.registerReceiver(new NickNameBroadcastReceiver(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                shown.add(PrefUtils.getNickName(context));
            }
        }), new IntentFilter("com.duowan.gamebox.app.nickname"));
        // This task is built without a handler; the nickname reaches the test only through the
        // broadcast receiver above.
        new BroadcastAsyncTask(2, context, null).execute();
        waitFor(() -> shown.contains("小明"));
    }

    @Test
    public void tickerLoadsTheHallsFirstPage() throws Exception {
        // The static ticker list is cleared first, so the size checked afterwards counts only this
        // load.
        CommonHelper.broadcastEntities.clear();
        final List<Integer> messages = new ArrayList<Integer>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what);
            }
        };
        new BroacastLoadAsyncTask(handler, context).execute();
        // The test waits for a message whose what is 2 before it reads the ticker list.
        waitFor(() -> messages.contains(2));
        assertEquals(10, CommonHelper.broadcastEntities.size());
        assertEquals("新版的挖矿太好玩了，今天挖到三颗钻石！", CommonHelper.broadcastEntities.get(0).getContent());
    }
}
