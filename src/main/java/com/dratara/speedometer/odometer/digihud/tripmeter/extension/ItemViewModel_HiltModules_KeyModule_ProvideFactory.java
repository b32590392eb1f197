package com.dratara.speedometer.odometer.digihud.tripmeter.extension;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ItemViewModel key string for the set of Hilt view model keys.
 */
public final class ItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ItemViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * A holder class creates the instance lazily and thread-safely on first use.
   */
  private static final class InstanceHolder {
    private static final ItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
