package com.dratara.speedometer.odometer.digihud.tripmeter.ui;

import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets TrainingDayForSActivity's dataStoreManager field from a Provider. The field is assigned
 * directly, so it must stay non-private and in this package.
 */
@SuppressWarnings("unchecked")
public final class TrainingDayForSActivity_MembersInjector implements MembersInjector<TrainingDayForSActivity> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public TrainingDayForSActivity_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<TrainingDayForSActivity> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new TrainingDayForSActivity_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(TrainingDayForSActivity instance) {
    // get() is called once for every injection. A repeat injection overwrites the earlier value.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  /**
   * Lets a caller set the field directly with a ready value; null is stored unchecked.
   */
  public static void injectDataStoreManager(TrainingDayForSActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
