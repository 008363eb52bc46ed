/*
 * Turns five checkboxes in a ReviewDialog into a star rating from 1 to 5, stored in the dialog's
 * rating field for ReviewSubmitClickListener. A CheckBox toggles itself before onClick runs, so
 * isChecked gives the state after the tap. If the tapped box is now checked, every box up to it is
 * checked and the boxes after it are cleared. If it was just unchecked, it and the boxes after it
 * are cleared and the rating is set one lower.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.dialog.ReviewDialog;

public class ReviewStarClickListener implements View.OnClickListener {
    final ReviewDialog dialog;

    public ReviewStarClickListener(ReviewDialog reviewDialog) {
        this.dialog=reviewDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Box 1 is re-checked even if the tap unchecked it, so tapping it always gives rating
            // 1 and the rating never falls below 1 through a tap.
            case R.id.yw_dialog_review_checkbox1 /*2131231078*/:
                dialog.checkBox1.isChecked();
                dialog.rating = 1;
                dialog.checkBox1.setChecked(true);
                dialog.checkBox2.setChecked(false);
                dialog.checkBox3.setChecked(false);
                dialog.checkBox4.setChecked(false);
                dialog.checkBox5.setChecked(false);
                return;
            // From rating 1, tapping box 2 checks it and gives rating 2; from rating 4, box 2 is
            // already checked, so the tap unchecks it, boxes 2 to 5 are cleared and the rating
            // drops to 1.
            case R.id.yw_dialog_review_checkbox2 /*2131231079*/:
                if (dialog.checkBox2.isChecked()) {
                    dialog.checkBox1.setChecked(true);
                    dialog.checkBox2.setChecked(true);
                    dialog.checkBox3.setChecked(false);
                    dialog.checkBox4.setChecked(false);
                    dialog.checkBox5.setChecked(false);
                    dialog.rating = 2;
                    return;
                }
                dialog.checkBox2.setChecked(false);
                dialog.checkBox3.setChecked(false);
                dialog.checkBox4.setChecked(false);
                dialog.checkBox5.setChecked(false);
                dialog.rating = 1;
                return;
            case R.id.yw_dialog_review_checkbox3 /*2131231080*/:
                if (dialog.checkBox3.isChecked()) {
                    dialog.checkBox1.setChecked(true);
                    dialog.checkBox2.setChecked(true);
                    dialog.checkBox3.setChecked(true);
                    dialog.checkBox4.setChecked(false);
                    dialog.checkBox5.setChecked(false);
                    dialog.rating = 3;
                    return;
                }
                // Unchecking box 3 clears boxes 3 to 5 and sets rating 2, leaving boxes 1 and 2 as
                // they were.
                dialog.checkBox3.setChecked(false);
                dialog.checkBox4.setChecked(false);
                dialog.checkBox5.setChecked(false);
                dialog.rating = 2;
                return;
            case R.id.yw_dialog_review_checkbox4 /*2131231081*/:
                if (dialog.checkBox4.isChecked()) {
                    dialog.checkBox1.setChecked(true);
                    dialog.checkBox2.setChecked(true);
                    dialog.checkBox3.setChecked(true);
                    dialog.checkBox4.setChecked(true);
                    dialog.checkBox5.setChecked(false);
                    dialog.rating = 4;
                    return;
                }
                dialog.checkBox4.setChecked(false);
                dialog.checkBox5.setChecked(false);
                dialog.rating = 3;
                return;
            case R.id.yw_dialog_review_checkbox5 /*2131231082*/:
                if (dialog.checkBox5.isChecked()) {
                    dialog.checkBox1.setChecked(true);
                    dialog.checkBox2.setChecked(true);
                    dialog.checkBox3.setChecked(true);
                    dialog.checkBox4.setChecked(true);
                    dialog.checkBox5.setChecked(true);
                    dialog.rating = 5;
                    return;
                }
                // Unchecking box 5 clears only that box, so the rating becomes 4.
                dialog.checkBox5.setChecked(false);
                dialog.rating = 4;
                return;
            default:
                return;
        }
    }
}
