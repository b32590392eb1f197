package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import androidx.datastore.preferences.core.edit
import com.dratara.speedometer.odometer.digihud.tripmeter.fragments.ShowRate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job: the settings store. Every screen reads and writes its settings through the DataStoreManager
 * that the app's Hilt graph injects, here the one in the launcher activity.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    // The settings file is one per process; each test starts and ends with an empty store.
    @Before
    @After
    fun emptyStore() = runBlocking<Unit> { RuntimeEnvironment.getApplication().getDataStore().edit { it.clear() } }

    private fun injected(): DataStoreManager =
        Robolectric.buildActivity(ShowRate::class.java).create().get().dataStoreManager

    @Test
    fun activityGetsTheAppsOneDataStoreManager() {
        val first = injected()
        assertNotNull(first)
        assertSame(first, injected())
    }

    @Test
    fun valueWrittenBySetterIsReadBackByItsGetter() = runBlocking {
        val store = injected()
        store.setUnitSpeed("kph")
        store.setXTimerValue(90_000L)
        assertEquals("kph", store.getUnitSpeed())
        assertEquals(90_000L, store.getXTimerValue())
    }

    @Test
    fun gettersGiveTheirDefaultsWhenNothingIsStored() = runBlocking {
        val store = injected()
        assertEquals("mph", store.getUnitSpeed())
        assertTrue(store.getIsStopped())
        assertEquals(200, store.getAnalogMeterLimit())
    }
}
