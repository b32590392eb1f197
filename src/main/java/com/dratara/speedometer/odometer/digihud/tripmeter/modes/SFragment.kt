package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.FragmentSBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager
import com.dratara.speedometer.odometer.digihud.tripmeter.extension.ItemViewModel
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Communicator
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.ChickenTheSpread
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.PCurrentSession
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.StopTheSpread
import com.dratara.speedometer.odometer.digihud.tripmeter.ui.MultipleItemUseActivity2
import com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.realm.kotlin.notifications.ResultsChange
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class SFragment : Hilt_SFragment() {

    private val viewModel: ItemViewModel by activityViewModels()
    private var _binding: FragmentSBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Coroutines touching binding run
     * on viewLifecycleOwner's scope, so they are cancelled once the view is destroyed.
     */
    internal val binding get() = _binding!!
    private var sensorManager: SensorManager? = null
    internal lateinit var communicator: Communicator
    private var listener: MultipleItemUseActivity2? = null
    private var mLocationManager: LocationManager? = null
    private var callLocationPermissionForResult: ActivityResultLauncher<Array<String>>? =
        null
    private var callSensorPermissionForResult: ActivityResultLauncher<String>? = null

    @Inject
    lateinit var dataStoreManager: DataStoreManager
    private var callNotificationPermissionForResult: ActivityResultLauncher<String>? = null
    internal var df: DecimalFormat? = null
    internal var pauseOffset: Long = 0
    private var alertDialogEnableGPS: AlertDialog? = null
    private var dialogBuilderSensorCheck: MaterialAlertDialogBuilder? = null
    private var alertDialogSensorCheck: AlertDialog? = null
    private var alertDialogNotificationRationale: AlertDialog? = null
    private var alertDialogLocationRationale: AlertDialog? = null
    private var alertDialogLocationGoToSettings: AlertDialog? = null
    private var alertDialogGoToNotificationSettings: AlertDialog? = null
    private var alertDialogSensorRationale: AlertDialog? = null
    private var alertDialogSensorGoToSettings: AlertDialog? = null
    private var dialogBuilderNotificationGoToSettings: MaterialAlertDialogBuilder? = null
    private var dialogBuilderLocationNotificationRationale: MaterialAlertDialogBuilder? = null
    private var dialogBuilderEnableGPS: MaterialAlertDialogBuilder? = null
    private var dialogBuilderSensorRationale: MaterialAlertDialogBuilder? = null
    private var dialogBuilderLocationRationale: MaterialAlertDialogBuilder? = null
    private var dialogBuilderLocationGoToSettings: MaterialAlertDialogBuilder? = null
    private var dialogBuilderSensorGoToSettings: MaterialAlertDialogBuilder? = null
    internal val mainViewModel: MainViewModel by activityViewModels()

    private var itemsForSensor: Array<String> = arrayOf()
    internal var rSpeedCounter = 0
    internal var rDistance = 0.0
    internal var rCalories = 0
    var orientation = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d("logTheSpread", "S onAttach()")
        communicator = activity as Communicator
        // communicator is cast from the activity unconditionally, so a host that does not
        // implement Communicator throws here.
        if (context is AppCompatActivity){
            listener = context as MultipleItemUseActivity2
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("logTheSpread", "S onCreate()")
        // The array is empty below Q because ACTIVITY_RECOGNITION exists only from that version.
        itemsForSensor = arrayOf()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            itemsForSensor = arrayOf(
                Manifest.permission.ACTIVITY_RECOGNITION
            )
        }
        mLocationManager = requireActivity().getSystemService(
            Context.LOCATION_SERVICE
        ) as LocationManager
        sensorManager =
            requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        df = DecimalFormat("#.#")
        callLocationPermissionForResult =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                if (result[Manifest.permission.ACCESS_FINE_LOCATION] != true &&
                    result[Manifest.permission.ACCESS_COARSE_LOCATION] != true
                ) {
                    if (!checkingLocationRationale()) {
                        dialogForLocationGotoSettings()
                    }
                }
            }
        callSensorPermissionForResult = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { result ->
            if (result) {
                startService()
            } else {
                if (!checkingRationaleForSensor()) {
                    dialogForSensorGotoSettings()
                }
            }
        }
        callNotificationPermissionForResult =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (!isGranted) {
                    if (!checkingNotificationRationale()) {
                        dialogForNotificationGotoSettings()
                    }
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i(TAG, "S onCreateView()")
        _binding = FragmentSBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG, "S onViewCreated()")

        binding.mSpeedViewUnit.text = getString(R.string.steps)
        // The distance unit label follows live changes from the shared ItemViewModel.
        // setDefaultDistance only sets the initial label from storage.
        viewModel.unitDistance.observe(viewLifecycleOwner) { unitDistance: String? ->
            if (unitDistance == "km") {
                binding.mDistanceViewUnit.text = getString(R.string.distancekm)
            } else {
                binding.mDistanceViewUnit.text = getString(R.string.distancemi)
            }
        }
        setDefaultReadings()

        binding.imgRotate.setOnClickListener {
            // Requesting the opposite orientation locks the activity to it until the next tap.
            orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        binding.imgFlip.setOnClickListener {
            orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // mainX may be absent from some layouts, so it is accessed with a safe call. The
                // flip toggles vertical mirroring between 1 and -1 on the views for the current
                // orientation.
                if (binding.mainX?.scaleY == 1f) {
                    binding.mainX?.scaleY = -1f
                    binding.xBottom.scaleY = -1f
                } else {
                    binding.mainX?.scaleY = 1f
                    binding.xBottom.scaleY = 1f
                }
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (binding.layoutSpeedView.scaleY == 1f) {
                    binding.layoutSpeedView.scaleY = -1f
                    binding.layer1.scaleY = -1f
                } else {
                    binding.layoutSpeedView.scaleY = 1f
                    binding.layer1.scaleY = 1f
                }
            }
        }

        // The button state is restored from the stored S flags as soon as the view is created,
        // before any user action.
        viewLifecycleOwner.lifecycleScope.launch {
            val initialIsStarted = withContext(Dispatchers.IO) {
                dataStoreManager.getXIsStarted()
            }
            val initialIsPaused = withContext(Dispatchers.IO) {
                dataStoreManager.getXIsPaused()
            }
            val initialIsStopped = withContext(Dispatchers.IO) {
                dataStoreManager.getXIsStopped()
            }

            withContext(Dispatchers.Main) {
                setButtonsVisibility(initialIsStarted, initialIsPaused, initialIsStopped)
            }
        }

        binding.requestLocationUpdatesButton.setOnClickListener {
            Log.i(TAG, "S requestLocationUpdatesButton()")
            // Order of checks: no running StopTheSpread service, then GPS enabled, then location
            // permission, then a step counter sensor, then activity recognition (Q and above),
            // then notifications (TIRAMISU and above inside startService).
            if (!isLocationServiceRunning()) {

                if (!isGPSEnabled()) {
                    showGPS()
                } else {
                    if (!isLocationPermissionGranted()) {
                        requestLocationPermissions()
                    } else {
                        Log.i(TAG, "S else")
                        if (sensorManager != null) {
                            Log.i(TAG, "S sensorManager != null")
                            if (sensorManager!!.getDefaultSensor(
                                    Sensor.TYPE_STEP_COUNTER
                                ) != null) {
                                Log.i(TAG, "S TYPE_STEP_COUNTER) != null")
                                // ACTIVITY_RECOGNITION is a runtime permission only from Q. Older
                                // versions start directly.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Log.i(
                                        TAG,
                                        "S Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q"
                                    )
                                    if (!isSensorPermissionGranted()) {
                                        Log.i(TAG, "S !checkingPermissionsForSensor()")
                                        requestSensorPermissions()
                                    } else {
                                        startService()
                                    }
                                } else startService()
                            } else sensorDialog()
                        } else sensorDialog()
                    }
                }
            } else {
                // listener is set only when the host is an AppCompatActivity. Otherwise this
                // branch does nothing.
                if (listener != null) {
                    listener?.showBottomSheetDialogForS(
                        getString(R.string.speedometer_is_running),
                        getString(R.string.do_you_want_to_stop_speedometer),
                        true
                    )
                }
            }
        }

        binding.stopLocationUpdatesButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // Writes the stopped flags (and whether the stop came from running), stops the
                // service and the chronometer, then opens the session's summary.
                stopRecording()
            }
        }

        binding.removeLocationUpdatesButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                dataStoreManager.setXIsStarted(false)
                dataStoreManager.setXIsPaused(true)
                dataStoreManager.setXIsStopped(false)
                setButtonsVisibility(isStarted = false, isPaused = true, isStopped = false)
                binding.mChronometer.stop()
                pauseTrackingService()
            }
        }

        binding.iconHistorian.setOnClickListener {
            listener?.openHistory()

        }
        binding.iconStats.setOnClickListener {
            listener?.openStatistics()
        }
    }


    /**
     * This sets the default unit labels for distance and for calories, which appear in the
     * altitude slot.
     */
    private fun setDefaultReadings(){
        setDefaultDistance()
        setDefaultAltitude()
        setDefaultCalories()
    }

    private fun setDefaultDistance(){
        viewLifecycleOwner.lifecycleScope.launch {
            val initialDistanceUnit = withContext(Dispatchers.IO) {
                dataStoreManager.getUnitDistance()
            }
            withContext(Dispatchers.Main) {
                if (initialDistanceUnit == "km") {
                    binding.mDistanceViewUnit.text = getString(R.string.distancekm)
                } else {
                    binding.mDistanceViewUnit.text = getString(R.string.distancemi)
                }
            }
        }
    }

    private fun setDefaultAltitude() {
        binding.mAltitudeViewUnit.text = getString(R.string.calories)
    }

    private fun origin() {

        viewLifecycleOwner.lifecycleScope.launch {
            dataStoreManager.setIsXActivity(false)
            dataStoreManager.setIsYActivity(false)
            dataStoreManager.setIsZActivity(false)
            dataStoreManager.setIsSActivity(true)
            val initialIsStarted = withContext(Dispatchers.IO) {
                dataStoreManager.getXIsStarted()
            }
            val initialIsPaused = withContext(Dispatchers.IO) {
                dataStoreManager.getXIsPaused()
            }
            val initialIsStopped = withContext(Dispatchers.IO) {
                dataStoreManager.getXIsStopped()
            }
            // The stored offset is in milliseconds, like SystemClock.elapsedRealtime(), from which
            // it is subtracted.
            pauseOffset = withContext(Dispatchers.IO) {
                dataStoreManager.getXTimerValue()
            }

            withContext(Dispatchers.Main) {
                setButtonsVisibility(initialIsStarted, initialIsPaused, initialIsStopped)
                // Setting the base to now minus the stored offset makes the chronometer show the
                // elapsed time already accumulated. For example, an offset of 90000 ms shows 01:30
                // and counts on from there.
                binding.mChronometer.base = SystemClock.elapsedRealtime() - pauseOffset
                if (initialIsStarted) {
                    binding.mChronometer.start()
                }
            }
        }
    }


    /**
     * Only three flag combinations change the buttons: stopped, paused, and started. Any other
     * combination leaves the visibility as it was.
     */
    internal fun setButtonsVisibility(isStarted: Boolean, isPaused: Boolean, isStopped: Boolean) {
        if (!isStarted && !isPaused && isStopped) {
            binding.requestLocationUpdatesButton.visibility = View.VISIBLE
            binding.requestLocationUpdatesButtonText.text = resources.getString(R.string.request_location_updates)
            binding.removeLocationUpdatesButton.visibility = View.GONE
            binding.stopLocationUpdatesButton.visibility = View.GONE
        } else if (!isStarted && isPaused && !isStopped) {
            binding.requestLocationUpdatesButton.visibility = View.VISIBLE
            binding.requestLocationUpdatesButtonText.text = resources.getString(R.string.resume_location_updates)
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


    /**
     * Start, stop and pause are all sent through startService with different action strings. Each
     * is sent only if the running-state check permits it, so a repeated tap does not start a
     * second instance.
     */
    private fun startTrackingService() {
        if (!isSensorServiceRunning()) {
            val serviceIntent = Intent(requireContext(), ChickenTheSpread::class.java)
            serviceIntent.action = "startLocationService"
            requireActivity().startService(serviceIntent)
        }
    }

    internal fun stopTrackingService() {
        if (isSensorServiceRunning()) {
            Log.i("logTheSpread", "S stopTrackingService()")
            val serviceIntent = Intent(requireContext(), ChickenTheSpread::class.java)
            serviceIntent.action = "stopLocationService"
            requireActivity().startService(serviceIntent)
        }
    }

    private fun pauseTrackingService() {

        if (isSensorServiceRunning()) {
            Log.i("logTheSpread", "S pauseTrackingService()")
            val serviceIntent = Intent(requireContext(), ChickenTheSpread::class.java)
            serviceIntent.action = "pauseLocationService"
            requireActivity().startService(serviceIntent)
        }
    }


    /**
     * A match counts only if the ChickenTheSpread service is in the foreground. A background
     * instance with that class name returns false, so no start, stop or pause intent is skipped
     * because of it.
     */
    private fun isSensorServiceRunning(): Boolean {
        val manager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for every running service rather than a capped list.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (ChickenTheSpread::class.java.name == service.service.className) {
                if (service.foreground) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * This clears only the cached values. The displayed text is unchanged until the next showReadings
     * call.
     */
    internal fun resetValues() {
        Log.i("logTheSpread", "S resetValues() ")
        rSpeedCounter = 0
        rDistance = 0.0
        rCalories = 0
    }


    override fun onPause() {
        super.onPause()
        Log.i("logTheSpread", "S onPause()")

        alertDialogLocationRationale?.takeIf { it.isShowing }?.dismiss()
        alertDialogLocationGoToSettings?.takeIf { it.isShowing }?.dismiss()
        alertDialogNotificationRationale?.takeIf { it.isShowing }?.dismiss()
        alertDialogGoToNotificationSettings?.takeIf { it.isShowing }?.dismiss()
        alertDialogSensorRationale?.takeIf { it.isShowing }?.dismiss()
        alertDialogSensorGoToSettings?.takeIf { it.isShowing }?.dismiss()
        alertDialogEnableGPS?.takeIf { it.isShowing }?.dismiss()
        alertDialogSensorCheck?.takeIf { it.isShowing }?.dismiss()

        // When the foreground service is running, leaving the screen sends it the pause action.
        // Every open dialog is dismissed first so none is left attached to a paused fragment.
        pauseTrackingService()
    }

    override fun onResume() {
        super.onResume()
        Log.i("logTheSpread", "S onResume()")

        viewLifecycleOwner.lifecycleScope.launch {
            val initialIsStarted = withContext(Dispatchers.IO) {
                dataStoreManager.getXIsStarted()
            }
            val initialIsPaused = withContext(Dispatchers.IO) {
                dataStoreManager.getXIsPaused()
            }
            val initialIsStopped = withContext(Dispatchers.IO) {
                dataStoreManager.getXIsStopped()
            }

            // Only the fully stopped state (not started, not paused, stopped) stops the service
            // and clears the cached counters. A paused session keeps its values.
            if (!initialIsStarted && !initialIsPaused && initialIsStopped) {
                stopTrackingService()

                withContext(Dispatchers.IO) {
                    resetValues()
                }
            }
            // Each time onResume runs, this replaces the observer tied to viewLifecycleOwner. When
            // the list holds several sessions, the last one wins. An empty list leaves the
            // previous counters in place, and those are still shown.
            mainViewModel.resultChangePCurrentSession.removeObservers(viewLifecycleOwner)
            mainViewModel.resultChangePCurrentSession.observe(viewLifecycleOwner) { resultsChange: ResultsChange<PCurrentSession> ->
                for (session in resultsChange.list) {
                    rSpeedCounter = session.speedCounter
                    rDistance = session.distance
                    rCalories = session.calories
                }
                // This is called once per change, after the loop, so the views show one consistent
                // set of values.
                showReadings(rSpeedCounter, rDistance, rCalories)
            }
        }
        Log.i(TAG, "S onResume() pauseTrackingService CALLED")
        // This runs right after the coroutine above is launched. It does not wait for the stored
        // flags to be read.
        pauseTrackingService()
        // origin() marks S as the active mode and restores the buttons and chronometer from stored
        // state. It is launched after the observer setup coroutine, but the two run concurrently.
        origin()
    }

    internal fun showReadings(counter: Int, distance: Double, calories: Int) {
        setStepCounter(counter)
        setDistance(distance)
        setCalories(calories)
    }

    @SuppressLint("SetTextI18n")
    private fun setStepCounter(stepCounter: Int) {
        // "#.#" prints whole numbers without a decimal point, so 1234 steps shows as "1234".
        binding.mSpeedView.text = df!!.format(stepCounter.toLong())
    }

    @SuppressLint("SetTextI18n")
    private fun setDistance(distanceInKM: Double) {
        viewLifecycleOwner.lifecycleScope.launch {
            val initialDistanceUnit = withContext(Dispatchers.IO) {
                dataStoreManager.getUnitDistance()
            }
            withContext(Dispatchers.Main) {
                if (initialDistanceUnit == "km") {
                    binding.mDistanceView.text = df!!.format(distanceInKM)
                } else {
                    // Distance is stored in kilometres. Any unit other than "km" is treated as
                    // miles: 10 km × 0.621371 ≈ 6.2, which "#.#" formats as "6.2".
                    binding.mDistanceView.text = df!!.format(distanceInKM * 0.621371)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setCalories(calories: Int) {
        binding.mAltitudeView.text = df!!.format(calories)
        binding.mAltitudeViewUnit.text = getString(R.string.calories)
    }

    private fun setDefaultCalories() {
        binding.mAltitudeViewUnit.text = getString(R.string.calories)
    }
    private fun startService() {
        Log.i(TAG, "S startService()")
        // From TIRAMISU, missing notification permission only triggers the request. The service is
        // not started, so the user must tap start again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!isNotificationPermissionsGranted()) {
                requestNotificationPermission()
            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    val state = withContext(Dispatchers.IO) {
                        dataStoreManager.getXIsPaused()
                    }

                    // When the stored state is not paused, this is a fresh start and the resumed
                    // flag is set true. When it was paused, the flag is set false.
                    if (!state) {
                        dataStoreManager.setXIsResumed(true)
                    } else {
                        dataStoreManager.setXIsResumed(false)
                    }

                    // The flags are written started=true, paused=false, stopped=false before the
                    // service launches, matching the button state set just after.
                    dataStoreManager.setXIsStarted(true)
                    dataStoreManager.setXIsPaused(false)
                    dataStoreManager.setXIsStopped(false)
                    setButtonsVisibility(isStarted = true, isPaused = false, isStopped = false)

                    startTrackingService()

                    pauseOffset = withContext(Dispatchers.IO) {
                        dataStoreManager.getXTimerValue()
                    }
                    // The chronometer counts from the stored start/pause offset rather than from
                    // zero, so a resumed session shows its earlier elapsed time.
                    binding.mChronometer.base = SystemClock.elapsedRealtime() - pauseOffset
                    binding.mChronometer.start()
                }
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                val state = withContext(Dispatchers.IO) {
                    dataStoreManager.getXIsPaused()
                }

                if (!state) {
                    dataStoreManager.setXIsResumed(true)
                } else {
                    dataStoreManager.setXIsResumed(false)
                }

                dataStoreManager.setXIsStarted(true)
                dataStoreManager.setXIsPaused(false)
                dataStoreManager.setXIsStopped(false)
                setButtonsVisibility(isStarted = true, isPaused = false, isStopped = false)

                startTrackingService()

                pauseOffset = withContext(Dispatchers.IO) {
                    dataStoreManager.getXTimerValue()
                }
                // Same arithmetic as the notification-granted branch. An offset of 0 starts the
                // display at 00:00.
                binding.mChronometer.base = SystemClock.elapsedRealtime() - pauseOffset
                binding.mChronometer.start()
            }
        }
    }



    private fun sensorDialog() {

        dialogBuilderSensorCheck = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderSensorCheck?.setTitle("Step Sensor not Found")
        dialogBuilderSensorCheck?.setMessage("This device does not have a Step Sensor.")
        dialogBuilderSensorCheck?.setPositiveButton(
            R.string.ok
        ) { dialog: DialogInterface, _: Int -> dialog.dismiss()}

        alertDialogSensorCheck = dialogBuilderSensorCheck?.create()
        alertDialogSensorCheck?.show()
    }

    /**
     * This looks for StopTheSpread, not ChickenTheSpread. When it is running in the foreground,
     * the start button offers to stop it instead of starting tracking.
     */
    private fun isLocationServiceRunning(): Boolean {
        val manager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (StopTheSpread::class.java.name == service.service.className) {
                if (service.foreground) {
                    return true
                }
            }
        }
        return false
    }


    private fun isGPSEnabled(): Boolean {
        return mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }


    private fun showGPS() {

        dialogBuilderEnableGPS = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderEnableGPS?.setTitle(getString(R.string.alert_gps_connection))
        dialogBuilderEnableGPS?.setMessage(getString(R.string.alert_gps_description))
        dialogBuilderEnableGPS?.setCancelable(false)
        dialogBuilderEnableGPS?.setPositiveButton(
            R.string.ok_go_to_settings
        ) { dialog: DialogInterface, _: Int ->
            val viewIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(viewIntent)
            dialog.dismiss()
        }
        dialogBuilderEnableGPS?.setNegativeButton(
            R.string.cancel
        ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }

        alertDialogEnableGPS = dialogBuilderEnableGPS?.create()
        alertDialogEnableGPS?.show()
    }


    override fun onDestroyView() {
        // The binding is cleared so the fragment does not hold the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    /**
     * This always returns false below Q, but callers check the SDK version before relying on it.
     */
    private fun isSensorPermissionGranted(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkingRationaleForSensor(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            shouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION)
        } else {
            false
        }
    }

    private fun requestSensorPermissions() {
        Log.i(TAG, "S !checkingPermissionsForSensor()")
        if (checkingRationaleForSensor()) {
            dialogForSensorRationale()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                callSensorPermissionForResult?.launch(Manifest.permission.ACTIVITY_RECOGNITION)
            }
        }
    }

    private fun dialogForSensorRationale() {

        dialogBuilderSensorRationale = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderSensorRationale?.setTitle("Allow Access")
        dialogBuilderSensorRationale?.setMessage("This app needs access to your Physical Activity to make Pedometer Work.")
        dialogBuilderSensorRationale?.setCancelable(false)
        dialogBuilderSensorRationale?.setPositiveButton(
            R.string.ok
        ) { dialog: DialogInterface, _: Int ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                callSensorPermissionForResult?.launch(Manifest.permission.ACTIVITY_RECOGNITION)
            }
            dialog.dismiss()
        }
        dialogBuilderSensorRationale?.setNegativeButton(
            R.string.cancel
        ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }

        alertDialogSensorRationale = dialogBuilderSensorRationale?.create()
        alertDialogSensorRationale?.show()
    }

    private fun dialogForSensorGotoSettings() {

        dialogBuilderSensorGoToSettings = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderSensorGoToSettings?.setTitle("Allow Access to Physical Activity from App Settings")
        dialogBuilderSensorGoToSettings?.setMessage("You have permanently denied Physical Activity permissions, please go to setting to enable these permissions.")
        dialogBuilderSensorGoToSettings?.setPositiveButton(
            R.string.ok_go_to_settings
        ) { dialog: DialogInterface, _: Int ->
            goToApplicationSettings()
            dialog.dismiss()
        }
        dialogBuilderSensorGoToSettings?.setNegativeButton(
            R.string.cancel
        ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }

        alertDialogSensorGoToSettings = dialogBuilderSensorGoToSettings?.create()
        alertDialogSensorGoToSettings?.show()
    }


    /**
     * Either fine or coarse location is enough for this to return true.
     */
    private fun isLocationPermissionGranted(): Boolean {
        return ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * This is true if a rationale is due for either location permission.
     */
    private fun checkingLocationRationale(): Boolean {
        return shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun requestLocationPermissions() {
        if (checkingLocationRationale()) {
            dialogForLocationRationale()
        } else {
            callLocationPermissionForResult?.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        }
    }

    private fun dialogForLocationRationale() {

        dialogBuilderLocationRationale = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderLocationRationale?.setTitle(getString(R.string.permission_heading))
        dialogBuilderLocationRationale?.setMessage(getString(R.string.permission_description))
        dialogBuilderLocationRationale?.setCancelable(false)
        dialogBuilderLocationRationale?.setPositiveButton(
            R.string.ok
        ) { dialog: DialogInterface, _: Int ->
            callLocationPermissionForResult?.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
            dialog.dismiss()
        }
        dialogBuilderLocationRationale?.setNegativeButton(
            R.string.cancel
        ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }

        alertDialogLocationRationale = dialogBuilderLocationRationale?.create()
        alertDialogLocationRationale?.show()
    }

    private fun dialogForLocationGotoSettings() {

        dialogBuilderLocationGoToSettings = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderLocationGoToSettings?.setTitle("Allow Location Permission from App Settings")
        dialogBuilderLocationGoToSettings?.setMessage("You have permanently denied Location permissions, please go to setting to enable these permissions.")
        dialogBuilderLocationGoToSettings?.setPositiveButton(
            R.string.ok_go_to_settings
        ) { dialog: DialogInterface, _: Int ->
            goToApplicationSettings()
            dialog.dismiss()
        }
        dialogBuilderLocationGoToSettings?.setNegativeButton(
            R.string.cancel
        ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }

        alertDialogLocationGoToSettings = dialogBuilderLocationGoToSettings?.create()
        alertDialogLocationGoToSettings?.show()
    }

    private fun isNotificationPermissionsGranted(): Boolean {
        return ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkingNotificationRationale(): Boolean {
        return shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS
        )
    }

    fun requestNotificationPermission() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            dialogForNotificationRationale()
        } else {
            callNotificationPermissionForResult?.launch(Manifest.permission.POST_NOTIFICATIONS
            )
        }
    }

    private fun dialogForNotificationRationale() {

        dialogBuilderLocationNotificationRationale = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderLocationNotificationRationale?.setTitle("Get Notified While in use")
        dialogBuilderLocationNotificationRationale?.setMessage(getString(R.string.get_notified_description))
        dialogBuilderLocationNotificationRationale?.setCancelable(false)
        dialogBuilderLocationNotificationRationale?.setPositiveButton(
            R.string.ok
        ) { dialog: DialogInterface, _: Int ->
            callNotificationPermissionForResult?.launch(
                Manifest.permission.POST_NOTIFICATIONS
            )
            dialog.dismiss()
        }
        dialogBuilderLocationNotificationRationale?.setNegativeButton(
            R.string.cancel
        ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }

        alertDialogNotificationRationale = dialogBuilderLocationNotificationRationale?.create()
        alertDialogNotificationRationale?.show()
    }

    private fun dialogForNotificationGotoSettings() {

        dialogBuilderNotificationGoToSettings = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderNotificationGoToSettings?.setTitle("Allow Notification Permission from App Settings")
        dialogBuilderNotificationGoToSettings?.setMessage("Notification Permissions are permanently denied. Allow them from App Settings and get notified only while using the app."
        )
        dialogBuilderNotificationGoToSettings?.setPositiveButton(
            R.string.ok_go_to_settings
        ) { dialog: DialogInterface, _: Int ->
            goToApplicationSettings()
            dialog.dismiss()
        }
        dialogBuilderNotificationGoToSettings?.setNegativeButton(
            R.string.cancel
        ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }

        alertDialogGoToNotificationSettings = dialogBuilderNotificationGoToSettings?.create()
        alertDialogGoToNotificationSettings?.show()
    }

    private fun goToApplicationSettings() {
        // isAdded guards requireActivity, which would throw once the fragment is detached.
        if (isAdded) {
            val myAppSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            myAppSettings.setData(Uri.fromParts("package", requireActivity().packageName, null))
            requireActivity().startActivity(myAppSettings)
        }
    }


    companion object {
        internal const val TAG = "SFragment"
    }
    
}
