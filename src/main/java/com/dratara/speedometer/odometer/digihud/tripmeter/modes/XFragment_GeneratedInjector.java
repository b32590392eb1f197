package com.dratara.speedometer.odometer.digihud.tripmeter.modes;

/**
 * Hilt entry point for an XFragment instance; its component fills the fields of the instance
 * passed in.
 */
public interface XFragment_GeneratedInjector {
  public void injectXFragment(XFragment xFragment);
}
