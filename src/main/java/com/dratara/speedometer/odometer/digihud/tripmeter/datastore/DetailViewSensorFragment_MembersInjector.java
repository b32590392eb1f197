package com.dratara.speedometer.odometer.digihud.tripmeter.datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's dataStoreManager field after construction, since the system creates
 * fragments without arguments.
 */
public final class DetailViewSensorFragment_MembersInjector implements MembersInjector<DetailViewSensorFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public DetailViewSensorFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<DetailViewSensorFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new DetailViewSensorFragment_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(DetailViewSensorFragment instance) {
    // The provider is queried on each call, so its scoping decides whether instances share one
    // manager.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  /**
   * Static so a component can inject an instance it already holds, and the field must not be
   * private for this plain assignment to compile.
   */
  public static void injectDataStoreManager(DetailViewSensorFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
