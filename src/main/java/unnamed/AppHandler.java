/*
 * Handler that only keeps the GameBoxApplication it was built with and leaves message handling to
 * the Handler base class.
 */
package unnamed;

import android.os.Handler;

import com.duowan.gamebox.app.GameBoxApplication;

public class AppHandler extends Handler {

	/** GameBoxApplication初始化变量 */
	final GameBoxApplication application;

	/**
	 * 构造方法。
	 * 
	 * @param application 参数。
	 */
	public AppHandler(final GameBoxApplication application) {
		this.application = application;
	}

}
