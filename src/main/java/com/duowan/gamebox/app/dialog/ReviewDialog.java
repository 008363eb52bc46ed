/*
 * Collects a star rating and a written review in a dialog built from dialog_review. The five
 * checkboxes behave as one star bar through checkBoxListener, which keeps the checked stars and
 * the rating field in step. The buttons report through optional exec and cancel listeners, each
 * skipped when unset. The positive button passes the EditText text and the current rating as two
 * varargs. The negative button only notifies its listener.
 */
package com.duowan.gamebox.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.duowan.gamebox.app.R;

/**
 * Review dialog with five star checkboxes and a description field. Submitting dismisses it; the
 * negative button leaves that to its listener.
 */
public class ReviewDialog extends Dialog {

	private ReviewDialog.onExecListener onExecListener;
	private ReviewDialog.onExecCancelListener onCancelListener;
	public void setOnExecListener(ReviewDialog.onExecListener onExecListener) {
		this.onExecListener = onExecListener;
	}

	/**
	 * Forwards params unchanged, so listeners read them by position: for a submit, index 0 is the
	 * description String and index 1 is the rating autoboxed to an Integer.
	 */
	public void CallBack(Object... params) {
		if (onExecListener != null) {
			onExecListener.execSomething(params);
		}
	}

	public void CallBackCancel() {
		if (onCancelListener != null) {
			onCancelListener.execCancelSomething();
		}
	}

	public void setOnCancelListener(ReviewDialog.onExecCancelListener onCancelListener) {
		this.onCancelListener = onCancelListener;
	}

	public Context context;
	public CheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5;
	public EditText editText;
	Button positiveButton,negativeButton;

	/**
	 * The field starts at 0 here, but the constructor sets it to 5. After that, star clicks set it
	 * to a value from 1 to 5.
	 */
	public int rating = 0;

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.review_checkbox_star1:
				checkBox2.setChecked(false);
				checkBox3.setChecked(false);
				checkBox4.setChecked(false);
				checkBox5.setChecked(false);
				rating = 1;
				break;
			case R.id.review_checkbox_star2:
				checkBox1.setChecked(true);
				checkBox3.setChecked(false);
				checkBox4.setChecked(false);
				checkBox5.setChecked(false);
				rating = 2;
				break;
			case R.id.review_checkbox_star3:
				checkBox1.setChecked(true);
				checkBox2.setChecked(true);
				checkBox4.setChecked(false);
				checkBox5.setChecked(false);
				rating = 3;
				break;
			case R.id.review_checkbox_star4:
				checkBox1.setChecked(true);
				checkBox2.setChecked(true);
				checkBox3.setChecked(true);
				checkBox5.setChecked(false);
				rating = 4;
				break;
			case R.id.review_checkbox_star5:
				checkBox1.setChecked(true);
				checkBox2.setChecked(true);
				checkBox3.setChecked(true);
				checkBox4.setChecked(true);
				rating = 5;
				break;
			default:
				break;
			}
		}
	};

	View.OnClickListener buttonListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.dialog_positive_btn:
				// Sends the description and the rating, e.g. {"nice game", 5}, then closes.
				CallBack(editText.getText().toString(), rating);
				dismiss();
				break;
			case R.id.dialog_negative_btn:
				CallBackCancel();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Handler attached to the stars. Clicking star n checks stars 1..n and unchecks the rest, so
	 * clicking a checked star leaves it checked. For example, star 3 leaves 1-3 checked and 4-5
	 * unchecked, and sets rating to 3.
	 */
	View.OnClickListener checkBoxListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.review_checkbox_star1:
				checkBox1.setChecked(true);
				checkBox2.setChecked(false);
				checkBox3.setChecked(false);
				checkBox4.setChecked(false);
				checkBox5.setChecked(false);
				rating = 1;
				break;
			case R.id.review_checkbox_star2:
				checkBox1.setChecked(true);
				checkBox2.setChecked(true);
				checkBox3.setChecked(false);
				checkBox4.setChecked(false);
				checkBox5.setChecked(false);
				rating = 2;
				break;
			case R.id.review_checkbox_star3:
				checkBox1.setChecked(true);
				checkBox2.setChecked(true);
				checkBox3.setChecked(true);
				checkBox4.setChecked(false);
				checkBox5.setChecked(false);
				rating = 3;
				break;
			case R.id.review_checkbox_star4:
				checkBox1.setChecked(true);
				checkBox2.setChecked(true);
				checkBox3.setChecked(true);
				checkBox4.setChecked(true);
				checkBox5.setChecked(false);
				rating = 4;
				break;
			case R.id.review_checkbox_star5:
				checkBox1.setChecked(true);
				checkBox2.setChecked(true);
				checkBox3.setChecked(true);
				checkBox4.setChecked(true);
				checkBox5.setChecked(true);
				rating = 5;
				break;
			default:
				break;
			}
		}
	};

	/**
	 * requestWindowFeature must come before setContentView, because Android rejects window
	 * features once content has been added.
	 */
	public ReviewDialog(Context context) {
		super(context);
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dialog_bg));
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.dialog_review);
		
		
		// Each id must exist in dialog_review. A missing one leaves its field null, and the
		// setOnClickListener calls below then throw NullPointerException.
		checkBox1 = (CheckBox) findViewById(R.id.review_checkbox_star1);
		checkBox2 = (CheckBox) findViewById(R.id.review_checkbox_star2);
		checkBox3 = (CheckBox) findViewById(R.id.review_checkbox_star3);
		checkBox4 = (CheckBox) findViewById(R.id.review_checkbox_star4);
		checkBox5 = (CheckBox) findViewById(R.id.review_checkbox_star5);
		editText = (EditText) findViewById(R.id.review_description);

		positiveButton = (Button) findViewById(R.id.dialog_positive_btn);
		negativeButton = (Button) findViewById(R.id.dialog_negative_btn);

		// These five checkboxes get checkBoxListener, so its cases decide which stars are checked
		// and what the rating is.
		checkBox1.setOnClickListener(checkBoxListener);
		checkBox2.setOnClickListener(checkBoxListener);
		checkBox3.setOnClickListener(checkBoxListener);
		checkBox4.setOnClickListener(checkBoxListener);
		checkBox5.setOnClickListener(checkBoxListener);

		positiveButton.setOnClickListener(buttonListener);
		negativeButton.setOnClickListener(buttonListener);

		// Default rating, so a submit with no star clicked reports 5 whatever checked state the
		// layout gives the boxes.
		rating=5;

	}

    /**
     * CallBackCancel skips a null listener, so without one the negative button has no effect at
     * all.
     */
    public abstract interface onExecCancelListener {
       public abstract void execCancelSomething();
    }

    /**
     * Receives the description and the rating.
     */
    public abstract interface onExecListener {
       public abstract void execSomething(Object... paramsVarArgs);
    }
}
