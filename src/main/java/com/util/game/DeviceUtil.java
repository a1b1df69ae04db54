package com.util.game;

import android.content.Context;

/**
 * Keeps the game's context for the engine's native side.
 */
public class DeviceUtil {
    private static Context context;

    public static void init(Context context) {
        // Held in a static field for the life of the process. A later call replaces it.
        DeviceUtil.context = context;
    }
}
