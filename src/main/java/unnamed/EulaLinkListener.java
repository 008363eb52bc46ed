package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.duowan.gamebox.app.util.HelpUtils;

/**
 * The link in the about dialog that opens the EULA dialog.
 */
public class EulaLinkListener extends ClickableSpan {
    final HelpUtils.AboutDialog dialog;

    public EulaLinkListener(HelpUtils.AboutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        HelpUtils.showEula(dialog.getActivity());
    }
}
