/*
 * Holds one float menu item read from a config answer. parseList turns the answer's data array
 * into items, and the getters give their fields back. The package name is set apart through
 * setPackageName and has no getter.
 */
package com.qihoo.gamecenter.sdk.suspend.config;

import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.suspend.utils.SdkLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * <p>Description: 一个浮标菜单项的配置</p>
 */
public class FloatItemConfig {
    private static final String TAG = "FloatItemConfig";

    private String name;
    private String title;
    private String appKey;
    private String iconUrl;
    private String backgroundUrl;
    private String jumpUrl;
    private String statValue;
    private String packageName;

    /**
     * Reads the items of a float config answer, {"errno":0,"data":[{"name":..,"title":..,
     * "appkey":..,"icon":..,"bg":..,"jump":..,"stat":..},..]}; a missing field reads as "".
     *
     * @return the items, empty when the answer holds none or is not JSON
     */
    public static ArrayList<FloatItemConfig> parseList(String content) {
        ArrayList<FloatItemConfig> list = new ArrayList<FloatItemConfig>();
        // Null or empty content returns the empty list without parsing.
        if (TextUtils.isEmpty(content)) return list;
        try {
            JSONArray data = new JSONObject(content).optJSONArray("data");
            // A missing or non-array data field gives null, so the loop runs zero times; for
            // example {"errno":1} yields an empty list.
            for (int i = 0; data != null && i < data.length(); i++) {
                // getJSONObject throws when an element is not an object, and the catch below keeps
                // the items already read. So a bad third element still returns the first two.
                JSONObject item = data.getJSONObject(i);
                FloatItemConfig config = new FloatItemConfig();
                config.name = item.optString("name");
                config.title = item.optString("title");
                config.appKey = item.optString("appkey");
                config.iconUrl = item.optString("icon");
                config.backgroundUrl = item.optString("bg");
                config.jumpUrl = item.optString("jump");
                config.statValue = item.optString("stat");
                list.add(config);
            }
        } catch (JSONException e) {
            // The error is logged and not rethrown, so the caller still gets a list.
            SdkLogger.logError(TAG, e);
        }
        return list;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getStatValue() {
        return statValue;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
