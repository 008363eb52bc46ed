/*
 * Handles the reply to the first sign-in step from the login screen and holds the shared success
 * routine. A LoginAck is saved as the last login reply. Code 0 with data completes sign-in, codes
 * 1 and 2 open the second-confirm screen for a result, and other codes show the reply's text.
 * loginSucceeded, also used by the picture-code and token listeners, saves the credentials,
 * broadcasts, and closes whichever activity it was given with result 1.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.duowan.gamebox.app.activities.TwiceConfirmActivity;
import com.duowan.gamebox.app.activities.UdbLoginActivity;
import com.duowan.gamebox.app.sync.BroadcastAsyncTask;
import com.duowan.gamebox.app.util.PrefUtils;
import com.yy.android.sdkServices.ContextInfo;
import com.yy.android.tools.ShowMsg;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.callback.OnResultListener;
import com.yy.android.udbopensdk.entity.LoginAck;
import com.yy.android.udbopensdk.entity.LoginAck.LoginDataAck;
import com.yy.android.udbopensdk.log.LogUtil;

public class UdbLoginResultListener implements OnResultListener {

    final UdbLoginActivity activity;

    public UdbLoginResultListener(UdbLoginActivity a_activity){
        activity = a_activity;
    }

    @Override
    public void onResult(IUdbResult res) {
        // Logged at error level on every reply, before any check.
        LogUtil.e("UdbLoginActivity", " -====-------------------------------=============");
        if (res != null && res instanceof LoginAck) {
            LoginAck lginAck = (LoginAck) res;
            ContextInfo.getContext().setLastLogAck(lginAck);
            LoginDataAck loginDataAck = lginAck.loginData;
            // Built for every LoginAck but used only by codes 1 and 2.
            Intent intent =new Intent(activity.getApplicationContext(),TwiceConfirmActivity.class);

            switch (lginAck.resCode)
            {
            case 0:
                // Success without login data shows nothing and leaves the login screen open.
                if (loginDataAck != null)
                {
                    LogUtil.e("UdbLoginActivity", " loginDataAck = %s ", loginDataAck.toString());
                    ShowMsg.showMsg(activity.getApplicationContext(), "登入成功");
                    loginSucceeded(activity, lginAck);
                }
                break;
            // 需要二次确认,转到二次确认界面
           case 1:
               // Codes 1 and 2 both open the second-confirm screen, and this activity stays open
               // beneath it until that screen signs in (result code 1).
               activity.startActivityForResult(intent, 0);
               break;

           case 2:
               activity.startActivityForResult(intent, 0);
               break;
            default:

                ShowMsg.showMsg(activity.getApplicationContext(),lginAck.getResCodeInfo());
            }
        } else {
            // A null reply appears as the text null in the message, since string concatenation
            // prints null references that way.
            ShowMsg.showMsg(activity.getApplicationContext(), "登入失败，未知错"+res);
        }
    }

    /**
     * A finished sign-in, after the first step or on the second-confirm screen. The token, passport
     * and uid are saved before the broadcast task starts and before the screen closes.
     */
    public static void loginSucceeded(Activity activity, LoginAck lginAck) {
        // Reads loginData without its own check; every caller shown calls it only after confirming
        // loginData is not null.
        PrefUtils.setUdbAccessToken(activity,lginAck.loginData.accessToken);
        PrefUtils.setPassPort(activity,lginAck.loginData.passport);
        PrefUtils.setYYUid(activity,lginAck.loginData.yyUid);
        new BroadcastAsyncTask(2, activity, null).execute();

        // When the stored check-user flag is false, an explicit action broadcast is sent; when it
        // is true, none is.
        boolean checkUser = PrefUtils.getCheckUser(activity);
        if(checkUser == false){
            Intent checkuserIntennt = new Intent();
            checkuserIntennt.setAction("com.duowan.udblogin_check");
            activity.sendBroadcast(checkuserIntennt);
        }

        // setResult must come before finish for the caller to receive the value.
        activity.setResult(1);
        activity.finish();
    }

    @Override
    public void onFail(String err) {
    }

}
