/*
 * Hosts a single fragment whose class is loaded from a separate APK file. onCreate builds a
 * full-screen container and shows a progress dialog. If the intent carries the load action, it
 * either starts a DownloadThread for a missing APK or calls dexClass on the local file. dexClass
 * copies the APK into a private directory and builds a class loader, asset manager and resources
 * for it with ClassLoaderTool. From then on, the getAssets, getResources and getClassLoader
 * overrides return those objects, so the fragment class named in the intent is resolved through
 * the plugin loader and added to the container.
 */
package com.duowan.gamebox.app.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.plugins.loader.ClassLoaderTool;
import com.duowan.gamebox.app.ui.LightProgressDialog;
import com.duowan.gamebox.app.util.PrefUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import unnamed.DownloadThread;

public class FragmentLoader extends BaseActivity {
	/**
	 * Arguments for the loaded fragment: the intent's "bd" bundle, or a new one, with "yyid" and
	 * "path" added in dexClass.
	 */
	Bundle bd;
	private AssetManager assetManager;
	/**
	 * These three plugin fields stay null until dexClass fills them; while null, the overrides at
	 * the bottom of the class fall back to the activity's own objects.
	 */
	private Resources pluginResources;
	private Resources.Theme pluginTheme;
	private ClassLoader pluginClassLoader;
	/**
	 * APK file name as given in the intent's "path" extra, relative to the apks directory; it is
	 * also passed on to the fragment under "path".
	 */
	public String path;
	public String apkName;
	public Context context;
	boolean loaded = false;
	public AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The frame takes android.R.id.primary so that dexClass can add the fragment into it by
		// that id.
		final FrameLayout frame = new FrameLayout(this);
		frame.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		frame.setId(android.R.id.primary);
		setContentView(frame);
		context = this;

		String title = getIntent().getStringExtra("title");
		Log.d("kengkeng", "path=" + title);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(title);
		actionBar.setDisplayHomeAsUpEnabled(true);
		// The dialog is shown before any loading starts; dexClass dismisses it on success, on a
		// missing file and on failure.
		loadingDialog();
		if ("com.duowan.gamebox.android.intent.action.LOAD_FRAGMENT"
				.equals(getIntent().getAction())) {
			try {
				path = getIntent().getStringExtra("path");
				if (path.endsWith(".apk")) {
					// apkName is everything before the first ".apk", e.g. "game.apk" gives "game";
					// it names the per-plugin directory under filesDir, so without the suffix it
					// stays null.
					apkName = path.substring(0, path.indexOf(".apk"));
				}
				Log.d("kengkeng", "path=" + path);
                String downLoadUrl = getIntent().getStringExtra("downUrl");
				String tmpPath = GameBoxApplication.getInstance().getFilesDir() + File.separator + "apks"
						+ File.separator;
                String absPath = tmpPath + path;
                Log.d("kengkeng", "downloadUrl=" + downLoadUrl);
                // A local copy under filesDir/apks/ is used when present; only when it is absent
                // and a download URL was passed is a download started instead of loading.
                if (!new File(absPath).exists() && downLoadUrl != null) {
                    DownloadThread d = new DownloadThread(FragmentLoader.this, downLoadUrl, tmpPath, absPath);
                    d.start();
                } else {
                    dexClass(absPath, apkName);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void dexClass(String path, String apkName) {
		try {

			Log.d("kengkeng", "copypath=" + path);
			if (new File(path).exists()) {
				// Copies of the plugin and dex output live under filesDir/<apkName>, keeping each
				// plugin's files apart.
				String pluginPath = GameBoxApplication.getInstance().getFilesDir() + File.separator + apkName;
				File cacheDir = new File(pluginPath, "dex");
				if (!cacheDir.exists()) {
					cacheDir.mkdirs();
				}

				// The copy's name comes from the source path's hashCode in hex, so the same path
				// always maps to the same file and a repeat load overwrites it.
				File plugin = new File(cacheDir, "FL_" + Integer.toHexString(path.hashCode()) + ".apk");

				FileInputStream fileInputStream = new FileInputStream(path);
				byte[] buffer = new byte[fileInputStream.available()];
				fileInputStream.read(buffer);
				fileInputStream.close();

				FileOutputStream fileOutputStream = new FileOutputStream(plugin);

				fileOutputStream.write(buffer);
				fileOutputStream.close();

				File dexOutputDir = new File(GameBoxApplication.getInstance().getFilesDir() + File.separator + apkName,
						"dexout");
				if (!dexOutputDir.exists()) {
					// mkdir is enough here because mkdirs above already created the parent
					// filesDir/<apkName>.
					dexOutputDir.mkdir();
				}
				// super.getClassLoader() is used as the parent so the base loader is chosen even
				// if this override already returns a previous plugin loader.
				pluginClassLoader = ClassLoaderTool.getDexClassLoader(plugin, dexOutputDir, super.getClassLoader(), apkName);
				try {
					assetManager = ClassLoaderTool.getAssetManager(plugin,apkName);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				// The base resources come from super for the same reason, since getResources is
				// overridden below.
				pluginResources = ClassLoaderTool.getResources(plugin, super.getResources(),apkName);
				String fragmentClass = getIntent().getStringExtra("class");
				String yyid = "" + PrefUtils.getYYUid(context);
				Log.d("kengkeng", "fragmentClass=" + fragmentClass);
				// getClassLoader() now returns pluginClassLoader, so this lookup must come after
				// that field is assigned; the class named by the "class" extra must be a support
				// Fragment with a no-argument constructor.
				Fragment fragment = (Fragment) getClassLoader()
						.loadClass(fragmentClass).newInstance();
				bd = getIntent().getBundleExtra("bd");
				if (bd == null) {
					bd = new Bundle();
				}
				bd.putString("yyid", yyid);
				bd.putString("path", this.path);
				if (bd != null)
					fragment.setArguments(bd);
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction.add(android.R.id.primary, fragment);
				transaction.commit();
				if (dialog != null)
					dialog.dismiss();
			} else if (dialog != null) {
				dialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (dialog != null)
				dialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void loadingDialog() {
		try {
			dialog = LightProgressDialog.create(this,
					R.string.load_download_cancel);
			dialog.setCancelable(true);
			dialog.show();
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home: {
			// Both the home button and the back key end the activity with RESULT_CANCELED.
			setResult(RESULT_CANCELED);
			finish();
			return true;
		}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public AssetManager getAssets() {

		// These overrides are what make code running in this activity, including the plugin
		// fragment, see the plugin's assets, resources and classes once loaded.
		return assetManager == null ? super.getAssets() : assetManager;
	}

	@Override
	public Resources getResources() {

		return pluginResources == null ? super.getResources() : pluginResources;
	}

	@Override
	public Resources.Theme getTheme() {

		return pluginTheme == null ? super.getTheme() : pluginTheme;
	}

	@Override
	public ClassLoader getClassLoader() {

		return pluginClassLoader == null ? super.getClassLoader()
				: pluginClassLoader;
	}

}
