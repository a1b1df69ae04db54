package com.qihoo.gamecenter.sdk.suspend.utils.urls;

/**
 * <p>Description: 浮标接口地址</p>
 */
public class ConfigUrls {
    /** 浮标配置 */
    public static final String floatConfig = "http://gc.float.example/float/config";
    /** 打点 */
    public static final String stat = "http://gc.float.example/float/stat";
}
