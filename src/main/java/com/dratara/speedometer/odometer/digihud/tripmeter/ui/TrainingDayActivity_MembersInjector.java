package com.dratara.speedometer.odometer.digihud.tripmeter.ui;

import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets TrainingDayActivity's dataStoreManager field from a Provider. The field is assigned
 * directly, so it must stay non-private and in this package.
 */
@SuppressWarnings("unchecked")
public final class TrainingDayActivity_MembersInjector implements MembersInjector<TrainingDayActivity> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public TrainingDayActivity_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<TrainingDayActivity> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new TrainingDayActivity_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(TrainingDayActivity instance) {
    // get() is called once for every injection. A repeat injection overwrites the earlier value.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  /**
   * Lets a caller set the field directly with a ready value; null is stored unchecked.
   */
  public static void injectDataStoreManager(TrainingDayActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
