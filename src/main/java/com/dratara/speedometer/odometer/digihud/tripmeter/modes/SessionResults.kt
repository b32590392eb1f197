package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.util.Log

import com.dratara.speedometer.odometer.digihud.tripmeter.spread.CurrentSession

import io.realm.kotlin.notifications.InitialResults
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.notifications.UpdatedResults

/**
 * Realm results drive the display. Each item overwrites speed and distance, so the last item in
 * the list wins.
 */
internal fun ZFragment.handleSessionResults(results: ResultsChange<CurrentSession>) {
    Log.i(ZFragment.TAG, "Z results.list.size: ${results.list.size}")
    // The size check repeats isNotEmpty and adds no condition.
    if (results.list.isNotEmpty() && results.list.size > 0) {
        // Initial and updated results are handled the same way. Any other ResultsChange subtype is
        // ignored.
        when (results) {
            is InitialResults -> {
                for (session in results.list) {
                    Log.i("logTheSpread", "Z onResume(): InitialResults")
                    rCurrentSpeed = session.currentSpeed
                    rDistance = session.distance
                    updateMarker(session.lat, session.lng)
                    showReadings(rCurrentSpeed, rDistance)
                }
            }
            is UpdatedResults -> {
                for (session in results.list) {
                    Log.i("logTheSpread", "Z onResume(): UpdatedResults")
                    rCurrentSpeed = session.currentSpeed
                    rDistance = session.distance
                    updateMarker(session.lat, session.lng)
                    showReadings(rCurrentSpeed, rDistance)
                }
            }
        }
    } else {
        Log.i("logTheSpread", "Z onResume(): results.list.size == 0")
        resetValues()
        showReadings(rCurrentSpeed, rDistance)
    }
}
