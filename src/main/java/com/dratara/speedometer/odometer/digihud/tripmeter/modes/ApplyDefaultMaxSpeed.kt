package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * The stored limit is an Int, and the gauge maximum is set as a Float.
 */
fun YFragment.applyDefaultMaxSpeed(storedAnalogMeterLimit: Int) {
    binding.mSpeedView.maxSpeed = storedAnalogMeterLimit.toFloat()
}
