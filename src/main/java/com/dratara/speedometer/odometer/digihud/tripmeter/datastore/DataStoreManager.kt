package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import android.content.Context
import android.util.Log

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore

import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.ANALOG_METER_LIMIT
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.CURRENT_SESSION_ID
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.DateFirstLaunch
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.DontShowAgain
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.ENABLE_SPEED_LIMIT
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.IS_FIRST_TIME_AGREEMENT
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.IS_FIRST_TIME_LAUNCH
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.IS_PAUSED
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.IS_RESUMED
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.IS_STARTED
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.IS_STOPPED
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.IS_STRAIGHT_STOP
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.IS_S_ACTIVITY
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.IS_WELCOME
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.IS_X_ACTIVITY
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.IS_Y_ACTIVITY
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.IS_Z_ACTIVITY
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.LaunchCount
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.MAP_STYLE
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.NIGHT_MODE
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.SPEED_LIMIT
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.TIMER_VALUE
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.TRAFFIC_ENABLE
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.UNIT_ALTITUDE
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.UNIT_DISTANCE
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.UNIT_SPEED
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.XCurrentSessionID
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.XIsPaused
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.XIsResumed
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.XIsStarted
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.XIsStopped
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.XIsStraightStop
import com.dratara.speedometer.odometer.digihud.tripmeter.base.preference.Settings.XTimerValue

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.first

/**
 * Typed wrapper over one Preferences DataStore. Each setter writes one key in its own edit
 * transaction, and each getter returns a fallback when the key has never been written.
 */
@Singleton
class DataStoreManager @Inject constructor(
    @ApplicationContext appContext: Context
){
    private val preferencesDataStore: DataStore<Preferences> = appContext.getDataStore()

    suspend fun setIsFirstTime(isOnBoard: Boolean) {
        Log.d("Mode", "setIsFirstTime(): $isOnBoard")
        // edit is a suspending, atomic read-modify-write. Two setters called one after another are
        // two separate transactions, so a reader can see one change without the other.
        preferencesDataStore.edit {
                preferences -> preferences[IS_FIRST_TIME_LAUNCH] = isOnBoard
        }
    }
    suspend fun setIsWelcome(isWelcome: Boolean) {
        Log.d("Mode", "setIsWelcome(): $isWelcome")
        preferencesDataStore.edit {
            preferences -> preferences[IS_WELCOME] = isWelcome
        }
    }
    suspend fun setThemeMode(mode: Int) {
        Log.d("Mode", "setThemeMode(): $mode")
        preferencesDataStore.edit {
                preferences -> preferences[NIGHT_MODE] = mode
        }
    }
    suspend fun setIsPrivacy(isPrivacy: Boolean) {
        Log.d("Mode", "setIsPrivacy(): $isPrivacy")
        preferencesDataStore.edit {
                preferences -> preferences[IS_FIRST_TIME_AGREEMENT] = isPrivacy
        }
    }
    suspend fun setCurrentSession(currentSessionID: Long) {
        Log.d("Mode", "setCurrentSession(): $currentSessionID")
        preferencesDataStore.edit {
                preferences -> preferences[CURRENT_SESSION_ID] = currentSessionID
        }
    }
    /**
     * IS_STARTED, IS_PAUSED, IS_RESUMED and IS_STOPPED are separate keys written by separate
     * calls. Nothing here keeps them consistent with each other; the caller must set every flag it
     * needs.
     */
    suspend fun setIsStarted(isStarted: Boolean) {
        Log.d("Mode", "setIsStarted(): $isStarted")
        preferencesDataStore.edit {
                preferences -> preferences[IS_STARTED] = isStarted
        }
    }
    suspend fun setIsPaused(isPaused: Boolean) {
        Log.d("Mode", "setIsPaused(): $isPaused")
        preferencesDataStore.edit {
                preferences -> preferences[IS_PAUSED] = isPaused
        }
    }
    suspend fun setIsResumed(isResumed: Boolean) {
        Log.d("Mode", "setIsResumed(): $isResumed")
        preferencesDataStore.edit {
                preferences -> preferences[IS_RESUMED] = isResumed
        }
    }
    suspend fun setIsStopped(isStopped: Boolean) {
        Log.d("Mode", "setIsStopped(): $isStopped")
        preferencesDataStore.edit {
                preferences -> preferences[IS_STOPPED] = isStopped
        }
    }
    suspend fun setTimerValue(timerValue: Long) {
        Log.d("Mode", "setTimerValue(): $timerValue")
        preferencesDataStore.edit {
                preferences -> preferences[TIMER_VALUE] = timerValue
        }
    }
    suspend fun setIsStraightStop(isStraightStop: Boolean){
        Log.d("Mode", "setIsStraightStop(): $isStraightStop")
        preferencesDataStore.edit {
                preferences -> preferences[IS_STRAIGHT_STOP] = isStraightStop
        }
    }
    suspend fun setUnitSpeed(unitSpeed: String) {
        Log.d("Mode", "setUnitSpeed(): $unitSpeed")
        preferencesDataStore.edit {
                preferences -> preferences[UNIT_SPEED] = unitSpeed
        }
    }
    suspend fun setUnitDistance(unitDistance: String) {
        Log.d("Mode", "setUnitDistance(): $unitDistance")
        preferencesDataStore.edit {
                preferences -> preferences[UNIT_DISTANCE] = unitDistance
        }
    }
    suspend fun setUnitAltitude(unitAltitude: String) {
        Log.d("Mode", "setUnitAltitude(): $unitAltitude")
        preferencesDataStore.edit {
                preferences -> preferences[UNIT_ALTITUDE] = unitAltitude
        }
    }
    suspend fun setIsXActivity(isXActivity: Boolean) {
        Log.d("Mode", "setIsXActivity(): $isXActivity")
        preferencesDataStore.edit {
                preferences -> preferences[IS_X_ACTIVITY] = isXActivity
        }
    }
    suspend fun setIsYActivity(isYActivity: Boolean) {
        Log.d("Mode", "setIsYActivity(): $isYActivity")
        preferencesDataStore.edit {
                preferences -> preferences[IS_Y_ACTIVITY] = isYActivity
        }
    }
    suspend fun setIsZActivity(isZActivity: Boolean) {
        Log.d("Mode", "setIsZActivity(): $isZActivity")
        preferencesDataStore.edit {
                preferences -> preferences[IS_Z_ACTIVITY] = isZActivity
        }
    }
    suspend fun setIsSActivity(isSActivity: Boolean) {
        Log.d("Mode", "setIsSActivity(): $isSActivity")
        preferencesDataStore.edit {
                preferences -> preferences[IS_S_ACTIVITY] = isSActivity
        }
    }
    suspend fun setEnableSpeedLimit(enableSpeedLimit: Boolean) {
        Log.d("Mode", "setEnableSpeedLimit(): $enableSpeedLimit")
        preferencesDataStore.edit {
                preferences -> preferences[ENABLE_SPEED_LIMIT] = enableSpeedLimit
        }
    }
    suspend fun setSpeedLimit(speedLimit: Int) {
        Log.d("Mode", "setSpeedLimit(): $speedLimit")
        preferencesDataStore.edit {
                preferences -> preferences[SPEED_LIMIT] = speedLimit
        }
    }
    suspend fun setMapStyle(mapStyle: Int) {
        Log.d("Mode", "setMapStyle(): $mapStyle")
        preferencesDataStore.edit {
                preferences -> preferences[MAP_STYLE] = mapStyle
        }
    }
    suspend fun setTrafficEnabled(trafficEnabled: Boolean) {
        Log.d("Mode", "setTrafficEnabled(): $trafficEnabled")
        preferencesDataStore.edit {
                preferences -> preferences[TRAFFIC_ENABLE] = trafficEnabled
        }
    }
    suspend fun setXCurrentSession(xCurrentSessionID: Long) {
        Log.d("Mode", "setXCurrentSession(): $xCurrentSessionID")
        preferencesDataStore.edit {
                preferences -> preferences[XCurrentSessionID] = xCurrentSessionID
        }
    }
    /**
     * The X-prefixed keys are a second, independent set of session state. Writing these never
     * touches CURRENT_SESSION_ID, IS_STARTED and the other unprefixed keys, and the reverse also
     * holds.
     */
    suspend fun setXIsStarted(isXStarted: Boolean) {
        Log.d("Mode", "setXIsStarted(): $isXStarted")
        preferencesDataStore.edit {
                preferences -> preferences[XIsStarted] = isXStarted
        }
    }
    suspend fun setXIsPaused(isXPaused: Boolean) {
        // The log tag reads setIsXPaused while the method is setXIsPaused, so search logs for both
        // spellings.
        Log.d("Mode", "setIsXPaused(): $isXPaused")
        preferencesDataStore.edit {
                preferences -> preferences[XIsPaused] = isXPaused
        }
    }
    suspend fun setXIsResumed(isXResumed: Boolean) {
        Log.d("Mode", "setXIsResumed(): $isXResumed")
        preferencesDataStore.edit {
                preferences -> preferences[XIsResumed] = isXResumed
        }
    }
    suspend fun setXIsStopped(isXStopped: Boolean) {
        Log.d("Mode", "setXIsStopped(): $isXStopped")
        preferencesDataStore.edit {
                preferences -> preferences[XIsStopped] = isXStopped
        }
    }
    suspend fun setXIsStraightStop(isXStraightStop: Boolean){
        Log.d("Mode", "setXIsStraightStop(): $isXStraightStop")
        preferencesDataStore.edit {
                preferences -> preferences[XIsStraightStop] = isXStraightStop
        }
    }
    suspend fun setXTimerValue(xTimerValue: Long) {
        Log.d("Mode", "setXTimerValue(): $xTimerValue")
        preferencesDataStore.edit {
                preferences -> preferences[XTimerValue] = xTimerValue
        }
    }
    suspend fun setAnalogMeterLimit(analogMeterLimit: Int) {
        Log.d("Mode", "setAnalogMeterLimit(): $analogMeterLimit")
        preferencesDataStore.edit {
                preferences -> preferences[ANALOG_METER_LIMIT] = analogMeterLimit
        }
    }
    suspend fun setDontShowAgain(dontShowAgain: Boolean) {
        Log.d("Mode", "setDontShowAgain(): $dontShowAgain")
        preferencesDataStore.edit {
                preferences -> preferences[DontShowAgain] = dontShowAgain
        }
    }
    /**
     * Replaces the stored count and does no increment. A caller that counts launches must read the
     * count, add one and write it back. That takes two transactions, so concurrent callers can
     * lose an update.
     */
    suspend fun setLaunchCount(launchCount: Long) {
        Log.d("Mode", "setLaunchCount(): $launchCount")
        preferencesDataStore.edit {
                preferences -> preferences[LaunchCount] = launchCount
        }
    }
    /**
     * Stores any Long as given. getDateFirstLaunch returns 0 when this was never called, so 0
     * means no recorded date.
     */
    suspend fun setdateFirstLaunch(dateFirstLaunch: Long) {
        Log.d("Mode", "setdateFirstLaunch(): $dateFirstLaunch")
        preferencesDataStore.edit {
                preferences -> preferences[DateFirstLaunch] = dateFirstLaunch
        }
    }

    suspend fun getIsFirstTime(): Boolean {
        // Each getter takes only the first emission of the data flow, a single snapshot of what is
        // stored now. Later writes are not seen by this value, so callers must read again to pick
        // them up.
        return preferencesDataStore.data.first()[IS_FIRST_TIME_LAUNCH] ?: false
    }
    suspend fun getIsWelcome(): Boolean {
        return preferencesDataStore.data.first()[IS_WELCOME] ?: false
    }
    suspend fun getNightMode(): Int {
        // Night mode falls back to 0 when never set. Any int is stored as given, with no range
        // check.
        return preferencesDataStore.data.first()[NIGHT_MODE] ?: 0
    }
    suspend fun getPrivacyAgreement(): Boolean {
        return preferencesDataStore.data.first()[IS_FIRST_TIME_AGREEMENT] ?: false
    }
    suspend fun getCurrentSessionID() : Long {
        // 0 is returned when no session id has been stored, so 0 cannot also be used as a real
        // session id without losing that distinction.
        return preferencesDataStore.data.first()[CURRENT_SESSION_ID] ?: 0
    }
    suspend fun getIsStarted() : Boolean {
        return preferencesDataStore.data.first()[IS_STARTED] ?: false
    }
    suspend fun getIsPaused() : Boolean {
        return preferencesDataStore.data.first()[IS_PAUSED] ?: false
    }
    suspend fun getIsResumed() : Boolean {
        return preferencesDataStore.data.first()[IS_RESUMED] ?: false
    }
    suspend fun getIsStopped() : Boolean {
        // Absent key reads as stopped (true), not false: a fresh install counts as having no trip
        // in progress, unlike the other state flags that default to false.
        return preferencesDataStore.data.first()[IS_STOPPED] ?: true
    }
    suspend fun getTimerValue(): Long {
        // The timer value falls back to 0 when unset. It is replaced as a whole on each write and
        // is not accumulated here.
        return preferencesDataStore.data.first()[TIMER_VALUE] ?: 0
    }
    suspend fun getIsStraightStop(): Boolean {
        return preferencesDataStore.data.first()[IS_STRAIGHT_STOP] ?: false
    }
    suspend fun getUnitSpeed(): String {
        // Unit fallbacks are "mph", "mi" and "ft". The stored strings are compared by whoever
        // reads them, so a setter given any other spelling is saved unchanged.
        return preferencesDataStore.data.first()[UNIT_SPEED] ?: "mph"
    }
    suspend fun getUnitDistance(): String {
        return preferencesDataStore.data.first()[UNIT_DISTANCE] ?: "mi"
    }
    suspend fun getUnitAltitude(): String {
        return preferencesDataStore.data.first()[UNIT_ALTITUDE] ?: "ft"
    }
    suspend fun getIsXActivity(): Boolean {
        return preferencesDataStore.data.first()[IS_X_ACTIVITY] ?: false
    }
    suspend fun getIsYActivity(): Boolean {
        return preferencesDataStore.data.first()[IS_Y_ACTIVITY] ?: false
    }
    suspend fun getIsZActivity(): Boolean {
        return preferencesDataStore.data.first()[IS_Z_ACTIVITY] ?: false
    }
    suspend fun getIsSActivity(): Boolean {
        return preferencesDataStore.data.first()[IS_S_ACTIVITY] ?: false
    }
    suspend fun getSpeedLimit(): Int {
        // Falls back to 100 when unset. The value is stored whether or not ENABLE_SPEED_LIMIT is
        // true, so checking the enable flag is the caller's job.
        return preferencesDataStore.data.first()[SPEED_LIMIT] ?: 100
    }
    suspend fun getMapStyle(): Int {
        // Map style falls back to 1, not 0, when unset.
        return preferencesDataStore.data.first()[MAP_STYLE] ?: 1
    }
    suspend fun getTrafficEnable(): Boolean {
        return preferencesDataStore.data.first()[TRAFFIC_ENABLE] ?: false
    }
    suspend fun getAnalogMeterLimit(): Int {
        // The analog meter limit falls back to 200, separate from the speed-limit fallback of 100.
        // The two keys are independent.
        return preferencesDataStore.data.first()[ANALOG_METER_LIMIT] ?: 200
    }
    suspend fun getEnableSpeedLimit(): Boolean {
        return preferencesDataStore.data.first()[ENABLE_SPEED_LIMIT] ?: false
    }
    suspend fun getXCurrentSessionID() : Long {
        return preferencesDataStore.data.first()[XCurrentSessionID] ?: 0
    }
    suspend fun getXIsStarted() : Boolean {
        return preferencesDataStore.data.first()[XIsStarted] ?: false
    }
    suspend fun getXIsPaused() : Boolean {
        return preferencesDataStore.data.first()[XIsPaused] ?: false
    }
    suspend fun getXIsResumed() : Boolean {
        return preferencesDataStore.data.first()[XIsResumed] ?: false
    }
    suspend fun getXIsStopped() : Boolean {
        // Same rule as getIsStopped: with no stored value the X session counts as stopped, so a
        // first read never reports a running X trip.
        return preferencesDataStore.data.first()[XIsStopped] ?: true
    }
    suspend fun getXTimerValue(): Long {
        return preferencesDataStore.data.first()[XTimerValue] ?: 0
    }
    suspend fun getXIsStraightStop(): Boolean {
        return preferencesDataStore.data.first()[XIsStraightStop] ?: false
    }
    suspend fun getIsDontShowAgain() : Boolean {
        return preferencesDataStore.data.first()[DontShowAgain] ?: false
    }
    suspend fun getLaunchCount() : Long {
        return preferencesDataStore.data.first()[LaunchCount] ?: 0
    }
    suspend fun getDateFirstLaunch() : Long {
        return preferencesDataStore.data.first()[DateFirstLaunch] ?: 0
    }
}

/**
 * The app's one preferences file; the delegate keeps a single DataStore per process, as DataStore
 * requires.
 */
private val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

fun Context.getDataStore(): DataStore<Preferences> = settingsDataStore
