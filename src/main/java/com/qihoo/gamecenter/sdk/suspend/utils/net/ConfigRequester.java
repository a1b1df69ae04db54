package com.qihoo.gamecenter.sdk.suspend.utils.net;

import android.content.Context;

import java.util.Map;

/**
 * <p>Description: 发起接口请求</p>
 */
public class ConfigRequester {

    /**
     * Starts one GET of url?params; the response goes to the task on the main thread.
     */
    public static ConfigRequestHelper request(Context context, String url, Map<String, String> params, ConfigRequestTask task) {
        ConfigRequestHelper helper = new ConfigRequestHelper(url, params, task);
        // Must be called on the main thread. AsyncTask runs execute() tasks one after another, so
        // a slow request delays the next.
        helper.execute();
        // Returned so the caller can cancel it. A cancelled helper never calls onFinish.
        return helper;
    }
}
