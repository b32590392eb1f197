package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.FragmentModeMeterBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.FragmentYBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager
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

/**
 * The analog speedometer tab: the same trip as the digital tab (started, paused and stopped through
 * StopTheSpread), shown on an ImageSpeedometer gauge whose end reading is the stored analog meter
 * limit, chosen on the fragment_mode_meter slider sheet.
 */
@AndroidEntryPoint(Fragment::class)
class YFragment : Hilt_YFragment() {

    /**
     * Set only between onCreateView and onDestroyView, so the fragment does not keep the view tree
     * after the view is gone.
     */
    private var _binding: FragmentYBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    internal val binding get() = _binding!!
    /**
     * Inflated again on every showMeterRange call; reading it before the sheet has first been
     * opened throws.
     */
    internal lateinit var bindingModeMeter: FragmentModeMeterBinding
    /**
     * Null until the gauge is first tapped; onPause dismisses it if it is showing.
     */
    internal var bottomSheetDialogMeterRange: BottomSheetDialog? = null
    /**
     * Set only when the host is an AppCompatActivity; that host must also be a
     * MultipleItemUseActivity2, or the cast throws.
     */
    private var listener: MultipleItemUseActivity2? = null
    internal lateinit var communicator: Communicator

    /**
     * Null until onCreate; setSpeedView uses it with !!, so it must not run before onCreate.
     */
    var df: DecimalFormat? = null
    /**
     * Read again from the current configuration on each tap of rotate or flip.
     */
    var orientation = 0
    /**
     * Reloaded from the stored timer value each time origin runs.
     */
    internal var pauseOffset = 0L

    /**
     * The readings the fragment keeps between results; resetValues sets all four back to zero.
     */
    internal var rCurrentSpeed = 0.0
    internal var rTopSpeed = 0.0
    internal var rAvgSpeed = 0.0
    internal var rDistance = 0.0

    /**
     * Scoped to the host activity, so this instance is shared with the activity and the other
     * tabs.
     */
    internal val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Each dialog is kept so that onPause can dismiss it if it is open.
     */
    private var alertDialogLocationRationale: AlertDialog? = null
    private var alertDialogLocationGoToSettings: AlertDialog? = null
    private var alertDialogNotificationRationale: AlertDialog? = null
    private var alertDialogGoToNotificationSettings: AlertDialog? = null
    private var alertDialogEnableGPS: AlertDialog? = null

    /**
     * Set in onCreate; isGPSEnabled uses it with !!, so nothing may check GPS before onCreate.
     */
    private var mLocationManager: LocationManager? = null
    private lateinit var callLocationPermissionForResult: ActivityResultLauncher<Array<String>>
    private lateinit var callNotificationPermissionForResult: ActivityResultLauncher<String>

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d("logTheSpread", "Y onAttach()")
        // The hosting activity must implement Communicator.
        communicator = activity as Communicator
        if (context is AppCompatActivity) {
            listener = context as MultipleItemUseActivity2?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("logTheSpread", "Y onCreate()")
        // Fetched once per fragment instance and reused for every GPS check.
        mLocationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // At most one decimal and no trailing zero: 12.34 gives "12.3", 7.0 gives "7", 0 gives
        // "0".
        df = DecimalFormat("#.#")

        // Both launchers are registered here because registration must happen before the fragment
        // is started; registering later throws.
        callLocationPermissionForResult =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                when {
                    // A grant ends here; the user presses the start button again.
                    permissions[ACCESS_FINE_LOCATION] == true -> {
                    }
                    // A grant of coarse location alone also ends here.
                    permissions[ACCESS_COARSE_LOCATION] == true -> {
                    }
                    // No grant and no rationale after a request means the prompt will not come
                    // back, so only the app settings page can grant it.
                    !checkingLocationRationale() -> {
                        dialogForLocationGotoSettings()
                    }
                }
            }

        // Unlike location, a notification grant starts tracking at once.
        callNotificationPermissionForResult =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) {
                    startItNow()
                } else {
                    // A denial that still allows a rationale does nothing here; the next start tap
                    // shows the rationale dialog.
                    if (!checkingNotificationRationale()) {
                        dialogForNotificationGotoSettings()
                    }
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached here; the fragment manager adds it to the container.
        _binding = FragmentYBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("logTheSpread", "Y onViewCreated()")
        // The gauge's end reading, its unit and a zeroed distance in the saved units
        setDefaultReadings()

        binding.imgRotate.setOnClickListener {
            // Uses the current configuration, not requestedOrientation. Once an orientation is
            // requested, the activity stays in it until the next tap.
            orientation = resources.configuration.orientation
            // An undefined orientation leaves the request unchanged.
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
            when (orientation) {
                // mainX exists only in the portrait layout.
                Configuration.ORIENTATION_PORTRAIT -> {
                    // Only mainX is checked; xBottom always follows it, so both stay mirrored
                    // together.
                    if (binding.mainX?.scaleY == 1.0f) {
                        binding.mainX?.scaleY = -1f
                        binding.xBottom.scaleY = -1f
                    } else {
                        binding.mainX?.scaleY = 1f
                        binding.xBottom.scaleY = 1f
                    }
                }
                // In landscape the gauge, the readings row and the buttons are siblings.
                Configuration.ORIENTATION_LANDSCAPE -> {
                    // Here the mirrored state is read from mSpeedView alone; layer1 and xBottom
                    // follow it.
                    if (binding.mSpeedView.scaleY == 1.0f) {
                        binding.mSpeedView.scaleY = -1f
                        binding.layer1.scaleY = -1f
                        binding.xBottom.scaleY = -1f
                    } else {
                        binding.mSpeedView.scaleY = 1f
                        binding.layer1.scaleY = 1f
                        binding.xBottom.scaleY = 1f
                    }
                }
            }
        }

        // The buttons come from the stored flags, before any location result arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            val prefIsStarted = withContext(Dispatchers.IO) {
                YFragmentIsStartedReader(this@YFragment).read()
            }
            val prefIsPaused = withContext(Dispatchers.IO) {
                YFragmentIsPausedReader(this@YFragment).read()
            }
            val prefIsStopped = withContext(Dispatchers.IO) {
                YFragmentIsStoppedReader(this@YFragment).read()
            }
            withContext(Dispatchers.Main) {
                applyButtonVisibility(prefIsStarted, prefIsPaused, prefIsStopped)
            }
        }

        // Checks run in order: GPS on, location permission, then notification permission. The
        // first failing check shows its dialog or prompt, and the user must tap start again.
        binding.requestLocationUpdatesButton.setOnClickListener {
            // Starting is blocked while the pedometer service runs; a sheet offers to stop it.
            if (!isSensorServiceRunning()) {
                if (!isGPSEnabled()) {
                    showGPS()
                } else if (!isLocationPermissionGranted()) {
                    requestLocationPermissions()
                } else {
                    // POST_NOTIFICATIONS is a runtime permission only from Android 13; earlier
                    // versions start without it.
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
            } else {
                listener?.showBottomSheetDialogForS(
                    getString(R.string.pedometer_is_running),
                    getString(R.string.do_you_want_to_stop_pedometer),
                    false
                )
            }
        }
        binding.stopLocationUpdatesButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // The flags are written before the service is stopped; the trip summary opens last.
                resetStoppedState()
            }
        }
        binding.removeLocationUpdatesButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                pauseOnViewCreated()
            }
        }
        // A tap on the gauge opens the sheet that sets its end reading.
        binding.mSpeedView.setOnClickListener {
            showMeterRange()
        }
        binding.iconHistorian.setOnClickListener {
            listener?.openHistory()
        }
        binding.iconStats.setOnClickListener {
            listener?.openStatistics()
        }
    }

    /**
     * Every path that passes the checks ends here: the start button, a notification grant, and the
     * skip button in the notification settings dialog.
     */
    private fun startItNow() {
        viewLifecycleOwner.lifecycleScope.launch {
            YFragmentOnCreateRestore(this@YFragment).run()
        }
    }

    private fun showMeterRange() {
        // Each tap builds a new binding and a new dialog and replaces the previous references.
        bindingModeMeter = FragmentModeMeterBinding.inflate(layoutInflater)
        bottomSheetDialogMeterRange = BottomSheetDialog(requireContext())
        bottomSheetDialogMeterRange?.setContentView(bindingModeMeter.root)

        viewLifecycleOwner.lifecycleScope.launch {
            val meterLimit = withContext(Dispatchers.IO) {
                loadAnalogMeterLimit()
            }
            // The text is set first; the slider listener below then sets it again from the slider
            // value.
            bindingModeMeter.sliderToText.text = "$meterLimit"
            // The stored limit comes from this slider, so it lies on its range and step.
            bindingModeMeter.slider.value = meterLimit.toFloat()
        }
        // The slider value is a Float; the label shows it as a whole number.
        bindingModeMeter.slider.addOnChangeListener { _, value, _ ->
            bindingModeMeter.sliderToText.text = "${value.toInt()}"
        }
        bindingModeMeter.prefLimitSave.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                saveMeterLimitAndDismiss()
            }
        }
        bindingModeMeter.prefLimitCancel.setOnClickListener {
            bottomSheetDialogMeterRange?.dismiss()
        }
        bottomSheetDialogMeterRange?.show()
    }

    private fun setDefaultReadings() {
        setDefaultSpeeds()
        setDefaultDistanceUnit()
    }

    private fun setDefaultSpeeds() {
        viewLifecycleOwner.lifecycleScope.launch {
            val meterLimit = withContext(Dispatchers.IO) {
                storedAnalogMeterLimit()
            }
            val unitSpeed = withContext(Dispatchers.IO) {
                loadUnitSpeed()
            }
            withContext(Dispatchers.Main) {
                applyDefaultMaxSpeed(meterLimit)
                applyDefaultSpeedUnit(unitSpeed)
                // With "#.#" this shows "0" until a reading arrives.
                binding.mSpeedViewTop.text = df?.format(0)
            }
        }
    }

    private fun setDefaultDistanceUnit() {
        viewLifecycleOwner.lifecycleScope.launch {
            val unitDistance = withContext(Dispatchers.IO) {
                unitDistance()
            }
            withContext(Dispatchers.Main) {
                setDefaultDistance(unitDistance)
                binding.mDistanceView.text = df?.format(0)
            }
        }
    }

    private fun origin() {
        // This runs on every onResume, so the mode flags and pauseOffset are rewritten each time
        // the tab returns.
        viewLifecycleOwner.lifecycleScope.launch {
            // Marks Y as the active mode and clears the other modes' flags.
            dataStoreManager.setIsXActivity(false)
            dataStoreManager.setIsYActivity(true)
            dataStoreManager.setIsZActivity(false)
            dataStoreManager.setIsSActivity(false)

            val prefIsStarted = withContext(Dispatchers.IO) {
                prefIsStarted()
            }
            val prefIsPaused = withContext(Dispatchers.IO) {
                originPrefIsPaused()
            }
            val prefIsStopped = withContext(Dispatchers.IO) {
                originPrefIsStopped()
            }
            pauseOffset = withContext(Dispatchers.IO) {
                originTimerValue()
            }
            withContext(Dispatchers.Main) {
                applyState(prefIsStarted, prefIsPaused, prefIsStopped)
            }
        }
    }

    /**
     * Speeds come in m/s and the distance in metres, as CurrentSession stores them; both are shown
     * in the saved units.
     */
    internal fun showReadings(speed: Double, top: Double, avg: Double, distance: Double) {
        // Speeds and distance update in separate coroutines, so neither waits for the other and
        // their order is not fixed.
        viewLifecycleOwner.lifecycleScope.launch {
            updateSpeeds(speed, top, avg)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val unitDistance = withContext(Dispatchers.IO) {
                loadUnitDistance()
            }
            withContext(Dispatchers.Main) {
                applyDistanceDisplay(unitDistance, distance)
            }
        }
    }

    internal suspend fun enableSpeedLimit(): Boolean {
        return loadEnableSpeedLimit()
    }

    /**
     * The speeds are already in the saved unit; the needle moves to the current one and the top
     * speed is shown below the gauge.
     */
    internal fun setSpeedView(speed: Double, topSpeed: Double, avgSpeed: Double, savedLimit: Int, enableSpeedLimit: Boolean) {
        // With the limit off, the text colour keeps whatever was last set.
        if (enableSpeedLimit) {
            // Reaching the limit exactly counts: a speed of 80 against a limit of 80 shows
            // limit_color.
            if (speed >= savedLimit) {
                binding.mSpeedView.speedTextColor = ContextCompat.getColor(requireContext(), R.color.limit_color)
            } else {
                binding.mSpeedView.speedTextColor = ContextCompat.getColor(requireContext(), R.color.white)
            }
        }
        binding.mSpeedView.speedTo(speed.toFloat())
        binding.mSpeedViewTop.text = df!!.format(topSpeed)
    }

    /**
     * Any other combination, such as all three false or two true, leaves the buttons as they were.
     */
    internal fun setButtonsVisibility(started: Boolean, paused: Boolean, stopped: Boolean) {
        // Only the three single-flag states change the buttons.
        if (!started && !paused && stopped) {
            binding.requestLocationUpdatesButton.visibility = View.VISIBLE
            binding.requestLocationUpdatesButtonText.text = resources.getString(R.string.request_location_updates)
            binding.removeLocationUpdatesButton.visibility = View.GONE
            binding.stopLocationUpdatesButton.visibility = View.GONE
        } else if (!started && paused && !stopped) {
            binding.requestLocationUpdatesButton.visibility = View.VISIBLE
            binding.requestLocationUpdatesButtonText.text = resources.getString(R.string.resume_location_updates)
            binding.removeLocationUpdatesButton.visibility = View.GONE
            binding.stopLocationUpdatesButton.visibility = View.VISIBLE
        } else if (started && !paused && !stopped) {
            binding.requestLocationUpdatesButton.visibility = View.GONE
            binding.removeLocationUpdatesButton.visibility = View.VISIBLE
            binding.removeLocationUpdatesButtonText.text = resources.getString(R.string.pause_location_updates)
            binding.stopLocationUpdatesButton.visibility = View.VISIBLE
        }
    }

    internal fun startTrackingService() {
        // A second start intent is never sent while the service is in the foreground. An instance
        // that is running but not in the foreground counts as not running.
        if (!isLocationServiceRunning()) {
            val intent = Intent(requireContext(), StopTheSpread::class.java)
            intent.action = "startLocationService"
            requireActivity().startService(intent)
        }
    }

    internal fun stopTrackingService() {
        // Stop and pause are sent only to a foreground instance; otherwise nothing happens.
        if (isLocationServiceRunning()) {
            val intent = Intent(requireContext(), StopTheSpread::class.java)
            intent.action = "stopLocationService"
            requireActivity().startService(intent)
        }
    }

    private fun pauseTrackingService() {
        if (isLocationServiceRunning()) {
            val intent = Intent(requireContext(), StopTheSpread::class.java)
            intent.action = "pauseLocationService"
            requireActivity().startService(intent)
        }
    }

    private fun isLocationServiceRunning(): Boolean {
        val manager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Integer.MAX_VALUE puts no cap on the list. From Android 8 the list holds only this app's
        // own services, which are all that is checked here.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (StopTheSpread::class.java.name == service.service.className && service.foreground) {
                return true
            }
        }
        return false
    }

    private fun isSensorServiceRunning(): Boolean {
        val manager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            // Only a foreground pedometer service blocks the start button.
            if (ChickenTheSpread::class.java.name == service.service.className && service.foreground) {
                return true
            }
        }
        return false
    }

    /**
     * Resets the kept readings to zero; the screen itself is not changed here.
     */
    internal fun resetValues() {
        rCurrentSpeed = 0.0
        rTopSpeed = 0.0
        rAvgSpeed = 0.0
        rDistance = 0.0
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "Y onPause()")
        // Every open dialog and the meter sheet are closed, so none is still open when the tab
        // returns.
        listOf(
            alertDialogLocationRationale, alertDialogLocationGoToSettings, alertDialogNotificationRationale,
            alertDialogGoToNotificationSettings, alertDialogEnableGPS, bottomSheetDialogMeterRange
        ).forEach {
            if (it?.isShowing == true) it.dismiss()
        }
        // Sent on every onPause and again on every onResume, as long as the service is in the
        // foreground.
        pauseTrackingService()
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "Y onResume()")
        // Both the flags read and the observer set-up wait until the stored flags are read.
        viewLifecycleOwner.lifecycleScope.launch {
            val isStarted = withContext(Dispatchers.IO) {
                readIsStarted()
            }
            val isPaused = withContext(Dispatchers.IO) {
                readIsPaused()
            }
            val isStopped = withContext(Dispatchers.IO) {
                readIsStopped()
            }
            // Only the clean stopped state stops the service and clears the stored session and
            // timer, so the next start begins at zero.
            if (isStopped && !isStarted && !isPaused) {
                stopTrackingService()
                YFragmentOnResumeReset(this@YFragment).run()
            }
            // The old observer is removed first, so repeated resumes do not stack observers on the
            // same view owner.
            mainViewModel.resultChangeCurrentSession.removeObservers(viewLifecycleOwner)
            mainViewModel.resultChangeCurrentSession.observe(viewLifecycleOwner) { results ->
                YFragmentResultsObserver(this@YFragment).invoke(results)
            }
        }
        // This runs before the stored flags above are read, because the coroutine suspends at its
        // first read.
        pauseTrackingService()
        origin()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    // -------------------------------------------------------------- ALERT DIALOGS ------------------------------------------------------------------------------------- //

    private fun isGPSEnabled(): Boolean {
        // Only the GPS provider counts; network location alone fails this check.
        return mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun showGPS() {
        val dialogBuilderEnableGPS = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderEnableGPS.setTitle(getString(R.string.alert_gps_connection))
        dialogBuilderEnableGPS.setMessage(getString(R.string.alert_gps_description))
        // The user must pick a button; back and outside taps do not close it.
        dialogBuilderEnableGPS.setCancelable(false)
        dialogBuilderEnableGPS.setPositiveButton(R.string.ok_go_to_settings) { dialog, _ ->
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            dialog.dismiss()
        }
        dialogBuilderEnableGPS.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialogEnableGPS = dialogBuilderEnableGPS.create()
        alertDialogEnableGPS?.show()
    }

    private fun isLocationPermissionGranted(): Boolean {
        // Either permission is enough, so a coarse-only grant passes.
        return ActivityCompat.checkSelfPermission(requireContext(), ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(requireContext(), ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkingLocationRationale(): Boolean {
        return (shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION) ||
                shouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION))
    }

    private fun requestLocationPermissions() {
        if (checkingLocationRationale()) {
            dialogForLocationRationale()
        } else {
            // Both are asked for in one prompt; the user may grant coarse location only.
            callLocationPermissionForResult.launch(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION))
        }
    }

    private fun isNotificationPermissionsGranted(): Boolean {
        return ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkingNotificationRationale(): Boolean {
        return shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun requestNotificationPermission() {
        if (checkingNotificationRationale()) {
            dialogForNotificationRationale()
        } else {
            callNotificationPermissionForResult.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun dialogForNotificationRationale() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle("Get Notified While in use")
        builder.setMessage(getString(R.string.get_notified_description))
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            callNotificationPermissionForResult.launch(Manifest.permission.POST_NOTIFICATIONS)
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialogNotificationRationale = builder.create()
        alertDialogNotificationRationale?.show()
    }

    private fun dialogForNotificationGotoSettings() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle("Allow Notification Permission from App Settings")
        builder.setMessage("Notification Permissions are permanently denied. " +
                "Allow them from App Settings and get notified only while using the app.")
        // This dialog can be cancelled with back or an outside tap, which neither opens settings
        // nor starts tracking.
        builder.setPositiveButton(R.string.ok_go_to_settings) { dialog, _ ->
            goToApplicationSettings()
            dialog.dismiss()
        }
        // Skipping the notification permission still starts tracking.
        builder.setNegativeButton(R.string.skip) { dialog, _ ->
            startItNow()
            dialog.dismiss()
        }
        alertDialogGoToNotificationSettings = builder.create()
        alertDialogGoToNotificationSettings?.show()
    }

    private fun dialogForLocationRationale() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(getString(R.string.permission_heading))
        builder.setMessage(getString(R.string.permission_description))
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            callLocationPermissionForResult.launch(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION))
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialogLocationRationale = builder.create()
        alertDialogLocationRationale?.show()
    }

    private fun dialogForLocationGotoSettings() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle("Allow Location Permission from App Settings")
        builder.setMessage("You have permanently denied Location permissions, please go to setting to enable these permissions.")
        builder.setPositiveButton(R.string.ok_go_to_settings) { dialog, _ ->
            goToApplicationSettings()
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialogLocationGoToSettings = builder.create()
        alertDialogLocationGoToSettings?.show()
    }

    private fun goToApplicationSettings() {
        val myAppSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package URI opens this app's own details page.
        myAppSettings.data = Uri.fromParts("package", requireActivity().packageName, null)
        startActivity(myAppSettings)
    }

    companion object {
        const val TAG = "YFragment"
    }
}
