package com.qihoo.gamecenter.sdk.suspend.utils.file;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * <p>Description: 下载图片保存到文件</p>
 */
public class ImageFileSaver {
    /**
     * Applies to connecting and to each read separately, not to the whole download.
     */
    private static final int TIMEOUT = 15 * 1000;

    /**
     * Downloads the image at url into path. The bytes go to path + ".tmp" first and are moved to
     * path when complete, so a file at path is always a whole image.
     *
     * @return false when the server answers other than 200 or the file can't be moved in place
     * @throws IOException when the server can't be reached or the file can't be written
     */
    public static boolean saveImage(Context context, String url, String path) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            // Returns before any file is made, so a non-200 answer leaves neither the .tmp file
            // nor path.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return false;
            File tmp = new File(path + ".tmp");
            // An IOException partway through leaves a partial .tmp file behind but never touches
            // path.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // renameTo reports failure by returning false rather than throwing, and that false is
            // this method's result.
            return tmp.renameTo(new File(path));
        } finally {
            // Runs on every exit: the early false, a thrown IOException, and success.
            conn.disconnect();
        }
    }
}
