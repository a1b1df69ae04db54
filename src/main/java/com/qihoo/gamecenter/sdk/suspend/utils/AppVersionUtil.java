package com.qihoo.gamecenter.sdk.suspend.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * <p>Description: 应用版本信息</p>
 */
public class AppVersionUtil {

    /**
     * @return the installed version code of the package, 0 when it is not installed
     */
    public static int getVersionCode(Context context, String packageName) {
        try {
            // A package whose versionCode is 0 can't be told apart from one that is not installed.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
