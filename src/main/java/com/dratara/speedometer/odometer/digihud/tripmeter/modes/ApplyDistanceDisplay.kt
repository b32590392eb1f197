package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import com.dratara.speedometer.odometer.digihud.tripmeter.R

// distanceView is in meters
fun YFragment.applyDistanceDisplay(unitDistance: String, distanceView: Double) {
    // Only "km" gives kilometres, and any other value shows miles.
    if (unitDistance == "km") {
        val doubleInKm = distanceView / 1000
        binding.mDistanceView.text =
            df!!.format(doubleInKm)
        binding.mDistanceViewUnit.text =
            getString(R.string.distancekm)
    } else {
        // 1609.344 m per mile, so 5000 m shows about 3.11 mi.
        val doubleInMi = distanceView / 1609.344
        binding.mDistanceView.text =
            df!!.format(doubleInMi)
        binding.mDistanceViewUnit.text =
            getString(R.string.distancemi)
    }
}
