package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Keyed on prefCurrentSessionID, so set that before calling this.
 */
private suspend fun StopTheSpread.loadCurrentSession(): CurrentSession = repository.getSingleCurrentItem(prefCurrentSessionID)
