/*
 * Maps the active network reported by ConnectivityManager to one of four plain int codes.
 */
package com.qihoo.gamecenter.sdk.suspend.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * <p>Description: 网络类型</p>
 */
public class NetworkTypeUtil {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_OTHER = 3;

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one that is not connected yet, both give TYPE_NONE, which
        // NetworkUtil reads as offline.
        if (info == null || !info.isConnected()) return TYPE_NONE;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return TYPE_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return TYPE_MOBILE;
            // Any other connected type, such as ethernet or bluetooth, is reported as TYPE_OTHER.
            default:
                return TYPE_OTHER;
        }
    }
}
