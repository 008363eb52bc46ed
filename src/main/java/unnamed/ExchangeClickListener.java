/*
 * Click listener for ExchangeKDouActivity whose switch on the view id has only a default branch,
 * so a click performs no action.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.ExchangeKDouActivity;

public class ExchangeClickListener implements android.view.View.OnClickListener {

	/** ExchangeKDouActivity初始化变量 */
	final ExchangeKDouActivity activity;

	/**
	 * 构造方法。
	 * 
	 * @param exchangeKDouActivity 参数。
	 */
	public ExchangeClickListener(final ExchangeKDouActivity exchangeKDouActivity) {
		this.activity = exchangeKDouActivity;
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			default:
				break;
		}
	}
}
