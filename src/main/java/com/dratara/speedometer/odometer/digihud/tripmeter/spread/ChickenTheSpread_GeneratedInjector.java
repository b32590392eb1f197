package com.dratara.speedometer.odometer.digihud.tripmeter.spread;

/**
 * Hilt entry point for a ChickenTheSpread instance; its component fills both of its injected
 * fields.
 */
public interface ChickenTheSpread_GeneratedInjector {
  public void injectChickenTheSpread(ChickenTheSpread chickenTheSpread);
}
