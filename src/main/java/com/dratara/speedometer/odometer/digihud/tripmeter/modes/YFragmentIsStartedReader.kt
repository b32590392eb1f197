package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the persisted started flag; it is not cached between calls.
 */
internal class YFragmentIsStartedReader(private val fragment: YFragment) {
    suspend fun read(): Boolean = fragment.dataStoreManager.getIsStarted()
}
