/*
 * Tests the second sign-in step, which UdbLoginActivity opens for the accounts UdbServer marks for
 * extra confirmation. firstStep signs a chosen user name in with the password, waits for the
 * activity the sign-in screen starts, and builds TwiceConfirmActivity from that same intent. Each
 * test then fills a field and clicks its button through enter. It waits with the
 * UdbLoginActivityTest helpers for the toast that reports the outcome. It then waits for the
 * background sign-in work, so its main-looper callbacks cannot run during the next test.
 */
package com.duowan.gamebox.app.activities;

import static com.duowan.gamebox.app.activities.UdbLoginActivityTest.await;
import static com.duowan.gamebox.app.activities.UdbLoginActivityTest.awaitSignInWork;
import static com.duowan.gamebox.app.activities.UdbLoginActivityTest.byText;
import static com.duowan.gamebox.app.activities.UdbLoginActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.stubs.UdbServer;
import com.yy.android.udbopensdk.OpenUdbSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Second sign-in step, opened by the sign-in screen for accounts the UDB stand-in marks so. */
@RunWith(RobolectricTestRunner.class)
public class TwiceConfirmActivityTest {

    @Before
    public void setUp() throws Exception {
        // Starts both servers and initialises the shared SDK, the same set-up the sign-in screen
        // tests use.
        UdbLoginActivityTest.initSdk(RuntimeEnvironment.getApplication());
        // OpenUdbSdk.INSTANCE is one object that outlives a single test, so its private
        // preSendSmsMills field is reset to 0 through reflection before each test; setAccessible
        // is needed because the field is not public.
        Field sent = OpenUdbSdk.class.getDeclaredField("preSendSmsMills");
        sent.setAccessible(true);
        sent.setLong(OpenUdbSdk.INSTANCE, 0);
    }

    /**
     * The sign-in screen opened by the latest firstStep call; tokensAndSecurityQuestion uses it to
     * deliver the hardware step's result back to it.
     */
    private UdbLoginActivity login;

    /** Signs in with the password on the sign-in screen and opens the screen it starts. */
    private TwiceConfirmActivity firstStep(String user) throws Exception {
        // The value goes both to a final local, so the anonymous Callable below can capture it,
        // and to the field, so a test can reach it later.
        final UdbLoginActivity login = this.login = Robolectric.buildActivity(UdbLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.lu_username)).setText(user);
        ((EditText) login.findViewById(R.id.lu_password)).setText("gb123456");
        byText(login.findViewById(android.R.id.content), "登录").performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity
                // below can still take it.
                return shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(login).getNextStartedActivity();
        // Building from the captured intent passes on whatever extras the sign-in screen put there
        // for the second step.
        return Robolectric.buildActivity(TwiceConfirmActivity.class, next).setup().get();
    }

    private void enter(TwiceConfirmActivity activity, int input, String text, int button) {
        ((EditText) activity.findViewById(input)).setText(text);
        activity.findViewById(button).performClick();
    }

    @Test
    public void pictureCodeIsShownRefreshedAndConfirmed() throws Exception {
        TwiceConfirmActivity activity = firstStep("picuser");
        ImageView picture = (ImageView) activity.findViewById(R.id.twice_confirm_picv);
        // The cast fails unless the picture is a BitmapDrawable, so this checks that a decoded
        // image is shown as soon as the screen opens.
        assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());

        enter(activity, R.id.twice_confirm_piccode, "x", R.id.twice_confirm_pic_button);
        await(toast("验证码错误"));
        picture = (ImageView) activity.findViewById(R.id.twice_confirm_picv);
        // After a wrong code the old picture is removed, and the view is looked up again before
        // the check.
        assertNull(picture.getDrawable());

        // Clicking the empty picture asks for a new code; the image arrives from a background
        // thread, hence the wait for a non-null drawable.
        picture.performClick();
        final ImageView shown = picture;
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown.getDrawable() != null;
            }
        });
        // lastCaptcha gives the code UdbServer issued most recently, which belongs to the
        // refreshed picture rather than the first one.
        enter(activity, R.id.twice_confirm_piccode, UdbServer.lastCaptcha(), R.id.twice_confirm_pic_button);
        await(toast("登入成功！passport=picuser@yy, yyUid=50001002"));
        awaitSignInWork(RuntimeEnvironment.getApplication());
    }

    @Test
    public void smsCodeIsSentAndConfirmed() throws Exception {
        TwiceConfirmActivity activity = firstStep("smsuser");
        activity.findViewById(R.id.btn_sms_send).performClick();
        await(toast("验证码已发送到 138****8000"));
        // sentSms returns the code UdbServer recorded for this user when the send button was
        // clicked.
        enter(activity, R.id.sms_password, UdbServer.sentSms("smsuser"), R.id.btn_sms_confirm);
        await(toast("登入成功！passport=smsuser@yy, yyUid=50001005"));
        awaitSignInWork(RuntimeEnvironment.getApplication());
    }

    @Test
    public void tokensAndSecurityQuestion() throws Exception {
        TwiceConfirmActivity mobile = firstStep("mobileuser");
        // A wrong token shows an error and leaves the screen open, so the second entry on the same
        // activity can still succeed.
        enter(mobile, R.id.twice_confirm_password, "111111", R.id.btn_confirm_mobiletoken);
        await(toast("手机令牌错误"));
        enter(mobile, R.id.twice_confirm_password, "246810", R.id.btn_confirm_mobiletoken);
        await(toast("登入成功！passport=mobileuser@yy, yyUid=50001003"));

        TwiceConfirmActivity hardware = firstStep("hwuser");
        enter(hardware, R.id.hardware_token, "135790", R.id.btn_confirm_hardwaretoken);
        await(toast("登入成功！passport=hwuser@yy, yyUid=50001004"));
        assertEquals("hwuser@yy", PrefUtils.getPassPort(hardware));
        // The nickname is stored later than the passport, by the background nickname task, so it
        // is polled for instead of read once.
        await(() -> "硬件令牌玩家".equals(PrefUtils.getNickName(hardware)));
        // both sign-in screens close with result 1, which the More tab reads
        shadowOf(login).receiveResult(hardware.getIntent(), shadowOf(hardware).getResultCode(), null);
        // Both must be finishing once the sign-in screen has received the hardware step's result.
        assertTrue(login.isFinishing() && hardware.isFinishing());

        TwiceConfirmActivity question = firstStep("secquser");
        Spinner questions = (Spinner) question.findViewById(R.id.twice_confirm_questions);
        // The spinner starts on the question UdbServer returned for this account.
        assertEquals("我的小学叫什么？", questions.getSelectedItem());
        enter(question, R.id.btn_secq_answer, "实验小学", R.id.btn_security_confirm);
        await(toast("登入成功！passport=secquser@yy, yyUid=50001006"));
        awaitSignInWork(RuntimeEnvironment.getApplication());
    }
}
