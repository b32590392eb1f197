package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the stored started flag for the stop sequence.
 */
class PrefIsStartedReader(private val fragment: XFragment) {

    suspend fun read(): Boolean {
        return fragment.dataStoreManager.getIsStarted()
    }

}
