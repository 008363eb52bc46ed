/*
 * Async callback for a sign-in attempt that updates the MoreFragment header and tells the user the
 * outcome. Code "1" is a new sign-in: the day is saved, the header switches to signed, the bean
 * total is stored and shown, and showSinatrueDialog receives the streak days, gained beans, total,
 * first-check flag and gift beans. Code "-2" applies the same header update and shows an
 * already-signed message with the streak and total. Any other code still marks the header signed
 * and shows the response reason, or a default error text if the reason is null.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.callbacks.IAsyncCallback;
import com.duowan.gamebox.app.fragments.MoreFragment;
import com.duowan.gamebox.app.model.SignatureEntityRespone;
import com.duowan.gamebox.app.util.PrefUtils;

public class MoreSignResultCallback implements IAsyncCallback {

    final MoreFragment fragment;

    public MoreSignResultCallback(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute(Object params) {
        if (params != null) {
            try {
                SignatureEntityRespone entityRespone = (SignatureEntityRespone) params;
                // The progress view is hidden before the code is read, so it disappears whatever
                // the outcome.
                fragment.signProgress.setVisibility(View.GONE);
                if (entityRespone != null) {
                    fragment.loadingMore = false;
                    fragment.kdouText.setVisibility(View.VISIBLE);
                    if (entityRespone.getCode().equals("1")) {
                        PrefUtils.setSignnatureDay(MoreFragment.getGameBoxActivity(fragment));
                        fragment.setSignStyle(1);
                        fragment.signText.setText("已签到");
                        PrefUtils.setKdou(MoreFragment.getGameBoxActivity(fragment), entityRespone.getBean());
                        fragment.kdouText.setText("X" + entityRespone.getBean());
                        // Days and the bean total become strings through + "", so days 3 and bean
                        // 40 are passed as "3" and "40".
                        fragment.showSinatrueDialog(entityRespone.getDays() + "", entityRespone.getGet_bean(), entityRespone.getBean() + "",
                                entityRespone.getFirst_check(), entityRespone.getGift_bean());
                    } else if (entityRespone.getCode().equals("-2")) {
                        PrefUtils.setSignnatureDay(MoreFragment.getGameBoxActivity(fragment));
                        fragment.setSignStyle(1);
                        fragment.signText.setText("已签到");
                        fragment.kdouText.setText("X" + entityRespone.getBean());
                        PrefUtils.setKdou(MoreFragment.getGameBoxActivity(fragment), entityRespone.getBean());
                        // For example, days 5 and bean 120 produce a message that the user already
                        // signed today, with a 5-day streak and 120 beans in total.
                        fragment.showErrorMsg("今天已签到过了，已经连续签到了" + entityRespone.getDays() + "天，总K豆为" + entityRespone.getBean());
                    } else {
                        fragment.signText.setText("已签到");
                        fragment.setSignStyle(1);
                        fragment.showErrorMsg(entityRespone.getReason() != null ? entityRespone.getReason() : "签到出错，请稍后重试");
                    }
                }
            } catch (Exception e) {

            }
        }
    }
}
