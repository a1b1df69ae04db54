package com.fenvovio.pet_game.n360;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
