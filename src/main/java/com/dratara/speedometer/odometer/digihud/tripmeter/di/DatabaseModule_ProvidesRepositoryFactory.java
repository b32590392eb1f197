package com.dratara.speedometer.odometer.digihud.tripmeter.di;

import com.dratara.speedometer.odometer.digihud.tripmeter.data.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.kotlin.Realm;

import javax.inject.Provider;

/**
 * Builds the Repository from the module, taking a Realm from the graph first.
 */
public final class DatabaseModule_ProvidesRepositoryFactory implements Factory<Repository> {
  private final DatabaseModule module;

  private final Provider<Realm> realmProvider;

  public DatabaseModule_ProvidesRepositoryFactory(DatabaseModule module,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public Repository get() {
    // The Realm is fetched before the module method runs, so a failing Realm provider means no
    // Repository is built.
    return providesRepository(module, realmProvider.get());
  }

  public static DatabaseModule_ProvidesRepositoryFactory create(DatabaseModule module,
      Provider<Realm> realmProvider) {
    return new DatabaseModule_ProvidesRepositoryFactory(module, realmProvider);
  }

  public static Repository providesRepository(DatabaseModule instance, Realm realm) {
    // A null repository is rejected here rather than handed to consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesRepository(realm));
  }
}
