package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Null result means no session matches prefCurrentSessionID; callers must handle it.
 */
suspend fun ChickenTheSpread.getSinglePCurrentItemOnSaveState(): PCurrentSession? {
    return  repository.getSinglePCurrentItem(prefCurrentSessionID)
}
