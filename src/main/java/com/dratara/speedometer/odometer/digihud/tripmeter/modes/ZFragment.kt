package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.FragmentZBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager
import com.dratara.speedometer.odometer.digihud.tripmeter.extension.ItemViewModel
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Communicator
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.ChickenTheSpread
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.StopTheSpread
import com.dratara.speedometer.odometer.digihud.tripmeter.ui.MultipleItemUseActivity2
import com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class ZFragment : Hilt_ZFragment() {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    private var _binding: FragmentZBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    internal val binding get() = _binding!!

    internal lateinit var communicator: Communicator

    private var dialogBuilderEnableGPS: MaterialAlertDialogBuilder? = null
    private var dialogBuilderLocationGoToSettings: MaterialAlertDialogBuilder? = null
    private var dialogBuilderLocationRationale: MaterialAlertDialogBuilder? = null
    private var dialogBuilderLocationNotificationRationale: MaterialAlertDialogBuilder? = null
    private var dialogBuilderNotificationGoToSettings: MaterialAlertDialogBuilder? = null

    private var alertDialogEnableGPS: AlertDialog? = null
    private var alertDialogLocationGoToSettings: AlertDialog? = null
    private var alertDialogLocationRationale: AlertDialog? = null
    private var alertDialogNotificationRationale: AlertDialog? = null
    private var alertDialogGoToNotificationSettings: AlertDialog? = null

    private lateinit var mLocationManager: LocationManager
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mSettingsClient: SettingsClient? = null
    private var mLocationCallback: LocationCallback? = null
    private var mLocationRequest: LocationRequest? = null
    private var mLocationSettingsRequest: LocationSettingsRequest? = null
    var df: DecimalFormat? = null
    private var listener: MultipleItemUseActivity2? = null
    private var mCurrLocationMarker: Marker? = null
    internal var mMap: GoogleMap? = null
    internal var rDistance: Double = 0.0
    internal var rCurrentSpeed: Double = 0.0
    internal var pauseOffset: Long = 0

    private lateinit var callLocationPermissionForResult: ActivityResultLauncher<Array<String>>
    private lateinit var callNotificationPermissionForResult: ActivityResultLauncher<String>
    private val viewModel: ItemViewModel by activityViewModels()
    var orientation: Int = 0

    internal val mainViewModel: MainViewModel by activityViewModels()

    companion object {
        const val TAG = "ZFragment"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d("logTheSpread", "Z onAttach()")
        // This cast throws if the host activity does not implement Communicator.
        communicator = activity as Communicator
        if (context is AppCompatActivity) {
            // Any AppCompatActivity host is cast to this activity type. A different
            // AppCompatActivity host would throw here.
            listener = context as MultipleItemUseActivity2
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("logTheSpread", "Z onCreate()")
        mLocationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        mFusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireContext())
        mSettingsClient =
            LocationServices.getSettingsClient(requireContext())
        createLocationCallback()
        createLocationRequest()
        buildLocationSettingsRequest()
        df = DecimalFormat("#.#")

        callLocationPermissionForResult =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true && permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
                    // This check is required before setting isMyLocationEnabled. That setter
                    // demands a granted location permission at runtime.
                    if ((ActivityCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED) &&
                        (ActivityCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED)
                    ) {
                        return@registerForActivityResult
                    }
                    mMap?.isMyLocationEnabled = true
                    mMap?.uiSettings?.isMyLocationButtonEnabled = true
                } else {
                    // if the user selected "Don't allow" option twice, User will never see the rationale again.
                    // So add more condition to check it and send user to App Settings to Grant the permissions.
                    if (!checkingLocationRationale()) {
                        dialogForLocationGotoSettings()
                    }
                }
            }

        callNotificationPermissionForResult =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    // The trip starts only after the permission is granted. A denial without a
                    // rationale leads to the settings dialog instead.
                    startItNow()
                } else {
                    // if the user selected "Don't allow" option twice, User will never see the rationale again.
                    // So add more condition to check it and send user to App Settings to Grant the permissions.
                    if (!checkingNotificationRationale()) {
                        dialogForNotificationGotoSettings()
                    }
                }
            }
    }

    private fun startItNow() {
        viewLifecycleOwner.lifecycleScope.launch {
            val prefIsPaused = withContext(Dispatchers.IO) {
                dataStoreManager.getIsPaused()
            }
            // Read the paused flag before it is cleared below. As the service reads it, IsResumed
            // is true for a fresh start from stopped and false for a start that follows a pause.
            dataStoreManager.setIsResumed(!prefIsPaused)
            dataStoreManager.setIsStarted(true)
            dataStoreManager.setIsPaused(false)
            dataStoreManager.setIsStopped(false)

            setButtonsVisibility(true, false, false)

            startTrackingService()

            pauseOffset = withContext(Dispatchers.IO) {
                dataStoreManager.getTimerValue()
            }

            // The chronometer counts from its base, so moving the base back by the saved offset
            // continues the earlier elapsed time instead of restarting at zero. For example, an
            // offset of 90000 ms makes it show 01:30 right away.
            binding.mChronometer.base = SystemClock.elapsedRealtime() - pauseOffset
            binding.mChronometer.start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentZBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.i("logTheSpread", "Z onViewCreated()")

        viewLifecycleOwner.lifecycleScope.launch {
            // The map is set up, and location updates requested, every time the view reaches
            // CREATED. The block is cancelled when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                setUpMap()
            }
        }

        // The view model value updates the unit label live. setDefaultSpeeds() supplies the stored
        // value when the view is created.
        viewModel.unitSpeed.observe(viewLifecycleOwner) {
            when(it) {
                "kph" -> {
                    binding.mSpeedViewUnit.text = getString(R.string.speed_kph)
                }
                "knot" -> {
                    binding.mSpeedViewUnit.text = getString(R.string.speed_knot)
                }
                else -> {
                    // Any value other than "kph" or "knot" is shown as mph.
                    binding.mSpeedViewUnit.text = getString(R.string.speed_mph)
                }
            }
        }

        viewModel.unitDistance.observe(viewLifecycleOwner) {
            when(it) {
                "km" -> {
                    binding.mDistanceViewUnit.text = getString(R.string.distancekm)
                }
                else -> {
                    // Any value other than "km" is shown as miles.
                    binding.mDistanceViewUnit.text = getString(R.string.distancemi)
                }
            }
        }

        setDefaultReadings()

        binding.imgRotate.setOnClickListener {
            // The current orientation is read from the configuration at click time, so the stored
            // field is only a snapshot.
            orientation = resources.configuration.orientation
            // The rotate button requests the opposite fixed orientation. Any other orientation
            // value is ignored.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        binding.imgFlip.setOnClickListener {
            orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Flipping mirrors the views vertically and toggles between the two states. In
                // landscape, xBottom is left as it is.
                if (binding.speedMap.scaleY == 1f) {
                    binding.speedMap.scaleY = -1f
                    binding.detailZPortrait.scaleY = -1f
                    binding.xBottom.scaleY = -1f
                } else {
                    binding.speedMap.scaleY = 1f
                    binding.detailZPortrait.scaleY = 1f
                    binding.xBottom.scaleY = 1f
                }
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (binding.speedMap.scaleY == 1f) {
                    binding.speedMap.scaleY = -1f
                    binding.detailZPortrait.scaleY = -1f
                } else {
                    binding.speedMap.scaleY = 1f
                    binding.detailZPortrait.scaleY = 1f
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // These are read one after another. A write made between the reads could mix the old
            // and new states.
            val isStarted = withContext(Dispatchers.IO) { dataStoreManager.getIsStarted() }
            val isPaused = withContext(Dispatchers.IO) { dataStoreManager.getIsPaused() }
            val isStopped = withContext(Dispatchers.IO) { dataStoreManager.getIsStopped() }

            withContext(Dispatchers.Main) {
                setButtonsVisibility(isStarted, isPaused, isStopped)
            }
        }

        binding.requestLocationUpdatesButton.setOnClickListener {

            // The order of checks is sensor service, then GPS provider, then location permission,
            // then notification permission. Each failing check stops the flow and shows its own
            // prompt.
            if(!isSensorServiceRunning()) {
                if (!isGPSEnabled()) {              // check gps enabled or not
                    showGPS()
                } else {                              // if gps enabled
                    if (!isLocationPermissionGranted()) {  // if location permission is not granted
                        requestLocationPermissions()
                    } else {                          // if location permission is granted
                        // POST_NOTIFICATIONS is a runtime permission only from Android 13 onward.
                        // On older versions the trip starts without asking.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (!isNotificationPermissionsGranted()) {
                                requestNotificationPermission()
                            } else {
                                startItNow()
                            }
                        } else {
                            startItNow()
                        }
                    }
                }
            } else {
                val title = getString(R.string.pedometer_is_running)
                val desc = getString(R.string.do_you_want_to_stop_pedometer)
                listener?.showBottomSheetDialogForS(title, desc, false)
            }
        }

        binding.stopLocationUpdatesButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // The flags are written before the service is stopped. The chronometer is then
                // reset to zero and the trip summary opens.
                stopRecording()
            }
        }

        binding.removeLocationUpdatesButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // A paused trip is stored as not started, paused, and not stopped. origin() relies
                // on that exact combination. The service is stopped, which keeps the session and
                // stores its elapsed time, the offset a later resume continues from.
                ZFragmentOnViewCreatedStop(this@ZFragment).execute()
            }
        }

        binding.iconMapStyle.setOnClickListener {
            mMap?.let {
                // Any map type other than normal switches back to normal.
                if (it.mapType == GoogleMap.MAP_TYPE_NORMAL) {
                    it.mapType = GoogleMap.MAP_TYPE_SATELLITE
                } else {
                    it.mapType = GoogleMap.MAP_TYPE_NORMAL
                }
            }
        }

        binding.iconHistorian.setOnClickListener {
            listener?.openHistory()
        }

        binding.iconStats.setOnClickListener {
            listener?.openStatistics()
        }
    }

    private fun setDefaultReadings() {
        setDefaultSpeeds()
        setDefaultDistance()
    }

    private fun setDefaultSpeeds() {
        viewLifecycleOwner.lifecycleScope.launch {
            val speed = withContext(Dispatchers.IO) {
                dataStoreManager.getUnitSpeed()
            }
            withContext(Dispatchers.Main) {
                when(speed) {
                    "kph" -> {
                        binding.mSpeedViewUnit.text = getString(R.string.speed_kph)
                    }
                    "knot" -> {
                        binding.mSpeedViewUnit.text = getString(R.string.speed_knot)
                    }
                    else -> {
                        binding.mSpeedViewUnit.text = getString(R.string.speed_mph)
                    }
                }
            }
        }
    }

    private fun setDefaultDistance() {
        viewLifecycleOwner.lifecycleScope.launch {
            val distance = withContext(Dispatchers.IO) {
                dataStoreManager.getUnitDistance()
            }
            withContext(Dispatchers.Main) {
                when(distance) {
                    "km" -> {
                        binding.mDistanceViewUnit.text = getString(R.string.distancekm)
                    }
                    else -> {
                        binding.mDistanceViewUnit.text = getString(R.string.distancemi)
                    }
                }
            }
        }
    }

    /**
     * This marks this screen as the active one among the four activity flags before restoring the
     * timer and buttons.
     */
    private fun origin() {        // called in onResume()
        viewLifecycleOwner.lifecycleScope.launch {

            dataStoreManager.setIsXActivity(false)
            dataStoreManager.setIsYActivity(false)
            dataStoreManager.setIsZActivity(true)
            dataStoreManager.setIsSActivity(false)

            val isStarted = withContext(Dispatchers.IO) {
                dataStoreManager.getIsStarted()
            }
            val isPaused = withContext(Dispatchers.IO) {
                dataStoreManager.getIsPaused()
            }
            val isStopped = withContext(Dispatchers.IO) {
                dataStoreManager.getIsStopped()
            }

            pauseOffset = withContext(Dispatchers.IO) {
                dataStoreManager.getTimerValue()
            }

            // Only the three consistent flag combinations are handled, and any other combination
            // leaves the chronometer and buttons as they were. In the paused case the base is set
            // but the chronometer is not started, so it shows a frozen elapsed time.
            if (isStarted && !isPaused && !isStopped) {
                binding.mChronometer.base = SystemClock.elapsedRealtime() - pauseOffset
                binding.mChronometer.start()
                setButtonsVisibility(true, false, false)
            } else if (!isStarted && isPaused && !isStopped) {
                binding.mChronometer.base = SystemClock.elapsedRealtime() - pauseOffset
                setButtonsVisibility(false, true, false)
            } else if (!isStarted && !isPaused && isStopped) {
                binding.mChronometer.base = SystemClock.elapsedRealtime()
                setButtonsVisibility(false, false, true)
            }

        }
    }

    internal fun showReadings(speedView: Double, distanceView: Double) {
        setSpeeds(speedView)
        setDistance(distanceView)
    }

    private fun setSpeeds(speedView: Double) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The speed comes in m/s; the unit, the limit and its switch are read for every update
            // and the speed is shown in the saved unit.
            setSpeeds(speedView, this@ZFragment)
        }
    }

    internal fun setSpeedView(speed: Double, savedLimit: Int, enableLimit: Boolean) {
        if (enableLimit) {
            // A speed equal to the limit already counts as over it. When the limit is disabled,
            // the text keeps whatever colour it last had.
            if (speed >= savedLimit) {
                binding.mSpeedView.setTextColor(ContextCompat.getColor(requireContext(), R.color.limit_color))
            } else {
                binding.mSpeedView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }

        // The speed is shown with at most one decimal. For example, 42.06 shows as "42.1".
        binding.mSpeedView.text = df!!.format(speed)
    }

    private fun setDistance(distanceView: Double) {
        viewLifecycleOwner.lifecycleScope.launch {
            val unitDistance = withContext(Dispatchers.IO) {
                dataStoreManager.getUnitDistance()
            }
            withContext(Dispatchers.Main) {
                when (unitDistance) {
                    "km" -> {
                        // The incoming distance is in metres. For example, 12345 m shows as "12.3"
                        // km.
                        rDistance = distanceView/1000
                        binding.mDistanceView.text = df!!.format(rDistance)
                    }
                    else -> {
                        // There are 1609.344 metres in a mile. For example, 3218.688 m shows as
                        // "2" and 4023.36 m as "2.5", because the "#.#" format keeps at most one
                        // decimal and drops a trailing zero.
                        rDistance = distanceView/1609.344
                        binding.mDistanceView.text = df!!.format(rDistance)
                    }
                }
            }
        }
    }

    /**
     * Exactly one flag is expected to be true. Any other combination matches no branch and leaves
     * every button's visibility and text unchanged.
     */
    internal fun setButtonsVisibility(isStarted: Boolean, isPaused: Boolean, isStopped: Boolean) {
        if (!isStarted && !isPaused && isStopped) {
            binding.requestLocationUpdatesButton.visibility = View.VISIBLE
            binding.requestLocationUpdatesButtonText.text =
                resources.getString(R.string.request_location_updates)
            binding.removeLocationUpdatesButton.visibility = View.GONE
            binding.stopLocationUpdatesButton.visibility = View.GONE
        } else if (!isStarted && isPaused && !isStopped) {
            binding.requestLocationUpdatesButton.visibility = View.VISIBLE
            binding.requestLocationUpdatesButtonText.text =
                resources.getString(R.string.resume_location_updates)
            binding.removeLocationUpdatesButton.visibility = View.GONE
            binding.stopLocationUpdatesButton.visibility = View.VISIBLE
        } else if (isStarted && !isPaused && !isStopped) {
            binding.requestLocationUpdatesButton.visibility = View.GONE
            binding.removeLocationUpdatesButton.visibility = View.VISIBLE
            binding.removeLocationUpdatesButtonText.text =
                resources.getString(R.string.pause_location_updates)
            binding.stopLocationUpdatesButton.visibility = View.VISIBLE
        }
    }

    private fun startTrackingService() {
        // The start intent is sent only when no foreground instance exists. This avoids a second
        // start of a service that is already running.
        if (!isLocationServiceRunning()) {
            Intent(requireContext(), StopTheSpread::class.java).also {
                it.action = "startLocationService"
                requireActivity().startService(it)
            }
        }
    }

    internal fun stopTrackingService() {
        if (isLocationServiceRunning()) {
            Intent(requireContext(), StopTheSpread::class.java).also {
                it.action = "stopLocationService"
                requireActivity().startService(it)
            }
        }
    }

    private fun pauseTrackingService() {
        if (isLocationServiceRunning()) {
            Intent(requireContext(), StopTheSpread::class.java).also {
                it.action = "pauseLocationService"
                requireActivity().startService(it)
            }
        }
    }

    private fun isLocationServiceRunning(): Boolean {
        val manager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only an instance running in the foreground counts as running. A background instance of
        // the same class makes this return false, so the start, stop and pause intents are sent or
        // skipped based on that.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (StopTheSpread::class.java.name == service.service.className) {
                if (service.foreground) {
                    return true
                }
            }
        }
        return false
    }

    private fun isSensorServiceRunning(): Boolean {
        val manager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            // A foreground instance of this other service blocks starting a trip. The button then
            // offers to stop that service instead.
            if (ChickenTheSpread::class.java.name == service.service.className) {
                if (service.foreground) {
                    return true
                }
            }
        }
        return false
    }

    internal fun resetValues() {
        rCurrentSpeed = 0.0
        rDistance = 0.0
    }

    private fun isGPSEnabled(): Boolean {       //  returns true if gps is enabled
        return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun showGPS() {             // asks the user to turn on gps
        dialogBuilderEnableGPS = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderEnableGPS!!.apply {
            setTitle(getString(R.string.alert_gps_connection))
            setMessage(getString(R.string.alert_gps_description))
            setCancelable(false)
            setPositiveButton(R.string.ok_go_to_settings) { dialog, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                dialog.dismiss()
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
        }
        alertDialogEnableGPS = dialogBuilderEnableGPS?.create()
        alertDialogEnableGPS?.show()
    }

    private fun createLocationCallback() {
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                if (mMap != null) {
                    locationResult.lastLocation?.let {
                        val latLng = LatLng(it.latitude, it.longitude)
                        val zoomLevel = 14f
                        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel)
                        mMap?.moveCamera(cameraUpdate)
                    }
                }
                // Updates are removed after the first result. This request only centres the camera
                // once, and later position changes arrive through updateMarker().
                stopLocationUpdates()
            }
        }
    }

    private fun createLocationRequest() {
        // High-accuracy updates are requested every 2000 ms, and never faster than 500 ms apart.
        // The wait for an accurate location means the first fix may arrive later than the
        // interval.
        mLocationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 2000)
            .setWaitForAccurateLocation(true)
            .setMinUpdateIntervalMillis(500)
            .setMaxUpdateDelayMillis(2000)
            .build()
    }

    private fun buildLocationSettingsRequest() {
        mLocationSettingsRequest =
            LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest!!)
                .build()
    }

    internal fun startLocationUpdates() {
        val builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest!!)

        val client: SettingsClient = LocationServices.getSettingsClient(requireActivity())

        val task: Task<LocationSettingsResponse> =
            client.checkLocationSettings(builder.build())

        task.addOnSuccessListener {  // Location Settings are satisfied, request updates when both permissions are granted

            // Both permissions are checked again here because requestLocationUpdates requires them
            // at call time. Without both, the settings check succeeds but no updates are
            // requested.
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Callbacks are delivered on the main looper, so the callback can touch the map
                // directly.
                mFusedLocationClient?.requestLocationUpdates(
                    mLocationRequest!!,
                    mLocationCallback!!,
                    Looper.getMainLooper()
                )
            }
        }

        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {    // show a dialog to enable the GPS settings
                try {
                    val delegate =
                        IntentSenderRequest.Builder(exception.resolution)
                            .build()
                    // This shows the system dialog that lets the user change the location settings
                    // without leaving the app. The result is only logged.
                    settingsDelegate.launch(delegate)
                } catch (ignored: IntentSender.SendIntentException) {
                }
            }
        }
    }

    private fun stopLocationUpdates() {  // stops the location updates
        // This throws if the callback was never created. onCreate always creates it.
        mFusedLocationClient?.removeLocationUpdates(mLocationCallback!!)
    }

    override fun onResume() {
        super.onResume()

        viewLifecycleOwner.lifecycleScope.launch {
            val isStarted = withContext(Dispatchers.IO) {
                dataStoreManager.getIsStarted()
            }
            val isPaused = withContext(Dispatchers.IO) {
                dataStoreManager.getIsPaused()
            }
            val isStopped = withContext(Dispatchers.IO) {
                dataStoreManager.getIsStopped()
            }
            // When the stored state is stopped, the service is stopped and the saved offset is
            // cleared. This makes the next start count from zero.
            if (!isStarted && !isPaused && isStopped) {
                stopTrackingService()
                resetSessionAndTimer()
            }

            // Observe current session changes via ViewModel; the previous resume's observer goes
            // first
            mainViewModel.resultChangeCurrentSession.removeObservers(viewLifecycleOwner)
            mainViewModel.resultChangeCurrentSession.observe(viewLifecycleOwner) { resultsChange ->
                Log.i("LOGX", "Session Changed ZZZZZ $resultsChange || || Called by ${this@ZFragment::class.java}")
                handleSessionResults(resultsChange)
            }
        }
        // These calls run right away, without waiting for the coroutine above. The stop-and-reset
        // step can therefore finish after the pause intent has been sent and after origin() has
        // read the flags.
        pauseTrackingService()
        origin()
    }

    internal fun updateMarker(lat: Double, lng: Double) {
        // The camera is moved without changing zoom, so the zoom set by the first fix is kept.
        if (mMap != null) {
            val latLng = LatLng(lat, lng)
            val cameraUpdate = CameraUpdateFactory.newLatLng(latLng)
            mMap?.moveCamera(cameraUpdate)
        }
    }

    private fun bitmapFromVector(context: Context, vectorResId: Int): BitmapDescriptor {

        // This throws if the resource id does not resolve to a drawable.
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)

        // Vector drawables have no size until bounds are set. The bitmap uses the drawable's
        // intrinsic size in ARGB_8888.
        vectorDrawable!!.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)

        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun onPause() {
        super.onPause()
        Log.i("logTheSpread", "Z onPause()")

        // Any dialog still showing is dismissed when the fragment pauses, so none stays attached
        // while the fragment is not in the foreground.
        if (alertDialogLocationRationale != null && alertDialogLocationRationale?.isShowing == true) {
            alertDialogLocationRationale?.dismiss()
        }
        if (alertDialogLocationGoToSettings != null && alertDialogLocationGoToSettings?.isShowing == true) {
            alertDialogLocationGoToSettings?.dismiss()
        }
        if (alertDialogNotificationRationale != null && alertDialogNotificationRationale?.isShowing == true) {
            alertDialogNotificationRationale?.dismiss()
        }
        if (alertDialogGoToNotificationSettings != null && alertDialogGoToNotificationSettings?.isShowing == true) {
            alertDialogGoToNotificationSettings?.dismiss()
        }
        if (alertDialogEnableGPS != null && alertDialogEnableGPS?.isShowing == true) {
            alertDialogEnableGPS?.dismiss()
        }

        // Pausing stops the fused updates used for centring. A service that is running is asked to
        // pause.
        stopLocationUpdates()
        pauseTrackingService()
    }

    override fun onDestroyView() {
        // The binding is cleared before super, and every binding access after this point throws.
        // The coroutines launched on viewLifecycleOwner are cancelled with the view.
        _binding = null
        super.onDestroyView()
    }

    internal fun isLocationPermissionGranted() =
        ActivityCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    private fun checkingLocationRationale(): Boolean {
        return shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) || shouldShowRequestPermissionRationale(
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    internal fun requestLocationPermissions() {
        if (checkingLocationRationale()) {
            dialogForLocationRationale()
        } else {
            callLocationPermissionForResult.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )     // This is system pop-up.
        }
    }

    private fun dialogForLocationRationale() {
        dialogBuilderLocationRationale = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderLocationRationale!!.apply {
            setTitle(getString(R.string.permission_heading))
            setMessage(getString(R.string.permission_description))
            setCancelable(false)
            setPositiveButton(R.string.ok) { dialog, _ ->
                callLocationPermissionForResult.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
                dialog.dismiss()
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
        }
        alertDialogLocationRationale = dialogBuilderLocationRationale?.create()
        alertDialogLocationRationale?.show()
    }

    private fun dialogForLocationGotoSettings() {
        dialogBuilderLocationGoToSettings = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderLocationGoToSettings!!.apply {
            setTitle("Allow Location Permission from App Settings")
            setMessage("You have permanently denied Location permissions, please go to setting to enable these permissions.")
            setPositiveButton(R.string.ok_go_to_settings) { dialog, _ ->
                goToApplicationSettings()
                dialog.dismiss()
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
        }
        alertDialogLocationGoToSettings = dialogBuilderLocationGoToSettings?.create()
        alertDialogLocationGoToSettings?.show()
    }

    private fun isNotificationPermissionsGranted() =
        ActivityCompat.checkSelfPermission(
            requireContext(), Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

    private fun checkingNotificationRationale() =
        shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)

    fun requestNotificationPermission() {
        // shouldShowRequestPermissionRationale() returns true if the user denied permission previously.
        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            // Show an explanation to the user
            dialogForNotificationRationale()
        } else {
            // Request the permission directly
            callNotificationPermissionForResult.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun dialogForNotificationRationale() {
        dialogBuilderLocationNotificationRationale = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderLocationNotificationRationale!!.apply {
            setTitle("Get Notified While in use")
            setMessage(getString(R.string.get_notified_description))
            setCancelable(false)
            setPositiveButton(R.string.ok) { dialog, _ ->
                callNotificationPermissionForResult.launch(Manifest.permission.POST_NOTIFICATIONS)
                dialog.dismiss()
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
        }
        alertDialogNotificationRationale =
            dialogBuilderLocationNotificationRationale?.create()
        alertDialogNotificationRationale?.show()
    }

    private fun dialogForNotificationGotoSettings() {
        dialogBuilderNotificationGoToSettings = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderNotificationGoToSettings!!.apply {
            setTitle("Allow Notification Permission from App Settings")
            setMessage("Notification Permissions are permanently denied. Allow them from App Settings and get notified only while using the app.")
            setPositiveButton(R.string.ok_go_to_settings) { dialog, _ ->
                goToApplicationSettings()
                dialog.dismiss()
            }
            // Skipping still starts the trip. It then runs without notification permission.
            setNegativeButton(R.string.skip) { dialog, _ ->
                startItNow()
                dialog.dismiss()
            }
        }
        alertDialogGoToNotificationSettings =
            dialogBuilderNotificationGoToSettings?.create()
        alertDialogGoToNotificationSettings?.show()
    }

    private fun goToApplicationSettings() {
        Intent().also {
            it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI opens this app's own details page in system settings.
            it.data = Uri.fromParts("package", requireActivity().packageName, null)
            startActivity(it)
        }
    }

    /**
     * Result launchers must be registered before the fragment is created. Initialising this as a
     * property ensures that happens in time.
     */
    private val settingsDelegate =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                Log.i(TAG, "settings Delegate RESULT_OK")
            } else {
                Log.i(TAG, "settings Delegate RESULT_NOT_OK")
            }
        }

}
