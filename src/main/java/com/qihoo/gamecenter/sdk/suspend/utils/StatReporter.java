package com.qihoo.gamecenter.sdk.suspend.utils;

import android.content.Context;

import com.qihoo.gamecenter.sdk.suspend.utils.device.DeviceInfo;
import com.qihoo.gamecenter.sdk.suspend.utils.net.ConfigRequestTask;
import com.qihoo.gamecenter.sdk.suspend.utils.net.ConfigRequester;
import com.qihoo.gamecenter.sdk.suspend.utils.net.ConfigResponse;
import com.qihoo.gamecenter.sdk.suspend.utils.urls.ConfigUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Description: 打点，把统计点发送到服务器</p>
 */
public class StatReporter {
    private static final String TAG = "StatReporter";

    /**
     * Sends one stat point (its name and value, and the device id m1) to the stat URL, off the
     * main thread; the answer is only logged.
     */
    public static void report(final String name, String value, Context context) {
        // A HashMap, so the order of the parameters in the request is not fixed.
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", name);
        params.put("value", value);
        params.put("m1", DeviceInfo.getDeviceId(context));
        // name is final because the callback reads it after the request finishes.
        ConfigRequester.request(context, ConfigUrls.stat, params, new ConfigRequestTask() {
            @Override
            protected void onFinish(ConfigResponse response) {
                // Only the error code is logged; a failed report is not sent again.
                SdkLogger.log(TAG, name + " -- " + response.errorCode);
            }
        });
    }
}
