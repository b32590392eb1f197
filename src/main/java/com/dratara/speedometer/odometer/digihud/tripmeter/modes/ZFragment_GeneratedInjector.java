package com.dratara.speedometer.odometer.digihud.tripmeter.modes;

/**
 * Hilt entry point for a ZFragment instance; its component fills the fields of the instance passed
 * in.
 */
public interface ZFragment_GeneratedInjector {
  public void injectZFragment(ZFragment zFragment);
}
