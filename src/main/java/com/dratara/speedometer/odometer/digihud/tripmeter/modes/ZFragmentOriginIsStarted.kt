package com.dratara.speedometer.odometer.digihud.tripmeter.modes

class ZFragmentOriginIsStarted(private val fragment: ZFragment) {
    /**
     * Returns the persisted started flag; suspends while dataStoreManager reads it.
     */
    suspend fun execute():Boolean {
        return fragment.dataStoreManager.getIsStarted()

    }
}
