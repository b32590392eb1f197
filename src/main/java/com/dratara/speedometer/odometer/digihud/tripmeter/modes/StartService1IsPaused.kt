package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends while dataStoreManager reads the stored paused flag; call it from a coroutine.
 */
internal suspend fun SFragment.startService1IsPaused():Boolean{

    return dataStoreManager.getXIsPaused()
}
