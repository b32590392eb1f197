package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends while the stored paused flag is read, so call it only from a coroutine.
 */
internal suspend fun SFragment.prefIsPaused(): Boolean {
        return dataStoreManager.getXIsPaused()
    }
