package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Reads the session ID from the data store on each call, not from prefCurrentSessionID.
 */
suspend fun ChickenTheSpread.getXCurrentSessionIdOnNewLocation(): Long {
    return  dataStoreManager.getXCurrentSessionID()
}
