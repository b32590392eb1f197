package com.dratara.speedometer.odometer.digihud.tripmeter.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.dratara.speedometer.odometer.digihud.tripmeter.data.Repository
import com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel.MainViewModel
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (the app's IO work runs on real threads) until [done] holds. */
fun waitFor(what: String, done: () -> Boolean) {
    // Gives up after 10 s; check() then throws an IllegalStateException that names what was
    // awaited.
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The app's Repository, as Hilt gave it to the activity's MainViewModel. */
fun ComponentActivity.appRepository(): Repository {
    val viewModel = ViewModelProvider(this)[MainViewModel::class.java]
    // Reads the ViewModel's private field "repository" by name; renaming that field breaks every
    // caller.
    val field = MainViewModel::class.java.getDeclaredField("repository").apply { isAccessible = true }
    return field.get(viewModel) as Repository
}
