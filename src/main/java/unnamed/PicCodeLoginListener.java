/*
 * Handles the reply to a picture-code sign-in. A LoginAck is stored as the last login reply, which
 * PicCodeConfirmClickListener reads on the next attempt. Success finishes sign-in through
 * UdbLoginResultListener.loginSucceeded, and a wrong code refocuses the input. Codes that need
 * more checks switch the activity to the view for the reply's strategy, and replies of another
 * type show a generic failure message.
 */
package unnamed;

import com.duowan.gamebox.app.activities.TwiceConfirmActivity;
import com.yy.android.sdkServices.ContextInfo;
import com.yy.android.tools.ShowMsg;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.callback.OnResultListener;
import com.yy.android.udbopensdk.entity.LoginAck;
import com.yy.android.udbopensdk.entity.LoginAck.LoginDataAck;

import java.util.List;

/*******************************************************************************
 *图片验证码登陆后回调
 *******************************************************************************/
class PicCodeLoginListener implements OnResultListener {
    /**
     * Click listener that started the request; gives access to its activity and code input.
     */
    final PicCodeConfirmClickListener holder;

    PicCodeLoginListener(PicCodeConfirmClickListener picCodeConfirmClickListener){
        this.holder = picCodeConfirmClickListener;
    }

    @Override
    public void onResult(IUdbResult res){
        if (res != null && res instanceof LoginAck) {
            LoginAck lginAck = (LoginAck) res;
            // Stored before any branch, so even a failed reply becomes the last login reply that
            // decides the next task's arguments.
            ContextInfo.getContext().setLastLogAck(lginAck);
            LoginDataAck loginDataAck = lginAck.loginData;
            // 0 and unlisted codes return here. Only 2 and 10 go on to show the next verification
            // view chosen from the reply's strategy code.
            switch (lginAck.resCode) {
            case 0:
                // A success reply without login data shows nothing and does not finish sign-in.
                if (loginDataAck != null) {
                    ShowMsg.showMsg(holder.activity.getApplicationContext(), "登入成功！"+loginDataAck.toString());
                    UdbLoginResultListener.loginSucceeded(holder.activity, lginAck);
                }
                return;
            case 2:
                break;
            case 10: // 验证码错误
                // After refocusing, this case still reaches the shared step below, so a wrong code
                // also shows the next-step text and reloads the strategy's view.
                holder.codeInput.setFocusable(true);
                holder.codeInput.requestFocus();
                ShowMsg.showMsg(holder.activity.getApplicationContext(), "验证码错误");
                break;
            default:
                ShowMsg.showMsg(holder.activity.getApplicationContext(), lginAck.getResCodeInfo());
                return;
            }
            // 显示下一步所需的验证并切换到对应界面
            ShowMsg.showMsg(holder.activity.getApplicationContext(), lginAck.nextNeedContext);
            // The strategy value from the reply is handed unchanged to getVerificationView.
            int stra = lginAck.dynamicStra;
            TwiceConfirmActivity.setCurrentView(holder.activity,
                    TwiceConfirmActivity.getVerificationView(holder.activity, stra));
        } else {
            ShowMsg.showMsg(holder.activity.getApplicationContext(), "登入失败，未知错误");
        }
    }

    @Override
    public void onFail(String err) {

    }

}
