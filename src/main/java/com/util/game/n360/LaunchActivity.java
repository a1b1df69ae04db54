/*
 * Shows the luanch layout as the logo screen, then after 3000 milliseconds calls SendMessage1 on
 * the base class's launch_activity, through a Handler on the calling thread's looper.
 */
package com.util.game.n360;

import android.os.Handler;

import com.fenvovio.pet_game.n360.R;

public class LaunchActivity extends com.util.game.LaunchActivity
{
    @Override
    public void onInitLogo()
    {
        LaunchActivity.this.setContentView(R.layout.luanch); 
        Handler handler = new Handler(); 
        handler.postDelayed(new Runnable(){ 
            @Override 
            public void run() { 
            	LaunchActivity.launch_activity.SendMessage1(); 
            } 
            }, 3000);
    }
}
