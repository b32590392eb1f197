package com.dratara.speedometer.odometer.digihud.tripmeter.ui

/**
 * Reads the plain paused flag, which is a separate stored value from the X variant.
 */
suspend fun MultipleItemUseActivity2.showBottomSheetDialogForSIsPaused(): Boolean {
    return dataStoreManager.getIsPaused()
}
