package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Same contract as the plain detail view arguments: one Long under "amount", defaulting to 0 when
 * absent.
 */
data class DetailViewSensorFragmentArgs(
    val amount: Long = 0L
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("amount", this.amount)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["amount"] = this.amount
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailViewSensorFragmentArgs {
            // The loader is assigned before reading so values are resolved with this class's
            // loader.
            bundle.classLoader = DetailViewSensorFragmentArgs::class.java.classLoader
            val __amount : Long
            if (bundle.containsKey("amount")) {
                __amount = bundle.getLong("amount")
            } else {
                __amount = 0L
            }
            return DetailViewSensorFragmentArgs(__amount)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailViewSensorFragmentArgs {
            val __amount : Long?
            if (savedStateHandle.contains("amount")) {
                __amount = savedStateHandle["amount"]
                // Null stored under the key throws instead of defaulting; a caller must remove the
                // key to get 0.
                if (__amount == null) {
                    throw IllegalArgumentException("Argument \"amount\" of type long does not support null values")
                }
            } else {
                __amount = 0L
            }
            return DetailViewSensorFragmentArgs(__amount)
        }
    }
}
