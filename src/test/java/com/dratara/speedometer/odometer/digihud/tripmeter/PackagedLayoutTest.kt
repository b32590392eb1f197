package com.dratara.speedometer.odometer.digihud.tripmeter

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.FragmentXBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's layouts come from the packaged resources with the ids the given R.java names. */
@RunWith(RobolectricTestRunner::class)
class PackagedLayoutTest {
    @Test
    fun digitalSpeedometerLayoutBindsItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Speedometer)
        val binding = FragmentXBinding.inflate(LayoutInflater.from(context))
        assertEquals(context.getString(R.string.request_location_updates), binding.requestLocationUpdatesButtonText.text)
        assertEquals(R.id.mSpeedView, binding.mSpeedView.id)
    }
}
