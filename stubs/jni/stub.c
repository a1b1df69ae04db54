/* Stand-in for the engine's and the game's native libraries (libgnustl_shared, libpet_game),
   which are not rebuilt here: the build makes both from this empty file so that pet_game's
   System.loadLibrary calls succeed. */
