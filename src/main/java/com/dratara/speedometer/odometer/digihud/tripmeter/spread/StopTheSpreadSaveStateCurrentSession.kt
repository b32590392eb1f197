package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Keyed on prefCurrentSessionID, so set that before calling this.
 */
internal suspend fun StopTheSpread.loadCurrentSessionOnSaveState(): CurrentSession? = repository.getSingleCurrentItem(prefCurrentSessionID)
