/*
 * Records the security question picked from the adapter into the token and clears the answer field
 * so that a fresh answer is typed for it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.duowan.gamebox.app.activities.TwiceConfirmActivity;
import com.yy.android.udbopensdk.entity.DynamicToken;

/***
 * 密保问题选择
 */
public class SecurityQuestionSelectListener implements AdapterView.OnItemSelectedListener {
	final TwiceConfirmActivity activity;
	final DynamicToken token;
	final ArrayAdapter adapter;
	final EditText answerInput;

	public SecurityQuestionSelectListener(TwiceConfirmActivity activity, DynamicToken token, ArrayAdapter adapter,
			EditText answerInput) {
		this.activity = activity;
		this.token = token;
		this.adapter = adapter;
		this.answerInput = answerInput;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		parent.setVisibility(View.VISIBLE);
		// The question is read from the adapter by position, so the adapter must hold strings.
		token.loginSecq.question = (String) adapter.getItem(position);
		// Clearing stops an answer typed for the previous question from being sent with the new
		// one.
		answerInput.setText("");
		answerInput.setFocusable(true);
		answerInput.requestFocus();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
