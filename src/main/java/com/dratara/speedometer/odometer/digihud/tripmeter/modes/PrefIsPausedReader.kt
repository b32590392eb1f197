package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the stored paused flag for the stop sequence.
 */
class PrefIsPausedReader(private val fragment: XFragment) {

    suspend fun read(): Boolean {
        return fragment.dataStoreManager.getIsPaused()
    }

}
