package com.cs.statisticssdk.http.utils;

import java.util.List;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * Reads values about this app from the package manager and the activity manager.
 */
public class AppUtil {

	/**
	 * The value of the application's meta-data entry (CSGA_APP_ID, CSGA_APP_CHANNEL) as text, or
	 * null when there is none. A numeric value such as 10001 comes back from the manifest as an
	 * Integer, so it is read as text rather than with getString.
	 */
	public static String getMetaValue(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares no meta-data at all, so that case also
			// gives null.
			Object value = info.metaData == null ? null : info.metaData.get(name);
			return value == null ? null : String.valueOf(value);
		} catch (NameNotFoundException e) {
			// The package name can't be found: this is treated the same as a missing value.
			return null;
		}
	}

	/**
	 * Whether the app is in front: its process is running with the foreground importance.
	 */
	public static boolean isRunningForeground(Context context) {
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
		if (processes != null) { // null when no process runs
			for (RunningAppProcessInfo process : processes) {
				// The process name must equal the package name exactly, so a second process of the
				// app (one named with a ':' suffix) never counts.
				if (process.processName.equals(context.getPackageName())
						&& process.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
		}
		return false;
	}
}
