package com.qihoo.gamecenter.sdk.suspend.cache.image;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * <p>Description: 浮标图片缓存</p>
 * Each image url has one file in the cache folder on external storage, named by the url's MD5
 * (as a name-based UUID).
 */
public class CacheManager {
    /**
     * Created eagerly and holds no state; every path is worked out anew on each call.
     */
    private static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    private File getCacheDir() {
        return new File(Environment.getExternalStorageDirectory(), "gamecenter/float/images");
    }

    /**
     * @return the file of the url in the cache, whether it is there or not
     */
    public String getLocalPath(String url) {
        // The same url always maps to the same 36-character name, which has no extension.
        return new File(getCacheDir(), UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)).toString()).getPath();
    }

    /**
     * @return the file to download the url into; makes the cache folder if missing
     */
    public String getDownloadPath(String url) {
        // mkdirs does nothing when the folder already exists.
        getCacheDir().mkdirs();
        return getLocalPath(url);
    }

    /**
     * @return the file of the url when it is in the cache, "" otherwise
     */
    public String getCachedPath(String url) {
        String path = getLocalPath(url);
        return new File(path).exists() ? path : "";
    }
}
