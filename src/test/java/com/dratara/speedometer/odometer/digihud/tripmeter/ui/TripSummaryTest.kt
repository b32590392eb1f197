package com.dratara.speedometer.odometer.digihud.tripmeter.ui

import android.view.View
import android.widget.Button
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreSettled
import com.dratara.speedometer.odometer.digihud.tripmeter.fetch.GeoWorker
import com.dratara.speedometer.odometer.digihud.tripmeter.fetch.ShadowPlacesGeocoder
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.CurrentSession
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Trip summary (TrainingDayActivity): what a stopped trip shows, with the start and end addresses
 * GeoWorker finds, and its Save and Discard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlacesGeocoder::class])
class TripSummaryTest {
    @get:Rule
    val settled = DataStoreSettled()

    private val start = 48.8566 to 2.3522
    private val end = 48.8738 to 2.295

    @Before
    fun setUp() {
        // Must run before the activity is built, because the summary enqueues its GeoWorker
        // lookups on this WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication())
        // The shadow's maps are static and outlive a test, so both are emptied here.
        ShadowPlacesGeocoder.places.clear()
        ShadowPlacesGeocoder.failing.clear()
    }

    /** Opens the summary for a stored trip of 12:34, top 25 m/s, average 12.5 m/s, 12345 m. */
    private fun openSummary(): ActivityController<TrainingDayActivity> {
        val controller = Robolectric.buildActivity(TrainingDayActivity::class.java).create()
        val activity = controller.get()
        runBlocking {
            activity.appRepository().insertCurrentItem(CurrentSession().apply {
                sessionID = 1700000000L
                // Held in milliseconds: 754_000 ms is 754 s, which shows as 12:34 (12 × 60 + 34).
                seconds = 754_000L
                maximumSpeed = 25.0
                averageSpeed = 12.5
                distance = 12345.0
                originLat = start.first; originLng = start.second
                destinationLat = end.first; destinationLng = end.second
            })
            activity.dataStoreManager.apply {
                setCurrentSession(1700000000L)
                setUnitSpeed("kph")
                setUnitDistance("km")
                setIsStarted(true); setIsPaused(true); setIsStopped(false)
            }
        }
        // The figures load asynchronously, so openSummary waits until both leave the value_non
        // placeholder.
        controller.start().postCreate(null).resume().visible()
        val none = activity.getString(R.string.value_non)
        waitFor("the trip's figures") { activity.binding.run { txtTopValSpeed.text.toString() != none && txtDisValSpeed.text.toString() != none } }
        return controller
    }

    @Test
    fun summaryShowsTheTripInChosenUnitsAndItsAddresses() {
        ShadowPlacesGeocoder.places[start] = "Rue de Rivoli, Paris"
        ShadowPlacesGeocoder.places[end] = "Place Charles de Gaulle, Paris"
        val binding = openSummary().get().binding
        // Each progress spinner goes GONE only once its address has been set.
        waitFor("both addresses") { binding.mProgressTo.visibility == View.GONE && binding.mProgressFrom.visibility == View.GONE }

        assertEquals("12:34", binding.dChronometer.text.toString())
        // Speeds are stored in m/s and shown in km/h: 25 × 3.6 = 90 and 12.5 × 3.6 = 45. The 12345
        // m distance shows as 12.3 km, with one decimal.
        assertEquals("90 km/h", binding.txtTopValSpeed.text.toString())
        assertEquals("45 km/h", binding.txtAvgValSpeed.text.toString())
        assertEquals("12.3 km", binding.txtDisValSpeed.text.toString())
        assertEquals("Rue de Rivoli, Paris", binding.txtOrigin.text.toString())
        assertEquals("Place Charles de Gaulle, Paris", binding.txtDest.text.toString())
    }

    @Test
    fun noAddressFoundOrGeocoderErrorGivesCoordinatesAndHidesTheAddresses() {
        // Nothing is known at the start; the lookup for the end fails (no service or network).
        ShadowPlacesGeocoder.failing += end
        val activity = openSummary().get()
        val workManager = WorkManager.getInstance(activity)
        val geoWork = { workManager.getWorkInfosByTag(GeoWorker::class.java.name).get() }
        // One lookup runs per end of the trip, so exactly two works carry the GeoWorker tag.
        waitFor("both lookups") { geoWork().size == 2 && geoWork().all { it.state == WorkInfo.State.SUCCEEDED } }

        // isAddress defaults to true here, so a work that never writes the flag fails the
        // assertion.
        val outputs = geoWork().map { it.outputData.getString("address") to it.outputData.getBoolean("isAddress", true) }
        // With no address, each output falls back to "lat, lng" using Double's text form. That is
        // why it reads 2.295 and not 2.2950.
        assertEquals(setOf("48.8566, 2.3522" to false, "48.8738, 2.295" to false), outputs.toSet())
        waitFor("the address block to hide") { activity.binding.addressRelative.visibility == View.GONE }
    }

    @Test
    fun saveStoresOneEmployeeWithTheFiguresAndOpensSpeedHistory() {
        val activity = openSummary().get()
        activity.binding.btSave.performClick()
        waitFor("the next screen") { activity.isFinishing }

        val repository = activity.appRepository()
        val saved = runBlocking { repository.getAllEmployeeItemsFlow().first() }
        assertEquals(1, saved.size)
        with(saved[0]) {
            assertEquals(12, itemType)
            assertEquals(754_000L, seconds)
            assertEquals(25.0, maximumSpeed, 0.0)
            assertEquals(12.5, averageSpeed, 0.0)
            assertEquals(12345.0, distance, 0.0)
            assertEquals(listOf(start.first, start.second, end.first, end.second), listOf(origin_lat, origin_lng, destination_lat, destination_lng))
        }
        // After a save, the current session id is back to 0.
        assertEquals(0L, runBlocking { activity.dataStoreManager.getCurrentSessionID() })
        assertEquals(StoreViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun savingStillStoresTheTripWhenTheScreenPausesAtOnce() {
        val controller = openSummary()
        val activity = controller.get()
        activity.binding.btSave.performClick()
        // The pause comes straight after the click, with no wait. The row must still appear, so
        // the save may not depend on the screen staying resumed.
        controller.pause()

        val repository = activity.appRepository()
        waitFor("the saved trip") { runBlocking { repository.getAllEmployeeItemsFlow().first() }.size == 1 }
        assertEquals(0L, runBlocking { activity.dataStoreManager.getCurrentSessionID() })
    }

    @Test
    fun backThenDiscardDeletesTheLiveTripAndResetsTheFlags() {
        val activity = openSummary().get()
        // Back shows the discard sheet instead of closing the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<Button>(R.id.bottomDelete)!!.performClick()
        waitFor("the summary to close") { activity.isFinishing }

        val repository = activity.appRepository()
        waitFor("the live trip to go") { runBlocking { repository.getSingleCurrentItem(1700000000L) } == null }
        assertFalse(sheet.isShowing)
        activity.dataStoreManager.let { store ->
            runBlocking {
                // Discarding leaves started and paused false and stopped true.
                assertEquals(listOf(false, false, true), listOf(store.getIsStarted(), store.getIsPaused(), store.getIsStopped()))
                assertEquals(0L, store.getCurrentSessionID())
            }
        }
        // Unlike Save, Discard opens no other screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
