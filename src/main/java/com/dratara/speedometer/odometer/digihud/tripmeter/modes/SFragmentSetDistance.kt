package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import com.dratara.speedometer.odometer.digihud.tripmeter.R

/**
 * Distance arrives in kilometres; df must be set before this runs or the "!!" throws.
 */
internal suspend fun SFragment.setDistanceText(unitDistance: String, distanceInKM: Double) {
        when (unitDistance) {
            "km" -> {
                binding.mDistanceView.text = df!!.format(distanceInKM)
                binding.mDistanceViewUnit.text = getString(R.string.distancekm)
            }

            "mi" -> {
                // Kilometres to miles, e.g. 16.09344 km shows as 10 mi.
                binding.mDistanceView.text = df!!.format((distanceInKM) / 1.609344)
                binding.mDistanceViewUnit.text = getString(R.string.distancemi)
            }

            else -> {
                binding.mDistanceView.text = df!!.format((distanceInKM) * 1000)
                binding.mDistanceViewUnit.text = getString(R.string.distancem)
            }
        }


    }
