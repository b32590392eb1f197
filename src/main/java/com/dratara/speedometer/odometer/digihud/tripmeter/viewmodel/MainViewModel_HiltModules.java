package com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the class name in a set of keys; it must match the StringKey in BindsModule
     * exactly or the two bindings will not pair up.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel.MainViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel.MainViewModel")
    public abstract ViewModel binds(MainViewModel viewModel);
  }
}
