package com.dratara.speedometer.odometer.digihud.tripmeter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.kotlin.Realm;

/**
 * Wraps the module's providesRealm so the graph can obtain a Realm on demand.
 */
public final class DatabaseModule_ProvidesRealmFactory implements Factory<Realm> {
  private final DatabaseModule module;

  public DatabaseModule_ProvidesRealmFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    return providesRealm(module);
  }

  public static DatabaseModule_ProvidesRealmFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvidesRealmFactory(module);
  }

  /**
   * A null from the module fails here at once, not later inside a consumer.
   */
  public static Realm providesRealm(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRealm());
  }
}
