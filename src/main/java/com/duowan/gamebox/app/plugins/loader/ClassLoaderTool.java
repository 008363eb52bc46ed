/*
 * Caches plugin class loaders, asset managers and resources in static maps keyed by a
 * caller-chosen string, so loading a plugin again under the same key reuses the same objects. Each
 * getter also stores its result in a static current field and returns that field. getResources
 * builds on the asset manager cached under the same key, and cleanAll clears only the current
 * fields, leaving all three maps intact.
 */
package com.duowan.gamebox.app.plugins.loader;

import android.content.res.AssetManager;
import android.content.res.Resources;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ClassLoaderTool {
	
	/**
	 * Last loader returned; overwritten by every getDexClassLoader call.
	 */
	static DexClassLoader dexClassLoader;
	
	//缓存DexClassLoader
	static Map<String, DexClassLoader> dexClassLoaders = new HashMap<String, DexClassLoader>();
	
	//当前的AssetManager
	static AssetManager assetManager;
	
	//创建缓存AssetManager
	static Map<String, AssetManager> assetManagers = new HashMap<String, AssetManager>();
	
	//创建缓存Resources
	static Resources resources;
	static Map<String, Resources> resourcesCache = new HashMap<String, Resources>();
	
	
	/**
	 * 获取dexClassLoader 如果不存在 就创建一个防止重复加载插件
	 */
	public static DexClassLoader getDexClassLoader(File dexFile, File mOptDir, ClassLoader parent, String key){
		try{
			// On a miss this sets the field to null, so if construction then throws, null is
			// returned rather than an older loader.
			dexClassLoader = dexClassLoaders.get(key);
			if(dexClassLoader == null){
				// A null library path means this loader searches no plugin directory for native
				// libraries.
				dexClassLoader = new DexClassLoader(dexFile.getAbsolutePath(), mOptDir.getAbsolutePath(), null, parent);
				dexClassLoaders.put(key, dexClassLoader);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return dexClassLoader;
	}
	
	/**
	 * 这个是创建插件AssetManager 或者获取缓存中的一个 防止重复添加插件 AssetManager引用
	 */
	public static AssetManager getAssetManager(File apkFile, String key){
		try{
			assetManager = assetManagers.get(key);
			if(assetManager == null){
				// AssetManager has no public constructor, so it is created and given the APK path
				// by reflection.
				assetManager = AssetManager.class.newInstance();
				assetManager.getClass().getMethod("addAssetPath", String.class).invoke(assetManager, apkFile.getAbsolutePath());
				assetManagers.put(key, assetManager);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return assetManager;
	}
	
	public static Resources getResources(File apkFile, Resources hostResources, String key){
		try{
			resources = resourcesCache.get(key);
			if(resources == null){
				// Display metrics and configuration come from the host, so plugin resources
				// resolve for the same screen and locale.
				resources = new Resources(getAssetManager(apkFile, key), hostResources.getDisplayMetrics(), hostResources.getConfiguration());
				resourcesCache.put(key, resources);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return resources;
	}
	
	/**
	 * The maps are kept, so later calls under a known key return the same cached instances again.
	 */
	public static void cleanAll(){
		resources = null;
		assetManager = null;
		dexClassLoader = null;
	}

}
