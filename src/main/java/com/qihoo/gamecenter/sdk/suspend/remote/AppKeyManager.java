/*
 * Process-wide singleton that records the app keys to request and caches one item config per app
 * key. Both methods lock the instance, so callers on different threads can share it.
 */
package com.qihoo.gamecenter.sdk.suspend.remote;

import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.suspend.config.FloatItemConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>Description: 浮标项的appkey：记录要请求的appkey，缓存各appkey的浮标配置</p>
 */
public class AppKeyManager {
    private static final AppKeyManager instance = new AppKeyManager();

    private final Set<String> requestedKeys = new HashSet<String>();
    private final Map<String, FloatItemConfig> configs = new HashMap<String, FloatItemConfig>();

    public static AppKeyManager getInstance() {
        return instance;
    }

    public synchronized void requestAppKey(String appKey) {
        // A null or empty key is skipped, and adding a key that is already there changes nothing.
        if (!TextUtils.isEmpty(appKey)) requestedKeys.add(appKey);
    }

    /**
     * Keeps each config under its app key; a later config for the same key replaces it.
     */
    public synchronized void cacheConfigs(List<FloatItemConfig> list) {
        for (FloatItemConfig config : list) {
            // A config with no app key is left out of the cache.
            if (!TextUtils.isEmpty(config.getAppKey())) configs.put(config.getAppKey(), config);
        }
    }
}
