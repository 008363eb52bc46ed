/*
 * Checks the settings screen: its checkbox defaults, that tapping a row flips its box and stores
 * the value where PrefUtils reads it, that a fresh instance shows the stored values, and that the
 * about row opens AboutActivity.
 */
package com.duowan.gamebox.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.duowan.gamebox.app.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** Taps the row of the preference with that key, as a finger on the list would. */
    private static void tap(SettingsActivity activity, String key) {
        ListView list = activity.getListView();
        ListAdapter adapter = list.getAdapter();
        // Scans the adapter for the Preference with that key, skipping other rows, and clicks it
        // by position so the list's own click handling runs; an unknown key fails the test.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof Preference && key.equals(((Preference) adapter.getItem(i)).getKey())) {
                list.performItemClick(null, i, adapter.getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row for " + key);
    }

    @Test
    public void boxesStartAtTheDefaultsTogglePersistsAndAboutOpens() {
        // the More tab's "setting" entry starts it with a plain intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertEquals("设置", activity.getSupportActionBar().getTitle());
        // Defaults: Wi-Fi-only download starts off, while the image, auto-install and
        // delete-after-install boxes start on.
        assertFalse(activity.downloadApkPref.isChecked());
        assertEquals("仅在 Wi-Fi 下下载", activity.downloadApkPref.getTitle().toString());
        assertTrue(activity.showImagesPref.isChecked());
        assertTrue(activity.autInstallPref.isChecked());
        assertTrue(activity.deleteAfterInstallPref.isChecked());

        tap(activity, "pref_key_download_apk_setting");
        tap(activity, "pref_key_delete_after_install_setting");
        assertTrue(activity.downloadApkPref.isChecked());
        assertFalse(activity.deleteAfterInstallPref.isChecked());
        // the rest of the app reads the stored values
        assertTrue(PrefUtils.getDownloadApkOnlyWifiSetting(activity));
        assertFalse(PrefUtils.getDeleteAPKAfterInstallSetting(activity));
        // The untouched auto-install box still reads as on.
        assertTrue(PrefUtils.getAutInstallAfterDLSetting(activity));

        // a second opening shows what was stored
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertTrue(again.downloadApkPref.isChecked());
        assertFalse(again.deleteAfterInstallPref.isChecked());

        // The about row is tapped on the first instance, which is still alive after the second one
        // opened.
        tap(activity, "pref_key_about");
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
    }
}
