package com.dratara.speedometer.odometer.digihud.tripmeter.ui;

/**
 * Hilt entry point for a HistorianActivity instance; the component that implements it performs the
 * injection.
 */
public interface HistorianActivity_GeneratedInjector {
  public void injectHistorianActivity(HistorianActivity historianActivity);
}
