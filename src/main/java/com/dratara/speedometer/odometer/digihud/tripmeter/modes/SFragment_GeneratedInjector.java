package com.dratara.speedometer.odometer.digihud.tripmeter.modes;

/**
 * Hilt entry point for an SFragment instance; its component fills the fields of the instance
 * passed in.
 */
public interface SFragment_GeneratedInjector {
  public void injectSFragment(SFragment sFragment);
}
