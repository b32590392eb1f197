package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import com.dratara.speedometer.odometer.digihud.tripmeter.R

/**
 * distanceView is in metres; any unit other than "km" shows miles. Throws if df is null.
 */
internal suspend fun XFragment.setDistanceLambda(it: String, distanceView: Double) {
    if (it == "km") {
        // For example, 2500 m shows as 2.5 km before formatting.
        val distanceTemp = distanceView / 1000
        binding.mDistanceView.text = df!!.format(distanceTemp)
        binding.mDistanceViewUnit.text = getString(R.string.distancekm)
    } else {
        // metres per mile
        val distanceTemp = distanceView / 1609.344
        binding.mDistanceView.text = df!!.format(distanceTemp)
        binding.mDistanceViewUnit.text = getString(R.string.distancemi)
    }
}
