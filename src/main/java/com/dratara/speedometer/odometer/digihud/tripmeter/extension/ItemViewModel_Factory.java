package com.dratara.speedometer.odometer.digihud.tripmeter.extension;

import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates ItemViewModel through constructor injection with a DataStoreManager.
 */
public final class ItemViewModel_Factory implements Factory<ItemViewModel> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public ItemViewModel_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public ItemViewModel get() {
    // Each get makes a new view model; caching is left to the caller.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static ItemViewModel_Factory create(Provider<DataStoreManager> dataStoreManagerProvider) {
    return new ItemViewModel_Factory(dataStoreManagerProvider);
  }

  public static ItemViewModel newInstance(DataStoreManager dataStoreManager) {
    return new ItemViewModel(dataStoreManager);
  }
}
