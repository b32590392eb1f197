package com.dratara.speedometer.odometer.digihud.tripmeter.ui

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.AdUnifiedDetailUpdateBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.BottomDiscardBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.TrainingDayForSBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Student
import com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(AppCompatActivity::class)
class TrainingDayForSActivity : Hilt_TrainingDayForSActivity() {
    lateinit var backPressedCallback: OnBackPressedCallback
    @Inject
    lateinit var dataStoreManager: DataStoreManager
    private var _bindingBottomDiscard: BottomDiscardBinding? = null
    lateinit var binding: TrainingDayForSBinding
    private val mainViewModel by viewModels<MainViewModel>()
    private lateinit var bottomSheetDialog: BottomSheetDialog
    var rSpeedCounter = 0
    var rDistance = 0.0
    var rCalories = 0
    var rAvgSpeed = 0.0
    var rTopSpeed = 0.0
    var rSeconds: Long = 0
    var originLat = 0.0
    var originLng = 0.0
    var destinationLat = 0.0
    var destinationLng = 0.0
    private var mAddressOutputOrigin: String? = null
    private var mAddressOutputDestination: String? = null

    private var sessionLoadJob: Job? = null
    private var df: DecimalFormat? = null
    private var prefCurrentSessionID: Long = 0
    private var mUnifiedNativeAd: NativeAd? = null

    companion object {
        private val TAG: String = TrainingDayForSActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TrainingDayForSBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadNativeAds()
        bottomSheetDialog = BottomSheetDialog(this@TrainingDayForSActivity)
        // "#.#" keeps at most one decimal and drops a trailing zero, so 36.04 shows as "36" and
        // 22.37 shows as "22.4".
        df = DecimalFormat("#.#")

        mAddressOutputOrigin = ""
        mAddressOutputDestination = ""
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // This callback is only invoked while enabled, so in practice the dialog branch
                // runs. Back navigation for discard goes through deletePreviousSession.
                if (backPressedCallback.isEnabled) {
                    showBottomSheetDialog(
                        getString(R.string.discard_pedometer_details),
                        getString(R.string.do_you_want_to_discard_pedometer_details)
                    )
                } else {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)


    }

    override fun onResume() {
        super.onResume()
        initView()
        // The stored session ID must be read before the view model query, because the query is
        // keyed by it.
        sessionLoadJob = lifecycleScope.launch {
            prefCurrentSessionID = withContext(Dispatchers.IO) {
                dataStoreManager.getXCurrentSessionID()
            }
            mainViewModel.getSinglePCurrentSessionWithID(prefCurrentSessionID)
            // The previous resume's observer is removed before a fresh one is added, so one update
            // runs showReadings once.
            mainViewModel.singlePCurrentSessionWithID.removeObservers(this@TrainingDayForSActivity)
            mainViewModel.singlePCurrentSessionWithID.observe(this@TrainingDayForSActivity, Observer {
                if (it != null) {
                    rSeconds = it.seconds
                    // rSeconds is treated as milliseconds here: the chronometer base is set that
                    // far in the past, so a stored 90000 shows 01:30.
                    binding.dChronometer.base = SystemClock.elapsedRealtime() - rSeconds
                    rSpeedCounter = it.speedCounter
                    rDistance = it.distance
                    rCalories = it.calories
                    rAvgSpeed = it.averageSpeed
                    rTopSpeed = it.maximumSpeed
                    originLat = it.originLat
                    originLng = it.originLng
                    destinationLat = it.destinationLat
                    destinationLng = it.destinationLng

                    showReadings(
                        rSpeedCounter, rAvgSpeed, rDistance, rTopSpeed,
                        rCalories
                    )
                } else {
                    // With no stored session, the last r-values are shown as they are, so this is
                    // all zeros on a first load or the previous values after a delete.
                    showReadings(
                        rSpeedCounter, rAvgSpeed, rDistance, rTopSpeed,
                        rCalories
                    )
                }
            })
        }
    }

    private fun initView() {
        binding.btSave.setOnClickListener {

            // The session reset and insert run on IO first. Only then does this screen switch to
            // the list and finish, so the list is opened after the write call returns.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // The current session pointer and timer are cleared, so a new tracking run
                    // starts from zero.
                    dataStoreManager.setXCurrentSession(0)
                    dataStoreManager.setXTimerValue(0)
                    val student = Student().apply {
                        // The id is the save time in whole seconds, so two saves within the same
                        // second get the same id.
                        this.id = System.currentTimeMillis() / 1000
                        this.spanSize = 1
                        this.itemType = Student.REALM
                        this.dateToday = "" + this@TrainingDayForSActivity.currentDate
                        this.speedCounter = this@TrainingDayForSActivity.rSpeedCounter
                        this.seconds = this@TrainingDayForSActivity.rSeconds
                        this.averageSpeed = this@TrainingDayForSActivity.rAvgSpeed
                        this.distance = this@TrainingDayForSActivity.rDistance
                        this.calories = this@TrainingDayForSActivity.rCalories
                        origin_lat = this@TrainingDayForSActivity.originLat
                        origin_lng = this@TrainingDayForSActivity.originLng
                        destination_lat = this@TrainingDayForSActivity.destinationLat
                        destination_lng = this@TrainingDayForSActivity.destinationLng
                    }
                    mainViewModel.insertStudentItem(student)
                }
                withContext(Dispatchers.Main) {
                    val intent =
                        Intent(this@TrainingDayForSActivity, StoreViewSensorActivity::class.java)
                    startActivity(intent)
                    finish()

                }

            }
        }

        binding.btDiscard.setOnClickListener {
            deletePreviousSession()
        }


    }

    fun showReadings(
        count: Int,
        speedViewAvg: Double,
        distanceView: Double,
        speedViewTop: Double,
        calories: Int,
    ) {
        setSpeeds(count, speedViewAvg, speedViewTop)
        setDistance(distanceView)
        setCalories(calories)
    }

    private fun setSpeeds(steps: Int, speedViewAvg: Double, speedViewTop: Double) {
        binding.txtTotalCount.text = df!!.format(steps)
        lifecycleScope.launch {
            val mUnitSpeed = withContext(Dispatchers.IO) {
                dataStoreManager.getUnitSpeed()
            }
            // Any unit value other than "kph" falls through to miles per hour.
            if (mUnitSpeed == "kph") {
                // Speeds are in metres per second; 3.6 turns them into km/h, so 10 m/s shows as
                // "36 kph".
                val speed = df!!.format(speedViewAvg * 3.6)
                val speedTop = df!!.format(speedViewTop * 3.6)
                binding.txtAvgValSpeed.text = speed + " " + getString(R.string.kph)
                binding.txtTopValSpeed.text = speedTop + " " + getString(R.string.kph)
            } else {
                // 2.237 turns metres per second into miles per hour, so 10 m/s shows as "22.4
                // mph".
                val speed = df!!.format(speedViewAvg * 2.237)
                val speedTop = df!!.format(speedViewTop * 2.237)
                binding.txtAvgValSpeed.text = speed + " " + getString(R.string.mph)
                binding.txtTopValSpeed.text = speedTop + " " + getString(R.string.mph)
            }
        }
    }

    private fun setDistance(distanceViewKM: Double) {
        lifecycleScope.launch {
            val mUnitDistance = withContext(Dispatchers.IO) {
                dataStoreManager.getUnitDistance()
            }
            // Any unit value other than "km" falls through to miles.
            if (mUnitDistance == "km") {
                binding.txtDisValSpeed.text =
                    df!!.format(distanceViewKM) + " " + getString(R.string.km)
            } else {
                // The value is in kilometres, as the km branch shows it: 1.609344 shows as "1 mi".
                binding.txtDisValSpeed.text =
                    df!!.format(distanceViewKM / 1.609344) + " " + getString(R.string.mi)
            }
        }
    }

    private fun setCalories(calories: Int) {
        binding.textCalBurn.text = df!!.format(calories)
    }

    val currentDate: String
        get() {
            // Locale.US keeps month names and AM/PM in English whatever the device language.
            val formatter = SimpleDateFormat("MMM dd, hh:mm aa", Locale.US)
            return formatter.format(Date())
        }

    /**
     * Clears the stored session and marks tracking as stopped. It then leaves the screen through
     * the normal back path.
     */
    private fun deletePreviousSession() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                mainViewModel.deleteAllPCurrentSessionItem()
                dataStoreManager.setXIsStarted(false)
                dataStoreManager.setXIsPaused(false)
                dataStoreManager.setXIsStopped(true)
                dataStoreManager.setXCurrentSession(0)
                dataStoreManager.setXTimerValue(0)
            }
            bottomSheetDialog.dismiss()
            // The callback is disabled before dispatching back. Otherwise the dispatcher would
            // call this callback again and show the dialog instead of closing.
            backPressedCallback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private val bindingDiscard: BottomDiscardBinding
        get() = _bindingBottomDiscard!!

    private fun showBottomSheetDialog(heading: String, description: String) {
        // A new binding is inflated each time the dialog opens, so its listeners always belong to
        // the current content.
        _bindingBottomDiscard = BottomDiscardBinding.inflate(LayoutInflater.from(this))
        bottomSheetDialog.setContentView(bindingDiscard.root)
        bindingDiscard.discardHeading.text = heading
        bindingDiscard.discardDescription.text = description
        bindingDiscard.bottomDelete.setOnClickListener {
            deletePreviousSession()
        }

        bindingDiscard.bottomCancel.setOnClickListener {
            bottomSheetDialog.cancel()
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    private fun loadNativeAds() {
        binding.adViewContainer.visibility = View.GONE
        binding.xProgress.visibility = View.VISIBLE
        // With no usable network, both the ad area and the spinner stay hidden and no request is
        // made.
        if (!isNetworkAvailable(this)) {
            binding.adViewContainer.visibility = View.GONE
            binding.xProgress.visibility = View.GONE
        } else {
            val builder = AdLoader.Builder(
                this,
                getString(R.string.native_save_pedometer)
            )
            // Only one native ad is kept. A late ad is destroyed at once if the activity is going
            // away, so it is never attached to a dead window.
            builder.forNativeAd { nativeAd ->
                // Discard the ad if the activity is going away.
                if (isDestroyed || isFinishing || isChangingConfigurations) {
                    nativeAd.destroy()
                    return@forNativeAd
                }
                // Destroy the previous ad before replacing it.
                if (mUnifiedNativeAd != null) {
                    mUnifiedNativeAd!!.destroy()
                }
                mUnifiedNativeAd = nativeAd

                val unifiedAdBinding = AdUnifiedDetailUpdateBinding.inflate(layoutInflater)
                populateNativeAdView(nativeAd, unifiedAdBinding)
                binding.adViewContainer.removeAllViews()
                binding.adViewContainer.addView(unifiedAdBinding.root)
            }

            val adOptions =
                NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()

            builder.withNativeAdOptions(adOptions)
            val adLoader = builder.withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // The container is shown only after load. forNativeAd has already put the ad
                    // view in it.
                    binding.adViewContainer.visibility = View.VISIBLE
                    binding.xProgress.visibility = View.GONE
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e(
                        "TrainingDayActivity", " domain: " + adError.domain
                                + ", code: " + adError.code + ", message: " + adError.message + "\""
                    )

                    binding.adViewContainer.visibility = View.GONE
                    binding.xProgress.visibility = View.GONE
                }
            }).build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    private fun populateNativeAdView(
        nativeAd: NativeAd,
        unifiedAdBinding: AdUnifiedDetailUpdateBinding,
    ) {
        val adView = unifiedAdBinding.root
        // Set the media view.
        adView.mediaView = unifiedAdBinding.adMedia
        // Set other ad assets.
        adView.headlineView = unifiedAdBinding.adHeadline
        adView.callToActionView = unifiedAdBinding.adCallToAction
        adView.iconView = unifiedAdBinding.adIcon
        adView.storeView = unifiedAdBinding.adStoreView
        adView.advertiserView = unifiedAdBinding.adAdvertiser

        unifiedAdBinding.adHeadline.text = nativeAd.headline
        unifiedAdBinding.adHeadline.text = nativeAd.headline

        // Optional assets are shown only when the ad provides them.
        val mediaContent = nativeAd.mediaContent
        if (mediaContent != null) {
            unifiedAdBinding.adMedia.setMediaContent(mediaContent)
        }

        // Each optional asset is hidden when the ad lacks it, so no empty views remain in the
        // layout.
        if (nativeAd.callToAction == null) {
            unifiedAdBinding.adCallToAction.visibility = View.GONE
        } else {
            unifiedAdBinding.adCallToAction.visibility = View.VISIBLE
            unifiedAdBinding.adCallToAction.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            unifiedAdBinding.adIcon.visibility = View.GONE
        } else {
            unifiedAdBinding.adIcon.setImageDrawable(
                nativeAd.icon?.drawable
            )
            unifiedAdBinding.adIcon.visibility = View.VISIBLE
        }

        if (nativeAd.store == null) {
            unifiedAdBinding.adStoreView.visibility = View.GONE
        } else {
            unifiedAdBinding.adStoreView.visibility = View.VISIBLE
            unifiedAdBinding.adStoreView.text = nativeAd.store
        }

        if (nativeAd.advertiser == null) {
            unifiedAdBinding.adAdvertiser.visibility = View.GONE
        } else {
            unifiedAdBinding.adAdvertiser.text = nativeAd.advertiser
            unifiedAdBinding.adAdvertiser.visibility = View.VISIBLE
        }

        // Register the populated view with the native ad.
        adView.setNativeAd(nativeAd)

    }


    private fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        // Only Wi-Fi, cellular, Ethernet and Bluetooth transports count. A network on any other
        // transport, such as a VPN-only one, is reported as unavailable.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    }

    override fun onDestroy() {
        // The held ad is released before the activity is torn down, so its resources are freed
        // with the screen.
        if (mUnifiedNativeAd != null) {
            mUnifiedNativeAd!!.destroy()
        }
        super.onDestroy()
    }
}
