/*
 * Shows the settings screen from R.xml.settings with an up button and keeps four check boxes
 * (download APK, show images, auto install, delete after install) matched to the default shared
 * preferences. onCreate sets each box from its stored value; while the screen is resumed, a
 * shared-preference listener re-reads any changed key and sets the matching box.
 * onPreferenceChange handles the same four keys by re-reading storage. The about entry gets a
 * click listener built with this activity.
 */
package com.duowan.gamebox.app.activities;

import com.duowan.gamebox.app.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarPreferenceActivity;
import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import unnamed.AboutPreferenceListener;

public class SettingsActivity extends ActionBarPreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	/**
	 * Each key looked up in onCreate must exist in the XML as a CheckBoxPreference, or the cast or
	 * the following setChecked call fails.
	 */
	CheckBoxPreference downloadApkPref, showImagesPref, autInstallPref, deleteAfterInstallPref;
	Preference aboutPref;
	private final String pageName = "设置Activity";
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_settings));
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		addPreferencesFromResource(R.xml.settings);
		
		downloadApkPref = (CheckBoxPreference)findPreference("pref_key_download_apk_setting");
		showImagesPref = (CheckBoxPreference)findPreference("pref_key_show_images_setting");
		autInstallPref = (CheckBoxPreference)findPreference("pref_key_aut_install_setting");
		deleteAfterInstallPref = (CheckBoxPreference)findPreference("pref_key_delete_after_install_setting");
		aboutPref = findPreference("pref_key_about");
		
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		// When nothing is stored yet, download APK starts unchecked and the other three start
		// checked.
		Boolean downloadApk = sp.getBoolean("pref_key_download_apk_setting", false);
		Boolean showImages = sp.getBoolean("pref_key_show_images_setting", true);
		Boolean autInstall = sp.getBoolean("pref_key_aut_install_setting", true);
		Boolean deleteAfterInstall = sp.getBoolean("pref_key_delete_after_install_setting", true);
		downloadApkPref.setChecked(downloadApk);
		showImagesPref.setChecked(showImages);
		autInstallPref.setChecked(autInstall);
		deleteAfterInstallPref.setChecked(deleteAfterInstall);
		aboutPref.setOnPreferenceClickListener(new AboutPreferenceListener(this));
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		super.onResume();
		try{
			// Registered here and removed in onPause, so changes are mirrored only while the
			// screen is in front.
			getPreferenceScreen().getSharedPreferences()
            .registerOnSharedPreferenceChangeListener(this);
			MobclickAgent.onPageStart(pageName);
			MobclickAgent.onResume(this);
			StatService.onPageStart(this, pageName);
			StatService.onResume(this);
		} catch(Exception e){
			
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onPause() {
		try{
			super.onPause();
			getPreferenceScreen().getSharedPreferences()
            .unregisterOnSharedPreferenceChangeListener(this);
			MobclickAgent.onPageEnd(pageName);
			MobclickAgent.onPause(this);
			StatService.onPageEnd(this, pageName);
			StatService.onPause(this);
		} catch(Exception e){
			
		}
	}	
	
	/**
	 * Matches the key against the four check box keys, re-reads the stored value with a default of
	 * false and sets that box; returns true for those keys and false for any other.
	 */
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		if(preference.getKey().equals("pref_key_download_apk_setting")){			
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			Boolean downloadApk = sp.getBoolean("pref_key_download_apk_setting", false);
			downloadApkPref.setChecked(downloadApk);
			return true;
		}else if(preference.getKey().equals("pref_key_show_images_setting")){
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			Boolean showImages = sp.getBoolean("pref_key_show_images_setting", false);
			showImagesPref.setChecked(showImages);
			return true;
		}else if(preference.getKey().equals("pref_key_aut_install_setting")){
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			Boolean autInstall = sp.getBoolean("pref_key_aut_install_setting", false);
			autInstallPref.setChecked(autInstall);
			return true;
		}else if(preference.getKey().equals("pref_key_delete_after_install_setting")){
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			Boolean deleteAfterInstall = sp.getBoolean("pref_key_delete_after_install_setting", false);
			deleteAfterInstallPref.setChecked(deleteAfterInstall);
			return true;
		}
		return false;		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {		
		// The up arrow just finishes, returning to the previous screen.
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// findPreference gives null for a key not on this screen, and null fails the instanceof
		// test, so such keys are ignored.
		Preference pref = findPreference(key);
		if(pref instanceof CheckBoxPreference){
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			// Every check box key is read here with a default of true, whatever the key.
			Boolean showImages = sp.getBoolean(key, true);
			((CheckBoxPreference)pref).setChecked(showImages);
		}
	}
}
