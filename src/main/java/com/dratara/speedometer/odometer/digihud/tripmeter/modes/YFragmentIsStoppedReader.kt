package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the persisted stopped flag; it is not cached between calls.
 */
internal class YFragmentIsStoppedReader(private val fragment: YFragment) {
    suspend fun read(): Boolean = fragment.dataStoreManager.getIsStopped()
}
