package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SFragmentSpecialActivityViewModelStore(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    /**
     * Scopes the ViewModel to the host activity, so fragments of that activity share one instance.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
