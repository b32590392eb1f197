package com.dratara.speedometer.odometer.digihud.tripmeter.modes;

/**
 * Hilt entry point for a TFragment instance; its component fills the fields of the instance passed
 * in.
 */
public interface TFragment_GeneratedInjector {
  public void injectTFragment(TFragment tFragment);
}
