package com.dratara.speedometer.odometer.digihud.tripmeter.modes

class ZFragmentOriginTimer(private val fragment: ZFragment) {
    /**
     * Returns the persisted timer value from dataStoreManager; suspends while it is read.
     */
    suspend fun execute(): Long{
        return fragment.dataStoreManager.getTimerValue()
    }
}
