package com.dratara.speedometer.odometer.digihud.tripmeter.ui

/**
 * Reads the X started flag, which is stored apart from getIsStarted, so the two can differ.
 */
suspend fun MultipleItemUseActivity2.showBottomSheetDialogForSXIsStarted(): Boolean {
    return dataStoreManager.getXIsStarted()
}
