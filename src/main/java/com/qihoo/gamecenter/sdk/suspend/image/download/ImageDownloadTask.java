/*
 * Downloads one image into the cache as a Runnable and reports the local path, the URL and an
 * error code to an ImageDownloadListener on the thread that ran it. download gets a target path
 * from CacheManager, saves the image there and, on success, asks CacheManager for the local path
 * to report.
 */
package com.qihoo.gamecenter.sdk.suspend.image.download;

import android.content.Context;

import com.qihoo.gamecenter.sdk.suspend.cache.image.CacheManager;
import com.qihoo.gamecenter.sdk.suspend.utils.SdkLogger;
import com.qihoo.gamecenter.sdk.suspend.utils.file.ImageFileSaver;

import java.io.IOException;

public class ImageDownloadTask implements Runnable {
    private final String tag = "DownLoadImageTask";
    private Context context;
    private String url;
    /**
     * Stays 0 when saving simply returns false, so the listener then sees code 0 with an empty
     * path; 100 marks IllegalStateException and 101 IOException.
     */
    private int errorCode = 0;
    private ImageDownloadListener listener;

    public ImageDownloadTask(Context context, String url, ImageDownloadListener listener) {
        this.context = context;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void run() {
        // The path is empty on every failure, which is how the listener tells failure apart when
        // the code is still 0.
        String result = download();
        onDownloaded(result);
    }

    /**
     * 下载图片，返回本地路径；失败时返回空串
     */
    protected String download() {
        String filePath = CacheManager.getInstance().getDownloadPath(url);
        String localPath = "";
        try {
            boolean isSuccess = ImageFileSaver.saveImage(context, url, filePath);
            if (!isSuccess) {
                SdkLogger.log(tag, "下载 图片 失败");
            } else {
                localPath = CacheManager.getInstance().getLocalPath(url);
                SdkLogger.log(tag, "下载 图片 成功" + localPath);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            errorCode = 100;
            localPath = "";
        } catch (IOException e) {
            e.printStackTrace();
            errorCode = 101;
            localPath = "";
        }
        return localPath;
    }

    protected void onDownloaded(String result) {
        // Without a listener the result is dropped.
        if (listener != null) {
            listener.onImageDownloaded(result, url, errorCode);
        }
    }

}
