package com.dratara.speedometer.odometer.digihud.tripmeter.datastore;

/**
 * Hilt adds this to a component so the sensor fragment can request field injection on itself.
 */
public interface DetailViewSensorFragment_GeneratedInjector {
  void injectDetailViewSensorFragment(DetailViewSensorFragment detailViewSensorFragment);
}
