package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Passes the three stored flags straight through so the button visibility matches saved state.
 */
internal fun XFragment.onViewCreatedButtons(
    prefIsStarted: Boolean,
    prefIsPaused: Boolean,
    prefIsStopped: Boolean
) {
    setButtonsVisibility(prefIsStarted, prefIsPaused, prefIsStopped)
}
