package com.dratara.speedometer.odometer.digihud.tripmeter.modes

class ZFragmentOriginIsPaused(private val fragment: ZFragment) {
    /**
     * Returns the persisted paused flag; suspends while dataStoreManager reads it.
     */
    suspend fun execute(): Boolean{
        return fragment.dataStoreManager.getIsPaused()
    }
}
