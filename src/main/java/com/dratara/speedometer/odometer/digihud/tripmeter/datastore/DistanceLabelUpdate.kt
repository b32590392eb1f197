package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import com.dratara.speedometer.odometer.digihud.tripmeter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets the bar chart heading to match the stored distance unit, writing the same view the speed
 * labels use.
 */
class DistanceLabelUpdate(private val activity: LineActivity) {

    suspend fun invoke() {
        val distanceUnit = withContext(Dispatchers.IO) {
            activity.dataStoreManager.getUnitDistance()
        }

        // Only the exact value "km" picks kilometres; every other value falls back to miles.
        when (distanceUnit) {
            "km" -> {
                activity.binding.barChartHeading.text =
                    activity.getString(R.string.average_distance_km)
            }

            else -> {
                activity.binding.barChartHeading.text =
                    activity.getString(R.string.average_distance_miles)
            }
        }
    }
}
