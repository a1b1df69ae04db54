package com.qihoo.gamecenter.sdk.suspend.localapp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * <p>Description: 从游戏包的manifest meta-data读取SDK信息</p>
 */
public class LocalAppFinder {
    /**
     * Names of the meta-data entries a game declares in its own manifest.
     */
    public static final String META_SDK_KEY = "GAMECENTER_SDK_KEY";
    public static final String META_SDK_ID = "GAMECENTER_SDK_ID";

    /**
     * @return the SDK key and id the package declares, null when it is not installed or declares
     * either not
     */
    public static LocalAppInfo findSdkInfo(Context context, String packageName) {
        try {
            // Reads another installed package; one that is not installed throws
            // NameNotFoundException, and one without meta-data gives null.
            Bundle meta = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            if (meta == null || meta.get(META_SDK_KEY) == null || meta.get(META_SDK_ID) == null) return null;
            // A numeric value comes back as an Integer: read both as text.
            return new LocalAppInfo(String.valueOf(meta.get(META_SDK_KEY)), String.valueOf(meta.get(META_SDK_ID)));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
