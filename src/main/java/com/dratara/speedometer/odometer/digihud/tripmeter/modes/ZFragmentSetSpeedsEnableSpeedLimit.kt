package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads whether the speed limit check is turned on.
 */
suspend fun getEnableSpeedLimit(fragment: ZFragment): Boolean {
    return fragment.dataStoreManager.getEnableSpeedLimit()

}
