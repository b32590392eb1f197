package com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TheViewModel_HiltModules {
  private TheViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes this class name to the key set; must equal the StringKey used in BindsModule
     * below.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel.TheViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel.TheViewModel")
    public abstract ViewModel binds(TheViewModel viewModel);
  }
}
