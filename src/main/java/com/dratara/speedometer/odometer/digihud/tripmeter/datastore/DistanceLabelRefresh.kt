package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import com.dratara.speedometer.odometer.digihud.tripmeter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets the bar chart heading from the stored distance unit, with the same mapping as
 * DistanceLabelUpdate.
 */
class DistanceLabelRefresh(private val activity: LineActivity) {
    suspend fun invoke() {
        val distanceUnit = withContext(Dispatchers.IO) {
            activity.dataStoreManager.getUnitDistance()
        }

        // Only "km" selects kilometres; any other value shows miles.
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
