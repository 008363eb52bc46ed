/*
 * Builds a dialog from dialog_layout with no title bar that does not close on outside touches, and
 * callers fill its content area with views or plain text lines before showing it. Both buttons
 * share one click listener. The positive button passes a single "positive" string to the exec
 * listener, the negative button notifies the cancel listener, and both then dismiss the dialog.
 * Either listener may be left unset, and an unset one is skipped.
 */
package com.duowan.gamebox.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.gamebox.app.R;

public class CommenDialog extends Dialog {

	private CommenDialog.onExecListener onExecListener;
	private CommenDialog.onExecCancelListener onCancelListener;
	public void setOnExecListener(CommenDialog.onExecListener onExecListener) {
		this.onExecListener = onExecListener;
	}
	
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

	public void setOnCancelListener(CommenDialog.onExecCancelListener onCancelListener) {
		this.onCancelListener = onCancelListener;
	}
	
	Context context;
	private TextView titleView;
	private LinearLayout contentLayout;
	private Button positiveButton,negativeButton;
	
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.dialog_positive_btn:
				String arr[] = {"positive"};
				CallBack(arr);
				dismiss();
				break;
			case R.id.dialog_negative_btn:
				CallBackCancel();
				dismiss();
				break;

			default:
				break;
			}
		}
	};

	public CommenDialog(Context context) {
		super(context);
		this.context = context;
		// The context must be an Activity because it is cast here, so any other Context throws
		// ClassCastException.
		setOwnerActivity((Activity) context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(false);
		
		// The views are looked up after setContentView because findViewById searches the inflated
		// layout and returns null before it exists.
		setContentView(R.layout.dialog_layout);
		titleView = (TextView) findViewById(R.id.dialog_title);
		contentLayout = (LinearLayout) findViewById(R.id.dialog_content_layout);
		positiveButton = (Button) findViewById(R.id.dialog_positive_btn);
		negativeButton = (Button) findViewById(R.id.dialog_negative_btn);
		
		positiveButton.setOnClickListener(clickListener);
		negativeButton.setOnClickListener(clickListener);
	}
	
	public void setTitle(String title) {
		titleView.setText(title);
	}
	
	public void addView(View view) {
		contentLayout.addView(view);
	}
	
	/**
	 * Builds a new TextView with the stored context, so each call appends another line below the
	 * earlier content.
	 */
	public void addView(String title) {
		TextView textView = new TextView(context);
		textView.setText(title);
		contentLayout.addView(textView);
	}
	
	/**
	 * GONE rather than INVISIBLE, so the hidden button takes no room and the negative button is
	 * left alone in the row.
	 */
	public void hidePositiveBtn() {
		positiveButton.setVisibility(View.GONE);
	}
	
	public void setNegativeText(String text) {
		negativeButton.setText(text);
	}

    public abstract interface onExecCancelListener {
       public abstract void execCancelSomething();
    }

    public abstract interface onExecListener {
       public abstract void execSomething(Object... paramsVarArgs);
    }
}
