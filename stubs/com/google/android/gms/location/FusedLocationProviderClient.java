// Stand-in for Google Play services location's FusedLocationProviderClient (not served in a usable form on
// Maven Central): a device client over the platform LocationManager's GPS provider. Each platform fix reaches the
// LocationCallback as a LocationResult on the looper given, no faster than the request's minimum update
// interval. Like the platform, it throws SecurityException without a location permission.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FusedLocationProviderClient {
    private static final String PROVIDER = LocationManager.GPS_PROVIDER;

    // Registrations belong to the app, as the system service keeps them, so any client can remove a callback.
    private static final Map<LocationCallback, LocationListener> LISTENERS =
            Collections.synchronizedMap(new HashMap<>());

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        Context appContext = context.getApplicationContext();
        this.locationManager = (LocationManager) (appContext != null ? appContext : context)
                .getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (looper == null) {
            looper = Looper.myLooper();
            if (looper == null) {
                throw new IllegalStateException("No looper given and the calling thread has none");
            }
        }
        // A callback has one registration: asking again replaces the earlier one.
        removeListener(callback);
        LocationListener listener = new GpsListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }

            @Override
            public void onLocationChanged(List<Location> locations) {
                callback.onLocationResult(LocationResult.create(locations));
            }
        };
        // Only GPS fixes arrive and priority is ignored, unlike the fused provider, which picks
        // and blends sources by priority.
        locationManager.requestLocationUpdates(PROVIDER, request.getMinUpdateIntervalMillis(), 0f, listener, looper);
        LISTENERS.put(callback, listener);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        removeListener(callback);
        return Tasks.forResult(null);
    }

    private void removeListener(LocationCallback callback) {
        LocationListener listener = LISTENERS.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }

    /** Provider and status changes are not reported to fused callers. */
    private abstract static class GpsListener implements LocationListener {
        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }
}
