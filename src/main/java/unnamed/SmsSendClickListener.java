/*
 * Responds to the SMS send button by starting a second-confirm task with no token, whose reply
 * goes to SmsSendResultListener. It then starts a 30-second SmsCountDownTimer that ticks every
 * second and blocks the button until it ends.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.duowan.gamebox.app.activities.TwiceConfirmActivity;
import com.duowan.gamebox.app.activities.TwiceConfirmActivity.TwiceConfirmTask;

/*******************************************************************************
 * 对发送短信按钮的响应
 *******************************************************************************/
public class SmsSendClickListener implements View.OnClickListener {
    /** 我们的activity. */
    final TwiceConfirmActivity activity;

    /** 发送短信按钮. */
    final Button sendButton;

    public SmsSendClickListener(TwiceConfirmActivity a_activity, Button button) {
        this.activity = a_activity;
        this.sendButton = button;
    }

    @Override
    public void onClick(View v) {
        SmsSendResultListener sendSmsListener = new SmsSendResultListener(this);
        new TwiceConfirmTask(activity, activity.context, 6, 0, null,
                sendSmsListener).execute();
        // Lockout length in seconds, multiplied to 30000 ms with 1000 ms ticks; the timer starts
        // at once, not when the reply arrives.
        int count = 30;
        new SmsCountDownTimer(this, count * 1000, 1 * 1000).start();
    }

}
