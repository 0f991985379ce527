// Stand-in for DBFlow's @TypeConverter: marks a converter class registered by the database holder.
package com.raizlabs.android.dbflow.annotation;

public @interface TypeConverter {
}
