// Stand-in for maps-ktx (com.google.maps.android:maps-ktx, which needs the Maps SDK that Maven Central does not
// serve in a usable form): the suspending form of SupportMapFragment.getMapAsync.
package com.google.maps.android.ktx

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Suspends until the fragment's map is ready, and returns it. */
suspend fun SupportMapFragment.awaitMap(): GoogleMap = suspendCoroutine { continuation ->
    getMapAsync { googleMap -> continuation.resume(googleMap) }
}
