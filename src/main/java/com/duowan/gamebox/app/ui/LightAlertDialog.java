/*
 * Creates alert dialogs and builders that use the light Holo theme from API level 14 upward and
 * the default platform theme below that. All constructors are private, so the static create
 * methods are the only way to get an instance.
 */
package com.duowan.gamebox.app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;

public class LightAlertDialog extends android.app.AlertDialog {
    public static AlertDialog create(Context context) {
        if (Build.VERSION.SDK_INT < 14) {
            return new LightAlertDialog(context);
        } else {
            return new LightAlertDialog(context, THEME_HOLO_LIGHT);
        }
    }

    private LightAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    private LightAlertDialog(Context context) {
        super(context);
    }

    /**
     * Uses the same API level 14 check as the dialog, so dialogs built with it match in theme.
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        public static Builder create(Context context) {
            if (Build.VERSION.SDK_INT < 14) {
                return new Builder(context);
            } else {
                return new Builder(context, THEME_HOLO_LIGHT);
            }

        }

        private Builder(Context context) {
            super(context);
        }

        private Builder(Context context, int theme) {
            super(context, theme);
        }


    }
}
