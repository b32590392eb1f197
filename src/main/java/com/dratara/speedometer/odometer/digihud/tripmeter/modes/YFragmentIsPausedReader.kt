package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the persisted paused flag; it is not cached between calls.
 */
internal class YFragmentIsPausedReader(private val fragment: YFragment) {
    suspend fun read(): Boolean = fragment.dataStoreManager.getIsPaused()
}
