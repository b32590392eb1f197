package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends while the stored stopped flag is read, so call it only from a coroutine.
 */
internal suspend fun SFragment.prefIsStopped(): Boolean {
        return dataStoreManager.getXIsStopped()
    }
