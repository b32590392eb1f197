package com.dratara.speedometer.odometer.digihud.tripmeter.spread

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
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
 * Records the GPS trip of the speedometer tabs (X, Y, Z) in the foreground. Every fix updates the
 * session's CurrentSession row: speeds in m/s, distance in metres and seconds in milliseconds. The
 * elapsed trip time is kept in the stored timer value, which the tabs read as their chronometer
 * offset.
 */
@AndroidEntryPoint(LifecycleService::class)
class StopTheSpread : Hilt_StopTheSpread() {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var repository: Repository

    /**
     * Every start, fix, save and stop sets this first inside the lock, and the extension readers
     * use whatever value it was last given.
     */
    var prefCurrentSessionID = 0L

    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationCallback: LocationCallback? = null
    private var mLocationRequest: LocationRequest? = null

    /**
     * The previous fix of this run; the first fix after a start or a resume adds no distance.
     */
    private var lastLocation: Location? = null

    /**
     * The elapsedRealtime at which this session's timer reads zero.
     */
    private var timerBase = 0L

    /**
     * Start, fixes, state saves and stop read and write the same row, so they run one at a time,
     * in the order they came.
     */
    private val sessionLock = Mutex()
    /**
     * "#.#" keeps at most one decimal and drops a zero tenth: 5.0 shows "5", 3.107 shows "3.1".
     */
    private val df = DecimalFormat("#.#")

    override fun onCreate() {
        super.onCreate()
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // High accuracy every 2 s, with fixes accepted as often as every 500 ms, so one result can
        // carry several locations.
        mLocationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 2000)
            .setMinUpdateIntervalMillis(500)
            .build()
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // Each fix launches its own coroutine, and the lock takes them in arrival order,
                // so distance grows one step at a time.
                locationResult.locations.forEach { onNewLocation(it) }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        when (intent?.action) {
            Constants.ACTION_START_LOCATION_SERVICE -> startLocationService()
            Constants.ACTION_PAUSE_LOCATION_SERVICE -> saveState()
            Constants.ACTION_STOP_LOCATION_SERVICE -> stopLocationService()
        }
        // Not restarted after the process dies, since lastLocation and timerBase live only in
        // memory.
        return START_NOT_STICKY
    }

    private fun startLocationService() {
        lifecycleScope.launch {
            sessionLock.withLock {
                // The tab stores IsResumed as true for a fresh start and false when going on from a
                // pause, which keeps the session and its elapsed time.
                if (dataStoreManager.getIsResumed()) {
                    // The epoch milliseconds at a fresh start become the new session ID, and the
                    // timer restarts from zero.
                    prefCurrentSessionID = System.currentTimeMillis()
                    dataStoreManager.setCurrentSession(prefCurrentSessionID)
                    dataStoreManager.setTimerValue(0L)
                } else {
                    prefCurrentSessionID = loadCurrentSessionIdOnStartLocationService()
                }
                // Rebases the clock so seconds carries on from the stored value. With 90,000
                // stored, timerBase is 90 s before now.
                timerBase = SystemClock.elapsedRealtime() - dataStoreManager.getTimerValue()

                val unitSpeed = startLocationPrefUnitSpeed()
                val unitDistance = loadUnitDistanceOnStartLocationService()
                // With no row for this ID yet, the first notification shows zero speed and
                // distance.
                val session = repository.getSingleCurrentItem(prefCurrentSessionID)
                ServiceCompat.startForeground(
                    this@StopTheSpread,
                    NOTIFICATION_ID,
                    buildNotification(session?.currentSpeed ?: 0.0, session?.distance ?: 0.0, unitSpeed, unitDistance),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                )
                // Fixes arrive on the main looper, where lifecycleScope also runs.
                mFusedLocationClient?.requestLocationUpdates(mLocationRequest!!, mLocationCallback!!, Looper.getMainLooper())
            }
        }
    }

    private fun onNewLocation(location: Location) {
        lifecycleScope.launch {
            sessionLock.withLock {
                prefCurrentSessionID = loadCurrentSessionId()
                val unitSpeed = loadUnitSpeed()
                val unitDistance = loadUnitDistance()
                val session = loadCurrentSession()

                val previous = lastLocation
                lastLocation = location
                // distanceTo gives metres. Without a previous fix the step adds nothing.
                val step = previous?.distanceTo(location)?.toDouble() ?: 0.0
                // A fix without its own speed gets the speed over the step from the previous fix.
                val speed = if (location.hasSpeed()) {
                    location.speed.toDouble()
                } else if (previous != null && location.elapsedRealtimeNanos > previous.elapsedRealtimeNanos) {
                    // Example: 30 m between fixes 2 s apart gives 15 m/s.
                    step / ((location.elapsedRealtimeNanos - previous.elapsedRealtimeNanos) / 1_000_000_000.0)
                } else {
                    0.0
                }

                val item = CurrentSession().apply {
                    sessionID = prefCurrentSessionID
                    // Elapsed time in ms comes from timerBase, not a per-fix sum, so gaps without
                    // fixes still count.
                    seconds = SystemClock.elapsedRealtime() - timerBase
                    distance = (session?.distance ?: 0.0) + step
                    altitude = location.altitude
                    currentSpeed = speed
                    maximumSpeed = maxOf(session?.maximumSpeed ?: 0.0, speed)
                    totalSpeed = (session?.totalSpeed ?: 0.0) + speed
                    speedCounter = (session?.speedCounter ?: 0) + 1
                    // The average is over fixes, not time: fixes at 10 and 20 m/s give 15 whatever
                    // their spacing. speedCounter is at least 1 here.
                    averageSpeed = totalSpeed / speedCounter
                    // The origin is taken from the first fix written and kept from then on.
                    originLat = session?.originLat ?: location.latitude
                    originLng = session?.originLng ?: location.longitude
                    destinationLat = location.latitude
                    destinationLng = location.longitude
                    lat = location.latitude
                    lng = location.longitude
                    speedAccuracy = location.accuracy.toInt()
                }
                // The first fix of a session inserts its row, and later fixes rewrite that same
                // row.
                if (session == null) repository.insertCurrentItem(item) else repository.updateCurrentItem(item)
                // Stored on every fix so a pause, a stop or the tab's chronometer starts from the
                // latest time.
                dataStoreManager.setTimerValue(item.seconds)

                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notify(NOTIFICATION_ID, buildNotification(item.currentSpeed, item.distance, unitSpeed, unitDistance))
            }
        }
    }

    /**
     * Sent when the tab goes to or comes back from the background: the elapsed time is stored, and
     * the trip goes on.
     */
    private fun saveState() {
        lifecycleScope.launch {
            sessionLock.withLock {
                val isStarted = loadIsStarted()
                prefCurrentSessionID = loadCurrentSessionIdOnSaveState()
                // While running, the time counts up to now; otherwise the stored value is written
                // back unchanged.
                val timerValue = if (isStarted) SystemClock.elapsedRealtime() - timerBase else loadTimerValue()
                dataStoreManager.setTimerValue(timerValue)
                // With no row yet, because no fix has been written, only the stored time changes.
                loadCurrentSessionOnSaveState()?.let { repository.updateCurrentItem(copyOf(it, timerValue)) }
            }
        }
    }

    /**
     * Ends the updates and the foreground state. A pause keeps the elapsed time so far for the
     * resume; a stop from the running trip counts up to now, a stop from the pause keeps the time
     * of the pause. The row stays for the trip summary.
     */
    private fun stopLocationService() {
        // Removed before taking the lock, so fixes already waiting on the lock still run before
        // the stop's block.
        mLocationCallback?.let { mFusedLocationClient?.removeLocationUpdates(it) }
        lifecycleScope.launch {
            sessionLock.withLock {
                prefCurrentSessionID = stopLocationCurrentSessionId()
                if (stopLocationPrefIsPaused()) {
                    val timerValue = SystemClock.elapsedRealtime() - timerBase
                    dataStoreManager.setTimerValue(timerValue)
                    stopLocationCurrentSessionOnPause()?.let { repository.updateCurrentItem(copyOf(it, timerValue)) }
                } else if (stopLocationPrefIsStopped()) {
                    val timerValue = if (stopLocationPrefIsStraightStop()) {
                        SystemClock.elapsedRealtime() - timerBase
                    } else {
                        stopLocationTimerValue()
                    }
                    dataStoreManager.setTimerValue(timerValue)
                    stopLocationCurrentSessionOnStop()?.let { repository.updateCurrentItem(copyOf(it, timerValue)) }
                }
            }
            // This runs after the locked block, so the foreground state ends only once the row
            // holds its final time.
            ServiceCompat.stopForeground(this@StopTheSpread, ServiceCompat.STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    override fun onDestroy() {
        // Covers a destroy that came without a stop action.
        mLocationCallback?.let { mFusedLocationClient?.removeLocationUpdates(it) }
        super.onDestroy()
    }

    /**
     * Rows read from the repository are not written to directly; the update takes a new item with
     * the same values and the given elapsed time.
     */
    private fun copyOf(session: CurrentSession, timerValue: Long) = CurrentSession().apply {
        sessionID = session.sessionID
        seconds = timerValue
        distance = session.distance
        altitude = session.altitude
        currentSpeed = session.currentSpeed
        maximumSpeed = session.maximumSpeed
        averageSpeed = session.averageSpeed
        originLat = session.originLat
        originLng = session.originLng
        destinationLat = session.destinationLat
        destinationLng = session.destinationLng
        lat = session.lat
        lng = session.lng
        totalSpeed = session.totalSpeed
        speedCounter = session.speedCounter
        speedAccuracy = session.speedAccuracy
    }

    /**
     * Speed (m/s) and distance (m) in the stored units, with the factors the tabs use.
     */
    private fun buildNotification(speed: Double, distance: Double, unitSpeed: String, unitDistance: String): Notification {
        // Registering the channel on each build keeps it in place before notify. Repeating it with
        // the same ID keeps the importance already set.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.speedometer_is_running))
                .build()
        )
        // Factors from m/s: 1 m/s is 3.6 km/h, about 1.944 knots and 2.237 mph. Any other unit
        // string shows mph, so 20 m/s shows "72" kph or "44.7" mph.
        val speedText = when (unitSpeed) {
            "kph" -> df.format(speed * 3.6) + " " + getString(R.string.speedkph)
            "knot" -> df.format(speed * 1.944) + " " + getString(R.string.speedknot)
            else -> df.format(speed * 2.237) + " " + getString(R.string.speedmph)
        }
        // Any unit but "km" shows miles: 5,000 m shows "5" km or "3.1" mi.
        val distanceText = if (unitDistance == "km") {
            df.format(distance / 1000) + " " + getString(R.string.distancekm)
        } else {
            df.format(distance / 1609.344) + " " + getString(R.string.distancemi)
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_speed)
            .setContentTitle(getString(R.string.speedometer_is_running))
            .setContentText("$speedText  $distanceText")
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "StopTheSpread"
        /**
         * startForeground and every notify share this ID, so each fix replaces the one ongoing
         * notification.
         */
        private const val NOTIFICATION_ID = 1
    }
}
