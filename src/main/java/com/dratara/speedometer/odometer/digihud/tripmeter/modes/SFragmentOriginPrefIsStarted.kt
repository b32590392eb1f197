package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends while the stored started flag is read, so call it only from a coroutine.
 */
internal suspend fun SFragment.prefIsStarted(): Boolean {
        return dataStoreManager.getXIsStarted()
    }
