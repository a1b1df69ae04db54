/*
 * Checks that the splash activity shows an ImageView as its content, starts nothing before three
 * seconds, and then starts pet_game and finishes itself.
 */
package com.util.game.n360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.fenvovio.pet_game.pet_game;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    @Test
    public void splashShowsLogoForThreeSecondsThenOpensTheGame() {
        LaunchActivity splash = Robolectric.setupActivity(LaunchActivity.class);
        ShadowActivity shadow = shadowOf(splash);
        assertTrue(splash.findViewById(android.R.id.content) != null);
        assertTrue(((android.view.ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);

        // 2900 ms is just short of the 3000 ms delay, so nothing may start yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadow.getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // This brings the clock to 3100 ms, past the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent started = shadow.getNextStartedActivity();
        assertEquals(pet_game.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
