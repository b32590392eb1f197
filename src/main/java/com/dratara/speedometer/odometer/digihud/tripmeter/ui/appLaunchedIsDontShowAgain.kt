package com.dratara.speedometer.odometer.digihud.tripmeter.ui

/**
 * Reads the stored don't-show-again flag, and must be called from a coroutine because the read
 * suspends.
 */
suspend fun MultipleItemUseActivity2.appLaunchedIsDontShowAgain(): Boolean {
    return dataStoreManager.getIsDontShowAgain()
}
