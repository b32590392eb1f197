package com.dratara.speedometer.odometer.digihud.tripmeter.modes;

import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ZFragment's injected field from a Provider. The field is assigned directly, so it must stay
 * non-private and in this package.
 */
@SuppressWarnings("unchecked")
public final class ZFragment_MembersInjector implements MembersInjector<ZFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public ZFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<ZFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new ZFragment_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(ZFragment instance) {
    // One get() call per injection. Injecting the same instance again replaces the earlier value.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  /**
   * Stores the value as given, null included, with no provider involved.
   */
  public static void injectDataStoreManager(ZFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
