package com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel;

import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory with a single dependency; the DataStoreManager is fetched from its provider on each
 * get().
 */
public final class TheViewModel_Factory implements Factory<TheViewModel> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public TheViewModel_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public TheViewModel get() {
    // Returns a fresh TheViewModel on every call, so instance reuse depends on whoever stores the
    // result.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static TheViewModel_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new TheViewModel_Factory(dataStoreManagerProvider);
  }

  public static TheViewModel newInstance(DataStoreManager dataStoreManager) {
    return new TheViewModel(dataStoreManager);
  }
}
