package com.dratara.speedometer.odometer.digihud.tripmeter.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dratara.speedometer.odometer.digihud.tripmeter.R

class FragmentPDirections private constructor() {
  companion object {
    /**
     * Navigation action from FragmentP to FragmentL, wrapping a fixed action id.
     */
    fun actionFragmentPToFragmentL(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentP_to_fragmentL)
  }
}
