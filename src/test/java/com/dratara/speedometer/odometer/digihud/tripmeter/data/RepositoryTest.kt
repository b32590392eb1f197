package com.dratara.speedometer.odometer.digihud.tripmeter.data

import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreSettled
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.CurrentSession
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.StopTheSpread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The data layer as the app's Hilt graph hands it out, here injected into StopTheSpread.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    @get:Rule
    val settled = DataStoreSettled()

    /**
     * The service is only created, so onCreate runs but no start command, and no location updates
     * are requested.
     */
    private val repository = Robolectric.buildService(StopTheSpread::class.java).create().get().repository

    @Test
    fun currentSessionUpsertThenUpdateOfTheSameSessionLeavesOneRowWithTheNewValues() = runBlocking {
        repository.insertCurrentItem(CurrentSession().apply { sessionID = 7L; distance = 10.0; currentSpeed = 1.0 })
        // A second insert with the same sessionID replaces the row rather than adding one, which
        // the single-row count checks.
        repository.insertCurrentItem(CurrentSession().apply { sessionID = 7L; distance = 20.0; currentSpeed = 2.0 })
        repository.updateCurrentItem(CurrentSession().apply { sessionID = 7L; distance = 30.0; currentSpeed = 3.0; seconds = 4_000L })

        val rows = repository.resultsChangeCurrentSessionFlow().first().list
        assertEquals(1, rows.size)
        assertEquals(30.0, rows[0].distance, 0.0)
        assertEquals(3.0, rows[0].currentSpeed, 0.0)
        // The single-row lookup by ID must agree with the list flow.
        assertEquals(4_000L, repository.getSingleCurrentItem(7L)!!.seconds)
    }
}
