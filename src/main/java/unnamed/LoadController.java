/*
 * start() runs on the UI thread and resolves the site, fragment and file specs. It reuses an APK
 * already on disk or downloads one on a new thread. onFileResult checks the download and posts a
 * runnable back to the UI thread, and refresh() then loads and shows the Fragment. The cancelled
 * flag is shared by both threads. start() must come first, because it sets the fields that
 * refresh() reads.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.duowan.gamebox.app.plugins.loader.ClassLoaderTool;
import com.duowan.gamebox.app.plugins.loader.LoaderActivity;
import com.duowan.gamebox.app.plugins.loader.model.FileSpec;
import com.duowan.gamebox.app.plugins.loader.model.FragmentSpec;
import com.duowan.gamebox.app.plugins.loader.model.SiteSpec;
import com.duowan.gamebox.app.util.FileUtil;

import java.io.File;
import java.util.zip.ZipFile;

/**
 * Loads the page a LoaderActivity was started for (app://host with the site in extra "_site"): downloads
 * the site file that holds the page's Fragment class to files/sites/&lt;site&gt;/, loads that class
 * through ClassLoaderTool and shows the Fragment in the activity's container.
 */
public class LoadController implements FileCallback {
    final LoaderActivity activity;
    /**
     * Written by cancel() and read on the download thread, hence volatile. Once it is set, a
     * pending download delivers no result and refresh() does nothing.
     */
    private volatile boolean cancelled;
    /**
     * Set by start(); refresh() reads this field and codeFile, so it must not run before start().
     */
    private FragmentSpec fragmentSpec;
    private File codeFile;

    public LoadController(LoaderActivity activity) {
        this.activity = activity;
    }

    public void start() {
        SiteSpec site = LoaderActivity.getSiteSpec(activity);
        // When the intent has no data URI, host becomes null instead of throwing.
        String host = activity.getIntent().getData() == null ? null : activity.getIntent().getData().getHost();
        fragmentSpec = site == null ? null : site.getFragment(host);
        final FileSpec file = fragmentSpec == null ? null : site.getFile(fragmentSpec.code());
        // Reached when there is no site, no fragment for the host, or no file for its code; error
        // 404 is shown with retry false and generic true.
        if (file == null) {
            showError(404, null, false, true);
            return;
        }
        LoaderActivity.setLoading(activity, true);
        final File dir = new File(activity.getFilesDir(), "sites" + File.separator + site.id() + File.separator);
        // Its result is ignored; it is also false when the directory already exists.
        dir.mkdirs();
        // Named by the file spec id: for example, id abc in site s1 gives files/sites/s1/abc.apk.
        codeFile = new File(dir, file.id() + ".apk");
        // A file already on disk is used as it is, with no download and no ZIP check.
        if (codeFile.exists()) {
            refresh();
            return;
        }
        new Thread() {
            @Override
            public void run() {
                // Runs off the UI thread; only 0 counts as success, and any other value is passed
                // on as a null path.
                int result = FileUtil.downFile(file.url(), dir.getAbsolutePath() + File.separator, codeFile.getName());
                // A cancel during the download drops the result, though the file may already be
                // written.
                if (!cancelled) {
                    onFileResult(file, result == 0 ? codeFile.getAbsolutePath() : null);
                }
            }
        }.start();
    }

    /** Called on the download thread: a missing file asks for a retry (110), a file that is no APK too (111). */
    @Override
    public void onFileResult(FileSpec spec, String filepath) {
        // The path is null when downFile returned non-zero.
        if (filepath == null) {
            activity.runOnUiThread(new ReloadFirstRunnable(this));
            return;
        }
        try {
            // Opening the file as a ZIP is the only check of the download; a file that is not a
            // valid ZIP throws.
            new ZipFile(filepath).close();
        } catch (Exception e) {
            // Deleted so that the next start() downloads again instead of reusing the broken file.
            new File(filepath).delete();
            activity.runOnUiThread(new ReloadSecondRunnable(this));
            return;
        }
        // UI work goes through runOnUiThread because this method runs on the download thread.
        activity.runOnUiThread(new RefreshRunnable(this));
    }

    /** Loads the page's Fragment class from the downloaded file and shows it. */
    void refresh() {
        // Returns without touching the activity once cancel() has run.
        if (cancelled) {
            return;
        }
        try {
            // Dex output goes to a dexout folder next to the APK, for example
            // files/sites/s1/dexout.
            File optDir = new File(codeFile.getParentFile(), "dexout");
            optDir.mkdirs();
            ClassLoader loader = ClassLoaderTool.getDexClassLoader(codeFile, optDir, activity.getClassLoader(),
                    codeFile.getAbsolutePath());
            if (loader == null) {
                throw new ClassNotFoundException(fragmentSpec.name() + " (no class loader for " + codeFile + ")");
            }
            // The class must be a Fragment with an accessible no-argument constructor; a failed
            // load, creation or cast is caught below.
            Fragment fragment = (Fragment) loader.loadClass(fragmentSpec.name()).newInstance();
            LoaderActivity.getContainer(activity).removeAllViews();
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.primary, fragment).commitAllowingStateLoss();
            LoaderActivity.setLoading(activity, false);
        } catch (Exception e) {
            // Load failures use error code 0, with retry true and generic false.
            showError(0, e, true, false);
        }
    }

    /**
     * Turns the loading indicator off before the error is shown.
     */
    void showError(int errcode, Exception ex, boolean retry, boolean generic) {
        LoaderActivity.setLoading(activity, false);
        LoaderActivity.showError(activity, errcode, ex, retry, generic);
    }

    /**
     * Only sets the flag; a download thread that is already running is not stopped.
     */
    public void cancel() {
        cancelled = true;
    }
}
