/*
 * Reports the outcome of an SMS send request through ShowMsg. A SendSmsCodeAck shows its
 * result-code text, any other reply shows a placeholder message, and a failure shows its own
 * message.
 */
package unnamed;

import com.yy.android.tools.ShowMsg;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.callback.OnResultListener;
import com.yy.android.udbopensdk.entity.SendSmsCodeAck;

/*******************************************************************************
 * 发送短信后,回调
 *******************************************************************************/
class SmsSendResultListener implements OnResultListener {
    final SmsSendClickListener holder;

    SmsSendResultListener(SmsSendClickListener smsSendClickListener){
        this.holder = smsSendClickListener;
    }



    @Override
    public void onResult(IUdbResult res) {
        if(res!=null && res instanceof SendSmsCodeAck){
            SendSmsCodeAck sendSmsAck = (SendSmsCodeAck)res;
            ShowMsg.showMsg(holder.activity.getApplicationContext(), sendSmsAck.getResCodeInfo());
        } else {
            ShowMsg.showMsg(holder.activity.getApplicationContext(), "发送短信??");
        }
        // Shown after either branch, so every reply produces two messages.
        ShowMsg.showMsg(holder.activity.getApplicationContext(), "发送短信!!");
    }

    @Override
    public void onFail(String err) {
        // The only path that tells the user the send failed; the button's countdown keeps running
        // regardless.
        ShowMsg.showMsg(holder.activity.getApplicationContext(), "发送短信失败");

    }
}
