package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies creation extras: the caller's producer wins, otherwise the activity defaults are used.
 */
internal class ActivityCreationExtrasGetter2(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    /**
     * A null producer, or one returning null, both fall back to the activity.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
