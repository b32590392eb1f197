package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SFragmentSpecialActivityViewModelStoreAlt(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    /**
     * Scopes the ViewModel to the host activity, so instances are shared across its fragments.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
