package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends while dataStoreManager reads the stored paused flag for startService on Android 13
 * and later; call it from a coroutine.
 */
internal suspend fun SFragment.startServiceIsPausedFromTiramisu():Boolean{

    // This reads the same stored flag as the pre-13 variant, so both see one paused state.
    return dataStoreManager.getXIsPaused()
}
