/*
 * Stand-in for the sharing service's SDK, which is not rebuilt here: initSDK keeps the context.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    private static Context context;

    public static void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }
}
