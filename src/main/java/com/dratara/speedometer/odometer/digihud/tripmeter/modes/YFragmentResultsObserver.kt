package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.util.Log
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.CurrentSession
import io.realm.kotlin.notifications.InitialResults
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.notifications.UpdatedResults

/**
 * Observer of the current-session results: copies each session's speeds and distance into the
 * fragment and shows them, or resets the values when there are no results.
 */
internal class YFragmentResultsObserver(private val fragment: YFragment) : (ResultsChange<CurrentSession>) -> Unit {
    override fun invoke(results: ResultsChange<CurrentSession>) {
        // The size check repeats isNotEmpty; both are true only when at least one session exists.
        if (results.list.isNotEmpty() && results.list.size > 0) {
            // Both branches do the same work, so the initial load and later updates show the
            // values the same way.
            when (results) {
                is InitialResults -> results.list.forEach { currentSession ->
                    Log.i(YFragment.TAG, "Y onResume(): InitialResults")
                    fragment.rCurrentSpeed = currentSession.currentSpeed
                    fragment.rTopSpeed     = currentSession.maximumSpeed
                    fragment.rAvgSpeed     = currentSession.averageSpeed
                    fragment.rDistance     = currentSession.distance
                    // For a list of several sessions, each one overwrites the fields, so the last
                    // session's values are what remain shown.
                    fragment.showReadings(fragment.rCurrentSpeed, fragment.rTopSpeed, fragment.rAvgSpeed, fragment.rDistance)
                }
                is UpdatedResults -> results.list.forEach { currentSession ->
                    Log.i(YFragment.TAG, "Y onResume(): UpdatedResults")
                    fragment.rCurrentSpeed = currentSession.currentSpeed
                    fragment.rTopSpeed     = currentSession.maximumSpeed
                    fragment.rAvgSpeed     = currentSession.averageSpeed
                    fragment.rDistance     = currentSession.distance
                    fragment.showReadings(fragment.rCurrentSpeed, fragment.rTopSpeed, fragment.rAvgSpeed, fragment.rDistance)
                }
            }
        } else {
            Log.i("logTheSpread", "Y onResume(): results.list.size == 0")
            // The cleared values are still passed to showReadings so the display shows zeros and does
            // not keep the previous session.
            fragment.resetValues()
            fragment.showReadings(fragment.rCurrentSpeed, fragment.rTopSpeed, fragment.rAvgSpeed, fragment.rDistance)
        }
    }
}
