package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import com.dratara.speedometer.odometer.digihud.tripmeter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LineActivity.setSpeedHeading() {
    val unit = withContext(Dispatchers.IO) {
        dataStoreManager.getUnitSpeed()
    }
    // Matching is exact; any value other than "kph" or "knot" falls through to the miles heading.
    if (unit == "kph") {
        binding.barChartHeading.setText(getString(R.string.average_speed_km_h))
    } else if (unit == "knot") {
        binding.barChartHeading.setText(getString(R.string.average_speed_knot))
    } else {
        binding.barChartHeading.setText(getString(R.string.average_speed_miles))
    }
}
