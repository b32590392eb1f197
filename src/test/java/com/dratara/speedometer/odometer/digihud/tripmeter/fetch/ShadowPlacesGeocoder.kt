package com.dratara.speedometer.odometer.digihud.tripmeter.fetch

import android.location.Address
import android.location.Geocoder
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The platform Geocoder for tests: answers the listener lookup (the form GeoWorker uses from
 * Android 13 on) from [places], keyed by the exact point, and reports an error for [failing]
 * points. Robolectric's own ShadowGeocoder keeps its results per Geocoder instance, and GeoWorker
 * makes its own instance, so a test could not reach it.
 */
@Implements(Geocoder::class)
class ShadowPlacesGeocoder {

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) {
        val point = latitude to longitude
        // Failing points are checked first, so a point that is also in places still reports an
        // error.
        if (point in failing) {
            listener.onError("Service not Available")
            return
        }
        // Points must match exactly as Double pairs; an unknown point yields an empty result, not
        // an error.
        val found = places[point]?.let { line -> listOf(Address(Locale.US).apply { setAddressLine(0, line) }) }
        listener.onGeocode(found.orEmpty().take(maxResults))
    }

    companion object {
        /**
         * Shared by every Geocoder instance and every test in the process; entries stay until
         * cleared.
         */
        val places = mutableMapOf<Pair<Double, Double>, String>()
        val failing = mutableSetOf<Pair<Double, Double>>()
    }
}
