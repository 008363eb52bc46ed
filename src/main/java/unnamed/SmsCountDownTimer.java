/*
 * Countdown that locks the SMS send button: each tick shows the remaining seconds and keeps it
 * unclickable, and the finish restores the refresh label and clickability.
 */
package unnamed;

import android.os.CountDownTimer;
import com.duowan.gamebox.app.R;

/*******************************************************************************
 * 点击发送短信后修改按钮属性的计时器
 *******************************************************************************/
class SmsCountDownTimer extends CountDownTimer {
    final SmsSendClickListener holder;//SmsSendClickListener

    SmsCountDownTimer(SmsSendClickListener smsSendClickListener, long count,
            long i) {
        super(count, i);
        holder = smsSendClickListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Milliseconds are divided by 1000 with integer division, so 29400 ms left shows 29.
        holder.sendButton.setText("["+millisUntilFinished / 1000 +"] 秒后可以新下发短信");
        holder.sendButton.setClickable(false);
    }


    @Override
    public void onFinish() {
        holder.sendButton.setText(R.string.yyudb_twiceconfirm_sms_refresh);
        holder.sendButton.setClickable(true);
    }
}
