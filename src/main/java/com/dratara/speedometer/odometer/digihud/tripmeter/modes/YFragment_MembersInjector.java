package com.dratara.speedometer.odometer.digihud.tripmeter.modes;

import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets YFragment's injected field from a Provider. The field is assigned directly, so it must stay
 * non-private and in this package.
 */
@SuppressWarnings("unchecked")
public final class YFragment_MembersInjector implements MembersInjector<YFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public YFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<YFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new YFragment_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(YFragment instance) {
    // One get() call per injection. Injecting the same instance again replaces the earlier value.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  /**
   * Stores the value as given, null included, with no provider involved.
   */
  public static void injectDataStoreManager(YFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
