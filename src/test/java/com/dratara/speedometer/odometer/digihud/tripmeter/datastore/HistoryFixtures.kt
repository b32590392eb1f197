package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Employee
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Student
import com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel.MainViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs the main looper (and lets IO work finish) until [done] holds, or fails after about 5 s. */
internal fun settle(done: () -> Boolean = { false }) {
    // Each of the 100 rounds runs 50 ms of looper time, then sleeps 10 ms of real time so work on
    // other threads can finish between rounds.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(10)
    }
    // Checked once more after the last round, so a condition met during the final sleep still
    // passes.
    assertTrue("condition not reached", done())
}

/** A trip as TrainingDayActivity saves it: speeds in m/s, distance in metres, seconds in ms. */
internal fun trip(id: Long, date: String, avg: Double, top: Double, metres: Double, millis: Long,
                  from: Pair<Double, Double> = 0.0 to 0.0, to: Pair<Double, Double> = 0.0 to 0.0) =
    Employee().apply {
        this.id = id; spanSize = 1; itemType = Employee.REALM_3; dateToday = date
        averageSpeed = avg; maximumSpeed = top; distance = metres; seconds = millis
        origin_lat = from.first; origin_lng = from.second
        destination_lat = to.first; destination_lng = to.second
    }

/** A pedometer session as TrainingDayForSActivity saves it (distance in km, seconds in ms). */
internal fun session(id: Long, date: String, steps: Int, km: Double = 0.0, millis: Long = 0L) =
    Student().apply {
        this.id = id; spanSize = 1; itemType = Student.REALM; dateToday = date
        speedCounter = steps; distance = km; seconds = millis
    }

internal fun mainViewModel(activity: AppCompatActivity): MainViewModel =
    ViewModelProvider(activity)[MainViewModel::class.java]

/** Stores the units the way the unit toggles do. */
internal fun chooseUnits(activity: AppCompatActivity, speed: String, distance: String) {
    settleDataStore()
    // The setters suspend; blocking here means both units are stored before the caller goes on.
    runBlocking {
        mainViewModel(activity).dataStoreManager.setUnitSpeed(speed)
        mainViewModel(activity).dataStoreManager.setUnitDistance(distance)
    }
}

/**
 * last() throws if no fragment is attached yet, so call this only once the nav host has shown one.
 */
internal fun shownFragment(activity: AppCompatActivity): Fragment =
    (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.fragments.last()

internal fun list(activity: AppCompatActivity): RecyclerView =
    shownFragment(activity).requireView().requireViewById(R.id.rv_list)

/**
 * Zero while no adapter is set, so settle can poll before the list is bound.
 */
internal fun rowCount(activity: AppCompatActivity): Int = list(activity).adapter?.itemCount ?: 0

/** The row at [position], laid out. */
internal fun row(activity: AppCompatActivity, position: Int): View {
    val rv = list(activity)
    // Without a measure and layout the RecyclerView binds no view holders, and the lookup below
    // would return null. 1080 x 2400 leaves room for the first rows.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 2400)
    // Throws if [position] is not bound, for example when it lies below the laid-out area.
    return rv.findViewHolderForAdapterPosition(position)!!.itemView
}

internal fun rowText(activity: AppCompatActivity, position: Int, id: Int): String =
    row(activity, position).requireViewById<android.widget.TextView>(id).text.toString()

/** Confirms the delete sheet that is showing. */
internal fun confirmSheet() {
    // The most recently shown dialog; the assertion fails if it has already been dismissed.
    val sheet: Dialog = ShadowDialog.getLatestDialog()
    assertTrue(sheet.isShowing)
    sheet.requireViewById<View>(R.id.bottomPositive).performClick()
}
