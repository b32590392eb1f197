package com.dratara.speedometer.odometer.digihud.tripmeter.datastore;

/**
 * Hilt adds this to a component so the activity can request field injection on itself.
 */
public interface LineActivity_GeneratedInjector {
  void injectLineActivity(LineActivity lineActivity);
}
