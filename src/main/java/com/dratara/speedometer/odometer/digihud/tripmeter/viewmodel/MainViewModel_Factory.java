package com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel;

import com.dratara.speedometer.odometer.digihud.tripmeter.data.Repository;
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MainViewModel from providers so each get() resolves the Repository and DataStoreManager
 * at that moment rather than at factory creation.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public MainViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Every call creates a new MainViewModel; any caching happens in the ViewModel store, not
    // here.
    return newInstance(repositoryProvider.get(), dataStoreManagerProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new MainViewModel_Factory(repositoryProvider, dataStoreManagerProvider);
  }

  /**
   * Lets callers that already hold both dependencies construct the ViewModel without going through
   * providers.
   */
  public static MainViewModel newInstance(Repository repository,
      DataStoreManager dataStoreManager) {
    return new MainViewModel(repository, dataStoreManager);
  }
}
