package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dratara.speedometer.odometer.digihud.tripmeter.R

/**
 * The train second fragment leads to the sensor detail destination, using the action id declared
 * in the navigation resources.
 */
class StoreViewTrainSecondFragmentDirections private constructor() {
    private data class ActionStoreViewTrainSecondFragmentToDetailViewSensorFragment(
            val amount: Long = 0L
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_storeViewTrainSecondFragment_to_detailViewSensorFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key "amount" is shared with the other directions classes, so the sensor
                // detail screen reads one key whatever screen it came from.
                result.putLong("amount", this.amount)
                return result
            }
    }

    companion object {
        fun actionStoreViewTrainSecondFragmentToDetailViewSensorFragment(amount: Long = 0L):
                NavDirections = ActionStoreViewTrainSecondFragmentToDetailViewSensorFragment(amount)
    }
}
