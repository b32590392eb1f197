package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the detail view, carried under the key "amount"; a missing key yields 0
 * rather than an error.
 */
data class DetailViewFragmentArgs(
    val amount: Long = 0L
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // toBundle and fromBundle use the same key, so amount 42 written here reads back as 42.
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
        fun fromBundle(bundle: Bundle): DetailViewFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = DetailViewFragmentArgs::class.java.classLoader
            val __amount : Long
            // Checked first because getLong returns 0 for an absent key, so both paths give 0
            // either way.
            if (bundle.containsKey("amount")) {
                __amount = bundle.getLong("amount")
            } else {
                __amount = 0L
            }
            return DetailViewFragmentArgs(__amount)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailViewFragmentArgs {
            val __amount : Long?
            if (savedStateHandle.contains("amount")) {
                __amount = savedStateHandle["amount"]
                // A key present with a null value is rejected, since amount is a non-null Long;
                // only an absent key falls back to 0.
                if (__amount == null) {
                    throw IllegalArgumentException("Argument \"amount\" of type long does not support null values")
                }
            } else {
                __amount = 0L
            }
            return DetailViewFragmentArgs(__amount)
        }
    }
}
