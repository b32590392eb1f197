package com.dratara.speedometer.odometer.digihud.tripmeter.fragments;

import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ShowRate's injected field from a Provider. The field is assigned directly, so it must stay
 * non-private and in this package.
 */
@SuppressWarnings("unchecked")
public final class ShowRate_MembersInjector implements MembersInjector<ShowRate> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  /**
   * The provider is stored without a null check. A null provider only fails later, when
   * injectMembers calls get().
   */
  public ShowRate_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<ShowRate> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new ShowRate_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(ShowRate instance) {
    // get() is called once for every injection, so each instance gets whatever the provider
    // returns at that moment. Any value already in the field is overwritten.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  /**
   * Static so a caller holding a ready DataStoreManager can set the field without a provider. The
   * value is not checked, so null is stored as given.
   */
  public static void injectDataStoreManager(ShowRate instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
