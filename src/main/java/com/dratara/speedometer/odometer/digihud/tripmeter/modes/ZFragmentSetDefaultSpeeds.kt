package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import com.dratara.speedometer.odometer.digihud.tripmeter.R

class ZFragmentSetDefaultSpeeds(private val unitSpeed: String, private val fragment: ZFragment){
    fun execute(){
        // Only exact "kph" or "knot" pick their labels; any other value, even with different case,
        // falls through to mph.
        if (unitSpeed == "kph") {
            fragment.binding.mSpeedViewUnit.text =
                fragment.getString(R.string.speed_kph)
        } else if (unitSpeed == "knot") {
            fragment.binding.mSpeedViewUnit.text =
                fragment.getString(R.string.speed_knot)
        } else {
            fragment.binding.mSpeedViewUnit.text =
                fragment.getString(R.string.speed_mph)
        }
    }
}
