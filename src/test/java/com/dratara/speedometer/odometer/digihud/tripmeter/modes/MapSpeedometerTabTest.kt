package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreSettled
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The map speedometer tab (ZFragment) gets its map, shows the speed and distance of a trip
 * recorded by StopTheSpread from fed GPS fixes with the camera on the latest fix, switches the map
 * type, and a pause ends the GPS requests.
 */
@RunWith(RobolectricTestRunner::class)
class MapSpeedometerTabTest {
    @get:Rule
    val settled = DataStoreSettled()

    private val trip = TabTrip()

    /**
     * The map arrives through a callback, so it is waited for before use.
     */
    private fun map(tab: ZFragment): GoogleMap {
        var map: GoogleMap? = null
        (tab.childFragmentManager.findFragmentById(R.id.speed_map) as SupportMapFragment).getMapAsync { map = it }
        trip.waitUntil { map != null }
        return map!!
    }

    @Test
    fun theMapTabShowsSpeedAndDistanceOfTheFixesWithTheCameraOnTheLatest() {
        val tab = trip.openTab(R.id.ZFragment2, ZFragment::class.java, "kph", "km")
        val map = map(tab)
        // The map is set up: zoomed in, with the user's position shown.
        trip.waitUntil { map.isMyLocationEnabled }
        // The tab sets a zoom of 14 when it sets up the map.
        assertEquals(14f, map.cameraPosition.zoom)
        trip.pressStartAndRunService()

        // Three fixes 50 s apart, 1112.6 m each: 22.25 m/s = 80.1 km/h, 2225.2 m = 2.2 km.
        trip.feedFix(51.50, -0.12)
        trip.feedFix(51.51, -0.12)
        trip.feedFix(51.52, -0.12)

        trip.waitUntil { trip.text(R.id.mSpeedView) == "80.1" && trip.text(R.id.mDistanceView) == "2.2" }
        // This tab's unit comes from R.string.speed_kph, not the digital tab's R.string.speedkph.
        assertEquals(trip.app.getString(R.string.speed_kph), trip.text(R.id.mSpeedView_Unit))
        // The camera is centred exactly on the latest fix, and the zoom stays at 14 after the
        // move.
        trip.waitUntil { map.cameraPosition.target == LatLng(51.52, -0.12) }
        assertEquals(14f, map.cameraPosition.zoom)
    }

    @Test
    fun theMapStyleButtonSwitchesBetweenNormalAndSatellite() {
        val tab = trip.openTab(R.id.ZFragment2, ZFragment::class.java, "mph", "mi")
        val map = map(tab)
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType)
        // Each press switches between normal and satellite, so two presses return to normal.
        trip.click(R.id.iconMapStyle)
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.mapType)
        trip.click(R.id.iconMapStyle)
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType)
    }

    @Test
    fun pauseEndsTheGpsRequestsAndKeepsTheRecordedTrip() {
        trip.openTab(R.id.ZFragment2, ZFragment::class.java, "kph", "km")
        val service = trip.pressStartAndRunService()
        trip.feedFix(51.50, -0.12)
        trip.feedFix(51.51, -0.12)

        trip.click(R.id.remove_location_updates_button)
        trip.deliverStop(service)

        assertEquals(trip.app.getString(R.string.resume_location_updates), trip.text(R.id.request_location_updates_button_text))
        // A pause ends the GPS requests but keeps the row, with the one step between the two
        // fixes.
        assertTrue(trip.gpsRequests().isEmpty())
        assertEquals(1112.6, trip.session()!!.distance, 0.5)
    }
}
