package com.dratara.speedometer.odometer.digihud.tripmeter.extension;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers ItemViewModel with Hilt's view model lookup.
 */
public final class ItemViewModel_HiltModules {
  private ItemViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This key must match the StringKey below exactly, or the view model is listed but cannot be
      // found.
      return "com.dratara.speedometer.odometer.digihud.tripmeter.extension.ItemViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the map under its class name so the factory can create it by key.
     */
    @Binds
    @IntoMap
    @StringKey("com.dratara.speedometer.odometer.digihud.tripmeter.extension.ItemViewModel")
    public abstract ViewModel binds(ItemViewModel vm);
  }
}
