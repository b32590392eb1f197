package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the speed unit preference used by setSpeedsUpdate.
 */
suspend fun getUnitSpeed(fragment: ZFragment): String {
    return fragment.dataStoreManager.getUnitSpeed()
}
