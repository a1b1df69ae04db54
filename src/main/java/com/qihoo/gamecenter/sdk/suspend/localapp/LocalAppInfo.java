/*
 * Holds the SDK key and SDK id read from a game package's meta-data. Both are set once, in the
 * constructor.
 */
package com.qihoo.gamecenter.sdk.suspend.localapp;

/**
 * <p>Description: 游戏包中声明的SDK信息</p>
 */
public class LocalAppInfo {
    private String sdkKey;
    private String sdkId;

    public LocalAppInfo(String sdkKey, String sdkId) {
        this.sdkKey = sdkKey;
        this.sdkId = sdkId;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public String getSdkId() {
        return sdkId;
    }
}
