/*
 * Handles the reply to a dynamic-token sign-in. A LoginAck becomes the last stored login reply.
 * Code 0 with login data finishes sign-in, code 12 refocuses the token field with an error
 * message, and other codes show the reply's own text. Unlike the picture-code reply, no code
 * switches to another verification view.
 */
package unnamed;

import com.yy.android.sdkServices.ContextInfo;
import com.yy.android.tools.ShowMsg;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.callback.OnResultListener;
import com.yy.android.udbopensdk.entity.LoginAck;
import com.yy.android.udbopensdk.entity.LoginAck.LoginDataAck;

/*******************************************************************************
 * 输入动态令牌后,回调
 *******************************************************************************/
class TokenLoginListener implements OnResultListener {
    final TokenConfirmClickListener holder;

    TokenLoginListener(TokenConfirmClickListener tokenConfirmClickListener){
        holder = tokenConfirmClickListener;
    }

    @Override
    public void onResult(IUdbResult res)  {
        if (res != null && res instanceof LoginAck) {
            LoginAck loginAck = (LoginAck) res;
            ContextInfo.getContext().setLastLogAck(loginAck);
            LoginDataAck loginDataAck = loginAck.loginData;
            switch (loginAck.resCode) {
            case 0:
                // Success without login data ends silently, leaving the screen open.
                if (loginDataAck != null) {
                    ShowMsg.showMsg(holder.activity.getApplicationContext(), "登入成功！"+loginDataAck.toString());
                    UdbLoginResultListener.loginSucceeded(holder.activity, loginAck);
                }
                break;
            // A wrong code keeps the typed text in the field so it can be corrected and sent
            // again.
            case 12:
                holder.codeInput.setFocusable(true);
                holder.codeInput.requestFocus();
                ShowMsg.showMsg(holder.activity.getApplicationContext(), "短信验证验证码错误");
                break;
            default:
                ShowMsg.showMsg(holder.activity.getApplicationContext(), loginAck.getResCodeInfo());
            }
        } else {
            // Null or non-LoginAck replies end here with a generic failure message, and the stored
            // last reply is left unchanged.
            ShowMsg.showMsg(holder.activity.getApplicationContext(), "登入失败，未知错误");
        }
    }

    @Override
    public void onFail(String err) {

    }

}
