package com.util.game;

import android.app.Activity;

/**
 * Keeps the game's activity for the engine's native side to open web views on.
 */
public class WebViewAndroid {
    private static Activity activity;

    public static void init(Activity activity) {
        // Held in a static field for the life of the process. A later call replaces it.
        WebViewAndroid.activity = activity;
    }
}
