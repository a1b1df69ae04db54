package com.qihoo.gamecenter.sdk.suspend.utils.net;

/**
 * <p>Description: 接口请求结果</p>
 * errorCode is 0 only for a good answer: HTTP 200 with errno 0 in its JSON body. Otherwise it is
 * the answer's errno, the HTTP status, or ConfigRequestHelper.ERROR_NO_ANSWER.
 */
public class ConfigResponse {
    /**
     * Stays 0 when no HTTP answer was read.
     */
    public int responseCode;
    /**
     * Null unless the status was 200.
     */
    public String content;
    public int errorCode;
    public String errorMessage;
}
