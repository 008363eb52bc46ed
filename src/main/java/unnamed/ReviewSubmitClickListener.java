/*
 * Handles the cancel and submit buttons of a ReviewDialog. Submit passes the comment text and star
 * rating to the dialog's callback and dismisses, but only when both are present.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.dialog.ReviewDialog;

public class ReviewSubmitClickListener implements View.OnClickListener {
    final ReviewDialog dialog;
    public ReviewSubmitClickListener(ReviewDialog reviewDialog) {
        this.dialog=reviewDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel /*2131230999*/:
                dialog.CallBackCancel();
                dialog.dismiss();
                return;
            case R.id.ok /*2131231001*/:
                String cmt = dialog.editText.getText().toString();
                // A comment of only whitespace counts as empty; a toast is shown and the dialog
                // stays open.
                if (cmt == null || cmt.trim().length() == 0) {
                    Toast.makeText(dialog.context, "请输入评论内容", Toast.LENGTH_LONG).show();
                    return;
                } else if (dialog.rating == 0) {
                    Toast.makeText(dialog.context, "请点星星评分", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    dialog.CallBack(cmt, dialog.rating);
                    dialog.dismiss();
                    return;
                }
            default:
                return;
        }
    }
}
