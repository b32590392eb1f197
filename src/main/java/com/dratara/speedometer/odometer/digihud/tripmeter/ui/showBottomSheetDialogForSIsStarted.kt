package com.dratara.speedometer.odometer.digihud.tripmeter.ui

/**
 * Reads the plain started flag, which is a separate stored value from the X variant.
 */
suspend fun MultipleItemUseActivity2.showBottomSheetDialogForSIsStarted(): Boolean {
    return dataStoreManager.getIsStarted()
}
