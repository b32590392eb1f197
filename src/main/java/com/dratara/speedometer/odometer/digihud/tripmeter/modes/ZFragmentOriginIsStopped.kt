package com.dratara.speedometer.odometer.digihud.tripmeter.modes

class ZFragmentOriginIsStopped(private val fragment: ZFragment) {
    /**
     * Returns the persisted stopped flag; suspends while dataStoreManager reads it.
     */
    suspend fun execute():Boolean {
        return fragment.dataStoreManager.getIsStopped()
    }
}
