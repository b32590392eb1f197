package com.dratara.speedometer.odometer.digihud.tripmeter.ui

import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreSettled
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.PCurrentSession
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pedometer summary (TrainingDayForSActivity): what a stopped session shows, its Save and Discard. */
@RunWith(RobolectricTestRunner::class)
class PedometerSummaryTest {
    @get:Rule
    val settled = DataStoreSettled()

    /** Opens the summary for a stored session: 1234 steps, 56 kcal, 30:00, 2.5 km, 1.5 / 3 m/s, in mph and miles. */
    private fun openSummary(): TrainingDayForSActivity {
        // Only created here, so the session and the settings are stored before start and resume
        // read them.
        val controller = Robolectric.buildActivity(TrainingDayForSActivity::class.java).create()
        val activity = controller.get()
        runBlocking {
            activity.appRepository().insertPCurrentItem(PCurrentSession().apply {
                sessionID = 1700000500L
                // Stored in milliseconds: 1,800,000 ms = 30 min, which shows as "30:00".
                seconds = 1_800_000L
                speedCounter = 1234
                calories = 56
                distance = 2.5
                // 1.5 m/s ≈ 3.36 mph, shown as "3.4 mph"; 3 m/s ≈ 6.71 mph, shown as "6.7 mph".
                averageSpeed = 1.5
                maximumSpeed = 3.0
                originLat = 51.5007; originLng = -0.1246
                destinationLat = 51.5033; destinationLng = -0.1196
            })
            activity.dataStoreManager.apply {
                setXCurrentSession(1700000500L)
                setUnitSpeed("mph")
                setUnitDistance("mi")
                setXIsStarted(true); setXIsPaused(true); setXIsStopped(false)
            }
        }
        controller.start().postCreate(null).resume().visible()
        val none = activity.getString(R.string.value_non)
        // Both fields show the value_non placeholder until the stored session has been read.
        waitFor("the session's figures") { activity.binding.run { txtTopValSpeed.text.toString() != none && txtDisValSpeed.text.toString() != none } }
        return activity
    }

    @Test
    fun summaryShowsStepsCaloriesDurationSpeedsAndKilometresAsMiles() {
        val binding = openSummary().binding
        assertEquals("1234", binding.txtTotalCount.text.toString())
        assertEquals("56", binding.textCalBurn.text.toString())
        assertEquals("30:00", binding.dChronometer.text.toString())
        assertEquals("3.4 mph", binding.txtAvgValSpeed.text.toString())
        assertEquals("6.7 mph", binding.txtTopValSpeed.text.toString())
        // 2.5 km is 1.55 mi (it showed "0 mi" when the kilometres were taken for metres).
        assertEquals("1.6 mi", binding.txtDisValSpeed.text.toString())
    }

    @Test
    fun saveStoresOneStudentWithTheFiguresAndOpensPedometerHistory() {
        val activity = openSummary()
        activity.binding.btSave.performClick()
        waitFor("the next screen") { activity.isFinishing }

        val saved = runBlocking { activity.appRepository().getAllStudentItemsFlow().first() }
        assertEquals(1, saved.size)
        with(saved[0]) {
            assertEquals(13, itemType)
            assertEquals(listOf(1234, 56), listOf(speedCounter, calories))
            assertEquals(1_800_000L, seconds)
            assertEquals(2.5, distance, 0.0)
            assertEquals(1.5, averageSpeed, 0.0)
            assertEquals(listOf(51.5007, -0.1246, 51.5033, -0.1196), listOf(origin_lat, origin_lng, destination_lat, destination_lng))
        }
        // Save resets the live session id to 0.
        assertEquals(0L, runBlocking { activity.dataStoreManager.getXCurrentSessionID() })
        assertEquals(StoreViewSensorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun discardDeletesTheLiveSessionAndResetsTheFlags() {
        val activity = openSummary()
        activity.binding.btDiscard.performClick()
        waitFor("the summary to close") { activity.isFinishing }

        val repository = activity.appRepository()
        // The row is deleted after the summary closes, so the test polls for it to go.
        waitFor("the live session to go") { runBlocking { repository.getSinglePCurrentItem(1700000500L) } == null }
        runBlocking {
            activity.dataStoreManager.run {
                assertEquals(listOf(false, false, true), listOf(getXIsStarted(), getXIsPaused(), getXIsStopped()))
                assertEquals(0L, getXCurrentSessionID())
            }
        }
        // Discard opens no other screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
