package com.dratara.speedometer.odometer.digihud.tripmeter.datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets dataStoreManager on the fragment after construction, as fragments are created by the
 * system.
 */
public final class StoreViewSecondFragment_MembersInjector implements MembersInjector<StoreViewSecondFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public StoreViewSecondFragment_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<StoreViewSecondFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new StoreViewSecondFragment_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(StoreViewSecondFragment instance) {
    // Each injection calls the provider, so instances share a manager only if its binding is
    // scoped.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  /**
   * Static so a component can pass a manager it already has; needs the target field to be
   * non-private.
   */
  public static void injectDataStoreManager(StoreViewSecondFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
