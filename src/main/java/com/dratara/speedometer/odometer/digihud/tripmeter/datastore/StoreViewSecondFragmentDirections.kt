package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dratara.speedometer.odometer.digihud.tripmeter.R

/**
 * Same pattern as the other directions classes, but it targets the sensor detail destination.
 */
class StoreViewSecondFragmentDirections private constructor() {
    private data class ActionStoreViewSecondFragmentToDetailViewSensorFragment(
            val amount: Long = 0L
    ) : NavDirections {
        override val actionId: Int = R.id.action_storeViewSecondFragment_to_detailViewSensorFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination reads "amount" as a Long under this exact key; if the key is
                // renamed here, the receiving side must change too.
                result.putLong("amount", this.amount)
                return result
            }
    }

    companion object {
        fun actionStoreViewSecondFragmentToDetailViewSensorFragment(amount: Long = 0L): NavDirections
                = ActionStoreViewSecondFragmentToDetailViewSensorFragment(amount)
    }
}
