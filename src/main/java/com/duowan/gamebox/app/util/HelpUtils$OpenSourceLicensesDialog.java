package com.duowan.gamebox.app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;

import com.duowan.gamebox.app.R;

import unnamed.LicensesDismissClickListener;

/**
 * Convenience class for displaying the OSS licenses alert dialog.
 */
public class HelpUtils$OpenSourceLicensesDialog extends DialogFragment
{
    /**
     * Public no-argument constructor, needed so the fragment manager can recreate the dialog.
     */
    public HelpUtils$OpenSourceLicensesDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final WebView wv = new WebView(getActivity());
        wv.loadUrl("file:///android_asset/licenses.html");

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.about_licenses)
                .setView(wv)
                .setPositiveButton(
                        R.string.dismiss_dialog_text, new LicensesDismissClickListener(this))
                .create();
    }
}
