/*
 * Runs the UDB login SDK against the UdbServer stub through the calls the app makes: password
 * login, saved-account login, SMS sending, the second login step and an OTP exchange. Each call
 * gets a fresh Answer, whose await idles the main looper until onResult or onFail has fired. The
 * tests then check result codes, failure messages, the singleton's login state and the rows
 * DbUtils holds. setUp re-inits the singleton because it outlives each test.
 */
package com.yy.android.udbopensdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.duowan.gamebox.stubs.UdbServer;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.callback.OnResultListener;
import com.yy.android.udbopensdk.db.DbUtils;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.entity.DynamicToken;
import com.yy.android.udbopensdk.entity.LoginAck;
import com.yy.android.udbopensdk.entity.SendSmsCodeAck;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The SDK against the UDB stand-in, called as the app's tasks call it. */
@RunWith(RobolectricTestRunner.class)
public class OpenUdbSdkTest {

    /** Waits (idling the main looper, where the SDK answers) for one answer. */
    static final class Answer implements OnResultListener {
        IUdbResult result;
        String fail;
        boolean done;

        @Override
        public void onResult(IUdbResult result) {
            this.result = result;
            done = true;
        }

        @Override
        public void onFail(String msg) {
            fail = msg;
            done = true;
        }

        /**
         * Runs up to 1000 rounds of idling and a 20 ms sleep, so it waits about 20 s before the
         * assertion fails.
         */
        Answer await() throws InterruptedException {
            for (int i = 0; i < 1000 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue("no answer from the SDK", done);
            return this;
        }

        LoginAck login() {
            // The fail text doubles as the assertion message, so a failed login shows the SDK's
            // reason; the cast assumes the result is a LoginAck.
            assertNull(fail, fail);
            return (LoginAck) result;
        }
    }

    private static DynamicToken token(String context) {
        DynamicToken token = new DynamicToken();
        token.tokenContext = context;
        return token;
    }

    @Before
    public void setUp() throws Exception {
        UdbServer.start();
        OpenUdbSdk.INSTANCE.init(RuntimeEnvironment.getApplication());
        // Reset so that SMS timing left on the singleton by an earlier test does not carry into
        // this one.
        OpenUdbSdk.INSTANCE.preSendSmsMills = 0;
    }

    @Test
    public void signedInAccountIsStoredButListedWithoutSecrets() throws Exception {
        Answer answer = new Answer();
        OpenUdbSdk.INSTANCE.staticLogin("gamer", "gb123456", answer);
        LoginAck ack = answer.await().login();
        assertEquals(0, ack.resCode);
        assertTrue(OpenUdbSdk.INSTANCE.isLogin());
        AccountData stored = DbUtils.getAccountDataByName("gamer");
        // The database row keeps the password and the access token from the login answer, while
        // the list below carries the name with both of them nulled.
        assertEquals("gb123456", stored.getPwd());
        assertEquals(ack.loginData.accessToken, stored.getAccessToken());
        List<AccountData> saved = OpenUdbSdk.INSTANCE.getSelfLoginList();
        assertEquals("gamer", saved.get(0).getAccount());
        assertNull(saved.get(0).getPwd());
        assertNull(saved.get(0).getAccessToken());
    }

    @Test
    public void wrongPasswordStoresNothingAndUnknownSavedAccountFails() throws Exception {
        Answer answer = new Answer();
        OpenUdbSdk.INSTANCE.staticLogin("gamer", "wrong", answer);
        LoginAck ack = answer.await().login();
        // The stub answers a wrong password with resCode 3 and no login data.
        assertEquals(3, ack.resCode);
        assertNull(ack.loginData);
        assertTrue(OpenUdbSdk.INSTANCE.getSelfLoginList().isEmpty());

        Answer unknown = new Answer();
        OpenUdbSdk.INSTANCE.staticLogin("nobody", unknown);
        assertEquals("accountName not exist", unknown.await().fail);
    }

    @Test
    public void smsIsSentOncePerMinute() throws Exception {
        Answer first = new Answer();
        OpenUdbSdk.INSTANCE.staticLogin("smsuser", "gb123456", first);
        // smsuser gets resCode 2 instead of a login, so isLogin stays false before the SMS is
        // requested.
        assertEquals(2, first.await().login().resCode);
        assertTrue(!OpenUdbSdk.INSTANCE.isLogin());

        Answer sent = new Answer();
        OpenUdbSdk.INSTANCE.sendSMS(sent);
        assertEquals(0, ((SendSmsCodeAck) sent.await().result).resCode);
        Answer tooSoon = new Answer();
        // Sent straight after the first with no wait, so the once-per-minute rule refuses it.
        OpenUdbSdk.INSTANCE.sendSMS(tooSoon);
        assertEquals("一分钟内只能发送一次", tooSoon.await().fail);
    }

    @Test
    public void secondStepWithoutFirstStepIsRefused() throws Exception {
        Answer answer = new Answer();
        // No staticLogin came first; the expected message includes its leading space.
        OpenUdbSdk.INSTANCE.dynamicLogin(8, token("123456"), answer);
        assertEquals(" not login account", answer.await().fail);
    }

    @Test
    public void requestTheServerRefusesFails() throws Exception {
        Answer answer = new Answer();
        // The stub does not serve this request, and its UNKNOWN_URI reply reaches onFail as the
        // message.
        OpenUdbSdk.INSTANCE.ExchangeOtpcodeByAccessToken(50001001L, "token", null, null, answer);
        assertEquals("UNKNOWN_URI", answer.await().fail);
    }
}
