package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import android.view.View
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.ui.HistorianActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The history screen lists saved trips and pedometer sessions, and deletes one or all. */
@RunWith(RobolectricTestRunner::class)
class HistoryListsTest {
    @get:Rule
    val settled = DataStoreSettled()

    private lateinit var activity: HistorianActivity

    /** Three saved trips and two pedometer sessions, saved oldest first through MainViewModel. */
    @Before
    fun saveTripsAndSessions() {
        activity = Robolectric.buildActivity(HistorianActivity::class.java).setup().get()
        // Units are stored before any rows are bound, so every row is shown in miles and mph.
        chooseUnits(activity, "mph", "mi")
        val model = mainViewModel(activity)
        // Trips are inserted oldest first, so the newest-first order below comes from the list,
        // not from insertion.
        model.insertEmployeeItem(trip(1_000, "Mar 01, 09:00 AM", avg = 10.0, top = 20.0, metres = 5_000.0, millis = 90_000))
        model.insertEmployeeItem(trip(2_000, "Mar 02, 09:00 AM", avg = 5.0, top = 8.0, metres = 1_609.344, millis = 60_000))
        model.insertEmployeeItem(trip(3_000, "Mar 03, 09:00 AM", avg = 4.0, top = 6.0, metres = 3_218.688, millis = 3_723_000))
        model.insertStudentItem(session(1_500, "Mar 01, 10:00 AM", steps = 1200, millis = 600_000))
        model.insertStudentItem(session(2_500, "Mar 02, 10:00 AM", steps = 3400, millis = 1_800_000))
        // Only the trips tab is shown at first; sessions are waited for in openPedometerTab.
        settle { rowCount(activity) == 3 }
    }

    private fun openPedometerTab() {
        activity.requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.storeViewSecondFragment
        // Waits for both the fragment switch and the two session rows to be bound.
        settle { shownFragment(activity) is StoreViewSecondFragment && rowCount(activity) == 2 }
    }

    @Test
    fun listsShowTripsAndSessionsNewestFirst() {
        assertEquals(listOf("Mar 03, 09:00 AM", "Mar 02, 09:00 AM", "Mar 01, 09:00 AM"),
            (0..2).map { rowText(activity, it, R.id.txt_date_today) })
        // The newest trip in the default units, miles and mph: 3218.688 m, 4 and 6 m/s, 3723 s.
        assertEquals("2 mi", rowText(activity, 0, R.id.txt_distance_value))
        // 4 m/s × 2.23694 = 8.95, shown as 8.9 mph; 6 m/s gives 13.42, shown as 13.4; 3218.688 m
        // is exactly 2 mi.
        assertEquals("8.9 mph", rowText(activity, 0, R.id.txt_speed_value))
        assertEquals("13.4 mph", rowText(activity, 0, R.id.txt_max_speed_value))
        // 3_723_000 ms is 1 h 2 min 3 s.
        assertEquals("1:02:03", rowText(activity, 0, R.id.txt_time_value))

        openPedometerTab()
        assertEquals(listOf("Mar 02, 10:00 AM", "Mar 01, 10:00 AM"),
            (0..1).map { rowText(activity, it, R.id.txt_date_today) })
        assertEquals("3400", rowText(activity, 0, R.id.v_txt_steps))
        // The session's 1_800_000 ms shows as 30:00 in this field.
        assertEquals("30:00", rowText(activity, 0, R.id.v_txt_calories))
    }

    @Test
    fun deletingOneTripLeavesTwoRowsAndTheDatabaseAgrees() {
        // Rows are newest first, so position 1 is the Mar 02 trip.
        row(activity, 1).requireViewById<View>(R.id.img_del).performClick()
        confirmSheet()
        settle { rowCount(activity) == 2 }
        assertEquals(listOf("Mar 03, 09:00 AM", "Mar 01, 09:00 AM"),
            (0..1).map { rowText(activity, it, R.id.txt_date_today) })

        // listEmployeeItem is fed by the database's own query of saved trips.
        val model = mainViewModel(activity)
        assertEquals(listOf(3_000L, 1_000L), model.listEmployeeItem.value!!.map { it.id })
    }

    @Test
    fun deletingAllSessionsEmptiesTheListAndShowsTheEmptyState() {
        openPedometerTab()
        val screen = shownFragment(activity).requireView()
        screen.requireViewById<View>(R.id.deleteAllPedometer).performClick()
        confirmSheet()
        // The records view becomes visible only once the list is empty.
        settle { screen.requireViewById<View>(R.id.records).visibility == View.VISIBLE }
        assertEquals(0, rowCount(activity))
        // With nothing left to delete, the delete-all button is hidden.
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.deleteAllPedometer).visibility)
        assertEquals(emptyList<Any>(), mainViewModel(activity).listOfStudentItem.value)
    }
}
