/*
 * Builds an indeterminate loading dialog that shows a message, with the kind chosen by API level.
 * From 14 up it is a light-themed progress dialog, from 9 to 13 a plain ProgressDialog with a
 * forced inverse background, and at 8 or lower a light alert dialog holding the progress_overlay
 * layout with the message in its text view. The dialog is returned unshown.
 */
package com.duowan.gamebox.app.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.duowan.gamebox.app.R;

public class LightProgressDialog extends ProgressDialog {

    /**
     * Resolves the string resource and hands it to the CharSequence overload.
     */
    public static AlertDialog create(Context context, int resId) {
        return create(context, context.getResources().getString(resId));
    }

    public static AlertDialog create(Context context, CharSequence cs) {
        AlertDialog ret;
        if (Build.VERSION.SDK_INT > 8) {
            ProgressDialog dialog;
            if (Build.VERSION.SDK_INT >= 14) {
                dialog = new LightProgressDialog(context, cs);
                ret = dialog;
            } else {
                dialog = new ProgressDialog(context);
                ret = dialog;
                dialog.setInverseBackgroundForced(true);
            }
            dialog.setMessage(cs);
            dialog.setIndeterminate(true);

            dialog.setProgressStyle(R.style.largeCustomProgressBar);
            // In both ProgressDialog branches the loading drawable replaces the default spinner.
            dialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.loading));
        } else {
            ret = LightAlertDialog.create(context);
            ret.setInverseBackgroundForced(true);
            LayoutInflater lif = LayoutInflater.from(context);
            View view = lif.inflate(R.layout.progress_overlay, null);
            TextView tv = (TextView) view.findViewById(R.id.progress_overlay_text);
            tv.setText(cs);
            ret.setView(view);
        }

        return ret;
    }

    /**
     * cs is not used here; create sets the message afterwards with setMessage.
     */
    private LightProgressDialog(Context context, CharSequence cs) {
        super(context, THEME_HOLO_LIGHT);
    }
}
