package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import com.dratara.speedometer.odometer.digihud.tripmeter.R

/**
 * Any unit other than exactly "km" falls through to miles. Example: 5000 m shows 5 km, or about
 * 3.107 mi.
 */
fun setDistanceUpdate(unitDistance: String, distanceView: Double, fragment: ZFragment) {
    if (unitDistance == "km") {
        // meters to kilometers
        val dis = distanceView / 1000

        // df must be set before this runs, or the !! throws.
        fragment.binding.mDistanceView.text = fragment.df!!.format(dis)
        fragment.binding.mDistanceViewUnit.text = fragment.getString(R.string.distancekm)
    } else {
        // meters to miles
        val dis = distanceView / 1609.344

        fragment.binding.mDistanceView.text = fragment.df!!.format(dis)
        fragment.binding.mDistanceViewUnit.text = fragment.getString(R.string.distancemi)
    }
}
