/*
 * Runs the miner task flows against StubServer: a download task with a resumed APK download,
 * install detection and an early claim; a web task finished through its page's JavaScript
 * interface; and a game task that needs the game installed and an account name. External storage
 * is marked mounted before each test, because the downloaded APK is cached there through
 * FileCache. The claim button has a wall-clock double-click guard, so every guarded tap goes
 * through click(). Rewards are read from the static Const counters.
 */
package com.duowan.mobile.minersdk.activity;

import static com.duowan.mobile.minersdk.MinerTestSupport.launch;
import static com.duowan.mobile.minersdk.MinerTestSupport.nextStarted;
import static com.duowan.mobile.minersdk.MinerTestSupport.openMain;
import static com.duowan.mobile.minersdk.MinerTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.gamebox.stubs.StubServer;
import com.duowan.mobile.minersdk.R;
import com.duowan.mobile.minersdk.database.DownInfoTable;
import com.duowan.mobile.minersdk.database.FinishTaskTable;
import com.duowan.mobile.minersdk.net.entity.TaskListFetchEntity;
import com.duowan.mobile.minersdk.util.Const;
import com.duowan.mobile.minersdk.util.FileCache;
import com.duowan.mobile.minersdk.util.MainSetting;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.WebTaskActivityHolder;

@RunWith(RobolectricTestRunner.class)
public class MinerTaskTest {

    @Before
    public void startStandIns() throws Exception {
        StubServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private MinerTaskListActivity openTaskList() throws Exception {
        MinerMainActivity main = openMain();
        main.findViewById(R.id.taskbtn).performClick();
        final MinerTaskListActivity list = launch(MinerTaskListActivity.class, nextStarted(main));
        // The task list hides layout_indicator only after the list has loaded.
        waitFor("task list", () -> list.findViewById(R.id.layout_indicator).getVisibility() == View.GONE);
        return list;
    }

    /** The list's row for a task, offered (from the server) or finished (from the local table). */
    private static int row(MinerTaskListActivity list, int softId, boolean finished) {
        ListAdapter rows = ((ListView) list.findViewById(R.id.listview)).getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            TaskListFetchEntity.ResultItem item = (TaskListFetchEntity.ResultItem) rows.getItem(i);
            if (item.softId == softId && finished == MinerTaskListActivity.SOFT_TYPE_FINISH.equals(item.softType)) {
                return i;
            }
        }
        return -1;
    }

    private MinerTaskDoActivity openTask(MinerTaskListActivity list, int softId) throws Exception {
        ((ListView) list.findViewById(R.id.listview)).performItemClick(null, row(list, softId, false), 0);
        final MinerTaskDoActivity task = launch(MinerTaskDoActivity.class, nextStarted(list));
        waitFor("task detail", () -> task.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        return task;
    }

    /**
     * Static, so the 1.2 s spacing also holds across tests in the same run.
     */
    private static long lastClick;

    /** Clicks once the screen's 1 s double-click guard (wall clock) has passed, with a margin for a busy machine. */
    private static void click(Activity a, int id) throws InterruptedException {
        // Sleeps until 1200 ms after the previous click; for example, a click 300 ms after the
        // last one waits 900 ms. A click inside the screen's 1 s guard would be ignored.
        Thread.sleep(Math.max(0, lastClick + 1200 - System.currentTimeMillis()));
        lastClick = System.currentTimeMillis();
        a.findViewById(id).performClick();
    }

    private static String toastText() {
        // Throws if no toast has been shown since the last ShadowToast.reset().
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.dialog_content)).getText().toString();
    }

    @Test
    public void downloadTaskApkInstallsButAClaimBeforeThePlayTimeIsRefused() throws Exception {
        MinerTaskListActivity list = openTaskList();
        final MinerTaskDoActivity task = openTask(list, 201);
        assertEquals("矿工跑酷", text(task, R.id.task_game_name));
        // an earlier, interrupted download left the first half of the APK: it resumes from there
        byte[] served = Files.readAllBytes(new File("stubs/data/miner/miner_task.apk").toPath());
        // FileCache derives the file path from the task's download URL, so this half file sits
        // exactly where the download writes; for a served file of 1001 bytes, the first 500 are
        // written.
        File apk = new File(new FileCache(task, false, FileCache.APK_PATH).getFileFullPath(MinerTaskDoActivity.getTaskItem(task).downurl));
        Files.write(apk.toPath(), Arrays.copyOf(served, served.length / 2));

        click(task, R.id.task_down);
        final Intent[] install = new Intent[1];
        // The download runs off the main thread; the wait lasts until the screen starts the
        // installer intent.
        waitFor("installer", () -> (install[0] = nextStarted(task)) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(apk, new File(install[0].getData().getPath()));
        // The full served bytes on disk show that the download appended the missing part to the
        // half file.
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        assertEquals(1, DownInfoTable.queryTaskByPackage(task, "com.example.minertask").step);

        // the platform installs the package and hands PACKAGE_ADDED to the manifest's receivers
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.minertask";
        shadowOf(task.getPackageManager()).installPackage(info);
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.minertask"));
        List<ResolveInfo> receivers = task.getPackageManager().queryBroadcastReceivers(added, 0);
        // Each receiver that the manifest declares for PACKAGE_ADDED is created by class name and
        // called directly, because the test delivers the broadcast itself.
        for (ResolveInfo receiver : receivers) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(task, added);
        }
        DownInfoTable.Item row = DownInfoTable.queryTaskByPackage(task, "com.example.minertask");
        // Handling the broadcast moves the row to STEP_INSTALL, sets an install time and deletes
        // the cached APK.
        assertEquals(DownInfoTable.STEP_INSTALL, row.step);
        assertTrue(row.instime > 0);
        assertFalse(apk.exists());

        ShadowToast.reset();
        click(task, R.id.task_getaward);
        // The claim is refused locally because the play time has not passed, and the download
        // button now shows the launch text.
        assertEquals("请试玩5分钟再领取奖励！", toastText());
        assertEquals(task.getString(R.string.miner_task_launch), text(task, R.id.task_down));
        // no claim was sent: nothing is recorded as finished
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (DownInfoTable.Item finished : FinishTaskTable.queryFinishTasks(task)) {
            assertFalse(finished.taskid == 201);
        }
    }

    @Test
    public void webTaskDoneOnItsPageIsClaimedAndListedAsFinished() throws Exception {
        MinerTaskListActivity list = openTaskList();
        final MinerTaskDoActivity task = openTask(list, 202);
        ShadowToast.reset();
        click(task, R.id.task_getaward);
        assertEquals("请先完成任务再领取奖励", toastText());

        // For a web task, task_down starts MinerWebTaskActivity, which loads the task page from
        // the task's URL.
        click(task, R.id.task_down);
        Intent toPage = nextStarted(task);
        MinerWebTaskActivity page = launch(MinerWebTaskActivity.class, toPage);
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertEquals("http://api.example/miner/files/quiz.html", shadowOf(web).getLastLoadedUrl());
        ((WebTaskActivityHolder) shadowOf(web).getJavascriptInterface("demo")).taskDone();
        // Idling runs what taskDone queued on the main looper; after that the page has finished
        // with RESULT_OK. The result is then handed back to the task screen by hand, as the
        // platform would.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(task).receiveResult(toPage, Activity.RESULT_OK, null);

        // The hammer count is a static field, so the gain is measured from its value just before
        // the claim: 3 hammers for this task.
        final int hammers = Const.MY_HAMMER;
        click(task, R.id.task_getaward);
        waitFor("reward", () -> MinerTaskDoActivity.getRewardPopup(task) != null);
        assertEquals(hammers + 3, Const.MY_HAMMER);

        // the server no longer offers it; the list shows it under the finished header
        MinerTaskListActivity again = openTaskList();
        assertEquals(-1, row(again, 202, false));
        // The finished header is an item with softId 0 and a non-finished type; finished items are
        // listed after it.
        assertTrue(row(again, 0, false) >= 0); // the header row (no task id), placed before the finished rows
        assertTrue(row(again, 202, true) > row(again, 0, false));
    }

    @Test
    public void gameTaskNeedsTheGameInstalledAndIsClaimedWithTheGameAccount() throws Exception {
        MinerTaskListActivity list = openTaskList();
        final MinerTaskDoActivity task = openTask(list, 203);
        ShadowToast.reset();
        click(task, R.id.task_getaward);
        // Without the game's package installed, the claim shows the caution text and sends
        // nothing.
        assertEquals(task.getString(R.string.miner_getaward_caution), toastText());

        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.minergame";
        shadowOf(task.getPackageManager()).installPackage(game);
        click(task, R.id.task_getaward);
        Dialog input = MinerTaskDoActivity.getInputDialog(task);
        // With the game installed, the claim asks for the game account in an input dialog first.
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.dialog_input_yy)).setText("player01");
        final int diamonds = Const.MY_DIAMAND;
        input.findViewById(R.id.dialog_confirm_btn).performClick();
        waitFor("reward", () -> MinerTaskDoActivity.getRewardPopup(task) != null);
        // Confirming sends the claim with the entered account; the reward adds 20 diamonds to the
        // static count, and the account is saved in MainSetting.
        assertEquals(diamonds + 20, Const.MY_DIAMAND);
        assertEquals("player01", MainSetting.getUserGameAccount(task));

    }
}
