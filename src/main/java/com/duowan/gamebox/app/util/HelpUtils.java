package com.duowan.gamebox.app.util;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Collection of helper methods for showing various dialogs.
 */
public class HelpUtils {

    /**
     * Shows About dialog.
     */
    public static void showAbout(FragmentActivity activity) {
        // A dialog still showing under the same tag is removed in the same transaction, so
        // repeated calls do not stack copies.
        final FragmentManager fm = activity.getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        final Fragment prev = fm.findFragmentByTag("dialog_about");
        if (prev != null) {
            ft.remove(prev);
        }
        // Back press pops this transaction and dismisses the dialog.
        ft.addToBackStack(null);

        // Create and show the dialog.
        final DialogFragment newFragment = new HelpUtils$AboutDialog();
        newFragment.show(ft, "dialog_about");
    }

    /**
     * Shows a dialog with open source licenses.
     */
    public static void showOpenSourceLicenses(FragmentActivity activity) {
        // Same pattern as showAbout, keyed by "dialog_licenses".
        final FragmentManager fm = activity.getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        final Fragment prev = fm.findFragmentByTag("dialog_licenses");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Create and show the dialog.
        final DialogFragment newFragment = new HelpUtils$OpenSourceLicensesDialog();
        newFragment.show(ft, "dialog_licenses");
    }

    /**
     * Shows a dialog with EULA.
     */
    public static void showEula(FragmentActivity activity) {
        // Same pattern as showAbout, keyed by "dialog_eula".
        final FragmentManager fm = activity.getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        final Fragment prev = fm.findFragmentByTag("dialog_eula");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Create and show the dialog.
        final DialogFragment newFragment = new HelpUtils$EulaDialog();
        newFragment.show(ft, "dialog_eula");
    }
}
