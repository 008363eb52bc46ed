/*
 * Asks the server whether the logged-in user is valid and records a positive answer in
 * preferences. The query string carries the stored user id, the current time in milliseconds, an
 * MD5 signature and the passport name. The signature is computed over the id, the time and a fixed
 * shared key. A parsed "code" of "1" or "-2" sets the check-user flag; other codes, a null result
 * or any exception leave it unchanged.
 */
package unnamed;

import android.util.Log;

import com.duowan.gamebox.app.broadcast.UdbLoginBroadcast;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.MD5Util;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;

import java.util.Map;

public class UdbLoginCheckTask implements Runnable {
    final UdbLoginBroadcast broadcast;
    public UdbLoginCheckTask(UdbLoginBroadcast broadcast) {
        this.broadcast=broadcast;
    }
    @Override
    public void run() {
        try {
            String uId = ""+ PrefUtils.getYYUid(broadcast.context);
            String time = ""+System.currentTimeMillis();
            String userName = PrefUtils.getPassPort(broadcast.context);
            String communitySharkey = "mobile_api_key";
            StringBuilder sb = new StringBuilder();
            sb.append("?yuid=").append(uId).append("&time").append("=").append(time);
            // The signed string is the id, then the time, then the key; e.g. id "42" at time
            // "1000" gives "421000" followed by the key.
            sb.append("&sign").append("=").append(MD5Util.getMD5String(uId+time.toString()+communitySharkey));
            sb.append("&userName").append("=").append(userName);
            String result =  GameBoxRestClient.postBroadcasts("/mobile/check_user" + sb.toString(), null);
            if (result != null) {
                Gson gs2 = new Gson();
                Map<String, String> map = gs2.fromJson(result,new CheckUserTypeToken(this).getType());
                // A response map without "code" throws on equals, and the catch swallows it, so
                // the flag stays unset.
                if ((map!=null) && (map.get("code").equals("1") || map.get("code".toString()).equals("-2"))) {
                    PrefUtils.setCheckUser(broadcast.context, true);
                }
            }
            Log.d("kengkneg", "come into onReceive request=" + result);
        } catch (Exception e) {
        }
    }
}
