package com.dratara.speedometer.odometer.digihud.tripmeter.ui;

/**
 * Hilt entry point for a StoreViewSensorActivity instance; the component that implements it
 * performs the injection.
 */
public interface StoreViewSensorActivity_GeneratedInjector {
  public void injectStoreViewSensorActivity(StoreViewSensorActivity storeViewSensorActivity);
}
