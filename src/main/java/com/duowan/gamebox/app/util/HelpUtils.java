/*
 * Shows the About, open-source licenses and EULA dialogs as support-library DialogFragments. Each
 * show method runs the same steps in one transaction: it finds any fragment already shown under
 * that dialog's tag, removes it, adds the transaction to the back stack and lets show() add the
 * new fragment and commit. Because the tag is reused, calling a show method twice replaces the
 * earlier dialog instead of stacking a second one. Each dialog builds its AlertDialog in
 * onCreateDialog, so it is rebuilt from resources whenever the fragment is recreated. The About
 * text carries clickable spans whose listener objects are given the fragment.
 */
package com.duowan.gamebox.app.util;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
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
import unnamed.EulaDismissClickListener;
import android.webkit.WebView;
import unnamed.LicensesDismissClickListener;

/**
 * Collection of helper methods for showing various dialogs.
 */
public class HelpUtils {

    /**
     * Shows About dialog.
     */
    public static void showAbout(FragmentActivity activity) {
        final FragmentManager fm = activity.getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        // This tag must match the one passed to show() below, or a repeated call would leave two
        // About dialogs open.
        final Fragment prev = fm.findFragmentByTag("dialog_about");
        if (prev != null) {
            ft.remove(prev);
        }
        // Adding to the back stack lets Back reverse the whole transaction, which closes the new
        // dialog and restores any removed one.
        ft.addToBackStack(null);

        // Create and show the dialog.
        final DialogFragment newFragment = new HelpUtils.AboutDialog();
        // show() adds the fragment under this tag and commits the transaction, so no separate
        // commit() is needed.
        newFragment.show(ft, "dialog_about");
    }

    /**
     * Shows a dialog with open source licenses.
     */
    public static void showOpenSourceLicenses(FragmentActivity activity) {
        final FragmentManager fm = activity.getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        final Fragment prev = fm.findFragmentByTag("dialog_licenses");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Create and show the dialog.
        final DialogFragment newFragment = new HelpUtils.OpenSourceLicensesDialog();
        newFragment.show(ft, "dialog_licenses");
    }

    /**
     * Shows a dialog with EULA.
     */
    public static void showEula(FragmentActivity activity) {
        final FragmentManager fm = activity.getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        final Fragment prev = fm.findFragmentByTag("dialog_eula");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Create and show the dialog.
        final DialogFragment newFragment = new HelpUtils.EulaDialog();
        newFragment.show(ft, "dialog_eula");
    }

    /**
     * Dialog showing the app version with links to the open source licenses and the EULA.
     */
    public static class AboutDialog extends DialogFragment
    {
        /**
         * DialogFragment subclasses need a public no-argument constructor so the framework can
         * recreate them after a configuration change or process restore.
         */
        public AboutDialog() {
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final PackageManager pm = getActivity().getPackageManager();
            final String packageName = getActivity().getPackageName();
            String versionName;
            try {
                // Flags 0 asks only for basic package data, which includes versionName; "N/A" is
                // shown if the app's own package cannot be found.
                final PackageInfo info = pm.getPackageInfo(packageName, 0);
                versionName = info.versionName;
            } catch (NameNotFoundException nnfe) {
                versionName = "N/A";
            }

            final SpannableStringBuilder aboutBody = new SpannableStringBuilder();
            // about_body takes the version name as its format argument and is parsed as HTML, so
            // it may contain markup.
            aboutBody.append(Html.fromHtml(getString(R.string.about_body, versionName)));

            final SpannableString licenses = new SpannableString(getString(R.string.about_licenses));
            // The span runs from index 0 to the label's length, so a tap anywhere on the label
            // reaches the listener.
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
            // The layout is inflated with no parent, so its root must itself be a TextView for
            // this cast to succeed.
            final TextView bodyText = (TextView) layoutInflater.inflate(R.layout.dialog_about, null);
            bodyText.setText(aboutBody);

            // Without a LinkMovementMethod the TextView ignores taps on clickable spans.
            bodyText.setMovementMethod(new LinkMovementMethod());

            return new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.header_about)
                    .setView(bodyText)
                    .setPositiveButton(R.string.dismiss_dialog_text, new DismissClickListener(this))
                    .create();
        }
    }

    public static class EulaDialog extends DialogFragment
    {
        public EulaDialog() {
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The dimension is read in pixels and applied on all four sides because this TextView
            // is built in code rather than from a layout.
            final int padding = getResources().getDimensionPixelSize(R.dimen.content_padding_normal);
            final TextView message = new TextView(getActivity());
            message.setText(Html.fromHtml(getString(R.string.eula_body)));
            message.setMovementMethod(LinkMovementMethod.getInstance());
            message.setPadding(padding, padding, padding, padding);

            return new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.about_eula)
                    .setView(message)
                    .setPositiveButton(R.string.dismiss_dialog_text,
                            new EulaDismissClickListener(this))
                    .create();
        }
    }

    /**
     * Convenience class for displaying the OSS licenses alert dialog.
     */
    public static class OpenSourceLicensesDialog extends DialogFragment
    {
        public OpenSourceLicensesDialog() {
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final WebView wv = new WebView(getActivity());
            // The licenses page is loaded from the app's bundled assets folder, not fetched over
            // the network.
            wv.loadUrl("file:///android_asset/licenses.html");

            return new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.about_licenses)
                    .setView(wv)
                    .setPositiveButton(
                            R.string.dismiss_dialog_text, new LicensesDismissClickListener(this))
                    .create();
        }
    }
}
