package com.dratara.speedometer.odometer.digihud.tripmeter.fetch

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import java.io.IOException
import java.util.Locale

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Log tag shared by the worker's log lines.
 */
internal const val TAG = "GeoWorker"

/**
 * Turns the "Lat"/"Lng" input into an address line, returning "address" plus an "isAddress" flag.
 */
class GeoWorker(
    context: Context, params: WorkerParameters
) : CoroutineWorker(context, params) {

    private var stringAddress: String? = null
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    var output: Data? = null

    @Suppress("DEPRECATION")
    @SuppressLint("LogNotTimber")
    override suspend fun doWork(): Result {

        // Missing keys default to 0.0, so absent input geocodes the point 0, 0.
        latitude = inputData.getDouble("Lat", 0.0)
        longitude = inputData.getDouble("Lng", 0.0)


        Log.i(TAG, "inputData  $latitude $longitude")

        return try {

            // Below Android 13 the blocking Geocoder call is used; from 13 on the callback form is
            // awaited.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

                var addresses: List<Address>? = null

                // On IOException or IllegalArgumentException addresses stays null, so the fallback
                // branch below produces the output.
                try {

                    addresses = Geocoder(applicationContext, Locale.getDefault()).getFromLocation(
                        latitude, longitude, 1
                    )


                } catch (ioException: IOException) {
                    stringAddress = "$latitude, $longitude"

                    output = workDataOf(
                        "address" to stringAddress, // AddressString
                        "isAddress" to false // Address true / false
                    )
                    Log.i(TAG, "stringAddress ioException $stringAddress")
                    Result.success(output!!)

                } catch (illegalArgumentException: IllegalArgumentException) {
                    stringAddress = "$latitude, $longitude"

                    output = workDataOf(
                        "address" to stringAddress, // AddressString
                        "isAddress" to false // Address true / false
                    )
                    Log.i(TAG, "stringAddress illegalArgumentException $stringAddress")
                    Result.success(output!!)
                }

                // Only the first match is used, because at most one result is requested.
                if (!addresses.isNullOrEmpty()) {
                    val address = addresses!![0]

                    stringAddress = address.getAddressLine(0)

                    output = workDataOf(
                        "address" to stringAddress, // AddressString
                        "isAddress" to true // Address true / false
                    )

                } else {

                    // With no match the output holds raw coordinates, e.g. "51.5, -0.12", with
                    // isAddress false.
                    stringAddress = "$latitude, $longitude"

                    output = workDataOf(
                        "address" to stringAddress, // AddressString
                        "isAddress" to false // Address true / false
                    )
                }

            } else {
                output = awaitGeocoderResult(latitude, longitude, applicationContext)
            }

            // Any other throwable makes the work fail rather than return a fallback.
            Result.success(output!!)
        } catch (throwable: Throwable) {
            Result.failure()
        }
    }


    /**
     * Suspends until the Android 13 Geocoder callback delivers results, then resumes with the
     * built Data.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private suspend fun awaitGeocoderResult(
        latitude: Double, longitude: Double, context: Context
    ): Data = suspendCancellableCoroutine { continuation ->
        val geocoder = Geocoder(context, Locale.getDefault())
        // Coordinate text used when the lookup returns no address.
        val addressString = "$latitude, $longitude"



        geocoder.getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
            override fun onGeocode(listAddresses: MutableList<Address>) {
            val result = if (listAddresses.isNotEmpty()) {
                val address = listAddresses[0]
                val displayAddress = address.getAddressLine(0)
                workDataOf(
                    "address" to displayAddress, // AddressString
                    "isAddress" to true // Address true / false
                )
            } else {
                workDataOf(
                    "address" to addressString, // AddressString
                    "isAddress" to false // Address true / false
                )
            }

            // Resumes exactly once per callback with either the address or the coordinate
            // fallback.
            continuation.resume(result)
            }

            // A failed lookup (no service, no network) gives the same coordinate fallback.
            override fun onError(errorMessage: String?) {
                continuation.resume(workDataOf("address" to addressString, "isAddress" to false))
            }
        })
    }
}
