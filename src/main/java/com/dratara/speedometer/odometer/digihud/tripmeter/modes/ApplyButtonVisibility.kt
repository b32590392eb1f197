package com.dratara.speedometer.odometer.digihud.tripmeter.modes

internal fun YFragment.applyButtonVisibility(
    prefIsStarted: Boolean,
    prefIsPaused: Boolean,
    prefIsStopped: Boolean
) {
    // Arguments pass through in started, paused, stopped order.
    setButtonsVisibility(prefIsStarted, prefIsPaused, prefIsStopped)
}
