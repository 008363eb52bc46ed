package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.duowan.gamebox.app.util.HelpUtils;

/**
 * The link in the about dialog that opens the open source licences dialog.
 */
public class LicensesLinkListener extends ClickableSpan {
    final HelpUtils.AboutDialog dialog;

    public LicensesLinkListener(HelpUtils.AboutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        HelpUtils.showOpenSourceLicenses(dialog.getActivity());
    }
}
