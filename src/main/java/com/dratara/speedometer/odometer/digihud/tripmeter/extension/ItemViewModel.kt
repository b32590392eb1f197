package com.dratara.speedometer.odometer.digihud.tripmeter.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Exposes the stored speed, distance and altitude units as LiveData for the UI to observe.
 */
@HiltViewModel
class ItemViewModel @Inject constructor(
    private val dataStoreManager: DataStoreManager
) : ViewModel() {

    private var _unitSpeed = MutableLiveData<String>()
    val unitSpeed: LiveData<String> get() = _unitSpeed

    private var _unitDistance = MutableLiveData<String>()
    val unitDistance: LiveData<String> get() = _unitDistance

    private var _unitAltitude = MutableLiveData<String>()
    val unitAltitude: LiveData<String> get() = _unitAltitude

    /**
     * Each call reads the unit once and posts it; later stored changes are not pushed until it is
     * called again.
     */
    fun onSpeedUnit() {
        viewModelScope.launch {
            // Set on the main thread through viewModelScope, so value is used instead of
            // postValue.
            _unitSpeed.value = dataStoreManager.getUnitSpeed()
        }
    }

    fun onDistanceUnit() {
        viewModelScope.launch {
            _unitDistance.value = dataStoreManager.getUnitDistance()
        }
    }

    fun onAltitudeUnit() {
        viewModelScope.launch {
            _unitAltitude.value = dataStoreManager.getUnitAltitude()
        }
    }


}
