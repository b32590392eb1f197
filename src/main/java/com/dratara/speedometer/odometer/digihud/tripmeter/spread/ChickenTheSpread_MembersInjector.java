package com.dratara.speedometer.odometer.digihud.tripmeter.spread;

import com.dratara.speedometer.odometer.digihud.tripmeter.data.Repository;
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets two fields of ChickenTheSpread, dataStoreManager and repository, each from its own
 * Provider. Both fields are assigned directly, so they must stay non-private and in this package.
 */
@SuppressWarnings("unchecked")
public final class ChickenTheSpread_MembersInjector implements MembersInjector<ChickenTheSpread> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<Repository> repositoryProvider;

  /**
   * Neither provider is null-checked here. A null provider fails only when injectMembers calls its
   * get().
   */
  public ChickenTheSpread_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<Repository> repositoryProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ChickenTheSpread> create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<Repository> repositoryProvider) {
    return new ChickenTheSpread_MembersInjector(dataStoreManagerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(ChickenTheSpread instance) {
    // dataStoreManager is set before repository. If the repository provider throws, the instance
    // is left with only dataStoreManager set.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectDataStoreManager(ChickenTheSpread instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  /**
   * Static so a caller holding a ready Repository can set the field without a provider. The value
   * is stored as given.
   */
  public static void injectRepository(ChickenTheSpread instance, Repository repository) {
    instance.repository = repository;
  }
}
