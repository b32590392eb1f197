package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The settings DataStore lives as long as the test JVM, and it runs each write's change in the
 * writer's context, the main looper for the screens and services. A write the test blocks the main
 * thread on, or one after Robolectric has cleared that looper at the end of a test, would wait
 * forever behind an app write still under way. This lets the main looper run until a write queued
 * behind the app's has gone through (the second catches one that the first let start).
 */
fun settleDataStore() {
    repeat(2) {
        // Written from IO, not the main thread, so the loop below can keep the main looper running
        // meanwhile.
        val queued = CoroutineScope(Dispatchers.IO).async {
            // Writes the same settings back, queued behind any write already under way.
            RuntimeEnvironment.getApplication().getDataStore().updateData { it }
        }
        // At most 500 rounds of 10 ms, about 5 s, after which it stops waiting without failing.
        for (tries in 1..500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (queued.isCompleted) break
            Thread.sleep(10)
        }
    }
}

/** Settles the DataStore after each test, for the tests that follow in the same JVM. */
class DataStoreSettled : TestRule {
    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            try {
                base.evaluate()
            } finally {
                settleDataStore()
            }
        }
    }
}
