package com.dratara.speedometer.odometer.digihud.tripmeter.datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for dataStoreManager, used because the fragment is built by the system.
 */
public final class StoreViewTrainFragment_MembersInjector implements MembersInjector<StoreViewTrainFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public StoreViewTrainFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<StoreViewTrainFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new StoreViewTrainFragment_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(StoreViewTrainFragment instance) {
    // The provider runs per call; whether the manager is shared depends on its scope.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  /**
   * Plain field assignment, so the field must not be private.
   */
  public static void injectDataStoreManager(StoreViewTrainFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
