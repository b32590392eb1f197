package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import com.dratara.speedometer.odometer.digihud.tripmeter.R

internal suspend fun YFragment.setDefaultDistance(unitDistance: String) {
    // Only the exact string "km" picks kilometres; any other value, empty included, shows miles.
    if (unitDistance == "km") {
        binding.mDistanceViewUnit.text = getString(R.string.distancekm)
    } else {
        binding.mDistanceViewUnit.text = getString(R.string.distancemi)
    }
}
