package com.dratara.speedometer.odometer.digihud.tripmeter.di

import com.dratara.speedometer.odometer.digihud.tripmeter.data.RealmRepository
import com.dratara.speedometer.odometer.digihud.tripmeter.data.Repository
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Employee
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Student
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.Constants
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.CurrentSession
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.PCurrentSession

import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration

import javax.inject.Singleton

/**
 * Supplies the single Realm instance and the repository built on it; both are app-wide singletons.
 */
@dagger.Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Provides
    @Singleton
    fun providesRealm(): Realm {
        // Only these classes are stored; adding or changing a stored class needs the schema
        // version below raised.
        val schema = setOf(
            CurrentSession::class,
            PCurrentSession::class,
            Employee::class,
            Student::class
        )

        val configuration = RealmConfiguration.Builder(schema)
            .schemaVersion(Constants.APP_REALM_SCHEMA_VERSION)
            .build()

        // Opens the database once, since the provider is a singleton; every consumer shares this
        // instance.
        return Realm.open(configuration)
    }

    @Provides
    @Singleton
    fun providesRepository(realm: Realm): Repository {
        // The repository wraps the same singleton Realm rather than opening its own.
        return RealmRepository(realm)
    }
}
