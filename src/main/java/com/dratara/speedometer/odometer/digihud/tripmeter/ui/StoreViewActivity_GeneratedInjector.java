package com.dratara.speedometer.odometer.digihud.tripmeter.ui;

/**
 * Hilt entry point for a StoreViewActivity instance; the component that implements it performs the
 * injection.
 */
public interface StoreViewActivity_GeneratedInjector {
  public void injectStoreViewActivity(StoreViewActivity storeViewActivity);
}
