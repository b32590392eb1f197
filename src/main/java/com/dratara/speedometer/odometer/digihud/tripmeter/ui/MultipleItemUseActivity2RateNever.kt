package com.dratara.speedometer.odometer.digihud.tripmeter.ui

/**
 * Persists the same opt-out flag as setDontShowAgainOnRateNow; used by the prompt's Never button.
 */
internal suspend fun MultipleItemUseActivity2.setDontShowAgainOnNever() {
    // Nothing else is written, so a later rate prompt check sees only the opt-out.
    dataStoreManager.setDontShowAgain(true)
}
