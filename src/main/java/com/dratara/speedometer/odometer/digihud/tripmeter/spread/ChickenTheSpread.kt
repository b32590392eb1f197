package com.dratara.speedometer.odometer.digihud.tripmeter.spread

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Looper
import android.os.SystemClock

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.data.Repository
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager

import dagger.hilt.android.AndroidEntryPoint

import java.text.DecimalFormat
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Records the pedometer session in the foreground, on the X-prefixed session keys. Every event of
 * the step-counter sensor updates the session's PCurrentSession row: steps, distance in kilometres
 * (as the pedometer tab shows it) and calories; GPS fixes add the speeds in m/s, the origin and
 * the destination. The elapsed time is kept in the stored X timer value, which the tab reads as
 * its chronometer offset.
 */
@AndroidEntryPoint(LifecycleService::class)
class ChickenTheSpread : Hilt_ChickenTheSpread() {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var repository: Repository

    /**
     * Reloaded from the store inside the lock on every event. copyOf gives a new row this id when
     * no row exists.
     */
    var prefCurrentSessionID = 0L

    private var sensorManager: SensorManager? = null
    private var stepSensor: Sensor? = null
    private var stepListener: SensorEventListener? = null

    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationCallback: LocationCallback? = null
    private var mLocationRequest: LocationRequest? = null

    /**
     * The step counter counts from the device's boot: the first event of a start or a resume gives
     * the count this run's steps are measured from, and adds none.
     */
    private var stepsAtStart = -1f
    /**
     * The row's step count when the baseline was taken, so the steps from earlier runs carry over.
     */
    private var stepsBefore = 0

    /**
     * The previous fix of this run; the first fix after a start or a resume has no speed of its
     * own unless the fix carries one.
     */
    private var lastLocation: Location? = null

    /**
     * The elapsedRealtime at which this session's timer reads zero.
     */
    private var timerBase = 0L

    /**
     * Start, steps, fixes, state saves and stop read and write the same row, so they run one at a
     * time, in the order they came.
     */
    private val sessionLock = Mutex()
    private val df = DecimalFormat("#.#")

    override fun onCreate() {
        super.onCreate()
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        stepSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        stepListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                if (event.sensor.type == Sensor.TYPE_STEP_COUNTER) onNewStepCount(event.values[0])
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // High accuracy, asked every 2000 ms, and never delivered faster than every 500 ms.
        mLocationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 2000)
            .setMinUpdateIntervalMillis(500)
            .build()
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                locationResult.locations.forEach { onNewLocation(it) }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A null or other action changes nothing.
        when (intent?.action) {
            Constants.ACTION_START_LOCATION_SERVICE -> startLocationService()
            Constants.ACTION_PAUSE_LOCATION_SERVICE -> saveState()
            Constants.ACTION_STOP_LOCATION_SERVICE -> stopLocationService()
        }
        // If the process is killed, the service is not restarted with a null intent.
        return START_NOT_STICKY
    }

    private fun startLocationService() {
        lifecycleScope.launch {
            sessionLock.withLock {
                // The tab stores XIsResumed as true for a fresh start and false when going on from
                // a pause, which keeps the session, its steps and its elapsed time.
                if (dataStoreManager.getXIsResumed()) {
                    // The start time in milliseconds is both the new session id and the new row's
                    // key.
                    prefCurrentSessionID = System.currentTimeMillis()
                    dataStoreManager.setXCurrentSession(prefCurrentSessionID)
                    // Reset before timerBase is computed from it below, so a fresh session starts
                    // at zero.
                    dataStoreManager.setXTimerValue(0L)
                    repository.insertPCurrentItem(PCurrentSession().apply { sessionID = prefCurrentSessionID })
                } else {
                    prefCurrentSessionID = getXCurrentSessionIdOnStartLocationService()
                }
                // For example, a stored 90_000 ms with elapsedRealtime at 5_000_000 gives
                // timerBase 4_910_000; an event at 5_010_000 then records 100_000 ms.
                timerBase = SystemClock.elapsedRealtime() - dataStoreManager.getXTimerValue()
                // Both reset so the first step event and the first fix of this run set new
                // baselines.
                stepsAtStart = -1f
                lastLocation = null

                val unitDistance = getUnitDistanceForNotification()
                val session = repository.getSinglePCurrentItem(prefCurrentSessionID)
                // The notification starts from the stored row, so a resume shows the steps walked
                // so far.
                ServiceCompat.startForeground(
                    this@ChickenTheSpread,
                    NOTIFICATION_ID,
                    buildNotification(session?.speedCounter ?: 0, session?.distance ?: 0.0, unitDistance),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH
                )
                // Without a step counter sensor only GPS fixes update the row.
                stepSensor?.let { sensorManager?.registerListener(stepListener, it, SensorManager.SENSOR_DELAY_UI) }
                // Callbacks arrive on the main thread.
                mFusedLocationClient?.requestLocationUpdates(mLocationRequest!!, mLocationCallback!!, Looper.getMainLooper())
            }
        }
    }

    private fun onNewStepCount(stepCount: Float) {
        lifecycleScope.launch {
            sessionLock.withLock {
                prefCurrentSessionID = getXCurrentSessionIdOnNewStepCount()
                val unitDistance = getUnitDistanceForNotification()
                val session = getSinglePCurrentItemOnNewStepCount()
                // A count below the baseline means the counter restarted, as after a reboot, so a
                // new baseline is taken and the row's steps are kept.
                if (stepsAtStart < 0 || stepCount < stepsAtStart) {
                    stepsAtStart = stepCount
                    stepsBefore = session?.speedCounter ?: 0
                }
                // For example, a baseline of 10_500 with 1_200 stored steps; the event 10_530
                // gives 1_230 steps.
                val steps = stepsBefore + (stepCount - stepsAtStart).toInt()

                val item = copyOf(session, SystemClock.elapsedRealtime() - timerBase).apply {
                    speedCounter = steps
                    stepCounter = steps
                    // 1_230 steps give 0.93726 km and 49 calories (1_230 × 0.04 = 49.2, cut to
                    // 49).
                    distance = steps * STEP_LENGTH_KM
                    calories = (steps * CALORIES_PER_STEP).toInt()
                }
                if (session == null) repository.insertPCurrentItem(item) else repository.updatePCurrentItem(item)
                // The timer is stored on every event, so the tab's chronometer follows the
                // service.
                dataStoreManager.setXTimerValue(item.seconds)

                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notify(NOTIFICATION_ID, buildNotification(item.speedCounter, item.distance, unitDistance))
            }
        }
    }

    private fun onNewLocation(location: Location) {
        lifecycleScope.launch {
            sessionLock.withLock {
                prefCurrentSessionID = getXCurrentSessionIdOnNewLocation()
                val session = getSinglePCurrentItemOnNewLocation()

                val previous = lastLocation
                lastLocation = location
                // A fix without its own speed gets the speed over the step from the previous fix.
                val speed = if (location.hasSpeed()) {
                    location.speed.toDouble()
                } else if (previous != null && location.elapsedRealtimeNanos > previous.elapsedRealtimeNanos) {
                    // Metres over seconds gives m/s: 14 m between fixes 2 s apart gives 7.0.
                    previous.distanceTo(location) / ((location.elapsedRealtimeNanos - previous.elapsedRealtimeNanos) / 1_000_000_000.0)
                } else {
                    0.0
                }
                // GPSSpeedCounter counts fixes, so the origin is taken only from the session's
                // first fix.
                val hasOrigin = session != null && session.GPSSpeedCounter > 0

                val item = copyOf(session, SystemClock.elapsedRealtime() - timerBase).apply {
                    currentSpeed = speed
                    maximumSpeed = maxOf(maximumSpeed, speed)
                    totalSpeed += speed
                    GPSSpeedCounter += 1
                    // This averages over fixes, not over time: fixes of 10, 0 and 5 m/s give 5.
                    averageSpeed = totalSpeed / GPSSpeedCounter
                    if (!hasOrigin) {
                        originLat = location.latitude
                        originLng = location.longitude
                    }
                    destinationLat = location.latitude
                    destinationLng = location.longitude
                }
                if (session == null) repository.insertPCurrentItem(item) else repository.updatePCurrentItem(item)
                dataStoreManager.setXTimerValue(item.seconds)
            }
        }
    }

    /**
     * Sent when the tab goes to or comes back from the background, and by its pause button. While
     * the session runs the elapsed time is stored and the counting goes on; once the tab has
     * stored the pause, the counting ends with the time so far kept for the resume.
     */
    private fun saveState() {
        lifecycleScope.launch {
            val isStarted = sessionLock.withLock {
                val isStarted = getXIsStartedOnSaveState()
                prefCurrentSessionID = getXCurrentSessionIdOnSaveState()
                // While started or paused the time counts up to now; otherwise the stored value
                // stays.
                val timerValue = if (isStarted || fetchIsPaused(this@ChickenTheSpread)) {
                    SystemClock.elapsedRealtime() - timerBase
                } else {
                    getXTimerValueOnSaveState()
                }
                dataStoreManager.setXTimerValue(timerValue)
                getSinglePCurrentItemOnSaveState()?.let { repository.updatePCurrentItem(copyOf(it, timerValue)) }
                isStarted
            }
            // This runs outside the lock, after the state is saved.
            if (!isStarted) endUpdates()
        }
    }

    /**
     * Ends the counting and the foreground state. A pause keeps the elapsed time so far for the
     * resume; a stop from the running session counts up to now, a stop from the pause keeps the
     * time of the pause. The row stays for the session summary.
     */
    private fun stopLocationService() {
        // Removed before the lock is taken, so no new step or fix is delivered during the stop.
        removeUpdates()
        lifecycleScope.launch {
            sessionLock.withLock {
                prefCurrentSessionID = fetchCurrentSessionId(this@ChickenTheSpread)
                if (fetchIsPaused(this@ChickenTheSpread)) {
                    val timerValue = SystemClock.elapsedRealtime() - timerBase
                    dataStoreManager.setXTimerValue(timerValue)
                    fetchCurrentSessionItem(this@ChickenTheSpread)?.let { repository.updatePCurrentItem(copyOf(it, timerValue)) }
                } else if (fetchIsStopped(this@ChickenTheSpread)) {
                    val timerValue = if (fetchIsStraightStop(this@ChickenTheSpread)) {
                        SystemClock.elapsedRealtime() - timerBase
                    } else {
                        fetchTimerValue(this@ChickenTheSpread)
                    }
                    dataStoreManager.setXTimerValue(timerValue)
                    fetchCurrentSessionItemOnStop(this@ChickenTheSpread)?.let { repository.updatePCurrentItem(copyOf(it, timerValue)) }
                }
            }
            endUpdates()
        }
    }

    private fun endUpdates() {
        removeUpdates()
        ServiceCompat.stopForeground(this@ChickenTheSpread, ServiceCompat.STOP_FOREGROUND_REMOVE)
        // The row stays in the repository; only the service ends.
        stopSelf()
    }

    private fun removeUpdates() {
        stepListener?.let { sensorManager?.unregisterListener(it) }
        mLocationCallback?.let { mFusedLocationClient?.removeLocationUpdates(it) }
    }

    override fun onDestroy() {
        removeUpdates()
        super.onDestroy()
    }

    /**
     * Rows read from the repository are not written to directly; the update takes a new item with
     * the same values and the given elapsed time.
     */
    private fun copyOf(session: PCurrentSession?, timerValue: Long) = PCurrentSession().apply {
        // Without a stored row, the new item has the current id, the given time and zeroed counts.
        sessionID = prefCurrentSessionID
        seconds = timerValue
        if (session != null) {
            sessionID = session.sessionID
            totalSpeed = session.totalSpeed
            distance = session.distance
            speedCounter = session.speedCounter
            stepCounter = session.stepCounter
            GPSSpeedCounter = session.GPSSpeedCounter
            calories = session.calories
            currentSpeed = session.currentSpeed
            maximumSpeed = session.maximumSpeed
            averageSpeed = session.averageSpeed
            originLat = session.originLat
            originLng = session.originLng
            destinationLat = session.destinationLat
            destinationLng = session.destinationLng
        }
    }

    /**
     * Steps, and the distance (km) in the stored unit with the factor the pedometer tab uses.
     */
    private fun buildNotification(steps: Int, distance: Double, unitDistance: String): Notification {
        // Creating the channel again with the same id does not add a second channel.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.pedometer_is_running))
                .build()
        )
        // Any unit other than "km" is shown in miles.
        val distanceText = if (unitDistance == "km") {
            df.format(distance) + " " + getString(R.string.distancekm)
        } else {
            // For example, 2.5 km × 0.621371 = 1.55 mi, shown as "1.6".
            df.format(distance * 0.621371) + " " + getString(R.string.distancemi)
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_directions_walk)
            .setContentTitle(getString(R.string.pedometer_is_running))
            .setContentText("$steps " + getString(R.string.steps) + "  $distanceText")
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "ChickenTheSpread"
        private const val NOTIFICATION_ID = 2

        /**
         * An average stride of 0.762 m, and the calories an average walker burns per step.
         */
        private const val STEP_LENGTH_KM = 0.000762
        private const val CALORIES_PER_STEP = 0.04
    }
}
