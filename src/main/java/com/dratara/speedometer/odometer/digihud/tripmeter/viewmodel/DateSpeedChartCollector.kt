package com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel

import com.github.mikephil.charting.data.BarEntry
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Employee
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class DateSpeedChartCollector(
    private val model: MainViewModel
) : FlowCollector<List<Employee>> {

    override suspend fun emit(value: List<Employee>) {

        if (value.isEmpty()) return

        val speedUnit = withContext(Dispatchers.IO) {
            model.dataStoreManager.getUnitSpeed()
        }
        // Factor applied to averageSpeed: 2.237 for mph by default, 3.6 for kph, 1.944 for knot,
        // e.g. 10 × 3.6 = 36.
        var multiplier = 2.237
        if (speedUnit == "kph") {
            multiplier = 3.6
        } else if (speedUnit == "knot") multiplier = 1.944

        var number = 0f
        val simpleDateFormat = SimpleDateFormat("MMM dd, hh:mm aa", Locale.US)
        val mediumDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US)
        val simpleDateFormatToday = SimpleDateFormat("MMM dd", Locale.US)
        val decimalFormat = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))

        val listEntry: ArrayList<BarEntry> = ArrayList()
        for (i in model.getPreviousWeek()) {
            var innerSum = 0.0
            var sessionCount: Double = 0.0
            for (j in value) {
                var date: Date
                try {
                    // Dates stored as "MMM dd, hh:mm aa" are tried first; any other text falls
                    // back to the medium date style, which throws if it also fails.
                    date = simpleDateFormat.parse(j.dateToday.toString())
                } catch (e: Exception) {
                    date = mediumDateFormat.parse(j.dateToday.toString())
                }

                // Sessions match a day by "MMM dd" only, so the same day in another year counts
                // too.
                if (simpleDateFormatToday.format(date) == i) {
                    sessionCount++
                    innerSum += j.averageSpeed * multiplier
                }
            }

            // Average speed of the day, rounded to one decimal
            if (innerSum != 0.0) {
                // Mean of the day's converted speeds, e.g. speeds 10 and 20 in kph give (36+72)/2
                // = 54.
                val formatInput = decimalFormat.format(innerSum / sessionCount)
                // The US symbols keep the decimal point so toFloat can parse the formatted text.
                val barValue = formatInput.toFloat()
                listEntry.add(BarEntry(number, barValue))
                number++
            } else {
                // Days without matching sessions still get a zero bar so every day of
                // getPreviousWeek keeps its slot.
                listEntry.add(BarEntry(number, innerSum.toFloat()))
                number++
            }
        }
        model.listEmployeeItemDatexAvg.postValue(listEntry)
    }
}
