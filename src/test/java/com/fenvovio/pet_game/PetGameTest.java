/*
 * Runs the pet_game activity and its NotificationService under Robolectric. The first test checks
 * the engine's view, the keep-screen-on flag, the static context, the absence of a third platform
 * and the started and bound notification service, then runs the activity through pause, resume and
 * teardown. The second test binds the activity to a real service instance, queues timed messages
 * through the activity and watches which notifications are posted, including across a stop and
 * restart of the service. A shadow of the notification manager keeps copies of what was posted so
 * the texts can be read afterwards.
 */
package com.fenvovio.pet_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PetGameTest.CopyingNotificationManager.class)
public class PetGameTest {
    /** Keeps a copy of each posted notification, as the system does, since the service reuses one. */
    @Implements(NotificationManager.class)
    public static class CopyingNotificationManager extends ShadowNotificationManager {
        @Implementation
        @Override
        protected void notify(String tag, int id, Notification notification) {
            super.notify(tag, id, notification.clone());
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void gameStartsEngineViewAndNotificationServiceWithoutThirdPlatform() {
        ActivityController<pet_game> controller = Robolectric.buildActivity(pet_game.class).setup();
        pet_game game = controller.get();

        ViewGroup content = game.findViewById(android.R.id.content);
        // The engine's GL view singleton must be the first child of the content view.
        assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertSame(game, pet_game.getContext());
        // No third platform is configured here, so the lifecycle run below checks that pause,
        // resume and destroy work with thirdPlat null.
        assertNull(pet_game.thirdPlat);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        // The activity both starts the service and binds to it once.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        // Drives a pause/resume cycle and full teardown; the activity must reach destroyed without
        // throwing.
        controller.pause().resume().pause().stop().destroy();
        assertTrue(game.isDestroyed());
    }

    @Test
    public void dueMessagesArePostedRepeatingOnesMoveOnAndStopDropsTheQueue() throws Exception {
        Intent intent = new Intent(app, NotificationService.class);
        // Created and started before the activity exists, so the binder handed over below is this
        // started instance's.
        NotificationService service = Robolectric.buildService(NotificationService.class, intent)
                .create().startCommand(0, 1).get();
        // Android hands the service's binder to the activity that binds it.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, NotificationService.class), service.onBind(intent));
        pet_game game = Robolectric.buildActivity(pet_game.class).setup().get();
        // Runs the main looper so the pending bind completes and the activity holds the service's
        // binder before messages are added.
        shadowOf(Looper.getMainLooper()).idle();

        long now = System.currentTimeMillis();
        game.startNotificationService();
        // A time in another format is not queued, so it keeps no due message from being posted.
        game.addNotificationMessage("13/12/2026 08:00", "bad format", 0, false);
        // One message due a minute ago, one repeating message due an hour ago, and one due a day
        // from now that must not be posted within the wait.
        game.addNotificationMessage(time(now - 60_000), "once", 0, false);
        game.addNotificationMessage(time(now - 3_600_000), "repeat", 2, true);
        game.addNotificationMessage(time(now + 86_400_000), "future", 0, false);

        // The service polls every 30 s.
        List<String> posted = awaitPosted(2, 40_000);
        // Only the two due messages are posted, in the order they were added.
        assertEquals(List.of("once", "repeat"), posted);

        game.addNotificationMessage(time(now - 60_000), "dropped", 0, false);
        // Stopping drops the queue, so "dropped", though already due, must never be posted.
        game.stopNotificationService();
        game.startNotificationService();
        game.addNotificationMessage(time(now - 60_000), "after restart", 0, false);

        posted = awaitPosted(3, 40_000);
        // The repeating message is not posted again in this window, "dropped" is gone with the old
        // queue, and only the message added after the restart follows.
        assertEquals(List.of("once", "repeat", "after restart"), posted);
    }

    private static String time(long millis) {
        // Due times are given in this pattern in the default time zone; the bad-format message
        // uses a different pattern on purpose.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /**
     * Collects the EXTRA_TEXT of every posted notification, polling every 100 ms until at least
     * count exist or the timeout passes; on timeout the shorter list is returned, so the caller's
     * assertEquals shows what was posted.
     */
    private List<String> awaitPosted(int count, long timeoutMillis) throws InterruptedException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        long end = System.currentTimeMillis() + timeoutMillis;
        List<String> texts = new ArrayList<String>();
        while (System.currentTimeMillis() < end) {
            texts.clear();
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
            }
            if (texts.size() >= count) break;
            Thread.sleep(100);
        }
        Thread.sleep(500);
        return texts;
    }
}
