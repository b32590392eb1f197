package com.dratara.speedometer.odometer.digihud.tripmeter.base.preference

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Key names are the stored identifiers; renaming a string orphans the value saved under the old
 * name, while renaming the Kotlin property is harmless.
 */
object Settings {
    val IS_FIRST_TIME_LAUNCH = booleanPreferencesKey("IsFirstTimeLaunch")
    val IS_WELCOME = booleanPreferencesKey("IsWelcome")
    val NIGHT_MODE = intPreferencesKey("night_mode")
    val IS_FIRST_TIME_AGREEMENT = booleanPreferencesKey("IsFirstTimeAgreement")

    val CURRENT_SESSION_ID = longPreferencesKey("prefCurrentSessionID")

    /**
     * These four flags are separate keys, so nothing here stops more than one being true at once;
     * writers must keep them consistent.
     */
    val IS_STARTED = booleanPreferencesKey("isStarted")
    val IS_PAUSED = booleanPreferencesKey("isPaused")
    val IS_STOPPED = booleanPreferencesKey("isStopped")
    val IS_RESUMED = booleanPreferencesKey("isResumed")

    val TIMER_VALUE = longPreferencesKey("timerValue")
    val IS_STRAIGHT_STOP = booleanPreferencesKey("isStraightStop")

    /**
     * Units are stored as free strings, so readers must handle an absent or unknown value.
     */
    val UNIT_SPEED = stringPreferencesKey("unitSpeed")
    val UNIT_DISTANCE = stringPreferencesKey("unitDistance")
    val UNIT_ALTITUDE = stringPreferencesKey("unitAltitude")

    val IS_X_ACTIVITY = booleanPreferencesKey("isXActivity")
    val IS_Y_ACTIVITY = booleanPreferencesKey("isYActivity")
    val IS_Z_ACTIVITY = booleanPreferencesKey("isZActivity")
    val IS_S_ACTIVITY = booleanPreferencesKey("isSActivity")

    val ANALOG_METER_LIMIT = intPreferencesKey("analog_meter_limit")

    val SPEED_LIMIT = intPreferencesKey("stored_limit")
    val ENABLE_SPEED_LIMIT = booleanPreferencesKey("enableSpeedLimit")

    val MAP_STYLE = intPreferencesKey("mapStyle")

    val TRAFFIC_ENABLE = booleanPreferencesKey("enableTraffic")

    /**
     * The x-prefixed keys mirror the session keys above under distinct names, so the two sets of
     * state never overwrite each other.
     */
    val XCurrentSessionID = longPreferencesKey("xPrefCurrentSessionID")

    val XIsStarted = booleanPreferencesKey("xIsStarted")
    val XIsPaused = booleanPreferencesKey("xIsPaused")
    val XIsStopped = booleanPreferencesKey("xIsStopped")
    val XIsResumed = booleanPreferencesKey("xIsResumed")

    val XTimerValue = longPreferencesKey("xTimerValue")
    val XIsStraightStop = booleanPreferencesKey("xIsStraightStop")

    val DontShowAgain = booleanPreferencesKey("dontshowagain")
    val LaunchCount = longPreferencesKey("launch_count")
    /**
     * Stored as a Long, as a timestamp would be; no unit is fixed here, so reader and writer must
     * agree on one.
     */
    val DateFirstLaunch = longPreferencesKey("date_firstlaunch")
}
