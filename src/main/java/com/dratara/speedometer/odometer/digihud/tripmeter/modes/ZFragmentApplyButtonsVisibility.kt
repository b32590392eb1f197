package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Passes the three stored state flags through to setButtonsVisibility unchanged.
 */
internal fun ZFragment.applyButtonsVisibility(
    prefIsStarted: Boolean,
    prefIsPaused: Boolean,
    prefIsStopped: Boolean
) {
    setButtonsVisibility(prefIsStarted, prefIsPaused, prefIsStopped)
}
