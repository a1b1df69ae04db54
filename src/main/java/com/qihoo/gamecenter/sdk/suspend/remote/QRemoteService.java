package com.qihoo.gamecenter.sdk.suspend.remote;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * <p>Description: 浮标SDK服务，提供游戏包的SDK版本和应用版本</p>
 * getInstance is the running service, null while it is not running.
 */
public class QRemoteService extends Service {
    public static final String META_SDK_VERSION = "GAMECENTER_SDK_VERSION";

    /**
     * Set in onCreate and cleared in onDestroy, so a caller must check for null.
     */
    private static QRemoteService instance;

    public static QRemoteService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can be started but not bound.
        return null;
    }

    /**
     * @return the SDK version the game package declares in its meta-data, 0 when none
     */
    public int getSdkVersion(String packageName) {
        try {
            Bundle meta = getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            // getInt gives 0 when the entry is missing or is not an integer, e.g. one declared as
            // text.
            return meta == null ? 0 : meta.getInt(META_SDK_VERSION);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * @return the installed version name of the package, "" when it is not installed
     */
    public String getAppVersion(String packageName) throws RemoteException {
        try {
            // versionName is null when the package's manifest declares none.
            return getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
