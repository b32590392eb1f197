package com.dratara.speedometer.odometer.digihud.tripmeter.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.fragments.FragmentW

class WAdapter(fa: Fragment, private val context: Context) : FragmentStateAdapter(fa) {
    /**
     * The count must match the branches in createFragment; any position from 2 upward falls into
     * the else branch and shows the maps page.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                // Titles are resolved when the fragment is created, so a locale change shows up
                // only on fragments built after it.
                val title = context.resources.getString(R.string.digital_speedometer)
                FragmentW.newInstance(title, R.drawable.skip_01_main_update)
            }
            1 -> {
                val title = context.resources.getString(R.string.analog_speedometer)
                FragmentW.newInstance(title, R.drawable.skip_02_main)
            }
            else -> {
                val title = context.resources.getString(R.string.maps_speedometer)
                FragmentW.newInstance(title, R.drawable.skip_03_main)
            }

        }

    }

}
