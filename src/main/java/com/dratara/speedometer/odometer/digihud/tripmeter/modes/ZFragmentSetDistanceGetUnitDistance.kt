package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the distance unit preference and suspends until the store answers.
 */
suspend fun getUnitDistance(fragment: ZFragment): String {
    return fragment.dataStoreManager.getUnitDistance()
}
