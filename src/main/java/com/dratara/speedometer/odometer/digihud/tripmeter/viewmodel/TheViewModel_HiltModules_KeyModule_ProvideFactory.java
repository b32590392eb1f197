package com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TheViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory holds no state, so one shared instance serves all callers.
   */
  public static TheViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails immediately if the module method returns null instead of passing null into the key
    // set.
    return Preconditions.checkNotNullFromProvides(TheViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays creating the singleton until create() is first called, and class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final TheViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TheViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
