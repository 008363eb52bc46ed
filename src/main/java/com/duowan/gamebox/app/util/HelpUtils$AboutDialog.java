package com.duowan.gamebox.app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.duowan.gamebox.app.R;

import unnamed.DismissClickListener;
import unnamed.EulaLinkListener;
import unnamed.LicensesLinkListener;

/**
 * Dialog showing the app version with links to the open source licenses and the EULA.
 */
public class HelpUtils$AboutDialog extends DialogFragment
{
    /**
     * The fragment manager needs a public no-argument constructor to recreate the dialog after a
     * configuration change.
     */
    public HelpUtils$AboutDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final PackageManager pm = getActivity().getPackageManager();
        final String packageName = getActivity().getPackageName();
        String versionName;
        try {
            // Flags 0 are enough because only versionName is read.
            final PackageInfo info = pm.getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (NameNotFoundException nnfe) {
            // "N/A" is shown if looking up the app's own package fails.
            versionName = "N/A";
        }

        final SpannableStringBuilder aboutBody = new SpannableStringBuilder();
        aboutBody.append(Html.fromHtml(getString(R.string.about_body, versionName)));

        final SpannableString licenses = new SpannableString(getString(R.string.about_licenses));
        // The span covers the whole text, so the entire line opens the licenses dialog.
        licenses.setSpan(new LicensesLinkListener(this), 0, licenses.length(), 0);
        aboutBody.append("\n\n");
        aboutBody.append(licenses);

        final SpannableString eula = new SpannableString(getString(R.string.about_eula));
        eula.setSpan(new EulaLinkListener(this), 0, eula.length(), 0);
        aboutBody.append("\n\n");
        aboutBody.append(eula);

        final LayoutInflater layoutInflater =
                (LayoutInflater) getActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
        // A null root means the root of dialog_about must itself be a TextView for this cast.
        final TextView bodyText = (TextView) layoutInflater.inflate(R.layout.dialog_about, null);
        bodyText.setText(aboutBody);

        // Without a LinkMovementMethod the clickable spans receive no taps.
        bodyText.setMovementMethod(new LinkMovementMethod());

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.header_about)
                .setView(bodyText)
                .setPositiveButton(R.string.dismiss_dialog_text, new DismissClickListener(this))
                .create();
    }
}
