package com.dratara.speedometer.odometer.digihud.tripmeter.ui

/**
 * Reads the X paused flag, which is stored apart from getIsPaused, so the two can differ.
 */
suspend fun MultipleItemUseActivity2.showBottomSheetDialogForSXIsPaused(): Boolean {
    return dataStoreManager.getXIsPaused()
}
