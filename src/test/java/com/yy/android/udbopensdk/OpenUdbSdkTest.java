package com.yy.android.udbopensdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.yy.android.udbopensdk.entity.GetPicCodeAck;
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

        Answer await() throws InterruptedException {
            for (int i = 0; i < 1000 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue("no answer from the SDK", done);
            return this;
        }

        LoginAck login() {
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
        OpenUdbSdk.INSTANCE.preSendSmsMills = 0;
    }

    @Test
    public void passwordLoginIsStoredAndSavedAccountSignsInByName() throws Exception {
        Answer answer = new Answer();
        OpenUdbSdk.INSTANCE.staticLogin("gamer", "gb123456", answer);
        LoginAck ack = answer.await().login();
        assertEquals(0, ack.resCode);
        assertEquals("gamer@yy", ack.loginData.passport);
        assertEquals(50001001L, ack.loginData.yyUid);
        assertTrue(OpenUdbSdk.INSTANCE.isLogin());
        assertEquals("gb123456", DbUtils.getAccountDataByName("gamer").getPwd());
        List<AccountData> saved = OpenUdbSdk.INSTANCE.getSelfLoginList();
        assertEquals("gamer", saved.get(0).getAccount());
        assertNull(saved.get(0).getPwd());

        Answer again = new Answer();
        OpenUdbSdk.INSTANCE.staticLogin("gamer", again);
        assertEquals(0, again.await().login().resCode);
    }

    @Test
    public void wrongPasswordAndUnknownSavedAccountFail() throws Exception {
        Answer answer = new Answer();
        OpenUdbSdk.INSTANCE.staticLogin("gamer", "wrong", answer);
        LoginAck ack = answer.await().login();
        assertEquals(3, ack.resCode);
        assertEquals("密码错误", ack.getResCodeInfo());
        assertNull(ack.loginData);
        assertTrue(OpenUdbSdk.INSTANCE.getSelfLoginList().isEmpty());

        Answer unknown = new Answer();
        OpenUdbSdk.INSTANCE.staticLogin("nobody", unknown);
        assertEquals("accountName not exist", unknown.await().fail);
    }

    @Test
    public void pictureCodeIsRefreshedAndVerified() throws Exception {
        Answer first = new Answer();
        OpenUdbSdk.INSTANCE.staticLogin("picuser", "gb123456", first);
        LoginAck ack = first.await().login();
        assertEquals(1, ack.resCode);
        assertEquals(1, ack.dynamicStra);
        assertEquals((byte) 0x89, ack.nextNeedPicCode.picCode[0]); // PNG

        DynamicToken token = new DynamicToken();
        token.loginPicCode = new DynamicToken.LoginPicCode();
        token.loginPicCode.picId = ack.nextNeedPicCode.picId;
        token.loginPicCode.valiCode = "wrong";
        Answer wrong = new Answer();
        OpenUdbSdk.INSTANCE.staticVerification(1, token, wrong);
        assertEquals(10, wrong.await().login().resCode);

        Answer picture = new Answer();
        OpenUdbSdk.INSTANCE.refreshIdentifyCode(picture);
        GetPicCodeAck pic = (GetPicCodeAck) picture.await().result;
        assertNotNull(pic.imgByte);
        token.loginPicCode.picId = pic.strInternalId;
        token.loginPicCode.valiCode = UdbServer.lastCaptcha();
        Answer right = new Answer();
        OpenUdbSdk.INSTANCE.dynamicLogin(1, token, right);
        assertEquals(0, right.await().login().resCode);
        assertTrue(OpenUdbSdk.INSTANCE.isLogin());
    }

    @Test
    public void smsSecondStepSendsAndChecksTheCode() throws Exception {
        Answer first = new Answer();
        OpenUdbSdk.INSTANCE.staticLogin("smsuser", "gb123456", first);
        LoginAck ack = first.await().login();
        assertEquals(2, ack.resCode);
        assertEquals(8, ack.dynamicStra);
        assertTrue(!OpenUdbSdk.INSTANCE.isLogin());

        Answer sent = new Answer();
        OpenUdbSdk.INSTANCE.sendSMS(sent);
        assertEquals(0, ((SendSmsCodeAck) sent.await().result).resCode);
        Answer tooSoon = new Answer();
        OpenUdbSdk.INSTANCE.sendSMS(tooSoon);
        assertEquals("一分钟内只能发送一次", tooSoon.await().fail);

        Answer wrong = new Answer();
        OpenUdbSdk.INSTANCE.dynamicLogin(8, token("000000x"), wrong);
        assertEquals(12, wrong.await().login().resCode);
        Answer right = new Answer();
        OpenUdbSdk.INSTANCE.dynamicLogin(8, token(UdbServer.sentSms("smsuser")), right);
        assertEquals(0, right.await().login().resCode);
    }

    @Test
    public void tokenAndQuestionSecondSteps() throws Exception {
        Answer first = new Answer();
        OpenUdbSdk.INSTANCE.staticLogin("mobileuser", "gb123456", first);
        assertEquals(2, first.await().login().dynamicStra);
        Answer wrong = new Answer();
        OpenUdbSdk.INSTANCE.dynamicLogin(2, token("111111"), wrong);
        assertEquals(8, wrong.await().login().resCode);
        Answer right = new Answer();
        OpenUdbSdk.INSTANCE.dynamicLogin(2, token("246810"), right);
        assertEquals(0, right.await().login().resCode);

        Answer secq = new Answer();
        OpenUdbSdk.INSTANCE.staticLogin("secquser", "gb123456", secq);
        LoginAck ack = secq.await().login();
        assertEquals(16, ack.dynamicStra);
        DynamicToken token = new DynamicToken();
        token.loginSecq = new DynamicToken.LoginSecq();
        token.loginSecq.question = ack.nextNeedContext;
        token.loginSecq.answer = "实验小学";
        Answer answered = new Answer();
        OpenUdbSdk.INSTANCE.dynamicLogin(16, token, answered);
        assertEquals(0, answered.await().login().resCode);
    }

    @Test
    public void secondStepWithoutFirstStepIsRefused() throws Exception {
        Answer answer = new Answer();
        OpenUdbSdk.INSTANCE.dynamicLogin(8, token("123456"), answer);
        assertEquals(" not login account", answer.await().fail);
    }
}
