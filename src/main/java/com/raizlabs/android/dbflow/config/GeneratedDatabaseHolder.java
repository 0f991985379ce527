/*
 * Registers converters keyed by the Java type they handle, then builds the database definition,
 * passing this holder to its constructor.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.DateConverter;

import de.lorletec.core.db.AppDatabase_Database;
import de.lorletec.core.db.SetTypeConverter;

import java.util.Date;
import java.util.Set;

/**
 * The app's DBFlow database holder (as the annotation processor generates it), loaded by FlowManager.init():
 * the type converters and the {@link de.lorletec.core.db.AppDatabase} definition.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

  public GeneratedDatabaseHolder() {
    typeConverters.put(Boolean.class, new BooleanConverter());
    typeConverters.put(Date.class, new DateConverter());
    typeConverters.put(Set.class, new SetTypeConverter());
    // The created object is not stored here; it is only handed this holder.
    new AppDatabase_Database(this);
  }
}
