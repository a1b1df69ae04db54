/*
 * Callback that hands back the outcome of a float config request.
 */
package com.qihoo.gamecenter.sdk.suspend.config;

import java.util.ArrayList;

/**
 * <p>Description: 浮标配置请求结果回调</p>
 */
public interface FloatConfigCallback {

    void onResult(int errcode, String errDesc, ArrayList itemLists, String pkgname);
}
