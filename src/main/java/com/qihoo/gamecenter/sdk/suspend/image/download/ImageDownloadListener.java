/*
 * Callback with a downloaded image's local path, its URL and an error code.
 */
package com.qihoo.gamecenter.sdk.suspend.image.download;

/**
 * <p>Description: 图片下载结果回调：本地路径(失败时为空串)和错误码</p>
 */
public interface ImageDownloadListener {

    void onImageDownloaded(String imgPath, String url, int errorCode);
}
