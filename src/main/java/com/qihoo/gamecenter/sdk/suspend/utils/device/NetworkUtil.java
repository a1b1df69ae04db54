/*
 * Reports whether a network is connected, by asking NetworkTypeUtil for the active network's type
 * and counting anything but TYPE_NONE as available.
 */
package com.qihoo.gamecenter.sdk.suspend.utils.device;

import android.content.Context;

import com.qihoo.gamecenter.sdk.suspend.utils.net.NetworkTypeUtil;

/**
 * <p>Description: 网络是否可用</p>
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkTypeUtil.getNetworkType(context) != NetworkTypeUtil.TYPE_NONE;
    }
}
