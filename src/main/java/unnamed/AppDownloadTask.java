/*
 * Downloads a file over HTTP into the observer's save path, resuming from whatever is already on
 * disk. run reads the URL and path from the downloader's observer and sends a range request
 * starting at the current file length. It writes the response body into a RandomAccessFile while
 * updating the downloader's byte count and start time. The observer gets start first, then
 * progress reports and either error with a code or finish. The downloader is disabled for the run
 * and enabled again in finally.
 */
package unnamed;

import com.duowan.mobile.minersdk.down.AppDownLoad;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.client.ClientProtocolException;

public class AppDownloadTask implements Runnable {
  /**
   * The downloader whose observer, connection, counters and enabled flag are all read and written
   * through AppDownLoad's static accessors.
   */
  final AppDownLoad downloader;

  private AppDownloadTask(AppDownLoad load) {
    downloader = load;
  }

  /**
   * The access argument is not stored; only the downloader is kept.
   */
  public AppDownloadTask(AppDownLoad load, AppDownloadTaskAccess access) {
    this(load);
  }

  @Override
  public void run() {
    // With no observer there is no URL, no path and no one to report to, so the task returns
    // before start is called and before the downloader is disabled.
    if (AppDownLoad.getObserver2(downloader) == null) {
      return;
    }
    AppDownLoad.getObserver2(downloader).start();
    AppDownLoad.setEnabled(downloader, false);
    BufferedInputStream inputStream = null;
    boolean errorFlag = false;
    String downloadurl = AppDownLoad.getObserver2(downloader).getDownloadUrl();
    File saveFile = new File(AppDownLoad.getObserver2(downloader)
            .getFileSavePath());
    // length() is 0 for a missing file, so a fresh download asks for bytes=0-; a 1000-byte partial
    // file asks for bytes=1000-.
    long skipLen = saveFile.length();
    RandomAccessFile fileToClose = null;
    try {
      URL url = new URL(downloadurl);
      AppDownLoad.setConnection(downloader,
              (HttpURLConnection) url.openConnection());
      AppDownLoad.getConnection(downloader).setRequestProperty(
              "User-Agent", "NetFox");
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
        // A 200 means the server sent the whole file rather than the range, so writing must start
        // at 0.
        skipLen = 0L;
      }
      if (AppDownLoad.getConnection(downloader).getResponseCode() != 206
              && AppDownLoad.getConnection(downloader).getResponseCode() != 200) {
        if (AppDownLoad.getConnection(downloader).getResponseCode() == 416) {
          if (!saveFile.exists()) {
            return;
          }
        } else {
          if (AppDownLoad.getConnection(downloader).getResponseCode() != 200) {
            errorFlag = true;
            AppDownLoad.getObserver2(downloader).error(3,
                    AppDownLoad.isStopped(downloader));
            return;
          }
          if (!saveFile.exists()) {
            return;
          }
        }
      } else {
        inputStream = new BufferedInputStream(
                AppDownLoad.getConnection(downloader).getInputStream());
        // The content length covers only the bytes being sent, so the offset is added to get the
        // full size: 1000 bytes saved plus 4000 sent gives 5000, while a 200 adds 0.
        long totalSize = AppDownLoad.getConnection(downloader)
                .getContentLength() + skipLen;
        RandomAccessFile outFile = new RandomAccessFile(
                saveFile, "rw");
        fileToClose = outFile;
        // Writing starts at skipLen: the old end of the file for a 206, so new bytes extend the
        // saved part, or 0 for a 200, which replaces the file, so older bytes past the new end go.
        outFile.setLength(skipLen);
        outFile.seek(skipLen);
        byte[] buffer = new byte[4096];
        long written = 0L;
        long lastReportTime = 0L;
        long lastReadTime = 0L;
        AppDownLoad.setStartTime(downloader, System.currentTimeMillis());
        lastReportTime = System.currentTimeMillis();
        lastReadTime = System.currentTimeMillis();
        // Each chunk of up to 4096 bytes is written at the current file position, which starts at
        // skipLen and advances with every write until read returns -1.
        while (true) {
          int count = inputStream.read(buffer);
          if (count == -1) {
            break;
          }
          outFile.write(buffer, 0, count);
          written += count;
          // Only bytes from this run are counted, not the resumed part, so the speed below covers
          // this session alone.
          AppDownLoad.setDownloadedBytes(downloader, written);
          // report progress at most every 500 ms
          if (lastReadTime - lastReportTime > 500) {
            // Speed is bytes per second: 200000 bytes in 400 ms gives 1000*200000/400 = 500000.
            // The elapsed time is over 500 ms here, because the start time is no later than
            // lastReportTime, so the division is never by zero.
            AppDownLoad.getObserver2(downloader).downloading(
                    totalSize,
                    1000L * AppDownLoad.getDownloadedBytes(downloader)
                            / (System.currentTimeMillis() - AppDownLoad
                            .getStartTime(downloader)),
                    skipLen + written);
            lastReportTime = lastReadTime;
          }
          // The time is taken after the check, so a report needs a gap of over 500 ms between the
          // last report and the previous read.
          lastReadTime = System.currentTimeMillis();
        }
      }
    } catch (ClientProtocolException e) {
      // ClientProtocolException extends IOException, so it has to be caught before the IOException
      // handler; it always reports code 3.
      e.printStackTrace();
      errorFlag = true;
      AppDownLoad.getObserver2(downloader).error(3,
              AppDownLoad.isStopped(downloader));
    } catch (IOException e) {
      e.printStackTrace();
      // The exception text picks the code: text containing space gives 2, text containing Socket
      // gives 4, and anything else gives -1.
      int errorCode = -1;
      if (e.toString().indexOf("space") != -1)
        errorCode = 2;
      else if (e.toString().indexOf("Socket") != -1)
        errorCode = 4;
      errorFlag = true;
      AppDownLoad.getObserver2(downloader).error(errorCode,
              AppDownLoad.isStopped(downloader));
    } catch (Exception e) {
      e.printStackTrace();
      // Exceptions outside IOException default to code 3, or 4 when the text mentions Socket.
      int errorCode = 3;
      if (e.toString().indexOf("Socket") != -1)
        errorCode = 4;
      errorFlag = true;
      AppDownLoad.getObserver2(downloader).error(errorCode,
              AppDownLoad.isStopped(downloader));
    } finally {
      // The connection is disconnected before the stream is closed, and this block also runs after
      // each early return in the try.
      if (AppDownLoad.getConnection(downloader) != null) {
        AppDownLoad.getConnection(downloader).disconnect();
      }
      if (inputStream != null)
        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      // Every path that did not set errorFlag reaches finish here, including the early return
      // after 416; finish runs before the file is closed.
      if (!errorFlag)
        AppDownLoad.getObserver2(downloader).finish(saveFile);
      if (fileToClose != null)
        try {
          fileToClose.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      // Turning the downloader back on is the last step, so it happens even when closing the
      // stream or file throws and is logged.
      AppDownLoad.setEnabled(downloader, true);
    }
  }
}
