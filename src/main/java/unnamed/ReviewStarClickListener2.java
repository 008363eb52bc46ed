/*
 * Makes the five star check boxes of ReviewDialog behave like a rating bar. The box has already
 * toggled itself when onClick runs. Tapping an unchecked star n checks every star up to n, clears
 * the rest and stores n in dialog.rating. Tapping a checked star n unchecks it and everything
 * above it and sets the rating to n - 1.
 */
package unnamed;

import com.duowan.gamebox.app.R;

import android.view.View;

import com.duowan.gamebox.app.dialog.ReviewDialog;

/**
 * 评论界面的星星的点击监听
 * 
 */
public class ReviewStarClickListener2 implements View.OnClickListener {
	final ReviewDialog dialog;

	public ReviewStarClickListener2(ReviewDialog reviewDialog) {
		this.dialog = reviewDialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.checkBox_1:
			// Star 1 ignores its toggled state and is always re-checked, so the rating never drops
			// below 1.
			boolean checked = dialog.checkBox1.isChecked();
			dialog.rating = 1;
			dialog.checkBox1.setChecked(true);
			dialog.checkBox2.setChecked(false);
			dialog.checkBox3.setChecked(false);
			dialog.checkBox4.setChecked(false);
			dialog.checkBox5.setChecked(false);

			break;
		case R.id.checkBox_2:
			if (dialog.checkBox2.isChecked()) {
				dialog.checkBox1.setChecked(true);
				dialog.checkBox2.setChecked(true);
				dialog.checkBox3.setChecked(false);
				dialog.checkBox4.setChecked(false);
				dialog.checkBox5.setChecked(false);
				dialog.rating = 2;
			} else {
				// Example: with stars 1 to 3 checked, tapping 2 unchecks it, this branch clears
				// stars 2 to 5, and the rating becomes 1 with only star 1 checked.
				dialog.checkBox2.setChecked(false);
				dialog.checkBox3.setChecked(false);
				dialog.checkBox4.setChecked(false);
				dialog.checkBox5.setChecked(false);
				dialog.rating = 1;
			}
			break;
		case R.id.checkBox_3:
			if (dialog.checkBox3.isChecked()) {
				dialog.checkBox1.setChecked(true);
				dialog.checkBox2.setChecked(true);
				dialog.checkBox3.setChecked(true);
				dialog.checkBox4.setChecked(false);
				dialog.checkBox5.setChecked(false);
				dialog.rating = 3;
			} else {
				dialog.checkBox3.setChecked(false);
				dialog.checkBox4.setChecked(false);
				dialog.checkBox5.setChecked(false);
				dialog.rating = 2;
			}
			break;
		case R.id.checkBox_4:
			if (dialog.checkBox4.isChecked()) {
				dialog.checkBox1.setChecked(true);
				dialog.checkBox2.setChecked(true);
				dialog.checkBox3.setChecked(true);
				dialog.checkBox4.setChecked(true);
				dialog.checkBox5.setChecked(false);
				dialog.rating = 4;
			} else {
				dialog.checkBox4.setChecked(false);
				dialog.checkBox5.setChecked(false);
				dialog.rating = 3;
			}
			break;
		case R.id.checkBox_5:
			// Tapping 5 while it is unchecked fills all five stars and sets the rating to 5.
			// Tapping it again drops the rating to 4 and leaves stars 1 to 4 as they were.
			if (dialog.checkBox5.isChecked()) {
				dialog.checkBox1.setChecked(true);
				dialog.checkBox2.setChecked(true);
				dialog.checkBox3.setChecked(true);
				dialog.checkBox4.setChecked(true);
				dialog.checkBox5.setChecked(true);
				dialog.rating = 5;
			} else {
				dialog.checkBox5.setChecked(false);
				dialog.rating = 4;
			}
			break;

		}
	}
}
