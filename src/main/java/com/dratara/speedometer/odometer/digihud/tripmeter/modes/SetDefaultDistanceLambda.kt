package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import com.dratara.speedometer.odometer.digihud.tripmeter.R

/**
 * Only "km" picks kilometres; any other value, including empty, shows miles.
 */
private suspend fun XFragment.setDefaultDistanceLambda(it: String) {
    if (it == "km") {
        binding.mDistanceViewUnit.text = getString(R.string.distancekm)
    } else {
        binding.mDistanceViewUnit.text = getString(R.string.distancemi)
    }
}
