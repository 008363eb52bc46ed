/*
 * Handler bound to the game box activity; handleMessage reads the message code but acts on no
 * value of it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.duowan.gamebox.app.activities.GameBoxActivity;

/**
 * 消息处理类
 */
public class MessageHandler extends Handler {


    final GameBoxActivity activity;

    /**
     * Instantiates a new message handler.
     */

    private MessageHandler(GameBoxActivity activity) {
        this.activity = activity;
    }

    /**
     * The SearchClickListener argument is not stored; this constructor only delegates to the
     * private one.
     */
    public MessageHandler(GameBoxActivity activity, SearchClickListener marker) {
        this(activity);
    }


    /*
     * (non-Javadoc)
     *
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;

    }

}
