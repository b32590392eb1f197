package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Passes the three flags on to setButtonsVisibility in the same order.
 */
private fun SFragment.applyButtonsVisibility(prefIsStarted: Boolean, prefIsPaused: Boolean, prefIsStopped: Boolean) {
    setButtonsVisibility(prefIsStarted, prefIsPaused, prefIsStopped)
}
