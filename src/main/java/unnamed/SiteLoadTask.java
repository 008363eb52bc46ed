/*
 * Runs on its own thread: a plain GET of url, with the body parsed as UTF-8 JSON into a SiteSpec.
 * Success and failure both go back to the UI thread through runOnUiThread.
 */
package unnamed;

import com.duowan.gamebox.app.plugins.loader.HomeActivity;
import com.duowan.gamebox.app.plugins.loader.model.SiteSpec;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a plugin site's site.txt, then starts its first page; an error goes back to the home page.
 */
public class SiteLoadTask extends Thread {
    final HomeActivity activity;
    final String url;

    public SiteLoadTask(HomeActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            int code = conn.getResponseCode();
            // Any status other than 200 becomes an exception, so it reaches the error path below.
            if (code != HttpURLConnection.HTTP_OK) {
                conn.disconnect();
                throw new Exception("HTTP " + code + " " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] buf = new byte[4096];
                // read returns -1 at end of stream; the loop also stops on 0.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } finally {
                // Closed in finally so that a failed read still releases the stream and the
                // connection.
                in.close();
                conn.disconnect();
            }
            // The whole body is buffered before parsing; malformed JSON throws and takes the error
            // path.
            SiteSpec spec = new SiteSpec(new JSONObject(out.toString("UTF-8")));
            activity.runOnUiThread(new LaunchSiteRunnable(this, spec));
        } catch (Exception e) {
            // Every failure, whether network, HTTP status or parse, ends here.
            activity.runOnUiThread(new ShowErrorRunnable(this, e));
        }
    }
}
