/*
 * Callback base that receives a finished ConfigResponse through onFinish, called by
 * ConfigRequestHelper on the main thread.
 */
package com.qihoo.gamecenter.sdk.suspend.utils.net;

/**
 * <p>Description: 接口请求任务，在主线程接收请求结果</p>
 */
public abstract class ConfigRequestTask {

    protected abstract void onFinish(ConfigResponse response);
}
