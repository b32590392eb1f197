package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import androidx.fragment.app.Fragment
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.FragmentXBinding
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
class XFragment : Hilt_XFragment() {

    private var _binding: FragmentXBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    internal val binding get() = _binding!!
    private var listener: MultipleItemUseActivity2? = null
    lateinit var communicator: Communicator

    var df: DecimalFormat? = null
    var orientation = 0
    internal var pauseOffset = 0L

    internal var rCurrentSpeed = 0.0
    internal var rAvgSpeed = 0.0
    internal var rTopSpeed = 0.0
    internal var rDistance = 0.0
    internal var rAccuracy = 0

    private val itemViewModel: ItemViewModel by activityViewModels()
    internal val mainViewModel: MainViewModel by activityViewModels()

    private lateinit var alertDialogLocationRationale: AlertDialog
    private lateinit var alertDialogLocationGoToSettings: AlertDialog
    private lateinit var alertDialogNotificationRationale: AlertDialog
    private lateinit var alertDialogGoToNotificationSettings: AlertDialog
    private lateinit var alertDialogEnableGPS: AlertDialog

    private lateinit var dialogBuilderEnableGPS: MaterialAlertDialogBuilder
    private lateinit var dialogBuilderLocationRationale: MaterialAlertDialogBuilder
    private lateinit var dialogBuilderLocationGoToSettings: MaterialAlertDialogBuilder
    private lateinit var dialogBuilderLocationNotificationRationale: MaterialAlertDialogBuilder
    private lateinit var dialogBuilderNotificationGoToSettings: MaterialAlertDialogBuilder

    private var mLocationManager: LocationManager? = null
    private lateinit var callLocationPermissionForResult: ActivityResultLauncher<Array<String>>
    private lateinit var callNotificationPermissionForResult: ActivityResultLauncher<String>

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d("logTheSpread","X onAttach()")
        // The hosting activity must implement Communicator, otherwise this cast throws when the
        // fragment attaches.
        communicator = activity as Communicator
        if (context is AppCompatActivity){
            // The listener is set only when the host is an AppCompatActivity; if the host is a
            // different AppCompatActivity subclass this cast throws.
            listener = context as MultipleItemUseActivity2?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("logTheSpread","X onCreate()")
        // mLocationManager is set here and later force-unwrapped by isGPSEnabled, so GPS checks
        // depend on onCreate having run.
        mLocationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        df = DecimalFormat("#.#")

        callLocationPermissionForResult =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()){ permissions ->
                when {
                    // Either fine or coarse location being granted ends here without starting
                    // tracking; the user presses the start button again.
                    permissions[ACCESS_FINE_LOCATION] == true -> {
                    }
                    permissions[ACCESS_COARSE_LOCATION] == true -> {
                    }
                    // When neither location permission is granted and no rationale may be shown,
                    // the denial is treated as permanent and the settings dialog is offered.
                    !checkingLocationRationale() -> {
                        dialogForLocationGotoSettings()
                    }
                }
            }

        callNotificationPermissionForResult =
            registerForActivityResult(ActivityResultContracts.RequestPermission()){ granted ->
                if (granted) {
                    startItNow()
                }else{
                    // A denied notification request without a rationale is treated as permanent;
                    // that dialog still lets the user skip and start without notifications.
                    if (!checkingNotificationRationale()){
                        dialogForNotificationGotoSettings()
                    }
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentXBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("logTheSpread","X onViewCreated()")
        itemViewModel.unitSpeed.observe(viewLifecycleOwner) {
            if (it == "kph") {
                binding.mSpeedViewUnit.text = getString(R.string.speedkph)
            } else if (it == "knot") {
                binding.mSpeedViewUnit.text = getString(R.string.speedknot)
            } else {
                binding.mSpeedViewUnit.text = getString(R.string.speedmph)
            }
        }
        itemViewModel.unitDistance.observe(viewLifecycleOwner) {
            if (it == "km") {
                binding.mDistanceViewUnit.text = getString(R.string.distancekm)
            } else if (it == "mi") {
                binding.mDistanceViewUnit.text = getString(R.string.distancemi)
            } else {
                binding.mDistanceViewUnit.text = getString(R.string.distancem)
            }
        }
        // Show zeroed speed and distance in the saved units
        setDefaultReadings()

        binding.imgRotate.setOnClickListener {
            // The current configuration is read on each click, so the rotation toggles from
            // whatever orientation is active now.
            orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        binding.imgFlip.setOnClickListener {
            orientation = resources.configuration.orientation
            when(orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    // Flipping mirrors the layout vertically by toggling scaleY between 1 and -1;
                    // mainX is nullable because it exists only in some layout variants.
                    if (binding.mainX?.scaleY == 1.0f) {
                        binding.mainX?.scaleY = -1f
                        binding.xBottom.scaleY = -1f
                    } else {
                        binding.mainX?.scaleY = 1f
                        binding.xBottom.scaleY = 1f
                    }
                }
                // In landscape the flip applies to mainView and layer1 as well as the bottom bar.
                Configuration.ORIENTATION_LANDSCAPE -> {
                    if (binding.mainView.scaleY == 1.0f) {
                        binding.mainView.scaleY = -1f
                        binding.layer1.scaleY = -1f
                        binding.xBottom.scaleY = -1f
                    } else {
                        binding.mainView.scaleY = 1f
                        binding.layer1.scaleY = 1f
                        binding.xBottom.scaleY = 1f
                    }
                }
            }
        }

        // The three flags are read one after another, each one stored value.
        viewLifecycleOwner.lifecycleScope.launch {
            val prefIsStarted = withContext(Dispatchers.IO) {
                onViewCreatedIsStarted()
            }
            val prefIsPaused = withContext(Dispatchers.IO) {
                onViewCreatedIsPaused()
            }
            val prefIsStopped = withContext(Dispatchers.IO) {
                onViewCreatedIsStopped()
            }
            withContext(Dispatchers.Main) {
                onViewCreatedButtons(prefIsStarted, prefIsPaused, prefIsStopped)
            }
        }

        binding.requestLocationUpdatesButton.setOnClickListener {
            // Starting is blocked while the ChickenTheSpread foreground service runs; the user is
            // instead shown a bottom sheet offering to stop it.
            if (!isSensorServiceRunning()) {
                // The checks run in order: GPS provider first, then location permission, then, on
                // Android 13 and later, notification permission, before tracking starts.
                if (!isGPSEnabled()) {
                    showGPS()
                } else if (!isLocationPermissionGranted()) {
                    requestLocationPermissions()
                } else {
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
            }else{
                // Show User Can't Switch
                listener?.showBottomSheetDialogForS(
                    getString(R.string.pedometer_is_running),
                    getString(R.string.do_you_want_to_stop_pedometer),
                    false
                )
            }
        }
        binding.stopLocationUpdatesButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // All three state flags are written before the service is stopped, so a later
                // onResume or origin reads the stopped state; the trip summary opens last.
                StopSequence(this@XFragment).run()
            }
        }
        binding.removeLocationUpdatesButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // Pausing writes the paused flags, then stops the service, which keeps the
                // session and its elapsed time for the resume, and stops the chronometer.
                PauseSequence(this@XFragment).run()
            }
        }
        binding.iconHistorian.setOnClickListener {
            listener?.openHistory()
        }
        binding.iconStats.setOnClickListener {
            listener?.openStatistics()
        }
    }

    private fun startItNow(){
        viewLifecycleOwner.lifecycleScope.launch {
            val prefIsPaused = withContext(Dispatchers.IO) {
                startItNowIsPaused()
            }
            // The paused flag must be read before it is cleared below; resuming is set to true
            // only for a fresh start and false when continuing from a pause.
            if (!prefIsPaused) { dataStoreManager.setIsResumed(true) } else { dataStoreManager.setIsResumed(false) }
            dataStoreManager.setIsStarted(true)
            dataStoreManager.setIsPaused(false)
            dataStoreManager.setIsStopped(false)

            // The buttons are switched before the service call and the chronometer restart, so the
            // UI shows the running state even if the start request is ignored.
            setButtonsVisibility(true, false, false)
            startTrackingService()

            // The stored offset is the elapsed time already counted, so the chronometer base is
            // moved back by it; with an offset of 90000 ms the display resumes at 01:30.
            pauseOffset = withContext(Dispatchers.IO) {
                startItNowTimerValue()
            }
            binding.mChronometer.base = SystemClock.elapsedRealtime() - pauseOffset
            binding.mChronometer.start()
        }
    }

    private fun setDefaultReadings(){
        setDefaultSpeeds()
        setDefaultDistance()
    }

    private fun setDefaultSpeeds() {
        viewLifecycleOwner.lifecycleScope.launch {
            val getUnitSpeed = withContext(Dispatchers.IO) {
                unitSpeedLambda()
            }

            withContext(Dispatchers.Main) {
                when (getUnitSpeed) {
                    "kph" -> {
                        binding.mSpeedViewUnit.text = getString(R.string.speedkph)
                        binding.mSpeedView.text = df?.format(0)
                        binding.mSpeedViewTop.text = df?.format(0)

                    }
                    "knot" -> {
                        binding.mSpeedViewUnit.text = getString(R.string.speedknot)
                        binding.mSpeedView.text = df?.format(0)
                        binding.mSpeedViewTop.text = df?.format(0)
                    }
                    else -> {
                        binding.mSpeedViewUnit.text = getString(R.string.speedmph)
                        binding.mSpeedView.text = df?.format(0)
                        binding.mSpeedViewTop.text = df?.format(0)
                    }
                }
            }
        }
    }

    private fun setDefaultDistance(){
        viewLifecycleOwner.lifecycleScope.launch {
            val defaultUnitDistance = withContext(Dispatchers.IO) {
                defaultUnitDistanceLambda()
            }
            withContext(Dispatchers.Main) {
                when (defaultUnitDistance) {
                    "km" -> {
                        binding.mDistanceViewUnit.text = getString(R.string.distancekm)
                        binding.mDistanceView.text = df?.format(0)
                    }
                    "mi" -> {
                        binding.mDistanceViewUnit.text = getString(R.string.distancemi)
                        binding.mDistanceView.text = df?.format(0)
                    }
                    else -> {
                        binding.mDistanceViewUnit.text = getString(R.string.distancem)
                        binding.mDistanceView.text = df?.format(0)
                    }
                }
            }
        }
    }

    private fun origin(){
        viewLifecycleOwner.lifecycleScope.launch {
            // Marks X as the active mode and clears the other modes' flags.
            dataStoreManager.setIsXActivity(true)
            dataStoreManager.setIsYActivity(false)
            dataStoreManager.setIsZActivity(false)
            dataStoreManager.setIsSActivity(false)

            val prefIsStarted = withContext(Dispatchers.IO) {
                prefIsStartedLambda()
            }
            val prefIsPaused = withContext(Dispatchers.IO) {
                prefIsPausedLambda()
            }
            val prefIsStopped = withContext(Dispatchers.IO) {
                prefIsStoppedLambda()
            }
            pauseOffset = withContext(Dispatchers.IO) {
                OriginTimerReader(this@XFragment).read()
            }
            withContext(Dispatchers.Main) {
                if (prefIsStopped){
                    // A stopped session always restarts the chronometer display from zero,
                    // whatever offset is still stored.
                    binding.mChronometer.base = SystemClock.elapsedRealtime() - 0
                }else{
                    binding.mChronometer.base = SystemClock.elapsedRealtime() - pauseOffset
                }
                // These checks are independent ifs, so if several flags are true at once the last
                // matching block decides the buttons and chronometer state.
                if (prefIsStarted) {
                    setButtonsVisibility(true, false, false)
                    binding.mChronometer.start()
                }
                if (prefIsPaused) {
                    setButtonsVisibility(false, true, false)
                    binding.mChronometer.stop()
                }
                if (prefIsStopped) {
                    setButtonsVisibility(false, false, true)
                }
            }
        }
    }

    /**
     * Speeds come in m/s and the distance in metres, as CurrentSession stores them; both are shown
     * in the saved units.
     */
    internal fun showReadings(speedView: Double, speedViewTop: Double, speedViewAvg: Double, distanceView: Double){
        setSpeeds(speedView, speedViewTop, speedViewAvg)
        setDistance(distanceView)
    }

    private fun setSpeeds(speedView: Double, speedViewTop: Double, speedViewAvg: Double) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The unit, the limit and its switch are read again for every update, so a change in
            // settings takes effect on the next reading.
            loadAndSetSpeeds(speedView, speedViewTop, speedViewAvg)
        }
    }

    internal fun setSpeedView(speed: Double, topSpeed: Double, avgSpeed: Double, savedLimit: Int, enableLimit: Boolean) {
        // While the limit is switched off the speed keeps the plain colour, so a red colour set
        // earlier does not stay on the view.
        if (enableLimit){
            // The comparison includes equality, so a speed exactly at the saved limit is already
            // shown in the limit colour; the Int limit is widened to Double for the comparison.
            if (speed >= savedLimit) {
                binding.mSpeedView.setTextColor(ContextCompat.getColor(requireContext(), R.color.limit_color))
            } else {
                binding.mSpeedView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        } else {
            binding.mSpeedView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        // The "#.#" pattern keeps at most one decimal and drops a trailing zero, so 42.36 shows as
        // "42.4" and 42.0 shows as "42".
        binding.mSpeedView.text = df!!.format(speed)
        binding.mSpeedViewTop.text = df!!.format(topSpeed)
    }

    private fun setDistance(distanceView: Double) {
        viewLifecycleOwner.lifecycleScope.launch{
            val unitDistance = withContext(Dispatchers.IO) {
                unitDistanceLambda()
            }
            withContext(Dispatchers.Main) {
                // The incoming distance is in metres: "km" divides by 1000 and "mi" by 1609.344.
                setDistanceLambda(unitDistance, distanceView)
            }
        }
    }

    internal fun setButtonsVisibility(isStarted: Boolean, isPaused: Boolean, isStopped: Boolean) {
        // Only three flag combinations change the buttons; any other mix, such as all false or
        // more than one true, leaves the buttons exactly as they were.
        if (!isStarted && !isPaused && isStopped) {
            // initial state or stopped state
            // show buttons -> Request Location Updates
            Log.d(TAG, "if isStopped: " + isSensorServiceRunning() + " ")
            binding.requestLocationUpdatesButton.visibility = View.VISIBLE
            binding.requestLocationUpdatesButtonText.text  = resources.getString(R.string.request_location_updates)
            binding.removeLocationUpdatesButton.visibility = View.GONE
            binding.stopLocationUpdatesButton.visibility = View.GONE
        } else if (!isStarted && isPaused && !isStopped) {
            // paused -> Resume Location Updates and Stop Location Updates
            binding.requestLocationUpdatesButton.visibility = View.VISIBLE
            binding.requestLocationUpdatesButtonText.text = resources.getString(R.string.resume_location_updates)
            binding.removeLocationUpdatesButton.visibility = View.GONE
            binding.stopLocationUpdatesButton.visibility = View.VISIBLE
        } else if (isStarted && !isPaused && !isStopped) {
            // started -> Pause Location Updates and Stop Location Updates
            binding.requestLocationUpdatesButton.visibility = View.GONE
            binding.removeLocationUpdatesButton.visibility = View.VISIBLE
            binding.removeLocationUpdatesButtonText.text = resources.getString(R.string.pause_location_updates)
            binding.stopLocationUpdatesButton.visibility = View.VISIBLE
        }
    }


    private fun startTrackingService() {
       // The start action is sent only when no foreground instance exists, so repeated starts do
       // not send a second start request.
       if (!isLocationServiceRunning()){
            val intent = Intent(requireContext(), StopTheSpread::class.java)
            intent.action = "startLocationService"
            requireActivity().startService(intent)
        }
    }

    internal fun stopTrackingService(){
        if(isLocationServiceRunning()){
            val intent = Intent(requireContext(), StopTheSpread::class.java)
            intent.action = "stopLocationService"
            requireActivity().startService(intent)
        }
    }

    private fun pauseTrackingService(){
        if(isLocationServiceRunning()) {
            val intent = Intent(requireContext(), StopTheSpread::class.java)
            intent.action = "pauseLocationService"
            requireActivity().startService(intent)
        }
    }

    private fun isLocationServiceRunning(): Boolean {
        val manager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // getRunningServices is asked for every service, up to Integer.MAX_VALUE entries, so the
        // match does not depend on list size.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            // A service counts as running only if it is both StopTheSpread and in the foreground;
            // a background instance reads as not running.
            if (StopTheSpread::class.java.name == service.service.className && service.foreground) {
                return true
            }
        }
        return false
    }

    private fun isSensorServiceRunning(): Boolean {
        val manager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (ChickenTheSpread::class.java.name == service.service.className && service.foreground) {
                return true
            }
        }
        return false
    }

    /**
     * Resets the kept readings to zero; the screen text itself is not changed here.
     */
    internal fun resetValues(){
        rCurrentSpeed = 0.0
        rAvgSpeed = 0.0
        rTopSpeed = 0.0
        rDistance = 0.0
        rAccuracy = 0
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG,"X onPause()")
        if (::alertDialogLocationRationale.isInitialized && alertDialogLocationRationale.isShowing) {
            alertDialogLocationRationale.dismiss()
        }
        if (::alertDialogLocationGoToSettings.isInitialized && alertDialogLocationGoToSettings.isShowing) {
            alertDialogLocationGoToSettings.dismiss()
        }
        if (::alertDialogNotificationRationale.isInitialized && alertDialogNotificationRationale.isShowing) {
            alertDialogNotificationRationale.dismiss()
        }

        if (::alertDialogGoToNotificationSettings.isInitialized && alertDialogGoToNotificationSettings.isShowing) {
            alertDialogGoToNotificationSettings.dismiss()
        }

        if (::alertDialogEnableGPS.isInitialized && alertDialogEnableGPS.isShowing) {
            alertDialogEnableGPS.dismiss()
        }
        Log.d("SaveStateCheck", "X onPause: pauseTrackingService")
        // Dialogs are dismissed before the pause request so none of them outlives the visible
        // fragment.
        pauseTrackingService()
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG,"X onResume()")
        viewLifecycleOwner.lifecycleScope.launch {
            val isStarted = withContext(Dispatchers.IO) {
                onResumeIsStarted()
            }
            val isPaused = withContext(Dispatchers.IO) {
                onResumeIsPaused()
            }
            val isStopped = withContext(Dispatchers.IO) {
                onResumeIsStopped()
            }
            // Only the clean stopped state, with neither started nor paused set, stops the service
            // and clears the saved offset, so the next start begins at zero.
            if (isStopped && !isStarted && !isPaused ) {
                stopTrackingService()
                withContext(Dispatchers.IO) {
                    dataStoreManager.setTimerValue(0L)
                }
            }
            // The previous resume's observer goes first, so repeated resumes within the same view
            // keep one observer for the session data.
            mainViewModel.resultChangeCurrentSession.removeObservers(viewLifecycleOwner)
            mainViewModel.resultChangeCurrentSession.observe(viewLifecycleOwner) { ses ->
                XFragmentOnResumeResults(this@XFragment).invoke(ses)
                if (ses.list.isEmpty()){
                    rDistance = 0.0
                    setDefaultSpeeds()
                }
            }
        }

        Log.d("SaveStateCheck", "onResume: pauseTrackingService")
        // pauseTrackingService sends the pause action only when the location service is already running
        // in the foreground; origin then reloads the flags and rebuilds the buttons and
        // chronometer.
        pauseTrackingService()
        origin()

    }

    override fun onDestroyView() {
        // The binding is cleared before super so no view reference outlives the view, while
        // coroutines on the view's scope are cancelled.
        _binding = null
        super.onDestroyView()
    }

    // -------------------------------------------------------------- ALERT DIALOGS----------------------------------------------------------------------------------------- //

    private fun isGPSEnabled(): Boolean {
        return mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun showGPS() {
        dialogBuilderEnableGPS = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderEnableGPS.setTitle(getString(R.string.alert_gps_connection))
        dialogBuilderEnableGPS.setMessage(getString(R.string.alert_gps_description))
        dialogBuilderEnableGPS.setCancelable(false)
        dialogBuilderEnableGPS.setPositiveButton(R.string.ok_go_to_settings) { dialog, which ->
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            dialog.dismiss()
        }
        dialogBuilderEnableGPS.setNegativeButton(R.string.cancel) { dialog, which ->
            dialog.dismiss()
        }
        alertDialogEnableGPS = dialogBuilderEnableGPS.create()
        alertDialogEnableGPS.show()
    }

    private fun isLocationPermissionGranted(): Boolean {
        // Either fine or coarse location is enough, so a user who only allowed approximate
        // location can start.
        return ActivityCompat.checkSelfPermission(requireContext(), ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(requireContext(), ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkingLocationRationale(): Boolean{
        return (shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION) ||
                shouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION))
    }

    private fun requestLocationPermissions() {
        if (checkingLocationRationale()) {
            dialogForLocationRationale()
        } else {
            // You can directly ask for the permission.
            callLocationPermissionForResult.launch(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION))
        }
    }

    private fun isNotificationPermissionsGranted(): Boolean {
        return ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkingNotificationRationale(): Boolean{
        return shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
    }

    fun requestNotificationPermission() {
        when {
            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                dialogForNotificationRationale()
            }
            else -> {
                // You can directly ask for the permission.
                callNotificationPermissionForResult.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun dialogForNotificationRationale() {
        dialogBuilderLocationNotificationRationale = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderLocationNotificationRationale.setTitle("Get Notified While in use")
        dialogBuilderLocationNotificationRationale.setMessage(getString(R.string.get_notified_description))
        dialogBuilderLocationNotificationRationale.setCancelable(false)
        dialogBuilderLocationNotificationRationale.setPositiveButton(R.string.ok) { dialog, which ->
            callNotificationPermissionForResult.launch(Manifest.permission.POST_NOTIFICATIONS)
            dialog.dismiss()
        }
        dialogBuilderLocationNotificationRationale.setNegativeButton(R.string.cancel) { dialog, which ->
            dialog.dismiss()
        }
        alertDialogNotificationRationale = dialogBuilderLocationNotificationRationale.create()
        alertDialogNotificationRationale.show()
    }

    private fun dialogForNotificationGotoSettings() {
        dialogBuilderNotificationGoToSettings = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderNotificationGoToSettings.setTitle("Allow Notification Permission from App Settings")
        dialogBuilderNotificationGoToSettings.setMessage("Notification Permissions are permanently denied. " +
                "Allow them from App Settings and get notified only while using the app.")
        dialogBuilderNotificationGoToSettings.setPositiveButton(R.string.ok_go_to_settings) { dialog, which ->
            goToApplicationSettings()
            dialog.dismiss()
        }
        // Skipping the notification permission still starts tracking.
        dialogBuilderNotificationGoToSettings.setNegativeButton(R.string.skip) { dialog, which ->
            startItNow()
            dialog.dismiss()
        }
        alertDialogGoToNotificationSettings = dialogBuilderNotificationGoToSettings.create()
        alertDialogGoToNotificationSettings.show()
    }

    private fun dialogForLocationRationale() {
        dialogBuilderLocationRationale = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderLocationRationale.setTitle(getString(R.string.permission_heading))
        dialogBuilderLocationRationale.setMessage(getString(R.string.permission_description))
        dialogBuilderLocationRationale.setCancelable(false)
        dialogBuilderLocationRationale.setPositiveButton(R.string.ok) { dialog, which ->
            callLocationPermissionForResult.launch(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION))
            dialog.dismiss()
        }
        dialogBuilderLocationRationale.setNegativeButton(R.string.cancel) { dialog, which ->
            dialog.dismiss()
        }
        alertDialogLocationRationale = dialogBuilderLocationRationale.create()
        alertDialogLocationRationale.show()
    }

    private fun dialogForLocationGotoSettings() {
        dialogBuilderLocationGoToSettings = MaterialAlertDialogBuilder(requireContext())
        dialogBuilderLocationGoToSettings.setTitle("Allow Location Permission from App Settings")
        dialogBuilderLocationGoToSettings.setMessage("You have permanently denied Location permissions, please go to setting to enable these permissions.")
        dialogBuilderLocationGoToSettings.setPositiveButton(R.string.ok_go_to_settings) { dialog, which ->
            goToApplicationSettings()
            dialog.dismiss()
        }
        dialogBuilderLocationGoToSettings.setNegativeButton(R.string.cancel) { dialog, which ->
            dialog.dismiss()
        }
        alertDialogLocationGoToSettings = dialogBuilderLocationGoToSettings.create()
        alertDialogLocationGoToSettings.show()
    }

    private fun goToApplicationSettings() {
        val myAppSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        myAppSettings.data = Uri.fromParts("package", requireActivity().packageName, null)
        startActivity(myAppSettings)
    }

    companion object {
        private const val TAG = "XFragment"
    }
}
