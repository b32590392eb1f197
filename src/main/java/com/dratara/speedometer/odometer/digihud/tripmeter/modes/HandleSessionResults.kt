package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.util.Log
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.PCurrentSession
import io.realm.kotlin.notifications.InitialResults
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.notifications.UpdatedResults

/**
 * With an empty list, the values are reset and showReadings still runs, so the display shows the
 * reset values rather than stale ones.
 */
fun SFragment.handleSessionResults(results: ResultsChange<PCurrentSession>) {
    if (results.list.isNotEmpty()) {
        if (results.list.size > 0) {
            // Initial and updated results are handled the same way. When the list holds several
            // sessions, showReadings runs once per item, and the last item's values are the ones left
            // in the fields.
            when (results) {
                is InitialResults -> {
                    results.list.forEach {
                        Log.i(SFragment.TAG,"S InitialResults")
                        rSpeedCounter=it.speedCounter
                        rDistance=it.distance
                        rCalories=it.calories
                        rDistance=it.distance
                        showReadings(rSpeedCounter,rDistance,rCalories)

                    }
                }
                is UpdatedResults -> {
                    results.list.forEach {
                        Log.i(SFragment.TAG,"S UpdatedResults")
                        rSpeedCounter=it.speedCounter
                        rDistance=it.distance
                        rCalories=it.calories
                        rDistance=it.distance
                        showReadings(rSpeedCounter,rDistance,rCalories)
                    }
                }
            }
        }
    }else{
        // resetValues runs before showReadings so that the reset fields are what get passed on.
        resetValues()
        showReadings(rSpeedCounter,rDistance,rCalories)
    }
}
