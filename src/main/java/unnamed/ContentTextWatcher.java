package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.duowan.gamebox.app.activities.BroadcastPublishedActivity;

/**
 * Keeps a broadcast within maxLength characters (the rest is cut) and shows how many are used.
 */
public class ContentTextWatcher implements TextWatcher {
	final BroadcastPublishedActivity activity;

	public ContentTextWatcher(BroadcastPublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > activity.maxLength) {
			s.delete(activity.maxLength, s.length());
		}
		activity.countView.setText(s.length() + "/" + activity.maxLength);
	}
}
