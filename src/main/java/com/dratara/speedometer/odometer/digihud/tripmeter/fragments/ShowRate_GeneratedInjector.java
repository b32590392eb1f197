package com.dratara.speedometer.odometer.digihud.tripmeter.fragments;

/**
 * Hilt entry point for a ShowRate instance; the component that implements it fills the fields of
 * the instance passed in.
 */
public interface ShowRate_GeneratedInjector {
  public void injectShowRate(ShowRate showRate);
}
