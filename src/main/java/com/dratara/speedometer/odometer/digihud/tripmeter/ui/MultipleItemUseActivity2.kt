package com.dratara.speedometer.odometer.digihud.tripmeter.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.ActivityMultipleItemUseBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.AdUnifiedUpdateBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.BottomForSBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.LineActivity
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Communicator
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.ChickenTheSpread
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.Constants
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.StopTheSpread

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(AppCompatActivity::class)
class MultipleItemUseActivity2 : Hilt_MultipleItemUseActivity2(), Communicator {
    private lateinit var navController: NavController
    private lateinit var binding: ActivityMultipleItemUseBinding

    // DATASTORE WORK //
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    // RATE US POP UP //
    private var alertDialogShowRate: AlertDialog? = null
    private var dialogBuilderShowRate: MaterialAlertDialogBuilder? = null

    // PERMISSIONS WORK DATA VARIABLES //
    private var dialogBuilderGoToSettings: MaterialAlertDialogBuilder? = null
    private var callPermissions: ActivityResultLauncher<Array<String>>? = null
    private var settingsDelegate: ActivityResultLauncher<IntentSenderRequest>? = null

    private var alertDialogGoToSettings: AlertDialog? = null
    private var dialogBuilderLocationRationale: MaterialAlertDialogBuilder? = null
    private var alertDialogLocationRationale: AlertDialog? = null

    // ALERT POPUP //
    private var bottomSheetDialog: BottomSheetDialog? = null

    // BOTTOMSHEET BINDING //
    private var _bindingBottomS: BottomForSBinding? = null
    /**
     * Valid only after showBottomSheetDialogForS has inflated it; reading earlier throws.
     */
    private val bottomForSBinding get() = _bindingBottomS!!

    // MANAGE LOCATION WORK //
    private var mLocationRequest: LocationRequest? = null
    private var mLocationCallback: LocationCallback? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mSettingsClient: SettingsClient? = null
    private var mLocationSettingsRequest: LocationSettingsRequest? = null
    private var mLocationManager: LocationManager? = null

    // GOOGLE NATIVE AD WORK //
    private var mUnifiedNativeAd: NativeAd? = null

    // GOOGLE FULL SCREEN AD WORK //
    private var mInterstitialAd: InterstitialAd? = null
    private var mAdIsLoading = false
    private var mInterstitialAdHistory: InterstitialAd? = null
    private var mAdIsLoadingHistory = false
    private var locationSettingsDeclined = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "HOME onCreate()")
        binding = ActivityMultipleItemUseBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        loadNativeAds()
        adMobInterInitialise()
        adMobInterInitialiseHistory()

        // DELEGATION WORK //
        settingsDelegate = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            // The result is logged, and a decline is kept so the next onResume does not ask again.
            // Updates are not restarted here but on the next onResume.
            if (it.resultCode == RESULT_OK) Log.i(TAG, "settings Delegate RESULT_OK") else {
                Log.i(TAG, "settings Delegate RESULT_NOT_OK")
                locationSettingsDeclined = true
            }
        }

        // BOTTOM NAV WORK //
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        binding.bottomNavigation.setupWithNavController(navController)
        // A null tint list keeps each bottom-nav icon in its own colours.
        binding.bottomNavigation.itemIconTintList = null
        appLaunched()

        // BOTTOMSHEET WORK //
        bottomSheetDialog = BottomSheetDialog(this)

        // LOCATION WORK //
        mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        mSettingsClient = LocationServices.getSettingsClient(this)
        // Callback and request are built before callPermissions is registered and before onResume,
        // which dereferences both with !!.
        createLocationCallback()
        createLocationRequest()
        buildLocationSettingsRequest()
        callPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Either grant counts as success, so the approximate location permission alone still
            // starts updates.
            if (it[Manifest.permission.ACCESS_FINE_LOCATION] == true || it[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
                // START LOCATION UPDATES //
                startLocationUpdates()
            } else {
                // THIS WILL CALL NEXT TIME //
                if (!checkingRationale()) {
                    // HERE GO TO SETTINGS ACTION PERFORM WORK AND DENIED PERMISSION WORK DONE //
                    dialogForGotoSettings()
                }
            }
        }
    }

    // NATIVE AD WORK //
    private fun loadNativeAds() {
        binding.apply {
            adViewContainer.isVisible = false
            xProgress.isVisible = true
        }
        // With no usable network, the container and progress stay hidden and no load is attempted.
        if (!isNetworkAvailable(this@MultipleItemUseActivity2)) {
            binding.apply {
                adViewContainer.isVisible = false
                xProgress.isVisible = false
            }
            return
        }

        val builder = AdLoader.Builder(this, getString(R.string.native_home_screen))

        builder.forNativeAd { unifiedNativeAd ->
            if (isDestroyed || isFinishing || isChangingConfigurations) {
                unifiedNativeAd.destroy()
                return@forNativeAd
            }
            // The previous native ad is destroyed before being replaced, so only one is held at a
            // time and onDestroy releases the last.
            mUnifiedNativeAd?.destroy()
            mUnifiedNativeAd = unifiedNativeAd
            val unifiedAdBinding = AdUnifiedUpdateBinding.inflate(layoutInflater)
            populateNativeAdView(unifiedNativeAd, unifiedAdBinding)
            binding.adViewContainer.run {
                removeAllViews()
                addView(unifiedAdBinding.root)
            }
        }

        val adOptions = NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()

        builder.withNativeAdOptions(adOptions)

        builder.withAdListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                binding.apply {
                    adViewContainer.isVisible = true
                    xProgress.isVisible = false
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e(TAG, " domain: ${loadAdError.domain}, code: ${loadAdError.code}, " + "message: ${loadAdError.message}\"")
                binding.apply {
                    adViewContainer.isVisible = false
                    xProgress.isVisible = false
                }
            }
        }).build().loadAd(AdRequest.Builder().build())

    }

    private fun populateNativeAdView(nativeAd: NativeAd, unifiedAdBinding: AdUnifiedUpdateBinding) {
        val nativeAdView = unifiedAdBinding.root

        nativeAdView.headlineView = unifiedAdBinding.adHeadline
        nativeAdView.callToActionView = unifiedAdBinding.adCallToAction
        nativeAdView.iconView = unifiedAdBinding.adIcon
        nativeAdView.storeView = unifiedAdBinding.adStoreView

        unifiedAdBinding.adHeadline.text = nativeAd.headline

        // Each optional asset is hidden when the ad does not supply it, so no stale or empty view
        // shows.
        if (nativeAd.callToAction == null) {
            unifiedAdBinding.adCallToAction.isVisible = false
        } else {
            unifiedAdBinding.adCallToAction.isVisible = true
            unifiedAdBinding.adCallToAction.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            unifiedAdBinding.adIcon.isVisible = false
        } else {
            unifiedAdBinding.adIcon.setImageDrawable(nativeAd.icon?.drawable)
            unifiedAdBinding.adIcon.isVisible = true
        }

        if (nativeAd.store == null) {
            unifiedAdBinding.adStoreView.isVisible = false
        } else {
            unifiedAdBinding.adStoreView.isVisible = true
            unifiedAdBinding.adStoreView.text = nativeAd.store
        }

        if (nativeAd.advertiser == null) {
            unifiedAdBinding.adAdvertiser.isVisible = false
        } else {
            unifiedAdBinding.adAdvertiser.text = nativeAd.advertiser
            unifiedAdBinding.adAdvertiser.isVisible = true
        }

        // setNativeAd is called last, after every asset view is registered and filled.
        nativeAdView.setNativeAd(nativeAd)
    }

    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Either a missing active network or missing capabilities means offline.
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Only Wi-Fi, cellular, Ethernet and Bluetooth transports count as available. A network
        // with only other transports, such as VPN alone, returns false.
        return (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_BLUETOOTH
        ))
    }

    @SuppressLint("Recycle")
    fun openStatistics() {
        val intent = Intent(this@MultipleItemUseActivity2, LineActivity::class.java)
        startActivity(intent)
    }

    @SuppressLint("Recycle")
    fun openHistory() {
        if (mInterstitialAdHistory != null) {
            mInterstitialAdHistory?.show(this@MultipleItemUseActivity2)
            mInterstitialAdHistory?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    mInterstitialAdHistory = null
                    startActivity(Intent(this@MultipleItemUseActivity2, HistorianActivity::class.java))
                }

                override fun onAdDismissedFullScreenContent() {
                    // An interstitial is single use, which is why the field is cleared here and
                    // after a failed show.
                    super.onAdDismissedFullScreenContent()
                    mInterstitialAdHistory = null
                    // After dismissal the used ad is dropped and a new one is preloaded before
                    // moving on to the history screen.
                    adMobInterInitialiseHistory()
                    startActivity(Intent(this@MultipleItemUseActivity2, HistorianActivity::class.java))
                }
            }
        } else {
            // With no loaded ad, the history screen opens at once.
            startActivity(Intent(this@MultipleItemUseActivity2, HistorianActivity::class.java))
        }
    }

    private fun createLocationRequest() {
        // High-accuracy updates with a 2000 ms target interval. Updates may come every 500 ms at
        // most, and at most 2000 ms may pass before a batch is delivered.
        mLocationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 2000)
            .setWaitForAccurateLocation(true)
            .setMinUpdateIntervalMillis(500)
            .setMaxUpdateDelayMillis(2000).build()
    }

    private fun createLocationCallback() {
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // Updates are removed after the first result, so this request gives a single fix
                // per start. It is restarted only from the success branch of startLocationUpdates,
                // for example from onResume.
                stopLocationUpdates()
            }
        }
    }

    private fun buildLocationSettingsRequest() {
        val builder = LocationSettingsRequest.Builder()
        // mLocationRequest must be built first, so createLocationRequest has to run before this in
        // onCreate or the !! throws.
        builder.addLocationRequest(mLocationRequest!!)
        mLocationSettingsRequest = builder.build()
    }

    private fun startLocationUpdates() {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(mLocationRequest!!)
        val client: SettingsClient = LocationServices.getSettingsClient(this)
        // The device location settings are checked first. Updates are requested only after the
        // check succeeds and a location permission is held.
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener {
            if (ActivityCompat.checkSelfPermission(this@MultipleItemUseActivity2, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                    this@MultipleItemUseActivity2, Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // REQUEST LOCATION UPDATES //
                mFusedLocationClient?.requestLocationUpdates(mLocationRequest!!, mLocationCallback!!, Looper.getMainLooper())
            }
        }
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException && !locationSettingsDeclined) {
                try {
                    val intentSenderRequest = IntentSenderRequest.Builder(exception.resolution).build()
                    settingsDelegate?.launch(intentSenderRequest)
                } catch (sendEx: IntentSender.SendIntentException) {
                    // IGNORE IT //
                }
            }
        }
    }

    private fun stopLocationUpdates() {
        // mLocationCallback is created in onCreate, so the !! holds for calls from onPause or the
        // callback.
        mFusedLocationClient?.removeLocationUpdates(mLocationCallback!!)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from app settings or the permission dialog
        // retries location or asks again.
        if (checkingPermissions()) {
            startLocationUpdates()
        } else {
            callPermissions()
        }

        // SELECT THE TAB OF A SESSION THAT IS STILL RUNNING //
        lifecycleScope.launch {
            // These reads suspend inside lifecycleScope, so the tab switch can land a moment after
            // onResume returns.
            val xActivityFlag = dataStoreManager.getIsXActivity()
            val yActivityFlag = dataStoreManager.getIsYActivity()

            val isStarted = dataStoreManager.getIsStarted()
            val isPaused = dataStoreManager.getIsPaused()
            val isStopped = dataStoreManager.getIsStopped()

            val isStartedX = dataStoreManager.getXIsStarted()
            val isPausedX = dataStoreManager.getXIsPaused()
            val isStoppedX = dataStoreManager.getXIsStopped()

            // The session counts as running if it is started, or paused and not yet stopped. This
            // group is checked before the S group, so it wins when both look active.
            if (isStarted || (isPaused && !isStopped)) {
                // xActivityFlag is checked before yActivityFlag. Z is the fallback when a session
                // runs and neither flag is set.
                if (xActivityFlag) {
                    // The current selection is compared first so that resuming on the right tab
                    // does not navigate again and stack a duplicate destination. Setting the
                    // selected item already navigates through the bottom bar's listener, so the
                    // navigate call runs only when that left another destination on top.
                    if (binding.bottomNavigation.selectedItemId != R.id.XFragment2) {
                        binding.bottomNavigation.selectedItemId = R.id.XFragment2
                        if (navController.currentDestination?.id != R.id.XFragment2) navController.navigate(R.id.XFragment2)
                        Log.d(TAG, "Navigate to X")
                    }
                } else if (yActivityFlag) {
                    if (binding.bottomNavigation.selectedItemId != R.id.YFragment2) {
                        binding.bottomNavigation.selectedItemId = R.id.YFragment2
                        if (navController.currentDestination?.id != R.id.YFragment2) navController.navigate(R.id.YFragment2)
                        Log.d(TAG, "Navigate to Y")
                    }
                } else {
                    if (binding.bottomNavigation.selectedItemId != R.id.ZFragment2) {
                        binding.bottomNavigation.selectedItemId = R.id.ZFragment2
                        if (navController.currentDestination?.id != R.id.ZFragment2) navController.navigate(R.id.ZFragment2)
                        Log.d(TAG, "Navigate to Z")
                    }
                }

            } else if (isStartedX || (isPausedX && !isStoppedX)) {
                if (binding.bottomNavigation.selectedItemId != R.id.SFragment2) {
                    binding.bottomNavigation.selectedItemId = R.id.SFragment2
                    if (navController.currentDestination?.id != R.id.SFragment2) navController.navigate(R.id.SFragment2)
                    Log.d(TAG, "Navigate to S")
                }
            }
        }


    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause()")
        // Open dialogs and the bottom sheet are dismissed on pause so none is left attached while
        // the activity is not in front. Location updates stop too and restart on the next resume.
        alertDialogShowRate?.let {
            if (it.isShowing) it.dismiss()
        }
        alertDialogGoToSettings?.let {
            if (it.isShowing) it.dismiss()
        }
        alertDialogLocationRationale?.let {
            if (it.isShowing) it.dismiss()
        }
        bottomSheetDialog?.let {
            if (it.isShowing) it.dismiss()
        }
        stopLocationUpdates()
    }


    private fun checkingPermissions(): Boolean {
        return ActivityCompat.checkSelfPermission(
            this@MultipleItemUseActivity2, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
            this@MultipleItemUseActivity2, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkingRationale(): Boolean {
        return shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) || shouldShowRequestPermissionRationale(
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    private fun callPermissions() {
        // When a rationale is due, the explanation dialog comes first and the system request
        // starts only from its OK button.
        if (checkingRationale()) {
            dialogForLocationRationale()
        } else {
            // Fine and coarse are asked for together. Granting either one is enough for the result
            // handler and for checkingPermissions.
            callPermissions?.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    private fun goToApplicationSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package URI tells the settings screen which app's details to open.
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    // NOT WANT TO GO SETTINGS (DENIED OPTION CLICKED) ALERT DIALOG //
    private fun dialogForGotoSettings() {
        dialogBuilderGoToSettings = MaterialAlertDialogBuilder(this@MultipleItemUseActivity2)
        dialogBuilderGoToSettings!!.setTitle("Allow Permission from App Settings")
        dialogBuilderGoToSettings!!.setMessage("You have permanently denied Location permissions, please go to setting to enable these permissions.")
        // Positive opens this app's details screen in system settings, where a permanently denied
        // location permission can be turned on.
        dialogBuilderGoToSettings!!.setPositiveButton(R.string.ok_go_to_settings) { dialogInterface, _ ->
            goToApplicationSettings()
            dialogInterface.dismiss()
        }
        dialogBuilderGoToSettings!!.setNegativeButton(R.string.cancel) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        alertDialogGoToSettings = dialogBuilderGoToSettings?.create()
        alertDialogGoToSettings?.show()
    }


    // PERMISSIONS REQUEST  RATIONALE ALERT DIALOG //
    private fun dialogForLocationRationale() {
        dialogBuilderLocationRationale = MaterialAlertDialogBuilder(this@MultipleItemUseActivity2)
        dialogBuilderLocationRationale!!.setTitle(getString(R.string.permission_heading))
        dialogBuilderLocationRationale!!.setMessage(getString(R.string.permission_description))
        // The rationale cannot be dismissed by tapping outside, so the user must pick OK or
        // Cancel.
        dialogBuilderLocationRationale!!.setCancelable(false)
        dialogBuilderLocationRationale!!.setPositiveButton(R.string.ok) { dialogInterface, _ ->
            callPermissions?.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
            dialogInterface.dismiss()
        }
        dialogBuilderLocationRationale!!.setNegativeButton(R.string.cancel) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        alertDialogLocationRationale = dialogBuilderLocationRationale?.create()
        alertDialogLocationRationale?.show()
    }


    fun showBottomSheetDialogForS(heading: String, description: String, isLocationSpread: Boolean) {
        // A new binding is inflated on every call and replaces the sheet content, so listeners
        // always capture the latest isLocationSpread.
        _bindingBottomS = BottomForSBinding.inflate(LayoutInflater.from(this))
        bottomSheetDialog?.setContentView(bottomForSBinding.root)
        bottomForSBinding.apply {
            headingText.text = heading
            descriptionText.text = description

            bottomDelete.setOnClickListener {
                // The delete runs in lifecycleScope while the sheet dismisses right away, so it
                // does not wait for the delete to finish.
                lifecycleScope.launch {
                    showBottomSheetDialogForSStop(isLocationSpread)
                }
                bottomSheetDialog?.dismiss()
            }

            bottomCancel.setOnClickListener {
                bottomSheetDialog?.dismiss()
            }
        }
        bottomSheetDialog?.show()
    }


    @SuppressLint("Recycle")
    fun stopLocationTrackingService() {
        // The stop intent is sent only while the service is in the foreground. Otherwise
        // startService would start a service only to stop it.
        if (isLocationServiceRunning()) {
            val intent = Intent(this, StopTheSpread::class.java).apply {
                action = Constants.ACTION_STOP_LOCATION_SERVICE
            }
            startService(intent)
        }
    }

    @SuppressLint("Recycle")
    fun stopSensorTrackingService() {
        if (isSensorServiceRunning()) {
            val intent = Intent(this@MultipleItemUseActivity2, ChickenTheSpread::class.java).apply {
                action = Constants.ACTION_STOP_LOCATION_SERVICE
            }
            startService(intent)
        }
    }

    private fun isLocationServiceRunning(): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // getRunningServices reports only this app's own services on newer Android versions, which
        // is enough for matching by class name here.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (StopTheSpread::class.java.name == service.service.className) {
                if (service.foreground) return true
            }
        }
        return false
    }

    private fun isSensorServiceRunning(): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (ChickenTheSpread::class.java.name == service.service.className) {
                if (service.foreground) return true
            }
        }
        return false
    }

    // AD MOB CALL METHOD
    private fun adMobInterInitialise() {
        Log.d(TAG, "adMobInterInitialise() ")
        // The guard stops a second load while one is pending or an ad is already held. The flag is
        // cleared on both load outcomes, so a failed load allows a retry later.
        if (mAdIsLoading || mInterstitialAd != null) {
            return
        }
        mAdIsLoading = true
        InterstitialAd.load(
            this,
            resources.getString(R.string.interstitial_home),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    mInterstitialAd = interstitialAd
                    mAdIsLoading = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    mInterstitialAd = null
                    mAdIsLoading = false
                }
            }
        )
    }

    // HISTORY INTERSTITIAL
    private fun adMobInterInitialiseHistory() {
        Log.d(TAG, "adMobInterInitialiseHistory()")
        // Same guard as the home interstitial, kept separate so the history ad loads and is used
        // on its own.
        if (mAdIsLoadingHistory || mInterstitialAdHistory != null) {
            return
        }
        mAdIsLoadingHistory = true
        InterstitialAd.load(
            this,
            resources.getString(R.string.interstitial_history),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    mInterstitialAdHistory = interstitialAd
                    mAdIsLoadingHistory = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    mInterstitialAdHistory = null
                    mAdIsLoadingHistory = false
                }
            }
        )
    }

    /**
     * The native ad is released before the superclass tears down the activity.
     */
    override fun onDestroy() {
        mUnifiedNativeAd?.destroy()
        super.onDestroy()
    }

    private fun appLaunched() {
        lifecycleScope.launch {
            // The three reads run on Dispatchers.IO and one after another, because each later step
            // uses the earlier result.
            val rateFlag = withContext(Dispatchers.IO) {
                appLaunchedIsDontShowAgain()
            }
            // When the do-not-show flag is set, nothing is counted or stored, so launches after
            // "Never" never move the counter.
            if (rateFlag) return@launch
            val launch_count = withContext(Dispatchers.IO) {
                appLaunchedLaunchCount()
            }
            // The incremented count is written before the prompt check, so the count grows on
            // every launch until the rate flag is set, whether or not the dialog shows.
            dataStoreManager.setLaunchCount(launch_count + 1L)
            val firstLaunchDate = withContext(Dispatchers.IO) {
                appLaunchedDateFirstLaunch()
            }
            // A stored first-launch date of 0 means none has been recorded yet. On that launch
            // firstLaunchDate is still 0 in this coroutine, so the day check below compares
            // against zero and is already met.
            if (firstLaunchDate == 0L) dataStoreManager.setdateFirstLaunch(System.currentTimeMillis())

            // launch_count is the value read before this launch was added, so the prompt first
            // appears on the eighth counted launch when LAUNCHES_UNTIL_PROMPT is 7.
            if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
                // The wait is DAYS_UNTIL_PROMPT days in milliseconds: 3 * 24 * 60 * 60 * 1000 =
                // 259,200,000 ms. The product is computed in Int and only widened when added to
                // the Long date, so it stays in Int range only while the day count stays below
                // about 24.
                if (System.currentTimeMillis() >= firstLaunchDate + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                    showRateDialog()
                }
            }
        }
    }

    private fun showRateDialog() {
        dialogBuilderShowRate = MaterialAlertDialogBuilder(this@MultipleItemUseActivity2)
        dialogBuilderShowRate!!.setTitle("Enjoying using Speedometer?")
        dialogBuilderShowRate!!.setMessage("Support us by taking a moment to rate it. Thank you!")
        dialogBuilderShowRate!!.setNegativeButton("Later") { dialog, _ ->
            dialog?.dismiss()
        }
        dialogBuilderShowRate!!.setPositiveButton("Rate Now") { dialog, _ ->
            lifecycleScope.launch {
                setDontShowAgainOnRateNow()
            }
            val uri = "https://play.google.com/store/apps/details?id=$packageName".toUri()
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)

            // From TIRAMISU onward the query takes ResolveInfoFlags; older versions use the
            // int-flag overload.
            val list: MutableList<ResolveInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.queryIntentActivities(
                    Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER),
                    PackageManager.ResolveInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
            } else {
                @Suppress("DEPRECATION") packageManager.queryIntentActivities(
                    Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER), PackageManager.GET_META_DATA
                )
            }
            // The store page opens only when the launcher query returned some activity. An empty
            // list shows a toast instead of starting an intent nothing may handle.
            if (list.isNotEmpty()) startActivity(goToMarket)
            else Toast.makeText(this@MultipleItemUseActivity2, "Please Install Google Play Store", Toast.LENGTH_SHORT).show()
            dialog?.dismiss()
        }
        dialogBuilderShowRate!!.setNeutralButton("Never") { dialog, _ ->
            lifecycleScope.launch {
                setDontShowAgainOnNever()
            }
            dialog?.dismiss()
        }
        alertDialogShowRate = dialogBuilderShowRate?.create()
        alertDialogShowRate?.show()
    }

    /**
     * All four launchers share mInterstitialAd. Using it in one clears it for the others until
     * adMobInterInitialise loads a new one.
     */
    override fun showStopXYZ() {
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this@MultipleItemUseActivity2)
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    mInterstitialAd = null
                    startActivity(Intent(this@MultipleItemUseActivity2, TrainingDayActivity::class.java))
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // The reload comes before starting the next screen, so an ad is usually ready
                    // when this activity is used again.
                    mInterstitialAd = null
                    adMobInterInitialise()
                    startActivity(
                        Intent(
                            this@MultipleItemUseActivity2,
                            TrainingDayActivity::class.java
                        )
                    )
                }
            }
        } else {
            // With no ad loaded the target opens at once, so navigation does not depend on ads.
            startActivity(Intent(this@MultipleItemUseActivity2, TrainingDayActivity::class.java))
        }
    }

    override fun showStopS() {
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this@MultipleItemUseActivity2)
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    mInterstitialAd = null
                    startActivity(Intent(this@MultipleItemUseActivity2, TrainingDayForSActivity::class.java))
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    mInterstitialAd = null
                    adMobInterInitialise()
                    startActivity(
                        Intent(
                            this@MultipleItemUseActivity2,
                            TrainingDayForSActivity::class.java
                        )
                    )
                }
            }
        } else {
            startActivity(Intent(this@MultipleItemUseActivity2, TrainingDayForSActivity::class.java))
        }
    }

    fun launchForXYZ() {
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this@MultipleItemUseActivity2)
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    mInterstitialAd = null
                    startActivity(Intent(this@MultipleItemUseActivity2, TrainingDayActivity::class.java))
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    mInterstitialAd = null
                    adMobInterInitialise()
                    startActivity(
                        Intent(
                            this@MultipleItemUseActivity2,
                            TrainingDayActivity::class.java
                        )
                    )
                }
            }
        } else {
            startActivity(Intent(this@MultipleItemUseActivity2, TrainingDayActivity::class.java))
        }
    }

    fun launchForS() {
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this@MultipleItemUseActivity2)
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    mInterstitialAd = null
                    startActivity(Intent(this@MultipleItemUseActivity2, TrainingDayForSActivity::class.java))
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    mInterstitialAd = null
                    adMobInterInitialise()
                    startActivity(
                        Intent(
                            this@MultipleItemUseActivity2,
                            TrainingDayForSActivity::class.java
                        )
                    )
                }
            }
        } else {
            startActivity(Intent(this@MultipleItemUseActivity2, TrainingDayForSActivity::class.java))
        }
    }

    companion object {
        private const val TAG = "MultipleItemUseActivity2"

        // RATE DIALOG FLOW VALUE //
        private const val DAYS_UNTIL_PROMPT = 3
        private const val LAUNCHES_UNTIL_PROMPT = 7
    }
}
