/*
 * Background job that fetches a named resource archive, unpacks it on external storage and moves
 * the contents into the app's files directory. When done it sends message 1 to
 * activity.resourceHandler. The name is the first path segment, so "maps/index.html" gives "maps",
 * which is fetched as maps.zip into the public Downloads folder and unzipped to Downloads/maps.
 * Every failure path returns or is caught without sending a message, so the handler only hears of
 * completion.
 */
package unnamed;

import android.os.Environment;

import com.duowan.gamebox.app.activities.WebViewActivity;
import com.duowan.gamebox.app.util.FileUtil;

import java.io.File;

public class ResourceUnzipThread extends Thread{
    final WebViewActivity activity;
    final String path;
    public ResourceUnzipThread(WebViewActivity activity, String path){
            super();
            this.activity=activity;
            this.path=path;
    }


    @Override
    public void run() {
               super.run();
               try {
                     String name = this.path.split("/")[0];
                     File filesDir = WebViewActivity.getContext(this.activity).getFilesDir();
                     // The name must resolve to a child of the files directory. For example, ".."
                     // resolves to its parent, fails this prefix test and stops the job.
                     if (!new File(filesDir, name).getCanonicalPath().startsWith(filesDir.getCanonicalPath() + File.separator))
                         return;
                     if (!Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).exists())
                         Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
                     String str = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator;
                     // Any return value from downFile other than 0 counts as failure.
                     if (FileUtil.downFile("http://down.gamebox.example/file/upload/" + name + ".zip", str, name + ".zip") != 0)
                         return;
                     String unzipPath = str + name;
                     FileUtil.upZipFile(new File(unzipPath + ".zip"), unzipPath);

                     File unzipDir = new File(unzipPath);
                     File targetDir = new File(WebViewActivity.getContext(this.activity).getFilesDir().getPath() + File.separator + name);
                     if (!targetDir.exists())
                         targetDir.mkdirs();
                     if (!unzipDir.exists())
                         return;
                     File[] files = unzipDir.listFiles();
                     for (File file : files) {
                         file.getName();
                         // renameTo can fail when source and target lie on different file systems,
                         // and the copy below covers that case.
                         if (!file.renameTo(new File(targetDir.getAbsolutePath(), file.getName()))) {
                             // moving failed, fall back to copying the folder
                             // a folder's contents go under its own name, a file into targetDir
                             String dest = file.isDirectory() ? new File(targetDir, file.getName()).getAbsolutePath() : targetDir.getAbsolutePath();
                             if (!FileUtil.copyFolder(file.getAbsolutePath(), dest))
                                 return;
                         }
                     }
                     this.activity.resourceHandler.sendEmptyMessage(1);
                 } catch (Exception exception) {
                     exception.printStackTrace();
                 }

        }

}
