package com.dratara.speedometer.odometer.digihud.tripmeter.datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects dataStoreManager into a fragment after the system has constructed it.
 */
public final class StoreViewFragment_MembersInjector implements MembersInjector<StoreViewFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public StoreViewFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<StoreViewFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new StoreViewFragment_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(StoreViewFragment instance) {
    // A fresh provider lookup per injection; the binding's scope decides whether the manager is
    // shared.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  /**
   * Static entry used by components holding their own manager; the field needs package or wider
   * access.
   */
  public static void injectDataStoreManager(StoreViewFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
