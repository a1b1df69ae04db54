/*
 * Holds settings shared across the SDK as implicitly public static final constants: a debug
 * switch, the endpoint address, an encryption key, and app and channel identifiers.
 */
package com.cs.statisticssdk.constants;

public interface Constants {
    /**
     * 调试模式 针对生产模式
     */
    boolean DEBUG = true;
    /**
     * baseurl配置
     */
    String URL = "http://s.stats.example/api/tj.php";
    /**
     * 加密密钥
     */
    String KEY = "YOUR_ENCRYPTION_KEY";
    /**
     * 收费点ID
     */
    String APP_ID = "CSGA_APP_ID";
    /**
     * 发行渠道
     */
    String CHANNEL = "CSGA_APP_CHANNEL";
}
