package com.dratara.speedometer.odometer.digihud.tripmeter.datastore;

/**
 * Hilt adds this to a component so the fragment can request field injection on itself.
 */
public interface DetailViewFragment_GeneratedInjector {
  void injectDetailViewFragment(DetailViewFragment detailViewFragment);
}
