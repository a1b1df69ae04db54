/*
 * Drives FloatWindowController.show under Robolectric against the stub game-center server. The
 * tests check the config request's parameters, which icons reach the callback, the stat report,
 * icon caching, download retries, waiting for the network and config retries. setUp starts and
 * clears the stub, creates QRemoteService and sets ANDROID_ID to d1, which the requests carry as
 * m1. After calling show, each test runs the main looper with until, since the controller's
 * answers and timers arrive on it.
 */
package com.qihoo.gamecenter.sdk.suspend.floatwindow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.qihoo.gamecenter.sdk.suspend.cache.image.CacheManager;
import com.qihoo.gamecenter.sdk.suspend.floatwindow.floattingicon.item.FloatIconItem;
import com.qihoo.gamecenter.sdk.suspend.prefs.FloatPrefs;
import com.qihoo.gamecenter.sdk.suspend.remote.QRemoteService;
import com.qihoo.gamecenter.sdk.suspend.remote.RunningAppInfo;
import com.qihoo.gamecenter.sdk.suspend.utils.device.DeviceInfo;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.GameCenterServer;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowControllerTest {
    private static final String GAME = "com.example.game";
    private static final String ICON = "http://gc.float.example/img/forum.png";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by the show callback; null means no icons have been handed over yet.
     */
    private List<FloatIconItem> icons;
    private RunningAppInfo shownApp;
    private final FloatWindowController controller = new FloatWindowController();

    @Before
    public void startServiceAndServer() throws Exception {
        StubServer.start();
        StubServer.reset();
        Robolectric.buildService(QRemoteService.class).create();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "d1");
    }

    private void show(String pkg) {
        // Records the items and app handed to the callback; the tests wait on icons becoming
        // non-null.
        controller.show(context, new RunningAppInfo(pkg), (items, app) -> {
            icons = items;
            shownApp = app;
        });
    }

    /** Runs the main looper, its clock a second further each round, until done or a minute has passed. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Moving the looper's clock on lets delayed retries run without real waiting, while
            // the short sleep gives the background network threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        // Fails the test if the condition still isn't met after the minute.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void showAsksForTheGamesConfigAndHandsOverTheIconsToShow() throws Exception {
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        // Version code 7 and the metadata key k1, id 42 and version 1200 are expected back in the
        // request as vapp, sdkkey, sdkid and vf.
        game.versionCode = 7;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME;
        game.applicationInfo.metaData = new Bundle();
        game.applicationInfo.metaData.putString("GAMECENTER_SDK_KEY", "k1");
        game.applicationInfo.metaData.putInt("GAMECENTER_SDK_ID", 42);
        game.applicationInfo.metaData.putInt("GAMECENTER_SDK_VERSION", 1200);
        shadowOf(context.getPackageManager()).installPackage(game);
        FloatPrefs.setGameUnionEnabled(context, true);
        // With the gift flag off the gift item is expected to be dropped, and float_setting is not
        // handed over as an icon either, leaving only forum.
        FloatPrefs.putFlag(context, "gift", false);
        GameCenterServer.setConfig(GAME, """
                [{"name":"float_setting","title":"Settings"},
                 {"name":"forum","title":"Forum","icon":"%s","jump":"http://gc.float.example/j","stat":"3"},
                 {"name":"gift","title":"Gifts","icon":"http://gc.float.example/img/gift.png"}]""".formatted(ICON));
        GameCenterServer.setImage("/img/forum.png", new byte[] {1, 2, 3});

        show(GAME);
        until(() -> icons != null);

        List<StubServer.Request> asked = StubServer.requests(GameCenterServer.CONFIG_PATH);
        assertEquals(1, asked.size());
        // Parameters sorted by TreeMap for a stable string: m1 is ANDROID_ID, m2 is DeviceInfo's
        // key for it, sk is sign key version 1, nt=2 matches NetworkTypeUtil.TYPE_MOBILE, and
        // gameunionv goes out empty.
        assertEquals("{gameunion=true, gameunionv=, m1=d1, m2=" + DeviceInfo.getDeviceIdKey(context)
                + ", nt=2, pname=" + GAME + ", sdkid=42, sdkkey=k1, sk=1, vapp=7, vf=1200}",
                new TreeMap<>(asked.get(0).params).toString());
        assertEquals(1, icons.size());
        FloatIconItem forum = icons.get(0);
        assertEquals("Forum " + ICON + " http://gc.float.example/j forum",
                forum.title + " " + forum.iconUrl + " " + forum.jumpUrl + " " + forum.config.getName());
        // Waits for up to two stat requests so that a duplicate would be seen; exactly one is
        // expected, for forum with its stat value 3.
        List<StubServer.Request> stats = StubServer.await(GameCenterServer.STAT_PATH, 2, 1000);
        assertEquals(1, stats.size());
        assertEquals("{m1=d1, name=360FloatSdk_show_forum, value=3}", new TreeMap<>(stats.get(0).params).toString());
        // The icon is downloaded after the callback, so the test waits for the cache to hold a
        // path before comparing the file's bytes.
        until(() -> !CacheManager.getInstance().getCachedPath(ICON).isEmpty());
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(Paths.get(CacheManager.getInstance().getCachedPath(ICON))));
    }

    @Test
    public void aSecondShowForAnotherGameHandsOverThatGamesIcons() throws Exception {
        GameCenterServer.setConfig(GAME, "[{\"name\":\"forum\",\"title\":\"Forum\"}]");
        GameCenterServer.setConfig("com.other.game", "[{\"name\":\"gift\",\"title\":\"Gifts\"}]");
        show(GAME);
        until(() -> icons != null);
        // Cleared so the next wait only succeeds on the second show's callback.
        icons = null;

        show("com.other.game");
        until(() -> icons != null);
        // The callback must carry the second game and its own items, not the first game's.
        assertEquals("com.other.game: [Gifts]", shownApp.getPackageName() + ": " + icons.stream().map(i -> i.title).toList());
    }

    @Test
    public void anIconThatCantBeDownloadedIsAskedForTwiceOnly() throws Exception {
        GameCenterServer.setConfig(GAME, "[{\"name\":\"forum\",\"title\":\"Forum\",\"icon\":\"http://gc.float.example/img/none.png\"}]");
        show(GAME);
        until(() -> icons != null);
        // Waits 2 s for a third download that must not come: a failing icon is requested twice
        // only.
        assertEquals(2, StubServer.await("/img/none.png", 3, 2000).size());
    }

    @Test
    public void withoutNetworkShowReturnsAndAsksOnceTheNetworkIsBack() throws Exception {
        GameCenterServer.setConfig(GAME, "[{\"name\":\"forum\",\"title\":\"Forum\"}]");
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // No active network: show is expected to return without asking for the config.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        show(GAME);
        assertTrue(StubServer.requests(GameCenterServer.CONFIG_PATH).isEmpty());

        // Restoring the network is enough; the config request follows without another show call.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        until(() -> icons != null);
        assertEquals(1, StubServer.requests(GameCenterServer.CONFIG_PATH).size());
    }

    @Test
    public void aGameWithoutConfigIsAskedThreeTimesThenGetsNoIcons() throws Exception {
        long start = System.currentTimeMillis();
        show("com.example.unknown");
        // Waits until the third config request has been made and the controller's config task has
        // stopped running.
        until(() -> StubServer.requests(GameCenterServer.CONFIG_PATH).size() == 3 && !controller.configTask.isRunning());
        // The retries wait 15 s each on the main looper's clock, without holding up its thread.
        assertTrue(System.currentTimeMillis() - start < 15000);
        // There is no config for this package, so the callback is never called.
        assertNull(icons);
        // A package that declares no SDK info sends no sdkkey/sdkid.
        assertFalse(StubServer.requests(GameCenterServer.CONFIG_PATH).get(0).params.containsKey("sdkkey"));
    }
}
