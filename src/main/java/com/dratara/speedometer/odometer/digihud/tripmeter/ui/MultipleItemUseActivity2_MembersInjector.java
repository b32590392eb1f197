package com.dratara.speedometer.odometer.digihud.tripmeter.ui;

import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MultipleItemUseActivity2's dataStoreManager field from a Provider. The field is assigned
 * directly, so it must stay non-private and in this package.
 */
@SuppressWarnings("unchecked")
public final class MultipleItemUseActivity2_MembersInjector implements MembersInjector<MultipleItemUseActivity2> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public MultipleItemUseActivity2_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<MultipleItemUseActivity2> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new MultipleItemUseActivity2_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(MultipleItemUseActivity2 instance) {
    // get() is called once for every injection. A repeat injection overwrites the earlier value.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  /**
   * Lets a caller set the field directly with a ready value; null is stored unchecked.
   */
  public static void injectDataStoreManager(MultipleItemUseActivity2 instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
