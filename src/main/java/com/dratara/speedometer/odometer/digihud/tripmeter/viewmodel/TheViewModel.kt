package com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class TheViewModel @Inject constructor(
    private val dataStoreManager: DataStoreManager
) : ViewModel() {

    /**
     * This holds no value until the first post, so observers see nothing before the stored flag is
     * read.
     */
    private val _getIsWelcome: MutableLiveData<Boolean> = MutableLiveData()
    val getIsWelcome: LiveData<Boolean> = _getIsWelcome

    private val _getPrivacyAgreement: MutableLiveData<Boolean> = MutableLiveData()
    val getPrivacyAgreement: LiveData<Boolean> = _getPrivacyAgreement


    /**
     * Starts false and only turns true once, after the startup reads and the pause in init.
     */
    internal val _isLoading = MutableStateFlow(false)
    internal val isLoading = _isLoading.asStateFlow()



    fun isLoading(): StateFlow<Boolean> {
        return isLoading
    }

    init {
        Log.d("ShowRate","viewModel init{}")
        viewModelScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.IO){

                    // The two reads run one after the other on an IO thread, so their values are
                    // posted rather than set directly.
                    getIntroWelcomeValue()
                    getPrivacyValue()

                    // Loading is reported finished only after the stored flags are read and a short pause
                    delay(2500L)
                    // True here means loading has finished; the flag starts false and is never set
                    // back to false in this class.
                    _isLoading.value = true
                }
        }
    }



    /**
     * The flag is stored before it is posted, so if the store call throws, observers never see the
     * new value.
     */
    fun setIntro(isIntro: Boolean) = viewModelScope.launch {
        dataStoreManager.setIsWelcome(isIntro)
        _getIsWelcome.postValue(isIntro)
    }

    private suspend fun getIntroWelcome(): Boolean {
        return dataStoreManager.getIsWelcome()
    }

    internal suspend fun getIntroWelcomeValue() {
        Log.d("ShowRate","viewModel getIntroWelcomeValue()")
        _getIsWelcome.postValue(dataStoreManager.getIsWelcome())
    }

    /**
     * Same order as setIntro: the value is stored first, then posted.
     */
    fun setPrivacy(isPrivacy: Boolean) = viewModelScope.launch {
        dataStoreManager.setIsPrivacy(isPrivacy)
        _getPrivacyAgreement.postValue(isPrivacy)
    }

    private suspend fun getPrivacy(): Boolean {
        return dataStoreManager.getPrivacyAgreement()
    }

    internal suspend fun getPrivacyValue() {
        Log.d("ShowRate","viewModel getPrivacyValue()")
        _getPrivacyAgreement.postValue(dataStoreManager.getPrivacyAgreement())
    }


}
