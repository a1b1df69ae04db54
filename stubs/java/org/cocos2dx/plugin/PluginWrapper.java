/*
 * Stand-in for the cocos2d-x plugin bridge, which is not rebuilt here: it keeps the context and
 * the GL view it is given.
 */
package org.cocos2dx.plugin;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class PluginWrapper {
    private static Context context;
    private static GLSurfaceView glSurfaceView;

    public static void init(Context context) {
        PluginWrapper.context = context;
    }

    public static void setGLSurfaceView(GLSurfaceView view) {
        glSurfaceView = view;
    }
}
