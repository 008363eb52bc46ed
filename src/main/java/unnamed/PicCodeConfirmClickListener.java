/*
 * Handles the confirm press after a picture code is shown. It copies the typed code into the
 * shared token, and an empty entry gets a prompt with focus back on the field. Otherwise it starts
 * a second-confirm task whose reply goes to a PicCodeLoginListener, which reads this listener's
 * activity and input field.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.duowan.gamebox.app.activities.TwiceConfirmActivity;
import com.duowan.gamebox.app.activities.TwiceConfirmActivity.TwiceConfirmTask;
import com.yy.android.sdkServices.ContextInfo;
import com.yy.android.tools.ShowMsg;
import com.yy.android.udbopensdk.entity.DynamicToken;

/*******************************************************************************
 * 显示图片验证码后,确认按钮的响应
 *******************************************************************************/
public class PicCodeConfirmClickListener implements View.OnClickListener {
    /** 控件1: 验证码输入框 */
    final EditText codeInput;

    /** 动态令牌 */
    final DynamicToken token;

    /** 运行中的activity. */
    final TwiceConfirmActivity activity;

    public PicCodeConfirmClickListener(TwiceConfirmActivity a_activity, DynamicToken a_token, EditText input) {
        activity = a_activity;
        this.token = a_token;
        codeInput = input;
    }

    @Override
    public void onClick(View v) {
        // The token is written before the empty check, so an empty entry still replaces any code
        // stored earlier.
        token.loginPicCode.valiCode = codeInput.getText().toString();
        if (token.loginPicCode.valiCode == null
                || token.loginPicCode.valiCode.length() == 0) {
            // Rejects the press without starting a task; the user stays on the same view with the
            // field focused.
            ShowMsg.showMsg(activity.getApplicationContext(), "请输入验证码");
            codeInput.setFocusable(true);
            codeInput.requestFocus();
            return;
        }

        PicCodeLoginListener loginListener = new PicCodeLoginListener(this);
        // The task arguments depend on the result code of the last stored login reply: 1 selects
        // the first form, any other code the second; both send the same token and listener.
        if (ContextInfo.getContext().getLastLogAck().resCode == 1) {
            new TwiceConfirmTask(activity, activity.context,
                    4, 1, 
                    token, loginListener).
                    execute();
        } else {
            new TwiceConfirmTask(activity, activity.context,
                    5, 1, 
                    token, loginListener)
                    .execute();
        }
    }

}
