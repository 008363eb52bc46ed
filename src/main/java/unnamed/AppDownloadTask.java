package unnamed;

import com.duowan.mobile.minersdk.down.AppDownLoad;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.client.ClientProtocolException;

/**
 * Downloads to the observer's save path, resuming from the bytes already in the file, and reports
 * progress, errors and completion to the observer.
 */
public class AppDownloadTask implements Runnable {
  final AppDownLoad downloader;

  private AppDownloadTask(AppDownLoad load) {
    downloader = load;
  }

  /**
   * The access argument is ignored; this constructor only delegates.
   */
  public AppDownloadTask(AppDownLoad load, AppDownloadTaskAccess access) {
    this(load);
  }

  @Override
  public void run() {
    // Without an observer there is nowhere to report, so nothing is started or disabled.
    if (AppDownLoad.getObserver2(downloader) == null) {
      return;
    }
    AppDownLoad.getObserver2(downloader).start();
    // Disabled for the whole transfer; the finally block re-enables it on every exit.
    AppDownLoad.setEnabled(downloader, false);
    BufferedInputStream localBufferedInputStream = null;
    boolean errorFlag = false;
    String downloadurl = AppDownLoad.getObserver2(downloader).getDownloadUrl();
    File localFile1 = new File(AppDownLoad.getObserver2(downloader)
            .getFileSavePath());
    // The existing file length is the resume offset; a missing file gives 0, so the range asks for
    // the whole file.
    long skipLen = localFile1.length();
    RandomAccessFile localRandomAccessFile = null;
    try {
      URL localURL = new URL(downloadurl);
      AppDownLoad.setConnection(downloader,
              (HttpURLConnection) localURL.openConnection());
      AppDownLoad.getConnection(downloader).setRequestProperty(
              "User-Agent", "NetFox");
      // Asks for everything from the offset on, e.g. 1024 bytes already saved sends "bytes=1024-".
      AppDownLoad.getConnection(downloader).setRequestProperty("RANGE",
              "bytes=" + skipLen + "-");
      AppDownLoad.getConnection(downloader).setRequestMethod("GET");
      AppDownLoad.getConnection(downloader).setConnectTimeout(5000);
      AppDownLoad.getConnection(downloader).setReadTimeout(10000);
      AppDownLoad.getConnection(downloader).setDoInput(true);
      AppDownLoad.getConnection(downloader).setDoOutput(false);
      AppDownLoad.getConnection(downloader).setUseCaches(false);
      // A 206 partial response is written from the offset and a 200 full response from the start;
      // 416 writes nothing, and any other status reports error 3.
      if (AppDownLoad.getConnection(downloader).getResponseCode() == 200) {
        skipLen = 0L;
      }
      if (AppDownLoad.getConnection(downloader).getResponseCode() != 206
              && AppDownLoad.getConnection(downloader).getResponseCode() != 200) {
        if (AppDownLoad.getConnection(downloader).getResponseCode() == 416) {
          if (!localFile1.exists()) {
            return;
          }
        } else {
          if (AppDownLoad.getConnection(downloader).getResponseCode() != 200) {
            errorFlag = true;
            AppDownLoad.getObserver2(downloader).error(3,
                    AppDownLoad.isStopped(downloader));
            return;
          }
          if (!localFile1.exists()) {
            return;
          }
        }
      } else {
        localBufferedInputStream = new BufferedInputStream(
                AppDownLoad.getConnection(downloader).getInputStream());
        // Total size is the remaining length plus the saved bytes, e.g. 1000 on disk and a
        // Content-Length of 4000 give 5000; an unknown length of -1 gives 999.
        long l2 = AppDownLoad.getConnection(downloader)
                .getContentLength() + skipLen;
        RandomAccessFile localRandomAccessFile1 = new RandomAccessFile(
                localFile1, "rw");
        localRandomAccessFile = localRandomAccessFile1;
        // Writing starts at skipLen: the old end of the file for a 206, so new bytes extend the
        // saved part, or 0 for a 200, which replaces the file, so older bytes past the new end go.
        localRandomAccessFile1.setLength(skipLen);
        localRandomAccessFile1.seek(skipLen);
        byte[] arrayOfByte = new byte[4096];
        long l1 = 0L;
        long tmptime = 0L;
        long tmptime2 = 0L;
        AppDownLoad.setStartTime(downloader, System.currentTimeMillis());
        tmptime = System.currentTimeMillis();
        tmptime2 = System.currentTimeMillis();
        while (true) {
          int i = localBufferedInputStream.read(arrayOfByte);
          if (i == -1) {
            break;
          }
          localRandomAccessFile1.write(arrayOfByte, 0, i);
          l1 += i;
          // This count covers only the current session, not the resumed part.
          AppDownLoad.setDownloadedBytes(downloader, l1);
          // report progress at most every 500 ms
          if (tmptime2 - tmptime > 500) {
            // Reports total size, average speed in bytes per second for this session, and bytes
            // now on disk; e.g. 200000 bytes in 4000 ms gives 50000.
            AppDownLoad.getObserver2(downloader).downloading(
                    l2,
                    1000L * AppDownLoad.getDownloadedBytes(downloader)
                            / (System.currentTimeMillis() - AppDownLoad
                            .getStartTime(downloader)),
                    skipLen + l1);
            tmptime = tmptime2;
          }
          // The timestamp is taken after the check, so each check compares against the time of the
          // previous read.
          tmptime2 = System.currentTimeMillis();
        }
      }
    } catch (ClientProtocolException localClientProtocolException) {
      localClientProtocolException.printStackTrace();
      errorFlag = true;
      AppDownLoad.getObserver2(downloader).error(3,
              AppDownLoad.isStopped(downloader));
    } catch (IOException localIOException1) {
      localIOException1.printStackTrace();
      // The error code comes from the message text: "space" gives 2, "Socket" gives 4, anything
      // else -1.
      int i = -1;
      if (localIOException1.toString().indexOf("space") != -1)
        i = 2;
      else if (localIOException1.toString().indexOf("Socket") != -1)
        i = 4;
      errorFlag = true;
      AppDownLoad.getObserver2(downloader).error(i,
              AppDownLoad.isStopped(downloader));
    } catch (Exception localException) {
      localException.printStackTrace();
      // Other exceptions default to 3, or 4 when the message mentions Socket.
      int i = 3;
      if (localException.toString().indexOf("Socket") != -1)
        i = 4;
      errorFlag = true;
      AppDownLoad.getObserver2(downloader).error(i,
              AppDownLoad.isStopped(downloader));
    } finally {
      if (AppDownLoad.getConnection(downloader) != null) {
        AppDownLoad.getConnection(downloader).disconnect();
      }
      if (localBufferedInputStream != null)
        try {
          localBufferedInputStream.close();
        } catch (IOException localIOException10) {
          localIOException10.printStackTrace();
        }
      // Every path that did not set errorFlag reaches finish here, including the early return
      // after 416; finish runs before the file is closed.
      if (!errorFlag)
        AppDownLoad.getObserver2(downloader).finish(localFile1);
      if (localRandomAccessFile != null)
        try {
          localRandomAccessFile.close();
        } catch (IOException localIOException11) {
          localIOException11.printStackTrace();
        }
      AppDownLoad.setEnabled(downloader, true);
    }
  }
}
