package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import com.dratara.speedometer.odometer.digihud.tripmeter.R

internal suspend fun SFragment.setDefaultDistanceText(unitDistance: String) {
        // Only the label changes here; any unit other than "km", including "m", shows the miles
        // label.
        when (unitDistance) {
            "km" -> {
                binding.mDistanceViewUnit.text = getString(R.string.distancekm)
            }

            else -> {
                binding.mDistanceViewUnit.text = getString(R.string.distancemi)
            }
        }


    }
