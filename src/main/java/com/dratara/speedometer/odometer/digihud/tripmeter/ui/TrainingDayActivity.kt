package com.dratara.speedometer.odometer.digihud.tripmeter.ui

import android.annotation.SuppressLint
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
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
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
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.TrainingDayOneBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager
import com.dratara.speedometer.odometer.digihud.tripmeter.fetch.GeoWorker
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Employee
import com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(AppCompatActivity::class)
class TrainingDayActivity : Hilt_TrainingDayActivity() {
    lateinit var binding: TrainingDayOneBinding
    private var _bindingBottomDiscard: BottomDiscardBinding? = null
    private val bindingDiscard get() = _bindingBottomDiscard!!

    private var mUnifiedNativeAd: NativeAd? = null
    lateinit var backPressedCallback: OnBackPressedCallback

    private lateinit var workManager: WorkManager
    private var mAddressOutputOrigin: String? = null
    private var mAddressOutputDestination: String? = null


    private var df: DecimalFormat? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var prefCurrentSessionID: Long = 0

    @Inject
    lateinit var dataStoreManager: DataStoreManager
    private val mainViewModel: MainViewModel by viewModels()

    private var sessionLoadJob: Job? = null
    private var discardJob: Job? = null
    private var saveJob: Job? = null
    private var speedsJob: Job? = null
    private var distanceJob: Job? = null

    private var rSeconds: Long = 0
    private var rTopSpeed = 0.0
    private var rAvgSpeed = 0.0
    private var rDistance = 0.0
    private var originLat = 0.0
    private var originLng = 0.0
    private var destinationLat = 0.0
    private var destinationLng = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TrainingDayOneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadNativeAds()
        workManager = WorkManager.getInstance(this@TrainingDayActivity)


        mAddressOutputOrigin = ""
        mAddressOutputDestination = ""
        binding.addressRelative.visibility = View.VISIBLE

        bottomSheetDialog = BottomSheetDialog(this)
        df = DecimalFormat("#.#")

        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While enabled, back always opens the discard sheet; the else branch is reached
                // only if the flag changes between dispatch and this check.
                if (backPressedCallback.isEnabled) {
                    showBottomSheetDialog(
                        getString(R.string.discard_trip_details),
                        getString(R.string.do_you_want_to_discard_trip_details)
                    )
                } else {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    @SuppressLint("SetTextI18n")
    private fun startWork(
        latOrigin: Double,
        lngOrigin: Double,
        latDestination: Double,
        lngDestination: Double
    ) {
        //keep workers in order
        // origin address
        val builderOrigin: Data.Builder = Data.Builder()
        builderOrigin.putDouble("Lat", latOrigin)
        builderOrigin.putDouble("Lng", lngOrigin)
        val data1 = builderOrigin.build()

        val geoWorker1: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(GeoWorker::class.java).setInputData(data1).build()


        // destination address
        val builderDestination: Data.Builder = Data.Builder()
        builderDestination.putDouble("Lat", latDestination)
        builderDestination.putDouble("Lng", lngDestination)
        val data2 = builderDestination.build()

        val geoWorker2: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(GeoWorker::class.java).setInputData(data2).build()

        // The origin request runs first and the destination request only starts after it succeeds;
        // if the origin request fails, the chained destination request is failed too without
        // running.
        workManager.beginWith(geoWorker1).then(geoWorker2).enqueue()

        workManager.getWorkInfoByIdLiveData(geoWorker1.id)
            .observe(this@TrainingDayActivity) { workInfo: WorkInfo? ->
                if (workInfo != null && workInfo.state.isFinished) {
                    // A finished state includes FAILED and CANCELLED, so this relies on the worker
                    // always writing an "address" string; when it is absent the double-bang throws
                    // on the main thread.
                    val output = workInfo.outputData.getString("address")!!
                    showDataOrigin(output, workInfo.outputData.getBoolean("isAddress", false))
                }
            }

        workManager.getWorkInfoByIdLiveData(geoWorker2.id)
            .observe(this@TrainingDayActivity) { workInfo: WorkInfo? ->
                if (workInfo != null && workInfo.state.isFinished) {
                    val output = workInfo.outputData.getString("address")!!
                    showDataDestination(output, workInfo.outputData.getBoolean("isAddress", false))
                }
            }
    }

    private fun showDataOrigin(address: String, isAddress: Boolean) {
        if (isAddress) {
            binding.mProgressTo.visibility = View.GONE
            binding.txtOrigin.text = address
        } else showDataIfErrorAddress()
    }

    private fun showDataDestination(address: String, isAddress: Boolean) {
        if (isAddress) {
            binding.mProgressFrom.visibility = View.GONE
            binding.txtDest.text = address
        } else showDataIfErrorAddress()
    }

    private fun showDataIfErrorAddress() {
        binding.addressRelative.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        initView()

        sessionLoadJob = lifecycleScope.launch {
            prefCurrentSessionID = withContext(Dispatchers.IO) {
                dataStoreManager.getCurrentSessionID()
            }

            mainViewModel.getSingleCurrentSessionWithID(prefCurrentSessionID)
            val singleCurrentSessionWithID = mainViewModel.singleCurrentSessionWithID
            // The previous resume's observer is removed before a new one is added, so one emission
            // runs startWork once.
            singleCurrentSessionWithID.removeObservers(this@TrainingDayActivity)
            singleCurrentSessionWithID.observe(this@TrainingDayActivity) { session ->
                if (session != null) {
                    rSeconds = session.seconds
                    rTopSpeed = session.maximumSpeed
                    rAvgSpeed = session.averageSpeed
                    rDistance = session.distance
                    originLat = session.originLat
                    originLng = session.originLng
                    destinationLat = session.destinationLat
                    destinationLng = session.destinationLng


                    // The chronometer base is moved back by the stored seconds value, which is
                    // subtracted directly from a millisecond clock, so the displayed time equals
                    // the stored value read as milliseconds.
                    binding.dChronometer.base = SystemClock.elapsedRealtime() - session.seconds
                    showReadings(rTopSpeed, rAvgSpeed, rDistance)

                    // Each emission of a non-null session enqueues a fresh pair of geocoding
                    // requests and attaches two more observers.
                    startWork(originLat, originLng, destinationLat, destinationLng)
                } else {
                    showReadings(rTopSpeed, rAvgSpeed, rDistance)
                    showDataIfError()
                }
            }
        }
    }

    private fun showDataIfError() {
        binding.btSave.visibility = View.VISIBLE
    }

    private fun initView() {
        binding.btSave.setOnClickListener {
            saveJob = lifecycleScope.launch {
                // NonCancellable: a pause that cancels this job cannot land between the reset of
                // the session pointer and the insert of the trip.
                withContext(Dispatchers.IO + NonCancellable) {
                    // The session pointer and timer are reset before the trip is inserted, so a
                    // failure after this point loses the running session without a saved record.
                    dataStoreManager.setCurrentSession(0L)
                    dataStoreManager.setTimerValue(0L)

                    val employee = Employee()
                    // The id is whole seconds since the epoch, so two saves within the same second
                    // get the same id.
                    employee.id = System.currentTimeMillis() / 1000
                    employee.spanSize = 1
                    employee.itemType = Employee.REALM_3
                    // The date text is taken when Save is pressed, not when the trip started.
                    employee.dateToday = "" + currentDate

                    employee.seconds = rSeconds
                    employee.averageSpeed = rAvgSpeed
                    employee.maximumSpeed = rTopSpeed
                    employee.distance = rDistance

                    employee.origin_lat = originLat
                    employee.origin_lng = originLng
                    employee.destination_lat = destinationLat
                    employee.destination_lng = destinationLng

                    mainViewModel.insertEmployeeItem(employee)
                }
                // Navigation happens only after the IO block returns, so the next screen opens
                // after the insert call has returned.
                withContext(Dispatchers.Main) {
                    val intent =
                        Intent(this@TrainingDayActivity, StoreViewActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        }

        binding.btDiscard.setOnClickListener {
            deletePreviousSession()
        }
    }

    private fun showReadings(speedViewTop: Double, speedViewAvg: Double, distanceView: Double) {
        setSpeeds(speedViewTop, speedViewAvg)
        setDistance(distanceView)
    }

    private fun setSpeeds(speedViewTop: Double, speedViewAvg: Double) {
        // Inputs are metres per second; 3.6 gives km/h, 1.944 knots and 2.237 mph. For example 10
        // m/s shows as 36 kph, 19.4 knot or 22.4 mph with the "#.#" format.
        val mSpeedKPH_AVG = speedViewAvg * 3.6
        val mSpeedKPH_TOP = speedViewTop * 3.6
        val mSpeedKNOT_AVG = speedViewAvg * 1.944
        val mSpeedKNOT_TOP = speedViewTop * 1.944
        val mSpeedMPH_AVG = speedViewAvg * 2.237
        val mSpeedMPH_TOP = speedViewTop * 2.237

        speedsJob = lifecycleScope.launch {
            val unitSpeed = withContext(Dispatchers.IO) {
                dataStoreManager.getUnitSpeed()
            }
            // Any unit value other than "kph" or "knot", including an empty or unset one, falls
            // through to mph.
            if (unitSpeed == "kph") {
                val spAvg = df!!.format(mSpeedKPH_AVG)
                val spTop = df!!.format(mSpeedKPH_TOP)
                binding.txtAvgValSpeed.text = spAvg + " " + getString(R.string.trip_kph)
                binding.txtTopValSpeed.text = spTop + " " + getString(R.string.trip_kph)
            } else if (unitSpeed == "knot") {
                val spAvg = df!!.format(mSpeedKNOT_AVG)
                val spTop = df!!.format(mSpeedKNOT_TOP)
                binding.txtAvgValSpeed.text = spAvg + " " + getString(R.string.trip_knot)
                binding.txtTopValSpeed.text = spTop + " " + getString(R.string.trip_knot)
            } else {
                val spAvg = df!!.format(mSpeedMPH_AVG)
                val spTop = df!!.format(mSpeedMPH_TOP)
                binding.txtAvgValSpeed.text = spAvg + " " + getString(R.string.trip_mph)
                binding.txtTopValSpeed.text = spTop + " " + getString(R.string.trip_mph)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setDistance(distanceView: Double) {
        // Input is metres: 5000 m shows as 5 km or 3.1 mi (5000 / 1609.344).
        val mDistanceKM = distanceView / 1000
        val mDistanceMILES = distanceView / 1609.344

        distanceJob = lifecycleScope.launch {
            val unitDistance = withContext(Dispatchers.IO) {
                dataStoreManager.getUnitDistance()
            }
            // Any stored unit other than "km" displays miles.
            if (unitDistance == "km") {
                val mDis = df!!.format(mDistanceKM)
                binding.txtDisValSpeed.text = mDis + " " + getString(R.string.km)
            } else {
                val mDis = df!!.format(mDistanceMILES)
                binding.txtDisValSpeed.text = mDis + " " + getString(R.string.mi)
            }
        }
    }

    private fun deletePreviousSession() {
        Log.d("logTheSpread", "deletePreviousSession()")
        discardJob = lifecycleScope.launch {

            withContext(Dispatchers.IO) {
                // Current session rows are deleted and the run flags reset before the screen is
                // left, so the caller sees a stopped, empty session.
                mainViewModel.deleteAllCurrentSessionItem()
                dataStoreManager.apply {
                    setIsStarted(false)
                    setIsPaused(false)
                    setIsStopped(true)

                    setCurrentSession(0L)
                    setTimerValue(0L)
                }
            }

            bottomSheetDialog?.dismiss()
            // The callback must be disabled first; otherwise this onBackPressed call would route
            // back into handleOnBackPressed and reopen the discard sheet instead of leaving.
            backPressedCallback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun loadNativeAds() {
        binding.adViewContainer.visibility = View.GONE
        binding.xProgress.visibility = View.VISIBLE
        // Without a usable transport no request is made and both the ad container and the spinner
        // stay hidden.
        if (!isNetworkAvailable(this)) {
            binding.adViewContainer.visibility = View.GONE
            binding.xProgress.visibility = View.GONE
        } else {
            val builder = AdLoader.Builder(this, getString(R.string.native_save_speed))
            builder.forNativeAd { unifiedNativeAd ->
                // OnUnifiedNativeAdLoadedListener implementation.
                if (isDestroyed || isFinishing || isChangingConfigurations) {
                    unifiedNativeAd.destroy()
                    return@forNativeAd
                }
                // You must call destroy on old ads when you are done with them,
                // otherwise you will have a memory leak.
                mUnifiedNativeAd?.destroy()
                mUnifiedNativeAd = unifiedNativeAd
                val unifiedNativeAdBind = AdUnifiedDetailUpdateBinding.inflate(layoutInflater)
                populateNativeAdView(unifiedNativeAd, unifiedNativeAdBind)
                binding.adViewContainer.apply {
                    removeAllViews()
                    addView(unifiedNativeAdBind.root)
                }
            }
            val adOptions = NativeAdOptions.Builder().setAdChoicesPlacement(
                NativeAdOptions.ADCHOICES_TOP_RIGHT
            ).build()
            builder.withNativeAdOptions(adOptions)

            val adLoader = builder.withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    binding.adViewContainer.visibility = View.VISIBLE
                    binding.xProgress.visibility = View.GONE
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Handle the failure by logging, altering the UI, and so on.
                    Log.e(
                        TAG,
                        " domain: " + adError.domain
                                + ", code: " + adError.code
                                + ", message: " + adError.message + "\""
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
        unifiedNativeAdBind: AdUnifiedDetailUpdateBinding
    ) { // Set the media view.
        val adView = unifiedNativeAdBind.root
        adView.mediaView = unifiedNativeAdBind.adMedia
        // Set other ad assets.
        adView.headlineView = unifiedNativeAdBind.adHeadline
        adView.callToActionView = unifiedNativeAdBind.adCallToAction
        adView.iconView = unifiedNativeAdBind.adIcon
        adView.storeView = unifiedNativeAdBind.adStoreView
        adView.advertiserView = unifiedNativeAdBind.adAdvertiser

        unifiedNativeAdBind.adHeadline.text = nativeAd.headline
        // The headline and media content are guaranteed to be in every UnifiedNativeAd.
        unifiedNativeAdBind.adHeadline.text = nativeAd.headline

        val mediaContent = nativeAd.mediaContent
        if (mediaContent != null) unifiedNativeAdBind.adMedia.mediaContent = mediaContent

        if (nativeAd.callToAction == null) {
            unifiedNativeAdBind.adCallToAction.visibility = View.GONE
        } else {
            unifiedNativeAdBind.adCallToAction.visibility = View.VISIBLE
            unifiedNativeAdBind.adCallToAction.text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            unifiedNativeAdBind.adIcon.visibility = View.GONE
        } else {
            unifiedNativeAdBind.adIcon.setImageDrawable(nativeAd.icon?.drawable)
            unifiedNativeAdBind.adIcon.visibility = View.VISIBLE
        }
        if (nativeAd.store == null) {
            unifiedNativeAdBind.adStoreView.visibility = View.GONE
        } else {
            unifiedNativeAdBind.adStoreView.visibility = View.VISIBLE
            unifiedNativeAdBind.adStoreView.text = nativeAd.store
        }
        if (nativeAd.advertiser == null) {
            unifiedNativeAdBind.adAdvertiser.visibility = View.GONE
        } else {
            unifiedNativeAdBind.adAdvertiser.text = nativeAd.advertiser
            unifiedNativeAdBind.adAdvertiser.visibility = View.VISIBLE
        }

        adView.setNativeAd(nativeAd)
    }

    private fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val networkCapabilities = cm.getNetworkCapabilities(network) ?: return false
        return when {
            // Only Wi-Fi, cellular, Ethernet and Bluetooth count as online; a VPN-only or other
            // transport returns false.
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true

            else -> false
        }
    }

    private fun showBottomSheetDialog(heading: String, description: String) {
        // A fresh sheet layout is inflated on every back press and replaces the dialog content, so
        // the listeners always target the current binding.
        _bindingBottomDiscard = BottomDiscardBinding.inflate(LayoutInflater.from(this@TrainingDayActivity))
        bottomSheetDialog?.setContentView(bindingDiscard.root)

        bindingDiscard.apply {
            discardHeading.text = heading
            discardDescription.text = description
            bottomDelete.setOnClickListener {
                //Disable the OnBackPressedCallback, and return it to the OnBackPressedDispatcher.
                deletePreviousSession()
            }
            bottomCancel.setOnClickListener { bottomSheetDialog?.dismiss() }
        }
        bottomSheetDialog?.show()
    }

    private val currentDate: String
        get() {
            // Locale.US keeps month names and AM/PM in English regardless of device language, e.g.
            // "Mar 05, 02:07 PM".
            val sdf = SimpleDateFormat("MMM dd, hh:mm aa", Locale.US)
            val date = Date()
            return sdf.format(date)
        }

    override fun onPause() {
        super.onPause()
        // All jobs are cancelled on pause, so a Discard still in progress when the screen pauses
        // may stop partway (a Save still stores the trip); onResume starts the session load again.
        if (sessionLoadJob?.isActive == true) {
            sessionLoadJob?.cancel()
        }
        if (discardJob?.isActive == true) {
            discardJob?.cancel()
        }
        if (saveJob?.isActive == true) {
            saveJob?.cancel()
        }
        if (speedsJob?.isActive == true) {
            speedsJob?.cancel()
        }
        if (distanceJob?.isActive == true) {
            distanceJob?.cancel()
        }
        // The sheet is dismissed on pause so it is not left attached across a stop; the user must
        // press back again to reopen it.
        if (bottomSheetDialog?.isShowing == true){
            bottomSheetDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        // The last loaded native ad is released here; earlier ones are destroyed when replaced in
        // the load callback.
        mUnifiedNativeAd?.destroy()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "TrainingDayActivity"
    }
}
