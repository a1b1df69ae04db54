/*
 * Holds the package name of the running game, set once in the constructor.
 */
package com.qihoo.gamecenter.sdk.suspend.remote;

/**
 * <p>Description: 正在运行的游戏</p>
 */
public class RunningAppInfo {
    private String packageName;

    public RunningAppInfo(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
