package com.dratara.speedometer.odometer.digihud.tripmeter.ui

/**
 * Persists the opt-out so the rate prompt is not offered again.
 */
internal suspend fun MultipleItemUseActivity2.setDontShowAgainOnRateNow() {
    // The same store call as the Never button.
    dataStoreManager.setDontShowAgain(true)
}
