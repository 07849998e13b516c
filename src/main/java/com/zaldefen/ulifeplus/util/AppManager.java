/*
 * Process-wide singleton that tracks open activities on a static stack so they can all be finished
 * together. It also holds a numeric mode and reads the app version name. pushActivity adds an
 * activity, popActivity removes and finishes one, and finishAllActivities finishes every tracked
 * activity and empties the stack.
 */
package com.zaldefen.ulifeplus.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDexApplication;

import com.zaldefen.ulifeplus.UlifeplusApp;

import java.util.Stack;

public class AppManager extends MultiDexApplication {
	/**
	 * Stays -1 until setMode is called.
	 */
	public int mode = -1;

	/** Activity存储容器 */
	public static Stack<Activity> activityStack;

	private static AppManager instance;
	
	public String appVersion;

	private AppManager() {
	}

	/*
	 * 单例模式中获取唯一的实例
	 */
	public static AppManager getInstance() {
		if (null == instance) {
			synchronized (AppManager.class) {
				if (null == instance) {
					instance = new AppManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 获取版本名称
	 * 
	 */
	public static String getVersionName() {
		String version = null;
		// Reads package data through UlifeplusApp.instance rather than this object, so it works
		// without a context attached here.
		PackageManager manager = UlifeplusApp.instance.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(
					UlifeplusApp.instance.getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 清除单例实例
	 */
	public static void clearInstance() {
		instance = null;
	}

	/**
	 * 结束所有Activity
	 */
	public void finishAllActivities() {
		// Finishes each non-null entry by index and then clears the stack. This leaves it empty
		// even if some activities were null.
		int size;
		if (activityStack == null)
			return;
		size = activityStack.size();
		for (int i = 0; i < size; i++) {
			if (null != activityStack.get(i))
				activityStack.get(i).finish();
		}
		activityStack.clear();
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void pushActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);
	}

	@Override
	protected void attachBaseContext(Context base) {
		// Initialises SharedPrefs with the base context as soon as a context is attached.
		SharedPrefs.init(base);
	}

	/**
	 * Finishes the activity even when it was never pushed onto the stack.
	 */
	public void popActivity(Activity activity) {
		if (activity != null) {
			if (activityStack != null) {
				activityStack.remove(activity);
			}
			activity.finish();
		}
	}

	public int getMode() {
		return mode;
	}
}
