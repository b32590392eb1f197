package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment

import com.dratara.speedometer.odometer.digihud.tripmeter.R

import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume

/**
 * mMap stays null if the fragment is missing or is not a SupportMapFragment, and then no settings
 * are applied.
 */
internal suspend fun ZFragment.setUpMap() {
    // Suspends until the map fragment delivers its GoogleMap
    mMap = (childFragmentManager.findFragmentById(R.id.speed_map)
            as? SupportMapFragment)?.let { map ->
        suspendCancellableCoroutine<GoogleMap> { continuation ->
            map.getMapAsync { googleMap ->
                continuation.resume(googleMap)
            }
        }
    }

    mMap?.let {
        mMap?.uiSettings?.apply {
            isZoomControlsEnabled = true
            isCompassEnabled = true
            isZoomGesturesEnabled = true
            isScrollGesturesEnabled = true
            isTiltGesturesEnabled = true
            isRotateGesturesEnabled = true
            isMapToolbarEnabled = false
        }

        // The camera zooms in place without moving its target, so it keeps its current position.
        val ZOOM_LEVEL = 14f
        val zoomUpdate = CameraUpdateFactory.zoomTo(ZOOM_LEVEL)

        mMap?.moveCamera(zoomUpdate)

        // Location updates start only once permission is held. Otherwise permission is requested.
        if (isLocationPermissionGranted()) {
            mMap?.isMyLocationEnabled = true
            mMap?.uiSettings?.isMyLocationButtonEnabled = true
            startLocationUpdates()
        } else {
            requestLocationPermissions()
        }
    }
}
