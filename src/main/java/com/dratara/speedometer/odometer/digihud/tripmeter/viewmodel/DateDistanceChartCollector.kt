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

class DateDistanceChartCollector(
    private val model: MainViewModel
) : FlowCollector<List<Employee>> {

    override suspend fun emit(value: List<Employee>) {

        if (value.isEmpty()) return

        val distanceUnit = withContext(Dispatchers.IO) {
            model.dataStoreManager.getUnitDistance()
        }
        // distance is divided by metres per unit: 1000 for km, otherwise 1609.344 for miles, e.g.
        // 3218.688 becomes 2.0.
        val multiplier = if (distanceUnit == "km") 1000.0 else 1609.344

        var number = 0f
        val simpleDateFormat = SimpleDateFormat("MMM dd, hh:mm aa", Locale.US)
        val mediumDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US)
        val simpleDateFormatToday = SimpleDateFormat("MMM dd", Locale.US)
        val decimalFormat = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))

        val listEntry: ArrayList<BarEntry> = ArrayList()
        for (i in model.getPreviousWeek()) {
            var innerSum = 0.0
            for (j in value) {
                var date: Date
                try {
                    date = simpleDateFormat.parse(j.dateToday.toString())
                } catch (e: Exception) {
                    date = mediumDateFormat.parse(j.dateToday.toString())
                }

                if (simpleDateFormatToday.format(date) == i) {
                    // Per-day total rather than mean, e.g. sessions of 1500 and 500 with km give
                    // 2.0.
                    innerSum += j.distance / multiplier
                }
            }

            if (innerSum != 0.0) {
                val formatInput = decimalFormat.format(innerSum)
                val barValue = formatInput.toFloat()
                listEntry.add(BarEntry(number, barValue))
                number++
            } else {
                // A zero bar keeps x positions aligned with the week's days.
                listEntry.add(BarEntry(number, innerSum.toFloat()))
                number++
            }
        }
        // Shares listEmployeeItemDatexAvg with the speed chart, so the last collector to emit sets
        // it.
        model.listEmployeeItemDatexAvg.postValue(listEntry)
    }
}
