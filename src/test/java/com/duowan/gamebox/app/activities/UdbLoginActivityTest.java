/*
 * Tests the password sign-in screen, the saved-account popup, the account list and the register
 * link against UdbServer, and holds static helpers that TwiceConfirmActivityTest reuses. The SDK
 * answers on background threads and posts the results to the main looper. await therefore idles
 * that looper and polls a condition, built with toast, a plain Callable or awaitSignInWork. byText
 * finds buttons by their visible label. signedInBefore leaves "gamer" in the SDK's saved accounts
 * for the tests that need a saved account.
 */
package com.duowan.gamebox.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.stubs.StubServer;
import com.duowan.gamebox.stubs.UdbServer;
import com.yy.android.udbopensdk.OpenUdbSdk;
import com.yy.android.udbopensdk.UdbConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Sign-in screen and saved-account list against the UDB stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UdbLoginActivityTest {

    private Application app;

    /** Idles the main looper until the condition holds (background threads answer there). */
    static void await(Callable<Boolean> condition) throws Exception {
        // At most 1000 rounds with a 20 ms sleep in each, so about 20 seconds plus idling time;
        // the sleep gives background threads time to post their answers.
        for (int i = 0; i < 1000; i++) {
            // idle() runs everything queued on the paused main looper, including callbacks posted
            // there from other threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // Reached only when all 1000 rounds pass without the condition holding.
        throw new AssertionError("timed out");
    }

    static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // showedToast looks at every toast shown during the test, not just the latest, so
                // it stays true even after another toast follows.
                return ShadowToast.showedToast(text);
            }
        };
    }

    /** The first view under root showing the text. */
    static View byText(View root, String text) {
        // Depth-first search that checks a view before its children and visits children in index
        // order; the text must match exactly after toString, and null comes back when nothing
        // matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** As GameBoxActivity does at start. */
    static void initSdk(Application app) throws Exception {
        StubServer.start();
        UdbServer.start();
        OpenUdbSdk.INSTANCE.init(app);
        // The app id comes from resources; appStartInitialisesTheSdkForTheRegisterLink clears it
        // to check that building GameBoxActivity sets it again.
        UdbConfig.INSTANCE.setAppId(app.getString(R.string.udb_app_id));
    }

    /**
     * Waits for what a sign-in leaves running: the user check, and the nickname task, whose answer
     * comes back on the main looper and would otherwise run in the next test's set-up.
     */
    static void awaitSignInWork(final Application app) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Scans every broadcast sent since the test began, and the |= keeps the flag true
                // once any of them has the nickname action.
                boolean nickname = false;
                for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                    nickname |= "com.duowan.gamebox.app.nickname".equals(sent.getAction());
                }
                // Both conditions must hold, so the wait covers the nickname broadcast as well as
                // the check-user flag stored through PrefUtils.
                return nickname && PrefUtils.getCheckUser(app);
            }
        });
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        initSdk(app);
    }

    private UdbLoginActivity login(String user, String password) {
        UdbLoginActivity activity = Robolectric.buildActivity(UdbLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.lu_username)).setText(user);
        ((EditText) activity.findViewById(R.id.lu_password)).setText(password);
        // The sign-in button is located by its label, because the helpers find it by text rather
        // than by id.
        byText(activity.findViewById(android.R.id.content), "登录").performClick();
        return activity;
    }

    @Test
    public void appStartInitialisesTheSdkForTheRegisterLink() {
        // With the app id cleared, the appid in the register address can only come from what
        // GameBoxActivity does at start.
        UdbConfig.INSTANCE.setAppId(null);
        GameBoxActivity main = Robolectric.buildActivity(GameBoxActivity.class).setup().get();
        // assertSame shows that the SDK keeps the activity instance itself as its context.
        assertSame(main, OpenUdbSdk.INSTANCE.getContext());
        UdbLoginActivity activity = Robolectric.buildActivity(UdbLoginActivity.class).setup().get();
        byText(activity.findViewById(android.R.id.content), "注册帐号").performClick();
        // The link starts a chooser, so the browsing intent and its address are read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://zc.yy.com/reg/wap/reg4Wap.do?appid=gamebox&mode=wap&action=3",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    @Test
    public void emptyFieldsShowTheirToasts() {
        login("", "x");
        assertEquals("请输入帐号", ShadowToast.getTextOfLatestToast());
        // A password of a single space gets the same toast as a missing one, so whitespace counts
        // as empty.
        login("gamer", " ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodPasswordStoresTheSignInAndSendsTheCheck() throws Exception {
        final UdbLoginActivity activity = login("gamer", "gb123456");
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // A successful sign-in closes the screen with result code 1.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(ShadowToast.showedToast("登入成功"));
        assertEquals("gamer@yy", PrefUtils.getPassPort(app));
        assertEquals(50001001L, PrefUtils.getYYUid(app));
        // Only the token's length of 32 is checked, because its value comes from the server.
        assertEquals(32, PrefUtils.getUdbAccessToken(app).length());
        // the check broadcast reaches UdbLoginBroadcast, which asks the app's REST host (check_user)
        awaitSignInWork(app);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        UdbLoginActivity activity = login("gamer", "nope");
        await(toast("密码错误"));
        assertFalse(activity.isFinishing());
        // A failed sign-in leaves the stored token as an empty string.
        assertEquals("", PrefUtils.getUdbAccessToken(app));
    }

    @Test
    public void secondStepOpensTwiceConfirm() throws Exception {
        final UdbLoginActivity activity = login("smsuser", "gb123456");
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        assertEquals(TwiceConfirmActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signs "gamer" in through the SDK, as an earlier visit did. */
    private void signedInBefore() throws Exception {
        // A one-element array lets the anonymous listener set a flag that the final local can
        // still carry.
        final boolean[] done = {false};
        OpenUdbSdk.INSTANCE.staticLogin("gamer", "gb123456", new com.yy.android.udbopensdk.callback.OnResultListener() {
            @Override
            public void onResult(com.yy.android.udbopensdk.callback.IUdbResult result) {
                done[0] = true;
            }

            // Failure is ignored here; if the sign-in failed, the await below would time out
            // instead.
            @Override
            public void onFail(String msg) {
            }
        });
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        });
        // init runs again after the sign-in completes and before any activity under test reads
        // from the SDK.
        OpenUdbSdk.INSTANCE.init(app);
    }

    @Test
    public void savedAccountSignsInByName() throws Exception {
        signedInBefore();
        // The "uname" extra makes the screen sign that saved account in without a password or a
        // click.
        Intent intent = new Intent(app, UdbLoginActivity.class).putExtra("uname", "gamer");
        final UdbLoginActivity activity = Robolectric.buildActivity(UdbLoginActivity.class, intent).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("gamer@yy", PrefUtils.getPassPort(app));
        assertEquals("gamer", ((EditText) activity.findViewById(R.id.lu_username)).getText().toString());
        awaitSignInWork(app);
    }

    @Test
    public void savedAccountPopupFillsTheName() throws Exception {
        signedInBefore();
        final UdbLoginActivity activity = Robolectric.buildActivity(UdbLoginActivity.class).setup().get();
        // The popup's opener is the second child of lu_login_layout, picked by position, so this
        // lookup depends on that layout's child order.
        final View open = ((ViewGroup) activity.findViewById(R.id.lu_login_layout)).getChildAt(1);
        open.performClick();
        // The popup has to exist after the first click before the second click is made, and after
        // that second click it must be showing.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UdbLoginActivity.getPopupWindow(activity) != null;
            }
        });
        open.performClick();
        PopupWindow popup = UdbLoginActivity.getPopupWindow(activity);
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView().findViewById(R.id.account_list);
        // The row is built straight from the adapter, since the list is not laid out; position 0
        // holds "gamer", the only account saved.
        View row = list.getAdapter().getView(0, null, list);
        ((TextView) row.findViewById(R.id.label_view)).performClick();
        assertEquals("gamer", ((EditText) activity.findViewById(R.id.lu_username)).getText().toString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void userListOpensLoginForTheTappedAccount() throws Exception {
        // With no saved account the list screen finishes at once, so it is built before
        // signedInBefore runs.
        ShowUserListActivity empty = Robolectric.buildActivity(ShowUserListActivity.class).setup().get();
        assertTrue(empty.isFinishing());
        signedInBefore();
        ShowUserListActivity activity = Robolectric.buildActivity(ShowUserListActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.item_text).performClick();
        // Tapping an account opens the sign-in screen with that name in the "uname" extra, the
        // path savedAccountSignsInByName covers.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UdbLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("gamer", next.getStringExtra("uname"));
    }
}
