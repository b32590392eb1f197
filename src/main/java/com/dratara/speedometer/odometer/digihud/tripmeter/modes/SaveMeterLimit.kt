package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * The limit is stored as an Int, but the gauge takes the slider's float value.
 */
suspend fun YFragment.saveMeterLimitAndDismiss() {
    val newLimit = bindingModeMeter.slider.value.toInt()
    dataStoreManager.setAnalogMeterLimit(newLimit)
    binding.mSpeedView.maxSpeed = bindingModeMeter.slider.value
    // Dismissal is skipped when no range sheet exists.
    bottomSheetDialogMeterRange?.dismiss()
}
