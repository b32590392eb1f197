package com.dratara.speedometer.odometer.digihud.tripmeter.datastore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's dataStoreManager field, since the system creates the activity and
 * constructor injection is impossible.
 */
public final class LineActivity_MembersInjector implements MembersInjector<LineActivity> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public LineActivity_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<LineActivity> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new LineActivity_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(LineActivity instance) {
    // Each call asks the provider again, so sharing depends on how DataStoreManager is scoped.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  /**
   * Direct field write; the field must stay non-private.
   */
  public static void injectDataStoreManager(LineActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
