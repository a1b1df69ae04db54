package com.util.game;

/**
 * An optional third-party platform that pet_game loads by name and forwards its lifecycle to.
 */
public interface IThirdPlat {
    /**
     * Each method mirrors the Activity callback of the same name.
     */
    void onResume();

    void onPause();

    void onDestroy();
}
