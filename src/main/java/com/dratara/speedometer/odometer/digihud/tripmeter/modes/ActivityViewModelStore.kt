package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Scopes ViewModels to the host activity; this throws if the fragment is detached.
 */
fun Fragment.activityViewModelStore(): ViewModelStore {
    return requireActivity().viewModelStore
}
