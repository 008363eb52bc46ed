/*
 * Shares the current game from the detail screen. The clicked button's id selects a target
 * platform, the activity's share controller is loaded with text, link and icon, and the post is
 * started with a ShareLogListener reporting the outcome. The copy-link button instead calls
 * copyShareLink and posts nothing. Any exception while building or posting is logged and dropped.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareClickListener implements View.OnClickListener {

    final GameDetailActivity activity;

    /**
     * Instantiates a new share click listener.
     */

    public ShareClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }


	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */

    @Override
    public void onClick(View v) {
        try {
            SHARE_MEDIA media = null;
            // Unknown ids and the copy-link button leave media null, which skips the posting block
            // below.
            switch (v.getId()) {
                case R.id.share_button_wx:
                    media = SHARE_MEDIA.WEIXIN_CIRCLE;
                    break;
                case R.id.share_button_qzone:
                    media = SHARE_MEDIA.QZONE;
                    break;
                case R.id.share_button_qq:
                    media = SHARE_MEDIA.QQ;
                    break;
                case R.id.share_button_weibo:
                    media = SHARE_MEDIA.SINA;
                    break;
                case R.id.share_button_sl:
                    GameDetailActivity.copyShareLink(activity);
                    break;

                default:
                    break;
            }

            if (media != null) {
                // WEIXIN_CIRCLE gets a dedicated content object carrying title, target link and
                // image. The other platforms get the icon image and text set directly on the
                // controller.
                if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    WeiXinShareContent weixinContent = new WeiXinShareContent();
                    weixinContent.setShareContent("我在【@示例应用】发现一款很不错的游戏【" + activity.gameName + "】，赶快下载体验一下吧！安卓版：" + "http://www.games.example/game/" + activity.gameId + ".html");
                    // 设置title
                    weixinContent.setTitle(activity.gameName);
                    // 设置分享内容跳转URL
                    weixinContent.setTargetUrl("http://www.games.example/game/" + activity.gameId + ".html");
                    // 设置分享图片
                    weixinContent.setShareImage(new UMImage(activity.context, activity.gameEntity.getIconUrl()));
                    // The controller is held by the activity, so content set here replaces
                    // whatever an earlier share left on it.
                    activity.shareController.setShareMedia(weixinContent);
                    // The same share text is built in three places, so a change to its wording has
                    // to be repeated in each.
                    activity.shareController.setShareContent("我在【@示例应用】发现一款很不错的游戏【" + activity.gameName + "】，赶快下载体验一下吧！安卓版：" + "http://www.games.example/game/" + activity.gameId + ".html");
                } else {
                    // 设置分享图片, 参数2为图片的url地址
                    activity.shareController.setShareMedia(new UMImage(activity.context, activity.gameEntity.getIconUrl()));
                    activity.shareController.setShareContent("我在【@示例应用】发现一款很不错的游戏【" + activity.gameName + "】，赶快下载体验一下吧！安卓版：" + "http://www.games.example/game/" + activity.gameId + ".html");
                }
                // The callback only logs start and result; nothing on the screen reflects success
                // or failure.
                activity.shareController.postShare(activity.context, media, new ShareLogListener(this));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
