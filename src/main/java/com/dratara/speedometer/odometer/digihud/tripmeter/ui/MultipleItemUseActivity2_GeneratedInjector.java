package com.dratara.speedometer.odometer.digihud.tripmeter.ui;

/**
 * Hilt entry point for a MultipleItemUseActivity2 instance; its component fills the fields of the
 * instance passed in.
 */
public interface MultipleItemUseActivity2_GeneratedInjector {
  public void injectMultipleItemUseActivity2(MultipleItemUseActivity2 multipleItemUseActivity2);
}
