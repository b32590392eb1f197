package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.ui.StoreViewActivity
import com.dratara.speedometer.odometer.digihud.tripmeter.ui.StoreViewSensorActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Right after a save, the trips (or sessions) are listed newest first, the live session is
 * reset, and Back leaves through the history interstitial ad.
 */
@RunWith(RobolectricTestRunner::class)
class SavedListsBackTest {
    @get:Rule
    val settled = DataStoreSettled()

    @Test
    fun savedTripsListNewestFirstAndBackLeavesThroughTheInterstitial() {
        val settings = DataStoreManager(RuntimeEnvironment.getApplication())
        // A running session with id 7 is stored beforehand; opening the saved list is expected to
        // reset it to false and 0.
        runBlocking { settings.setIsStarted(true); settings.setCurrentSession(7L) }
        val activity = Robolectric.buildActivity(StoreViewActivity::class.java).setup().get()
        val model = mainViewModel(activity)
        model.insertEmployeeItem(trip(1_000, "Mar 01, 09:00 AM", avg = 1.0, top = 2.0, metres = 100.0, millis = 1_000))
        model.insertEmployeeItem(trip(2_000, "Mar 02, 09:00 AM", avg = 1.0, top = 2.0, metres = 100.0, millis = 1_000))
        settle { rowCount(activity) == 2 }
        assertEquals("Mar 02, 09:00 AM", rowText(activity, 0, R.id.txt_date_today))
        // Both values are read only after the rows have settled, when the reset has had time to
        // run.
        assertEquals(false to 0L, runBlocking { settings.getIsStarted() to settings.getCurrentSessionID() })

        activity.onBackPressedDispatcher.onBackPressed()
        // Back does not finish at once: the interstitial is shown first.
        assertFalse(activity.isFinishing)
        // The activity finishes only once the ad flow ends, within settle's time limit.
        settle { activity.isFinishing }
    }

    @Test
    fun savedSessionsListNewestFirstAndBackLeavesThroughTheInterstitial() {
        val settings = DataStoreManager(RuntimeEnvironment.getApplication())
        // The same check, using the pedometer's X-prefixed keys.
        runBlocking { settings.setXIsStarted(true); settings.setXCurrentSession(7L) }
        val activity = Robolectric.buildActivity(StoreViewSensorActivity::class.java).setup().get()
        val model = mainViewModel(activity)
        model.insertStudentItem(session(1_000, "Mar 01, 10:00 AM", steps = 10))
        model.insertStudentItem(session(2_000, "Mar 02, 10:00 AM", steps = 20))
        settle { rowCount(activity) == 2 }
        assertEquals("Mar 02, 10:00 AM", rowText(activity, 0, R.id.txt_date_today))
        assertEquals(false to 0L, runBlocking { settings.getXIsStarted() to settings.getXCurrentSessionID() })

        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        settle { activity.isFinishing }
    }
}
