/*
 * Robolectric tests of a game's comment tab, backed by the stub server's DataHost.COMMENTS, which
 * is keyed by game id. openComments opens GameDetailActivity for a game, switches to the comments
 * fragment and waits until it has either loaded or shown its empty text; the other helpers then
 * act on that activity. Tests that need many comments or particular ratings seed DataHost.COMMENTS
 * before opening the tab. A user counts as signed in when a UDB token is set.
 */
package com.duowan.gamebox.app.activities;

import static com.duowan.gamebox.app.activities.GamesTestSupport.rows;
import static com.duowan.gamebox.app.activities.GamesTestSupport.scrollToEnd;
import static com.duowan.gamebox.app.activities.GamesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.dialog.ReviewDialog;
import com.duowan.gamebox.app.fragments.GameDetailComments;
import com.duowan.gamebox.app.model.CommentsListEntity;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.stubs.DataHost;
import com.duowan.gamebox.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Comments on a game: the list with its star counts, reviews and replies by a signed-in user, the sign-in gate. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        // The server is started before any activity is built, because the detail screen requests
        // data as soon as it opens.
        StubServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * The game id goes in the "key" extra, and the comments tab is opened by clicking, not by the
     * activity starting on it.
     */
    private GameDetailActivity openComments(String id) throws Exception {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("key", id);
        final GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.btnComments).performClick();
        // Either a hidden loading layout or the empty text counts as ready, so a game with no
        // comments can still be opened.
        assertTrue(waitFor(() -> activity.commentsFragment != null && activity.commentsFragment.getView() != null
                && activity.commentsFragment.getView().findViewById(R.id.loadingLayout).getVisibility() == View.GONE
                || activity.commentsFragment != null && activity.commentsFragment.getView() != null
                && "暂无评论，快去评论下吧！".equals(((TextView) activity.commentsFragment.getView().findViewById(R.id.emptyText)).getText().toString())));
        return activity;
    }

    /**
     * Stars run from 1 to 5 and pick the star checkbox at index stars - 1; any other value throws
     * ArrayIndexOutOfBoundsException. The dialog has to be closed after the positive button is
     * pressed.
     */
    private void review(GameDetailActivity activity, String text, int stars) {
        activity.findViewById(R.id.detail_action_button).performClick();
        ReviewDialog dialog = (ReviewDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText(text);
        dialog.findViewById(new int[] {R.id.review_checkbox_star1, R.id.review_checkbox_star2, R.id.review_checkbox_star3,
                R.id.review_checkbox_star4, R.id.review_checkbox_star5}[stars - 1]).performClick();
        dialog.findViewById(R.id.dialog_positive_btn).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void signedInUserReviewsAndRepliesAndSeesThem() throws Exception {
        // A token and a passport make the user signed in, so the action button opens the review
        // dialog and not the sign-in screen.
        PrefUtils.setUdbAccessToken(context, "udb-token-7788");
        PrefUtils.setPassPort(context, "tester");
        final GameDetailActivity activity = openComments("1005");
        final GameDetailComments comments = (GameDetailComments) activity.commentsFragment;
        final ListView list = (ListView) comments.getView().findViewById(R.id.comment_listview);

        review(activity, "很好玩的塔防", 4);
        assertTrue(waitFor(() -> rows(list) == 1));
        CommentsListEntity posted = (CommentsListEntity) list.getAdapter().getItem(list.getHeaderViewsCount());
        assertEquals("很好玩的塔防", posted.getComments());
        assertEquals("4", posted.getRate());
        // Position 0 of the adapter is the header with the star counts; after one 4-star review,
        // four stars shows 1 and the people count is 1人.
        View head = list.getAdapter().getView(0, null, list);
        assertEquals("1", ((TextView) head.findViewById(R.id.fourStarText)).getText().toString());
        assertEquals("1人", ((TextView) head.findViewById(R.id.peopleCount)).getText().toString());
        // A second review within 20 seconds is refused.
        review(activity, "再评一次", 5);
        assertEquals("评论太快，请20秒后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(list));

        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The reply button on a row opens the activity's reply panel, which is then used to submit
        // the reply.
        row.findViewById(R.id.comment_view_button_reply).performClick();
        assertEquals(View.VISIBLE, activity.replyPanel.getVisibility());
        activity.replyInput.setText("同意");
        activity.findViewById(R.id.detail_reply_submit).performClick();
        assertTrue(waitFor(() -> {
            CommentsListEntity c = (CommentsListEntity) list.getAdapter().getItem(list.getHeaderViewsCount());
            return c.getReplies() != null && c.getReplies().size() == 1;
        }));
        CommentsListEntity withReply = (CommentsListEntity) list.getAdapter().getItem(list.getHeaderViewsCount());
        assertEquals("同意", withReply.getReplies().get(0).getComments());

        // A fresh page of the game's comments has them, and the star counts come with it.
        GameDetailActivity again = openComments("1005");
        final ListView list2 = (ListView) again.commentsFragment.getView().findViewById(R.id.comment_listview);
        assertTrue(waitFor(() -> rows(list2) == 1));
        assertEquals("1", ((TextView) list2.getAdapter().getView(0, null, list2).findViewById(R.id.fourStarText)).getText().toString());

        // The reply screen of that comment takes a further reply.
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("gameid", "1005");
        // The comment is passed whole as an extra, so the reply screen starts with its existing
        // reply already listed.
        intent.putExtra("CommentsListEntity", withReply);
        CommentListActivity replies = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        final ListView replyList = (ListView) replies.findViewById(R.id.comment_list_comments_list);
        assertEquals(1, rows(replyList));
        replies.findViewById(R.id.comment_list_send_reply).performClick();
        assertEquals(View.VISIBLE, replies.replyLayout.getVisibility());
        ((EditText) replies.findViewById(R.id.comment_reply_edit)).setText("我也这么觉得");
        replies.findViewById(R.id.btn_comment_submit).performClick();
        assertTrue(waitFor(() -> rows(replyList) == 2));
        // The new reply sits at the header count plus one, after the reply that was already there.
        assertEquals("我也这么觉得", ((CommentsListEntity) replyList.getAdapter().getItem(replyList.getHeaderViewsCount() + 1)).getComments());
    }

    /** Adds the next numbered comment with the given rating. */
    private static void seedComment(List<Map<String, Object>> seeded, String rate) {
        // Using the current size as n gives each comment its own id: c0, c1, and so on.
        int n = seeded.size();
        Map<String, Object> c = new HashMap<String, Object>();
        c.put("uuid", "c" + n);
        c.put("userName", "玩家" + n);
        c.put("comments", "评论" + n);
        c.put("date", "2014-06-01 10:00:00");
        c.put("rate", rate);
        c.put("replies", new ArrayList<Object>());
        seeded.add(c);
    }

    @Test
    public void scrollingLoadsTheNextPageOfComments() throws Exception {
        // CopyOnWriteArrayList allows the list to be read and changed from different threads
        // without locking.
        List<Map<String, Object>> seeded = new CopyOnWriteArrayList<Map<String, Object>>();
        // 23 comments fill a first page of 20 rows, and scrolling to the end loads the remaining
        // 3.
        for (int i = 0; i < 23; i++) {
            seedComment(seeded, "3");
        }
        DataHost.COMMENTS.put("1007", seeded);
        GameDetailActivity activity = openComments("1007");
        final ListView list = (ListView) activity.commentsFragment.getView().findViewById(R.id.comment_listview);
        assertTrue(waitFor(() -> rows(list) == 20));
        scrollToEnd(list);
        assertTrue(waitFor(() -> rows(list) == 23));
    }

    @Test
    public void signedOutUserIsSentToSignIn() throws Exception {
        // An empty token counts as signed out, so the action button leads to the sign-in screen.
        PrefUtils.setUdbAccessToken(context, "");
        GameDetailActivity activity = openComments("1003");
        activity.findViewById(R.id.detail_action_button).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(UdbLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void theAverageRatingIsRoundedToTheNearestStar() throws Exception {
        List<Map<String, Object>> seeded = new CopyOnWriteArrayList<Map<String, Object>>();
        // The ratings 5, 5 and 4 give an average that falls between two stars, so the average
        // shown depends on rounding.
        for (String rate : new String[] {"5", "5", "4"}) {
            seedComment(seeded, rate);
        }
        DataHost.COMMENTS.put("1008", seeded);
        GameDetailActivity activity = openComments("1008");
        final ListView list = (ListView) activity.commentsFragment.getView().findViewById(R.id.comment_listview);
        assertTrue(waitFor(() -> rows(list) == 3));
        // (5+5+4)/3 = 4.67 shows as 5, not 4.
        assertEquals("5.0", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.ratingText)).getText().toString());
    }
}
