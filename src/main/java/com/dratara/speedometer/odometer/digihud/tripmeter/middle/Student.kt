package com.dratara.speedometer.odometer.digihud.tripmeter.middle

import com.chad.library.adapter.base.entity.MultiItemEntity
import io.realm.kotlin.types.RealmObject

/**
 * Defaults on every property give Realm the no-argument constructor it needs.
 */
class Student : RealmObject, MultiItemEntity {

    companion object {
        const val REALM = 13
    }

    var spanSize: Int = 0
    /**
     * Required by MultiItemEntity; Realm persists it like every other field here.
     */
    override var itemType: Int = 0
    var id: Long = 0
    var seconds: Long = 0
    var calories: Int = 0
    var distance: Double = 0.0
    var averageSpeed: Double = 0.0
    var speedCounter: Int = 0
    var sessionID: Long = 0

    var dateToday: String? = null
    var origin_lat = 0.0
    var origin_lng = 0.0
    var destination_lat = 0.0
    var destination_lng = 0.0

    var lat = 0.0
    var lng = 0.0
}
