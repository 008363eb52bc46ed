package com.duowan.gamebox.app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.duowan.gamebox.app.R;

import unnamed.EulaDismissClickListener;

/**
 * Dialog showing the EULA as HTML from a string resource, with tappable links.
 */
public class HelpUtils$EulaDialog extends DialogFragment
{
    public HelpUtils$EulaDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A TextView built in code has no padding, so content_padding_normal is applied on all
        // sides.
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
