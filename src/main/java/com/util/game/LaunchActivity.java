package com.util.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvovio.pet_game.pet_game;

/**
 * The splash screen: a channel's subclass shows its logo in onInitLogo, then calls SendMessage1
 * to open the game.
 */
public abstract class LaunchActivity extends Activity {
    public static LaunchActivity launch_activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onInitLogo, so the subclass's code can already reach this screen through
        // launch_activity.
        launch_activity = this;
        onInitLogo();
    }

    public abstract void onInitLogo();

    public void SendMessage1() {
        startActivity(new Intent(this, pet_game.class));
        // Finishing removes the splash from the back stack, so Back from the game does not return
        // to it.
        finish();
    }
}
