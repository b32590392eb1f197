package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A null producer, or a producer returning null, falls back to the activity's default creation
 * extras.
 */
class LineActivityCreationExtras(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras  = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras

}
