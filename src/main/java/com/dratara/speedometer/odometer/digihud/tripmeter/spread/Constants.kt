package com.dratara.speedometer.odometer.digihud.tripmeter.spread

object Constants {
    /**
     * Sender and handler must compare against these exact strings.
     */
    const val ACTION_START_LOCATION_SERVICE = "startLocationService"
    const val ACTION_PAUSE_LOCATION_SERVICE = "pauseLocationService"
    const val ACTION_STOP_LOCATION_SERVICE = "stopLocationService"

    /**
     * Realm needs this raised, with a migration, whenever a stored model changes.
     */
    const val APP_REALM_SCHEMA_VERSION = 42L

}
