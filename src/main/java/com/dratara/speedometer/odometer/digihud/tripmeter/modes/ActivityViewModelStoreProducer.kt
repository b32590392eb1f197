package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Yields the activity's store, so the view model outlives this fragment and is shared with sibling
 * fragments.
 */
class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
