package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the same stored timer value as TimerValueReader.
 */
class OriginTimerReader(private val fragment: XFragment) {

    suspend fun read(): Long = fragment.dataStoreManager.getTimerValue()

}
