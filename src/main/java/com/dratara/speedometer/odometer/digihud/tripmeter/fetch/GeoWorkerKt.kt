package com.dratara.speedometer.odometer.digihud.tripmeter.fetch

/**
 * Log tag shared by the worker's log lines.
 */
internal const val TAG = "GeoWorker"
