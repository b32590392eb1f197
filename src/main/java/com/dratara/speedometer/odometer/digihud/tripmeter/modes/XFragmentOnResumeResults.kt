package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.util.Log

import com.dratara.speedometer.odometer.digihud.tripmeter.spread.CurrentSession

import io.realm.kotlin.notifications.InitialResults
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.notifications.UpdatedResults

//onResume
internal class XFragmentOnResumeResults(private val frag: XFragment) :
    (ResultsChange<CurrentSession>) -> Unit {
    /**
     * Realm change listener: copies each CurrentSession row into the fragment fields, then redraws
     * via showReadings.
     */
    override fun invoke(results: ResultsChange<CurrentSession>) {
        // handle query results and changes here.
        if (!results.list.isEmpty() && results.list.size > 0) {

            // Initial and updated results are handled the same way; only the initial case logs.
            if (results is InitialResults) {

                // With several rows each one overwrites the fields, so the last row is what
                // showReadings finally shows.
                for (t in results.list) {

                    Log.i("logTheSpread", "X onResume(): InitialResults")
                    frag.rCurrentSpeed = t.currentSpeed
                    frag.rTopSpeed = t.maximumSpeed
                    frag.rAvgSpeed = t.averageSpeed
                    frag.rDistance = t.distance
                    frag.rAccuracy = t.speedAccuracy

                    frag.showReadings(frag.rCurrentSpeed, frag.rTopSpeed, frag.rAvgSpeed, frag.rDistance)
                }

            } else if (results is UpdatedResults) {

                for (t in results.list) {

                    frag.rCurrentSpeed = t.currentSpeed
                    frag.rTopSpeed = t.maximumSpeed
                    frag.rAvgSpeed = t.averageSpeed
                    frag.rDistance = t.distance
                    frag.rAccuracy = t.speedAccuracy

                    frag.showReadings(frag.rCurrentSpeed, frag.rTopSpeed, frag.rAvgSpeed, frag.rDistance)
                }
            }
        } else {
            // An empty result means no active session, so the fields are reset and the zeroed
            // values are still pushed to the display.
            Log.i("logTheSpread", "X onResume(): results.list.size == 0")
            frag.resetValues()
            frag.showReadings(frag.rCurrentSpeed, frag.rTopSpeed, frag.rAvgSpeed, frag.rDistance)
        }

    }
}
