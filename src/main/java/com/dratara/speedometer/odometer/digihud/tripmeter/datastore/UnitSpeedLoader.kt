package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

class UnitSpeedLoader(private val activity: LineActivity) {

    /**
     * No dispatcher switch here, so the read runs in the caller's context.
     */
    suspend fun invoke(): String {
        return activity.dataStoreManager.getUnitSpeed()
    }

}
