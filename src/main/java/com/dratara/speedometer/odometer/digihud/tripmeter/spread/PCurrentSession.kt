package com.dratara.speedometer.odometer.digihud.tripmeter.spread

import io.realm.kotlin.types.RealmObject

/**
 * The live pedometer session, one row per session, written by ChickenTheSpread on every step event.
 * Defaults give Realm its no-argument constructor.
 */
class PCurrentSession : RealmObject {
    /**
     * The key that fetchCurrentSessionItemOnStop and getSinglePCurrentItemOnNewStepCount look up
     * through prefCurrentSessionID.
     */
    var sessionID: Long = 0
    var seconds: Long = 0
    var totalSpeed: Double = 0.0
    var distance: Double = 0.0
    var speedCounter: Int = 0
    var stepCounter: Int = 0
    var GPSSpeedCounter: Int = 0
    var calories: Int = 0
    var currentSpeed: Double = 0.0
    var maximumSpeed: Double = 0.0
    var averageSpeed: Double = 0.0
    var originLat: Double = 0.0
    var originLng: Double = 0.0
    var destinationLat: Double = 0.0
    var destinationLng: Double = 0.0
}
