package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Suspends while the data store reads the stored distance unit text.
 */
suspend fun ChickenTheSpread.getUnitDistanceForNotification(): String {
      return  dataStoreManager.getUnitDistance()
}
