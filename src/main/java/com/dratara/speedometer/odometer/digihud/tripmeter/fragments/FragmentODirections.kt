package com.dratara.speedometer.odometer.digihud.tripmeter.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dratara.speedometer.odometer.digihud.tripmeter.R

class FragmentODirections private constructor() {
  companion object {
    /**
     * Navigation action from FragmentO to FragmentP, wrapping a fixed action id.
     */
    fun actionFragmentOToFragmentP(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentO_to_fragmentP)
  }
}
