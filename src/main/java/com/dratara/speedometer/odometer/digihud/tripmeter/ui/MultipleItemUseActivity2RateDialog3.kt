package com.dratara.speedometer.odometer.digihud.tripmeter.ui

/**
 * Persists the same opt-out flag as the other rate dialog.
 */
internal suspend fun MultipleItemUseActivity2.setDontShowAgainRate3() {
    dataStoreManager.setDontShowAgain(true)
}
