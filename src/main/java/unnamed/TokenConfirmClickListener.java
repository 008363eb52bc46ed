/*
 * Responds to the dynamic-token confirm button. An empty entry shows a prompt and refocuses the
 * field. Otherwise the typed text is stored in the shared token and a second-confirm task submits
 * it, reporting to a TokenLoginListener that reads this listener's activity and field.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.duowan.gamebox.app.activities.TwiceConfirmActivity;
import com.duowan.gamebox.app.activities.TwiceConfirmActivity.TwiceConfirmTask;
import com.yy.android.tools.ShowMsg;
import com.yy.android.udbopensdk.entity.DynamicToken;

/*******************************************************************************
 * 动态令牌确认按钮的响应
 *******************************************************************************/
public class TokenConfirmClickListener implements View.OnClickListener {

    /** 我们的activity. */
    final TwiceConfirmActivity activity;

    /** 输入动态令牌的输入框. */
    final EditText codeInput;

    /** 提交上去的data. */
    final DynamicToken token;

    public TokenConfirmClickListener(TwiceConfirmActivity a_activity, EditText input, DynamicToken a_token) {
        activity = a_activity;
        codeInput = input;
        this.token = a_token;
    }

    @Override
    public void onClick(View v) {
        String tokenContext = codeInput.getText().toString();
        // Rejecting before the write keeps an earlier token text in place when the field is empty.
        if (tokenContext == null || tokenContext.length() == 0) {
            ShowMsg.showMsg(activity.getApplicationContext(), "请输入验证码");
            codeInput.setFocusable(true);
            codeInput.requestFocus();
            return;
        }
        token.tokenContext = tokenContext;
        TokenLoginListener loginCallback = new TokenLoginListener(this);
        // Unlike the picture-code path, the task arguments are fixed and do not depend on the last
        // login reply.
        new TwiceConfirmTask(
                activity, 
                activity.context, 
                7, 
                8, token, loginCallback).
                execute();
    }

}
