package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import com.dratara.speedometer.odometer.digihud.tripmeter.R

/**
 * Any value other than "kph" or "knot", including an empty string, falls back to mph.
 */
fun YFragment.applyDefaultSpeedUnit(unitSpeed: String) {
    if (unitSpeed == "kph") {
        binding.mSpeedView.unit = getString(R.string.kph)
    } else if (unitSpeed == "knot"){
        binding.mSpeedView.unit = getString(R.string.knot)
    } else {
        binding.mSpeedView.unit = getString(R.string.mph)
    }
}
