package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends on the stored paused flag; call it from a coroutine, never the main thread blocking.
 */
suspend fun XFragment.startItNowIsPaused() : Boolean {
    return dataStoreManager.getIsPaused()
}
