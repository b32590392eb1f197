package com.dratara.speedometer.odometer.digihud.tripmeter.modes;

/**
 * Hilt entry point for a YFragment instance; its component fills the fields of the instance passed
 * in.
 */
public interface YFragment_GeneratedInjector {
  public void injectYFragment(YFragment yFragment);
}
