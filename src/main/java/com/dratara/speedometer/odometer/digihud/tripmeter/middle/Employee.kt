package com.dratara.speedometer.odometer.digihud.tripmeter.middle

import com.chad.library.adapter.base.entity.MultiItemEntity
import io.realm.kotlin.types.RealmObject

/**
 * Realm stores this class and a multi-type list also shows it as a row. Every field has a default
 * value, which gives the class the no-argument constructor that Realm requires.
 */
open class Employee : RealmObject, MultiItemEntity {
    var id: Long = 0

    var txt_date_today: String? = null

    var txt_time_start: String? = null

    var txt_time_end: String? = null

    var txt_origin: String? = null

    var txt_dest: String? = null

    var txt_time_value: String? = null

    var txt_distance_value: String? = null

    var txt_speed_value_mph: String? = null

    var txt_speed_value_kph: String? = null

    var txt_max_speed_value_mph: String? = null

    var txt_max_speed_value_kph: String? = null

    var txt_altitude: String? = null

    var txt_start_latlng: String? = null

    var txt_end_latlng: String? = null

    var double_start_lat: Double = 0.0

    var double_start_lng: Double = 0.0

    var double_dest_lat: Double = 0.0

    var double_dest_lng: Double = 0.0

    var spanSize: Int = 0

    /**
     * The adapter reads this value to choose the layout for the row, and Realm saves it along with
     * the other fields.
     */
    override var itemType: Int = 0

    var seconds: Long = 0

    var origin_lat: Double = 0.0

    var origin_lng: Double = 0.0

    var destination_lat: Double = 0.0

    var destination_lng: Double = 0.0

    var lat: Double = 0.0

    var lng: Double = 0.0

    var altitude: Double = 0.0

    var distance: Double = 0.0

    var currentSpeed: Double = 0.0

    var maximumSpeed: Double = 0.0

    var averageSpeed: Double = 0.0

    var totalSpeed: Double = 0.0

    var speedCounter: Int = 0

    var sessionID: Long = 0

    var dateToday: String? = null

    /**
     * Realm does not store companion object constants as columns, so changing them leaves saved
     * data as it is.
     */
    companion object {
        const val REALM = 10
        const val REALM_2 = 11
        const val REALM_3 = 12
    }
}
