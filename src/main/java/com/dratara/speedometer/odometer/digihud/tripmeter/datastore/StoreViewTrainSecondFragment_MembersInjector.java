package com.dratara.speedometer.odometer.digihud.tripmeter.datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects dataStoreManager into the fragment after the system has built it with no arguments.
 */
public final class StoreViewTrainSecondFragment_MembersInjector implements MembersInjector<StoreViewTrainSecondFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public StoreViewTrainSecondFragment_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<StoreViewTrainSecondFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new StoreViewTrainSecondFragment_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(StoreViewTrainSecondFragment instance) {
    // A new provider call per injection; sharing across fragments follows the binding's scope.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  /**
   * Static helper for components that already hold a manager; the target field must be
   * non-private.
   */
  public static void injectDataStoreManager(StoreViewTrainSecondFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
