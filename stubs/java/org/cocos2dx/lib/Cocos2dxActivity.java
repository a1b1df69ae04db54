/*
 * Stand-in for the cocos2d-x engine's Java side, which is not rebuilt here: an Activity whose
 * onCreate makes the engine's GL view and shows it. No renderer and no native calls.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new Cocos2dxGLSurfaceView(this));
    }
}
