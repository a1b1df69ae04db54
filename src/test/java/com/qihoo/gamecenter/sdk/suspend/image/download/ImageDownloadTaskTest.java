/*
 * Checks ImageDownloadTask against the stub game-center server: a served image is saved at the
 * path CacheManager gives for its URL and reported with code 0, a 404 gives an empty path with
 * code 0, and a failed connection gives code 101.
 */
package com.qihoo.gamecenter.sdk.suspend.image.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.qihoo.gamecenter.sdk.suspend.cache.image.CacheManager;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.GameCenterServer;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ImageDownloadTaskTest {
    private static final String IMAGE = "http://gc.float.example/img/a.png";

    private static String download(String url) {
        String[] got = new String[1];
        // The callback can't assign a local, so it writes into the array; got[0] is only set if
        // run() calls back before returning.
        new ImageDownloadTask(RuntimeEnvironment.getApplication(), url, (path, u, code) -> got[0] = path + " " + code).run();
        return got[0];
    }

    @Test
    public void savesAServedImageIntoTheCacheOrReportsAnEmptyPath() throws Exception {
        StubServer.start();
        StubServer.reset();
        GameCenterServer.setImage("/img/a.png", new byte[] {7, 8});

        String path = CacheManager.getInstance().getLocalPath(IMAGE);
        assertEquals(path + " 0", download(IMAGE));
        assertArrayEquals(new byte[] {7, 8}, Files.readAllBytes(Paths.get(path)));
        assertEquals(" 0", download("http://gc.float.example/img/missing.png"));

        // The port is bound and then released, so nothing should listen there and every proxied
        // request fails to connect.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        try {
            assertEquals(" 101", download(IMAGE));
        } finally {
            // start() sets http.proxyPort back to the running stub server for the tests that
            // follow.
            StubServer.start();
        }
    }
}
