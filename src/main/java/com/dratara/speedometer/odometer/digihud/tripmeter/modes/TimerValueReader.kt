package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the stored timer value, used as the chronometer offset.
 */
class TimerValueReader(private val fragment: XFragment) {
    
    suspend fun read(): Long {
        return fragment.dataStoreManager.getTimerValue()
    }
    
}
