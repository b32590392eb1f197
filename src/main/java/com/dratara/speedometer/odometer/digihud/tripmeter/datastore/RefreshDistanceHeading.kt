package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import com.dratara.speedometer.odometer.digihud.tripmeter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LineActivity.refreshDistanceHeading() {
    // Reads on the IO dispatcher, then sets the heading on the caller's context.
    val unit = withContext(Dispatchers.IO) {
        dataStoreManager.getUnitDistance()
    }
    // Only an exact "km" gives the km heading; anything else shows miles.
    if (unit == "km") {
        binding.barChartHeading.setText(getString(R.string.average_distance_km))
    } else {
        binding.barChartHeading.setText(getString(R.string.average_distance_miles))
    }
}
