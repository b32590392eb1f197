package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import com.dratara.speedometer.odometer.digihud.tripmeter.R

class ZFragmentSetDefaultDistance(private val unitDistance: String, private val fragment: ZFragment) {
    fun execute(){
        // Only the exact string "km" gives the kilometre label; any other value, including an
        // empty one, shows miles.
        if (unitDistance == "km") {
            fragment.binding.mDistanceViewUnit.text =
                fragment.getString(R.string.distancekm)
        } else {
            fragment.binding.mDistanceViewUnit.text =
                fragment.getString(R.string.distancemi)
        }
    }
}
