package com.dratara.speedometer.odometer.digihud.tripmeter.spread

import io.realm.kotlin.types.RealmObject

/**
 * The live GPS trip, one row per session, written by StopTheSpread on every fix. Speeds are in m/s,
 * distance in metres and seconds holds milliseconds. Defaults give Realm its no-argument constructor.
 */
class CurrentSession : RealmObject {
    var sessionID: Long = 0
    var seconds: Long = 0
    var distance: Double = 0.0
    var altitude: Double = 0.0
    var currentSpeed: Double = 0.0
    var maximumSpeed: Double = 0.0
    var averageSpeed: Double = 0.0
    var originLat: Double = 0.0
    var originLng: Double = 0.0
    var destinationLat: Double = 0.0
    var destinationLng: Double = 0.0
    var lat: Double = 0.0
    var lng: Double = 0.0
    /**
     * Sum of every fix's speed. Divided by speedCounter, which grows by one per fix, it gives
     * averageSpeed.
     */
    var totalSpeed: Double = 0.0
    var speedCounter: Int = 0
    /**
     * Filled from the fix's horizontal accuracy in metres, cut to a whole number.
     */
    var speedAccuracy: Int = 0
}
