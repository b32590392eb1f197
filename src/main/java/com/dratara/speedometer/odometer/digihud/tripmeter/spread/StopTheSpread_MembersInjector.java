package com.dratara.speedometer.odometer.digihud.tripmeter.spread;

import com.dratara.speedometer.odometer.digihud.tripmeter.data.Repository;
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets two fields of StopTheSpread, dataStoreManager and repository, each from its own Provider.
 * Both fields are assigned directly, so they must stay non-private and in this package.
 */
@SuppressWarnings("unchecked")
public final class StopTheSpread_MembersInjector implements MembersInjector<StopTheSpread> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<Repository> repositoryProvider;

  /**
   * Neither provider is null-checked here. A null provider fails only when injectMembers calls its
   * get().
   */
  public StopTheSpread_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<Repository> repositoryProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<StopTheSpread> create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<Repository> repositoryProvider) {
    return new StopTheSpread_MembersInjector(dataStoreManagerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(StopTheSpread instance) {
    // dataStoreManager is set first. If the repository provider's get() throws, repository keeps
    // whatever value it held before.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectDataStoreManager(StopTheSpread instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  /**
   * Static so a caller holding a ready Repository can set the field without a provider. The value
   * is stored as given.
   */
  public static void injectRepository(StopTheSpread instance, Repository repository) {
    instance.repository = repository;
  }
}
