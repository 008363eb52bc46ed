/*
 * Logs the start and outcome of a share post started by ShareClickListener under the "share" tag.
 */
package unnamed;

import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareLogListener implements SocializeListeners.SnsPostListener {

    final ShareClickListener owner;

    /**
     * Instantiates a new share log listener.
     */

    ShareLogListener(ShareClickListener owner) {
        // Keeps a reference to the click listener that started the post.
        this.owner = owner;
    }


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener
	 * #onStart()
	 */
    @Override
    public void onStart() {
        // Called when the post begins; it only writes a debug line.
        Log.d("share", "sendShareByPlatform: start");
    }


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener
	 * #onComplete(com.umeng.socialize.bean.SHARE_MEDIA, int,
	 * com.umeng.socialize.bean.SocializeEntity)
	 */
    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode,
                           SocializeEntity entity) {
        // Only status code 200 is logged as success; every other code, including other 2xx values,
        // is logged as failed.
        if (eCode == 200) {
            Log.d("share", "sendShareByPlatform: success");
        } else {
            Log.d("share", "sendShareByPlatform: failed");
        }
    }

}
