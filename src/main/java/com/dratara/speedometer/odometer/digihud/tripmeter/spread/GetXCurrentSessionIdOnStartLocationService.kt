package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Reads the session ID from the data store on each call, not from prefCurrentSessionID.
 */
suspend fun ChickenTheSpread.getXCurrentSessionIdOnStartLocationService():Long {
    return dataStoreManager.getXCurrentSessionID()
}
