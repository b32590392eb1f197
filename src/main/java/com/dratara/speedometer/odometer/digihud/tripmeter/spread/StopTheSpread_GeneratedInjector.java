package com.dratara.speedometer.odometer.digihud.tripmeter.spread;

/**
 * Hilt entry point for a StopTheSpread instance; its component fills both of its injected fields.
 */
public interface StopTheSpread_GeneratedInjector {
  public void injectStopTheSpread(StopTheSpread stopTheSpread);
}
