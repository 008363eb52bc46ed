/*
 * Async callback that applies a sign-in status response to the MoreFragment header. For every
 * non-null response, it stores the bean total and shows it as "X" plus the total, so bean 30 shows
 * "X30". Code "1" means already signed: the header gets style 1 and the signed label, and the day
 * is saved through setSignnatureDay. Code "0" restores style 0 and the sign label. Any other code
 * leaves the sign views and the progress view as they were.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.callbacks.IAsyncCallback;
import com.duowan.gamebox.app.fragments.MoreFragment;
import com.duowan.gamebox.app.model.SignatureEntityRespone;
import com.duowan.gamebox.app.util.PrefUtils;

public class MoreSignCallback implements IAsyncCallback {

    final MoreFragment fragment;

    public MoreSignCallback(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute(Object params) {
        if (params != null) {
            SignatureEntityRespone entityRespone = (SignatureEntityRespone) params;
            if (entityRespone != null) {
                PrefUtils.setKdou(MoreFragment.getGameBoxActivity(fragment), entityRespone.getBean());
                fragment.kdouText.setVisibility(View.VISIBLE);
                fragment.kdouText.setText("X" + entityRespone.getBean());
                if (entityRespone.getCode().equals("1")) {
                    fragment.signProgress.setVisibility(View.GONE);
                    fragment.setSignStyle(1);
                    fragment.signText.setText("已签到");
                    PrefUtils.setSignnatureDay(MoreFragment.getGameBoxActivity(fragment));
                } else if (entityRespone.getCode().equals("0")) {
                    fragment.setSignStyle(0);
                    fragment.signProgress.setVisibility(View.GONE);
                    fragment.signText.setText("签到");
                }
            }
        }
    }
}
