package com.dratara.speedometer.odometer.digihud.tripmeter.datastore;

/**
 * Hilt adds this to a component so this fragment can request field injection on itself.
 */
public interface StoreViewTrainFragment_GeneratedInjector {
  void injectStoreViewTrainFragment(StoreViewTrainFragment storeViewTrainFragment);
}
